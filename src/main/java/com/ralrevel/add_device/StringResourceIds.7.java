/*
 * Maps 438 lowercase, underscore-joined names to int identifier values, one public static int
 * field per name, in a class with no methods. Callers read a field by name and use the int it
 * holds. Nothing here computes or checks a value, so each entry is only as right as its literal.
 * Values rise strictly as the names rise in ASCII order, which keeps every value distinct. The
 * fields span 2132019392 to 2132019872, a range of 481 integers, of which 43 belong to no field.
 */
package com.ralrevel.add_device;

/**
 * The class is final, so no subclass can add entries or shadow them. It still has the implicit
 * public no-argument constructor and holds no instance state, so an instance offers nothing beyond
 * the static fields. Every field is static and not final. Under Java rules none of them is a
 * constant expression, so none can be a switch case label or an annotation argument. Reads go
 * through the field at run time rather than being inlined, and an assignment anywhere changes the
 * value for every reader of this loaded class.
 */
public final class StringResourceIds {
        /**
         * The lowest value in the table. Names sort by character code, not dictionary order.
         * appeal_cancel comes before appearance_mode because at the sixth character 'l' (108) is
         * below 'r' (114), so it gets 2132019392 and appearance_mode gets 2132019393.
         */
        public static int appeal_cancel = 2132019392;
        public static int appearance_mode = 2132019393;
        public static int application_repeat = 2132019394;
        public static int application_repeat_failed = 2132019395;
        public static int application_repeat_success = 2132019396;
        public static int applies_only_to_cats_and_dogs = 2132019397;
        public static int apply_permission = 2132019398;
        public static int apply_permission_change = 2132019399;
        /**
         * A name that is a prefix of another sorts directly ahead of it. apply_permission_hours
         * takes 2132019400 and apply_permission_hours_forever takes 2132019401.
         */
        public static int apply_permission_hours = 2132019400;
        public static int apply_permission_hours_forever = 2132019401;
        /**
         * No field holds 2132019402: the previous entry ends at 2132019401 and this one starts at
         * 2132019403. The digit '2' (50) sorts below every lowercase letter, so arc_24h leads the
         * arc_ names. Because skips like this one recur below, a value cannot be worked out by
         * counting lines from the first field.
         */
        public static int arc_24h = 2132019403;
        /**
         * From arc_24h through arc_wireless_keyboard, the 85 arc_ fields hold the unbroken run
         * 2132019403 to 2132019487. The arithmetic is 2132019487 − 2132019403 + 1 = 85, one value
         * per field with none skipped.
         */
        public static int arc_add_camera = 2132019404;
        public static int arc_alarm = 2132019405;
        public static int arc_arm_disarm = 2132019406;
        public static int arc_beep_sound = 2132019407;
        public static int arc_box_more_router_input_channel = 2132019408;
        public static int arc_box_more_router_output_channel = 2132019409;
        public static int arc_button_link_video_tip = 2132019410;
        public static int arc_button_tip = 2132019411;
        public static int arc_camera_sn = 2132019412;
        public static int arc_camera_version = 2132019413;
        public static int arc_chime = 2132019414;
        public static int arc_cms_id_tip = 2132019415;
        public static int arc_co = 2132019416;
        public static int arc_communication_fault = 2132019417;
        public static int arc_control_all = 2132019418;
        public static int arc_control_mode = 2132019419;
        public static int arc_control_tip = 2132019420;
        public static int arc_control_type = 2132019421;
        public static int arc_custom_setting = 2132019422;
        public static int arc_defence_notallow_updrade = 2132019423;
        public static int arc_device_add_by_net_tip1 = 2132019424;
        public static int arc_device_add_by_net_tip2 = 2132019425;
        public static int arc_device_add_change_airfly = 2132019426;
        public static int arc_disable_permission = 2132019427;
        public static int arc_door_lock_pro = 2132019428;
        public static int arc_dual = 2132019429;
        public static int arc_emergency_link_siren = 2132019430;
        public static int arc_external_share_setting = 2132019431;
        public static int arc_fire_alarm_link_siren = 2132019432;
        public static int arc_glass_break = 2132019433;
        public static int arc_heart_20min = 2132019434;
        public static int arc_home_disarm = 2132019435;
        public static int arc_immediately = 2132019436;
        public static int arc_keyboard_alarm = 2132019437;
        public static int arc_keyboard_alarm_emergency_tip = 2132019438;
        public static int arc_keyboard_alarm_fire = 2132019439;
        public static int arc_keyboard_alarm_fire_ganged = 2132019440;
        public static int arc_keyboard_alarm_medical = 2132019441;
        public static int arc_keyboard_alarm_medical_tip = 2132019442;
        public static int arc_keyboard_bright = 2132019443;
        public static int arc_keyboard_card = 2132019444;
        public static int arc_keyboard_card_crypt = 2132019445;
        public static int arc_keyboard_lock = 2132019446;
        public static int arc_keyboard_unlock = 2132019447;
        public static int arc_keyboard_volume = 2132019448;
        public static int arc_keypad_lock_status = 2132019449;
        public static int arc_keyswitch = 2132019450;
        public static int arc_leakage = 2132019451;
        public static int arc_length_error = 2132019452;
        public static int arc_low_power_notallow_upgrade = 2132019453;
        public static int arc_main_poewer_disconnect = 2132019454;
        public static int arc_main_poewer_or_battery_upgrade = 2132019455;
        public static int arc_medical_alarm_link_siren = 2132019456;
        public static int arc_mode_guidance_tip = 2132019457;
        public static int arc_more_router_channel_chime = 2132019458;
        public static int arc_offline = 2132019459;
        public static int arc_open_times = 2132019460;
        public static int arc_part_capture_time = 2132019461;
        public static int arc_part_iv_alarm_status_indicator = 2132019462;
        public static int arc_part_priority_tv = 2132019463;
        public static int arc_part_tv_allocation_area_tip = 2132019464;
        public static int arc_part_tv_allocation_area_tip_new = 2132019465;
        public static int arc_part_uodate = 2132019466;
        public static int arc_part_update_emergency_button = 2132019467;
        public static int arc_pin_input_error = 2132019468;
        public static int arc_power = 2132019469;
        /**
         * The digit suffixes follow the value order: arc_r1, arc_r2 and arc_r3 take 2132019470,
         * 2132019471 and 2132019472, each one above the last.
         */
        public static int arc_r1 = 2132019470;
        public static int arc_r2 = 2132019471;
        public static int arc_r3 = 2132019472;
        public static int arc_relay = 2132019473;
        public static int arc_relay_status = 2132019474;
        public static int arc_resistance_value_equal_tip = 2132019475;
        public static int arc_share_account = 2132019476;
        public static int arc_share_setting = 2132019477;
        /**
         * arc_sia_1 and arc_sia_2 sit on adjacent values, 2132019478 and 2132019479, in step with
         * their trailing digits.
         */
        public static int arc_sia_1 = 2132019478;
        public static int arc_sia_2 = 2132019479;
        public static int arc_single_buttom_tips = 2132019480;
        public static int arc_smart_switch = 2132019481;
        public static int arc_softap_tip1 = 2132019482;
        public static int arc_sos_button_tip = 2132019483;
        public static int arc_upgrade_error = 2132019484;
        public static int arc_view_text = 2132019485;
        public static int arc_water = 2132019486;
        public static int arc_wireless_keyboard = 2132019487;
        /**
         * area_ names follow the arc_ run directly at 2132019488. At the third character, 'e'
         * (101) is above 'c' (99), so every area_ name sorts after every arc_ name.
         */
        public static int area_is_max = 2132019488;
        public static int area_not_has_part = 2132019489;
        public static int arm_again_tip = 2132019490;
        public static int arm_arming = 2132019491;
        public static int arm_indicator = 2132019492;
        public static int arm_tip_description = 2132019493;
        public static int armed_by = 2132019494;
        public static int armed_by_schedule = 2132019495;
        public static int armed_using = 2132019496;
        /**
         * Uppercase 'P' (80) sorts below lowercase 's' (115). So arming_P, arming_P1 and arming_P2
         * take 2132019497 through 2132019499, and arming_state only comes next at 2132019500.
         */
        public static int arming_P = 2132019497;
        public static int arming_P1 = 2132019498;
        public static int arming_P2 = 2132019499;
        public static int arming_state = 2132019500;
        public static int arming_total = 2132019501;
        public static int atf_fault_start = 2132019502;
        public static int atf_fault_stop = 2132019503;
        public static int attempt_by = 2132019504;
        public static int attenuation_mode = 2132019505;
        public static int attenuation_tips = 2132019506;
        /**
         * 2132019507 belongs to no field: attenuation_tips ends at 2132019506 and
         * audio_recording_tips starts at 2132019508.
         */
        public static int audio_recording_tips = 2132019508;
        public static int audit_message = 2132019509;
        public static int auto_mode = 2132019510;
        public static int auto_track_detect_off = 2132019511;
        public static int auto_track_detect_on = 2132019512;
        public static int auto_track_getting_failed = 2132019513;
        public static int auto_track_setting_failed = 2132019514;
        /**
         * The underscore (95) sorts below 'a' (97). That puts b_e_t_a first among the b names at
         * 2132019515, ahead of backup_power_failure at 2132019516.
         */
        public static int b_e_t_a = 2132019515;
        public static int backup_power_failure = 2132019516;
        public static int backup_power_restored = 2132019517;
        public static int bad = 2132019518;
        public static int battery = 2132019519;
        public static int battery_level = 2132019520;
        public static int battery_low_power_stop = 2132019521;
        public static int before_next = 2132019522;
        public static int before_next_close_ap = 2132019523;
        public static int before_next_close_ap_tip = 2132019524;
        public static int before_next_do1 = 2132019525;
        public static int before_next_do2 = 2132019526;
        public static int before_next_keyfob_tips2 = 2132019527;
        /**
         * best takes 2132019528 before better at 2132019529. The two names share "be", then 's'
         * (115) sorts below 't' (116).
         */
        public static int best = 2132019528;
        public static int better = 2132019529;
        public static int bind_device = 2132019530;
        public static int bind_device_failed = 2132019531;
        public static int bind_device_num_lowest_limit = 2132019532;
        public static int bind_fail_error = 2132019533;
        public static int bind_fail_error_1 = 2132019534;
        public static int bind_fail_error_2 = 2132019535;
        /**
         * The values jump from 2132019535 to 2132019538, leaving 2132019536 and 2132019537 unheld.
         * The name bit_ate_error_tips is used exactly as it stands; it still sorts between
         * bind_fail_error_2 and bit_rate_type.
         */
        public static int bit_ate_error_tips = 2132019538;
        public static int bit_rate_type = 2132019539;
        public static int blacklist_alarm = 2132019540;
        public static int bluetooth_card_delete_hint = 2132019541;
        public static int bluetooth_card_register_code_explanation = 2132019542;
        public static int bluetooth_not_allowed_tip = 2132019543;
        public static int bluetooth_status_off = 2132019544;
        public static int bluetooth_tip_closer = 2132019545;
        public static int bluetooth_tip_searching = 2132019546;
        public static int bottom_bar_index = 2132019547;
        public static int bottom_bar_me = 2132019548;
        public static int bottom_bar_message = 2132019549;
        public static int bottom_bar_record = 2132019550;
        public static int bottom_sheet_behavior = 2132019551;
        public static int bottom_window = 2132019552;
        /**
         * 2132019553 and 2132019554 belong to no field. The previous entry is 2132019552.
         */
        public static int bottomsheet_action_expand_halfway = 2132019555;
        /**
         * Another two-value skip: 2132019556 and 2132019557 are unheld before this entry at
         * 2132019558.
         */
        public static int break_begin_time = 2132019558;
        public static int break_deal_period = 2132019559;
        public static int break_fix_time = 2132019560;
        public static int break_has_fix = 2132019561;
        public static int break_msg_channel_offline = 2132019562;
        public static int break_msg_device_temperature_exception = 2132019563;
        public static int break_msg_disk_exception = 2132019564;
        public static int break_msg_image_exception = 2132019565;
        public static int break_msg_recording_exception = 2132019566;
        public static int break_msg_voltage_exception = 2132019567;
        public static int break_not_fix = 2132019568;
        public static int break_order_fix = 2132019569;
        public static int break_type = 2132019570;
        public static int bridge_device_detail_running_cpu_utilization = 2132019571;
        public static int bridge_device_detail_running_memory_employment_rate = 2132019572;
        /**
         * Four values, 2132019573 to 2132019576, lie between
         * bridge_device_detail_running_memory_employment_rate at 2132019572 and this entry at
         * 2132019577. It is the second-largest skip in the table.
         */
        public static int bshare_cancel_msg = 2132019577;
        public static int bshare_msg = 2132019578;
        /**
         * 2132019579 is skipped between bshare_msg and btn_text_gallery.
         */
        public static int btn_text_gallery = 2132019580;
        public static int btn_text_input = 2132019581;
        public static int btn_text_net = 2132019582;
        /**
         * Three values are skipped here, 2132019583 to 2132019585, since btn_text_net ends at
         * 2132019582.
         */
        public static int button_description = 2132019586;
        /**
         * 2132019587 and 2132019588 are unheld. The twelve bypass_mode_ fields then fill
         * 2132019589 to 2132019600 without a break, ordered by full name rather than by any shared
         * suffix.
         */
        public static int bypass_mode_extended_exchannel_operator = 2132019589;
        public static int bypass_mode_operator = 2132019590;
        public static int bypass_mode_reset = 2132019591;
        public static int bypass_mode_reset_extended_exchannel = 2132019592;
        public static int bypass_mode_reset_extended_exchannel_operator = 2132019593;
        public static int bypass_mode_reset_operator = 2132019594;
        public static int bypass_mode_tamper_extended_exchannel_operator = 2132019595;
        public static int bypass_mode_tamper_operator = 2132019596;
        public static int bypass_mode_tamper_reset = 2132019597;
        public static int bypass_mode_tamper_reset_extended_exchannel = 2132019598;
        public static int bypass_mode_tamper_reset_extended_exchannel_operator = 2132019599;
        public static int bypass_mode_tamper_reset_operator = 2132019600;
        /**
         * The four bypass_state_ fields continue straight on from the bypass_mode_ run, taking
         * 2132019601 to 2132019604.
         */
        public static int bypass_state_active = 2132019601;
        public static int bypass_state_bypassed = 2132019602;
        public static int bypass_state_isolated = 2132019603;
        public static int bypass_state_test = 2132019604;
        public static int cache_data_clear = 2132019605;
        public static int calendar_default = 2132019606;
        /**
         * The day names sort by character code, not weekday: Fri, Mon, Sat, Sun, Thur, Tues, Wed
         * take 2132019607 to 2132019613. An offset from 2132019607 therefore does not give a day's
         * position; Mon is 2132019608, one above Fri.
         */
        public static int calendar_dialog_Fri = 2132019607;
        public static int calendar_dialog_Mon = 2132019608;
        public static int calendar_dialog_Sat = 2132019609;
        public static int calendar_dialog_Sun = 2132019610;
        public static int calendar_dialog_Thur = 2132019611;
        public static int calendar_dialog_Tues = 2132019612;
        public static int calendar_dialog_Wed = 2132019613;
        public static int calendar_select_title = 2132019614;
        public static int call_hang_up = 2132019615;
        /**
         * The seven call_notification_ fields form the run 2132019616 to 2132019622. Their order
         * comes from the word after the prefix, answer through screening, not from any call
         * sequence.
         */
        public static int call_notification_answer_action = 2132019616;
        public static int call_notification_answer_video_action = 2132019617;
        public static int call_notification_decline_action = 2132019618;
        public static int call_notification_hang_up_action = 2132019619;
        public static int call_notification_incoming_text = 2132019620;
        public static int call_notification_ongoing_text = 2132019621;
        public static int call_notification_screening_text = 2132019622;
        public static int call_test_failed = 2132019623;
        public static int call_test_success = 2132019624;
        public static int calling_fragment_hang_up = 2132019625;
        public static int calling_sound_source_bluetooth_headset = 2132019626;
        public static int calling_sound_source_headset = 2132019627;
        public static int calling_sound_source_speaker = 2132019628;
        /**
         * 2132019629 is unheld between calling_sound_source_speaker and camera_add_failed_reason.
         */
        public static int camera_add_failed_reason = 2132019630;
        public static int camera_module_connected = 2132019631;
        /**
         * camrea_module_disconnected is used as it stands. At the fourth character 'r' (114) is
         * above 'e' (101), so it sorts after camera_module_connected and takes the next value,
         * 2132019632.
         */
        public static int camrea_module_disconnected = 2132019632;
        /**
         * 2132019633 is skipped before cancel_add_camera.
         */
        public static int cancel_add_camera = 2132019634;
        public static int cancel_add_card_failed = 2132019635;
        /**
         * The prefix rule groups by digit. cancel_application1 and its _failed, _ornot and
         * _success forms take 2132019636 to 2132019639 before any cancel_application2 name. The
         * application2 set then repeats the same order at 2132019640 to 2132019643, so matching
         * suffixes sit exactly four apart.
         */
        public static int cancel_application1 = 2132019636;
        public static int cancel_application1_failed = 2132019637;
        public static int cancel_application1_ornot = 2132019638;
        public static int cancel_application1_success = 2132019639;
        public static int cancel_application2 = 2132019640;
        public static int cancel_application2_failed = 2132019641;
        public static int cancel_application2_ornot = 2132019642;
        public static int cancel_application2_success = 2132019643;
        public static int cancel_deposti_before_delete = 2132019644;
        public static int cancel_deposti_before_delete2 = 2132019645;
        public static int cancel_pair = 2132019646;
        public static int cancel_pair_failed = 2132019647;
        public static int cancel_wait = 2132019648;
        public static int cancellate_account_has_device = 2132019649;
        public static int captcha_verify_fail = 2132019650;
        public static int captcha_verify_success = 2132019651;
        public static int captcha_verify_tip = 2132019652;
        public static int captcha_verify_title = 2132019653;
        public static int capture_device = 2132019654;
        public static int capture_image_quality = 2132019655;
        public static int capture_module_error = 2132019656;
        public static int capture_setting = 2132019657;
        public static int capture_test = 2132019658;
        public static int capture_time = 2132019659;
        public static int capture_tip_tv = 2132019660;
        public static int capture_transmission = 2132019661;
        public static int capture_transmission_quick_tip = 2132019662;
        public static int capture_wait_msg = 2132019663;
        public static int car_trust = 2132019664;
        public static int car_untrust = 2132019665;
        /**
         * The 28 catalyst_ fields hold the contiguous run 2132019666 to 2132019693, since
         * 2132019693 − 2132019666 + 1 = 28.
         */
        public static int catalyst_change_bundle_location = 2132019666;
        public static int catalyst_copy_button = 2132019667;
        public static int catalyst_debug = 2132019668;
        public static int catalyst_debug_chrome = 2132019669;
        public static int catalyst_debug_chrome_stop = 2132019670;
        public static int catalyst_debug_connecting = 2132019671;
        public static int catalyst_debug_error = 2132019672;
        public static int catalyst_debug_nuclide = 2132019673;
        public static int catalyst_debug_nuclide_error = 2132019674;
        public static int catalyst_debug_stop = 2132019675;
        public static int catalyst_dismiss_button = 2132019676;
        public static int catalyst_heap_capture = 2132019677;
        public static int catalyst_hot_reloading = 2132019678;
        public static int catalyst_hot_reloading_auto_disable = 2132019679;
        public static int catalyst_hot_reloading_auto_enable = 2132019680;
        public static int catalyst_hot_reloading_stop = 2132019681;
        public static int catalyst_inspector = 2132019682;
        public static int catalyst_loading_from_url = 2132019683;
        public static int catalyst_perf_monitor = 2132019684;
        public static int catalyst_perf_monitor_stop = 2132019685;
        public static int catalyst_reload = 2132019686;
        public static int catalyst_reload_button = 2132019687;
        public static int catalyst_reload_error = 2132019688;
        public static int catalyst_report_button = 2132019689;
        public static int catalyst_sample_profiler_disable = 2132019690;
        public static int catalyst_sample_profiler_enable = 2132019691;
        public static int catalyst_settings = 2132019692;
        public static int catalyst_settings_title = 2132019693;
        public static int center_account = 2132019694;
        public static int center_account_can_not_be_empty = 2132019695;
        public static int chanel_enable_tip = 2132019696;
        public static int change_config_net_way = 2132019697;
        public static int channel_adjustment = 2132019698;
        public static int channel_input_status_circuit = 2132019699;
        public static int channel_input_status_prevent_remove = 2132019700;
        public static int channel_no_bind_siren = 2132019701;
        public static int channel_talk_close = 2132019702;
        public static int channel_talk_open = 2132019703;
        public static int channel_type = 2132019704;
        public static int character_counter_content_description = 2132019705;
        public static int character_counter_overflowed_content_description = 2132019706;
        public static int character_counter_pattern = 2132019707;
        public static int check = 2132019708;
        /**
         * check at 2132019708 is directly followed by check_VTO at 2132019709. Uppercase 'V' (86)
         * sorts below lowercase 'd', so it precedes check_device_problem.
         */
        public static int check_VTO = 2132019709;
        public static int check_device_problem = 2132019710;
        public static int check_exit_tips = 2132019711;
        public static int check_fail_tip = 2132019712;
        public static int check_failed_reason = 2132019713;
        public static int check_failed_text = 2132019714;
        public static int check_ing_text = 2132019715;
        public static int check_net_problem = 2132019716;
        public static int check_no_subscribe = 2132019717;
        public static int check_other_problem = 2132019718;
        public static int check_over = 2132019719;
        public static int check_problems = 2132019720;
        public static int check_success_text = 2132019721;
        public static int checkversion_alreadynew = 2132019722;
        public static int checkversion_check = 2132019723;
        public static int checkversion_checking = 2132019724;
        public static int checkversion_failed = 2132019725;
        /**
         * A mixed-case name sorts by character code like the rest. chooseFavFolderTitle lands
         * after checkversion_failed because at the third character 'o' is above 'e'.
         */
        public static int chooseFavFolderTitle = 2132019726;
        public static int clear_cache = 2132019727;
        public static int clear_text_end_icon_content_description = 2132019728;
        public static int click_config_network = 2132019729;
        public static int click_text_wake_up_device = 2132019730;
        public static int click_to_listen = 2132019731;
        public static int click_to_talk = 2132019732;
        public static int close_cruise_plan_text = 2132019733;
        public static int closed = 2132019734;
        public static int closing_action_detected = 2132019735;
        /**
         * The 36 cloud_ fields run unbroken from 2132019736 to 2132019771. The name
         * cloud_add_devcie_config_title is used as it stands; it sorts first because "devc" falls
         * below "devi".
         */
        public static int cloud_add_devcie_config_title = 2132019736;
        public static int cloud_add_device_bind_by_others = 2132019737;
        public static int cloud_add_device_bind_by_others_back = 2132019738;
        public static int cloud_add_device_bind_by_others_new = 2132019739;
        public static int cloud_add_device_bound_by_self = 2132019740;
        public static int cloud_add_device_default = 2132019741;
        public static int cloud_add_device_not_support = 2132019742;
        public static int cloud_add_device_settings_summertime_rule = 2132019743;
        public static int cloud_add_device_summer_time = 2132019744;
        public static int cloud_add_device_summer_time_hint = 2132019745;
        public static int cloud_add_device_time_zone = 2132019746;
        public static int cloud_add_device_time_zone_default_hint = 2132019747;
        public static int cloud_add_device_time_zone_exit = 2132019748;
        public static int cloud_create_no_device = 2132019749;
        public static int cloud_delete_device_error = 2132019750;
        public static int cloud_device = 2132019751;
        public static int cloud_device_again_pwd = 2132019752;
        public static int cloud_device_list_refresh_fail_toast = 2132019753;
        public static int cloud_device_modify_dev_name_fail = 2132019754;
        public static int cloud_device_modify_dev_name_success = 2132019755;
        public static int cloud_device_name = 2132019756;
        public static int cloud_device_new_pwd = 2132019757;
        public static int cloud_device_old_pwd = 2132019758;
        public static int cloud_disk_account_null = 2132019759;
        public static int cloud_disk_downdload_progress = 2132019760;
        public static int cloud_disk_login = 2132019761;
        public static int cloud_disk_offline = 2132019762;
        public static int cloud_disk_password_null = 2132019763;
        public static int cloud_no_package_go_buy = 2132019764;
        public static int cloud_no_package_tips = 2132019765;
        public static int cloud_pwd_valid_tips = 2132019766;
        public static int cloud_service_connect_time = 2132019767;
        public static int cloud_storage_my_order = 2132019768;
        public static int cloud_storage_order_details = 2132019769;
        public static int cloud_storage_underline = 2132019770;
        public static int cloud_valid_code_send = 2132019771;
        public static int cms_domain_name = 2132019772;
        public static int cms_set_ip = 2132019773;
        public static int co_gas_leak_detected = 2132019774;
        public static int co_gas_leak_stoped = 2132019775;
        public static int code_rate = 2132019776;
        public static int collection_duration_setting_limit_tip = 2132019777;
        public static int collection_length_limit_tip = 2132019778;
        public static int collection_limit_outside_string = 2132019779;
        public static int collection_not_exist_tip = 2132019780;
        public static int collection_point_edit_failed = 2132019781;
        public static int collection_point_edit_success = 2132019782;
        public static int collection_point_edit_tip = 2132019783;
        public static int collection_point_edit_title = 2132019784;
        public static int collection_point_failed_tip = 2132019785;
        public static int collection_point_name = 2132019786;
        public static int collection_point_page_tip = 2132019787;
        public static int collection_point_same_tip = 2132019788;
        public static int collection_point_select_tip = 2132019789;
        public static int collection_point_success_tip = 2132019790;
        public static int collection_point_tab_title = 2132019791;
        public static int collection_point_wait_duration_title = 2132019792;
        /**
         * The last value before the table's largest skip.
         */
        public static int com_DisplayName = 2132019793;
        /**
         * The 23 values 2132019794 to 2132019816 belong to no field, between com_DisplayName at
         * 2132019793 and this entry at 2132019817. com_DisplayName sorts first because '_' (95)
         * falls below 'b' (98).
         */
        public static int combobox_description = 2132019817;
        public static int commit_failed = 2132019818;
        public static int commit_success = 2132019819;
        /**
         * From here to the end, the 53 common_ fields hold the unbroken run 2132019820 to
         * 2132019872. That is 53 values with no skip.
         */
        public static int common_add_new_schedule_limit = 2132019820;
        public static int common_afternoon = 2132019821;
        public static int common_alert_hint = 2132019822;
        public static int common_all_day = 2132019823;
        public static int common_am_capital = 2132019824;
        public static int common_auth_code = 2132019825;
        public static int common_breakup_toast = 2132019826;
        public static int common_button_close = 2132019827;
        public static int common_button_done = 2132019828;
        public static int common_button_get_valid_code = 2132019829;
        public static int common_button_know = 2132019830;
        public static int common_button_open = 2132019831;
        public static int common_button_setting = 2132019832;
        public static int common_cancel = 2132019833;
        public static int common_canceled = 2132019834;
        public static int common_change_not_save_hint = 2132019835;
        public static int common_close = 2132019836;
        public static int common_confirm_upload = 2132019837;
        public static int common_data_delete_tip = 2132019838;
        public static int common_detail = 2132019839;
        public static int common_dev_list = 2132019840;
        public static int common_device_permission = 2132019841;
        public static int common_device_permission_playback_tips = 2132019842;
        public static int common_device_permission_preview = 2132019843;
        public static int common_device_permission_preview_tips = 2132019844;
        public static int common_device_qr_code = 2132019845;
        public static int common_evening = 2132019846;
        public static int common_file_uploading = 2132019847;
        public static int common_forbidden = 2132019848;
        /**
         * The 15 common_google_play_services_ fields sit together at 2132019849 to 2132019863,
         * inside the common_ run. They are ordered by the trailing words.
         */
        public static int common_google_play_services_enable_button = 2132019849;
        public static int common_google_play_services_enable_text = 2132019850;
        public static int common_google_play_services_enable_title = 2132019851;
        public static int common_google_play_services_install_button = 2132019852;
        public static int common_google_play_services_install_text = 2132019853;
        public static int common_google_play_services_install_title = 2132019854;
        public static int common_google_play_services_notification_channel_name = 2132019855;
        public static int common_google_play_services_notification_ticker = 2132019856;
        public static int common_google_play_services_unknown_issue = 2132019857;
        public static int common_google_play_services_unsupported_text = 2132019858;
        public static int common_google_play_services_update_button = 2132019859;
        public static int common_google_play_services_update_text = 2132019860;
        public static int common_google_play_services_update_title = 2132019861;
        public static int common_google_play_services_updating_text = 2132019862;
        public static int common_google_play_services_wear_update_text = 2132019863;
        public static int common_is_abandon_change = 2132019864;
        public static int common_leave_feedback = 2132019865;
        public static int common_link_channel = 2132019866;
        public static int common_login = 2132019867;
        public static int common_login_failed = 2132019868;
        public static int common_logout = 2132019869;
        public static int common_manual_review = 2132019870;
        /**
         * common_mins (2132019871) precedes common_minute (2132019872): after "common_min", 's'
         * (115) sorts below 'u' (117).
         */
        public static int common_mins = 2132019871;
        /**
         * The highest value in the table, 2132019872. It sits about 15.46 million below the int
         * maximum of 2147483647, so every value here is a positive int.
         */
        public static int common_minute = 2132019872;
}
