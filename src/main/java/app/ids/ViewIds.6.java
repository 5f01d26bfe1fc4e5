/*
 * Holds integer view identifiers as public static fields, one per name, for other code to read as
 * ViewIds.<name> wherever a view ID is expected or compared. There are no methods or instances,
 * and the JVM runs every assignment below once, when the class is first initialized. The fields
 * are not final, so none is a compile-time constant: each use reads the field at runtime, and none
 * can be a case label in a switch, so matching on them needs equality tests or a map. Names are
 * listed in ASCII order, and the values rise strictly in that same order.
 */
package app.ids;

/**
 * View 资源 ID（R.id.xxx）。
 */
public final class ViewIds {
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
    /**
     * Each menu_*_port entry is an _ll/_tv pair with values one apart: capture
     * 2131366796/2131366797, record 2131366843/2131366844, talk 2131366861/2131366862. Both
     * members of a pair are distinct ints, so a lookup keyed on one never matches the other.
     */
    public static int menu_capture_port_ll = 2131366796;
    public static int menu_capture_port_tv = 2131366797;
    public static int menu_crop = 2131366804;
    public static int menu_loader = 2131366826;
    public static int menu_record_port_ll = 2131366843;
    public static int menu_record_port_tv = 2131366844;
    public static int menu_talk_port_ll = 2131366861;
    public static int menu_talk_port_tv = 2131366862;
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
    public static int message_receive_check = 2131366896;
    public static int message_root = 2131366897;
    public static int mic_track_list = 2131366916;
    public static int middle = 2131366918;
    public static int middle_line = 2131366919;
    public static int min = 2131366922;
    public static int mini = 2131366925;
    public static int minute_wheel = 2131366927;
    public static int mobile_common_rename_file_success = 2131366986;
    public static int mobile_common_snap_shot_success = 2131366987;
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
    public static int mode_layout = 2131366998;
    public static int mode_nonbar = 2131367000;
    public static int mode_only_current = 2131367001;
    public static int mode_setting_title = 2131367002;
    public static int mode_text = 2131367003;
    public static int model_text = 2131367005;
    public static int model_text_layout = 2131367006;
    public static int model_text_name = 2131367007;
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
    public static int more_share_line = 2131367054;
    /**
     * motion_switch, motion_switch_error and motion_switch_progressbar hold 2131367077 to
     * 2131367079. A name always sorts, and so gets a lower value, before any longer name that
     * extends it.
     */
    public static int motion_base = 2131367062;
    public static int motion_channel_label = 2131367063;
    public static int motion_enable_layout = 2131367070;
    public static int motion_range = 2131367075;
    public static int motion_switch = 2131367077;
    public static int motion_switch_error = 2131367078;
    public static int motion_switch_progressbar = 2131367079;
    public static int motion_view = 2131367081;
    public static int movie_recorder_view = 2131367083;
    /**
     * msg and msgTv (2131367087, 2131367088) are separate from message and messageTv near the top.
     * Both spellings exist side by side, so a search for one will not find uses of the other.
     */
    public static int msg = 2131367087;
    public static int msgTv = 2131367088;
    public static int msg_alarm_time_section = 2131367089;
    public static int msg_app_not_push_view = 2131367090;
    public static int msg_app_push_view = 2131367091;
    public static int msg_device_alarm_message_type = 2131367094;
    public static int msg_device_not_push_view = 2131367095;
    public static int msg_device_notification_view = 2131367096;
    public static int msg_device_offline_view = 2131367097;
    public static int msg_device_push_view = 2131367098;
    public static int msg_notification_view = 2131367102;
    public static int msg_receive_switch = 2131367103;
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
    public static int mtu_function_rl = 2131367131;
    public static int mtu_text_rl = 2131367132;
    public static int multi_mode = 2131367140;
    public static int multi_window_bottom_toolbar = 2131367142;
    public static int multiply = 2131367144;
    public static int music_seek_bar = 2131367145;
    /**
     * Names are used exactly as written, case included. myTextView1 and my_scrollview are
     * different fields, and a name with the wrong case is not declared here, so a case slip is a
     * compile error rather than a wrong value.
     */
    public static int myTextView1 = 2131367150;
    public static int myTextView2 = 2131367151;
    public static int my_scrollview = 2131367161;
    public static int mystyle_text = 2131367163;
    public static int mystyle_view = 2131367164;
    public static int name = 2131367165;
    public static int nameRL = 2131367166;
    public static int nameTv = 2131367167;
    public static int nameValueTv = 2131367168;
    public static int name_layout = 2131367169;
    public static int name_text = 2131367170;
    public static int name_text_layout = 2131367171;
    public static int name_text_name = 2131367172;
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
    public static int networkTv1 = 2131367198;
    public static int network_delay_empty_lv = 2131367199;
    public static int network_delay_lcv = 2131367200;
    public static int network_delay_ll = 2131367201;
    public static int network_delay_tv = 2131367202;
    public static int network_fail = 2131367203;
    public static int network_fail_image = 2131367204;
    public static int network_setting_title = 2131367205;
    /**
     * never, neverCompleteToEnd and neverCompleteToStart are ordinary ints, 2131367206 to
     * 2131367208. Nothing in this class links them beyond a shared prefix and neighbouring values.
     */
    public static int never = 2131367206;
    public static int neverCompleteToEnd = 2131367207;
    public static int neverCompleteToStart = 2131367208;
    public static int next_btn = 2131367219;
    public static int next_img = 2131367222;
    public static int nifty_slider_tip_view = 2131367229;
    public static int night_light_item_view = 2131367230;
    public static int night_light_schedule_item_view = 2131367231;
    public static int noState = 2131367233;
    public static int noTipsCb = 2131367234;
    public static int no_content = 2131367235;
    public static int no_content_tip = 2131367238;
    public static int no_device_tip = 2131367243;
    public static int no_device_tip_ncl = 2131367244;
    public static int no_device_tip_txt = 2131367245;
    public static int no_doorbell = 2131367246;
    public static int no_ds_tips = 2131367247;
    public static int no_ds_txt = 2131367248;
    public static int no_login_has_device_tip_ll = 2131367253;
    public static int no_part = 2131367256;
    public static int no_permission = 2131367257;
    public static int no_ringtone = 2131367258;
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
    public static int normal_recording_setting_cic = 2131367268;
    public static int normal_recording_setting_civ = 2131367269;
    public static int north = 2131367272;
    public static int notification_area = 2131367274;
    public static int notification_background = 2131367275;
    public static int notification_main_column = 2131367276;
    public static int notification_main_column_container = 2131367277;
    public static int nowrap = 2131367278;
    public static int null_message_lv = 2131367280;
    public static int numTv = 2131367281;
    public static int number = 2131367286;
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
    public static int okTv = 2131367301;
    public static int ok_btn = 2131367302;
    public static int ok_tv = 2131367303;
    public static int on = 2131367306;
    /**
     * onAttachStateChangeListener and onDateChanged look like callback names, but here they are
     * plain int fields (2131367307, 2131367308) with no behaviour attached.
     */
    public static int onAttachStateChangeListener = 2131367307;
    public static int onDateChanged = 2131367308;
    public static int on_container = 2131367310;
    public static int onlineLayout = 2131367311;
    public static int online_channel_num_title_tv_account = 2131367312;
    public static int online_channel_num_title_tv_deposit = 2131367313;
    public static int online_channel_num_title_tv_share_from_other = 2131367314;
    public static int online_channel_num_tv_account = 2131367315;
    public static int online_channel_num_tv_deposit = 2131367316;
    public static int online_channel_num_tv_share_from_other = 2131367317;
    public static int online_msg_receive_failed = 2131367318;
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
    public static int open_way = 2131367335;
    public static int open_way_name = 2131367336;
    public static int open_way_right = 2131367337;
    public static int open_way_text = 2131367338;
    public static int operationSwitch = 2131367339;
    public static int operatorRL = 2131367343;
    public static int option_list = 2131367348;
    public static int option_name = 2131367349;
    /**
     * options1 to options4 are consecutive, 2131367350 to 2131367353, and optionspicker follows at
     * 2131367354 because ASCII digits sort before letters.
     */
    public static int options1 = 2131367350;
    public static int options2 = 2131367351;
    public static int options3 = 2131367352;
    public static int options4 = 2131367353;
    public static int optionspicker = 2131367354;
    public static int out_iv = 2131367371;
    public static int outdoor_text = 2131367372;
    public static int outdoor_view = 2131367373;
    public static int outline = 2131367374;
    public static int outmost_container = 2131367375;
    public static int outside_view = 2131367378;
    public static int outward = 2131367379;
    public static int oval = 2131367380;
    public static int overexposure_cic = 2131367381;
    public static int overexposure_civ = 2131367382;
    public static int overshoot = 2131367383;
    /**
     * p1_btn and p2_btn (2131367384, 2131367385) sort by their digit in the same way as options1
     * to options4.
     */
    public static int p1_btn = 2131367384;
    public static int p2_btn = 2131367385;
    public static int packed = 2131367395;
    public static int page_arrow = 2131367397;
    public static int page_index = 2131367398;
    public static int page_indicator = 2131367399;
    public static int pager = 2131367400;
    public static int parallax = 2131367402;
    public static int parent = 2131367403;
    public static int parentPanel = 2131367404;
    public static int parentRelative = 2131367405;
    public static int parent_dashed_view = 2131367406;
    public static int parent_matrix = 2131367407;
    public static int part_btn_layout = 2131367409;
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
    /**
     * password_confirm_new_text (2131367467) comes before password_conform_label and
     * password_conform_text (2131367471, 2131367472) because confi sorts before confo. The confirm
     * and conform spellings are different fields with different values.
     */
    public static int password = 2131367463;
    public static int passwordEt = 2131367464;
    public static int password_confirm_new_text = 2131367467;
    public static int password_conform_label = 2131367471;
    public static int password_conform_text = 2131367472;
    public static int password_name = 2131367474;
    public static int password_name_old = 2131367475;
    public static int password_new_label = 2131367476;
    public static int password_new_text = 2131367477;
    public static int password_old_label = 2131367478;
    public static int password_old_text = 2131367479;
    public static int password_row = 2131367483;
    public static int password_toggle = 2131367485;
    public static int path = 2131367487;
    public static int pathRelative = 2131367488;
    public static int pathScrollView = 2131367489;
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
    public static int percent = 2131367509;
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
    public static int permissionsLayout = 2131367519;
    public static int pgm_list = 2131367532;
    public static int pgm_rb = 2131367533;
    public static int phone_mtu_tv = 2131367542;
    public static int phone_num = 2131367544;
    public static int photoViewContainer = 2131367545;
    public static int pic = 2131367553;
    public static int pic_loading = 2131367556;
    public static int pic_locked = 2131367557;
    public static int pic_reload = 2131367559;
    public static int pic_scan = 2131367560;
    public static int picker_container = 2131367561;
    public static int pin = 2131367569;
    public static int pirSenSeekbar = 2131367570;
    public static int pir_area = 2131367571;
    public static int pir_area_range = 2131367572;
    public static int pir_area_setting_back_btn = 2131367573;
    public static int pir_area_setting_save_btn = 2131367574;
    public static int pir_area_title = 2131367575;
    public static int pir_area_view = 2131367576;
    public static int pir_current_progress = 2131367579;
    public static int pir_vertical_seek_bar = 2131367588;
    public static int placeholderView = 2131367590;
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
    public static int play_btn = 2131367619;
    public static int play_com_indicator_layout = 2131367621;
    public static int play_com_indicator_layout_inner = 2131367622;
    public static int play_module_calendar_item_position = 2131367629;
    public static int play_module_image_url = 2131367630;
    public static int play_module_password = 2131367631;
    public static int play_module_record_time_icon = 2131367632;
    public static int play_window = 2131367643;
    public static int play_window_container = 2131367644;
    public static int playback_check = 2131367649;
    public static int playback_row = 2131367680;
    public static int player_drag_layout = 2131367686;
    public static int point = 2131367690;
    public static int pop_add_root_view = 2131367694;
    public static int pop_bg_arrow = 2131367695;
    public static int pop_bg_arrow_down = 2131367696;
    public static int pop_bg_main_layout = 2131367697;
    public static int pop_drag_root_view = 2131367701;
    public static int popular = 2131367705;
    public static int port_row = 2131367712;
    public static int portrait_control_container = 2131367714;
    public static int position = 2131367715;
    public static int positionPopupContainer = 2131367716;
    public static int positiveBtn = 2131367717;
    public static int postLayout = 2131367718;
    public static int power_state = 2131367720;
    public static int pressed = 2131367726;
    public static int preview = 2131367727;
    public static int previewBgIv = 2131367728;
    public static int previewIv = 2131367729;
    public static int previewView = 2131367730;
    public static int preview_btn = 2131367733;
    public static int preview_btn_text = 2131367734;
    public static int preview_check = 2131367736;
    public static int preview_image = 2131367737;
    public static int preview_iv = 2131367738;
    public static int preview_view = 2131367740;
    public static int previous_img = 2131367741;
    public static int privacyTv = 2131367743;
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
    public static int progressbar = 2131367769;
    public static int progressbar_rl_container = 2131367770;
    public static int promptTv = 2131367771;
    public static int protocol = 2131367778;
    public static int protocol_iv = 2131367779;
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
    public static int ptz_smb_icon_live_narrow_28_point = 2131367829;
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
    public static int pull_to_refresh_sub_text = 2131367843;
    public static int pull_to_refresh_text = 2131367844;
    /**
     * push_config starts at 2131367855 and push_top follows at 2131367875. pushtype_layout and
     * pushtype_text come after every push_ name, because the underscore sorts before t.
     */
    public static int push_config = 2131367855;
    public static int push_config_device_name = 2131367857;
    public static int push_config_device_name_real = 2131367858;
    public static int push_config_enable_img = 2131367859;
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
    public static int pwd_progressbar = 2131367892;
    public static int pwd_strength_bar_blue = 2131367895;
    public static int pwd_strength_bar_red = 2131367896;
    public static int pwd_strength_bar_yellow = 2131367897;
    public static int pwd_tips = 2131367898;
    /**
     * qr_code_rl holds the highest value, 2131367899. A name added after it in ASCII order needs a
     * larger value to keep the table strictly rising.
     */
    public static int qr_code_rl = 2131367899;
}
