package com.cloud.buss.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import session.AppManager2;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.LogHelper;

import org.json.JSONObject;

/**
 * Registers this client's push token with the cloud in the background and reports 1 on success or
 * 2 otherwise. An empty clientPushId sends the sender ID with that empty value and always reports
 * 2. Otherwise clientPushId is parsed as JSON with "way" and "token" fields, and the way selects
 * which OEM ID to send. The platform flag chooses setSceneMode or setWifiSecurity for the request,
 * and all requests use the same date format, an empty string and a 15 second timeout.
 */
public class SendPushIdTask extends AsyncTask<String, Integer, Integer> {
    private String appKey;
    private String clientPushId;
    private int timezoneOffset;
    private String language;
    private SendPushIdListener listener;

    public interface SendPushIdListener {
        public void onSendPushIdResult(int result);
    }

    public SendPushIdTask(String appKey, String clientPushId, String language, int timezoneOffset, SendPushIdListener listener) {
        this.appKey = appKey;
        this.clientPushId = clientPushId;
        this.language = language;
        this.timezoneOffset = timezoneOffset;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // The value 1 survives only when a non-empty clientPushId is parsed and sent without any
        // exception.
        int res = 1;
        if (TextUtils.isEmpty(clientPushId)) {
            try {
                if (AppManager2.getAppConfig().isNewPlatform()) {
                    AppManager2.getDeviceCloudApi().setSceneMode(true, OEMMoudle.instance().getSenderID(), clientPushId, language, "yyyy-MM-dd HH:mm:ss", "", timezoneOffset, 15 * 1000);
                } else {
                    AppManager2.getDeviceCloudApi().setWifiSecurity(OEMMoudle.instance().getSenderID(), clientPushId, language, "yyyy-MM-dd HH:mm:ss", "", timezoneOffset, 15 * 1000);
                }
            } catch (BusinessException e) {
                e.printStackTrace();
            }
            res = 2;
        } else {
            try {
                LogHelper.i("info", "send clientPushId=" + clientPushId, null);
                // Malformed JSON, or a missing "way" or "token" key, throws here and is turned
                // into 2 by the catch below.
                final JSONObject object = new JSONObject(clientPushId);
                // When the "hw" way is disabled in the push config, nothing is sent and 2 is
                // returned at once.
                if (object.getString("way").equalsIgnoreCase("hw") && AppManager2.getPushConfig().isHuaweiPushDisabled()) { // hw seting disable
                    return 2;
                }
                if (AppManager2.getAppConfig().isNewPlatform()) {
                    // Any way other than "google", including "hw", sends the second OEM ID instead
                    // of the sender ID. Only the token field, not the whole JSON string, is sent.
                    AppManager2.getDeviceCloudApi().setSceneMode(true, object.getString("way").equalsIgnoreCase("google") ? OEMMoudle.instance().getSenderID() : OEMMoudle.instance().getHuaweiID(), object.getString("token"), language, "yyyy-MM-dd HH:mm:ss", "", timezoneOffset, 15 * 1000);
                } else {
                    AppManager2.getDeviceCloudApi().setWifiSecurity(object.getString("way").equalsIgnoreCase("google") ? OEMMoudle.instance().getSenderID() : OEMMoudle.instance().getHuaweiID(), object.getString("token"), language, "yyyy-MM-dd HH:mm:ss", "", timezoneOffset, 15 * 1000);
                }
                LogHelper.i("info", "send ok", null);
            } catch (Exception e) {
                res = 2;
            }
        }

        return res;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        if (listener != null) listener.onSendPushIdResult(integer);
    }
}
