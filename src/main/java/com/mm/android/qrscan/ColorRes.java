/*
 * Holds named int values and nothing else; other code reads them by name. Down the list the values
 * rise strictly, in the same order in which the names sort as text. The fields are public static
 * but not final, so they are not constant expressions. They can't serve as case labels or
 * annotation values, javac does not inline them into readers, and an assignment anywhere changes
 * what every reader sees.
 */
package com.mm.android.qrscan;

/**
 * Declared final with no methods; every member is a static int, so reading one never needs an
 * instance.
 */
public final class ColorRes {
  public static int C_T5 = 2131099648;
  
  public static int HDUIColorMWPPicker = 2131099649;
  
  public static int HDUIColorN8Picker = 2131099650;
  
  public static int HDUIColorT1 = 2131099651;
  
  public static int HDUIColorW = 2131099652;
  
  public static int TPUIColorBG = 2131099653;
  
  public static int abc_background_cache_hint_selector_material_dark = 2131099731;
  
  public static int abc_background_cache_hint_selector_material_light = 2131099732;
  
  public static int abc_btn_colored_borderless_text_material = 2131099733;
  
  public static int abc_btn_colored_text_material = 2131099734;
  
  public static int abc_color_highlight_material = 2131099735;
  
  /**
   * abc_decor_view_status_guard and its _light variant take adjacent values, 2131099736 and
   * 2131099737, because the shorter name sorts first.
   */
  public static int abc_decor_view_status_guard = 2131099736;
  
  public static int abc_decor_view_status_guard_light = 2131099737;
  
  public static int abc_hint_foreground_material_dark = 2131099738;
  
  public static int abc_hint_foreground_material_light = 2131099739;
  
  public static int abc_primary_text_disable_only_material_dark = 2131099740;
  
  public static int abc_primary_text_disable_only_material_light = 2131099741;
  
  public static int abc_primary_text_material_dark = 2131099742;
  
  public static int abc_primary_text_material_light = 2131099743;
  
  public static int abc_search_url_text = 2131099744;
  
  public static int abc_search_url_text_normal = 2131099745;
  
  public static int abc_search_url_text_pressed = 2131099746;
  
  public static int abc_search_url_text_selected = 2131099747;
  
  public static int abc_secondary_text_material_dark = 2131099748;
  
  public static int abc_secondary_text_material_light = 2131099749;
  
  public static int abc_tint_btn_checkable = 2131099750;
  
  public static int abc_tint_default = 2131099751;
  
  public static int abc_tint_edittext = 2131099752;
  
  public static int abc_tint_seek_thumb = 2131099753;
  
  public static int abc_tint_spinner = 2131099754;
  
  public static int abc_tint_switch_track = 2131099755;
  
  /**
   * The values are not contiguous: 2131099755 is followed here by 2131099757, so no value can be
   * derived from a neighbour by adding an offset.
   */
  public static int accent_material_dark = 2131099757;
  
  public static int accent_material_light = 2131099758;
  
  public static int account_bind_area_code_single = 2131099759;
  
  public static int account_bind_recycler_space = 2131099760;
  
  public static int account_bind_title_color = 2131099761;
  
  public static int alert_dialog_confirm_text_color = 2131099762;
  
  public static int androidx_core_ripple_material_light = 2131099771;
  
  public static int androidx_core_secondary_text_default_material_light = 2131099772;
  
  public static int arc_sensor_add_btn = 2131099773;
  
  public static int area_code_item_name_color = 2131099774;
  
  public static int area_code_item_title_color = 2131099775;
  
  public static int area_code_selected = 2131099776;
  
  public static int background_floating_material_dark = 2131099787;
  
  public static int background_floating_material_light = 2131099788;
  
  public static int background_material_dark = 2131099789;
  
  public static int background_material_light = 2131099790;
  
  public static int black = 2131099791;
  
  public static int brand_bg_1_disabled = 2131099792;
  
  public static int brand_bg_1_normal = 2131099793;
  
  public static int brand_fg_1_normal = 2131099794;
  
  public static int brand_fg_2_normal = 2131099795;
  
  public static int bright_foreground_disabled_material_dark = 2131099846;
  
  public static int bright_foreground_disabled_material_light = 2131099847;
  
  public static int bright_foreground_inverse_material_dark = 2131099848;
  
  public static int bright_foreground_inverse_material_light = 2131099849;
  
  public static int bright_foreground_material_dark = 2131099850;
  
  public static int bright_foreground_material_light = 2131099851;
  
  public static int button_material_dark = 2131099857;
  
  public static int button_material_light = 2131099858;
  
  /**
   * camera_scan_navigation_bar_color sorts before camera_scan_status_bar_color, so it takes the
   * lower of the two adjacent values.
   */
  public static int camera_scan_navigation_bar_color = 2131099862;
  
  public static int camera_scan_status_bar_color = 2131099863;
  
  public static int color_black_item_title = 2131099864;
  
  public static int color_blue_ff2c80ff = 2131099865;
  
  public static int color_bluetooth_progress = 2131099866;
  
  public static int color_common_419cfc = 2131099867;
  
  public static int color_common_acs_title_bg = 2131099868;
  
  public static int color_common_all_list_line_bg = 2131099869;
  
  public static int color_common_all_page_bg = 2131099870;
  
  public static int color_common_all_page_list_bg = 2131099871;
  
  public static int color_common_all_tabbar_text_n = 2131099872;
  
  public static int color_common_background_new = 2131099873;
  
  public static int color_common_btn_delete_bg_h = 2131099874;
  
  public static int color_common_btn_main_bg_d_30 = 2131099875;
  
  public static int color_common_btn_main_bg_h = 2131099876;
  
  public static int color_common_btn_message_text3_n = 2131099877;
  
  public static int color_common_button_text = 2131099878;
  
  public static int color_common_control_alarm_video_bg = 2131099879;
  
  public static int color_common_control_all_video_bg_60 = 2131099880;
  
  public static int color_common_control_motion_detect_video_bg = 2131099881;
  
  public static int color_common_control_normal_video_bg = 2131099882;
  
  public static int color_common_control_smart_video_bg = 2131099883;
  
  public static int color_common_default_main_bg = 2131099884;
  
  public static int color_common_dropdown_box_text_d_50 = 2131099885;
  
  public static int color_common_horizontal_bg = 2131099886;
  
  public static int color_common_level2_text = 2131099887;
  
  public static int color_common_new_bg = 2131099888;
  
  public static int color_common_shadow = 2131099889;
  
  public static int color_common_vth_text = 2131099890;
  
  public static int color_gateway_area_text = 2131099891;
  
  public static int color_gray_disable = 2131099892;
  
  public static int color_gray_unsel = 2131099893;
  
  public static int color_home_tab = 2131099894;
  
  public static int color_homepage_top_gradient_1 = 2131099895;
  
  public static int color_homepage_top_gradient_5 = 2131099896;
  
  public static int color_me_top_bg_n = 2131099897;
  
  public static int color_red_item_title = 2131099898;
  
  public static int color_text_third_bound = 2131099899;
  
  public static int color_transParent = 2131099900;
  
  public static int color_transparent = 2131099901;
  
  public static int color_wifidetection_complete = 2131099902;
  
  public static int color_wifidetection_failure = 2131099903;
  
  public static int color_wifidetection_testing = 2131099904;
  
  public static int common_color_danger = 2131099905;
  
  public static int common_color_danger_bg = 2131099906;
  
  public static int common_color_success = 2131099907;
  
  public static int common_color_success_bg = 2131099908;
  
  public static int common_color_warning = 2131099909;
  
  public static int common_color_warning_bg = 2131099910;
  
  public static int common_delete_text_color = 2131099911;
  
  public static int common_edit_hint_text_color = 2131099912;
  
  /**
   * The eleven fields starting here run without gaps from 2131100101 to 2131100111, the _dark
   * names first since they sort before _light.
   */
  public static int common_google_signin_btn_text_dark = 2131100101;
  
  public static int common_google_signin_btn_text_dark_default = 2131100102;
  
  public static int common_google_signin_btn_text_dark_disabled = 2131100103;
  
  public static int common_google_signin_btn_text_dark_focused = 2131100104;
  
  public static int common_google_signin_btn_text_dark_pressed = 2131100105;
  
  public static int common_google_signin_btn_text_light = 2131100106;
  
  public static int common_google_signin_btn_text_light_default = 2131100107;
  
  public static int common_google_signin_btn_text_light_disabled = 2131100108;
  
  public static int common_google_signin_btn_text_light_focused = 2131100109;
  
  public static int common_google_signin_btn_text_light_pressed = 2131100110;
  
  public static int common_google_signin_btn_tint = 2131100111;
  
  public static int device_alarm_video_color = 2131100112;
  
  public static int device_all_video_muti_color = 2131100113;
  
  public static int device_all_video_normal_color = 2131100114;
  
  public static int device_event_color = 2131100115;
  
  public static int dh_qr_sdk_btn_color = 2131100193;
  
  public static int dh_qr_sdk_overlay_bg = 2131100194;
  
  public static int dialog_cancel_text_color = 2131100195;
  
  public static int dialog_ok = 2131100196;
  
  public static int dim_foreground_disabled_material_dark = 2131100207;
  
  public static int dim_foreground_disabled_material_light = 2131100208;
  
  public static int dim_foreground_material_dark = 2131100209;
  
  public static int dim_foreground_material_light = 2131100210;
  
  public static int divider_color = 2131100211;
  
  public static int door_call_bg = 2131100212;
  
  public static int error_color_material_dark = 2131100216;
  
  public static int error_color_material_light = 2131100217;
  
  public static int foreground_material_dark = 2131100219;
  
  public static int foreground_material_light = 2131100220;
  
  public static int highlighted_text_material_dark = 2131100227;
  
  public static int highlighted_text_material_light = 2131100228;
  
  public static int item_view_left_text_color = 2131100229;
  
  public static int item_view_right_text_color = 2131100230;
  
  /**
   * The widest gap in the list falls here, from 2131100228 to 2131100594.
   */
  public static int material_blue_grey_800 = 2131100594;
  
  public static int material_blue_grey_900 = 2131100595;
  
  public static int material_blue_grey_950 = 2131100596;
  
  public static int material_deep_teal_200 = 2131100598;
  
  public static int material_deep_teal_500 = 2131100599;
  
  /**
   * Names sort as text, not numbers: material_grey_50 gets 2131100668, between material_grey_300
   * at 2131100667 and material_grey_600 at 2131100669.
   */
  public static int material_grey_100 = 2131100666;
  
  public static int material_grey_300 = 2131100667;
  
  public static int material_grey_50 = 2131100668;
  
  public static int material_grey_600 = 2131100669;
  
  public static int material_grey_800 = 2131100670;
  
  public static int material_grey_850 = 2131100671;
  
  public static int material_grey_900 = 2131100672;
  
  public static int mobile_common_title_right_btn_color_selector = 2131100673;
  
  public static int mobile_common_title_text_color_selector = 2131100674;
  
  public static int neutral_bg_10_normal = 2131100675;
  
  public static int neutral_bg_13_normal = 2131100676;
  
  public static int neutral_bg_14_normal = 2131100677;
  
  public static int neutral_bg_1_normal = 2131100678;
  
  public static int neutral_bg_3_normal = 2131100679;
  
  public static int neutral_bg_4_normal = 2131100680;
  
  public static int neutral_bg_5_normal = 2131100681;
  
  public static int neutral_bg_6_normal = 2131100682;
  
  public static int neutral_bg_comp_active1 = 2131100683;
  
  public static int neutral_bg_shadow = 2131100684;
  
  public static int neutral_bg_transparent_normal = 2131100685;
  
  public static int neutral_fg_1_normal = 2131100686;
  
  public static int neutral_fg_2_normal = 2131100687;
  
  public static int neutral_fg_3_normal = 2131100688;
  
  public static int neutral_fg_4_normal = 2131100689;
  
  public static int neutral_fg_5_normal = 2131100690;
  
  public static int neutral_fg_8_normal = 2131100691;
  
  public static int neutral_fg_disabled = 2131100692;
  
  public static int neutral_fg_inverted = 2131100693;
  
  public static int neutral_fg_on_color = 2131100694;
  
  public static int neutral_fg_on_color_disable = 2131100695;
  
  public static int neutral_focus_2 = 2131100696;
  
  public static int neutral_land_title_text_color = 2131100697;
  
  public static int neutral_stroke_1_normal = 2131100698;
  
  public static int neutral_stroke_2_normal = 2131100699;
  
  public static int neutral_stroke_color = 2131100700;
  
  public static int notification_action_color_filter = 2131100851;
  
  public static int notification_icon_bg_color = 2131100852;
  
  public static int pad_level3_screen_bg = 2131100853;
  
  public static int password_error_color = 2131100854;
  
  public static int permissionBgColorBlue = 2131100855;
  
  public static int play_com_delete_red = 2131100869;
  
  public static int playback_cut_status_bar = 2131100870;
  
  public static int primary_dark_material_dark = 2131100880;
  
  public static int primary_dark_material_light = 2131100881;
  
  public static int primary_material_dark = 2131100882;
  
  public static int primary_material_light = 2131100883;
  
  public static int primary_text_default_material_dark = 2131100884;
  
  public static int primary_text_default_material_light = 2131100885;
  
  public static int primary_text_disabled_material_dark = 2131100886;
  
  public static int primary_text_disabled_material_light = 2131100887;
  
  public static int record_type_selector = 2131100888;
  
  public static int red_pressed = 2131100889;
  
  public static int ripple_material_dark = 2131100944;
  
  public static int ripple_material_light = 2131100945;
  
  public static int secondary_text_default_material_dark = 2131100953;
  
  public static int secondary_text_default_material_light = 2131100954;
  
  public static int secondary_text_disabled_material_dark = 2131100955;
  
  public static int secondary_text_disabled_material_light = 2131100956;
  
  public static int selector_mobile_common_title_right = 2131100957;
  
  public static int selector_multi_resoluton_select_radio_text_color = 2131100958;
  
  public static int status_error_bg_1_normal = 2131100959;
  
  public static int status_error_bg_2_normal = 2131100960;
  
  public static int status_error_stroke_2_normal = 2131100961;
  
  public static int status_success_bg_1_normal = 2131100962;
  
  public static int status_warning_bg_1_normal = 2131100963;
  
  public static int status_warning_normal = 2131100964;
  
  public static int storage_formate_colour = 2131100965;
  
  public static int storage_normal_colour = 2131100966;
  
  public static int storage_unnormal_colour = 2131100967;
  
  /**
   * The three switch_thumb pairs run from 2131101003 to 2131101008, each _dark value one below its
   * _light partner.
   */
  public static int switch_thumb_disabled_material_dark = 2131101003;
  
  public static int switch_thumb_disabled_material_light = 2131101004;
  
  public static int switch_thumb_material_dark = 2131101005;
  
  public static int switch_thumb_material_light = 2131101006;
  
  public static int switch_thumb_normal_material_dark = 2131101007;
  
  public static int switch_thumb_normal_material_light = 2131101008;
  
  public static int text_color = 2131101009;
  
  public static int tooltip_background_dark = 2131101021;
  
  public static int tooltip_background_light = 2131101022;
  
  /**
   * The viewfinder_ fields through the end of the class take seven consecutive values, 2131101059
   * to 2131101065.
   */
  public static int viewfinder_corner = 2131101059;
  
  public static int viewfinder_frame = 2131101060;
  
  public static int viewfinder_label_text = 2131101061;
  
  public static int viewfinder_laser = 2131101062;
  
  public static int viewfinder_mask = 2131101063;
  
  public static int viewfinder_point = 2131101064;
  
  public static int viewfinder_point_stroke = 2131101065;
  
  public static int white = 2131101066;
}
