/*
 * Keeps the ids of the devices whose messages the message center shows. refresh replaces the set
 * (the application starts it empty) and tells the listener, if any, what it now holds.
 */
package gc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageCenter {

    public interface RefreshListener {
        void onRefreshed(List<String> deviceIds);
    }

    private static final List<String> deviceIds = new ArrayList<>();

    private MessageCenter() {
    }

    public static void refresh(List<String> newDeviceIds, RefreshListener listener) {
        List<String> snapshot;
        synchronized (deviceIds) {
            deviceIds.clear();
            deviceIds.addAll(newDeviceIds);
            snapshot = Collections.unmodifiableList(new ArrayList<>(deviceIds));
        }
        if (listener != null) {
            listener.onRefreshed(snapshot);
        }
    }
}
