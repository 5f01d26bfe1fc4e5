/*
 * Presenter contract with a single no-argument action that reloads data.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ReloadPresenter extends IBasePresenter {
    void reloadData();
}
