/*
 * Process-wide SDK log configuration: the current settings and the P2P monitor that receives
 * the name-solution results, both set by the application in debug builds.
 */
package o0;

import com.mm.Component.NameSolution.IDHP2PMonitor;
import com.mm.android.mobilecommon.utils.LogUtil;

public final class SdkConfig {

    private static final String TAG = "SdkConfig";

    private static volatile SdkConfigBuilder config = new SdkConfigBuilder.Builder().build();
    private static volatile IDHP2PMonitor callback;

    private SdkConfig() {
    }

    public static void setConfig(SdkConfigBuilder sdkConfig) {
        config = sdkConfig;
        LogUtil.d(TAG, "debug = " + sdkConfig.isDebugEnabled() + ", log = " + sdkConfig.isLogEnabled());
    }

    public static void setCallback(IDHP2PMonitor monitor) {
        callback = monitor;
    }
}
