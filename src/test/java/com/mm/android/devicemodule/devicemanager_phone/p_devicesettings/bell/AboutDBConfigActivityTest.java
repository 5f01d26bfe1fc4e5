/*
 * Checks the bell page that is reached by route after a door station is added. Two PaaS devices
 * are stored in the account's device table. The page is opened with the station as device, channel
 * 0 and from_add_module true, and only the deviceType 24 entry may be listed. Checking that row
 * and tapping the title's right text must finish the page and show the save-success toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Device settings: at the end of adding a PaaS door station, TimeZoneConfigActivity opens the
// bell page by route; it lists the account's PaaS chimes (not its cameras), and saving a checked
// chime links it and leaves the page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AboutDBConfigActivityTest {

    @Test
    public void paasChimeIsListedCheckedAndSaved() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.init(app);
        Gson gson = new Gson();
        // The DAO is keyed by the account name from getUsername(3); both devices are added before
        // navigation so the page finds them when it loads.
        DeviceDao dao = DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3));
        dao.add(gson.fromJson("{\"sn\":\"DB-CHIME-1\",\"deviceName\":\"Hall chime\",\"deviceType\":24,\"paasDevice\":true}", DeviceEntity.class));
        dao.add(gson.fromJson("{\"sn\":\"DB-CAM-1\",\"deviceName\":\"Yard camera\",\"deviceType\":1,\"paasDevice\":true}", DeviceEntity.class));
        // The station is not stored; it only travels in the intent, through toDevice().
        DeviceEntity station = gson.fromJson("{\"sn\":\"DB-VTO-1\",\"deviceName\":\"Door\",\"deviceType\":6,\"paasDevice\":true}", DeviceEntity.class);

        // navigation() is called without a context, yet the started intent is still recorded on
        // the application, which is where the next line reads it.
        RouteNavigator.getInstance().build("/DeviceModule/activity/AboutDBConfigActivity")
                .withSerializable("device", station.toDevice())
                .withInt("channelNum", 0)
                .withBoolean("from_add_module", true)
                .navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutDBConfigActivity.class.getName(), opened.getComponent().getClassName());
        AboutDBConfigActivity activity = Robolectric.buildActivity(AboutDBConfigActivity.class, opened).setup().get();

        RecyclerView list = activity.findViewById(ViewIds.rv_about_db);
        // Polls until the adapter exists and holds items, because the list is filled after setup;
        // the count of 1 below shows that the deviceType 1 camera was left out.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null; a 1080 by 1920 layout gives the row room.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Hall chime", ((TextView) list.getChildAt(0).findViewById(ViewIds.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(ViewIds.iv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // As in the other settings tests, the pause spaces the save click from the check click so
        // that the fast-click guard does not drop it.
        Thread.sleep(600);
        activity.findViewById(ViewIds.title_right_text).performClick();
        // The page finishing is the sign that the save answered; the toast is then compared with
        // the common_msg_save_cfg_success string.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(StringResourceIds.common_msg_save_cfg_success), ShadowToast.getTextOfLatestToast());
    }
}
