/*
 * Presenter contract for initialization: load data, show loading, set an int step, or cancel.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface InitPresenter extends IBasePresenter {
    void initData();

    void showInitLoading();

    void cancelInit();

    void setInitStep(int step);
}
