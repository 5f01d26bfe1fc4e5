/*
 * Holds one public static int per dimension name and nothing else; other code reads them by name.
 * Down the list the values rise, in the order in which the names sort as text. The fields are
 * not final, so they are not constant expressions and javac does not inline them into readers.
 */
package app.resources2;

/**
 * The run is unbroken: the first field is 2131165184, each field below it is one higher, and the
 * last of the 72 fields is 2131165255. Keeping the values in name order means that adding a name
 * between two others moves every value after it up by one, and every reader then sees the new
 * numbers. Since the fields are not final, code anywhere can assign to them, and every reader sees
 * that assignment too.
 */
public final class DimenRes {
    public static int control_view_padding = 2131165184;
    public static int corner_normal_container = 2131165185;
    public static int corner_rectangle_card_type = 2131165186;
    /**
     * Names sort character by character, not by number: dp12 comes before dp4 because '1' sorts
     * before '4', so dp12 gets 2131165187 and dp4 gets 2131165188.
     */
    public static int dp12 = 2131165187;
    public static int dp4 = 2131165188;
    public static int dp8 = 2131165189;
    /**
     * '_' sorts after every digit, so each dp_ name follows dp8. Note that dp_12 (2131165193),
     * dp_4 and dp_8 are separate fields from dp12, dp4 and dp8, each with its own value, so a
     * reader must use the exact name.
     */
    public static int dp_1 = 2131165190;
    public static int dp_10 = 2131165191;
    /**
     * For the same reason dp_100 (2131165192) sorts before dp_12 (2131165193): after "dp_1", '0'
     * comes before '2'.
     */
    public static int dp_100 = 2131165192;
    public static int dp_12 = 2131165193;
    public static int dp_13 = 2131165194;
    public static int dp_14 = 2131165195;
    public static int dp_150 = 2131165196;
    public static int dp_16 = 2131165197;
    public static int dp_180 = 2131165198;
    public static int dp_2 = 2131165199;
    public static int dp_20 = 2131165200;
    public static int dp_22 = 2131165201;
    public static int dp_220 = 2131165202;
    public static int dp_23 = 2131165203;
    public static int dp_24 = 2131165204;
    public static int dp_25 = 2131165205;
    public static int dp_26 = 2131165206;
    public static int dp_29 = 2131165207;
    public static int dp_3 = 2131165208;
    public static int dp_30 = 2131165209;
    public static int dp_300 = 2131165210;
    public static int dp_34 = 2131165211;
    public static int dp_36 = 2131165212;
    public static int dp_37 = 2131165213;
    public static int dp_370 = 2131165214;
    public static int dp_4 = 2131165215;
    public static int dp_44 = 2131165216;
    public static int dp_48 = 2131165217;
    public static int dp_5 = 2131165218;
    public static int dp_54 = 2131165219;
    public static int dp_58 = 2131165220;
    public static int dp_6 = 2131165221;
    public static int dp_60 = 2131165222;
    public static int dp_62 = 2131165223;
    public static int dp_64 = 2131165224;
    public static int dp_75 = 2131165225;
    public static int dp_76 = 2131165226;
    public static int dp_8 = 2131165227;
    public static int dp_84 = 2131165228;
    public static int dp_88 = 2131165229;
    public static int dp_92 = 2131165230;
    public static int fav_pop_height = 2131165231;
    public static int font_size_body_l_m = 2131165232;
    public static int font_size_body_m = 2131165233;
    public static int font_size_body_m_strong = 2131165234;
    public static int font_size_body_s = 2131165235;
    public static int home_pop_item_height = 2131165236;
    public static int home_pop_radius = 2131165237;
    public static int home_shadow_size = 2131165238;
    public static int item_horizontal_size = 2131165239;
    public static int left_menu_width = 2131165240;
    public static int local_file_menu_height = 2131165241;
    public static int mobile_common_my_part1_height = 2131165242;
    public static int mobile_common_sp_16 = 2131165243;
    public static int playback_seek_bar_height = 2131165244;
    public static int small_card_item_margin = 2131165245;
    public static int sp_10 = 2131165246;
    public static int sp_11 = 2131165247;
    public static int sp_14 = 2131165248;
    public static int spacing_atom_broadwise_button = 2131165249;
    public static int spacing_atom_endwise_criteria = 2131165250;
    public static int spacing_atom_endwise_input = 2131165251;
    public static int spacing_atom_endwise_title = 2131165252;
    public static int spacing_frame_around_distance = 2131165253;
    public static int spacing_frame_around_half_margins = 2131165254;
    /**
     * This is the highest value of the class. A name that sorts after spacing_frame_around_margins
     * would go below it with 2131165256.
     */
    public static int spacing_frame_around_margins = 2131165255;
}
