/*
 * Drives the Bluetooth step with every required permission granted and the adapter off. The page
 * is opened through its companion start, from the intent recorded on the home activity. It must
 * first ask the system to enable Bluetooth; the test declines that request, clicks the open button
 * and expects the BluetoothOpenDialog fragment instead of a new activity. The dialog's settings
 * button must then start the system Bluetooth settings.
 */
package com.ralrevel.add_device.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.galtedex.core.utils.ActivityUtils;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.utils.AddDeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.ids.ViewIds;
import router.RouteNavigator;

// The Bluetooth step with Bluetooth off: once the user declines the system's enable prompt, the
// open button shows the Bluetooth dialog, whose settings button opens the Bluetooth settings.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SmbBluetoothPermissionActivityTest {

    @Test
    public void declinedPromptShowsTheDialogAndItsButtonOpensSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AddDeviceUtil.INSTANCE.getRequiredPermissions().toArray(new String[0]));
        // The adapter reports itself disabled, which is what the ACTION_REQUEST_ENABLE assertion
        // depends on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // As the app's start does.
        ActivityUtils.init(app);
        RouteNavigator.init(app);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmbBluetoothPermissionActivity.Companion.start(home, false);
        // start only records the intent on home's shadow, so the page is built from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        SmbBluetoothPermissionActivity page = Robolectric.buildActivity(SmbBluetoothPermissionActivity.class, intent).setup().get();
        // Idling runs work the page posted during setup, such as the enable request.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(page);
        Intent prompt = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
        // The page receives RESULT_CANCELED with no data, as when the user declines the prompt.
        shadow.receiveResult(prompt, Activity.RESULT_CANCELED, null);
        // Clearing lets the later assertNull see only what the open button starts.
        shadow.clearNextStartedActivities();

        // The looper's clock moves one second ahead before each click, so any delayed tasks up to
        // then have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(AddDeviceViewIds.btn_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BluetoothOpenDialog");
        assertNotNull(dialog);
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.requireView().findViewById(ViewIds.tv_setting).performClick();
        // The settings activity is recorded on the page's shadow, since the dialog starts it
        // through its host.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadow.getNextStartedActivity().getAction());
    }
}
