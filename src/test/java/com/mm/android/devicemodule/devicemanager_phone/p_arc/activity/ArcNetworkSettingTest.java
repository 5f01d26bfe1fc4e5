/*
 * A Robolectric test walks from the hub's network menu to its wired page, turns DHCP off, saves a
 * fixed address and reopens the page to find it. The cloud answer for the serial starts as a DHCP
 * address, so the first load shows 192.168.1.108. After the save, a second activity built from the
 * same Intent must show the new address, mask and gateway in an editable field. waitFor and text
 * keep the polling and the EditText reads short.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import session.AppManager2;

// Alarm hub: the hub's network settings (opened as the device settings page's gateway
// network row opens them: the Device and its serial) lead to the wired page, which saves the
// hub's fixed address on the device and shows it again when opened next.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcNetworkSettingTest {

    /**
     * Polls up to 100 times with 50 ms sleeps and a main looper idle, about 5 s in all. It returns
     * when the condition holds or time runs out and never fails itself, so the caller's assertion
     * decides.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(ArcWiredNetWorkSettingActivity<?> page, int id) {
        // The view is cast to EditText; an id that belongs to another view type throws
        // ClassCastException.
        return ((EditText) page.findViewById(id)).getText().toString();
    }

    @Test
    public void wiredPageSavesTheHubAddressAndShowsItAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-NET-1\",\"deviceName\":\"Hall hub\",\"deviceType\":11,"
                + "\"deviceModel\":\"ARC3000H\",\"userName\":\"admin\",\"isOnline\":\"true\",\"caps\":\"{}\"}", DeviceEntity.class);
        // The hub is kept in the account's device list as well as in the cloud answer below.
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(hub);
        // what the hub answers now: an address from DHCP
        TelberenService.getInstance().deviceReports("ARC-NET-1", JsonParser.parseString("{\"dhcpEnable\":true,"
                + "\"ipAddress\":\"192.168.1.108\",\"subnetMask\":\"255.255.255.0\",\"defaultGateway\":\"192.168.1.1\","
                + "\"dnsServers\":[\"192.168.1.1\",\"0.0.0.0\"],\"physicalAddress\":\"3c:ef:8c:00:00:01\"}").getAsJsonObject());
        Device device = new Device();
        // The IP field carries the serial, which is read back for the deviceSN extra.
        device.setIp("ARC-NET-1");
        device.setCloudDevice(hub);

        Intent intent = new Intent(app, ArcNetWorkSettingActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("deviceSN", device.getIp());
        ArcNetWorkSettingActivity menu = Robolectric.buildActivity(ArcNetWorkSettingActivity.class, intent).setup().get();
        // The menu's wired row starts the wired page, and its Intent is used twice: for the edit
        // and again for the reopen.
        menu.findViewById(ViewIds.wired_item).performClick();
        Intent wired = shadowOf(menu).getNextStartedActivity();
        assertEquals(ArcWiredNetWorkSettingActivity.class.getName(), wired.getComponent().getClassName());

        ArcWiredNetWorkSettingActivity<?> page = Robolectric.buildActivity(ArcWiredNetWorkSettingActivity.class, wired).setup().get();
        // A non-empty address field shows the first load has finished.
        waitFor(() -> text(page, ViewIds.ip_edit).length() > 0);
        assertEquals("192.168.1.108", text(page, ViewIds.ip_edit));
        // DHCP off, then a fixed address
        ((DHBasicTextView) page.findViewById(ViewIds.dhcp_item)).getRightIvView().performClick();
        ((EditText) page.findViewById(ViewIds.ip_edit)).setText("192.168.5.20");
        ((EditText) page.findViewById(ViewIds.subnet_edit)).setText("255.255.255.0");
        ((EditText) page.findViewById(ViewIds.gateway_edit)).setText("192.168.5.1");
        ((EditText) page.findViewById(ViewIds.dns1_edit)).setText("192.168.5.1");
        ((EditText) page.findViewById(ViewIds.dns2_edit)).setText("0.0.0.0");
        ((CommonTitle) page.findViewById(ViewIds.title)).findParentViewById(2).performClick();
        // The page finishing is the sign that the save went through. If it stays open, the wait
        // ends after about 5 s and the assertion fails.
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());

        // Built from the same Intent, so only what the save changed can differ from the first
        // load.
        ArcWiredNetWorkSettingActivity<?> again = Robolectric.buildActivity(ArcWiredNetWorkSettingActivity.class, wired).setup().get();
        waitFor(() -> text(again, ViewIds.ip_edit).length() > 0);
        // The address field must be editable on reopening, alongside the saved address, mask and
        // gateway.
        assertTrue(again.findViewById(ViewIds.ip_edit).isEnabled());
        assertEquals("192.168.5.20", text(again, ViewIds.ip_edit));
        assertEquals("255.255.255.0", text(again, ViewIds.subnet_edit));
        assertEquals("192.168.5.1", text(again, ViewIds.gateway_edit));
    }
}
