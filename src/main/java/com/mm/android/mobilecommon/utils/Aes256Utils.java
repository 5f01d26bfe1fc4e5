/*
 * AES-256 (CBC, PKCS#5 padding) with a key taken from a text: the key is the SHA-256 of the text
 * and the IV the first 16 bytes of its MD5, so the same text always gives the same cipher.
 * getEncryptStr encrypts device credentials under the device's serial number for the Flutter
 * pages, as Base64 text. The other crypto helpers of the app use the same cipher with their own
 * key texts.
 */
package com.mm.android.mobilecommon.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes256Utils {

    private Aes256Utils() {
    }

    public static String getEncryptStr(String content, String key) {
        if (content == null) {
            return null;
        }
        try {
            return encrypt(key, content);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encrypt(String key, String plain) throws GeneralSecurityException {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    static String decrypt(String key, String encrypted) throws GeneralSecurityException {
        byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(data, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] keyText = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(keyText);
        byte[] iv = MessageDigest.getInstance("MD5").digest(keyText);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
