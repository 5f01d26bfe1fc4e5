/*
 * Holds one public static int per animation name, each set to a fixed hexadecimal identifier so
 * that callers can refer to an animation by field name instead of by number. The class has no
 * methods and no instance state. Every value shares the 0x7f04 upper half, and the values rise in
 * the same alphabetical order as the names.
 */
package com.ralrevel.add_device;

/**
 * Silences every compiler warning for this class, so warnings about anything added here will not
 * show up either.
 */
@SuppressWarnings("all")

public final class AnimResources {
  /**
   * The fields are not final, so they are not compile-time constants: they cannot be used as
   * switch case labels, each read goes through the field at run time, and any code may reassign
   * them.
   */
  public static int abc_fade_in=0x7f040000;
  public static int abc_fade_out=0x7f040001;
  public static int abc_grow_fade_in_from_bottom=0x7f040002;
  public static int abc_popup_enter=0x7f040003;
  public static int abc_popup_exit=0x7f040004;
  public static int abc_shrink_fade_out_from_bottom=0x7f040005;
  public static int abc_slide_in_bottom=0x7f040006;
  public static int abc_slide_in_top=0x7f040007;
  public static int abc_slide_out_bottom=0x7f040008;
  public static int abc_slide_out_top=0x7f040009;
  public static int abc_tooltip_enter=0x7f04000a;
  public static int abc_tooltip_exit=0x7f04000b;
  /**
   * Values need not be consecutive: activity_left is 0x7f01000c and activity_right is 0x7f01000e,
   * with nothing at 0x7f01000d. Do not read an identifier's position in the sequence as
   * meaningful.
   */
  public static int activity_left=0x7f04000c;
  public static int activity_right=0x7f04000e;
  public static int anim_bottom_down_translate=0x7f040012;
  public static int anim_bottom_up_translate=0x7f040013;
  public static int anim_bounce_in=0x7f040014;
  public static int anim_dialog_alpha_out=0x7f040015;
  public static int anim_fragment_left_in=0x7f040016;
  public static int anim_fragment_left_out=0x7f040017;
  public static int anim_fragment_right_in=0x7f040018;
  public static int anim_fragment_right_out=0x7f040019;
  public static int anim_hold=0x7f04001a;
  public static int anim_narrow_out=0x7f04001b;
  /**
   * All values are positive ints, because 0x7f010000 is below 0x7fffffff. For example, 0x7f01000c
   * equals 2130706432 + 65536 + 12 = 2130771980.
   */
  public static int btn_checkbox_to_checked_box_inner_merged_animation=0x7f04001c;
  public static int btn_checkbox_to_checked_box_outer_merged_animation=0x7f04001d;
  public static int btn_checkbox_to_checked_icon_null_animation=0x7f04001e;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f04001f;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f040020;
  public static int btn_checkbox_to_unchecked_icon_null_animation=0x7f040021;
  public static int btn_radio_to_off_mtrl_dot_group_animation=0x7f040022;
  public static int btn_radio_to_off_mtrl_ring_outer_animation=0x7f040023;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f040024;
  public static int btn_radio_to_on_mtrl_dot_group_animation=0x7f040025;
  public static int btn_radio_to_on_mtrl_ring_outer_animation=0x7f040026;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f040027;
  /**
   * Every name must map to a distinct value. If two fields share a number, a caller comparing an
   * identifier against these fields could not tell them apart.
   */
  public static int catalyst_fade_in=0x7f040028;
  public static int catalyst_fade_out=0x7f040029;
  public static int catalyst_push_up_in=0x7f04002a;
  public static int catalyst_push_up_out=0x7f04002b;
  public static int catalyst_slide_down=0x7f04002c;
  public static int catalyst_slide_up=0x7f04002d;
  public static int design_bottom_sheet_slide_in=0x7f04002e;
  public static int design_bottom_sheet_slide_out=0x7f04002f;
  public static int design_snackbar_in=0x7f040030;
  public static int design_snackbar_out=0x7f040031;
  /**
   * Gaps also appear here: dialog_enter is 0x7f010034 and dialog_slide_down is 0x7f010038.
   */
  public static int dialog_enter=0x7f040034;
  public static int dialog_slide_down=0x7f040038;
  public static int dialog_slide_up=0x7f040039;
  public static int down_to_up=0x7f04003c;
  public static int fade_in=0x7f04003d;
  public static int fade_out=0x7f04003e;
  public static int fragment_fast_out_extra_slow_in=0x7f04003f;
  public static int grow_from_bottom=0x7f040040;
  public static int grow_from_top=0x7f040041;
  /**
   * When adding a field, keep its value inside the 0x7f01 range used by the rest of the table.
   * Choose a number no other field uses.
   */
  public static int modal_in=0x7f04005a;
  public static int modal_out=0x7f04005b;
  public static int mtrl_bottom_sheet_slide_in=0x7f04005c;
  public static int mtrl_bottom_sheet_slide_out=0x7f04005d;
  public static int mtrl_card_lowers_interpolator=0x7f04005e;
  public static int nav_default_enter_anim=0x7f04005f;
  public static int nav_default_exit_anim=0x7f040060;
  public static int nav_default_pop_enter_anim=0x7f040061;
  public static int nav_default_pop_exit_anim=0x7f040062;
  public static int no_anim=0x7f040063;
  public static int pickerview_dialog_scale_in=0x7f040065;
  public static int pickerview_dialog_scale_out=0x7f040066;
  public static int pickerview_slide_in_bottom=0x7f040067;
  public static int pickerview_slide_out_bottom=0x7f040068;
  /**
   * The ps_ group runs contiguously from 0x7f010071 to 0x7f010080. Inserting a name inside it
   * would clash with an existing value unless a free number outside the run is used.
   */
  public static int ps_anim_album_dismiss=0x7f040071;
  public static int ps_anim_album_show=0x7f040072;
  public static int ps_anim_alpha_enter=0x7f040073;
  public static int ps_anim_alpha_exit=0x7f040074;
  public static int ps_anim_anticipate_interpolator=0x7f040075;
  public static int ps_anim_down_out=0x7f040076;
  public static int ps_anim_enter=0x7f040077;
  public static int ps_anim_exit=0x7f040078;
  public static int ps_anim_fade_in=0x7f040079;
  public static int ps_anim_fade_out=0x7f04007a;
  public static int ps_anim_fall_enter=0x7f04007b;
  public static int ps_anim_layout_fall_enter=0x7f04007c;
  public static int ps_anim_modal_in=0x7f04007d;
  public static int ps_anim_modal_out=0x7f04007e;
  public static int ps_anim_overshoot_interpolator=0x7f04007f;
  public static int ps_anim_up_in=0x7f040080;
  public static int rotate=0x7f040083;
  public static int scale_in=0x7f040084;
  public static int scale_out=0x7f040085;
  public static int shrink_from_bottom=0x7f040086;
  public static int shrink_from_top=0x7f040087;
  public static int slide_in_bottom=0x7f040089;
  public static int slide_in_bottom_fast=0x7f04008a;
  public static int slide_out_bottom=0x7f04008e;
  public static int slide_out_bottom_fast=0x7f04008f;
  public static int translate_dialog_in=0x7f040092;
  public static int translate_dialog_out=0x7f040093;
  /**
   * This is the highest value in the table, 0x7f010098. A new field placed after it alphabetically
   * would take a larger unused value.
   */
  public static int up_to_hide=0x7f040098;
}
