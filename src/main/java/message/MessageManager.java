/*
 * The message store the message provider and the message pages read: it keeps the unread count of
 * the alarm messages held on this phone (AlarmKeyManager) as of the last count. syncMessages and
 * refreshUnreadCount count them again; clear drops the account's messages on logout,
 * deleteDeviceMessages those of a deleted device and deleteMessages the ones a page deletes; after
 * each of these the message tab lists the store again.
 */
package message;

import alarm.AlarmKeyManager;

import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.db.PushMsgHolder;

import java.util.List;

import session.AppManager2;

public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    private volatile int unreadCount;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The alarm messages held on this phone, newest first. */
    public List<PushMsgHolder> getMessageList() {
        return AlarmKeyManager.getInstance().queryPushMessages(null, null, null, Integer.MAX_VALUE, null);
    }

    /** Which type tabs of the message list show, in the order camera, door, alarm, access: all of them. */
    public boolean[] getTabVisibility() {
        return new boolean[]{true, true, true, true};
    }

    public void refreshUnreadCount() {
        unreadCount = AlarmKeyManager.getInstance().getUnreadCount();
    }

    /**
     * The push handlers' save of a phone device's message, which the store (AlarmKeyManager)
     * already holds: the unread count and the main screen's message dot follow it.
     */
    public void saveHolder(PushMsgHolder holder) {
        AppManager2.getMessageProvider().refreshUnreadCount();
    }

    /** A cloud device's pushed message (its JSON): the cloud keeps it; the count is looked at again. */
    public void savePushMsg(String pushMsg) {
        AppManager2.getMessageProvider().refreshUnreadCount();
    }

    public void syncMessages() {
        refreshUnreadCount();
    }

    public void clear() {
        AlarmKeyManager.getInstance().clear();
        unreadCount = 0;
        changed();
    }

    /**
     * Takes the device's uid (local devices) or serial number (cloud devices).
     */
    public void deleteDeviceMessages(String uidOrSn) {
        AlarmKeyManager.getInstance().removeByUid(uidOrSn);
        refreshUnreadCount();
        changed();
    }

    /** Drops these held messages (by their ids); the main screen's dot follows the count. */
    public void deleteMessages(List<PushMsgHolder> holders) {
        for (PushMsgHolder holder : holders) {
            AlarmKeyManager.getInstance().removeByMessageId(holder.getmMessageID());
        }
        AppManager2.getMessageProvider().refreshUnreadCount();
        changed();
    }

    /** The message tab lists the store again. */
    private void changed() {
        new MessageCenterEvent("message_center_refresh_action").notifyEvent();
    }
}
