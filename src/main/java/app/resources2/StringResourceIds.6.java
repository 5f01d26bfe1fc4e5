/*
 * Maps each string name to a fixed int value, so other code can refer to a string entry by a named
 * field instead of a bare number. Every member is a public static int with a hexadecimal literal;
 * there are no methods and no state beyond these fields. The fields are not final, so they are not
 * compile-time constants: javac does not copy their values into the classes that read them, and
 * every read fetches whatever value the field holds at that moment. Under the Java rules for class
 * initialization, the first read of any field here initializes the whole class and sets all of
 * them together.
 */
package app.resources2;

// Int resource identifiers for string resources, from the video strings through the app strings.
public final class StringResourceIds {

    /**
     * Values rise by exactly one per line, in the same order as the names. The 32 Video_ fields
     * run without a break from 0x7f140728 here to 0x7f140747 on Video_Zoom_Subtract, and 0x747 -
     * 0x728 + 1 = 32. A new Video_ entry placed between two of them would have no free value
     * between its neighbours. The range 0x7f140728 to 0x7f1408b6 holds 399 values, and this class
     * uses 389 of them; the other 10 fall in the four breaks noted further down.
     */
    public static int Video_Records_Less_30s = 0x7f140728;
    /**
     * Because the field is not final, it is not a constant expression. It cannot be used as a case
     * label in a switch statement, so code that branches on these ids has to compare them with ==
     * or if-else chains.
     */
    public static int Video_Records_Not_Found = 0x7f140729;
    public static int Video_Reload_Play = 0x7f14072a;
    public static int Video_Remove_Channel_Tips = 0x7f14072b;
    public static int Video_Resolution = 0x7f14072c;
    public static int Video_Resolution_Changing = 0x7f14072d;
    public static int Video_Resolution_HD = 0x7f14072e;
    public static int Video_Resolution_SD = 0x7f14072f;
    public static int Video_Select_Channel_Title = 0x7f140730;
    public static int Video_Setting_Network = 0x7f140731;
    public static int Video_Snapshot = 0x7f140732;
    public static int Video_Snapshot_File_Saved = 0x7f140733;
    public static int Video_Start_Record = 0x7f140734;
    public static int Video_Sync_Play = 0x7f140735;
    public static int Video_Talk_Answered_Call_Tip = 0x7f140736;
    public static int Video_Talk_Busy = 0x7f140737;
    public static int Video_Talk_Start = 0x7f140738;
    public static int Video_Talk_Stopped = 0x7f140739;
    public static int Video_Talking = 0x7f14073a;
    public static int Video_Tap_To_Download = 0x7f14073b;
    public static int Video_Tour_Collection_Point_Error = 0x7f14073c;
    public static int Video_Turn_Off_Fill_Light = 0x7f14073d;
    public static int Video_Turn_Off_Fill_Light_Tip = 0x7f14073e;
    public static int Video_Video_File_Delete = 0x7f14073f;
    public static int Video_Video_White_Light_Value = 0x7f140740;
    public static int Video_Vto_Unlock_Text = 0x7f140741;
    public static int Video_White_Light_Supplement = 0x7f140742;
    public static int Video_White_Light_Supplement_Tip_New = 0x7f140743;
    public static int Video_Window_Reverse = 0x7f140744;
    public static int Video_Window_Reverse_Tip = 0x7f140745;
    public static int Video_Zoom_Add = 0x7f140746;
    public static int Video_Zoom_Subtract = 0x7f140747;
    /**
     * This value does not follow the last Video_ value by one. 0x7f140747 + 1 would be 0x7f140748,
     * but this class assigns neither 0x7f140748 nor 0x7f140749, so the next value used is
     * 0x7f14074a. Code must not assume that a field's value equals the value of the field above it
     * plus one.
     */
    public static int Web_Cos_Company_DeviceLending = 0x7f14074a;
    /**
     * A second break comes before this field: no field here holds 0x7f14074b through 0x7f14074f,
     * five values in all. From this line the abc_ run covers 27 fields in a row, 0x7f140750 to
     * 0x7f14076a. The names switch to lower case here because names are ordered by UTF-16 code
     * unit. 'W' (0x57) sorts before 'a' (0x61), so every name that starts with a capital comes
     * before every name that starts with a lower-case letter.
     */
    public static int abc_action_bar_home_description = 0x7f140750;
    public static int abc_action_bar_up_description = 0x7f140751;
    public static int abc_action_menu_overflow_description = 0x7f140752;
    public static int abc_action_mode_done = 0x7f140753;
    public static int abc_activity_chooser_view_see_all = 0x7f140754;
    public static int abc_activitychooserview_choose_application = 0x7f140755;
    public static int abc_capital_off = 0x7f140756;
    public static int abc_capital_on = 0x7f140757;
    public static int abc_menu_alt_shortcut_label = 0x7f140758;
    public static int abc_menu_ctrl_shortcut_label = 0x7f140759;
    public static int abc_menu_delete_shortcut_label = 0x7f14075a;
    public static int abc_menu_enter_shortcut_label = 0x7f14075b;
    public static int abc_menu_function_shortcut_label = 0x7f14075c;
    public static int abc_menu_meta_shortcut_label = 0x7f14075d;
    public static int abc_menu_shift_shortcut_label = 0x7f14075e;
    public static int abc_menu_space_shortcut_label = 0x7f14075f;
    public static int abc_menu_sym_shortcut_label = 0x7f140760;
    public static int abc_prepend_shortcut_label = 0x7f140761;
    public static int abc_search_hint = 0x7f140762;
    public static int abc_searchview_description_clear = 0x7f140763;
    public static int abc_searchview_description_query = 0x7f140764;
    public static int abc_searchview_description_search = 0x7f140765;
    public static int abc_searchview_description_submit = 0x7f140766;
    public static int abc_searchview_description_voice = 0x7f140767;
    public static int abc_shareactionprovider_share_with = 0x7f140768;
    public static int abc_shareactionprovider_share_with_application = 0x7f140769;
    public static int abc_toolbar_collapse_description = 0x7f14076a;
    /**
     * This value continues the abc_ run with no break: 0x7f14076a + 1 = 0x7f14076b. The name sorts
     * after the abc_ names because their third characters differ, 'c' against 'n'. The values
     * carry on by one through about_build_date and the account_ fields below.
     */
    public static int abnormalStatus = 0x7f14076b;
    public static int about_build_date = 0x7f14076c;
    public static int access_deny_photos = 0x7f14076d;
    public static int account_dc_2_im = 0x7f14076e;
    public static int account_exception = 0x7f14076f;
    public static int account_exception_reach_unbind_limit = 0x7f140770;
    public static int account_not_upgrade = 0x7f140771;
    public static int account_register_again = 0x7f140772;
    public static int account_register_again_tip = 0x7f140773;
    public static int account_register_country = 0x7f140774;
    public static int account_text_add_device_key_scan_tips = 0x7f140775;
    public static int account_upgrade_home_tip1 = 0x7f140776;
    public static int account_upgrade_home_tip2 = 0x7f140777;
    public static int account_upgrade_known = 0x7f140778;
    public static int account_upgrade_tip_content = 0x7f140779;
    public static int account_upgrade_tip_title = 0x7f14077a;
    /**
     * These names sort after the account_ names because their third characters differ: 'c' is
     * equal, then 'o' (0x6f) comes before 'q' (0x71). Each value still follows the one above it by
     * one, 0x7f14077a then 0x7f14077b. Names are used as they stand; a value belongs to a name
     * only through this declaration.
     */
    public static int acqure_yg_c_config_faile = 0x7f14077b;
    public static int acqure_yg_c_faile = 0x7f14077c;
    public static int acqure_yg_rh_config_faile = 0x7f14077d;
    public static int acqure_yg_rh_faile = 0x7f14077e;
    public static int acqure_yg_sensity_faile = 0x7f14077f;
    public static int add_arm_common_tip = 0x7f140780;
    public static int add_card = 0x7f140781;
    public static int add_card_new_tip_tv = 0x7f140782;
    public static int add_collection_point = 0x7f140783;
    public static int add_cruise = 0x7f140784;
    public static int add_cruise_plan_limit_tip = 0x7f140785;
    public static int add_cruise_point = 0x7f140786;
    public static int add_curtain_tip2 = 0x7f140787;
    /**
     * This name sorts before add_detector because 'i' comes before 't' at the first character
     * where they differ. It takes 0x7f140788, one after add_curtain_tip2. Any rename that changes
     * where a field falls in this order leaves its value where it was, so after such a rename the
     * one-per-line rise no longer matches the name order.
     */
    public static int add_deivce_soft_ap_step7_confirm_net_confirm_manual_tip = 0x7f140788;
    public static int add_detector = 0x7f140789;
    public static int add_detector_door_lock_pro = 0x7f14078a;
    public static int add_detector_double_botton = 0x7f14078b;
    public static int add_detector_dual = 0x7f14078c;
    public static int add_detector_find_co = 0x7f14078d;
    public static int add_detector_find_gate_talk_warning = 0x7f14078e;
    public static int add_detector_find_gatecontrol = 0x7f14078f;
    public static int add_detector_find_gatemagnetism = 0x7f140790;
    public static int add_detector_find_gateoutwarning = 0x7f140791;
    public static int add_detector_find_gatepir = 0x7f140792;
    public static int add_detector_find_gaterepeter = 0x7f140793;
    public static int add_detector_find_gatewaring = 0x7f140794;
    public static int add_detector_find_keyboard = 0x7f140795;
    public static int add_detector_find_multi_expansion_module = 0x7f140796;
    public static int add_detector_find_outdoor_curtain_detector = 0x7f140797;
    public static int add_detector_find_outdoor_windows_detector = 0x7f140798;
    public static int add_detector_find_single_button = 0x7f140799;
    public static int add_detector_find_single_channel = 0x7f14079a;
    public static int add_detector_find_single_channel_pro = 0x7f14079b;
    public static int add_detector_find_smart_switch = 0x7f14079c;
    public static int add_detector_find_smoke = 0x7f14079d;
    public static int add_detector_gateway_cancel_connect = 0x7f14079e;
    public static int add_detector_gateway_wifi_setting = 0x7f14079f;
    public static int add_detector_glass_break = 0x7f1407a0;
    public static int add_detector_net = 0x7f1407a1;
    public static int add_detector_no_gate = 0x7f1407a2;
    public static int add_detector_out_pircam = 0x7f1407a3;
    public static int add_detector_pircam = 0x7f1407a4;
    public static int add_detector_pwd_init_tip = 0x7f1407a5;
    public static int add_detector_relay = 0x7f1407a6;
    public static int add_detector_search_dev = 0x7f1407a7;
    public static int add_detector_select_gate = 0x7f1407a8;
    public static int add_detector_to_gateway = 0x7f1407a9;
    public static int add_detector_wallswitch = 0x7f1407aa;
    public static int add_detector_water = 0x7f1407ab;
    /**
     * The add_device_ fields begin here at 0x7f1407ac and keep rising by one. Names that differ
     * only in a trailing number or suffix are separate fields with separate values. For example,
     * add_device_db_softap_tip1 is 0x7f1407c1 and add_device_db_softap_tip1_new is 0x7f1407c2, so
     * picking the wrong variant yields a different id with no error.
     */
    public static int add_device_about_ds11 = 0x7f1407ac;
    public static int add_device_about_ds_please_select = 0x7f1407ad;
    public static int add_device_about_ds_tips = 0x7f1407ae;
    public static int add_device_alarmhost_reason1 = 0x7f1407af;
    public static int add_device_alarmhost_reason2 = 0x7f1407b0;
    public static int add_device_alarmhost_recommendation1 = 0x7f1407b1;
    public static int add_device_alarmhost_recommendation2 = 0x7f1407b2;
    public static int add_device_bound_appeal = 0x7f1407b3;
    public static int add_device_bound_tips = 0x7f1407b4;
    public static int add_device_c26_ip_way_logined_tips = 0x7f1407b5;
    public static int add_device_c26_ip_way_unlogined_tips = 0x7f1407b6;
    public static int add_device_c26_logined_tips = 0x7f1407b7;
    public static int add_device_c26_p2p_way_unlogined_tips = 0x7f1407b8;
    public static int add_device_c26_unlogined_tips = 0x7f1407b9;
    public static int add_device_cloud_login_tips = 0x7f1407ba;
    public static int add_device_cloud_time_zone_default = 0x7f1407bb;
    public static int add_device_cloud_time_zone_tip1 = 0x7f1407bc;
    public static int add_device_cloud_time_zone_tip2 = 0x7f1407bd;
    public static int add_device_con_wifi = 0x7f1407be;
    public static int add_device_db_logined_tips = 0x7f1407bf;
    public static int add_device_db_p2p_way_unlogined_tips = 0x7f1407c0;
    public static int add_device_db_softap_tip1 = 0x7f1407c1;
    public static int add_device_db_softap_tip1_new = 0x7f1407c2;
    public static int add_device_db_softap_tip2 = 0x7f1407c3;
    public static int add_device_db_softap_tip2_new = 0x7f1407c4;
    public static int add_device_db_softap_tip3_new = 0x7f1407c5;
    public static int add_device_db_softap_tip4_new = 0x7f1407c6;
    public static int add_device_db_unlogin_tips = 0x7f1407c7;
    public static int add_device_ds_exit = 0x7f1407c8;
    public static int add_device_gps_tips = 0x7f1407c9;
    public static int add_device_how_to_connect_wifi_tips = 0x7f1407ca;
    public static int add_device_in_self = 0x7f1407cb;
    public static int add_device_init_ever_tip = 0x7f1407cc;
    public static int add_device_init_never_tip = 0x7f1407cd;
    public static int add_device_input_pwd_sc_tip = 0x7f1407ce;
    public static int add_device_input_safety_code = 0x7f1407cf;
    public static int add_device_input_safety_code_tip = 0x7f1407d0;
    public static int add_device_input_sn = 0x7f1407d1;
    public static int add_device_l26_ip_way_logined_tips = 0x7f1407d2;
    public static int add_device_l26_ip_way_unlogined_tips = 0x7f1407d3;
    public static int add_device_l26_logined_tips = 0x7f1407d4;
    public static int add_device_l26_p2p_way_unlogined_tips = 0x7f1407d5;
    public static int add_device_l26_softap_tip2 = 0x7f1407d6;
    public static int add_device_l26_unlogined_tips = 0x7f1407d7;
    public static int add_device_manual = 0x7f1407d8;
    public static int add_device_only_account_unlogined_tips = 0x7f1407d9;
    public static int add_device_only_p2p_way_logined_tips = 0x7f1407da;
    public static int add_device_only_p2p_way_unlogined_tips = 0x7f1407db;
    public static int add_device_only_sn_tips = 0x7f1407dc;
    public static int add_device_please_select = 0x7f1407dd;
    public static int add_device_smartconfig_ssid = 0x7f1407de;
    public static int add_device_smartconfig_step11_tip1 = 0x7f1407df;
    public static int add_device_smartconfig_step11_tip2 = 0x7f1407e0;
    public static int add_device_sn_and_safety_code = 0x7f1407e1;
    public static int add_device_soft_ap_sc_tip = 0x7f1407e2;
    public static int add_device_soft_ap_step2_connect_device_wfi = 0x7f1407e3;
    public static int add_device_soft_ap_step4_tips1 = 0x7f1407e4;
    public static int add_device_soft_ap_step7_confirm_net_confirm = 0x7f1407e5;
    public static int add_device_soft_ap_step7_confirm_net_yes = 0x7f1407e6;
    public static int add_device_softap_arc2_tip1 = 0x7f1407e7;
    public static int add_device_softap_arc2_tip2 = 0x7f1407e8;
    public static int add_device_softap_auto_ds11_tip1 = 0x7f1407e9;
    public static int add_device_softap_auto_ds11_tip2 = 0x7f1407ea;
    public static int add_device_softap_auto_ds11_tip2_ex = 0x7f1407eb;
    public static int add_device_softap_auto_ds21_tip1 = 0x7f1407ec;
    public static int add_device_softap_auto_ds21_tip2 = 0x7f1407ed;
    public static int add_device_softap_auto_ds21_tip3 = 0x7f1407ee;
    public static int add_device_softap_auto_error_tip1 = 0x7f1407ef;
    public static int add_device_softap_auto_error_tip1_new = 0x7f1407f0;
    public static int add_device_softap_auto_error_tip2 = 0x7f1407f1;
    public static int add_device_softap_auto_error_tip2_new = 0x7f1407f2;
    public static int add_device_softap_auto_error_tips = 0x7f1407f3;
    public static int add_device_softap_auto_link_hot_error_common_tips = 0x7f1407f4;
    public static int add_device_softap_auto_link_hot_error_common_tips_new = 0x7f1407f5;
    public static int add_device_softap_auto_link_hot_error_tips1 = 0x7f1407f6;
    public static int add_device_softap_auto_link_tips = 0x7f1407f7;
    public static int add_device_softap_auto_wifi_tips = 0x7f1407f8;
    public static int add_device_softap_autp_link_hot_error_tips2 = 0x7f1407f9;
    public static int add_device_softap_autp_link_hot_tips = 0x7f1407fa;
    public static int add_device_softap_hot_tips = 0x7f1407fb;
    public static int add_device_softap_manual_error_tips1_new = 0x7f1407fc;
    public static int add_device_softap_manual_error_tips2_new = 0x7f1407fd;
    public static int add_device_step7_db_tip1 = 0x7f1407fe;
    /**
     * Here the low bytes roll over from 0x7f1407ff on this line to 0x7f140800 on the next, and the
     * rise is still exactly one. The order also shows that a name that is a prefix of another
     * sorts first: tip1 comes before tip1_ex, which comes before tip2, because '1' (0x31) is less
     * than '2' (0x32).
     */
    public static int add_device_step7_tip1 = 0x7f1407ff;
    public static int add_device_step7_tip1_ex = 0x7f140800;
    public static int add_device_step7_tip2 = 0x7f140801;
    public static int add_device_success_scene_tip = 0x7f140802;
    public static int add_device_third_chime = 0x7f140803;
    public static int add_device_third_chime_tips1 = 0x7f140804;
    public static int add_device_third_chime_tips2 = 0x7f140805;
    public static int add_device_time_zone_exit = 0x7f140806;
    public static int add_device_to_account_tip = 0x7f140807;
    public static int add_device_tye_net_config = 0x7f140808;
    /**
     * add_device_tye_net_config sorts before this field because at the first difference 'e' (0x65)
     * comes before 'p' (0x70). The values follow that order: 0x7f140808 above, then 0x7f140809
     * here.
     */
    public static int add_device_type_cloud_import = 0x7f140809;
    public static int add_device_type_error_logined_tips = 0x7f14080a;
    public static int add_device_type_error_unlogined_tips = 0x7f14080b;
    public static int add_device_vto_no_pwd_check = 0x7f14080c;
    public static int add_device_vto_no_pwd_faild_reason = 0x7f14080d;
    public static int add_device_vto_no_pwd_faild_reason1 = 0x7f14080e;
    public static int add_device_vto_no_pwd_faild_reason2 = 0x7f14080f;
    public static int add_device_vto_no_pwd_suggest = 0x7f140810;
    public static int add_device_vto_no_pwd_suggest1 = 0x7f140811;
    public static int add_device_vto_no_pwd_suggest2 = 0x7f140812;
    public static int add_device_vto_no_pwd_tips = 0x7f140813;
    public static int add_device_vto_re_smartconfig = 0x7f140814;
    public static int add_device_waiting_device_connect_wifi = 0x7f140815;
    public static int add_device_wifi_chime = 0x7f140816;
    public static int add_device_wifi_config_exit_tips = 0x7f140817;
    public static int add_device_wifi_config_view_help = 0x7f140818;
    /**
     * Every add_device_ name comes before every add_devices_ name. At the eleventh character, '_'
     * (0x5f) sorts below 's' (0x73). That is why this field, at 0x7f140819, follows
     * add_device_wifi_config_view_help at 0x7f140818 rather than sitting among the add_device_
     * names that share its later words.
     */
    public static int add_devices_capture_tips = 0x7f140819;
    public static int add_devices_init = 0x7f14081a;
    public static int add_devices_input_sn = 0x7f14081b;
    public static int add_devices_input_sn_tips = 0x7f14081c;
    public static int add_devices_tips = 0x7f14081d;
    public static int add_devices_wifi = 0x7f14081e;
    public static int add_double_button_tips = 0x7f14081f;
    public static int add_exception = 0x7f140820;
    public static int add_favorite = 0x7f140821;
    public static int add_gate_first = 0x7f140822;
    public static int add_group = 0x7f140823;
    public static int add_ipc_num_limit = 0x7f140824;
    public static int add_local_tips = 0x7f140825;
    public static int add_new_time_section_tip = 0x7f140826;
    public static int add_part_no_exit_tip = 0x7f140827;
    public static int add_phone_number = 0x7f140828;
    public static int add_relay_wallswitch_tip2 = 0x7f140829;
    /**
     * The capital 'B' inside this name does not move it ahead of its neighbours. The order is
     * decided at the first character that differs, and after "add_s" that is 'i' against the 'm'
     * of add_smart_switch_tip2 on the next line. The values go 0x7f14082a here and 0x7f14082b
     * there.
     */
    public static int add_singleButton_tips = 0x7f14082a;
    public static int add_smart_switch_tip2 = 0x7f14082b;
    public static int add_smoke_tips = 0x7f14082c;
    public static int add_success = 0x7f14082d;
    public static int added_by_manager = 0x7f14082e;
    /**
     * The agree_ fields run from 0x7f14082f to 0x7f14083d with no breaks. agree_tip1 through
     * agree_tip9 take the consecutive values 0x7f140835 to 0x7f14083d. A tenth tip added under the
     * same order would sort between tip1 and tip2, since "tip10" and "tip1" differ only after
     * "tip1".
     */
    public static int agree_agree = 0x7f14082f;
    public static int agree_alert_msg = 0x7f140830;
    public static int agree_and = 0x7f140831;
    public static int agree_deposit_apply = 0x7f140832;
    public static int agree_private = 0x7f140833;
    public static int agree_private_nosymbol = 0x7f140834;
    public static int agree_tip1 = 0x7f140835;
    public static int agree_tip2 = 0x7f140836;
    public static int agree_tip3 = 0x7f140837;
    public static int agree_tip4 = 0x7f140838;
    public static int agree_tip5 = 0x7f140839;
    public static int agree_tip6 = 0x7f14083a;
    public static int agree_tip7 = 0x7f14083b;
    public static int agree_tip8 = 0x7f14083c;
    public static int agree_tip9 = 0x7f14083d;
    public static int ai_motion_area_clear_tip = 0x7f14083e;
    public static int alarm_cancel = 0x7f14083f;
    /**
     * This name sorts after alarm_cancel because, after the shared "alarm_canc", 'e' (0x65) comes
     * before 'l' (0x6c). Each field keeps its own value, 0x7f14083f for alarm_cancel and
     * 0x7f140840 here, and code that looks up one never gets the other.
     */
    public static int alarm_cancle_tag = 0x7f140840;
    public static int alarm_cfg_failed = 0x7f140841;
    public static int alarm_cfg_not_supported = 0x7f140842;
    public static int alarm_company_phone = 0x7f140843;
    public static int alarm_disalarm_tip = 0x7f140844;
    public static int alarm_duration = 0x7f140845;
    public static int alarm_duration_waring = 0x7f140846;
    public static int alarm_event = 0x7f140847;
    public static int alarm_func = 0x7f140848;
    public static int alarm_get_alarm_failed = 0x7f140849;
    public static int alarm_is_detected = 0x7f14084a;
    public static int alarm_link_scene = 0x7f14084b;
    public static int alarm_link_scene_tip = 0x7f14084c;
    public static int alarm_link_tips = 0x7f14084d;
    public static int alarm_link_title = 0x7f14084e;
    public static int alarm_linkage_signal = 0x7f14084f;
    public static int alarm_linkage_video = 0x7f140850;
    public static int alarm_message_permission = 0x7f140851;
    public static int alarm_message_permission_receive_tips = 0x7f140852;
    public static int alarm_msg_title_text_room = 0x7f140853;
    public static int alarm_name = 0x7f140854;
    public static int alarm_object_humanandvehicle = 0x7f140855;
    public static int alarm_object_nonmotor = 0x7f140856;
    public static int alarm_object_pir = 0x7f140857;
    public static int alarm_object_unknown = 0x7f140858;
    public static int alarm_object_vehicle = 0x7f140859;
    public static int alarm_operation_bind_company = 0x7f14085a;
    public static int alarm_operation_company_bind_success_tip = 0x7f14085b;
    public static int alarm_operation_company_search_result = 0x7f14085c;
    public static int alarm_operation_new_bind_company = 0x7f14085d;
    public static int alarm_operation_no_company_tip = 0x7f14085e;
    public static int alarm_operation_please_select_country = 0x7f14085f;
    public static int alarm_operation_please_select_country_split = 0x7f140860;
    public static int alarm_operation_select_bind_no_company = 0x7f140861;
    public static int alarm_operation_select_bind_time = 0x7f140862;
    public static int alarm_operation_select_gateway = 0x7f140863;
    public static int alarm_phone_disarm_stop_call = 0x7f140864;
    public static int alarm_phone_disarm_stop_call_tips = 0x7f140865;
    public static int alarm_phone_filter = 0x7f140866;
    public static int alarm_phone_filter_time = 0x7f140867;
    public static int alarm_phone_filter_time_tips = 0x7f140868;
    public static int alarm_phone_repeat_count = 0x7f140869;
    public static int alarm_phone_repeat_count_tips = 0x7f14086a;
    public static int alarm_recording_start_tip = 0x7f14086b;
    public static int alarm_recording_title = 0x7f14086c;
    public static int alarm_repush_content = 0x7f14086d;
    public static int alarm_repush_content_other = 0x7f14086e;
    public static int alarm_repush_ok = 0x7f14086f;
    public static int alarm_repush_tag = 0x7f140870;
    public static int alarm_scene_glass_break_alarm = 0x7f140871;
    public static int alarm_scene_msg_hold_up = 0x7f140872;
    public static int alarm_setting_tips = 0x7f140873;
    public static int alarm_signal_sound = 0x7f140874;
    public static int alarm_sound_normal = 0x7f140875;
    public static int alarm_sound_normal_tip = 0x7f140876;
    public static int alarm_sound_setting = 0x7f140877;
    public static int alarm_sound_setting_tip = 0x7f140878;
    public static int alarm_tamper_volume = 0x7f140879;
    public static int alarm_time = 0x7f14087a;
    public static int alarm_tone_setting = 0x7f14087b;
    public static int alarm_type = 0x7f14087c;
    public static int alarm_type_emergency_ganged = 0x7f14087d;
    public static int alarm_type_fire = 0x7f14087e;
    public static int alarm_type_gas = 0x7f14087f;
    public static int alarm_type_intrusion = 0x7f140880;
    public static int alarm_type_medical = 0x7f140881;
    public static int alarm_type_medical_ganged = 0x7f140882;
    /**
     * The alarmbox_ fields follow every alarm_ field because '_' (0x5f) sorts below 'b' (0x62).
     * The last alarm_ value is 0x7f14087d + 5 = 0x7f140882, and this run starts one later at
     * 0x7f140883. It goes on without a break to 0x7f14089e on alarmbox_state_partially_armed.
     */
    public static int alarmbox_alarm_check = 0x7f140883;
    public static int alarmbox_config_sound = 0x7f140884;
    public static int alarmbox_config_sound_middle = 0x7f140885;
    public static int alarmbox_list_mode_list = 0x7f140886;
    public static int alarmbox_list_mode_picture = 0x7f140887;
    public static int alarmbox_message_cancel_alarm = 0x7f140888;
    public static int alarmbox_message_cancel_alarm_failed = 0x7f140889;
    public static int alarmbox_message_cancel_alarm_success = 0x7f14088a;
    public static int alarmbox_message_open_failed = 0x7f14088b;
    public static int alarmbox_mode_type_setting = 0x7f14088c;
    public static int alarmbox_no_detector = 0x7f14088d;
    public static int alarmbox_no_msg = 0x7f14088e;
    public static int alarmbox_setting_title = 0x7f14088f;
    public static int alarmbox_start_preview = 0x7f140890;
    public static int alarmbox_state_arm_failed = 0x7f140891;
    public static int alarmbox_state_armed = 0x7f140892;
    public static int alarmbox_state_change_failed = 0x7f140893;
    public static int alarmbox_state_changing = 0x7f140894;
    public static int alarmbox_state_disarm = 0x7f140895;
    public static int alarmbox_state_disarm_failed = 0x7f140896;
    public static int alarmbox_state_disarmed = 0x7f140897;
    public static int alarmbox_state_indoor = 0x7f140898;
    public static int alarmbox_state_indoor_failed = 0x7f140899;
    public static int alarmbox_state_indoor_failed_new = 0x7f14089a;
    public static int alarmbox_state_mystyle = 0x7f14089b;
    public static int alarmbox_state_outdoor = 0x7f14089c;
    public static int alarmbox_state_outdoor_failed = 0x7f14089d;
    public static int alarmbox_state_partially_armed = 0x7f14089e;
    /**
     * A third break: no field here holds 0x7f14089f or 0x7f1408a0. So this value is 0x7f14089e +
     * 3, not + 1. From here the next 12 fields run without a break up to 0x7f1408ac.
     */
    public static int alert_description = 0x7f1408a1;
    public static int all_defence = 0x7f1408a2;
    public static int all_defence_tips = 0x7f1408a3;
    public static int allocation_area = 0x7f1408a4;
    public static int already_register_in_other_produt = 0x7f1408a5;
    public static int always_disabled = 0x7f1408a6;
    public static int always_enable = 0x7f1408a7;
    public static int always_open = 0x7f1408a8;
    public static int anatomytemp_tips = 0x7f1408a9;
    /**
     * The android_ names sort before anti_ because 'd' (0x64) comes before 't' (0x74) at their
     * third character. The three android_auto_update_ fields hold 0x7f1408aa, 0x7f1408ab and
     * 0x7f1408ac.
     */
    public static int android_auto_update_download_failed = 0x7f1408aa;
    public static int android_auto_update_download_progress = 0x7f1408ab;
    public static int android_auto_update_downloading = 0x7f1408ac;
    /**
     * The fourth and last break: 0x7f1408ad is skipped, so this field holds 0x7f1408ac + 2.
     * Together the breaks account for the 10 unused values: 2 after the Video_ run, 5 before abc_,
     * 2 before alert_description and 1 here. That leaves 389 fields over 399 values.
     */
    public static int anti_pass_alarm = 0x7f1408ae;
    public static int app_evaluate_content_tip = 0x7f1408af;
    public static int app_evaluate_thank_you_tip = 0x7f1408b0;
    public static int app_evaluate_title_tip = 0x7f1408b1;
    public static int app_force_upgrade_tip = 0x7f1408b2;
    public static int app_force_upgrade_title = 0x7f1408b3;
    public static int app_language_change_tip = 0x7f1408b4;
    /**
     * Every value is positive and below Integer.MAX_VALUE (0x7fffffff), and none is zero. So 0
     * never equals any field here, and sorting by int value keeps the declaration order. No two
     * fields share a value, so an int read back matches at most one name in this class; a new
     * field must take a value not already in use, or the two names could not be told apart.
     */
    public static int app_name = 0x7f1408b5;
    /**
     * This is the highest value in the class, 0x7f1408b6. A field added after it in name order,
     * with the next value, would hold 0x7f1408b7. Since the fields can be reassigned at run time,
     * any code that caches one of these ints will not see a later change to the field.
     */
    public static int app_panic_button_alarm_type = 0x7f1408b6;
}
