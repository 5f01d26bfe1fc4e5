/*
 * Holds the alarm subscription state of the device being set up (one at a time), which the push
 * setting pages read.
 */
package alarm;

public class AlarmSubscribeManager {

    private static final AlarmSubscribeManager instance = new AlarmSubscribeManager();

    /** Whether the device's alarms are subscribed. */
    private boolean subscribed;

    private AlarmSubscribeManager() {
    }

    public static AlarmSubscribeManager getInstance() {
        return instance;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
