/*
 * Presenter contract that adds a single no-argument release call to IBasePresenter.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ReleasablePresenter extends IBasePresenter {

    void release();
}
