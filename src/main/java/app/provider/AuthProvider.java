/*
 * How the app reaches the cloud and authorises itself there: the app's id at the cloud, the
 * cloud server's address and port, and the middle authorisation (the long password form that a
 * logged-in account hands on to the Flutter pages). initAuth loads what was kept, syncAuth keeps
 * what was set.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface AuthProvider extends IBaseProvider {

    void setAppId(String appId);

    void initAuth();

    void syncAuth();

    /**
     * The host of the cloud server the app uses for the region type (100 or 101).
     */
    String getServerHost(int regionType);

    int getServerPort();

    String getServerAddress();

    String getMiddleAuth();

    void setMiddleAuth(String middleAuth);
}
