/*
 * Wraps android.util.Base64 with the NO_WRAP flag, so the output has no newlines.
 */
package com.galtedex.core.utils;

import android.util.Base64;

public class Base64Utils2 {

    /**
     * Base64编码，不换行
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
