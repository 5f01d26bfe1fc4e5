/*
 * A message the user has read: the event it belongs to and the message id.
 */
package com.mm.android.messagemodulebase.viewmodel;

public class MessageReadResult {
    private final String eventId;
    private final String msgId;

    public MessageReadResult(String eventId, String msgId) {
        this.eventId = eventId;
        this.msgId = msgId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getMsgId() {
        return msgId;
    }
}
