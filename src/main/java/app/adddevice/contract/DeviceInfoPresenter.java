/*
 * Declares a device info presenter that loads and updates names and sets the channel count, model
 * and status. It returns the DeviceEntity, the model and the serial number.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 设置展示设备信息接口
 */
public interface DeviceInfoPresenter extends IBasePresenter {
    void loadInfo();

    void updateInfo(String name, String deviceInfoName);

    void setChannel(int size);

    void setModel(String model);

    void setStatus(int i);

    String getModel();

    DeviceEntity getDevice();

    String getSerialNumber();
}
