/*
 * Gives each name a fixed int value through public static fields, which other code reads by name,
 * as in DrawableIds.cancel. The class has no logic. It only stores the numbers, and callers pass
 * them on to whatever lookup takes them. Every value shares the upper half 0x7f10, so entries
 * differ only in the lower 16 bits. The names are sorted, and the values rise in the same order.
 * The fields are not final, so each read happens at run time, and any code in the process can
 * replace a value; every later reader then sees the new number.
 */
package com.ralrevel.add_device;

/**
 * The class is final, so no subclass can add or shadow names. No constructor is written, so Java
 * supplies a public no-argument one, but an instance holds nothing because every field is static.
 */
public final class DrawableIds {
	/**
	 * Worked value: 0x7f100000 is 127 × 16777216 + 16 × 65536 = 2131755008 in decimal, the lowest
	 * number in this table. The field lacks final, so it is not a compile-time constant. Javac
	 * therefore emits a field read at each use instead of copying the number into the calling
	 * class, and callers stay in step if the value is reassigned.
	 */
	public static int cancel = 0x7f100000;
	/**
	 * Neighbouring values need not differ by one: cancel is 0x7f100000 and this one is 0x7f100002.
	 * Never derive one id from another by adding an offset; always read the field for the wanted
	 * name.
	 */
	public static int common_btn_close = 0x7f100002;
	public static int common_icon_info = 0x7f100003;
	public static int delete_password_v2 = 0x7f100004;
	public static int device_add_login_bg = 0x7f100005;
	public static int device_alarm_select = 0x7f100006;
	public static int device_manager_add = 0x7f100007;
	public static int device_manager_search = 0x7f100008;
	public static int device_manager_share = 0x7f100009;
	public static int device_manager_team_arrow_r = 0x7f10000a;
	/**
	 * Another step larger than one: the previous entry is 0x7f10000a and this one is 0x7f10000c.
	 * The next line then jumps from 0x7f10000c to 0x7f10001d, a difference of 17.
	 */
	public static int device_tag_pic = 0x7f10000c;
	public static int feedback_add_pic = 0x7f10001d;
	public static int feedback_delete_pic = 0x7f10001e;
	public static int feedback_write = 0x7f10001f;
	public static int hd_btn_clear = 0x7f100020;
	public static int hd_icon_arrow_down_1 = 0x7f100021;
	public static int hd_icon_arrow_right_2 = 0x7f100022;
	/**
	 * Each check and checkbox name here comes with a _disable twin at the next value, e.g.
	 * 0x7f100023 and 0x7f100024. The two are separate numbers, so the caller must pick the field
	 * that matches the state it shows.
	 */
	public static int hd_icon_check_select = 0x7f100023;
	public static int hd_icon_check_select_disable = 0x7f100024;
	public static int hd_icon_checkbox_normal = 0x7f100025;
	public static int hd_icon_checkbox_normal_disable = 0x7f100026;
	public static int hd_icon_checkbox_select = 0x7f100027;
	public static int hd_icon_checkbox_select_disable = 0x7f100028;
	public static int hd_icon_common_btn_close = 0x7f100029;
	public static int hd_icon_keyboard_delete = 0x7f10002a;
	public static int hd_icon_keyboard_hide = 0x7f10002b;
	public static int hd_icon_radio_disable = 0x7f10002c;
	public static int hd_icon_radio_normal = 0x7f10002d;
	public static int hd_icon_radio_select = 0x7f10002e;
	public static int hd_icon_radio_select_disable = 0x7f10002f;
	public static int hd_icon_right_arrow = 0x7f100030;
	public static int hd_icon_search = 0x7f100031;
	public static int hd_icon_toast_faild = 0x7f100032;
	public static int hd_icon_toast_remind = 0x7f100033;
	public static int hd_icon_toast_success = 0x7f100034;
	/**
	 * hide_password and hide_password_v2 (0x7f100035, 0x7f100036) are distinct entries, so moving
	 * a caller from one to the other changes the number passed on, not just the name. The
	 * show_password pair further down follows the same pattern at 0x7f1000ea and 0x7f1000eb.
	 */
	public static int hide_password = 0x7f100035;
	public static int hide_password_v2 = 0x7f100036;
	public static int home_no_top_login_tip = 0x7f100037;
	/**
	 * These five add names take 0x7f100039 to 0x7f10003d in a row. The sub names further down
	 * mirror them at 0x7f100097 to 0x7f10009b, offset by 0x5e (94) entry for entry; for example,
	 * 0x7f10003d plus 94 gives 0x7f10009b. That spacing follows from sort order and is not
	 * something to compute with.
	 */
	public static int ic_add_hor_normal = 0x7f100039;
	public static int ic_add_hor_press = 0x7f10003a;
	public static int ic_add_normal = 0x7f10003b;
	public static int ic_add_press = 0x7f10003c;
	public static int ic_add_un_click = 0x7f10003d;
	/**
	 * The value jumps from 0x7f10003d on the line above to 0x7f100041 here, another case where
	 * alphabetically adjacent names are not numerically adjacent.
	 */
	public static int ic_arrows_right = 0x7f100041;
	public static int ic_arrows_right_v2 = 0x7f100042;
	public static int ic_audit_message = 0x7f100043;
	public static int ic_back_login = 0x7f100044;
	/**
	 * The normal and press entries sit at consecutive values (0x7f100045, 0x7f100046) because
	 * "normal" sorts before "press". Which one applies in a given state is left to the caller.
	 */
	public static int ic_back_normal = 0x7f100045;
	public static int ic_back_press = 0x7f100046;
	public static int ic_back_top = 0x7f100047;
	public static int ic_bulk_edit_msg = 0x7f100048;
	public static int ic_calendar = 0x7f100049;
	public static int ic_check_normal = 0x7f10004c;
	public static int ic_check_select = 0x7f10004d;
	public static int ic_check_white_18dp = 0x7f10004e;
	public static int ic_clear_msg = 0x7f10004f;
	public static int ic_close_x = 0x7f100050;
	public static int ic_collect_default = 0x7f100051;
	public static int ic_common_back = 0x7f100052;
	public static int ic_common_back_press = 0x7f100053;
	public static int ic_delete = 0x7f100054;
	public static int ic_device_video = 0x7f100055;
	public static int ic_dialog_close = 0x7f100056;
	public static int ic_dormant_location = 0x7f100057;
	public static int ic_event_msg_empty = 0x7f100058;
	public static int ic_event_msg_search = 0x7f100059;
	public static int ic_fang_default = 0x7f10005a;
	public static int ic_gray_delete = 0x7f10005b;
	public static int ic_home_app_icon = 0x7f10005f;
	public static int ic_home_group_channel_logo = 0x7f100061;
	public static int ic_home_group_popwindow_tick = 0x7f100062;
	/**
	 * Off and on are kept as two names with adjacent values, 0x7f10006a and 0x7f10006b. Choosing
	 * the right one per state is the caller's job, since nothing here holds a state.
	 */
	public static int ic_home_switch_off = 0x7f10006a;
	public static int ic_home_switch_on = 0x7f10006b;
	public static int ic_home_tob_more = 0x7f10006c;
	public static int ic_login_back = 0x7f100072;
	public static int ic_login_check = 0x7f100073;
	public static int ic_login_check_new = 0x7f100074;
	public static int ic_login_check_pwd = 0x7f100075;
	public static int ic_login_checked_pwd = 0x7f100076;
	public static int ic_login_one_step = 0x7f100077;
	public static int ic_login_password = 0x7f100078;
	public static int ic_login_problem_forget = 0x7f100079;
	public static int ic_login_problem_reciver = 0x7f10007a;
	public static int ic_login_verify = 0x7f10007b;
	public static int ic_message_default = 0x7f10007c;
	public static int ic_message_edit = 0x7f10007d;
	public static int ic_message_smb = 0x7f10007e;
	public static int ic_message_xw = 0x7f10007f;
	public static int ic_msg_bg = 0x7f100080;
	public static int ic_msg_clear = 0x7f100081;
	public static int ic_my_cloud_storage = 0x7f100082;
	public static int ic_my_collocation = 0x7f100083;
	public static int ic_my_dev_ops = 0x7f100084;
	public static int ic_my_opinions = 0x7f100085;
	public static int ic_my_order = 0x7f100086;
	public static int ic_my_photo = 0x7f100087;
	public static int ic_my_service_customer = 0x7f100088;
	public static int ic_my_service_helper = 0x7f100089;
	public static int ic_my_service_hotline = 0x7f10008a;
	public static int ic_my_service_unbundle = 0x7f10008b;
	public static int ic_my_team = 0x7f10008c;
	public static int ic_my_tool = 0x7f10008d;
	public static int ic_nav_back = 0x7f10008e;
	public static int ic_navbar_close = 0x7f10008f;
	public static int ic_navbar_close_pressed = 0x7f100090;
	/**
	 * ic_not_check at 0x7f100091 and ic_yes_check at 0x7f1000a4 are far apart despite their paired
	 * names, because "not" and "yes" sort to different places in the list.
	 */
	public static int ic_not_check = 0x7f100091;
	public static int ic_not_login_my = 0x7f100092;
	public static int ic_ops_message = 0x7f100093;
	public static int ic_scan_single = 0x7f100094;
	public static int ic_set_my = 0x7f100095;
	public static int ic_sub_hor_normal = 0x7f100097;
	public static int ic_sub_hor_press = 0x7f100098;
	public static int ic_sub_normal = 0x7f100099;
	public static int ic_sub_press = 0x7f10009a;
	public static int ic_sub_un_click = 0x7f10009b;
	public static int ic_unbind_gesture_handssors = 0x7f10009c;
	public static int ic_unbind_gesture_palm = 0x7f10009d;
	public static int ic_unbind_gesture_point_forward = 0x7f10009e;
	public static int ic_unbind_gesture_six = 0x7f10009f;
	public static int ic_unbind_gesture_thumb = 0x7f1000a0;
	public static int ic_video_offline = 0x7f1000a1;
	public static int ic_video_play = 0x7f1000a2;
	public static int ic_video_privacy = 0x7f1000a3;
	/**
	 * After this entry the run continues through icon_up_horizontal at 0x7f1000b1. It then jumps
	 * 22 to iv_check_list_item_n at 0x7f1000c7, since 0xc7 − 0xb1 = 199 − 177 = 22.
	 */
	public static int ic_yes_check = 0x7f1000a4;
	public static int ic_yuan_default = 0x7f1000a5;
	public static int icon_add = 0x7f1000a6;
	public static int icon_down = 0x7f1000a7;
	public static int icon_down_horizontal = 0x7f1000a8;
	public static int icon_left = 0x7f1000a9;
	public static int icon_left_horizontal = 0x7f1000aa;
	public static int icon_nav_down = 0x7f1000ab;
	public static int icon_nav_down1 = 0x7f1000ac;
	public static int icon_right = 0x7f1000ad;
	public static int icon_right_horizontal = 0x7f1000ae;
	public static int icon_sub = 0x7f1000af;
	public static int icon_up = 0x7f1000b0;
	public static int icon_up_horizontal = 0x7f1000b1;
	/**
	 * The _n and _p list-item entries take consecutive values 0x7f1000c7 and 0x7f1000c8, following
	 * the sort order of their final letter.
	 */
	public static int iv_check_list_item_n = 0x7f1000c7;
	public static int iv_check_list_item_p = 0x7f1000c8;
	public static int logo_weixin_login = 0x7f1000c9;
	public static int my_company_logo = 0x7f1000ca;
	public static int my_device_unbind_empty = 0x7f1000cb;
	public static int my_phone_icon = 0x7f1000cc;
	public static int my_service_policy = 0x7f1000cd;
	public static int navbar_btn_back = 0x7f1000ce;
	public static int navbar_btn_close = 0x7f1000cf;
	public static int navbar_btn_more = 0x7f1000d0;
	public static int no_login_head = 0x7f1000d2;
	public static int notify_alarm = 0x7f1000d3;
	public static int notify_door = 0x7f1000d4;
	public static int notify_electric = 0x7f1000d5;
	public static int notify_examine = 0x7f1000d6;
	public static int notify_operate = 0x7f1000d7;
	public static int notify_system = 0x7f1000d8;
	public static int notify_video = 0x7f1000d9;
	public static int open_source_library = 0x7f1000da;
	public static int permission_management = 0x7f1000db;
	public static int personal_information = 0x7f1000dc;
	public static int pic_close = 0x7f1000dd;
	public static int play_com_icon_indicator_h = 0x7f1000de;
	public static int play_com_icon_indicator_n = 0x7f1000df;
	/**
	 * The four progress and red_point entries that follow run 0x7f1000e1 to 0x7f1000e3. Like every
	 * value here, they are meaningful only as whole numbers passed to a lookup, not as parts to
	 * combine.
	 */
	public static int privacy_policy = 0x7f1000e0;
	public static int progress_icon_fail = 0x7f1000e1;
	public static int progress_icon_success = 0x7f1000e2;
	public static int red_point = 0x7f1000e3;
	public static int setting_account = 0x7f1000e4;
	public static int setting_alarm = 0x7f1000e5;
	public static int setting_clear = 0x7f1000e6;
	public static int setting_person = 0x7f1000e7;
	public static int setting_system = 0x7f1000e8;
	public static int shared_list = 0x7f1000e9;
	public static int show_password = 0x7f1000ea;
	public static int show_password_v2 = 0x7f1000eb;
	/**
	 * The smb_icon_adddevice names fill an unbroken run from 0x7f1000ec to 0x7f10010c. That is
	 * 0x10c − 0xec = 32 steps, so 33 entries, with no step larger than one.
	 */
	public static int smb_icon_adddevice_album_48_n = 0x7f1000ec;
	public static int smb_icon_adddevice_arrow_40_n = 0x7f1000ed;
	public static int smb_icon_adddevice_bluetoothoff_24_n = 0x7f1000ee;
	public static int smb_icon_adddevice_changewifi_24_n = 0x7f1000ef;
	public static int smb_icon_adddevice_ciphertext_off_20_n = 0x7f1000f0;
	public static int smb_icon_adddevice_ciphertext_on_20_n = 0x7f1000f1;
	public static int smb_icon_adddevice_commonproblem_24_n = 0x7f1000f2;
	/**
	 * Off sorts before on, so each flashlight pair puts off first: 0x7f1000f3 then 0x7f1000f4
	 * here, and 0x7f10014c then 0x7f10014d for the sweep pair further down.
	 */
	public static int smb_icon_adddevice_flashlight_off_48_n = 0x7f1000f3;
	public static int smb_icon_adddevice_flashlight_on_48_n = 0x7f1000f4;
	public static int smb_icon_adddevice_ip_48_n = 0x7f1000f5;
	public static int smb_icon_adddevice_line_24_n = 0x7f1000f6;
	public static int smb_icon_adddevice_phase_24_n = 0x7f1000f7;
	public static int smb_icon_adddevice_phasesuccess_24_n = 0x7f1000f8;
	public static int smb_icon_adddevice_play_16_n = 0x7f1000f9;
	public static int smb_icon_adddevice_record_24_n = 0x7f1000fa;
	public static int smb_icon_adddevice_scan_48_n = 0x7f1000fb;
	public static int smb_icon_adddevice_searchdevice_24_n = 0x7f1000fc;
	public static int smb_icon_adddevice_searching = 0x7f1000fd;
	public static int smb_icon_adddevice_sn_48_n = 0x7f1000fe;
	public static int smb_icon_adddevice_tips_16grey_n = 0x7f1000ff;
	public static int smb_icon_adddevice_tips_16red_n = 0x7f100100;
	public static int smb_icon_adddevice_tips_20grey_n = 0x7f100101;
	public static int smb_icon_adddevice_tips_20yellow_n = 0x7f100102;
	public static int smb_icon_adddevice_validation_12_n = 0x7f100103;
	public static int smb_icon_adddevice_validationfail_12_n = 0x7f100104;
	public static int smb_icon_adddevice_validationsuccess_12_n = 0x7f100105;
	/**
	 * Six numbered variants occupy 0x7f100106 to 0x7f10010b. They are separate fields, not an
	 * array, so code that turns a level into one of them must map it explicitly, e.g. level 3 to
	 * smb_icon_adddevice_wifi3_24_n, which is 0x7f100108.
	 */
	public static int smb_icon_adddevice_wifi1_24_n = 0x7f100106;
	public static int smb_icon_adddevice_wifi2_24_n = 0x7f100107;
	public static int smb_icon_adddevice_wifi3_24_n = 0x7f100108;
	public static int smb_icon_adddevice_wifi4_24_n = 0x7f100109;
	public static int smb_icon_adddevice_wifi5_24_n = 0x7f10010a;
	public static int smb_icon_adddevice_wifi6_24_n = 0x7f10010b;
	public static int smb_icon_adddevice_wifioff_24_n = 0x7f10010c;
	/**
	 * Names spelled adddivice sort after every adddevice name, so they start at 0x7f10010d instead
	 * of sitting beside similar adddevice entries. Refer to them exactly as spelled, or the
	 * compiler will not find the field.
	 */
	public static int smb_icon_adddivice_abnormal_20_n = 0x7f10010d;
	public static int smb_icon_adddivice_wifi_24_n = 0x7f10010e;
	public static int smb_icon_adddivice_wifipassword_24_n = 0x7f10010f;
	public static int smb_icon_card_pending_60x30_n = 0x7f100110;
	/**
	 * Each _dark twin sits right after its plain name, as at 0x7f100111 and 0x7f100112 here. The
	 * same holds for the 24 close icon at 0x7f100115 and 0x7f100116.
	 */
	public static int smb_icon_common_back_24_n = 0x7f100111;
	public static int smb_icon_common_back_24_n_dark = 0x7f100112;
	public static int smb_icon_common_channelmanagement_24_n = 0x7f100113;
	public static int smb_icon_common_close_20_n = 0x7f100114;
	public static int smb_icon_common_close_24_n = 0x7f100115;
	public static int smb_icon_common_close_24_n_dark = 0x7f100116;
	public static int smb_icon_common_delete_20_n = 0x7f100117;
	public static int smb_icon_common_device_20_n = 0x7f100118;
	public static int smb_icon_common_downarrow_16_n = 0x7f100119;
	public static int smb_icon_common_edit_24_n = 0x7f10011a;
	public static int smb_icon_common_eyesclosed_24_n = 0x7f10011b;
	public static int smb_icon_common_fail_20_n = 0x7f10011c;
	public static int smb_icon_common_lock_20_n = 0x7f10011d;
	public static int smb_icon_common_openeyes_24_n = 0x7f10011e;
	public static int smb_icon_common_rightarrow_16_n = 0x7f10011f;
	public static int smb_icon_common_rightarrow_16black_n = 0x7f100120;
	public static int smb_icon_common_search_20_n = 0x7f100121;
	/**
	 * The _n and _s forms of one name take consecutive values, _n first: 0x7f100122 and 0x7f100123
	 * here, and likewise for both switch pairs that follow.
	 */
	public static int smb_icon_common_selectall_24_n = 0x7f100122;
	public static int smb_icon_common_selectall_24_s = 0x7f100123;
	public static int smb_icon_common_success_20_n = 0x7f100124;
	public static int smb_icon_common_switch_40_24_n = 0x7f100125;
	public static int smb_icon_common_switch_40_24_s = 0x7f100126;
	public static int smb_icon_common_switch_52_32_n = 0x7f100127;
	public static int smb_icon_common_switch_52_32_s = 0x7f100128;
	public static int smb_icon_common_trashcan_24_n = 0x7f100129;
	public static int smb_icon_eventdetail_record_38 = 0x7f10012a;
	public static int smb_icon_help_customerservice_24_n = 0x7f10012b;
	public static int smb_icon_help_feedback_24_n = 0x7f10012c;
	public static int smb_icon_help_hotline_24_n = 0x7f10012d;
	public static int smb_icon_help_manual_24_n = 0x7f10012e;
	public static int smb_icon_homepage_hongdun_safe_space = 0x7f10012f;
	public static int smb_icon_homepage_more_24_n = 0x7f100130;
	public static int smb_icon_homepage_scan_24_n = 0x7f100131;
	public static int smb_icon_live_recording_45_n = 0x7f100132;
	/**
	 * Three forms of one checkbox sort as _d, _n and _s, so they take 0x7f100133, 0x7f100134 and
	 * 0x7f100135 in that order.
	 */
	public static int smb_icon_multiscreen_checkbox_20_d = 0x7f100133;
	public static int smb_icon_multiscreen_checkbox_20_n = 0x7f100134;
	public static int smb_icon_multiscreen_checkbox_20_s = 0x7f100135;
	public static int smb_icon_my_file_32_n = 0x7f100136;
	public static int smb_icon_my_flow_28_n = 0x7f100137;
	public static int smb_icon_my_install_28_n = 0x7f100138;
	public static int smb_icon_my_order_32_n = 0x7f100139;
	public static int smb_icon_my_password_28_n = 0x7f10013a;
	public static int smb_icon_my_phone_20_n = 0x7f10013b;
	public static int smb_icon_my_record_28_n = 0x7f10013c;
	public static int smb_icon_my_renew_28_n = 0x7f10013d;
	public static int smb_icon_my_rightarrow_16_n = 0x7f10013e;
	public static int smb_icon_my_share_32_n = 0x7f10013f;
	public static int smb_icon_my_storage_28_n = 0x7f100140;
	public static int smb_icon_my_team_32_n = 0x7f100141;
	public static int smb_icon_my_trusteeship_28_n = 0x7f100142;
	public static int smb_icon_my_unbind_28_n = 0x7f100143;
	public static int smb_icon_my_wifi_28_n = 0x7f100144;
	public static int smb_icon_scan_deviceaddition_24_n_dark = 0x7f100145;
	public static int smb_icon_setup_about_24_n = 0x7f100146;
	public static int smb_icon_setup_clear_24_n = 0x7f100147;
	public static int smb_icon_setup_flow_24_n = 0x7f100148;
	public static int smb_icon_setup_notice_24_n = 0x7f100149;
	public static int smb_icon_setup_password_24_n = 0x7f10014a;
	public static int smb_icon_setup_sound_24_n = 0x7f10014b;
	public static int smb_icon_sweep_flashlight_off_48_n = 0x7f10014c;
	public static int smb_icon_sweep_flashlight_on_48_n = 0x7f10014d;
	/**
	 * The smb_img_adddevice names form another unbroken run, from 0x7f10014e through 0x7f100179.
	 * Within it, entries with and without a size in the name, such as bluetoothauthorization_100_n
	 * and bluetoothauthorization_n, are distinct values.
	 */
	public static int smb_img_adddevice_24gwifi_n = 0x7f10014e;
	public static int smb_img_adddevice_4g_n = 0x7f10014f;
	public static int smb_img_adddevice_allwifi_n = 0x7f100150;
	public static int smb_img_adddevice_bluetoothauthorization_100_n = 0x7f100151;
	public static int smb_img_adddevice_bluetoothauthorization_n = 0x7f100152;
	public static int smb_img_adddevice_bluetoothon_100_n = 0x7f100153;
	public static int smb_img_adddevice_closetotherouter_n = 0x7f100154;
	public static int smb_img_adddevice_connectnetworkcable_n = 0x7f100155;
	public static int smb_img_adddevice_connecttohotspotsfail_n = 0x7f100156;
	public static int smb_img_adddevice_defaultbinocular_n = 0x7f100157;
	public static int smb_img_adddevice_defaultipc_n = 0x7f100158;
	public static int smb_img_adddevice_devicebound_n = 0x7f100159;
	public static int smb_img_adddevice_equipmentready_n = 0x7f10015a;
	public static int smb_img_adddevice_fail_120_n = 0x7f10015b;
	public static int smb_img_adddevice_generalnvr_n = 0x7f10015c;
	public static int smb_img_adddevice_hotbackground_n = 0x7f10015d;
	public static int smb_img_adddevice_hotspot_n = 0x7f10015e;
	public static int smb_img_adddevice_inputsc_n = 0x7f10015f;
	public static int smb_img_adddevice_inputsn_n = 0x7f100160;
	public static int smb_img_adddevice_ipcreset_n = 0x7f100161;
	public static int smb_img_adddevice_localnet_100_n = 0x7f100162;
	public static int smb_img_adddevice_locationpermission_n = 0x7f100163;
	public static int smb_img_adddevice_locationservices_n = 0x7f100164;
	public static int smb_img_adddevice_lock_120_n = 0x7f100165;
	public static int smb_img_adddevice_nvrconnectnetworkcable_n = 0x7f100166;
	public static int smb_img_adddevice_nvrplugged_n = 0x7f100167;
	public static int smb_img_adddevice_nvrready_n = 0x7f100168;
	public static int smb_img_adddevice_positioningsystem_n = 0x7f100169;
	public static int smb_img_adddevice_poweron_n = 0x7f10016a;
	public static int smb_img_adddevice_progresspoint_n = 0x7f10016b;
	public static int smb_img_adddevice_proximitytoequipment_n = 0x7f10016c;
	public static int smb_img_adddevice_resetdevice_n = 0x7f10016d;
	public static int smb_img_adddevice_samelocalnetwork_n = 0x7f10016e;
	public static int smb_img_adddevice_scan_280x62_n = 0x7f10016f;
	public static int smb_img_adddevice_scan_n = 0x7f100170;
	public static int smb_img_adddevice_sonicpairing_n = 0x7f100171;
	public static int smb_img_adddevice_soundwave_n = 0x7f100172;
	public static int smb_img_adddevice_success_120_n = 0x7f100173;
	public static int smb_img_adddevice_tipcard_n = 0x7f100174;
	public static int smb_img_adddevice_wifibluetooth_140_n = 0x7f100175;
	public static int smb_img_adddevice_wifion_100_n = 0x7f100176;
	public static int smb_img_adddevice_wifischematic_n = 0x7f100177;
	public static int smb_img_adddevice_wired_n = 0x7f100178;
	public static int smb_img_adddevice_wirelesslan_n = 0x7f100179;
	public static int smb_img_common_channelbit_44_n = 0x7f10017a;
	public static int smb_img_common_emptystate_n = 0x7f10017b;
	public static int smb_img_common_ipc_44_44_n = 0x7f10017c;
	public static int smb_img_emptypage_networkabnormality_160 = 0x7f10017d;
	public static int smb_img_homepage_devicedisplay = 0x7f10017e;
	public static int smb_img_homepage_guide1_40_88_n = 0x7f10017f;
	public static int smb_img_homepage_guide2_56_92_n = 0x7f100180;
	/**
	 * guide3_24_68_n sorts ahead of guide3_24_n because the character '6' comes before 'n'. Their
	 * values, 0x7f100181 and 0x7f100182, follow the character order of the names, not the numbers
	 * written in them.
	 */
	public static int smb_img_homepage_guide3_24_68_n = 0x7f100181;
	public static int smb_img_homepage_guide3_24_n = 0x7f100182;
	public static int smb_img_homepage_guide3_40_84_n = 0x7f100183;
	public static int smb_img_homepage_guide4_16_40_n = 0x7f100184;
	public static int smb_img_switch_specialityc2_n = 0x7f100185;
	public static int smb_img_switch_starter2_n = 0x7f100186;
	public static int smb_sound_wave_pair = 0x7f100187;
	public static int space_exchange_bg = 0x7f100188;
	public static int space_header = 0x7f100189;
	public static int space_home_tx = 0x7f10018a;
	public static int space_team_ic = 0x7f10018b;
	public static int tabbar_home_normal = 0x7f10018c;
	public static int terminal_manager_pic = 0x7f10018d;
	public static int tip_new_version = 0x7f10018e;
	public static int title_btn_back = 0x7f10019a;
	public static int tools_escrow = 0x7f10018f;
	public static int tools_operation = 0x7f100190;
	/**
	 * The value jumps by 8 here, from 0x7f100190 on the line above to 0x7f100198.
	 */
	public static int upgrade_close = 0x7f100198;
	/**
	 * Highest value in the table: 0x7f100199 = 2131755008 + 409 = 2131755417.
	 */
	public static int web_load_fail = 0x7f100199;

}
