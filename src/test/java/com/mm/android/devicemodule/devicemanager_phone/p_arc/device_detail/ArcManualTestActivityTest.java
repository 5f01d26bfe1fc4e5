/*
 * Checks the manual test page. The test seeds the hub's reported testResult and testId and opens
 * the page with a nested bundle that allows only the first test. It checks that the second button
 * is disabled, taps the first, and polls the dialog's status text until it equals the
 * communication_normal string. The dialog is reached by reflection on the page's declared dialog
 * field, because the test needs that view after it is shown.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

// Alarm hub: the manual test page runs the hub's alarm-centre test (ManualTest) and its dialog
// shows the outcome the hub answers; a test the bundle does not allow cannot be started.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcManualTestActivityTest {

    @Test
    public void firstTestShowsTheHubsAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These reported values are what should turn into the communication_normal text checked at
        // the end.
        TelberenService.getInstance().deviceReports("ARC-MT-1",
                JsonParser.parseString("{\"testResult\":1,\"testId\":7}").getAsJsonObject());
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", new Gson().fromJson("{\"sn\":\"ARC-MT-1\",\"userName\":\"admin\",\"passWord\":\"pw\"}", DeviceEntity.class));
        bundle.putBoolean("first_can_manual_test", true);
        bundle.putBoolean("second_can_manual_test", false);
        // This page reads its arguments from a bundle nested under AppConstant.BUNDLE_KEY, not
        // from top-level extras.
        Intent intent = new Intent(app, ArcManualTestActivity.class).putExtra(AppConstant.BUNDLE_KEY, bundle);
        ArcManualTestActivity page = Robolectric.buildActivity(ArcManualTestActivity.class, intent).setup().get();
        // With second_can_manual_test false, the second button must already be disabled once setup
        // returns.
        assertFalse(page.findViewById(ViewIds.second_test_button).isEnabled());

        page.findViewById(ViewIds.first_test_button).performClick();
        // the answer comes at once here, so the waiting state may be skipped: read the dialog's text
        Field dialogField = ArcManualTestActivity.class.getDeclaredField("dialog");
        dialogField.setAccessible(true);
        // The dialog must exist when the click returns; otherwise get() yields null and this line
        // throws.
        TextView state = ((Dialog) dialogField.get(page)).findViewById(ViewIds.test_status_text);
        String normal = app.getString(StringResourceIds.communication_normal);
        // Up to 100 rounds of 50 ms, idling the main looper each time; contentEquals compares the
        // CharSequence without first converting it.
        for (int i = 0; i < 100 && !normal.contentEquals(state.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(normal, state.getText().toString());
    }
}
