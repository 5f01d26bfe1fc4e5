/*
 * View contract over IBaseView with separate calls for a list of DeviceLogInfo and a list of
 * DeviceAppLogInfo, plus one for having no logs.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface LogView extends IBaseView {

    void showDeviceLogs(List<DeviceLogInfo> logs);

    void showAppLogs(List<DeviceAppLogInfo> logs);

    void showNoLogs();
}
