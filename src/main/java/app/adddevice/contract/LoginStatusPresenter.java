/*
 * Presenter contract that reports logged-in and remembered flags and offers a logout.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoginStatusPresenter extends IBasePresenter {
    boolean isLoggedIn();

    boolean isRemembered();

    void logout();
}
