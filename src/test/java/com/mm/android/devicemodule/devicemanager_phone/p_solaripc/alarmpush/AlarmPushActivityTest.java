package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;

// Alarm push page: opened for a cloud device as the device settings page opens it, it
// shows the push switch off and hides the alarm type row; turning push on shows the alarm type row.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmPushActivityTest {

    @Test
    public void showsTheDeviceAlarmRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RouteNavigator.init(context);
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SN-ALARM-1");
        cloudDevice.setDeviceName("Gate camera");
        cloudDevice.setAbility("AlarmMD");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(context, AlarmPushActivity.class)
                .putExtra("device", device)
                .putExtra("channelNum", -1)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AlarmPushActivity activity = Robolectric.buildActivity(AlarmPushActivity.class, intent).setup().get();

        CommonItemView pushRow = activity.findViewById(ViewIds.msg_notification_view);
        View alarmTypeRow = activity.findViewById(ViewIds.msg_device_alarm_message_type);
        View toggle = toggleOf(pushRow);
        // Push is off: the switch and offline rows show, the alarm type row stays hidden.
        waitFor(() -> toggle.getVisibility() == View.VISIBLE);
        assertFalse(pushRow.getSwitchOpen());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.msg_device_offline_view).getVisibility());
        assertEquals(View.GONE, alarmTypeRow.getVisibility());

        // Turning push on shows it on and brings up the alarm type row.
        toggle.performClick();
        waitFor(() -> toggle.getVisibility() == View.VISIBLE && pushRow.getSwitchOpen());
        assertTrue(pushRow.getSwitchOpen());
        assertEquals(View.VISIBLE, alarmTypeRow.getVisibility());
    }

    /** The on/off toggle of the row (it has no id of its own). */
    private static View toggleOf(View view) {
        if (view.getClass().getSimpleName().equals("ToggleView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = toggleOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
