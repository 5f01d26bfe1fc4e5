/*
 * Holds an int id for each array resource name, such as week or city_list. It follows the same
 * pattern as AnimResources: public static fields, no logic, values rising with the alphabetical
 * order of the names and some values skipped.
 */
package app.layoutids;

/**
 * As in AnimResources, the fields are not final, so they are read at runtime, can be reassigned by
 * any code and cannot be switch case labels.
 */
public final class ArrayResources {
    /**
     * Values start at 2130903040 here and rise by one per field except where noted below.
     */
    public static int alarm_type = 2130903040;
    public static int alarm_type_all = 2130903041;
    public static int alarm_type_code = 2130903042;
    public static int android_permission = 2130903043;
    public static int android_permission_memo = 2130903044;
    public static int answer = 2130903045;
    public static int answer2 = 2130903046;
    public static int array_gender = 2130903047;
    public static int assume_strong_biometrics_models = 2130903048;
    /**
     * No field holds 2130903049, the value between assume_strong_biometrics_models and
     * branch_integer_array.
     */
    public static int branch_integer_array = 2130903050;
    public static int branch_string_array = 2130903051;
    public static int caps_buried_point = 2130903052;
    public static int chinese_week_string_array = 2130903053;
    public static int city_list = 2130903054;
    public static int city_list_index = 2130903055;
    public static int city_list_new = 2130903056;
    public static int counting_period = 2130903057;
    public static int crypto_fingerprint_fallback_prefixes = 2130903058;
    public static int crypto_fingerprint_fallback_vendors = 2130903059;
    public static int delay_showing_prompt_models = 2130903060;
    public static int device_type_all = 2130903061;
    public static int device_type_app = 2130903062;
    public static int device_type_code = 2130903063;
    public static int english_week_string_array = 2130903064;
    public static int hide_fingerprint_instantly_prefixes = 2130903065;
    public static int index_menu_items = 2130903066;
    public static int index_menu_items_new = 2130903067;
    public static int index_menu_items_old = 2130903068;
    public static int keyguard_biometric_and_credential_exclude_vendors = 2130903069;
    public static int local_cfg_capture_mode = 2130903070;
    public static int local_cfg_preplayback_time = 2130903071;
    public static int local_cfg_push_time = 2130903072;
    public static int local_setting_deniose = 2130903073;
    public static int lunar_first_of_month = 2130903074;
    public static int lunar_str = 2130903075;
    public static int message_event_option = 2130903076;
    public static int month_string_array = 2130903077;
    public static int password_rules = 2130903078;
    /**
     * 2130903078 is skipped between month_string_array and permissionNames.
     */
    public static int permissionNames = 2130903079;
    public static int play_module_week_short = 2130903080;
    public static int ptz_step_level = 2130903081;
    public static int push_display_type = 2130903082;
    public static int push_storage_type = 2130903083;
    public static int push_type = 2130903084;
    public static int question = 2130903085;
    public static int remote_chn_bit_rate_type = 2130903086;
    public static int remote_img_quality = 2130903087;
    public static int setting_push_time = 2130903088;
    /**
     * Four values, 2130903088 through 2130903091, have no field between remote_img_quality and
     * solar_festival.
     */
    public static int solar_festival = 2130903092;
    public static int solar_term = 2130903093;
    public static int special_festivals = 2130903094;
    public static int tradition_festival = 2130903095;
    public static int trunk_integer_array = 2130903096;
    public static int trunk_string_array = 2130903097;
    public static int week = 2130903098;
    public static int week_all = 2130903099;
    public static int week_short = 2130903100;
    public static int week_short_string = 2130903101;
    public static int week_string = 2130903102;
    public static int week_string_array = 2130903103;
    public static int year_view_week_string_array = 2130903104;
    public static int zone_list = 2130903105;
    /**
     * The 67 values from 2130903040 to 2130903106 hold 61 fields, and the three gaps above cover
     * the other six.
     */
    public static int zone_list_new = 2130903106;
}
