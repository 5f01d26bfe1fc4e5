/*
 * Binds each Bluetooth LE scan result to one list row made of an icon and a text label. The device
 * type and a second device-type string are read from the scan result through BluetoothScanManager.
 * A long if/else chain turns the type into a default icon and label. Two later steps can then
 * replace them: a device-specific image id replaces the icon, and a non-empty serial number
 * replaces the label. The nested view holder looks up the two row views once so every bind reuses
 * them.
 */
package com.mm.android.deviceaddphone.adapter;

import android.bluetooth.le.ScanResult;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.utils.StringUtils;

/**
 * Adapter over ScanResult items; the base class supplies the data list and calls buildViewHolder
 * and bindDataToViewHolder, while this class only decides what each row shows.
 */
public class AddBluetoothAdapter extends BaseSingleTypeAdapter<ScanResult, AddBluetoothAdapter.AddBluetoothViewHolder> {

    /**
     * The layout id is handed unchanged to BaseSingleTypeAdapter, and the row layout is expected
     * to contain the type_img and type_text views the holder looks up.
     */
    public AddBluetoothAdapter(int layout) {
        super(layout);
    }

    @Override
    public void bindDataToViewHolder(AddBluetoothViewHolder viewHolder, ScanResult result, int position) {
        // Both strings are taken from the scan result by BluetoothScanManager; devType is only
        // consulted in the MODEL_P3B branch to choose between icon variants.
        String type = BluetoothScanManager.getScanResultType(result);
        String devType = BluetoothScanManager.getScanResultDT(result);
        // Null values are replaced so that the equals and equalsIgnoreCase calls below can run on
        // them without a null check.
        if (type == null) {
            type = "";
        }
        if (devType == null) {
            devType = "";
        }

        // The first matching branch wins, and matching on type is case-sensitive. Several branches
        // share resources: TYPE_NVR, TYPE_DVR_XVR and TYPE_IVSS share one icon but have different
        // labels, and MODEL_ARD323L and MODEL_ARD323 share one label but have different icons.
        if (type.equals(DeviceAddModel.TYPE_WIRED_CAMERA)) {
            // The icon is applied as the ImageView's background rather than its image source, and
            // every branch uses setBackgroundResource so each bind replaces the previous
            // background.
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wired_camera_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_wired_camera);
        } else if (type.equals(DeviceAddModel.TYPE_NVR)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_dvr);
        } else if (type.equals(DeviceAddModel.TYPE_DVR_XVR)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_xvr);
        } else if (type.equals(DeviceAddModel.TYPE_IVSS)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_ivss);
        } else if (type.equals(DeviceAddModel.TYPE_WIRELESS_CAMERA)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wifi_camera_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_wiless_camera);
        } else if (type.equals(DeviceAddModel.TYPE_DOOR_DEVICES)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_vto_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_add_type_vto);
        } else if (type.equals(DeviceAddModel.TYPE_DOORBELL)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_2kdoorbell_n);
            viewHolder.getTypeText().setText(StringResourceIds.Alarm_DoorBell);
        } else if (type.equals(DeviceAddModel.TYPE_DOOR_ACCESS)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_access_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_door_access);
        } else if (type.equals(DeviceAddModel.TYPE_ALARM_BOX)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarmbox_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_alarm_hub);
        } else if (type.equals(DeviceAddModel.MODEL_ARC3800H)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarmbox2_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_alarm_hub2);
        } else if (type.equals(DeviceAddModel.TYPE_ALARM_HOST)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarm_host_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_alarm_main);
        } else if (type.equals(DeviceAddModel.MODEL_L26)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_l46_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_floodlight);
        } else if (type.equals(DeviceAddModel.MODEL_C26)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c26_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_c26);
        } else if (type.equals(DeviceAddModel.TYPE_BELL_RING)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_ds21_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_add_bellring);
        } else if (type.equals(DeviceAddModel.MODEL_ARD323L)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_l_n);
            // Same label as the MODEL_ARD323 branch below; only the icon tells the two apart.
            viewHolder.getTypeText().setText(StringResourceIds.web_cos_doorMagnetism);
        } else if (type.equals(DeviceAddModel.MODEL_ARD323)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_n);
            viewHolder.getTypeText().setText(StringResourceIds.web_cos_doorMagnetism);
        } else if (type.equals(DeviceAddModel.MODEL_ARD1233)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pir_n);
            viewHolder.getTypeText().setText(StringResourceIds.gatepir_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA12)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_warning_n);
            viewHolder.getTypeText().setText(StringResourceIds.gatewarning_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA24)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_control_n);
            viewHolder.getTypeText().setText(StringResourceIds.part_detail_remotecontrol);
        } else if (type.equals(DeviceAddModel.MODEL_ARA13)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_piroutdoor_n);
            viewHolder.getTypeText().setText(StringResourceIds.gateoutwarning_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA14)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_linkagesiren_n);
            viewHolder.getTypeText().setText(StringResourceIds.gate_talk_warning_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARA43)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_repeater_n);
            viewHolder.getTypeText().setText(StringResourceIds.gaterepeater_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARM310)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_inputmodule_n);
            viewHolder.getTypeText().setText(StringResourceIds.single_channel_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARO_CURTAIN)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_curtain_n);
            viewHolder.getTypeText().setText(StringResourceIds.outdoor_curtain_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARO_WIN2PIR)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_winpir_n);
            viewHolder.getTypeText().setText(StringResourceIds.outdoor_windows_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARD821)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_emergencybutton_single_n);
            viewHolder.getTypeText().setText(StringResourceIds.single_emergency_button);
        } else if (type.equals(DeviceAddModel.MODEL_ARK30T)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireless_keyboard_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_wireless_keyboard);
        } else if (type.equals(DeviceAddModel.MODEL_ARK30C)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireless_keyboard2_n);
            viewHolder.getTypeText().setText(StringResourceIds.Alarm_Arc_Wireless_Icd_Keyboard);
        } else if (type.equals(DeviceAddModel.MODEL_SA21A)) {
            // MODEL_SA21A and TYPE_SMOKE_DETECTOR show the same device_type_smoke label but
            // different icons.
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_smoke_detector_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_smoke);
        } else if (type.equals(DeviceAddModel.MODEL_HY_GC21B)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_co_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_co);
        } else if (type.equals(DeviceAddModel.MODEL_ARD822)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_emergencybutton_double_n);
            viewHolder.getTypeText().setText(StringResourceIds.double_button);
        } else if (type.equals(DeviceAddModel.MODEL_IPC_F26F)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_f46f_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_f46);
        } else if (type.equals(DeviceAddModel.TYPE_SMOKE_DETECTOR)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_smoke_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_smoke);
        } else if (type.equals(DeviceAddModel.MODEL_IPC_E4AP)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_a42);
        } else if (type.equals(DeviceAddModel.MODEL_H3AE)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            // This label and the other quoted ones are literal text, not string resources, so they
            // are shown exactly as written in every language.
            viewHolder.getTypeText().setText("H3AE/H5AE");
        } else if (type.equals(DeviceAddModel.MODEL_H3A)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            // MODEL_H3A reuses the a42 icon that MODEL_IPC_E4AP and MODEL_H3AE also use.
            viewHolder.getTypeText().setText("H3A/H5A");
        } else if (type.equals(DeviceAddModel.MODEL_H2C)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h2c_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_h2c);
        } else if (type.equals(DeviceAddModel.MODEL_H3B)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h3b_n);
            viewHolder.getTypeText().setText("H3B/H5B");
        } else if (type.equals(DeviceAddModel.TYPE_BALL)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_ball_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_ball);
        } else if (type.equals(DeviceAddModel.MODEL_ARD2251E)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pircam_n);
            viewHolder.getTypeText().setText(StringResourceIds.gatepircam_detector);
        } else if (type.equals(DeviceAddModel.MODEL_TRIPLE_TECH_DETECTOR)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_out_pir_n);
            viewHolder.getTypeText().setText(StringResourceIds.wireless_triple_tech_detector);
        } else if (type.equals(DeviceAddModel.TYPE_VTH)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_vth_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_vth);
        } else if (type.equals(DeviceAddModel.MODEL_ARM7012)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wallswitch_n);
            viewHolder.getTypeText().setText(StringResourceIds.web_cos_gateway_WallSwitch);
        } else if (type.equals(DeviceAddModel.MODEL_ICS1)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_switch_n);
            // MODEL_ICS1 and MODEL_ICS2 share the arc_smart_switch label and differ only in icon.
            viewHolder.getTypeText().setText(StringResourceIds.arc_smart_switch);
        } else if (type.equals(DeviceAddModel.MODEL_ICS2)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_outlet_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_smart_switch);
        } else if (type.equals(DeviceAddModel.MODEL_ARM7011)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_relay_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_relay);
        } else if (type.equals(DeviceAddModel.TYPE_ASC)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_asc_n);
            viewHolder.getTypeText().setText(StringResourceIds.device_type_asc);
        } else if (type.equals(DeviceAddModel.MODEL_ARD912)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_immersion_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_water);
        } else if (type.equals(DeviceAddModel.MODEL_ARD2231)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pir_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_dual);
        } else if (type.equals(DeviceAddModel.MODEL_ARD324)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_door_lock_pro);
        } else if (type.equals(DeviceAddModel.MODEL_ARD512)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_brokenglass_n);
            viewHolder.getTypeText().setText(StringResourceIds.arc_glass_break);
        } else if (type.equals(DeviceAddModel.MODEL_ARM320)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireles_board_n);
            viewHolder.getTypeText().setText(StringResourceIds.single_channel_pro_detector);
        } else if (type.equals(DeviceAddModel.MODEL_ARM9A4_P)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_inoutput_n);
            viewHolder.getTypeText().setText(StringResourceIds.multi_expansion_module);
        } else if (type.equals(DeviceAddModel.MODEL_C3A)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c3a_n);
            viewHolder.getTypeText().setText("C3A/C5A");
        } else if (type.equals(DeviceAddModel.MODEL_P3B)) {
            // This is the only branch that looks at devType, and it compares case-insensitively
            // against fixed strings. For example, devType "p5b-pv-dia" selects the p3bdia icon.
            // Any other value, including the empty replacement for null, gets the plain p3b icon.
            // The label is "P3B/P5B" in all three cases.
            if (devType.equalsIgnoreCase("P3B-PV-CRS") || devType.equalsIgnoreCase("P5B-PV-CRS")) {
                viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3bcrs_n);
            } else if (devType.equalsIgnoreCase("P3B-PV-DIA") || devType.equalsIgnoreCase("P5B-PV-DIA")) {
                viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3bdia_n);
            } else {
                viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3b_n);
            }
            viewHolder.getTypeText().setText("P3B/P5B");
        } else if (type.equals(DeviceAddModel.MODEL_T3D)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_t3d_n);
            viewHolder.getTypeText().setText("T3D/T5D");
        } else if (type.equals(DeviceAddModel.MODEL_H3D)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h3d_n);
            viewHolder.getTypeText().setText("H3D/H5D");
        } else if (type.equals(DeviceAddModel.MODEL_P3D)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3d_n);
            viewHolder.getTypeText().setText("P3D/P5D");
        } else if (type.equals(DeviceAddModel.MODEL_C2K)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c2k_c4k_n);
            viewHolder.getTypeText().setText("C2K/C4K");
        } else if (type.equals(DeviceAddModel.MODEL_P3AE_PV_4G) || type.equals(DeviceAddModel.MODEL_P5AE_PV_4G)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p2ae_p4ae_n);
            // The embedded newline splits the label onto two lines, with "4G" on the second.
            viewHolder.getTypeText().setText("P3AE/P5AE\n" + "4G");
        } else if (type.equals(DeviceAddModel.MODEL_P3D_3F_PV_4G)) {
            // This branch uses the p4b_p2b icon even though its label is "P3D-4G".
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p4b_p2b_n);
            viewHolder.getTypeText().setText("P3D-4G");
        } else if (type.equals(DeviceAddModel.MODEL_HFW2441DG)) {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_hfw_n);
            viewHolder.getTypeText().setText("HFW2441DG");
        } else {
            viewHolder.getTypeImage().setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wired_camera_n);
            viewHolder.getTypeText().setText("");
        }

        // -1 is the value meaning no device-specific image. Any other id overrides the icon the
        // chain chose, even in branches that picked an icon variant from devType.
        int resId = BluetoothScanManager.getDeviceImageResId(result);
        if (resId != -1) {
            viewHolder.getTypeImage().setBackgroundResource(resId);
        }

        // A non-empty serial number replaces the type label, so the type text is only visible when
        // the serial number is null or empty. For example, a TYPE_NVR result with serial "ABC"
        // shows the NVR icon labelled "ABC".
        String sn = BluetoothScanManager.getScanResultSn(result);
        if (!StringUtils.isNullOrEmpty(sn)) {
            viewHolder.getTypeText().setText(sn);
        }

    }

    @Override
    public AddBluetoothViewHolder buildViewHolder(View contentView) {
        return new AddBluetoothViewHolder(contentView);
    }

    /**
     * Looks up the icon and label views once when the holder is created, so binds avoid repeated
     * findViewById calls. The casts require type_img to be an ImageView and type_text to be a
     * TextView in the row layout, otherwise construction throws ClassCastException.
     */
    public static class AddBluetoothViewHolder extends BaseViewHolder {

        private ImageView typeImage;
        private TextView typeText;

        public AddBluetoothViewHolder(View contentView) {
            super(contentView);

            typeImage = (ImageView) contentView.findViewById(ViewIds.type_img);
            typeText = (TextView) contentView.findViewById(ViewIds.type_text);

        }

        /**
         * Returns the cached view. It can be null if the row layout has no type_img, and
         * bindDataToViewHolder uses it without checking.
         */
        public ImageView getTypeImage() {
            return typeImage;
        }

        public TextView getTypeText() {
            return typeText;
        }

    }
}
