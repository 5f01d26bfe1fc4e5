/*
 * Checks that a person-motion region saved on this page is loaded again when the page is next
 * opened. openPage builds the route the defence settings use and turns the recorded intent into a
 * running activity; the test calls it twice with the same Device. The first pass adds one frame
 * and saves, and waits for the page to finish. The second pass waits for the frame to come back
 * and checks two of its stored coordinates.
 */
package com.mm.android.playmodule.p_areadetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.ralrevel.play.ui.video.occlusion.view.ChooseAreaFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import router.RouteNavigator;

// Person motion area: the page opened from the defence settings draws the detection regions
// over the live window; a frame added and saved goes to the device (cloud stand-in) and the page
// opened again shows it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PersonMotionAreaActivityTest {

    /**
     * Polls up to 200 rounds of a 20 ms real sleep plus 50 ms of looper time, then asserts, so a
     * region that never loads fails the test instead of hanging it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    // As DefenceSettingActivity.openPersonMotionArea opens it.
    private static PersonMotionAreaActivity openPage(Device device) {
        // Both inits run on every call; the route must be initialised before build is used.
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ PersonMotionAreaActivity")
                .withInt("channel_id", 1)
                .withInt("channelNum", 0)
                .withSerializable(AppConstant.DEVICE, device)
                .withBoolean("is_from_new_area_detect", true)
                .withSerializable("motionDetect", null)
                .navigation();
        // The route only records the start; the activity is built from that intent so it gets the
        // same extras.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PersonMotionAreaActivity.class, started).setup().get();
    }

    @Test
    public void savedRegionIsShownWhenThePageOpensAgain() throws Exception {
        DeviceEntity cloudDevice = new DeviceEntity();
        // The serial number is new on every run, so no region saved under an earlier serial can
        // appear on the first page.
        cloudDevice.setSN("IPC-AREA-" + System.nanoTime());
        cloudDevice.setUserName("admin");
        cloudDevice.setPassWord("admin");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);

        // Both openings pass the same Device object, so the second page asks for the same serial's
        // config.
        PersonMotionAreaActivity page = openPage(device);
        ChooseAreaFrameLayout frames = page.findViewById(ViewIds.choose_area_layout);
        // Running the main looper lets the first page finish its start-up before the empty state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, frames.getShowingViewSize());
        // One tap on add shows exactly one frame; the count going from 0 to 1 shows the page
        // started empty.
        page.findViewById(ViewIds.bt_add).performClick();
        assertEquals(1, frames.getShowingViewSize());
        page.findViewById(ViewIds.bt_save).performClick();
        // Finishing signals that the save has returned, so reopening cannot race the write.
        waitFor(page::isFinishing);

        PersonMotionAreaActivity again = openPage(device);
        ChooseAreaFrameLayout shown = again.findViewById(ViewIds.choose_area_layout);
        // The frame arrives asynchronously, so the test polls instead of idling once.
        waitFor(() -> shown.getShowingViewSize() == 1);
        // These are coordinates of the frame that the add button created and the save wrote; they
        // are compared as stored numbers, not as screen pixels.
        assertEquals(3072, shown.getConfigPointList().get(0).getRegions().get(0).getX());
        assertEquals(5120, shown.getConfigPointList().get(0).getRegions().get(1).getY());
    }
}
