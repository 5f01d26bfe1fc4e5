/*
 * Turns a raw JSON push payload into a system-message notification, and separately tells whether a
 * payload is a fault message. showSystemNotification first parses the payload into the static
 * lastPushMessage and posts a new-system-message event. It then builds a notification from the
 * alert body, using the parsed bean's title and content instead when both are non-empty.
 * isFaultMessage stands alone and only inspects two JSON keys.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import session.AppManager2;
import app.ralbera.AppResourceHelper;

import com.mm.android.mobilecommon.common.ReceivePushMsgBean;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.ext.NotificationExtKt;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageHelper {
    /**
     * Overwritten on every showSystemNotification call before any JSON check, so it holds the
     * latest payload even when no notification is shown for it.
     */
    private static ReceivePushMsgBean lastPushMessage;

    /**
     * Returns true when either the msgType key or the messageClassification key matches its fixed
     * value, compared case-insensitively. Malformed JSON is logged and yields false.
     */
    public static boolean isFaultMessage(String messageJson) {
        boolean bContains = false;
        try {
            JSONObject jSONObject = new JSONObject(messageJson);
            if (jSONObject.has("msgType") && "faultNotification".equalsIgnoreCase(jSONObject.getString("msgType"))) {
                bContains = true;
            }
            if (jSONObject.has("messageClassification") && "2000100001".equalsIgnoreCase(jSONObject.getString("messageClassification"))) {
                bContains = true;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return bContains;
    }

    public static void showSystemNotification(Context context, String msg) {
        try {
            lastPushMessage = BaseDataCenter.parsePushBean(msg, context);
            // The event is posted before the payload is checked, so listeners are notified even
            // when the notification step later fails or is skipped.
            EventBus.getDefault().post(new UniMessageEvent("event_message_new_system_message"));
            JSONObject jSONObject = new JSONObject(msg);
            // Throws when the message has no msgType
            jSONObject.getString("msgType");
            if (jSONObject.has("alert")) {
                JSONObject alertJson = jSONObject.getJSONObject("alert");
                String alert = alertJson.optString("body");
                String title = "";
                // Splits the body at its last newline, with the text before it as title and the
                // rest as content, both with newlines stripped; for example, "Hi\nDoor\nOpen"
                // gives title "HiDoor" and content "Open". Without a newline the title stays
                // empty.
                int pos = alert.lastIndexOf("\n");
                if (pos != -1) {
                    title = alert.substring(0, pos).replace("\n", "");
                    alert = alert.substring(pos).replace("\n", "");
                }
                Intent intent = new Intent();
                intent.putExtra("from_message_notification", true);
                intent.putExtra("break_push", true);
                // msgId is required here: a missing key throws, and the catch below drops the
                // notification.
                intent.putExtra("msgId", jSONObject.getString("msgId"));
                intent.setClass(context, AppManager2.getAppProvider().getMainActivityClass());
                String tagName = AppResourceHelper.getChannelPrefix(context) + "Alarm";
                String channelId = AppResourceHelper.getChannelPrefix(context) + "Alarm";
                int notificationIconRes = AppResourceHelper.getNotificationIcon(context);
                // The parsed bean replaces the split text only when it has both a title and
                // content.
                if (lastPushMessage != null && !TextUtils.isEmpty(lastPushMessage.getTitle()) && !TextUtils.isEmpty(lastPushMessage.getContent())) {
                    title = lastPushMessage.getTitle();
                    alert = lastPushMessage.getContent();
                }
                NotificationExtKt.showNotification(context, title, alert, intent, notificationIconRes, tagName, channelId);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
