/*
 * Edits an alarm part's alarm duration with a seek bar limited to 5 to 180 and writes it to the
 * device off the main thread. initView sets the bar's range before initData seeds it from
 * ArcPartInfo, and saving asks for acknowledgement when the value is short. saveAlarmDuration runs
 * the device call through RxThread and reports back through an LCBusinessHandler. A successful
 * write posts the new value on the EventBus and closes the screen; a failure stays on the screen
 * with a toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import session.AppManager2;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.widget.BubbleSeekBar;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import org.greenrobot.eventbus.EventBus;

public class ArcPartAlarmDurationActivity extends BaseMvpActivity implements View.OnClickListener {

    private BubbleSeekBar durationSeekBar;
    private TextView minText;
    private TextView maxText;

    /**
     * Read from the bundle in initData. The device supplies serial and login, and alarmPart
     * supplies the part serial for the write.
     */
    private DeviceEntity device;
    private AlarmPartEntity alarmPart;

    private ArcPartInfo arcPartInfo;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            this.device = (DeviceEntity) bundle.getSerializable("device");
            this.alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
            this.arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            if (this.arcPartInfo != null) {
                // Stored durations below 5 are raised to the bar minimum, so 0 shows as 5. The
                // range set in initView must already be in place.
                durationSeekBar.setProgressWithOffset(Math.max(arcPartInfo.getDuration(), 5));
            }
        }

    }


    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_alarm_duration);
    }

    @Override
    protected void initView() {
        initTitle();
        this.durationSeekBar = findViewById(ViewIds.seekbar);
        this.durationSeekBar.setMinMax(5, 180);
        this.minText = findViewById(ViewIds.seekbar_min);
        this.maxText = findViewById(ViewIds.seekbar_max);
        this.minText.setText("5");
        this.maxText.setText("180");
    }

    private void confirmSaveDuration() {
        // A value under 90 must first be acknowledged in a warning dialog that cannot be cancelled
        // and whose only button goes on to save. A value of 90 or more saves at once.
        if (durationSeekBar.getProgressWithOffset() < 90) {
            new CommonAlertDialog.Builder(this).setMessage(StringResourceIds.alarm_duration_waring)
                    .setCancelable(false)
                    .setPositiveButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int whitchButton) {
                            saveAlarmDuration();
                        }
                    }).show();
        } else {
            saveAlarmDuration();
        }
    }
    private void saveAlarmDuration() {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        // The handler runs once the background task reports. what 1 carries the Boolean result of
        // setAlarmDuration; any other message is read as carrying a BusinessException, shown
        // through UniBusinessErrorTip.
        LCBusinessHandler businessHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                hideProgressDialog();
                if (msg.what == 1) {
                    if ((Boolean) msg.obj) {
                        Bundle bundle = new Bundle();
                        // The bar is read again here, and that current value is what gets reported
                        // as the new duration.
                        bundle.putInt("integer_param", durationSeekBar.getProgressWithOffset());
                        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_alarmduration", bundle));
                        ArcPartAlarmDurationActivity.this.finish();
                    } else {
                        showToast(StringResourceIds.emap_save_failed);
                    }
                } else {
                    BusinessException ex = (BusinessException) msg.obj;
                    showToastInfo(UniBusinessErrorTip.getErrorTip(ex, ArcPartAlarmDurationActivity.this), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe observer = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Pairs the hub's serial, login user name and real password with the part serial,
                // the bar value and a last argument of 15 * 1000.
                String sn = device.getSN();
                String pwdUsername = device.getUserName(); // 单设备登录用户名
                String pwdPassword = device.getRealPwd();
                boolean isSave = AppManager2.getAlarmInstance().setAlarmDuration(sn, pwdUsername, pwdPassword,
                        alarmPart.getSn(), durationSeekBar.getProgressWithOffset(), 15 * 1000);
                // The result is sent as what 1 so the handler takes the Boolean branch.
                businessHandler.obtainMessage(1, isSave).sendToTarget();
            }
        };
        new RxThread().createThread(observer);
    }

    private void initTitle() {
        final ImageView mLeftImageView = findViewById(ViewIds.title_left_image);
        mLeftImageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        mLeftImageView.setOnClickListener(this);
        TextView mTCenter = findViewById(ViewIds.title_center);
        mTCenter.setText(StringResourceIds.alarm_duration);
        TextView mTRight = findViewById(ViewIds.title_right_text);
        mTRight.setText(StringResourceIds.common_save);
        mTRight.setVisibility(View.VISIBLE);
        mTRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            this.finish();
        } else if (v.getId() == ViewIds.title_right_text) {
            confirmSaveDuration();
        }
    }
}
