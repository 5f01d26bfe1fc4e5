/*
 * Keeps the alarm pushes of this phone by key. For the notification bar it maps each shown
 * notification id to the push payload it shows, so that opening a payload can take its
 * notification away again.
 */
package alarm;

import java.util.HashMap;
import java.util.Map;

public class AlarmKeyManager {

    private static final AlarmKeyManager INSTANCE = new AlarmKeyManager();

    private final Map<Integer, String> notifyPayloads = new HashMap<>();

    public static AlarmKeyManager getInstance() {
        return INSTANCE;
    }

    /**
     * The id of the notification showing this payload, or -1 when none does.
     */
    public synchronized int findNotifyId(String payload) {
        if (payload == null) {
            return -1;
        }
        for (Map.Entry<Integer, String> entry : notifyPayloads.entrySet()) {
            if (payload.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public synchronized void removeNotifyId(int notifyId) {
        notifyPayloads.remove(notifyId);
    }
}
