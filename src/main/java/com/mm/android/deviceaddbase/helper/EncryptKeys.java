package com.mm.android.deviceaddbase.helper;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import ble.ByteCodec;

/**
 * The session key pair of the Bluetooth pairing exchange. load makes a new RSA pair: keys[0] is
 * the public key (X.509, hex) that is sent to the device, keys[1] the private key (PKCS#8, hex)
 * that opens the device's answer, which carries the AES IV and key seed.
 */
public class EncryptKeys {
    public static String[] keys = new String[2];

    public static void load() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        keys = new String[]{ByteCodec.toHexString(keyPair.getPublic().getEncoded()),
                ByteCodec.toHexString(keyPair.getPrivate().getEncoded())};
    }

    /**
     * Decrypts the Base64 cipher text with the hex private key and returns the plain bytes as hex.
     */
    public static String decrypt(String cipherText, String privateKey) throws GeneralSecurityException {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(ByteCodec.hexToByteArray(privateKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return ByteCodec.toHexString(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)));
    }
}
