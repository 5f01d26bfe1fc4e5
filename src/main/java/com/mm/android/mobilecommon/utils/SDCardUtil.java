/*
 * Where the app keeps its files. getSDCardPath is the shared external storage, getAppSDCardPath
 * the app's own folder on it (the local-files pages scan its KabeView folders); snapshots,
 * thumbnails, downloaded first frames, face and smart-detection pictures and the audio
 * configuration live under the app's folder. checkSDCard and the space checks guard saving.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SDCardUtil {

    /**
     * Less than this is not enough to start saving a recording or picture.
     */
    private static final long MIN_FREE_SPACE = 100L * 1024 * 1024;

    private SDCardUtil() {
    }

    public static boolean hasSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean checkSDCard() {
        return hasSDCardExist() && Environment.getExternalStorageDirectory().canWrite();
    }

    public static boolean hasEnoughFreeSpace() {
        if (!hasSDCardExist()) {
            return false;
        }
        StatFs statFs = new StatFs(getAppSDCardPath());
        return statFs.getAvailableBytes() >= MIN_FREE_SPACE;
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The app's own folder on external storage; the shared storage when the app has none yet
     * (before SPUtils.init).
     */
    public static String getAppSDCardPath() {
        Context context = SPUtils.getContext();
        File dir = context == null ? null : context.getExternalFilesDir(null);
        return dir == null ? getSDCardPath() : dir.getPath();
    }

    private static String appDir(String name) {
        String path = getAppSDCardPath() + File.separator + "KabeView" + File.separator + name;
        createDirectory(path);
        return path;
    }

    private static void createDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static String getSnapshotDirPath() {
        return appDir("");
    }

    public static String getThumbPath() {
        return appDir(".thumb/");
    }

    public static String getVideoPath() {
        return appDir("video/");
    }

    /**
     * First frames of alarm videos, shown in the message lists.
     */
    public static String getVideoFirstPath() {
        return appDir("videoFirst/");
    }

    public static String getFacePicPath() {
        return appDir("face/");
    }

    public static String getAnatomyPath() {
        return appDir("anatomy/");
    }

    public static String getCarPath() {
        return appDir("car/");
    }

    public static String getPerimeterPath() {
        return appDir("perimeter/");
    }

    public static String getPDFPath() {
        return appDir("pdf/");
    }

    /**
     * The folder of the talk (echo cancelling) configuration files, which the application copies
     * there at start.
     */
    public static String getAudioConfigFilePath() {
        return appDir("audio/");
    }

    /**
     * The configuration folder handed to the talkers of the device SDK; the same folder the
     * application fills.
     */
    public static String getOldUpAudioConfigFilePath() {
        return getAudioConfigFilePath();
    }

    /**
     * Creates the user's own folder under the app folder (for per-account files).
     */
    public static void createDir(String userName) {
        if (userName == null) {
            return;
        }
        createDirectory(getAppSDCardPath() + File.separator + userName.toLowerCase());
    }
}
