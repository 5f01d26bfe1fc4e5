/*
 * The view shows defence options and defence state. It also answers queries back from the
 * presenter: the defence mode, the device and the channel.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DefenceView extends IBaseView {
    void showOptions(boolean isAlarm, boolean isArm, boolean isOn, String mac);

    void showDefence(boolean enable, boolean alarm, String describe, int type, String timeSection);

    int getDefenceMode();

    DeviceEntity getDevice();

    ChannelEntity getChannel();
}
