/*
 * Drives the siren and white light page under Robolectric. A device report with both linkage
 * entries "on" is registered with TelberenService, then the page is opened and both switches are
 * clicked off. A second opening checks that the cloud kept the off state. open builds the same
 * device intent each time, waitFor pumps the main looper until a condition holds, and switchOf
 * digs the toggle out of a row's view tree. The report has to be stored before open, because the
 * page reads it while loading.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.telberen.client.TelberenService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Siren and white light: the device settings page opens the page, which reads the linkage
// siren and the white light from the cloud; each switch writes its new state back.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SirenAndWhiteLightActivityTest {

    @Test
    public void readsBothSwitchesAndTurnsThemOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both entries sit under channel 0 of serial SWL-SN-1, which matches the serial that open
        // puts on the device, so the page's first read finds both set on.
        TelberenService.getInstance().deviceReports("SWL-SN-1", JsonParser.parseString("{\"channels\":[{\"channelId\":0,\"detail\":["
                + "{\"type\":\"linkageSiren\",\"enable\":\"on\"},{\"type\":\"linkageWhiteLight\",\"enable\":\"on\"}]}]}").getAsJsonObject());

        SirenAndWhiteLightActivity<?> page = open(app);
        CommonItemView siren = page.findViewById(ViewIds.device_function_linkage_siren);
        CommonItemView light = page.findViewById(ViewIds.alarm_white_light_view);
        // The switches are filled in after setup returns, so the test waits for both to read on;
        // if the wait runs out, the asserts below report the failure instead of hanging.
        waitFor(() -> siren.getSwitchOpen() && light.getSwitchOpen());
        assertTrue(siren.getSwitchOpen());
        assertTrue(light.getSwitchOpen());

        // The click goes to the toggle inside the row, not to the row itself; the wait gives the
        // page time to apply the new state.
        switchOf(siren).performClick();
        waitFor(() -> !siren.getSwitchOpen());
        assertFalse(siren.getSwitchOpen());
        Thread.sleep(600); // the fast-click guard
        switchOf(light).performClick();
        waitFor(() -> !light.getSwitchOpen());
        assertFalse(light.getSwitchOpen());

        // opened again, the page reads both off from the cloud
        SirenAndWhiteLightActivity<?> again = open(app);
        CommonItemView siren2 = again.findViewById(ViewIds.device_function_linkage_siren);
        CommonItemView light2 = again.findViewById(ViewIds.alarm_white_light_view);
        // Waits on the toggles becoming visible rather than on their state, because an off switch
        // looks the same before and after the cloud read.
        waitFor(() -> switchOf(siren2).getVisibility() == View.VISIBLE && switchOf(light2).getVisibility() == View.VISIBLE);
        assertFalse(siren2.getSwitchOpen());
        assertFalse(light2.getSwitchOpen());
    }

    // as DeviceFunctionCombineActivity opens it for a device with one channel
    private static SirenAndWhiteLightActivity<?> open(Application app) {
        // Each call builds a fresh device with id 1000001, the serial on both ip and the cloud SN,
        // an empty channel list and the abilities LinkageSiren and WhiteLight, so the second page
        // reads the same cloud record as the first.
        Device device = new Device();
        device.setId(1000001);
        device.setIp("SWL-SN-1");
        device.setChannelList(new ArrayList<>());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SWL-SN-1");
        cloudDevice.setAbility("LinkageSiren,WhiteLight");
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent().setClassName(app, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.SirenAndWhiteLightActivity")
                .putExtra("device", device);
        // setup runs create, start and resume, so the page's load has already begun when this
        // returns.
        return Robolectric.buildActivity(SirenAndWhiteLightActivity.class, intent).setup().get();
    }

    /**
     * Polls done up to 100 times, sleeping 50 ms and advancing the main looper's clock by 50 ms
     * each round, about 5 s in all; on timeout it returns silently and leaves the failure to the
     * caller's asserts.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static View switchOf(View view) {
        // Matches by simple class name, so any class called ToggleView counts; the search is depth
        // first and returns the first hit, or null when none is found.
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
