/*
 * Maps layout names to fixed integer identifiers, one public static field per name, with no
 * methods or logic. Callers read a field by name to get its number. Nothing here converts a number
 * back to a name. Every field is set from a plain literal when the class is initialized, which
 * happens on first access. No field depends on another, so declaration order has no effect on any
 * value. The names are listed alphabetically and the values rise strictly with them, so every
 * identifier in the class is distinct.
 */
package app.resources2;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but an instance carries no state and the fields are reached only statically.
 * The fields are not final, so they are not constant expressions. The compiler therefore does not
 * inline them into callers, and they cannot be used as switch case labels: code that branches on
 * them needs if/else. Every read fetches the field's current value, and any code that can see the
 * class may reassign a field, which changes what every later reader gets.
 */
public final class LayoutIds {
  /**
   * 2131558400 is the lowest value in the class. The last field holds 2131560582, so all values
   * lie within a span of 2183 integers, yet only 387 fields exist. Most possible values in that
   * span have no name here, so looking up an arbitrary number in this range does not imply it
   * matches a field.
   */
  public static int _xpopup_adapter_text = 2131558400;
  public static int _xpopup_adapter_text_match = 2131558401;
  public static int _xpopup_attach_impl_list = 2131558402;
  public static int _xpopup_attach_popup_view = 2131558403;
  /**
   * The value 2131558404 has no field: the entry above ends at 2131558403 and this one starts at
   * 2131558405. Adjacent declarations therefore do not promise adjacent values, and code must
   * never compute one identifier by adding an offset to another.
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
   * This block runs from 2131558419 to 2131558446 without a break: 28 names on 28 consecutive
   * values. That contiguity holds only for the literals as written. The class states no rule that
   * keeps it, so iterating by arithmetic over the block is still unsupported.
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
   * The value jumps from 2131558446 to 2131558517, leaving 70 unused values between the two
   * fields. Such gaps appear throughout the class and carry no meaning that this code uses.
   */
  public static int activity_base = 2131558517;
  public static int activity_device_offline_helper = 2131558572;
  public static int activity_group_manager = 2131558598;
  public static int activity_share_dialog = 2131558679;
  public static int activity_smb_search = 2131558693;
  public static int arc_emergency_dialog = 2131558825;
  /**
   * These two fields sit at 2131558851 and 2131558853, so the value between them, 2131558852, has
   * no field. Paired-looking names do not imply paired values.
   */
  public static int brvah_leading_load_more = 2131558851;
  public static int brvah_trailing_load_more = 2131558853;
  public static int calendar_dialog_demo_layout = 2131558856;
  public static int calendar_view = 2131558860;
  public static int common_alert_dialog_layout = 2131558887;
  public static int common_no_data_footer_bottom_item = 2131558914;
  public static int common_page_title = 2131558915;
  public static int common_request_blue_layout = 2131558918;
  public static int common_request_layout = 2131558919;
  public static int common_request_white_layout = 2131558921;
  public static int custom_dialog = 2131558932;
  /**
   * This field and the one at calendar_view hold different values, 2131558934 and 2131558860.
   * Names that share a word still refer to separate identifiers and are not interchangeable.
   */
  public static int cv_layout_calendar_view = 2131558934;
  public static int cv_week_bar = 2131558935;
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
  public static int dev_loading_view = 2131558962;
  /**
   * This step, from 2131558962 to 2131559304, is the widest in the class: 341 values between
   * consecutive fields with no name attached.
   */
  public static int dialog_dahua_calendar = 2131559304;
  public static int dialog_dahua_month_selector = 2131559305;
  public static int dialog_progress = 2131559329;
  public static int dialog_request_permission = 2131559333;
  public static int footer_home_favourite_item = 2131559387;
  public static int fps_view = 2131559388;
  public static int fragment_create_group = 2131559400;
  public static int fragment_device_base_info = 2131559402;
  public static int fragment_device_more = 2131559405;
  public static int fragment_device_move_group = 2131559406;
  public static int fragment_device_offline_helper = 2131559407;
  public static int fragment_edit_group_name = 2131559414;
  public static int fragment_group_list = 2131559418;
  public static int fragment_group_transfer_device = 2131559419;
  public static int fragment_home_device = 2131559421;
  public static int fragment_single_group_manager = 2131559449;
  public static int fragment_switch_view = 2131559450;
  public static int fragment_tab_home = 2131559451;
  public static int guide_home_big_card_more = 2131559466;
  public static int guide_home_group_more = 2131559467;
  public static int guide_home_message = 2131559468;
  public static int guide_home_small_card_more = 2131559469;
  public static int hd_action_bottom_sheet = 2131559483;
  public static int hd_bottom_bar_tab_layout = 2131559484;
  public static int hd_item_grid_action_sheet = 2131559485;
  public static int hd_layout_multi_item = 2131559486;
  public static int hd_loading_layout = 2131559487;
  public static int hd_sliding_tab_layout = 2131559488;
  public static int hd_toast_layout = 2131559489;
  public static int home_device_status_view = 2131559494;
  public static int home_device_status_view_favorite = 2131559495;
  public static int home_search_history_item = 2131559500;
  /**
   * These two neighbours differ by exactly 1 (2131559512 and 2131559513), but each is still read
   * from its own field rather than derived from the other.
   */
  public static int ime_base_split_test_activity = 2131559512;
  public static int ime_secondary_split_test_activity = 2131559513;
  public static int include_pickerview_top_bar = 2131559516;
  public static int include_pickerview_topbar_1 = 2131559517;
  public static int item_group_list = 2131559553;
  public static int item_home_ac = 2131559554;
  public static int item_home_arc_for_list = 2131559555;
  public static int item_home_big_alarm = 2131559556;
  public static int item_home_big_arc = 2131559557;
  public static int item_home_big_bluetooth_card = 2131559558;
  public static int item_home_big_door_bell = 2131559559;
  public static int item_home_big_local_alarm = 2131559560;
  public static int item_home_big_multi_door = 2131559561;
  public static int item_home_big_normal_ipc = 2131559562;
  public static int item_home_big_onedoor = 2131559563;
  public static int item_home_big_sub_alarm = 2131559564;
  public static int item_home_big_sub_arc = 2131559565;
  public static int item_home_big_switch = 2131559566;
  public static int item_home_big_vth = 2131559567;
  public static int item_home_big_web_control = 2131559568;
  public static int item_home_care_big_switch = 2131559569;
  public static int item_home_group = 2131559573;
  public static int item_home_list_bottom_viewholder = 2131559574;
  public static int item_home_list_door_bell = 2131559575;
  public static int item_home_list_ds = 2131559576;
  public static int item_home_list_ipc = 2131559577;
  public static int item_home_nvr = 2131559580;
  public static int item_home_small_alarm = 2131559581;
  public static int item_home_small_common_view = 2131559582;
  public static int item_home_small_ipc = 2131559583;
  public static int item_home_small_multi_door = 2131559584;
  public static int item_mark_item_pop = 2131559586;
  public static int item_nine_photo = 2131559590;
  /**
   * The plain and _land variants hold 2131559591 and 2131559592. Code that picks between them
   * should read whichever field it needs, since nothing here ties the second to the first plus
   * one.
   */
  public static int item_one_week = 2131559591;
  public static int item_one_week_land = 2131559592;
  public static int item_photo_picker = 2131559594;
  public static int item_placeholder = 2131559595;
  public static int item_search_device_multi_channel_expand_list = 2131559611;
  public static int item_search_device_multi_channel_list = 2131559612;
  public static int item_search_device_single_channel_list = 2131559613;
  public static int item_share_info_view = 2131559618;
  public static int item_single_group = 2131559622;
  public static int item_single_group_channel = 2131559623;
  public static int item_single_group_nvr = 2131559624;
  public static int item_tab_custom_layout = 2131559629;
  public static int item_transfer_channel_nvr = 2131559631;
  public static int item_transfer_device = 2131559632;
  public static int item_transfer_group = 2131559633;
  public static int item_transform_device_nvr = 2131559634;
  public static int land_play_playback_event_period_time_select = 2131559640;
  public static int layout_abnormal_bg = 2131559642;
  public static int layout_ac_header_view = 2131559643;
  public static int layout_alarm_control_view = 2131559653;
  public static int layout_arc_header_view = 2131559654;
  public static int layout_arc_header_view_for_list = 2131559655;
  /**
   * The suffix _1 is part of the name as declared. This field's value, 2131559657, follows the one
   * above (2131559655) with 2131559656 unused.
   */
  public static int layout_basepickerview_1 = 2131559657;
  public static int layout_board_tip = 2131559658;
  public static int layout_common_itemview = 2131559660;
  public static int layout_default_tip_view = 2131559684;
  public static int layout_device_info_display = 2131559686;
  public static int layout_device_status_container = 2131559688;
  public static int layout_empty_single_group = 2131559692;
  public static int layout_empty_state = 2131559693;
  public static int layout_esf_guide_notice_dialog = 2131559694;
  public static int layout_event_msg_empty = 2131559696;
  public static int layout_hd_search_view = 2131559699;
  public static int layout_home_empty = 2131559700;
  public static int layout_home_login = 2131559701;
  public static int layout_home_logout = 2131559702;
  public static int layout_home_no_permission = 2131559705;
  public static int layout_image_button_view = 2131559710;
  public static int layout_keyboard_view = 2131559712;
  public static int layout_level_progress = 2131559713;
  public static int layout_list_door_bell_header_view = 2131559714;
  public static int layout_multi_door_header_view = 2131559717;
  public static int layout_no_group = 2131559721;
  public static int layout_nvr_header_view = 2131559722;
  public static int layout_privacy_icon_container = 2131559736;
  public static int layout_recycler_keyboard_view = 2131559737;
  public static int layout_search_view = 2131559741;
  public static int layout_smb_check_box = 2131559748;
  public static int layout_sub_devices_with_retract_view = 2131559752;
  public static int layout_wechat_tip_container = 2131559758;
  public static int layout_zoom_view = 2131559759;
  /**
   * Four names share this prefix and hold the consecutive values 2131559784 through 2131559787.
   * The next field, material_chip_input_combo, starts at 2131559794, leaving six unused values.
   */
  public static int m3_alert_dialog = 2131559784;
  public static int m3_alert_dialog_actions = 2131559785;
  public static int m3_alert_dialog_title = 2131559786;
  public static int m3_auto_complete_simple_item = 2131559787;
  /**
   * Fourteen fields with this prefix run from 2131559794 to 2131559807 with no gap. The count
   * matches the span (2131559807 − 2131559794 + 1 = 14).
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
  /**
   * Thirty-five fields with this prefix occupy 2131559808 through 2131559842 contiguously
   * (2131559842 − 2131559808 + 1 = 35). The block directly continues the one above, so there is no
   * unused value at the boundary.
   */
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
  /**
   * Names are used exactly as declared, including their spelling. A caller must match this field
   * name character for character, or compilation fails.
   */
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
  /**
   * The value jumps from 2131559842 to 2131559987, leaving 144 values without a field. The mtrl_
   * block then runs unbroken to 2131560016.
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
   * Crossing the round value 2131560000 has no special effect: it is one more than the field above
   * and one less than the field below, like its neighbours.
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
   * Fifteen fields with this prefix hold 2131560027 through 2131560041 in an unbroken run,
   * matching the fifteen declarations.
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
  public static int permission_info_item = 2131560072;
  public static int permissionx_default_dialog_layout = 2131560073;
  public static int permissionx_permission_item = 2131560074;
  /**
   * Five fields hold 2131560077 to 2131560081 in order. pickerview_time, pickerview_time2 and
   * pickerview_time_1 are three distinct identifiers (2131560079, 2131560080, 2131560081), so a
   * caller choosing one must name it precisely.
   */
  public static int pickerview_options_1 = 2131560077;
  public static int pickerview_options_time_interval = 2131560078;
  public static int pickerview_time = 2131560079;
  public static int pickerview_time2 = 2131560080;
  public static int pickerview_time_1 = 2131560081;
  public static int play_com_cell_play_hide_docker = 2131560092;
  public static int play_com_cell_play_hide_float = 2131560093;
  public static int play_com_customview_default_indicator = 2131560094;
  public static int play_com_default_delete_view = 2131560095;
  public static int play_com_default_indicator_view = 2131560096;
  public static int play_com_default_play_failed = 2131560097;
  public static int play_playback_date_choose_land = 2131560139;
  public static int play_playback_date_choose_new = 2131560140;
  public static int play_playback_date_picker = 2131560143;
  public static int play_playback_event_period_time_select = 2131560145;
  public static int play_playback_time_line = 2131560151;
  /**
   * The value jumps from 2131560151 to 2131560270, and the next field skips 2131560271 to reach
   * 2131560272. Gaps of any size occur even between names that look closely related.
   */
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
  public static int pop_home_group = 2131560283;
  public static int pop_home_play_without_wifi = 2131560284;
  public static int pop_home_switch_view = 2131560285;
  public static int pop_one_week = 2131560287;
  public static int pop_one_week_landscape = 2131560288;
  public static int pop_permission_dialog = 2131560289;
  public static int pop_user_notice = 2131560293;
  public static int popup_window_login = 2131560295;
  public static int preview_record_item = 2131560299;
  public static int progress_bar = 2131560301;
  /**
   * Twenty-two fields with this prefix run contiguously from 2131560302 to 2131560323, one value
   * per declaration in alphabetical order.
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
  public static int redbox_item_frame = 2131560334;
  public static int redbox_item_title = 2131560335;
  public static int redbox_view = 2131560336;
  public static int select_dialog_item_material = 2131560342;
  public static int select_dialog_multichoice_material = 2131560343;
  public static int select_dialog_singlechoice_material = 2131560344;
  public static int sliderlayout = 2131560351;
  public static int sliderversion = 2131560352;
  /**
   * Four fields with this prefix occupy 2131560473 to 2131560476. Then 2131560477 and 2131560478
   * are skipped before smb_widget_common_title at 2131560479.
   */
  public static int smb_item_record_info = 2131560473;
  public static int smb_item_record_title = 2131560474;
  public static int smb_record_timeline_listview = 2131560475;
  public static int smb_record_timeline_seekbar = 2131560476;
  public static int smb_widget_common_title = 2131560479;
  public static int support_simple_spinner_dropdown_item = 2131560493;
  /**
   * A short name like this one behaves exactly like every other field: a mutable static int, here
   * 2131560499, read by its exact name.
   */
  public static int test = 2131560499;
  public static int toast_tip_layout = 2131560515;
  /**
   * The value jumps from 2131560515 (the field above) to 2131560560. From this field on, the
   * remaining entries sit close together up to the final value.
   */
  public static int video_fling_control = 2131560560;
  public static int video_list_dialog_layout = 2131560562;
  public static int video_list_dialog_layout_landscape = 2131560563;
  public static int video_playback_seekbar_layout = 2131560564;
  public static int video_record_item = 2131560565;
  public static int video_seekbar = 2131560566;
  public static int view_big_play_card = 2131560567;
  public static int view_card_playable = 2131560568;
  public static int view_common_dialog = 2131560569;
  public static int view_empty_favorite = 2131560570;
  public static int view_empty_group = 2131560571;
  public static int view_empty_group_device = 2131560572;
  public static int week_bar = 2131560578;
  /**
   * 2131560582 is the highest value in the class. It leaves 15923065 below Integer.MAX_VALUE
   * (2147483647), so every value fits in a positive int and comparing two fields with < or > never
   * overflows. Like every field, it can be reassigned at runtime, since none is final.
   */
  public static int widget_time_select = 2131560582;
}
