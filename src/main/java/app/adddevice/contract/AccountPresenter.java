/*
 * Presenter contract that saves an account with a password and its confirmation, loads it back, or
 * clears it.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AccountPresenter extends IBasePresenter {
    void saveAccount(String account, String password, String confirmPassword);

    void loadAccount();

    void clearAccount();
}
