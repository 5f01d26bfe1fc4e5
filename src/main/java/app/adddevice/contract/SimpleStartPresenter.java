/*
 * Presenter contract with a single no-argument call that starts a service.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SimpleStartPresenter extends IBasePresenter {
    void startService();
}
