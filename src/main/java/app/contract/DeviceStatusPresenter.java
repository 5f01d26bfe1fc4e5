/*
 * Presenter contract over IBasePresenter whose three calls all take a Device. Two of them add
 * further channel, online, remote or index arguments.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceStatusPresenter extends IBasePresenter {

    void updateDevice(Device device, int channel, boolean online, int index);

    void loadDevice(Device device);

    void setDeviceOnline(Device device, boolean remote);
}
