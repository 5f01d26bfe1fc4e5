/*
 * Turns a raw JSON push payload into several app-side effects: personal-message classification,
 * device-share cancellation events, in-app transfer prompts, background data refreshes, and a
 * system notification that opens the message screen. handlePush is the entry point. It first
 * stores the parsed ReceivePushMsgBean in the static pushBean, and that bean's title and content
 * later take precedence over text split from the payload's alert body. getAppRunState reads the
 * process importance so handlePush can choose between an in-app transfer prompt and a refresh, and
 * isTransferShare narrows the reverse-share case. A JSONException ends handling silently, leaving
 * any steps that already ran in effect.
 */
package app.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.ralbera.AppResourceHelper;

import com.mm.android.mobilecommon.common.ReceivePushMsgBean;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.utils.LogHelper;

import com.fendarel.RouterProviders;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.AppManager2;

public class PushNotifier {
    /**
     * Static, so it keeps the last parsed bean between calls. It is overwritten at the start of
     * every handlePush call and read near its end to choose the notification text.
     */
    private static ReceivePushMsgBean pushBean;

    // 1: own process not found, 3: importance is cached/service/foreground service/visible, 2: any other importance
    private static int getAppRunState(Context context) {
        // Scans the running processes reported by ActivityManager. A null list, which
        // getRunningAppProcesses may return, falls through to result 1.
        List<ActivityManager.RunningAppProcessInfo> alist = ((ActivityManager)context.getSystemService(
                Context.ACTIVITY_SERVICE)).getRunningAppProcesses();

        if (alist != null) {
            for (ActivityManager.RunningAppProcessInfo ai : alist) {
                // Matches with endsWith, so the first listed process whose name ends in the
                // package name decides the result and ends the loop.
                if (ai.processName.endsWith(context.getPackageName())) {
                    LogHelper.d("C2DM", "Door processName=" + ai.processName + ",importance=" + ai.importance, null);

                    // Any importance not listed, such as a foreground process, takes the default
                    // branch and yields 2. That is the only state in which handlePush raises the
                    // in-app transfer prompt.
                    switch (ai.importance) {
                        case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED:
                        case ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE:
                        case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE:
                        case ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE: {
                            return 3;
                        }

                        default: {
                            return 2;
                        }
                    }
                }
            }
        }

        return 1;
    }

    /**
     * Returns true when any of three independent checks matches: a listed "type" code compared
     * exactly, a listed msgType name compared ignoring case, or the listed messageClassification
     * code. No check resets the flag, so one match is enough. Text that is not valid JSON returns
     * false after its stack trace is printed.
     */
    public static boolean isPersonalMessage(String s) {
        boolean bResult = false;
        try {
            JSONObject json = new JSONObject(s);

            if(json.has("type")) {
                String type = json.getString("type");
                if ( "70".equals(type) || "75".equals(type) || "76".equals(type) ||   "1000".equals(type) ||    "1001".equals(type) ||
                        "1002".equals(type) ||   "1003".equals(type) ||  "1004".equals(type) ||   "1005".equals(type)) {
                    bResult = true;
                }
            }

            if (json.has("msgType")) {
                String messageType = json.getString("msgType");
                if ("equipmentEntrusting".equalsIgnoreCase(messageType)
                        || "reverseShareDevice".equalsIgnoreCase(messageType)
                        || "unbindAffirm".equalsIgnoreCase(messageType)
                        || "personalMessage".equalsIgnoreCase(messageType)
                        || "applyPermission".equalsIgnoreCase(messageType)
                        || "browToClientDeviceShare".equalsIgnoreCase(messageType)
                        || "companyDeleteDeviceShare".equalsIgnoreCase(messageType)
                        || "deviceWebJump".equalsIgnoreCase(messageType)
                        || "storageFormatNotice".equalsIgnoreCase(messageType)
                        || "deviceTransfer".equalsIgnoreCase(messageType)) {
                    bResult = true;
                }
            }

            if (json.has("messageClassification") && "2000100002".equalsIgnoreCase(json.getString("messageClassification"))) {
                bResult = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bResult;
    }

    /**
     * True only for a reverseShareDevice message whose isTransfer flag is set; a missing
     * isTransfer counts as false.
     */
    private static boolean isTransferShare(String msgType, JSONObject json) {
        return "reverseShareDevice".equalsIgnoreCase(msgType) && json.optBoolean("isTransfer", false);
    }

    public static void handlePush(final Context context, String s, final Handler pushHandler) {
        JSONObject json;
        try {
            // Parsed before the JSON checks below, so pushBean is replaced even when the payload
            // later fails on a missing key.
            pushBean = BaseDataCenter.parsePushBean(s,context);
            json = new JSONObject(s);

            // getString throws when msgType is absent, which skips every later step, including the
            // notification.
            String messageType = json.getString("msgType");
            LogHelper.i("C2DM", "showNotification: msgType=" + messageType, null);
            // Share cancellation and unbinding broadcast the device serial as devSN. An empty
            // msgDeviceId sends nothing, and a missing one throws and ends handling.
            if (!TextUtils.isEmpty(messageType)
                    && (messageType.equals("deviceShareCancel")
                    || messageType.equals("unbindDevice"))) {
                String devSn = json.getString("msgDeviceId");
                if (!TextUtils.isEmpty(devSn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("devSN", devSn);
                    new DMSSCommonEvent(DMSSCommonEvent.PUSH_DEVICE_SHARE_CANCEL_OR_DELETED, bundle).notifyEvent();
                }
            }

            if (json.has("alert")) {
                boolean transferProcessed = false;
                // The in-app transfer prompt is used only when getAppRunState returns 2. In any
                // other state, or for any other message type, the device data refresh below runs
                // instead.
                if (getAppRunState(context) == 2
                        && ("equipmentTransfer".equalsIgnoreCase(messageType)
                        || isTransferShare(messageType, json))) {
                    transferProcessed = true;
                    // The device count comes from transferDeviceNames for equipmentTransfer and
                    // from deviceList for a transfer share; for example, a deviceList of three
                    // entries posts deviceNum 3. A missing or empty array leaves 0, and then
                    // neither the in-app event nor the refresh is posted.
                    int devNum = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("msgId", json.getString("msgId"));
                    bundle.putString("companyName", json.optString("companyName"));
                    if ("equipmentTransfer".equalsIgnoreCase(messageType)) {
                        JSONArray jsonArray = json.optJSONArray("transferDeviceNames");
                        if (jsonArray != null) {
                            devNum = jsonArray.length();
                        }
                    } else {
                        JSONArray jsonArray = json.optJSONArray("deviceList");
                        if (jsonArray != null) {
                            devNum = jsonArray.length();
                        }
                    }

                    if (devNum != 0) {
                        bundle.putInt("deviceNum", devNum);
                        EventBus.getDefault().post(new UniMessageEvent("event_message_personal_inner_message", bundle));
                    }
                }
                if (!transferProcessed){
                    // Posted to the caller's Handler, so the user, device and device-add refreshes
                    // run on that handler's thread after handlePush has returned.
                    pushHandler.post(new Runnable(){

                        @Override
                        public void run() {
                            AppManager2.getUserProvider().getUsername(3);
                            AppManager2.getDeviceProvider().refreshDevices();
                            RouterProviders.getHomeProvider().refreshHomeDevices(false);
                        }
                    });
                }

                // Splits the alert body at its last line break: the text before it, with inner
                // breaks removed, becomes the title, and the text after it becomes the content.
                // For example, "A\nB\nC" gives title "AB" and content "C". A body with no break
                // gives an empty title and the whole body as content.
                String alert = json.getJSONObject("alert").getString("body");
                int index = alert.lastIndexOf("\n");
                String title = "";
                String content = "";
                if (index == -1) {
                    content = alert;
                } else {
                    title = alert.substring(0, index).replace("\n", "");
                    content = alert.substring(index).replace("\n", "");
                }

                Intent intent = new Intent();
                intent.putExtra("from_message_notification", true);
                intent.putExtra("sys_push", true);
                intent.putExtra("msgId", json.getString("msgId"));
                intent.setClass(context, AppManager2.getAppProvider().getMessageActivityClass());
                // Channel id and name are both the app name followed by Alarm, the same channel
                // SystemMessageHandler uses.
                final String notificationChannelID = AppResourceHelper.getAppName(context) + "Alarm";
                final String notificationChannelName = AppResourceHelper.getAppName(context) + "Alarm";
                final int notificationIconRes = AppResourceHelper.getNotificationIcon(context);
                // A bean with both title and content non-empty replaces the split alert text; if
                // either is empty, the split text stays.
                if (pushBean != null && !TextUtils.isEmpty(pushBean.getTitle()) && !TextUtils.isEmpty(pushBean.getContent())) {
                    title = pushBean.getTitle();
                    content = pushBean.getContent();
                }
                NotificationExtKt.showNotification(context, title, content, intent, notificationIconRes, notificationChannelID, notificationChannelName);

                // Signals a new personal message only after the notification; a JSONException
                // anywhere earlier in this block skips it.
                EventBus.getDefault().post(new UniMessageEvent("event_message_new_personal_message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
