/*
 * Stand-in for the open SDK's recording download (com.open.opensdk.LCOpenSDK_Download): setKey
 * gives a download task its video key. The stand-in starts no download, so there is no task to give
 * it to.
 */
package com.open.opensdk;

public class LCOpenSDK_Download {
    public static void setKey(int taskIndex, String videoKey) {
    }
}
