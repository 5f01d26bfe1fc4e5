/*
 * Two scenario tests for favourite groups. Each writes its data straight into the local database
 * through DBHelper and the managers, then drives real pages under Robolectric. The first adds a
 * device with one channel plus a group, and opens the group's channel page. It follows the add
 * button to the device tree for a result, ticks the Porch row, saves, and hands the tree's result
 * back. The second hosts the favourites fragment in a bare FragmentActivity and drives create,
 * rename and delete through its name dialogs, popup menu and confirm dialog. The helpers lay views
 * out at 1080x1920 so RecyclerView creates rows, and waitFor polls for about five seconds.
 */
package com.mm.android.phone.favorite.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.BaseApp;
import com.fendarel.RouterProviders;
import com.galtedex.core.utils.ActivityUtils;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.phone.favorite.adapter.HomeFavoriteAdapter;
import com.ralrevel.add_device.StringResourceIds;
import com.ralrevel.home.ui.adapter.HomeListMode;
import com.ralrevel.home.viewmodel.HomeShareViewModel;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.widget.CommonTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Favorites: a favorite group's channel page adds channels through the device tree; the channel
// picked there and saved is then listed in the group. The home tab's favourites page creates a
// group through its name dialog, lists it, renames and deletes it through the group's menu.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FavoriteChannelListActivityTest {

    @Test
    public void channelPickedInTheDeviceTreeIsListedInTheGroup() {
        Application app = RuntimeEnvironment.getApplication();
        // The database must be initialised before any manager call below; the device, channel and
        // group all go through it.
        DBHelper.instance().init(app);
        Device device = new Device();
        device.setIp("cam-fav");
        device.setPort("37777");
        device.setUserName("admin");
        device.setPassWord("admin");
        device.setDeviceName("Porch");
        DeviceManager.instance().addDevice(device);
        // device.getId() is read after addDevice, so the id used to attach the single channel is
        // the one that add left on the object.
        ChannelManager.instance().insertChannelsByDid(device.getId(), 1, "Porch cam");
        Group group = new Group();
        group.setGroupName("Outside");
        // group.getGroupId() is read right after this for the intent extra, so this call is where
        // the group gets the id the page looks up.
        GroupManager.instance().addGroupBackId(group, app, AppManager2.getAccountProvider().getUsername(3));

        // as the favorites tab opens a group
        Intent open = new Intent(app, FavoriteChannelListActivity.class).putExtra("groupId", group.getGroupId());
        FavoriteChannelListActivity page = Robolectric.buildActivity(FavoriteChannelListActivity.class, open).setup().get();
        // Drains what the page posted while loading the group, before the add button is pressed.
        idle();
        page.findViewById(ViewIds.btn_add_channel).performClick();
        // The same intent is later handed to receiveResult, which matches results by it.
        Intent treeIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(DeviceTreeActivity.class.getName(), treeIntent.getComponent().getClassName());

        DeviceTreeActivity tree = Robolectric.buildActivity(DeviceTreeActivity.class, treeIntent).setup().get();
        RecyclerView devices = tree.findViewById(ViewIds.rv_device);
        // Waits until the adapter exists and reports rows. Without a measure and layout,
        // RecyclerView has no child views, so layout(devices) follows.
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0);
        layout(devices);
        // porch stays -1 when no laid-out row is named Porch. rows collects every name so the
        // assertion message shows what was listed.
        int porch = -1;
        StringBuilder rows = new StringBuilder();
        // Only rows that fit in the 1080x1920 layout are children, so Porch must be near enough
        // the top.
        for (int i = 0; i < devices.getChildCount(); i++) {
            String row = ((TextView) devices.getChildAt(i).findViewById(ViewIds.tv_name)).getText().toString();
            rows.append(row).append(';');
            if ("Porch".equals(row)) {
                porch = i;
            }
        }
        assertTrue(rows.toString(), porch >= 0);
        devices.getChildAt(porch).findViewById(ViewIds.iv_check).performClick();
        // findParentViewById(2) on the title is used as the save control. The wait lets the
        // selection reach it before it is pressed.
        View save = ((CommonTitle) tree.findViewById(ViewIds.title)).findParentViewById(2);
        waitFor(save::isEnabled);
        save.performClick();
        waitFor(tree::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tree).getResultCode());

        // The data intent is null, so the channel the page lists next can only come from what the
        // tree saved.
        shadowOf(page).receiveResult(treeIntent, Activity.RESULT_OK, null);
        RecyclerView channels = page.findViewById(ViewIds.group_channel_rv);
        waitFor(() -> channels.getAdapter().getItemCount() == 1);
        layout(channels);
        TextView name = channels.getChildAt(0).findViewById(ViewIds.item_channel_name);
        // contains rather than equals, so a label with extra text around the channel name still
        // passes.
        assertTrue(name.getText().toString(), name.getText().toString().contains("Porch cam"));
    }

    @Test
    public void favouritesPageCreatesRenamesAndDeletesAGroup() {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        // the application's start sets these up
        SPUtils.init(app);
        ActivityUtils.init(app);
        // the favourites tab's page, as the home pager gets it (group "-2")
        Fragment page = RouterProviders.providers.getHomeImplProvider().getFragment();
        assertTrue(page instanceof HomeFavoriteFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the "all" tab sets the shared card mode
        new ViewModelProvider(host).get(HomeShareViewModel.class).setListMode(HomeListMode.BIG_CARD);
        idle();
        // The suffix is System.nanoTime() modulo 100000, from 0 to 99999, so runs that share a
        // database rarely reuse a name. For example, 123456789 gives Garden56789.
        String name = "Garden" + System.nanoTime() % 100000;

        // The click opens a dialog fragment tagged create on the page's child fragment manager;
        // nameDialog looks it up by that tag.
        page.getView().findViewById(ViewIds.tv_create_favorite).performClick();
        nameDialog(page, "create", name);
        RecyclerView list = page.getView().findViewById(ViewIds.rv_favorite);
        // row returns null until the adapter is a HomeFavoriteAdapter and some child shows the
        // name, so this waits for both.
        waitFor(() -> row(list, name) != null);

        // the group's menu: rename
        row(list, name).findViewById(ViewIds.iv_more).performClick();
        idle();
        // The menu is the application's latest popup window. Its rename entry is found by text and
        // clicked through its nearest clickable ancestor.
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), app.getString(StringResourceIds.web_cos_rename));
        String renamed = name + "b";
        nameDialog(page, "edit", renamed);
        // Both conditions must hold, so the rename must replace the row rather than add a second
        // one.
        waitFor(() -> row(list, renamed) != null && row(list, name) == null);

        // the group's menu: delete, confirmed
        row(list, renamed).findViewById(ViewIds.iv_more).performClick();
        idle();
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), app.getString(StringResourceIds.common_title_del));
        // Delete opens a dialog first; nothing is removed until its confirm text is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), app.getString(StringResourceIds.mobile_common_confirm));
        waitFor(() -> row(list, renamed) == null);
        // Once the row is gone, volidateGroupName must return true for the renamed name.
        assertTrue(GroupManager.instance().volidateGroupName(renamed));
    }

    /** Types the name into the page's name dialog and confirms it. */
    private static void nameDialog(Fragment page, String tag, String name) {
        // Lets the dialog added by the click attach before it is looked up by tag (create or
        // edit).
        idle();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.getView().findViewById(ViewIds.et_name)).setText(name);
        ((CommonTitle) dialog.getView().findViewById(ViewIds.title)).findParentViewById(2).performClick();
        // Confirming removes the dialog from the child fragment manager, which is what ends this
        // wait.
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag(tag) == null);
    }

    /** The list's row of the named group, null when none shows it. */
    private static View row(RecyclerView list, String name) {
        // While the list still holds another adapter, no row can match.
        if (!(list.getAdapter() instanceof HomeFavoriteAdapter)) {
            return null;
        }
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(ViewIds.tv_name);
            // Rows without tv_name are skipped. contentEquals compares against whatever
            // CharSequence the label shows.
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        layout(root);
        View view = findText(root, text);
        assertTrue(text, view != null);
        // The matched label may have no listener, so the walk climbs to the first ancestor that
        // has one, such as a menu item's wrapping layout.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Drains what the click posted, such as a dialog or a fragment transaction.
        idle();
    }

    private static View findText(View view, String text) {
        // Depth-first, returning the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View list) {
        // Exact specs make a detached view size itself, so RecyclerView lays out only as many rows
        // as fit in 1920 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks first, then runs at most 100 rounds of drain, a 50 ms sleep and drain again. An
     * interrupt returns early without asserting; otherwise a condition that never holds fails the
     * test.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
