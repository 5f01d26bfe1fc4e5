/*
 * Runs the batch share flow against the cloud selected by TestGateway.useCloud. It clears the
 * account's devices, binds and reports one camera, then walks the pick page, the shared device
 * list, its permission list and the share confirmation. Each page is built from the intent the one
 * before it started. TestGateway.waitFor polls until asynchronous loads finish, and ListViews are
 * measured and laid out by hand so their rows exist to click. sharedUsers reads the account's
 * share list back to check the share was counted, and clickText presses dialog buttons by their
 * label.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.ralrevel.add_device.StringResourceIds;
import com.talberel.autonet.dhcorecommon.bean.GetShareDeviceListResp;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenService;
import com.telberen.client.api.device.manager.UserDeviceBind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.legacy.DeviceConfigApi;
import app.ids.ViewIds;
import router.RouteNavigator;

// Batch sharing, as the drawer's device-share entry opens it: a device the cloud lists as
// shareable is picked; on the next page its permission row opens the device's permission list,
// which shows how many users share it; the device is shared with a typed account after
// confirming, the cloud (its stand-in) counts the share, and the batch result page opens.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BatchShareTest {

    @Test
    public void pickedDeviceIsSharedWithTheTypedAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SPUtils and RouteNavigator are initialised, and the cloud chosen, before any page or
        // DeviceConfigApi call runs.
        SPUtils.init(app);
        RouteNavigator.init(app);
        TestGateway.useCloud();
        // the account holds one camera, online and shared with no one (devices other tests bound go)
        List<GetShareDeviceListResp.DataBean> held = DeviceConfigApi.getShareDeviceList("-1").data;
        // A null data list is treated as empty, so an account with no devices skips the unbind
        // loop.
        for (GetShareDeviceListResp.DataBean device : held == null ? new ArrayList<GetShareDeviceListResp.DataBean>() : held) {
            DeviceConfigApi.unbindDevice(device.deviceId, "", 0);
        }
        // Binds SN-B1 to the account, then reports its name, catalog and online flag so the pick
        // page can list it.
        UserDeviceBind bind = new UserDeviceBind();
        bind.data.deviceId = "SN-B1";
        ApiClient2.getInstance().request(bind, 1000);
        TelberenService.getInstance().deviceReports("SN-B1", JsonParser.parseString(
                "{\"deviceName\":\"Yard\",\"deviceCatalog\":\"IPC\",\"deviceOnline\":true}").getAsJsonObject());

        HomeDeviceShareActivity pick = Robolectric.buildActivity(HomeDeviceShareActivity.class,
                new Intent(app, HomeDeviceShareActivity.class)).setup().get();
        ListView devices = pick.findViewById(ViewIds.device_listview);
        // Exactly one device is expected, since every other one was unbound above.
        TestGateway.waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getCount() == 1);
        // A ListView creates its child rows only on layout. Without measure and layout,
        // getChildAt(0) would be null.
        devices.measure(1080, 1920);
        devices.layout(0, 0, 1080, 1920);
        // Ticking the row's share area picks the device before go_btn moves on.
        devices.getChildAt(0).findViewById(ViewIds.share_area_item).performClick();
        pick.findViewById(ViewIds.go_btn).performClick();

        // The next page's intent is read from the application's started-activity record, not the
        // pick activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        SharedDevieListActivity share = Robolectric.buildActivity(SharedDevieListActivity.class, next).setup().get();
        ListView picked = share.findViewById(ViewIds.lv_device_shared_permission);
        picked.measure(1080, 1920);
        picked.layout(0, 0, 1080, 1920);
        picked.getChildAt(0).findViewById(ViewIds.ll_permission).performClick();
        SharedDevicePermissionListActivity permissions = Robolectric.buildActivity(SharedDevicePermissionListActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        // The page asks for the device's users once it is built; a later ask reaches its collectors.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewModelProvider on the permission page returns the same instance the page itself uses,
        // so this request reaches the page's collectors.
        new ViewModelProvider(permissions).get(SharedDevicePermissionEditViewModel.class).getDeviceShareUsers("SN-B1");
        // The expected text formats the shared-count string with 0 and 16. The permission page
        // must show exactly this text.
        String counts = String.format(share.getString(StringResourceIds.home_module_device_shared_num_of_all), 0, 16);
        TextView shown = permissions.findViewById(ViewIds.m4);
        // waitFor returns quietly on timeout. The assertEquals after it is the real check.
        TestGateway.waitFor(() -> counts.contentEquals(shown.getText()));
        assertEquals(counts, shown.getText().toString());
        ((DeviceShareInputLayout) share.findViewById(ViewIds.input)).setText("friend@example.com");
        // The account is typed on the shared list page, and its share button opens a confirmation
        // dialog.
        share.findViewById(ViewIds.btn_device_share).performClick();
        // clickText clicks every view under the dialog's decor whose text equals the confirm
        // label.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), share.getString(StringResourceIds.mobile_common_confirm));

        Intent[] result = new Intent[1];
        // The result page starts only after the share request returns, so its intent is polled
        // for.
        TestGateway.waitFor(() -> (result[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The share count read back from the cloud must be one, up from none.
        assertEquals(1, sharedUsers("SN-B1"));
        assertEquals(BatchShareResultActivity.class.getName(), result[0].getComponent().getClassName());
        Robolectric.buildActivity(BatchShareResultActivity.class, result[0]).setup();
    }

    /**
     * Returns the share count of the device with a matching id, or -1 when the list lacks it,
     * which then fails the equality check.
     */
    private static int sharedUsers(String deviceId) throws Exception {
        for (GetShareDeviceListResp.DataBean device : DeviceConfigApi.getShareDeviceList("-1").data) {
            if (deviceId.equals(device.deviceId)) {
                return device.sharedUserCount;
            }
        }
        return -1;
    }

    /**
     * Clicks every TextView whose text equals the given one, searching the whole subtree instead
     * of stopping at the first match.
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
