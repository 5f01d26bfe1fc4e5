/*
 * View contract the device list screen implements. The presenter pushes plain or grouped device
 * lists, per-device and per-channel status, stream configs, sites, memory channel, defence results
 * and statuses, and upgrade info. It also toggles the loading, refreshing, busy, showing, checked
 * and enabled flags.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.ChangeVTHDefenceStateResult;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.db.MemoryChannel;

import java.util.List;

public interface DeviceListView2 extends IBaseView {
    void setLoading(boolean loading);

    void showStreams(List<DeviceStreamConfig> streams);

    /**
     * The two booleans travel with the device list, so one call carries both the data and the
     * refresh choices.
     */
    void showDevices(List<Device> devices, boolean autoRefresh, boolean refreshSystemInfo);

    /**
     * Takes the full device list plus separate online and offline element lists. The update and
     * expand flags arrive in the same call.
     */
    void showGroupedDevices(List<Device> devices, List<ListElement> onlineElements,
                            List<ListElement> offlineElements, boolean update, boolean expand);

    /**
     * The index and the device together identify which entry's online state is shown.
     */
    void showDeviceStatus(boolean isOnline, int index, Device device);

    void setRefreshing(boolean showAnim);

    void showChannel(ChannelEntity channel);

    void showSites(List<UserSiteInfo> sites);

    /**
     * Receives the device lists from before and after a change in one call, so the view can
     * compare them.
     */
    void showDeviceDiff(List<Device> before, List<Device> after);

    void showMemoryChannel(MemoryChannel memoryChannel);

    void showDefenceResult(ChangeVTHDefenceStateResult result);

    void showDefenceStatus(List<VTHDefenceStatusInfo> statusInfoList);

    void showUpgrade(AppUpgradeInfo upgradeInfo);

    void setBusy(boolean busy);

    void setShowing(boolean showing);

    void setChecked(boolean checked);

    void showDeviceDetail(Device device);

    void showDeviceList(List<Device> devices);

    void setEnabled2(boolean enable);

    void showChannelState(boolean isOnline, boolean enable, ChannelEntity channel);

    void showMessage(String message);
}
