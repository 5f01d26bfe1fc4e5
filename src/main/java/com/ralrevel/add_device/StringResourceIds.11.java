/*
 * Binds several hundred names to fixed int values through plain static fields. There are no
 * methods and no logic beyond the assignments. The JVM runs those assignments once, top to bottom,
 * when the class is first initialized, and the first read of any field triggers that. Every later
 * reader sees the values set here unless some code overwrites one. No field is final, so none is a
 * compile-time constant: other classes read each value at run time, and any class can reassign it.
 * The names run in ASCII order and the values rise with them, with occasional gaps.
 */
package com.ralrevel.add_device;

// Holds string resource IDs as public static int constants.
public final class StringResourceIds {
    /**
     * Sets the lowest value in the class, 2132021110. Inside an unbroken run each field holds the
     * previous value plus one, so a value can be checked by counting fields. For example,
     * eye_correct_mode_close is 14 fields further down and holds 2132021110 + 14 = 2132021124.
     * That counting holds only up to face_detect_detail_ori_loss, because the sequence skips
     * values after it.
     */
    public static int external_input_link = 2132021110;
    public static int external_lid_closed = 2132021111;
    public static int external_lid_is_open = 2132021112;
    public static int external_lid_was_closed = 2132021113;
    public static int external_lid_was_open = 2132021114;
    /**
     * Since the field is not final, external_power_failure cannot serve as a case label in a
     * switch statement, which needs a constant expression. Code that branches on these values has
     * to compare them with == in an if chain instead, and the same holds for every field here.
     */
    public static int external_power_failure = 2132021115;
    public static int external_power_restored = 2132021116;
    public static int external_power_status = 2132021117;
    public static int external_power_supply = 2132021118;
    public static int external_power_test = 2132021119;
    /**
     * A read of external_tamper from another class compiles to a field access rather than a copied
     * number, because the compiler copies only constant variables (final fields with constant
     * initializers) into other classes. A new value assigned here therefore reaches callers
     * without recompiling them.
     */
    public static int external_tamper = 2132021120;
    public static int external_tamper_state = 2132021121;
    public static int external_tamper_type = 2132021122;
    public static int external_tamper_wiring_type = 2132021123;
    public static int eye_correct_mode_close = 2132021124;
    /**
     * The JVM guarantees that values set during class initialization are visible to every thread
     * once initialization completes. A value written later has no such guarantee, because the
     * field is neither final nor volatile.
     */
    public static int eye_correct_mode_open = 2132021125;
    public static int eye_vr_mode_close = 2132021126;
    public static int eye_vr_mode_open = 2132021127;
    public static int fab_transformation_scrim_behavior = 2132021128;
    public static int fab_transformation_sheet_behavior = 2132021129;
    public static int face_detail_more = 2132021130;
    public static int face_detect_detail_ori_loss = 2132021131;
    /**
     * Restarts the climb after a jump of three, from 2132021131 to 2132021134. As a result,
     * 2132021132 and 2132021133 match no field here, and counting from the top is off by two from
     * this point on.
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
    /**
     * Sorts after face_result_sex_woman because the names part at the fifth character, where
     * underscore (95) is lower than d (100). Its value 2132021156 is one above that field's
     * 2132021155.
     */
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
     * Follows a jump from 2132021164 to 2132021169, so four values between
     * failed_switch_on_by_desc and this field belong to no name. From here the climb by one lasts
     * through favorite_play at 2132021186.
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
    /**
     * Sits after every fav_ name because, at the fourth character, underscore (95) sorts below o
     * (111). That is why fav_success at 2132021182 comes just before it at 2132021183.
     */
    public static int favorite_channel_maxnum = 2132021183;
    public static int favorite_file_create = 2132021184;
    public static int favorite_file_create_title = 2132021185;
    public static int favorite_play = 2132021186;
    /**
     * Skips one value: favorite_play holds 2132021186 and this field holds 2132021188, so no field
     * equals 2132021187 and a search by value for that number finds nothing. No two fields share a
     * value, so a search by value never finds more than one name.
     */
    public static int feedback_agree = 2132021188;
    public static int feedback_contact = 2132021189;
    public static int feedback_may = 2132021190;
    public static int feedback_more_picture = 2132021191;
    public static int feedback_must = 2132021192;
    public static int feedback_opinion = 2132021193;
    public static int feedback_upimg_tip = 2132021194;
    /**
     * Jumps seven values, from 2132021194 to 2132021202. An array indexed by value minus
     * 2132021110 would need seven empty slots, 85 through 91, to hold these fields.
     */
    public static int fill_light_wheel_picker_tips = 2132021202;
    public static int filter_black_white_effect = 2132021203;
    public static int filter_cool_effect = 2132021204;
    public static int filter_dispersion_effect = 2132021205;
    public static int filter_mirror_effect = 2132021206;
    public static int filter_mosaic_effect = 2132021207;
    public static int filter_negative_effect = 2132021208;
    /**
     * Opens after the widest gap in the class, the ten values from 2132021209 through 2132021218.
     * It starts the longest unbroken run: 110 fields climbing by one up to
     * general_setting_default_preview_tips at 2132021328.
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
    /**
     * Comes before fri_week because a name that is a prefix of another sorts first. The pair holds
     * 2132021243 and 2132021244.
     */
    public static int fri = 2132021243;
    public static int fri_week = 2132021244;
    /**
     * Shows that the order is ASCII, not case-blind: capital E (69) in fun_E_MAP sorts before
     * lowercase a (97) in fun_alarm_box. So this name and its value 2132021245 lead the fun_
     * group.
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
     * Precedes gas_concentration for the same reason: at the second character, capital D (68) is
     * lower than lowercase a (97). The four g names with a capital second letter therefore hold
     * 2132021273 through 2132021276 before gas_concentration takes 2132021277.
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
    /**
     * Comes after every gateway_ name because at the third character t (116) sorts below y (121).
     * Its value 2132021320 is one above gateway_wifi_result_bottom_tip.
     */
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
     * Follows a three-value jump from 2132021328 to 2132021332. It is the 196th field yet sits 222
     * above the lowest value, because 27 values have been skipped so far (2 + 4 + 1 + 7 + 10 + 3),
     * and 195 + 27 = 222.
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
     * Follows a one-value gap: home_guestMode_title holds 2132021440 and this field holds
     * 2132021442, so 2132021441 matches no field.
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
     * Skips 2132021485 after home_module_verify_identity at 2132021484. From here the climb by one
     * runs unbroken for 66 fields, ending at icon_content_description with 2132021551.
     */
    public static int home_search_channel_from = 2132021486;
    public static int home_space_default_name = 2132021487;
    public static int home_space_des = 2132021488;
    public static int hosted_state_ing = 2132021489;
    /**
     * Sorts after hosted_state_ing because the two names part at the fifth character, where e
     * (101) is lower than i (105). The capital R later in this name plays no part in the order.
     */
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
     * Begins the iOS names, which precede icon_content_description because at the second character
     * capital O (79) is lower than lowercase c (99). Inside the group the order compares
     * characters, not the numbers the digits spell.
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
    /**
     * Falls between iOS109 and iOS110 by character comparison. Against iOS109 it first differs at
     * the sixth character, where S (83) is higher than 9 (57); against iOS110 it loses at the
     * fifth, 0 against 1. Its value 2132021508 keeps the one-step climb.
     */
    public static int iOS10S = 2132021508;
    public static int iOS110 = 2132021509;
    public static int iOS111 = 2132021510;
    public static int iOS112 = 2132021511;
    /**
     * No iOS113 field exists, yet the values stay contiguous: iOS112 holds 2132021511 and iOS114
     * holds 2132021512. A number missing from the names does not mean a value missing from the
     * sequence.
     */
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
    /**
     * Comes after iOS137 because at the fourth character 2 (50) is higher than 1 (49). Numerically
     * 20 is smaller than 137, but only the characters decide, and the value climbs from 2132021535
     * to 2132021536.
     */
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
    /**
     * Follows iOS58, since at the fifth character 8 (56) sorts below S (83). Its value 2132021546
     * is one above iOS58's 2132021545.
     */
    public static int iOS5S = 2132021546;
    public static int iOS60S = 2132021547;
    public static int iOS67 = 2132021548;
    public static int iOS77 = 2132021549;
    public static int iOS81 = 2132021550;
    public static int icon_content_description = 2132021551;
    public static int ignore_simple_sound = 2132021552;
    /**
     * Jumps from 2132021552 to 2132021557, and the next three fields skip again, to 2132021564,
     * 2132021568 and 2132021570. From ignore_simple_sound to imagebutton_description the values
     * are spaced 5, 7, 4, 2 and 3 apart before the climb by one resumes.
     */
    public static int image_description = 2132021557;
    public static int image_number_setting = 2132021564;
    public static int image_resolution = 2132021568;
    public static int image_setting = 2132021570;
    /**
     * Resumes the one-step climb at 2132021573 and keeps it for the last 30 fields, up to
     * 2132021602.
     */
    public static int imagebutton_description = 2132021573;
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
    /**
     * Holds the highest value, 2132021602, which is 15462045 below Integer.MAX_VALUE (2147483647),
     * so every value here is a positive int. Across the class, 448 fields span the 493 values from
     * 2132021110 to 2132021602, leaving 45 values that no field holds.
     */
    public static int inputPasswordLabel = 2132021602;
}
