/*
 * Maps string names to fixed int resource identifiers, as public static fields that code reads
 * directly; there are no methods, instances or shared logic. Static initializers assign every
 * value when the class is first initialized. The values rise strictly from the first field to the
 * last, so no two fields share a value, and that rising order follows the sort order of the field
 * names. No field is final, so each read fetches the field at run time rather than a value copied
 * in at compile time, and an assignment anywhere changes what every later reader gets.
 */
package com.ralrevel.add_device;

// Public static int fields, each a resource identifier for a string, covering input hints, IP and
// login messages, light and LED settings, local file and cloud options, and message text.
public final class StringResourceIds {
    /**
     * This is the lowest value in the class. The twelve fields from here through input_type_sensor
     * run from 2132021603 to 2132021614 without a break, each one above the last. For example,
     * input_pin_tip is 2132021603 + 5 = 2132021608.
     */
    public static int input_contract_id_tip = 2132021603;
    public static int input_current = 2132021604;
    public static int input_device_or_channel_tip = 2132021605;
    public static int input_favorite_name = 2132021606;
    public static int input_pin_error_tip = 2132021607;
    public static int input_pin_tip = 2132021608;
    public static int input_pulse_param_tip = 2132021609;
    public static int input_quick_response_name_hint = 2132021610;
    public static int input_scene_name_hint = 2132021611;
    public static int input_serial_number = 2132021612;
    public static int input_type = 2132021613;
    public static int input_type_sensor = 2132021614;

    /**
     * The step of one carries across the blank line above: 2132021615 is exactly one past
     * input_type_sensor. The blank lines here group fields for the eye only and do not mark a
     * change in numbering.
     */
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
     * The capital letters in ivs_CarDetection and ivs_Showtime are part of the names, and Java
     * names are case sensitive, so references must match them exactly.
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
    /**
     * The locked and unlocked fields here are direct neighbours, 2132021643 and 2132021644, so
     * unlocked is locked + 1. This does not hold for every such pair in the class.
     */
    public static int lcdkey_locked = 2132021643;
    public static int lcdkey_unlocked = 2132021644;
    public static int learn_more = 2132021645;

    public static int leave_word = 2132021646;
    public static int led_brightness = 2132021647;
    public static int led_indicator = 2132021648;
    public static int led_tip_description = 2132021649;
    /**
     * The numbering jumps from 2132021649 for led_tip_description to 2132021659 here. No field in
     * this class holds 2132021650 through 2132021658, so stepping by one from led_tip_description
     * does not reach lid_closed. After the jump the run resumes, one per field, through the lid
     * and light fields.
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

    /**
     * These fields are not final, so they are not compile-time constants. A switch cannot use
     * StringResourceIds.loading, or any other field here, as a case label; code that branches on
     * these ids has to compare them with if/else.
     */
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
     * The local_file_clould_ fields are spelled exactly as shown, and they are separate from the
     * local_file_cloud_ fields above. Each set has its own values, and because cloud sorts before
     * clould, the cloud set comes first. A reference has to use the exact spelling of the field it
     * wants.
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
    public static int local_network_permission_addDevice = 2132021715;

    /**
     * This value is one past local_network_permission_addDevice at 2132021715. Both names keep
     * their mixed case as written, and the two fields sit next to each other only because
     * addDevice sorts before device.
     */
    public static int local_network_permission_device = 2132021716;
    public static int local_network_permission_preview = 2132021717;
    public static int local_network_permission_request = 2132021718;
    public static int local_network_permission_setting = 2132021719;
    public static int local_network_permission_subTitle = 2132021720;
    public static int local_pic = 2132021721;
    public static int local_port = 2132021722;
    public static int local_setting_denoise = 2132021723;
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
    /**
     * The base field and its _time variant hold adjacent values, 2132021760 and 2132021761. They
     * are two distinct identifiers, not one id plus an offset read elsewhere.
     */
    public static int login_reget_verification_code = 2132021760;
    public static int login_reget_verification_code_time = 2132021761;
    public static int login_signin = 2132021762;
    public static int login_switch_accound = 2132021763;
    public static int login_switch_verify = 2132021764;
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
     * The eleven m3_sys_motion_easing_ fields run unbroken from 2132021784 to 2132021794. The next
     * field, maintain_service, continues at 2132021795, so the step of one holds right up to it.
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
     * The numbering skips 2132021796 here: maintain_service is 2132021795 and malicious_alarm is
     * 2132021797. No blank line marks this skip, while some blank lines elsewhere fall where the
     * numbering does not skip, so only the values show where a run breaks.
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
     * Another single skip: material_clock_toggle_content_description is 2132021808 and
     * material_hour_selection is 2132021810. No field here holds 2132021809.
     */
    public static int material_hour_selection = 2132021810;
    public static int material_hour_suffix = 2132021811;
    public static int material_minute_selection = 2132021812;
    public static int material_minute_suffix = 2132021813;
    /**
     * The five material_motion_easing_ fields take 2132021814 through 2132021818 in order. The
     * slider pair that follows continues the run at 2132021819 and 2132021820.
     */
    public static int material_motion_easing_accelerated = 2132021814;
    public static int material_motion_easing_decelerated = 2132021815;
    public static int material_motion_easing_emphasized = 2132021816;
    public static int material_motion_easing_linear = 2132021817;
    public static int material_motion_easing_standard = 2132021818;
    public static int material_slider_range_end = 2132021819;
    public static int material_slider_range_start = 2132021820;

    /**
     * The run breaks once more: material_slider_range_start is 2132021820 and this field is
     * 2132021822, skipping 2132021821. The seven timepicker fields then run through 2132021828.
     */
    public static int material_timepicker_am = 2132021822;
    public static int material_timepicker_clock_mode_description = 2132021823;
    public static int material_timepicker_hour = 2132021824;
    public static int material_timepicker_minute = 2132021825;
    public static int material_timepicker_pm = 2132021826;
    public static int material_timepicker_select_time = 2132021827;
    public static int material_timepicker_text_input_mode_description = 2132021828;

    /**
     * The value 2132021829 is skipped between the last timepicker field and this one. From here
     * the mdp_ fields go on without a break, including across the blank lines that separate them.
     */
    public static int max_select_collection_tip = 2132021830;
    public static int mdp_clear = 2132021831;
    public static int mdp_close = 2132021832;

    public static int mdp_details = 2132021833;
    public static int mdp_drag_it_here_to_move_it = 2132021834;
    public static int mdp_file_explorer = 2132021835;

    public static int mdp_loading = 2132021836;
    public static int mdp_no_more_leave_tip = 2132021837;
    /**
     * The nine mdp_xlistview_ fields hold 2132021838 to 2132021846. Footer names sort before
     * header names, so every footer id is lower than every header id.
     */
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
    public static int med_PrivateCover = 2132021853;

    /**
     * The value 2132021854 is skipped: med_PrivateCover is 2132021853 and medical_alarm is
     * 2132021855. Stepping by one from med_PrivateCover does not reach this field.
     */
    public static int medical_alarm = 2132021855;
    public static int medical_alarm_is_pressed = 2132021856;
    public static int menu_description = 2132021857;

    public static int menu_setting_edit_index = 2132021858;
    public static int menu_setting_edit_other = 2132021859;
    public static int menu_setting_edit_over_7_toast = 2132021860;
    public static int menu_setting_edit_toast = 2132021861;
    public static int menu_setting_tips = 2132021862;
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

    /**
     * Locked and unlocked are not neighbours here. message_device_offline_reminder sits between
     * them at 2132021891, so message_device_unlocked is message_device_locked + 2, not + 1 as with
     * the lcdkey pair.
     */
    public static int message_device_locked = 2132021890;
    public static int message_device_offline_reminder = 2132021891;
    public static int message_device_unlocked = 2132021892;
    public static int message_event_arming_or_disarming = 2132021893;
    public static int message_event_smart = 2132021894;
    public static int message_event_type = 2132021895;
    public static int message_external_alarm = 2132021896;
    /**
     * Here the failure and restored fields are adjacent, 2132021897 and 2132021898, because no
     * other name sorts between them.
     */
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
    /**
     * The weekday fields follow alphabetical order, not calendar order: friday 2132021908, monday
     * 2132021909, saturday 2132021910, sunday 2132021911, thursday 2132021912, tuesday 2132021913,
     * wednesday 2132021914. Adding a day index to message_headdate_monday therefore picks the
     * wrong day. For example, monday + 1 gives 2132021910, the saturday field.
     */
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
    /**
     * Each _new variant is its own field with its own value, one above its base name: 2132021975
     * and 2132021976 here, 2132021979 and 2132021980 for the distamper pair below. One cannot be
     * read in place of the other.
     */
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
    /**
     * The primary fault and restored fields are adjacent, 2132021988 and 2132021989. The names are
     * spelled as they stand, so references must match them exactly.
     */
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
     * This field holds 2132022000, and the next one, message_pushconfig_timesettip, holds
     * 2132022001. The count continues past this value with no break.
     */
    public static int message_pushcentermsg_failetogetmsg = 2132022000;

    public static int message_pushconfig_timesettip = 2132022001;
    public static int message_receive_reminder_tip = 2132022002;
    public static int message_refresh_get_more_msg_tip = 2132022003;
    public static int message_resolution_ratio_change = 2132022004;
    public static int message_sd_card_alarm = 2132022005;
    public static int message_sd_card_health_not_enough = 2132022006;
    public static int message_sd_card_not_enough = 2132022007;
    /**
     * The secondary pair, 2132022008 and 2132022009, lies exactly 20 above the primary pair
     * (2132021988 + 20 = 2132022008). That spacing comes only from the fields that sort between
     * the two pairs.
     */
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
     * The value 2132022038 is skipped between message_voip_call_phone_tip and this field. The
     * messgae_ names keep the spelling shown; they sort after every message_ field, which is why
     * they hold the two highest values in the class.
     */
    public static int messgae_access_type = 2132022039;
    /**
     * This is the highest value in the class. It is 15461607 below Integer.MAX_VALUE (2147483647),
     * so every value here fits in an int and stays positive, and comparisons between these ids
     * follow the listed order.
     */
    public static int messgae_alarm_type = 2132022040;
}
