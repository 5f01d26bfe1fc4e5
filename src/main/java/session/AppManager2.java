/*
 * The app-wide service locator. Each static getter hands out the one provider of its interface:
 * created the first time it is asked for, given the application context through init, and kept
 * for the life of the process. Implementations are named by class and loaded when first asked for,
 * so the locator does not depend on them at compile time; a provider that cannot be created is
 * logged and its getter returns null. getInstance returns the locator itself, which gives the
 * application context.
 */
package session;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.BaseApp;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.util.HashMap;
import java.util.Map;

import account.AccountSession;
import app.api.DeviceCloudApi;
import app.provider.DeviceListLoader;
import app.provider.AccountProvider;
import app.provider.AuthProvider;
import app.provider.BizService;
import app.provider.CloudRecordProvider;
import app.provider.ActivityProvider;
import app.provider.AlarmProvider;
import app.provider.AppProvider;
import app.provider.CloudSdkProvider;
import app.provider.CloudService;
import app.provider.CommonProvider;
import app.provider.ConfigProvider;
import app.provider.EnvProvider;
import app.provider.KeyProvider;
import app.provider.ShareProvider;
import app.provider.SubscriptionProvider;
import app.provider.DeviceLoginProvider;
import app.provider.DeviceFragmentProvider;
import app.provider.FragmentProvider;
import app.provider.DMSSLocalDataProvider;
import app.provider.DeviceService;
import app.provider.DeviceOperator;
import app.provider.DeviceServer;
import app.provider.HomeProvider;
import app.provider.TalkProvider;
import app.provider.MainProvider;
import app.provider.MessageProvider;
import app.provider.PlayProvider;
import app.provider.PolicyRouter;
import app.provider.ImageProvider;
import app.provider.PushProvider;
import app.provider.ServerProvider;
import app.provider.SettingsProvider;
import app.provider.TraceProvider;
import app.provider.UserProvider2;
import app.provider.UserService;
import reporting.EventReporter;
import router.ActivityRouter;
import router.MainRouter;

public class AppManager2 {

    private static final String TAG = "AppManager2";

    /**
     * The one account provider behind every account getter.
     */
    private static final String ACCOUNT_PROVIDER = "app.provider2.AccountProviderImpl";

    private static final AppManager2 instance = new AppManager2();

    /**
     * Providers already created, by implementation class name.
     */
    private static final Map<String, IBaseProvider> providers = new HashMap<>();

    protected AppManager2() {
    }

    public static AppManager2 getInstance() {
        return instance;
    }

    /**
     * Whether play windows show how their stream came (MTS or P2P): only in debug mode.
     */
    public boolean isServerModeInfoEnabled() {
        return getSettings().isDebug();
    }

    /**
     * Whether the landscape playback controls offer the record calendar: the play module has the
     * calendar (PBCalendarLand), so it is offered.
     */
    public boolean isPlaybackCalendarEnabled() {
        return true;
    }

    /**
     * Whether the add pages lift their bottom button off the screen edge on Huawei phones: a
     * setting of the app build, which this build leaves off.
     */
    public boolean isButtonMarginAdjustEnabled() {
        return false;
    }

    /**
     * Whether title bars use the white icons (for dark title backgrounds): a setting of the app
     * build, which this build leaves off.
     */
    public boolean isWhiteTitleStyle() {
        return false;
    }

    /**
     * A device type was picked on the manual add page: reported as a user event.
     */
    public void onDeviceTypeSelected() {
        getEventReporter().reportEvent("device_add", "device_type", "selected");
    }

    /**
     * Whether an installation guide ends straight in preview, skipping the device password
     * checks: no build of this app has such a mode, so the checks always run.
     */
    public boolean shouldGoPreviewDirectly() {
        return false;
    }

    public Context getContext() {
        return BaseApp.Companion.getContext();
    }

    /**
     * Whether the screen currently stands in landscape (the local file grids then show 6 columns).
     */
    public boolean isCurrentRotation() {
        return getContext().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public Context getAppContext() {
        return BaseApp.Companion.getAppContext();
    }

    /**
     * The language the app's interface is shown in, such as "en".
     */
    public String getLanguage() {
        return getAppContext().getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Whether the account logged in with a token rather than a password.
     */
    public boolean isTokenLogin() {
        return getAccountProvider().isTokenLogin();
    }

    /**
     * The authorization the cloud requests carry: the account's session token.
     */
    public String getAuthorization() {
        return getAccountProvider().getToken();
    }

    /**
     * The account's user name for the use (3: the local device databases).
     */
    public String getUsername(int type) {
        return getAccountProvider().getUsername(type);
    }

    /**
     * The key device passwords are encrypted with for the account.
     */
    public String getCryptKey() {
        return getAccountProvider().getSecretKey();
    }

    public String getUserKey() {
        return getAccountProvider().getUserKey();
    }

    public int getLoginType() {
        return getAccountProvider().getLoginType();
    }

    public String getCountryShortName() {
        return getAccountProvider().getCountryShortName();
    }

    /** The store the push handlers save received messages to. */
    public static message.MessageManager getPushMsgManager() {
        return message.MessageManager.getInstance();
    }

    /** The cloud sign-in (its token) is the account's. */
    public static AccountProvider getCloudProvider() {
        return getAccountProvider();
    }

    public static AccountProvider getAccountProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getUserProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountService() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountManager() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getLoginProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccount() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getUserInfo() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountCustomProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getUserModule() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider accountProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountModule() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getLoginService() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountHelper() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getUserInfoProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider loginProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getUserManager() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider loginManager() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getLoginManager() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getSessionService() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getCloudSession() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider accountModule() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getUserSession() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getUserInfoService() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getCurrentSession() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider account() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider userStore() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider userService() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider sessionProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider userModule() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getLoginTimeProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountBindProvider() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountInfo() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getAccountConfig() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider accountService() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountProvider getCurrentUser() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static UserService getUserService() {
        return (UserService) provider("app.provider2.UserServiceImpl");
    }

    public static DeviceLoginProvider getDeviceLoginProvider() {
        return (DeviceLoginProvider) provider("app.provider2.DeviceLoginProviderImpl");
    }

    public static AccountProvider getUserConfig() {
        return (AccountProvider) provider(ACCOUNT_PROVIDER);
    }

    public static AccountSession getAccountSession() {
        return (AccountSession) provider(ACCOUNT_PROVIDER);
    }

    public static AuthProvider getAuth() {
        return (AuthProvider) provider("app.provider2.AuthProviderImpl");
    }

    public boolean isPad() {
        return getAppConfig().isTabletMode();
    }

    public boolean isTablet() {
        return getAppConfig().isTabletMode();
    }

    public boolean isPadMode() {
        return getAppConfig().isTabletMode();
    }

    public boolean isTabletLayout() {
        return getAppConfig().isTabletMode();
    }

    public boolean isLandscapeMode() {
        return getAppConfig().isTabletMode();
    }

    public boolean isCompactMode() {
        return getAppConfig().isTabletMode();
    }

    public boolean isEasyView() {
        return getAppConfig().isEasyViewerApp();
    }

    /**
     * Whether the landscape preview keeps a 16:9 window below the title bar (the customized
     * landscape layout) instead of filling the screen.
     */
    public boolean isLandFixedRatio() {
        return getAppConfig().isLandscapeCustomized();
    }

    /**
     * Whether the app shows the alternate icon set of the EasyViewer variant.
     */
    public boolean isAlternateTheme() {
        return getAppConfig().isEasyViewerVariant();
    }

    public int getAppType() {
        return getAppConfig().getAppType();
    }

    public boolean isLocalMode() {
        return getAppProvider().isLocalOnly();
    }

    /**
     * The host of the cloud environment's H5 pages and token server.
     */
    public String getHost() {
        return getAppProvider().getH5DomainName();
    }

    public int getPort() {
        return getAppProvider().getDcloudPort();
    }

    /**
     * The address of the cloud environment in use, as the check tool shows it.
     */
    public String getEnvAddress() {
        return getEnvProvider().getHost();
    }

    public Class<?> getIndexActivity() {
        return getAppProvider().getIndexActivity();
    }

    public Class<?> getIndexActivityClass() {
        return getAppProvider().getIndexActivity();
    }

    public Class<?> getMainActivityClass() {
        return getAppProvider().getMainActivityClass();
    }

    /**
     * The hub's Wi-Fi network page (ArcNetworkSettingWifiActivity), looked up by name as the
     * providers are.
     */
    public Class<?> getWirelessNetworkSettingActivity() {
        try {
            return Class.forName("com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcNetworkSettingWifiActivity");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "no wireless network page", e);
            return null;
        }
    }

    public Activity getCurrentActivity() {
        return getAppProvider().getCurrentActivity();
    }

    /**
     * The open API app id of the cloud environment in use.
     */
    public String getOpenAppId() {
        return getAppProvider().getAppKey();
    }

    /**
     * The open API app secret of the cloud environment in use.
     */
    public String getOpenAppSecret() {
        return getEnvProvider().getLcServerKey();
    }

    public String getAppId() {
        return getEnvProvider().getAppId();
    }

    /**
     * 100 for the DCloud platform, 101 for the other.
     */
    public int getPlatform() {
        return getAppProvider().getCurrentPlatform();
    }

    /**
     * True for the tablet (HD) edition of the app's layout.
     */
    public boolean isHdEdition() {
        return getAppConfig().isTabletMode();
    }

    public static ConfigProvider getPushConfig() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static AppProvider getAppProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static ConfigProvider getAppConfig() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getConfigProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getConfigManager() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getSettingProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getSettings() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getFeatureManager() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getAppConfigService() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getAppConfigProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getSystemConfig() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getAppSettings() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getFeatureConfig() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider configModule() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getPlatformProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getUiProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getConfig() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getSettingService() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getDebugProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider debugProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getAppTypeProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getSeriaService() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getPaasConfig() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider dCloud() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getAppearanceProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static EnvProvider getEnvironment() {
        return (EnvProvider) provider("app.provider2.EnvProviderImpl");
    }

    public static EnvProvider getEnvProvider() {
        return (EnvProvider) provider("app.provider2.EnvProviderImpl");
    }

    public static ServerProvider getServerProvider() {
        return (ServerProvider) provider("app.provider2.ServerProviderImpl");
    }

    public static ServerProvider getServerInfoProvider() {
        return (ServerProvider) provider("app.provider2.ServerProviderImpl");
    }

    public static ServerProvider getServerStore() {
        return (ServerProvider) provider("app.provider2.ServerProviderImpl");
    }

    public static ServerProvider getServerNotifier() {
        return (ServerProvider) provider("app.provider2.ServerProviderImpl");
    }

    public static DeviceCloudApi getCountryService() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    public static DeviceCloudApi getCountryProvider() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    public static AppProvider getCountryModule() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getAppModule() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getAppService() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider appModule() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getAppInstance() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getAppHolder() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getAppHelper() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getAppManager() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getContextService() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getAppContextProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getContextHolder() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getContextProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getStore() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getSystemManager() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getRouteProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider routeProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getScanProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getDMSSCompatibleProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider webViewProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static PolicyRouter privacyPolicyProvider() {
        return getPolicyRouter();
    }

    public static PolicyRouter getPolicyProvider() {
        return getPolicyRouter();
    }

    public static CloudSdkProvider getCloudSdkProvider() {
        return (CloudSdkProvider) provider("app.provider2.CloudSdkProviderImpl");
    }

    public static CloudSdkProvider getSdkProvider() {
        return (CloudSdkProvider) provider("app.provider2.CloudSdkProviderImpl");
    }

    public static CloudSdkProvider getClientProvider() {
        return (CloudSdkProvider) provider("app.provider2.CloudSdkProviderImpl");
    }

    public static CloudSdkProvider getNetProvider() {
        return (CloudSdkProvider) provider("app.provider2.CloudSdkProviderImpl");
    }

    public static CloudService getCloudService() {
        return (CloudService) provider("app.provider2.CloudServiceImpl");
    }

    public static CommonProvider getCommonProvider() {
        return (CommonProvider) provider("app.provider2.CommonProviderImpl");
    }

    public static CommonProvider getCommonService() {
        return (CommonProvider) provider("app.provider2.CommonProviderImpl");
    }

    public static CommonProvider getErrorHelper() {
        return (CommonProvider) provider("app.provider2.CommonProviderImpl");
    }

    public static CommonProvider getErrorTipProvider() {
        return (CommonProvider) provider("app.provider2.CommonProviderImpl");
    }

    public static DeviceCloudApi getSassProvider() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    public static TraceProvider getTraceProvider() {
        return (TraceProvider) provider("app.provider2.TraceProviderImpl");
    }

    public static TraceProvider getTracer() {
        return (TraceProvider) provider("app.provider2.TraceProviderImpl");
    }

    public static TraceProvider getTraceService() {
        return (TraceProvider) provider("app.provider2.TraceProviderImpl");
    }

    public static TraceProvider getStartupTracker() {
        return (TraceProvider) provider("app.provider2.TraceProviderImpl");
    }

    public static ConfigProvider getDebugSetting() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider getPreferenceProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static ConfigProvider preferenceProvider() {
        return (ConfigProvider) provider("app.provider2.ConfigProviderImpl");
    }

    public static AppProvider getCloudConfig() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static AppProvider getEncryptProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static DeviceCloudApi getPtzService() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    public static DeviceCloudApi getPresetService() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    public static KeyProvider getKeyProvider() {
        return (KeyProvider) provider("app.provider2.KeyProviderImpl");
    }

    public static ShareProvider getShareProvider() {
        return (ShareProvider) provider("app.provider2.ShareProviderImpl");
    }

    public static KeyProvider getKeyStore() {
        return (KeyProvider) provider("app.provider2.KeyProviderImpl");
    }

    public static FragmentProvider getFragmentProvider() {
        return (FragmentProvider) provider("app.navigation.MainNavigator");
    }

    public static SettingsProvider getSettingsProvider() {
        return (SettingsProvider) provider("com.mm.android.provider.DssSettingsProvider");
    }

    public static ActivityProvider getActivityProvider() {
        return (ActivityProvider) provider("com.mm.android.deviceaddbase.provider.DeviceAddProvider");
    }

    public static ActivityRouter getActivityRouter() {
        return (ActivityRouter) provider("device.bridge.ActivityNavigator");
    }

    public static MainRouter getMainRouter() {
        return (MainRouter) provider("com.mm.android.provider.DmssMainRouter");
    }

    public static DeviceFragmentProvider getChannelProvider() {
        return (DeviceFragmentProvider) provider("app.devicemodule.DeviceModuleNavigator");
    }

    public static DeviceFragmentProvider deviceModule() {
        return (DeviceFragmentProvider) provider("app.devicemodule.DeviceModuleNavigator");
    }

    public static DeviceCloudApi getDeviceCloudApi() {
        return (DeviceCloudApi) provider("app.device.DeviceApiImpl");
    }

    public static DeviceCloudApi getCloudApi() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    /** The personal message list's cloud pages (one for the app, so its paging is shared). */
    public static model.AlarmFilter getAlarmFilter() {
        return (model.AlarmFilter) provider("model.AlarmFilter");
    }

    /**
     * Loads a system message in full off the main thread; handler gets what 1 with the
     * UniSystemMessageInfo, or what 2 with the error code.
     */
    public void getSystemMessageDetail(final long messageId, final com.mm.android.mobilecommon.base.handler.LCBusinessHandler handler) {
        new com.mm.android.mobilecommon.thread.RxThread().createThread(new com.mm.android.mobilecommon.thread.BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, 0, 0, getCloudApi().getSystemMessage(messageId, 15000)).sendToTarget();
            }
        });
    }

    /**
     * Loads a personal (user push) message in full off the main thread; handler gets what 1 with
     * the UniUserPushMessageInfo, or what 2 with the error code.
     */
    public void getPersonalMessageDetail(final long messageId, final com.mm.android.mobilecommon.base.handler.LCBusinessHandler handler) {
        new com.mm.android.mobilecommon.thread.RxThread().createThread(new com.mm.android.mobilecommon.thread.BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, 0, 0, getCloudApi().getUserPushMessage(messageId, 15000)).sendToTarget();
            }
        });
    }

    public static CloudRecordProvider getCloudRecordProvider() {
        return (CloudRecordProvider) provider("app.provider2.CloudRecordProviderImpl");
    }

    public static DeviceCloudApi getDeviceApi() {
        return (DeviceCloudApi) provider("app.device.DeviceApiImpl");
    }

    /**
     * The common module's navigation helper; the main provider reaches it for record paths and
     * channel keys.
     */
    public static UserProvider2 getUserProvider2() {
        return (UserProvider2) provider("com.mm.android.provider.MainNavigationProvider");
    }

    public static MainProvider getMainProvider() {
        return (MainProvider) provider("app.navigation.MainProviderImpl");
    }

    public static MainProvider getNavigationProvider() {
        return (MainProvider) provider("app.navigation.MainProviderImpl");
    }

    public static MainProvider getMainService() {
        return (MainProvider) provider("app.navigation.MainProviderImpl");
    }

    public static MainProvider pageModule() {
        return (MainProvider) provider("app.navigation.MainProviderImpl");
    }

    public static PlayProvider getSnapProvider() {
        return (PlayProvider) provider("com.mm.android.provider.DmssPlayProvider");
    }

    public static PlayProvider getPlayProvider() {
        return (PlayProvider) provider("com.mm.android.provider.DmssPlayProvider");
    }

    public static PlayProvider getPlayManager() {
        return (PlayProvider) provider("com.mm.android.provider.DmssPlayProvider");
    }

    public static PlayProvider getPlayService() {
        return (PlayProvider) provider("com.mm.android.provider.DmssPlayProvider");
    }

    public static PlayProvider playModule() {
        return (PlayProvider) provider("com.mm.android.provider.DmssPlayProvider");
    }

    public static PlayProvider getPlayModule() {
        return (PlayProvider) provider("com.mm.android.provider.DmssPlayProvider");
    }

    public static AlarmProvider getAlarmProvider() {
        return (AlarmProvider) provider("com.mm.android.provider.DmssAlarmProvider");
    }

    public static AlarmProvider getAlarmBoxManager() {
        return (AlarmProvider) provider("com.mm.android.provider.DmssAlarmProvider");
    }

    public static AlarmProvider getAlarmBoxProvider() {
        return (AlarmProvider) provider("com.mm.android.provider.DmssAlarmProvider");
    }

    public static AlarmProvider alarmBoxModule() {
        return (AlarmProvider) provider("com.mm.android.provider.DmssAlarmProvider");
    }

    public static AlarmProvider getAlarmBoxService() {
        return (AlarmProvider) provider("com.mm.android.provider.DmssAlarmProvider");
    }

    public static MessageProvider getMessageProvider() {
        return (MessageProvider) provider("com.mm.android.provider.DmssMessageProvider");
    }

    public static DeviceService getDeviceService() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    /** The device service under the name the alarm hub's share and room pages call it by. */
    public static DeviceService getArcService() {
        return getDeviceService();
    }

    /** The device service under the name the hub part's alarm duration page calls it by. */
    public static DeviceService getAlarmInstance() {
        return getDeviceService();
    }

    /** The message subscriptions of PaaS devices, kept by the device service. */
    public static SubscriptionProvider getSubscriptionProvider() {
        return (SubscriptionProvider) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService deviceService() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceListLoader getDeviceListLoader() {
        return (DeviceListLoader) provider("app.device.DeviceListLoaderImpl");
    }

    public static DeviceService getDeviceProvider() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService deviceProvider() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getDeviceManager() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService deviceManager() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getDeviceConfigProvider() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getDoorAccessProvider() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getPushConfigProvider() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static PushProvider getPushProvider() {
        return (PushProvider) provider("app.provider2.PushProviderImpl");
    }

    public static ImageProvider getImageProvider() {
        return (ImageProvider) provider("app.provider2.ImageProviderImpl");
    }

    private static final ModuleService MODULE_SERVICE = new ModuleService();

    public static ModuleService getUserModuleService() {
        return MODULE_SERVICE;
    }

    public static ModuleService getDeviceModuleService() {
        return MODULE_SERVICE;
    }

    public static DeviceService getRecordService() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getDeviceStateManager() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getPaasDeviceManager() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getDeviceInfoProvider() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static DeviceService getDeviceSdkProvider() {
        return (DeviceService) provider("app.device.DeviceServiceImpl");
    }

    public static EventReporter getEventReporter() {
        return (EventReporter) provider("eventlog.EventReporter");
    }

    public static MessageProvider getBusinessProvider() {
        return (MessageProvider) provider("com.mm.android.provider.DmssMessageProvider");
    }

    public static MessageProvider getMessageConfig() {
        return (MessageProvider) provider("com.mm.android.provider.DmssMessageProvider");
    }

    public static MessageProvider getMessageCacheProvider() {
        return (MessageProvider) provider("com.mm.android.provider.DmssMessageProvider");
    }

    public static PolicyRouter getPolicyRouter() {
        return (PolicyRouter) provider("com.mm.android.provider.DmssPolicyRouter");
    }

    public static DMSSLocalDataProvider getDMSSLocalDataProvider() {
        return (DMSSLocalDataProvider) provider("com.mm.android.provider.DmssLocalDataProvider");
    }

    public static HomeProvider getHomeProvider() {
        return (HomeProvider) provider("com.mm.android.provider.DmssHomeProvider");
    }

    public static TalkProvider getTalkProvider() {
        return (TalkProvider) provider("com.mm.android.provider.DmssTalkProvider");
    }

    public static DeviceOperator getDeviceOperator() {
        return (DeviceOperator) provider("com.mm.android.provider.DmssDeviceOperator");
    }

    public static DeviceServer getDeviceServer() {
        return (DeviceServer) provider("app.provider2.DeviceServerImpl");
    }

    public static BizService getBizService() {
        return (BizService) provider("app.provider2.BizServiceImpl");
    }

    /**
     * The provider of the class, created and initialised on first use; null when the class cannot
     * be loaded or created.
     */
    /**
     * Checks the signed-in account's (DMSS) password with the cloud; true only on code "10000".
     */
    public boolean verifyDmssPassword(String password, int timeout) throws BusinessException {
        return "10000".equals(DeviceConfigApi.verifyPassword(getAccountProvider().getUserName(), password).getCode());
    }

    /**
     * Resets a related device's password through the cloud (applyForDeviceReset) once the
     * account password checks out.
     */
    public boolean resetDevicePassword(String deviceSn, String accountPassword, String newPassword, int timeout) throws BusinessException {
        if (!verifyDmssPassword(accountPassword, timeout)) {
            return false;
        }
        return DeviceCommands.applyForDeviceReset(deviceSn, accountPassword, newPassword, null);
    }

    /**
     * Asks the cloud for the safety code that resets a device's password, for the encrypted
     * string of the device's reset QR code (ApplyForDeviceSafeCode).
     */
    public String requestResetCode(String encryptString, int timeout) throws BusinessException {
        return ((app.device.BindThirdAccountPresenter) getSassProvider()).getUserAlias(encryptString, timeout);
    }

    /**
     * Relates a scanned device to the account by its key: SetDeviceResetInfo binds the device's
     * serial number with the safety code as its key, which the device key list then reads.
     */
    public void addDeviceKey(DeviceRelateEncryptInfo encryptInfo, String devicePassword, String safetyCode, int timeout) throws BusinessException {
        getDeviceCloudApi().syncDeviceState(encryptInfo.getSn(), safetyCode, encryptInfo.getDeviceType(), timeout);
    }

    /**
     * Relates a scanned device to the account by the device's user name and password
     * (SetDeviceResetInfo, the password as the device's key).
     */
    public void relateDevice(DeviceRelateEncryptInfo encryptInfo, String userName, String password, int timeout) throws BusinessException {
        getDeviceCloudApi().syncDeviceState(encryptInfo.getSn(), password, encryptInfo.getDeviceType(), timeout);
    }

    /**
     * The device configuration calls (ability switches by type) are this object's own.
     */
    public static AppManager2 getDeviceConfigModule() {
        return getInstance();
    }

    /**
     * Whether the ability switch of one type is "on" for a device channel, or for the device
     * itself when channelId is empty.
     */
    public boolean getEnableState(String deviceId, String channelId, String type, int timeout) throws BusinessException {
        if (android.text.TextUtils.isEmpty(channelId)) {
            HashMap<String, String> device = getDeviceProvider().getAbilityStatus(deviceId, java.util.Collections.singletonList(type), null, timeout).getDeviceMap();
            return device != null && "on".equals(device.get(type));
        }
        Map<String, java.util.List<String>> channels = new HashMap<>();
        channels.put(channelId, java.util.Collections.singletonList(type));
        com.mm.android.mobilecommon.entity.user.AbilityStatusInfo info = getDeviceProvider().getAbilityStatus(deviceId, null, channels, timeout);
        if (info.getChannelArray() == null || info.getChannelArray().get(Integer.parseInt(channelId)) == null) {
            return false;
        }
        return "on".equals(info.getChannelArray().get(Integer.parseInt(channelId)).get(type));
    }

    /**
     * Turns the ability switch of one type on or off for a device channel, or for the device
     * itself when channelId is empty.
     */
    public boolean setEnableState(String deviceId, String channelId, String type, boolean enable, int timeout) throws BusinessException {
        HashMap<String, String> detail = new HashMap<>();
        detail.put(type, enable ? "on" : "off");
        com.mm.android.mobilecommon.entity.user.AbilityStatusInfo info = new com.mm.android.mobilecommon.entity.user.AbilityStatusInfo();
        if (android.text.TextUtils.isEmpty(channelId)) {
            info.setDeviceMap(detail);
        } else {
            android.util.SparseArray<HashMap<String, String>> channels = new android.util.SparseArray<>();
            channels.put(Integer.parseInt(channelId), detail);
            info.setChannelArray(channels);
        }
        return getDeviceProvider().setAbilityStatus(deviceId, channelId, info, timeout);
    }

    /**
     * Sets one gear value of a device (type such as "slbright"), for the whole device.
     */
    public boolean setDeviceConfig(String deviceId, String type, int value, int timeout) throws BusinessException {
        return getDeviceProvider().setAlarmLanguage(deviceId, null, type, value, timeout);
    }

    /**
     * Writes a device's alarm threshold of one type ("temperature" or "humidity").
     */
    public boolean setAlarmThreshold(int threshold, String type, String deviceId, int timeout) throws BusinessException {
        return getDeviceApi().setShareStatus(threshold, type, deviceId, timeout);
    }

    /**
     * Selects the alarm ring of a device (or one channel) by the ring's index, for a relate type
     * such as "device".
     */
    public boolean setAlarmRing(String deviceId, String channelId, int index, String relateType, int timeout) throws BusinessException {
        return getDeviceApi().setDeviceTimeZone(deviceId, channelId, index, relateType, timeout);
    }

    /**
     * The file uploads (custom ringtones) are this object's own.
     */
    public static AppManager2 getUploadProvider() {
        return getInstance();
    }

    /**
     * Uploads a file of one business type and answers the handler with what 1 and the reply's
     * JSON (its data holding the downloadUrl), or what 2 with the error. The cloud service this
     * build talks to gives an upload ticket but keeps no files, so the upload is refused.
     */
    public void uploadFile(final com.mm.android.mobilecommon.entity.UploadInfo.UploadType type, final byte[] data, final android.os.Handler handler) {
        new com.mm.android.mobilecommon.thread.RxThread().createThread(new com.mm.android.mobilecommon.thread.BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                getDeviceApi().getUploadInfo(type, 1, 15000);
                throw new BusinessException(9);
            }
        });
    }

    private static synchronized IBaseProvider provider(String className) {
        IBaseProvider provider = providers.get(className);
        if (provider == null) {
            try {
                provider = (IBaseProvider) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                Log.e(TAG, "cannot create provider " + className, e);
                return null;
            }
            provider.init(BaseApp.Companion.getAppContext());
            providers.put(className, provider);
        }
        return provider;
    }
}
