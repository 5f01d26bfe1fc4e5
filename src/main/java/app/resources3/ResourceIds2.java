/*
 * Holds a flat table of named int identifiers as public static fields of one final class. Other
 * code reads them as ResourceIds2.name wherever such an ID is needed. The class has no methods and
 * nothing in it writes a field after its initializer runs. Data therefore flows one way, from
 * these initializers to whatever call receives the int. Names appear in ASCII order and the values
 * rise strictly from the top of the class to the bottom, so each value here belongs to exactly one
 * name.
 */
package app.resources3;

/**
 * @Description: 布局资源ID类
 */
@SuppressWarnings("unused")
public final class ResourceIds2 {
  /**
   * As a non-final static int, this field is not a compile-time constant. Callers load its value
   * from this class at run time instead of having 2131558400 copied into their own bytecode. So an
   * edited value here reaches callers without rebuilding them. For the same reason, no field in
   * this class can appear as a case label in a switch, which needs constant expressions; compare
   * with equality tests instead.
   */
  public static int _xpopup_adapter_text = 2131558400;

  /**
   * Reading any field here triggers the class's static initialization before the read completes.
   * All fields are assigned in declaration order during that step, so a caller never observes the
   * default 0 through one of these names.
   */
  public static int _xpopup_adapter_text_match = 2131558401;

  public static int _xpopup_attach_impl_list = 2131558402;

  /**
   * Because values rise strictly down the file, a reflective scan of the declared fields for
   * 2131558403 can stop at its first match: no second name in this class carries that value.
   */
  public static int _xpopup_attach_popup_view = 2131558403;

  /**
   * The step from _xpopup_attach_popup_view (2131558403) to this field is 2, not 1. One layout's
   * ID can't be reached by adding an offset to another's, so always read the named field.
   */
  public static int _xpopup_bottom_impl_list = 2131558405;

  public static int _xpopup_bottom_popup_view = 2131558406;

  /**
   * Inside the shared _xpopup_ prefix, order is decided at the first differing character:
   * _xpopup_bottom_popup_view (2131558406) comes before this bubble entry (2131558407) because 'o'
   * sorts before 'u'.
   */
  public static int _xpopup_bubble_attach_popup_view = 2131558407;

  public static int _xpopup_center_impl_confirm = 2131558408;

  public static int _xpopup_center_impl_list = 2131558409;

  public static int _xpopup_center_impl_loading = 2131558410;

  public static int _xpopup_center_popup_view = 2131558411;

  /**
   * _xpopup_divider lands between the center entries and _xpopup_drawer_popup_view because "di"
   * sorts before "dr" ('i' before 'r'). That gives it 2131558412, one above
   * _xpopup_center_popup_view at 2131558411.
   */
  public static int _xpopup_divider = 2131558412;

  public static int _xpopup_drawer_popup_view = 2131558413;

  public static int _xpopup_fullscreen_popup_view = 2131558414;

  public static int _xpopup_hua_image_viewer_popup_view = 2131558415;

  public static int _xpopup_image_viewer_popup_view = 2131558416;

  public static int _xpopup_partshadow_popup_view = 2131558417;

  public static int _xpopup_position_popup_view = 2131558418;

  /**
   * The leading underscore puts every _xpopup_ name ahead of the abc_ block: '_' is 0x5F and 'a'
   * is 0x61 in ASCII. So the abc_ block opens at 2131558419, right after
   * _xpopup_position_popup_view at 2131558418.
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
   * The value jumps by 13 here, from abc_tooltip at 2131558446 to 2131558459. Code keyed by value
   * must test whether a number is one of these fields rather than treat the range between the
   * first and last value as dense.
   */
  public static int activity_alarm_duration = 2131558459;

  public static int activity_alarm_keyboard = 2131558460;

  public static int activity_alarm_link_1 = 2131558461;

  public static int activity_alarm_link_2 = 2131558462;

  /**
   * Another break: activity_alarm_link_2 is 2131558462 and this field is 2131558464, a step of 2
   * inside a run that is otherwise consecutive.
   */
  public static int activity_alarm_sound = 2131558464;

  public static int activity_alarm_type = 2131558465;

  public static int activity_allocation_area = 2131558466;

  public static int activity_allocation_enable = 2131558467;

  public static int activity_arc_add_card_confirm = 2131558469;

  public static int activity_arc_add_new_card = 2131558470;

  public static int activity_arc_add_new_user = 2131558471;

  /**
   * A name that is a prefix of another sorts first. activity_arc_add_new_user (2131558471)
   * therefore precedes this _2 form (2131558472), and both precede activity_arc_area_detail.
   */
  public static int activity_arc_add_new_user_2 = 2131558472;

  public static int activity_arc_area_detail = 2131558473;

  public static int activity_arc_area_list = 2131558474;

  public static int activity_arc_card_detail = 2131558475;

  public static int activity_arc_card_list = 2131558476;

  /**
   * The _2 suffix does not group this field with unrelated names. activity_arc_card_list_2
   * (2131558477) still comes before activity_arc_cellular (2131558478) because "card" sorts before
   * "cell" at the second letter.
   */
  public static int activity_arc_card_list_2 = 2131558477;

  public static int activity_arc_cellular = 2131558478;

  public static int activity_arc_control_authority = 2131558479;

  /**
   * Here the suffix has no underscore. activity_arc_control_authority (2131558479) is a strict
   * prefix of this name, so it takes the lower value and this field takes 2131558480.
   */
  public static int activity_arc_control_authority2 = 2131558480;

  public static int activity_arc_detail_card = 2131558481;

  public static int activity_arc_device_setting = 2131558482;

  public static int activity_arc_edit_user = 2131558483;

  public static int activity_arc_edit_user_2 = 2131558484;

  public static int activity_arc_facility_match = 2131558485;

  public static int activity_arc_heart_keep = 2131558486;

  public static int activity_arc_line_tail = 2131558487;

  public static int activity_arc_network_setting = 2131558488;

  /**
   * Suffixed setting screens follow their base name in prefix order: activity_arc_network_setting
   * at 2131558488, then _cellular at 2131558489, _wifi at 2131558490 and _wifi_edit at 2131558491.
   */
  public static int activity_arc_network_setting_cellular = 2131558489;

  public static int activity_arc_network_setting_wifi = 2131558490;

  public static int activity_arc_network_setting_wifi_edit = 2131558491;

  public static int activity_arc_notification = 2131558492;

  public static int activity_arc_part = 2131558493;

  public static int activity_arc_part_common_list = 2131558494;

  public static int activity_arc_part_edit = 2131558495;

  public static int activity_arc_part_edit_2 = 2131558496;

  public static int activity_arc_part_edit_detail = 2131558497;

  public static int activity_arc_part_operation = 2131558498;

  public static int activity_arc_part_upgrade = 2131558499;

  public static int activity_arc_phone_manage = 2131558500;

  public static int activity_arc_phone_manage_add = 2131558501;

  public static int activity_arc_resistance_value = 2131558502;

  public static int activity_arc_resistance_value_list = 2131558503;

  public static int activity_arc_sia_protocol = 2131558504;

  public static int activity_arc_sia_selected = 2131558505;

  public static int activity_arc_status = 2131558506;

  public static int activity_arc_test_mode = 2131558507;

  public static int activity_arc_test_mode_area = 2131558508;

  public static int activity_arc_time_defence = 2131558509;

  public static int activity_arc_time_defence_add = 2131558510;

  public static int activity_arc_time_defence_add_area_select = 2131558511;

  public static int activity_arc_user_manager = 2131558512;

  public static int activity_arc_wired_network_setting = 2131558513;

  public static int activity_associated_user_card = 2131558515;

  /**
   * activity_base (2131558517) sits two above activity_associated_user_card (2131558515), and the
   * next field jumps by 6 to 2131558523. Neighbouring names carry no fixed spacing.
   */
  public static int activity_base = 2131558517;

  public static int activity_by_pass_mode = 2131558523;

  public static int activity_capture_setting = 2131558524;

  public static int activity_card_keyboard = 2131558525;

  public static int activity_channel_allocate_area = 2131558527;

  public static int activity_channel_edit_detail = 2131558528;

  public static int activity_channel_forbid = 2131558529;

  public static int activity_channel_intensity_check = 2131558530;

  public static int activity_channel_link_device_list = 2131558531;

  /**
   * The gap before activity_cms is 5, from 2131558531 to 2131558536. The ordering rule holds
   * across gaps of any size, while the spacing never does.
   */
  public static int activity_cms = 2131558536;

  public static int activity_common_dhbridge_web = 2131558538;

  public static int activity_connect_to_wifi = 2131558540;

  public static int activity_control_scene_1 = 2131558541;

  public static int activity_create_allocation_area = 2131558543;

  public static int activity_create_arc_area = 2131558544;

  public static int activity_create_scene = 2131558545;

  public static int activity_defence_disarm_link_scene = 2131558551;

  public static int activity_delayed_time = 2131558552;

  public static int activity_device_alarm_box_arc_home = 2131558556;

  public static int activity_device_alarm_box_arc_home2 = 2131558557;

  public static int activity_device_gateway_add_share_dcloud = 2131558565;

  public static int activity_dhbridge_web_view = 2131558579;

  public static int activity_door_external_input = 2131558581;

  public static int activity_edit_arc_area = 2131558583;

  public static int activity_emergency_button = 2131558585;

  public static int activity_external_control_authority = 2131558587;

  public static int activity_external_input = 2131558588;

  public static int activity_external_tamper = 2131558589;

  public static int activity_fault_detection = 2131558590;

  public static int activity_glass_break_external_input = 2131558597;

  public static int activity_image_pick = 2131558604;

  public static int activity_image_setting = 2131558605;

  public static int activity_led_brightness = 2131558607;

  public static int activity_link_area = 2131558611;

  public static int activity_link_warn = 2131558612;

  public static int activity_lock_detail_keyboard = 2131558613;

  public static int activity_lock_keyboard = 2131558614;

  public static int activity_login_info = 2131558618;

  public static int activity_manual_test = 2131558620;

  public static int activity_micro_setting = 2131558625;

  public static int activity_msg_link_device_list = 2131558628;

  public static int activity_operate_mode = 2131558636;

  public static int activity_output_mode = 2131558637;

  public static int activity_output_type = 2131558638;

  public static int activity_part_channel_add = 2131558639;

  public static int activity_part_channel_area = 2131558640;

  public static int activity_part_channel_edit = 2131558641;

  public static int activity_part_channel_home = 2131558642;

  public static int activity_part_channel_select = 2131558643;

  public static int activity_part_channel_status = 2131558644;

  public static int activity_part_channel_type = 2131558645;

  public static int activity_prevent_press = 2131558650;

  public static int activity_rc_operation_mode = 2131558653;

  public static int activity_repeat_select = 2131558657;

  public static int activity_rfhd_test = 2131558663;

  public static int activity_ring_upload = 2131558665;

  public static int activity_scan = 2131558666;

  public static int activity_scene_name_edit = 2131558667;

  public static int activity_scene_setting = 2131558668;

  public static int activity_sensitivity = 2131558672;

  public static int activity_sensor_type = 2131558674;

  public static int activity_share_dialog = 2131558679;

  public static int activity_single_channel_external_input = 2131558691;

  public static int activity_single_intensity_check = 2131558692;

  public static int activity_temp_alarm = 2131558703;

  public static int activity_time_link_scene = 2131558705;

  public static int activity_video_record = 2131558718;

  public static int activity_voice_setting = 2131558719;

  public static int activity_web_view_process_layout = 2131558721;

  public static int activity_webview = 2131558722;

  public static int activity_wifi_pwd = 2131558726;

  public static int activity_wifi_setting = 2131558727;

  public static int activity_wireless_adjust = 2131558728;

  public static int activity_wireless_strength = 2131558729;

  public static int activity_wireless_type = 2131558730;

  /**
   * Spelled actvity, this name sorts after every activity_ entry because 'v' follows 'i'. It sits
   * at 2131558731, past activity_wireless_type at 2131558730, and a search among the activity_
   * fields will not reach it.
   */
  public static int actvity_arming_authority = 2131558731;

  public static int actvity_arming_authority2 = 2131558732;

  public static int adapter_alarm_scene_arc = 2131558735;

  public static int adapter_arc_area = 2131558736;

  public static int adapter_arc_user_manager = 2131558737;

  public static int adapter_arming_authority = 2131558738;

  public static int adapter_device_arc_area = 2131558741;

  public static int adapter_device_arc_area_add = 2131558742;

  public static int adapter_device_arc_sensor = 2131558743;

  public static int adapter_door_quick_response = 2131558745;

  public static int adapter_door_quick_response_calling = 2131558746;

  public static int adapter_part_channel = 2131558754;

  public static int adapter_simple_text_with_line = 2131558759;

  public static int adapter_sound_source_item = 2131558760;

  /**
   * Spelled adatper, this field falls after all the adapter_ entries because 't' follows 'p'. It
   * holds 2131558763, and this class declares no field named adapter_scroll_dialog.
   */
  public static int adatper_scroll_dialog = 2131558763;

  /**
   * add_group_dialog_layout starts 33 above adatper_scroll_dialog (2131558763 to 2131558796).
   * "ada" still sorts before "add", so order and value agree across the gap.
   */
  public static int add_group_dialog_layout = 2131558796;

  public static int add_group_dialog_layout_land = 2131558797;

  public static int alarm_scene_title_item = 2131558808;

  /**
   * alarmgateway_module_title follows alarm_scene_title_item because after the shared "alarm", '_'
   * (0x5F) sorts before 'g' (0x67). That puts it at 2131558810, two above 2131558808.
   */
  public static int alarmgateway_module_title = 2131558810;

  public static int allocation_area_item = 2131558814;

  public static int arc_card_recycler_item = 2131558822;

  public static int arc_card_user_recycler_item = 2131558823;

  /**
   * Names in the arc_ group sort after allocation_area_item since "al" precedes "ar". This field
   * (2131558824) sits between the two recycler-item entries and arc_emergency_dialog.
   */
  public static int arc_double_wheel_picker_dialog = 2131558824;

  public static int arc_emergency_dialog = 2131558825;

  public static int arc_part_wifi_list_item = 2131558826;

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

  /**
   * choose_alertdialog_index_layout (2131558865) precedes choose_alertdialog_layout (2131558866)
   * because "index" sorts before "layout". The shorter name does not come first when the names
   * diverge before it ends.
   */
  public static int choose_alertdialog_index_layout = 2131558865;

  public static int choose_alertdialog_layout = 2131558866;

  public static int cloud_service_activity = 2131558874;

  public static int common_activity_nav = 2131558886;

  public static int common_alert_dialog_layout = 2131558887;

  public static int common_alert_dialog_without_title = 2131558888;

  public static int common_alertdialog_add_delete_layout = 2131558889;

  public static int common_alertdialog_layout = 2131558890;

  public static int common_alertdialog_with_title_layout = 2131558891;

  public static int common_alertdialog_with_title_layout_new = 2131558892;

  public static int common_bottom_list = 2131558893;

  public static int common_bottom_list_item = 2131558894;

  /**
   * Versioned names do not cluster. common_bottom_list_item_v2 (2131558895) sits between
   * common_bottom_list_item (2131558894) and common_bottom_list_v2 (2131558896), because "list_i"
   * sorts before "list_v".
   */
  public static int common_bottom_list_item_v2 = 2131558895;

  public static int common_bottom_list_v2 = 2131558896;

  public static int common_bottom_picker_v2 = 2131558897;

  public static int common_choose_alertdialog_layout = 2131558898;

  /**
   * The _v1 and _v2 forms follow the unsuffixed common_choose_alertdialog_layout in prefix order,
   * taking 2131558899 and 2131558900 after 2131558898.
   */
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
   * common_request_white_layout is 2131558921, two above common_request_layout at 2131558919,
   * although "white" is the next name in this class's order.
   */
  public static int common_request_white_layout = 2131558921;

  public static int common_select_item = 2131558922;

  public static int common_verticaldialog_layout = 2131558924;

  public static int control_authority_item = 2131558928;

  public static int control_scene_item = 2131558930;

  public static int custom_dialog = 2131558932;

  public static int custom_status_page_view = 2131558933;

  /**
   * cv_layout_calendar_view follows the custom_ entries since "cu" sorts before "cv". Its value
   * 2131558934 is one above custom_status_page_view at 2131558933.
   */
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

  /**
   * dev_loading_view precedes every device_ name because '_' (0x5F) sorts before 'i' (0x69). So it
   * takes 2131558962 while device_arc_area_fragment takes 2131558970.
   */
  public static int dev_loading_view = 2131558962;

  public static int device_arc_area_fragment = 2131558970;

  public static int device_arc_sensor_add = 2131558972;

  public static int device_arc_sensor_fragment = 2131558973;

  /**
   * The step into the device_module_ group is 41, from device_arc_sensor_fragment at 2131558973 to
   * 2131559014.
   */
  public static int device_module_arc_more_pop = 2131559014;

  public static int device_module_arc_week_select = 2131559015;

  /**
   * Another wide step, 74, from device_module_arc_week_select at 2131559015 to 2131559089. Value
   * arithmetic between these two names would cross numbers that no field in this class holds.
   */
  public static int device_module_device_function_share_dcloud_list_item = 2131559089;

  /**
   * Within the shared "share_" text, "dcloud" sorts before "item". The dcloud list item therefore
   * takes 2131559089 and this one 2131559090.
   */
  public static int device_module_device_function_share_item = 2131559090;

  public static int device_module_device_gateway_function_add_share = 2131559098;

  public static int device_module_device_share_setting = 2131559122;

  public static int device_module_link_device_list_item = 2131559191;

  public static int device_module_phone_manage_item = 2131559205;

  public static int device_module_share_user = 2131559213;

  public static int device_module_time_defence_item = 2131559227;

  /**
   * The dh_ entries start 52 above device_module_time_defence_item (2131559227 to 2131559279).
   * "de" sorts before "dh", so they keep their place after the device names.
   */
  public static int dh_basic_right_input_view = 2131559279;

  public static int dh_basic_setting_item = 2131559280;

  public static int dh_basic_text_view = 2131559281;

  public static int dialog_app_evaluate = 2131559283;

  public static int dialog_app_force_upgrade = 2131559284;

  public static int dialog_app_force_upgrade_new = 2131559285;

  public static int dialog_arc_keypad_upgrade = 2131559286;

  public static int dialog_arc_snapshot = 2131559287;

  public static int dialog_area_mode_setting = 2131559288;

  public static int dialog_bottom_select = 2131559292;

  public static int dialog_capture_wait = 2131559293;

  /**
   * dialog_click_tip (2131559300) precedes dialog_count_down_layout (2131559301) because "cl"
   * sorts before "co".
   */
  public static int dialog_click_tip = 2131559300;

  public static int dialog_count_down_layout = 2131559301;

  public static int dialog_dahua_calendar = 2131559304;

  public static int dialog_dahua_month_selector = 2131559305;

  public static int dialog_date_period_select = 2131559306;

  public static int dialog_device_paired = 2131559308;

  public static int dialog_hour_min_sec_select = 2131559314;

  public static int dialog_manual_test = 2131559317;

  public static int dialog_pad_period_select = 2131559318;

  public static int dialog_period_hhmmss_select = 2131559319;

  public static int dialog_period_select = 2131559320;

  public static int dialog_phone_test = 2131559321;

  public static int dialog_pre_sleep_tip = 2131559327;

  public static int dialog_progress = 2131559329;

  public static int dialog_request_permission = 2131559333;

  public static int dialog_reset_notification = 2131559335;

  public static int dialog_reset_pwd_security_code = 2131559336;

  public static int dialog_sdcard_error = 2131559337;

  public static int dialog_sdcard_format = 2131559338;

  public static int dialog_single_button = 2131559342;

  public static int dialog_slider_verify = 2131559343;

  /**
   * dialog_with_scrollerview and dialog_year_month_day_select take 2131559349 and 2131559350,
   * ending the dialog_ run; 'w' sorts before 'y'.
   */
  public static int dialog_with_scrollerview = 2131559349;

  public static int dialog_year_month_day_select = 2131559350;

  public static int double_camera_bottom_title = 2131559362;

  public static int double_camera_title = 2131559365;

  public static int fingerprint_dialog_layout = 2131559385;

  /**
   * fps_view lands after fingerprint_dialog_layout ("fi" before "fp") and before
   * fragment_audio_record ("fp" before "fr"), at 2131559388 between 2131559385 and 2131559395.
   */
  public static int fps_view = 2131559388;

  public static int fragment_audio_record = 2131559395;

  /**
   * A step of 67, from fragment_audio_record at 2131559395 to this field at 2131559462.
   */
  public static int gateway_time_defence_add_area_item = 2131559462;

  public static int hd_action_bottom_sheet = 2131559483;

  public static int hd_bottom_bar_tab_layout = 2131559484;

  public static int hd_item_grid_action_sheet = 2131559485;

  public static int hd_layout_multi_item = 2131559486;

  public static int hd_loading_layout = 2131559487;

  public static int hd_sliding_tab_layout = 2131559488;

  public static int hd_toast_layout = 2131559489;

  /**
   * The single-word head follows the whole hd_ block because "hd" sorts before "he" ('d' before
   * 'e'). It holds 2131559490, one above hd_toast_layout.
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
   * ime_ names come after every image_ name since "ima" sorts before "ime". This one is
   * 2131559512, one above image_text_dialog.
   */
  public static int ime_base_split_test_activity = 2131559512;

  public static int ime_secondary_split_test_activity = 2131559513;

  public static int include_pickerview_top_bar = 2131559516;

  /**
   * include_pickerview_topbar_1 (2131559517) follows include_pickerview_top_bar (2131559516)
   * because, after "top", '_' sorts before 'b'.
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

  public static int item_line_tail = 2131559585;

  public static int item_mark_item_pop = 2131559586;

  public static int item_month = 2131559587;

  public static int item_nine_photo = 2131559590;

  public static int item_one_week = 2131559591;

  public static int item_one_week_land = 2131559592;

  /**
   * item_paried_repeater precedes item_photo_picker because 'a' sorts before 'h'. The values are
   * 2131559593 and 2131559594.
   */
  public static int item_paried_repeater = 2131559593;

  public static int item_photo_picker = 2131559594;

  public static int item_placeholder = 2131559595;

  /**
   * item_tab_email (2131559630) sits 35 above item_placeholder (2131559595).
   */
  public static int item_tab_email = 2131559630;

  public static int land_play_playback_event_period_time_select = 2131559640;

  public static int layout_alarm_box_auth_tips = 2131559650;

  public static int layout_alarm_box_home_title = 2131559651;

  public static int layout_alarm_box_operation = 2131559652;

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

  public static int layout_repeater_paired = 2131559739;

  public static int layout_repeater_unpaired = 2131559740;

  public static int layout_search_view = 2131559741;

  public static int layout_select_item = 2131559742;

  public static int layout_share_detail_common_header = 2131559743;

  public static int layout_share_detail_device_channel_list = 2131559745;

  public static int layout_share_detail_permission_list = 2131559746;

  public static int layout_sliding_delete = 2131559747;

  /**
   * layout_splite_line (2131559749) comes before layout_step (2131559750) because "spl" sorts
   * before "ste".
   */
  public static int layout_splite_line = 2131559749;

  public static int layout_step = 2131559750;

  public static int layout_zoom_view = 2131559759;

  /**
   * light_layout follows layout_zoom_view because "la" sorts before "li". Its value, 2131559761,
   * is two above 2131559759.
   */
  public static int light_layout = 2131559761;

  public static int listitem_shared_permission = 2131559771;

  public static int load_imageview_layout = 2131559775;

  public static int lock_detail_item = 2131559783;

  /**
   * The m3_ names precede material_ because the digit '3' (0x33) sorts before every lowercase
   * letter. This block starts at 2131559784, before material_chip_input_combo at 2131559794.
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
   * The mdp_ group follows material_ ("ma" before "md") and runs consecutively from 2131559808 to
   * 2131559842.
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
   * mdp_list_log (2131559830) comes before this field since "li" sorts before "lo".
   * mdp_log_detial_list_item (2131559831) comes before mdp_log_floating_view because 'd' sorts
   * before 'f'.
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
   * The step into the mobile_common_ group is 95, from message_module_date_view_layout at
   * 2131559871 to 2131559966.
   */
  public static int mobile_common_double_wheel_picker_dialog = 2131559966;

  public static int mobile_common_lc_alert_dialog_layout = 2131559967;

  public static int mobile_common_more_options_dismiss_layout = 2131559968;

  public static int mobile_common_more_options_layout = 2131559969;

  public static int mobile_common_mult_item_dialog = 2131559970;

  public static int mobile_common_mult_item_speed = 2131559971;

  public static int mobile_common_mult_item_speed_land = 2131559972;

  /**
   * Variant suffixes stack in prefix order. mobile_common_mult_item_speed_land (2131559972)
   * precedes _land_night (2131559973), and both come before mobile_common_mult_item_speed_night
   * (2131559974).
   */
  public static int mobile_common_mult_item_speed_land_night = 2131559973;

  public static int mobile_common_mult_item_speed_night = 2131559974;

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

  public static int mtrl_calendar_days_of_week = 2131559996;

  public static int mtrl_calendar_horizontal = 2131559997;

  public static int mtrl_calendar_month = 2131559998;

  public static int mtrl_calendar_month_labeled = 2131559999;

  /**
   * 2131560000 follows 2131559999 like any other increment; a round decimal value carries no
   * meaning in this table.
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

  /**
   * page_arc_co is the first page_arc_ name, since "co" sorts before "cu". It holds 2131560047.
   */
  public static int page_arc_co = 2131560047;

  public static int page_arc_curtain = 2131560048;

  public static int page_arc_door_lock_pro = 2131560049;

  public static int page_arc_dual = 2131560050;

  public static int page_arc_glass_break = 2131560051;

  public static int page_arc_keyboard = 2131560052;

  public static int page_arc_multi_channel = 2131560053;

  public static int page_arc_out_pircam = 2131560054;

  public static int page_arc_out_warning = 2131560055;

  public static int page_arc_pircam = 2131560056;

  public static int page_arc_relay = 2131560057;

  public static int page_arc_repeater = 2131560058;

  public static int page_arc_single_button = 2131560059;

  public static int page_arc_smart_switch = 2131560060;

  public static int page_arc_smoke = 2131560061;

  public static int page_arc_talk_warning = 2131560062;

  public static int page_arc_wallswitch = 2131560063;

  public static int page_arc_water = 2131560064;

  /**
   * page_arc_winpir (2131560065) comes before page_arc_wireless (2131560066) because 'n' sorts
   * before 'r'. Just above, wallswitch precedes water because 'l' sorts before 't'.
   */
  public static int page_arc_winpir = 2131560065;

  public static int page_arc_wireless = 2131560066;

  public static int page_arc_wireless_pro = 2131560067;

  public static int page_channel_input_edit = 2131560068;

  public static int page_part_channel_edit_input = 2131560069;

  public static int page_part_channel_edit_output = 2131560070;

  public static int permission_info_item = 2131560072;

  /**
   * permission_info_item (2131560072) precedes permissionx_default_dialog_layout (2131560073)
   * because '_' (0x5F) sorts before 'x' (0x78).
   */
  public static int permissionx_default_dialog_layout = 2131560073;

  public static int permissionx_permission_item = 2131560074;

  public static int pickerview_options_1 = 2131560077;

  public static int pickerview_options_time_interval = 2131560078;

  public static int pickerview_time = 2131560079;

  /**
   * pickerview_time2 (2131560080) comes before pickerview_time_1 (2131560081): after "time", the
   * digit '2' (0x32) sorts before '_' (0x5F).
   */
  public static int pickerview_time2 = 2131560080;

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
   * A step of 98, from play_playback_time_line at 2131560151 to play_pwd_dialog_layout at
   * 2131560249.
   */
  public static int play_pwd_dialog_layout = 2131560249;

  /**
   * playback_seekbar_layout follows every play_ name because, after "play", '_' sorts before 'b'.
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

  public static int pop_mode_guidance = 2131560286;

  public static int pop_one_week = 2131560287;

  public static int pop_one_week_landscape = 2131560288;

  public static int pop_permission_dialog = 2131560289;

  /**
   * popup_window_login comes after pop_permission_dialog because, after "pop", '_' sorts before
   * 'u'. The value moves from 2131560289 to 2131560295.
   */
  public static int popup_window_login = 2131560295;

  public static int preview_record_item = 2131560299;

  public static int progress_bar = 2131560301;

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
   * The pull_to_refresh_ entries follow the ps_ block ("ps" before "pu") and take 2131560324 and
   * 2131560325.
   */
  public static int pull_to_refresh_header_horizontal = 2131560324;

  public static int pull_to_refresh_header_vertical = 2131560325;

  public static int pwd_strength_bar = 2131560330;

  public static int redbox_item_frame = 2131560334;

  public static int redbox_item_title = 2131560335;

  public static int redbox_view = 2131560336;

  public static int scene_list_item = 2131560338;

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
   * A step of 121, from sliderversion at 2131560352 to smb_item_record_info at 2131560473.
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

  public static int test_mode_area_item = 2131560500;

  public static int test_mode_area_parts_item = 2131560501;

  /**
   * texture_view (2131560503) follows the test_mode_ entries because "tes" sorts before "tex".
   */
  public static int texture_view = 2131560503;

  public static int time_defence_add_week_item = 2131560506;

  /**
   * timepicker_pop_layout follows time_defence_add_week_item because, after "time", '_' sorts
   * before 'p'.
   */
  public static int timepicker_pop_layout = 2131560507;

  public static int title = 2131560509;

  public static int toast_iv_text_layout = 2131560512;

  public static int toast_layout = 2131560513;

  public static int toast_layout_with_error = 2131560514;

  public static int toast_tip_layout = 2131560515;

  /**
   * tp_layout_textview_item_view follows the toast_ entries since "to" sorts before "tp". Its
   * value, 2131560516, is one above toast_tip_layout.
   */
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
   * A step of 35, from ucrop_view at 2131560525 to video_fling_control at 2131560560.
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

  /**
   * week_bar (2131560578) follows webview_frame_loading_view (2131560577) because "web" sorts
   * before "wee".
   */
  public static int week_bar = 2131560578;

  public static int widget_common_title = 2131560581;

  public static int widget_time_select = 2131560582;

  public static int x_recycler_view_item = 2131560587;

  public static int x_recycler_view_load_more = 2131560588;

  /**
   * This last field holds the largest value in the class, 2131560591. That is 15923056 below
   * Integer.MAX_VALUE (2147483647), so every value here is a positive int. The gap from the first
   * value, 2131558400, is 2191.
   */
  public static int zxl_camera_scan = 2131560591;
}
