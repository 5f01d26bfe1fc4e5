/*
 * Holds a flat table of named int values as public static fields of one class, with no methods and
 * no logic. Each field gets its literal when the class is initialized, which the JVM does on the
 * first read of any field, so callers get a value simply by naming StringIds and the field. The
 * values rise strictly in declaration order from 2132021122 to 2132021612, so no two fields share
 * a value and a value maps back to at most one name. Nothing here writes the fields after
 * initialization, but because they are not final, other code could reassign them.
 */
package app.resources4;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so reading a value never
 * needs an instance; the class declares no constructor, so Java supplies a public no-argument one.
 */
public final class StringIds {
    /**
     * First and lowest value in the table. Because these fields are static but not final, they are
     * not compile-time constants. The compiler does not copy 2132021122 into callers, each read
     * fetches the field's current value, and such a field cannot be used as a case label in a
     * switch statement, which needs constant expressions.
     */
    public static int external_tamper_type = 2132021122;
    public static int external_tamper_wiring_type = 2132021123;
    public static int eye_correct_mode_close = 2132021124;
    public static int eye_correct_mode_open = 2132021125;
    public static int eye_vr_mode_close = 2132021126;
    public static int eye_vr_mode_open = 2132021127;
    public static int fab_transformation_scrim_behavior = 2132021128;
    public static int fab_transformation_sheet_behavior = 2132021129;
    public static int face_detail_more = 2132021130;
    public static int face_detect_detail_ori_loss = 2132021131;
    /**
     * The values run without holes from 2132021122 up to 2132021131 in the field above; this field
     * jumps to 2132021134, so no field in this class holds 2132021132 or 2132021133. Adding 1 to a
     * value is therefore not guaranteed to land on another field here.
     */
    public static int face_result_beard = 2132021134;
    public static int face_result_beard_have = 2132021135;
    public static int face_result_beard_no = 2132021136;
    public static int face_result_expression = 2132021137;
    public static int face_result_expression_angry = 2132021138;
    public static int face_result_expression_calm = 2132021139;
    public static int face_result_expression_confused = 2132021140;
    public static int face_result_expression_disgusted = 2132021141;
    public static int face_result_expression_happy = 2132021142;
    public static int face_result_expression_sad = 2132021143;
    public static int face_result_expression_scared = 2132021144;
    public static int face_result_expression_smile = 2132021145;
    public static int face_result_expression_surprised = 2132021146;
    public static int face_result_glasses = 2132021147;
    public static int face_result_has_glasses = 2132021148;
    public static int face_result_masks = 2132021149;
    public static int face_result_masks_have = 2132021150;
    public static int face_result_masks_no = 2132021151;
    public static int face_result_no_glasses = 2132021152;
    public static int face_result_sex = 2132021153;
    public static int face_result_sex_man = 2132021154;
    public static int face_result_sex_woman = 2132021155;
    public static int facedb_name = 2132021156;
    public static int failed_reason_solve2 = 2132021157;
    public static int failed_reason_solve2_new = 2132021158;
    public static int failed_reason_solve3 = 2132021159;
    public static int failed_reason_tip1 = 2132021160;
    public static int failed_reason_tip2 = 2132021161;
    public static int failed_reason_tip3 = 2132021162;
    public static int failed_switch_off_by_desc = 2132021163;
    public static int failed_switch_on_by_desc = 2132021164;
    /**
     * The value jumps from 2132021164 in the field above to 2132021169, so the four values
     * 2132021165 through 2132021168 belong to no field in this class.
     */
    public static int fault_arm = 2132021169;
    public static int fault_detection = 2132021170;
    public static int fault_type_lock = 2132021171;
    public static int fault_type_power = 2132021172;
    public static int fav_channel_fail = 2132021173;
    public static int fav_channel_success = 2132021174;
    public static int fav_choose_channel = 2132021175;
    public static int fav_choose_channel_tag = 2132021176;
    public static int fav_choose_channel_tip = 2132021177;
    public static int fav_delete_tips = 2132021178;
    public static int fav_name = 2132021179;
    public static int fav_no_device_tips = 2132021180;
    public static int fav_save_max_camera = 2132021181;
    public static int fav_success = 2132021182;
    public static int favorite_channel_maxnum = 2132021183;
    public static int favorite_file_create = 2132021184;
    public static int favorite_file_create_title = 2132021185;
    public static int favorite_play = 2132021186;
    /**
     * The value skips 2132021187: the field above holds 2132021186 and this one 2132021188, so a
     * lookup of 2132021187 against this class finds no name.
     */
    public static int feedback_agree = 2132021188;
    public static int feedback_contact = 2132021189;
    public static int feedback_may = 2132021190;
    public static int feedback_more_picture = 2132021191;
    public static int feedback_must = 2132021192;
    public static int feedback_opinion = 2132021193;
    public static int feedback_upimg_tip = 2132021194;
    /**
     * The value jumps by 8, from 2132021194 to 2132021202, leaving the seven values 2132021195
     * through 2132021201 without a field here.
     */
    public static int fill_light_wheel_picker_tips = 2132021202;
    public static int filter_black_white_effect = 2132021203;
    public static int filter_cool_effect = 2132021204;
    public static int filter_dispersion_effect = 2132021205;
    public static int filter_mirror_effect = 2132021206;
    public static int filter_mosaic_effect = 2132021207;
    public static int filter_negative_effect = 2132021208;
    /**
     * The widest hole in the table: the field above holds 2132021208 and this one 2132021219, so
     * the ten values 2132021209 through 2132021218 are unused here. From this field on, the values
     * are consecutive for 110 fields, ending at 2132021328 in
     * general_setting_default_preview_tips.
     */
    public static int fire_detected = 2132021219;
    public static int fire_detected_msg = 2132021220;
    public static int first_ip = 2132021221;
    public static int first_ip_can_not_be_empty = 2132021222;
    public static int first_ip_not_right = 2132021223;
    public static int first_module_new_splash_guide_tips_one_1 = 2132021224;
    public static int first_module_new_splash_guide_tips_one_2 = 2132021225;
    public static int first_module_new_splash_guide_tips_one_3 = 2132021226;
    public static int first_module_new_splash_guide_tips_one_4 = 2132021227;
    public static int first_module_new_splash_guide_tips_second_1 = 2132021228;
    public static int first_module_new_splash_guide_tips_second_2 = 2132021229;
    public static int first_module_new_splash_guide_tips_second_3 = 2132021230;
    public static int first_module_new_splash_guide_tips_second_4 = 2132021231;
    public static int first_port_can_not_be_empty = 2132021232;
    public static int fish_eye_vr_tip = 2132021233;
    public static int fisheye_end = 2132021234;
    public static int fisheye_start = 2132021235;
    public static int fix_device_function_motion_setting = 2132021236;
    public static int flutter_mobile_login_for_user_pwd = 2132021237;
    public static int follow_system = 2132021238;
    public static int follow_system_tip = 2132021239;
    public static int forbidden_heart_distance = 2132021240;
    public static int force_arming = 2132021241;
    public static int formate_disk = 2132021242;
    public static int fri = 2132021243;
    public static int fri_week = 2132021244;
    /**
     * Field names are case-sensitive in Java, so mixed-case names such as this one must be
     * referenced exactly as spelled. A field with the same letters in another case would be a
     * separate field with its own value.
     */
    public static int fun_E_MAP = 2132021245;
    public static int fun_alarm_box = 2132021246;
    public static int fun_alarm_box_manager = 2132021247;
    public static int fun_alarm_manager = 2132021248;
    public static int fun_alarm_trigger_auto = 2132021249;
    public static int fun_commonly_used = 2132021250;
    public static int fun_dev_manage = 2132021251;
    public static int fun_event_list = 2132021252;
    public static int fun_favorite = 2132021253;
    public static int fun_feedback = 2132021254;
    public static int fun_gateway_info = 2132021255;
    public static int fun_gateway_part_info = 2132021256;
    public static int fun_home = 2132021257;
    public static int fun_local_config = 2132021258;
    public static int fun_message_center = 2132021259;
    public static int fun_playback = 2132021260;
    public static int fun_push_config = 2132021261;
    public static int fun_soundonly = 2132021262;
    public static int fun_subscribe = 2132021263;
    public static int function_alarm_sound_tips = 2132021264;
    public static int function_defense_set_tips = 2132021265;
    public static int function_delete_with_converter_deposit = 2132021266;
    public static int function_delete_with_deposit1 = 2132021267;
    public static int function_delete_with_deposit2 = 2132021268;
    public static int function_notifi_tips = 2132021269;
    public static int function_quick_responese_tips = 2132021270;
    public static int function_sub_multi = 2132021271;
    public static int function_sub_tips = 2132021272;
    /**
     * Another mixed-case name; it sits inside the consecutive run, so its value 2132021273 is
     * exactly one more than the field above it (2132021272).
     */
    public static int gDMSSHD = 2132021273;
    public static int gDMSSHDLite = 2132021274;
    public static int gDMSSLite = 2132021275;
    public static int gDMSSPlus = 2132021276;
    public static int gas_concentration = 2132021277;
    public static int gas_detected = 2132021278;
    public static int gas_leak_button_pressed = 2132021279;
    public static int gas_leak_detected = 2132021280;
    public static int gate_detector = 2132021281;
    public static int gate_msg_from = 2132021282;
    public static int gate_msg_time = 2132021283;
    public static int gate_part_device_id = 2132021284;
    public static int gate_set = 2132021285;
    public static int gate_talk_warning_detector = 2132021286;
    public static int gateoutwarning_detector = 2132021287;
    public static int gatepir_detector = 2132021288;
    public static int gatepircam_detector = 2132021289;
    public static int gaterepeater_detector = 2132021290;
    public static int gatewarning_detector = 2132021291;
    public static int gateway_add_ipc = 2132021292;
    public static int gateway_ap_mode_error_tip = 2132021293;
    public static int gateway_battery_fault = 2132021294;
    public static int gateway_battery_normal = 2132021295;
    public static int gateway_camera = 2132021296;
    public static int gateway_card_add = 2132021297;
    public static int gateway_card_delete = 2132021298;
    public static int gateway_channel = 2132021299;
    public static int gateway_channel_using_toast = 2132021300;
    public static int gateway_fault_close_tip = 2132021301;
    public static int gateway_fault_tip_new = 2132021302;
    public static int gateway_intrusion_detection = 2132021303;
    public static int gateway_not_null = 2132021304;
    public static int gateway_panic_button_pressed_tip = 2132021305;
    public static int gateway_part_alarm = 2132021306;
    public static int gateway_part_emergency = 2132021307;
    public static int gateway_part_unknown = 2132021308;
    public static int gateway_power_restored = 2132021309;
    public static int gateway_sia_setting_cannot_same = 2132021310;
    public static int gateway_talk_sever = 2132021311;
    public static int gateway_talking_error_toast = 2132021312;
    public static int gateway_type_intrusion_alarm = 2132021313;
    public static int gateway_upgrade_voice_tip = 2132021314;
    public static int gateway_usb = 2132021315;
    public static int gateway_user_add = 2132021316;
    public static int gateway_user_delete = 2132021317;
    public static int gateway_wifi_enable_fail_tip = 2132021318;
    public static int gateway_wifi_result_bottom_tip = 2132021319;
    public static int gayeway_not_right = 2132021320;
    public static int general_motion_zone = 2132021321;
    public static int general_motion_zone_tips = 2132021322;
    public static int general_set_auto_play = 2132021323;
    public static int general_set_auto_play_tip = 2132021324;
    public static int general_set_memory_playback = 2132021325;
    public static int general_set_memory_playback_tip = 2132021326;
    public static int general_setting_default_preview = 2132021327;
    public static int general_setting_default_preview_tips = 2132021328;
    /**
     * The run that began at 2132021219 ends above with 2132021328; this field holds 2132021332, so
     * 2132021329, 2132021330 and 2132021331 belong to no field here. A new consecutive run of 109
     * fields starts at this value and lasts to 2132021440.
     */
    public static int gesture_setting_title = 2132021332;
    public static int get_VTOInfo_failed = 2132021333;
    public static int get_VTOInfo_success = 2132021334;
    public static int get_arcpartinfo_failed = 2132021335;
    public static int getcontactlist_failed = 2132021336;
    public static int getpgmconfig_failed = 2132021337;
    public static int getway = 2132021338;
    public static int getzoneconfig_failed = 2132021339;
    public static int glass_break_alarm_start = 2132021340;
    public static int glass_break_alarm_stop = 2132021341;
    public static int glass_break_external_input_alarm_start = 2132021342;
    public static int glass_break_external_input_alarm_stop = 2132021343;
    public static int glass_break_external_lid_alarm_start = 2132021344;
    public static int glass_break_external_lid_alarm_stop = 2132021345;
    public static int glass_break_sensitivity = 2132021346;
    public static int go_connect = 2132021347;
    public static int go_download_plus = 2132021348;
    public static int go_to_live = 2132021349;
    public static int go_upgrade = 2132021350;
    public static int go_upgrade_tip = 2132021351;
    public static int go_user_pwd_login_register = 2132021352;
    public static int good = 2132021353;
    public static int goods_action = 2132021354;
    public static int goods_box_package = 2132021355;
    public static int goods_object = 2132021356;
    public static int goods_take = 2132021357;
    public static int green_light_not_light = 2132021358;
    public static int green_light_not_light_tip1 = 2132021359;
    public static int green_light_not_light_tip2 = 2132021360;
    public static int green_light_not_light_try_next = 2132021361;
    public static int group_title = 2132021362;
    public static int guide_buton_txt = 2132021363;
    public static int guide_favorite = 2132021364;
    public static int guide_liveview_playback = 2132021365;
    public static int guide_video_dialog_desc1 = 2132021366;
    public static int guide_video_dialog_desc2 = 2132021367;
    public static int guide_video_dialog_desc3 = 2132021368;
    public static int guide_video_dialog_desc4 = 2132021369;
    public static int guide_video_dialog_new_user = 2132021370;
    public static int guide_video_dialog_title = 2132021371;
    public static int gx_auth_compatible_mode = 2132021372;
    public static int gx_auth_dlg_tip = 2132021373;
    public static int gx_auth_safe_mode = 2132021374;
    public static int gx_auth_tip = 2132021375;
    public static int gx_login_with_compatible_mode_fail = 2132021376;
    public static int gx_login_with_safe_mode_fail = 2132021377;
    public static int gx_play_with_compatible_mode_fail = 2132021378;
    public static int gx_play_with_safe_mode_fail = 2132021379;
    public static int has_auth_control = 2132021380;
    public static int hd_select_time = 2132021381;
    public static int hd_str_cancel = 2132021382;
    public static int hd_str_date = 2132021383;
    public static int hd_str_end_date = 2132021384;
    public static int hd_str_end_time = 2132021385;
    public static int hd_str_input_tip = 2132021386;
    public static int hd_str_keyboard_clear_all = 2132021387;
    public static int hd_str_keyboard_sure = 2132021388;
    /**
     * Each field is an int, so it can be stored or compared anywhere an int is accepted. Reading
     * it from another class also triggers this class's static initialization if that has not
     * already happened.
     */
    public static int hd_str_start_date = 2132021389;
    public static int hd_str_start_time = 2132021390;
    public static int hd_str_time = 2132021391;
    public static int hd_str_time_day = 2132021392;
    public static int hd_str_time_hours = 2132021393;
    public static int hd_str_time_minutes = 2132021394;
    public static int hd_str_time_month = 2132021395;
    public static int hd_str_time_seconds = 2132021396;
    public static int hd_str_time_year = 2132021397;
    public static int hdd_report_disk_state = 2132021398;
    public static int hdd_report_disk_status_offline = 2132021399;
    public static int hdd_report_disk_status_running = 2132021400;
    public static int hdd_report_fee_capacity = 2132021401;
    public static int hdd_report_get_info_failed = 2132021402;
    public static int hdd_report_no_disk = 2132021403;
    public static int hdd_report_total_capacity = 2132021404;
    public static int header_description = 2132021405;
    public static int heart_distance = 2132021406;
    public static int heart_keep = 2132021407;
    public static int heart_keep_into_delay = 2132021408;
    public static int heart_keep_no_part = 2132021409;
    public static int heart_keep_out_delay = 2132021410;
    public static int heart_keep_out_tips = 2132021411;
    public static int help_about_policy = 2132021412;
    public static int help_about_protocol = 2132021413;
    public static int help_declare = 2132021414;
    public static int help_new = 2132021415;
    public static int help_new_function_about = 2132021416;
    public static int help_new_function_introduction = 2132021417;
    public static int help_title_about = 2132021418;
    public static int help_version_code = 2132021419;
    public static int helper_search_rminding = 2132021420;
    public static int hide_bottom_view_on_scroll_behavior = 2132021421;
    public static int high_level_device_permission_operate = 2132021422;
    public static int high_level_device_permission_operate_tips = 2132021423;
    public static int hijacking_code_password_cannot_same = 2132021424;
    public static int hint_request_login = 2132021425;
    public static int hint_typein_ip_port = 2132021426;
    public static int hint_typein_password = 2132021427;
    public static int hint_typein_username = 2132021428;
    public static int history_clear_all_tips = 2132021429;
    public static int history_message = 2132021430;
    public static int history_play_no_device = 2132021431;
    public static int history_play_no_local_memory = 2132021432;
    public static int history_play_no_memmory = 2132021433;
    public static int hold_up_button_pressed = 2132021434;
    public static int home_add_device_tip = 2132021435;
    public static int home_click_login = 2132021436;
    public static int home_feedback_help = 2132021437;
    public static int home_guestMode_btn_log = 2132021438;
    public static int home_guestMode_info = 2132021439;
    public static int home_guestMode_title = 2132021440;
    /**
     * The value skips 2132021441: the field above holds 2132021440 and this one 2132021442. That
     * is a one-value hole, so the consecutive run before it counts 109 fields, from 2132021332 to
     * 2132021440.
     */
    public static int home_long_drag = 2132021442;
    public static int home_menu_alarm = 2132021443;
    public static int home_menu_cloud = 2132021444;
    public static int home_menu_door = 2132021445;
    public static int home_menu_favorites = 2132021446;
    public static int home_menu_file = 2132021447;
    public static int home_menu_message = 2132021448;
    public static int home_menu_more = 2132021449;
    public static int home_menu_picture = 2132021450;
    public static int home_menu_video = 2132021451;
    public static int home_mode_active_by_schedule = 2132021452;
    public static int home_mode_actived_by_schedule = 2132021453;
    public static int home_mode_actived_using = 2132021454;
    public static int home_mode_activied_by = 2132021455;
    public static int home_mode_link = 2132021456;
    public static int home_module_account_device = 2132021457;
    public static int home_module_account_logout_dialog_tips = 2132021458;
    public static int home_module_account_logout_dialog_title = 2132021459;
    public static int home_module_channel_online_num = 2132021460;
    public static int home_module_device_binding_dialog1_tips = 2132021461;
    public static int home_module_device_binding_dialog2_tips = 2132021462;
    public static int home_module_device_binding_switch = 2132021463;
    public static int home_module_device_binding_switch_tips = 2132021464;
    public static int home_module_device_deposit = 2132021465;
    public static int home_module_device_deposit_details = 2132021466;
    public static int home_module_device_deposit_to = 2132021467;
    public static int home_module_device_not_approved = 2132021468;
    public static int home_module_device_not_pass = 2132021469;
    public static int home_module_device_share = 2132021470;
    public static int home_module_device_share_from = 2132021471;
    public static int home_module_device_share_from_unknown = 2132021472;
    public static int home_module_device_share_time = 2132021473;
    public static int home_module_device_share_to = 2132021474;
    public static int home_module_device_share_to_num = 2132021475;
    public static int home_module_device_shared_num_of_all = 2132021476;
    public static int home_module_modify_devices_dialog_tips = 2132021477;
    public static int home_module_modify_devices_name = 2132021478;
    public static int home_module_not_verified = 2132021479;
    public static int home_module_remove_devices_dialog_tips = 2132021480;
    public static int home_module_secondary_verification_dialog_tips = 2132021481;
    public static int home_module_secondary_verification_dialog_title = 2132021482;
    public static int home_module_verified = 2132021483;
    public static int home_module_verify_identity = 2132021484;
    /**
     * Another single-value hole: the field above holds 2132021484 and this one 2132021486, so
     * 2132021485 has no field here.
     */
    public static int home_search_channel_from = 2132021486;
    public static int home_space_default_name = 2132021487;
    public static int home_space_des = 2132021488;
    public static int hosted_state_ing = 2132021489;
    public static int hostingRenewal = 2132021490;
    public static int hot_tips = 2132021491;
    public static int hub_lccall_disabled = 2132021492;
    public static int hub_offline = 2132021493;
    public static int hub_online = 2132021494;
    public static int hub_talk_back_disabled = 2132021495;
    public static int hum_alarm = 2132021496;
    public static int hum_density_alarm = 2132021497;
    public static int hum_num_limit_alarm = 2132021498;
    /**
     * Starts a run of 52 fields whose values are consecutive from 2132021499 to 2132021550. The
     * value order follows declaration order, not the digits in the names. iOS10S (2132021508) lies
     * between iOS109 (2132021507) and iOS110 (2132021509), and iOS35 (2132021538) comes after
     * iOS137 (2132021535). There is no iOS113 field, yet iOS112 (2132021511) and iOS114
     * (2132021512) hold adjacent values, so a gap in the names is not a gap in the values.
     */
    public static int iOS101 = 2132021499;
    public static int iOS102 = 2132021500;
    public static int iOS103 = 2132021501;
    public static int iOS104 = 2132021502;
    public static int iOS105 = 2132021503;
    public static int iOS106 = 2132021504;
    public static int iOS107 = 2132021505;
    public static int iOS108 = 2132021506;
    public static int iOS109 = 2132021507;
    public static int iOS10S = 2132021508;
    public static int iOS110 = 2132021509;
    public static int iOS111 = 2132021510;
    public static int iOS112 = 2132021511;
    public static int iOS114 = 2132021512;
    public static int iOS115 = 2132021513;
    public static int iOS116 = 2132021514;
    public static int iOS117 = 2132021515;
    public static int iOS118 = 2132021516;
    public static int iOS119 = 2132021517;
    public static int iOS120 = 2132021518;
    public static int iOS121 = 2132021519;
    public static int iOS122 = 2132021520;
    public static int iOS123 = 2132021521;
    public static int iOS124 = 2132021522;
    public static int iOS125 = 2132021523;
    public static int iOS126 = 2132021524;
    public static int iOS127 = 2132021525;
    public static int iOS128 = 2132021526;
    public static int iOS129 = 2132021527;
    public static int iOS130 = 2132021528;
    public static int iOS131 = 2132021529;
    public static int iOS132 = 2132021530;
    public static int iOS133 = 2132021531;
    public static int iOS134 = 2132021532;
    public static int iOS135 = 2132021533;
    public static int iOS136 = 2132021534;
    public static int iOS137 = 2132021535;
    public static int iOS20S = 2132021536;
    public static int iOS25S = 2132021537;
    public static int iOS35 = 2132021538;
    public static int iOS35S = 2132021539;
    public static int iOS40S = 2132021540;
    public static int iOS45S = 2132021541;
    public static int iOS50S = 2132021542;
    public static int iOS51 = 2132021543;
    public static int iOS55S = 2132021544;
    public static int iOS58 = 2132021545;
    public static int iOS5S = 2132021546;
    public static int iOS60S = 2132021547;
    public static int iOS67 = 2132021548;
    public static int iOS77 = 2132021549;
    public static int iOS81 = 2132021550;
    /**
     * Value 2132021551 follows the last field of the run above (2132021550) with no hole. The next
     * field, ignore_simple_sound, holds 2132021552 and ends this consecutive stretch.
     */
    public static int icon_content_description = 2132021551;
    public static int ignore_simple_sound = 2132021552;
    /**
     * The table thins out here: the field above holds 2132021552 and this one 2132021557, so
     * 2132021553 through 2132021556 have no field. The next three fields also have holes before
     * them.
     */
    public static int image_description = 2132021557;
    /**
     * The value jumps from 2132021557 to 2132021564, leaving the six values 2132021558 through
     * 2132021563 without a field in this class.
     */
    public static int image_number_setting = 2132021564;
    /**
     * The value jumps from 2132021564 to 2132021568, so 2132021565, 2132021566 and 2132021567 are
     * unused here.
     */
    public static int image_resolution = 2132021568;
    /**
     * The value skips 2132021569: the field above holds 2132021568 and this one 2132021570.
     */
    public static int image_setting = 2132021570;
    /**
     * The value jumps from 2132021570 to 2132021573, so 2132021571 and 2132021572 have no field.
     * From this field to the end of the class, the values are consecutive again for 40 fields,
     * from 2132021573 through 2132021612.
     */
    public static int imagebutton_description = 2132021573;
    /**
     * Inside the final consecutive run, so this value is exactly one more than the field above
     * (2132021573 + 1 = 2132021574). The same holds for every field down to the last one.
     */
    public static int import_device_card_success = 2132021574;
    public static int import_device_hint = 2132021575;
    public static int import_text = 2132021576;
    public static int in_calling_click_privacy_tip = 2132021577;
    public static int in_living = 2132021578;
    public static int incorrect_pin_code = 2132021579;
    public static int index_add_device = 2132021580;
    public static int index_no_device_tag = 2132021581;
    public static int index_no_device_tag_2 = 2132021582;
    public static int index_no_group_tag = 2132021583;
    public static int index_no_group_tag_2 = 2132021584;
    public static int infrared_mode = 2132021585;
    public static int init_ap_step1_tips1 = 2132021586;
    public static int init_ap_step1_tips2 = 2132021587;
    public static int init_device_already = 2132021588;
    public static int init_device_cloud_exit_tips = 2132021589;
    public static int init_device_not_add_tips = 2132021590;
    public static int init_device_not_search_ap_tips = 2132021591;
    public static int init_device_not_search_tips = 2132021592;
    public static int init_device_not_success_tips = 2132021593;
    public static int init_help_pop_tips1 = 2132021594;
    public static int init_help_pop_tips2 = 2132021595;
    public static int init_type_connect_type_tips = 2132021596;
    public static int init_type_connect_type_tips2 = 2132021597;
    public static int init_wifi_5g_tips1 = 2132021598;
    public static int init_wifi_5g_tips2 = 2132021599;
    public static int init_wifi_close_tips = 2132021600;
    public static int init_wifi_tips = 2132021601;
    public static int inputPasswordLabel = 2132021602;
    public static int input_contract_id_tip = 2132021603;
    public static int input_current = 2132021604;
    public static int input_device_or_channel_tip = 2132021605;
    public static int input_favorite_name = 2132021606;
    public static int input_pin_error_tip = 2132021607;
    public static int input_pin_tip = 2132021608;
    public static int input_pulse_param_tip = 2132021609;
    public static int input_quick_response_name_hint = 2132021610;
    public static int input_scene_name_hint = 2132021611;
    /**
     * Last and highest value in the table. The 446 fields span 2132021122 to 2132021612, a range
     * of 491 possible values, so 45 values in that range belong to no field. All values are below
     * Integer.MAX_VALUE (2147483647), so each one is a positive int.
     */
    public static int input_serial_number = 2132021612;
}
