/*
 * Keeps the connection policy the name-solution component reports for each device serial
 * (IDHP2PMonitor.onGetPolicy), the latest report per serial winning.
 */
package xn;

import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

public final class PolicyManager {

    private static final String TAG = "PolicyManager";
    private static final PolicyManager INSTANCE = new PolicyManager();

    private final ConcurrentHashMap<String, Integer> policies = new ConcurrentHashMap<>();

    private PolicyManager() {
    }

    public static PolicyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records the policy for the serial; a report without a serial is ignored.
     */
    public void handlePolicy(String deviceSn, int policy) {
        if (deviceSn == null || deviceSn.isEmpty()) {
            return;
        }
        policies.put(deviceSn, policy);
        LogUtil.d(TAG, "policy of " + deviceSn + " = " + policy);
    }
}
