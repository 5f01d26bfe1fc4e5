/*
 * Holds one public static int per string resource name, so any class can name a string through a
 * field such as my_clear_data and get its numeric ID. Nothing is computed or looked up: each field
 * is set by its own initializer when the class is first initialized, and is then read directly.
 * The fields appear in case-sensitive code-point order of their names, and their values rise by
 * one along that order, from 2132022700 for the first field to 2132023120 for the last. No call
 * order is required, and the only shared state is the fields themselves, which any class can read
 * or reassign.
 */
package app.resources2;

// Numeric IDs of string resources, keyed by resource name.
public final class StringResourceIds {
  /**
   * First field and lowest value of the sequence. Each later field equals this value plus its
   * distance from here, plus two more once past the skip at no_camera_fav_tip. For example,
   * my_clear_data is four fields further down and holds 2132022700 + 4 = 2132022704. Like every
   * field here, it is static but not final, so it is not a constant expression. Readers fetch it
   * at run time, and it cannot be used as a switch case label or an annotation element value.
   */
  public static int my_change_phone_number_btn = 2132022700;

  public static int my_change_phone_number_hint = 2132022701;

  public static int my_change_phone_number_tip = 2132022702;

  public static int my_change_phone_number_title = 2132022703;

  /**
   * A name that is a prefix of others sorts ahead of them, so my_clear_data comes before its _btn,
   * _success and _tip variants. Those variants then order by the letters b, s and t, which gives
   * them 2132022705, 2132022706 and 2132022707.
   */
  public static int my_clear_data = 2132022704;

  public static int my_clear_data_btn = 2132022705;

  public static int my_clear_data_success = 2132022706;

  public static int my_clear_data_tip = 2132022707;

  public static int my_close_account = 2132022708;

  public static int my_close_account_btn = 2132022709;

  public static int my_close_account_content = 2132022710;

  public static int my_close_account_now_title = 2132022711;

  public static int my_close_account_ok = 2132022712;

  /**
   * my_close_account_tip (2132022713) precedes my_close_account_tip_1 because it is that name's
   * prefix. Each numbered tip is followed at once by its _text partner, so each pair takes
   * adjacent values: tip_1 and tip_1_text are 2132022714 and 2132022715, and tip_2 and tip_2_text
   * are 2132022716 and 2132022717.
   */
  public static int my_close_account_tip = 2132022713;

  public static int my_close_account_tip_1 = 2132022714;

  public static int my_close_account_tip_1_text = 2132022715;

  public static int my_close_account_tip_2 = 2132022716;

  public static int my_close_account_tip_2_text = 2132022717;

  public static int my_close_account_tip_3 = 2132022718;

  public static int my_close_account_tip_3_text = 2132022719;

  public static int my_close_account_tip_4 = 2132022720;

  public static int my_close_account_tip_4_text = 2132022721;

  /**
   * my_close_account_tip_text lands after tip_4_text, at 2132022722. After the shared prefix
   * my_close_account_tip_, the digit 4 has a lower code point than the letter t.
   */
  public static int my_close_account_tip_text = 2132022722;

  public static int my_close_account_title = 2132022723;

  public static int my_current_version = 2132022724;

  public static int my_device_photos = 2132022725;

  public static int my_device_picture = 2132022726;

  public static int my_device_put_unbundle = 2132022727;

  public static int my_device_submit_time = 2132022728;

  public static int my_device_type = 2132022729;

  /**
   * my_device_type_OPSMsg (2132022730) sorts ahead of my_device_type_accessControl (2132022732)
   * because uppercase O (79) is below lowercase a (97). Every device type is directly followed by
   * its _tip entry, so the pairs fill consecutive values up to my_device_type_video_tip at
   * 2132022743.
   */
  public static int my_device_type_OPSMsg = 2132022730;

  public static int my_device_type_OPSMsg_tip = 2132022731;

  public static int my_device_type_accessControl = 2132022732;

  public static int my_device_type_accessControl_tip = 2132022733;

  public static int my_device_type_alarmHost = 2132022734;

  public static int my_device_type_alarmHost_tip = 2132022735;

  public static int my_device_type_auditMsg = 2132022736;

  public static int my_device_type_auditMsg_tip = 2132022737;

  public static int my_device_type_smartEle = 2132022738;

  public static int my_device_type_smartEle_tip = 2132022739;

  public static int my_device_type_system = 2132022740;

  public static int my_device_type_system_tip = 2132022741;

  public static int my_device_type_video = 2132022742;

  public static int my_device_type_video_tip = 2132022743;

  public static int my_device_unbundle_info = 2132022744;

  public static int my_device_unbundle_status = 2132022745;

  public static int my_device_unbundle_time = 2132022746;

  public static int my_device_warning = 2132022747;

  public static int my_device_warning_shake = 2132022748;

  public static int my_device_warning_shake_tip = 2132022749;

  public static int my_device_warning_sheet_time_quantum = 2132022750;

  /**
   * my_device_warning_sound at 2132022751 comes before soundNotice and soundTime because it is
   * their common prefix. Between those two, N is below T, giving 2132022752 and 2132022753.
   */
  public static int my_device_warning_sound = 2132022751;

  public static int my_device_warning_soundNotice = 2132022752;

  public static int my_device_warning_soundTime = 2132022753;

  public static int my_device_warning_time = 2132022754;

  public static int my_device_warning_time2 = 2132022755;

  public static int my_disband = 2132022756;

  /**
   * All four my_disband_tip entries sort before my_disband_title, because after my_disband_ti the
   * letter p (112) is below t (116). So tip1 to tip4 hold 2132022757 to 2132022760, title holds
   * 2132022761, and title1 to title4 hold 2132022762 to 2132022765.
   */
  public static int my_disband_tip1 = 2132022757;

  public static int my_disband_tip2 = 2132022758;

  public static int my_disband_tip3 = 2132022759;

  public static int my_disband_tip4 = 2132022760;

  public static int my_disband_title = 2132022761;

  public static int my_disband_title1 = 2132022762;

  public static int my_disband_title2 = 2132022763;

  public static int my_disband_title3 = 2132022764;

  public static int my_disband_title4 = 2132022765;

  public static int my_equipment_information = 2132022766;

  public static int my_generic = 2132022767;

  public static int my_guestMode_btn_log = 2132022768;

  public static int my_help = 2132022769;

  public static int my_hongdun_security = 2132022770;

  public static int my_information = 2132022771;

  public static int my_list_btn_clear_cache = 2132022772;

  public static int my_list_btn_help_feedback = 2132022773;

  public static int my_list_btn_recommended_services = 2132022774;

  public static int my_list_btn_service = 2132022775;

  public static int my_list_btn_space_change = 2132022776;

  public static int my_list_data_recharge = 2132022777;

  /**
   * my_list_tools_btn_OPS_record takes 2132022778, just ahead of my_list_tools_btn_album at
   * 2132022779. As elsewhere here, uppercase letters order before lowercase ones.
   */
  public static int my_list_tools_btn_OPS_record = 2132022778;

  public static int my_list_tools_btn_album = 2132022779;

  public static int my_list_tools_btn_cloud = 2132022780;

  public static int my_list_tools_btn_cloud_manage = 2132022781;

  public static int my_list_tools_btn_device_install = 2132022782;

  public static int my_list_tools_btn_device_pwd_reset = 2132022783;

  public static int my_list_tools_btn_escrow = 2132022784;

  public static int my_list_tools_btn_files = 2132022785;

  public static int my_list_tools_btn_order = 2132022786;

  public static int my_list_tools_btn_renewal_management = 2132022787;

  public static int my_list_tools_btn_share = 2132022788;

  public static int my_list_tools_btn_teams = 2132022789;

  public static int my_list_tools_btn_tools = 2132022790;

  public static int my_list_tools_btn_wifi = 2132022791;

  public static int my_list_tools_title = 2132022792;

  public static int my_load_fail = 2132022793;

  public static int my_load_file_is_not_exist = 2132022794;

  public static int my_load_success = 2132022795;

  /**
   * my_logou sorts directly before my_logout_success because it is that name's prefix, so the two
   * hold 2132022796 and 2132022797.
   */
  public static int my_logou = 2132022796;

  public static int my_logout_success = 2132022797;

  /**
   * Every name starting with my_messages_tip1 sorts ahead of my_messages_tip2, so each head is
   * followed by its own numbered children before the next head. The heads sit at 2132022798,
   * 2132022806, 2132022812 and 2132022816, and the whole block runs to 2132022817.
   */
  public static int my_messages_tip1 = 2132022798;

  public static int my_messages_tip1_1 = 2132022799;

  public static int my_messages_tip1_2 = 2132022800;

  public static int my_messages_tip1_3 = 2132022801;

  public static int my_messages_tip1_4 = 2132022802;

  public static int my_messages_tip1_5 = 2132022803;

  public static int my_messages_tip1_6 = 2132022804;

  public static int my_messages_tip1_7 = 2132022805;

  public static int my_messages_tip2 = 2132022806;

  public static int my_messages_tip2_1 = 2132022807;

  public static int my_messages_tip2_2 = 2132022808;

  public static int my_messages_tip2_3 = 2132022809;

  public static int my_messages_tip2_4 = 2132022810;

  public static int my_messages_tip2_5 = 2132022811;

  public static int my_messages_tip3 = 2132022812;

  public static int my_messages_tip3_1 = 2132022813;

  public static int my_messages_tip3_2 = 2132022814;

  public static int my_messages_tip3_3 = 2132022815;

  public static int my_messages_tip4 = 2132022816;

  public static int my_messages_tip4_1 = 2132022817;

  /**
   * The title suffixes that begin with uppercase (IDFA, IMEI, IMSI, MAC, OPS_record, PAY_record)
   * come before every lowercase one. Within that group they order by letter, for instance D before
   * M for IDFA and IMEI. The six occupy 2132022818 to 2132022823, and my_messages_title_device_no
   * follows at 2132022824.
   */
  public static int my_messages_title_IDFA = 2132022818;

  public static int my_messages_title_IMEI = 2132022819;

  public static int my_messages_title_IMSI = 2132022820;

  public static int my_messages_title_MAC = 2132022821;

  public static int my_messages_title_OPS_record = 2132022822;

  public static int my_messages_title_PAY_record = 2132022823;

  public static int my_messages_title_device_no = 2132022824;

  public static int my_messages_title_device_version = 2132022825;

  public static int my_messages_title_escrow = 2132022826;

  public static int my_messages_title_head_portrait = 2132022827;

  public static int my_messages_title_name = 2132022828;

  public static int my_messages_title_organization = 2132022829;

  public static int my_messages_title_password = 2132022830;

  public static int my_messages_title_personal_phone_number = 2132022831;

  public static int my_messages_title_phone_number = 2132022832;

  public static int my_messages_title_team_phone_number = 2132022833;

  public static int my_messages_title_team_work_number = 2132022834;

  public static int my_mine_know = 2132022835;

  public static int my_module_check_tool_device_transfer = 2132022836;

  public static int my_module_check_tool_dns_checking = 2132022837;

  public static int my_module_check_tool_dns_fail = 2132022838;

  public static int my_module_check_tool_dns_ip_input_tip = 2132022839;

  public static int my_module_check_tool_dns_reset = 2132022840;

  public static int my_module_check_tool_operator_domain_name = 2132022841;

  public static int my_module_create_device_card_tip = 2132022842;

  public static int my_module_deposit_thailand_not_support_tip = 2132022843;

  public static int my_module_device_export = 2132022844;

  public static int my_module_device_under_account = 2132022845;

  public static int my_module_device_under_account_learn_reset_password = 2132022846;

  /**
   * The initializer wraps onto the next line only because the name is long. Its value 2132022847
   * still comes one after ..._learn_reset_password at 2132022846, which sorts first because it is
   * this name's prefix.
   */
  public static int my_module_device_under_account_learn_reset_password_detail =
      2132022847;

  public static int my_module_feedback_system_log = 2132022848;

  public static int my_module_feedback_system_log_tip = 2132022849;

  public static int my_module_feedback_upload_log = 2132022850;

  public static int my_module_feedback_upload_log_tip = 2132022851;

  public static int my_module_hard_decoding_tip = 2132022852;

  public static int my_module_my_files = 2132022853;

  public static int my_module_my_service = 2132022854;

  public static int my_module_no_file = 2132022855;

  public static int my_module_not_login = 2132022856;

  public static int my_module_oauth_login = 2132022857;

  public static int my_module_oauth_login_fail = 2132022858;

  public static int my_module_oauth_login_tip = 2132022859;

  public static int my_module_other_device_reset = 2132022860;

  public static int my_module_other_device_reset_step_1 = 2132022861;

  public static int my_module_other_device_reset_step_1_1 = 2132022862;

  public static int my_module_other_device_reset_step_1_2 = 2132022863;

  public static int my_module_other_device_reset_step_1_3 = 2132022864;

  public static int my_module_other_device_reset_step_2 = 2132022865;

  public static int my_module_other_device_reset_step_2_1 = 2132022866;

  public static int my_module_other_device_reset_step_2_2 = 2132022867;

  /**
   * step_2_3_1 and step_2_3_2 follow step_2_2 directly, at 2132022868 and 2132022869. However
   * deeply a suffix is numbered, each field takes exactly one value in the sequence.
   */
  public static int my_module_other_device_reset_step_2_3_1 = 2132022868;

  public static int my_module_other_device_reset_step_2_3_2 = 2132022869;

  public static int my_module_other_third_login = 2132022870;

  public static int my_module_picture_and_video = 2132022871;

  public static int my_module_register_phone_no = 2132022872;

  public static int my_module_reset_device_password_tip = 2132022873;

  public static int my_module_reset_device_password_title = 2132022874;

  public static int my_module_setting_capture_mode_tips = 2132022875;

  public static int my_module_setting_denoise_tips = 2132022876;

  public static int my_module_setting_help_center = 2132022877;

  public static int my_module_setting_ptz_tips = 2132022878;

  public static int my_module_setting_push_time_tips = 2132022879;

  public static int my_module_share_device_qr_tip = 2132022880;

  public static int my_module_third_account_login = 2132022881;

  public static int my_module_user_country_mail = 2132022882;

  public static int my_module_user_manual = 2132022883;

  public static int my_module_user_manual_download_fail = 2132022884;

  public static int my_module_user_manual_download_success = 2132022885;

  public static int my_new_version = 2132022886;

  public static int my_new_version_content = 2132022887;

  public static int my_no_pass_why = 2132022888;

  public static int my_not_close_account_tip1 = 2132022889;

  public static int my_not_close_account_tip2 = 2132022890;

  public static int my_not_close_account_tip3 = 2132022891;

  public static int my_not_close_account_tip4 = 2132022892;

  public static int my_not_close_account_title = 2132022893;

  public static int my_not_close_account_title1 = 2132022894;

  public static int my_not_close_account_title2 = 2132022895;

  public static int my_not_close_account_title3 = 2132022896;

  public static int my_not_close_account_title4 = 2132022897;

  public static int my_notifierPro_plus = 2132022898;

  public static int my_now_upgrade = 2132022899;

  public static int my_open_source_library_license = 2132022900;

  public static int my_out_login_btn = 2132022901;

  public static int my_out_login_tip = 2132022902;

  public static int my_people_find_tip = 2132022903;

  public static int my_personal_account_info = 2132022904;

  public static int my_personal_basic_information = 2132022905;

  public static int my_personal_data = 2132022906;

  public static int my_personal_data_1 = 2132022907;

  public static int my_personal_details = 2132022908;

  public static int my_personal_information_query = 2132022909;

  public static int my_personal_title_name = 2132022910;

  public static int my_privacy = 2132022911;

  public static int my_privacy_policy = 2132022912;

  public static int my_privacy_security = 2132022913;

  public static int my_privilege = 2132022914;

  public static int my_put_device_unbundle_btn = 2132022915;

  public static int my_qr_info = 2132022916;

  public static int my_service_customer_service = 2132022917;

  public static int my_service_customer_service_hotline = 2132022918;

  /**
   * my_service_device_unbind_requisition_empty (2132022919) sorts before
   * my_service_device_unbundle (2132022920), because after unb the letter i is below u.
   */
  public static int my_service_device_unbind_requisition_empty = 2132022919;

  public static int my_service_device_unbundle = 2132022920;

  public static int my_service_device_unbundle_statue_fail = 2132022921;

  public static int my_service_device_unbundle_statue_pending = 2132022922;

  public static int my_service_device_unbundle_statue_success = 2132022923;

  public static int my_service_device_unbundle_submit_date = 2132022924;

  public static int my_service_feedback = 2132022925;

  public static int my_service_feedback_describe = 2132022926;

  public static int my_service_feedback_describe_hint = 2132022927;

  public static int my_service_feedback_success = 2132022928;

  public static int my_service_feedback_tip1 = 2132022929;

  public static int my_service_feedback_tip2 = 2132022930;

  public static int my_service_feedback_tip3 = 2132022931;

  public static int my_service_feedback_tip4 = 2132022932;

  public static int my_service_feedback_tip5 = 2132022933;

  public static int my_service_feedback_type = 2132022934;

  public static int my_service_feedback_type2 = 2132022935;

  public static int my_service_helper = 2132022936;

  public static int my_service_policy = 2132022937;

  public static int my_setting = 2132022938;

  public static int my_setting_about = 2132022939;

  public static int my_shared_list = 2132022940;

  public static int my_start_download = 2132022941;

  public static int my_system_manager = 2132022942;

  public static int my_system_manager_camera = 2132022943;

  public static int my_system_manager_close = 2132022944;

  public static int my_system_manager_location = 2132022945;

  public static int my_system_manager_mc = 2132022946;

  public static int my_system_manager_open = 2132022947;

  public static int my_system_manager_phone = 2132022948;

  public static int my_system_manager_storage = 2132022949;

  public static int my_system_manager_tip1 = 2132022950;

  public static int my_system_manager_tip2 = 2132022951;

  public static int my_system_manager_tip3 = 2132022952;

  public static int my_system_manager_tip4 = 2132022953;

  public static int my_system_manager_tip5 = 2132022954;

  public static int my_system_type = 2132022955;

  public static int my_take_phone_album = 2132022956;

  public static int my_take_photo = 2132022957;

  public static int my_terminal_bind_start = 2132022958;

  public static int my_terminal_close_btn = 2132022959;

  public static int my_terminal_list_logtime = 2132022960;

  public static int my_terminal_list_now_log = 2132022961;

  public static int my_terminal_list_unbind_btn = 2132022962;

  public static int my_terminal_list_unbind_success_btn = 2132022963;

  public static int my_terminal_management = 2132022964;

  public static int my_terminal_management_explain = 2132022965;

  public static int my_terminal_open_btn = 2132022966;

  public static int my_terminal_open_now_count = 2132022967;

  public static int my_terminal_open_tip = 2132022968;

  public static int my_terminal_tip = 2132022969;

  public static int my_upgrade = 2132022970;

  public static int my_user_usage_information = 2132022971;

  public static int my_wechat = 2132022972;

  public static int my_wechat_to_bind = 2132022973;

  /**
   * name_setting_error is the first field whose name does not start with my_. It takes 2132022974,
   * straight after my_wechat_to_bind at 2132022973, so the change of prefix leaves no skip in the
   * values.
   */
  public static int name_setting_error = 2132022974;

  public static int nav_app_bar_navigate_up_description = 2132022975;

  public static int nav_app_bar_open_drawer_description = 2132022976;

  public static int need_veritycode = 2132022977;

  /**
   * net_NetMode (2132022978) sorts before net_connect_failed_reason because uppercase N is below
   * lowercase c. All net_ names also come before the netw names further down, since underscore
   * (95) is below w (119).
   */
  public static int net_NetMode = 2132022978;

  public static int net_connect_failed_reason = 2132022979;

  public static int net_connect_failed_reason_has = 2132022980;

  public static int net_search_failed_resaon_has1 = 2132022981;

  public static int net_search_failed_resaon_has2 = 2132022982;

  public static int net_search_failed_resaon_has3 = 2132022983;

  /**
   * networkErrorAndCheck at 2132022984 precedes network_fail_reason at 2132022985 because
   * uppercase E (69) is below underscore (95).
   */
  public static int networkErrorAndCheck = 2132022984;

  public static int network_fail_reason = 2132022985;

  public static int new_card_of = 2132022986;

  public static int new_privacy_agreement = 2132022987;

  public static int new_privacy_agreement_easyviewer = 2132022988;

  public static int new_privacy_handy_hint_content = 2132022989;

  public static int new_privacy_handy_hint_content_easyviewer = 2132022990;

  public static int new_privacy_policy = 2132022991;

  public static int new_privacy_software_permission_policy = 2132022992;

  public static int new_privacy_special_hint_content = 2132022993;

  public static int new_splash_guide_tips1 = 2132022994;

  public static int new_splash_guide_tips2 = 2132022995;

  public static int new_splash_guide_tips3 = 2132022996;

  /**
   * The new_user_alert entries (2132022997 to 2132022999) come before newuser_guide_step1 because
   * underscore (95) is below u (117). That same comparison gives newuser_guide_step1 the value
   * 2132023000.
   */
  public static int new_user_alert_confirm = 2132022997;

  public static int new_user_alert_info = 2132022998;

  public static int new_user_alert_not_selected = 2132022999;

  public static int newuser_guide_step1 = 2132023000;

  public static int newuser_guide_step2 = 2132023001;

  public static int newuser_guide_step3 = 2132023002;

  /**
   * nextToCouse at 2132023003 sorts ahead of next_day at 2132023004 because uppercase T (84) is
   * below underscore (95).
   */
  public static int nextToCouse = 2132023003;

  public static int next_day = 2132023004;

  public static int no_accessories_add = 2132023005;

  public static int no_alarm_input = 2132023006;

  /**
   * Here the sequence skips two values: no_alarm_input above is 2132023006, but this field is
   * 2132023009, so 2132023007 and 2132023008 belong to no field in this class. From this field on,
   * each value equals 2132022702 plus the field's zero-based position. For example,
   * part_enable_disable, the 419th and last field at position 418, holds 2132022702 + 418 =
   * 2132023120.
   */
  public static int no_camera_fav_tip = 2132023009;

  public static int no_camera_play_tip = 2132023010;

  public static int no_check_device = 2132023011;

  public static int no_collection_point_text = 2132023012;

  public static int no_cruise_plan = 2132023013;

  public static int no_device_tips = 2132023014;

  public static int no_linked_ipc = 2132023015;

  public static int no_logcat_tip = 2132023016;

  public static int no_record_info = 2132023017;

  public static int no_share_devices = 2132023018;

  public static int no_visit_permission = 2132023019;

  public static int no_wifi_tips = 2132023020;

  public static int non_devices_add_sure = 2132023021;

  public static int non_devices_to_add_tip = 2132023022;

  public static int non_wifi_play_check_message = 2132023023;

  public static int non_wifi_play_check_text = 2132023024;

  public static int non_wifi_play_continue_tip = 2132023025;

  public static int non_wifi_play_stop = 2132023026;

  public static int non_wifi_play_sure = 2132023027;

  public static int non_wifi_play_tip = 2132023028;

  public static int normal_flag = 2132023029;

  public static int normal_recording_start_tip = 2132023030;

  public static int normal_recording_title = 2132023031;

  public static int not_contain_VTO = 2132023032;

  public static int not_resubscribe_now = 2132023033;

  public static int not_search_wifi_reason_tips1 = 2132023034;

  public static int not_search_wifi_reason_tips2 = 2132023035;

  public static int not_seartch_wifi_reason = 2132023036;

  public static int not_upgrade = 2132023037;

  public static int notification_state_lid_enabled = 2132023038;

  public static int now_play = 2132023039;

  public static int nvr_open_dhcp = 2132023040;

  public static int nvr_unbind = 2132023041;

  public static int nvr_unbind_msg = 2132023042;

  public static int nvr_uninitialized = 2132023043;

  public static int one_link_several_chimes = 2132023044;

  public static int online_search = 2132023045;

  public static int online_search_ip = 2132023046;

  public static int online_search_no_device = 2132023047;

  public static int online_search_p2p = 2132023048;

  public static int online_status = 2132023049;

  /**
   * only takes 2132023050, between online_status and only_arm_open. It follows online_status
   * because i is below y after onl, and it precedes only_arm_open because it is that name's
   * prefix.
   */
  public static int only = 2132023050;

  public static int only_arm_open = 2132023051;

  public static int open_access_failed = 2132023052;

  public static int open_access_success = 2132023053;

  public static int open_delay_home_model = 2132023054;

  public static int open_door_failed = 2132023055;

  public static int open_door_success = 2132023056;

  public static int open_source_info = 2132023057;

  public static int open_source_licence = 2132023058;

  public static int open_source_modify = 2132023059;

  public static int opening_action_detected = 2132023060;

  public static int opening_detected = 2132023061;

  public static int operate_mode = 2132023062;

  public static int operation_exception = 2132023063;

  public static int ops_message = 2132023064;

  public static int order_be_confirm = 2132023065;

  public static int order_be_evaluate = 2132023066;

  public static int out_of_time_limit = 2132023067;

  public static int out_pir_add_failed_reason1 = 2132023068;

  public static int out_pir_add_failed_reason2 = 2132023069;

  public static int out_pircam_detector = 2132023070;

  public static int out_pircam_window_test_stop_tip = 2132023071;

  public static int out_pircam_window_test_tip = 2132023072;

  public static int outdoor_curtain_detector = 2132023073;

  public static int outdoor_windows_detector = 2132023074;

  public static int output_module_tv = 2132023075;

  public static int output_state = 2132023076;

  public static int overcurrent_protection_restored = 2132023077;

  public static int overcurrent_protection_triggered = 2132023078;

  public static int overheat_protection_restored = 2132023079;

  public static int overheat_protection_triggered = 2132023080;

  /**
   * overvoltage_Protection_triggered (2132023081) comes before overvoltage_protection_restored
   * (2132023082) only because of its uppercase P. The overcurrent_ and overheat_ pairs are all
   * lowercase, and there restored sorts ahead of triggered.
   */
  public static int overvoltage_Protection_triggered = 2132023081;

  public static int overvoltage_protection_restored = 2132023082;

  public static int p2p_offline_detection = 2132023083;

  public static int padlite_download_tips = 2132023084;

  public static int page_arc_smoke_stop_alarm_tip = 2132023085;

  public static int paired_devices = 2132023086;

  public static int pairing_please_wait = 2132023087;

  public static int panic_button_pressed_on = 2132023088;

  public static int panic_mode_desc = 2132023089;

  public static int panic_was_pressed = 2132023090;

  public static int params_error = 2132023091;

  /**
   * pari_failed_resaon_has2_new at 2132023095 follows has2, which is its prefix, and comes before
   * has3 because 2 is below 3. In the same way, has3_new at 2132023097 follows has3.
   */
  public static int pari_failed_resaon_has = 2132023092;

  public static int pari_failed_resaon_has1 = 2132023093;

  public static int pari_failed_resaon_has2 = 2132023094;

  public static int pari_failed_resaon_has2_new = 2132023095;

  public static int pari_failed_resaon_has3 = 2132023096;

  public static int pari_failed_resaon_has3_new = 2132023097;

  public static int part_add_complete = 2132023098;

  public static int part_channel_edit_force_deploy_tip = 2132023099;

  public static int part_channel_output_circle_state = 2132023100;

  public static int part_channel_side_line = 2132023101;

  public static int part_detail_alarm = 2132023102;

  public static int part_detail_curtain_sensor = 2132023103;

  public static int part_detail_del_part_failed = 2132023104;

  public static int part_detail_detector = 2132023105;

  public static int part_detail_device_module_enable = 2132023106;

  public static int part_detail_key_manager = 2132023107;

  /**
   * part_detail_key_manager (2132023107) comes before its _bluetooth, _card, _finger and _title
   * entries. Those four then order by their first letters b, c, f and t, holding 2132023108 to
   * 2132023111.
   */
  public static int part_detail_key_manager_bluetooth = 2132023108;

  public static int part_detail_key_manager_card = 2132023109;

  public static int part_detail_key_manager_finger = 2132023110;

  public static int part_detail_key_manager_title = 2132023111;

  public static int part_detail_link_device_no = 2132023112;

  public static int part_detail_link_preview = 2132023113;

  public static int part_detail_mobile_sensor = 2132023114;

  public static int part_detail_red = 2132023115;

  public static int part_detail_remotecontrol = 2132023116;

  public static int part_detail_smartlock = 2132023117;

  public static int part_detail_triple_tech_pir_detector = 2132023118;

  public static int part_enable_disTamper = 2132023119;

  /**
   * This is the last field and the highest value. part_enable_disTamper at 2132023119 precedes it
   * because, after part_enable_dis, uppercase T (84) is below lowercase a (97). The top value is
   * still 15460527 below Integer.MAX_VALUE (2147483647), so every ID in the class is a positive
   * int.
   */
  public static int part_enable_disable = 2132023120;
}
