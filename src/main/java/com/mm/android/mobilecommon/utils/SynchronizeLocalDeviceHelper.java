/*
 * Encrypts the identity of a local device (its address and kind) under the account's key, in the
 * form the cloud keeps the account's synchronised local devices.
 */
package com.mm.android.mobilecommon.utils;

public class SynchronizeLocalDeviceHelper {

    private SynchronizeLocalDeviceHelper() {
    }

    public static String getEncryptStr(String key, String content) {
        return Aes256Utils.getEncryptStr(content, key);
    }
}
