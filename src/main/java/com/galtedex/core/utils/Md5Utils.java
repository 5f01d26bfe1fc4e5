/*
 * Produces 32-character MD5 hex strings: uppercase from md5Upper, lowercase from md5.
 */
package com.galtedex.core.utils;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Md5Utils {

    private static byte[] hexDigits = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String toHex(byte[] bytes) {
        // Each byte becomes two characters, so a 16-byte digest yields 32.
        int l = bytes.length << 1;
        int i = 0;
        byte[] bs = new byte[l];
        for (byte aByte : bytes) {
            byte b = aByte;
            // Shift binds tighter than the mask, so this is (b >> 4) & 0xf. Byte 0xAB shifts to
            // ...FA, which masks to 10, giving 'a'.
            bs[i++] = hexDigits[0xf & b >> 4];
            bs[i++] = hexDigits[0xf & b];
        }
        return new String(bs);
    }

    public static String md5Upper(String encryptStr) {
        String result = null;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(encryptStr.getBytes());
            result = toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != result) {
            result = result.toUpperCase();
        }
        return result;
    }

    public static String md5(String encryptStr) {
        String result = md5Upper(encryptStr);
        if (!TextUtils.isEmpty(result)) {
            result = result.toLowerCase();
        } else {
            // A null result from md5Upper becomes an empty string.
            result = "";
        }
        return result;
    }

}
