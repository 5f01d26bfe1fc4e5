/*
 * Holds one public static int per view name, with no methods and no state beyond the fields. Names
 * are declared in case-sensitive character order: digits before uppercase, uppercase before
 * underscore, underscore before lowercase, and a name that is a prefix of another comes first.
 * Each value is larger than the one above it, so declaration order matches value order and no two
 * fields share a value. Values run from 2131361793 to 2131363057, a range of 1265 numbers for 431
 * fields, so many numbers in between belong to no field here. The fields are not final, so other
 * classes read them at run time instead of having the numbers copied in when they compile.
 */
package app.ids;

// View identifier constants for the app's layouts.
public final class ViewIds {
    /**
     * This is the lowest value in the class. BOTTOM_END (2131361793) and the lowercase
     * bottom_container (2131363057, the last field) are separate fields because Java names are
     * case-sensitive.
     */
    public static int BOTTOM_END = 2131361793;
    public static int BOTTOM_START = 2131361794;
    /**
     * The five BaseQuickAdapter_ names take the consecutive values 2131361795 to 2131361799. They
     * follow BOTTOM_START because 'O' (79) sorts before 'a' (97).
     */
    public static int BaseQuickAdapter_databinding_support = 2131361795;
    public static int BaseQuickAdapter_dragging_support = 2131361796;
    public static int BaseQuickAdapter_key_multi = 2131361797;
    public static int BaseQuickAdapter_swiping_support = 2131361798;
    public static int BaseQuickAdapter_viewholder_support = 2131361799;
    /**
     * FILL takes 2131361802, so 2131361800 and 2131361801 are not used by any field here. FILL
     * precedes FixedBehind because 'I' sorts before 'i'.
     */
    public static int FILL = 2131361802;
    public static int FixedBehind = 2131361804;
    public static int FixedFront = 2131361805;
    public static int MatchLayout = 2131361807;
    /**
     * SHOW_ALL takes 2131361810 after NO_DEBUG's 2131361808, leaving 2131361809 unused. The three
     * SHOW_ names then run without gaps to 2131361812.
     */
    public static int NO_DEBUG = 2131361808;
    public static int SHOW_ALL = 2131361810;
    public static int SHOW_PATH = 2131361811;
    public static int SHOW_PROGRESS = 2131361812;
    public static int STROKE = 2131361813;
    /**
     * STROKE (2131361813) comes before Scale (2131361815) because 'T' (84) sorts before 'c' (99).
     * The value 2131361814 between them belongs to no field.
     */
    public static int Scale = 2131361815;
    public static int TOP_END = 2131361816;
    public static int TOP_START = 2131361817;
    public static int Translate = 2131361818;
    /**
     * An underscore (95) sorts after every uppercase letter and before every lowercase one. That
     * puts _ll_temp (2131361819) between Translate (2131361818) and abl_appbar (2131361820).
     */
    public static int _ll_temp = 2131361819;
    /**
     * The next field, about_bell_add, takes 2131361823, leaving 2131361821 and 2131361822 unused.
     * The about_bell_ names then fill 2131361823 to 2131361833 with eleven fields and no gaps.
     */
    public static int abl_appbar = 2131361820;
    public static int about_bell_add = 2131361823;
    public static int about_bell_ds_close = 2131361824;
    public static int about_bell_ds_expand = 2131361825;
    public static int about_bell_ds_expand_img = 2131361826;
    public static int about_bell_ds_expand_name = 2131361827;
    public static int about_bell_ds_list = 2131361828;
    public static int about_bell_ds_selected = 2131361829;
    public static int about_bell_ds_selected_title = 2131361830;
    public static int about_bell_third_close = 2131361831;
    public static int about_bell_third_name = 2131361832;
    public static int about_bell_third_selected = 2131361833;
    public static int about_sound_add = 2131361835;
    public static int about_sound_close = 2131361836;
    public static int about_sound_name = 2131361837;
    public static int about_sound_selected = 2131361838;
    /**
     * accb takes 2131361840 and accelerate takes 2131361842, so each leaves a one-value gap:
     * 2131361839 before accb and 2131361841 after it.
     */
    public static int accb = 2131361840;
    public static int accelerate = 2131361842;
    /**
     * The names with an uppercase letter after "access" (2131361843 to 2131361846) come before
     * access_channel_num_name (2131361847), because uppercase letters sort before the underscore.
     */
    public static int accessFailed = 2131361843;
    public static int accessFailedText = 2131361844;
    public static int accessRight = 2131361845;
    public static int accessText = 2131361846;
    public static int access_channel_num_name = 2131361847;
    public static int access_channel_num_tv = 2131361848;
    /**
     * The fifteen access_control_ fields run without gaps from 2131361849 to 2131361863.
     * access_control_iv_open (2131361853) comes just before access_control_iv_open_close
     * (2131361854) because a name that is a prefix of a longer one sorts first.
     */
    public static int access_control_btn_open_close = 2131361849;
    public static int access_control_btn_preview = 2131361850;
    public static int access_control_iv_open = 2131361851;
    public static int access_control_iv_open_close = 2131361852;
    public static int access_control_iv_preview = 2131361853;
    public static int access_control_iv_statu = 2131361854;
    public static int access_control_ll_load_more = 2131361855;
    public static int access_control_ll_load_more_container = 2131361856;
    public static int access_control_recyclerview = 2131361857;
    public static int access_control_rl_device_container = 2131361858;
    public static int access_control_rl_header_container = 2131361859;
    public static int access_control_top_container = 2131361860;
    public static int access_control_tv_open_close = 2131361861;
    public static int access_control_tv_preview = 2131361862;
    public static int access_control_tv_statu = 2131361863;
    public static int access_icon_iv = 2131361864;
    public static int access_open_iv = 2131361865;
    public static int access_open_record_iv = 2131361866;
    /**
     * Every access_ name comes before every accessibility_ name, because the underscore (95) sorts
     * before 'i' (105). That is why this field takes 2131361867, right after
     * access_open_record_iv.
     */
    public static int accessibility_action_clickable_span = 2131361867;
    public static int accessibility_actions = 2131361868;
    /**
     * The 32 numbered custom actions fill 2131361869 to 2131361900 with no gaps. They are in
     * string order, not numeric order, so the value is not 2131361869 plus the number.
     */
    public static int accessibility_custom_action_0 = 2131361869;
    public static int accessibility_custom_action_1 = 2131361870;
    /**
     * Action 10 takes 2131361871 and sits between 1 (2131361870) and 2 (2131361881). That is
     * because "10" sorts before "2" as text.
     */
    public static int accessibility_custom_action_10 = 2131361871;
    public static int accessibility_custom_action_11 = 2131361872;
    public static int accessibility_custom_action_12 = 2131361873;
    public static int accessibility_custom_action_13 = 2131361874;
    public static int accessibility_custom_action_14 = 2131361875;
    public static int accessibility_custom_action_15 = 2131361876;
    public static int accessibility_custom_action_16 = 2131361877;
    public static int accessibility_custom_action_17 = 2131361878;
    public static int accessibility_custom_action_18 = 2131361879;
    public static int accessibility_custom_action_19 = 2131361880;
    /**
     * Action 2 takes 2131361881, ten values above action 1. Actions 10 through 19 occupy the
     * values in between.
     */
    public static int accessibility_custom_action_2 = 2131361881;
    public static int accessibility_custom_action_20 = 2131361882;
    public static int accessibility_custom_action_21 = 2131361883;
    public static int accessibility_custom_action_22 = 2131361884;
    public static int accessibility_custom_action_23 = 2131361885;
    public static int accessibility_custom_action_24 = 2131361886;
    public static int accessibility_custom_action_25 = 2131361887;
    public static int accessibility_custom_action_26 = 2131361888;
    public static int accessibility_custom_action_27 = 2131361889;
    public static int accessibility_custom_action_28 = 2131361890;
    public static int accessibility_custom_action_29 = 2131361891;
    public static int accessibility_custom_action_3 = 2131361892;
    public static int accessibility_custom_action_30 = 2131361893;
    public static int accessibility_custom_action_31 = 2131361894;
    public static int accessibility_custom_action_4 = 2131361895;
    public static int accessibility_custom_action_5 = 2131361896;
    public static int accessibility_custom_action_6 = 2131361897;
    public static int accessibility_custom_action_7 = 2131361898;
    public static int accessibility_custom_action_8 = 2131361899;
    /**
     * Action 9 is last in string order and takes 2131361900, the top of the 32-value run. Actions
     * 4 to 9 take consecutive values from 2131361895.
     */
    public static int accessibility_custom_action_9 = 2131361900;
    /**
     * The five remaining accessibility_ names continue without gaps from 2131361901 to 2131361905.
     * "hint", "label", "role", "state" and "value" follow "custom" in alphabetical order.
     */
    public static int accessibility_hint = 2131361901;
    public static int accessibility_label = 2131361902;
    public static int accessibility_role = 2131361903;
    public static int accessibility_state = 2131361904;
    public static int accessibility_value = 2131361905;
    /**
     * accordion (2131361906) and account (2131361907) are adjacent. The next field, account_iv,
     * jumps to 2131361928, so the twenty values 2131361908 to 2131361927 belong to no field here.
     */
    public static int accordion = 2131361906;
    public static int account = 2131361907;
    /**
     * Values between the account_ fields are sparse. The run goes 2131361928, 2131361934,
     * 2131361949, and then aciv_close takes 2131361961.
     */
    public static int account_iv = 2131361928;
    public static int account_no_region = 2131361934;
    public static int account_type_container = 2131361949;
    public static int aciv_close = 2131361961;
    public static int aciv_pop_icon = 2131361979;
    public static int aciv_pop_tick = 2131361980;
    public static int aciv_wifi_img = 2131361992;
    /**
     * action0 comes before actionDown because the digit '0' (48) sorts before 'D' (68). The four
     * names from action0 to actionUp take 2131361993 to 2131361996.
     */
    public static int action0 = 2131361993;
    /**
     * actionDown (2131361994) is a prefix of actionDownUp (2131361995), so it comes first.
     */
    public static int actionDown = 2131361994;
    public static int actionDownUp = 2131361995;
    public static int actionUp = 2131361996;
    /**
     * action_bar takes 2131361998, leaving 2131361997 after actionUp unused. The action_ names run
     * without gaps up to action_divider (2131362007), and action_image then skips to 2131362009.
     */
    public static int action_bar = 2131361998;
    public static int action_bar_activity_content = 2131361999;
    public static int action_bar_container = 2131362000;
    public static int action_bar_root = 2131362001;
    public static int action_bar_spinner = 2131362002;
    public static int action_bar_subtitle = 2131362003;
    public static int action_bar_title = 2131362004;
    public static int action_container = 2131362005;
    public static int action_context_bar = 2131362006;
    public static int action_divider = 2131362007;
    public static int action_image = 2131362009;
    public static int action_menu_divider = 2131362010;
    public static int action_menu_presenter = 2131362011;
    public static int action_mode_bar = 2131362012;
    public static int action_mode_bar_stub = 2131362013;
    public static int action_mode_close_button = 2131362014;
    public static int action_open_share_user = 2131362015;
    /**
     * The fourteen action_share_ names take 2131362016 to 2131362029 in alphabetical order with no
     * gaps. action_open_share_user (2131362015) comes just before them because 'o' sorts before
     * 's'.
     */
    public static int action_share_channel_detail_to_share_permission_edit = 2131362016;
    public static int action_share_detail_to_share_channel_detail = 2131362017;
    public static int action_share_device_detail_to_share_permission_edit = 2131362018;
    public static int action_share_method_to_share_permission_edit = 2131362019;
    public static int action_share_method_to_share_user = 2131362020;
    public static int action_share_method_to_share_user_list = 2131362021;
    public static int action_share_permission_edit_to_share_user = 2131362022;
    public static int action_share_result_to_share_channel_detail = 2131362023;
    public static int action_share_user_list_to_share_channel_detail = 2131362024;
    public static int action_share_user_list_to_share_device_detail = 2131362025;
    public static int action_share_user_to_share_method = 2131362026;
    public static int action_share_user_to_share_permission_edit = 2131362027;
    public static int action_share_user_to_share_result = 2131362028;
    public static int action_share_user_to_share_user_list = 2131362029;
    /**
     * action_text (2131362030) comes before actions (2131362031) because the underscore sorts
     * before 's'.
     */
    public static int action_text = 2131362030;
    public static int actions = 2131362031;
    public static int activity_chooser_view_content = 2131362032;
    /**
     * actv_dynamic_tip takes 2131362052, twenty values above activity_chooser_view_content
     * (2131362032). actv_pop_name then follows at 2131362060.
     */
    public static int actv_dynamic_tip = 2131362052;
    public static int actv_pop_name = 2131362060;
    public static int adapter_root = 2131362074;
    /**
     * add takes 2131362076 and add_channel takes 2131362090. The add_device_ fields then start at
     * 2131362122.
     */
    public static int add = 2131362076;
    public static int add_channel = 2131362090;
    /**
     * The four add_device_date_ and add_device_def_ names are consecutive, from 2131362122 to
     * 2131362125. The next field, add_device_summer_time_btn, is at 2131362142, so the sixteen
     * values 2131362126 to 2131362141 are unassigned here.
     */
    public static int add_device_date_split = 2131362122;
    public static int add_device_date_time_from = 2131362123;
    public static int add_device_date_time_to = 2131362124;
    public static int add_device_def_switch = 2131362125;
    /**
     * The three add_device_summer_time_ names take 2131362142 to 2131362144.
     */
    public static int add_device_summer_time_btn = 2131362142;
    public static int add_device_summer_time_select = 2131362143;
    public static int add_device_summer_time_switch = 2131362144;
    /**
     * This name is at 2131362145, ahead of add_device_time_zone (2131362146), because "tie" sorts
     * before "tim".
     */
    public static int add_device_tiem_zone_preview = 2131362145;
    public static int add_device_time_zone = 2131362146;
    public static int add_device_time_zone_right = 2131362147;
    /**
     * add_device_time_zone and _right (2131362146, 2131362147) come before the timezone_ names
     * (2131362149, 2131362150), because the underscore sorts before 'z'. 2131362148 is unused.
     */
    public static int add_device_timezone_text = 2131362149;
    public static int add_device_timezone_utc = 2131362150;
    public static int add_group_tag = 2131362155;
    public static int add_parent = 2131362161;
    public static int add_third_party_chime = 2131362174;
    public static int add_time_quantum_tv = 2131362175;
    /**
     * The address_ names (2131362183 to 2131362186) come after add_time_quantum_tv (2131362175),
     * because "add_" sorts before "addr".
     */
    public static int address_expand_btn = 2131362183;
    public static int address_layout = 2131362184;
    public static int address_name = 2131362185;
    public static int address_row = 2131362186;
    public static int adjust_height = 2131362187;
    public static int adjust_width = 2131362188;
    /**
     * alarmSwitch and alarmVideoSwitch (2131362192, 2131362193) come before every alarm_ name,
     * because uppercase letters sort before the underscore.
     */
    public static int administratorSwitch = 2131362189;
    public static int alarmSwitch = 2131362192;
    public static int alarmVideoSwitch = 2131362193;
    public static int alarm_acitivty_item_layout = 2131362194;
    /**
     * The nine alarm_alarmout_ names take the consecutive values 2131362195 to 2131362203.
     */
    public static int alarm_alarmout = 2131362195;
    public static int alarm_alarmout_channel = 2131362196;
    public static int alarm_alarmout_channel_layout = 2131362197;
    public static int alarm_alarmout_delay = 2131362198;
    public static int alarm_alarmout_delay_layout = 2131362199;
    public static int alarm_alarmout_layout = 2131362200;
    public static int alarm_alarmout_snap = 2131362201;
    public static int alarm_alarmout_snap_channel_choose_layout = 2131362202;
    public static int alarm_alarmout_snap_layout = 2131362203;
    public static int alarm_box_ll = 2131362205;
    public static int alarm_channel = 2131362207;
    public static int alarm_channel_label = 2131362208;
    public static int alarm_channel_layout = 2131362209;
    public static int alarm_dejitter = 2131362212;
    public static int alarm_dejitter_layout = 2131362213;
    public static int alarm_detail = 2131362214;
    public static int alarm_detail_layout = 2131362215;
    public static int alarm_detail_parent = 2131362216;
    public static int alarm_detect = 2131362217;
    public static int alarm_detect_layout = 2131362218;
    public static int alarm_detect_text = 2131362219;
    public static int alarm_device_search_layout = 2131362220;
    public static int alarm_enable_row = 2131362221;
    public static int alarm_flash_light = 2131362223;
    public static int alarm_flashlight_delay = 2131362224;
    public static int alarm_flashlight_delay_layout = 2131362225;
    public static int alarm_flashlight_layout = 2131362226;
    public static int alarm_function_rl = 2131362227;
    public static int alarm_gridview_item_background = 2131362228;
    public static int alarm_in = 2131362230;
    public static int alarm_in_layout = 2131362231;
    public static int alarm_in_text = 2131362232;
    /**
     * The six alarm_key_display_ names (2131362233 to 2131362238) and the thirteen
     * alarm_key_manager_ names that follow (to 2131362251) form one run of nineteen consecutive
     * values.
     */
    public static int alarm_key_display_detail_close = 2131362233;
    public static int alarm_key_display_detail_edit = 2131362234;
    public static int alarm_key_display_detail_text = 2131362235;
    public static int alarm_key_display_detail_title = 2131362236;
    public static int alarm_key_display_list = 2131362237;
    public static int alarm_key_display_title = 2131362238;
    /**
     * Within alarm_key_manager_, each of bluetooth, card, code and finger is followed by its _text
     * and _value names. The group runs from 2131362239 to 2131362250, and _title closes it at
     * 2131362251.
     */
    public static int alarm_key_manager_bluetooth = 2131362239;
    public static int alarm_key_manager_bluetooth_text = 2131362240;
    public static int alarm_key_manager_bluetooth_value = 2131362241;
    public static int alarm_key_manager_card = 2131362242;
    public static int alarm_key_manager_card_text = 2131362243;
    public static int alarm_key_manager_card_value = 2131362244;
    public static int alarm_key_manager_code = 2131362245;
    public static int alarm_key_manager_code_text = 2131362246;
    public static int alarm_key_manager_code_value = 2131362247;
    public static int alarm_key_manager_finger = 2131362248;
    public static int alarm_key_manager_finger_text = 2131362249;
    public static int alarm_key_manager_finger_value = 2131362250;
    public static int alarm_key_manager_title = 2131362251;
    /**
     * alarm_link_title_layout takes 2131362257, so the five values 2131362252 to 2131362256 after
     * alarm_key_manager_title belong to no field here.
     */
    public static int alarm_link_title_layout = 2131362257;
    public static int alarm_message_date_view = 2131362260;
    public static int alarm_message_viewpager = 2131362261;
    public static int alarm_out_text = 2131362265;
    public static int alarm_out_trigger_mode_layout = 2131362267;
    public static int alarm_push_item_view = 2131362268;
    public static int alarm_push_rv = 2131362269;
    public static int alarm_record = 2131362270;
    public static int alarm_record_channel = 2131362271;
    public static int alarm_record_channel_layout = 2131362272;
    public static int alarm_record_delay = 2131362273;
    public static int alarm_record_delay_layout = 2131362274;
    public static int alarm_record_layout = 2131362276;
    public static int alarm_record_text = 2131362277;
    public static int alarm_recording_setting_cic = 2131362278;
    public static int alarm_recording_setting_civ = 2131362279;
    /**
     * alarm_sensor and its _layout, _text and _tv names take 2131362280 to 2131362283. The bare
     * name comes first because it is a prefix of the others.
     */
    public static int alarm_sensor = 2131362280;
    public static int alarm_sensor_layout = 2131362281;
    public static int alarm_sensor_text = 2131362282;
    public static int alarm_sensor_tv = 2131362283;
    public static int alarm_siren_ring_time_view = 2131362284;
    public static int alarm_siren_view = 2131362285;
    public static int alarm_startup = 2131362287;
    public static int alarm_startup_layout = 2131362288;
    public static int alarm_talk_stub = 2131362289;
    public static int alarm_type_list = 2131362296;
    public static int alarm_white_light_view = 2131362298;
    public static int alarm_white_light_view_fix = 2131362299;
    public static int alarm_white_light_view_new = 2131362300;
    public static int alarm_white_light_view_rotate = 2131362301;
    /**
     * All alarm_ names come before alarmbox_ ones because the underscore sorts before 'b'. The
     * twenty alarmbox_ fields from alarmbox_add_img to alarmbox_start_preview_text run without
     * gaps from 2131362302 to 2131362321.
     */
    public static int alarmbox_add_img = 2131362302;
    public static int alarmbox_add_layout = 2131362303;
    public static int alarmbox_arrow = 2131362304;
    public static int alarmbox_check = 2131362305;
    public static int alarmbox_check_row = 2131362306;
    public static int alarmbox_check_title = 2131362307;
    public static int alarmbox_config_period_view = 2131362308;
    public static int alarmbox_edit_name = 2131362309;
    public static int alarmbox_edit_password = 2131362310;
    public static int alarmbox_edit_password_title = 2131362311;
    public static int alarmbox_edit_serial = 2131362312;
    public static int alarmbox_edit_title = 2131362313;
    public static int alarmbox_edit_user_name = 2131362314;
    public static int alarmbox_edit_user_name_title = 2131362315;
    public static int alarmbox_icon = 2131362316;
    public static int alarmbox_item_desc = 2131362317;
    public static int alarmbox_name_title = 2131362318;
    public static int alarmbox_serial_row = 2131362319;
    public static int alarmbox_serial_text = 2131362320;
    public static int alarmbox_start_preview_text = 2131362321;
    /**
     * alarmbox_type_p2p takes 2131362325, so 2131362322 to 2131362324 are unused. The seven
     * alarmout_ names then fill 2131362328 to 2131362334.
     */
    public static int alarmbox_type_p2p = 2131362325;
    public static int alarmout_channel_layout = 2131362328;
    public static int alarmout_channel_text = 2131362329;
    public static int alarmout_enable_btn = 2131362330;
    public static int alarmout_enable_layout = 2131362331;
    public static int alarmout_text = 2131362332;
    public static int alarmout_time_layout = 2131362333;
    public static int alarmout_time_text = 2131362334;
    /**
     * alertTitle (2131362336) comes before alert_dialog_root (2131362337) because 'T' sorts before
     * the underscore.
     */
    public static int alertTitle = 2131362336;
    public static int alert_dialog_root = 2131362337;
    /**
     * aligned, all and the three all-prefixed names take 2131362340 to 2131362344. always jumps to
     * 2131362355, leaving ten values unused.
     */
    public static int aligned = 2131362340;
    public static int all = 2131362341;
    public static int allAreaSwitch = 2131362342;
    public static int allAround = 2131362343;
    public static int allStates = 2131362344;
    public static int always = 2131362355;
    public static int anchor_view = 2131362358;
    public static int animal_img = 2131362360;
    public static int animateToEnd = 2131362361;
    public static int animateToStart = 2131362362;
    public static int antiClockwise = 2131362366;
    public static int anticipate = 2131362367;
    public static int app_log = 2131362378;
    public static int arc = 2131362389;
    /**
     * arc_part_iv_c_setting_switch is at 2131362443, 54 above arc (2131362389). The next field,
     * arc_rl_common_close, is at 2131362685, a gap of 242, the widest between neighbouring fields
     * in this class.
     */
    public static int arc_part_iv_c_setting_switch = 2131362443;
    public static int arc_rl_common_close = 2131362685;
    public static int arc_rl_common_close_iv = 2131362686;
    public static int arc_rl_common_close_tv = 2131362687;
    public static int arc_rl_common_open = 2131362688;
    public static int arc_rl_common_open_iv = 2131362689;
    public static int arc_rl_common_open_tv = 2131362690;
    /**
     * arc_voice_upgrade_tip (2131362813) comes before the area names because "arc" sorts before
     * "are". areaListView (2131362818) then precedes area_info (2131362826) because 'L' sorts
     * before the underscore.
     */
    public static int arc_voice_upgrade_tip = 2131362813;
    /**
     * The six arc_rl_common_ names above fill 2131362685 to 2131362690. The bare close and open
     * names come before their _iv and _tv forms.
     */
    public static int areaListView = 2131362818;
    public static int area_info = 2131362826;
    public static int area_list = 2131362828;
    public static int area_name = 2131362829;
    public static int area_name_edit = 2131362830;
    public static int area_name_et = 2131362831;
    public static int armSwitch = 2131362841;
    public static int arm_rl = 2131362843;
    public static int arming_state = 2131362845;
    public static int arming_state_choice_rl = 2131362846;
    public static int arming_state_tv = 2131362847;
    public static int arrorw_img = 2131362848;
    public static int arrorw_img_down = 2131362849;
    public static int arrow = 2131362851;
    public static int arrow2 = 2131362852;
    public static int arrow_img = 2131362853;
    public static int arrow_view = 2131362854;
    /**
     * asConfigured (2131362855) comes before async (2131362856) because 'C' sorts before 'y'.
     */
    public static int asConfigured = 2131362855;
    public static int async = 2131362856;
    public static int atcv_account_type_change = 2131362857;
    public static int attachPopupContainer = 2131362858;
    public static int audio_enable_btn = 2131362862;
    public static int audio_enable_lable = 2131362863;
    public static int audio_noise_reduction_level = 2131362864;
    public static int audio_title = 2131362865;
    public static int audition_btn = 2131362866;
    /**
     * auto through autoCompleteToStart take 2131362874 to 2131362877. auto_name follows at
     * 2131362880, after the uppercase forms, because the underscore sorts after them.
     */
    public static int auto = 2131362874;
    public static int autoComplete = 2131362875;
    public static int autoCompleteToEnd = 2131362876;
    public static int autoCompleteToStart = 2131362877;
    public static int auto_name = 2131362880;
    public static int auto_open_ll = 2131362881;
    public static int auto_open_select = 2131362882;
    public static int automatic = 2131362884;
    public static int awake_day_ll = 2131362886;
    public static int awake_night_ll = 2131362887;
    /**
     * back (2131362888) and back_iv (2131362892) come before backgroundLayout (2131362894),
     * because the underscore sorts before 'g'.
     */
    public static int back = 2131362888;
    public static int back_iv = 2131362892;
    public static int backgroundLayout = 2131362894;
    public static int badge_view = 2131362896;
    public static int ballPositionView = 2131362897;
    public static int barrier = 2131362899;
    public static int base_floor = 2131362900;
    public static int baseline = 2131362902;
    public static int batteryImageView = 2131362903;
    public static int batterySeekbar = 2131362904;
    public static int batterySeekbarValue = 2131362905;
    public static int battery_body_iv = 2131362907;
    public static int battery_content_iv = 2131362908;
    public static int battery_head_iv = 2131362909;
    public static int battery_loading_ll = 2131362910;
    public static int battery_lottie_view = 2131362911;
    public static int bcfSwitch = 2131362912;
    /**
     * The begin_ wheel names take 2131362922 to 2131362925 and 2131362927. 2131362926 is used by
     * no field here. beginning (2131362928) follows them because the underscore sorts before 'n'.
     */
    public static int begin_day_wheel = 2131362922;
    public static int begin_hour_wheel = 2131362923;
    public static int begin_minute_wheel = 2131362924;
    public static int begin_month_wheel = 2131362925;
    public static int begin_year_wheel = 2131362927;
    public static int beginning = 2131362928;
    public static int bell_img = 2131362929;
    public static int bell_item_name = 2131362930;
    public static int bell_list_item_cancel = 2131362931;
    public static int bell_list_item_name = 2131362932;
    /**
     * The seven bellconfig_ names fill 2131362933 to 2131362939. They come after bell_ names
     * because the underscore sorts before 'c'.
     */
    public static int bellconfig_about_electronic_chime = 2131362933;
    public static int bellconfig_about_item_name = 2131362934;
    public static int bellconfig_about_list = 2131362935;
    public static int bellconfig_about_mechanical_chime = 2131362936;
    public static int bellconfig_item_name = 2131362937;
    public static int bellconfig_item_root = 2131362938;
    public static int bellconfig_sound_list = 2131362939;
    public static int bestChoice = 2131362940;
    public static int beta_id = 2131362941;
    public static int bg_tip_top = 2131362942;
    public static int bga_collection = 2131362943;
    public static int big_divider = 2131362944;
    public static int bindTv = 2131362949;
    public static int bind_keyboard_2_editor = 2131362952;
    /**
     * The bitrate_control_ names (2131362955 to 2131362957) come before bitrate_lable and its
     * neighbours (2131362958 to 2131362960), because 'c' sorts before 'l'.
     */
    public static int bitrate_control_lable = 2131362955;
    public static int bitrate_control_text = 2131362956;
    public static int bitrate_control_title = 2131362957;
    public static int bitrate_lable = 2131362958;
    public static int bitrate_text = 2131362959;
    public static int bitrate_title = 2131362960;
    public static int blind_channel_label = 2131362962;
    public static int blind_enable_layout = 2131362963;
    public static int blocking = 2131362964;
    /**
     * The twenty blue_card_ fields run without gaps from 2131362965 to 2131362984. blue_card
     * itself comes first because it is a prefix of the rest.
     */
    public static int blue_card = 2131362965;
    public static int blue_card_delete_ll = 2131362966;
    public static int blue_card_i_know = 2131362967;
    public static int blue_card_icon_iv = 2131362968;
    public static int blue_card_id_tv = 2131362969;
    public static int blue_card_image = 2131362970;
    public static int blue_card_iv_tip2 = 2131362971;
    public static int blue_card_more_iv = 2131362972;
    public static int blue_card_name = 2131362973;
    public static int blue_card_name_tv = 2131362974;
    public static int blue_card_register_code_title = 2131362975;
    public static int blue_card_register_code_tv = 2131362976;
    public static int blue_card_rename_ll = 2131362977;
    public static int blue_card_rv = 2131362978;
    public static int blue_card_select_no_show_iv = 2131362979;
    public static int blue_card_select_no_show_tv = 2131362980;
    public static int blue_card_select_open_way_title = 2131362981;
    public static int blue_card_setting_title = 2131362982;
    public static int blue_card_tip1 = 2131362983;
    public static int blue_card_title = 2131362984;
    public static int bluetooth_card_top_line = 2131362985;
    /**
     * bluetooth_step3_iv takes 2131363019, 34 above bluetooth_card_top_line (2131362985). The
     * bluetooth_step5_ names then fill 2131363032 to 2131363034.
     */
    public static int bluetooth_step3_iv = 2131363019;
    public static int bluetooth_step5_device_name_et = 2131363032;
    public static int bluetooth_step5_iv_layout = 2131363033;
    public static int bluetooth_step5_next = 2131363034;
    public static int bluetooth_tip_divider = 2131363035;
    /**
     * both (2131363048) and both_month_week_view (2131363049) come before bottom (2131363050),
     * because "both" sorts before "bott".
     */
    public static int both = 2131363048;
    public static int both_month_week_view = 2131363049;
    public static int bottom = 2131363050;
    public static int bottomPopupContainer = 2131363051;
    public static int bottomRound = 2131363052;
    /**
     * bottom_container is the last field and has the highest value, 2131363057. It comes after
     * bottomPopupContainer and bottomRound because the underscore sorts after uppercase letters.
     */
    public static int bottom_container = 2131363057;
}
