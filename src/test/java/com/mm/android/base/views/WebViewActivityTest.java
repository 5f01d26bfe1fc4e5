/*
 * Several tests start one activity, take the intent it started from its shadow and build the next
 * activity from that intent, so the extras are exactly the ones the app sets. The web view renders
 * nothing here, so its loads are read from ShadowWebView: getLastLoadedUrl for addresses, and
 * getLastLoadDataWithBaseURL for HTML handed over as a string. Help documents are placed in
 * TelberenService first, and waitFor polls until the background answer has reached the screen.
 */
package com.mm.android.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.BaseApp;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.phone.adapter.HelperSearchAdapter;
import com.mm.android.phone.help.NewHelperSearchActivity;
import com.mm.android.phone.kotlin.UniAboutAndLegalActivity;
import com.mm.android.phone.kotlin.UniNewHelperActivity;
import com.telberen.client.TelberenService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.ids.ViewIds;

// Web container: the legal page's open-source row opens the web page with the open-source
// notice bundled in the app, and its web view loads that page; the help center's topics and search
// show the cloud's help documents.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WebViewActivityTest {

    @Test
    public void openSourceRowLoadsTheBundledPage() throws IOException {
        Activity legal = Robolectric.buildActivity(UniAboutAndLegalActivity.class,
                new Intent(BaseApp.Companion.getAppContext(), UniAboutAndLegalActivity.class)).setup().get();
        legal.findViewById(ViewIds.open_source_info).performClick();
        // getNextStartedActivity only returns the intent without launching it. The test then
        // builds WebViewActivity from it itself.
        Intent started = shadowOf(legal).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        Activity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        WebView view = web.findViewById(ViewIds.myWebView);
        // The row must point at the bundled asset path, not at a remote address.
        assertEquals("file:///android_asset/declare/opensource.html", shadowOf(view).getLastLoadedUrl());
        // the app holds the page, titled with the document's name
        try (InputStream page = web.getAssets().open("declare/opensource.html")) {
            // Reads the asset directly to show that the file is in the app's assets with the
            // expected title.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Open Source Licenses</title>"));
        }
    }

    // A page opened by its address loads twice (the first load and one reload) and then stays.
    @Test
    public void pageReloadsOnceAndThenStays() {
        String url = "https://example.com/guide.html";
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), WebViewActivity.class)
                .putExtra("URL", url).putExtra("webHelpDocumentTitle", "Guide");
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(ViewIds.myWebView);
        ShadowWebView page = shadowOf(view);
        // Keeps the activity's own client so the wrapper below can pass calls on to it.
        WebViewClient client = page.getWebViewClient();
        final int[] finished = {0};
        // Counts finished loads and passes only the first four on to the real client. From the
        // fifth on it stops, which bounds a cycle in which each finish starts another reload.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String finishedUrl) {
                // a page that kept reloading is stopped here
                if (++finished[0] < 5) {
                    client.onPageFinished(webView, finishedUrl);
                }
            }
        });
        // Sends the start and finish callbacks for the load begun when the page opened. They now
        // go to the counting wrapper.
        page.performSuccessfulPageLoadClientCallbacks();
        // the first load, begun while the page opened, completes; the reload it starts runs on
        page.getWebChromeClient().onProgressChanged(view, 100);
        page.getWebViewClient().onPageFinished(view, url);
        ShadowLooper.idleMainLooper();
        // The count of 2 is the finish from the simulated load plus the one sent just above. The
        // last loaded URL is still the page's own address.
        assertEquals(2, finished[0]);
        assertEquals(url, page.getLastLoadedUrl());
    }

    // Help center: a topic opens the web page with the cloud's help document of its type.
    @Test
    public void helpTopicShowsItsDocument() throws Exception {
        TelberenService.getInstance().putHelpDocument("help_Device", "Devices", "<p>Add a camera by its QR code.</p>");
        UniNewHelperActivity help = Robolectric.buildActivity(UniNewHelperActivity.class).setup().get();
        RecyclerView topics = help.findViewById(ViewIds.rv_help);
        // RecyclerView binds view holders only after measure and layout. A 1080×4000 area is large
        // enough for position 4 to be bound and clickable.
        topics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 1080, 4000);
        topics.findViewHolderForAdapterPosition(4).itemView.performClick(); // help_Device

        Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(ViewIds.myWebView);
        // The document arrives in the background, so the test waits until HTML has been handed to
        // the web view. That HTML must be the stored body unchanged.
        waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Add a camera by its QR code.</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

    // Help search: a word that two help documents hold lists both topics; a word none holds shows
    // the empty view.
    @Test
    public void helpSearchListsTheTopicsHoldingTheWord() throws Exception {
        TelberenService.getInstance().putHelpDocument("help_Playback", "Playback", "<p>Play a recording back.</p>");
        // This document holds "Recording" with a capital letter, while the search is for
        // "recording". Expecting it in the results means the match must ignore case. help_Home
        // holds neither form and is expected to stay out.
        TelberenService.getInstance().putHelpDocument("help_Message", "Messages", "<p>An alarm opens its Recording.</p>");
        TelberenService.getInstance().putHelpDocument("help_Home", "Home", "<p>The device list.</p>");
        UniNewHelperActivity help = Robolectric.buildActivity(UniNewHelperActivity.class).setup().get();
        help.findViewById(ViewIds.ll_search_head).performClick();
        Activity search = Robolectric.buildActivity(NewHelperSearchActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        TextView word = search.findViewById(ViewIds.cpet_helper_search_search_edit);
        RecyclerView results = search.findViewById(ViewIds.rv_search_result);

        word.setText("recording");
        // IME_ACTION_SEARCH starts the search as the keyboard's search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        HelperSearchAdapter found = (HelperSearchAdapter) results.getAdapter();
        assertEquals(2, found.getItemCount());
        // The two topics are compared as sets, so their order in the results does not matter.
        assertEquals(Set.of("help_Playback", "help_Message"), Set.of(found.getData(0).getResultType(), found.getData(1).getResultType()));

        word.setText("firmware");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "firmware" appears in none of the three documents, so the empty view must become
        // visible.
        waitFor(() -> search.findViewById(ViewIds.ll_no_search_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(ViewIds.ll_no_search_result).getVisibility());
    }
}
