/*
 * Configures the cloud and RalbeRa SDKs from a single shared instance. initRalbeRa builds the
 * SDK's startup JSON from OEM settings and uses one flag to pick HTTP or HTTPS ports. It then
 * applies client and user-agent info and notifies the SDK provider. onLogin prepares the per-user
 * directory and phone id and hands the token to RalbeRaComponentApi. It then applies the stored
 * service addresses and initializes the REST API and cloud SDK provider with the current host and
 * credentials.
 */
package com.mm.android.base.devicemain;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.ralbera.PhoneIdPrefs;
import app.ralbera.ServiceAddressPrefs;

import com.cloud.saas.saassdk.LCSDK_RestApi;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import org.json.JSONException;
import org.json.JSONObject;

import session.AppManager2;

public class CloudSdkConfigurator {

    /**
     * Holder-class idiom: the JVM initializes InstanceHolder once, on first use, so the single
     * instance is created lazily and only once.
     */
    public static CloudSdkConfigurator getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Default version for clientInfo. initRalbeRa overwrites it with the installed package's
     * versionName when that lookup succeeds.
     */
    private String versionName = "2.22.000";

    private CloudSdkConfigurator() {}

    /**
     * Initializes the REST API with the host, mode 1 and the account credentials. It then sends UA
     * info with the installed version, or "2.60" if the package is not found. Finally it
     * initializes the cloud SDK provider and sets its user from getUsername(4) with the same
     * password.
     */
    private void initCloudSdk(Context context, ServiceAddressInfo serviceAddressInfo) {
        String mainUrl = AppManager2.getEnvProvider().getHost();
        String userName = AppManager2.getAccountProvider().getUserName();
        String password = AppManager2.getAccountProvider().getPassword();
        LCSDK_RestApi.getInstance().init(mainUrl, 1, userName, password);
        String versionName = "2.60";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LCSDK_RestApi.getInstance().setClientUaInfo("phone", versionName, Build.VERSION.RELEASE, Build.BRAND, "");
        AppManager2.getCloudSdkProvider().init(mainUrl, AppManager2.getEnvProvider().getAppId(), "phone", "", "", "", versionName, 1);
        AppManager2.getCloudSdkProvider().setUser(AppManager2.getUserProvider().getUsername(4), password);
    }

    private static class InstanceHolder {

        private static final CloudSdkConfigurator instance = new CloudSdkConfigurator();

        private static CloudSdkConfigurator getInstance() {
            return instance;
        }
    }

    /**
     * Sets up the user directory and phone id before the token and server addresses go to
     * RalbeRaComponentApi, and initializes the SDK providers last. Only on a repeat login is this
     * user's last stored token fetched and passed on with the password.
     */
    public void onLogin(Context context, boolean isFirstLogin) {
        String userName = AppManager2.getUserProvider().getUsername(3);
        String passWord = AppManager2.getAccountProvider().getPassword();
        SDCardUtil.createDir(userName);
        // The phone id is keyed by the lower-cased user name, so names that differ only in case
        // share one id.
        PhoneIdPrefs.init(userName.toLowerCase(), context);
        RalbeRaComponentApi.instance().SetToken(userName, "", passWord);
        ServiceAddressInfo serviceAddressInfo = ServiceAddressPrefs.getServiceAddressInfo();
        setServerAddresses(serviceAddressInfo);
        initCloudSdk(context, serviceAddressInfo);
        if (!isFirstLogin) {
            String lastToken = ServiceAddressPrefs.getLastToken(userName);
            sendCredentials(lastToken, passWord);
        }
    }

    private static void sendCredentials(String token, String password) {

    }

    public void setServerAddresses(ServiceAddressInfo serviceAddressInfo) {
        int pos;
        int port;
        String address;
        address = serviceAddressInfo.getCFS_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetCfsSvrInfo(ServerAddress, port);
        }
        address = serviceAddressInfo.getAS_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetApsSvrInfo(ServerAddress, port);
        }
        address = serviceAddressInfo.getCS_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetCSSvrInfo(ServerAddress, port);
        }
        address = serviceAddressInfo.getFAQ_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetFaqSvrInfo(ServerAddress, port);
        }
        address = serviceAddressInfo.getVQS_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetVqsSvrInfo(ServerAddress, port);
        }
        address = serviceAddressInfo.getUAD_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetUadSvrInfo(ServerAddress, port);
        }
        address = serviceAddressInfo.getShareWeb_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetWebSvrInfo(ServerAddress, port);
        }

        address = serviceAddressInfo.getDUS_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetDusSvrInfo(ServerAddress, port);
        }

        address = serviceAddressInfo.getMSSLB_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetMssSvrInfo(ServerAddress, port);
        }

        address = serviceAddressInfo.getUSV_Addr();
        if ((address.length() > 0) && (address.contains(":"))) {
            pos = address.indexOf(":");
            port = Integer.valueOf(address.substring(pos + 1, address.length())).intValue();
            String ServerAddress = address.substring(0, pos);
            RalbeRaComponentApi.instance().SetUsvSvrInfo(ServerAddress, port);
        }
    }

    /**
     * Passes the CA info to the SDK, with the enable flag always true.
     */
    public void setCaInfo(String caInfo) {
        RalbeRaComponentApi.instance().SetCaInfo(true, caInfo);
    }

    /**
     * Returns false only when a JSON put throws; the SDK calls after that point are then not made.
     * On success it ends by notifying the SDK provider and returns true.
     */
    public boolean initRalbeRa(Context context) {
        JSONObject object = new JSONObject();
        try {
            // The OEM setting is a string parsed with Boolean.valueOf, so anything but "true" (in
            // any case) means HTTP. The flag picks the port for the us, token and third-access
            // servers, and sets the SSL switch below.
            boolean https = Boolean.valueOf(OEMMoudle.instance().getHttpsEnable());
            object.put("usaddr", OEMMoudle.instance().getUsServerAddr());
            object.put("usport", https ? OEMMoudle.instance().getUsServerAddrPortHttps() : OEMMoudle.instance().getUsServerAddrPortHttp());
            object.put("tokenSvrAddr", OEMMoudle.instance().getTokenSvrAddr());
            object.put("tokenSvrPort", https ? OEMMoudle.instance().getTokenSvrAddrPortHttps() : OEMMoudle.instance().getTokenSvrAddrPortHttp());

            object.put("thirdAccessSvrAddr", OEMMoudle.instance().getThirdAccessSvrAddr());
            object.put("thirdAccessSvrPort", https ? OEMMoudle.instance().getThirdAccessSvrAddrPortHttps() : OEMMoudle.instance().getThirdAccessSvrAddrPortHttp());

            object.put("dusaddr", OEMMoudle.instance().getDusServerAddr());
            object.put("dusport", OEMMoudle.instance().getDusServerAddrPort());

            object.put("deviceaddr", OEMMoudle.instance().getDeviceServerAddr());
            object.put("deviceport", OEMMoudle.instance().getDeviceServerAddrPort());

            object.put("mssDataCenterAddr", OEMMoudle.instance().getMSSDataCenterAddr());
            object.put("mssDataCenterPort", OEMMoudle.instance().getMSSDataCenterAddrPort());

            object.put("mtsLBaddr", OEMMoudle.instance().getTSLBAddr());
            object.put("mtsLBport", OEMMoudle.instance().getTSLBAddrPort());

            object.put("WebServerAddr", OEMMoudle.instance().getShareWebServer());
            object.put("WebServerPort", OEMMoudle.instance().getShareWebServerPort());

            // The dhs and fcv endpoints are fixed constants rather than OEM settings.
            object.put("dhsAddr", "service-a.example");
            object.put("dhsPort", 443);
            object.put("fcvAddr", "service-b.example");
            object.put("fcvPort", 18008);

            // The SDK is initialized with the assembled JSON before the SSL, client and user-agent
            // settings are applied.
            RalbeRaComponentApi.instance().InitRalbeRaSDK(object.toString());


            if (https) {
                RalbeRaComponentApi.instance().SetUseSSL(true);
            } else {
                RalbeRaComponentApi.instance().SetUseSSL(false);
            }

            JSONObject clientInfo = new JSONObject();
            clientInfo.put("fakeUsername", OEMMoudle.instance().getFakeUsername());
            clientInfo.put("fakePasswd", OEMMoudle.instance().getFakePasswd());
            clientInfo.put("clientId", OEMMoudle.instance().getClientId());
            // The local copy feeds the user agent's clientVersion, while the field feeds
            // clientInfo's version. Both get the package version when the lookup succeeds. On
            // failure the local copy stays "2.22.000" and the field keeps its previous value.
            String versionName = "2.22.000";
            try {
                versionName = this.versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            clientInfo.put("version", this.versionName);
            RalbeRaComponentApi.instance().SetClientInfo(clientInfo.toString());

            JSONObject uaInfo = new JSONObject();
            uaInfo.put("clientType", "phone");
            uaInfo.put("clientVersion", versionName);
            uaInfo.put("clientOV", Build.VERSION.RELEASE);
            uaInfo.put("terminalModel", Build.MODEL);
            uaInfo.put("terminalId", Build.SERIAL);
            RalbeRaComponentApi.instance().SetUserAgent(uaInfo.toString());
            AppManager2.getSdkProvider().onSdkInitialized();
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

}
