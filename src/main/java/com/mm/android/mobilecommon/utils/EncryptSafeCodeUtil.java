/*
 * Reads a device's safety code, which the cloud keeps encrypted for the account: AES-256 under
 * the key text (user id followed by the session token); when that fails the code is tried under
 * the user id alone. Empty when neither reads it.
 */
package com.mm.android.mobilecommon.utils;

import android.text.TextUtils;

import java.security.GeneralSecurityException;

public class EncryptSafeCodeUtil {

    private EncryptSafeCodeUtil() {
    }

    public static String decrypt(String key, String fallbackKey, String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            return Aes256Utils.decrypt(key, encrypted);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            try {
                return Aes256Utils.decrypt(fallbackKey, encrypted);
            } catch (GeneralSecurityException | IllegalArgumentException again) {
                LogUtil.d("EncryptSafeCodeUtil", "safe code unreadable: " + again);
                return "";
            }
        }
    }
}
