/*
 * Checks a heartbeat round trip. The test stores a hub and one of its parts in the per-user local
 * database, seeds the hub's reported values, and opens the page by serial number. It polls until
 * both seek bars show those values, then moves the bars, saves from the title's right text and
 * waits for the page to finish. A fresh page built from the same intent must then show the saved
 * values.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.BubbleSeekBar;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import session.AppManager2;

// Alarm hub: the heartbeat page reads the hub part's heartbeat settings (getPartInfo), and
// what it saves is what it reads next time.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcHeartKeepActivityTest {

    /**
     * Polls about five seconds (100 rounds of 50 ms), idling the main looper between checks. A
     * timeout falls through to the asserts.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int bar(ArcHeartKeepActivity<?> page, int id) {
        // Reads progress with the bar's offset applied, the scale on which the test compares 60,
        // 5, 120 and 30.
        return ((BubbleSeekBar) page.findViewById(id)).getProgressWithOffset();
    }

    @Test
    public void heartbeatIsReadFromTheHubAndSavedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This username keys both DAOs and the database helper, so the rows written below land in
        // that user's store.
        String user = AppManager2.getAccountProvider().getUsername(3);
        Gson gson = new Gson();
        DeviceDao.getInstance(app, user).add(gson.fromJson("{\"sn\":\"ARC-HB-1\",\"userName\":\"admin\",\"deviceType\":11}", DeviceEntity.class));
        AlarmPartDao.getInstance(app, user);
        AlarmPartEntity part = gson.fromJson("{\"sn\":\"PART-HB-1\",\"deviceSn\":\"ARC-HB-1\",\"model\":\"ARD1233-W2\"}", AlarmPartEntity.class);
        // Writes the part straight into the cloud_alarm_parts table, linked to the hub through
        // deviceSn.
        DatabaseHelper.getHelper(app, user).getTableDao(AlarmPartEntity.class, "cloud_alarm_parts", null).create(part);
        TelberenService.getInstance().deviceReports("ARC-HB-1",
                JsonParser.parseString("{\"heartbeatInterval\":60,\"heartbeatOfflineTimes\":5}").getAsJsonObject());

        // as the hub settings page opens it
        Intent intent = new Intent(app, ArcHeartKeepActivity.class).putExtra("deviceSN", "ARC-HB-1");
        ArcHeartKeepActivity<?> page = Robolectric.buildActivity(ArcHeartKeepActivity.class, intent).setup().get();
        // The interval shows on enter_defence_seekbar and the offline count on
        // out_defence_seekbar. The wait keys on the first bar only, so the second assert expects
        // both to arrive together.
        waitFor(() -> bar(page, ViewIds.enter_defence_seekbar) == 60);
        assertEquals(60, bar(page, ViewIds.enter_defence_seekbar));
        assertEquals(5, bar(page, ViewIds.out_defence_seekbar));

        ((BubbleSeekBar) page.findViewById(ViewIds.enter_defence_seekbar)).setProgressWithOffset(120);
        ((BubbleSeekBar) page.findViewById(ViewIds.out_defence_seekbar)).setProgressWithOffset(30);
        // Saving completes asynchronously, and the page finishing is the signal that it is done.
        page.findViewById(ViewIds.title_right_text).performClick();
        waitFor(page::isFinishing);

        // A new page from the same intent must show 120 and 30, so the save must reach the source
        // the page loads from, not only the old page's views.
        ArcHeartKeepActivity<?> again = Robolectric.buildActivity(ArcHeartKeepActivity.class, intent).setup().get();
        waitFor(() -> bar(again, ViewIds.enter_defence_seekbar) == 120);
        assertEquals(120, bar(again, ViewIds.enter_defence_seekbar));
        assertEquals(30, bar(again, ViewIds.out_defence_seekbar));
    }
}
