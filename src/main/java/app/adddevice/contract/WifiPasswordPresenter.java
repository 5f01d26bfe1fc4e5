/*
 * Presenter contract exposing a saved Wi-Fi password and an integer security type.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WifiPasswordPresenter extends IBasePresenter {
    String getSavedPassword();

    int getSecurityType();
}
