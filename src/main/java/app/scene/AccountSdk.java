/*
 * The cloud account session of the app: what the login code writes after a sign-in (the session
 * ids, the user's token, the user info the cloud returned, the account and password logged in
 * with, the cloud config string and the login mode) and whether the user is logged in. It is kept
 * in the private "account_sdk" preferences, so a login survives a restart of the app, until
 * clear is called at logout. The account last typed on the login screen (with its password's MD5)
 * is remembered apart from the session and stays after a logout, to fill in the next login.
 */
package app.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.account.CheckAccountState;

public class AccountSdk {

    private static final String PREFS_NAME = "account_sdk";

    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_CLOUD_SESSION_ID = "cloud_session_id";
    private static final String KEY_LOGIN_SESSION_ID = "login_session_id";
    private static final String KEY_TOKEN_USER = "token_user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN_ACCOUNT = "login_account";
    private static final String KEY_LOGIN_PASSWORD = "login_password";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_LOGIN_MODE = "login_mode";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_LAST_USERNAME = "last_username";
    private static final String KEY_PASSWORD_MD5 = "password_md5";

    private static final AccountSdk INSTANCE = new AccountSdk();

    private final Gson gson = new Gson();
    private SharedPreferences preferences;
    private UniUserInfo userInfo;

    private AccountSdk() {
    }

    public static AccountSdk getInstance() {
        return INSTANCE;
    }

    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            preferences = BaseApp.Companion.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void setSessionId(String sessionId) {
        prefs().edit().putString(KEY_SESSION_ID, sessionId).apply();
    }

    public String getSessionId() {
        return prefs().getString(KEY_SESSION_ID, "");
    }

    public void setCloudSessionId(String sessionId) {
        prefs().edit().putString(KEY_CLOUD_SESSION_ID, sessionId).apply();
    }

    public String getCloudSessionId() {
        return prefs().getString(KEY_CLOUD_SESSION_ID, "");
    }

    public void setLoginSessionId(String sessionId) {
        prefs().edit().putString(KEY_LOGIN_SESSION_ID, sessionId).apply();
    }

    public String getLoginSessionId() {
        return prefs().getString(KEY_LOGIN_SESSION_ID, "");
    }

    /**
     * The name the cloud knows the session under ("token/" and the user name for a token login)
     * and its token.
     */
    public void setUserToken(String tokenUser, String token) {
        prefs().edit().putString(KEY_TOKEN_USER, tokenUser).putString(KEY_TOKEN, token).apply();
    }

    public String getTokenUser() {
        return prefs().getString(KEY_TOKEN_USER, "");
    }

    public String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public synchronized void setUserInfo(UniUserInfo userInfo) {
        this.userInfo = userInfo;
        prefs().edit().putString(KEY_USER_INFO, userInfo == null ? null : gson.toJson(userInfo)).apply();
    }

    /**
     * The user info of the session; an empty one when nobody is logged in, so that its fields read
     * as empty rather than failing.
     */
    public synchronized UniUserInfo getUserInfo() {
        if (userInfo == null) {
            String json = prefs().getString(KEY_USER_INFO, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    userInfo = gson.fromJson(json, UniUserInfo.class);
                } catch (JsonParseException e) {
                    userInfo = null;
                }
            }
            if (userInfo == null) {
                userInfo = new UniUserInfo();
            }
        }
        return userInfo;
    }

    /**
     * The account and password the session logged in with.
     */
    public void setLoginAccount(String account, String password) {
        prefs().edit().putString(KEY_LOGIN_ACCOUNT, account).putString(KEY_LOGIN_PASSWORD, password).apply();
    }

    /**
     * As setLoginAccount, and remembers the account for the next login.
     */
    public void saveLoginAccount(String account, String password) {
        setLoginAccount(account, password);
        prefs().edit().putString(KEY_LAST_USERNAME, account).apply();
    }

    public String getLoginAccount() {
        return prefs().getString(KEY_LOGIN_ACCOUNT, "");
    }

    public String getLoginPassword() {
        return prefs().getString(KEY_LOGIN_PASSWORD, "");
    }

    /**
     * The account typed on the login screen and the MD5 of its password, remembered for the next
     * login.
     */
    public void saveAccount(String account, String passwordMd5) {
        prefs().edit().putString(KEY_LAST_USERNAME, account).putString(KEY_PASSWORD_MD5, passwordMd5).apply();
    }

    /**
     * The phone an account was bound to, to log in with next.
     */
    public void saveLoginPhone(String phone) {
        prefs().edit().putString(KEY_LAST_USERNAME, phone).apply();
    }

    public String getLastUsername() {
        return prefs().getString(KEY_LAST_USERNAME, "");
    }

    public String getPasswordMd5() {
        return prefs().getString(KEY_PASSWORD_MD5, "");
    }

    public void setConfig(String config) {
        prefs().edit().putString(KEY_CONFIG, config).apply();
    }

    public String getConfig() {
        return prefs().getString(KEY_CONFIG, "");
    }

    public void setLoginMode(int loginMode) {
        prefs().edit().putInt(KEY_LOGIN_MODE, loginMode).apply();
    }

    /**
     * 100 for a login to the cloud platform, 101 for the other platform; 100 until one is set.
     */
    public int getLoginMode() {
        return prefs().getInt(KEY_LOGIN_MODE, 100);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public boolean isLoggedIn() {
        return prefs().getBoolean(KEY_LOGGED_IN, false);
    }

    /**
     * Asks the cloud whether the account can be registered or have its password reset: the name
     * of the product the account is registered with, empty when it is not registered.
     */
    public String checkAccount(UniAccountUniversalInfo info) throws BusinessException {
        CheckAccountState request = new CheckAccountState();
        request.data.accounts.add(info.getAccount());
        request.data.areaCode.add(info.getAreaCode() == null ? "" : info.getAreaCode());
        CheckAccountState.Response response = ApiClient2.getInstance().request(request, 10000);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        for (CheckAccountState.ResponseData.ResultElement result : response.data.result) {
            if (info.getAccount().equalsIgnoreCase(result.account)) {
                return result.state == null ? "" : result.state;
            }
        }
        return "";
    }

    /**
     * Ends the session: everything but the account remembered for the next login is dropped.
     */
    public synchronized void clear() {
        userInfo = null;
        prefs().edit()
                .remove(KEY_SESSION_ID)
                .remove(KEY_CLOUD_SESSION_ID)
                .remove(KEY_LOGIN_SESSION_ID)
                .remove(KEY_TOKEN_USER)
                .remove(KEY_TOKEN)
                .remove(KEY_LOGIN_ACCOUNT)
                .remove(KEY_LOGIN_PASSWORD)
                .remove(KEY_CONFIG)
                .remove(KEY_USER_INFO)
                .remove(KEY_LOGGED_IN)
                .apply();
    }
}
