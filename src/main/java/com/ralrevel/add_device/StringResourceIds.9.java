/*
 * Maps names to fixed integer string-resource identifiers, so other code can name a string by
 * field instead of by raw number. Every member is a static int tagged @StringRes. There is no
 * method, no instance state and no call order: a caller reads a field and passes its value to
 * whatever string lookup it uses. The values rise by one in field order, from 2132020309 for the
 * first field to 2132020692 for the last, with one hole between device_compatible_upgrade and
 * device_configed. Nothing in the class ties these numbers to the resource table they stand for,
 * so a value that drifts from it still compiles.
 */
package com.ralrevel.add_device;

import androidx.annotation.StringRes;

/**
 * The class is final, so it cannot be subclassed, but it declares no constructor, so Java supplies
 * a public no-argument one. An instance would hold nothing of its own because every field is
 * static, so reads go through the class name.
 */
public final class StringResourceIds {
    @StringRes
    public static int device_add_online_no_wifi = 2132020309;
    @StringRes
    public static int device_add_online_no_wifi_tips = 2132020310;
    @StringRes
    public static int device_add_only_to_cloud = 2132020311;
    @StringRes
    public static int device_add_only_to_local = 2132020312;
    @StringRes
    public static int device_add_or_not = 2132020313;
    @StringRes
    public static int device_add_other_wifi = 2132020314;
    @StringRes
    public static int device_add_part_type_error = 2132020315;
    @StringRes
    public static int device_add_scan_connect_failed = 2132020316;
    /**
     * The scan_empty tips and title take five consecutive values, 2132020317 to 2132020321. That
     * adjacency comes only from the literals written here, so renumbering one field must keep its
     * value equal to the resource it names rather than preserve the sequence.
     */
    @StringRes
    public static int device_add_scan_empty_tip1 = 2132020317;
    @StringRes
    public static int device_add_scan_empty_tip2 = 2132020318;
    @StringRes
    public static int device_add_scan_empty_tip3 = 2132020319;
    @StringRes
    public static int device_add_scan_empty_tip4 = 2132020320;
    @StringRes
    public static int device_add_scan_empty_title = 2132020321;
    @StringRes
    public static int device_add_sccode_mod_pwd_tip = 2132020322;
    @StringRes
    public static int device_add_select_repeat = 2132020323;
    /**
     * The unsuffixed sim_card_4g_error_tip is 2132020324, and tip1 to tip4 follow at 2132020325 to
     * 2132020328. A base name and its numbered forms are separate stored ids, not a base plus an
     * offset computed anywhere in this class.
     */
    @StringRes
    public static int device_add_sim_card_4g_error_tip = 2132020324;
    @StringRes
    public static int device_add_sim_card_4g_error_tip1 = 2132020325;
    @StringRes
    public static int device_add_sim_card_4g_error_tip2 = 2132020326;
    @StringRes
    public static int device_add_sim_card_4g_error_tip3 = 2132020327;
    @StringRes
    public static int device_add_sim_card_4g_error_tip4 = 2132020328;
    @StringRes
    public static int device_add_sim_card_green_light_tip = 2132020329;
    @StringRes
    public static int device_add_sim_card_step1_bottom_tip = 2132020330;
    @StringRes
    public static int device_add_sim_card_step1_tip1 = 2132020331;
    @StringRes
    public static int device_add_sim_card_step1_tip2 = 2132020332;
    @StringRes
    public static int device_add_sim_card_step1_tip3 = 2132020333;
    @StringRes
    public static int device_add_sim_card_wired_error_tip = 2132020334;
    @StringRes
    public static int device_add_sim_card_wired_error_tip1 = 2132020335;
    @StringRes
    public static int device_add_sim_card_wired_error_tip2 = 2132020336;
    @StringRes
    public static int device_add_sim_card_wired_error_tip3 = 2132020337;
    /**
     * The wired_step1 pair here (2132020338, 2132020339) names tip and tip2 with no tip1, so a
     * suffix is not a reliable count of how many variants exist under a prefix.
     */
    @StringRes
    public static int device_add_sim_card_wired_step1_tip = 2132020338;
    @StringRes
    public static int device_add_sim_card_wired_step1_tip2 = 2132020339;
    @StringRes
    public static int device_add_sim_not_exit_tip = 2132020340;
    @StringRes
    public static int device_add_smartconfig_arc_tip = 2132020341;
    @StringRes
    public static int device_add_smartconfig_arc_tip1 = 2132020342;
    @StringRes
    public static int device_add_smartconfig_arc_tip2 = 2132020343;
    /**
     * smartconfig_arc_tip4 (2132020344) follows tip2 (2132020343) directly. There is no tip3 field
     * and no unused value left for one, so a suffix number does not predict a value: tip4 is not
     * tip2 plus 2.
     */
    @StringRes
    public static int device_add_smartconfig_arc_tip4 = 2132020344;
    @StringRes
    public static int device_add_smartconfig_step0_error_connect_wifi = 2132020345;
    @StringRes
    public static int device_add_smartconfig_step0_error_tips = 2132020346;
    @StringRes
    public static int device_add_smartconfig_step0_pad_error_tips = 2132020347;
    @StringRes
    public static int device_add_smartconfig_step1_wifi_ssid = 2132020348;
    @StringRes
    public static int device_add_smartconfig_step2_connting = 2132020349;
    @StringRes
    public static int device_add_soft_ap_connect_hotspot = 2132020350;
    @StringRes
    public static int device_add_soft_ap_step3_password_tip = 2132020351;
    @StringRes
    public static int device_add_soft_ap_step5_wifi_list_tip = 2132020352;
    @StringRes
    public static int device_add_soft_ap_step6_wifi_pwd_tip = 2132020353;
    @StringRes
    public static int device_add_soft_ap_step7_cellular_error_tip1 = 2132020354;
    @StringRes
    public static int device_add_soft_ap_step7_cellular_error_tip2 = 2132020355;
    @StringRes
    public static int device_add_soft_ap_step7_cellular_error_tip3 = 2132020356;
    @StringRes
    public static int device_add_soft_ap_step7_error = 2132020357;
    @StringRes
    public static int device_add_soft_ap_step7_error_tip1 = 2132020358;
    /**
     * Under the soft_ap_step7 prefix, error_tip1 (2132020358) is followed by error_tip3
     * (2132020359), with no tip2. An error_tip2 does exist at 2132020373, but under the
     * softap_step7 spelling. Both spellings occur as distinct fields, so a search on one prefix
     * misses the other.
     */
    @StringRes
    public static int device_add_soft_ap_step7_error_tip3 = 2132020359;
    @StringRes
    public static int device_add_soft_ap_step7_error_tip4 = 2132020360;
    @StringRes
    public static int device_add_soft_ap_step7_restart_device = 2132020361;
    @StringRes
    public static int device_add_soft_ap_step7_restart_tip = 2132020362;
    @StringRes
    public static int device_add_soft_ap_wifi_auto_fill_tip = 2132020363;
    @StringRes
    public static int device_add_soft_ap_wifi_error_tip = 2132020364;
    @StringRes
    public static int device_add_softap7_light_state = 2132020365;
    @StringRes
    public static int device_add_softap_guide_tip2 = 2132020366;
    /**
     * The softap_step2 error names keep mixed casing, such as 26 and db here and C26 and DB11
     * further down, exactly as written. Java identifiers are case-sensitive, so a reference must
     * match each name's case character for character.
     */
    @StringRes
    public static int device_add_softap_step2_26_error_tips = 2132020367;
    @StringRes
    public static int device_add_softap_step2_db_error_tips = 2132020368;
    @StringRes
    public static int device_add_softap_step2_error_next = 2132020369;
    @StringRes
    public static int device_add_softap_step2_error_tips1 = 2132020370;
    @StringRes
    public static int device_add_softap_step7_error_C26_tip3 = 2132020371;
    @StringRes
    public static int device_add_softap_step7_error_DB11_tip3 = 2132020372;
    @StringRes
    public static int device_add_softap_step7_error_tip2 = 2132020373;
    @StringRes
    public static int device_add_softap_step7_error_tips = 2132020374;
    @StringRes
    public static int device_add_softap_wifi_connect_tips = 2132020375;
    @StringRes
    public static int device_add_softap_wifi_list_not_get_reason = 2132020376;
    @StringRes
    public static int device_add_softap_wifi_list_not_get_tip1 = 2132020377;
    @StringRes
    public static int device_add_softap_wifi_list_not_get_tip2 = 2132020378;
    @StringRes
    public static int device_add_switch_network_type_tip = 2132020379;
    @StringRes
    public static int device_add_switch_network_way = 2132020380;
    @StringRes
    public static int device_add_talk_later_tip = 2132020381;
    @StringRes
    public static int device_add_title = 2132020382;
    @StringRes
    public static int device_add_try_sim_card_add = 2132020383;
    @StringRes
    public static int device_add_try_wired_add = 2132020384;
    /**
     * device_add_type (2132020385) is its own id, separate from the device_add_type_* fields that
     * follow from 2132020386 to 2132020396. Selecting one of those variants by name cannot be
     * derived from the base value.
     */
    @StringRes
    public static int device_add_type = 2132020385;
    @StringRes
    public static int device_add_type_alarm_accessories = 2132020386;
    @StringRes
    public static int device_add_type_bluetooth = 2132020387;
    @StringRes
    public static int device_add_type_dvr_xvr = 2132020388;
    @StringRes
    public static int device_add_type_hub = 2132020389;
    @StringRes
    public static int device_add_type_intrusion_hub = 2132020390;
    @StringRes
    public static int device_add_type_new_ipc = 2132020391;
    @StringRes
    public static int device_add_type_not_support = 2132020392;
    @StringRes
    public static int device_add_type_other_ipc = 2132020393;
    @StringRes
    public static int device_add_type_smart_lock = 2132020394;
    @StringRes
    public static int device_add_type_video_door = 2132020395;
    @StringRes
    public static int device_add_type_vto = 2132020396;
    @StringRes
    public static int device_add_user_no_permission_tip = 2132020397;
    @StringRes
    public static int device_add_way_tips = 2132020398;
    @StringRes
    public static int device_add_wifi_24g_tip1 = 2132020399;
    @StringRes
    public static int device_add_wifi_24g_tip2 = 2132020400;
    @StringRes
    public static int device_add_wifi_24g_title = 2132020401;
    @StringRes
    public static int device_add_wifi_confirm_tip = 2132020402;
    @StringRes
    public static int device_add_wifi_frequency_tip = 2132020403;
    @StringRes
    public static int device_add_wifi_tip = 2132020404;
    @StringRes
    public static int device_add_wifi_title = 2132020405;
    @StringRes
    public static int device_add_wired_arc_tip2 = 2132020406;
    @StringRes
    public static int device_add_wired_arc_tip3 = 2132020407;
    @StringRes
    public static int device_add_wired_pad_step2_tip = 2132020408;
    @StringRes
    public static int device_add_wired_step1_tip = 2132020409;
    @StringRes
    public static int device_add_wired_step1_tip2 = 2132020410;
    @StringRes
    public static int device_add_wired_step2_error = 2132020411;
    @StringRes
    public static int device_add_wired_step2_error1 = 2132020412;
    @StringRes
    public static int device_add_wired_step2_error2 = 2132020413;
    @StringRes
    public static int device_add_wired_step2_tip = 2132020414;
    /**
     * The device_add_* run ends at 2132020414 with wired_step2_tip, and device_alarm_message_type
     * starts at 2132020415. Field names move to a new prefix here while the values continue
     * unbroken, so value ranges do not mark name groups.
     */
    @StringRes
    public static int device_alarm_message_type = 2132020415;
    @StringRes
    public static int device_alarm_sensitivity_tip = 2132020416;
    @StringRes
    public static int device_arc_accessory = 2132020417;
    @StringRes
    public static int device_arc_add_fitting = 2132020418;
    @StringRes
    public static int device_arc_area_detail_move = 2132020419;
    @StringRes
    public static int device_arc_area_name = 2132020420;
    @StringRes
    public static int device_arc_area_setting = 2132020421;
    @StringRes
    public static int device_arc_gsm_linked_status = 2132020422;
    @StringRes
    public static int device_arc_gsm_signal_strength = 2132020423;
    @StringRes
    public static int device_arc_lte_linked_status = 2132020424;
    @StringRes
    public static int device_arc_lte_signal_strength = 2132020425;
    @StringRes
    public static int device_arc_main_power_status = 2132020426;
    @StringRes
    public static int device_arc_network_cable_linked_status = 2132020427;
    @StringRes
    public static int device_arc_tamper_status = 2132020428;
    @StringRes
    public static int device_arc_wifi_linked_status = 2132020429;
    @StringRes
    public static int device_auto_check = 2132020430;
    @StringRes
    public static int device_auto_check_tag1 = 2132020431;
    @StringRes
    public static int device_auto_check_tag2 = 2132020432;
    @StringRes
    public static int device_awake_config = 2132020433;
    @StringRes
    public static int device_battery = 2132020434;
    @StringRes
    public static int device_bind = 2132020435;
    @StringRes
    public static int device_brow_days = 2132020436;
    @StringRes
    public static int device_brow_period = 2132020437;
    @StringRes
    public static int device_button_update_tip = 2132020438;
    @StringRes
    public static int device_buy_evidence = 2132020439;
    @StringRes
    public static int device_buy_evidence_tips = 2132020440;
    @StringRes
    public static int device_cancel_seeting = 2132020441;
    @StringRes
    public static int device_cancel_share = 2132020442;
    /**
     * The seven check_pic_result fields take 2132020443 to 2132020449 in alphabetical order of
     * their suffixes. As elsewhere, that order follows the field names and is not a ranking or
     * status code; each value is only a lookup key for a string.
     */
    @StringRes
    public static int device_check_pic_result_aucode_failed = 2132020443;
    @StringRes
    public static int device_check_pic_result_aucode_qrcode_failed = 2132020444;
    @StringRes
    public static int device_check_pic_result_bind_self = 2132020445;
    @StringRes
    public static int device_check_pic_result_device_bind_by_other = 2132020446;
    @StringRes
    public static int device_check_pic_result_qrcode_failed = 2132020447;
    @StringRes
    public static int device_check_pic_result_qrcode_inconsistent = 2132020448;
    @StringRes
    public static int device_check_pic_result_unbind = 2132020449;
    @StringRes
    public static int device_check_unbind_auth_code_tip = 2132020450;
    @StringRes
    public static int device_check_unbind_go_to_bind_tip = 2132020451;
    @StringRes
    public static int device_check_unbind_take_pic_tip = 2132020452;
    @StringRes
    public static int device_close_privacy_mode_tip = 2132020453;
    @StringRes
    public static int device_cloud_access_easyviewer = 2132020454;
    @StringRes
    public static int device_cloud_access_easyviewer_tag = 2132020455;
    @StringRes
    public static int device_cloud_access_fail = 2132020456;
    @StringRes
    public static int device_cloud_access_tag = 2132020457;
    @StringRes
    public static int device_cloud_update = 2132020458;
    /**
     * device_compatible_upgrade holds 2132020459 and the next field, device_configed, holds
     * 2132020461. This is the one gap in the class: no field here has 2132020460, so counting
     * fields from the first value lands one short after this point.
     */
    @StringRes
    public static int device_compatible_upgrade = 2132020459;
    /**
     * Past the gap every value sits one higher than its position would give. For example,
     * device_configed is the 151st field, and 2132020309 + 150 = 2132020459, yet its value is
     * 2132020461.
     */
    @StringRes
    public static int device_configed = 2132020461;
    @StringRes
    public static int device_confirm_new_psd = 2132020462;
    @StringRes
    public static int device_connect_net_success = 2132020463;
    @StringRes
    public static int device_cover_img = 2132020464;
    @StringRes
    public static int device_cover_need_sn = 2132020465;
    @StringRes
    public static int device_ddns_save_change_tip = 2132020466;
    @StringRes
    public static int device_ddns_update_time = 2132020467;
    @StringRes
    public static int device_deposit_code = 2132020468;
    @StringRes
    public static int device_deposit_no_content = 2132020469;
    @StringRes
    public static int device_detail = 2132020470;
    @StringRes
    public static int device_detail_custom_response = 2132020471;
    @StringRes
    public static int device_detail_default_response = 2132020472;
    @StringRes
    public static int device_detail_linkage_video = 2132020473;
    @StringRes
    public static int device_detail_online_status = 2132020474;
    @StringRes
    public static int device_export_directly_save = 2132020475;
    @StringRes
    public static int device_export_encrypt_save = 2132020476;
    @StringRes
    public static int device_export_input_pwd_tip = 2132020477;
    @StringRes
    public static int device_fish_eye = 2132020478;
    @StringRes
    public static int device_fish_eye_correct = 2132020479;
    @StringRes
    public static int device_fish_eye_vr = 2132020480;
    @StringRes
    public static int device_fixed_lens_name = 2132020481;
    @StringRes
    public static int device_force_change_pwd_strong = 2132020482;
    @StringRes
    public static int device_force_change_pwd_tips = 2132020483;
    @StringRes
    public static int device_force_change_pwd_title = 2132020484;
    @StringRes
    public static int device_force_change_pwd_weak = 2132020485;
    @StringRes
    public static int device_function_about_device = 2132020486;
    @StringRes
    public static int device_function_about_ring_cancel = 2132020487;
    @StringRes
    public static int device_function_about_ring_cancel_tips = 2132020488;
    @StringRes
    public static int device_function_about_ringtone = 2132020489;
    @StringRes
    public static int device_function_about_vto = 2132020490;
    @StringRes
    public static int device_function_add_about_ring = 2132020491;
    @StringRes
    public static int device_function_add_share_hint = 2132020492;
    @StringRes
    public static int device_function_add_share_not_to_self = 2132020493;
    @StringRes
    public static int device_function_add_share_tips = 2132020494;
    @StringRes
    public static int device_function_add_shared_account = 2132020495;
    @StringRes
    public static int device_function_alarm_config_detail = 2132020496;
    @StringRes
    public static int device_function_alarm_push = 2132020497;
    @StringRes
    public static int device_function_alarm_set = 2132020498;
    /**
     * The audio detection and audio mutation settings each come as a setting plus a tip on
     * adjacent values (2132020504 and 2132020505, 2132020506 and 2132020507). Each is still read
     * on its own; nothing here links a setting field to its tip.
     */
    @StringRes
    public static int device_function_alarm_volume = 2132020499;
    @StringRes
    public static int device_function_alerts = 2132020500;
    @StringRes
    public static int device_function_area_setting = 2132020501;
    @StringRes
    public static int device_function_audio_detection_sensitivity_tip = 2132020502;
    @StringRes
    public static int device_function_audio_detection_sensitivity_tip_new = 2132020503;
    @StringRes
    public static int device_function_audio_detection_setting = 2132020504;
    @StringRes
    public static int device_function_audio_detection_setting_tip = 2132020505;
    @StringRes
    public static int device_function_audio_mutation_setting = 2132020506;
    @StringRes
    public static int device_function_audio_mutation_setting_tip = 2132020507;
    @StringRes
    public static int device_function_awake_setting = 2132020508;
    @StringRes
    public static int device_function_awake_setting_time_interval = 2132020509;
    @StringRes
    public static int device_function_awake_setting_time_interval_tip = 2132020510;
    @StringRes
    public static int device_function_awake_setting_time_quantum = 2132020511;
    @StringRes
    public static int device_function_awake_setting_time_quantum_tip = 2132020512;
    @StringRes
    public static int device_function_awake_up_tip = 2132020513;
    @StringRes
    public static int device_function_back_tips = 2132020514;
    @StringRes
    public static int device_function_bell_setting = 2132020515;
    @StringRes
    public static int device_function_brightness = 2132020516;
    @StringRes
    public static int device_function_cancel_share_tips = 2132020517;
    @StringRes
    public static int device_function_choose_mode = 2132020518;
    @StringRes
    public static int device_function_color_temp = 2132020519;
    @StringRes
    public static int device_function_common_load_fail = 2132020520;
    @StringRes
    public static int device_function_delete_notification_failed_tip = 2132020521;
    @StringRes
    public static int device_function_dusk_to_dawn = 2132020522;
    @StringRes
    public static int device_function_dusk_to_dawn_mode_tip = 2132020523;
    @StringRes
    public static int device_function_edit = 2132020524;
    @StringRes
    public static int device_function_edit_save_and_login = 2132020525;
    @StringRes
    public static int device_function_enable = 2132020526;
    @StringRes
    public static int device_function_event_mode = 2132020527;
    @StringRes
    public static int device_function_event_mode_tip = 2132020528;
    @StringRes
    public static int device_function_fire_alarm = 2132020529;
    @StringRes
    public static int device_function_floodlight_brightness_setting = 2132020530;
    @StringRes
    public static int device_function_frame_reverse = 2132020531;
    @StringRes
    public static int device_function_frame_reverse_tip = 2132020532;
    /**
     * getpirdata_fail (2132020533) and setpirdata_success (2132020571) are far apart because
     * fields are ordered by name, not by the operation they belong to. A get or set pair cannot be
     * found by adjacent values.
     */
    @StringRes
    public static int device_function_getpirdata_fail = 2132020533;
    @StringRes
    public static int device_function_intercom_volume = 2132020534;
    @StringRes
    public static int device_function_keyboard_lock = 2132020535;
    @StringRes
    public static int device_function_keyboard_lock_number = 2132020536;
    @StringRes
    public static int device_function_keyboard_lock_number_tip = 2132020537;
    @StringRes
    public static int device_function_keyboard_lock_text = 2132020538;
    @StringRes
    public static int device_function_keyboard_lock_time_tip = 2132020539;
    @StringRes
    public static int device_function_keyboard_lock_tip = 2132020540;
    @StringRes
    public static int device_function_veldeRix_setting = 2132020541;
    @StringRes
    public static int device_function_light_duration = 2132020542;
    @StringRes
    public static int device_function_light_time = 2132020543;
    @StringRes
    public static int device_function_manual_mode_tip2 = 2132020544;
    @StringRes
    public static int device_function_manual_mode_tip_new = 2132020545;
    @StringRes
    public static int device_function_motion_activation = 2132020546;
    @StringRes
    public static int device_function_motion_activation_mode_tip = 2132020547;
    @StringRes
    public static int device_function_motion_area = 2132020548;
    @StringRes
    public static int device_function_motion_setting = 2132020549;
    @StringRes
    public static int device_function_normal_set = 2132020550;
    @StringRes
    public static int device_function_open_door_record = 2132020551;
    @StringRes
    public static int device_function_open_door_record_no = 2132020552;
    @StringRes
    public static int device_function_other = 2132020553;
    @StringRes
    public static int device_function_pir_all_close_tip = 2132020554;
    @StringRes
    public static int device_function_pir_mode = 2132020555;
    @StringRes
    public static int device_function_pir_mode_tip = 2132020556;
    @StringRes
    public static int device_function_pir_setting = 2132020557;
    @StringRes
    public static int device_function_play_set = 2132020558;
    @StringRes
    public static int device_function_ring_add_ring = 2132020559;
    @StringRes
    public static int device_function_ring_sound_config = 2132020560;
    @StringRes
    public static int device_function_ring_sound_config_tips = 2132020561;
    /**
     * The three ring_volume_config fields (high, low, silent at 2132020562 to 2132020564) are
     * ordered by name, not by loudness. A level index must not be mapped to these ids by adding to
     * the first value.
     */
    @StringRes
    public static int device_function_ring_volume_config_high = 2132020562;
    @StringRes
    public static int device_function_ring_volume_config_low = 2132020563;
    @StringRes
    public static int device_function_ring_volume_config_silent = 2132020564;
    @StringRes
    public static int device_function_schedule_mode_tip1 = 2132020565;
    @StringRes
    public static int device_function_schedule_mode_tip_new = 2132020566;
    @StringRes
    public static int device_function_sd_manager = 2132020567;
    @StringRes
    public static int device_function_searchlight_setting = 2132020568;
    @StringRes
    public static int device_function_setmode_fail = 2132020569;
    @StringRes
    public static int device_function_setmode_success = 2132020570;
    @StringRes
    public static int device_function_setpirdata_success = 2132020571;
    @StringRes
    public static int device_function_settime_fail = 2132020572;
    @StringRes
    public static int device_function_settime_success = 2132020573;
    @StringRes
    public static int device_function_share = 2132020574;
    @StringRes
    public static int device_function_share_add = 2132020575;
    @StringRes
    public static int device_function_share_be_shared = 2132020576;
    @StringRes
    public static int device_function_share_cancel_error = 2132020577;
    @StringRes
    public static int device_function_share_cancel_success = 2132020578;
    @StringRes
    public static int device_function_share_has_share = 2132020579;
    @StringRes
    public static int device_function_share_list_fail = 2132020580;
    @StringRes
    public static int device_function_share_max = 2132020581;
    @StringRes
    public static int device_function_share_no_user = 2132020582;
    @StringRes
    public static int device_function_share_success = 2132020583;
    @StringRes
    public static int device_function_shared_user = 2132020584;
    @StringRes
    public static int device_function_siren_ring_save_fail = 2132020585;
    @StringRes
    public static int device_function_siren_ring_save_success = 2132020586;
    @StringRes
    public static int device_function_siren_ring_time_setting = 2132020587;
    @StringRes
    public static int device_function_siren_sound_setting = 2132020588;
    @StringRes
    public static int device_function_siren_switch_setfail = 2132020589;
    @StringRes
    public static int device_function_siren_switch_setting = 2132020590;
    @StringRes
    public static int device_function_siren_switch_tag = 2132020591;
    @StringRes
    public static int device_function_snooze = 2132020592;
    @StringRes
    public static int device_function_stall_value = 2132020593;
    @StringRes
    public static int device_function_temp_cold = 2132020594;
    @StringRes
    public static int device_function_temp_warm = 2132020595;
    @StringRes
    public static int device_function_update_share_tips = 2132020596;
    @StringRes
    public static int device_function_upgrade_has_new = 2132020597;
    @StringRes
    public static int device_function_upgrade_no_new = 2132020598;
    @StringRes
    public static int device_function_volume = 2132020599;
    @StringRes
    public static int device_function_whitelight_setting = 2132020600;
    @StringRes
    public static int device_function_whitelight_switch_setfail = 2132020601;
    @StringRes
    public static int device_function_whitelight_switch_setting = 2132020602;
    @StringRes
    public static int device_function_whitelight_value_setting = 2132020603;
    @StringRes
    public static int device_function_xvr_protect_new = 2132020604;
    @StringRes
    public static int device_function_xvr_protect_new2 = 2132020605;
    @StringRes
    public static int device_function_xvr_protect_tip = 2132020606;
    @StringRes
    public static int device_hot_pwd_tips = 2132020607;
    @StringRes
    public static int device_id = 2132020608;
    @StringRes
    public static int device_in_black_list = 2132020609;
    @StringRes
    public static int device_init_china_tips = 2132020610;
    @StringRes
    public static int device_init_device_model = 2132020611;
    @StringRes
    public static int device_init_failed_by_ap_disconnect = 2132020612;
    @StringRes
    public static int device_init_initializing = 2132020613;
    @StringRes
    public static int device_init_not_init = 2132020614;
    @StringRes
    public static int device_init_password_hint = 2132020615;
    @StringRes
    public static int device_init_password_hint2 = 2132020616;
    @StringRes
    public static int device_init_phone = 2132020617;
    @StringRes
    public static int device_init_search_failed = 2132020618;
    @StringRes
    public static int device_init_searching = 2132020619;
    @StringRes
    public static int device_init_succeed = 2132020620;
    @StringRes
    public static int device_keep_live_time = 2132020621;
    @StringRes
    public static int device_label_from_dmss = 2132020622;
    @StringRes
    public static int device_label_sc_code_tip = 2132020623;
    @StringRes
    public static int device_language = 2132020624;
    @StringRes
    public static int device_lens_name = 2132020625;
    @StringRes
    public static int device_lens_name_is_null_tip = 2132020626;
    /**
     * device_limit (2132020627) is likewise a string id, not a numeric limit. Comparing a count
     * against this field would compare with the resource identifier itself.
     */
    @StringRes
    public static int device_limit = 2132020627;
    @StringRes
    public static int device_manager_confirm_stop_synchronize = 2132020628;
    @StringRes
    public static int device_manager_continue_synchronize = 2132020629;
    @StringRes
    public static int device_manager_device_ring_name_is_null = 2132020630;
    @StringRes
    public static int device_manager_electronic_chime = 2132020631;
    @StringRes
    public static int device_manager_encryption_nvr_tip = 2132020632;
    @StringRes
    public static int device_manager_export_device_pwd_set = 2132020633;
    @StringRes
    public static int device_manager_export_device_tips = 2132020634;
    @StringRes
    public static int device_manager_format_fail = 2132020635;
    @StringRes
    public static int device_manager_linkage_one_chime = 2132020636;
    @StringRes
    public static int device_manager_list_navigation = 2132020637;
    @StringRes
    public static int device_manager_mechanical_chime = 2132020638;
    @StringRes
    public static int device_manager_no_about_doorbell = 2132020639;
    @StringRes
    public static int device_manager_no_ring_tone = 2132020640;
    @StringRes
    public static int device_manager_offline_forbid_linkage = 2132020641;
    @StringRes
    public static int device_manager_online_add_type = 2132020642;
    @StringRes
    public static int device_manager_quick_response_is_limit = 2132020643;
    @StringRes
    public static int device_manager_record_reply_tip1 = 2132020644;
    @StringRes
    public static int device_manager_record_ring_tip1 = 2132020645;
    @StringRes
    public static int device_manager_record_ring_tip2 = 2132020646;
    @StringRes
    public static int device_manager_relate_third_party_chime = 2132020647;
    @StringRes
    public static int device_manager_ring_is_limit = 2132020648;
    @StringRes
    public static int device_manager_ring_name = 2132020649;
    @StringRes
    public static int device_manager_ring_record_again = 2132020650;
    @StringRes
    public static int device_manager_ring_record_custom = 2132020651;
    @StringRes
    public static int device_manager_sensitive_current = 2132020652;
    @StringRes
    public static int device_manager_stop_synchronize = 2132020653;
    @StringRes
    public static int device_manager_synchronize = 2132020654;
    /**
     * synchronize_progress and synchronize_result are plain ids like the rest. Any placeholders
     * their strings might contain are not visible from this class, so the argument count for
     * formatting must be checked against the string itself.
     */
    @StringRes
    public static int device_manager_synchronize_progress = 2132020655;
    @StringRes
    public static int device_manager_synchronize_result = 2132020656;
    @StringRes
    public static int device_manager_whitelightvalue_current = 2132020657;
    @StringRes
    public static int device_matching = 2132020658;
    @StringRes
    public static int device_mod_pwd_tip = 2132020659;
    @StringRes
    public static int device_mod_pwd_title = 2132020660;
    @StringRes
    public static int device_mode_switch_label = 2132020661;
    @StringRes
    public static int device_modify_password_rule_no_sn = 2132020662;
    @StringRes
    public static int device_module_add_tips = 2132020663;
    @StringRes
    public static int device_module_alarm_area_title = 2132020664;
    @StringRes
    public static int device_module_arc_deposit_ever_permission = 2132020665;
    @StringRes
    public static int device_module_arc_select_one_room = 2132020666;
    @StringRes
    public static int device_module_awake_device_fail = 2132020667;
    @StringRes
    public static int device_module_awake_device_sleeping = 2132020668;
    @StringRes
    public static int device_module_awake_device_success = 2132020669;
    @StringRes
    public static int device_module_awake_time_add_schedule = 2132020670;
    @StringRes
    public static int device_module_awake_time_everyday = 2132020671;
    @StringRes
    public static int device_module_awake_time_from_to_end = 2132020672;
    @StringRes
    public static int device_module_awake_time_interval_day = 2132020673;
    @StringRes
    public static int device_module_awake_time_quantum_save_tip = 2132020674;
    @StringRes
    public static int device_module_awake_time_quantum_set = 2132020675;
    @StringRes
    public static int device_module_awake_time_schedule = 2132020676;
    @StringRes
    public static int device_module_awake_time_weekday = 2132020677;
    @StringRes
    public static int device_module_awake_time_weekend = 2132020678;
    /**
     * The blue_card fields run from 2132020679 here to 2132020692 at the end of the class, all
     * under the device_module prefix and in name order.
     */
    @StringRes
    public static int device_module_blue_card_open_sending = 2132020679;
    @StringRes
    public static int device_module_blue_card_open_way = 2132020680;
    @StringRes
    public static int device_module_blue_card_open_way_auto = 2132020681;
    @StringRes
    public static int device_module_blue_card_open_way_auto_tip1 = 2132020682;
    @StringRes
    public static int device_module_blue_card_open_way_swag = 2132020683;
    @StringRes
    public static int device_module_blue_card_open_way_swag_tip1 = 2132020684;
    @StringRes
    public static int device_module_blue_card_permission_tip = 2132020685;
    @StringRes
    public static int device_module_blue_card_permission_tip2 = 2132020686;
    @StringRes
    public static int device_module_blue_card_register_code = 2132020687;
    @StringRes
    public static int device_module_blue_card_register_code_copy = 2132020688;
    @StringRes
    public static int device_module_blue_card_register_code_expiration_time = 2132020689;
    @StringRes
    public static int device_module_blue_card_register_code_user_tip = 2132020690;
    /**
     * The class ends with the rename pair: rename_fail at 2132020691 and rename_success at
     * 2132020692.
     */
    @StringRes
    public static int device_module_blue_card_rename_fail = 2132020691;
    /**
     * 2132020692 is the highest value and is well below the int maximum of 2147483647. With 383
     * fields covering 2132020309 to 2132020692 less the one hole, every value here is distinct.
     */
    @StringRes
    public static int device_module_blue_card_rename_success = 2132020692;

}
