/*
 * Stand-in for the open SDK's device-credential cipher (com.open.opensdk.LCOpenSDK_Crypter, a
 * native library in the original). The cipher is the SDK's own and not known here, so the stand-in
 * encrypts and decrypts nothing: each call writes no bytes and reports an output length of 0.
 */
package com.open.opensdk;

public class LCOpenSDK_Crypter {
    public static void encryptDeviceInfo(byte[] input, int inputLength, String deviceKey, String cryptKey, byte[] output,
                                         int[] outputLength) {
        outputLength[0] = 0;
    }

    public static void decryptDeviceInfo(String input, String deviceKey, String cryptKey, byte[] output, int[] outputLength) {
        outputLength[0] = 0;
    }

    public static void decryptIOTPlayInfo(String playInfo, String deviceId, String tokenKey, byte[] output, int[] outputLength) {
        outputLength[0] = 0;
    }
}
