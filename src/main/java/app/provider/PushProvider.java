/*
 * The account's alarm-push subscription on this phone: whether alarm messages are pushed to it,
 * and in which daily window (for example "08:00-22:00"). getSubscribeState and setSubscribeState
 * ask the cloud in the background and answer the handler: what 1 with the result in obj (the
 * UniPushConfigInfo, or Boolean true once the change is accepted), what 2 with the error code in
 * arg1. saveSubscribeState keeps the state last confirmed. AppManager2 gives the one instance
 * (getPushProvider).
 */
package app.provider;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface PushProvider extends IBaseProvider {

    void getSubscribeState(Handler handler);

    /**
     * status 1 subscribes with timeSection as the window, 0 stops the push.
     */
    void setSubscribeState(int status, String timeSection, Handler handler);

    void saveSubscribeState(boolean subscribed);

    /** This phone's push id, null until one was received. */
    String getPushToken(Context context);

    /** The push channel the push id belongs to. */
    String getPushType();

    /** Whether the push id was registered with the cloud. */
    boolean isPushIdSent();

    void setPushIdSent(boolean sent);

    /**
     * Stops the alarm push of the logged-in device (an alarm box) to this phone's registerId; true
     * when the device took it.
     */
    boolean stopAlarmPush(long loginHandle, String registerId, String appTag, long waitTime, int type, String uid,
                          String deviceName, String reserved);
}
