/*
 * Presenter contract over IBasePresenter with a login call taking two strings and a no-argument
 * logout.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoginPresenter extends IBasePresenter {

    void login(String title, String subType);

    void logout();
}
