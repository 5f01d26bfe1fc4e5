/*
 * Robolectric tests of the group manager page reached by route and of GroupManager2's remote group
 * calls. Each test sets up the router, points TestGateway at the cloud and initialises
 * GroupManager2's remote API before the page opens. The first creates a group through the page's
 * dialog, checks the list's first row, then renames and deletes it through GroupManager2. The
 * second wraps the real GroupApi in a dynamic proxy whose addGroup answers success without an id,
 * and restores the real API in finally because GroupManager2's instance is shared.
 */
package com.ralrevel.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.ralrevel.bean.GroupEntity;
import com.ralrevel.smbhomeandroid.bean.AddGroupResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import api.GroupApi;
import app.ids.ViewIds;
import app.resources2.StringResourceIds;
import group.GroupManager2;
import retrofit2.Call;
import retrofit2.Response;
import router.RouteNavigator;

// Device groups: the home popup's group manager route opens the group list; creating a group
// there sends its name to the group service (the cloud stand-in's gateway) and the list then shows
// the new group; renaming and deleting it (the group repository's calls of the rename page and the
// list's delete) change what the service keeps. A create that the service answers without an id
// stores nothing and is not reported as created.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class GroupManagerActivityTest {

    @Test
    public void createdGroupIsShownInTheGroupList() {
        Application app = RuntimeEnvironment.getApplication();
        // Order matters: the router must know the app before navigation, and the remote API is
        // built after the gateway is set to the cloud.
        RouteNavigator.init(app);
        TestGateway.useCloud();
        GroupManager2 groups = GroupManager2.Companion.getInstance();
        groups.initRemoteApi();

        // Navigation starts the activity through the app, so the intent is taken from the shadow
        // and built by hand.
        RouteNavigator.getInstance().build("/moduleGroup/groupManager").navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        GroupManagerActivity activity = Robolectric.buildActivity(GroupManagerActivity.class, opened).setup().get();
        activity.findViewById(ViewIds.actv_create_group).performClick();
        // Idling lets the create dialog appear before its input is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(ViewIds.input)).setText("Office");
        activity.findViewById(ViewIds.submit_button).performClick();

        RecyclerView list = activity.findViewById(ViewIds.rv_group_list);
        // The create request answers asynchronously, so the test waits until the adapter holds an
        // item.
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems().isEmpty());
        // The list is measured and laid out so it creates its child views; otherwise getChildAt(0)
        // would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Office", ((TextView) list.getChildAt(0).findViewById(ViewIds.actv_group_name)).getText().toString());

        // The group is found by name because its id comes from the service; get() throws if the
        // group is missing.
        GroupEntity office = groups.getGroupList().stream().filter(group -> "Office".equals(group.getGroupName())).findFirst().get();
        // Each call returns true on success, and the follow-up read shows the service kept the
        // change.
        assertTrue(groups.modifyGroupName(office.getGroupId(), "Studio"));
        assertTrue(groups.getGroupList().stream().anyMatch(group -> "Studio".equals(group.getGroupName())));
        assertTrue(groups.deleteGroups(Collections.singletonList(office.getGroupId())));
        assertTrue(groups.getGroupList().stream().noneMatch(group -> office.getGroupId().equals(group.getGroupId())));
    }

    @Test
    public void createAnsweredWithoutIdDoesNotClaimSuccess() {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.init(app);
        TestGateway.useCloud();
        GroupManager2 groups = GroupManager2.Companion.getInstance();
        groups.initRemoteApi();
        // The real API is kept both to delegate to and to restore afterwards.
        GroupApi cloud = groups.getApi();
        // success is true and code "10000", but no id is set: the case under test.
        AddGroupResp noId = new AddGroupResp();
        noId.success = true;
        noId.code = "10000";
        // Only execute returns the canned response; every other Call method returns null and does
        // nothing.
        Call<?> answer = (Call<?>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> "execute".equals(method.getName()) ? Response.success(noId) : null);
        // addGroup gets the canned call; every other method goes to the real API.
        groups.setRemoteApi((GroupApi) Proxy.newProxyInstance(GroupApi.class.getClassLoader(), new Class<?>[]{GroupApi.class},
                (proxy, method, args) -> "addGroup".equals(method.getName()) ? answer : method.invoke(cloud, args)));
        try {
            RouteNavigator.getInstance().build("/moduleGroup/groupManager").navigation();
            GroupManagerActivity activity = Robolectric.buildActivity(GroupManagerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            activity.findViewById(ViewIds.actv_create_group).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((TextView) activity.findViewById(ViewIds.input)).setText("Office");
            activity.findViewById(ViewIds.submit_button).performClick();
            // A dialog that was shown and is no longer showing marks the end of the create
            // request.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
            // Passes when no toast was shown or the latest toast's text is not the create-success
            // message.
            Toast shown = ShadowToast.getLatestToast();
            assertFalse(shown != null && app.getString(StringResourceIds.Common_Create_Group_Success)
                    .equals(((TextView) shown.getView().findViewById(ViewIds.toast_text)).getText().toString()));
        } finally {
            // Restored in finally so a failure does not leave the proxy in the shared
            // GroupManager2.
            groups.setRemoteApi(cloud);
        }
    }

    /**
     * Idles before and after each 50 ms sleep so results posted during the sleep run before the
     * check; up to 100 rounds, about 5 s.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
