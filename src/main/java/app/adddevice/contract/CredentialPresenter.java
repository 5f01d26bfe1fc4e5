/*
 * Presenter contract that attaches credentials through a Context, reports whether they are valid,
 * and saves a username, a password and a remember flag.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CredentialPresenter extends IBasePresenter {
    void attachCredential(Context context);

    boolean isCredentialValid();

    void saveCredential(String username, String password, boolean remember);
}
