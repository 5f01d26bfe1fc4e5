/*
 * Keeps what the app registers with the cloud SDK: the platform host and app id, the client type,
 * id and version, the mode, the user and when the SDK last finished its set-up. The registration is
 * kept in the private "cloud_sdk" preferences; the user's account and the P2P server go to the
 * account provider, which holds the account's credentials and servers. No server is called here.
 * init must run before any other method.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.provider.CloudSdkProvider;
import session.AppManager2;

public class CloudSdkProviderImpl implements CloudSdkProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("cloud_sdk", Context.MODE_PRIVATE);
    }

    @Override
    public void init(String host, String appId, String clientType, String terminalId, String terminalModel, String osVersion, String appVersion, int mode) {
        prefs().edit()
                .putString("host", host)
                .putString("app_id", appId)
                .putString("client_type", clientType)
                .putString("app_version", appVersion)
                .putInt("mode", mode)
                .apply();
    }

    @Override
    public void initPlatform(String host, int port, String clientType, String terminalId, String terminalModel, String osVersion, String appVersion, int mode) {
        init(host + ":" + port, AppManager2.getEnvProvider().getAppId(), clientType, terminalId, terminalModel, osVersion, appVersion, mode);
    }

    @Override
    public void registerClient(String uniqueId, String token, String clientType, String terminalId, String terminalModel, String osVersion, String clientId, int mode) {
        prefs().edit()
                .putString("unique_id", uniqueId)
                .putString("client_type", clientType)
                .putString("client_id", clientId)
                .putInt("mode", mode)
                .apply();
        saveUserAccount(uniqueId, token);
    }

    @Override
    public void setUser(String userName, String password) {
        prefs().edit().putString("user_name", userName).apply();
        AppManager2.getAccountProvider().setCredentials(userName, password);
    }

    @Override
    public void saveUserAccount(String userName, String token) {
        prefs().edit().putString("user_name", userName).apply();
        AppManager2.getAccountProvider().saveAccount(userName, token);
    }

    @Override
    public String getClientInfo() {
        JSONObject clientInfo = new JSONObject();
        try {
            clientInfo.put("clientType", prefs().getString("client_type", "phone"));
            clientInfo.put("clientId", prefs().getString("client_id", ""));
            clientInfo.put("version", prefs().getString("app_version", ""));
        } catch (JSONException e) {
            return "";
        }
        return clientInfo.toString();
    }

    @Override
    public int getSdkMode() {
        return prefs().getInt("mode", 0);
    }

    @Override
    public void setP2pServerInfo(String ip, int port, String pssIp, int pssPort, String key, String token) {
        AppManager2.getAccountProvider().connectServer(ip, port, pssIp, pssPort, key, token);
    }

    /**
     * Records when the SDK last finished its set-up.
     */
    @Override
    public void onSdkInitialized() {
        prefs().edit().putLong("initialized_time", System.currentTimeMillis()).apply();
    }
}
