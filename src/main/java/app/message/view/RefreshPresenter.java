/*
 * Presenter contract with paired calls to start and stop refreshing.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RefreshPresenter extends IBasePresenter {
    void startRefresh();

    void stopRefresh();
}
