/*
 * Holds an int id for each animation resource name, with no logic of its own. Code reads a field
 * such as fade_in and passes the number on wherever an animation id is expected. The values rise
 * with the alphabetical order of the names, from 2130771968 on the first field to 2130772120 on
 * the last, with some values skipped.
 */
package app.layoutids;

/**
 * Being final with no declared constructor, the class gets Java's implicit public no-argument
 * constructor. An instance carries no state, and all use goes through the static fields.
 */
public final class AnimResources {
    /**
     * The fields are static but not final, so they are not compile-time constants. Every read
     * loads the current value at runtime, any code in the program can reassign it, and none can
     * serve as a switch case label.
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
    public static int activity_left = 2130771980;
    public static int activity_left_back = 2130771981;
    public static int activity_right = 2130771982;
    public static int activity_right_back = 2130771983;
    public static int alpha_on = 2130771984;
    public static int alpha_over = 2130771985;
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
    public static int dialog_anim_translate = 2130772121;
    public static int dialog_default_anim_in = 2130772018;
    public static int dialog_default_anim_out = 2130772019;
    public static int dialog_enter = 2130772020;
    public static int dialog_from_bottom_anim_in = 2130772021;
    public static int dialog_from_bottom_anim_out = 2130772022;
    /**
     * The value after dialog_from_bottom_anim_out is skipped, so no field holds 2130772023.
     * Mapping a number back to a name must allow for values with no entry.
     */
    public static int dialog_slide_down = 2130772024;
    public static int dialog_slide_up = 2130772025;
    /**
     * Two values, 2130772026 and 2130772027, are skipped before down_to_up, so stepping through
     * ids by adding one would land on numbers this class does not name.
     */
    public static int down_to_up = 2130772028;
    public static int fade_in = 2130772029;
    public static int fade_out = 2130772030;
    public static int fragment_fast_out_extra_slow_in = 2130772031;
    public static int grow_from_bottom = 2130772032;
    public static int grow_from_top = 2130772033;
    public static int image_dialog_enter = 2130772034;
    public static int image_dialog_exit = 2130772035;
    public static int image_fade_in = 2130772036;
    public static int image_fade_out = 2130772037;
    public static int land_record_right_menu_in = 2130772038;
    public static int land_record_right_menu_out = 2130772039;
    /**
     * The largest gap is here: the eighteen values from 2130772038 to 2130772055 have no field
     * between image_fade_out and mobile_common_slide_in_right.
     */
    public static int mobile_common_slide_in_right = 2130772056;
    public static int mobile_common_slide_out_left = 2130772057;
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
    /**
     * No field holds 2130772068, the value between no_anim and pickerview_dialog_scale_in.
     */
    public static int pickerview_dialog_scale_in = 2130772069;
    public static int pickerview_dialog_scale_out = 2130772070;
    public static int pickerview_slide_in_bottom = 2130772071;
    public static int pickerview_slide_out_bottom = 2130772072;
    public static int play_bottom_menu_in = 2130772073;
    public static int play_bottom_menu_out = 2130772074;
    public static int play_module_popup_window_enter = 2130772075;
    public static int play_module_popup_window_exit = 2130772076;
    /**
     * Six values, 2130772073 through 2130772078, are skipped between pickerview_slide_out_bottom
     * and pophide.
     */
    public static int pophide = 2130772079;
    public static int popshow = 2130772080;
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
    public static int push_top_in2 = 2130772097;
    public static int push_top_out2 = 2130772098;
    /**
     * The value 2130772099 between push_top_out2 and scale_in has no field here.
     */
    public static int scale_in = 2130772100;
    public static int scale_out = 2130772101;
    public static int shrink_from_bottom = 2130772102;
    public static int shrink_from_top = 2130772103;
    public static int slide_in = 2130772104;
    /**
     * 2130772104 is skipped between shrink_from_top and slide_in_bottom.
     */
    public static int slide_in_bottom = 2130772105;
    public static int slide_in_bottom_fast = 2130772106;
    public static int slide_in_from_bottom = 2130772107;
    public static int slide_in_from_top = 2130772108;
    public static int slide_out = 2130772109;
    /**
     * 2130772109 is skipped between slide_in_from_top and slide_out_bottom.
     */
    public static int slide_out_bottom = 2130772110;
    public static int slide_out_bottom_fast = 2130772111;
    public static int slide_out_to_bottom = 2130772112;
    public static int slide_out_to_top = 2130772113;
    public static int translate_dialog_in = 2130772114;
    public static int translate_dialog_out = 2130772115;
    public static int ucrop_item_animation_fall_down = 2130772116;
    public static int ucrop_layout_animation_fall_down = 2130772117;
    public static int ucrop_loader_circle_path = 2130772118;
    public static int ucrop_loader_circle_scale = 2130772119;
    /**
     * From 2130771968 to 2130772120 there are 153 values, but only 122 fields. The eight gaps
     * above account for the other 31 values.
     */
    public static int up_to_hide = 2130772120;
    public static int user_module_slide_in_right = 2130772122;
    public static int user_module_slide_left_back_in = 2130772123;
    public static int user_module_slide_out_left = 2130772124;
    public static int user_module_slide_right_back_out = 2130772125;
}
