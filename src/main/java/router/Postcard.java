/*
 * One trip through RouteNavigator: the path, the extras handed to the target, the intent flags
 * and the activity transition. The with methods fill it and return it for chaining; navigation
 * ends the trip (see RouteNavigator for what each kind of target gives back).
 */
package router;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim;
    private int exitAnim;

    Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /**
     * Puts the value under the type it has at run time, so the target reads it back with the
     * matching getter (getIntExtra for an Integer, getSerializableExtra for a Serializable ...).
     * A value that is neither Parcelable nor Serializable cannot travel in an Intent and throws.
     */
    public Postcard withObject(String key, Object value) {
        if (value == null || value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("extra \"" + key + "\" of " + value.getClass().getName()
                    + " can not be put in an Intent");
        }
        return this;
    }

    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Loads the path's target ahead of navigation, so the first navigation does not pay for it.
     */
    public Postcard prepare() {
        RouteTable.Route route = RouteNavigator.getInstance().find(path);
        if (route != null) {
            route.resolve();
        }
        return this;
    }

    /**
     * The class the path leads to, or null when the path has no target.
     */
    public Class<?> getDestination() {
        RouteTable.Route route = RouteNavigator.getInstance().find(path);
        return route == null ? null : route.resolve();
    }

    /**
     * Opens the target from the application context (a new task for an activity).
     */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, -1);
    }

    /**
     * With an Activity and a request code of 0 or more, an activity target is started for result.
     */
    public Object navigation(Context context, int requestCode) {
        return RouteNavigator.getInstance().navigation(context, this, requestCode);
    }
}
