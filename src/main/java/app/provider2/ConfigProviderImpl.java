/*
 * The app's configuration. What this build supports is fixed here: the standard app on the
 * online cloud platform (new platform and account system, cloud import, upgrade and country
 * selection on), with the tablet layout chosen by the screen's smallest width. The settings the
 * screens store are kept in the private "app_config" preferences; the summer-time map lives with
 * the other device settings in DssConfigPreferencesUtils and the playback options in
 * SettingsStore. Login state and account type come from the account provider. init must run
 * before any other method.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import java.util.HashMap;

import app.provider.ConfigProvider;
import app.ralbera.ConfigPrefs;
import session.AppManager2;
import settings.SettingsStore;

public class ConfigProviderImpl implements ConfigProvider {

    /**
     * Screens at least this wide (smallest width, in dp) get the tablet layout.
     */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    /**
     * The device list tab, the one the main screen opens on.
     */
    private static final int HOME_TAB = 101;

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public Context getDaoContext() {
        return context;
    }

    @Override
    public int getAppType() {
        return isDCloudDefault() ? 101 : 100;
    }

    @Override
    public int getAccountType() {
        return AppManager2.getAccountProvider().getAccountType();
    }

    @Override
    public boolean isLogin() {
        return AppManager2.getAccountProvider().isLogin();
    }

    @Override
    public boolean hasLoginRecord() {
        return !TextUtils.isEmpty(AppManager2.getAccountProvider().getUsername());
    }

    @Override
    public boolean isDCloudDefault() {
        return true;
    }

    @Override
    public boolean isNewPlatform() {
        return true;
    }

    @Override
    public boolean isNewAccountSystem() {
        return true;
    }

    @Override
    public boolean isSimpleMode() {
        return false;
    }

    /**
     * The simple app lists the filter's result as it comes; this build sorts it.
     */
    @Override
    public boolean isFilterOnlyMode() {
        return isSimpleMode();
    }

    @Override
    public boolean isHomeShown() {
        return true;
    }

    @Override
    public int getCurrentTab() {
        return HOME_TAB;
    }

    @Override
    public boolean isEasyViewerApp() {
        return false;
    }

    @Override
    public boolean isEasyViewerVariant() {
        return false;
    }

    /**
     * 100 for the app under its own brand.
     */
    @Override
    public int getWmType() {
        return 100;
    }

    @Override
    public boolean isTabletMode() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    @Override
    public boolean isPad() {
        return isTabletMode();
    }

    @Override
    public boolean isPadDevice() {
        return isTabletMode();
    }

    @Override
    public boolean isLargeScreen() {
        return isTabletMode();
    }

    /**
     * The token server with its port, as the app provider builds it for the current environment.
     */
    @Override
    public String getServerAddress() {
        return AppManager2.getAppProvider().getServerUrl();
    }

    @Override
    public int getServerPort() {
        return AppManager2.getAppProvider().getDcloudPort();
    }

    @Override
    public boolean isDeviceNameEditable() {
        return true;
    }

    @Override
    public boolean isCloudSupported() {
        return true;
    }

    @Override
    public boolean isCloudAccountMode() {
        return isLogin();
    }

    @Override
    public boolean isUpgradeEnabled() {
        return true;
    }

    @Override
    public boolean isDCloudSelectCountry() {
        return true;
    }

    @Override
    public boolean isSelectCountry() {
        return isDCloudSelectCountry();
    }

    @Override
    public boolean isAlternateLogin() {
        return false;
    }

    @Override
    public boolean isCompactLoginLayout() {
        return false;
    }

    @Override
    public boolean isGreyCheckEnabled() {
        return false;
    }

    @Override
    public boolean isDoorAccessDisabled() {
        return false;
    }

    @Override
    public boolean isLandControlEnabled() {
        return isTabletMode();
    }

    @Override
    public boolean isValueItemEnabled() {
        return true;
    }

    @Override
    public boolean isShareRestricted() {
        return false;
    }

    @Override
    public boolean isSupportCloudImport() {
        return true;
    }

    @Override
    public boolean isSupportCardImport() {
        return true;
    }

    @Override
    public boolean isCloudImportEnabled() {
        return isSupportCloudImport();
    }

    @Override
    public boolean isCardImportEnabled() {
        return isSupportCardImport();
    }

    @Override
    public boolean isWebCosMode() {
        return false;
    }

    @Override
    public boolean isWebCosSetting() {
        return isWebCosMode();
    }

    @Override
    public boolean isProjectPhone() {
        return false;
    }

    @Override
    public boolean isPrivateCloudMaskDisabled() {
        return false;
    }

    @Override
    public boolean isEnterprise() {
        return false;
    }

    @Override
    public boolean isSeriaMode() {
        return false;
    }

    @Override
    public boolean isVendorAddDisabled() {
        return false;
    }

    @Override
    public boolean isVendorAddUnsupported() {
        return false;
    }

    @Override
    public boolean isTransparentBackground() {
        return isTabletMode();
    }

    @Override
    public String getSupportedFeatures() {
        return isSimpleMode() ? "" : "FishEye";
    }

    /**
     * 1 when record lists are loaded page by page.
     */
    @Override
    public int getQueryMode() {
        return 1;
    }

    @Override
    public String getThumbPath() {
        return SDCardUtil.getThumbPath();
    }

    @Override
    public HashMap<String, String> getSummerTimeConfig(Context context) {
        return loadSummerTimeConfig(context);
    }

    @Override
    public HashMap<String, String> loadSummerTimeConfig(Context context) {
        return DssConfigPreferencesUtils.getInstance(context).getDefaultTimeZone(context);
    }

    @Override
    public void saveSummerTimeConfig(Context context, HashMap<String, String> config) {
        DssConfigPreferencesUtils.getInstance(context).setDefaultTimeZone(context, config);
    }

    /**
     * The country chosen at the first country selection, else the device's country.
     */
    @Override
    public String getCountryShortName() {
        String country = ConfigPrefs.getFirstSelectCountry(context);
        if (country == null || country.isEmpty()) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return country;
    }

    @Override
    public String getLastAlarmHostSn() {
        return prefs().getString("last_alarm_host_sn", "");
    }

    @Override
    public void setLastAlarmHostSn(String sn) {
        prefs().edit().putString("last_alarm_host_sn", sn).apply();
    }

    @Override
    public String getAlarmDeviceSn() {
        return getLastAlarmHostSn();
    }

    @Override
    public void setAlarmDeviceSn(String sn) {
        setLastAlarmHostSn(sn);
    }

    @Override
    public String getDefenceDeviceSn() {
        return getLastAlarmHostSn();
    }

    @Override
    public String getLastPlayDevice() {
        return prefs().getString("last_play_device", "");
    }

    @Override
    public void setLastPlayDevice(String device) {
        prefs().edit().putString("last_play_device", device).apply();
    }

    @Override
    public boolean isLandscapeCustomized() {
        return false;
    }

    @Override
    public boolean isLeftMenuVisible() {
        return isTabletMode();
    }

    @Override
    public boolean isOrientationLocked() {
        return !isTabletMode();
    }

    @Override
    public boolean isUpdatePlatformEnabled() {
        return isUpgradeEnabled();
    }

    @Override
    public String getUpdatePlatformDate(String account) {
        return prefs().getString("update_platform_date_" + account, "");
    }

    @Override
    public void saveUpdatePlatformDate(String account, String date) {
        prefs().edit().putString("update_platform_date_" + account, date).apply();
    }

    /**
     * The next login goes to the cloud platform (100).
     */
    @Override
    public void updatePlatformToDCloud() {
        AppManager2.getAppProvider().setCurrentPlatform(100);
    }

    /**
     * Accounts of this app already live on the new platform, so none has to move.
     */
    @Override
    public boolean queryUpdatePlatform(String account, String clientVersion) {
        return !isNewPlatform();
    }

    /**
     * There is no old platform to move an account from, so no move is accepted.
     */
    @Override
    public boolean saveUpdatePlatformAccount(String account, String password, String info) {
        return false;
    }

    @Override
    public void setPlatformUpdateTipShown(String userName, String userId) {
        prefs().edit().putBoolean("platform_update_tip_" + userName + "_" + userId, true).apply();
    }

    @Override
    public void setUpgradeTipShown(String userName, String userId) {
        prefs().edit().putBoolean("upgrade_tip_" + userName + "_" + userId, true).apply();
    }

    /**
     * The version name of the installed app, which the upgrade tip names.
     */
    @Override
    public String getUpgradeVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 100 until the user services screen switches it to 101.
     */
    @Override
    public int getMode() {
        return prefs().getInt("mode", 100);
    }

    @Override
    public void setMode(int mode) {
        prefs().edit().putInt("mode", mode).apply();
    }

    @Override
    public boolean isPrePlayEnabled() {
        return SettingsStore.getInstance(context).isMemoryPlayback();
    }

    @Override
    public boolean isQuickPlayEnabled() {
        return SettingsStore.getInstance(context).isAutoPlayback();
    }

    @Override
    public boolean isPlayOnMobileNetworkEnabled() {
        return SettingsStore.getInstance(context).isOptionEnabled();
    }

    /**
     * Records the first start of this installation.
     */
    @Override
    public void initSettings() {
        if (!prefs().contains("first_start_time")) {
            prefs().edit().putLong("first_start_time", System.currentTimeMillis()).apply();
        }
    }

    /**
     * True for a debuggable build of the app, or once the debug mode is switched on on the about
     * page.
     */
    @Override
    public boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 || isDebugModeOpen();
    }

    @Override
    public boolean isDebugEnable() {
        return isDebug();
    }

    @Override
    public boolean isDebugModeOpen() {
        return prefs().getBoolean("debug_mode_open", false);
    }

    @Override
    public void setDebugModeOpen(boolean open) {
        prefs().edit().putBoolean("debug_mode_open", open).apply();
    }

    @Override
    public boolean isNetworkDebugEnabled() {
        return isDebug();
    }

    @Override
    public boolean isDemoVersion() {
        return false;
    }

    /**
     * This build carries no Huawei push service.
     */
    @Override
    public boolean isHuaweiPushDisabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return !isSimpleMode();
    }

    @Override
    public void setLocale(String p2pAddress) {
        prefs().edit().putString("p2p_address", p2pAddress).apply();
    }

    @Override
    public void setRefreshInterval(int p2pPort) {
        prefs().edit().putInt("p2p_port", p2pPort).apply();
    }

    @Override
    public void setUserToken(String accessKey) {
        prefs().edit().putString("p2p_access_key", accessKey).apply();
    }

    @Override
    public void setCloudAccount(String secretKey) {
        prefs().edit().putString("p2p_secret_key", secretKey).apply();
    }

    @Override
    public void logoutCloud() {
        prefs().edit().remove("p2p_address").remove("p2p_port").remove("p2p_access_key").remove("p2p_secret_key").apply();
    }
}
