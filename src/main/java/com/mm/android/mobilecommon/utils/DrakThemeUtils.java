/*
 * The app's appearance setting: follow the system night mode (the default), or a night mode the
 * user fixed (Configuration.UI_MODE_NIGHT_YES or _NO), both kept in SharedPreferences and applied
 * by the application at start; and whether a context shows night mode right now.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

public class DrakThemeUtils {

    private static final String FILE_NAME = "dark_theme";
    private static final String KEY_FOLLOW_SYSTEM = "night_mode_following_system";
    private static final String KEY_LOCAL_NIGHT_MODE = "local_night_mode";

    private DrakThemeUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isNightModeFollowingSystem(Context context) {
        return preferences(context).getBoolean(KEY_FOLLOW_SYSTEM, true);
    }

    public static void setNightModeFollowingSystem(Context context, boolean follow) {
        preferences(context).edit().putBoolean(KEY_FOLLOW_SYSTEM, follow).apply();
    }

    public static int getLocalNightMode(Context context) {
        return preferences(context).getInt(KEY_LOCAL_NIGHT_MODE, Configuration.UI_MODE_NIGHT_NO);
    }

    public static void setLocalNightMode(Context context, int nightMode) {
        preferences(context).edit().putInt(KEY_LOCAL_NIGHT_MODE, nightMode).apply();
    }

    public static boolean isLocalDarkMode(Context context) {
        return getLocalNightMode(context) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Whether the phone itself is in night mode, whatever the app shows.
     */
    public static boolean isSystemDarkMode(Context context) {
        int uiMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Whether the context shows night mode now.
     */
    public static boolean isNightMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
