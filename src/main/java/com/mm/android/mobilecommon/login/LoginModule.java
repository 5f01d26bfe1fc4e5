/*
 * Logs the app in to devices through the device SDK and keeps one login per device (by local id)
 * for as long as it stays valid. A device added by address (device types 1 to 3) is reached at
 * its address and port, one added by serial number (types 0 and 4) over P2P by its serial number;
 * the port defaults to DEFAULT_DEV_PORT. Each device logs in with the mode it was added with: the
 * common login (LOGIN_COMMON_TYPE) or the secure login (LOGIN_SAFE_TYPE), the latter while
 * nothing else was stored. Whether a login succeeds is the SDK's answer alone. The module also
 * knows the region chosen at first start ("TM" marks the TM region), which selects the P2P relay
 * region, and the cloud's client ids for each of its environments.
 */
package com.mm.android.mobilecommon.login;

import android.content.Context;
import android.text.TextUtils;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.company.NetSDK.NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY;
import com.company.NetSDK.NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY;
import com.mm.Component.NameSolution.NameSolution;
import com.mm.android.mobilecommon.cloud.commonmodule.DeviceLoginModeCache;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.bean.DeviceAddInfoCache;
import com.mm.android.mobilecommon.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginModule {

    public static final int DEFAULT_DEV_PORT = 37777;
    public static final int LOGIN_COMMON_TYPE = 0;
    public static final int LOGIN_SAFE_TYPE = 1;

    public static final String P2P_STRATEGY = "p2p_tcp_relay";
    public static final String P2P_SERVER_CHINA = "p2p-cn.cloud.example";
    public static final String P2P_SERVER_OVERSEAS = "p2p-global.cloud.example";

    /** The app's id at the cloud, and the open API's client id and secret of each cloud environment. */
    public static final String APP_ID = "dmss-phone";
    public static final String OPENAPI_APPID = "dmss-openapi";
    public static final String OPENAPI_APPSECRET = "dmss-openapi-secret";
    public static final String OPENAPI_APPID_TEST = "dmss-openapi-test";
    public static final String OPENAPI_APPSECRET_TEST = "dmss-openapi-secret-test";
    public static final String OPENAPI_APPID_TEST3 = "dmss-openapi-test3";
    public static final String OPENAPI_APPSECRET_TEST3 = "dmss-openapi-secret-test3";
    public static final String OPENAPI_APPID_TEST_SG3 = "dmss-openapi-test-sg3";
    public static final String OPENAPI_APPSECRET_TEST_SG3 = "dmss-openapi-secret-test-sg3";
    public static final String OPENAPI_APPID_TEST_P2P = "dmss-openapi-test-p2p";
    public static final String OPENAPI_APPSECRET_TEST_P2P = "dmss-openapi-secret-test-p2p";
    public static final String OPENAPI_APPID_DEV = "dmss-openapi-dev";
    public static final String OPENAPI_APPSECRET_DEV = "dmss-openapi-secret-dev";
    public static final String OPENAPI_APPID_DEV_CONVERT = "dmss-openapi-dev-convert";
    public static final String OPENAPI_APPSECRET_DEV_CONVERT = "dmss-openapi-secret-dev-convert";
    public static final String OPENAPI_APPID_E2E = "dmss-openapi-e2e";
    public static final String OPENAPI_APPSECRET_E2E = "dmss-openapi-secret-e2e";

    /** How the player reaches a device: at its address, or over P2P by its serial number. */
    public enum LoginDevType {
        ip, dahua_p2p
    }

    /** The P2P server a cloud device is reached through. */
    public enum P2PServerType {
        server_LC(0), server_PAAS(1), server_PAAS_TM(2);

        public final int value;

        P2PServerType(int value) {
            this.value = value;
        }
    }

    private static final String TAG = "LoginModule";
    private static final int CLOUD_ID_OFFSET = 1000 * 1000;
    private static final int LOGIN_WAIT_TIME = 10000;
    private static final int QUERY_WAIT_TIME = 5000;
    /** The SDK's login capabilities: a plain TCP login, and a login over P2P. */
    private static final int SPEC_CAP_TCP = 0;
    private static final int SPEC_CAP_P2P = 19;

    private static final LoginModule INSTANCE = new LoginModule();

    /** The logins held, and the device of each, by local device id. */
    private final Map<Integer, LoginHandle> logins = new HashMap<>();
    private final Map<Integer, Device> loginDevices = new HashMap<>();

    private Context context;
    private String country = "";

    private LoginModule() {
    }

    public static LoginModule instance() {
        return INSTANCE;
    }

    /** Takes the application context and the region chosen at first start. */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        country = this.context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE)
                .getString("isFirstSelectCountry", "");
    }

    /** Sets the P2P relay region to the chosen region, when one was chosen. */
    public synchronized void initLoginAddr() {
        if (!TextUtils.isEmpty(country)) {
            NameSolution.instance().setTcpRelayInfo(P2P_STRATEGY, country);
        }
    }

    /** Takes the newly chosen region. */
    public synchronized void changeTM(String country) {
        this.country = country == null ? "" : country;
        initLoginAddr();
    }

    public synchronized boolean isTMCountry() {
        return "TM".equals(country);
    }

    /** Whether the device is reached at its address (a local device added by address) rather than over P2P. */
    public boolean isIPType(Device device) {
        int deviceType = device.getDeviceType();
        return !device.isFromCloud() && (deviceType == 1 || deviceType == 2 || deviceType == 3);
    }

    public LoginHandle getLoginHandle(Device device) {
        return getLoginHandle(device, false);
    }

    /**
     * The device's login: the one held, or a new one. With relogin a held login is dropped and the
     * device logged in anew. A failed login has the handle 0 and the SDK's error code.
     */
    public synchronized LoginHandle getLoginHandle(Device device, boolean relogin) {
        LoginHandle held = logins.get(device.getId());
        if (held != null && !relogin) {
            return held;
        }
        if (held != null) {
            logOut(device.getId());
        }
        LoginHandle loginHandle = login(device, loginMode(device));
        if (loginHandle.handle != 0) {
            logins.put(device.getId(), loginHandle);
            loginDevices.put(device.getId(), device);
        }
        return loginHandle;
    }

    /**
     * The login of a cloud device (local id offset by 1000 * 1000), reached over P2P by its serial
     * number with the credentials the cloud gave for it. key is the account's cloud key; the
     * device's own password has already been decoded into the cloud record.
     */
    public synchronized LoginHandle getLoginCloudHandle(DeviceEntity cloudDevice, String key) {
        return getLoginHandle(cloudDevice.toDevice(), false);
    }

    /** The model the device reports through the SDK ("magicBox.getDeviceType"), null when unknown. */
    public QueryDeviceInfo getDeviceModelByNetSDK(long loginHandle) {
        char[] buffer = new char[4096];
        Integer error = 0;
        if (!INetSDK.QueryNewSystemInfo(loginHandle, "magicBox.getDeviceType", -1, buffer, error, QUERY_WAIT_TIME)) {
            return null;
        }
        String json = new String(buffer);
        int end = json.indexOf('\0');
        json = (end >= 0 ? json.substring(0, end) : json).trim();
        if (json.isEmpty()) {
            return null;
        }
        try {
            JSONObject answer = new JSONObject(json);
            JSONObject params = answer.optJSONObject("params");
            JSONObject type = params != null ? params : answer;
            return new QueryDeviceInfo(type.optString("type"), type.optString("detailType"));
        } catch (JSONException e) {
            LogUtil.d(TAG, "device type unreadable: " + e);
            return null;
        }
    }

    /**
     * The devices registered under a DDNS account, added to devices; 0 when the DDNS service
     * answered. No DDNS service is reachable from this build, so it answers -1 and adds none.
     */
    public int getDeviceListByAccount(String account, String password, int ddnsType, List<Device> devices) {
        LogUtil.d(TAG, "DDNS service of type " + ddnsType + " not reachable");
        return -1;
    }

    /** Ends the login held for the device with the local id. */
    public synchronized void logOut(int deviceId) {
        LoginHandle loginHandle = logins.remove(deviceId);
        loginDevices.remove(deviceId);
        if (loginHandle != null && loginHandle.handle != 0) {
            INetSDK.Logout(loginHandle.handle);
        }
    }

    /** Drops the device's login, as after its password was refused. */
    public void delDevicesLoginByDevice(Device device) {
        if (device != null) {
            logOut(device.getId());
        }
    }

    public synchronized void logOutAll() {
        for (Integer deviceId : new ArrayList<>(logins.keySet())) {
            logOut(deviceId);
        }
    }

    /** Logs every device that held a login in again, as after the network came back. */
    public synchronized void reConnectAllSync() {
        List<Device> devices = new ArrayList<>(loginDevices.values());
        for (Device device : devices) {
            getLoginHandle(device, true);
        }
    }

    /**
     * After a sign-in to the cloud: the logins of cloud devices are dropped, so they are made again
     * under the account, and the P2P relay region is set again.
     */
    public synchronized void addDHP2PSvrSync() {
        for (Integer deviceId : new ArrayList<>(logins.keySet())) {
            if (deviceId >= CLOUD_ID_OFFSET) {
                logOut(deviceId);
            }
        }
        initLoginAddr();
    }

    private int loginMode(Device device) {
        DeviceAddInfoCache addInfoCache = DeviceAddInfoCache.newInstance();
        if (addInfoCache.isDeviceAdding(device.getIp()) || addInfoCache.isDeviceAdding(String.valueOf(device.getId()))) {
            return addInfoCache.getIsToUseSafeMode() ? LOGIN_SAFE_TYPE : LOGIN_COMMON_TYPE;
        }
        return DeviceLoginModeCache.newInstance().get(device.getId());
    }

    private LoginHandle login(Device device, int loginMode) {
        LoginHandle loginHandle = new LoginHandle();
        loginHandle.deviceId = device.getId();
        int port = port(device.getPort());
        int specCap = isIPType(device) ? SPEC_CAP_TCP : SPEC_CAP_P2P;
        if (loginMode == LOGIN_COMMON_TYPE) {
            loginHandle.handle = INetSDK.LoginEx2(device.getIp(), port, device.getUserName(), device.getPassWord(),
                    specCap, null, new NET_DEVICEINFO_Ex(), LOGIN_WAIT_TIME);
        } else {
            NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY in = new NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY();
            put(in.szIP, device.getIp());
            in.nPort = port;
            put(in.szUserName, device.getUserName());
            put(in.szPassword, device.getPassWord());
            in.emSpecCap = specCap;
            loginHandle.handle = INetSDK.LoginWithHighLevelSecurity(in, new NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY());
        }
        if (loginHandle.handle == 0) {
            loginHandle.errorCode = INetSDK.GetLastError();
            LogUtil.d(TAG, "login of device " + device.getId() + " refused: " + loginHandle.errorCode);
        }
        return loginHandle;
    }

    private static int port(String port) {
        try {
            int value = Integer.parseInt(port);
            return value > 0 ? value : DEFAULT_DEV_PORT;
        } catch (NumberFormatException e) {
            return DEFAULT_DEV_PORT;
        }
    }

    private static void put(byte[] target, String value) {
        if (value == null) {
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, target, 0, Math.min(bytes.length, target.length - 1));
    }
}
