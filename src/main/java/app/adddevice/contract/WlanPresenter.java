/*
 * Declares the presenter for the soft-AP Wi-Fi list: it loads or refreshes the networks a device
 * reported (WlanInfo entries, or the NetSDK access points for a door station), picks an entry by
 * position, and tells whether the flow is in soft-AP mode.
 */
package app.adddevice.contract;

import com.company.NetSDK.NET_OUT_WLAN_ACCESSPOINT;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.buss.commonmodule.device.WlanInfo;

import java.util.List;

public interface WlanPresenter extends IBasePresenter {
    void loadWifiList();

    void refreshWifiList();

    void selectWlan(int selectedPosition);

    List<WlanInfo> getWlanInfoList();

    NET_OUT_WLAN_ACCESSPOINT getSsidList();

    boolean isSoftApMode();
}
