/*
 * Gives the rest of the app one object for settings, server addresses, session tokens, push
 * registration and screen navigation. Most methods hand the call straight to a settings store,
 * preference helper or event receiver. The others choose server addresses, ports and credentials
 * by checking the environment flags from AppManager2.getEnvironment() in a fixed order, and a
 * non-empty custom server address from SessionManager wins where it is checked. Per-instance state
 * is written by setters and read back by other getters: the context, apiMode, the bearer string,
 * the verifying flag and cachedUserId. init must run before any method that uses the context.
 * onCreateActivity starts the push-id upload, and its outcome comes back through
 * onSendPushIdResult.
 */
package app.provider2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import callback.ResultCallback;
import app.ralbera.ConfigPrefs;
import app.ralbera.ErrorMessages;
import app.ralbera.PhoneIdPrefs;
import app.devicecontrol.FragmentProvider;
import app.endpoint.SessionManager;
import com.idlefish.flutterboost.FlutterBoost;
import app.provider.AppProvider;
import push.PushIdProvider;
import app.res5.ActivityStack;
import com.ralrevel.add_device.StringResourceIds;
import settings.SettingsStore;

import com.cloud.buss.commonmodule.CloudBussiness;
import com.cloud.buss.task.SendPushIdTask;
import com.cloud.saas.saassdk.LCSDK_Login;
import com.telberen.client.TelberenClientEnvironment;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.lechange.opensdk.api.client.ClientEnvironment;
import com.mm.android.base.views.CommonDHBridgeWebViewActivity;
import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceViewModel;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.AppVersionInfo;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.ThirdLoginExtKt;
import com.mm.android.mobilecommon.flutter.ArcPartSettingEvent;
import com.mm.android.mobilecommon.login.GlobalCommonProviderData;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.EncryUtilsKt;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.phone.flutter.FlutterEventBridge;
import com.mm.android.phone.flutter.event.ext.ArcPartSettingEventReceiver;
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity;
import com.mm.android.phone.main.AccountUpgradeActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.ContainActivity;
import com.ralrevel.add_device.ui.scan.ScanActivity;
import com.ralrevel.bean.WebViewConfig;

import session.AppManager2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class also implements SendPushIdTask.SendPushIdListener, and onCreateActivity passes this
 * same instance to the task as its listener.
 */
public class AppProviderImpl implements AppProvider, SendPushIdTask.SendPushIdListener, FragmentProvider {
    /**
     * Only init sets this field. Methods that dereference it directly, such as getProductKey and
     * getUserId3, throw NullPointerException if they run before init.
     */
    Context context;
    private static final String TAG = "c";
    /**
     * Computed once when the object is built. It is 101 when the app config reports
     * isDCloudDefault, otherwise 100. apiMode starts from this value until setRetryCount replaces
     * it.
     */
    private final int defaultApiMode = AppManager2.getAppConfig().isDCloudDefault() ? 101 : 100;
    private int apiMode = defaultApiMode;
    /**
     * Holds "Bearer " followed by the string passed to setUserName. The token-clearing method
     * resets it to empty, and getOsVersion returns it as is.
     */
    private String dolynkToken = "";
    /**
     * Created on the first saveDevices call and reused for every later call.
     */
    private HomeDeviceViewModel deviceViewModel;
    /**
     * setLoggedIn writes this flag and isGuestMode reads it. Both methods work on the same field
     * even though their names differ.
     */
    private boolean verifying;
    /**
     * setToken stores this value and getUploadPath returns it unchanged. It stays null until
     * setToken runs.
     */
    private String cachedUserId;

    @Override
    public void setLanguageIndex(int langIdx) {
        // The store is fetched with the init context on every call, so a call made before init
        // passes null to getInstance.
        SettingsStore.getInstance(context).setLanguageIndex(langIdx);
    }

    @Override
    public void setTimeout(int s) {
        SettingsStore.getInstance(context).setTimeout(s);
    }

    @Override
    public void setDisplayMode(int mode) {
        SettingsStore.getInstance(context).setDisplayMode(mode);
    }

    @Override
    public void setAutoLogin(String key, Boolean enable) {
        // The Boolean is stored as its string form, "true" or "false", and a null argument is
        // stored as "null". isDebugMode reads this key back and compares it with "true".
        SPUtils.put(key, enable + "");
    }

    @Override
    public void setCurrentTab(String module) {
        ArcPartSettingEventReceiver.INSTANCE.setCurrentTab(module);
    }

    @Override
    public void sendRequest(String event, Map<String, Object> params) {
        FlutterEventBridge.getInstance().sendToFlutter(event, params);
    }

    @Override
    public void setCountryCode(String result) {
        ArcPartSettingEventReceiver.INSTANCE.setCountryCode(result);
    }

    @Override
    public void setUserName(String json) {
        // Sets the same global client environment values that the clearing method below resets: a
        // fixed device id, the app version name as the request version, and the bearer token.
        TelberenClientEnvironment.setDolynkDeviceId("command");
        TelberenClientEnvironment.setCosRequestVersion(UIUtils.getAppVersionName(getContext3()));
        // The field is assigned inside the argument, so the next two lines read the new bearer
        // value. Both client environments therefore send the same header.
        TelberenClientEnvironment.setDolynkToken(dolynkToken = "Bearer " + json);
        ClientEnvironment.setDolynkToken(dolynkToken);
        ClientEnvironment.setAuthorization(dolynkToken);
    }

    @Override
    public void logout() {
        // Clears the field and every global value set in setUserName, so neither client keeps
        // sending the previous bearer value.
        dolynkToken = "";
        TelberenClientEnvironment.setDolynkDeviceId("");
        TelberenClientEnvironment.setCosRequestVersion("");
        TelberenClientEnvironment.setDolynkToken("");
        ClientEnvironment.setDolynkToken("");
        ClientEnvironment.setAuthorization("");
    }

    @Override
    public boolean isGuestMode() {
        return verifying;
    }

    @Override
    public void postSettingEvent(ArcPartSettingEvent event) {
        ArcPartSettingEventReceiver.INSTANCE.postSettingEvent(event);
    }

    @Override
    public void setRetryCount(int type) {
        // The int passed here becomes the result of getNetworkType. It selects the address branch
        // in getPlatform (101 or not) and in putPreference (100 or not).
        apiMode = type;
    }

    @Override
    public String getAccessToken() {
        // Logs every environment flag before the address is chosen, so the log shows which branch
        // should be taken.
        LogUtil.i(TAG, "OpenApiAddrisDcloudOnline: " + AppManager2.getEnvironment().isDcloudOnline() + "isDcloudPre: " + AppManager2.getEnvironment().isDcloudPre()
                + " isDcloudTest: " + AppManager2.getEnvironment().isDcloudTest() + " isDcloudTestSg3: " + AppManager2.getEnvironment().isDcloudTestSg3() +
                " isDcloudDolynkCloud: " + AppManager2.getEnvironment().isDcloudDolynkCloud() + " isDcloudTestConvertSg: " + AppManager2.getEnvironment().isDcloudTestConvertSg() +
                " isDcloudTestDevConvert: " + AppManager2.getEnvironment().isDcloudTestDevConvert() + " isDcloudTestStress: " + AppManager2.getEnvironment().isDcloudTestStress() +
                " isDcloudDmssDev: " + AppManager2.getEnvironment().isDcloudDmssDev() + " isDcloudDmssTest3: " + AppManager2.getEnvironment().isDcloudDmssTest3() +
                " isDcloudDmssTestP2p: " + AppManager2.getEnvironment().isDcloudDmssTestP2p() + " isDcloudDev: " + AppManager2.getEnvironment().isDcloudDev() +
                " isDcloudE2E: " + AppManager2.getEnvironment().isDcloudE2E());
        // A non-empty custom address is returned as is and the environment flags are not read.
        String token = SessionManager.INSTANCE.getCustomServerAddress();
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        // The first flag that is true wins. If both the online and test flags were true, for
        // example, the online token server address would be returned.
        if (AppManager2.getEnvironment().isDcloudOnline()) {
            return OEMMoudle.instance().getTokenSvrAddrDCloud();
        }
        if (AppManager2.getEnvironment().isDcloudPre()) {
            return OEMMoudle.instance().getTokenSvrDmssPre();
        }
        if (AppManager2.getEnvironment().isDcloudTest()) {
            return OEMMoudle.instance().getTokenSvrAddrDCloudTest();
        }
        if (AppManager2.getEnvironment().isDcloudTestSg3()) {
            return OEMMoudle.instance().getTokenSvrAddrDCloudTestSg3();
        }
        if (AppManager2.getEnvironment().isDcloudDolynkCloud()) {
            return OEMMoudle.instance().getTokenSvrDolynkCloud();
        }
        if (AppManager2.getEnvironment().isDcloudTestConvertSg()) {
            return OEMMoudle.instance().getTokenSvrAddrDCloudConvertSg();
        }
        if (AppManager2.getEnvironment().isDcloudTestDevConvert()) {
            return OEMMoudle.instance().getTokenSvrDevConvert();
        }
        if (AppManager2.getEnvironment().isDcloudTestStress()) {
            return OEMMoudle.instance().getTokenSvrTestStress();
        }
        if (AppManager2.getEnvironment().isDcloudDmssDev()) {
            return OEMMoudle.instance().getTokenSvrDmssDev();
        }
        if (AppManager2.getEnvironment().isDcloudDmssTest3()) {
            return OEMMoudle.instance().getTokenSvrDmssTest3();
        }
        if (AppManager2.getEnvironment().isDcloudDmssTestP2p()) {
            return OEMMoudle.instance().getTokenSvrDmssTestP2P();
        }
        if (AppManager2.getEnvironment().isDcloudDev()) {
            return OEMMoudle.instance().getTokenSvrAddrDCloudDev();
        }
        if (AppManager2.getEnvironment().isDcloudE2E()) {
            return OEMMoudle.instance().getTokenSvrAddrDCloudE2E();
        }
        // When no flag matches, the result is the open API address, not a token server address.
        return OEMMoudle.instance().getOpenApiAddr();
    }

    @Override
    public void finishActivity(Activity mActivity) {

    }

    @Override
    public void trackEvent(String eventId, Map<String, Object> parameters) {
        FlutterBoost.getInstance().sendEventToFlutter(eventId, parameters);
    }

    @Override
    public void setToken(String info) {
        // Read back only by getUploadPath.
        cachedUserId = info;
    }

    @Override
    public String getLanguage() {
        // Returns SDCardUtil.getVideoPath() whatever the method name suggests.
        return SDCardUtil.getVideoPath();
    }

    @Override
    public void sendDownloads(Context context, String tokenServer, ArrayList<Integer> ids) {
        ConfigPrefs.saveLocalAlarmNums(context, tokenServer, ids);
    }

    @Override
    public int getCacheSize() {
        return SettingsStore.getInstance(context).getCacheSize();
    }

    @Override
    public void reportEvent(String eventId, int networkType, String tokenSvrAddr, int portHttp, String accessToken, String openApiAppId) {
        // Only eventId, networkType, accessToken and openApiAppId are passed to the SDK init.
        // tokenSvrAddr and portHttp are accepted but never used.
        LCSDK_Login.getInstance().init(eventId, networkType, accessToken, openApiAppId);
    }

    @Override
    public void openSettingsScreen(Activity activity) {

    }

    @Override
    public String getServerUrl() {
        // Boolean.parseBoolean returns true only for "true" in any letter case, so null or any
        // other text selects the http port. Example: host h, flag "TRUE" and https port 443 give
        // "h:443".
        boolean https = Boolean.parseBoolean(OEMMoudle.instance().getHttpsEnableDCloud());
        String address = getDeviceToken();
        if (https) {
            return address + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpsDCloud();
        } else {
            return address + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpDCloud();
        }
    }

    // A custom server address takes precedence over the environment's token server.
    @Override
    public String getDeviceToken() {
        String url = SessionManager.INSTANCE.getCustomServerAddress();
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        // Same chain as getAccessToken, with two differences. Dev is checked before DmssTest3 and
        // DmssTestP2p. When nothing matches, the fallback is the online token server address
        // instead of the open API address.
        String address;
        if (AppManager2.getEnvironment().isDcloudOnline()) {
            address = OEMMoudle.instance().getTokenSvrAddrDCloud();
        } else {
            if (AppManager2.getEnvironment().isDcloudPre()) {
                address = OEMMoudle.instance().getTokenSvrDmssPre();
            } else {
                if (AppManager2.getEnvironment().isDcloudTest()) {
                    address = OEMMoudle.instance().getTokenSvrAddrDCloudTest();
                } else {
                    if (AppManager2.getEnvironment().isDcloudTestSg3()) {
                        address = OEMMoudle.instance().getTokenSvrAddrDCloudTestSg3();
                    } else {
                        if (AppManager2.getEnvironment().isDcloudDolynkCloud()) {
                            address = OEMMoudle.instance().getTokenSvrDolynkCloud();
                        } else {
                            if (AppManager2.getEnvironment().isDcloudTestConvertSg()) {
                                address = OEMMoudle.instance().getTokenSvrAddrDCloudConvertSg();
                            } else {
                                if (AppManager2.getEnvironment().isDcloudTestDevConvert()) {
                                    address = OEMMoudle.instance().getTokenSvrDevConvert();
                                } else {
                                    if (AppManager2.getEnvironment().isDcloudTestStress()) {
                                        address = OEMMoudle.instance().getTokenSvrTestStress();
                                    } else {
                                        if (AppManager2.getEnvironment().isDcloudDmssDev()) {
                                            address = OEMMoudle.instance().getTokenSvrDmssDev();
                                        } else {
                                            if (AppManager2.getEnvironment().isDcloudDev()) {
                                                address = OEMMoudle.instance().getTokenSvrAddrDCloudDev();
                                            } else {
                                                if (AppManager2.getEnvironment().isDcloudDmssTest3()) {
                                                    address = OEMMoudle.instance().getTokenSvrDmssTest3();
                                                } else {
                                                    if (AppManager2.getEnvironment().isDcloudDmssTestP2p()) {
                                                        address = OEMMoudle.instance().getTokenSvrDmssTestP2P();
                                                    } else {
                                                        if (AppManager2.getEnvironment().isDcloudE2E()) {
                                                            address = OEMMoudle.instance().getTokenSvrAddrDCloudE2E();
                                                        } else {
                                                            address = OEMMoudle.instance().getTokenSvrAddrDCloud();
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        return address;
    }

    @Override
    public void saveDevices(List<Device> info) {
        // Because the view model is kept after the first call, every later call updates the same
        // instance.
        if (deviceViewModel == null) {
            deviceViewModel = new HomeDeviceViewModel();
        }
        deviceViewModel.updateDevices(info);
    }

    @Override
    public void onRestoreActivity(Activity activity, Bundle bundle) {

    }

    @Override
    public void setHandler(Handler handler) {

    }

    @Override
    public String getPlatform() {
        String address;
        // With getNetworkType equal to 101, the address comes from getDeviceToken with the cloud
        // https flag and cloud ports. Any other value, 100 included, uses the fixed token server
        // address with its own https flag and ports. getChannelName does the same with a type
        // supplied by the caller.
        if (getNetworkType() == 101) {
            boolean https = Boolean.valueOf(OEMMoudle.instance().getHttpsEnableDCloud());
            address = getDeviceToken();
            if (https) {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpsDCloud();
            } else {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpDCloud();
            }
        } else {
            boolean https = Boolean.valueOf(OEMMoudle.instance().getHttpsEnable());
            address = OEMMoudle.instance().getTokenSvrAddr();
            if (https) {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttps();
            } else {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttp();
            }
        }
        return address;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isDebugMode() {
        // The user id from the user provider is used as the preference key, so each user has a
        // separate cached result.
        String userInfo = String.valueOf(AppManager2.getUserProvider().getUserInfo().getUserId());
        // A stored value ends the check at once. "true" gives true and any other non-empty string
        // gives false, and the terminal list is not queried.
        String debug = (String) SPUtils.get(userInfo, "");
        if (!TextUtils.isEmpty(debug)) {
            return "true".equals(debug);
        }
        boolean isDbug = false;
        // Otherwise the method looks for this device's terminal id in the list. The first entry
        // with an equal id supplies the verified flag. If no entry matches, the result is false
        // and nothing is stored.
        String terminalID = APPInfoUtils.getTerminalID();
        List<TerminalWithValidation> list = getTerminalList();
        // A null list returns false and caches nothing, so the next call queries the terminals
        // again.
        if (list == null) {
            return isDbug;
        }
        for (TerminalWithValidation entity : list) {
            if (terminalID.equals(entity.getId())) {
                isDbug = entity.getVerified();
                // Caching the verified flag under the user key sends later calls down the
                // stored-value path above.
                setAutoLogin(userInfo, isDbug);
                break;
            }
        }
        return isDbug;
    }

    @Override
    public boolean isFirstLaunch() {
        return PhoneIdPrefs.isPhoneIdSent();
    }

    @Override
    public void deleteDownloads(Context context, String tokenSvrAddr, ArrayList<Integer> parseInt) {
        ConfigPrefs.saveNetAlarmNums(context, tokenSvrAddr, parseInt);
    }

    @Override
    public String getOsVersion() {
        return dolynkToken;
    }

    @Override
    public void setLoggedIn(boolean b) {
        verifying = b;
    }

    @Override
    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    @Override
    public boolean isUpgradeRequired() {
        return false;
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe, so
        // callers never share one. It uses the default locale.
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public BaseFragment getCurrentFragment() {
        return null;
    }

    @Override
    public void saveExtras(Map<Object, Object> map) {
        Intent intent = new Intent(FlutterBoost.getContext(), AppManager2.getDeviceProvider().getDeviceDetailActivity());
        // The "deviceId" entry of the map is cast to String. A missing key puts a null extra, and a
        // non-String value throws ClassCastException. The activity is started with the FlutterBoost
        // context, not the init context.
        intent.putExtra("deviceSN", (String) map.get("deviceId"));
        FlutterBoost.getContext().startActivity(intent);
    }

    @Override
    public void applyDeviceConfig(Map<Object, Object> result, DeviceEntity deviceEntity) {
        ArcPartSettingEventReceiver.INSTANCE.applyDeviceConfig(result, deviceEntity);
    }

    @Override
    public void setLastError(String errorMsg) {
        ArcPartSettingEventReceiver.INSTANCE.setLastError(errorMsg);
    }

    @Override
    public String getStringRes(int resId, Context mContext) {
        return ErrorMessages.getErrorMessage(resId, mContext);
    }

    @Override
    public void bindDevice(DeviceEntity deviceEntity, String randomCode) {
        ArcPartSettingEventReceiver.INSTANCE.bindDevice(deviceEntity, randomCode);
    }

    /**
     * Writes the same push-id-sent flag that isFirstLaunch reads and onSendPushIdResult sets.
     */
    @Override
    public void setNotificationsEnabled(boolean enabled) {
        PhoneIdPrefs.setPhoneIdSent(enabled);
    }

    @Override
    public String[] getPermissions() {
        // On success the result holds the sender id at index 0 and the push token at index 1. If
        // context is null, the null array is returned unchanged.
        String[] permissionMap = null;
        if (context != null) {
            try {
                permissionMap = new String[2];
                // getString throws JSONException when "token" or "way" is missing. The catch below
                // turns that into a null result. An empty token also returns null after its "way"
                // value is logged.
                JSONObject object = new JSONObject(PushIdProvider.getInstance().getPushIdJson(context));
                String token = object.getString("token");
                if (TextUtils.isEmpty(token)) {
                    LogUtil.d("AppProvider", "getMessageKey " + "way:" + object.getString("way"));
                    return null;
                }
                permissionMap[0] = OEMMoudle.instance().getSenderID();
                permissionMap[1] = token;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return permissionMap;
    }

    @Override
    public void setDeviceName(String name) {

    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public Fragment getFragment() {
        return AppManager2.getHomeProvider().getFragment();
    }

    @Override
    public void openDeviceDetail(@NonNull Context context, @NonNull com.ralrevel.bean.DeviceEntity deviceEntity, boolean isFromAdd) {
        com.fendarel.RouterProviders.getAppBridge().openDeviceDetail(context, deviceEntity);
    }

    @Override
    public String getMacAddress(Context context) {
        return ConfigPrefs.getMacAddress(context);
    }

    @Override
    public String getUploadPath() {
        return cachedUserId;
    }

    @Override
    public void uninit() {

    }

    @Override
    public boolean isFragmentVisible(Fragment fragment) {
        return false;
    }

    @Override
    public String getRegion() {
        String token = "";
        // The token is read only when the Play services check passes. Otherwise, or when the
        // stored token is null, the empty string is returned. The log prints "***" instead of the
        // token.
        if (CommonHelper.checkGooglePlayService(getContext3())) {
            token = ConfigPrefs.getFcmToken(getContext3());
            LogHelper.i("FcmToken", "getFCMToken = " + (TextUtils.isEmpty(token) ? "empty" : "***"), null);
        }
        return token != null ? token : "";
    }

    @Override
    public void onCreateActivity(Activity activity, Bundle bundle) {
        // Refreshes the global provider data before the bundle decides where to go next.
        clearCache();
        // The bundle must not be null. getInt returns 0 for a missing "from" key, so a bundle
        // without that key takes the main-screen branch. A value of 11 only finishes the activity.
        if (bundle.getInt("from") == 11) {
            activity.finish();
        } else if (bundle.getInt("from") == 0 || bundle.getInt("from") == 3
                || bundle.getInt("from") == 5) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
            // not an Activity, such as one that may be passed to init.
            Intent intent = new Intent(context, CCTVMainActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (activity != null) {
                activity.finish();
            }

            // After navigation, the push id JSON is uploaded unless the account is a third-party
            // login. The outcome arrives later in onSendPushIdResult on this instance.
            String pushIdJsonStr = PushIdProvider.getInstance().getPushIdJson(context);
            if (!ThirdLoginExtKt.isThirdAccount()) {
                // The user id argument comes from the app provider's getUserId3. If that provider
                // is this class, the value is the locale string, such as "en_US".
                SendPushIdTask sendPushIdTask = new SendPushIdTask(OEMMoudle.instance().getSenderID(), pushIdJsonStr, AppManager2.getAppProvider().getUserId3(), TimeUtils.getTimeOffset(), this);
                sendPushIdTask.execute("");
            }
        }
    }

    @Override
    public void onSaveActivity(Activity activity, Bundle bundle) {
        // Opens the plain web view with the bundle's "url" string. The title is always the fixed
        // system message string resource.
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("URL", bundle.getString("url"));
        intent.putExtra("title_center", StringResourceIds.system_msg_name);
        activity.startActivity(intent);
    }

    @Override
    public void openWebView(Activity activity, String url, int titleRes, String info, WebViewConfig config) {
        Intent intent = new Intent(activity, CommonDHBridgeWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("title_center", titleRes);
        intent.putExtra("info", info);
        intent.putExtra("config", config);
        activity.startActivity(intent);
    }

    @Override
    public void onSendPushIdResult(int result) {
        // Only a result of exactly 1 marks the push id as sent. Any other code clears the flag, so
        // the upload can be tried again.
        if (result == 1) {
            PhoneIdPrefs.setPhoneIdSent(true);
        } else {
            PhoneIdPrefs.setPhoneIdSent(false);
        }
    }

    @Override
    public ArrayList<Integer> getSavedIds(String serverId, Context context) {
        return ConfigPrefs.getAlarmConfig(serverId, context);
    }

    @Override
    public void queueDownloads(String serverId, Context context, ArrayList<Integer> ids) {
        ConfigPrefs.saveAlarmConfig(serverId, context, ids);
    }

    @Override
    public int compareAppVersion(AppVersionInfo appVersionInfo) {
        return 0;
    }

    @Override
    public String getVersionName() {
        LogUtil.i(TAG, "OpenApiAPPSECRECTisDcloudOnline: " + AppManager2.getEnvironment().isDcloudOnline() + " isDcloudTest: " + AppManager2.getEnvironment().isDcloudTest()
                + " isDcloudTestSg3: " + AppManager2.getEnvironment().isDcloudTestSg3() + " isDcloudDolynkCloud: " + AppManager2.getEnvironment().isDcloudDolynkCloud() + " isDcloudTestConvertSg: " + AppManager2.getEnvironment().isDcloudTestConvertSg()
                + " isDcloudTestDevConvert: " + AppManager2.getEnvironment().isDcloudTestDevConvert() + " isDcloudTestStress: " + AppManager2.getEnvironment().isDcloudTestStress()
                + " isDcloudDmssDev: " + AppManager2.getEnvironment().isDcloudDmssDev() + " isDcloudDmssTest3: " + AppManager2.getEnvironment().isDcloudDmssTest3() + " isDcloudDmssTestP2p: " + AppManager2.getEnvironment().isDcloudDmssTestP2p()
                + " isDcloudDev: " + AppManager2.getEnvironment().isDcloudDev() + " isDcloudE2E: " + AppManager2.getEnvironment().isDcloudE2E());
        // Online, pre and the other cloud environment return the same constant as the final
        // fallback. The grouped test flags share one constant, and so do the two dev flags.
        if (AppManager2.getEnvironment().isDcloudOnline() || AppManager2.getEnvironment().isDcloudPre() || AppManager2.getEnvironment().isDcloudDolynkCloud()) {
            return LoginModule.OPENAPI_APPSECRET;
        } else if (AppManager2.getEnvironment().isDcloudTest()) {
            return LoginModule.OPENAPI_APPSECRET_TEST;
        } else if (AppManager2.getEnvironment().isDcloudTestDevConvert()) {
            return LoginModule.OPENAPI_APPSECRET_DEV_CONVERT;
        } else if (AppManager2.getEnvironment().isDcloudTestSg3() || AppManager2.getEnvironment().isDcloudTestConvertSg() || AppManager2.getEnvironment().isDcloudTestStress()) {
            return LoginModule.OPENAPI_APPSECRET_TEST_SG3;
        } else if (AppManager2.getEnvironment().isDcloudDev() || AppManager2.getEnvironment().isDcloudDmssDev()) {
            return LoginModule.OPENAPI_APPSECRET_DEV;
        } else if (AppManager2.getEnvironment().isDcloudDmssTest3()) {
            return LoginModule.OPENAPI_APPSECRET_TEST3;
        } else if (AppManager2.getEnvironment().isDcloudDmssTestP2p()) {
            return LoginModule.OPENAPI_APPSECRET_TEST_P2P;
        } else if (AppManager2.getEnvironment().isDcloudE2E()) {
            return LoginModule.OPENAPI_APPSECRET_E2E;
        } else {
            return LoginModule.OPENAPI_APPSECRET;
        }
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getChannelName(int networkType) {
        String address;
        // Same selection as getPlatform, but the type is a parameter instead of apiMode. Example:
        // 100 with the non-cloud https flag "false" and http port 80 gives the token server
        // address plus ":80".
        if (networkType == 101) {
            boolean https = Boolean.valueOf(OEMMoudle.instance().getHttpsEnableDCloud());
            address = getDeviceToken();
            if (https) {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpsDCloud();
            } else {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpDCloud();
            }
        } else {
            boolean https = Boolean.valueOf(OEMMoudle.instance().getHttpsEnable());
            address = OEMMoudle.instance().getTokenSvrAddr();
            if (https) {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttps();
            } else {
                address += ":" + OEMMoudle.instance().getTokenSvrAddrPortHttp();
            }
        }
        return address;
    }

    @Override
    public String getAppChannel(Context context) {
        return ConfigPrefs.getAppChannel(context);
    }

    @Override
    public void saveCredentials(String account, String icon) {
        AppManager2.getAccountService().updateAccountInfo(account, icon);
    }

    @Override
    public int getCurrentIndex() {
        return OEMMoudle.instance().getOpenPort();
    }

    @Override
    public int getLoginState() {
        return SettingsStore.getInstance(context).getLoginState();
    }

    @Override
    public void resetState() {
        // The blocking server-list query, with a 15000 ms timeout per attempt, runs on ThreadPool,
        // so this method returns at once.
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                List<ServerInfo> serverInfo = null;
                try {
                    serverInfo = AppManager2.getAccountService().queryServerList(15000);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
                // Retry up to two more times while the list is still missing or empty.
                int tryTime = 2;
                // At most three attempts in total. A BusinessException only logs and leaves
                // serverInfo as it was, so it counts as a failed attempt.
                while (tryTime > 0 && (serverInfo == null || serverInfo.size() == 0)) {
                    try {
                        serverInfo = AppManager2.getAccountService().queryServerList(15 * 1000);
                    } catch (BusinessException e) {
                        e.printStackTrace();
                    }
                    tryTime--;
                }
                // The list is saved only when it is non-empty, but the notifier is called every
                // time, so listeners can be told of an update when the stored list has not
                // changed.
                if (serverInfo != null && serverInfo.size() > 0) {
                    AppManager2.getServerStore().setServerList(serverInfo);
                }
                AppManager2.getServerNotifier().onServerListUpdated();
            }
        });
    }

    @Override
    public void updateExtras(Map<Object, Object> result) {
        ArcPartSettingEventReceiver.INSTANCE.updateExtras(result);
    }

    /**
     * The database helper is chosen by the username that getUsername(3) returns.
     */
    @Override
    public OrmLiteSqliteOpenHelper getDatabaseHelper(Context context) {
        return DatabaseHelper.getHelper(context, AppManager2.getLoginProvider().getUsername(3));
    }

    @Override
    public int getPageCount() {
        return SettingsStore.getInstance(context).getPageCount();
    }

    @Override
    public void putPreference(String key, String value) {
        String url = "";
        // apiMode 100 uses the fixed token server address and any other value uses getDeviceToken.
        // The port and https flag come from the settings that match the chosen address.
        int port;
        boolean https;
        if (apiMode == 100) {
            url = OEMMoudle.instance().getTokenSvrAddr();
            https = Boolean.parseBoolean(OEMMoudle.instance().getHttpsEnable());
            String p = https ? OEMMoudle.instance().getTokenSvrAddrPortHttps() : OEMMoudle.instance().getTokenSvrAddrPortHttp();
            port = TextUtils.isEmpty(p) ? 0 : Integer.parseInt(p.trim());
        } else {
            url = getDeviceToken();
            https = Boolean.parseBoolean(OEMMoudle.instance().getHttpsEnableDCloud());
            port = getDcloudPort();
        }
        // Example: apiMode 101, cloud https flag "false" and cloud http port 80 give
        // setResetParams(getDeviceToken(), 80, 0, key, value).
        CloudBussiness.getInstance().setResetParams(url, port,
                https ? 1 : 0,
                key, value);
    }

    @Override
    public HashSet<String> loadFavoriteSet(Context context, String type) {
        return ConfigPrefs.getLocalAlarmNums(context, type);
    }

    @Override
    public HashSet<String> loadHistorySet(Context context, String type) {
        return ConfigPrefs.getNetAlarmNums(context, type);
    }

    @Override
    public void clearSession() {
    }

    @Override
    public String getDeviceId(Context context) {
        return ConfigPrefs.getDeviceId(context);
    }

    @Override
    public String getAppKey() {
        LogUtil.i(TAG, "OpenApiAPPIDisDcloudOnline: " + AppManager2.getEnvironment().isDcloudOnline() + "isDcloudPre: " + AppManager2.getEnvironment().isDcloudPre() + " isDcloudTest: " + AppManager2.getEnvironment().isDcloudTest()
                + " isDcloudTestSg3: " + AppManager2.getEnvironment().isDcloudTestSg3() + " isDcloudDolynkCloud: " + AppManager2.getEnvironment().isDcloudDolynkCloud() + " isDcloudTestConvertSg: " + AppManager2.getEnvironment().isDcloudTestConvertSg()
                + " isDcloudTestDevConvert: " + AppManager2.getEnvironment().isDcloudTestDevConvert() + " isDcloudTestStress: " + AppManager2.getEnvironment().isDcloudTestStress() + " isDcloudDmssDev: " + AppManager2.getEnvironment().isDcloudDmssDev()
                + " isDcloudDmssTest3: " + AppManager2.getEnvironment().isDcloudDmssTest3() + " isDcloudDmssTestP2p: " + AppManager2.getEnvironment().isDcloudDmssTestP2p() + " isDcloudDev: " + AppManager2.getEnvironment().isDcloudDev()
                + " isDcloudE2E: " + AppManager2.getEnvironment().isDcloudE2E());
        // Groups the environments the same way getVersionName does, so the selected constants stay
        // paired for each environment.
        if (AppManager2.getEnvironment().isDcloudOnline() || AppManager2.getEnvironment().isDcloudPre() || AppManager2.getEnvironment().isDcloudDolynkCloud()) {
            return LoginModule.OPENAPI_APPID;
        } else if (AppManager2.getEnvironment().isDcloudTest()) {
            return LoginModule.OPENAPI_APPID_TEST;
        } else if (AppManager2.getEnvironment().isDcloudTestDevConvert()) {
            return LoginModule.OPENAPI_APPID_DEV_CONVERT;
        } else if (AppManager2.getEnvironment().isDcloudTestSg3() || AppManager2.getEnvironment().isDcloudTestConvertSg() || AppManager2.getEnvironment().isDcloudTestStress()) {
            return LoginModule.OPENAPI_APPID_TEST_SG3;
        } else if (AppManager2.getEnvironment().isDcloudDev() || AppManager2.getEnvironment().isDcloudDmssDev()) {
            return LoginModule.OPENAPI_APPID_DEV;
        } else if (AppManager2.getEnvironment().isDcloudDmssTest3()) {
            return LoginModule.OPENAPI_APPID_TEST3;
        } else if (AppManager2.getEnvironment().isDcloudDmssTestP2p()) {
            return LoginModule.OPENAPI_APPID_TEST_P2P;
        } else if (AppManager2.getEnvironment().isDcloudE2E()) {
            return LoginModule.OPENAPI_APPID_E2E;
        } else {
            return LoginModule.OPENAPI_APPID;
        }
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return ConfigPrefs.isNetworkAvailable(context);
    }

    @Override
    public void initSdk(Context context) {
        ConfigPrefs.refreshSettings(context);
    }

    @Override
    public int getNetworkType() {
        return apiMode;
    }

    @Override
    public boolean isLoggedIn() {
        // Needs a non-empty user token plus either a non-empty account email or a non-empty
        // secondary account. Example: empty email, non-empty secondary account and non-empty token
        // give true.
        return (StringUtils.notNullNorEmpty(AppManager2.getUserProvider().getAccountEmail()) || !TextUtils.isEmpty(AppManager2.getUserProvider().getSecondaryAccount()))
                && StringUtils.notNullNorEmpty(AppManager2.getUserProvider().getUserToken());
    }

    @Override
    public void clearCache() {
        // Collects four values from the AppManager2 providers, then passes them with the app
        // provider's context to GlobalCommonProviderData in one call.
        String accountId = AppManager2.getAppProvider().getMacAddress(AppManager2.getAppProvider().getContext3());
        String accountAlias = AppManager2.getLoginProvider().getUsername(3);
        String facePic = AppManager2.getUserProvider().getUserToken();
        boolean isPassWorldPermissions = AppManager2.getHomeProvider().hasPasswordPermission();
        GlobalCommonProviderData.getInstance().setCommonProviderData(AppManager2.getAppProvider().getContext3(), accountId, accountAlias, facePic, isPassWorldPermissions);
    }

    // The list is fetched on a worker thread; this waits for that task to finish before returning.
    public List<TerminalWithValidation> getTerminalList() {
        // An AtomicReference lets the pool task write its result where this thread can read it. It
        // stays empty when the query returns null.
        AtomicReference<List<TerminalWithValidation>> list = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        DMSSThreadPool.getInstance().execute(() -> {
            try {
                List<TerminalWithValidation> terminalList = AppManager2.getAccountService().queryTerminals();
                if (terminalList != null) {
                    list.set(terminalList);
                }
            } catch (BusinessException e) {
                // The exception is thrown inside the pool task, so it never reaches the caller of
                // this method.
                throw new RuntimeException(e);
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return list.get();
    }

    @Override
    public String getSessionId() {
        return OEMMoudle.instance().getTokenSvrAddr();
    }

    @Override
    public String buildLoginUrl(Activity baseActivity, int plat, boolean isDirect) {
        return null;
    }

    @Override
    public String getImei(Context context) {
        return PushIdProvider.getInstance().getPushIdJson(context);
    }

    @Override
    public String getLocalizedText(String type) {
        return StringUtility.getAlarmStringByType(context, type);
    }

    @Override
    public void registerListener(String eventId, ResultCallback listener) {
        // Each event is wrapped so that only onResult runs. The event id and parameters are
        // dropped by runCallback.
        FlutterBoost.getInstance().addEventListener(eventId, (eventId1, parameters) -> runCallback(listener, eventId1, parameters));
    }

    private static void runCallback(ResultCallback listener, String eventId, Map parameters) {
        listener.onResult();
    }

    @Override
    public String getProductKey() {
        // Uses the first configured locale, joined with a hyphen, for example "en-US". An empty
        // country gives "en-". getLocales needs API level 24 or later.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (locale != null) {
            return locale.getLanguage() + "-" + locale.getCountry();
        }
        return "";
    }

    @Override
    public String getUserId3() {
        // Same as getProductKey but joined with an underscore, for example "en_US". This string is
        // sent as the user id in the push-id upload.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (locale != null) {
            return locale.getLanguage() + "_" + locale.getCountry();
        }
        return "";
    }

    @Override
    public Context getContext3() {
        // Returns the context stored by init, which is null before init runs. Several methods
        // here, such as clearCache, get their context through this call.
        return context;
    }

    /**
     * The login, platform and upgrade states the screens set and read back, kept in the private
     * "app_provider_state" preferences so they survive a restart.
     */
    private SharedPreferences state() {
        return context.getSharedPreferences("app_provider_state", Context.MODE_PRIVATE);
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
    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    @Override
    public int getAppType() {
        return AppManager2.getAppConfig().getAppType();
    }

    @Override
    public int getAccountType() {
        return AppManager2.getAppConfig().getAccountType();
    }

    /**
     * 100 for a visitor without a cloud login, 101 for a logged-in user.
     */
    @Override
    public int getUserType() {
        return isLoggedIn() ? 101 : 100;
    }

    @Override
    public int getRoleType() {
        return getAccountType();
    }

    /**
     * The api mode chosen at construction (101 when the app config defaults to DCloud, else 100)
     * or set later by setRetryCount.
     */
    @Override
    public int getMode() {
        return apiMode;
    }

    @Override
    public int getAppMode() {
        return apiMode;
    }

    @Override
    public int getCloudApiVersion() {
        return apiMode;
    }

    @Override
    public boolean isLogin() {
        return isLoggedIn();
    }

    @Override
    public boolean isAccountLogin() {
        return isLoggedIn();
    }

    @Override
    public boolean isCloudAccount() {
        return isLoggedIn();
    }

    @Override
    public boolean isBindPhone() {
        return state().getInt("bind_state", 101) == 100;
    }

    @Override
    public boolean isLocalOnly() {
        return !isLoggedIn();
    }

    @Override
    public boolean isUidMode() {
        return AppManager2.getAppConfig().isNewPlatform();
    }

    @Override
    public boolean isTouristSpace() {
        return !isLoggedIn();
    }

    @Override
    public boolean isInternational() {
        return !Locale.CHINA.getCountry().equals(getCountryCode());
    }

    @Override
    public boolean isFeatureEnabled() {
        return isLoggedIn();
    }

    @Override
    public boolean isFullFeatureVersion() {
        return !AppManager2.getAppConfig().isSimpleMode();
    }

    @Override
    public boolean isSimpleVersion() {
        return AppManager2.getAppConfig().isSimpleMode();
    }

    @Override
    public boolean isSimplifiedMode() {
        return AppManager2.getAppConfig().isSimpleMode();
    }

    @Override
    public boolean isPad() {
        return AppManager2.getAppConfig().isTabletMode();
    }

    @Override
    public boolean isPadMode() {
        return AppManager2.getAppConfig().isTabletMode();
    }

    @Override
    public boolean isTablet() {
        return AppManager2.getAppConfig().isTabletMode();
    }

    /**
     * Wide screens (tablets) show the wide splash images.
     */
    @Override
    public boolean isWideSplash() {
        return AppManager2.getAppConfig().isTabletMode();
    }

    @Override
    public boolean isTitleHeightAdjustEnabled() {
        return !AppManager2.getAppConfig().isTabletMode();
    }

    @Override
    public boolean isTransparentWindowEnabled() {
        return AppManager2.getAppConfig().isTabletMode();
    }

    @Override
    public boolean isAreaIndexStringMode() {
        return AppManager2.getAppConfig().isNewPlatform();
    }

    @Override
    public boolean isTimeZoneCodeMode() {
        return AppManager2.getAppConfig().isNewPlatform();
    }

    @Override
    public boolean useCloudTimeZone() {
        return isLoggedIn();
    }

    @Override
    public boolean usesLocalPrivacyPolicy() {
        return !isLoggedIn();
    }

    @Override
    public boolean isAlarmDetailDelegated() {
        return false;
    }

    /** This app opens personal message details itself (nothing here takes PERSONAL_DETAIL_ACTION). */
    @Override
    public boolean isDmssMode() {
        return false;
    }

    @Override
    public boolean canUploadImage() {
        return isLoggedIn();
    }

    @Override
    public boolean isAppActive() {
        return getTopActivity() != null;
    }

    @Override
    public boolean canShowInAppCall() {
        return state().getBoolean("in_app_call", true);
    }

    /**
     * The interface language, for example "en-US".
     */
    @Override
    public String getAppLanguage2() {
        return getProductKey();
    }

    @Override
    public String getLanguageType(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * The language tag the push-id upload sends, as getUserId3.
     */
    @Override
    public String getClientInfo() {
        return getUserId3();
    }

    @Override
    public String getClientId() {
        return getUserId3();
    }

    @Override
    public String getUsername() {
        return getUserId3();
    }

    @Override
    public String getCurrentAccount() {
        return AppManager2.getUserProvider().getAccountEmail();
    }

    /**
     * The country chosen at the first country selection, else the device's country.
     */
    @Override
    public String getCountry(Context context) {
        String country = ConfigPrefs.getFirstSelectCountry(context);
        return TextUtils.isEmpty(country) ? getDefaultCountry(context) : country;
    }

    @Override
    public String getDefaultCountry(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    @Override
    public String getCountryCode() {
        return getCountry(context);
    }

    @Override
    public int getRegionType() {
        return state().getInt("region_type", 0);
    }

    /**
     * A new country selection drops the platform choice, so the next login picks it again.
     */
    @Override
    public void onRegionChanged() {
        state().edit().putInt("region_type", getRegionType() + 1).remove("current_platform").apply();
    }

    @Override
    public String getDoorSwitchSn() {
        return state().getString("door_switch_sn", "");
    }

    @Override
    public String getDecryptKey() {
        return AppManager2.getAccountProvider().getSecretKey();
    }

    @Override
    public String getDSPlatUrl() {
        return getDeviceToken();
    }

    @Override
    public String getH5DomainName() {
        return getDeviceToken();
    }

    @Override
    public String getServerHost() {
        return getDeviceToken();
    }

    @Override
    public String getDcloudHost() {
        return getDeviceToken();
    }

    @Override
    public int getDcloudPort() {
        boolean https = Boolean.parseBoolean(OEMMoudle.instance().getHttpsEnableDCloud());
        String port = https ? OEMMoudle.instance().getTokenSvrAddrPortHttpsDCloud() : OEMMoudle.instance().getTokenSvrAddrPortHttpDCloud();
        return TextUtils.isEmpty(port) ? 0 : Integer.parseInt(port.trim());
    }

    @Override
    public String getPlatformHost() {
        return getDeviceToken();
    }

    @Override
    public int getPlatformPort() {
        return getDcloudPort();
    }

    /**
     * 100 for the DCloud platform, 101 for the other; DCloud until one is chosen.
     */
    @Override
    public int getCurrentPlatform() {
        return state().getInt("current_platform", 100);
    }

    @Override
    public void setCurrentPlatform(int platform) {
        state().edit().putInt("current_platform", platform).apply();
    }

    @Override
    public int getLoginPlatform() {
        return getCurrentPlatform() == 101 ? 1 : 0;
    }

    @Override
    public int getLoginMode() {
        return AppManager2.getAccountProvider().getLoginMode();
    }

    @Override
    public void setLoginMode(int mode) {
        AppManager2.getAccountProvider().setLoginMode(mode);
    }

    @Override
    public int getLoginType() {
        return state().getInt("login_type", 100);
    }

    @Override
    public void setLoginType(int type) {
        state().edit().putInt("login_type", type).apply();
    }

    @Override
    public void setLoginState(int state) {
        SettingsStore.getInstance(context).setLoginState(state);
    }

    @Override
    public void setLoginSource(int source) {
        state().edit().putInt("login_source", source).apply();
    }

    @Override
    public void setJumpFrom(int from) {
        state().edit().putInt("jump_from", from).apply();
    }

    @Override
    public void setBindState(int bindState) {
        state().edit().putInt("bind_state", bindState).apply();
    }

    @Override
    public void setUpgradeState(int upgradeState) {
        state().edit().putInt("upgrade_state", upgradeState).apply();
    }

    @Override
    public void setPlatformUpgraded(boolean upgraded) {
        setCurrentPlatform(upgraded ? 101 : 100);
    }

    @Override
    public boolean isImouLC() {
        return state().getBoolean("imou_lc", false);
    }

    @Override
    public int getCloudType() {
        return isImouLC() ? 100 : 101;
    }

    @Override
    public void setImouLC(boolean imouLC) {
        state().edit().putBoolean("imou_lc", imouLC).apply();
    }

    /**
     * Stored under the user id with the same "true"/"false" text that isDebugMode reads back.
     */
    @Override
    public void setTerminalVerified(String userId, boolean verified) {
        setAutoLogin(userId, verified);
    }

    @Override
    public String getErrorMessage(int errorCode, Context context) {
        return ErrorMessages.getErrorMessage(errorCode, context);
    }

    @Override
    public String getSenseMethodString(String senseMethod) {
        return getLocalizedText(senseMethod);
    }

    @Override
    public Class<?> getMainActivityClass() {
        return CCTVMainActivity.class;
    }

    /**
     * The main screen shows the messages when started with source 10.
     */
    @Override
    public Class<?> getMessageActivityClass() {
        return CCTVMainActivity.class;
    }

    @Override
    public Class<?> getScanActivityClass() {
        return ScanActivity.class;
    }

    /**
     * The container of sub-pages, chosen by the "index_type" extra.
     */
    @Override
    public Class<?> getIndexActivity() {
        return ContainActivity.class;
    }

    @Override
    public Intent getAccountUpgradeActivity() {
        return new Intent(context, AccountUpgradeActivity.class);
    }

    @Override
    public void goToMain(Activity activity, Bundle extras) {
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(from, CCTVMainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public void onLoginSuccess(Activity activity, Bundle extras) {
        setLoginState(100);
        goToMain(activity, extras);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * With an account signed in, the main screen gets the sign-in (the account's service address)
     * as the login page's success hands it on, and asks for the account's devices.
     */
    @Override
    public void onLoginComplete() {
        setLoggedIn(false);
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getToken())) {
            Bundle signedIn = new Bundle();
            signedIn.putInt("from", 0);
            signedIn.putString("serviceAddressInfo", AppManager2.getAccountProvider().getUserInfo().getEntryUrl());
            EventBus.getDefault().post(new GoLoginSuccessEvent(signedIn));
        }
    }

    /**
     * There is no version server to ask, so the handler gets a failed answer (what 0) and the
     * caller goes on without an update check.
     */
    @Override
    public void requestVersionInfo(Handler handler) {
        handler.obtainMessage(0).sendToTarget();
    }

    @Override
    public int checkVersion(AppVersionInfo info) {
        return compareAppVersion(info);
    }

    @Override
    public void updateDevices(List<Device> devices) {
        saveDevices(devices);
    }

    @Override
    public void goPrivacyPolicy(Context context) {
        AppManager2.getPolicyRouter().goPrivacyPolicy(context);
    }

    @Override
    public void goUserPolicy(Context context) {
        AppManager2.getPolicyRouter().goUserPolicy(context);
    }

    /**
     * The account service's privacy terms are the app's privacy policy.
     */
    @Override
    public void goDolynkPassPrivacy(Context context) {
        AppManager2.getPolicyRouter().goPrivacyPolicy(context);
    }

    @Override
    public int getProtocolType() {
        return apiMode;
    }

    @Override
    public String getEncryptKey() {
        return getDecryptKey();
    }

    @Override
    public String encrypt(String text, String sn) {
        return EncryUtilsKt.encryDevicePwd(text, sn);
    }

    @Override
    public boolean isFullscreenDisabled() {
        return false;
    }

    @Override
    public Intent getDepositPage() {
        return new Intent(context, MultiDepositActivity.class);
    }

    @Override
    public Fragment getHomeFavoriteFragment() {
        return AppManager2.getFragmentProvider().getMainFragment();
    }
}
