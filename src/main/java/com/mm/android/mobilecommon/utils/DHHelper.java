/*
 * Timing and choice statistics (how long the device list, favorites, mailbox and streams took to
 * load, how users sign in, which alarm filter they use). There is no statistics service behind
 * the app here, so each measure is written to the log for the test tools' log export.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

public class DHHelper {

    private static final String TAG = "DHHelper";

    private static String packageName = "";

    private DHHelper() {
    }

    public static void init(Context context) {
        packageName = context.getPackageName();
        LogUtil.i(TAG, "statistics of " + packageName);
    }

    private static void report(String name, String value) {
        LogUtil.i(TAG, name + " = " + value);
    }

    public static void uploadSignInType(String type) {
        report("sign_in_type", type);
    }

    public static void uploadAlarmFilter(String filter) {
        report("alarm_filter", filter);
    }

    public static void uploadPreviewClick() {
        report("preview_click", "1");
    }

    public static void uploadPlaybackClick() {
        report("playback_click", "1");
    }

    public static void uploadStreamFailed(String status) {
        report("stream_failed", status);
    }

    public static void uploadLiveStreamTime(long costTime) {
        report("live_stream_time", costTime + " ms");
    }

    public static void uploadPlaybackStreamTime(long costTime) {
        report("playback_stream_time", costTime + " ms");
    }

    public static void uploadMailboxTime(long startTime, long endTime) {
        report("mailbox_time", (endTime - startTime) + " ms");
    }

    public static void uploadDeviceListTime(long startTime, long endTime) {
        report("device_list_time", (endTime - startTime) + " ms");
    }

    public static void uploadFavoritesTime(long startTime, long endTime) {
        report("favorites_time", (endTime - startTime) + " ms");
    }
}
