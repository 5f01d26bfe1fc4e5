/*
 * Robolectric test that seeds a camera's PIR alarm as on at sensitivity 2 through the legacy
 * command and config APIs, opens the PIR page through the router, and checks the switch, the
 * sensitivity panel and the seek bar. It then clicks the toggle inside the switch row and checks
 * that the page and the stored status both read as off. The router only records a start intent, so
 * the activity is built from that intent, and each check on loaded state is preceded by a
 * TestGateway.waitFor poll.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.BubbleSeekBar;
import com.mm.android.mobilecommon.widget.CommonItemView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import app.ids.ViewIds;
import router.RouteNavigator;

// PIR detection: the defence page's PIR row opens the page, which shows the camera's PIR
// switch and sensitivity as the cloud (its stand-in) keeps them; the switch writes the new state.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceFunctionPirDetectionActivityTest {

    @Test
    public void showsThePirStateAndTheSwitchTurnsItOff() throws Exception {
        // Runs before any seeding, so the status and sensitivity written next, and the page's own
        // reads, all come after TestGateway's cloud setup.
        TestGateway.useCloud();
        // the camera's PIR alarm is on, at sensitivity 2
        assertTrue(DeviceCommands.setDeviceCameraStatus("PIR-SN-1", null, "alarmPIR", true));
        DeviceConfigApi.setPirSensitivity("PIR-SN-1", 2);
        Application app = RuntimeEnvironment.getApplication();
        // The router is initialised with the application before the route lookup below uses it.
        RouteNavigator.init(app);
        Device device = new Device();
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("PIR-SN-1");
        device.setCloudDevice(cloudDevice);

        // Under Robolectric, navigation(app) creates no activity; the started intent is only
        // recorded, and getNextStartedActivity hands it back.
        RouteNavigator.getInstance().build("/DeviceModule/activity/DeviceFunctionPirDetectionActivity")
                .withSerializable("device", device).withInt("channelNum", 0).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup() drives the activity through create, start, resume and visible, so its views can
        // be looked up at once.
        DeviceFunctionPirDetectionActivity activity = Robolectric.buildActivity(DeviceFunctionPirDetectionActivity.class, started).setup().get();
        CommonItemView row = activity.findViewById(ViewIds.item_pir_switch);
        View panel = activity.findViewById(ViewIds.layout_pir_sen);
        BubbleSeekBar seekBar = activity.findViewById(ViewIds.seekbar_pir_sen);
        // The seeded state appears on the page only after setup, so both the switch and the seeded
        // sensitivity of 2 are polled for before asserting.
        waitFor(() -> row.getSwitchOpen() && seekBar.getProgressWithOffset() == 2);
        assertTrue(row.getSwitchOpen());
        // The sensitivity panel is visible while the switch is on; it is checked again as GONE
        // once the switch is off.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(2, seekBar.getProgressWithOffset());

        // Clicks the ToggleView inside the row, not the row; if the row holds no ToggleView,
        // switchOf returns null and this line throws NullPointerException.
        switchOf(row).performClick();
        waitFor(() -> !row.getSwitchOpen());
        assertFalse(row.getSwitchOpen());
        assertEquals(View.GONE, panel.getVisibility());
        // Reads back through the same API used for seeding; the alarm was written as the boolean
        // true and is read as the text "off".
        assertEquals("off", DeviceCommands.getDeviceCameraStatus("PIR-SN-1", null, "alarmPIR"));
    }

    /**
     * Depth-first search, root included, for the first view whose runtime class has the simple
     * name ToggleView; returns null when no such view exists.
     */
    private static View switchOf(View view) {
        if (view.getClass().getSimpleName().equals("ToggleView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = switchOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
