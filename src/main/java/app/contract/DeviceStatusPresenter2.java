/*
 * Presenter contract that exposes the Device and a command to refresh its status.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceStatusPresenter2 extends IBasePresenter {
    Device getDevice();

    void refreshDeviceStatus();
}
