/*
 * Loads the Wi-Fi list that a gateway sees.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RefreshPresenter extends IBasePresenter {
    void loadWifiList();
}
