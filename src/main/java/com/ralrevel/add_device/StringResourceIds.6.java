/*
 * Maps string names to integer resource IDs, one public static int per string, for video controls,
 * toolkit labels, account, add-detector and add-device flows, agreements, alarms, alarm boxes and
 * app-level prompts. Callers read a field and pass its value to Android's resource lookup, such as
 * Context.getString or Resources.getString, which returns the text for the current locale. The
 * class holds no logic and no shared state besides the fields, and needs no call order. Fields are
 * declared in ASCII order of their names: uppercase names come before lowercase ones, and '_'
 * comes before lowercase letters.
 */
package com.ralrevel.add_device;

// String resource IDs, mostly for video, alarm and add-device screens.
public final class StringResourceIds {
    /**
     * Values rise by exactly one from one field to the next while no gap intervenes, so
     * Video_Resolution_HD is 2132018990 and Video_Resolution_SD is 2132018991. No field is final,
     * so none is a compile-time constant. Each read happens at runtime instead of being inlined,
     * and none of these fields can serve as a switch case label. A later assignment to a field
     * would change the ID that every later reader in the process sees. The shown code only sets
     * the initial values.
     */
    public static int Video_Resolution_HD = 2132018990;
    public static int Video_Resolution_SD = 2132018991;
    /**
     * Video_Select_Channel_Title is 2132018992, two above Video_Resolution_HD, because it directly
     * follows the two resolution entries. An ID is tied to its field, not to the text it resolves
     * to, so reordering declarations changes nothing at runtime.
     */
    public static int Video_Select_Channel_Title = 2132018992;
    public static int Video_Setting_Network = 2132018993;
    public static int Video_Snapshot = 2132018994;
    /**
     * Video_Snapshot_File_Saved has its own ID, 2132018995, separate from Video_Snapshot at
     * 2132018994. The two resolve independently, and passing one where the other is expected
     * yields the other string without any error.
     */
    public static int Video_Snapshot_File_Saved = 2132018995;
    public static int Video_Start_Record = 2132018996;
    public static int Video_Sync_Play = 2132018997;
    public static int Video_Talk_Answered_Call_Tip = 2132018998;
    /**
     * The four Video_Talk_ entries, from Video_Talk_Answered_Call_Tip to Video_Talk_Stopped, hold
     * 2132018998 through 2132019001 in order. Video_Talking at 2132019002 follows them because
     * "Video_Talk_" sorts before "Video_Talki".
     */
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
    public static int Video_Vto_Unlock_Text = 2132019009;
    public static int Video_White_Light_Supplement = 2132019010;
    public static int Video_White_Light_Supplement_Tip_New = 2132019011;
    public static int Video_Window_Reverse = 2132019012;
    public static int Video_Window_Reverse_Tip = 2132019013;
    public static int Video_Zoom_Add = 2132019014;
    /**
     * Video_Zoom_Subtract is 2132019015, but the next field starts at 2132019018, so no field here
     * maps to 2132019016 or 2132019017. Because such gaps occur, code must never derive one ID by
     * adding an offset to another.
     */
    public static int Video_Zoom_Subtract = 2132019015;
    public static int Web_Cos_Company_DeviceLending = 2132019018;
    /**
     * A larger gap comes before the abc_ run: Web_Cos_Company_DeviceLending is 2132019018 and
     * abc_action_bar_home_description is 2132019024, so five values have no field in this class.
     * The abc_ entries then run without a break up to 2132019050.
     */
    public static int abc_action_bar_home_description = 2132019024;
    public static int abc_action_bar_up_description = 2132019025;
    public static int abc_action_menu_overflow_description = 2132019026;
    public static int abc_action_mode_done = 2132019027;
    public static int abc_activity_chooser_view_see_all = 2132019028;
    public static int abc_activitychooserview_choose_application = 2132019029;
    public static int abc_capital_off = 2132019030;
    public static int abc_capital_on = 2132019031;
    /**
     * The nine abc_menu_*_shortcut_label entries run in a single sequence, alt at 2132019032
     * through sym at 2132019040. abc_prepend_shortcut_label follows at 2132019041, since "abc_m"
     * sorts before "abc_p".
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
     * abnormalStatus is the only camelCase name in this stretch. References must use the
     * identifier exactly as declared, because renaming a field changes every caller that reads it,
     * while its ID value stays the same.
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
     * The five acqure_yg_ entries, 2132019067 to 2132019071, sort before add_ because "ac"
     * precedes "ad". As with every field, callers name them exactly as written.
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
     * Placement follows the characters of each name as written.
     * add_deivce_soft_ap_step7_confirm_net_confirm_manual_tip, at 2132019080, sorts before
     * add_detector at 2132019081 because 'i' comes before 't' at the sixth character.
     */
    public static int add_deivce_soft_ap_step7_confirm_net_confirm_manual_tip = 2132019080;
    public static int add_detector = 2132019081;
    public static int add_detector_door_lock_pro = 2132019082;
    public static int add_detector_double_botton = 2132019083;
    public static int add_detector_dual = 2132019084;
    /**
     * The add_detector_find_ entries, from co at 2132019085 to smoke at 2132019101, form one
     * unbroken run of seventeen IDs. Nothing in this class links one entry to a detector type, so
     * choosing which ID to show is up to the caller.
     */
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
     * The db_softap tips come as plain and _new pairs, tip1 and tip1_new at 2132019137 and
     * 2132019138. The _new forms of tip3 and tip4 have no plain counterpart here, so each name
     * exists on its own, and having one form does not imply the other exists.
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
    /**
     * add_device_softap_auto_ds11_tip2_ex is 2132019179, one above tip2. The _ex suffix makes it a
     * separate string, not a variant chosen by the lookup.
     */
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
     * add_device_softap_autp_link_hot_error_tips2, at 2132019193, sorts after every "auto" entry
     * because 'p' follows 'o'. Its ID therefore sits after add_device_softap_auto_wifi_tips and
     * not beside the other link_hot_error entries.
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
    public static int add_devices_capture_tips = 2132019225;
    public static int add_devices_init = 2132019226;
    /**
     * The add_devices_ group, 2132019225 to 2132019230, follows every add_device_ entry because
     * '_' has a lower code than 's'. add_devices_input_sn at 2132019227 is a different field from
     * add_device_input_sn at 2132019153.
     */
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
    /**
     * add_singleButton_tips, at 2132019242, sits between add_relay_wallswitch_tip2 and
     * add_smart_switch_tip2 because "si" sorts before "sm". Its mixed case has no effect on its
     * position, since only the characters compared so far decide the order.
     */
    public static int add_singleButton_tips = 2132019242;
    public static int add_smart_switch_tip2 = 2132019243;
    public static int add_smoke_tips = 2132019244;
    public static int add_success = 2132019245;
    public static int added_by_manager = 2132019246;
    public static int agree_agree = 2132019247;
    public static int agree_alert_msg = 2132019248;
    public static int agree_and = 2132019249;
    public static int agree_deposit_apply = 2132019250;
    public static int agree_private = 2132019251;
    public static int agree_private_nosymbol = 2132019252;
    /**
     * agree_tip1 through agree_tip9 hold 2132019253 to 2132019261 without a gap. agree_tip1 is
     * 2132019253, so agree_tip9 is 2132019253 + 8. Even so, callers take each field directly
     * instead of computing from tip1, so that a later gap cannot misroute a lookup.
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
    public static int alarm_cancel = 2132019263;
    /**
     * alarm_cancle_tag is 2132019264, directly after alarm_cancel at 2132019263, because
     * "alarm_canc" is shared and 'e' precedes 'l'. Each is a separate ID and resolves to its own
     * string.
     */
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
     * The alarm_object_ entries, humanandvehicle through vehicle, hold 2132019285 to 2132019289.
     * These are independent string IDs, not an enumeration, so no ordinal logic can be built on
     * them.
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
    /**
     * alarm_operation_please_select_country_split, at 2132019296, differs from
     * alarm_operation_please_select_country, at 2132019295, and each returns its own text.
     */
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
    public static int alarm_type_emergency_ganged = 2132019325;
    public static int alarm_type_fire = 2132019326;
    public static int alarm_type_gas = 2132019327;
    public static int alarm_type_intrusion = 2132019328;
    public static int alarm_type_medical = 2132019329;
    public static int alarm_type_medical_ganged = 2132019330;
    /**
     * alarmbox_ entries follow all alarm_ entries because '_' sorts before 'b'. That is why
     * alarmbox_alarm_check at 2132019331 comes directly after alarm_type_medical_ganged at
     * 2132019330.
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
    /**
     * The alarmbox_state_ group spans 2132019345 to 2132019358. It mixes states with failure
     * messages such as alarmbox_state_indoor_failed and alarmbox_state_indoor_failed_new, so a
     * caller must pick the exact field rather than a neighbor.
     */
    public static int alarmbox_state_arm_failed = 2132019345;
    public static int alarmbox_state_armed = 2132019346;
    public static int alarmbox_state_change_failed = 2132019347;
    public static int alarmbox_state_changing = 2132019348;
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
     * alarmbox_state_partially_armed is 2132019358 and alert_description is 2132019361, so
     * 2132019359 and 2132019360 have no field in this class.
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
    public static int android_auto_update_download_failed = 2132019370;
    public static int android_auto_update_download_progress = 2132019371;
    public static int android_auto_update_downloading = 2132019372;
    /**
     * Another single gap occurs here: android_auto_update_downloading is 2132019372 and
     * anti_pass_alarm is 2132019374, leaving 2132019373 unmapped.
     */
    public static int anti_pass_alarm = 2132019374;
    public static int app_evaluate_content_tip = 2132019375;
    public static int app_evaluate_thank_you_tip = 2132019376;
    public static int app_evaluate_title_tip = 2132019377;
    public static int app_force_upgrade_tip = 2132019378;
    public static int app_force_upgrade_title = 2132019379;
    public static int app_language_change_tip = 2132019380;
    /**
     * app_name, 2132019381, is read like any other field. It is not final, so code that caches its
     * value keeps whatever the field held at the time it was read.
     */
    public static int app_name = 2132019381;
    public static int app_panic_button_alarm_type = 2132019382;
    public static int app_text = 2132019383;
    public static int app_upgrade_find_new_version = 2132019384;
    public static int app_upgrade_update_later = 2132019385;
    /**
     * app_upgrade_update_later is 2132019385 and app_version_update_not_update is 2132019387, so
     * 2132019386 is skipped before the app_version_update_ run.
     */
    public static int app_version_update_not_update = 2132019387;
    public static int app_version_update_software_update = 2132019388;
    public static int app_version_update_update = 2132019389;
    public static int app_version_update_update_content = 2132019390;
    /**
     * appbar_scrolling_view_behavior is the last and highest value, 2132019391. It sorts after
     * every app_ entry because 'b' follows '_'. Like the rest, it is only an ID and yields its
     * string through the same resource lookup.
     */
    public static int appbar_scrolling_view_behavior = 2132019391;
}
