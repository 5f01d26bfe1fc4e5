/*
 * Presenter contract for the push center that adds no calls to IBasePresenter.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PushCenterPresenter extends IBasePresenter {
}
