/*
 * Opens the alarm box pages in the main module's page container and names the alarm host
 * (gateway, cloud device type 11) screens.
 */
package com.mm.android.provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.provider.AlarmProvider;

import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceGateWayAddShareDCloudActivity;

import session.AppManager2;

public class DmssAlarmProvider implements AlarmProvider {

    /**
     * The package of every alarm box page.
     */
    private static final String ALARM_BOX_PACKAGE = "com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.";

    @Override
    public void openAlarmBox(Activity activity, Bundle bundle, int indexType) {
        Intent intent = new Intent(activity, AppManager2.getMainProvider().getIndexActivityClass());
        intent.putExtra("index_type", indexType);
        intent.putExtra("index_params", bundle);
        activity.startActivity(intent);
    }

    @Override
    public boolean isAlarmBoxFragment(Fragment fragment) {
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
}
