/*
 * Declares the callbacks through which a player reports events. These cover creation, timing and
 * progress, stream and resolution changes, received data, recording, failures and the end of
 * playback. Most take an int player handle first, so one listener can serve several players. A few
 * identify their target by stream ID, uid or screen ID instead.
 */
package com.open.opensdk.media;

public interface IPlayerListener {
    void onPlayerCreateFinish(int playerHanler);
    void onFileTime(int playerHanler, long width,long height);
    void onMediaStreamCreateFinish(int playerHanler, long streamid);
    void onProgressStatus(int playerHanler, String parameters);
    void onReceiveData(int playerHanler, int length);
    void onIVSInfo(int playerHanler, String fileName, byte[] Data, long nRow, long nColumn, long dataType);
    void onResolutionChanged(int playerHanler, int width, int height);
    void onTransportDetectInfo(int playerHanler,int nCurrSpeed,int nPackageLossRate);
    void onPlayFinished(int playerHanler);
    void onPlayerResult(int playerHanler, String fileName, int nResult);
    void onPlayerTime(int playerHanler, long millisecond);
    /**
     * Identifies its stream by streamID instead of a player handle, as do onFrameLost,
     * onStreamCallback and onStreamLogInfo.
     */
    void onStreamTypeChange(int codecType, int streamID,int isVideo, int fluencyLevel);
    void onFrameLost(int streamID);
    void onStreamCallback(int isVideo, byte[] streamData, int dataLen);
    void onPlaybackFileChanged(int playerHanler, String currentPlayFile);
    void onNetworkDisconnected(int uid);
    void onBadFile(int playerHanler);
    void onStreamUrl(int handler, String Url, int protocolType);
    void onAudioTimeAndStamp(int handler, String fileName, long audioLen, long audioCurrTime);
    void onPlayerTimeAndStamp(int handler, String fileName, long totalTimes, long currentTimestamp);
    void onPlayerFormatTime(int handler, String formatTime);
    void onRecordStop(int recordType, int res);
    void onPlayBegan(int handler);
    /**
     * The only callback that returns a value, so the implementation's String is handed back to
     * whoever raised it, along with iFormat, strUrl and iTimeout as given.
     */
    String onRequest(int iFormat, String strUrl, int iTimeout);
    void onRecvOperatorID(int screenId, int operatorId);
    void onStreamLogInfo(int streamID, String jsonInfo);
}
