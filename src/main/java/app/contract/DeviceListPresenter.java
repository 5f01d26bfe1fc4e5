/*
 * Presenter behind a device list screen. It sets the device type and per-type filter flags,
 * refreshes and shows lists, and tracks an edit selection. It starts streams from stream configs
 * with an Android Context, and adds, opens, sends or saves devices using entrance, group id and
 * view mode strings.
 */
package app.contract;

import android.content.Context;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.DeviceFilter;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface DeviceListPresenter extends IBasePresenter {
    void setDeviceType(DeviceConstantHelper.DeviceType deviceType);

    void setFilterState(int filterType, boolean enable);

    void showDeviceName(String entrance, String type);

    void showDeviceInfo(String entrance, String type);

    void refreshList();

    void showSearchHint(String key, String type, String id);

    void applyFilter(DeviceFilter deviceFilter);

    void showDeviceList(List<Device> list);

    /**
     * Sets the edit and selected flags in one call. hasSelection reads the selection and
     * clearSelection resets it.
     */
    void setSelection(boolean isEdited, boolean isSelected);

    boolean hasSelection();

    void startStreams(Context context, List<DeviceStreamConfig> list);

    void showSelected(List<Device> list);

    void openDevice(Device device);

    void sendDevice(String entrance, String viewMode, String groupIds, String type);

    void showMore();

    void saveDevice(String entrance, String groupIds, String viewMode);

    void clearSelection();

    void addDevice(String entrance, String ssid, String deviceName, int deviceType);

    /**
     * Returns a list of NewMenuItem for the given array of menu keys.
     */
    List<NewMenuItem> getMenuItems(String[] menuKeys);
}
