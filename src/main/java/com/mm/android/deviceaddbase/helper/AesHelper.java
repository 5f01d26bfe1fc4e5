package com.mm.android.deviceaddbase.helper;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption and decryption of the Bluetooth add-device frames with the session key and IV
 * that the device hands over, in the transformation the caller names (e.g. "AES/CBC/PKCS5Padding").
 */
public class AesHelper {

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv, String transformation) throws GeneralSecurityException {
        return doFinal(Cipher.ENCRYPT_MODE, data, key, iv, transformation);
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv, String transformation) throws GeneralSecurityException {
        return doFinal(Cipher.DECRYPT_MODE, data, key, iv, transformation);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key, byte[] iv, String transformation) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
