/*
 * View contract for a device address: a loading state, a DEVICE_NET_INFO_EX record, or a reset
 * display.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NetAddressView extends IBaseView {
    void showAddressLoading();

    void showAddressInfo(DEVICE_NET_INFO_EX netInfo);

    void showAddressReset();
}
