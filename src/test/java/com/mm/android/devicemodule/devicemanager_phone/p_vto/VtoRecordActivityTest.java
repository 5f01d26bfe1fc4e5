package com.mm.android.devicemodule.devicemanager_phone.p_vto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.BaseApp;
import com.mm.android.devicemodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Door station records: the record page opens for a site the way the door list starts it,
// labels its two tabs, and the door tab asks the cloud for the site's records; the cloud stand-in
// has none, so the tab shows its empty text.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VtoRecordActivityTest {

    @Test
    public void recordPageShowsTabsAndEmptyDoorRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity doorList = Robolectric.buildActivity(Activity.class).setup().get();
        VtoRecordActivity.Companion.start(doorList, "site-1");
        Intent started = shadowOf(doorList).getNextStartedActivity();
        assertEquals("site-1", started.getStringExtra("key_bundle_extra"));

        VtoRecordActivity activity = Robolectric.buildActivity(VtoRecordActivity.class, started).setup().get();
        View emptyView = null;
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            emptyView = activity.findViewById(R.id.layout_empty);
            if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                break;
            }
            Thread.sleep(50);
        }

        TextView firstTab = activity.findViewById(R.id.txt_tab_name);
        assertEquals(app.getString(R.string.mobile_native_open_door_record), firstTab.getText().toString());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(app.getString(R.string.mobile_native_vto_opendoor_record_no),
                ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());
    }
}
