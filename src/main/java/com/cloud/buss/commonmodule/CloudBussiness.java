/*
 * Builds the REST API settings that LCOpenSDK uses from the current login session. A lazily
 * created singleton reads the app's version name once. setResetParams then fills the shared
 * RestApiConfig with host, port, credentials, open-API fields and a JSON client description, and
 * stores it back. Token login and account login take separate branches. In account login, the
 * platform code from AppManager2 decides how the password is encoded and which open-API host is
 * used.
 */
package com.cloud.buss.commonmodule;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import session.AppManager2;

import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.retrofitlib.api.ApiClient;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Helper;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.open.opensdk.LCOpenSDK_RestApiParameter;
import com.open.opensdk.api.RestApiConfig;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudBussiness {
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile CloudBussiness instance;
    /**
     * Filled once in the constructor from the package info and sent as the client version. It
     * stays null if the package lookup fails.
     */
    private String versionName;

    /**
     * Private, so instances only come from getInstance. AppManager2 must already hold a Context,
     * because the package manager is read from it.
     */
    private CloudBussiness() {
        Context mContext = AppManager2.getInstance().getContext();
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static CloudBussiness getInstance() {
        if (instance == null) {
            synchronized (CloudBussiness.class) {
                if (instance == null) {
                    instance = new CloudBussiness();
                }
            }
        }
        return instance;
    }

    public static class Builder {

        private String appId;
        private String devicePassword;
        private String clientType;
        private String userAgent;
        private String deviceName;
        private String versionName;
        private String language = null;

        private String host;
        private boolean isHttps;
        private String project;
        private File cacheDir;

        public Builder() {
        }

        public Builder init() throws Exception {
            return this;
        }

        /**
         * Copies the installed package's versionName into the builder. On NameNotFoundException it
         * only prints the trace, and the field keeps its old value.
         */
        private void setVersionName(Context mContext) {
            PackageManager pm = mContext.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
                versionName = pi.versionName;
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both branches rewrite the user name, encode the password and set host and port on the same
     * config object, and the shared tail then adds the client description and stores the config.
     * psd is hashed for token login and platform 101 and passed unchanged for platform 100. For
     * any other platform it is never set, so the config keeps its earlier value.
     */
    public void setResetParams(String host, int port, int httpsType, String user, String psd) {

        String userName = user;
        String token = psd;
        String ip = host;

        RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
        if (AppManager2.getInstance().isTokenLogin()) {
            config.setProject("kbvisionApp");
            config.setClientType("");
            config.setClientVersion(versionName);
            config.setAppID("kbvisionApp");
            config.setClientOS(android.os.Build.BRAND);
            config.setClientOV(android.os.Build.VERSION.RELEASE);

            // The same ApiClient token is set here as the dolynk token and again below as the
            // authorization.
            String dolynkToken = ApiClient.getInstance().getToken();
            config.setDolynkToken(dolynkToken);
            // Prefixes become a backslash form: "token/abc" becomes "uuid\abc" and "default/abc"
            // becomes "default\abc". replace removes every occurrence of the prefix text, not only
            // the leading one.
            if (userName.startsWith("token/")) {
                userName = "uuid" + "\\" + userName.replace("token/", "");
            } else if (userName.startsWith("default/")) {
                userName = "default" + "\\" + userName.replace("default/", "");
            }
            // An empty password falls back to the literal "admin123", unhashed. Otherwise the
            // lowercase MD5 hex string is sent.
            if (TextUtils.isEmpty(token)) {
                token = "admin123";
            } else {
                token = MD5Helper.encodeToLowerCase(token);
            }
            config.setAuthPwdMd5(token);
            // Only an empty user name falls back to "admin". A bare "token/" still becomes "uuid\"
            // and is kept.
            config.setAuthUserName(TextUtils.isEmpty(userName) ? "admin" : userName);
            config.setIsHTTPS(httpsType);
            config.setHost(ip);
            config.setPort(port);


            config.setAuthorization(ApiClient.getInstance().getToken());
            config.setTerminalCompanyId(ApiClient.getInstance().getCompanyId());

            config.setLcopen_type("Android");
            config.setLcopen_mac("11:22:33:44:55:66");
            config.setLcopen_prefix("/action/request/");
            config.setLcopen_host(host);
            config.setLcopen_os_version(android.os.Build.VERSION.RELEASE);
            // Token login takes the open-API port from getLcSvrPort, while account login uses
            // getOpenPort.
            config.setLcopen_port(OEMMoudle.instance().getLcSvrPort());
            config.setLcopen_appId(AppManager2.getInstance().getOpenAppId());
            config.setLcopen_appSecret(AppManager2.getInstance().getOpenAppSecret());

        } else {
            config.setProject("kbvisionApp");
            config.setClientType("");
            config.setClientVersion(versionName);
            config.setAppID("kbvisionApp");
            config.setClientOS(android.os.Build.BRAND);
            config.setClientOV(android.os.Build.VERSION.RELEASE);

            if (userName.startsWith("token/")) {
                userName = "uuid" + "\\" + userName.replace("token/", "");
            } else if (userName.startsWith("default/")) {
                userName = "default" + "\\" + userName.replace("default/", "");
            }
            // Platform 101 hashes the password the same way token login does. Platform 100 sends
            // it unchanged and only substitutes "admin123" when it is empty.
            if (AppManager2.getInstance().getPlatform() == 101) {
                LogHelper.i("V1.99.420", "AppDefine.Platform.PLATFORM_DCLOUD", null);
                if (TextUtils.isEmpty(token)) {
                    token = "admin123";
                } else {
                    token = MD5Helper.encodeToLowerCase(token);
                }
                config.setAuthPwdMd5(token);
            } else if (AppManager2.getInstance().getPlatform() == 100) {
                LogHelper.i("V1.99.420", "AppDefine.Platform.PLATFORM_LECHANGE", null);
                if (TextUtils.isEmpty(token)) {
                    token = "admin123";
                }
                config.setAuthPwdMd5(token);
            }
            config.setAuthUserName(TextUtils.isEmpty(userName) ? "admin" : userName);
            config.setIsHTTPS(httpsType);
            config.setHost(ip);
            config.setPort(port);

            config.setLcopen_type("Android");
            config.setLcopen_mac("11:22:33:44:55:66");

            // Platform 101 points the open-API host at the same address as the main host. Platform
            // 100 takes it from OEMMoudle and picks the E2E address when the environment reports
            // E2E. Other platforms leave lcopen_host unchanged.
            if (AppManager2.getInstance().getPlatform() == 101) {
                config.setLcopen_host(ip);
            } else if (AppManager2.getInstance().getPlatform() == 100) {
                if (AppManager2.getEnvironment().isE2eEnvironment()) {
                    config.setLcopen_host(OEMMoudle.instance().getOpenApiAddrE2E());
                } else {
                    config.setLcopen_host(OEMMoudle.instance().getOpenApiAddr());
                }
            }
            config.setLcopen_os_version(android.os.Build.VERSION.RELEASE);
            config.setLcopen_port(OEMMoudle.instance().getOpenPort());
            config.setLcopen_appId(AppManager2.getInstance().getOpenAppId());
            config.setLcopen_appSecret(AppManager2.getInstance().getOpenAppSecret());

            config.setAuthorization(AppManager2.getInstance().getAuthorization());
            // Set to 0 for every platform, so certificate validation stays enabled.
            config.setLcopen_isDisableCA(0);
        }

        try {
            String version = versionName;
            // Ensures the version starts with "V": "2.5.1" becomes "V2.5.1", while "V2.5.1" stays
            // as it is.
            if (!version.startsWith("V")) {
                version = "V" + version;
            }

            // The client description is serialised into clientUaInfo as one JSON string. On a
            // JSONException the trace is only printed, and any earlier clientUaInfo stays in
            // place.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("clientType", "phone");
            jsonObject.put("clientVersion", version);
            jsonObject.put("clientOV", "Android " + android.os.Build.VERSION.RELEASE);
            jsonObject.put("clientOS", "Android");
            jsonObject.put("terminalModel", android.os.Build.BRAND);
            jsonObject.put("terminalId", "");
            jsonObject.put("appid", AppManager2.getInstance().getAppId());
            jsonObject.put("project", "kbvisionApp");
            jsonObject.put("language", AppManager2.getInstance().getLanguage());
            jsonObject.put("clientProtocolVersion", "V6.0.0");
            jsonObject.put("timezoneOffset", String.valueOf(TimeUtils.getTimeZone()));
            LogHelper.d("blue", "ClientUaInfo = " + jsonObject.toString(), null);
            config.setClientUaInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Extra diagnostics, including the caller's stack, are logged only when no password was
        // passed or none ended up in the config. The password itself is masked as "***".
        if (config != null && (TextUtils.isEmpty(psd) || TextUtils.isEmpty(config.getAuthPwdMd5()))) {
            LogUtil.d("V2.0.0", LogHelper.getStackTrace());
            String log = "lcopen_host = " + config.getLcopen_host() + ", _host = " + config.getHost()
                    + ", _authUserName = " + config.getAuthUserName()
                    + " , _authPwdMd5 = " + (TextUtils.isEmpty(config.getAuthPwdMd5()) ? "" : "***");
            LogUtil.d("V2.0.0", log);
        }

        // The modified config is written back so later SDK calls see these parameters.
        LCOpenSDK_RestApiParameter.setConfig(config);
        if (config != null) {
            LogHelper.i("waylen", "setResetParams: host = " + ip
                    + " , lcopen_host = " + config.getLcopen_host()
                    + ", httpsType = " + httpsType
                    + " , userName =  " + userName
                    + "  ,token = " + (TextUtils.isEmpty(psd) ? "" : "***")
                    + " , _authPwdMd5 = " + (TextUtils.isEmpty(config.getAuthPwdMd5()) ? "" : "***"), null);
        }
    }
}
