/*
 * Maps each name to its own int identifier for a string resource; there are no methods, so callers
 * only read these public static fields. The fields are not final, so they are not constant
 * expressions: none can be a switch case label, and an assignment made anywhere changes the value
 * every later reader sees. Across the class the values rise strictly in the same order as the
 * names sorted by character code, which is also why no two fields share a value. Five runs of
 * values between the lowest and highest are held by no field here.
 */
package com.ralrevel.add_device;

// Resource identifiers for string resources.
public final class StringResourceIds {

    /**
     * Lowest value in the class and the start of its longest unbroken run. From here through
     * dolynk_pass_privacy_policy, each field is exactly one more than the field above it, so 323
     * fields cover 2132020693 to 2132021015. For example, device_module_close two fields down is
     * 2132020695, because device_module_change_device_password_sc_tip between them takes
     * 2132020694.
     */
    public static int device_module_blue_card_setting = 2132020693;

    public static int device_module_change_device_password_sc_tip = 2132020694;

    public static int device_module_close = 2132020695;

    public static int device_module_common_ignore = 2132020696;

    public static int device_module_common_title_hour = 2132020697;

    public static int device_module_custom_video_encryption = 2132020698;

    public static int device_module_custom_video_encryption_tips = 2132020699;

    public static int device_module_deposit_customize_show = 2132020700;

    public static int device_module_deposit_customize_time = 2132020701;

    public static int device_module_deposit_time_input_limit = 2132020702;

    public static int device_module_deposit_time_limit = 2132020703;

    public static int device_module_deposit_time_tip = 2132020704;

    public static int device_module_device_access_channel_num = 2132020705;

    public static int device_module_device_add_type = 2132020706;

    public static int device_module_device_alarm_operation = 2132020707;

    public static int device_module_device_alarm_operation_tips = 2132020708;

    public static int device_module_device_arc_deposit_receive_msg = 2132020709;

    /**
     * Shows the name ordering within one prefix. After "device_module_device_ca", "can"
     * (2132020710) sorts before "card" (2132020711) because 'n' comes before 'r'. Both sort before
     * "channel" (2132020712) because 'a' comes before 'h'.
     */
    public static int device_module_device_can_access_channel_num = 2132020710;

    public static int device_module_device_card_input_pwd_tip = 2132020711;

    public static int device_module_device_channel = 2132020712;

    public static int device_module_device_deposit_support_company = 2132020713;

    public static int device_module_device_deposit_time = 2132020714;

    public static int device_module_device_health_diagnosis = 2132020715;

    public static int device_module_device_health_diagnosis_video_audio_tips = 2132020716;

    public static int device_module_device_name = 2132020717;

    public static int device_module_device_pwd = 2132020718;

    public static int device_module_device_scan_qr = 2132020719;

    public static int device_module_device_scan_sn_qr = 2132020720;

    public static int device_module_door_access_get_temp_password_fail = 2132020721;

    public static int device_module_door_access_password_expire = 2132020722;

    public static int device_module_door_access_recreate_password = 2132020723;

    public static int device_module_door_access_select_end_time = 2132020724;

    public static int device_module_door_access_select_start_time = 2132020725;

    public static int device_module_door_access_set_temp_password_fail = 2132020726;

    /**
     * Gets 2132020727, one below the _max_tip field at 2132020728. After the shared text up to
     * "max_", the character '3' (code 51) sorts before 't' (code 116). The _mim_tip field follows
     * at 2132020729 because "mim" sorts after "max".
     */
    public static int device_module_door_access_temp_password_time_interval_max_30_tip = 2132020727;

    public static int device_module_door_access_temp_password_time_interval_max_tip = 2132020728;

    public static int device_module_door_access_temp_password_time_interval_mim_tip = 2132020729;

    public static int device_module_door_access_temporary_password = 2132020730;

    public static int device_module_door_access_temporary_password_tip = 2132020731;

    public static int device_module_door_always_close = 2132020732;

    public static int device_module_door_always_open = 2132020733;

    public static int device_module_door_normal = 2132020734;

    public static int device_module_door_open = 2132020735;

    public static int device_module_fill_light_config = 2132020736;

    public static int device_module_function_alarm_out_tips = 2132020737;

    public static int device_module_function_deposit_tips = 2132020738;

    public static int device_module_function_share_tips = 2132020739;

    public static int device_module_i_know = 2132020740;

    public static int device_module_input_password_title = 2132020741;

    public static int device_module_input_password_title_hint = 2132020742;

    public static int device_module_load_more = 2132020743;

    public static int device_module_local_device_cancel_push_alarm_tip = 2132020744;

    public static int device_module_modify_deposit_service = 2132020745;

    public static int device_module_msg_notification = 2132020746;

    public static int device_module_mtu_of_device = 2132020747;

    public static int device_module_mtu_of_phone = 2132020748;

    public static int device_module_mtu_set_tip = 2132020749;

    public static int device_module_mtu_title = 2132020750;

    public static int device_module_no_access_control_device = 2132020751;

    public static int device_module_no_bell = 2132020752;

    public static int device_module_no_device_tip = 2132020753;

    public static int device_module_no_device_tip_lead = 2132020754;

    public static int device_module_no_search_device_tip = 2132020755;

    public static int device_module_open = 2132020756;

    public static int device_module_pgm_title_name = 2132020757;

    public static int device_module_preview_config = 2132020758;

    public static int device_module_resolution_ratio = 2132020759;

    public static int device_module_ringtone = 2132020760;

    public static int device_module_rtsp_over_tls = 2132020761;

    public static int device_module_save_alarm_sound_tip = 2132020762;

    public static int device_module_select_all = 2132020763;

    public static int device_module_set_awake_time_quantum_tip = 2132020764;

    public static int device_module_setting_connecting_wifi = 2132020765;

    public static int device_module_setting_current_wifi = 2132020766;

    public static int device_module_setting_device_offline = 2132020767;

    public static int device_module_setting_get_wifi_empty = 2132020768;

    public static int device_module_setting_join_wifi = 2132020769;

    public static int device_module_setting_phone_no_wifi = 2132020770;

    public static int device_module_start_alarmbox = 2132020771;

    public static int device_module_stream_config = 2132020772;

    public static int device_module_time_pick_end_date = 2132020773;

    public static int device_module_time_pick_start_date = 2132020774;

    public static int device_module_time_pick_start_date_tips = 2132020775;

    public static int device_module_time_zone_tip = 2132020776;

    public static int device_module_unselect_all = 2132020777;

    /**
     * A name that is a prefix of others sorts first, so this base name takes 2132020778. The
     * suffixed names follow: _25fps at 2132020779, _30fps at 2132020780 and _tip at 2132020781,
     * since '2' < '3' < 't' by character code.
     */
    public static int device_module_video_frame_rate = 2132020778;

    public static int device_module_video_frame_rate_25fps = 2132020779;

    public static int device_module_video_frame_rate_30fps = 2132020780;

    public static int device_module_video_frame_rate_tip = 2132020781;

    public static int device_module_vth_call = 2132020782;

    public static int device_module_vth_custom_defence = 2132020783;

    public static int device_module_vth_sleeping_defence = 2132020784;

    public static int device_module_web_asc_door = 2132020785;

    public static int device_module_web_asc_door_no_tip = 2132020786;

    public static int device_module_web_asc_door_num = 2132020787;

    public static int device_module_web_control_blue_card = 2132020788;

    /**
     * Follows device_module_web_control_blue_card (2132020788) with the next value, 2132020789.
     * Both names share "device_mo", and the next character 'd' sorts before 'u'.
     */
    public static int device_moudle_clouddev_othershare = 2132020789;

    public static int device_moudle_clouddev_prefiex = 2132020790;

    public static int device_move = 2132020791;

    /**
     * Takes 2132020792, right after device_move at 2132020791. "device_m" is shared, and 'o' sorts
     * before 'u'; the rest of the name plays no part in its position.
     */
    public static int device_mudule_dvice_filter_all_type = 2132020792;

    public static int device_name_exist = 2132020793;

    public static int device_net_config_error_tips = 2132020794;

    public static int device_not_config = 2132020795;

    public static int device_operate_lens_tip = 2132020796;

    public static int device_operation_tips2 = 2132020797;

    public static int device_part_glassbreak_checked_tip1 = 2132020798;

    public static int device_part_glassbreak_checked_tip2 = 2132020799;

    public static int device_password_rule = 2132020800;

    public static int device_password_rule_combine_1 = 2132020801;

    public static int device_password_rule_combine_2 = 2132020802;

    public static int device_password_rule_length = 2132020803;

    public static int device_pir_light = 2132020804;

    public static int device_pir_siren_light = 2132020805;

    public static int device_please_input_lens_name_tip = 2132020806;

    public static int device_privacy_mode_close = 2132020807;

    public static int device_privacy_mode_open = 2132020808;

    public static int device_privacy_mode_tip = 2132020809;

    public static int device_ptz_control = 2132020810;

    public static int device_ptz_control_aperture = 2132020811;

    public static int device_ptz_control_zoom = 2132020812;

    public static int device_ptz_preset_title = 2132020813;

    public static int device_pwd_rule_admin = 2132020814;

    public static int device_pwd_rule_max = 2132020815;

    public static int device_pwd_rule_min = 2132020816;

    public static int device_rain_brush = 2132020817;

    public static int device_rain_brush_play_once = 2132020818;

    public static int device_record_save_tip = 2132020819;

    public static int device_restart = 2132020820;

    public static int device_restart_success = 2132020821;

    public static int device_rotating_lens_name = 2132020822;

    public static int device_sc_code = 2132020823;

    public static int device_schedule_time_limit_five_tip = 2132020824;

    public static int device_schedule_time_limit_six_tip = 2132020825;

    public static int device_search_local = 2132020826;

    public static int device_set_new_psd = 2132020827;

    public static int device_setting_4g_info_imei_title = 2132020828;

    public static int device_setting_4g_info_item_title = 2132020829;

    public static int device_setting_4g_info_sim_number_title = 2132020830;

    public static int device_setting_auto_tracking = 2132020831;

    public static int device_setting_auto_tracking_tips = 2132020832;

    public static int device_setting_background_update = 2132020833;

    public static int device_setting_background_update_tip = 2132020834;

    public static int device_setting_clear_notification = 2132020835;

    public static int device_setting_clear_notification_tip = 2132020836;

    public static int device_setting_detection_rules = 2132020837;

    public static int device_setting_detection_time_section = 2132020838;

    public static int device_setting_device_language_desc = 2132020839;

    public static int device_setting_go_home_page = 2132020840;

    public static int device_setting_intelligent_detection = 2132020841;

    public static int device_setting_intelligent_detection_tips = 2132020842;

    public static int device_setting_intelligent_motion_area = 2132020843;

    public static int device_setting_low_battery = 2132020844;

    public static int device_setting_low_battery_tip = 2132020845;

    public static int device_setting_new_firmware_available = 2132020846;

    public static int device_setting_new_firmware_available_4g_tip = 2132020847;

    public static int device_setting_new_firmware_available_tip = 2132020848;

    public static int device_setting_no_reminder_tip = 2132020849;

    public static int device_setting_no_sim_card = 2132020850;

    public static int device_setting_pin_code_title = 2132020851;

    public static int device_setting_power_off_check_delay_desc = 2132020852;

    public static int device_setting_privacy_mode_tips = 2132020853;

    public static int device_setting_privacy_time_section = 2132020854;

    public static int device_setting_privacy_time_section_tip = 2132020855;

    public static int device_setting_retry_upgrade = 2132020856;

    public static int device_setting_roaming_title = 2132020857;

    public static int device_setting_upgrade_device_reboot_tip = 2132020858;

    public static int device_setting_upgrade_download_device = 2132020859;

    public static int device_setting_upgrade_fail_tip = 2132020860;

    public static int device_setting_upgrade_firmware_tip = 2132020861;

    public static int device_setting_upgrade_query_fail = 2132020862;

    public static int device_setting_upgrade_query_fail_tip = 2132020863;

    public static int device_setting_upgrade_success_tip = 2132020864;

    public static int device_setting_wide_dynamic = 2132020865;

    public static int device_setting_wide_dynamic_tips = 2132020866;

    public static int device_setting_working_mode = 2132020867;

    /**
     * The whole device_settings_ group comes after the whole device_setting_ group.
     * device_setting_working_mode holds 2132020867 and this field holds 2132020868, because after
     * "device_setting" the character '_' (code 95) sorts before 's' (code 115).
     */
    public static int device_settings_cloud_upgrade = 2132020868;

    public static int device_settings_cloud_upgrade_current_version = 2132020869;

    public static int device_settings_cloud_upgrade_download = 2132020870;

    public static int device_settings_cloud_upgrade_get_state_error = 2132020871;

    public static int device_settings_cloud_upgrade_hints = 2132020872;

    public static int device_settings_cloud_upgrade_installing = 2132020873;

    public static int device_settings_cloud_upgrade_no_sup = 2132020874;

    public static int device_settings_cloud_upgrade_no_update = 2132020875;

    public static int device_settings_cloud_upgrade_no_version = 2132020876;

    public static int device_settings_cloud_upgrade_success = 2132020877;

    public static int device_settings_cloud_upgrade_upgrading = 2132020878;

    public static int device_settings_cloud_upgrading = 2132020879;

    public static int device_settings_more_setting_title = 2132020880;

    public static int device_settings_set_customization = 2132020881;

    public static int device_show_password_tips = 2132020882;

    public static int device_signature_timeout_error_tip = 2132020883;

    /**
     * Six fields, with suffixes 0 to 5, hold the consecutive values 2132020884 to 2132020889. Here
     * each value minus 2132020884 equals the field's digit suffix; for example,
     * device_sim_card_signal_3 is 2132020887.
     */
    public static int device_sim_card_signal_0 = 2132020884;

    public static int device_sim_card_signal_1 = 2132020885;

    public static int device_sim_card_signal_2 = 2132020886;

    public static int device_sim_card_signal_3 = 2132020887;

    public static int device_sim_card_signal_4 = 2132020888;

    public static int device_sim_card_signal_5 = 2132020889;

    public static int device_sn = 2132020890;

    public static int device_soft_ap_config = 2132020891;

    public static int device_soft_ap_config_net = 2132020892;

    public static int device_soft_ap_current_wifi = 2132020893;

    public static int device_soft_ap_exit_tips = 2132020894;

    public static int device_soft_ap_go_wifi_config = 2132020895;

    public static int device_soft_ap_init = 2132020896;

    public static int device_soft_ap_step1_instruction = 2132020897;

    public static int device_soft_ap_step1_open_device_wifi = 2132020898;

    public static int device_soft_ap_step2_connect_device_wfi = 2132020899;

    public static int device_soft_ap_step2_connect_wifi_tips = 2132020900;

    public static int device_soft_ap_step2_getinfo_failed = 2132020901;

    public static int device_soft_ap_step2_no_wifi = 2132020902;

    public static int device_soft_ap_step2_no_wifi_state = 2132020903;

    public static int device_soft_ap_step4_arc_tips1 = 2132020904;

    public static int device_soft_ap_step4_error_nowifi = 2132020905;

    public static int device_soft_ap_step4_error_pwderror = 2132020906;

    public static int device_soft_ap_step5_wifi_list_none = 2132020907;

    public static int device_soft_ap_step5_wifi_list_select = 2132020908;

    public static int device_soft_ap_step5_wifi_list_tips1 = 2132020909;

    public static int device_soft_ap_step5_wifi_list_tips2 = 2132020910;

    public static int device_soft_ap_step6_edit_ssid_name = 2132020911;

    public static int device_soft_ap_step6_edit_ssid_network_pwd = 2132020912;

    public static int device_soft_ap_step7_confirm_error_tips1 = 2132020913;

    public static int device_soft_ap_step7_confirm_error_tips2 = 2132020914;

    public static int device_soft_ap_step7_confirm_net_confirm = 2132020915;

    public static int device_soft_ap_step7_confirm_net_tips = 2132020916;

    public static int device_soft_ap_step8_device_name_null = 2132020917;

    public static int device_soft_ap_wifi_connected_next = 2132020918;

    /**
     * Sorts ahead of device_status_crash (2132020920) because uppercase 'U' (code 85) comes before
     * lowercase 'c' (code 99). The names are ordered by raw character code, not
     * case-insensitively.
     */
    public static int device_status_Uninitialized = 2132020919;

    public static int device_status_crash = 2132020920;

    public static int device_status_ip_abnormal = 2132020921;

    public static int device_status_linkable = 2132020922;

    public static int device_storage_type_name = 2132020923;

    public static int device_talk_close = 2132020924;

    public static int device_talk_open = 2132020925;

    public static int device_top = 2132020926;

    public static int device_top_cancel = 2132020927;

    public static int device_top_cancel_tip = 2132020928;

    public static int device_top_tip = 2132020929;

    /**
     * Same uppercase rule as the status names: 'W' (code 87) sorts before 'a' (code 97). This
     * field, at 2132020930, precedes device_type_a42 at 2132020931 even though "a42" would come
     * first in an alphabetical order that ignores case.
     */
    public static int device_type_WIFI_PT = 2132020930;

    public static int device_type_a42 = 2132020931;

    public static int device_type_alarm_hub = 2132020932;

    public static int device_type_alarm_hub2 = 2132020933;

    public static int device_type_alarm_main = 2132020934;

    public static int device_type_asc = 2132020935;

    public static int device_type_ball = 2132020936;

    public static int device_type_c26 = 2132020937;

    public static int device_type_door_access = 2132020938;

    public static int device_type_dvr = 2132020939;

    public static int device_type_f46 = 2132020940;

    public static int device_type_floodlight = 2132020941;

    public static int device_type_h2c = 2132020942;

    public static int device_type_h3b = 2132020943;

    public static int device_type_in_black_list = 2132020944;

    public static int device_type_ivss = 2132020945;

    public static int device_type_l26 = 2132020946;

    public static int device_type_smoke = 2132020947;

    public static int device_type_vth = 2132020948;

    public static int device_type_wifi = 2132020949;

    public static int device_type_wiless_camera = 2132020950;

    public static int device_type_wired = 2132020951;

    public static int device_type_wired_camera = 2132020952;

    public static int device_type_wireless = 2132020953;

    public static int device_type_xvr = 2132020954;

    public static int device_unbind_authocode_over_time = 2132020955;

    public static int device_unbind_by_pwd = 2132020956;

    public static int device_unbind_by_pwd_input = 2132020957;

    public static int device_unbind_by_system = 2132020958;

    public static int device_unbind_change_auth_code = 2132020959;

    public static int device_unbind_detail_tag_pic = 2132020960;

    public static int device_unbind_device_status_error = 2132020961;

    public static int device_unbind_disclaimer_tip = 2132020962;

    public static int device_unbind_done_tip_1 = 2132020963;

    public static int device_unbind_done_tip_2 = 2132020964;

    public static int device_unbind_done_title_2 = 2132020965;

    public static int device_unbind_lost_pwd = 2132020966;

    public static int device_unbind_no_record = 2132020967;

    public static int device_unbind_pic_upload_failed = 2132020968;

    public static int device_unbind_pwd_tip_1 = 2132020969;

    public static int device_unbind_pwd_tip_2 = 2132020970;

    public static int device_unbind_reupload = 2132020971;

    public static int device_unbind_rightnow = 2132020972;

    public static int device_unbind_sn_code_illegal = 2132020973;

    public static int device_unbind_submit_agree = 2132020974;

    public static int device_unbind_submit_audit = 2132020975;

    public static int device_unbind_submit_gesture_info = 2132020976;

    public static int device_unbind_submit_gesture_title = 2132020977;

    public static int device_unbind_submit_tag_info = 2132020978;

    public static int device_unbind_submit_upload = 2132020979;

    public static int device_unbind_take_pic_rescan = 2132020980;

    public static int device_unbind_take_pic_reshoot = 2132020981;

    public static int device_unbind_take_pic_tip = 2132020982;

    public static int device_unbind_take_pic_tip2 = 2132020983;

    public static int device_unbind_tips = 2132020984;

    public static int device_unbind_type_alert_tip = 2132020985;

    public static int device_upgrade_alreay_latest_version = 2132020986;

    public static int device_volume = 2132020987;

    public static int device_wifi_network = 2132020988;

    public static int device_working_mode_awake = 2132020989;

    public static int device_working_mode_config = 2132020990;

    public static int device_working_mode_energy_conservation = 2132020991;

    public static int device_working_mode_normal = 2132020992;

    /**
     * Holds 2132020993, one past device_working_mode_normal at 2132020992. Comparing "devic" with
     * "devie", the fifth character 'c' sorts before 'e'. So this name lands after every device_
     * field and before dh_qr_sdk_string_desc.
     */
    public static int deviec_add_failed_reason = 2132020993;

    public static int dh_qr_sdk_string_desc = 2132020994;

    public static int dh_qr_sdk_string_setup = 2132020995;

    public static int dialog_add_or_not = 2132020996;

    public static int dialog_agree_agree = 2132020997;

    public static int dialog_edit_text_empty_tip = 2132020998;

    public static int dialog_keypad_upgrade_msg = 2132020999;

    public static int dialog_keypad_upgrade_title = 2132021000;

    public static int dialog_snooze_alerts = 2132021001;

    public static int dingdong = 2132021002;

    public static int dis_link = 2132021003;

    /**
     * Comes before disarm_status_disabled and every disarmed_ field. After "disarm", '_' (code 95)
     * sorts before 'e' (code 101). This field holds 2132021004 and disarmed_by holds 2132021008.
     */
    public static int disarm_link = 2132021004;

    public static int disarm_status_disabled = 2132021005;

    public static int disarm_status_link = 2132021006;

    public static int disarm_status_link_tip = 2132021007;

    public static int disarmed_by = 2132021008;

    public static int disarmed_by_schedule = 2132021009;

    public static int disarmed_using = 2132021010;

    public static int disk_format_storage = 2132021011;

    public static int disturb_message_remind = 2132021012;

    public static int disturb_message_remind_tip = 2132021013;

    public static int disturb_time_settings = 2132021014;

    /**
     * Last field of the first unbroken run. The next field, door_alarm, holds 2132021018, so
     * 2132021016 and 2132021017 belong to no field in this class. Callers must not assume that one
     * more than this value names door_alarm.
     */
    public static int dolynk_pass_privacy_policy = 2132021015;

    public static int door_alarm = 2132021018;

    public static int door_alarm_linkage = 2132021019;

    public static int door_alarm_setting = 2132021020;

    public static int door_calling_title = 2132021021;

    public static int door_cancel_prepush = 2132021022;

    public static int door_db_login_tips = 2132021023;

    public static int door_db_tips = 2132021024;

    public static int door_detector_setting = 2132021025;

    public static int door_device_other_connection_type = 2132021026;

    public static int door_magnetism_chime_tip = 2132021027;

    public static int door_open_makesure = 2132021028;

    public static int door_paas_talk_pwd_error = 2132021029;

    public static int door_quick_response = 2132021030;

    public static int door_ringtone_audio = 2132021031;

    public static int door_time_out = 2132021032;

    public static int door_us_db_tips = 2132021033;

    public static int double_button = 2132021034;

    public static int double_press = 2132021035;

    public static int download_image_error = 2132021036;

    public static int download_tip_go = 2132021037;

    public static int download_to_album_success = 2132021038;

    public static int download_update = 2132021039;

    /**
     * Holds 2132021040, after the four download_ fields (2132021036 to 2132021039). At the seventh
     * character, 'a' sorts before 'l'.
     */
    public static int downlolc_Tip = 2132021040;

    public static int drawer_layout_visual = 2132021041;

    public static int drop_down_refresh = 2132021042;

    public static int duration_of_alarm_tone = 2132021043;

    public static int easyviewlite_download_tips = 2132021044;

    public static int edit_collection_point_page_title = 2132021045;

    public static int edit_favorite_name = 2132021046;

    public static int edited_by_manager = 2132021047;

    /**
     * Mixed-case names follow the same character-code order. "emai" against "emap" differs at 'i'
     * (105) versus 'p' (112), so this field takes 2132021048, one below emap_channel_notbind.
     */
    public static int emailHintText = 2132021048;

    public static int emap_channel_notbind = 2132021049;

    public static int emap_chn_already_bind = 2132021050;

    public static int emap_image_invalid = 2132021051;

    public static int emap_save_failed = 2132021052;

    public static int emap_save_success = 2132021053;

    public static int emap_unnamed = 2132021054;

    public static int emergency_test = 2132021055;

    /**
     * End of the second run, 2132021018 to 2132021056, which is 39 fields. enable_control_tip
     * below holds 2132021058, so 2132021057 is held by no field here.
     */
    public static int emptyDeviceName = 2132021056;

    public static int enable_control_tip = 2132021058;

    public static int enable_control_tip_alarmbell = 2132021059;

    public static int enable_tip_value_close = 2132021060;

    public static int enable_tip_value_open = 2132021061;

    public static int enable_value_close = 2132021062;

    public static int enable_value_exclude_dismantle = 2132021063;

    public static int enable_value_open = 2132021064;

    public static int encrypt_str = 2132021065;

    public static int enter_defence_45second_tip = 2132021066;

    public static int enter_defence_tip1 = 2132021067;

    public static int enter_detector_test = 2132021068;

    public static int enter_exit_defence_sound_tip = 2132021069;

    /**
     * Digits (codes 48 to 57) sort before letters, so the numbered error_ names take 2132021070 to
     * 2132021073 ahead of error_icon_content_description. Among them, "10006" precedes "12309"
     * because '0' sorts before '2'.
     */
    public static int error_10006_global_user_lock_request_frequently = 2132021070;

    public static int error_12309_third_account_is_binded = 2132021071;

    public static int error_12310_third_unbind_not_pair = 2132021072;

    public static int error_15005_verify_code_send_failed = 2132021073;

    /**
     * Starts a three-field run, 2132021077 to 2132021079, after a break.
     * error_15005_verify_code_send_failed above holds 2132021073, so 2132021074 to 2132021076 are
     * held by no field here.
     */
    public static int error_icon_content_description = 2132021077;

    public static int error_ip_address = 2132021078;

    public static int error_network_disconnect = 2132021079;

    /**
     * Starts an eight-field run, 2132021084 to 2132021091. The four values 2132021080 to
     * 2132021083, between error_network_disconnect and this field, are held by no field here.
     * "eva" sorts before "eve", which puts this field ahead of event_flag.
     */
    public static int evaluate_failed = 2132021084;

    public static int event_flag = 2132021085;

    public static int event_linkage_light_strip_setting_label = 2132021086;

    public static int event_linkage_velderix_setting_top_tip = 2132021087;

    public static int event_time_before_after_cannot_be_0 = 2132021088;

    public static int exceptionMessage = 2132021089;

    public static int exit_defence_tip1 = 2132021090;

    public static int exit_defence_tip2 = 2132021091;

    /**
     * Follows the largest break in the class. exit_defence_tip2 holds 2132021091 and this field
     * holds 2132021101, so the nine values 2132021092 to 2132021100 are held by no field here. The
     * last run, nine fields, starts here.
     */
    public static int export_log_and_share = 2132021101;

    public static int exposed_dropdown_menu_content_description = 2132021102;

    public static int external_contact_closed = 2132021103;

    public static int external_contact_is_open = 2132021104;

    public static int external_detector = 2132021105;

    public static int external_detector_access = 2132021106;

    public static int external_detector_setting = 2132021107;

    public static int external_exalarm_start = 2132021108;

    /**
     * Highest value in the class. The fields span the 417 values from 2132020693 to 2132021109,
     * but there are 398 fields, so 19 values are skipped across the five breaks (2 + 1 + 3 + 4 +
     * 9). This value is 15462538 below Integer.MAX_VALUE, so adding any offset larger than that to
     * it overflows int.
     */
    public static int external_exalarm_stop = 2132021109;
}
