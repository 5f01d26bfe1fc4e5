/*
 * Robolectric test that opens the ring volume page with only a serial extra, checks its title, and
 * taps the high level row to see the check mark move.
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
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Device settings: the ring volume page opens for a device's serial the way
// DeviceFunctionCombineActivity opens it ("devSN" extra), and tapping a level row moves the
// check mark to that level.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceRingVolumeConfigActivityTest {

    @Test
    public void tappingHighLevelMovesCheckMark() {
        Application app = RuntimeEnvironment.getApplication();
        // The serial goes straight in as the devSN extra; no router setup or Device object is
        // needed to open this page.
        Intent intent = new Intent(app, DeviceRingVolumeConfigActivity.class).putExtra("devSN", "DOORBELL-SN-1");
        DeviceRingVolumeConfigActivity<?> activity = Robolectric.buildActivity(DeviceRingVolumeConfigActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup before the title is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(StringResourceIds.device_function_volume), ((TextView) activity.findViewById(ViewIds.title_center)).getText().toString());

        // performClick runs its listener at once, so the check marks are read without idling the
        // looper again.
        activity.findViewById(ViewIds.device_function_ring_volume_high).performClick();

        // After the tap exactly one of the four marks shows: high is VISIBLE, and silent, low and
        // middle are GONE.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.device_function_ring_volume_high_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.device_function_ring_volume_silent_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.device_function_ring_volume_low_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.device_function_ring_volume_middle_img).getVisibility());
    }
}
