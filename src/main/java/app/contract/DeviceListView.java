/*
 * View contract over IBaseView for Device objects. It has a bulk show call with a boolean,
 * separate calls for one added or one updated device, and several visibility and state toggles.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceListView extends IBaseView {

    void showDevices(List<Device> devices, boolean clear);

    void showNoNetwork();

    void setEmptyVisible(boolean visible);

    void showError();

    void onDeviceAdded(Device device);

    void clearDevices();

    void setLoadingVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void onDeviceUpdated(Device device);

}
