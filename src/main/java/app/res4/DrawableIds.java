/*
 * Maps names of drawables to fixed int ids held in static fields, so other code can refer to a
 * drawable by field name instead of by a bare number. The class has no methods: callers read a
 * field directly, and nothing here computes, validates or looks up a value. Every value shares the
 * upper half 0x7f08, and the lower half rises in declaration order, in runs of consecutive numbers
 * broken by gaps. No two fields hold the same value, so within this class an id picks out exactly
 * one name.
 */
package app.res4;

/**
 * The only state is the static fields, one copy per class loader, shared by every reader. The
 * class cannot be subclassed, and an instance would carry no data of its own, so code uses the
 * class name rather than creating objects.
 */
public final class DrawableIds {
  /**
   * Equals 2,131,230,720 + 0x70 = 2,131,230,832 in decimal. The fields are not final, so they are
   * not compile-time constants. They cannot be used as switch case labels, and each read fetches
   * the current value instead of a copy built into the calling class. If anything assigns to one
   * of them, every later reader sees the new value.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080070;

  /**
   * Exactly one more than the previous field (0x70 + 1 = 0x71), which starts the consecutive run
   * that the next seventy-odd fields continue.
   */
  public static int abc_action_bar_item_background_material = 0x7f080071;

  public static int abc_btn_borderless_material = 0x7f080072;

  public static int abc_btn_check_material = 0x7f080073;

  public static int abc_btn_check_material_anim = 0x7f080074;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080075;

  /**
   * The _000 and _015 suffixes have nothing to do with the id spacing: these two sit at 0x75 and
   * 0x76, only one apart.
   */
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080076;

  public static int abc_btn_colored_material = 0x7f080077;

  public static int abc_btn_default_mtrl_shape = 0x7f080078;

  public static int abc_btn_radio_material = 0x7f080079;

  public static int abc_btn_radio_material_anim = 0x7f08007a;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08007b;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08007c;

  /**
   * The suffixes 00001 and 00012 again don't match the ids, which run on consecutively at 0x7d and
   * 0x7e after the radio entries.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08007d;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08007e;

  public static int abc_cab_background_internal_bg = 0x7f08007f;

  public static int abc_cab_background_top_material = 0x7f080080;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f080081;

  public static int abc_control_background_material = 0x7f080082;

  public static int abc_dialog_material_background = 0x7f080083;

  public static int abc_edit_text_material = 0x7f080084;

  public static int abc_ic_ab_back_material = 0x7f080085;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080086;

  public static int abc_ic_clear_material = 0x7f080087;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080088;

  public static int abc_ic_go_search_api_material = 0x7f080089;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008a;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08008b;

  public static int abc_ic_menu_overflow_material = 0x7f08008c;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08008d;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08008e;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08008f;

  public static int abc_ic_search_api_material = 0x7f080090;

  public static int abc_ic_voice_search_api_material = 0x7f080091;

  public static int abc_item_background_holo_dark = 0x7f080092;

  public static int abc_item_background_holo_light = 0x7f080093;

  public static int abc_list_divider_material = 0x7f080094;

  public static int abc_list_divider_mtrl_alpha = 0x7f080095;

  public static int abc_list_focused_holo = 0x7f080096;

  public static int abc_list_longpressed_holo = 0x7f080097;

  public static int abc_list_pressed_holo_dark = 0x7f080098;

  public static int abc_list_pressed_holo_light = 0x7f080099;

  /**
   * Lines up with its _light twin below. Every _dark/_light pair in this run takes two
   * neighbouring values, dark first, so the pair is 0x9a then 0x9b.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f08009a;

  public static int abc_list_selector_background_transition_holo_light = 0x7f08009b;

  public static int abc_list_selector_disabled_holo_dark = 0x7f08009c;

  public static int abc_list_selector_disabled_holo_light = 0x7f08009d;

  public static int abc_list_selector_holo_dark = 0x7f08009e;

  public static int abc_list_selector_holo_light = 0x7f08009f;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800a0;

  public static int abc_popup_background_mtrl_mult = 0x7f0800a1;

  public static int abc_ratingbar_indicator_material = 0x7f0800a2;

  public static int abc_ratingbar_material = 0x7f0800a3;

  public static int abc_ratingbar_small_material = 0x7f0800a4;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a5;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a6;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a7;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800a8;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f0800a9;

  public static int abc_seekbar_thumb_material = 0x7f0800aa;

  public static int abc_seekbar_tick_mark_material = 0x7f0800ab;

  public static int abc_seekbar_track_material = 0x7f0800ac;

  public static int abc_spinner_mtrl_am_alpha = 0x7f0800ad;

  public static int abc_spinner_textfield_background_material = 0x7f0800ae;

  public static int abc_star_black_48dp = 0x7f0800af;

  public static int abc_star_half_black_48dp = 0x7f0800b0;

  public static int abc_switch_thumb_material = 0x7f0800b1;

  public static int abc_switch_track_mtrl_alpha = 0x7f0800b2;

  public static int abc_tab_indicator_material = 0x7f0800b3;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f0800b4;

  public static int abc_text_cursor_material = 0x7f0800b5;

  public static int abc_text_select_handle_left_mtrl = 0x7f0800b6;

  public static int abc_text_select_handle_middle_mtrl = 0x7f0800b7;

  public static int abc_text_select_handle_right_mtrl = 0x7f0800b8;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f0800b9;

  public static int abc_textfield_default_mtrl_alpha = 0x7f0800ba;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800bb;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800bc;

  public static int abc_textfield_search_material = 0x7f0800bd;

  /**
   * Closes the unbroken run from 0x070 to 0x0be. That covers 0xbe − 0x70 + 1 = 79 fields, one per
   * line from the first field to here.
   */
  public static int abc_vector_test = 0x7f0800be;

  /**
   * The low half jumps from 0x0be to 0x293 (190 to 659), so 468 values in between belong to no
   * field. Don't assume that the next id is the previous id plus one.
   */
  public static int avd_hide_password = 0x7f080293;

  public static int avd_show_password = 0x7f080294;

  public static int btn_checkbox_checked_mtrl = 0x7f0802fe;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802ff;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080300;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080301;

  /**
   * Another break: checkbox entries end at 0x301 and this one takes 0x309, skipping 0x302 through
   * 0x308.
   */
  public static int btn_press_bg = 0x7f080309;

  public static int btn_radio_off_mtrl = 0x7f08030a;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08030b;

  public static int btn_radio_on_mtrl = 0x7f08030c;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08030d;

  public static int common_dialog_bg = 0x7f0803ea;

  public static int common_dialog_negative_bg = 0x7f0803eb;

  public static int design_fab_background = 0x7f080528;

  public static int design_ic_visibility = 0x7f080529;

  public static int design_ic_visibility_off = 0x7f08052a;

  public static int design_password_eye = 0x7f08052b;

  public static int design_snackbar_background = 0x7f08052c;

  /**
   * Starts a block of names sharing one prefix at 0x7ca; the block is only mostly consecutive,
   * with holes further down.
   */
  public static int hd_badge_view_bg = 0x7f0807ca;

  public static int hd_bg_item = 0x7f0807cb;

  public static int hd_bg_search = 0x7f0807cc;

  /**
   * Comes after 0x7cc at 0x7cf, so 0x7cd and 0x7ce are unused within this block.
   */
  public static int hd_button_bg_disable = 0x7f0807cf;

  public static int hd_button_bg_normal = 0x7f0807d0;

  public static int hd_button_bg_press = 0x7f0807d1;

  public static int hd_button_bg_selector = 0x7f0807d2;

  public static int hd_button_check = 0x7f0807d3;

  public static int hd_button_checkbox = 0x7f0807d4;

  public static int hd_button_radio = 0x7f0807d5;

  public static int hd_button_sub2_bg_normal = 0x7f0807d6;

  public static int hd_button_sub2_bg_press = 0x7f0807d7;

  public static int hd_button_sub2_bg_selector = 0x7f0807d8;

  public static int hd_button_sub_bg_disable = 0x7f0807d9;

  public static int hd_button_sub_bg_normal = 0x7f0807da;

  public static int hd_button_sub_bg_press = 0x7f0807db;

  public static int hd_button_sub_bg_selector = 0x7f0807dc;

  /**
   * Skips 0x7dd: the selector above ends at 0x7dc and this line sits at 0x7de.
   */
  public static int hd_common_divider_line = 0x7f0807de;

  public static int hd_edit_text_cursor_black = 0x7f0807e3;

  public static int hd_edit_text_cursor_blue = 0x7f0807e4;

  /**
   * Skips 0x7e5 between the blue cursor at 0x7e4 and this entry at 0x7e6.
   */
  public static int hd_key_board_delete = 0x7f0807e6;

  public static int hd_key_board_hide = 0x7f0807e7;

  public static int hd_popup_item_selector_dark = 0x7f0807e8;

  public static int hd_popup_item_selector_light = 0x7f0807e9;

  public static int hd_switch_thumb = 0x7f0807ea;

  public static int hd_switch_track = 0x7f0807eb;

  public static int hd_tab_theme_style = 0x7f0807ec;

  public static int hd_toast_bg = 0x7f0807ed;

  public static int huadesign_shape_bottom_dialog = 0x7f0808b9;

  /**
   * The six call icons that follow are consecutive, 0x8e0 to 0x8e5. Each plain icon comes before
   * its _low variant, and the plain answer pair comes before the video answer pair.
   */
  public static int ic_call_answer = 0x7f0808e0;

  public static int ic_call_answer_low = 0x7f0808e1;

  public static int ic_call_answer_video = 0x7f0808e2;

  public static int ic_call_answer_video_low = 0x7f0808e3;

  public static int ic_call_decline = 0x7f0808e4;

  public static int ic_call_decline_low = 0x7f0808e5;

  public static int ic_clock_black_24dp = 0x7f0808e9;

  public static int ic_keyboard_black_24dp = 0x7f080912;

  public static int ic_mtrl_checked_circle = 0x7f080921;

  public static int ic_mtrl_chip_checked_black = 0x7f080922;

  public static int ic_mtrl_chip_checked_circle = 0x7f080923;

  public static int ic_mtrl_chip_close_circle = 0x7f080924;

  public static int key_num_done_bg = 0x7f0809a8;

  public static int main_btn_disable_bg = 0x7f080ad4;

  public static int main_btn_enable_bg = 0x7f080ad5;

  public static int material_cursor_drawable = 0x7f080ad6;

  public static int material_ic_calendar_black_24dp = 0x7f080ad7;

  public static int material_ic_clear_black_24dp = 0x7f080ad8;

  public static int material_ic_edit_black_24dp = 0x7f080ad9;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080ada;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080adb;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080adc;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080add;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080ade;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080adf;

  /**
   * Begins the mtrl_ group at 0xda6, well above the material_ entries that end at 0xadf.
   */
  public static int mtrl_dialog_background = 0x7f080da6;

  public static int mtrl_dropdown_arrow = 0x7f080da7;

  public static int mtrl_ic_arrow_drop_down = 0x7f080da8;

  public static int mtrl_ic_arrow_drop_up = 0x7f080da9;

  public static int mtrl_ic_cancel = 0x7f080daa;

  /**
   * Lands at 0xdae after mtrl_ic_cancel at 0xdaa, leaving 0xdab to 0xdad with no field.
   */
  public static int mtrl_ic_error = 0x7f080dae;

  public static int mtrl_navigation_bar_item_background = 0x7f080db0;

  public static int mtrl_popupmenu_background = 0x7f080db1;

  public static int mtrl_tabs_default_indicator = 0x7f080dbf;

  public static int navigation_empty_icon = 0x7f080dc3;

  /**
   * Starts the longest run after the first block: thirteen fields from 0xe02 through 0xe0e with no
   * gap.
   */
  public static int notification_action_background = 0x7f080e02;

  public static int notification_bg = 0x7f080e03;

  public static int notification_bg_low = 0x7f080e04;

  public static int notification_bg_low_normal = 0x7f080e05;

  public static int notification_bg_low_pressed = 0x7f080e06;

  public static int notification_bg_normal = 0x7f080e07;

  public static int notification_bg_normal_pressed = 0x7f080e08;

  public static int notification_icon_background = 0x7f080e09;

  public static int notification_oversize_large_icon_bg = 0x7f080e0a;

  public static int notification_template_icon_bg = 0x7f080e0b;

  public static int notification_template_icon_low_bg = 0x7f080e0c;

  public static int notification_tile_bg = 0x7f080e0d;

  public static int notify_panel_notification_icon_bg = 0x7f080e0e;

  /**
   * Jumps from the notification run ending at 0xe0e to 0xf7e, with the disabled variant right
   * after at 0xf7f.
   */
  public static int second_btn_bg = 0x7f080f7e;

  public static int second_btn_disable_bg = 0x7f080f7f;

  /**
   * Equals 2,131,230,720 + 0x14f2 (5,362) = 2,131,236,082 in decimal, still well inside the
   * positive int range.
   */
  public static int test_level_drawable = 0x7f0814f2;

  public static int tooltip_frame_dark = 0x7f081520;

  /**
   * The highest value in the class, 0x7f081521. It is below 0x7fffffff, so every field here is a
   * positive int, and comparing ids as signed ints keeps their declaration order.
   */
  public static int tooltip_frame_light = 0x7f081521;
}
