/*
 * Declares the soft-AP Wi-Fi list view: the list (WlanInfo entries when single-band, access points
 * otherwise) or its empty state, a chosen network that needs no password, the password step, and
 * the step after the device took the network.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.buss.commonmodule.device.WlanInfo;

public interface WlanView extends IBaseView {
    void showWifiList(boolean isSingleBand);

    void showEmptyView();

    void onWlanSelected(WlanInfo wlanInfo);

    void onNetConfigStart();

    void goToNextStep();
}
