/*
 * Lets the user pick a device alarm ring from a list and save it. onCreate reads a RingstoneConfig
 * ("config") and the device serial ("sn") from the intent, fills the adapter with the config's
 * list and preselects its ring index. Save calls AppManager2.setAlarmRing on a worker thread
 * through RxThread, and the result is posted to resultHandler. On success the chosen index goes
 * back to the caller as "index" with RESULT_OK. Back asks for confirmation only when the selection
 * differs from the loaded index.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_phone.adapter.AddDeviceMenuItem;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import session.AppManager2;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.ids.LayoutIds;

public class DeviceAlarmSoundListActivity extends BaseMvpActivity implements View.OnClickListener {
    private ListView soundListView;
    private AddDeviceMenuItem soundAdapter;
    /**
     * The ring index loaded from the intent is the baseline for the unsaved-change check on back.
     */
    private RingstoneConfig ringConfig;
    private String deviceSn;


    /**
     * The selected index is read inside doTask on the worker thread. The outcome goes through the
     * handler returned by getHander, and nothing is posted when that is null.
     */
    private void saveRingtone() {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(resultHandler) {

            @Override
            public void doTask() throws BusinessException {
                boolean result = AppManager2.getInstance().setAlarmRing(deviceSn, "", soundAdapter.getSelectedIndex(), "device", 15000);
                Handler hander = getHander();
                if (hander != null) {
                    // Message code 1 carries the boolean result as its obj.
                    hander.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(rxSubscribe);
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread, where the dialog
     * and views may be touched.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideProgressDialog();
            // Code 1 is the code doTask posts. When its result is true it returns the adapter's
            // selected index to the caller, and anything else shows the failure toast.
            if (msg.what == 1 && Boolean.TRUE.equals(msg.obj)) {
                showToastInfo(StringResourceIds.device_function_siren_ring_save_success);
                Intent intent = new Intent();
                intent.putExtra("index", soundAdapter.getSelectedIndex());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToastInfo(StringResourceIds.device_function_siren_ring_save_fail);
            }
        }
    };

    private void initTitle() {
        ImageView leftImage = findViewById(ViewIds.title_left_image);
        TextView rightText = findViewById(ViewIds.title_right_text);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        rightText.setText(StringResourceIds.common_save);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        ((TextView) findViewById(ViewIds.title_center)).setText(getResources().getString(StringResourceIds.device_function_bell_setting));
    }

    @Override
    protected void initData() {
    }

    /**
     * Left empty; onCreate sets the content view.
     */
    @Override
    protected void initLayout() {

    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            // Ask before discarding an unsaved ring selection
            if (ringConfig.getRingIndex() != soundAdapter.getSelectedIndex()) {
                // The positive button, labelled cancel, only closes the dialog. The negative
                // button leaves with RESULT_CANCELED. setCancelable(false) means one of the two
                // must be chosen.
                new CommonAlertDialog.Builder(this)
                        .setMessage(StringResourceIds.device_function_back_tips)
                        .setPositiveButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
            } else {
                // The selection is unchanged, so the screen leaves without asking.
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (id == ViewIds.title_right_image || id == ViewIds.title_right_text) {
            saveRingtone();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.device_module_alarm_sound_list);
        ringConfig = (RingstoneConfig) getIntent().getSerializableExtra("config");
        deviceSn = getIntent().getStringExtra("sn");
        initTitle();

        soundListView = findViewById(ViewIds.sound_list);
        soundAdapter = new AddDeviceMenuItem(this, LayoutIds.device_module_alarm_sound_item);
        soundAdapter.setData(ringConfig.getList());
        soundAdapter.setSelectedIndex(ringConfig.getRingIndex());
        soundListView.setAdapter(soundAdapter);
    }
}
