/*
 * Declares a presenter that binds and unbinds an Android Context, taking the same type in both
 * calls.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ContextPresenter extends IBasePresenter {
    void bindContext(Context context);

    void unbindContext(Context context);
}
