/*
 * Opens the alarm box pages in the main module's page container and names the alarm host
 * (gateway, cloud device type 11) screens.
 */
package com.mm.android.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.provider.AlarmProvider;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.DataBridgeUtil;
import com.mm.android.mobilecommon.utils.LogUtil;

import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceGateWayAddShareDCloudActivity;

import session.AppManager2;

import java.util.Map;

/**
 * Implements AlarmProvider with intents and class lookups only, except getAlarmBoxVersion, which
 * reads the device's upgrade info on a thread pool and reports the current version back on the
 * main thread. Alarm box pages are reached through the main provider's index activity, and
 * fragments count as alarm box pages by class-name prefix.
 */
public class DmssAlarmProvider implements AlarmProvider {

    private static final String TAG = "DmssAlarmProvider";

    /**
     * The package of every alarm box page.
     */
    private static final String ALARM_BOX_PACKAGE = "com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.";

    @Override
    public void openAlarmBox(Activity activity, Bundle bundle, int indexType) {
        // That activity chooses the page from index_type, and the bundle is passed on as
        // index_params.
        Intent intent = new Intent(activity, AppManager2.getMainProvider().getIndexActivityClass());
        intent.putExtra("index_type", indexType);
        intent.putExtra("index_params", bundle);
        activity.startActivity(intent);
    }

    @Override
    public boolean isAlarmBoxFragment(Fragment fragment) {
        // The trailing dot in the prefix matches classes in the p_alarmbox package and its
        // subpackages, but not a sibling package whose name merely starts the same; null gives
        // false.
        return fragment != null && fragment.getClass().getName().startsWith(ALARM_BOX_PACKAGE);
    }

    @Override
    public Class getAlarmHostActivity() {
        return AlarmBoxArcHomeActivity.class;
    }

    @Override
    public Class getAlarmHostShareActivity() {
        return DeviceGateWayAddShareDCloudActivity.class;
    }

    @Override
    public void openAlarmDevice(Context context, com.ralrevel.bean.DeviceEntity device) {
        Intent intent = new Intent(context, getAlarmHostActivity());
        intent.putExtra("from_home_page", false);
        // The device goes into the intent in the form transformToDMSSDeviceEntity returns, under
        // AppConstant.DEVICE.
        intent.putExtra(AppConstant.DEVICE, DataBridgeUtil.Companion.getGetInstance().transformToDMSSDeviceEntity(device, false));
        context.startActivity(intent);
    }

    @Override
    public void getAlarmBoxVersion(Map<String, Object> params, VersionCallback callback) {
        // A missing "sn" gives null here; a value that is not a String throws before any work
        // starts.
        String sn = (String) params.get("sn");
        // Bound to the main looper, so the callback runs on the main thread whichever thread calls
        // this.
        Handler handler = new Handler(Looper.getMainLooper());
        DMSSThreadPool.getInstance().execute(() -> {
            String version = null;
            try {
                com.mm.android.mobilecommon.entity.things.UpgradeInfo info = AppManager2.getDeviceService().getUpgradeInfo(sn, 15000);
                // No info, or a BusinessException, leaves the version null, and the callback still
                // fires with null.
                version = info == null ? null : info.getCurrentVersion();
            } catch (BusinessException e) {
                LogUtil.e(TAG, "getAlarmBoxVersion: " + e);
            }
            String result = version;
            handler.post(() -> callback.onVersion(result));
        });
    }
}
