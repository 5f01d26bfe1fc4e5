package com.mm.android.deviceaddphone.p_onlinesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.mm.android.deviceaddphone.AddDeviceActivity;
import com.mm.android.mobilecommon.utils.StringUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.deviceadd.navigation.DeviceAddNavigator;
import app.ids.ViewIds;

// The wizard's online search page (opened as DeviceAddNavigator.AddOnlineSearch opens it): while
// it is shown, each five-second search round lists the devices on the LAN; when the user moves on
// to another step the search stops, and it starts again when the user comes back.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class OnlineSearchFragmentTest {

    @Test
    public void theSearchRunsWhileThePageIsShownAndStopsWhenLeft() {
        onLan("10.0.0.21", "OS00000021");
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), AddDeviceActivity.class).putExtra("addWay", 101);
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceAddNavigator.AddOnlineSearch(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof OnlineSearchFragment);
        ListView list = page.getView().findViewById(ViewIds.device_listview);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(list.getAdapter());
        int found = list.getAdapter().getCount();
        assertTrue(found > 0);

        // The user moves on to the type page; a device that comes up meanwhile is not searched for.
        DeviceAddNavigator.showDeviceTypeSelect(page);
        shadowOf(Looper.getMainLooper()).idle();
        onLan("10.0.0.22", "OS00000022");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(found, list.getAdapter().getCount());

        // Back on the search page, the next round finds it.
        activity.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(found + 1, list.getAdapter().getCount());
    }

    // A device at ip that a LAN search answers with serial sn.
    private static void onLan(String ip, String sn) {
        INetSDK.LoginEx2(ip, 37777, "admin", "admin", 0, null, null, 3000);
        INetSDK.StartSearchDevices(info -> {
            if (ip.equals(StringUtility.byteArray2String(info.szIP))) {
                System.arraycopy(sn.getBytes(StandardCharsets.UTF_8), 0, info.szSerialNo, 0, sn.length());
            }
        });
    }
}
