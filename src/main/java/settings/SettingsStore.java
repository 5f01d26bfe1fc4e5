/*
 * The app's local settings, kept in the private "app_settings" SharedPreferences: playback
 * options, notification switch, language, display and PTZ values, and the values other parts of
 * the app read back (cache size, login state, page count, cloud account, volume). A value never
 * written reads as its default: false, 0 or an empty text, except the notification switch, which
 * is on until the user turns it off. Writes use apply.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    private static final String PREFS_NAME = "app_settings";
    private static volatile SettingsStore instance;

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore(context);
                }
            }
        }
        return instance;
    }

    public boolean isAutoPlayback() {
        return preferences.getBoolean("auto_playback", false);
    }

    public void setAutoPlayback(boolean autoPlayback) {
        preferences.edit().putBoolean("auto_playback", autoPlayback).apply();
    }

    public boolean isMemoryPlayback() {
        return preferences.getBoolean("memory_playback", false);
    }

    public void setMemoryPlayback(boolean memoryPlayback) {
        preferences.edit().putBoolean("memory_playback", memoryPlayback).apply();
    }

    public boolean isPictureInPicture() {
        return preferences.getBoolean("picture_in_picture", false);
    }

    public void setPictureInPicture(boolean pictureInPicture) {
        preferences.edit().putBoolean("picture_in_picture", pictureInPicture).apply();
    }

    public boolean isOptionEnabled() {
        return preferences.getBoolean("option_enabled", false);
    }

    public void setOptionEnabled(boolean enabled) {
        preferences.edit().putBoolean("option_enabled", enabled).apply();
    }

    public boolean isNotificationOn() {
        return preferences.getBoolean("notification_on", true);
    }

    public void setNotificationOn(boolean on) {
        preferences.edit().putBoolean("notification_on", on).apply();
    }

    public void setLanguageIndex(int languageIndex) {
        preferences.edit().putInt("language_index", languageIndex).apply();
    }

    public void setTimeout(int timeout) {
        preferences.edit().putInt("timeout", timeout).apply();
    }

    public void setDisplayMode(int displayMode) {
        preferences.edit().putInt("display_mode", displayMode).apply();
    }

    public void setBrightness(int brightness) {
        preferences.edit().putInt("brightness", brightness).apply();
    }

    public int getCacheSize() {
        return preferences.getInt("cache_size", 0);
    }

    public int getLoginState() {
        return preferences.getInt("login_state", 0);
    }

    public void setLoginState(int loginState) {
        preferences.edit().putInt("login_state", loginState).apply();
    }

    public int getPageCount() {
        return preferences.getInt("page_count", 0);
    }

    public String getCloudAccount() {
        return preferences.getString("cloud_account", "");
    }

    public int getVolume() {
        return preferences.getInt("volume", 0);
    }
}
