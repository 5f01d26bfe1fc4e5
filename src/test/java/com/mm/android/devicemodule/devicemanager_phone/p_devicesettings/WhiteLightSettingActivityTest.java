/*
 * Drives the white light setting page under Robolectric. A report with linkageWhiteLight "on" for
 * serial WLS-SN-1 is registered with TelberenService, the page opens showing the switch on, a
 * click turns it off, and a second opening must read it off. open builds the intent the same way
 * each time, light looks the row up afresh on a given page, waitFor pumps the main looper until a
 * condition holds, and switchOf finds the toggle inside the row.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

// White light setting: the device settings page's white light row opens the channel page,
// whose white light switch shows the cloud's state and writes the new one.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WhiteLightSettingActivityTest {

    @Test
    public void showsTheWhiteLightAndTurnsItOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelberenService.getInstance().deviceReports("WLS-SN-1", JsonParser.parseString("{\"channels\":[{\"channelId\":0,\"detail\":["
                + "{\"type\":\"linkageWhiteLight\",\"enable\":\"on\"}]}]}").getAsJsonObject());

        Activity page = open(app);
        // The row is looked up inside the condition because it may not be there yet when setup
        // returns; the null check keeps the lambda from throwing while the page is still loading.
        waitFor(() -> light(page) != null && light(page).getSwitchOpen());
        CommonItemView light = light(page);
        assertNotNull(light);
        assertTrue(light.getSwitchOpen());

        // The captured row is reused for the click and the wait, since the same page stays open.
        switchOf(light).performClick();
        waitFor(() -> !light.getSwitchOpen());
        assertFalse(light.getSwitchOpen());

        // opened again, the page reads the light off from the cloud
        Activity again = open(app);
        // Waits on the toggle becoming visible rather than on its state, because off looks the
        // same before and after the read.
        waitFor(() -> light(again) != null && switchOf(light(again)).getVisibility() == View.VISIBLE);
        assertFalse(light(again).getSwitchOpen());
    }

    private static CommonItemView light(Activity page) {
        return page.findViewById(ViewIds.alarm_white_light_view);
    }

    // as DeviceFunctionCombineActivity opens it
    private static Activity open(Application app) {
        Device device = new Device();
        device.setId(1000002);
        device.setIp("WLS-SN-1");
        device.setChannelList(new ArrayList<>());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("WLS-SN-1");
        cloudDevice.setAbility("WhiteLight");
        device.setCloudDevice(cloudDevice);
        // IS_DUAL_EYE_CHANNEL_ABILITY is passed as false. The device carries only the WhiteLight
        // ability and an empty channel list, with the serial on both ip and the cloud SN so that
        // the page's read matches the report above.
        Intent intent = new Intent().setClassName(app, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.WhiteLightSettingActivity")
                .putExtra("device", device).putExtra("IS_DUAL_EYE_CHANNEL_ABILITY", false);
        return Robolectric.buildActivity(WhiteLightSettingActivity.class, intent).setup().get();
    }

    /**
     * Up to 100 rounds of a 50 ms sleep plus 50 ms of looper clock, about 5 s; on timeout it
     * returns, and the asserts that follow report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static View switchOf(View view) {
        // Toggles are matched by simple class name, searching depth first and returning the first
        // hit, or null when none is found.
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
