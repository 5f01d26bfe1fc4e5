/*
 * Stand-in for the player SDK's media callback (com.android.dhsdk.play) that the app registers with
 * PlayManagerProxy.addOnMediaPlayListener and SinglePlayWindow.addOnMediaPlayListener. Every
 * callback does nothing unless overridden; the stand-in player calls onPlayStatusCallback.
 */
package com.android.dhsdk.play;

import com.android.dhsdk.play.common.PlayStatusType;

public abstract class IMediaPlayListener {
    public void onPlayStatusCallback(int winIndex, PlayStatusType playStatusType) {
    }

    public void onPlayStatusCallback(int winIndex, int subWinIndex, PlayStatusType playStatusType) {
    }

    public void onPlayTime(int winIndex, long time) {
    }

    public void onPlayTime(int winIndex, int subWinIndex, long time) {
    }

    public void onPlayerTimeAndStamp(int winIndex, int subWinIndex, long time, long stampTime) {
    }

    public void onFileTime(int winIndex, int subWinIndex, long startTime, long endTime) {
    }

    public void onResolutionChanged(int winIndex, int width, int height) {
    }

    public void onResolutionChanged(int winIndex, int subWinIndex, int width, int height) {
    }

    public void onShowBitrate(int winIndex, int subWinIndex, float bitrate) {
    }

    public void onShowPlayView(int winIndex, int subWinIndex) {
    }

    public void onProgressStatus(int winIndex, String status) {
    }

    public void onReceiveData(int winIndex, byte[] data, int len) {
    }

    public void onReceiveData(int winIndex, int len) {
    }

    public void onStreamLogInfo(int winIndex, String log) {
    }

    public void onProgressStatus(int winIndex, int subWinIndex, String status) {
    }

    public void onReceiveData(int winIndex, int subWinIndex, byte[] data, int len) {
    }

    public void onReceiveData(int winIndex, int subWinIndex, int len) {
    }

    public void onRecvOperatorID(int winIndex, int operatorId) {
    }

    public void onStreamLogInfo(int winIndex, int subWinIndex, String log) {
    }

    public void onStreamTypeChange(int winIndex, int cameraIndex, int streamAllType, int errorCode, int streamType) {
    }
}
