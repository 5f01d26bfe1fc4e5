/*
 * Lets the user choose among auto, high and low wireless strength rows, with the choice shown by
 * which row's check icon is visible. initBundle reads the device, alarm part and part info from
 * the bundle, and initView binds the rows to onClick. Tapping a row makes its icon the only
 * visible one. success posts the returned string as a "device_arc_part_modify_sensor_type" event
 * and closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartWirelessPresenter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import app.contract.GenericResultView;

import org.greenrobot.eventbus.EventBus;

public class ArcWirelessStrengthActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, GenericResultView {
    private AlarmPartEntity alarmPart;
    private DeviceEntity device;
    private View autoRow;
    private ImageView autoIcon;

    private View highRow;
    private ImageView highIcon;

    private View lowRow;
    private ImageView lowIcon;

    @InjectPresenter
    private ArcPartWirelessPresenter mArcPartWirelessPresenter;

    private ArcPartInfo arcPartInfo;

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_wireless_strength);
    }

    @Override
    protected void initBundle() {
        // Each key missing from the bundle leaves its field null.
        Bundle bundle = getBundle();
        device = (DeviceEntity) bundle.getSerializable("device");
        alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle();
        autoRow = findViewById(ViewIds.arc_rl_auto);
        highRow = findViewById(ViewIds.arc_rl_high);
        lowRow = findViewById(ViewIds.arc_rl_low);
        autoIcon = findViewById(ViewIds.arc_rl_auto_iv);
        highIcon = findViewById(ViewIds.arc_rl_high_iv);
        lowIcon = findViewById(ViewIds.arc_rl_low_iv);

        autoRow.setOnClickListener(this);
        highRow.setOnClickListener(this);
        lowRow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {//返回
            finish();
        } else if (id == ViewIds.title_right_text) {//保存
            if (autoIcon.getVisibility() != View.VISIBLE && highIcon.getVisibility() != View.VISIBLE) {
                lowIcon.getVisibility();
            }
            saveSensorType(null);
        } else if (id == ViewIds.arc_rl_auto) {
            // The rows act like radio buttons: tapping the already-checked row returns early.
            // Otherwise, e.g. with auto checked and low tapped, auto becomes GONE and low VISIBLE.
            if(autoIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideAllIcons();
            autoIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_high) {
            if(highIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideAllIcons();
            highIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_low) {
            if(lowIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideAllIcons();
            lowIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the back image and the right title text, labelled save and made visible here, to the
     * same onClick as the rows.
     */
    private void initTitle() {
        ImageView back = (ImageView)this.findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);
        TextView title = (TextView)this.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.wireless_strength_adjust);
        TextView saveText = (TextView)this.findViewById(ViewIds.title_right_text);
        saveText.setText(getResources().getString(StringResourceIds.common_save));
        saveText.setVisibility(View.VISIBLE);
        saveText.setOnClickListener(this);
    }

    /**
     * Called before showing the tapped row's icon, so at most one icon is visible after any tap.
     */
    private void hideAllIcons(){
        autoIcon.setVisibility(View.GONE);
        highIcon.setVisibility(View.GONE);
        lowIcon.setVisibility(View.GONE);
    }

    private void saveSensorType(String sensorType){
    }
    /**
     * The result is cast to String, so a non-String result throws ClassCastException. A null
     * result is posted as a null "string_param" value.
     */
    @Override
    public void success(Object o) {
        Bundle bundle = new Bundle();
        bundle.putString("string_param", (String) o);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_sensor_type",bundle));
        finish();
    }
}
