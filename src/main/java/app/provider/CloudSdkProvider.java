/*
 * The app's side of the cloud SDK: registering this phone as a client of the cloud platform
 * (host, app id, client type and version), the signed-in user, and the P2P server the user's
 * devices are reached through. One provider serves the cloud-SDK getters of AppManager2.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface CloudSdkProvider extends IBaseProvider {

    /**
     * Registers the client with the platform at host; clientType is "phone", mode 1 for the
     * cloud platform.
     */
    void init(String host, String appId, String clientType, String terminalId, String terminalModel, String osVersion, String appVersion, int mode);

    void initPlatform(String host, int port, String clientType, String terminalId, String terminalModel, String osVersion, String appVersion, int mode);

    void registerClient(String uniqueId, String token, String clientType, String terminalId, String terminalModel, String osVersion, String clientId, int mode);

    void setUser(String userName, String password);

    void saveUserAccount(String userName, String token);

    /**
     * The registered client as JSON: client type, client id and app version.
     */
    String getClientInfo();

    /**
     * The mode given at registration; 0 until the client is registered.
     */
    int getSdkMode();

    void setP2pServerInfo(String ip, int port, String pssIp, int pssPort, String key, String token);

    void onSdkInitialized();
}
