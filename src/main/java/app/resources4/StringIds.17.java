/*
 * Holds a flat table of named int values for string resources, read directly by field name, with
 * no methods and no links between fields. Every field gets its value from its own initializer, and
 * all of them run together in declaration order the first time the class is initialized.
 * Declaration order matches ascending value order, and it also follows the character-code order of
 * the names: a name that is a prefix of another comes first, and the underscore sorts after
 * uppercase letters but before lowercase ones. The values are not contiguous, because several
 * stretches of integers are skipped, so no code can reach the next id by adding one.
 */
package app.resources4;

// Static integer ids for string resources, from state descriptions through user account strings.
public final class StringIds {
    /**
     * These fields are static but not final, so they are not constant expressions. They cannot
     * serve as case labels in a switch or as annotation values, and callers compile to a field
     * read rather than an inlined number. An assignment anywhere to one of them changes what every
     * later reader in the same class loader sees.
     */
    public static int state_busy_description = 2132024050;
    public static int state_collapsed_description = 2132024051;
    public static int state_expanded_description = 2132024052;
    public static int state_mixed_description = 2132024053;
    public static int state_off_description = 2132024054;
    public static int state_on_description = 2132024055;
    /**
     * Names are compared by character code, so status_bar_notification_info_overflow follows
     * state_on_description. Both names start with "stat", and at the fifth character 'e' (101) is
     * below 'u' (117), which puts 2132024055 just before 2132024056.
     */
    public static int status_bar_notification_info_overflow = 2132024056;
    public static int stereo_behavior_analysis = 2132024057;
    public static int stop_check = 2132024058;
    public static int storage_abnormal = 2132024059;
    public static int storage_empty = 2132024060;
    public static int storage_normal = 2132024061;
    public static int storage_reboot = 2132024062;
    /**
     * The sequence breaks here. storage_reboot is 2132024062 and stream_change_success is
     * 2132024065, so 2132024063 and 2132024064 belong to no field in this class, and any range
     * check over these ids must allow for holes.
     */
    public static int stream_change_success = 2132024065;
    public static int stream_type = 2132024066;
    public static int stream_type_error = 2132024067;
    public static int stream_type_normal = 2132024068;
    public static int stress_alarm = 2132024069;
    /**
     * The three subnet_mask entries take 2132024070 to 2132024072. The bare name is a prefix of
     * the other two, so it sorts first. subnet_mask_not_null then precedes subnet_mask_not_right
     * because 'n' is below 'r'.
     */
    public static int subnet_mask = 2132024070;
    public static int subnet_mask_not_null = 2132024071;
    public static int subnet_mask_not_right = 2132024072;
    public static int subscribe_clear = 2132024073;
    public static int subscribe_device = 2132024074;
    public static int subscribe_manager = 2132024075;
    public static int subscribe_manager_tips = 2132024076;
    public static int subscribe_types = 2132024077;
    public static int such_as_share = 2132024078;
    public static int summary_description = 2132024079;
    /**
     * Each short day name and its _week form take adjacent values, with sun at 2132024080 and
     * sun_week at 2132024081. The pairs thu/thu_week and tue/tue_week further down follow the same
     * pattern, because the bare name is a prefix of the longer one.
     */
    public static int sun = 2132024080;
    public static int sun_week = 2132024081;
    public static int super_white_light_pir_dialog_tip = 2132024082;
    public static int super_white_light_title = 2132024083;
    public static int supply_shortens_battery_life = 2132024084;
    public static int sure_delete_content = 2132024085;
    public static int switch_off_by_desc = 2132024086;
    public static int switch_on_by_desc = 2132024087;
    public static int switching_alarm_curtain = 2132024088;
    public static int switching_alarm_infrared = 2132024089;
    public static int switching_alarm_smoking = 2132024090;
    public static int switching_alarm_urgency = 2132024091;
    /**
     * syn_gate_wifi_param_tv (2132024092) comes before synchronize_local (2132024093) because, at
     * the fourth character, '_' (95) is below 'c' (99).
     */
    public static int syn_gate_wifi_param_tv = 2132024092;
    public static int synchronize_local = 2132024093;
    public static int synchronize_local_add_cloud = 2132024094;
    public static int synchronize_local_add_cloud_detail = 2132024095;
    public static int synchronize_local_add_local = 2132024096;
    public static int synchronize_local_add_local_detail = 2132024097;
    public static int synchronize_local_different = 2132024098;
    /**
     * sys_Weekshow sits at 2132024099, ahead of system_benn_armed_malfunctions_by at 2132024100.
     * The comparison is settled at the fourth character, where '_' is below 't', so the capital W
     * plays no part.
     */
    public static int sys_Weekshow = 2132024099;
    public static int system_benn_armed_malfunctions_by = 2132024100;
    public static int system_benn_armed_malfunctions_by_schedule = 2132024101;
    public static int system_benn_armed_malfunctions_using = 2132024102;
    public static int system_integrity_check = 2132024103;
    public static int system_integrity_check_off_tip = 2132024104;
    public static int system_integrity_check_on_tip = 2132024105;
    public static int system_integrity_check_on_tip_new = 2132024106;
    public static int system_msg_name = 2132024107;
    public static int system_state_check = 2132024108;
    public static int tablist_description = 2132024109;
    public static int take_photo = 2132024110;
    /**
     * take_photo is 2132024110 and talk_disconnected is 2132024112, so 2132024111 is not used by
     * any field here.
     */
    public static int talk_disconnected = 2132024112;
    /**
     * talk_end_state1 to talk_end_state3 occupy 2132024113 to 2132024115, so here the digit suffix
     * and the value rise together. Adding n to the first id reaches the right field for n from 0
     * to 2, but only because this short run has no gap.
     */
    public static int talk_end_state1 = 2132024113;
    public static int talk_end_state2 = 2132024114;
    public static int talk_end_state3 = 2132024115;
    public static int talk_fail_signal_interference = 2132024116;
    public static int talk_limit = 2132024117;
    public static int talk_limit_tip = 2132024118;
    public static int talk_session_existed = 2132024119;
    public static int talk_setting = 2132024120;
    public static int talk_sever_save_tip = 2132024121;
    public static int talk_sever_way_select_tip = 2132024122;
    public static int talk_siren_low_power_tip = 2132024123;
    public static int talk_siren_rf_hd_tip = 2132024124;
    public static int talk_siren_ring_delete_tip = 2132024125;
    public static int talk_siren_ring_downloading_tip = 2132024126;
    public static int talking_tip = 2132024127;
    public static int target_ip = 2132024128;
    /**
     * target_ip at 2132024128 and tcp_port at 2132024131 leave 2132024129 and 2132024130
     * unassigned in this class.
     */
    public static int tcp_port = 2132024131;
    public static int temp_alarm = 2132024132;
    public static int temp_high_centigrade = 2132024133;
    public static int temp_limlt_tip = 2132024134;
    public static int temp_lower_centigrade = 2132024135;
    /**
     * temp_lower_centigrade (2132024135) precedes temper_over_high (2132024136) because at the
     * fifth character '_' (95) is below 'e' (101). As a result, every temp_ name sorts ahead of
     * every temper_ name.
     */
    public static int temper_over_high = 2132024136;
    public static int temper_over_high_alone = 2132024137;
    public static int temper_type_high = 2132024138;
    public static int temper_type_low = 2132024139;
    public static int temperature = 2132024140;
    public static int temperature_c = 2132024141;
    public static int temperature_rh = 2132024142;
    public static int terminal_id_not_exist = 2132024143;
    /**
     * terms_Conditions (2132024144) follows terminal_id_not_exist (2132024143). Both names start
     * with "term", and the fifth character decides the order, 'i' before 's', before the capital
     * letter is ever reached.
     */
    public static int terms_Conditions = 2132024144;
    public static int test_mode = 2132024145;
    public static int test_mode_over = 2132024146;
    public static int test_mode_start = 2132024147;
    /**
     * text, at 2132024148, comes before every text_ name because a name that is a prefix of
     * another sorts first.
     */
    public static int text = 2132024148;
    /**
     * Digits sort below letters, so text_5_minute_error (2132024149) opens the text_ run ahead of
     * text_account_relate (2132024150), since '5' (53) is below 'a' (97).
     */
    public static int text_5_minute_error = 2132024149;
    public static int text_account_relate = 2132024150;
    public static int text_add_card_tips = 2132024151;
    public static int text_add_device_key = 2132024152;
    public static int text_add_device_key_scan_tips = 2132024153;
    public static int text_add_member_owner = 2132024154;
    public static int text_add_new_member = 2132024155;
    public static int text_add_new_member_tip = 2132024156;
    public static int text_all_area_arm = 2132024157;
    public static int text_all_area_disarm = 2132024158;
    public static int text_arc_add_new_user = 2132024159;
    public static int text_arc_add_new_user_holding_code = 2132024160;
    public static int text_arc_add_new_user_input_holding_code_rule = 2132024161;
    public static int text_arc_add_new_user_input_pwd_rule = 2132024162;
    public static int text_arc_set_mode_detail_error = 2132024163;
    public static int text_arc_set_mode_error_dialog_check = 2132024164;
    public static int text_arming_authority = 2132024165;
    public static int text_associated_users = 2132024166;
    public static int text_authority = 2132024167;
    public static int text_auto_sleep_countdown_tip = 2132024168;
    public static int text_battery_adapter = 2132024169;
    public static int text_bind_device_qrcode_tips = 2132024170;
    /**
     * text_bind_device_qrcode_tips1 (2132024171) directly follows text_bind_device_qrcode_tips
     * (2132024170). Appending a digit keeps the shorter name first, and the same holds for
     * text_external_input1 and text_external_input2 below.
     */
    public static int text_bind_device_qrcode_tips1 = 2132024171;
    public static int text_bind_platform = 2132024172;
    public static int text_bind_platform_status = 2132024173;
    public static int text_cancel_prepare_sleep = 2132024174;
    public static int text_card_id = 2132024175;
    public static int text_cellular_apn = 2132024176;
    public static int text_cellular_auth_mode = 2132024177;
    public static int text_cellular_dail_number = 2132024178;
    public static int text_cellular_sim1 = 2132024179;
    public static int text_cellular_sim2 = 2132024180;
    public static int text_change_area_mode_setting_title = 2132024181;
    public static int text_chime_status = 2132024182;
    public static int text_cms = 2132024183;
    public static int text_confirm_wake_up_device = 2132024184;
    public static int text_create_new_area = 2132024185;
    public static int text_delete_member = 2132024186;
    public static int text_delete_relate_key_tips = 2132024187;
    public static int text_device_already_sleep = 2132024188;
    public static int text_device_key_manager = 2132024189;
    public static int text_device_key_relation_tips = 2132024190;
    public static int text_device_sleep_power_saving = 2132024191;
    public static int text_device_vto_no_room = 2132024192;
    public static int text_device_vto_offline = 2132024193;
    public static int text_device_vto_pwd_error = 2132024194;
    public static int text_disarm_authority = 2132024195;
    public static int text_email_already_exist = 2132024196;
    public static int text_email_already_exist_in_other_room = 2132024197;
    public static int text_email_not_exist = 2132024198;
    public static int text_external_input = 2132024199;
    public static int text_external_input1 = 2132024200;
    public static int text_external_input2 = 2132024201;
    public static int text_external_input_type = 2132024202;
    public static int text_goods_testing = 2132024203;
    public static int text_goto_bind_platform = 2132024204;
    public static int text_helper_search_result_item = 2132024205;
    public static int text_helper_search_result_tip = 2132024206;
    public static int text_home_devices = 2132024207;
    public static int text_home_hi = 2132024208;
    public static int text_input_dmss_password_error = 2132024209;
    public static int text_member = 2132024210;
    public static int text_member_count = 2132024211;
    public static int text_mode_control = 2132024212;
    public static int text_mode_panic = 2132024213;
    public static int text_network_setting = 2132024214;
    public static int text_no_storage = 2132024215;
    public static int text_output_mode = 2132024216;
    public static int text_output_type = 2132024217;
    public static int text_person_management = 2132024218;
    public static int text_play_used_memory_height = 2132024219;
    public static int text_please_input_dmss_password = 2132024220;
    public static int text_please_input_same_pwd = 2132024221;
    public static int text_ptz_preset_invalid_value = 2132024222;
    public static int text_pulses = 2132024223;
    public static int text_pwd_reset = 2132024224;
    public static int text_pwd_reset_device_list_tip = 2132024225;
    public static int text_pwd_reset_tool = 2132024226;
    public static int text_relate_device_key_reset_pwd_msg = 2132024227;
    public static int text_relate_device_key_reset_pwd_title = 2132024228;
    public static int text_repeat_relate_device = 2132024229;
    public static int text_reset_device_key = 2132024230;
    public static int text_reset_device_key_scan_tips = 2132024231;
    public static int text_reset_device_qrcode_tips = 2132024232;
    public static int text_reset_device_qrcode_tips1 = 2132024233;
    public static int text_reset_other_method = 2132024234;
    public static int text_reset_password = 2132024235;
    public static int text_reset_pwd_desc = 2132024236;
    public static int text_room = 2132024237;
    public static int text_scan_qrcode = 2132024238;
    public static int text_scene_setting = 2132024239;
    public static int text_security_code = 2132024240;
    public static int text_select_time = 2132024241;
    public static int text_setting_prefabrication_point_error_tips = 2132024242;
    public static int text_sim = 2132024243;
    public static int text_special_device_sdcard_type1 = 2132024244;
    public static int text_steady_state = 2132024245;
    public static int text_tamper_alarm_ing = 2132024246;
    public static int text_tamper_no_alarm = 2132024247;
    public static int text_tool_manager = 2132024248;
    public static int text_un_relate_device = 2132024249;
    public static int text_unbind_platform = 2132024250;
    public static int text_user_manual = 2132024251;
    public static int text_using = 2132024252;
    public static int text_video_time_length_tips = 2132024253;
    public static int text_wake_up_device = 2132024254;
    public static int text_wifi = 2132024255;
    public static int text_wired_network = 2132024256;
    public static int text_wired_network_setting = 2132024257;
    public static int text_wired_network_setting_cellular = 2132024258;
    public static int text_wired_network_setting_dns2 = 2132024259;
    public static int text_wired_network_setting_ip_address = 2132024260;
    public static int text_wired_network_setting_mac = 2132024261;
    public static int text_wired_network_setting_subnet_mask = 2132024262;
    /**
     * The third_account_ names run without a gap from 2132024263 to 2132024280, which is eighteen
     * values. The four bind entries are ordered by the word after bind_.
     */
    public static int third_account_bind_apple = 2132024263;
    public static int third_account_bind_facebook = 2132024264;
    public static int third_account_bind_google = 2132024265;
    public static int third_account_bind_line = 2132024266;
    public static int third_account_cancel_bind = 2132024267;
    public static int third_account_login_add_account_msg_tip = 2132024268;
    public static int third_account_login_add_account_msg_title = 2132024269;
    public static int third_account_login_bind_phone_email = 2132024270;
    public static int third_account_login_bind_title = 2132024271;
    public static int third_account_login_has_bind_third_account = 2132024272;
    public static int third_account_login_please_input_correct_psw_tip = 2132024273;
    public static int third_account_login_please_input_psw_tip = 2132024274;
    public static int third_account_login_please_input_psw_title = 2132024275;
    public static int third_account_login_please_input_valid_code = 2132024276;
    public static int third_account_login_verification_code_send_to = 2132024277;
    public static int third_account_unbind_by_other_tip = 2132024278;
    public static int third_account_unbind_content = 2132024279;
    public static int third_account_unbind_title = 2132024280;
    public static int this_version_not_support = 2132024281;
    public static int thu = 2132024282;
    public static int thu_week = 2132024283;
    public static int thx_evaluate = 2132024284;
    public static int tilt_alarm = 2132024285;
    public static int tilt_alarm_delay = 2132024286;
    public static int tilt_angle = 2132024287;
    public static int tilt_detected = 2132024288;
    public static int tilt_detector = 2132024289;
    public static int tilt_detector_setting = 2132024290;
    public static int tilt_link = 2132024291;
    /**
     * The timeZoneList fields are ordered as strings, not as numbers. timeZoneList0 is 2132024292
     * and timeZoneList1 is 2132024293, but timeZoneList10 takes 2132024294 ahead of
     * timeZoneList100 at 2132024295. This means the numeric suffix cannot be turned into an id by
     * adding it to a base.
     */
    public static int timeZoneList0 = 2132024292;
    public static int timeZoneList1 = 2132024293;
    public static int timeZoneList10 = 2132024294;
    public static int timeZoneList100 = 2132024295;
    public static int timeZoneList11 = 2132024296;
    public static int timeZoneList12 = 2132024297;
    public static int timeZoneList13 = 2132024298;
    public static int timeZoneList14 = 2132024299;
    public static int timeZoneList15 = 2132024300;
    public static int timeZoneList16 = 2132024301;
    public static int timeZoneList17 = 2132024302;
    public static int timeZoneList18 = 2132024303;
    public static int timeZoneList19 = 2132024304;
    /**
     * timeZoneList2 is 2132024305, just one above timeZoneList19 at 2132024304 and twelve above
     * timeZoneList1. Adding 2 to the base 2132024292 would give 2132024294, which is
     * timeZoneList10.
     */
    public static int timeZoneList2 = 2132024305;
    public static int timeZoneList20 = 2132024306;
    public static int timeZoneList21 = 2132024307;
    public static int timeZoneList22 = 2132024308;
    public static int timeZoneList23 = 2132024309;
    public static int timeZoneList24 = 2132024310;
    public static int timeZoneList25 = 2132024311;
    public static int timeZoneList26 = 2132024312;
    public static int timeZoneList27 = 2132024313;
    public static int timeZoneList28 = 2132024314;
    public static int timeZoneList29 = 2132024315;
    public static int timeZoneList3 = 2132024316;
    public static int timeZoneList30 = 2132024317;
    public static int timeZoneList31 = 2132024318;
    public static int timeZoneList32 = 2132024319;
    public static int timeZoneList33 = 2132024320;
    public static int timeZoneList34 = 2132024321;
    /**
     * No timeZoneList35 field exists, and timeZoneList34 (2132024321) and timeZoneList36
     * (2132024322) take consecutive values. The same is true for the suffixes 51, 67, 77 and 81,
     * so code that builds these names from a counter finds no field for those five.
     */
    public static int timeZoneList36 = 2132024322;
    public static int timeZoneList37 = 2132024323;
    public static int timeZoneList38 = 2132024324;
    public static int timeZoneList39 = 2132024325;
    public static int timeZoneList4 = 2132024326;
    public static int timeZoneList40 = 2132024327;
    public static int timeZoneList41 = 2132024328;
    public static int timeZoneList42 = 2132024329;
    public static int timeZoneList43 = 2132024330;
    public static int timeZoneList44 = 2132024331;
    public static int timeZoneList45 = 2132024332;
    public static int timeZoneList46 = 2132024333;
    public static int timeZoneList47 = 2132024334;
    public static int timeZoneList48 = 2132024335;
    public static int timeZoneList49 = 2132024336;
    public static int timeZoneList5 = 2132024337;
    public static int timeZoneList50 = 2132024338;
    public static int timeZoneList52 = 2132024339;
    public static int timeZoneList53 = 2132024340;
    public static int timeZoneList54 = 2132024341;
    public static int timeZoneList55 = 2132024342;
    public static int timeZoneList56 = 2132024343;
    public static int timeZoneList57 = 2132024344;
    public static int timeZoneList58 = 2132024345;
    public static int timeZoneList59 = 2132024346;
    public static int timeZoneList6 = 2132024347;
    public static int timeZoneList60 = 2132024348;
    public static int timeZoneList61 = 2132024349;
    public static int timeZoneList62 = 2132024350;
    public static int timeZoneList63 = 2132024351;
    public static int timeZoneList64 = 2132024352;
    public static int timeZoneList65 = 2132024353;
    public static int timeZoneList66 = 2132024354;
    public static int timeZoneList68 = 2132024355;
    public static int timeZoneList69 = 2132024356;
    public static int timeZoneList7 = 2132024357;
    public static int timeZoneList70 = 2132024358;
    public static int timeZoneList71 = 2132024359;
    public static int timeZoneList72 = 2132024360;
    public static int timeZoneList73 = 2132024361;
    public static int timeZoneList74 = 2132024362;
    public static int timeZoneList75 = 2132024363;
    public static int timeZoneList76 = 2132024364;
    public static int timeZoneList78 = 2132024365;
    public static int timeZoneList79 = 2132024366;
    public static int timeZoneList8 = 2132024367;
    public static int timeZoneList80 = 2132024368;
    public static int timeZoneList82 = 2132024369;
    public static int timeZoneList83 = 2132024370;
    public static int timeZoneList84 = 2132024371;
    public static int timeZoneList85 = 2132024372;
    public static int timeZoneList86 = 2132024373;
    public static int timeZoneList87 = 2132024374;
    public static int timeZoneList88 = 2132024375;
    public static int timeZoneList89 = 2132024376;
    public static int timeZoneList9 = 2132024377;
    public static int timeZoneList90 = 2132024378;
    public static int timeZoneList91 = 2132024379;
    public static int timeZoneList92 = 2132024380;
    public static int timeZoneList93 = 2132024381;
    public static int timeZoneList94 = 2132024382;
    public static int timeZoneList95 = 2132024383;
    public static int timeZoneList96 = 2132024384;
    public static int timeZoneList97 = 2132024385;
    public static int timeZoneList98 = 2132024386;
    /**
     * timeZoneList99 closes the block at 2132024387. The 96 fields of the block fill every value
     * from 2132024292 to here with no hole, even though their suffixes skip five numbers between 0
     * and 100.
     */
    public static int timeZoneList99 = 2132024387;
    /**
     * time_1_hour follows timeZoneList99 because, at the fifth character, 'Z' (90) sorts below '_'
     * (95). Among the time_ durations, string order puts time_30_mins after time_2_hours and
     * before time_4_hours, so ascending id order is not ascending duration.
     */
    public static int time_1_hour = 2132024388;
    public static int time_2_hours = 2132024389;
    public static int time_30_mins = 2132024390;
    public static int time_4_hours = 2132024391;
    public static int time_8_hours = 2132024392;
    /**
     * time_defence_add is a prefix of the four time_defence_add_ names, so it sorts first at
     * 2132024393. Those four follow in the order of their next word: failed, order_out, order_set,
     * time_set.
     */
    public static int time_defence_add = 2132024393;
    public static int time_defence_add_failed = 2132024394;
    public static int time_defence_add_order_out = 2132024395;
    public static int time_defence_add_order_set = 2132024396;
    public static int time_defence_add_time_set = 2132024397;
    public static int time_defence_alert = 2132024398;
    public static int time_defence_delete_failed = 2132024399;
    public static int time_defence_edit_failed = 2132024400;
    public static int time_defence_max = 2132024401;
    public static int time_defence_no_select_area = 2132024402;
    public static int time_defence_no_select_repeat = 2132024403;
    public static int time_defence_no_select_time = 2132024404;
    public static int time_defence_tips = 2132024405;
    public static int time_link_scene = 2132024406;
    public static int time_link_scene_tip = 2132024407;
    public static int time_link_title = 2132024408;
    public static int time_section_tip = 2132024409;
    public static int time_section_tip_end = 2132024410;
    public static int time_select_picker_title = 2132024411;
    public static int time_select_today = 2132024412;
    public static int time_snooze_until_end_day = 2132024413;
    public static int time_test_tv = 2132024414;
    public static int timer_description = 2132024415;
    public static int timing_test_config = 2132024416;
    public static int tip_signature = 2132024417;
    public static int tool_log_upload = 2132024418;
    public static int toolbar_description = 2132024419;
    public static int tools_phone_tip = 2132024420;
    public static int tools_pwd_tip = 2132024421;
    public static int top_window = 2132024422;
    public static int tour_running_add_cruise_plan_tip = 2132024423;
    public static int tourist_pattern = 2132024424;
    public static int trace_log_cancel = 2132024425;
    public static int trace_log_local_export = 2132024426;
    public static int trace_log_service_export = 2132024427;
    public static int transfer_resubscribe_tint = 2132024428;
    public static int transfer_update_failured_tint = 2132024429;
    public static int transfer_update_tint = 2132024430;
    public static int transfer_x_devices_you = 2132024431;
    public static int transmission_quick = 2132024432;
    public static int trigger_interval = 2132024433;
    public static int tripwire_alarm = 2132024434;
    public static int tripwire_alarm_stopped = 2132024435;
    public static int trusteeship_reason_for_failure = 2132024436;
    public static int trusteeship_user_agreement = 2132024437;
    public static int try_once_more = 2132024438;
    public static int tue = 2132024439;
    public static int tue_week = 2132024440;
    public static int tv_leakage_detection_status = 2132024441;
    public static int tv_login_info = 2132024442;
    public static int tv_pin = 2132024443;
    public static int tv_retransmissions_deadline = 2132024444;
    public static int tv_unlimited = 2132024445;
    /**
     * unauthorized is 2132024461, while tv_unlimited just above it is 2132024445. That leaves the
     * fifteen values 2132024446 to 2132024460 with no field in this class.
     */
    public static int unauthorized = 2132024461;
    public static int unbind_msg_tips = 2132024462;
    public static int under_test = 2132024463;
    public static int uni_setting_alarm_operation = 2132024464;
    public static int unpaired_devices = 2132024465;
    /**
     * unpaired_devices (2132024465) precedes unparied_message (2132024466) because 'i' is below
     * 'r' at the fifth character. The two spellings are separate fields with their own values, so
     * one cannot stand in for the other.
     */
    public static int unparied_message = 2132024466;
    public static int unparied_message_new = 2132024467;
    public static int unregistered_text = 2132024468;
    public static int unsuccessful_arming = 2132024469;
    public static int unsuccessful_arming_attempt_using = 2132024470;
    public static int up_down_check = 2132024471;
    public static int update_event_alarm_tip = 2132024472;
    public static int update_event_alarm_tip_new = 2132024473;
    public static int update_event_broke_tip = 2132024474;
    public static int update_event_event = 2132024475;
    public static int update_now = 2132024476;
    public static int upgrade_fail = 2132024477;
    public static int upgrade_progress_tip = 2132024478;
    public static int upgrade_start = 2132024479;
    public static int upgrade_success = 2132024480;
    public static int upgrade_system = 2132024481;
    /**
     * upgrade_system (2132024481), upgradeing (2132024482) and upgreade (2132024483) keep string
     * order. '_' is below 'i' at the eighth character, and 'a' is below 'e' at the fifth.
     */
    public static int upgradeing = 2132024482;
    public static int upgreade = 2132024483;
    public static int upload_load_file_tip = 2132024484;
    public static int upload_success_tip = 2132024485;
    /**
     * Another break in the sequence: upload_success_tip is 2132024485 and
     * user_account_and_security is 2132024493. The seven values 2132024486 to 2132024492 therefore
     * have no field here.
     */
    public static int user_account_and_security = 2132024493;
    public static int user_account_apply_export = 2132024494;
    public static int user_account_bind_terminal_tip = 2132024495;
    public static int user_account_bind_terminal_verify = 2132024496;
    public static int user_account_cancellation = 2132024497;
    public static int user_account_cancellation_apply = 2132024498;
    public static int user_account_cancellation_check_failed = 2132024499;
    public static int user_account_cancellation_confirm = 2132024500;
    /**
     * user_account_cancellation_failed_tip sorts before its numbered forms. Each _1 name precedes
     * its _1_1 extension, which in turn precedes _2, giving 2132024501 to 2132024505 in that
     * order.
     */
    public static int user_account_cancellation_failed_tip = 2132024501;
    public static int user_account_cancellation_failed_tip_1 = 2132024502;
    public static int user_account_cancellation_failed_tip_1_1 = 2132024503;
    public static int user_account_cancellation_failed_tip_2 = 2132024504;
    public static int user_account_cancellation_failed_tip_2_1 = 2132024505;
    /**
     * The cancellation_tip family spans 2132024506 to 2132024516 without a gap. tip_4 has three
     * extensions, _4_1 to _4_3, while tip_1 to tip_3 have one each.
     */
    public static int user_account_cancellation_tip = 2132024506;
    public static int user_account_cancellation_tip_1 = 2132024507;
    public static int user_account_cancellation_tip_1_1 = 2132024508;
    public static int user_account_cancellation_tip_2 = 2132024509;
    public static int user_account_cancellation_tip_2_1 = 2132024510;
    public static int user_account_cancellation_tip_3 = 2132024511;
    public static int user_account_cancellation_tip_3_1 = 2132024512;
    public static int user_account_cancellation_tip_4 = 2132024513;
    public static int user_account_cancellation_tip_4_1 = 2132024514;
    public static int user_account_cancellation_tip_4_2 = 2132024515;
    public static int user_account_cancellation_tip_4_3 = 2132024516;
    public static int user_account_delete_terminal_confirm_tip = 2132024517;
    /**
     * user_account_head_portrait holds the largest value in the class, 2132024518, which is
     * 15459129 below Integer.MAX_VALUE (2147483647). A new field needs a value that no other field
     * uses, because two names sharing one value could not be told apart by anything that reads
     * only the number.
     */
    public static int user_account_head_portrait = 2132024518;
}
