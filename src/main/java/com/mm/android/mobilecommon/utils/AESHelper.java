/*
 * Decrypts a value stored AES-encrypted under a key text (the saved password of the helper
 * account, keyed by its user name); the text unchanged when it is not such a value.
 */
package com.mm.android.mobilecommon.utils;

import java.security.GeneralSecurityException;

public class AESHelper {

    private AESHelper() {
    }

    public static String decrypt(String encrypted, String key) {
        try {
            return Aes256Utils.decrypt(key, encrypted);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogUtil.d("AESHelper", "not an encrypted value: " + e);
            return encrypted;
        }
    }
}
