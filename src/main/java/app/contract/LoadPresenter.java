/*
 * Adds paired no-argument calls, startLoading and stopLoading.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：加载Presenter
 */
public interface LoadPresenter extends IBasePresenter {
    void startLoading();

    void stopLoading();
}
