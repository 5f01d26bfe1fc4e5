package app.resources2;

/**
 * Holds only static int fields, each an identifier for one named string entry. Callers read a
 * field by name and pass the int on, and nothing here reads or changes them. Being final, the
 * class cannot be subclassed. It declares no constructor, so Java supplies a public no-argument
 * one and instances can still be created, though they carry no state of their own. Values rise
 * strictly in declaration order, so no two fields share a value and comparing an id with ==
 * matches exactly one field.
 */
public final class StringResourceIds {
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot be used as
     * case labels in a switch, and other classes read the current value at run time rather than
     * inlining it. Any assignment to a field changes what every later reader sees. This first
     * value, 2132023572, is 15460075 below Integer.MAX_VALUE (2147483647), so adding a large
     * offset to an id wraps to a negative int.
     */
    public static int push_type_low_power_alarm_kind = 2132023572;
    /**
     * Fields are ordered by name, and values go up by one per field in that order, so neighbours
     * follow spelling rather than meaning. low_power_alarm_kind (2132023572) comes before
     * low_power_alarm_title (2132023573) only because "kind" sorts before "title".
     */
    public static int push_type_low_power_alarm_title = 2132023573;
    public static int push_type_low_temperature = 2132023574;
    public static int push_type_low_temperature_simulate = 2132023575;
    public static int push_type_net_alarm = 2132023576;
    /**
     * Each base name sorts directly before its suffixed variant, so the variant's id is the base
     * id plus one here: net_alarm is 2132023576 and net_alarm_kind is 2132023577.
     */
    public static int push_type_net_alarm_kind = 2132023577;
    public static int push_type_over_voltage = 2132023578;
    public static int push_type_part_switch = 2132023579;
    public static int push_type_perimeter = 2132023580;
    public static int push_type_pic_outline = 2132023581;
    public static int push_type_pic_outside = 2132023582;
    public static int push_type_pwd_safe = 2132023583;
    public static int push_type_queue_num = 2132023584;
    public static int push_type_queue_stay = 2132023585;
    public static int push_type_quick_move = 2132023586;
    public static int push_type_scenechange = 2132023587;
    public static int push_type_sensor_alarm_kind = 2132023588;
    public static int push_type_simulate = 2132023589;
    public static int push_type_smartmotion_animal = 2132023590;
    public static int push_type_smartmotionhuman = 2132023591;
    public static int push_type_smartmotionvehicle = 2132023592;
    public static int push_type_smartmotionvehicleandperson = 2132023593;
    public static int push_type_smoking_sensor = 2132023594;
    public static int push_type_steal = 2132023595;
    public static int push_type_switch = 2132023596;
    public static int push_type_takenaway_detection = 2132023597;
    public static int push_type_temperature = 2132023598;
    public static int push_type_thermal_imaging = 2132023599;
    public static int push_type_under_voltage = 2132023600;
    public static int push_type_unfocus_detection = 2132023601;
    public static int push_type_unkown_alarm = 2132023602;
    public static int push_type_voltage_detection = 2132023603;
    public static int push_type_wired_alarm_acloss = 2132023604;
    /**
     * push_update_prompt (2132023605) and push_update_prompt_ios (2132023606) are separate entries
     * with distinct ids, so choosing one never returns the other.
     */
    public static int push_update_prompt = 2132023605;
    public static int push_update_prompt_ios = 2132023606;
    public static int push_vto_message = 2132023607;
    public static int pwd_login_detail = 2132023608;
    public static int pwd_login_forgot = 2132023609;
    public static int pwd_login_title = 2132023610;
    public static int pwd_must_length_32 = 2132023611;
    public static int qrcode_tip = 2132023612;
    public static int query_light_defence_time_failed = 2132023613;
    public static int quick_connection = 2132023614;
    /**
     * The three quick_connection texts alternate with their _des partners. For N from 1 to 3,
     * textN equals 2132023615 + 2*(N-1) and its _des is one higher. For N=3 that gives 2132023619
     * and 2132023620, matching the fields below.
     */
    public static int quick_connection_text1 = 2132023615;
    public static int quick_connection_text1_des = 2132023616;
    public static int quick_connection_text2 = 2132023617;
    public static int quick_connection_text2_des = 2132023618;
    public static int quick_connection_text3 = 2132023619;
    public static int quick_connection_text3_des = 2132023620;
    public static int quick_response_already_send = 2132023621;
    public static int radiogroup_description = 2132023622;
    public static int re_subcrible_tips = 2132023623;
    public static int re_subscribe_tag = 2132023624;
    public static int rec_fire = 2132023625;
    public static int rec_medical = 2132023626;
    public static int receive_msg_url_fail = 2132023627;
    /**
     * Ids are not contiguous across the class. From receive_msg_url_fail (2132023627) to this
     * field the value steps by 2, so walking from one id to the next by adding 1 reaches a value
     * that no field here holds.
     */
    public static int record_start = 2132023629;
    public static int record_stop_success = 2132023630;
    public static int recording = 2132023631;
    public static int recording_time_section = 2132023632;
    public static int refresh = 2132023633;
    public static int refresh_page_again = 2132023634;
    public static int refuse_deposit_apply = 2132023635;
    public static int register_d_add_device = 2132023636;
    public static int register_policy = 2132023637;
    public static int register_status = 2132023638;
    public static int register_type_phone = 2132023639;
    public static int registered_text = 2132023640;
    public static int regular_reporting_cycle = 2132023641;
    public static int release_load_more = 2132023642;
    public static int remote = 2132023643;
    public static int remote_alarm_in = 2132023644;
    public static int remote_alarm_out = 2132023645;
    public static int remote_chn_already_open = 2132023646;
    public static int remote_chn_audio = 2132023647;
    /**
     * The four remote_chn_bit_rate entries run consecutively from 2132023648 to 2132023651, base
     * name first, then _not_null, _range and _type in name order.
     */
    public static int remote_chn_bit_rate = 2132023648;
    public static int remote_chn_bit_rate_not_null = 2132023649;
    public static int remote_chn_bit_rate_range = 2132023650;
    public static int remote_chn_bit_rate_type = 2132023651;
    public static int remote_chn_cfg = 2132023652;
    public static int remote_chn_chn_name = 2132023653;
    public static int remote_chn_chn_num = 2132023654;
    public static int remote_chn_chose = 2132023655;
    public static int remote_chn_config_connection = 2132023656;
    public static int remote_chn_encode_type = 2132023657;
    public static int remote_chn_frame_rate = 2132023658;
    public static int remote_chn_img_quality = 2132023659;
    public static int remote_chn_num = 2132023660;
    public static int remote_chn_open_channel_first = 2132023661;
    public static int remote_chn_open_failed = 2132023662;
    public static int remote_chn_resolution = 2132023663;
    public static int remote_chn_video = 2132023664;
    public static int remote_chn_video_audio = 2132023665;
    public static int remote_config_internal_port = 2132023666;
    public static int remote_config_third_ddns_tip = 2132023667;
    public static int remote_control_time_section_tip = 2132023668;
    public static int remote_copy_time = 2132023669;
    public static int remote_dejitter = 2132023670;
    public static int remote_dejitter_time = 2132023671;
    public static int remote_delay = 2132023672;
    public static int remote_delay_tiem = 2132023673;
    public static int remote_detect_time = 2132023674;
    public static int remote_log_collection = 2132023675;
    public static int remote_log_collection_tip = 2132023676;
    public static int remote_log_config = 2132023677;
    public static int remote_modify_flashlight = 2132023678;
    public static int remote_motion_sensitivity = 2132023679;
    public static int remote_net_setting_third_ddns = 2132023680;
    public static int remote_net_setting_third_ddns_tip = 2132023681;
    public static int remote_net_setting_upnp = 2132023682;
    public static int remote_net_setting_upnp_tip = 2132023683;
    public static int remote_no_alarm_out = 2132023684;
    public static int remote_pir_detail_duration = 2132023685;
    public static int remote_pir_detail_mode = 2132023686;
    /**
     * The two mode variants follow remote_pir_detail_mode (2132023686) in name order: _flick is
     * 2132023687 and _solid is 2132023688.
     */
    public static int remote_pir_detail_mode_flick = 2132023687;
    public static int remote_pir_detail_mode_solid = 2132023688;
    public static int remote_record = 2132023689;
    public static int remote_recotd_type_motion = 2132023690;
    public static int remote_recotd_type_normal = 2132023691;
    public static int remote_second = 2132023692;
    public static int remote_sensitivity = 2132023693;
    public static int remote_sensor_type = 2132023694;
    public static int remote_snaptshot = 2132023695;
    public static int remote_type_account = 2132023696;
    public static int remote_type_alarm_light = 2132023697;
    public static int remote_type_alarmbox_alarm_in = 2132023698;
    public static int remote_type_camera = 2132023699;
    public static int remote_type_camera_stream = 2132023700;
    public static int remote_type_intellect_animal = 2132023701;
    public static int remote_type_intellect_car = 2132023702;
    public static int remote_type_intellect_person = 2132023703;
    public static int remote_type_storage = 2132023704;
    public static int remote_type_storage_time = 2132023705;
    public static int remote_type_video_detect = 2132023706;
    public static int remote_type_video_detect_motion = 2132023707;
    public static int remote_upnp_config_tip = 2132023708;
    /**
     * Each failed/success pair sorts with failed first, so the success id is the failed id plus
     * one: map_failed is 2132023709 and map_success is 2132023710.
     */
    public static int remote_upnp_map_failed = 2132023709;
    public static int remote_upnp_map_success = 2132023710;
    public static int removed_by_manager = 2132023711;
    /**
     * Each _new variant sits directly after its base name: success 2132023712, success_new
     * 2132023713, tip 2132023714, tip_new 2132023715. An id one above a base entry may therefore
     * be its _new variant rather than the next topic.
     */
    public static int report_log_success = 2132023712;
    public static int report_log_success_new = 2132023713;
    public static int report_log_tip = 2132023714;
    public static int report_log_tip_new = 2132023715;
    public static int request_add_card_error = 2132023716;
    /**
     * The three add-scene number errors sort as control, defence, then plain, taking 2132023717 to
     * 2132023719. The unprefixed request_add_scene_number_error comes last because
     * "request_add_scene" sorts after "request_add_defence".
     */
    public static int request_add_control_scene_number_error = 2132023717;
    public static int request_add_defence_scene_number_error = 2132023718;
    public static int request_add_scene_number_error = 2132023719;
    public static int request_card_error = 2132023720;
    public static int request_card_number_error = 2132023721;
    public static int request_config_not_modify_error = 2132023722;
    public static int request_control_scene_exit_error = 2132023723;
    public static int request_holding_code_error = 2132023724;
    public static int request_holding_code_rep_error = 2132023725;
    public static int request_modify_admin_user = 2132023726;
    public static int request_modify_admin_user_limit = 2132023727;
    public static int request_modify_defence_error = 2132023728;
    public static int request_pwd_error = 2132023729;
    public static int request_pwd_valid_error = 2132023730;
    public static int request_user_group_error = 2132023731;
    public static int request_user_limit_error = 2132023732;
    public static int request_user_number_error = 2132023733;
    public static int request_user_type_error = 2132023734;
    public static int request_user_username_error = 2132023735;
    public static int reset_motion_default = 2132023736;
    public static int reset_notification_tip = 2132023737;
    public static int resistance_value = 2132023738;
    public static int resistance_value_cannot_empty = 2132023739;
    public static int resistance_value_hint = 2132023740;
    public static int resistance_value_tip = 2132023741;
    public static int restart_check = 2132023742;
    public static int resubscribe_action = 2132023743;
    public static int resubscribe_failure_device = 2132023744;
    public static int retrieve_pw_btn_next = 2132023745;
    public static int retrieve_pwd_detail = 2132023746;
    public static int retrieve_pwd_title = 2132023747;
    public static int rf_hd_connection_failed = 2132023748;
    public static int rf_hd_connection_restored = 2132023749;
    public static int rf_hd_test_tip = 2132023750;
    public static int rf_hd_tip = 2132023751;
    public static int rf_jamming = 2132023752;
    public static int ring_import_failed = 2132023753;
    public static int rn_tab_description = 2132023754;
    public static int room_add = 2132023755;
    public static int room_remove = 2132023756;
    public static int root_tip_signature = 2132023757;
    public static int route_account_aboutUs_content6 = 2132023758;
    public static int sat = 2132023759;
    public static int sat_week = 2132023760;
    public static int save_to_pic = 2132023761;
    public static int sba_distance = 2132023762;
    public static int sba_fight = 2132023763;
    public static int sba_man_num = 2132023764;
    public static int sba_stay = 2132023765;
    public static int sba_tumble = 2132023766;
    public static int scan_deposit_code = 2132023767;
    public static int scene_alarm_type_external_input = 2132023768;
    public static int scene_alarm_type_open_alarm = 2132023769;
    public static int scene_switch_state = 2132023770;
    public static int scene_time_repeat = 2132023771;
    public static int schedule_delete_tip = 2132023772;
    public static int schedule_time_delete_item_tip = 2132023773;
    public static int schedule_time_max_item_tip = 2132023774;
    public static int schedule_time_repeat_tip = 2132023775;
    /**
     * The value steps from 2132023775 on the previous field to 2132023777 here, skipping one
     * integer.
     */
    public static int screen_split_title = 2132023777;
    public static int screen_split_title_hint = 2132023778;
    public static int scrollbar_description = 2132023779;
    public static int sd_card_error = 2132023780;
    public static int sd_card_restored = 2132023781;
    public static int search_description = 2132023782;
    public static int search_error_tips = 2132023783;
    public static int search_menu_title = 2132023784;
    public static int search_module_clean_history_record = 2132023785;
    public static int search_module_history_record = 2132023786;
    public static int search_no_device_reason_has = 2132023787;
    /**
     * From search_no_device_reason_has (2132023787) to second_ip (2132023791) the step is 4, so
     * three integers in between belong to no field in this class.
     */
    public static int second_ip = 2132023791;
    public static int second_ip_domain_name = 2132023792;
    public static int second_ip_not_right = 2132023793;
    public static int secondary = 2132023794;
    public static int secondary_atp_fualt = 2132023795;
    public static int secondary_atp_restored = 2132023796;
    /**
     * The step here is 2, from secondary_atp_restored at 2132023796 to select_by_siren at
     * 2132023798.
     */
    public static int select_by_siren = 2132023798;
    public static int select_collection_text = 2132023799;
    public static int select_country_tip = 2132023800;
    /**
     * From select_country_tip (2132023800) to select_room (2132023803) the value jumps by 3.
     */
    public static int select_room = 2132023803;
    public static int select_window_test_tip = 2132023804;
    public static int send_alarm_fail = 2132023805;
    /**
     * send_alarm_fail (2132023805) sorts before send_alarm_success (2132023806), so the success id
     * is again the failure id plus one.
     */
    public static int send_alarm_success = 2132023806;
    public static int send_eamil_upper_limit = 2132023807;
    public static int send_valid_code = 2132023808;
    public static int sensor_abnormal_mask_start = 2132023809;
    public static int sensor_abnormal_short_start = 2132023810;
    public static int sensor_abnormal_short_stop = 2132023811;
    public static int sensor_fails = 2132023812;
    public static int sensor_fault = 2132023813;
    public static int sensor_input_type = 2132023814;
    public static int serial_number = 2132023815;
    public static int server_addr_btn_confirm = 2132023816;
    public static int server_addr_ip = 2132023817;
    public static int server_addr_nav_title = 2132023818;
    public static int server_addr_port = 2132023819;
    public static int server_addr_remark = 2132023820;
    /**
     * Each setting in the light group has a failed entry followed by a success entry: brightness
     * 2132023821/2132023822, duration 2132023823/2132023824, mode 2132023825/2132023826. Within
     * each pair, success equals failed plus one.
     */
    public static int set_light_brightness_failed = 2132023821;
    public static int set_light_brightness_success = 2132023822;
    public static int set_light_duration_failed = 2132023823;
    public static int set_light_duration_success = 2132023824;
    public static int set_light_mode_failed = 2132023825;
    public static int set_light_mode_success = 2132023826;
    public static int set_list_privacy = 2132023827;
    public static int set_memory_playback_tip = 2132023828;
    public static int set_new_pwd_btn_submit = 2132023829;
    public static int set_new_pwd_check_incompatible = 2132023830;
    public static int set_new_pwd_check_success = 2132023831;
    public static int set_new_pwd_detail = 2132023832;
    public static int set_new_pwd_placeholder = 2132023833;
    /**
     * The three strength labels sort as medium, strong, weak, not in strength order. Weak holds
     * 2132023836, the highest of the three, while medium holds 2132023834, so a weak-to-strong
     * level cannot be mapped to these ids by adding an index to one base value.
     */
    public static int set_new_pwd_pwdStrength_medium = 2132023834;
    public static int set_new_pwd_pwdStrength_strong = 2132023835;
    public static int set_new_pwd_pwdStrength_weak = 2132023836;
    public static int set_new_pwd_title = 2132023837;
    public static int set_time = 2132023838;
    public static int setareaconfig_failed = 2132023839;
    public static int setcontactlist_failed = 2132023840;
    public static int setcontactlist_success = 2132023841;
    public static int setpgmconfig_failed = 2132023842;
    public static int setting_capture_mode_1x = 2132023843;
    public static int setting_capture_mode_3x = 2132023844;
    /**
     * Denoise levels 0 to 4 are consecutive, so level n maps to 2132023845 + n; for example, level
     * 3 gives 2132023848. The _no entry follows at 2132023850, one past level 4 rather than before
     * level 0.
     */
    public static int setting_denoise_level_denoise_0 = 2132023845;
    public static int setting_denoise_level_denoise_1 = 2132023846;
    public static int setting_denoise_level_denoise_2 = 2132023847;
    public static int setting_denoise_level_denoise_3 = 2132023848;
    public static int setting_denoise_level_denoise_4 = 2132023849;
    public static int setting_denoise_level_denoise_no = 2132023850;
    public static int setting_feedback = 2132023851;
    public static int setting_gps_location = 2132023852;
    public static int setting_location_on = 2132023853;
    public static int setting_login = 2132023854;
    public static int setting_network_config = 2132023855;
    /**
     * The push-time entries sort as text: 10S, 15S, 1M, 2M, 30S, 5M take 2132023856 to 2132023861.
     * 30S (2132023860) therefore lies above 2M (2132023859), and a list ordered by these ids is
     * not ordered by duration.
     */
    public static int setting_push_time_10S = 2132023856;
    public static int setting_push_time_15S = 2132023857;
    public static int setting_push_time_1M = 2132023858;
    public static int setting_push_time_2M = 2132023859;
    public static int setting_push_time_30S = 2132023860;
    public static int setting_push_time_5M = 2132023861;
    public static int setting_step_5_recommend = 2132023862;
    public static int setting_system_message = 2132023863;
    public static int settings_notification_set = 2132023864;
    public static int settings_privacy_and_security = 2132023865;
    public static int setzoneconfig_failed = 2132023866;
    public static int share_base_per = 2132023867;
    public static int share_check = 2132023868;
    public static int share_failed = 2132023869;
    public static int share_high_per = 2132023870;
    public static int share_in_other_area = 2132023871;
    public static int share_no_account_tip = 2132023872;
    public static int share_notification = 2132023873;
    public static int share_or_deposit = 2132023874;
    public static int share_permission = 2132023875;
    public static int share_repeat = 2132023876;
    /**
     * tips2_new (2132023879) sits between tips2 (2132023878) and tips3 (2132023880). Offsets from
     * tips1 hold only up to tips2: tips3 is tips1 plus 3, not plus 2, and tips4 is 2132023881.
     */
    public static int share_setting_add_tips1 = 2132023877;
    public static int share_setting_add_tips2 = 2132023878;
    public static int share_setting_add_tips2_new = 2132023879;
    public static int share_setting_add_tips3 = 2132023880;
    public static int share_setting_add_tips4 = 2132023881;
    public static int share_settings = 2132023882;
    public static int share_tip1 = 2132023883;
    public static int share_tip2 = 2132023884;
    public static int share_tip_register = 2132023885;
    public static int share_tip_title = 2132023886;
    public static int share_tip_upgrade = 2132023887;
    public static int share_to_company_end_time_no = 2132023888;
    public static int share_to_company_submit = 2132023889;
    public static int share_to_companys = 2132023890;
    public static int share_to_other_company = 2132023891;
    public static int share_to_other_user = 2132023892;
    public static int shared_device_permission_modify = 2132023893;
    public static int shared_device_permission_num_info = 2132023894;
    public static int shared_device_result = 2132023895;
    public static int shared_device_user_num_info = 2132023896;
    public static int shock_alarm = 2132023897;
    public static int shock_detected = 2132023898;
    public static int shock_detector = 2132023899;
    public static int shock_detector_setting = 2132023900;
    public static int shock_link = 2132023901;
    public static int show_device_list = 2132023902;
    public static int sia_protocol_arc_title = 2132023903;
    /**
     * The value jumps from 2132023903 on sia_protocol_arc_title to 2132023906 here, a step of 3.
     */
    public static int similarity = 2132023906;
    public static int single_channel_detector = 2132023907;
    public static int single_channel_pro_detector = 2132023908;
    public static int single_check_tv_time = 2132023909;
    public static int single_check_tv_time_second = 2132023910;
    public static int single_check_tv_tip_2 = 2132023911;
    public static int single_emergency_button = 2132023912;
    public static int single_intensity = 2132023913;
    public static int single_intensity_check = 2132023914;
    public static int single_intensity_check_tip1 = 2132023915;
    public static int single_intensity_checking_tip1 = 2132023916;
    public static int single_strength_check_tv_tip_2 = 2132023917;
    /**
     * From single_strength_check_tv_tip_2 (2132023917) to sip_sever_setting (2132023919) the step
     * is 2.
     */
    public static int sip_sever_setting = 2132023919;
    public static int sip_sever_setting_tip = 2132023920;
    public static int sip_talk = 2132023921;
    public static int sip_text = 2132023922;
    public static int siren_disabled = 2132023923;
    public static int siren_no_bind_room = 2132023924;
    public static int siren_no_exist = 2132023925;
    public static int siren_off = 2132023926;
    public static int siren_offilne = 2132023927;
    public static int siren_on = 2132023928;
    public static int siren_talk_disabled = 2132023929;
    public static int slider_captcha_verify_fail = 2132023930;
    public static int slip_test = 2132023931;
    public static int slip_test_tip = 2132023932;
    public static int smart_detection = 2132023933;
    public static int smartconfig_config_success = 2132023934;
    public static int smartconfig_msg_audio_tip = 2132023935;
    public static int smartconfig_msg_config_faild = 2132023936;
    public static int smartconfig_msg_config_faild_detail = 2132023937;
    public static int smartconfig_msg_tips = 2132023938;
    public static int smartconfig_restart = 2132023939;
    public static int smartconfig_retry = 2132023940;
    /**
     * The three smartconfig step texts are consecutive, so step n maps to 2132023940 + n for n
     * from 1 to 3; for example, step 2 gives 2132023942.
     */
    public static int smartconfig_step1_text = 2132023941;
    public static int smartconfig_step2_text = 2132023942;
    public static int smartconfig_step3_text = 2132023943;
    public static int smartconfig_title = 2132023944;
    public static int smd_enable_failed = 2132023945;
    public static int smd_mutual_exclusion = 2132023946;
    public static int smoke_sensitivity_setting = 2132023947;
    public static int sms_sending_format = 2132023948;
    public static int sms_test_failed = 2132023949;
    /**
     * sms_test_failed (2132023949) and sms_test_success (2132023950) follow the same
     * failed-then-success order, differing by one.
     */
    public static int sms_test_success = 2132023950;
    public static int snap_permission = 2132023951;
    public static int softap_exit_tips = 2132023952;
    public static int software_version = 2132023953;
    /**
     * The solar_ entries, short names included, are kept exactly as spelled. The group runs from
     * 2132023954 to 2132023987 with no step larger than one: 34 fields taking 34 consecutive
     * values.
     */
    public static int solar_alarm_low_battery = 2132023954;
    public static int solar_alarm_nattery_sufficiently_charged = 2132023955;
    public static int solar_cdzt = 2132023956;
    public static int solar_controller_offline = 2132023957;
    public static int solar_dqfdgl = 2132023958;
    public static int solar_drzddy = 2132023959;
    public static int solar_drzgdl = 2132023960;
    public static int solar_drzgdy = 2132023961;
    public static int solar_electricity = 2132023962;
    public static int solar_fdl_chart_title = 2132023963;
    public static int solar_fz = 2132023964;
    public static int solar_gl = 2132023965;
    public static int solar_gzzt = 2132023966;
    public static int solar_id_label = 2132023967;
    public static int solar_jrzfdl = 2132023968;
    public static int solar_kzq = 2132023969;
    public static int solar_list_empty_list = 2132023970;
    public static int solar_other_parameters = 2132023971;
    public static int solar_ssfdl = 2132023972;
    public static int solar_ssydl = 2132023973;
    public static int solar_statistic = 2132023974;
    /**
     * The period labels sort as this_month (2132023975), this_year (2132023976), today
     * (2132023977), so the ids follow spelling, not period length.
     */
    public static int solar_this_month = 2132023975;
    public static int solar_this_year = 2132023976;
    public static int solar_today = 2132023977;
    public static int solar_tyn = 2132023978;
    public static int solar_voltage = 2132023979;
    public static int solar_wd = 2132023980;
    public static int solar_xdc = 2132023981;
    public static int solar_xdczt = 2132023982;
    public static int solar_ydl_chart_title = 2132023983;
    public static int solar_zdcddl = 2132023984;
    public static int solar_zdmc = 2132023985;
    public static int solar_zljfdl = 2132023986;
    public static int solar_zrzfdl = 2132023987;
    public static int someone_broke_in = 2132023988;
    /**
     * The eighteen son_ entries take the consecutive values 2132023989 to 2132024006, ordered by
     * the capitalised part of the name. They sit between someone_broke_in and sort_text because
     * "son_" sorts before "sort".
     */
    public static int son_AdvancedConfiguration = 2132023989;
    public static int son_Articles = 2132023990;
    public static int son_AudioFrequency = 2132023991;
    public static int son_AutomaticOrchestration = 2132023992;
    public static int son_ChannelManagement = 2132023993;
    public static int son_DeviceRestart = 2132023994;
    public static int son_EssentialInformation = 2132023995;
    public static int son_NetworkInformation = 2132023996;
    public static int son_NotChangeTemporarily = 2132023997;
    public static int son_Opening = 2132023998;
    public static int son_Port = 2132023999;
    public static int son_Preview = 2132024000;
    public static int son_Rediscover = 2132024001;
    public static int son_Reset = 2132024002;
    public static int son_Retry = 2132024003;
    public static int son_SDCardStorage = 2132024004;
    public static int son_SelectDevice = 2132024005;
    public static int son_SelectPhotoAlbum = 2132024006;
    public static int sort_text = 2132024007;
    public static int sort_tip_content = 2132024008;
    public static int sos_alarm_tip = 2132024009;
    public static int sos_fire_alarm = 2132024010;
    public static int sos_medical_alarm = 2132024011;
    public static int sos_status = 2132024012;
    public static int sos_text = 2132024013;
    public static int sound_set_tips = 2132024014;
    public static int space_exchange_group = 2132024015;
    public static int space_exchange_info = 2132024016;
    public static int space_exchange_mine = 2132024017;
    public static int space_exchange_personal = 2132024018;
    public static int space_exchange_title = 2132024019;
    public static int speak_text = 2132024020;
    public static int spinbutton_description = 2132024021;
    public static int splash_click_into = 2132024022;
    public static int splash_country_recommend_country = 2132024023;
    public static int splash_country_select_change = 2132024024;
    public static int splash_country_select_search = 2132024025;
    public static int splash_country_select_title = 2132024026;
    public static int splash_country_tips = 2132024027;
    public static int splash_new_experience = 2132024028;
    /**
     * The value jumps from 2132024028 on splash_new_experience to 2132024046 here, so 17 integers
     * in between belong to no field in this class.
     */
    public static int ssid_not_found = 2132024046;
    public static int start_check = 2132024047;
    public static int start_pair_failed = 2132024048;
    /**
     * This last value is the highest. Across the class the ids span 2132023572 to 2132024049,
     * which is 478 integers, and 450 fields use them once each, leaving 28 unused. An array
     * indexed by id minus 2132023572 would need 478 slots, 28 of them holding no entry.
     */
    public static int start_privacy_mode_tip = 2132024049;
}
