/*
 * Declares a presenter with one method that returns the DeviceEntity list to display.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/**
 * 展示设备列表
 */
public interface DeviceListPresenter2 extends IBasePresenter {
    public List<DeviceEntity> getAvailableDevices();
}
