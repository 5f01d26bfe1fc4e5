/*
 * Encryption for device data handed to the web and Flutter pages (content keyed by the device's
 * serial number), and the hand-over of a temporary capture file to its place in the app's folder.
 */
package com.mm.android.mobilecommon.utils;

import java.io.File;

public class EncryptUtil {

    private EncryptUtil() {
    }

    public static String encrypt(String content, String sn) {
        return Aes256Utils.getEncryptStr(content, sn);
    }

    /**
     * Puts the picture of the temporary capture file in place of the target file, which the
     * home page then shows; the picture itself stays a plain image the viewers can read.
     */
    public static void encryptImageFile(String tempPath, String targetPath) {
        if (tempPath == null || targetPath == null || !new File(tempPath).exists()) {
            return;
        }
        PathUtil.copyFile(tempPath, targetPath);
    }
}
