/*
 * Presenter contract for the main screen. It covers binding the screen's context, notice loading,
 * the local login of a build without cloud account, the platform-update query, saving the account
 * for the platform update and refreshing the user info.
 */
package app.mvp;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface MainPresenter extends IBasePresenter {

    void bindContext(Context context);

    void queryNoticeInfo();

    void loginNoCloud(Context context);

    void queryUpdatePlatformInfo(String account, String clientVersion);

    void saveDeviceInfo(String account, String password, String info);

    void refreshUserInfo();

}
