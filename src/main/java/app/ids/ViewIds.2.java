/*
 * Holds a flat table of int values, one public static field per view, that other code reads by
 * field name whenever it needs to refer to a particular view. The class has no methods and no
 * instance state, and no shown code writes to any field after class loading sets it. The fields
 * are not final, so none is a compile-time constant: each use reads the field at run time, and
 * none can serve as a case label in a switch statement. The values rise strictly in declaration
 * order, so no two fields share a value.
 */
package app.ids;

// Public static int constants that hold view resource identifiers.
public final class ViewIds {
  /**
   * Pairs by name with bottom_container_port on the next field, and the two values differ by
   * exactly one (2131363061 minus 2131363060). Nothing in the class ties them together beyond
   * their names, so code choosing between them has to name the field it wants directly.
   */
  public static int bottom_container_land = 2131363060;

  public static int bottom_container_port = 2131363061;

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

  /**
   * The plain, _fix and _rotate variants are consecutive: 2131363098, 2131363099 and 2131363100.
   * brightness_setting_view and defence_time_section_view follow the same three-step pattern with
   * their own values.
   */
  public static int bright_duration_view = 2131363098;

  public static int bright_duration_view_fix = 2131363099;

  public static int bright_duration_view_rotate = 2131363100;

  public static int brightness_common_item = 2131363102;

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

  public static int btn_back = 2131363136;

  public static int btn_cancel = 2131363139;

  public static int btn_clear = 2131363143;

  public static int btn_clip = 2131363144;

  public static int btn_close = 2131363145;

  /**
   * Follows btn_close directly: 2131363145 for btn_close and 2131363146 for this field. The
   * "_land" suffix does not change how the value is read.
   */
  public static int btn_close_land = 2131363146;

  public static int btn_commit = 2131363147;

  public static int btn_countdown = 2131363149;

  public static int btn_delete = 2131363152;

  public static int btn_delete_schedule = 2131363154;

  public static int btn_device_share = 2131363157;

  public static int btn_device_share_finish = 2131363158;

  public static int btn_docker_left = 2131363159;

  public static int btn_docker_right = 2131363160;

  public static int btn_download = 2131363161;

  public static int btn_end_date = 2131363163;

  public static int btn_end_time = 2131363164;

  public static int btn_ext = 2131363166;

  public static int btn_float_left = 2131363168;

  public static int btn_float_right = 2131363169;

  /**
   * The two numbered variants are consecutive, 2131363179 and 2131363180. In the sort order the
   * digit ends each name, so "1" comes before "2".
   */
  public static int btn_lottie_view1 = 2131363179;

  public static int btn_lottie_view2 = 2131363180;

  public static int btn_mock = 2131363181;

  public static int btn_negative = 2131363182;

  /**
   * Holds 2131363187, while btnOk further up holds 2131363131, 56 lower. The two names differ only
   * in case and an underscore, so a mistyped reference still compiles and points at a different
   * value.
   */
  public static int btn_ok = 2131363187;

  public static int btn_open_iv = 2131363190;

  public static int btn_play = 2131363191;

  public static int btn_positive = 2131363192;

  public static int btn_refresh = 2131363194;

  public static int btn_resize = 2131363196;

  public static int btn_save = 2131363204;

  public static int btn_send = 2131363205;

  public static int btn_setting = 2131363206;

  public static int btn_share = 2131363207;

  public static int btn_start_date = 2131363209;

  public static int btn_start_time = 2131363210;

  public static int btn_text = 2131363212;

  public static int btn_to_big = 2131363214;

  public static int btn_try = 2131363215;

  public static int btn_undo = 2131363218;

  public static int btv_share_users = 2131363221;

  public static int bubbleContainer = 2131363222;

  public static int bubble_tip_txt = 2131363223;

  /**
   * This name is separate from every bottom_ field; its value 2131363225 sits in the b range after
   * buttonPanel's neighbours, not beside bottom_layout at 2131363067.
   */
  public static int buttom = 2131363225;

  public static int buttonPanel = 2131363227;

  public static int button_parent_layout = 2131363228;

  public static int bypassSwitch = 2131363232;

  public static int bypass_btn = 2131363233;

  public static int bypass_rl = 2131363234;

  public static int bypass_state = 2131363235;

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

  public static int call_iv = 2131363259;

  public static int camera_rb = 2131363261;

  public static int can_access_channel_num_name = 2131363264;

  public static int can_access_channel_num_tv = 2131363265;

  /**
   * cancal_btn (2131363266), cancel (2131363267) and cancle (2131363283) are three independent
   * fields. Each lookup must use the exact spelling declared here.
   */
  public static int cancal_btn = 2131363266;

  public static int cancel = 2131363267;

  public static int cancelTv = 2131363269;

  public static int cancel_action = 2131363270;

  public static int cancel_btn = 2131363273;

  public static int cancel_btn_land = 2131363274;

  public static int cancel_button = 2131363275;

  public static int cancel_export = 2131363278;

  public static int cancel_reason_edit = 2131363280;

  public static int cancel_tv = 2131363282;

  public static int cancle = 2131363283;

  public static int cardItemLayout = 2131363291;

  public static int card_view = 2131363299;

  public static int carryVelocity = 2131363300;

  public static int catalyst_redbox_title = 2131363301;

  public static int cb_all_select = 2131363302;

  public static int cb_box = 2131363303;

  public static int cb_dont_show_again = 2131363305;

  public static int cb_group = 2131363306;

  public static int cb_original = 2131363308;

  public static int cb_remind = 2131363309;

  /**
   * center, centerCrop and centerInside are consecutive (2131363311 to 2131363313), because a
   * shorter name that is a prefix of another sorts first.
   */
  public static int center = 2131363311;

  public static int centerCrop = 2131363312;

  public static int centerInside = 2131363313;

  public static int centerPopupContainer = 2131363314;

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

  public static int change_mode_layout = 2131363351;

  public static int change_privacy_iv = 2131363354;

  public static int change_pwd = 2131363355;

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

  public static int channel_choose_layout = 2131363374;

  public static int channel_choose_text = 2131363375;

  public static int channel_lable = 2131363395;

  public static int channel_layout = 2131363396;

  public static int channel_list = 2131363397;

  public static int channel_name_lable = 2131363401;

  public static int channel_name_text = 2131363403;

  public static int channel_name_title = 2131363404;

  public static int channel_text = 2131363423;

  public static int channel_title = 2131363426;

  public static int channel_type_list = 2131363430;

  /**
   * check (2131363435), checkbox (2131363459) and checked (2131363460) are unrelated fields
   * despite the shared prefix. checkbox sorts before checked because 'b' precedes 'e'.
   */
  public static int check = 2131363435;

  public static int check_agreement = 2131363439;

  public static int check_alertdialog_msg = 2131363440;

  public static int check_icon = 2131363447;

  public static int check_layout = 2131363449;

  public static int check_state = 2131363453;

  public static int check_state_img = 2131363454;

  public static int check_text = 2131363456;

  public static int check_view = 2131363458;

  public static int checkbox = 2131363459;

  public static int checked = 2131363460;

  public static int child_device_list = 2131363463;

  public static int child_no_info = 2131363467;

  public static int child_zone_bypass_state = 2131363469;

  public static int child_zone_ipc = 2131363470;

  public static int child_zone_name = 2131363471;

  public static int child_zone_state = 2131363472;

  public static int child_zone_state_all = 2131363473;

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

  public static int cl_bottom = 2131363501;

  public static int cl_bottom_save = 2131363502;

  public static int cl_button = 2131363503;

  public static int cl_channel = 2131363504;

  public static int cl_content = 2131363506;

  public static int cl_content_view = 2131363508;

  public static int cl_device_detail = 2131363511;

  public static int cl_device_img = 2131363512;

  public static int cl_group_header = 2131363515;

  public static int cl_head = 2131363516;

  public static int cl_main = 2131363521;

  public static int cl_name = 2131363522;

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

  public static int cl_search = 2131363539;

  public static int cl_search_condition = 2131363540;

  public static int cl_share_channel = 2131363543;

  public static int cl_share_device = 2131363544;

  public static int cl_shared_users = 2131363545;

  public static int cl_step2 = 2131363547;

  public static int cl_title = 2131363549;

  public static int cl_view = 2131363555;

  public static int classic = 2131363556;

  public static int clear = 2131363557;

  public static int clear_text = 2131363562;

  public static int clockwise = 2131363568;

  public static int close = 2131363569;

  public static int closeImg = 2131363570;

  public static int closeIv = 2131363571;

  public static int close_button = 2131363573;

  public static int close_iv = 2131363574;

  public static int closest = 2131363579;

  public static int cloud_account = 2131363581;

  public static int cloud_device_name_tv = 2131363582;

  public static int cloud_device_timearea_setting = 2131363583;

  public static int cloud_import_line = 2131363586;

  public static int cloud_pwd_error_tip = 2131363597;

  public static int cloud_pwd_forget = 2131363598;

  public static int cloud_upgrade_content = 2131363605;

  public static int collapseActionView = 2131363610;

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

  /**
   * After common_item_container9 at 2131363674, the next value jumps eight to 2131363682.
   */
  public static int common_item_maintenance_service_container = 2131363682;

  public static int common_line = 2131363686;

  public static int common_line_horizontal = 2131363687;

  public static int common_mode = 2131363689;

  public static int common_nav = 2131363690;

  public static int common_request_loading = 2131363691;

  public static int common_rl = 2131363692;

  public static int common_text = 2131363693;

  public static int common_tip_msg = 2131363694;

  public static int common_title = 2131363695;

  public static int common_title_bar = 2131363696;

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

  public static int compress = 2131363713;

  public static int config_text_new = 2131363718;

  public static int confirm_btn = 2131363723;

  public static int confirm_button = 2131363724;

  public static int confirm_password_new_label = 2131363725;

  public static int confirm_password_new_text = 2131363726;

  public static int confirm_tips3 = 2131363729;

  public static int confirm_tips4 = 2131363730;

  public static int confirm_tv = 2131363731;

  public static int conform = 2131363733;

  public static int connect_net_success_tip = 2131363746;

  public static int constraint = 2131363753;

  public static int contact_layout = 2131363757;

  public static int contact_name = 2131363758;

  public static int contact_namelist = 2131363759;

  public static int container = 2131363761;

  public static int container_root = 2131363763;

  public static int content = 2131363766;

  public static int contentLayout = 2131363767;

  public static int contentPanel = 2131363768;

  public static int content_container = 2131363769;

  public static int content_iv = 2131363770;

  public static int content_ll = 2131363771;

  public static int content_lottie_view = 2131363772;

  public static int content_main_iv = 2131363773;

  public static int content_occlusion = 2131363774;

  public static int content_rv = 2131363776;

  public static int content_scroll_view = 2131363777;

  public static int content_sv = 2131363778;

  public static int content_tv = 2131363781;

  public static int content_wide_dynamic = 2131363785;

  public static int content_window = 2131363786;

  public static int contiguous = 2131363787;

  public static int continuity = 2131363788;

  public static int continuousVelocity = 2131363789;

  public static int controls = 2131363796;

  public static int controls_shadow = 2131363797;

  public static int controls_wrapper = 2131363798;

  public static int coordinator = 2131363799;

  public static int coordinator_layout = 2131363800;

  public static int copy_code_tv = 2131363801;

  public static int copy_iv = 2131363802;

  public static int cos = 2131363803;

  public static int countdown_area = 2131363804;

  public static int countdown_layout = 2131363805;

  public static int countdown_time = 2131363806;

  public static int countdown_view = 2131363809;

  public static int counterclockwise = 2131363810;

  public static int country_tip = 2131363817;

  public static int cover_device_status = 2131363820;

  public static int cover_tv = 2131363826;

  /**
   * cr_red and cr_white are adjacent, 2131363836 and 2131363837, because "red" sorts before
   * "white".
   */
  public static int cr_red = 2131363836;

  public static int cr_white = 2131363837;

  public static int cradle = 2131363838;

  public static int create_card_tips = 2131363839;

  public static int criv_off = 2131363850;

  public static int criv_on = 2131363851;

  public static int cubein = 2131363862;

  public static int cubeout = 2131363863;

  public static int cur_wifi_state_layout = 2131363864;

  public static int cur_wifi_text = 2131363865;

  public static int currentState = 2131363866;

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

  public static int customize_iv = 2131363883;

  public static int cut = 2131363884;

  public static int dark = 2131363888;

  public static int dataBinding = 2131363895;

  public static int date = 2131363897;

  public static int date_choose = 2131363900;

  public static int date_ok = 2131363903;

  public static int date_picker_actions = 2131363904;

  public static int date_text = 2131363905;

  public static int date_txt = 2131363906;

  public static int date_view_day_list = 2131363908;

  public static int date_view_item_day = 2131363909;

  public static int date_view_item_layout = 2131363910;

  public static int date_view_item_week = 2131363911;

  public static int date_view_month = 2131363912;

  public static int day = 2131363913;

  public static int day_picker = 2131363914;

  public static int day_tv = 2131363915;

  /**
   * The three dbtv_network_setting_ fields are consecutive (2131363943 to 2131363945), but
   * dbtv_wired_network_setting jumps six to 2131363951.
   */
  public static int dbtv_network_setting_cellular = 2131363943;

  public static int dbtv_network_setting_mtu = 2131363944;

  public static int dbtv_network_setting_wifi = 2131363945;

  public static int dbtv_wired_network_setting = 2131363951;

  public static int ddns_function_rl = 2131363954;

  public static int decelerate = 2131363970;

  public static int decelerateAndComplete = 2131363971;

  public static int decode = 2131363973;

  public static int decode_failed = 2131363974;

  public static int decode_succeeded = 2131363976;

  public static int decor_content_parent = 2131363978;

  public static int default_activity_button = 2131363979;

  public static int default_mode = 2131363996;

  public static int default_setting_layout = 2131364003;

  public static int default_setting_tag = 2131364004;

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

  /**
   * The deivce_edit_container fields hold 2131364037 to 2131364039. They are separate from the
   * common_item_container fields and from any other container field.
   */
  public static int deivce_edit_container1 = 2131364037;

  public static int deivce_edit_container2 = 2131364038;

  public static int deivce_edit_container3 = 2131364039;

  /**
   * Holds 2131364080, a jump of 41 from deivce_edit_container3 at 2131364039.
   */
  public static int deivce_soft_ap_step7_confirm_net_confirm = 2131364080;

  public static int deivce_soft_ap_step7_confirm_net_confirm_tips = 2131364081;

  public static int dejitter_layout = 2131364088;

  public static int dejitter_time = 2131364089;

  public static int delete = 2131364090;

  public static int delete_ll = 2131364096;

  public static int deltaRelative = 2131364101;

  public static int deposit_company_name_tv = 2131364103;

  public static int deposit_item_delete = 2131364106;

  public static int deposit_iv = 2131364107;

  public static int deposit_no_device = 2131364108;

  public static int deposit_period_time_tv = 2131364109;

  public static int deposit_to_other_ll = 2131364110;

  /**
   * desLL (2131364111) comes before desc1 (2131364112) because 'L' (76) sorts below 'c' (99).
   */
  public static int desLL = 2131364111;

  public static int desc1 = 2131364112;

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
}
