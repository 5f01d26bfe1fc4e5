/*
 * Lets the user pick one of five alarm types for a wireless alarm part and, on confirm, sends the
 * change through the injected ArcPartWirelessPresenter. The device, the part and the ArcPartInfo
 * arrive as serialized bundle extras. initData marks the current type by showing its check icon.
 * From then on, the visibility of the five icons is the only selection state, and it is read back
 * when the title's confirm text is tapped. When the presenter reports success, two
 * DeviceManagerCommonEvent broadcasts go out on EventBus and the screen closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartWirelessPresenter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import app.contract.GenericResultView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;

import org.greenrobot.eventbus.EventBus;

public class ArcPartAlarmTypeActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, GenericResultView {
    private DeviceEntity device;
    private AlarmPartEntity alarmPart;
    private ArcPartInfo arcPartInfo;

    private View intrusionLayout;
    private View fireLayout;
    private View medicalLayout;
    private View panicLayout;
    private View gasLayout;

    private ImageView intrusionIcon;
    private ImageView fireIcon;
    private ImageView medicalIcon;
    private ImageView panicIcon;
    private ImageView gasIcon;

    /**
     * Alarm type the part had on entry, taken from arcPartInfo. It stays null if that extra is
     * absent, and then confirm closes the screen without sending an update.
     */
    private String alarmType;

    @InjectPresenter
    private ArcPartWirelessPresenter mArcPartWirelessPresenter;

    @Override
    protected void initBundle() {
        Bundle bundle = getBundle();
        // The keys must match those the launching code used. device and alarmPart must be present,
        // because updateAlarmType and success read them directly.
        device = (DeviceEntity) bundle.getSerializable("device");
        alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
    }

    @Override
    protected void initData() {
        // This uses the icons found in initView, so initView must have run first. Only an exact,
        // case-sensitive match of one of the five names shows an icon; any other value leaves
        // every icon as the layout set it.
        if (arcPartInfo != null) {
            alarmType = arcPartInfo.getAlarmType();
            if ("Intrusion".equals(arcPartInfo.getAlarmType())) {
                intrusionIcon.setVisibility(View.VISIBLE);
            } else if ("Fire".equals(arcPartInfo.getAlarmType())) {
                fireIcon.setVisibility(View.VISIBLE);
            } else if ("Medical".equals(arcPartInfo.getAlarmType())) {
                medicalIcon.setVisibility(View.VISIBLE);
            } else if ("Panic".equals(arcPartInfo.getAlarmType())) {
                panicIcon.setVisibility(View.VISIBLE);
            } else if ("Gas".equals(arcPartInfo.getAlarmType())) {
                gasIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_alarm_type);
    }

    @Override
    protected void initView() {
        initTitle();
        intrusionLayout = findViewById(ViewIds.arc_rl_intrusion);
        fireLayout = findViewById(ViewIds.arc_rl_fire);
        medicalLayout = findViewById(ViewIds.arc_rl_medical_help);
        panicLayout = findViewById(ViewIds.arc_rl_panic_button);
        gasLayout = findViewById(ViewIds.arc_rl_gas);
        intrusionIcon = findViewById(ViewIds.arc_rl_intrusion_iv);
        fireIcon = findViewById(ViewIds.arc_rl_fire_iv);
        medicalIcon = findViewById(ViewIds.arc_rl_medical_help_iv);
        panicIcon = findViewById(ViewIds.arc_rl_panic_button_iv);
        gasIcon = findViewById(ViewIds.arc_rl_gas_iv);

        intrusionLayout.setOnClickListener(this);
        fireLayout.setOnClickListener(this);
        medicalLayout.setOnClickListener(this);
        panicLayout.setOnClickListener(this);
        gasLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_text) {
            // The choice is read back from whichever icon is visible, checked in this fixed order.
            // If no icon is visible, the result falls back to Intrusion.
            String _alarmType = "Intrusion";
            if (intrusionIcon.getVisibility() == View.VISIBLE) {
                _alarmType = "Intrusion";
            } else if (fireIcon.getVisibility() == View.VISIBLE) {
                _alarmType = "Fire";
            } else if (medicalIcon.getVisibility() == View.VISIBLE) {
                _alarmType = "Medical";
            } else if (panicIcon.getVisibility() == View.VISIBLE) {
                _alarmType = "Panic";
            } else if (gasIcon.getVisibility() == View.VISIBLE) {
                _alarmType = "Gas";
            }
            // An update is sent only when the entry type is known and differs from the choice. For
            // example, entry Fire with Gas chosen calls updateAlarmType("Gas"). Choosing Fire
            // again, or having no entry type at all, just closes the screen.
            if (!TextUtils.isEmpty(alarmType) && !alarmType.equals(_alarmType)) {
                updateAlarmType(_alarmType);
            } else {
                finish();
            }
        } else if (id == ViewIds.arc_rl_intrusion) {
            // Tapping the row that is already selected does nothing. Otherwise all icons are
            // cleared first, so exactly one stays visible.
            if (intrusionIcon.getVisibility() == View.VISIBLE) return;
            hideAllAlarmIcons();
            intrusionIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_fire) {
            if (fireIcon.getVisibility() == View.VISIBLE) return;
            hideAllAlarmIcons();
            fireIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_medical_help) {
            if (medicalIcon.getVisibility() == View.VISIBLE) return;
            hideAllAlarmIcons();
            medicalIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_panic_button) {
            if (panicIcon.getVisibility() == View.VISIBLE) return;
            hideAllAlarmIcons();
            panicIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_gas) {
            if (gasIcon.getVisibility() == View.VISIBLE) return;
            hideAllAlarmIcons();
            gasIcon.setVisibility(View.VISIBLE);
        }
    }

    private void hideAllAlarmIcons() {
        intrusionIcon.setVisibility(View.GONE);
        fireIcon.setVisibility(View.GONE);
        medicalIcon.setVisibility(View.GONE);
        panicIcon.setVisibility(View.GONE);
        gasIcon.setVisibility(View.GONE);
    }

    private void updateAlarmType(String alarmType) {
        // The parameter hides the field of the same name, so the newly chosen type is sent, not
        // the entry type. It goes along with the device's serial and credentials and the part's
        // serial and type.
        mArcPartWirelessPresenter.addWirelessPart(device.getSN(), device.getUserName(), device.getPassWord(), alarmPart.getSn(), alarmType, alarmPart.getType());
    }

    private void initTitle() {
        ImageView titleLeft = findViewById(ViewIds.title_left_image);
        titleLeft.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        titleLeft.setOnClickListener(this);
        TextView title = findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.alarm_type);
        TextView titleRight = findViewById(ViewIds.title_right_text);
        titleRight.setText(getResources().getString(StringResourceIds.mobile_common_confirm));
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(this);
    }

    @Override
    public void success(Object data) {
        Bundle bundle = new Bundle();
        String alarmType = (String) data;
        bundle.putString("string_param", alarmType);
        bundle.putString("alarmPartSN", alarmPart.getSn());
        // The first event carries the new type, keyed by the part's serial under "alarmPartSN".
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_alarm_type", bundle));

        Bundle bundleSwitch = new Bundle();
        // The flag is false only for Intrusion and true for every other type; for example, Fire
        // sends true. It goes out with the type and serial in a second event.
        if ("Intrusion".equals(alarmType)) {
            bundleSwitch.putBoolean("bool_param", false);
        } else {
            bundleSwitch.putBoolean("bool_param", true);
        }
        bundleSwitch.putString("string_param", alarmType);
        bundleSwitch.putString("alarmPartSN", alarmPart.getSn());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_defenceswitch24h", bundleSwitch));
        // The screen closes only after both events have been posted.
        finish();
    }
}
