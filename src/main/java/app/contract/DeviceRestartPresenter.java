/*
 * Presenter contract with one no-argument command to restart the device.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceRestartPresenter extends IBasePresenter {
    void restartDevice();
}
