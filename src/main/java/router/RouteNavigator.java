/*
 * The path router. init keeps the application context and loads the table of paths
 * (RouteTable). build(path) starts a Postcard; its navigation opens the activity the path names,
 * returns a new instance of the fragment it names, or returns the one instance of the service it
 * names, created and given the application context through init on first use. A path missing
 * from the table, or a target class that cannot be loaded, is logged and navigation returns null.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import base.FeatureFlags;

import java.util.HashMap;
import java.util.Map;

public final class RouteNavigator {

    private static final String TAG = "RouteNavigator";

    private static final RouteNavigator instance = new RouteNavigator();

    private static Context appContext;

    private final Map<String, RouteTable.Route> routes = new HashMap<>();

    /**
     * Services already created, by path. Each path's service is created once and kept.
     */
    private final Map<String, Object> services = new HashMap<>();

    private RouteNavigator() {
    }

    /**
     * Must run before the first navigation; the Application calls it from onCreate.
     */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        instance.routes.clear();
        RouteTable.load(instance.routes);
    }

    public static RouteNavigator getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * Null when the path is not in the table.
     */
    RouteTable.Route find(String path) {
        return routes.get(path);
    }

    Object navigation(Context context, Postcard postcard, int requestCode) {
        RouteTable.Route route = find(postcard.getPath());
        if (route == null) {
            Log.w(TAG, "no route for path \"" + postcard.getPath() + "\"");
            return null;
        }
        Class<?> target = route.resolve();
        if (target == null) {
            Log.w(TAG, "target of \"" + postcard.getPath() + "\" is not available: " + route.className);
            return null;
        }
        switch (route.kind) {
            case ACTIVITY:
                startActivity(context, target, postcard, requestCode);
                return null;
            case FRAGMENT:
                return newFragment(target, postcard);
            case PROVIDER:
            default:
                return service(postcard.getPath(), target);
        }
    }

    private void startActivity(Context context, Class<?> target, Postcard postcard, int requestCode) {
        Context current = context != null ? context : appContext;
        Intent intent = new Intent(current, target);
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && current instanceof Activity) {
            ((Activity) current).startActivityForResult(intent, requestCode);
        } else {
            current.startActivity(intent);
        }
        if (current instanceof Activity && (postcard.getEnterAnim() != 0 || postcard.getExitAnim() != 0)) {
            ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
    }

    private Object newFragment(Class<?> target, Postcard postcard) {
        try {
            Object fragment = target.getDeclaredConstructor().newInstance();
            if (fragment instanceof Fragment) {
                ((Fragment) fragment).setArguments(postcard.getExtras());
            } else if (fragment instanceof android.app.Fragment) {
                ((android.app.Fragment) fragment).setArguments(postcard.getExtras());
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create fragment " + target.getName(), e);
            return null;
        }
    }

    private synchronized Object service(String path, Class<?> target) {
        Object service = services.get(path);
        if (service == null) {
            try {
                service = target.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create service " + target.getName(), e);
                return null;
            }
            if (service instanceof FeatureFlags) {
                ((FeatureFlags) service).init(appContext);
            }
            services.put(path, service);
        }
        return service;
    }
}
