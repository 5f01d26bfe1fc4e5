/*
 * View callback through which a presenter hands a screen a list of WifiInfo entries to display.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface WifiListView extends IBaseView {
    void showWifiList(List<WifiInfo> wifiList);
}
