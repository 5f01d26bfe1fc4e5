/*
 * Cloud (DDNS) device import page: reads the account, password and auto-login choice, shows the login error area, opens browser intents, closes itself after a login and refreshes once the DDNS info is loaded.
 */
package app.adddevice.contract;

import android.content.Intent;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LoginView extends IBaseView {
    boolean isViewVisible();

    boolean isAutoLogin();

    String getUsername();

    String getPassword();

    void setLoginErrorVisibility(int visibility);

    void openIntent(Intent intent);

    void closePage();

    void onInfoLoaded();
}
