/*
 * Drives two tool pages under Robolectric and checks each against the account's cloud API. A scan
 * result fed to the reset-instruction page must end up showing the safe code the cloud issues for
 * that same code. A key entered for a scanned device must make the add-key page finish and the
 * device appear among the account's related devices. Both tests poll through the shared idle
 * helper, because the pages answer asynchronously and the main looper must be drained repeatedly
 * until the result shows.
 */
package com.mm.android.phone.me.checkTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.phone.more.RstDevPswInstructionActivity;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.device.ApplyForDeviceSafeCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import session.AppManager2;

// Tools: the code of a device's password reset QR code, scanned on the reset page, gets the
// safety code from the cloud (the in-process stand-in), which the page shows; a device key QR
// code's device, with the key typed on the add-key page, is related to the account at the cloud
// and shows in the device key list.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceKeyToolsTest {

    @Test
    public void scannedResetCodeShowsTheCloudsSafetyCode() throws Exception {
        // A nanoTime suffix makes the scanned code unique per run, so no earlier run's code can
        // match it.
        String scanned = "RST" + System.nanoTime();
        RstDevPswInstructionActivity page = Robolectric.buildActivity(RstDevPswInstructionActivity.class).setup().get();
        TextView code = page.findViewById(ViewIds.s);
        // Request code 101 with a "result" extra imitates the scanner returning its text to the
        // page.
        shadowOf(page).callOnActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("result", scanned));
        // Polls up to 100 times, about 2 seconds of sleeps, until the safe-code view has text; if
        // it never fills, the final equality fails instead of the test hanging.
        for (int i = 0; i < 100 && code.getText().length() == 0; i++) {
            idle();
        }
        // Asks the cloud again for the same code, so the assertion holds only if repeated requests
        // for one code get the same safe code.
        ApplyForDeviceSafeCode request = new ApplyForDeviceSafeCode();
        request.data.code = scanned;
        ApplyForDeviceSafeCode.Response issued = ApiClient2.getInstance().request(request, 1000);
        assertEquals(issued.data.Safecode, code.getText().toString());
    }

    @Test
    public void deviceKeyAddedShowsInTheKeyList() throws Exception {
        String sn = "KEY" + System.nanoTime();
        // The scanned QR content is built as JSON with the unique serial and a device type, then
        // parsed into the entity the page reads from its extra.
        DeviceRelateEncryptInfo scanned = new Gson().fromJson("{\"sn\":\"" + sn + "\",\"DeviceType\":\"IPC\"}", DeviceRelateEncryptInfo.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddDeviceKeyActivity.class).putExtra("DeviceRelateEncryptInfo", scanned);
        AddDeviceKeyActivity<?> page = Robolectric.buildActivity(AddDeviceKeyActivity.class, start).setup().get();
        ((EditText) page.findViewById(ViewIds.et_pwd)).setText("Key12345");
        ((EditText) page.findViewById(ViewIds.et_pwd_safe)).setText("Key12345");
        // The title bar's right text sits inside a clickable container, so the click goes to its
        // parent.
        CommonTitle title = page.findViewById(ViewIds.title);
        ((View) title.getTextViewRight().getParent()).performClick();
        // The page finishing is taken as the sign that the relation was accepted; polling stops
        // there or after about 2 seconds.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            idle();
        }
        assertTrue(page.isFinishing());
        boolean listed = false;
        // Scans the related devices for the new serial; the |= keeps the flag set once any entry
        // matches.
        for (RelateDeviceInfo device : AppManager2.getDeviceCloudApi().listRelateDevices(0, 100, 1000)) {
            listed |= sn.equals(device.getSn());
        }
        assertTrue(listed);
    }

    /**
     * Sleeps 20 ms so background work can post its result, then runs everything queued on the main
     * looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
