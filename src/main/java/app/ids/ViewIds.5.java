/*
 * Maps each name to a fixed int through 473 public static fields that other code reads by name and
 * compares by equality. The class has no methods and no shared logic. Every value is assigned in
 * its field initializer when the class is first initialized, so fields can be read in any order.
 * Declaration order, String.compareTo order of the names and numeric order of the values all
 * agree, and no two fields share a value, so within this class each value picks out exactly one
 * field.
 */
package app.ids;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. Since every member is static, an instance would carry no state of its
 * own, and all reads go through the class name.
 */
public final class ViewIds {
  /**
   * None of these fields is final, so none is a compile-time constant. Each read fetches the
   * current field value at run time instead of being inlined into the caller. A use such as case
   * ViewIds.iv_channel: in a switch will not compile, because case labels need constant
   * expressions; compare with equals-style if chains instead. An assignment to any field from
   * elsewhere changes what every later reader sees.
   */
  public static int iv_channel = 2131365748;

  /**
   * Neighbouring values need not be adjacent: 2131365750 - 2131365748 = 2, so 2131365749 belongs
   * to no field here. A new name sorting between iv_channel and iv_channel_share could take that
   * value and keep name order and value order aligned.
   */
  public static int iv_channel_share = 2131365750;

  /**
   * A name that is a prefix of another sorts first, so iv_check (2131365753) precedes iv_checkbox
   * (2131365756). Then 'b' sorts before 'e', so iv_checkbox precedes iv_checked (2131365757), and
   * the values rise in the same order.
   */
  public static int iv_check = 2131365753;

  public static int iv_checkbox = 2131365756;

  public static int iv_checked = 2131365757;

  public static int iv_clear = 2131365760;

  public static int iv_clear_history = 2131365761;

  public static int iv_close = 2131365762;

  public static int iv_common = 2131365764;

  public static int iv_content = 2131365765;

  public static int iv_content_right_icon = 2131365766;

  public static int iv_cover = 2131365768;

  /**
   * Gaps vary in size: iv_cover is 2131365768 and iv_delete is 2131365774, a step of 6. Code must
   * not derive one field's value from another's by a fixed stride.
   */
  public static int iv_delete = 2131365774;

  public static int iv_delete_tip = 2131365776;

  public static int iv_dev_img = 2131365777;

  public static int iv_dev_param_setting = 2131365778;

  public static int iv_device_cover = 2131365782;

  public static int iv_device_icon = 2131365783;

  public static int iv_device_img = 2131365784;

  public static int iv_device_operate_icon = 2131365785;

  public static int iv_device_share = 2131365786;

  public static int iv_dormant = 2131365793;

  public static int iv_download = 2131365794;

  public static int iv_edit_name = 2131365799;

  public static int iv_electronic_chime_checked = 2131365801;

  public static int iv_email_account_type = 2131365802;

  public static int iv_emergency_alarm = 2131365803;

  public static int iv_empty = 2131365804;

  public static int iv_error = 2131365809;

  public static int iv_error_icon = 2131365811;

  public static int iv_fail = 2131365820;

  public static int iv_failed = 2131365821;

  public static int iv_favorite_file = 2131365822;

  public static int iv_flash = 2131365824;

  public static int iv_guide = 2131365829;

  public static int iv_icon = 2131365837;

  public static int iv_image = 2131365839;

  public static int iv_info = 2131365840;

  public static int iv_item_checkbox = 2131365842;

  public static int iv_item_icon = 2131365843;

  public static int iv_item_nine_photo_flag = 2131365844;

  public static int iv_item_nine_photo_photo = 2131365845;

  public static int iv_item_shared_device_permission_indicator = 2131365846;

  public static int iv_item_switch = 2131365847;

  public static int iv_left = 2131365850;

  public static int iv_list_group = 2131365852;

  public static int iv_loading = 2131365853;

  public static int iv_mechanical_chime_checked = 2131365864;

  public static int iv_menu = 2131365865;

  public static int iv_message_receive_icon = 2131365867;

  public static int iv_more = 2131365871;

  /**
   * iv_more0 through iv_more9 are consecutive, 2131365872 to 2131365881, so each equals iv_more0
   * plus its digit; for example iv_more7 = 2131365872 + 7 = 2131365879. iv_more sits directly
   * before at 2131365871. This run only holds while all eleven values stay as written.
   */
  public static int iv_more0 = 2131365872;

  public static int iv_more1 = 2131365873;

  public static int iv_more2 = 2131365874;

  public static int iv_more3 = 2131365875;

  public static int iv_more4 = 2131365876;

  public static int iv_more5 = 2131365877;

  public static int iv_more6 = 2131365878;

  public static int iv_more7 = 2131365879;

  public static int iv_more8 = 2131365880;

  public static int iv_more9 = 2131365881;

  public static int iv_no_channel = 2131365890;

  public static int iv_no_content = 2131365891;

  public static int iv_offline_icon = 2131365892;

  public static int iv_open_detect_time = 2131365894;

  public static int iv_parameter = 2131365903;

  public static int iv_permission_error = 2131365906;

  public static int iv_permission_icon_config = 2131365907;

  public static int iv_permission_icon_control = 2131365908;

  public static int iv_permission_icon_message = 2131365909;

  public static int iv_permission_icon_playback = 2131365910;

  public static int iv_permission_icon_video = 2131365911;

  public static int iv_phone_account_type = 2131365914;

  public static int iv_photo = 2131365916;

  public static int iv_pic = 2131365917;

  public static int iv_pir_detection_des = 2131365918;

  public static int iv_play = 2131365920;

  public static int iv_play_add = 2131365921;

  public static int iv_play_back = 2131365923;

  public static int iv_play_fast = 2131365925;

  public static int iv_play_mode = 2131365932;

  public static int iv_play_video = 2131365933;

  /**
   * The underscore (95) sorts before 'b' (98), so iv_play_video (2131365933) precedes iv_playback
   * (2131365934). This keeps the value order matching String.compareTo rather than a word-by-word
   * reading.
   */
  public static int iv_playback = 2131365934;

  public static int iv_playback_icon = 2131365936;

  public static int iv_playing = 2131365937;

  public static int iv_preview_icon = 2131365939;

  public static int iv_private = 2131365942;

  public static int iv_progress_bg = 2131365944;

  public static int iv_pwd_hide_copy = 2131365948;

  public static int iv_qr_code = 2131365951;

  public static int iv_record = 2131365952;

  public static int iv_red_dot_img = 2131365955;

  public static int iv_refresh = 2131365956;

  public static int iv_rerecording = 2131365959;

  public static int iv_reset = 2131365960;

  public static int iv_right = 2131365962;

  public static int iv_right_arrow = 2131365963;

  public static int iv_right_arrow2 = 2131365964;

  public static int iv_right_loading = 2131365966;

  public static int iv_scan = 2131365970;

  public static int iv_search = 2131365972;

  public static int iv_select_all = 2131365976;

  public static int iv_select_img = 2131365977;

  public static int iv_select_status = 2131365978;

  public static int iv_selected = 2131365979;

  public static int iv_selected_hint = 2131365981;

  public static int iv_share_edit_permission = 2131365983;

  public static int iv_shared_type = 2131365984;

  /**
   * iv_side_bottom, iv_side_left and iv_side_right are consecutive (2131365987 to 2131365989), but
   * iv_side_top is 2131365991. Reaching it from iv_side_bottom takes +4, not +3, so the four do
   * not form one contiguous run.
   */
  public static int iv_side_bottom = 2131365987;

  public static int iv_side_left = 2131365988;

  public static int iv_side_right = 2131365989;

  public static int iv_side_top = 2131365991;

  public static int iv_signal = 2131365992;

  public static int iv_signal_strength = 2131365994;

  public static int iv_sleep_mode = 2131365998;

  public static int iv_snapshot = 2131366000;

  public static int iv_state_ex_power = 2131366004;

  public static int iv_state_img = 2131366005;

  /**
   * iv_state_img, iv_state_img1, iv_state_img2 and iv_state_img3 are 2131366005 to 2131366008, so
   * iv_state_imgN = iv_state_img + N for N from 1 to 3. The tagimg run 2131366011 to 2131366013
   * has no unsuffixed field before it.
   */
  public static int iv_state_img1 = 2131366006;

  public static int iv_state_img2 = 2131366007;

  public static int iv_state_img3 = 2131366008;

  public static int iv_state_part_enable = 2131366009;

  public static int iv_state_part_relay = 2131366010;

  public static int iv_state_tagimg1 = 2131366011;

  public static int iv_state_tagimg2 = 2131366012;

  public static int iv_state_tagimg3 = 2131366013;

  public static int iv_status = 2131366014;

  public static int iv_sub_right = 2131366018;

  public static int iv_success = 2131366019;

  public static int iv_success_bg = 2131366020;

  public static int iv_sure = 2131366022;

  public static int iv_switch = 2131366023;

  public static int iv_switch_control = 2131366024;

  public static int iv_switch_mode = 2131366025;

  public static int iv_switch_orientation = 2131366026;

  public static int iv_title_right_icon = 2131366042;

  public static int iv_upgrade_cover = 2131366046;

  public static int iv_upgrade_success = 2131366047;

  public static int iv_upgrade_tip_close = 2131366048;

  public static int iv_user_img = 2131366050;

  public static int iv_valid_image = 2131366052;

  public static int iv_video_link_dev = 2131366053;

  public static int iv_videocontrol = 2131366054;

  public static int iv_videoplay = 2131366055;

  public static int iv_view_video_icon = 2131366056;

  public static int iv_vision_pic = 2131366057;

  public static int iv_vth_icon = 2131366058;

  public static int iv_warn = 2131366059;

  public static int iv_zoom_in = 2131366071;

  public static int iv_zoom_out = 2131366072;

  /**
   * The step from iv_zoom_out (2131366072) to jumpToEnd (2131366074) is 2. It crosses from the iv_
   * names to the j names while keeping the values ascending.
   */
  public static int jumpToEnd = 2131366074;

  public static int jumpToStart = 2131366075;

  public static int key_edit_name_container = 2131366077;

  public static int key_manager_row = 2131366079;

  /**
   * keyboard_container comes after key_edit_name_container and key_manager_row because '_' (95)
   * sorts before 'b' (98). Its value 2131366080 is accordingly the larger.
   */
  public static int keyboard_container = 2131366080;

  public static int keyboard_view = 2131366081;

  /**
   * Uppercase letters sort before lowercase ones, so knowTv (2131366082) precedes knownBtn
   * (2131366086). Placing new mixed-case names therefore needs a character-code comparison, not a
   * case-insensitive one.
   */
  public static int knowTv = 2131366082;

  public static int knownBtn = 2131366086;

  public static int labeled = 2131366087;

  public static int large_title = 2131366099;

  public static int lastOne = 2131366100;

  public static int last_select_day = 2131366104;

  public static int last_select_day_ignore_current = 2131366105;

  public static int latest_version = 2131366106;

  public static int latest_version_bottom_line = 2131366107;

  public static int latest_version_rl = 2131366109;

  public static int latest_version_text = 2131366110;

  public static int latest_version_tip = 2131366111;

  public static int latest_version_top_line = 2131366112;

  public static int launch_product_query = 2131366113;

  public static int lav = 2131366114;

  public static int lay_down = 2131366117;

  public static int layout = 2131366118;

  public static int layout_aspect_ratio = 2131366126;

  public static int layout_auto_orientation = 2131366127;

  public static int layout_data = 2131366138;

  public static int layout_device_pwd = 2131366143;

  public static int layout_device_pwd_content = 2131366144;

  public static int layout_dialog = 2131366145;

  public static int layout_dormant_edit = 2131366146;

  public static int layout_empty = 2131366149;

  public static int layout_expand = 2131366150;

  public static int layout_footer = 2131366152;

  public static int layout_history = 2131366155;

  public static int layout_local_device_sign = 2131366161;

  public static int layout_name = 2131366165;

  public static int layout_op_sub = 2131366172;

  public static int layout_operation = 2131366173;

  public static int layout_password_hide = 2131366177;

  public static int layout_pir_sen = 2131366178;

  public static int layout_pwd = 2131366179;

  public static int layout_rotate_wheel = 2131366184;

  public static int layout_scale_wheel = 2131366185;

  public static int layout_sign = 2131366198;

  /**
   * layout_step_1 and layout_step_2 are consecutive, 2131366202 and 2131366203, so layout_step_2 =
   * layout_step_1 + 1.
   */
  public static int layout_step_1 = 2131366202;

  public static int layout_step_2 = 2131366203;

  public static int layout_zoom_background = 2131366218;

  public static int learn_more = 2131366219;

  public static int led_indicator = 2131366225;

  public static int left = 2131366227;

  public static int leftToRight = 2131366230;

  public static int left_bottom = 2131366231;

  public static int left_container = 2131366232;

  public static int left_tip_iv = 2131366236;

  public static int left_top = 2131366237;

  public static int lens_arrow = 2131366240;

  public static int lens_name_layout = 2131366241;

  public static int lens_name_text = 2131366242;

  public static int lens_name_text_name = 2131366243;

  /**
   * level1 to level4 run from 2131366244 to 2131366247, and level_layout follows at 2131366248.
   * Thus level4 = level1 + 3, and digits sort before the underscore.
   */
  public static int level1 = 2131366244;

  public static int level2 = 2131366245;

  public static int level3 = 2131366246;

  public static int level4 = 2131366247;

  public static int level_layout = 2131366248;

  public static int level_text = 2131366249;

  public static int light = 2131366250;

  public static int lightView = 2131366251;

  public static int light_enable_layout = 2131366252;

  public static int light_img = 2131366253;

  public static int light_mode_view = 2131366256;

  public static int light_mode_view_fix = 2131366257;

  public static int light_mode_view_rotate = 2131366258;

  public static int light_state_text_tips = 2131366259;

  public static int light_strip_brightness_civ = 2131366260;

  public static int light_strip_brightness_tv = 2131366261;

  public static int light_strip_color_arrow_iv = 2131366262;

  public static int light_strip_color_ccrv = 2131366263;

  public static int light_strip_color_cl = 2131366264;

  public static int light_strip_color_tv = 2131366265;

  public static int light_strip_default_mode_civ = 2131366266;

  public static int light_strip_defence_section_civ = 2131366267;

  public static int light_strip_mode_civ = 2131366268;

  public static int light_strip_mode_tv = 2131366269;

  public static int light_strip_preset_mode_rv = 2131366270;

  public static int light_strip_right_arrow = 2131366271;

  public static int light_strip_schedule_item_ll = 2131366272;

  public static int light_strip_setting_ll = 2131366273;

  public static int light_strip_time_civ = 2131366274;

  public static int light_text = 2131366275;

  public static int line = 2131366277;

  /**
   * line1 is 2131366278 and line3 is 2131366280. There is no line2 field, and 2131366279 belongs
   * to no field here, so a numeric loop from line1 to line3 would pass over a value with no name.
   */
  public static int line1 = 2131366278;

  public static int line3 = 2131366280;

  public static int line_bottom = 2131366283;

  public static int line_horizontal = 2131366291;

  public static int line_iv_first = 2131366293;

  public static int line_top = 2131366301;

  public static int line_video_link_dev = 2131366303;

  public static int line_view = 2131366304;

  /**
   * linear (2131366305) follows line_view (2131366304) because '_' (95) sorts before 'a' (97)
   * after the shared prefix line.
   */
  public static int linear = 2131366305;

  public static int link_channel_line = 2131366310;

  public static int link_channel_list = 2131366311;

  public static int link_channel_name_iv = 2131366312;

  public static int link_channel_name_tv = 2131366313;

  public static int link_channel_num = 2131366314;

  public static int link_channel_title = 2131366315;

  public static int link_device_list = 2131366316;

  public static int link_device_row = 2131366317;

  public static int link_list_line = 2131366319;

  public static int list = 2131366322;

  public static int listMode = 2131366323;

  public static int listOnly = 2131366324;

  public static int list_area = 2131366325;

  public static int list_door_iv = 2131366326;

  public static int list_door_name_tv = 2131366327;

  public static int list_favorite = 2131366328;

  public static int list_item = 2131366329;

  public static int list_mode = 2131366330;

  public static int list_refresh_tip = 2131366331;

  public static int list_tree = 2131366332;

  public static int list_tree_title = 2131366333;

  public static int live_preview_next = 2131366336;

  public static int live_preview_row = 2131366337;

  public static int live_preview_text = 2131366338;

  public static int ll = 2131366353;

  /**
   * llDotContainer, llRoot and llRootViewGroup (2131366354 to 2131366356) come before every ll_
   * name, since uppercase letters sort below '_'.
   */
  public static int llDotContainer = 2131366354;

  public static int llRoot = 2131366355;

  public static int llRootViewGroup = 2131366356;

  public static int ll_add_alarm_part = 2131366359;

  public static int ll_add_channel = 2131366360;

  public static int ll_add_device_list = 2131366361;

  public static int ll_all_area_status = 2131366368;

  public static int ll_all_btn = 2131366369;

  public static int ll_all_functions = 2131366370;

  public static int ll_all_functions_combine_v2 = 2131366371;

  public static int ll_arc = 2131366372;

  public static int ll_arc_notification = 2131366373;

  public static int ll_arm_all = 2131366374;

  public static int ll_audition = 2131366375;

  public static int ll_batch_share_result_num = 2131366377;

  public static int ll_bg = 2131366378;

  public static int ll_bitrate = 2131366379;

  public static int ll_bottom = 2131366381;

  public static int ll_button = 2131366384;

  public static int ll_channel_list = 2131366393;

  public static int ll_channel_num = 2131366394;

  public static int ll_channels = 2131366395;

  public static int ll_check_box = 2131366396;

  public static int ll_child_loading = 2131366397;

  public static int ll_content = 2131366400;

  public static int ll_content_view = 2131366401;

  public static int ll_db_motion = 2131366407;

  public static int ll_device = 2131366411;

  public static int ll_device_channel_list = 2131366414;

  public static int ll_device_detail = 2131366415;

  public static int ll_device_share = 2131366420;

  public static int ll_device_title = 2131366423;

  public static int ll_disarm_all = 2131366424;

  public static int ll_electronic_chime = 2131366427;

  public static int ll_emergency_alarm = 2131366428;

  public static int ll_emergency_alarm_link_siren = 2131366429;

  public static int ll_empty = 2131366430;

  public static int ll_end_time_display_area = 2131366434;

  public static int ll_error_offline = 2131366435;

  public static int ll_error_tip = 2131366436;

  public static int ll_extras_container = 2131366437;

  public static int ll_fire_alarm = 2131366439;

  public static int ll_fire_alarm_link_siren = 2131366440;

  public static int ll_frame_loading = 2131366442;

  public static int ll_frame_loading_page = 2131366443;

  /**
   * The seven fields ll_mon, ll_tue, ll_wed, ll_thu, ll_fri, ll_sat and ll_sun rise in value in
   * name order: ll_fri 2131366444, ll_mon 2131366473, ll_sat 2131366524, ll_sun 2131366546, ll_thu
   * 2131366555, ll_tue 2131366565, ll_wed 2131366580. Ranking them by value yields that
   * alphabetical sequence and no other.
   */
  public static int ll_fri = 2131366444;

  public static int ll_gateway = 2131366445;

  public static int ll_general_motion_zone = 2131366446;

  public static int ll_ipc = 2131366451;

  public static int ll_item_main = 2131366453;

  public static int ll_logined_empty_devices = 2131366459;

  public static int ll_main_list = 2131366461;

  public static int ll_mechanical_chime = 2131366465;

  public static int ll_medical_alarm = 2131366466;

  public static int ll_medical_alarm_link_siren = 2131366467;

  public static int ll_mode_title = 2131366471;

  public static int ll_mon = 2131366473;

  public static int ll_no_area = 2131366478;

  public static int ll_no_channel = 2131366479;

  public static int ll_no_data = 2131366480;

  public static int ll_no_login_device_empty = 2131366482;

  public static int ll_no_result = 2131366484;

  public static int ll_no_search_result = 2131366485;

  public static int ll_normal_update = 2131366486;

  public static int ll_other_schedule_setting = 2131366489;

  public static int ll_permission = 2131366492;

  public static int ll_permission_admin = 2131366493;

  public static int ll_permission_alarm_video = 2131366494;

  public static int ll_permission_arm = 2131366495;

  public static int ll_permission_bypass = 2131366496;

  public static int ll_permission_disarm = 2131366497;

  public static int ll_permission_info = 2131366498;

  public static int ll_permission_list = 2131366499;

  public static int ll_permission_notifications = 2131366500;

  public static int ll_permission_snapshot = 2131366501;

  public static int ll_permission_sos = 2131366502;

  public static int ll_permission_switch = 2131366503;

  public static int ll_person_motion_area = 2131366504;

  public static int ll_play_menu = 2131366506;

  public static int ll_record = 2131366512;

  public static int ll_rerecording = 2131366515;

  public static int ll_right_view = 2131366518;

  public static int ll_room = 2131366519;

  public static int ll_room_info = 2131366521;

  public static int ll_root = 2131366522;

  public static int ll_sat = 2131366524;

  public static int ll_search = 2131366525;

  public static int ll_search_condition = 2131366526;

  public static int ll_search_head = 2131366527;

  public static int ll_select_all = 2131366529;

  public static int ll_setting = 2131366531;

  public static int ll_share_all = 2131366532;

  public static int ll_share_result_all = 2131366533;

  public static int ll_share_result_failed = 2131366534;

  public static int ll_share_result_success = 2131366535;

  public static int ll_speed = 2131366543;

  public static int ll_start_time_display_area = 2131366544;

  public static int ll_sun = 2131366546;

  public static int ll_text = 2131366552;

  public static int ll_thu = 2131366555;

  public static int ll_timeout = 2131366557;

  public static int ll_tip = 2131366558;

  public static int ll_title = 2131366560;

  public static int ll_title_view = 2131366562;

  public static int ll_top_title = 2131366564;

  public static int ll_tue = 2131366565;

  public static int ll_upgrade_state = 2131366566;

  public static int ll_upgrade_success = 2131366567;

  public static int ll_upgrade_tip_close = 2131366568;

  public static int ll_upgrade_version_info = 2131366569;

  public static int ll_weak_network = 2131366577;

  public static int ll_web_empty = 2131366578;

  public static int ll_wed = 2131366580;

  public static int ll_week = 2131366581;

  /**
   * lly_bottom (2131366587) follows ll_week (2131366581) because '_' (95) sorts before 'y' (121)
   * after the shared prefix ll.
   */
  public static int lly_bottom = 2131366587;

  public static int loadProgress = 2131366588;

  public static int load_failed_layout = 2131366589;

  public static int load_more_load_complete_view = 2131366590;

  public static int load_more_load_end_view = 2131366591;

  public static int load_more_load_fail_view = 2131366592;

  public static int load_more_loading_view = 2131366593;

  /**
   * loading (2131366594) follows the load_more_ group because '_' sorts before 'i' after load.
   * loadview (2131366606) comes after every loading_ name because 'i' sorts before 'v'.
   */
  public static int loading = 2131366594;

  public static int loading_container = 2131366596;

  public static int loading_image = 2131366597;

  public static int loading_lottie_view = 2131366600;

  public static int loading_progress = 2131366601;

  public static int loading_text = 2131366602;

  public static int loading_tip = 2131366603;

  public static int loading_view = 2131366605;

  public static int loadview = 2131366606;

  public static int locView = 2131366607;

  public static int local_device_channel_num = 2131366612;

  public static int local_device_channel_num_name = 2131366613;

  public static int local_device_logo = 2131366614;

  public static int local_device_name_tv = 2131366615;

  public static int local_device_sign_ll = 2131366616;

  public static int local_device_sign_rl = 2131366617;

  public static int local_device_tips = 2131366618;

  public static int local_export = 2131366619;

  public static int localnet = 2131366629;

  public static int location_text = 2131366630;

  /**
   * location_text is 2131366630 and location_text0 to location_text2 are 2131366631 to 2131366633.
   * So location_textN = location_text + N + 1; for example location_text2 = 2131366630 + 3.
   */
  public static int location_text0 = 2131366631;

  public static int location_text1 = 2131366632;

  public static int location_text2 = 2131366633;

  /**
   * lock1, lock2 and lockIv are 2131366634 to 2131366636, since '1' (49) and '2' (50) sort before
   * 'I' (73). The gap to log at 2131366641 is 5.
   */
  public static int lock1 = 2131366634;

  public static int lock2 = 2131366635;

  public static int lockIv = 2131366636;

  public static int log = 2131366641;

  public static int log_level = 2131366643;

  public static int log_level_recycler = 2131366644;

  public static int log_tag_recycler = 2131366646;

  public static int log_type_recycler = 2131366647;

  public static int logcat_collection = 2131366648;

  public static int login = 2131366649;

  public static int login_layout = 2131366656;

  public static int login_tip_tv = 2131366662;

  public static int lottie_layer_name = 2131366671;

  public static int lottie_loading = 2131366672;

  public static int lv_device_shared_permission = 2131366678;

  public static int lv_light = 2131366679;

  public static int lv_light_fix = 2131366680;

  public static int lv_light_new = 2131366681;

  public static int lv_light_rotate = 2131366682;

  public static int lv_ring = 2131366684;

  /**
   * A digit sorts before any letter, so m3_side_sheet (2131366685) precedes macTv (2131366686) and
   * opens the m names.
   */
  public static int m3_side_sheet = 2131366685;

  public static int macTv = 2131366686;

  public static int macValue = 2131366687;

  public static int magical = 2131366690;

  public static int manualOnly = 2131366706;

  public static int margin = 2131366707;

  public static int marquee = 2131366709;

  public static int mask_device_head = 2131366711;

  public static int mask_guid = 2131366712;

  public static int mask_input = 2131366713;

  /**
   * masked (2131366714) follows mask_input (2131366713) because '_' (95) sorts before 'e' (101)
   * after the shared prefix mask.
   */
  public static int masked = 2131366714;

  public static int match_constraint = 2131366717;

  public static int match_parent = 2131366718;

  public static int material_clock_display = 2131366719;

  public static int material_clock_display_and_toggle = 2131366720;

  public static int material_clock_face = 2131366721;

  public static int material_clock_hand = 2131366722;

  public static int material_clock_level = 2131366723;

  public static int material_clock_period_am_button = 2131366724;

  public static int material_clock_period_pm_button = 2131366725;

  public static int material_clock_period_toggle = 2131366726;

  public static int material_hour_text_input = 2131366727;

  public static int material_hour_tv = 2131366728;

  public static int material_label = 2131366729;

  public static int material_minute_text_input = 2131366730;

  public static int material_minute_tv = 2131366731;

  public static int material_textinput_timepicker = 2131366732;

  public static int material_timepicker_cancel_button = 2131366733;

  public static int material_timepicker_container = 2131366734;

  public static int material_timepicker_mode_button = 2131366735;

  public static int material_timepicker_ok_button = 2131366736;

  public static int material_timepicker_view = 2131366737;

  public static int material_value_index = 2131366738;

  /**
   * matrix (2131366739) follows the whole material_ run because 'e' sorts before 'r' after mat,
   * and it is one above material_value_index (2131366738).
   */
  public static int matrix = 2131366739;

  /**
   * This is the largest value. It still sits 16116907 below Integer.MAX_VALUE (2147483647), while
   * the smallest, iv_channel, is 2131365748. The 473 fields thus spread across 993 possible
   * values, leaving 520 unused. Every value is positive, but adding any two of them overflows int;
   * for example 2131365748 + 2131365748 wraps to a negative number.
   */
  public static int mdp_floating = 2131366740;
}
