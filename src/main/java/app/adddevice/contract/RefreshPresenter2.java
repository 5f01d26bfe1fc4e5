/*
 * Presenter contract with a single no-argument call that refreshes data.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RefreshPresenter2 extends IBasePresenter {
    void refreshData();
}
