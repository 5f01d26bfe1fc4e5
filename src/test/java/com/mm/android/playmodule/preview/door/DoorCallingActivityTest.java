package com.mm.android.playmodule.preview.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.playphone.preview.door.DoorCallingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;

// J13 door station: an incoming call pushed with source 8 opens the calling page through the
// route, the page rings with the station's call, and hanging up closes it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DoorCallingActivityTest {

    @Test
    public void incomingCallShowsCallingPageAndHangUpFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any push arrives.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        String msg = "1::VTOCall::0::5::call-7::target::2026-12-17 01:30:00::0::false::0";
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DoorCallingActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("source", 8).withBoolean("type", true).withString("msg", msg).withBoolean("NoAnswerCall", true).withString("roomNo", "101").withString("vth_call_id", "call-7")
                .navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DoorCallingActivity.class.getName(), started.getComponent().getClassName());

        DoorCallingActivity<?> activity = Robolectric.buildActivity(DoorCallingActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(page instanceof DoorCallingFragment);

        page.getView().findViewById(ViewIds.call_hungup_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
