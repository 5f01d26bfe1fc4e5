/*
 * Stand-in for the open SDK's intercom callback (com.open.opensdk.LCOpenSDK_TalkerListener): the
 * result of a talk request with its error code and type, progress and stream log messages. Each
 * does nothing unless overridden.
 */
package com.open.opensdk;

public class LCOpenSDK_TalkerListener {
    public void onTalkResult(String error, int type) {
    }

    public void onProgressStatus(String status) {
    }

    public void onStreamLogInfo(String log) {
    }
}
