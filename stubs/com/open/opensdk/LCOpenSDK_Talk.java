/*
 * Stand-in for the open SDK's intercom (com.open.opensdk.LCOpenSDK_Talk). Each talk request is
 * answered, on the main thread, to the listener set at the time: a direct talk over a login that
 * the device SDK stand-in holds opens (error "4", type 0); any other device cannot be reached
 * (error "-1", type 0). There is no sound to play or record.
 */
package com.open.opensdk;

import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.INetSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class LCOpenSDK_Talk {
    private static final String TALK_FAILED = "-1";
    private static final String TALK_OPENED = "4";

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
            String result = reachable(talker) ? TALK_OPENED : TALK_FAILED;
            mainHandler.post(() -> target.onTalkResult(result, 0));
        }
    }

    /** The talker's parameters name a login handle that the device SDK stand-in holds. */
    private static boolean reachable(String talker) {
        try {
            JSONObject param = new JSONObject(talker).optJSONObject("talkerParam");
            return param != null && param.has("loginHandle") && INetSDK.QueryDevState(param.getLong("loginHandle"), 0, null, 0);
        } catch (JSONException e) {
            return false;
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
