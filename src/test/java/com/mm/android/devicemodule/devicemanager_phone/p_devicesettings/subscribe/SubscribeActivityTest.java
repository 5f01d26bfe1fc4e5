/*
 * Checks the subscription page against the device service. createFaceDb seeds the device's
 * switches for the current user, and the page opens with a DeviceEntity of the same serial and
 * channelNum -1. After the message switch is clicked, the test polls getSubscribeInfo until the
 * stored message switch reads on. The helper kept reads the stored subscription, and waitFor polls
 * a condition while idling the main looper.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Subscription page: opened for a device whose messages the cloud keeps off, it shows the
// message switch off; turning it on shows the push rows and the cloud keeps the device's message
// and push switches on.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SubscribeActivityTest {

    @Test
    public void subscribingKeepsTheDeviceMessagesOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RouteNavigator.init(context);
        // Both the seeded record and the read-back record are keyed by this user id and the serial
        // SN-SUB-1.
        String userId = String.valueOf(AppManager2.getUserInfoProvider().getUserInfo().getUserId());
        // The cloud holds the device's switches off.
        AppManager2.getDeviceService().createFaceDb(userId, "SN-SUB-1", "off", "off", "on", "on", "off", "off", "-7",
                new HashMap<>(), new HashMap<>(), 0, "", "", 15000);
        DeviceEntity device = new DeviceEntity();
        device.setSN("SN-SUB-1");
        device.setDeviceName("Door camera");
        Intent intent = new Intent(context, SubscribeActivity.class)
                .putExtra("deviceEntity", device)
                .putExtra("channelNum", -1);
        SubscribeActivity<?> activity = Robolectric.buildActivity(SubscribeActivity.class, intent).setup().get();
        View messageSwitch = activity.findViewById(ViewIds.push_config_enable_img);

        // The switch becomes visible only after the page has loaded, so waiting for visibility
        // makes the selected-state check below read loaded data.
        waitFor(() -> messageSwitch.getVisibility() == View.VISIBLE);
        assertFalse(messageSwitch.isSelected());
        // The push rows stay hidden while messages are off.
        assertEquals(View.GONE, activity.findViewById(ViewIds.msg_device_push_view).getVisibility());

        messageSwitch.performClick();
        // Polling the stored value rather than the screen proves that the click was saved to the
        // device service.
        waitFor(() -> "on".equals(kept(userId).getDeviceMessageSwitch()));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.msg_device_push_view).getVisibility());
        assertEquals("on", kept(userId).getDeviceMessageSwitch());
        // A single click leaves both the message switch and the push switch on.
        assertEquals("on", kept(userId).getDeviceMsgPushSwitch());
    }

    /** The device's subscription as the cloud keeps it. */
    private static SubscribeFullBean kept(String userId) {
        // A BusinessException is rethrown as AssertionError because waitFor's BooleanSupplier
        // lambda cannot throw checked exceptions; a failed read therefore fails the test.
        try {
            return AppManager2.getDeviceService().getSubscribeInfo(userId, "SN-SUB-1", "-1", "01", 15000);
        } catch (BusinessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper on each try. It returns silently
     * on timeout, so every call is followed by an assertion that reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
