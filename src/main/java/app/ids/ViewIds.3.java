/*
 * Holds a flat table of public static int fields, each binding a name to a fixed integer that
 * other code reads when it needs a view identifier. No method acts on the values; the only
 * behaviour is class initialization, which assigns every literal the first time any field of the
 * class is read or written. The fields are not final, so together they form mutable state shared
 * by every reader in the process, and a write to one is seen by all later reads. Values rise
 * strictly in source order and no two are equal, so each value maps back to exactly one name here.
 */
package app.ids;

// Static view ID constants used for UI lookups.
public final class ViewIds {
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
    /**
     * Values are not contiguous across the whole table. detect_view is 2131364166 and the next
     * field, dev_param_setting_rl, is 2131364170, so stepping by one from a field can land on a
     * number that no field here holds.
     */
    public static int dev_param_setting_rl = 2131364170;
    public static int dev_param_setting_rl_tip = 2131364171;
    public static int dev_qrcode_tips = 2131364173;
    public static int dev_tree_title = 2131364174;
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
    /**
     * Another gap falls here, from 2131364185 to 2131364189. A reverse lookup from a number to a
     * name must therefore be ready to find no match instead of assuming every integer in the range
     * is taken.
     */
    public static int device_address_text = 2131364189;
    public static int device_alarm_name = 2131364191;
    public static int device_alarm_trigger_auto = 2131364193;
    public static int device_alarm_trigger_manual = 2131364194;
    public static int device_alarm_trigger_off = 2131364195;
    public static int device_area = 2131364196;
    public static int device_arrow = 2131364197;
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
    public static int device_edit_password_title = 2131364238;
    public static int device_edit_port = 2131364239;
    public static int device_edit_port_title = 2131364240;
    public static int device_edit_sn = 2131364241;
    public static int device_edit_user_name = 2131364242;
    public static int device_edit_user_name_title = 2131364243;
    public static int device_export_img = 2131364245;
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
    /**
     * After the contiguous device_function block ends at 2131364397, the next value jumps to
     * 2131364401. Code that iterates from the block's first value by counting must stop at the
     * block's last field.
     */
    public static int device_heath_check = 2131364401;
    public static int device_icon = 2131364402;
    public static int device_image = 2131364403;
    public static int device_image_icon = 2131364404;
    public static int device_item_desc = 2131364416;
    public static int device_item_desc_ex = 2131364417;
    public static int device_item_id = 2131364418;
    public static int device_item_local_synchronize = 2131364419;
    public static int device_label_arrow = 2131364420;
    public static int device_label_code_iv = 2131364421;
    public static int device_label_layout = 2131364422;
    public static int device_label_text_name = 2131364423;
    public static int device_left_arrow = 2131364424;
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
    public static int device_name = 2131364485;
    public static int device_name_layout = 2131364486;
    public static int device_new_pwd_strength = 2131364488;
    public static int device_operate_check = 2131364489;
    public static int device_operation_check = 2131364490;
    public static int device_pir_detection = 2131364493;
    public static int device_playback_select_text = 2131364494;
    public static int device_push_icon = 2131364503;
    public static int device_push_type_audio_detection = 2131364508;
    public static int device_recycler = 2131364509;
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
    public static int device_setting_privacy_plan = 2131364528;
    public static int device_setting_privacy_time_section = 2131364529;
    public static int device_share_more_icon = 2131364531;
    public static int device_share_to_user_name_tv = 2131364532;
    public static int device_share_to_user_time_tv = 2131364533;
    public static int device_sn_name = 2131364536;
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
    public static int device_version_name = 2131364582;
    public static int device_version_pb = 2131364583;
    public static int device_version_title = 2131364584;
    public static int device_vth_home_head = 2131364586;
    public static int device_vth_home_title = 2131364587;
    public static int devicemanager_refresh_layout = 2131364589;
    public static int devices_list_slogan = 2131364590;
    public static int devide_line_below_alarm_link_title = 2131364591;
    public static int devide_line_below_autoplay = 2131364592;
    public static int devide_line_below_intelligent_detection = 2131364595;
    /**
     * Short prefixed names such as dh_basic_wifi_enable at 2131364607 are used as they stand.
     * Their values follow the same alphabetical placement as the rest of the table.
     */
    public static int dh_basic_wifi_enable = 2131364607;
    public static int dh_scannerstyle_view = 2131364609;
    public static int dh_scanview = 2131364610;
    public static int dhcpTv = 2131364611;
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
    /**
     * Name order is by character code, so uppercase sorts before lowercase. disableTouch at
     * 2131364644 precedes disabled at 2131364645 because T is below d.
     */
    public static int disableClickTouch = 2131364639;
    public static int disableHome = 2131364640;
    public static int disableTouch = 2131364644;
    public static int disabled = 2131364645;
    public static int disarmSwitch = 2131364646;
    public static int disarm_btn = 2131364649;
    public static int disarm_iv = 2131364650;
    public static int disarm_rl = 2131364655;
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
    /**
     * divider, divider_1, divider_2 and divider_area take 2131364685 to 2131364688. The unsuffixed
     * name sorts first because it is a prefix of the others.
     */
    public static int divider = 2131364685;
    public static int divider_1 = 2131364686;
    public static int divider_2 = 2131364687;
    public static int divider_area = 2131364688;
    public static int dnsTv = 2131364695;
    public static int dnsValue = 2131364696;
    public static int door_channel_lv = 2131364703;
    public static int door_device_edit_title = 2131364705;
    public static int door_num_tv = 2131364706;
    public static int dormant_seekbar = 2131364709;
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
    public static int drag_line = 2131364734;
    public static int drag_view = 2131364739;
    public static int drawerContentContainer = 2131364741;
    public static int drawerLayout = 2131364742;
    public static int dropdown_menu = 2131364743;
    public static int ds_rv = 2131364745;
    public static int durationTv = 2131364750;
    public static int duration_lottie_view = 2131364752;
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
    public static int edit_layout = 2131364760;
    public static int edit_query = 2131364764;
    public static int edit_text_id = 2131364765;
    public static int edt_text = 2131364768;
    public static int elastic = 2131364769;
    public static int electric_charge_strength_iv = 2131364770;
    /**
     * This is the largest value in the table. Integer.MAX_VALUE is 2147483647, so adding more than
     * 16118875 to 2131364772 in int arithmetic wraps to a negative number.
     */
    public static int electronic_chime = 2131364772;
}
