/*
 * What the app knows of the phone it runs on: the application context (set first thing at start,
 * which also loads the app's keys from LocalData.json), the phone id kept in preferences, and the
 * storage encryption key.
 */
package config.keys;

import android.content.Context;

public final class DeviceInfo {

    private static Context context;
    private static String imei = "";

    private DeviceInfo() {
    }

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
        SecretKeyLoader.loadKeys(context);
    }

    public static void setImei(String phoneImei) {
        imei = phoneImei;
    }

    /**
     * The key the app's encrypted stores are opened with; loaded by setContext.
     */
    public static String getEncryptKey() {
        return SecretKeyLoader.getEncryptKey();
    }
}
