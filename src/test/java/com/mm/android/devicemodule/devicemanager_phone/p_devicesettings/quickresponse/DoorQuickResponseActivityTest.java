/*
 * Drives the door station quick response page under Robolectric. Responses reported for the device
 * through TelberenService must split into the default list and the custom list by ringMode.
 * Tapping a default entry must send that entry's index to the cloud. names reads the row labels,
 * and sentIndex reads what the cloud service kept for the serial through a private field. The
 * local waitFor advances the main looper's clock so delayed work on the page comes due.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.quickresponse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.telberen.client.TelberenService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Door station quick responses: opened from the device settings with "deviceSN" and "device",
// the page lists the device's default and custom responses from the cloud, and tapping a default
// one sends its index to the cloud (BellMusicConfig).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class,
        instrumentedPackages = {"com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound"})
public class DoorQuickResponseActivityTest {

    @Test
    public void listsResponsesAndSelectsTappedDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reported before the page opens. Entries with ringMode "default" (indexes 1 and 2) go to
        // the default list and "custom" (index 3) to the custom list; ringIndex 1 is the current
        // choice.
        TelberenService.getInstance().deviceReports("DQR-SN-1", JsonParser.parseString("{\"ringIndex\":1,\"list\":["
                + "{\"index\":1,\"name\":\"Please wait\",\"ringMode\":\"default\"},"
                + "{\"index\":2,\"name\":\"Leave it at the door\",\"ringMode\":\"default\"},"
                + "{\"index\":3,\"name\":\"My reply\",\"ringMode\":\"custom\"}]}").getAsJsonObject());

        Device device = new Device();
        device.setId(1000002);
        device.setIp("DQR-SN-1");
        device.setChannelList(new ArrayList<>());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("DQR-SN-1");
        device.setCloudDevice(cloudDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        // deviceSN is the device's ip, which matches the serial reported above.
        bundle.putString("deviceSN", device.getIp());
        bundle.putInt("channelNum", 0);
        Intent intent = new Intent(app, DoorQuickResponseActivity.class).putExtras(bundle);
        DoorQuickResponseActivity<?> page = Robolectric.buildActivity(DoorQuickResponseActivity.class, intent).setup().get();

        ViewGroup defaults = page.findViewById(ViewIds.rv_default);
        ViewGroup customs = page.findViewById(ViewIds.srv);
        // Both lists fill asynchronously, so the wait covers the child counts of both.
        waitFor(() -> defaults.getChildCount() == 2 && customs.getChildCount() == 1);
        assertEquals(List.of("Please wait", "Leave it at the door"), names(defaults));
        assertEquals(List.of("My reply"), names(customs));

        Thread.sleep(600); // the fast-click guard
        // Child 1 is "Leave it at the door", whose index is 2, unlike the current ringIndex 1.
        defaults.getChildAt(1).performClick();
        waitFor(() -> sentIndex() == 2);
        assertEquals(2, sentIndex());
    }

    private static List<String> names(ViewGroup list) {
        // Reads tv_area_name from each row in order; every row must contain that view or the cast
        // and getText fail.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(ViewIds.tv_area_name)).getText().toString());
        }
        return names;
    }

    // the ring index the cloud keeps for the device from the app's BellMusicConfig request
    @SuppressWarnings("unchecked")
    private static int sentIndex() {
        // Reads the private records map of serial to JSON by reflection. Returns -1 when nothing
        // is kept for the serial or the entry has no "content". A reflection failure becomes an
        // AssertionError so the test fails instead of seeing -1.
        try {
            Field records = TelberenService.class.getDeclaredField("records");
            records.setAccessible(true);
            JsonObject kept = ((Map<String, JsonObject>) records.get(TelberenService.getInstance())).get("DQR-SN-1");
            return kept != null && kept.has("content") ? kept.getAsJsonObject("content").get("index").getAsInt() : -1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds. Unlike a plain idle, idleFor moves the looper clock ahead 50 ms
        // each round, so messages posted with a delay also run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
