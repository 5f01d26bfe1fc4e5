/*
 * Exercises the door-station calling page started from a call push, in three cases. The first
 * shows the calling fragment and closes on hang-up. The second delivers a second call to the open
 * page and counts headset receivers. The third answers a call from a stored station and opens its
 * lock. Each test initialises SPUtils, DBHelper and the route before navigating, because these are
 * not set up here until the application has started. The pages are built from the intent that the
 * route recorded. Work from other threads is flushed by idle, which runs the real clock and the
 * looper clock together.
 */
package com.mm.android.playmodule.preview.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import android.Manifest;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_CTRL_ACCESS_OPEN;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.playmodule.mvp.presenter.DoorCallingPresenter;
import com.mm.android.playphone.preview.door.controlviews.PlayCallingButtonContainer;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.playphone.preview.door.DoorCallingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.ids.ViewIds;
import router.RouteNavigator;

// Door station: an incoming call pushed with source 8 opens the calling page through the
// route, the page rings with the station's call, and hanging up closes it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DoorCallingActivityTest {

    @Test
    public void incomingCallShowsCallingPageAndHangUpFinishes() {
        // Robolectric gives each test a fresh application, so each test repeats these setup calls.
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any push arrives.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        // The call message is a fixed sample with "::"-separated fields; this test only needs a
        // well-formed call, not a stored station.
        String msg = "1::VTOCall::0::5::call-7::target::2026-12-17 01:30:00::0::false::0";
        // Source 8 is the value the incoming-call push uses; the new-task flag matches a start
        // from outside an activity.
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DoorCallingActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("source", 8).withBoolean("type", true).withString("msg", msg).withBoolean("NoAnswerCall", true).withString("roomNo", "101").withString("vth_call_id", "call-7")
                .navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Confirms that the route path resolves to DoorCallingActivity before the test builds it.
        assertEquals(DoorCallingActivity.class.getName(), started.getComponent().getClassName());

        DoorCallingActivity<?> activity = Robolectric.buildActivity(DoorCallingActivity.class, started).setup().get();
        // The calling fragment is added through a fragment transaction, so the looper must run
        // before it can be found in the content container.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(page instanceof DoorCallingFragment);

        page.getView().findViewById(ViewIds.call_hungup_btn).performClick();
        // Hang-up finishes the activity at once; no looper run is needed before this check.
        assertTrue(activity.isFinishing());
    }

    // A second call reaching the open calling page keeps one listener each for wired and
    // Bluetooth headsets, so a headset plugged in during the call is handled once.
    @Test
    public void secondCallKeepsOneHeadsetListenerEach() {
        // The same setup as in the first test, without the room number and no-answer extras.
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DoorCallingActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("source", 8).withBoolean("type", true).withString("msg", "1::VTOCall::0::5::call-7::target::2026-12-17 01:30:00::0::false::0").withString("vth_call_id", "call-7")
                .navigation();
        // The controller is kept so the second call can be delivered to this same activity.
        ActivityController<DoorCallingActivity> controller = Robolectric.buildActivity(DoorCallingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The second call differs from the first in its message and call id.
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DoorCallingActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("source", 8).withBoolean("type", true).withString("msg", "1::VTOCall::0::6::call-9::target::2026-12-17 01:31:00::0::false::0").withString("vth_call_id", "call-9")
                .navigation();
        // newIntent hands the second call to the activity that is already running, the way an
        // activity already on top receives it, instead of building a second page.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        // Counting receivers by action shows the second call did not register a duplicate; a count
        // of 2 would mean one plug event is handled twice.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("android.intent.action.HEADSET_PLUG")).size());
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")).size());
    }

    // Door call: a call from a door station held here plays the station's channel in window
    // 0; answering starts the talk with the station, and the lock button opens its door (lock 0).
    @Test
    public void answeredCallTalksAndOpensTheDoor() throws Exception {
        // Aes256Utiles is initialised here, as in the other tests that store a device, before the
        // device and its password are written.
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        Device station = new Device();
        // Type 1 marks this stored device as a door station; the playback tests store type 0 for
        // cameras.
        station.setType(1);
        station.setIp("door.local");
        station.setPort("37777");
        station.setDeviceName("Gate station");
        station.setUserName("admin");
        station.setPassWord("admin");
        DeviceManager.instance().addDevice(station);
        // The id the new row received, read back because addDevice does not return it.
        int id = DBHelper.instance().getSequence("devices");
        ChannelManager.instance().insertChannelsByDid(id, 1, "Channel");
        // The stored station's id replaces the fixed number that the other calls carry in that
        // field, so the call names the device just added.
        String msg = "1::VTOCall::0::" + id + "::call-8::target::2026-12-17 01:30:00::0::false::0";
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DoorCallingActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("source", 8).withBoolean("type", true).withString("msg", msg).withString("vth_call_id", "call-8")
                .navigation();
        DoorCallingActivity<?> activity = Robolectric.buildActivity(DoorCallingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Login, stream start and the call's setup run on other threads; idle gives them both real
        // time and looper time.
        idle();
        DoorCallingFragment<?> page = (DoorCallingFragment<?>) activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        // The presenter is a private field of BaseMvpFragment, so it is read by reflection to
        // check that window 0 is playing.
        Field presenterField = BaseMvpFragment.class.getDeclaredField("mPresenter");
        presenterField.setAccessible(true);
        assertTrue(((DoorCallingPresenter<?, ?>) presenterField.get(page)).isStreamPlayed(0));

        // The user allows the microphone and answers.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Answering needs the microphone permission granted above; the toast checked next is the
        // answered-call tip.
        page.requireView().findViewById(ViewIds.call_answer_btn).performClick();
        idle();
        assertEquals(app.getString(StringResourceIds.Video_Talk_Answered_Call_Tip), ShadowToast.getTextOfLatestToast());

        ((PlayCallingButtonContainer) page.requireView().findViewById(ViewIds.lock_btn)).mIconIv.performClick();
        // The door-open request finishes off the main thread before its success toast is posted.
        idle();
        assertEquals(app.getString(StringResourceIds.open_door_success), ShadowToast.getTextOfLatestToast());
        // Lists the control commands the station at this host and port has received; exactly one
        // means the lock was sent a single open.
        List<Object[]> controls = INetSDK.getControls("door.local", 37777);
        assertEquals(1, controls.size());
        // The first element is the control type passed with the request, and the second is its
        // NET_CTRL_ACCESS_OPEN payload, whose channel is lock 0.
        assertEquals(0xFE, controls.get(0)[0]);
        assertEquals(0, ((NET_CTRL_ACCESS_OPEN) controls.get(0)[1]).nChannelID);
    }

    /**
     * Twenty rounds of a 50 ms sleep and 500 ms of looper time give about 1 s of real time and 10
     * s of simulated time. This lets both background threads and delayed posts finish.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
