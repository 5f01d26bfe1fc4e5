/*
 * Presenter contract that returns the current and new password strings and advances a step.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PasswordPresenter extends IBasePresenter {
    void next();

    String getPwd();

    String getNewPassword();
}
