/*
 * View callbacks that receive device data in several shapes: a Device with two Strings,
 * DeviceCaps, a DeviceEntity, an ArcPartInfo and an AlarmPartEntity. Plain int, boolean and String
 * callbacks sit beside them.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：设备信息View
 */
public interface DeviceInfoView extends IBaseView {
    /**
     * The two Strings come after the Device in the order encodeVersion, outLine.
     */
    void showDeviceInfo(Device device,String encodeVersion,String outLine);

    void showDeviceCaps(DeviceCaps caps);

    void setDeviceOnline(boolean aBoolean);

    void showDeviceEntity(DeviceEntity deviceEntity);

    void showDeviceStatus(int status);

    /**
     * Both arguments are positional Strings named arg1 and arg2, so callers must keep their order.
     */
    void showDeviceNotice(String arg1,String arg2);

    void showDeviceOffline();

    void showDeviceToast(String s);

    void showDeviceLoading();

    void showDeviceCount(int aInt);

    void showPartInfo(ArcPartInfo arcPartInfo);

    void showAlarmPart(AlarmPartEntity alarmPartEntity);
}
