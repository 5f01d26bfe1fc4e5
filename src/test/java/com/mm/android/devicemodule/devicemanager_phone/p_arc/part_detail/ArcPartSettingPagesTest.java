/*
 * Tests part setting pages through one shared harness. The test instance subscribes to
 * DeviceManagerCommonEvent on the default EventBus before each test, unsubscribes after, and
 * collects the posts in events. open builds the same device and part extras for any page, with
 * only the ArcPartInfo JSON varying. Each test checks the initial mark, taps another row, saves
 * from the title's right text, then waits for the expected number of events and inspects their
 * codes and bundle values.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;

// Alarm hub: setting pages of a hub part, opened with the extras the part pages pass (device,
// device_part, ArcPartInfo). Each marks the stored value, a tapped row moves the mark, and the
// value saved to the hub (UpdateSmartDev) is reported to the part page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcPartSettingPagesTest {

    /**
     * JUnit makes a fresh instance for each test method, so this list starts empty each time, and
     * the asserted indexes count from the first event of that test.
     */
    private final List<DeviceManagerCommonEvent> events = new ArrayList<>();

    @Subscribe
    public void on(DeviceManagerCommonEvent event) {
        events.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The extras sit directly on the intent, and setup() brings the page to resumed before it is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> page, String partInfo) {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-PS-1\",\"userName\":\"admin\",\"passWord\":\"pw\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-PS-1\",\"type\":\"DoorContact\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", gson.fromJson(partInfo, ArcPartInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtras(bundle);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * Stops once at least count events have arrived, or after about five seconds. Callers then
     * index events directly, so a shortfall shows up as an IndexOutOfBoundsException or a failed
     * assert.
     */
    private void waitForEvents(int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void ledBrightnessPickedIsSaved() throws Exception {
        // Stored level 1 must mark the low row.
        ArcLedBrightnessActivity page = open(ArcLedBrightnessActivity.class, "{\"ledBrightnessLevel\":1}");
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.arc_rl_low_iv).getVisibility());

        page.findViewById(ViewIds.arc_rl_high).performClick();
        assertEquals(View.GONE, page.findViewById(ViewIds.arc_rl_low_iv).getVisibility());
        page.findViewById(ViewIds.title_right_text).performClick();
        waitForEvents(1);

        // Picking the high row must report level 3 as integer_param, with the part's serial from
        // device_part as alarmPartSN.
        assertEquals("device_arc_part_modify_led_bright", events.get(0).getCode());
        assertEquals(3, events.get(0).getBundle().getInt("integer_param"));
        assertEquals("PART-PS-1", events.get(0).getBundle().getString("alarmPartSN"));
    }

    @Test
    public void alarmTypePickedIsSavedAndTurnsOn24hDefence() throws Exception {
        ArcPartAlarmTypeActivity page = open(ArcPartAlarmTypeActivity.class, "{\"alarmType\":\"Intrusion\"}");
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.arc_rl_intrusion_iv).getVisibility());

        // Picking fire must post two events in order: first Fire as string_param, then the 24-hour
        // defence change with bool_param true.
        page.findViewById(ViewIds.arc_rl_fire).performClick();
        page.findViewById(ViewIds.title_right_text).performClick();
        // Waiting for two events covers both posts, and by then the page must also have finished.
        waitForEvents(2);

        assertTrue(page.isFinishing());
        assertEquals("Fire", events.get(0).getBundle().getString("string_param"));
        assertEquals("device_arc_part_modify_defenceswitch24h", events.get(1).getCode());
        assertTrue(events.get(1).getBundle().getBoolean("bool_param"));
    }
}
