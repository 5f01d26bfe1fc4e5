/*
 * Tests the deposit pages under Robolectric. The first test opens DeviceDepositActivity with one
 * device and a company id, answers its period picker with a result and waits for the health box to
 * become selected. It then ticks the agreement to enable confirm and waits for the page to finish
 * with RESULT_OK and the success toast. The second test drives MultiDepositActivity: a card click
 * starts a scan for result, the scan's answer starts DeviceDepositActivity, and that page's
 * RESULT_OK makes the multi-deposit page finish with the same code.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.sharedeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.ids.ViewIds;

// Deposit: the devices picked on the multi-deposit page are deposited with the scanned
// company once a period is chosen and the agreement is ticked; the cloud accepts and the page closes.
// The multi-deposit page stays open under the deposit page started after a company scan, for its result.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceDepositActivityTest {

    @Test
    public void depositWithPeriodAndTicksIsSentAndClosesThePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SN-DEPOSIT-1");
        cloudDevice.setDeviceName("Gate camera");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(device);
        // The device list, company id and operate type are passed as intent extras when the page
        // is built.
        Intent intent = new Intent(context, DeviceDepositActivity.class)
                .putExtra("deviceList", devices)
                .putExtra("companyId", "88")
                .putExtra("operateType", "1");
        DeviceDepositActivity activity = Robolectric.buildActivity(DeviceDepositActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(ViewIds.end_time_area).performClick();
        // Tapping the end time area must start DepositTimeActivity for a result. receiveResult
        // then returns time 30 and lastSelect 1 directly, without running the picker.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(DepositTimeActivity.class.getName(), picker.getComponent().getClassName());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("time", 30).putExtra("lastSelect", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // The company's details arrive from the cloud and tick the health box of a new deposit.
        for (int i = 0; i < 100 && !activity.findViewById(ViewIds.device_heath_check).isSelected(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.findViewById(ViewIds.device_heath_check).isSelected());
        // Confirm stays disabled while the agreement is unticked, even with the period and the
        // health check already set.
        assertFalse(activity.findViewById(ViewIds.title_right_text).isEnabled());
        activity.findViewById(ViewIds.protocol_iv).performClick();
        assertTrue(activity.findViewById(ViewIds.title_right_text).isEnabled());

        activity.findViewById(ViewIds.title_right_text).performClick();
        // Submitting goes to the cloud, so the test polls in the same way until the page is
        // finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // The caller receives RESULT_OK together with the success toast.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(context.getString(StringResourceIds.deposit_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedCompanyDepositResultReachesTheMultiDepositPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted in advance so that no permission request comes between the
        // card click and the started scan.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SN-DEPOSIT-2");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        // setCheck(true) marks the device as picked in the list shown below.
        device.setCheck(true);
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(device);
        MultiDepositActivity<?> page = Robolectric.buildActivity(MultiDepositActivity.class).setup().get();
        page.showDeviceList(devices);
        ShadowActivity shadow = shadowOf(page);

        page.findViewById(ViewIds.device_manager_device_card).performClick();
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        // The scan returns a company id and name. The page then starts the deposit page for result
        // straight away, and the next line reads that request.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("companyId", "88").putExtra("companyName", "Guard Co"));
        ShadowActivity.IntentForResult deposit = shadow.getNextStartedActivityForResult();
        assertEquals(DeviceDepositActivity.class.getName(), deposit.intent.getComponent().getClassName());
        // Both the target class and request code 218 are fixed here, so the deposit's answer must
        // come back under that code.
        assertEquals(218, deposit.requestCode);
        // the page waits for the deposit's answer and passes a success on
        assertFalse(page.isFinishing());
        // receiveResult calls the page's onActivityResult directly, so finishing can be asserted
        // without idling the looper.
        shadow.receiveResult(deposit.intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
