/*
 * Holds a flat table of named int identifiers, one public static field per name, all sharing the
 * high half 0x7f08 and rising in declaration order. No method here reads or writes them; callers
 * read a field by name to get its number. The fields are not final, so each value is assigned when
 * the class is initialized on first access and is read again at every use. Any later assignment is
 * therefore seen by every read in that class loader.
 */
package app.res3;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * a public no-argument one, but every field is static and an instance carries no state.
 */
public final class DrawableRes2 {

  /**
   * First and lowest value in the table. Down to 0x7f0800be each value is exactly one more than
   * the one above it, so 0x7f080070 + 1 = 0x7f080071 on the next field, giving 79 consecutive
   * values.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080070;

  /**
   * A non-final field is not a compile-time constant. It cannot be used as a switch case label,
   * and it is fetched from the class on every read instead of being copied into the calling code.
   */
  public static int abc_action_bar_item_background_material = 0x7f080071;

  public static int abc_btn_borderless_material = 0x7f080072;

  public static int abc_btn_check_material = 0x7f080073;

  public static int abc_btn_check_material_anim = 0x7f080074;

  /**
   * Names ending in a number, such as _000 here and _015 below, are separate entries with
   * consecutive values. The suffix is only part of the name; the values 0x7f080075 and 0x7f080076
   * are not derived from it.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080075;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080076;

  public static int abc_btn_colored_material = 0x7f080077;

  public static int abc_btn_default_mtrl_shape = 0x7f080078;

  public static int abc_btn_radio_material = 0x7f080079;

  public static int abc_btn_radio_material_anim = 0x7f08007a;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08007b;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08007c;

  /**
   * As with the pairs above, the _00001 and _00012 suffixes carry no arithmetic meaning: the two
   * values still differ by exactly one, 0x7f08007d and 0x7f08007e.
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
   * The _dark and _light variants in this block are separate fields whose values happen to be
   * adjacent. Code choosing between them should read the field it wants and not rely on adding or
   * subtracting one.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f08009a;

  public static int abc_list_selector_background_transition_holo_light = 0x7f08009b;

  public static int abc_list_selector_disabled_holo_dark = 0x7f08009c;

  public static int abc_list_selector_disabled_holo_light = 0x7f08009d;

  public static int abc_list_selector_holo_dark = 0x7f08009e;

  /**
   * Any code may assign these fields, and none of them is volatile. A write made on one thread is
   * only guaranteed to be visible to another under the usual Java memory-model rules, such as
   * through synchronization.
   */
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
   * Last entry of the first unbroken run, 0x7f0800be. The next field does not continue at
   * 0x7f0800bf.
   */
  public static int abc_vector_test = 0x7f0800be;

  /**
   * The jump from 0x7f0800be to 0x7f080293 skips 0x293 - 0xbe = 469 values. An identifier
   * therefore cannot be found by counting fields from the top of the class; read it by name.
   */
  public static int avd_hide_password = 0x7f080293;

  public static int avd_show_password = 0x7f080294;

  /**
   * From here on, values still rise but runs are short and gaps are common. For example, this
   * 0x7f0802f5 is followed by 0x7f0802fe, a step of 9.
   */
  public static int border_bg_corner = 0x7f0802f5;

  public static int btn_checkbox_checked_mtrl = 0x7f0802fe;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802ff;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080300;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080301;

  public static int btn_radio_off_mtrl = 0x7f08030a;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08030b;

  public static int btn_radio_on_mtrl = 0x7f08030c;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08030d;

  public static int common_progress_drawable_circle = 0x7f0804c8;

  /**
   * The step from the field above is 0x528 - 0x4c8 = 96, another gap between neighbouring names.
   */
  public static int design_fab_background = 0x7f080528;

  public static int design_ic_visibility = 0x7f080529;

  public static int design_ic_visibility_off = 0x7f08052a;

  public static int design_password_eye = 0x7f08052b;

  public static int design_snackbar_background = 0x7f08052c;

  public static int fingerprint_dialog_error = 0x7f08078f;

  public static int fingerprint_dialog_fp_icon = 0x7f080790;

  public static int ic_mtrl_checked_circle = 0x7f080921;

  public static int ic_mtrl_chip_checked_black = 0x7f080922;

  public static int ic_mtrl_chip_checked_circle = 0x7f080923;

  public static int ic_mtrl_chip_close_circle = 0x7f080924;

  /**
   * The image_ fields run without a gap from 0x7f08098f to 0x7f080998, which is ten consecutive
   * values.
   */
  public static int image_bg_bottom = 0x7f08098f;

  public static int image_bg_top = 0x7f080990;

  public static int image_btn_cancel = 0x7f080991;

  public static int image_btn_clip = 0x7f080992;

  public static int image_btn_doodle = 0x7f080993;

  public static int image_btn_mosaic = 0x7f080994;

  public static int image_btn_ok = 0x7f080995;

  public static int image_btn_rotate = 0x7f080996;

  public static int image_btn_text = 0x7f080997;

  public static int image_btn_undo = 0x7f080998;

  public static int layerlist_seekbar_setting_record_rate_bg = 0x7f0809aa;

  public static int material_ic_calendar_black_24dp = 0x7f080ad7;

  public static int material_ic_clear_black_24dp = 0x7f080ad8;

  public static int material_ic_edit_black_24dp = 0x7f080ad9;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080ada;

  /**
   * The step from the field above is 3 (0x7f080ada to 0x7f080add), not 1, even though the names
   * sit next to each other. Neighbouring fields are never guaranteed to differ by one.
   */
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080add;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080ade;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080adf;

  public static int mtrl_dialog_background = 0x7f080da6;

  public static int mtrl_dropdown_arrow = 0x7f080da7;

  public static int mtrl_ic_arrow_drop_down = 0x7f080da8;

  public static int mtrl_ic_arrow_drop_up = 0x7f080da9;

  public static int mtrl_ic_cancel = 0x7f080daa;

  /**
   * Another small gap: 0x7f080daa above is followed by 0x7f080dae, a step of 4.
   */
  public static int mtrl_ic_error = 0x7f080dae;

  public static int mtrl_popupmenu_background = 0x7f080db1;

  public static int mtrl_tabs_default_indicator = 0x7f080dbf;

  public static int navigation_empty_icon = 0x7f080dc3;

  public static int notification_action_background = 0x7f080e02;

  public static int notification_bg = 0x7f080e03;

  public static int notification_bg_low = 0x7f080e04;

  public static int notification_bg_low_normal = 0x7f080e05;

  public static int notification_bg_low_pressed = 0x7f080e06;

  public static int notification_bg_normal = 0x7f080e07;

  public static int notification_bg_normal_pressed = 0x7f080e08;

  public static int notification_icon_background = 0x7f080e09;

  /**
   * The value 0x7f080e0a falls between the field above and this one and belongs to no field here,
   * so the notification_ run breaks by one value.
   */
  public static int notification_template_icon_bg = 0x7f080e0b;

  public static int notification_template_icon_low_bg = 0x7f080e0c;

  public static int notification_tile_bg = 0x7f080e0d;

  public static int notify_panel_notification_icon_bg = 0x7f080e0e;

  /**
   * The ps_ fields form the longest unbroken run after the first one: 62 fields from 0x7f080f05 to
   * 0x7f080f42, each one more than the last.
   */
  public static int ps_album_bg = 0x7f080f05;

  public static int ps_anim_progress = 0x7f080f06;

  public static int ps_audio_placeholder = 0x7f080f07;

  public static int ps_btn_left_bottom_selector = 0x7f080f08;

  public static int ps_btn_left_normal = 0x7f080f09;

  public static int ps_btn_left_select = 0x7f080f0a;

  public static int ps_btn_right_bottom_selector = 0x7f080f0b;

  public static int ps_btn_right_normal = 0x7f080f0c;

  public static int ps_btn_right_select = 0x7f080f0d;

  public static int ps_btn_selector = 0x7f080f0e;

  public static int ps_cancel_default_bg = 0x7f080f0f;

  public static int ps_checkbox_selector = 0x7f080f10;

  public static int ps_default_num_oval_normal = 0x7f080f11;

  public static int ps_default_num_oval_selected = 0x7f080f12;

  public static int ps_default_num_selector = 0x7f080f13;

  public static int ps_dialog_loading_bg = 0x7f080f14;

  public static int ps_dialog_shadow = 0x7f080f15;

  public static int ps_gif_tag = 0x7f080f16;

  public static int ps_ic_audio = 0x7f080f17;

  public static int ps_ic_audio_placeholder = 0x7f080f18;

  public static int ps_ic_audio_play = 0x7f080f19;

  public static int ps_ic_audio_play_cover = 0x7f080f1a;

  public static int ps_ic_audio_stop = 0x7f080f1b;

  public static int ps_ic_back = 0x7f080f1c;

  public static int ps_ic_black_back = 0x7f080f1d;

  public static int ps_ic_camera = 0x7f080f1e;

  public static int ps_ic_default_arrow = 0x7f080f1f;

  public static int ps_ic_delete = 0x7f080f20;

  public static int ps_ic_editor = 0x7f080f21;

  public static int ps_ic_fast_play = 0x7f080f22;

  public static int ps_ic_grey_arrow = 0x7f080f23;

  public static int ps_ic_no_data = 0x7f080f24;

  public static int ps_ic_normal = 0x7f080f25;

  public static int ps_ic_normal_back = 0x7f080f26;

  public static int ps_ic_placeholder = 0x7f080f27;

  public static int ps_ic_preview_selected = 0x7f080f28;

  public static int ps_ic_progress = 0x7f080f29;

  public static int ps_ic_seek_bar_thumb = 0x7f080f2a;

  public static int ps_ic_selected = 0x7f080f2b;

  public static int ps_ic_shadow_bg = 0x7f080f2c;

  public static int ps_ic_slow_audio = 0x7f080f2d;

  public static int ps_ic_trans_1px = 0x7f080f2e;

  public static int ps_ic_video = 0x7f080f2f;

  public static int ps_ic_video_play = 0x7f080f30;

  public static int ps_image_placeholder = 0x7f080f31;

  public static int ps_item_select_bg = 0x7f080f32;

  public static int ps_layer_progress = 0x7f080f33;

  public static int ps_num_oval = 0x7f080f34;

  public static int ps_orange_oval = 0x7f080f35;

  public static int ps_original_checkbox = 0x7f080f36;

  public static int ps_original_wechat_normal = 0x7f080f37;

  public static int ps_original_wechat_selected = 0x7f080f38;

  public static int ps_preview_checkbox_selector = 0x7f080f39;

  public static int ps_preview_gallery_bg = 0x7f080f3a;

  public static int ps_preview_gallery_frame = 0x7f080f3b;

  public static int ps_seek_bar_thumb_normal = 0x7f080f3c;

  public static int ps_seek_bar_thumb_pressed = 0x7f080f3d;

  public static int ps_select_complete_bg = 0x7f080f3e;

  public static int ps_select_complete_normal_bg = 0x7f080f3f;

  public static int ps_transparent_space = 0x7f080f40;

  public static int ps_view_normal = 0x7f080f41;

  public static int ps_view_press = 0x7f080f42;

  /**
   * The selector_ fields are spread out: 0x7f080fad, then 0x7f080fda, then 0x7f080fdd through
   * 0x7f080fdf in an unbroken run.
   */
  public static int selector_lighting_icon = 0x7f080fad;

  public static int selector_press_audio = 0x7f080fda;

  public static int selector_select_pause = 0x7f080fdd;

  public static int selector_select_play = 0x7f080fde;

  public static int selector_select_revoke = 0x7f080fdf;

  public static int shape_ver_layout_half_bg = 0x7f0810cd;

  public static int test_level_drawable = 0x7f0814f2;

  /**
   * This pair takes adjacent values, 0x7f081520 and 0x7f081521.
   */
  public static int tooltip_frame_dark = 0x7f081520;

  public static int tooltip_frame_light = 0x7f081521;

  /**
   * The ucrop_ fields run without a gap from 0x7f081538 to the last value, 0x7f08154c, which is 21
   * entries.
   */
  public static int ucrop_crop = 0x7f081538;

  public static int ucrop_gallery_bg = 0x7f081539;

  public static int ucrop_gallery_current = 0x7f08153a;

  public static int ucrop_ic_angle = 0x7f08153b;

  public static int ucrop_ic_crop = 0x7f08153c;

  public static int ucrop_ic_crop_unselected = 0x7f08153d;

  public static int ucrop_ic_cross = 0x7f08153e;

  public static int ucrop_ic_done = 0x7f08153f;

  public static int ucrop_ic_next = 0x7f081540;

  public static int ucrop_ic_reset = 0x7f081541;

  public static int ucrop_ic_rotate = 0x7f081542;

  public static int ucrop_ic_rotate_unselected = 0x7f081543;

  public static int ucrop_ic_scale = 0x7f081544;

  public static int ucrop_ic_scale_unselected = 0x7f081545;

  public static int ucrop_rotate = 0x7f081546;

  public static int ucrop_scale = 0x7f081547;

  public static int ucrop_shadow_upside = 0x7f081548;

  public static int ucrop_vector_ic_crop = 0x7f081549;

  public static int ucrop_vector_loader = 0x7f08154a;

  public static int ucrop_vector_loader_animated = 0x7f08154b;

  /**
   * Highest value in the table. Across all 233 fields the values are unique and strictly rising
   * from 0x7f080070 to 0x7f08154c, a span of 0x154c - 0x70 = 5340. Most numbers in that span
   * therefore name no field here, and any reverse lookup from number to name must treat an
   * unmatched value as absent rather than take the nearest field.
   */
  public static int ucrop_wrapper_controls_shape = 0x7f08154c;

}
