/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * logic of its own. A caller reads a field by name, such as Layout2.common_page_title, and gets
 * back whatever int is stored there at that moment. Every field is static and not final, so the
 * whole table is one piece of shared, writable state for the process. Names are sorted by raw
 * character code and the values rise strictly in the same order, which makes every value distinct
 * and lets two entries be ordered by comparing their ints.
 */
package com.ralrevel.add_device;

/**
 * Being final, the class cannot be subclassed. With no constructor written, the compiler still
 * supplies a public no-argument one, so instances can be created. They carry no state of their
 * own, and reading a field through an instance returns the same shared static value as reading it
 * through the class name.
 */
public final class Layout2 {
    /**
     * Each field is a mutable static int, not a static final constant, so the compiler cannot fold
     * it into calling code. Every read loads the current value at runtime. The field also cannot
     * serve as a case label in a switch statement, which needs a compile-time constant, so
     * branching on these values has to use if and else comparisons.
     */
    public static int _xpopup_adapter_text = 2131558400;
    /**
     * None of these initial values is a compile-time constant, so the first read of any field here
     * triggers initialization of the class. That sets every field at once, in declaration order,
     * before the read completes. A field is never seen holding its default of 0 unless code writes
     * 0 to it.
     */
    public static int _xpopup_adapter_text_match = 2131558401;
    public static int _xpopup_attach_impl_list = 2131558402;
    public static int _xpopup_attach_popup_view = 2131558403;
    /**
     * The value steps from 2131558403 on the line above to 2131558405 here, a difference of 2, so
     * 2131558404 belongs to no field in this table. The sequence is not contiguous, so one field's
     * value must never be computed from another's by adding an offset.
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
     * Sorting uses raw character codes, which is why every name starting with an underscore (code
     * 95) sits above these names starting with lower-case a (code 97). A new field keeps the table
     * ordered only if it is placed by that same rule and given a value strictly between its
     * neighbours'.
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
     * After abc_tooltip at 2131558446, the next value jumps to 2131558517, a difference of 71. Any
     * lookup from value back to name must therefore treat the table as sparse rather than as an
     * array indexed from the first value.
     */
    public static int activity_base = 2131558517;
    /**
     * No field is volatile and the class takes no lock. If one thread reassigns a field, the Java
     * memory model does not guarantee another thread will see the new value without
     * synchronization of its own. Fields nobody writes always return the value set during class
     * initialization.
     */
    public static int activity_share_dialog = 2131558679;
    public static int arc_emergency_dialog = 2131558825;
    public static int bigscanner_layout_overlay = 2131558831;
    public static int bigscanner_layout_scannerview = 2131558832;
    public static int brvah_leading_load_more = 2131558851;
    public static int brvah_trailing_load_more = 2131558853;
    public static int calendar_dialog_demo_layout = 2131558856;
    public static int calendar_view = 2131558860;
    public static int common_alert_dialog_layout = 2131558887;
    public static int common_no_data_footer_bottom_item = 2131558914;
    public static int common_page_title = 2131558915;
    public static int common_request_blue_layout = 2131558918;
    public static int common_request_layout = 2131558919;
    /**
     * The digit suffix puts this name between common_request_layout and
     * common_request_white_layout, because '1' (code 49) comes before 'w'. The three values
     * 2131558919, 2131558920 and 2131558921 run consecutively in that same order, so a suffixed
     * name holds its own value rather than sharing its base name's.
     */
    public static int common_request_layout1 = 2131558920;
    public static int common_request_white_layout = 2131558921;
    public static int custom_dialog = 2131558932;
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
    /**
     * From 2131558962 here, the value on the next line is 2131559304, a jump of 342. The gap
     * confirms again that neighbouring names in this table need not hold neighbouring numbers.
     */
    public static int dev_loading_view = 2131558962;
    public static int dialog_dahua_calendar = 2131559304;
    public static int dialog_dahua_month_selector = 2131559305;
    public static int dialog_progress = 2131559329;
    public static int dialog_request_permission = 2131559333;
    public static int fps_view = 2131559388;
    public static int hd_action_bottom_sheet = 2131559483;
    public static int hd_bottom_bar_tab_layout = 2131559484;
    public static int hd_item_grid_action_sheet = 2131559485;
    public static int hd_layout_multi_item = 2131559486;
    public static int hd_loading_layout = 2131559487;
    public static int hd_sliding_tab_layout = 2131559488;
    public static int hd_toast_layout = 2131559489;
    public static int ime_base_split_test_activity = 2131559512;
    public static int ime_secondary_split_test_activity = 2131559513;
    /**
     * This name precedes include_pickerview_topbar_1 because, at the first character where they
     * differ, '_' (95) is lower than 'b' (98). Their values, 2131559516 and 2131559517, follow
     * that order. Names that differ only by an underscore map to different ints, so mixing them up
     * silently selects a different entry.
     */
    public static int include_pickerview_top_bar = 2131559516;
    public static int include_pickerview_topbar_1 = 2131559517;
    public static int item_home_list_bottom_viewholder = 2131559574;
    public static int item_mark_item_pop = 2131559586;
    public static int item_nine_photo = 2131559590;
    public static int item_one_week = 2131559591;
    public static int item_one_week_land = 2131559592;
    public static int item_photo_picker = 2131559594;
    public static int item_placeholder = 2131559595;
    public static int land_play_playback_event_period_time_select = 2131559640;
    public static int layout_basepickerview_1 = 2131559657;
    public static int layout_common_itemview = 2131559660;
    public static int layout_default_tip_view = 2131559684;
    public static int layout_empty_state = 2131559693;
    public static int layout_event_msg_empty = 2131559696;
    public static int layout_hd_search_view = 2131559699;
    public static int layout_image_button_view = 2131559710;
    public static int layout_keyboard_view = 2131559712;
    public static int layout_level_progress = 2131559713;
    public static int layout_recycler_keyboard_view = 2131559737;
    public static int layout_search_view = 2131559741;
    public static int layout_zoom_view = 2131559759;
    /**
     * The m3_ names sort ahead of material_ because '3' (51) is lower than 'a' (97). Their four
     * values, 2131559784 to 2131559787, are consecutive, and the next field then starts at
     * 2131559794, skipping six values.
     */
    public static int m3_alert_dialog = 2131559784;
    public static int m3_alert_dialog_actions = 2131559785;
    public static int m3_alert_dialog_title = 2131559786;
    public static int m3_auto_complete_simple_item = 2131559787;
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
     * From this field at 2131559808 through mdp_weak_network_floating at 2131559842, the 35 mdp_
     * entries run without a gap. Inside that block each value is exactly one more than the entry
     * above it, though the table as a whole does not keep that property.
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
     * The 30 mtrl_ entries, from 2131559987 to 2131560016, are contiguous as well. Where the last
     * digits roll over, 2131559999 on mtrl_calendar_month_labeled is followed by 2131560000, so
     * the values still rise by one even though the digits change shape.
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
     * The 15 notification_ entries form a gap-free run from 2131560027 to 2131560041. Longer names
     * sharing a prefix sort after the shorter one, so notification_action stays above
     * notification_action_tombstone.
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
    public static int pickerview_options_1 = 2131560077;
    public static int pickerview_options_time_interval = 2131560078;
    public static int pickerview_time = 2131560079;
    /**
     * This entry sits between pickerview_time and pickerview_time_1 because '2' (50) is lower than
     * '_' (95). The three values 2131560079, 2131560080 and 2131560081 rise one step at a time in
     * that character order, not in the order a reader might guess from the suffixes alone.
     */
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
     * The play_ entries sort ahead of playback_ because at the fifth character '_' (95) is lower
     * than 'b' (98). From play_playback_time_line at 2131560151 to this field at 2131560270, the
     * table skips 118 values. Here too a numeric jump between neighbouring names tells nothing
     * about how many entries sit between them.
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
    public static int pop_one_week = 2131560287;
    public static int pop_one_week_landscape = 2131560288;
    public static int pop_permission_dialog = 2131560289;
    public static int popup_window_login = 2131560295;
    public static int preview_record_item = 2131560299;
    public static int progress_bar = 2131560301;
    /**
     * The 22 ps_ entries, from 2131560302 to 2131560323, are contiguous. The redbox_ entries after
     * them start at 2131560334, which leaves ten unused values in between.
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
     * This block of 108 fields, from 2131560363 here to 2131560470 on
     * smb_add_view_pwd_strength_bar, is the longest gap-free run in the table. Because each entry
     * is exactly one above its predecessor, inserting a field inside it while keeping values
     * ascending would require renumbering every entry below the insertion point.
     */
    public static int smb_add_device_activity_auto_connncet_device_wifi = 2131560363;
    public static int smb_add_device_activity_combined_search_main = 2131560364;
    public static int smb_add_device_activity_configuration = 2131560365;
    public static int smb_add_device_activity_ddns = 2131560366;
    public static int smb_add_device_activity_guide = 2131560367;
    public static int smb_add_device_activity_location_permission = 2131560368;
    public static int smb_add_device_activity_upnp = 2131560369;
    public static int smb_add_device_add_channel_activity = 2131560370;
    public static int smb_add_device_already_bind_activity = 2131560371;
    public static int smb_add_device_ble_step_activity = 2131560372;
    public static int smb_add_device_bluetooth_tips_bottom_dialog_fragment = 2131560373;
    public static int smb_add_device_bottom_dialog_no_found_device_fragment = 2131560374;
    public static int smb_add_device_bottom_dialog_permission_tips_fragment = 2131560375;
    public static int smb_add_device_catalog_expand_item = 2131560376;
    public static int smb_add_device_channel_bind_fragment = 2131560377;
    public static int smb_add_device_channel_modify_popup = 2131560378;
    public static int smb_add_device_channel_search_fragment = 2131560379;
    public static int smb_add_device_channel_wifi_search_fragment = 2131560380;
    public static int smb_add_device_common_bottom_list = 2131560381;
    public static int smb_add_device_common_bottom_list_item = 2131560382;
    public static int smb_add_device_common_fragment_content_activity = 2131560383;
    public static int smb_add_device_common_title = 2131560384;
    public static int smb_add_device_common_title_layout = 2131560385;
    public static int smb_add_device_dev_type_list_activity = 2131560386;
    public static int smb_add_device_dev_type_search_activity = 2131560387;
    public static int smb_add_device_device_catalog_textview_item = 2131560388;
    public static int smb_add_device_dialog_sim_card_reminder = 2131560389;
    public static int smb_add_device_empty_activity = 2131560390;
    public static int smb_add_device_filter_device_type_item = 2131560391;
    public static int smb_add_device_guide_bluetooth_open_fragment = 2131560392;
    public static int smb_add_device_guide_help_activity = 2131560393;
    public static int smb_add_device_guide_step_fragment = 2131560394;
    public static int smb_add_device_guide_step_item = 2131560395;
    public static int smb_add_device_guide_suggest_fragment = 2131560396;
    public static int smb_add_device_help_activity = 2131560397;
    public static int smb_add_device_init_password_input_activity = 2131560398;
    public static int smb_add_device_input_wifi_and_password_activity = 2131560399;
    public static int smb_add_device_ip_abnormal_dialog_fragment = 2131560400;
    public static int smb_add_device_item_channel_bind = 2131560401;
    public static int smb_add_device_item_channel_bind_error = 2131560402;
    public static int smb_add_device_item_channel_empty_info = 2131560403;
    public static int smb_add_device_item_channel_error = 2131560404;
    public static int smb_add_device_item_channel_info = 2131560405;
    public static int smb_add_device_item_channel_search = 2131560406;
    /**
     * The multi_channel entries follow the plain channel entries because 'm' is higher than 'c' at
     * the first point where the names differ. The value steps from 2131560406 to 2131560407, so
     * ordering still follows names rather than any grouping by meaning.
     */
    public static int smb_add_device_item_multi_channel_bind = 2131560407;
    public static int smb_add_device_item_multi_channel_bind_error = 2131560408;
    public static int smb_add_device_item_multi_channel_error = 2131560409;
    public static int smb_add_device_item_multi_channel_info = 2131560410;
    public static int smb_add_device_item_multi_channel_search = 2131560411;
    public static int smb_add_device_item_network_setup_method = 2131560412;
    public static int smb_add_device_item_upnp_config = 2131560413;
    public static int smb_add_device_item_wifi_link = 2131560414;
    public static int smb_add_device_layout_search_body = 2131560415;
    public static int smb_add_device_line = 2131560416;
    public static int smb_add_device_link_result_activity = 2131560417;
    public static int smb_add_device_link_result_cloud_timeout_view = 2131560418;
    public static int smb_add_device_link_result_connect_fail_by_ble_view = 2131560419;
    public static int smb_add_device_link_result_connect_fail_by_wifi_view = 2131560420;
    public static int smb_add_device_link_result_connect_timeout_view = 2131560421;
    public static int smb_add_device_link_result_device_init_error_view = 2131560422;
    public static int smb_add_device_link_result_device_pwd_error_view = 2131560423;
    public static int smb_add_device_link_result_device_pwd_limit_view = 2131560424;
    public static int smb_add_device_link_result_success_view = 2131560425;
    /**
     * The _v2 suffix puts this name directly below smb_add_device_link_result_success_view, and
     * its value is exactly one higher: 2131560425 becomes 2131560426. The two are separate
     * entries, and reassigning one leaves the other unchanged.
     */
    public static int smb_add_device_link_result_success_view_v2 = 2131560426;
    public static int smb_add_device_link_result_wifi_error_view = 2131560427;
    public static int smb_add_device_manual_add_activity = 2131560428;
    public static int smb_add_device_manual_connect_device_wifi_activity = 2131560429;
    public static int smb_add_device_model_under_catalog_item = 2131560430;
    public static int smb_add_device_network_setup_method_choose_activity = 2131560431;
    public static int smb_add_device_nvr_channel_bind_fragment = 2131560432;
    public static int smb_add_device_nvr_channel_dhcp_activity = 2131560433;
    public static int smb_add_device_nvr_channel_guide_activity = 2131560434;
    public static int smb_add_device_nvr_channel_high_set_activity = 2131560435;
    public static int smb_add_device_nvr_channel_list_actvity = 2131560436;
    public static int smb_add_device_nvr_channel_modify_ip_activity = 2131560437;
    public static int smb_add_device_nvr_channel_not_found_activity = 2131560438;
    public static int smb_add_device_nvr_channel_tips_activity = 2131560439;
    public static int smb_add_device_nvr_validate_pwd = 2131560440;
    public static int smb_add_device_open_bluetooth_activity = 2131560441;
    public static int smb_add_device_open_location_tip2_activity = 2131560442;
    public static int smb_add_device_pop_common_dialog = 2131560443;
    public static int smb_add_device_pop_common_tip_with_picture_dialog = 2131560444;
    public static int smb_add_device_qr_scanner_view = 2131560445;
    public static int smb_add_device_record_activity = 2131560446;
    public static int smb_add_device_record_item = 2131560447;
    public static int smb_add_device_scan_activity = 2131560448;
    public static int smb_add_device_search_btn_view = 2131560449;
    public static int smb_add_device_search_device = 2131560450;
    public static int smb_add_device_search_hot_device_item = 2131560451;
    public static int smb_add_device_search_hot_device_view = 2131560452;
    public static int smb_add_device_search_no_permission_view = 2131560453;
    public static int smb_add_device_search_wifi_adapter_item = 2131560454;
    public static int smb_add_device_search_wifi_list_activity = 2131560455;
    public static int smb_add_device_send_sound_wave_activity = 2131560456;
    public static int smb_add_device_simple_list_item_1 = 2131560457;
    public static int smb_add_device_sound_wave_connecting_activity = 2131560458;
    public static int smb_add_device_switch_wifi_activity = 2131560459;
    public static int smb_add_device_type_item = 2131560460;
    public static int smb_add_device_validate_device_sc_code_activity = 2131560461;
    public static int smb_add_device_validate_password = 2131560462;
    public static int smb_add_device_view_common_password_input = 2131560463;
    public static int smb_add_device_view_device_sn_input = 2131560464;
    public static int smb_add_device_view_searching_device = 2131560465;
    public static int smb_add_device_view_smb_device_title = 2131560466;
    public static int smb_add_device_wifi_link_activity = 2131560467;
    public static int smb_add_device_wired_network_config_activity = 2131560468;
    public static int smb_add_device_wired_online_wait_activity = 2131560469;
    /**
     * This name follows every smb_add_device_ entry because 'v' in view sorts after 'd' in device.
     * Its value, 2131560470, closes the contiguous run. The next field, smb_item_record_info,
     * starts at 2131560473, skipping two values.
     */
    public static int smb_add_view_pwd_strength_bar = 2131560470;
    public static int smb_item_record_info = 2131560473;
    public static int smb_item_record_title = 2131560474;
    public static int smb_record_timeline_listview = 2131560475;
    public static int smb_record_timeline_seekbar = 2131560476;
    public static int smb_widget_common_title = 2131560479;
    /**
     * The support_ name sorts after every smb_ name because 'u' is higher than 'm' at the second
     * character. Its value, 2131560493, sits 14 above smb_widget_common_title's 2131560479.
     */
    public static int support_simple_spinner_dropdown_item = 2131560493;
    public static int toast_tip_layout = 2131560515;
    /**
     * The video_ entries are not contiguous. video_fling_control holds 2131560560 and
     * video_list_dialog_layout holds 2131560562, so 2131560561 is unused. From there the values
     * run consecutively up to video_seekbar at 2131560566.
     */
    public static int video_fling_control = 2131560560;
    public static int video_list_dialog_layout = 2131560562;
    public static int video_list_dialog_layout_landscape = 2131560563;
    public static int video_playback_seekbar_layout = 2131560564;
    public static int video_record_item = 2131560565;
    public static int video_seekbar = 2131560566;
    public static int view_common_dialog = 2131560569;
    public static int week_bar = 2131560578;
    /**
     * This last field holds the largest value, 2131560582. That is still 15923065 below
     * Integer.MAX_VALUE (2147483647), and every value in the table is positive. No field is zero
     * or negative, and comparing any two fields with < or > reports their order in this table.
     */
    public static int widget_time_select = 2131560582;
}
