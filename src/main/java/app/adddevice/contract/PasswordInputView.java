/*
 * Declares a password input view that sets the device name, hint, error and password, and exposes
 * its CommonItemView and ClearPasswordEditText widgets directly.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonItemView;

/**
 * 用于设置密码相关操作
 */
public interface PasswordInputView extends IBaseView {
    void setDeviceName(String deviceName);

    void setHint(String hint);

    void setError(String error);

    void showKeyboard();

    void clearInput();

    String getDeviceName();

    boolean isPasswordVisible();

    boolean isValid();

    /**
     * Returns the widget itself, so a caller can act on it without going through this interface.
     */
    CommonItemView getPasswordItem();

    ClearPasswordEditText getPasswordEdit();

    void setPassword(String password);
}
