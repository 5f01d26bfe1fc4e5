/*
 * Short-hand logging for the app's code: d/i/w/e with a tag (or the default tag) go through
 * LogHelper, so they reach logcat and, in debug builds, the log files. It also names the folders
 * of the log files (SAVE_LOGS_FILE_PATH, which LogHelper and the SDKs write into) and of the
 * exported copies the test tools make, and holds currentTime, a shared time stamp that timing
 * logs move forward to print the interval between two steps.
 */
package com.mm.android.mobilecommon.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";

    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + File.separator + "KabeView" + File.separator;

    public static final String SAVE_LOGS_FILE_PATH = ROOT + "logs" + File.separator;
    public static final String EXPORT_LOGS_FILE_PATH = ROOT + "exportLogs" + File.separator;
    public static final String EXPORT_AUDIO_PCM_FILE_PATH = ROOT + "exportAudioPcm" + File.separator;

    public static long currentTime = System.currentTimeMillis();

    private LogUtil() {
    }

    public static void d(String msg) {
        LogHelper.log(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void d(String tag, String msg) {
        LogHelper.log(Log.DEBUG, tag, msg, null);
    }

    public static void i(String msg) {
        LogHelper.log(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public static void i(String tag, String msg) {
        LogHelper.log(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        LogHelper.log(Log.WARN, tag, msg, null);
    }

    public static void e(String msg) {
        LogHelper.log(Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        LogHelper.log(Log.ERROR, tag, msg, null);
    }
}
