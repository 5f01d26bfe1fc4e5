/*
 * View contract for device status: device and unread counts, switch and push states keyed by
 * serial, device info and the selected type tab.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceStatusView extends IBaseView {
    void showDeviceCount(int count);

    void showDeviceStatus(String deviceName, int channelCount);

    void updateSwitchState(boolean isSwitchOn, String deviceSn);

    void showDeviceInfo(String deviceSn, String channelName);

    void updatePushState(boolean isPushEnabled, String deviceSn);

    void showTypeTab(int position);

    void showUnreadCount(int count);
}
