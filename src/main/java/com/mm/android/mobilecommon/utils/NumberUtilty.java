/*
 * Number checks of user input.
 */
package com.mm.android.mobilecommon.utils;

public class NumberUtilty {

    private NumberUtilty() {
    }

    /**
     * True when the whole text is an optional sign followed by digits.
     */
    public static boolean isInteger(String text) {
        return text != null && text.matches("[+-]?\\d+");
    }
}
