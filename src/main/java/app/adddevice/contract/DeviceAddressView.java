/*
 * View contract for a device's address details: user name, MAC, a DEVICE_NET_INFO_EX record, an
 * error state, and a call that hides loading.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceAddressView extends IBaseView {
    void showAddressUser(String userName);

    void showAddressMac(String mac);

    void showAddressNetInfo(DEVICE_NET_INFO_EX netInfo);

    void showAddressError();

    void hideAddressLoading();
}
