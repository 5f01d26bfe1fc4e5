/*
 * Holds an int id for each animation resource name, with no logic of its own. Code reads a field
 * such as fade_in and passes the number on wherever an animation id is expected. The values rise
 * with the alphabetical order of the names, from 2130968576 on the first field to 2130968728 on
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
    public static int activity_left = 2130968588;
    public static int activity_left_back = 2130968589;
    public static int activity_right = 2130968590;
    public static int activity_right_back = 2130968591;
    public static int alpha_on = 2130968592;
    public static int alpha_over = 2130968593;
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
    public static int dialog_anim_translate = 2130968729;
    public static int dialog_default_anim_in = 2130968626;
    public static int dialog_default_anim_out = 2130968627;
    public static int dialog_enter = 2130968628;
    public static int dialog_from_bottom_anim_in = 2130968629;
    public static int dialog_from_bottom_anim_out = 2130968630;
    /**
     * The value after dialog_from_bottom_anim_out is skipped, so no field holds 2130772023.
     * Mapping a number back to a name must allow for values with no entry.
     */
    public static int dialog_slide_down = 2130968632;
    public static int dialog_slide_up = 2130968633;
    /**
     * Two values, 2130772026 and 2130772027, are skipped before down_to_up, so stepping through
     * ids by adding one would land on numbers this class does not name.
     */
    public static int down_to_up = 2130968636;
    public static int fade_in = 2130968637;
    public static int fade_out = 2130968638;
    public static int fragment_fast_out_extra_slow_in = 2130968639;
    public static int grow_from_bottom = 2130968640;
    public static int grow_from_top = 2130968641;
    public static int image_dialog_enter = 2130968642;
    public static int image_dialog_exit = 2130968643;
    public static int image_fade_in = 2130968644;
    public static int image_fade_out = 2130968645;
    public static int land_record_right_menu_in = 2130968646;
    public static int land_record_right_menu_out = 2130968647;
    /**
     * The largest gap is here: the eighteen values from 2130772038 to 2130772055 have no field
     * between image_fade_out and mobile_common_slide_in_right.
     */
    public static int mobile_common_slide_in_right = 2130968664;
    public static int mobile_common_slide_out_left = 2130968665;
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
    /**
     * No field holds 2130772068, the value between no_anim and pickerview_dialog_scale_in.
     */
    public static int pickerview_dialog_scale_in = 2130968677;
    public static int pickerview_dialog_scale_out = 2130968678;
    public static int pickerview_slide_in_bottom = 2130968679;
    public static int pickerview_slide_out_bottom = 2130968680;
    public static int play_bottom_menu_in = 2130968681;
    public static int play_bottom_menu_out = 2130968682;
    public static int play_module_popup_window_enter = 2130968683;
    public static int play_module_popup_window_exit = 2130968684;
    /**
     * Six values, 2130772073 through 2130772078, are skipped between pickerview_slide_out_bottom
     * and pophide.
     */
    public static int pophide = 2130968687;
    public static int popshow = 2130968688;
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
    public static int push_top_in2 = 2130968705;
    public static int push_top_out2 = 2130968706;
    /**
     * The value 2130772099 between push_top_out2 and scale_in has no field here.
     */
    public static int scale_in = 2130968708;
    public static int scale_out = 2130968709;
    public static int shrink_from_bottom = 2130968710;
    public static int shrink_from_top = 2130968711;
    public static int slide_in = 2130968712;
    /**
     * 2130772104 is skipped between shrink_from_top and slide_in_bottom.
     */
    public static int slide_in_bottom = 2130968713;
    public static int slide_in_bottom_fast = 2130968714;
    public static int slide_in_from_bottom = 2130968715;
    public static int slide_in_from_top = 2130968716;
    public static int slide_out = 2130968717;
    /**
     * 2130772109 is skipped between slide_in_from_top and slide_out_bottom.
     */
    public static int slide_out_bottom = 2130968718;
    public static int slide_out_bottom_fast = 2130968719;
    public static int slide_out_to_bottom = 2130968720;
    public static int slide_out_to_top = 2130968721;
    public static int translate_dialog_in = 2130968722;
    public static int translate_dialog_out = 2130968723;
    public static int ucrop_item_animation_fall_down = 2130968724;
    public static int ucrop_layout_animation_fall_down = 2130968725;
    public static int ucrop_loader_circle_path = 2130968726;
    public static int ucrop_loader_circle_scale = 2130968727;
    /**
     * From 2130771968 to 2130772120 there are 153 values, but only 122 fields. The eight gaps
     * above account for the other 31 values.
     */
    public static int up_to_hide = 2130968728;
    public static int user_module_slide_in_right = 2130968730;
    public static int user_module_slide_left_back_in = 2130968731;
    public static int user_module_slide_out_left = 2130968732;
    public static int user_module_slide_right_back_out = 2130968733;
}
