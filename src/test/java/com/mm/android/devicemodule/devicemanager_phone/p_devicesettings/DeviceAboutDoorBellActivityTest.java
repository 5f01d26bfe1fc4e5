/*
 * Opens the door station "about" page with a device whose cloud serial matches the devSN extra and
 * checks the page title. It then waits for the bell query to finish and checks which panel is
 * shown. The wait ends when the list is hidden or after about five seconds. The three visibility
 * checks tell an empty answer apart from a failed one.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Device settings: the "about" page of a door station opens the way DeviceFunctionCombineActivity
// opens it ("devSN" and "device" extras) and asks the cloud for the related bells; a door station
// the cloud holds no bell for shows the empty panel instead of the list.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceAboutDoorBellActivityTest {

    @Test
    public void stationWithoutBellsShowsEmptyPanel() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The cloud serial is set to the same value as the devSN extra below.
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("VTO-SN-1");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(app, DeviceAboutDoorBellActivity.class)
            .putExtra("devSN", "VTO-SN-1").putExtra("device", device);
        DeviceAboutDoorBellActivity<?> activity = Robolectric.buildActivity(DeviceAboutDoorBellActivity.class, intent).setup().get();

        assertEquals(app.getString(StringResourceIds.device_function_about_vto),
            ((TextView) activity.findViewById(ViewIds.title_center)).getText().toString());

        View bellList = activity.findViewById(ViewIds.relative_bell_lv);
        // Up to 100 rounds of 50 ms, idling the main looper each time so the answer from the cloud
        // query can be applied. The loop does not fail on its own; the assertion after it does.
        for (int i = 0; i < 100 && bellList.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, bellList.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.custom_empty_view).getVisibility());
        // The error panel stays hidden, so the empty panel reflects an answer with no bells, not a
        // failed request.
        assertEquals(View.GONE, activity.findViewById(ViewIds.custom_error_view).getVisibility());
    }
}
