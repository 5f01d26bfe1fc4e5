/*
 * Maps several hundred fixed names to int values through public static fields of one final class,
 * with no methods and no logic beyond the field initializers. Callers read a field by its name and
 * pass the number on; nothing here looks a value up, checks it or turns it back into a name. All
 * fields are shared static state, set once in declaration order when the class is initialized.
 * Because none is final, any code may overwrite one later, and readers then see the new number.
 * The listed values rise strictly from top to bottom, so no two fields hold the same value.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one and instances can still be created. An instance adds nothing,
 * because every field is static and is reached through the class name.
 */
public final class LayoutResources {

    /**
     * Every field is public static int without final, so none is a constant variable in the Java
     * sense. The compiler does not copy these numbers into calling classes; each read fetches the
     * field's current value at run time. The first such read triggers this class's static
     * initialization, which assigns every value below in order. For the same reason a field cannot
     * serve as a case label in a switch, which needs a constant expression; callers that compare
     * against several of these must use if-else chains with ==.
     */
    public static int _xpopup_adapter_text = 2131558400;
    /**
     * This value is exactly one more than the field above: 2131558401 - 2131558400 = 1, as in most
     * runs of the table. No value is computed from another, so editing one field never shifts the
     * rest.
     */
    public static int _xpopup_adapter_text_match = 2131558401;
    /**
     * Values assigned during static initialization are visible to every thread that uses the
     * class, because the JVM synchronizes class initialization. A later reassignment carries no
     * such guarantee, since the fields are not volatile. Another thread may keep seeing the old
     * number unless the write and the read are ordered by some other synchronization.
     */
    public static int _xpopup_attach_impl_list = 2131558402;
    public static int _xpopup_attach_popup_view = 2131558403;
    /**
     * This is the first hole in the sequence. The field above holds 2131558403 and this one holds
     * 2131558405, so no field here holds 2131558404. Code that walks from the lowest to the
     * highest value and assumes every integer in between has a name will hit such holes. Only the
     * listed numbers are defined by this class.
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
     * Names and values sort together. An underscore has character code 95, below the 97 of a
     * lowercase a, so every name that starts with an underscore comes before the names that start
     * with letters. Those names also carry smaller values, ending at 2131558418 just before this
     * 2131558419.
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
    /**
     * Within this run the order follows the characters after the shared prefix. Here
     * abc_screen_content_include (2131558439) precedes abc_screen_simple (2131558440) because c
     * (99) sorts before s (115).
     */
    public static int abc_screen_content_include = 2131558439;
    public static int abc_screen_simple = 2131558440;
    public static int abc_screen_simple_overlay_action_mode = 2131558441;
    public static int abc_screen_toolbar = 2131558442;
    public static int abc_search_dropdown_item_icons_2line = 2131558443;
    public static int abc_search_view = 2131558444;
    public static int abc_select_dialog_material = 2131558445;
    public static int abc_tooltip = 2131558446;
    /**
     * The value jumps by 2131558517 - 2131558446 = 71 from the previous field. The table is a
     * scattered subset of numbers, not a dense block. A field's position in the list says nothing
     * about how many integers lie between it and its neighbours.
     */
    public static int activity_base = 2131558517;
    public static int activity_common_dhbridge_web = 2131558538;
    public static int activity_device_channel_share_detail = 2131558561;
    public static int activity_dhbridge_web_view = 2131558579;
    public static int activity_image_pick = 2131558604;
    public static int activity_message_center = 2131558621;
    public static int activity_scan = 2131558666;
    public static int activity_share_dialog = 2131558679;
    public static int activity_video_record = 2131558718;
    public static int activity_web_view_process_layout = 2131558721;
    public static int adapter_door_quick_response = 2131558745;
    public static int adapter_door_quick_response_calling = 2131558746;
    public static int adapter_sound_source_item = 2131558760;
    /**
     * Callers bind to this field by its exact identifier, so renaming it means changing every
     * reference to it. Its place in the order still matches the rule above. Here adatper sorts
     * after adapter because t (116) comes after p (112), and its value 2131558763 follows the
     * 2131558760 of the field above.
     */
    public static int adatper_scroll_dialog = 2131558763;
    public static int add_group_dialog_layout = 2131558796;
    public static int add_group_dialog_layout_land = 2131558797;
    public static int arc_double_wheel_picker_dialog = 2131558824;
    public static int arc_emergency_dialog = 2131558825;
    public static int base_fragment = 2131558829;
    public static int battery_view_horizontal = 2131558830;
    public static int bigscanner_layout_overlay = 2131558831;
    public static int bigscanner_layout_scannerview = 2131558832;
    public static int bluetooth_alertdialog_layout = 2131558836;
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
    public static int common_activity_nav = 2131558886;
    public static int common_alert_dialog_layout = 2131558887;
    public static int common_alert_dialog_without_title = 2131558888;
    /**
     * Here common_alert_dialog_layout comes before this field (2131558887 against 2131558889).
     * After the shared text common_alert, the underscore (95) sorts before d (100). The order is
     * by character code, not by whole words.
     */
    public static int common_alertdialog_add_delete_layout = 2131558889;
    public static int common_alertdialog_layout = 2131558890;
    public static int common_alertdialog_with_title_layout = 2131558891;
    public static int common_alertdialog_with_title_layout_new = 2131558892;
    public static int common_bottom_list = 2131558893;
    public static int common_bottom_list_item = 2131558894;
    public static int common_bottom_list_item_v2 = 2131558895;
    /**
     * A shorter name that is a prefix of a longer one comes first, so common_bottom_list takes
     * 2131558893 ahead of its longer forms. This field comes after common_bottom_list_item_v2
     * (2131558895) because, after common_bottom_list_, i (105) sorts before v (118).
     */
    public static int common_bottom_list_v2 = 2131558896;
    public static int common_bottom_picker_v2 = 2131558897;
    public static int common_choose_alertdialog_layout = 2131558898;
    public static int common_choose_alertdialog_layout_v1 = 2131558899;
    public static int common_choose_alertdialog_layout_v2 = 2131558900;
    public static int common_edit_color_alert_dialog_layout = 2131558901;
    public static int common_enter_password_dialog = 2131558902;
    public static int common_fragment_layout = 2131558904;
    public static int common_hor_divider = 2131558905;
    public static int common_item_view = 2131558906;
    public static int common_item_view_gateway = 2131558907;
    public static int common_layout_filter_tab_item = 2131558908;
    public static int common_layout_item_filter = 2131558909;
    public static int common_my_title_layout = 2131558913;
    public static int common_no_data_footer_bottom_item = 2131558914;
    public static int common_page_title = 2131558915;
    public static int common_picture_view_layout = 2131558916;
    public static int common_progressdialog_layout = 2131558917;
    public static int common_request_blue_layout = 2131558918;
    public static int common_request_layout = 2131558919;
    /**
     * No field here holds 2131558920, which falls between the value above (2131558919) and this
     * one (2131558921). Gaps can be a single number wide as well as dozens.
     */
    public static int common_request_white_layout = 2131558921;
    public static int common_verticaldialog_layout = 2131558924;
    public static int custom_dialog = 2131558932;
    public static int custom_status_page_view = 2131558933;
    public static int cv_layout_calendar_view = 2131558934;
    public static int cv_week_bar = 2131558935;
    public static int day_of_week = 2131558938;
    public static int day_view = 2131558939;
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
     * The value jumps by 2131559089 - 2131558962 = 127, the largest gap in the table. Two values
     * can still be compared by plain int subtraction. Every value is positive, and the whole table
     * spans only 2131560591 - 2131558400 = 2191, far inside the int range.
     */
    public static int device_module_device_function_share_dcloud_list_item = 2131559089;
    public static int device_module_device_share_setting = 2131559122;
    public static int device_module_link_device_list_item = 2131559191;
    public static int device_module_open_door_record_activity = 2131559202;
    public static int dh_basic_right_input_view = 2131559279;
    public static int dh_basic_setting_item = 2131559280;
    public static int dh_basic_text_view = 2131559281;
    public static int dialog_app_evaluate = 2131559283;
    public static int dialog_app_force_upgrade = 2131559284;
    public static int dialog_app_force_upgrade_new = 2131559285;
    public static int dialog_bottom_select = 2131559292;
    public static int dialog_click_tip = 2131559300;
    public static int dialog_count_down_layout = 2131559301;
    public static int dialog_dahua_calendar = 2131559304;
    public static int dialog_dahua_month_selector = 2131559305;
    public static int dialog_date_period_select = 2131559306;
    public static int dialog_hour_min_sec_select = 2131559314;
    public static int dialog_pad_period_select = 2131559318;
    /**
     * Here dialog_period_hhmmss_select (2131559319) sorts before dialog_period_select
     * (2131559320). After dialog_period_, h (104) comes before s (115). Digits and letters in
     * names are compared as characters, never as numbers or words.
     */
    public static int dialog_period_hhmmss_select = 2131559319;
    public static int dialog_period_select = 2131559320;
    public static int dialog_pre_sleep_tip = 2131559327;
    public static int dialog_progress = 2131559329;
    public static int dialog_request_permission = 2131559333;
    public static int dialog_reset_notification = 2131559335;
    public static int dialog_reset_pwd_security_code = 2131559336;
    public static int dialog_sdcard_error = 2131559337;
    public static int dialog_sdcard_format = 2131559338;
    public static int dialog_slider_verify = 2131559343;
    public static int dialog_with_scrollerview = 2131559349;
    public static int dialog_year_month_day_select = 2131559350;
    public static int double_camera_bottom_title = 2131559362;
    public static int double_camera_title = 2131559365;
    public static int event_edit_bottom_popup = 2131559372;
    public static int fingerprint_dialog_layout = 2131559385;
    public static int fps_view = 2131559388;
    public static int fragment_audio_record = 2131559395;
    public static int fragment_device_share_detail = 2131559409;
    public static int fragment_device_share_modify_detail = 2131559410;
    public static int hd_action_bottom_sheet = 2131559483;
    public static int hd_bottom_bar_tab_layout = 2131559484;
    public static int hd_item_grid_action_sheet = 2131559485;
    public static int hd_layout_multi_item = 2131559486;
    public static int hd_loading_layout = 2131559487;
    public static int hd_sliding_tab_layout = 2131559488;
    public static int hd_toast_layout = 2131559489;
    public static int head = 2131559490;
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
    /**
     * This field follows include_pickerview_top_bar (2131559516). At the first differing
     * character, the underscore in top_ (95) is lower than the b in topb (98), so the
     * shorter-looking topbar name still comes second.
     */
    public static int include_pickerview_topbar_1 = 2131559517;
    public static int isb_indicator = 2131559519;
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
     * A name that extends another by a suffix always follows it directly when no name sorts
     * between them. Here item_one_week holds 2131559591 and this extended form holds 2131559592.
     */
    public static int item_one_week_land = 2131559592;
    public static int item_photo_picker = 2131559594;
    public static int item_placeholder = 2131559595;
    public static int item_tab_email = 2131559630;
    public static int land_event_message = 2131559639;
    public static int land_play_playback_event_period_time_select = 2131559640;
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
    public static int layout_modify_share_detail_device_channel_item = 2131559716;
    public static int layout_multi_item = 2131559718;
    public static int layout_multi_item_v2 = 2131559719;
    public static int layout_recycler_keyboard_view = 2131559737;
    public static int layout_search_view = 2131559741;
    public static int layout_share_detail_common_header = 2131559743;
    public static int layout_share_detail_device_channel_item = 2131559744;
    public static int layout_share_detail_device_channel_list = 2131559745;
    public static int layout_share_detail_permission_list = 2131559746;
    public static int layout_splite_line = 2131559749;
    public static int layout_step = 2131559750;
    public static int layout_zoom_view = 2131559759;
    public static int light_layout = 2131559761;
    public static int listitem_shared_permission = 2131559771;
    public static int load_imageview_layout = 2131559775;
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
     * From material_chip_input_combo at 2131559794 through mdp_weak_network_floating at
     * 2131559842, the values rise by exactly one per field: 49 fields for 49 numbers. Inside that
     * run each value equals the first plus its distance from it. For example,
     * mdp_activity_log_config_center is the fifth mdp_ field after 2131559808 and holds 2131559808
     * + 4 = 2131559812.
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
     * This field opens another gapless run. The 112 fields from here through
     * message_moudle_apply_permission_detail take every value from 2131559845 to 2131559956, since
     * 2131559956 - 2131559845 + 1 = 112. Adding a field inside such a run without moving others
     * would either reuse a number or break the rising order. Nothing in the class checks for
     * either.
     */
    public static int message_module_activity_alarm_message = 2131559845;
    public static int message_module_activity_alarm_message_new = 2131559846;
    public static int message_module_activity_device_web_jump = 2131559847;
    public static int message_module_activity_general_message_content = 2131559848;
    public static int message_module_activity_message = 2131559849;
    public static int message_module_activity_msg_alarm_peripheral = 2131559850;
    public static int message_module_activity_msg_not_receiver_more_help = 2131559851;
    public static int message_module_activity_msg_not_receiver_tip = 2131559852;
    public static int message_module_activity_system_message_content = 2131559853;
    public static int message_module_alarm_cancle_item = 2131559854;
    public static int message_module_alarm_manager_filter_type_pop = 2131559855;
    public static int message_module_alarm_message_layout = 2131559856;
    public static int message_module_alarm_message_list_item_new = 2131559857;
    public static int message_module_alarm_message_list_item_new_normal = 2131559858;
    public static int message_module_alarm_message_list_item_new_text = 2131559859;
    public static int message_module_alarm_message_list_item_new_text_image = 2131559860;
    public static int message_module_alarm_message_list_item_new_text_video = 2131559861;
    public static int message_module_anatomytempdetect_detail = 2131559862;
    /**
     * Here message_module_anatomytempdetect_detail (2131559862) is followed directly by this field
     * (2131559863). A prefix name always precedes its suffixed forms, so each suffixed form sits
     * immediately after its base when nothing sorts between them.
     */
    public static int message_module_anatomytempdetect_detail_pad = 2131559863;
    public static int message_module_apply_detail_item = 2131559864;
    public static int message_module_break_msg_detail_layout = 2131559865;
    public static int message_module_break_msg_layout = 2131559866;
    public static int message_module_common_list_for_device_module = 2131559867;
    public static int message_module_common_list_item = 2131559868;
    public static int message_module_common_list_pad = 2131559869;
    public static int message_module_date_view_item = 2131559870;
    public static int message_module_date_view_layout = 2131559871;
    public static int message_module_deposit_detail = 2131559872;
    public static int message_module_deposit_detail_item = 2131559873;
    public static int message_module_deposit_device_item = 2131559874;
    public static int message_module_deposit_sub_detail_item = 2131559875;
    public static int message_module_device_item = 2131559876;
    public static int message_module_device_item_pad = 2131559877;
    public static int message_module_device_manager = 2131559878;
    public static int message_module_device_push_item = 2131559879;
    public static int message_module_dialog_image_preview = 2131559880;
    public static int message_module_dialog_message_calender = 2131559881;
    public static int message_module_dialog_message_filter = 2131559882;
    public static int message_module_dialog_selected_layout = 2131559883;
    public static int message_module_dialog_system_push = 2131559884;
    public static int message_module_edit_listitem_alarm_msg_new = 2131559885;
    public static int message_module_empty_message_layout = 2131559886;
    public static int message_module_empty_view = 2131559887;
    public static int message_module_events_watch = 2131559888;
    public static int message_module_face_detect_detail = 2131559889;
    public static int message_module_face_detect_stranger_detail = 2131559890;
    public static int message_module_face_detect_stranger_detail_pad = 2131559891;
    /**
     * Here message_module_face_detect_stranger_detail_pad holds 2131559891 and this field holds
     * 2131559892. A trailing digit after an otherwise equal name places the longer name second.
     */
    public static int message_module_face_detect_stranger_detail_pad3 = 2131559892;
    public static int message_module_face_temp_detail = 2131559893;
    public static int message_module_facedb_spinner_item = 2131559894;
    public static int message_module_facedb_spinner_layout = 2131559895;
    public static int message_module_fragment_ad2_message_content = 2131559896;
    public static int message_module_fragment_alarm_message2 = 2131559897;
    public static int message_module_fragment_alarm_message_new = 2131559898;
    public static int message_module_fragment_break_message = 2131559899;
    public static int message_module_fragment_break_message2 = 2131559900;
    public static int message_module_fragment_message_center = 2131559901;
    public static int message_module_fragment_no_login = 2131559902;
    public static int message_module_fragment_personal_message = 2131559903;
    public static int message_module_fragment_personal_message2 = 2131559904;
    public static int message_module_fragment_system_message2 = 2131559905;
    public static int message_module_fragment_videotap_message = 2131559906;
    public static int message_module_gate_detail = 2131559907;
    public static int message_module_head_message_center = 2131559908;
    public static int message_module_history_message_layout = 2131559909;
    public static int message_module_history_message_layout_new = 2131559910;
    public static int message_module_include_message_menu = 2131559911;
    public static int message_module_item_message_filter_list = 2131559912;
    public static int message_module_layout_face_result_intro = 2131559913;
    public static int message_module_line_horizontal_layout = 2131559914;
    public static int message_module_list_header_item = 2131559915;
    public static int message_module_listitem_alarm_msg = 2131559916;
    public static int message_module_listitem_alarm_msg_channel = 2131559917;
    public static int message_module_listitem_alarm_msg_channel_new = 2131559918;
    public static int message_module_listitem_alarm_msg_new = 2131559919;
    public static int message_module_listitem_alarm_peripheral_msg = 2131559920;
    public static int message_module_listitem_break_msg_channel = 2131559921;
    public static int message_module_listitem_person_msg = 2131559922;
    public static int message_module_listitem_sys_msg = 2131559923;
    public static int message_module_listitem_video_msg = 2131559924;
    public static int message_module_loaclfile_image_layout = 2131559925;
    public static int message_module_localfile_ui_photoview = 2131559926;
    public static int message_module_menu_alarm_cancle = 2131559927;
    public static int message_module_message_alarm_fragment = 2131559928;
    public static int message_module_message_center_fragment_2 = 2131559929;
    public static int message_module_message_mailbox_fragment = 2131559930;
    public static int message_module_message_tab_list_item = 2131559931;
    public static int message_module_no_login_layout = 2131559932;
    public static int message_module_open_door_record_list_item = 2131559933;
    public static int message_module_perimeter_detail_layout = 2131559934;
    public static int message_module_perimeter_detail_layout_pad = 2131559935;
    public static int message_module_person_message_layout = 2131559936;
    public static int message_module_push_alarmtype_spinner = 2131559937;
    public static int message_module_push_center_layout = 2131559938;
    public static int message_module_push_cloud_enable_config = 2131559939;
    public static int message_module_push_config_layout = 2131559940;
    public static int message_module_push_door_access_config_item = 2131559941;
    public static int message_module_push_door_access_config_layout = 2131559942;
    public static int message_module_push_door_config_layout = 2131559943;
    public static int message_module_push_face_picture = 2131559944;
    public static int message_module_push_fragment_layout = 2131559945;
    public static int message_module_push_message_item = 2131559946;
    public static int message_module_request_login_layout = 2131559947;
    public static int message_module_start_dailog_fragment = 2131559948;
    public static int message_module_timeline = 2131559949;
    public static int message_module_timeline_pad = 2131559950;
    public static int message_module_title = 2131559951;
    public static int message_module_title_pad_3page = 2131559952;
    public static int message_module_trafficjunction_detail = 2131559953;
    public static int message_module_transfer_dailog_fragment = 2131559954;
    public static int message_module_unbind_device_detail = 2131559955;
    /**
     * This name sorts after every message_module_ field because, at the first difference, u (117)
     * comes after d (100). Its value 2131559956 likewise follows the 2131559955 of the field
     * above. It closes the 112-value run that began with message_module_activity_alarm_message.
     */
    public static int message_moudle_apply_permission_detail = 2131559956;
    public static int message_talk_dialog = 2131559959;
    public static int mobile_common_double_wheel_picker_dialog = 2131559966;
    public static int mobile_common_lc_alert_dialog_layout = 2131559967;
    public static int mobile_common_more_options_dismiss_layout = 2131559968;
    public static int mobile_common_more_options_layout = 2131559969;
    public static int mobile_common_mult_item_dialog = 2131559970;
    public static int mobile_common_mult_item_speed = 2131559971;
    public static int mobile_common_mult_item_speed_land = 2131559972;
    public static int mobile_common_mult_item_speed_land_night = 2131559973;
    /**
     * The four speed variants show the order rules together. The bare name holds 2131559971, then
     * _land at 2131559972, then _land_night at 2131559973. The _night form comes last at
     * 2131559974 because l (108) sorts before n (110).
     */
    public static int mobile_common_mult_item_speed_night = 2131559974;
    /**
     * No field here holds 2131559975, between the 2131559974 above and this 2131559976. The next
     * field skips 2131559977 in the same way.
     */
    public static int mobile_common_option_item = 2131559976;
    public static int mobile_common_single_item_dialog = 2131559978;
    public static int mobile_common_single_wheel_picker_dialog = 2131559979;
    public static int mobile_common_srl_custom_smartrefresh_header = 2131559980;
    public static int mobile_common_srl_custom_smartrefresh_header_new = 2131559981;
    public static int mobile_common_widget_common_title = 2131559982;
    public static int mtrl_alert_dialog = 2131559987;
    public static int mtrl_alert_dialog_actions = 2131559988;
    public static int mtrl_alert_dialog_title = 2131559989;
    public static int mtrl_alert_select_dialog_item = 2131559990;
    public static int mtrl_alert_select_dialog_multichoice = 2131559991;
    public static int mtrl_alert_select_dialog_singlechoice = 2131559992;
    public static int mtrl_auto_complete_simple_item = 2131559993;
    public static int mtrl_calendar_day = 2131559994;
    public static int mtrl_calendar_day_of_week = 2131559995;
    /**
     * Here mtrl_calendar_day (2131559994) and mtrl_calendar_day_of_week (2131559995) come before
     * this field. After mtrl_calendar_day, the underscore (95) sorts below s (115).
     */
    public static int mtrl_calendar_days_of_week = 2131559996;
    public static int mtrl_calendar_horizontal = 2131559997;
    public static int mtrl_calendar_month = 2131559998;
    public static int mtrl_calendar_month_labeled = 2131559999;
    /**
     * The values cross from 2131559999 to 2131560000 here without any change in the rule. The
     * table is ordered numerically, and this step of one is the same as any other in the run.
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
    public static int nbzxing_style1_floorview_c = 2131560019;
    public static int nbzxing_style2_floorview_c = 2131560020;
    public static int nbzxing_style3_floorview_c = 2131560021;
    public static int new_fragment_media_selection = 2131560022;
    public static int new_video_recorder_view = 2131560024;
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
    public static int pickerview_time2 = 2131560080;
    /**
     * Here pickerview_time (2131560079), pickerview_time2 (2131560080) and this field (2131560081)
     * follow the same rule. The digit 2 (50) sorts below the underscore (95), so time2 comes
     * before time_1.
     */
    public static int pickerview_time_1 = 2131560081;
    public static int play_com_cell_play_hide_docker = 2131560092;
    public static int play_com_cell_play_hide_float = 2131560093;
    public static int play_com_customview_default_indicator = 2131560094;
    public static int play_com_default_delete_view = 2131560095;
    public static int play_com_default_indicator_view = 2131560096;
    public static int play_com_default_play_failed = 2131560097;
    public static int play_door_lock_select = 2131560105;
    public static int play_door_lock_select_new = 2131560106;
    public static int play_playback_date_choose_land = 2131560139;
    public static int play_playback_date_choose_new = 2131560140;
    public static int play_playback_date_picker = 2131560143;
    public static int play_playback_event_period_time_select = 2131560145;
    public static int play_playback_time_line = 2131560151;
    /**
     * The value jumps by 2131560249 - 2131560151 = 98 from the field above. This is the second
     * largest gap in the table.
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
     * This field starts a gapless run. The 25 fields from here through
     * push_config_message_module_device_item take every value from 2131560302 to 2131560326, and
     * 2131560326 - 2131560302 + 1 = 25.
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
    public static int pull_to_refresh_header_horizontal = 2131560324;
    public static int pull_to_refresh_header_vertical = 2131560325;
    public static int push_config_message_module_device_item = 2131560326;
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
     * The value jumps by 2131560473 - 2131560352 = 121 from the field above. Whatever numbers lie
     * in that range have no name in this class.
     */
    public static int smb_item_record_info = 2131560473;
    public static int smb_item_record_title = 2131560474;
    public static int smb_record_timeline_listview = 2131560475;
    public static int smb_record_timeline_seekbar = 2131560476;
    public static int smb_smartrefresh_header = 2131560477;
    public static int smb_view_expand = 2131560478;
    public static int smb_widget_common_title = 2131560479;
    public static int srl_classics_footer = 2131560487;
    public static int srl_classics_header = 2131560488;
    public static int stat_evaluate = 2131560489;
    public static int stat_evaluate_small = 2131560490;
    public static int super_white_light_single_item_dialog = 2131560492;
    public static int support_simple_spinner_dropdown_item = 2131560493;
    public static int surface_view = 2131560494;
    public static int swipeback_layout = 2131560495;
    public static int texture_view = 2131560503;
    public static int timepicker_pop_layout = 2131560507;
    /**
     * Short general names such as head and title are unambiguous only when qualified with the
     * class name. Under a static import of this class, a local variable, parameter or field named
     * title in the using class silently shadows this one.
     */
    public static int title = 2131560509;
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
     * The value jumps by 2131560560 - 2131560525 = 35 from the field above, after a gapless run of
     * nine fields ending at 2131560525.
     */
    public static int video_fling_control = 2131560560;
    public static int video_list_dialog_layout = 2131560562;
    public static int video_list_dialog_layout_landscape = 2131560563;
    public static int video_playback_seekbar_layout = 2131560564;
    public static int video_record_item = 2131560565;
    public static int video_seekbar = 2131560566;
    public static int view_common_dialog = 2131560569;
    public static int view_expand = 2131560573;
    public static int webview_frame_loading_view = 2131560577;
    public static int week_bar = 2131560578;
    public static int widget_common_title = 2131560581;
    public static int widget_time_select = 2131560582;
    public static int x_recycler_view_item = 2131560587;
    /**
     * Counting every field, the class defines 594 names. They fall inside a range of 2131560591 -
     * 2131558400 + 1 = 2192 integers, so roughly one number in four within the range has a name
     * here.
     */
    public static int x_recycler_view_load_more = 2131560588;
    /**
     * This is the last and largest value. It leaves 2147483647 - 2131560591 = 15923056 below
     * Integer.MAX_VALUE, so adding small offsets to any value in this table cannot overflow int.
     */
    public static int zxl_camera_scan = 2131560591;
}
