/*
 * Declares a presenter that loads a cloud DeviceEntity, selects one by index, saves it, and
 * reports online state and the selected index.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 获取cloud设备信息所用到的接口
 */
public interface DevicePresenter extends IBasePresenter {
    void loadDevice();

    void selectDevice(int which);

    DeviceEntity getDevice();

    void saveDevice();

    boolean isOnline();

    int getSelectedIndex();
}
