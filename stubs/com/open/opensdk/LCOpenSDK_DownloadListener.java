/*
 * Stand-in for the open SDK's download callbacks (com.open.opensdk): progress of a task as a
 * fraction from 0 to 1, and its end, successful or not.
 */
package com.open.opensdk;

public interface LCOpenSDK_DownloadListener {
    void onDownloadProgress(int taskIndex, float progress);

    void onDownloadEnd(int taskIndex, boolean success);
}
