/*
 * Holds a flat table of named int identifiers as public static fields on one final class, with no
 * methods and no logic. Callers read a field such as LayoutIds.title to get its number, and
 * nothing here checks, looks up or groups the values. Every value has the same high half, 0x7f0d.
 * The first eighteen are written in hex and the rest in decimal. The values rise in the same order
 * as the names, so no two fields hold the same number. Because the fields are not final, any code
 * can reassign one, and every later reader then sees the new value.
 */
package app.res;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and an instance would carry no state because every field is static. The
 * fields are assigned when the class is initialized, which the language triggers on the first read
 * of any of them. Because the fields lack final, their values are not compile-time constants. A
 * switch statement cannot use them as case labels, so a caller that branches on an id must compare
 * with if/else or go through a map.
 */
public final class LayoutIds {
    /**
     * The first eighteen values are written in hex. Their common prefix 0x7f0d0000 is 2131558400
     * in decimal: 0x7f times 16777216 plus 0x0d times 65536, that is 2130706432 plus 851968.
     * Subtracting that base from any decimal value further down gives its low sixteen bits.
     */
    public static int _xpopup_adapter_text = 0x7f0d0000;
    public static int _xpopup_adapter_text_match = 0x7f0d0001;
    public static int _xpopup_attach_impl_list = 0x7f0d0002;
    public static int _xpopup_attach_popup_view = 0x7f0d0003;
    /**
     * The low halves skip a step here, from 0x0003 on the field above to 0x0005. Adjacent fields
     * therefore do not always differ by one, and an id cannot be reached by adding a fixed offset
     * to its neighbour.
     */
    public static int _xpopup_bottom_impl_list = 0x7f0d0005;
    public static int _xpopup_bottom_popup_view = 0x7f0d0006;
    public static int _xpopup_bubble_attach_popup_view = 0x7f0d0007;
    public static int _xpopup_center_impl_confirm = 0x7f0d0008;
    public static int _xpopup_center_impl_list = 0x7f0d0009;
    /**
     * 0x7f0d000a is 2131558410 in decimal, the base 2131558400 plus ten. Hex and decimal spellings
     * of the same number compare equal, so the two notations used in this class mix without
     * effect.
     */
    public static int _xpopup_center_impl_loading = 0x7f0d000a;
    public static int _xpopup_center_popup_view = 0x7f0d000b;
    public static int _xpopup_divider = 0x7f0d000c;
    public static int _xpopup_drawer_popup_view = 0x7f0d000d;
    public static int _xpopup_fullscreen_popup_view = 0x7f0d000e;
    public static int _xpopup_hua_image_viewer_popup_view = 0x7f0d000f;
    public static int _xpopup_image_viewer_popup_view = 0x7f0d0010;
    public static int _xpopup_partshadow_popup_view = 0x7f0d0011;
    /**
     * 0x7f0d0012 is the last value written in hex. The next field is written in decimal but
     * continues the same run without a gap: 2131558419 minus 2131558400 is 19, which is 0x13, one
     * above 0x12.
     */
    public static int _xpopup_position_popup_view = 0x7f0d0012;
    /**
     * In hex this is 0x7f0d0013. The abc_ fields rise in unbroken steps of one from here through
     * abc_tooltip.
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
     * abc_tooltip is 2131558446, low half 46 or 0x2e. The next field jumps to 2131558468 (0x44), a
     * step of 22. Runs of consecutive values hold only within a group of names, and not always
     * even there.
     */
    public static int abc_tooltip = 2131558446;
    public static int activity_appeal_unbind_tip = 2131558468;
    /**
     * 2131558517 minus the base 2131558400 gives 117, so this id is 0x7f0d0075. The activity_
     * values around it rise by uneven amounts, from 2131558468 up to 2131558725.
     */
    public static int activity_base = 2131558517;
    public static int activity_common_dhbridge_web = 2131558538;
    public static int activity_device_cloud_update_phone = 2131558562;
    public static int activity_device_ddns_setting = 2131558563;
    public static int activity_dhbridge_web_view = 2131558579;
    public static int activity_image_pick = 2131558604;
    public static int activity_modify_device_pwd = 2131558626;
    public static int activity_new_take_pic_manual = 2131558632;
    /**
     * activity_scan is 2131558666, low half 266 or 0x10a, which is 256 plus 10. It sits 34 above
     * activity_new_take_pic_manual at 2131558632.
     */
    public static int activity_scan = 2131558666;
    public static int activity_share_dialog = 2131558679;
    public static int activity_sim_card_tip = 2131558690;
    public static int activity_take_pic_manual = 2131558699;
    public static int activity_take_pic_scan_qrcode = 2131558700;
    public static int activity_tcm_input_pwd = 2131558701;
    public static int activity_video_record = 2131558718;
    public static int activity_web_view_process_layout = 2131558721;
    public static int activity_wifi_check = 2131558725;
    /**
     * The adapter_ values begin at 2131558745, which is 0x7f0d0159: 745 minus 400 is 345, and 345
     * is 256 plus 89, which gives 0x159.
     */
    public static int adapter_door_quick_response = 2131558745;
    public static int adapter_door_quick_response_calling = 2131558746;
    public static int adapter_sound_source_item = 2131558760;
    /**
     * adatper_scroll_dialog sorts after adapter_sound_source_item because the fourth letters
     * differ and 'p' comes before 't'. Its value 2131558763 is still larger than the one above, so
     * values keep rising in name order.
     */
    public static int adatper_scroll_dialog = 2131558763;
    public static int add_about_bell_layout = 2131558764;
    public static int add_about_ds_layout = 2131558765;
    public static int add_detector_distribution_area_item = 2131558769;
    public static int add_detector_gataway_wifi_result = 2131558770;
    public static int add_detector_gate_about_item = 2131558771;
    public static int add_detector_gateway_wifi_list = 2131558772;
    public static int add_detector_gateway_wifi_pwd = 2131558773;
    public static int add_detector_net = 2131558774;
    public static int add_detector_net_failed = 2131558775;
    public static int add_detector_net_search = 2131558776;
    public static int add_detector_net_search_failed = 2131558777;
    public static int add_detector_new_step1_guide = 2131558778;
    public static int add_detector_step1_guide = 2131558779;
    public static int add_detector_step2_gate_select = 2131558780;
    public static int add_detector_step3_tip_light = 2131558781;
    public static int add_detector_step3_unpair = 2131558782;
    public static int add_detector_step4_pairing = 2131558783;
    public static int add_detector_step5_pair_failed = 2131558784;
    public static int add_detector_step5_pair_success = 2131558785;
    public static int add_detector_step6_distribution_area = 2131558786;
    public static int add_detector_step7_create_area = 2131558787;
    public static int add_device_add_about_bell_item = 2131558788;
    public static int add_device_add_ring = 2131558789;
    public static int add_device_add_ring_item = 2131558790;
    public static int add_device_bluetooth_step0_dialog = 2131558791;
    public static int add_device_ring_config = 2131558792;
    public static int add_device_ring_config_item = 2131558793;
    public static int add_device_type_scroll_item_new = 2131558794;
    public static int add_device_type_scroll_layout_new = 2131558795;
    public static int add_group_dialog_layout = 2131558796;
    public static int add_group_dialog_layout_land = 2131558797;
    public static int add_pircam_network_dialog = 2131558798;
    /**
     * adddevicebluetoothscrollitem follows add_pircam_network_dialog because names compare by
     * character code, and the underscore (code 95) sorts before 'd' (code 100). Its value
     * 2131558799 is again one above its predecessor 2131558798.
     */
    public static int adddevicebluetoothscrollitem = 2131558799;
    public static int adddevicelayout = 2131558800;
    public static int adddevicetypescrollitem = 2131558801;
    public static int adddevicetypescrolllayout = 2131558802;
    public static int appeal_cancel_by_pwd_layout = 2131558816;
    public static int appeal_cancel_done = 2131558817;
    public static int appeal_cancel_layout = 2131558818;
    public static int appeal_cancel_layout_step1 = 2131558819;
    public static int appeal_cancel_layout_step2 = 2131558820;
    public static int appeal_device_unbind_dialog_layout = 2131558821;
    public static int arc_double_wheel_picker_dialog = 2131558824;
    public static int arc_emergency_dialog = 2131558825;
    /**
     * base_fragment is 2131558829, low half 429 or 0x1ad. The arc_ fields above end at 2131558825,
     * so the step here is four.
     */
    public static int base_fragment = 2131558829;
    public static int battery_view_horizontal = 2131558830;
    public static int bigscanner_layout_overlay = 2131558831;
    public static int bigscanner_layout_scannerview = 2131558832;
    public static int bind_by_other_layout = 2131558833;
    public static int bluetooth_alertdialog_layout = 2131558836;
    public static int bluetooth_error_fragment = 2131558837;
    public static int bluetooth_gps_fragment = 2131558838;
    public static int bluetooth_select_fragment = 2131558839;
    public static int bluetooth_select_scroll_item = 2131558840;
    public static int bluetooth_step0_confirm_tip = 2131558841;
    public static int bluetooth_step1_power_tip = 2131558842;
    public static int bluetooth_step2_wifi_tip = 2131558843;
    public static int bluetooth_step3_wifi_tip_new = 2131558844;
    public static int bluetooth_step4_connect_tip = 2131558845;
    public static int bluetooth_step4_pwd_tip = 2131558846;
    /**
     * The brvah_ fields start at 2131558851, low half 451 or 0x1c3 (256 plus 195), and the next
     * two follow one apart.
     */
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
    public static int cloud_device_import = 2131558867;
    public static int cloud_device_login = 2131558868;
    public static int cloud_device_modify = 2131558869;
    public static int cloud_local_different_phone_layout = 2131558872;
    /**
     * The common_ fields start at 2131558886, which is 0x7f0d01e6: 486 is 256 plus 230, and 230 is
     * 0xe6.
     */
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
     * common_request_white_layout follows common_request_layout because 'l' sorts before 'w'. Its
     * value 2131558921 is two above the one before it, 2131558919, not one.
     */
    public static int common_request_white_layout = 2131558921;
    public static int common_verticaldialog_layout = 2131558924;
    public static int config_guide_pop = 2131558925;
    public static int custom_dialog = 2131558932;
    public static int custom_status_page_view = 2131558933;
    public static int cv_layout_calendar_view = 2131558934;
    public static int cv_week_bar = 2131558935;
    public static int day_of_week = 2131558938;
    public static int day_view = 2131558939;
    /**
     * The design_ ids start at 2131558943, which is 0x7f0d021f. They then rise by exactly one
     * through design_text_input_start_icon at 2131558957, fifteen fields over fourteen steps.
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
    public static int dev_loading_view = 2131558962;
    public static int device_add_bluetooth_fail_dialog = 2131558963;
    public static int device_add_manual_bluetooth_dialog = 2131558964;
    public static int device_add_time_zone_phone = 2131558966;
    public static int device_add_title = 2131558967;
    public static int device_add_wifi_frequency_help_dialog = 2131558968;
    public static int device_addmode_dailog_fragment = 2131558969;
    public static int device_edit_phone = 2131558977;
    public static int device_init_layout_phone = 2131558978;
    public static int device_manager_devicecard_depwd_phone = 2131558983;
    /**
     * The value jumps by 106 here, from device_manager_devicecard_depwd_phone at 2131558983 to
     * 2131559089, the widest step so far in the table.
     */
    public static int device_module_device_function_share_dcloud_list_item = 2131559089;
    public static int device_module_device_share_setting = 2131559122;
    public static int device_module_link_device_list_item = 2131559191;
    public static int device_online_item_phone = 2131559247;
    public static int device_online_layout_phone = 2131559248;
    public static int device_online_no_wifi_layout_phone = 2131559249;
    public static int device_settings_choose_timezone_phone = 2131559252;
    public static int device_settings_summer_time_phone = 2131559254;
    public static int device_settings_timezone_item_phone = 2131559258;
    public static int device_soft_ap_step1_exception = 2131559260;
    public static int device_soft_ap_step1_guide_phone = 2131559261;
    public static int device_soft_ap_step2_autowifi_phone = 2131559262;
    public static int device_soft_ap_step2_manual_wifi_error_phone = 2131559263;
    public static int device_soft_ap_step2_manual_wifi_phone = 2131559264;
    public static int device_soft_ap_step2_setwifi_error_phone = 2131559265;
    public static int device_soft_ap_step2_setwifi_phone = 2131559266;
    public static int device_soft_ap_step3_editinfo_phone = 2131559267;
    public static int device_soft_ap_step4_wificonfig_phone = 2131559268;
    public static int device_soft_ap_step5_list_footer = 2131559269;
    public static int device_soft_ap_step5_show_wifi_list = 2131559270;
    public static int device_soft_ap_step5_show_wifi_list_item_phone = 2131559271;
    public static int device_soft_ap_step6_edit_ssid_phone = 2131559272;
    public static int device_soft_ap_step6_gate_tip = 2131559273;
    public static int device_soft_ap_step7_confirm_net_error_phone = 2131559274;
    public static int device_soft_ap_step7_confirm_net_phone = 2131559275;
    public static int dh_basic_right_input_view = 2131559279;
    public static int dh_basic_setting_item = 2131559280;
    public static int dh_basic_text_view = 2131559281;
    /**
     * dialog_app_evaluate is 2131559283, low half 883 or 0x373: 883 is 768 plus 115, and 115 is
     * 0x73.
     */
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
    public static int dialog_period_hhmmss_select = 2131559319;
    public static int dialog_period_select = 2131559320;
    public static int dialog_pre_sleep_tip = 2131559327;
    public static int dialog_progress = 2131559329;
    public static int dialog_request_permission = 2131559333;
    public static int dialog_reset_notification = 2131559335;
    public static int dialog_reset_pwd_security_code = 2131559336;
    public static int dialog_sdcard_error = 2131559337;
    public static int dialog_sdcard_format = 2131559338;
    public static int dialog_sim_card_error = 2131559339;
    public static int dialog_sim_card_reminder = 2131559340;
    public static int dialog_slider_verify = 2131559343;
    public static int dialog_with_scrollerview = 2131559349;
    public static int dialog_year_month_day_select = 2131559350;
    public static int double_camera_bottom_title = 2131559362;
    public static int double_camera_title = 2131559365;
    public static int fingerprint_dialog_layout = 2131559385;
    public static int fps_view = 2131559388;
    /**
     * The fragment_ ids begin at 2131559393, which is 0x7f0d03e1. The low half has now passed
     * 0x3e0 while the high half 0x7f0d stays fixed for every field.
     */
    public static int fragment_arc_cellular_network_config = 2131559393;
    public static int fragment_arc_wired_network_config = 2131559394;
    public static int fragment_audio_record = 2131559395;
    public static int fragment_device_sim_card_error = 2131559411;
    public static int fragment_device_sim_card_step1 = 2131559412;
    public static int fragment_guide_layout = 2131559420;
    public static int fragment_other_wifi = 2131559430;
    public static int fragment_wifi_check_checking = 2131559456;
    public static int fragment_wifi_check_failed = 2131559457;
    public static int fragment_wifi_check_result = 2131559458;
    public static int fragment_wifi_check_tip = 2131559459;
    public static int fragment_wifi_connect_tip_wificheck = 2131559460;
    public static int fragment_wifi_security = 2131559461;
    public static int gateway_wifi_list_item = 2131559463;
    public static int guide_home_activity_layout = 2131559465;
    public static int hd_action_bottom_sheet = 2131559483;
    public static int hd_bottom_bar_tab_layout = 2131559484;
    public static int hd_item_grid_action_sheet = 2131559485;
    public static int hd_layout_multi_item = 2131559486;
    public static int hd_loading_layout = 2131559487;
    public static int hd_sliding_tab_layout = 2131559488;
    public static int hd_toast_layout = 2131559489;
    /**
     * head is one of the one-word names, along with title further down. It holds 2131559490, or
     * 0x7f0d0442. All names share the single namespace of this class, so Java allows no two fields
     * with the same name, whatever their prefixes.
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
    public static int ime_base_split_test_activity = 2131559512;
    public static int ime_secondary_split_test_activity = 2131559513;
    public static int include_pickerview_top_bar = 2131559516;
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
    public static int item_one_week_land = 2131559592;
    public static int item_photo_picker = 2131559594;
    public static int item_placeholder = 2131559595;
    public static int item_select_device = 2131559614;
    public static int item_tab_email = 2131559630;
    public static int item_wifi_security_list = 2131559638;
    /**
     * land_play_playback_event_period_time_select is 2131559640, low half 1240 or 0x4d8. It sorts
     * before the layout_ names because its third letter 'n' comes before 'y'.
     */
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
    public static int layout_multi_item = 2131559718;
    public static int layout_multi_item_v2 = 2131559719;
    public static int layout_recycler_keyboard_view = 2131559737;
    public static int layout_search_view = 2131559741;
    public static int layout_share_detail_common_header = 2131559743;
    public static int layout_share_detail_device_channel_list = 2131559745;
    public static int layout_share_detail_permission_list = 2131559746;
    public static int layout_splite_line = 2131559749;
    public static int layout_step = 2131559750;
    public static int layout_zoom_view = 2131559759;
    public static int light_layout = 2131559761;
    public static int listitem_shared_permission = 2131559771;
    public static int load_imageview_layout = 2131559775;
    /**
     * The m3_ fields start at 2131559784 (0x7f0d0568). They sort before the material_ names
     * because the digit '3' has a lower character code than the letter 'a'.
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
     * The mdp_ fields begin at 2131559808, low half 1408 or 0x580. They then rise by exactly one
     * across all thirty-five entries, through mdp_weak_network_floating at 2131559842.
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
    public static int message_dialog_upgrade_tip = 2131559844;
    /**
     * message_module_date_view_item is 2131559870, 26 above message_dialog_upgrade_tip at
     * 2131559844. That step again shows that a gap between groups has no fixed size.
     */
    public static int message_module_date_view_item = 2131559870;
    public static int message_module_date_view_layout = 2131559871;
    /**
     * The mobile_common_ values start at 2131559966 (0x7f0d061e). The run skips 2131559975 and
     * 2131559977 around the speed and option entries, so even inside one prefix the step is not
     * always one.
     */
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
    public static int more_options_layout = 2131559985;
    /**
     * mtrl_alert_dialog is 2131559987, which is 0x7f0d0633. The mtrl_ block then rises by one per
     * field through mtrl_picker_text_input_date_range at 2131560016.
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
     * 2131560000 looks round in decimal but is nothing special in the hex numbering: it is
     * 0x7f0d0640, low half 1600, simply one above the field before it.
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
     * The nbzxing_ fields begin at 2131560019, low half 1619 or 0x653 (1536 plus 83). The three
     * style entries sit one apart.
     */
    public static int nbzxing_style1_floorview_c = 2131560019;
    public static int nbzxing_style2_floorview_c = 2131560020;
    public static int nbzxing_style3_floorview_c = 2131560021;
    public static int new_fragment_media_selection = 2131560022;
    public static int new_video_recorder_view = 2131560024;
    /**
     * The notification_ ids start at 2131560027 (0x7f0d065b) and run without gaps to 2131560041.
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
    public static int offline_tip_layout = 2131560045;
    public static int option_item = 2131560046;
    public static int permission_info_item = 2131560072;
    public static int permissionx_default_dialog_layout = 2131560073;
    public static int permissionx_permission_item = 2131560074;
    public static int pickerview_options_1 = 2131560077;
    public static int pickerview_options_time_interval = 2131560078;
    public static int pickerview_time = 2131560079;
    /**
     * pickerview_time2 sorts before pickerview_time_1 because the digit '2' (code 50) precedes the
     * underscore (code 95). Its value 2131560080 sits between pickerview_time at 2131560079 and
     * pickerview_time_1 at 2131560081, so the numbering follows that same character order.
     */
    public static int pickerview_time2 = 2131560080;
    public static int pickerview_time_1 = 2131560081;
    /**
     * The play_com_ fields start at 2131560092, which is 0x7f0d069c. The play_ entries after them
     * step unevenly, up to play_pwd_dialog_layout at 2131560249.
     */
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
     * The ps_ fields begin at 2131560302, low half 1902 or 0x76e. They rise by one each through
     * ps_window_folder at 2131560323.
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
    /**
     * sliderlayout is 2131560351, which is 0x7f0d079f. sliderversion follows at exactly one more,
     * so both one-word names fit the rising order.
     */
    public static int sliderlayout = 2131560351;
    public static int sliderversion = 2131560352;
    public static int smart_capture_phone = 2131560355;
    public static int smart_sn_edit_phone = 2131560356;
    public static int smartconfig_step0_error_phone = 2131560357;
    public static int smartconfig_step0_phone = 2131560358;
    public static int smartconfig_step1_phone = 2131560359;
    public static int smartconfig_step1_tip_phone = 2131560360;
    public static int smartconfig_step2_phone = 2131560361;
    public static int smartconfig_step3_phone = 2131560362;
    /**
     * The smb_ ids start at 2131560473 (0x7f0d0819), a jump of 111 from smartconfig_step3_phone at
     * 2131560362.
     */
    public static int smb_item_record_info = 2131560473;
    public static int smb_item_record_title = 2131560474;
    public static int smb_record_timeline_listview = 2131560475;
    public static int smb_record_timeline_seekbar = 2131560476;
    public static int smb_smartrefresh_header = 2131560477;
    public static int smb_view_expand = 2131560478;
    public static int smb_widget_common_title = 2131560479;
    public static int softap_step6_edit_ssid_tip_phone = 2131560481;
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
     * title holds 2131560509, low half 2109 or 0x83d. Names compare as whole strings, so title
     * sorts after timepicker_pop_layout: the third letters are 't' and 'm', and 'm' comes first.
     */
    public static int title = 2131560509;
    public static int toast_iv_text_layout = 2131560512;
    public static int toast_layout = 2131560513;
    public static int toast_layout_with_error = 2131560514;
    public static int toast_tip_layout = 2131560515;
    public static int tp_layout_textview_item_view = 2131560516;
    /**
     * The ucrop_ fields start at 2131560517, which is 0x7f0d0845, and run one apart through
     * ucrop_view at 2131560525.
     */
    public static int ucrop_activity_multiple = 2131560517;
    public static int ucrop_activity_photobox = 2131560518;
    public static int ucrop_aspect_ratio = 2131560519;
    public static int ucrop_controls = 2131560520;
    public static int ucrop_fragment_photobox = 2131560521;
    public static int ucrop_gallery_adapter_item = 2131560522;
    public static int ucrop_layout_rotate_wheel = 2131560523;
    public static int ucrop_layout_scale_wheel = 2131560524;
    public static int ucrop_view = 2131560525;
    public static int unbind_device_input_sn = 2131560526;
    /**
     * video_fling_control is 2131560560, low half 2160 or 0x870 (2048 plus 112). It is 34 above
     * unbind_device_input_sn at 2131560526.
     */
    public static int video_fling_control = 2131560560;
    public static int video_list_dialog_layout = 2131560562;
    public static int video_list_dialog_layout_landscape = 2131560563;
    public static int video_playback_seekbar_layout = 2131560564;
    public static int video_record_item = 2131560565;
    public static int video_seekbar = 2131560566;
    public static int view_common_dialog = 2131560569;
    public static int view_expand = 2131560573;
    public static int vto_abnormal_layout = 2131560576;
    public static int webview_frame_loading_view = 2131560577;
    public static int week_bar = 2131560578;
    public static int widget_common_title = 2131560581;
    public static int widget_time_select = 2131560582;
    public static int wired_step1_power_tip = 2131560583;
    public static int wired_step2_error = 2131560584;
    public static int wired_step2_same_net_tip = 2131560585;
    public static int x_recycler_view_item = 2131560587;
    public static int x_recycler_view_load_more = 2131560588;
    /**
     * zxl_camera_scan holds the largest value, 2131560591, which is 0x7f0d088f: 2191 is 2048 plus
     * 143, and 143 is 0x8f. Every value therefore lies between 0x7f0d0000 and 0x7f0d088f. All are
     * positive and well below Integer.MAX_VALUE (2147483647), so none turns negative when read as
     * a signed int.
     */
    public static int zxl_camera_scan = 2131560591;
}
