/*
 * View contract for device login: loading shown and hidden, an error state, and the user name,
 * address, int port and DEVICE_NET_INFO_EX record to display.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceLoginView extends IBaseView {
    void showLoginLoading();

    void showLoginUser(String userName);

    void showLoginNetInfo(DEVICE_NET_INFO_EX netInfo);

    void showLoginError();

    void hideLoginLoading();

    void showLoginPort(int port);

    void showLoginAddress(String address);
}
