package com.ralrevel.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.ralrevel.smbhomeandroid.bean.AddGroupResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import api.GroupApi;
import app.ids.ViewIds;
import group.GroupManager2;
import retrofit2.Call;
import retrofit2.Response;
import router.RouteNavigator;

// J5 device groups: the home popup's group manager route opens the group list; creating a group
// there sends its name to the group service and the list then shows the new group.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class GroupManagerActivityTest {

    @Test
    public void createdGroupIsShownInTheGroupList() {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.init(app);
        // the group service answers the add request with the new group's id
        GroupManager2.Companion.getInstance().setRemoteApi((GroupApi) Proxy.newProxyInstance(
                GroupApi.class.getClassLoader(), new Class<?>[]{GroupApi.class}, (proxy, method, args) -> {
                    assertEquals("addGroup", method.getName());
                    AddGroupResp resp = new AddGroupResp();
                    resp.success = true;
                    resp.code = "10000";
                    resp.data = new AddGroupResp.DataBean();
                    resp.data.id = "g-7";
                    return answer(resp);
                }));

        RouteNavigator.getInstance().build("/moduleGroup/groupManager").navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        GroupManagerActivity activity = Robolectric.buildActivity(GroupManagerActivity.class, opened).setup().get();
        activity.findViewById(ViewIds.actv_create_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(ViewIds.input)).setText("Office");
        activity.findViewById(ViewIds.submit_button).performClick();

        RecyclerView list = activity.findViewById(ViewIds.rv_group_list);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems().isEmpty());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Office", ((TextView) list.getChildAt(0).findViewById(ViewIds.actv_group_name)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static <T> Call<T> answer(T body) {
        return (Call<T>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> Response.success(body));
    }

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
