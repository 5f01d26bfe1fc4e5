/*
 * Maps each string resource name to a fixed int ID so other code can refer to a text entry by name
 * instead of by a raw number. The text itself is not held here; the int is only the key that a
 * lookup elsewhere turns into text. The class is final and declares no constructor or methods, so
 * it is used only through its static fields, with nothing to call or set up first. The names run
 * in character-code order, capitals before lowercase, and the values rise with them, so the table
 * is easy to search by eye and any new entry has an obvious place.
 */
package com.ralrevel.common;

// String resource IDs.
public final class StringResourceIds {
    /**
     * The fields are static but not final, so each read gets the field's value at run time. They
     * are not compile-time constants and cannot serve as switch case labels. Nothing in this class
     * assigns them a second time. From here down, each value is exactly one more than the line
     * above, except at two marked gaps. Across the whole table the values span 2132024519 to
     * 2132024913, which is 395 numbers for 389 fields; the six unused numbers are the gaps.
     */
    public static int user_account_info_account_info = 2132024519;
    public static int user_account_info_bind = 2132024520;
    public static int user_account_info_bind_bound_tips = 2132024521;
    public static int user_account_info_bind_confirm_tips = 2132024522;
    public static int user_account_info_bind_edit_subtitle = 2132024523;
    public static int user_account_info_bind_edit_title = 2132024524;
    public static int user_account_info_bind_email_address = 2132024525;
    public static int user_account_info_bind_phone_number = 2132024526;
    public static int user_account_info_bind_subtitle = 2132024527;
    public static int user_account_info_change = 2132024528;
    public static int user_account_info_change_account = 2132024529;
    public static int user_account_info_change_account_success = 2132024530;
    public static int user_account_info_country = 2132024531;
    public static int user_account_info_default_country = 2132024532;
    /**
     * The two change confirmations below have separate IDs for the email and phone cases. A caller
     * has to pick the one that matches the contact type being changed, since no shared ID covers
     * both.
     */
    public static int user_account_info_do_you_confirm_to_change_email_address = 2132024533;
    public static int user_account_info_do_you_confirm_to_change_phone_number = 2132024534;
    /**
     * Refer to this field by its exact spelling. The field name is the only handle the code has,
     * and a differently spelled name would not compile.
     */
    public static int user_account_info_do_you_confirm_to_unbind_email_adress = 2132024535;
    public static int user_account_info_do_you_confirm_to_unbind_facebook = 2132024536;
    public static int user_account_info_do_you_confirm_to_unbind_phone_number = 2132024537;
    public static int user_account_info_do_you_confirm_to_unbind_wechat = 2132024538;
    public static int user_account_info_email_address = 2132024539;
    /**
     * Export and its tip are consecutive (2132024540, 2132024541). That only follows from the
     * alphabetical layout, so nothing here ties the two together beyond their adjacent names.
     */
    public static int user_account_info_export = 2132024540;
    public static int user_account_info_export_tip = 2132024541;
    public static int user_account_info_head_shot = 2132024542;
    public static int user_account_info_head_shot_update_failed = 2132024543;
    public static int user_account_info_modify_nickname = 2132024544;
    public static int user_account_info_nickname_modify = 2132024545;
    public static int user_account_info_nickname_modify_criterion = 2132024546;
    public static int user_account_info_not_found_picture_applicaiton_tip = 2132024547;
    public static int user_account_info_phone_number = 2132024548;
    public static int user_account_info_phone_number_discontinuation_hint = 2132024549;
    /**
     * The two bind-email prompts differ only in their last words and are separate entries, so a
     * caller must pick the right one; neither field stands in for the other.
     */
    public static int user_account_info_please_bind_email_for_account_safe = 2132024550;
    public static int user_account_info_please_bind_email_for_normal_use = 2132024551;
    public static int user_account_info_please_input_nickname = 2132024552;
    public static int user_account_info_take_picture = 2132024553;
    public static int user_account_info_the_same_email_address = 2132024554;
    public static int user_account_info_the_same_phone_number = 2132024555;
    public static int user_account_info_un_bind = 2132024556;
    public static int user_account_info_unbind_account_failed = 2132024557;
    public static int user_account_info_update_failed = 2132024558;
    public static int user_account_info_update_success = 2132024559;
    public static int user_account_info_username = 2132024560;
    public static int user_account_info_wechat = 2132024561;
    /**
     * The prefix changes from user_account_info_ to user_account_ at this point, but the numbering
     * does not restart. Values keep counting up by one across prefix boundaries, so a prefix never
     * has its own numeric range.
     */
    public static int user_account_manager = 2132024562;
    public static int user_account_my_device = 2132024563;
    public static int user_account_personal_info = 2132024564;
    public static int user_account_safe_account_and_security = 2132024565;
    public static int user_account_safe_cloud_decode = 2132024566;
    public static int user_account_safe_cloud_decode_description = 2132024567;
    public static int user_account_safe_determine_the_closure = 2132024568;
    /**
     * The fingerprint entries are spread across this user_account_safe_ group and the later
     * user_fingerprint_ and user_touch_login_ groups. They are placed by name, not by feature, so
     * related texts do not sit in one block.
     */
    public static int user_account_safe_do_you_close_fingerprint_login = 2132024569;
    public static int user_account_safe_fingerprint_login = 2132024570;
    public static int user_account_safe_fingerprint_login_close_success = 2132024571;
    public static int user_account_safe_fingerprint_login_description = 2132024572;
    public static int user_account_safe_fingerprint_login_open_success = 2132024573;
    public static int user_account_safe_login_history_records = 2132024574;
    public static int user_account_safe_modify_password = 2132024575;
    /**
     * Refer to this name with the exact spelling shown; callers that use it must match it
     * character for character.
     */
    public static int user_account_safe_modify_password_faild = 2132024576;
    public static int user_account_safe_modify_password_success = 2132024577;
    public static int user_account_safe_not_recorded_the_fingerprint_tip = 2132024578;
    public static int user_account_safe_please_input_old_pwd = 2132024579;
    public static int user_account_safe_please_set_new_pwd = 2132024580;
    public static int user_account_safe_set_new_pwd = 2132024581;
    public static int user_account_terminal_management = 2132024582;
    public static int user_account_terminal_management_count = 2132024583;
    public static int user_account_terminal_management_tip1 = 2132024584;
    public static int user_account_terminal_management_tip2 = 2132024585;
    public static int user_account_valid_code_sent_to_email_address = 2132024586;
    /**
     * The user_ prefix runs on from the account groups through deposit, experience, fingerprint
     * and login names without a gap. For example, user_account_valid_code_sent_to_email_address is
     * 2132024586 and user_deposit_rule is 2132024587.
     */
    public static int user_deposit_rule = 2132024587;
    public static int user_experience = 2132024588;
    public static int user_experience_alert = 2132024589;
    public static int user_experience_description = 2132024590;
    public static int user_experience_enter = 2132024591;
    public static int user_experience_survey = 2132024592;
    public static int user_fingerprint_app_fingerprint_login = 2132024593;
    public static int user_fingerprint_do_you_open_fingerprint_login = 2132024594;
    public static int user_fingerprint_fingerprint_forbid_tip = 2132024595;
    public static int user_fingerprint_open_fingerprint_login_help_hints = 2132024596;
    /**
     * The two get-password-by entries are consecutive (2132024599 by email, 2132024600 by phone).
     * Code that picks one by contact type has to branch on the type; the values give no rule for
     * choosing.
     */
    public static int user_forget_pwd_forget_pwd = 2132024597;
    public static int user_forget_pwd_forget_pwd_success = 2132024598;
    public static int user_forget_pwd_get_password_by_email = 2132024599;
    public static int user_forget_pwd_get_password_by_phone = 2132024600;
    public static int user_improvement_plan = 2132024601;
    public static int user_improvement_plan_tip = 2132024602;
    public static int user_improvement_plan_tip2 = 2132024603;
    public static int user_improvement_tip = 2132024604;
    public static int user_info = 2132024605;
    /**
     * Of the two protocol fields below, user_protocol_nosymbol is a separate ID from
     * user_protocol. Both exist as distinct keys, and code has to choose the one whose text it
     * wants.
     */
    public static int user_login_forget_password_symbol = 2132024606;
    public static int user_login_register = 2132024607;
    public static int user_login_token_invalid = 2132024608;
    public static int user_module_welcome = 2132024609;
    public static int user_protect_guide = 2132024610;
    public static int user_protocol = 2132024611;
    public static int user_protocol_nosymbol = 2132024612;
    /**
     * A separate ID exists for each login failure message below, so every distinct message on the
     * password login path has its own key.
     */
    public static int user_pwd_login_account_locked = 2132024613;
    public static int user_pwd_login_get_password_by_forget_pwd_when_login_failed = 2132024614;
    public static int user_pwd_login_other_ways_to_login = 2132024615;
    public static int user_pwd_login_please_input_password = 2132024616;
    public static int user_register_country_select = 2132024617;
    public static int user_register_or_forget_pwd_please_input_phone = 2132024618;
    public static int user_register_or_forget_pwd_pwd_setted_too_simple = 2132024619;
    public static int user_register_read_and_complied_terms_of_agreement = 2132024620;
    public static int user_register_register_failed_for_exist_email = 2132024621;
    public static int user_register_register_failed_for_exist_phone = 2132024622;
    public static int user_register_register_success = 2132024623;
    public static int user_register_service_policy = 2132024624;
    public static int user_status = 2132024625;
    /**
     * The two weixin entries cover different conditions, a low version and not installed. Each has
     * its own ID, so the caller has to pick the matching one.
     */
    public static int user_third_login_weixin_low_version = 2132024626;
    public static int user_third_login_weixin_not_installed = 2132024627;
    public static int user_touch_login_click_to_login_by_touch_id = 2132024628;
    public static int user_touch_login_login_using_pwd = 2132024629;
    public static int user_touch_login_not_using_touch_id = 2132024630;
    /**
     * This name is much longer than its neighbours but is still placed by character order and
     * takes the next value, 2132024631, just like any short name.
     */
    public static int user_touch_login_please_login_using_pwd_for_too_many_failed_attempts = 2132024631;
    public static int user_touch_login_please_turn_on_touch_id_in_system_settings = 2132024632;
    public static int user_touch_login_please_verify_touch_id = 2132024633;
    /**
     * The valid-code entries cover prompts, a timeout and three sent notices. The sent notices are
     * separate IDs for the plain, email and phone cases (2132024637 to 2132024639).
     */
    public static int user_verify_valid_code_input_captcha_code = 2132024634;
    public static int user_verify_valid_code_operation_time_out = 2132024635;
    public static int user_verify_valid_code_please_input_valid_code = 2132024636;
    public static int user_verify_valid_code_valid_code_sent = 2132024637;
    public static int user_verify_valid_code_valid_code_sent_to_email_address = 2132024638;
    public static int user_verify_valid_code_valid_code_sent_to_phone_number = 2132024639;
    /**
     * The user_ names end here and the table moves on to names with no common prefix. The
     * numbering carries straight on: user_verify_valid_code_valid_code_sent_to_phone_number is
     * 2132024639 and variable is 2132024640.
     */
    public static int variable = 2132024640;
    public static int variable_rate = 2132024641;
    public static int vehicle_detect_label = 2132024642;
    public static int vehicle_license_recognition = 2132024643;
    public static int verify_btn_timer = 2132024644;
    public static int verify_fail_and_regain = 2132024645;
    public static int verify_login_btn_next = 2132024646;
    public static int verify_login_mobile_number = 2132024647;
    public static int verify_login_mobile_number_fail = 2132024648;
    public static int verify_login_regain = 2132024649;
    public static int verify_login_title = 2132024650;
    public static int verify_phone_tip = 2132024651;
    public static int verify_please_try_again_later = 2132024652;
    public static int verify_pwd_not_support = 2132024653;
    /**
     * The verify, veritycode and vertify names are separate fields with distinct IDs. Use each one
     * exactly as written, and treat them as different keys even where their wording looks alike.
     */
    public static int veritycode_not_exist = 2132024654;
    public static int vertify_access = 2132024655;
    public static int vertify_failed = 2132024656;
    /**
     * The capital P sorts before the underscore in character order, so videoPreview comes ahead of
     * every video_ name. The ordering is by character code throughout, not by case-insensitive
     * spelling.
     */
    public static int videoPreview = 2132024657;
    public static int video_adapter_screen_size = 2132024658;
    public static int video_channel = 2132024659;
    public static int video_channel_tip = 2132024660;
    public static int video_download = 2132024661;
    public static int video_encoding_error = 2132024662;
    public static int video_encoding_normal = 2132024663;
    public static int video_file_length_limit_tip = 2132024664;
    public static int video_num = 2132024665;
    public static int video_planned = 2132024666;
    public static int video_play_size = 2132024667;
    public static int video_play_size_tip = 2132024668;
    public static int video_playback_title = 2132024669;
    /**
     * This is the last value of the first run, 2132024670. The number 2132024671 is assigned to no
     * field in this table.
     */
    public static int video_recheck_switch = 2132024670;
    /**
     * A new run starts here at 2132024672, skipping one number. From this line on the value is
     * 2132024672 plus the line's distance from here, up to worst at 2132024874.
     */
    public static int video_setting = 2132024672;
    public static int video_title = 2132024673;
    public static int view_favorite_title = 2132024674;
    public static int view_leave_word = 2132024675;
    public static int view_preview = 2132024676;
    public static int view_view = 2132024677;
    public static int visible_smoking_alarm = 2132024678;
    public static int visual_inter_conversation_favorite_channel_maxnum = 2132024679;
    public static int voice_alarm = 2132024680;
    public static int voice_setting = 2132024681;
    public static int voide_size_orgin = 2132024682;
    public static int wait_add_camera = 2132024683;
    /**
     * The soundNotice entries are tone choices plus a save button label, all under one warning_
     * prefix and ordered alphabetically, so the default tone sits among the named tones.
     */
    public static int warning_soundNotice_alarm_bell = 2132024684;
    public static int warning_soundNotice_classical = 2132024685;
    public static int warning_soundNotice_default = 2132024686;
    public static int warning_soundNotice_early_morning = 2132024687;
    public static int warning_soundNotice_save_btn = 2132024688;
    /**
     * The sound-time entries sort as 10s, 20s, 30s and then default_5s, so their IDs do not follow
     * the number of seconds. The 5-second default has the highest value, 2132024692, even though
     * it is the shortest time.
     */
    public static int warning_soundTime_10s = 2132024689;
    public static int warning_soundTime_20s = 2132024690;
    public static int warning_soundTime_30s = 2132024691;
    public static int warning_soundTime_default_5s = 2132024692;
    public static int watch_video = 2132024693;
    public static int water_leakage_alarm = 2132024694;
    public static int water_leakage_detected = 2132024695;
    public static int water_leakage_restored = 2132024696;
    /**
     * The web_cos_ block is the largest group. It starts with capitalised suffixes (AlarmVolume
     * through WifiState) because capitals sort before lowercase, then runs on through the
     * lowercase ones.
     */
    public static int web_cos_AlarmVolume = 2132024697;
    public static int web_cos_CPU_abnormal_detection_desc = 2132024698;
    public static int web_cos_IP_clash_detection_desc = 2132024699;
    public static int web_cos_PoE_power_abnormal_detection_desc = 2132024700;
    public static int web_cos_RSSI_WiFi = 2132024701;
    public static int web_cos_SIM = 2132024702;
    public static int web_cos_SIM_connect_status = 2132024703;
    public static int web_cos_SIPState = 2132024704;
    public static int web_cos_WifiState = 2132024705;
    public static int web_cos_abnormal_loop_detection_desc = 2132024706;
    public static int web_cos_accessoryCaps_disabled = 2132024707;
    public static int web_cos_accountExit_msg = 2132024708;
    public static int web_cos_add_auto_byClick = 2132024709;
    public static int web_cos_alarm_pictures = 2132024710;
    public static int web_cos_app_intercom = 2132024711;
    public static int web_cos_auxiliary_code_stream = 2132024712;
    public static int web_cos_baseSet_name = 2132024713;
    public static int web_cos_battery_capacity = 2132024714;
    public static int web_cos_becurrent = 2132024715;
    public static int web_cos_bussManage_name = 2132024716;
    public static int web_cos_common_addAgain = 2132024717;
    public static int web_cos_common_remaining = 2132024718;
    public static int web_cos_configuration_error = 2132024719;
    public static int web_cos_configuration_success = 2132024720;
    public static int web_cos_connection_method = 2132024721;
    /**
     * Only two month names are listed under datepicker, Feb and Sep. The other months have no
     * field here.
     */
    public static int web_cos_datepicker_Feb = 2132024722;
    public static int web_cos_datepicker_Sep = 2132024723;
    public static int web_cos_dev_pwdError = 2132024724;
    public static int web_cos_device_config = 2132024725;
    public static int web_cos_device_num = 2132024726;
    public static int web_cos_device_playVideo = 2132024727;
    public static int web_cos_device_pwd_ac_or_ap = 2132024728;
    public static int web_cos_device_remote_config = 2132024729;
    public static int web_cos_device_select_applied = 2132024730;
    public static int web_cos_disableDelay = 2132024731;
    public static int web_cos_doorMagnetism = 2132024732;
    public static int web_cos_door_detector_status = 2132024733;
    public static int web_cos_email_COS_Support = 2132024734;
    public static int web_cos_empty_noAuth = 2132024735;
    public static int web_cos_enableDelay = 2132024736;
    public static int web_cos_error_device_info = 2132024737;
    public static int web_cos_errorcenter_linkError = 2132024738;
    /**
     * Each error-code suffix has its own ID, in character order of the code text, not by any
     * numeric meaning. An error code not listed here has no matching field, so a caller mapping
     * codes to texts must handle a missing case.
     */
    public static int web_cos_errorcode_DC10010107 = 2132024739;
    public static int web_cos_errorcode_DC10010182 = 2132024740;
    public static int web_cos_errorcode_DC10020104 = 2132024741;
    public static int web_cos_errorcode_DC10020252 = 2132024742;
    public static int web_cos_errorcode_DC10020411 = 2132024743;
    public static int web_cos_errorcode_DC10020530 = 2132024744;
    public static int web_cos_errorcode_DC10020533 = 2132024745;
    public static int web_cos_errorcode_DC10020536 = 2132024746;
    public static int web_cos_errorcode_DC10030102 = 2132024747;
    public static int web_cos_errorcode_DC10110116 = 2132024748;
    public static int web_cos_errorcode_DV1011 = 2132024749;
    public static int web_cos_errorcode_DV1014 = 2132024750;
    public static int web_cos_errorcode_DV1047 = 2132024751;
    public static int web_cos_errorcode_MP107002 = 2132024752;
    public static int web_cos_errorcode_MP107109 = 2132024753;
    public static int web_cos_exchange_now = 2132024754;
    public static int web_cos_externalAlarm = 2132024755;
    public static int web_cos_fail = 2132024756;
    public static int web_cos_firmware_version = 2132024757;
    public static int web_cos_fold = 2132024758;
    public static int web_cos_gateWay_editArea = 2132024759;
    public static int web_cos_gateWay_log = 2132024760;
    public static int web_cos_gateway_Alarm_test = 2132024761;
    public static int web_cos_gateway_Cloudupgrade_test = 2132024762;
    public static int web_cos_gateway_WallSwitch = 2132024763;
    public static int web_cos_gateway_accessoryIntervalTip = 2132024764;
    public static int web_cos_gateway_appLog = 2132024765;
    public static int web_cos_gateway_chimeEnable = 2132024766;
    public static int web_cos_gateway_communicationProtocol = 2132024767;
    public static int web_cos_gateway_controlModeByKeyswitchStatus = 2132024768;
    public static int web_cos_gateway_defenseZoneTestTip = 2132024769;
    public static int web_cos_gateway_disarm = 2132024770;
    public static int web_cos_gateway_disarmPermission = 2132024771;
    /**
     * Numbered suffixes such as _16, warning261 and hubAlarmMessage_266 are part of the names.
     * Their order follows the spelled-out text, and the numbers in them are not related to the ID
     * values.
     */
    public static int web_cos_gateway_exception_type_16 = 2132024772;
    public static int web_cos_gateway_linkageOutput = 2132024773;
    public static int web_cos_gateway_logTime = 2132024774;
    public static int web_cos_gateway_loginFailLockTime = 2132024775;
    public static int web_cos_gateway_name = 2132024776;
    public static int web_cos_gateway_preferredIPDomainName = 2132024777;
    public static int web_cos_gateway_repeat = 2132024778;
    public static int web_cos_gateway_rf_hd_test = 2132024779;
    public static int web_cos_gateway_smartDevListSubSystemsTip = 2132024780;
    public static int web_cos_gateway_sosEnable = 2132024781;
    public static int web_cos_gateway_status = 2132024782;
    public static int web_cos_gateway_statusTips1 = 2132024783;
    public static int web_cos_gateway_tip_xii = 2132024784;
    public static int web_cos_gateway_warning261 = 2132024785;
    public static int web_cos_gateway_warning317 = 2132024786;
    public static int web_cos_gateway_warning318 = 2132024787;
    public static int web_cos_hubAlarmMessage_266 = 2132024788;
    public static int web_cos_hubAlarmMessage_277 = 2132024789;
    public static int web_cos_hubAlarmMessage_318 = 2132024790;
    public static int web_cos_inChannelStatus4_name = 2132024791;
    public static int web_cos_intercom_service_tips = 2132024792;
    public static int web_cos_lendDecie = 2132024793;
    public static int web_cos_linkAggregation_noSupport_tip1 = 2132024794;
    public static int web_cos_log = 2132024795;
    public static int web_cos_main_code_stream = 2132024796;
    public static int web_cos_memory_abnormal_detection_desc = 2132024797;
    public static int web_cos_messageCenter_messageBoxTitle = 2132024798;
    public static int web_cos_network_cable_connect_status = 2132024799;
    public static int web_cos_network_congestion_detection_desc = 2132024800;
    public static int web_cos_network_setting_network = 2132024801;
    public static int web_cos_no_SDMedium = 2132024802;
    public static int web_cos_notInSameArea_msg = 2132024803;
    public static int web_cos_please_enter = 2132024804;
    public static int web_cos_port_mapping = 2132024805;
    public static int web_cos_rate_limit_default = 2132024806;
    public static int web_cos_rename = 2132024807;
    public static int web_cos_sceneAlarm_panic = 2132024808;
    public static int web_cos_select = 2132024809;
    public static int web_cos_selectCountry_name = 2132024810;
    /**
     * The service order and package entries below are ordered by name, so base, free, speciality
     * and upgrade take 2132024814 to 2132024817 alphabetically. That order says nothing about any
     * ranking of the packages.
     */
    public static int web_cos_service_order_payment_result_fail_10003 = 2132024811;
    public static int web_cos_service_order_problem_describe = 2132024812;
    public static int web_cos_service_package_buyNow = 2132024813;
    public static int web_cos_service_package_specification_base = 2132024814;
    public static int web_cos_service_package_specification_free = 2132024815;
    public static int web_cos_service_package_specification_speciality = 2132024816;
    public static int web_cos_service_package_specification_upgrade = 2132024817;
    public static int web_cos_setting = 2132024818;
    public static int web_cos_setting_streaming_tip = 2132024819;
    public static int web_cos_sip_server_address = 2132024820;
    public static int web_cos_sip_server_port = 2132024821;
    public static int web_cos_step1 = 2132024822;
    public static int web_cos_step2 = 2132024823;
    public static int web_cos_switch_device_self_loop = 2132024824;
    public static int web_cos_switch_status_video = 2132024825;
    public static int web_cos_tip_success_add = 2132024826;
    public static int web_cos_to_set = 2132024827;
    public static int web_cos_unbind = 2132024828;
    public static int web_cos_validation_vlan_single_number = 2132024829;
    public static int web_cos_verifyTitle_msg = 2132024830;
    public static int web_cos_video_connectionFailed = 2132024831;
    public static int web_cos_video_opt_talk = 2132024832;
    public static int web_cos_video_opt_voice = 2132024833;
    public static int web_cos_video_playagain = 2132024834;
    public static int web_cos_wifi_model_account = 2132024835;
    public static int web_cos_wifi_password = 2132024836;
    public static int web_cos_wifi_password_placeholder = 2132024837;
    public static int web_cos_years = 2132024838;
    /**
     * Three prefixes that differ from web_cos_ follow here, and the values still continue one by
     * one with no gap.
     */
    public static int web_dev_inDefineAlame_msg = 2132024839;
    public static int web_tty_admin_adminDetail = 2132024840;
    public static int web_tty_common_reconnect = 2132024841;
    public static int web_tty_workBench_device_batchAdd = 2132024842;
    /**
     * The wed and wed_week fields are separate entries from weekly_wed further down. The three
     * keys have distinct values (2132024843, 2132024844, 2132024851), so code must use the exact
     * one it needs.
     */
    public static int wed = 2132024843;
    public static int wed_week = 2132024844;
    /**
     * The weekly_ days sort alphabetically (fri, mon, sat, sun, thur, tues, wed), not in weekday
     * order. A day number cannot be turned into an ID by adding it to weekly_fri; each day must be
     * mapped to its field by name.
     */
    public static int weekly_fri = 2132024845;
    public static int weekly_mon = 2132024846;
    public static int weekly_sat = 2132024847;
    public static int weekly_sun = 2132024848;
    public static int weekly_thur = 2132024849;
    public static int weekly_tues = 2132024850;
    public static int weekly_wed = 2132024851;
    public static int welcome_join_user_improvement_plan = 2132024852;
    public static int what_is_cloud_storage = 2132024853;
    public static int white_light_mode = 2132024854;
    public static int white_light_off = 2132024855;
    public static int white_light_on = 2132024856;
    public static int whole_all = 2132024857;
    public static int wifi_change_check_later = 2132024858;
    /**
     * The five failure tips are consecutive, 2132024859 to 2132024863, so tipsN has the value
     * 2132024858 plus N in this table. Any code that relies on that sum holds only for the numbers
     * as written here.
     */
    public static int wifi_config_failed_tips1 = 2132024859;
    public static int wifi_config_failed_tips2 = 2132024860;
    public static int wifi_config_failed_tips3 = 2132024861;
    public static int wifi_config_failed_tips4 = 2132024862;
    public static int wifi_config_failed_tips5 = 2132024863;
    public static int wifi_config_ssid = 2132024864;
    public static int wifi_connect_fail_tv = 2132024865;
    public static int wifi_fault_detection = 2132024866;
    public static int wifi_setting = 2132024867;
    public static int wire_device_add_tip = 2132024868;
    public static int wired_alarm_device = 2132024869;
    public static int wireless_strength_adjust = 2132024870;
    public static int wireless_triple_tech_detector = 2132024871;
    public static int working_mode_desc = 2132024872;
    /**
     * The fields worse and worst take 2132024873 and 2132024874, which is the end of the second
     * run.
     */
    public static int worse = 2132024873;
    public static int worst = 2132024874;
    /**
     * A third run starts at 2132024880, so the five numbers 2132024875 to 2132024879 are assigned
     * to no field in this table. Values rise by one again from here to the end.
     */
    public static int xpopup_cancel = 2132024880;
    public static int xpopup_image_not_exist = 2132024881;
    public static int xpopup_ok = 2132024882;
    public static int xpopup_save = 2132024883;
    public static int xpopup_saved_fail = 2132024884;
    public static int xpopup_saved_to_gallery = 2132024885;
    /**
     * The twelve yearly_ fields are consecutive and their two-digit suffixes sort in numeric
     * order. For example, yearly_01 is 2132024886 and yearly_12 is 2132024897, so yearly_NN equals
     * 2132024885 plus NN, but only for the values written here.
     */
    public static int yearly_01 = 2132024886;
    public static int yearly_02 = 2132024887;
    public static int yearly_03 = 2132024888;
    public static int yearly_04 = 2132024889;
    public static int yearly_05 = 2132024890;
    public static int yearly_06 = 2132024891;
    public static int yearly_07 = 2132024892;
    public static int yearly_08 = 2132024893;
    public static int yearly_09 = 2132024894;
    public static int yearly_10 = 2132024895;
    public static int yearly_11 = 2132024896;
    public static int yearly_12 = 2132024897;
    public static int yesterday = 2132024898;
    /**
     * The two yg_ entries spell their last word as it stands here; refer to them exactly by these
     * names.
     */
    public static int yg_sensity_faile = 2132024899;
    public static int yg_temp_faile = 2132024900;
    public static int yunruilite_app_IPC = 2132024901;
    public static int yunruilite_app_company = 2132024902;
    public static int yunruilite_app_copyright = 2132024903;
    public static int yunruilite_app_copyright_sign = 2132024904;
    public static int yunruilite_app_name = 2132024905;
    /**
     * The zone_config_ and zone_state_ groups share the zone_ prefix but are ordered separately,
     * because config sorts before state.
     */
    public static int zone_config_arm_name = 2132024906;
    public static int zone_config_ipc = 2132024907;
    public static int zone_config_sensor_state = 2132024908;
    public static int zone_state_antimask = 2132024909;
    public static int zone_state_open = 2132024910;
    public static int zone_state_shortcircuit = 2132024911;
    public static int zone_state_tamper = 2132024912;
    /**
     * This is the table's last and highest value, 2132024913. It is still below the int maximum of
     * 2147483647 by 15458734, so every field fits in a positive int with no overflow.
     */
    public static int zone_state_unknown = 2132024913;
}
