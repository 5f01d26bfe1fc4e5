/*
 * Maps each text name to a distinct int through public static fields and declares no methods, so
 * callers only read a field and pass its number on. The fields are not final, so they are not
 * compile-time constants. Each read is resolved against this class at run time, and the first read
 * triggers its static initialization. None of them can serve as a switch case label, and an
 * assignment from any code changes the value every later reader sees. The class is final but
 * declares no constructor, so the implicit public one still allows instances, which carry no
 * state.
 */
package com.ralrevel.common;

// String resource identifiers for video, alarm, device and app texts.
public final class StringResourceIds {
    /**
     * Values rise by one from here in name order: Video_Records_Less_30s is 2132018984 and the
     * next name, Video_Records_Not_Found, is 2132018985. Names are ordered by character code, so
     * every name starting with an uppercase letter sorts ahead of every lowercase one. The numbers
     * climb along with that order across the whole table, apart from a few skipped values noted
     * further down.
     */
    public static int Video_Records_Less_30s = 2132018984;
    public static int Video_Records_Not_Found = 2132018985;
    public static int Video_Reload_Play = 2132018986;
    public static int Video_Remove_Channel_Tips = 2132018987;
    /**
     * A name that is a prefix of another sorts first, so Video_Resolution gets 2132018988 and
     * Video_Resolution_Changing gets the next value, 2132018989. The _HD and _SD entries then
     * follow with 2132018990 and 2132018991, because H precedes S.
     */
    public static int Video_Resolution = 2132018988;
    public static int Video_Resolution_Changing = 2132018989;
    public static int Video_Resolution_HD = 2132018990;
    public static int Video_Resolution_SD = 2132018991;
    public static int Video_Select_Channel_Title = 2132018992;
    public static int Video_Setting_Network = 2132018993;
    public static int Video_Snapshot = 2132018994;
    public static int Video_Snapshot_File_Saved = 2132018995;
    public static int Video_Start_Record = 2132018996;
    public static int Video_Sync_Play = 2132018997;
    /**
     * Underscore has character code 95, below every lowercase letter, so the four Video_Talk_
     * names take 2132018998 through 2132019001 before Video_Talking gets 2132019002. Within them
     * Answered, Busy, Start and Stopped run in letter order.
     */
    public static int Video_Talk_Answered_Call_Tip = 2132018998;
    public static int Video_Talk_Busy = 2132018999;
    public static int Video_Talk_Start = 2132019000;
    public static int Video_Talk_Stopped = 2132019001;
    public static int Video_Talking = 2132019002;
    public static int Video_Tap_To_Download = 2132019003;
    public static int Video_Tour_Collection_Point_Error = 2132019004;
    public static int Video_Turn_Off_Fill_Light = 2132019005;
    public static int Video_Turn_Off_Fill_Light_Tip = 2132019006;
    public static int Video_Video_File_Delete = 2132019007;
    public static int Video_Video_White_Light_Value = 2132019008;
    /**
     * Video_Vto_Unlock_Text follows Video_Video_White_Light_Value because, after Video_V, i
     * precedes t. Its value, 2132019009, is one more than the previous entry's 2132019008.
     */
    public static int Video_Vto_Unlock_Text = 2132019009;
    public static int Video_White_Light_Supplement = 2132019010;
    public static int Video_White_Light_Supplement_Tip_New = 2132019011;
    public static int Video_Window_Reverse = 2132019012;
    public static int Video_Window_Reverse_Tip = 2132019013;
    /**
     * Video_Zoom_Add and Video_Zoom_Subtract close the uppercase run with 2132019014 and
     * 2132019015.
     */
    public static int Video_Zoom_Add = 2132019014;
    public static int Video_Zoom_Subtract = 2132019015;
    /**
     * The step of one breaks here: Video_Zoom_Subtract holds 2132019015 and this entry holds
     * 2132019018. So 2132019016 and 2132019017 belong to no field in this class, and a search of
     * these fields for either number finds no name.
     */
    public static int Web_Cos_Company_DeviceLending = 2132019018;
    /**
     * Another break: the five values 2132019019 through 2132019023 have no field before this one
     * at 2132019024. From here every name starts with a lowercase letter, and the abc_ run takes
     * 27 consecutive values up to 2132019050.
     */
    public static int abc_action_bar_home_description = 2132019024;
    public static int abc_action_bar_up_description = 2132019025;
    public static int abc_action_menu_overflow_description = 2132019026;
    public static int abc_action_mode_done = 2132019027;
    public static int abc_activity_chooser_view_see_all = 2132019028;
    public static int abc_activitychooserview_choose_application = 2132019029;
    /**
     * abc_capital_off precedes abc_capital_on because f comes before n, giving 2132019030 and
     * 2132019031.
     */
    public static int abc_capital_off = 2132019030;
    public static int abc_capital_on = 2132019031;
    /**
     * The nine abc_menu_ shortcut labels take 2132019032 through 2132019040 in the order alt,
     * ctrl, delete, enter, function, meta, shift, space, sym. abc_prepend_shortcut_label follows
     * at 2132019041 because m precedes p.
     */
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
    public static int abc_toolbar_collapse_description = 2132019050;
    /**
     * abnormalStatus mixes cases, yet ordering by character code still places it after the abc_
     * names at 2132019051, since c precedes n. An uppercase letter inside a name only matters
     * against names that share everything before it.
     */
    public static int abnormalStatus = 2132019051;
    public static int about_build_date = 2132019052;
    public static int access_deny_photos = 2132019053;
    /**
     * The account_ names run from 2132019054 to 2132019066. account_text_add_device_key_scan_tips
     * sits between the register and upgrade entries because t falls between r and u.
     */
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
     * The five acqure_yg_ names hold 2132019067 through 2132019071 and follow the account_ names
     * because q comes after c. A lookup by name must match these spellings exactly.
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
     * add_deivce_soft_ap_step7_confirm_net_confirm_manual_tip sorts by its own spelling, not with
     * the add_device_ group. After add_de, i precedes t, so it takes 2132019080, just ahead of
     * add_detector at 2132019081 and far from add_device_soft_ap_step7_confirm_net_confirm at
     * 2132019173.
     */
    public static int add_deivce_soft_ap_step7_confirm_net_confirm_manual_tip = 2132019080;
    /**
     * add_detector is a prefix of every add_detector_ name and so comes first. The run continues
     * without a break to add_detector_water at 2132019115.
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
     * Digits sort below underscore, so add_device_about_ds11 at 2132019116 precedes
     * add_device_about_ds_please_select at 2132019117. The character after ds is 1, code 49,
     * against _, code 95.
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
    /**
     * Suffixes order as text: tip1 gets 2132019137, then tip1_new gets 2132019138, then tip2 gets
     * 2132019139. The shorter tip1 is a prefix of tip1_new, and 1 precedes 2.
     */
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
    public static int add_device_softap_auto_error_tip2 = 2132019185;
    public static int add_device_softap_auto_error_tip2_new = 2132019186;
    public static int add_device_softap_auto_error_tips = 2132019187;
    public static int add_device_softap_auto_link_hot_error_common_tips = 2132019188;
    public static int add_device_softap_auto_link_hot_error_common_tips_new = 2132019189;
    public static int add_device_softap_auto_link_hot_error_tips1 = 2132019190;
    public static int add_device_softap_auto_link_tips = 2132019191;
    public static int add_device_softap_auto_wifi_tips = 2132019192;
    /**
     * add_device_softap_auto_wifi_tips at 2132019192 precedes this entry at 2132019193 because o
     * precedes p. Names differing by one letter are separate fields with separate values.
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
     * add_device_tye_net_config at 2132019208 precedes add_device_type_cloud_import at 2132019209
     * because, after add_device_ty, e comes before p. The two are distinct fields.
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
     * Underscore sorts below s, so every add_device_ name ends before add_devices_capture_tips at
     * 2132019225. The add_devices_ run ends at add_devices_wifi, 2132019230.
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
    /**
     * add_success at 2132019245 comes before added_by_manager at 2132019246 because, after add,
     * underscore precedes e. Values strictly increase down the table, so no two fields share a
     * number and 2132019245 maps back only to add_success.
     */
    public static int add_success = 2132019245;
    public static int added_by_manager = 2132019246;
    public static int agree_agree = 2132019247;
    public static int agree_alert_msg = 2132019248;
    public static int agree_and = 2132019249;
    public static int agree_deposit_apply = 2132019250;
    public static int agree_private = 2132019251;
    public static int agree_private_nosymbol = 2132019252;
    /**
     * agree_tip1 through agree_tip9 take 2132019253 through 2132019261. The single digits happen
     * to order numerically, but a name agree_tip10 would sort between agree_tip1 and agree_tip2
     * under character ordering.
     */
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
     * alarm_cancel precedes alarm_cancle_tag because, after alarm_canc, e comes before l. Their
     * values are 2132019263 and 2132019264.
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
    /**
     * alarm_type at 2132019324 precedes alarm_type_emergency_ganged because it is its prefix.
     * alarm_type_medical and alarm_type_medical_ganged follow the same rule with 2132019329 and
     * 2132019330.
     */
    public static int alarm_type = 2132019324;
    public static int alarm_type_emergency_ganged = 2132019325;
    public static int alarm_type_fire = 2132019326;
    public static int alarm_type_gas = 2132019327;
    public static int alarm_type_intrusion = 2132019328;
    public static int alarm_type_medical = 2132019329;
    public static int alarm_type_medical_ganged = 2132019330;
    /**
     * The alarmbox_ names come after every alarm_ name because underscore, code 95, is below b,
     * code 98. They run unbroken from 2132019331 to alarmbox_state_partially_armed at 2132019358.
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
    public static int alarmbox_state_disarm = 2132019349;
    public static int alarmbox_state_disarm_failed = 2132019350;
    public static int alarmbox_state_disarmed = 2132019351;
    public static int alarmbox_state_indoor = 2132019352;
    /**
     * alarmbox_state_indoor_failed at 2132019353 and alarmbox_state_indoor_failed_new at
     * 2132019354 are separate fields. The _new suffix places its name, and so its value, right
     * after the shorter one.
     */
    public static int alarmbox_state_indoor_failed = 2132019353;
    public static int alarmbox_state_indoor_failed_new = 2132019354;
    public static int alarmbox_state_mystyle = 2132019355;
    public static int alarmbox_state_outdoor = 2132019356;
    public static int alarmbox_state_outdoor_failed = 2132019357;
    public static int alarmbox_state_partially_armed = 2132019358;
    /**
     * Third break: alarmbox_state_partially_armed holds 2132019358 and this entry holds
     * 2132019361, so 2132019359 and 2132019360 have no field here.
     */
    public static int alert_description = 2132019361;
    /**
     * all_defence and all_defence_tips, at 2132019362 and 2132019363, precede allocation_area
     * because, after all, underscore sorts below o.
     */
    public static int all_defence = 2132019362;
    public static int all_defence_tips = 2132019363;
    public static int allocation_area = 2132019364;
    public static int already_register_in_other_produt = 2132019365;
    public static int always_disabled = 2132019366;
    public static int always_enable = 2132019367;
    public static int always_open = 2132019368;
    public static int anatomytemp_tips = 2132019369;
    /**
     * The three android_auto_update_ entries take 2132019370 to 2132019372 in the order
     * download_failed, download_progress, downloading. After download, underscore sorts below i.
     */
    public static int android_auto_update_download_failed = 2132019370;
    public static int android_auto_update_download_progress = 2132019371;
    public static int android_auto_update_downloading = 2132019372;
    /**
     * Last break: 2132019373 is skipped between android_auto_update_downloading at 2132019372 and
     * this entry at 2132019374.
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
     * Last entry, at 2132019382. From 2132018984 to here the table spans 399 values and holds 389
     * fields; the difference of ten is the skipped values noted above. The largest value is
     * 15464265 below Integer.MAX_VALUE, 2147483647, so every number fits an int with room to
     * spare.
     */
    public static int app_panic_button_alarm_type = 2132019382;
}
