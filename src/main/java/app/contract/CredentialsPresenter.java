/*
 * Presenter contract over IBasePresenter with one call taking a username string and a password
 * string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CredentialsPresenter extends IBasePresenter {

    void saveCredentials(String username, String password);
}
