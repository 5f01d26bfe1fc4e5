/*
 * Holds, in static state shared by every caller, the main apps read from config and one preloaded
 * WebView per main app, and lends those views to screens that open sub-apps. loadConfig feeds
 * applyMainApps, which tears down the old views, clears both maps, builds a small WebView for each
 * main app and listens for connectivity changes. A view enters selriTorViews only when its page
 * calls the mainAppLoaded bridge handler. onH5UIFinish records which sub-apps each main app has
 * mounted. Sub-app URLs are cut to paths by UrlPaths.extractPath and matched against SubAppBean
 * paths to find the owning main app and its view.
 */
package app.selritor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huatech.selritor.bean.MainAppBean;
import com.huatech.selritor.bean.MicroAppBean;
import com.huatech.selritor.bean.RelateSubAppBean;
import com.huatech.selritor.bean.SubAppBean;

import ec.ConfigReader;
import ec.LogUtil;
import ec.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class MicroAppManager {

    /**
     * Replaced wholesale by applyMainApps; it is also the lock that most lookups take while
     * scanning it.
     */
    private static final List<MainAppBean> mainApps = new ArrayList<>();

    /**
     * Keyed by main app path and filled only by onMainAppLoaded. A missing key means the page has
     * not reported loaded yet or the view was destroyed.
     */
    private static final Map<String, SelriTorView> selriTorViews = new HashMap<>();
    /**
     * Keys join the main app path and the sub-app name with no separator: "/main" and "cart" give
     * "/maincart". Only whether a key is present matters; stored values are always true.
     */
    private static final Map<String, Boolean> mountedSubApps = new HashMap<>();
    /**
     * setBaseUrl stores it without a trailing slash, and resolveUrl puts it in front of each main
     * app path.
     */
    private static String baseUrl = "";
    private static Gson gson = new Gson();
    private static Context appContext;
    /**
     * Reset on each receiver registration; connectivity broadcasts that arrive within 1000 ms of
     * it are ignored.
     */
    private static long registerTime = 0;
    /**
     * Extra fields merged into the getAppInfo reply; when null, the reply holds only the screen
     * size.
     */
    private static JSONObject appInfo = null;
    /**
     * Views created by createSelriTorView whose page has not yet called mainAppLoaded, keyed by
     * main app path.
     */
    private static final Map<String, SelriTorView> pendingViews = new HashMap<>();
    private static BroadcastReceiver registeredReceiver;

    public static Context getAppContext() {
        return appContext;
    }

    public static SelriTorView getWebViewForMainApp(String path) {
        if (!TextUtils.isEmpty(path) && selriTorViews.containsKey(path)) {
            return selriTorViews.get(path);
        }
        return null;
    }

    /**
     * Accepts a full URL and compares only its path. The first main app that owns that path
     * decides, and the result is null if that app's view has not loaded.
     */
    public static SelriTorView getWebViewForSubApp(String path) {
        final String path_ = UrlPaths.extractPath(path);
        synchronized (mainApps) {
            for (MainAppBean mainAppBean : mainApps) {
                for (SubAppBean subAppBean : mainAppBean.getSubApps()) {
                    if (path_.equals(subAppBean.getPath())) {
                        return getWebViewForMainApp(mainAppBean.getMainAppPath());
                    }
                }
            }
        }
        return null;
    }

    public static SubAppBean getSubAppBean(String path) {
        synchronized (mainApps) {
            for (MainAppBean mainAppBean : mainApps) {
                for (SubAppBean subAppBean : mainAppBean.getSubApps()) {
                    if (subAppBean.getPath().equals(path)) {
                        return subAppBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The view is built on a MutableContextWrapper over the application context, so
     * SelriTorView.attachActivity can later swap in an activity without rebuilding the view. It
     * sits in a 1-by-1 pixel FrameLayout added to the activity's content root, so the page loads
     * while taking up a single pixel.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    private static WebView createWebView(FragmentActivity activity) {
        WebView webView = new WebView(new MutableContextWrapper(activity.getApplicationContext()));
        WebSettings webSettings = webView.getSettings();
        configureWebSettings(webSettings);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        frameLayout.addView(webView);
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        rootView.addView(frameLayout);
        return webView;
    }

    private static void destroyView(SelriTorView view) {
        view.destroy();
        WebView webView = view.getWebView();
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.clearHistory();
        webView.destroy();
    }
    /**
     * Call setBaseUrl first, because applyMainApps resolves and loads every main app URL right
     * away.
     */
    public static void loadConfig(FragmentActivity activity, String configName) {
        String config = ConfigReader.readConfig(activity, configName);
        applyMainApps(activity, new Gson().fromJson(config, MicroAppBean.class).getMainAppList());
    }

    /**
     * Each call registers a new receiver on the application context, replacing the previous one,
     * and keeps this activity for later reloads. CONNECTIVITY_ACTION is sticky, so a broadcast arrives right after
     * registration, and the 1000 ms window drops it. Later broadcasts that report an available
     * network rebuild the missing views.
     */
    private static void registerNetworkReceiver(FragmentActivity activity) {
        registerTime = System.currentTimeMillis();
        BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (activity.isDestroyed()) {
                        if (registeredReceiver == this) {
                            appContext.unregisterReceiver(this);
                            registeredReceiver = null;
                        }
                        return;
                    }
                    if (System.currentTimeMillis() - registerTime < 1000) {
                        LogUtil.info("filter first network change action");
                        return;
                    }
                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isAvailable()) {
                        reloadMicroApps(activity);
                        LogUtil.info("network is available, reloadMicroApp");
                    } else {
                        LogUtil.info("network not available");
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // applyMainApps sets appContext before calling this method, so on that path registration
        // always happens.
        if (appContext != null) {
            if (registeredReceiver != null) {
                try {
                    appContext.unregisterReceiver(registeredReceiver);
                } catch (IllegalArgumentException e) {
                    LogUtil.info("previous network receiver already unregistered");
                }
            }
            registeredReceiver = networkReceiver;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(networkReceiver, intentFilter);
            }
        }
    }

    /**
     * Only main apps absent from selriTorViews get a new view, so loaded views are kept. A view
     * still loading is also absent, so it is destroyed and replaced by a new WebView.
     */
    public static void reloadMicroApps(FragmentActivity activity) {
        synchronized (mainApps) {
            for (MainAppBean mainApp : mainApps) {
                String mainAppPath = mainApp.getMainAppPath();
                if (!selriTorViews.containsKey(mainAppPath)) {
                    LogUtil.info("reload micro app, path = " + mainAppPath);
                    createSelriTorView(activity, mainAppPath);
                }
            }
        }
    }
    /**
     * The order matters. appContext is set before registerNetworkReceiver reads it. Old views are
     * detached, stopped and destroyed before the maps are cleared. mountedSubApps is cleared
     * because its keys name the old main apps. The new views are stored later by onMainAppLoaded,
     * not here.
     */
    private static void applyMainApps(FragmentActivity activity, List<MainAppBean> mainAppList) {
        mainApps.clear();
        mainApps.addAll(mainAppList);
        appContext = activity.getApplicationContext();
        for (Map.Entry<String, SelriTorView> entry : selriTorViews.entrySet()) {
            entry.getValue().destroy();
            View webView = entry.getValue().getWebView();
            if (webView != null && webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            entry.getValue().getWebView().stopLoading();
            entry.getValue().getWebView().clearHistory();
            entry.getValue().getWebView().destroy();
            ViewParent parent = entry.getValue().getWebView().getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(entry.getValue().getWebView());
            }
        }
        for (SelriTorView pending : pendingViews.values()) {
            destroyView(pending);
        }
        pendingViews.clear();
        selriTorViews.clear();
        mountedSubApps.clear();
        for (MainAppBean mainApp : mainApps) {
            createSelriTorView(activity, mainApp.getMainAppPath());
        }
        registerNetworkReceiver(activity);
    }

    /**
     * True for any configured sub-app path, whether or not its main app's view has loaded.
     */
    public static boolean hasSubApp(String path) {
        final String path_ = UrlPaths.extractPath(path);
        synchronized (mainApps) {
            for (MainAppBean mainAppBean : mainApps) {
                for (SubAppBean subAppBean : mainAppBean.getSubApps()) {
                    if (path_.equals(subAppBean.getPath())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stops at the first main app that owns the path and returns true only if that app has a
     * loaded view.
     */
    public static boolean hasLoadedSubApp(String path) {
        final String path_ = UrlPaths.extractPath(path);
        synchronized (mainApps) {
            for (MainAppBean mainAppBean : mainApps) {
                for (SubAppBean subAppBean : mainAppBean.getSubApps()) {
                    if (path_.equals(subAppBean.getPath())) {
                        return getWebViewForMainApp(mainAppBean.getMainAppPath()) != null;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when some main app that owns the path has its path plus the sub-app's name in
     * mountedSubApps. An empty path or an empty config gives false.
     */
    public static boolean isSubAppMounted(String path) {
        final String path_ = UrlPaths.extractPath(path);
        if (!TextUtils.isEmpty(path_) && !mainApps.isEmpty()) {
            for (MainAppBean mainAppBean : mainApps) {
                for (SubAppBean subAppBean : mainAppBean.getSubApps()) {
                    if (subAppBean.getPath().equals(path_)) {
                        String subAppName = subAppBean.getName();
                        if (mountedSubApps.containsKey(mainAppBean.getMainAppPath() + subAppName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches by substring, not equality. A reported "/shop" marks the sub-apps of a configured
     * "/shop/main", and one report can mark several main apps. Each related name is stored as the
     * configured path plus the name.
     */
    public static void markRelatedSubApps(ArrayList<RelateSubAppBean> relateSubApps) {
        LogUtil.info("putMounted, s: " + relateSubApps);
        for (RelateSubAppBean relateSubAppBean : relateSubApps) {
            for (MainAppBean mainAppBean : mainApps) {
                if (!TextUtils.isEmpty(mainAppBean.getMainAppPath())
                        && !TextUtils.isEmpty(relateSubAppBean.getMainAppPath())) {
                    if (mainAppBean.getMainAppPath().contains(relateSubAppBean.getMainAppPath())) {
                        for (String subAppName : relateSubAppBean.getRelatedSubApps()) {
                            mountedSubApps.put(mainAppBean.getMainAppPath() + subAppName, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes every key that begins with the given main app path, which covers all of that app's
     * path-plus-name entries. It locks mountedSubApps while iterating.
     */
    public static void removeMountedEntries(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        synchronized (mountedSubApps) {
            java.util.Iterator<Map.Entry<String, Boolean>> i = mountedSubApps.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<String, Boolean> e = i.next();
                if (e.getKey().startsWith(path)) {
                    i.remove();
                }
            }
        }
    }

    /**
     * Each main app that owns the path loses its view from the map first, so later lookups return
     * null and reloadMicroApps would rebuild it. releaseForActivity then detaches the view only if
     * this activity attached it last. That main app's mounted marks are cleared after its sub-apps
     * are scanned.
     */
    public static void destroyMicroAppForSubApp(FragmentActivity activity, String url) {
        final String path = UrlPaths.extractPath(url);
        for (MainAppBean mainAppBean : mainApps) {
            boolean needRemove = false;
            for (SubAppBean subAppBean : mainAppBean.getSubApps()) {
                if (path.equals(subAppBean.getPath())) {
                    SelriTorView webView = selriTorViews.remove(mainAppBean.getMainAppPath());
                    if (webView != null) {
                        webView.releaseForActivity(activity);
                    }
                    needRemove = true;
                }
            }
            if (needRemove) {
                removeMountedEntries(mainAppBean.getMainAppPath());
            }
        }
    }

    /**
     * Turns on scripts, DOM storage and the database, turns off file-URL cross-origin access and
     * zoom, and lays the page out with a wide viewport in overview mode.
     */
    private static void configureWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Appends a fixed suffix to the user agent the platform reports instead of replacing it.
        String originalUA = settings.getUserAgentString();
        settings.setUserAgentString(originalUA + " dhb/2.0");

        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
    }

    /**
     * An empty path creates nothing. The three handlers are registered before loadUrl so the page
     * can call them as soon as it runs. The controller is kept nowhere until the page calls
     * mainAppLoaded, and current is captured so the load time can be logged then.
     */
    private static void createSelriTorView(FragmentActivity activity, String path) {
        if (TextUtils.isEmpty(path)) {
            LogUtil.info("create webView, path is null");
            return;
        }
        final WebView webView = createWebView(activity);

        long current = System.currentTimeMillis();
        final String url = resolveUrl(path);
        LogUtil.info("create webView, path: " + path + " url: " + url);
        final SelriTorView webViewController = new SelriTorView(webView, activity);
        webViewController.registerHandler2("mainAppLoaded",
                s -> onMainAppLoaded(path, webViewController, current, s));
        webViewController.registerHandler2("onH5UIFinish", s -> onH5UiFinish(s));
        webViewController.registerHandler2("getAppInfo", s -> getAppInfoCallback(activity, s));
        synchronized (selriTorViews) {
            SelriTorView previous = pendingViews.put(path, webViewController);
            if (previous != null) {
                destroyView(previous);
            }
        }
        webView.loadUrl(url);
    }

    /**
     * put replaces any earlier view for the same path, so a second mainAppLoaded from a rebuilt
     * view wins. It returns null as the handler's result.
     */
    private static Object onMainAppLoaded(String path, SelriTorView selriTorView, long current, String s)
            throws Exception {
        synchronized (selriTorViews) {
            if (pendingViews.get(path) == selriTorView) {
                pendingViews.remove(path);
            }
            selriTorViews.put(path, selriTorView);
        }
        LogUtil.info("microApp loaded, cost: " + (System.currentTimeMillis() - current) + "ms path: " + path);
        return null;
    }

    /**
     * Expects a JSON array of RelateSubAppBean objects; a JSON null parses to a null list, and
     * nothing is marked.
     */
    private static Object onH5UiFinish(String json) throws Exception {
        LogUtil.info("microApp h5 UI finish, s: " + json);
        ArrayList<RelateSubAppBean> relateSubApps = gson.fromJson(json, new TypeToken<ArrayList<RelateSubAppBean>>() {
        }.getType());
        if (relateSubApps != null) {
            markRelatedSubApps(relateSubApps);
        }
        return null;
    }

    /**
     * Ignores the page's argument and replies with the text from buildAppInfoJson, which is an
     * empty string if building it failed.
     */
    private static Object getAppInfoCallback(FragmentActivity activity, String s) throws Exception {
        String appInfoJson = buildAppInfoJson(activity);
        return appInfoJson;
    }

    /**
     * The screen size is written first, so an appInfo entry with the same key replaces it, and
     * empty keys are skipped. Any failure returns an empty string instead of throwing.
     */
    private static String buildAppInfoJson(FragmentActivity activity) {
        try {
            JSONObject json = new JSONObject();
            json.put("screenWidth", ScreenUtil.screenWidth(activity));
            json.put("screenHeight", ScreenUtil.screenHeight(activity));
            if (appInfo != null) {
                for (Iterator<String> keys = appInfo.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!TextUtils.isEmpty(key)) {
                        json.put(key, appInfo.get(key));
                    }
                }
            }
            String appInfoJson = json.toString();
            LogUtil.info("getAppInfo: " + appInfoJson);
            return appInfoJson;
        } catch (Exception e) {
            LogUtil.error("Error generating app info: " + e.getMessage(), e);
            return "";
        }
    }

    public static void setBaseUrl(String url) {
        if (url.endsWith("/")) {
            baseUrl = url.substring(0, url.length() - 1);
        } else {
            baseUrl = url;
        }
    }

    private static String resolveUrl(String path) {
        return baseUrl + path;
    }

    public static void setAppInfo(JSONObject info) {
        appInfo = info;
    }

    /**
     * Only the first sub-app that matches the path decides: the result is null if its main app has
     * no loaded view or the view is ACTIVE. An AVAILABLE view is attached to the activity, but its
     * status is not changed here.
     */
    private static SelriTorView findAvailableWebView(String path, FragmentActivity activity) {
        synchronized (mainApps) {
            for (MainAppBean mainAppBean : mainApps) {
                for (SubAppBean subAppBean : mainAppBean.getSubApps()) {
                    if (path.equals(subAppBean.getPath())) {
                        SelriTorView webView = getWebViewForMainApp(mainAppBean.getMainAppPath());
                        if (webView == null) {
                            return null;
                        }
                        if (webView.isAvailable()) {
                            logging.AppLogger.INSTANCE.log("SelriTor","micro webView is available");
                            webView.attachActivity(activity);
                            return webView;
                        } else {
                            logging.AppLogger.INSTANCE.log("SelriTor","micro webView is active");
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * An empty path, which extractPath also returns for a URL it cannot parse, gives null without
     * scanning.
     */
    private static SelriTorView acquireWebView(FragmentActivity activity, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            return findAvailableWebView(path, activity);
        }
    }

    public static SelriTorView acquireWebViewForSubApp(FragmentActivity activity, String url) {
        final String path = UrlPaths.extractPath(url);
        return acquireWebView(activity, path);
    }

}
