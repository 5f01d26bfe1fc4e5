/*
 * View contract of the alarm subscription page: the device or channel title, the message switch
 * (not taken as a change while the device's messages are off), the push choice, the alarm rows,
 * and the calls after a save and after the face libraries loaded.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

import alarm.AlarmSubscribeItem;

public interface DeviceInfoView3 extends IBaseView {
    void setDeviceName(String name);

    void updateChannelName(String name);

    void onChannelSwitchState(boolean select, boolean isResetDevice);

    void selectPushOption(boolean push);

    void showAlarmItems(List<AlarmSubscribeItem> list, boolean hasFaceFunction);

    void onPushTimeRefreshed();

    void refreshView();
}
