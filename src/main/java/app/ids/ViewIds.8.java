/*
 * Holds a flat table of public static int fields, each binding a name to a distinct positive view
 * resource identifier. No method here reads or writes them; other code refers to a field by name
 * and gets its current integer. The values rise strictly in declaration order, and that order
 * follows the character order of the names, so no two fields share a number. The fields are not
 * final, so each is an ordinary static variable set when the class initializes, which any code
 * that can see it may reassign.
 */
package app.ids;

// Public static integer constants that identify view resources.
public final class ViewIds {

    /**
     * At 2131368819 this is the smallest value in the table, and every later field holds a larger
     * one. Declared order is therefore also an ascending sort of the identifiers, and a field
     * inserted out of name order, or with a lower number, would break that match.
     */
    public static int solar_fz_dy_value = 2131368819;

    /**
     * Each _label and _value pair sharing a prefix holds adjacent numbers here, 2131368820 and
     * 2131368821, only because the names sit next to each other alphabetically. Nothing in the
     * class ties a label to its value, so code must name each field rather than add one to the
     * other.
     */
    public static int solar_fz_gl_label = 2131368820;

    public static int solar_fz_gl_value = 2131368821;

    public static int solar_fz_gzzt_label = 2131368822;

    public static int solar_fz_gzzt_value = 2131368823;

    /**
     * solar_id, solar_id_label and solar_id_param are three separate identifiers, 2131368824
     * through 2131368826. Sharing a stem gives them no shared value or link in this class.
     */
    public static int solar_id = 2131368824;

    public static int solar_id_label = 2131368825;

    public static int solar_id_param = 2131368826;

    public static int solar_item_id_label = 2131368827;

    public static int solar_item_line = 2131368828;

    public static int solar_jrzfdl = 2131368829;

    public static int solar_kzq = 2131368830;

    /**
     * solar_kzq_divider (2131368831) and solar_kzq (2131368830) are distinct numbers, so the int
     * of one never equals the int of the other even though the names overlap.
     */
    public static int solar_kzq_divider = 2131368831;

    public static int solar_kzq_gzzt_label = 2131368832;

    public static int solar_kzq_gzzt_value = 2131368833;

    public static int solar_kzq_wd_label = 2131368834;

    public static int solar_kzq_wd_value = 2131368835;

    /**
     * solar_list, solar_list_empty_list and solar_list_refresh_layout run consecutively from
     * 2131368836 to 2131368838. Each name that extends another sorts directly after it because a
     * shorter prefix always comes first.
     */
    public static int solar_list = 2131368836;

    public static int solar_list_empty_list = 2131368837;

    public static int solar_list_refresh_layout = 2131368838;

    public static int solar_name = 2131368839;

    public static int solar_name_editview = 2131368840;

    public static int solar_name_label = 2131368841;

    /**
     * solar_refresh_layout (2131368842) differs from solar_list_refresh_layout (2131368838) and
     * from swipe_refresh_layout further down. Code that needs one of them has to use the exact
     * field, since the values are unrelated.
     */
    public static int solar_refresh_layout = 2131368842;

    public static int solar_rightarrow = 2131368843;

    public static int solar_rt = 2131368844;

    public static int solar_rt_btn = 2131368845;

    public static int solar_setting_id_value = 2131368846;

    public static int solar_st_btn = 2131368847;

    public static int solar_st_fdl_title = 2131368848;

    public static int solar_st_ydl_title = 2131368849;

    public static int solar_status = 2131368850;

    public static int solar_status_name = 2131368851;

    public static int solar_this_month = 2131368852;

    public static int solar_this_year = 2131368853;

    public static int solar_tj = 2131368854;

    public static int solar_tj_nyr = 2131368855;

    public static int solar_tj_ryn_img = 2131368856;

    public static int solar_tj_ryn_pop_window = 2131368857;

    public static int solar_tj_ryn_text = 2131368858;

    /**
     * solar_tody is kept as spelled. Renaming a Java field breaks every reference to it by name,
     * while its value, 2131368859, would not change.
     */
    public static int solar_tody = 2131368859;

    public static int solar_tyn = 2131368860;

    public static int solar_tyn_divider = 2131368861;

    public static int solar_tyn_dl_label = 2131368862;

    public static int solar_tyn_dl_value = 2131368863;

    public static int solar_tyn_dy_label = 2131368864;

    public static int solar_tyn_dy_value = 2131368865;

    public static int solar_tyn_gzzt_label = 2131368866;

    public static int solar_tyn_gzzt_value = 2131368867;

    public static int solar_xdc = 2131368868;

    public static int solar_xdc_divider = 2131368869;

    public static int solar_xdc_dl_label = 2131368870;

    public static int solar_xdc_dl_value = 2131368871;

    public static int solar_xdc_drzddy_label = 2131368872;

    public static int solar_xdc_drzddy_value = 2131368873;

    public static int solar_xdc_drzgdy_label = 2131368874;

    public static int solar_xdc_drzgdy_value = 2131368875;

    public static int solar_xdc_dy_label = 2131368876;

    public static int solar_xdc_dy_value = 2131368877;

    public static int solar_xdc_xdcgzzt_label = 2131368878;

    public static int solar_xdc_xdcgzzt_value = 2131368879;

    public static int solar_xdc_zdcddl_label = 2131368880;

    public static int solar_xdc_zdcddl_value = 2131368881;

    public static int solar_ydl_linechart = 2131368882;

    public static int solar_ydl_linechart_view = 2131368883;

    public static int solar_zljfdl = 2131368884;

    public static int solo_title = 2131368885;

    /**
     * After sosSwitch at 2131368886 the sequence skips to 2131368888 for soundOnly, so the numbers
     * are not contiguous. An identifier can never be derived by adding an offset to a neighbor's
     * value.
     */
    public static int sosSwitch = 2131368886;

    public static int soundOnly = 2131368888;

    public static int soundOnlyImage = 2131368889;

    public static int soundOnlyitem = 2131368890;

    public static int sound_img = 2131368892;

    public static int sound_list = 2131368894;

    public static int sound_select = 2131368896;

    public static int sound_source_name = 2131368900;

    public static int sound_switch_port_ll = 2131368904;

    public static int sound_switch_port_tv = 2131368905;

    public static int south = 2131368909;

    public static int space_around = 2131368910;

    public static int space_between = 2131368911;

    public static int space_delete_hot = 2131368912;

    public static int space_evenly = 2131368913;

    public static int spacer = 2131368914;

    /**
     * Like every field here, this one is not final, so it is not a compile-time constant. It
     * cannot serve as a case label in a switch statement, and each read fetches the current static
     * value rather than an inlined number.
     */
    public static int special_effects_controller_view_tag = 2131368918;

    public static int speed = 2131368920;

    public static int spinner_list = 2131368928;

    public static int spinner_play_back = 2131368929;

    public static int spinner_preview = 2131368930;

    public static int spinner_pushtype_icon = 2131368932;

    public static int spline = 2131368936;

    public static int split = 2131368937;

    public static int split_action_bar = 2131368938;

    public static int split_line = 2131368940;

    public static int split_line1 = 2131368941;

    public static int spread = 2131368943;

    public static int spread_inside = 2131368944;

    public static int spring = 2131368945;

    public static int square = 2131368946;

    public static int src_atop = 2131368947;

    public static int src_img_iv = 2131368948;

    public static int src_in = 2131368949;

    public static int src_over = 2131368950;

    public static int srh_foot = 2131368951;

    public static int srh_head = 2131368952;

    public static int srl = 2131368953;

    /**
     * The five srl_classics fields hold consecutive values from 2131368954 to 2131368958, ordered
     * by the text after the shared prefix: arrow, center, progress, title, update.
     */
    public static int srl_classics_arrow = 2131368954;

    public static int srl_classics_center = 2131368955;

    public static int srl_classics_progress = 2131368956;

    public static int srl_classics_title = 2131368957;

    public static int srl_classics_update = 2131368958;

    public static int srv = 2131368959;

    public static int stack = 2131368962;

    public static int stall_value = 2131368963;

    public static int stall_value_progressbar = 2131368964;

    public static int standard = 2131368965;

    /**
     * star1 through star5 occupy 2131368966 to 2131368970. star3 equals star1 plus 2 at present,
     * but that comes from the current numbering, not from any rule in the class.
     */
    public static int star1 = 2131368966;

    public static int star2 = 2131368967;

    public static int star3 = 2131368968;

    public static int star4 = 2131368969;

    public static int star5 = 2131368970;

    public static int star_evaluate = 2131368971;

    /**
     * start (2131368973) precedes startHorizontal, startTimeTv, startToEnd and startVertical,
     * which all precede start_add. The underscore sorts after uppercase letters and before
     * lowercase ones, which places the snake-case names after the camel-case ones sharing the same
     * stem.
     */
    public static int start = 2131368973;

    public static int startHorizontal = 2131368974;

    public static int startTimeTv = 2131368975;

    public static int startToEnd = 2131368976;

    public static int startVertical = 2131368977;

    public static int start_add = 2131368978;

    public static int start_hour_wheel_vertical_view = 2131368982;

    public static int start_minute_wheel_vertical_view = 2131368983;

    public static int start_parent = 2131368984;

    public static int start_preview = 2131368985;

    public static int start_preview_btn_text = 2131368986;

    public static int start_preview_tv = 2131368987;

    public static int start_second_wheel_vertical_view = 2131368988;

    public static int start_time_cl = 2131368991;

    public static int start_time_select = 2131368993;

    public static int start_time_tv = 2131368995;

    /**
     * The three start_time_wheel fields numbered 1 to 3 hold consecutive values, 2131368996 to
     * 2131368998. The digit in the name sets their order, not any computed index.
     */
    public static int start_time_wheel1_vertical_view = 2131368996;

    public static int start_time_wheel2_vertical_view = 2131368997;

    public static int start_time_wheel3_vertical_view = 2131368998;

    public static int start_week_select_layout = 2131369000;

    public static int state_aspect_ratio = 2131369003;

    public static int state_img0 = 2131369004;

    public static int state_img1 = 2131369005;

    public static int state_img2 = 2131369006;

    public static int state_rotate = 2131369007;

    public static int state_scale = 2131369008;

    /**
     * state_tagimg (2131369010) sorts before state_tagimg0 through state_tagimg2 because it is a
     * prefix of them. state_img0 through state_img2 are a separate run at 2131369004 to
     * 2131369006.
     */
    public static int state_tagimg = 2131369010;

    public static int state_tagimg0 = 2131369011;

    public static int state_tagimg1 = 2131369012;

    public static int state_tagimg2 = 2131369013;

    public static int state_text = 2131369014;

    public static int staticLayout = 2131369016;

    public static int staticPostLayout = 2131369017;

    public static int status = 2131369021;

    public static int statusFrameLayout = 2131369022;

    public static int statusImageView = 2131369023;

    public static int statusTextView = 2131369024;

    public static int statusTv = 2131369025;

    public static int status_bar_latest_event_content = 2131369026;

    /**
     * stop jumps to 2131369046 from 2131369026 for status_bar_latest_event_content, a gap of 20.
     * The gap shows again that neighboring names do not imply neighboring numbers.
     */
    public static int stop = 2131369046;

    public static int stop_synchronize_btn = 2131369047;

    public static int storage_ll = 2131369048;

    public static int stream_switch_port_ll = 2131369057;

    public static int stream_switch_port_tv = 2131369058;

    public static int stream_tab_lable = 2131369059;

    public static int stretch = 2131369062;

    public static int stub_for_picker = 2131369063;

    public static int sub_clear_btn = 2131369065;

    public static int sub_mask = 2131369066;

    public static int sub_right = 2131369067;

    public static int sub_right_area = 2131369068;

    public static int sub_save_btn = 2131369069;

    public static int subll = 2131369070;

    public static int submenuarrow = 2131369071;

    public static int submit_area = 2131369072;

    public static int submit_button = 2131369073;

    public static int subscribe_alarm_type = 2131369076;

    public static int subscribe_arrow = 2131369077;

    public static int subscribe_button = 2131369078;

    public static int subscribe_state = 2131369079;

    public static int subscribe_switch = 2131369080;

    public static int subscribe_title_tv = 2131369081;

    public static int subscribeitemimage = 2131369082;

    public static int summer_time_date_iv = 2131369090;

    public static int summer_time_date_rl = 2131369091;

    public static int summer_time_from_date = 2131369092;

    public static int summer_time_from_layout = 2131369093;

    public static int summer_time_from_rl = 2131369094;

    public static int summer_time_from_time = 2131369095;

    public static int summer_time_setting_ll = 2131369096;

    public static int summer_time_to_date = 2131369097;

    public static int summer_time_to_layout = 2131369098;

    public static int summer_time_to_rl = 2131369099;

    public static int summer_time_to_time = 2131369100;

    public static int summer_time_week_rl = 2131369101;

    public static int summer_week_date_iv = 2131369102;

    public static int sun = 2131369103;

    public static int support_container = 2131369107;

    /**
     * surface_view (2131369108) and surfaceview (2131369109) differ only by the underscore, yet
     * they are separate fields with separate values. Mixing them up would address a different
     * identifier without any compile error.
     */
    public static int surface_view = 2131369108;

    public static int surfaceview = 2131369109;

    public static int sv_disk = 2131369110;

    public static int swag_open_ll = 2131369112;

    public static int swag_open_name = 2131369113;

    public static int swag_open_select = 2131369114;

    public static int swipe = 2131369115;

    public static int swipe_content = 2131369116;

    /**
     * swipe_content at 2131369116 is followed by swipe_layout at 2131369118, skipping one number.
     * The five swipe names after swipe itself stay in character order: content, layout, left,
     * refresh_layout, right.
     */
    public static int swipe_layout = 2131369118;

    public static int swipe_left = 2131369119;

    public static int swipe_refresh_layout = 2131369120;

    public static int swipe_right = 2131369121;

    /**
     * switchControlSwitch sorts before switch_area because uppercase C comes before the
     * underscore. That places it at 2131369123, ahead of all the switch_ snake-case names.
     */
    public static int switchControlSwitch = 2131369123;

    public static int switch_area = 2131369124;

    public static int switch_btn = 2131369125;

    public static int switch_control_rl = 2131369127;

    public static int switch_occlusion = 2131369128;

    public static int switch_weak_network = 2131369130;

    public static int swp_rv = 2131369131;

    public static int synchronize_local_help = 2131369137;

    public static int synchronize_local_name_title = 2131369138;

    public static int synchronize_local_row = 2131369139;

    public static int synchronize_local_switch = 2131369140;

    public static int synchronize_progress_bar = 2131369141;

    public static int synchronize_root_layout = 2131369142;

    public static int tab1 = 2131369160;

    public static int tab2 = 2131369161;

    public static int tab3 = 2131369162;

    /**
     * tabLayout (2131369163) and tab_layout (2131369171) are distinct identifiers despite reading
     * alike. The camel-case form sorts earlier because uppercase letters precede the underscore.
     */
    public static int tabLayout = 2131369163;

    public static int tabMode = 2131369164;

    public static int tab_anim = 2131369166;

    public static int tab_bottom_rl = 2131369167;

    public static int tab_group = 2131369168;

    public static int tab_layout = 2131369171;

    public static int tab_main = 2131369173;

    public static int tab_sub = 2131369174;

    public static int table_name = 2131369176;

    public static int tablet = 2131369177;

    /**
     * The tag_ fields from here down to tag_window_insets_animation_callback are plain ints like
     * the rest. The prefix gives them no special type or behavior in this class.
     */
    public static int tag_accessibility_actions = 2131369180;

    public static int tag_accessibility_clickable_spans = 2131369181;

    public static int tag_accessibility_heading = 2131369182;

    public static int tag_accessibility_pane_title = 2131369183;

    public static int tag_alarm_link_title = 2131369184;

    public static int tag_alarm_link_title_tv = 2131369185;

    public static int tag_intelligent_detection = 2131369186;

    public static int tag_intelligent_detection_tv = 2131369187;

    public static int tag_on_apply_window_listener = 2131369191;

    public static int tag_on_receive_content_listener = 2131369192;

    public static int tag_on_receive_content_mime_types = 2131369193;

    public static int tag_parent = 2131369194;

    public static int tag_screen_reader_focusable = 2131369197;

    public static int tag_single_tv = 2131369198;

    public static int tag_state_description = 2131369199;

    public static int tag_transition_group = 2131369200;

    public static int tag_unhandled_key_event_manager = 2131369201;

    public static int tag_unhandled_key_listeners = 2131369202;

    public static int tag_window_insets_animation_callback = 2131369205;

    public static int tamperImageView = 2131369212;

    public static int target_ip = 2131369214;

    public static int tcm_device_tip_tv = 2131369215;

    public static int tcp_port = 2131369216;

    public static int temp_password_rl = 2131369222;

    public static int temp_password_tv = 2131369223;

    public static int temperature_c_max = 2131369228;

    public static int temperature_c_min = 2131369229;

    public static int temperature_c_rl = 2131369230;

    public static int temperature_c_seekbar = 2131369231;

    public static int temperature_rh_rl = 2131369232;

    public static int temperature_rh_seekbar = 2131369233;

    public static int temperature_rh_switch = 2131369234;

    public static int text = 2131369248;

    /**
     * text2 sorts before textSpacerNoButtons because digits come before letters in character
     * order. For the same reason textView1 follows textView, and text_1 through text_3 come after
     * every camel-case text name.
     */
    public static int text2 = 2131369249;

    public static int textSpacerNoButtons = 2131369252;

    public static int textSpacerNoTitle = 2131369253;

    public static int textView = 2131369256;

    public static int textView1 = 2131369257;

    public static int textWatcher = 2131369258;

    public static int text_1 = 2131369259;

    public static int text_2 = 2131369260;

    public static int text_3 = 2131369261;

    public static int text_input_end_icon = 2131369273;

    public static int text_input_error_icon = 2131369274;

    public static int text_input_start_icon = 2131369275;

    public static int text_left = 2131369277;

    public static int text_playback = 2131369278;

    public static int text_preview = 2131369279;

    public static int text_right = 2131369281;

    public static int text_type = 2131369289;

    public static int text_view = 2131369293;

    public static int text_view1 = 2131369294;

    public static int text_view_crop = 2131369295;

    public static int text_view_rotate = 2131369296;

    public static int text_view_scale = 2131369297;

    public static int textinput_counter = 2131369299;

    public static int textinput_error = 2131369300;

    public static int textinput_helper_text = 2131369301;

    public static int textinput_placeholder = 2131369302;

    public static int textinput_prefix_text = 2131369303;

    public static int textinput_suffix_text = 2131369304;

    public static int texture_view = 2131369305;

    public static int third_party_chime_ok = 2131369311;

    public static int time = 2131369314;

    /**
     * The eighteen fields from time1_alarm to time6_normal hold an unbroken run, 2131369315 to
     * 2131369332, ordered first by digit and then alarm, motion, normal. For example, time4_motion
     * is 2131369325, ten above time1_alarm.
     */
    public static int time1_alarm = 2131369315;

    public static int time1_motion = 2131369316;

    public static int time1_normal = 2131369317;

    public static int time2_alarm = 2131369318;

    public static int time2_motion = 2131369319;

    public static int time2_normal = 2131369320;

    public static int time3_alarm = 2131369321;

    public static int time3_motion = 2131369322;

    public static int time3_normal = 2131369323;

    public static int time4_alarm = 2131369324;

    public static int time4_motion = 2131369325;

    public static int time4_normal = 2131369326;

    public static int time5_alarm = 2131369327;

    public static int time5_motion = 2131369328;

    public static int time5_normal = 2131369329;

    public static int time6_alarm = 2131369330;

    public static int time6_motion = 2131369331;

    public static int time6_normal = 2131369332;

    /**
     * timePicker (2131369333), timePicker2 (2131369334) and the lowercase timepicker (2131369381)
     * are three different fields. Java names are case-sensitive, so picking the wrong spelling
     * compiles but yields another number.
     */
    public static int timePicker = 2131369333;

    public static int timePicker2 = 2131369334;

    public static int timeText = 2131369335;

    public static int timeTv = 2131369336;

    public static int time_choose = 2131369338;

    public static int time_customize_error_tip = 2131369339;

    public static int time_customize_et = 2131369340;

    public static int time_customize_layout = 2131369341;

    public static int time_customize_tv = 2131369342;

    public static int time_defence_area_item = 2131369344;

    public static int time_defence_select = 2131369347;

    public static int time_expired_tv = 2131369351;

    public static int time_gaps_rv = 2131369352;

    public static int time_gaps_tv = 2131369353;

    public static int time_interval_item = 2131369354;

    public static int time_item_view = 2131369355;

    public static int time_left_img = 2131369357;

    public static int time_list = 2131369361;

    public static int time_out = 2131369362;

    public static int time_quantum_srv = 2131369364;

    public static int time_quantum_tv = 2131369365;

    public static int time_right_img = 2131369366;

    public static int time_text = 2131369374;

    public static int time_tv = 2131369375;

    public static int time_txt = 2131369376;

    public static int time_zone_list = 2131369378;

    public static int time_zone_name = 2131369379;

    public static int time_zone_select = 2131369380;

    public static int timepicker = 2131369381;

    public static int tip = 2131369382;

    public static int tip_cl = 2131369384;

    public static int tip_close_iv = 2131369385;

    public static int tip_iv = 2131369390;

    public static int tip_page_tv = 2131369392;

    public static int tip_text = 2131369396;

    public static int tip_text_tv = 2131369397;

    public static int tips = 2131369399;

    public static int tips2 = 2131369402;

    public static int tips_layout = 2131369411;

    /**
     * titie_layout is kept as spelled and holds 2131369412. title_layout, at 2131369438, is an
     * unrelated field.
     */
    public static int titie_layout = 2131369412;

    public static int title = 2131369413;

    public static int titleDividerNoCustom = 2131369416;

    public static int titleTv = 2131369417;

    public static int title_area = 2131369419;

    public static int title_arrow_iv = 2131369420;

    public static int title_back = 2131369421;

    public static int title_bar = 2131369422;

    public static int title_bar_line = 2131369423;

    public static int title_center = 2131369424;

    public static int title_center_image = 2131369425;

    public static int title_center_layout = 2131369426;

    public static int title_center_parent = 2131369427;

    public static int title_divider = 2131369433;

    public static int title_hint_ll = 2131369436;

    public static int title_hint_tv = 2131369437;

    public static int title_layout = 2131369438;

    public static int title_left_image = 2131369439;

    public static int title_left_image2 = 2131369440;

    public static int title_left_text = 2131369442;

    public static int title_left_text2 = 2131369443;

    public static int title_leftex_image = 2131369444;

    public static int title_leftex_txt = 2131369445;

    public static int title_login_icon = 2131369447;

    public static int title_login_name = 2131369448;

    public static int title_motion_area = 2131369449;

    public static int title_preview = 2131369451;

    public static int title_right_image = 2131369452;

    public static int title_right_image2 = 2131369453;

    public static int title_right_join = 2131369454;

    public static int title_right_text = 2131369458;

    public static int title_right_text_round = 2131369459;

    public static int title_rightex_image = 2131369461;

    public static int title_rightex_image2 = 2131369462;

    public static int title_rl = 2131369463;

    public static int title_site = 2131369466;

    public static int title_template = 2131369470;

    public static int title_text_view = 2131369471;

    public static int title_tv = 2131369473;

    public static int title_vto_record = 2131369476;

    public static int to_date_picker = 2131369479;

    public static int to_date_time_Layout = 2131369480;

    public static int to_time_picker = 2131369481;

    public static int toast_flag_iv = 2131369483;

    public static int toast_img = 2131369484;

    public static int toast_root = 2131369485;

    public static int toast_text = 2131369486;

    public static int today_frame = 2131369487;

    public static int toolbar = 2131369500;

    public static int toolbar_title = 2131369503;

    public static int top = 2131369504;

    public static int topPanel = 2131369505;

    public static int topRound = 2131369506;

    public static int top_container = 2131369508;

    public static int top_line = 2131369512;

    public static int top_move = 2131369513;

    public static int top_status_bar = 2131369515;

    public static int torch = 2131369518;

    public static int total_btn = 2131369519;

    public static int touch_outside = 2131369520;

    public static int transition_current_scene = 2131369527;

    public static int transition_layout_save = 2131369528;

    public static int transition_position = 2131369529;

    public static int transition_scene_layoutid_cache = 2131369530;

    public static int transition_transform = 2131369531;

    public static int triangle = 2131369532;

    public static int ttvi_bind = 2131369533;

    public static int ttvi_modify = 2131369534;

    public static int ttvi_name = 2131369535;

    public static int ttvi_site = 2131369536;

    public static int ttvi_sn = 2131369537;

    public static int ttvi_time_zone = 2131369538;

    public static int turn_off_supplementary_civ = 2131369539;

    /**
     * Every camel-case tv field, from tvCamera to tvUrl, precedes every tv_ snake-case field.
     * Uppercase letters sort before the underscore, so this block ends at 2131369563 before
     * tv_account starts at 2131369568.
     */
    public static int tvCamera = 2131369542;

    public static int tvCancel = 2131369543;

    public static int tvCheck = 2131369544;

    public static int tvContent = 2131369545;

    public static int tvDelete = 2131369546;

    public static int tvDesc = 2131369547;

    public static int tvDetail = 2131369548;

    public static int tvFileName = 2131369549;

    public static int tvFilterInfo = 2131369550;

    public static int tvInfo = 2131369551;

    public static int tvItem = 2131369552;

    public static int tvMessage = 2131369553;

    public static int tvModifyTime = 2131369554;

    public static int tvSelectDirTips = 2131369557;

    public static int tvShareCount = 2131369558;

    public static int tvTag = 2131369559;

    public static int tvTextIndicator = 2131369560;

    public static int tvTime = 2131369561;

    public static int tvTitle = 2131369562;

    public static int tvUrl = 2131369563;

    public static int tv_account = 2131369568;

    public static int tv_account_upgrade_home_tip1 = 2131369569;

    public static int tv_add_channel = 2131369573;

    public static int tv_add_device = 2131369574;

    public static int tv_add_new = 2131369577;

    public static int tv_add_new_schedule = 2131369578;

    public static int tv_agreement = 2131369582;

    public static int tv_alarm_part_name = 2131369583;

    public static int tv_album = 2131369585;

    public static int tv_album_folder = 2131369586;

    public static int tv_all_device = 2131369587;

    public static int tv_all_site = 2131369588;

    public static int tv_area_id = 2131369595;

    public static int tv_area_name = 2131369596;

    public static int tv_audio_name = 2131369599;

    public static int tv_audition = 2131369600;

    /**
     * The three tv_batch_share_num fields run failed, success, total in character order, at
     * 2131369605 to 2131369607. Their order follows the names, not any meaning of the counts.
     */
    public static int tv_batch_share_num_failed = 2131369605;

    public static int tv_batch_share_num_success = 2131369606;

    public static int tv_batch_share_num_total = 2131369607;

    public static int tv_battery_energy = 2131369608;

    public static int tv_battery_energy_iv = 2131369609;

    public static int tv_battery_work_duration = 2131369610;

    public static int tv_battery_work_duration_tv = 2131369611;

    /**
     * tv_bitrate holds the largest value, 2131369615. That is below Integer.MAX_VALUE, 2147483647,
     * so every identifier in the class is a positive int and none overflows its type.
     */
    public static int tv_bitrate = 2131369615;
}
