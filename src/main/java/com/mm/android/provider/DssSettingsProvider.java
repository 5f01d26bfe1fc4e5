/*
 * Adapts the SettingsProvider interface onto the app's stored configuration. Almost every method
 * forwards to a singleton obtained with the context kept by init, chiefly
 * DssConfigPreferencesUtils, AccountApiInvoker, SettingsStore and ConfigPrefs, while a few methods
 * return constants. That context is the only state held here, so init must run before any other
 * method except saveSettingsMap and loadSettingsMap, which take their own context. Several setters
 * and getters share one backing entry, so a value written through one method name is read back
 * through another, as paired below.
 */
package com.mm.android.provider;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.AnalyticsState;

import app.ralbera.ConfigPrefs;

import com.mm.android.messagemodule.common.PushMessageManager;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;

import java.util.HashMap;

import app.provider.SettingsProvider;
import push.PushTypeManager;
import settings.AccountApiInvoker;
import settings.SettingsStore;

public class DssSettingsProvider implements SettingsProvider {
    /**
     * Set only by init and kept after uninit. Every getInstance call in this class except the two
     * map methods uses it.
     */
    Context context;

    @Override
    public void startPolling() {
        // This action and the other no-argument actions (stopPolling, clearHistory, resetSettings,
        // syncSettings, clearAllData, resetDefaults, applySettings, saveSettings, refreshList,
        // lockScreen, startSync, reloadConfig) each invoke one distinct setter on
        // DssConfigPreferencesUtils and pass nothing else.
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudTestEnvValue();
    }

    @Override
    public void stopPolling() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudTestSg3EnvValue();
    }

    @Override
    public void clearHistory() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudTestConvertSgValue();
    }

    @Override
    public String getPreferenceValue(String s) {
        return AccountApiInvoker.getInstance(context).getPreferenceValue(s);
    }

    /**
     * Only width is forwarded. A height of 0 sends it to PushMessageManager, 1 sends it to
     * PushTypeManager, and any other height does nothing. Example: setWindowSize(15, 1) calls
     * PushTypeManager.getInstance().update(context, 15).
     */
    @Override
    public void setWindowSize(int width, int height) {
        // height selects which push manager receives the value
        if (height == 0) {
            PushMessageManager.getInstance(context).update(width);
        } else if (height == 1) {
            PushTypeManager.getInstance().update(context, width);
        }
    }

    @Override
    public int getWindowHeight() {
        return DssConfigPreferencesUtils.getInstance(context).getPushTime();
    }

    @Override
    public int getPlaybackDurationIndex() {
        return DssConfigPreferencesUtils.getInstance(context).getPushTime();
    }

    @Override
    public boolean isHardDecodeEnabled() {
        return DssConfigPreferencesUtils.getInstance(context).getHarddecoding();
    }

    @Override
    public void setTimeZone(String timeZone) {
        // Writes the cloud message ID entry, which getThemeName reads back through getCloudMsgID.
        DssConfigPreferencesUtils.getInstance(context).setCloudMsgID(timeZone);
    }

    @Override
    public String getTimeZone() {
        return AccountApiInvoker.getInstance(context).getTimeZone();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void uninit() {

    }

    @Override
    public void setCredentials(String username, String password) {
        AccountApiInvoker.getInstance(context).setCredentials(username, password);
    }

    @Override
    public void savePreference(String key, String value) {
        AccountApiInvoker.getInstance(context).setPreference(key, value);
    }

    @Override
    public String findPreference(String key) {
        return AccountApiInvoker.getInstance(context).findPreference(key);
    }

    @Override
    public boolean isDebugOn() {
        return DssConfigPreferencesUtils.getInstance(context).getHarddecoding();
    }

    @Override
    public String getDeviceModel() {
        // Reads the LocalP2PSK entry that setCloudAccount writes. getCloudAccount reads
        // SettingsStore instead.
        return DssConfigPreferencesUtils.getInstance(context).getLocalP2PSK();
    }

    @Override
    public boolean isSoundOn() {
        // Always false. The value given to setSoundOn goes to setDeviceAddTipFlag and is never
        // read here.
        return false;
    }

    @Override
    public boolean isFirstRun() {
        return false;
    }

    @Override
    public String getServerAddress() {
        // Reads the entry that setLanguageCode writes. setServerAddress writes to
        // AccountApiInvoker instead.
        return DssConfigPreferencesUtils.getInstance(context).getDebugClearLogSameOneDayValue();
    }

    @Override
    public void setServerAddress(String serverAddress) {
        AccountApiInvoker.getInstance(context).setServerAddress(serverAddress);
    }

    @Override
    public String getCloudAccount() {
        return SettingsStore.getInstance(context).getCloudAccount();
    }

    @Override
    public void setCloudAccount(String accountName) {
        // Writes LocalP2PSK, which getDeviceModel reads. getCloudAccount does not read this entry.
        DssConfigPreferencesUtils.getInstance(context).setLocalP2PSK(accountName);
    }

    @Override
    public String getLanguageCode() {
        return AccountApiInvoker.getInstance(context).getLanguageCode();
    }

    @Override
    public void setLanguageCode(String languageCode) {
        // Stores into the entry that getServerAddress reads. getLanguageCode comes from
        // AccountApiInvoker.
        DssConfigPreferencesUtils.getInstance(context).setDebugClearLogSameOneDayValue(languageCode);
    }

    @Override
    public String getAppTheme(){
        // Returns the first-selected-country value from ConfigPrefs. isAutoPlay calls the same
        // getter but discards the result.
        return ConfigPrefs.getFirstSelectCountry(context);
    }

    @Override
    public String getThemeName(){
        return DssConfigPreferencesUtils.getInstance(context).getCloudMsgID();
    }

    @Override
    public void setTheme(String themeName) {
        AccountApiInvoker.getInstance(context).setTheme(themeName);
    }

    @Override
    public void setUserToken(String token) {
        // Stored under the LocalP2PAK entry that getUserToken reads.
        DssConfigPreferencesUtils.getInstance(context).setLocalP2PAK(token);
    }

    @Override
    public String getUserToken() {
        return DssConfigPreferencesUtils.getInstance(context).getLocalP2PAK();
    }

    @Override
    public void logoutCloud() {
        DssConfigPreferencesUtils.getInstance(context).clearP2PConfig();
    }

    @Override
    public int getPageSize() {
        return DssConfigPreferencesUtils.getInstance(context).getCaptureMode();
    }

    @Override
    public void setLocale(String locale) {
        // Written to LocalP2PAddr, the entry that getPushToken returns.
        DssConfigPreferencesUtils.getInstance(context).setLocalP2PAddr(locale);
    }

    @Override
    public boolean isNotificationOn() {
        return SettingsStore.getInstance(context).isNotificationOn();
    }

    @Override
    public void setNotificationOn(boolean on) {
        SettingsStore.getInstance(context).setNotificationOn(on);
    }

    @Override
    public int getBrightness() {
        // Reads the PTZ config value. setBrightness writes to SettingsStore rather than to this
        // entry.
        return DssConfigPreferencesUtils.getInstance(context).getPTZConfig();
    }

    @Override
    public void setBrightness(int brightness) {
        SettingsStore.getInstance(context).setBrightness(brightness);
    }

    @Override
    public int getVolume() {
        return SettingsStore.getInstance(context).getVolume();
    }

    @Override
    public int getRefreshInterval() {
        return DssConfigPreferencesUtils.getInstance(context).getDenoise();
    }

    @Override
    public void setRefreshInterval(int interval) {
        // Writes the LocalP2PPort entry that getTimeout returns. getRefreshInterval reads the
        // denoise value instead.
        DssConfigPreferencesUtils.getInstance(context).setLocalP2PPort(interval);
    }

    @Override
    public int getTimeout() {
        return DssConfigPreferencesUtils.getInstance(context).getLocalP2PPort();
    }

    @Override
    public void resetSettings() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDevE2EValue();
    }

    @Override
    public void syncSettings() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudTestStressValue();
    }

    @Override
    public void clearAllData() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDolynkCloudValue();
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public String getRegionCode() {
        // Fixed region string, independent of any stored setting.
        return "DMSS";
    }

    @Override
    public String getPushToken() {
        return DssConfigPreferencesUtils.getInstance(context).getLocalP2PAddr();
    }

    @Override
    public boolean isPushEnabled() {
        return ConfigPrefs.isFlurryEnabled(context);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        // commit writes synchronously and its boolean result is ignored. isAutoPlay does not read
        // this key.
        SharedPreferences preferences = context.getSharedPreferences("is_first_change_subscribe",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstDoorChange", autoPlay);
        editor.commit();
    }

    @Override
    public boolean isAutoPlay() {
        // The getter's result is discarded, and the method always returns true.
        ConfigPrefs.getFirstSelectCountry(context);
        return true;
    }

    @Override
    public void setSoundOn(boolean soundOn) {
        DssConfigPreferencesUtils.getInstance(context).setDeviceAddTipFlag(soundOn);
    }

    @Override
    public boolean isVibrateOn() {
        return DssConfigPreferencesUtils.getInstance(context).isShowDeviceAddTip();
    }

    @Override
    public void setVibrateOn(boolean vibrateOn) {
        // The in-memory AnalyticsState flag is updated before the choice is persisted through
        // ConfigPrefs, which isPushEnabled reads.
        AnalyticsState.disabled = !vibrateOn;
        ConfigPrefs.setFlurryEnable(context, vibrateOn);
    }

    @Override
    public void saveSettingsMap(Context context, HashMap<String, String> saveMap) {
        // Uses the context argument, not the field, so this method and loadSettingsMap work even
        // before init.
        DssConfigPreferencesUtils.getInstance(context).setDefaultTimeZone(context, saveMap);
    }

    @Override
    public HashMap<String, String> loadSettingsMap(Context context) {
        return DssConfigPreferencesUtils.getInstance(context).getDefaultTimeZone(context);
    }

    @Override
    public void resetDefaults() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDevEnvValue();
    }

    @Override
    public void applySettings() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDmssDevEnvValue();
    }

    @Override
    public void saveSettings() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDevConvertValue();
    }

    @Override
    public void refreshList() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDmssTestP2p();
    }

    @Override
    public boolean isLocked() {
        // isLocked is always true, and isSyncEnabled, isConnected, isSoundOn and isFirstRun are
        // always false, whatever the stored state.
        return true;
    }

    @Override
    public void lockScreen() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudOnlineEnvValue();
    }

    @Override
    public void startSync() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDmssPreEnvValue();
    }

    @Override
    public void reloadConfig() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDmssTest3();
    }

    @Override
    public boolean isSyncEnabled() {
        return false;
    }
}
