/*
 * The push subscription of this phone's push id (PushIdProvider) under the app's key, read and
 * changed through the cloud API. A change keeps the language, time format, sound and time zone
 * the cloud has and replaces the status and the receive window. The state last confirmed is kept
 * in the private "push_subscribe" preferences.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

import app.provider.PushProvider;
import app.ralbera.ConfigPrefs;
import push.PushIdProvider;
import session.AppManager2;

/**
 * Both network calls run on an RxThread and post their answer to the caller's handler as message
 * 1. init must run first, since the queries, the preferences and the push id all use context.
 */
public class PushProviderImpl implements PushProvider {

    /**
     * Thirty seconds, in milliseconds, for each cloud call.
     */
    private static final int TIMEOUT = 30 * 1000;
    private static final String KEY_SUBSCRIBE_STATE = "subscribe_state";
    private static final String KEY_PUSH_ID_SENT = "push_id_sent";

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private UniPushConfigInfo queryPushConfig() throws BusinessException {
        // The subscription is keyed by the environment's app id and this phone's push id, so it
        // follows the cloud environment chosen.
        return AppManager2.getSassProvider().getPushConfig(AppManager2.getEnvProvider().getAppId(),
                PushIdProvider.getInstance().getPushId(context), TIMEOUT);
    }

    @Override
    public void getSubscribeState(final Handler handler) {
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The whole config object goes to the handler as the obj of message 1.
                handler.obtainMessage(1, queryPushConfig()).sendToTarget();
            }
        });
    }

    @Override
    public void setSubscribeState(final int status, final String timeSection, final Handler handler) {
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Read first so that the fields this call does not change are written back as the
                // cloud holds them. A failing read throws before any change is sent.
                UniPushConfigInfo current = queryPushConfig();
                // The window goes as a one-element list, so the cloud gets exactly the single
                // timeSection given.
                List<String> receiveTime = new ArrayList<>();
                receiveTime.add(timeSection);
                boolean result = AppManager2.getSassProvider().setCruiseList(AppManager2.getEnvProvider().getAppId(),
                        PushIdProvider.getInstance().getPushId(context), current.getLanguage(), current.getTimeFormat(),
                        current.getSound(), status, current.getTimezoneOffset(), receiveTime, TIMEOUT);
                // Message 1 here carries the Boolean answer of the change, not a config.
                handler.obtainMessage(1, result).sendToTarget();
            }
        });
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("push_subscribe", Context.MODE_PRIVATE);
    }

    @Override
    public void saveSubscribeState(boolean subscribed) {
        // Kept only in the local preferences; nothing is sent to the cloud.
        preferences().edit().putBoolean(KEY_SUBSCRIBE_STATE, subscribed).apply();
    }

    @Override
    public String getPushToken(Context context) {
        String token = PushIdProvider.getInstance().getPushId(context);
        // An empty push id and a null one both answer null.
        return TextUtils.isEmpty(token) ? null : token;
    }

    @Override
    public String getPushType() {
        return ConfigPrefs.getPushWay(context);
    }

    @Override
    public boolean isPushIdSent() {
        return preferences().getBoolean(KEY_PUSH_ID_SENT, false);
    }

    @Override
    public void setPushIdSent(boolean sent) {
        preferences().edit().putBoolean(KEY_PUSH_ID_SENT, sent).apply();
    }

    @Override
    public boolean stopAlarmPush(long loginHandle, String registerId, String appTag, long waitTime, int type, String uid,
                                 String deviceName, String reserved) {
        com.mm.android.mobilecommon.mm.params.IN_PushAlarmStop stop = new com.mm.android.mobilecommon.mm.params.IN_PushAlarmStop();
        stop.strRegisterID = registerId;
        // Only the register id is put in the stop request. A zero from the push manager counts as
        // success.
        return push.CloudPushManager.getInstance().stopPushAlarm(loginHandle, stop) == 0;
    }
}
