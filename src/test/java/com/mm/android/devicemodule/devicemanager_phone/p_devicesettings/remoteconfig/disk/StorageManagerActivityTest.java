/*
 * Drives the storage flow under Robolectric, starting from the device settings hub. The device is
 * stored in the account's local database and its card sizes are reported through TelberenService.
 * The hub is reached through RouteNavigator, and each next page is built from the intent
 * Robolectric recorded. The storage page must show the reported used and total sizes. Format,
 * confirmed in a dialog, must open the progress page, which finishes with the success toast and a
 * card whose used space reads 0.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.ralrevel.add_device.StringResourceIds;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Storage: the settings hub's storage row opens the storage page for a cloud camera; the page
// shows the card the camera reports to the cloud (its stand-in), and "format" starts the camera's
// card format, whose progress page ends with the success tip back on the storage page and the card
// empty.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class StorageManagerActivityTest {

    /**
     * Clicks the first TextView, depth-first, whose whole text equals the text, and returns
     * performClick's result; false means no match or a match with no click listener.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void storageRowShowsTheCardAndFormatRunsToSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Preferences, encryption, database and router are set up before the DAO and navigation
        // below use them.
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        TestGateway.useCloud();
        TelberenService.getInstance().deviceReports("DISK-SN-1", JsonParser.parseString(
                "{\"totalBytes\":68719476736,\"usedBytes\":17179869184,\"type\":\"normal\"}").getAsJsonObject());
        DeviceDao dao = DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3));
        // The device is added to the account's local database so the hub opens with a stored
        // device.
        dao.add(new Gson().fromJson("{\"sn\":\"DISK-SN-1\",\"deviceName\":\"Porch\",\"ability\":\"MultiFlag\",\"channelCount\":1}", DeviceEntity.class));
        Device device = dao.getDeviceBySN("DISK-SN-1").toDevice();

        RouteNavigator.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
                .withObject("device", device).withString("deposit", device.getDeposit()).navigation(app);
        DeviceFunctionCombineActivity<?> hub = Robolectric.buildActivity(DeviceFunctionCombineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        hub.findViewById(ViewIds.rl_special_device_storage).performClick();
        Intent toStorage = shadowOf(hub).getNextStartedActivity();
        // The storage row must lead to StorageManagerActivity.
        assertEquals(StorageManagerActivity.class.getName(), toStorage.getComponent().getClassName());

        StorageManagerActivity<?> page = Robolectric.buildActivity(StorageManagerActivity.class, toStorage).setup().get();
        // Waits until the capacity view exists before reading its text.
        waitFor(() -> page.findViewById(ViewIds.sdcard_storage_tv) != null);
        String capacity = ((TextView) page.findViewById(ViewIds.sdcard_storage_tv)).getText().toString();
        assertTrue(capacity, capacity.endsWith(" : 16.00G   " + app.getString(StringResourceIds.hdd_report_total_capacity) + " : 64.00G"));

        page.findViewById(ViewIds.sdcard_reset_rtv).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringResourceIds.disk_format_storage)));
        // A one-element array lets the lambda store the intent it finds, since locals captured by
        // a lambda must be effectively final.
        Intent[] toProgress = new Intent[1];
        waitFor(() -> (toProgress[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(StorageProgressActivity.class.getName(), toProgress[0].getComponent().getClassName());
        // The progress page is opened with percent "50".
        assertEquals("50", toProgress[0].getStringExtra("percent"));

        StorageProgressActivity progress = Robolectric.buildActivity(StorageProgressActivity.class, toProgress[0]).setup().get();
        waitFor(progress::isFinishing);
        String done = app.getString(StringResourceIds.dev_sdcard_format_success);
        // The success toast comes after the progress page finishes, so the wait covers it
        // separately.
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(progress.isFinishing());
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // After formatting, the device service reports 0 used space for the card.
        assertEquals(0, AppManager2.getDeviceService().getChannelStorage("DISK-SN-1", 15000).getUsedSpace());
    }
}
