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
  
  public static int androidx_core_ripple_material_light = 2131099771;
  
  public static int androidx_core_secondary_text_default_material_light = 2131099772;
  
  public static int background_floating_material_dark = 2131099787;
  
  public static int background_floating_material_light = 2131099788;
  
  public static int background_material_dark = 2131099789;
  
  public static int background_material_light = 2131099790;
  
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
  
  public static int dh_qr_sdk_btn_color = 2131100193;
  
  public static int dh_qr_sdk_overlay_bg = 2131100194;
  
  public static int dim_foreground_disabled_material_dark = 2131100207;
  
  public static int dim_foreground_disabled_material_light = 2131100208;
  
  public static int dim_foreground_material_dark = 2131100209;
  
  public static int dim_foreground_material_light = 2131100210;
  
  public static int error_color_material_dark = 2131100216;
  
  public static int error_color_material_light = 2131100217;
  
  public static int foreground_material_dark = 2131100219;
  
  public static int foreground_material_light = 2131100220;
  
  public static int highlighted_text_material_dark = 2131100227;
  
  public static int highlighted_text_material_light = 2131100228;
  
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
  
  public static int notification_action_color_filter = 2131100851;
  
  public static int notification_icon_bg_color = 2131100852;
  
  public static int play_com_delete_red = 2131100869;
  
  public static int primary_dark_material_dark = 2131100880;
  
  public static int primary_dark_material_light = 2131100881;
  
  public static int primary_material_dark = 2131100882;
  
  public static int primary_material_light = 2131100883;
  
  public static int primary_text_default_material_dark = 2131100884;
  
  public static int primary_text_default_material_light = 2131100885;
  
  public static int primary_text_disabled_material_dark = 2131100886;
  
  public static int primary_text_disabled_material_light = 2131100887;
  
  public static int ripple_material_dark = 2131100944;
  
  public static int ripple_material_light = 2131100945;
  
  public static int secondary_text_default_material_dark = 2131100953;
  
  public static int secondary_text_default_material_light = 2131100954;
  
  public static int secondary_text_disabled_material_dark = 2131100955;
  
  public static int secondary_text_disabled_material_light = 2131100956;
  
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
}
