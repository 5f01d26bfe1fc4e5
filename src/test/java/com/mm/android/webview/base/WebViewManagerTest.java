/*
 * Checks that a WebView set up by WebViewManager answers yllocalimage requests with a file's raw
 * bytes when the file is in the app's external files folder, and with null when it is in the app's
 * internal files folder. The request helper skips the page and calls the view's WebViewClient
 * directly with a minimal WebResourceRequest. It reads that client back through Robolectric's
 * shadow, so attach must run first. Page is a callback that does nothing beyond giving a coroutine
 * scope.
 */
package com.mm.android.webview.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.BaseApp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Web container: a page shows a local picture through the yllocalimage address of its file; the
// pictures of the app's own folder on external storage are served, the app's private files are not.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WebViewManagerTest {

    @Test
    public void localImageServesOnlyTheAppFolder() throws IOException {
        // setup() takes the activity through create, start and resume, so it can host the WebView
        // and give both file directories.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView view = new WebView(activity);
        new WebViewManager().attach(activity, view, new Page());

        // getExternalFilesDir(null) is the app's own folder on external storage, the place the
        // client is expected to serve from.
        File snapshot = new File(activity.getExternalFilesDir(null), "snapshot.png");
        Files.write(snapshot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        WebResourceResponse served = request(view, snapshot);
        // The stream must give back exactly the four bytes written, so the file is passed through
        // unchanged.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, served.getData().readAllBytes());

        File settings = new File(activity.getFilesDir(), "account.xml");
        Files.write(settings.toPath(), "<password>Secret7788</password>".getBytes(StandardCharsets.UTF_8));
        // A null response means the client did not intercept, so the page gets nothing from the
        // internal file.
        assertNull(request(view, settings));
    }

    /** What the web view gets when its page asks for file as a yllocalimage address. */
    private static WebResourceResponse request(WebView view, File file) {
        final Uri url = Uri.parse("yllocalimage://" + file.getPath());
        return shadowOf(view).getWebViewClient().shouldInterceptRequest(view, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return url;
            }

            @Override
            public boolean isForMainFrame() {
                // A subframe request with no redirect, no gesture, GET and no headers is the plain
                // shape of an image a page loads.
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }

    private static final class Page implements WebPageCallback {
        @Override
        public void onPageStarted() {
        }

        @Override
        public void onPageFinished() {
        }

        @Override
        public void onPageError(String title) {
        }

        @Override
        public void onNetworkAvailable() {
        }

        @Override
        public CoroutineScope getCoroutineScope() {
            // A new main-dispatcher scope is made on each call.
            return CoroutineScopeKt.MainScope();
        }

        @Override
        public void onNetworkRecovered() {
        }
    }
}
