/*
 * Bytes as lower-case hex text.
 */
package com.mm.android.mobilecommon.utils;

import java.util.Locale;

public class HexUtil {

    private HexUtil() {
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(Locale.US, "%02x", b));
        }
        return builder.toString();
    }
}
