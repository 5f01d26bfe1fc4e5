/*
 * Stand-in for the open SDK's recording download (com.open.opensdk.LCOpenSDK_Download): setKey
 * gives a download task its video key, startDownload starts a task from its download parameter
 * (JSON) and stopDownload stops it; the listener hears a task's progress and end. The stand-in
 * reaches no device, so startDownload refuses every task (returns -1) and nothing is reported.
 */
package com.open.opensdk;

public class LCOpenSDK_Download {
    private static LCOpenSDK_DownloadListener listener;

    public static void setKey(int taskIndex, String videoKey) {
    }

    public static void setListener(LCOpenSDK_DownloadListener downloadListener) {
        listener = downloadListener;
    }

    /**
     * 0 when the task started, a negative value when it could not start.
     */
    public static int startDownload(int taskIndex, String downloadParam) {
        return -1;
    }

    public static void stopDownload(int taskIndex) {
    }
}
