/*
 * Declares the presenter for device Wi-Fi setup: it refreshes a WlanInfo list, picks an entry by
 * position, and connects.
 */
package app.adddevice.contract;

import com.company.NetSDK.NET_OUT_WLAN_ACCESSPOINT;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.buss.commonmodule.device.WlanInfo;

import java.util.List;

/**
 * 用来设置设备 WIFI 连接操作
 */
public interface WlanPresenter extends IBasePresenter {
    void connectWlan();

    void refreshWlanList();

    void selectWlan(int selectedPosition);

    List<WlanInfo> getWlanList();

    /**
     * Returns the NetSDK access-point output structure alongside the WlanInfo list.
     */
    NET_OUT_WLAN_ACCESSPOINT getAccessPoint();

    boolean isConnected();
}
