/*
 * Declares the login view. A presenter reads the username, password, password validity and
 * remember choice from it, and reports results back as an error id.
 */
package app.adddevice.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LoginView extends IBaseView {
    boolean isRemembered();

    String getUsername();

    boolean isPasswordValid();

    String getPassword();

    void hideLoginProgress();

    void showLoginResult(int errorId);

    void clearPassword();

    void handleIntent(Intent intent);
}
