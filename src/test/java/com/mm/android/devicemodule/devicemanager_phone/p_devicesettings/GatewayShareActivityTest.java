/*
 * Robolectric test that stores an alarm hub in the account's local device table, opens its share
 * page through the router, types an e-mail account and confirms twice: once in the title bar and
 * once in the dialog that follows. It then polls for the success toast and for the account field
 * being cleared. After that it calls the page's onActivityResult directly and polls until the
 * shared-user label shows its title. clickText reaches the dialog's confirm view by walking the
 * view tree.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.ralrevel.add_device.StringResourceIds;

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

// Sharing: an alarm hub's share page opens through the route the home list takes for a hub,
// an e-mail account typed in and confirmed is shared through the cloud, and the page says so.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class GatewayShareActivityTest {

    @Test
    public void typedAccountIsSharedThroughTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        // The hub is built by Gson from JSON, so its fields are set by their serialized names
        // rather than by setters.
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"SHARE-HUB-1\",\"deviceName\":\"Hall hub\",\"deviceType\":11,"
                + "\"userName\":\"admin\",\"passWord\":\"admin\"}", DeviceEntity.class);
        // The hub is stored in the table of the account that AppManager2's account provider names,
        // before the page opens and looks it up.
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(hub);

        RouteNavigator.init(app);
        // The device, as converted by toDevice, and its serial go as extras; the page is built
        // afterwards from the intent the router recorded.
        RouteNavigator.getInstance().build("/AlarmGatewayModule/activity/DeviceGateWayAddShareDCloudActivity")
                .withObject("device", hub.toDevice())
                .withString("deviceSN", "SHARE-HUB-1")
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        DeviceGateWayAddShareDCloudActivity<?> page = Robolectric.buildActivity(DeviceGateWayAddShareDCloudActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The confirm action is taken from the title bar by findParentViewById(2); it starts
        // disabled while the account field is empty.
        View confirm = ((CommonTitle) page.findViewById(ViewIds.common_title)).findParentViewById(2);
        assertTrue(!confirm.isEnabled());
        EditText account = page.findViewById(ViewIds.device_function_add_share_edittext);
        account.setText("friend@example.com");
        // Setting the text alone enables confirm, so the page reacts to text changes, not to focus
        // or key events.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the dialog's confirm view; if no view matches, nothing is clicked and the toast
        // poll below times out.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(StringResourceIds.mobile_common_confirm));

        String shared = page.getString(StringResourceIds.device_function_share_success);
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each round,
        // until the latest toast is the share success text.
        for (int i = 0; i < 100 && !shared.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(shared, ShadowToast.getTextOfLatestToast());
        // A successful share leaves the account field empty.
        assertEquals("", account.getText().toString());

        // Back from the share change page the shared users are read again, with their count.
        page.onActivityResult(222, Activity.RESULT_OK, null);
        // The shared-user label is polled in the same 100 by 50 ms way until its text equals the
        // shared-user title.
        TextView users = page.findViewById(ViewIds.dh_basic_view_shared_user);
        String titled = page.getString(StringResourceIds.device_function_shared_user);
        for (int i = 0; i < 100 && !titled.contentEquals(users.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(titled, users.getText().toString());
    }

    /**
     * Clicks every TextView in the tree whose text matches, not only the first; it reports nothing
     * when no view matches.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
