/*
 * Drives the push settings flow end to end under Robolectric against the app's real database. It
 * seeds one local device with channels, opens the device list page, and hands the intent that page
 * starts to a freshly built PushConfigActivity. The test then switches push on, checks the first
 * row and saves. Results are read back through the PushManager singleton and from the activity's
 * result. Asynchronous work is drained by waitFor, which alternates short sleeps with idling the
 * main looper.
 */
package com.mm.android.messagemodule.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.BaseApp;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.PushItem;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.entity.db.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import app.ralbera.ConfigPrefs;
import router.RouteNavigator;

// Push config of a local device: opened from the message page's device list, push turned on,
// motion detection checked for the channel and saved; the device takes the subscription and the
// phone keeps the channel's motion push.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PushConfigActivityTest {

    @Test
    public void savingMotionPushKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        ConfigPrefs.setFcmToken(app, "phone-token");
        Device device = new Device();
        device.setType(2);
        device.setIp("nvr.local");
        device.setPort("37777");
        device.setDeviceName("Push NVR");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        // The sequence of the "devices" table is taken as the id the insert above just gave the
        // device. Channels, the subscription check and the push lookup all key on it.
        int id = DBHelper.instance().getSequence("devices");
        ChannelManager.instance().insertChannelsByDid(id, 2, "Channel");
        // The first channel of the device is kept so its id can be compared with the channel id
        // the saved push item carries.
        Channel first = ChannelManager.instance().getChannelsByDid(id).get(0);

        // The message page's device list opens the push settings of the tapped device.
        DevicePushActivity list = Robolectric.buildActivity(DevicePushActivity.class, new Intent(app, DevicePushActivity.class).putExtra("type", 2)).setup().get();
        // The list page's content root has the ListView as its first child, so the list is reached
        // by position rather than by id.
        ListView deviceList = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // If no row's item equals the device name, position stays -1. When several match, the last
        // one wins.
        int position = -1;
        for (int i = 0; i < deviceList.getAdapter().getCount(); i++) {
            if ("Push NVR".equals(deviceList.getAdapter().getItem(i))) position = i;
        }
        // No row view is passed; the position doubles as the item id.
        deviceList.performItemClick(null, position, position);
        // The intent the list page started is captured and used to build the config page, so every
        // extra the list put in reaches it unchanged.
        Intent opened = shadowOf(list).getNextStartedActivity();
        PushConfigActivity activity = Robolectric.buildActivity(PushConfigActivity.class, opened).setup().get();

        View save = activity.findViewById(ViewIds.sub_save_btn);
        activity.findViewById(ViewIds.push_config_enable_img).performClick();
        waitFor(() -> save.getVisibility() == View.VISIBLE);

        // The motion row's check box checks motion push for channel 1.
        ListView rows = activity.findViewById(ViewIds.common_list);
        // Row 0 is built straight from the adapter rather than taken from the laid-out list, so
        // the click below does not depend on layout having run.
        View motionRow = rows.getAdapter().getView(0, null, rows);
        motionRow.findViewById(ViewIds.device_arrow).performClick();
        Thread.sleep(1100);
        save.performClick();
        waitFor(() -> PushManager.instance().isDeviceSubscribed(id));

        List<PushItem> kept = PushManager.instance().getPushItemsByDid(id);
        assertEquals(1, kept.size());
        assertEquals("VideoMotion", kept.get(0).getType());
        assertEquals(first.getId(), kept.get(0).getChannelId());
        assertEquals(129, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * Checks the condition up to 100 times with a 50 ms sleep and a main-looper idle between
     * checks, which is about 5 s at most. A condition that is true on the third check costs two
     * sleeps (100 ms). On timeout it returns without failing, and the assertions that follow
     * report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
