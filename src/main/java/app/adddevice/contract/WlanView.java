/*
 * Declares the Wi-Fi view: a connecting state, detail for a selected WlanInfo, hiding or emptying
 * the list, and an enabled flag.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.buss.commonmodule.device.WlanInfo;

public interface WlanView extends IBaseView {
    void showConnecting();

    void showWlanDetail(WlanInfo selected);

    void hideWlanList();

    void showEmptyWlan();

    void setWlanEnabled(boolean enabled);
}
