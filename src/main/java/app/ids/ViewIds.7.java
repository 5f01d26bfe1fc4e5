/*
 * Maps each name to a distinct positive int, declared as public static non-final fields of a final
 * class that has no other members, so every use is a plain static read. Values strictly increase
 * down the listing while names rise in code-point order, with uppercase letters and underscores
 * included in that order, so a name's place in the file fixes where its number falls among its
 * neighbours. Adjacent values often differ by one, but many steps are larger, and no field here
 * holds the ints inside those gaps. Because the fields are not final, callers read the values at
 * run time after the class initialises, rather than having them inlined as constants.
 */
package app.ids;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, and an instance
 * carries no state because every field is static. Marking the class final stops subclassing but
 * does not stop any code that can see a field from reassigning it.
 */
public final class ViewIds {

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
    /**
     * quit holds 2131367907 while queImageView holds 2131367905, a step of 2, so no field in this
     * class holds 2131367906; code that walks the values expecting them to be consecutive would
     * meet an int that maps to no name here.
     */
    public static int quit = 2131367907;
    public static int radio = 2131367908;
    public static int radio_group = 2131367909;

    /**
     * The value jumps from radio_group's 2131367909 to 2131367918, a step of 9, so deriving one id
     * from another by adding an offset would land on a number that no field holds.
     */
    public static int range_mode = 2131367918;
    public static int rb_channel_checked = 2131367922;
    public static int rb_doodle = 2131367923;

    public static int rb_mosaic = 2131367927;
    public static int rb_never_remind = 2131367928;
    public static int rb_select = 2131367929;

    public static int rcv_list = 2131367941;
    public static int react_test_id = 2131367943;

    public static int realrectangle = 2131367945;

    public static int reason_LL = 2131367946;
    public static int reason_num = 2131367947;
    public static int rebound_scroll_view = 2131367948;

    public static int record_btn = 2131367951;
    public static int record_channel_label = 2131367952;
    public static int record_channel_layout = 2131367953;
    public static int record_channel_text = 2131367954;

    public static int record_enable_btn = 2131367956;
    public static int record_enable_layout = 2131367957;

    public static int record_layout = 2131367959;
    public static int record_plan_view = 2131367960;
    public static int record_text = 2131367961;
    public static int record_time_layout = 2131367962;
    public static int record_time_text = 2131367963;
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
    public static int region_layout = 2131368003;
    public static int register_code_rl = 2131368009;
    public static int register_code_tv = 2131368010;
    public static int register_mode_row = 2131368012;
    public static int register_mode_text = 2131368013;

    public static int related_ipc_arrow = 2131368022;
    public static int related_ipc_rl = 2131368023;
    public static int related_ipc_tv = 2131368024;

    public static int relative_bell_lv = 2131368025;
    public static int repeat_every_ll = 2131368030;
    public static int repeat_item_view = 2131368031;
    public static int report_drawn = 2131368035;

    public static int request_edit = 2131368041;

    public static int request_layout = 2131368042;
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

    public static int return_scan_result = 2131368070;
    public static int reverse = 2131368071;
    public static int reverseSawtooth = 2131368072;
    public static int revoke_btn = 2131368073;
    public static int revoke_ll = 2131368074;
    public static int revoke_time_tv = 2131368075;

    public static int rg_first_len = 2131368077;

    public static int rg_modes = 2131368078;
    public static int rg_second_len = 2131368079;
    /**
     * right holds 2131368081 and rightToLeft holds 2131368084, a step of 3. rightToLeft sorts
     * before right_arrow (2131368085) because 'T' is 84, below '_' at 95.
     */
    public static int right = 2131368081;
    public static int rightToLeft = 2131368084;
    public static int right_arrow = 2131368085;
    public static int right_bottom = 2131368087;

    public static int right_icon = 2131368088;
    public static int right_side = 2131368091;
    public static int right_tip_iv = 2131368092;
    public static int right_top = 2131368093;
    public static int ring_img = 2131368096;

    public static int ring_name = 2131368097;
    public static int ring_name_edt = 2131368098;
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
    public static int rl_content = 2131368127;

    public static int rl_ddns_address = 2131368130;
    public static int rl_ddns_domain_name = 2131368131;
    public static int rl_ddns_keep_live_time = 2131368132;
    public static int rl_ddns_pwd = 2131368133;
    public static int rl_ddns_username = 2131368134;

    public static int rl_default_page_have_no_permission = 2131368136;

    public static int rl_device_control = 2131368138;
    public static int rl_disk_format = 2131368141;

    public static int rl_favorite = 2131368144;
    public static int rl_iv_device_arc_img = 2131368149;

    public static int rl_layout_mac = 2131368150;
    public static int rl_left_close = 2131368151;

    public static int rl_no_content = 2131368153;

    public static int rl_online_status = 2131368154;
    public static int rl_preview_area = 2131368165;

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
    public static int rl_title = 2131368188;
    public static int rl_title_bar = 2131368189;
    public static int rl_upgrade_tips = 2131368191;
    public static int rl_video_link_dev = 2131368195;
    public static int rl_view_video = 2131368196;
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
    public static int roomLayout = 2131368216;
    public static int roomNoRow = 2131368217;
    public static int room_no_name = 2131368219;
    public static int room_no_name_title = 2131368220;
    /**
     * root, rootView, rootViewBg and root_view hold four different values, running from 2131368223
     * to 2131368231. Names that differ only by case or an underscore are never interchangeable.
     */
    public static int root = 2131368223;
    public static int rootView = 2131368224;

    public static int rootViewBg = 2131368225;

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
    public static int rtv_arm_all = 2131368262;
    public static int rtv_arm_statue_text = 2131368263;
    public static int rtv_delete_all = 2131368270;
    public static int rtv_depositing_text = 2131368272;
    public static int rtv_desc = 2131368273;
    public static int rtv_disarm_all = 2131368276;
    public static int rtv_format = 2131368281;
    public static int rtv_goto_add_device = 2131368282;
    public static int rtv_goto_login = 2131368284;
    public static int rtv_no_duty = 2131368294;
    public static int rtv_reset_device_pwd = 2131368299;
    public static int rtv_status = 2131368302;
    public static int rtv_week = 2131368309;
    public static int rtv_withdraw = 2131368311;
    public static int rv = 2131368314;
    public static int rvList = 2131368315;
    public static int rv_about_db = 2131368316;
    public static int rv_batch_share_result = 2131368320;
    public static int rv_bottom = 2131368321;
    public static int rv_channel = 2131368325;
    public static int rv_channel_group = 2131368326;
    public static int rv_cover = 2131368327;
    public static int rv_data = 2131368328;
    public static int rv_default = 2131368329;
    public static int rv_detect_time_week = 2131368330;
    public static int rv_device_channel_list = 2131368332;
    public static int rv_devices_list = 2131368334;
    public static int rv_history = 2131368343;
    public static int rv_images = 2131368345;
    public static int rv_language = 2131368346;
    public static int rv_light_strip_schedule = 2131368347;
    public static int rv_list = 2131368349;
    public static int rv_lock_list = 2131368350;
    public static int rv_menus = 2131368352;
    public static int rv_msg = 2131368358;
    public static int rv_period = 2131368363;
    public static int rv_permission = 2131368364;
    public static int rv_picker_view_topbar = 2131368365;
    public static int rv_resolution = 2131368367;
    public static int rv_ring_time = 2131368368;
    public static int rv_search_result = 2131368370;
    public static int rv_share_users = 2131368373;
    public static int rv_split_screen = 2131368374;
    public static int rv_sync_play_mode = 2131368377;
    public static int rv_upgrade = 2131368382;
    public static int rv_upnp = 2131368383;
    public static int rv_work_mode = 2131368384;
    /**
     * The step from rv_work_mode (2131368384) to sans (2131368387) is 3. Across the whole class
     * the values run from 2131367900 to 2131368818, a span of 919 ints, but far fewer fields are
     * declared, so most ints in that span belong to no field here.
     */
    public static int sans = 2131368387;
    public static int sat = 2131368388;
    public static int save_btn = 2131368391;

    public static int save_button = 2131368393;
    public static int save_non_transition_alpha = 2131368394;
    public static int save_overlay_view = 2131368395;
    public static int sawtooth = 2131368397;
    public static int scale = 2131368399;
    public static int scale_scroll_wheel = 2131368400;
    public static int scale_tv = 2131368401;
    public static int scanBarView = 2131368402;
    public static int scanRectView = 2131368403;
    public static int scan_btn = 2131368404;
    public static int scan_flashlight = 2131368407;
    public static int scan_overlay_view = 2131368409;
    public static int scanningarea_tip_img = 2131368412;
    public static int schedule_rv = 2131368418;
    public static int schedule_table = 2131368419;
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

    public static int search_edit_frame = 2131368465;
    public static int search_go_btn = 2131368468;
    public static int search_layout = 2131368473;
    public static int search_layout_container = 2131368474;

    public static int search_mag_icon = 2131368475;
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
    public static int second_wheel = 2131368499;
    public static int security_rb = 2131368501;
    public static int seek = 2131368503;
    public static int seekOnly = 2131368504;
    public static int seek_bar = 2131368505;
    public static int seek_bar_ll = 2131368507;
    public static int seek_bar_minimum_value = 2131368508;
    /**
     * seekbar (2131368510) comes after every seek_bar name because '_' sorts below 'b'. seek_bar
     * and seekbar are separate fields, 5 apart.
     */
    public static int seekbar = 2131368510;

    public static int seekbar_alarm_interval = 2131368511;
    public static int seekbar_end = 2131368514;
    public static int seekbar_progress = 2131368517;

    public static int seekbar_record_duration = 2131368518;
    public static int seekbar_start = 2131368519;
    public static int selectDirLayout = 2131368520;
    public static int selectImg = 2131368521;
    public static int selectLayout = 2131368522;
    public static int select_click_area = 2131368524;

    public static int select_date = 2131368527;
    public static int select_date_title = 2131368528;

    public static int select_device_show_mode = 2131368530;
    public static int select_dialog_listview = 2131368531;

    public static int select_end_time_tv = 2131368534;

    public static int select_iv = 2131368535;

    public static int select_start_time_tv = 2131368539;

    public static int select_wifi_list = 2131368540;

    /**
     * selected (2131368541) follows select_wifi_list (2131368540) because "select_" sorts below
     * "selecte". selected_end_time is 2131368543, so no field here holds 2131368542.
     */
    public static int selected = 2131368541;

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
    public static int sensor_rv = 2131368561;
    public static int sensor_state_rl = 2131368562;
    public static int sensor_state_tv = 2131368563;

    public static int serif = 2131368564;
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
    public static int shareTogetherSwitch = 2131368604;

    public static int share_area_item = 2131368606;
    public static int share_arm = 2131368607;

    public static int share_capture = 2131368611;
    public static int share_channel_detail = 2131368612;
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
    public static int share_result = 2131368647;
    public static int share_select = 2131368648;
    public static int share_shared_user = 2131368649;
    public static int share_to_other_ll = 2131368652;
    public static int share_to_other_num_pb = 2131368653;
    public static int share_to_other_num_tv = 2131368654;

    public static int share_user = 2131368658;
    public static int share_user_list = 2131368659;

    /**
     * sharedValueSet (2131368661) and sharedValueUnset (2131368662) are separate ints. Nothing in
     * this class links them beyond their adjacent values, so reading one says nothing about the
     * other.
     */
    public static int sharedValueSet = 2131368661;
    public static int sharedValueUnset = 2131368662;

    public static int shared_use_size_tv = 2131368663;

    public static int shared_user_rv = 2131368664;
    public static int shortcut = 2131368667;
    public static int showCustom = 2131368668;
    public static int showHome = 2131368669;
    public static int showTitle = 2131368670;
    public static int shrink = 2131368676;
    public static int si_light_brightness = 2131368677;
    public static int si_light_color = 2131368678;
    public static int si_light_mode = 2131368679;
    public static int si_light_schedule_end_time = 2131368680;
    public static int si_light_schedule_start_time = 2131368681;
    public static int sign_in_tv = 2131368684;
    public static int signal_strength_iv = 2131368685;
    public static int sim_card_iccid_tv = 2131368686;
    public static int sim_card_iccid_value_tv = 2131368687;
    public static int sim_card_imei_tv = 2131368688;
    public static int sim_card_imei_value_tv = 2131368689;
    public static int sim_card_info_content_cl = 2131368690;
    public static int sim_card_info_sv = 2131368691;
    public static int sim_card_inside_tv = 2131368692;
    public static int sim_card_ip_tv = 2131368693;

    public static int sim_card_ip_value_tv = 2131368694;
    public static int sim_card_rv = 2131368696;

    public static int sim_card_signal_tv = 2131368697;
    public static int sim_card_signal_value_tv = 2131368698;
    /**
     * sim_state jumps 10 from sim_card_signal_value_tv (2131368698) to 2131368708. sin follows at
     * 2131368710 because "sim" sorts below "sin".
     */
    public static int sim_state = 2131368708;
    public static int sin = 2131368710;
    public static int single_mode = 2131368720;
    public static int single_play_window = 2131368721;
    public static int single_pv_view = 2131368722;
    public static int single_status_player_view = 2131368723;
    public static int siren_output_name = 2131368726;

    public static int siren_output_name_et = 2131368727;

    public static int siren_output_name_tv = 2131368728;
    public static int siren_output_state = 2131368729;

    public static int siren_sound_setting_view = 2131368730;

    /**
     * skipped (2131368737) is 7 above siren_sound_setting_view (2131368730), another gap that no
     * field fills.
     */
    public static int skipped = 2131368737;
    public static int sl_strip_schedules_under_mode = 2131368738;
    public static int sleep_iv = 2131368739;
    public static int sleep_progress_pv = 2131368740;

    public static int slide = 2131368741;
    public static int smart_detection = 2131368753;
    public static int smart_empty_layout = 2131368754;
    public static int smb_common_right_arrow = 2131368768;
    public static int sn_row = 2131368776;
    public static int sn_text = 2131368778;
    public static int sn_text_name = 2131368779;
    public static int snackbar_action = 2131368780;
    public static int snackbar_text = 2131368781;
    public static int snap_channel = 2131368786;
    public static int snap_text = 2131368788;
    public static int snapshotSwitch = 2131368789;
    public static int snapshot_iv = 2131368790;
    public static int snapt_enable = 2131368791;
    public static int snapt_layout = 2131368792;
    public static int snooze_mode_item_view = 2131368793;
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
}
