/*
 * The message store the message provider and the message pages read: it keeps the unread count of
 * the alarm messages held on this phone (AlarmKeyManager) as of the last count. syncMessages and
 * refreshUnreadCount count them again; clear drops the account's messages on logout and
 * deleteDeviceMessages those of a deleted device.
 */
package message;

import alarm.AlarmKeyManager;

import com.mm.db.PushMsgHolder;

import java.util.List;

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

    public void syncMessages() {
        refreshUnreadCount();
    }

    public void clear() {
        AlarmKeyManager.getInstance().clear();
        unreadCount = 0;
    }

    /**
     * Takes the device's uid (local devices) or serial number (cloud devices).
     */
    public void deleteDeviceMessages(String uidOrSn) {
        AlarmKeyManager.getInstance().removeByUid(uidOrSn);
        refreshUnreadCount();
    }
}
