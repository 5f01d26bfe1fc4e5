/*
 * Maps 1150 fixed names to int values, held as public static fields of a single class that has no
 * methods and no behaviour beyond those values. Code elsewhere picks a value by naming its field,
 * so the field name acts as the key and the int is the result passed on. The names run in
 * character-code order, and each value is larger than the one before it, from 2131230832 up to
 * 2131236305, so no two fields share a value. No field is final, so each value is assigned once
 * when the class is initialized, and any code can overwrite it later; every later read then
 * returns the new number.
 */
package app.resources2;

/**
 * Marked final and given no constructor of its own, so it cannot be extended. The compiler still
 * supplies a public no-argument constructor, but an instance made that way holds nothing, since
 * every field is static. All 1150 initializers run in declaration order the first time any field
 * here is read or written, with no other code between them.
 */
public final class DrawableRes2 {
    /**
     * Starts a run of 79 fields, through abc_vector_test, whose values rise by exactly one per
     * line, from 2131230832 to 2131230910 (a span of 78). If both the name order and the value
     * order are kept, a new field whose name sorts inside this run has no free value to take.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230832;
    /**
     * None of these fields is final, so none is a constant expression. A value cannot be a switch
     * case label or an annotation element, and the compiler copies none of them into other
     * classes. Each read fetches whatever the field holds at that moment, including a value
     * written after initialization.
     */
    public static int abc_action_bar_item_background_material = 2131230833;
    public static int abc_btn_borderless_material = 2131230834;
    public static int abc_btn_check_material = 2131230835;
    public static int abc_btn_check_material_anim = 2131230836;
    /**
     * Number suffixes in names say nothing about the gap between values: the _000 field holds
     * 2131230837 and the _015 field holds 2131230838, just one apart.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230837;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230838;
    public static int abc_btn_colored_material = 2131230839;
    public static int abc_btn_default_mtrl_shape = 2131230840;
    public static int abc_btn_radio_material = 2131230841;
    public static int abc_btn_radio_material_anim = 2131230842;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230843;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230844;
    /**
     * The same holds here: suffixes 00001 and 00012 sit on 2131230845 and 2131230846, consecutive
     * values despite a difference of eleven in the names.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230845;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230846;
    public static int abc_cab_background_internal_bg = 2131230847;
    public static int abc_cab_background_top_material = 2131230848;
    public static int abc_cab_background_top_mtrl_alpha = 2131230849;
    public static int abc_control_background_material = 2131230850;
    public static int abc_dialog_material_background = 2131230851;
    public static int abc_edit_text_material = 2131230852;
    public static int abc_ic_ab_back_material = 2131230853;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230854;
    public static int abc_ic_clear_material = 2131230855;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230856;
    public static int abc_ic_go_search_api_material = 2131230857;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230858;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230859;
    public static int abc_ic_menu_overflow_material = 2131230860;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230861;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230862;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230863;
    public static int abc_ic_search_api_material = 2131230864;
    public static int abc_ic_voice_search_api_material = 2131230865;
    public static int abc_item_background_holo_dark = 2131230866;
    public static int abc_item_background_holo_light = 2131230867;
    public static int abc_list_divider_material = 2131230868;
    public static int abc_list_divider_mtrl_alpha = 2131230869;
    public static int abc_list_focused_holo = 2131230870;
    public static int abc_list_longpressed_holo = 2131230871;
    public static int abc_list_pressed_holo_dark = 2131230872;
    public static int abc_list_pressed_holo_light = 2131230873;
    public static int abc_list_selector_background_transition_holo_dark = 2131230874;
    public static int abc_list_selector_background_transition_holo_light = 2131230875;
    public static int abc_list_selector_disabled_holo_dark = 2131230876;
    public static int abc_list_selector_disabled_holo_light = 2131230877;
    public static int abc_list_selector_holo_dark = 2131230878;
    public static int abc_list_selector_holo_light = 2131230879;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230880;
    public static int abc_popup_background_mtrl_mult = 2131230881;
    public static int abc_ratingbar_indicator_material = 2131230882;
    public static int abc_ratingbar_material = 2131230883;
    public static int abc_ratingbar_small_material = 2131230884;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230885;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230886;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230887;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230888;
    public static int abc_scrubber_track_mtrl_alpha = 2131230889;
    public static int abc_seekbar_thumb_material = 2131230890;
    public static int abc_seekbar_tick_mark_material = 2131230891;
    public static int abc_seekbar_track_material = 2131230892;
    public static int abc_spinner_mtrl_am_alpha = 2131230893;
    public static int abc_spinner_textfield_background_material = 2131230894;
    public static int abc_star_black_48dp = 2131230895;
    public static int abc_star_half_black_48dp = 2131230896;
    public static int abc_switch_thumb_material = 2131230897;
    public static int abc_switch_track_mtrl_alpha = 2131230898;
    public static int abc_tab_indicator_material = 2131230899;
    public static int abc_tab_indicator_mtrl_alpha = 2131230900;
    public static int abc_text_cursor_material = 2131230901;
    public static int abc_text_select_handle_left_mtrl = 2131230902;
    public static int abc_text_select_handle_middle_mtrl = 2131230903;
    public static int abc_text_select_handle_right_mtrl = 2131230904;
    public static int abc_textfield_activated_mtrl_alpha = 2131230905;
    public static int abc_textfield_default_mtrl_alpha = 2131230906;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230907;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230908;
    public static int abc_textfield_search_material = 2131230909;
    /**
     * Last of the 79-field run; the next field jumps from 2131230910 to 2131231054, a difference
     * of 144.
     */
    public static int abc_vector_test = 2131230910;
    public static int about_icon_base_plus = 2131230911;
    public static int access_body_bg = 2131230912;
    public static int access_body_closedoor_n = 2131230913;
    public static int access_body_opendoor_n = 2131230914;
    public static int account_input_view_bg = 2131230915;
    public static int add_inspection_button_bg = 2131230916;
    public static int adddevice_alarm5g = 2131230917;
    public static int adddevice_sim_card_4g_reminder = 2131230918;
    public static int adddevice_sim_card_wired_reminder = 2131230919;
    public static int alarm_body_control = 2131230920;
    public static int alarm_body_door = 2131230921;
    public static int alarm_body_flood_detector = 2131230922;
    public static int alarm_body_infra_red = 2131230923;
    public static int alarm_body_mobile_sensor = 2131230924;
    public static int alarm_body_panicbtn_selector = 2131230925;
    public static int alarm_body_pir = 2131230926;
    public static int alarm_body_siren = 2131230927;
    public static int alarm_body_smartlock = 2131230928;
    public static int alarm_body_smoke_detector = 2131230929;
    public static int alarm_body_triple_tech_pir_detector = 2131230930;
    public static int alarm_body_wireless_repeater = 2131230931;
    public static int alarm_body_zone = 2131230932;
    /**
     * Begins six consecutive values, 2131231054 to 2131231059. The 143 unused numbers before it,
     * 2131230911 to 2131231053, are the only room for a new name that sorts between
     * abc_vector_test and this one without breaking the ascending order.
     */
    public static int alarmbox_alarmtype_emergency_n = 2131231054;
    public static int alarmbox_alarmtype_emergencylink_n = 2131231055;
    public static int alarmbox_alarmtype_fire_n = 2131231056;
    public static int alarmbox_alarmtype_firelink_n = 2131231057;
    public static int alarmbox_alarmtype_medical_n = 2131231058;
    public static int alarmbox_alarmtype_medicallink_n = 2131231059;
    public static int alarmbox_body_able_n = 2131231060;
    public static int alarmbox_body_abnormal_n = 2131231061;
    public static int alarmbox_body_battery_nosupply_n = 2131231062;
    public static int alarmbox_body_battery_supply_n = 2131231063;
    public static int alarmbox_body_connect_n = 2131231064;
    public static int alarmbox_body_defance_removal_n = 2131231065;
    public static int alarmbox_body_disable_n = 2131231066;
    public static int alarmbox_body_disable_onlyonce_n = 2131231067;
    public static int alarmbox_body_disable_tamper_n = 2131231068;
    public static int alarmbox_body_disable_tamper_onlyonce_n = 2131231069;
    public static int alarmbox_body_disconnect_n = 2131231070;
    public static int alarmbox_body_door_open_n = 2131231071;
    public static int alarmbox_body_doorbell_off_n = 2131231072;
    public static int alarmbox_body_doorbell_on_n = 2131231073;
    public static int alarmbox_body_electricity_1_n = 2131231074;
    public static int alarmbox_body_electricity_2_n = 2131231075;
    public static int alarmbox_body_electricity_3_n = 2131231076;
    public static int alarmbox_body_electricity_4_n = 2131231077;
    public static int alarmbox_body_electricity_5_n = 2131231078;
    public static int alarmbox_body_electricity_offline = 2131231079;
    public static int alarmbox_body_electrify = 2131231080;
    public static int alarmbox_body_external_input_n = 2131231081;
    public static int alarmbox_body_gateway_brokenglass_n = 2131231082;
    public static int alarmbox_body_gateway_co_n = 2131231083;
    public static int alarmbox_body_gateway_control_n = 2131231084;
    public static int alarmbox_body_gateway_curtain_n = 2131231085;
    public static int alarmbox_body_gateway_emergencybutton_double_n = 2131231086;
    public static int alarmbox_body_gateway_emergencybutton_single_n = 2131231087;
    public static int alarmbox_body_gateway_gatemagnetism_n = 2131231088;
    public static int alarmbox_body_gateway_immersion_n = 2131231089;
    public static int alarmbox_body_gateway_inoutput_n = 2131231090;
    public static int alarmbox_body_gateway_inputmodule_n = 2131231091;
    public static int alarmbox_body_gateway_linkagesiren_n = 2131231092;
    public static int alarmbox_body_gateway_out_pir_camera_n = 2131231093;
    public static int alarmbox_body_gateway_out_pir_n = 2131231094;
    public static int alarmbox_body_gateway_outlet_n = 2131231095;
    public static int alarmbox_body_gateway_pir_n = 2131231096;
    public static int alarmbox_body_gateway_pircam_n = 2131231097;
    public static int alarmbox_body_gateway_piroutdoor_n = 2131231098;
    public static int alarmbox_body_gateway_relay_n = 2131231099;
    public static int alarmbox_body_gateway_repeater_n = 2131231100;
    public static int alarmbox_body_gateway_smoke_detector_n = 2131231101;
    public static int alarmbox_body_gateway_switch_n = 2131231102;
    public static int alarmbox_body_gateway_wallswitch_n = 2131231103;
    public static int alarmbox_body_gateway_warning_n = 2131231104;
    public static int alarmbox_body_gateway_winpir_n = 2131231105;
    public static int alarmbox_body_gateway_wireles_boardh_n = 2131231106;
    public static int alarmbox_body_gateway_wireless_keyboard_n = 2131231107;
    public static int alarmbox_body_immersion_alarm_n = 2131231108;
    public static int alarmbox_body_interrupt = 2131231109;
    public static int alarmbox_body_lock_keyboard_n = 2131231110;
    public static int alarmbox_body_model_gateway2_n = 2131231111;
    public static int alarmbox_body_model_gateway_n = 2131231112;
    public static int alarmbox_body_normal_n = 2131231113;
    public static int alarmbox_body_nosim_n = 2131231114;
    public static int alarmbox_body_plug_nosupply_n = 2131231115;
    public static int alarmbox_body_plug_supply_n = 2131231116;
    public static int alarmbox_body_repeater_forwarding_n = 2131231117;
    public static int alarmbox_body_signal_1_n = 2131231118;
    public static int alarmbox_body_signal_2_n = 2131231119;
    public static int alarmbox_body_signal_3_n = 2131231120;
    public static int alarmbox_body_signal_4_n = 2131231121;
    public static int alarmbox_body_signal_fail_n = 2131231122;
    public static int alarmbox_body_sim1_n = 2131231123;
    public static int alarmbox_body_sim2_n = 2131231124;
    public static int alarmbox_body_sim_pin_lock = 2131231125;
    public static int alarmbox_body_sim_pin_unlock = 2131231126;
    public static int alarmbox_body_state_lowpower = 2131231127;
    public static int alarmbox_body_state_offline = 2131231128;
    public static int alarmbox_body_supporthomemode = 2131231129;
    public static int alarmbox_body_tamperproof = 2131231130;
    public static int alarmbox_body_tamperproof_out_n = 2131231131;
    public static int alarmbox_body_unlock_keyboard_n = 2131231132;
    public static int alarmbox_body_wifi_1_n = 2131231133;
    public static int alarmbox_body_wifi_2_n = 2131231134;
    public static int alarmbox_body_wifi_3_n = 2131231135;
    public static int alarmbox_body_wifi_4_n = 2131231136;
    public static int alarmbox_body_wifi_fail_n = 2131231137;
    public static int alarmbox_scenarios_alarm_n = 2131231138;
    public static int alarmbox_scenarios_defence_n = 2131231139;
    public static int alarmbox_scenarios_time_n = 2131231140;
    public static int alarmbox_scnario_control_n = 2131231141;
    /**
     * Java's obscuring rule prefers a variable over a package. In an expression inside this class,
     * a qualified name that starts with android and a dot therefore resolves to this int field
     * first, and such a static member must be reached through an import. Its value, 2131231292,
     * lies 233 above the previous field's 2131231059.
     */
    public static int android = 2131231292;
    public static int animated_rotate_play_loading_popview = 2131231293;
    public static int animation_alarm_recording = 2131231294;
    public static int arc_offline_shape = 2131231295;
    public static int arc_online_shape = 2131231296;
    public static int area_code_selected_nav_arrow = 2131231297;
    public static int area_code_unselected_nav_arrow = 2131231298;
    /**
     * Jumps 86, from 2131231293 to 2131231379; this field and the next take consecutive values.
     */
    public static int avd_hide_password = 2131231379;
    public static int avd_show_password = 2131231380;
    /**
     * One number, 2131231381, is skipped between the previous field's 2131231380 and this one's
     * 2131231382, so exactly one new name that sorts between them could still fit.
     */
    public static int back_shape_corner_4dp = 2131231382;
    public static int bg_add_device_btn = 2131231390;
    public static int bg_add_device_enable = 2131231391;
    public static int bg_add_device_unenable = 2131231392;
    /**
     * Ten consecutive values follow, 2131231397 through bg_channel_count's 2131231406, with none
     * free between them.
     */
    public static int bg_board_container = 2131231397;
    public static int bg_bottom_dialog = 2131231398;
    public static int bg_bottom_radius_8dp_normal = 2131231399;
    public static int bg_bottom_radius_dialog = 2131231400;
    public static int bg_btn_other_phone = 2131231401;
    public static int bg_btn_radius_8dp_normal = 2131231402;
    public static int bg_button_brand_1_8 = 2131231403;
    public static int bg_button_radius_8_bg_transparent_stroke_1 = 2131231404;
    public static int bg_button_theme = 2131231405;
    public static int bg_channel_count = 2131231406;
    /**
     * Skips from 2131231406 to 2131231409, leaving two unused values, 2131231407 and 2131231408.
     */
    public static int bg_create_favorite_dialog = 2131231409;
    public static int bg_ds_container = 2131231414;
    public static int bg_edit_group_name = 2131231415;
    public static int bg_empty_container_bg = 2131231417;
    public static int bg_et_login_phone = 2131231418;
    public static int bg_group_button_theme = 2131231419;
    public static int bg_group_fold_btn = 2131231420;
    public static int bg_home_group_indicator = 2131231422;
    public static int bg_home_help_icon = 2131231423;
    public static int bg_home_play_multi = 2131231425;
    public static int bg_home_smart_tip = 2131231426;
    /**
     * Six consecutive values, 2131231433 to 2131231438, after a gap of seven from 2131231426.
     */
    public static int bg_login_brand_btn = 2131231433;
    public static int bg_login_btn = 2131231434;
    public static int bg_login_in_tip = 2131231435;
    public static int bg_norm_stroke = 2131231436;
    public static int bg_norm_stroke_transparent = 2131231437;
    public static int bg_normal_theme = 2131231438;
    public static int bg_play_bottom_control = 2131231439;
    /**
     * A step of two from 2131231438 leaves 2131231439 as the only free number between these
     * neighbouring names.
     */
    public static int bg_play_multi_window_empty = 2131231440;
    public static int bg_play_shadow_bottom = 2131231441;
    public static int bg_preview_down_gradient_bg = 2131231444;
    public static int bg_search_view = 2131231445;
    public static int bg_select_blue_point = 2131231446;
    public static int bg_select_not_grey_point = 2131231447;
    public static int bg_shape_btn_red = 2131231448;
    public static int bg_smart_electricity_status = 2131231450;
    public static int bg_switch_layout_theme = 2131231454;
    public static int bg_switch_view_item = 2131231455;
    public static int bg_tab_layout_theme = 2131231456;
    public static int bg_top_radius_12dp_common = 2131231458;
    public static int bg_top_radius_12dp_normal = 2131231459;
    public static int bg_wheel_view_middle = 2131231460;
    public static int bg_wheel_view_middle_land = 2131231461;
    public static int bluetooth_card_open_fail = 2131231462;
    public static int bluetooth_card_open_success = 2131231463;
    public static int bluetooth_tip_circle_bg = 2131231464;
    public static int border_warning_background = 2131231478;
    /**
     * A step of nineteen from the previous field's 2131231461.
     */
    public static int bottom_dialog_corner_bg = 2131231480;
    public static int brand_bg_comp_normal_rounded_8dp = 2131231483;
    /**
     * Four consecutive values, 2131231486 to 2131231489, then a gap of eight before btn_press_bg's
     * 2131231497. That field starts four more consecutive values, up to 2131231501.
     */
    public static int btn_checkbox_checked_mtrl = 2131231486;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231487;
    public static int btn_checkbox_unchecked_mtrl = 2131231488;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231489;
    public static int btn_press_bg = 2131231497;
    public static int btn_radio_off_mtrl = 2131231498;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231499;
    public static int btn_radio_on_mtrl = 2131231500;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231501;
    public static int c26_light_loading = 2131231502;
    public static int calendar_dialog_shape = 2131231510;
    public static int call_audio_bluetoothheadset_on = 2131231511;
    public static int call_audio_headset_on = 2131231512;
    public static int call_mute_h = 2131231513;
    public static int call_mute_off = 2131231514;
    public static int call_popup_bluetoothheadset = 2131231515;
    public static int call_popup_headset = 2131231516;
    public static int cameralist_list_bg_selector = 2131231517;
    public static int cameralist_list_bg_top_radius_selector = 2131231518;
    /**
     * close and close_icon differ by two (2131231547 and 2131231549), leaving 2131231548 free
     * between names that sort one after the other.
     */
    public static int close = 2131231547;
    public static int close_icon = 2131231549;
    public static int cloudstorage_body_fail_bg = 2131231550;
    public static int cloudstorage_body_inputalarm_on_n = 2131231551;
    public static int cloudstorage_body_lock_bg = 2131231552;
    public static int cloudstorage_body_order_selector = 2131231553;
    public static int cloudstorage_body_picture_bg = 2131231554;
    public static int cloudstorage_body_upload_fail = 2131231555;
    public static int cloudstorage_body_upload_ing = 2131231556;
    public static int cloudstorage_body_upload_success = 2131231557;
    public static int color_alarmbox_device_bg_selector = 2131231558;
    public static int color_livepreview_pop_item_down_selector = 2131231559;
    public static int color_livepreview_pop_item_middle_selector = 2131231560;
    public static int common_arrow_right = 2131231561;
    public static int common_body_check_h = 2131231562;
    public static int common_body_check_n = 2131231563;
    public static int common_body_check_selector = 2131231564;
    public static int common_body_checkhalf_n = 2131231565;
    public static int common_body_connect_n = 2131231566;
    public static int common_body_down_n = 2131231567;
    public static int common_body_leftslide_delete_n = 2131231568;
    public static int common_body_leftslide_note_n = 2131231569;
    public static int common_body_leftslide_phone_n = 2131231570;
    public static int common_body_next_n = 2131231571;
    public static int common_body_offline_n = 2131231572;
    public static int common_body_password_close_n = 2131231643;
    public static int common_body_password_open_n = 2131231644;
    public static int common_body_switch = 2131231645;
    public static int common_body_switchoff_n = 2131231646;
    public static int common_body_switchon_n = 2131231647;
    public static int common_body_up_n = 2131231648;
    public static int common_checkbox = 2131231649;
    /**
     * Jumps 70, from 2131231644 to 2131231714.
     */
    public static int common_close_selector = 2131231714;
    public static int common_cricle = 2131231715;
    public static int common_dialog_bg = 2131231722;
    public static int common_dialog_negative_bg = 2131231723;
    public static int common_dialog_rectangle_bg = 2131231724;
    public static int common_disable_icon = 2131231725;
    public static int common_dividerline = 2131231726;
    public static int common_edit_icon = 2131231731;
    public static int common_fish_eye_correct = 2131231732;
    public static int common_fish_eye_vr = 2131231733;
    public static int common_image_24gwifi = 2131231734;
    public static int common_image_wifichoose = 2131231735;
    public static int common_list__f46f_n = 2131231736;
    public static int common_list_a42_n = 2131231737;
    public static int common_list_access_n = 2131231738;
    public static int common_list_alrambox_n = 2131231739;
    public static int common_list_arrow_close = 2131231740;
    public static int common_list_arrow_open = 2131231741;
    public static int common_list_asc_n = 2131231742;
    public static int common_list_bluetoothcard_n = 2131231796;
    public static int common_list_c26_n = 2131231797;
    public static int common_list_c2k_c4k_n = 2131231798;
    public static int common_list_c3a_n = 2131231799;
    public static int common_list_channel_n = 2131231800;
    public static int common_list_choice_n = 2131231801;
    public static int common_list_doorbell_n1 = 2131231802;
    public static int common_list_ds11_n = 2131231803;
    public static int common_list_ds21_n = 2131231804;
    public static int common_list_gateway2_n = 2131231805;
    public static int common_list_gateway_n = 2131231806;
    public static int common_list_h2c_n = 2131231807;
    public static int common_list_h3b_n = 2131231808;
    public static int common_list_h3d_n = 2131231809;
    public static int common_list_hfw_n = 2131231810;
    public static int common_list_ivss_n = 2131231811;
    public static int common_list_livepreview_n = 2131231812;
    public static int common_list_p2ae_p4ae_n = 2131231813;
    public static int common_list_p3b_n = 2131231814;
    public static int common_list_p3d_n = 2131231815;
    public static int common_list_p4b_p2b_n = 2131231816;
    public static int common_list_smoke_n = 2131231817;
    public static int common_list_t3d_n = 2131231818;
    public static int common_list_vth_n = 2131231819;
    public static int common_list_vto_n = 2131231820;
    public static int common_maintenance_logo = 2131231821;
    public static int common_nav_back_n = 2131231822;
    public static int common_nav_cancelall_n = 2131231823;
    public static int common_nav_feedback = 2131231824;
    public static int common_nav_home_selector = 2131231825;
    public static int common_nav_home_white_selector = 2131231826;
    public static int common_nav_listmode_n = 2131231827;
    public static int common_nav_more_selector = 2131231828;
    public static int common_nav_picturemode_n = 2131231829;
    public static int common_nav_refresh_n = 2131231830;
    public static int common_nav_selectall_n = 2131231831;
    public static int common_nav_selection_pattern_delete = 2131231832;
    public static int common_nav_setting_n = 2131231833;
    public static int common_nav_setting_n1 = 2131231834;
    public static int common_nav_share_n = 2131231835;
    public static int common_no_content_image_bg = 2131231836;
    public static int common_no_content_nowifi_bg = 2131231837;
    public static int common_pir_siren = 2131231838;
    public static int common_pir_siren_light = 2131231839;
    public static int common_pop_access_h = 2131231840;
    public static int common_pop_access_n = 2131231841;
    public static int common_pop_alert_h = 2131231842;
    public static int common_pop_alert_n = 2131231843;
    public static int common_pop_device_h = 2131231844;
    public static int common_pop_device_n = 2131231845;
    public static int common_pop_n = 2131231846;
    public static int common_pop_visual_h = 2131231847;
    public static int common_pop_visual_n = 2131231848;
    /**
     * A step of 141, from 2131231796 to 2131231937.
     */
    public static int common_popup_close = 2131231937;
    public static int common_progress = 2131231938;
    public static int common_searchbar_clear = 2131231958;
    public static int common_shape_corner_white_up_8dp = 2131231962;
    public static int common_softkey_access = 2131231963;
    public static int common_softkey_alarm = 2131231964;
    public static int common_softkey_device = 2131231965;
    public static int common_softkey_me = 2131231966;
    public static int common_softkey_message = 2131231967;
    public static int common_softkey_message_unread_selector = 2131231968;
    public static int common_softkey_record = 2131231969;
    public static int common_softkey_visual = 2131231970;
    public static int common_success_icon = 2131231985;
    public static int common_super_light = 2131231986;
    public static int common_title_close = 2131231987;
    public static int common_title_edit_selector = 2131231988;
    public static int common_upgrade_device_cover = 2131231989;
    /**
     * The last four digits drop from 1985 to 2009 only because the value crosses 2131232000. The
     * real step is 24, from 2131231985 to 2131232009, so work out gaps by subtraction, not by
     * comparing trailing digits.
     */
    public static int container_backgroud = 2131232009;
    public static int corner_background = 2131232025;
    public static int cv_bg_material = 2131232028;
    public static int default_multi_record_preview = 2131232032;
    public static int default_playback_seekbar_thumb = 2131232033;
    public static int default_single_record_preview = 2131232036;
    /**
     * Five consecutive values, 2131232040 to 2131232044.
     */
    public static int design_fab_background = 2131232040;
    public static int design_ic_visibility = 2131232041;
    public static int design_ic_visibility_off = 2131232042;
    public static int design_password_eye = 2131232043;
    public static int design_snackbar_background = 2131232044;
    public static int detection_push_complete = 2131232045;
    public static int detection_push_failure = 2131232046;
    public static int detection_push_result_good = 2131232047;
    public static int detection_push_result_n = 2131232048;
    public static int detection_push_result_poor = 2131232049;
    public static int detection_signal_4_n = 2131232050;
    public static int detection_signal_timing_checking = 2131232051;
    public static int device_arc_sensor_add_bg = 2131232076;
    public static int device_icon_call_n = 2131232077;
    public static int device_manager_pir_high = 2131232078;
    public static int device_manager_pir_low = 2131232079;
    public static int device_manager_pir_medium = 2131232080;
    public static int device_pop_icon_away_h = 2131232081;
    public static int device_pop_icon_customize_h = 2131232082;
    public static int device_pop_icon_disarmed_h = 2131232083;
    public static int device_pop_icon_home_h = 2131232084;
    public static int device_pop_icon_sleep_h = 2131232085;
    public static int device_setting_storage = 2131232086;
    public static int device_unbind_appeal_pic = 2131232087;
    public static int device_unbind_defalut_bg = 2131232088;
    public static int device_unbind_manual_appeal_pic_photo = 2131232089;
    public static int device_unbind_system_appeal_pic_scan = 2131232090;
    public static int devicemanager_adddevice_2kdoorbell_troubleshooting_n = 2131232091;
    public static int devicemanager_adddevice_a42_n = 2131232092;
    public static int devicemanager_adddevice_alarmbox_n = 2131232093;
    public static int devicemanager_adddevice_c2k_c4k_n = 2131232094;
    public static int devicemanager_adddevice_c3a_n = 2131232095;
    public static int devicemanager_adddevice_detector_ap_3800h_switch_n = 2131232096;
    public static int devicemanager_adddevice_detector_brokenglass = 2131232097;
    public static int devicemanager_adddevice_detector_brokenglass_n = 2131232098;
    public static int devicemanager_adddevice_detector_co = 2131232099;
    public static int devicemanager_adddevice_detector_co_n = 2131232100;
    public static int devicemanager_adddevice_detector_control = 2131232101;
    public static int devicemanager_adddevice_detector_control_n = 2131232102;
    public static int devicemanager_adddevice_detector_curtain = 2131232103;
    public static int devicemanager_adddevice_detector_curtain_n = 2131232104;
    public static int devicemanager_adddevice_detector_emergencybutton_double = 2131232105;
    public static int devicemanager_adddevice_detector_emergencybutton_double_n = 2131232106;
    public static int devicemanager_adddevice_detector_emergencybutton_single = 2131232107;
    public static int devicemanager_adddevice_detector_emergencybutton_single_n = 2131232108;
    public static int devicemanager_adddevice_detector_gatemagnetism = 2131232109;
    public static int devicemanager_adddevice_detector_gatemagnetism_l = 2131232110;
    public static int devicemanager_adddevice_detector_gatemagnetism_l_n = 2131232111;
    public static int devicemanager_adddevice_detector_gatemagnetism_n = 2131232112;
    public static int devicemanager_adddevice_detector_gateway2_switch_n = 2131232113;
    public static int devicemanager_adddevice_detector_gateway_switch_n = 2131232114;
    public static int devicemanager_adddevice_detector_immersion = 2131232115;
    public static int devicemanager_adddevice_detector_immersion_n = 2131232116;
    public static int devicemanager_adddevice_detector_inoutput_n = 2131232117;
    public static int devicemanager_adddevice_detector_inoutput_net_n = 2131232118;
    public static int devicemanager_adddevice_detector_inoutput_tip = 2131232119;
    public static int devicemanager_adddevice_detector_inputmodule = 2131232120;
    public static int devicemanager_adddevice_detector_inputmodule_n = 2131232121;
    public static int devicemanager_adddevice_detector_keyboard2 = 2131232122;
    public static int devicemanager_adddevice_detector_keyboard2_n = 2131232123;
    public static int devicemanager_adddevice_detector_linkagesiren = 2131232124;
    public static int devicemanager_adddevice_detector_out_pir = 2131232125;
    public static int devicemanager_adddevice_detector_out_pir_n = 2131232126;
    public static int devicemanager_adddevice_detector_outlet = 2131232127;
    public static int devicemanager_adddevice_detector_outlet_n = 2131232128;
    public static int devicemanager_adddevice_detector_pir = 2131232129;
    public static int devicemanager_adddevice_detector_pir_n = 2131232130;
    public static int devicemanager_adddevice_detector_pircam = 2131232131;
    public static int devicemanager_adddevice_detector_pircam_n = 2131232132;
    public static int devicemanager_adddevice_detector_piroutdoor = 2131232133;
    public static int devicemanager_adddevice_detector_piroutdoor_n = 2131232134;
    public static int devicemanager_adddevice_detector_plinkagesirenlight_n = 2131232135;
    public static int devicemanager_adddevice_detector_relay = 2131232136;
    public static int devicemanager_adddevice_detector_relay2 = 2131232137;
    public static int devicemanager_adddevice_detector_relay_n = 2131232138;
    public static int devicemanager_adddevice_detector_reprater = 2131232139;
    public static int devicemanager_adddevice_detector_reprater_n = 2131232140;
    public static int devicemanager_adddevice_detector_smoke_detector = 2131232141;
    public static int devicemanager_adddevice_detector_smoke_detector_n = 2131232142;
    public static int devicemanager_adddevice_detector_switch = 2131232143;
    public static int devicemanager_adddevice_detector_switch_n = 2131232144;
    public static int devicemanager_adddevice_detector_wallswitch = 2131232145;
    public static int devicemanager_adddevice_detector_wallswitch2 = 2131232146;
    public static int devicemanager_adddevice_detector_wallswitch_n = 2131232147;
    public static int devicemanager_adddevice_detector_warning = 2131232148;
    public static int devicemanager_adddevice_detector_warning_n = 2131232149;
    public static int devicemanager_adddevice_detector_winpir = 2131232150;
    public static int devicemanager_adddevice_detector_winpir_n = 2131232151;
    public static int devicemanager_adddevice_detector_wireles_board = 2131232152;
    public static int devicemanager_adddevice_detector_wireles_board_n = 2131232153;
    public static int devicemanager_adddevice_detector_wireless_keyboard = 2131232154;
    public static int devicemanager_adddevice_detector_wireless_keyboard_n = 2131232155;
    public static int devicemanager_adddevice_ds11_n = 2131232156;
    public static int devicemanager_adddevice_ds21_n = 2131232157;
    public static int devicemanager_adddevice_general_fail_n = 2131232158;
    public static int devicemanager_adddevice_general_ok_n = 2131232159;
    public static int devicemanager_adddevice_generalipc_n = 2131232160;
    public static int devicemanager_adddevice_generalipc_wired_n = 2131232161;
    public static int devicemanager_adddevice_generalipc_wireless_n = 2131232162;
    public static int devicemanager_adddevice_h2c_n = 2131232163;
    public static int devicemanager_adddevice_h3b_n = 2131232164;
    public static int devicemanager_adddevice_h3d_n = 2131232165;
    public static int devicemanager_adddevice_network_bluetooth = 2131232166;
    public static int devicemanager_adddevice_network_softap = 2131232167;
    public static int devicemanager_adddevice_network_wired = 2131232168;
    public static int devicemanager_adddevice_network_wireless = 2131232169;
    public static int devicemanager_adddevice_p3b_n = 2131232170;
    public static int devicemanager_adddevice_power_supply_n_access = 2131232171;
    public static int devicemanager_adddevice_power_supply_n_alarmcp = 2131232172;
    public static int devicemanager_adddevice_power_supply_n_asc = 2131232173;
    public static int devicemanager_adddevice_power_supply_n_ball = 2131232174;
    public static int devicemanager_adddevice_power_supply_n_vth = 2131232175;
    public static int devicemanager_adddevice_power_supply_n_vto = 2131232176;
    public static int devicemanager_adddevice_power_supply_n_xvr = 2131232177;
    public static int devicemanager_adddevice_t3d_n = 2131232178;
    public static int devicemanager_arrow_select = 2131232179;
    public static int devicemanager_battery_strength_pop_1 = 2131232180;
    public static int devicemanager_battery_strength_pop_2 = 2131232181;
    public static int devicemanager_battery_strength_pop_3 = 2131232182;
    public static int devicemanager_body_leftslide_dedit_n = 2131232183;
    public static int devicemanager_choosetype_c3a_n = 2131232184;
    public static int devicemanager_choosetype_h3a_n = 2131232185;
    public static int devicemanager_choosetype_h3b_n = 2131232186;
    public static int devicemanager_choosetype_hfw_n = 2131232187;
    public static int devicemanager_choosetype_p2ae_p4ae_n = 2131232188;
    public static int devicemanager_choosetype_p3b_n = 2131232189;
    public static int devicemanager_choosetype_p4b_p2b_n = 2131232190;
    public static int devicemanager_choosetype_t3d_n = 2131232191;
    public static int devicemanager_lan_signal_pop_0 = 2131232192;
    public static int devicemanager_manual_choice_2kdoorbell_n = 2131232193;
    public static int devicemanager_manual_choice_a42_n = 2131232194;
    public static int devicemanager_manual_choice_access_n = 2131232195;
    public static int devicemanager_manual_choice_alarm_host_n = 2131232196;
    public static int devicemanager_manual_choice_alarmbox2_n = 2131232197;
    public static int devicemanager_manual_choice_alarmbox_n = 2131232198;
    public static int devicemanager_manual_choice_asc_n = 2131232199;
    public static int devicemanager_manual_choice_ball_n = 2131232200;
    public static int devicemanager_manual_choice_brokenglass_n = 2131232201;
    public static int devicemanager_manual_choice_c26_n = 2131232202;
    public static int devicemanager_manual_choice_c2k_c4k_n = 2131232203;
    public static int devicemanager_manual_choice_c3a_n = 2131232204;
    public static int devicemanager_manual_choice_co_n = 2131232205;
    public static int devicemanager_manual_choice_control_n = 2131232206;
    public static int devicemanager_manual_choice_curtain_n = 2131232207;
    public static int devicemanager_manual_choice_ds21_n = 2131232208;
    public static int devicemanager_manual_choice_emergencybutton_double_n = 2131232209;
    public static int devicemanager_manual_choice_emergencybutton_single_n = 2131232210;
    public static int devicemanager_manual_choice_f46f_n = 2131232211;
    public static int devicemanager_manual_choice_gatemagnetism_black_n = 2131232212;
    public static int devicemanager_manual_choice_gatemagnetism_l_n = 2131232213;
    public static int devicemanager_manual_choice_gatemagnetism_n = 2131232214;
    public static int devicemanager_manual_choice_h2c_n = 2131232215;
    public static int devicemanager_manual_choice_h3b_n = 2131232216;
    public static int devicemanager_manual_choice_h3d_n = 2131232217;
    public static int devicemanager_manual_choice_hfw_n = 2131232218;
    public static int devicemanager_manual_choice_immersion_n = 2131232219;
    public static int devicemanager_manual_choice_inoutput_n = 2131232220;
    public static int devicemanager_manual_choice_inputmodule_n = 2131232221;
    public static int devicemanager_manual_choice_l46_n = 2131232222;
    public static int devicemanager_manual_choice_linkagesiren_n = 2131232223;
    public static int devicemanager_manual_choice_nvrxnrivss_n = 2131232224;
    public static int devicemanager_manual_choice_out_pir_n = 2131232225;
    public static int devicemanager_manual_choice_outlet_n = 2131232226;
    public static int devicemanager_manual_choice_p2ae_p4ae_n = 2131232227;
    public static int devicemanager_manual_choice_p3b_n = 2131232228;
    public static int devicemanager_manual_choice_p3bcrs_n = 2131232229;
    public static int devicemanager_manual_choice_p3bdia_n = 2131232230;
    public static int devicemanager_manual_choice_p3d_n = 2131232231;
    public static int devicemanager_manual_choice_p4b_p2b_n = 2131232232;
    public static int devicemanager_manual_choice_pir_n = 2131232233;
    public static int devicemanager_manual_choice_pircam_n = 2131232234;
    public static int devicemanager_manual_choice_piroutdoor_n = 2131232235;
    public static int devicemanager_manual_choice_relay_n = 2131232236;
    public static int devicemanager_manual_choice_repeater_n = 2131232237;
    public static int devicemanager_manual_choice_smoke_detector_n = 2131232238;
    public static int devicemanager_manual_choice_smoke_n = 2131232239;
    public static int devicemanager_manual_choice_switch_n = 2131232240;
    public static int devicemanager_manual_choice_t3d_n = 2131232241;
    public static int devicemanager_manual_choice_vth_n = 2131232242;
    public static int devicemanager_manual_choice_vto_n = 2131232243;
    public static int devicemanager_manual_choice_wallswitch_n = 2131232244;
    public static int devicemanager_manual_choice_warning_n = 2131232245;
    public static int devicemanager_manual_choice_wifi_camera_n = 2131232246;
    public static int devicemanager_manual_choice_winpir_n = 2131232247;
    public static int devicemanager_manual_choice_wired_camera_n = 2131232248;
    public static int devicemanager_manual_choice_wireles_board_n = 2131232249;
    public static int devicemanager_manual_choice_wireless_keyboard2_n = 2131232250;
    public static int devicemanager_manual_choice_wireless_keyboard_n = 2131232251;
    public static int devicemanager_manual_details_a42_n = 2131232252;
    public static int devicemanager_manual_details_access_n = 2131232253;
    public static int devicemanager_manual_details_c2k_c4k_n = 2131232254;
    public static int devicemanager_manual_details_c3a_n = 2131232255;
    public static int devicemanager_manual_details_h2c_n = 2131232256;
    public static int devicemanager_manual_details_h3b_n = 2131232257;
    public static int devicemanager_manual_details_h3d_n = 2131232258;
    public static int devicemanager_manual_details_l46_n = 2131232259;
    public static int devicemanager_manual_details_p3b_n = 2131232260;
    public static int devicemanager_manual_details_p3d_n = 2131232261;
    public static int devicemanager_manual_details_t3d_n = 2131232262;
    public static int devicemanager_manual_details_wired_camera_n = 2131232263;
    public static int devicemanager_simcard_signal_pop_0 = 2131232264;
    public static int devicemanager_simcard_signal_pop_1 = 2131232265;
    public static int devicemanager_simcard_signal_pop_2 = 2131232266;
    public static int devicemanager_simcard_signal_pop_3 = 2131232267;
    public static int devicemanager_simcard_signal_pop_4 = 2131232268;
    public static int devicemanager_simcard_signal_pop_5 = 2131232269;
    public static int devicemanager_solarenergy_list_alarm_n = 2131232270;
    public static int devicemanager_solarenergy_list_offline_n = 2131232271;
    public static int devicemanager_solarenergy_list_online_n = 2131232272;
    public static int devicemanager_wifi_signal_pop_0 = 2131232273;
    public static int devicemanager_wifi_signal_pop_1 = 2131232274;
    public static int devicemanager_wifi_signal_pop_2 = 2131232275;
    public static int devicemanager_wifi_signal_pop_3 = 2131232276;
    public static int devicemanager_wifi_signal_pop_4 = 2131232277;
    public static int devicemanager_wifi_signal_pop_5 = 2131232278;
    public static int devicemanager_wired_signal_pop = 2131232279;
    public static int devicemanager_work_c2k_c4k_n = 2131232280;
    public static int devicemanager_work_c3a_n = 2131232281;
    public static int devicemanager_work_h3a_n = 2131232282;
    public static int devicemanager_work_h3b_n = 2131232283;
    public static int devicemanager_work_h3d_n = 2131232284;
    public static int devicemanager_work_hfw_n = 2131232285;
    public static int devicemanager_work_p2ae_p4ae_n = 2131232286;
    public static int devicemanager_work_p3b_n = 2131232287;
    public static int devicemanager_work_p3d_n = 2131232288;
    public static int devicemanager_work_p4b_p2b_n = 2131232289;
    public static int devicemanager_work_t3d_n = 2131232290;
    public static int devicesetting_storagenormal0 = 2131232291;
    /**
     * Comes after a step of 503, from 2131232076 to 2131232579; six consecutive values then run to
     * 2131232584.
     */
    public static int dh_play_preview_ptz_rocker_center = 2131232579;
    public static int dh_play_preview_ptz_rocker_hor_bg = 2131232580;
    public static int dh_play_preview_ptz_rocker_ver_bg = 2131232581;
    public static int dh_play_preview_ptz_rocker_ver_bg_no = 2131232582;
    public static int dh_play_preview_ptz_zoom = 2131232583;
    public static int dh_play_preview_ptz_zoom_horizontal = 2131232584;
    public static int dialog_bg = 2131232595;
    public static int dialog_bg_corner15 = 2131232596;
    public static int dialog_bottom_bg = 2131232598;
    public static int dot_unread_tip_msg = 2131232615;
    public static int download_progress_bar = 2131232616;
    public static int download_progress_bar_error = 2131232617;
    public static int drawable_black_line_rounded = 2131232623;
    public static int drawable_black_rounded = 2131232624;
    public static int drawable_black_rounded_8 = 2131232625;
    public static int drawable_radius_14dp_red = 2131232627;
    public static int drawable_radius_20dp_red = 2131232628;
    public static int drawable_red_line_rounded = 2131232629;
    public static int drawable_withe_line_rounded = 2131232632;
    public static int drawer_item_corner_bg = 2131232633;
    public static int drawer_item_corner_select_bg = 2131232634;
    public static int edit_text_container_bg = 2131232635;
    public static int edit_text_container_error_bg = 2131232636;
    public static int edit_text_cursor_blue = 2131232638;
    public static int edittext_bg = 2131232639;
    public static int emptypage_nomessage = 2131232640;
    public static int emptypage_nonetwork = 2131232641;
    /**
     * A step of 49, from 2131232639 to 2131232688; the next field follows at one more.
     */
    public static int frame_shape_red = 2131232688;
    public static int frame_shape_white = 2131232689;
    public static int gateway_alarm_btn = 2131232692;
    public static int go_to_live = 2131232694;
    public static int guide_bg_1 = 2131232695;
    public static int guide_bg_2 = 2131232696;
    public static int guide_bg_3 = 2131232697;
    public static int guide_bg_4 = 2131232698;
    /**
     * Opens twenty consecutive values, 2131232713 through hd_button_sub_bg_selector's 2131232732.
     */
    public static int halo_background = 2131232713;
    public static int hd_badge_view_bg = 2131232714;
    public static int hd_bg_item = 2131232715;
    public static int hd_bg_search = 2131232716;
    public static int hd_bg_search_new = 2131232717;
    public static int hd_btn_clear = 2131232718;
    public static int hd_button_bg_disable = 2131232719;
    public static int hd_button_bg_normal = 2131232720;
    public static int hd_button_bg_press = 2131232721;
    public static int hd_button_bg_selector = 2131232722;
    public static int hd_button_check = 2131232723;
    public static int hd_button_checkbox = 2131232724;
    public static int hd_button_radio = 2131232725;
    /**
     * Sorts ahead of the hd_button_sub_ names because the character 2 (code 50) precedes the
     * underscore (code 95). The values follow the same order: 2131232726 to 2131232728 for the
     * sub2 names, then 2131232729 onward.
     */
    public static int hd_button_sub2_bg_normal = 2131232726;
    public static int hd_button_sub2_bg_press = 2131232727;
    public static int hd_button_sub2_bg_selector = 2131232728;
    public static int hd_button_sub_bg_disable = 2131232729;
    public static int hd_button_sub_bg_normal = 2131232730;
    public static int hd_button_sub_bg_press = 2131232731;
    public static int hd_button_sub_bg_selector = 2131232732;
    /**
     * Skips 2131232733, one above the twenty-field run that ends at 2131232732.
     */
    public static int hd_common_divider_line = 2131232734;
    public static int hd_edit_text_cursor_black = 2131232739;
    public static int hd_edit_text_cursor_blue = 2131232740;
    public static int hd_icon_right_arrow = 2131232741;
    /**
     * Eight consecutive values, 2131232742 to 2131232749, close the hd_ names.
     */
    public static int hd_key_board_delete = 2131232742;
    public static int hd_key_board_hide = 2131232743;
    public static int hd_popup_item_selector_dark = 2131232744;
    public static int hd_popup_item_selector_light = 2131232745;
    public static int hd_switch_thumb = 2131232746;
    public static int hd_switch_track = 2131232747;
    public static int hd_tab_theme_style = 2131232748;
    public static int hd_toast_bg = 2131232749;
    public static int home_search_delete = 2131232764;
    public static int homepage_window_privacyswitch_close = 2131232765;
    public static int homepage_window_privacyswitch_open = 2131232766;
    public static int horizontal_livepreview_body_brightlight_s = 2131232767;
    public static int horizontal_livepreview_body_fold_n = 2131232768;
    public static int horizontal_livepreview_body_light_h = 2131232769;
    public static int horizontal_livepreview_body_light_n = 2131232770;
    public static int horizontal_livepreview_body_light_siren_s = 2131232771;
    public static int horizontal_livepreview_body_light_sirenlight_s = 2131232772;
    public static int horizontal_livepreview_body_light_sirenlightandsiren_s = 2131232773;
    public static int horizontal_livepreview_body_more_new = 2131232774;
    public static int horizontal_livepreview_body_play_on_h = 2131232775;
    public static int horizontal_livepreview_sound_n = 2131232776;
    public static int horizontal_livepreview_window_play_n = 2131232777;
    public static int horizontal_livepreview_window_stop_n = 2131232778;
    /**
     * A step of 189 from 2131232764, then 17 consecutive values, 2131232953 to 2131232969,
     * covering this field and all sixteen ic_account_ names.
     */
    public static int huadesign_shape_bottom_dialog = 2131232953;
    public static int ic_account_back = 2131232954;
    public static int ic_account_bg = 2131232955;
    public static int ic_account_checkbox_checked = 2131232956;
    public static int ic_account_checkbox_unchecked = 2131232957;
    public static int ic_account_close = 2131232958;
    public static int ic_account_close_circle = 2131232959;
    public static int ic_account_hide = 2131232960;
    public static int ic_account_logo_facebook = 2131232961;
    public static int ic_account_logo_google = 2131232962;
    public static int ic_account_logo_line = 2131232963;
    public static int ic_account_next = 2131232964;
    public static int ic_account_search = 2131232965;
    public static int ic_account_show = 2131232966;
    public static int ic_account_sub_checkbox_invalid = 2131232967;
    public static int ic_account_sub_checkbox_uncheckd = 2131232968;
    public static int ic_account_sub_checkbox_valid = 2131232969;
    public static int ic_active = 2131232970;
    /**
     * Five consecutive values, 2131232986 to 2131232990, after a step of 17 from 2131232969.
     */
    public static int ic_arrow_down = 2131232986;
    public static int ic_arrow_down_group = 2131232987;
    public static int ic_arrow_right_group = 2131232988;
    public static int ic_arrow_up = 2131236306;
    public static int ic_back_v2 = 2131232989;
    public static int ic_back_v2_white = 2131232990;
    /**
     * Skips 2131232991, then seven consecutive values run from 2131232992 to 2131232998.
     */
    public static int ic_call_answer = 2131232992;
    public static int ic_call_answer_low = 2131232993;
    public static int ic_call_answer_video = 2131232994;
    public static int ic_call_answer_video_low = 2131232995;
    public static int ic_call_decline = 2131232996;
    public static int ic_call_decline_low = 2131232997;
    public static int ic_cancel_alarm = 2131232998;
    /**
     * Three above the previous 2131232998; the trailing digits fall from 998 to 001 only because
     * the value crosses 2131233000.
     */
    public static int ic_clock_black_24dp = 2131233001;
    public static int ic_cloud_record_landscape = 2131233002;
    public static int ic_collect_default = 2131233003;
    public static int ic_delete = 2131233004;
    public static int ic_detail = 2131233005;
    public static int ic_device_local = 2131233006;
    public static int ic_device_offline = 2131233007;
    public static int ic_device_online = 2131233008;
    public static int ic_edit = 2131233009;
    public static int ic_edit_clear = 2131233016;
    public static int ic_event_alarm = 2131233017;
    public static int ic_event_all = 2131233018;
    public static int ic_event_audio = 2131233019;
    public static int ic_event_call = 2131233020;
    public static int ic_event_intelligent = 2131233021;
    public static int ic_event_motion = 2131233022;
    public static int ic_event_motion_human = 2131233023;
    public static int ic_event_motion_pet = 2131233024;
    public static int ic_event_regular = 2131233025;
    public static int ic_event_sound_intensity_mutation = 2131233026;
    public static int ic_event_vehicle = 2131233027;
    /**
     * Nineteen consecutive values, 2131233030 through ic_left_white_unenable's 2131233048, after a
     * step of 14 from 2131233016.
     */
    public static int ic_filter_record_landscape = 2131233030;
    public static int ic_full_select = 2131233031;
    public static int ic_group_empty = 2131233032;
    public static int ic_group_icon = 2131233033;
    public static int ic_group_more = 2131233034;
    public static int ic_group_sort = 2131233035;
    public static int ic_half_select = 2131233036;
    public static int ic_home_arc_icon = 2131233037;
    public static int ic_home_bluetooth_card_icon = 2131233038;
    public static int ic_home_ipc = 2131233039;
    public static int ic_home_open_key = 2131233040;
    public static int ic_home_other_device = 2131233041;
    public static int ic_keyboard_black_24dp = 2131233042;
    public static int ic_left_arrow = 2131233043;
    public static int ic_left_clicked = 2131233044;
    public static int ic_left_default = 2131233045;
    public static int ic_left_unenable = 2131233046;
    public static int ic_left_white = 2131233047;
    public static int ic_left_white_unenable = 2131233048;
    public static int ic_login_check = 2131233050;
    public static int ic_login_check_new = 2131233051;
    public static int ic_login_checked = 2131233052;
    public static int ic_m3_chip_check = 2131233053;
    public static int ic_m3_chip_checked_circle = 2131233054;
    public static int ic_m3_chip_close = 2131233055;
    public static int ic_menu_live_record = 2131233056;
    /**
     * Skips 2131233056, then seven consecutive values run from 2131233057 to 2131233063.
     */
    public static int ic_mtrl_checked_circle = 2131233057;
    public static int ic_mtrl_chip_checked_black = 2131233058;
    public static int ic_mtrl_chip_checked_circle = 2131233059;
    public static int ic_mtrl_chip_close_circle = 2131233060;
    public static int ic_multi_window_preview_unlock = 2131233061;
    public static int ic_multi_window_preview_unlock_w = 2131233062;
    public static int ic_no_select = 2131233063;
    /**
     * A step of 17, from 2131233063 to 2131233080, then four consecutive values to 2131233083.
     */
    public static int ic_play_loading = 2131233080;
    public static int ic_play_progress_bar_loading = 2131233081;
    public static int ic_playback_record_download_cancel = 2131233082;
    public static int ic_progressbar = 2131233083;
    public static int ic_rename = 2131233084;
    /**
     * Five consecutive values, 2131233086 to 2131233090, in the same order as their names.
     */
    public static int ic_right_clicked = 2131233086;
    public static int ic_right_default = 2131233087;
    public static int ic_right_unenable = 2131233088;
    public static int ic_right_white = 2131233089;
    public static int ic_right_white_unenable = 2131233090;
    public static int ic_sdcard_record_landscape = 2131233092;
    public static int ic_sliderbar = 2131233094;
    public static int ic_sort = 2131233095;
    public static int ic_top = 2131233096;
    public static int ic_verification_loadfailed = 2131233100;
    public static int icon_abnormal = 2131233101;
    public static int icon_add = 2131233103;
    public static int icon_all_selected = 2131233104;
    public static int icon_call_answer_app = 2131233105;
    public static int icon_call_answer_other = 2131233106;
    public static int icon_call_miss = 2131233107;
    public static int icon_call_reject = 2131233108;
    public static int icon_chassis_intruded = 2131233114;
    public static int icon_common_back = 2131233116;
    public static int icon_common_calendar_n = 2131233117;
    public static int icon_common_failed = 2131233118;
    public static int icon_common_lock = 2131233119;
    public static int icon_common_success = 2131233120;
    public static int icon_device_security_code = 2131233124;
    public static int icon_edit_shared_user = 2131233128;
    public static int icon_export_grey = 2131233129;
    public static int icon_hide = 2131233130;
    public static int icon_home_privacy = 2131233133;
    public static int icon_leave_word = 2131233134;
    public static int icon_logo_smb_dmss = 2131233135;
    public static int icon_mark_all_read_normal = 2131233136;
    public static int icon_no_selected = 2131233137;
    public static int icon_open_door1_offline = 2131233138;
    public static int icon_open_door1_online = 2131233139;
    public static int icon_open_door2_offline = 2131233140;
    public static int icon_open_door2_online = 2131233141;
    public static int icon_open_door_offline = 2131233142;
    public static int icon_open_door_online = 2131233143;
    public static int icon_opendoor_fail_n = 2131233144;
    public static int icon_opendoor_success_n = 2131233145;
    public static int icon_partial_selected = 2131233146;
    public static int icon_sdcard_recognize_state_refresh = 2131233150;
    public static int icon_setting_borrowing = 2131233151;
    public static int icon_subscribe_channel_dialog_close = 2131233154;
    public static int icon_trusteeship_grey = 2131233158;
    public static int icon_video_service_expired = 2131233159;
    public static int icon_video_service_expiring = 2131233160;
    public static int icon_video_service_noconfig = 2131233161;
    public static int icon_vto_offline = 2131233162;
    public static int icon_vto_online = 2131233163;
    /**
     * Four consecutive values, 2131233177 to 2131233180, after a step of 19 from 2131233158.
     */
    public static int image_reset_device_pwd_forget = 2131233177;
    public static int image_reset_device_pwd_scan_qr = 2131233178;
    public static int img_captcha_bg = 2131233179;
    public static int img_favorite_group_empty = 2131233180;
    public static int intercom_livepreview_body_opendoor_n = 2131233181;
    public static int iv_check_list_item_n = 2131233182;
    public static int iv_check_list_item_p = 2131233183;
    public static int key_num_done_bg = 2131233192;
    public static int l26_light_loading = 2131233193;
    /**
     * Values thin out here: 2131233230, then 2131233232, and the next field leaps 247 to
     * 2131233479.
     */
    public static int livepreview_body_calendar_left_n = 2131233230;
    public static int livepreview_body_calendar_right_n = 2131233232;
    public static int livepreview_body_delete_n = 2131233233;
    public static int livepreview_body_devicepassword_n = 2131233234;
    public static int livepreview_body_dormancy = 2131233235;
    public static int livepreview_body_more_close_n = 2131233236;
    public static int livepreview_body_more_open_n = 2131233237;
    public static int livepreview_body_pause = 2131233238;
    public static int livepreview_body_play = 2131233239;
    public static int livepreview_solarcam_dormancy = 2131233240;
    public static int livepreview_window_audiooff_n = 2131233241;
    public static int livepreview_window_audioon_n = 2131233242;
    public static int livepreview_window_play_n = 2131233243;
    public static int livepreview_window_stop_n = 2131233244;
    public static int localfile__default_bg = 2131233245;
    public static int localfile_body_davbg_n = 2131233246;
    public static int localfile_body_picturebg_n = 2131233247;
    public static int localfile_datetime_bg_8_corner = 2131233248;
    public static int localfile_manage_btn = 2131233249;
    public static int login_check_selector = 2131233479;
    public static int m3_appbar_background = 2131233481;
    /**
     * Begins a run of 68 fields, through mdpcancel_24, with values 2131233485 to 2131233552 (a
     * span of 67). A name added among them would need a value outside the run and so could not
     * keep the ascending order.
     */
    public static int m3_popupmenu_background_overlay = 2131233485;
    public static int m3_radiobutton_ripple = 2131233486;
    public static int m3_selection_control_ripple = 2131233487;
    public static int m3_tabs_background = 2131233488;
    public static int m3_tabs_line_indicator = 2131233489;
    public static int m3_tabs_rounded_line_indicator = 2131233490;
    public static int m3_tabs_transparent_background = 2131233491;
    public static int main_btn_disable_bg = 2131233492;
    public static int main_btn_enable_bg = 2131233493;
    public static int material_cursor_drawable = 2131233494;
    public static int material_ic_calendar_black_24dp = 2131233495;
    public static int material_ic_clear_black_24dp = 2131233496;
    public static int material_ic_edit_black_24dp = 2131233497;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131233498;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131233499;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131233500;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131233501;
    public static int material_ic_menu_arrow_down_black_24dp = 2131233502;
    public static int material_ic_menu_arrow_up_black_24dp = 2131233503;
    public static int mdp_arrow_back_24 = 2131233504;
    public static int mdp_arrow_downward_24 = 2131233505;
    public static int mdp_arrow_upward_24 = 2131233506;
    public static int mdp_baseline_all_select_24 = 2131233507;
    public static int mdp_baseline_edit_24 = 2131233508;
    public static int mdp_baseline_unfold_less_24 = 2131233509;
    public static int mdp_baseline_unfold_more_24 = 2131233510;
    public static int mdp_btn_common = 2131233511;
    public static int mdp_cached_24 = 2131233512;
    public static int mdp_case_sensitive_off = 2131233513;
    public static int mdp_case_sensitive_on = 2131233514;
    public static int mdp_clear_all_24 = 2131233515;
    public static int mdp_clear_app = 2131233516;
    public static int mdp_close_24 = 2131233517;
    public static int mdp_close_fullscreen_24 = 2131233518;
    public static int mdp_collapse = 2131233519;
    public static int mdp_common_refresh = 2131233520;
    public static int mdp_crash = 2131233521;
    public static int mdp_dashboard_24 = 2131233522;
    public static int mdp_delete_24 = 2131233523;
    public static int mdp_dev = 2131233524;
    public static int mdp_edit_common = 2131233525;
    public static int mdp_extend = 2131233526;
    public static int mdp_fast_entry = 2131233527;
    public static int mdp_file_24 = 2131233528;
    public static int mdp_file_explorer = 2131233529;
    public static int mdp_filter_alt_24 = 2131233530;
    public static int mdp_filter_list_24 = 2131233531;
    public static int mdp_float_window = 2131233532;
    public static int mdp_folder_24 = 2131233533;
    public static int mdp_folder_collect = 2131233534;
    public static int mdp_http = 2131233535;
    public static int mdp_ic_baseline_edit_24 = 2131233536;
    public static int mdp_log_console = 2131233537;
    public static int mdp_log_float_bg = 2131233538;
    public static int mdp_more_vert_24 = 2131233539;
    public static int mdp_network_check_24 = 2131233540;
    public static int mdp_open_big = 2131233541;
    public static int mdp_plugin = 2131233542;
    public static int mdp_radius_xml = 2131233543;
    public static int mdp_refresh_indeterminate = 2131233544;
    public static int mdp_search_24 = 2131233545;
    public static int mdp_share_24 = 2131233546;
    public static int mdp_signal_cellular_alt_24 = 2131233547;
    public static int mdp_switch = 2131233548;
    public static int mdp_vertical_align_top_24 = 2131233549;
    public static int mdp_wrap_text_24 = 2131233550;
    public static int mdp_zoom_out_map_24 = 2131233551;
    /**
     * Sorts after every mdp_ name because the underscore (code 95) precedes the letter c (code 99)
     * as the fourth character. Its value, 2131233552, continues the run one past
     * mdp_zoom_out_map_24's 2131233551.
     */
    public static int mdpcancel_24 = 2131233552;
    public static int me_body_account = 2131233553;
    public static int me_body_account_n = 2131233554;
    /**
     * Ends the run with a step of 43, from 2131233552 to 2131233595.
     */
    public static int me_list_value_added_service = 2131233595;
    public static int me_softkey_choice_h = 2131233596;
    public static int me_softkey_choice_n = 2131233597;
    public static int me_softkey_choice_n1 = 2131233598;
    public static int menu_body_livepreview = 2131233599;
    public static int menu_body_video_playback = 2131233600;
    public static int menu_first_fisheye_new = 2131233601;
    public static int menu_first_fold = 2131233602;
    public static int menu_first_live_screenshot = 2131233603;
    public static int menu_first_live_talk = 2131233604;
    public static int menu_first_ptz_hor_new = 2131233605;
    public static int menu_first_soundoff_hor = 2131233606;
    public static int menu_first_soundon_hor = 2131233607;
    public static int menu_first_stream_1080p = 2131233608;
    public static int menu_first_stream_1080p_hor = 2131233609;
    public static int menu_first_stream_2_5k = 2131233610;
    public static int menu_first_stream_2_5k_hor = 2131233611;
    public static int menu_first_stream_2k = 2131233612;
    public static int menu_first_stream_2k_hor = 2131233613;
    public static int menu_first_stream_2k_plus = 2131233614;
    public static int menu_first_stream_2k_plus_hor = 2131233615;
    public static int menu_first_stream_3_5k = 2131233616;
    public static int menu_first_stream_3_5k_hor = 2131233617;
    public static int menu_first_stream_3k = 2131233618;
    public static int menu_first_stream_3k_hor = 2131233619;
    public static int menu_first_stream_4_5k = 2131233620;
    public static int menu_first_stream_4_5k_hor = 2131233621;
    public static int menu_first_stream_4k = 2131233622;
    public static int menu_first_stream_4k_hor = 2131233623;
    public static int menu_first_stream_640p = 2131233624;
    public static int menu_first_stream_640p_hor = 2131233625;
    public static int menu_first_stream_720p = 2131233626;
    public static int menu_first_stream_720p_hor = 2131233627;
    public static int menu_first_stream_hd = 2131233628;
    public static int menu_first_stream_hd_hor = 2131233629;
    public static int menu_first_stream_hor = 2131233630;
    public static int menu_first_stream_sd = 2131233631;
    public static int menu_first_talk_hor_new = 2131233632;
    public static int menu_first_zoom_hor_new = 2131233633;
    public static int menu_list_default_bg = 2131233634;
    public static int menu_list_default_small_bg = 2131233635;
    public static int menu_live_aperture = 2131233636;
    public static int menu_live_aperture_big = 2131233637;
    public static int menu_live_ball_position = 2131233638;
    public static int menu_live_ball_position_on = 2131233639;
    public static int menu_live_calibration = 2131233640;
    public static int menu_live_calibration_big = 2131233641;
    public static int menu_live_focus = 2131233642;
    public static int menu_live_focus_big = 2131233643;
    public static int menu_live_frequent = 2131233644;
    public static int menu_live_frequent_big = 2131233645;
    public static int menu_live_mute = 2131233646;
    public static int menu_live_mute_big = 2131233647;
    public static int menu_live_privacy = 2131233648;
    public static int menu_live_privacy_big = 2131233649;
    public static int menu_live_privacyon = 2131233650;
    public static int menu_live_privacyon_big = 2131233651;
    public static int menu_live_ptz = 2131233652;
    public static int menu_live_ptz_big = 2131233653;
    public static int menu_live_siren = 2131233654;
    public static int menu_live_siren_big = 2131233655;
    public static int menu_live_sirenon = 2131233656;
    public static int menu_live_sirenon_big = 2131233657;
    public static int menu_live_super_lighton = 2131233658;
    public static int menu_live_sync_play_mode = 2131233659;
    public static int menu_live_tour = 2131233660;
    public static int menu_live_tour_big = 2131233661;
    public static int menu_live_warm_light = 2131233662;
    public static int menu_live_warm_light_big = 2131233663;
    public static int menu_live_warm_lighton = 2131233664;
    public static int menu_live_warm_lighton_big = 2131233665;
    public static int menu_live_wiper = 2131233666;
    public static int menu_live_wiper_big = 2131233667;
    public static int message_body_face_contrast_amazed_n = 2131233668;
    public static int message_body_face_contrast_anger_n = 2131233669;
    public static int message_body_face_contrast_calm_n = 2131233670;
    public static int message_body_face_contrast_confused_n = 2131233671;
    public static int message_body_face_contrast_hate_n = 2131233672;
    public static int message_body_face_contrast_man_n = 2131233673;
    public static int message_body_face_contrast_other_n = 2131233674;
    public static int message_body_face_contrast_sad_n = 2131233675;
    public static int message_body_face_contrast_scare_n = 2131233676;
    public static int message_body_face_contrast_smile_n = 2131233677;
    public static int message_body_face_contrast_woman_n = 2131233678;
    public static int message_list_2kdoorbell = 2131233679;
    public static int message_list_a42 = 2131233680;
    public static int message_list_ac = 2131233681;
    public static int message_list_access = 2131233682;
    public static int message_list_ai = 2131233683;
    public static int message_list_alarm = 2131233684;
    public static int message_list_alarmbox = 2131233685;
    public static int message_list_alarmbox2 = 2131233686;
    public static int message_list_alarmmessage_n = 2131233687;
    public static int message_list_ap = 2131233688;
    public static int message_list_armingdisarming = 2131233689;
    public static int message_list_asc = 2131233690;
    public static int message_list_ball = 2131233691;
    public static int message_list_bridge = 2131233692;
    public static int message_list_brokenglass = 2131233693;
    public static int message_list_c26 = 2131233694;
    public static int message_list_c2k_c4k = 2131233695;
    public static int message_list_c3a = 2131233696;
    public static int message_list_clear_h = 2131233697;
    public static int message_list_clear_n = 2131233698;
    public static int message_list_co = 2131233699;
    public static int message_list_control = 2131233700;
    public static int message_list_curtain = 2131233701;
    public static int message_list_details_speak_n = 2131233702;
    public static int message_list_details_speak_s = 2131233703;
    public static int message_list_details_speakbg_h = 2131233704;
    public static int message_list_details_speakbg_n = 2131233705;
    public static int message_list_details_upload = 2131233706;
    public static int message_list_details_uploadfailed = 2131233707;
    public static int message_list_ds11 = 2131233708;
    public static int message_list_ds21 = 2131233709;
    public static int message_list_emergencybuttondouble = 2131233710;
    public static int message_list_emergencybuttonsingle = 2131233711;
    public static int message_list_f46f = 2131233712;
    public static int message_list_fault = 2131233713;
    public static int message_list_gatemagnetism = 2131233714;
    public static int message_list_h2c = 2131233715;
    public static int message_list_h3b = 2131233716;
    public static int message_list_h3d = 2131233717;
    public static int message_list_hfw = 2131233718;
    public static int message_list_immersion = 2131233719;
    public static int message_list_inoutput = 2131233720;
    public static int message_list_inputmodule = 2131233721;
    public static int message_list_ipc = 2131233722;
    public static int message_list_l26 = 2131233723;
    public static int message_list_l46 = 2131233724;
    public static int message_list_linkagesiren = 2131233725;
    public static int message_list_motion = 2131233726;
    public static int message_list_nvr = 2131233727;
    public static int message_list_operation = 2131233728;
    public static int message_list_outlet = 2131233729;
    public static int message_list_outpir = 2131233730;
    public static int message_list_outpircamera = 2131233731;
    public static int message_list_p2ae_p4ae = 2131233732;
    public static int message_list_p3b = 2131233733;
    public static int message_list_p3d = 2131233734;
    public static int message_list_p4b_p2b = 2131233735;
    public static int message_list_person = 2131233736;
    public static int message_list_pir = 2131233737;
    public static int message_list_pircam = 2131233738;
    public static int message_list_piroutdoor = 2131233739;
    public static int message_list_prorepeater = 2131233740;
    public static int message_list_relay = 2131233741;
    public static int message_list_smart_switch = 2131233742;
    public static int message_list_smoke = 2131233743;
    public static int message_list_smokedetector = 2131233744;
    public static int message_list_switch = 2131233745;
    public static int message_list_t3d = 2131233746;
    public static int message_list_vehicle = 2131233747;
    public static int message_list_vth = 2131233748;
    public static int message_list_vto = 2131233749;
    public static int message_list_wallswitch = 2131233750;
    public static int message_list_warning = 2131233751;
    public static int message_list_winpir = 2131233752;
    public static int message_list_wiredcam = 2131233753;
    public static int message_list_wirelessboard = 2131233754;
    public static int message_list_wirelesskeyboard = 2131233755;
    public static int message_module_list_bg = 2131233756;
    public static int message_module_massage_alarm_lowquantity = 2131233757;
    public static int message_module_message_list_item_select_bg = 2131233758;
    public static int message_module_selector_message_popop_filter_alarm_bg = 2131233759;
    public static int message_module_selector_message_popop_filter_all_bg = 2131233760;
    public static int message_module_selector_message_popop_filter_armingdisarming_bg = 2131233761;
    public static int message_module_selector_message_popop_filter_fault_bg = 2131233762;
    public static int message_module_selector_message_popop_filter_motion_bg = 2131233763;
    public static int message_module_selector_message_popop_filter_operation_bg = 2131233764;
    public static int message_module_selector_message_popop_filter_person_bg = 2131233765;
    public static int message_module_selector_message_popop_filter_smart_bg = 2131233766;
    public static int message_module_selector_message_popop_filter_vehicle_bg = 2131233767;
    public static int message_module_selector_message_tab_ai_bg = 2131233768;
    public static int message_module_selector_message_tab_alarm_bg = 2131233769;
    public static int message_module_selector_message_tab_all_bg = 2131233770;
    public static int message_module_selector_message_tab_armingdisarming_bg = 2131233771;
    public static int message_module_selector_message_tab_fault_bg = 2131233772;
    public static int message_module_selector_message_tab_motion_bg = 2131233773;
    public static int message_module_selector_message_tab_motion_person_bg = 2131233774;
    public static int message_module_selector_message_tab_motion_vehicle_bg = 2131233775;
    public static int message_module_selector_message_tab_operation_bg = 2131233776;
    public static int message_module_shape_solid_222530_bg = 2131233777;
    public static int message_new_h = 2131233778;
    public static int message_new_n = 2131233779;
    public static int message_popup_clear_d = 2131233780;
    public static int message_popup_clear_h = 2131233781;
    public static int message_popup_delete_d = 2131233782;
    public static int message_popup_delete_h = 2131233783;
    public static int message_trusteeship_ac = 2131233784;
    public static int message_trusteeship_ap = 2131233785;
    public static int message_trusteeship_ts = 2131233786;
    public static int message_trusteeship_wb = 2131233787;
    public static int mobile_common_title_back = 2131233788;
    /**
     * The widest step in the table, 605, from 2131233595 to 2131234200.
     */
    public static int msg_filter_bg = 2131234200;
    public static int msg_one_week_landscape_bg = 2131234201;
    public static int msg_status_untreated = 2131234202;
    /**
     * Twelve above msg_status_untreated's 2131234202; five consecutive values then run from
     * 2131234214 to 2131234218.
     */
    public static int mtrl_dialog_background = 2131234214;
    public static int mtrl_dropdown_arrow = 2131234215;
    public static int mtrl_ic_arrow_drop_down = 2131234216;
    public static int mtrl_ic_arrow_drop_up = 2131234217;
    public static int mtrl_ic_cancel = 2131234218;
    public static int mtrl_ic_error = 2131234222;
    public static int mtrl_navigation_bar_item_background = 2131234224;
    public static int mtrl_popupmenu_background = 2131234225;
    public static int mtrl_popupmenu_background_overlay = 2131234226;
    /**
     * A step of 13, from 2131234226 to 2131234239.
     */
    public static int mtrl_tabs_default_indicator = 2131234239;
    public static int navigation_empty_icon = 2131234243;
    public static int neutral_bg_1_normal_neutral_stroke_1_normal_radius_0_5 = 2131234246;
    public static int neutral_bg_1_normal_rounded_12 = 2131234248;
    public static int neutral_bg_4_normal_neutral_stroke_2_normal_0_5 = 2131234250;
    public static int neutral_bg_4_normal_radius_8dp = 2131234251;
    public static int neutral_bg_6_normal_radius_4dp = 2131234252;
    public static int new_livepreview_window_audiooff_n = 2131234253;
    public static int new_livepreview_window_audioon_n = 2131234254;
    public static int new_vto_livepreview_body_unlock_n = 2131234255;
    /**
     * Sixteen consecutive values, 2131234304 through now_play_bg's 2131234319. not_touch_minus
     * sorts before the notification_ names because the underscore (code 95) precedes i (code 105).
     */
    public static int not_touch_minus = 2131234304;
    public static int not_touch_plus = 2131234305;
    public static int notification_action_background = 2131234306;
    public static int notification_bg = 2131234307;
    public static int notification_bg_low = 2131234308;
    public static int notification_bg_low_normal = 2131234309;
    public static int notification_bg_low_pressed = 2131234310;
    public static int notification_bg_normal = 2131234311;
    public static int notification_bg_normal_pressed = 2131234312;
    public static int notification_icon_background = 2131234313;
    public static int notification_oversize_large_icon_bg = 2131234314;
    public static int notification_template_icon_bg = 2131234315;
    public static int notification_template_icon_low_bg = 2131234316;
    public static int notification_tile_bg = 2131234317;
    public static int notify_panel_notification_icon_bg = 2131234318;
    public static int now_play_bg = 2131234319;
    /**
     * Skips three numbers, 2131234320 to 2131234322, then eleven consecutive values run from here
     * to permission_ic_storage's 2131234333.
     */
    public static int period_time_tip = 2131234323;
    public static int permission_card1 = 2131234324;
    public static int permission_ic_calendar = 2131234325;
    public static int permission_ic_camera = 2131234326;
    public static int permission_ic_contacts = 2131234327;
    public static int permission_ic_location = 2131234328;
    public static int permission_ic_micro_phone = 2131234329;
    public static int permission_ic_phone = 2131234330;
    public static int permission_ic_sensors = 2131234331;
    public static int permission_ic_sms = 2131234332;
    public static int permission_ic_storage = 2131234333;
    /**
     * Opens 46 consecutive values, 2131234337 through 2131234382, taking in every
     * play_common_loading field.
     */
    public static int play_com_button_bg_normal = 2131234337;
    public static int play_com_icon_delete_h = 2131234338;
    public static int play_com_icon_delete_n = 2131234339;
    public static int play_com_icon_delete_sel = 2131234340;
    public static int play_com_icon_indicator_item_sel = 2131234341;
    /**
     * The base name holds 2131234342, and each numbered frame holds 2131234343 plus its suffix:
     * 00000 is 2131234343, and 00039 is 2131234343 + 39 = 2131234382. Deriving a frame's value by
     * adding an index to the 00000 field works only while these 40 stay consecutive and in this
     * order.
     */
    public static int play_common_loading = 2131234342;
    public static int play_common_loading_00000 = 2131234343;
    public static int play_common_loading_00001 = 2131234344;
    public static int play_common_loading_00002 = 2131234345;
    public static int play_common_loading_00003 = 2131234346;
    public static int play_common_loading_00004 = 2131234347;
    public static int play_common_loading_00005 = 2131234348;
    public static int play_common_loading_00006 = 2131234349;
    public static int play_common_loading_00007 = 2131234350;
    public static int play_common_loading_00008 = 2131234351;
    public static int play_common_loading_00009 = 2131234352;
    public static int play_common_loading_00010 = 2131234353;
    public static int play_common_loading_00011 = 2131234354;
    public static int play_common_loading_00012 = 2131234355;
    public static int play_common_loading_00013 = 2131234356;
    public static int play_common_loading_00014 = 2131234357;
    public static int play_common_loading_00015 = 2131234358;
    public static int play_common_loading_00016 = 2131234359;
    public static int play_common_loading_00017 = 2131234360;
    public static int play_common_loading_00018 = 2131234361;
    public static int play_common_loading_00019 = 2131234362;
    public static int play_common_loading_00020 = 2131234363;
    public static int play_common_loading_00021 = 2131234364;
    public static int play_common_loading_00022 = 2131234365;
    public static int play_common_loading_00023 = 2131234366;
    public static int play_common_loading_00024 = 2131234367;
    public static int play_common_loading_00025 = 2131234368;
    public static int play_common_loading_00026 = 2131234369;
    public static int play_common_loading_00027 = 2131234370;
    public static int play_common_loading_00028 = 2131234371;
    public static int play_common_loading_00029 = 2131234372;
    public static int play_common_loading_00030 = 2131234373;
    public static int play_common_loading_00031 = 2131234374;
    public static int play_common_loading_00032 = 2131234375;
    public static int play_common_loading_00033 = 2131234376;
    public static int play_common_loading_00034 = 2131234377;
    public static int play_common_loading_00035 = 2131234378;
    public static int play_common_loading_00036 = 2131234379;
    public static int play_common_loading_00037 = 2131234380;
    public static int play_common_loading_00038 = 2131234381;
    /**
     * Closes the frame sequence at 2131234382; the next field sits eight higher, at 2131234390.
     */
    public static int play_common_loading_00039 = 2131234382;
    public static int play_loading_anim = 2131234383;
    public static int play_multi_window_bottom_bar_divider = 2131234384;
    public static int play_record_icon_background = 2131234390;
    public static int playback_body_audiooff_n = 2131234391;
    public static int playback_body_audioon_n = 2131234392;
    public static int playback_body_slider_n = 2131234393;
    public static int playback_body_timebg_n = 2131234394;
    public static int playback_seekbar_thumb = 2131234395;
    /**
     * A step of 92, from 2131234390 to 2131234482.
     */
    public static int po_seekbar = 2131234482;
    public static int pop_top_half_bg = 2131234483;
    public static int popup_message_login = 2131234485;
    public static int port_double_camera_exit = 2131234486;
    public static int portraitscreen_talk_n = 2131234487;
    public static int portraitscreen_talkon_h = 2131234488;
    public static int preview_back_hor = 2131234514;
    public static int preview_rainbrush_play_open_btn_land = 2131234515;
    /**
     * 48 above preview_back_hor's 2131234514; 2131234563 is then skipped before the next field.
     */
    public static int progress_horizonta_redl = 2131234562;
    /**
     * Starts 63 consecutive values, 2131234564 to ps_view_press's 2131234626, covering every ps_
     * name.
     */
    public static int progress_zoom_focus = 2131234564;
    public static int ps_album_bg = 2131234565;
    public static int ps_anim_progress = 2131234566;
    public static int ps_audio_placeholder = 2131234567;
    public static int ps_btn_left_bottom_selector = 2131234568;
    public static int ps_btn_left_normal = 2131234569;
    public static int ps_btn_left_select = 2131234570;
    public static int ps_btn_right_bottom_selector = 2131234571;
    public static int ps_btn_right_normal = 2131234572;
    public static int ps_btn_right_select = 2131234573;
    public static int ps_btn_selector = 2131234574;
    public static int ps_cancel_default_bg = 2131234575;
    public static int ps_checkbox_selector = 2131234576;
    public static int ps_default_num_oval_normal = 2131234577;
    public static int ps_default_num_oval_selected = 2131234578;
    public static int ps_default_num_selector = 2131234579;
    public static int ps_dialog_loading_bg = 2131234580;
    public static int ps_dialog_shadow = 2131234581;
    public static int ps_gif_tag = 2131234582;
    public static int ps_ic_audio = 2131234583;
    public static int ps_ic_audio_placeholder = 2131234584;
    public static int ps_ic_audio_play = 2131234585;
    public static int ps_ic_audio_play_cover = 2131234586;
    public static int ps_ic_audio_stop = 2131234587;
    public static int ps_ic_back = 2131234588;
    public static int ps_ic_black_back = 2131234589;
    public static int ps_ic_camera = 2131234590;
    public static int ps_ic_default_arrow = 2131234591;
    public static int ps_ic_delete = 2131234592;
    public static int ps_ic_editor = 2131234593;
    public static int ps_ic_fast_play = 2131234594;
    public static int ps_ic_grey_arrow = 2131234595;
    public static int ps_ic_no_data = 2131234596;
    public static int ps_ic_normal = 2131234597;
    public static int ps_ic_normal_back = 2131234598;
    public static int ps_ic_placeholder = 2131234599;
    public static int ps_ic_preview_selected = 2131234600;
    public static int ps_ic_progress = 2131234601;
    public static int ps_ic_seek_bar_thumb = 2131234602;
    public static int ps_ic_selected = 2131234603;
    public static int ps_ic_shadow_bg = 2131234604;
    public static int ps_ic_slow_audio = 2131234605;
    public static int ps_ic_trans_1px = 2131234606;
    public static int ps_ic_video = 2131234607;
    public static int ps_ic_video_play = 2131234608;
    public static int ps_image_placeholder = 2131234609;
    public static int ps_item_select_bg = 2131234610;
    public static int ps_layer_progress = 2131234611;
    public static int ps_num_oval = 2131234612;
    public static int ps_orange_oval = 2131234613;
    public static int ps_original_checkbox = 2131234614;
    public static int ps_original_wechat_normal = 2131234615;
    public static int ps_original_wechat_selected = 2131234616;
    public static int ps_preview_checkbox_selector = 2131234617;
    public static int ps_preview_gallery_bg = 2131234618;
    public static int ps_preview_gallery_frame = 2131234619;
    public static int ps_seek_bar_thumb_normal = 2131234620;
    public static int ps_seek_bar_thumb_pressed = 2131234621;
    public static int ps_select_complete_bg = 2131234622;
    public static int ps_select_complete_normal_bg = 2131234623;
    public static int ps_transparent_space = 2131234624;
    public static int ps_view_normal = 2131234625;
    public static int ps_view_press = 2131234626;
    public static int recordtype_alarm_selector = 2131234627;
    public static int recordtype_all_selector = 2131234628;
    public static int recordtype_audio_detection_selector = 2131234629;
    public static int recordtype_audio_mutation_selector = 2131234630;
    public static int recordtype_call_selector = 2131234631;
    public static int recordtype_regular_selector = 2131234632;
    public static int recordtype_smart_selector = 2131234633;
    public static int recordtype_smd_animal_selector = 2131234634;
    public static int recordtype_smd_human_selector = 2131234635;
    public static int recordtype_smd_selector = 2131234636;
    public static int recordtype_smd_vehicle_selector = 2131234637;
    /**
     * Three consecutive values, 2131234660 to 2131234662, after a step of 34 past the end of the
     * ps_ run.
     */
    public static int red_point_shape = 2131234660;
    public static int redbox_top_border_background = 2131234661;
    public static int renovate = 2131234662;
    public static int round_green_rect_4dp_bg = 2131234663;
    public static int round_rectangle_common_btn_device_bg_d_8 = 2131234664;
    public static int round_red_rect_4dp_bg = 2131234665;
    public static int round_yellow_rect_4dp_bg = 2131234666;
    public static int search_history_item_bg = 2131234683;
    public static int second_btn_bg = 2131234686;
    public static int second_btn_disable_bg = 2131234687;
    /**
     * Six consecutive values, 2131234689 to 2131234694.
     */
    public static int seekbar_bg = 2131234689;
    public static int seekbar_thumb = 2131234690;
    public static int select_black_bg = 2131234691;
    public static int select_check_selector = 2131234692;
    public static int select_check_selector_pwd = 2131234693;
    public static int select_check_square = 2131234694;
    public static int selector_blue = 2131234695;
    /**
     * selector_btn follows select_check_square because the seventh character compares underscore
     * (95) with o (111), so every select_ name comes first. The values agree: 2131234694, then
     * 2131234701.
     */
    public static int selector_btn = 2131234701;
    /**
     * Six consecutive values, 2131234704 to 2131234709, which place each selector_button_bg name
     * and its _r8 form on adjacent numbers.
     */
    public static int selector_button_bg = 2131234704;
    public static int selector_button_bg_r8 = 2131234705;
    public static int selector_button_bg_select = 2131234706;
    public static int selector_button_bg_select_r8 = 2131234707;
    public static int selector_button_bg_selected = 2131234708;
    public static int selector_button_bg_selected_r8 = 2131234709;
    public static int selector_common_body_copy = 2131234710;
    public static int selector_common_icon_multiselect = 2131234711;
    public static int selector_dialog_never_show_checkbox = 2131234724;
    public static int selector_downopen_icon = 2131234725;
    public static int selector_home_menu_add_device = 2131234726;
    public static int selector_home_menu_list_mode = 2131234727;
    public static int selector_home_menu_picture_mode = 2131234728;
    public static int selector_login_password_state = 2131234740;
    public static int selector_mobile_common_title_right = 2131234741;
    public static int selector_mobile_title_right_pwd = 2131234742;
    public static int selector_multi_resolution_select_radio = 2131234743;
    /**
     * Five consecutive values, 2131234747 to 2131234751.
     */
    public static int selector_password_average_bg = 2131234747;
    public static int selector_password_strength_bg = 2131234748;
    public static int selector_password_weak_bg = 2131234749;
    public static int selector_pickerview_btn = 2131234750;
    public static int selector_play_channel_select_group_checkbox = 2131234751;
    public static int selector_play_channel_select_group_partial = 2131234752;
    public static int selector_play_mode_fix_lens = 2131234753;
    public static int selector_play_mode_rotate_lens = 2131234754;
    public static int selector_play_mode_sync = 2131234755;
    public static int selector_play_multi_window_audio_close = 2131234756;
    public static int selector_play_multi_window_audio_close_n = 2131234757;
    public static int selector_play_multi_window_audio_open = 2131234758;
    public static int selector_play_multi_window_audio_open_n = 2131234759;
    public static int selector_play_multi_window_open_door = 2131234760;
    public static int selector_play_multi_window_open_door_dark = 2131234761;
    public static int selector_play_multi_window_playback = 2131234762;
    public static int selector_play_multi_window_playback_dark = 2131234763;
    public static int selector_play_multi_window_ptz_close = 2131234764;
    public static int selector_play_multi_window_ptz_close_n = 2131234765;
    public static int selector_play_multi_window_ptz_open = 2131234766;
    public static int selector_play_multi_window_ptz_open_n = 2131234767;
    public static int selector_play_multi_window_record_close = 2131234768;
    public static int selector_play_multi_window_record_close_n = 2131234769;
    public static int selector_play_multi_window_snapshot = 2131234770;
    public static int selector_play_multi_window_snapshot_n = 2131234771;
    public static int selector_play_multi_window_talk_close = 2131234772;
    public static int selector_play_multi_window_talk_close_n = 2131234773;
    public static int selector_player_resolution_bg = 2131234774;
    public static int selector_red = 2131234779;
    public static int selector_rightopen_icon = 2131234780;
    public static int selector_share_result_image = 2131234789;
    public static int selector_share_tab_color = 2131234790;
    public static int set_list_alarm_operation_n = 2131234791;
    public static int set_list_batchhosting_n_1 = 2131234792;
    public static int set_list_cloud_n = 2131234793;
    public static int set_list_details_n = 2131234794;
    public static int set_list_details_upgrade_n = 2131234795;
    public static int set_list_device_export_n = 2131234796;
    public static int set_list_deviceshare_n = 2131234797;
    public static int set_list_opendoor_n = 2131234798;
    public static int set_list_top_n = 2131234799;
    /**
     * A step of 68 from 2131234790. The shap_btn_ names sort before shape because the underscore
     * (95) precedes e (101) as the fifth character.
     */
    public static int shap_btn_normal = 2131234858;
    public static int shap_btn_press = 2131234859;
    /**
     * shape sorts ahead of every longer shape_ name because a proper prefix compares lower. It
     * takes 2131234862, three below shape_4dp_color_1affffff's 2131234865.
     */
    public static int shape = 2131234862;
    public static int shape_2590ff_solid_r4 = 2131234863;
    public static int shape_4dp_color_1affffff = 2131234865;
    public static int shape_5dp_color_gray = 2131234866;
    public static int shape_8dp_color_gray = 2131234867;
    public static int shape_appearance = 2131234869;
    public static int shape_bg_white = 2131234872;
    public static int shape_black = 2131234873;
    /**
     * Six consecutive values, 2131234875 to 2131234880.
     */
    public static int shape_brand_bg_1_disabled = 2131234875;
    public static int shape_brand_fg_1_normal = 2131234876;
    public static int shape_btn_blue = 2131234877;
    public static int shape_btn_border_white = 2131234878;
    public static int shape_btn_green_light = 2131234879;
    public static int shape_btn_next = 2131234880;
    public static int shape_check_password_strength_bg = 2131234882;
    public static int shape_common_bottom_dialog_bg = 2131234896;
    public static int shape_common_bottom_picker_dialog_bg = 2131234897;
    public static int shape_common_bottom_title_bg = 2131234898;
    public static int shape_common_top_dialog_bg = 2131234900;
    public static int shape_corner_up_black_15dp = 2131234901;
    public static int shape_corner_up_white_15dp = 2131234902;
    public static int shape_corner_white_15dp = 2131234903;
    public static int shape_device_offine_r_bg = 2131234904;
    public static int shape_device_online_r_bg = 2131234905;
    public static int shape_divier_line = 2131234906;
    public static int shape_fff_border_r4 = 2131234907;
    /**
     * A step of 60, from 2131234900 to 2131234960.
     */
    public static int shape_gray_line_bg = 2131234960;
    public static int shape_line_bg = 2131234961;
    public static int shape_message_item = 2131234966;
    public static int shape_message_item_bottom = 2131234967;
    public static int shape_message_item_middle = 2131234968;
    public static int shape_message_item_top = 2131234969;
    /**
     * Six consecutive values, 2131234974 to 2131234979.
     */
    public static int shape_neutral_bg_4_normal_radius_12 = 2131234974;
    public static int shape_neutral_bg_4_normal_radius_12_down = 2131234975;
    public static int shape_neutral_bg_4_normal_radius_12_up = 2131234976;
    public static int shape_neutral_bg_4_normal_radius_12dp = 2131234977;
    public static int shape_neutral_bg_6_normal_radius_4dp = 2131234978;
    public static int shape_neutral_bg_6_normal_top_radius_12 = 2131234979;
    public static int shape_password_average = 2131234983;
    public static int shape_password_strength_bg = 2131234984;
    public static int shape_password_weak_color = 2131234985;
    public static int shape_play_bottom_popview_bg = 2131234986;
    public static int shape_play_channel_select_bottom_popview_bg = 2131234987;
    public static int shape_play_channel_select_item_bg = 2131234988;
    public static int shape_play_channel_select_item_bg_bottom_half = 2131234989;
    public static int shape_play_channel_select_item_bg_bottom_half_landscape = 2131234990;
    public static int shape_play_channel_select_item_bg_landscape = 2131234991;
    public static int shape_play_channel_select_item_bg_top_half = 2131234992;
    public static int shape_play_channel_select_item_bg_top_half_landscape = 2131234993;
    /**
     * The trailing digits fall from 985 to 002 as the value crosses 2131235000; the actual step is
     * 17.
     */
    public static int shape_pop_home_play_without_wifi = 2131235002;
    public static int shape_select_channel_search_view_bg = 2131235003;
    public static int shape_select_channel_search_view_land_bg = 2131235004;
    public static int shape_solid_222530_bg = 2131235005;
    public static int shape_stroke_brand_fg_1_normal_fill_neutral_bg_4_normal_radius_8 = 2131235016;
    public static int shape_usage_guidelines_bg = 2131235019;
    public static int shape_vto_bg_2c80ff = 2131235022;
    public static int shape_vto_cover_adb1c4 = 2131235023;
    public static int shape_white_bg_12_radius = 2131235031;
    public static int slider_cli = 2131235056;
    public static int smarconfig_loading = 2131235057;
    public static int smb_add_device_bg_6_round_4 = 2131235058;
    public static int smb_add_device_drawable_neutral_bg_1_normal_rounded_4 = 2131235059;
    public static int smb_add_device_drawable_neutral_bg_5_normal_rounded_4 = 2131235060;
    public static int smb_add_device_error_bg_2_round_4 = 2131235061;
    public static int smb_add_device_fold_btn = 2131235062;
    public static int smb_add_device_warning_bg_2_round_4 = 2131235063;
    /**
     * Nine consecutive values, 2131235110 to 2131235118, after a step of 54 from 2131235056.
     */
    public static int smb_bg_horizontal_siren_24 = 2131235110;
    public static int smb_bg_shape_corner = 2131235111;
    public static int smb_common_add_icon = 2131235112;
    public static int smb_common_empty = 2131235113;
    public static int smb_common_leftarrow_16 = 2131235114;
    public static int smb_common_rightarrow_16 = 2131235115;
    public static int smb_common_rightarrow_land = 2131235116;
    public static int smb_empty_icon = 2131235117;
    public static int smb_group_empty = 2131235118;
    public static int smb_ic_filter = 2131235121;
    public static int smb_ic_filter_land_n = 2131235122;
    public static int smb_ic_filter_n = 2131235123;
    public static int smb_ic_filter_p = 2131235124;
    public static int smb_ic_record = 2131235125;
    public static int smb_ic_record_land = 2131235126;
    public static int smb_ic_sound = 2131235127;
    /**
     * Opens 57 consecutive values, 2131235134 through smb_icon_card_downarrowface_12_n's
     * 2131235190.
     */
    public static int smb_icon_adddevice_album_48_n = 2131235134;
    public static int smb_icon_adddevice_sn_48_n = 2131235135;
    public static int smb_icon_arrow_left = 2131235136;
    public static int smb_icon_arrow_right = 2131235137;
    public static int smb_icon_card_applet_20_n = 2131235138;
    public static int smb_icon_card_apply_24grey_n = 2131235139;
    public static int smb_icon_card_armed_20blue_n = 2131235140;
    public static int smb_icon_card_athome = 2131235141;
    public static int smb_icon_card_athome_24_d = 2131235142;
    public static int smb_icon_card_athome_24_n = 2131235143;
    public static int smb_icon_card_athome_24blue_s = 2131235144;
    /**
     * The battery names alternate _24_n and _76_n on adjacent numbers. Battery k with _24_n holds
     * 2131235145 + 2(k − 1), and its _76_n form holds one more: battery7_24_n is 2131235145 + 12 =
     * 2131235157, and battery7_76_n is 2131235158.
     */
    public static int smb_icon_card_battery1_24_n = 2131235145;
    public static int smb_icon_card_battery1_76_n = 2131235146;
    public static int smb_icon_card_battery2_24_n = 2131235147;
    public static int smb_icon_card_battery2_76_n = 2131235148;
    public static int smb_icon_card_battery3_24_n = 2131235149;
    public static int smb_icon_card_battery3_76_n = 2131235150;
    public static int smb_icon_card_battery4_24_n = 2131235151;
    public static int smb_icon_card_battery4_76_n = 2131235152;
    public static int smb_icon_card_battery5_24_n = 2131235153;
    public static int smb_icon_card_battery5_76_n = 2131235154;
    public static int smb_icon_card_battery6_24_n = 2131235155;
    public static int smb_icon_card_battery6_76_n = 2131235156;
    public static int smb_icon_card_battery7_24_n = 2131235157;
    public static int smb_icon_card_battery7_76_n = 2131235158;
    public static int smb_icon_card_bigcard_24_n = 2131235159;
    public static int smb_icon_card_borrow_24grey_n = 2131235160;
    public static int smb_icon_card_call_24_n = 2131235161;
    public static int smb_icon_card_call_48_n = 2131235162;
    /**
     * The charge names pair the same way, starting from level 0. Charge k with _24_n holds
     * 2131235163 + 2k, so charge5_24_n is 2131235173 and charge5_76_n is 2131235174.
     */
    public static int smb_icon_card_charge0_24_n = 2131235163;
    public static int smb_icon_card_charge0_76_n = 2131235164;
    public static int smb_icon_card_charge1_24_n = 2131235165;
    public static int smb_icon_card_charge1_76_n = 2131235166;
    public static int smb_icon_card_charge2_24_n = 2131235167;
    public static int smb_icon_card_charge2_76_n = 2131235168;
    public static int smb_icon_card_charge3_24_n = 2131235169;
    public static int smb_icon_card_charge3_76_n = 2131235170;
    public static int smb_icon_card_charge4_24_n = 2131235171;
    public static int smb_icon_card_charge4_76_n = 2131235172;
    public static int smb_icon_card_charge5_24_n = 2131235173;
    public static int smb_icon_card_charge5_76_n = 2131235174;
    public static int smb_icon_card_cloud_storage_expired_24_n = 2131235175;
    public static int smb_icon_card_cloud_storage_normal_24_n = 2131235176;
    public static int smb_icon_card_cloud_storage_to_be_expired_24_n = 2131235177;
    public static int smb_icon_card_custom = 2131235178;
    public static int smb_icon_card_custom_24_d = 2131235179;
    public static int smb_icon_card_custom_24_n = 2131235180;
    public static int smb_icon_card_custom_24blue_s = 2131235181;
    public static int smb_icon_card_defend1_20blue_n = 2131235182;
    public static int smb_icon_card_defend2_20blue_n = 2131235183;
    public static int smb_icon_card_defend3_20green_n = 2131235184;
    public static int smb_icon_card_disarmed_20green_n = 2131235185;
    public static int smb_icon_card_door1_16_n = 2131235186;
    public static int smb_icon_card_door2_16_n = 2131235187;
    public static int smb_icon_card_door3_16_n = 2131235188;
    public static int smb_icon_card_door4_16_n = 2131235189;
    public static int smb_icon_card_downarrowface_12_n = 2131235190;
    public static int smb_icon_card_encryption_48_n = 2131235191;
    /**
     * Skips 2131235191, then 29 consecutive values run to smb_icon_card_privacy_48_n's 2131235220.
     */
    public static int smb_icon_card_export_24_n = 2131235192;
    public static int smb_icon_card_export_24grey_n = 2131235193;
    public static int smb_icon_card_favoritefile_28 = 2131235194;
    public static int smb_icon_card_hibernate = 2131235195;
    public static int smb_icon_card_hibernate_24_d = 2131235196;
    public static int smb_icon_card_hibernate_24_n = 2131235197;
    public static int smb_icon_card_hibernate_24orange_s = 2131235198;
    public static int smb_icon_card_leavehome = 2131235199;
    public static int smb_icon_card_leavehome_24_d = 2131235200;
    public static int smb_icon_card_leavehome_24_n = 2131235201;
    public static int smb_icon_card_leavehome_24blue_s = 2131235202;
    public static int smb_icon_card_light1_24_n = 2131235203;
    public static int smb_icon_card_light1_76_n = 2131235204;
    public static int smb_icon_card_light2_24_n = 2131235205;
    public static int smb_icon_card_light2_76_n = 2131235206;
    public static int smb_icon_card_more_24_n = 2131235207;
    public static int smb_icon_card_networkcable_76_n = 2131235208;
    public static int smb_icon_card_noscreen_24_n = 2131235209;
    public static int smb_icon_card_noscreen_28_n = 2131235210;
    public static int smb_icon_card_noscreen_48_n = 2131235211;
    public static int smb_icon_card_nvrplay_24_n = 2131235212;
    public static int smb_icon_card_open_28_d = 2131235213;
    public static int smb_icon_card_open_28_n = 2131235214;
    public static int smb_icon_card_partiallyarmed_20blue_n = 2131235215;
    public static int smb_icon_card_pending_60x30_n = 2131236307;
    public static int smb_icon_card_play_24_n = 2131235216;
    public static int smb_icon_card_play_48_n = 2131235217;
    public static int smb_icon_card_port_24_n = 2131235218;
    public static int smb_icon_card_privacy_24_n = 2131235219;
    public static int smb_icon_card_privacy_48_n = 2131235220;
    public static int smb_icon_card_refresh_48_n = 2131235221;
    /**
     * Skips 2131235221, then 40 consecutive values run through smb_icon_close's 2131235261.
     */
    public static int smb_icon_card_setup_24_n = 2131235222;
    public static int smb_icon_card_share1_24_n = 2131235223;
    public static int smb_icon_card_share2_24_n = 2131235224;
    /**
     * Signal k with _24_n holds 2131235225 + 2(k − 1), and its _76_n form holds one more:
     * signal6_24_n is 2131235225 + 10 = 2131235235, and signal6_76_n is 2131235236.
     */
    public static int smb_icon_card_signal1_24_n = 2131235225;
    public static int smb_icon_card_signal1_76_n = 2131235226;
    public static int smb_icon_card_signal2_24_n = 2131235227;
    public static int smb_icon_card_signal2_76_n = 2131235228;
    public static int smb_icon_card_signal3_24_n = 2131235229;
    public static int smb_icon_card_signal3_76_n = 2131235230;
    public static int smb_icon_card_signal4_24_n = 2131235231;
    public static int smb_icon_card_signal4_76_n = 2131235232;
    public static int smb_icon_card_signal5_24_n = 2131235233;
    public static int smb_icon_card_signal5_76_n = 2131235234;
    public static int smb_icon_card_signal6_24_n = 2131235235;
    public static int smb_icon_card_signal6_76_n = 2131235236;
    public static int smb_icon_card_sleep_24_n = 2131235237;
    public static int smb_icon_card_sleep_48_n = 2131235238;
    public static int smb_icon_card_smallcard_24_n = 2131235239;
    public static int smb_icon_card_top_24_n = 2131235240;
    public static int smb_icon_card_traffic_info_24_n = 2131235241;
    public static int smb_icon_card_trusteeship_24grey_n = 2131235242;
    public static int smb_icon_card_uparrow_16grey_n = 2131235243;
    public static int smb_icon_card_uparrowface_12_n = 2131235244;
    /**
     * The wifi names keep the same step of two: wifi k with _24_n holds 2131235245 + 2(k − 1), so
     * wifi6_24_n is 2131235255 and wifi6_76_n is 2131235256.
     */
    public static int smb_icon_card_wifi1_24_n = 2131235245;
    public static int smb_icon_card_wifi1_76_n = 2131235246;
    public static int smb_icon_card_wifi2_24_n = 2131235247;
    public static int smb_icon_card_wifi2_76_n = 2131235248;
    public static int smb_icon_card_wifi3_24_n = 2131235249;
    public static int smb_icon_card_wifi3_76_n = 2131235250;
    public static int smb_icon_card_wifi4_24_n = 2131235251;
    public static int smb_icon_card_wifi4_76_n = 2131235252;
    public static int smb_icon_card_wifi5_24_n = 2131235253;
    public static int smb_icon_card_wifi5_76_n = 2131235254;
    public static int smb_icon_card_wifi6_24_n = 2131235255;
    public static int smb_icon_card_wifi6_76_n = 2131235256;
    public static int smb_icon_card_withdrawagarrison = 2131235257;
    public static int smb_icon_card_withdrawagarrison_24_d = 2131235258;
    public static int smb_icon_card_withdrawagarrison_24_n = 2131235259;
    public static int smb_icon_card_withdrawagarrison_24green_s = 2131235260;
    public static int smb_icon_close = 2131235261;
    /**
     * Skips 2131235262, then five consecutive values run to 2131235267.
     */
    public static int smb_icon_common_back_24_n = 2131235263;
    public static int smb_icon_common_back_24_n_dark = 2131235264;
    public static int smb_icon_common_back_24_n_white = 2131235265;
    public static int smb_icon_common_beta = 2131235266;
    public static int smb_icon_common_borrow_24_n = 2131235267;
    /**
     * Skips 2131235268; six consecutive values follow, 2131235269 to 2131235274.
     */
    public static int smb_icon_common_checkbox_20_d = 2131235269;
    public static int smb_icon_common_checkbox_20_e = 2131235270;
    public static int smb_icon_common_checkbox_20_f = 2131235271;
    public static int smb_icon_common_checkbox_20_n = 2131235272;
    public static int smb_icon_common_checkbox_20_s = 2131235273;
    public static int smb_icon_common_checkbox_20_t = 2131235274;
    public static int smb_icon_common_close_24_n = 2131235275;
    /**
     * A step of four from 2131235274, leaving 2131235275 to 2131235277 free.
     */
    public static int smb_icon_common_close_24grey_n = 2131235278;
    public static int smb_icon_common_cloud_storage = 2131235279;
    public static int smb_icon_common_delete_24_n = 2131235280;
    public static int smb_icon_common_dooropeningrecord_24_n = 2131235281;
    public static int smb_icon_common_downarrow_16_n = 2131235282;
    public static int smb_icon_common_downarrow_16_n_dark = 2131235283;
    /**
     * Skips 2131235283; nine consecutive values run to 2131235292.
     */
    public static int smb_icon_common_downarrow_16grey_n = 2131235284;
    public static int smb_icon_common_edit_24 = 2131235285;
    public static int smb_icon_common_event_24_n = 2131235286;
    public static int smb_icon_common_event_24_s = 2131235287;
    public static int smb_icon_common_hide_24_n = 2131235288;
    public static int smb_icon_common_home_24_n = 2131235289;
    public static int smb_icon_common_home_24_s = 2131235290;
    public static int smb_icon_common_increase_24_n = 2131235291;
    public static int smb_icon_common_info_blue = 2131235292;
    public static int smb_icon_common_info_grey = 2131235294;
    public static int smb_icon_common_ipc_channel = 2131235295;
    public static int smb_icon_common_my_24_n = 2131235296;
    public static int smb_icon_common_my_24_s = 2131235297;
    public static int smb_icon_common_noselect_20 = 2131235298;
    public static int smb_icon_common_order_management = 2131235299;
    public static int smb_icon_common_rightarrow_16_n = 2131235300;
    public static int smb_icon_common_rightarrow_16black_n = 2131235301;
    public static int smb_icon_common_scan_24_n = 2131235302;
    /**
     * Skips 2131235302 and 2131235303 after 2131235301; five consecutive values then run to
     * 2131235308.
     */
    public static int smb_icon_common_search_24_n = 2131235304;
    public static int smb_icon_common_searchfor_20_n = 2131235305;
    public static int smb_icon_common_securityservice_24_n = 2131235306;
    public static int smb_icon_common_selectall_20 = 2131235307;
    public static int smb_icon_common_selectpart_20 = 2131235308;
    public static int smb_icon_common_share_24_n = 2131235311;
    public static int smb_icon_common_show_24_n = 2131235312;
    public static int smb_icon_common_success_24_n = 2131235313;
    public static int smb_icon_common_switch_39_24_n = 2131235314;
    public static int smb_icon_common_switch_39_24_s = 2131235315;
    public static int smb_icon_common_tips_20grey_n = 2131235316;
    /**
     * Skips 2131235317, a single free number between 2131235316 and 2131235318.
     */
    public static int smb_icon_common_top_20 = 2131235318;
    public static int smb_icon_common_traffic_recharge = 2131235319;
    public static int smb_icon_common_trashcan_24_n = 2131235320;
    public static int smb_icon_common_trusteeship_24_n = 2131235321;
    public static int smb_icon_common_uparrow_16_n = 2131235322;
    public static int smb_icon_common_uparrow_16_n_dark = 2131235323;
    public static int smb_icon_common_warning_20orange_n = 2131235324;
    public static int smb_icon_detail_copy_24grey_n = 2131235325;
    /**
     * A step of 11 from 2131235324.
     */
    public static int smb_icon_detail_download_24_n = 2131235335;
    public static int smb_icon_detail_eyesclosed_24grey_n = 2131235336;
    public static int smb_icon_detail_password_24_n = 2131235341;
    public static int smb_icon_detail_pause_24_n = 2131235342;
    public static int smb_icon_detail_play_24_n = 2131235343;
    public static int smb_icon_detail_preplay_28_n = 2131235344;
    public static int smb_icon_detail_radio_24_n = 2131235347;
    public static int smb_icon_detail_recording_24_n = 2131235348;
    public static int smb_icon_detail_recording_24_p = 2131235349;
    public static int smb_icon_detail_refresh_24blue_n = 2131235350;
    public static int smb_icon_detail_rerecording_24_n = 2131235351;
    public static int smb_icon_detail_switchlanguage_24_n = 2131235358;
    /**
     * Four consecutive values, 2131235366 to 2131235369, which place the _16 and _40 forms of each
     * name next to each other.
     */
    public static int smb_icon_deviceshare_channel_16 = 2131235366;
    public static int smb_icon_deviceshare_channel_40 = 2131235367;
    public static int smb_icon_deviceshare_devicenvr_16 = 2131235368;
    public static int smb_icon_deviceshare_devicenvr_40 = 2131235369;
    public static int smb_icon_download_download_20 = 2131235370;
    public static int smb_icon_download_error_20 = 2131235371;
    public static int smb_icon_download_retry_20 = 2131235372;
    public static int smb_icon_download_waiting_20 = 2131235373;
    public static int smb_icon_download_waitings_20 = 2131235374;
    /**
     * Five consecutive values, 2131235379 to 2131235383.
     */
    public static int smb_icon_edit_delete_24_d = 2131235379;
    public static int smb_icon_edit_delete_24_n = 2131235380;
    public static int smb_icon_edit_markasread_24_d = 2131235381;
    public static int smb_icon_edit_markasread_24_n = 2131235382;
    public static int smb_icon_edit_message = 2131235383;
    public static int smb_icon_event = 2131235384;
    public static int smb_icon_favorite_add = 2131235385;
    public static int smb_icon_filter = 2131235386;
    public static int smb_icon_full_screen = 2131235387;
    public static int smb_icon_have_no_permission = 2131235389;
    public static int smb_icon_homepage_deviceaddition_24_n = 2131235391;
    public static int smb_icon_homepage_editcard_24_n = 2131235392;
    public static int smb_icon_homepage_grouping_24_n = 2131235393;
    public static int smb_icon_homepage_increase_24_n = 2131235394;
    public static int smb_icon_homepage_ip_24_n = 2131235395;
    public static int smb_icon_homepage_knowledge_24_n = 2131235396;
    public static int smb_icon_homepage_lan_24_n = 2131235397;
    public static int smb_icon_homepage_listmode_24_n = 2131235398;
    public static int smb_icon_homepage_livepreview_24_n = 2131235399;
    public static int smb_icon_homepage_manual_24_n = 2131235400;
    /**
     * Six consecutive values, 2131235401 to 2131235406.
     */
    public static int smb_icon_homepage_message_24_n = 2131235401;
    public static int smb_icon_homepage_more_24_n = 2131236308;
    public static int smb_icon_homepage_play_16_n = 2131235402;
    public static int smb_icon_homepage_playback_24_n = 2131235403;
    public static int smb_icon_homepage_scan_24_n = 2131235404;
    public static int smb_icon_homepage_switchviews_24_n = 2131235405;
    public static int smb_icon_homepage_understand_24_n = 2131235406;
    /**
     * The smb_icon_horizontal_3_5k names come before smb_icon_horizontal_back_24 because the digit
     * 3 (code 51) sorts below b (code 98). Their values are 2131235415 and 2131235416, followed by
     * a step of 13.
     */
    public static int smb_icon_horizontal_3_5k_24_d = 2131235415;
    public static int smb_icon_horizontal_3_5k_24_n = 2131235416;
    public static int smb_icon_horizontal_back_24 = 2131235429;
    public static int smb_icon_horizontal_correct_24_s = 2131235430;
    public static int smb_icon_horizontal_delete_24 = 2131235431;
    public static int smb_icon_horizontal_left_20 = 2131235443;
    public static int smb_icon_horizontal_left_34 = 2131235444;
    public static int smb_icon_horizontal_ptz = 2131235453;
    public static int smb_icon_horizontal_ptz1 = 2131235454;
    public static int smb_icon_horizontal_ptz_n = 2131235458;
    public static int smb_icon_horizontal_ptz_red = 2131235459;
    public static int smb_icon_horizontal_ptzarrow = 2131235460;
    public static int smb_icon_horizontal_ptzoperation = 2131235461;
    public static int smb_icon_horizontal_right_20 = 2131235467;
    public static int smb_icon_horizontal_right_34 = 2131235468;
    public static int smb_icon_horizontal_search_24 = 2131235469;
    public static int smb_icon_horizontal_siren_24_d = 2131235472;
    public static int smb_icon_horizontal_siren_24_n = 2131235473;
    public static int smb_icon_horizontal_snapshot_24_n = 2131235474;
    public static int smb_icon_horizontal_speak_24_s = 2131235478;
    public static int smb_icon_horizontal_speaking_24 = 2131235479;
    public static int smb_icon_horizontal_typeall_28 = 2131235490;
    public static int smb_icon_horizontal_vrmode_24_s = 2131235491;
    /**
     * Three consecutive values, 2131235493 to 2131235495; two numbers are then skipped before six
     * more run from 2131235498 to 2131235503.
     */
    public static int smb_icon_horizontal_zoom_24_d = 2131235493;
    public static int smb_icon_horizontal_zoom_24_n = 2131235494;
    public static int smb_icon_horizontal_zoom_24_s = 2131235495;
    public static int smb_icon_horizontal_zoomin_28_d = 2131235498;
    public static int smb_icon_horizontal_zoomin_28_n = 2131235499;
    public static int smb_icon_horizontal_zoomin_28_p = 2131235500;
    public static int smb_icon_horizontal_zoomout_28_d = 2131235501;
    public static int smb_icon_horizontal_zoomout_28_n = 2131235502;
    public static int smb_icon_horizontal_zoomout_28_p = 2131235503;
    public static int smb_icon_live = 2131235504;
    public static int smb_icon_live_3_5k_d = 2131235518;
    public static int smb_icon_live_3_5k_n = 2131235519;
    /**
     * Twelve consecutive values, 2131235533 to 2131235544.
     */
    public static int smb_icon_live_aperture_48_d = 2131235533;
    public static int smb_icon_live_aperture_48_n = 2131235534;
    public static int smb_icon_live_aperture_48_p = 2131235535;
    public static int smb_icon_live_aperture_64_d = 2131235536;
    public static int smb_icon_live_aperture_64_n = 2131235537;
    public static int smb_icon_live_aperture_64_p = 2131235538;
    public static int smb_icon_live_aperture_add = 2131235539;
    public static int smb_icon_live_aperture_add_48_n = 2131235540;
    public static int smb_icon_live_aperture_add_48_p = 2131235541;
    public static int smb_icon_live_aperture_dec = 2131235542;
    public static int smb_icon_live_aperture_dec_48_n = 2131235543;
    public static int smb_icon_live_aperture_dec_48_p = 2131235544;
    /**
     * Six consecutive values, 2131235548 to 2131235553.
     */
    public static int smb_icon_live_calibration_48_d = 2131235548;
    public static int smb_icon_live_calibration_48_n = 2131235549;
    public static int smb_icon_live_calibration_48_p = 2131235550;
    public static int smb_icon_live_calibration_64_d = 2131235551;
    public static int smb_icon_live_calibration_64_n = 2131235552;
    public static int smb_icon_live_calibration_64_p = 2131235553;
    public static int smb_icon_live_close_20 = 2131235562;
    /**
     * Ten consecutive values, 2131235568 to 2131235577, then a step of 11 to 2131235588.
     */
    public static int smb_icon_live_editpoint_20 = 2131235568;
    public static int smb_icon_live_enlarge_28_d = 2131235569;
    public static int smb_icon_live_enlarge_28_n = 2131235570;
    public static int smb_icon_live_enlarge_28_p = 2131235571;
    public static int smb_icon_live_favoritepoint_48_d = 2131235572;
    public static int smb_icon_live_favoritepoint_48_n = 2131235573;
    public static int smb_icon_live_favoritepoint_48_p = 2131235574;
    public static int smb_icon_live_favoritepoint_64_d = 2131235575;
    public static int smb_icon_live_favoritepoint_64_n = 2131235576;
    public static int smb_icon_live_favoritepoint_64_p = 2131235577;
    public static int smb_icon_live_fisheye_24 = 2131235578;
    public static int smb_icon_live_focus_48_d = 2131235588;
    public static int smb_icon_live_focus_48_n = 2131235589;
    public static int smb_icon_live_focus_48_p = 2131235590;
    public static int smb_icon_live_focus_big_64_d = 2131235591;
    public static int smb_icon_live_focus_big_64_n = 2131235592;
    public static int smb_icon_live_focus_big_64_p = 2131235593;
    public static int smb_icon_live_fold_n = 2131235594;
    public static int smb_icon_live_horizontal_speakload = 2131235595;
    public static int smb_icon_live_keepwatch_24_n = 2131235602;
    /**
     * Twelve consecutive values, 2131235606 to 2131235617.
     */
    public static int smb_icon_live_light_48_d = 2131235606;
    public static int smb_icon_live_light_48_n = 2131235607;
    public static int smb_icon_live_light_48_p = 2131235608;
    public static int smb_icon_live_light_big_64_d = 2131235609;
    public static int smb_icon_live_light_big_64_n = 2131235610;
    public static int smb_icon_live_light_big_64_p = 2131235611;
    public static int smb_icon_live_lighton_48_d = 2131235612;
    public static int smb_icon_live_lighton_48_n = 2131235613;
    public static int smb_icon_live_lighton_48_p = 2131235614;
    public static int smb_icon_live_lighton_big_64_d = 2131235615;
    public static int smb_icon_live_lighton_big_64_n = 2131235616;
    public static int smb_icon_live_lighton_big_64_p = 2131235617;
    public static int smb_icon_live_monoplay_48_d = 2131235621;
    public static int smb_icon_live_monoplay_48_n = 2131235622;
    public static int smb_icon_live_monoplay_48_p = 2131235623;
    /**
     * Nine consecutive values, 2131235628 to 2131235636.
     */
    public static int smb_icon_live_mute_48_d = 2131235628;
    public static int smb_icon_live_mute_48_n = 2131235629;
    public static int smb_icon_live_mute_48_p = 2131235630;
    public static int smb_icon_live_mute_64_d = 2131235631;
    public static int smb_icon_live_mute_64_n = 2131235632;
    public static int smb_icon_live_mute_64_p = 2131235633;
    public static int smb_icon_live_narrow_28_d = 2131235634;
    public static int smb_icon_live_narrow_28_n = 2131235635;
    public static int smb_icon_live_narrow_28_p = 2131235636;
    /**
     * Twenty-one consecutive values, 2131235639 through smb_icon_live_ptz_red's 2131235659.
     */
    public static int smb_icon_live_privacy_48_d = 2131235639;
    public static int smb_icon_live_privacy_48_n = 2131235640;
    public static int smb_icon_live_privacy_48_p = 2131235641;
    public static int smb_icon_live_privacy_big_64_d = 2131235642;
    public static int smb_icon_live_privacy_big_64_n = 2131235643;
    public static int smb_icon_live_privacy_big_64_p = 2131235644;
    public static int smb_icon_live_privacyon_48_d = 2131235645;
    public static int smb_icon_live_privacyon_48_n = 2131235646;
    public static int smb_icon_live_privacyon_48_p = 2131235647;
    public static int smb_icon_live_privacyon_big_64_d = 2131235648;
    public static int smb_icon_live_privacyon_big_64_n = 2131235649;
    public static int smb_icon_live_privacyon_big_64_p = 2131235650;
    public static int smb_icon_live_ptz = 2131235651;
    public static int smb_icon_live_ptz_48_d = 2131235652;
    public static int smb_icon_live_ptz_48_n = 2131235653;
    public static int smb_icon_live_ptz_48_p = 2131235654;
    public static int smb_icon_live_ptz_big_64_d = 2131235655;
    public static int smb_icon_live_ptz_big_64_n = 2131235656;
    public static int smb_icon_live_ptz_big_64_p = 2131235657;
    public static int smb_icon_live_ptz_n = 2131235658;
    public static int smb_icon_live_ptz_red = 2131235659;
    /**
     * Skips 2131235660, one above the end of the previous run.
     */
    public static int smb_icon_live_ptzarrow_bottom = 2131235661;
    public static int smb_icon_live_ptzarrow_left = 2131235662;
    /**
     * A step of three after 2131235662; five consecutive values run to 2131235669.
     */
    public static int smb_icon_live_ptzarrow_right = 2131235665;
    public static int smb_icon_live_ptzarrow_right_1 = 2131235666;
    public static int smb_icon_live_ptzarrow_right_2 = 2131235667;
    public static int smb_icon_live_ptzarrow_right_3 = 2131235668;
    public static int smb_icon_live_ptzarrow_right_4 = 2131235669;
    public static int smb_icon_live_ptzarrow_top = 2131235672;
    public static int smb_icon_live_ptzarrowprompt_bottom = 2131235673;
    public static int smb_icon_live_ptzarrowprompt_left = 2131235674;
    /**
     * Five consecutive values, 2131235677 to 2131235681. Each is exactly twelve above the matching
     * right form of the ptzarrow names, which run from 2131235665 to 2131235669.
     */
    public static int smb_icon_live_ptzarrowprompt_right = 2131235677;
    public static int smb_icon_live_ptzarrowprompt_right_1 = 2131235678;
    public static int smb_icon_live_ptzarrowprompt_right_2 = 2131235679;
    public static int smb_icon_live_ptzarrowprompt_right_3 = 2131235680;
    public static int smb_icon_live_ptzarrowprompt_right_4 = 2131235681;
    /**
     * Nine consecutive values, 2131235684 to 2131235692.
     */
    public static int smb_icon_live_ptzarrowprompt_top = 2131235684;
    public static int smb_icon_live_ptzborder_bottom = 2131235685;
    public static int smb_icon_live_ptzborder_left = 2131235686;
    public static int smb_icon_live_ptzborder_right = 2131235687;
    public static int smb_icon_live_ptzborder_top = 2131235688;
    public static int smb_icon_live_ptzborderprompt_bottom = 2131235689;
    public static int smb_icon_live_ptzborderprompt_left = 2131235690;
    public static int smb_icon_live_ptzborderprompt_right = 2131235691;
    public static int smb_icon_live_ptzborderprompt_top = 2131235692;
    public static int smb_icon_live_ptzoperation = 2131235694;
    public static int smb_icon_live_resolution_d = 2131235700;
    public static int smb_icon_live_resolution_n = 2131235701;
    public static int smb_icon_live_screenshot_n = 2131235702;
    /**
     * Twelve consecutive values, 2131235713 to 2131235724.
     */
    public static int smb_icon_live_siren_48_d = 2131235713;
    public static int smb_icon_live_siren_48_n = 2131235714;
    public static int smb_icon_live_siren_48_p = 2131235715;
    public static int smb_icon_live_siren_big_64_d = 2131235716;
    public static int smb_icon_live_siren_big_64_n = 2131235717;
    public static int smb_icon_live_siren_big_64_p = 2131235718;
    public static int smb_icon_live_sirenon_48_d = 2131235719;
    public static int smb_icon_live_sirenon_48_n = 2131235720;
    public static int smb_icon_live_sirenon_48_p = 2131235721;
    public static int smb_icon_live_sirenon_big_64_d = 2131235722;
    public static int smb_icon_live_sirenon_big_64_n = 2131235723;
    public static int smb_icon_live_sirenon_big_64_p = 2131235724;
    public static int smb_icon_live_speed = 2131235725;
    /**
     * Ten consecutive values, 2131235738 to 2131235747.
     */
    public static int smb_icon_live_syncplay_48_d = 2131235738;
    public static int smb_icon_live_syncplay_48_n = 2131235739;
    public static int smb_icon_live_syncplay_48_p = 2131235740;
    public static int smb_icon_live_tip_close_20 = 2131235741;
    public static int smb_icon_live_tour_48_d = 2131235742;
    public static int smb_icon_live_tour_48_n = 2131235743;
    public static int smb_icon_live_tour_48_p = 2131235744;
    public static int smb_icon_live_tour_64_d = 2131235745;
    public static int smb_icon_live_tour_64_n = 2131235746;
    public static int smb_icon_live_tour_64_p = 2131235747;
    public static int smb_icon_live_unfold_n = 2131235748;
    public static int smb_icon_live_wiper_big_48_d = 2131235751;
    public static int smb_icon_live_wiper_big_48_n = 2131235752;
    public static int smb_icon_live_wiper_big_48_p = 2131235753;
    public static int smb_icon_live_wiper_big_64_d = 2131235754;
    public static int smb_icon_live_wiper_big_64_n = 2131235755;
    public static int smb_icon_live_wiper_big_64_p = 2131235756;
    /**
     * A step of ten from 2131235756; the next field is nine higher still, at 2131235775.
     */
    public static int smb_icon_live_zoomoin_44_dark = 2131235766;
    public static int smb_icon_live_zoomoon_44_dark = 2131235775;
    public static int smb_icon_multiscreen_bigcard_24_n = 2131235779;
    public static int smb_icon_multiscreen_bigcard_32_n_dark = 2131235780;
    public static int smb_icon_multiscreen_checkbox1_20_n = 2131235781;
    public static int smb_icon_multiscreen_checkbox_20_n = 2131235782;
    public static int smb_icon_multiscreen_close_20_n = 2131235784;
    public static int smb_icon_multiscreen_close_20_n_dark = 2131235785;
    public static int smb_icon_multiscreen_increase_32_n_dark = 2131235786;
    public static int smb_icon_multiscreen_ptzbg_160_n_dark = 2131235787;
    public static int smb_icon_multiscreen_ptzclose_136_n = 2131235788;
    public static int smb_icon_multiscreen_ptzdirection_160red_n_dark = 2131235789;
    public static int smb_icon_multiscreen_ptzdown_160_p_dark = 2131235790;
    public static int smb_icon_multiscreen_ptzdown_160red_p_dark = 2131235791;
    public static int smb_icon_multiscreen_ptzleft_160_p_dark = 2131235792;
    public static int smb_icon_multiscreen_ptzleft_160red_p_dark = 2131235793;
    public static int smb_icon_multiscreen_ptzoperate_160_n_dark = 2131235794;
    public static int smb_icon_multiscreen_ptzright_160_p_dark = 2131235795;
    public static int smb_icon_multiscreen_ptzright_160red_p_dark = 2131235796;
    public static int smb_icon_multiscreen_ptzup_160_p_dark = 2131235797;
    public static int smb_icon_multiscreen_ptzup_160red_p_dark = 2131235798;
    public static int smb_icon_multiscreen_screenrecordingon_24_n = 2131235799;
    /**
     * A step of 64, from 2131235784 to 2131235848.
     */
    public static int smb_icon_multiscreen_smallcard_24_n = 2131235848;
    public static int smb_icon_multiscreen_smallcard_32_n_dark = 2131235849;
    public static int smb_icon_multiscreen_splitscreen_32_n_dark = 2131235850;
    public static int smb_icon_playback_call_28 = 2131235865;
    public static int smb_icon_playback_cut_n = 2131235866;
    public static int smb_icon_playback_delete_24_d = 2131235872;
    public static int smb_icon_playback_delete_24_n = 2131235873;
    public static int smb_icon_playback_download_n = 2131235874;
    public static int smb_icon_playback_edit_40 = 2131235875;
    public static int smb_icon_playback_faulttype_28 = 2131235876;
    /**
     * Eight consecutive values, 2131235877 to 2131235884.
     */
    public static int smb_icon_playback_filter = 2131235877;
    public static int smb_icon_playback_filter_40 = 2131235878;
    public static int smb_icon_playback_filter_40_h = 2131235879;
    public static int smb_icon_playback_land_filter = 2131235880;
    public static int smb_icon_playback_mark_24_n = 2131235881;
    public static int smb_icon_playback_markasread_24_d = 2131235882;
    public static int smb_icon_playback_markasread_24_n = 2131235883;
    public static int smb_icon_playback_next = 2131235884;
    public static int smb_icon_playback_next_40_d = 2131235886;
    public static int smb_icon_playback_next_40_n = 2131235887;
    public static int smb_icon_playback_previous = 2131235891;
    public static int smb_icon_playback_previous_40_d = 2131235893;
    public static int smb_icon_playback_previous_40_n = 2131235894;
    /**
     * Ten consecutive values, 2131235897 to 2131235906.
     */
    public static int smb_icon_playback_typeai_28 = 2131235897;
    public static int smb_icon_playback_typealarm_28 = 2131235898;
    public static int smb_icon_playback_typeall_28 = 2131235899;
    public static int smb_icon_playback_typeanimal_28 = 2131235900;
    public static int smb_icon_playback_typeintensity_28 = 2131235901;
    public static int smb_icon_playback_typemotion_28 = 2131235902;
    public static int smb_icon_playback_typeperson_28 = 2131235903;
    public static int smb_icon_playback_typeregular_28 = 2131235904;
    public static int smb_icon_playback_typesound_28 = 2131235905;
    public static int smb_icon_playback_typevehicle_28 = 2131235906;
    /**
     * Twenty-nine consecutive values, 2131235910 through smb_icon_sharing_videoplay_40_n's
     * 2131235938.
     */
    public static int smb_icon_scan_deviceaddition_24_n_dark = 2131235910;
    public static int smb_icon_setting_alarmtone_24_n = 2131235911;
    public static int smb_icon_setting_cloudstorage_24_n = 2131235912;
    public static int smb_icon_setting_device_24_n = 2131235913;
    public static int smb_icon_setting_notify_24_n = 2131235914;
    public static int smb_icon_setting_permission_24_n = 2131235915;
    public static int smb_icon_setting_topup_24_n = 2131235916;
    public static int smb_icon_sharing_administrator_24_n = 2131235917;
    public static int smb_icon_sharing_alarm_24_n = 2131235918;
    public static int smb_icon_sharing_alarmmessage_40_n = 2131235919;
    public static int smb_icon_sharing_alarmvideo_24_n = 2131235920;
    public static int smb_icon_sharing_allareas_24_n = 2131235921;
    public static int smb_icon_sharing_armed_24_n = 2131235922;
    public static int smb_icon_sharing_bypass_24_n = 2131235923;
    public static int smb_icon_sharing_device_24_n = 2131235924;
    public static int smb_icon_sharing_disarm_24_n = 2131235925;
    public static int smb_icon_sharing_fault_24_n = 2131235926;
    public static int smb_icon_sharing_notify_24_n = 2131235927;
    public static int smb_icon_sharing_operation_24_n = 2131235928;
    public static int smb_icon_sharing_parameterconfiguration_40_n = 2131235929;
    public static int smb_icon_sharing_partiallyareas_24_n = 2131235930;
    public static int smb_icon_sharing_partiallyarmed_24_n = 2131235931;
    public static int smb_icon_sharing_photo_24_n = 2131235932;
    public static int smb_icon_sharing_playback_40_n = 2131235933;
    public static int smb_icon_sharing_room_24_n = 2131235934;
    public static int smb_icon_sharing_sos_24_n = 2131235935;
    public static int smb_icon_sharing_switch_24_n = 2131235936;
    public static int smb_icon_sharing_videocontrol_40_n = 2131235937;
    public static int smb_icon_sharing_videoplay_40_n = 2131235938;
    public static int smb_icon_show_seekbar = 2131235939;
    public static int smb_icon_signin_location_28_n = 2131235940;
    public static int smb_icon_signin_location_28_s = 2131235941;
    public static int smb_icon_trusteeship = 2131235943;
    public static int smb_illu_battery_intro = 2131235944;
    public static int smb_illu_pir_intro3 = 2131235945;
    public static int smb_img_adddevice_defaultbinocular_n = 2131235946;
    public static int smb_img_adddevice_defaultipc_n = 2131235947;
    public static int smb_img_adddevice_generalnvr_n = 2131236309;
    public static int smb_img_adddevice_scan_n = 2131235948;
    public static int smb_img_adddevice_wifischematic_n = 2131236310;
    /**
     * Each numbered default takes 2131235948 plus its number: default1_n is 2131235949 and
     * default7_n is 2131235955. default_8_n continues at 2131235956, and the underscore before its
     * 8 still sorts it after default7_n, since underscore (95) is above 7 (55).
     */
    public static int smb_img_card_default1_n = 2131235949;
    public static int smb_img_card_default2_n = 2131235950;
    public static int smb_img_card_default3_n = 2131235951;
    public static int smb_img_card_default4_n = 2131235952;
    public static int smb_img_card_default5_n = 2131235953;
    public static int smb_img_card_default6_n = 2131235954;
    public static int smb_img_card_default7_n = 2131235955;
    public static int smb_img_card_default_8_n = 2131235956;
    public static int smb_img_common_abnormalpicture_n = 2131235957;
    public static int smb_img_common_guide = 2131235958;
    public static int smb_img_common_ipc_44_44_n = 2131236311;
    public static int smb_img_common_success_140_n = 2131235959;
    public static int smb_img_customreply_recording_240 = 2131235960;
    public static int smb_img_detail_24_grouter_120 = 2131235961;
    public static int smb_img_detail_fullcolornightvision_n = 2131235962;
    public static int smb_img_detail_infrarednightvision_n = 2131235963;
    public static int smb_img_detail_intelligentnightvision = 2131235964;
    public static int smb_img_detail_router_120 = 2131235965;
    public static int smb_img_detail_turnoffnight_vision = 2131235966;
    public static int smb_img_detail_widedynamicoff_343_200_n = 2131235967;
    public static int smb_img_detail_widedynamicon_343_200_n = 2131235968;
    /**
     * Five consecutive values, 2131235969 to 2131235973; 2131235974 is then skipped.
     */
    public static int smb_img_emptypage_nocollect_160 = 2131235969;
    public static int smb_img_emptypage_nodata = 2131235970;
    public static int smb_img_emptypage_nodata_160 = 2131235971;
    public static int smb_img_emptypage_nodevice_160 = 2131235972;
    public static int smb_img_emptypage_noevent_160 = 2131235973;
    public static int smb_img_emptypage_nopermission_160 = 2131235975;
    public static int smb_img_emptypage_nopersonnel_160 = 2131235976;
    public static int smb_img_emptypage_noplayback_160 = 2131235977;
    public static int smb_img_emptypage_noplayback_160_dark = 2131235978;
    /**
     * Eleven consecutive values, 2131235981 to 2131235991.
     */
    public static int smb_img_event_default = 2131235981;
    public static int smb_img_event_default_black = 2131235982;
    public static int smb_img_format_animation_81 = 2131235983;
    public static int smb_img_homepage_adddevicebg2_n = 2131235984;
    public static int smb_img_homepage_alarmhost_bg1_n = 2131235985;
    public static int smb_img_homepage_alarmhost_bg2_n = 2131235986;
    public static int smb_img_homepage_alarmhost_n = 2131235987;
    public static int smb_img_homepage_background1_n = 2131235988;
    public static int smb_img_homepage_background2_n = 2131235989;
    public static int smb_img_homepage_background3_n = 2131235990;
    public static int smb_img_homepage_devicedisplay = 2131235991;
    public static int smb_img_homepage_knowledge_n = 2131235993;
    public static int smb_img_homepage_understand_n = 2131235994;
    /**
     * The trailing digits fall from 994 to 005 as the value crosses 2131236000; the real step is
     * 11.
     */
    public static int smb_img_nvr = 2131236005;
    public static int smb_img_region_bg = 2131236006;
    public static int smb_img_signin_logo_90_n = 2131236007;
    public static int smb_img_switch_specialityc2_n = 2131236008;
    public static int smb_img_switch_starter2_n = 2131236312;
    public static int smb_land_bg_shape_corner = 2131236009;
    public static int smb_progress_horizontal_zoom_focus = 2131236013;
    public static int smb_progress_zoom_focus = 2131236014;
    public static int smb_sdcard_damage = 2131236016;
    public static int smb_stream_choice_hor = 2131236018;
    public static int spacer_30 = 2131236020;
    public static int splash_width_bottom = 2131236021;
    public static int splash_width_image = 2131236022;
    /**
     * Nine consecutive values, 2131236049 to 2131236057, after a step of 29.
     */
    public static int status_error_bg_2_normal_radius_4dp = 2131236049;
    public static int success = 2131236050;
    public static int svg_arrow_back = 2131236051;
    public static int svg_face = 2131236052;
    public static int svg_fingerprint = 2131236053;
    public static int svg_login_account_avatar = 2131236054;
    public static int svg_right_arrow = 2131236055;
    public static int svg_smb_round_point_normal = 2131236056;
    public static int svg_smb_round_point_selected = 2131236057;
    public static int table_first_item = 2131236058;
    public static int table_last_item = 2131236059;
    public static int test_level_drawable = 2131236082;
    public static int text_view_background_click = 2131236083;
    public static int text_view_background_unclick = 2131236084;
    public static int thumb = 2131236085;
    /**
     * Nine consecutive values, 2131236090 to 2131236098.
     */
    public static int thumb_point = 2131236090;
    public static int time_background = 2131236091;
    public static int time_select_left_landscape_selector = 2131236092;
    public static int time_select_left_selector = 2131236093;
    /**
     * The two underscores after right sort this name before time_select_right_selector, because
     * underscore (95) comes before s (115). The values agree: 2131236094, then 2131236095.
     */
    public static int time_select_right__landscape_selector = 2131236094;
    public static int time_select_right_selector = 2131236095;
    public static int time_select_view_shape = 2131236096;
    public static int time_select_view_shape_landscape = 2131236097;
    public static int time_select_view_shape_landscape_inner = 2131236098;
    public static int tip_icon_fail = 2131236099;
    public static int tip_icon_ok = 2131236100;
    public static int title_back_btn_s = 2131236101;
    public static int title_btn_back = 2131236102;
    public static int title_btn_back_white = 2131236103;
    public static int title_dev_list_btn = 2131236104;
    public static int title_dev_list_btn_white = 2131236105;
    public static int title_manage_back_btn = 2131236106;
    public static int title_save_btn = 2131236107;
    public static int title_setting_btn_selector = 2131236108;
    public static int title_setting_btn_white_selector = 2131236109;
    public static int title_stream_1080p_white = 2131236110;
    public static int title_stream_2k_plus_white = 2131236111;
    public static int title_stream_2k_white = 2131236112;
    public static int title_stream_3k_white = 2131236113;
    public static int title_stream_640p_white = 2131236114;
    public static int title_stream_720p_white = 2131236115;
    public static int toast_bg = 2131236122;
    /**
     * Four consecutive values, 2131236128 to 2131236131.
     */
    public static int tooltip_frame_dark = 2131236128;
    public static int tooltip_frame_light = 2131236129;
    public static int touch_minus = 2131236130;
    public static int touch_plus = 2131236131;
    public static int tx_theme = 2131236146;
    public static int user_module_cancel_bind_button = 2131236173;
    public static int user_module_go_bind_button = 2131236174;
    public static int user_module_title_back = 2131236175;
    /**
     * A step of 71 from 2131236146.
     */
    public static int video_download = 2131236217;
    public static int vto_main_talk_hangup_n = 2131236218;
    public static int vto_mainpop_unlock_1_d = 2131236219;
    public static int vto_mainpop_unlock_1_n = 2131236220;
    public static int vto_mainpop_unlock_2_d = 2131236221;
    public static int vto_mainpop_unlock_2_n = 2131236222;
    /**
     * Holds the largest value, 2131236305, which is 5473 above the first field's 2131230832; the
     * 1150 fields therefore use 1150 of the 5474 numbers in that range. It sits 16247342 below
     * Integer.MAX_VALUE (2147483647), so adding more than that to it in int arithmetic wraps to a
     * negative number.
     */
    public static int white_point_shape = 2131236305;
}
