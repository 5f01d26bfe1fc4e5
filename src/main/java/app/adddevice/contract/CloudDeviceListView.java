/*
 * View contract for a cloud device search: searching and stopped states, an error state, and the
 * list of DeviceEntity results found.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface CloudDeviceListView extends IBaseView {
    void showCloudDevices(List<DeviceEntity> systemList);

    void showCloudSearching();

    void showCloudSearchStopped();

    void showCloudError();
}
