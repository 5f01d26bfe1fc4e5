/*
 * Drives one bridge-backed WebView that hosts sub-apps and is lent to one activity at a time.
 * MicroAppManager hands out an instance only while its status is AVAILABLE. attachActivity points
 * the view's MutableContextWrapper at the activity, tags the view with the activity's hash code
 * and watches its lifecycle. On ON_DESTROY, releaseForActivity detaches the view and returns it to
 * AVAILABLE if the tag still matches. openSubApp turns a sub-app URL into a goSubApp bridge call,
 * and every script evaluation is moved onto the main thread.
 */
package app.selritor;

import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.landatix.BridgeWebViewController;
import com.huatech.selritor.MicroStatus;
import com.huatech.selritor.bean.SubAppBean;

import ec.LogUtil;

import java.net.URLDecoder;

import org.json.JSONObject;

public class SelriTorView extends BridgeWebViewController {

    /**
     * Starts as AVAILABLE so a newly loaded view can be lent out; it changes only through
     * markActive and markAvailable.
     */
    private MicroStatus status = MicroStatus.AVAILABLE;

    /**
     * Shared by every instance and bound to the main looper, so scripts posted from any thread run
     * on the main thread.
     */
    private static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public SelriTorView(WebView webview, FragmentActivity activity) {
        super(webview, activity);

    }

    public boolean isAvailable() {
        return status == MicroStatus.AVAILABLE;
    }
    @Override
    public void destroy() {

    }
    private static void logSubAppResponse(String s) {
        LogUtil.info("gpSubApp onReceiveValue: " + s);
    }
    public void openSubApp(String subAppPath) {
        notifyPageOpen();
        try {
            String path = UrlPaths.extractPath(subAppPath);
            if(TextUtils.isEmpty(path)) {
              return;
            }
            SubAppBean subAppBean = MicroAppManager.getSubAppBean(path);
            JSONObject jsonObject = buildSubAppParams(subAppPath, subAppBean != null ? subAppBean.getName() : "" );
            String params = jsonObject.toString();
            LogUtil.info("load subApp, path: " + path + " params: " + params);
            callJsHandler2("goSubApp", params,
                    s -> { logSubAppResponse(s); });
        } catch (Exception e) {
            LogUtil.error("Invalid URL: " + subAppPath, e);
        }
    }
    /**
     * While the view is ACTIVE, isAvailable is false, so MicroAppManager's lookup returns null
     * instead of lending this view to a second activity.
     */
    public void markActive() {
        logging.AppLogger.INSTANCE.log("SelriTor","mark selriTorView active");
        status = MicroStatus.ACTIVE;
    }
    public void markAvailable() {
        logging.AppLogger.INSTANCE.log("SelriTor","mark selriTorView available");
        status = MicroStatus.AVAILABLE;
    }

    /**
     * 通知页面打开
     */
    public void notifyPageOpen() {
        callJsHandler2("onPageOpen", "", null);
    }

    private void onLifecycleEvent(FragmentActivity activity, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseForActivity(activity);
        }
    }

    /**
     * A null activity sends the context back to the application context, with no tag and no
     * observer. Each non-null call adds another lifecycle observer and overwrites the tag, so only
     * the most recently attached activity can later release the view.
     */
    public void attachActivity(FragmentActivity activity) {
        this.activity = activity;
        View webView = getWebView();
        // Swapping the context needs the MutableContextWrapper that MicroAppManager.createWebView
        // builds; with any other context, only the activity field changes.
        if (webView != null && webView.getContext() instanceof MutableContextWrapper) {
            if (activity == null) {
                ((MutableContextWrapper) webView.getContext()).setBaseContext(MicroAppManager.getAppContext());
            } else {
                ((MutableContextWrapper) webView.getContext()).setBaseContext(activity);
                // The tag is an Integer whose hashCode equals the activity's hash code, and
                // releaseForActivity compares exactly that value.
                webView.setTag(activity.hashCode());
                SelriTorView self = this;
                activity.getLifecycle()
                        .addObserver(
                                (LifecycleEventObserver) (owner, event) -> self.onLifecycleEvent(activity, owner, event));
            }
        }
    }

    private void restoreBaseContext() {
        View webView = getWebView();
        if (webView != null && webView.getContext() instanceof MutableContextWrapper && getActivity() != null) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(getActivity().getApplicationContext());
        }
    }

    /**
     * Synchronized on this instance so two releases cannot interleave. The steps run in order:
     * tell the page, drop any custom view from the window, detach the view from its parent, clear
     * the client and the activity, then mark AVAILABLE. A call from any activity other than the
     * last one attached only logs.
     */
    public void releaseForActivity(FragmentActivity activity) {
        synchronized (this) {
            View view = getWebView();
            if (view != null && (view.getTag().hashCode() == activity.hashCode())) {
                callJsHandler2("onPageDestroy", "", null);
                logging.AppLogger.INSTANCE.log("SelriTor","context check pass, can remove when destroy");
                if (customView != null) {
                    getActivity().getWindowManager().removeViewImmediate(customView);
                    customView = null;
                }
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    // Must run before the activity field is cleared below, because
                    // restoreBaseContext reads getActivity. It runs only when the view had a
                    // parent.
                    restoreBaseContext();
                }
                userWebViewClient = null;
                this.activity = null;
                markAvailable();
            } else {
                logging.AppLogger.INSTANCE.log("SelriTor","context check fail, cant remove");
            }
        }
    }

    /**
     * Always runs on the main thread through mainHandler. With no WebView it returns without ever
     * calling the callback. A null result reaches the callback as an empty string, and an
     * exception from the callback is logged, not passed on.
     */
    private void evaluateJs(String command, final ValueCallback<String> callback) {
        LogUtil.info("evaluateJavaScript command " + command);
        try {
            WebView webView = getWebView();
            if (webView == null) {
                LogUtil.info("WebView is not available for JavaScript evaluation");
                return;
            }

            webView.evaluateJavascript(command, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (callback != null) {
                        try {
                            LogUtil.info("evaluateJavaScript response:  " + (s != null ? s : ""));
                            callback.onReceiveValue(s != null ? s : "");
                        } catch (Exception e) {
                            LogUtil.error("Error in evaluateJavaScript callback", e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.error("Error during JavaScript evaluation", e);
        }
    }

    /**
     * A null or empty command is dropped before posting, and its callback is never invoked.
     */
    @Override
    public void evaluateJavascript(String command, ValueCallback<String> callback) {
        if (TextUtils.isEmpty(command)) {
            LogUtil.info("Empty JavaScript command provided");
            return;
        }
        SelriTorView self = this;
        mainHandler.post(() -> self.evaluateJs(command, callback));
    }

    public static JSONObject buildSubAppParams(String subAppPath, String subAppName) {
        JSONObject result = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            result.put("subAppName", subAppName);
            // idx is the index just past the first question mark, or null when there is none. A
            // trailing question mark gives an empty query, which splits into one empty pair that
            // is logged as invalid.
            Integer idx = subAppPath.indexOf("?") == -1 ? null : subAppPath.indexOf("?") + 1;
            String queryString = null;
            if (idx != null) {
                queryString = subAppPath.substring(idx);
            }
            if (queryString != null) {
                String[] keyValuePairs = queryString.split("&");
                for (String pair : keyValuePairs) {
                    int eqIdx = pair.indexOf("=");
                    if (eqIdx != -1) {
                        String key = URLDecoder.decode(pair.substring(0, eqIdx), "UTF-8");
                        String val = URLDecoder.decode(pair.substring(eqIdx + 1), "UTF-8");
                        params.put(key, val);
                    } else {
                        LogUtil.info("Invalid query parameter format: " + pair);
                    }
                }
            }
            result.put("params", params);
        } catch (Exception e) {
            LogUtil.error("Error parsing query parameters from URL: " + subAppPath, e);
        }
        return result;
    }
}
