/*
 * Declares a permission flow: check against a Context, request, then receive either the granted or
 * the denied callback.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PermissionPresenter2 extends IBasePresenter {
    void checkPermissions(Context activity);

    void requestPermissions();

    void onPermissionGranted();

    void onPermissionDenied();
}
