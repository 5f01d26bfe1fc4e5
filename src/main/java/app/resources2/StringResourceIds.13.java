/*
 * Holds a flat table of public static int fields, one per named UI string, each set once by its
 * initializer when the class is initialized and then read by name from other code. There are no
 * methods and no call order beyond that initialization. Values climb strictly as the field names
 * rise in ASCII order, from 2132022050 to 2132022699. They go one step per name in long runs
 * broken by skips, so each value is unique and its place in the list shows its relative size.
 */
package app.resources2;

// Public static integer identifiers for UI string resources, covering wifi
// checks, account and device error messages, download manager prompts, and
// media and share texts.
public final class StringResourceIds {
    /**
     * Opens the longest unbroken run: from here through mobile_flutter_wifi_add_device_with_scan
     * every value is the previous one plus one, 236 fields in all, since 2132022285 − 2132022050 +
     * 1 = 236.
     */
    public static int mine_tools_wifi_check_connect_wifi = 2132022050;

    /**
     * Sits one above its neighbour, 2132022051 after 2132022050, so inside a run like this no
     * unused integer lies between adjacent names; a name sorted between them could not get a value
     * between theirs without renumbering what follows.
     */
    public static int mine_tools_wifi_check_disconnect = 2132022051;

    /**
     * Declared without final, like every field in the class, so this is not a compile-time
     * constant: 2132022052 is not copied into callers, each use reads the field at run time, and
     * the field cannot appear as a switch case label.
     */
    public static int mine_tools_wifi_check_downloade = 2132022052;

    /**
     * Every value in the table is positive and nonzero, so none of them equals the 0 that an
     * unassigned int field or a fresh int array slot holds.
     */
    public static int mine_tools_wifi_check_failed = 2132022053;

    public static int mine_tools_wifi_check_good = 2132022054;

    public static int mine_tools_wifi_check_tip = 2132022055;

    public static int mine_tools_wifi_check_uploade = 2132022056;

    public static int mine_tools_wifi_check_waitting = 2132022057;

    public static int mine_tools_wifi_check_warning = 2132022058;

    /**
     * Follows mine_tools_wifi_check_warning (2132022058) because the names first differ at "check"
     * versus "connect", and 'h' sorts before 'o'.
     */
    public static int mine_tools_wifi_connect = 2132022059;

    /**
     * Continues the run straight from mine_tools_wifi_connect, 2132022059 then 2132022060, since
     * "mine" sorts before "mobile" ('n' before 'o').
     */
    public static int mobile_common_bec_account_email_bind = 2132022060;

    public static int mobile_common_bec_account_email_error = 2132022061;

    public static int mobile_common_bec_account_email_exist = 2132022062;

    public static int mobile_common_bec_account_password_error = 2132022063;

    public static int mobile_common_bec_account_phone_bind = 2132022064;

    public static int mobile_common_bec_account_phone_error = 2132022065;

    /**
     * Distinct from mobile_common_bec_user_save_icon_failed further down: that field holds
     * 2132022165, 99 more than this one, so swapping the two names selects a different string.
     */
    public static int mobile_common_bec_account_save_icon_fail = 2132022066;

    public static int mobile_common_bec_account_single_account = 2132022067;

    public static int mobile_common_bec_add_bind_device_error_tip = 2132022068;

    public static int mobile_common_bec_add_device_valid_error = 2132022069;

    public static int mobile_common_bec_add_family_face_limit = 2132022070;

    public static int mobile_common_bec_ap_device_offline = 2132022071;

    public static int mobile_common_bec_ap_linkage_limit = 2132022072;

    public static int mobile_common_bec_cloud_storage_no_default = 2132022073;

    public static int mobile_common_bec_common_account_error = 2132022074;

    public static int mobile_common_bec_common_auth_error = 2132022075;

    public static int mobile_common_bec_common_auth_expire = 2132022076;

    public static int mobile_common_bec_common_bad_request = 2132022077;

    /**
     * Not the same field as mobile_common_bec_device_not_found, whose value 2132022100 is 22
     * higher; the names share an ending but map to separate entries.
     */
    public static int mobile_common_bec_common_device_not_found = 2132022078;

    public static int mobile_common_bec_common_forbidden = 2132022079;

    /**
     * Likewise separate from mobile_common_bec_user_invalid_account, which holds 2132022162, 82
     * above this value.
     */
    public static int mobile_common_bec_common_invalid_account = 2132022080;

    public static int mobile_common_bec_common_not_found = 2132022081;

    public static int mobile_common_bec_common_null_point = 2132022082;

    public static int mobile_common_bec_common_precondition_failed = 2132022083;

    public static int mobile_common_bec_common_server_error = 2132022084;

    public static int mobile_common_bec_common_service_unavailable = 2132022085;

    public static int mobile_common_bec_common_timeout = 2132022086;

    public static int mobile_common_bec_common_tip = 2132022087;

    public static int mobile_common_bec_dev_manager_cam_wifi_null = 2132022088;

    public static int mobile_common_bec_dev_manager_snapkey_no_more = 2132022089;

    public static int mobile_common_bec_dev_manager_snapkey_times_over_limit = 2132022090;

    /**
     * Comes before mobile_common_bec_device_appeal_repeat_commit (2132022093) because "add" sorts
     * ahead of "app" at the second letter, 'd' before 'p'.
     */
    public static int mobile_common_bec_device_add_by_other = 2132022091;

    public static int mobile_common_bec_device_add_by_yourself = 2132022092;

    public static int mobile_common_bec_device_appeal_repeat_commit = 2132022093;

    public static int mobile_common_bec_device_cloud_storage_card_charge_already = 2132022094;

    public static int mobile_common_bec_device_cloud_storage_card_expired = 2132022095;

    public static int mobile_common_bec_device_cloud_storage_card_not_exist = 2132022096;

    public static int mobile_common_bec_device_cloud_storage_error_tip = 2132022097;

    public static int mobile_common_bec_device_no_link = 2132022098;

    public static int mobile_common_bec_device_not_bind_or_channel_not_exist = 2132022099;

    public static int mobile_common_bec_device_not_found = 2132022100;

    public static int mobile_common_bec_device_not_unbind_device_form_mine = 2132022101;

    public static int mobile_common_bec_device_offline = 2132022102;

    public static int mobile_common_bec_device_project_not_match = 2132022103;

    public static int mobile_common_bec_device_regcode_error = 2132022104;

    public static int mobile_common_bec_device_ring_is_usering = 2132022105;

    public static int mobile_common_bec_device_ring_repeat = 2132022106;

    public static int mobile_common_bec_device_share_info_error = 2132022107;

    public static int mobile_common_bec_device_share_more_than_limit = 2132022108;

    public static int mobile_common_bec_device_unlock_no_more = 2132022109;

    public static int mobile_common_bec_device_update_channel_fail = 2132022110;

    public static int mobile_common_bec_device_upgrade_address_error = 2132022111;

    public static int mobile_common_bec_device_upgrade_not = 2132022112;

    public static int mobile_common_bec_discovery_live_activity_no_more = 2132022113;

    public static int mobile_common_bec_discovery_live_activity_not_exist = 2132022114;

    public static int mobile_common_bec_discovery_live_activity_source_not_exist = 2132022115;

    public static int mobile_common_bec_discovery_live_activity_un_init_error = 2132022116;

    public static int mobile_common_bec_discovery_live_detail_comment_no_more = 2132022117;

    public static int mobile_common_bec_discovery_live_detail_comment_not_comment_info = 2132022118;

    /**
     * Ordering at the first differing letter places the three friend_add names as
     * add_friend_not_exists 2132022119, add_invalidate_refuse 2132022120 and add_not_exists
     * 2132022121, since 'f' < 'i' < 'n'.
     */
    public static int mobile_common_bec_friend_add_friend_not_exists = 2132022119;

    public static int mobile_common_bec_friend_add_invalidate_refuse = 2132022120;

    public static int mobile_common_bec_friend_add_not_exists = 2132022121;

    public static int mobile_common_bec_friend_already_added = 2132022122;

    public static int mobile_common_bec_friend_no_found = 2132022123;

    public static int mobile_common_bec_friend_save_friend_failed = 2132022124;

    public static int mobile_common_bec_live_share_exist = 2132022125;

    public static int mobile_common_bec_live_share_expire_time_invalid = 2132022126;

    public static int mobile_common_bec_live_share_update_end_time_failed = 2132022127;

    public static int mobile_common_bec_media_play_camera_version_not_support = 2132022128;

    public static int mobile_common_bec_media_play_cloud_build_not_complete = 2132022129;

    public static int mobile_common_bec_message_no_more = 2132022130;

    public static int mobile_common_bec_message_page_size_too_big = 2132022131;

    public static int mobile_common_bec_no_such_medium_error = 2132022132;

    public static int mobile_common_bec_operate_fail = 2132022133;

    public static int mobile_common_bec_operate_success = 2132022134;

    public static int mobile_common_bec_record_cloud_storage_not_found = 2132022135;

    public static int mobile_common_bec_record_share_limit = 2132022136;

    public static int mobile_common_bec_report_device_unbind_table = 2132022137;

    public static int mobile_common_bec_report_for_bind_device_not_delete = 2132022138;

    public static int mobile_common_bec_report_for_open_strategy_not_delete = 2132022139;

    public static int mobile_common_bec_report_name_not_match = 2132022140;

    public static int mobile_common_bec_report_not_exist = 2132022141;

    public static int mobile_common_bec_report_not_match = 2132022142;

    public static int mobile_common_bec_report_rename_not_duplicate = 2132022143;

    public static int mobile_common_bec_report_strategy_not_duplicate_get = 2132022144;

    public static int mobile_common_bec_report_strategy_not_exist = 2132022145;

    public static int mobile_common_bec_report_third_pay_type_not_support = 2132022146;

    public static int mobile_common_bec_request_date_error = 2132022147;

    public static int mobile_common_bec_request_frequency_limit_of_ip = 2132022148;

    public static int mobile_common_bec_request_frequency_limit_of_user = 2132022149;

    public static int mobile_common_bec_request_illegal_content_type = 2132022150;

    public static int mobile_common_bec_request_method_not_support_error = 2132022151;

    public static int mobile_common_bec_request_params_format_error = 2132022152;

    public static int mobile_common_bec_third_email_bind = 2132022153;

    public static int mobile_common_bec_third_email_exist = 2132022154;

    public static int mobile_common_bec_third_not_bind_account = 2132022155;

    public static int mobile_common_bec_third_phone_exist = 2132022156;

    /**
     * Precedes mobile_common_bec_user_freeze (2132022158) because "ua" sorts before "us".
     */
    public static int mobile_common_bec_ua_error = 2132022157;

    public static int mobile_common_bec_user_freeze = 2132022158;

    public static int mobile_common_bec_user_get_user_not_exist = 2132022159;

    public static int mobile_common_bec_user_get_user_not_lechange_user = 2132022160;

    public static int mobile_common_bec_user_get_valid_code_too_many = 2132022161;

    public static int mobile_common_bec_user_invalid_account = 2132022162;

    public static int mobile_common_bec_user_name_exist = 2132022163;

    public static int mobile_common_bec_user_phone_exist = 2132022164;

    public static int mobile_common_bec_user_save_icon_failed = 2132022165;

    public static int mobile_common_bec_user_single_sign_error = 2132022166;

    public static int mobile_common_bec_user_valid_error = 2132022167;

    public static int mobile_common_bec_user_valid_is_limit = 2132022168;

    public static int mobile_common_bec_utc_time_error = 2132022169;

    /**
     * Lands right after the last bec name, 2132022169 then 2132022170, since "bec" sorts before
     * "check" ('b' before 'c'); it is a different field from mobile_common_wifi_check_tool at
     * 2132022206.
     */
    public static int mobile_common_check_tool = 2132022170;

    public static int mobile_common_clear = 2132022171;

    public static int mobile_common_common_never_remind = 2132022172;

    public static int mobile_common_confirm = 2132022173;

    public static int mobile_common_continue = 2132022174;

    public static int mobile_common_device_pwd_rule = 2132022175;

    /**
     * Opens ten consecutive download_manager values, 2132022176 through 2132022185, one per name
     * in the order of their suffixes.
     */
    public static int mobile_common_download_manager_download_list = 2132022176;

    public static int mobile_common_download_manager_file_not_exist = 2132022177;

    public static int mobile_common_download_manager_if_cancel_download = 2132022178;

    public static int mobile_common_download_manager_if_clear_list = 2132022179;

    public static int mobile_common_download_manager_no_download_task = 2132022180;

    public static int mobile_common_download_manager_open = 2132022181;

    public static int mobile_common_download_manager_prepare_clear_running_task = 2132022182;

    public static int mobile_common_download_manager_prepare_logout_cancel_running_task = 2132022183;

    public static int mobile_common_download_manager_use_mobile_msg = 2132022184;

    public static int mobile_common_download_manager_wait_download = 2132022185;

    public static int mobile_common_light_mode_hint = 2132022186;

    public static int mobile_common_media_play_common_image_valid_error = 2132022187;

    public static int mobile_common_media_play_mobile_network_tip_message = 2132022188;

    public static int mobile_common_media_play_mobile_network_tip_title = 2132022189;

    public static int mobile_common_mobile_network_share_tip_message = 2132022190;

    public static int mobile_common_no_network = 2132022191;

    public static int mobile_common_password = 2132022192;

    public static int mobile_common_share_result_cancel = 2132022193;

    /**
     * A name that is a prefix of another sorts first, so share_result_failed is 2132022194 and
     * share_result_failed_vdp_shared is 2132022195, both between cancel (2132022193) and succ
     * (2132022196).
     */
    public static int mobile_common_share_result_failed = 2132022194;

    public static int mobile_common_share_result_failed_vdp_shared = 2132022195;

    public static int mobile_common_share_result_succ = 2132022196;

    public static int mobile_common_share_uploading_video = 2132022197;

    public static int mobile_common_sticky_header_yesterday = 2132022198;

    public static int mobile_common_tip_compress = 2132022199;

    public static int mobile_common_tip_compress_failed = 2132022200;

    public static int mobile_common_tip_permission_camera = 2132022201;

    /**
     * camera_storage (2132022202) falls between camera (2132022201) and storage (2132022203): it
     * extends camera as a prefix, and "camera" sorts before "storage".
     */
    public static int mobile_common_tip_permission_camera_storage = 2132022202;

    public static int mobile_common_tip_permission_storage = 2132022203;

    public static int mobile_common_tip_type_not_image = 2132022204;

    public static int mobile_common_vdp_shared_account = 2132022205;

    public static int mobile_common_wifi_check_tool = 2132022206;

    /**
     * Fills the single step between the mobile_common and mobile_flutter blocks, 2132022207,
     * because 'd' sorts after 'c' and before 'f'.
     */
    public static int mobile_data_usage = 2132022207;

    /**
     * Comparison is by character code, so the capital 'P' (0x50) puts this name ahead of
     * mobile_flutter_ac_add_skiper (2132022209), lowercase 'a' being 0x61.
     */
    public static int mobile_flutter_Push_notifications = 2132022208;

    public static int mobile_flutter_ac_add_skiper = 2132022209;

    public static int mobile_flutter_add_network_bridge_dns_mode = 2132022210;

    public static int mobile_flutter_add_wb_upload_title = 2132022211;

    public static int mobile_flutter_administraor = 2132022212;

    public static int mobile_flutter_alarm_duration_tip = 2132022213;

    public static int mobile_flutter_ap_location_title = 2132022214;

    public static int mobile_flutter_arc_heart_tips = 2132022215;

    public static int mobile_flutter_arc_room_bed = 2132022216;

    public static int mobile_flutter_arc_room_living = 2132022217;

    public static int mobile_flutter_auxPower_state_short = 2132022218;

    public static int mobile_flutter_bind_portal_success = 2132022219;

    public static int mobile_flutter_changepwd_success = 2132022220;

    public static int mobile_flutter_code_busy = 2132022221;

    public static int mobile_flutter_code_do = 2132022222;

    public static int mobile_flutter_code_free = 2132022223;

    public static int mobile_flutter_code_unopen = 2132022224;

    public static int mobile_flutter_config = 2132022225;

    /**
     * defendMode (2132022226) precedes device_error_dc10050123 (2132022227) because "def" sorts
     * before "dev"; doMenuLend then follows device_name_not_satisfiable at 2132022229.
     */
    public static int mobile_flutter_defendMode = 2132022226;

    public static int mobile_flutter_device_error_dc10050123 = 2132022227;

    public static int mobile_flutter_device_name_not_satisfiable = 2132022228;

    public static int mobile_flutter_doMenuLend = 2132022229;

    public static int mobile_flutter_edit_customer_company = 2132022230;

    public static int mobile_flutter_email = 2132022231;

    public static int mobile_flutter_enter_exit_defence_sound = 2132022232;

    public static int mobile_flutter_find_channel_name_no_null = 2132022233;

    public static int mobile_flutter_gateway_AlarmMessage59 = 2132022234;

    public static int mobile_flutter_gateway_title_AlarmMessage45 = 2132022235;

    public static int mobile_flutter_guide_start = 2132022236;

    public static int mobile_flutter_hard_disk = 2132022237;

    public static int mobile_flutter_hub_input_status = 2132022238;

    public static int mobile_flutter_input_group_name = 2132022239;

    public static int mobile_flutter_input_wifi_name = 2132022240;

    public static int mobile_flutter_inpwd = 2132022241;

    public static int mobile_flutter_installer_binding_account = 2132022242;

    public static int mobile_flutter_ip_protocol = 2132022243;

    public static int mobile_flutter_ipc = 2132022244;

    public static int mobile_flutter_liandev = 2132022245;

    public static int mobile_flutter_loadText = 2132022246;

    public static int mobile_flutter_login_old_new_pwd_tip = 2132022247;

    public static int mobile_flutter_mailAndTelTitleTip = 2132022248;

    public static int mobile_flutter_min = 2132022249;

    public static int mobile_flutter_mine_account_security = 2132022250;

    public static int mobile_flutter_mine_gesture_pwd = 2132022251;

    /**
     * Underscore is 0x5F and capital 'F' is 0x46, so msgFilterHandleTime at 2132022252 sorts
     * before msg_download at 2132022253.
     */
    public static int mobile_flutter_msgFilterHandleTime = 2132022252;

    public static int mobile_flutter_msg_download = 2132022253;

    public static int mobile_flutter_msg_model_type = 2132022254;

    public static int mobile_flutter_msg_offline = 2132022255;

    public static int mobile_flutter_msg_online_type = 2132022256;

    public static int mobile_flutter_network_bridge_wifi_set = 2132022257;

    public static int mobile_flutter_network_detection_net_exception = 2132022258;

    public static int mobile_flutter_noVideoData = 2132022259;

    public static int mobile_flutter_ok = 2132022260;

    public static int mobile_flutter_permission_configure = 2132022261;

    public static int mobile_flutter_power_fault_detection = 2132022262;

    public static int mobile_flutter_privacy_policy_title = 2132022263;

    public static int mobile_flutter_product_important_alert = 2132022264;

    public static int mobile_flutter_refreshText = 2132022265;

    public static int mobile_flutter_remote_log_list = 2132022266;

    public static int mobile_flutter_scene_care = 2132022267;

    public static int mobile_flutter_sendEmail_resend = 2132022268;

    public static int mobile_flutter_setting_stp = 2132022269;

    public static int mobile_flutter_site_expand = 2132022270;

    public static int mobile_flutter_switch_show_port_id = 2132022271;

    public static int mobile_flutter_switch_sn_copy_success = 2132022272;

    public static int mobile_flutter_switch_sn_information = 2132022273;

    public static int mobile_flutter_system_power_location_content = 2132022274;

    public static int mobile_flutter_system_power_wait_close = 2132022275;

    /**
     * The same rule holds here: capital 'E' (0x45) sorts before '_' (0x5F), so timeErr takes
     * 2132022276 and time_defence 2132022277.
     */
    public static int mobile_flutter_timeErr = 2132022276;

    public static int mobile_flutter_time_defence = 2132022277;

    public static int mobile_flutter_today = 2132022278;

    /**
     * unbindLabel (2132022279) comes before unbind_portal_success (2132022280) because 'L' is
     * 0x4C, below the underscore's 0x5F.
     */
    public static int mobile_flutter_unbindLabel = 2132022279;

    public static int mobile_flutter_unbind_portal_success = 2132022280;

    public static int mobile_flutter_update_content = 2132022281;

    public static int mobile_flutter_update_event = 2132022282;

    public static int mobile_flutter_upload_failed = 2132022283;

    public static int mobile_flutter_validcode_num_outLimited = 2132022284;

    /**
     * Closes the first run at 2132022285; the next field jumps to 2132022292, leaving the six
     * values 2132022286 through 2132022291 unused by any field here.
     */
    public static int mobile_flutter_wifi_add_device_with_scan = 2132022285;

    public static int mobile_native_center_account_length_hint = 2132022292;

    /**
     * Jumps 21 from 2132022292, so the 20 values 2132022293 through 2132022312 are unused here;
     * the next field then steps by one to 2132022314, the two names differing first at the digit
     * '1' versus '2'.
     */
    public static int mobile_native_device_error_dc10020199 = 2132022313;

    public static int mobile_native_device_error_dc10020225 = 2132022314;

    /**
     * Jumps 138 from 2132022314, skipping the 137 values 2132022315 through 2132022451.
     */
    public static int mobile_native_presse_again_to_desktop = 2132022452;

    /**
     * Skips four values, 2132022453 through 2132022456.
     */
    public static int mobile_native_select_picture = 2132022457;

    /**
     * After a skip of 101 values (2132022458 through 2132022558), this opens a second run of 42
     * consecutive values ending at msg_duress with 2132022600; "native" sorts before "net" since
     * 'a' precedes 'e'.
     */
    public static int mobile_net_fault_detection = 2132022559;

    /**
     * Follows mobile_net_fault_detection because "mob" sorts before "mod", 'b' before 'd', so
     * every mobile_ name holds a lower value than the mode_ and modify_ names.
     */
    public static int mode_home = 2132022560;

    public static int mode_home_start_tip = 2132022561;

    public static int mode_home_tip = 2132022562;

    public static int modify_deposit_permission = 2132022563;

    public static int modify_fail = 2132022564;

    public static int modify_later_account = 2132022565;

    public static int modify_name_tips = 2132022566;

    public static int modify_please_enter_valid_string = 2132022567;

    public static int modify_success = 2132022568;

    /**
     * A bare prefix sorts before its extensions, so mon is 2132022569 and mon_week 2132022570, and
     * "mon" sorts before "more", which then starts at 2132022571.
     */
    public static int mon = 2132022569;

    public static int mon_week = 2132022570;

    public static int more_change_country_confirm = 2132022571;

    public static int more_clear_country = 2132022572;

    public static int more_clear_country_confirm = 2132022573;

    /**
     * more_reset_pwd, more_reset_pwd_tips1 and more_reset_pwd_tips2 take 2132022574, 2132022575
     * and 2132022576 in that order, the shorter name first.
     */
    public static int more_reset_pwd = 2132022574;

    public static int more_reset_pwd_tips1 = 2132022575;

    public static int more_reset_pwd_tips2 = 2132022576;

    public static int more_reset_request_failed = 2132022577;

    public static int more_reset_request_success = 2132022578;

    public static int more_reset_scan_failed = 2132022579;

    public static int more_reset_scan_success = 2132022580;

    public static int motion_area_clear_tip = 2132022581;

    public static int motion_area_get_region_failed = 2132022582;

    public static int motion_area_not_saved_tip = 2132022583;

    public static int motion_zone_add_max_tip = 2132022584;

    public static int motion_zone_delete_none_tip = 2132022585;

    /**
     * Underscore 0x5F sorts before lowercase 's', so every motion_ name ends before
     * motions_detected, which takes 2132022586 after motion_zone_delete_none_tip at 2132022585.
     */
    public static int motions_detected = 2132022586;

    public static int motions_stopped = 2132022587;

    public static int move_alarm = 2132022588;

    public static int move_alarm_linkage = 2132022589;

    /**
     * The three mp4_convert names split at the character after "convert": '_' (0x5F) puts
     * erroe_sdcard_full and result at 2132022590 and 2132022591, before converting at 2132022592,
     * whose 'i' is 0x69.
     */
    public static int mp4_convert_erroe_sdcard_full = 2132022590;

    public static int mp4_convert_result = 2132022591;

    public static int mp4_converting = 2132022592;

    public static int mp4_msg_error = 2132022593;

    public static int mp4_save_path = 2132022594;

    public static int msg_all_read = 2132022595;

    public static int msg_all_read_tip = 2132022596;

    public static int msg_auxiliary_start = 2132022597;

    public static int msg_auxiliary_stop = 2132022598;

    public static int msg_battery_better = 2132022599;

    public static int msg_duress = 2132022600;

    /**
     * Steps by three from msg_duress (2132022600), so 2132022601 and 2132022602 are unused here;
     * subtracting two values therefore does not count the names between them.
     */
    public static int msg_help = 2132022603;

    public static int msg_more_help_tip = 2132022605;

    public static int msg_more_help_tip1 = 2132022606;

    public static int msg_more_help_tip2 = 2132022607;

    public static int msg_not_receive = 2132022610;

    public static int msg_not_receive_tip = 2132022611;

    public static int msg_not_receive_tip1 = 2132022612;

    public static int msg_notification = 2132022613;

    public static int msg_open_tips = 2132022614;

    public static int msg_push_camera_no_support = 2132022616;

    public static int msg_set = 2132022617;

    public static int msg_sub_tips = 2132022618;

    public static int msg_video_alalrm = 2132022619;

    /**
     * msg_ sorts before mtrl_ because 's' precedes 't', so the mtrl_ block starts here at
     * 2132022620; the next field jumps to 2132022632, leaving eleven values unused in between.
     */
    public static int mtrl_badge_numberless_content_description = 2132022620;

    public static int mtrl_chip_close_icon_content_description = 2132022632;

    public static int mtrl_exceed_max_badge_number_content_description = 2132022633;

    public static int mtrl_exceed_max_badge_number_suffix = 2132022634;

    /**
     * Digits sort below letters, '1' being 0x31, so a11y_next_month (2132022635) and
     * a11y_prev_month (2132022636) precede announce_current_selection at 2132022638, with
     * 2132022637 unused.
     */
    public static int mtrl_picker_a11y_next_month = 2132022635;

    public static int mtrl_picker_a11y_prev_month = 2132022636;

    public static int mtrl_picker_announce_current_selection = 2132022638;

    /**
     * 2132022639 is unused, so cancel sits two steps above announce_current_selection, at
     * 2132022640.
     */
    public static int mtrl_picker_cancel = 2132022640;

    public static int mtrl_picker_confirm = 2132022641;

    public static int mtrl_picker_date_header_selected = 2132022642;

    public static int mtrl_picker_date_header_title = 2132022643;

    public static int mtrl_picker_date_header_unselected = 2132022644;

    public static int mtrl_picker_day_of_week_column_header = 2132022645;

    /**
     * The three invalid_format names run 2132022647 to 2132022649, the bare name first, and
     * invalid_range follows at 2132022650; 2132022646, just before them, is unused.
     */
    public static int mtrl_picker_invalid_format = 2132022647;

    public static int mtrl_picker_invalid_format_example = 2132022648;

    public static int mtrl_picker_invalid_format_use = 2132022649;

    public static int mtrl_picker_invalid_range = 2132022650;

    public static int mtrl_picker_navigate_to_year_description = 2132022652;

    public static int mtrl_picker_out_of_range = 2132022653;

    public static int mtrl_picker_range_header_only_end_selected = 2132022654;

    public static int mtrl_picker_range_header_only_start_selected = 2132022655;

    public static int mtrl_picker_range_header_selected = 2132022656;

    public static int mtrl_picker_range_header_title = 2132022657;

    public static int mtrl_picker_range_header_unselected = 2132022658;

    public static int mtrl_picker_save = 2132022659;

    public static int mtrl_picker_text_input_date_hint = 2132022661;

    public static int mtrl_picker_text_input_date_range_end_hint = 2132022662;

    public static int mtrl_picker_text_input_date_range_start_hint = 2132022663;

    public static int mtrl_picker_text_input_day_abbr = 2132022664;

    public static int mtrl_picker_text_input_month_abbr = 2132022665;

    public static int mtrl_picker_text_input_year_abbr = 2132022666;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 2132022668;

    public static int mtrl_picker_toggle_to_day_selection = 2132022669;

    public static int mtrl_picker_toggle_to_text_input_mode = 2132022670;

    public static int mtrl_picker_toggle_to_year_selection = 2132022671;

    /**
     * After 2132022671 the values skip nine, 2132022672 through 2132022680, so the timepicker name
     * lands at 2132022681; "picker" sorts before "timepicker" because 'p' precedes 't'.
     */
    public static int mtrl_timepicker_confirm = 2132022681;

    /**
     * mtrl_ ends and multi_ begins here at 2132022682 because 't' sorts before 'u' at the second
     * letter.
     */
    public static int multi_deposit_max = 2132022682;

    public static int multi_device_list = 2132022683;

    public static int multi_expansion_module = 2132022684;

    /**
     * Opens the last run: 2132022685 is skipped, then 14 consecutive values from 2132022686 to
     * 2132022699 cover every my_ name.
     */
    public static int my_about_check_update = 2132022686;

    public static int my_about_current_version = 2132022687;

    public static int my_about_nonewver = 2132022688;

    public static int my_about_open_source_license = 2132022689;

    public static int my_about_people_find = 2132022690;

    public static int my_about_share_people_find = 2132022691;

    public static int my_about_tip = 2132022692;

    /**
     * my_account (2132022693) precedes my_account_information (2132022694) and my_account_security
     * (2132022695), the bare prefix sorting first.
     */
    public static int my_account = 2132022693;

    public static int my_account_information = 2132022694;

    public static int my_account_security = 2132022695;

    public static int my_audit_time = 2132022696;

    public static int my_biometri_security = 2132022697;

    public static int my_change_password = 2132022698;

    /**
     * The largest value, 2132022699, is 649 above the first, so the table spans 650 integers, of
     * which 349 are assigned and 301 unused; it sits 15460948 below Integer.MAX_VALUE
     * (2147483647), and an int literal above that would not compile.
     */
    public static int my_change_phone_is_same = 2132022699;
}
