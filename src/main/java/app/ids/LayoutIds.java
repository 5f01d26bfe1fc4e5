/*
 * Holds a table of named int values and nothing else: one final class whose members are all public
 * static int fields with literal initializers, and no methods. Code elsewhere reads a field by its
 * exact name to get its number; nothing here computes, checks or links the values. Every value is
 * distinct, and the values rise strictly in declaration order from 2131558400 to 2131560591. The
 * names run in character order, so the two orders agree. The fields are the only shared state and
 * are assigned once, when the class is initialized on its first active use.
 */
package app.ids;

/**
 * Declared final, so it can't be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one; an instance can be created but carries no state, since every member is static.
 * Because no field is final, none is a compile-time constant. Readers fetch the current value at
 * run time instead of having it copied into their own class, and no field here can serve as a case
 * label in a switch statement.
 */
public final class LayoutIds {
    /**
     * First and smallest value in the table. The nineteen fields through
     * _xpopup_position_popup_view step up by exactly one each, so any of them equals 2131558400
     * plus its offset in the run. For example, _xpopup_divider is the thirteenth field, at offset
     * 12, which gives 2131558412.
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
     * The names in this run sort by character, so _xpopup_center_impl_confirm comes before
     * _xpopup_center_impl_list and _xpopup_center_impl_loading because 'c' precedes 'l'. The
     * values follow the same order: 2131558408, 2131558409 and 2131558410.
     */
    public static int _xpopup_center_impl_confirm = 2131558408;
    public static int _xpopup_center_impl_list = 2131558409;
    public static int _xpopup_center_impl_loading = 2131558410;
    public static int _xpopup_center_popup_view = 2131558411;
    public static int _xpopup_divider = 2131558412;
    public static int _xpopup_drawer_popup_view = 2131558413;
    public static int _xpopup_fullscreen_popup_view = 2131558414;
    /**
     * Has no free value on either side: _xpopup_fullscreen_popup_view holds 2131558414 and
     * _xpopup_image_viewer_popup_view holds 2131558416. A new field placed here in name order
     * would have to reuse a held number or break the rising order of values.
     */
    public static int _xpopup_hua_image_viewer_popup_view = 2131558415;
    public static int _xpopup_image_viewer_popup_view = 2131558416;
    public static int _xpopup_partshadow_popup_view = 2131558417;
    public static int _xpopup_position_popup_view = 2131558418;
    /**
     * Starts a run of 28 fields, ending at abc_tooltip, that carries straight on from the previous
     * run. 2131558418 plus 1 is 2131558419, and 2131558419 plus 27 is 2131558446, with no value
     * skipped between them.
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
     * abc_screen_content_include through abc_screen_toolbar are four consecutive values,
     * 2131558439 to 2131558442. A name that differs from another only by a suffix, such as
     * _overlay_action_mode, still holds an unrelated number of its own.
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
     * First gap in the table. abc_tooltip ends at 2131558446 and this field starts at 2131558450,
     * so no field here holds 2131558447, 2131558448 or 2131558449. A search of these fields for
     * one of those three numbers finds no match.
     */
    public static int activity_about_db_config = 2131558450;
    public static int activity_add_ringtone = 2131558457;
    public static int activity_alarm_1level_push = 2131558458;
    public static int activity_alarm_push = 2131558463;
    /**
     * Jumps from 2131558463 on the line above to 2131558517, leaving the 53 values from 2131558464
     * through 2131558516 unheld. The next field, activity_base_frame_layout, is one higher at
     * 2131558518. The field after that skips 2131558519.
     */
    public static int activity_base = 2131558517;
    public static int activity_base_frame_layout = 2131558518;
    public static int activity_batch_share_list = 2131558520;
    public static int activity_batch_share_result = 2131558521;
    public static int activity_brightness = 2131558522;
    /**
     * Follows activity_brightness at 2131558522 with a step of 16, so the 15 values from
     * 2131558523 to 2131558537 belong to no field. activity_dhbridge_web_view, further down, has a
     * similar name but holds 2131558579, which is 41 higher. The two are separate fields with
     * separate numbers.
     */
    public static int activity_common_dhbridge_web = 2131558538;
    public static int activity_custom_light_strip_mode = 2131558547;
    public static int activity_custom_light_strip_schedule_edit = 2131558548;
    public static int activity_ddns_config = 2131558549;
    public static int activity_detect_time_setting = 2131558554;
    public static int activity_device_asc_home = 2131558558;
    public static int activity_device_audio_detection_config = 2131558559;
    public static int activity_device_channel_list = 2131558560;
    public static int activity_device_force_upgrade = 2131558564;
    public static int activity_device_initial = 2131558566;
    public static int activity_device_ip_edit = 2131558567;
    public static int activity_device_ip_setting = 2131558568;
    public static int activity_device_label = 2131558569;
    public static int activity_device_language = 2131558570;
    public static int activity_device_manager_list_nvr = 2131558571;
    public static int activity_device_snooze = 2131558573;
    public static int activity_device_volume_setting = 2131558576;
    public static int activity_device_vth_home = 2131558577;
    public static int activity_device_working_mode = 2131558578;
    public static int activity_dhbridge_web_view = 2131558579;
    public static int activity_door_quick_response = 2131558582;
    public static int activity_edit_permission_layout = 2131558584;
    public static int activity_event_linkage_light_strip_setting = 2131558586;
    /**
     * The identifier is spelled exactly as shown. Java resolves a field only by its exact name, so
     * a reference written with any other spelling fails to compile instead of falling back to this
     * field.
     */
    public static int activity_frie_alarm = 2131558593;
    public static int activity_generate_devicecard = 2131558595;
    public static int activity_home_device_search = 2131558601;
    public static int activity_home_device_share = 2131558602;
    public static int activity_image_pick = 2131558604;
    public static int activity_leave_word = 2131558606;
    public static int activity_lens_name = 2131558608;
    public static int activity_light_strip_preset_mode = 2131558609;
    public static int activity_light_strip_setting = 2131558610;
    public static int activity_message_receive_setting = 2131558623;
    public static int activity_method_layout = 2131558624;
    public static int activity_motion_area = 2131558627;
    public static int activity_multi_deposit = 2131558629;
    public static int activity_network_setting = 2131558630;
    public static int activity_night_light = 2131558633;
    public static int activity_open_detect_time = 2131558634;
    /**
     * Steps from activity_open_detect_time at 2131558634 to 2131558648, leaving 13 values unheld.
     * Gaps of different sizes appear throughout the activity_ fields, so a value can't be derived
     * from a field's position among its neighbours.
     */
    public static int activity_pir_area = 2131558648;
    public static int activity_privacy_mode_setting = 2131558651;
    public static int activity_remote_log_config = 2131558655;
    public static int activity_remote_net_setting = 2131558656;
    public static int activity_ring_play_times = 2131558664;
    public static int activity_scan = 2131558666;
    public static int activity_schedule_detect_time_setting = 2131558669;
    public static int activity_schedule_time_edit = 2131558670;
    public static int activity_schedule_time_list_new = 2131558671;
    public static int activity_sensor_setting = 2131558673;
    /**
     * Begins fifteen consecutive values, 2131558675 to 2131558689, that run through
     * activity_shared_user_list. Within this stretch, each field is its predecessor plus one. For
     * example, activity_share_dialog is five fields in, at 2131558675 plus 4, or 2131558679.
     */
    public static int activity_share_channel_detail_layout = 2131558675;
    public static int activity_share_detail_layout = 2131558676;
    public static int activity_share_device_home_layout = 2131558677;
    public static int activity_share_device_success_layout = 2131558678;
    public static int activity_share_dialog = 2131558679;
    public static int activity_share_home_layout = 2131558680;
    public static int activity_share_permission_list_layout = 2131558681;
    public static int activity_share_user_channel_detail_layout = 2131558682;
    public static int activity_shared_arc_device_permission_list = 2131558683;
    public static int activity_shared_arc_permission_list_info = 2131558684;
    public static int activity_shared_device_list = 2131558685;
    public static int activity_shared_device_permission_list = 2131558686;
    public static int activity_shared_user_detail_layout = 2131558687;
    public static int activity_shared_user_info_layout = 2131558688;
    public static int activity_shared_user_list = 2131558689;
    public static int activity_storage_progress = 2131558695;
    public static int activity_subscribe = 2131558696;
    public static int activity_subscribe_2level = 2131558697;
    public static int activity_subscribe_new = 2131558698;
    public static int activity_teleconfig = 2131558702;
    public static int activity_upnp_config = 2131558714;
    public static int activity_video_record = 2131558718;
    public static int activity_vto_record = 2131558720;
    public static int activity_web_view_process_layout = 2131558721;
    /**
     * activity_week_datect_time and activity_week_schedule_datect_time are spelled as shown and
     * hold adjacent values, 2131558723 and 2131558724. Callers have to use these exact
     * identifiers.
     */
    public static int activity_week_datect_time = 2131558723;
    public static int activity_week_schedule_datect_time = 2131558724;
    /**
     * Last field whose name starts with activity_. That group runs from 2131558450 to 2131558730:
     * 85 fields spread over 281 possible values, so 196 values inside the span belong to no field.
     */
    public static int activity_wireless_type = 2131558730;
    /**
     * The adapter_ fields begin ten above activity_wireless_type, which leaves the nine values
     * 2131558731 to 2131558739 unheld. The thirteen adapter_ fields then run to 2131558762, with
     * gaps at 2131558741 to 2131558743, 2131558747 to 2131558749, 2131558752 to 2131558754 and
     * 2131558759.
     */
    public static int adapter_detect_time_week = 2131558740;
    public static int adapter_device_vth_area = 2131558744;
    public static int adapter_door_quick_response = 2131558745;
    public static int adapter_door_quick_response_calling = 2131558746;
    public static int adapter_home_device_result_type = 2131558750;
    public static int adapter_home_search_channel_result = 2131558751;
    public static int adapter_sdcard_damage_state = 2131558755;
    public static int adapter_sdcard_need_init_state = 2131558756;
    public static int adapter_sdcard_recognize_state = 2131558757;
    public static int adapter_security = 2131558758;
    public static int adapter_sound_source_item = 2131558760;
    public static int adapter_special_device_disk_loading_state = 2131558761;
    public static int adapter_special_device_disk_state = 2131558762;
    /**
     * The letters are transposed compared with the adapter_ fields. That places this name after
     * them in character order, because "adap" sorts before "adat". It also gives it the very next
     * value, 2131558763, one above adapter_special_device_disk_state.
     */
    public static int adatper_scroll_dialog = 2131558763;
    /**
     * This field and add_group_dialog_layout_land hold the adjacent values 2131558796 and
     * 2131558797. Between adatper_scroll_dialog at 2131558763 and this field, the 32 values
     * 2131558764 to 2131558795 are unheld.
     */
    public static int add_group_dialog_layout = 2131558796;
    public static int add_group_dialog_layout_land = 2131558797;
    /**
     * arc_double_wheel_picker_dialog and arc_emergency_dialog are adjacent at 2131558824 and
     * 2131558825, after a gap of 26 values. base_fragment at 2131558829 then skips three more
     * values.
     */
    public static int arc_double_wheel_picker_dialog = 2131558824;
    public static int arc_emergency_dialog = 2131558825;
    public static int base_fragment = 2131558829;
    public static int battery_view_horizontal = 2131558830;
    public static int bigscanner_layout_overlay = 2131558831;
    public static int bigscanner_layout_scannerview = 2131558832;
    public static int bluetooth_alertdialog_layout = 2131558836;
    public static int bluetooth_step5_info_tip = 2131558847;
    /**
     * The three brvah_ fields, 2131558851 to 2131558853, continue without a break into
     * bubble_tip_layout at 2131558854 and bubble_tip_withhandle_layout at 2131558855. So the
     * consecutive runs here don't line up with the name prefixes.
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
    /**
     * Starts seventeen consecutive values, 2131558886 through common_enter_password_dialog at
     * 2131558902. After that, 2131558903 is unheld, and common_fragment_layout resumes at
     * 2131558904.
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
    /**
     * The _v1 and _v2 variants of common_choose_alertdialog_layout are separate fields holding
     * 2131558899 and 2131558900. The unsuffixed name holds 2131558898, so nothing in the class
     * links a base name to its suffixed forms.
     */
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
     * Skips 2131558920 after common_request_layout, then common_tab_custom_view skips 2131558922.
     * The common_ names span 2131558886 to 2131558924: 36 fields over 39 values.
     */
    public static int common_request_white_layout = 2131558921;
    public static int common_tab_custom_view = 2131558923;
    public static int common_verticaldialog_layout = 2131558924;
    public static int control_scene_body_item = 2131558929;
    public static int custom_dialog = 2131558932;
    public static int custom_status_page_view = 2131558933;
    public static int cv_layout_calendar_view = 2131558934;
    public static int cv_week_bar = 2131558935;
    public static int day_of_week = 2131558938;
    public static int day_view = 2131558939;
    /**
     * This field holds 2131558941, while device_module_device_function_combine holds 2131559079,
     * which is 138 higher. One name containing another doesn't mean the two share a value.
     */
    public static int default_page_device_module_device_function_combine = 2131558941;
    /**
     * Fifteen design_ fields hold the consecutive values 2131558943 to 2131558957. Their positions
     * match exactly: the last one, design_text_input_start_icon, is 14 fields after the first and
     * 14 higher.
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
    /**
     * Sits five above design_text_input_start_icon, at 2131558962. device_arc_card_item then jumps
     * to 2131558971, so 2131558963 to 2131558970 are unheld.
     */
    public static int dev_loading_view = 2131558962;
    public static int device_arc_card_item = 2131558971;
    public static int device_bind_error = 2131558974;
    public static int device_item_light_strip_schedule = 2131558980;
    public static int device_manager_link_channel = 2131558984;
    public static int device_manager_list_item = 2131558985;
    public static int device_module_4g_info = 2131558986;
    public static int device_module_about_db_config_layout = 2131558987;
    public static int device_module_about_doorbell_config_layout = 2131558988;
    public static int device_module_access_control = 2131558989;
    public static int device_module_access_open_record = 2131558990;
    public static int device_module_activity_access_control_open_record = 2131558991;
    public static int device_module_activity_channel_list = 2131558992;
    public static int device_module_activity_cloud_device_update_v2 = 2131558993;
    public static int device_module_activity_switch_site = 2131558994;
    public static int device_module_activity_wired_common = 2131558995;
    public static int device_module_advance_setting_info = 2131558996;
    public static int device_module_alarm_config = 2131558997;
    public static int device_module_alarm_device_item = 2131558998;
    public static int device_module_alarm_gridview_item = 2131558999;
    public static int device_module_alarm_key_display = 2131559000;
    public static int device_module_alarm_key_display_detail = 2131559001;
    public static int device_module_alarm_key_manager = 2131559002;
    public static int device_module_alarm_listview_item = 2131559003;
    public static int device_module_alarm_motion_config = 2131559004;
    public static int device_module_alarm_setting = 2131559005;
    public static int device_module_alarm_sound_item = 2131559006;
    public static int device_module_alarm_sound_list = 2131559007;
    public static int device_module_alarmbox_config_period = 2131559008;
    public static int device_module_alarmbox_config_period_setting = 2131559009;
    public static int device_module_alarmbox_edit = 2131559010;
    public static int device_module_alarmbox_mode_content = 2131559011;
    public static int device_module_alarmbox_mode_setting = 2131559012;
    public static int device_module_alarmout_listtree = 2131559013;
    /**
     * device_module_alarmout_listtree holds 2131559013 and this field holds 2131559016. That
     * accounts for the first two of the seven unheld values in the device_module_ run.
     */
    public static int device_module_area_config = 2131559016;
    public static int device_module_area_config_new = 2131559017;
    public static int device_module_asc_door_channel = 2131559018;
    public static int device_module_asc_door_channel_item = 2131559019;
    public static int device_module_asc_open_door_record = 2131559020;
    public static int device_module_awake_time_interval_item = 2131559021;
    public static int device_module_awake_time_interval_list = 2131559022;
    public static int device_module_awake_time_interval_setting = 2131559023;
    /**
     * The spelling quantun is the identifier, and callers have to match it exactly. Its value,
     * 2131559024, comes right after device_module_awake_time_interval_setting at 2131559023.
     */
    public static int device_module_awake_time_quantun_setting = 2131559024;
    public static int device_module_awake_time_schedule_item = 2131559025;
    public static int device_module_battery_manager_info = 2131559026;
    public static int device_module_bellconfig_about_item = 2131559027;
    public static int device_module_bellconfig_about_layout = 2131559028;
    public static int device_module_bellconfig_item = 2131559029;
    public static int device_module_bellconfig_sound_layout = 2131559030;
    public static int device_module_blinddetect_config = 2131559031;
    public static int device_module_camera = 2131559032;
    /**
     * device_module_changel_item is spelled as shown and sorts before device_module_channel_config
     * because "chang" precedes "chann". Their values are adjacent: 2131559033 and 2131559034.
     */
    public static int device_module_changel_item = 2131559033;
    public static int device_module_channel_config = 2131559034;
    public static int device_module_channel_select_layout = 2131559035;
    public static int device_module_cloud_access_control = 2131559036;
    public static int device_module_cloud_device_edit = 2131559037;
    /**
     * device_module_cloud_device_edit, device_module_cloud_device_edit2 and
     * device_module_cloud_device_edit_new hold 2131559037, 2131559038 and 2131559039. Because '2'
     * sorts before '_', edit2 comes between the plain name and edit_new.
     */
    public static int device_module_cloud_device_edit2 = 2131559038;
    public static int device_module_cloud_device_edit_new = 2131559039;
    public static int device_module_cloud_device_modify_password = 2131559040;
    public static int device_module_cloud_device_name = 2131559041;
    public static int device_module_cloud_device_reset_password = 2131559042;
    public static int device_module_cloud_device_update = 2131559043;
    public static int device_module_cloud_device_update_latest = 2131559044;
    public static int device_module_common_list = 2131559045;
    public static int device_module_common_list_text_item = 2131559046;
    public static int device_module_custom_ring = 2131559047;
    public static int device_module_date_setting = 2131559048;
    public static int device_module_defence_fragment = 2131559049;
    public static int device_module_deposit_time = 2131559050;
    public static int device_module_detect_setting = 2131559051;
    public static int device_module_detect_show = 2131559052;
    public static int device_module_detection_sensitivity = 2131559053;
    public static int device_module_device_add_time_zone = 2131559054;
    public static int device_module_device_arc_permission_detail_item = 2131559055;
    public static int device_module_device_blue_card_info = 2131559056;
    public static int device_module_device_blue_card_info_item = 2131559057;
    public static int device_module_device_blue_card_pop = 2131559058;
    public static int device_module_device_blue_card_pop_window = 2131559059;
    public static int device_module_device_blue_card_register_code = 2131559060;
    public static int device_module_device_blue_card_select_open_door_way = 2131559061;
    public static int device_module_device_bluetooth_card_open_way = 2131559062;
    public static int device_module_device_deposit = 2131559063;
    public static int device_module_device_deposit_cancel_reason = 2131559064;
    public static int device_module_device_deposit_info = 2131559065;
    public static int device_module_device_deposit_info_item = 2131559066;
    public static int device_module_device_detail_message_pop = 2131559067;
    public static int device_module_device_edit = 2131559068;
    public static int device_module_device_function_about_doorbell = 2131559069;
    public static int device_module_device_function_about_doorbell_item = 2131559070;
    public static int device_module_device_function_about_ring = 2131559071;
    public static int device_module_device_function_about_ring_list_item = 2131559072;
    public static int device_module_device_function_about_ringtone = 2131559073;
    public static int device_module_device_function_about_ringtone_list_item = 2131559074;
    public static int device_module_device_function_add_ring = 2131559075;
    public static int device_module_device_function_add_ring_item = 2131559076;
    public static int device_module_device_function_add_share = 2131559077;
    public static int device_module_device_function_awake_setting = 2131559078;
    /**
     * device_module_device_function_combine and device_module_device_function_combine_v2 are
     * adjacent at 2131559079 and 2131559080. Changing one to the other's value would leave two
     * names sharing a number, and code comparing against them could no longer tell them apart.
     */
    public static int device_module_device_function_combine = 2131559079;
    public static int device_module_device_function_combine_v2 = 2131559080;
    public static int device_module_device_function_deposit_list = 2131559081;
    public static int device_module_device_function_more = 2131559082;
    public static int device_module_device_function_old = 2131559083;
    public static int device_module_device_function_resolution_config = 2131559084;
    public static int device_module_device_function_ring_config = 2131559085;
    public static int device_module_device_function_ring_config_item = 2131559086;
    public static int device_module_device_function_ring_volume_config = 2131559087;
    public static int device_module_device_function_share_company_list_item = 2131559088;
    public static int device_module_device_function_share_dcloud_list_item = 2131559089;
    public static int device_module_device_function_share_item = 2131559090;
    public static int device_module_device_function_share_list = 2131559091;
    public static int device_module_device_function_share_list_item = 2131559092;
    public static int device_module_device_function_stream_config = 2131559093;
    public static int device_module_device_function_temp_password = 2131559094;
    public static int device_module_device_function_video_frame_rate = 2131559095;
    public static int device_module_device_function_wifi_config_list = 2131559096;
    public static int device_module_device_function_wifi_pwd = 2131559097;
    /**
     * device_module_device_function_wifi_pwd on the line above holds 2131559097. This field jumps
     * to 2131559099, so 2131559098 belongs to no field.
     */
    public static int device_module_device_gateway_item = 2131559099;
    public static int device_module_device_gateway_part_item = 2131559100;
    public static int device_module_device_generate_card_item = 2131559101;
    public static int device_module_device_item = 2131559102;
    /**
     * The _pad form sorts right after device_module_device_item and holds the next value,
     * 2131559103. The following field, device_module_device_logcat, is 2131559104.
     */
    public static int device_module_device_item_pad = 2131559103;
    public static int device_module_device_logcat = 2131559104;
    public static int device_module_device_logcat_manager = 2131559105;
    public static int device_module_device_manager_device_add_type_pop = 2131559106;
    public static int device_module_device_manager_device_delete_pop = 2131559107;
    public static int device_module_device_manager_device_more_pop = 2131559108;
    public static int device_module_device_manager_devicecard_depwd = 2131559109;
    public static int device_module_device_manager_devicecard_pwd = 2131559110;
    public static int device_module_device_manager_filterdevice_type_pop = 2131559111;
    public static int device_module_device_manager_gateway = 2131559112;
    public static int device_module_device_manager_list = 2131559113;
    public static int device_module_device_manager_synchronize_layout = 2131559114;
    public static int device_module_device_mtu_tool = 2131559115;
    public static int device_module_device_qrcode_layout = 2131559116;
    public static int device_module_device_sdcard_state = 2131559117;
    public static int device_module_device_settings_choose_timezone = 2131559118;
    public static int device_module_device_settings_summer_time = 2131559119;
    public static int device_module_device_settings_timezone_item = 2131559120;
    public static int device_module_device_settings_vto_motion = 2131559121;
    public static int device_module_device_share_setting = 2131559122;
    public static int device_module_device_show_item = 2131559123;
    public static int device_module_device_sound_item = 2131559124;
    public static int device_module_device_synchronize_local_help = 2131559125;
    public static int device_module_device_talk_item = 2131559126;
    public static int device_module_device_talk_list = 2131559127;
    public static int device_module_device_video_encryption = 2131559128;
    public static int device_module_device_work_mode = 2131559129;
    public static int device_module_disk_state = 2131559130;
    public static int device_module_disk_state_item = 2131559131;
    public static int device_module_door_device_edit = 2131559132;
    public static int device_module_dormant_time_info = 2131559133;
    public static int device_module_encryptionforget = 2131559134;
    public static int device_module_encryptionmodify = 2131559135;
    public static int device_module_encryptionsetting = 2131559136;
    public static int device_module_event_work_mode_setting = 2131559137;
    public static int device_module_face_select_layout = 2131559138;
    public static int device_module_favorite_channel_list = 2131559139;
    public static int device_module_fill_light_setting = 2131559140;
    public static int device_module_flashlight_config = 2131559141;
    public static int device_module_fragment_device_showlist = 2131559142;
    public static int device_module_fragment_filter = 2131559143;
    public static int device_module_fragment_modify_area_config = 2131559144;
    public static int device_module_fragment_modify_area_name = 2131559145;
    public static int device_module_fragment_modify_channel_name = 2131559146;
    public static int device_module_fragment_modify_pgm_config = 2131559147;
    public static int device_module_fragment_modify_zone_config = 2131559148;
    public static int device_module_fragment_modify_zone_name = 2131559149;
    public static int device_module_fragment_pgm_layout = 2131559150;
    public static int device_module_fragment_security_layout = 2131559151;
    public static int device_module_fragment_zones_about_layout = 2131559152;
    public static int device_module_item_4g_info = 2131559153;
    public static int device_module_item_alarmbox_part = 2131559154;
    public static int device_module_item_arc_alarm_part = 2131559155;
    /**
     * Three arc alarm part fields and the cloud arc fields after them form one unbroken stretch.
     * device_module_item_arc_alarm_part is 2131559155, this _new form is 2131559156, and
     * device_module_item_cloud_arc follows at 2131559157 after device_module_item_channel_img.
     */
    public static int device_module_item_arc_alarm_part_new = 2131559156;
    public static int device_module_item_channel_img = 2131559157;
    public static int device_module_item_cloud_arc = 2131559158;
    public static int device_module_item_cloud_arc_have_parts = 2131559159;
    public static int device_module_item_cloud_arc_have_parts_new = 2131559160;
    public static int device_module_item_cloud_blue_card = 2131559161;
    public static int device_module_item_cloud_door_access = 2131559162;
    public static int device_module_item_cloud_low_power_ipc = 2131559163;
    public static int device_module_item_cloud_more_channel = 2131559164;
    public static int device_module_item_cloud_no_channel = 2131559165;
    public static int device_module_item_cloud_one_channel = 2131559166;
    public static int device_module_item_cloud_privacy_device = 2131559167;
    public static int device_module_item_cloud_solar_ipc = 2131559168;
    /**
     * device_module_item_cloud_upgrade_status_list holds 2131559169. It sits among the
     * device_module_item_cloud_ names, which run without a gap from 2131559158 to 2131559173.
     */
    public static int device_module_item_cloud_upgrade_status_list = 2131559169;
    public static int device_module_item_cloud_vth = 2131559170;
    public static int device_module_item_cloud_vto = 2131559171;
    public static int device_module_item_cloud_web_asc = 2131559172;
    public static int device_module_item_cloud_xvr_have_parts = 2131559173;
    public static int device_module_item_dual_eye_device = 2131559174;
    public static int device_module_item_footview = 2131559175;
    public static int device_module_item_list_channel = 2131559176;
    public static int device_module_item_list_cloud_device = 2131559177;
    public static int device_module_item_list_local_device = 2131559178;
    public static int device_module_item_local_access = 2131559179;
    public static int device_module_item_local_alarmbox_have_parts = 2131559180;
    public static int device_module_item_local_more_channel = 2131559181;
    public static int device_module_item_local_no_channel = 2131559182;
    public static int device_module_item_local_one_channel = 2131559183;
    public static int device_module_item_local_xvr_have_parts = 2131559184;
    public static int device_module_item_pgm_layout = 2131559185;
    public static int device_module_item_ring_play_times_list = 2131559186;
    public static int device_module_item_site = 2131559187;
    public static int device_module_leave_word_date = 2131559188;
    public static int device_module_leave_word_info = 2131559189;
    public static int device_module_light_config = 2131559190;
    public static int device_module_link_device_list_item = 2131559191;
    public static int device_module_link_devicelist_layout = 2131559192;
    public static int device_module_listtree = 2131559193;
    public static int device_module_local_device_update = 2131559194;
    public static int device_module_modify_blue_card_name_layout = 2131559195;
    public static int device_module_modify_nickname_layout = 2131559196;
    public static int device_module_modify_password = 2131559197;
    public static int device_module_motiondetect_config = 2131559198;
    public static int device_module_msg_receive_layout = 2131559199;
    public static int device_module_multiple_channel_union_setting = 2131559200;
    public static int device_module_occlusion_setting = 2131559201;
    /**
     * device_module_occlusion_setting holds 2131559201 and this field holds 2131559203, so
     * 2131559202 is unheld. device_module_pir_detection, two lines down, skips 2131559205 in the
     * same way.
     */
    public static int device_module_part_detail_layout = 2131559203;
    public static int device_module_part_edit_layout = 2131559204;
    public static int device_module_pir_detection = 2131559206;
    public static int device_module_record_plan_config = 2131559207;
    public static int device_module_record_plan_setting = 2131559208;
    public static int device_module_recycleview_item_child = 2131559209;
    public static int device_module_recycleview_item_parent = 2131559210;
    public static int device_module_searchlight_config = 2131559211;
    public static int device_module_setting_layout_ptz = 2131559212;
    /**
     * Follows device_module_setting_layout_ptz at 2131559212 with a step of two, so 2131559213
     * belongs to no field.
     */
    public static int device_module_sim_card_info = 2131559214;
    public static int device_module_siren_and_white_light = 2131559215;
    public static int device_module_siren_config = 2131559216;
    public static int device_module_sirenandwhitelight_fragment = 2131559217;
    public static int device_module_solar_day_month_year_pop = 2131559218;
    public static int device_module_solar_row_item = 2131559219;
    public static int device_module_solar_system_detail = 2131559220;
    public static int device_module_solar_system_list = 2131559221;
    public static int device_module_solar_system_setting = 2131559222;
    public static int device_module_spinner_layout = 2131559223;
    public static int device_module_subscribe_item = 2131559224;
    public static int device_module_tab_wired_alarm_manage = 2131559225;
    /**
     * The identifier contains dailog spelled as shown. The field after it, device_module_title,
     * skips 2131559227, which is the last unheld value inside the device_module_ run.
     */
    public static int device_module_time_dailog_fragment = 2131559226;
    public static int device_module_title = 2131559228;
    public static int device_module_valid_code_view = 2131559229;
    public static int device_module_white_light = 2131559230;
    public static int device_module_whitelight_config = 2131559231;
    public static int device_module_whitelight_value = 2131559232;
    public static int device_module_wide_dynamic_setting = 2131559233;
    public static int device_module_wifi_config_detail = 2131559234;
    public static int device_module_wifi_config_item = 2131559235;
    public static int device_module_wifi_info = 2131559236;
    public static int device_module_wifi_pwd_wait = 2131559237;
    /**
     * Last device_module_ field, at 2131559238. device_moudle_activity_wired_preview continues at
     * 2131559239. These names use the spelling moudle, which sorts after module because 'd'
     * precedes 'u'.
     */
    public static int device_module_zone_item = 2131559238;
    /**
     * Eight device_moudle_ fields hold the consecutive values 2131559239 to 2131559246. A lookup
     * by a name spelled module instead of moudle will not find them.
     */
    public static int device_moudle_activity_wired_preview = 2131559239;
    public static int device_moudle_alarm_activity_item = 2131559240;
    public static int device_moudle_alarm_box = 2131559241;
    public static int device_moudle_alarm_box_add_wired_device = 2131559242;
    public static int device_moudle_alarm_box_in_config = 2131559243;
    public static int device_moudle_alarm_choose_mode = 2131559244;
    public static int device_moudle_alarm_device_channel_list = 2131559245;
    public static int device_moudle_dialog_image_valid_code = 2131559246;
    /**
     * device_module_device_settings_summer_time holds 2131559119, while this field holds
     * 2131559255. They are 136 apart, even though their names overlap.
     */
    public static int device_settings_summer_time_phone2 = 2131559255;
    public static int device_subscribe_channel_dialog_list_item = 2131559276;
    public static int device_vth_area_fragment = 2131559277;
    public static int device_vth_card_item = 2131559278;
    public static int dh_basic_right_input_view = 2131559279;
    public static int dh_basic_setting_item = 2131559280;
    public static int dh_basic_text_view = 2131559281;
    /**
     * The dialog_ names run from 2131559283 to 2131559350: 39 fields over 68 values. Gaps of
     * different sizes lie between them, such as 2131559287 to 2131559291 before
     * dialog_bottom_select.
     */
    public static int dialog_app_evaluate = 2131559283;
    public static int dialog_app_force_upgrade = 2131559284;
    public static int dialog_app_force_upgrade_new = 2131559285;
    public static int dialog_arc_keypad_upgrade = 2131559286;
    public static int dialog_bottom_select = 2131559292;
    public static int dialog_capture_waiting = 2131559294;
    public static int dialog_click_tip = 2131559300;
    public static int dialog_count_down_layout = 2131559301;
    public static int dialog_custom_ring_rename = 2131559303;
    public static int dialog_dahua_calendar = 2131559304;
    public static int dialog_dahua_month_selector = 2131559305;
    public static int dialog_date_period_select = 2131559306;
    public static int dialog_device_export = 2131559307;
    public static int dialog_disk_format = 2131559309;
    public static int dialog_edit_remark = 2131559310;
    public static int dialog_edit_shared_user_name = 2131559311;
    public static int dialog_gateway_log_collection = 2131559312;
    public static int dialog_hour_min_sec_select = 2131559314;
    public static int dialog_input_number = 2131559315;
    public static int dialog_pad_period_select = 2131559318;
    public static int dialog_period_hhmmss_select = 2131559319;
    /**
     * dialog_period_hhmmss_select at 2131559319 sorts before dialog_period_select at 2131559320
     * because 'h' precedes 's'. These are separate, adjacent fields.
     */
    public static int dialog_period_select = 2131559320;
    public static int dialog_pre_sleep_tip = 2131559327;
    public static int dialog_progress = 2131559329;
    public static int dialog_push_time_section = 2131559330;
    public static int dialog_relogin_account = 2131559331;
    public static int dialog_request_permission = 2131559333;
    public static int dialog_reset_device_pwd = 2131559334;
    public static int dialog_reset_notification = 2131559335;
    public static int dialog_reset_pwd_security_code = 2131559336;
    public static int dialog_sdcard_error = 2131559337;
    public static int dialog_sdcard_format = 2131559338;
    public static int dialog_sim_card_signal = 2131559341;
    public static int dialog_slider_verify = 2131559343;
    public static int dialog_subscribe_channel_page = 2131559344;
    public static int dialog_upgrade_tip = 2131559347;
    public static int dialog_user_improvement_plan = 2131559348;
    public static int dialog_with_scrollerview = 2131559349;
    public static int dialog_year_month_day_select = 2131559350;
    /**
     * double_camera_bottom_title holds 2131559362 and double_camera_title holds 2131559365. The
     * two values between them belong to no field.
     */
    public static int double_camera_bottom_title = 2131559362;
    public static int double_camera_title = 2131559365;
    public static int event_linkage_light_strip_setting_item = 2131559373;
    public static int favorite_new_file_name_layout = 2131559381;
    public static int favorite_point_ptz_operation_view = 2131559383;
    public static int fingerprint_dialog_layout = 2131559385;
    public static int fps_view = 2131559388;
    public static int fragment_alarm_sound_record = 2131559389;
    /**
     * The _v2 form holds 2131559390, one above fragment_alarm_sound_record. The two are
     * independent fields, and changing either one leaves the other as it is.
     */
    public static int fragment_alarm_sound_record_v2 = 2131559390;
    public static int fragment_alarm_sound_rename = 2131559391;
    public static int fragment_audio_record = 2131559395;
    public static int fragment_base_reccyleview = 2131559396;
    public static int fragment_device_detect_setting = 2131559403;
    public static int fragment_device_empty = 2131559404;
    public static int fragment_device_schedule_time_setting = 2131559408;
    public static int fragment_dynamic_tip_dialog = 2131559413;
    public static int fragment_home_frame = 2131559423;
    public static int fragment_night_vision_layout = 2131559429;
    public static int fragment_play_multi_window_ptz = 2131559432;
    /**
     * Starts twelve consecutive fields, 2131559436 to 2131559447, through
     * fragment_share_user_layout. fragment_vtlist then follows at 2131559455.
     */
    public static int fragment_share_channel_error_layout = 2131559436;
    public static int fragment_share_channel_permission_list_layout = 2131559437;
    public static int fragment_share_channel_select_dialog = 2131559438;
    public static int fragment_share_details_layout = 2131559439;
    public static int fragment_share_device_detail_layout = 2131559440;
    public static int fragment_share_device_success_layout = 2131559441;
    public static int fragment_share_method_layout = 2131559442;
    public static int fragment_share_permission_layout = 2131559443;
    /**
     * Differs from fragment_share_permission_layout on the line above by two transposed letters.
     * Its value, 2131559444, is one higher. The compiler picks the field by exact spelling, so
     * swapping the two spellings silently yields the other number.
     */
    public static int fragment_share_premission_layout = 2131559444;
    public static int fragment_share_user_detail_layout = 2131559445;
    public static int fragment_share_user_edit_layout = 2131559446;
    public static int fragment_share_user_layout = 2131559447;
    public static int fragment_vtlist = 2131559455;
    /**
     * The guide_share_device_ fields use the identifiers exactly as shown, including emil and
     * perimission. They hold the consecutive values 2131559480 to 2131559482.
     */
    public static int guide_share_device_input_emil_or_phone = 2131559480;
    public static int guide_share_device_perimission = 2131559481;
    public static int guide_share_device_title = 2131559482;
    /**
     * Seven hd_ fields hold 2131559483 to 2131559489, and head continues at 2131559490. The run of
     * values crosses the name prefix with no break.
     */
    public static int hd_action_bottom_sheet = 2131559483;
    public static int hd_bottom_bar_tab_layout = 2131559484;
    public static int hd_item_grid_action_sheet = 2131559485;
    public static int hd_layout_multi_item = 2131559486;
    public static int hd_loading_layout = 2131559487;
    public static int hd_sliding_tab_layout = 2131559488;
    public static int hd_toast_layout = 2131559489;
    public static int head = 2131559490;
    public static int home_device_share_item = 2131559493;
    public static int home_fragment = 2131559496;
    /**
     * home_fragment_new is one above home_fragment: 2131559497 against 2131559496.
     * home_guidancd_pop, spelled as shown, follows at 2131559498.
     */
    public static int home_fragment_new = 2131559497;
    public static int home_guidancd_pop = 2131559498;
    public static int home_pro_fragment = 2131559499;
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
    public static int include_device_share_head_layout = 2131559514;
    public static int include_permission_list_layout = 2131559515;
    public static int include_pickerview_top_bar = 2131559516;
    public static int include_pickerview_topbar_1 = 2131559517;
    public static int isb_indicator = 2131559519;
    public static int item_about_db_config_list = 2131559520;
    public static int item_access_control_open_record = 2131559521;
    public static int item_alarm_push_list = 2131559523;
    public static int item_arc_view = 2131559525;
    public static int item_black_area_list = 2131559527;
    public static int item_calendar = 2131559528;
    public static int item_channel_permission_layout = 2131559529;
    public static int item_cloud_access_control_open_record = 2131559530;
    public static int item_day = 2131559534;
    public static int item_device_channel_list = 2131559535;
    public static int item_device_language_list = 2131559536;
    public static int item_device_work_mode = 2131559538;
    public static int item_dialog_list_select = 2131559539;
    public static int item_dialog_select_list = 2131559540;
    public static int item_effective_push_time_list = 2131559543;
    public static int item_effective_time_hour_list = 2131559544;
    public static int item_effective_time_minute_list = 2131559545;
    /**
     * Comes 25 above item_effective_time_minute_list at 2131559545, so the 24 values 2131559546 to
     * 2131559569 are unheld.
     */
    public static int item_home_device_history = 2131559570;
    public static int item_home_list_bottom_viewholder = 2131559574;
    public static int item_home_model = 2131559578;
    public static int item_home_model_new = 2131559579;
    public static int item_mark_item_pop = 2131559586;
    public static int item_month = 2131559587;
    public static int item_multi_window_left_bottom_toolbar = 2131559588;
    public static int item_multi_window_right_bottom_toolbar = 2131559589;
    public static int item_nine_photo = 2131559590;
    /**
     * item_nine_photo comes before item_one_week because 'n' precedes 'o', and both the names and
     * the values follow that order: 2131559590 and 2131559591.
     */
    public static int item_one_week = 2131559591;
    public static int item_one_week_land = 2131559592;
    public static int item_photo_picker = 2131559594;
    public static int item_placeholder = 2131559595;
    public static int item_play_favorite_header = 2131559596;
    /**
     * The item_play_multi_window_ fields hold nine consecutive values, 2131559595 through
     * 2131559603 when item_placeholder and item_play_favorite_header are counted. The
     * _with_padding form still holds a value of its own.
     */
    public static int item_play_multi_window_channel_select_group = 2131559597;
    public static int item_play_multi_window_group_channel = 2131559598;
    public static int item_play_multi_window_group_channel_common = 2131559599;
    public static int item_play_multi_window_group_channel_style2 = 2131559600;
    public static int item_play_multi_window_group_channel_style2_with_padding = 2131559601;
    public static int item_play_multi_window_resolution_select = 2131559602;
    public static int item_play_multi_window_split_screen_select = 2131559603;
    public static int item_record_call = 2131559607;
    public static int item_record_door = 2131559608;
    public static int item_ring_config = 2131559609;
    public static int item_ring_iar_config = 2131559610;
    /**
     * The identifiers item_seneor_setting_list and item_shcedule_time_list are spelled as shown,
     * and references must use those spellings exactly.
     */
    public static int item_seneor_setting_list = 2131559615;
    public static int item_share_channel_error_layout = 2131559616;
    public static int item_share_channel_select_layout = 2131559617;
    public static int item_share_permission_layout = 2131559619;
    public static int item_shared_arc_info = 2131559620;
    public static int item_shcedule_time_list = 2131559621;
    public static int item_swipe_delete = 2131559626;
    public static int item_swipe_delete_small = 2131559627;
    public static int item_sync_play_mode_select = 2131559628;
    public static int item_tab_custom_layout = 2131559629;
    public static int item_tab_email = 2131559630;
    public static int item_upnp_config_list = 2131559636;
    public static int item_vto_door = 2131559637;
    public static int land_play_playback_event_period_time_select = 2131559640;
    public static int large_screen_guide_popup = 2131559641;
    public static int layout_access_control_loadmore = 2131559644;
    public static int layout_activity_video_occlusion = 2131559648;
    public static int layout_alarm_and_talk_volume = 2131559649;
    public static int layout_arc_log = 2131559656;
    public static int layout_basepickerview_1 = 2131559657;
    public static int layout_change_account_type = 2131559659;
    public static int layout_common_itemview = 2131559660;
    /**
     * The layout_custom_ fields run from 2131559661 to 2131559683: 23 fields over 23 values,
     * except that 2131559669 is skipped. The field on the line below the empty-device-list entry
     * is therefore offset by one from a straight count.
     */
    public static int layout_custom_ball_position_tip = 2131559661;
    public static int layout_custom_view_ball_position = 2131559662;
    public static int layout_custom_view_multi_window_info = 2131559663;
    public static int layout_custom_view_play_channel_info = 2131559664;
    public static int layout_custom_view_playback_video_cut = 2131559665;
    public static int layout_custom_view_player_common = 2131559666;
    public static int layout_custom_view_player_debug_info = 2131559667;
    public static int layout_custom_view_player_empty_device_list = 2131559668;
    /**
     * Holds 2131559670, two above layout_custom_view_player_empty_device_list, so 2131559669 is
     * the one value in that stretch with no field.
     */
    public static int layout_custom_view_player_failed = 2131559670;
    public static int layout_custom_view_player_loading = 2131559671;
    public static int layout_custom_view_player_no_channel = 2131559672;
    public static int layout_custom_view_player_offline = 2131559673;
    public static int layout_custom_view_player_permission_error = 2131559674;
    public static int layout_custom_view_player_private_mode = 2131559675;
    public static int layout_custom_view_player_ptz_position = 2131559676;
    public static int layout_custom_view_player_sleep_mode = 2131559677;
    public static int layout_custom_view_player_sleep_mode_bg = 2131559678;
    public static int layout_custom_view_player_snap_and_record = 2131559679;
    public static int layout_custom_view_preview_window_info = 2131559680;
    public static int layout_custom_view_ptz_edge_hint = 2131559681;
    public static int layout_custom_view_ptz_operation = 2131559682;
    public static int layout_custom_view_record_cut_bg = 2131559683;
    public static int layout_default_tip_view = 2131559684;
    public static int layout_device_channels = 2131559685;
    public static int layout_device_share_input_view = 2131559687;
    public static int layout_dialog_list_select = 2131559689;
    public static int layout_empty_state = 2131559693;
    public static int layout_event_msg_empty = 2131559696;
    public static int layout_guide = 2131559698;
    public static int layout_hd_search_view = 2131559699;
    public static int layout_home_mail = 2131559703;
    public static int layout_home_mail_arc = 2131559704;
    public static int layout_home_playall = 2131559706;
    public static int layout_home_share_deposit_sign = 2131559707;
    public static int layout_home_share_deposit_sign_new = 2131559708;
    public static int layout_image_button_view = 2131559710;
    public static int layout_intrusion_detect = 2131559711;
    public static int layout_keyboard_view = 2131559712;
    public static int layout_level_progress = 2131559713;
    public static int layout_local_device_sign = 2131559715;
    public static int layout_multi_item = 2131559718;
    public static int layout_multi_item_v2 = 2131559719;
    public static int layout_multi_window_bottom_toolbar = 2131559720;
    public static int layout_play_channel_select = 2131559723;
    public static int layout_play_device_offline_help = 2131559725;
    public static int layout_play_double_lock = 2131559726;
    public static int layout_play_multi_window_footview = 2131559727;
    public static int layout_play_multi_window_preview = 2131559728;
    public static int layout_play_playback_videocut = 2131559729;
    public static int layout_play_split_screen_mode_select = 2131559730;
    public static int layout_play_sync_play_mode_select = 2131559731;
    public static int layout_play_video_multi_resolution_select = 2131559732;
    public static int layout_play_video_resolution_select = 2131559733;
    public static int layout_recycler_keyboard_view = 2131559737;
    public static int layout_search_view = 2131559741;
    public static int layout_share_detail_common_header = 2131559743;
    public static int layout_share_detail_device_channel_list = 2131559745;
    public static int layout_share_detail_permission_list = 2131559746;
    /**
     * The identifier is layout_splite_line, spelled as shown. It holds 2131559749, three above
     * layout_share_detail_permission_list.
     */
    public static int layout_splite_line = 2131559749;
    public static int layout_step = 2131559750;
    public static int layout_zoom_view = 2131559759;
    public static int light_layout = 2131559761;
    public static int link_channel_cloud_item = 2131559764;
    public static int listitem_batch_share_result = 2131559767;
    public static int listitem_share_device = 2131559769;
    public static int listitem_shared_device_info_with_permission = 2131559770;
    public static int listitem_shared_permission = 2131559771;
    public static int load_imageview_layout = 2131559775;
    /**
     * The five m3_ fields, 2131559784 to 2131559788, come before the material_ names because the
     * digit '3' sorts before every lowercase letter.
     */
    public static int m3_alert_dialog = 2131559784;
    public static int m3_alert_dialog_actions = 2131559785;
    public static int m3_alert_dialog_title = 2131559786;
    public static int m3_auto_complete_simple_item = 2131559787;
    public static int m3_side_sheet_dialog = 2131559788;
    /**
     * Fourteen material_ fields hold the consecutive values 2131559794 to 2131559807. The mdp_
     * fields then continue directly at 2131559808.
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
     * Thirty-five mdp_ fields hold the consecutive values 2131559808 through 2131559842.
     * message_module_date_view_item then jumps to 2131559870, leaving 27 values unheld.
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
     * The identifier mdp_log_detial_list_item is spelled as shown. Its value, 2131559831, sits
     * inside the unbroken mdp_ run.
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
    public static int message_module_date_view_item = 2131559870;
    public static int message_module_date_view_layout = 2131559871;
    /**
     * Comes 95 above message_module_date_view_layout at 2131559871. The mobile_common_ fields then
     * cover 2131559966 to 2131559982, with only 2131559975 unheld.
     */
    public static int mobile_common_double_wheel_picker_dialog = 2131559966;
    public static int mobile_common_lc_alert_dialog_layout = 2131559967;
    public static int mobile_common_more_options_dismiss_layout = 2131559968;
    public static int mobile_common_more_options_layout = 2131559969;
    public static int mobile_common_mult_item_dialog = 2131559970;
    /**
     * The four mobile_common_mult_item_speed variants with _land and _night suffixes hold
     * 2131559971 to 2131559974 in character order. The plain name sorts first and the _night form
     * last.
     */
    public static int mobile_common_mult_item_speed = 2131559971;
    public static int mobile_common_mult_item_speed_land = 2131559972;
    public static int mobile_common_mult_item_speed_land_night = 2131559973;
    public static int mobile_common_mult_item_speed_night = 2131559974;
    public static int mobile_common_option_item = 2131559976;
    public static int mobile_common_picker_dialog = 2131559977;
    public static int mobile_common_single_item_dialog = 2131559978;
    public static int mobile_common_single_wheel_picker_dialog = 2131559979;
    public static int mobile_common_srl_custom_smartrefresh_header = 2131559980;
    public static int mobile_common_srl_custom_smartrefresh_header_new = 2131559981;
    public static int mobile_common_widget_common_title = 2131559982;
    /**
     * Thirty-two mtrl_ fields hold consecutive values from 2131559987 to 2131560018. Along the way
     * the step from 2131559999 to 2131560000 is an ordinary increment, even though the decimal
     * digits roll over.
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
    public static int mtrl_search_bar = 2131560017;
    public static int mtrl_search_view = 2131560018;
    public static int nbzxing_style1_floorview_c = 2131560019;
    public static int nbzxing_style2_floorview_c = 2131560020;
    public static int nbzxing_style3_floorview_c = 2131560021;
    public static int new_fragment_media_selection = 2131560022;
    public static int new_video_recorder_view = 2131560024;
    public static int night_vision_manager_layout = 2131560025;
    /**
     * Fifteen notification_ fields hold the consecutive values 2131560027 to 2131560041, and the
     * three nvr_ fields continue directly at 2131560042 to 2131560044.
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
    public static int nvr_device_bind_help = 2131560042;
    public static int nvr_unbind_dialog = 2131560043;
    public static int nvr_uninitial_dialog = 2131560044;
    /**
     * Comes 28 above nvr_uninitial_dialog, so the 27 values 2131560045 to 2131560071 belong to no
     * field.
     */
    public static int permission_info_item = 2131560072;
    public static int permissionx_default_dialog_layout = 2131560073;
    public static int permissionx_permission_item = 2131560074;
    public static int pickerview_options_1 = 2131560077;
    public static int pickerview_options_time_interval = 2131560078;
    public static int pickerview_time = 2131560079;
    public static int pickerview_time2 = 2131560080;
    public static int pickerview_time_1 = 2131560081;
    public static int pir_vertical_seekbar = 2131560083;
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
     * Follows play_playback_time_line at 2131560151. The 97 values from 2131560152 to 2131560248
     * are unheld, which is the second widest gap in the table.
     */
    public static int play_pwd_dialog_layout = 2131560249;
    public static int playback_seekbar_layout = 2131560270;
    public static int playback_video_seekbar_layout = 2131560272;
    /**
     * Ten pop_ fields hold the consecutive values 2131560273 to 2131560282. pop_one_week then
     * skips to 2131560287.
     */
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
     * pop_one_week and pop_one_week_landscape are adjacent at 2131560287 and 2131560288. The pop_
     * names sort before the popup_ names because '_' precedes 'u'.
     */
    public static int pop_one_week = 2131560287;
    public static int pop_one_week_landscape = 2131560288;
    public static int pop_permission_dialog = 2131560289;
    public static int pop_third_party_chime_view = 2131560292;
    public static int popup_window_change_vth_deference = 2131560294;
    public static int popup_window_login = 2131560295;
    public static int popup_window_vto_unlock = 2131560296;
    public static int preview_record_item = 2131560299;
    public static int progress_bar = 2131560301;
    /**
     * Twenty-two ps_ fields hold 2131560302 to 2131560323 without a break, and the two
     * pull_to_refresh_ fields carry on at 2131560324 and 2131560325.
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
    public static int quick_connection_dialog = 2131560331;
    public static int redbox_item_frame = 2131560334;
    public static int redbox_item_title = 2131560335;
    public static int redbox_view = 2131560336;
    public static int search_layout = 2131560339;
    public static int search_layout_with_close = 2131560340;
    public static int select_dialog_item_material = 2131560342;
    public static int select_dialog_multichoice_material = 2131560343;
    public static int select_dialog_singlechoice_material = 2131560344;
    public static int select_time_double_wheel_picker_dialog = 2131560345;
    public static int share_title_widget_layout = 2131560348;
    public static int shared_user_info_item_layout = 2131560349;
    public static int single_wheel_picker_with_icon_dialog = 2131560350;
    public static int sliderlayout = 2131560351;
    public static int sliderversion = 2131560352;
    public static int small_screen_guide_popup = 2131560354;
    /**
     * Comes 117 above small_screen_guide_popup at 2131560354, so the 116 values between them are
     * unheld, the widest gap in the table. Nine smb_ fields then hold 2131560471 to 2131560479
     * consecutively.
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
    /**
     * special_device_module_disk_state holds 2131560482, while device_module_disk_state holds
     * 2131559130. They are separate fields, 1352 apart.
     */
    public static int special_device_module_disk_state = 2131560482;
    public static int srl_classics_footer = 2131560487;
    public static int srl_classics_header = 2131560488;
    public static int stat_evaluate = 2131560489;
    public static int stat_evaluate_small = 2131560490;
    public static int storage_manager_layout = 2131560491;
    public static int super_white_light_single_item_dialog = 2131560492;
    public static int support_simple_spinner_dropdown_item = 2131560493;
    public static int surface_view = 2131560494;
    public static int swipeback_layout = 2131560495;
    /**
     * surface_view holds 2131560494 and texture_view holds 2131560503. The seven values after
     * swipeback_layout are unheld.
     */
    public static int texture_view = 2131560503;
    public static int time_defence_add_area_item = 2131560505;
    public static int timepicker_pop_layout = 2131560507;
    public static int tips_cut_time = 2131560508;
    /**
     * title, smb_widget_common_title, mobile_common_widget_common_title and widget_common_title
     * hold 2131560509, 2131560479, 2131559982 and 2131560581. These are four distinct numbers, so
     * a shared name ending picks out no common value.
     */
    public static int title = 2131560509;
    public static int toast_iv_text_layout = 2131560512;
    public static int toast_layout = 2131560513;
    public static int toast_layout_with_error = 2131560514;
    public static int toast_tip_layout = 2131560515;
    public static int tp_layout_textview_item_view = 2131560516;
    /**
     * Nine ucrop_ fields hold the consecutive values 2131560517 to 2131560525. video_fling_control
     * then jumps to 2131560560, leaving 34 values unheld.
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
    public static int video_fling_control = 2131560560;
    public static int video_list_dialog_layout = 2131560562;
    public static int video_list_dialog_layout_landscape = 2131560563;
    public static int video_playback_seekbar_layout = 2131560564;
    public static int video_record_item = 2131560565;
    public static int video_seekbar = 2131560566;
    public static int view_common_dialog = 2131560569;
    public static int view_expand = 2131560573;
    public static int view_single_player_status_view = 2131560574;
    public static int view_tab_record_item = 2131560575;
    public static int webview_frame_loading_view = 2131560577;
    public static int week_bar = 2131560578;
    public static int widget_common_item_mode_select = 2131560579;
    public static int widget_common_time_picker_support_ampm = 2131560580;
    public static int widget_common_title = 2131560581;
    public static int widget_time_select = 2131560582;
    /**
     * x_recycler_view_item and x_recycler_view_load_more are adjacent at 2131560587 and
     * 2131560588. The three values after them stay unheld before the last field.
     */
    public static int x_recycler_view_item = 2131560587;
    public static int x_recycler_view_load_more = 2131560588;
    /**
     * Last and largest value. It lies 15923056 below the int maximum of 2147483647, so every value
     * here fits in an int. The table spans the 2192 values from 2131558400 to here but holds 997
     * fields, which leaves 1195 numbers unheld.
     */
    public static int zxl_camera_scan = 2131560591;
}
