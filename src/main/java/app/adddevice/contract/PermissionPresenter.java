/*
 * Declares a permission presenter that requests permission, checks it against a Context, and
 * receives the result as an Intent.
 */
package app.adddevice.contract;

import android.content.Context;
import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PermissionPresenter extends IBasePresenter {
    void requestPermission();

    void onPermissionResult(Intent intent);

    boolean checkPermission(Context context);
}
