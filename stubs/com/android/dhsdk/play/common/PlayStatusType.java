/*
 * Stand-in for the player SDK's play states (com.android.dhsdk.play.common) that
 * IMediaPlayListener.onPlayStatusCallback reports. getType and getCode carry the link type and the
 * server's error code of a state; the stand-in's states come from no link and no server, so they
 * are 0 and null.
 */
package com.android.dhsdk.play.common;

public enum PlayStatusType {
    eStatusUnknown,
    eStreamStartRequest,
    eStreamPlayed,
    eStatusPlayReady,
    eStatusPauseReady,
    ePlayFailed,
    eStatusTimeOut,
    eNetworkAbort,
    eBadFile,
    ePlayEnd,
    ePlayOver,
    ePlaySleep,
    ePlayNoPermission,
    ePlayDhHttpKeyError,
    eplayRtspKeyMismatch,
    eplayHlsKeyError;

    public int getType() {
        return 0;
    }

    public String getCode() {
        return null;
    }
}
