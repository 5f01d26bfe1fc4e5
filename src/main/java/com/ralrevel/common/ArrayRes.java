/*
 * Holds sixteen named int values as public static, non-final fields set from literals, declared in
 * alphabetical order with strictly ascending values from 2130903050 to 2130903104, and nothing
 * here reads or changes them.
 */
package com.ralrevel.common;

public final class ArrayRes {
    /**
     * The branch_ pair sits on adjacent values, 2130903050 and 2130903051, and the trunk_ pair
     * further down likewise on 2130903096 and 2130903097.
     */
    public static int branch_integer_array = 2130903050;
    public static int branch_string_array = 2130903051;
    public static int chinese_week_string_array = 2130903053;
    public static int english_week_string_array = 2130903064;
    public static int lunar_first_of_month = 2130903074;
    public static int lunar_str = 2130903075;
    public static int month_string_array = 2130903077;
    public static int permissionNames = 2130903079;
    public static int solar_festival = 2130903092;
    public static int solar_term = 2130903093;
    public static int special_festivals = 2130903094;
    public static int tradition_festival = 2130903095;
    public static int trunk_integer_array = 2130903096;
    public static int trunk_string_array = 2130903097;
    public static int week_string_array = 2130903103;
    public static int year_view_week_string_array = 2130903104;
}
