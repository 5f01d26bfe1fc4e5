/*
 * Presenter contract with one command that deletes the DeviceEntity passed in.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceDeletePresenter extends IBasePresenter {
    void deleteDeviceEntity(DeviceEntity deviceEntity);
}
