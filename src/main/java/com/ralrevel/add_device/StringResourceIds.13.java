/*
 * Holds integer identifiers for string resources as public static fields of one final class, so
 * other code can name a field such as mobile_common_confirm wherever an int resource ID is
 * expected instead of writing the literal number. The class has no methods and no initialization
 * logic; callers read the fields directly. Fields appear in ascending order of both name and
 * value, mostly one apart, with some later stretches where values are skipped. Because no field is
 * final, every field is shared mutable state: any code in the process can reassign one, and every
 * later reader sees the new value rather than the one written here.
 */
package com.ralrevel.add_device;

// String resource IDs.
public final class StringResourceIds {

  /**
   * Each field is a plain static int and not a constant variable, so Java does not copy its value
   * into calling code. A read of messgae_all_type fetches the field's current value at run time,
   * and none of these fields can appear as a case label in a switch statement. The value
   * 2132022041 is the lowest in the class, and the next two fields continue at 2132022042 and
   * 2132022043.
   */
  public static int messgae_all_type = 2132022041;
  public static int messgae_camera_type = 2132022042;
  /**
   * Names sort as plain text, so mian_menu_camera follows both messgae fields because its second
   * letter i compares after e. The value also rises by one, which keeps name order and value order
   * in step.
   */
  public static int mian_menu_camera = 2132022043;

  /**
   * The blank line above only separates a change of name prefix and is not a break in values:
   * 2132022044 is exactly one past the 2132022043 of mian_menu_camera.
   */
  public static int micro_detected_enable = 2132022044;
  public static int micro_distance = 2132022045;
  public static int micro_setting = 2132022046;
  public static int min_select_collection_tip = 2132022047;
  /**
   * This field's 2132022048 is the last value before the commented wifi block, and that block
   * starts at 2132022049, so no integer is skipped across the comment.
   */
  public static int mine_module_trusteeship_service = 2132022048;

  //检测wifi网络环境
  public static int mine_tools_wifi_check_connect_delay = 2132022049;
  /**
   * The block runs from 2132022049 to 2132022059, which gives eleven consecutive values for eleven
   * fields. Each field here therefore has its own ID, and none repeats a neighbour's value.
   */
  public static int mine_tools_wifi_check_connect_wifi = 2132022050;
  public static int mine_tools_wifi_check_disconnect = 2132022051;
  public static int mine_tools_wifi_check_downloade = 2132022052;
  public static int mine_tools_wifi_check_failed = 2132022053;
  public static int mine_tools_wifi_check_good = 2132022054;
  public static int mine_tools_wifi_check_tip = 2132022055;
  public static int mine_tools_wifi_check_uploade = 2132022056;
  public static int mine_tools_wifi_check_waitting = 2132022057;
  public static int mine_tools_wifi_check_warning = 2132022058;
  /**
   * mine_tools_wifi_connect sorts after every mine_tools_wifi_check_ name because at the first
   * difference o compares after h. It closes the block at 2132022059.
   */
  public static int mine_tools_wifi_connect = 2132022059;

  //错误码
  public static int mobile_common_bec_account_email_bind = 2132022060;
  /**
   * The error-code block starts one line above at 2132022060 and runs without a gap to
   * mobile_common_bec_utc_time_error at 2132022169. 2132022169 minus 2132022060 plus one gives 110
   * values, one for each of the 110 fields in that span.
   */
  public static int mobile_common_bec_account_email_error = 2132022061;
  public static int mobile_common_bec_account_email_exist = 2132022062;
  public static int mobile_common_bec_account_password_error = 2132022063;
  public static int mobile_common_bec_account_phone_bind = 2132022064;
  public static int mobile_common_bec_account_phone_error = 2132022065;
  /**
   * mobile_common_bec_account_save_icon_fail (2132022066) and
   * mobile_common_bec_user_save_icon_failed (2132022165) are separate fields with separate values.
   * Picking one in place of the other changes the ID a caller receives.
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
   * mobile_common_bec_common_device_not_found holds 2132022078, while
   * mobile_common_bec_device_not_found further down holds 2132022100. The two names are close, but
   * only the exact name decides which ID a caller gets.
   */
  public static int mobile_common_bec_common_device_not_found = 2132022078;
  public static int mobile_common_bec_common_forbidden = 2132022079;
  /**
   * mobile_common_bec_common_invalid_account is 2132022080, and
   * mobile_common_bec_user_invalid_account is 2132022162. Names that differ only in their middle
   * segment still map to distinct values.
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
   * Names without the bec segment resume here at 2132022170, one past
   * mobile_common_bec_utc_time_error. The error-code grouping therefore ends by name only, while
   * the values keep counting upward without a break.
   */
  public static int mobile_common_check_tool = 2132022170;
  public static int mobile_common_clear = 2132022171;
  public static int mobile_common_common_never_remind = 2132022172;
  /**
   * mobile_common_confirm (2132022173) is unrelated in value to mtrl_picker_confirm (2132022641)
   * and mtrl_timepicker_confirm (2132022681). Each field is read on its own, and nothing links
   * fields that share a word.
   */
  public static int mobile_common_confirm = 2132022173;
  public static int mobile_common_continue = 2132022174;
  public static int mobile_common_device_pwd_rule = 2132022175;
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
  public static int mobile_common_share_result_failed = 2132022194;
  public static int mobile_common_share_result_failed_vdp_shared = 2132022195;
  public static int mobile_common_share_result_succ = 2132022196;
  public static int mobile_common_share_uploading_video = 2132022197;
  public static int mobile_common_sticky_header_yesterday = 2132022198;
  public static int mobile_common_tip_compress = 2132022199;
  public static int mobile_common_tip_compress_failed = 2132022200;
  public static int mobile_common_tip_permission_camera = 2132022201;
  public static int mobile_common_tip_permission_camera_storage = 2132022202;
  public static int mobile_common_tip_permission_storage = 2132022203;
  public static int mobile_common_tip_type_not_image = 2132022204;
  public static int mobile_common_vdp_shared_account = 2132022205;
  /**
   * mobile_common_wifi_check_tool at 2132022206 and mobile_common_check_tool at 2132022170 are two
   * separate IDs, even though one name contains the other.
   */
  public static int mobile_common_wifi_check_tool = 2132022206;
  /**
   * mobile_data_usage takes 2132022207, one past the last mobile_common_ field. It sorts after all
   * of them because d compares after c.
   */
  public static int mobile_data_usage = 2132022207;
  /**
   * mobile_flutter_Push_notifications heads the mobile_flutter_ fields because the ordering
   * compares character codes, and uppercase P sorts before every lowercase letter. Its value
   * 2132022208 is the lowest in this run, so name order and value order still agree.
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
  /**
   * Mixed-case names such as mobile_flutter_auxPower_state_short keep their casing exactly. A
   * lookup by a differently cased name would not match this field. It sorts after the arc_ names
   * because u compares after r.
   */
  public static int mobile_flutter_auxPower_state_short = 2132022218;
  public static int mobile_flutter_bind_portal_success = 2132022219;
  public static int mobile_flutter_changepwd_success = 2132022220;
  public static int mobile_flutter_code_busy = 2132022221;
  public static int mobile_flutter_code_do = 2132022222;
  public static int mobile_flutter_code_free = 2132022223;
  public static int mobile_flutter_code_unopen = 2132022224;
  public static int mobile_flutter_config = 2132022225;
  public static int mobile_flutter_defendMode = 2132022226;
  /**
   * The value 2132022227 comes from this field's place in the ascending run, one past
   * mobile_flutter_defendMode. The digits in the name play no part in it.
   */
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
  public static int mobile_flutter_timeErr = 2132022276;
  public static int mobile_flutter_time_defence = 2132022277;
  public static int mobile_flutter_today = 2132022278;
  public static int mobile_flutter_unbindLabel = 2132022279;
  public static int mobile_flutter_unbind_portal_success = 2132022280;
  public static int mobile_flutter_update_content = 2132022281;
  public static int mobile_flutter_update_event = 2132022282;
  public static int mobile_flutter_upload_failed = 2132022283;
  public static int mobile_flutter_validcode_num_outLimited = 2132022284;
  /**
   * Every field from messgae_all_type down to this one takes the next integer. 2132022285 minus
   * 2132022041 plus one is 245, which matches the 245 fields declared so far, so no value in that
   * range is skipped or repeated.
   */
  public static int mobile_flutter_wifi_add_device_with_scan = 2132022285;
  /**
   * From here on the values are no longer strictly consecutive. This field takes 2132022292, seven
   * past the previous 2132022285, and no field in this class holds the six integers in between.
   * Adding one to a field's value therefore does not reliably give the next field's value.
   */
  public static int mobile_native_center_account_length_hint = 2132022292;
  /**
   * The values jump again here: 2132022313 is 21 past the previous field, and the following field
   * then takes 2132022314 directly after it. As with the flutter error field, the digits in the
   * name do not determine the value.
   */
  public static int mobile_native_device_error_dc10020199 = 2132022313;
  public static int mobile_native_device_error_dc10020225 = 2132022314;
  /**
   * 2132022452 is 138 past the previous field, the widest gap between neighbouring fields in this
   * class.
   */
  public static int mobile_native_presse_again_to_desktop = 2132022452;
  /**
   * This value sits five past the previous one, so four integers between them have no field here.
   */
  public static int mobile_native_select_picture = 2132022457;
  /**
   * 2132022559 is 102 past mobile_native_select_picture. Only from the next field onward does the
   * run become consecutive again for a while.
   */
  public static int mobile_net_fault_detection = 2132022559;
  /**
   * mode_home sorts before mode_home_start_tip and mode_home_tip because a name that is a prefix
   * of another comes first. The same rule puts mon before mon_week below.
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
  public static int mon = 2132022569;
  public static int mon_week = 2132022570;
  /**
   * more_ names follow mon_ names because r compares after n at the third character. The values
   * continue one apart from 2132022571.
   */
  public static int more_change_country_confirm = 2132022571;
  public static int more_clear_country = 2132022572;
  public static int more_clear_country_confirm = 2132022573;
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
  public static int motions_detected = 2132022586;
  public static int motions_stopped = 2132022587;
  public static int move_alarm = 2132022588;
  public static int move_alarm_linkage = 2132022589;
  /**
   * mp4_ names come after move_ names because their second character p sorts after o. The digit in
   * the name never decides the position here.
   */
  public static int mp4_convert_erroe_sdcard_full = 2132022590;
  public static int mp4_convert_result = 2132022591;
  public static int mp4_converting = 2132022592;
  public static int mp4_msg_error = 2132022593;
  public static int mp4_save_path = 2132022594;
  /**
   * msg_ names follow mp4_ names because s compares after p. This run starts at 2132022595,
   * directly after mp4_save_path.
   */
  public static int msg_all_read = 2132022595;
  public static int msg_all_read_tip = 2132022596;
  public static int msg_auxiliary_start = 2132022597;
  public static int msg_auxiliary_stop = 2132022598;
  public static int msg_battery_better = 2132022599;
  public static int msg_duress = 2132022600;
  /**
   * msg_duress at 2132022600 and msg_help at 2132022603 are three apart, so two values between
   * them have no field. Smaller holes of the same kind precede msg_more_help_tip, msg_not_receive
   * and msg_push_camera_no_support.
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
   * mtrl_badge_numberless_content_description takes 2132022620, one past msg_video_alalrm. mtrl_
   * sorts after msg_ because t compares after s.
   */
  public static int mtrl_badge_numberless_content_description = 2132022620;
  /**
   * 2132022632 is twelve past the previous field, leaving eleven integers with no field in this
   * class.
   */
  public static int mtrl_chip_close_icon_content_description = 2132022632;
  public static int mtrl_exceed_max_badge_number_content_description = 2132022633;
  public static int mtrl_exceed_max_badge_number_suffix = 2132022634;
  /**
   * Within the mtrl_picker_ fields several single values are skipped: 2132022637, 2132022639,
   * 2132022646, 2132022651, 2132022660 and 2132022667 have no field here. Neighbouring picker
   * fields are therefore sometimes two apart rather than one.
   */
  public static int mtrl_picker_a11y_next_month = 2132022635;
  public static int mtrl_picker_a11y_prev_month = 2132022636;
  public static int mtrl_picker_announce_current_selection = 2132022638;
  public static int mtrl_picker_cancel = 2132022640;
  public static int mtrl_picker_confirm = 2132022641;
  public static int mtrl_picker_date_header_selected = 2132022642;
  public static int mtrl_picker_date_header_title = 2132022643;
  public static int mtrl_picker_date_header_unselected = 2132022644;
  public static int mtrl_picker_day_of_week_column_header = 2132022645;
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
   * mtrl_timepicker_confirm at 2132022681 is ten past mtrl_picker_toggle_to_year_selection at
   * 2132022671. It sorts after all mtrl_picker_ names because t compares after p.
   */
  public static int mtrl_timepicker_confirm = 2132022681;
  /**
   * multi_ names resume one past the timepicker field at 2132022682 and run consecutively through
   * 2132022684.
   */
  public static int multi_deposit_max = 2132022682;
  public static int multi_device_list = 2132022683;
  public static int multi_expansion_module = 2132022684;
  /**
   * my_about_ fields start at 2132022686, two past multi_expansion_module. The single integer
   * between them has no field here.
   */
  public static int my_about_check_update = 2132022686;
  public static int my_about_current_version = 2132022687;
  public static int my_about_nonewver = 2132022688;
  public static int my_about_open_source_license = 2132022689;
  /**
   * At 2132022690 this is the highest value and the last name in the class. A field added after it
   * keeps both orders intact only if its value is above 2132022690 and its name sorts after
   * my_about_people_find.
   */
  public static int my_about_people_find = 2132022690;

}
