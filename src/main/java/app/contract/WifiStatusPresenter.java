/*
 * Adds a getter returning a WifiInfo and a no-argument refresh call.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：Wifi状态Presenter
 */
public interface WifiStatusPresenter extends IBasePresenter {
    WifiInfo getWifiInfo();

    void refreshWifiStatus();
}
