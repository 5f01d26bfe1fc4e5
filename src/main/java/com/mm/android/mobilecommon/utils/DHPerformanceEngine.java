/*
 * Usage statistics of the screens: which buttons and pages were used (EventID). There is no
 * statistics service behind the app here, so each event is counted per process and written to
 * the log, where the test tools' log export picks it up.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DHPerformanceEngine {

    public enum EventID {
        account_device_add_ddns,
        account_device_add_ddns_save,
        account_device_add_upnp,
        bottom_type_home,
        bottom_type_message,
        bottom_type_mine,
        device_detail_alarm,
        device_detail_alarm_multi,
        device_detail_alarm_out,
        device_detail_audio_record,
        device_detail_bell_setting,
        device_detail_cloud_upgrade,
        device_detail_delete,
        device_detail_edit,
        device_detail_encrypt,
        device_detail_gateway_network,
        device_detail_led_indicator,
        device_detail_msg_switch,
        device_detail_network,
        device_detail_parameter,
        device_detail_protection_setting,
        device_detail_quick_response,
        device_detail_remote_config,
        device_detail_restart,
        device_detail_share,
        device_detail_storage_manager,
        device_detail_stream_config,
        device_detail_time_zone,
        device_detail_whitelight,
        device_detail_xvr_protect,
        home_add,
        home_add_type_ip,
        home_add_type_manual,
        home_add_type_online,
        home_add_type_scan,
        home_device_host,
        home_device_more_detail,
        home_device_more_top,
        home_device_share,
        home_login,
        home_menu_access_control,
        home_menu_alarm_control,
        home_menu_cloud_storage,
        home_menu_favorite,
        home_menu_file_manager,
        home_menu_intercom,
        home_menu_preview,
        home_menu_replay,
        home_mode_switch,
        local_device_add_ddns,
        local_device_add_ddns_save,
        local_device_add_upnp,
        login_forget_password,
        login_login,
        login_register,
        message_alarm_access,
        message_alarm_all,
        message_alarm_camera,
        message_alarm_door,
        message_alarm_gateway,
        message_all_read,
        message_center_login,
        mine_about,
        mine_account_manager,
        mine_batch_managed,
        mine_device_export,
        mine_device_share,
        mine_files,
        mine_general_setting,
        mine_help,
        mine_login,
        mine_maintain_service,
        mine_privacy,
        mine_qr_code,
        mine_setting,
        mine_tool_housekeeper,
        playback_fisheye,
        playback_frame,
        playback_record,
        playback_screening,
        playback_screenshots,
        playback_shear,
        playback_sound,
        playback_speed,
        playback_stop_start,
        playback_switch_screen,
        preview_capture,
        preview_channel_select,
        preview_clarity,
        preview_full_screen,
        preview_home,
        preview_open_vedio,
        preview_playback,
        preview_record,
        preview_setting,
        preview_sound,
        preview_split_screen,
        preview_stop_start,
        preview_talk
    }

    private static final Map<String, Integer> COUNTS = new HashMap<>();

    private DHPerformanceEngine() {
    }

    public static void uploadEventReport(Context context, String eventId) {
        int count;
        synchronized (COUNTS) {
            Integer previous = COUNTS.get(eventId);
            count = previous == null ? 1 : previous + 1;
            COUNTS.put(eventId, count);
        }
        LogUtil.i("DHPerformanceEngine", "event " + eventId + " #" + count);
    }
}
