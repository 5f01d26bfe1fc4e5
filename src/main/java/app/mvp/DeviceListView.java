/*
 * View contract that receives a device list together with a separate list of shared devices.
 */
package app.mvp;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceListView extends IBaseView {
    void showDevices(List<Device> devices, List<Device> shareDevices);
}
