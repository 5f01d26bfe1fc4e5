/*
 * Presenter contract that requests a permission and checks, against a given Context, whether that
 * permission is held.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PermissionPresenter3 extends IBasePresenter {
    void requestPermission();

    boolean checkPermission(Context context);
}
