/*
 * The alarm messages the message pages have loaded, held per device type so that going back to a
 * page shows them without a new query. clear drops them all, as on logout or a change of account.
 * Messages are kept newest first (by their time text, "yyyy-MM-dd HH:mm:ss", then by id); one id
 * is held once per type, a message saved again replaces the one held.
 */
package alarm;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmMessageCache {

    private static final AlarmMessageCache INSTANCE = new AlarmMessageCache();

    private static final Comparator<UniAlarmMessageInfo> NEWEST_FIRST = new Comparator<UniAlarmMessageInfo>() {
        @Override
        public int compare(UniAlarmMessageInfo first, UniAlarmMessageInfo second) {
            String firstTime = first.getTimeStr() == null ? "" : first.getTimeStr();
            String secondTime = second.getTimeStr() == null ? "" : second.getTimeStr();
            int byTime = secondTime.compareTo(firstTime);
            return byTime != 0 ? byTime : Long.compare(second.getId(), first.getId());
        }
    };

    private final Map<Integer, List<UniAlarmMessageInfo>> messagesByType = new HashMap<>();

    private final Map<String, String[]> loadedRanges = new HashMap<>();

    public static AlarmMessageCache getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        messagesByType.clear();
        loadedRanges.clear();
    }

    private List<UniAlarmMessageInfo> messagesOf(int childType) {
        List<UniAlarmMessageInfo> messages = messagesByType.get(childType);
        if (messages == null) {
            messages = new ArrayList<>();
            messagesByType.put(childType, messages);
        }
        return messages;
    }

    public synchronized void saveMessages(int childType, List<UniAlarmMessageInfo> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        List<UniAlarmMessageInfo> held = messagesOf(childType);
        for (UniAlarmMessageInfo message : messages) {
            UniAlarmMessageInfo old = findById(held, message.getId());
            if (old != null) {
                held.remove(old);
            }
            held.add(message);
        }
        Collections.sort(held, NEWEST_FIRST);
    }

    public synchronized UniAlarmMessageInfo queryById(int childType, long id) {
        return findById(messagesOf(childType), id);
    }

    private static UniAlarmMessageInfo findById(List<UniAlarmMessageInfo> messages, long id) {
        for (UniAlarmMessageInfo message : messages) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    /** Writes the query flag (the run marks, see AlarmMarkHelper) onto the held message. */
    public synchronized void updateQueryFlag(int childType, long id, int queryFlag) {
        UniAlarmMessageInfo message = findById(messagesOf(childType), id);
        if (message != null) {
            message.setQueryFlag(queryFlag);
        }
    }

    /**
     * The held messages of the device and child (any child when childId is empty) whose time lies
     * from startTime to endTime, both included; newest first.
     */
    public synchronized List<UniAlarmMessageInfo> queryMessages(int childType, String deviceId, String childId,
                                                                String startTime, String endTime) {
        List<UniAlarmMessageInfo> result = new ArrayList<>();
        for (UniAlarmMessageInfo message : messagesOf(childType)) {
            if (deviceId != null && !deviceId.equals(message.getDeviceId())) {
                continue;
            }
            if (childId != null && !childId.isEmpty() && message.getChildId() != null && !childId.equals(message.getChildId())) {
                continue;
            }
            String time = message.getTimeStr() == null ? "" : message.getTimeStr();
            if (startTime != null && time.compareTo(startTime) < 0) {
                continue;
            }
            if (endTime != null && time.compareTo(endTime) > 0) {
                continue;
            }
            result.add(message);
        }
        return result;
    }

    /** The newest held message queryMessages would return; null when there is none. */
    public synchronized UniAlarmMessageInfo queryLatestMessage(int childType, String deviceId, String childId,
                                                               String startTime, String endTime) {
        List<UniAlarmMessageInfo> messages = queryMessages(childType, deviceId, childId, startTime, endTime);
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * Records that the messages of the device and child from startTime to endTime have been
     * fetched into this cache (the last window fetched per device type, device and child).
     */
    public synchronized void updateRange(int childType, String deviceId, String childId, String startTime, String endTime) {
        loadedRanges.put(childType + "/" + deviceId + "/" + childId, new String[]{startTime, endTime});
    }

    /** Drops the held messages queryMessages would return for the device, child and window. */
    public synchronized void deleteMessagesInRange(int childType, String deviceId, String childId, String startTime, String endTime) {
        removeMessages(childType, queryMessages(childType, deviceId, childId, startTime, endTime));
        loadedRanges.remove(childType + "/" + deviceId + "/" + childId);
    }

    /** Drops the held messages with the ids of the given ones. */
    public synchronized void removeMessages(int childType, List<UniAlarmMessageInfo> messages) {
        if (messages == null) {
            return;
        }
        List<UniAlarmMessageInfo> held = messagesOf(childType);
        for (UniAlarmMessageInfo message : messages) {
            UniAlarmMessageInfo old = findById(held, message.getId());
            if (old != null) {
                held.remove(old);
            }
        }
    }

    /** All held messages of every type, newest first, or oldest first when newestFirst is false. */
    public synchronized List<UniAlarmMessageInfo> getMessages(boolean newestFirst) {
        List<UniAlarmMessageInfo> result = new ArrayList<>();
        for (List<UniAlarmMessageInfo> messages : messagesByType.values()) {
            result.addAll(messages);
        }
        Collections.sort(result, newestFirst ? NEWEST_FIRST : Collections.reverseOrder(NEWEST_FIRST));
        return result;
    }
}
