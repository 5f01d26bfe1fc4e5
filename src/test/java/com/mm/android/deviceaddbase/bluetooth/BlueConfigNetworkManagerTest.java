package com.mm.android.deviceaddbase.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.BaseApp;
import com.mm.android.mobilecommon.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The Bluetooth device scan of the add wizard (as BlueConfigManager.startScan starts it).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BlueConfigNetworkManagerTest {

    // A scan asked for while Bluetooth is off starts nothing; once the user has switched
    // Bluetooth on, the next ask starts the scan.
    @Test
    public void aScanAskedForWithBluetoothOffStartsOnceBluetoothIsOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BluetoothAdapter adapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BlueConfigNetworkManager.Companion.setInstance(null);

        shadowOf(adapter).setEnabled(false);
        BlueConfigManager.Companion.startScan(activity);
        shadowOf(adapter).setEnabled(true);
        BlueConfigManager.Companion.startScan(activity);

        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
    }
}
