/*
 * Data amounts for display.
 */
package com.mm.android.mobilecommon.utils;

import java.util.Locale;

public class ByteUtils {

    private ByteUtils() {
    }

    /**
     * Bytes as megabytes with up to two decimals and an "M", 1572864 giving "1.5M".
     */
    public static String byteToMB(long bytes) {
        double mb = bytes / (1024.0 * 1024.0);
        String text = String.format(Locale.US, "%.2f", mb);
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + "M";
    }
}
