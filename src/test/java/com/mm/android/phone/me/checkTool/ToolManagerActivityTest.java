/*
 * Opens the tool manager, follows its domain-check entry to the DNS check page and checks that
 * page end to end. The DNS server it shows comes from the link properties set on the shadow
 * connectivity service, and after a click the check's outcome view becomes visible with its text.
 */
package com.mm.android.phone.me.checkTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.Collections;

import app.ids.ViewIds;

// Tools: the mine tab opens the tool manager; its domain check entry opens the DNS check page,
// which shows the network's DNS server, resolves the P2P server with it (none configured here,
// so the local address) and shows the outcome.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ToolManagerActivityTest {

    @Test
    public void domainCheckEntryOpensDnsCheckAndShowsTheOutcome() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network's link properties are replaced with a single DNS server, so the page
        // has a known address to show and to resolve with.
        LinkProperties link = new LinkProperties();
        link.setDnsServers(Collections.singletonList(InetAddress.getByName("127.0.0.1")));
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ToolManagerActivity.class);
        ToolManagerActivity tools = Robolectric.buildActivity(ToolManagerActivity.class, start).setup().get();
        tools.findViewById(ViewIds.miv_domain_check).performClick();

        // Robolectric records started activities instead of launching them, so the intent is taken
        // and the DNS page is built from it by hand.
        Intent opened = shadowOf(tools).getNextStartedActivity();
        assertEquals(DnsCheckActivity.class.getName(), opened.getComponent().getClassName());
        DnsCheckActivity<?> dns = Robolectric.buildActivity(DnsCheckActivity.class, opened).setup().get();

        TextView server = dns.findViewById(ViewIds.f);
        TextView outcome = dns.findViewById(ViewIds.e);
        // The server text is already present right after setup, before any click.
        assertEquals("127.0.0.1", server.getText().toString());
        dns.findViewById(ViewIds.btn_check_ll).performClick();
        // Polls up to 100 times at 50 ms, about 5 seconds, until the outcome view shows, draining
        // the main looper each round so results posted by the check are delivered.
        for (int i = 0; i < 100 && outcome.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, outcome.getVisibility());
        assertEquals("Saved", outcome.getText().toString());
    }
}
