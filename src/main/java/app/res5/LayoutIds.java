/*
 * Maps 2192 names to int values in one flat table. There are no methods and no logic beyond the
 * field initializers. Every field is public, static and non-final. The values are assigned when
 * the class is initialized, which happens the first time any field is read, and any code may later
 * read or overwrite them by name. The values start at 2131558400 and rise by exactly one per field
 * in declaration order, ending at 2131560591. Each name therefore starts with a distinct value,
 * and a value minus 2131558400 gives its field's zero-based position in the list.
 */
package app.res5;

/**
 * 布局文件ID类
 */
public final class LayoutIds {
    /**
     * Lowest value and base of the whole sequence. Every later field holds this base plus its
     * zero-based position, so the nth field counting from one holds 2131558399 + n. Names starting
     * with an underscore come first because '_' (code 95) sorts below every lowercase letter (97
     * and up). That puts this underscore-led group ahead of every abc_ name.
     */
    public static int _xpopup_adapter_text = 2131558400;
    /**
     * None of these fields is final, so none is a compile-time constant. Other classes read the
     * current value at run time instead of having the number copied in when they are compiled. For
     * the same reason the names cannot serve as case labels in a switch, which needs constant
     * expressions, so matching a value against them takes if/else comparisons or a lookup built at
     * run time.
     */
    public static int _xpopup_adapter_text_match = 2131558401;
    public static int _xpopup_attach_impl_list = 2131558402;
    public static int _xpopup_attach_popup_view = 2131558403;
    public static int _xpopup_auto_orientation_popup_view = 2131558404;
    public static int _xpopup_bottom_impl_list = 2131558405;
    public static int _xpopup_bottom_popup_view = 2131558406;
    public static int _xpopup_bubble_attach_popup_view = 2131558407;
    public static int _xpopup_center_impl_confirm = 2131558408;
    public static int _xpopup_center_impl_list = 2131558409;
    public static int _xpopup_center_impl_loading = 2131558410;
    public static int _xpopup_center_popup_view = 2131558411;
    /**
     * Worked example of the position rule: this is the thirteenth field, zero-based position 12,
     * so it holds 2131558400 + 12 = 2131558412. Any other field's value can be checked the same
     * way by counting its position from the top of the list.
     */
    public static int _xpopup_divider = 2131558412;
    public static int _xpopup_drawer_popup_view = 2131558413;
    public static int _xpopup_fullscreen_popup_view = 2131558414;
    public static int _xpopup_hua_image_viewer_popup_view = 2131558415;
    public static int _xpopup_image_viewer_popup_view = 2131558416;
    public static int _xpopup_partshadow_popup_view = 2131558417;
    /**
     * Last of the 19 underscore-led entries, which span 2131558400 to 2131558418. The next name
     * takes 2131558419 with no gap, because group boundaries never skip a number anywhere in the
     * list.
     */
    public static int _xpopup_position_popup_view = 2131558418;
    /**
     * Start of the abc_ run of 28 entries, from 2131558419 here to 2131558446 at abc_tooltip.
     * Within the run, names order by ASCII character by character, so abc_action_bar_title_item
     * precedes abc_action_bar_up_container because 't' sorts before 'u'.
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
     * These two entries sit between the abc_ and activity_ runs because "abo" and "acc" both sort
     * before "act". That gives about 2131558447 and account_item_terminal 2131558448, one below
     * the first activity_ value.
     */
    public static int about = 2131558447;
    public static int account_item_terminal = 2131558448;
    /**
     * Start of the largest prefix run in the list: 282 activity_ entries, from 2131558449 here to
     * 2131558730 at activity_wireless_type. The end value minus the start value is 281, which
     * matches a run of 282 consecutive integers.
     */
    public static int activity_about_and_legal = 2131558449;
    public static int activity_about_db_config = 2131558450;
    public static int activity_account_base = 2131558451;
    public static int activity_account_binding = 2131558452;
    public static int activity_account_qrcode_layout = 2131558453;
    public static int activity_account_terminal_manager = 2131558454;
    public static int activity_account_upgrade = 2131558455;
    public static int activity_add_device_key = 2131558456;
    public static int activity_add_ringtone = 2131558457;
    /**
     * A digit sorts below any letter in ASCII ('1' is 49, 'd' is 100). That places
     * activity_alarm_1level_push before activity_alarm_duration, so they hold 2131558458 and
     * 2131558459.
     */
    public static int activity_alarm_1level_push = 2131558458;
    public static int activity_alarm_duration = 2131558459;
    public static int activity_alarm_keyboard = 2131558460;
    public static int activity_alarm_link_1 = 2131558461;
    public static int activity_alarm_link_2 = 2131558462;
    public static int activity_alarm_push = 2131558463;
    public static int activity_alarm_sound = 2131558464;
    public static int activity_alarm_type = 2131558465;
    public static int activity_allocation_area = 2131558466;
    public static int activity_allocation_enable = 2131558467;
    public static int activity_appeal_unbind_tip = 2131558468;
    /**
     * Start of the activity_arc_ sub-run: 45 entries from 2131558469 here to 2131558513 at
     * activity_arc_wired_network_setting. All 45 values are consecutive and fall inside the larger
     * activity_ range of 2131558449 to 2131558730.
     */
    public static int activity_arc_add_card_confirm = 2131558469;
    public static int activity_arc_add_new_card = 2131558470;
    public static int activity_arc_add_new_user = 2131558471;
    public static int activity_arc_add_new_user_2 = 2131558472;
    public static int activity_arc_area_detail = 2131558473;
    public static int activity_arc_area_list = 2131558474;
    public static int activity_arc_card_detail = 2131558475;
    public static int activity_arc_card_list = 2131558476;
    public static int activity_arc_card_list_2 = 2131558477;
    public static int activity_arc_cellular = 2131558478;
    public static int activity_arc_control_authority = 2131558479;
    /**
     * A name that is another name with extra characters appended sorts directly after it. So
     * activity_arc_control_authority holds 2131558479 and this entry holds the next value,
     * 2131558480.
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
    public static int activity_area_code_select = 2131558514;
    public static int activity_associated_user_card = 2131558515;
    public static int activity_authentication_login = 2131558516;
    public static int activity_base = 2131558517;
    public static int activity_base_frame_layout = 2131558518;
    public static int activity_base_info = 2131558519;
    public static int activity_batch_share_list = 2131558520;
    public static int activity_batch_share_result = 2131558521;
    public static int activity_brightness = 2131558522;
    public static int activity_by_pass_mode = 2131558523;
    public static int activity_capture_setting = 2131558524;
    public static int activity_card_keyboard = 2131558525;
    public static int activity_change_p2p_config = 2131558526;
    public static int activity_channel_allocate_area = 2131558527;
    public static int activity_channel_edit_detail = 2131558528;
    public static int activity_channel_forbid = 2131558529;
    public static int activity_channel_intensity_check = 2131558530;
    public static int activity_channel_link_device_list = 2131558531;
    public static int activity_check_device_select = 2131558532;
    public static int activity_check_device_select_item = 2131558533;
    public static int activity_check_tool = 2131558534;
    public static int activity_check_tool_push = 2131558535;
    public static int activity_cms = 2131558536;
    public static int activity_common_dh_bridge_web_view = 2131558537;
    public static int activity_common_dhbridge_web = 2131558538;
    public static int activity_common_webview = 2131558539;
    public static int activity_connect_to_wifi = 2131558540;
    public static int activity_control_scene_1 = 2131558541;
    public static int activity_country_select = 2131558542;
    public static int activity_create_allocation_area = 2131558543;
    public static int activity_create_arc_area = 2131558544;
    public static int activity_create_scene = 2131558545;
    public static int activity_cruise_detail = 2131558546;
    public static int activity_custom_light_strip_mode = 2131558547;
    public static int activity_custom_light_strip_schedule_edit = 2131558548;
    public static int activity_custom_velde_rix_mode = 2131560592;
    public static int activity_custom_velde_rix_schedule_edit = 2131560593;
    public static int activity_ddns_config = 2131558549;
    public static int activity_default_page_setting = 2131558550;
    public static int activity_defence_disarm_link_scene = 2131558551;
    public static int activity_delayed_time = 2131558552;
    public static int activity_detail_actiivy = 2131558553;
    public static int activity_detect_time_setting = 2131558554;
    public static int activity_develop = 2131558555;
    /**
     * Start of an activity_device_ sub-run of 23 entries, from 2131558556 here to 2131558578 at
     * activity_device_working_mode. The run splits into two parts. The
     * "activity_device_alarm_box_arc_home" pair holds 2131558556 and 2131558557, and the rest
     * continue alphabetically.
     */
    public static int activity_device_alarm_box_arc_home = 2131558556;
    public static int activity_device_alarm_box_arc_home2 = 2131558557;
    public static int activity_device_asc_home = 2131558558;
    public static int activity_device_audio_detection_config = 2131558559;
    public static int activity_device_channel_list = 2131558560;
    public static int activity_device_channel_share_detail = 2131558561;
    public static int activity_device_cloud_update_phone = 2131558562;
    public static int activity_device_ddns_setting = 2131558563;
    public static int activity_device_force_upgrade = 2131558564;
    public static int activity_device_gateway_add_share_dcloud = 2131558565;
    public static int activity_device_initial = 2131558566;
    public static int activity_device_ip_edit = 2131558567;
    public static int activity_device_ip_setting = 2131558568;
    public static int activity_device_label = 2131558569;
    public static int activity_device_language = 2131558570;
    public static int activity_device_manager_list_nvr = 2131558571;
    public static int activity_device_offline_helper = 2131558572;
    public static int activity_device_snooze = 2131558573;
    public static int activity_device_tree = 2131558574;
    public static int activity_device_unbind_history = 2131558575;
    public static int activity_device_volume_setting = 2131558576;
    public static int activity_device_vth_home = 2131558577;
    public static int activity_device_working_mode = 2131558578;
    public static int activity_dhbridge_web_view = 2131558579;
    public static int activity_dns_check = 2131558580;
    public static int activity_door_external_input = 2131558581;
    public static int activity_door_quick_response = 2131558582;
    public static int activity_edit_arc_area = 2131558583;
    public static int activity_edit_permission_layout = 2131558584;
    public static int activity_emergency_button = 2131558585;
    public static int activity_event_linkage_light_strip_setting = 2131558586;
    public static int activity_event_linkage_velde_rix_setting = 2131560594;
    public static int activity_external_control_authority = 2131558587;
    public static int activity_external_input = 2131558588;
    public static int activity_external_tamper = 2131558589;
    public static int activity_fault_detection = 2131558590;
    public static int activity_favorite_channel_2 = 2131558591;
    public static int activity_feedback = 2131558592;
    public static int activity_frie_alarm = 2131558593;
    public static int activity_general_settings = 2131558594;
    public static int activity_generate_devicecard = 2131558595;
    public static int activity_gesture_security = 2131558596;
    public static int activity_glass_break_external_input = 2131558597;
    public static int activity_group_manager = 2131558598;
    public static int activity_guide_video = 2131558599;
    public static int activity_help_feedback = 2131558600;
    public static int activity_home_device_search = 2131558601;
    public static int activity_home_device_share = 2131558602;
    public static int activity_image_cropper = 2131558603;
    public static int activity_image_pick = 2131558604;
    public static int activity_image_setting = 2131558605;
    public static int activity_leave_word = 2131558606;
    public static int activity_led_brightness = 2131558607;
    public static int activity_lens_name = 2131558608;
    public static int activity_light_strip_preset_mode = 2131558609;
    public static int activity_light_strip_setting = 2131558610;
    public static int activity_link_area = 2131558611;
    public static int activity_link_warn = 2131558612;
    public static int activity_lock_detail_keyboard = 2131558613;
    public static int activity_lock_keyboard = 2131558614;
    public static int activity_log_upload = 2131558615;
    public static int activity_login = 2131558616;
    public static int activity_login_fingerprint = 2131558617;
    public static int activity_login_info = 2131558618;
    public static int activity_maintain_service = 2131558619;
    public static int activity_manual_test = 2131558620;
    public static int activity_message_center = 2131558621;
    public static int activity_message_playback_and_preview = 2131558622;
    public static int activity_message_receive_setting = 2131558623;
    public static int activity_method_layout = 2131558624;
    public static int activity_micro_setting = 2131558625;
    public static int activity_modify_device_pwd = 2131558626;
    public static int activity_motion_area = 2131558627;
    public static int activity_msg_link_device_list = 2131558628;
    public static int activity_multi_deposit = 2131558629;
    public static int activity_network_setting = 2131558630;
    public static int activity_new_helper_search = 2131558631;
    public static int activity_new_take_pic_manual = 2131558632;
    public static int activity_night_light = 2131558633;
    public static int activity_open_detect_time = 2131558634;
    public static int activity_open_source_info = 2131558635;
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
    public static int activity_photo_album = 2131558646;
    public static int activity_photo_picker = 2131558647;
    public static int activity_pir_area = 2131558648;
    public static int activity_playback_record_info = 2131558649;
    public static int activity_prevent_press = 2131558650;
    public static int activity_privacy_mode_setting = 2131558651;
    public static int activity_pwd_protect = 2131558652;
    public static int activity_rc_operation_mode = 2131558653;
    public static int activity_relate_device = 2131558654;
    public static int activity_remote_log_config = 2131558655;
    public static int activity_remote_net_setting = 2131558656;
    public static int activity_repeat_select = 2131558657;
    public static int activity_reset_device_password = 2131558658;
    public static int activity_reset_device_password_instruction = 2131558659;
    public static int activity_reset_device_password_learn = 2131558660;
    public static int activity_reset_password = 2131558661;
    public static int activity_reset_pwd_code = 2131558662;
    public static int activity_rfhd_test = 2131558663;
    public static int activity_ring_play_times = 2131558664;
    public static int activity_ring_upload = 2131558665;
    public static int activity_scan = 2131558666;
    public static int activity_scene_name_edit = 2131558667;
    public static int activity_scene_setting = 2131558668;
    public static int activity_schedule_detect_time_setting = 2131558669;
    public static int activity_schedule_time_edit = 2131558670;
    public static int activity_schedule_time_list_new = 2131558671;
    public static int activity_sensitivity = 2131558672;
    public static int activity_sensor_setting = 2131558673;
    public static int activity_sensor_type = 2131558674;
    /**
     * The activity_share_ names, eight entries from 2131558675 to 2131558682, all come before the
     * activity_shared_ names. After the common "activity_share" the next characters are '_' (95)
     * and 'd' (100). So activity_share_user_channel_detail_layout ends at 2131558682 and
     * activity_shared_arc_device_permission_list starts at 2131558683.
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
    public static int activity_sim_card_tip = 2131558690;
    public static int activity_single_channel_external_input = 2131558691;
    public static int activity_single_intensity_check = 2131558692;
    public static int activity_smb_search = 2131558693;
    public static int activity_start_defaultview_set = 2131558694;
    public static int activity_storage_progress = 2131558695;
    public static int activity_subscribe = 2131558696;
    public static int activity_subscribe_2level = 2131558697;
    public static int activity_subscribe_new = 2131558698;
    public static int activity_take_pic_manual = 2131558699;
    public static int activity_take_pic_scan_qrcode = 2131558700;
    public static int activity_tcm_input_pwd = 2131558701;
    public static int activity_teleconfig = 2131558702;
    public static int activity_temp_alarm = 2131558703;
    public static int activity_test_option = 2131558704;
    public static int activity_time_link_scene = 2131558705;
    public static int activity_tools_manager = 2131558706;
    public static int activity_uni_dark_theme = 2131558707;
    public static int activity_uni_default_preview = 2131558708;
    public static int activity_uni_general_setting = 2131558709;
    public static int activity_uni_new_helper = 2131558710;
    public static int activity_uni_privacy = 2131558711;
    public static int activity_uni_suggestion_feedback = 2131558712;
    public static int activity_unrelate_device = 2131558713;
    public static int activity_upnp_config = 2131558714;
    public static int activity_user_account_security = 2131558715;
    public static int activity_user_service = 2131558716;
    public static int activity_value_added_services = 2131558717;
    public static int activity_velde_rix_setting = 2131560595;
    public static int activity_video_record = 2131558718;
    public static int activity_voice_setting = 2131558719;
    public static int activity_vto_record = 2131558720;
    public static int activity_web_view_process_layout = 2131558721;
    public static int activity_webview = 2131558722;
    public static int activity_week_datect_time = 2131558723;
    public static int activity_week_schedule_datect_time = 2131558724;
    public static int activity_wifi_check = 2131558725;
    public static int activity_wifi_pwd = 2131558726;
    public static int activity_wifi_setting = 2131558727;
    public static int activity_wireless_adjust = 2131558728;
    public static int activity_wireless_strength = 2131558729;
    /**
     * Last activity_ entry at 2131558730. The 282 values of the activity_ run end here. The next
     * field, actvity_arming_authority, continues at 2131558731 without a gap.
     */
    public static int activity_wireless_type = 2131558730;
    /**
     * The actvity_ spelling is used as it stands and sorts after every activity_ name: the fourth
     * characters are 'v' and 'i', and 'v' sorts higher. Its four entries hold 2131558731 to
     * 2131558734.
     */
    public static int actvity_arming_authority = 2131558731;
    public static int actvity_arming_authority2 = 2131558732;
    public static int actvity_cloud_device_list = 2131558733;
    public static int actvity_relate_device_key_manager = 2131558734;
    /**
     * Start of 28 adapter_ entries, from 2131558735 to 2131558762. The adatper_ entry that follows
     * takes 2131558763 because "adat" sorts after "adap".
     */
    public static int adapter_alarm_scene_arc = 2131558735;
    public static int adapter_arc_area = 2131558736;
    public static int adapter_arc_user_manager = 2131558737;
    public static int adapter_arming_authority = 2131558738;
    public static int adapter_cloud_device_list = 2131558739;
    public static int adapter_detect_time_week = 2131558740;
    public static int adapter_device_arc_area = 2131558741;
    public static int adapter_device_arc_area_add = 2131558742;
    public static int adapter_device_arc_sensor = 2131558743;
    public static int adapter_device_vth_area = 2131558744;
    public static int adapter_door_quick_response = 2131558745;
    public static int adapter_door_quick_response_calling = 2131558746;
    public static int adapter_favorite_group_list = 2131558747;
    public static int adapter_helper_item = 2131558748;
    public static int adapter_helper_search_reslut = 2131558749;
    public static int adapter_home_device_result_type = 2131558750;
    public static int adapter_home_search_channel_result = 2131558751;
    public static int adapter_maintain_service = 2131558752;
    public static int adapter_open_source_item = 2131558753;
    public static int adapter_part_channel = 2131558754;
    public static int adapter_sdcard_damage_state = 2131558755;
    public static int adapter_sdcard_need_init_state = 2131558756;
    public static int adapter_sdcard_recognize_state = 2131558757;
    public static int adapter_security = 2131558758;
    public static int adapter_simple_text_with_line = 2131558759;
    public static int adapter_sound_source_item = 2131558760;
    public static int adapter_special_device_disk_loading_state = 2131558761;
    public static int adapter_special_device_disk_state = 2131558762;
    public static int adatper_scroll_dialog = 2131558763;
    /**
     * Start of 35 add_ entries, from 2131558764 here to 2131558798 at add_pircam_network_dialog.
     * Inside it, add_detector_ covers 19 consecutive values, 2131558769 to 2131558787.
     */
    public static int add_about_bell_layout = 2131558764;
    public static int add_about_ds_layout = 2131558765;
    public static int add_collection_point_layout = 2131558766;
    public static int add_cruise_home_layout = 2131558767;
    public static int add_cruise_layout = 2131558768;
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
     * The names without an underscore after "add" follow the whole add_ run, since '_' (95) sorts
     * below 'd' (100). These four entries hold 2131558799 to 2131558802.
     */
    public static int adddevicebluetoothscrollitem = 2131558799;
    public static int adddevicelayout = 2131558800;
    public static int adddevicetypescrollitem = 2131558801;
    public static int adddevicetypescrolllayout = 2131558802;
    /**
     * Ten alarm-prefixed entries follow, from 2131558803 here to 2131558812 at alarmout_listtree.
     * alarm_ names come before alarmgateway_ and alarmout_ because '_' sorts below any letter.
     */
    public static int alarm_activity_item = 2131558803;
    public static int alarm_box_in_config = 2131558804;
    public static int alarm_item = 2131558805;
    public static int alarm_list = 2131558806;
    public static int alarm_motion_config = 2131558807;
    public static int alarm_scene_title_item = 2131558808;
    public static int alarm_title = 2131558809;
    public static int alarmgateway_module_title = 2131558810;
    public static int alarmout_item = 2131558811;
    public static int alarmout_listtree = 2131558812;
    public static int album_item = 2131558813;
    public static int allocation_area_item = 2131558814;
    public static int analog_msg_insert_layout = 2131558815;
    public static int appeal_cancel_by_pwd_layout = 2131558816;
    public static int appeal_cancel_done = 2131558817;
    public static int appeal_cancel_layout = 2131558818;
    public static int appeal_cancel_layout_step1 = 2131558819;
    public static int appeal_cancel_layout_step2 = 2131558820;
    public static int appeal_device_unbind_dialog_layout = 2131558821;
    public static int arc_card_recycler_item = 2131558822;
    public static int arc_card_user_recycler_item = 2131558823;
    public static int arc_double_wheel_picker_dialog = 2131558824;
    public static int arc_emergency_dialog = 2131558825;
    public static int arc_part_wifi_list_item = 2131558826;
    public static int area_code_empty_view = 2131558827;
    public static int auth_mode_layout = 2131558828;
    public static int base_fragment = 2131558829;
    public static int battery_view_horizontal = 2131558830;
    public static int bigscanner_layout_overlay = 2131558831;
    public static int bigscanner_layout_scannerview = 2131558832;
    public static int bind_by_other_layout = 2131558833;
    public static int binding_recycler_view_item = 2131558834;
    public static int blinddetect_config = 2131558835;
    /**
     * Start of 12 bluetooth_ entries, from 2131558836 to 2131558847. Their step-numbered names
     * hold consecutive values in digit order, with bluetooth_step4_connect_tip at 2131558845 and
     * bluetooth_step4_pwd_tip at 2131558846.
     */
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
    public static int bluetooth_step5_info_tip = 2131558847;
    public static int bottom_dialog_sign_up_tips = 2131558848;
    public static int browser_actions_context_menu_page = 2131558849;
    public static int browser_actions_context_menu_row = 2131558850;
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
    public static int changel_item = 2131558862;
    public static int channel_config = 2131558863;
    public static int check_tool_item = 2131558864;
    public static int choose_alertdialog_index_layout = 2131558865;
    public static int choose_alertdialog_layout = 2131558866;
    /**
     * Start of 12 cloud_ entries, from 2131558867 here to 2131558878 at cloud_storage_layout.
     * cloud_device_ names come before cloud_local_ names because 'd' sorts before 'l'.
     */
    public static int cloud_device_import = 2131558867;
    public static int cloud_device_login = 2131558868;
    public static int cloud_device_modify = 2131558869;
    public static int cloud_device_modify_password = 2131558870;
    public static int cloud_device_name = 2131558871;
    public static int cloud_local_different_phone_layout = 2131558872;
    public static int cloud_pwd_dialog_layout = 2131558873;
    public static int cloud_service_activity = 2131558874;
    public static int cloud_storage_channel_item = 2131558875;
    public static int cloud_storage_channelinfo_item = 2131558876;
    public static int cloud_storage_device_item = 2131558877;
    public static int cloud_storage_layout = 2131558878;
    public static int collection_point_edit_layout_new = 2131558879;
    public static int collection_point_select_layout = 2131558880;
    public static int com_facebook_activity_layout = 2131558881;
    public static int com_facebook_device_auth_dialog_fragment = 2131558882;
    public static int com_facebook_login_fragment = 2131558883;
    public static int com_facebook_smart_device_dialog_fragment = 2131558884;
    public static int com_facebook_tooltip_bubble = 2131558885;
    /**
     * Start of 39 common_ entries, from 2131558886 here to 2131558924 at
     * common_verticaldialog_layout. This is one of the larger runs that share a prefix, and its
     * values are consecutive like every other run.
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
    /**
     * The names differ at "item" versus "v2". Because 'i' sorts before 'v',
     * common_bottom_list_item_v2 (2131558895) precedes common_bottom_list_v2 (2131558896), even
     * though the latter is a shorter name.
     */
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
    public static int common_list = 2131558910;
    public static int common_list_for_me = 2131558911;
    public static int common_loading_layout = 2131558912;
    public static int common_my_title_layout = 2131558913;
    public static int common_no_data_footer_bottom_item = 2131558914;
    public static int common_page_title = 2131558915;
    public static int common_picture_view_layout = 2131558916;
    public static int common_progressdialog_layout = 2131558917;
    public static int common_request_blue_layout = 2131558918;
    public static int common_request_layout = 2131558919;
    public static int common_request_layout1 = 2131558920;
    public static int common_request_white_layout = 2131558921;
    public static int common_select_item = 2131558922;
    public static int common_tab_custom_view = 2131558923;
    public static int common_title_bar_trinity_layout = 2131560598;
    public static int common_verticaldialog_layout = 2131558924;
    public static int config_guide_pop = 2131558925;
    public static int config_preview_bottom_control_land = 2131558926;
    public static int contain_layout = 2131558927;
    public static int control_authority_item = 2131558928;
    public static int control_scene_body_item = 2131558929;
    public static int control_scene_item = 2131558930;
    public static int create_cloud_storage_layout = 2131558931;
    public static int custom_dialog = 2131558932;
    public static int custom_status_page_view = 2131558933;
    public static int cv_layout_calendar_view = 2131558934;
    public static int cv_week_bar = 2131558935;
    public static int date_setting = 2131558936;
    public static int date_widgets = 2131558937;
    public static int day_of_week = 2131558938;
    public static int day_view = 2131558939;
    public static int ddns_login = 2131558940;
    public static int default_page_device_module_device_function_combine = 2131558941;
    public static int default_tip_pop = 2131558942;
    /**
     * Start of 15 design_ entries, from 2131558943 here to 2131558957 at
     * design_text_input_start_icon. design_text_input_end_icon holds 2131558956, one below the
     * start_icon entry, because 'e' sorts before 's'.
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
    public static int detect_area_view = 2131558959;
    public static int detect_setting = 2131558960;
    public static int detect_show = 2131558961;
    public static int dev_loading_view = 2131558962;
    /**
     * Start of the device_ names: 316 entries from 2131558963 here to 2131559278 at
     * device_vth_card_item. They include the larger device_module_ run, which accounts for 253 of
     * them.
     */
    public static int device_add_bluetooth_fail_dialog = 2131558963;
    public static int device_add_manual_bluetooth_dialog = 2131558964;
    public static int device_add_time_zone = 2131558965;
    public static int device_add_time_zone_phone = 2131558966;
    public static int device_add_title = 2131558967;
    public static int device_add_wifi_frequency_help_dialog = 2131558968;
    public static int device_addmode_dailog_fragment = 2131558969;
    public static int device_arc_area_fragment = 2131558970;
    public static int device_arc_card_item = 2131558971;
    public static int device_arc_sensor_add = 2131558972;
    public static int device_arc_sensor_fragment = 2131558973;
    public static int device_bind_error = 2131558974;
    public static int device_channel_list = 2131558975;
    public static int device_channel_list_playback = 2131558976;
    public static int device_edit_phone = 2131558977;
    public static int device_init_layout_phone = 2131558978;
    public static int device_item = 2131558979;
    public static int device_item_light_strip_schedule = 2131558980;
    public static int device_item_new = 2131558981;
    public static int device_item_pad = 2131558982;
    public static int device_manager_devicecard_depwd_phone = 2131558983;
    public static int device_manager_link_channel = 2131558984;
    public static int device_manager_list_item = 2131558985;
    /**
     * Start of 253 device_module_ entries, from 2131558986 here to 2131559238 at
     * device_module_zone_item. 2131559238 minus 2131558986 is 252, consistent with 253 values in
     * unbroken sequence.
     */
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
    /**
     * The value sequence reaches the round figure 2131559000 at this entry, its zero-based
     * position 600. This matches 2131558400 + 600.
     */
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
    public static int device_module_arc_more_pop = 2131559014;
    public static int device_module_arc_week_select = 2131559015;
    public static int device_module_area_config = 2131559016;
    public static int device_module_area_config_new = 2131559017;
    public static int device_module_asc_door_channel = 2131559018;
    public static int device_module_asc_door_channel_item = 2131559019;
    public static int device_module_asc_open_door_record = 2131559020;
    public static int device_module_awake_time_interval_item = 2131559021;
    public static int device_module_awake_time_interval_list = 2131559022;
    public static int device_module_awake_time_interval_setting = 2131559023;
    public static int device_module_awake_time_quantun_setting = 2131559024;
    public static int device_module_awake_time_schedule_item = 2131559025;
    public static int device_module_battery_manager_info = 2131559026;
    public static int device_module_bellconfig_about_item = 2131559027;
    public static int device_module_bellconfig_about_layout = 2131559028;
    public static int device_module_bellconfig_item = 2131559029;
    public static int device_module_bellconfig_sound_layout = 2131559030;
    public static int device_module_blinddetect_config = 2131559031;
    public static int device_module_camera = 2131559032;
    public static int device_module_changel_item = 2131559033;
    public static int device_module_channel_config = 2131559034;
    public static int device_module_channel_select_layout = 2131559035;
    public static int device_module_cloud_access_control = 2131559036;
    public static int device_module_cloud_device_edit = 2131559037;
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
    /**
     * Start of 29 device_module_device_function_ entries, from 2131559069 here to 2131559097 at
     * device_module_device_function_wifi_pwd. Names such as ..._about_ring and ..._about_ringtone
     * sort by their shared prefix and then by length, so they sit next to each other.
     */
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
    public static int device_module_device_gateway_function_add_share = 2131559098;
    public static int device_module_device_gateway_item = 2131559099;
    public static int device_module_device_gateway_part_item = 2131559100;
    public static int device_module_device_generate_card_item = 2131559101;
    public static int device_module_device_item = 2131559102;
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
    /**
     * Start of 32 device_module_item_ entries, from 2131559153 here to 2131559184 at
     * device_module_item_local_xvr_have_parts. All cloud_ items come before the local_ items
     * within the run, because 'c' sorts before 'l'.
     */
    public static int device_module_item_4g_info = 2131559153;
    public static int device_module_item_alarmbox_part = 2131559154;
    public static int device_module_item_arc_alarm_part = 2131559155;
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
    public static int device_module_open_door_record_activity = 2131559202;
    public static int device_module_part_detail_layout = 2131559203;
    public static int device_module_part_edit_layout = 2131559204;
    public static int device_module_phone_manage_item = 2131559205;
    public static int device_module_pir_detection = 2131559206;
    public static int device_module_record_plan_config = 2131559207;
    public static int device_module_record_plan_setting = 2131559208;
    public static int device_module_recycleview_item_child = 2131559209;
    public static int device_module_recycleview_item_parent = 2131559210;
    public static int device_module_searchlight_config = 2131559211;
    public static int device_module_setting_layout_ptz = 2131559212;
    public static int device_module_share_user = 2131559213;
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
    public static int device_module_time_dailog_fragment = 2131559226;
    public static int device_module_time_defence_item = 2131559227;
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
    public static int device_module_zone_item = 2131559238;
    /**
     * The device_moudle_ spelling is used as it stands and sorts after every device_module_ name,
     * since "moud" follows "modu" ('u' over 'd'). Its eight entries hold 2131559239 to 2131559246.
     */
    public static int device_moudle_activity_wired_preview = 2131559239;
    public static int device_moudle_alarm_activity_item = 2131559240;
    public static int device_moudle_alarm_box = 2131559241;
    public static int device_moudle_alarm_box_add_wired_device = 2131559242;
    public static int device_moudle_alarm_box_in_config = 2131559243;
    public static int device_moudle_alarm_choose_mode = 2131559244;
    public static int device_moudle_alarm_device_channel_list = 2131559245;
    public static int device_moudle_dialog_image_valid_code = 2131559246;
    public static int device_online_item_phone = 2131559247;
    public static int device_online_layout_phone = 2131559248;
    public static int device_online_no_wifi_layout_phone = 2131559249;
    public static int device_push_ability_check_layout = 2131559250;
    /**
     * Nine device_settings_ entries, from 2131559251 to 2131559259. Variants with a suffix
     * appended come right after their base name. For example, device_settings_summer_time is
     * 2131559253 and device_settings_summer_time_phone is 2131559254.
     */
    public static int device_settings_choose_timezone = 2131559251;
    public static int device_settings_choose_timezone_phone = 2131559252;
    public static int device_settings_summer_time = 2131559253;
    public static int device_settings_summer_time_phone = 2131559254;
    public static int device_settings_summer_time_phone2 = 2131559255;
    public static int device_settings_timezone_item = 2131559256;
    public static int device_settings_timezone_item_pad = 2131559257;
    public static int device_settings_timezone_item_phone = 2131559258;
    public static int device_settings_vto_motion = 2131559259;
    /**
     * Start of 16 device_soft_ap_ entries, from 2131559260 here to 2131559275. The step digits
     * sort in numeric order because each step has a single digit, running from step1 through
     * step7.
     */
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
    public static int device_subscribe_channel_dialog_list_item = 2131559276;
    public static int device_vth_area_fragment = 2131559277;
    public static int device_vth_card_item = 2131559278;
    public static int dh_basic_right_input_view = 2131559279;
    public static int dh_basic_setting_item = 2131559280;
    public static int dh_basic_text_view = 2131559281;
    /**
     * Start of 69 dialog_ entries, from 2131559282 here to 2131559350 at
     * dialog_year_month_day_select. The dialog_ names directly follow three dh_basic_ entries,
     * 2131559279 to 2131559281, since "dh" sorts before "di".
     */
    public static int dialog_announcement = 2131559282;
    public static int dialog_app_evaluate = 2131559283;
    public static int dialog_app_force_upgrade = 2131559284;
    public static int dialog_app_force_upgrade_new = 2131559285;
    public static int dialog_arc_keypad_upgrade = 2131559286;
    public static int dialog_arc_snapshot = 2131559287;
    public static int dialog_area_mode_setting = 2131559288;
    public static int dialog_binding_tips = 2131559289;
    public static int dialog_block_puzzle = 2131559290;
    public static int dialog_bottom_option_list = 2131559291;
    public static int dialog_bottom_select = 2131559292;
    public static int dialog_capture_wait = 2131559293;
    public static int dialog_capture_waiting = 2131559294;
    public static int dialog_change_server = 2131559295;
    public static int dialog_change_server_v2 = 2131559296;
    public static int dialog_choose_date = 2131559297;
    public static int dialog_choose_record_type = 2131559298;
    public static int dialog_choose_record_type_land = 2131559299;
    public static int dialog_click_tip = 2131559300;
    public static int dialog_count_down_layout = 2131559301;
    public static int dialog_create_favorite = 2131559302;
    public static int dialog_custom_ring_rename = 2131559303;
    public static int dialog_dahua_calendar = 2131559304;
    public static int dialog_dahua_month_selector = 2131559305;
    public static int dialog_date_period_select = 2131559306;
    public static int dialog_device_export = 2131559307;
    public static int dialog_device_paired = 2131559308;
    public static int dialog_disk_format = 2131559309;
    public static int dialog_edit_remark = 2131559310;
    public static int dialog_edit_shared_user_name = 2131559311;
    public static int dialog_gateway_log_collection = 2131559312;
    public static int dialog_guide_video = 2131559313;
    public static int dialog_hour_min_sec_select = 2131559314;
    public static int dialog_input_number = 2131559315;
    public static int dialog_loading_upload_log = 2131559316;
    public static int dialog_manual_test = 2131559317;
    public static int dialog_pad_period_select = 2131559318;
    public static int dialog_period_hhmmss_select = 2131559319;
    public static int dialog_period_select = 2131559320;
    public static int dialog_phone_test = 2131559321;
    public static int dialog_play_too_long_tip = 2131559322;
    public static int dialog_play_video = 2131559323;
    public static int dialog_play_video_guide_landscape_page = 2131559324;
    public static int dialog_play_video_guide_page = 2131559325;
    public static int dialog_play_video_guide_portrait_page = 2131559326;
    public static int dialog_pre_sleep_tip = 2131559327;
    public static int dialog_privacy_agree = 2131559328;
    public static int dialog_progress = 2131559329;
    public static int dialog_push_time_section = 2131559330;
    public static int dialog_relogin_account = 2131559331;
    public static int dialog_rename = 2131559332;
    public static int dialog_request_permission = 2131559333;
    public static int dialog_reset_device_pwd = 2131559334;
    public static int dialog_reset_notification = 2131559335;
    public static int dialog_reset_pwd_security_code = 2131559336;
    public static int dialog_sdcard_error = 2131559337;
    public static int dialog_sdcard_format = 2131559338;
    public static int dialog_sim_card_error = 2131559339;
    public static int dialog_sim_card_reminder = 2131559340;
    public static int dialog_sim_card_signal = 2131559341;
    public static int dialog_single_button = 2131559342;
    public static int dialog_slider_verify = 2131559343;
    public static int dialog_subscribe_channel_page = 2131559344;
    public static int dialog_update = 2131559345;
    public static int dialog_upgrade_platform = 2131559346;
    public static int dialog_upgrade_tip = 2131559347;
    public static int dialog_user_improvement_plan = 2131559348;
    public static int dialog_with_scrollerview = 2131559349;
    public static int dialog_year_month_day_select = 2131559350;
    public static int disk_state = 2131559351;
    public static int disk_state_item = 2131559352;
    public static int dmss_user_module_login_activity = 2131559353;
    public static int dmss_user_module_login_activity_new = 2131559354;
    public static int dmss_user_module_third_account_bind_step_1_fragment = 2131559355;
    public static int dmss_user_module_third_account_bind_step_2_fragment = 2131559356;
    public static int dmss_user_module_third_account_bind_step_3_fragment = 2131559357;
    public static int dmss_user_module_user_verification_step_1_fragment = 2131559358;
    public static int dmss_user_module_user_verification_step_2_fragment = 2131559359;
    public static int door_device_channel_list = 2131559360;
    public static int door_video_message_expand_control = 2131559361;
    public static int double_camera_bottom_title = 2131559362;
    public static int double_camera_ptz = 2131559363;
    public static int double_camera_stream_layout_hor = 2131559364;
    public static int double_camera_title = 2131559365;
    public static int drag_view = 2131559366;
    public static int drawer_uni_setting_layout_new = 2131559367;
    public static int edit_cruise_collection_point_layout = 2131559368;
    public static int edit_cruise_name_layout = 2131559369;
    public static int encryption_step_code = 2131559370;
    public static int encryption_step_password = 2131559371;
    public static int event_edit_bottom_popup = 2131559372;
    public static int event_linkage_light_strip_setting_item = 2131559373;
    public static int events_watch = 2131559374;
    /**
     * fav_name (2131559375) sorts before every favorite_ name because '_' sorts below 'o'. The
     * eight favorite_ entries then hold 2131559376 to 2131559383.
     */
    public static int fav_name = 2131559375;
    public static int favorite_channel_item = 2131559376;
    public static int favorite_channel_list = 2131559377;
    public static int favorite_channle_list_item_2 = 2131559378;
    public static int favorite_file_item = 2131559379;
    public static int favorite_group_list = 2131559380;
    public static int favorite_new_file_name_layout = 2131559381;
    public static int favorite_new_name_layout = 2131559382;
    public static int favorite_point_ptz_operation_view = 2131559383;
    public static int feedbacke_img_item = 2131559384;
    public static int fingerprint_dialog_layout = 2131559385;
    public static int flashlight_config = 2131559386;
    public static int footer_home_favourite_item = 2131559387;
    public static int fps_view = 2131559388;
    /**
     * Start of 73 fragment_ entries, from 2131559389 here to 2131559461 at fragment_wifi_security.
     * The run sorts after the preceding fps_view because "fr" sorts after "fp".
     */
    public static int fragment_alarm_sound_record = 2131559389;
    public static int fragment_alarm_sound_record_v2 = 2131559390;
    public static int fragment_alarm_sound_rename = 2131559391;
    public static int fragment_all_download_tasks = 2131559392;
    public static int fragment_arc_cellular_network_config = 2131559393;
    public static int fragment_arc_wired_network_config = 2131559394;
    public static int fragment_audio_record = 2131559395;
    public static int fragment_base_reccyleview = 2131559396;
    public static int fragment_binding_info = 2131559397;
    public static int fragment_biometric_login = 2131559398;
    public static int fragment_collection_refresh_list = 2131559399;
    public static int fragment_create_group = 2131559400;
    public static int fragment_cruise_refresh_list = 2131559401;
    public static int fragment_device_base_info = 2131559402;
    public static int fragment_device_detect_setting = 2131559403;
    public static int fragment_device_empty = 2131559404;
    public static int fragment_device_more = 2131559405;
    public static int fragment_device_move_group = 2131559406;
    public static int fragment_device_offline_helper = 2131559407;
    public static int fragment_device_schedule_time_setting = 2131559408;
    public static int fragment_device_share_detail = 2131559409;
    public static int fragment_device_share_modify_detail = 2131559410;
    public static int fragment_device_sim_card_error = 2131559411;
    public static int fragment_device_sim_card_step1 = 2131559412;
    public static int fragment_dynamic_tip_dialog = 2131559413;
    public static int fragment_edit_group_name = 2131559414;
    public static int fragment_gesture_home = 2131559415;
    public static int fragment_gesture_security = 2131559416;
    public static int fragment_gesture_setup = 2131559417;
    public static int fragment_group_list = 2131559418;
    public static int fragment_group_transfer_device = 2131559419;
    public static int fragment_guide_layout = 2131559420;
    public static int fragment_home_device = 2131559421;
    public static int fragment_home_favorite = 2131559422;
    public static int fragment_home_frame = 2131559423;
    public static int fragment_land_history_record = 2131559424;
    public static int fragment_land_no_sharer_backplay_permission = 2131559425;
    public static int fragment_message_playback_and_preview = 2131559426;
    public static int fragment_message_playback_and_preview_v2 = 2131559427;
    public static int fragment_new_splash_guide = 2131559428;
    public static int fragment_night_vision_layout = 2131559429;
    public static int fragment_other_wifi = 2131559430;
    public static int fragment_play_container = 2131559431;
    public static int fragment_play_multi_window_ptz = 2131559432;
    public static int fragment_pre_binding = 2131559433;
    public static int fragment_record_download = 2131559434;
    public static int fragment_settings_mine = 2131559435;
    public static int fragment_share_channel_error_layout = 2131559436;
    public static int fragment_share_channel_permission_list_layout = 2131559437;
    public static int fragment_share_channel_select_dialog = 2131559438;
    public static int fragment_share_details_layout = 2131559439;
    public static int fragment_share_device_detail_layout = 2131559440;
    public static int fragment_share_device_success_layout = 2131559441;
    public static int fragment_share_method_layout = 2131559442;
    public static int fragment_share_permission_layout = 2131559443;
    public static int fragment_share_premission_layout = 2131559444;
    public static int fragment_share_user_detail_layout = 2131559445;
    public static int fragment_share_user_edit_layout = 2131559446;
    public static int fragment_share_user_layout = 2131559447;
    public static int fragment_signup = 2131559448;
    public static int fragment_single_group_manager = 2131559449;
    public static int fragment_switch_view = 2131559450;
    public static int fragment_tab_home = 2131559451;
    public static int fragment_verification_code = 2131559452;
    public static int fragment_verify_code = 2131559453;
    public static int fragment_visual_record = 2131559454;
    public static int fragment_vtlist = 2131559455;
    public static int fragment_wifi_check_checking = 2131559456;
    public static int fragment_wifi_check_failed = 2131559457;
    public static int fragment_wifi_check_result = 2131559458;
    public static int fragment_wifi_check_tip = 2131559459;
    public static int fragment_wifi_connect_tip_wificheck = 2131559460;
    public static int fragment_wifi_security = 2131559461;
    public static int gateway_time_defence_add_area_item = 2131559462;
    public static int gateway_wifi_list_item = 2131559463;
    public static int group_name = 2131559464;
    /**
     * Start of 18 guide_ entries, from 2131559465 to 2131559482. guide_layout (2131559470)
     * precedes guide_new (2131559471), and guide_new_item (2131559472) follows directly as an
     * extension of guide_new.
     */
    public static int guide_home_activity_layout = 2131559465;
    public static int guide_home_big_card_more = 2131559466;
    public static int guide_home_group_more = 2131559467;
    public static int guide_home_message = 2131559468;
    public static int guide_home_small_card_more = 2131559469;
    public static int guide_layout = 2131559470;
    public static int guide_new = 2131559471;
    public static int guide_new_item = 2131559472;
    public static int guide_play_land_record = 2131559473;
    public static int guide_play_land_record_hide = 2131559474;
    public static int guide_play_land_record_timeline = 2131559475;
    public static int guide_play_portrait_drag = 2131559476;
    public static int guide_play_portrait_more = 2131559477;
    public static int guide_play_portrait_tab = 2131559478;
    public static int guide_play_portrait_window = 2131559479;
    public static int guide_share_device_input_emil_or_phone = 2131559480;
    public static int guide_share_device_perimission = 2131559481;
    public static int guide_share_device_title = 2131559482;
    /**
     * Seven hd_ entries, from 2131559483 to 2131559489. They fall between guide_ and head because
     * "hd" sorts before "he".
     */
    public static int hd_action_bottom_sheet = 2131559483;
    public static int hd_bottom_bar_tab_layout = 2131559484;
    public static int hd_item_grid_action_sheet = 2131559485;
    public static int hd_layout_multi_item = 2131559486;
    public static int hd_loading_layout = 2131559487;
    public static int hd_sliding_tab_layout = 2131559488;
    public static int hd_toast_layout = 2131559489;
    public static int head = 2131559490;
    public static int header_item = 2131559491;
    public static int header_region_select = 2131559492;
    /**
     * Eight home_ entries, from 2131559493 to 2131559500. home_device_status_view_favorite
     * directly follows home_device_status_view, because appending characters sorts a name just
     * after its base.
     */
    public static int home_device_share_item = 2131559493;
    public static int home_device_status_view = 2131559494;
    public static int home_device_status_view_favorite = 2131559495;
    public static int home_fragment = 2131559496;
    public static int home_fragment_new = 2131559497;
    public static int home_guidancd_pop = 2131559498;
    public static int home_pro_fragment = 2131559499;
    public static int home_search_history_item = 2131559500;
    /**
     * Start of 11 image_ entries, from 2131559501 to 2131559511. They are followed by two ime_
     * names, 2131559512 and 2131559513, because "ima" sorts before "ime".
     */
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
    public static int index_menu_item = 2131559518;
    public static int isb_indicator = 2131559519;
    /**
     * Start of 119 item_ entries, from 2131559520 here to 2131559638 at item_wifi_security_list.
     * This is one of the longest runs after activity_ and device_module_.
     */
    public static int item_about_db_config_list = 2131559520;
    public static int item_access_control_open_record = 2131559521;
    public static int item_add_cruise_draggable_view = 2131559522;
    public static int item_alarm_push_list = 2131559523;
    public static int item_all_download_tasks = 2131559524;
    public static int item_arc_view = 2131559525;
    public static int item_area_code = 2131559526;
    public static int item_black_area_list = 2131559527;
    public static int item_calendar = 2131559528;
    public static int item_channel_permission_layout = 2131559529;
    public static int item_cloud_access_control_open_record = 2131559530;
    public static int item_collection = 2131559531;
    public static int item_collection_point_select = 2131559532;
    public static int item_cruise = 2131559533;
    public static int item_day = 2131559534;
    public static int item_device_channel_list = 2131559535;
    public static int item_device_language_list = 2131559536;
    public static int item_device_unbind_info = 2131559537;
    public static int item_device_work_mode = 2131559538;
    public static int item_dialog_list_select = 2131559539;
    public static int item_dialog_select_list = 2131559540;
    public static int item_download_record = 2131559541;
    public static int item_edit_collection = 2131559542;
    public static int item_effective_push_time_list = 2131559543;
    public static int item_effective_time_hour_list = 2131559544;
    public static int item_effective_time_minute_list = 2131559545;
    public static int item_favorite_addition = 2131559546;
    public static int item_favorite_channel_list = 2131559547;
    public static int item_favorite_channel_list_addition = 2131559548;
    public static int item_favorite_channel_picture = 2131559549;
    public static int item_favorite_channel_picture_addition = 2131559550;
    public static int item_favorite_channel_preview = 2131559551;
    public static int item_favorite_channel_preview_list = 2131559552;
    public static int item_group_list = 2131559553;
    /**
     * Start of 31 item_home_ entries, from 2131559554 to 2131559584. The big-card names come
     * first, then care, device, favorite, group, list, model, nvr and small, in plain letter
     * order.
     */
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
    public static int item_home_device_history = 2131559570;
    public static int item_home_favorite = 2131559571;
    public static int item_home_favorite_list = 2131559572;
    public static int item_home_group = 2131559573;
    public static int item_home_list_bottom_viewholder = 2131559574;
    public static int item_home_list_door_bell = 2131559575;
    public static int item_home_list_ds = 2131559576;
    public static int item_home_list_ipc = 2131559577;
    public static int item_home_model = 2131559578;
    public static int item_home_model_new = 2131559579;
    public static int item_home_nvr = 2131559580;
    public static int item_home_small_alarm = 2131559581;
    public static int item_home_small_common_view = 2131559582;
    public static int item_home_small_ipc = 2131559583;
    public static int item_home_small_multi_door = 2131559584;
    public static int item_line_tail = 2131559585;
    public static int item_mark_item_pop = 2131559586;
    public static int item_month = 2131559587;
    public static int item_multi_window_left_bottom_toolbar = 2131559588;
    public static int item_multi_window_right_bottom_toolbar = 2131559589;
    public static int item_nine_photo = 2131559590;
    /**
     * item_one_week and item_one_week_land hold adjacent values, 2131559591 and 2131559592,
     * because the second name extends the first.
     */
    public static int item_one_week = 2131559591;
    public static int item_one_week_land = 2131559592;
    public static int item_paried_repeater = 2131559593;
    public static int item_photo_picker = 2131559594;
    public static int item_placeholder = 2131559595;
    public static int item_play_favorite_header = 2131559596;
    /**
     * Eight item_play_multi_window_ entries, from 2131559597 to 2131559604. The _style2 and
     * _style2_with_padding variants are adjacent at 2131559600 and 2131559601.
     */
    public static int item_play_multi_window_channel_select_group = 2131559597;
    public static int item_play_multi_window_group_channel = 2131559598;
    public static int item_play_multi_window_group_channel_common = 2131559599;
    public static int item_play_multi_window_group_channel_style2 = 2131559600;
    public static int item_play_multi_window_group_channel_style2_with_padding = 2131559601;
    public static int item_play_multi_window_resolution_select = 2131559602;
    public static int item_play_multi_window_split_screen_select = 2131559603;
    public static int item_play_multi_window_unlocking_select = 2131559604;
    public static int item_playback_record_type = 2131559605;
    public static int item_playback_record_type_land = 2131559606;
    public static int item_record_call = 2131559607;
    public static int item_record_door = 2131559608;
    public static int item_ring_config = 2131559609;
    public static int item_ring_iar_config = 2131559610;
    public static int item_search_device_multi_channel_expand_list = 2131559611;
    public static int item_search_device_multi_channel_list = 2131559612;
    public static int item_search_device_single_channel_list = 2131559613;
    public static int item_select_device = 2131559614;
    public static int item_seneor_setting_list = 2131559615;
    public static int item_share_channel_error_layout = 2131559616;
    public static int item_share_channel_select_layout = 2131559617;
    public static int item_share_info_view = 2131559618;
    public static int item_share_permission_layout = 2131559619;
    public static int item_shared_arc_info = 2131559620;
    public static int item_shcedule_time_list = 2131559621;
    public static int item_single_group = 2131559622;
    public static int item_single_group_channel = 2131559623;
    public static int item_single_group_nvr = 2131559624;
    public static int item_stream_size = 2131559625;
    public static int item_swipe_delete = 2131559626;
    public static int item_swipe_delete_small = 2131559627;
    public static int item_sync_play_mode_select = 2131559628;
    public static int item_tab_custom_layout = 2131559629;
    public static int item_tab_email = 2131559630;
    public static int item_transfer_channel_nvr = 2131559631;
    public static int item_transfer_device = 2131559632;
    public static int item_transfer_group = 2131559633;
    public static int item_transform_device_nvr = 2131559634;
    public static int item_tree = 2131559635;
    public static int item_upnp_config_list = 2131559636;
    public static int item_vto_door = 2131559637;
    public static int item_wifi_security_list = 2131559638;
    public static int land_event_message = 2131559639;
    public static int land_play_playback_event_period_time_select = 2131559640;
    public static int large_screen_guide_popup = 2131559641;
    /**
     * Start of 118 layout_ entries, from 2131559642 here to 2131559759 at layout_zoom_view. The
     * run directly precedes light_config at 2131559760.
     */
    public static int layout_abnormal_bg = 2131559642;
    public static int layout_ac_header_view = 2131559643;
    public static int layout_access_control_loadmore = 2131559644;
    public static int layout_account_input_view = 2131559645;
    public static int layout_account_normal_item = 2131559646;
    public static int layout_account_switch_item = 2131559647;
    public static int layout_activity_video_occlusion = 2131559648;
    public static int layout_alarm_and_talk_volume = 2131559649;
    public static int layout_alarm_box_auth_tips = 2131559650;
    public static int layout_alarm_box_home_title = 2131559651;
    public static int layout_alarm_box_operation = 2131559652;
    public static int layout_alarm_control_view = 2131559653;
    public static int layout_arc_header_view = 2131559654;
    public static int layout_arc_header_view_for_list = 2131559655;
    public static int layout_arc_log = 2131559656;
    public static int layout_basepickerview_1 = 2131559657;
    public static int layout_board_tip = 2131559658;
    public static int layout_change_account_type = 2131559659;
    public static int layout_common_itemview = 2131559660;
    public static int layout_content = 2131560596;
    public static int layout_custom_ball_position_tip = 2131559661;
    /**
     * Start of 22 layout_custom_view_ entries, from 2131559662 to 2131559683. They all sit between
     * layout_custom_ball_position_tip (2131559661) and layout_default_tip_view (2131559684).
     */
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
    public static int layout_custom_view_player_sleep_mode_bg = 2131559678;
    public static int layout_custom_view_player_snap_and_record = 2131559679;
    public static int layout_custom_view_preview_window_info = 2131559680;
    public static int layout_custom_view_ptz_edge_hint = 2131559681;
    public static int layout_custom_view_ptz_operation = 2131559682;
    public static int layout_custom_view_record_cut_bg = 2131559683;
    public static int layout_default_tip_view = 2131559684;
    public static int layout_device_channels = 2131559685;
    public static int layout_device_info_display = 2131559686;
    public static int layout_device_share_input_view = 2131559687;
    public static int layout_device_status_container = 2131559688;
    public static int layout_dialog_list_select = 2131559689;
    public static int layout_download_status = 2131559690;
    public static int layout_download_tipbar = 2131559691;
    public static int layout_empty_single_group = 2131559692;
    public static int layout_empty_state = 2131559693;
    public static int layout_esf_guide_notice_dialog = 2131559694;
    public static int layout_event_list_landscape = 2131559695;
    public static int layout_event_msg_empty = 2131559696;
    public static int layout_face_result_intro = 2131559697;
    public static int layout_guide = 2131559698;
    public static int layout_hd_search_view = 2131559699;
    public static int layout_home_empty = 2131559700;
    public static int layout_home_login = 2131559701;
    public static int layout_home_logout = 2131559702;
    public static int layout_home_mail = 2131559703;
    public static int layout_home_mail_arc = 2131559704;
    public static int layout_home_no_permission = 2131559705;
    public static int layout_home_playall = 2131559706;
    public static int layout_home_share_deposit_sign = 2131559707;
    public static int layout_home_share_deposit_sign_new = 2131559708;
    public static int layout_hor_back = 2131559709;
    public static int layout_image_button_view = 2131559710;
    public static int layout_intrusion_detect = 2131559711;
    public static int layout_keyboard_view = 2131559712;
    public static int layout_level_progress = 2131559713;
    public static int layout_list_door_bell_header_view = 2131559714;
    public static int layout_local_device_sign = 2131559715;
    public static int layout_modify_share_detail_device_channel_item = 2131559716;
    public static int layout_multi_door_header_view = 2131559717;
    public static int layout_multi_item = 2131559718;
    public static int layout_multi_item_v2 = 2131559719;
    public static int layout_multi_window_bottom_toolbar = 2131559720;
    public static int layout_no_group = 2131559721;
    public static int layout_nvr_header_view = 2131559722;
    public static int layout_other_add_way = 2131560597;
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
    public static int layout_privacy_icon_container = 2131559736;
    public static int layout_recycler_keyboard_view = 2131559737;
    public static int layout_region_code = 2131559738;
    public static int layout_repeater_paired = 2131559739;
    public static int layout_repeater_unpaired = 2131559740;
    public static int layout_search_view = 2131559741;
    public static int layout_select_item = 2131559742;
    public static int layout_share_detail_common_header = 2131559743;
    public static int layout_share_detail_device_channel_item = 2131559744;
    public static int layout_share_detail_device_channel_list = 2131559745;
    public static int layout_share_detail_permission_list = 2131559746;
    public static int layout_sliding_delete = 2131559747;
    public static int layout_smb_check_box = 2131559748;
    public static int layout_splite_line = 2131559749;
    public static int layout_step = 2131559750;
    public static int layout_stream_size_land = 2131559751;
    public static int layout_sub_devices_with_retract_view = 2131559752;
    public static int layout_third_party_logo = 2131559753;
    public static int layout_third_party_view = 2131559754;
    public static int layout_verification_check_account = 2131559755;
    public static int layout_verification_item = 2131559756;
    public static int layout_view_password_strength = 2131559757;
    public static int layout_wechat_tip_container = 2131559758;
    public static int layout_zoom_view = 2131559759;
    public static int light_config = 2131559760;
    public static int light_layout = 2131559761;
    public static int line_horizontal_layout = 2131559762;
    public static int linesdk_activity_lineauthentication = 2131559763;
    public static int link_channel_cloud_item = 2131559764;
    public static int link_device_list_item = 2131559765;
    public static int link_devicelist_layout = 2131559766;
    public static int listitem_batch_share_result = 2131559767;
    public static int listitem_region_select = 2131559768;
    public static int listitem_share_device = 2131559769;
    public static int listitem_shared_device_info_with_permission = 2131559770;
    public static int listitem_shared_permission = 2131559771;
    public static int listtree = 2131559772;
    public static int listtree_fragment = 2131559773;
    public static int loaclfile_image_layout = 2131559774;
    public static int load_imageview_layout = 2131559775;
    public static int local_file_activity_layout = 2131559776;
    public static int localfile_export_mp4_progress = 2131559777;
    public static int localfile_grid = 2131559778;
    public static int localfile_manage_menu = 2131559779;
    public static int localfile_photo_grid = 2131559780;
    public static int localfile_ui_photoview = 2131559781;
    public static int localfile_video_grid = 2131559782;
    public static int lock_detail_item = 2131559783;
    /**
     * Five m3_ entries, from 2131559784 to 2131559788. They precede main (2131559789) because the
     * digit '3' (51) sorts below every lowercase letter.
     */
    public static int m3_alert_dialog = 2131559784;
    public static int m3_alert_dialog_actions = 2131559785;
    public static int m3_alert_dialog_title = 2131559786;
    public static int m3_auto_complete_simple_item = 2131559787;
    public static int m3_side_sheet_dialog = 2131559788;
    public static int main = 2131559789;
    public static int main_center_bottom_bar_item = 2131559790;
    public static int main_center_drawer_item = 2131559791;
    public static int main_center_drawer_layout = 2131559792;
    public static int main_center_layout = 2131559793;
    /**
     * Fourteen material_ entries, from 2131559794 to 2131559807. Names whose next character is '_'
     * sort before names continuing with a letter. So material_clock_display (2131559795) precedes
     * material_clock_display_divider (2131559796), which precedes material_clock_period_toggle
     * (2131559797).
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
     * Start of 35 mdp_ entries, from 2131559808 here to 2131559842 at mdp_weak_network_floating.
     * The run sits between material_ and menu_alarm_cancle because "md" sorts after "ma" and
     * before "me".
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
    public static int menu_alarm_cancle = 2131559843;
    public static int message_dialog_upgrade_tip = 2131559844;
    /**
     * Start of 111 message_module_ entries, from 2131559845 here to 2131559955 at
     * message_module_unbind_device_detail. The single message_moudle_ entry then takes 2131559956,
     * since "moud" sorts after "modu".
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
    public static int message_moudle_apply_permission_detail = 2131559956;
    public static int message_seekbar = 2131559957;
    public static int message_seekbar_v2 = 2131559958;
    public static int message_talk_dialog = 2131559959;
    public static int messenger_button_send_blue_large = 2131559960;
    public static int messenger_button_send_blue_round = 2131559961;
    public static int messenger_button_send_blue_small = 2131559962;
    public static int messenger_button_send_white_large = 2131559963;
    public static int messenger_button_send_white_round = 2131559964;
    public static int messenger_button_send_white_small = 2131559965;
    /**
     * Seventeen mobile_common_ entries, from 2131559966 to 2131559982. The speed item names branch
     * on suffixes and still sort as plain strings, with _land at 2131559972 before _land_night at
     * 2131559973.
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
    public static int mobile_common_mult_item_text = 2131559975;
    public static int mobile_common_option_item = 2131559976;
    public static int mobile_common_picker_dialog = 2131559977;
    public static int mobile_common_single_item_dialog = 2131559978;
    public static int mobile_common_single_wheel_picker_dialog = 2131559979;
    public static int mobile_common_srl_custom_smartrefresh_header = 2131559980;
    public static int mobile_common_srl_custom_smartrefresh_header_new = 2131559981;
    public static int mobile_common_widget_common_title = 2131559982;
    public static int modify_password = 2131559983;
    public static int more_func_layout = 2131559984;
    public static int more_options_layout = 2131559985;
    public static int motiondetect_config = 2131559986;
    /**
     * Start of 32 mtrl_ entries, from 2131559987 here to 2131560018 at mtrl_search_view. This run
     * includes the point where the sequence passes 2131560000.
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
     * The value sequence reaches 2131560000 at this entry, its zero-based position 1600. This
     * matches 2131558400 + 1600.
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
    public static int mtrl_search_bar = 2131560017;
    public static int mtrl_search_view = 2131560018;
    public static int nbzxing_style1_floorview_c = 2131560019;
    public static int nbzxing_style2_floorview_c = 2131560020;
    public static int nbzxing_style3_floorview_c = 2131560021;
    public static int new_fragment_media_selection = 2131560022;
    public static int new_splash_guide = 2131560023;
    public static int new_video_recorder_view = 2131560024;
    public static int night_vision_manager_layout = 2131560025;
    public static int notice_dialog_layout = 2131560026;
    /**
     * Fifteen notification_ entries, from 2131560027 to 2131560041. The notification_template_
     * names take the last eleven of these values, 2131560031 onward.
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
    public static int offline_tip_layout = 2131560045;
    public static int option_item = 2131560046;
    /**
     * Start of 21 page_arc_ entries, from 2131560047 here to 2131560067 at page_arc_wireless_pro.
     * Three more page_ entries follow, page_channel_input_edit and two page_part_channel_edit_
     * names, ending at 2131560070.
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
    public static int page_arc_winpir = 2131560065;
    public static int page_arc_wireless = 2131560066;
    public static int page_arc_wireless_pro = 2131560067;
    public static int page_channel_input_edit = 2131560068;
    public static int page_part_channel_edit_input = 2131560069;
    public static int page_part_channel_edit_output = 2131560070;
    public static int password_dialog_layout = 2131560071;
    public static int permission_info_item = 2131560072;
    public static int permissionx_default_dialog_layout = 2131560073;
    public static int permissionx_permission_item = 2131560074;
    public static int person_area_view = 2131560075;
    public static int photo_item = 2131560076;
    /**
     * Five pickerview_ entries, from 2131560077 to 2131560081. The last three show
     * digit-versus-underscore ordering: pickerview_time is 2131560079, pickerview_time2 is
     * 2131560080, and pickerview_time_1 is 2131560081, since '2' (50) sorts below '_' (95).
     */
    public static int pickerview_options_1 = 2131560077;
    public static int pickerview_options_time_interval = 2131560078;
    public static int pickerview_time = 2131560079;
    public static int pickerview_time2 = 2131560080;
    public static int pickerview_time_1 = 2131560081;
    public static int pir_talk_layout = 2131560082;
    public static int pir_vertical_seekbar = 2131560083;
    /**
     * Start of 183 play_ entries, from 2131560084 here to 2131560266 at
     * play_window_custom_view_playback_time. This run contains the play_playback_, play_preview_
     * and play_win_ex_view sub-runs below.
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
    public static int play_module_calendar_item_type_1 = 2131560120;
    public static int play_module_calendar_item_type_with_record = 2131560121;
    public static int play_module_fragment_cloud_record_query = 2131560122;
    public static int play_module_fragment_query_record_base = 2131560123;
    public static int play_module_item_video_playback_grid = 2131560124;
    public static int play_module_query_record_list_bottom_bar = 2131560125;
    public static int play_module_query_record_list_header_item = 2131560126;
    public static int play_module_query_record_list_header_item_pad = 2131560127;
    public static int play_module_view_calendar_recorder = 2131560128;
    public static int play_next_last_view = 2131560129;
    public static int play_parent_fragment = 2131560130;
    /**
     * Start of 22 play_playback_ entries, from 2131560131 to 2131560152. The four bottom_control
     * names come first here, 2131560131 to 2131560134, ordered plain, _land, _land_new, _new.
     */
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
    /**
     * Start of 96 play_preview_ entries, from 2131560153 here to 2131560248 at
     * play_preview_zoom_focus_pop_view_new. This is the largest sub-run under play_.
     */
    public static int play_preview_alarmout = 2131560153;
    public static int play_preview_aperture_pop_view = 2131560154;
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
     * Thirteen play_win_ex_view entries, from 2131560252 here to 2131560264. The bare name sorts
     * first, and every suffixed variant follows in letter order.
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
    /**
     * The playback_ names sort after all play_ names, because the character after "play" is 'b'
     * here and '_' there, and '_' sorts lower. They hold six values, 2131560267 to 2131560272.
     */
    public static int playback_calendar_land = 2131560267;
    public static int playback_record_info = 2131560268;
    public static int playback_record_info_date = 2131560269;
    public static int playback_seekbar_layout = 2131560270;
    public static int playback_type_layout = 2131560271;
    public static int playback_video_seekbar_layout = 2131560272;
    /**
     * Start of 21 pop_ entries, from 2131560273 to 2131560293. Three popup_window_ entries follow
     * at 2131560294 to 2131560296, since "pop_" sorts before "popu".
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
    public static int pop_home_group = 2131560283;
    public static int pop_home_play_without_wifi = 2131560284;
    public static int pop_home_switch_view = 2131560285;
    public static int pop_mode_guidance = 2131560286;
    public static int pop_one_week = 2131560287;
    public static int pop_one_week_landscape = 2131560288;
    public static int pop_permission_dialog = 2131560289;
    public static int pop_quick_response = 2131560290;
    public static int pop_quick_response_hor = 2131560291;
    public static int pop_third_party_chime_view = 2131560292;
    public static int pop_user_notice = 2131560293;
    public static int popup_window_change_vth_deference = 2131560294;
    public static int popup_window_login = 2131560295;
    public static int popup_window_vto_unlock = 2131560296;
    public static int preview_faq = 2131560297;
    public static int preview_faqitem = 2131560298;
    public static int preview_record_item = 2131560299;
    public static int privacy_dialog_layout = 2131560300;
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
    public static int pull_to_refresh_header_horizontal = 2131560324;
    public static int pull_to_refresh_header_vertical = 2131560325;
    public static int push_config_message_module_device_item = 2131560326;
    public static int pwd_reset_tool_activity = 2131560327;
    public static int pwd_setting_step1 = 2131560328;
    public static int pwd_setting_step2 = 2131560329;
    public static int pwd_strength_bar = 2131560330;
    public static int quick_connection_dialog = 2131560331;
    public static int record_plan_config = 2131560332;
    public static int record_plan_setting = 2131560333;
    public static int redbox_item_frame = 2131560334;
    public static int redbox_item_title = 2131560335;
    public static int redbox_view = 2131560336;
    public static int request_login_layout = 2131560337;
    public static int scene_list_item = 2131560338;
    public static int search_layout = 2131560339;
    public static int search_layout_with_close = 2131560340;
    public static int seekbar_view_on_playback = 2131560341;
    public static int select_dialog_item_material = 2131560342;
    public static int select_dialog_multichoice_material = 2131560343;
    public static int select_dialog_singlechoice_material = 2131560344;
    public static int select_time_double_wheel_picker_dialog = 2131560345;
    public static int setting_layout = 2131560346;
    public static int setting_layout_ptz = 2131560347;
    public static int share_title_widget_layout = 2131560348;
    public static int shared_user_info_item_layout = 2131560349;
    public static int single_wheel_picker_with_icon_dialog = 2131560350;
    public static int sliderlayout = 2131560351;
    public static int sliderversion = 2131560352;
    public static int slidingmenu_menu_child_item = 2131560353;
    public static int small_screen_guide_popup = 2131560354;
    public static int smart_capture_phone = 2131560355;
    public static int smart_sn_edit_phone = 2131560356;
    /**
     * Six smartconfig_ entries, from 2131560357 to 2131560362. step0_error_phone sorts before
     * step0_phone because 'e' sorts before 'p'.
     */
    public static int smartconfig_step0_error_phone = 2131560357;
    public static int smartconfig_step0_phone = 2131560358;
    public static int smartconfig_step1_phone = 2131560359;
    public static int smartconfig_step1_tip_phone = 2131560360;
    public static int smartconfig_step2_phone = 2131560361;
    public static int smartconfig_step3_phone = 2131560362;
    /**
     * Start of 107 smb_add_device_ entries, from 2131560363 here to 2131560469 at
     * smb_add_device_wired_online_wait_activity. Counting the ten other smb_ names that follow,
     * the smb_ run totals 117 entries, ending at 2131560479.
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
    public static int smb_add_view_pwd_strength_bar = 2131560470;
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
    public static int softap_step6_edit_ssid_tip_phone = 2131560481;
    public static int special_device_module_disk_state = 2131560482;
    /**
     * Four splash entries, from 2131560483 to 2131560486. The bare name comes first, and the
     * suffixed ones follow in letter order: country_item, country_select, guide.
     */
    public static int splash = 2131560483;
    public static int splash_country_item = 2131560484;
    public static int splash_country_select = 2131560485;
    public static int splash_guide = 2131560486;
    public static int srl_classics_footer = 2131560487;
    public static int srl_classics_header = 2131560488;
    public static int stat_evaluate = 2131560489;
    public static int stat_evaluate_small = 2131560490;
    public static int storage_manager_layout = 2131560491;
    public static int super_white_light_single_item_dialog = 2131560492;
    public static int support_simple_spinner_dropdown_item = 2131560493;
    public static int surface_view = 2131560494;
    public static int swipeback_layout = 2131560495;
    public static int tab_img_item = 2131560496;
    public static int tab_item = 2131560497;
    public static int talk_guide_pop = 2131560498;
    public static int test = 2131560499;
    public static int test_mode_area_item = 2131560500;
    public static int test_mode_area_parts_item = 2131560501;
    public static int test_retrofit_activity = 2131560502;
    public static int texture_view = 2131560503;
    public static int thumb_item = 2131560504;
    public static int time_defence_add_area_item = 2131560505;
    public static int time_defence_add_week_item = 2131560506;
    public static int timepicker_pop_layout = 2131560507;
    public static int tips_cut_time = 2131560508;
    public static int title = 2131560509;
    public static int title_smb = 2131560510;
    /**
     * Five toast_ entries, from 2131560511 to 2131560515. toast_layout (2131560513) directly
     * precedes its extension toast_layout_with_error (2131560514).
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
    public static int unbind_device_input_sn = 2131560526;
    public static int uni_setting_layout = 2131560527;
    public static int uni_setting_layout_drawer = 2131560528;
    public static int uni_setting_layout_new = 2131560529;
    public static int upgrade_platform_layout = 2131560530;
    public static int user_account_info = 2131560531;
    public static int user_account_info_new = 2131560532;
    public static int user_experience_layout = 2131560533;
    /**
     * Start of 26 user_module_ entries, from 2131560534 here to 2131560559 at
     * user_module_valid_code_view. The three title_ variants are adjacent at 2131560552 to
     * 2131560554.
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
    /**
     * Seven video_ entries, from 2131560560 to 2131560566. The nine view_ entries then continue at
     * 2131560567 through 2131560575, since "vid" sorts before "vie".
     */
    public static int video_fling_control = 2131560560;
    public static int video_item = 2131560561;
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
    public static int view_expand = 2131560573;
    public static int view_single_player_status_view = 2131560574;
    public static int view_tab_record_item = 2131560575;
    public static int vto_abnormal_layout = 2131560576;
    public static int webview_frame_loading_view = 2131560577;
    public static int week_bar = 2131560578;
    /**
     * Four widget_ entries, from 2131560579 to 2131560582, followed by three wired_step entries at
     * 2131560583 to 2131560585. "wid" sorts before "wir".
     */
    public static int widget_common_item_mode_select = 2131560579;
    public static int widget_common_time_picker_support_ampm = 2131560580;
    public static int widget_common_title = 2131560581;
    public static int widget_time_select = 2131560582;
    public static int wired_step1_power_tip = 2131560583;
    public static int wired_step2_error = 2131560584;
    public static int wired_step2_same_net_tip = 2131560585;
    public static int write_log_to_file_layout = 2131560586;
    public static int x_recycler_view_item = 2131560587;
    public static int x_recycler_view_load_more = 2131560588;
    public static int zxing_barcode_scanner = 2131560589;
    public static int zxing_capture = 2131560590;
    /**
     * Last and highest value. 2131560591 minus the base 2131558400 is 2191, so the table holds
     * 2192 fields with no gaps and no repeats. The top value leaves 15923056 below the int maximum
     * of 2147483647, so every value is positive and fits the field type.
     */
    public static int zxl_camera_scan = 2131560591;
}
