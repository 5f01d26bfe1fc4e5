/*
 * App-wide helpers read off the running application: its name, version, notification channel
 * prefix, notification id and icon, the interface language, dp-to-pixel conversion, and guards
 * that drop a repeated tap arriving too soon after the last one. init keeps the application
 * context for helpers that are asked without one.
 */
package app.ralbera;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import java.util.Locale;

public class AppResourceHelper {

    /**
     * A tap closer than this to the previous one counts as a repeat.
     */
    private static final long CLICK_INTERVAL = 500;

    private static Context appContext;
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    /**
     * No such description is in the build: empty.
     */
    public static String getDescription() {
        return "";
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Called after the region changed: the application context is kept anew and its resources are
     * brought to the current default locale, so later lookups read the texts of the new setting.
     */
    public static void refresh(Context context) {
        init(context);
        Resources resources = appContext.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The application's label as the launcher shows it.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label.toString();
    }

    /**
     * The version name of the installed package; empty when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Notification channels are named by the package followed by their kind ("Alarm", "VTO").
     */
    public static String getChannelPrefix(Context context) {
        return context.getPackageName();
    }

    /**
     * The one id the app posts and cancels its push notification under.
     */
    public static int getNotificationId(Context context) {
        return context.getPackageName().hashCode();
    }

    /**
     * The edition of the installed package: "lite" when its package name says so, otherwise
     * "plus" (the full edition, which offers exporting local videos).
     */
    public static String getAppVariant(Context context) {
        return context.getPackageName().contains("lite") ? "lite" : "plus";
    }

    public static int getNotificationIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    /**
     * The language of the interface, such as "en".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dip2px(context, dp);
    }

    /**
     * A disabled view stays visible but is dimmed to half.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * True when called again within CLICK_INTERVAL of the last call that returned false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The same guard as isFastClick, kept apart so a tab tap and a list tap do not block each
     * other.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastDoubleClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }
}
