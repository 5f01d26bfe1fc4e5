/*
 * Holds a flat table of named int ids, one public static field per name, which other code reads to
 * pick a string by id. There are no methods and no logic: every value is set by its field
 * initializer when the class is first initialized, and callers get a value only by naming the
 * field. The values climb by one in the same order as the names sort by character code, with seven
 * skipped values, so every id in the class is distinct. Because the order holds, the value of a
 * field can be checked against its neighbours when a name is added or changed.
 */
package app.resources4;

// String resource ids.
public final class StringIds {

    /**
     * First and smallest value in the table; each following field is one greater unless a skipped
     * value is noted. The field is static but not final, so it is not a compile-time constant: it
     * cannot appear as a case label in a switch, and every read fetches the current field value
     * instead of a copy fixed into the caller.
     */
    public static int common_msg_get_cfg = 2132019883;
    /**
     * A name that is a prefix of another sorts first, so common_msg_get_cfg takes 2132019883 and
     * this longer name takes 2132019884.
     */
    public static int common_msg_get_cfg_failed = 2132019884;
    public static int common_msg_illeagl_unicode = 2132019885;
    public static int common_msg_low_memory = 2132019886;
    public static int common_msg_no_network = 2132019887;
    public static int common_msg_no_permission = 2132019888;
    public static int common_msg_no_sdcard = 2132019889;
    public static int common_msg_opening = 2132019890;
    public static int common_msg_pwd_modify_dif_pwd_tip = 2132019891;
    public static int common_msg_pwd_modify_exceed_times = 2132019892;
    public static int common_msg_pwd_modify_faild = 2132019893;
    public static int common_msg_pwd_modify_low_safe = 2132019894;
    public static int common_msg_pwd_modify_not_allowed = 2132019895;
    public static int common_msg_pwd_modify_pwd_error = 2132019896;
    public static int common_msg_return_data_error = 2132019897;
    public static int common_msg_save_cfg = 2132019898;
    public static int common_msg_save_cfg_failed = 2132019899;
    public static int common_msg_save_cfg_success = 2132019900;
    public static int common_msg_sdcard_full = 2132019901;
    public static int common_msg_sdk_init_error = 2132019902;
    public static int common_msg_user_not_exist = 2132019903;
    public static int common_msg_wait = 2132019904;
    /**
     * common_name_input comes after the whole common_msg_ run because 'n' sorts after 'm', and its
     * id 2132019905 continues directly from common_msg_wait at 2132019904.
     */
    public static int common_name_input = 2132019905;
    public static int common_name_invalid = 2132019906;
    public static int common_network_exception = 2132019907;
    public static int common_night = 2132019908;
    public static int common_no_name = 2132019909;
    public static int common_no_project = 2132019910;
    public static int common_not_deal = 2132019911;
    public static int common_not_now = 2132019912;
    public static int common_open = 2132019913;
    /**
     * No field in the class holds 2132019914, so this value is two above common_open at
     * 2132019913; code that derived one id by adding an offset to a neighbour would land on an
     * unassigned number here.
     */
    public static int common_open_wifi_tip = 2132019915;
    public static int common_or = 2132019916;
    public static int common_password_inconformity_rules = 2132019917;
    public static int common_password_repeat_or_reverse_order_tip = 2132019918;
    public static int common_pic_reshoot = 2132019919;
    public static int common_pm_capital = 2132019920;
    public static int common_refuse = 2132019921;
    public static int common_request_fail = 2132019922;
    public static int common_review_is_not_passed = 2132019923;
    public static int common_root_toast = 2132019924;
    public static int common_save = 2132019925;
    public static int common_schedule_conflicting_hint = 2132019926;
    public static int common_schedule_time_patter = 2132019927;
    public static int common_search_result_none = 2132019928;
    public static int common_second_hint = 2132019929;
    public static int common_share = 2132019930;
    /**
     * Two values, 2132019931 and 2132019932, are skipped between common_share and this field,
     * which is why it is 2132019933 and not 2132019931.
     */
    public static int common_stranger = 2132019933;
    public static int common_thank_you = 2132019934;
    /**
     * The common_titile_ names sort before the common_title_ names because 'i' comes before 'l' at
     * the first differing character, so this run, 2132019935 to 2132019944, sits just below
     * common_title_comma at 2132019945. Inside the run the order follows the final name segment
     * alphabetically.
     */
    public static int common_titile_april = 2132019935;
    public static int common_titile_august = 2132019936;
    public static int common_titile_december = 2132019937;
    public static int common_titile_january = 2132019938;
    public static int common_titile_july = 2132019939;
    public static int common_titile_june = 2132019940;
    public static int common_titile_march = 2132019941;
    public static int common_titile_may = 2132019942;
    public static int common_titile_november = 2132019943;
    public static int common_titile_october = 2132019944;
    public static int common_title_comma = 2132019945;
    public static int common_title_date = 2132019946;
    public static int common_title_day = 2132019947;
    public static int common_title_del = 2132019948;
    public static int common_title_hour = 2132019949;
    public static int common_title_minute = 2132019950;
    public static int common_title_month = 2132019951;
    public static int common_title_oral_day = 2132019952;
    public static int common_title_second = 2132019953;
    public static int common_title_week = 2132019954;
    public static int common_tool_batch_transfer = 2132019955;
    public static int common_tool_delete_local_device_tip = 2132019956;
    public static int common_tool_delete_local_fail_tip = 2132019957;
    public static int common_tool_delete_local_success_tip = 2132019958;
    public static int common_tool_device_bound = 2132019959;
    public static int common_tool_device_bound_by_other = 2132019960;
    public static int common_tool_device_locked_tip = 2132019961;
    public static int common_tool_device_transfer_failed_tip = 2132019962;
    public static int common_tool_device_unregister_pass_tip = 2132019963;
    public static int common_tool_please_input_pwd_error_tip = 2132019964;
    public static int common_tool_start_transfer = 2132019965;
    /**
     * common_tool_transfer sorts ahead of common_tool_transfer_exit_tip and every other longer
     * name that starts with it, so 2132019966 is the lowest id of that group.
     */
    public static int common_tool_transfer = 2132019966;
    public static int common_tool_transfer_exit_tip = 2132019967;
    public static int common_tool_transfer_max_10 = 2132019968;
    public static int common_tool_transfer_max_10_label = 2132019969;
    public static int common_tool_transfer_no_device_tip = 2132019970;
    public static int common_tool_transfer_tip = 2132019971;
    public static int common_tool_transfer_tip2 = 2132019972;
    public static int common_trusteeship = 2132019973;
    public static int common_under_review = 2132019974;
    public static int common_username_not_exist = 2132019975;
    public static int common_username_too_long = 2132019976;
    public static int communication_normal = 2132019977;
    public static int communication_test_tv = 2132019978;
    /**
     * companyHintText follows communication_test_tv because 'm' sorts before 'p' at the fourth
     * character, and precedes company_info because uppercase 'H' (code 72) sorts before '_' (code
     * 95); the ids run 2132019978, 2132019979, 2132019980 to match.
     */
    public static int companyHintText = 2132019979;
    public static int company_info = 2132019980;
    public static int company_logo = 2132019981;
    public static int company_name = 2132019982;
    public static int complete = 2132019983;
    public static int config_ddns_open_tip = 2132019984;
    /**
     * Like every field here it is static and not final, so an assignment to it anywhere is seen by
     * every later reader that loads this class, and nothing in this class puts the initial value
     * back.
     */
    public static int confirm = 2132019985;
    public static int confirm_break_fix = 2132019986;
    public static int confirm_break_fix_tips = 2132019987;
    /**
     * No field holds 2132019988, so confirm_fix jumps from 2132019987 on the line before to
     * 2132019989.
     */
    public static int confirm_fix = 2132019989;
    public static int confirm_fix_failed = 2132019990;
    public static int confirm_restart_check = 2132019991;
    public static int confirm_wifi_pwd_right = 2132019992;
    public static int confirm_wifi_pwd_right2 = 2132019993;
    public static int connect_listen_wait = 2132019994;
    public static int connect_speak_wait = 2132019995;
    public static int connect_to_wifi = 2132019996;
    public static int connect_to_wifi_switch_tv = 2132019997;
    public static int connect_wifi_tip_network_error = 2132019998;
    public static int connection_lost = 2132019999;
    /**
     * The decimal digits roll over here, from 2132019999 to 2132020000, yet this is still a step
     * of one; comparing only the trailing digits of two ids would misorder these two neighbours.
     */
    public static int connection_restored = 2132020000;
    public static int constant = 2132020001;
    public static int consume_electric_energy = 2132020002;
    public static int contact_id = 2132020003;
    public static int contact_id_tip = 2132020004;
    public static int contact_type = 2132020005;
    public static int contain_VTO = 2132020006;
    public static int control_authority = 2132020007;
    public static int control_authority_room_number = 2132020008;
    /**
     * 2132020009 is skipped, so countdown_tip is two above control_authority_room_number at
     * 2132020008.
     */
    public static int countdown_tip = 2132020010;
    public static int counting_period = 2132020011;
    public static int cover_error_tip_query_video_fail = 2132020012;
    public static int cover_error_tip_query_video_no_right = 2132020013;
    /**
     * cputure_dialog_tip sorts after the cover_ names because 'p' follows 'o' at the second
     * character, which gives it 2132020014, one above cover_error_tip_query_video_no_right.
     */
    public static int cputure_dialog_tip = 2132020014;
    public static int create_cloud_storage = 2132020015;
    public static int create_cruise_plan_tip = 2132020016;
    public static int create_new_area = 2132020017;
    public static int create_new_group = 2132020018;
    public static int create_new_scene = 2132020019;
    public static int cruise_add_failed_tip = 2132020020;
    public static int cruise_add_least_point_tip = 2132020021;
    public static int cruise_add_success_tip = 2132020022;
    public static int cruise_home_page_tip = 2132020023;
    public static int cruise_is_running_delete_tip = 2132020024;
    /**
     * The cruise_ names occupy 2132020020 through 2132020027 with no skipped value, and this one
     * sits in the middle of them by name order.
     */
    public static int cruise_name_empty_tip = 2132020025;
    public static int cruise_plan_count = 2132020026;
    public static int cruise_tab_title = 2132020027;
    public static int current_evaluate = 2132020028;
    public static int current_no_favorite = 2132020029;
    public static int current_point_select_text = 2132020030;
    public static int custom_mode_desc = 2132020031;
    public static int custom_modify_video_encryption_passwrd = 2132020032;
    public static int custom_name = 2132020033;
    public static int custom_ring_delete_tip = 2132020034;
    public static int custom_send_code_to_mail = 2132020035;
    public static int custom_send_code_to_mail_tip = 2132020036;
    public static int custom_video_encryption_dialog_tip = 2132020037;
    public static int custom_video_encryption_exit_tip = 2132020038;
    public static int custom_video_file = 2132020039;
    public static int custom_video_file_tip = 2132020040;
    /**
     * Every customer_ name comes after every custom_ name because '_' (code 95) sorts before 'e'
     * (code 101), so customer_service_hotline at 2132020041 follows custom_video_file_tip at
     * 2132020040.
     */
    public static int customer_service_hotline = 2132020041;
    public static int customer_service_hotline_long = 2132020042;
    public static int cv_app_name = 2132020043;
    public static int dark_color = 2132020044;
    public static int dark_theme = 2132020045;
    public static int dark_theme_tip = 2132020046;
    /**
     * dataBase_pic lands after dark_theme_tip since 't' follows 'r' at the third character; the
     * uppercase 'B' comes later in the name and has no effect on this position.
     */
    public static int dataBase_pic = 2132020047;
    public static int davplayer_notice = 2132020048;
    public static int db11_call_event = 2132020049;
    public static int dclould_connected = 2132020050;
    /**
     * ddns_ is the shortest name with that prefix and so opens the ddns_ run, which covers
     * 2132020051 through 2132020085 without a skipped value.
     */
    public static int ddns_ = 2132020051;
    public static int ddns_agree = 2132020052;
    public static int ddns_auto_login = 2132020053;
    public static int ddns_company_address = 2132020054;
    public static int ddns_company_name = 2132020055;
    public static int ddns_country = 2132020056;
    public static int ddns_declare = 2132020057;
    public static int ddns_dev_refresh = 2132020058;
    public static int ddns_device = 2132020059;
    public static int ddns_device_added = 2132020060;
    public static int ddns_ralbera = 2132020061;
    public static int ddns_ralbera_easyviewer = 2132020062;
    public static int ddns_empty_dev = 2132020063;
    public static int ddns_find_pwd = 2132020064;
    public static int ddns_find_pwd_failed = 2132020065;
    public static int ddns_find_pwd_success = 2132020066;
    public static int ddns_logout = 2132020067;
    public static int ddns_mac_dev_null = 2132020068;
    public static int ddns_modify = 2132020069;
    public static int ddns_p2p = 2132020070;
    public static int ddns_phone = 2132020071;
    public static int ddns_quick = 2132020072;
    public static int ddns_real_name = 2132020073;
    public static int ddns_register_country_null = 2132020074;
    public static int ddns_register_failed = 2132020075;
    public static int ddns_register_not_agree = 2132020076;
    public static int ddns_register_p2p_username_invalid = 2132020077;
    public static int ddns_register_psw_invalid = 2132020078;
    public static int ddns_register_success_check_email = 2132020079;
    public static int ddns_register_username = 2132020080;
    public static int ddns_register_username_exist = 2132020081;
    public static int ddns_register_username_user = 2132020082;
    public static int ddns_reset = 2132020083;
    public static int ddns_upload = 2132020084;
    public static int ddns_upload_not_finish = 2132020085;
    public static int deal_agreee = 2132020086;
    public static int deal_refuse = 2132020087;
    public static int deal_time_out = 2132020088;
    public static int debug_model = 2132020089;
    public static int debug_model_tip = 2132020090;
    public static int decode_qr_error = 2132020091;
    /**
     * 2132020092 is not assigned to any field, so default_favorite is two above decode_qr_error at
     * 2132020091.
     */
    public static int default_favorite = 2132020093;
    public static int default_page_tip_alarm = 2132020094;
    public static int default_page_tip_door = 2132020095;
    public static int default_page_tip_str = 2132020096;
    public static int default_set_up_later = 2132020097;
    public static int defence_disarm_link_scene = 2132020098;
    public static int defence_disarm_link_scene_tip = 2132020099;
    public static int defence_id = 2132020100;
    public static int defence_instructions = 2132020101;
    public static int defence_link = 2132020102;
    public static int defence_not_setting = 2132020103;
    public static int defence_status = 2132020104;
    public static int defence_time_section_label = 2132020105;
    public static int defence_tip = 2132020106;
    public static int defence_without_psw = 2132020107;
    public static int defence_without_psw_tips = 2132020108;
    /**
     * 2132020109 is skipped here; from delayed_time at 2132020110 to the last field of the class
     * every value is exactly one above the one before it.
     */
    public static int delayed_time = 2132020110;
    public static int delete_collection_point_tips = 2132020111;
    public static int delete_point_tip = 2132020112;
    public static int delete_room_error_tip = 2132020113;
    public static int delete_select = 2132020114;
    public static int delete_success = 2132020115;
    /**
     * The deposit_ names take 2132020116 through 2132020150 in name order; for example
     * deposit_or_share_max precedes deposit_period because 'o' sorts before 'p'.
     */
    public static int deposit_account_exists_other_area_tip = 2132020116;
    public static int deposit_cancel = 2132020117;
    public static int deposit_cancel_failed = 2132020118;
    public static int deposit_cancel_ornot = 2132020119;
    public static int deposit_cancel_reason_hint = 2132020120;
    public static int deposit_cancel_success = 2132020121;
    public static int deposit_cancel_tips = 2132020122;
    public static int deposit_continue_success = 2132020123;
    public static int deposit_day = 2132020124;
    public static int deposit_edit_tips = 2132020125;
    public static int deposit_end_time = 2132020126;
    public static int deposit_end_time_tips = 2132020127;
    public static int deposit_failed = 2132020128;
    public static int deposit_failed_tips = 2132020129;
    public static int deposit_fix_tips = 2132020130;
    public static int deposit_has_deposit = 2132020131;
    public static int deposit_no_device = 2132020132;
    public static int deposit_only_one = 2132020133;
    public static int deposit_operation = 2132020134;
    public static int deposit_operation_tips = 2132020135;
    public static int deposit_or_share_max = 2132020136;
    public static int deposit_or_share_max_hint = 2132020137;
    public static int deposit_period = 2132020138;
    public static int deposit_receive_message = 2132020139;
    public static int deposit_set_success = 2132020140;
    public static int deposit_state_checking = 2132020141;
    public static int deposit_state_continue_checking = 2132020142;
    public static int deposit_status_change = 2132020143;
    public static int deposit_status_change_txt = 2132020144;
    public static int deposit_success = 2132020145;
    public static int deposit_support_company = 2132020146;
    public static int deposit_time_hint = 2132020147;
    public static int deposit_tips = 2132020148;
    public static int deposit_to = 2132020149;
    public static int deposit_to_it_already = 2132020150;
    public static int detect_white_light_lighting_tips = 2132020151;
    public static int detector_max_limit = 2132020152;
    public static int detector_test = 2132020153;
    public static int detector_test_tip = 2132020154;
    public static int detector_test_tip_dual = 2132020155;
    public static int dev_add_device = 2132020156;
    public static int dev_address = 2132020157;
    public static int dev_alarmbox_tip1 = 2132020158;
    public static int dev_alarmbox_tip2 = 2132020159;
    public static int dev_ap_err = 2132020160;
    public static int dev_ap_list = 2132020161;
    public static int dev_create_device_card = 2132020162;
    public static int dev_fun_alarmout = 2132020163;
    public static int dev_fun_channel_setting = 2132020164;
    public static int dev_fun_edit = 2132020165;
    public static int dev_fun_hdd = 2132020166;
    public static int dev_import_cancel = 2132020167;
    public static int dev_import_cloud_dev = 2132020168;
    public static int dev_import_device_list = 2132020169;
    public static int dev_import_num = 2132020170;
    public static int dev_import_suc = 2132020171;
    public static int dev_insert_database_error = 2132020172;
    public static int dev_ip = 2132020173;
    public static int dev_link_test = 2132020174;
    public static int dev_model = 2132020175;
    /**
     * The dev_msg_ names run without a gap from dev_msg_delete at 2132020176 to
     * dev_msg_username_null at 2132020187.
     */
    public static int dev_msg_delete = 2132020176;
    public static int dev_msg_device_id_error = 2132020177;
    public static int dev_msg_device_id_invalid = 2132020178;
    public static int dev_msg_device_with_push = 2132020179;
    public static int dev_msg_ip_null = 2132020180;
    public static int dev_msg_no_preview = 2132020181;
    public static int dev_msg_no_save = 2132020182;
    public static int dev_msg_password_invalid = 2132020183;
    public static int dev_msg_port_invalid = 2132020184;
    public static int dev_msg_sn_null = 2132020185;
    public static int dev_msg_username_invalid = 2132020186;
    public static int dev_msg_username_null = 2132020187;
    public static int dev_name = 2132020188;
    public static int dev_ouput_max = 2132020189;
    public static int dev_password = 2132020190;
    public static int dev_port = 2132020191;
    public static int dev_qrcode_desc = 2132020192;
    public static int dev_qrcode_tips = 2132020193;
    public static int dev_qrcode_title = 2132020194;
    public static int dev_room_name = 2132020195;
    public static int dev_scan = 2132020196;
    public static int dev_sdcard_format = 2132020197;
    public static int dev_sdcard_format_confirm = 2132020198;
    public static int dev_sdcard_format_success = 2132020199;
    public static int dev_sdcard_get_faile = 2132020200;
    public static int dev_sdcard_nocard = 2132020201;
    public static int dev_sdcard_save_state = 2132020202;
    public static int dev_sdcard_state = 2132020203;
    public static int dev_sdcard_unuse = 2132020204;
    public static int dev_sdcard_used = 2132020205;
    public static int dev_sn = 2132020206;
    public static int dev_start_preview = 2132020207;
    public static int dev_state_disconnected = 2132020208;
    public static int dev_stream_type = 2132020209;
    public static int dev_test_ret_ok = 2132020210;
    public static int dev_type = 2132020211;
    public static int dev_type_smart_cinfig = 2132020212;
    public static int dev_username = 2132020213;
    public static int dev_version = 2132020214;
    /**
     * All dev_ names come before this one because '_' (code 95) sorts before 'c' (code 99), so the
     * dev_ run ends at dev_version, 2132020214, and this field takes 2132020215.
     */
    public static int devcei_function_about_ring = 2132020215;
    /**
     * deviceDetailWithDeviceModel, deviceTotal and deviceUpgrade sit between
     * devcei_function_about_ring and the device_ names because uppercase letters sort before '_';
     * the three differ only from the seventh character on, 'D' then 'T' then 'U'.
     */
    public static int deviceDetailWithDeviceModel = 2132020216;
    public static int deviceTotal = 2132020217;
    public static int deviceUpgrade = 2132020218;
    /**
     * The device_add_ names fill the rest of the class, from 2132020219 here to 2132020319 on the
     * last field, exactly one hundred steps, ordered by the characters after that prefix.
     */
    public static int device_add_add_channel = 2132020219;
    public static int device_add_app_not_support = 2132020220;
    public static int device_add_author_bluetooth_open = 2132020221;
    public static int device_add_author_fail_tip = 2132020222;
    public static int device_add_author_on_tip = 2132020223;
    public static int device_add_author_open_tip = 2132020224;
    public static int device_add_author_title = 2132020225;
    public static int device_add_bellring = 2132020226;
    public static int device_add_bluetooth_allow = 2132020227;
    public static int device_add_bluetooth_connect_failed = 2132020228;
    public static int device_add_bluetooth_connect_success = 2132020229;
    public static int device_add_bluetooth_error_tip1 = 2132020230;
    public static int device_add_bluetooth_error_tip2 = 2132020231;
    public static int device_add_bluetooth_error_tip3 = 2132020232;
    public static int device_add_bluetooth_error_tip4 = 2132020233;
    public static int device_add_bluetooth_error_tip5 = 2132020234;
    public static int device_add_bluetooth_error_tip6 = 2132020235;
    public static int device_add_bluetooth_guide_tip = 2132020236;
    public static int device_add_bluetooth_select_tip1 = 2132020237;
    public static int device_add_bluetooth_select_tip2 = 2132020238;
    public static int device_add_bluetooth_step0_tip1 = 2132020239;
    public static int device_add_bluetooth_step0_tip2 = 2132020240;
    public static int device_add_bluetooth_step1_tip1 = 2132020241;
    public static int device_add_bluetooth_step1_tip2 = 2132020242;
    public static int device_add_bluetooth_step1_tip3 = 2132020243;
    public static int device_add_bluetooth_step2_tip1 = 2132020244;
    public static int device_add_bluetooth_step2_tip2 = 2132020245;
    public static int device_add_bluetooth_step2_tip3 = 2132020246;
    public static int device_add_bluetooth_step3_tip1 = 2132020247;
    /**
     * step3_tip3 directly follows step3_tip1 and takes the next id, 2132020248; the number inside
     * a name never sets the id, only the sorted position does.
     */
    public static int device_add_bluetooth_step3_tip3 = 2132020248;
    public static int device_add_bluetooth_step3_tip4 = 2132020249;
    /**
     * The step4_pwd_ names precede device_add_bluetooth_step4_tip1 because 'p' sorts before 't'
     * right after the step4_ segment.
     */
    public static int device_add_bluetooth_step4_pwd_tip3 = 2132020250;
    public static int device_add_bluetooth_step4_pwd_tip4 = 2132020251;
    public static int device_add_bluetooth_step4_tip1 = 2132020252;
    public static int device_add_bluetooth_step4_tip2 = 2132020253;
    public static int device_add_bluetooth_step5_tip1 = 2132020254;
    /**
     * This name comes after step5_tip1 because the digit '5' (code 53) sorts before '_' (code 95),
     * so it gets 2132020255 even though its name holds no step number.
     */
    public static int device_add_bluetooth_step_tip4 = 2132020255;
    public static int device_add_bluetooth_title = 2132020256;
    public static int device_add_bluetooth_wifi_2_4g = 2132020257;
    public static int device_add_cancel_configure = 2132020258;
    public static int device_add_change_bluetooth = 2132020259;
    public static int device_add_change_config_bluetooth = 2132020260;
    public static int device_add_change_config_network_way = 2132020261;
    public static int device_add_change_config_softap = 2132020262;
    public static int device_add_change_config_wired = 2132020263;
    public static int device_add_change_config_wireless = 2132020264;
    /**
     * device_add_change_sim_card_add follows the device_add_change_config_ names because 'c' sorts
     * before 's', and precedes device_add_change_softap because 'i' sorts before 'o'.
     */
    public static int device_add_change_sim_card_add = 2132020265;
    public static int device_add_change_softap = 2132020266;
    public static int device_add_change_wired = 2132020267;
    public static int device_add_change_wired_add = 2132020268;
    public static int device_add_change_wireless = 2132020269;
    public static int device_add_close_guide_tip = 2132020270;
    public static int device_add_cloud_upgrade_force_tip = 2132020271;
    public static int device_add_cloud_upgrade_force_title = 2132020272;
    public static int device_add_config_set = 2132020273;
    public static int device_add_connect_network_tip = 2132020274;
    public static int device_add_continue = 2132020275;
    public static int device_add_detail_address = 2132020276;
    public static int device_add_detail_pwd = 2132020277;
    public static int device_add_detail_room_not_get = 2132020278;
    public static int device_add_doorbell_tip = 2132020279;
    public static int device_add_electronic_doorbell_tip = 2132020280;
    public static int device_add_exit_confirm = 2132020281;
    public static int device_add_exit_net_config = 2132020282;
    public static int device_add_exit_tips = 2132020283;
    public static int device_add_failed = 2132020284;
    public static int device_add_go_home_label = 2132020285;
    public static int device_add_gps_open_tip = 2132020286;
    public static int device_add_gps_service_title = 2132020287;
    /**
     * device_add_gps_title follows device_add_gps_service_title because 's' sorts before 't' at
     * the first differing character, giving 2132020287 then 2132020288.
     */
    public static int device_add_gps_title = 2132020288;
    public static int device_add_init_dhcp_tip = 2132020289;
    public static int device_add_init_email = 2132020290;
    public static int device_add_init_email_tip = 2132020291;
    public static int device_add_init_tips = 2132020292;
    public static int device_add_input_confirm_pwd = 2132020293;
    public static int device_add_insert_network_cable = 2132020294;
    public static int device_add_insert_sim_card = 2132020295;
    public static int device_add_is_offline_tips = 2132020296;
    public static int device_add_location_guide_tip = 2132020297;
    public static int device_add_location_tip1 = 2132020298;
    public static int device_add_location_tip2 = 2132020299;
    public static int device_add_lock_tag = 2132020300;
    public static int device_add_login_error_count = 2132020301;
    public static int device_add_machinery_doorbell_tip = 2132020302;
    public static int device_add_manual_add_tip = 2132020303;
    public static int device_add_mod_pwd_tip1 = 2132020304;
    public static int device_add_module_add_target = 2132020305;
    public static int device_add_module_scan_type = 2132020306;
    public static int device_add_no_device_found = 2132020307;
    /**
     * device_add_onlien_no_wifi_refresh sorts before device_add_online_no_wifi because, after the
     * device_add_ prefix, the fifth character is 'e' against 'n'; the ids are 2132020308 and
     * 2132020309 accordingly.
     */
    public static int device_add_onlien_no_wifi_refresh = 2132020308;
    public static int device_add_online_no_wifi = 2132020309;
    public static int device_add_online_no_wifi_tips = 2132020310;
    public static int device_add_only_to_cloud = 2132020311;
    public static int device_add_only_to_local = 2132020312;
    public static int device_add_or_not = 2132020313;
    public static int device_add_other_wifi = 2132020314;
    public static int device_add_part_type_error = 2132020315;
    public static int device_add_scan_connect_failed = 2132020316;
    public static int device_add_scan_empty_tip1 = 2132020317;
    public static int device_add_scan_empty_tip2 = 2132020318;
    /**
     * Last and largest value, 2132020319, is 15463328 below Integer.MAX_VALUE (2147483647), so
     * every id here is a positive int; adding two of these ids would overflow and wrap to a
     * negative number.
     */
    public static int device_add_scan_empty_tip3 = 2132020319;
}
