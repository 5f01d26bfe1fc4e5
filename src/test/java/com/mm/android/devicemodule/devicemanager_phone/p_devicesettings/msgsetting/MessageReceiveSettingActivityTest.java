/*
 * Opens the message receive settings page for a cloud device with channel -1, waits for the cloud
 * subscription to load, then turns the push switch on. The row's toggle has no id, so toggleOf
 * finds it by class name, and waitFor runs the main looper while polling because the page's cloud
 * answers arrive asynchronously. The last check reads the subscription from the device service
 * with the same serial and channel "-1". It proves the switch state reached the subscription, not
 * just the view.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.msgsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Push settings: the message receive page opens for a cloud device as the device settings
// page opens it; turning the push switch on shows it on and keeps the device's message switch on
// in the cloud's subscription.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class MessageReceiveSettingActivityTest {

    @Test
    public void turningPushOnShowsAndKeepsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RouteNavigator.init(context);
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SN-PUSH-1");
        cloudDevice.setDeviceName("Yard camera");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(context, MessageReceiveSettingActivity.class)
                .putExtra("channelNum", -1)
                .putExtra("device", device)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MessageReceiveSettingActivity activity = Robolectric.buildActivity(MessageReceiveSettingActivity.class, intent).setup().get();
        CommonItemView pushSwitch = activity.findViewById(ViewIds.msg_receive_switch);
        // Taken once, before loading finishes; the later waits rely on this same toggle instance
        // staying in the row.
        View toggle = toggleOf(pushSwitch);

        // Nothing is subscribed yet: the switch shows off once the cloud answered.
        waitFor(() -> toggle.getVisibility() == View.VISIBLE);
        assertFalse(pushSwitch.getSwitchOpen());

        toggle.performClick();
        waitFor(() -> toggle.getVisibility() == View.VISIBLE && pushSwitch.getSwitchOpen());
        // isSelected is the toggle's own drawn state, checked in addition to the row's
        // getSwitchOpen.
        assertTrue(toggle.isSelected());

        // The subscription is looked up by the logged-in user's id, passed as a string.
        String userId = String.valueOf(AppManager2.getUserInfoProvider().getUserInfo().getUserId());
        assertEquals("on", AppManager2.getDeviceService().getSubscribeInfo(userId, "SN-PUSH-1", "-1", "01", 15000).getDeviceMessageSwitch());
    }

    /** The on/off toggle of the row (it has no id of its own). */
    private static View toggleOf(View view) {
        // Matched by simple class name, so any class named ToggleView counts; the search is
        // depth-first and returns null if the row holds none.
        if (view.getClass().getSimpleName().equals("ToggleView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = toggleOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls at most 100 times, sleeping 50 ms and draining the main looper between checks, about 5
     * seconds in all. It returns quietly on timeout, which is why each wait is followed by an
     * assertion.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
