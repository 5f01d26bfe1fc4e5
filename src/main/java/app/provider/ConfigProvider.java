/*
 * The app's configuration: what this build of the app supports (tablet layout, cloud platform,
 * import and share options), the local settings the screens store and read back (summer time of
 * device time zones, platform-upgrade tips, the last alarm hub and play device, playback options)
 * and the debug switches. One provider serves the config getters of AppManager2.
 */
package app.provider;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.HashMap;

public interface ConfigProvider extends IBaseProvider {

    Context getContext();

    Context getAppContext();

    /**
     * 101 when the app works through the cloud platform by default, else 100.
     */
    int getAppType();

    int getAccountType();

    boolean isLogin();

    /**
     * True when an account has signed in on this phone before.
     */
    boolean hasLoginRecord();

    boolean isDCloudDefault();

    boolean isNewPlatform();

    boolean isNewAccountSystem();

    boolean isSimpleMode();

    /**
     * Whether the device list shows the filter's result only, without sorting it.
     */
    boolean isFilterOnlyMode();

    /**
     * Whether the app opens on the home page (the device list tab).
     */
    boolean isHomeShown();

    /**
     * The tab the main screen shows first (101: the device list).
     */
    int getCurrentTab();

    boolean isEasyViewerApp();

    boolean isEasyViewerVariant();

    int getWmType();

    boolean isTabletMode();

    boolean isPad();

    boolean isPadDevice();

    boolean isLargeScreen();

    String getServerAddress();

    int getServerPort();

    boolean isDeviceNameEditable();

    boolean isCloudSupported();

    boolean isCloudAccountMode();

    boolean isUpgradeEnabled();

    boolean isDCloudSelectCountry();

    boolean isSelectCountry();

    boolean isAlternateLogin();

    boolean isCompactLoginLayout();

    boolean isGreyCheckEnabled();

    boolean isDoorAccessDisabled();

    boolean isLandControlEnabled();

    boolean isValueItemEnabled();

    boolean isShareRestricted();

    boolean isSupportCloudImport();

    boolean isSupportCardImport();

    boolean isCloudImportEnabled();

    boolean isCardImportEnabled();

    boolean isWebCosMode();

    boolean isWebCosSetting();

    boolean isProjectPhone();

    boolean isPrivateCloudMaskDisabled();

    boolean isEnterprise();

    boolean isSeriaMode();

    boolean isVendorAddDisabled();

    boolean isVendorAddUnsupported();

    boolean isTransparentBackground();

    /**
     * The play features of this build, comma separated, such as "FishEye".
     */
    String getSupportedFeatures();

    int getQueryMode();

    String getThumbPath();

    /**
     * The summer-time settings of the device time zone: "isOpen" ("true"/"false"), "startTime",
     * "endTime" and "summerTimeType" ("1" or "2"); empty when none are stored.
     */
    HashMap<String, String> getSummerTimeConfig(Context context);

    HashMap<String, String> loadSummerTimeConfig(Context context);

    void saveSummerTimeConfig(Context context, HashMap<String, String> config);

    String getCountryShortName();

    String getLastAlarmHostSn();

    void setLastAlarmHostSn(String sn);

    String getAlarmDeviceSn();

    void setAlarmDeviceSn(String sn);

    String getDefenceDeviceSn();

    String getLastPlayDevice();

    /**
     * The device last opened on the door-access page: its address, or address#id.
     */
    void setLastPlayDevice(String device);

    boolean isLandscapeCustomized();

    boolean isLeftMenuVisible();

    boolean isOrientationLocked();

    boolean isUpdatePlatformEnabled();

    String getUpdatePlatformDate(String account);

    void saveUpdatePlatformDate(String account, String date);

    void updatePlatformToDCloud();

    /**
     * Whether the account still has to move to the new platform.
     */
    boolean queryUpdatePlatform(String account, String clientVersion);

    /**
     * Submits the account for the move to the new platform; true when it was accepted.
     */
    boolean saveUpdatePlatformAccount(String account, String password, String info);

    void setPlatformUpdateTipShown(String userName, String userId);

    void setUpgradeTipShown(String userName, String userId);

    String getUpgradeVersion();

    int getMode();

    void setMode(int mode);

    Context getDaoContext();

    boolean isPrePlayEnabled();

    boolean isQuickPlayEnabled();

    boolean isPlayOnMobileNetworkEnabled();

    void initSettings();

    boolean isDebug();

    boolean isDebugEnable();

    /**
     * The debug mode the about page switches on and off.
     */
    boolean isDebugModeOpen();

    void setDebugModeOpen(boolean open);

    boolean isNetworkDebugEnabled();

    boolean isDemoVersion();

    boolean isEnabled();

    /**
     * True when push messages are not to come through Huawei's push service.
     */
    boolean isHuaweiPushDisabled();

    /**
     * The P2P server this phone uses instead of the built-in one (the developer page
     * ChangeP2PConfigActivity): its address, port, access key and secret key. logoutCloud drops
     * all four.
     */
    void setLocale(String p2pAddress);

    void setRefreshInterval(int p2pPort);

    void setUserToken(String accessKey);

    void setCloudAccount(String secretKey);

    void logoutCloud();
}
