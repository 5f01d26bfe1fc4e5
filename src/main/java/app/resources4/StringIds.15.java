/*
 * Each field holds the int ID of one string resource, set by its initializer when the class is
 * initialized, and nothing else here runs any logic. Because no field is final, none is a constant
 * variable, so the first read of any field from other code initializes the class. Across the class
 * the names run in ASCII order and the values climb with them, one step per field, except at four
 * places where a value is skipped. No field refers to another, so the order in which they are read
 * never matters.
 */
package app.resources4;

// Public static integer resource IDs for string resources, covering part, permission, phone,
// playback, preview, privacy, ps and push entries.
public final class StringIds {

  /**
   * Without final, readers fetch the stored value at run time instead of having 2132023121 copied
   * into their own code, and the field cannot be a case label in a switch. It is the lowest value
   * here, and the last field holds 2132023571, 450 higher.
   */
  public static int part_enable_disable2 = 2132023121;

  /**
   * Comes after part_enable_disable2 because 'd' sorts before 'e', and holds exactly one more,
   * 2132023122. Every adjacent pair of fields keeps that step of one except at four skipped
   * values.
   */
  public static int part_enable_enable = 2132023122;

  public static int part_exit = 2132023123;

  public static int part_relay = 2132023124;

  /**
   * part_state_offline and part_state_online hold 2132023125 and 2132023126. No two fields in the
   * class share a value, so an ID read back from elsewhere matches exactly one name here.
   */
  public static int part_state_offline = 2132023125;

  public static int part_state_online = 2132023126;

  /**
   * Sorts after every part_ name because '_' (95) comes before 'y' (121), which is why
   * party_mode_desc gets 2132023127 rather than a value among the part_ fields.
   */
  public static int party_mode_desc = 2132023127;

  /**
   * The capital 'N' (78) sorts before '_' (95), so passwordNotErrorText precedes
   * password_toggle_content_description and gets the smaller value, 2132023128 against 2132023129.
   */
  public static int passwordNotErrorText = 2132023128;

  public static int password_toggle_content_description = 2132023129;

  /**
   * path_is follows the password names because "pas" sorts before "pat", and it precedes
   * path_password_eye because 'i' comes before 'p'.
   */
  public static int path_is = 2132023130;

  public static int path_password_eye = 2132023131;

  public static int path_password_eye_mask_strike_through = 2132023132;

  public static int path_password_eye_mask_visible = 2132023133;

  public static int path_password_strike_through = 2132023134;

  /**
   * pattern_check_pswd_err comes after all path_ names since "path" and "patt" differ at 'h'
   * versus 't'.
   */
  public static int pattern_check_pswd_err = 2132023135;

  /**
   * The pb_ fields run without a break from 2132023136 to 2132023158. That is 2132023158 -
   * 2132023136 + 1 = 23 values for the 23 fields.
   */
  public static int pb_already_first = 2132023136;

  public static int pb_already_last = 2132023137;

  public static int pb_create_file_failed = 2132023138;

  public static int pb_download_confirm = 2132023139;

  public static int pb_end_time = 2132023140;

  public static int pb_no_record = 2132023141;

  public static int pb_pick_date = 2132023142;

  public static int pb_pick_time = 2132023143;

  public static int pb_picture_time_invalid = 2132023144;

  public static int pb_play_next_failed = 2132023145;

  public static int pb_record_alarm = 2132023146;

  public static int pb_record_all = 2132023147;

  public static int pb_record_motion = 2132023148;

  public static int pb_record_normal = 2132023149;

  public static int pb_record_smart = 2132023150;

  public static int pb_record_type = 2132023151;

  public static int pb_sdcard_not_exist = 2132023152;

  public static int pb_start_download_record = 2132023153;

  public static int pb_start_play = 2132023154;

  public static int pb_start_time = 2132023155;

  public static int pb_time = 2132023156;

  public static int pb_time_invalid = 2132023157;

  public static int pb_time_restrict = 2132023158;

  /**
   * pendingTasksDetailWithSn falls between pb_time_restrict and periodic_cloth_disarm because 'b'
   * precedes 'e' and then 'n' (110) precedes 'r' (114).
   */
  public static int pendingTasksDetailWithSn = 2132023159;

  public static int periodic_cloth_disarm = 2132023160;

  public static int peripheral_match = 2132023161;

  public static int permanent_deactivation = 2132023162;

  /**
   * The permission_ fields run from 2132023163 to 2132023220, 58 values for 58 fields with no gap,
   * so each is the previous one plus one.
   */
  public static int permission_accept = 2132023163;

  public static int permission_alarm_emergency_tip = 2132023164;

  public static int permission_alarm_emergency_tip_new = 2132023165;

  public static int permission_alarm_notification_type = 2132023166;

  public static int permission_alarm_notification_type_tip = 2132023167;

  public static int permission_alarm_notification_type_tip_new = 2132023168;

  public static int permission_apply_request = 2132023169;

  public static int permission_apply_setting = 2132023170;

  public static int permission_audio_tips = 2132023171;

  public static int permission_btn_next = 2132023172;

  public static int permission_calendar = 2132023173;

  public static int permission_camera = 2132023174;

  public static int permission_camera_appeal_cancel_tips = 2132023175;

  public static int permission_camera_feedback_tips = 2132023176;

  public static int permission_camera_head_tips = 2132023177;

  public static int permission_camera_tips = 2132023178;

  /**
   * A name sorts directly after any name that is its prefix, so the 2 suffix places this field
   * right after permission_camera_tips, at 2132023179. The suffix digit has no arithmetic link to
   * the value.
   */
  public static int permission_camera_tips2 = 2132023179;

  public static int permission_cancel = 2132023180;

  public static int permission_contacts = 2132023181;

  public static int permission_denied = 2132023182;

  public static int permission_denied_with_naac = 2132023183;

  public static int permission_dialog_msg = 2132023184;

  public static int permission_dialog_title = 2132023185;

  public static int permission_ensure = 2132023186;

  public static int permission_failed_by_rom = 2132023187;

  public static int permission_forever = 2132023188;

  public static int permission_go_to_setting = 2132023189;

  public static int permission_got_it = 2132023190;

  public static int permission_gps_login_tips = 2132023191;

  public static int permission_gps_tips = 2132023192;

  public static int permission_install = 2132023193;

  public static int permission_location = 2132023194;

  public static int permission_microphone = 2132023195;

  public static int permission_phone = 2132023196;

  public static int permission_phone_state = 2132023197;

  public static int permission_refused_tips = 2132023198;

  public static int permission_reject = 2132023199;

  public static int permission_request_description = 2132023200;

  public static int permission_request_description_prompting = 2132023201;

  public static int permission_request_due_to_reject = 2132023202;

  public static int permission_request_due_to_reject_never = 2132023203;

  public static int permission_sensors = 2132023204;

  public static int permission_sms = 2132023205;

  public static int permission_storage = 2132023206;

  public static int permission_storage_device_message_picture_tips = 2132023207;

  public static int permission_storage_picture_appeal_cancel_tips = 2132023208;

  public static int permission_storage_picture_feedback_tips = 2132023209;

  public static int permission_storage_picture_head_tips = 2132023210;

  public static int permission_storage_scan_picture_tips = 2132023211;

  public static int permission_storage_tips = 2132023212;

  public static int permission_switch_control = 2132023213;

  public static int permission_switch_control_tip = 2132023214;

  public static int permission_title = 2132023215;

  public static int permission_title_description = 2132023216;

  public static int permission_title_setting = 2132023217;

  public static int permission_video_link_dev = 2132023218;

  public static int permission_video_link_dev_tip = 2132023219;

  public static int permission_write_stotage = 2132023220;

  /**
   * Every permissions_ name sorts after every permission_ name because '_' (95) precedes 's'
   * (115). That puts these ten fields at 2132023221 through 2132023230, after
   * permission_write_stotage.
   */
  public static int permissions_calendar = 2132023221;

  public static int permissions_camera = 2132023222;

  public static int permissions_contact = 2132023223;

  public static int permissions_loaction = 2132023224;

  public static int permissions_login = 2132023225;

  public static int permissions_microphone = 2132023226;

  public static int permissions_phone = 2132023227;

  public static int permissions_sensors = 2132023228;

  public static int permissions_sms = 2132023229;

  public static int permissions_storage = 2132023230;

  /**
   * person_center follows permissions_storage because "perm" and "pers" differ at 'm' versus 's'.
   */
  public static int person_center = 2132023231;

  public static int person_center_enjoy_more_service = 2132023232;

  public static int person_login_empty_tips = 2132023233;

  public static int person_motion_zone = 2132023234;

  public static int person_motion_zone_tips = 2132023235;

  public static int person_name = 2132023236;

  /**
   * personal_alarm_ring comes after person_name since '_' (95) sorts before 'a' (97).
   */
  public static int personal_alarm_ring = 2132023237;

  public static int pgm_config_open_state = 2132023238;

  public static int pgm_config_state_close = 2132023239;

  public static int phone_manage = 2132023240;

  public static int phone_manage_add_failed = 2132023241;

  public static int phone_manage_delete_failed = 2132023242;

  public static int phone_manage_edit_failed = 2132023243;

  public static int phone_manage_error = 2132023244;

  public static int phone_manage_exit = 2132023245;

  public static int phone_manage_max = 2132023246;

  public static int phone_manage_operate = 2132023247;

  public static int phone_manage_operate_tip = 2132023248;

  public static int phone_manage_phone = 2132023249;

  public static int phone_manage_tips = 2132023250;

  public static int phone_number = 2132023251;

  public static int phone_open_tips = 2132023252;

  /**
   * phone_test holds 2132023253 and the next field, pic_download_reload, holds 2132023255, so
   * 2132023254 belongs to no field in this class. A loop stepping by one from the lowest to the
   * highest value here would reach it.
   */
  public static int phone_test = 2132023253;

  public static int pic_download_reload = 2132023255;

  /**
   * The pickerview_ names sort after pic_download_reload because '_' precedes 'k'. The nine fields
   * take 2132023256 through 2132023264.
   */
  public static int pickerview_cancel = 2132023256;

  public static int pickerview_day = 2132023257;

  public static int pickerview_hours = 2132023258;

  public static int pickerview_minutes = 2132023259;

  public static int pickerview_month = 2132023260;

  public static int pickerview_seconds = 2132023261;

  public static int pickerview_submit = 2132023262;

  public static int pickerview_week = 2132023263;

  public static int pickerview_year = 2132023264;

  public static int picture_in_picture = 2132023265;

  public static int picture_in_picture_close_tip = 2132023266;

  public static int picture_in_picture_tip = 2132023267;

  public static int pin_code_error = 2132023268;

  public static int pin_code_right = 2132023269;

  public static int pir_region = 2132023270;

  /**
   * pircam_dialog_msg comes after pir_region because '_' (95) sorts before 'c' (99), giving
   * 2132023271 after 2132023270.
   */
  public static int pircam_dialog_msg = 2132023271;

  public static int platform_upgrade_fail_tip = 2132023272;

  public static int platform_upgrade_tip1 = 2132023273;

  /**
   * platform_upgrade_tip1 holds 2132023273 and this field holds the very next value, 2132023274.
   * The values follow name order only, not the digits inside the names.
   */
  public static int platform_upgrade_tip3 = 2132023274;

  public static int play_error_camera_offline = 2132023275;

  public static int play_error_no_camera = 2132023276;

  /**
   * The 24 play_module_ fields take every value from 2132023277 to 2132023300.
   */
  public static int play_module_alarm_video_record_delete_msg = 2132023277;

  public static int play_module_alarm_video_record_query_failed = 2132023278;

  /**
   * records_delete_tip sorts after record_query_failed because "record_" and "records" differ at
   * '_' versus 's'.
   */
  public static int play_module_alarm_video_records_delete_tip = 2132023279;

  public static int play_module_channel_talk = 2132023280;

  public static int play_module_click_to_buy_cloud = 2132023281;

  public static int play_module_common_tip_loading = 2132023282;

  public static int play_module_continue_download = 2132023283;

  public static int play_module_delete_all_conflict = 2132023284;

  public static int play_module_delete_failed = 2132023285;

  public static int play_module_delete_success = 2132023286;

  public static int play_module_device_talk = 2132023287;

  public static int play_module_download_manager_starting_download = 2132023288;

  public static int play_module_fav_tips = 2132023289;

  public static int play_module_input_dev_pwd_title_tip = 2132023290;

  public static int play_module_media_play_no_record_here = 2132023291;

  public static int play_module_pb_selcted_filer = 2132023292;

  public static int play_module_preview_list_tips = 2132023293;

  public static int play_module_preview_more = 2132023294;

  public static int play_module_record_query_alarm_record_no_more = 2132023295;

  public static int play_module_select_channel_play_title = 2132023296;

  public static int play_module_talk_title = 2132023297;

  public static int play_module_unlock_dev_pwd_tip = 2132023298;

  public static int play_module_video_busy_line = 2132023299;

  public static int play_module_video_hang_up = 2132023300;

  /**
   * play_module_video_hang_up holds 2132023300 and this field holds 2132023302, so 2132023301
   * matches no field in the class.
   */
  public static int playback_channel_maxnum = 2132023302;

  public static int playback_cut_time_invalid = 2132023303;

  public static int playback_download_cut_video_title = 2132023304;

  public static int playback_open_audio_failed = 2132023305;

  public static int playback_record = 2132023306;

  public static int playback_speed_select_dialog_title = 2132023307;

  public static int playback_stop_record_tips = 2132023308;

  public static int playback_time_too_long = 2132023309;

  public static int player_resolution_not_supportd = 2132023310;

  /**
   * The please_ names follow player_resolution_not_supportd since "pla" sorts before "ple".
   */
  public static int please_choose_the_device_to_buy_cloud_storage = 2132023311;

  public static int please_evaluate = 2132023312;

  public static int please_goto_ptz_page_tip = 2132023313;

  public static int please_input = 2132023314;

  public static int please_input_email_or_phone = 2132023315;

  public static int please_log_ipc_through_web_to_configure = 2132023316;

  public static int please_modify_name = 2132023317;

  public static int port_can_not_be_empty = 2132023318;

  public static int post_event_time = 2132023319;

  public static int ppm_unit = 2132023320;

  public static int pre_event_time = 2132023321;

  /**
   * pre_event_time holds 2132023321 and this field holds 2132023323, so 2132023322 is skipped. The
   * name still sorts right after pre_event_time because '_' (95) precedes 's' (115).
   */
  public static int press_hold_AP_button_2s_to_STA_mode = 2132023323;

  public static int prevent_pressing = 2132023324;

  /**
   * The preview_ fields take 2132023325 to 2132023358, 34 values for 34 fields with no gap.
   */
  public static int preview_alarm_box_link_ipc = 2132023325;

  public static int preview_atmost_open_max_camera = 2132023326;

  public static int preview_atmost_open_max_view = 2132023327;

  public static int preview_bitrate = 2132023328;

  public static int preview_change_window_cell_success = 2132023329;

  public static int preview_cloud_pwd_error = 2132023330;

  public static int preview_feamrate = 2132023331;

  public static int preview_flashlight_off = 2132023332;

  /**
   * preview_flashlight_off and preview_flashlight_on are adjacent because their names first differ
   * at 'f' versus 'n', so their values differ by exactly one.
   */
  public static int preview_flashlight_on = 2132023333;

  public static int preview_group_name = 2132023334;

  public static int preview_help_back = 2132023335;

  public static int preview_netadapt_setting = 2132023336;

  public static int preview_netadapt_setting_failed = 2132023337;

  public static int preview_netadapt_setting_succeed = 2132023338;

  public static int preview_open_audio_setting_switch_message = 2132023339;

  public static int preview_open_audio_setting_switch_title = 2132023340;

  public static int preview_preset_point = 2132023341;

  public static int preview_preset_point_input = 2132023342;

  public static int preview_preset_point_range = 2132023343;

  public static int preview_preset_regular_location = 2132023344;

  /**
   * preview_recoding sorts before preview_record_failed because 'd' (100) precedes 'r' (114) at
   * the fifth letter of the last word.
   */
  public static int preview_recoding = 2132023345;

  public static int preview_record_failed = 2132023346;

  public static int preview_resolution = 2132023347;

  public static int preview_snapshot_failed = 2132023348;

  public static int preview_snapshot_failed_check_sdcard = 2132023349;

  public static int preview_snapshot_success = 2132023350;

  public static int preview_storage_permission_forbid_dialog_message = 2132023351;

  public static int preview_talk = 2132023352;

  public static int preview_talk_already_opend = 2132023353;

  public static int preview_talk_failed = 2132023354;

  public static int preview_talk_format_not_support = 2132023355;

  public static int preview_talk_not_supportd = 2132023356;

  public static int preview_wired_device = 2132023357;

  public static int preview_zoom_focus_fragment_title = 2132023358;

  public static int primary = 2132023359;

  /**
   * primary, being a prefix of primary_atp_fualt, sorts first, so this field holds one more,
   * 2132023360.
   */
  public static int primary_atp_fualt = 2132023360;

  public static int priority_cellular = 2132023361;

  public static int privacy_content_1 = 2132023362;

  public static int privacy_content_2 = 2132023363;

  public static int privacy_content_3 = 2132023364;

  /**
   * The digit '3' (51) sorts before 'e' (101), so the easyview names follow privacy_content_3 and
   * start at 2132023365.
   */
  public static int privacy_content_easyview_1 = 2132023365;

  public static int privacy_content_easyview_2 = 2132023366;

  public static int privacy_content_easyview_3 = 2132023367;

  public static int privacy_plan_label = 2132023368;

  public static int privacy_policy_content_tip = 2132023369;

  public static int privacy_policy_content_tip2 = 2132023370;

  public static int privacy_policy_content_tip3 = 2132023371;

  public static int privacy_read_content = 2132023372;

  public static int privacy_title = 2132023373;

  public static int progressbar_description = 2132023374;

  public static int protect_link_warning = 2132023375;

  public static int protect_link_warning_tips = 2132023376;

  public static int protocol_cannot_empty = 2132023377;

  /**
   * The ps_ fields take every value from 2132023378 through 2132023453, 76 in all, with no gap.
   */
  public static int ps_all_audio = 2132023378;

  public static int ps_audio = 2132023379;

  public static int ps_audio_empty = 2132023380;

  public static int ps_audio_error = 2132023381;

  public static int ps_camera = 2132023382;

  public static int ps_camera_roll = 2132023383;

  public static int ps_camera_roll_num = 2132023384;

  public static int ps_cancel = 2132023385;

  public static int ps_choose_limit_seconds = 2132023386;

  public static int ps_choose_max_seconds = 2132023387;

  public static int ps_choose_min_seconds = 2132023388;

  public static int ps_completed = 2132023389;

  public static int ps_confirm = 2132023390;

  public static int ps_current_month = 2132023391;

  public static int ps_current_week = 2132023392;

  public static int ps_data_exception = 2132023393;

  public static int ps_data_null = 2132023394;

  public static int ps_default_original_image = 2132023395;

  public static int ps_done = 2132023396;

  public static int ps_done_front_num = 2132023397;

  public static int ps_editor = 2132023398;

  public static int ps_empty = 2132023399;

  public static int ps_empty_audio_title = 2132023400;

  public static int ps_empty_title = 2132023401;

  public static int ps_error = 2132023402;

  public static int ps_gif_tag = 2132023403;

  public static int ps_go_setting = 2132023404;

  public static int ps_jurisdiction = 2132023405;

  public static int ps_know = 2132023406;

  public static int ps_long_chart = 2132023407;

  public static int ps_message_audio_max_num = 2132023408;

  public static int ps_message_max_num = 2132023409;

  public static int ps_message_video_max_num = 2132023410;

  public static int ps_min_audio_num = 2132023411;

  public static int ps_min_img_num = 2132023412;

  public static int ps_min_video_num = 2132023413;

  public static int ps_not_crop_data = 2132023414;

  public static int ps_original_image = 2132023415;

  public static int ps_pause_audio = 2132023416;

  public static int ps_photograph = 2132023417;

  public static int ps_play_audio = 2132023418;

  public static int ps_please = 2132023419;

  public static int ps_please_select = 2132023420;

  public static int ps_preview = 2132023421;

  public static int ps_preview_image_num = 2132023422;

  public static int ps_preview_num = 2132023423;

  public static int ps_prompt = 2132023424;

  public static int ps_prompt_audio_content = 2132023425;

  public static int ps_prompt_image_content = 2132023426;

  public static int ps_prompt_video_content = 2132023427;

  public static int ps_quit_audio = 2132023428;

  public static int ps_record_video = 2132023429;

  public static int ps_rule = 2132023430;

  public static int ps_save_audio_error = 2132023431;

  public static int ps_save_image_error = 2132023432;

  public static int ps_save_success = 2132023433;

  public static int ps_save_video_error = 2132023434;

  public static int ps_select = 2132023435;

  public static int ps_select_audio_max_second = 2132023436;

  public static int ps_select_audio_min_second = 2132023437;

  public static int ps_select_max_size = 2132023438;

  public static int ps_select_min_size = 2132023439;

  public static int ps_select_no_support = 2132023440;

  public static int ps_select_video_max_second = 2132023441;

  public static int ps_select_video_min_second = 2132023442;

  public static int ps_send = 2132023443;

  public static int ps_send_num = 2132023444;

  public static int ps_stop_audio = 2132023445;

  public static int ps_take_picture = 2132023446;

  public static int ps_tape = 2132023447;

  public static int ps_use_camera = 2132023448;

  public static int ps_use_sound = 2132023449;

  public static int ps_video_error = 2132023450;

  public static int ps_video_toast = 2132023451;

  public static int ps_warning = 2132023452;

  public static int ps_webp_tag = 2132023453;

  /**
   * The psd_ names come after ps_webp_tag because '_' (95) precedes 'd' (100).
   */
  public static int psd_protection_confirm_psd = 2132023454;

  public static int psd_protection_creat_psd = 2132023455;

  public static int psd_protection_enter_psd = 2132023456;

  public static int psd_protection_new_psd_not_null = 2132023457;

  public static int ptz_move_to_side_tip = 2132023458;

  public static int ptz_reset_content = 2132023459;

  public static int ptz_reset_success_tip = 2132023460;

  public static int ptz_reset_title = 2132023461;

  /**
   * ptz_resetting_click_privacy_tip follows ptz_reset_title because "reset_" and "resett" differ
   * at '_' versus 't'.
   */
  public static int ptz_resetting_click_privacy_tip = 2132023462;

  public static int ptz_tab_title = 2132023463;

  /**
   * ptz_tab_title holds 2132023463 and this field holds 2132023470, a step of seven, so the six
   * values 2132023464 through 2132023469 match no field here. Counting all four skips, 451 values
   * from 2132023121 to 2132023571 less 9 unused gives the 442 fields.
   */
  public static int pulse_duration = 2132023470;

  public static int pulse_duration_time_tip = 2132023471;

  /**
   * pulses_number sorts after pulse_duration_time_tip because '_' precedes 's'.
   */
  public static int pulses_number = 2132023472;

  /**
   * The push_ fields run from 2132023473 to the end of the class at 2132023571, 99 values for 99
   * fields with no gap.
   */
  public static int push_all_message = 2132023473;

  public static int push_box_message = 2132023474;

  public static int push_camera_message = 2132023475;

  public static int push_cancel_face_fever_prompt = 2132023476;

  public static int push_cancel_push = 2132023477;

  public static int push_cancel_push_failed = 2132023478;

  public static int push_center_local = 2132023479;

  public static int push_center_subscribe = 2132023480;

  public static int push_channel_name = 2132023481;

  public static int push_check = 2132023482;

  public static int push_check_tool = 2132023483;

  /**
   * push_chn_not_exist follows push_check_tool because "che" and "chn" differ at 'e' versus 'n'.
   */
  public static int push_chn_not_exist = 2132023484;

  public static int push_clear_message = 2132023485;

  public static int push_config_tips = 2132023486;

  public static int push_delete_push = 2132023487;

  public static int push_detail = 2132023488;

  public static int push_device_name = 2132023489;

  public static int push_device_type = 2132023490;

  public static int push_device_type_unknown = 2132023491;

  public static int push_door_acecss_tips = 2132023492;

  public static int push_door_call = 2132023493;

  public static int push_face = 2132023494;

  public static int push_image_notover = 2132023495;

  public static int push_link_camera = 2132023496;

  public static int push_message_alarm_pir = 2132023497;

  public static int push_message_time = 2132023498;

  public static int push_message_type = 2132023499;

  /**
   * The push_msg_ names come after push_message_type since "mes" and "msg" differ at 'e' versus
   * 's'.
   */
  public static int push_msg_appear = 2132023500;

  public static int push_msg_by = 2132023501;

  public static int push_msg_cross = 2132023502;

  public static int push_msg_disappear = 2132023503;

  public static int push_msg_high_temperature = 2132023504;

  public static int push_msg_low_temperature = 2132023505;

  public static int push_msg_new_user = 2132023506;

  public static int push_msg_no_video_file = 2132023507;

  public static int push_msg_no_video_file_tip = 2132023508;

  public static int push_msg_normal_temperature = 2132023509;

  public static int push_msg_video_size_exceeds_limit = 2132023510;

  public static int push_msg_video_size_exceeds_limit_tip = 2132023511;

  public static int push_msg_was_added_in = 2132023512;

  public static int push_msg_was_edited_by = 2132023513;

  public static int push_msg_was_removed_from = 2132023514;

  /**
   * push_no_data follows the last push_msg_ field because 'm' sorts before 'n'.
   */
  public static int push_no_data = 2132023515;

  public static int push_no_record_open_preview = 2132023516;

  public static int push_other_alarm = 2132023517;

  public static int push_period = 2132023518;

  public static int push_period_invalid = 2132023519;

  public static int push_push_failed = 2132023520;

  public static int push_push_success = 2132023521;

  public static int push_re_subscribe_wait = 2132023522;

  /**
   * push_refresh_prompt comes after push_re_subscribe_wait because '_' (95) precedes 'f' (102).
   */
  public static int push_refresh_prompt = 2132023523;

  public static int push_smoke_dev_remove = 2132023524;

  public static int push_smoke_exit_occupied = 2132023525;

  public static int push_smoke_fire_control_offline_fault = 2132023526;

  public static int push_smoke_fire_ext_check_fault = 2132023527;

  public static int push_smoke_firework_alarm = 2132023528;

  public static int push_smoke_goods_move = 2132023529;

  public static int push_smoke_humi_alarm = 2132023530;

  public static int push_smoke_play_mobile_phone = 2132023531;

  public static int push_smoke_sensor_fault = 2132023532;

  public static int push_smoke_smoke_alarm = 2132023533;

  public static int push_smoke_staff_absent = 2132023534;

  public static int push_smoke_staff_calling = 2132023535;

  public static int push_stranger = 2132023536;

  public static int push_subscribe_face_fever_prompt = 2132023537;

  /**
   * push_type is a prefix of every push_type_ name, so it sorts first and the 33 push_type_ fields
   * that follow take 2132023539 through 2132023571.
   */
  public static int push_type = 2132023538;

  public static int push_type_abalarmsound = 2132023539;

  public static int push_type_active_infrared = 2132023540;

  public static int push_type_alarm_box = 2132023541;

  public static int push_type_alarm_offline = 2132023542;

  public static int push_type_alarm_parts_self_check = 2132023543;

  public static int push_type_anatomytemp_detect = 2132023544;

  public static int push_type_audio_alarm = 2132023545;

  public static int push_type_audio_detection = 2132023546;

  public static int push_type_audio_mutation = 2132023547;

  public static int push_type_coldspot_warning = 2132023548;

  /**
   * The capital 'L' (76) sorts before 'r' (114), so push_type_crossLine_detection precedes the
   * crossregion fields despite the letter case.
   */
  public static int push_type_crossLine_detection = 2132023549;

  public static int push_type_crossregion_detection = 2132023550;

  public static int push_type_crossregion_detection_cross = 2132023551;

  public static int push_type_crossregion_detection_disappear = 2132023552;

  public static int push_type_curtain_sensor = 2132023553;

  public static int push_type_difference_in_temperature = 2132023554;

  public static int push_type_disk_alarm = 2132023555;

  public static int push_type_duress = 2132023556;

  public static int push_type_face_alarm = 2132023557;

  public static int push_type_face_comparison = 2132023558;

  public static int push_type_fever_warning = 2132023559;

  public static int push_type_fire_alarm = 2132023560;

  /**
   * push_type_firewaring follows push_type_fire_alarm because '_' precedes 'w'.
   */
  public static int push_type_firewaring = 2132023561;

  public static int push_type_gas_sensor = 2132023562;

  public static int push_type_high_humidity = 2132023563;

  public static int push_type_high_humidity_simulate = 2132023564;

  public static int push_type_high_temperature = 2132023565;

  public static int push_type_high_temperature_simulate = 2132023566;

  public static int push_type_hotspot_warning = 2132023567;

  public static int push_type_intelligent = 2132023568;

  public static int push_type_intrusion_alarm = 2132023569;

  public static int push_type_left_detection = 2132023570;

  /**
   * This is the highest value in the class, 2132023571. It is still 15460076 below
   * Integer.MAX_VALUE (2147483647), so every value here is a positive int.
   */
  public static int push_type_low_humidity = 2132023571;
}
