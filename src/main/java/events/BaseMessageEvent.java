/*
 * A message event posted on the default EventBus: the bundle carries the message's values and the
 * message type names what kind of message it is (set after construction, or given alone).
 */
package events;

import android.os.Bundle;

public class BaseMessageEvent {

    private final Bundle bundle;
    private String messageType;

    public BaseMessageEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    /** An event told apart by its type alone, with no bundle. */
    public BaseMessageEvent(String messageType) {
        this(new Bundle());
        this.messageType = messageType;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
