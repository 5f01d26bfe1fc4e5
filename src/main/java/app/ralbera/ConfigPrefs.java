/*
 * Collects small persistent settings, each stored in a named SharedPreferences file that is opened
 * anew on every call. They cover push and privacy consent, push tokens, country selection, alarm
 * lists, daylight-saving options, a cached logo list and more. Most values live in "dss_config";
 * others live in their own files, and each setter writes one key. Most setters use commit, which
 * writes synchronously and whose result is ignored, while a few use apply, which writes in the
 * background. File and key names, odd spellings included, must stay as they are, or previously
 * saved values will no longer be found.
 */
package app.ralbera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.NetWorkHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ConfigPrefs {

    /**
     * Only ever stores true; no method in this class clears the consent.
     */
    public static void setPushAgreed(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).edit();
        edit.putBoolean("push_agress_p", true);
        edit.commit();
    }

    public static boolean isPushAgreed(Context context) {
        return context.getSharedPreferences("dss_config", Context.MODE_PRIVATE)
                .getBoolean("push_agress_p", false);
    }

    public static void setPushWay(Context context, String way){
        SharedPreferences.Editor edit = context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).edit();
        edit.putString("push_way", way);
        edit.commit();
    }
    /**
     * Returns "" when no push way has been stored.
     */
    public static String getPushWay(Context context){
        return context.getSharedPreferences("dss_config", Context.MODE_PRIVATE)
                .getString("push_way", "");
    }

    public static void setFcmToken(Context context, String token) {
        SharedPreferences.Editor edit = context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).edit();
        edit.putString("fcm_token", token);
        edit.apply();
    }
    public static String getFcmToken(Context context) {
        return context.getSharedPreferences("dss_config", Context.MODE_PRIVATE)
                .getString("fcm_token", "");
    }

    /**
     * The store the app was installed from, "" when it was installed otherwise.
     */
    public static String getAppChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /**
     * An id for this installation, made once and kept under "device_id".
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("device_id", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceId).commit();
        }
        return deviceId;
    }

    /**
     * The MAC address the Wi-Fi connection reports, "" without Wi-Fi.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return "";
        }
        String macAddress = wifiManager.getConnectionInfo().getMacAddress();
        return macAddress == null ? "" : macAddress;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkHelper.isNetworkAvailable(context);
    }

    /**
     * This class only reads "huawei_token"; "" means no value is present.
     */
    public static String getHuaweiToken(Context context) {
        return context.getSharedPreferences("dss_config", Context.MODE_PRIVATE)
                .getString("huawei_token", "");
    }

    public static void setFlurryEnable(Context context, boolean isEnable) {
        SharedPreferences.Editor edit = context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).edit();
        edit.putBoolean("flurryEnable", isEnable);
        edit.commit();
    }

    public static boolean isFlurryEnabled(Context context) {
        return context.getSharedPreferences("dss_config", Context.MODE_PRIVATE)
                .getBoolean("flurryEnable", false);
    }

    /**
     * Reads "currentAppVersionCode", giving 0 when it has never been stored.
     */
    public static int getAppVersionCode(Context context) {
        return context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).getInt("currentAppVersionCode", 0);
    }

    /**
     * Stores the installed version code under "currentAppVersionCode", the key getAppVersionCode
     * reads, so it names the version that last started.
     */
    public static void initSettings(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.d("blue", "initSettings: " + e, null);
        }
        if (getAppVersionCode(context) != versionCode) {
            SharedPreferences.Editor edit = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
            edit.putInt("currentAppVersionCode", versionCode);
            edit.commit();
        }
    }

    /**
     * Hands the stored country to LoginModule again, as setFirstSelectCountry does when it is
     * chosen; nothing is handed on while none was chosen.
     */
    public static void refreshSettings(Context context) {
        String country = getFirstSelectCountry(context);
        if (!country.isEmpty()) {
            LoginModule.instance().changeTM(country);
        }
    }

    private static final String POSITION = "Position";

    /**
     * Uses its own "in_memory_position" file instead of dss_config, and is committed to disk like
     * any preferences file.
     */
    public static void setPosition(Context context, String position) {
        SharedPreferences.Editor edit = context.getSharedPreferences("in_memory_position",
                Context.MODE_PRIVATE).edit();
        edit.putString(POSITION, position);
        edit.commit();
    }

    /**
     * Returns null, not an empty list, when index 0 is absent, and returns at most 100 values. A
     * stored -1 reads as the end of the list, so -1 cannot be kept as a value.
     */
    public static ArrayList<Integer> getAlarmConfig(String prefix, Context context) {
        String tag = prefix + "alarm_config";
        SharedPreferences prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        ArrayList<Integer> beans = null;
        // entries are stored under consecutive indices; stop at the first missing one
        for (int i = 0; i < 100; i++) {
            int value = prefs.getInt("" + i, -1);
            if (value == -1)
                break;
            if (beans == null)
                beans = new ArrayList<>();
            beans.add(value);
        }
        return beans;
    }

    /**
     * Each value goes under its list index as a string key, which is the layout getAlarmConfig
     * reads. A null or empty list writes nothing.
     */
    public static void saveAlarmConfig(String prefix, Context context, ArrayList<Integer> beans) {
        if(beans == null || beans.size() == 0)
            return;
        String tag = prefix + "alarm_config";
        SharedPreferences.Editor edit = context.getSharedPreferences(tag, Context.MODE_PRIVATE).edit();

        for (int i = 0; i < beans.size(); i++) {
            edit.putInt("" + i, beans.get(i));
        }
        edit.remove("" + beans.size());
        edit.commit();
    }

    /**
     * Values are stored as strings in a set, so duplicates collapse and order is lost; a null list
     * throws. The key is prefixed, so each prefix keeps its own set.
     */
    public static void saveLocalAlarmNums(Context context, String prefix, ArrayList<Integer> beans) {
        SharedPreferences.Editor edit = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE).edit();
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < beans.size(); i++) {
            set.add(String.valueOf(beans.get(i)));
        }
        edit.putStringSet(prefix+"AlarmLoacl_Nums", set);
        edit.commit();
    }

    /**
     * Works like the local variant, but uses the "AlarmNet_Nums" suffix in the shared "is_replace"
     * file.
     */
    public static void saveNetAlarmNums(Context context, String prefix, ArrayList<Integer> beans) {
        SharedPreferences.Editor edit = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE).edit();
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < beans.size(); i++) {
            set.add(String.valueOf(beans.get(i)));
        }
        edit.putStringSet(prefix+"AlarmNet_Nums", set);
        edit.commit();
    }


    /**
     * A missing key yields a new empty HashSet. Values come back as strings, so a saved 3 reads as
     * "3".
     */
    public static HashSet<String> getLocalAlarmNums(Context context, String prefix) {
        SharedPreferences prefs = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE);
        Set<String> set = prefs.getStringSet(prefix+"AlarmLoacl_Nums", new HashSet<String>());
        return (HashSet<String>) set;
    }

    public static HashSet<String> getNetAlarmNums(Context context, String prefix) {
        SharedPreferences prefs = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE);
        Set<String> set = prefs.getStringSet(prefix+"AlarmNet_Nums", new HashSet<String>());
        return (HashSet<String>) set;
    }
    public static void setHasCopyFileFlag(Context context, boolean flag){
        SharedPreferences.Editor editor = context
                .getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("hasCopyFileFlag", flag);
        editor.commit();
    }
    /**
     * Returns false until setHasCopyFileFlag(true) has been called.
     */
    public static boolean hasCopyFileFlag(Context context){
        return context.getSharedPreferences(
                "dss_config", Context.MODE_PRIVATE).getBoolean("hasCopyFileFlag", false);

    }

        public static void setPrivacySelected(Context context, boolean isSelected){
        SharedPreferences.Editor edit = context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).edit();
        edit.putBoolean("privacySelected", isSelected);
            edit.commit();
    }

    public static boolean isPrivacySelected(Context context){
        return context.getSharedPreferences("dss_config", Context.MODE_PRIVATE)
                .getBoolean("privacySelected", false);
    }

    /**
     * The value is committed first, and then LoginModule.changeTM receives the same string.
     */
    public static void setFirstSelectCountry(Context context, String isFirstSelectCountry){
        SharedPreferences.Editor edit = context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE).edit();
        edit.putString("isFirstSelectCountry", isFirstSelectCountry);
        edit.commit();
        LoginModule.instance().changeTM(isFirstSelectCountry);
    }

    public static void setForceSelectCountry(Context context, boolean isForceSelectCountry){
        SharedPreferences.Editor edit = context.getSharedPreferences("is_force_select_country", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isForceSelectCountry", isForceSelectCountry);
        edit.commit();
    }

    public static String getFirstSelectCountry(Context context){
        return context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE)
                .getString("isFirstSelectCountry", "");
    }

    /**
     * Defaults to true, so selection stays forced until false has been saved.
     */
    public static boolean isForceSelectCountry(Context context){
        return context.getSharedPreferences("is_force_select_country", Context.MODE_PRIVATE)
                .getBoolean("isForceSelectCountry", true);
    }

    /**
     * Reads "splashGuideShow3", giving false when it is absent.
     */
    public static boolean isSplashGuideShown(Context context) {
        return context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).getBoolean("splashGuideShow3", false);
    }

    /**
     * Written to "dss_password" instead of dss_config.
     */
    public static void setLogin(Context context, boolean isLogin){
        SharedPreferences.Editor edit = context.getSharedPreferences("dss_password", Context.MODE_PRIVATE).edit();
        edit.putBoolean("IsLogin", isLogin);
        edit.commit();
    }
    // 冬夏令时
    public static void setSummerDefConfig(Context context, String summerDefConfig){
        // Uses apply while setSummerDefSet uses commit, so this value may reach disk after the
        // flag does.
        SharedPreferences.Editor edit = context.getSharedPreferences("adddeviceconfig", Context.MODE_PRIVATE).edit();
        edit.putString("summerDefConfig", summerDefConfig);
        edit.apply();
    }

    public static void setSummerDefSet(Context context, boolean isOnSummerDefSet){
        SharedPreferences.Editor edit = context.getSharedPreferences("adddeviceconfig", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isSummerDefSet", isOnSummerDefSet);
        edit.commit();
    }

    public static final String LAST_LOGO_INFO_DATE = "lastLogoInfoDate";
    public static final String LAST_LOGO_INFO = "lastLogoInfo";

    /**
     * Serializes the list to JSON with Gsoner and stores it together with the current time in
     * milliseconds, so getLogoInfo can report when the cache was saved.
     */
    public static void saveLogoInfo(Context context, List<ShowEngineerRankBean> listGsonBean) {
        String json = Gsoner.getInstance().toJson(listGsonBean);
        // The whole JSON is logged at debug level on every save and every load.
        LogHelper.d("blue", "set lastLogoInfo = " + json, null);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE).edit();
        editor.putString(LAST_LOGO_INFO, json);
        editor.putLong(LAST_LOGO_INFO_DATE, System.currentTimeMillis());
        editor.apply();
    }

    public static Pair<Long, List<ShowEngineerRankBean>> getLogoInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("dss_config",
                Context.MODE_PRIVATE);
        String json = prefs.getString(LAST_LOGO_INFO, "");
        LogHelper.d("blue", "get lastLogoInfo = " + json, null);
        List<ShowEngineerRankBean> result = Gsoner.getInstance().fromJson(
                json, new TypeToken<List<ShowEngineerRankBean>>() {
                }.getType());
        // The first value is the save time, or 0 when nothing was saved. The list is whatever
        // Gsoner parses from the stored text, which is "" in that case.
        return new Pair<>(prefs.getLong(LAST_LOGO_INFO_DATE, 0L), result);
    }

    //used to assign drawer
    public final static String DRAWER_LIST_INDEX = "drawerGroupIndex";

    //used to assign drawer
    public static int getDrawerGroupIndex(Context context) {
        // This class has no setter for the index, and 0 is returned when none is stored.
        SharedPreferences prefs = context.getSharedPreferences(
                "select_drawer_group_index", Context.MODE_PRIVATE);
        return prefs.getInt(DRAWER_LIST_INDEX, 0);
    }

    /**
     * Stored with commit in dss_config; this class has no matching getter.
     */
    public static void setFavClickTip(Context context, String tip){
        SharedPreferences.Editor edit = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        edit.putString("fav_click_tip", tip);
        edit.commit();
    }
}
