/*
 * What other modules do to a device the app holds, reached through AppManager2.getDeviceOperator.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.db.Device;

public interface DeviceOperator extends IBaseProvider {

    /**
     * Shows the device's current state on the home list, after a page opened or changed it.
     */
    void refreshDevice(Device device);
}
