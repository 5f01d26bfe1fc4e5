/*
 * Declares a device list presenter. Removing and clicking are addressed by position, and it also
 * refreshes, loads more pages and forwards Activity results.
 */
package app.adddevice.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceListPresenter extends IBasePresenter {
    ArrayList<String> getDeviceNames();

    void removeDevice(int position);

    void onDeviceClick(int position);

    void refreshDevices();

    void loadMore();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Returns one DeviceEntity and takes no position argument, unlike the position-based calls
     * above.
     */
    DeviceEntity getDevice();

}
