/*
 * Fills a list row for each scanned device type: an image, a label and a count badge.
 * bindDataToViewHolder matches the row's type string against a long chain of DeviceAddModel
 * constants and picks a drawable and a label for the first match. After the chain, the row's count
 * alone decides whether the badge shows. AddBluetoothViewHolder looks up its four views once when
 * it is built, and the static accessors hand those views to the binding code. The item layout
 * passed to the constructor must contain the view ids the holder looks up.
 */
package com.mm.android.deviceaddphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

public class AddBlueTypeAdapter extends BaseSingleTypeAdapter<ScanResultType, AddBlueTypeAdapter.AddBluetoothViewHolder> {
    /**
     * layoutId must be a layout that holds type_img, type_text, type_count and type_count_tv,
     * because the holder looks up all four and binding uses each of them.
     */
    public AddBlueTypeAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindDataToViewHolder(AddBluetoothViewHolder addBluetoothViewHolder, ScanResultType scanResultType, int i) {
        // The type must not be null, since every branch calls equals on it.
        String type = scanResultType.getType();
        // Read before the chain but used only in the badge step after it.
        int count = scanResultType.getCount();
        // Branches are tested top to bottom and the first match wins. If two constants held the
        // same string, only the earlier branch could ever run.
        if (type.equals(DeviceAddModel.TYPE_WIRED_CAMERA)) {
            // The wired-camera drawable is also the fallback image in the final else.
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wired_camera_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_wired_camera);
        } else if (type.equals(DeviceAddModel.TYPE_NVR)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_dvr);
        } else if (type.equals(DeviceAddModel.TYPE_DVR_XVR)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_xvr);
        } else if (type.equals(DeviceAddModel.TYPE_IVSS)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_ivss);
        } else if (type.equals(DeviceAddModel.TYPE_WIRELESS_CAMERA)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wifi_camera_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_wiless_camera);
        } else if (type.equals(DeviceAddModel.TYPE_DOOR_DEVICES)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_vto_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_add_type_vto);
        } else if (type.equals(DeviceAddModel.TYPE_DOORBELL)) { //2K doorbell
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_2kdoorbell_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.Alarm_DoorBell);
        } else if (type.equals(DeviceAddModel.TYPE_DOOR_ACCESS)) { //门禁
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_access_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_door_access);
        } else if (type.equals(DeviceAddModel.TYPE_ALARM_BOX)) { //Alarm
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarmbox_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_alarm_hub);
        } else if (type.equals(DeviceAddModel.MODEL_ARC3800H)) { //arc3800h
            // MODEL_ARC3800H gets its own image and label, separate from TYPE_ALARM_BOX above.
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarmbox2_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_alarm_hub2);
        } else if (type.equals(DeviceAddModel.TYPE_ALARM_HOST)) {//AlarmHost
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarm_host_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_alarm_main);
        } else if (type.equals(DeviceAddModel.MODEL_L26)) { //floodlight
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_l46_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_floodlight);
        } else if (type.equals(DeviceAddModel.MODEL_C26)) { //c26
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c26_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_c26);
        } else if (type.equals(DeviceAddModel.TYPE_BELL_RING)) { //门铃
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_ds21_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_add_bellring);
        } else if (type.equals(DeviceAddModel.MODEL_ARD323L)) { //门磁
            // ARD323L and ARD323 share the web_cos_doorMagnetism label and differ only in their
            // drawables.
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_l_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.web_cos_doorMagnetism);
        } else if (type.equals(DeviceAddModel.MODEL_ARD323)) { //门磁
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.web_cos_doorMagnetism);
        } else if (type.equals(DeviceAddModel.MODEL_ARD1233)) { //人体探测
            // This PIR drawable is used again for MODEL_ARD2231 further down, which has a
            // different label.
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pir_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.gatepir_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA12)) { //警号
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_warning_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.gatewarning_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA24)) { //遥控器
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_control_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.part_detail_remotecontrol);
        } else if (type.equals(DeviceAddModel.MODEL_ARA13)) { //室内外警号
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_piroutdoor_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.gateoutwarning_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA14)) { //联动对讲警号
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_linkagesiren_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.gate_talk_warning_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA43)) { //中继器
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_repeater_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.gaterepeater_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARM310)) { //无线输入模块
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_inputmodule_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.single_channel_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARO_CURTAIN)) { //窗帘
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_curtain_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.outdoor_curtain_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARO_WIN2PIR)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_winpir_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.outdoor_windows_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARD821)) { //紧急按钮（单）
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_emergencybutton_single_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.single_emergency_button);
        } else if (type.equals(DeviceAddModel.MODEL_ARK30T)) { //无线键盘
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireless_keyboard_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_wireless_keyboard);
        } else if (type.equals(DeviceAddModel.MODEL_ARK30C)) { //无线键盘
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireless_keyboard2_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.Alarm_Arc_Wireless_Icd_Keyboard);
        } else if (type.equals(DeviceAddModel.MODEL_SA21A)) { //烟感
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_smoke_detector_n);
            // The device_type_smoke label is used again for MODEL_HY_SAV849HA, which has its own
            // drawable.
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_smoke);
        } else if (type.equals(DeviceAddModel.MODEL_HY_GC21B)) { //一氧化碳
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_co_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_co);
        } else if (type.equals(DeviceAddModel.MODEL_ARD822)) { //紧急按钮（双）
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_emergencybutton_double_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.double_button);
        } else if (type.equals(DeviceAddModel.MODEL_IPC_F26F)) { //F26F
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_f46f_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_f46);
        } else if (type.equals(DeviceAddModel.MODEL_HY_SAV849HA)) { //SAV849HA
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_smoke_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_smoke);
        } else if (type.equals(DeviceAddModel.MODEL_IPC_E4AP)) { //E4AP
            // The a42 drawable serves E4AP, H3AE and H3A; only the labels tell these rows apart.
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_a42);
        } else if (type.equals(DeviceAddModel.MODEL_H3AE)) { //H3AE
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            // A literal string is passed here, so this label reads the same in every locale. The
            // other literal labels below behave the same way.
            getTypeText(addBluetoothViewHolder).setText("H3AE/H5AE");
        } else if (type.equals(DeviceAddModel.MODEL_H3A)) { //H3A
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            getTypeText(addBluetoothViewHolder).setText("H3A/H5A");
        } else if (type.equals(DeviceAddModel.MODEL_H2C)) { //H2C
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h2c_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_h2c);
        } else if (type.equals(DeviceAddModel.MODEL_H3B)) { //H3B
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h3b_n);
            getTypeText(addBluetoothViewHolder).setText("H3B/H5B");
            // These two badge settings do not last, because the count step after the chain always
            // sets the badge's visibility and text again from count.
            getCountLayout(addBluetoothViewHolder).setVisibility(View.VISIBLE);
            getCountText(addBluetoothViewHolder).setText("1");
        } else if (type.equals(DeviceAddModel.TYPE_BALL)) { //球机
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_ball_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_ball);
        } else if (type.equals(DeviceAddModel.MODEL_ARD1731)) { //人体探测-拍照
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pircam_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.gatepircam_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARD2251E)) { //室外拍照型Pir
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_out_pir_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.out_pircam_detector);
        } else if (type.equals(DeviceAddModel.TYPE_VTH)) { //视频对讲分机
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_vth_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_vth);
        } else if (type.equals(DeviceAddModel.MODEL_ARM7012)) { //wall switch
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wallswitch_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.web_cos_gateway_WallSwitch);
        } else if (type.equals(DeviceAddModel.MODEL_ICS1)) { //开关
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_switch_n);
            // ICS1 and ICS2 share the arc_smart_switch label and differ only in their drawables.
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_smart_switch);
        } else if (type.equals(DeviceAddModel.MODEL_ICS2)) { //开关插座
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_outlet_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_smart_switch);
        } else if (type.equals(DeviceAddModel.MODEL_ARM7011)) { //继电器
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_relay_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_relay);
        } else if (type.equals(DeviceAddModel.TYPE_ASC)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_asc_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.device_type_asc);
        } else if (type.equals(DeviceAddModel.MODEL_ARD912)) { //浸水报警
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_immersion_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_water);
        } else if (type.equals(DeviceAddModel.MODEL_ARD2231)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pir_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_dual);
        } else if (type.equals(DeviceAddModel.MODEL_ARD324)) { //门磁
            // MODEL_ARD324 reuses the ARD323 drawable but has its own label.
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_door_lock_pro);
        } else if (type.equals(DeviceAddModel.MODEL_ARD512)) { //碎玻璃探测
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_brokenglass_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.arc_glass_break);
        } else if (type.equals(DeviceAddModel.MODEL_ARM320)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireles_board_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.single_channel_pro_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARM9A4_P)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_inoutput_n);
            getTypeText(addBluetoothViewHolder).setText(StringResourceIds.multi_expansion_module);
        } else if (type.equals(DeviceAddModel.MODEL_C3A)) {
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c3a_n);
            getTypeText(addBluetoothViewHolder).setText("C3A/C5A");
        } else if (type.equals(DeviceAddModel.MODEL_P3B)) { //P3B
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3b_n);
            getTypeText(addBluetoothViewHolder).setText("P3B/P5B");
        } else if (type.equals(DeviceAddModel.MODEL_T3D)) { //T3D
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_t3d_n);
            getTypeText(addBluetoothViewHolder).setText("T3D/T5D");
        } else if (type.equals(DeviceAddModel.MODEL_H3D)) { //H3D
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h3d_n);
            getTypeText(addBluetoothViewHolder).setText("H3D/H5D");
        } else if (type.equals(DeviceAddModel.MODEL_P3D)) { //P3D
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3d_n);
            getTypeText(addBluetoothViewHolder).setText("P3D/P5D");
        } else if (type.equals(DeviceAddModel.MODEL_C2K)) { //C2K/C4K
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c2k_c4k_n);
            getTypeText(addBluetoothViewHolder).setText("C2K/C4K");
        } else if (type.equals(DeviceAddModel.MODEL_P3AE_PV_4G) || type.equals(DeviceAddModel.MODEL_P5AE_PV_4G)) { //P3AE/P5AE 4G
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p2ae_p4ae_n);
            // The newline splits the label over two lines in the TextView.
            getTypeText(addBluetoothViewHolder).setText("P3AE/P5AE\n4G");
        } else if (type.equals(DeviceAddModel.MODEL_P3D_3F_PV_4G)) { //P3D_3F_PV_4G
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p4b_p2b_n);
            getTypeText(addBluetoothViewHolder).setText("P3D-4G");
        } else if (type.equals(DeviceAddModel.MODEL_HFW2441DG)) {   //HFW2441DG
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_hfw_n);
            getTypeText(addBluetoothViewHolder).setText("HFW2441DG");
        } else {
            // Unmatched types get the wired-camera image and an empty label.
            getTypeImage(addBluetoothViewHolder).setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wired_camera_n);
            getTypeText(addBluetoothViewHolder).setText("");
        }

        // The badge shows only when count is more than 1. For count 3 it shows "3". For count 1 or
        // 0 it is GONE, so it takes no layout space.
        if (count > 1) {
            getCountLayout(addBluetoothViewHolder).setVisibility(View.VISIBLE);
        } else {
            getCountLayout(addBluetoothViewHolder).setVisibility(View.GONE);
        }
        // The count text is set even when the badge is hidden, so showing the layout later needs
        // no rebind of the text.
        getCountText(addBluetoothViewHolder).setText(String.valueOf(count));
    }

    @Override
    public AddBluetoothViewHolder buildViewHolder(View view) {
        return new AddBluetoothViewHolder(view);
    }

    // Accessors for the holder's views
    static RelativeLayout getCountLayout(AddBluetoothViewHolder holder) {
        // These accessors are static and package-private and read the nested holder's private
        // fields directly. They do no null check, so a view id absent from the layout comes back
        // as null and fails when binding uses it.
        return holder.countLayout;
    }

    static TextView getCountText(AddBluetoothViewHolder holder) {
        return holder.countText;
    }

    static ImageView getTypeImage(AddBluetoothViewHolder holder) {
        return holder.typeImage;
    }

    static TextView getTypeText(AddBluetoothViewHolder holder) {
        return holder.typeText;
    }


    /**
     * Caches the four row views so binding does not call findViewById on every bind. The fields
     * stay private and are reached only through the enclosing class's accessors.
     */
    public static class AddBluetoothViewHolder extends com.mm.android.mobilecommon.base.adapter.BaseViewHolder {


        /**
         * The count badge container. Binding toggles its visibility between VISIBLE and GONE,
         * while countText inside it carries the number.
         */
        private RelativeLayout countLayout;
        private ImageView       typeImage;
        private TextView        typeText;

        private TextView countText;

        public AddBluetoothViewHolder(View itemView) {
            super(itemView);

            // Each lookup runs once per holder. findViewById returns null for an id the inflated
            // layout lacks, and that null stays in the field.
            typeImage = itemView.findViewById(ViewIds.type_img);
            typeText = itemView.findViewById(ViewIds.type_text);
            // type_count is held as a RelativeLayout, so the layout's view with this id must be a
            // RelativeLayout or the assignment fails at runtime.
            countLayout = itemView.findViewById(ViewIds.type_count);
            countText = itemView.findViewById(ViewIds.type_count_tv);
        }

    }
}
