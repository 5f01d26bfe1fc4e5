/*
 * Implements AccountProvider over the account session that the login code keeps in AccountSdk:
 * the user info the cloud returned, the account and password logged in with, the session token
 * and ids, the login mode and whether the user is logged in. What only this provider is told (the
 * head icon path, the login state of the door push, the cloud credentials, the P2P server ...)
 * is kept in its own "account_provider" preferences. The screens it opens are reached through
 * the router by their paths. A login (and the main screen's auto login with the session's account)
 * goes to the cloud (GetTokenAndLogin) and keeps the session it answers in AccountSdk; binding this
 * terminal to an account the cloud holds abnormal (bindAccount) is the same sign-in carrying the
 * code sent to the account. The other account requests (codes, sign-up, reset, the account's
 * owner, the avatar, the user info, the server list, feedback and its images) are the cloud
 * requests that the device cloud API (AppManager2.getSassProvider) sends for them; a handler gets
 * the answer as what 1 and a failure as what 2 (the BusinessException in obj, its code in arg1),
 * the other methods throw it. Binding a phone or email to the account and reading it back, and
 * the account's terminals, go to the account gateway (DeviceConfigApi).
 */
package app.provider2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.mm.android.mobilecommon.AppManager;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.ext.ThirdLoginExtKt;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.talberel.autonet.dhcorecommon.bean.BindUserAccountResp;
import com.talberel.autonet.dhcorecommon.bean.GetUserAccountResp;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfoExtensionKt;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.account.GetTokenAndLogin;

import java.util.List;

import app.api.legacy.DeviceConfigApi;
import app.device.ResponseMapper;
import app.provider.AccountProvider;
import app.scene.AccountSdk;
import router.RouteNavigator;
import session.AppManager2;

public class AccountProviderImpl implements AccountProvider {

    private static final String TAG = "AccountProviderImpl";
    private static final String PREFS_NAME = "account_provider";
    private static final String LOGIN_PATH = "/UserModule/activity/LoginActivity";
    private static final String LOGIN_ACTIVITY = "com.mm.android.usermodule.login.LoginActivity";
    private static final String VERIFICATION_PATH = "/UserModule/activity/VerificationCodeActivity";
    private static final String MAIN_PATH = "/app/activity/MainActivity";
    private static final String WEB_VIEW_ACTIVITY = "com.mm.android.base.views.WebViewActivity";
    private static final String TOKEN_PREFIX = "token/";
    /** How long (ms) a request that its caller gives no timeout waits for the cloud. */
    private static final int TIMEOUT = 15000;
    /** The code of an answer the account gateway carried out. */
    private static final int BIND_SUCCESS = 10000;

    private Context context;
    private SharedPreferences preferences;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private AccountSdk sdk() {
        return AccountSdk.getInstance();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    // Who is logged in

    @Override
    public boolean isLoggedIn() {
        return sdk().isLoggedIn();
    }

    @Override
    public boolean isLogin() {
        return sdk().isLoggedIn();
    }

    @Override
    public boolean isAccountLogin() {
        return isLogin();
    }

    /**
     * Logged in and holding the session's token.
     */
    @Override
    public boolean isAuthorized() {
        return isLogin() && !TextUtils.isEmpty(getToken());
    }

    /**
     * The app lock guards a logged-in account only.
     */
    @Override
    public boolean isAuthActive() {
        return isLogin();
    }

    /**
     * Logged in with an account and password, not through a third-party account.
     */
    @Override
    public boolean hasUserPwdLogin() {
        return isLogin() && !ThirdLoginExtKt.isThirdAccount();
    }

    @Override
    public boolean isAccountActivated() {
        return getUserInfo().getVerified();
    }

    /**
     * The account works within sites (the user info lists the user's sites).
     */
    @Override
    public boolean isSiteMode() {
        List<UserSiteInfo> sites = getUserInfo().getCurrentUserSites();
        return isLogin() && sites != null && !sites.isEmpty();
    }

    @Override
    public boolean isServiceEnabled() {
        return isAuthorized();
    }

    @Override
    public boolean isSiteProMode() {
        return isSiteMode();
    }

    @Override
    public boolean isTokenLogin() {
        return isLogin() && nonNull(sdk().getLoginAccount()).startsWith(TOKEN_PREFIX);
    }

    @Override
    public boolean isCloudLoggedIn() {
        return isLogin();
    }

    @Override
    public boolean isCloudAccount() {
        return isAuthorized();
    }

    /**
     * Whether the tip to move the account to the other platform is shown; off until set.
     */
    @Override
    public boolean isUpgradeTipsEnabled() {
        return preferences.getBoolean("upgrade_tips_enabled", false);
    }

    @Override
    public boolean isAccountFeatureEnabled() {
        return OEMMoudle.instance().isNeedCloudAccount();
    }

    /**
     * A change of the terminal binding is always verified by a code.
     */
    @Override
    public boolean canSkipVerification() {
        return false;
    }

    /**
     * The user name the cloud gave the account, else the account logged in with (without the
     * "token/" of a token login); "" when nobody is logged in.
     */
    @Override
    public String getUsername() {
        if (!isLogin()) {
            return "";
        }
        String username = getUserInfo().getUsername();
        if (!TextUtils.isEmpty(username)) {
            return username;
        }
        String account = nonNull(sdk().getLoginAccount());
        return account.startsWith(TOKEN_PREFIX) ? account.substring(TOKEN_PREFIX.length()) : account;
    }

    /**
     * Every use takes the same user name of the account.
     */
    @Override
    public String getUsername(int type) {
        return getUsername();
    }

    @Override
    public String getUserName() {
        return getUsername();
    }

    /**
     * The account as shown: its e-mail, else its phone; "" when nobody is logged in.
     */
    @Override
    public String getAccount() {
        if (!isLogin()) {
            return "";
        }
        UniUserInfo userInfo = getUserInfo();
        return TextUtils.isEmpty(userInfo.getEmail()) ? nonNull(userInfo.getPhone()) : userInfo.getEmail();
    }

    @Override
    public String getAccountName() {
        return getAccount();
    }

    @Override
    public String getUserAccount() {
        return getAccount();
    }

    @Override
    public String getLoginAccount() {
        return isLogin() ? nonNull(sdk().getLoginAccount()) : "";
    }

    @Override
    public String getLastUserName() {
        return nonNull(sdk().getLastUsername());
    }

    @Override
    public String lastUsername() {
        return getLastUserName();
    }

    @Override
    public String getAccountEmail() {
        return isLogin() ? nonNull(getUserInfo().getEmail()) : "";
    }

    @Override
    public String getUserEmail() {
        return getAccountEmail();
    }

    @Override
    public String getAccountPhone() {
        return isLogin() ? nonNull(getUserInfo().getPhone()) : "";
    }

    @Override
    public String getSecondaryAccount() {
        return getAccountPhone();
    }

    @Override
    public String getCountry() {
        return nonNull(getUserInfo().getCountry());
    }

    @Override
    public String getAccountCountry() {
        return getCountry();
    }

    @Override
    public String getCountryShortName() {
        return getCountry();
    }

    @Override
    public String getUserAreaCode() {
        return getCountry();
    }

    @Override
    public void setPtzFlip(Boolean ptzFlip) {
        if (ptzFlip == null) {
            preferences.edit().remove("ptz_flip").apply();
        } else {
            preferences.edit().putBoolean("ptz_flip", ptzFlip).apply();
        }
    }

    @Override
    public String getPassword() {
        return nonNull(sdk().getLoginPassword());
    }

    @Override
    public String getLoginPassword() {
        return getPassword();
    }

    @Override
    public long getUserId() {
        return getUserInfo().getUserId();
    }

    @Override
    public long getUid() {
        return getUserId();
    }

    /**
     * The user id as text; "" when nobody is logged in.
     */
    @Override
    public String getAccountId() {
        return isLogin() ? String.valueOf(getUserId()) : "";
    }

    @Override
    public String userId() {
        return getAccountId();
    }

    @Override
    public String getUniqueId() {
        return nonNull(getUserInfo().getUserIdentity());
    }

    /**
     * The id of the company the user currently works in; "" when there is none.
     */
    @Override
    public String getCompanyId() {
        UniUserInfo.UserCompany company = getUserInfo().getUserCompany();
        if (company == null || company.getCurrentCompanyInfo() == null) {
            return "";
        }
        return nonNull(company.getCurrentCompanyInfo().getCompanyId());
    }

    /**
     * The device the account was handed on with; "" when none was.
     */
    @Override
    public String getDeviceId() {
        return preferences.getString("device_id", "");
    }

    @Override
    public UniUserInfo getUserInfo() {
        return sdk().getUserInfo();
    }

    @Override
    public UniUserInfo getLoginInfo() {
        return getUserInfo();
    }

    @Override
    public UniUserInfo getLastUserInfo() {
        return getUserInfo();
    }

    @Override
    public UniUserInfo getCurrentUser() {
        return getUserInfo();
    }

    @Override
    public UniUserInfo getUniUserInfo() {
        return getUserInfo();
    }

    @Override
    public void saveUserInfo(UniUserInfo userInfo) {
        sdk().setUserInfo(userInfo);
    }

    /**
     * The profile the cloud keeps for the account (its nickname and avatar) is read again
     * (dclouduser.account.Login) into the session's user info; without an answer it stays as it was.
     */
    @Override
    public void refreshUserInfo() {
        try {
            UniUserInfo profile = AppManager2.getSassProvider().getUserByLocation(TimeUtils.getTimeZone(), 0, 0, false, TIMEOUT);
            UniUserInfo userInfo = getUserInfo();
            userInfo.setNickName(profile.getNickName());
            userInfo.setAvatarUrl(profile.getAvatarUrl());
            saveUserInfo(userInfo);
        } catch (BusinessException e) {
            LogUtil.d(TAG, "user info not refreshed: " + e.errorCode);
        }
    }

    // The session

    @Override
    public String getToken() {
        return isLogin() ? nonNull(sdk().getToken()) : "";
    }

    @Override
    public String token() {
        return getToken();
    }

    @Override
    public String getLoginToken() {
        return getToken();
    }

    @Override
    public String getUserToken() {
        return getToken();
    }

    @Override
    public String getAccessToken() {
        return getToken();
    }

    @Override
    public String getSessionToken() {
        return getToken();
    }

    @Override
    public String getCloudToken() {
        return getToken();
    }

    /**
     * The key the account's device passwords are encrypted with: the session's token.
     */
    @Override
    public String getSecretKey() {
        return getToken();
    }

    @Override
    public String getSessionKey() {
        return getToken();
    }

    @Override
    public String getCloudAccountToken() {
        return getToken();
    }

    @Override
    public String getAuthKey() {
        return getToken();
    }

    @Override
    public String getLoginKey() {
        return getToken();
    }

    @Override
    public String getEncryptKey() {
        return getToken();
    }

    @Override
    public String getUserKey() {
        return getToken();
    }

    @Override
    public String getSessionId() {
        return isLogin() ? nonNull(sdk().getSessionId()) : "";
    }

    @Override
    public void setLoginToken(String tokenUser, String token) {
        sdk().setUserToken(tokenUser, token);
    }

    @Override
    public void setPassword(String password) {
        sdk().setLoginAccount(sdk().getLoginAccount(), password);
    }

    /**
     * The credentials the cloud SDK signs its requests with.
     */
    @Override
    public void setCredentials(String userName, String password) {
        preferences.edit().putString("credential_user", userName).putString("credential_password", password).apply();
    }

    /**
     * The account logged in with; an empty account ends the session (a logout).
     */
    @Override
    public void setAccountInfo(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            sdk().clear();
            sdk().setLoggedIn(false);
            return;
        }
        sdk().setLoginAccount(account, password);
    }

    @Override
    public void saveAccount(String account, String password) {
        setAccountInfo(account, password);
    }

    @Override
    public void saveLoginInfo(String account, String password) {
        setAccountInfo(account, password);
    }

    @Override
    public void updateAccountInfo(String account, String password) {
        setAccountInfo(account, password);
    }

    /**
     * Drops the session ids, as after the cloud's address changed; the account stays logged in.
     */
    @Override
    public void resetSession() {
        sdk().setSessionId("");
        sdk().setCloudSessionId("");
        sdk().setLoginSessionId("");
    }

    // The platform logged in to

    @Override
    public int getAccountType() {
        return sdk().getLoginMode();
    }

    @Override
    public void setAccountType(int accountType) {
        sdk().setLoginMode(accountType);
    }

    @Override
    public int getLoginMode() {
        return sdk().getLoginMode();
    }

    @Override
    public void setLoginMode(int loginMode) {
        sdk().setLoginMode(loginMode);
    }

    @Override
    public int getLoginType() {
        return sdk().getLoginMode();
    }

    @Override
    public int getUserType() {
        return sdk().getLoginMode();
    }

    @Override
    public int getAccountStatus() {
        return sdk().getLoginMode();
    }

    @Override
    public int getAccountMode() {
        return sdk().getLoginMode();
    }

    @Override
    public int platformType() {
        return sdk().getLoginMode();
    }

    @Override
    public void setPlatformType(int platformType) {
        sdk().setLoginMode(platformType);
    }

    /**
     * The third-party platform the account logged in through; "" for an account and password.
     */
    @Override
    public String getLoginPlatform() {
        return ThirdLoginExtKt.isThirdAccount() ? String.valueOf(SPUtils.get("thirdType", "")) : "";
    }

    @Override
    public int getLoginState() {
        return preferences.getInt("login_state", 0);
    }

    @Override
    public void setLoginState(int loginState) {
        preferences.edit().putInt("login_state", loginState).apply();
    }

    @Override
    public int getProtocolCheckState() {
        return preferences.getInt("protocol_check_state", 0);
    }

    @Override
    public void setLoginFreeTime(long time) {
        preferences.edit().putLong("login_free_time", time).apply();
    }

    @Override
    public void setLoginTime(long time) {
        preferences.edit().putLong("login_time", time).apply();
    }

    @Override
    public void setHeadIconPath(String path) {
        preferences.edit().putString("head_icon_path", path).apply();
    }

    @Override
    public void setHeadPhotoPath(String path) {
        setHeadIconPath(path);
    }

    @Override
    public void setPortraitUOld(String path) {
        setHeadIconPath(path);
    }

    // Screens

    @Override
    public Intent getLoginActivity() {
        return getLoginIntent();
    }

    @Override
    public Intent getLoginIntent() {
        return new Intent().setClassName(context, LOGIN_ACTIVITY);
    }

    @Override
    public void goLogin(Context context, String account, int from, String loginType, boolean goRegister, boolean ipVisible) {
        RouteNavigator.getInstance().build(LOGIN_PATH)
                .withString("account", account)
                .withInt("from", from)
                .withString("loginType", loginType)
                .withBoolean("is_go_register", goRegister)
                .withBoolean("IsIpVisable", ipVisible)
                .navigation(context);
    }

    /**
     * After a login the main screen opens with what the login handed on, and the login screen
     * closes.
     */
    @Override
    public void onLoginSuccess(Activity activity, Bundle bundle) {
        RouteNavigator.getInstance().build(MAIN_PATH).with(bundle).navigation(activity);
        activity.finish();
    }

    @Override
    public void goAccountVerify(UniAccountUniversalInfo accountInfo, int functionSpec, int requestCode) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            LogUtil.d(TAG, "no activity to verify the account from");
            return;
        }
        RouteNavigator.getInstance().build(VERIFICATION_PATH)
                .withInt("USER_VERIFICATION_TYPE", functionSpec)
                .withSerializable("USER_VERIFICATION_PARAMETER", accountInfo)
                .navigation(activity, requestCode);
    }

    @Override
    public void startVerification(UniAccountUniversalInfo accountInfo, int functionSpec, int requestCode) {
        goAccountVerify(accountInfo, functionSpec, requestCode);
    }

    /**
     * Shows the document at the url under the title.
     */
    @Override
    public void showRankDialog(Context context, String url, String title) {
        Intent intent = new Intent().setClassName(context, WEB_VIEW_ACTIVITY);
        intent.putExtra("URL", url);
        intent.putExtra("webHelpDocumentTitle", title);
        intent.putExtra("webHelpDocumentType", "open_web_doc_type");
        context.startActivity(intent);
    }

    /**
     * The trusteeship agreement is the user agreement that the policy router shows.
     */
    @Override
    public void goEscrowAgreement(Context context) {
        AppManager2.getPolicyRouter().goUserPolicy(context);
    }

    // Requests to the cloud

    /** One cloud request and the answer it hands back. */
    private interface Request {
        Object send() throws BusinessException;
    }

    /**
     * Sends the request off the calling thread; the handler gets its answer (what 1) or its
     * failure (what 2, the exception in obj and its code in arg1).
     */
    private static void answer(final Handler handler, final Request request) {
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                Object answer = request.send();
                if (handler != null) {
                    handler.obtainMessage(1, answer).sendToTarget();
                }
            }
        });
    }

    @Override
    public void login(final String account, final String password, double latitude, double longitude, boolean withToken, final boolean isPhone, final LCBusinessHandler handler) {
        signIn(account, password, isPhone, null, handler);
    }

    /** GetTokenAndLogin; checkCode (null for none) is the code that verifies this terminal. */
    private void signIn(final String account, final String password, final boolean isPhone, final String checkCode, final LCBusinessHandler handler) {
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                GetTokenAndLogin request = new GetTokenAndLogin();
                request.data.account = account;
                request.data.password = StringUtils.getAccountPasswd(password);
                request.data.areaCode = isPhone ? AreaCodeManager.INSTANCE.getAreaCode() : "";
                request.data.timezoneOffset = TimeUtils.getTimeZone();
                request.data.terminalId = APPInfoUtils.getTerminalID();
                request.data.terminalName = APPInfoUtils.getTerminalName();
                request.data.checkCode = checkCode;
                GetTokenAndLogin.Response response = ApiClient2.getInstance().request(request, 10000);
                if (response == null || response.data == null) {
                    throw new BusinessException(9);
                }
                UniUserInfo userInfo = ThirdLoginUserInfoExtensionKt.toUniUserInfo(
                        (ThirdLoginUserInfo) ResponseMapper.convert(response.data, ThirdLoginUserInfo.class));
                sdk().setSessionId(userInfo.getSessionId());
                sdk().setCloudSessionId(userInfo.getSessionId());
                sdk().setUserToken(account, userInfo.getToken());
                sdk().setUserInfo(userInfo);
                sdk().saveLoginAccount(account, password);
                sdk().setConfig(userInfo.getConfig());
                sdk().setLoggedIn(true);
                handler.obtainMessage(1, userInfo).sendToTarget();
            }
        });
    }

    /**
     * Signs the session's account in again with the password it logged in with.
     */
    @Override
    public void autoLogin(double latitude, double longitude, LCBusinessHandler handler) {
        String account = nonNull(sdk().getLoginAccount());
        login(account, getPassword(), latitude, longitude, true, StringHelper.isPhone(account), handler);
    }

    @Override
    public void checkAccountOwner(final String account, final String areaCode, LCBusinessHandler handler) {
        answer(handler, () -> AppManager2.getSassProvider().checkAccountOwner(account, areaCode, "", TIMEOUT));
    }

    @Override
    public void authThirdAccount(final UniAccountUniversalInfo.ThirdAccountType type, final String token, LCBusinessHandler handler) {
        answer(handler, () -> AppManager2.getSassProvider().loginThirdAccount(type, token, TIMEOUT));
    }

    /** RegisterV2 with the code sent to the account. */
    @Override
    public void register(final UniAccountUniversalInfo accountInfo, final String countries, LCBusinessHandler handler) {
        answer(handler, () -> AppManager2.getSassProvider().updateAccountPassword(accountInfo, countries, TIMEOUT));
    }

    /** ForgetPassword with the code sent to the account. */
    @Override
    public void resetPassword(final UniAccountUniversalInfo accountInfo, LCBusinessHandler handler) {
        answer(handler, () -> AppManager2.getSassProvider().bindUniAccount(accountInfo, TIMEOUT));
    }

    /** Checks the code that accountInfo carries (CheckValidCode); the answer is the access token. */
    @Override
    public void updateUniversalInfo(final UniAccountUniversalInfo accountInfo, Handler handler) {
        answer(handler, () -> AppManager2.getSassProvider().getAccountToken(accountInfo, TIMEOUT));
    }

    /**
     * Sends the picture as the account's avatar (UpdateUserIcon); the answer is the user info
     * holding the avatar's address that the cloud gave it.
     */
    @Override
    public void uploadHeadImage(final String imageBase64, LCBusinessHandler handler) {
        answer(handler, () -> {
            UniUserInfo.UserIcon icon = AppManager2.getSassProvider().getUserIcon(imageBase64, TIMEOUT);
            UniUserInfo userInfo = getUserInfo();
            userInfo.setAvatarUrl(icon.getAvatarUrl());
            saveUserInfo(userInfo);
            return userInfo;
        });
    }

    /**
     * The session ends here whether or not the cloud hears of it.
     */
    @Override
    public void logout(LCBusinessHandler handler) {
        sdk().clear();
        sdk().setLoggedIn(false);
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    public void bindAccount(String account, String password, double latitude, double longitude, String validCode, boolean isPhone, LCBusinessHandler handler) {
        signIn(account, password, isPhone, validCode, handler);
    }

    /** The account upgrade's sign-in (AccountUpGrade); password is the account's password as sent. */
    @Override
    public UniUserInfo dimouLogin(String user, String signature, String password, String country, int timeout) throws BusinessException {
        return AppManager2.getSassProvider().getUserInfoByToken(user, signature, password, country, timeout);
    }

    @Override
    public ThirdLoginUserInfo thirdLogin(String authCode, String thirdType, String country, String identityToken, int timeout, String validCode) throws BusinessException {
        return AppManager2.getSassProvider().thirdLogin(authCode, thirdType, country, identityToken, timeout, validCode);
    }

    /** The cloud sends the account a code (GetValidCode, or GetValidCodeV2 for a sign-up). */
    @Override
    public void requestValidCode(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        AppManager2.getSassProvider().setUniAccountStatus(accountInfo, timeout);
    }

    /** CheckValidCode: a code that is not the one sent to the account is refused. */
    @Override
    public void verifyValidCode(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        AppManager2.getSassProvider().getAccountToken(accountInfo, timeout);
    }

    @Override
    public String generateSignature(String account, String areaCode, String validCode) throws BusinessException {
        BindUserAccountResp response = DeviceConfigApi.bindUserAccount(account, areaCode, validCode);
        if (response.code != BIND_SUCCESS) {
            throw new BusinessException(response.code);
        }
        return response.getData().account;
    }

    /** Turns the check of new terminals on or off (isChange), with the code sent to the account. */
    @Override
    public boolean bindTerminal(boolean isChange, String validCode, String accessToken, String terminalId) throws BusinessException {
        return AppManager2.getSassProvider().confirmOperation(isChange, validCode, getLoginAccount(), terminalId);
    }

    @Override
    public boolean renameTerminal(String terminalId, String terminalName, String validCode) throws BusinessException {
        return AppManager2.getSassProvider().verifyBindPhone(terminalId, terminalName, validCode);
    }

    @Override
    public boolean deleteTerminals(List<String> terminalIds, String validCode) throws BusinessException {
        return AppManager2.getSassProvider().checkUsersExist(terminalIds, validCode);
    }

    @Override
    public List<TerminalWithValidation> queryTerminals() throws BusinessException {
        return AppManager2.getDeviceCloudApi().listValidatedTerminals();
    }

    @Override
    public List<TerminalWithValidation> getTerminalList() throws BusinessException {
        return queryTerminals();
    }

    @Override
    public AccountBindingEvent getBindUserAccount() throws BusinessException {
        GetUserAccountResp response = DeviceConfigApi.getUserAccount();
        if (response.code != BIND_SUCCESS) {
            throw new BusinessException((int) response.code);
        }
        return new AccountBindingEvent(response.getData().account, response.getData().areaCode);
    }

    @Override
    public List<ServerInfo> queryServerList(int timeout) throws BusinessException {
        return AppManager2.getSassProvider().listServers(timeout);
    }

    /** AddFeedback; a non-zero answer is a feedback the cloud took. */
    @Override
    public int commitFeedback(String opinion, String email, String country, String mobile, String deviceModel, String imagePaths, String systemInfo, String appInfo, String modelText, int timeout) throws BusinessException {
        return AppManager2.getSassProvider().getCountByStatus(opinion, email, country, mobile, deviceModel, imagePaths, systemInfo, appInfo, modelText, timeout);
    }

    /** UploadImageForFeedback; the answer holds the picture's address. */
    @Override
    public UploadImageInfo uploadImage(String imageBase64, String userId, int timeout) throws BusinessException {
        return AppManager2.getSassProvider().uploadImage(imageBase64, userId, timeout);
    }

    /**
     * Keeps the P2P server the account's devices are reached through.
     */
    @Override
    public void connectServer(String ip, int port, String p2pServer, int p2pPort, String userName, String password) {
        preferences.edit()
                .putString("server_ip", ip)
                .putInt("server_port", port)
                .putString("p2p_server", p2pServer)
                .putInt("p2p_port", p2pPort)
                .apply();
    }
}
