package alarm;

import static org.junit.Assert.assertEquals;

import com.mm.db.PushMsgHolder;

import org.junit.After;
import org.junit.Test;

// The received alarm pushes: a shown notification is found again by the payload it opens while
// its message is unread; handling it marks it read, which lowers the unread count; a removed
// device takes its messages with it.
public class AlarmKeyManagerTest {

    private final AlarmKeyManager manager = AlarmKeyManager.getInstance();

    private static PushMsgHolder holder(int id, String uid, String payload) {
        PushMsgHolder holder = new PushMsgHolder();
        holder.mMessageID = id;
        holder.mStrUID = uid;
        holder.mParseMsg = payload;
        return holder;
    }

    @After
    public void tearDown() {
        manager.clear();
    }

    @Test
    public void notificationIsFoundByPayloadUntilHandled() {
        manager.record(holder(1, "dev-a", "{\"alarm\":1}"));
        manager.record(holder(2, "dev-a", "{\"alarm\":2}"));
        assertEquals(2, manager.findNotifyId("{\"alarm\":2}"));
        assertEquals(-1, manager.findNotifyId("{\"alarm\":3}"));
        assertEquals(-1, manager.findNotifyId(null));
        assertEquals(2, manager.getUnreadCount());

        manager.removeNotifyId(2);
        assertEquals(-1, manager.findNotifyId("{\"alarm\":2}"));
        assertEquals(1, manager.getUnreadCount());
    }

    @Test
    public void removingADeviceDropsOnlyItsMessages() {
        manager.record(holder(1, "dev-a", "a"));
        manager.record(holder(2, "dev-b", "b"));
        manager.removeByUid("dev-a");
        assertEquals(-1, manager.findNotifyId("a"));
        assertEquals(2, manager.findNotifyId("b"));
        assertEquals(1, manager.getUnreadCount());
    }
}
