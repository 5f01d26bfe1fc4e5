/*
 * Drives the motion-detect area page end to end under Robolectric: it stores a device and one
 * channel in the app database, seeds the device with an empty grid through INetSDK, and opens the
 * page through the route with the extras the defence settings pass. After the grid has loaded and
 * been laid out, the test reverses it, erases one cell and saves. It then reads the config back
 * through INetSDK with the same login and channel number. waitFor is the only way the test lets
 * background work and main-looper posts finish between steps.
 */
package com.mm.android.playmodule.p_areadetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.BaseApp;
import com.company.NetSDK.CFG_MOTION_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.playmodule.mvp.presenter.DetectAreaPresenter;
import com.mm.android.playmodule.views.NewMotionAreaView;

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

// Motion area: the defence settings open the motion-detect area page for a channel; it shows the
// device's grid over the live window, the user reverses it and erases one cell, and save writes the
// grid to the device (NetSDK stand-in) and closes the page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DetectAreaPlayActivityTest {

    /**
     * Polls until the condition holds, for at most 200 rounds (about 4 s of real time and 10 s of
     * looper time), then fails the test if it still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The real sleep gives work on other threads time to post its result to the main
            // looper.
            Thread.sleep(20);
            // Moving the paused main looper's clock forward 50 ms runs anything posted, including
            // delayed posts, before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the loop, so a timeout fails here instead of
        // letting later steps run against a half-loaded page.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void drawnGridIsSavedToTheDevice() throws Exception {
        // Each helper below must be initialised before the database or route calls that follow use
        // it, in this order.
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        Device device = new Device();
        device.setType(0);
        device.setIp("motion.local");
        device.setPort("37777");
        device.setDeviceName("Hall");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        // Reads the id the devices table gave the row just added, because addDevice does not
        // return it.
        int id = DBHelper.instance().getSequence("devices");
        ChannelManager.instance().insertChannelsByDid(id, 1, "Channel");
        // With one channel inserted, index 0 is the only channel of this device.
        Channel channel = ChannelManager.instance().getChannelsByDid(id).get(0);
        // The device's side: an 18 x 22 motion grid with no cell marked.
        CFG_MOTION_INFO motion = new CFG_MOTION_INFO();
        // 18 rows by 22 columns means byRegion's last cell is [17][21], which is checked after
        // saving.
        motion.nMotionRow = 18;
        motion.nMotionCol = 22;
        // The login uses the stored device's host, port and credentials, so the page's own login
        // reaches the same device config.
        long login = INetSDK.LoginEx2("motion.local", 37777, "admin", "admin", 0, null, null, 5000);
        // The grid is written under the same config name and channel number that the presenter
        // reads, so the page loads this empty grid.
        INetSDK.SetConfig(login, DetectAreaPresenter.MOTION_DETECT_CONFIG, channel.getNum(), motion, 5000, null, null);

        // As DefenceSettingActivity.openDetectAreaPage opens it.
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DetectAreaPlayActivity")
                .withInt("channel_id", channel.getId())
                .withInt("channelNum", 0)
                .withBoolean("is_from_new_area_detect", true)
                .withSerializable("motionDetect", null)
                .navigation();
        // Navigation only records the intent; Robolectric starts nothing, so the test builds the
        // activity from that intent itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        DetectAreaPlayActivity page = Robolectric.buildActivity(DetectAreaPlayActivity.class, started).setup().get();
        NewMotionAreaView grid = page.findViewById(ViewIds.new_motion_areaView);
        // Waiting for a non-zero width as well as 18 rows makes sure the view has been laid out,
        // so the touch at (1, 1) falls inside the first cell.
        waitFor(() -> grid.getAreas().length == 18 && grid.getWidth() > 0);

        // After reversing, the grid that was empty has all 18 x 22 cells marked.
        page.findViewById(ViewIds.motion_reverse).performClick();
        page.findViewById(ViewIds.motion_eraser).performClick();
        // A down at time 0 and an up at time 10 ms, both at pixel (1, 1), form one tap on cell
        // [0][0] with the eraser on.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        page.findViewById(ViewIds.motion_area_setting_save_btn).performClick();
        // The page finishes only after the save has completed, so the config can be read back
        // after this wait.
        waitFor(page::isFinishing);

        // A fresh object makes sure the values checked come from GetConfig and not from the grid
        // seeded above.
        CFG_MOTION_INFO saved = new CFG_MOTION_INFO();
        assertTrue(INetSDK.GetConfig(login, DetectAreaPresenter.MOTION_DETECT_CONFIG, channel.getNum(), saved, 5000, null));
        // Only the erased cell is 0; its neighbour [0][1] and the far corner [17][21] stay marked
        // from the reverse.
        assertEquals(0, saved.byRegion[0][0]);
        assertEquals(1, saved.byRegion[0][1]);
        assertEquals(1, saved.byRegion[17][21]);
    }
}
