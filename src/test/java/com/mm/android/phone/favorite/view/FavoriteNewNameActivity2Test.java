/*
 * Stores a group named Yard for the user from getUsername(3). It then opens
 * FavoriteNewNameActivity2 with one ListElement under "datas" and the group's device type, ticks
 * the row labelled Yard and saves. The page must finish. Reading the group back through
 * GroupManager must then show the channel keyed by 41 with the value Gate cam-NVR.
 */
package com.mm.android.phone.favorite.view;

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
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import session.AppManager2;

// Favorites, saving channels into a favourite group: the page lists the groups of the device
// type; picking one and saving stores the passed channel in that group and closes the page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FavoriteNewNameActivity2Test {

    @Test
    public void pickedGroupReceivesTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        // the application's start sets this up
        SPUtils.init(app);
        // The same user string stores the group and reads it back, so both calls address that
        // user's groups.
        String user = AppManager2.getAccountProvider().getUsername(3);
        Group group = new Group();
        group.setGroupName("Yard");
        GroupManager.instance().addGroupBackId(group, app, user);

        ArrayList<ListElement> channels = new ArrayList<>();
        // After saving, 41 is the key the channel map is read with, and the expected value joins
        // Gate cam and NVR with a hyphen.
        channels.add(new ListElement(41, 0, "Gate cam", true, false, 4, "NVR", 1, false, 1, 0, 0));
        Intent open = new Intent(app, FavoriteNewNameActivity2.class)
                .putExtra("datas", channels).putExtra("deviceType", group.getDevType());
        FavoriteNewNameActivity2<?> page = Robolectric.buildActivity(FavoriteNewNameActivity2.class, open).setup().get();

        RecyclerView list = page.findViewById(ViewIds.favorite_file_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A fixed layout makes RecyclerView create row views. Only laid-out rows are checked, and
        // each one labelled Yard is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("Yard".contentEquals(((TextView) row.findViewById(ViewIds.file_name_tv)).getText())) {
                row.performClick();
            }
        }
        page.findViewById(ViewIds.save_btn).performClick();

        // The group is read back only once saving has finished the page.
        waitFor(page::isFinishing);
        assertEquals("Gate cam-NVR",
                GroupManager.instance().getGroupById(group.getGroupId(), app, user).getChannelMap().get(41));
    }

    /**
     * Up to 100 rounds of drain, a 50 ms sleep and drain again. An interrupt returns without the
     * final assertion.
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
