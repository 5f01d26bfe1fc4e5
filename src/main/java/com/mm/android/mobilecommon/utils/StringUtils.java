/*
 * String checks and the cryptography of account and device secrets: the account password as the
 * cloud receives it (MD5), HMAC-SHA256 signatures, RSA encryption with a device's public key,
 * and the RTSP authentication password of a device, which is the device password encrypted
 * with a key derived from the device's serial number (decodeRTSPAuthString reverses it).
 */
package com.mm.android.mobilecommon.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean notNullNorEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The server address without scheme and trailing slash, "https://a.b.com:443/" giving
     * "a.b.com:443".
     */
    public static String checkServerAddress(String address) {
        if (address == null) {
            return null;
        }
        String result = address.trim();
        int scheme = result.indexOf("://");
        if (scheme >= 0) {
            result = result.substring(scheme + 3);
        }
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    // ---- digests ----

    public static byte[] encryptMD5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The account password as the cloud expects it: the lower-case hex MD5 of its UTF-8 bytes.
     */
    public static String getAccountPasswd(String password) {
        if (password == null) {
            return null;
        }
        return toHex(encryptMD5(password.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The lower-case hex HMAC-SHA256 of the password, keyed with the user name.
     */
    public static String hmacSHA256Encrypt(String user, String password) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(user.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The hex of the text's UTF-8 bytes.
     */
    public static String stringToHexString(String text) {
        return toHex(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(Locale.US, "%02x", b));
        }
        return builder.toString();
    }

    // ---- public key ----

    /**
     * RSA (PKCS#1 padding) encryption with a Base64 X.509 public key, as Base64 text; the text
     * unchanged when there is no key.
     */
    public static String encryptByPublicKey(String data, String publicKey) {
        if (data == null || TextUtils.isEmpty(publicKey)) {
            return data;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("StringUtils", "encryptByPublicKey: " + e);
            throw new IllegalStateException(e);
        }
    }

    // ---- RTSP authentication password ----

    /**
     * The device password encrypted with AES under a key and IV derived from the serial number,
     * as Base64 text; empty for an empty password.
     */
    public static String getRTSPAuthPassword(String password, String deviceSn) {
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        try {
            Cipher cipher = rtspCipher(Cipher.ENCRYPT_MODE, deviceSn);
            return Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device password back from getRTSPAuthPassword's text; empty when it cannot be read.
     */
    public static String decodeRTSPAuthString(String text, String deviceSn) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            Cipher cipher = rtspCipher(Cipher.DECRYPT_MODE, deviceSn);
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("StringUtils", "decodeRTSPAuthString: " + e);
            return "";
        }
    }

    private static Cipher rtspCipher(int mode, String deviceSn) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (deviceSn == null ? "" : deviceSn).getBytes(StandardCharsets.UTF_8));
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        System.arraycopy(digest, 0, key, 0, 16);
        System.arraycopy(digest, 16, iv, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
