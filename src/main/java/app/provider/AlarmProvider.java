/*
 * The alarm box and alarm host pages other modules open through AppManager2 (getAlarmProvider,
 * getAlarmBoxManager, getAlarmBoxProvider, alarmBoxModule, getAlarmBoxService).
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.Map;

public interface AlarmProvider extends IBaseProvider {

    /**
     * Opens the alarm box page indexType (as ContainActivity's "index_type") with bundle as its
     * arguments.
     */
    void openAlarmBox(Activity activity, Bundle bundle, int indexType);

    boolean isAlarmBoxFragment(Fragment fragment);

    Class getAlarmHostActivity();

    Class getAlarmHostShareActivity();

    /**
     * Opens the alarm host page of a home list device, not from the home page.
     */
    void openAlarmDevice(Context context, com.ralrevel.bean.DeviceEntity device);

    /**
     * Looks up the firmware version of the alarm box named by params ("sn") off the main thread and
     * hands it to callback on the main thread (null when the cloud gives none).
     */
    void getAlarmBoxVersion(Map<String, Object> params, VersionCallback callback);

    interface VersionCallback {
        void onVersion(Object data);
    }
}
