/*
 * The lower-case hex MD5 of a text, as the push configuration and the device import file use it.
 */
package com.mm.android.mobilecommon.utils;

public class MD5Utility {

    private MD5Utility() {
    }

    public static String getMD5(String text) {
        return MD5Helper.encodeToLowerCase(text);
    }
}
