/*
 * Gateway Wi-Fi connect step: keeps the target SSID, connects the gateway to a Wi-Fi network and clears pending work.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WifiPresenter extends IBasePresenter {
    void setTargetSsid(String targetSsid);

    void connectWifi(WifiInfo wifiInfo, String password);

    void clear();
}
