/*
 * Holds one public static int per style and theme name and nothing else; other code reads them by name.
 * Down the list the values rise, in the order in which the names sort as text. The fields are
 * not final, so they are not constant expressions and javac does not inline them into readers.
 */
package app.ui.res;

public final class StyleRes {
    public static int BottomDialogTheme = 2132082688;
    public static int BottomSheetDialog = 2132082689;
    public static int DeviceListBottomDialogTheme = 2132082690;
    public static int HomeDialogBottomStyle = 2132082691;
    public static int HomeTabLayoutNormalTextSize = 2132082692;
    public static int HomeTabLayoutSelectedTextSize = 2132082693;
    public static int NoTitleAppBaseTheme = 2132082694;
    public static int SubscribeChannelDialogBottomStyle = 2132082695;
    public static int animate_dialog = 2132082696;
    public static int common_dialog_style = 2132082697;
    public static int common_dialog_style_full = 2132082698;
    public static int dialog_anim_bounce = 2132082699;
    public static int dialog_fragment_anim_show = 2132082700;
    public static int mobile_common_checks_dialog = 2132082701;
    public static int mobile_common_checks_dialog_NoTitle = 2132082702;
    public static int mobile_common_checks_dialog_NoTitle_NoAnimation = 2132082703;
    public static int pop_animation = 2132082704;
    public static int smb_add_device_bottom_sheet_dialog = 2132082705;
    public static int wait_dialog_style = 2132082706;
}
