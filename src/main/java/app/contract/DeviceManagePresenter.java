/*
 * Presenter contract for the device list: add by name, password and MAC address; delete, move or
 * update a Device; search by filter and group id; refresh or clear the list.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface DeviceManagePresenter extends IBasePresenter {
    void addDevice(String deviceName, String devicePwd,String macAddress);

    void clearDeviceList();

    void deleteDevice(Device iDevice);

    String getDeviceName(DeviceEntity deviceEntity);

    /**
     * moveDevice and updateDevice share one signature, a Device plus an int target.
     */
    void moveDevice(Device iDevice, int moveTo);

    void refreshDeviceList();

    void searchDevices(String filter, String groupId, List<String> addList);

    void updateDevice(Device iDevice, int moveTo);
}
