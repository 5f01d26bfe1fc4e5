/*
 * Opens the brightness page with brightness_value 2 for a device whose ip and cloud serial are
 * IPC-BRIGHT-1, moves the seek bar to 4 and taps the title's right text. It then pumps the main
 * looper until the page finishes, and checks that the page returned RESULT_OK with
 * brightness_value 4.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.ids.ViewIds;

// Device settings: the brightness page saves the chosen level to the device through the cloud
// (SetGear "slbright"); only when the cloud answers does it close with RESULT_OK and the level.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BrightnessActivityTest {

    @Test
    public void savedLevelReachesCloudAndIsReturned() throws InterruptedException {
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("IPC-BRIGHT-1");
        Device device = new Device();
        device.setIp("IPC-BRIGHT-1");
        device.setCloudDevice(cloudDevice);
        // The intent names the activity class directly, so no route is involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrightnessActivity.class)
            .putExtra("device", device).putExtra("brightness_value", 2);
        BrightnessActivity activity = Robolectric.buildActivity(BrightnessActivity.class, intent).setup().get();

        SeekBar seekBar = activity.findViewById(ViewIds.seek_bar);
        // The seek bar starting at 2 shows that the extra was read during setup.
        assertEquals(2, seekBar.getProgress());
        // Setting the progress from code is enough to change the level that is saved; no touch is
        // simulated.
        seekBar.setProgress(4);
        activity.findViewById(ViewIds.title_right_text).performClick();

        // Up to 100 rounds of a 50 ms sleep and a looper idle, about 5 s, give the cloud time to
        // answer, since the page finishes only after that.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of -1 makes a missing extra fail the assert instead of passing as 0.
        assertEquals(4, shadow.getResultIntent().getIntExtra("brightness_value", -1));
    }
}
