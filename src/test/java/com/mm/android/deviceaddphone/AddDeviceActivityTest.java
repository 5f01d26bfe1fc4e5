/*
 * Drives AddDeviceActivity and checks which fragment sits in the wizard's container after each
 * navigation step. Each test starts the activity from an Intent and then idles the main looper, so
 * queued fragment transactions have run before the container is read with findFragmentById. A step
 * is taken through DeviceAddNavigator, a clicked row or button, or the add-device provider called
 * from a bare ComponentActivity. The tests then assert the fragment type, a value saved in
 * DeviceAddModel, the back stack size or the activity's destroyed state. Each assertTrue prints
 * the fragment it found, so a failure names the wrong page.
 */
package com.mm.android.deviceaddphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep2WifiFragment;
import com.mm.android.deviceaddphone.p_deivceType.AddDeviceTypeSelectFragment;
import com.fendarel.RouterProviders;
import com.mm.android.deviceaddphone.p_deviceDetail.DeviceDetailFragment;
import com.mm.android.deviceaddphone.p_otherwifi.OtherWifiFragment;
import com.mm.android.deviceaddphone.p_scan.AddScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.deviceadd.navigation.DeviceAddNavigator;
import app.ids.ViewIds;
import router.RouteNavigator;

// Legacy add-device wizard: opened the way the home add menu's "IP/domain" entry opens it
// (route extra addWay 101), it shows the device type grid; tapping the first type moves the
// wizard on to the device detail page. The home page's "+" reaches the wizard's scan page through
// the add-device provider (route extra addWay 100).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AddDeviceActivityTest {

    /**
     * Opened with addWay 101, the wizard's first page is the type grid rather than the scan page.
     */
    @Test
    public void pickingATypeOpensTheDeviceDetailPage() {
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), AddDeviceActivity.class).putExtra("addWay", 101);
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
        // Idling runs the fragment transactions the activity posted while it was starting; without
        // this the container can still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof AddDeviceTypeSelectFragment);

        RecyclerView types = page.getView().findViewById(ViewIds.add_select_type_rv);
        // A RecyclerView binds no view holders until it has been measured and laid out. A
        // 1080x1920 layout binds position 0, so findViewHolderForAdapterPosition(0) does not
        // return null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The page change from the click is committed later on the main looper, so the looper is
        // idled again before the container is read.
        shadowOf(Looper.getMainLooper()).idle();

        page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof DeviceDetailFragment);
    }

    // The other-network page of the soft-AP steps (opened as the Wi-Fi list's "other" row opens
    // it): the network typed in is joined with its password exactly as typed.
    @Test
    public void joiningAnotherNetworkKeepsThePasswordAsTyped() {
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), AddDeviceActivity.class).putExtra("addWay", 101);
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The Other Wi-Fi page is opened from the page currently in the container, which is the
        // type grid here.
        DeviceAddNavigator.showOtherWifi(activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof OtherWifiFragment);

        ((TextView) page.getView().findViewById(ViewIds.wifi_name_et)).setText("Home");
        ((TextView) page.getView().findViewById(ViewIds.wifi_pwd_et)).setText(" pass word ");
        // The title bar's right text is the confirm button. The assert right after it runs with no
        // idle, so the click must store the name and password in DeviceAddModel straight away.
        page.getView().findViewById(ViewIds.title_right_text).performClick();

        // The leading, inner and trailing spaces must all survive, so any trimming of the password
        // fails here.
        assertEquals(" pass word ", DeviceAddModel.getDeviceInfo().getSsidPwd());
    }

    @Test
    public void homeAddOpensTheWizardScanPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RouteNavigator.init(RuntimeEnvironment.getApplication());
        ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The home screen is a bare ComponentActivity with a launcher whose result is ignored.
        // goDevAddScanPage starts the wizard through this launcher.
        ActivityResultLauncher<Intent> launcher = home.getActivityResultRegistry()
                .register("add", new ActivityResultContracts.StartActivityForResult(), result -> { });
        // As TabHomeFragment.goAddDevice calls it.
        RouterProviders.getDeviceAddProvider().goDevAddScanPage(home, "store-1", launcher, null);

        // Robolectric records the started activity instead of running it. The intent is taken from
        // the shadow and checked for its target class and addWay 100, and then the wizard is built
        // from that same intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, next.getIntExtra("addWay", -1));
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        // With addWay 100, the wizard's first page is the scan page instead of the type grid.
        assertTrue(String.valueOf(page), page instanceof AddScanFragment);
    }

    // The Bluetooth steps' "connect the phone to Wi-Fi" page: the wizard closes cleanly from it.
    @Test
    public void closingTheWizardOnTheBluetoothWifiPage() {
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), AddDeviceActivity.class).putExtra("addWay", 101);
        ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceAddNavigator.showBluetoothStep2Wifi(controller.get().getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = controller.get().getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof BluetoothStep2WifiFragment);

        // Runs pause, stop and destroy while the Bluetooth Wi-Fi page is shown. An exception from
        // the page in any of these steps fails the test before the assert is reached.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isDestroyed());
    }

    // The Bluetooth tip page (as Bluetooth step 3 opens it), with the Bluetooth permissions given
    // and Bluetooth on, moves on to the device detail page once.
    @Test
    public void bluetoothTipWithAllReadyOpensTheDetailPageOnce() {
        // Grants the newer runtime Bluetooth permissions together with the older BLUETOOTH and
        // BLUETOOTH_ADMIN, so the tip page finds all of them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // The default adapter is switched on before the wizard starts, so Bluetooth is already on
        // when the tip page checks it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), AddDeviceActivity.class).putExtra("addWay", 101);
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The back stack size after setup is the baseline for the count check further down.
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();

        DeviceAddNavigator.showBluetoothEnableTip(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof DeviceDetailFragment);
        // The tip page and the detail page each add one entry. If setup leaves 1 entry, the test
        // expects 3, and a detail page opened a second time would make it 4.
        assertEquals(entries + 2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
