/*
 * Declares a password view that returns the password and its confirmation, and shows errors,
 * hints, an integer strength and visibility.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PasswordView extends IBaseView {
    void showPasswordError();

    String getPwd();

    String getConfirmPassword();

    void showPasswordStrength(int i);

    void showPasswordHint();

    void setPasswordVisible(boolean isPwdVisible);

    void clearPassword();
}
