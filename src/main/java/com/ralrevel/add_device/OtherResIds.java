/*
 * Gives a second set of names fixed int values as public, non-final static fields, sorted by name
 * with rising values. All of them share the upper half 0x7f13, so none can equal a DrawableIds
 * value, whose upper half is 0x7f10.
 */
package com.ralrevel.add_device;

public final class OtherResIds {
	/**
	 * Worked value: 0x7f130003 = 2130706432 + 19 × 65536 + 3 = 2131951619.
	 */
	public static int battery_duration = 0x7f130003;
	public static int business_plugin_device_manager_res_add_device = 0x7f130006;
	public static int business_plugin_mine_res_open_source_license = 0x7f130007;
	public static int business_plugin_mine_res_share_detail_list = 0x7f130008;
	public static int call_dingdong_3 = 0x7f130009;
	public static int call_phone_ring_1 = 0x7f13000a;
	public static int call_smartphone_ringtone_2 = 0x7f13000b;
	public static int camera_scan_beep = 0x7f130012;
	public static int capture = 0x7f130013;
	public static int device_icon_loading_dark = 0x7f130019;
	public static int device_icon_loading_light = 0x7f13001a;
	public static int guidance = 0x7f13001b;
	public static int guidance_pad = 0x7f13001c;
	public static int help_listitems = 0x7f13001d;
	/**
	 * The _dark and _light names come in pairs with adjacent values, dark first, e.g. 0x7f130023
	 * and 0x7f130024. Callers choose between them.
	 */
	public static int hub_ap_dark = 0x7f130023;
	public static int hub_ap_light = 0x7f130024;
	public static int ipc_ap_dark = 0x7f130025;
	public static int ipc_ap_light = 0x7f130026;
	public static int ipc_blue_dark = 0x7f130027;
	public static int ipc_blue_light = 0x7f130028;
	public static int ipc_sound_wave_dark = 0x7f130029;
	public static int ipc_sound_wave_light = 0x7f13002a;
	public static int link_connect_loading_dmss = 0x7f13002c;
	public static int link_connect_loading_yl = 0x7f13002d;
	public static int menu_listitems = 0x7f13002e;
	public static int msg = 0x7f13002f;
	/**
	 * The node_modules names take the unbroken run 0x7f130030 to 0x7f13003a.
	 */
	public static int node_modules_cssselect_lib_procedure = 0x7f130030;
	public static int node_modules_csstree_data_patch = 0x7f130031;
	public static int node_modules_csstree_package = 0x7f130032;
	public static int node_modules_domserializer_foreignnames = 0x7f130033;
	public static int node_modules_entities_lib_maps_decode = 0x7f130034;
	public static int node_modules_entities_lib_maps_entities = 0x7f130035;
	public static int node_modules_entities_lib_maps_legacy = 0x7f130036;
	public static int node_modules_entities_lib_maps_xml = 0x7f130037;
	public static int node_modules_mdndata_css_atrules = 0x7f130038;
	public static int node_modules_mdndata_css_properties = 0x7f130039;
	public static int node_modules_mdndata_css_syntaxes = 0x7f13003a;
	public static int ps_click_music = 0x7f130040;
	public static int ring = 0x7f130041;
	public static int sdcard_loading = 0x7f130043;
	public static int sdcard_loading_btn = 0x7f130044;
	/**
	 * 0x7f130048 is the highest value in this table.
	 */
	public static int v2_weak_pwd = 0x7f130048;

}
