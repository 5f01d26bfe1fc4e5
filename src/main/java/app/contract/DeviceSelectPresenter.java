/*
 * Presenter contract that exposes a DeviceEntity and a no-argument command to select it.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceSelectPresenter extends IBasePresenter {
    DeviceEntity getDevice();

    void selectDevice();
}
