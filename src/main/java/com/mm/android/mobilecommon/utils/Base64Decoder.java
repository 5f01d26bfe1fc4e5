/*
 * Decodes a Base64 token (URL-safe or standard alphabet) to its UTF-8 text.
 */
package com.mm.android.mobilecommon.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Decoder {

    private Base64Decoder() {
    }

    public static String decode(String token) {
        String standard = token.trim().replace('-', '+').replace('_', '/');
        return new String(Base64.decode(standard, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
