/*
 * Presenter contract with paired calls to start and stop loading.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoadingPresenter extends IBasePresenter {
    void startLoading();

    void stopLoading();
}
