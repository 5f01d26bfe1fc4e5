/*
 * The page side of the H5 bridge as the plugins and the bridge helpers see it: the activity that
 * hosts the page, the way a message from the page's script comes in, and the way native code runs
 * script in the page. BridgeWebViewController is the one engine.
 */
package jsbridge;

import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentActivity;

public interface JsEngine {

    FragmentActivity getActivity();

    /**
     * A message the page posted through the dhBridge JavaScript interface, as JSON text.
     */
    void dispatchBridgeMessage(String message);

    /**
     * Runs the script in the page; the callback, if any, receives the script's result.
     */
    void evaluateJavascript(String js, ValueCallback<String> callback);
}
