/*
 * Declares the app-wide service contract that other modules call, extending IBaseProvider. It
 * covers account and login state, version and device identity, per-module download id lists,
 * activity lifecycle hooks, web views, analytics and preference storage. Callers hold only this
 * interface, so any implementing class must supply every method here.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import callback.ResultCallback;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.AppVersionInfo;
import com.mm.android.mobilecommon.flutter.ArcPartSettingEvent;
import com.ralrevel.bean.WebViewConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public interface AppProvider extends IBaseProvider {
    Context getContext3();

    void resetState();

    /**
     * The map has Object keys and values, so implementations cannot rely on the key type;
     * saveExtras takes the same shape.
     */
    void updateExtras(Map<Object, Object> extras);

    void setHandler(Handler handler);

    void setDisplayMode(int mode);

    int compareAppVersion(AppVersionInfo info);

    /**
     * The module name comes first here but second in sendDownloads and deleteDownloads; mixing up
     * the order fails to compile only because String and Context differ.
     */
    void queueDownloads(String module, Context context, ArrayList<Integer> ids);

    void sendDownloads(Context context, String module, ArrayList<Integer> ids);

    int getCurrentIndex();

    void setLoggedIn(boolean logged);

    /**
     * Returns a mutable HashSet, so duplicate names collapse and the iteration order is not fixed.
     */
    HashSet<String> loadHistorySet(Context context, String name);

    void setRetryCount(int count);

    void reportEvent(String category, int action, String label, int value, String unit, String extra);

    void saveCredentials(String username, String password);

    /**
     * auto is a boxed Boolean, so a caller may pass null, and unboxing it without a check would
     * throw a NullPointerException.
     */
    void setAutoLogin(String name, Boolean auto);

    void openSettingsScreen(Activity activity);

    String getUserId3();

    boolean isGuestMode();

    String buildLoginUrl(Activity activity, int range, boolean requireManual);

    void postSettingEvent(ArcPartSettingEvent event);

    void setToken(String token);

    void registerListener(String name, ResultCallback callback);

    SimpleDateFormat getDateFormat();

    String getDeviceToken();

    void onRestoreActivity(Activity activity, Bundle bundle);

    boolean isDebugMode();

    void saveExtras(Map<Object, Object> extras);

    String getServerUrl();

    String getAppChannel(Context context);

    String getLanguage();

    void setNotificationsEnabled(boolean enabled);

    int getVersionCode();

    String getVersionName();

    /**
     * The url and h5ProType are both Strings, so swapping them still compiles; keep the declared
     * order.
     */
    void openWebView(Activity activity, String url, int origin, String h5ProType, WebViewConfig config);

    void trackEvent(String event, Map<String, Object> params);

    String getDeviceId(Context context);

    String getChannelName(int mode);

    void clearCache();

    void putPreference(String name, String defValue);

    int getCacheSize();

    /**
     * Same context-then-module order as sendDownloads.
     */
    void deleteDownloads(Context context, String module, ArrayList<Integer> ids);

    boolean isLoggedIn();

    String getImei(Context context);

    String getMacAddress(Context context);

    void setLanguageIndex(int index);

    String getAccessToken();

    /**
     * Receives the device records as a List, so their order and any duplicates are whatever the
     * caller passes.
     */
    void saveDevices(List<Device> devices);

    String getRegion();

    String getProductKey();

    void clearSession();

    String getSessionId();

    void initSdk(Context context);

    void setTimeout(int timeout);

    boolean isNetworkAvailable(Context context);

    String getAppKey();

    void setCountryCode(String code);

    boolean isFirstLaunch();

    void setUserName(String name);

    int getLoginState();

    void logout();

    void sendRequest(String tag, Map<String, Object> params);

    boolean isFragmentVisible(Fragment fragment);

    void setLastError(String error);

    String getUploadPath();

    String getStringRes(int resId, Context context);

    /**
     * Returns the integer id list for a module, using the same module-then-context order as
     * queueDownloads.
     */
    ArrayList<Integer> getSavedIds(String module, Context context);

    void onSaveActivity(Activity activity, Bundle bundle);

    void finishActivity(Activity activity);

    void setCurrentTab(String tabName);

    int getPageCount();

    Fragment getCurrentFragment();

    Activity getTopActivity();

    HashSet<String> loadFavoriteSet(Context context, String name);

    void onCreateActivity(Activity activity, Bundle bundle);

    void applyDeviceConfig(Map<Object, Object> configs, DeviceEntity deviceEntity);

    String[] getPermissions();

    String getLocalizedText(String name);

    String getPlatform();

    String getOsVersion();

    int getNetworkType();

    boolean isOnline();

    void setDeviceName(String name);

    boolean isUpgradeRequired();

    void bindDevice(DeviceEntity deviceEntity, String alias);

    /**
     * Hands out an OrmLite helper for the given context, which gives callers direct database
     * access outside this interface.
     */
    OrmLiteSqliteOpenHelper getDatabaseHelper(Context context);

    Context getContext();

    Context getAppContext();

    Activity getCurrentActivity();

    /**
     * 100 or 101 for the two kinds of app build, as getAppConfig().getAppType() reports it.
     */
    int getAppType();

    int getAccountType();

    int getUserType();

    int getRoleType();

    int getMode();

    int getAppMode();

    int getCloudApiVersion();

    boolean isLogin();

    boolean isAccountLogin();

    boolean isCloudAccount();

    boolean isBindPhone();

    boolean isLocalOnly();

    boolean isUidMode();

    boolean isTouristSpace();

    boolean isInternational();

    boolean isFeatureEnabled();

    boolean isFullFeatureVersion();

    boolean isSimpleVersion();

    boolean isSimplifiedMode();

    boolean isPad();

    boolean isPadMode();

    boolean isTablet();

    boolean isWideSplash();

    boolean isTitleHeightAdjustEnabled();

    boolean isTransparentWindowEnabled();

    boolean isAreaIndexStringMode();

    boolean isTimeZoneCodeMode();

    boolean useCloudTimeZone();

    boolean usesLocalPrivacyPolicy();

    boolean isAlarmDetailDelegated();

    /** True in the DMSS build, whose host opens a personal message's detail itself. */
    boolean isDmssMode();

    boolean canUploadImage();

    boolean isAppActive();

    boolean canShowInAppCall();

    String getAppLanguage2();

    String getLanguageType(Context context);

    String getClientInfo();

    String getClientId();

    String getUsername();

    String getCurrentAccount();

    String getCountry(Context context);

    String getDefaultCountry(Context context);

    String getCountryCode();

    int getRegionType();

    void onRegionChanged();

    String getDoorSwitchSn();

    String getDecryptKey();

    String getDSPlatUrl();

    String getH5DomainName();

    String getServerHost();

    String getDcloudHost();

    int getDcloudPort();

    String getPlatformHost();

    int getPlatformPort();

    int getCurrentPlatform();

    void setCurrentPlatform(int platform);

    int getLoginPlatform();

    int getLoginMode();

    void setLoginMode(int mode);

    int getLoginType();

    void setLoginType(int type);

    void setLoginState(int state);

    void setLoginSource(int source);

    void setJumpFrom(int from);

    void setBindState(int state);

    void setUpgradeState(int state);

    /**
     * The account has moved to the DCloud platform (true) or is still on the old one (false).
     */
    void setPlatformUpgraded(boolean upgraded);

    boolean isImouLC();

    /**
     * 100 while the account is still on the old (Imou/LeChange) platform, 101 on DCloud.
     */
    int getCloudType();

    void setImouLC(boolean imouLC);

    void setTerminalVerified(String userId, boolean verified);

    String getErrorMessage(int errorCode, Context context);

    String getSenseMethodString(String senseMethod);

    Class<?> getMainActivityClass();

    Class<?> getMessageActivityClass();

    Class<?> getScanActivityClass();

    Class<?> getIndexActivity();

    Intent getAccountUpgradeActivity();

    /**
     * Opens the main screen with the extras; activity may be null, then the application context
     * starts it as a new task.
     */
    void goToMain(Activity activity, Bundle extras);

    void onLoginSuccess(Activity activity, Bundle extras);

    void onLoginComplete();

    void requestVersionInfo(Handler handler);

    /**
     * 0 when no update is needed, 1 for an optional update, 2 for a forced one.
     */
    int checkVersion(AppVersionInfo info);

    void updateDevices(List<Device> devices);

    void goPrivacyPolicy(Context context);

    void goUserPolicy(Context context);

    void goDolynkPassPrivacy(Context context);

    int getProtocolType();

    String getEncryptKey();

    /**
     * The text (a device user name or password) encrypted with the device's serial number, as the
     * cloud expects device credentials.
     */
    String encrypt(String text, String sn);

    boolean isFullscreenDisabled();

    Intent getDepositPage();

    Fragment getHomeFavoriteFragment();
}
