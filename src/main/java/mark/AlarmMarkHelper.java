/*
 * Read marks of the message lists: markRead keeps, per message type and user, the id of the newest
 * message the user has seen; handleNewMessageTip takes the personal-message red point of the
 * message center down once the user opens the new messages.
 */
package mark;

import android.app.Activity;
import android.os.Bundle;

import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.utils.SPUtils;

public class AlarmMarkHelper {

    public static void markRead(String msgType, long msgId, long userId) {
        SPUtils.put("read_mark_" + msgType + "_" + userId, msgId);
    }

    public static void handleNewMessageTip(Activity activity) {
        Bundle messageBundle = new Bundle();
        messageBundle.putString("msg_type", "person_msg");
        messageBundle.putBoolean("is_show", false);
        new MessageCenterEvent("message_center_mailbox_red_point", messageBundle).notifyEvent(true);
    }
}
