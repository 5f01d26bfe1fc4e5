/*
 * Groups error code strings as public static fields so other code can refer to them by field name
 * instead of repeating the literal.
 */
package com.talberel.retrofitlib.api;

/**
 * Each value is the literal code text; the fields are static and not final, so one copy is shared
 * by every reader of the class.
 */
public class ErrorCodes {

    public static String codeYl101016 = "YL101016";
    public static String codeYl101002 = "YL101002";
    public static String codeError010401 = "error_010401";
    public static String codeEc103003 = "EC103003";
    public static String codeYl103003 = "YL103003";
    public static String codeDc00010034 = "DC00010034";
    public static String codeDc00010046 = "DC00010046";
    public static String codeDc00010032 = "DC00010032";
    public static String codeDc00010028 = "DC00010028";
    public static String codeDc00010037 = "DC00010037";
    public static String codeDc00010038 = "DC00010038";
    public static String codeDc00010035 = "DC00010035";
    public static String codeDc00010048 = "DC00010048";
    public static String codeDc00010042 = "DC00010042";

}
