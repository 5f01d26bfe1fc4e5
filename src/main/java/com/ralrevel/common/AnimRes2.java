/*
 * Holds a fixed table of named int values: each is a public static int field set from a literal
 * and read by other code through its name, nothing here computes, checks or updates them, and the
 * fields appear in alphabetical order of name with values that strictly ascend in that same order,
 * from 2130771968 up to 2130772120.
 */
package com.ralrevel.common;

/**
 * The fields are not final, so every read happens at run time rather than being folded into the
 * reader, any assignment made elsewhere is seen by all later readers, and no field can serve as a
 * switch case label. Final on the class only blocks subclassing; with no constructor declared, the
 * implicit public one still allows instances, which hold no state.
 */
public final class AnimRes2 {
    /**
     * The twelve abc_ fields fill 2130771968 through 2130771979 without a gap, so each value is
     * the first plus the field's zero-based position in the run, for example abc_popup_enter =
     * 2130771968 + 3 = 2130771971.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * activity_left and activity_right differ by 2, so no field here holds 2130771981, and
     * 2130771983 to 2130771985 are skipped before anim_bottom_down_translate.
     */
    public static int activity_left = 2130771980;
    public static int activity_right = 2130771982;
    /**
     * From here through design_snackbar_out the values run unbroken from 2130771986 to 2130772017,
     * thirty-two fields in a row.
     */
    public static int anim_bottom_down_translate = 2130771986;
    public static int anim_bottom_up_translate = 2130771987;
    public static int anim_bounce_in = 2130771988;
    public static int anim_dialog_alpha_out = 2130771989;
    public static int anim_fragment_left_in = 2130771990;
    public static int anim_fragment_left_out = 2130771991;
    public static int anim_fragment_right_in = 2130771992;
    public static int anim_fragment_right_out = 2130771993;
    public static int anim_hold = 2130771994;
    public static int anim_narrow_out = 2130771995;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771996;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771997;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771998;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771999;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772000;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130772001;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130772002;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130772003;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772004;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130772005;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772006;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772007;
    public static int catalyst_fade_in = 2130772008;
    public static int catalyst_fade_out = 2130772009;
    public static int catalyst_push_up_in = 2130772010;
    public static int catalyst_push_up_out = 2130772011;
    public static int catalyst_slide_down = 2130772012;
    public static int catalyst_slide_up = 2130772013;
    public static int design_bottom_sheet_slide_in = 2130772014;
    public static int design_bottom_sheet_slide_out = 2130772015;
    public static int design_snackbar_in = 2130772016;
    public static int design_snackbar_out = 2130772017;
    /**
     * Gaps reopen here: dialog_enter skips two values and dialog_slide_down skips three, so a
     * value such as 2130772018 matches no field in this class.
     */
    public static int dialog_enter = 2130772020;
    public static int dialog_slide_down = 2130772024;
    public static int dialog_slide_up = 2130772025;
    public static int down_to_up = 2130772028;
    public static int fade_in = 2130772029;
    public static int fade_out = 2130772030;
    public static int fragment_fast_out_extra_slow_in = 2130772031;
    public static int grow_from_bottom = 2130772032;
    public static int grow_from_top = 2130772033;
    /**
     * modal_in comes after the widest gap in the table, the 24 unused values 2130772034 to
     * 2130772057.
     */
    public static int modal_in = 2130772058;
    public static int modal_out = 2130772059;
    public static int mtrl_bottom_sheet_slide_in = 2130772060;
    public static int mtrl_bottom_sheet_slide_out = 2130772061;
    public static int mtrl_card_lowers_interpolator = 2130772062;
    public static int nav_default_enter_anim = 2130772063;
    public static int nav_default_exit_anim = 2130772064;
    public static int nav_default_pop_enter_anim = 2130772065;
    public static int nav_default_pop_exit_anim = 2130772066;
    public static int no_anim = 2130772067;
    public static int pickerview_dialog_scale_in = 2130772069;
    public static int pickerview_dialog_scale_out = 2130772070;
    public static int pickerview_slide_in_bottom = 2130772071;
    public static int pickerview_slide_out_bottom = 2130772072;
    /**
     * The sixteen ps_anim_ fields fill 2130772081 through 2130772096 without gaps, after eight
     * skipped values.
     */
    public static int ps_anim_album_dismiss = 2130772081;
    public static int ps_anim_album_show = 2130772082;
    public static int ps_anim_alpha_enter = 2130772083;
    public static int ps_anim_alpha_exit = 2130772084;
    public static int ps_anim_anticipate_interpolator = 2130772085;
    public static int ps_anim_down_out = 2130772086;
    public static int ps_anim_enter = 2130772087;
    public static int ps_anim_exit = 2130772088;
    public static int ps_anim_fade_in = 2130772089;
    public static int ps_anim_fade_out = 2130772090;
    public static int ps_anim_fall_enter = 2130772091;
    public static int ps_anim_layout_fall_enter = 2130772092;
    public static int ps_anim_modal_in = 2130772093;
    public static int ps_anim_modal_out = 2130772094;
    public static int ps_anim_overshoot_interpolator = 2130772095;
    public static int ps_anim_up_in = 2130772096;
    /**
     * The remaining fields leave small gaps again and end at up_to_hide = 2130772120; 96 fields
     * use 96 of the 153 values in the range, so a new field needs an unused value if every value
     * is to stay distinct.
     */
    public static int scale_in = 2130772100;
    public static int scale_out = 2130772101;
    public static int shrink_from_bottom = 2130772102;
    public static int shrink_from_top = 2130772103;
    public static int slide_in_bottom = 2130772105;
    public static int slide_in_bottom_fast = 2130772106;
    public static int slide_out_bottom = 2130772110;
    public static int slide_out_bottom_fast = 2130772111;
    public static int translate_dialog_in = 2130772114;
    public static int translate_dialog_out = 2130772115;
    public static int up_to_hide = 2130772120;
}
