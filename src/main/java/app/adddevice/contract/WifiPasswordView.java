/*
 * View contract that returns the typed password and can flag it as wrong.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface WifiPasswordView extends IBaseView {
    String getPasswordInput();

    void showPasswordError();
}
