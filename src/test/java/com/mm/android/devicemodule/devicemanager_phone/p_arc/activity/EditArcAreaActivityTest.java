/*
 * Robolectric tests that drive the area edit page end to end. Each test builds the activity from
 * an Intent, types a name or taps delete, then waits until the page finishes. It then checks the
 * outcome in one of four places: an EventBus subscriber, the home page's area list, the device
 * API's room listing or the stored device record. The editArea and rename helpers need a hub home
 * already prepared by AlarmBoxArcHomeActivityTest's holdHub and openHome, because they take the
 * edit Intent that home started. findText searches a dialog's view tree for the button carrying
 * the confirm string.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.mobilecommon.widget.CommonTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import area.AreaRoomHolder;
import session.AppManager2;

// Alarm hub: the hub home's "add area" opens this page in create mode (create_new_area and the
// hub under "device"); saving a name adds the area to the hub through the cloud (AddRoom) and hands
// the new area back to the home's area list before the page closes. An area row's edit button
// opens it for that area: a new name (UpdateRoom) or a delete (DeleteRoom) is kept by the cloud,
// and the home's list follows.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class EditArcAreaActivityTest {

    public static class AreaEvents {
        /**
         * With the default posting mode, holders are added on the thread that posts them. The test
         * reads the list only after the page has finished.
         */
        final List<AreaRoomHolder> posted = new ArrayList<>();

        @Subscribe
        public void onArea(AreaRoomHolder holder) {
            posted.add(holder);
        }
    }

    /**
     * Create mode: the Intent carries create_new_area=true and the hub under "device". The save
     * tap uses the same title lookup, findParentViewById(2), as the rename helper.
     */
    @Test
    public void savedNameBecomesANewAreaOfTheHub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gson fills the entity's fields straight from JSON. caps holds an empty JSON object as a
        // string.
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-HUB-3\",\"deviceName\":\"Hall hub\",\"userName\":\"admin\","
                + "\"realPwd\":\"admin\",\"deviceType\":11,\"caps\":\"{}\"}", DeviceEntity.class);
        Intent intent = new Intent(app, EditArcAreaActivity.class).putExtra("create_new_area", true).putExtra("device", hub);
        AreaEvents events = new AreaEvents();
        EventBus.getDefault().register(events);
        try {
            // setup() runs the activity through create, start and resume, so its views exist
            // before the name is typed.
            EditArcAreaActivity<?> activity = Robolectric.buildActivity(EditArcAreaActivity.class, intent).setup().get();
            ((EditText) activity.findViewById(ViewIds.name_input)).setText("Garage");
            ((CommonTitle) activity.findViewById(ViewIds.title)).findParentViewById(2).performClick();
            // The save's answer arrives asynchronously. The loop sleeps 50 ms and drains the
            // paused main looper up to 100 times, about 5 seconds, and stops as soon as the page
            // finishes; the assert below fails if it never does.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(activity.isFinishing());
            // Exactly one holder is posted: index 0 and mode "D" are what the page hands back for
            // the newly created area.
            assertEquals(1, events.posted.size());
            assertEquals(0, events.posted.get(0).getIndex());
            assertEquals("Garage", events.posted.get(0).getAreaRoom().getName());
            assertEquals("D", events.posted.get(0).getAreaRoom().getMode());
        } finally {
            // Unregistering in finally keeps the subscriber off the shared default bus even when
            // an assert fails.
            EventBus.getDefault().unregister(events);
        }
    }

    /** Taps the edit button of the home's area row position and opens the page it starts. */
    private static EditArcAreaActivity<?> editArea(AlarmBoxArcHomeActivity<?> home, int position) {
        // areaRow gives the home's row view at that adapter position. The edit icon's click only
        // records the start, so the page is built by hand from the recorded Intent.
        AlarmBoxArcHomeActivityTest.areaRow(home, position).findViewById(ViewIds.iv_edit_name).performClick();
        // getNextStartedActivity takes the Intent off the shadow's queue, so each editArea call
        // sees only the start its own tap caused.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EditArcAreaActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(EditArcAreaActivity.class, started).setup().get();
    }

    /**
     * Opens the edit page for a row, replaces the name, saves and waits for the page to close. The
     * caller checks the home's list afterwards.
     */
    private static void rename(AlarmBoxArcHomeActivity<?> home, int position, String name) throws Exception {
        EditArcAreaActivity<?> page = editArea(home, position);
        ((EditText) page.findViewById(ViewIds.name_input)).setText(name);
        ((CommonTitle) page.findViewById(ViewIds.title)).findParentViewById(2).performClick();
        TestGateway.waitFor(page::isFinishing);
        // This assert is what fails the test if the page is still open once waitFor returns.
        assertTrue(page.isFinishing());
    }

    @Test
    public void twoAreasAreRenamedAndAnEmptyOneDeletedFromTheHubHome() throws Exception {
        // Three areas: Hall with zone 0, Yard with zone 1, and Shed with an empty zone list, which
        // is the one deleted.
        String hub = AlarmBoxArcHomeActivityTest.holdHub("ARC-EDIT-1", "[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"zone\":[0]},"
                + "{\"roomId\":1,\"roomName\":\"Yard\",\"enable\":true,\"zone\":[1]},"
                + "{\"roomId\":2,\"roomName\":\"Shed\",\"enable\":true,\"zone\":[]}]");
        AlarmBoxArcHomeActivity<?> home = AlarmBoxArcHomeActivityTest.openHome(hub, 3, false);

        // Each rename waits for its page to finish before the next one opens, so the home's list
        // takes both updates in order.
        rename(home, 0, "Front hall");
        rename(home, 1, "Back yard");
        assertEquals("Front hall", home.getAreaList().get(0).getName());
        assertEquals("Back yard", home.getAreaList().get(1).getName());

        // Delete asks for confirmation in a dialog. The confirm button is found by the page's
        // mobile_common_confirm text in the latest dialog's decor view; if no text matched,
        // findText would return null and the click would throw.
        EditArcAreaActivity<?> shed = editArea(home, 2);
        shed.findViewById(ViewIds.delete_button).performClick();
        TextView confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shed.getString(StringResourceIds.mobile_common_confirm));
        confirm.performClick();
        TestGateway.waitFor(shed::isFinishing);
        assertTrue(shed.isFinishing());

        // the hub keeps the names and the deletion
        List<String> names = new ArrayList<>();
        // Reading the rooms back through the device API checks what the hub stored, not the home's
        // in-memory list.
        for (AreaRoomBean area : AppManager2.getDeviceApi().listAreaRooms("ARC-EDIT-1", "admin", "admin", 5000)) {
            names.add(area.getName());
        }
        // The renamed Hall and Yard remain in the hub's listing order, and Shed is gone.
        assertEquals(List.of("Front hall", "Back yard"), names);
    }

    @Test
    public void deletedFirstAreaLeavesTheHubHomeAndItsStoredRooms() throws Exception {
        // Porch, the area deleted here, sits first and has no zone, so deleting it moves Yard to
        // position 0.
        String hub = AlarmBoxArcHomeActivityTest.holdHub("ARC-EDIT-2", "[{\"roomId\":1,\"roomName\":\"Porch\",\"enable\":true,\"zone\":[]},"
                + "{\"roomId\":2,\"roomName\":\"Yard\",\"enable\":true,\"zone\":[1]}]");
        AlarmBoxArcHomeActivity<?> home = AlarmBoxArcHomeActivityTest.openHome(hub, 2, false);

        EditArcAreaActivity<?> porch = editArea(home, 0);
        porch.findViewById(ViewIds.delete_button).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), porch.getString(StringResourceIds.mobile_common_confirm)).performClick();
        TestGateway.waitFor(porch::isFinishing);
        assertTrue(porch.isFinishing());

        // the home's first row is now Yard (then the trailing add item), and the stored rooms follow
        assertEquals("Yard", home.getAreaList().get(0).getName());
        // Two entries remain, Yard and the add item, so the deleted area left no gap in the list.
        assertEquals(2, home.getAreaList().size());
        // The stored record is read from the DeviceDao opened for the account's username, where
        // the hub's room list is kept.
        DeviceDao devices = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), AppManager2.getAccountProvider().getUsername(3));
        // The stored list changes asynchronously, so the wait uses a regex whose negative
        // lookahead matches only text that contains Yard and no Porch anywhere. Example: "[Porch,
        // Yard]" fails and "[Yard]" passes. String.valueOf turns a null list into "null", which
        // fails the match instead of throwing.
        TestGateway.waitFor(() -> String.valueOf(devices.getDeviceBySN("ARC-EDIT-2").getRoomList()).matches("^(?!.*Porch).*Yard.*$"));
        String stored = devices.getDeviceBySN("ARC-EDIT-2").getRoomList();
        // The stored text is the assert's message, so a failure prints what was kept.
        assertTrue(stored, stored.contains("Yard") && !stored.contains("Porch"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, buttons
     * included since they extend TextView. A view is checked before its children, and children in
     * index order. Returns null when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
