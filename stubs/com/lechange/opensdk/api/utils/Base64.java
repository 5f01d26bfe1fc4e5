/*
 * Stand-in for the open-platform Base64 helper (com.lechange.opensdk.api.utils): standard Base64
 * text of some bytes.
 */
package com.lechange.opensdk.api.utils;

public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
