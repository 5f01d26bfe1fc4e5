/*
 * Stand-in for the player SDK's result of a play started without a window
 * (com.android.dhsdk.play.windowcomponent.uiless): success, the status code and type, and the media
 * stream handle.
 */
package com.android.dhsdk.play.windowcomponent.uiless;

public class UILessPlayResult {
    private boolean success;
    private String code;
    private int type;
    private long mediaStreamHandle;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMediaStreamHandle() {
        return mediaStreamHandle;
    }

    public void setMediaStreamHandle(long mediaStreamHandle) {
        this.mediaStreamHandle = mediaStreamHandle;
    }
}
