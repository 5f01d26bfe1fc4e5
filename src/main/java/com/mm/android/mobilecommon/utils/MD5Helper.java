/*
 * MD5 digests as hex text: encode (upper case) for file names, encodeToLowerCase for passwords
 * sent to the cloud, and encryptPsk, the pre-shared key the play SDK takes for a device's
 * password or serial number (upper-case hex MD5, empty for no text).
 */
package com.mm.android.mobilecommon.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class MD5Helper {

    private MD5Helper() {
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format(Locale.US, "%02X", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeToLowerCase(String text) {
        return encode(text).toLowerCase(Locale.US);
    }

    public static String encryptPsk(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return encode(text);
    }
}
