/*
 * Robolectric tests of the alarm hub home, reached the way the Flutter bridge reaches it: a
 * parameter map goes to GoAlarmBoxSetHandler, and the Intent it starts is built into the activity.
 * The test data comes from two sources that must agree on the serial: the account's DeviceDao
 * holds the hub entity, and TelberenService.deviceReports sets what the cloud answers for it.
 * holdHub, openHome and areaRow wrap that setup, the wait for enough area rows and the forced
 * layout that creates RecyclerView rows. They are public and static, and other test classes call
 * them. own finds views of the home itself, because the area rows reuse the same ids.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.GoAlarmBoxSetHandler;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ids.ViewIds;
import session.AppManager2;

// Alarm hub: the Flutter bridge's go_AlarmBoxSet (routeType 0x04) opens the hub home through
// the device service's goBindAlarmBox; the home shows the hub's name and the areas the cloud keeps,
// and nothing fails on the background threads of the area list. Its all-area buttons arm the hub
// away and disarm it (SetAllAreaAlarmMode), which the cloud keeps; its tip shows the time left of
// the hub's configure authorisation (GetArcShareInfo), which its cancel withdraws (SetArcShareInfo).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmBoxArcHomeActivityTest {

    @Test
    public void flutterBindOpensTheHubHomeWithItsAreas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((IBaseProvider) AppManager2.getDeviceService()).init(app);
        String hubJson = "{\"sn\":\"ARC-HOME-1\",\"deviceName\":\"Shop hub\",\"userName\":\"admin\",\"realPwd\":\"admin\",\"deviceType\":11,\"isOnline\":\"true\",\"caps\":\"{}\"}";
        // the device list keeps the hub; the hub reports its areas to the cloud
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(new Gson().fromJson(hubJson, DeviceEntity.class));
        TelberenService.getInstance().deviceReports("ARC-HOME-1", JsonParser.parseString(
                "{\"rooms\":[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"zone\":[1]}]}").getAsJsonObject());
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected instead of ending the run, so a
        // failure on a background thread of the area list shows up in the final assertion. The
        // earlier handler is restored in the finally block.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("routeType", 0x04);
            param.put("DeviceEntity", hubJson);
            // The result callback does nothing; the handler's effect is checked through the
            // activity it starts.
            new GoAlarmBoxSetHandler().call(param, result -> { });

            // The started Intent is taken from the application's shadow and built into a real
            // activity, so the extras the handler put in reach the home as they would in the app.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(AlarmBoxArcHomeActivity.class.getName(), opened.getComponent().getClassName());
            AlarmBoxArcHomeActivity<?> home = Robolectric.buildActivity(AlarmBoxArcHomeActivity.class, opened).setup().get();
            CommonTitle title = home.findViewById(ViewIds.ct_device_bar_title);
            assertEquals("Shop hub", title.getTextViewCenter().getText().toString());

            RecyclerView areas = home.findViewById(ViewIds.rv);
            // Polls up to 100 times at 50 ms, idling the main looper, until the adapter reports at
            // least two items or about 5 s pass. The loop itself never fails; the assertions below
            // do.
            for (int i = 0; i < 100 && areas.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A RecyclerView creates no view holders until it is measured and laid out, so it gets
            // an exact 1080 by 1920 frame. Without this, findViewHolderForAdapterPosition would
            // return null.
            areas.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            areas.layout(0, 0, 1080, 1920);
            View row = areas.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Hall", ((TextView) row.findViewById(ViewIds.tv_name)).getText().toString());
            // A further 200 ms and a looper idle give late background work a chance to throw
            // before the crash list is checked.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("background failures: " + crashes, crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** A hub of the account whose areas (rooms JSON) the cloud keeps. */
    public static String holdHub(String sn, String rooms) {
        Application app = RuntimeEnvironment.getApplication();
        ((IBaseProvider) AppManager2.getDeviceService()).init(app);
        // Unlike the first test's hub, this one has a deviceModel, caps with a fault detection
        // item, and arcAuthInfo with configure set. The serial is the caller's, so each test can
        // use its own cloud entry.
        String hubJson = "{\"sn\":\"" + sn + "\",\"deviceName\":\"Shop hub\",\"userName\":\"admin\",\"realPwd\":\"admin\","
                + "\"deviceType\":11,\"deviceModel\":\"ARC2000\",\"isOnline\":\"true\",\"caps\":\"{\\\"supFaultDetectionItems\\\":[\\\"PowerFault\\\"]}\",\"arcAuthInfo\":{\"configure\":true}}";
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(new Gson().fromJson(hubJson, DeviceEntity.class));
        // rooms must be the text of a JSON array; it is wrapped as the rooms field of the report,
        // so "[]" gives {"rooms":[]}.
        TelberenService.getInstance().deviceReports(sn, JsonParser.parseString("{\"rooms\":" + rooms + "}").getAsJsonObject());
        // The JSON text is returned so openHome can pass it as the DeviceEntity parameter and
        // other tests can parse it with Gson.
        return hubJson;
    }

    /** Opens the hub home as the Flutter bridge does and waits for its count of areas. */
    public static AlarmBoxArcHomeActivity<?> openHome(String hubJson, int areaCount, boolean fromHomePage) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("routeType", 0x04);
        param.put("DeviceEntity", hubJson);
        // The flag goes into the map as a Boolean beside the route type and the hub JSON.
        param.put("from_home_page", fromHomePage);
        new GoAlarmBoxSetHandler().call(param, result -> { });
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AlarmBoxArcHomeActivity<?> home = Robolectric.buildActivity(AlarmBoxArcHomeActivity.class, opened).setup().get();
        RecyclerView areas = home.findViewById(ViewIds.rv);
        // Waits through TestGateway until the adapter holds at least areaCount items before the
        // home is handed back.
        TestGateway.waitFor(() -> areas.getAdapter().getItemCount() >= areaCount);
        return home;
    }

    /** The row of area position, laid out. */
    public static View areaRow(AlarmBoxArcHomeActivity<?> home, int position) {
        RecyclerView areas = home.findViewById(ViewIds.rv);
        areas.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        areas.layout(0, 0, 1080, 1920);
        // Only positions that fit in the 1920-pixel frame get a holder; for a position outside it
        // the lookup returns null and this call throws.
        return areas.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home's own view with that id (the area rows hold views with the same ids). */
    private static View own(AlarmBoxArcHomeActivity<?> home, int id) {
        // The first child of the content frame is the inflated layout root. Only its direct
        // children are searched, so a view nested deeper, or any view inside the area rows, is not
        // found, and an AssertionError reports the id.
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id);
    }

    @Test
    public void allAreaButtonsArmTheHubAwayAndDisarmIt() throws Exception {
        // Both areas start in mode "D".
        String hub = holdHub("ARC-ARM-1", "[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"mode\":\"D\",\"zone\":[]},"
                + "{\"roomId\":1,\"roomName\":\"Yard\",\"enable\":true,\"mode\":\"D\",\"zone\":[]}]");
        AlarmBoxArcHomeActivity<?> home = openHome(hub, 2, false);
        // Selection is read from the row at position 1, which holds a view with the disarm-all id.
        assertTrue(areaRow(home, 1).findViewById(ViewIds.rtv_disarm_all).isSelected());

        own(home, ViewIds.rtv_away_all).performClick();
        // The wait watches area 1's mode in the list the activity holds; both areas are then
        // checked.
        TestGateway.waitFor(() -> "T".equals(home.getAreaList().get(1).getMode()));
        assertEquals("T", home.getAreaList().get(0).getMode());
        assertEquals("T", home.getAreaList().get(1).getMode());
        assertTrue(areaRow(home, 1).findViewById(ViewIds.rtv_away_all).isSelected());

        // the hub keeps the mode
        assertEquals("T", AppManager2.getDeviceApi().listAreaRooms("ARC-ARM-1", "admin", "admin", 5000).get(1).getMode());

        own(home, ViewIds.rtv_disarm_all).performClick();
        TestGateway.waitFor(() -> "D".equals(home.getAreaList().get(1).getMode()));
        assertTrue(areaRow(home, 0).findViewById(ViewIds.rtv_disarm_all).isSelected());
        // Disarming is checked on the device API's list as well, with the hub's credentials and a
        // timeout argument of 5000.
        assertEquals("D", AppManager2.getDeviceApi().listAreaRooms("ARC-ARM-1", "admin", "admin", 5000).get(0).getMode());
    }

    @Test
    public void authorisationTimeShowsAndIsWithdrawn() throws Exception {
        String hub = holdHub("ARC-AUTH-1", "[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"zone\":[]}]");
        // A second report for the same serial supplies configureTime "36", which the tip text is
        // expected to contain.
        TelberenService.getInstance().deviceReports("ARC-AUTH-1", JsonParser.parseString("{\"configureTime\":\"36\"}").getAsJsonObject());
        AlarmBoxArcHomeActivity<?> home = openHome(hub, 1, false);
        // The wait only polls for the text; the assertion that follows checks it.
        TestGateway.waitFor(() -> ((TextView) own(home, ViewIds.auth_left_time)).getText().toString().contains("36"));
        assertTrue(((TextView) own(home, ViewIds.auth_left_time)).getText().toString().contains("36"));
        assertEquals(View.VISIBLE, own(home, ViewIds.auth_tips).getVisibility());

        own(home, ViewIds.auth_cancel).performClick();
        TestGateway.waitFor(() -> own(home, ViewIds.auth_tips).getVisibility() == View.GONE);
        assertEquals(View.GONE, own(home, ViewIds.auth_tips).getVisibility());
        // A new home built from the same JSON must also hide the tip, so the withdrawal has to
        // persist beyond the page that made it.
        AlarmBoxArcHomeActivity<?> again = openHome(hub, 1, false);
        TestGateway.waitFor(() -> own(again, ViewIds.auth_tips).getVisibility() == View.GONE);
        assertEquals(View.GONE, own(again, ViewIds.auth_tips).getVisibility());
    }
}
