/*
 * Two Robolectric tests drive the web access control home page from start to finish. Each test
 * seeds the cloud service singleton with the controller's data, then builds a Device that wraps a
 * DeviceEntity with a serial and type 20. It routes to the page through RouteNavigator and builds
 * the activity from the Intent the router started. The record test selects the second tab and
 * reads rows through the list's wrapped adapter. The door test reads the door count and the second
 * door row, then clicks that row's open icon. Both tests poll through waitFor, because the page's
 * answers come in after setup returns.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.google.android.material.tabs.TabLayout;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import router.RouteNavigator;

// Web access control: a type-20 device opens its home page by route (as the device list and
// the add-device flow do); the page lists the controller's doors from the cloud, and a door's open
// icon asks the cloud to open that door and tells the user it opened. The record tab lists the
// controller's open-door records of today as it reported them to the cloud (its stand-in), each
// with its time and way of opening.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AscHomeActivityTest {

    @Test
    public void recordTabListsTodaysOpenings() throws Exception {
        TestGateway.useCloud();
        // The pattern ends in a space, so today + "00:00:01" forms a full "yyyy-MM-dd HH:mm:ss"
        // value. Locale.US keeps the digits ASCII whatever the JVM's default locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(new Date());
        // Two records are seeded for the same serial: id 4 at 00:00:01 with openType "0", and id 5
        // at 00:00:02 with openType "1". Record 5 is later, so the assertions below expect it in
        // row 0.
        TelberenService.getInstance().doorOpened("SN-ASC-2", JsonParser.parseString(
                "{\"recordId\":\"4\",\"openTime\":\"" + today + "00:00:01\",\"openType\":\"0\"}").getAsJsonObject());
        TelberenService.getInstance().doorOpened("SN-ASC-2", JsonParser.parseString(
                "{\"recordId\":\"5\",\"openTime\":\"" + today + "00:00:02\",\"openType\":\"1\"}").getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.init(app);
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SN-ASC-2");
        cloudDevice.setDeviceType(20);
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, device);
        // Under Robolectric, navigation() only records the started Intent on the application. The
        // next line takes that Intent, so the serialized Device in its extras reaches the page
        // exactly as routed.
        RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(bundle).navigation();
        AscHomeActivity activity = Robolectric.buildActivity(AscHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        TabLayout tabs = activity.findViewById(ViewIds.tab_layout);
        // Index 1 is the record tab. Idling the main looper runs the work the tab change posted
        // before the list is read.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshListView records = activity.findViewById(ViewIds.access_control_recyclerview);
        // The adapter is null until the first answer arrives, so it is checked before the cast.
        // The ListView wraps its adapter in a HeaderViewListAdapter, so the row count comes from
        // the wrapped adapter; the header/footer count would make the outer count differ.
        waitFor(() -> records.getRefreshableView().getAdapter() != null
                && ((HeaderViewListAdapter) records.getRefreshableView().getAdapter()).getWrappedAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, records.getVisibility());
        // Each row shows the opening's time and way, as the cloud answers them (newest first).
        ListView list = records.getRefreshableView();
        // With a null convertView, getView inflates and binds a fresh row, so the check does not
        // depend on what is laid out on screen.
        View newest = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        assertEquals(today + "00:00:02", ((TextView) newest.findViewById(ViewIds.tv_open_time)).getText().toString());
        // The newest row is record 5, which was seeded with openType "1". The page is expected to
        // show that value as the card-type text.
        assertEquals(app.getString(StringResourceIds.Message_Device_Open_Door_Card_Type), ((TextView) newest.findViewById(ViewIds.tv_open_type)).getText().toString());
    }

    @Test
    public void doorListOpensADoor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.init(app);
        // Seeds two door entries, index 0 "Front door" and index 1 "Garage", so the page should
        // report two doors and put Garage at position 1.
        TelberenService.getInstance().deviceReports("SN-ASC-1", JsonParser.parseString(
                "{\"doorParams\":[{\"name\":\"Front door\",\"index\":0},{\"name\":\"Garage\",\"index\":1}]}").getAsJsonObject());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SN-ASC-1");
        cloudDevice.setDeviceName("Gate");
        cloudDevice.setPassWord("admin");
        cloudDevice.setDeviceType(20);
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, device);
        RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(bundle).navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        AscHomeActivity activity = Robolectric.buildActivity(AscHomeActivity.class, opened).setup().get();

        TextView count = activity.findViewById(ViewIds.count_text);
        // The count line is visible before the doors arrive; its text comes with them.
        waitFor(() -> count.getText().length() > 0);
        // The count string resource is filled with "2", the number of doorParams seeded above.
        assertEquals(app.getString(StringResourceIds.device_module_web_asc_door_num, "2"), count.getText().toString());
        ListView list = ((PullToRefreshListView) activity.findViewById(ViewIds.refresh_layout)).getRefreshableView();
        ListAdapter doors = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Position 1 is the door seeded with index 1.
        View garage = doors.getView(1, null, list);
        assertEquals("Garage", ((TextView) garage.findViewById(ViewIds.list_door_name_tv)).getText().toString());

        // The open icon sends the open request. Success is shown only as a toast, so the test
        // polls the latest toast's text rather than reading any view.
        garage.findViewById(ViewIds.list_door_iv).performClick();
        String opened1 = app.getString(StringResourceIds.open_access_success);
        waitFor(() -> opened1.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The condition is checked before the first sleep, so a condition that is already true returns
     * at once. Otherwise it retries up to 100 rounds of a 20 ms sleep plus a looper drain, about 2
     * seconds. The final assert makes a timeout fail the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
