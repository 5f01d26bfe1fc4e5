/*
 * The alarm push of one device to this phone, through NetSDK: reads the device's mobile push
 * capabilities and writes the push subscription (the phone's register id and, when the device
 * takes one, the weekly push schedule) into the device's MobilePushNotification config. The
 * outcome of a subscription comes back as a MessageCenterEvent ("message_subscribe_success" or
 * "message_subscribe_failed") whose bundle carries the "deviceId".
 */
package push;

import android.os.Bundle;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_GET_MOBILE_PUSHER_CAPS;
import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS;
import com.company.NetSDK.SDK_TSECT;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarm;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarmStop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudPushManager {

    private static final int TIMEOUT = 5000;

    private static final CloudPushManager instance = new CloudPushManager();

    private CloudPushManager() {
    }

    public static CloudPushManager getInstance() {
        return instance;
    }

    /**
     * The capabilities the device reports; all false when the query fails.
     */
    public NET_OUT_GET_MOBILE_PUSHER_CAPS getMobilePusherCaps(long loginHandle) {
        NET_IN_GET_MOBILE_PUSHER_CAPS in = new NET_IN_GET_MOBILE_PUSHER_CAPS();
        NET_OUT_GET_MOBILE_PUSHER_CAPS out = new NET_OUT_GET_MOBILE_PUSHER_CAPS();
        if (!INetSDK.GetMobilePusherCaps(loginHandle, in, out, TIMEOUT)) {
            return new NET_OUT_GET_MOBILE_PUSHER_CAPS();
        }
        return out;
    }

    /**
     * Subscribes the device's alarm push on a worker thread and posts the outcome.
     */
    public void subscribePush(final int deviceId, final IN_PushAlarm pushAlarm, final String registerId) {
        new Thread(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("deviceId", deviceId);
            String code = writeSubscription(deviceId, pushAlarm, registerId) ? "message_subscribe_success" : "message_subscribe_failed";
            new MessageCenterEvent(code, bundle).notifyEvent();
        }, "push-subscribe").start();
    }

    private boolean writeSubscription(int deviceId, IN_PushAlarm pushAlarm, String registerId) {
        Device device = DeviceManager.instance().getDeviceByID(deviceId);
        if (device == null) {
            return false;
        }
        long handle = LoginModule.instance().getLoginHandle(device).handle;
        if (handle == 0) {
            return false;
        }
        char[] buffer;
        try {
            JSONObject config = new JSONObject();
            config.put("RegisterID", registerId);
            if (pushAlarm.stuAllEventPushTime != null) {
                config.put("EventSchedule", eventSchedule(pushAlarm.stuAllEventPushTime));
            }
            buffer = config.toString().toCharArray();
        } catch (JSONException e) {
            return false;
        }
        return INetSDK.SetNewDevConfig(handle, "MobilePushNotification", -1, buffer, buffer.length, 0, 0, TIMEOUT);
    }

    /**
     * Removes every phone's push subscription from the device (its MobilePushNotification config
     * emptied).
     */
    public boolean clearNotification(long loginHandle) {
        char[] buffer = "[]".toCharArray();
        return INetSDK.SetNewDevConfig(loginHandle, "MobilePushNotification", -1, buffer, buffer.length, 0, 0, TIMEOUT);
    }

    /**
     * Stops the device's alarm push to the phone with the stop's register id (its
     * MobilePushNotification config written with that id disabled); 0 when the device took it,
     * otherwise the SDK's error code.
     */
    public int stopPushAlarm(long loginHandle, IN_PushAlarmStop stop) {
        char[] buffer;
        try {
            JSONObject config = new JSONObject();
            config.put("RegisterID", stop.strRegisterID);
            config.put("Enable", false);
            buffer = config.toString().toCharArray();
        } catch (JSONException e) {
            return -1;
        }
        return INetSDK.SetNewDevConfig(loginHandle, "MobilePushNotification", -1, buffer, buffer.length, 0, 0, TIMEOUT)
                ? 0 : INetSDK.GetLastError();
    }

    /** The weekly schedule as the device's config writes it: per day, "enable hh:mm:ss-hh:mm:ss" sections. */
    static JSONArray eventSchedule(SDK_TSECT[][] schedule) {
        JSONArray week = new JSONArray();
        for (SDK_TSECT[] day : schedule) {
            JSONArray sections = new JSONArray();
            for (SDK_TSECT section : day) {
                sections.put(String.format("%d %02d:%02d:%02d-%02d:%02d:%02d", section.bEnable,
                        section.iBeginHour, section.iBeginMin, section.iBeginSec,
                        section.iEndHour, section.iEndMin, section.iEndSec));
            }
            week.put(sections);
        }
        return week;
    }
}
