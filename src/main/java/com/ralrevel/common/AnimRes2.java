/*
 * Holds a fixed table of named int values: each is a public static int field set from a literal
 * and read by other code through its name, nothing here computes, checks or updates them, and the
 * fields appear in alphabetical order of name with values that strictly ascend in that same order,
 * from 2130968576 up to 2130968728.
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
    public static int abc_fade_in = 2130968576;
    public static int abc_fade_out = 2130968577;
    public static int abc_grow_fade_in_from_bottom = 2130968578;
    public static int abc_popup_enter = 2130968579;
    public static int abc_popup_exit = 2130968580;
    public static int abc_shrink_fade_out_from_bottom = 2130968581;
    public static int abc_slide_in_bottom = 2130968582;
    public static int abc_slide_in_top = 2130968583;
    public static int abc_slide_out_bottom = 2130968584;
    public static int abc_slide_out_top = 2130968585;
    public static int abc_tooltip_enter = 2130968586;
    public static int abc_tooltip_exit = 2130968587;
    /**
     * activity_left and activity_right differ by 2, so no field here holds 2130771981, and
     * 2130771983 to 2130771985 are skipped before anim_bottom_down_translate.
     */
    public static int activity_left = 2130968588;
    public static int activity_right = 2130968590;
    /**
     * From here through design_snackbar_out the values run unbroken from 2130771986 to 2130772017,
     * thirty-two fields in a row.
     */
    public static int anim_bottom_down_translate = 2130968594;
    public static int anim_bottom_up_translate = 2130968595;
    public static int anim_bounce_in = 2130968596;
    public static int anim_dialog_alpha_out = 2130968597;
    public static int anim_fragment_left_in = 2130968598;
    public static int anim_fragment_left_out = 2130968599;
    public static int anim_fragment_right_in = 2130968600;
    public static int anim_fragment_right_out = 2130968601;
    public static int anim_hold = 2130968602;
    public static int anim_narrow_out = 2130968603;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130968604;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130968605;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130968606;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130968607;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130968608;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130968609;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130968610;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130968611;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130968612;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130968613;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130968614;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130968615;
    public static int catalyst_fade_in = 2130968616;
    public static int catalyst_fade_out = 2130968617;
    public static int catalyst_push_up_in = 2130968618;
    public static int catalyst_push_up_out = 2130968619;
    public static int catalyst_slide_down = 2130968620;
    public static int catalyst_slide_up = 2130968621;
    public static int design_bottom_sheet_slide_in = 2130968622;
    public static int design_bottom_sheet_slide_out = 2130968623;
    public static int design_snackbar_in = 2130968624;
    public static int design_snackbar_out = 2130968625;
    /**
     * Gaps reopen here: dialog_enter skips two values and dialog_slide_down skips three, so a
     * value such as 2130772018 matches no field in this class.
     */
    public static int dialog_enter = 2130968628;
    public static int dialog_slide_down = 2130968632;
    public static int dialog_slide_up = 2130968633;
    public static int down_to_up = 2130968636;
    public static int fade_in = 2130968637;
    public static int fade_out = 2130968638;
    public static int fragment_fast_out_extra_slow_in = 2130968639;
    public static int grow_from_bottom = 2130968640;
    public static int grow_from_top = 2130968641;
    /**
     * modal_in comes after the widest gap in the table, the 24 unused values 2130772034 to
     * 2130772057.
     */
    public static int modal_in = 2130968666;
    public static int modal_out = 2130968667;
    public static int mtrl_bottom_sheet_slide_in = 2130968668;
    public static int mtrl_bottom_sheet_slide_out = 2130968669;
    public static int mtrl_card_lowers_interpolator = 2130968670;
    public static int nav_default_enter_anim = 2130968671;
    public static int nav_default_exit_anim = 2130968672;
    public static int nav_default_pop_enter_anim = 2130968673;
    public static int nav_default_pop_exit_anim = 2130968674;
    public static int no_anim = 2130968675;
    public static int pickerview_dialog_scale_in = 2130968677;
    public static int pickerview_dialog_scale_out = 2130968678;
    public static int pickerview_slide_in_bottom = 2130968679;
    public static int pickerview_slide_out_bottom = 2130968680;
    /**
     * The sixteen ps_anim_ fields fill 2130772081 through 2130772096 without gaps, after eight
     * skipped values.
     */
    public static int ps_anim_album_dismiss = 2130968689;
    public static int ps_anim_album_show = 2130968690;
    public static int ps_anim_alpha_enter = 2130968691;
    public static int ps_anim_alpha_exit = 2130968692;
    public static int ps_anim_anticipate_interpolator = 2130968693;
    public static int ps_anim_down_out = 2130968694;
    public static int ps_anim_enter = 2130968695;
    public static int ps_anim_exit = 2130968696;
    public static int ps_anim_fade_in = 2130968697;
    public static int ps_anim_fade_out = 2130968698;
    public static int ps_anim_fall_enter = 2130968699;
    public static int ps_anim_layout_fall_enter = 2130968700;
    public static int ps_anim_modal_in = 2130968701;
    public static int ps_anim_modal_out = 2130968702;
    public static int ps_anim_overshoot_interpolator = 2130968703;
    public static int ps_anim_up_in = 2130968704;
    /**
     * The remaining fields leave small gaps again and end at up_to_hide = 2130772120; 96 fields
     * use 96 of the 153 values in the range, so a new field needs an unused value if every value
     * is to stay distinct.
     */
    public static int scale_in = 2130968708;
    public static int scale_out = 2130968709;
    public static int shrink_from_bottom = 2130968710;
    public static int shrink_from_top = 2130968711;
    public static int slide_in_bottom = 2130968713;
    public static int slide_in_bottom_fast = 2130968714;
    public static int slide_out_bottom = 2130968718;
    public static int slide_out_bottom_fast = 2130968719;
    public static int translate_dialog_in = 2130968722;
    public static int translate_dialog_out = 2130968723;
    public static int up_to_hide = 2130968728;
}
