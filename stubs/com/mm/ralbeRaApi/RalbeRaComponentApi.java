/*
 * Stand-in for the cloud component's API (com.mm.ralbeRaApi.RalbeRaComponentApi, a native library
 * in the original), with the calls the app makes. No cloud server is reachable through it: the
 * server settings are accepted and change nothing, each request to the server gets an empty reply
 * but GetCloudPackage, which the cloud stand-in answers (TelberenService.cloudPackage: the channels
 * of the device holding uploaded recordings), and no request authorization can be made. The AES
 * calls encrypt and decrypt for real, with a key derived from the given key text by SHA-256 (all
 * 32 bytes for the 256-bit calls, the first 16 for AesEncrypt), AES/ECB/PKCS5 padding and Base64
 * text, so what the app encrypts it can decrypt again; a value that cannot be handled gives "".
 * Its set-up at the app's start also starts the cloud stand-in's HTTP gateway when the cloud.host
 * setting names this machine (com.telberen.client.TelberenGateway).
 */
package com.mm.ralbeRaApi;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.telberen.client.TelberenGateway;
import com.telberen.client.TelberenService;

public class RalbeRaComponentApi {
    /** The reply of a request no server answered. */
    private static final String NO_REPLY = "";
    private static final RalbeRaComponentApi INSTANCE = new RalbeRaComponentApi();

    public static RalbeRaComponentApi instance() {
        return INSTANCE;
    }

    // Settings of the server connection

    public void InitRalbeRaSDK(String config) {
        TelberenGateway.serve();
    }

    public void SetToken(String userName, String token, String password) {
    }

    public void SetUseSSL(boolean useSsl) {
    }

    public void SetCaInfo(boolean enable, String caInfo) {
    }

    public void SetClientInfo(String clientInfo) {
    }

    public void SetUserAgent(String userAgent) {
    }

    public void SetCfsSvrInfo(String address, int port) {
    }

    public void SetApsSvrInfo(String address, int port) {
    }

    public void SetCSSvrInfo(String address, int port) {
    }

    public void SetFaqSvrInfo(String address, int port) {
    }

    public void SetVqsSvrInfo(String address, int port) {
    }

    public void SetUadSvrInfo(String address, int port) {
    }

    public void SetWebSvrInfo(String address, int port) {
    }

    public void SetDusSvrInfo(String address, int port) {
    }

    public void SetMssSvrInfo(String address, int port) {
    }

    public void SetUsvSvrInfo(String address, int port) {
    }

    // Requests to the server

    public String GenerateAuthorization(String userName, String authKey) {
        return NO_REPLY;
    }

    public String ModifyDeviceInfo(String deviceSn, String deviceJson) {
        return NO_REPLY;
    }

    public String GetCloudPackage(String deviceSn, int channel, String extra) {
        return TelberenService.getInstance().cloudPackage(deviceSn);
    }

    public String SetAlarmPushConfig(String deviceSn, String config) {
        return NO_REPLY;
    }

    public String UploadConfig(String config) {
        return NO_REPLY;
    }

    // Local encryption

    public String AesEncrypt256(String key, String plainText) {
        return encrypt(key, plainText, 32);
    }

    public String AesDecrypt256(String key, String cipherText) {
        return decrypt(key, cipherText, 32);
    }

    public String AesEncrypt(String key, String plainText) {
        return encrypt(key, plainText, 16);
    }

    private static String encrypt(String key, String plainText, int keyLength) {
        if (key == null || plainText == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key, keyLength));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    private static String decrypt(String key, String cipherText, int keyLength) {
        if (key == null || cipherText == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key, keyLength));
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static SecretKeySpec secretKey(String key, int keyLength) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, keyLength), "AES");
    }
}
