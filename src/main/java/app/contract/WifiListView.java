/*
 * View callbacks for a Wi-Fi list: an error made of two Strings, a signal level, the current
 * CurWifiInfo, a WifiInfo list and three boolean busy states.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：WiFi列表View
 */
public interface WifiListView extends IBaseView {
    void showWifiError(String msg, String arg2);

    void showWifiSignal(int level);

    void clearWifiList();

    void setWifiRefreshing(boolean bRefreshing);

    void showCurrentWifi(CurWifiInfo wifi);

    void showWifiList(List<WifiInfo> listWifi);

    /**
     * Takes one network's fields separately, as SSID, security flag and int level, rather than as
     * a WifiInfo.
     */
    void showWifiItem(String ssid, boolean security, int level);

    void setWifiLoading(boolean refresh);

    void setWifiScanning(boolean scanning);

    void showWifiEmpty();
}
