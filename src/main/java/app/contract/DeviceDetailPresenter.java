/*
 * Presenter contract over IBasePresenter. It has void setters that each take one boolean,
 * no-argument load and refresh calls, and getters that return a DeviceEntity, a Device and a name
 * string.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceDetailPresenter extends IBasePresenter {

    void setAlarmEnabled(boolean enabled);

    void setMotionEnabled(boolean enabled);

    void setRecordEnabled(boolean enabled);

    void checkPermissions();

    void onDeviceRemoved();

    void loadConfig();

    void refreshDevice();

    DeviceEntity getDeviceEntity();

    Device getDevice();

    String getDeviceName();

    void setPushEnabled(boolean enabled);

    void setNotifyEnabled(boolean enabled);

    void reloadChannels();
}
