/*
 * Presenter contract with a single operation: loading a given DeviceEntity.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CloudDevicePresenter extends IBasePresenter {
    void loadDevice(DeviceEntity deviceEntity);
}
