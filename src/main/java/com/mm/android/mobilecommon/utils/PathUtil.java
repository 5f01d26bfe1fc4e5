/*
 * Paths in the public DCIM folder, where pictures and videos saved for the user's gallery go,
 * and a plain file copy.
 */
package com.mm.android.mobilecommon.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PathUtil {

    private PathUtil() {
    }

    /**
     * DCIM/KabeView/&lt;name&gt;&lt;suffix&gt;, its folder created.
     */
    public static String getSDcardDCIMFile(String suffix, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "KabeView");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + suffix).getPath();
    }

    /**
     * Copies the file; false when that failed.
     */
    public static boolean copyFile(String fromPath, String toPath) {
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("PathUtil", "copyFile " + fromPath + ": " + e);
            return false;
        }
    }
}
