/*
 * Drives the part relay page under Robolectric against the hub's part list, which the test seeds
 * through TelberenService. The page opens with serialized device and part extras, and the test
 * polls until the unpaired list fills. It then taps one unpaired row and polls until every row has
 * moved to the paired list. The two helpers share no state: waitFor pumps the main looper between
 * checks so work posted back to the UI runs, and rows reads a list's adapter count.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;

// Alarm hub: the part relay page lists the hub's other parts by room, split into those that
// relay through this part and those that do not; tapping one of the latter makes it relay.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcFacMatchActivityTest {

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, idling the main looper
     * each round so results posted to the UI thread get applied. A timeout returns silently, so
     * the assert after each call is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int rows(ArcFacMatchActivity page, int id) {
        // Casts straight to RecyclerView and reads its adapter, so this throws if the id names
        // another view or no adapter is set yet.
        return ((RecyclerView) page.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void unpairedPartTappedStartsRelaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Door's relayIndex 5 equals the shortAddr 5 given to the opened part below, and Window
        // carries relayEnable 2. The row split asserted later depends on these values together
        // with the room names.
        TelberenService.getInstance().deviceReports("ARC-FM-1", JsonParser.parseString("{\"alarmPartEntities\":["
                + "{\"sn\":\"PART-FM-0\",\"name\":\"Repeater\",\"sensorCaps\":\"{}\",\"areaNumber\":[1],\"areaName\":[\"Hall\"]},"
                + "{\"sn\":\"PART-FM-1\",\"name\":\"Door\",\"relayEnable\":1,\"relayIndex\":5,\"sensorCaps\":\"{}\",\"areaNumber\":[1],\"areaName\":[\"Hall\"]},"
                + "{\"sn\":\"PART-FM-2\",\"name\":\"Window\",\"relayEnable\":2,\"sensorCaps\":\"{}\",\"areaNumber\":[2],\"areaName\":[\"Kitchen\"]}]}").getAsJsonObject());
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-FM-1\",\"userName\":\"admin\",\"passWord\":\"pw\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-FM-0\",\"shortAddr\":5}", AlarmPartEntity.class));
        // this page reads its extras directly
        Intent intent = new Intent(app, ArcFacMatchActivity.class).putExtras(bundle);
        // setup() runs create, start and resume, so loading starts here, but the rows arrive
        // later, hence the polling.
        ArcFacMatchActivity page = Robolectric.buildActivity(ArcFacMatchActivity.class, intent).setup().get();

        // the part itself is left out: Hall + Door relay through it, Kitchen + Window do not
        waitFor(() -> rows(page, ViewIds.arc_unpaired_rv) == 2);
        assertEquals(2, rows(page, ViewIds.arc_paired_rv));
        assertEquals(2, rows(page, ViewIds.arc_unpaired_rv));

        RecyclerView unpaired = page.findViewById(ViewIds.arc_unpaired_rv);
        // The list is not attached to a window, so it is measured (480 wide exactly, up to 800
        // tall) and laid out by hand. Without this no view holders exist and
        // findViewHolderForAdapterPosition returns null.
        unpaired.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        unpaired.layout(0, 0, 480, unpaired.getMeasuredHeight());
        // Position 1 is the Window row, after the Kitchen room row at 0. The test expects that
        // row's itemView to be a TextView itself.
        TextView window = (TextView) unpaired.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Window", window.getText().toString());
        window.performClick();

        // After the tap, all four rows are expected in the paired list, none in the unpaired one,
        // and the unpaired label hidden.
        waitFor(() -> rows(page, ViewIds.arc_paired_rv) == 4);
        assertEquals(4, rows(page, ViewIds.arc_paired_rv));
        assertEquals(0, rows(page, ViewIds.arc_unpaired_rv));
        assertEquals(View.GONE, page.findViewById(ViewIds.unPairedTv).getVisibility());
    }
}
