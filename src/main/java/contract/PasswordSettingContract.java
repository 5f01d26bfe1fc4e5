/*
 * Presenter side of the app-lock password settings: the protection state, the stored password
 * (with whether it is kept AES-encrypted), and the encryption of a new password.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PasswordSettingContract extends IBasePresenter {

    void setPasswordEnabled(boolean enabled);

    void setPasswordMode(int mode);

    void setPassword(String password);

    int getPasswordLength();

    boolean isPasswordEnabled();

    int getPasswordMode();

    String getPassword();

    String encryptPassword(String password);
}
