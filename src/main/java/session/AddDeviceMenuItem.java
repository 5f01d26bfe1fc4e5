/*
 * The page the app opens on (the default preview mode chosen in the settings: -1 the home page,
 * 0 live preview, 3 door access, 4 alarm, 8 another device page). It is kept in the app's
 * preferences, so the choice outlives the process.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.BaseApp;

public class AddDeviceMenuItem {

    private static final String PREFERENCES = "default_preview";
    private static final String KEY_DEFAULT_PREVIEW_MODE = "default_preview_mode";
    /** The home page. */
    private static final int DEFAULT_MODE = -1;

    private static final AddDeviceMenuItem instance = new AddDeviceMenuItem();

    private AddDeviceMenuItem() {
    }

    public static AddDeviceMenuItem getInstance() {
        return instance;
    }

    public int getDefaultPreviewMode() {
        return preferences().getInt(KEY_DEFAULT_PREVIEW_MODE, DEFAULT_MODE);
    }

    public void setDefaultPreviewMode(int mode) {
        preferences().edit().putInt(KEY_DEFAULT_PREVIEW_MODE, mode).apply();
    }

    private SharedPreferences preferences() {
        return BaseApp.Companion.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
