/*
 * Stand-in for the open SDK's intercom (com.open.opensdk.LCOpenSDK_Talk). The device a talk request
 * names cannot be reached, so each request is answered, on the main thread, by a failed result
 * (error "-1", type 0) to the listener set at the time; there is no sound to play or record.
 */
package com.open.opensdk;

import android.os.Handler;
import android.os.Looper;

public class LCOpenSDK_Talk {
    private static final String TALK_FAILED = "-1";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile LCOpenSDK_TalkerListener listener;

    public LCOpenSDK_TalkerListener getListener() {
        return listener;
    }

    public void setListener(LCOpenSDK_TalkerListener talkerListener) {
        listener = talkerListener;
    }

    public void playTalkWithJsonString(String talker) {
        final LCOpenSDK_TalkerListener target = listener;
        if (target != null) {
            mainHandler.post(() -> target.onTalkResult(TALK_FAILED, 0));
        }
    }

    public void stopTalk() {
    }

    public void setSEnhanceMode(int mode) {
    }

    public void playSound() {
    }

    public void stopSound() {
    }

    public void startSampleAudio() {
    }

    public void stopSampleAudio() {
    }
}
