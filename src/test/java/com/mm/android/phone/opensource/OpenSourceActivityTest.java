/*
 * Builds the open-source list and lays it out at 1080 by 1920 so that rows exist. It then checks
 * the second row's name and licence text, and that tapping the licence starts the common web view
 * with the licence address in its URL extra.
 */
package com.mm.android.phone.opensource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.base.views.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Open-source list: the page lists the components with their licences; tapping a licence
// opens the in-app web page at the licence's address.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class OpenSourceActivityTest {

    @Test
    public void licenceTapOpensTheLicencePage() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OpenSourceActivity.class);
        OpenSourceActivity page = Robolectric.buildActivity(OpenSourceActivity.class, start).setup().get();
        RecyclerView list = page.findViewById(ViewIds.rv_open_source);
        // The adapter is expected to hold 24 entries, so adding or removing a component changes
        // this count.
        assertEquals(24, list.getAdapter().getItemCount());
        // A RecyclerView creates no child rows until it is measured and laid out; without this
        // step getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Child index 1 equals adapter position 1 only because the list has not scrolled.
        View curl = list.getChildAt(1);
        assertEquals("curl", ((TextView) curl.findViewById(ViewIds.tv_name)).getText().toString());
        TextView licence = curl.findViewById(ViewIds.tv_licence);
        assertEquals("MIT", licence.getText().toString());
        licence.performClick();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The address is read from the URL extra, so the page must put it under that key for this
        // to be non-null.
        assertEquals("https://opensource.org/licenses/MIT", opened.getStringExtra("URL"));
    }
}
