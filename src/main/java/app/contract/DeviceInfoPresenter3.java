/*
 * Presenter calls around a DeviceEntity: getters and an int status, a bound check, and no-argument
 * load, sync, save, reset and unbind calls.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：设备信息Presenter
 */
public interface DeviceInfoPresenter3 extends IBasePresenter {
    DeviceEntity getDevice();

    boolean isDeviceBound();

    void loadDeviceInfo();

    void syncDeviceInfo();

    int getDeviceStatus();

    void unbindDevice();

    void initData();

    void saveDeviceInfo();

    void resetDeviceInfo();
}
