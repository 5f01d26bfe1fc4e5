/*
 * Binds each device-type string in a single-type list to an icon and a caption.
 * bindDataToViewHolder compares the item against DeviceAddModel's type and model constants in a
 * fixed order and applies the first match to the holder's image and text views. AddTypeViewHolder
 * finds those two views once, when buildViewHolder wraps a row inflated from the layout id given
 * to the constructor. The adapter keeps no state of its own. The layout must supply an ImageView
 * with id type_img and a TextView with id type_text.
 */
package com.mm.android.deviceaddphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

/**
 * The item type is String, so the list holds raw DeviceAddModel constants rather than device
 * objects. Whoever supplies the list decides which entries appear and in what order; this class
 * only decides how each one looks.
 */
public class AddTypeAdapter extends BaseSingleTypeAdapter<String, AddTypeAdapter.AddTypeViewHolder> {

    /**
     * layoutId goes to BaseSingleTypeAdapter as the row layout. It must contain the two views
     * AddTypeViewHolder looks up. Otherwise findViewById returns null for them and the first
     * setBackgroundResource or setText in bind throws a NullPointerException.
     */
    public AddTypeAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Picks one branch by string equality, and the first match wins. If a later constant held the
     * same value as an earlier one, its branch would never run. item must not be null, because
     * every test calls item.equals on it. An item that matches no branch sets nothing, so a
     * recycled holder keeps the icon and caption it showed for its previous item.
     */
    @Override
    public void bindDataToViewHolder(AddTypeViewHolder viewHolder, String item, int position) {
        // Icons go in as the view background, not the image source. They are drawn to fill the
        // ImageView's bounds rather than placed by its scaleType.
        if (item.equals(DeviceAddModel.TYPE_WIRED_CAMERA)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wired_camera_n);
            viewHolder.text.setText(StringResourceIds.device_type_wired_camera);
        } else if (item.equals(DeviceAddModel.TYPE_NVR)) {
            // The NVR, DVR_XVR and IVSS branches reuse one icon, so only the caption string tells
            // these three rows apart.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            viewHolder.text.setText(StringResourceIds.device_type_dvr);
        } else if (item.equals(DeviceAddModel.TYPE_DVR_XVR)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            viewHolder.text.setText(StringResourceIds.device_type_xvr);
        } else if (item.equals(DeviceAddModel.TYPE_IVSS)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_nvrxnrivss_n);
            viewHolder.text.setText(StringResourceIds.device_type_ivss);
        } else if (item.equals(DeviceAddModel.TYPE_WIRELESS_CAMERA)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wifi_camera_n);
            viewHolder.text.setText(StringResourceIds.device_type_wiless_camera);
        } else if (item.equals(DeviceAddModel.TYPE_DOOR_DEVICES)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_vto_n);
            viewHolder.text.setText(StringResourceIds.device_add_type_vto);
        } else if (item.equals(DeviceAddModel.TYPE_DOORBELL)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_2kdoorbell_n);
            viewHolder.text.setText(StringResourceIds.Alarm_DoorBell);
        } else if (item.equals(DeviceAddModel.TYPE_DOOR_ACCESS)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_access_n);
            viewHolder.text.setText(StringResourceIds.device_type_door_access);
        } else if (item.equals(DeviceAddModel.TYPE_ALARM_BOX)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarmbox_n);
            viewHolder.text.setText(StringResourceIds.device_type_alarm_hub);
        } else if (item.equals(DeviceAddModel.MODEL_ARC3800H)) {
            // MODEL_ARC3800H is tested as an exact model string next to the type constants. It
            // gets its own icon and caption separate from TYPE_ALARM_BOX.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarmbox2_n);
            viewHolder.text.setText(StringResourceIds.device_type_alarm_hub2);
        } else if (item.equals(DeviceAddModel.TYPE_ALARM_HOST)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_alarm_host_n);
            viewHolder.text.setText(StringResourceIds.device_type_alarm_main);
        } else if (item.equals(DeviceAddModel.MODEL_L26)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_l46_n);
            viewHolder.text.setText(StringResourceIds.device_type_floodlight);
        } else if (item.equals(DeviceAddModel.MODEL_C26)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c26_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.TYPE_BELL_RING)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_ds21_n);
            viewHolder.text.setText(StringResourceIds.device_add_bellring);
        } else if (item.equals(DeviceAddModel.MODEL_ARD323L)) {
            // The ARD323L and ARD323 branches share the caption web_cos_doorMagnetism and differ
            // only by icon. A user sees two rows with the same text.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_l_n);
            viewHolder.text.setText(StringResourceIds.web_cos_doorMagnetism);
        } else if (item.equals(DeviceAddModel.MODEL_ARD323)){
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_black_n);
            viewHolder.text.setText(StringResourceIds.web_cos_doorMagnetism);
        } else if (item.equals(DeviceAddModel.MODEL_ARD1233)) {
            // This pir icon is reused later by MODEL_ARD2231 with a different caption, so the two
            // rows share a picture but not a label.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pir_n);
            viewHolder.text.setText(StringResourceIds.gatepir_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARA12)) {
            // From here the alarm-accessory models each map to their own icon and caption. Their
            // relative order does not matter as long as every constant has a distinct value.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_warning_n);
            viewHolder.text.setText(StringResourceIds.gatewarning_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARA24)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_control_n);
            viewHolder.text.setText(StringResourceIds.part_detail_remotecontrol);
        }else if (item.equals(DeviceAddModel.MODEL_ARA13)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_piroutdoor_n);
            viewHolder.text.setText(StringResourceIds.gateoutwarning_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARA14)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_linkagesiren_n);
            viewHolder.text.setText(StringResourceIds.gate_talk_warning_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARA43)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_repeater_n);
            viewHolder.text.setText(StringResourceIds.gaterepeater_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARM310)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_inputmodule_n);
            viewHolder.text.setText(StringResourceIds.single_channel_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARO_CURTAIN)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_curtain_n);
            viewHolder.text.setText(StringResourceIds.outdoor_curtain_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARO_WIN2PIR)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_winpir_n);
            viewHolder.text.setText(StringResourceIds.outdoor_windows_detector);
        }else if (item.equals(DeviceAddModel.MODEL_ARD821)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_emergencybutton_single_n);
            viewHolder.text.setText(StringResourceIds.single_emergency_button);
        }else if (item.equals(DeviceAddModel.MODEL_ARK30T)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireless_keyboard_n);
            viewHolder.text.setText(StringResourceIds.arc_wireless_keyboard);
        } else if (item.equals(DeviceAddModel.MODEL_ARK30C)) {
            // ARK30T and ARK30C use different keyboard icons and different captions, so the two
            // rows stay distinct.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireless_keyboard2_n);
            viewHolder.text.setText(StringResourceIds.Alarm_Arc_Wireless_Icd_Keyboard);
        }else if (item.equals(DeviceAddModel.MODEL_SA21A)) {
            // MODEL_SA21A and MODEL_HY_SAV849HA both show device_type_smoke; only their icons
            // differ.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_smoke_detector_n);
            viewHolder.text.setText(StringResourceIds.device_type_smoke);
        }else if (item.equals(DeviceAddModel.MODEL_HY_GC21B)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_co_n);
            viewHolder.text.setText(StringResourceIds.arc_co);
        }else if (item.equals(DeviceAddModel.MODEL_ARD822)) {
            // ARD821 and ARD822 are told apart by separate single and double button icons as well
            // as separate captions.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_emergencybutton_double_n);
            viewHolder.text.setText(StringResourceIds.double_button);
        }
        else if (item.equals(DeviceAddModel.MODEL_IPC_F26F)) {
            // Many camera models from here on reuse the caption device_type_WIFI_PT and differ
            // only by icon. MODEL_IPC_E4AP, MODEL_DH_H3A and the a42 icon together give
            // identical-looking rows.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_f46f_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        }
        else if (item.equals(DeviceAddModel.MODEL_HY_SAV849HA)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_smoke_n);
            viewHolder.text.setText(StringResourceIds.device_type_smoke);
        }
        else if (item.equals(DeviceAddModel.MODEL_IPC_E4AP)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.MODEL_IPC_H2AE)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            // The caption is a literal, passed to setText(CharSequence) instead of a StringRes2
            // id. It shows unchanged in every locale. The branches that follow with slash-joined
            // captions work the same way.
            viewHolder.text.setText("A2W/A4W");
        } else if (item.equals(DeviceAddModel.MODEL_DH_H3A)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            // Same icon as the E4AP branch and the same shared caption, so this row cannot be told
            // apart from that one on screen.
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.MODEL_DH_H3AE)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_a42_n);
            // Shares the a42 icon with the H2AE branch, but the literal caption keeps the row
            // distinguishable.
            viewHolder.text.setText("A3W/A5W");
        } else if (item.equals(DeviceAddModel.MODEL_DH_H2C)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h2c_n);
            viewHolder.text.setText("C2W/C4W");
        } else if (item.equals(DeviceAddModel.MODEL_DH_H3B)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h3b_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.MODEL_DH_P3B)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3b_n);
            viewHolder.text.setText("S3BW/S5BW");
        } else if (item.equals(DeviceAddModel.MODEL_DH_C3A)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c3a_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.MODEL_DH_T3D)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_t3d_n);
            viewHolder.text.setText("T3D/T5D");
        } else if (item.equals(DeviceAddModel.MODEL_DH_H3D)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_h3d_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.MODEL_DH_P3D)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p3d_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.MODEL_DH_C2K)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_c2k_c4k_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        } else if (item.equals(DeviceAddModel.MODEL_DH_P3AE_PV_4G)||item.equals(DeviceAddModel.MODEL_DH_P5AE_PV_4G)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p2ae_p4ae_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        }else if (item.equals(DeviceAddModel.MODEL_P3D_3F_PV_4G)) {
            // Icon names need not match the constant name; MODEL_P3D_3F_PV_4G is drawn with the
            // p4b_p2b drawable, exactly as written.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_p4b_p2b_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        }else if (item.equals(DeviceAddModel.MODEL_HFW2441DG)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_hfw_n);
            viewHolder.text.setText(StringResourceIds.device_type_WIFI_PT);
        }
        else if (item.equals(DeviceAddModel.TYPE_BALL)) {
            // TYPE_BALL sits after many model branches. It still matches only its own exact
            // string, so its position changes nothing unless a value repeats.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_ball_n);
            viewHolder.text.setText(StringResourceIds.device_type_ball);
        } else if (item.equals(DeviceAddModel.MODEL_ARD1731)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pircam_n);
            viewHolder.text.setText(StringResourceIds.gatepircam_detector);
        } else if (item.equals(DeviceAddModel.MODEL_ARD2251E)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_out_pir_n);
            viewHolder.text.setText(StringResourceIds.wireless_triple_tech_detector);
        } else if (item.equals(DeviceAddModel.TYPE_VTH)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_vth_n);
            viewHolder.text.setText(StringResourceIds.device_type_vth);
        } else if (item.equals(DeviceAddModel.MODEL_ARM7012)) {
            // ARM7012, ICS1 and ICS2 each get their own icon. ICS1 and ICS2 share the caption
            // arc_smart_switch and differ only by picture.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wallswitch_n);
            viewHolder.text.setText(StringResourceIds.web_cos_gateway_WallSwitch);
        } else if (item.equals(DeviceAddModel.MODEL_ICS1)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_switch_n);
            viewHolder.text.setText(StringResourceIds.arc_smart_switch);
        } else if (item.equals(DeviceAddModel.MODEL_ICS2)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_outlet_n);
            viewHolder.text.setText(StringResourceIds.arc_smart_switch);
        } else if (item.equals(DeviceAddModel.MODEL_ARM7011)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_relay_n);
            viewHolder.text.setText(StringResourceIds.arc_relay);
        } else if (item.equals(DeviceAddModel.TYPE_ASC)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_asc_n);
            viewHolder.text.setText(StringResourceIds.device_type_asc);
        } else if (item.equals(DeviceAddModel.MODEL_ARD912)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_immersion_n);
            viewHolder.text.setText(StringResourceIds.arc_water);
        } else if (item.equals(DeviceAddModel.MODEL_ARD2231)) {
            // Reuses the pir icon from the ARD1233 branch with the arc_dual caption.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_pir_n);
            viewHolder.text.setText(StringResourceIds.arc_dual);
        } else if (item.equals(DeviceAddModel.MODEL_ARD324)) {
            // Uses the plain gatemagnetism icon, distinct from the _l_ and _black_ variants in the
            // ARD323L and ARD323 branches.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_gatemagnetism_n);
            viewHolder.text.setText(StringResourceIds.arc_door_lock_pro);
        } else if (item.equals(DeviceAddModel.MODEL_ARD512)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_brokenglass_n);
            viewHolder.text.setText(StringResourceIds.arc_glass_break);
        } else if (item.equals(DeviceAddModel.MODEL_ARM320)) {
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_wireles_board_n);
            viewHolder.text.setText(StringResourceIds.single_channel_pro_detector);
        } else if (item.equals(DeviceAddModel.MODEL_ARM9A4_P)) {
            // Last branch. Anything not matched by this point falls through, and the holder's
            // views are left as they were.
            viewHolder.icon.setBackgroundResource(DrawableRes2.devicemanager_manual_choice_inoutput_n);
            viewHolder.text.setText(StringResourceIds.multi_expansion_module);
        }
    }

    /**
     * Wraps an inflated row. The holder resolves its views once here, so each bind uses cached
     * fields instead of searching the layout again.
     */
    @Override
    public AddTypeViewHolder buildViewHolder(View itemView) {
        return new AddTypeViewHolder(itemView);
    }

    /**
     * Static nested holder. Its fields are private, yet the enclosing adapter can still read them
     * directly, as Java allows within one top-level class.
     */
    public static class AddTypeViewHolder extends BaseViewHolder {
        private ImageView icon;
        private TextView text;

        public AddTypeViewHolder(View itemView) {
            super(itemView);

            // The casts throw ClassCastException if the layout puts a different view type under
            // these ids. A missing id leaves the field null instead.
            icon = (ImageView) itemView.findViewById(ViewIds.type_img);
            text = (TextView) itemView.findViewById(ViewIds.type_text);
        }
    }
}
