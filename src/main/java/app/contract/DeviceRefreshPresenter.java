/*
 * Presenter contract with one command asking the presenter to refresh devices.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceRefreshPresenter extends IBasePresenter {
    void refreshDevices();
}
