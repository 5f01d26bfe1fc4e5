/*
 * Implements AuthProvider over the private "cloud_auth" preferences. The server is the one kept
 * there, else the app's cloud host on the HTTPS port; both regions use the same host. The system
 * property cloud.host ("host" or "host:port") names another cloud host; it is read each time the
 * server is asked for, so a port given to it late still counts. The app id
 * and the middle authorisation are kept there too, so they hold across restarts until changed.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;

import app.provider.AuthProvider;

public class AuthProviderImpl implements AuthProvider {

    private static final String PREFS_NAME = "cloud_auth";
    private static final String DEFAULT_HOST = "api.cloud.example";
    private static final int DEFAULT_PORT = 443;
    private static final String HOST_SETTING = "cloud.host";

    private SharedPreferences preferences;
    private String appId = "";
    private String serverAddress = DEFAULT_HOST;
    private int serverPort = DEFAULT_PORT;
    private String middleAuth = "";

    @Override
    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        initAuth();
    }

    @Override
    public synchronized void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
        if (preferences != null) {
            syncAuth();
        }
    }

    public synchronized String getAppId() {
        return appId;
    }

    /**
     * Loads the app id, server and middle authorisation that were kept; an app id already set
     * stays.
     */
    @Override
    public synchronized void initAuth() {
        if (appId.isEmpty()) {
            appId = preferences.getString("app_id", "");
        }
        serverAddress = preferences.getString("server_address", DEFAULT_HOST);
        serverPort = preferences.getInt("server_port", DEFAULT_PORT);
        middleAuth = preferences.getString("middle_auth", "");
    }

    @Override
    public synchronized void syncAuth() {
        preferences.edit()
                .putString("app_id", appId)
                .putString("server_address", serverAddress)
                .putInt("server_port", serverPort)
                .putString("middle_auth", middleAuth)
                .apply();
    }

    @Override
    public synchronized String getServerHost(int regionType) {
        return getServerAddress();
    }

    @Override
    public synchronized int getServerPort() {
        String setting = System.getProperty(HOST_SETTING, "");
        if (setting.isEmpty()) {
            return serverPort;
        }
        return setting.matches(".*:\\d+") ? Integer.parseInt(setting.substring(setting.lastIndexOf(':') + 1)) : DEFAULT_PORT;
    }

    @Override
    public synchronized String getServerAddress() {
        return System.getProperty(HOST_SETTING, "").isEmpty() ? serverAddress : System.getProperty(HOST_SETTING).replaceFirst(":\\d+$", "");
    }

    @Override
    public synchronized String getMiddleAuth() {
        return middleAuth;
    }

    @Override
    public synchronized void setMiddleAuth(String middleAuth) {
        this.middleAuth = middleAuth == null ? "" : middleAuth;
        syncAuth();
    }
}
