/*
 * Opens the app's legal pages: the user agreement and the privacy policy, and the page that tells
 * more about the app (goKnowMore). AppManager2 gives the one instance (getPolicyRouter).
 */
package app.provider;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface PolicyRouter extends IBaseProvider {

    void goUserPolicy(Context context);

    void goPrivacyPolicy(Context context);

    void goCCPAPrivacyNotice(Context context);

    void goKnowMore(Context context);
}
