/*
 * Cloud (DDNS) device import: keeps the DDNS type, loads its info, logs in, and opens the provider's home, register and forgotten-password pages.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SetupPresenter extends IBasePresenter {
    void initData();

    int getDdnsType();

    void setDdnsType(int type);

    String getDdnsName();

    boolean isLoggedIn();

    void login();

    void openHomePage();

    void openRegisterPage();

    void openForgotPasswordPage();
}
