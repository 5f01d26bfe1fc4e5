/*
 * Stand-in for the open SDK's log settings (com.open.opensdk.LCOpenSDK_Utils): the log file, its
 * size and count, and the log levels of the SDK and its player. The stand-in SDK writes no log, so
 * they change nothing.
 */
package com.open.opensdk;

public class LCOpenSDK_Utils {
    public static void setMobileLogFile(String path, int maxSize, int fileCount) {
    }

    public static void setMobileLogLevel(int level, String tag) {
    }

    public static void setPlaysdkLogLevel(int level) {
    }
}
