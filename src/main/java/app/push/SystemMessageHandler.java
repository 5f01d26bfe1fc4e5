/*
 * Recognises system-message pushes and shows them as a notification that opens the message screen.
 * A push counts as a system message either by the msgSource entry of a Firebase RemoteMessage or
 * by the msgType and messageClassification of a JSON payload. showSystemMessage stores the parsed
 * bean in the static pushBean and prefers its title and content over the payload's own title.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ralbera.AppResourceHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.mm.android.mobilecommon.common.AppNotificationTag;
import com.mm.android.mobilecommon.common.ReceivePushMsgBean;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.ext.NotificationExtKt;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import session.AppManager2;

public class SystemMessageHandler {
    private static ReceivePushMsgBean pushBean;

    /**
     * Requires a non-empty data map whose msgSource equals, ignoring case, the name of the SYSTEM
     * source type.
     */
    public static boolean isSystemMessage(RemoteMessage msg) {
        Map<String, String> data = msg.getData();
        return data.size() > 0 && data.containsKey("msgSource") && AppNotificationTag.MsgSourceType.SYSTEM.name().equalsIgnoreCase(data.get("msgSource"));
    }

    /**
     * Either check alone makes the result true; invalid JSON returns false.
     */
    public static boolean isSystemMessageType(String s) {
        boolean bResult = false;
        try {
            JSONObject json = new JSONObject(s);

            if (json.has("msgType") && "systemMessage".equalsIgnoreCase(json.getString("msgType"))) {
                bResult = true;
            }

            if (json.has("messageClassification")
                    && "2000100003".equalsIgnoreCase(json.getString("messageClassification"))) {
                bResult = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bResult;
    }

    public static void showSystemMessage(Context context, String s) {
        try {
            pushBean = BaseDataCenter.parsePushBean(s, context);
            // Posted before the JSON is parsed, so listeners hear of a new system message even
            // when the payload then fails and no notification appears.
            EventBus.getDefault().post(new UniMessageEvent("event_message_new_system_message"));

            JSONObject json = new JSONObject(s);
            // throws if msgType is missing
            json.getString("msgType");
            // title and msgId are required just like msgType; a missing one throws and ends
            // handling before the notification.
            String title = json.getString("title");
            Intent intent = new Intent();
            intent.putExtra("from_message_notification", true);
            // The sys_push_real extra sets this intent apart from the sys_push extra that
            // PushNotifier sets.
            intent.putExtra("sys_push_real", true);
            intent.putExtra("msgId", json.getString("msgId"));
            intent.setClass(context, AppManager2.getAppProvider().getMessageActivityClass());
            final String notificationChannelID = AppResourceHelper.getAppName(context) + "Alarm";
            final String notificationChannelName = AppResourceHelper.getAppName(context) + "Alarm";
            final int notificationIconRes = AppResourceHelper.getNotificationIcon(context);
            if (pushBean != null && !TextUtils.isEmpty(pushBean.getTitle()) && !TextUtils.isEmpty(pushBean.getContent())) {
                NotificationExtKt.showNotification(context, pushBean.getTitle(), pushBean.getContent(), intent, notificationIconRes, notificationChannelID, notificationChannelName);
            } else {
                // Without a complete bean, the notification has an empty title and shows the
                // payload title as its body text.
                NotificationExtKt.showNotification(context,"", title, intent, notificationIconRes, notificationChannelID, notificationChannelName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
