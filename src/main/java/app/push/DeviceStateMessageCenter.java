/*
 * Handles device-state push payloads by updating the cached device online state and, for offline
 * and sleep messages, showing a notification. handleMessage stores the parsed bean in the
 * singleton's pushMessage field and then calls parseMessage. parseMessage extracts the device id,
 * channel and time from the JSON, updates online state through the device provider, optionally
 * with a background sync, and passes online, offline and sleep details to StringUtility.
 * showAlarmNotification reads pushMessage, so it depends on handleMessage having set that field
 * first.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import session.AppManager2;
import app.ralbera.AppResourceHelper;

import com.mm.android.mobilecommon.common.AppNotificationTag;
import com.mm.android.mobilecommon.common.ReceivePushMsgBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceStateMessageCenter {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DeviceStateMessageCenter instance = null;
    /**
     * Set by each handleMessage call and read by showAlarmNotification; shared across calls on the
     * singleton without locking.
     */
    private ReceivePushMsgBean pushMessage;

    /**
     * Devices with a channel count of 0 or 1 only get their local online flag set. For other
     * devices, only a device-level message (nChannelNum -1) sets the flag and also starts a
     * background sync. Messages for a specific channel of a multi-channel device change nothing
     * here, and an unknown device id is ignored.
     */
    private void updateDeviceOnlineState(String msgType, final String strDeviceId, int nChannelNum, String content) {
        DeviceEntity device = AppManager2.getDeviceProvider().getDeviceById(strDeviceId);
        if (device != null) {
            int channelNum = device.getChannelCount();
            if (("online".equalsIgnoreCase(msgType) || "offline".equalsIgnoreCase(msgType)) && (channelNum == 1 || channelNum == 0)) {
                AppManager2.getDeviceProvider().setDeviceOnline(strDeviceId, String.valueOf("online".equalsIgnoreCase(msgType)));
            } else if (-1 == nChannelNum && ("online".equalsIgnoreCase(msgType) || "offline".equalsIgnoreCase(msgType))) {
                // Device-level state for a multi-channel device
                boolean isDeviceOnline = "online".equalsIgnoreCase(msgType);
                AppManager2.getDeviceProvider().setDeviceOnline(strDeviceId, String.valueOf(isDeviceOnline));
                updateDeviceStateAsync(strDeviceId, String.valueOf(isDeviceOnline));
            }
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static DeviceStateMessageCenter getInstance() {
        if (instance == null) {
            synchronized (DeviceStateMessageCenter.class) {
                if (instance == null) {
                    instance = new DeviceStateMessageCenter();
                }
            }
        }
        return instance;
    }

    /**
     * True only for "online" or "offline" in any case; channel-level types such as channelOnline
     * return false.
     */
    private boolean isOnlineStatus(String status) {
        if (!"offline".equalsIgnoreCase(status) && !"online".equalsIgnoreCase(status)) {
            return false;
        }
        return true;
    }

    /**
     * Queues the provider sync on DMSSThreadPool instead of running it on the calling thread.
     */
    private void updateDeviceStateAsync(final String deviceId, final String state) {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppManager2.getDeviceProvider().syncDeviceState(deviceId, state);
            }
        });
    }

    /**
     * The title is the device name and the content is the alarm string for the type, a newline,
     * then the formatted device time. Both are replaced by pushMessage's title and content when
     * both of those are non-empty.
     */
    private void showAlarmNotification(Context context, Bundle bundle, String time, String message) {
        String msgType = bundle.getString("msgType", "");
        bundle.getString("deviceId", "");
        String deviceName = bundle.getString("deviceName", "");
        String alarmString = StringUtility.getAlarmStringByType(context, msgType, "");
        Intent intent = new Intent();
        intent.putExtra("from_message_notification", true);
        intent.putExtra("type", true);
        intent.putExtra("msg", "");
        intent.putExtra("source", 14);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, AppManager2.getAppProvider().getMainActivityClass());
        String messageTitle = deviceName;
        String content = alarmString + "\n" + time;
        String tagName = AppResourceHelper.getChannelPrefix(context) + "Alarm";
        String channelId = AppResourceHelper.getChannelPrefix(context) + "Alarm";
        int notificationIconRes = AppResourceHelper.getNotificationIcon(context);
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.getTitle()) && !TextUtils.isEmpty(pushMessage.getContent())) {
            messageTitle = pushMessage.getTitle();
            content = pushMessage.getContent();
        }
        NotificationExtKt.showNotification(context, messageTitle, content, intent, notificationIconRes, tagName, channelId);
    }

    /**
     * The order matters: pushMessage must be set before parseMessage runs, because the
     * notifications built there read it.
     */
    public void handleMessage(Context context, String msg, int... channelId) {
        pushMessage = BaseDataCenter.parsePushBean(msg, context);
        parseMessage(context, msg);
    }

    protected UniMessageInfo parseMessage(Context context, String strMessage) {
        UniAlarmMessageInfo alarmMessageInfo;
        LogUtil.d("DeviceStateMessageCenter", "parseMessage is enter msg:" + strMessage);
        try {
            JSONObject json = new JSONObject(strMessage);
            String msgType = json.optString("msgType");
            String deviceName = json.optString("msgDeviceName");
            // fromAP is true when msgSource matches the AP source name case-insensitively; a
            // missing key is compared as an empty string and gives false.
            boolean fromAP = AppNotificationTag.MsgSourceType.AP.name().equalsIgnoreCase(json.has("msgSource") ? json.getString("msgSource") : "");
            String deviceId = json.has("msgDeviceId") ? json.getString("msgDeviceId") : "";
            int channelNum = -1;
            // For non-AP messages, msgChannelId must be a decimal integer, or parseInt throws and
            // the outer catch returns null. AP messages always keep -1, which means device level.
            if (json.has("msgChannelId")) {
                if (!fromAP) {
                    channelNum = Integer.parseInt(json.getString("msgChannelId"));
                } else {
                    json.getString("msgChannelId");
                    channelNum = -1;
                }
            }
            // Messages without a device id or msgId are dropped before any state is changed.
            if (TextUtils.isEmpty(deviceId) || !json.has("msgId")) {
                return null;
            }
            UniAlarmMessageInfo alarmMessageInfo2 = new UniAlarmMessageInfo();
            alarmMessageInfo2.setDeviceId(deviceId);
            if (json.has("msgType")) {
                alarmMessageInfo2.setAlarmMessageType(json.getString("msgType"));
            }
            if (json.has("msgId")) {
                alarmMessageInfo2.setId(Long.valueOf(json.getString("msgId")));
            }
            String time = "";
            // For example, msgDeviceTime "60" becomes 60000 ms and formats as "1970-01-01
            // 00:01:00". That string is then parsed back to set the info's time.
            if (json.has("msgDeviceTime")) {
                // msgDeviceTime is in seconds, formatted as UTC
                DateFormat sdf = TimeUtils.getDateFormatWithUS("yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                time = sdf.format(new Date(Long.valueOf(json.getString("msgDeviceTime")).longValue() * 1000));
                alarmMessageInfo2.setTime((int) (TimeUtils.stringToDate(time, "yyyy-MM-dd HH:mm:ss").getTime() / 1000));
            }
            if (json.has("alert")) {
                alarmMessageInfo2.setHasAlert(json.has("alert"));
                JSONObject alert = json.getJSONObject("alert");
                if (alert.has("launch-image")) {
                    alarmMessageInfo2.setAlertLaunchImage(alert.getString("launch-image"));
                }
                if (alert.has("body")) {
                    alarmMessageInfo2.setAlertBody(alert.getString("body"));
                }
            }
            String offlineLocalTime = "";
            // Only a device-level offline records the offline time with the provider; for
            // channelOffline the local time is used only by handleOnOfflineMsg below.
            if ("offline".equalsIgnoreCase(msgType) || "channelOffline".equalsIgnoreCase(msgType)) {
                offlineLocalTime = json.optString("msgDeviceLocalTime");
                if ("offline".equalsIgnoreCase(msgType)) {
                    AppManager2.getDeviceProvider().setOfflineTime(deviceId, offlineLocalTime);
                }
            }
            // An AP offline message only marks the device offline locally. It skips the
            // channel-count rules and the background sync in updateDeviceOnlineState.
            if (fromAP && "offline".equalsIgnoreCase(msgType)) {
                boolean isDeviceOnline = "online".equalsIgnoreCase(msgType);
                AppManager2.getDeviceProvider().setDeviceOnline(deviceId, String.valueOf(isDeviceOnline));
                alarmMessageInfo = alarmMessageInfo2;
            } else if (isOnlineStatus(msgType)) {
                updateDeviceOnlineState(msgType, deviceId, channelNum, json.toString());
                alarmMessageInfo = alarmMessageInfo2;
            } else {
                alarmMessageInfo = alarmMessageInfo2;
            }
            // Channel-level online also counts as online in the bundle.
            boolean isDeviceOnline2 = "online".equalsIgnoreCase(msgType) || "channelOnline".equalsIgnoreCase(msgType);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", deviceId);
            bundle.putString("isOnlineStr", String.valueOf(isDeviceOnline2));
            bundle.putString("msgType", msgType);
            bundle.putString("deviceName", deviceName);
            // These StringUtility handlers run for every accepted message whatever its type; the
            // countdown is passed only when the key exists.
            StringUtility.handleOnOfflineMsg(msgType, deviceId, String.valueOf(channelNum), "", offlineLocalTime);
            StringUtility.handleSleepMsg(msgType, deviceId, "");
            if (json.has("countdown")) {
                StringUtility.handlePreSleepMsg(msgType, deviceId, json.optInt("countdown"));
            }
            // Without an alert the built info is returned. With an alert the method returns null
            // after any notification, so callers only receive info for messages that have no
            // alert.
            if (!json.has("alert")) {
                return alarmMessageInfo;
            }
            // These checks match the type exactly and case-sensitively, unlike the
            // equalsIgnoreCase checks above, and a notification also needs a non-empty login
            // account.
            if (("offline".equals(msgType) || "channelOffline".equals(msgType)) && !TextUtils.isEmpty(AppManager2.getAccountProvider().getLoginAccount())) {
                showAlarmNotification(context, bundle, time, strMessage);
            }
            if ("sleep".equals(msgType) && !TextUtils.isEmpty(AppManager2.getAccountProvider().getLoginAccount())) {
                showAlarmNotification(context, bundle, time, strMessage);
            }
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
