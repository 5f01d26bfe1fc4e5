package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View contract for an account form: it returns the name, the password and a validity flag, and
 * shows the account type, loading and an error message.
 */
public interface AccountView extends IBaseView {
    void showAccountType(int accountType);

    void showAccountLoading();

    void hideAccountLoading();

    void showAccountError(String message);

    String getPwd();

    boolean isAccountValid();

    String getAccountName();
}
