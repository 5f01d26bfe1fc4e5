/*
 * Holds a flat table of public static int fields that pair each view name with a distinct integer.
 * The class has no methods, so other code reads the values directly as ViewIds.name. The fields
 * are not final, so they are not compile-time constants: javac does not copy their values into
 * other classes, they cannot be switch case labels, and a reassignment is seen by every later
 * reader. Values strictly increase down the file, in the ASCII order of the names: uppercase
 * letters come before underscore, and underscore comes before lowercase.
 */
package app.ids;

// Static integer identifiers for views.
public final class ViewIds {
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
    /**
     * empty is 2131364783 and the next field, emptyRL, is 2131364786, so no field here holds
     * 2131364784 or 2131364785.
     */
    public static int empty = 2131364783;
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
    public static int enable_btn = 2131364799;
    public static int enable_layout = 2131364800;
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
    /**
     * end_time_area is 2131364830 while end_second_wheel_vertical_view is 2131364828, so
     * 2131364829 has no field here.
     */
    public static int end_time_area = 2131364830;
    public static int end_time_tv = 2131364833;
    public static int end_week_select_layout = 2131364834;
    public static int energy_lottie_view = 2131364835;
    /**
     * The _max field sorts before _min because 'a' is lower than 'i', so it gets the lower number:
     * 2131364842 against 2131364843. Comparing the two ids says nothing about any limits.
     */
    public static int enter_defence_seekbar_max = 2131364842;
    public static int enter_defence_seekbar_min = 2131364843;
    public static int enter_defence_tip1 = 2131364844;
    public static int enter_pwd_tips = 2131364846;
    /**
     * errorSwitch (2131364848) comes before error_area (2131364849) because uppercase 'S' sorts
     * before underscore.
     */
    public static int errorSwitch = 2131364848;
    public static int error_area = 2131364849;
    public static int error_iv = 2131364850;
    public static int error_offline_tv = 2131364852;
    public static int error_text = 2131364854;
    public static int error_tip_tv = 2131364859;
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
    public static int et_confirm_device_password = 2131364867;
    public static int et_content = 2131364868;
    public static int et_custom_mode_name = 2131364869;
    /**
     * The four et_ddns_ fields hold the consecutive values 2131364870 to 2131364873, in the
     * alphabetical order domain, keep_time, pwd, username.
     */
    public static int et_ddns_domain = 2131364870;
    public static int et_ddns_keep_time = 2131364871;
    public static int et_ddns_pwd = 2131364872;
    public static int et_ddns_username = 2131364873;
    /**
     * et_device_name is 2131364876, three above et_ddns_username at 2131364873, so 2131364874 and
     * 2131364875 are not used here.
     */
    public static int et_device_name = 2131364876;
    public static int et_device_password = 2131364877;
    public static int et_export_pwd = 2131364883;
    public static int et_fixed_lens_name = 2131364884;
    public static int et_input = 2131364886;
    public static int et_name = 2131364890;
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
    public static int et_url = 2131364908;
    public static int et_user_input = 2131364910;
    public static int et_valid_code = 2131364911;
    /**
     * event_linkage_type_civ is 2131364916 and event_period_label is 2131364947, a gap of 31
     * values with no field between them.
     */
    public static int event_linkage_light_strip_setting_civ = 2131364915;
    public static int event_linkage_type_civ = 2131364916;
    public static int event_period_label = 2131364947;
    public static int event_period_time_tv = 2131364948;
    public static int exit = 2131364954;
    public static int expand = 2131364963;
    public static int expand_activities_button = 2131364965;
    public static int expand_indicator = 2131364968;
    public static int expand_line = 2131364970;
    public static int expand_rl = 2131364971;
    public static int expanded_menu = 2131364973;
    public static int face_tag = 2131364985;
    public static int fade = 2131364990;
    public static int fav_list = 2131364996;
    public static int favorite_tv = 2131365004;
    /**
     * fill is a prefix of fillCenter, fillEnd and fillStart, so it sorts first. The four hold
     * 2131365012 to 2131365015. filled comes next at 2131365019 because 'S' (83) is lower than 'e'
     * (101).
     */
    public static int fill = 2131365012;
    public static int fillCenter = 2131365013;
    public static int fillEnd = 2131365014;
    public static int fillStart = 2131365015;
    public static int filled = 2131365019;
    public static int fingerprint_description = 2131365028;
    public static int fingerprint_error = 2131365029;
    public static int fingerprint_icon = 2131365030;
    public static int fingerprint_subtitle = 2131365031;
    public static int fire_alarm_item_view = 2131365033;
    public static int firmware_text = 2131365034;
    public static int firmware_text_layout = 2131365035;
    public static int firmware_text_name = 2131365036;
    public static int firmware_title_layout = 2131365037;
    public static int first_day_of_month = 2131365038;
    public static int first_image = 2131365039;
    /**
     * fitBottomStart through fitStart take 2131365051 to 2131365054 in a row. fitXY follows at
     * 2131365056, one value past the run.
     */
    public static int fitBottomStart = 2131365051;
    public static int fitCenter = 2131365052;
    public static int fitEnd = 2131365053;
    public static int fitStart = 2131365054;
    public static int fitXY = 2131365056;
    public static int fixed = 2131365058;
    public static int fl_content = 2131365060;
    public static int fl_image = 2131365063;
    public static int fl_image_valid_code = 2131365064;
    public static int fl_inner = 2131365065;
    public static int fl_intelligent = 2131365066;
    public static int fl_left = 2131365067;
    public static int fl_loading = 2131365068;
    public static int fl_play_mode = 2131365069;
    public static int fl_resolution = 2131365072;
    public static int fl_snapshot = 2131365074;
    public static int fl_split_screen = 2131365075;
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
    public static int flex_start = 2131365089;
    public static int flicker_frequency_view = 2131365090;
    public static int flip = 2131365091;
    public static int fliphorizontal = 2131365093;
    public static int flipvertical = 2131365094;
    public static int floating = 2131365105;
    public static int flurryId = 2131365106;
    public static int focusCrop = 2131365107;
    public static int folder_list = 2131365109;
    public static int footer_hint = 2131365112;
    public static int footer_hint_more = 2131365113;
    public static int footer_loading_layout = 2131365114;
    public static int footer_progress = 2131365115;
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
    public static int framerate_lable = 2131365166;
    public static int framerate_text = 2131365167;
    public static int framerate_title = 2131365168;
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
    public static int function_device_set_title = 2131365183;
    public static int function_normal_title = 2131365185;
    public static int function_other_title = 2131365186;
    public static int function_play_title = 2131365187;
    public static int function_setting_title = 2131365188;
    /**
     * g_privacy_cover (2131365189) comes before gallery (2131365191) because '_' (95) is lower
     * than 'a' (97).
     */
    public static int g_privacy_cover = 2131365189;
    public static int gallery = 2131365191;
    public static int gateWayTv = 2131365192;
    public static int gateWayValue = 2131365193;
    public static int gate_area_item = 2131365197;
    public static int gate_area_line = 2131365199;
    public static int gate_area_name = 2131365200;
    public static int gateway_listview = 2131365216;
    public static int gateway_name = 2131365217;
    public static int gateway_user_manual = 2131365218;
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
    public static int goto_settings = 2131365247;
    public static int grid = 2131365254;
    public static int gridview = 2131365256;
    public static int group_divider = 2131365263;
    public static int guide_image = 2131365278;
    public static int guide_line = 2131365279;
    public static int guideline = 2131365285;
    public static int gvPermission = 2131365287;
    public static int handle = 2131365288;
    public static int hardware = 2131365292;
    public static int hd_popup_item_icon = 2131365297;
    public static int hd_popup_item_name = 2131365298;
    /**
     * head_arrowImageView (2131365302) comes before header_arrow (2131365306) because '_' (95)
     * sorts below 'e' (101).
     */
    public static int head_arrowImageView = 2131365302;
    public static int head_progressBar = 2131365305;
    public static int header_arrow = 2131365306;
    public static int header_hint = 2131365307;
    public static int header_hint_more = 2131365308;
    public static int header_progress = 2131365309;
    public static int header_text_layout = 2131365310;
    public static int header_time = 2131365311;
    public static int header_time_layout = 2131365312;
    public static int header_title = 2131365313;
    public static int headers_layout = 2131365314;
    public static int helpTv = 2131365318;
    public static int hide_edittext = 2131365323;
    public static int hide_ime_id = 2131365324;
    public static int hint_tip = 2131365330;
    /**
     * home is 2131365331 and homeAsUp is 2131365332, but home_image_url_key is 2131365341.
     * Uppercase 'A' puts homeAsUp before every home_ name.
     */
    public static int home = 2131365331;
    public static int homeAsUp = 2131365332;
    public static int home_image_url_key = 2131365341;
    public static int home_iv = 2131365342;
    public static int home_share_btn = 2131365357;
    public static int honorRequest = 2131365362;
    public static int hor_channel_name_tv = 2131365364;
    public static int hor_tip_page_tv = 2131365367;
    public static int horizontal = 2131365368;
    public static int horizontal_only = 2131365377;
    /**
     * The digits in hour_24 (2131365389) and hour_48 (2131365390) sort below 'w', so hour_wheel
     * follows at 2131365391.
     */
    public static int hour = 2131365388;
    public static int hour_24 = 2131365389;
    public static int hour_48 = 2131365390;
    public static int hour_wheel = 2131365391;
    public static int http_log = 2131365394;
    public static int ib_clip_cancel = 2131365395;
    public static int ib_clip_done = 2131365396;
    public static int ib_clip_rotate = 2131365397;
    public static int ib_expand = 2131365398;
    public static int icon = 2131365399;
    public static int icon_group = 2131365404;
    public static int icon_iv = 2131365405;
    public static int icon_only = 2131365407;
    public static int icon_picture_iv = 2131365408;
    public static int icon_user_content_tv = 2131365409;
    public static int icon_user_name_tv = 2131365410;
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
    public static int img_button = 2131365454;
    public static int img_call_state = 2131365455;
    public static int img_close = 2131365456;
    public static int img_device_status = 2131365458;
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
    public static int indicator_arrow = 2131365490;
    public static int indicator_container = 2131365491;
    public static int indoor_text = 2131365496;
    public static int indoor_view = 2131365497;
    public static int info = 2131365498;
    public static int infra_red_supplementary_civ = 2131365501;
    public static int input = 2131365506;
    public static int input_layout = 2131365510;
    public static int input_psw_et = 2131365513;
    public static int input_psw_new_et = 2131365514;
    public static int input_psw_old_et = 2131365515;
    public static int input_psw_tip = 2131365516;
    public static int input_view = 2131365523;
    public static int intelligent_detection_layout = 2131365524;
    public static int intelligent_supplementary_civ = 2131365525;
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
    public static int ipc_state_iv = 2131365539;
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
    public static int item_arc_name = 2131365559;
    public static int item_bg = 2131365561;
    public static int item_bro_channel_privacy = 2131365562;
    public static int item_bro_channel_privacy_hint = 2131365563;
    public static int item_channel_img = 2131365564;
    public static int item_channel_privacy_hint_img = 2131365566;
    public static int item_channel_privacy_hint_text = 2131365567;
    public static int item_cl_device_root = 2131365568;
    public static int item_container = 2131365569;
    public static int item_content1 = 2131365570;
    public static int item_content2 = 2131365571;
    public static int item_content3 = 2131365572;
    public static int item_default = 2131365573;
    public static int item_device_img_container = 2131365576;
    public static int item_device_privacy_rl = 2131365577;
    public static int item_gateway = 2131365581;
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
    public static int item_left_icon = 2131365599;
    public static int item_line = 2131365600;
    /**
     * The part1 and part2 container fields take 2131365606 and 2131365607, so the digit in each
     * name matches the order of the two values.
     */
    public static int item_ll_device_part1_container = 2131365606;
    public static int item_ll_device_part2_container = 2131365607;
    public static int item_name_tv = 2131365612;
    public static int item_occlusion_area = 2131365613;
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
    /**
     * item_select (2131365636) is followed by item_select1 to item_select3 (2131365637 to
     * 2131365639) and then item_select_iv (2131365640). Digits (49 to 51) sort below '_' (95).
     */
    public static int item_select = 2131365636;
    public static int item_select1 = 2131365637;
    public static int item_select2 = 2131365638;
    public static int item_select3 = 2131365639;
    public static int item_select_iv = 2131365640;
    /**
     * item_title and item_title1 to item_title3 take the consecutive values 2131365642 to
     * 2131365645.
     */
    public static int item_title = 2131365642;
    public static int item_title1 = 2131365643;
    public static int item_title2 = 2131365644;
    public static int item_title3 = 2131365645;
    public static int item_touch_helper_previous_elevation = 2131365646;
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
    public static int item_view = 2131365669;
    public static int item_view_ddns = 2131365670;
    public static int item_view_ddns_switch = 2131365671;
    public static int item_view_device_offline = 2131365672;
    public static int item_view_type = 2131365676;
    public static int item_view_upnp = 2131365677;
    public static int item_view_upnp_enable = 2131365678;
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
    /**
     * ivType is 2131365693 and iv_action is 2131365698. The camel-case iv names all come before
     * the iv_ names.
     */
    public static int ivType = 2131365693;
    public static int iv_action = 2131365698;
    public static int iv_add_new_detect_time = 2131365702;
    /**
     * The four iv_alarm_notification_type_ fields hold 2131365706 to 2131365709 in the order
     * alarm, bcf, fault, operation.
     */
    public static int iv_alarm_notification_type_alarm = 2131365706;
    public static int iv_alarm_notification_type_bcf = 2131365707;
    public static int iv_alarm_notification_type_fault = 2131365708;
    public static int iv_alarm_notification_type_operation = 2131365709;
    public static int iv_alarmmessage = 2131365710;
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
    public static int iv_back = 2131365725;
    public static int iv_back_fullscreen = 2131365726;
    public static int iv_back_icon = 2131365727;
    public static int iv_background = 2131365729;
    public static int iv_batch_share_result = 2131365732;
    public static int iv_battery = 2131365733;
    public static int iv_cancel = 2131365744;
    /**
     * At 2131365745 this is the largest value, 972 above the first field. The span covers 973
     * integers but holds 473 fields, so just under half of the range has a field.
     */
    public static int iv_cancel_relogin = 2131365745;
}
