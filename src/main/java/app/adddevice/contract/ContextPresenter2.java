/*
 * Presenter contract that attaches an Android Context and detaches it with no argument.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ContextPresenter2 extends IBasePresenter {
    void attachContext(Context context);

    void detachContext();
}
