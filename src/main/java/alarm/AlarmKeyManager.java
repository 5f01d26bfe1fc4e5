/*
 * The local store of the alarm pushes this phone received (PushMsgHolder), filled by the push
 * handlers through record. A shown push notification is known by the message id of its holder:
 * findNotifyId finds it from the payload the notification opens, and removeNotifyId marks that
 * message as handled (read). The message store counts the unread ones for the red dots.
 */
package alarm;

import com.mm.db.PushMsgHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmKeyManager {

    private static final AlarmKeyManager INSTANCE = new AlarmKeyManager();

    private final List<PushMsgHolder> messages = new ArrayList<>();

    public static AlarmKeyManager getInstance() {
        return INSTANCE;
    }

    /**
     * MainNavigationProvider's call; no such key is in the build: nothing to update.
     */
    public void updateKey(String action, String payload) {
    }

    public synchronized void record(PushMsgHolder holder) {
        if (holder != null) {
            messages.add(holder);
        }
    }

    /** How many held messages came from the channel channelNum of the device uid. */
    public synchronized int getChannelEventsCount(String uid, String channelNum) {
        int count = 0;
        for (PushMsgHolder holder : messages) {
            if (uid != null && uid.equals(holder.getmStrUID()) && channelNum != null && channelNum.equals(holder.getmStrChnNum())) {
                count++;
            }
        }
        return count;
    }

    /**
     * The id of the unread message whose parsed payload this is, or -1 when none is.
     */
    public synchronized int findNotifyId(String payload) {
        if (payload == null) {
            return -1;
        }
        for (PushMsgHolder holder : messages) {
            if (!holder.ismMsgRead() && payload.equals(holder.getmParseMsg())) {
                return holder.getmMessageID();
            }
        }
        return -1;
    }

    /**
     * The key the pictures of an alarm are kept under: the message id of the held message whose
     * parsed payload this is, or -1 when none is.
     */
    public synchronized int getAlarmKey(String payload) {
        for (PushMsgHolder holder : messages) {
            if (payload != null && payload.equals(holder.getmParseMsg())) {
                return holder.getmMessageID();
            }
        }
        return -1;
    }

    public synchronized void removeNotifyId(int notifyId) {
        for (PushMsgHolder holder : messages) {
            if (holder.getmMessageID() == notifyId) {
                holder.setmMsgRead(true);
            }
        }
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (PushMsgHolder holder : messages) {
            if (!holder.ismMsgRead()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Drops the messages of one device, given by its uid.
     */
    public synchronized void removeByUid(String uid) {
        Iterator<PushMsgHolder> iterator = messages.iterator();
        while (iterator.hasNext()) {
            PushMsgHolder holder = iterator.next();
            if (uid != null && uid.equals(holder.getmStrUID())) {
                iterator.remove();
            }
        }
    }

    /**
     * Drops the messages of one device, given by its id.
     */
    public synchronized void removeByDeviceId(int deviceId) {
        Iterator<PushMsgHolder> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getmDeviceId() == deviceId) {
                iterator.remove();
            }
        }
    }

    public synchronized void removeByMessageId(int messageId) {
        Iterator<PushMsgHolder> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getmMessageID() == messageId) {
                iterator.remove();
            }
        }
    }

    /**
     * Keeps only the newest maxCount messages.
     */
    public synchronized void trimTo(int maxCount) {
        while (maxCount >= 0 && messages.size() > maxCount) {
            messages.remove(0);
        }
    }

    /**
     * The stored messages, newest first, at most limit of them: those of the device uid and its
     * channel channelNum, whose text holds keyword and whose time falls on day (yyyy-MM-dd). A null
     * argument matches every message.
     */
    public synchronized List<PushMsgHolder> queryPushMessages(String uid, String channelNum, String keyword, int limit, String day) {
        List<PushMsgHolder> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < limit; i--) {
            PushMsgHolder holder = messages.get(i);
            if ((uid == null || uid.equals(holder.getmStrUID()))
                    && (channelNum == null || channelNum.equals(holder.getmStrChnNum()))
                    && (keyword == null || (holder.getmParseMsg() != null && holder.getmParseMsg().contains(keyword)))
                    && (day == null || (holder.getmStrDateTime() != null && holder.getmStrDateTime().startsWith(day)))) {
                result.add(holder);
            }
        }
        return result;
    }

    /**
     * A page of the stored messages of the device uid and its channel channelNum on day
     * (yyyy-MM-dd), newest first, at most limit: with lastTime (yyyy-MM-dd HH:mm:ss) only those
     * older than it, the page after a list that ends at lastTime. A null argument matches every
     * message.
     */
    public synchronized List<PushMsgHolder> queryMessages(String uid, String channelNum, String lastTime, int limit, String day) {
        List<PushMsgHolder> result = new ArrayList<>();
        for (PushMsgHolder holder : queryPushMessages(uid, channelNum, null, Integer.MAX_VALUE, day)) {
            if (result.size() >= limit) {
                break;
            }
            if (lastTime == null || (holder.getmStrDateTime() != null && holder.getmStrDateTime().compareTo(lastTime) < 0)) {
                result.add(holder);
            }
        }
        return result;
    }

    public synchronized void clear() {
        messages.clear();
    }
}
