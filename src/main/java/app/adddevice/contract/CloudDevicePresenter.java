/*
 * Presenter contract that binds a given DeviceEntity to the cloud and unbinds it with no argument.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CloudDevicePresenter extends IBasePresenter {
    void bindCloudDevice(DeviceEntity device);

    void unbindCloudDevice();
}
