/*
 * Adds callbacks for a List of Device and for the empty case.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：设备列表View
 */
public interface DeviceListView3 extends IBaseView {
    void showDeviceList(List<Device> listDevice);

    void showDeviceListEmpty();
}
