/*
 * Screen where the user picks one of three options, links other ring devices and a ring sound,
 * then saves. The presenter reads the launching intent in initData. The two selection rows open
 * AddDSActivity and AddDSSoundActivity for a result. Their replies return through onActivityResult
 * to the presenter, which fills the two value labels through showAboutValue and showRingValue. The
 * save button starts disabled and is enabled by picking an option or by the presenter through
 * setSaveEnabled. When the presenter confirms, notifySaveAndFinish broadcasts the device entity
 * and closes the screen.
 */
package com.mm.android.deviceaddphone.p_aboutDS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.adddevice.contract.RingtoneSettingPresenter;
import app.adddevice.contract.AlarmView;

import event.DeviceAddEvent;

import app.deviceadd.presenter.RingtoneConfigPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

public class AddAboutDSActivity<T extends RingtoneSettingPresenter> extends BaseMvpActivity<T> implements View.OnClickListener,AlarmView {
    private TextView aboutValueText;
    private TextView ringValueText;
    /**
     * These three check marks act as one radio group: each check branch in onClick selects exactly
     * one of them and clears the other two.
     */
    private ImageView electronicCheck, mechanicalCheck, dsCheck;
    private TextView saveButton;

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.add_about_ds_layout);
    }

    @Override
    protected void initPresenter() {
        // The same activity is passed as both the context and the AlarmView the presenter reports
        // back to.
        mPresenter = (T) new RingtoneConfigPresenter(this,this);
    }

    @Override
    protected void initView() {
        ImageView leftImage = (ImageView) findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImage.setOnClickListener(this);
        ((TextView)findViewById(ViewIds.title_center)).setText(StringResourceIds.devcei_function_about_ring);
        TextView rightText = (TextView) findViewById(ViewIds.title_right_text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(StringResourceIds.mobile_flutter_ac_add_skiper);
        rightText.setOnClickListener(this);

        findViewById(ViewIds.add_about_ds_electronic_chime).setOnClickListener(this);
        findViewById(ViewIds.add_about_ds_mechanical_chime).setOnClickListener(this);
        findViewById(ViewIds.add_about_ds_select_about).setOnClickListener(this);
        findViewById(ViewIds.add_about_ds_select_ring).setOnClickListener(this);

        electronicCheck = (ImageView) findViewById(ViewIds.electronic_check);
        mechanicalCheck = (ImageView) findViewById(ViewIds.mechanical_check);
        dsCheck = (ImageView) findViewById(ViewIds.ds_check);
        electronicCheck.setOnClickListener(this);
        mechanicalCheck.setOnClickListener(this);
        dsCheck.setOnClickListener(this);

        aboutValueText = (TextView) findViewById(ViewIds.add_about_ds_select_about_value);
        ringValueText = (TextView) findViewById(ViewIds.add_about_ds_select_ring_value);

        saveButton = (TextView) findViewById(ViewIds.add_about_ds_save);
        saveButton.setOnClickListener(this);
        // 初始化保存按钮为禁用状态
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees results before the base class, including replies to both request
        // codes used in onClick, 9 and 99.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.title_left_image){
            finish();
        } else if (v.getId() == ViewIds.title_right_text) {
            mPresenter.showExitDialog();
        } else if (v.getId() == ViewIds.electronic_check) {
            // Picking a check marks only that one, stores its index in the presenter (0 here, 1
            // and 2 below) and enables save. Until some option is picked, save stays disabled
            // unless setSaveEnabled turns it on.
            electronicCheck.setSelected(true);
            mechanicalCheck.setSelected(false);
            dsCheck.setSelected(false);
            mPresenter.setSceneIndex(0);
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        } else if (v.getId() ==ViewIds.mechanical_check) {
            electronicCheck.setSelected(false);
            mechanicalCheck.setSelected(true);
            dsCheck.setSelected(false);
            mPresenter.setSceneIndex(1);
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        } else if (v.getId() == ViewIds.ds_check) {
            electronicCheck.setSelected(false);
            mechanicalCheck.setSelected(false);
            dsCheck.setSelected(true);
            mPresenter.setSceneIndex(2);
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        } else if (v.getId() == ViewIds.add_about_ds_electronic_chime) {
            // The chime rows save immediately with a fixed value: 2 for this row and 1 for the
            // mechanical row. These values are separate from the check indices set above.
            mPresenter.saveSettings(2);
        } else if (v.getId() == ViewIds.add_about_ds_mechanical_chime) {
            mPresenter.saveSettings(1);
        } else if (v.getId() == ViewIds.add_about_ds_select_about) {
            Intent intent = new Intent();
            // The presenter's current ring selection goes out as aboutedRingList, and the reply
            // comes back under request code 9.
            intent.putExtra("aboutedRingList", mPresenter.getSelectedRings());
            intent.setClass(this, AddDSActivity.class);
            goToActivityForResult(intent, 9);
        } else if (v.getId() == ViewIds.add_about_ds_select_ring) {
            Intent intent = new Intent();
            // The sound screen also gets the device entity, and its reply comes back under request
            // code 99.
            intent.putExtra("aboutedRingList", mPresenter.getSelectedRings());
            intent.putExtra("deviceEntity", mPresenter.getDeviceEntity());
            intent.setClass(this, AddDSSoundActivity.class);
            goToActivityForResult(intent, 99);
        } else if (v.getId() == ViewIds.add_about_ds_save) {
            mPresenter.onConfirm();
        }
    }

    /**
     * 显示关联铃声
     */
    @Override
    public void showAboutValue(String text) {
        aboutValueText.setText(text);
    }

    /**
     * 显示所选铃声
     */
    @Override
    public void showRingValue(String text){
        ringValueText.setText(text);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Enabled state and opacity always change together: full alpha when enabled, half when
        // disabled, which matches the initial state set in initView.
        if (enabled) {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        } else {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        }
    }

    @Override
    public void notifySaveAndFinish() {
        Bundle bundle = new Bundle();
        // The entity travels as a Serializable in the bundle, so getDeviceEntity must return a
        // Serializable object. Listeners receive it with EVENT_DEVICE_ENTITY_SAVED before this
        // screen finishes.
        bundle.putSerializable("deviceEntity", mPresenter.getDeviceEntity());
        new DeviceAddEvent(DeviceAddEvent.EVENT_DEVICE_ENTITY_SAVED, bundle).notifyEvent();
        finish();
    }

}
