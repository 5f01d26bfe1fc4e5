/*
 * Holds one flat table of named int values that other code reads by field name; there are no
 * methods and no logic, so every read goes straight to a static field. Names run in ascending
 * character-code order, and each value is larger than the one before it. Runs of consecutive
 * values are broken by jumps of varying size. Every field is public, static and not final, so any
 * code can read or reassign any entry at any time, and nothing here checks or restores a value
 * once it is changed.
 */
package app.ui.res;

/**
 * The class is final, so no subclass can add or shadow entries. With no constructor written, Java
 * supplies a public no-argument one, but an instance carries no state because every field is
 * static. The fields get their values when the class is initialized, which happens on the first
 * read of any field.
 */
public final class ResourceIds {
    /**
     * This is the first entry and the smallest value, 2131558400. Names starting with '_' sort
     * ahead of every lowercase name because '_' has code 95 and 'a' has 97. The fields are not
     * final, so they are not compile-time constants: Java cannot use them as switch case labels,
     * and each read loads the field's current value instead of a copy fixed at compile time.
     */
    public static int _xpopup_adapter_text = 2131558400;
    public static int _xpopup_adapter_text_match = 2131558401;
    public static int _xpopup_attach_impl_list = 2131558402;
    public static int _xpopup_attach_popup_view = 2131558403;
    public static int _xpopup_auto_orientation_popup_view = 2131558404;
    public static int _xpopup_bottom_impl_list = 2131558405;
    public static int _xpopup_bottom_popup_view = 2131558406;
    public static int _xpopup_bubble_attach_popup_view = 2131558407;
    /**
     * The _xpopup_ entries count up by exactly one per line. For example,
     * _xpopup_center_impl_confirm is 2131558408, which is 2131558400 plus its zero-based position
     * 8 in the table.
     */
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
     * The abc_ entries continue the same count without a break. This field is 2131558419, which is
     * 19 past the first entry because it is the twentieth field.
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
    /**
     * This field closes the opening unbroken run: 47 fields from 2131558400 to 2131558446. Only
     * inside this run does a value minus 2131558400 give the field's position; for example,
     * 2131558446 minus 2131558400 is 46, the zero-based index of abc_tooltip.
     */
    public static int abc_tooltip = 2131558446;
    /**
     * The values jump here from 2131558446 to 2131558517, a step of 71 instead of 1. From this
     * point on, steps vary, so no field's value can be worked out from another field's value by
     * adding its distance in the list.
     */
    public static int activity_base = 2131558517;
    /**
     * This is a step of 21 (2131558517 to 2131558538). Steps here are uneven but always positive,
     * so the order of values still matches the order of names.
     */
    public static int activity_common_dhbridge_web = 2131558538;
    public static int activity_cruise_detail = 2131558546;
    public static int activity_device_vth_home = 2131558577;
    public static int activity_dhbridge_web_view = 2131558579;
    public static int activity_image_pick = 2131558604;
    public static int activity_message_playback_and_preview = 2131558622;
    public static int activity_playback_record_info = 2131558649;
    public static int activity_scan = 2131558666;
    public static int activity_share_dialog = 2131558679;
    public static int activity_video_record = 2131558718;
    public static int activity_web_view_process_layout = 2131558721;
    /**
     * Three consecutive values, 2131558744 to 2131558746, form a short dense run. Adding 1 works
     * only between the three adapter_ entries; the next field jumps by 14 to 2131558760.
     */
    public static int adapter_device_vth_area = 2131558744;
    public static int adapter_door_quick_response = 2131558745;
    public static int adapter_door_quick_response_calling = 2131558746;
    public static int adapter_sound_source_item = 2131558760;
    /**
     * adatper_scroll_dialog sorts after adapter_sound_source_item because the names first differ
     * at the fifth character, where 'p' comes before 't'. The field name is spelled exactly as
     * shown, and callers must use that spelling.
     */
    public static int adatper_scroll_dialog = 2131558763;
    public static int add_collection_point_layout = 2131558766;
    public static int add_cruise_home_layout = 2131558767;
    public static int add_cruise_layout = 2131558768;
    public static int add_group_dialog_layout = 2131558796;
    /**
     * A name that is a prefix of a longer name sorts first. So add_group_dialog_layout
     * (2131558796) comes just before add_group_dialog_layout_land (2131558797), and the two values
     * differ by one.
     */
    public static int add_group_dialog_layout_land = 2131558797;
    public static int alarmout_item = 2131558811;
    public static int arc_double_wheel_picker_dialog = 2131558824;
    public static int arc_emergency_dialog = 2131558825;
    public static int base_fragment = 2131558829;
    public static int battery_view_horizontal = 2131558830;
    public static int bigscanner_layout_overlay = 2131558831;
    public static int bigscanner_layout_scannerview = 2131558832;
    public static int bluetooth_alertdialog_layout = 2131558836;
    /**
     * The brvah_ entries run 2131558851 to 2131558853, and the following bubble_ and calendar_
     * entries continue without a gap up to camera_scan at 2131558861. That makes eleven
     * consecutive values across four prefixes.
     */
    public static int brvah_leading_load_more = 2131558851;
    public static int brvah_quick_view_load_more = 2131558852;
    public static int brvah_trailing_load_more = 2131558853;
    public static int bubble_tip_layout = 2131558854;
    public static int bubble_tip_withhandle_layout = 2131558855;
    public static int calendar_dialog_demo_layout = 2131558856;
    public static int calendar_list_title_layout = 2131558857;
    public static int calendar_list_title_layout_new = 2131558858;
    public static int calendar_pop_layout = 2131558859;
    public static int calendar_view = 2131558860;
    public static int camera_scan = 2131558861;
    public static int choose_alertdialog_index_layout = 2131558865;
    public static int choose_alertdialog_layout = 2131558866;
    public static int collection_point_edit_layout_new = 2131558879;
    public static int collection_point_select_layout = 2131558880;
    public static int common_activity_nav = 2131558886;
    public static int common_alert_dialog_layout = 2131558887;
    public static int common_alert_dialog_without_title = 2131558888;
    /**
     * common_alert_dialog_without_title (2131558888) comes before this entry (2131558889). After
     * the shared text common_alert, '_' (code 95) sorts before 'd' (code 100), and the values
     * follow the same order.
     */
    public static int common_alertdialog_add_delete_layout = 2131558889;
    public static int common_alertdialog_layout = 2131558890;
    public static int common_alertdialog_with_title_layout = 2131558891;
    public static int common_alertdialog_with_title_layout_new = 2131558892;
    public static int common_bottom_list = 2131558893;
    public static int common_bottom_list_item = 2131558894;
    public static int common_bottom_list_item_v2 = 2131558895;
    public static int common_bottom_list_v2 = 2131558896;
    public static int common_bottom_picker_v2 = 2131558897;
    public static int common_choose_alertdialog_layout = 2131558898;
    public static int common_choose_alertdialog_layout_v1 = 2131558899;
    public static int common_choose_alertdialog_layout_v2 = 2131558900;
    public static int common_edit_color_alert_dialog_layout = 2131558901;
    public static int common_enter_password_dialog = 2131558902;
    public static int common_fragment_activity = 2131558903;
    public static int common_fragment_layout = 2131558904;
    public static int common_hor_divider = 2131558905;
    public static int common_item_view = 2131558906;
    public static int common_item_view_gateway = 2131558907;
    public static int common_layout_filter_tab_item = 2131558908;
    public static int common_layout_item_filter = 2131558909;
    /**
     * The step from common_layout_item_filter at 2131558909 to here at 2131558913 is 4, so the
     * values 2131558910 to 2131558912 belong to no field in this table.
     */
    public static int common_my_title_layout = 2131558913;
    public static int common_no_data_footer_bottom_item = 2131558914;
    public static int common_page_title = 2131558915;
    public static int common_picture_view_layout = 2131558916;
    public static int common_progressdialog_layout = 2131558917;
    public static int common_request_blue_layout = 2131558918;
    public static int common_request_layout = 2131558919;
    /**
     * This is a step of 2 from common_request_layout (2131558919). A reverse lookup of 2131558920
     * against these fields finds no match. The values are strictly increasing, so any value that
     * does match belongs to exactly one field.
     */
    public static int common_request_white_layout = 2131558921;
    public static int common_verticaldialog_layout = 2131558924;
    public static int config_preview_bottom_control_land = 2131558926;
    public static int custom_dialog = 2131558932;
    public static int custom_status_page_view = 2131558933;
    public static int cv_layout_calendar_view = 2131558934;
    public static int cv_week_bar = 2131558935;
    public static int day_of_week = 2131558938;
    public static int day_view = 2131558939;
    /**
     * The design_ entries are a dense run of fifteen values, 2131558943 to 2131558957. Within it,
     * design_text_input_start_icon minus design_bottom_navigation_item is 14, matching their
     * distance in the list.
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
    public static int detect_area_view = 2131558959;
    public static int dev_loading_view = 2131558962;
    /**
     * This is the largest jump so far, from 2131558962 to 2131559089, a step of 127. The next two
     * fields step by 33 and 69, so offsets cannot carry across these device_module_ entries.
     */
    public static int device_module_device_function_share_dcloud_list_item = 2131559089;
    public static int device_module_device_share_setting = 2131559122;
    public static int device_module_link_device_list_item = 2131559191;
    /**
     * This is a step of 86 from 2131559191. After it, four values run consecutively, 2131559277 to
     * 2131559281, through the dh_basic_ entries.
     */
    public static int device_vth_area_fragment = 2131559277;
    public static int device_vth_card_item = 2131559278;
    public static int dh_basic_right_input_view = 2131559279;
    public static int dh_basic_setting_item = 2131559280;
    public static int dh_basic_text_view = 2131559281;
    /**
     * The dialog_ entries start at 2131559283, one value past a skip from dh_basic_text_view at
     * 2131559281. The group then climbs unevenly to 2131559350 while staying in name order.
     */
    public static int dialog_app_evaluate = 2131559283;
    public static int dialog_app_force_upgrade = 2131559284;
    public static int dialog_app_force_upgrade_new = 2131559285;
    public static int dialog_bottom_option_list = 2131559291;
    public static int dialog_bottom_select = 2131559292;
    public static int dialog_choose_date = 2131559297;
    public static int dialog_choose_record_type = 2131559298;
    public static int dialog_choose_record_type_land = 2131559299;
    public static int dialog_click_tip = 2131559300;
    public static int dialog_count_down_layout = 2131559301;
    public static int dialog_dahua_calendar = 2131559304;
    public static int dialog_dahua_month_selector = 2131559305;
    public static int dialog_date_period_select = 2131559306;
    /**
     * This is a step of 8 from dialog_date_period_select at 2131559306. In name order,
     * dialog_hour_min_sec_select falls right after the date entries because 'h' follows 'd'.
     */
    public static int dialog_hour_min_sec_select = 2131559314;
    public static int dialog_pad_period_select = 2131559318;
    public static int dialog_period_hhmmss_select = 2131559319;
    public static int dialog_period_select = 2131559320;
    public static int dialog_play_too_long_tip = 2131559322;
    public static int dialog_play_video = 2131559323;
    /**
     * dialog_play_video (2131559323) is a prefix of this name, so it sorts and numbers one place
     * earlier. The three guide page entries then follow as 2131559324 to 2131559326.
     */
    public static int dialog_play_video_guide_landscape_page = 2131559324;
    public static int dialog_play_video_guide_page = 2131559325;
    public static int dialog_play_video_guide_portrait_page = 2131559326;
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
    public static int door_video_message_expand_control = 2131559361;
    public static int double_camera_bottom_title = 2131559362;
    public static int double_camera_ptz = 2131559363;
    public static int double_camera_stream_layout_hor = 2131559364;
    public static int double_camera_title = 2131559365;
    public static int edit_cruise_collection_point_layout = 2131559368;
    public static int edit_cruise_name_layout = 2131559369;
    public static int favorite_point_ptz_operation_view = 2131559383;
    public static int fingerprint_dialog_layout = 2131559385;
    public static int fps_view = 2131559388;
    /**
     * fragment_ values step by 3, 4 and 2 across these lines. A new fragment_ name placed here by
     * alphabet keeps the value order only if its value falls strictly between its neighbours.
     */
    public static int fragment_all_download_tasks = 2131559392;
    public static int fragment_audio_record = 2131559395;
    public static int fragment_collection_refresh_list = 2131559399;
    public static int fragment_cruise_refresh_list = 2131559401;
    public static int fragment_land_history_record = 2131559424;
    public static int fragment_land_no_sharer_backplay_permission = 2131559425;
    public static int fragment_message_playback_and_preview = 2131559426;
    public static int fragment_message_playback_and_preview_v2 = 2131559427;
    public static int fragment_play_container = 2131559431;
    public static int fragment_play_multi_window_ptz = 2131559432;
    public static int fragment_record_download = 2131559434;
    /**
     * The guide_play_ entries form a dense run of seven, 2131559473 to 2131559479. It follows a
     * jump of 39 from fragment_record_download at 2131559434.
     */
    public static int guide_play_land_record = 2131559473;
    public static int guide_play_land_record_hide = 2131559474;
    public static int guide_play_land_record_timeline = 2131559475;
    public static int guide_play_portrait_drag = 2131559476;
    public static int guide_play_portrait_more = 2131559477;
    public static int guide_play_portrait_tab = 2131559478;
    public static int guide_play_portrait_window = 2131559479;
    public static int hd_action_bottom_sheet = 2131559483;
    public static int hd_bottom_bar_tab_layout = 2131559484;
    public static int hd_item_grid_action_sheet = 2131559485;
    public static int hd_layout_multi_item = 2131559486;
    public static int hd_loading_layout = 2131559487;
    public static int hd_sliding_tab_layout = 2131559488;
    public static int hd_toast_layout = 2131559489;
    /**
     * The one-word name head (2131559490) sorts after the hd_ entries, because the second letters
     * are compared and 'd' comes before 'e'. Its value is one past hd_toast_layout.
     */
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
    /**
     * ime_base_split_test_activity and ime_secondary_split_test_activity are ordinary entries like
     * every other; nothing in this class treats any field differently from another.
     */
    public static int ime_base_split_test_activity = 2131559512;
    public static int ime_secondary_split_test_activity = 2131559513;
    public static int include_pickerview_top_bar = 2131559516;
    public static int include_pickerview_topbar_1 = 2131559517;
    public static int isb_indicator = 2131559519;
    public static int item_add_cruise_draggable_view = 2131559522;
    public static int item_all_download_tasks = 2131559524;
    public static int item_black_area_list = 2131559527;
    public static int item_calendar = 2131559528;
    public static int item_collection = 2131559531;
    public static int item_collection_point_select = 2131559532;
    public static int item_cruise = 2131559533;
    public static int item_day = 2131559534;
    public static int item_dialog_list_select = 2131559539;
    public static int item_dialog_select_list = 2131559540;
    public static int item_download_record = 2131559541;
    public static int item_edit_collection = 2131559542;
    public static int item_effective_time_hour_list = 2131559544;
    public static int item_effective_time_minute_list = 2131559545;
    /**
     * This is a jump of 29 from item_effective_time_minute_list at 2131559545. The item_ group is
     * not dense, so counting lines between two item_ names does not give the difference of their
     * values.
     */
    public static int item_home_list_bottom_viewholder = 2131559574;
    public static int item_mark_item_pop = 2131559586;
    public static int item_month = 2131559587;
    public static int item_multi_window_left_bottom_toolbar = 2131559588;
    public static int item_multi_window_right_bottom_toolbar = 2131559589;
    public static int item_nine_photo = 2131559590;
    public static int item_one_week = 2131559591;
    public static int item_one_week_land = 2131559592;
    public static int item_photo_picker = 2131559594;
    public static int item_placeholder = 2131559595;
    public static int item_play_favorite_header = 2131559596;
    public static int item_play_multi_window_channel_select_group = 2131559597;
    public static int item_play_multi_window_group_channel = 2131559598;
    public static int item_play_multi_window_group_channel_common = 2131559599;
    public static int item_play_multi_window_group_channel_style2 = 2131559600;
    /**
     * The _with_padding name extends the style2 name before it, so it follows directly as
     * 2131559601, one past 2131559600.
     */
    public static int item_play_multi_window_group_channel_style2_with_padding = 2131559601;
    public static int item_play_multi_window_resolution_select = 2131559602;
    public static int item_play_multi_window_split_screen_select = 2131559603;
    public static int item_play_multi_window_unlocking_select = 2131559604;
    public static int item_playback_record_type = 2131559605;
    public static int item_playback_record_type_land = 2131559606;
    public static int item_stream_size = 2131559625;
    public static int item_sync_play_mode_select = 2131559628;
    public static int item_tab_custom_layout = 2131559629;
    public static int item_tab_email = 2131559630;
    /**
     * The item_ group ends at 2131559630, and this land_ entry opens at 2131559640, a step of 10.
     * Among names starting with 'l', land_ sorts before layout_ because 'n' comes before 'y'.
     */
    public static int land_play_playback_event_period_time_select = 2131559640;
    public static int large_screen_guide_popup = 2131559641;
    public static int layout_activity_video_occlusion = 2131559648;
    public static int layout_basepickerview_1 = 2131559657;
    public static int layout_change_account_type = 2131559659;
    public static int layout_common_itemview = 2131559660;
    /**
     * The layout_custom_ entries run without a gap from here at 2131559661 to
     * layout_default_tip_view at 2131559684. That is 24 fields over 23 steps of one.
     */
    public static int layout_custom_ball_position_tip = 2131559661;
    public static int layout_custom_view_ball_position = 2131559662;
    public static int layout_custom_view_multi_window_info = 2131559663;
    public static int layout_custom_view_play_channel_info = 2131559664;
    public static int layout_custom_view_playback_video_cut = 2131559665;
    public static int layout_custom_view_player_common = 2131559666;
    public static int layout_custom_view_player_debug_info = 2131559667;
    public static int layout_custom_view_player_empty_device_list = 2131559668;
    public static int layout_custom_view_player_event_finish = 2131559669;
    public static int layout_custom_view_player_failed = 2131559670;
    public static int layout_custom_view_player_loading = 2131559671;
    public static int layout_custom_view_player_no_channel = 2131559672;
    public static int layout_custom_view_player_offline = 2131559673;
    public static int layout_custom_view_player_permission_error = 2131559674;
    public static int layout_custom_view_player_private_mode = 2131559675;
    public static int layout_custom_view_player_ptz_position = 2131559676;
    public static int layout_custom_view_player_sleep_mode = 2131559677;
    /**
     * The _bg name extends the sleep_mode name on the previous line, so the two are adjacent in
     * both name and value: 2131559677 then 2131559678.
     */
    public static int layout_custom_view_player_sleep_mode_bg = 2131559678;
    public static int layout_custom_view_player_snap_and_record = 2131559679;
    public static int layout_custom_view_preview_window_info = 2131559680;
    public static int layout_custom_view_ptz_edge_hint = 2131559681;
    public static int layout_custom_view_ptz_operation = 2131559682;
    public static int layout_custom_view_record_cut_bg = 2131559683;
    public static int layout_default_tip_view = 2131559684;
    /**
     * The step from 2131559684 to 2131559689 is 5. The next three values are 2131559689,
     * 2131559690 and 2131559691, then the sequence skips 2131559692.
     */
    public static int layout_dialog_list_select = 2131559689;
    public static int layout_download_status = 2131559690;
    public static int layout_download_tipbar = 2131559691;
    public static int layout_empty_state = 2131559693;
    public static int layout_event_list_landscape = 2131559695;
    public static int layout_event_msg_empty = 2131559696;
    public static int layout_hd_search_view = 2131559699;
    public static int layout_hor_back = 2131559709;
    public static int layout_image_button_view = 2131559710;
    public static int layout_keyboard_view = 2131559712;
    public static int layout_level_progress = 2131559713;
    public static int layout_multi_item = 2131559718;
    public static int layout_multi_item_v2 = 2131559719;
    public static int layout_multi_window_bottom_toolbar = 2131559720;
    public static int layout_play_channel_select = 2131559723;
    public static int layout_play_container_tab = 2131559724;
    public static int layout_play_device_offline_help = 2131559725;
    public static int layout_play_double_lock = 2131559726;
    public static int layout_play_multi_window_footview = 2131559727;
    public static int layout_play_multi_window_preview = 2131559728;
    public static int layout_play_playback_videocut = 2131559729;
    public static int layout_play_split_screen_mode_select = 2131559730;
    public static int layout_play_sync_play_mode_select = 2131559731;
    public static int layout_play_video_multi_resolution_select = 2131559732;
    public static int layout_play_video_resolution_select = 2131559733;
    public static int layout_playback_control = 2131559734;
    public static int layout_playback_no_record = 2131559735;
    /**
     * This is a step of 2 from layout_playback_no_record at 2131559735. The value 2131559736 is
     * held by no field here.
     */
    public static int layout_recycler_keyboard_view = 2131559737;
    public static int layout_search_view = 2131559741;
    public static int layout_share_detail_common_header = 2131559743;
    public static int layout_share_detail_device_channel_list = 2131559745;
    public static int layout_share_detail_permission_list = 2131559746;
    public static int layout_splite_line = 2131559749;
    public static int layout_step = 2131559750;
    public static int layout_stream_size_land = 2131559751;
    public static int layout_zoom_view = 2131559759;
    public static int light_layout = 2131559761;
    public static int listitem_shared_permission = 2131559771;
    public static int load_imageview_layout = 2131559775;
    /**
     * m3_ names sort before material_ names because the second characters are compared and '3'
     * (code 51) comes before 'a' (code 97). The values keep that order, 2131559787 then
     * 2131559794.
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
     * The mdp_ entries form a dense run of 35 values, 2131559808 to 2131559842. For example,
     * mdp_waiting_dialog minus mdp_activity_db_view is 2131559841 minus 2131559808, which is 33,
     * their distance in the list.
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
     * The name reads mdp_log_detial_list_item and is used as written. It sorts after mdp_list_log
     * because 'o' comes after 'i', and its value continues the mdp_ run.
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
     * The mdp_ run ends at 2131559842, and the values jump 28 to here. The next jump, from
     * 2131559871 to 2131559957, is 86.
     */
    public static int message_module_date_view_item = 2131559870;
    public static int message_module_date_view_layout = 2131559871;
    public static int message_seekbar = 2131559957;
    public static int message_seekbar_v2 = 2131559958;
    /**
     * The mobile_common_ values run from 2131559966 to 2131559976, skip 2131559977, and resume at
     * 2131559978 up to 2131559982. Offsets inside this group hold only on either side of the skip.
     */
    public static int mobile_common_double_wheel_picker_dialog = 2131559966;
    public static int mobile_common_lc_alert_dialog_layout = 2131559967;
    public static int mobile_common_more_options_dismiss_layout = 2131559968;
    public static int mobile_common_more_options_layout = 2131559969;
    public static int mobile_common_mult_item_dialog = 2131559970;
    public static int mobile_common_mult_item_speed = 2131559971;
    public static int mobile_common_mult_item_speed_land = 2131559972;
    public static int mobile_common_mult_item_speed_land_night = 2131559973;
    /**
     * mobile_common_mult_item_speed_night sorts after mobile_common_mult_item_speed_land_night
     * because 'l' comes before 'n' after the shared speed_ text. Each name still gets the next
     * value.
     */
    public static int mobile_common_mult_item_speed_night = 2131559974;
    public static int mobile_common_mult_item_text = 2131559975;
    public static int mobile_common_option_item = 2131559976;
    public static int mobile_common_single_item_dialog = 2131559978;
    public static int mobile_common_single_wheel_picker_dialog = 2131559979;
    public static int mobile_common_srl_custom_smartrefresh_header = 2131559980;
    public static int mobile_common_srl_custom_smartrefresh_header_new = 2131559981;
    public static int mobile_common_widget_common_title = 2131559982;
    /**
     * The mtrl_ entries form a dense run of 30 values, 2131559987 to 2131560016. The step from
     * mtrl_calendar_month_labeled at 2131559999 to the next entry at 2131560000 is an ordinary +1;
     * the change in decimal digits has no effect on order or arithmetic.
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
     * The three nbzxing_ style names differ only in the digit after style, so they sort as 1, 2, 3
     * and take 2131560019, 2131560020 and 2131560021.
     */
    public static int nbzxing_style1_floorview_c = 2131560019;
    public static int nbzxing_style2_floorview_c = 2131560020;
    public static int nbzxing_style3_floorview_c = 2131560021;
    public static int new_fragment_media_selection = 2131560022;
    public static int new_video_recorder_view = 2131560024;
    /**
     * The notification_ entries are a dense run of fifteen, 2131560027 to 2131560041. The next
     * field, permission_info_item, jumps 31 to 2131560072.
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
    public static int person_area_view = 2131560075;
    public static int pickerview_options_1 = 2131560077;
    public static int pickerview_options_time_interval = 2131560078;
    public static int pickerview_time = 2131560079;
    /**
     * pickerview_time2 (2131560080) comes before pickerview_time_1 (2131560081) because '2' (code
     * 50) sorts before '_' (code 95). Names are ordered character by character, not by the numbers
     * written in them.
     */
    public static int pickerview_time2 = 2131560080;
    public static int pickerview_time_1 = 2131560081;
    /**
     * The play_ entries start a dense run here, from 2131560084 through play_message_top_control
     * at 2131560119. Then a step of 10 leads to play_next_last_view at 2131560129.
     */
    public static int play_access_bottom_control = 2131560084;
    public static int play_access_bottom_control_hor = 2131560085;
    public static int play_access_fragment = 2131560086;
    public static int play_access_preview_top_control = 2131560087;
    public static int play_calling_button_view = 2131560088;
    public static int play_cloud_playback_control = 2131560089;
    public static int play_cloud_playback_fragment = 2131560090;
    public static int play_cloud_playback_seek_time = 2131560091;
    public static int play_com_cell_play_hide_docker = 2131560092;
    public static int play_com_cell_play_hide_float = 2131560093;
    public static int play_com_customview_default_indicator = 2131560094;
    public static int play_com_default_delete_view = 2131560095;
    public static int play_com_default_indicator_view = 2131560096;
    public static int play_com_default_play_failed = 2131560097;
    public static int play_config_preview_fragment = 2131560098;
    public static int play_door_activity = 2131560099;
    public static int play_door_bottom_control = 2131560100;
    public static int play_door_bottom_control_hor = 2131560101;
    public static int play_door_calling_fragment = 2131560102;
    public static int play_door_calling_fragment_v1 = 2131560103;
    public static int play_door_fragment = 2131560104;
    public static int play_door_lock_select = 2131560105;
    public static int play_door_lock_select_new = 2131560106;
    public static int play_door_preview_bottom_expand_control = 2131560107;
    public static int play_door_preview_center_lite_control = 2131560108;
    public static int play_dual_eye_calling_fragment = 2131560109;
    public static int play_file_activity = 2131560110;
    public static int play_file_bottom_control = 2131560111;
    public static int play_file_bottom_control_hor = 2131560112;
    public static int play_file_fragment = 2131560113;
    public static int play_float_window = 2131560114;
    public static int play_message_bottom_control_land = 2131560115;
    public static int play_message_control_view_v2 = 2131560116;
    public static int play_message_file_bottom_control = 2131560117;
    public static int play_message_file_fragment = 2131560118;
    public static int play_message_top_control = 2131560119;
    public static int play_next_last_view = 2131560129;
    /**
     * This starts the longest dense run in the table: 141 fields from 2131560130 here to
     * playback_seekbar_layout at 2131560270. Inside it, a value minus 2131560130 gives the field's
     * distance from this line; for example, play_preview_fragment at 2131560212 is 82 fields on.
     */
    public static int play_parent_fragment = 2131560130;
    public static int play_playback_bottom_control = 2131560131;
    public static int play_playback_bottom_control_land = 2131560132;
    public static int play_playback_bottom_control_land_new = 2131560133;
    public static int play_playback_bottom_control_new = 2131560134;
    public static int play_playback_center_control = 2131560135;
    public static int play_playback_center_control_new = 2131560136;
    public static int play_playback_center_control_on_top_bottom_mode = 2131560137;
    public static int play_playback_cut_child_control = 2131560138;
    public static int play_playback_date_choose_land = 2131560139;
    public static int play_playback_date_choose_new = 2131560140;
    public static int play_playback_date_control = 2131560141;
    public static int play_playback_date_control_new = 2131560142;
    public static int play_playback_date_picker = 2131560143;
    public static int play_playback_date_picker_fragment = 2131560144;
    public static int play_playback_event_period_time_select = 2131560145;
    public static int play_playback_fragment_new = 2131560146;
    public static int play_playback_pic_control = 2131560147;
    public static int play_playback_pic_control_land = 2131560148;
    public static int play_playback_pic_fragment = 2131560149;
    public static int play_playback_record_type_item = 2131560150;
    public static int play_playback_time_line = 2131560151;
    public static int play_playback_timetype_control = 2131560152;
    public static int play_preview_alarmout = 2131560153;
    public static int play_preview_aperture_pop_view = 2131560154;
    /**
     * The play_preview_bottom_config_ names extend play_preview_bottom_config, so they follow it
     * directly: 2131560155, then the _color, _netadapt, _parent, _rotate and _smooth entries at
     * 2131560156 to 2131560160.
     */
    public static int play_preview_bottom_config = 2131560155;
    public static int play_preview_bottom_config_color = 2131560156;
    public static int play_preview_bottom_config_netadapt = 2131560157;
    public static int play_preview_bottom_config_parent = 2131560158;
    public static int play_preview_bottom_config_rotate = 2131560159;
    public static int play_preview_bottom_config_smooth = 2131560160;
    public static int play_preview_bottom_control = 2131560161;
    public static int play_preview_bottom_control_land = 2131560162;
    public static int play_preview_bottom_control_land_lock_menu = 2131560163;
    public static int play_preview_bottom_control_land_new = 2131560164;
    public static int play_preview_bottom_control_land_ptz_child = 2131560165;
    public static int play_preview_bottom_control_land_right_menu = 2131560166;
    public static int play_preview_bottom_control_land_zoom_focus_child = 2131560167;
    public static int play_preview_bottom_expand_control = 2131560168;
    public static int play_preview_bottom_expand_control_new = 2131560169;
    public static int play_preview_bottom_func_item = 2131560170;
    /**
     * Still inside the 141-value run, so the value 2131560171 is this entry's place in that run
     * plus 2131560130, which is 41.
     */
    public static int play_preview_bottom_local_device_control = 2131560171;
    public static int play_preview_bottom_pir = 2131560172;
    public static int play_preview_bottom_rainbrush = 2131560173;
    public static int play_preview_center_color = 2131560174;
    public static int play_preview_center_control = 2131560175;
    public static int play_preview_center_flashlight = 2131560176;
    public static int play_preview_center_lite_control = 2131560177;
    public static int play_preview_center_lite_control_event = 2131560178;
    public static int play_preview_center_lite_control_new = 2131560179;
    public static int play_preview_center_main = 2131560180;
    public static int play_preview_center_netadapt = 2131560181;
    public static int play_preview_center_pir = 2131560182;
    public static int play_preview_center_ptz = 2131560183;
    public static int play_preview_center_rainbrush = 2131560184;
    public static int play_preview_center_rotate = 2131560185;
    public static int play_preview_collection_point_home_view = 2131560186;
    public static int play_preview_cruise_home_view = 2131560187;
    public static int play_preview_delete_window = 2131560188;
    public static int play_preview_empty_control_view = 2131560189;
    public static int play_preview_favorite = 2131560190;
    public static int play_preview_favorite_group_item = 2131560191;
    public static int play_preview_favorite_hor = 2131560192;
    public static int play_preview_favorite_hor_new = 2131560193;
    public static int play_preview_favorite_new = 2131560194;
    public static int play_preview_filter_hor = 2131560195;
    public static int play_preview_filter_pop_view = 2131560196;
    public static int play_preview_filter_type_item = 2131560197;
    public static int play_preview_fish_eye_control_menu = 2131560198;
    public static int play_preview_fish_eye_hor = 2131560199;
    public static int play_preview_float_child = 2131560200;
    public static int play_preview_float_color = 2131560201;
    public static int play_preview_float_fav = 2131560202;
    public static int play_preview_float_lite_view = 2131560203;
    public static int play_preview_float_netadapt = 2131560204;
    public static int play_preview_float_preset = 2131560205;
    /**
     * The _new name follows the name it extends, as everywhere in the table: 2131560205 for
     * play_preview_float_preset, then 2131560206 here.
     */
    public static int play_preview_float_preset_new = 2131560206;
    public static int play_preview_float_rotate = 2131560207;
    public static int play_preview_float_split = 2131560208;
    public static int play_preview_float_stream = 2131560209;
    public static int play_preview_float_view = 2131560210;
    public static int play_preview_float_zoom = 2131560211;
    public static int play_preview_fragment = 2131560212;
    public static int play_preview_full_screen_guide_view = 2131560213;
    public static int play_preview_land_pir_child = 2131560214;
    public static int play_preview_land_rainbrush_child = 2131560215;
    public static int play_preview_light_hor = 2131560216;
    public static int play_preview_local_operate_view = 2131560217;
    public static int play_preview_pir_hor = 2131560218;
    public static int play_preview_pir_pop_view = 2131560219;
    public static int play_preview_ptz_control_menu = 2131560220;
    public static int play_preview_ptz_control_menu_pad = 2131560221;
    public static int play_preview_ptz_control_pop_view = 2131560222;
    public static int play_preview_ptz_control_pop_view_new = 2131560223;
    public static int play_preview_ptz_control_pop_view_root = 2131560224;
    public static int play_preview_ptz_pop_custom_tab_view = 2131560225;
    public static int play_preview_ptz_pop_view = 2131560226;
    public static int play_preview_ptz_pop_view_new = 2131560227;
    public static int play_preview_ptz_pop_view_v1 = 2131560228;
    public static int play_preview_ptz_preset_pop_view = 2131560229;
    public static int play_preview_ptz_preset_pop_view_new = 2131560230;
    public static int play_preview_rain_brush_hor = 2131560231;
    public static int play_preview_rainbrush_pop_view = 2131560232;
    public static int play_preview_rainbrush_pop_view_new = 2131560233;
    public static int play_preview_root_tag_view = 2131560234;
    public static int play_preview_seekbar = 2131560235;
    public static int play_preview_siren_on_tip_hor = 2131560236;
    public static int play_preview_split_hor = 2131560237;
    public static int play_preview_stream_config = 2131560238;
    public static int play_preview_stream_pop = 2131560239;
    public static int play_preview_stream_setting = 2131560240;
    /**
     * The three stub entries sit together because they share the play_preview_stub_ prefix, at
     * 2131560241, 2131560242 and 2131560243.
     */
    public static int play_preview_stub_play_bottom_config_view = 2131560241;
    public static int play_preview_stub_play_volume_set_view = 2131560242;
    public static int play_preview_stub_root_tag_view = 2131560243;
    public static int play_preview_talk_hor = 2131560244;
    public static int play_preview_talk_pop_view = 2131560245;
    public static int play_preview_top_control = 2131560246;
    public static int play_preview_top_control_ball_position_land = 2131560247;
    public static int play_preview_zoom_focus_pop_view_new = 2131560248;
    public static int play_pwd_dialog_layout = 2131560249;
    public static int play_speed_set_view = 2131560250;
    public static int play_volume_set_view = 2131560251;
    /**
     * The play_win_ex_view entry (2131560252) is a prefix of the twelve names after it, so it
     * sorts first. The run continues to play_win_ex_view_toolbar_view at 2131560264.
     */
    public static int play_win_ex_view = 2131560252;
    public static int play_win_ex_view_close_view = 2131560253;
    public static int play_win_ex_view_cover_tip_view = 2131560254;
    public static int play_win_ex_view_cover_view = 2131560255;
    public static int play_win_ex_view_fav_view = 2131560256;
    public static int play_win_ex_view_loading_view = 2131560257;
    public static int play_win_ex_view_lock_view = 2131560258;
    public static int play_win_ex_view_privacy_view = 2131560259;
    public static int play_win_ex_view_record_view = 2131560260;
    public static int play_win_ex_view_sleep_tip_view = 2131560261;
    public static int play_win_ex_view_sleep_view = 2131560262;
    public static int play_win_ex_view_talk_view = 2131560263;
    public static int play_win_ex_view_toolbar_view = 2131560264;
    public static int play_window_custom_view_play_control = 2131560265;
    public static int play_window_custom_view_playback_time = 2131560266;
    public static int playback_calendar_land = 2131560267;
    public static int playback_record_info = 2131560268;
    public static int playback_record_info_date = 2131560269;
    /**
     * This is the last value of the 141-field run, 2131560270. The next field skips 2131560271 and
     * takes 2131560272.
     */
    public static int playback_seekbar_layout = 2131560270;
    public static int playback_video_seekbar_layout = 2131560272;
    public static int pop_browser_pic_fullscreen_select = 2131560273;
    public static int pop_check_dialog = 2131560274;
    public static int pop_common_dialog = 2131560275;
    public static int pop_common_pic_preview = 2131560276;
    public static int pop_common_single_pic_preview = 2131560277;
    public static int pop_common_tip_dialog = 2131560278;
    public static int pop_device_version_dialog = 2131560279;
    public static int pop_edit_dialog = 2131560280;
    public static int pop_edit_pic_dialog = 2131560281;
    public static int pop_event_msg_delete = 2131560282;
    /**
     * This is a step of 5 from pop_event_msg_delete at 2131560282. The pop_ entries then run
     * consecutively through pop_quick_response_hor at 2131560291.
     */
    public static int pop_one_week = 2131560287;
    public static int pop_one_week_landscape = 2131560288;
    public static int pop_permission_dialog = 2131560289;
    public static int pop_quick_response = 2131560290;
    public static int pop_quick_response_hor = 2131560291;
    public static int popup_window_change_vth_deference = 2131560294;
    public static int popup_window_login = 2131560295;
    public static int popup_window_vto_unlock = 2131560296;
    public static int preview_record_item = 2131560299;
    public static int progress_bar = 2131560301;
    /**
     * The ps_ entries open a dense run that continues without a break into the pull_to_refresh_
     * entries. That is 24 values, from 2131560302 here to 2131560325.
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
    /**
     * This is a step of 5 from 2131560325. The redbox_ and select_ entries after it climb mostly
     * by one but skip 2131560331 to 2131560333.
     */
    public static int pwd_strength_bar = 2131560330;
    public static int redbox_item_frame = 2131560334;
    public static int redbox_item_title = 2131560335;
    public static int redbox_view = 2131560336;
    public static int search_layout = 2131560339;
    public static int search_layout_with_close = 2131560340;
    public static int seekbar_view_on_playback = 2131560341;
    public static int select_dialog_item_material = 2131560342;
    public static int select_dialog_multichoice_material = 2131560343;
    public static int select_dialog_singlechoice_material = 2131560344;
    public static int select_time_double_wheel_picker_dialog = 2131560345;
    public static int single_wheel_picker_with_icon_dialog = 2131560350;
    public static int sliderlayout = 2131560351;
    public static int sliderversion = 2131560352;
    public static int small_screen_guide_popup = 2131560354;
    /**
     * This is a jump of 117, from small_screen_guide_popup at 2131560354 to 2131560471. It is one
     * of the largest steps between neighbouring names in the table.
     */
    public static int smb_cut_event_period_time_select = 2131560471;
    public static int smb_dialog_play_too_long_tip = 2131560472;
    public static int smb_item_record_info = 2131560473;
    public static int smb_item_record_title = 2131560474;
    public static int smb_record_timeline_listview = 2131560475;
    public static int smb_record_timeline_seekbar = 2131560476;
    public static int smb_smartrefresh_header = 2131560477;
    public static int smb_view_expand = 2131560478;
    public static int smb_widget_common_title = 2131560479;
    public static int snapshot_view = 2131560480;
    /**
     * This is a step of 7 from snapshot_view at 2131560480. The srl_ names sort after
     * snapshot_view because 'r' comes after 'n' in the second character.
     */
    public static int srl_classics_footer = 2131560487;
    public static int srl_classics_header = 2131560488;
    public static int stat_evaluate = 2131560489;
    public static int stat_evaluate_small = 2131560490;
    public static int super_white_light_single_item_dialog = 2131560492;
    public static int support_simple_spinner_dropdown_item = 2131560493;
    public static int surface_view = 2131560494;
    public static int swipeback_layout = 2131560495;
    public static int tab_img_item = 2131560496;
    public static int tab_item = 2131560497;
    public static int talk_guide_pop = 2131560498;
    public static int texture_view = 2131560503;
    public static int timepicker_pop_layout = 2131560507;
    public static int tips_cut_time = 2131560508;
    /**
     * The one-word name title (2131560509) sorts after tips_cut_time and before title_smb. tips is
     * compared with titl and 'p' comes before 't', and title is a prefix of title_smb.
     */
    public static int title = 2131560509;
    public static int title_smb = 2131560510;
    /**
     * Fourteen consecutive values run from here at 2131560512 through the ucrop_ entries to
     * ucrop_view at 2131560525. The run crosses the toast_, tp_ and ucrop_ prefixes.
     */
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
     * This is a jump of 35 from ucrop_view at 2131560525. The remaining entries step by 1 to 4
     * until the last three.
     */
    public static int video_fling_control = 2131560560;
    public static int video_list_dialog_layout = 2131560562;
    public static int video_list_dialog_layout_landscape = 2131560563;
    public static int video_playback_seekbar_layout = 2131560564;
    public static int video_record_item = 2131560565;
    public static int video_seekbar = 2131560566;
    public static int view_common_dialog = 2131560569;
    public static int view_expand = 2131560573;
    public static int view_single_player_status_view = 2131560574;
    public static int webview_frame_loading_view = 2131560577;
    public static int week_bar = 2131560578;
    public static int widget_common_title = 2131560581;
    public static int widget_time_select = 2131560582;
    public static int x_recycler_view_item = 2131560587;
    public static int x_recycler_view_load_more = 2131560588;
    /**
     * This is the last and largest value, 2131560591, which is 15923056 below Integer.MAX_VALUE
     * (2147483647), so every value here is a positive int. The table holds 775 fields across the
     * 2192 values from 2131558400 to 2131560591, leaving 1417 values in that range unused. The
     * fields are plain statics with no volatile or lock, so the Java memory model gives no promise
     * that a reassignment made on one thread is seen at once by another.
     */
    public static int zxl_camera_scan = 2131560591;
}
