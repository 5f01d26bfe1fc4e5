/*
 * Entry of the message pages to the message data the main module's message provider keeps:
 * syncMessages reloads the messages from their source, refreshUnreadCount recounts the unread
 * ones for the red dots.
 */
package message;

import session.AppManager2;

public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void syncMessages() {
        AppManager2.getMessageProvider().refreshMessageData();
    }

    public void refreshUnreadCount() {
        AppManager2.getMessageProvider().refreshUnreadCount();
    }
}
