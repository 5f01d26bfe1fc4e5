/*
 * Drives the part channel editors the way the hub opens them and checks that each save closes its
 * page and then either posts the matching event or lands in the hub's stored part. Two tests open
 * ChannelEditNameActivity and ChannelForbidActivity directly, with a bundle built like the channel
 * view's. The third walks from the hub home through the sensor tab, channel list, status and
 * editor pages, following each started intent with next(). A fresh PartEvents is registered on the
 * default EventBus before every test and removed after it, so its list holds only that test's
 * events. saveAndWait is the shared way to press save and let asynchronous answers run.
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
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivityTest;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.PartChannelEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.PartChannelHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.PartChannelStatusActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment.DeviceArcSensorFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;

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
import com.telberen.client.TelberenService;
import session.AppManager2;

// Alarm hub: a part's channel page (ArcPartChannelView) opens these editors with the part's
// bundle under BUNDLE_KEY; what is saved goes to the cloud (UpdateSmartDev) and is handed back as
// an event before the page closes. From the hub home: the sensor tab's part row opens the part's
// channel page, its input channel the channel's status page, whose edit button opens the channel
// editor; its name and side-line rows rename and bypass the channel, which the hub keeps.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PartChannelPagesTest {

    /**
     * Collects every DeviceManagerCommonEvent posted while it is registered, in posting order, so
     * tests can read the first one by index.
     */
    public static class PartEvents {
        final List<DeviceManagerCommonEvent> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(DeviceManagerCommonEvent event) {
            posted.add(event);
        }
    }

    private final PartEvents events = new PartEvents();

    /**
     * Registration runs before any page is built, so an event posted during save cannot be missed.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    /**
     * The default bus outlives the test; without this, an old collector would keep receiving
     * events from later tests.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    /** The bundle ArcPartChannelView hands on for input channel 2 ("Door") of a hub part. */
    private static Intent openedFromChannelView(Class<? extends Activity> page) {
        // The part entity and ArcPartInfo carry the same serial, PART-7. The channel comes as an
        // ExternalSensorBean whose name the rename test expects to see first in its field.
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-HUB-7\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-7\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", gson.fromJson("{\"sn\":\"PART-7\"}", ArcPartInfo.class));
        bundle.putString("type", "input");
        bundle.putSerializable("inputDevice", gson.fromJson("{\"channel\":2,\"name\":\"Door\"}", ExternalSensorBean.class));
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra(AppConstant.BUNDLE_KEY, bundle);
    }

    /**
     * Presses the title bar's right text, then polls up to 100 times at 50 ms (about five
     * seconds). Each round idles the main looper, so results posted back from background work get
     * to run. It stops as soon as the page is finishing and never fails by itself; callers assert
     * isFinishing afterwards.
     */
    private static void saveAndWait(Activity activity) throws InterruptedException {
        activity.findViewById(ViewIds.title_right_text).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void detectorNameShowsAndANewNameIsSaved() throws Exception {
        ChannelEditNameActivity activity = Robolectric.buildActivity(ChannelEditNameActivity.class,
                openedFromChannelView(ChannelEditNameActivity.class)).setup().get();
        EditText name = activity.findViewById(ViewIds.channel_edit_name);
        assertEquals("Door", name.getText().toString());

        name.setText("Back door");
        saveAndWait(activity);

        assertTrue(activity.isFinishing());
        // get(0) relies on the save's event being the first this test receives. JUnit makes a new
        // test instance per method, so the list starts empty.
        assertEquals("device_part_set_name_over", events.posted.get(0).getCode());
        assertEquals("Back door", events.posted.get(0).getBundle().getString("string_param"));
    }

    @Test
    public void bypassingTheDetectorIsSaved() throws Exception {
        Intent intent = openedFromChannelView(ChannelForbidActivity.class).putExtra("source", "side");
        ChannelForbidActivity activity = Robolectric.buildActivity(ChannelForbidActivity.class, intent).setup().get();

        activity.findViewById(ViewIds.bypassed_layout).performClick();
        saveAndWait(activity);

        assertTrue(activity.isFinishing());
        assertEquals("device_part_set_bypass_over", events.posted.get(0).getCode());
        assertEquals("Bypassed", events.posted.get(0).getBundle().getString("string_param"));
    }

    /**
     * Takes, and so consumes, the next intent the given page started and checks its target class.
     * It then builds the new page from that same intent, so every extra the caller set reaches it.
     * The looper is idled so that work the new page posted during setup has run before the caller
     * touches it.
     */
    private static <A extends Activity> A next(Activity from, Class<A> page) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        A opened = Robolectric.buildActivity(page, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /**
     * Lays the list out at a fixed 1080 by 1920 pixels, since no real screen pass runs in the
     * test. Without a layout, findViewHolderForAdapterPosition returns null for position 0 and
     * itemView would throw.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void hubHomeRenamesAndBypassesAPartsChannel() throws Exception {
        String hub = AlarmBoxArcHomeActivityTest.holdHub("ARC-PART-1", "[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"zone\":[0]}]");
        String part = "\"sn\":\"PART-1\",\"name\":\"Expander\",\"model\":\"ARM708-W2\",\"shortAddr\":1,\"online\":2";
        // The part is sent once at top level and again inside arcPart with one external sensor:
        // channel 1, named "Door", bypass mode "Active". Both values are changed by the steps
        // below and read back at the end.
        TelberenService.getInstance().deviceReports("ARC-PART-1", JsonParser.parseString("{\"alarmPartEntities\":[{" + part + ",\"arcPart\":{" + part
                + ",\"externalSensor\":[{\"channel\":1,\"name\":\"Door\",\"externalSensorEnable\":true,\"bypassMode\":\"Active\",\"areaNumber\":[1],\"armingInfo\":[{\"type\":\"Home\",\"enable\":true}]}],\"externalOutput\":[]}}]}").getAsJsonObject());
        AlarmBoxArcHomeActivity<?> home = AlarmBoxArcHomeActivityTest.openHome(hub, 1, false);

        // The sensor tab is looked up only after this click. If no DeviceArcSensorFragment is
        // attached, parts stays null and the wait below throws.
        home.findViewById(ViewIds.stv_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView parts = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DeviceArcSensorFragment) {
                parts = tab.getView().findViewById(ViewIds.rv);
            }
        }
        // Copied into a local that is never reassigned, because the lambda below may only capture
        // effectively final variables and parts is assigned inside the loop.
        RecyclerView sensors = parts;
        // The part rows can arrive after the tab is shown, so the row is clicked only once the
        // adapter has at least one item.
        TestGateway.waitFor(() -> sensors.getAdapter() != null && sensors.getAdapter().getItemCount() > 0);
        // Each hop clicks in the current page, then opens the page it started with next(), which
        // also checks the target class.
        firstRow(sensors).findViewById(ViewIds.iv_channel).performClick();
        PartChannelHomeActivity channels = next(home, PartChannelHomeActivity.class);
        firstRow(channels.findViewById(ViewIds.input_recycler_view)).performClick();
        PartChannelStatusActivity status = next(channels, PartChannelStatusActivity.class);
        status.findViewById(ViewIds.title_right_image).performClick();
        PartChannelEditActivity<?> editor = next(status, PartChannelEditActivity.class);

        editor.findViewById(ViewIds.part_channel_cloud_device_name).performClick();
        ChannelEditNameActivity rename = next(editor, ChannelEditNameActivity.class);
        ((EditText) rename.findViewById(ViewIds.channel_edit_name)).setText("Back door");
        saveAndWait(rename);
        assertTrue(rename.isFinishing());

        editor.findViewById(ViewIds.part_channel_side_line).performClick();
        ChannelForbidActivity bypass = next(editor, ChannelForbidActivity.class);
        bypass.findViewById(ViewIds.bypassed_layout).performClick();
        saveAndWait(bypass);
        assertTrue(bypass.isFinishing());

        // Reads the part back through the device API rather than through the pages. The first
        // external sensor is the only channel the report gave, and it must carry both saved
        // values.
        ExternalSensorBean channel = AppManager2.getDeviceApi().getPartInfo("ARC-PART-1", "admin", "admin", "PART-1", 5000).getExternalSensorList().get(0);
        assertEquals("Back door", channel.getName());
        assertEquals("Bypassed", channel.getBypassMode());
    }
}
