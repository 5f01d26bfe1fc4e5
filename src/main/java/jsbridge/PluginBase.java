/*
 * Base of the H5 bridge plugins. The plugin manager creates each plugin with its no-argument
 * constructor, sets engine, and calls the page and activity hooks on every plugin; a plugin
 * overrides the hooks it cares about, and its public methods are what the page calls.
 */
package jsbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;

public abstract class PluginBase {

    /**
     * The page this plugin serves; set by the plugin manager before any call.
     */
    public JsEngine engine;

    /**
     * Called first, through the bridge, with the page's settings for this plugin.
     */
    public void pluginInitialize(String settings) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The page is going away; a plugin drops what it holds.
     */
    public void destroy() {
    }

    /**
     * Runs the script stored in the named asset in the page and, off the main thread, waits until
     * the page has run it.
     */
    protected void injectJSCodeFromAsset(String assetName) throws IOException, InterruptedException {
        StringBuilder script = new StringBuilder();
        InputStream inputStream = engine.getActivity().getAssets().open(assetName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line = reader.readLine()) != null) {
            script.append(line).append('\n');
        }
        reader.close();
        final CountDownLatch completed = new CountDownLatch(1);
        engine.evaluateJavascript(script.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                completed.countDown();
            }
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        completed.await();
    }
}
