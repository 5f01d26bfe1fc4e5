/*
 * Presenter contract with one no-argument refreshAll command.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RefreshPresenter extends IBasePresenter {
    void refreshAll();
}
