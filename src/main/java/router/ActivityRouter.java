/*
 * Hands out the device module's activity classes, for callers that build their own Intent, and
 * opens the user manual. AppManager2 gives the one instance (getActivityRouter).
 */
package router;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface ActivityRouter extends IBaseProvider {

    void showUserManual(Context context, String title);

    Class getArcDeviceSettingActivityClass();

    Class getArcWiredNetworkSettingActivityClass();

    Class getArcNetworkSettingActivityClass();

    Class getArcStatusActivityClass();

    Class getArcPartActivityClass();

    Class getAlarmBoxArcHomeActivityClass();

    Class getArcNetworkSettingCellularActivityClass();

    Class getDeviceShareUserActivityClass();

    Class getDeviceGatewayAddShareActivityClass();

    void uninit();
}
