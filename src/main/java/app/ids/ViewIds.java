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
    public static int about = 2131370556;
    public static int about_and_legal = 2131361821;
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
    public static int accb_share_switch = 2131361841;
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
    public static int account_confirm_password = 2131361908;
    public static int account_hint_tv = 2131361909;
    public static int account_info = 2131361910;
    public static int account_input = 2131361911;
    /**
     * Values between the account_ fields are sparse. The run goes 2131361928, 2131361934,
     * 2131361949, and then aciv_close takes 2131361961.
     */
    public static int account_iv = 2131361928;
    public static int account_label = 2131370557;
    public static int account_login_container = 2131361929;
    public static int account_logout = 2131361930;
    public static int account_no_region = 2131361934;
    public static int account_password = 2131361935;
    public static int account_region_container = 2131361936;
    public static int account_type_change_view = 2131361937;
    public static int account_type_container = 2131361949;
    public static int account_type_tip_tv = 2131361950;
    public static int account_username = 2131361951;
    public static int account_username_icon = 2131361952;
    public static int aciv_abnormal_bg = 2131361953;
    public static int aciv_add_device_bg = 2131361954;
    public static int aciv_add_device_logout = 2131361955;
    public static int aciv_alarm_icon = 2131361956;
    public static int aciv_battery = 2131361957;
    public static int aciv_cancel_alarm = 2131361958;
    public static int aciv_chassis_intruded = 2131361959;
    public static int aciv_close = 2131361961;
    public static int aciv_cloud_storage = 2131361962;
    public static int aciv_deposit = 2131361963;
    public static int aciv_device_detail_close = 2131370558;
    public static int aciv_device_detail_ext = 2131370559;
    public static int aciv_device_detail_icon = 2131370560;
    public static int aciv_device_icon = 2131361964;
    public static int aciv_device_image = 2131361965;
    public static int aciv_device_share = 2131361966;
    public static int aciv_device_snapshot = 2131361967;
    public static int aciv_device_snapshot_1 = 2131361968;
    public static int aciv_device_snapshot_2 = 2131361969;
    public static int aciv_export = 2131361970;
    public static int aciv_light = 2131361971;
    public static int aciv_more = 2131361972;
    public static int aciv_play_all = 2131361973;
    public static int aciv_play_icon = 2131361974;
    public static int aciv_pop_icon = 2131361979;
    public static int aciv_pop_tick = 2131361980;
    public static int aciv_recognize_icon = 2131361981;
    public static int aciv_right = 2131361982;
    public static int aciv_right_arrow = 2131361983;
    public static int aciv_right_signal = 2131361984;
    public static int aciv_setting = 2131361985;
    public static int aciv_share = 2131361986;
    public static int aciv_share_arrow = 2131361987;
    public static int aciv_share_icon = 2131361988;
    public static int aciv_signal = 2131361989;
    public static int aciv_subitems_arrow = 2131361990;
    public static int aciv_traffic_info = 2131361991;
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
    public static int active_check = 2131370561;
    public static int active_layout = 2131370562;
    public static int activity_chooser_view_content = 2131362032;
    public static int activity_motion_area_tv = 2131370563;
    public static int activity_motion_person_area_tv = 2131370564;
    public static int actv_add_device = 2131362033;
    public static int actv_alarm_desc = 2131362034;
    public static int actv_app_name = 2131362035;
    public static int actv_bind_device_tip = 2131362036;
    public static int actv_board_tip = 2131362037;
    public static int actv_bottom_tip = 2131362038;
    public static int actv_channel_count = 2131362039;
    public static int actv_confirm = 2131362040;
    public static int actv_create_group = 2131362041;
    public static int actv_device_count = 2131362042;
    public static int actv_device_image_login = 2131362043;
    public static int actv_device_name = 2131362044;
    public static int actv_device_status = 2131362045;
    /**
     * actv_dynamic_tip takes 2131362052, twenty values above activity_chooser_view_content
     * (2131362032). actv_pop_name then follows at 2131362060.
     */
    public static int actv_dynamic_tip = 2131362052;
    public static int actv_group_name = 2131362053;
    public static int actv_help = 2131362054;
    public static int actv_login = 2131362055;
    public static int actv_logout_device_image_tip = 2131362056;
    public static int actv_logout_tip = 2131362057;
    public static int actv_offline_helper_title = 2131362058;
    public static int actv_play = 2131362059;
    public static int actv_pop_name = 2131362060;
    public static int actv_privacy = 2131362061;
    public static int actv_recognize_app = 2131362062;
    public static int actv_recognize_app_tip = 2131362063;
    public static int actv_renew = 2131362064;
    public static int actv_retract_all = 2131362065;
    public static int actv_share_desc = 2131362066;
    public static int actv_share_tip = 2131362067;
    public static int actv_share_tip_new = 2131362068;
    public static int actv_start_travel = 2131362069;
    public static int actv_status = 2131362070;
    public static int actv_sub_title = 2131362071;
    public static int actv_time = 2131362072;
    public static int adapter_root = 2131362074;
    /**
     * add takes 2131362076 and add_channel takes 2131362090. The add_device_ fields then start at
     * 2131362122.
     */
    public static int add = 2131362076;
    public static int addTv = 2131362077;
    public static int add_about_ds_electronic_chime = 2131362078;
    public static int add_about_ds_mechanical_chime = 2131362079;
    public static int add_about_ds_save = 2131362080;
    public static int add_about_ds_select_about = 2131362081;
    public static int add_about_ds_select_about_value = 2131362082;
    public static int add_about_ds_select_ring = 2131362083;
    public static int add_about_ds_select_ring_value = 2131362084;
    public static int add_area = 2131370565;
    public static int add_area_button = 2131370566;
    public static int add_button = 2131370567;
    public static int add_card_tv = 2131362085;
    public static int add_channel = 2131362090;
    public static int add_channel_rv = 2131362091;
    public static int add_channel_tv = 2131362092;
    public static int add_collection_iv = 2131362093;
    public static int add_cruise_point_tv = 2131362094;
    public static int add_cruise_tv = 2131362095;
    public static int add_detector_restart = 2131362096;
    public static int add_detector_step3_tip_restart = 2131362097;
    public static int add_detector_step3_unpair_next = 2131362098;
    public static int add_detector_step6_create = 2131362099;
    public static int add_device_cover = 2131362100;
    public static int add_device_cover_add = 2131362101;
    /**
     * The four add_device_date_ and add_device_def_ names are consecutive, from 2131362122 to
     * 2131362125. The next field, add_device_summer_time_btn, is at 2131362142, so the sixteen
     * values 2131362126 to 2131362141 are unassigned here.
     */
    public static int add_device_date_split = 2131362122;
    public static int add_device_date_time_from = 2131362123;
    public static int add_device_date_time_to = 2131362124;
    public static int add_device_def_switch = 2131362125;
    public static int add_device_go_home_page = 2131362126;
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
    public static int add_device_time_zone_save_text = 2131362148;
    /**
     * add_device_time_zone and _right (2131362146, 2131362147) come before the timezone_ names
     * (2131362149, 2131362150), because the underscore sorts before 'z'. 2131362148 is unused.
     */
    public static int add_device_timezone_text = 2131362149;
    public static int add_device_timezone_utc = 2131362150;
    public static int add_evidence = 2131362151;
    public static int add_evidence_add = 2131362152;
    public static int add_group_tag = 2131362155;
    public static int add_ipc_tv = 2131362156;
    public static int add_new_cruise = 2131362160;
    public static int add_parent = 2131362161;
    public static int add_point = 2131362163;
    public static int add_point_tv = 2131362164;
    public static int add_scene_view = 2131370568;
    public static int add_select_access_control_type_rv = 2131362165;
    public static int add_select_bluetooth_type_rv = 2131362166;
    public static int add_select_detector_type_rv = 2131362167;
    public static int add_select_intrusion_hub_type_rv = 2131362168;
    public static int add_select_nvr_xvr_rv = 2131362169;
    public static int add_select_other_type_rv = 2131362170;
    public static int add_select_type_rv = 2131362171;
    public static int add_select_video_door_type_rv = 2131362172;
    public static int add_sensor = 2131370569;
    public static int add_sensor_tv = 2131362173;
    public static int add_third_party_chime = 2131362174;
    public static int add_time_quantum_tv = 2131362175;
    public static int adddevice_framelayout = 2131362176;
    public static int addmode_dahua = 2131362177;
    public static int addmode_ip = 2131362178;
    public static int addmode_p2p = 2131362179;
    public static int addmode_quick = 2131362180;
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
    public static int agree = 2131362190;
    public static int agree_button = 2131370570;
    public static int agree_sel = 2131362191;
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
    public static int alarm_cancle = 2131362206;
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
    public static int alarm_event_container_fl = 2131362222;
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
    public static int alarm_link_siren = 2131362252;
    /**
     * alarm_link_title_layout takes 2131362257, so the five values 2131362252 to 2131362256 after
     * alarm_key_manager_title belong to no field here.
     */
    public static int alarm_link_title_layout = 2131362257;
    public static int alarm_link_video = 2131362258;
    public static int alarm_message_date_view = 2131362260;
    public static int alarm_message_viewpager = 2131362261;
    public static int alarm_mode_layout2 = 2131362262;
    public static int alarm_mode_text2 = 2131362263;
    public static int alarm_operation_divider = 2131362264;
    public static int alarm_operation_ll = 2131370571;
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
    public static int alarm_setting_divider_one = 2131370572;
    public static int alarm_setting_divider_two = 2131370573;
    public static int alarm_setting_item_one = 2131370574;
    public static int alarm_setting_item_two = 2131370575;
    public static int alarm_siren_ring_time_view = 2131362284;
    public static int alarm_siren_view = 2131362285;
    public static int alarm_sound_item_view = 2131362286;
    public static int alarm_startup = 2131362287;
    public static int alarm_startup_layout = 2131362288;
    public static int alarm_sub_layout = 2131370576;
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
    public static int alarmbox_step7_hotspot = 2131362322;
    /**
     * alarmbox_type_p2p takes 2131362325, so 2131362322 to 2131362324 are unused. The seven
     * alarmout_ names then fill 2131362328 to 2131362334.
     */
    public static int alarmbox_type_p2p = 2131362325;
    public static int alarmcancel_list = 2131362326;
    public static int alarmcancel_root = 2131362327;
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
    public static int all_area = 2131362345;
    public static int all_defence_area = 2131362346;
    public static int all_defence_area_tips = 2131362347;
    public static int all_read_iv = 2131362348;
    public static int all_read_ll = 2131362349;
    public static int all_read_tv = 2131362350;
    public static int all_select_iv = 2131362351;
    public static int always = 2131362355;
    public static int analog_msg_clear = 2131362356;
    public static int analog_msg_insert = 2131362357;
    public static int anchor_view = 2131362358;
    public static int animal_img = 2131362360;
    public static int animateToEnd = 2131362361;
    public static int animateToStart = 2131362362;
    public static int answer = 2131362363;
    public static int answered_container = 2131362364;
    public static int answered_container_hor = 2131362365;
    public static int antiClockwise = 2131362366;
    public static int anticipate = 2131362367;
    public static int aperture_add = 2131362368;
    public static int aperture_big_iv = 2131362369;
    public static int aperture_dec = 2131362370;
    public static int aperture_img = 2131362371;
    public static int aperture_ll = 2131370577;
    public static int aperture_panel = 2131370578;
    public static int aperture_small_iv = 2131362372;
    public static int aperture_tv_add = 2131362373;
    public static int aperture_tv_dec = 2131362374;
    public static int app_log = 2131362378;
    public static int appbar = 2131362379;
    public static int appeal_area = 2131362380;
    public static int appeal_cancel_btn = 2131362381;
    public static int appeal_cancel_step1_title = 2131362382;
    public static int appeal_cancel_step2_title = 2131362383;
    public static int appeal_cancel_title = 2131362384;
    public static int appeal_commit_btn = 2131362385;
    public static int arc = 2131362389;
    public static int arc_offline = 2131362390;
    public static int arc_paired_rv = 2131362391;
    public static int arc_part_cms_switch = 2131362392;
    public static int arc_part_defence_tip = 2131362393;
    public static int arc_part_home_mode_start_tip = 2131362394;
    public static int arc_part_home_mode_start_tip2 = 2131362395;
    public static int arc_part_home_mode_tip = 2131362396;
    public static int arc_part_home_mode_tip2 = 2131362397;
    public static int arc_part_iv_alarm_linkage_signal_switch = 2131362398;
    public static int arc_part_iv_alarm_linkage_signal_switch2 = 2131362399;
    public static int arc_part_iv_alarm_linkage_video_switch = 2131362400;
    public static int arc_part_iv_alarm_linkage_video_switch2 = 2131362401;
    /**
     * arc_part_iv_c_setting_switch is at 2131362443, 54 above arc (2131362389). The next field,
     * arc_rl_common_close, is at 2131362685, a gap of 242, the widest between neighbouring fields
     * in this class.
     */
    public static int arc_part_iv_c_setting_switch = 2131362443;
    public static int arc_part_iv_defence_switch = 2131362444;
    public static int arc_part_iv_defence_switch2 = 2131362445;
    public static int arc_part_iv_external_enable_switch = 2131362446;
    public static int arc_part_iv_external_enable_switch2 = 2131362447;
    public static int arc_part_iv_home_mode_switch = 2131362448;
    public static int arc_part_iv_home_mode_switch2 = 2131362449;
    public static int arc_part_iv_mode_home_start_switch = 2131362450;
    public static int arc_part_iv_mode_home_start_switch2 = 2131362451;
    public static int arc_part_ll_add_detector_type = 2131362452;
    public static int arc_part_ll_add_detector_type2 = 2131362453;
    public static int arc_part_ll_alarm_type = 2131362454;
    public static int arc_part_ll_capture_time = 2131362455;
    public static int arc_part_ll_capture_transmission = 2131362456;
    public static int arc_part_ll_counting_period = 2131362457;
    public static int arc_part_ll_counting_period2 = 2131362458;
    public static int arc_part_ll_delayed_time = 2131362459;
    public static int arc_part_ll_delayed_time2 = 2131362460;
    public static int arc_part_ll_detection_sensitivity = 2131362461;
    public static int arc_part_ll_external_input_type = 2131362462;
    public static int arc_part_ll_external_input_type2 = 2131362463;
    public static int arc_part_ll_image_quality_number = 2131362464;
    public static int arc_part_ll_pulses_number = 2131362465;
    public static int arc_part_ll_pulses_number2 = 2131362466;
    public static int arc_part_ll_trigger_interval = 2131362467;
    public static int arc_part_ll_video_channel = 2131362468;
    public static int arc_part_ll_video_channel2 = 2131362469;
    public static int arc_part_rl_defence = 2131362470;
    public static int arc_part_rl_external_area = 2131362471;
    public static int arc_part_rl_external_area2 = 2131362472;
    public static int arc_part_rl_external_enable = 2131362473;
    public static int arc_part_rl_home_mode = 2131362474;
    public static int arc_part_rl_home_mode2 = 2131362475;
    public static int arc_part_rl_mode_home_start = 2131362476;
    public static int arc_part_rl_mode_home_start2 = 2131362477;
    public static int arc_part_tv_add_detector_type_value = 2131362478;
    public static int arc_part_tv_alarm_type_value = 2131362479;
    public static int arc_part_tv_capture_time_value = 2131362480;
    public static int arc_part_tv_capture_transmission_value = 2131362481;
    public static int arc_part_tv_counting_period_value = 2131362482;
    public static int arc_part_tv_detection_sensitivity_value = 2131362483;
    public static int arc_part_tv_external_input_type_value = 2131362484;
    public static int arc_part_tv_image_quality_number = 2131362485;
    public static int arc_part_tv_pulses_number_value = 2131362486;
    public static int arc_part_tv_trigger_interval = 2131362487;
    public static int arc_rl_auto = 2131362488;
    public static int arc_rl_auto_iv = 2131362489;
    public static int arc_rl_common_close = 2131362685;
    public static int arc_rl_common_close_iv = 2131362686;
    public static int arc_rl_common_close_tv = 2131362687;
    public static int arc_rl_common_open = 2131362688;
    public static int arc_rl_common_open_iv = 2131362689;
    public static int arc_rl_common_open_tv = 2131362690;
    public static int arc_rl_disable = 2131362691;
    public static int arc_rl_disable_iv = 2131362692;
    public static int arc_rl_enable_close = 2131362693;
    public static int arc_rl_enable_close_iv = 2131362694;
    public static int arc_rl_enable_exclude_dismantle = 2131362695;
    public static int arc_rl_enable_exclude_dismantle_iv = 2131362696;
    public static int arc_rl_enable_open = 2131362697;
    public static int arc_rl_enable_open_iv = 2131362698;
    public static int arc_rl_fire = 2131362699;
    public static int arc_rl_fire_iv = 2131362700;
    public static int arc_rl_gas = 2131362701;
    public static int arc_rl_gas_iv = 2131362702;
    public static int arc_rl_high = 2131362703;
    public static int arc_rl_high_iv = 2131362704;
    public static int arc_rl_intrusion = 2131362705;
    public static int arc_rl_intrusion_iv = 2131362706;
    public static int arc_rl_low = 2131362707;
    public static int arc_rl_low_iv = 2131362708;
    public static int arc_rl_medical_help = 2131362709;
    public static int arc_rl_medical_help_iv = 2131362710;
    public static int arc_rl_panic_button = 2131362711;
    public static int arc_rl_panic_button_iv = 2131362712;
    public static int arc_rl_sound1 = 2131362713;
    public static int arc_rl_sound1_iv = 2131362714;
    public static int arc_rl_sound2 = 2131362715;
    public static int arc_rl_sound2_iv = 2131362716;
    public static int arc_rl_sound3 = 2131362717;
    public static int arc_rl_sound3_iv = 2131362718;
    public static int arc_rl_user_iv = 2131362719;
    public static int arc_tips = 2131362720;
    public static int arc_unpaired_rv = 2131362721;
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
    public static int area_code = 2131362819;
    public static int area_code_recycler_view = 2131362820;
    public static int area_control = 2131362821;
    public static int area_info = 2131362826;
    public static int area_layout = 2131362827;
    public static int area_list = 2131362828;
    public static int area_name = 2131362829;
    public static int area_name_edit = 2131362830;
    public static int area_name_et = 2131362831;
    public static int area_panic = 2131362832;
    public static int area_text = 2131362833;
    public static int armSwitch = 2131362841;
    public static int arm_item = 2131362842;
    public static int arm_rl = 2131362843;
    public static int arm_status_actv = 2131362844;
    public static int arming_state = 2131362845;
    public static int arming_state_choice_rl = 2131362846;
    public static int arming_state_tv = 2131362847;
    public static int arrorw_img = 2131362848;
    public static int arrorw_img_down = 2131362849;
    public static int arrorw_next_iv = 2131362850;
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
    public static int attenuation_mode_area = 2131362859;
    public static int attenuation_mode_area_tip = 2131362860;
    public static int audio_btn = 2131362861;
    public static int audio_enable_btn = 2131362862;
    public static int audio_enable_lable = 2131362863;
    public static int audio_noise_reduction_level = 2131362864;
    public static int audio_title = 2131362865;
    public static int audition_btn = 2131362866;
    public static int auth_cancel = 2131362867;
    public static int auth_code_text = 2131370579;
    public static int auth_left_time = 2131362868;
    public static int auth_tips = 2131362869;
    public static int author_open_tv = 2131362870;
    public static int authority_item = 2131370580;
    public static int authority_layout = 2131370581;
    public static int authoriztion_mode_layout = 2131362871;
    public static int authoriztion_mode_tip = 2131362872;
    public static int authoriztion_mode_value = 2131362873;
    /**
     * auto through autoCompleteToStart take 2131362874 to 2131362877. auto_name follows at
     * 2131362880, after the uppercase forms, because the underscore sorts after them.
     */
    public static int auto = 2131362874;
    public static int autoComplete = 2131362875;
    public static int autoCompleteToEnd = 2131362876;
    public static int autoCompleteToStart = 2131362877;
    public static int auto_login = 2131362878;
    public static int auto_name = 2131362880;
    public static int auto_open_ll = 2131362881;
    public static int auto_open_select = 2131362882;
    public static int auto_playback = 2131362883;
    public static int auto_way_check = 2131370582;
    public static int auto_way_layout = 2131370583;
    public static int automatic = 2131362884;
    public static int avatar_image = 2131362885;
    public static int awake_day_ll = 2131362886;
    public static int awake_mode_option = 2131370584;
    public static int awake_night_ll = 2131362887;
    public static int awake_setting_layout = 2131370585;
    public static int awake_time_interval_layout = 2131370586;
    public static int awake_time_quantum_layout = 2131370587;
    public static int b = 2131370588;
    /**
     * back (2131362888) and back_iv (2131362892) come before backgroundLayout (2131362894),
     * because the underscore sorts before 'g'.
     */
    public static int back = 2131362888;
    public static int back_iv = 2131362892;
    public static int back_to_login = 2131362893;
    public static int backgroundLayout = 2131362894;
    public static int badge_tv = 2131362895;
    public static int badge_view = 2131362896;
    public static int ballPositionView = 2131362897;
    public static int ball_position_item = 2131370589;
    public static int ball_position_title_land = 2131362898;
    public static int barrier = 2131362899;
    public static int base_floor = 2131362900;
    public static int base_info = 2131362901;
    public static int baseline = 2131362902;
    public static int batteryImageView = 2131362903;
    public static int batterySeekbar = 2131362904;
    public static int batterySeekbarValue = 2131362905;
    public static int battery_body_iv = 2131362907;
    public static int battery_content_iv = 2131362908;
    public static int battery_error_layout = 2131370590;
    public static int battery_head_iv = 2131362909;
    public static int battery_loading_ll = 2131362910;
    public static int battery_loading_view = 2131370591;
    public static int battery_lottie_view = 2131362911;
    public static int battery_supply_icon = 2131370592;
    public static int battery_view = 2131370593;
    public static int bcfSwitch = 2131362912;
    public static int before_next_title = 2131362913;
    /**
     * The begin_ wheel names take 2131362922 to 2131362925 and 2131362927. 2131362926 is used by
     * no field here. beginning (2131362928) follows them because the underscore sorts before 'n'.
     */
    public static int begin_day_wheel = 2131362922;
    public static int begin_hour_wheel = 2131362923;
    public static int begin_minute_wheel = 2131362924;
    public static int begin_month_wheel = 2131362925;
    public static int begin_time = 2131362926;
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
    public static int bind_button = 2131362950;
    public static int bind_keyboard_2_editor = 2131362952;
    public static int bind_text = 2131362953;
    public static int binding = 2131370594;
    public static int binding_button = 2131362954;
    public static int biometric_button = 2131370595;
    public static int biometric_icon = 2131370596;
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
    public static int bluetooth_enable_tv = 2131362986;
    public static int bluetooth_error_next = 2131362987;
    public static int bluetooth_error_quit = 2131362988;
    public static int bluetooth_error_tip1 = 2131362989;
    public static int bluetooth_error_tip2 = 2131362990;
    public static int bluetooth_error_tip3 = 2131362991;
    public static int bluetooth_error_tip4 = 2131362992;
    public static int bluetooth_lottie_view = 2131362993;
    public static int bluetooth_progress_pv = 2131362994;
    public static int bluetooth_progress_tv = 2131362995;
    public static int bluetooth_select_iv = 2131362996;
    public static int bluetooth_select_next = 2131362997;
    public static int bluetooth_select_type_rv = 2131362998;
    public static int bluetooth_step0_next = 2131362999;
    public static int bluetooth_step1_iv = 2131363000;
    public static int bluetooth_step1_next = 2131363001;
    public static int bluetooth_step2_next = 2131363002;
    /**
     * bluetooth_step3_iv takes 2131363019, 34 above bluetooth_card_top_line (2131362985). The
     * bluetooth_step5_ names then fill 2131363032 to 2131363034.
     */
    public static int bluetooth_step3_iv = 2131363019;
    public static int bluetooth_step3_next = 2131363020;
    public static int bluetooth_step4_next = 2131363021;
    public static int bluetooth_step4_tip1_layout = 2131363022;
    public static int bluetooth_step4_tip2_iv = 2131363023;
    public static int bluetooth_step4_tip2_layout = 2131363024;
    public static int bluetooth_step4_tip2_tv = 2131363025;
    public static int bluetooth_step5_device_name_et = 2131363032;
    public static int bluetooth_step5_iv_layout = 2131363033;
    public static int bluetooth_step5_next = 2131363034;
    public static int bluetooth_tip_divider = 2131363035;
    public static int bluetooth_tip_fail_guide = 2131363036;
    public static int bluetooth_tip_fail_layout = 2131363037;
    public static int bluetooth_tip_fail_refresh = 2131363038;
    public static int bluetooth_tip_off_layout = 2131363039;
    public static int bluetooth_tip_on_layout = 2131363040;
    public static int bluetooth_tip_on_view = 2131363041;
    /**
     * both (2131363048) and both_month_week_view (2131363049) come before bottom (2131363050),
     * because "both" sorts before "bott".
     */
    public static int both = 2131363048;
    public static int both_month_week_view = 2131363049;
    public static int bottom = 2131363050;
    public static int bottomPopupContainer = 2131363051;
    public static int bottomRound = 2131363052;
    public static int bottom_bar_me_txt = 2131363053;
    public static int bottom_cl = 2131363054;
    public static int bottom_config_control_view = 2131363055;
    /**
     * bottom_container is the last field and has the highest value, 2131363057. It comes after
     * bottomPopupContainer and bottomRound because the underscore sorts after uppercase letters.
     */
    public static int bottom_container = 2131363057;
    public static int bottom_container_hor = 2131363058;
  /**
   * Pairs by name with bottom_container_port on the next field, and the two values differ by
   * exactly one (2131363061 minus 2131363060). Nothing in the class ties them together beyond
   * their names, so code choosing between them has to name the field it wants directly.
   */
  public static int bottom_container_land = 2131363060;

  public static int bottom_container_port = 2131363061;
    public static int bottom_control_view = 2131363062;
    public static int bottom_control_view_hor = 2131363063;
    public static int bottom_divider_one = 2131363064;
    public static int bottom_divider_two = 2131363065;
    public static int bottom_expand_container = 2131363066;

  /**
   * The values are not contiguous: bottom_container_port holds 2131363061 and this one jumps to
   * 2131363067, a gap of six. Looping over a numeric range would therefore hit values that no
   * field here holds.
   */
  public static int bottom_layout = 2131363067;

  public static int bottom_line = 2131363068;

  public static int bottom_nar_bar = 2131363070;

  public static int bottom_operation_container = 2131363071;

  public static int bottom_rg = 2131363072;

  public static int bottom_rl = 2131363073;

  public static int bottom_tab = 2131363074;
    public static int bottom_time_line_iv = 2131363075;

  /**
   * Another gap: bottom_tab holds 2131363074 and this holds 2131363077. Every value in the class
   * still fits in a positive int.
   */
  public static int bounce = 2131363077;

  public static int box_state = 2131363082;

  /**
   * box_state_1 to box_state_3 hold 2131363083, 2131363084 and 2131363085, each one above the
   * last, starting one above box_state at 2131363082. Any code that derives one of these from
   * another by arithmetic depends on these exact values, and the class does not enforce them.
   */
  public static int box_state_1 = 2131363083;

  public static int box_state_2 = 2131363084;

  public static int box_state_3 = 2131363085;

  public static int box_state_linear_area = 2131363086;

  public static int bp_view = 2131363087;
    public static int bpcv = 2131363088;
    public static int break_detail_star_area = 2131363089;
    public static int break_msg_commit_btn = 2131363090;
    public static int break_msg_no_fix_btn = 2131363091;
    public static int break_type = 2131363092;

  /**
   * The plain, _fix and _rotate variants are consecutive: 2131363098, 2131363099 and 2131363100.
   * brightness_setting_view and defence_time_section_view follow the same three-step pattern with
   * their own values.
   */
  public static int bright_duration_view = 2131363098;

  public static int bright_duration_view_fix = 2131363099;

  public static int bright_duration_view_rotate = 2131363100;

  public static int brightness_common_item = 2131363102;
    public static int brightness_item = 2131370597;

  public static int brightness_setting_view = 2131363103;

  public static int brightness_setting_view_fix = 2131363104;

  public static int brightness_setting_view_rotate = 2131363105;

  /**
   * Names that start with "bt" followed by an uppercase letter come before the "bt_" names,
   * because in character codes 'F' (70) sorts below '_' (95). The values follow that same order,
   * so btFold holds 2131363111 and bt_add later holds 2131363118.
   */
  public static int btFold = 2131363111;

  public static int btNext = 2131363112;

  public static int btPre = 2131363113;

  public static int btRetPosition = 2131363114;

  public static int btShare = 2131363115;

  public static int btUnfold = 2131363116;

  public static int btWrap = 2131363117;

  /**
   * The bt_ and btn_ prefixes name separate fields with separate values. For example, bt_back
   * holds 2131363120 and btn_back holds 2131363136. Using one in place of the other still compiles
   * but refers to a different view.
   */
  public static int bt_add = 2131363118;

  public static int bt_album = 2131363119;

  public static int bt_back = 2131363120;

  public static int bt_clear = 2131363121;

  public static int bt_delete = 2131363123;

  public static int bt_save = 2131363124;

  /**
   * Several fields share a "cancel" meaning in their names but all hold different values:
   * btnCancel 2131363125, btn_cancel 2131363139, cancel_btn 2131363273 and cancel_button
   * 2131363275. Each one refers only to its own value.
   */
  public static int btnCancel = 2131363125;

  public static int btnCancelSelectDir = 2131363126;

  public static int btnCheck = 2131363127;

  public static int btnClearAll = 2131363128;

  public static int btnConfirmSelectDir = 2131363129;

  public static int btnMore = 2131363130;

  public static int btnOk = 2131363131;

  public static int btnRetry = 2131363132;

  public static int btnSubmit = 2131363133;
    public static int btn_abnormal_list = 2131363134;
    public static int btn_account_forget = 2131363135;
    public static int btn_add = 2131370598;
    public static int btn_add_channel = 2131370599;

  public static int btn_back = 2131363136;
    public static int btn_bg = 2131363137;
    public static int btn_bind_device = 2131363138;

  public static int btn_cancel = 2131363139;
    public static int btn_check_ll = 2131363140;

  public static int btn_clear = 2131363143;

  public static int btn_clip = 2131363144;

  public static int btn_close = 2131363145;

  /**
   * Follows btn_close directly: 2131363145 for btn_close and 2131363146 for this field. The
   * "_land" suffix does not change how the value is read.
   */
  public static int btn_close_land = 2131363146;

  public static int btn_commit = 2131363147;
    public static int btn_confirm = 2131363148;

  public static int btn_countdown = 2131363149;
    public static int btn_create_group = 2131363150;

  public static int btn_delete = 2131363152;
    public static int btn_delete_device = 2131363153;

  public static int btn_delete_schedule = 2131363154;

  public static int btn_device_share = 2131363157;

  public static int btn_device_share_finish = 2131363158;

  public static int btn_docker_left = 2131363159;

  public static int btn_docker_right = 2131363160;
    public static int btn_done = 2131370600;

  public static int btn_download = 2131363161;
    public static int btn_edit_name = 2131370601;

  public static int btn_end_date = 2131363163;

  public static int btn_end_time = 2131363164;
    public static int btn_evaluate = 2131363165;

  public static int btn_ext = 2131363166;
    public static int btn_finish = 2131363167;

  public static int btn_float_left = 2131363168;

  public static int btn_float_right = 2131363169;
    public static int btn_get_countries = 2131363170;
    public static int btn_get_device_info = 2131363171;
    public static int btn_get_public_key = 2131363172;
    public static int btn_go_evaluate = 2131363173;
    public static int btn_know = 2131363175;
    public static int btn_line = 2131363177;
    public static int btn_login = 2131363178;
    public static int btn_login_text = 2131370602;

  /**
   * The two numbered variants are consecutive, 2131363179 and 2131363180. In the sort order the
   * digit ends each name, so "1" comes before "2".
   */
  public static int btn_lottie_view1 = 2131363179;

  public static int btn_lottie_view2 = 2131363180;

  public static int btn_mock = 2131363181;

  public static int btn_negative = 2131363182;
    public static int btn_next = 2131363183;
    public static int btn_next_month = 2131363184;

  /**
   * Holds 2131363187, while btnOk further up holds 2131363131, 56 lower. The two names differ only
   * in case and an underscore, so a mistyped reference still compiles and points at a different
   * value.
   */
  public static int btn_ok = 2131363187;

  public static int btn_open_iv = 2131363190;
    public static int btn_permission = 2131370603;

  public static int btn_play = 2131363191;

  public static int btn_positive = 2131363192;
    public static int btn_prev_month = 2131370604;
    public static int btn_query_device = 2131363193;

  public static int btn_refresh = 2131363194;
    public static int btn_register = 2131370605;
    public static int btn_rescan = 2131370606;
    public static int btn_reset = 2131370607;

  public static int btn_resize = 2131363196;
    public static int btn_retry_again = 2131363198;

  public static int btn_save = 2131363204;

  public static int btn_send = 2131363205;

  public static int btn_setting = 2131363206;

  public static int btn_share = 2131363207;
    public static int btn_show_privacy = 2131363208;

  public static int btn_start_date = 2131363209;

  public static int btn_start_time = 2131363210;
    public static int btn_sure = 2131370608;
    public static int btn_switch_wifi = 2131370609;

  public static int btn_text = 2131363212;

  public static int btn_to_big = 2131363214;

  public static int btn_try = 2131363215;

  public static int btn_undo = 2131363218;
    public static int btn_update_device_name = 2131363219;

  public static int btv_share_users = 2131363221;

  public static int bubbleContainer = 2131363222;

  public static int bubble_tip_txt = 2131363223;
    public static int build_date = 2131363224;
    public static int build_date_item = 2131370610;

  /**
   * This name is separate from every bottom_ field; its value 2131363225 sits in the b range after
   * buttonPanel's neighbours, not beside bottom_layout at 2131363067.
   */
  public static int buttom = 2131363225;

  public static int buttonPanel = 2131363227;

  public static int button_parent_layout = 2131363228;
    public static int buy_strategy_lv = 2131363229;
    public static int buy_strategy_tv = 2131363230;

  public static int bypassSwitch = 2131363232;

  public static int bypass_btn = 2131363233;
    public static int bypass_divider_one = 2131370611;
    public static int bypass_divider_two = 2131370612;
    public static int bypass_item_one = 2131370613;
    public static int bypass_item_two = 2131370614;

  public static int bypass_rl = 2131363234;

  public static int bypass_state = 2131363235;
    public static int bypassed_check = 2131370615;
    public static int bypassed_layout = 2131370616;
    public static int c4 = 2131370617;
    public static int cache_text = 2131363236;

  /**
   * Three calendar fields hold three values: calendar 2131363238, calendarView 2131363239 and
   * calendar_view 2131363250. The last two differ only in case and an underscore, yet they are
   * eleven apart.
   */
  public static int calendar = 2131363238;

  public static int calendarView = 2131363239;

  public static int calendar_close_txt = 2131363240;

  public static int calendar_layout = 2131363242;

  public static int calendar_left_txt = 2131363243;

  public static int calendar_right_txt = 2131363244;

  public static int calendar_root = 2131363245;

  public static int calendar_time_txt = 2131363249;

  public static int calendar_view = 2131363250;

  public static int callMeasure = 2131363251;
    public static int call_answer_btn = 2131363252;
    public static int call_answer_btn_hor = 2131363253;
    public static int call_container = 2131363254;
    public static int call_container_hor = 2131363255;
    public static int call_duration = 2131363256;
    public static int call_hungup_btn = 2131363257;
    public static int call_hungup_btn_hor = 2131363258;

  public static int call_iv = 2131363259;
    public static int call_quick_response_btn_hor = 2131363260;

  public static int camera_rb = 2131363261;

  public static int can_access_channel_num_name = 2131363264;

  public static int can_access_channel_num_tv = 2131363265;

  /**
   * cancal_btn (2131363266), cancel (2131363267) and cancle (2131363283) are three independent
   * fields. Each lookup must use the exact spelling declared here.
   */
  public static int cancal_btn = 2131363266;

  public static int cancel = 2131363267;
    public static int cancelBtn = 2131363268;

  public static int cancelTv = 2131363269;

  public static int cancel_action = 2131363270;
    public static int cancel_alarm_btn = 2131363271;
    public static int cancel_alarm_btn_count_down = 2131363272;

  public static int cancel_btn = 2131363273;

  public static int cancel_btn_land = 2131363274;

  public static int cancel_button = 2131363275;

  public static int cancel_export = 2131363278;
    public static int cancel_iv = 2131363279;

  public static int cancel_reason_edit = 2131363280;
    public static int cancel_share = 2131370618;
    public static int cancel_text = 2131363281;

  public static int cancel_tv = 2131363282;
    public static int cancel_view = 2131370619;

  public static int cancle = 2131363283;
    public static int capture_btn = 2131363284;
    public static int capture_button = 2131370620;
    public static int captured_image = 2131370621;
    public static int cardCountTv = 2131363285;

  public static int cardItemLayout = 2131363291;
    public static int card_list_layout = 2131363296;

  public static int card_view = 2131363299;

  public static int carryVelocity = 2131363300;

  public static int catalyst_redbox_title = 2131363301;

  public static int cb_all_select = 2131363302;

  public static int cb_box = 2131363303;
    public static int cb_dhcp = 2131363304;

  public static int cb_dont_show_again = 2131363305;

  public static int cb_group = 2131363306;

  public static int cb_original = 2131363308;

  public static int cb_remind = 2131363309;
    public static int ccpa_privacy_notice = 2131363310;
    public static int cellular_item = 2131370622;
    public static int cellular_setting_layout = 2131370623;
    public static int cellular_signal_view = 2131370624;
    public static int cellular_state_view = 2131370625;

  /**
   * center, centerCrop and centerInside are consecutive (2131363311 to 2131363313), because a
   * shorter name that is a prefix of another sorts first.
   */
  public static int center = 2131363311;

  public static int centerCrop = 2131363312;

  public static int centerInside = 2131363313;

  public static int centerPopupContainer = 2131363314;
    public static int center_control_view = 2131363315;
    public static int center_frame_layout = 2131363316;
    public static int center_main_container = 2131363317;

  public static int center_title = 2131363328;

  public static int cg_colors = 2131363330;

  public static int chain = 2131363331;

  public static int chain2 = 2131363332;

  public static int change_date_layout = 2131363346;

  public static int change_item_icon = 2131363347;

  /**
   * The base, _ddns and _mtu fields form runs of three consecutive values, here 2131363347 to
   * 2131363349. The changel_ fields below repeat that pattern in four runs from 2131363359 to
   * 2131363370.
   */
  public static int change_item_icon_ddns = 2131363348;

  public static int change_item_icon_mtu = 2131363349;
    public static int change_method = 2131363350;

  public static int change_mode_layout = 2131363351;
    public static int change_mode_text = 2131363352;
    public static int change_net_tips = 2131363353;

  public static int change_privacy_iv = 2131363354;

  public static int change_pwd = 2131363355;
    public static int change_pwd_item = 2131363356;

  public static int changel_icon = 2131363359;

  public static int changel_icon_ddns = 2131363360;

  public static int changel_icon_mtu = 2131363361;

  public static int changel_id = 2131363362;

  public static int changel_id_ddns = 2131363363;

  public static int changel_id_mtu = 2131363364;

  public static int changel_item_cname = 2131363365;

  public static int changel_item_cname_ddns = 2131363366;

  public static int changel_item_cname_mtu = 2131363367;

  public static int changel_item_dname = 2131363368;

  public static int changel_item_dname_ddns = 2131363369;

  public static int changel_item_dname_mtu = 2131363370;

  public static int channelLayout = 2131363371;
    public static int channel_chime_icon = 2131363372;
    public static int channel_chime_layout = 2131363373;

  public static int channel_choose_layout = 2131363374;

  public static int channel_choose_text = 2131363375;
    public static int channel_edit_name = 2131370626;
    public static int channel_entry_delay_layout = 2131370627;
    public static int channel_entry_delay_value = 2131370628;
    public static int channel_exit_delay_layout = 2131370629;
    public static int channel_exit_delay_value = 2131370630;
    public static int channel_fold_tv = 2131363376;
    public static int channel_forbid_state_value = 2131370631;
    public static int channel_full_day_alarm_layout = 2131370632;
    public static int channel_full_day_alarm_value = 2131370633;
    public static int channel_index_value = 2131370634;
    public static int channel_input_state_layout = 2131370635;
    public static int channel_input_state_value = 2131370636;
    public static int channel_item = 2131363377;

  public static int channel_lable = 2131363395;

  public static int channel_layout = 2131363396;

  public static int channel_list = 2131363397;
    public static int channel_manage = 2131370637;
    public static int channel_name = 2131363398;

  public static int channel_name_lable = 2131363401;

  public static int channel_name_text = 2131363403;

  public static int channel_name_title = 2131363404;
    public static int channel_name_tv = 2131363405;
    public static int channel_name_view = 2131370638;
    public static int channel_output_state_layout = 2131370639;
    public static int channel_output_state_value = 2131370640;
    public static int channel_part_name_value = 2131370641;
    public static int channel_rv = 2131363406;
    public static int channel_select_iv = 2131363407;
    public static int channel_select_layout = 2131370642;
    public static int channel_side_state_layout = 2131370643;
    public static int channel_side_state_value = 2131370644;
    public static int channel_talk_rl = 2131363408;

  public static int channel_text = 2131363423;

  public static int channel_title = 2131363426;

  public static int channel_type_list = 2131363430;
    public static int channel_type_value = 2131370645;
    public static int chassis_intrusion_enable = 2131363431;

  /**
   * check (2131363435), checkbox (2131363459) and checked (2131363460) are unrelated fields
   * despite the shared prefix. checkbox sorts before checked because 'b' precedes 'e'.
   */
  public static int check = 2131363435;
    public static int check1 = 2131363436;
    public static int check2 = 2131363437;

  public static int check_agreement = 2131363439;

  public static int check_alertdialog_msg = 2131363440;
    public static int check_help = 2131363443;

  public static int check_icon = 2131363447;

  public static int check_layout = 2131363449;
    public static int check_mark = 2131370646;
    public static int check_reason = 2131363450;
    public static int check_reason_row = 2131363451;

  public static int check_state = 2131363453;

  public static int check_state_img = 2131363454;

  public static int check_text = 2131363456;
    public static int check_tool = 2131363457;

  public static int check_view = 2131363458;

  public static int checkbox = 2131363459;

  public static int checked = 2131363460;
    public static int checkversion = 2131363461;

  public static int child_device_list = 2131363463;

  public static int child_no_info = 2131363467;

  public static int child_zone_bypass_state = 2131363469;

  public static int child_zone_ipc = 2131363470;

  public static int child_zone_name = 2131363471;

  public static int child_zone_state = 2131363472;

  public static int child_zone_state_all = 2131363473;
    public static int choose_area_layout = 2131370647;

  public static int choose_layout = 2131363474;

  public static int chronometer = 2131363476;

  public static int ci_awake_type = 2131363477;

  public static int ci_interval_wake_up_on_day = 2131363478;

  public static int ci_interval_wake_up_on_night = 2131363479;

  public static int ci_timed_wake_ups_switch = 2131363480;

  public static int circle = 2131363481;

  public static int circle_center = 2131363482;

  public static int circle_progress_bar = 2131363484;

  public static int circle_progress_layout = 2131363485;

  public static int circle_progress_view = 2131363486;

  public static int circular_bubble = 2131363487;

  /**
   * The five civ_ fields hold five consecutive values, 2131363493 to 2131363497, in name order:
   * ip_address, link_speed, loss_ratio, rssi, wifi_name.
   */
  public static int civ_ip_address = 2131363493;

  public static int civ_link_speed = 2131363494;

  public static int civ_loss_ratio = 2131363495;

  public static int civ_rssi = 2131363496;

  public static int civ_wifi_name = 2131363497;

  public static int ck_select = 2131363498;
    public static int cl_add_cruise = 2131363499;
    public static int cl_add_device_container = 2131363500;
    public static int cl_alias = 2131370648;

  public static int cl_bottom = 2131363501;

  public static int cl_bottom_save = 2131363502;

  public static int cl_button = 2131363503;

  public static int cl_channel = 2131363504;
    public static int cl_common_view_root = 2131363505;

  public static int cl_content = 2131363506;
    public static int cl_content_top = 2131363507;

  public static int cl_content_view = 2131363508;
    public static int cl_cruise_setting = 2131363509;
    public static int cl_device_alarm_box_arc_head = 2131363510;

  public static int cl_device_detail = 2131363511;

  public static int cl_device_img = 2131363512;
    public static int cl_duration_setting = 2131363513;
    public static int cl_group_contaier = 2131363514;

  public static int cl_group_header = 2131363515;

  public static int cl_head = 2131363516;
    public static int cl_login_container = 2131363517;
    public static int cl_logout_recognize_container = 2131363518;

  public static int cl_main = 2131363521;

  public static int cl_name = 2131363522;
    public static int cl_people_pic = 2131363523;
    public static int cl_people_pic2 = 2131363524;
    public static int cl_people_pic3 = 2131363525;

  public static int cl_permission = 2131363526;

  public static int cl_permission_config = 2131363527;

  public static int cl_permission_message = 2131363528;

  /**
   * The cl_permission_ fields run from 2131363526 to 2131363531. The similarly named cl_premission
   * follows at 2131363532 as a separate field.
   */
  public static int cl_permission_play_video = 2131363529;

  public static int cl_permission_playback = 2131363530;

  public static int cl_permission_video_control = 2131363531;

  public static int cl_premission = 2131363532;

  public static int cl_record_view = 2131363533;

  public static int cl_right_content = 2131363535;

  public static int cl_root = 2131363537;
    public static int cl_root_view = 2131363538;

  public static int cl_search = 2131363539;

  public static int cl_search_condition = 2131363540;

  public static int cl_share_channel = 2131363543;

  public static int cl_share_device = 2131363544;

  public static int cl_shared_users = 2131363545;
    public static int cl_space_tab = 2131363546;

  public static int cl_step2 = 2131363547;
    public static int cl_tips = 2131363548;

  public static int cl_title = 2131363549;
    public static int cl_title_content = 2131363550;
    public static int cl_top_container = 2131363551;
    public static int cl_top_text_container = 2131363552;
    public static int cl_video = 2131363553;

  public static int cl_view = 2131363555;

  public static int classic = 2131363556;

  public static int clear = 2131363557;
    public static int clear_cache = 2131363558;
    public static int clear_cache_pb = 2131363559;
    public static int clear_iv = 2131370649;
    public static int clear_notification_btn = 2131363560;

  public static int clear_text = 2131363562;
    public static int click_into_btn = 2131363563;
    public static int cllv_ac = 2131363564;

  public static int clockwise = 2131363568;

  public static int close = 2131363569;

  public static int closeImg = 2131363570;

  public static int closeIv = 2131363571;
    public static int close_btn = 2131363572;

  public static int close_button = 2131363573;

  public static int close_iv = 2131363574;
    public static int close_ptz_menu_iv = 2131363575;
    public static int close_tip_iv = 2131363576;
    public static int close_view = 2131370650;
    public static int close_zoom_focus_menu_iv = 2131363577;

  public static int closest = 2131363579;

  public static int cloud_account = 2131363581;

  public static int cloud_device_name_tv = 2131363582;

  public static int cloud_device_timearea_setting = 2131363583;

  public static int cloud_import_line = 2131363586;
    public static int cloud_msg_tag = 2131363587;

  public static int cloud_pwd_error_tip = 2131363597;

  public static int cloud_pwd_forget = 2131363598;
    public static int cloud_storage_gv = 2131363599;
    public static int cloud_storage_layout_title = 2131363600;
    public static int cloud_tag = 2131363601;

  public static int cloud_upgrade_content = 2131363605;
    public static int cms = 2131363606;
    public static int code_input_view = 2131363607;

  public static int collapseActionView = 2131363610;
    public static int collection_point_btn = 2131363611;
    public static int collection_point_fragment = 2131363612;
    public static int collection_point_list_rv = 2131363613;
    public static int collection_point_ll = 2131363614;
    public static int collection_select_tv = 2131363615;
    public static int collection_srv = 2131363616;
    public static int color_item = 2131363617;
    public static int color_ring = 2131363618;

  public static int color_temp_common_item = 2131363624;

  public static int column = 2131363626;

  public static int column_reverse = 2131363627;

  public static int comment = 2131363641;

  public static int commonTitle = 2131363643;

  public static int common_alertdialog_cancel = 2131363645;

  public static int common_alertdialog_confirm = 2131363646;

  public static int common_alertdialog_descrption = 2131363647;

  public static int common_alertdialog_edit_mode = 2131363648;

  public static int common_alertdialog_editext = 2131363649;

  public static int common_alertdialog_editext_tips = 2131363650;

  public static int common_alertdialog_error_tip = 2131363651;

  public static int common_alertdialog_line = 2131363652;

  public static int common_alertdialog_line_horizontal = 2131363653;

  public static int common_alertdialog_msg = 2131363654;

  public static int common_alertdialog_noraml_mode = 2131363655;

  public static int common_alertdialog_title = 2131363656;

  public static int common_btn_01 = 2131363657;

  public static int common_btn_02 = 2131363658;

  public static int common_btn_03 = 2131363659;

  public static int common_cancel = 2131363660;

  public static int common_confirm = 2131363661;
    public static int common_item_arc_external_share_setting = 2131363662;
    public static int common_item_arc_external_share_setting2 = 2131363663;

  /**
   * Because names sort by character, container10 and container11 come between container1 and
   * container2. The values are 2131363664 for 1, 2131363665 for 10, 2131363666 for 11 and
   * 2131363667 for 2. Adding n minus 1 to common_item_container1 therefore does not reach
   * containerN: for n = 2 it gives 2131363665, which is container10.
   */
  public static int common_item_container1 = 2131363664;

  public static int common_item_container10 = 2131363665;

  public static int common_item_container11 = 2131363666;

  public static int common_item_container2 = 2131363667;

  public static int common_item_container3 = 2131363668;

  public static int common_item_container4 = 2131363669;

  public static int common_item_container5 = 2131363670;

  public static int common_item_container6 = 2131363671;

  public static int common_item_container7 = 2131363672;

  public static int common_item_container8 = 2131363673;

  public static int common_item_container9 = 2131363674;
    public static int common_item_control_authority = 2131363675;
    public static int common_item_control_authority2 = 2131363676;
    public static int common_item_control_mode = 2131363677;
    public static int common_item_control_mode2 = 2131363678;
    public static int common_item_control_type = 2131363679;
    public static int common_item_control_type2 = 2131363680;

  /**
   * After common_item_container9 at 2131363674, the next value jumps eight to 2131363682.
   */
  public static int common_item_maintenance_service_container = 2131363682;
    public static int common_item_view = 2131363683;

  public static int common_line = 2131363686;

  public static int common_line_horizontal = 2131363687;
    public static int common_list = 2131363688;

  public static int common_mode = 2131363689;

  public static int common_nav = 2131363690;

  public static int common_request_loading = 2131363691;

  public static int common_rl = 2131363692;

  public static int common_text = 2131363693;

  public static int common_tip_msg = 2131363694;

  public static int common_title = 2131363695;

  public static int common_title_bar = 2131363696;
    public static int common_title_bar_trinity_layout = 2131370651;
    public static int common_title_ct = 2131363697;
    public static int common_title_new = 2131370652;

  public static int common_title_play = 2131363698;

  public static int company_contract_layout = 2131363700;

  public static int company_contract_tv = 2131363701;

  public static int company_expand_btn = 2131363702;

  public static int company_logo = 2131363703;

  public static int company_logo_img = 2131363704;

  public static int company_name = 2131363705;

  public static int company_name_layout = 2131363706;

  public static int company_name_tv = 2131363707;

  public static int compatible = 2131363708;
    public static int complete_layout = 2131363709;
    public static int complete_text = 2131363710;

  public static int compress = 2131363713;
    public static int config_img = 2131363714;
    public static int config_layout = 2131363715;

  public static int config_text_new = 2131363718;
    public static int confirm = 2131363719;
    public static int confirmPasswordEye = 2131363720;
    public static int confirmPwdLayout = 2131363721;

  public static int confirm_btn = 2131363723;

  public static int confirm_button = 2131363724;
    public static int confirm_card = 2131370653;
    public static int confirm_password_input = 2131370654;

  public static int confirm_password_new_label = 2131363725;

  public static int confirm_password_new_text = 2131363726;
    public static int confirm_psw_ll = 2131363727;
    public static int confirm_psw_tv = 2131363728;

  public static int confirm_tips3 = 2131363729;

  public static int confirm_tips4 = 2131363730;

  public static int confirm_tv = 2131363731;
    public static int confirm_view = 2131363732;

  public static int conform = 2131363733;

  public static int connect_net_success_tip = 2131363746;
    public static int connect_network_tip_tv = 2131363747;

  public static int constraint = 2131363753;
    public static int constraintLayout = 2131363754;
    public static int contact_id = 2131363755;

  public static int contact_layout = 2131363757;

  public static int contact_name = 2131363758;

  public static int contact_namelist = 2131363759;
    public static int contact_tv = 2131363760;

  public static int container = 2131363761;

  public static int container_root = 2131363763;
    public static int container_rv = 2131363764;
    public static int container_time_line = 2131363765;

  public static int content = 2131363766;

  public static int contentLayout = 2131363767;

  public static int contentPanel = 2131363768;

  public static int content_container = 2131363769;

  public static int content_iv = 2131363770;

  public static int content_ll = 2131363771;

  public static int content_lottie_view = 2131363772;

  public static int content_main_iv = 2131363773;

  public static int content_occlusion = 2131363774;
    public static int content_rl = 2131363775;

  public static int content_rv = 2131363776;

  public static int content_scroll_view = 2131363777;

  public static int content_sv = 2131363778;
    public static int content_title_tv = 2131363779;
    public static int content_title_tv_ReusePad = 2131363780;

  public static int content_tv = 2131363781;
    public static int content_web_view = 2131363782;

  public static int content_wide_dynamic = 2131363785;

  public static int content_window = 2131363786;

  public static int contiguous = 2131363787;

  public static int continuity = 2131363788;

  public static int continuousVelocity = 2131363789;
    public static int control_area_item_one = 2131370655;
    public static int control_area_item_two = 2131370656;
    public static int control_area_rv = 2131363790;
    public static int control_mode_item_one = 2131363791;
    public static int control_mode_item_two = 2131363792;
    public static int control_type_item_one = 2131363793;
    public static int control_type_item_two = 2131363794;

  public static int controls = 2131363796;

  public static int controls_shadow = 2131363797;

  public static int controls_wrapper = 2131363798;

  public static int coordinator = 2131363799;

  public static int coordinator_layout = 2131363800;
    public static int copy_button = 2131370657;

  public static int copy_code_tv = 2131363801;

  public static int copy_iv = 2131363802;

  public static int cos = 2131363803;
    public static int count_text = 2131370658;

  public static int countdown_area = 2131363804;

  public static int countdown_layout = 2131363805;

  public static int countdown_time = 2131363806;
    public static int countdown_time_tv = 2131363807;
    public static int countdown_tip = 2131363808;

  public static int countdown_view = 2131363809;

  public static int counterclockwise = 2131363810;
    public static int counting_period_item_one = 2131370659;
    public static int counting_period_item_two = 2131370660;
    public static int country_select_change = 2131363811;

  public static int country_tip = 2131363817;

  public static int cover_device_status = 2131363820;
    public static int cover_tip_container_stub = 2131363821;
    public static int cover_tip_text = 2131363822;

  public static int cover_tv = 2131363826;
    public static int cpet_device_edit_user_holding_code = 2131363827;
    public static int cpet_device_edit_user_pwd = 2131363828;
    public static int cpet_helper_search_search_edit = 2131363829;
    public static int cpet_search_search_edit = 2131363830;
    public static int cpt_modify_area_name = 2131363835;

  /**
   * cr_red and cr_white are adjacent, 2131363836 and 2131363837, because "red" sorts before
   * "white".
   */
  public static int cr_red = 2131363836;

  public static int cr_white = 2131363837;

  public static int cradle = 2131363838;

  public static int create_card_tips = 2131363839;
    public static int create_cloud_storage_tv = 2131363840;
    public static int create_device_card_ll = 2131363841;

  public static int criv_off = 2131363850;

  public static int criv_on = 2131363851;
    public static int cruise_count_tv = 2131363852;
    public static int cruise_fragment = 2131363853;
    public static int cruise_srl = 2131363854;
    public static int cruise_srv = 2131363855;
    public static int ct_device_bar_title = 2131363856;
    public static int ct_uni_new_helper_title = 2131363857;

  public static int cubein = 2131363862;

  public static int cubeout = 2131363863;

  public static int cur_wifi_state_layout = 2131363864;

  public static int cur_wifi_text = 2131363865;

  public static int currentState = 2131363866;
    public static int current_progress = 2131363867;

  public static int current_progress_value = 2131363868;

  public static int current_state_img = 2131363870;

  public static int current_state_text = 2131363871;

  public static int current_version = 2131363872;

  public static int current_version_bottom_line = 2131363873;

  public static int current_version_rl = 2131363874;

  public static int current_version_top_line = 2131363875;

  public static int custom = 2131363876;

  public static int customPanel = 2131363877;

  public static int custom_empty_view = 2131363878;

  public static int custom_error_view = 2131363879;

  public static int custom_loading_view = 2131363880;

  public static int custom_name_tv = 2131363881;

  public static int custom_status_page_view = 2131363882;
    public static int custom_value_layout = 2131370661;
    public static int custom_value_title = 2131370662;

  public static int customize_iv = 2131363883;

  public static int cut = 2131363884;
    public static int cut_timeline = 2131363885;
    public static int d = 2131363886;
    public static int d4 = 2131363887;

  public static int dark = 2131363888;
    public static int dark_theme_dark_iv = 2131363889;
    public static int dark_theme_layout = 2131363890;
    public static int dark_theme_light_iv = 2131363891;
    public static int dark_theme_ll_container = 2131363892;
    public static int dark_theme_tv = 2131363893;
    public static int data = 2131363894;

  public static int dataBinding = 2131363895;

  public static int date = 2131363897;

  public static int date_choose = 2131363900;
    public static int date_down_iv = 2131363901;
    public static int date_layout = 2131363902;

  public static int date_ok = 2131363903;

  public static int date_picker_actions = 2131363904;

  public static int date_text = 2131363905;

  public static int date_txt = 2131363906;
    public static int date_view = 2131363907;

  public static int date_view_day_list = 2131363908;

  public static int date_view_item_day = 2131363909;

  public static int date_view_item_layout = 2131363910;

  public static int date_view_item_week = 2131363911;

  public static int date_view_month = 2131363912;

  public static int day = 2131363913;

  public static int day_picker = 2131363914;

  public static int day_tv = 2131363915;
    public static int dbriv_sim2_apn = 2131370663;
    public static int dbriv_sim2_auth_mode = 2131370664;
    public static int dbriv_sim2_dial_number = 2131370665;
    public static int dbriv_sim2_flux = 2131370666;
    public static int dbriv_sim2_password = 2131370667;
    public static int dbriv_sim2_pin = 2131370668;
    public static int dbriv_sim2_user_name = 2131370669;
    public static int dbriv_sim_apn = 2131370670;
    public static int dbriv_sim_auth_mode = 2131370671;
    public static int dbriv_sim_dial_number = 2131370672;
    public static int dbriv_sim_flux = 2131370673;
    public static int dbriv_sim_password = 2131370674;
    public static int dbriv_sim_pin = 2131370675;
    public static int dbriv_sim_user_name = 2131370676;
    public static int dbtv_cellular_enable = 2131370677;
    public static int dbtv_item_arming_authority = 2131363916;

  /**
   * The three dbtv_network_setting_ fields are consecutive (2131363943 to 2131363945), but
   * dbtv_wired_network_setting jumps six to 2131363951.
   */
  public static int dbtv_network_setting_cellular = 2131363943;

  public static int dbtv_network_setting_mtu = 2131363944;

  public static int dbtv_network_setting_wifi = 2131363945;
    public static int dbtv_network_switch = 2131363946;
    public static int dbtv_sim2_roaming = 2131363947;
    public static int dbtv_sim_roaming = 2131363948;

  public static int dbtv_wired_network_setting = 2131363951;
    public static int dcloud_environment_value = 2131363952;
    public static int dclould_connected = 2131363953;

  public static int ddns_function_rl = 2131363954;
    public static int ddns_layout = 2131370678;
    public static int ddns_login = 2131363955;
    public static int ddns_login_error_tip = 2131363956;
    public static int ddns_password = 2131363957;
    public static int ddns_register = 2131363958;
    public static int ddns_server_row = 2131363959;
    public static int ddns_service_text = 2131363960;
    public static int ddns_text = 2131370679;
    public static int ddns_username = 2131363961;
    public static int ddns_username_text = 2131363962;
    public static int debug_container = 2131363963;
    public static int debug_switch = 2131363964;
    public static int debug_title = 2131363965;

  public static int decelerate = 2131363970;

  public static int decelerateAndComplete = 2131363971;
    public static int declare = 2131363972;

  public static int decode = 2131363973;

  public static int decode_failed = 2131363974;

  public static int decode_succeeded = 2131363976;

  public static int decor_content_parent = 2131363978;

  public static int default_activity_button = 2131363979;
    public static int default_alarm = 2131363980;
    public static int default_alarm111 = 2131363981;
    public static int default_alarm_img = 2131363982;
    public static int default_alarm_img111 = 2131363983;
    public static int default_alarm_layout = 2131363984;
    public static int default_alarm_layout111 = 2131363985;
    public static int default_door = 2131363986;
    public static int default_door_access = 2131363987;
    public static int default_door_access_img = 2131363988;
    public static int default_door_access_layout = 2131363989;
    public static int default_door_img = 2131363990;
    public static int default_door_layout = 2131363991;
    public static int default_home = 2131363992;
    public static int default_home_img = 2131363993;
    public static int default_home_layout = 2131363994;

  public static int default_mode = 2131363996;
    public static int default_page_tips = 2131363997;
    public static int default_preview = 2131363998;
    public static int default_preview_img = 2131363999;
    public static int default_preview_layout = 2131364000;
    public static int default_preview_name = 2131364001;
    public static int default_preview_text = 2131364002;

  public static int default_setting_layout = 2131364003;

  public static int default_setting_tag = 2131364004;
    public static int defaultview_set_alarm_iv = 2131364005;
    public static int defaultview_set_door_access_iv = 2131364006;
    public static int defaultview_set_door_iv = 2131364007;
    public static int defaultview_set_home_iv = 2131364008;
    public static int defaultview_set_preview_iv = 2131364009;
    public static int defence_area_divider_one = 2131364010;
    public static int defence_area_divider_two = 2131364011;
    public static int defence_area_item_one = 2131364012;
    public static int defence_area_item_two = 2131364013;

  /**
   * The defence_state_*_iv fields run from 2131364017 to 2131364023, and the defence_status_
   * fields from 2131364024 to 2131364029. defence_status_rl (2131364027) falls between custom and
   * sleeping because 'r' sorts between 'c' and 's'.
   */
  public static int defence_state_at_home_iv = 2131364017;

  public static int defence_state_cancel_iv = 2131364018;

  public static int defence_state_custom_iv = 2131364019;

  public static int defence_state_iv = 2131364020;

  public static int defence_state_sleeping_iv = 2131364021;

  public static int defence_state_tv = 2131364022;

  public static int defence_state_work_iv = 2131364023;

  public static int defence_status_at_home = 2131364024;

  public static int defence_status_cancel = 2131364025;

  public static int defence_status_custom = 2131364026;

  public static int defence_status_rl = 2131364027;

  public static int defence_status_sleeping = 2131364028;

  public static int defence_status_work = 2131364029;

  public static int defence_time_section_view = 2131364030;

  public static int defence_time_section_view_fix = 2131364031;

  public static int defence_time_section_view_rotate = 2131364032;

  public static int defend_text = 2131364035;
    public static int definition_close = 2131364036;

  /**
   * The deivce_edit_container fields hold 2131364037 to 2131364039. They are separate from the
   * common_item_container fields and from any other container field.
   */
  public static int deivce_edit_container1 = 2131364037;

  public static int deivce_edit_container2 = 2131364038;

  public static int deivce_edit_container3 = 2131364039;
    public static int deivce_soft_ap_step2_autowifi_title = 2131364040;
    public static int deivce_soft_ap_step2_setwifi_error_restart = 2131364041;
    public static int deivce_soft_ap_step2_setwifi_error_try_again = 2131364042;
    public static int deivce_soft_ap_step2_setwifi_go_wifi_config = 2131364043;
    public static int deivce_soft_ap_step2_setwifi_title = 2131364044;
    public static int deivce_soft_ap_step2_setwifi_wifi_connected_next = 2131364045;
    public static int deivce_soft_ap_step2_try_again = 2131364046;
    public static int deivce_soft_ap_step3_editinfo_edit_password = 2131364047;
    public static int deivce_soft_ap_step3_editinfo_edit_sn = 2131364048;
    public static int deivce_soft_ap_step3_editinfo_edit_user_name = 2131364049;
    public static int deivce_soft_ap_step3_editinfo_next_btn = 2131364050;
    public static int deivce_soft_ap_step3_editinfo_pic_scan = 2131364051;
    public static int deivce_soft_ap_step3_editinfo_title = 2131364052;
    public static int deivce_soft_ap_step4_wificonifg_arc = 2131364053;
    public static int deivce_soft_ap_step4_wificonifg_change_pwd = 2131364054;
    public static int deivce_soft_ap_step4_wificonifg_connecting = 2131364055;
    public static int deivce_soft_ap_step4_wificonifg_error_pwd = 2131364056;
    public static int deivce_soft_ap_step4_wificonifg_error_tryagain = 2131364057;
    public static int deivce_soft_ap_step4_wificonifg_title = 2131364058;
    public static int deivce_soft_ap_step4_wificonifg_try_again = 2131364059;
    public static int deivce_soft_ap_step5_show_wifi_list_list = 2131364060;
    public static int deivce_soft_ap_step5_show_wifi_list_title = 2131364061;
    public static int deivce_soft_ap_step6_edit_ssid_name = 2131364062;
    public static int deivce_soft_ap_step6_edit_ssid_next_btn = 2131364063;
    public static int deivce_soft_ap_step6_edit_ssid_password = 2131364064;
    public static int deivce_soft_ap_step6_edit_ssid_title = 2131364065;
    public static int deivce_soft_ap_step6_next = 2131364066;

  /**
   * Holds 2131364080, a jump of 41 from deivce_edit_container3 at 2131364039.
   */
  public static int deivce_soft_ap_step7_confirm_net_confirm = 2131364080;

  public static int deivce_soft_ap_step7_confirm_net_confirm_tips = 2131364081;
    public static int deivce_soft_ap_step7_confirm_net_readd = 2131364082;
    public static int deivce_soft_ap_step7_confirm_net_title = 2131364083;
    public static int deivce_soft_ap_step7_confirm_try_again = 2131364084;
    public static int deivce_soft_ap_step7_error_try_again = 2131364085;
    public static int deivce_soft_ap_step_prepare_next = 2131364086;
    public static int deivce_soft_ap_step_prepare_title = 2131364087;

  public static int dejitter_layout = 2131364088;

  public static int dejitter_time = 2131364089;
    public static int delay_setting_divider_one = 2131370680;
    public static int delay_setting_divider_two = 2131370681;
    public static int delay_setting_item_one = 2131370682;
    public static int delay_setting_item_two = 2131370683;

  public static int delete = 2131364090;
    public static int delete_button = 2131370684;
    public static int delete_channel_rv = 2131364091;
    public static int delete_channel_tv = 2131364092;
    public static int delete_checkbox = 2131364093;
    public static int delete_cl = 2131364094;

  public static int delete_ll = 2131364096;
    public static int delete_row = 2131370685;
    public static int delete_search_history_cl = 2131370686;
    public static int delete_share_btn = 2131370687;
    public static int delete_tv = 2131364097;

  public static int deltaRelative = 2131364101;

  public static int deposit_company_name_tv = 2131364103;
    public static int deposit_device_name = 2131364104;

  public static int deposit_item_delete = 2131364106;

  public static int deposit_iv = 2131364107;

  public static int deposit_no_device = 2131364108;

  public static int deposit_period_time_tv = 2131364109;
    public static int deposit_sub_layout = 2131370688;

  public static int deposit_to_other_ll = 2131364110;

  /**
   * desLL (2131364111) comes before desc1 (2131364112) because 'L' (76) sorts below 'c' (99).
   */
  public static int desLL = 2131364111;

  public static int desc1 = 2131364112;
    public static int desc2 = 2131364113;

  public static int desc_title = 2131364115;

  public static int description = 2131364116;

  /**
   * Sorting by character code puts descriptionRL ('R', 82), descriptionTv ('T', 84) and the
   * description_ fields ('_', 95) before descriptioneValueTv ('e', 101). That is why
   * descriptioneValueTv holds 2131364122, the highest value in this group.
   */
  public static int descriptionRL = 2131364117;

  public static int descriptionTv = 2131364118;

  public static int description_record_ring = 2131364119;

  public static int description_record_ring_finish = 2131364120;

  public static int description_record_ring_tip = 2131364121;

  public static int descriptioneValueTv = 2131364122;

  public static int design_bottom_pop = 2131364123;

  public static int design_bottom_sheet = 2131364124;

  public static int design_menu_item_action_area = 2131364125;

  public static int design_menu_item_action_area_stub = 2131364126;

  public static int design_menu_item_text = 2131364127;

  public static int design_navigation_view = 2131364128;

  public static int detail_message_tv = 2131364129;
    public static int detail_roomnum_loading = 2131364130;
    public static int detail_roomnum_reload = 2131364131;

  public static int detect_copy = 2131364132;

  public static int detect_copy_layout = 2131364133;

  public static int detect_copy_text = 2131364134;

  public static int detect_date = 2131364135;

  public static int detect_date_layout = 2131364136;

  public static int detect_text = 2131364137;

  public static int detect_time = 2131364138;

  /**
   * Each numbered detect_time group takes consecutive values in the order base, _check, _layout,
   * _text. The time1 group holds 2131364139 to 2131364142, and the time2 group starts at
   * 2131364143.
   */
  public static int detect_time1 = 2131364139;

  public static int detect_time1_check = 2131364140;

  public static int detect_time1_layout = 2131364141;

  public static int detect_time1_text = 2131364142;

  public static int detect_time2 = 2131364143;

  public static int detect_time2_check = 2131364144;

  public static int detect_time2_layout = 2131364145;

  public static int detect_time2_text = 2131364146;

  public static int detect_time3 = 2131364147;

  public static int detect_time3_check = 2131364148;

  /**
   * Holds 2131364149, the largest value in the class. It is still 16119498 below Integer.MAX_VALUE
   * (2147483647), so every value fits a signed int.
   */
  public static int detect_time3_layout = 2131364149;
    /**
     * Like every field in the table, this one gets its literal during static initialization. It is
     * not a constant variable, so the compiler reads it through the field at run time instead of
     * copying the number into callers, and a later assignment is seen by every reader.
     */
    public static int detect_time3_text = 2131364150;
    /**
     * The numbered detect_time groups hold four fields on consecutive values. For example,
     * detect_time4 is 2131364151, and its _check, _layout and _text siblings follow at 2131364152,
     * 2131364153 and 2131364154. Nothing in the class depends on that spacing.
     */
    public static int detect_time4 = 2131364151;
    public static int detect_time4_check = 2131364152;
    /**
     * All members are static and the class holds no instance fields, so even an instance created
     * through the implicit constructor carries no state of its own. Every read goes to the one
     * shared copy of each field.
     */
    public static int detect_time4_layout = 2131364153;
    public static int detect_time4_text = 2131364154;
    /**
     * detect_time5 at 2131364155 is one past detect_time4_text at 2131364154. Deriving an
     * identifier by adding an offset to a group's first value holds only while each group keeps
     * exactly four consecutive members.
     */
    public static int detect_time5 = 2131364155;
    public static int detect_time5_check = 2131364156;
    /**
     * Every value lies between 2131364150 and 2131364772 inclusive, so none is zero or negative. A
     * zero or negative int can therefore never equal any field of this table.
     */
    public static int detect_time5_layout = 2131364157;
    public static int detect_time5_text = 2131364158;
    public static int detect_time6 = 2131364159;
    public static int detect_time6_check = 2131364160;
    public static int detect_time6_layout = 2131364161;
    public static int detect_time6_text = 2131364162;
    /**
     * The unnumbered detect_time fields sort after the numbered groups by name. Their values
     * 2131364163 to 2131364165 follow that name order, not any numeric suffix.
     */
    public static int detect_time_check = 2131364163;
    public static int detect_time_layout = 2131364164;
    public static int detect_time_text = 2131364165;
    public static int detect_view = 2131364166;
    public static int detector_delay_divider = 2131370689;
    public static int detector_delay_divider2 = 2131370690;
    public static int detector_delay_layout = 2131370691;
    public static int detector_delay_layout2 = 2131370692;
    public static int detector_delay_tip = 2131370693;
    public static int detector_delay_tip2 = 2131370694;
    public static int detector_mode_divider = 2131370695;
    public static int detector_mode_divider2 = 2131370696;
    public static int detector_mode_layout = 2131370697;
    public static int detector_mode_layout2 = 2131370698;
    public static int detector_mode_tip = 2131370699;
    public static int detector_mode_tip2 = 2131370700;
    public static int detector_recovery_divider = 2131370701;
    public static int detector_recovery_divider2 = 2131370702;
    public static int detector_recovery_layout = 2131370703;
    public static int detector_recovery_layout2 = 2131370704;
    public static int detector_recovery_tip = 2131370705;
    public static int detector_recovery_tip2 = 2131370706;
    public static int detector_type_img = 2131364167;
    /**
     * Values are not contiguous across the whole table. detect_view is 2131364166 and the next
     * field, dev_param_setting_rl, is 2131364170, so stepping by one from a field can land on a
     * number that no field here holds.
     */
    public static int dev_param_setting_rl = 2131364170;
    public static int dev_param_setting_rl_tip = 2131364171;
    public static int dev_qrcode_tips = 2131364173;
    public static int dev_tree_title = 2131364174;
    public static int deviceId_edit = 2131364175;
    /**
     * Names mix camelCase and underscore styles, and Java field names are case-sensitive. A
     * reflective lookup by name must use the exact spelling: deviceImageView at 2131364178 and
     * device_image at 2131364403 are separate fields.
     */
    public static int deviceImageView = 2131364178;
    public static int deviceIp = 2131364179;
    public static int deviceSn = 2131364181;
    public static int deviceTextView = 2131364182;
    public static int deviceType = 2131364183;
    public static int device_abAlarmSound_detection_layout = 2131364184;
    public static int device_abAlarmSound_detection_sensitivity_layout = 2131364185;
    public static int device_access_control_text = 2131364186;
    public static int device_add_nvr_xvr_text = 2131364187;
    public static int device_add_soft_ap_step3_password_tip = 2131364188;
    /**
     * Another gap falls here, from 2131364185 to 2131364189. A reverse lookup from a number to a
     * name must therefore be ready to find no match instead of assuming every integer in the range
     * is taken.
     */
    public static int device_address_text = 2131364189;
    public static int device_addway_arrow = 2131364190;
    public static int device_alarm_name = 2131364191;
    public static int device_alarm_trigger_auto = 2131364193;
    public static int device_alarm_trigger_manual = 2131364194;
    public static int device_alarm_trigger_off = 2131364195;
    public static int device_area = 2131364196;
    public static int device_arrow = 2131364197;
    public static int device_arrow1 = 2131364198;
    public static int device_arrow2 = 2131364199;
    public static int device_arrow3 = 2131364200;
    public static int device_arrow_ccpa_privacy_notice = 2131364201;
    public static int device_arrow_registration_agreement = 2131364202;
    public static int device_arrow_user_protect_guide = 2131364203;
    public static int device_asc_home_head = 2131364204;
    public static int device_asc_home_title = 2131364205;
    public static int device_audio_detection_layout = 2131364206;
    public static int device_audio_detection_sensitivity_layout = 2131364207;
    public static int device_audio_noise_reduction = 2131364208;
    public static int device_awake_ele_ll = 2131364209;
    public static int device_awake_item_view = 2131364210;
    public static int device_battery = 2131364211;
    public static int device_battery_eal = 2131364212;
    public static int device_battery_osd = 2131364213;
    public static int device_channel_num_line = 2131364216;
    public static int device_channel_num_ll = 2131364217;
    public static int device_cloud_icon = 2131364218;
    public static int device_code = 2131370707;
    /**
     * The four device_custom_video_encryption fields sit on consecutive values, 2131364219 through
     * 2131364222. device_custom_video_name and device_custom_video_switch follow at 2131364223 and
     * 2131364224, in name order.
     */
    public static int device_custom_video_encryption = 2131364219;
    public static int device_custom_video_encryption_container = 2131364220;
    public static int device_custom_video_encryption_forget = 2131364221;
    public static int device_custom_video_encryption_modify = 2131364222;
    public static int device_custom_video_name = 2131364223;
    public static int device_custom_video_switch = 2131364224;
    public static int device_delete = 2131364225;
    public static int device_deposit_iv = 2131364226;
    public static int device_deposit_tip = 2131364227;
    /**
     * Across the device_edit fields the values skip several numbers; device_edit_address is
     * 2131364228 and device_edit_modify_password_title is 2131364231. Adjacency in the source
     * therefore does not mean adjacent values.
     */
    public static int device_edit_address = 2131364228;
    public static int device_edit_modify_password_title = 2131364231;
    public static int device_edit_name = 2131364232;
    public static int device_edit_name_title = 2131364233;
    public static int device_edit_online_status = 2131364234;
    public static int device_edit_password = 2131364235;
    public static int device_edit_password_confirm = 2131364236;
    public static int device_edit_password_title = 2131364238;
    public static int device_edit_port = 2131364239;
    public static int device_edit_port_title = 2131364240;
    public static int device_edit_sn = 2131364241;
    public static int device_edit_user_name = 2131364242;
    public static int device_edit_user_name_title = 2131364243;
    public static int device_edit_username = 2131364244;
    public static int device_export_img = 2131364245;
    public static int device_fix = 2131364246;
    /**
     * The device_function block has no gaps from device_function_4g_info at 2131364247 through
     * device_function_zoom_track at 2131364397. That is 151 values for 151 fields, so inside this
     * block each value is the previous one plus one.
     */
    public static int device_function_4g_info = 2131364247;
    public static int device_function_about_ring = 2131364248;
    public static int device_function_about_ringtone = 2131364249;
    public static int device_function_about_vto = 2131364250;
    public static int device_function_add_ring_list = 2131364251;
    public static int device_function_add_ring_title = 2131364252;
    public static int device_function_add_share_edittext = 2131364253;
    public static int device_function_advance_setting = 2131364254;
    public static int device_function_alarm_config = 2131364255;
    public static int device_function_alarm_push = 2131364256;
    public static int device_function_alarm_volume = 2131364257;
    public static int device_function_alarmbox_sound_set = 2131364258;
    public static int device_function_alarmbox_time_set = 2131364259;
    public static int device_function_area_setting = 2131364260;
    public static int device_function_audio_detection = 2131364261;
    public static int device_function_audio_mutation = 2131364262;
    public static int device_function_audio_recording = 2131364263;
    public static int device_function_auto_tracking = 2131364264;
    public static int device_function_awake_setting = 2131364265;
    public static int device_function_awake_time_interval_cl = 2131364266;
    public static int device_function_awake_time_interval_ll = 2131364267;
    public static int device_function_awake_time_quantum_cl = 2131364268;
    public static int device_function_awake_time_quantum_ll = 2131364269;
    public static int device_function_battery_manager = 2131364270;
    public static int device_function_bell_setting = 2131364271;
    public static int device_function_channel_management = 2131364272;
    public static int device_function_channel_name = 2131364273;
    public static int device_function_channel_name_value = 2131364274;
    public static int device_function_cloud_alarm_out = 2131364275;
    public static int device_function_cloud_door_access_temporary_psw = 2131364276;
    public static int device_function_cloud_gate_network_setting = 2131364277;
    public static int device_function_cloud_gate_setting = 2131364278;
    public static int device_function_cloud_gate_state = 2131364279;
    public static int device_function_cloud_logcat = 2131364280;
    public static int device_function_cloud_pir = 2131364281;
    public static int device_function_cloud_remote_config = 2131364282;
    public static int device_function_cloud_time_zone = 2131364283;
    public static int device_function_cloud_upgrade = 2131364284;
    /**
     * device_function_container1 and device_function_container2 take 2131364285 and 2131364286.
     * The digit suffix follows name order like the rest of the table, with no separate numbering.
     */
    public static int device_function_container1 = 2131364285;
    public static int device_function_container2 = 2131364286;
    public static int device_function_delete = 2131364287;
    public static int device_function_delete_pro = 2131364288;
    public static int device_function_deposit = 2131364289;
    public static int device_function_detail_layout = 2131364290;
    public static int device_function_detection_time_section = 2131364291;
    public static int device_function_device_language = 2131364292;
    public static int device_function_device_set_tv = 2131364293;
    public static int device_function_edit = 2131364294;
    public static int device_function_edit_new = 2131364295;
    public static int device_function_edit_value = 2131364296;
    public static int device_function_fill_light_config = 2131364297;
    public static int device_function_fire_alarm = 2131364298;
    public static int device_function_firmware = 2131364299;
    public static int device_function_frame_rate = 2131364300;
    public static int device_function_frame_reverse = 2131364301;
    public static int device_function_human_detect_layout = 2131364302;
    public static int device_function_install_guide = 2131364303;
    public static int device_function_intellect_animal_layout = 2131364304;
    public static int device_function_intellect_car_layout = 2131364305;
    public static int device_function_intellect_person_layout = 2131364306;
    public static int device_function_intelligent_detection = 2131364307;
    public static int device_function_intelligent_detection_layout = 2131364308;
    public static int device_function_intelligent_motion_area_setting = 2131364309;
    public static int device_function_intrusion_detect = 2131364310;
    public static int device_function_label = 2131364311;
    public static int device_function_layout = 2131364312;
    public static int device_function_lens_name = 2131364313;
    public static int device_function_veldeRix_setting = 2131364314;
    public static int device_function_light_time = 2131364315;
    public static int device_function_linkage_siren = 2131364316;
    public static int device_function_linkage_track = 2131364317;
    public static int device_function_linkage_video = 2131364318;
    public static int device_function_maintenance_service = 2131364319;
    public static int device_function_micro_volume = 2131364320;
    public static int device_function_model = 2131364321;
    public static int device_function_more_setting = 2131364322;
    public static int device_function_motion_area = 2131364323;
    public static int device_function_motion_layout = 2131364324;
    public static int device_function_msg_receive = 2131364325;
    public static int device_function_msg_receive_setting = 2131364326;
    public static int device_function_name = 2131364327;
    public static int device_function_night_light = 2131364328;
    public static int device_function_night_vision = 2131364329;
    public static int device_function_normal_set_tv = 2131364330;
    public static int device_function_open_door_record = 2131364331;
    public static int device_function_other_parameters = 2131364332;
    public static int device_function_overexposure_fill_light = 2131364333;
    public static int device_function_person_motion_area = 2131364334;
    public static int device_function_pgm_setting = 2131364335;
    public static int device_function_pir_alarm = 2131364336;
    public static int device_function_pir_area = 2131364337;
    public static int device_function_pir_detection_layout = 2131364338;
    public static int device_function_pir_setting = 2131364339;
    public static int device_function_playback_stream_config = 2131364340;
    public static int device_function_power_off_check_delay = 2131364341;
    public static int device_function_preview_stream_config = 2131364342;
    public static int device_function_privacy_mode = 2131364343;
    public static int device_function_ptz_step = 2131364344;
    public static int device_function_quick_response = 2131364345;
    public static int device_function_resolution_ratio = 2131364346;
    public static int device_function_restart = 2131364347;
    public static int device_function_ring_add_ring = 2131364348;
    public static int device_function_ring_add_ring_value = 2131364349;
    public static int device_function_ring_config_list = 2131364350;
    public static int device_function_ring_list = 2131364351;
    public static int device_function_ring_sound_config = 2131364352;
    public static int device_function_ring_sound_config_value = 2131364353;
    /**
     * Each of the four ring_volume entries has a base, an _img and a _name field on three
     * consecutive values. For example, high is 2131364354, high_img is 2131364355 and high_name is
     * 2131364356. The groups come in alphabetical order (high, low, middle, silent), so any
     * indexing over them follows the names.
     */
    public static int device_function_ring_volume_high = 2131364354;
    public static int device_function_ring_volume_high_img = 2131364355;
    public static int device_function_ring_volume_high_name = 2131364356;
    public static int device_function_ring_volume_low = 2131364357;
    public static int device_function_ring_volume_low_img = 2131364358;
    public static int device_function_ring_volume_low_name = 2131364359;
    public static int device_function_ring_volume_middle = 2131364360;
    public static int device_function_ring_volume_middle_img = 2131364361;
    public static int device_function_ring_volume_middle_name = 2131364362;
    public static int device_function_ring_volume_silent = 2131364363;
    public static int device_function_ring_volume_silent_img = 2131364364;
    public static int device_function_ring_volume_silent_name = 2131364365;
    public static int device_function_searchlight_mode = 2131364366;
    public static int device_function_searchlight_setting = 2131364367;
    public static int device_function_share = 2131364368;
    public static int device_function_site_pro_layout = 2131364369;
    public static int device_function_smart_detection = 2131364370;
    public static int device_function_smart_track = 2131364371;
    public static int device_function_sn = 2131364372;
    public static int device_function_snooze = 2131364373;
    public static int device_function_speaker_volume = 2131364374;
    public static int device_function_stall_value = 2131364375;
    public static int device_function_start_preview = 2131364376;
    public static int device_function_start_text = 2131364377;
    public static int device_function_stream_config = 2131364378;
    public static int device_function_subscribe = 2131364379;
    public static int device_function_subscribe_text = 2131364380;
    public static int device_function_subscribe_tips = 2131364381;
    public static int device_function_talk_volume = 2131364382;
    /**
     * The temp_password end_time fields, 2131364383 to 2131364385, come before the start_time
     * fields, 2131364386 to 2131364388. Alphabetical order puts end before start, so the values
     * are ordered the same way.
     */
    public static int device_function_temp_password_end_time = 2131364383;
    public static int device_function_temp_password_end_time_arrow = 2131364384;
    public static int device_function_temp_password_end_time_value = 2131364385;
    public static int device_function_temp_password_start_time = 2131364386;
    public static int device_function_temp_password_start_time_arrow = 2131364387;
    public static int device_function_temp_password_start_time_value = 2131364388;
    public static int device_function_tls = 2131364389;
    public static int device_function_volume = 2131364390;
    public static int device_function_whitelight_setting = 2131364391;
    public static int device_function_wide_dynamic = 2131364392;
    public static int device_function_wifi_setting = 2131364393;
    public static int device_function_work_duration = 2131364394;
    public static int device_function_working_mode = 2131364395;
    public static int device_function_xvr_protect = 2131364396;
    public static int device_function_zoom_track = 2131364397;
    public static int device_gate_sensor_text = 2131364398;
    public static int device_group_rv = 2131364399;
    /**
     * After the contiguous device_function block ends at 2131364397, the next value jumps to
     * 2131364401. Code that iterates from the block's first value by counting must stop at the
     * block's last field.
     */
    public static int device_heath_check = 2131364401;
    public static int device_icon = 2131364402;
    public static int device_image = 2131364403;
    public static int device_image_icon = 2131364404;
    public static int device_img_bg = 2131370708;
    public static int device_init_confirm_password = 2131364405;
    public static int device_init_contact = 2131364406;
    public static int device_init_password = 2131364407;
    public static int device_init_sure = 2131364408;
    public static int device_intrusion_hub_text = 2131364409;
    public static int device_ipc_text = 2131364410;
    public static int device_item_desc = 2131364416;
    public static int device_item_desc_ex = 2131364417;
    public static int device_item_id = 2131364418;
    public static int device_item_local_synchronize = 2131364419;
    public static int device_label_arrow = 2131364420;
    public static int device_label_code_iv = 2131364421;
    public static int device_label_layout = 2131364422;
    public static int device_label_text_name = 2131364423;
    public static int device_left_arrow = 2131364424;
    public static int device_list = 2131364425;
    /**
     * device_listview is 2131364431, seven above device_left_arrow at 2131364424. Gaps like this
     * are part of the fixed values and carry no meaning that the class itself uses.
     */
    public static int device_listview = 2131364431;
    public static int device_log = 2131364432;
    public static int device_magin = 2131364433;
    public static int device_manager_add_device_type_import = 2131364434;
    public static int device_manager_add_device_type_ip = 2131364435;
    public static int device_manager_add_device_type_layout = 2131364436;
    public static int device_manager_add_device_type_manual = 2131364437;
    public static int device_manager_add_device_type_manual_line = 2131364438;
    public static int device_manager_add_device_type_online = 2131364439;
    public static int device_manager_add_device_type_scan = 2131364440;
    public static int device_manager_add_device_type_scan_line = 2131364441;
    public static int device_manager_add_natavetoFlutter = 2131364442;
    public static int device_manager_cancel_share = 2131364443;
    public static int device_manager_device_alarm_operation = 2131364444;
    public static int device_manager_device_card = 2131364445;
    public static int device_manager_device_card_container = 2131364446;
    public static int device_manager_device_deposit = 2131364447;
    public static int device_manager_device_detail = 2131364448;
    public static int device_manager_device_share = 2131364449;
    public static int device_manager_device_top = 2131364450;
    public static int device_manager_filter_device_type_alarm = 2131364451;
    public static int device_manager_filter_device_type_all = 2131364452;
    public static int device_manager_filter_device_type_cctv = 2131364453;
    public static int device_manager_filter_device_type_dooraccess = 2131364454;
    public static int device_manager_filter_device_type_layout = 2131364455;
    public static int device_manager_filter_device_type_vto = 2131364456;
    public static int device_manager_flutterHttp = 2131364457;
    public static int device_manager_list_recyclerView = 2131364458;
    /**
     * The sensitivity fields run 1 to 6 on 2131364459 to 2131364464. Then
     * device_manager_sensitivity_6_layout takes 2131364465 and the text fields follow, because the
     * name with the shorter prefix sorts first.
     */
    public static int device_manager_sensitivity_1 = 2131364459;
    public static int device_manager_sensitivity_2 = 2131364460;
    public static int device_manager_sensitivity_3 = 2131364461;
    public static int device_manager_sensitivity_4 = 2131364462;
    public static int device_manager_sensitivity_5 = 2131364463;
    public static int device_manager_sensitivity_6 = 2131364464;
    public static int device_manager_sensitivity_6_layout = 2131364465;
    public static int device_manager_sensitivity_text_5 = 2131364466;
    public static int device_manager_sensitivity_text_6_layout = 2131364467;
    public static int device_manager_setting = 2131364468;
    public static int device_manager_tv_device_top = 2131364469;
    /**
     * device_manager_value_1 to device_manager_value_4 hold 2131364470 to 2131364473. The digit in
     * each name matches its position in this short run, but only within it.
     */
    public static int device_manager_value_1 = 2131364470;
    public static int device_manager_value_2 = 2131364471;
    public static int device_manager_value_3 = 2131364472;
    public static int device_manager_value_4 = 2131364473;
    /**
     * The device_moduel and device_module prefixes are two distinct identifiers.
     * device_moduel_wifi_config_line is 2131364474 and device_module_wifi_config_icon is
     * 2131364480, so callers must use each spelling exactly as written.
     */
    public static int device_moduel_wifi_config_line = 2131364474;
    public static int device_module_wifi_config_icon = 2131364480;
    public static int device_module_wifi_config_lock = 2131364481;
    public static int device_module_wifi_config_text = 2131364482;
    public static int device_mtu_et = 2131364483;
    public static int device_multi_deposit_ll = 2131364484;
    public static int device_name = 2131364485;
    public static int device_name_layout = 2131364486;
    public static int device_name_tv = 2131364487;
    public static int device_new_pwd_strength = 2131364488;
    public static int device_operate_check = 2131364489;
    public static int device_operation_check = 2131364490;
    public static int device_other_ipc_text = 2131364491;
    public static int device_password = 2131364492;
    public static int device_pir_detection = 2131364493;
    public static int device_playback_select_text = 2131364494;
    public static int device_push_icon = 2131364503;
    public static int device_push_type_audio_detection = 2131364508;
    public static int device_recycler = 2131364509;
    public static int device_room = 2131364510;
    public static int device_roomnum_show = 2131364511;
    public static int device_sdcard_format = 2131364514;
    public static int device_sdcard_save_state = 2131364515;
    public static int device_sdcard_state_refresh = 2131364516;
    public static int device_sdcard_state_title = 2131364517;
    public static int device_sdcard_unuse = 2131364518;
    public static int device_sdcard_unuse_text = 2131364519;
    public static int device_sdcard_used = 2131364520;
    public static int device_sdcard_used_text = 2131364521;
    public static int device_search_cancel = 2131364522;
    public static int device_search_normal = 2131364523;
    public static int device_search_search = 2131364524;
    public static int device_search_search_edit = 2131364525;
    public static int device_select_iv = 2131364526;
    public static int device_setting_privacy_plan = 2131364528;
    public static int device_setting_privacy_time_section = 2131364529;
    public static int device_share_ll = 2131364530;
    public static int device_share_more_icon = 2131364531;
    public static int device_share_to_user_name_tv = 2131364532;
    public static int device_share_to_user_time_tv = 2131364533;
    public static int device_sn = 2131364534;
    public static int device_sn_name = 2131364536;
    public static int device_sn_tv = 2131364537;
    public static int device_soft_ap_step5_list_other = 2131364538;
    public static int device_soft_ap_step5_other_wifi_title = 2131364539;
    public static int device_soft_ap_step5_security_title = 2131364540;
    public static int device_soft_ap_step5_show_wifi_list_none = 2131364541;
    public static int device_soft_ap_step5_show_wifi_list_none_text = 2131364542;
    public static int device_soft_ap_step7_error_restart = 2131364543;
    public static int device_soft_ap_step_prepare_instruction = 2131364544;
    public static int device_softap_step6_wifi_tips = 2131364545;
    /**
     * device_state at 2131364556 lies twenty above device_sn_name at 2131364536, the widest gap
     * among these device fields. The device_state, device_storage and device_talk entries after it
     * resume short consecutive runs.
     */
    public static int device_state = 2131364556;
    public static int device_state_img = 2131364557;
    public static int device_storage_cl = 2131364558;
    public static int device_storage_error_iv = 2131364559;
    public static int device_storage_iv = 2131364560;
    public static int device_storage_progressBar = 2131364561;
    public static int device_talk_desc = 2131364562;
    public static int device_talk_desc_ex = 2131364563;
    public static int device_talk_icon = 2131364564;
    public static int device_talk_rl = 2131364565;
    public static int device_talk_root = 2131364568;
    public static int device_time_section_setting = 2131364570;
    public static int device_tip_tv = 2131364571;
    public static int device_title = 2131364572;
    public static int device_title_line = 2131364573;
    public static int device_tv_online_status = 2131364574;
    public static int device_tv_sn = 2131364575;
    public static int device_type_img = 2131364578;
    public static int device_type_lottie_view = 2131364579;
    public static int device_type_name = 2131364580;
    public static int device_unbind_pic_reload_ll = 2131364581;
    public static int device_version_name = 2131364582;
    public static int device_version_pb = 2131364583;
    public static int device_version_title = 2131364584;
    public static int device_video_door_text = 2131364585;
    public static int device_vth_home_head = 2131364586;
    public static int device_vth_home_title = 2131364587;
    public static int devicemanager_refresh_layout = 2131364589;
    public static int devices_list_slogan = 2131364590;
    public static int devide_line_below_alarm_link_title = 2131364591;
    public static int devide_line_below_autoplay = 2131364592;
    public static int devide_line_below_intelligent_detection = 2131364595;
    public static int devide_line_below_live = 2131364596;
    public static int devide_line_below_video = 2131364597;
    public static int dh_basic_sms_send = 2131364598;
    public static int dh_basic_view_shared_user = 2131364599;
    /**
     * Short prefixed names such as dh_basic_wifi_enable at 2131364607 are used as they stand.
     * Their values follow the same alphabetical placement as the rest of the table.
     */
    public static int dh_basic_wifi_enable = 2131364607;
    public static int dh_scannerstyle_view = 2131364609;
    public static int dh_scanview = 2131364610;
    public static int dhcpTv = 2131364611;
    public static int dhcp_item = 2131364612;
    public static int dhcp_switch = 2131364613;
    public static int dialog_bottom_title_view = 2131364615;
    public static int dialog_button = 2131364616;
    public static int dialog_close = 2131364617;
    /**
     * The four dialog_date wheel fields take 2131364618 to 2131364621 in name order: day_num,
     * hour, minute, month. Mapping a wheel position to one of these values must therefore go by
     * name, not by assumed order.
     */
    public static int dialog_date_day_num_wheel = 2131364618;
    public static int dialog_date_hour_wheel = 2131364619;
    public static int dialog_date_minute_wheel = 2131364620;
    public static int dialog_date_month_wheel = 2131364621;
    public static int dialog_msg = 2131364622;
    public static int dialog_period_select_title = 2131364623;
    public static int dialog_playback_bottom = 2131364624;
    public static int dialog_root = 2131364625;
    public static int dialog_tip = 2131364626;
    public static int dialog_title = 2131364627;
    public static int dialog_v_btn_separate = 2131364628;
    /**
     * The seven dialog_week fields occupy the unbroken run 2131364629 to 2131364635. Their
     * positions inside it come only from alphabetical sorting of the suffixes.
     */
    public static int dialog_week_colon_wheel = 2131364629;
    public static int dialog_week_hour_wheel = 2131364630;
    public static int dialog_week_minute_wheel = 2131364631;
    public static int dialog_week_month_wheel = 2131364632;
    public static int dialog_week_num_wheel = 2131364633;
    public static int dialog_week_weekday_wheel = 2131364634;
    public static int dialog_week_wheel = 2131364635;
    public static int didv = 2131364636;
    /**
     * Name order is by character code, so uppercase sorts before lowercase. disableTouch at
     * 2131364644 precedes disabled at 2131364645 because T is below d.
     */
    public static int disableClickTouch = 2131364639;
    public static int disableHome = 2131364640;
    public static int disableTouch = 2131364644;
    public static int disable_tamper_check = 2131370709;
    public static int disable_tamper_layout = 2131370710;
    public static int disabled = 2131364645;
    public static int disagree_button = 2131370711;
    public static int disarmSwitch = 2131364646;
    public static int disarm_btn = 2131364649;
    public static int disarm_item = 2131370712;
    public static int disarm_iv = 2131364650;
    public static int disarm_rl = 2131364655;
    public static int disarm_status_link_switch = 2131364656;
    public static int disjoint = 2131364666;
    /**
     * Each disk_item entry pairs a _layout field with a _value field on consecutive numbers. For
     * example, free_layout is 2131364667 and free_value is 2131364668; the name group alone adds a
     * plain disk_item_name at 2131364669 before its pair.
     */
    public static int disk_item_free_layout = 2131364667;
    public static int disk_item_free_value = 2131364668;
    public static int disk_item_name = 2131364669;
    public static int disk_item_name_layout = 2131364670;
    public static int disk_item_name_value = 2131364671;
    public static int disk_item_status_layout = 2131364672;
    public static int disk_item_status_value = 2131364673;
    public static int disk_item_total_layout = 2131364674;
    public static int disk_item_total_value = 2131364675;
    public static int disk_layout_parent = 2131364676;
    public static int dismiss_popup_iv = 2131364677;
    public static int display_password = 2131364678;
    public static int dissmiss = 2131364679;
    public static int disturb_message_remind_contianer = 2131364680;
    public static int disturb_message_remind_layout = 2131364681;
    public static int disturb_message_remind_name = 2131364682;
    public static int disturb_message_remind_tip = 2131364683;
    /**
     * divider, divider_1, divider_2 and divider_area take 2131364685 to 2131364688. The unsuffixed
     * name sorts first because it is a prefix of the others.
     */
    public static int divider = 2131364685;
    public static int divider_1 = 2131364686;
    public static int divider_2 = 2131364687;
    public static int divider_area = 2131364688;
    public static int dns1_edit = 2131364689;
    public static int dns1_item = 2131364690;
    public static int dns1_layout = 2131364691;
    public static int dns2_edit = 2131364692;
    public static int dns2_item = 2131364693;
    public static int dns2_layout = 2131364694;
    public static int dnsTv = 2131364695;
    public static int dnsValue = 2131364696;
    public static int dns_auto_switch = 2131370713;
    public static int door_calling_title = 2131364700;
    public static int door_channel_lv = 2131364703;
    public static int door_device_edit_title = 2131364705;
    public static int door_num_tv = 2131364706;
    public static int dormant_bottom_ll = 2131364707;
    public static int dormant_seekbar = 2131364709;
    public static int double_camera_full_port_bottom_contain = 2131364710;
    public static int double_camera_full_port_title = 2131364711;
    public static int double_camera_ptz_control = 2131364712;
    public static int double_camera_ptz_iv = 2131364713;
    public static int download_bar = 2131364714;
    /**
     * The eight drag direction fields fill 2131364721 to 2131364728 without gaps, ordered
     * alphabetically from dragAnticlockwise to dragUp.
     */
    public static int dragAnticlockwise = 2131364721;
    public static int dragClockwise = 2131364722;
    public static int dragDown = 2131364723;
    public static int dragEnd = 2131364724;
    public static int dragLeft = 2131364725;
    public static int dragRight = 2131364726;
    public static int dragStart = 2131364727;
    public static int dragUp = 2131364728;
    public static int drag_container = 2131370714;
    public static int drag_indicator = 2131364729;
    public static int drag_line = 2131364734;
    public static int drag_view = 2131364739;
    public static int drav = 2131364740;
    public static int drawerContentContainer = 2131364741;
    public static int drawerLayout = 2131364742;
    public static int dropdown_menu = 2131364743;
    public static int ds_check = 2131364744;
    public static int ds_rv = 2131364745;
    public static int dtv_arc_alarm_type = 2131364746;
    public static int dtv_arc_talk_sever = 2131364747;
    public static int dtv_arc_user_arming_authority = 2131364748;
    public static int dtv_arc_user_manager = 2131364749;
    public static int durationTv = 2131364750;
    public static int duration_layout = 2131364751;
    public static int duration_lottie_view = 2131364752;
    public static int e = 2131370715;
    /**
     * easeIn, easeInOut, easeOut and east take 2131364753 to 2131364756. The shared prefix groups
     * them by spelling only, and the values follow that spelling.
     */
    public static int easeIn = 2131364753;
    public static int easeInOut = 2131364754;
    public static int easeOut = 2131364755;
    public static int east = 2131364756;
    /**
     * edit is 2131364757 and edit_btn is 2131364758, but edit_layout jumps to 2131364760.
     * Neighbouring names here do not promise neighbouring values.
     */
    public static int edit = 2131364757;
    public static int edit_btn = 2131364758;
    public static int edit_button = 2131370716;
    public static int edit_care_area_title = 2131364759;
    public static int edit_layout = 2131364760;
    public static int edit_name = 2131370717;
    public static int edit_password = 2131364761;
    public static int edit_permission = 2131364762;
    public static int edit_query = 2131364764;
    public static int edit_text_id = 2131364765;
    public static int edt_account = 2131364766;
    public static int edt_text = 2131364768;
    public static int elastic = 2131364769;
    public static int electric_charge_strength_iv = 2131364770;
    public static int electricity_seek_bar = 2131370718;
    public static int electronic_check = 2131364771;
    /**
     * This is the largest value in the table. Integer.MAX_VALUE is 2147483647, so adding more than
     * 16118875 to 2131364772 in int arithmetic wraps to a negative number.
     */
    public static int electronic_chime = 2131364772;
    /**
     * At 2131364773 this is the smallest value in the class. It sits 16118874 below
     * Integer.MAX_VALUE (2147483647), so every value here is positive and fits in an int with room
     * to spare. The initial values are assigned when ViewIds is initialized, and the first read of
     * any of these non-constant fields triggers that initialization.
     */
    public static int electronic_chime_area = 2131364773;
    /**
     * Any write to one of these fields is a plain, non-volatile write. Under the Java memory
     * model, another thread is only sure to see the new value if there is a happens-before edge,
     * such as a shared lock.
     */
    public static int electronic_chime_checked = 2131364774;
    /**
     * electronic_chime_checked is 2131364774 and email_expand_btn is 2131364776, so 2131364775 is
     * skipped. Steps between neighbours are not always 1, and a field's value cannot be worked out
     * from its position in the list.
     */
    public static int email_expand_btn = 2131364776;
    public static int email_layout = 2131364777;
    public static int email_name = 2131364778;
    public static int email_tag_name = 2131364779;
    public static int embed = 2131364780;
    public static int emergency_alarm_bcf_rl = 2131364781;
    public static int emergency_button_enable = 2131364782;
    /**
     * empty is 2131364783 and the next field, emptyRL, is 2131364786, so no field here holds
     * 2131364784 or 2131364785.
     */
    public static int empty = 2131364783;
    public static int emptyContent = 2131364784;
    /**
     * emptyRL comes before empty_content_ll because 'R' (82) is lower than '_' (95), and the
     * values follow that order: 2131364786 before 2131364788.
     */
    public static int emptyRL = 2131364786;
    public static int empty_content_ll = 2131364788;
    public static int empty_iv = 2131364789;
    public static int empty_layout = 2131364790;
    public static int empty_ll = 2131364791;
    public static int empty_lv = 2131364792;
    public static int empty_message_lv = 2131364793;
    public static int empty_no_shared_user_ll = 2131364794;
    public static int empty_root = 2131364795;
    public static int empty_text = 2131370719;
    public static int empty_tv = 2131364796;
    public static int empty_view = 2131364797;
    public static int enable_btn = 2131364799;
    public static int enable_layout = 2131364800;
    public static int enable_switch = 2131364801;
    public static int enable_switch2 = 2131364802;
    public static int encode_mode_lable = 2131364804;
    public static int encode_mode_text = 2131364805;
    public static int encode_mode_title = 2131364806;
    /**
     * end (2131364809), endToStart (2131364810) and end_colon (2131364811) share a prefix but are
     * separate fields. Reading ViewIds.end gives 2131364809 and nothing else.
     */
    public static int end = 2131364809;
    public static int endToStart = 2131364810;
    public static int end_colon = 2131364811;
    /**
     * The eleven end_dialog_ fields run from 2131364812 to 2131364822 with no gaps. The date group
     * ends at 2131364815 and the week group starts at 2131364816.
     */
    public static int end_dialog_date_day_num_wheel = 2131364812;
    public static int end_dialog_date_hour_wheel = 2131364813;
    public static int end_dialog_date_minute_wheel = 2131364814;
    public static int end_dialog_date_month_wheel = 2131364815;
    public static int end_dialog_week_colon_wheel = 2131364816;
    public static int end_dialog_week_hour_wheel = 2131364817;
    public static int end_dialog_week_minute_wheel = 2131364818;
    public static int end_dialog_week_month_wheel = 2131364819;
    public static int end_dialog_week_num_wheel = 2131364820;
    public static int end_dialog_week_weekday_wheel = 2131364821;
    public static int end_dialog_week_wheel = 2131364822;
    /**
     * end_hour_wheel (2131364823) is a prefix of end_hour_wheel_vertical_view (2131364824), so it
     * sorts first and takes the lower value.
     */
    public static int end_hour_wheel = 2131364823;
    public static int end_hour_wheel_vertical_view = 2131364824;
    public static int end_minute_wheel = 2131364825;
    public static int end_minute_wheel_vertical_view = 2131364826;
    public static int end_padder = 2131364827;
    public static int end_second_wheel_vertical_view = 2131364828;
    public static int end_time = 2131364829;
    /**
     * end_time_area is 2131364830 while end_second_wheel_vertical_view is 2131364828, so
     * 2131364829 has no field here.
     */
    public static int end_time_area = 2131364830;
    public static int end_time_item = 2131364831;
    public static int end_time_picker = 2131364832;
    public static int end_time_text = 2131370720;
    public static int end_time_tv = 2131364833;
    public static int end_week_select_layout = 2131364834;
    public static int energy_conservation_mode_option = 2131370721;
    public static int energy_lottie_view = 2131364835;
    public static int enter_code = 2131364836;
    public static int enter_code_next = 2131364837;
    public static int enter_defence_seekbar = 2131364838;
    /**
     * The _max field sorts before _min because 'a' is lower than 'i', so it gets the lower number:
     * 2131364842 against 2131364843. Comparing the two ids says nothing about any limits.
     */
    public static int enter_defence_seekbar_max = 2131364842;
    public static int enter_defence_seekbar_min = 2131364843;
    public static int enter_defence_tip1 = 2131364844;
    public static int enter_pwd_tips = 2131364846;
    public static int enter_safety_code = 2131364847;
    public static int env_address_item = 2131370722;
    /**
     * errorSwitch (2131364848) comes before error_area (2131364849) because uppercase 'S' sorts
     * before underscore.
     */
    public static int errorSwitch = 2131364848;
    public static int error_area = 2131364849;
    public static int error_iv = 2131364850;
    public static int error_layout = 2131364851;
    public static int error_offline_tv = 2131364852;
    public static int error_rl = 2131364853;
    public static int error_text = 2131364854;
    public static int error_tip = 2131364855;
    public static int error_tip_iv = 2131364856;
    public static int error_tip_tv = 2131364859;
    public static int error_tip_tv2 = 2131364860;
    public static int error_view = 2131364861;
    /**
     * etKeyWords (2131364862) and etKeyword (2131364863) differ only in the case of W and a
     * trailing s. Java names are case-sensitive, so these are two fields, and 'W' (87) sorts
     * before 'w' (119).
     */
    public static int etKeyWords = 2131364862;
    public static int etKeyword = 2131364863;
    /**
     * etSearch (2131364864) and et_search (2131364902) are different fields with values 38 apart.
     * Using one name in place of the other gives a different number.
     */
    public static int etSearch = 2131364864;
    public static int etTypeSearch = 2131364865;
    public static int et_account = 2131364866;
    public static int et_address = 2131370723;
    public static int et_confirm_device_password = 2131364867;
    public static int et_content = 2131364868;
    public static int et_custom_mode_name = 2131364869;
    /**
     * The four et_ddns_ fields hold the consecutive values 2131364870 to 2131364873, in the
     * alphabetical order domain, keep_time, pwd, username.
     */
    public static int et_ddns_domain = 2131364870;
    public static int et_ddns_keep_time = 2131364871;
    public static int et_ddns_password = 2131370724;
    public static int et_ddns_pwd = 2131364872;
    public static int et_ddns_username = 2131364873;
    public static int et_device_model = 2131364875;
    /**
     * et_device_name is 2131364876, three above et_ddns_username at 2131364873, so 2131364874 and
     * 2131364875 are not used here.
     */
    public static int et_device_name = 2131364876;
    public static int et_device_password = 2131364877;
    public static int et_device_type = 2131364879;
    public static int et_domain = 2131370725;
    public static int et_export_pwd = 2131364883;
    public static int et_fixed_lens_name = 2131364884;
    public static int et_holding_code = 2131370726;
    public static int et_input = 2131364886;
    public static int et_name = 2131364890;
    public static int et_password = 2131370727;
    public static int et_pwd = 2131364893;
    public static int et_pwd_safe = 2131364894;
    public static int et_request = 2131364895;
    public static int et_request_speed = 2131364896;
    public static int et_response_code = 2131364898;
    public static int et_response_speed = 2131364899;
    public static int et_right = 2131364900;
    public static int et_rotating_lens_name = 2131364901;
    public static int et_search = 2131364902;
    public static int et_search_condition = 2131364903;
    public static int et_text = 2131364906;
    public static int et_timeout = 2131364907;
    public static int et_update_intervals = 2131370728;
    public static int et_url = 2131364908;
    public static int et_user_input = 2131364910;
    public static int et_user_name = 2131370729;
    public static int et_username = 2131370730;
    public static int et_valid_code = 2131364911;
    public static int et_wifi_name = 2131364912;
    public static int eth_state_view = 2131364913;
    /**
     * event_linkage_type_civ is 2131364916 and event_period_label is 2131364947, a gap of 31
     * values with no field between them.
     */
    public static int event_linkage_light_strip_setting_civ = 2131364915;
    public static int event_linkage_type_civ = 2131364916;
    public static int event_linkage_velde_rix_setting_civ = 2131364917;
    public static int event_period_label = 2131364947;
    public static int event_period_time_tv = 2131364948;
    public static int event_playing = 2131364949;
    public static int event_type_filter = 2131364950;
    public static int ex_tips = 2131364951;
    public static int exit = 2131364954;
    public static int exit_view = 2131364955;
    public static int expand = 2131364963;
    public static int expand_activities_button = 2131364965;
    public static int expand_control = 2131364966;
    public static int expand_img = 2131364967;
    public static int expand_indicator = 2131364968;
    public static int expand_layout = 2131364969;
    public static int expand_line = 2131364970;
    public static int expand_rl = 2131364971;
    public static int expand_view = 2131364972;
    public static int expanded_menu = 2131364973;
    public static int expend_icon = 2131364974;
    public static int export_audio_pcm = 2131364975;
    public static int export_log = 2131364976;
    public static int extra_row_first = 2131364977;
    public static int extra_row_second = 2131364978;
    public static int f = 2131364979;
    public static int face_tag = 2131364985;
    public static int facebook_iv = 2131364986;
    public static int facebook_layout = 2131364987;
    public static int facebook_tv = 2131364988;
    public static int fade = 2131364990;
    public static int fastpreview_switch = 2131364991;
    public static int fault_arm_enable = 2131364992;
    public static int fault_detection = 2131364993;
    public static int fav_list = 2131364996;
    public static int favorite_file_rv = 2131364997;
    public static int favorite_list = 2131364998;
    public static int favorite_ll = 2131370731;
    public static int favorite_switch = 2131364999;
    public static int favorite_tv = 2131365004;
    public static int feedback_suggestion = 2131365005;
    public static int file_name = 2131365006;
    public static int file_name_tv = 2131365007;
    /**
     * fill is a prefix of fillCenter, fillEnd and fillStart, so it sorts first. The four hold
     * 2131365012 to 2131365015. filled comes next at 2131365019 because 'S' (83) is lower than 'e'
     * (101).
     */
    public static int fill = 2131365012;
    public static int fillCenter = 2131365013;
    public static int fillEnd = 2131365014;
    public static int fillStart = 2131365015;
    public static int fill_light_item = 2131365016;
    public static int filled = 2131365019;
    public static int filter_selector = 2131370732;
    public static int find_password = 2131365020;
    public static int fingerprint_description = 2131365028;
    public static int fingerprint_error = 2131365029;
    public static int fingerprint_icon = 2131365030;
    public static int fingerprint_subtitle = 2131365031;
    public static int finish_button = 2131370733;
    public static int finish_iv = 2131365032;
    public static int fire_alarm_item_view = 2131365033;
    public static int firmware_text = 2131365034;
    public static int firmware_text_layout = 2131365035;
    public static int firmware_text_name = 2131365036;
    public static int firmware_title_layout = 2131365037;
    public static int first_center_item = 2131370734;
    public static int first_day_of_month = 2131365038;
    public static int first_image = 2131365039;
    public static int first_row_layout = 2131365040;
    public static int first_section_arrow = 2131370735;
    public static int first_section_content = 2131370736;
    public static int first_section_title = 2131370737;
    public static int first_setting_divider = 2131370738;
    public static int first_setting_layout = 2131370739;
    public static int first_test_button = 2131370740;
    public static int fish_eye_cancel = 2131365041;
    public static int fish_eye_container = 2131370741;
    public static int fish_eye_correct = 2131370742;
    public static int fish_eye_correct_rl = 2131365042;
    public static int fish_eye_stub = 2131370743;
    public static int fish_eye_vr = 2131370744;
    public static int fish_eye_vr_rl = 2131365043;
    public static int fisheye_btn = 2131365044;
    /**
     * fitBottomStart through fitStart take 2131365051 to 2131365054 in a row. fitXY follows at
     * 2131365056, one value past the run.
     */
    public static int fitBottomStart = 2131365051;
    public static int fitCenter = 2131365052;
    public static int fitEnd = 2131365053;
    public static int fitStart = 2131365054;
    public static int fitXY = 2131365056;
    public static int fix_time = 2131365057;
    public static int fixed = 2131365058;
    public static int fl_content = 2131365060;
    public static int fl_function = 2131365061;
    public static int fl_image = 2131365063;
    public static int fl_image_valid_code = 2131365064;
    public static int fl_inner = 2131365065;
    public static int fl_intelligent = 2131365066;
    public static int fl_left = 2131365067;
    public static int fl_loading = 2131365068;
    public static int fl_play_mode = 2131365069;
    public static int fl_play_video_guide_main = 2131365070;
    public static int fl_resolution = 2131365072;
    public static int fl_snapshot = 2131365074;
    public static int fl_split_screen = 2131365075;
    public static int fl_status_container = 2131365076;
    public static int fl_tcm = 2131365077;
    public static int fl_title = 2131365078;
    public static int flashlight = 2131365082;
    public static int flashlight_delay_time = 2131365083;
    public static int flashlight_enable_btn = 2131365084;
    public static int flashlight_enable_layout = 2131365085;
    public static int flashlight_time_layout = 2131365086;
    /**
     * flex_end is 2131365087 and flex_start is 2131365089, so 2131365088 falls between them and
     * belongs to no field here.
     */
    public static int flex_end = 2131365087;
    public static int flex_layout = 2131365088;
    public static int flex_start = 2131365089;
    public static int flicker_frequency_view = 2131365090;
    public static int flip = 2131365091;
    public static int fliphorizontal = 2131365093;
    public static int flipvertical = 2131365094;
    public static int float_container = 2131365095;
    public static int float_container_stub = 2131365096;
    public static int floating = 2131365105;
    public static int flurryId = 2131365106;
    public static int focusCrop = 2131365107;
    public static int folder_list = 2131365109;
    public static int follow_system_switch = 2131365110;
    public static int follow_system_switch_name = 2131365111;
    public static int footer_hint = 2131365112;
    public static int footer_hint_more = 2131365113;
    public static int footer_item1 = 2131370745;
    public static int footer_item2 = 2131370746;
    public static int footer_loading_layout = 2131365114;
    public static int footer_progress = 2131365115;
    public static int force_arm_divider_one = 2131365116;
    public static int force_arm_divider_two = 2131370747;
    public static int force_arm_item_one = 2131370748;
    public static int force_arm_item_two = 2131370749;
    public static int forever = 2131365117;
    /**
     * fps_text is 2131365141, 24 above forever at 2131365117.
     */
    public static int fps_text = 2131365141;
    public static int fraContent = 2131365142;
    /**
     * fragmentContainer (2131365143) and fragment_container (2131365147) are distinct. The
     * camel-case name sorts first because 'C' is lower than '_'.
     */
    public static int fragmentContainer = 2131365143;
    public static int fragment_alarm_link_title = 2131365144;
    public static int fragment_channel_container = 2131365145;
    public static int fragment_container = 2131365147;
    public static int fragment_container_ptz = 2131365148;
    public static int fragment_container_view_tag = 2131365149;
    public static int fragment_content = 2131365150;
    public static int fragment_device_detail = 2131365151;
    public static int fragment_device_info = 2131365152;
    public static int fragment_intelligent_detection = 2131365153;
    public static int fragment_permission_list = 2131365154;
    public static int fragment_user_detail = 2131365155;
    public static int fragment_user_info = 2131365156;
    public static int frameContent = 2131365157;
    /**
     * The 25fps group has four fields (item, line, name, select) at 2131365158 to 2131365161. The
     * 30fps group that follows has three, at 2131365162 to 2131365164.
     */
    public static int frame_rate_25fps_item = 2131365158;
    public static int frame_rate_25fps_line = 2131365159;
    public static int frame_rate_25fps_name = 2131365160;
    public static int frame_rate_25fps_select = 2131365161;
    public static int frame_rate_30fps_item = 2131365162;
    public static int frame_rate_30fps_name = 2131365163;
    public static int frame_rate_30fps_select = 2131365164;
    public static int frame_third_party = 2131365165;
    public static int framerate_lable = 2131365166;
    public static int framerate_text = 2131365167;
    public static int framerate_title = 2131365168;
    public static int frequency_image = 2131365169;
    public static int frequency_text = 2131370750;
    public static int from_date_picker = 2131365170;
    /**
     * from_date_time_Layout (2131365171) sits between from_date_picker and from_time_picker.
     * Ordering is decided at the first differing character ('d' before 't', then 'p' before 't'),
     * and the capital L plays no part.
     */
    public static int from_date_time_Layout = 2131365171;
    public static int from_time_picker = 2131365172;
    public static int front = 2131365173;
    public static int frost = 2131365174;
    public static int fullImageView = 2131365175;
    public static int fullPopupContainer = 2131365176;
    public static int fullscreen = 2131365178;
    public static int fullscreen_header = 2131365179;
    public static int function_about_device_title = 2131365180;
    public static int function_alarm_title = 2131365181;
    public static int function_container = 2131365182;
    public static int function_device_set_title = 2131365183;
    public static int function_iv = 2131365184;
    public static int function_normal_title = 2131365185;
    public static int function_other_title = 2131365186;
    public static int function_play_title = 2131365187;
    public static int function_setting_title = 2131365188;
    public static int g = 2131370751;
    public static int g4 = 2131370752;
    /**
     * g_privacy_cover (2131365189) comes before gallery (2131365191) because '_' (95) is lower
     * than 'a' (97).
     */
    public static int g_privacy_cover = 2131365189;
    public static int gallery = 2131365191;
    public static int gallery_button = 2131370753;
    public static int gateWayTv = 2131365192;
    public static int gateWayValue = 2131365193;
    public static int gate_area_item = 2131365197;
    public static int gate_area_line = 2131365199;
    public static int gate_area_name = 2131365200;
    public static int gate_area_select = 2131365201;
    public static int gate_light_tip = 2131365202;
    public static int gate_msg_area_str = 2131365203;
    public static int gate_msg_from_str = 2131365204;
    public static int gate_msg_time_str = 2131365205;
    public static int gateway_edit = 2131365206;
    public static int gateway_item = 2131365207;
    public static int gateway_layout = 2131365208;
    public static int gateway_listview = 2131365216;
    public static int gateway_name = 2131365217;
    public static int gateway_user_manual = 2131365218;
    public static int general_setting = 2131365219;
    /**
     * getway (2131365231) is a separate field from the gateway_ names above it. It sorts after
     * them because 'e' comes after 'a'.
     */
    public static int getway = 2131365231;
    public static int ghost_view = 2131365232;
    public static int ghost_view_holder = 2131365233;
    public static int gird_mode = 2131365234;
    public static int glide_custom_view_target_tag = 2131365237;
    public static int go_btn = 2131365238;
    public static int gone = 2131365242;
    public static int google_iv = 2131365243;
    public static int google_layout = 2131365244;
    public static int google_tv = 2131365245;
    public static int goto_settings = 2131365247;
    public static int gps_enable_tv = 2131365248;
    public static int gps_tv_tip1 = 2131365249;
    public static int gps_tv_tip2 = 2131365250;
    public static int grid = 2131365254;
    public static int grid_date = 2131365255;
    public static int gridview = 2131365256;
    public static int gridview_sv = 2131365257;
    public static int group = 2131365258;
    public static int group_add_device = 2131365259;
    public static int group_channel_rv = 2131365260;
    public static int group_divider = 2131365263;
    public static int group_history = 2131370754;
    public static int group_icon_iv = 2131365264;
    public static int group_item_cl = 2131365265;
    public static int group_name = 2131365266;
    public static int group_name_tv = 2131365267;
    public static int group_operation_more = 2131365268;
    public static int guide = 2131365269;
    public static int guide_bg_cl = 2131365270;
    public static int guide_holder = 2131365271;
    public static int guide_image = 2131365278;
    public static int guide_line = 2131365279;
    public static int guideline = 2131365285;
    public static int gvPermission = 2131365287;
    public static int h = 2131370755;
    public static int h4 = 2131370756;
    public static int handle = 2131365288;
    public static int handle_message_iv = 2131365289;
    public static int hardware = 2131365292;
    public static int hbv = 2131365293;
    public static int hd_img = 2131365294;
    public static int hd_popup_item_icon = 2131365297;
    public static int hd_popup_item_name = 2131365298;
    public static int hd_txt = 2131365299;
    public static int hdcet = 2131365300;
    public static int hdsv = 2131365301;
    /**
     * head_arrowImageView (2131365302) comes before header_arrow (2131365306) because '_' (95)
     * sorts below 'e' (101).
     */
    public static int head_arrowImageView = 2131365302;
    public static int head_icon_iv = 2131365303;
    public static int head_progressBar = 2131365305;
    public static int header_arrow = 2131365306;
    public static int header_hint = 2131365307;
    public static int header_hint_more = 2131365308;
    public static int header_layout = 2131370757;
    public static int header_progress = 2131365309;
    public static int header_text_layout = 2131365310;
    public static int header_time = 2131365311;
    public static int header_time_layout = 2131365312;
    public static int header_title = 2131365313;
    public static int headers_layout = 2131365314;
    public static int heart_keep_area = 2131365315;
    public static int help = 2131365316;
    public static int helpTv = 2131365318;
    public static int help_area = 2131365319;
    public static int help_title = 2131365320;
    public static int hide_edittext = 2131365323;
    public static int hide_ime_id = 2131365324;
    public static int hint_tip = 2131365330;
    public static int hint_view = 2131370758;
    public static int holding_code_edit = 2131370759;
    /**
     * home is 2131365331 and homeAsUp is 2131365332, but home_image_url_key is 2131365341.
     * Uppercase 'A' puts homeAsUp before every home_ name.
     */
    public static int home = 2131365331;
    public static int homeAsUp = 2131365332;
    public static int home_device_status_container = 2131365333;
    public static int home_h5_fast = 2131365334;
    public static int home_image_url_key = 2131365341;
    public static int home_iv = 2131365342;
    public static int home_lottie_view = 2131365343;
    public static int home_memory_switch = 2131365344;
    public static int home_menu_capture = 2131365345;
    public static int home_menu_playback = 2131365346;
    public static int home_menu_record = 2131365347;
    public static int home_mode_layout_one = 2131370760;
    public static int home_mode_layout_two = 2131370761;
    public static int home_mode_switch = 2131370762;
    public static int home_mode_switch2 = 2131370763;
    public static int home_preload_anchor_view_switch = 2131365348;
    public static int home_share_btn = 2131365357;
    public static int honorRequest = 2131365362;
    public static int hor_back_iv = 2131365363;
    public static int hor_channel_name_tv = 2131365364;
    public static int hor_rudder = 2131365365;
    public static int hor_tip_page_tv = 2131365367;
    public static int horizontal = 2131365368;
    public static int horizontal_only = 2131365377;
    public static int horizontal_rainbrush_time_select = 2131365378;
    /**
     * The digits in hour_24 (2131365389) and hour_48 (2131365390) sort below 'w', so hour_wheel
     * follows at 2131365391.
     */
    public static int hour = 2131365388;
    public static int hour_24 = 2131365389;
    public static int hour_48 = 2131365390;
    public static int hour_wheel = 2131365391;
    public static int hrv = 2131365392;
    public static int hscroll_layout = 2131365393;
    public static int http_layout = 2131370764;
    public static int http_log = 2131365394;
    public static int i4 = 2131370765;
    public static int ib_clip_cancel = 2131365395;
    public static int ib_clip_done = 2131365396;
    public static int ib_clip_rotate = 2131365397;
    public static int ib_expand = 2131365398;
    public static int icon = 2131365399;
    public static int icon_badge_view = 2131365400;
    public static int icon_group = 2131365404;
    public static int icon_iv = 2131365405;
    public static int icon_only = 2131365407;
    public static int icon_picture_iv = 2131365408;
    public static int icon_user_content_tv = 2131365409;
    public static int icon_user_name_tv = 2131365410;
    public static int icon_view = 2131365411;
    public static int id_layout = 2131365412;
    public static int ifRoom = 2131365414;
    public static int ifv_device_type = 2131365415;
    public static int ig_voice = 2131365416;
    public static int ignore = 2131365417;
    public static int ignoreRequest = 2131365418;
    public static int image = 2131365421;
    public static int imageHeader = 2131365422;
    public static int imageIv = 2131365423;
    /**
     * imageView is 2131365424 and imageView1 to imageView6 follow at 2131365425 to 2131365430. In
     * these numbers, imageView6 minus imageView1 is 5.
     */
    public static int imageView = 2131365424;
    public static int imageView1 = 2131365425;
    public static int imageView2 = 2131365426;
    public static int imageView3 = 2131365427;
    public static int imageView4 = 2131365428;
    public static int imageView5 = 2131365429;
    public static int imageView6 = 2131365430;
    public static int image_btn_enable = 2131365431;
    public static int image_canvas = 2131365432;
    public static int image_capture = 2131365433;
    public static int image_code_progressbar = 2131365434;
    public static int image_menu_done = 2131365435;
    public static int image_rv_menu = 2131365437;
    public static int image_view_crop = 2131365440;
    public static int image_view_logo = 2131365441;
    public static int image_view_state_aspect_ratio = 2131365442;
    public static int image_view_state_rotate = 2131365443;
    public static int image_view_state_scale = 2131365444;
    /**
     * img (2131365446) comes first, then img_1 to img_3 at 2131365447 to 2131365449, before
     * img_add at 2131365450.
     */
    public static int img = 2131365446;
    public static int img_1 = 2131365447;
    public static int img_2 = 2131365448;
    public static int img_3 = 2131365449;
    public static int img_add = 2131365450;
    public static int img_arrow = 2131365451;
    public static int img_button = 2131365454;
    public static int img_call_state = 2131365455;
    public static int img_close = 2131365456;
    public static int img_device_status = 2131365458;
    public static int img_download = 2131365459;
    public static int img_line = 2131365460;
    public static int img_more = 2131365463;
    public static int img_open_door = 2131365464;
    public static int img_open_door_1 = 2131365465;
    public static int img_open_door_2 = 2131365466;
    public static int img_search = 2131365468;
    public static int img_select = 2131365469;
    public static int img_sub = 2131365471;
    public static int img_toast_icon = 2131365473;
    public static int img_up = 2131365474;
    public static int img_video_close = 2131365475;
    public static int img_video_service = 2131365476;
    public static int img_video_switch = 2131365477;
    /**
     * immediateStop (2131365479) follows img_video_switch (2131365477) because 'm' sorts after 'g'
     * at the third character.
     */
    public static int immediateStop = 2131365479;
    public static int immersion_fits_layout_overlap = 2131365480;
    public static int immersion_navigation_bar_view = 2131365481;
    public static int immersion_status_bar_view = 2131365482;
    public static int import_progress = 2131365483;
    public static int in_use_ll = 2131365484;
    public static int included = 2131365487;
    public static int indeterminate = 2131365488;
    public static int index_page = 2131365489;
    public static int indicator_arrow = 2131365490;
    public static int indicator_container = 2131365491;
    public static int individual_zoom_big_iv = 2131365492;
    public static int individual_zoom_seekbar = 2131365493;
    public static int individual_zoom_small_iv = 2131365494;
    public static int indoor_text = 2131365496;
    public static int indoor_view = 2131365497;
    public static int info = 2131365498;
    public static int info_view = 2131365499;
    public static int infra_red_supplementary_civ = 2131365501;
    public static int input = 2131365506;
    public static int input1_input_type_item = 2131365507;
    public static int input1_item1 = 2131365508;
    public static int input1_item10 = 2131365509;
    public static int input1_item11 = 2131370766;
    public static int input1_item12 = 2131370767;
    public static int input1_item13 = 2131370768;
    public static int input1_item14 = 2131370769;
    public static int input1_item15 = 2131370770;
    public static int input1_item16 = 2131370771;
    public static int input1_item17 = 2131370772;
    public static int input1_item2 = 2131370773;
    public static int input1_item3 = 2131370774;
    public static int input1_item4 = 2131370775;
    public static int input1_item5 = 2131370776;
    public static int input1_item6 = 2131370777;
    public static int input1_item7 = 2131370778;
    public static int input1_item8 = 2131370779;
    public static int input1_item9 = 2131370780;
    public static int input2_input_type_item = 2131370781;
    public static int input2_item1 = 2131370782;
    public static int input2_item10 = 2131370783;
    public static int input2_item11 = 2131370784;
    public static int input2_item12 = 2131370785;
    public static int input2_item13 = 2131370786;
    public static int input2_item14 = 2131370787;
    public static int input2_item15 = 2131370788;
    public static int input2_item16 = 2131370789;
    public static int input2_item17 = 2131370790;
    public static int input2_item2 = 2131370791;
    public static int input2_item3 = 2131370792;
    public static int input2_item4 = 2131370793;
    public static int input2_item5 = 2131370794;
    public static int input2_item6 = 2131370795;
    public static int input2_item7 = 2131370796;
    public static int input2_item8 = 2131370797;
    public static int input2_item9 = 2131370798;
    public static int input_checked = 2131370799;
    public static int input_item = 2131370800;
    public static int input_layout = 2131365510;
    public static int input_password = 2131365511;
    public static int input_psw_et = 2131365513;
    public static int input_psw_new_et = 2131365514;
    public static int input_psw_old_et = 2131365515;
    public static int input_psw_tip = 2131365516;
    public static int input_recycler_view = 2131365517;
    public static int input_type_item_one = 2131365518;
    public static int input_view = 2131365523;
    public static int intelligent_detection_layout = 2131365524;
    public static int intelligent_supplementary_civ = 2131365525;
    public static int intervalView = 2131365526;
    public static int intrusion_detection = 2131365527;
    public static int invisible = 2131365528;
    public static int inward = 2131365529;
    /**
     * ipTv (2131365532), ipValue (2131365533) and ip_address (2131365534) show that uppercase
     * comes before underscore for the third character.
     */
    public static int ipTv = 2131365532;
    public static int ipValue = 2131365533;
    public static int ip_address = 2131365534;
    public static int ip_address_item = 2131370801;
    public static int ip_edit = 2131365535;
    public static int ip_item = 2131365536;
    public static int ip_layout = 2131365537;
    public static int ipc_state_iv = 2131365539;
    public static int iris_ll = 2131365540;
    public static int is_use_tv = 2131365542;
    public static int isb_progress = 2131365543;
    public static int italic = 2131365544;
    public static int item1_ll = 2131365545;
    public static int item2_ll = 2131365546;
    public static int item3_ll = 2131365547;
    /**
     * The ten item_access_control_ fields run from 2131365548 to 2131365557 without gaps.
     * item_access_temper_ll_container continues at 2131365558.
     */
    public static int item_access_control_container = 2131365548;
    public static int item_access_control_iv_state = 2131365549;
    public static int item_access_control_iv_user = 2131365550;
    public static int item_access_control_ll_sn = 2131365551;
    public static int item_access_control_tv_date = 2131365552;
    public static int item_access_control_tv_temper = 2131365553;
    public static int item_access_control_tv_temper_num = 2131365554;
    public static int item_access_control_tv_userid = 2131365555;
    public static int item_access_control_tv_username = 2131365556;
    public static int item_access_control_tv_year_month = 2131365557;
    public static int item_access_temper_ll_container = 2131365558;
    public static int item_anti_over_exposure = 2131370802;
    public static int item_arc_name = 2131365559;
    public static int item_bg = 2131365561;
    public static int item_bro_channel_privacy = 2131365562;
    public static int item_bro_channel_privacy_hint = 2131365563;
    public static int item_channel_img = 2131365564;
    public static int item_channel_name = 2131365565;
    public static int item_channel_privacy_hint_img = 2131365566;
    public static int item_channel_privacy_hint_text = 2131365567;
    public static int item_cl_device_root = 2131365568;
    public static int item_container = 2131365569;
    public static int item_content1 = 2131365570;
    public static int item_content2 = 2131365571;
    public static int item_content3 = 2131365572;
    public static int item_control_mode = 2131370803;
    public static int item_control_type = 2131370804;
    public static int item_default = 2131365573;
    public static int item_delete_iv = 2131365574;
    public static int item_device_experience_improvement_program = 2131365575;
    public static int item_device_img_container = 2131365576;
    public static int item_device_privacy_rl = 2131365577;
    public static int item_file_img = 2131365578;
    public static int item_full_color = 2131365579;
    public static int item_gateway = 2131365581;
    public static int item_infrared = 2131365582;
    public static int item_intelligent = 2131370805;
    public static int item_iv_arc = 2131365583;
    public static int item_iv_channel_icon = 2131365584;
    public static int item_iv_charge_strength = 2131365585;
    public static int item_iv_device_alarm_box_img = 2131365586;
    public static int item_iv_device_arc_battery_img = 2131365587;
    public static int item_iv_device_arc_link_status_img = 2131365588;
    public static int item_iv_device_bro_channel = 2131365589;
    public static int item_iv_device_channel = 2131365590;
    public static int item_iv_device_default = 2131365591;
    public static int item_iv_device_img = 2131365592;
    public static int item_iv_device_more = 2131365593;
    public static int item_iv_device_playall = 2131365594;
    public static int item_iv_ipc_state = 2131365595;
    public static int item_iv_room_mode = 2131365597;
    public static int item_iv_signal_strength = 2131365598;
    public static int item_layout = 2131370806;
    public static int item_left_icon = 2131365599;
    public static int item_line = 2131365600;
    public static int item_ll = 2131365601;
    /**
     * The part1 and part2 container fields take 2131365606 and 2131365607, so the digit in each
     * name matches the order of the two values.
     */
    public static int item_ll_device_part1_container = 2131365606;
    public static int item_ll_device_part2_container = 2131365607;
    public static int item_move_iv = 2131365608;
    public static int item_name_tv = 2131365612;
    public static int item_occlusion_area = 2131365613;
    public static int item_occlusion_switch = 2131370807;
    public static int item_output_mode = 2131365614;
    public static int item_output_type = 2131365615;
    public static int item_picture_video_img_root = 2131365616;
    public static int item_pir_switch = 2131370808;
    public static int item_r1 = 2131365617;
    public static int item_r2 = 2131365618;
    public static int item_r3 = 2131365619;
    public static int item_right_icon = 2131365620;
    public static int item_rl = 2131365621;
    public static int item_rl_access_container = 2131365622;
    public static int item_rl_alarm_box_container = 2131365623;
    public static int item_rl_arc_fittings_container = 2131365624;
    public static int item_rl_device_offline_container = 2131365625;
    public static int item_root = 2131365627;
    public static int item_root_view = 2131365628;
    public static int item_rv_device_channel = 2131365629;
    public static int item_rv_device_fittings = 2131365630;
    public static int item_rv_device_part1 = 2131365631;
    public static int item_rv_device_part2 = 2131365632;
    public static int item_scene_iv = 2131365633;
    public static int item_scene_name = 2131365634;
    public static int item_scene_setting = 2131365635;
    /**
     * item_select (2131365636) is followed by item_select1 to item_select3 (2131365637 to
     * 2131365639) and then item_select_iv (2131365640). Digits (49 to 51) sort below '_' (95).
     */
    public static int item_select = 2131365636;
    public static int item_select1 = 2131365637;
    public static int item_select2 = 2131365638;
    public static int item_select3 = 2131365639;
    public static int item_select_iv = 2131365640;
    public static int item_switch_iv = 2131365641;
    /**
     * item_title and item_title1 to item_title3 take the consecutive values 2131365642 to
     * 2131365645.
     */
    public static int item_title = 2131365642;
    public static int item_title1 = 2131365643;
    public static int item_title2 = 2131365644;
    public static int item_title3 = 2131365645;
    public static int item_touch_helper_previous_elevation = 2131365646;
    public static int item_turn_off = 2131365647;
    public static int item_tv_channel_name = 2131365648;
    public static int item_tv_device_alarm_box_state = 2131365652;
    public static int item_tv_device_deposit = 2131365653;
    public static int item_tv_device_form_share = 2131365654;
    public static int item_tv_device_mail = 2131365655;
    public static int item_tv_device_name = 2131365656;
    public static int item_tv_device_offline = 2131365657;
    public static int item_tv_device_particon1 = 2131365658;
    public static int item_tv_device_particon2 = 2131365659;
    public static int item_tv_device_partname1 = 2131365660;
    public static int item_tv_device_partname2 = 2131365661;
    public static int item_video_iv = 2131365662;
    public static int item_view = 2131365669;
    public static int item_view_ddns = 2131365670;
    public static int item_view_ddns_switch = 2131365671;
    public static int item_view_device_offline = 2131365672;
    public static int item_view_enable = 2131370809;
    public static int item_view_summer_time = 2131365673;
    public static int item_view_time_zone = 2131365674;
    public static int item_view_type = 2131365676;
    public static int item_view_upnp = 2131365677;
    public static int item_view_upnp_enable = 2131365678;
    public static int item_white_light = 2131370810;
    public static int iv = 2131365679;
    /**
     * iv1 (2131365680) and iv2 (2131365681) come before ivAreaRoom (2131365682) because digits
     * sort below uppercase letters.
     */
    public static int iv1 = 2131365680;
    public static int iv2 = 2131365681;
    public static int ivAreaRoom = 2131365682;
    public static int ivCaseSensitive = 2131365683;
    public static int ivDelete = 2131365684;
    public static int ivEdit = 2131365685;
    public static int ivEditor = 2131365686;
    public static int ivFlashlight = 2131365687;
    public static int ivIcon = 2131365688;
    public static int ivImage = 2131365689;
    public static int ivPicture = 2131365690;
    public static int ivPlay = 2131365691;
    public static int ivRoomMode = 2131365692;
    /**
     * ivType is 2131365693 and iv_action is 2131365698. The camel-case iv names all come before
     * the iv_ names.
     */
    public static int ivType = 2131365693;
    public static int iv_24g_state = 2131365694;
    public static int iv_5g_state = 2131365695;
    public static int iv_action = 2131365698;
    public static int iv_add_device = 2131365699;
    public static int iv_add_new_detect_time = 2131365702;
    public static int iv_add_success = 2131365703;
    public static int iv_alarm_box_icon = 2131365704;
    public static int iv_alarm_message = 2131365705;
    /**
     * The four iv_alarm_notification_type_ fields hold 2131365706 to 2131365709 in the order
     * alarm, bcf, fault, operation.
     */
    public static int iv_alarm_notification_type_alarm = 2131365706;
    public static int iv_alarm_notification_type_bcf = 2131365707;
    public static int iv_alarm_notification_type_fault = 2131365708;
    public static int iv_alarm_notification_type_operation = 2131365709;
    public static int iv_alarmmessage = 2131365710;
    public static int iv_area_code_back = 2131365711;
    /**
     * iv_arrow (2131365716) is followed by its bottom, left, right and top variants at 2131365717
     * to 2131365720.
     */
    public static int iv_arrow = 2131365716;
    public static int iv_arrow_bottom = 2131365717;
    public static int iv_arrow_left = 2131365718;
    public static int iv_arrow_right = 2131365719;
    public static int iv_arrow_top = 2131365720;
    public static int iv_audition = 2131365721;
    public static int iv_auth_code_bg = 2131365722;
    public static int iv_avatar = 2131365723;
    public static int iv_back = 2131365725;
    public static int iv_back_fullscreen = 2131365726;
    public static int iv_back_icon = 2131365727;
    public static int iv_background = 2131365729;
    public static int iv_base_pic2 = 2131365730;
    public static int iv_base_pic3 = 2131365731;
    public static int iv_batch_share_result = 2131365732;
    public static int iv_battery = 2131365733;
    public static int iv_bypass = 2131365741;
    public static int iv_call_type = 2131365742;
    public static int iv_cancel = 2131365744;
    /**
     * At 2131365745 this is the largest value, 972 above the first field. The span covers 973
     * integers but holds 473 fields, so just under half of the range has a field.
     */
    public static int iv_cancel_relogin = 2131365745;
    public static int iv_capture_pic3 = 2131365746;
  /**
   * None of these fields is final, so none is a compile-time constant. Each read fetches the
   * current field value at run time instead of being inlined into the caller. A use such as case
   * ViewIds.iv_channel: in a switch will not compile, because case labels need constant
   * expressions; compare with equals-style if chains instead. An assignment to any field from
   * elsewhere changes what every later reader sees.
   */
  public static int iv_channel = 2131365748;

  /**
   * Neighbouring values need not be adjacent: 2131365750 - 2131365748 = 2, so 2131365749 belongs
   * to no field here. A new name sorting between iv_channel and iv_channel_share could take that
   * value and keep name order and value order aligned.
   */
  public static int iv_channel_share = 2131365750;
    public static int iv_channel_type = 2131365751;

  /**
   * A name that is a prefix of another sorts first, so iv_check (2131365753) precedes iv_checkbox
   * (2131365756). Then 'b' sorts before 'e', so iv_checkbox precedes iv_checked (2131365757), and
   * the values rise in the same order.
   */
  public static int iv_check = 2131365753;

  public static int iv_checkbox = 2131365756;

  public static int iv_checked = 2131365757;
    public static int iv_chime_state = 2131365758;
    public static int iv_choose = 2131365759;

  public static int iv_clear = 2131365760;

  public static int iv_clear_history = 2131365761;

  public static int iv_close = 2131365762;
    public static int iv_cloud = 2131365763;

  public static int iv_common = 2131365764;
    public static int iv_configuration = 2131370811;

  public static int iv_content = 2131365765;

  public static int iv_content_right_icon = 2131365766;
    public static int iv_control = 2131365767;

  public static int iv_cover = 2131365768;
    public static int iv_dark_theme = 2131365769;
    public static int iv_ddns_help = 2131365772;
    public static int iv_defence_24h = 2131365773;

  /**
   * Gaps vary in size: iv_cover is 2131365768 and iv_delete is 2131365774, a step of 6. Code must
   * not derive one field's value from another's by a fixed stride.
   */
  public static int iv_delete = 2131365774;
    public static int iv_delete_message = 2131365775;

  public static int iv_delete_tip = 2131365776;

  public static int iv_dev_img = 2131365777;

  public static int iv_dev_param_setting = 2131365778;
    public static int iv_device = 2131365779;
    public static int iv_device_code_pic = 2131365781;

  public static int iv_device_cover = 2131365782;

  public static int iv_device_icon = 2131365783;

  public static int iv_device_img = 2131365784;

  public static int iv_device_operate_icon = 2131365785;

  public static int iv_device_share = 2131365786;
    public static int iv_device_status = 2131365787;
    public static int iv_device_type = 2131365788;
    public static int iv_disaram_stop_call_switch = 2131365789;

  public static int iv_dormant = 2131365793;

  public static int iv_download = 2131365794;
    public static int iv_edit_collection_point = 2131365796;

  public static int iv_edit_name = 2131365799;

  public static int iv_electronic_chime_checked = 2131365801;

  public static int iv_email_account_type = 2131365802;

  public static int iv_emergency_alarm = 2131365803;

  public static int iv_empty = 2131365804;
    public static int iv_empty_view = 2131365805;
    public static int iv_enable_state = 2131365806;

  public static int iv_error = 2131365809;

  public static int iv_error_icon = 2131365811;
    public static int iv_expand = 2131365812;
    public static int iv_face_detect_beard = 2131365813;
    public static int iv_face_detect_glasses = 2131365814;
    public static int iv_face_detect_man = 2131365815;
    public static int iv_face_detect_mask = 2131365816;
    public static int iv_face_detect_smile = 2131365817;

  public static int iv_fail = 2131365820;

  public static int iv_failed = 2131365821;

  public static int iv_favorite_file = 2131365822;

  public static int iv_flash = 2131365824;
    public static int iv_force_arm_switch = 2131365825;
    public static int iv_force_arm_switch2 = 2131365826;
    public static int iv_groups_setting = 2131365827;

  public static int iv_guide = 2131365829;
    public static int iv_guide_img = 2131365830;
    public static int iv_guide_video_replay = 2131365832;
    public static int iv_history_pic = 2131365833;
    public static int iv_home_mode_state = 2131365834;
    public static int iv_hong_dun_safe_box = 2131365835;

  public static int iv_icon = 2131365837;
    public static int iv_icon_left = 2131365838;

  public static int iv_image = 2131365839;

  public static int iv_info = 2131365840;
    public static int iv_input_state = 2131365841;

  public static int iv_item_checkbox = 2131365842;

  public static int iv_item_icon = 2131365843;

  public static int iv_item_nine_photo_flag = 2131365844;

  public static int iv_item_nine_photo_photo = 2131365845;

  public static int iv_item_shared_device_permission_indicator = 2131365846;

  public static int iv_item_switch = 2131365847;
    public static int iv_last_month = 2131365848;
    public static int iv_layout = 2131365849;

  public static int iv_left = 2131365850;

  public static int iv_list_group = 2131365852;

  public static int iv_loading = 2131365853;
    public static int iv_loading_image = 2131365854;
    public static int iv_location = 2131365856;
    public static int iv_lock_icon = 2131365857;
    public static int iv_lt_tip = 2131365860;
    public static int iv_mark_read = 2131365863;

  public static int iv_mechanical_chime_checked = 2131365864;

  public static int iv_menu = 2131365865;
    public static int iv_message = 2131365866;

  public static int iv_message_receive_icon = 2131365867;
    public static int iv_mine_photo = 2131365868;
    public static int iv_mine_qrcode = 2131365869;

  public static int iv_more = 2131365871;

  /**
   * iv_more0 through iv_more9 are consecutive, 2131365872 to 2131365881, so each equals iv_more0
   * plus its digit; for example iv_more7 = 2131365872 + 7 = 2131365879. iv_more sits directly
   * before at 2131365871. This run only holds while all eleven values stay as written.
   */
  public static int iv_more0 = 2131365872;

  public static int iv_more1 = 2131365873;

  public static int iv_more2 = 2131365874;

  public static int iv_more3 = 2131365875;

  public static int iv_more4 = 2131365876;

  public static int iv_more5 = 2131365877;

  public static int iv_more6 = 2131365878;

  public static int iv_more7 = 2131365879;

  public static int iv_more8 = 2131365880;

  public static int iv_more9 = 2131365881;
    public static int iv_msg = 2131365882;
    public static int iv_next = 2131365883;
    public static int iv_next_10s = 2131365884;
    public static int iv_next_month = 2131365885;
    public static int iv_night_vision = 2131365886;

  public static int iv_no_channel = 2131365890;

  public static int iv_no_content = 2131365891;

  public static int iv_offline_icon = 2131365892;

  public static int iv_open_detect_time = 2131365894;
    public static int iv_open_door = 2131370812;
    public static int iv_open_door1 = 2131370813;
    public static int iv_open_door2 = 2131370814;
    public static int iv_open_source_info = 2131365895;
    public static int iv_operation = 2131365896;
    public static int iv_option_example = 2131365897;
    public static int iv_original_pic2 = 2131365898;
    public static int iv_original_pic3 = 2131365899;
    public static int iv_panic = 2131365900;

  public static int iv_parameter = 2131365903;
    public static int iv_permanent_disable = 2131365904;

  public static int iv_permission_error = 2131365906;

  public static int iv_permission_icon_config = 2131365907;

  public static int iv_permission_icon_control = 2131365908;

  public static int iv_permission_icon_message = 2131365909;

  public static int iv_permission_icon_playback = 2131365910;

  public static int iv_permission_icon_video = 2131365911;
    public static int iv_person_info_view = 2131365912;

  public static int iv_phone_account_type = 2131365914;
    public static int iv_phone_filter = 2131365915;

  public static int iv_photo = 2131365916;

  public static int iv_pic = 2131365917;

  public static int iv_pir_detection_des = 2131365918;
    public static int iv_pir_sen = 2131370815;
    public static int iv_platform_upgrade_info = 2131365919;

  public static int iv_play = 2131365920;

  public static int iv_play_add = 2131365921;
    public static int iv_play_all = 2131365922;

  public static int iv_play_back = 2131365923;
    public static int iv_play_control = 2131365924;

  public static int iv_play_fast = 2131365925;
    public static int iv_play_message_control_back_icon = 2131365926;
    public static int iv_play_message_control_view_v2 = 2131365927;

  public static int iv_play_mode = 2131365932;

  public static int iv_play_video = 2131365933;

  /**
   * The underscore (95) sorts before 'b' (98), so iv_play_video (2131365933) precedes iv_playback
   * (2131365934). This keeps the value order matching String.compareTo rather than a word-by-word
   * reading.
   */
  public static int iv_playback = 2131365934;
    public static int iv_playback_control = 2131365935;

  public static int iv_playback_icon = 2131365936;

  public static int iv_playing = 2131365937;

  public static int iv_preview_icon = 2131365939;
    public static int iv_previous = 2131365940;
    public static int iv_previous_10s = 2131365941;

  public static int iv_private = 2131365942;
    public static int iv_pro = 2131365943;

  public static int iv_progress_bg = 2131365944;

  public static int iv_pwd_hide_copy = 2131365948;

  public static int iv_qr_code = 2131365951;
    public static int iv_qrcode = 2131370816;

  public static int iv_record = 2131365952;
    public static int iv_record_type = 2131365953;

  public static int iv_red_dot_img = 2131365955;

  public static int iv_refresh = 2131365956;
    public static int iv_reminder_close = 2131365957;

  public static int iv_rerecording = 2131365959;

  public static int iv_reset = 2131365960;
    public static int iv_result = 2131365961;

  public static int iv_right = 2131365962;

  public static int iv_right_arrow = 2131365963;

  public static int iv_right_arrow2 = 2131365964;
    public static int iv_right_icon = 2131365965;

  public static int iv_right_loading = 2131365966;

  public static int iv_scan = 2131365970;

  public static int iv_search = 2131365972;
    public static int iv_search_status = 2131370817;
    public static int iv_select = 2131365975;

  public static int iv_select_all = 2131365976;

  public static int iv_select_img = 2131365977;

  public static int iv_select_status = 2131365978;

  public static int iv_selected = 2131365979;
    public static int iv_selected_all = 2131365980;

  public static int iv_selected_hint = 2131365981;
    public static int iv_sensor_enable1 = 2131365982;
    public static int iv_sensor_enable2 = 2131370818;
    public static int iv_service_status = 2131370819;

  public static int iv_share_edit_permission = 2131365983;

  public static int iv_shared_type = 2131365984;
    public static int iv_short = 2131365985;

  /**
   * iv_side_bottom, iv_side_left and iv_side_right are consecutive (2131365987 to 2131365989), but
   * iv_side_top is 2131365991. Reaching it from iv_side_bottom takes +4, not +3, so the four do
   * not form one contiguous run.
   */
  public static int iv_side_bottom = 2131365987;

  public static int iv_side_left = 2131365988;

  public static int iv_side_right = 2131365989;
    public static int iv_side_state = 2131365990;

  public static int iv_side_top = 2131365991;

  public static int iv_signal = 2131365992;

  public static int iv_signal_strength = 2131365994;
    public static int iv_sim_card_tip = 2131365996;

  public static int iv_sleep_mode = 2131365998;

  public static int iv_snapshot = 2131366000;
    public static int iv_split_screen_close = 2131366001;

  public static int iv_state_ex_power = 2131366004;

  public static int iv_state_img = 2131366005;

  /**
   * iv_state_img, iv_state_img1, iv_state_img2 and iv_state_img3 are 2131366005 to 2131366008, so
   * iv_state_imgN = iv_state_img + N for N from 1 to 3. The tagimg run 2131366011 to 2131366013
   * has no unsuffixed field before it.
   */
  public static int iv_state_img1 = 2131366006;

  public static int iv_state_img2 = 2131366007;

  public static int iv_state_img3 = 2131366008;

  public static int iv_state_part_enable = 2131366009;

  public static int iv_state_part_relay = 2131366010;

  public static int iv_state_tagimg1 = 2131366011;

  public static int iv_state_tagimg2 = 2131366012;

  public static int iv_state_tagimg3 = 2131366013;

  public static int iv_status = 2131366014;
    public static int iv_stream_size = 2131366015;

  public static int iv_sub_right = 2131366018;

  public static int iv_success = 2131366019;

  public static int iv_success_bg = 2131366020;
    public static int iv_success_icon = 2131366021;

  public static int iv_sure = 2131366022;

  public static int iv_switch = 2131366023;

  public static int iv_switch_control = 2131366024;

  public static int iv_switch_mode = 2131366025;

  public static int iv_switch_orientation = 2131366026;
    public static int iv_switch_playback = 2131366027;
    public static int iv_talk_status = 2131366028;
    public static int iv_third_part_info_view = 2131366029;
    public static int iv_tip_img = 2131366030;
    public static int iv_title_left = 2131366031;
    public static int iv_title_right = 2131366032;
    public static int iv_title_right2 = 2131366033;

  public static int iv_title_right_icon = 2131366042;
    public static int iv_trusteeship = 2131370820;
    public static int iv_type = 2131366043;

  public static int iv_upgrade_cover = 2131366046;

  public static int iv_upgrade_success = 2131366047;

  public static int iv_upgrade_tip_close = 2131366048;

  public static int iv_user_img = 2131366050;
    public static int iv_user_improvement_plan = 2131366051;

  public static int iv_valid_image = 2131366052;
    public static int iv_video_control = 2131370821;

  public static int iv_video_link_dev = 2131366053;
    public static int iv_video_play = 2131370822;

  public static int iv_videocontrol = 2131366054;

  public static int iv_videoplay = 2131366055;

  public static int iv_view_video_icon = 2131366056;

  public static int iv_vision_pic = 2131366057;

  public static int iv_vth_icon = 2131366058;
    public static int iv_vto = 2131370823;

  public static int iv_warn = 2131366059;
    public static int iv_wifi_cover = 2131366062;
    public static int iv_wifi_icon = 2131370824;
    public static int iv_wifi_switch = 2131366063;
    public static int iv_win_play_controller = 2131366064;
    public static int iv_win_play_speed = 2131366065;
    public static int iv_win_record = 2131366066;
    public static int iv_win_voice_controller = 2131366067;

  public static int iv_zoom_in = 2131366071;

  public static int iv_zoom_out = 2131366072;
    public static int j4 = 2131370825;
    public static int jumpToCard = 2131366073;

  /**
   * The step from iv_zoom_out (2131366072) to jumpToEnd (2131366074) is 2. It crosses from the iv_
   * names to the j names while keeping the values ascending.
   */
  public static int jumpToEnd = 2131366074;

  public static int jumpToStart = 2131366075;
    public static int k = 2131366076;
    public static int k4 = 2131370826;

  public static int key_edit_name_container = 2131366077;

  public static int key_manager_row = 2131366079;
    public static int key_switch_layout_one = 2131370827;
    public static int key_switch_layout_two = 2131370828;

  /**
   * keyboard_container comes after key_edit_name_container and key_manager_row because '_' (95)
   * sorts before 'b' (98). Its value 2131366080 is accordingly the larger.
   */
  public static int keyboard_container = 2131366080;

  public static int keyboard_view = 2131366081;

  /**
   * Uppercase letters sort before lowercase ones, so knowTv (2131366082) precedes knownBtn
   * (2131366086). Placing new mixed-case names therefore needs a character-code comparison, not a
   * case-insensitive one.
   */
  public static int knowTv = 2131366082;
    public static int know_more_item = 2131366083;
    public static int know_new_item = 2131366084;
    public static int know_tv = 2131366085;

  public static int knownBtn = 2131366086;
    public static int l4 = 2131370829;

  public static int labeled = 2131366087;
    public static int land_bottom_control_view = 2131366088;
    public static int land_calendar_view = 2131366089;
    public static int land_control_container = 2131366090;
    public static int land_pir_control_view = 2131366091;
    public static int land_pir_control_view_stub = 2131366092;
    public static int land_rainbrush_control_view = 2131366093;
    public static int land_rainbrush_control_view_stub = 2131366094;
    public static int land_record_view = 2131366095;
    public static int land_time_selector = 2131366096;
    public static int land_type_selector = 2131366097;

  public static int large_title = 2131366099;

  public static int lastOne = 2131366100;
    public static int last_cos_area = 2131366101;
    public static int last_cos_logo = 2131366102;

  public static int last_select_day = 2131366104;

  public static int last_select_day_ignore_current = 2131366105;

  public static int latest_version = 2131366106;

  public static int latest_version_bottom_line = 2131366107;
    public static int latest_version_description = 2131366108;

  public static int latest_version_rl = 2131366109;

  public static int latest_version_text = 2131366110;

  public static int latest_version_tip = 2131366111;

  public static int latest_version_top_line = 2131366112;

  public static int launch_product_query = 2131366113;

  public static int lav = 2131366114;
    public static int lav_loading = 2131366115;
    public static int lav_preload = 2131366116;

  public static int lay_down = 2131366117;

  public static int layout = 2131366118;
    public static int layout_add_entry = 2131370830;
    public static int layout_alarm_phone = 2131366125;

  public static int layout_aspect_ratio = 2131366126;

  public static int layout_auto_orientation = 2131366127;
    public static int layout_biometric = 2131366128;
    public static int layout_bottom_container = 2131366130;
    public static int layout_change_gesture = 2131366131;
    public static int layout_channel = 2131366132;
    public static int layout_content = 2131370831;
    public static int layout_cover = 2131366137;

  public static int layout_data = 2131366138;

  public static int layout_device_pwd = 2131366143;

  public static int layout_device_pwd_content = 2131366144;

  public static int layout_dialog = 2131366145;
    public static int layout_dns_config = 2131370832;

  public static int layout_dormant_edit = 2131366146;
    public static int layout_double_door = 2131370833;

  public static int layout_empty = 2131366149;
    public static int layout_empty_result = 2131370834;

  public static int layout_expand = 2131366150;
    public static int layout_filter_time = 2131366151;

  public static int layout_footer = 2131366152;
    public static int layout_gesture_verify = 2131366154;

  public static int layout_history = 2131366155;
    public static int layout_home_tip = 2131370835;
    public static int layout_hot_device = 2131370836;

  public static int layout_local_device_sign = 2131366161;
    public static int layout_manual_add = 2131366163;
    public static int layout_modify_password = 2131370837;
    public static int layout_month = 2131370838;
    public static int layout_mtu_config = 2131370839;

  public static int layout_name = 2131366165;
    public static int layout_new_version = 2131370840;
    public static int layout_no_record = 2131366166;
    public static int layout_not_login = 2131370841;

  public static int layout_op_sub = 2131366172;
    public static int layout_open_door = 2131370842;
    public static int layout_open_door1 = 2131370843;
    public static int layout_open_door2 = 2131370844;

  public static int layout_operation = 2131366173;
    public static int layout_operation_bottom = 2131366174;
    public static int layout_operation_bottom_container = 2131366175;
    public static int layout_other_add_way = 2131370845;
    public static int layout_parent = 2131366176;

  public static int layout_password_hide = 2131366177;

  public static int layout_pir_sen = 2131366178;

  public static int layout_pwd = 2131366179;
    public static int layout_qrcode = 2131370846;
    public static int layout_result = 2131366181;

  public static int layout_rotate_wheel = 2131366184;

  public static int layout_scale_wheel = 2131366185;
    public static int layout_search_content = 2131370847;
    public static int layout_search_empty = 2131370848;
    public static int layout_search_no_permission = 2131366187;
    public static int layout_searching_device = 2131366189;
    public static int layout_seekbar = 2131366191;
    public static int layout_settings = 2131366193;
    public static int layout_share_detail_device = 2131366194;
    public static int layout_share_device_channel_list = 2131366195;
    public static int layout_share_device_header = 2131366196;
    public static int layout_share_device_permission_list = 2131366197;

  public static int layout_sign = 2131366198;
    public static int layout_state = 2131366200;

  /**
   * layout_step_1 and layout_step_2 are consecutive, 2131366202 and 2131366203, so layout_step_2 =
   * layout_step_1 + 1.
   */
  public static int layout_step_1 = 2131366202;

  public static int layout_step_2 = 2131366203;
    public static int layout_terminal_binding = 2131370849;
    public static int layout_terminal_management = 2131370850;
    public static int layout_time_line = 2131366205;
    public static int layout_time_select = 2131366206;
    public static int layout_title = 2131370851;
    public static int layout_upgrade_tip = 2131370852;
    public static int layout_upgrading = 2131370853;
    public static int layout_version = 2131370854;
    public static int layout_wifi_config = 2131370855;

  public static int layout_zoom_background = 2131366218;

  public static int learn_more = 2131366219;
    public static int learn_more_tv = 2131366220;

  public static int led_indicator = 2131366225;
    public static int led_indicator_tip = 2131366226;

  public static int left = 2131366227;

  public static int leftToRight = 2131366230;

  public static int left_bottom = 2131366231;

  public static int left_container = 2131366232;
    public static int left_operation_view = 2131366233;

  public static int left_tip_iv = 2131366236;

  public static int left_top = 2131366237;
    public static int leftpull = 2131366238;

  public static int lens_arrow = 2131366240;

  public static int lens_name_layout = 2131366241;

  public static int lens_name_text = 2131366242;

  public static int lens_name_text_name = 2131366243;

  /**
   * level1 to level4 run from 2131366244 to 2131366247, and level_layout follows at 2131366248.
   * Thus level4 = level1 + 3, and digits sort before the underscore.
   */
  public static int level1 = 2131366244;

  public static int level2 = 2131366245;

  public static int level3 = 2131366246;

  public static int level4 = 2131366247;

  public static int level_layout = 2131366248;

  public static int level_text = 2131366249;

  public static int light = 2131366250;

  public static int lightView = 2131366251;
    public static int light_cancel = 2131370856;

  public static int light_enable_layout = 2131366252;

  public static int light_img = 2131366253;
    public static int light_item = 2131366254;

  public static int light_mode_view = 2131366256;

  public static int light_mode_view_fix = 2131366257;

  public static int light_mode_view_rotate = 2131366258;

  public static int light_state_text_tips = 2131366259;

  public static int light_strip_brightness_civ = 2131366260;

  public static int light_strip_brightness_tv = 2131366261;

  public static int light_strip_color_arrow_iv = 2131366262;

  public static int light_strip_color_ccrv = 2131366263;

  public static int light_strip_color_cl = 2131366264;

  public static int light_strip_color_tv = 2131366265;

  public static int light_strip_default_mode_civ = 2131366266;

  public static int light_strip_defence_section_civ = 2131366267;

  public static int light_strip_mode_civ = 2131366268;

  public static int light_strip_mode_tv = 2131366269;

  public static int light_strip_preset_mode_rv = 2131366270;

  public static int light_strip_right_arrow = 2131366271;

  public static int light_strip_schedule_item_ll = 2131366272;

  public static int light_strip_setting_ll = 2131366273;

  public static int light_strip_time_civ = 2131366274;
    public static int light_stub = 2131370857;

  public static int light_text = 2131366275;

  public static int line = 2131366277;

  /**
   * line1 is 2131366278 and line3 is 2131366280. There is no line2 field, and 2131366279 belongs
   * to no field here, so a numeric loop from line1 to line3 would pass over a value with no name.
   */
  public static int line1 = 2131366278;

  public static int line3 = 2131366280;

  public static int line_bottom = 2131366283;

  public static int line_horizontal = 2131366291;
    public static int line_iv = 2131366292;

  public static int line_iv_first = 2131366293;
    public static int line_layout = 2131370858;
    public static int line_person_info_view = 2131366297;
    public static int line_third_part_info_view = 2131366298;

  public static int line_top = 2131366301;
    public static int line_tv = 2131366302;

  public static int line_video_link_dev = 2131366303;

  public static int line_view = 2131366304;

  /**
   * linear (2131366305) follows line_view (2131366304) because '_' (95) sorts before 'a' (97)
   * after the shared prefix line.
   */
  public static int linear = 2131366305;
    public static int link_channel_count = 2131366306;

  public static int link_channel_line = 2131366310;

  public static int link_channel_list = 2131366311;

  public static int link_channel_name_iv = 2131366312;

  public static int link_channel_name_tv = 2131366313;

  public static int link_channel_num = 2131366314;

  public static int link_channel_title = 2131366315;

  public static int link_device_list = 2131366316;

  public static int link_device_row = 2131366317;

  public static int link_list_line = 2131366319;
    public static int linkage_divider_one = 2131366320;
    public static int linkage_divider_two = 2131366321;
    public static int linkage_item_one = 2131370859;
    public static int linkage_item_two = 2131370860;

  public static int list = 2131366322;

  public static int listMode = 2131366323;

  public static int listOnly = 2131366324;

  public static int list_area = 2131366325;

  public static int list_door_iv = 2131366326;

  public static int list_door_name_tv = 2131366327;

  public static int list_favorite = 2131366328;

  public static int list_item = 2131366329;

  public static int list_mode = 2131366330;

  public static int list_refresh_tip = 2131366331;

  public static int list_tree = 2131366332;

  public static int list_tree_title = 2131366333;
    public static int list_view = 2131366334;

  public static int live_preview_next = 2131366336;

  public static int live_preview_row = 2131366337;

  public static int live_preview_text = 2131366338;

  public static int ll = 2131366353;

  /**
   * llDotContainer, llRoot and llRootViewGroup (2131366354 to 2131366356) come before every ll_
   * name, since uppercase letters sort below '_'.
   */
  public static int llDotContainer = 2131366354;

  public static int llRoot = 2131366355;

  public static int llRootViewGroup = 2131366356;
    public static int ll_5g_wifi_warning = 2131366357;
    public static int ll_access_control = 2131366358;

  public static int ll_add_alarm_part = 2131366359;

  public static int ll_add_channel = 2131366360;

  public static int ll_add_device_list = 2131366361;
    public static int ll_add_operation = 2131366362;
    public static int ll_add_ring = 2131366363;
    public static int ll_add_status = 2131366364;
    public static int ll_add_status_bottom = 2131366365;
    public static int ll_alarm_accessories = 2131366366;

  public static int ll_all_area_status = 2131366368;

  public static int ll_all_btn = 2131366369;

  public static int ll_all_functions = 2131366370;

  public static int ll_all_functions_combine_v2 = 2131366371;
    public static int ll_anti_over_exposure = 2131370861;

  public static int ll_arc = 2131366372;

  public static int ll_arc_notification = 2131366373;

  public static int ll_arm_all = 2131366374;

  public static int ll_audition = 2131366375;

  public static int ll_batch_share_result_num = 2131366377;

  public static int ll_bg = 2131366378;

  public static int ll_bitrate = 2131366379;
    public static int ll_bluetooth_config = 2131366380;

  public static int ll_bottom = 2131366381;
    public static int ll_bottom_view = 2131366382;

  public static int ll_button = 2131366384;
    public static int ll_button_enable_show = 2131366385;
    public static int ll_camera = 2131366386;
    public static int ll_change_mode = 2131366387;

  public static int ll_channel_list = 2131366393;

  public static int ll_channel_num = 2131366394;

  public static int ll_channels = 2131366395;

  public static int ll_check_box = 2131366396;

  public static int ll_child_loading = 2131366397;
    public static int ll_cms_ip_data = 2131366398;

  public static int ll_content = 2131366400;

  public static int ll_content_view = 2131366401;
    public static int ll_count_down_view = 2131366402;
    public static int ll_current_time = 2131366403;
    public static int ll_current_time_float = 2131366404;

  public static int ll_db_motion = 2131366407;
    public static int ll_delete_message = 2131366408;

  public static int ll_device = 2131366411;
    public static int ll_device_bind_status = 2131366412;

  public static int ll_device_channel_list = 2131366414;

  public static int ll_device_detail = 2131366415;
    public static int ll_device_info_container = 2131366416;
    public static int ll_device_key_relation = 2131366417;
    public static int ll_device_key_relation_privacy_policy = 2131366418;
    public static int ll_device_query_status = 2131366419;

  public static int ll_device_share = 2131366420;
    public static int ll_device_status_container = 2131366421;

  public static int ll_device_title = 2131366423;

  public static int ll_disarm_all = 2131366424;
    public static int ll_domain_ip_select = 2131366425;

  public static int ll_electronic_chime = 2131366427;

  public static int ll_emergency_alarm = 2131366428;

  public static int ll_emergency_alarm_link_siren = 2131366429;

  public static int ll_empty = 2131366430;
    public static int ll_empty_content = 2131366431;
    public static int ll_enable_view = 2131366432;

  public static int ll_end_time_display_area = 2131366434;

  public static int ll_error_offline = 2131366435;

  public static int ll_error_tip = 2131366436;

  public static int ll_extras_container = 2131366437;
    public static int ll_face_detect_result = 2131366438;

  public static int ll_fire_alarm = 2131366439;

  public static int ll_fire_alarm_link_siren = 2131366440;

  public static int ll_frame_loading = 2131366442;

  public static int ll_frame_loading_page = 2131366443;

  /**
   * The seven fields ll_mon, ll_tue, ll_wed, ll_thu, ll_fri, ll_sat and ll_sun rise in value in
   * name order: ll_fri 2131366444, ll_mon 2131366473, ll_sat 2131366524, ll_sun 2131366546, ll_thu
   * 2131366555, ll_tue 2131366565, ll_wed 2131366580. Ranking them by value yields that
   * alphabetical sequence and no other.
   */
  public static int ll_fri = 2131366444;

  public static int ll_gateway = 2131366445;

  public static int ll_general_motion_zone = 2131366446;
    public static int ll_hang_up = 2131366448;
    public static int ll_image_cover = 2131366449;
    public static int ll_intrusion_hub = 2131366450;

  public static int ll_ipc = 2131366451;
    public static int ll_item = 2131366452;

  public static int ll_item_main = 2131366453;
    public static int ll_listen = 2131366454;
    public static int ll_login_btn_container = 2131366455;
    public static int ll_login_btn_device_image_container = 2131366456;

  public static int ll_logined_empty_devices = 2131366459;

  public static int ll_main_list = 2131366461;
    public static int ll_maintain_service = 2131370862;
    public static int ll_mark_read = 2131366462;

  public static int ll_mechanical_chime = 2131366465;

  public static int ll_medical_alarm = 2131366466;

  public static int ll_medical_alarm_link_siren = 2131366467;
    public static int ll_message_reminder = 2131366468;

  public static int ll_mode_title = 2131366471;

  public static int ll_mon = 2131366473;
    public static int ll_multi_lens = 2131370863;
    public static int ll_name_container = 2131366474;
    public static int ll_new_ipc = 2131366475;
    public static int ll_next = 2131366476;

  public static int ll_no_area = 2131366478;

  public static int ll_no_channel = 2131366479;

  public static int ll_no_data = 2131366480;
    public static int ll_no_device = 2131366481;

  public static int ll_no_login_device_empty = 2131366482;
    public static int ll_no_permission_layout = 2131366483;

  public static int ll_no_result = 2131366484;

  public static int ll_no_search_result = 2131366485;

  public static int ll_normal_update = 2131366486;
    public static int ll_nvr_xvr = 2131366487;
    public static int ll_open_type = 2131366488;

  public static int ll_other_schedule_setting = 2131366489;
    public static int ll_parent = 2131366490;
    public static int ll_people = 2131366491;

  public static int ll_permission = 2131366492;

  public static int ll_permission_admin = 2131366493;

  public static int ll_permission_alarm_video = 2131366494;

  public static int ll_permission_arm = 2131366495;

  public static int ll_permission_bypass = 2131366496;

  public static int ll_permission_disarm = 2131366497;

  public static int ll_permission_info = 2131366498;

  public static int ll_permission_list = 2131366499;

  public static int ll_permission_notifications = 2131366500;

  public static int ll_permission_snapshot = 2131366501;

  public static int ll_permission_sos = 2131366502;

  public static int ll_permission_switch = 2131366503;

  public static int ll_person_motion_area = 2131366504;

  public static int ll_play_menu = 2131366506;
    public static int ll_playback_btn = 2131366507;
    public static int ll_privacy_icon_container = 2131366508;
    public static int ll_progress = 2131366509;

  public static int ll_record = 2131366512;
    public static int ll_record_tips = 2131366513;
    public static int ll_remind = 2131366514;

  public static int ll_rerecording = 2131366515;
    public static int ll_retract_container = 2131366516;

  public static int ll_right_view = 2131366518;

  public static int ll_room = 2131366519;
    public static int ll_roomMode = 2131366520;

  public static int ll_room_info = 2131366521;

  public static int ll_root = 2131366522;

  public static int ll_sat = 2131366524;

  public static int ll_search = 2131366525;

  public static int ll_search_condition = 2131366526;

  public static int ll_search_head = 2131366527;

  public static int ll_select_all = 2131366529;
    public static int ll_set_mode = 2131366530;

  public static int ll_setting = 2131366531;

  public static int ll_share_all = 2131366532;

  public static int ll_share_result_all = 2131366533;

  public static int ll_share_result_failed = 2131366534;

  public static int ll_share_result_success = 2131366535;
    public static int ll_share_setting = 2131366536;
    public static int ll_sms_layout = 2131366537;
    public static int ll_speak_and_playback = 2131366538;
    public static int ll_speak_btn = 2131366539;

  public static int ll_speed = 2131366543;

  public static int ll_start_time_display_area = 2131366544;

  public static int ll_sun = 2131366546;
    public static int ll_system = 2131366547;
    public static int ll_tag_container = 2131366548;
    public static int ll_terminal_manager_tip = 2131366549;
    public static int ll_test_option = 2131366550;

  public static int ll_text = 2131366552;
    public static int ll_third_login = 2131366553;

  public static int ll_thu = 2131366555;

  public static int ll_timeout = 2131366557;

  public static int ll_tip = 2131366558;
    public static int ll_tips = 2131366559;

  public static int ll_title = 2131366560;

  public static int ll_title_view = 2131366562;

  public static int ll_top_title = 2131366564;

  public static int ll_tue = 2131366565;

  public static int ll_upgrade_state = 2131366566;

  public static int ll_upgrade_success = 2131366567;

  public static int ll_upgrade_tip_close = 2131366568;

  public static int ll_upgrade_version_info = 2131366569;
    public static int ll_user_info = 2131366570;
    public static int ll_video_door = 2131366571;
    public static int ll_video_null = 2131366572;
    public static int ll_video_record_bottom_bar = 2131366573;
    public static int ll_video_record_delete = 2131366574;
    public static int ll_video_record_down_load = 2131366575;
    public static int ll_video_record_social_share = 2131366576;

  public static int ll_weak_network = 2131366577;

  public static int ll_web_empty = 2131366578;
    public static int ll_wechat_tip_container = 2131366579;

  public static int ll_wed = 2131366580;

  public static int ll_week = 2131366581;
    public static int ll_white_light = 2131370864;
    public static int ll_wifi_confirm_tip = 2131366582;
    public static int ll_wifi_state = 2131366583;

  /**
   * lly_bottom (2131366587) follows ll_week (2131366581) because '_' (95) sorts before 'y' (121)
   * after the shared prefix ll.
   */
  public static int lly_bottom = 2131366587;

  public static int loadProgress = 2131366588;

  public static int load_failed_layout = 2131366589;

  public static int load_more_load_complete_view = 2131366590;

  public static int load_more_load_end_view = 2131366591;

  public static int load_more_load_fail_view = 2131366592;

  public static int load_more_loading_view = 2131366593;

  /**
   * loading (2131366594) follows the load_more_ group because '_' sorts before 'i' after load.
   * loadview (2131366606) comes after every loading_ name because 'i' sorts before 'v'.
   */
  public static int loading = 2131366594;

  public static int loading_container = 2131366596;

  public static int loading_image = 2131366597;
    public static int loading_img = 2131366598;
    public static int loading_layout = 2131366599;

  public static int loading_lottie_view = 2131366600;

  public static int loading_progress = 2131366601;

  public static int loading_text = 2131366602;

  public static int loading_tip = 2131366603;
    public static int loading_txt = 2131366604;

  public static int loading_view = 2131366605;

  public static int loadview = 2131366606;

  public static int locView = 2131366607;
    public static int local_config = 2131366608;

  public static int local_device_channel_num = 2131366612;

  public static int local_device_channel_num_name = 2131366613;

  public static int local_device_logo = 2131366614;

  public static int local_device_name_tv = 2131366615;

  public static int local_device_sign_ll = 2131366616;

  public static int local_device_sign_rl = 2131366617;

  public static int local_device_tips = 2131366618;

  public static int local_export = 2131366619;
    public static int localfile_manage_delete = 2131366620;
    public static int localfile_manage_export = 2131366621;
    public static int localfile_manage_message = 2131366622;

  public static int localnet = 2131366629;

  public static int location_text = 2131366630;

  /**
   * location_text is 2131366630 and location_text0 to location_text2 are 2131366631 to 2131366633.
   * So location_textN = location_text + N + 1; for example location_text2 = 2131366630 + 3.
   */
  public static int location_text0 = 2131366631;

  public static int location_text1 = 2131366632;

  public static int location_text2 = 2131366633;

  /**
   * lock1, lock2 and lockIv are 2131366634 to 2131366636, since '1' (49) and '2' (50) sort before
   * 'I' (73). The gap to log at 2131366641 is 5.
   */
  public static int lock1 = 2131366634;

  public static int lock2 = 2131366635;

  public static int lockIv = 2131366636;
    public static int lock_btn = 2131366637;
    public static int lock_btn_hor = 2131366638;
    public static int lock_img = 2131366639;
    public static int lock_stub = 2131366640;

  public static int log = 2131366641;
    public static int log_enter = 2131366642;

  public static int log_level = 2131366643;

  public static int log_level_recycler = 2131366644;
    public static int log_path = 2131366645;

  public static int log_tag_recycler = 2131366646;

  public static int log_type_recycler = 2131366647;

  public static int logcat_collection = 2131366648;

  public static int login = 2131366649;
    public static int login_bg = 2131366650;
    public static int login_cloud_disk = 2131366651;
    public static int login_cloud_disk_ll = 2131366652;
    public static int login_error_tip = 2131366653;
    public static int login_forget = 2131366654;

  public static int login_layout = 2131366656;
    public static int login_login = 2131366657;
    public static int login_login_text = 2131366658;
    public static int login_now_tv = 2131366659;
    public static int login_out = 2131366660;
    public static int login_password = 2131366661;

  public static int login_tip_tv = 2131366662;
    public static int login_username = 2131366663;
    public static int logined_icon = 2131370865;
    public static int logined_layout = 2131366664;
    public static int logined_name = 2131370866;
    public static int logining_btn = 2131370867;
    public static int logining_layout = 2131366665;
    public static int loss_ratio_item = 2131370868;
    public static int lottie = 2131366666;

  public static int lottie_layer_name = 2131366671;

  public static int lottie_loading = 2131366672;
    public static int low_power_sleep_item = 2131370869;
    public static int lry_login_layout = 2131366673;
    public static int lv_channel_id = 2131366674;

  public static int lv_device_shared_permission = 2131366678;

  public static int lv_light = 2131366679;

  public static int lv_light_fix = 2131366680;

  public static int lv_light_new = 2131366681;

  public static int lv_light_rotate = 2131366682;

  public static int lv_ring = 2131366684;

  /**
   * A digit sorts before any letter, so m3_side_sheet (2131366685) precedes macTv (2131366686) and
   * opens the m names.
   */
  public static int m3_side_sheet = 2131366685;

  public static int macTv = 2131366686;

  public static int macValue = 2131366687;
    public static int mac_edit = 2131366688;
    public static int mac_item = 2131366689;
    public static int mac_layout = 2131370870;
    public static int mac_text = 2131370871;

  public static int magical = 2131366690;
    public static int main_content_fragment = 2131366691;
    public static int main_menu_layout = 2131366692;
    public static int maintain_service_divider = 2131370872;
    public static int manage = 2131366693;

  public static int manualOnly = 2131366706;
    public static int manual_way_check = 2131370873;
    public static int manual_way_layout = 2131370874;

  public static int margin = 2131366707;
    public static int mark_img = 2131366708;

  public static int marquee = 2131366709;
    public static int mask_container = 2131366710;

  public static int mask_device_head = 2131366711;

  public static int mask_guid = 2131366712;

  public static int mask_input = 2131366713;
    public static int mask_view = 2131370875;

  /**
   * masked (2131366714) follows mask_input (2131366713) because '_' (95) sorts before 'e' (101)
   * after the shared prefix mask.
   */
  public static int masked = 2131366714;

  public static int match_constraint = 2131366717;

  public static int match_parent = 2131366718;

  public static int material_clock_display = 2131366719;

  public static int material_clock_display_and_toggle = 2131366720;

  public static int material_clock_face = 2131366721;

  public static int material_clock_hand = 2131366722;

  public static int material_clock_level = 2131366723;

  public static int material_clock_period_am_button = 2131366724;

  public static int material_clock_period_pm_button = 2131366725;

  public static int material_clock_period_toggle = 2131366726;

  public static int material_hour_text_input = 2131366727;

  public static int material_hour_tv = 2131366728;

  public static int material_label = 2131366729;

  public static int material_minute_text_input = 2131366730;

  public static int material_minute_tv = 2131366731;

  public static int material_textinput_timepicker = 2131366732;

  public static int material_timepicker_cancel_button = 2131366733;

  public static int material_timepicker_container = 2131366734;

  public static int material_timepicker_mode_button = 2131366735;

  public static int material_timepicker_ok_button = 2131366736;

  public static int material_timepicker_view = 2131366737;

  public static int material_value_index = 2131366738;

  /**
   * matrix (2131366739) follows the whole material_ run because 'e' sorts before 'r' after mat,
   * and it is one above material_value_index (2131366738).
   */
  public static int matrix = 2131366739;

  /**
   * This is the largest value. It still sits 16116907 below Integer.MAX_VALUE (2147483647), while
   * the smallest, iv_channel, is 2131365748. The 473 fields thus spread across 993 possible
   * values, leaving 520 unused. Every value is positive, but adding any two of them overflows int;
   * for example 2131365748 + 2131365748 wraps to a negative number.
   */
  public static int mdp_floating = 2131366740;
    public static int me_list_about = 2131366741;
    public static int me_list_privacyaggrement = 2131366742;
    public static int me_list_usersggrement = 2131366743;
    public static int me_lottie_view = 2131366744;
    public static int mechanical_check = 2131366745;
    /**
     * The table starts here at 2131366746 and every later value is larger, up to 2131367899 at the
     * end. All values are positive, none is zero, and all fit well below Integer.MAX_VALUE
     * (2147483647), so none overflows an int. The three mechanical_chime names take consecutive
     * values, 2131366746 to 2131366748.
     */
    public static int mechanical_chime = 2131366746;
    public static int mechanical_chime_area = 2131366747;
    public static int mechanical_chime_checked = 2131366748;
    public static int media_actions = 2131366749;
    public static int memory_playback = 2131366750;
    public static int menu_alarm = 2131366751;
    public static int menu_autotrack = 2131366752;
    public static int menu_bottom_iv = 2131366753;
    public static int menu_bottom_tv = 2131366754;
    public static int menu_canvas_change = 2131366755;
    /**
     * Each menu_*_port entry is an _ll/_tv pair with values one apart: capture
     * 2131366796/2131366797, record 2131366843/2131366844, talk 2131366861/2131366862. Both
     * members of a pair are distinct ints, so a lookup keyed on one never matches the other.
     */
    public static int menu_capture_port_ll = 2131366796;
    public static int menu_capture_port_tv = 2131366797;
    public static int menu_cloud = 2131366798;
    public static int menu_color = 2131366799;
    public static int menu_crop = 2131366804;
    public static int menu_fisheye = 2131366805;
    public static int menu_h_camera = 2131366806;
    public static int menu_h_lock = 2131366807;
    public static int menu_h_record = 2131366808;
    public static int menu_h_talk = 2131366809;
    public static int menu_hor_ptz_aperture = 2131366810;
    public static int menu_hor_ptz_locate = 2131366811;
    public static int menu_hor_ptz_zoom = 2131366812;
    public static int menu_index = 2131366813;
    public static int menu_light = 2131366814;
    public static int menu_loader = 2131366826;
    public static int menu_lottie_view = 2131366827;
    public static int menu_me = 2131366828;
    public static int menu_message = 2131366829;
    public static int menu_message_red = 2131366830;
    public static int menu_message_red_gif = 2131366831;
    public static int menu_netadapt = 2131366832;
    public static int menu_pir = 2131366833;
    public static int menu_privacy = 2131366834;
    public static int menu_record_port_ll = 2131366843;
    public static int menu_record_port_tv = 2131366844;
    public static int menu_red_point_view = 2131366845;
    public static int menu_rotate = 2131366846;
    public static int menu_silencing = 2131366847;
    public static int menu_siren = 2131366848;
    public static int menu_talk = 2131366849;
    public static int menu_talk_port_ll = 2131366861;
    public static int menu_talk_port_tv = 2131366862;
    public static int menu_wiper = 2131366863;
    public static int menurecord_btn = 2131366864;
    /**
     * message, messageText and messageTv differ only by suffix but hold three separate values
     * (2131366871, 2131366873, 2131366874). Every field is a plain int, so picking the wrong name
     * still compiles and only the value shows the mix-up. The ASCII rule also shows here: suffixes
     * starting with an uppercase letter, such as Detail and Text, sort before the underscore in
     * message_receive_check.
     */
    public static int message = 2131366871;
    public static int messageDetailTv = 2131366872;
    public static int messageText = 2131366873;
    public static int messageTv = 2131366874;
    public static int message_access_rb = 2131366875;
    public static int message_alarm_rb = 2131366876;
    public static int message_all_rb = 2131366877;
    public static int message_calendar = 2131366878;
    public static int message_camera_rb = 2131366879;
    public static int message_door_rb = 2131366880;
    public static int message_fl = 2131366881;
    public static int message_iv_talk = 2131366882;
    public static int message_lottie_view = 2131366883;
    public static int message_module_hyperlink_route_params = 2131366884;
    public static int message_module_hyperlink_route_path = 2131366885;
    public static int message_module_image_url = 2131366886;
    public static int message_module_password = 2131366887;
    public static int message_module_srl = 2131366888;
    public static int message_notification = 2131366889;
    public static int message_notification_tip = 2131366890;
    public static int message_receive_check = 2131366896;
    public static int message_root = 2131366897;
    public static int message_select_iv = 2131366898;
    public static int message_tv = 2131366899;
    public static int message_tv_talk = 2131366900;
    public static int message_type_iv = 2131366901;
    public static int message_type_rg = 2131366902;
    public static int message_type_scroll_view = 2131366903;
    public static int mic_debug_tools = 2131366915;
    public static int mic_track_list = 2131366916;
    public static int middle = 2131366918;
    public static int middle_line = 2131366919;
    public static int might_be_reasen1 = 2131366920;
    public static int might_be_reasen2 = 2131366921;
    public static int min = 2131366922;
    public static int mine_setting_privacy = 2131366923;
    public static int mini = 2131366925;
    public static int minute_wheel = 2131366927;
    public static int miv_account_security = 2131366928;
    public static int miv_alarm_operation = 2131366929;
    public static int miv_appeal_cancel = 2131366930;
    public static int miv_appearance = 2131370876;
    public static int miv_clear_cache = 2131370877;
    public static int miv_cloud_storage = 2131366931;
    public static int miv_cloud_storage_my_order = 2131366932;
    public static int miv_default_preview = 2131370878;
    public static int miv_delete_account = 2131366933;
    public static int miv_deposit = 2131366934;
    public static int miv_device_export = 2131366935;
    public static int miv_device_export_container = 2131366936;
    public static int miv_device_sharing = 2131366937;
    public static int miv_device_transfer = 2131366938;
    public static int miv_domain_check = 2131366939;
    public static int miv_email = 2131366940;
    public static int miv_export = 2131366941;
    public static int miv_feedback = 2131370879;
    public static int miv_hard_decoding = 2131370880;
    public static int miv_help = 2131370881;
    public static int miv_help_feedback = 2131366942;
    public static int miv_home_preload = 2131370882;
    public static int miv_key_manager = 2131366943;
    public static int miv_location = 2131370883;
    public static int miv_log_tool = 2131366944;
    public static int miv_my_files = 2131366945;
    public static int miv_network_operation = 2131366946;
    public static int miv_notification = 2131370884;
    public static int miv_page_style = 2131366947;
    public static int miv_phone = 2131366948;
    public static int miv_photo = 2131366949;
    public static int miv_privacy_mode = 2131366950;
    public static int miv_push_check = 2131366951;
    public static int miv_push_debug = 2131366952;
    public static int miv_push_msg_add = 2131366953;
    public static int miv_push_time = 2131366954;
    public static int miv_region = 2131366955;
    public static int miv_retrofit = 2131366956;
    public static int miv_settings = 2131366957;
    public static int miv_switch_option = 2131370885;
    public static int miv_system_permission = 2131370886;
    public static int miv_test_operation = 2131366958;
    public static int miv_third_account = 2131366959;
    public static int miv_tool_manager = 2131366960;
    public static int miv_traffic_recharge = 2131366961;
    public static int miv_user_name = 2131366962;
    public static int miv_user_service = 2131366963;
    public static int miv_value_added_service = 2131366964;
    public static int miv_wifi_check = 2131366965;
    public static int miv_write_log = 2131366966;
    public static int mobile_common_rename_file_success = 2131366986;
    public static int mobile_common_snap_shot_success = 2131366987;
    public static int mobile_net_fault_enable = 2131366988;
    public static int mock_switch = 2131366991;
    /**
     * mode1 and mode2 are 2131366992 and 2131366993, and the mode_* names after them keep rising
     * in name order. A name added to this run has to sit in ASCII position, with a value between
     * its neighbours, to keep both orders in step.
     */
    public static int mode1 = 2131366992;
    public static int mode2 = 2131366993;
    public static int mode_all = 2131366994;
    public static int mode_bar = 2131366995;
    public static int mode_container = 2131366996;
    public static int mode_fix = 2131366997;
    public static int mode_item = 2131370887;
    public static int mode_layout = 2131366998;
    public static int mode_nonbar = 2131367000;
    public static int mode_only_current = 2131367001;
    public static int mode_setting_layout = 2131370888;
    public static int mode_setting_title = 2131367002;
    public static int mode_text = 2131367003;
    public static int model_text = 2131367005;
    public static int model_text_layout = 2131367006;
    public static int model_text_name = 2131367007;
    public static int modify_ddns_service_text = 2131367008;
    public static int modify_ddns_username = 2131367009;
    public static int modify_layout = 2131367016;
    /**
     * The modify_name_ trio (cancel, confirm, edittext) and the modify_nick_ trio take six
     * consecutive values, 2131367017 to 2131367022, with modify_nick_tips next at 2131367023.
     * Within each trio the suffixes sort alphabetically, so cancel has the lowest value and
     * edittext the highest.
     */
    public static int modify_name_cancel = 2131367017;
    public static int modify_name_confirm = 2131367018;
    public static int modify_name_edittext = 2131367019;
    public static int modify_nick_cancel = 2131367020;
    public static int modify_nick_confirm = 2131367021;
    public static int modify_nick_edittext = 2131367022;
    public static int modify_nick_tips = 2131367023;
    public static int modify_passwd_view = 2131367024;
    public static int modify_passwd_view_line = 2131367025;
    public static int modify_password_row = 2131367027;
    public static int modify_pwd = 2131367028;
    public static int modify_pwd_new = 2131367029;
    public static int mon = 2131367031;
    public static int monospace = 2131367032;
    public static int month = 2131367033;
    /**
     * month_grid to month_title run from 2131367034 to 2131367039. month_navigation_bar comes
     * before month_navigation_fragment_toggle because b precedes f, and the values follow that
     * order.
     */
    public static int month_grid = 2131367034;
    public static int month_navigation_bar = 2131367035;
    public static int month_navigation_fragment_toggle = 2131367036;
    public static int month_navigation_next = 2131367037;
    public static int month_navigation_previous = 2131367038;
    public static int month_title = 2131367039;
    public static int moreImageView = 2131367041;
    public static int more_alarm_operation_line = 2131367042;
    public static int more_config_btn = 2131367043;
    public static int more_config_btn_layout = 2131367044;
    public static int more_config_layout = 2131367045;
    public static int more_deposit_line = 2131367046;
    public static int more_device_detail_line = 2131367047;
    public static int more_func = 2131370889;
    public static int more_func_close = 2131367048;
    public static int more_func_container = 2131367049;
    public static int more_menu_container = 2131367050;
    public static int more_share_line = 2131367054;
    public static int motion_areaView = 2131367055;
    public static int motion_area_setting_back_btn = 2131367056;
    public static int motion_area_setting_save_btn = 2131367057;
    /**
     * motion_switch, motion_switch_error and motion_switch_progressbar hold 2131367077 to
     * 2131367079. A name always sorts, and so gets a lower value, before any longer name that
     * extends it.
     */
    public static int motion_base = 2131367062;
    public static int motion_channel_label = 2131367063;
    public static int motion_clear = 2131367064;
    public static int motion_delete = 2131367065;
    public static int motion_drag = 2131367066;
    public static int motion_edit = 2131367067;
    public static int motion_enable_layout = 2131367070;
    public static int motion_eraser = 2131367071;
    public static int motion_hScroll = 2131367072;
    public static int motion_menu = 2131367073;
    public static int motion_range = 2131367075;
    public static int motion_reverse = 2131367076;
    public static int motion_switch = 2131367077;
    public static int motion_switch_error = 2131367078;
    public static int motion_switch_progressbar = 2131367079;
    public static int motion_title = 2131370890;
    public static int motion_vScroll = 2131367080;
    public static int motion_view = 2131367081;
    public static int motion_window_parent = 2131367082;
    public static int movie_recorder_view = 2131367083;
    public static int mp_ed = 2131367084;
    /**
     * msg and msgTv (2131367087, 2131367088) are separate from message and messageTv near the top.
     * Both spellings exist side by side, so a search for one will not find uses of the other.
     */
    public static int msg = 2131367087;
    public static int msgTv = 2131367088;
    public static int msg_alarm_time_section = 2131367089;
    public static int msg_app_not_push_view = 2131367090;
    public static int msg_app_push_view = 2131367091;
    public static int msg_common_switch = 2131370891;
    public static int msg_content = 2131367092;
    public static int msg_detail = 2131367093;
    public static int msg_device_alarm_message_type = 2131367094;
    public static int msg_device_not_push_view = 2131367095;
    public static int msg_device_notification_view = 2131367096;
    public static int msg_device_offline_view = 2131367097;
    public static int msg_device_push_view = 2131367098;
    public static int msg_iv = 2131367099;
    public static int msg_notification_view = 2131367102;
    public static int msg_offline_switch = 2131370892;
    public static int msg_receive_switch = 2131367103;
    public static int msg_time_tv = 2131367104;
    public static int msg_title_tv = 2131367105;
    /**
     * The mtrl_ block fills 23 consecutive values, 2131367108 through 2131367130, with no other
     * name among them. A value can be found by counting from the first: mtrl_calendar_frame is the
     * fourth entry, 2131367108 + 3 = 2131367111.
     */
    public static int mtrl_anchor_parent = 2131367108;
    public static int mtrl_calendar_day_selector_frame = 2131367109;
    public static int mtrl_calendar_days_of_week = 2131367110;
    public static int mtrl_calendar_frame = 2131367111;
    public static int mtrl_calendar_main_pane = 2131367112;
    public static int mtrl_calendar_months = 2131367113;
    public static int mtrl_calendar_selection_frame = 2131367114;
    public static int mtrl_calendar_text_input_frame = 2131367115;
    public static int mtrl_calendar_year_selector_frame = 2131367116;
    public static int mtrl_card_checked_layer_id = 2131367117;
    public static int mtrl_child_content_container = 2131367118;
    public static int mtrl_internal_children_alpha_tag = 2131367119;
    public static int mtrl_motion_snapshot_view = 2131367120;
    public static int mtrl_picker_fullscreen = 2131367121;
    public static int mtrl_picker_header = 2131367122;
    public static int mtrl_picker_header_selection_text = 2131367123;
    public static int mtrl_picker_header_title_and_selection = 2131367124;
    public static int mtrl_picker_header_toggle = 2131367125;
    public static int mtrl_picker_text_input_date = 2131367126;
    public static int mtrl_picker_text_input_range_end = 2131367127;
    public static int mtrl_picker_text_input_range_start = 2131367128;
    public static int mtrl_picker_title_text = 2131367129;
    public static int mtrl_view_tag_bottom_padding = 2131367130;
    public static int mtu_edit = 2131370893;
    public static int mtu_function_rl = 2131367131;
    public static int mtu_text = 2131370894;
    public static int mtu_text_rl = 2131367132;
    public static int multiLinesView = 2131367134;
    public static int multi_channel_channelName_tv = 2131367135;
    public static int multi_channel_device_icon = 2131367136;
    public static int multi_channel_item_root_view = 2131367137;
    public static int multi_channel_rv = 2131367138;
    public static int multi_mode = 2131367140;
    public static int multi_window_bottom_toolbar = 2131367142;
    public static int multi_window_play_switch = 2131367143;
    public static int multiply = 2131367144;
    public static int music_seek_bar = 2131367145;
    public static int must_register_d = 2131367146;
    public static int mute_btn = 2131367147;
    public static int mute_btn_extra = 2131367148;
    public static int mute_btn_hor = 2131367149;
    /**
     * Names are used exactly as written, case included. myTextView1 and my_scrollview are
     * different fields, and a name with the wrong case is not declared here, so a case slip is a
     * compile error rather than a wrong value.
     */
    public static int myTextView1 = 2131367150;
    public static int myTextView2 = 2131367151;
    public static int myWebView = 2131367152;
    public static int my_file_arrow = 2131367153;
    public static int my_file_count = 2131367154;
    public static int my_file_count_tv = 2131367155;
    public static int my_file_list = 2131367156;
    public static int my_file_rl = 2131367157;
    public static int my_file_rv = 2131367158;
    public static int my_file_tv = 2131367159;
    public static int my_scrollview = 2131367161;
    public static int my_title_layout = 2131367162;
    public static int mystyle_text = 2131367163;
    public static int mystyle_view = 2131367164;
    public static int name = 2131367165;
    public static int nameRL = 2131367166;
    public static int nameTv = 2131367167;
    public static int nameValueTv = 2131367168;
    public static int name_edit = 2131370895;
    public static int name_input = 2131370896;
    public static int name_layout = 2131367169;
    public static int name_tag_layout = 2131370897;
    public static int name_text = 2131367170;
    public static int name_text_layout = 2131367171;
    public static int name_text_name = 2131367172;
    public static int name_tv = 2131367173;
    public static int nav_add_new_cruise = 2131367174;
    public static int nav_back_iv = 2131367175;
    /**
     * The nav_ names (2131367177 to 2131367179) come before the navigation_ names starting at
     * 2131367180, because the underscore after nav sorts before the i of navigation. The six
     * navigation_bar_item_ names are consecutive, 2131367180 to 2131367185.
     */
    public static int nav_controller_view_tag = 2131367177;
    public static int nav_host_fragment = 2131367178;
    public static int nav_host_fragment_container = 2131367179;
    public static int navigation_bar_item_active_indicator_view = 2131367180;
    public static int navigation_bar_item_icon_container = 2131367181;
    public static int navigation_bar_item_icon_view = 2131367182;
    public static int navigation_bar_item_labels_group = 2131367183;
    public static int navigation_bar_item_large_label_view = 2131367184;
    public static int navigation_bar_item_small_label_view = 2131367185;
    public static int navigation_header_container = 2131367186;
    public static int navigation_share_device = 2131367187;
    public static int negativeBtn = 2131367188;
    public static int nested_scroll_view = 2131367189;
    public static int nestedscrollview1 = 2131367190;
    public static int netImageView = 2131367191;
    public static int net_search_cancel = 2131367192;
    public static int networkTv1 = 2131367198;
    public static int network_debug = 2131370898;
    public static int network_debug_layout = 2131370899;
    public static int network_delay_empty_lv = 2131367199;
    public static int network_delay_lcv = 2131367200;
    public static int network_delay_ll = 2131367201;
    public static int network_delay_text = 2131370900;
    public static int network_delay_tv = 2131367202;
    public static int network_delay_value = 2131370901;
    public static int network_fail = 2131367203;
    public static int network_fail_image = 2131367204;
    public static int network_layout = 2131370902;
    public static int network_setting_title = 2131367205;
    /**
     * never, neverCompleteToEnd and neverCompleteToStart are ordinary ints, 2131367206 to
     * 2131367208. Nothing in this class links them beyond a shared prefix and neighbouring values.
     */
    public static int never = 2131367206;
    public static int neverCompleteToEnd = 2131367207;
    public static int neverCompleteToStart = 2131367208;
    public static int newPasswordEye = 2131367209;
    public static int new_cloud_storage_rl = 2131367210;
    public static int new_fun_introduction = 2131367211;
    public static int new_motion_areaView = 2131367212;
    public static int new_motion_menu = 2131367213;
    public static int new_password_input = 2131370903;
    public static int new_schedule_layout = 2131370904;
    public static int next = 2131367214;
    public static int next_btn = 2131367219;
    public static int next_button = 2131367220;
    public static int next_img = 2131367222;
    public static int next_iv = 2131367223;
    public static int next_tv = 2131367224;
    public static int nickname_text = 2131367225;
    public static int nifty_slider_tip_view = 2131367229;
    public static int night_light_item_view = 2131367230;
    public static int night_light_schedule_item_view = 2131367231;
    public static int noState = 2131367233;
    public static int noTipsCb = 2131367234;
    public static int no_content = 2131367235;
    public static int no_content_iv = 2131367236;
    public static int no_content_rl = 2131367237;
    public static int no_content_tip = 2131367238;
    public static int no_content_tv = 2131367239;
    public static int no_cruise_tips = 2131367240;
    public static int no_device_tip = 2131367243;
    public static int no_device_tip_ncl = 2131367244;
    public static int no_device_tip_txt = 2131367245;
    public static int no_doorbell = 2131367246;
    public static int no_ds_tips = 2131367247;
    public static int no_ds_txt = 2131367248;
    public static int no_login_has_device_tip_ll = 2131367253;
    public static int no_login_ll = 2131367254;
    public static int no_part = 2131367256;
    public static int no_permission = 2131367257;
    public static int no_permission_tips = 2131370905;
    public static int no_ringtone = 2131367258;
    public static int no_sharer_permission_fl = 2131367259;
    /**
     * none (2131367260) and normal (2131367264) are single-word names like on, off and min. They
     * are fields of this class only, so they clash with no other identifier of the same name
     * unless it is statically imported alongside.
     */
    public static int none = 2131367260;
    public static int norecord_img = 2131367261;
    public static int norecord_rl_container = 2131367262;
    public static int norecord_tv = 2131367263;
    public static int normal = 2131367264;
    public static int normal_mode_option = 2131367265;
    public static int normal_recording_setting_cic = 2131367268;
    public static int normal_recording_setting_civ = 2131367269;
    public static int normal_right_menu = 2131367270;
    public static int normal_tips = 2131367271;
    public static int north = 2131367272;
    public static int notification_area = 2131367274;
    public static int notification_background = 2131367275;
    public static int notification_main_column = 2131367276;
    public static int notification_main_column_container = 2131367277;
    public static int nowrap = 2131367278;
    public static int nsv_empty = 2131367279;
    public static int null_message_lv = 2131367280;
    public static int numTv = 2131367281;
    public static int number = 2131367286;
    public static int o = 2131367287;
    public static int object = 2131367288;
    public static int objectPreviewLayout = 2131367289;
    public static int occlusion_ll = 2131367290;
    /**
     * off is 2131367291 and on is 2131367306. off sorts first because f precedes n, and
     * off_container and on_container each follow their base name, at 2131367292 and 2131367310.
     */
    public static int off = 2131367291;
    public static int off_container = 2131367292;
    public static int off_network = 2131367293;
    public static int offlineTimeTextView = 2131367294;
    public static int offline_change_network_btn = 2131367295;
    public static int offline_tips = 2131367296;
    public static int offline_tips_msg = 2131367297;
    public static int offline_tye_again_btn = 2131367298;
    public static int okBtn = 2131367299;
    public static int okTv = 2131367301;
    public static int ok_btn = 2131367302;
    public static int ok_tv = 2131367303;
    public static int oman_door_btn = 2131367304;
    public static int oman_lock_btn = 2131367305;
    public static int on = 2131367306;
    /**
     * onAttachStateChangeListener and onDateChanged look like callback names, but here they are
     * plain int fields (2131367307, 2131367308) with no behaviour attached.
     */
    public static int onAttachStateChangeListener = 2131367307;
    public static int onDateChanged = 2131367308;
    public static int on_container = 2131367310;
    public static int once_view = 2131370906;
    public static int onlineLayout = 2131367311;
    public static int online_channel_num_title_tv_account = 2131367312;
    public static int online_channel_num_title_tv_deposit = 2131367313;
    public static int online_channel_num_title_tv_share_from_other = 2131367314;
    public static int online_channel_num_tv_account = 2131367315;
    public static int online_channel_num_tv_deposit = 2131367316;
    public static int online_channel_num_tv_share_from_other = 2131367317;
    public static int online_msg_receive_failed = 2131367318;
    public static int online_search_refresh = 2131367319;
    public static int online_state = 2131367320;
    public static int online_state_bg = 2131367321;
    public static int online_state_layout = 2131367322;
    public static int online_state_pb = 2131367323;
    public static int online_status = 2131367324;
    public static int online_tag = 2131367325;
    public static int onlyHorizontal = 2131367326;
    public static int only_month_view = 2131367327;
    public static int only_week_view = 2131367328;
    public static int openChannel = 2131367329;
    public static int openPrivacyTv = 2131367330;
    public static int open_door_rl = 2131367331;
    public static int open_source_info = 2131367332;
    public static int open_source_info_splite = 2131367333;
    public static int open_way = 2131367335;
    public static int open_way_layout = 2131370907;
    public static int open_way_name = 2131367336;
    public static int open_way_right = 2131367337;
    public static int open_way_text = 2131367338;
    public static int operationSwitch = 2131367339;
    public static int operation_fg_icon = 2131367340;
    public static int operation_icon = 2131367341;
    public static int operatorRL = 2131367343;
    public static int opinion = 2131367344;
    public static int opinionText = 2131367345;
    public static int option_list = 2131367348;
    public static int option_name = 2131367349;
    public static int option_switch = 2131370908;
    /**
     * options1 to options4 are consecutive, 2131367350 to 2131367353, and optionspicker follows at
     * 2131367354 because ASCII digits sort before letters.
     */
    public static int options1 = 2131367350;
    public static int options2 = 2131367351;
    public static int options3 = 2131367352;
    public static int options4 = 2131367353;
    public static int optionspicker = 2131367354;
    public static int out_defence_seekbar = 2131367355;
    public static int out_iv = 2131367371;
    public static int outdoor_text = 2131367372;
    public static int outdoor_view = 2131367373;
    public static int outline = 2131367374;
    public static int outmost_container = 2131367375;
    public static int output_checked = 2131367376;
    public static int output_item = 2131367377;
    public static int output_layout = 2131370909;
    public static int output_recycler_view = 2131370910;
    public static int output_tip = 2131370911;
    public static int outside_view = 2131367378;
    public static int outward = 2131367379;
    public static int oval = 2131367380;
    public static int overexposure_cic = 2131367381;
    public static int overexposure_civ = 2131367382;
    public static int overshoot = 2131367383;
    public static int p = 2131370912;
    /**
     * p1_btn and p2_btn (2131367384, 2131367385) sort by their digit in the same way as options1
     * to options4.
     */
    public static int p1_btn = 2131367384;
    public static int p2_btn = 2131367385;
    public static int p2p_address = 2131367386;
    public static int p2p_address_edit = 2131367387;
    public static int p2p_ak = 2131367388;
    public static int p2p_ak_edit = 2131367389;
    public static int p2p_offline_enable = 2131367390;
    public static int p2p_port = 2131367391;
    public static int p2p_port_edit = 2131367392;
    public static int p2p_sk = 2131367393;
    public static int p2p_sk_edit = 2131367394;
    public static int p3 = 2131370913;
    public static int packed = 2131367395;
    public static int page_arrow = 2131367397;
    public static int page_index = 2131367398;
    public static int page_indicator = 2131367399;
    public static int pager = 2131367400;
    public static int pairedTv = 2131367401;
    public static int parallax = 2131367402;
    public static int parent = 2131367403;
    public static int parentPanel = 2131367404;
    public static int parentRelative = 2131367405;
    public static int parent_dashed_view = 2131367406;
    public static int parent_matrix = 2131367407;
    public static int part_btn_layout = 2131367409;
    public static int part_channel_alarm_type = 2131367410;
    public static int part_channel_allocation_area = 2131367411;
    public static int part_channel_cloud_device_name = 2131367412;
    public static int part_channel_contact_type = 2131367413;
    public static int part_channel_control_auth = 2131367414;
    public static int part_channel_control_method = 2131367415;
    public static int part_channel_control_type = 2131367416;
    public static int part_channel_delayed_time = 2131367417;
    public static int part_channel_detector_test = 2131367418;
    public static int part_channel_external_detector_type = 2131367419;
    public static int part_channel_force_deploy_switch = 2131367420;
    public static int part_channel_home_mode_delay_switch = 2131367421;
    public static int part_channel_home_mode_switch = 2131367422;
    public static int part_channel_line_tail_resistance = 2131367423;
    public static int part_channel_permanent_deactivation = 2131367424;
    public static int part_channel_pulse_count_period = 2131367425;
    public static int part_channel_pulses_number = 2131367426;
    public static int part_channel_resistance_value = 2131367427;
    public static int part_channel_side_line = 2131367428;
    public static int part_channel_stand_type = 2131367429;
    public static int part_channel_video_channel = 2131367430;
    /**
     * part_detail_fragment_content (2131367434) is followed by thirteen part_edit_ names running
     * without a break from 2131367435 to 2131367447.
     */
    public static int part_detail_fragment_content = 2131367434;
    public static int part_edit_alarm_enable = 2131367435;
    public static int part_edit_alarm_enable_text = 2131367436;
    public static int part_edit_delete = 2131367437;
    public static int part_edit_key_manager_text = 2131367438;
    public static int part_edit_key_manager_value = 2131367439;
    public static int part_edit_link_device_preview = 2131367440;
    public static int part_edit_link_device_text = 2131367441;
    public static int part_edit_link_device_value = 2131367442;
    public static int part_edit_name = 2131367443;
    public static int part_edit_name_title = 2131367444;
    public static int part_edit_sn = 2131367445;
    public static int part_edit_sn_text = 2131367446;
    public static int part_edit_title = 2131367447;
    public static int part_pair_tip1 = 2131367448;
    public static int part_pair_tip2 = 2131367449;
    public static int part_pair_tip3 = 2131367450;
    public static int part_pair_tip4 = 2131367451;
    /**
     * password_confirm_new_text (2131367467) comes before password_conform_label and
     * password_conform_text (2131367471, 2131367472) because confi sorts before confo. The confirm
     * and conform spellings are different fields with different values.
     */
    public static int password = 2131367463;
    public static int passwordEt = 2131367464;
    public static int password_check_view = 2131367465;
    public static int password_confirm_new_text = 2131367467;
    public static int password_confirm_row = 2131367468;
    public static int password_confirm_text = 2131367469;
    public static int password_conform_label = 2131367471;
    public static int password_conform_text = 2131367472;
    public static int password_container = 2131367473;
    public static int password_edit = 2131370914;
    public static int password_input = 2131370915;
    public static int password_name = 2131367474;
    public static int password_name_old = 2131367475;
    public static int password_new_label = 2131367476;
    public static int password_new_text = 2131367477;
    public static int password_old_label = 2131367478;
    public static int password_old_text = 2131367479;
    public static int password_row = 2131367483;
    public static int password_rule_text = 2131367484;
    public static int password_strength_view = 2131370916;
    public static int password_tip_text = 2131370917;
    public static int password_toggle = 2131367485;
    public static int path = 2131367487;
    public static int pathRelative = 2131367488;
    public static int pathScrollView = 2131367489;
    public static int pattern_locker_confirm = 2131367490;
    public static int pattern_locker_draw = 2131367491;
    public static int pause_view = 2131367492;
    /**
     * pbLoading (2131367493) and pb_loading (2131367495) differ only by case and underscore, with
     * pb_data_loading between them at 2131367494. Each is a separate ID, so code reading one does
     * not see the other.
     */
    public static int pbLoading = 2131367493;
    public static int pb_data_loading = 2131367494;
    public static int pb_loading = 2131367495;
    public static int pb_right = 2131367496;
    public static int pb_share_to_other_num = 2131367498;
    public static int pb_switch_progressbar = 2131367499;
    public static int pb_time_view = 2131370918;
    public static int pci = 2131370919;
    public static int pcv = 2131367500;
    public static int ped_init_tip = 2131367501;
    public static int percent = 2131367509;
    public static int percent_text = 2131370920;
    public static int performance = 2131367510;
    public static int periodDay = 2131367512;
    public static int period_layout = 2131367513;
    public static int period_time_nsv = 2131367514;
    /**
     * permissionArea (2131367515) and permission_area (2131367518) are two distinct IDs.
     * permissionsLayout comes last at 2131367519 because the underscore (95) sorts before s (115).
     */
    public static int permissionArea = 2131367515;
    public static int permissionIcon = 2131367516;
    public static int permissionText = 2131367517;
    public static int permission_area = 2131367518;
    public static int permission_layout = 2131370921;
    public static int permissionsLayout = 2131367519;
    public static int pgm_list = 2131367532;
    public static int pgm_rb = 2131367533;
    public static int phone_area_code = 2131367534;
    public static int phone_call_item_view = 2131367535;
    public static int phone_list = 2131367536;
    public static int phone_manage_alarm_check = 2131367537;
    public static int phone_manage_area = 2131367538;
    public static int phone_manage_error_check = 2131367539;
    public static int phone_manage_operate_check = 2131367540;
    public static int phone_manage_phone_alarm_check = 2131367541;
    public static int phone_mtu_tv = 2131367542;
    public static int phone_name = 2131367543;
    public static int phone_num = 2131367544;
    public static int photoViewContainer = 2131367545;
    public static int photo_checked = 2131367546;
    public static int photo_checked_bg = 2131367547;
    public static int photo_grid = 2131367548;
    public static int photo_grid_background = 2131367549;
    public static int photo_grid_root = 2131367550;
    public static int photo_image = 2131367551;
    public static int pic = 2131367553;
    public static int pic_area = 2131367554;
    public static int pic_loading = 2131367556;
    public static int pic_locked = 2131367557;
    public static int pic_reload = 2131367559;
    public static int pic_scan = 2131367560;
    public static int picker_container = 2131367561;
    public static int picture_in_picture_switch = 2131367562;
    public static int picture_in_picture_switch_name = 2131367563;
    public static int picture_in_picture_switch_splite = 2131367564;
    public static int picture_in_picture_switch_tip = 2131367565;
    public static int picture_in_picture_tip_tr = 2131367566;
    public static int picture_in_picture_tr = 2131367567;
    public static int pin = 2131367569;
    public static int pirSenSeekbar = 2131367570;
    public static int pir_area = 2131367571;
    public static int pir_area_range = 2131367572;
    public static int pir_area_setting_back_btn = 2131367573;
    public static int pir_area_setting_save_btn = 2131367574;
    public static int pir_area_title = 2131367575;
    public static int pir_area_view = 2131367576;
    public static int pir_btn = 2131367577;
    public static int pir_cancel = 2131367578;
    public static int pir_current_progress = 2131367579;
    public static int pir_light_rl = 2131367580;
    public static int pir_light_view = 2131370922;
    public static int pir_siren_rl = 2131367581;
    public static int pir_siren_view = 2131367582;
    public static int pir_stub = 2131367583;
    public static int pir_vertical_seek_bar = 2131367588;
    public static int pir_view = 2131367589;
    public static int placeholderView = 2131367590;
    public static int playBackPlay = 2131367591;
    public static int playBackPlay_hor = 2131367592;
    public static int playBackSeekBar_hor = 2131367593;
    public static int playBackfast = 2131367594;
    public static int playBackfast_hor = 2131367595;
    public static int playBackframe = 2131367596;
    public static int playBackframe_hor = 2131367597;
    public static int playBackslow = 2131367598;
    public static int playBackslow_hor = 2131367599;
    public static int playBackspeed = 2131367600;
    public static int playBackspeed_hor = 2131367601;
    /**
     * The play_back_ names (2131367612 to 2131367617) and the playback_ names (2131367649,
     * 2131367680) are separate families. play_back_ sorts first because the underscore precedes b,
     * and play_btn through play_window_container fall between the two.
     */
    public static int play_back_landscape_time = 2131367612;
    public static int play_back_next = 2131367613;
    public static int play_back_text = 2131367614;
    public static int play_back_time_date_ver_seekbar = 2131367615;
    public static int play_back_time_ruler_seekbar = 2131367616;
    public static int play_back_ver_control_time = 2131367617;
    public static int play_bottom_config_stub = 2131367618;
    public static int play_btn = 2131367619;
    public static int play_center_operation_container = 2131367620;
    public static int play_com_indicator_layout = 2131367621;
    public static int play_com_indicator_layout_inner = 2131367622;
    public static int play_container = 2131367623;
    public static int play_content_fl = 2131367624;
    public static int play_fast_btn = 2131367625;
    public static int play_frame_btn = 2131367626;
    public static int play_last = 2131367627;
    public static int play_module_calendar_item_position = 2131367629;
    public static int play_module_image_url = 2131367630;
    public static int play_module_password = 2131367631;
    public static int play_module_record_time_icon = 2131367632;
    public static int play_next = 2131367633;
    public static int play_operation = 2131367634;
    public static int play_pause = 2131367635;
    public static int play_slow_btn = 2131367636;
    public static int play_sound_btn = 2131367637;
    public static int play_speed_txt = 2131367638;
    public static int play_toggle = 2131370923;
    public static int play_video_content = 2131367639;
    public static int play_window = 2131367643;
    public static int play_window_container = 2131367644;
    public static int play_window_float = 2131367645;
    public static int playback_calendar_hor = 2131367646;
    public static int playback_check = 2131367649;
    public static int playback_cloud_seekbar = 2131367650;
    public static int playback_control_view = 2131367651;
    public static int playback_menucamera = 2131367652;
    public static int playback_menuclose = 2131367653;
    public static int playback_menuclose_hor = 2131367654;
    public static int playback_menucut = 2131367655;
    public static int playback_menufisheye = 2131367656;
    public static int playback_menufisheye_hor = 2131367657;
    public static int playback_menurecord = 2131367658;
    public static int playback_menurecord_hor = 2131367659;
    public static int playback_menusound = 2131367660;
    public static int playback_next_iv = 2131367661;
    public static int playback_previous_iv = 2131367662;
    public static int playback_record_info = 2131367663;
    public static int playback_row = 2131367680;
    public static int playback_sound_switch = 2131367681;
    public static int player_drag_layout = 2131367686;
    public static int player_drag_view = 2131367687;
    public static int playwheninvisible_switch = 2131367688;
    public static int plug_supply_icon = 2131367689;
    public static int point = 2131367690;
    public static int point_ptz_dormant_check = 2131367691;
    public static int pop_add_root_view = 2131367694;
    public static int pop_bg_arrow = 2131367695;
    public static int pop_bg_arrow_down = 2131367696;
    public static int pop_bg_main_layout = 2131367697;
    public static int pop_delete = 2131367698;
    public static int pop_device_channel = 2131367699;
    public static int pop_device_detail = 2131367700;
    public static int pop_drag_root_view = 2131367701;
    public static int pop_move = 2131367702;
    public static int popular = 2131367705;
    public static int popup_layout = 2131367706;
    public static int port_edit = 2131367708;
    public static int port_row = 2131367712;
    public static int portrait_control_container = 2131367714;
    public static int position = 2131367715;
    public static int positionPopupContainer = 2131367716;
    public static int positiveBtn = 2131367717;
    public static int postLayout = 2131367718;
    public static int power_fault_enable = 2131367719;
    public static int power_on_setting_layout = 2131370924;
    public static int power_state = 2131367720;
    public static int preset_conform = 2131367721;
    public static int preset_ll = 2131367722;
    public static int pressed = 2131367726;
    public static int preview = 2131367727;
    public static int previewBgIv = 2131367728;
    public static int previewIv = 2131367729;
    public static int previewView = 2131367730;
    public static int preview_ball_position_tip = 2131367731;
    public static int preview_btn = 2131367733;
    public static int preview_btn_text = 2131367734;
    public static int preview_check = 2131367736;
    public static int preview_help_text = 2131370925;
    public static int preview_image = 2131367737;
    public static int preview_iv = 2131367738;
    public static int preview_view = 2131367740;
    public static int previous_img = 2131367741;
    public static int privacyTv = 2131367743;
    public static int privacy_check = 2131367744;
    public static int privacy_check_box = 2131370926;
    public static int privacy_check_text = 2131367745;
    public static int privacy_item = 2131370927;
    public static int privacy_next = 2131367746;
    public static int privacy_policy = 2131367747;
    public static int privacy_text = 2131367748;
    public static int problems_layout = 2131367749;
    public static int process_layout = 2131367751;
    public static int process_recycler = 2131367752;
    /**
     * progerss_bar, progress, progressBar, progressBar1, progress_bar and progressbar are six
     * distinct values. The three bar forms are ordered by ASCII code, B=66 then _=95 then b=98,
     * giving 2131367755, 2131367757 and 2131367769.
     */
    public static int progerss_bar = 2131367753;
    public static int progress = 2131367754;
    public static int progressBar = 2131367755;
    public static int progressBar1 = 2131367756;
    public static int progress_bar = 2131367757;
    public static int progress_circular = 2131367758;
    public static int progress_container = 2131367759;
    public static int progress_horizontal = 2131367761;
    public static int progress_lottie_view = 2131367762;
    public static int progress_panel = 2131367763;
    public static int progress_play = 2131367764;
    public static int progress_text = 2131367765;
    public static int progress_tip = 2131367766;
    public static int progress_view = 2131367767;
    public static int progressbar = 2131367769;
    public static int progressbar_rl_container = 2131367770;
    public static int promptTv = 2131367771;
    public static int protect_link_warning_area = 2131367772;
    public static int protect_link_warning_area_tip = 2131367773;
    public static int protect_link_warning_switch = 2131367774;
    public static int protect_passwd_switch = 2131367775;
    public static int protocol = 2131367778;
    public static int protocol_iv = 2131367779;
    public static int protocol_layout = 2131367780;
    public static int protocol_url = 2131367781;
    public static int provideViewId = 2131367782;
    /**
     * The sixteen ps_ names fill 2131367783 to 2131367798 with no gaps. Within them, ps_iv_ sorts
     * before ps_rl_ and ps_tv_ by their second segment.
     */
    public static int ps_complete_select = 2131367783;
    public static int ps_iv_arrow = 2131367784;
    public static int ps_iv_delete = 2131367785;
    public static int ps_iv_left_back = 2131367786;
    public static int ps_rl_album_bg = 2131367787;
    public static int ps_rl_album_click = 2131367788;
    public static int ps_tv_cancel = 2131367789;
    public static int ps_tv_complete = 2131367790;
    public static int ps_tv_editor = 2131367791;
    public static int ps_tv_photo = 2131367792;
    public static int ps_tv_preview = 2131367793;
    public static int ps_tv_select_num = 2131367794;
    public static int ps_tv_selected = 2131367795;
    public static int ps_tv_selected_word = 2131367796;
    public static int ps_tv_title = 2131367797;
    public static int ps_tv_video = 2131367798;
    /**
     * ptz_btn (2131367801) is followed by the twelve ptz_edge_ names (2131367804 to 2131367815),
     * then the five ptz_favorite_point names (2131367816 to 2131367820). Each arrow variant is a
     * separate ID from its plain edge name.
     */
    public static int ptz_btn = 2131367801;
    public static int ptz_dormant_rll = 2131367802;
    public static int ptz_edge_down = 2131367804;
    public static int ptz_edge_down_arrow = 2131367805;
    public static int ptz_edge_left = 2131367806;
    public static int ptz_edge_left_arrow = 2131367807;
    public static int ptz_edge_left_bottom_arrow = 2131367808;
    public static int ptz_edge_left_top_arrow = 2131367809;
    public static int ptz_edge_right = 2131367810;
    public static int ptz_edge_right_arrow = 2131367811;
    public static int ptz_edge_right_bottom_arrow = 2131367812;
    public static int ptz_edge_right_top_arrow = 2131367813;
    public static int ptz_edge_up = 2131367814;
    public static int ptz_edge_up_arrow = 2131367815;
    public static int ptz_favorite_point = 2131367816;
    public static int ptz_favorite_point_down = 2131367817;
    public static int ptz_favorite_point_left = 2131367818;
    public static int ptz_favorite_point_right = 2131367819;
    public static int ptz_favorite_point_up = 2131367820;
    public static int ptz_position_bottom = 2131367823;
    public static int ptz_position_left = 2131367824;
    public static int ptz_reset_iv = 2131367825;
    public static int ptz_reset_ll = 2131370928;
    public static int ptz_rocker = 2131370929;
    public static int ptz_rudder = 2131367826;
    public static int ptz_smb_icon_live_narrow_28_point = 2131367829;
    public static int ptz_stub = 2131367830;
    /**
     * pullDownFromTop through pullUpFromBottom (2131367833 to 2131367837) sort ahead of pull_out
     * and the pull_to_refresh_ names because uppercase letters precede the underscore.
     */
    public static int pullDownFromTop = 2131367833;
    public static int pullFromEnd = 2131367834;
    public static int pullFromStart = 2131367835;
    public static int pullToRefreshRecyclerView = 2131367836;
    public static int pullUpFromBottom = 2131367837;
    public static int pull_out = 2131367838;
    public static int pull_to_refresh_fl = 2131367839;
    public static int pull_to_refresh_image = 2131367840;
    public static int pull_to_refresh_progress = 2131367841;
    public static int pull_to_refresh_record_grid_view = 2131367842;
    public static int pull_to_refresh_sub_text = 2131367843;
    public static int pull_to_refresh_text = 2131367844;
    public static int pulse_item_one = 2131367845;
    public static int pulse_item_two = 2131367846;
    /**
     * push_config starts at 2131367855 and push_top follows at 2131367875. pushtype_layout and
     * pushtype_text come after every push_ name, because the underscore sorts before t.
     */
    public static int push_config = 2131367855;
    public static int push_config_alarm_type = 2131367856;
    public static int push_config_device_name = 2131367857;
    public static int push_config_device_name_real = 2131367858;
    public static int push_config_enable_img = 2131367859;
    public static int push_config_pushtype_layout = 2131367860;
    public static int push_config_pushtype_text = 2131367861;
    public static int push_config_switch_layout = 2131367863;
    public static int push_top = 2131367875;
    public static int pushtype_layout = 2131367880;
    public static int pushtype_text = 2131367881;
    public static int pv_view = 2131367882;
    /**
     * The three pwd_strength_bar_ colour names are consecutive in alphabetical order: blue
     * 2131367895, red 2131367896, yellow 2131367897.
     */
    public static int pwd_cancel_btn = 2131367883;
    public static int pwd_check_dialog = 2131367884;
    public static int pwd_confirm_btn = 2131367885;
    public static int pwd_edit = 2131367886;
    public static int pwd_enable_layout = 2131367887;
    public static int pwd_enable_layout_line = 2131367888;
    public static int pwd_et = 2131367889;
    public static int pwd_modify_layout = 2131367890;
    public static int pwd_modify_layout_line = 2131367891;
    public static int pwd_progressbar = 2131367892;
    public static int pwd_protect = 2131370930;
    public static int pwd_protect_item = 2131370931;
    public static int pwd_reset_layout = 2131367893;
    public static int pwd_strength_bar_blue = 2131367895;
    public static int pwd_strength_bar_red = 2131367896;
    public static int pwd_strength_bar_yellow = 2131367897;
    public static int pwd_tips = 2131367898;
    public static int q = 2131370932;
    /**
     * qr_code_rl holds the highest value, 2131367899. A name added after it in ASCII order needs a
     * larger value to keep the table strictly rising.
     */
    public static int qr_code_rl = 2131367899;

    /**
     * Each initializer runs once, in declaration order, during static initialization of the class,
     * which the first read of any of these fields triggers. Without final these fields are not
     * constant variables, so they cannot be used as switch case labels; callers must compare them
     * with == or if chains instead.
     */
    public static int qrcode_desc = 2131367900;

    public static int qrcode_image = 2131367901;
    /**
     * The field is spelled quality_lable and must be referenced exactly so. Its value, 2131367902,
     * is one above qrcode_image (2131367901) and one below quality_text (2131367903), which
     * matches the code-point order qrcode_image < quality_lable < quality_text.
     */
    public static int quality_lable = 2131367902;

    public static int quality_text = 2131367903;

    public static int quality_title = 2131367904;
    public static int queImageView = 2131367905;
    public static int question = 2131367906;
    /**
     * quit holds 2131367907 while queImageView holds 2131367905, a step of 2, so no field in this
     * class holds 2131367906; code that walks the values expecting them to be consecutive would
     * meet an int that maps to no name here.
     */
    public static int quit = 2131367907;
    public static int radio = 2131367908;
    public static int radio_group = 2131367909;
    public static int rain_brush_cancel = 2131367910;
    public static int rain_brush_stub = 2131370933;
    public static int rainbrush_once = 2131367911;
    public static int rainbrush_start = 2131367912;
    public static int rainbrush_stop = 2131367913;
    public static int rainbrush_time = 2131367914;

    /**
     * The value jumps from radio_group's 2131367909 to 2131367918, a step of 9, so deriving one id
     * from another by adding an offset would land on a number that no field holds.
     */
    public static int range_mode = 2131367918;
    public static int raninbrush_btn = 2131367919;
    public static int rb_channel_checked = 2131367922;
    public static int rb_doodle = 2131367923;

    public static int rb_mosaic = 2131367927;
    public static int rb_never_remind = 2131367928;
    public static int rb_select = 2131367929;

    public static int rcv_list = 2131367941;
    public static int re_smartconfig = 2131367942;
    public static int react_test_id = 2131367943;

    public static int realrectangle = 2131367945;

    public static int reason_LL = 2131367946;
    public static int reason_num = 2131367947;
    public static int rebound_scroll_view = 2131367948;
    public static int recommendation1 = 2131367949;
    public static int recommendation2 = 2131367950;

    public static int record_btn = 2131367951;
    public static int record_button = 2131370934;
    public static int record_channel_label = 2131367952;
    public static int record_channel_layout = 2131367953;
    public static int record_channel_text = 2131367954;
    public static int record_container = 2131367955;

    public static int record_enable_btn = 2131367956;
    public static int record_enable_layout = 2131367957;

    public static int record_layout = 2131367959;
    public static int record_list = 2131370935;
    public static int record_plan_view = 2131367960;
    public static int record_switch = 2131370936;
    public static int record_text = 2131367961;
    public static int record_time_layout = 2131367962;
    public static int record_time_text = 2131367963;
    public static int record_type_list = 2131367964;
    public static int record_type_txt = 2131367965;
    public static int record_type_view = 2131367966;
    public static int record_view = 2131367967;
    /**
     * recreate_temp_password (2131367970) follows record_time_text (2131367963) because "reco"
     * sorts before "recr", since 'o' is 111 and 'r' is 114, which keeps values and names rising
     * together.
     */
    public static int recreate_temp_password = 2131367970;
    public static int recreate_temp_password_rl = 2131367971;
    public static int rectangle = 2131367972;
    public static int rectangles = 2131367973;
    public static int recycle_view = 2131367974;
    public static int recycler = 2131367975;
    /**
     * recyclerView (2131367976), recycler_view (2131367989) and recyclerview (2131367991) are
     * three separate fields with separate values; Java names are case-sensitive, so a slip in
     * casing or underscore still compiles but quietly selects a different number.
     */
    public static int recyclerView = 2131367976;
    public static int recyclerView1 = 2131367977;
    public static int recyclerView2 = 2131367978;

    public static int recyclerView_grid = 2131367980;

    public static int recyclerView_list = 2131367982;
    public static int recyclerView_log = 2131367983;

    public static int recycler_gallery = 2131367986;
    public static int recycler_gateway_wifi_list = 2131367987;

    /**
     * recycler_view follows recyclerView_log (2131367983) because 'V' is 86 and '_' is 95 in code
     * points; recyclerview then comes next at 2131367991 because lowercase 'v' is 118, which is
     * above '_'.
     */
    public static int recycler_view = 2131367989;

    public static int recyclerview = 2131367991;

    public static int redEye = 2131367992;
    public static int refresh = 2131367993;
    public static int refreshBtn = 2131367994;

    public static int refresh_iv = 2131367996;

    public static int refresh_layout = 2131367997;

    public static int refresh_tv = 2131367999;
    public static int regin_tip_tv = 2131368000;
    public static int region_layout = 2131368003;
    public static int register_code_rl = 2131368009;
    public static int register_code_text = 2131370937;
    public static int register_code_tv = 2131368010;
    public static int register_country_name_tv = 2131368011;
    public static int register_mode_row = 2131368012;
    public static int register_mode_text = 2131368013;
    public static int registration_agreement = 2131368014;
    public static int registration_agreement_line = 2131368015;
    public static int registration_agreement_text = 2131368016;
    public static int rel_check1 = 2131368017;
    public static int rela_zone_type = 2131368018;
    public static int rela_zone_type2 = 2131368019;

    public static int related_ipc_arrow = 2131368022;
    public static int related_ipc_rl = 2131368023;
    public static int related_ipc_tv = 2131368024;

    public static int relative_bell_lv = 2131368025;
    public static int reload_img = 2131368026;
    public static int remind_layout_splite = 2131368027;
    public static int remind_switch = 2131368028;
    public static int repeat_every_ll = 2131368030;
    public static int repeat_item_view = 2131368031;
    public static int replay_iv = 2131368032;
    public static int report = 2131368033;
    public static int report_drawn = 2131368035;

    public static int request_edit = 2131368041;

    public static int request_layout = 2131368042;
    public static int reset_device_password_rl = 2131368043;
    public static int reset_sim1_btn = 2131368044;
    public static int reset_sim2_btn = 2131368045;
    public static int resistance_list = 2131368046;
    public static int resistance_value_input = 2131368047;
    /**
     * resolution_lable uses the same lable spelling as quality_lable, but the two are independent
     * fields, 2131368059 and 2131367902, which differ by 157.
     */
    public static int resolution_lable = 2131368059;

    public static int resolution_text = 2131368060;

    public static int resolution_title = 2131368061;

    public static int response_code = 2131368062;

    public static int response_edit = 2131368063;
    public static int restart = 2131368064;

    public static int restart_ll = 2131368065;
    public static int restart_preview = 2131368066;
    public static int result_container = 2131370938;
    public static int result_image = 2131370939;
    public static int result_text = 2131370940;
    public static int retake_button = 2131370941;
    public static int retry = 2131368067;
    public static int return_preview_btn = 2131368068;

    public static int return_scan_result = 2131368070;
    public static int reverse = 2131368071;
    public static int reverseSawtooth = 2131368072;
    public static int revoke_btn = 2131368073;
    public static int revoke_ll = 2131368074;
    public static int revoke_time_tv = 2131368075;
    public static int rf_jamming = 2131368076;

    public static int rg_first_len = 2131368077;

    public static int rg_modes = 2131368078;
    public static int rg_second_len = 2131368079;
    public static int ri_indicator = 2131368080;
    /**
     * right holds 2131368081 and rightToLeft holds 2131368084, a step of 3. rightToLeft sorts
     * before right_arrow (2131368085) because 'T' is 84, below '_' at 95.
     */
    public static int right = 2131368081;
    public static int rightToLeft = 2131368084;
    public static int right_arrow = 2131368085;
    public static int right_bottom = 2131368087;

    public static int right_icon = 2131368088;
    public static int right_menu_stub = 2131370942;
    public static int right_operation_view = 2131368089;
    public static int right_side = 2131368091;
    public static int right_tip_iv = 2131368092;
    public static int right_top = 2131368093;
    public static int rightpull = 2131368094;
    public static int ring_img = 2131368096;

    public static int ring_name = 2131368097;
    public static int ring_name_edt = 2131368098;
    public static int ring_rv = 2131368099;
    public static int rings_checked_iv = 2131368101;

    public static int rings_list_rl = 2131368102;

    public static int rings_name_tv = 2131368103;
    public static int ringtone_item_name = 2131368104;

    public static int ringtone_listview = 2131368105;

    public static int ringtone_lv = 2131368106;
    public static int ringtone_name_tv = 2131368107;
    public static int ringtone_root = 2131368108;

    public static int ringtone_select_iv = 2131368109;

    public static int riv_title_img = 2131368110;

    public static int rl = 2131368111;
    public static int rlLoadingRoot = 2131368112;

    public static int rl_add_operation = 2131368114;

    public static int rl_alarm_part_content = 2131368115;

    public static int rl_alarm_push_notification = 2131368116;
    public static int rl_area_code_title = 2131368117;
    public static int rl_cancel = 2131368118;
    public static int rl_change_mode = 2131368119;
    public static int rl_channel_name = 2131368120;
    public static int rl_common_webview = 2131368121;
    public static int rl_content = 2131368127;

    public static int rl_ddns_address = 2131368130;
    public static int rl_ddns_domain_name = 2131368131;
    public static int rl_ddns_keep_live_time = 2131368132;
    public static int rl_ddns_pwd = 2131368133;
    public static int rl_ddns_username = 2131368134;
    public static int rl_debug_mode_switch = 2131368135;

    public static int rl_default_page_have_no_permission = 2131368136;

    public static int rl_device_control = 2131368138;
    public static int rl_disarm_status_link = 2131368139;
    public static int rl_disk_format = 2131368141;
    public static int rl_domain = 2131370943;
    public static int rl_emergency_alarm = 2131368142;
    public static int rl_enable = 2131368143;

    public static int rl_favorite = 2131368144;
    public static int rl_force_arm_enable = 2131368145;
    public static int rl_iv_device_arc_img = 2131368149;

    public static int rl_layout_mac = 2131368150;
    public static int rl_left_close = 2131368151;

    public static int rl_no_content = 2131368153;

    public static int rl_online_status = 2131368154;
    public static int rl_open_source_info = 2131368155;
    public static int rl_operation_item = 2131368156;
    public static int rl_person_info_view = 2131368157;
    public static int rl_platform_upgrade_info = 2131368158;
    public static int rl_play_video_guide_check = 2131368159;
    public static int rl_play_video_guide_later = 2131368160;
    public static int rl_preview_area = 2131368165;
    public static int rl_pwd = 2131368166;

    public static int rl_relogin = 2131368167;
    public static int rl_reset = 2131368168;

    public static int rl_root = 2131368170;
    public static int rl_save = 2131368171;
    public static int rl_search_head = 2131368172;


    public static int rl_share_alarm = 2131368174;
    public static int rl_share_away_disarm = 2131368175;
    public static int rl_share_capture = 2131368176;
    public static int rl_share_device = 2131368177;
    public static int rl_share_disable = 2131368178;
    public static int rl_share_error = 2131368179;
    public static int rl_share_operation = 2131368180;

    public static int rl_show_detect_time = 2131368181;

    public static int rl_special_device_storage = 2131368185;
    public static int rl_state_img = 2131368186;
    public static int rl_third_part_info_view = 2131368187;
    public static int rl_title = 2131368188;
    public static int rl_title_bar = 2131368189;
    public static int rl_update_intervals = 2131368190;
    public static int rl_upgrade_tips = 2131368191;
    public static int rl_user_improvement_plan = 2131368192;
    public static int rl_user_name = 2131368193;
    public static int rl_video_link_dev = 2131368195;
    public static int rl_view_video = 2131368196;
    public static int rll_date_select_title = 2131368197;
    /**
     * rll_main_action (2131368199) sits after rl_view_video (2131368196) rather than near the
     * start of the rl_ names, because in "rl_" against "rll" the underscore (95) sorts below 'l'
     * (108).
     */
    public static int rll_main_action = 2131368199;
    public static int rlv_item_datas = 2131368200;
    public static int rlv_relogin = 2131368201;
    public static int rly_filter = 2131368202;

    public static int rly_sites = 2131368203;

    public static int rly_title = 2131368204;
    public static int rn_frame_file = 2131368205;
    public static int rn_frame_method = 2131368206;
    public static int rn_redbox_dismiss_button = 2131368207;
    public static int rn_redbox_line_separator = 2131368208;
    public static int rn_redbox_loading_indicator = 2131368209;
    public static int rn_redbox_reload_button = 2131368210;
    public static int rn_redbox_report_button = 2131368211;
    public static int rn_redbox_report_label = 2131368212;
    public static int rn_redbox_stack = 2131368213;
    public static int rocker_view = 2131368214;
    public static int room = 2131368215;
    public static int roomLayout = 2131368216;
    public static int roomNoRow = 2131368217;
    public static int room_no_name = 2131368219;
    public static int room_no_name_title = 2131368220;
    public static int roomnum_row = 2131368221;
    /**
     * root, rootView, rootViewBg and root_view hold four different values, running from 2131368223
     * to 2131368231. Names that differ only by case or an underscore are never interchangeable.
     */
    public static int root = 2131368223;
    public static int rootView = 2131368224;

    public static int rootViewBg = 2131368225;
    public static int root_layout = 2131368226;
    public static int root_tag_stub = 2131368227;

    public static int root_view = 2131368231;
    public static int rotate = 2131368232;
    public static int rotate_scroll_wheel = 2131368240;

    public static int rotatedown = 2131368242;
    public static int rotateup = 2131368243;
    public static int round = 2131368244;
    public static int round_group = 2131368245;

    public static int round_point_iv = 2131368246;

    public static int rounded = 2131368247;
    public static int rounded_rectangle = 2131368248;
    public static int row = 2131368249;
    public static int row_index_key = 2131368250;
    public static int row_reverse = 2131368251;
    public static int rrcl_hdsv = 2131368252;
    public static int rrcl_recognize_app = 2131368253;
    public static int rrcl_top_container = 2131368254;
    public static int rrl_other_reset_method = 2131370944;
    public static int rrl_quick_response = 2131368255;
    public static int rrll_share_item_container = 2131368256;
    public static int rrll_snap_shot_container = 2131368257;
    public static int rsrp = 2131370945;
    public static int rssi_item = 2131370946;
    public static int rtv_alarm_all = 2131368258;
    public static int rtv_arm_all = 2131368262;
    public static int rtv_arm_statue_text = 2131368263;
    public static int rtv_away_all = 2131368264;
    public static int rtv_create_area = 2131368265;
    public static int rtv_delete_all = 2131368270;
    public static int rtv_depositing_text = 2131368272;
    public static int rtv_desc = 2131368273;
    public static int rtv_disarm_all = 2131368276;
    public static int rtv_done_btn = 2131368277;
    public static int rtv_format = 2131368281;
    public static int rtv_goto_add_device = 2131368282;
    public static int rtv_goto_bind_platform = 2131368283;
    public static int rtv_goto_login = 2131368284;
    public static int rtv_goto_manual = 2131368285;
    public static int rtv_goto_next = 2131368286;
    public static int rtv_goto_system = 2131368287;
    public static int rtv_home_all = 2131368288;
    public static int rtv_know = 2131368289;
    public static int rtv_next = 2131368290;
    public static int rtv_no_duty = 2131368294;
    public static int rtv_positive = 2131368295;
    public static int rtv_relate_platform = 2131368296;
    public static int rtv_reset_device_pwd = 2131368299;
    public static int rtv_reset_pwd = 2131370947;
    public static int rtv_skip = 2131368300;
    public static int rtv_status = 2131368302;
    public static int rtv_week = 2131368309;
    public static int rtv_wish_login_skip = 2131368310;
    public static int rtv_withdraw = 2131368311;
    public static int rudder = 2131370948;
    public static int rudder_view = 2131368312;
    public static int rule_state = 2131368313;
    public static int rule_title = 2131370949;
    public static int rv = 2131368314;
    public static int rvList = 2131368315;
    public static int rv_about_db = 2131368316;
    public static int rv_ac_country_list = 2131368317;
    public static int rv_alarm_message = 2131368318;
    public static int rv_area_list = 2131368319;
    public static int rv_batch_share_result = 2131368320;
    public static int rv_bottom = 2131368321;
    public static int rv_card = 2131368322;
    public static int rv_channel = 2131368325;
    public static int rv_channel_group = 2131368326;
    public static int rv_cover = 2131368327;
    public static int rv_data = 2131368328;
    public static int rv_default = 2131368329;
    public static int rv_detect_time_week = 2131368330;
    public static int rv_device = 2131368331;
    public static int rv_device_channel_list = 2131368332;
    public static int rv_device_type = 2131370950;
    public static int rv_devices_list = 2131368334;
    public static int rv_favorite = 2131368336;
    public static int rv_group = 2131368338;
    public static int rv_group_list = 2131368339;
    public static int rv_help = 2131368340;
    public static int rv_history = 2131368343;
    public static int rv_hot_device = 2131368344;
    public static int rv_images = 2131368345;
    public static int rv_language = 2131368346;
    public static int rv_light_strip_schedule = 2131368347;
    public static int rv_list = 2131368349;
    public static int rv_lock_list = 2131368350;
    public static int rv_maintain_service = 2131368351;
    public static int rv_menus = 2131368352;
    public static int rv_message = 2131368353;
    public static int rv_message_event = 2131368354;
    public static int rv_message_tab = 2131368355;
    public static int rv_message_time = 2131368356;
    public static int rv_msg = 2131368358;
    public static int rv_open_source = 2131368360;
    public static int rv_period = 2131368363;
    public static int rv_permission = 2131368364;
    public static int rv_picker_view_topbar = 2131368365;
    public static int rv_record = 2131368366;
    public static int rv_record_type = 2131370951;
    public static int rv_resolution = 2131368367;
    public static int rv_ring_time = 2131368368;
    public static int rv_room = 2131368369;
    public static int rv_search_device = 2131370952;
    public static int rv_search_result = 2131368370;
    public static int rv_share = 2131368371;
    public static int rv_share_users = 2131368373;
    public static int rv_sites = 2131370953;
    public static int rv_split_screen = 2131368374;
    public static int rv_status_list = 2131370954;
    public static int rv_stream_size = 2131368375;
    public static int rv_sub_devices = 2131368376;
    public static int rv_sync_play_mode = 2131368377;
    public static int rv_tasks = 2131368378;
    public static int rv_terminal_list = 2131368379;
    public static int rv_tools = 2131368380;
    public static int rv_upgrade = 2131368382;
    public static int rv_upnp = 2131368383;
    public static int rv_work_mode = 2131368384;
    public static int s = 2131368385;
    /**
     * The step from rv_work_mode (2131368384) to sans (2131368387) is 3. Across the whole class
     * the values run from 2131367900 to 2131368818, a span of 919 ints, but far fewer fields are
     * declared, so most ints in that span belong to no field here.
     */
    public static int sans = 2131368387;
    public static int sat = 2131368388;
    public static int save_btn = 2131368391;
    public static int save_btn_layout = 2131368392;

    public static int save_button = 2131368393;
    public static int save_non_transition_alpha = 2131368394;
    public static int save_overlay_view = 2131368395;
    public static int sawtooth = 2131368397;
    public static int sb_white_light = 2131370955;
    public static int scale = 2131368399;
    public static int scale_scroll_wheel = 2131368400;
    public static int scale_tv = 2131368401;
    public static int scanBarView = 2131368402;
    public static int scanRectView = 2131368403;
    public static int scan_box_view = 2131370956;
    public static int scan_btn = 2131368404;
    public static int scan_enable_tv = 2131368405;
    public static int scan_flashlight = 2131368407;
    public static int scan_frame = 2131368408;
    public static int scan_overlay_view = 2131368409;
    public static int scanner_view = 2131368411;
    public static int scanningarea_tip_img = 2131368412;
    public static int scb = 2131368413;
    public static int scene_recycler_view = 2131368414;
    public static int schedule_list = 2131368415;
    public static int schedule_rv = 2131368418;
    public static int schedule_table = 2131368419;
    public static int schedule_time_test_enable = 2131368420;
    public static int schedule_time_test_period = 2131368421;
    public static int schedule_view = 2131370957;
    /**
     * The seven schedule_view_ fields follow name order (fri, mon, sat, sun, thu, tue, wed), not
     * weekday order, so subtracting 2131368422 from one of them gives its position in that
     * alphabetical list, not a day number.
     */
    public static int schedule_view_fri = 2131368422;
    public static int schedule_view_mon = 2131368423;
    public static int schedule_view_sat = 2131368424;
    public static int schedule_view_sun = 2131368425;
    public static int schedule_view_thu = 2131368426;
    public static int schedule_view_tue = 2131368427;
    public static int schedule_view_wed = 2131368428;
    public static int screen = 2131368429;
    /**
     * scrollIndicatorDown (2131368433) comes before scrollIndicatorUp (2131368434) only because
     * 'D' sorts before 'U'.
     */
    public static int scrollIndicatorDown = 2131368433;
    public static int scrollIndicatorUp = 2131368434;
    public static int scrollView = 2131368435;
    public static int scroll_height_by_keyboard = 2131368436;
    public static int scroll_view = 2131368437;
    public static int scroll_view_latest_version = 2131368438;
    public static int scrollable = 2131368439;
    /**
     * scrollview (2131368440) is the last of the scroll names: it comes after scrollable because
     * 'v' follows 'a', and after scroll_view because '_' (95) is below 'a' (97).
     */
    public static int scrollview = 2131368440;
    public static int sd_img = 2131368441;
    public static int sd_txt = 2131368442;
    public static int sdcard_fix_rtv = 2131368443;
    public static int sdcard_lottie_view = 2131368444;
    public static int sdcard_name_tv = 2131368445;
    public static int sdcard_network_mode = 2131368446;

    public static int sdcard_pci = 2131368447;
    public static int sdcard_record_time_section = 2131368448;
    public static int sdcard_record_time_section_cic = 2131368449;
    public static int sdcard_reset_rtv = 2131368450;
    public static int sdcard_signal_intensity = 2131368451;
    public static int sdcard_sinr = 2131368452;
    public static int sdcard_status_tv = 2131368453;
    public static int sdcard_storage_tv = 2131368454;
    public static int sdcard_tip_tv = 2131368455;
    public static int sdv_image = 2131368456;
    public static int searchView = 2131368457;
    public static int search_badge = 2131368458;
    public static int search_bar = 2131368459;
    public static int search_bar_text_view = 2131368460;
    public static int search_button = 2131368461;
    public static int search_close_btn = 2131368462;
    public static int search_device_result_cl = 2131368463;
    public static int search_device_rv = 2131368464;

    public static int search_edit_frame = 2131368465;
    public static int search_empty_cl = 2131370958;
    public static int search_error_layout = 2131368466;
    public static int search_et = 2131368467;
    public static int search_go_btn = 2131368468;
    public static int search_history_cl = 2131368469;
    public static int search_history_fl = 2131368470;
    public static int search_history_tv = 2131368471;
    public static int search_layout = 2131368473;
    public static int search_layout_container = 2131368474;

    public static int search_mag_icon = 2131368475;
    public static int search_ok_layout = 2131368476;
    public static int search_plate = 2131368477;

    public static int search_src_text = 2131368479;
    public static int search_view_background = 2131368480;
    public static int search_view_clear_button = 2131368481;
    public static int search_view_content_container = 2131368482;
    public static int search_view_divider = 2131368483;
    public static int search_view_dummy_toolbar = 2131368484;
    public static int search_view_edit_text = 2131368485;
    public static int search_view_header_container = 2131368486;
    public static int search_view_root = 2131368487;
    public static int search_view_scrim = 2131368488;
    public static int search_view_search_prefix = 2131368489;
    public static int search_view_status_bar_spacer = 2131368490;
    public static int search_view_toolbar = 2131368491;
    public static int search_view_toolbar_container = 2131368492;
    public static int search_voice_btn = 2131368493;
    /**
     * searchlight_mode_detail (2131368494) follows search_voice_btn (2131368493) because "search_"
     * sorts below "searchl". Under the same order, a new search_ name would be placed before it.
     */
    public static int searchlight_mode_detail = 2131368494;

    public static int searchlight_mode_detail2 = 2131368495;
    public static int second = 2131368496;
    public static int second_center_item = 2131368497;
    public static int second_input_label = 2131368498;
    public static int second_input_section = 2131370959;
    public static int second_section_arrow = 2131370960;
    public static int second_section_content = 2131370961;
    public static int second_section_title = 2131370962;
    public static int second_setting_divider = 2131370963;
    public static int second_setting_layout = 2131370964;
    public static int second_test_button = 2131370965;
    public static int second_wheel = 2131368499;
    public static int security_rb = 2131368501;
    public static int seek = 2131368503;
    public static int seekOnly = 2131368504;
    public static int seek_bar = 2131368505;
    public static int seek_bar_in_top_bottom_mode = 2131368506;
    public static int seek_bar_ll = 2131368507;
    public static int seek_bar_minimum_value = 2131368508;
    /**
     * seekbar (2131368510) comes after every seek_bar name because '_' sorts below 'b'. seek_bar
     * and seekbar are separate fields, 5 apart.
     */
    public static int seekbar = 2131368510;

    public static int seekbar_alarm_interval = 2131368511;
    public static int seekbar_bg = 2131368512;
    public static int seekbar_end = 2131368514;
    public static int seekbar_max = 2131368515;
    public static int seekbar_min = 2131368516;
    public static int seekbar_pir_sen = 2131370966;
    public static int seekbar_progress = 2131368517;

    public static int seekbar_record_duration = 2131368518;
    public static int seekbar_start = 2131368519;
    public static int selectDirLayout = 2131368520;
    public static int selectImg = 2131368521;
    public static int selectLayout = 2131368522;
    public static int select_all_iv = 2131368523;
    public static int select_click_area = 2131368524;
    public static int select_country_name_tv = 2131368525;

    public static int select_date = 2131368527;
    public static int select_date_title = 2131368528;
    public static int select_device = 2131368529;

    public static int select_device_show_mode = 2131368530;
    public static int select_dialog_listview = 2131368531;
    public static int select_email_line = 2131368532;
    public static int select_email_tv = 2131368533;

    public static int select_end_time_tv = 2131368534;

    public static int select_iv = 2131368535;
    public static int select_phone_line = 2131368536;
    public static int select_phone_tv = 2131368537;

    public static int select_start_time_tv = 2131368539;

    public static int select_wifi_list = 2131368540;

    /**
     * selected (2131368541) follows select_wifi_list (2131368540) because "select_" sorts below
     * "selecte". selected_end_time is 2131368543, so no field here holds 2131368542.
     */
    public static int selected = 2131368541;
    public static int selected_cv = 2131368542;

    public static int selected_end_time = 2131368543;

    public static int selected_view = 2131368544;

    public static int selected_wifi_name = 2131368545;
    public static int selected_wifi_right_detail_icon = 2131368546;
    public static int selected_wifi_right_icon = 2131368547;
    public static int selected_wifi_right_lock = 2131368548;

    public static int selection_type = 2131368549;
    public static int send_bluetooth_order_ll = 2131368550;

    public static int sensitivity_item_view = 2131368551;
    /**
     * The three sensitivity_iv_value_ fields step by 2 (2131368553, 2131368555, 2131368557), so
     * value_n is not value_1 plus n minus 1. Any index arithmetic would miss by one for each step.
     */
    public static int sensitivity_iv_value_1 = 2131368553;
    public static int sensitivity_iv_value_2 = 2131368555;
    public static int sensitivity_iv_value_3 = 2131368557;
    public static int sensor_count = 2131370967;
    public static int sensor_item = 2131368558;
    public static int sensor_rv = 2131368561;
    public static int sensor_setting_layout2 = 2131370968;
    public static int sensor_setting_tip2 = 2131370969;
    public static int sensor_state_rl = 2131368562;
    public static int sensor_state_tv = 2131368563;

    public static int serif = 2131368564;
    public static int server_mode_info = 2131368565;
    public static int service_export = 2131368566;
    public static int set_key_manager_layout = 2131368570;
    public static int set_link_layout = 2131368571;
    public static int set_period_ll = 2131368572;
    public static int set_time = 2131368576;

    public static int set_wifi_cur_wifi = 2131368579;
    public static int set_wifi_pwd = 2131368581;
    public static int setcustom = 2131368582;
    public static int setting = 2131368583;
    public static int settingTv = 2131368584;
    public static int setting_group = 2131370970;
    public static int setting_switch = 2131370971;
    public static int setting_system_log = 2131368585;
    public static int shabl = 2131368586;
    public static int shareTogetherSwitch = 2131368604;
    public static int share_admin = 2131368605;

    public static int share_area_item = 2131368606;
    public static int share_arm = 2131368607;

    public static int share_capture = 2131368611;
    public static int share_channel_detail = 2131368612;
    public static int share_channel_item = 2131370972;
    public static int share_channel_user_detail = 2131368613;
    public static int share_close_time = 2131368615;
    public static int share_company_area = 2131368616;
    public static int share_company_cancel = 2131368617;
    public static int share_company_continue = 2131368618;
    public static int share_company_list = 2131368619;
    public static int share_delete = 2131368620;
    public static int share_detail = 2131368621;
    public static int share_device_content = 2131368622;
    public static int share_device_detail = 2131368623;
    public static int share_device_name = 2131368624;
    public static int share_device_num_info = 2131368625;
    public static int share_device_permissions_count = 2131368626;
    public static int share_disable = 2131368627;

    /**
     * share_disarm (2131368628) is one above share_disable (2131368627), but adjacent names do not
     * always get adjacent values: share_capture (2131368611) is 4 above share_arm (2131368607).
     */
    public static int share_disarm = 2131368628;
    public static int share_from_other_iv = 2131368630;
    public static int share_from_other_ll = 2131368631;
    public static int share_iv = 2131368632;
    public static int share_line = 2131368633;
    public static int share_list = 2131368634;
    public static int share_list_has_data = 2131368635;
    public static int share_list_item_cancel = 2131368636;
    public static int share_list_item_rl_cancel = 2131368637;
    public static int share_list_item_to_account = 2131368638;
    public static int share_list_item_to_company = 2131368639;
    public static int share_list_no_data = 2131368640;
    public static int share_list_srl = 2131368641;
    public static int share_method = 2131368642;
    public static int share_more = 2131368643;
    public static int share_no_device = 2131368644;
    public static int share_permission_edit = 2131368646;
    public static int share_permission_layout = 2131370973;
    public static int share_permission_number = 2131370974;
    public static int share_result = 2131368647;
    public static int share_select = 2131368648;
    public static int share_setting_divider_one = 2131370975;
    public static int share_setting_item_one = 2131370976;
    public static int share_setting_item_two = 2131370977;
    public static int share_shared_user = 2131368649;
    public static int share_to_other_ll = 2131368652;
    public static int share_to_other_num_pb = 2131368653;
    public static int share_to_other_num_tv = 2131368654;

    public static int share_user = 2131368658;
    public static int share_user_item = 2131370978;
    public static int share_user_list = 2131368659;
    public static int share_video_alarm = 2131368660;

    /**
     * sharedValueSet (2131368661) and sharedValueUnset (2131368662) are separate ints. Nothing in
     * this class links them beyond their adjacent values, so reading one says nothing about the
     * other.
     */
    public static int sharedValueSet = 2131368661;
    public static int sharedValueUnset = 2131368662;

    public static int shared_use_size_tv = 2131368663;

    public static int shared_user_rv = 2131368664;
    public static int shcl = 2131368665;
    public static int shortcut = 2131368667;
    public static int showCustom = 2131368668;
    public static int showHome = 2131368669;
    public static int showTitle = 2131368670;
    public static int show_area = 2131368671;
    public static int show_playback_seekbar_iv = 2131368672;
    public static int shrink = 2131368676;
    public static int shutter_button = 2131370979;
    public static int si_light_brightness = 2131368677;
    public static int si_light_color = 2131368678;
    public static int si_light_mode = 2131368679;
    public static int si_light_schedule_end_time = 2131368680;
    public static int si_light_schedule_start_time = 2131368681;
    public static int sia_protocol = 2131368682;
    public static int side_layout = 2131368683;
    public static int sign_in_tv = 2131368684;
    public static int sign_up_button = 2131370980;
    public static int sign_up_card = 2131370981;
    public static int signal_strength_iv = 2131368685;
    public static int sim1_icon = 2131370982;
    public static int sim2_icon = 2131370983;
    public static int sim_card_iccid_tv = 2131368686;
    public static int sim_card_iccid_value_tv = 2131368687;
    public static int sim_card_imei_tv = 2131368688;
    public static int sim_card_imei_value_tv = 2131368689;
    public static int sim_card_info_content_cl = 2131368690;
    public static int sim_card_info_sv = 2131368691;
    public static int sim_card_inside_tv = 2131368692;
    public static int sim_card_ip_tv = 2131368693;

    public static int sim_card_ip_value_tv = 2131368694;
    public static int sim_card_lottie_view = 2131368695;
    public static int sim_card_rv = 2131368696;

    public static int sim_card_signal_tv = 2131368697;
    public static int sim_card_signal_value_tv = 2131368698;
    public static int sim_card_step1_bottom_tip = 2131368699;
    public static int sim_card_step1_iv = 2131368700;
    public static int sim_card_step1_next = 2131368701;
    public static int sim_card_step1_tip2 = 2131368702;
    public static int sim_layout = 2131368703;
    public static int sim_pin_view = 2131368704;
    public static int sim_signal_layout = 2131368705;
    public static int sim_signal_text = 2131368706;
    /**
     * sim_state jumps 10 from sim_card_signal_value_tv (2131368698) to 2131368708. sin follows at
     * 2131368710 because "sim" sorts below "sin".
     */
    public static int sim_state = 2131368708;
    public static int sin = 2131368710;
    public static int single_channel_deviceId_tv = 2131368711;
    public static int single_group_rv = 2131368712;
    public static int single_input_label = 2131368713;
    public static int single_input_section = 2131368714;
    public static int single_mode = 2131368720;
    public static int single_play_window = 2131368721;
    public static int single_pv_view = 2131368722;
    public static int single_status_player_view = 2131368723;
    public static int sinr = 2131370984;
    public static int siren_count_txt = 2131368724;
    public static int siren_img = 2131368725;
    public static int siren_item = 2131370985;
    public static int siren_output_name = 2131368726;

    public static int siren_output_name_et = 2131368727;

    public static int siren_output_name_tv = 2131368728;
    public static int siren_output_state = 2131368729;

    public static int siren_sound_setting_view = 2131368730;
    public static int siren_tip_stub = 2131370986;
    public static int site_name_text = 2131368731;
    public static int site_row = 2131368732;

    /**
     * skipped (2131368737) is 7 above siren_sound_setting_view (2131368730), another gap that no
     * field fills.
     */
    public static int skipped = 2131368737;
    public static int sl_strip_schedules_under_mode = 2131368738;
    public static int sleep_electricity_layout = 2131370987;
    public static int sleep_iv = 2131368739;
    public static int sleep_progress_pv = 2131368740;

    public static int slide = 2131368741;
    public static int smart_detection = 2131368753;
    public static int smart_empty_layout = 2131368754;
    public static int smartconfig_step1_go_set_wifi = 2131368755;
    public static int smartconfig_step1_help = 2131368756;
    public static int smb_common_right_arrow = 2131368768;
    public static int smf_layout = 2131368769;
    public static int sn_row = 2131368776;
    public static int sn_text = 2131368778;
    public static int sn_text_name = 2131368779;
    public static int snackbar_action = 2131368780;
    public static int snackbar_text = 2131368781;
    public static int snap_btn = 2131368782;
    public static int snap_btn_hor = 2131368783;
    public static int snap_channel = 2131368786;
    public static int snap_text = 2131368788;
    public static int snapshotSwitch = 2131368789;
    public static int snapshot_iv = 2131368790;
    public static int snapt_enable = 2131368791;
    public static int snapt_layout = 2131368792;
    public static int snooze_item_view = 2131370988;
    public static int snooze_mode_item_view = 2131368793;
    public static int softap_lottie_view = 2131368794;
    public static int softap_step1_hotspot = 2131368795;
    public static int softap_step1_tip1 = 2131368796;
    public static int softap_step1_tip2 = 2131368797;
    public static int softap_step1_tip3 = 2131368798;
    public static int softap_step1_tip4 = 2131368799;
    public static int softap_step2_device_type = 2131368800;
    public static int softap_step2_error_tips = 2131368801;
    public static int softap_step2_error_txt = 2131368802;
    public static int softap_step2_error_txt2 = 2131368803;
    public static int softap_step6_help = 2131368804;
    public static int software = 2131368806;
    public static int solar_battery = 2131368807;
    public static int solar_battery_plant = 2131368808;
    public static int solar_buttons = 2131368809;
    public static int solar_charge_status = 2131368810;
    /**
     * solar_dqfdgl must be referenced under exactly that spelling. It holds 2131368811, one above
     * solar_charge_status and one below solar_fdl_linechart.
     */
    public static int solar_dqfdgl = 2131368811;
    public static int solar_fdl_linechart = 2131368812;

    public static int solar_fdl_linechart_view = 2131368813;

    public static int solar_fz = 2131368814;
    public static int solar_fz_divider = 2131368815;
    public static int solar_fz_dl_label = 2131368816;
    public static int solar_fz_dl_value = 2131368817;
    /**
     * solar_fz_dy_label holds 2131368818, the largest value in the class. That is 16114829 below
     * Integer.MAX_VALUE (2147483647), so every field fits in a signed int without wrapping, and a
     * < b between any two fields agrees with their order in the listing.
     */
    public static int solar_fz_dy_label = 2131368818;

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
    public static int sos_tv = 2131368887;

    public static int soundOnly = 2131368888;

    public static int soundOnlyImage = 2131368889;

    public static int soundOnlyitem = 2131368890;
    public static int sound_btn = 2131368891;

    public static int sound_img = 2131368892;

    public static int sound_list = 2131368894;

    public static int sound_select = 2131368896;
    public static int sound_set_area = 2131368897;
    public static int sound_set_area_new = 2131368898;
    public static int sound_set_area_new_tip = 2131368899;

    public static int sound_source_name = 2131368900;
    public static int sound_switch = 2131368901;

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
    public static int speed_close = 2131368921;
    public static int speed_item = 2131370989;
    public static int speed_rl = 2131368922;
    public static int speed_view = 2131368923;
    public static int spilt_switch = 2131368924;
    public static int spinner_device = 2131368925;

    public static int spinner_list = 2131368928;

    public static int spinner_play_back = 2131368929;

    public static int spinner_preview = 2131368930;

    public static int spinner_pushtype_icon = 2131368932;
    public static int splash_width = 2131368933;
    public static int splash_width_bottom = 2131368934;

    public static int spline = 2131368936;

    public static int split = 2131368937;

    public static int split_action_bar = 2131368938;
    public static int split_btn = 2131368939;

    public static int split_line = 2131368940;

    public static int split_line1 = 2131368941;
    public static int split_list = 2131368942;
    public static int split_stub = 2131370990;
    public static int split_view = 2131370991;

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
    public static int ssid = 2131368960;
    public static int ssid_item = 2131370992;
    public static int ssv = 2131368961;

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
    public static int start_switch = 2131368989;
    public static int start_time = 2131368990;

    public static int start_time_cl = 2131368991;
    public static int start_time_item = 2131368992;
    public static int start_time_picker = 2131370993;

    public static int start_time_select = 2131368993;
    public static int start_time_text = 2131368994;

    public static int start_time_tv = 2131368995;

    /**
     * The three start_time_wheel fields numbered 1 to 3 hold consecutive values, 2131368996 to
     * 2131368998. The digit in the name sets their order, not any computed index.
     */
    public static int start_time_wheel1_vertical_view = 2131368996;

    public static int start_time_wheel2_vertical_view = 2131368997;

    public static int start_time_wheel3_vertical_view = 2131368998;
    public static int start_upgrade_btn = 2131368999;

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
    public static int static_image = 2131369018;
    public static int static_tips = 2131369019;
    public static int statistics = 2131369020;

    public static int status = 2131369021;

    public static int statusFrameLayout = 2131369022;

    public static int statusImageView = 2131369023;

    public static int statusTextView = 2131369024;

    public static int statusTv = 2131369025;

    public static int status_bar_latest_event_content = 2131369026;
    public static int status_ll = 2131369027;
    public static int status_page_view = 2131370994;
    public static int status_select = 2131369028;
    public static int step1_tip1 = 2131369029;
    public static int step1_tip2 = 2131369030;
    public static int step1_tip3 = 2131369031;
    public static int step3_detector_type_img = 2131369032;
    public static int step_view = 2131369045;

    /**
     * stop jumps to 2131369046 from 2131369026 for status_bar_latest_event_content, a gap of 20.
     * The gap shows again that neighboring names do not imply neighboring numbers.
     */
    public static int stop = 2131369046;

    public static int stop_synchronize_btn = 2131369047;
    public static int stop_view = 2131370995;

    public static int storage_ll = 2131369048;
    public static int streamChange_switch = 2131369049;
    public static int stream_btn = 2131369050;
    public static int stream_config = 2131369051;

    public static int stream_switch_port_ll = 2131369057;

    public static int stream_switch_port_tv = 2131369058;

    public static int stream_tab_lable = 2131369059;
    public static int strength_bar_medium = 2131369060;
    public static int strength_bar_strong = 2131370996;
    public static int strength_bar_weak = 2131370997;

    public static int stretch = 2131369062;

    public static int stub_for_picker = 2131369063;
    public static int stv_switch = 2131369064;

    public static int sub_clear_btn = 2131369065;

    public static int sub_mask = 2131369066;

    public static int sub_right = 2131369067;

    public static int sub_right_area = 2131369068;

    public static int sub_save_btn = 2131369069;

    public static int subll = 2131369070;

    public static int submenuarrow = 2131369071;

    public static int submit_area = 2131369072;

    public static int submit_button = 2131369073;
    public static int subnet_edit = 2131369074;
    public static int subnet_item = 2131369075;
    public static int subnet_layout = 2131370998;

    public static int subscribe_alarm_type = 2131369076;

    public static int subscribe_arrow = 2131369077;

    public static int subscribe_button = 2131369078;
    public static int subscribe_image = 2131370999;

    public static int subscribe_state = 2131369079;

    public static int subscribe_switch = 2131369080;
    public static int subscribe_text = 2131371000;

    public static int subscribe_title_tv = 2131369081;

    public static int subscribeitemimage = 2131369082;
    public static int subsystem_num_tv = 2131369083;
    public static int subtitle_text_view = 2131369084;
    public static int suggestion_feedback = 2131369085;

    public static int summer_time_date_iv = 2131369090;

    public static int summer_time_date_rl = 2131369091;
    public static int summer_time_divider = 2131371001;

    public static int summer_time_from_date = 2131369092;

    public static int summer_time_from_layout = 2131369093;

    public static int summer_time_from_rl = 2131369094;

    public static int summer_time_from_time = 2131369095;
    public static int summer_time_layout = 2131371002;

    public static int summer_time_setting_ll = 2131369096;
    public static int summer_time_switch = 2131371003;
    public static int summer_time_switch_layout = 2131371004;
    public static int summer_time_text = 2131371005;

    public static int summer_time_to_date = 2131369097;

    public static int summer_time_to_layout = 2131369098;

    public static int summer_time_to_rl = 2131369099;

    public static int summer_time_to_time = 2131369100;

    public static int summer_time_week_rl = 2131369101;

    public static int summer_week_date_iv = 2131369102;

    public static int sun = 2131369103;
    public static int super_white_light_rl = 2131369104;

    public static int support_container = 2131369107;

    /**
     * surface_view (2131369108) and surfaceview (2131369109) differ only by the underscore, yet
     * they are separate fields with separate values. Mixing them up would address a different
     * identifier without any compile error.
     */
    public static int surface_view = 2131369108;

    public static int surfaceview = 2131369109;

    public static int sv_disk = 2131369110;
    public static int sw_switch = 2131369111;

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
    public static int swipe_rv = 2131369122;

    /**
     * switchControlSwitch sorts before switch_area because uppercase C comes before the
     * underscore. That places it at 2131369123, ahead of all the switch_ snake-case names.
     */
    public static int switchControlSwitch = 2131369123;

    public static int switch_area = 2131369124;

    public static int switch_btn = 2131369125;
    public static int switch_compat = 2131369126;

    public static int switch_control_rl = 2131369127;

    public static int switch_occlusion = 2131369128;
    public static int switch_open_layout = 2131369129;

    public static int switch_weak_network = 2131369130;

    public static int swp_rv = 2131369131;

    public static int synchronize_local_help = 2131369137;

    public static int synchronize_local_name_title = 2131369138;

    public static int synchronize_local_row = 2131369139;

    public static int synchronize_local_switch = 2131369140;

    public static int synchronize_progress_bar = 2131369141;

    public static int synchronize_root_layout = 2131369142;
    public static int sys_msg = 2131371006;
    public static int system_integrity_check_area = 2131369143;
    public static int system_integrity_check_tip = 2131369144;
    public static int system_permission_setting = 2131369145;
    public static int t = 2131369146;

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
    public static int tag_live = 2131369188;
    public static int tag_live_tv = 2131369189;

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
    public static int tag_video = 2131369203;
    public static int tag_video_tv = 2131369204;

    public static int tag_window_insets_animation_callback = 2131369205;
    public static int talk_btn = 2131369206;
    public static int talk_btn_hor = 2131369207;
    public static int talk_dialog_close = 2131369208;
    public static int talk_sever_tip = 2131369209;
    public static int talk_tip_text = 2131369210;

    public static int tamperImageView = 2131369212;
    public static int tamper_mode_divider = 2131369213;
    public static int tamper_mode_divider2 = 2131371007;
    public static int tamper_mode_layout = 2131371008;
    public static int tamper_mode_layout2 = 2131371009;
    public static int tamper_mode_tip = 2131371010;
    public static int tamper_mode_tip2 = 2131371011;
    public static int tamper_view = 2131371012;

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
    public static int terminal_title = 2131369235;
    public static int test_mode_area = 2131369236;
    public static int test_mode_area_list = 2131369237;
    public static int test_mode_area_parts_list = 2131369238;
    public static int test_status_text = 2131369239;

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
    public static int third_et_valid_code = 2131369306;

    public static int third_party_chime_ok = 2131369311;
    public static int third_section_arrow = 2131371013;
    public static int third_section_content = 2131371014;
    public static int third_section_title = 2131371015;
    public static int third_valid_code_again = 2131369312;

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
    public static int time_defence_area = 2131369343;

    public static int time_defence_area_item = 2131369344;
    public static int time_defence_area_tip = 2131369345;

    public static int time_defence_select = 2131369347;

    public static int time_expired_tv = 2131369351;

    public static int time_gaps_rv = 2131369352;

    public static int time_gaps_tv = 2131369353;
    public static int time_image = 2131371016;

    public static int time_interval_item = 2131369354;

    public static int time_item_view = 2131369355;

    public static int time_left_img = 2131369357;
    public static int time_line = 2131369358;

    public static int time_list = 2131369361;

    public static int time_out = 2131369362;
    public static int time_quantum_list = 2131369363;

    public static int time_quantum_srv = 2131369364;

    public static int time_quantum_tv = 2131369365;

    public static int time_right_img = 2131369366;
    public static int time_section_img = 2131369367;
    public static int time_section_layout = 2131369368;
    public static int time_section_name = 2131369369;
    public static int time_section_tip = 2131369370;
    public static int time_section_value = 2131369371;
    public static int time_selector = 2131369372;

    public static int time_text = 2131369374;

    public static int time_tv = 2131369375;

    public static int time_txt = 2131369376;
    public static int time_zone_divider = 2131369377;
    public static int time_zone_layout = 2131371017;

    public static int time_zone_list = 2131369378;

    public static int time_zone_name = 2131369379;

    public static int time_zone_select = 2131369380;
    public static int time_zone_text = 2131371018;

    public static int timepicker = 2131369381;

    public static int tip = 2131369382;
    public static int tipTv = 2131369383;

    public static int tip_cl = 2131369384;

    public static int tip_close_iv = 2131369385;
    public static int tip_container = 2131369386;

    public static int tip_iv = 2131369390;

    public static int tip_page_tv = 2131369392;
    public static int tip_talking = 2131369393;
    public static int tip_talking_ll_stub = 2131369394;

    public static int tip_text = 2131369396;

    public static int tip_text_tv = 2131369397;
    public static int tip_tv = 2131369398;

    public static int tips = 2131369399;
    public static int tips1 = 2131369400;
    public static int tips1_ReusePad = 2131369401;

    public static int tips2 = 2131369402;
    public static int tips2_ReusePad = 2131369403;
    public static int tips3 = 2131369404;
    public static int tips3_ReusePad = 2131369405;
    public static int tips4 = 2131369406;
    public static int tips4_ReusePad = 2131369407;
    public static int tips_area = 2131369408;
    public static int tips_area_ReusePad = 2131369409;

    public static int tips_layout = 2131369411;

    /**
     * titie_layout is kept as spelled and holds 2131369412. title_layout, at 2131369438, is an
     * unrelated field.
     */
    public static int titie_layout = 2131369412;

    public static int title = 2131369413;
    public static int title11 = 2131369414;
    public static int title22 = 2131369415;

    public static int titleDividerNoCustom = 2131369416;

    public static int titleTv = 2131369417;

    public static int title_area = 2131369419;

    public static int title_arrow_iv = 2131369420;

    public static int title_back = 2131369421;

    public static int title_bar = 2131369422;

    public static int title_bar_line = 2131369423;
    public static int title_binding = 2131371019;

    public static int title_center = 2131369424;

    public static int title_center_image = 2131369425;

    public static int title_center_layout = 2131369426;

    public static int title_center_parent = 2131369427;
    public static int title_ct = 2131369428;
    public static int title_direct_btn = 2131369429;
    public static int title_divder = 2131369430;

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
    public static int title_login = 2131369446;

    public static int title_login_icon = 2131369447;

    public static int title_login_name = 2131369448;

    public static int title_motion_area = 2131369449;
    public static int title_name = 2131369450;

    public static int title_preview = 2131369451;
    public static int title_right = 2131371020;

    public static int title_right_image = 2131369452;

    public static int title_right_image2 = 2131369453;

    public static int title_right_join = 2131369454;

    public static int title_right_text = 2131369458;

    public static int title_right_text_round = 2131369459;

    public static int title_rightex_image = 2131369461;

    public static int title_rightex_image2 = 2131369462;

    public static int title_rl = 2131369463;
    public static int title_root = 2131369464;
    public static int title_select = 2131369465;

    public static int title_site = 2131369466;

    public static int title_template = 2131369470;
    public static int title_text = 2131371021;

    public static int title_text_view = 2131369471;
    public static int title_time = 2131369472;
    public static int title_title_current = 2131371086;
    public static int title_title_tv = 2131371087;

    public static int title_tv = 2131369473;

    public static int title_vto_record = 2131369476;
    public static int tl = 2131369477;

    public static int to_date_picker = 2131369479;

    public static int to_date_time_Layout = 2131369480;

    public static int to_time_picker = 2131369481;

    public static int toast_flag_iv = 2131369483;

    public static int toast_img = 2131369484;

    public static int toast_root = 2131369485;

    public static int toast_text = 2131369486;

    public static int today_frame = 2131369487;
    public static int tool_bar_container_stub = 2131369494;
    public static int tool_bar_txt = 2131369495;

    public static int toolbar = 2131369500;

    public static int toolbar_title = 2131369503;

    public static int top = 2131369504;

    public static int topPanel = 2131369505;

    public static int topRound = 2131369506;
    public static int top_cl = 2131369507;

    public static int top_container = 2131369508;
    public static int top_control_view = 2131369509;
    public static int top_control_view_container = 2131369510;
    public static int top_item__cl = 2131369511;

    public static int top_line = 2131369512;

    public static int top_move = 2131369513;
    public static int top_multiItemContainer = 2131369514;

    public static int top_status_bar = 2131369515;
    public static int top_time_line_iv = 2131369516;
    public static int top_view = 2131369517;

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
    public static int tvRoomMode = 2131369555;

    public static int tvSelectDirTips = 2131369557;

    public static int tvShareCount = 2131369558;

    public static int tvTag = 2131369559;

    public static int tvTextIndicator = 2131369560;

    public static int tvTime = 2131369561;

    public static int tvTitle = 2131369562;

    public static int tvUrl = 2131369563;

    public static int tv_account = 2131369568;

    public static int tv_account_upgrade_home_tip1 = 2131369569;
    public static int tv_action = 2131369570;

    public static int tv_add_channel = 2131369573;

    public static int tv_add_device = 2131369574;

    public static int tv_add_new = 2131369577;

    public static int tv_add_new_schedule = 2131369578;
    public static int tv_add_success_tip = 2131369579;

    public static int tv_agreement = 2131369582;
    public static int tv_alarm_desc2 = 2131371022;
    public static int tv_alarm_name2 = 2131371023;

    public static int tv_alarm_part_name = 2131369583;

    public static int tv_album = 2131369585;

    public static int tv_album_folder = 2131369586;

    public static int tv_all_device = 2131369587;

    public static int tv_all_site = 2131369588;
    public static int tv_always = 2131369589;
    public static int tv_arc_username = 2131369590;
    public static int tv_area_code = 2131369591;

    public static int tv_area_id = 2131369595;

    public static int tv_area_name = 2131369596;

    public static int tv_audio_name = 2131369599;

    public static int tv_audition = 2131369600;
    public static int tv_auth_code = 2131369601;
    public static int tv_auth_code_tip = 2131369602;
    public static int tv_base_alisa = 2131369603;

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
    public static int tv_ble_tip = 2131371024;
    public static int tv_bluetooth_action = 2131371025;
    public static int tv_bottom_button = 2131371026;
    /**
     * Every value is an int literal between 2131369619 and 2131370555, so all are positive and fit
     * a signed 32-bit int; the highest sits 16113092 below Integer.MAX_VALUE (2147483647). Without
     * final these fields are not constant expressions in Java, so none can be used as a case label
     * in a switch statement; callers have to compare with == in if chains instead.
     */
    public static int tv_bottom_tip2 = 2131369619;
    /**
     * The step from tv_bottom_tip2 (2131369619) to tv_btn_ok (2131369621) is 2, and
     * tv_cancel_share sits 3 above tv_cancel, so the values are not contiguous. No field's value
     * can be reached by adding an offset to another's, and code that needs a particular value has
     * to read that field by name.
     */
    public static int tv_btn_ok = 2131369621;
    /**
     * ViewIds declares no constructor, so the compiler supplies a public no-argument one. An
     * instance holds no per-object data, and a static field read through an instance gives the
     * same value as a read through the class name.
     */
    public static int tv_button = 2131369623;
    public static int tv_call_time = 2131369624;
    public static int tv_cancel = 2131369625;
    public static int tv_cancel_configure = 2131369626;
    public static int tv_cancel_share = 2131369628;
    public static int tv_center_title = 2131369631;
    public static int tv_channel_count = 2131371027;
    public static int tv_channel_id = 2131369632;
    public static int tv_channel_name = 2131369633;
    public static int tv_channel_num = 2131369635;
    public static int tv_channel_status = 2131369636;
    public static int tv_channel_title = 2131369637;
    public static int tv_check_in_check_out = 2131369638;
    public static int tv_choose_date = 2131369639;
    public static int tv_choose_from_favorite = 2131369640;
    public static int tv_clazz = 2131369641;
    public static int tv_clip_reset = 2131369642;
    public static int tv_close = 2131369643;
    public static int tv_cloud_device_name = 2131369644;
    public static int tv_common = 2131369646;
    public static int tv_common_picker_dialog_title = 2131369649;
    public static int tv_complete = 2131369651;
    public static int tv_complete_button = 2131369652;
    /**
     * A caller compiled against this class keeps a reference to the field, not the literal,
     * because a non-final field is never inlined. A new value written here therefore reaches
     * callers the next time ViewIds is loaded, without rebuilding them. It also changes what every
     * == comparison against the field matches.
     */
    public static int tv_confirm = 2131369653;
    public static int tv_content = 2131369656;
    public static int tv_content_time = 2131369657;
    public static int tv_content_title = 2131369658;
    public static int tv_continue = 2131369660;
    public static int tv_continue_play = 2131369661;
    public static int tv_count = 2131369662;
    public static int tv_count_down = 2131369663;
    public static int tv_country_name = 2131369667;
    public static int tv_create_favorite = 2131369668;
    /**
     * tv_current_data_time jumps 7 above tv_count_down (2131369663 to 2131369670), and
     * tv_current_time follows 2 later at 2131369672. The only pattern the list keeps is that name
     * order and value order agree, not a fixed step between neighbours.
     */
    public static int tv_current_data_time = 2131369670;
    public static int tv_current_time = 2131369672;
    public static int tv_current_time_float = 2131369673;
    public static int tv_current_version = 2131369674;
    public static int tv_current_version_label = 2131369675;
    public static int tv_custom_reply = 2131369677;
    public static int tv_custom_tips = 2131369678;
    public static int tv_data = 2131369679;
    public static int tv_data_empty = 2131369680;
    public static int tv_date = 2131369681;
    public static int tv_day = 2131369682;
    public static int tv_day_of_month = 2131369683;
    public static int tv_day_of_month_ll = 2131369684;
    public static int tv_day_of_week = 2131369685;
    public static int tv_ddns = 2131369686;
    public static int tv_ddns_address = 2131369687;
    public static int tv_ddns_domain_tip = 2131369688;
    public static int tv_ddns_keep_live_time = 2131369689;
    public static int tv_ddns_keep_live_time_tip = 2131369690;
    public static int tv_ddns_pwd_tip = 2131369691;
    public static int tv_ddns_username_tip = 2131369692;
    public static int tv_debug_info = 2131369693;
    public static int tv_default_tips = 2131369694;
    public static int tv_delay_one = 2131371028;
    public static int tv_delay_two = 2131371029;
    public static int tv_delete = 2131369695;
    /**
     * Two fields' values can be compared with < and the result matches the order of their names,
     * for example tv_delete (2131369695) < tv_detection_rules (2131369701). That agreement holds
     * only while every entry keeps both orders.
     */
    public static int tv_detection_rules = 2131369701;
    public static int tv_detector_type = 2131371030;
    public static int tv_detector_type2 = 2131371031;
    public static int tv_dev_name = 2131369702;
    public static int tv_device_all_num = 2131369704;
    public static int tv_device_channel_name = 2131369705;
    public static int tv_device_config_label = 2131369706;
    public static int tv_device_detail_desc = 2131369707;
    public static int tv_device_id = 2131369709;
    public static int tv_device_list_num = 2131369713;
    public static int tv_device_manager = 2131369714;
    public static int tv_device_name = 2131369716;
    public static int tv_device_name_label = 2131369718;
    public static int tv_device_pwd_content = 2131369719;
    public static int tv_device_pwd_title = 2131369720;
    public static int tv_device_sn = 2131369721;
    public static int tv_device_status = 2131369722;
    public static int tv_device_type = 2131369723;
    public static int tv_dhcp = 2131371032;
    public static int tv_directly_save = 2131369725;
    public static int tv_disclaimer = 2131369726;
    public static int tv_document = 2131369730;
    public static int tv_domain_ip_select = 2131369731;
    public static int tv_done = 2131369732;
    public static int tv_doorbell_tip = 2131369734;
    public static int tv_dormant_desc = 2131369735;
    public static int tv_dormant_title = 2131369736;
    public static int tv_download_url = 2131369737;
    public static int tv_duration = 2131369738;
    public static int tv_duration_name = 2131369739;
    public static int tv_edit = 2131369740;
    public static int tv_edit_name = 2131369741;
    public static int tv_electronic_label = 2131369742;
    public static int tv_email_tip = 2131369745;
    public static int tv_empty = 2131369748;
    public static int tv_empty_action = 2131369749;
    public static int tv_empty_tip = 2131369752;
    public static int tv_encrypt_save = 2131369754;
    public static int tv_end_time = 2131369755;
    public static int tv_error = 2131369756;
    public static int tv_error_msg = 2131369758;
    public static int tv_error_tip = 2131369761;
    public static int tv_error_tip1 = 2131369762;
    public static int tv_error_tip2 = 2131369763;
    public static int tv_error_tip3 = 2131369764;
    public static int tv_error_tip4 = 2131369765;
    public static int tv_error_tip5 = 2131369766;
    public static int tv_exit = 2131369768;
    public static int tv_expand = 2131369770;
    /**
     * Adding two values overflows int: tv_expand + tv_export_tip is 4262739541 mathematically but
     * wraps to -32227755. Subtraction stays in range, because no two values here differ by more
     * than 936.
     */
    public static int tv_export_tip = 2131369771;
    public static int tv_extras = 2131369774;
    public static int tv_fail = 2131369775;
    public static int tv_fail_num = 2131369776;
    public static int tv_failed = 2131369777;
    public static int tv_file_size = 2131369781;
    public static int tv_filter = 2131369782;
    public static int tv_filter_time = 2131369783;
    public static int tv_first_lens_name = 2131369787;
    public static int tv_fix = 2131369788;
    public static int tv_folder_name = 2131369789;
    public static int tv_force_arm_tip = 2131369790;
    public static int tv_format = 2131369793;
    public static int tv_general_config_label = 2131369794;
    public static int tv_general_motion_zone = 2131369795;
    public static int tv_go_home = 2131369798;
    public static int tv_go_home_tip = 2131369799;
    public static int tv_guide_mask_1 = 2131369804;
    public static int tv_guide_tip1 = 2131369805;
    public static int tv_guide_tip2 = 2131369806;
    public static int tv_headers = 2131369807;
    public static int tv_help = 2131369808;
    public static int tv_hide_playwindow_calling_title = 2131369810;
    public static int tv_high_setting = 2131371033;
    public static int tv_hint = 2131371034;
    public static int tv_history_device_sn = 2131369812;
    public static int tv_history_device_sn_next = 2131369813;
    public static int tv_history_device_sn_tip = 2131369814;
    public static int tv_history_device_sn_tip_next = 2131369815;
    public static int tv_history_state = 2131369816;
    public static int tv_history_time = 2131369817;
    public static int tv_input_type = 2131369823;
    public static int tv_input_type2 = 2131369824;
    public static int tv_input_type_one = 2131369825;
    public static int tv_ip_domain = 2131369828;
    /**
     * The widest step in this stretch is 23, from tv_help (2131369808) to
     * tv_item_batch_share_error_code (2131369831). Unused values in such gaps are not assigned to
     * any field in this class.
     */
    public static int tv_item_batch_share_error_code = 2131369831;
    public static int tv_item_desc = 2131369832;
    public static int tv_item_time = 2131369833;
    public static int tv_item_tip = 2131369834;
    public static int tv_item_title = 2131369835;
    public static int tv_key_switch_tip = 2131369836;
    public static int tv_language = 2131369838;
    public static int tv_last_day = 2131369839;
    public static int tv_latest_content = 2131369840;
    public static int tv_latest_version = 2131369841;
    public static int tv_latest_version_label = 2131369842;
    public static int tv_leave_feedback = 2131369843;
    public static int tv_left = 2131369844;
    public static int tv_left_btn = 2131369845;
    public static int tv_left_tip = 2131369846;
    public static int tv_licence = 2131369847;
    public static int tv_light_mode_hint = 2131369848;
    public static int tv_light_setting_section_title = 2131369849;
    public static int tv_lite_view = 2131369852;
    public static int tv_load_more_message = 2131369854;
    public static int tv_loading = 2131369855;
    public static int tv_loading_tip = 2131369856;
    public static int tv_loading_tip2 = 2131369857;
    public static int tv_location_action = 2131371035;
    public static int tv_log_collection_time = 2131369860;
    public static int tv_log_content = 2131369861;
    public static int tv_login = 2131369862;
    public static int tv_login_button = 2131369863;
    public static int tv_lost_pwd = 2131369865;
    public static int tv_low_power_tip = 2131369866;
    public static int tv_machinery_label = 2131369870;
    public static int tv_mask_tip = 2131369875;
    public static int tv_media_tag = 2131369876;
    public static int tv_message = 2131369879;
    public static int tv_message_event_title = 2131369880;
    public static int tv_message_time_title = 2131369881;
    public static int tv_middle_btn = 2131369882;
    public static int tv_mine_name = 2131369883;
    public static int tv_mock = 2131369885;
    public static int tv_mode_config = 2131369886;
    public static int tv_mode_desc = 2131369887;
    public static int tv_mode_title = 2131369889;
    public static int tv_modify = 2131369890;
    public static int tv_month = 2131369892;
    public static int tv_more = 2131369893;
    public static int tv_move = 2131369894;
    public static int tv_msg = 2131369895;
    public static int tv_mtu_title = 2131369896;
    public static int tv_must_flag = 2131369897;
    /**
     * None of the fields is volatile, and nothing here synchronizes. A value assigned on one
     * thread is therefore not guaranteed to be seen by another. Values set by the initializers are
     * safe to read on any thread, because class initialization finishes before any thread can use
     * the class.
     */
    public static int tv_name = 2131369898;
    public static int tv_need_bluetooth = 2131369899;
    public static int tv_new_version = 2131371036;
    public static int tv_new_very_info = 2131371037;
    public static int tv_next = 2131369900;
    public static int tv_next_day = 2131369901;
    public static int tv_no_area = 2131369902;
    public static int tv_no_channel = 2131369903;
    public static int tv_no_content = 2131369904;
    public static int tv_no_data = 2131369905;
    public static int tv_no_result_tip = 2131369906;
    public static int tv_no_search_result_tip = 2131369907;
    public static int tv_not_now = 2131369908;
    public static int tv_number = 2131369909;
    public static int tv_offline = 2131369910;
    public static int tv_ok = 2131369912;
    public static int tv_once = 2131369913;
    public static int tv_open_door = 2131371038;
    public static int tv_open_door1 = 2131371039;
    public static int tv_open_door2 = 2131371040;
    public static int tv_open_source_info = 2131369915;
    public static int tv_open_time = 2131371041;
    public static int tv_open_type = 2131369916;
    public static int tv_operation = 2131369917;
    public static int tv_order = 2131369920;
    public static int tv_pager_indicator = 2131369923;
    public static int tv_password_strength = 2131369924;
    public static int tv_password_tip = 2131369925;
    public static int tv_pause = 2131369926;
    public static int tv_people_label = 2131369927;
    public static int tv_period1 = 2131371042;
    public static int tv_period2 = 2131371043;
    public static int tv_permission_count = 2131371044;
    public static int tv_permission_desc_config = 2131369928;
    public static int tv_permission_desc_control = 2131369929;
    public static int tv_permission_desc_message = 2131369930;
    public static int tv_permission_desc_playback = 2131369931;
    public static int tv_permission_desc_video = 2131369932;
    public static int tv_permission_error = 2131369933;
    public static int tv_permission_list_title = 2131369934;
    public static int tv_permission_name_config = 2131369935;
    public static int tv_permission_name_control = 2131369936;
    public static int tv_permission_name_message = 2131369937;
    public static int tv_permission_name_playback = 2131369938;
    public static int tv_permission_name_video = 2131369939;
    public static int tv_permission_num = 2131369940;
    public static int tv_permission_tip = 2131371045;
    public static int tv_permission_tips = 2131369941;
    public static int tv_person_info_view = 2131369942;
    public static int tv_photo = 2131369944;
    public static int tv_pk_result = 2131369945;
    public static int tv_platform_upgrade_enable = 2131369946;
    public static int tv_platform_upgrade_info = 2131369947;
    public static int tv_play_mode = 2131369949;
    public static int tv_play_multi_camera = 2131369950;
    public static int tv_play_time = 2131369951;
    public static int tv_playback_device_name = 2131369952;
    public static int tv_playback_start_time = 2131369953;
    public static int tv_pointName = 2131369954;
    public static int tv_pos_info = 2131369955;
    public static int tv_preview = 2131369956;
    public static int tv_private = 2131369959;
    public static int tv_professional = 2131369961;
    public static int tv_progress = 2131369962;
    public static int tv_prompt = 2131369963;
    public static int tv_pwd_tip = 2131369964;
    public static int tv_recharge = 2131369967;
    public static int tv_record = 2131369970;
    public static int tv_record_time = 2131369971;
    public static int tv_refresh = 2131369972;
    public static int tv_refresh_image = 2131369973;
    public static int tv_region_number = 2131369975;
    public static int tv_reload = 2131369976;
    public static int tv_remote_control_time_section_tip = 2131369978;
    public static int tv_remote_dejitter = 2131369979;
    public static int tv_remote_delay = 2131369980;
    public static int tv_remote_pir_detail_mode = 2131369981;
    public static int tv_remote_region = 2131369982;
    public static int tv_remote_sensitivity = 2131369983;
    public static int tv_repeat_count = 2131369985;
    public static int tv_request_method = 2131369986;
    public static int tv_request_speed = 2131369987;
    public static int tv_rerecording = 2131369988;
    public static int tv_reset = 2131369989;
    public static int tv_resolution = 2131369994;
    public static int tv_response = 2131369995;
    public static int tv_response_speed = 2131369996;
    public static int tv_restart = 2131369997;
    public static int tv_result_tip = 2131369998;
    public static int tv_result_title = 2131371046;
    public static int tv_retry = 2131369999;
    public static int tv_review_download = 2131370001;
    /**
     * tv_right at 2131370002 follows tv_retry at 2131369999, a step of 3 across a decimal
     * rollover. Nothing in this class depends on how the values look in decimal; only their int
     * identity and order show up in the code.
     */
    public static int tv_right = 2131370002;
    public static int tv_right_btn = 2131370003;
    public static int tv_right_content = 2131370004;
    public static int tv_right_error = 2131370005;
    public static int tv_right_title = 2131370006;
    public static int tv_ring_time = 2131370007;
    public static int tv_role = 2131370008;
    public static int tv_room = 2131370009;
    public static int tv_room_pb = 2131370010;
    public static int tv_safe_code = 2131370011;
    public static int tv_safe_code_title = 2131370012;
    public static int tv_save = 2131370015;
    public static int tv_save_qrcode = 2131370016;
    public static int tv_sccode = 2131370019;
    public static int tv_sccode_label = 2131370020;
    public static int tv_schedule = 2131370021;
    public static int tv_schedule_end_time_in_12hours = 2131370022;
    public static int tv_schedule_end_time_title = 2131370023;
    public static int tv_schedule_start_time_in_12hours = 2131370024;
    public static int tv_schedule_start_time_title = 2131370025;
    public static int tv_second_lens_name = 2131370029;
    public static int tv_security_code = 2131370030;
    public static int tv_select = 2131370031;
    public static int tv_select_all = 2131370032;
    public static int tv_select_config = 2131370033;
    public static int tv_select_tag = 2131370034;
    public static int tv_select_time = 2131371047;
    public static int tv_send_again = 2131370036;
    public static int tv_send_to = 2131371048;
    public static int tv_setting = 2131371049;
    public static int tv_setting_name = 2131370037;
    public static int tv_share = 2131370038;
    public static int tv_share_channel_num = 2131371050;
    public static int tv_share_permission = 2131371051;
    public static int tv_share_to_other_num = 2131370039;
    public static int tv_share_type = 2131370040;
    public static int tv_share_user = 2131370041;
    public static int tv_shared_permission = 2131370042;
    public static int tv_shared_type_name = 2131370043;
    public static int tv_shared_user_num = 2131370044;
    public static int tv_signal = 2131370046;
    public static int tv_single_btn = 2131370050;
    public static int tv_site_name = 2131370051;
    public static int tv_sleep_mode = 2131370052;
    public static int tv_sn = 2131370054;
    public static int tv_sn_label = 2131370055;
    public static int tv_sn_title = 2131371052;
    public static int tv_source = 2131370056;
    public static int tv_space = 2131370057;
    public static int tv_split_screen = 2131370060;
    public static int tv_start_time = 2131370064;
    public static int tv_status = 2131370065;
    public static int tv_step_decrease = 2131370066;
    public static int tv_step_increase = 2131370067;
    public static int tv_step_number = 2131370068;
    public static int tv_stream_size_name = 2131370069;
    public static int tv_sub_title = 2131370072;
    public static int tv_sub_title_right_button = 2131370073;
    public static int tv_submit = 2131370074;
    public static int tv_submit_button = 2131370075;
    public static int tv_success = 2131370077;
    public static int tv_success_num = 2131370078;
    public static int tv_sure = 2131370079;
    public static int tv_tab_name = 2131370083;
    public static int tv_tab_title = 2131370084;
    public static int tv_tag = 2131370085;
    public static int tv_task_count = 2131370086;
    public static int tv_terminal_count = 2131370087;
    public static int tv_text = 2131370093;
    public static int tv_text_extra_channel = 2131370096;
    public static int tv_text_extra_device = 2131370097;
    public static int tv_text_icon = 2131370098;
    public static int tv_third_part_info_view = 2131370099;
    public static int tv_time = 2131370101;
    public static int tv_time_end = 2131370102;
    public static int tv_timeout = 2131370105;
    public static int tv_tip = 2131370106;
    public static int tv_tip_title = 2131370110;
    public static int tv_tips = 2131370111;
    /**
     * The fields are public static int, so reflection such as
     * ViewIds.class.getField("tv_title").getInt(null) returns the same value as a direct read. A
     * misspelled name there fails at run time with NoSuchFieldException instead of at compile
     * time.
     */
    public static int tv_title = 2131370114;
    public static int tv_title_center = 2131370115;
    public static int tv_title_icon = 2131370116;
    public static int tv_title_left = 2131370117;
    public static int tv_title_left2 = 2131370118;
    public static int tv_title_right = 2131370124;
    public static int tv_title_right2 = 2131370125;
    public static int tv_title_right_icon = 2131370126;
    public static int tv_top_tips = 2131370128;
    public static int tv_total_duration = 2131370129;
    public static int tv_try_add = 2131370130;
    public static int tv_try_again = 2131370131;
    public static int tv_type = 2131370132;
    public static int tv_type_select = 2131370133;
    public static int tv_unlocking = 2131370136;
    public static int tv_update_later = 2131370137;
    public static int tv_update_now = 2131370138;
    public static int tv_upgrade = 2131370139;
    public static int tv_upgrade_now = 2131370140;
    public static int tv_upgrade_success = 2131370141;
    public static int tv_upgrade_success_tip = 2131370142;
    public static int tv_upgrade_tip = 2131370143;
    public static int tv_upgrade_title = 2131370144;
    public static int tv_url = 2131370145;
    public static int tv_user_email = 2131370146;
    public static int tv_user_improvement_plan = 2131370147;
    public static int tv_user_name = 2131370148;
    public static int tv_user_num = 2131370149;
    public static int tv_user_survey = 2131370150;
    public static int tv_value = 2131370152;
    public static int tv_version_state = 2131371053;
    public static int tv_video_cut_duration = 2131370153;
    public static int tv_voice = 2131370155;
    public static int tv_week_day_section_title = 2131370156;
    public static int tv_wifi_action = 2131371054;
    public static int tv_wifi_tip = 2131371055;
    public static int tv_work_mode_desc = 2131370162;
    public static int tv_work_mode_name = 2131370163;
    public static int tv_work_mode_sub_setting = 2131370164;
    public static int tv_wrong_pwd = 2131370165;
    public static int tv_zone_type = 2131370166;
    public static int tv_zone_type2 = 2131370167;
    /**
     * From two_button_layout on, the names leave the tv_ prefix, but the values carry straight on.
     * 2131370168 is 4 above tv_work_mode_sub_setting (2131370164), so the whole table is one
     * ascending sequence rather than separate blocks by prefix.
     */
    public static int two_button_layout = 2131370168;
    public static int tx_content = 2131370169;
    public static int tx_tab = 2131370170;
    public static int tx_tab_tip = 2131370171;
    public static int tx_title = 2131370172;
    public static int tx_toast_tip = 2131370173;
    public static int txt_device_name = 2131370178;
    public static int txt_door_name = 2131370179;
    public static int txt_door_time = 2131370180;
    public static int txt_empty_tip = 2131370181;
    public static int txt_open_door = 2131370182;
    public static int txt_open_door_1 = 2131370183;
    public static int txt_open_door_2 = 2131370184;
    public static int txt_record = 2131370185;
    public static int txt_tab_name = 2131370186;
    public static int type = 2131370187;
    /**
     * typeRL, typeTv, typeValueTv and type_img are ordered by character code, with R (82) before T
     * (84) before V (86) before underscore (95). Their values 2131370191, 2131370192, 2131370193
     * and 2131370197 rise in that same order.
     */
    public static int typeRL = 2131370191;
    public static int typeTv = 2131370192;
    public static int typeValueTv = 2131370193;
    public static int type_count = 2131370194;
    public static int type_count_tv = 2131370195;
    public static int type_img = 2131370197;
    public static int type_layout = 2131371056;
    public static int type_text = 2131370199;
    public static int u = 2131370200;
    public static int ucrop = 2131370204;
    public static int ucrop_frame = 2131370205;
    public static int ucrop_multiple = 2131370206;
    public static int ucrop_photobox = 2131370207;
    public static int unLineIv = 2131370208;
    public static int unPairedTv = 2131370209;
    public static int unbind_device_icon = 2131370210;
    public static int unbind_device_password_ll = 2131370211;
    public static int unchecked = 2131370212;
    public static int uniform = 2131370213;
    public static int unknow_message_num = 2131370214;
    public static int unknow_new_layout = 2131370215;
    public static int unlabeled = 2131370217;
    public static int unlock_door_iv = 2131370219;
    public static int unlock_layout = 2131370220;
    public static int unwired_alarm_box_rl = 2131370221;
    public static int up = 2131370222;
    public static int update_forced = 2131370223;
    public static int upgrade = 2131370229;
    public static int upgradeTv = 2131370230;
    public static int upgrade_contianer = 2131370231;
    public static int upgrade_dot = 2131371057;
    public static int upgrade_error_tip_tv = 2131370232;
    public static int upgrade_progress_view = 2131371058;
    public static int upgrade_tip = 2131371059;
    public static int upgrade_tv = 2131370233;
    public static int upgrade_view = 2131371060;
    public static int upgrage_description = 2131370234;
    public static int upload_btn = 2131370236;
    public static int upload_log = 2131370237;
    public static int upload_status_iv = 2131370238;
    public static int upnp_item = 2131371061;
    public static int upnp_layout = 2131371062;
    public static int upnp_recycler_view = 2131371063;
    public static int upstream_rate_empty_lv = 2131370239;
    public static int upstream_rate_lcv = 2131370240;
    public static int upstream_rate_ll = 2131370241;
    public static int upstream_rate_text = 2131371064;
    public static int upstream_rate_tv = 2131370242;
    public static int upstream_rate_value = 2131371065;
    public static int useLogo = 2131370243;
    /**
     * Java names are case-sensitive, so userName (2131370245) and username (2131370267) are two
     * separate fields. Reading the wrong spelling compiles without complaint and yields the other
     * number.
     */
    public static int userName = 2131370245;
    public static int user_account_terminal_management_tip_tv = 2131370246;
    public static int user_card = 2131371066;
    public static int user_experience = 2131370247;
    public static int user_experience_checkbox = 2131370248;
    public static int user_improvement_plan_tip = 2131370249;
    public static int user_improvement_plan_tv = 2131370250;
    public static int user_manual = 2131371067;
    public static int user_protect_guide = 2131370251;
    public static int user_recycler = 2131370252;
    public static int username = 2131370267;
    public static int username_edit = 2131371068;
    public static int username_error = 2131370268;
    public static int username_row = 2131370269;
    public static int v = 2131371069;
    public static int v_area_code_divider = 2131370270;
    public static int v_bitrate_bg = 2131370271;
    public static int v_center = 2131370273;
    public static int v_common = 2131370274;
    public static int v_country_tip_divider = 2131370275;
    public static int v_cover = 2131370276;
    public static int v_divider = 2131370277;
    public static int v_indicator_bottom = 2131370278;
    public static int v_indicator_top = 2131370279;
    public static int v_play_window = 2131370280;
    public static int v_snapshot_divider = 2131370281;
    public static int valid_code_again = 2131370282;
    public static int valid_code_again_time = 2131370283;
    public static int valid_tip = 2131370284;
    public static int valide_code_tip = 2131370285;
    public static int value1 = 2131370286;
    public static int vbd_img_placeholder = 2131370287;
    public static int vciv_code_input = 2131370288;
    public static int velde_rix_default_mode_civ = 2131371070;
    public static int verification_tip_tv = 2131370289;
    public static int version = 2131370290;
    public static int version_item = 2131370291;
    public static int version_view = 2131370292;
    public static int vertical = 2131370293;
    public static int vertical_only = 2131370294;
    public static int videoCardRv = 2131370295;
    public static int videoRecycler = 2131370296;
    public static int videoView = 2131370297;
    public static int video_channel = 2131370298;
    public static int video_checked = 2131370299;
    public static int video_checked_bg = 2131370300;
    public static int video_cut_view = 2131370301;
    public static int video_drag = 2131370302;
    public static int video_enable_btn = 2131370303;
    public static int video_enable_lable = 2131370304;
    public static int video_encry_forget_send_to_mail_tip = 2131370305;
    public static int video_frame_rate_civ = 2131370306;
    public static int video_frame_rate_tip = 2131370307;
    public static int video_grid = 2131370308;
    public static int video_grid_background = 2131370309;
    public static int video_grid_root = 2131370310;
    public static int video_image = 2131370311;
    public static int video_line = 2131370313;
    public static int video_null = 2131370314;
    public static int video_photo_select_count = 2131370315;
    public static int video_play_iv = 2131370316;
    public static int video_play_size_config = 2131370327;
    public static int video_playback_area = 2131370328;
    public static int video_playback_seekbar_layout = 2131370329;
    public static int video_share_together = 2131370330;
    public static int video_text = 2131370331;
    public static int video_title = 2131370332;
    public static int view = 2131370333;
    /**
     * Any code may assign, for example ViewIds.viewBorder = 0. The change applies to every later
     * reader of this loaded class until it is assigned again. Afterward the field no longer holds
     * its initializer value and may equal another field's.
     */
    public static int viewBorder = 2131370337;
    public static int viewPager = 2131370338;
    public static int view_badge = 2131370339;
    public static int view_bottom = 2131370341;
    public static int view_current_select = 2131370342;
    public static int view_disable_part = 2131370345;
    public static int view_divider = 2131370346;
    public static int view_done_btn_bg = 2131370347;
    public static int view_door_1 = 2131370348;
    public static int view_door_2 = 2131370349;
    public static int view_empty = 2131370350;
    public static int view_finder = 2131370351;
    public static int view_flipper = 2131370352;
    public static int view_incon_red_point = 2131370353;
    public static int view_left_line = 2131370355;
    public static int view_line = 2131370356;
    public static int view_line1 = 2131370357;
    public static int view_line2 = 2131370358;
    public static int view_line_v = 2131370359;
    public static int view_offset_helper = 2131370360;
    public static int view_one_door = 2131370361;
    public static int view_overlay = 2131370362;
    public static int view_pager = 2131370363;
    public static int view_red_point = 2131370365;
    public static int view_right_red_point = 2131370366;
    public static int view_searching = 2131371071;
    public static int view_snapshot_cover = 2131370367;
    public static int view_space = 2131370368;
    public static int view_tag_instance_handle = 2131370370;
    public static int view_tag_native_id = 2131370371;
    public static int view_top_space = 2131370373;
    public static int view_transition = 2131370374;
    public static int view_tree_lifecycle_owner = 2131370375;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131370376;
    public static int view_tree_saved_state_registry_owner = 2131370377;
    public static int view_tree_view_model_store_owner = 2131370378;
    public static int view_two_door = 2131370379;
    public static int view_video_check = 2131370380;
    public static int viewfinderView = 2131370381;
    public static int viewpager = 2131370382;
    public static int viewpager_record = 2131370383;
    public static int visibility = 2131371072;
    public static int visible = 2131370384;
    public static int visible_removing_fragment_view_tag = 2131370385;
    public static int vp = 2131370386;
    public static int vp2 = 2131370387;
    public static int vp_month = 2131370391;
    public static int vp_pic = 2131370392;
    public static int vp_setting_content = 2131370393;
    public static int vp_week = 2131370394;
    public static int vs_listview = 2131370396;
    public static int vs_op = 2131370397;
    public static int vs_op_sub = 2131370398;
    public static int vs_seekbar = 2131370399;
    public static int vs_tips_stub = 2131370400;
    public static int vt0_room_image = 2131370401;
    public static int vth_call_iv = 2131370402;
    public static int vth_main_live_preview_btn = 2131370404;
    public static int vth_main_talk_connect_iv = 2131370405;
    public static int vth_room_image = 2131370406;
    public static int vth_room_name = 2131370407;
    public static int vth_with_preview_rl = 2131370408;
    public static int vth_without_preview_rl = 2131370409;
    public static int vto_leave_word = 2131370410;
    public static int vto_live_preview_iv = 2131370411;
    public static int vto_lock = 2131370412;
    public static int vto_lock_close = 2131370413;
    public static int vto_lock_control_view = 2131370414;
    public static int vto_talk_connect_iv = 2131370417;
    public static int vto_unlock_1_iv = 2131370418;
    public static int vto_unlock_2_iv = 2131370419;
    public static int vto_unlock_iv = 2131370420;
    public static int vv_divider = 2131370421;
    public static int w = 2131371073;
    public static int waiting_progressbar = 2131370422;
    /**
     * webView, webViewContainer, webView_fl and webview follow character-code order: capital V
     * (86) sorts before lower-case v (118), and C (67) before underscore (95). Their values
     * 2131370424 through 2131370427 rise by 1 each in that order, so the list is sorted by name
     * and by value at once.
     */
    public static int webView = 2131370424;
    public static int webViewContainer = 2131370425;
    public static int webView_fl = 2131370426;
    public static int web_cos_layout = 2131371074;
    public static int webview = 2131370427;
    public static int week_day_picker = 2131370428;
    public static int week_view = 2131370430;
    public static int west = 2131370434;
    public static int what_is_cloud_storage_tv = 2131370435;
    public static int wheel1 = 2131370436;
    public static int wheel10 = 2131370437;
    public static int wheel100 = 2131370438;
    public static int wheel1_vertical_view = 2131370439;
    public static int wheel2_vertical_view = 2131370440;
    public static int wheel_bit_rate = 2131370441;
    public static int wheel_fream_rate = 2131370442;
    public static int wheel_resolution = 2131370443;
    public static int wheel_vertical_view = 2131370444;
    public static int white_light_cic = 2131370445;
    public static int white_light_civ = 2131370446;
    public static int white_light_left = 2131370448;
    public static int white_light_right = 2131370449;
    public static int white_light_rl = 2131370450;
    public static int white_light_supplementary_civ = 2131370451;
    public static int wide = 2131370452;
    public static int wide_dynamic_iv = 2131370453;
    public static int wide_dynamic_ll = 2131370454;
    /**
     * wifi_config_device_offline through wifi_config_wifi_list_layout take six consecutive values,
     * 2131370457 to 2131370462. wifi_pwd_try_again then jumps 9 to 2131370471, so a shared name
     * prefix gives no guarantee of a shared or unbroken run of values.
     */
    public static int wifi_config_device_offline = 2131370457;
    public static int wifi_config_device_offline_reconfig = 2131370458;
    public static int wifi_config_phone_no_wifi = 2131370459;
    public static int wifi_config_wifi_empty = 2131370460;
    public static int wifi_config_wifi_error = 2131370461;
    public static int wifi_config_wifi_list_layout = 2131370462;
    public static int wifi_fault_enable = 2131370463;
    public static int wifi_frequency_tip_tv = 2131370464;
    public static int wifi_layout = 2131371075;
    public static int wifi_name = 2131371076;
    public static int wifi_name_et = 2131370465;
    public static int wifi_name_tv = 2131370466;
    public static int wifi_pwd = 2131370467;
    public static int wifi_pwd_cb = 2131370468;
    public static int wifi_pwd_et = 2131370469;
    public static int wifi_pwd_try_again = 2131370471;
    public static int wifi_security_ll = 2131370472;
    public static int wifi_security_rv = 2131370473;
    public static int wifi_security_tv = 2131370474;
    public static int wifi_signal_view = 2131371077;
    public static int wifi_state = 2131370480;
    public static int wifi_state_view = 2131371078;
    public static int window_fullscreen = 2131370481;
    public static int window_seek_bar = 2131370482;
    public static int wired_alarm_device_ll = 2131370488;
    public static int wired_alarm_device_rl = 2131370489;
    public static int wired_alarm_title = 2131370490;
    public static int wired_content = 2131370491;
    public static int wired_device_list = 2131370492;
    public static int wired_item = 2131370493;
    public static int wireless_box_device_list = 2131370505;
    public static int wireless_item = 2131371079;
    public static int withText = 2131370507;
    public static int with_icon = 2131370508;
    public static int withinBounds = 2131370509;
    public static int work_mode = 2131371080;
    public static int work_mode_sub_setting_ll = 2131370510;
    public static int working_mode_awake_ll = 2131370511;
    public static int working_mode_awake_rb = 2131370512;
    public static int working_mode_energy_conservation_rb = 2131370513;
    public static int working_mode_group = 2131371081;
    public static int working_mode_normal_ll = 2131370514;
    public static int working_mode_normal_rb = 2131370515;
    public static int working_mode_rg = 2131370516;
    /**
     * wp_ampm, wp_hours and wp_minutes hold 2131370517, 2131370518 and 2131370519. They are
     * consecutive here, but nothing in this class ties them together, so code should read each
     * field rather than derive one from another.
     */
    public static int wp_ampm = 2131370517;
    public static int wp_hours = 2131370518;
    public static int wp_minutes = 2131370519;
    public static int wrap = 2131370520;
    public static int wrap_content = 2131370521;
    public static int wrap_content_constrained = 2131370522;
    public static int wrap_reverse = 2131370523;
    public static int wrapper_controls = 2131370524;
    public static int wrapper_reset_rotate = 2131370525;
    public static int wrapper_rotate_by_angle = 2131370526;
    public static int wrapper_states = 2131370527;
    public static int write_log = 2131370528;
    public static int x = 2131370529;
    public static int x_left = 2131370530;
    public static int x_right = 2131370531;
    public static int xpopup_divider = 2131370532;
    public static int xpopup_divider1 = 2131370533;
    public static int xpopup_divider2 = 2131370534;
    public static int y = 2131371082;
    /**
     * No value repeats anywhere in the table, so mapping a value back to a field name gives at
     * most one name. For example, 2131370535 leads back only to year.
     */
    public static int year = 2131370535;
    public static int zone_link_text = 2131370538;
    public static int zone_name = 2131370539;
    public static int zone_name_arrow = 2131370540;
    public static int zone_name_et = 2131370541;
    public static int zones_list = 2131370542;
    public static int zoom_big_iv = 2131370543;
    public static int zoom_btn = 2131370544;
    public static int zoom_focus_stub = 2131371083;
    public static int zoom_img = 2131370545;
    public static int zoom_ll = 2131371084;
    public static int zoom_panel = 2131371085;
    public static int zoom_plus = 2131370546;
    public static int zoom_reduce = 2131370547;
    public static int zoom_small_iv = 2131370548;
    public static int zoom_tv = 2131370549;
    /**
     * zoomout at 2131370555 is the highest value and lies 936 above tv_bottom_tip2. That span
     * covers 937 possible values, of which these 463 fields use fewer than half.
     */
    public static int zoomin = 2131370553;
    public static int zoomout = 2131370555;
    public static int clear_icon_iv = 2131371088;
    public static int et_query = 2131371089;
    public static int list_contry = 2131371090;
    public static int ll_select_region = 2131371091;
    public static int tv_current_location = 2131371092;
    public static int miv_home_page = 2131371093;
    public static int miv_alarm_control = 2131371094;
    public static int cell_anchor_view = 2131371120;
    public static int auxiliary_view = 2131371121;
    public static int top_mask = 2131371122;
    public static int bottom_mask = 2131371123;
    public static int content_layout = 2131371124;
    public static int A = 2131371125;
    public static int B = 2131371126;
    public static int C1 = 2131371127;
    public static int C2 = 2131371128;
    public static int G1 = 2131371129;
    public static int H = 2131371130;
    public static int L = 2131371131;
    public static int M = 2131371132;
    public static int N = 2131371133;
    public static int P = 2131371134;
    public static int Q = 2131371135;
    public static int V = 2131371136;
    public static int Y = 2131371137;
    public static int Z = 2131371138;
    public static int b1 = 2131371139;
    public static int b2 = 2131371140;
    public static int c = 2131371141;
    public static int e4 = 2131371142;
    public static int f4 = 2131371143;
    public static int k0 = 2131371144;
    public static int k1 = 2131371145;
    public static int m4 = 2131371146;
    public static int n4 = 2131371147;
    public static int o4 = 2131371148;
    public static int p0 = 2131371149;
    public static int p1 = 2131371150;
    public static int p2 = 2131371151;
    public static int v1 = 2131371152;
    public static int v2 = 2131371153;
    public static int ll_permission_area = 2131371154;
    public static int lv_room_list = 2131371155;
    public static int room_list_divider = 2131371156;
    public static int iv_fullscreen = 2131371157;
    public static int iv_option = 2131371158;
    public static int iv_select_channel = 2131371159;
    public static int iv_window_mode = 2131371160;
    public static int web_container = 2131371161;
    public static int iv_ptz = 2131371162;
    public static int rv_deposit_success = 2131371163;
    public static int rv_deposit_fail = 2131371164;
    public static int connect = 2131371777;
    public static int drag_wifi = 2131371778;
    public static int tv_other_account = 2131371779;
    public static int view_query = 2131372608;
    public static int rv_catalog = 2131372609;
    public static int rv_catalog_expand = 2131372610;
}
