/*
 * Declares a Wi-Fi presenter that sets an SSID, connects with a WifiInfo and a password, and
 * clears.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 用于联接 WIFI
 */
public interface WifiPresenter extends IBasePresenter {
    void setSsid(String ssid);

    void connect(WifiInfo wifiInfo, String password);

    void clear();
}
