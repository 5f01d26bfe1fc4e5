/*
 * Declares helpers another module provides: an int difference between two version strings,
 * starting an activity for a result with extras, toasts, finishing an activity and the home class.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface ActivityProvider extends IBaseProvider {
    int getVersionDiff(String v1, String v2);

    void startActivityForResultCompat(Activity activity, int requestCode, Bundle extras);

    void saveState(Bundle bundle);

    void showToast(Context context, int resId);

    void finishWithResult(Activity activity);

    Class getHomeClass();
}
