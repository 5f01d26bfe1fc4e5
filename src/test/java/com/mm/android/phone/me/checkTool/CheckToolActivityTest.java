package com.mm.android.phone.me.checkTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.mobilecommon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// J22 check tools (the older tool list): its rows name the tools; the DNS row opens the DNS check.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CheckToolActivityTest {

    @Test
    public void dnsRowOpensTheDnsCheck() {
        // the application's start sets this up
        SPUtils.init(RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckToolActivity.class);
        CheckToolActivity page = Robolectric.buildActivity(CheckToolActivity.class, start).setup().get();
        RecyclerView list = page.findViewById(ViewIds.rv_tools);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View dns = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("TOOL_DNS".contentEquals(((TextView) row.findViewById(ViewIds.tool_bar_txt)).getText())) {
                dns = row;
            }
        }
        dns.performClick();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(DnsCheckActivity.class.getName(), opened.getComponent().getClassName());
    }
}
