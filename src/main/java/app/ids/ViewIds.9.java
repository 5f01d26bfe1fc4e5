/*
 * Holds a flat table of 463 named int values, each in its own public static field, with no methods
 * and no logic that reads them. Other code reaches a value through the class name, as in
 * ViewIds.tv_title. The first such access initializes the class, which runs every field
 * initializer in source order. The fields are not final, so each read fetches the value stored at
 * that moment rather than a literal fixed when the caller was compiled, and any code may assign a
 * new one. From top to bottom the values rise strictly and no two are equal.
 */
package app.ids;

// View identifier constants.
public final class ViewIds {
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
    public static int tv_cancel = 2131369625;
    public static int tv_cancel_share = 2131369628;
    public static int tv_center_title = 2131369631;
    public static int tv_channel_name = 2131369633;
    public static int tv_channel_num = 2131369635;
    public static int tv_channel_title = 2131369637;
    public static int tv_check_in_check_out = 2131369638;
    public static int tv_choose_from_favorite = 2131369640;
    public static int tv_clazz = 2131369641;
    public static int tv_clip_reset = 2131369642;
    public static int tv_close = 2131369643;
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
    public static int tv_continue = 2131369660;
    public static int tv_continue_play = 2131369661;
    public static int tv_count = 2131369662;
    public static int tv_count_down = 2131369663;
    /**
     * tv_current_data_time jumps 7 above tv_count_down (2131369663 to 2131369670), and
     * tv_current_time follows 2 later at 2131369672. The only pattern the list keeps is that name
     * order and value order agree, not a fixed step between neighbours.
     */
    public static int tv_current_data_time = 2131369670;
    public static int tv_current_time = 2131369672;
    public static int tv_current_version = 2131369674;
    public static int tv_current_version_label = 2131369675;
    public static int tv_custom_reply = 2131369677;
    public static int tv_custom_tips = 2131369678;
    public static int tv_data = 2131369679;
    public static int tv_data_empty = 2131369680;
    public static int tv_day = 2131369682;
    public static int tv_day_of_month = 2131369683;
    public static int tv_day_of_month_ll = 2131369684;
    public static int tv_day_of_week = 2131369685;
    public static int tv_ddns_address = 2131369687;
    public static int tv_ddns_domain_tip = 2131369688;
    public static int tv_ddns_keep_live_time = 2131369689;
    public static int tv_ddns_keep_live_time_tip = 2131369690;
    public static int tv_ddns_pwd_tip = 2131369691;
    public static int tv_ddns_username_tip = 2131369692;
    public static int tv_debug_info = 2131369693;
    public static int tv_default_tips = 2131369694;
    public static int tv_delete = 2131369695;
    /**
     * Two fields' values can be compared with < and the result matches the order of their names,
     * for example tv_delete (2131369695) < tv_detection_rules (2131369701). That agreement holds
     * only while every entry keeps both orders.
     */
    public static int tv_detection_rules = 2131369701;
    public static int tv_dev_name = 2131369702;
    public static int tv_device_all_num = 2131369704;
    public static int tv_device_channel_name = 2131369705;
    public static int tv_device_id = 2131369709;
    public static int tv_device_list_num = 2131369713;
    public static int tv_device_manager = 2131369714;
    public static int tv_device_name = 2131369716;
    public static int tv_device_pwd_content = 2131369719;
    public static int tv_device_pwd_title = 2131369720;
    public static int tv_device_status = 2131369722;
    public static int tv_directly_save = 2131369725;
    public static int tv_document = 2131369730;
    public static int tv_done = 2131369732;
    public static int tv_doorbell_tip = 2131369734;
    public static int tv_dormant_desc = 2131369735;
    public static int tv_dormant_title = 2131369736;
    public static int tv_download_url = 2131369737;
    public static int tv_duration = 2131369738;
    public static int tv_edit = 2131369740;
    public static int tv_electronic_label = 2131369742;
    public static int tv_email_tip = 2131369745;
    public static int tv_empty = 2131369748;
    public static int tv_empty_action = 2131369749;
    public static int tv_empty_tip = 2131369752;
    public static int tv_encrypt_save = 2131369754;
    public static int tv_end_time = 2131369755;
    public static int tv_error = 2131369756;
    public static int tv_error_tip = 2131369761;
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
    public static int tv_first_lens_name = 2131369787;
    public static int tv_fix = 2131369788;
    public static int tv_folder_name = 2131369789;
    public static int tv_format = 2131369793;
    public static int tv_general_motion_zone = 2131369795;
    public static int tv_go_home_tip = 2131369799;
    public static int tv_guide_mask_1 = 2131369804;
    public static int tv_headers = 2131369807;
    public static int tv_help = 2131369808;
    /**
     * The widest step in this stretch is 23, from tv_help (2131369808) to
     * tv_item_batch_share_error_code (2131369831). Unused values in such gaps are not assigned to
     * any field in this class.
     */
    public static int tv_item_batch_share_error_code = 2131369831;
    public static int tv_item_desc = 2131369832;
    public static int tv_item_tip = 2131369834;
    public static int tv_item_title = 2131369835;
    public static int tv_language = 2131369838;
    public static int tv_latest_content = 2131369840;
    public static int tv_latest_version = 2131369841;
    public static int tv_latest_version_label = 2131369842;
    public static int tv_leave_feedback = 2131369843;
    public static int tv_left = 2131369844;
    public static int tv_left_btn = 2131369845;
    public static int tv_left_tip = 2131369846;
    public static int tv_light_mode_hint = 2131369848;
    public static int tv_light_setting_section_title = 2131369849;
    public static int tv_load_more_message = 2131369854;
    public static int tv_loading = 2131369855;
    public static int tv_loading_tip = 2131369856;
    public static int tv_log_collection_time = 2131369860;
    public static int tv_log_content = 2131369861;
    public static int tv_machinery_label = 2131369870;
    public static int tv_mask_tip = 2131369875;
    public static int tv_media_tag = 2131369876;
    public static int tv_message = 2131369879;
    public static int tv_middle_btn = 2131369882;
    public static int tv_mock = 2131369885;
    public static int tv_mode_config = 2131369886;
    public static int tv_mode_desc = 2131369887;
    public static int tv_mode_title = 2131369889;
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
    public static int tv_next = 2131369900;
    public static int tv_no_area = 2131369902;
    public static int tv_no_channel = 2131369903;
    public static int tv_no_content = 2131369904;
    public static int tv_no_data = 2131369905;
    public static int tv_no_result_tip = 2131369906;
    public static int tv_no_search_result_tip = 2131369907;
    public static int tv_not_now = 2131369908;
    public static int tv_offline = 2131369910;
    public static int tv_ok = 2131369912;
    public static int tv_order = 2131369920;
    public static int tv_pager_indicator = 2131369923;
    public static int tv_pause = 2131369926;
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
    public static int tv_permission_tips = 2131369941;
    public static int tv_photo = 2131369944;
    public static int tv_play_mode = 2131369949;
    public static int tv_play_time = 2131369951;
    public static int tv_pointName = 2131369954;
    public static int tv_preview = 2131369956;
    public static int tv_private = 2131369959;
    public static int tv_progress = 2131369962;
    public static int tv_prompt = 2131369963;
    public static int tv_recharge = 2131369967;
    public static int tv_record = 2131369970;
    public static int tv_record_time = 2131369971;
    public static int tv_refresh_image = 2131369973;
    public static int tv_region_number = 2131369975;
    public static int tv_remote_control_time_section_tip = 2131369978;
    public static int tv_remote_dejitter = 2131369979;
    public static int tv_remote_delay = 2131369980;
    public static int tv_remote_pir_detail_mode = 2131369981;
    public static int tv_remote_region = 2131369982;
    public static int tv_remote_sensitivity = 2131369983;
    public static int tv_request_method = 2131369986;
    public static int tv_request_speed = 2131369987;
    public static int tv_rerecording = 2131369988;
    public static int tv_reset = 2131369989;
    public static int tv_resolution = 2131369994;
    public static int tv_response = 2131369995;
    public static int tv_response_speed = 2131369996;
    public static int tv_retry = 2131369999;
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
    public static int tv_select_tag = 2131370034;
    public static int tv_setting_name = 2131370037;
    public static int tv_share_to_other_num = 2131370039;
    public static int tv_share_type = 2131370040;
    public static int tv_share_user = 2131370041;
    public static int tv_shared_permission = 2131370042;
    public static int tv_shared_type_name = 2131370043;
    public static int tv_shared_user_num = 2131370044;
    public static int tv_signal = 2131370046;
    public static int tv_single_btn = 2131370050;
    public static int tv_sleep_mode = 2131370052;
    public static int tv_sn = 2131370054;
    public static int tv_sn_label = 2131370055;
    public static int tv_split_screen = 2131370060;
    public static int tv_start_time = 2131370064;
    public static int tv_step_decrease = 2131370066;
    public static int tv_step_increase = 2131370067;
    public static int tv_step_number = 2131370068;
    public static int tv_sub_title = 2131370072;
    public static int tv_sub_title_right_button = 2131370073;
    public static int tv_submit = 2131370074;
    public static int tv_success = 2131370077;
    public static int tv_success_num = 2131370078;
    public static int tv_sure = 2131370079;
    public static int tv_tab_name = 2131370083;
    public static int tv_tab_title = 2131370084;
    public static int tv_tag = 2131370085;
    public static int tv_text = 2131370093;
    public static int tv_text_extra_channel = 2131370096;
    public static int tv_text_extra_device = 2131370097;
    public static int tv_text_icon = 2131370098;
    public static int tv_time = 2131370101;
    public static int tv_time_end = 2131370102;
    public static int tv_timeout = 2131370105;
    public static int tv_tip = 2131370106;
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
    public static int tv_type = 2131370132;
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
    public static int tv_user_name = 2131370148;
    public static int tv_user_num = 2131370149;
    public static int tv_user_survey = 2131370150;
    public static int tv_value = 2131370152;
    public static int tv_video_cut_duration = 2131370153;
    public static int tv_voice = 2131370155;
    public static int tv_week_day_section_title = 2131370156;
    public static int tv_work_mode_desc = 2131370162;
    public static int tv_work_mode_name = 2131370163;
    public static int tv_work_mode_sub_setting = 2131370164;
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
    public static int txt_open_door = 2131370182;
    public static int txt_open_door_1 = 2131370183;
    public static int txt_open_door_2 = 2131370184;
    public static int txt_record = 2131370185;
    public static int txt_tab_name = 2131370186;
    /**
     * typeRL, typeTv, typeValueTv and type_img are ordered by character code, with R (82) before T
     * (84) before V (86) before underscore (95). Their values 2131370191, 2131370192, 2131370193
     * and 2131370197 rise in that same order.
     */
    public static int typeRL = 2131370191;
    public static int typeTv = 2131370192;
    public static int typeValueTv = 2131370193;
    public static int type_img = 2131370197;
    public static int ucrop = 2131370204;
    public static int ucrop_frame = 2131370205;
    public static int ucrop_multiple = 2131370206;
    public static int ucrop_photobox = 2131370207;
    public static int unLineIv = 2131370208;
    public static int unchecked = 2131370212;
    public static int uniform = 2131370213;
    public static int unlabeled = 2131370217;
    public static int unlock_door_iv = 2131370219;
    public static int unlock_layout = 2131370220;
    public static int unwired_alarm_box_rl = 2131370221;
    public static int up = 2131370222;
    public static int upgrade = 2131370229;
    public static int upgradeTv = 2131370230;
    public static int upgrade_contianer = 2131370231;
    public static int upgrade_error_tip_tv = 2131370232;
    public static int upgrade_tv = 2131370233;
    public static int upgrage_description = 2131370234;
    public static int upload_btn = 2131370236;
    public static int upstream_rate_empty_lv = 2131370239;
    public static int upstream_rate_lcv = 2131370240;
    public static int upstream_rate_ll = 2131370241;
    public static int upstream_rate_tv = 2131370242;
    public static int useLogo = 2131370243;
    /**
     * Java names are case-sensitive, so userName (2131370245) and username (2131370267) are two
     * separate fields. Reading the wrong spelling compiles without complaint and yields the other
     * number.
     */
    public static int userName = 2131370245;
    public static int username = 2131370267;
    public static int username_error = 2131370268;
    public static int username_row = 2131370269;
    public static int v_bitrate_bg = 2131370271;
    public static int v_center = 2131370273;
    public static int v_common = 2131370274;
    public static int v_country_tip_divider = 2131370275;
    public static int v_divider = 2131370277;
    public static int v_indicator_bottom = 2131370278;
    public static int v_indicator_top = 2131370279;
    public static int valid_tip = 2131370284;
    public static int value1 = 2131370286;
    public static int vbd_img_placeholder = 2131370287;
    public static int vertical = 2131370293;
    public static int vertical_only = 2131370294;
    public static int videoCardRv = 2131370295;
    public static int videoRecycler = 2131370296;
    public static int video_cut_view = 2131370301;
    public static int video_drag = 2131370302;
    public static int video_enable_btn = 2131370303;
    public static int video_enable_lable = 2131370304;
    public static int video_encry_forget_send_to_mail_tip = 2131370305;
    public static int video_frame_rate_civ = 2131370306;
    public static int video_frame_rate_tip = 2131370307;
    public static int video_line = 2131370313;
    public static int video_play_size_config = 2131370327;
    public static int video_playback_area = 2131370328;
    public static int video_playback_seekbar_layout = 2131370329;
    public static int video_title = 2131370332;
    public static int view = 2131370333;
    /**
     * Any code may assign, for example ViewIds.viewBorder = 0. The change applies to every later
     * reader of this loaded class until it is assigned again. Afterward the field no longer holds
     * its initializer value and may equal another field's.
     */
    public static int viewBorder = 2131370337;
    public static int view_bottom = 2131370341;
    public static int view_current_select = 2131370342;
    public static int view_disable_part = 2131370345;
    public static int view_divider = 2131370346;
    public static int view_door_1 = 2131370348;
    public static int view_door_2 = 2131370349;
    public static int view_incon_red_point = 2131370353;
    public static int view_left_line = 2131370355;
    public static int view_line = 2131370356;
    public static int view_line1 = 2131370357;
    public static int view_line2 = 2131370358;
    public static int view_line_v = 2131370359;
    public static int view_offset_helper = 2131370360;
    public static int view_one_door = 2131370361;
    public static int view_overlay = 2131370362;
    public static int view_red_point = 2131370365;
    public static int view_right_red_point = 2131370366;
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
    public static int visible = 2131370384;
    public static int visible_removing_fragment_view_tag = 2131370385;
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
    public static int vto_live_preview_iv = 2131370411;
    public static int vto_talk_connect_iv = 2131370417;
    public static int vto_unlock_1_iv = 2131370418;
    public static int vto_unlock_2_iv = 2131370419;
    public static int vto_unlock_iv = 2131370420;
    public static int vv_divider = 2131370421;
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
    public static int webview = 2131370427;
    public static int week_view = 2131370430;
    public static int west = 2131370434;
    public static int wheel1_vertical_view = 2131370439;
    public static int wheel2_vertical_view = 2131370440;
    public static int wheel_vertical_view = 2131370444;
    public static int white_light_cic = 2131370445;
    public static int white_light_civ = 2131370446;
    public static int white_light_left = 2131370448;
    public static int white_light_right = 2131370449;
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
    public static int wifi_pwd_try_again = 2131370471;
    public static int wifi_state = 2131370480;
    public static int wired_alarm_device_ll = 2131370488;
    public static int wired_alarm_device_rl = 2131370489;
    public static int wired_alarm_title = 2131370490;
    public static int wired_content = 2131370491;
    public static int wired_device_list = 2131370492;
    public static int wireless_box_device_list = 2131370505;
    public static int withText = 2131370507;
    public static int with_icon = 2131370508;
    public static int withinBounds = 2131370509;
    public static int work_mode_sub_setting_ll = 2131370510;
    public static int working_mode_awake_ll = 2131370511;
    public static int working_mode_awake_rb = 2131370512;
    public static int working_mode_energy_conservation_rb = 2131370513;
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
    public static int x_left = 2131370530;
    public static int x_right = 2131370531;
    public static int xpopup_divider = 2131370532;
    public static int xpopup_divider1 = 2131370533;
    public static int xpopup_divider2 = 2131370534;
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
    /**
     * zoomout at 2131370555 is the highest value and lies 936 above tv_bottom_tip2. That span
     * covers 937 possible values, of which these 463 fields use fewer than half.
     */
    public static int zoomin = 2131370553;
    public static int zoomout = 2131370555;
}
