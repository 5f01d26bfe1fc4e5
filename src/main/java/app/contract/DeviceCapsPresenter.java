/*
 * Presenter contract over IBasePresenter that accepts a DeviceEntity, either with a subscribe id
 * string and an int or on its own. It returns a DeviceCaps and a DeviceEntity.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceCapsPresenter extends IBasePresenter {

    void bindDevice(DeviceEntity device, String subscribeId, int signal);

    void loadDevice(DeviceEntity entity);

    DeviceCaps getDeviceCaps();

    DeviceEntity getDeviceEntity();
}
