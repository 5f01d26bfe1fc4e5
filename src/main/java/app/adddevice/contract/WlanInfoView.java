/*
 * View contract for Wi-Fi details: it shows a WlanInfo or an empty state with loading, and returns
 * the SSID and password it holds.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.buss.commonmodule.device.WlanInfo;

public interface WlanInfoView extends IBaseView {
    void showWlanInfo(WlanInfo wlanInfo);

    String getWlanPassword();

    void showWlanEmpty();

    String getWlanSsid();

    void showWlanLoading();

    void hideWlanLoading();
}
