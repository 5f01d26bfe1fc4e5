/*
 * Assigns a fixed int identifier to each layout name, one public static field per layout, and
 * other code reads these fields directly to get a layout id. There are no methods and no links
 * between the fields. The only shared state is the set of 570 static values, which are all
 * assigned when the class is first initialized. Values rise strictly from the top entry to the
 * bottom one, so no two names share an id and looking up a name from an id gives at most one
 * answer.
 */
package app.res2;

/**
 * Holds only static data. Being final, the class cannot be subclassed. It declares no constructor,
 * so Java supplies a public no-argument one; instances can therefore be created, but they carry no
 * state of their own.
 */
public final class LayoutResourceIds {
  /**
   * No field here is final, so none is a compile-time constant. Callers read the current value at
   * run time, and an assignment anywhere changes it for every reader. The names also cannot be
   * used as case labels in a switch statement, which accepts only constant expressions.
   */
  public static int _xpopup_adapter_text = 2131558400;

  /**
   * Neighbouring ids here differ by exactly 1: 2131558401 minus 2131558400 is 1. The same step of
   * 1 holds for the next entry too, up to 2131558403.
   */
  public static int _xpopup_adapter_text_match = 2131558401;

  public static int _xpopup_attach_impl_list = 2131558402;

  public static int _xpopup_attach_popup_view = 2131558403;

  /**
   * This entry steps by 2 from the one above (2131558403 to 2131558405), so no field in this class
   * holds 2131558404. Any id added later must still differ from all existing values, or looking up
   * a name by its id stops giving a single answer.
   */
  public static int _xpopup_bottom_impl_list = 2131558405;

  public static int _xpopup_bottom_popup_view = 2131558406;

  public static int _xpopup_bubble_attach_popup_view = 2131558407;

  public static int _xpopup_center_impl_confirm = 2131558408;

  public static int _xpopup_center_impl_list = 2131558409;

  public static int _xpopup_center_impl_loading = 2131558410;

  public static int _xpopup_center_popup_view = 2131558411;

  public static int _xpopup_divider = 2131558412;

  public static int _xpopup_drawer_popup_view = 2131558413;

  public static int _xpopup_fullscreen_popup_view = 2131558414;

  public static int _xpopup_hua_image_viewer_popup_view = 2131558415;

  public static int _xpopup_image_viewer_popup_view = 2131558416;

  public static int _xpopup_partshadow_popup_view = 2131558417;

  public static int _xpopup_position_popup_view = 2131558418;

  /**
   * First name without a leading underscore. Names that start with '_' (code 95) sort before those
   * that start with 'a' (code 97), and the ids follow the same order. This entry takes 2131558419,
   * one step after the last underscore entry's 2131558418.
   */
  public static int abc_action_bar_title_item = 2131558419;

  public static int abc_action_bar_up_container = 2131558420;

  public static int abc_action_menu_item_layout = 2131558421;

  public static int abc_action_menu_layout = 2131558422;

  public static int abc_action_mode_bar = 2131558423;

  public static int abc_action_mode_close_item_material = 2131558424;

  public static int abc_activity_chooser_view = 2131558425;

  public static int abc_activity_chooser_view_list_item = 2131558426;

  public static int abc_alert_dialog_button_bar_material = 2131558427;

  public static int abc_alert_dialog_material = 2131558428;

  public static int abc_alert_dialog_title_material = 2131558429;

  public static int abc_cascading_menu_item_layout = 2131558430;

  public static int abc_dialog_title_material = 2131558431;

  public static int abc_expanded_menu_layout = 2131558432;

  public static int abc_list_menu_item_checkbox = 2131558433;

  public static int abc_list_menu_item_icon = 2131558434;

  public static int abc_list_menu_item_layout = 2131558435;

  public static int abc_list_menu_item_radio = 2131558436;

  public static int abc_popup_menu_header_item_layout = 2131558437;

  public static int abc_popup_menu_item_layout = 2131558438;

  public static int abc_screen_content_include = 2131558439;

  public static int abc_screen_simple = 2131558440;

  public static int abc_screen_simple_overlay_action_mode = 2131558441;

  public static int abc_screen_toolbar = 2131558442;

  public static int abc_search_dropdown_item_icons_2line = 2131558443;

  public static int abc_search_view = 2131558444;

  public static int abc_select_dialog_material = 2131558445;

  public static int abc_tooltip = 2131558446;

  /**
   * The 28 abc_ entries above took every id from 2131558419 to 2131558446 with no gap, since 446
   * minus 419 plus 1 is 28. This entry breaks that run with a jump of 5, so 2131558447 through
   * 2131558450 are held by no field here.
   */
  public static int activity_account_base = 2131558451;

  public static int activity_account_binding = 2131558452;

  /**
   * Jumps by 62 from 2131558452. Ids are not dense, so the number of fields cannot be used to work
   * out an id. The 570 fields spread over 2192 possible values, from 2131558400 to 2131560591
   * inclusive, which leaves 1622 values that no field holds.
   */
  public static int activity_area_code_select = 2131558514;

  public static int activity_authentication_login = 2131558516;

  public static int activity_base = 2131558517;

  /**
   * Three steps of different size follow in turn: 9 (2131558517 to 2131558526), then 12 to
   * 2131558538, then 15 to 2131558553. An entry's id therefore cannot be predicted from its
   * neighbour's and must be read from the field itself.
   */
  public static int activity_change_p2p_config = 2131558526;

  public static int activity_common_dhbridge_web = 2131558538;

  public static int activity_detail_actiivy = 2131558553;

  public static int activity_develop = 2131558555;

  public static int activity_dhbridge_web_view = 2131558579;

  public static int activity_gesture_security = 2131558596;

  public static int activity_image_cropper = 2131558603;

  public static int activity_image_pick = 2131558604;

  public static int activity_login = 2131558616;

  /**
   * A name that extends an earlier one sorts right after it. activity_login takes 2131558616, and
   * this longer name follows at 2131558617, a step of 1.
   */
  public static int activity_login_fingerprint = 2131558617;

  public static int activity_photo_album = 2131558646;

  public static int activity_photo_picker = 2131558647;

  public static int activity_reset_password = 2131558661;

  public static int activity_scan = 2131558666;

  public static int activity_share_dialog = 2131558679;

  /**
   * Steps by 36 from 2131558679, which leaves 2131558680 to 2131558714 held by no field in this
   * class.
   */
  public static int activity_user_account_security = 2131558715;

  public static int activity_video_record = 2131558718;

  public static int activity_web_view_process_layout = 2131558721;

  /**
   * activity_ names sort before adapter_ names because their second characters differ: 'c' (99)
   * comes before 'd' (100). The id rises by 24, from 2131558721 to 2131558745.
   */
  public static int adapter_door_quick_response = 2131558745;

  public static int adapter_door_quick_response_calling = 2131558746;

  public static int adapter_sound_source_item = 2131558760;

  /**
   * Sorts after the adapter_ names because the fourth characters differ, 'p' (112) before 't'
   * (116). Its id, 2131558763, is 3 above the 2131558760 of the entry before it.
   */
  public static int adatper_scroll_dialog = 2131558763;

  public static int add_group_dialog_layout = 2131558796;

  public static int add_group_dialog_layout_land = 2131558797;

  public static int album_item = 2131558813;

  public static int arc_double_wheel_picker_dialog = 2131558824;

  public static int arc_emergency_dialog = 2131558825;

  public static int area_code_empty_view = 2131558827;

  public static int base_fragment = 2131558829;

  public static int battery_view_horizontal = 2131558830;

  public static int bigscanner_layout_overlay = 2131558831;

  public static int bigscanner_layout_scannerview = 2131558832;

  public static int binding_recycler_view_item = 2131558834;

  public static int bluetooth_alertdialog_layout = 2131558836;

  public static int bottom_dialog_sign_up_tips = 2131558848;

  public static int browser_actions_context_menu_page = 2131558849;

  public static int browser_actions_context_menu_row = 2131558850;

  public static int brvah_leading_load_more = 2131558851;

  public static int brvah_quick_view_load_more = 2131558852;

  public static int brvah_trailing_load_more = 2131558853;

  public static int bubble_tip_layout = 2131558854;

  public static int bubble_tip_withhandle_layout = 2131558855;

  public static int calendar_dialog_demo_layout = 2131558856;

  public static int calendar_pop_layout = 2131558859;

  public static int calendar_view = 2131558860;

  public static int camera_scan = 2131558861;

  public static int choose_alertdialog_index_layout = 2131558865;

  public static int choose_alertdialog_layout = 2131558866;

  /**
   * Begins a run of 22 entries, ending with common_enter_password_dialog, that take every id from
   * 2131558881 to 2131558902 (902 minus 881 plus 1 is 22). The run is entered by a step of 15 from
   * 2131558866.
   */
  public static int com_facebook_activity_layout = 2131558881;

  public static int com_facebook_device_auth_dialog_fragment = 2131558882;

  public static int com_facebook_login_fragment = 2131558883;

  public static int com_facebook_smart_device_dialog_fragment = 2131558884;

  public static int com_facebook_tooltip_bubble = 2131558885;

  public static int common_activity_nav = 2131558886;

  public static int common_alert_dialog_layout = 2131558887;

  public static int common_alert_dialog_without_title = 2131558888;

  public static int common_alertdialog_add_delete_layout = 2131558889;

  public static int common_alertdialog_layout = 2131558890;

  public static int common_alertdialog_with_title_layout = 2131558891;

  public static int common_alertdialog_with_title_layout_new = 2131558892;

  public static int common_bottom_list = 2131558893;

  public static int common_bottom_list_item = 2131558894;

  public static int common_bottom_list_item_v2 = 2131558895;

  /**
   * Names are compared character by character, so common_bottom_list_item_v2 comes before this
   * entry: at the first differing character, 'i' sorts before 'v'. The two take 2131558895 and
   * 2131558896, so the v2 names are not grouped by base name.
   */
  public static int common_bottom_list_v2 = 2131558896;

  public static int common_bottom_picker_v2 = 2131558897;

  public static int common_choose_alertdialog_layout = 2131558898;

  public static int common_choose_alertdialog_layout_v1 = 2131558899;

  public static int common_choose_alertdialog_layout_v2 = 2131558900;

  public static int common_edit_color_alert_dialog_layout = 2131558901;

  public static int common_enter_password_dialog = 2131558902;

  /**
   * Steps by 2 after the 22-entry run ends at 2131558902, so 2131558903 is held by no field here.
   */
  public static int common_fragment_layout = 2131558904;

  public static int common_hor_divider = 2131558905;

  public static int common_item_view = 2131558906;

  public static int common_item_view_gateway = 2131558907;

  public static int common_layout_filter_tab_item = 2131558908;

  public static int common_layout_item_filter = 2131558909;

  /**
   * Steps by 4 from 2131558909, which leaves 2131558910, 2131558911 and 2131558912 held by no
   * field in this class.
   */
  public static int common_my_title_layout = 2131558913;

  public static int common_no_data_footer_bottom_item = 2131558914;

  public static int common_page_title = 2131558915;

  public static int common_picture_view_layout = 2131558916;

  public static int common_progressdialog_layout = 2131558917;

  public static int common_request_blue_layout = 2131558918;

  public static int common_request_layout = 2131558919;

  public static int common_request_white_layout = 2131558921;

  public static int common_verticaldialog_layout = 2131558924;

  public static int custom_dialog = 2131558932;

  public static int custom_status_page_view = 2131558933;

  public static int cv_layout_calendar_view = 2131558934;

  public static int cv_week_bar = 2131558935;

  public static int day_of_week = 2131558938;

  public static int day_view = 2131558939;

  /**
   * Starts 15 design_ entries that take every id from 2131558943 to 2131558957. detail_item
   * continues the run at 2131558958, so the stretch is 16 ids with no gap.
   */
  public static int design_bottom_navigation_item = 2131558943;

  public static int design_bottom_sheet_dialog = 2131558944;

  public static int design_layout_snackbar = 2131558945;

  public static int design_layout_snackbar_include = 2131558946;

  public static int design_layout_tab_icon = 2131558947;

  public static int design_layout_tab_text = 2131558948;

  public static int design_menu_item_action_area = 2131558949;

  public static int design_navigation_item = 2131558950;

  public static int design_navigation_item_header = 2131558951;

  public static int design_navigation_item_separator = 2131558952;

  public static int design_navigation_item_subheader = 2131558953;

  public static int design_navigation_menu = 2131558954;

  public static int design_navigation_menu_item = 2131558955;

  public static int design_text_input_end_icon = 2131558956;

  public static int design_text_input_start_icon = 2131558957;

  public static int detail_item = 2131558958;

  public static int dev_loading_view = 2131558962;

  /**
   * This is the largest step between neighbours in the class: 2131559089 minus 2131558962 is 127.
   */
  public static int device_module_device_function_share_dcloud_list_item = 2131559089;

  public static int device_module_device_share_setting = 2131559122;

  public static int device_module_link_device_list_item = 2131559191;

  /**
   * The three steps that lead here grow in turn: 33 (2131559089 to 2131559122), 69 (to 2131559191)
   * and 88 (to 2131559279). The three entries after this one then each rise by 1, through
   * 2131559283.
   */
  public static int dh_basic_right_input_view = 2131559279;

  public static int dh_basic_setting_item = 2131559280;

  public static int dh_basic_text_view = 2131559281;

  public static int dialog_app_evaluate = 2131559283;

  public static int dialog_app_force_upgrade = 2131559284;

  public static int dialog_app_force_upgrade_new = 2131559285;

  public static int dialog_binding_tips = 2131559289;

  public static int dialog_block_puzzle = 2131559290;

  public static int dialog_bottom_select = 2131559292;

  public static int dialog_change_server = 2131559295;

  public static int dialog_change_server_v2 = 2131559296;

  public static int dialog_click_tip = 2131559300;

  public static int dialog_count_down_layout = 2131559301;

  public static int dialog_dahua_calendar = 2131559304;

  public static int dialog_dahua_month_selector = 2131559305;

  public static int dialog_date_period_select = 2131559306;

  public static int dialog_hour_min_sec_select = 2131559314;

  public static int dialog_pad_period_select = 2131559318;

  public static int dialog_period_hhmmss_select = 2131559319;

  public static int dialog_period_select = 2131559320;

  public static int dialog_pre_sleep_tip = 2131559327;

  public static int dialog_privacy_agree = 2131559328;

  public static int dialog_progress = 2131559329;

  public static int dialog_request_permission = 2131559333;

  public static int dialog_reset_notification = 2131559335;

  public static int dialog_reset_pwd_security_code = 2131559336;

  public static int dialog_sdcard_error = 2131559337;

  public static int dialog_sdcard_format = 2131559338;

  public static int dialog_slider_verify = 2131559343;

  public static int dialog_with_scrollerview = 2131559349;

  public static int dialog_year_month_day_select = 2131559350;

  public static int dmss_user_module_login_activity = 2131559353;

  public static int dmss_user_module_login_activity_new = 2131559354;

  /**
   * The step_ names sort by their digit, '1' before '2' before '3'. The three bind steps take
   * 2131559355 to 2131559357, and the two verification steps continue at 2131559358 and 2131559359
   * with no gap.
   */
  public static int dmss_user_module_third_account_bind_step_1_fragment = 2131559355;

  public static int dmss_user_module_third_account_bind_step_2_fragment = 2131559356;

  public static int dmss_user_module_third_account_bind_step_3_fragment = 2131559357;

  public static int dmss_user_module_user_verification_step_1_fragment = 2131559358;

  public static int dmss_user_module_user_verification_step_2_fragment = 2131559359;

  public static int double_camera_bottom_title = 2131559362;

  public static int double_camera_title = 2131559365;

  public static int drag_view = 2131559366;

  public static int fingerprint_dialog_layout = 2131559385;

  public static int fps_view = 2131559388;

  public static int fragment_audio_record = 2131559395;

  public static int fragment_binding_info = 2131559397;

  public static int fragment_biometric_login = 2131559398;

  public static int fragment_gesture_home = 2131559415;

  public static int fragment_gesture_security = 2131559416;

  public static int fragment_gesture_setup = 2131559417;

  public static int fragment_pre_binding = 2131559433;

  public static int fragment_signup = 2131559448;

  public static int fragment_verification_code = 2131559452;

  public static int fragment_verify_code = 2131559453;

  public static int hd_action_bottom_sheet = 2131559483;

  public static int hd_bottom_bar_tab_layout = 2131559484;

  public static int hd_item_grid_action_sheet = 2131559485;

  public static int hd_layout_multi_item = 2131559486;

  public static int hd_loading_layout = 2131559487;

  public static int hd_sliding_tab_layout = 2131559488;

  public static int hd_toast_layout = 2131559489;

  /**
   * head sorts before header_item because it is a prefix of it. The two take 2131559490 and
   * 2131559491, a step of 1.
   */
  public static int head = 2131559490;

  public static int header_item = 2131559491;

  public static int image_color_layout = 2131559501;

  public static int image_edit_activity = 2131559502;

  public static int image_edit_clip_layout = 2131559503;

  public static int image_edit_opt_layout = 2131559504;

  public static int image_gallery_activity = 2131559505;

  public static int image_inc_gallery_request_permission = 2131559506;

  public static int image_layout_gallery_menu_item = 2131559507;

  public static int image_layout_gallery_pop = 2131559508;

  public static int image_layout_image = 2131559509;

  public static int image_pick_scroll_item = 2131559510;

  public static int image_text_dialog = 2131559511;

  public static int ime_base_split_test_activity = 2131559512;

  public static int ime_secondary_split_test_activity = 2131559513;

  public static int include_pickerview_top_bar = 2131559516;

  public static int include_pickerview_topbar_1 = 2131559517;

  public static int isb_indicator = 2131559519;

  public static int item_area_code = 2131559526;

  public static int item_calendar = 2131559528;

  public static int item_day = 2131559534;

  public static int item_dialog_list_select = 2131559539;

  public static int item_dialog_select_list = 2131559540;

  public static int item_effective_time_hour_list = 2131559544;

  public static int item_effective_time_minute_list = 2131559545;

  public static int item_home_list_bottom_viewholder = 2131559574;

  public static int item_mark_item_pop = 2131559586;

  public static int item_month = 2131559587;

  public static int item_nine_photo = 2131559590;

  public static int item_one_week = 2131559591;

  /**
   * The _land name comes right after its base name: item_one_week is 2131559591 and this entry is
   * 2131559592.
   */
  public static int item_one_week_land = 2131559592;

  public static int item_photo_picker = 2131559594;

  public static int item_placeholder = 2131559595;

  public static int item_tab_email = 2131559630;

  public static int land_play_playback_event_period_time_select = 2131559640;

  public static int layout_account_input_view = 2131559645;

  public static int layout_account_normal_item = 2131559646;

  public static int layout_account_switch_item = 2131559647;

  public static int layout_basepickerview_1 = 2131559657;

  public static int layout_change_account_type = 2131559659;

  public static int layout_common_itemview = 2131559660;

  public static int layout_default_tip_view = 2131559684;

  public static int layout_dialog_list_select = 2131559689;

  public static int layout_empty_state = 2131559693;

  public static int layout_event_msg_empty = 2131559696;

  public static int layout_hd_search_view = 2131559699;

  public static int layout_image_button_view = 2131559710;

  public static int layout_keyboard_view = 2131559712;

  public static int layout_level_progress = 2131559713;

  public static int layout_multi_item = 2131559718;

  public static int layout_multi_item_v2 = 2131559719;

  /**
   * Steps by 18 from 2131559719, which leaves 2131559720 to 2131559736 held by no field in this
   * class.
   */
  public static int layout_recycler_keyboard_view = 2131559737;

  public static int layout_region_code = 2131559738;

  public static int layout_search_view = 2131559741;

  public static int layout_share_detail_common_header = 2131559743;

  public static int layout_share_detail_device_channel_list = 2131559745;

  public static int layout_share_detail_permission_list = 2131559746;

  public static int layout_splite_line = 2131559749;

  public static int layout_step = 2131559750;

  public static int layout_third_party_logo = 2131559753;

  public static int layout_third_party_view = 2131559754;

  public static int layout_verification_check_account = 2131559755;

  public static int layout_verification_item = 2131559756;

  public static int layout_view_password_strength = 2131559757;

  public static int layout_zoom_view = 2131559759;

  public static int light_layout = 2131559761;

  public static int linesdk_activity_lineauthentication = 2131559763;

  public static int listitem_shared_permission = 2131559771;

  public static int load_imageview_layout = 2131559775;

  /**
   * m3_ sorts before material_ because '3' (51) is below 'a' (97). The ids keep that order: this
   * group starts at 2131559784, and the material_ group starts at 2131559794.
   */
  public static int m3_alert_dialog = 2131559784;

  public static int m3_alert_dialog_actions = 2131559785;

  public static int m3_alert_dialog_title = 2131559786;

  public static int m3_auto_complete_simple_item = 2131559787;

  /**
   * Begins a 49-entry stretch, through mdp_weak_network_floating, that takes every id from
   * 2131559794 to 2131559842 with no gap. It is made of 14 material_ entries followed by 35 mdp_
   * entries, and 14 plus 35 is 49.
   */
  public static int material_chip_input_combo = 2131559794;

  public static int material_clock_display = 2131559795;

  public static int material_clock_display_divider = 2131559796;

  public static int material_clock_period_toggle = 2131559797;

  public static int material_clock_period_toggle_land = 2131559798;

  public static int material_clockface_textview = 2131559799;

  public static int material_clockface_view = 2131559800;

  public static int material_radial_view_group = 2131559801;

  public static int material_textinput_timepicker = 2131559802;

  public static int material_time_chip = 2131559803;

  public static int material_time_input = 2131559804;

  public static int material_timepicker = 2131559805;

  public static int material_timepicker_dialog = 2131559806;

  public static int material_timepicker_textinput_display = 2131559807;

  public static int mdp_activity_db_view = 2131559808;

  public static int mdp_activity_dependency_download = 2131559809;

  public static int mdp_activity_fast_entry = 2131559810;

  public static int mdp_activity_file_explorer = 2131559811;

  public static int mdp_activity_log_config_center = 2131559812;

  public static int mdp_activity_log_console = 2131559813;

  public static int mdp_activity_log_detail = 2131559814;

  public static int mdp_activity_log_filter = 2131559815;

  public static int mdp_activity_qc_image = 2131559816;

  public static int mdp_activity_switch = 2131559817;

  public static int mdp_activity_text_edit = 2131559818;

  public static int mdp_activity_weak_network_setting_layout = 2131559819;

  public static int mdp_file_item = 2131559820;

  public static int mdp_float_log_item = 2131559821;

  public static int mdp_float_popup_view = 2131559822;

  public static int mdp_floating_layout = 2131559823;

  public static int mdp_fragment_log_default_detail = 2131559824;

  public static int mdp_fragment_log_json_detail = 2131559825;

  public static int mdp_http_edit_layout = 2131559826;

  public static int mdp_http_mock_item = 2131559827;

  public static int mdp_http_mock_layout = 2131559828;

  public static int mdp_http_mock_list_layout = 2131559829;

  public static int mdp_list_log = 2131559830;

  public static int mdp_log_detial_list_item = 2131559831;

  public static int mdp_log_floating_view = 2131559832;

  public static int mdp_memory_floating_view = 2131559833;

  public static int mdp_object_item = 2131559834;

  public static int mdp_object_preview_layout = 2131559835;

  public static int mdp_plugin_item = 2131559836;

  public static int mdp_pull_to_refresh_footer = 2131559837;

  public static int mdp_pull_to_refresh_header = 2131559838;

  public static int mdp_table_item = 2131559839;

  public static int mdp_view_dev_ops_panel = 2131559840;

  public static int mdp_waiting_dialog = 2131559841;

  public static int mdp_weak_network_floating = 2131559842;

  public static int message_module_date_view_item = 2131559870;

  public static int message_module_date_view_layout = 2131559871;

  /**
   * Jumps by 89 from 2131559871 to 2131559960. Every id from 2131559872 to 2131559959 is held by
   * no field in this class.
   */
  public static int messenger_button_send_blue_large = 2131559960;

  public static int messenger_button_send_blue_round = 2131559961;

  public static int messenger_button_send_blue_small = 2131559962;

  public static int messenger_button_send_white_large = 2131559963;

  public static int messenger_button_send_white_round = 2131559964;

  public static int messenger_button_send_white_small = 2131559965;

  public static int mobile_common_double_wheel_picker_dialog = 2131559966;

  public static int mobile_common_lc_alert_dialog_layout = 2131559967;

  public static int mobile_common_more_options_dismiss_layout = 2131559968;

  public static int mobile_common_more_options_layout = 2131559969;

  public static int mobile_common_mult_item_dialog = 2131559970;

  public static int mobile_common_mult_item_speed = 2131559971;

  public static int mobile_common_mult_item_speed_land = 2131559972;

  public static int mobile_common_mult_item_speed_land_night = 2131559973;

  public static int mobile_common_mult_item_speed_night = 2131559974;

  public static int mobile_common_option_item = 2131559976;

  public static int mobile_common_single_item_dialog = 2131559978;

  public static int mobile_common_single_wheel_picker_dialog = 2131559979;

  public static int mobile_common_srl_custom_smartrefresh_header = 2131559980;

  public static int mobile_common_srl_custom_smartrefresh_header_new = 2131559981;

  public static int mobile_common_widget_common_title = 2131559982;

  /**
   * Starts 30 mtrl_ entries that take every id from 2131559987 to 2131560016, since 2131560016
   * minus 2131559987 plus 1 is 30.
   */
  public static int mtrl_alert_dialog = 2131559987;

  public static int mtrl_alert_dialog_actions = 2131559988;

  public static int mtrl_alert_dialog_title = 2131559989;

  public static int mtrl_alert_select_dialog_item = 2131559990;

  public static int mtrl_alert_select_dialog_multichoice = 2131559991;

  public static int mtrl_alert_select_dialog_singlechoice = 2131559992;

  public static int mtrl_auto_complete_simple_item = 2131559993;

  public static int mtrl_calendar_day = 2131559994;

  public static int mtrl_calendar_day_of_week = 2131559995;

  public static int mtrl_calendar_days_of_week = 2131559996;

  public static int mtrl_calendar_horizontal = 2131559997;

  public static int mtrl_calendar_month = 2131559998;

  public static int mtrl_calendar_month_labeled = 2131559999;

  /**
   * The sequence passes 2131560000 without a break: the entry before holds 2131559999, a step of
   * 1, and nothing in the numbering changes at that boundary.
   */
  public static int mtrl_calendar_month_navigation = 2131560000;

  public static int mtrl_calendar_months = 2131560001;

  public static int mtrl_calendar_vertical = 2131560002;

  public static int mtrl_calendar_year = 2131560003;

  public static int mtrl_layout_snackbar = 2131560004;

  public static int mtrl_layout_snackbar_include = 2131560005;

  public static int mtrl_navigation_rail_item = 2131560006;

  public static int mtrl_picker_actions = 2131560007;

  public static int mtrl_picker_dialog = 2131560008;

  public static int mtrl_picker_fullscreen = 2131560009;

  public static int mtrl_picker_header_dialog = 2131560010;

  public static int mtrl_picker_header_fullscreen = 2131560011;

  public static int mtrl_picker_header_selection_text = 2131560012;

  public static int mtrl_picker_header_title_text = 2131560013;

  public static int mtrl_picker_header_toggle = 2131560014;

  public static int mtrl_picker_text_input_date = 2131560015;

  public static int mtrl_picker_text_input_date_range = 2131560016;

  /**
   * Steps by 3 from 2131560016, which leaves 2131560017 and 2131560018 held by no field in this
   * class.
   */
  public static int nbzxing_style1_floorview_c = 2131560019;

  public static int nbzxing_style2_floorview_c = 2131560020;

  public static int nbzxing_style3_floorview_c = 2131560021;

  public static int new_fragment_media_selection = 2131560022;

  public static int new_video_recorder_view = 2131560024;

  /**
   * Starts 15 notification_ entries that take every id from 2131560027 to 2131560041 in a single
   * run of steps of 1.
   */
  public static int notification_action = 2131560027;

  public static int notification_action_tombstone = 2131560028;

  public static int notification_media_action = 2131560029;

  public static int notification_media_cancel_action = 2131560030;

  public static int notification_template_big_media = 2131560031;

  public static int notification_template_big_media_custom = 2131560032;

  public static int notification_template_big_media_narrow = 2131560033;

  public static int notification_template_big_media_narrow_custom = 2131560034;

  public static int notification_template_custom_big = 2131560035;

  public static int notification_template_icon_group = 2131560036;

  public static int notification_template_lines_media = 2131560037;

  public static int notification_template_media = 2131560038;

  public static int notification_template_media_custom = 2131560039;

  public static int notification_template_part_chronometer = 2131560040;

  public static int notification_template_part_time = 2131560041;

  /**
   * Steps by 31 from 2131560041, which leaves 2131560042 to 2131560071 held by no field in this
   * class.
   */
  public static int permission_info_item = 2131560072;

  public static int permissionx_default_dialog_layout = 2131560073;

  public static int permissionx_permission_item = 2131560074;

  public static int pickerview_options_1 = 2131560077;

  public static int pickerview_options_time_interval = 2131560078;

  public static int pickerview_time = 2131560079;

  /**
   * pickerview_time2 comes before pickerview_time_1 because '2' (50) is below '_' (95). The ids
   * follow the same order: 2131560080 for this entry, then 2131560081.
   */
  public static int pickerview_time2 = 2131560080;

  public static int pickerview_time_1 = 2131560081;

  public static int play_com_cell_play_hide_docker = 2131560092;

  public static int play_com_cell_play_hide_float = 2131560093;

  public static int play_com_customview_default_indicator = 2131560094;

  public static int play_com_default_delete_view = 2131560095;

  public static int play_com_default_indicator_view = 2131560096;

  public static int play_com_default_play_failed = 2131560097;

  /**
   * Steps by 8 from 2131560097, which leaves 2131560098 to 2131560104 held by no field in this
   * class.
   */
  public static int play_door_lock_select = 2131560105;

  public static int play_door_lock_select_new = 2131560106;

  public static int play_playback_date_choose_land = 2131560139;

  public static int play_playback_date_choose_new = 2131560140;

  public static int play_playback_date_picker = 2131560143;

  public static int play_playback_event_period_time_select = 2131560145;

  public static int play_playback_time_line = 2131560151;

  /**
   * Jumps by 98 from 2131560151 to 2131560249, the third largest step between neighbours here,
   * after 127 and 121.
   */
  public static int play_pwd_dialog_layout = 2131560249;

  public static int playback_seekbar_layout = 2131560270;

  public static int playback_video_seekbar_layout = 2131560272;

  public static int pop_check_dialog = 2131560274;

  public static int pop_common_dialog = 2131560275;

  public static int pop_common_pic_preview = 2131560276;

  public static int pop_common_single_pic_preview = 2131560277;

  public static int pop_common_tip_dialog = 2131560278;

  public static int pop_device_version_dialog = 2131560279;

  public static int pop_edit_dialog = 2131560280;

  public static int pop_edit_pic_dialog = 2131560281;

  public static int pop_event_msg_delete = 2131560282;

  public static int pop_one_week = 2131560287;

  public static int pop_one_week_landscape = 2131560288;

  public static int pop_permission_dialog = 2131560289;

  public static int popup_window_login = 2131560295;

  public static int preview_record_item = 2131560299;

  public static int progress_bar = 2131560301;

  /**
   * Starts 22 ps_ entries that take every id from 2131560302 to 2131560323 with no gap.
   */
  public static int ps_activity_container = 2131560302;

  public static int ps_album_folder_item = 2131560303;

  public static int ps_alert_dialog = 2131560304;

  public static int ps_bottom_nav_bar = 2131560305;

  public static int ps_common_dialog = 2131560306;

  public static int ps_complete_selected_layout = 2131560307;

  public static int ps_custom_preview_image = 2131560308;

  public static int ps_dialog_camera_selected = 2131560309;

  public static int ps_empty = 2131560310;

  public static int ps_fragment_preview = 2131560311;

  public static int ps_fragment_selector = 2131560312;

  public static int ps_item_grid_audio = 2131560313;

  public static int ps_item_grid_camera = 2131560314;

  public static int ps_item_grid_image = 2131560315;

  public static int ps_item_grid_video = 2131560316;

  public static int ps_preview_audio = 2131560317;

  public static int ps_preview_gallery_item = 2131560318;

  public static int ps_preview_image = 2131560319;

  public static int ps_preview_video = 2131560320;

  public static int ps_remind_dialog = 2131560321;

  public static int ps_title_bar = 2131560322;

  public static int ps_window_folder = 2131560323;

  /**
   * Continues straight on from the ps_ run at 2131560324. The next entry is 2131560325, and then
   * pwd_strength_bar steps by 5 to 2131560330.
   */
  public static int pull_to_refresh_header_horizontal = 2131560324;

  public static int pull_to_refresh_header_vertical = 2131560325;

  public static int pwd_strength_bar = 2131560330;

  public static int redbox_item_frame = 2131560334;

  public static int redbox_item_title = 2131560335;

  public static int redbox_view = 2131560336;

  public static int search_layout = 2131560339;

  public static int search_layout_with_close = 2131560340;

  public static int select_dialog_item_material = 2131560342;

  public static int select_dialog_multichoice_material = 2131560343;

  public static int select_dialog_singlechoice_material = 2131560344;

  public static int select_time_double_wheel_picker_dialog = 2131560345;

  public static int single_wheel_picker_with_icon_dialog = 2131560350;

  public static int sliderlayout = 2131560351;

  public static int sliderversion = 2131560352;

  /**
   * Jumps by 121 from 2131560352 to 2131560473, the second largest step between neighbours in the
   * class.
   */
  public static int smb_item_record_info = 2131560473;

  public static int smb_item_record_title = 2131560474;

  public static int smb_record_timeline_listview = 2131560475;

  public static int smb_record_timeline_seekbar = 2131560476;

  public static int smb_smartrefresh_header = 2131560477;

  public static int smb_view_expand = 2131560478;

  public static int smb_widget_common_title = 2131560479;

  /**
   * Steps by 8 from the 2131560479 of the last smb_ entry, which leaves 2131560480 to 2131560486
   * held by no field here.
   */
  public static int srl_classics_footer = 2131560487;

  public static int srl_classics_header = 2131560488;

  public static int stat_evaluate = 2131560489;

  public static int stat_evaluate_small = 2131560490;

  public static int super_white_light_single_item_dialog = 2131560492;

  public static int support_simple_spinner_dropdown_item = 2131560493;

  public static int surface_view = 2131560494;

  public static int swipeback_layout = 2131560495;

  public static int texture_view = 2131560503;

  public static int thumb_item = 2131560504;

  public static int timepicker_pop_layout = 2131560507;

  public static int title = 2131560509;

  /**
   * Begins a 15-entry run of toast_, tp_ and ucrop_ names that takes every id from 2131560511 to
   * 2131560525.
   */
  public static int toast_custom = 2131560511;

  public static int toast_iv_text_layout = 2131560512;

  public static int toast_layout = 2131560513;

  public static int toast_layout_with_error = 2131560514;

  public static int toast_tip_layout = 2131560515;

  public static int tp_layout_textview_item_view = 2131560516;

  public static int ucrop_activity_multiple = 2131560517;

  public static int ucrop_activity_photobox = 2131560518;

  public static int ucrop_aspect_ratio = 2131560519;

  public static int ucrop_controls = 2131560520;

  public static int ucrop_fragment_photobox = 2131560521;

  public static int ucrop_gallery_adapter_item = 2131560522;

  public static int ucrop_layout_rotate_wheel = 2131560523;

  public static int ucrop_layout_scale_wheel = 2131560524;

  public static int ucrop_view = 2131560525;

  /**
   * Steps by 9 from 2131560525, then starts 26 user_module_ entries that take every id up to
   * 2131560559. video_fling_control continues the run at 2131560560.
   */
  public static int user_module_account_cancellation_failed_fragment = 2131560534;

  public static int user_module_account_info_export = 2131560535;

  public static int user_module_account_info_export_header = 2131560536;

  public static int user_module_account_modify_nickname = 2131560537;

  public static int user_module_activity_account_cancellation = 2131560538;

  public static int user_module_activity_main_guide_fingerprint = 2131560539;

  public static int user_module_activity_setting_bind_third_account = 2131560540;

  public static int user_module_activity_setting_modify_password = 2131560541;

  public static int user_module_activity_setting_update_password = 2131560542;

  public static int user_module_common_activity = 2131560543;

  public static int user_module_common_list_item = 2131560544;

  public static int user_module_dahua_progressbar = 2131560545;

  public static int user_module_dialog_foreced_upgrade = 2131560546;

  public static int user_module_dialog_image_valid_code = 2131560547;

  public static int user_module_fragment_account_cancellation = 2131560548;

  public static int user_module_fragment_fingerprint_identify = 2131560549;

  public static int user_module_item_picture_video_img = 2131560550;

  public static int user_module_progress_dialog = 2131560551;

  public static int user_module_title = 2131560552;

  public static int user_module_title_layout = 2131560553;

  public static int user_module_title_layout_new = 2131560554;

  public static int user_module_user_change_step_1_fragment = 2131560555;

  public static int user_module_user_change_step_2_fragment = 2131560556;

  public static int user_module_user_country_fragment = 2131560557;

  public static int user_module_user_verification_activity = 2131560558;

  public static int user_module_valid_code_view = 2131560559;

  public static int video_fling_control = 2131560560;

  /**
   * Steps by 2 from 2131560560, so 2131560561 is held by no field in this class.
   */
  public static int video_list_dialog_layout = 2131560562;

  public static int video_list_dialog_layout_landscape = 2131560563;

  public static int video_playback_seekbar_layout = 2131560564;

  public static int video_record_item = 2131560565;

  public static int video_seekbar = 2131560566;

  /**
   * Steps by 3 from 2131560566. The next two entries each step by 4, to 2131560573 and then to
   * 2131560577.
   */
  public static int view_common_dialog = 2131560569;

  public static int view_expand = 2131560573;

  public static int webview_frame_loading_view = 2131560577;

  public static int week_bar = 2131560578;

  public static int widget_common_title = 2131560581;

  public static int widget_time_select = 2131560582;

  /**
   * x_ names sort before z names because 'x' (120) is below 'z' (122). This entry steps by 5 from
   * 2131560582.
   */
  public static int x_recycler_view_item = 2131560587;

  public static int x_recycler_view_load_more = 2131560588;

  public static int zxing_barcode_scanner = 2131560589;

  public static int zxing_capture = 2131560590;

  /**
   * Holds the highest value in the class, 2131560591. It sorts after the zxing_ names because 'i'
   * (105) is below 'l' (108). Integer.MAX_VALUE is 2147483647, which leaves 15923056 above this
   * value, so every id here fits in an int with room to spare.
   */
  public static int zxl_camera_scan = 2131560591;
}
