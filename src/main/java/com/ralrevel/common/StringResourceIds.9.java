/*
 * Maps several hundred device-related names to int ids, one public static field per name, with no
 * methods or other state. The fields are listed in ascending order of their names by character
 * code. Their values rise along that order from 2132020320 to 2132020701, so a field's place in
 * the list and its value move together. The fields are not final, so other code reads each value
 * from this class at run time instead of copying it in. The first such read initializes the class,
 * which assigns every field in the order written.
 */
package com.ralrevel.common;

// Resource identifiers for device-related strings, each set to its fixed resource id.
public final class StringResourceIds {
    /**
     * First field and lowest value. Every id in the class is positive and below Integer.MAX_VALUE,
     * 2147483647. The highest, 2132020701, leaves 15462946 of headroom, so int arithmetic on these
     * values, such as adding one, cannot overflow.
     */
    public static int device_add_scan_empty_tip4 = 2132020320;
    public static int device_add_scan_empty_title = 2132020321;
    /**
     * None of these fields is final, so none is a constant expression. That means they cannot be
     * case labels in a switch, and matching a value against them needs == comparisons. It also
     * means that assigning to one at run time changes what every later reader sees.
     */
    public static int device_add_sccode_mod_pwd_tip = 2132020322;
    public static int device_add_select_repeat = 2132020323;
    /**
     * The five 4g_error_tip fields run from 2132020324 to 2132020328. The bare name sorts before
     * its numbered forms because a shorter shared prefix comes first, and tip1 to tip4 then take
     * the next four ids in turn.
     */
    public static int device_add_sim_card_4g_error_tip = 2132020324;
    public static int device_add_sim_card_4g_error_tip1 = 2132020325;
    public static int device_add_sim_card_4g_error_tip2 = 2132020326;
    public static int device_add_sim_card_4g_error_tip3 = 2132020327;
    public static int device_add_sim_card_4g_error_tip4 = 2132020328;
    /**
     * green_light_tip follows the 4g entries because the digit 4 has a lower character code than
     * the letter g. For the same reason, a digit in a name sorts ahead of a letter at the same
     * position throughout this list.
     */
    public static int device_add_sim_card_green_light_tip = 2132020329;
    public static int device_add_sim_card_step1_bottom_tip = 2132020330;
    public static int device_add_sim_card_step1_tip1 = 2132020331;
    public static int device_add_sim_card_step1_tip2 = 2132020332;
    public static int device_add_sim_card_step1_tip3 = 2132020333;
    /**
     * The wired_error group repeats the 4g layout at 2132020334 through 2132020337, one id higher
     * per suffix, but only up to tip3. No rule ties one group's values to another's, so each id
     * has to be read from its own field.
     */
    public static int device_add_sim_card_wired_error_tip = 2132020334;
    public static int device_add_sim_card_wired_error_tip1 = 2132020335;
    public static int device_add_sim_card_wired_error_tip2 = 2132020336;
    public static int device_add_sim_card_wired_error_tip3 = 2132020337;
    public static int device_add_sim_card_wired_step1_tip = 2132020338;
    public static int device_add_sim_card_wired_step1_tip2 = 2132020339;
    /**
     * sim_not_exit_tip comes after every sim_card entry because c sorts below n. It takes
     * 2132020340, straight after wired_step1_tip2 at 2132020339.
     */
    public static int device_add_sim_not_exit_tip = 2132020340;
    /**
     * The arc_tip suffixes skip 3 in the names, going tip, tip1, tip2, tip4, yet the ids stay
     * consecutive at 2132020341 to 2132020344. The digit in a name does not give the offset of its
     * id.
     */
    public static int device_add_smartconfig_arc_tip = 2132020341;
    public static int device_add_smartconfig_arc_tip1 = 2132020342;
    public static int device_add_smartconfig_arc_tip2 = 2132020343;
    public static int device_add_smartconfig_arc_tip4 = 2132020344;
    public static int device_add_smartconfig_step0_error_connect_wifi = 2132020345;
    public static int device_add_smartconfig_step0_error_tips = 2132020346;
    public static int device_add_smartconfig_step0_pad_error_tips = 2132020347;
    public static int device_add_smartconfig_step1_wifi_ssid = 2132020348;
    public static int device_add_smartconfig_step2_connting = 2132020349;
    public static int device_add_soft_ap_connect_hotspot = 2132020350;
    public static int device_add_soft_ap_step3_password_tip = 2132020351;
    public static int device_add_soft_ap_step5_wifi_list_tip = 2132020352;
    public static int device_add_soft_ap_step6_wifi_pwd_tip = 2132020353;
    public static int device_add_soft_ap_step7_cellular_error_tip1 = 2132020354;
    public static int device_add_soft_ap_step7_cellular_error_tip2 = 2132020355;
    public static int device_add_soft_ap_step7_cellular_error_tip3 = 2132020356;
    public static int device_add_soft_ap_step7_error = 2132020357;
    /**
     * Within the soft_ap step7 names, the error_tip numbers run 1, 3, 4 while their ids run
     * 2132020358, 2132020359, 2132020360. The step7 error_tip2 is spelled softap and holds
     * 2132020373, fifteen ids later.
     */
    public static int device_add_soft_ap_step7_error_tip1 = 2132020358;
    public static int device_add_soft_ap_step7_error_tip3 = 2132020359;
    public static int device_add_soft_ap_step7_error_tip4 = 2132020360;
    public static int device_add_soft_ap_step7_restart_device = 2132020361;
    public static int device_add_soft_ap_step7_restart_tip = 2132020362;
    public static int device_add_soft_ap_wifi_auto_fill_tip = 2132020363;
    public static int device_add_soft_ap_wifi_error_tip = 2132020364;
    /**
     * Names spelled softap sort after all names spelled soft_ap because the underscore, code 95,
     * is below lowercase a, code 97. The last soft_ap entry holds 2132020364, and this first
     * softap entry holds 2132020365.
     */
    public static int device_add_softap7_light_state = 2132020365;
    public static int device_add_softap_guide_tip2 = 2132020366;
    public static int device_add_softap_step2_26_error_tips = 2132020367;
    public static int device_add_softap_step2_db_error_tips = 2132020368;
    public static int device_add_softap_step2_error_next = 2132020369;
    public static int device_add_softap_step2_error_tips1 = 2132020370;
    /**
     * C26 and DB11 sort ahead of error_tip2 because uppercase letters, codes 65 to 90, come before
     * lowercase ones. C is below D, which keeps C26 at 2132020371 ahead of DB11 at 2132020372.
     */
    public static int device_add_softap_step7_error_C26_tip3 = 2132020371;
    public static int device_add_softap_step7_error_DB11_tip3 = 2132020372;
    public static int device_add_softap_step7_error_tip2 = 2132020373;
    public static int device_add_softap_step7_error_tips = 2132020374;
    public static int device_add_softap_wifi_connect_tips = 2132020375;
    public static int device_add_softap_wifi_list_not_get_reason = 2132020376;
    public static int device_add_softap_wifi_list_not_get_tip1 = 2132020377;
    public static int device_add_softap_wifi_list_not_get_tip2 = 2132020378;
    public static int device_add_switch_network_type_tip = 2132020379;
    public static int device_add_switch_network_way = 2132020380;
    public static int device_add_talk_later_tip = 2132020381;
    public static int device_add_title = 2132020382;
    public static int device_add_try_sim_card_add = 2132020383;
    public static int device_add_try_wired_add = 2132020384;
    /**
     * The bare name type takes 2132020385. The eleven type_ fields after it fill 2132020386 to
     * 2132020396, ordered by the word after type_, from alarm_accessories to vto.
     */
    public static int device_add_type = 2132020385;
    public static int device_add_type_alarm_accessories = 2132020386;
    public static int device_add_type_bluetooth = 2132020387;
    public static int device_add_type_dvr_xvr = 2132020388;
    public static int device_add_type_hub = 2132020389;
    public static int device_add_type_intrusion_hub = 2132020390;
    public static int device_add_type_new_ipc = 2132020391;
    public static int device_add_type_not_support = 2132020392;
    public static int device_add_type_other_ipc = 2132020393;
    public static int device_add_type_smart_lock = 2132020394;
    public static int device_add_type_video_door = 2132020395;
    public static int device_add_type_vto = 2132020396;
    public static int device_add_user_no_permission_tip = 2132020397;
    public static int device_add_way_tips = 2132020398;
    /**
     * The wifi entries come before the wired entries because f sorts below r. The wifi block spans
     * 2132020399 to 2132020405, and wired continues at 2132020406 with no gap.
     */
    public static int device_add_wifi_24g_tip1 = 2132020399;
    public static int device_add_wifi_24g_tip2 = 2132020400;
    public static int device_add_wifi_24g_title = 2132020401;
    public static int device_add_wifi_confirm_tip = 2132020402;
    public static int device_add_wifi_frequency_tip = 2132020403;
    public static int device_add_wifi_tip = 2132020404;
    public static int device_add_wifi_title = 2132020405;
    public static int device_add_wired_arc_tip2 = 2132020406;
    public static int device_add_wired_arc_tip3 = 2132020407;
    public static int device_add_wired_pad_step2_tip = 2132020408;
    public static int device_add_wired_step1_tip = 2132020409;
    public static int device_add_wired_step1_tip2 = 2132020410;
    public static int device_add_wired_step2_error = 2132020411;
    public static int device_add_wired_step2_error1 = 2132020412;
    public static int device_add_wired_step2_error2 = 2132020413;
    public static int device_add_wired_step2_tip = 2132020414;
    /**
     * The add group ends just above. alarm sorts after add because d is below l, so this field
     * gets the id after the last wired_step2 entry: 2132020414 plus one, or 2132020415.
     */
    public static int device_alarm_message_type = 2132020415;
    public static int device_alarm_sensitivity_tip = 2132020416;
    public static int device_arc_accessory = 2132020417;
    public static int device_arc_add_fitting = 2132020418;
    public static int device_arc_area_detail_move = 2132020419;
    public static int device_arc_area_name = 2132020420;
    public static int device_arc_area_setting = 2132020421;
    public static int device_arc_gsm_linked_status = 2132020422;
    public static int device_arc_gsm_signal_strength = 2132020423;
    public static int device_arc_lte_linked_status = 2132020424;
    public static int device_arc_lte_signal_strength = 2132020425;
    public static int device_arc_main_power_status = 2132020426;
    public static int device_arc_network_cable_linked_status = 2132020427;
    public static int device_arc_tamper_status = 2132020428;
    public static int device_arc_wifi_linked_status = 2132020429;
    /**
     * auto_check and its tag1 and tag2 forms sit at 2132020430 to 2132020432. As with other tagged
     * names, the bare form comes first because it is a prefix of the others.
     */
    public static int device_auto_check = 2132020430;
    public static int device_auto_check_tag1 = 2132020431;
    public static int device_auto_check_tag2 = 2132020432;
    public static int device_awake_config = 2132020433;
    public static int device_battery = 2132020434;
    public static int device_bind = 2132020435;
    public static int device_brow_days = 2132020436;
    public static int device_brow_period = 2132020437;
    public static int device_button_update_tip = 2132020438;
    public static int device_buy_evidence = 2132020439;
    public static int device_buy_evidence_tips = 2132020440;
    /**
     * cancel_seeting sorts ahead of cancel_share because e is below h. Names are ordered exactly
     * as spelled, so a field's place in the list follows that spelling.
     */
    public static int device_cancel_seeting = 2132020441;
    public static int device_cancel_share = 2132020442;
    /**
     * The check_pic_result names sort by their last part, filling 2132020443 to 2132020449.
     * aucode_failed comes before aucode_qrcode_failed because f is below q, and bind_self comes
     * before device_bind_by_other because b is below d.
     */
    public static int device_check_pic_result_aucode_failed = 2132020443;
    public static int device_check_pic_result_aucode_qrcode_failed = 2132020444;
    public static int device_check_pic_result_bind_self = 2132020445;
    public static int device_check_pic_result_device_bind_by_other = 2132020446;
    public static int device_check_pic_result_qrcode_failed = 2132020447;
    public static int device_check_pic_result_qrcode_inconsistent = 2132020448;
    public static int device_check_pic_result_unbind = 2132020449;
    public static int device_check_unbind_auth_code_tip = 2132020450;
    public static int device_check_unbind_go_to_bind_tip = 2132020451;
    public static int device_check_unbind_take_pic_tip = 2132020452;
    public static int device_close_privacy_mode_tip = 2132020453;
    /**
     * cloud_access_easyviewer comes before its _tag form because a prefix sorts first, and both
     * come before cloud_access_fail because e is below f. The three take 2132020454 to 2132020456.
     */
    public static int device_cloud_access_easyviewer = 2132020454;
    public static int device_cloud_access_easyviewer_tag = 2132020455;
    public static int device_cloud_access_fail = 2132020456;
    public static int device_cloud_access_tag = 2132020457;
    public static int device_cloud_update = 2132020458;
    public static int device_compatible_upgrade = 2132020459;
    /**
     * Here the values step by two, from 2132020459 in compatible_upgrade to 2132020461 in this
     * field. Every other neighbouring pair in the class differs by one. So the range from
     * 2132020320 to 2132020701 covers 382 values, but only 381 fields hold them. A field's value
     * therefore cannot be found by adding its position to the first id.
     */
    public static int device_configed = 2132020461;
    public static int device_confirm_new_psd = 2132020462;
    public static int device_connect_net_success = 2132020463;
    public static int device_cover_img = 2132020464;
    public static int device_cover_need_sn = 2132020465;
    public static int device_ddns_save_change_tip = 2132020466;
    public static int device_ddns_update_time = 2132020467;
    public static int device_deposit_code = 2132020468;
    public static int device_deposit_no_content = 2132020469;
    public static int device_detail = 2132020470;
    public static int device_detail_custom_response = 2132020471;
    public static int device_detail_default_response = 2132020472;
    public static int device_detail_linkage_video = 2132020473;
    public static int device_detail_online_status = 2132020474;
    public static int device_export_directly_save = 2132020475;
    public static int device_export_encrypt_save = 2132020476;
    public static int device_export_input_pwd_tip = 2132020477;
    /**
     * fish_eye is a prefix of fish_eye_correct and fish_eye_vr, so it sorts first at 2132020478.
     * fixed_lens_name follows at 2132020481 because s is below x.
     */
    public static int device_fish_eye = 2132020478;
    public static int device_fish_eye_correct = 2132020479;
    public static int device_fish_eye_vr = 2132020480;
    public static int device_fixed_lens_name = 2132020481;
    public static int device_force_change_pwd_strong = 2132020482;
    public static int device_force_change_pwd_tips = 2132020483;
    public static int device_force_change_pwd_title = 2132020484;
    public static int device_force_change_pwd_weak = 2132020485;
    /**
     * The function block is the largest, running from 2132020486 to 2132020606 across 121
     * consecutive fields, ordered by the words after function_.
     */
    public static int device_function_about_device = 2132020486;
    public static int device_function_about_ring_cancel = 2132020487;
    public static int device_function_about_ring_cancel_tips = 2132020488;
    public static int device_function_about_ringtone = 2132020489;
    public static int device_function_about_vto = 2132020490;
    public static int device_function_add_about_ring = 2132020491;
    public static int device_function_add_share_hint = 2132020492;
    public static int device_function_add_share_not_to_self = 2132020493;
    public static int device_function_add_share_tips = 2132020494;
    public static int device_function_add_shared_account = 2132020495;
    public static int device_function_alarm_config_detail = 2132020496;
    public static int device_function_alarm_push = 2132020497;
    public static int device_function_alarm_set = 2132020498;
    public static int device_function_alarm_volume = 2132020499;
    public static int device_function_alerts = 2132020500;
    public static int device_function_area_setting = 2132020501;
    public static int device_function_audio_detection_sensitivity_tip = 2132020502;
    public static int device_function_audio_detection_sensitivity_tip_new = 2132020503;
    public static int device_function_audio_detection_setting = 2132020504;
    public static int device_function_audio_detection_setting_tip = 2132020505;
    public static int device_function_audio_mutation_setting = 2132020506;
    public static int device_function_audio_mutation_setting_tip = 2132020507;
    public static int device_function_awake_setting = 2132020508;
    public static int device_function_awake_setting_time_interval = 2132020509;
    public static int device_function_awake_setting_time_interval_tip = 2132020510;
    public static int device_function_awake_setting_time_quantum = 2132020511;
    public static int device_function_awake_setting_time_quantum_tip = 2132020512;
    public static int device_function_awake_up_tip = 2132020513;
    public static int device_function_back_tips = 2132020514;
    public static int device_function_bell_setting = 2132020515;
    public static int device_function_brightness = 2132020516;
    public static int device_function_cancel_share_tips = 2132020517;
    public static int device_function_choose_mode = 2132020518;
    public static int device_function_color_temp = 2132020519;
    public static int device_function_common_load_fail = 2132020520;
    public static int device_function_delete_notification_failed_tip = 2132020521;
    public static int device_function_dusk_to_dawn = 2132020522;
    public static int device_function_dusk_to_dawn_mode_tip = 2132020523;
    public static int device_function_edit = 2132020524;
    public static int device_function_edit_save_and_login = 2132020525;
    public static int device_function_enable = 2132020526;
    public static int device_function_event_mode = 2132020527;
    public static int device_function_event_mode_tip = 2132020528;
    public static int device_function_fire_alarm = 2132020529;
    public static int device_function_floodlight_brightness_setting = 2132020530;
    public static int device_function_frame_reverse = 2132020531;
    public static int device_function_frame_reverse_tip = 2132020532;
    public static int device_function_getpirdata_fail = 2132020533;
    public static int device_function_intercom_volume = 2132020534;
    public static int device_function_keyboard_lock = 2132020535;
    public static int device_function_keyboard_lock_number = 2132020536;
    public static int device_function_keyboard_lock_number_tip = 2132020537;
    public static int device_function_keyboard_lock_text = 2132020538;
    public static int device_function_keyboard_lock_time_tip = 2132020539;
    public static int device_function_keyboard_lock_tip = 2132020540;
    /**
     * veldeRix_setting comes before light_duration because uppercase S, code 83, sorts below the
     * underscore, code 95. The pair holds 2132020541 and 2132020542.
     */
    public static int device_function_veldeRix_setting = 2132020541;
    public static int device_function_light_duration = 2132020542;
    public static int device_function_light_time = 2132020543;
    public static int device_function_manual_mode_tip2 = 2132020544;
    public static int device_function_manual_mode_tip_new = 2132020545;
    public static int device_function_motion_activation = 2132020546;
    public static int device_function_motion_activation_mode_tip = 2132020547;
    public static int device_function_motion_area = 2132020548;
    public static int device_function_motion_setting = 2132020549;
    public static int device_function_normal_set = 2132020550;
    public static int device_function_open_door_record = 2132020551;
    public static int device_function_open_door_record_no = 2132020552;
    public static int device_function_other = 2132020553;
    public static int device_function_pir_all_close_tip = 2132020554;
    public static int device_function_pir_mode = 2132020555;
    public static int device_function_pir_mode_tip = 2132020556;
    public static int device_function_pir_setting = 2132020557;
    public static int device_function_play_set = 2132020558;
    public static int device_function_ring_add_ring = 2132020559;
    public static int device_function_ring_sound_config = 2132020560;
    public static int device_function_ring_sound_config_tips = 2132020561;
    /**
     * The three ring_volume_config entries sort by their last word, high, low, silent, at
     * 2132020562, 2132020563 and 2132020564. The order comes from spelling alone, not from any
     * level the words name.
     */
    public static int device_function_ring_volume_config_high = 2132020562;
    public static int device_function_ring_volume_config_low = 2132020563;
    public static int device_function_ring_volume_config_silent = 2132020564;
    public static int device_function_schedule_mode_tip1 = 2132020565;
    public static int device_function_schedule_mode_tip_new = 2132020566;
    public static int device_function_sd_manager = 2132020567;
    public static int device_function_searchlight_setting = 2132020568;
    public static int device_function_setmode_fail = 2132020569;
    public static int device_function_setmode_success = 2132020570;
    public static int device_function_setpirdata_success = 2132020571;
    public static int device_function_settime_fail = 2132020572;
    public static int device_function_settime_success = 2132020573;
    public static int device_function_share = 2132020574;
    public static int device_function_share_add = 2132020575;
    public static int device_function_share_be_shared = 2132020576;
    /**
     * The share entries after function_share sort by the word that follows: add, be_shared,
     * cancel_error, cancel_success, has_share. cancel_error comes before cancel_success because e
     * is below s, which gives them 2132020577 and 2132020578.
     */
    public static int device_function_share_cancel_error = 2132020577;
    public static int device_function_share_cancel_success = 2132020578;
    public static int device_function_share_has_share = 2132020579;
    public static int device_function_share_list_fail = 2132020580;
    public static int device_function_share_max = 2132020581;
    public static int device_function_share_no_user = 2132020582;
    public static int device_function_share_success = 2132020583;
    public static int device_function_shared_user = 2132020584;
    public static int device_function_siren_ring_save_fail = 2132020585;
    public static int device_function_siren_ring_save_success = 2132020586;
    public static int device_function_siren_ring_time_setting = 2132020587;
    public static int device_function_siren_sound_setting = 2132020588;
    public static int device_function_siren_switch_setfail = 2132020589;
    public static int device_function_siren_switch_setting = 2132020590;
    public static int device_function_siren_switch_tag = 2132020591;
    public static int device_function_snooze = 2132020592;
    public static int device_function_stall_value = 2132020593;
    public static int device_function_temp_cold = 2132020594;
    public static int device_function_temp_warm = 2132020595;
    public static int device_function_update_share_tips = 2132020596;
    public static int device_function_upgrade_has_new = 2132020597;
    public static int device_function_upgrade_no_new = 2132020598;
    public static int device_function_volume = 2132020599;
    public static int device_function_whitelight_setting = 2132020600;
    public static int device_function_whitelight_switch_setfail = 2132020601;
    public static int device_function_whitelight_switch_setting = 2132020602;
    public static int device_function_whitelight_value_setting = 2132020603;
    /**
     * xvr_protect_new is a prefix of xvr_protect_new2, so it comes first, and xvr_protect_tip
     * follows because n sorts below t. These three close the function block at 2132020604 to
     * 2132020606.
     */
    public static int device_function_xvr_protect_new = 2132020604;
    public static int device_function_xvr_protect_new2 = 2132020605;
    public static int device_function_xvr_protect_tip = 2132020606;
    public static int device_hot_pwd_tips = 2132020607;
    /**
     * device_id falls between hot_pwd_tips and in_black_list by plain letter order, at 2132020608.
     */
    public static int device_id = 2132020608;
    /**
     * in_black_list sorts ahead of every init_ name because the underscore after in, code 95, is
     * below the letter i, code 105. That puts it at 2132020609 and starts the init group at
     * 2132020610.
     */
    public static int device_in_black_list = 2132020609;
    public static int device_init_china_tips = 2132020610;
    public static int device_init_device_model = 2132020611;
    public static int device_init_failed_by_ap_disconnect = 2132020612;
    public static int device_init_initializing = 2132020613;
    public static int device_init_not_init = 2132020614;
    public static int device_init_password_hint = 2132020615;
    public static int device_init_password_hint2 = 2132020616;
    public static int device_init_phone = 2132020617;
    public static int device_init_search_failed = 2132020618;
    public static int device_init_searching = 2132020619;
    public static int device_init_succeed = 2132020620;
    public static int device_keep_live_time = 2132020621;
    public static int device_label_from_dmss = 2132020622;
    public static int device_label_sc_code_tip = 2132020623;
    public static int device_language = 2132020624;
    public static int device_lens_name = 2132020625;
    public static int device_lens_name_is_null_tip = 2132020626;
    public static int device_limit = 2132020627;
    /**
     * The manager block spans 2132020628 to 2132020657, thirty fields. matching follows at
     * 2132020658 because man sorts before mat, n being below t.
     */
    public static int device_manager_confirm_stop_synchronize = 2132020628;
    public static int device_manager_continue_synchronize = 2132020629;
    public static int device_manager_device_ring_name_is_null = 2132020630;
    public static int device_manager_electronic_chime = 2132020631;
    public static int device_manager_encryption_nvr_tip = 2132020632;
    public static int device_manager_export_device_pwd_set = 2132020633;
    public static int device_manager_export_device_tips = 2132020634;
    public static int device_manager_format_fail = 2132020635;
    public static int device_manager_linkage_one_chime = 2132020636;
    public static int device_manager_list_navigation = 2132020637;
    public static int device_manager_mechanical_chime = 2132020638;
    public static int device_manager_no_about_doorbell = 2132020639;
    public static int device_manager_no_ring_tone = 2132020640;
    public static int device_manager_offline_forbid_linkage = 2132020641;
    public static int device_manager_online_add_type = 2132020642;
    public static int device_manager_quick_response_is_limit = 2132020643;
    public static int device_manager_record_reply_tip1 = 2132020644;
    public static int device_manager_record_ring_tip1 = 2132020645;
    public static int device_manager_record_ring_tip2 = 2132020646;
    public static int device_manager_relate_third_party_chime = 2132020647;
    public static int device_manager_ring_is_limit = 2132020648;
    public static int device_manager_ring_name = 2132020649;
    public static int device_manager_ring_record_again = 2132020650;
    public static int device_manager_ring_record_custom = 2132020651;
    public static int device_manager_sensitive_current = 2132020652;
    public static int device_manager_stop_synchronize = 2132020653;
    public static int device_manager_synchronize = 2132020654;
    public static int device_manager_synchronize_progress = 2132020655;
    public static int device_manager_synchronize_result = 2132020656;
    public static int device_manager_whitelightvalue_current = 2132020657;
    public static int device_matching = 2132020658;
    public static int device_mod_pwd_tip = 2132020659;
    public static int device_mod_pwd_title = 2132020660;
    /**
     * mode_switch_label sorts after mod_pwd_title because the underscore, code 95, is below e,
     * code 101. modify and module then follow in that order because i is below u.
     */
    public static int device_mode_switch_label = 2132020661;
    public static int device_modify_password_rule_no_sn = 2132020662;
    /**
     * The module block starts here at 2132020663 and runs to the last field in the class at
     * 2132020701, ordered like the rest by the words after module_.
     */
    public static int device_module_add_tips = 2132020663;
    public static int device_module_alarm_area_title = 2132020664;
    public static int device_module_arc_deposit_ever_permission = 2132020665;
    public static int device_module_arc_select_one_room = 2132020666;
    public static int device_module_awake_device_fail = 2132020667;
    public static int device_module_awake_device_sleeping = 2132020668;
    public static int device_module_awake_device_success = 2132020669;
    public static int device_module_awake_time_add_schedule = 2132020670;
    public static int device_module_awake_time_everyday = 2132020671;
    public static int device_module_awake_time_from_to_end = 2132020672;
    public static int device_module_awake_time_interval_day = 2132020673;
    public static int device_module_awake_time_quantum_save_tip = 2132020674;
    public static int device_module_awake_time_quantum_set = 2132020675;
    public static int device_module_awake_time_schedule = 2132020676;
    public static int device_module_awake_time_weekday = 2132020677;
    public static int device_module_awake_time_weekend = 2132020678;
    /**
     * The blue_card entries hold 2132020679 to 2132020693 in name order. register_code is a prefix
     * of the three register_code_ fields after it, so the bare name comes first at 2132020687, and
     * copy, expiration_time and user_tip take 2132020688 to 2132020690.
     */
    public static int device_module_blue_card_open_sending = 2132020679;
    public static int device_module_blue_card_open_way = 2132020680;
    public static int device_module_blue_card_open_way_auto = 2132020681;
    public static int device_module_blue_card_open_way_auto_tip1 = 2132020682;
    public static int device_module_blue_card_open_way_swag = 2132020683;
    public static int device_module_blue_card_open_way_swag_tip1 = 2132020684;
    public static int device_module_blue_card_permission_tip = 2132020685;
    public static int device_module_blue_card_permission_tip2 = 2132020686;
    public static int device_module_blue_card_register_code = 2132020687;
    public static int device_module_blue_card_register_code_copy = 2132020688;
    public static int device_module_blue_card_register_code_expiration_time = 2132020689;
    public static int device_module_blue_card_register_code_user_tip = 2132020690;
    public static int device_module_blue_card_rename_fail = 2132020691;
    public static int device_module_blue_card_rename_success = 2132020692;
    public static int device_module_blue_card_setting = 2132020693;
    public static int device_module_change_device_password_sc_tip = 2132020694;
    public static int device_module_close = 2132020695;
    public static int device_module_common_ignore = 2132020696;
    public static int device_module_common_title_hour = 2132020697;
    /**
     * custom_video_encryption_tips follows custom_video_encryption one id higher, at 2132020699.
     * No other name shares that prefix, so the longer name sorts directly after the shorter.
     */
    public static int device_module_custom_video_encryption = 2132020698;
    public static int device_module_custom_video_encryption_tips = 2132020699;
    public static int device_module_deposit_customize_show = 2132020700;
    /**
     * Last field and highest value, 2132020701. That is 381 above the first field's 2132020320,
     * across only 380 steps between them, because of the single step of two between
     * compatible_upgrade and configed.
     */
    public static int device_module_deposit_customize_time = 2132020701;
}
