/*
 * Holds a flat table of int identifiers, one per public static field, with no methods and no logic
 * beyond the values themselves. The static initializer assigns every field once, in the order
 * written, when the class is first initialized. Values rise by one from field to field except at a
 * few gaps, so within this class each value belongs to exactly one name. No field is final, so any
 * code that can see the class can reassign one, and every later reader sees the new number. The
 * class cannot be subclassed, but because it declares no constructor Java supplies a public
 * no-argument one, and an instance would carry no state.
 */
package app.resources2;

// Resource identifiers for UI strings.
public final class StringResourceIds {

    /**
     * This is the first and smallest value in the table. The field is public static but not final,
     * so under Java rules it is not a constant expression. It cannot be a switch case label or an
     * annotation element value, and javac does not inline it into other classes, so every use
     * reads the field at run time. Reading it, or any field below, first triggers initialization
     * of the class. A changed number here reaches other classes after only this class is
     * recompiled.
     */
    public static int input_type = 2132021613;
    /**
     * The first run of consecutive values starts at input_type. The 37 fields from input_type
     * through led_tip_description hold 2132021613 through 2132021649, since 2132021649 −
     * 2132021613 + 1 = 37. Each one is exactly one more than the field above it, as 2132021613
     * then 2132021614 shows here.
     */
    public static int input_type_sensor = 2132021614;
    public static int input_verify_login_title = 2132021615;
    public static int input_voltage = 2132021616;
    public static int intelligent_mode = 2132021617;
    public static int intrusion_alarm_button_pressed = 2132021618;
    public static int intrusion_alarm_stopped = 2132021619;
    public static int invalid_param_tip = 2132021620;
    public static int invalid_wifi_name = 2132021621;
    public static int invalid_wifi_pwd = 2132021622;
    public static int ip_address_illegality = 2132021623;
    public static int ip_can_not_be_empty = 2132021624;
    public static int ip_config = 2132021625;
    public static int ip_domian = 2132021626;
    public static int ip_domian_input_error = 2132021627;
    public static int ip_first_second_cannot_same = 2132021628;
    public static int ip_not_right = 2132021629;
    public static int ipc_alarm = 2132021630;
    public static int ipc_channel = 2132021631;
    public static int item_view_role_description = 2132021632;
    /**
     * The fields appear in character-code order of name, and each value is larger than the one
     * before it. So ivs_CarDetection (2132021633) comes before ivs_Showtime (2132021634), because
     * C sorts before S. Both capitals sort below every lowercase letter, so mixed case does not
     * break the ascending order of either names or values.
     */
    public static int ivs_CarDetection = 2132021633;
    public static int ivs_Showtime = 2132021634;
    public static int join_the_collect = 2132021635;
    public static int key_can_not_be_empty = 2132021636;
    public static int key_str = 2132021637;
    public static int keyboard_alarm = 2132021638;
    public static int keypad_code = 2132021639;
    public static int launch_power = 2132021640;
    public static int lcdkey_battery_fault = 2132021641;
    public static int lcdkey_battery_restored = 2132021642;
    public static int lcdkey_locked = 2132021643;
    public static int lcdkey_unlocked = 2132021644;
    public static int learn_more = 2132021645;
    public static int leave_word = 2132021646;
    public static int led_brightness = 2132021647;
    public static int led_indicator = 2132021648;
    public static int led_tip_description = 2132021649;
    /**
     * The values jump here. led_tip_description holds 2132021649 and lid_closed holds 2132021659,
     * so the nine numbers 2132021650 through 2132021658 belong to no field in this class. Code
     * that maps a number back to a name through this table has to treat any of those nine as
     * having no entry. It cannot assume every value between the smallest and largest is present.
     */
    public static int lid_closed = 2132021659;
    public static int lid_closed_tamper = 2132021660;
    public static int lid_is_open = 2132021661;
    public static int lid_is_open_tamper = 2132021662;
    public static int light_color = 2132021663;
    public static int light_duration_label = 2132021664;
    public static int light_mode_label = 2132021665;
    public static int light_not_flash = 2132021666;
    public static int light_not_flash_add_again = 2132021667;
    public static int light_strip_brightness = 2132021668;
    public static int light_strip_color = 2132021669;
    public static int light_strip_custom_mode = 2132021670;
    public static int light_strip_default_mode_label = 2132021671;
    public static int light_strip_defence_section = 2132021672;
    public static int light_strip_mode = 2132021673;
    public static int light_strip_panic_mode = 2132021674;
    public static int light_strip_party_mode = 2132021675;
    public static int light_strip_time = 2132021676;
    /**
     * From lid_closed at 2132021659 the values run by ones, with no gap, through maintain_service
     * at 2132021795. That run covers 137 fields, since 2132021795 − 2132021659 + 1 = 137.
     */
    public static int line_tail_resistance = 2132021677;
    public static int link_area = 2132021678;
    public static int link_description = 2132021679;
    public static int link_ipc_select_tip = 2132021680;
    public static int link_warning = 2132021681;
    public static int link_wireless_box = 2132021682;
    public static int listen_text = 2132021683;
    public static int live_capture_fail_for_memory = 2132021684;
    public static int live_capture_success = 2132021685;
    public static int live_sdcard_disable_use = 2132021686;
    public static int livepreview_body_ptz_reset_title = 2132021687;
    public static int livepreview_function_share_not_support_pir = 2132021688;
    public static int loading = 2132021689;
    public static int local_add_tips = 2132021690;
    public static int local_cfg_display_type = 2132021691;
    public static int local_cfg_display_type_capability = 2132021692;
    public static int local_cfg_hard_decoding = 2132021693;
    public static int local_cfg_preplayback_time = 2132021694;
    public static int local_cfg_ptz_step = 2132021695;
    public static int local_cfg_push_time = 2132021696;
    public static int local_cfg_pwd_protect = 2132021697;
    public static int local_cfg_snapshot_mode = 2132021698;
    public static int local_device = 2132021699;
    public static int local_file_cloud_copy_success = 2132021700;
    public static int local_file_cloud_share_copy_link = 2132021701;
    public static int local_file_cloud_share_faild = 2132021702;
    /**
     * local_file_clould_account follows local_file_cloud_share_faild because the two stems first
     * differ at their fifth letter, where d sorts before l. The spellings stand as written. Every
     * field is referenced by name, so renaming any of them breaks each class that uses it at
     * compile time, while changing only a value does not.
     */
    public static int local_file_clould_account = 2132021703;
    public static int local_file_clould_file_list = 2132021704;
    public static int local_file_clould_get_chn_failed = 2132021705;
    public static int local_file_clould_get_dev_failed = 2132021706;
    public static int local_file_clould_get_file_downloading = 2132021707;
    public static int local_file_clould_get_file_failed = 2132021708;
    public static int local_file_clould_remember_password = 2132021709;
    public static int local_file_clould_type = 2132021710;
    public static int local_file_empty = 2132021711;
    public static int local_file_menu_send = 2132021712;
    public static int local_file_play_failed = 2132021713;
    public static int local_file_play_no_i_frame = 2132021714;
    /**
     * local_network_permission_addDevice comes before local_network_permission_device because the
     * names already differ at a versus d, and a sorts first. The capital D later in the name plays
     * no part in the order. The two values, 2132021715 and 2132021716, follow the same sequence.
     */
    public static int local_network_permission_addDevice = 2132021715;
    public static int local_network_permission_device = 2132021716;
    public static int local_network_permission_preview = 2132021717;
    public static int local_network_permission_request = 2132021718;
    public static int local_network_permission_setting = 2132021719;
    public static int local_network_permission_subTitle = 2132021720;
    public static int local_pic = 2132021721;
    public static int local_port = 2132021722;
    public static int local_setting_denoise = 2132021723;
    /**
     * localfile_share_downloading_tips comes after local_setting_denoise (2132021723). The names
     * first differ at the sixth character, where the underscore (code 95) sorts below f (code
     * 102). This entry takes the next number, 2132021724, and location_of_mobile_phone follows at
     * 2132021726 because l sorts before t.
     */
    public static int localfile_share_downloading_tips = 2132021724;
    public static int localfile_share_safe_tips = 2132021725;
    public static int location_of_mobile_phone = 2132021726;
    public static int lock_nvr = 2132021727;
    public static int lock_nvr_delete = 2132021728;
    public static int lock_nvr_edit_tips = 2132021729;
    public static int log_account = 2132021730;
    public static int log_collecting_tip = 2132021731;
    public static int log_collection_dialog_content = 2132021732;
    public static int log_describe = 2132021733;
    public static int log_level = 2132021734;
    public static int log_type = 2132021735;
    public static int login_by_other = 2132021736;
    public static int login_by_other_login_now = 2132021737;
    public static int login_by_other_not_deal_now = 2132021738;
    public static int login_device_how_to_upgrade = 2132021739;
    public static int login_device_safe_mode_continue = 2132021740;
    public static int login_device_safe_mode_not_surpport = 2132021741;
    public static int login_error = 2132021742;
    public static int login_error_tip = 2132021743;
    public static int login_forgot = 2132021744;
    public static int login_get_verification_code = 2132021745;
    public static int login_login_detail = 2132021746;
    public static int login_login_title = 2132021747;
    public static int login_need_verify_confirm = 2132021748;
    public static int login_need_verify_des = 2132021749;
    public static int login_need_verify_title = 2132021750;
    public static int login_new_user = 2132021751;
    public static int login_old_user_activation = 2132021752;
    public static int login_oneclick_error = 2132021753;
    public static int login_other_type = 2132021754;
    public static int login_out_and_register_d = 2132021755;
    public static int login_out_error = 2132021756;
    public static int login_out_of_max_con = 2132021757;
    public static int login_problem = 2132021758;
    public static int login_pwd_error_above_5_title = 2132021759;
    public static int login_reget_verification_code = 2132021760;
    public static int login_reget_verification_code_time = 2132021761;
    public static int login_signin = 2132021762;
    public static int login_switch_accound = 2132021763;
    public static int login_switch_verify = 2132021764;
    /**
     * login_sys_version_error (2132021765) comes before login_system_busy (2132021766). The
     * underscore after sys sorts below the letter t, so the shorter stem with its underscore lands
     * first even though the other name continues with more letters.
     */
    public static int login_sys_version_error = 2132021765;
    public static int login_system_busy = 2132021766;
    public static int login_timeout = 2132021767;
    public static int login_token_fail = 2132021768;
    public static int login_user_in_black_list = 2132021769;
    public static int login_user_locked = 2132021770;
    public static int login_user_logined = 2132021771;
    public static int login_user_name = 2132021772;
    public static int login_user_pwd = 2132021773;
    public static int login_user_verify = 2132021774;
    public static int login_verification_code = 2132021775;
    public static int login_welecome_detail = 2132021776;
    public static int login_welecome_title_first = 2132021777;
    public static int login_welecome_title_second = 2132021778;
    public static int logout_tag = 2132021779;
    public static int logout_toast = 2132021780;
    public static int long_press = 2132021781;
    public static int longclick_talk_to_device = 2132021782;
    public static int low_phone_memory = 2132021783;
    /**
     * The eleven m3_ fields, 2132021784 through 2132021794, come before maintain_service. The
     * digit 3 (code 51) sorts below every lowercase letter. Within the group, the emphasized_
     * suffixes order as accelerate, decelerate, path_data, by their first letters a, d and p.
     */
    public static int m3_sys_motion_easing_emphasized = 2132021784;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2132021785;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2132021786;
    public static int m3_sys_motion_easing_emphasized_path_data = 2132021787;
    public static int m3_sys_motion_easing_legacy = 2132021788;
    public static int m3_sys_motion_easing_legacy_accelerate = 2132021789;
    public static int m3_sys_motion_easing_legacy_decelerate = 2132021790;
    public static int m3_sys_motion_easing_linear = 2132021791;
    public static int m3_sys_motion_easing_standard = 2132021792;
    public static int m3_sys_motion_easing_standard_accelerate = 2132021793;
    public static int m3_sys_motion_easing_standard_decelerate = 2132021794;
    public static int maintain_service = 2132021795;
    /**
     * This is the second gap. maintain_service holds 2132021795 and malicious_alarm holds
     * 2132021797, so 2132021796 belongs to no field. The run from here through
     * material_clock_toggle_content_description is twelve fields, 2132021797 through 2132021808.
     */
    public static int malicious_alarm = 2132021797;
    public static int management_text = 2132021798;
    public static int manual_mode = 2132021799;
    public static int manual_test_tv = 2132021800;
    public static int manual_trigger_test_report = 2132021801;
    public static int mask_alarm = 2132021802;
    public static int mask_alarm_link_siren = 2132021803;
    public static int mask_alarm_stop = 2132021804;
    public static int mask_enable = 2132021805;
    public static int mask_function_enable = 2132021806;
    public static int material_clock_display_divider = 2132021807;
    public static int material_clock_toggle_content_description = 2132021808;
    /**
     * material_hour_selection skips one number. material_clock_toggle_content_description ends at
     * 2132021808 and this field holds 2132021810, so 2132021809 has no field. The next run is
     * eleven fields, 2132021810 through 2132021820.
     */
    public static int material_hour_selection = 2132021810;
    public static int material_hour_suffix = 2132021811;
    public static int material_minute_selection = 2132021812;
    public static int material_minute_suffix = 2132021813;
    public static int material_motion_easing_accelerated = 2132021814;
    public static int material_motion_easing_decelerated = 2132021815;
    public static int material_motion_easing_emphasized = 2132021816;
    public static int material_motion_easing_linear = 2132021817;
    public static int material_motion_easing_standard = 2132021818;
    public static int material_slider_range_end = 2132021819;
    public static int material_slider_range_start = 2132021820;
    /**
     * material_timepicker_am skips one number. material_slider_range_start holds 2132021820 and
     * this field holds 2132021822, leaving 2132021821 without a field. The timepicker run is seven
     * fields, 2132021822 through 2132021828.
     */
    public static int material_timepicker_am = 2132021822;
    public static int material_timepicker_clock_mode_description = 2132021823;
    public static int material_timepicker_hour = 2132021824;
    public static int material_timepicker_minute = 2132021825;
    public static int material_timepicker_pm = 2132021826;
    public static int material_timepicker_select_time = 2132021827;
    public static int material_timepicker_text_input_mode_description = 2132021828;
    /**
     * max_select_collection_tip skips one number, 2132021829. It sorts after every material_ name
     * because the names first differ at t versus x. The run from here through med_PrivateCover is
     * 24 fields, 2132021830 through 2132021853.
     */
    public static int max_select_collection_tip = 2132021830;
    public static int mdp_clear = 2132021831;
    public static int mdp_close = 2132021832;
    public static int mdp_details = 2132021833;
    public static int mdp_drag_it_here_to_move_it = 2132021834;
    public static int mdp_file_explorer = 2132021835;
    public static int mdp_loading = 2132021836;
    public static int mdp_no_more_leave_tip = 2132021837;
    public static int mdp_xlistview_footer_hint_leave_message = 2132021838;
    public static int mdp_xlistview_footer_hint_normal = 2132021839;
    public static int mdp_xlistview_footer_hint_ready = 2132021840;
    public static int mdp_xlistview_footer_no_more = 2132021841;
    public static int mdp_xlistview_header_hint_loading = 2132021842;
    public static int mdp_xlistview_header_hint_more = 2132021843;
    public static int mdp_xlistview_header_hint_normal = 2132021844;
    public static int mdp_xlistview_header_hint_ready = 2132021845;
    public static int mdp_xlistview_header_last_time = 2132021846;
    public static int me_list_about_legal = 2132021847;
    public static int me_more_func = 2132021848;
    public static int me_more_func_alexa = 2132021849;
    public static int me_more_func_google_home = 2132021850;
    public static int me_person_info_collect = 2132021851;
    public static int me_third_part_info_collect = 2132021852;
    /**
     * med_PrivateCover (2132021853) sits after me_third_part_info_collect and before
     * medical_alarm. The underscore in me_ sorts below d, and the underscore in med_ sorts below
     * i. Its capital P does not affect the order, since the names already differ earlier.
     */
    public static int med_PrivateCover = 2132021853;
    /**
     * medical_alarm skips one number. med_PrivateCover holds 2132021853 and this field holds
     * 2132021855, so 2132021854 has no field. This starts the longest run in the table: 183
     * fields, 2132021855 through 2132022037, since 2132022037 − 2132021855 + 1 = 183.
     */
    public static int medical_alarm = 2132021855;
    public static int medical_alarm_is_pressed = 2132021856;
    public static int menu_description = 2132021857;
    public static int menu_setting_edit_index = 2132021858;
    public static int menu_setting_edit_other = 2132021859;
    public static int menu_setting_edit_over_7_toast = 2132021860;
    public static int menu_setting_edit_toast = 2132021861;
    public static int menu_setting_tips = 2132021862;
    /**
     * menubar_description (2132021863) comes after menu_setting_tips because the underscore after
     * menu sorts below b. menuitem_description then follows at 2132021864, since b sorts before i.
     */
    public static int menubar_description = 2132021863;
    public static int menuitem_description = 2132021864;
    public static int message_abnormal_audio_input = 2132021865;
    public static int message_addfriend_acceptrequest = 2132021866;
    public static int message_addfriend_receiverequest = 2132021867;
    public static int message_alarm_msg_setting = 2132021868;
    public static int message_alarm_push_enable_tip = 2132021869;
    public static int message_alarm_push_open_tip = 2132021870;
    public static int message_arc_communication_fault = 2132021871;
    public static int message_armed_while_the_system_was_abnormal_by = 2132021872;
    public static int message_audio_anomaly_detection = 2132021873;
    public static int message_audio_mutation_action = 2132021874;
    public static int message_brow_date_expire_title = 2132021875;
    public static int message_brow_share_title = 2132021876;
    public static int message_cancel_brow_share_title = 2132021877;
    public static int message_cancel_deposit_tip = 2132021878;
    public static int message_center_not_subscribe = 2132021879;
    public static int message_common_action_analysis = 2132021880;
    public static int message_content_db10_low_power = 2132021881;
    public static int message_content_low_power_of_alkelec = 2132021882;
    public static int message_content_low_power_of_litelec = 2132021883;
    public static int message_deposit_entrust_permission = 2132021884;
    public static int message_deposit_expiry_date = 2132021885;
    public static int message_device_alarm_push = 2132021886;
    public static int message_device_alarm_push_tip = 2132021887;
    public static int message_device_call_notification = 2132021888;
    public static int message_device_call_notification_tip = 2132021889;
    public static int message_device_locked = 2132021890;
    public static int message_device_offline_reminder = 2132021891;
    public static int message_device_unlocked = 2132021892;
    public static int message_event_arming_or_disarming = 2132021893;
    public static int message_event_smart = 2132021894;
    public static int message_event_type = 2132021895;
    public static int message_external_alarm = 2132021896;
    public static int message_external_power_failure = 2132021897;
    public static int message_external_power_restored = 2132021898;
    public static int message_filter = 2132021899;
    public static int message_fire_alarm = 2132021900;
    public static int message_format_storage_title = 2132021901;
    public static int message_go_evaluate = 2132021902;
    public static int message_goods_leaving_no_vehicle = 2132021903;
    public static int message_goods_leaving_package = 2132021904;
    public static int message_goods_move = 2132021905;
    public static int message_goods_take_no_vehicle = 2132021906;
    public static int message_goods_take_package = 2132021907;
    public static int message_headdate_friday = 2132021908;
    public static int message_headdate_monday = 2132021909;
    public static int message_headdate_saturday = 2132021910;
    public static int message_headdate_sunday = 2132021911;
    public static int message_headdate_thursday = 2132021912;
    public static int message_headdate_tuesday = 2132021913;
    public static int message_headdate_wednesday = 2132021914;
    public static int message_intercom_type = 2132021915;
    public static int message_linkage_cloudqueryfailed = 2132021916;
    public static int message_linkage_devicenotfound = 2132021917;
    public static int message_linkage_ignorealarm = 2132021918;
    public static int message_linkage_titleforheader = 2132021919;
    public static int message_linkage_turinoffalarmaudiofailed = 2132021920;
    public static int message_linkage_videomonitor = 2132021921;
    public static int message_logging_in = 2132021922;
    public static int message_mailbox = 2132021923;
    public static int message_message_emptymsg = 2132021924;
    public static int message_message_godetail = 2132021925;
    public static int message_message_initfailed = 2132021926;
    public static int message_message_list_newmsgandclickedupdate = 2132021927;
    public static int message_message_logintip = 2132021928;
    public static int message_message_nomoremsg = 2132021929;
    public static int message_message_receiveauthoritydevice = 2132021930;
    public static int message_message_receivenewmessage = 2132021931;
    public static int message_message_receiveshareddevice = 2132021932;
    public static int message_message_receivetranfereddevice = 2132021933;
    public static int message_message_videomsg = 2132021934;
    public static int message_module_lechange_shop_website = 2132021935;
    public static int message_module_lechange_shop_website_dvl = 2132021936;
    public static int message_module_lechange_shop_website_func = 2132021937;
    public static int message_module_message_center_lechange_shop = 2132021938;
    public static int message_module_message_center_lechange_tip = 2132021939;
    public static int message_module_personal = 2132021940;
    public static int message_module_system = 2132021941;
    /**
     * message_msg_flag_read (2132021942) comes before all the message_msgtype_ fields. After msg,
     * the underscore sorts below t, so the single short name precedes the longer group.
     */
    public static int message_msg_flag_read = 2132021942;
    public static int message_msgtype_alarmpir = 2132021943;
    public static int message_msgtype_beopeneddoor = 2132021944;
    public static int message_msgtype_checkalarm = 2132021945;
    public static int message_msgtype_deviceoffline = 2132021946;
    public static int message_msgtype_deviceonline = 2132021947;
    public static int message_msgtype_deviceshare = 2132021948;
    public static int message_msgtype_devicetransferfrom = 2132021949;
    public static int message_msgtype_human = 2132021950;
    public static int message_msgtype_humandetect = 2132021951;
    public static int message_msgtype_movealarm = 2132021952;
    public static int message_msgtype_nomovealarm = 2132021953;
    public static int message_msgtype_nozigbeeair = 2132021954;
    public static int message_msgtype_objectmoved = 2132021955;
    public static int message_msgtype_opendoorabnormal = 2132021956;
    public static int message_msgtype_packageexpirationcontent = 2132021957;
    public static int message_msgtype_packageexpirationtitle = 2132021958;
    public static int message_msgtype_pressthedoor = 2132021959;
    public static int message_msgtype_relationshipover = 2132021960;
    public static int message_msgtype_sensorabnormal = 2132021961;
    public static int message_msgtype_smokealarm = 2132021962;
    public static int message_msgtype_unbindcontent = 2132021963;
    public static int message_msgtype_unbindtitle = 2132021964;
    public static int message_msgtype_videomsg = 2132021965;
    public static int message_msgtype_wateralarm = 2132021966;
    public static int message_msgtype_wirelessdevlowpower = 2132021967;
    public static int message_niceday_msgtip = 2132021968;
    public static int message_niceday_title = 2132021969;
    public static int message_no_alarm_message_tip = 2132021970;
    public static int message_no_alarm_message_tip2 = 2132021971;
    public static int message_no_video_tip = 2132021972;
    public static int message_notification_banner = 2132021973;
    public static int message_notification_banner_tip = 2132021974;
    public static int message_notification_state_lid_enabled = 2132021975;
    public static int message_notification_state_lid_enabled_new = 2132021976;
    public static int message_notification_tips = 2132021977;
    public static int message_parking_detection = 2132021978;
    public static int message_part_enable_distamper = 2132021979;
    public static int message_part_enable_distamper_new = 2132021980;
    public static int message_part_enable_distamper_permanent = 2132021981;
    public static int message_part_enable_reactivated = 2132021982;
    public static int message_people_gathering = 2132021983;
    public static int message_personalpush_clickbuycloudstorage = 2132021984;
    public static int message_personalpush_clickbuyshareplan = 2132021985;
    public static int message_pircam_upload_failed_tip = 2132021986;
    public static int message_pircam_upload_ing_tip = 2132021987;
    public static int message_primary_atp_fualt = 2132021988;
    public static int message_primary_atp_restored = 2132021989;
    public static int message_push_audio_alarm = 2132021990;
    public static int message_push_audio_crashing_glass = 2132021991;
    public static int message_push_audio_cry = 2132021992;
    public static int message_push_audio_explosion = 2132021993;
    public static int message_push_audio_gunshot = 2132021994;
    public static int message_push_audio_scream = 2132021995;
    public static int message_push_battery_low = 2132021996;
    public static int message_push_battery_normal = 2132021997;
    public static int message_push_storage_overload = 2132021998;
    public static int message_push_video_loss = 2132021999;
    /**
     * The long run continues unbroken across this point. message_push_video_loss holds 2132021999
     * and message_pushcentermsg_failetogetmsg holds 2132022000. message_push_ sorts first because
     * its underscore is below c.
     */
    public static int message_pushcentermsg_failetogetmsg = 2132022000;
    public static int message_pushconfig_timesettip = 2132022001;
    public static int message_receive_reminder_tip = 2132022002;
    public static int message_refresh_get_more_msg_tip = 2132022003;
    public static int message_resolution_ratio_change = 2132022004;
    public static int message_sd_card_alarm = 2132022005;
    public static int message_sd_card_health_not_enough = 2132022006;
    public static int message_sd_card_not_enough = 2132022007;
    public static int message_secondary_atp_fualt = 2132022008;
    public static int message_secondary_atp_restored = 2132022009;
    public static int message_smoke_dev_remove = 2132022010;
    public static int message_smoke_exit_occupied = 2132022011;
    public static int message_smoke_fire_control_offline_fault = 2132022012;
    public static int message_smoke_fire_ext_check_fault = 2132022013;
    public static int message_smoke_firework_alarm = 2132022014;
    public static int message_smoke_goods_move = 2132022015;
    public static int message_smoke_humi_alarm = 2132022016;
    public static int message_smoke_play_mobile_phone = 2132022017;
    public static int message_smoke_sensor_fault = 2132022018;
    public static int message_smoke_smoke_alarm = 2132022019;
    public static int message_smoke_staff_absent = 2132022020;
    public static int message_smoke_staff_calling = 2132022021;
    public static int message_snap_shot_triggered = 2132022022;
    public static int message_storage_overload = 2132022023;
    public static int message_submit_evaluate = 2132022024;
    public static int message_test_report_triggered = 2132022025;
    public static int message_time_of_day = 2132022026;
    public static int message_title_someone_gohome = 2132022027;
    public static int message_title_someone_is_intimidated = 2132022028;
    public static int message_title_someone_try_to_open_the_door = 2132022029;
    public static int message_transfer_device_title = 2132022030;
    public static int message_transfer_failed_title = 2132022031;
    public static int message_transfer_success_title = 2132022032;
    public static int message_transferred_devices_tip = 2132022033;
    public static int message_unsuccessful_arming_attempted_by = 2132022034;
    public static int message_videomsg_nodeviceforvideomsg = 2132022035;
    public static int message_voip_call_phone = 2132022036;
    public static int message_voip_call_phone_tip = 2132022037;
    /**
     * messgae_access_type skips one number. message_voip_call_phone_tip holds 2132022037 and this
     * field holds 2132022039, so 2132022038 has no field. The messgae_ names follow every message_
     * name because the stems first differ at a versus g.
     */
    public static int messgae_access_type = 2132022039;
    public static int messgae_alarm_type = 2132022040;
    public static int messgae_all_type = 2132022041;
    public static int messgae_camera_type = 2132022042;
    public static int mian_menu_camera = 2132022043;
    public static int micro_detected_enable = 2132022044;
    public static int micro_distance = 2132022045;
    public static int micro_setting = 2132022046;
    public static int min_select_collection_tip = 2132022047;
    public static int mine_module_trusteeship_service = 2132022048;
    /**
     * This is the last and largest value. Values from 2132021613 to here span 437 numbers but fill
     * only 422 fields, leaving 15 without a field: the nine after led_tip_description and six
     * single gaps. Integer.MAX_VALUE is 2147483647, which is 15461598 above this value, so adding
     * one to any entry here cannot overflow an int.
     */
    public static int mine_tools_wifi_check_connect_delay = 2132022049;
}
