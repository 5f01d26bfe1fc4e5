/*
 * The app's local settings in one SharedPreferences file: playback and push options, which
 * guides and tips were already shown, the page and device the app starts on, the home menu, the
 * local P2P configuration, the debug cloud environment chosen in the test tools, and the device
 * time zones saved by the add flow. One instance per process, built on the application context.
 */
package com.mm.android.mobilecommon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.entity.NewMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DssConfigPreferencesUtils {

    private static final String FILE_NAME = "dss_config";

    private static final String KEY_CLOUD_MSG_ID = "cloud_msg_id";
    private static final String KEY_PUSH_TIME = "push_time";
    private static final String KEY_PRE_PLAYBACK_TIME = "pre_playback_time";
    private static final String KEY_HARD_DECODING = "hard_decoding";
    private static final String KEY_CAPTURE_MODE = "capture_mode";
    private static final String KEY_PTZ_CONFIG = "ptz_config";
    private static final String KEY_DENOISE = "denoise";
    private static final String KEY_P2P_SK = "local_p2p_sk";
    private static final String KEY_P2P_AK = "local_p2p_ak";
    private static final String KEY_P2P_ADDR = "local_p2p_addr";
    private static final String KEY_P2P_PORT = "local_p2p_port";
    private static final String KEY_CLEAR_LOG_DAY = "debug_clear_log_same_one_day";
    private static final String KEY_DEBUG_DCLOUD_ENV = "debug_dcloud_env";
    private static final String KEY_DEVICE_ADD_TIP = "device_add_tip";
    private static final String KEY_DEFAULT_PREVIEW_TIP = "default_preview_tip";
    private static final String KEY_LOCAL_SHARE_TIP = "local_share_tip";
    private static final String KEY_FIRST_TIME_GUIDANCE = "first_time_guidance";
    private static final String KEY_FIRST_TIME_CONFIG_NETWORK = "first_time_config_network";
    private static final String KEY_START_DEFAULT_VIEW = "start_default_view_setting";
    private static final String KEY_START_DEFAULT_DEVICE = "start_default_page_device";
    private static final String KEY_INDEX_MENU = "index_menu";
    private static final String KEY_DEFAULT_TIME_ZONE = "default_time_zone";

    @SuppressLint("StaticFieldLeak")
    private static DssConfigPreferencesUtils instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private DssConfigPreferencesUtils(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized DssConfigPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DssConfigPreferencesUtils(context);
        }
        return instance;
    }

    // ---- messages and playback ----

    public String getCloudMsgID() {
        return preferences.getString(KEY_CLOUD_MSG_ID, "");
    }

    public void setCloudMsgID(String msgId) {
        preferences.edit().putString(KEY_CLOUD_MSG_ID, msgId).apply();
    }

    /**
     * Index of the push-time option chosen in the local settings.
     */
    public int getPushTime() {
        return preferences.getInt(KEY_PUSH_TIME, 0);
    }

    public void setPushTime(int index) {
        preferences.edit().putInt(KEY_PUSH_TIME, index).apply();
    }

    /**
     * Seconds a message playback starts before the alarm time.
     */
    public int getPrePlaybackTime() {
        return preferences.getInt(KEY_PRE_PLAYBACK_TIME, 2);
    }

    public boolean getHarddecoding() {
        return preferences.getBoolean(KEY_HARD_DECODING, true);
    }

    public void setHarddecoding(boolean on) {
        preferences.edit().putBoolean(KEY_HARD_DECODING, on).apply();
    }

    public int getCaptureMode() {
        return preferences.getInt(KEY_CAPTURE_MODE, 0);
    }

    public int getPTZConfig() {
        return preferences.getInt(KEY_PTZ_CONFIG, 0);
    }

    public int getDenoise() {
        return preferences.getInt(KEY_DENOISE, 0);
    }

    // ---- local P2P ----

    public String getLocalP2PSK() {
        return preferences.getString(KEY_P2P_SK, "");
    }

    public void setLocalP2PSK(String value) {
        preferences.edit().putString(KEY_P2P_SK, value).apply();
    }

    public String getLocalP2PAK() {
        return preferences.getString(KEY_P2P_AK, "");
    }

    public void setLocalP2PAK(String value) {
        preferences.edit().putString(KEY_P2P_AK, value).apply();
    }

    public String getLocalP2PAddr() {
        return preferences.getString(KEY_P2P_ADDR, "");
    }

    public void setLocalP2PAddr(String value) {
        preferences.edit().putString(KEY_P2P_ADDR, value).apply();
    }

    public int getLocalP2PPort() {
        return preferences.getInt(KEY_P2P_PORT, 0);
    }

    public void setLocalP2PPort(int port) {
        preferences.edit().putInt(KEY_P2P_PORT, port).apply();
    }

    public void clearP2PConfig() {
        preferences.edit().remove(KEY_P2P_SK).remove(KEY_P2P_AK).remove(KEY_P2P_ADDR).remove(KEY_P2P_PORT).apply();
    }

    // ---- debug settings of the test tools ----

    public String getDebugClearLogSameOneDayValue() {
        return preferences.getString(KEY_CLEAR_LOG_DAY, "");
    }

    public void setDebugClearLogSameOneDayValue(String value) {
        preferences.edit().putString(KEY_CLEAR_LOG_DAY, value).apply();
    }

    /**
     * The cloud environment the test tools chose, such as "online" or "dmss_test3"; empty when
     * none was chosen.
     */
    public String getDebugDcloudEnv() {
        return preferences.getString(KEY_DEBUG_DCLOUD_ENV, "");
    }

    private void setDebugDcloudEnv(String env) {
        preferences.edit().putString(KEY_DEBUG_DCLOUD_ENV, env).apply();
    }

    public void setDebugDcloudOnlineEnvValue() {
        setDebugDcloudEnv("online");
    }

    public void setDebugDcloudTestEnvValue() {
        setDebugDcloudEnv("test");
    }

    public void setDebugDcloudTestSg3EnvValue() {
        setDebugDcloudEnv("test_sg3");
    }

    public void setDebugDcloudTestConvertSgValue() {
        setDebugDcloudEnv("test_convert_sg");
    }

    public void setDebugDcloudTestStressValue() {
        setDebugDcloudEnv("test_stress");
    }

    public void setDebugDcloudDevEnvValue() {
        setDebugDcloudEnv("dev");
    }

    public void setDebugDcloudDevE2EValue() {
        setDebugDcloudEnv("dev_e2e");
    }

    public void setDebugDcloudDevConvertValue() {
        setDebugDcloudEnv("dev_convert");
    }

    public void setDebugDcloudDmssDevEnvValue() {
        setDebugDcloudEnv("dmss_dev");
    }

    public void setDebugDcloudDmssPreEnvValue() {
        setDebugDcloudEnv("dmss_pre");
    }

    public void setDebugDcloudDmssTest3() {
        setDebugDcloudEnv("dmss_test3");
    }

    public void setDebugDcloudDmssTestP2p() {
        setDebugDcloudEnv("dmss_test_p2p");
    }

    public void setDebugDolynkCloudValue() {
        setDebugDcloudEnv("dolynk_cloud");
    }

    // ---- tips and guides ----

    public boolean isShowDeviceAddTip() {
        return preferences.getBoolean(KEY_DEVICE_ADD_TIP, false);
    }

    public void setDeviceAddTipFlag(boolean shown) {
        preferences.edit().putBoolean(KEY_DEVICE_ADD_TIP, shown).apply();
    }

    public boolean isShowDefaultPreviewTip() {
        return preferences.getBoolean(KEY_DEFAULT_PREVIEW_TIP, false);
    }

    public void setDefaultPreviewTipFlag(boolean shown) {
        preferences.edit().putBoolean(KEY_DEFAULT_PREVIEW_TIP, shown).apply();
    }

    public boolean isShowLocalShareTip() {
        return preferences.getBoolean(KEY_LOCAL_SHARE_TIP, false);
    }

    public void setLocalShareTipFlag(boolean shown) {
        preferences.edit().putBoolean(KEY_LOCAL_SHARE_TIP, shown).apply();
    }

    /**
     * True until the home guide has been shown once.
     */
    public boolean getFirstTimeGuidance() {
        return preferences.getBoolean(KEY_FIRST_TIME_GUIDANCE, true);
    }

    public void setFirstTimeGuidance(boolean first) {
        preferences.edit().putBoolean(KEY_FIRST_TIME_GUIDANCE, first).apply();
    }

    /**
     * True until the network-configuration guide has been shown once.
     */
    public boolean getFirstTimeConfigNetwork() {
        return preferences.getBoolean(KEY_FIRST_TIME_CONFIG_NETWORK, true);
    }

    public void setFirstTimeConfigNetwork(boolean first) {
        preferences.edit().putBoolean(KEY_FIRST_TIME_CONFIG_NETWORK, first).apply();
    }

    // ---- start page ----

    public String getStartDefaultViewSetting() {
        return preferences.getString(KEY_START_DEFAULT_VIEW, "");
    }

    public void setStartDefaultViewSetting(String view) {
        preferences.edit().putString(KEY_START_DEFAULT_VIEW, view).apply();
    }

    public String getStartDefaultPageDevice() {
        return preferences.getString(KEY_START_DEFAULT_DEVICE, "");
    }

    public void setStartDefaultPageDevice(String deviceSn) {
        preferences.edit().putString(KEY_START_DEFAULT_DEVICE, deviceSn).apply();
    }

    // ---- home menu ----

    /**
     * The home menu as last saved, empty before the first save.
     */
    public List<NewMenuItem> getIndexMenu() {
        String json = preferences.getString(KEY_INDEX_MENU, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<NewMenuItem> items = gson.fromJson(json, new TypeToken<List<NewMenuItem>>() {
        }.getType());
        return items == null ? new ArrayList<>() : items;
    }

    public void seIndexMenu(List<NewMenuItem> items) {
        preferences.edit().putString(KEY_INDEX_MENU, gson.toJson(items)).apply();
    }

    // ---- device time zones ----

    public void setDefaultTimeZone(Context context, HashMap<String, String> timeZones) {
        preferences.edit().putString(KEY_DEFAULT_TIME_ZONE, gson.toJson(timeZones)).apply();
    }

    public HashMap<String, String> getDefaultTimeZone(Context context) {
        String json = preferences.getString(KEY_DEFAULT_TIME_ZONE, null);
        if (json == null) {
            return new HashMap<>();
        }
        HashMap<String, String> map = gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }
}
