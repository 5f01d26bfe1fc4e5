/*
 * Holds integer layout resource ids, one public static field per layout name, so code can look a
 * layout id up by its name. The values group by name prefix: the abc_ entries run first, then the
 * scanner, dialog, notification and view entries. Nothing here computes anything, and the class
 * holds no state beyond these numbers.
 */
package app.res.layout;

/**
 * Each field is static but not final, so none is a compile-time constant. The compiler does not
 * inline them, they cannot serve as switch case labels, and any code can reassign them at runtime.
 */
public final class LayoutIds {
	/**
	 * The abc_ block is contiguous: each field is exactly one above the previous, from 0x7f0d0013
	 * here up to 0x7f0d002e at abc_tooltip.
	 */
	public static int abc_action_bar_title_item = 0x7f0d0013;
	public static int abc_action_bar_up_container = 0x7f0d0014;
	public static int abc_action_menu_item_layout = 0x7f0d0015;
	public static int abc_action_menu_layout = 0x7f0d0016;
	public static int abc_action_mode_bar = 0x7f0d0017;
	public static int abc_action_mode_close_item_material = 0x7f0d0018;
	public static int abc_activity_chooser_view = 0x7f0d0019;
	public static int abc_activity_chooser_view_list_item = 0x7f0d001a;
	public static int abc_alert_dialog_button_bar_material = 0x7f0d001b;
	public static int abc_alert_dialog_material = 0x7f0d001c;
	public static int abc_alert_dialog_title_material = 0x7f0d001d;
	public static int abc_cascading_menu_item_layout = 0x7f0d001e;
	public static int abc_dialog_title_material = 0x7f0d001f;
	public static int abc_expanded_menu_layout = 0x7f0d0020;
	public static int abc_list_menu_item_checkbox = 0x7f0d0021;
	public static int abc_list_menu_item_icon = 0x7f0d0022;
	public static int abc_list_menu_item_layout = 0x7f0d0023;
	public static int abc_list_menu_item_radio = 0x7f0d0024;
	public static int abc_popup_menu_header_item_layout = 0x7f0d0025;
	public static int abc_popup_menu_item_layout = 0x7f0d0026;
	public static int abc_screen_content_include = 0x7f0d0027;
	public static int abc_screen_simple = 0x7f0d0028;
	public static int abc_screen_simple_overlay_action_mode = 0x7f0d0029;
	public static int abc_screen_toolbar = 0x7f0d002a;
	public static int abc_search_dropdown_item_icons_2line = 0x7f0d002b;
	public static int abc_search_view = 0x7f0d002c;
	public static int abc_select_dialog_material = 0x7f0d002d;
	public static int abc_tooltip = 0x7f0d002e;
	/**
	 * From here the values skip ahead between neighbours. Code must never compute one id from
	 * another by offset; it should read each field directly.
	 */
	public static int bigscanner_layout_overlay = 0x7f0d01af;
	public static int bigscanner_layout_scannerview = 0x7f0d01b0;
	public static int camera_scan = 0x7f0d01cd;
	public static int custom_dialog = 0x7f0d0214;
	public static int light_layout = 0x7f0d0551;
	public static int nbzxing_style1_floorview_c = 0x7f0d0653;
	public static int nbzxing_style2_floorview_c = 0x7f0d0654;
	public static int nbzxing_style3_floorview_c = 0x7f0d0655;
	/**
	 * The notification_ entries are not consecutive either, so each one must be read from its own
	 * field.
	 */
	public static int notification_action = 0x7f0d065b;
	public static int notification_action_tombstone = 0x7f0d065c;
	public static int notification_template_custom_big = 0x7f0d0663;
	public static int notification_template_icon_group = 0x7f0d0664;
	public static int notification_template_part_chronometer = 0x7f0d0668;
	public static int notification_template_part_time = 0x7f0d0669;
	public static int select_dialog_item_material = 0x7f0d0796;
	public static int select_dialog_multichoice_material = 0x7f0d0797;
	public static int select_dialog_singlechoice_material = 0x7f0d0798;
	public static int support_simple_spinner_dropdown_item = 0x7f0d082d;
	public static int surface_view = 0x7f0d082e;
	public static int texture_view = 0x7f0d0837;
	/**
	 * This is the largest value in the class; ids are not sorted strictly by name across groups.
	 */
	public static int zxl_camera_scan = 0x7f0d088f;
}
