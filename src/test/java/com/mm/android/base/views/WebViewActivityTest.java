package com.mm.android.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.BaseApp;
import com.mm.android.phone.kotlin.UniAboutAndLegalActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ids.ViewIds;

// J23 web container: the legal page's open-source row opens the web page with the open-source
// notice bundled in the app, and its web view loads that page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WebViewActivityTest {

    @Test
    public void openSourceRowLoadsTheBundledPage() throws IOException {
        Activity legal = Robolectric.buildActivity(UniAboutAndLegalActivity.class,
                new Intent(BaseApp.Companion.getAppContext(), UniAboutAndLegalActivity.class)).setup().get();
        legal.findViewById(ViewIds.open_source_info).performClick();
        Intent started = shadowOf(legal).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        Activity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        WebView view = web.findViewById(ViewIds.myWebView);
        assertEquals("file:///android_asset/declare/opensource.html", shadowOf(view).getLastLoadedUrl());
        // the app holds the page, titled with the document's name
        try (InputStream page = web.getAssets().open("declare/opensource.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Open Source Licenses</title>"));
        }
    }
}
