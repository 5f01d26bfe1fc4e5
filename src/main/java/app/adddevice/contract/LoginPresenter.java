/*
 * Declares a login call that takes the username, password and IP as strings.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoginPresenter extends IBasePresenter {
    void login(String username, String password,String ip);
}
