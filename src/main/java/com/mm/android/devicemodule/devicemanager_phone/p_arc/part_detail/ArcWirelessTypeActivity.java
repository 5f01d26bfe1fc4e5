/*
 * Lets the user set an external detector's contact type to "NC" or "NO", with the choice shown by
 * which row's check icon is visible. initBundle reads the device, alarm part and part info.
 * initData pre-checks the icon matching the part's current sensor type, using the icons found in
 * initView. Confirming passes the chosen type with the device credentials and part serial to the
 * presenter. success posts the returned string as a "device_arc_part_modify_sensor_type" event and
 * closes the screen.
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

public class ArcWirelessTypeActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, GenericResultView {
    private AlarmPartEntity alarmPart;
    private DeviceEntity device;
    private View closeRow;
    private ImageView closeIcon;

    private View openRow;
    private ImageView openIcon;

    @InjectPresenter
    private ArcPartWirelessPresenter mArcPartWirelessPresenter;

    /**
     * Supplies the current sensor type for initData and may be null when the bundle lacks
     * "ArcPartInfo".
     */
    private ArcPartInfo arcPartInfo;

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_wireless_type);
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getBundle();
        device = (DeviceEntity) bundle.getSerializable("device");
        alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
    }

    @Override
    protected void initData() {
        // A null part info, or a sensor type other than "NC" or "NO", leaves both icons at their
        // layout default visibility.
        if (arcPartInfo != null) {
            if ("NC".equals(arcPartInfo.getSensorType())) {
                closeIcon.setVisibility(View.VISIBLE);
            } else if ("NO".equals(arcPartInfo.getSensorType())) {
                openIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView() {
        initTitle();
        openRow = findViewById(ViewIds.arc_rl_common_open);
        closeRow = findViewById(ViewIds.arc_rl_common_close);
        closeIcon = findViewById(ViewIds.arc_rl_common_close_iv);
        openIcon = findViewById(ViewIds.arc_rl_common_open_iv);
        openRow.setOnClickListener(this);
        closeRow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {//返回
            finish();
        } else if (id == ViewIds.title_right_text) {//保存
            // Stays null when neither icon is visible, and null is then passed on unchanged.
            String sensorType = null;
            if (closeIcon.getVisibility() == View.VISIBLE) {
                sensorType = "NC";
            } else if (openIcon.getVisibility() == View.VISIBLE) {
                sensorType = "NO";
            }
            savePartType(sensorType);
        } else if (id == ViewIds.arc_rl_common_close) {
            // Radio-button behaviour: tapping the already-checked row does nothing; otherwise both
            // icons are hidden and only the tapped row's icon is shown.
            if(closeIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideIcons();
            closeIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_common_open) {
            if(openIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideIcons();
            openIcon.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        // The right title text is labelled confirm and shares onClick with the back image and both
        // rows.
        ImageView back = findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);
        TextView title = findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.external_detector);
        TextView saveText = findViewById(ViewIds.title_right_text);
        saveText.setText(getResources().getString(StringResourceIds.mobile_common_confirm));
        saveText.setVisibility(View.VISIBLE);
        saveText.setOnClickListener(this);
    }

    private void hideIcons(){
        closeIcon.setVisibility(View.GONE);
        openIcon.setVisibility(View.GONE);
    }

    private void savePartType(String sensorType) {
        // Sends the device serial, user name and password together with the part serial; a null
        // device or alarmPart from the bundle throws NullPointerException here.
        mArcPartWirelessPresenter.removeWirelessPart(device.getSN(), device.getUserName(), device.getPassWord(), alarmPart.getSn(), sensorType);
    }

    @Override
    public void success(Object o) {
        Bundle bundle = new Bundle();
        bundle.putString("string_param", (String) o);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_sensor_type",bundle));
        finish();
    }
}
