/*
 * Presenter contract over IBasePresenter that takes a name string, saves, and returns a Device.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceNamePresenter extends IBasePresenter {

    void setDeviceName(String name);

    void saveDevice();

    Device getDevice();
}
