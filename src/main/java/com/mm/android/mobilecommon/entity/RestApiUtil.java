package com.mm.android.mobilecommon.entity;

public class RestApiUtil {
    /**
     * The share function mask as the deposit request carries it: its decimal value.
     */
    public static String FunctionToString(int function) {
        return String.valueOf(function);
    }
}
