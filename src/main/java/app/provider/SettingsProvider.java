/*
 * Declares a settings store another module implements. It has typed getters and setters for
 * playback, sound, theme, language, server, account and polling values, plus separate save, apply,
 * sync and reset operations. Whether a setter persists on its own is left to the implementation.
 */
package app.provider;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.HashMap;

public interface SettingsProvider extends IBaseProvider {
    boolean isAutoPlay();

    void setCloudAccount(String account);

    void resetSettings();

    String getThemeName();

    void clearHistory();

    boolean isNotificationOn();

    void refreshList();

    void setCredentials(String username, String password);

    void syncSettings();

    int getBrightness();

    boolean isSoundOn();

    void setTheme(String theme);

    void setAutoPlay(boolean autoPlay);

    void setNotificationOn(boolean on);

    void clearAllData();

    String getLanguageCode();

    /**
     * Reads the value that savePreference stored under the same key.
     */
    String getPreferenceValue(String key);

    void savePreference(String key, String value);

    /**
     * Width comes before height.
     */
    void setWindowSize(int width, int height);

    String getCloudAccount();

    void startSync();

    /**
     * Both saveSettingsMap and loadSettingsMap use a Context and a HashMap of String to String, so
     * a map written by one has the shape the other returns.
     */
    void saveSettingsMap(Context context, HashMap<String, String> settings);

    boolean isSyncEnabled();

    void setBrightness(int brightness);

    void reloadConfig();

    String getAppTheme();

    HashMap<String, String> loadSettingsMap(Context context);

    boolean isVibrateOn();

    String getServerAddress();

    int getVolume();

    boolean isLocked();

    void lockScreen();

    void setLanguageCode(String code);

    String getUserToken();

    void setRefreshInterval(int interval);

    void setServerAddress(String address);

    void setTimeZone(String timeZone);

    String getTimeZone();

    boolean isDebugOn();

    boolean isFirstRun();

    void setUserToken(String token);

    boolean isPushEnabled();

    int getRefreshInterval();

    void setLocale(String locale);

    String findPreference(String name);

    void applySettings();

    void saveSettings();

    void setSoundOn(boolean on);

    int getPageSize();

    void resetDefaults();

    String getRegionCode();

    String getPushToken();

    boolean isConnected();

    String getDeviceModel();

    void startPolling();

    void stopPolling();

    int getWindowHeight();

    /**
     * Index of the chosen playback length for push messages (the stored push time).
     */
    int getPlaybackDurationIndex();

    /**
     * Whether the player decodes video in hardware (the local setting, on by default).
     */
    boolean isHardDecodeEnabled();

    int getTimeout();

    void setVibrateOn(boolean on);

    void logoutCloud();
}
