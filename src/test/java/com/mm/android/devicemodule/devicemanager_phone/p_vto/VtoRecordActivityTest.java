package com.mm.android.devicemodule.devicemanager_phone.p_vto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.mm.android.devicemodule.R;
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Door station records: the record page opens for a site the way the door list starts it,
// labels its two tabs, and the door tab asks the cloud for the site's records; the cloud stand-in
// has none, so the tab shows its empty text. A record list's load-more that fails is asked again.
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

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagedList list = new PagedList();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        list.failNext = true;
        list.onLoadMore(list.getBinding().refreshLayout);
        list.onLoadMore(list.getBinding().refreshLayout);
        list.onLoadMore(list.getBinding().refreshLayout);
        // page 2 failed once, so it is asked again before page 3
        assertEquals(Arrays.asList(1, 2, 2, 3), list.pages);
    }

    /** A list whose pages each bring two rows, unless failNext makes the next page fail (no rows). */
    public static class PagedList extends BaseRecycleViewFragment<String> {
        final List<Integer> pages = new ArrayList<>();
        boolean failNext;

        @Override
        public void loadData(int pageIndex) {
            pages.add(pageIndex);
            if (failNext) {
                failNext = false;
                return;
            }
            getMAdapter().addMore(Arrays.asList("row", "row"));
        }

        @Override
        public int getTitleResId() {
            return R.string.mobile_native_open_door_record;
        }

        @Override
        public BaseRecycleAdapter<String> createAdapter() {
            return new BaseRecycleAdapter<String>(requireContext(), R.layout.item_record_door) {
                @Override
                protected void convert(View view, String data, int position) {
                }
            };
        }
    }
}
