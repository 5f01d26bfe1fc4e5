/*
 * Maps each of 1361 field names to a distinct int, with no methods or logic: callers read a field
 * such as AddDeviceViewIds.tv_title to get its number. Fields are declared in character-code order
 * of their names, so uppercase names come first, then names starting with an underscore, then
 * lowercase ones. Every value is larger than the one declared before it, so no two fields share a
 * number. The fields are static but not final, so each read fetches the field's current value at
 * run time, and an assignment made anywhere is seen by later readers.
 */
package com.ralrevel.add_device;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one: new AddDeviceViewIds() compiles and yields an object with no instance state,
 * and all real use goes through the class name. No field is a compile-time constant, so the first
 * read of any field triggers class initialization. That step assigns all 1361 values in
 * declaration order before the read returns, and the language makes those initial values visible
 * to every thread.
 */
public final class AddDeviceViewIds {
  /**
   * This is the smallest value in the table, 2131361793, and BOTTOM_START below is exactly one
   * higher. These fields lack final, so they are not constant expressions, and none of them can
   * appear as a case label in a switch or as an annotation element value. Code that branches on an
   * id must compare with ==, as in if (id == AddDeviceViewIds.BOTTOM_END).
   */
  public static int BOTTOM_END = 2131361793;

  public static int BOTTOM_START = 2131361794;

  /**
   * The five BaseQuickAdapter_ fields take the consecutive values 2131361795 through 2131361799.
   * They sort after BOTTOM_START because their second character 'a' (code 97) comes after 'O'
   * (code 79), so names are not grouped by case-insensitive spelling.
   */
  public static int BaseQuickAdapter_databinding_support = 2131361795;

  public static int BaseQuickAdapter_dragging_support = 2131361796;

  public static int BaseQuickAdapter_key_multi = 2131361797;

  public static int BaseQuickAdapter_swiping_support = 2131361798;

  public static int BaseQuickAdapter_viewholder_support = 2131361799;

  /**
   * The value jumps from 2131361799 to 2131361801, so 2131361800 belongs to no field here. The
   * values are unique and ascending but not contiguous, so one id can never be derived by adding
   * an offset to a neighbour.
   */
  public static int Device_Add_Setting_Signal_Intensity = 2131361801;

  /**
   * FILL and the lowercase fill declared much further down are separate fields, because Java names
   * are case-sensitive. FILL is 2131361802 and fill is 2131365012, which is 3210 higher. Choosing
   * the wrong spelling compiles cleanly and silently compares against the other number.
   */
  public static int FILL = 2131361802;

  /**
   * NO_DEBUG follows FILL after a gap of five unused values, 2131361803 to 2131361807. The three
   * SHOW_ fields then run 2131361810, 2131361811 and 2131361812, which leaves 2131361809 between
   * NO_DEBUG and SHOW_ALL without a field.
   */
  public static int NO_DEBUG = 2131361808;

  public static int SHOW_ALL = 2131361810;

  public static int SHOW_PATH = 2131361811;

  public static int SHOW_PROGRESS = 2131361812;

  public static int STROKE = 2131361813;

  public static int TOP_END = 2131361816;

  public static int TOP_START = 2131361817;

  /**
   * This field sits between the uppercase and lowercase blocks, because the underscore (code 95)
   * sorts after 'Z' (90) and before 'a' (97). Its value 2131361819 likewise falls between
   * TOP_START at 2131361817 and accb at 2131361840.
   */
  public static int _ll_temp = 2131361819;

  /**
   * This field opens the lowercase block. The jump from 2131361819 to 2131361840 leaves twenty
   * values, 2131361820 through 2131361839, unused by this table.
   */
  public static int accb = 2131361840;

  public static int accelerate = 2131361842;

  public static int accessFailed = 2131361843;

  public static int accessFailedText = 2131361844;

  public static int accessRight = 2131361845;

  public static int accessText = 2131361846;

  public static int accessibility_action_clickable_span = 2131361867;

  public static int accessibility_actions = 2131361868;

  /**
   * The 32 accessibility_custom_action_ fields fill 2131361869 through 2131361900 with no gaps.
   * They follow the string order of their suffixes, so _10 through _19 come right after _1. An
   * index cannot be turned into an id by adding it to _0: _2 is 2131361881, twelve above _0 rather
   * than two, and _3 is 2131361892.
   */
  public static int accessibility_custom_action_0 = 2131361869;

  public static int accessibility_custom_action_1 = 2131361870;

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
   * _9 holds the top of that run, 2131361900, while _31 is only 2131361894. Code that walks the
   * run by value therefore ends on _9, and code that walks by suffix number must look up each
   * field by name.
   */
  public static int accessibility_custom_action_9 = 2131361900;

  /**
   * These five fields continue the count straight after the custom actions, from 2131361901 to
   * 2131361905. Within the shared accessibility_ prefix, the 'h' of hint follows the 'c' of
   * custom.
   */
  public static int accessibility_hint = 2131361901;

  public static int accessibility_label = 2131361902;

  public static int accessibility_role = 2131361903;

  public static int accessibility_state = 2131361904;

  public static int accessibility_value = 2131361905;

  /**
   * The value leaps from 2131361905 to 2131361979, so the 73 values in between are absent from
   * this table.
   */
  public static int aciv_pop_icon = 2131361979;

  public static int aciv_pop_tick = 2131361980;

  public static int action0 = 2131361993;

  /**
   * actionDown, actionDownUp and actionUp take 2131361994 to 2131361996 and come before action_bar
   * at 2131361998, because uppercase letters (65 to 90) sort before the underscore (95). A search
   * for every action_ field by that prefix misses these three.
   */
  public static int actionDown = 2131361994;

  public static int actionDownUp = 2131361995;

  public static int actionUp = 2131361996;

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

  /**
   * After action_mode_close_button at 2131362014 the next field is at 2131362030, which leaves
   * fifteen unused values. action_text and actions then sit next to each other at 2131362030 and
   * 2131362031.
   */
  public static int action_text = 2131362030;

  public static int actions = 2131362031;

  public static int activity_chooser_view_content = 2131362032;

  public static int actv_pop_name = 2131362060;

  /**
   * The bare add at 2131362076 sorts ahead of add_manual at 2131362159, because a name that is a
   * prefix of another always comes first in this ordering. The same rule puts back before back_iv
   * and btn_retry before its longer variants.
   */
  public static int add = 2131362076;

  public static int add_manual = 2131362159;

  public static int add_picture = 2131362162;

  public static int adjust_height = 2131362187;

  public static int adjust_width = 2131362188;

  public static int alertTitle = 2131362336;

  public static int alert_dialog_root = 2131362337;

  public static int aligned = 2131362340;

  public static int all = 2131362341;

  public static int allAround = 2131362343;

  public static int allStates = 2131362344;

  public static int always = 2131362355;

  public static int anchor_view = 2131362358;

  public static int animateToEnd = 2131362361;

  public static int animateToStart = 2131362362;

  public static int antiClockwise = 2131362366;

  public static int anticipate = 2131362367;

  public static int appeal_unbind_tv = 2131362388;

  public static int arc = 2131362389;

  /**
   * This is the largest early gap: arc is 2131362389 and arrow_view is 2131362854, so 464 values
   * between them have no field. A field added between these two names keeps the ascending order
   * only if its value lies inside that gap.
   */
  public static int arrow_view = 2131362854;

  public static int asConfigured = 2131362855;

  public static int async = 2131362856;

  public static int attachPopupContainer = 2131362858;

  public static int auto = 2131362874;

  public static int autoComplete = 2131362875;

  public static int autoCompleteToEnd = 2131362876;

  public static int autoCompleteToStart = 2131362877;

  public static int automatic = 2131362884;

  public static int back = 2131362888;

  public static int back_iv = 2131362892;

  public static int badge_view = 2131362896;

  public static int barrier = 2131362899;

  public static int baseline = 2131362902;

  public static int beginning = 2131362928;

  public static int bestChoice = 2131362940;

  public static int bga_collection = 2131362943;

  public static int bind_iv = 2131362951;

  public static int bind_keyboard_2_editor = 2131362952;

  public static int blocking = 2131362964;

  public static int both_month_week_view = 2131363049;

  public static int bottom = 2131363050;

  public static int bottomPopupContainer = 2131363051;

  public static int bottom_line = 2131363068;

  public static int bottom_nar_bar = 2131363070;

  public static int bounce = 2131363077;

  public static int bp_view = 2131363087;

  /**
   * The seven bt camel-case fields take the consecutive values 2131363111 to 2131363117. All of
   * them come before btnCancel, since the uppercase 'F' through 'W' sort before the lowercase 'n'
   * of btn.
   */
  public static int btFold = 2131363111;

  public static int btNext = 2131363112;

  public static int btPre = 2131363113;

  public static int btRetPosition = 2131363114;

  public static int btShare = 2131363115;

  public static int btUnfold = 2131363116;

  public static int btWrap = 2131363117;

  /**
   * Several fields share the cancel wording yet hold different numbers: btnCancel 2131363125,
   * btn_cancel 2131363139, cancel 2131363267, cancel_action 2131363270, cancel_button 2131363275,
   * tvCancel 2131369543 and tv_cancel 2131369625. Comparing an id against the wrong one of these
   * compiles and runs but never matches.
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

  public static int btn_close = 2131363145;

  public static int btn_commit = 2131363147;

  public static int btn_docker_left = 2131363159;

  public static int btn_docker_right = 2131363160;

  public static int btn_end = 2131363162;

  public static int btn_end_date = 2131363163;

  public static int btn_end_time = 2131363164;

  public static int btn_ext = 2131363166;

  public static int btn_finish = 2131363167;

  public static int btn_float_left = 2131363168;

  public static int btn_float_right = 2131363169;

  public static int btn_ip_error = 2131363174;

  public static int btn_later_setting = 2131363176;

  public static int btn_login = 2131363178;

  public static int btn_mock = 2131363181;

  public static int btn_negative = 2131363182;

  public static int btn_normal = 2131363186;

  public static int btn_open = 2131363189;

  public static int btn_positive = 2131363192;

  public static int btn_refresh = 2131363194;

  public static int btn_repair = 2131363195;

  public static int btn_resize = 2131363196;

  /**
   * btn_retry and its five longer variants form one unbroken run from 2131363197 to 2131363202.
   * They are ordered by the characters after the shared prefix, so btn_retry_again comes before
   * btn_retry_connect because 'a' precedes 'c'.
   */
  public static int btn_retry = 2131363197;

  public static int btn_retry_again = 2131363198;

  public static int btn_retry_connect = 2131363199;

  public static int btn_retry_connect_wifi = 2131363200;

  public static int btn_retry_input_device_pwd = 2131363201;

  public static int btn_retry_select_wifi = 2131363202;

  public static int btn_save = 2131363204;

  public static int btn_send = 2131363205;

  public static int btn_setting = 2131363206;

  public static int btn_share = 2131363207;

  public static int btn_start_date = 2131363209;

  public static int btn_start_time = 2131363210;

  public static int btn_switch = 2131363211;

  public static int btn_to_big = 2131363214;

  public static int btn_try = 2131363215;

  public static int bubbleContainer = 2131363222;

  public static int buttonPanel = 2131363227;

  /**
   * calendarView at 2131363239 and calendar_view at 2131363250 differ only in case and separator,
   * yet they are eleven apart. The same holds for other camel-case and underscore pairs later in
   * the table.
   */
  public static int calendarView = 2131363239;

  public static int calendar_close_txt = 2131363240;

  public static int calendar_layout = 2131363242;

  public static int calendar_left_txt = 2131363243;

  public static int calendar_right_txt = 2131363244;

  public static int calendar_time_txt = 2131363249;

  public static int calendar_view = 2131363250;

  public static int callMeasure = 2131363251;

  /**
   * cancal_btn, spelled as it stands, sorts just before cancel because its fifth letter 'a'
   * precedes 'e'. That gives it 2131363266, one below cancel's 2131363267.
   */
  public static int cancal_btn = 2131363266;

  public static int cancel = 2131363267;

  public static int cancel_action = 2131363270;

  public static int cancel_button = 2131363275;

  public static int cancel_export = 2131363278;

  public static int card_image = 2131363295;

  public static int carryVelocity = 2131363300;

  public static int catalyst_redbox_title = 2131363301;

  public static int cb_original = 2131363308;

  public static int center = 2131363311;

  public static int centerCrop = 2131363312;

  public static int centerInside = 2131363313;

  public static int centerPopupContainer = 2131363314;

  public static int center_title = 2131363328;

  public static int chain = 2131363331;

  public static int chain2 = 2131363332;

  public static int change_date_layout = 2131363346;

  public static int check_agreement = 2131363439;

  public static int check_eye = 2131363442;

  public static int check_view = 2131363458;

  public static int checkbox = 2131363459;

  public static int checked = 2131363460;

  public static int choose_wifi = 2131363475;

  public static int chronometer = 2131363476;

  public static int circle_center = 2131363482;

  public static int circle_percent_progress_view = 2131363483;

  public static int ck_select = 2131363498;

  public static int cl_content = 2131363506;

  public static int cl_name = 2131363522;

  public static int cl_right_content = 2131363535;

  public static int cl_root = 2131363537;

  public static int cl_view = 2131363555;

  public static int clear_text = 2131363562;

  public static int clockwise = 2131363568;

  public static int close = 2131363569;

  /**
   * closeIv at 2131363571 comes before close_iv at 2131363574, since 'I' (73) sorts ahead of '_'
   * (95). They are separate fields with separate values.
   */
  public static int closeIv = 2131363571;

  public static int close_iv = 2131363574;

  public static int closest = 2131363579;

  public static int collapseActionView = 2131363610;

  public static int column = 2131363626;

  public static int column_reverse = 2131363627;

  public static int common_alertdialog_cancel = 2131363645;

  public static int common_alertdialog_confirm = 2131363646;

  public static int common_alertdialog_line = 2131363652;

  public static int common_alertdialog_line_horizontal = 2131363653;

  public static int common_alertdialog_msg = 2131363654;

  public static int common_alertdialog_noraml_mode = 2131363655;

  public static int common_alertdialog_title = 2131363656;

  public static int common_request_loading = 2131363691;

  public static int common_title = 2131363695;

  public static int common_title_play = 2131363698;

  public static int compatible = 2131363708;

  public static int compress = 2131363713;

  public static int confirm_btn = 2131363723;

  public static int confirm_button = 2131363724;

  public static int confirm_tv = 2131363731;

  public static int connect_cl = 2131363735;

  public static int connect_fail_tv = 2131363743;

  public static int connect_iv = 2131363744;

  public static int connect_lav = 2131363745;

  /**
   * constraint and constraintLayout take the adjacent values 2131363753 and 2131363754, with the
   * shorter name first.
   */
  public static int constraint = 2131363753;

  public static int constraintLayout = 2131363754;

  public static int container = 2131363761;

  public static int content = 2131363766;

  public static int contentPanel = 2131363768;

  public static int content_container = 2131363769;

  public static int contiguous = 2131363787;

  public static int continuousVelocity = 2131363789;

  public static int controls = 2131363796;

  public static int coordinator = 2131363799;

  public static int cos = 2131363803;

  public static int counterclockwise = 2131363810;

  public static int cpi_password_input = 2131363833;

  public static int cpi_wifi_password = 2131363834;

  public static int currentState = 2131363866;

  public static int custom = 2131363876;

  public static int customPanel = 2131363877;

  public static int cut = 2131363884;

  public static int dark = 2131363888;

  public static int date_picker_actions = 2131363904;

  public static int date_txt = 2131363906;

  public static int day = 2131363913;

  public static int decelerate = 2131363970;

  public static int decelerateAndComplete = 2131363971;

  public static int decor_content_parent = 2131363978;

  public static int default_activity_button = 2131363979;

  public static int default_mode = 2131363996;

  public static int deltaRelative = 2131364101;

  public static int description = 2131364116;

  public static int design_bottom_pop = 2131364123;

  public static int design_bottom_sheet = 2131364124;

  public static int design_menu_item_action_area = 2131364125;

  public static int design_menu_item_action_area_stub = 2131364126;

  public static int design_menu_item_text = 2131364127;

  public static int design_navigation_view = 2131364128;

  /**
   * dhcp_tb at 2131364614 follows design_navigation_view at 2131364128, which leaves 485 values
   * unused between them.
   */
  public static int dhcp_tb = 2131364614;

  public static int dialog_button = 2131364616;

  public static int dialog_close = 2131364617;

  public static int dialog_title = 2131364627;

  public static int dialog_v_btn_separate = 2131364628;

  public static int disableClickTouch = 2131364639;

  public static int disableHome = 2131364640;

  public static int disableTouch = 2131364644;

  public static int disabled = 2131364645;

  public static int disjoint = 2131364666;

  public static int dns_manual_item = 2131364697;

  public static int dns_tb = 2131364699;

  /**
   * The eight drag fields are consecutive, from 2131364721 to 2131364728, and sorted by suffix:
   * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. Their order in the table
   * therefore says nothing about direction or pairing.
   */
  public static int dragAnticlockwise = 2131364721;

  public static int dragClockwise = 2131364722;

  public static int dragDown = 2131364723;

  public static int dragEnd = 2131364724;

  public static int dragLeft = 2131364725;

  public static int dragRight = 2131364726;

  public static int dragStart = 2131364727;

  public static int dragUp = 2131364728;

  public static int drawerContentContainer = 2131364741;

  public static int drawerLayout = 2131364742;

  public static int dropdown_menu = 2131364743;

  public static int durationTv = 2131364750;

  public static int easeIn = 2131364753;

  public static int easeInOut = 2131364754;

  public static int easeOut = 2131364755;

  public static int east = 2131364756;

  public static int edit = 2131364757;

  public static int edit_query = 2131364764;

  public static int edit_text_id = 2131364765;

  public static int elastic = 2131364769;

  public static int empty_root = 2131364795;

  public static int end = 2131364809;

  public static int endToStart = 2131364810;

  /**
   * The end wheel ids are not evenly spaced. end_hour is 2131364824, end_minute 2131364826,
   * end_padder takes 2131364827 and end_second 2131364828, with 2131364825 unused. Code that
   * reaches the minute or second wheel by adding a fixed step to end_hour would land on the wrong
   * id.
   */
  public static int end_hour_wheel_vertical_view = 2131364824;

  public static int end_minute_wheel_vertical_view = 2131364826;

  public static int end_padder = 2131364827;

  public static int end_second_wheel_vertical_view = 2131364828;

  public static int end_time_tv = 2131364833;

  public static int error_text = 2131364854;

  public static int error_view = 2131364861;

  public static int etKeyWords = 2131364862;

  public static int etKeyword = 2131364863;

  public static int etSearch = 2131364864;

  public static int etTypeSearch = 2131364865;

  public static int et_content = 2131364868;

  /**
   * The et_device_ fields run 2131364874, 2131364876, 2131364877, 2131364878 and 2131364879, with
   * 2131364875 skipped after et_device_ddns_update_time.
   */
  public static int et_device_ddns_update_time = 2131364874;

  public static int et_device_name = 2131364876;

  public static int et_device_password = 2131364877;

  public static int et_device_secure_code = 2131364878;

  public static int et_device_type = 2131364879;

  /**
   * et_dns and et_dns2 are adjacent at 2131364880 and 2131364881. A trailing digit sorts after the
   * bare name, as it does for every numbered pair in this table.
   */
  public static int et_dns = 2131364880;

  public static int et_dns2 = 2131364881;

  public static int et_email = 2131364882;

  public static int et_getway = 2131364885;

  public static int et_input = 2131364886;

  public static int et_ip = 2131364889;

  public static int et_phone = 2131364891;

  public static int et_port = 2131364892;

  public static int et_pwd = 2131364893;

  public static int et_request = 2131364895;

  public static int et_request_speed = 2131364896;

  public static int et_response_code = 2131364898;

  public static int et_response_speed = 2131364899;

  public static int et_sn = 2131364904;

  public static int et_subnet_mask = 2131364905;

  public static int et_timeout = 2131364907;

  public static int et_url = 2131364908;

  public static int et_user = 2131364909;

  public static int et_wifi_name = 2131364912;

  public static int event_period_label = 2131364947;

  public static int event_period_time_tv = 2131364948;

  public static int exit = 2131364954;

  public static int expand = 2131364963;

  public static int expand_activities_button = 2131364965;

  public static int expanded_menu = 2131364973;

  public static int fade = 2131364990;

  /**
   * fill, fillCenter, fillEnd and fillStart run from 2131365012 to 2131365015, then filled jumps
   * to 2131365019. The camel-case names come before filled because uppercase letters sort before
   * lowercase.
   */
  public static int fill = 2131365012;

  public static int fillCenter = 2131365013;

  public static int fillEnd = 2131365014;

  public static int fillStart = 2131365015;

  public static int filled = 2131365019;

  public static int first_day_of_month = 2131365038;

  public static int first_image = 2131365039;

  public static int fitBottomStart = 2131365051;

  public static int fitCenter = 2131365052;

  public static int fitEnd = 2131365053;

  public static int fitStart = 2131365054;

  public static int fitXY = 2131365056;

  public static int fixed = 2131365058;

  public static int fl_left = 2131365067;

  public static int fl_recommend_name = 2131365071;

  public static int fl_search_history = 2131365073;

  public static int flash_light = 2131365081;

  public static int flashlight = 2131365082;

  public static int flex_end = 2131365087;

  public static int flex_start = 2131365089;

  public static int flip = 2131365091;

  public static int floating = 2131365105;

  public static int focusCrop = 2131365107;

  public static int folder_list = 2131365109;

  public static int footer_hint = 2131365112;

  public static int footer_hint_more = 2131365113;

  public static int footer_loading_layout = 2131365114;

  public static int footer_progress = 2131365115;

  public static int forever = 2131365117;

  public static int fps_text = 2131365141;

  public static int fraContent = 2131365142;

  public static int fragmentContainer = 2131365143;

  /**
   * Three near-identical names carry three values: fragmentContainer is 2131365143,
   * fragment_container is 2131365147 and fragment_container_view_tag is 2131365149.
   */
  public static int fragment_container = 2131365147;

  public static int fragment_container_view_tag = 2131365149;

  public static int frameContent = 2131365157;

  public static int frost = 2131365174;

  public static int fullImageView = 2131365175;

  public static int fullPopupContainer = 2131365176;

  public static int fullscreen_header = 2131365179;

  public static int g_search_history = 2131365190;

  public static int gallery = 2131365191;

  public static int ghost_view = 2131365232;

  public static int ghost_view_holder = 2131365233;

  public static int glide_custom_view_target_tag = 2131365237;

  public static int gone = 2131365242;

  public static int goto_settings = 2131365247;

  public static int grid = 2131365254;

  public static int group_divider = 2131365263;

  public static int guideline = 2131365285;

  public static int gvPermission = 2131365287;

  public static int hardware = 2131365292;

  public static int hd_popup_item_icon = 2131365297;

  public static int hd_popup_item_name = 2131365298;

  public static int header_arrow = 2131365306;

  public static int header_hint = 2131365307;

  public static int header_hint_more = 2131365308;

  public static int header_progress = 2131365309;

  public static int header_text_layout = 2131365310;

  public static int header_time = 2131365311;

  public static int header_time_layout = 2131365312;

  public static int header_title = 2131365313;

  public static int headers_layout = 2131365314;

  public static int hide_edittext = 2131365323;

  public static int hide_ime_id = 2131365324;

  public static int hint_tip = 2131365330;

  public static int home = 2131365331;

  public static int homeAsUp = 2131365332;

  public static int home_image_url_key = 2131365341;

  public static int honorRequest = 2131365362;

  public static int horizontal = 2131365368;

  public static int horizontal_only = 2131365377;

  public static int hot_wifi_tv = 2131365387;

  /**
   * hour, hour_24 and hour_48 are consecutive, from 2131365388 to 2131365390. The value of hour_24
   * is hour plus one, not plus 24, because a digit suffix only affects sort position.
   */
  public static int hour = 2131365388;

  public static int hour_24 = 2131365389;

  public static int hour_48 = 2131365390;

  public static int http_log = 2131365394;

  public static int icon = 2131365399;

  public static int icon_group = 2131365404;

  public static int icon_only = 2131365407;

  public static int ifRoom = 2131365414;

  public static int ignore = 2131365417;

  public static int ignoreRequest = 2131365418;

  public static int image = 2131365421;

  public static int imageView = 2131365424;

  public static int image_success = 2131365439;

  public static int img = 2131365446;

  public static int img_add = 2131365450;

  public static int img_button = 2131365454;

  public static int img_close = 2131365456;

  public static int img_sub = 2131365471;

  public static int img_toast_icon = 2131365473;

  public static int immediateStop = 2131365479;

  public static int immersion_fits_layout_overlap = 2131365480;

  public static int immersion_navigation_bar_view = 2131365481;

  public static int immersion_status_bar_view = 2131365482;

  public static int included = 2131365487;

  public static int info = 2131365498;

  public static int input = 2131365506;

  public static int invisible = 2131365528;

  public static int inward = 2131365529;

  public static int italic = 2131365544;

  public static int item_bg = 2131365561;

  public static int item_container = 2131365569;

  public static int item_touch_helper_previous_elevation = 2131365646;

  public static int item_view = 2131365669;

  public static int ivCaseSensitive = 2131365683;

  public static int ivDelete = 2131365684;

  public static int ivEdit = 2131365685;

  public static int ivEditor = 2131365686;

  public static int ivIcon = 2131365688;

  public static int ivImage = 2131365689;

  public static int ivPicture = 2131365690;

  public static int ivPlay = 2131365691;

  public static int ivType = 2131365693;

  public static int iv_back = 2131365725;

  public static int iv_back_icon = 2131365727;

  /**
   * Pairs that differ by a trailing 2 sit next to each other: iv_bind_status and iv_bind_status2
   * are 2131365736 and 2131365737. iv_bluetooth1/2, iv_check_box/2, iv_device/2, iv_error/2 and
   * iv_wifi1/2 follow the same pattern and are also one apart.
   */
  public static int iv_bind_status = 2131365736;

  public static int iv_bind_status2 = 2131365737;

  public static int iv_bluetooth1 = 2131365739;

  public static int iv_bluetooth2 = 2131365740;

  public static int iv_check_box = 2131365754;

  public static int iv_check_box2 = 2131365755;

  public static int iv_close = 2131365762;

  public static int iv_content = 2131365765;

  public static int iv_cover = 2131365768;

  public static int iv_ddns = 2131365771;

  public static int iv_delete_tip = 2131365776;

  public static int iv_device = 2131365779;

  public static int iv_device2 = 2131365780;

  public static int iv_device_img = 2131365784;

  public static int iv_dormant = 2131365793;

  public static int iv_dst_right = 2131365795;

  public static int iv_error = 2131365809;

  public static int iv_error2 = 2131365810;

  public static int iv_fail = 2131365820;

  public static int iv_guide_pic = 2131365831;

  public static int iv_icon = 2131365837;

  public static int iv_image = 2131365839;

  public static int iv_item_nine_photo_flag = 2131365844;

  public static int iv_item_nine_photo_photo = 2131365845;

  public static int iv_left_cancel = 2131365851;

  public static int iv_local_add = 2131365855;

  public static int iv_login_bg = 2131365859;

  /**
   * iv_main_searching at 2131365862 and iv_searching at 2131365974 are 112 apart despite their
   * similar names, because the 'm' of main sorts far ahead of the 's' of searching.
   */
  public static int iv_main_searching = 2131365862;

  public static int iv_more = 2131365871;

  public static int iv_permission = 2131365905;

  public static int iv_pic = 2131365917;

  public static int iv_play_back = 2131365923;

  public static int iv_play_fast = 2131365925;

  public static int iv_play_video = 2131365933;

  public static int iv_playing = 2131365937;

  public static int iv_pwd_status = 2131365949;

  public static int iv_refresh = 2131365956;

  public static int iv_reminder_cover = 2131365958;

  public static int iv_result = 2131365961;

  public static int iv_right = 2131365962;

  public static int iv_scan = 2131365970;

  public static int iv_scan_qr_code_tip = 2131365971;

  public static int iv_search = 2131365972;

  public static int iv_search_history_clear = 2131365973;

  public static int iv_searching = 2131365974;

  public static int iv_select = 2131365975;

  public static int iv_sim = 2131365995;

  public static int iv_success = 2131366019;

  public static int iv_sure = 2131366022;

  public static int iv_upnp = 2131366049;

  public static int iv_wifi1 = 2131366060;

  public static int iv_wifi2 = 2131366061;

  public static int jumpToEnd = 2131366074;

  public static int jumpToStart = 2131366075;

  public static int keyboard_container = 2131366080;

  public static int keyboard_view = 2131366081;

  public static int labeled = 2131366087;

  public static int lastOne = 2131366100;

  public static int last_select_day = 2131366104;

  public static int last_select_day_ignore_current = 2131366105;

  public static int lay_down = 2131366117;

  /**
   * layout, layout1, layoutBottomBtn, layoutRight, layoutRight2 and layout_address take 2131366118
   * to 2131366123 in that order. This shows the full rule at work: the bare name first, then a
   * digit (48 to 57), then uppercase, then the underscore.
   */
  public static int layout = 2131366118;

  public static int layout1 = 2131366119;

  public static int layoutBottomBtn = 2131366120;

  public static int layoutRight = 2131366121;

  public static int layoutRight2 = 2131366122;

  public static int layout_address = 2131366123;

  public static int layout_address_user_name = 2131366124;

  public static int layout_bluetooth = 2131366129;

  public static int layout_channel_error_count = 2131366135;

  public static int layout_channel_status = 2131366136;

  public static int layout_ddns = 2131366139;

  public static int layout_ddns_type = 2131366140;

  public static int layout_device_is_empty = 2131366141;

  public static int layout_device_name = 2131366142;

  public static int layout_dialog = 2131366145;

  public static int layout_dormant_edit = 2131366146;

  public static int layout_dst = 2131366147;

  public static int layout_dst_range = 2131366148;

  public static int layout_empty = 2131366149;

  public static int layout_frame_reverse = 2131366153;

  public static int layout_image = 2131366156;

  public static int layout_ip = 2131366157;

  public static int layout_ip_error = 2131366158;

  public static int layout_ip_tips = 2131366159;

  public static int layout_ipc = 2131366160;

  public static int layout_login = 2131366162;

  public static int layout_multi = 2131366164;

  public static int layout_normal = 2131366168;

  public static int layout_nvr = 2131366169;

  public static int layout_offline = 2131366170;

  public static int layout_offline2 = 2131366171;

  public static int layout_pwd = 2131366179;

  public static int layout_record = 2131366180;

  public static int layout_right = 2131366182;

  /**
   * The search entries run from 2131366186 to 2131366190. layout_search_p comes after
   * layout_search_no_permission because 'p' follows 'n', and before layout_searching_device
   * because '_' sorts before 'i'.
   */
  public static int layout_search_hot_device = 2131366186;

  public static int layout_search_no_permission = 2131366187;

  public static int layout_search_p = 2131366188;

  public static int layout_searching_device = 2131366189;

  public static int layout_searching_tips = 2131366190;

  public static int layout_select_tips = 2131366192;

  public static int layout_smb_search_btn = 2131366199;

  public static int layout_success_device_ic = 2131366204;

  public static int layout_time_zone = 2131366208;

  public static int layout_tips = 2131366209;

  public static int layout_to_local_add = 2131366210;

  public static int layout_to_scan = 2131366211;

  public static int layout_update_time = 2131366212;

  public static int layout_upnp = 2131366213;

  public static int layout_video_start = 2131366214;

  public static int layout_wifi = 2131366215;

  public static int layout_wifi_connected = 2131366216;

  public static int layout_wifi_disconnect = 2131366217;

  public static int layout_zoom_background = 2131366218;

  public static int left = 2131366227;

  public static int leftToRight = 2131366230;

  public static int left_bottom = 2131366231;

  public static int left_tip_iv = 2131366236;

  public static int left_top = 2131366237;

  public static int light = 2131366250;

  public static int line = 2131366277;

  public static int line1 = 2131366278;

  public static int line2 = 2131366279;

  public static int line3 = 2131366280;

  public static int line_bottom = 2131366283;

  public static int line_ddns = 2131366285;

  public static int line_dst_zone = 2131366288;

  public static int line_frame_reverse = 2131366290;

  public static int line_layout1 = 2131366294;

  public static int line_password = 2131366296;

  public static int line_time_zone = 2131366300;

  public static int line_top = 2131366301;

  public static int linear = 2131366305;

  public static int listMode = 2131366323;

  public static int listOnly = 2131366324;

  public static int list_item = 2131366329;

  public static int ll = 2131366353;

  /**
   * llDotContainer, llRoot, llRootViewGroup and ll_5g_wifi_warning run from 2131366354 to
   * 2131366357. The underscore name comes last even though the character after its underscore is a
   * digit, because the underscore itself is compared first.
   */
  public static int llDotContainer = 2131366354;

  public static int llRoot = 2131366355;

  public static int llRootViewGroup = 2131366356;

  public static int ll_5g_wifi_warning = 2131366357;

  public static int ll_all_btn = 2131366369;

  public static int ll_bg = 2131366378;

  public static int ll_content = 2131366400;

  /**
   * Each ll_ alarm field has a _link_siren partner exactly one above it: emergency at 2131366428
   * and 2131366429, fire at 2131366439 and 2131366440, and medical at 2131366466 and 2131366467.
   */
  public static int ll_emergency_alarm = 2131366428;

  public static int ll_emergency_alarm_link_siren = 2131366429;

  public static int ll_extras_container = 2131366437;

  public static int ll_fire_alarm = 2131366439;

  public static int ll_fire_alarm_link_siren = 2131366440;

  public static int ll_guide_tip_container = 2131366447;

  public static int ll_mail_area = 2131366460;

  public static int ll_medical_alarm = 2131366466;

  public static int ll_medical_alarm_link_siren = 2131366467;

  public static int ll_phone_area = 2131366505;

  public static int ll_play_menu = 2131366506;

  public static int ll_search_input = 2131366528;

  public static int ll_speed = 2131366543;

  public static int ll_timeout = 2131366557;

  public static int ll_top_title = 2131366564;

  public static int ll_weak_network = 2131366577;

  public static int ll_week = 2131366581;

  public static int loadProgress = 2131366588;

  /**
   * The four load_more_ fields are consecutive, from 2131366590 to 2131366593.
   * load_more_loading_view comes last because the underscore after load in the other three sorts
   * before the 'i' of loading.
   */
  public static int load_more_load_complete_view = 2131366590;

  public static int load_more_load_end_view = 2131366591;

  public static int load_more_load_fail_view = 2131366592;

  public static int load_more_loading_view = 2131366593;

  /**
   * loading, loading2 and loading_container are consecutive, from 2131366594 to 2131366596.
   * loading_progress then skips to 2131366601.
   */
  public static int loading = 2131366594;

  public static int loading2 = 2131366595;

  public static int loading_container = 2131366596;

  public static int loading_progress = 2131366601;

  public static int loading_text = 2131366602;

  public static int loading_tip = 2131366603;

  public static int loading_view = 2131366605;

  public static int loadview = 2131366606;

  public static int local_export = 2131366619;

  public static int localnet = 2131366629;

  public static int log = 2131366641;

  public static int log_level_recycler = 2131366644;

  public static int log_tag_recycler = 2131366646;

  public static int log_type_recycler = 2131366647;

  public static int lottie_layer_name = 2131366671;

  public static int lv_device_icon_loading = 2131366677;

  public static int magical = 2131366690;

  public static int masked = 2131366714;

  public static int match_constraint = 2131366717;

  public static int match_parent = 2131366718;

  /**
   * The material_ fields run from 2131366719 to 2131366738, with gaps only at 2131366720 and
   * 2131366723. The two hour fields are adjacent at 2131366727 and 2131366728, as are the two
   * minute fields at 2131366730 and 2131366731.
   */
  public static int material_clock_display = 2131366719;

  public static int material_clock_face = 2131366721;

  public static int material_clock_hand = 2131366722;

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

  public static int matrix = 2131366739;

  public static int mdp_floating = 2131366740;

  public static int media_actions = 2131366749;

  public static int message = 2131366871;

  public static int messageText = 2131366873;

  public static int method_desc = 2131366911;

  public static int method_diagram = 2131366912;

  public static int method_diagram_lottie = 2131366913;

  public static int method_title = 2131366914;

  public static int middle = 2131366918;

  public static int min = 2131366922;

  public static int mini = 2131366925;

  public static int mock_switch = 2131366991;

  public static int mode_all = 2131366994;

  public static int mode_bar = 2131366995;

  public static int mode_fix = 2131366997;

  public static int mode_nonbar = 2131367000;

  public static int mode_only_current = 2131367001;

  public static int model_list_under_catalog = 2131367004;

  public static int modify_ip = 2131367015;

  public static int mon = 2131367031;

  public static int month = 2131367033;

  public static int month_grid = 2131367034;

  public static int month_navigation_bar = 2131367035;

  public static int month_navigation_fragment_toggle = 2131367036;

  public static int month_navigation_next = 2131367037;

  public static int month_navigation_previous = 2131367038;

  public static int month_title = 2131367039;

  public static int motion_base = 2131367062;

  /**
   * The 23 mtrl_ fields occupy every value from 2131367108 to 2131367130. This is one of the few
   * blocks where neighbours are exactly one apart, and that holds only while no name is inserted
   * inside the block.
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

  public static int multiLinesView = 2131367134;

  public static int multi_mode = 2131367140;

  public static int multi_result_tip = 2131367141;

  public static int multiply = 2131367144;

  public static int music_seek_bar = 2131367145;

  public static int name = 2131367165;

  public static int nav_controller_view_tag = 2131367177;

  public static int nav_host_fragment_container = 2131367179;

  public static int navigation_bar_item_active_indicator_view = 2131367180;

  public static int navigation_bar_item_icon_container = 2131367181;

  public static int navigation_bar_item_icon_view = 2131367182;

  public static int navigation_bar_item_labels_group = 2131367183;

  public static int navigation_bar_item_large_label_view = 2131367184;

  public static int navigation_bar_item_small_label_view = 2131367185;

  public static int navigation_header_container = 2131367186;

  public static int negativeBtn = 2131367188;

  public static int never = 2131367206;

  public static int neverCompleteToEnd = 2131367207;

  public static int neverCompleteToStart = 2131367208;

  public static int next_img = 2131367222;

  public static int nifty_slider_tip_view = 2131367229;

  public static int noState = 2131367233;

  public static int none = 2131367260;

  public static int normal = 2131367264;

  public static int north = 2131367272;

  public static int notification_background = 2131367275;

  public static int notification_main_column = 2131367276;

  public static int notification_main_column_container = 2131367277;

  public static int nowrap = 2131367278;

  public static int number = 2131367286;

  public static int object = 2131367288;

  public static int objectPreviewLayout = 2131367289;

  public static int off = 2131367291;

  public static int off_network = 2131367293;

  public static int ok_btn = 2131367302;

  public static int on = 2131367306;

  public static int onlyHorizontal = 2131367326;

  public static int only_month_view = 2131367327;

  public static int only_week_view = 2131367328;

  /**
   * options1 to options4 and optionspicker take 2131367350 to 2131367354. Digits sort before 'p',
   * so optionspicker closes the run.
   */
  public static int options1 = 2131367350;

  public static int options2 = 2131367351;

  public static int options3 = 2131367352;

  public static int options4 = 2131367353;

  public static int optionspicker = 2131367354;

  public static int outline = 2131367374;

  public static int outmost_container = 2131367375;

  public static int outward = 2131367379;

  public static int overshoot = 2131367383;

  public static int packed = 2131367395;

  public static int page_index = 2131367398;

  public static int page_indicator = 2131367399;

  public static int pager = 2131367400;

  public static int parallax = 2131367402;

  public static int parent = 2131367403;

  public static int parentPanel = 2131367404;

  public static int parentRelative = 2131367405;

  public static int parent_matrix = 2131367407;

  public static int password_toggle = 2131367485;

  public static int past_password_tip = 2131367486;

  /**
   * path, pathRelative and pathScrollView are consecutive, from 2131367487 to 2131367489, each
   * placed by the same prefix-first rule.
   */
  public static int path = 2131367487;

  public static int pathRelative = 2131367488;

  public static int pathScrollView = 2131367489;

  public static int pbLoading = 2131367493;

  public static int percent = 2131367509;

  public static int performance = 2131367510;

  public static int period_time_nsv = 2131367514;

  public static int permissionIcon = 2131367516;

  public static int permissionText = 2131367517;

  public static int permissionsLayout = 2131367519;

  public static int photoViewContainer = 2131367545;

  public static int picker_container = 2131367561;

  public static int pin = 2131367569;

  public static int placeholderView = 2131367590;

  public static int play_back_landscape_time = 2131367612;

  public static int play_back_time_date_ver_seekbar = 2131367615;

  public static int play_back_time_ruler_seekbar = 2131367616;

  public static int play_back_ver_control_time = 2131367617;

  public static int play_com_indicator_layout = 2131367621;

  public static int play_com_indicator_layout_inner = 2131367622;

  public static int point = 2131367690;

  public static int popup_mask = 2131367707;

  public static int position = 2131367715;

  public static int positionPopupContainer = 2131367716;

  public static int positiveBtn = 2131367717;

  public static int postLayout = 2131367718;

  public static int previewBgIv = 2131367728;

  public static int previewIv = 2131367729;

  public static int preview_image = 2131367737;

  public static int preview_view = 2131367740;

  public static int previous_img = 2131367741;

  public static int process_layout = 2131367751;

  public static int process_recycler = 2131367752;

  public static int progress = 2131367754;

  public static int progressBar = 2131367755;

  public static int progress_circular = 2131367758;

  public static int progress_horizontal = 2131367761;

  public static int progress_play = 2131367764;

  /**
   * The sixteen ps_ fields fill 2131367783 to 2131367798 without a gap. They are grouped by the
   * letters after ps_: complete, then iv, then rl, then tv.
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

  public static int pullToRefreshRecyclerView = 2131367836;

  public static int pull_out = 2131367838;

  public static int pv_view = 2131367882;

  public static int queImageView = 2131367905;

  public static int radio = 2131367908;

  public static int radio_group = 2131367909;

  public static int range_mode = 2131367918;

  public static int rcv_list = 2131367941;

  public static int react_test_id = 2131367943;

  public static int rectangles = 2131367973;

  /**
   * recycler, recyclerView and recycler_view are three separate fields at 2131367975, 2131367976
   * and 2131367989. The recyclerView_ list variants at 2131367979, 2131367981 and 2131367984 sort
   * between them, because uppercase V precedes the underscore.
   */
  public static int recycler = 2131367975;

  public static int recyclerView = 2131367976;

  public static int recyclerView_device_list = 2131367979;

  public static int recyclerView_hot_device_list = 2131367981;

  public static int recyclerView_wifi_list = 2131367984;

  public static int recycler_view = 2131367989;

  public static int refresh = 2131367993;

  public static int refresh_load = 2131367998;

  public static int report_drawn = 2131368035;

  public static int request_edit = 2131368041;

  public static int request_layout = 2131368042;

  public static int response_code = 2131368062;

  public static int response_edit = 2131368063;

  public static int restart = 2131368064;

  public static int reverse = 2131368071;

  public static int reverseSawtooth = 2131368072;

  public static int right = 2131368081;

  public static int rightToLeft = 2131368084;

  public static int right_bottom = 2131368087;

  public static int right_icon = 2131368088;

  public static int right_side = 2131368091;

  public static int right_tip_iv = 2131368092;

  public static int right_top = 2131368093;

  public static int rlLoadingRoot = 2131368112;

  public static int rl_delete = 2131368137;

  public static int rl_title_bar = 2131368189;

  /**
   * The nine rn_ fields are consecutive, from 2131368205 to 2131368213. The rn_frame_ entries come
   * ahead of the rn_redbox_ ones because 'f' sorts before 'r'.
   */
  public static int rn_frame_file = 2131368205;

  public static int rn_frame_method = 2131368206;

  public static int rn_redbox_dismiss_button = 2131368207;

  public static int rn_redbox_line_separator = 2131368208;

  public static int rn_redbox_loading_indicator = 2131368209;

  public static int rn_redbox_reload_button = 2131368210;

  public static int rn_redbox_report_button = 2131368211;

  public static int rn_redbox_report_label = 2131368212;

  public static int rn_redbox_stack = 2131368213;

  /**
   * root, rootView and rootViewBg take 2131368223, 2131368224 and 2131368225, each name a prefix
   * of the next.
   */
  public static int root = 2131368223;

  public static int rootView = 2131368224;

  public static int rootViewBg = 2131368225;

  public static int round_group = 2131368245;

  public static int round_point_iv = 2131368246;

  public static int rounded = 2131368247;

  public static int row = 2131368249;

  public static int row_index_key = 2131368250;

  public static int row_reverse = 2131368251;

  /**
   * The rv_ fields are spread out from 2131368321 up to 2131368365. rv_bottom and
   * rv_picker_view_topbar are 44 apart with only seven other fields between them.
   */
  public static int rv_bottom = 2131368321;

  public static int rv_catalog_list = 2131368324;

  public static int rv_cover = 2131368327;

  public static int rv_devices = 2131368333;

  public static int rv_error_devices = 2131368335;

  public static int rv_filter_type_list = 2131368337;

  public static int rv_model_list = 2131368357;

  public static int rv_network_setup_methods = 2131368359;

  public static int rv_picker_view_topbar = 2131368365;

  public static int sat = 2131368388;

  public static int save_button = 2131368393;

  public static int save_non_transition_alpha = 2131368394;

  public static int save_overlay_view = 2131368395;

  public static int sawtooth = 2131368397;

  public static int sc_search_history = 2131368398;

  public static int scale = 2131368399;

  public static int scan_overlay_view = 2131368409;

  public static int scanner_view = 2131368411;

  public static int screen = 2131368429;

  public static int scrollIndicatorDown = 2131368433;

  public static int scrollIndicatorUp = 2131368434;

  public static int scrollView = 2131368435;

  public static int scroll_height_by_keyboard = 2131368436;

  public static int scrollable = 2131368439;

  public static int searchView = 2131368457;

  public static int search_badge = 2131368458;

  public static int search_bar = 2131368459;

  public static int search_button = 2131368461;

  public static int search_close_btn = 2131368462;

  public static int search_edit_frame = 2131368465;

  public static int search_go_btn = 2131368468;

  public static int search_mag_icon = 2131368475;

  public static int search_plate = 2131368477;

  public static int search_src_text = 2131368479;

  public static int search_voice_btn = 2131368493;

  public static int second = 2131368496;

  public static int seekOnly = 2131368504;

  public static int seek_bar = 2131368505;

  public static int seekbar = 2131368510;

  public static int selectDirLayout = 2131368520;

  public static int selectLayout = 2131368522;

  public static int select_click_area = 2131368524;

  public static int select_date = 2131368527;

  public static int select_date_title = 2131368528;

  public static int select_dialog_listview = 2131368531;

  public static int selected = 2131368541;

  public static int selection_type = 2131368549;

  public static int service_export = 2131368566;

  public static int set_period_ll = 2131368572;

  public static int sharedValueSet = 2131368661;

  public static int sharedValueUnset = 2131368662;

  public static int shortcut = 2131368667;

  public static int showCustom = 2131368668;

  public static int showHome = 2131368669;

  public static int showTitle = 2131368670;

  public static int shrink = 2131368676;

  public static int sin = 2131368710;

  public static int single_mode = 2131368720;

  public static int single_pv_view = 2131368722;

  public static int skipped = 2131368737;

  public static int slide = 2131368741;

  public static int smb_common_right_arrow = 2131368768;

  public static int snackbar_action = 2131368780;

  public static int snackbar_text = 2131368781;

  public static int software = 2131368806;

  public static int south = 2131368909;

  public static int space_around = 2131368910;

  public static int space_between = 2131368911;

  public static int space_evenly = 2131368913;

  public static int spacer = 2131368914;

  public static int special_effects_controller_view_tag = 2131368918;

  public static int speed = 2131368920;

  public static int spline = 2131368936;

  public static int split_action_bar = 2131368938;

  public static int spread = 2131368943;

  public static int spread_inside = 2131368944;

  public static int spring = 2131368945;

  public static int square = 2131368946;

  public static int src_atop = 2131368947;

  public static int src_in = 2131368949;

  public static int src_over = 2131368950;

  public static int standard = 2131368965;

  public static int start = 2131368973;

  public static int startHorizontal = 2131368974;

  public static int startTimeTv = 2131368975;

  public static int startToEnd = 2131368976;

  public static int startVertical = 2131368977;

  /**
   * start_hour and start_minute are adjacent at 2131368982 and 2131368983, but start_second is
   * 2131368988, five above. Unlike the end_ wheels, no named field sits in between, so the four
   * values 2131368984 to 2131368987 are simply unused.
   */
  public static int start_hour_wheel_vertical_view = 2131368982;

  public static int start_minute_wheel_vertical_view = 2131368983;

  public static int start_second_wheel_vertical_view = 2131368988;

  public static int start_time_cl = 2131368991;

  public static int start_time_select = 2131368993;

  public static int start_time_tv = 2131368995;

  /**
   * start_time_wheel1 to start_time_wheel3 are consecutive, from 2131368996 to 2131368998, and sit
   * right after start_time_tv at 2131368995.
   */
  public static int start_time_wheel1_vertical_view = 2131368996;

  public static int start_time_wheel2_vertical_view = 2131368997;

  public static int start_time_wheel3_vertical_view = 2131368998;

  public static int staticLayout = 2131369016;

  public static int staticPostLayout = 2131369017;

  public static int status_bar_latest_event_content = 2131369026;

  public static int step_page = 2131369044;

  public static int stop = 2131369046;

  public static int strength_bar_view = 2131369061;

  public static int stretch = 2131369062;

  public static int sub_right = 2131369067;

  public static int submenuarrow = 2131369071;

  public static int submit_area = 2131369072;

  public static int sun = 2131369103;

  public static int support_container = 2131369107;

  public static int switch_weak_network = 2131369130;

  public static int tabMode = 2131369164;

  public static int tab_anim = 2131369166;

  public static int table_name = 2131369176;

  /**
   * The four tag_accessibility_ fields are consecutive, from 2131369180 to 2131369183.
   * tag_on_apply_window_listener then jumps to 2131369191, which leaves seven values unused.
   */
  public static int tag_accessibility_actions = 2131369180;

  public static int tag_accessibility_clickable_spans = 2131369181;

  public static int tag_accessibility_heading = 2131369182;

  public static int tag_accessibility_pane_title = 2131369183;

  public static int tag_on_apply_window_listener = 2131369191;

  public static int tag_on_receive_content_listener = 2131369192;

  public static int tag_on_receive_content_mime_types = 2131369193;

  public static int tag_screen_reader_focusable = 2131369197;

  public static int tag_state_description = 2131369199;

  public static int tag_transition_group = 2131369200;

  public static int tag_unhandled_key_event_manager = 2131369201;

  public static int tag_unhandled_key_listeners = 2131369202;

  public static int tag_window_insets_animation_callback = 2131369205;

  public static int text = 2131369248;

  public static int text2 = 2131369249;

  public static int textSpacerNoButtons = 2131369252;

  public static int textSpacerNoTitle = 2131369253;

  /**
   * text__sub_ddns, with its doubled underscore as it stands, takes 2131369262, ahead of
   * text_address_name at 2131369263. Its second underscore (95) sorts before the 'a' (97).
   */
  public static int text__sub_ddns = 2131369262;

  public static int text_address_name = 2131369263;

  public static int text_address_value = 2131369264;

  public static int text_audio = 2131369265;

  public static int text_audio_sub = 2131369266;

  public static int text_config = 2131369267;

  public static int text_ddns = 2131369268;

  public static int text_device_ddns_update_time = 2131369269;

  public static int text_dst = 2131369270;

  public static int text_dst_range = 2131369271;

  public static int text_dst_sub = 2131369272;

  public static int text_input_end_icon = 2131369273;

  public static int text_input_error_icon = 2131369274;

  public static int text_input_start_icon = 2131369275;

  public static int text_ip_name = 2131369276;

  public static int text_left = 2131369277;

  public static int text_pwd_name = 2131369280;

  public static int text_right = 2131369281;

  public static int text_rotate = 2131369282;

  public static int text_rotate_sub = 2131369283;

  public static int text_save_record = 2131369284;

  public static int text_save_record2 = 2131369285;

  public static int text_sub_upnp = 2131369287;

  public static int text_time_zone_select = 2131369288;

  public static int text_type = 2131369289;

  public static int text_type_value = 2131369290;

  public static int text_upnp = 2131369291;

  public static int text_user_name = 2131369292;

  public static int text_view1 = 2131369294;

  /**
   * The six textinput_ fields run from 2131369299 to 2131369304 without a gap, in letter order of
   * their suffixes.
   */
  public static int textinput_counter = 2131369299;

  public static int textinput_error = 2131369300;

  public static int textinput_helper_text = 2131369301;

  public static int textinput_placeholder = 2131369302;

  public static int textinput_prefix_text = 2131369303;

  public static int textinput_suffix_text = 2131369304;

  public static int time = 2131369314;

  public static int timeText = 2131369335;

  public static int time_left_img = 2131369357;

  public static int time_out = 2131369362;

  public static int time_right_img = 2131369366;

  public static int time_txt = 2131369376;

  public static int timepicker = 2131369381;

  public static int tip_cl = 2131369384;

  public static int tip_image = 2131369389;

  public static int tip_text = 2131369396;

  public static int tip_text_tv = 2131369397;

  public static int tips = 2131369399;

  public static int tips2 = 2131369402;

  public static int tips3 = 2131369404;

  /**
   * title at 2131369413 is distinct from tvTitle at 2131369562, tv_title at 2131370114 and
   * tx_title at 2131370172. The title_ fields that follow run up to title_template at 2131369470.
   */
  public static int title = 2131369413;

  public static int titleDividerNoCustom = 2131369416;

  public static int title_back = 2131369421;

  public static int title_bar = 2131369422;

  public static int title_bar_line = 2131369423;

  public static int title_center = 2131369424;

  public static int title_center_image = 2131369425;

  public static int title_center_layout = 2131369426;

  public static int title_center_parent = 2131369427;

  public static int title_left_image = 2131369439;

  public static int title_left_image2 = 2131369440;

  public static int title_right_image = 2131369452;

  public static int title_right_image2 = 2131369453;

  public static int title_right_text = 2131369458;

  public static int title_template = 2131369470;

  public static int toast_root = 2131369485;

  public static int toast_text = 2131369486;

  /**
   * toggle and its five suffixed forms are consecutive, from 2131369488 to 2131369493, with the
   * suffixes in letter order: audio, ddns, dst, rotate, upnp.
   */
  public static int toggle = 2131369488;

  public static int toggle_audio = 2131369489;

  public static int toggle_ddns = 2131369490;

  public static int toggle_dst = 2131369491;

  public static int toggle_rotate = 2131369492;

  public static int toggle_upnp = 2131369493;

  public static int top = 2131369504;

  public static int topPanel = 2131369505;

  public static int top_line = 2131369512;

  public static int top_move = 2131369513;

  public static int top_status_bar = 2131369515;

  public static int touch_outside = 2131369520;

  public static int transition_current_scene = 2131369527;

  public static int transition_layout_save = 2131369528;

  public static int transition_position = 2131369529;

  public static int transition_scene_layoutid_cache = 2131369530;

  public static int transition_transform = 2131369531;

  public static int triangle = 2131369532;

  /**
   * The camel-case tv fields from tvCamera to tvWifi2 occupy 2131369542 to 2131369565, with gaps
   * only at 2131369552 and 2131369555. All of them come before tv_add at 2131369571, since
   * uppercase sorts before the underscore.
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

  public static int tvMessage = 2131369553;

  public static int tvModifyTime = 2131369554;

  public static int tvSelectAll = 2131369556;

  public static int tvSelectDirTips = 2131369557;

  public static int tvShareCount = 2131369558;

  public static int tvTag = 2131369559;

  public static int tvTextIndicator = 2131369560;

  public static int tvTime = 2131369561;

  public static int tvTitle = 2131369562;

  public static int tvUrl = 2131369563;

  public static int tvWifi = 2131369564;

  public static int tvWifi2 = 2131369565;

  public static int tv_add = 2131369571;

  public static int tv_add_channel = 2131369573;

  public static int tv_add_device_qr_not_find_tip = 2131369575;

  public static int tv_add_device_scan_qr_tip = 2131369576;

  public static int tv_add_time = 2131369580;

  public static int tv_agreement = 2131369582;

  public static int tv_audio_name = 2131369599;

  public static int tv_bind_count = 2131369612;

  public static int tv_bind_count_txt = 2131369613;

  public static int tv_bind_info = 2131369614;

  public static int tv_bluetooth = 2131369616;

  public static int tv_bluetooth_setting = 2131369617;

  public static int tv_bluetooth_title = 2131369618;

  public static int tv_cancel = 2131369625;

  public static int tv_catalog_name = 2131369630;

  public static int tv_channel_name = 2131369633;

  public static int tv_channel_name2 = 2131369634;

  public static int tv_clazz = 2131369641;

  public static int tv_close = 2131369643;

  public static int tv_confirm = 2131369653;

  public static int tv_connecting = 2131369654;

  public static int tv_content = 2131369656;

  public static int tv_countdown_tips = 2131369665;

  public static int tv_countdown_tips2 = 2131369666;

  public static int tv_current_data_time = 2131369670;

  public static int tv_current_time = 2131369672;

  public static int tv_current_wifi = 2131369676;

  public static int tv_data_empty = 2131369680;

  public static int tv_day_of_month = 2131369683;

  public static int tv_day_of_month_ll = 2131369684;

  public static int tv_day_of_week = 2131369685;

  public static int tv_delete = 2131369695;

  public static int tv_device_add_connect_ap_tips = 2131369703;

  public static int tv_device_ip = 2131369710;

  public static int tv_device_label_not_find = 2131369712;

  /**
   * tv_device_name and tv_device_name2 are 2131369716 and 2131369717, and tv_device_type and
   * tv_device_type2 are 2131369723 and 2131369724. tv_device_sn sits between the two pairs at
   * 2131369721.
   */
  public static int tv_device_name = 2131369716;

  public static int tv_device_name2 = 2131369717;

  public static int tv_device_sn = 2131369721;

  public static int tv_device_type = 2131369723;

  public static int tv_device_type2 = 2131369724;

  public static int tv_dmss = 2131369727;

  public static int tv_dns = 2131369728;

  public static int tv_dns2 = 2131369729;

  public static int tv_dormant_desc = 2131369735;

  public static int tv_dormant_title = 2131369736;

  public static int tv_download_url = 2131369737;

  public static int tv_duration = 2131369738;

  public static int tv_email_error = 2131369744;

  public static int tv_empty_action = 2131369749;

  public static int tv_empty_list_hint = 2131369750;

  public static int tv_empty_search_result_tip = 2131369751;

  public static int tv_empty_tip = 2131369752;

  public static int tv_end_time = 2131369755;

  public static int tv_error = 2131369756;

  public static int tv_error_ip = 2131369757;

  public static int tv_error_reason = 2131369759;

  public static int tv_error_status = 2131369760;

  public static int tv_error_tips = 2131369767;

  public static int tv_extras = 2131369774;

  public static int tv_failed = 2131369777;

  public static int tv_file_size = 2131369781;

  public static int tv_finish = 2131369784;

  public static int tv_folder_name = 2131369789;

  public static int tv_getway = 2131369796;

  public static int tv_go = 2131369797;

  public static int tv_guide_h1 = 2131369803;

  public static int tv_headers = 2131369807;

  public static int tv_help = 2131369808;

  public static int tv_help_entrance = 2131369809;

  public static int tv_high_set = 2131369811;

  public static int tv_hot_device = 2131369818;

  public static int tv_important_tag = 2131369821;

  public static int tv_indicator = 2131369822;

  public static int tv_ip = 2131369827;

  public static int tv_item_title = 2131369835;

  public static int tv_link_net = 2131369850;

  public static int tv_link_net_tip = 2131369851;

  public static int tv_location = 2131369858;

  public static int tv_location_setting = 2131369859;

  public static int tv_log_content = 2131369861;

  public static int tv_login_tip = 2131369864;

  public static int tv_mac = 2131369868;

  public static int tv_mac_key = 2131369869;

  public static int tv_manual_message1 = 2131369872;

  public static int tv_manual_message2 = 2131369873;
  public static int tv_manual_message3 = 2131371095;

  public static int tv_manual_message4 = 2131369874;

  public static int tv_media_tag = 2131369876;

  public static int tv_minute = 2131369884;

  public static int tv_mock = 2131369885;

  public static int tv_more = 2131369893;

  public static int tv_move = 2131369894;

  public static int tv_name = 2131369898;

  public static int tv_no_data = 2131369905;

  public static int tv_offline_time2 = 2131369911;

  public static int tv_open_dhcp = 2131369914;

  public static int tv_pager_indicator = 2131369923;

  public static int tv_phone_error = 2131369943;

  public static int tv_pointName = 2131369954;

  public static int tv_process = 2131369960;

  public static int tv_progress = 2131369962;

  public static int tv_recommended_device_type = 2131369969;

  public static int tv_reminder_title = 2131369977;

  public static int tv_repair = 2131369984;

  public static int tv_request_method = 2131369986;

  public static int tv_request_speed = 2131369987;

  public static int tv_response = 2131369995;

  public static int tv_response_speed = 2131369996;

  public static int tv_retry_search = 2131370000;

  public static int tv_right_error = 2131370005;

  public static int tv_save = 2131370015;

  public static int tv_scan = 2131370018;

  public static int tv_search_entrance = 2131370026;

  public static int tv_search_history_title = 2131370027;

  public static int tv_second = 2131370028;

  public static int tv_select_tag = 2131370034;

  public static int tv_select_tips = 2131370035;

  public static int tv_setting_name = 2131370037;

  public static int tv_sn = 2131370054;

  public static int tv_start_experiencing = 2131370061;

  public static int tv_start_experiencing1 = 2131370062;

  public static int tv_start_experiencing2 = 2131370063;

  public static int tv_start_time = 2131370064;

  public static int tv_status = 2131370065;

  public static int tv_strength = 2131370070;

  public static int tv_sub_bluetooth_title = 2131370071;

  public static int tv_sub_title = 2131370072;

  public static int tv_subnet_mask = 2131370076;

  public static int tv_sure = 2131370079;

  public static int tv_tab_title = 2131370084;

  public static int tv_text = 2131370093;

  public static int tv_time = 2131370101;

  public static int tv_time_end = 2131370102;

  public static int tv_time_zone = 2131370104;

  public static int tv_timeout = 2131370105;

  /**
   * tv_tip and tv_tip1 to tv_tip3 run from 2131370106 to 2131370109. tv_tips is 2131370111,
   * leaving 2131370110 unused, and tv_tips1, tv_tips2 and tv_title follow consecutively. tv_tip1
   * and tv_tips1 differ by one letter in name and by five in value.
   */
  public static int tv_tip = 2131370106;

  public static int tv_tip1 = 2131370107;

  public static int tv_tip2 = 2131370108;

  public static int tv_tip3 = 2131370109;

  public static int tv_tips = 2131370111;

  public static int tv_tips1 = 2131370112;

  public static int tv_tips2 = 2131370113;

  public static int tv_title = 2131370114;

  public static int tv_title_icon = 2131370116;

  public static int tv_title_right = 2131370124;

  public static int tv_total_duration = 2131370129;

  public static int tv_type = 2131370132;

  public static int tv_unbind_count = 2131370134;

  public static int tv_unbind_count_txt = 2131370135;

  public static int tv_url = 2131370145;

  public static int tv_wifi = 2131370157;

  public static int tv_wifi_label = 2131370158;

  public static int tv_wifi_setting = 2131370159;

  public static int tv_wifi_sub_title = 2131370160;

  public static int tv_wifi_title = 2131370161;

  public static int tx_content = 2131370169;

  public static int tx_tab = 2131370170;

  public static int tx_tab_tip = 2131370171;

  public static int tx_title = 2131370172;

  public static int tx_toast_tip = 2131370173;

  public static int type_img = 2131370197;

  public static int type_name = 2131370198;

  public static int unchecked = 2131370212;

  public static int uniform = 2131370213;

  public static int unlabeled = 2131370217;

  public static int up = 2131370222;

  public static int useLogo = 2131370243;

  /**
   * vertical and vertical_only are adjacent at 2131370293 and 2131370294. The matching horizontal
   * and horizontal_only earlier in the table are nine apart, at 2131365368 and 2131365377.
   */
  public static int vertical = 2131370293;

  public static int vertical_only = 2131370294;

  public static int videoCardRv = 2131370295;

  public static int videoRecycler = 2131370296;

  public static int videoView = 2131370297;

  public static int video_line = 2131370313;

  public static int video_playback_seekbar_layout = 2131370329;

  public static int viewBorder = 2131370337;

  public static int view_bottom = 2131370341;

  public static int view_line1 = 2131370357;

  public static int view_line2 = 2131370358;

  public static int view_offset_helper = 2131370360;

  public static int view_preview = 2131370364;

  /**
   * view_tag_instance_handle and view_tag_native_id are 2131370370 and 2131370371. The four
   * view_tree_ fields then run from 2131370375 to 2131370378 without a gap.
   */
  public static int view_tag_instance_handle = 2131370370;

  public static int view_tag_native_id = 2131370371;

  public static int view_title = 2131370372;

  public static int view_transition = 2131370374;

  public static int view_tree_lifecycle_owner = 2131370375;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131370376;

  public static int view_tree_saved_state_registry_owner = 2131370377;

  public static int view_tree_view_model_store_owner = 2131370378;

  public static int visible = 2131370384;

  public static int visible_removing_fragment_view_tag = 2131370385;

  public static int vp_month = 2131370391;

  public static int vp_week = 2131370394;

  public static int vs_listview = 2131370396;

  public static int vs_seekbar = 2131370399;

  public static int vv_divider = 2131370421;

  public static int west = 2131370434;

  public static int wide = 2131370452;

  /**
   * The four wifi_ fields are consecutive, from 2131370476 to 2131370479. wifi_signal_graph_image
   * comes before wifi_signal_image because 'g' sorts before 'i'.
   */
  public static int wifi_signal_graph_image = 2131370476;

  public static int wifi_signal_image = 2131370477;

  public static int wifi_signal_strength = 2131370478;

  public static int wifi_ssid = 2131370479;

  public static int wirelesslan_iv = 2131370506;

  public static int withText = 2131370507;

  public static int withinBounds = 2131370509;

  public static int wrap = 2131370520;

  public static int wrap_content = 2131370521;

  public static int wrap_content_constrained = 2131370522;

  public static int wrap_reverse = 2131370523;

  /**
   * x_left and x_right are adjacent at 2131370530 and 2131370531. The three xpopup_divider fields
   * follow at 2131370532 to 2131370534, the bare name before the numbered ones.
   */
  public static int x_left = 2131370530;

  public static int x_right = 2131370531;

  public static int xpopup_divider = 2131370532;

  public static int xpopup_divider1 = 2131370533;

  public static int xpopup_divider2 = 2131370534;

  public static int year = 2131370535;

  /**
   * This is the last and largest value, 2131370536, which is 8743 above BOTTOM_END. The 1361
   * fields therefore spread across 8744 possible values and leave 7383 of that range unused. It is
   * also 16113111 below Integer.MAX_VALUE (2147483647), so every value here is a positive int, and
   * subtracting any two of them cannot overflow, since the largest difference is 8743.
   */
  public static int yl_layout = 2131370536;
}
