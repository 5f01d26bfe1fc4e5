/*
 * Lets the user pick a device's default ring sound from a list and save it after confirming in a
 * dialog. The list comes from the presenter through showRings, and showEmpty closes the screen.
 * The adapter is built with the same RingConfigPresenter the activity uses, so list rows and
 * activity work on one presenter. Both the title Save button and leaving the screen open a confirm
 * dialog, which sends the checked item's index to setDefault.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.RingConfigPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.RingsAdapter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.List;

import app.contract.DefaultValuePresenter;
import app.contract.RingsView2;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingModel;

/**
 * T is bounded by DefaultValuePresenter, but initPresenter always builds a RingConfigPresenter,
 * which is why the cast in initData holds.
 */
public class DeviceRingSoundConfigActivity<T extends DefaultValuePresenter> extends BaseMvpActivity<T> implements RingsView2, View.OnClickListener {
    /**
     * Set in initView; showRings needs both this and ringAdapter to exist before the presenter
     * delivers data.
     */
    private ListView ringList;
    private RingsAdapter ringAdapter;

    @Override
    public void showRings(List<RingsInfo> list) {
        // Each delivery replaces the adapter's data and reattaches the adapter, so the list always
        // shows the latest result in full.
        ringAdapter.setData(list);
        ringList.setAdapter(ringAdapter);
    }

    @Override
    public void showEmpty() {
        // An empty result leaves nothing to choose, so the screen closes.
        finish();
    }

    @Override
    protected void initData() {
        // Intent extras reach the presenter before loadDefault runs, so loading works from the
        // data this screen was opened with.
        mPresenter.dispatchIntentData(getIntent());
        // The adapter gets mPresenter cast to RingConfigPresenter; this relies on initPresenter
        // having run first and created that type.
        ringAdapter = new RingsAdapter(this, LayoutIds.device_module_device_function_ring_config_item, (RingConfigPresenter) mPresenter);
        mPresenter.loadDefault();
    }

    /**
     * Used by the title back arrow and the back key: Save sends the choice and keeps the screen,
     * while Cancel drops the choice and closes the screen.
     */
    public void showSaveConfirmDialog(){
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(DeviceRingSoundConfigActivity.this)
                .setMessage(StringResourceIds.device_function_ring_sound_config_tips)
                .setPositiveButton(StringResourceIds.common_save, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        // Every checked row gets its own setDefault call; if no row is checked,
                        // nothing is sent.
                        for (RingsInfo info : ringAdapter.getData()) {
                            if (info.isChecked()) {
                                mPresenter.setDefault(info.getIndex());
                            }
                        }
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                        // Dismissing before finish closes the dialog window before the activity
                        // goes away.
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_function_ring_config);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new RingConfigPresenter<RingsView2, RingModel>(this);
    }

    @Override
    protected void initView() {
        ImageView leftImage = (ImageView)findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_back_btn_s);
        leftImage.setOnClickListener(this);
        ((TextView)findViewById(ViewIds.title_center)).setText(StringResourceIds.device_function_ring_sound_config);
        TextView saveTitle = (TextView)findViewById(ViewIds.title_right_text);
        saveTitle.setText(StringResourceIds.common_save);
        saveTitle.setVisibility(View.VISIBLE);
        saveTitle.setOnClickListener(this);
        ringList = (ListView) findViewById(ViewIds.device_function_ring_config_list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.title_left_image) {
            showSaveConfirmDialog();
        } else if(id == ViewIds.title_right_image || id == ViewIds.title_right_text) {
            // Same confirm text as showSaveConfirmDialog, but Cancel here only closes the dialog
            // and the user stays on the screen.
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(DeviceRingSoundConfigActivity.this)
                    .setMessage(StringResourceIds.device_function_ring_sound_config_tips)
                    .setPositiveButton(StringResourceIds.common_save, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            for (RingsInfo info : ringAdapter.getData()) {
                                if (info.isChecked()) {
                                    mPresenter.setDefault(info.getIndex());
                                }
                            }
                        }
                    })
                    .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed once the dialog opens, so the key's default handling does not
        // run.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            showSaveConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
