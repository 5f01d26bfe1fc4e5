/*
 * The alarm messages the message pages have loaded, held per device type so that going back to a
 * page shows them without a new query. clear drops them all, as on logout or a change of account.
 */
package alarm;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmMessageCache {

    private static final AlarmMessageCache INSTANCE = new AlarmMessageCache();

    private final Map<Integer, List<UniAlarmMessageInfo>> messagesByType = new HashMap<>();

    public static AlarmMessageCache getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        messagesByType.clear();
    }
}
