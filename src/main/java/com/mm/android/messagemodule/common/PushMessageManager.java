/*
 * The push (alarm) messages this phone keeps (AlarmKeyManager), as the account, device and message
 * pages change them: a device unbound or removed takes its messages with it, a message is marked
 * read or deleted by its id, and update sets how many messages are kept at most.
 */
package com.mm.android.messagemodule.common;

import android.content.Context;

import alarm.AlarmKeyManager;
import message.MessageManager;

public class PushMessageManager {

    private static final PushMessageManager INSTANCE = new PushMessageManager();

    private PushMessageManager() {
    }

    public static PushMessageManager getInstance() {
        return INSTANCE;
    }

    public static PushMessageManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The device is no longer bound to this phone's pushes: its messages go. */
    public void unbindDevice(int deviceId) {
        removeDevice(deviceId);
    }

    public void removeDevice(int deviceId) {
        AlarmKeyManager.getInstance().removeByDeviceId(deviceId);
        MessageManager.getInstance().refreshUnreadCount();
    }

    /** Keeps at most maxCount messages, the newest. */
    public void update(int maxCount) {
        AlarmKeyManager.getInstance().trimTo(maxCount);
        MessageManager.getInstance().refreshUnreadCount();
    }

    public void markRead(int messageId) {
        AlarmKeyManager.getInstance().removeNotifyId(messageId);
        MessageManager.getInstance().refreshUnreadCount();
    }

    public void deleteMessage(int messageId) {
        AlarmKeyManager.getInstance().removeByMessageId(messageId);
        MessageManager.getInstance().refreshUnreadCount();
    }
}
