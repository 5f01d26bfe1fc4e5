/*
 * Presenter contract that answers, for a given Context, whether a permission is granted.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PermissionCheckPresenter extends IBasePresenter {
    boolean isPermissionGranted(Context context);
}
