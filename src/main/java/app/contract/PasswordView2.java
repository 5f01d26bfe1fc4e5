/*
 * View callbacks that pass password text as Strings, plus one error callback with no argument.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：密码管理View
 */
public interface PasswordView2 extends IBaseView {
    void showPasswordHint(String passwordMustBe);

    void showPasswordError();

    /**
     * Takes two Strings in the order localPwd, netPwd.
     */
    void showPasswordPair(String localPwd, String netPwd);

    void showPasswordMessage(String message);

    void showPasswordFormat(String editText);

    void setPasswordText(String password);
}
