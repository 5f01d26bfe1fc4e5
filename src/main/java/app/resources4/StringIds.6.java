/*
 * Gives each of 389 names a distinct int value from 2132018984 to 2132019382, which other code
 * reads as StringIds.name. The class holds no methods or logic. Its only behaviour is class
 * initialization, which the JVM runs once, on first access to any field, and which assigns all 389
 * values together. The fields are static but not final, so each read fetches the field's current
 * value at run time rather than a value folded into the reading class. Declaration order matches
 * the order String.compareTo gives the names, and the values rise with it, so field order and
 * value order agree.
 */
package app.resources4;

// String resource identifiers, declared as public static int constants.
public final class StringIds {
    /**
     * Holds the smallest value in the class, 2132018984. Each later field that follows without a
     * gap holds its predecessor plus one, as Video_Records_Not_Found does with 2132018985. Because
     * the class is final and every member is static, no subclass can exist and no instance is
     * needed to read a field.
     */
    public static int Video_Records_Less_30s = 2132018984;
    public static int Video_Records_Not_Found = 2132018985;
    public static int Video_Reload_Play = 2132018986;
    public static int Video_Remove_Channel_Tips = 2132018987;
    public static int Video_Resolution = 2132018988;
    public static int Video_Resolution_Changing = 2132018989;
    public static int Video_Resolution_HD = 2132018990;
    public static int Video_Resolution_SD = 2132018991;
    /**
     * Like every field here it lacks final, so it is not a constant variable. It cannot serve as a
     * case label in a switch, and another class reading it gets whatever value the field holds at
     * that moment, not a copy fixed when that class was compiled.
     */
    public static int Video_Select_Channel_Title = 2132018992;
    public static int Video_Setting_Network = 2132018993;
    public static int Video_Snapshot = 2132018994;
    public static int Video_Snapshot_File_Saved = 2132018995;
    public static int Video_Start_Record = 2132018996;
    public static int Video_Sync_Play = 2132018997;
    public static int Video_Talk_Answered_Call_Tip = 2132018998;
    public static int Video_Talk_Busy = 2132018999;
    public static int Video_Talk_Start = 2132019000;
    public static int Video_Talk_Stopped = 2132019001;
    /**
     * Sorts after Video_Talk_Stopped because '_' (95) comes before 'i' (105) at the first
     * differing character. Its value 2132019002 is one above 2132019001, so value order follows
     * name order even among near-identical prefixes.
     */
    public static int Video_Talking = 2132019002;
    public static int Video_Tap_To_Download = 2132019003;
    public static int Video_Tour_Collection_Point_Error = 2132019004;
    public static int Video_Turn_Off_Fill_Light = 2132019005;
    public static int Video_Turn_Off_Fill_Light_Tip = 2132019006;
    public static int Video_Video_File_Delete = 2132019007;
    public static int Video_Video_White_Light_Value = 2132019008;
    public static int Video_Vto_Unlock_Text = 2132019009;
    public static int Video_White_Light_Supplement = 2132019010;
    public static int Video_White_Light_Supplement_Tip_New = 2132019011;
    public static int Video_Window_Reverse = 2132019012;
    public static int Video_Window_Reverse_Tip = 2132019013;
    public static int Video_Zoom_Add = 2132019014;
    /**
     * Closes the run that starts at Video_Records_Less_30s. That run is 32 fields from 2132018984
     * to 2132019015 with no gap: 2132019015 - 2132018984 = 31, one less than the field count.
     */
    public static int Video_Zoom_Subtract = 2132019015;
    /**
     * The value is 3 above the previous field's, so no field in this class holds 2132019016 or
     * 2132019017. Mapping either of those two ints back to a name through this class finds
     * nothing.
     */
    public static int Web_Cos_Company_DeviceLending = 2132019018;
    /**
     * The capitalized names above sort before this lowercase abc_ group because String.compareTo
     * compares char values, and uppercase letters have lower values. The step from 2132019018 to
     * 2132019024 leaves 2132019019 through 2132019023 held by no field here.
     */
    public static int abc_action_bar_home_description = 2132019024;
    public static int abc_action_bar_up_description = 2132019025;
    public static int abc_action_menu_overflow_description = 2132019026;
    public static int abc_action_mode_done = 2132019027;
    public static int abc_activity_chooser_view_see_all = 2132019028;
    public static int abc_activitychooserview_choose_application = 2132019029;
    public static int abc_capital_off = 2132019030;
    public static int abc_capital_on = 2132019031;
    public static int abc_menu_alt_shortcut_label = 2132019032;
    public static int abc_menu_ctrl_shortcut_label = 2132019033;
    public static int abc_menu_delete_shortcut_label = 2132019034;
    public static int abc_menu_enter_shortcut_label = 2132019035;
    public static int abc_menu_function_shortcut_label = 2132019036;
    public static int abc_menu_meta_shortcut_label = 2132019037;
    public static int abc_menu_shift_shortcut_label = 2132019038;
    public static int abc_menu_space_shortcut_label = 2132019039;
    public static int abc_menu_sym_shortcut_label = 2132019040;
    public static int abc_prepend_shortcut_label = 2132019041;
    public static int abc_search_hint = 2132019042;
    public static int abc_searchview_description_clear = 2132019043;
    public static int abc_searchview_description_query = 2132019044;
    public static int abc_searchview_description_search = 2132019045;
    public static int abc_searchview_description_submit = 2132019046;
    public static int abc_searchview_description_voice = 2132019047;
    public static int abc_shareactionprovider_share_with = 2132019048;
    public static int abc_shareactionprovider_share_with_application = 2132019049;
    /**
     * Ends the abc_ run: 27 contiguous fields from 2132019024 to 2132019050, since 2132019050 -
     * 2132019024 = 26.
     */
    public static int abc_toolbar_collapse_description = 2132019050;
    /**
     * Placed after abc_toolbar_collapse_description because 'n' sorts after 'c' at the third
     * character. The uppercase S later in the name plays no part in that comparison, and the value
     * simply continues the run at 2132019051.
     */
    public static int abnormalStatus = 2132019051;
    public static int about_build_date = 2132019052;
    public static int access_deny_photos = 2132019053;
    public static int account_dc_2_im = 2132019054;
    public static int account_exception = 2132019055;
    public static int account_exception_reach_unbind_limit = 2132019056;
    public static int account_not_upgrade = 2132019057;
    public static int account_register_again = 2132019058;
    public static int account_register_again_tip = 2132019059;
    public static int account_register_country = 2132019060;
    public static int account_text_add_device_key_scan_tips = 2132019061;
    public static int account_upgrade_home_tip1 = 2132019062;
    public static int account_upgrade_home_tip2 = 2132019063;
    public static int account_upgrade_known = 2132019064;
    public static int account_upgrade_tip_content = 2132019065;
    public static int account_upgrade_tip_title = 2132019066;
    /**
     * Five acqure_yg_ names sit together, from 2132019067 to 2132019071. Within them,
     * acqure_yg_c_config_faile precedes acqure_yg_c_faile because 'c' sorts before 'f' where the
     * two names first differ.
     */
    public static int acqure_yg_c_config_faile = 2132019067;
    public static int acqure_yg_c_faile = 2132019068;
    public static int acqure_yg_rh_config_faile = 2132019069;
    public static int acqure_yg_rh_faile = 2132019070;
    public static int acqure_yg_sensity_faile = 2132019071;
    public static int add_arm_common_tip = 2132019072;
    public static int add_card = 2132019073;
    public static int add_card_new_tip_tv = 2132019074;
    public static int add_collection_point = 2132019075;
    public static int add_cruise = 2132019076;
    public static int add_cruise_plan_limit_tip = 2132019077;
    public static int add_cruise_point = 2132019078;
    public static int add_curtain_tip2 = 2132019079;
    /**
     * Spelled add_deivce, this name sorts before add_detector because 'i' comes before 't'. That
     * is why it sits apart from the add_device_soft_ap_step7 names further down and takes
     * 2132019080 rather than a value near 2132019173.
     */
    public static int add_deivce_soft_ap_step7_confirm_net_confirm_manual_tip = 2132019080;
    /**
     * Starts the add_detector_ run: 35 contiguous fields through add_detector_water, from
     * 2132019081 to 2132019115. Names such as add_detector_find_gate_talk_warning precede
     * add_detector_find_gatecontrol because '_' sorts before 'c'.
     */
    public static int add_detector = 2132019081;
    public static int add_detector_door_lock_pro = 2132019082;
    public static int add_detector_double_botton = 2132019083;
    public static int add_detector_dual = 2132019084;
    public static int add_detector_find_co = 2132019085;
    public static int add_detector_find_gate_talk_warning = 2132019086;
    public static int add_detector_find_gatecontrol = 2132019087;
    public static int add_detector_find_gatemagnetism = 2132019088;
    public static int add_detector_find_gateoutwarning = 2132019089;
    public static int add_detector_find_gatepir = 2132019090;
    public static int add_detector_find_gaterepeter = 2132019091;
    public static int add_detector_find_gatewaring = 2132019092;
    public static int add_detector_find_keyboard = 2132019093;
    public static int add_detector_find_multi_expansion_module = 2132019094;
    public static int add_detector_find_outdoor_curtain_detector = 2132019095;
    public static int add_detector_find_outdoor_windows_detector = 2132019096;
    public static int add_detector_find_single_button = 2132019097;
    public static int add_detector_find_single_channel = 2132019098;
    public static int add_detector_find_single_channel_pro = 2132019099;
    public static int add_detector_find_smart_switch = 2132019100;
    public static int add_detector_find_smoke = 2132019101;
    public static int add_detector_gateway_cancel_connect = 2132019102;
    public static int add_detector_gateway_wifi_setting = 2132019103;
    public static int add_detector_glass_break = 2132019104;
    public static int add_detector_net = 2132019105;
    public static int add_detector_no_gate = 2132019106;
    public static int add_detector_out_pircam = 2132019107;
    public static int add_detector_pircam = 2132019108;
    public static int add_detector_pwd_init_tip = 2132019109;
    public static int add_detector_relay = 2132019110;
    public static int add_detector_search_dev = 2132019111;
    public static int add_detector_select_gate = 2132019112;
    public static int add_detector_to_gateway = 2132019113;
    public static int add_detector_wallswitch = 2132019114;
    public static int add_detector_water = 2132019115;
    /**
     * add_device_ names follow every add_detector_ name because 'v' sorts after 't' at the eighth
     * character. The run continues unbroken from 2132019115 to 2132019116.
     */
    public static int add_device_about_ds11 = 2132019116;
    public static int add_device_about_ds_please_select = 2132019117;
    public static int add_device_about_ds_tips = 2132019118;
    public static int add_device_alarmhost_reason1 = 2132019119;
    public static int add_device_alarmhost_reason2 = 2132019120;
    public static int add_device_alarmhost_recommendation1 = 2132019121;
    public static int add_device_alarmhost_recommendation2 = 2132019122;
    public static int add_device_bound_appeal = 2132019123;
    public static int add_device_bound_tips = 2132019124;
    public static int add_device_c26_ip_way_logined_tips = 2132019125;
    public static int add_device_c26_ip_way_unlogined_tips = 2132019126;
    public static int add_device_c26_logined_tips = 2132019127;
    public static int add_device_c26_p2p_way_unlogined_tips = 2132019128;
    public static int add_device_c26_unlogined_tips = 2132019129;
    public static int add_device_cloud_login_tips = 2132019130;
    public static int add_device_cloud_time_zone_default = 2132019131;
    public static int add_device_cloud_time_zone_tip1 = 2132019132;
    public static int add_device_cloud_time_zone_tip2 = 2132019133;
    public static int add_device_con_wifi = 2132019134;
    public static int add_device_db_logined_tips = 2132019135;
    public static int add_device_db_p2p_way_unlogined_tips = 2132019136;
    public static int add_device_db_softap_tip1 = 2132019137;
    public static int add_device_db_softap_tip1_new = 2132019138;
    public static int add_device_db_softap_tip2 = 2132019139;
    public static int add_device_db_softap_tip2_new = 2132019140;
    public static int add_device_db_softap_tip3_new = 2132019141;
    public static int add_device_db_softap_tip4_new = 2132019142;
    public static int add_device_db_unlogin_tips = 2132019143;
    public static int add_device_ds_exit = 2132019144;
    public static int add_device_gps_tips = 2132019145;
    public static int add_device_how_to_connect_wifi_tips = 2132019146;
    public static int add_device_in_self = 2132019147;
    public static int add_device_init_ever_tip = 2132019148;
    public static int add_device_init_never_tip = 2132019149;
    public static int add_device_input_pwd_sc_tip = 2132019150;
    public static int add_device_input_safety_code = 2132019151;
    public static int add_device_input_safety_code_tip = 2132019152;
    public static int add_device_input_sn = 2132019153;
    public static int add_device_l26_ip_way_logined_tips = 2132019154;
    public static int add_device_l26_ip_way_unlogined_tips = 2132019155;
    public static int add_device_l26_logined_tips = 2132019156;
    public static int add_device_l26_p2p_way_unlogined_tips = 2132019157;
    public static int add_device_l26_softap_tip2 = 2132019158;
    public static int add_device_l26_unlogined_tips = 2132019159;
    public static int add_device_manual = 2132019160;
    public static int add_device_only_account_unlogined_tips = 2132019161;
    public static int add_device_only_p2p_way_logined_tips = 2132019162;
    public static int add_device_only_p2p_way_unlogined_tips = 2132019163;
    public static int add_device_only_sn_tips = 2132019164;
    public static int add_device_please_select = 2132019165;
    public static int add_device_smartconfig_ssid = 2132019166;
    public static int add_device_smartconfig_step11_tip1 = 2132019167;
    public static int add_device_smartconfig_step11_tip2 = 2132019168;
    public static int add_device_sn_and_safety_code = 2132019169;
    /**
     * add_device_soft_ap_ names precede the add_device_softap_ ones because '_' sorts before 'a'.
     * The two spellings therefore form separate blocks: 2132019170 to 2132019174, then 2132019175
     * onward.
     */
    public static int add_device_soft_ap_sc_tip = 2132019170;
    public static int add_device_soft_ap_step2_connect_device_wfi = 2132019171;
    public static int add_device_soft_ap_step4_tips1 = 2132019172;
    public static int add_device_soft_ap_step7_confirm_net_confirm = 2132019173;
    public static int add_device_soft_ap_step7_confirm_net_yes = 2132019174;
    public static int add_device_softap_arc2_tip1 = 2132019175;
    public static int add_device_softap_arc2_tip2 = 2132019176;
    public static int add_device_softap_auto_ds11_tip1 = 2132019177;
    public static int add_device_softap_auto_ds11_tip2 = 2132019178;
    public static int add_device_softap_auto_ds11_tip2_ex = 2132019179;
    public static int add_device_softap_auto_ds21_tip1 = 2132019180;
    public static int add_device_softap_auto_ds21_tip2 = 2132019181;
    public static int add_device_softap_auto_ds21_tip3 = 2132019182;
    public static int add_device_softap_auto_error_tip1 = 2132019183;
    public static int add_device_softap_auto_error_tip1_new = 2132019184;
    /**
     * Every value is strictly greater than the one declared before it, so no two fields share a
     * value. A map from value to name built over this class therefore gets exactly one name per
     * value.
     */
    public static int add_device_softap_auto_error_tip2 = 2132019185;
    public static int add_device_softap_auto_error_tip2_new = 2132019186;
    public static int add_device_softap_auto_error_tips = 2132019187;
    public static int add_device_softap_auto_link_hot_error_common_tips = 2132019188;
    public static int add_device_softap_auto_link_hot_error_common_tips_new = 2132019189;
    public static int add_device_softap_auto_link_hot_error_tips1 = 2132019190;
    public static int add_device_softap_auto_link_tips = 2132019191;
    public static int add_device_softap_auto_wifi_tips = 2132019192;
    /**
     * Spelled autp, this name falls after every auto_ name because 'p' sorts after 'o'. It takes
     * 2132019193, right after add_device_softap_auto_wifi_tips at 2132019192.
     */
    public static int add_device_softap_autp_link_hot_error_tips2 = 2132019193;
    public static int add_device_softap_autp_link_hot_tips = 2132019194;
    public static int add_device_softap_hot_tips = 2132019195;
    public static int add_device_softap_manual_error_tips1_new = 2132019196;
    public static int add_device_softap_manual_error_tips2_new = 2132019197;
    public static int add_device_step7_db_tip1 = 2132019198;
    public static int add_device_step7_tip1 = 2132019199;
    public static int add_device_step7_tip1_ex = 2132019200;
    public static int add_device_step7_tip2 = 2132019201;
    public static int add_device_success_scene_tip = 2132019202;
    public static int add_device_third_chime = 2132019203;
    public static int add_device_third_chime_tips1 = 2132019204;
    public static int add_device_third_chime_tips2 = 2132019205;
    public static int add_device_time_zone_exit = 2132019206;
    public static int add_device_to_account_tip = 2132019207;
    /**
     * tye sorts before type because 'e' comes before 'p', so this name takes 2132019208 just ahead
     * of the add_device_type_ names at 2132019209 through 2132019211.
     */
    public static int add_device_tye_net_config = 2132019208;
    public static int add_device_type_cloud_import = 2132019209;
    public static int add_device_type_error_logined_tips = 2132019210;
    public static int add_device_type_error_unlogined_tips = 2132019211;
    public static int add_device_vto_no_pwd_check = 2132019212;
    public static int add_device_vto_no_pwd_faild_reason = 2132019213;
    public static int add_device_vto_no_pwd_faild_reason1 = 2132019214;
    public static int add_device_vto_no_pwd_faild_reason2 = 2132019215;
    public static int add_device_vto_no_pwd_suggest = 2132019216;
    public static int add_device_vto_no_pwd_suggest1 = 2132019217;
    public static int add_device_vto_no_pwd_suggest2 = 2132019218;
    public static int add_device_vto_no_pwd_tips = 2132019219;
    public static int add_device_vto_re_smartconfig = 2132019220;
    public static int add_device_waiting_device_connect_wifi = 2132019221;
    public static int add_device_wifi_chime = 2132019222;
    public static int add_device_wifi_config_exit_tips = 2132019223;
    public static int add_device_wifi_config_view_help = 2132019224;
    /**
     * add_devices_ names come after every add_device_ name because '_' (95) sorts before 's' (115)
     * at the eleventh character.
     */
    public static int add_devices_capture_tips = 2132019225;
    public static int add_devices_init = 2132019226;
    public static int add_devices_input_sn = 2132019227;
    public static int add_devices_input_sn_tips = 2132019228;
    public static int add_devices_tips = 2132019229;
    public static int add_devices_wifi = 2132019230;
    public static int add_double_button_tips = 2132019231;
    public static int add_exception = 2132019232;
    public static int add_favorite = 2132019233;
    public static int add_gate_first = 2132019234;
    public static int add_group = 2132019235;
    public static int add_ipc_num_limit = 2132019236;
    public static int add_local_tips = 2132019237;
    public static int add_new_time_section_tip = 2132019238;
    public static int add_part_no_exit_tip = 2132019239;
    public static int add_phone_number = 2132019240;
    public static int add_relay_wallswitch_tip2 = 2132019241;
    public static int add_singleButton_tips = 2132019242;
    public static int add_smart_switch_tip2 = 2132019243;
    public static int add_smoke_tips = 2132019244;
    public static int add_success = 2132019245;
    /**
     * Follows add_success because, at the fourth character, '_' sorts before 'e'. So
     * added_by_manager lands after the whole add_ family at 2132019246.
     */
    public static int added_by_manager = 2132019246;
    /**
     * Starts the agree_ run of 15 contiguous fields, 2132019247 to 2132019261. agree_tip1 through
     * agree_tip9 stay in numeric order only because each has a single digit; a tip10 would sort
     * between tip1 and tip2.
     */
    public static int agree_agree = 2132019247;
    public static int agree_alert_msg = 2132019248;
    public static int agree_and = 2132019249;
    public static int agree_deposit_apply = 2132019250;
    public static int agree_private = 2132019251;
    public static int agree_private_nosymbol = 2132019252;
    public static int agree_tip1 = 2132019253;
    public static int agree_tip2 = 2132019254;
    public static int agree_tip3 = 2132019255;
    public static int agree_tip4 = 2132019256;
    public static int agree_tip5 = 2132019257;
    public static int agree_tip6 = 2132019258;
    public static int agree_tip7 = 2132019259;
    public static int agree_tip8 = 2132019260;
    public static int agree_tip9 = 2132019261;
    public static int ai_motion_area_clear_tip = 2132019262;
    /**
     * The alarm_ names precede every alarmbox_ name because '_' sorts before 'b'. Within the
     * group, alarm_cancel precedes alarm_cancle_tag because 'e' comes before 'l' at the sixth
     * character after the prefix.
     */
    public static int alarm_cancel = 2132019263;
    public static int alarm_cancle_tag = 2132019264;
    public static int alarm_cfg_failed = 2132019265;
    public static int alarm_cfg_not_supported = 2132019266;
    public static int alarm_company_phone = 2132019267;
    public static int alarm_disalarm_tip = 2132019268;
    public static int alarm_duration = 2132019269;
    public static int alarm_duration_waring = 2132019270;
    public static int alarm_event = 2132019271;
    public static int alarm_func = 2132019272;
    public static int alarm_get_alarm_failed = 2132019273;
    public static int alarm_is_detected = 2132019274;
    public static int alarm_link_scene = 2132019275;
    public static int alarm_link_scene_tip = 2132019276;
    public static int alarm_link_tips = 2132019277;
    public static int alarm_link_title = 2132019278;
    public static int alarm_linkage_signal = 2132019279;
    public static int alarm_linkage_video = 2132019280;
    public static int alarm_message_permission = 2132019281;
    public static int alarm_message_permission_receive_tips = 2132019282;
    public static int alarm_msg_title_text_room = 2132019283;
    public static int alarm_name = 2132019284;
    /**
     * Assigning a new value to this or any other field at run time changes what every later reader
     * sees. Nothing in the class keeps such a value unique or in order.
     */
    public static int alarm_object_humanandvehicle = 2132019285;
    public static int alarm_object_nonmotor = 2132019286;
    public static int alarm_object_pir = 2132019287;
    public static int alarm_object_unknown = 2132019288;
    public static int alarm_object_vehicle = 2132019289;
    public static int alarm_operation_bind_company = 2132019290;
    public static int alarm_operation_company_bind_success_tip = 2132019291;
    public static int alarm_operation_company_search_result = 2132019292;
    public static int alarm_operation_new_bind_company = 2132019293;
    public static int alarm_operation_no_company_tip = 2132019294;
    public static int alarm_operation_please_select_country = 2132019295;
    public static int alarm_operation_please_select_country_split = 2132019296;
    public static int alarm_operation_select_bind_no_company = 2132019297;
    public static int alarm_operation_select_bind_time = 2132019298;
    public static int alarm_operation_select_gateway = 2132019299;
    public static int alarm_phone_disarm_stop_call = 2132019300;
    public static int alarm_phone_disarm_stop_call_tips = 2132019301;
    public static int alarm_phone_filter = 2132019302;
    public static int alarm_phone_filter_time = 2132019303;
    public static int alarm_phone_filter_time_tips = 2132019304;
    public static int alarm_phone_repeat_count = 2132019305;
    public static int alarm_phone_repeat_count_tips = 2132019306;
    public static int alarm_recording_start_tip = 2132019307;
    public static int alarm_recording_title = 2132019308;
    public static int alarm_repush_content = 2132019309;
    public static int alarm_repush_content_other = 2132019310;
    public static int alarm_repush_ok = 2132019311;
    public static int alarm_repush_tag = 2132019312;
    public static int alarm_scene_glass_break_alarm = 2132019313;
    public static int alarm_scene_msg_hold_up = 2132019314;
    public static int alarm_setting_tips = 2132019315;
    public static int alarm_signal_sound = 2132019316;
    public static int alarm_sound_normal = 2132019317;
    public static int alarm_sound_normal_tip = 2132019318;
    public static int alarm_sound_setting = 2132019319;
    public static int alarm_sound_setting_tip = 2132019320;
    public static int alarm_tamper_volume = 2132019321;
    public static int alarm_time = 2132019322;
    public static int alarm_tone_setting = 2132019323;
    public static int alarm_type = 2132019324;
    /**
     * alarm_type is a prefix of the names after it, and String.compareTo puts the shorter of two
     * such names first. So alarm_type takes 2132019324 and alarm_type_emergency_ganged takes
     * 2132019325.
     */
    public static int alarm_type_emergency_ganged = 2132019325;
    public static int alarm_type_fire = 2132019326;
    public static int alarm_type_gas = 2132019327;
    public static int alarm_type_intrusion = 2132019328;
    public static int alarm_type_medical = 2132019329;
    public static int alarm_type_medical_ganged = 2132019330;
    /**
     * Starts the alarmbox_ run: 28 contiguous fields from 2132019331 to 2132019358, since
     * 2132019358 - 2132019331 = 27.
     */
    public static int alarmbox_alarm_check = 2132019331;
    public static int alarmbox_config_sound = 2132019332;
    public static int alarmbox_config_sound_middle = 2132019333;
    public static int alarmbox_list_mode_list = 2132019334;
    public static int alarmbox_list_mode_picture = 2132019335;
    public static int alarmbox_message_cancel_alarm = 2132019336;
    public static int alarmbox_message_cancel_alarm_failed = 2132019337;
    public static int alarmbox_message_cancel_alarm_success = 2132019338;
    public static int alarmbox_message_open_failed = 2132019339;
    public static int alarmbox_mode_type_setting = 2132019340;
    public static int alarmbox_no_detector = 2132019341;
    public static int alarmbox_no_msg = 2132019342;
    public static int alarmbox_setting_title = 2132019343;
    public static int alarmbox_start_preview = 2132019344;
    public static int alarmbox_state_arm_failed = 2132019345;
    public static int alarmbox_state_armed = 2132019346;
    public static int alarmbox_state_change_failed = 2132019347;
    public static int alarmbox_state_changing = 2132019348;
    /**
     * alarmbox_state_disarm, alarmbox_state_disarm_failed and alarmbox_state_disarmed appear in
     * that order because the bare name is a prefix of the other two, and '_' sorts before 'e'.
     */
    public static int alarmbox_state_disarm = 2132019349;
    public static int alarmbox_state_disarm_failed = 2132019350;
    public static int alarmbox_state_disarmed = 2132019351;
    public static int alarmbox_state_indoor = 2132019352;
    public static int alarmbox_state_indoor_failed = 2132019353;
    public static int alarmbox_state_indoor_failed_new = 2132019354;
    public static int alarmbox_state_mystyle = 2132019355;
    public static int alarmbox_state_outdoor = 2132019356;
    public static int alarmbox_state_outdoor_failed = 2132019357;
    public static int alarmbox_state_partially_armed = 2132019358;
    /**
     * The value is 3 above alarmbox_state_partially_armed's 2132019358, so 2132019359 and
     * 2132019360 are held by no field here.
     */
    public static int alert_description = 2132019361;
    public static int all_defence = 2132019362;
    public static int all_defence_tips = 2132019363;
    public static int allocation_area = 2132019364;
    public static int already_register_in_other_produt = 2132019365;
    public static int always_disabled = 2132019366;
    public static int always_enable = 2132019367;
    public static int always_open = 2132019368;
    public static int anatomytemp_tips = 2132019369;
    /**
     * anatomytemp_tips at 2132019369 precedes these because, at the fourth character, 'a' sorts
     * before 'd'.
     */
    public static int android_auto_update_download_failed = 2132019370;
    public static int android_auto_update_download_progress = 2132019371;
    public static int android_auto_update_downloading = 2132019372;
    /**
     * The value is 2 above the previous field's 2132019372, so 2132019373 is held by no field
     * here. With the gaps after Video_Zoom_Subtract, Web_Cos_Company_DeviceLending and
     * alarmbox_state_partially_armed, ten values in the span are unused.
     */
    public static int anti_pass_alarm = 2132019374;
    public static int app_evaluate_content_tip = 2132019375;
    public static int app_evaluate_thank_you_tip = 2132019376;
    public static int app_evaluate_title_tip = 2132019377;
    public static int app_force_upgrade_tip = 2132019378;
    public static int app_force_upgrade_title = 2132019379;
    public static int app_language_change_tip = 2132019380;
    public static int app_name = 2132019381;
    /**
     * Holds the largest value, 2132019382. That leaves 2147483647 - 2132019382 = 15464265 below
     * Integer.MAX_VALUE, so every value is positive and adding one to any of them cannot overflow.
     * The 389 fields plus the ten unused values fill the 399-value span exactly.
     */
    public static int app_panic_button_alarm_type = 2132019382;
}
