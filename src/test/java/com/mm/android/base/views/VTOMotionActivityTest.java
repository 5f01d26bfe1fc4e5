/*
 * Stores a door-station DeviceEntity through DeviceDao under the current account name. It then
 * seeds TelberenService with a PIR area of radius 40 that has zone 0 on and zones 1 and 2 off. The
 * page is opened with the serial in the "sn" extra, the ring is tapped and the title's right image
 * saves. The test then reads the PIR area back through the device cloud API. waitFor is used
 * twice: first for the loaded range and the ring's layout, then for the page to finish after
 * saving.
 */
package com.mm.android.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import session.AppManager2;

// Door station PIR area: the page the cloud device settings open shows the zones and range
// the cloud keeps for the door station; a zone switched on and saved reaches the cloud.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VTOMotionActivityTest {

    /**
     * Polls up to 200 times, each time sleeping 20 ms and advancing the main looper by 50 ms. This
     * gives both background replies and posted UI work time to happen, and the final assert fails
     * the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void switchedZoneIsSavedToTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        DeviceEntity vto = new Gson().fromJson("{\"sn\":\"VTO-PIR-1\",\"deviceName\":\"Door\",\"userName\":\"admin\"}", DeviceEntity.class);
        // The row is added under the current account's database, so the page opened with this
        // serial has a device to work with.
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(vto);
        TelberenService.getInstance().deviceReports("VTO-PIR-1", JsonParser.parseString("{\"content\":{\"radius\":40,"
                + "\"shapedEnable\":[{\"index\":0,\"enable\":\"on\"},{\"index\":1,\"enable\":\"off\"},{\"index\":2,\"enable\":\"off\"}]}}")
                .getAsJsonObject());

        // As CloudDeviceEditActivityNew's PIR area row opens it.
        Intent intent = new Intent(app, VTOMotionActivity.class);
        intent.putExtra("sn", "VTO-PIR-1");
        VTOMotionActivity page = Robolectric.buildActivity(VTOMotionActivity.class, intent).setup().get();
        TextView range = page.findViewById(ViewIds.current_progress_value);
        MotionAreaRingView ring = page.findViewById(ViewIds.motion_view);
        // "40%" shows that the cloud's radius of 40 reached the range label. A width above 0 means
        // the ring has been laid out, which the tap coordinates below depend on.
        waitFor(() -> "40%".contentEquals(range.getText()) && ring.getWidth() > 0);

        // A tap on the middle of the half ring switches zone 1 on.
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same point and time make a tap at the ring's centre
        // point.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f, ring.getHeight() / 2f, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, ring.getWidth() / 2f, ring.getHeight() / 2f, 0));
        // The title's right image saves. The page finishing is taken as the sign that the save
        // completed.
        page.findViewById(ViewIds.title_right_image).performClick();
        waitFor(page::isFinishing);

        // The result is read back from the cloud, not the page. The radius is still 40, zone 0 is
        // kept on, zone 1 is now on and zone 2 is still off.
        PIRAreaInfo saved = AppManager2.getDeviceCloudApi().getPirArea("VTO-PIR-1", 5000);
        assertEquals(40, saved.content.radius);
        assertEquals("on", saved.content.shapedEnable.get(0).enable);
        assertEquals("on", saved.content.shapedEnable.get(1).enable);
        assertEquals("off", saved.content.shapedEnable.get(2).enable);
    }
}
