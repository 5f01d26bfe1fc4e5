/*
 * Reads and writes values in the private "dh_data" SharedPreferences through one shared instance.
 * When the file contains a Preferences_Version key, every value is stored as a string encrypted by
 * CryptoUtils2 and decrypted on read. Otherwise values go through the plain typed setters.
 * Building the instance passes the stored Phone_IMEI value to CryptoUtils2 and DeviceInfo. Writes
 * use commit, so they finish before the call returns.
 */
package com.galtedex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendarel.RouterProviders;

import config.keys.DeviceInfo;
import crypto.CryptoUtils2;

public class SpUtils {
    /**
     * Set on every getInstance call, but getPrefs reads it only the first time, while prefs is
     * still null.
     */
    private static Context appContext;
    private SharedPreferences prefs = null;
    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("dh_data", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * A null context falls back to the context from RouterProviders. appContext is assigned before
     * SingletonHolder is first touched, so the constructor, which opens the preferences, already
     * sees it.
     */
    public static SpUtils getInstance(Context context) {
        if (context == null) {
            appContext = RouterProviders.providers.getContextProvider().getContext();
        } else {
            appContext = context.getApplicationContext();
        }
        return SpUtils.SingletonHolder.getInstance();
    }

    /**
     * 静态内部类，用以保证单例
     */
    private static class SingletonHolder {
        /**
         * Created the first time SingletonHolder is used; class initialization runs this once,
         * even across threads.
         */
        private static SpUtils instance = new SpUtils();

        static SpUtils getInstance() {
            return SingletonHolder.instance;
        }
    }

    /**
     * 数据加密
     */
    private void putEncrypted(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        Context context = appContext;
        // The value is stored as an encrypted string whatever its type, so it can only be read
        // back through the getters below, not through typed reads on the raw preferences.
        editor.putString(key, CryptoUtils2.encrypt(context, value));
        editor.commit();
    }

    /**
     * 数据解密
     */
    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences preferences = getPrefs();
        // With encryption on, the decrypted text goes through Boolean.valueOf, so anything other
        // than "true" (ignoring case) reads as false.
        if (preferences.contains(key)) {
            if (preferences.contains("Preferences_Version")) {
                String temp = preferences.getString(key, "");
                Boolean ret = Boolean.valueOf(CryptoUtils2.decrypt(appContext, temp));
                return ret.booleanValue();
            }
            return preferences.getBoolean(key, defValue);
        }
        return defValue;
    }

    /**
     * 数据解密
     */
    public int getInt(String key) {
        SharedPreferences preferences = getPrefs();
        if (preferences.contains(key)) {
            if (preferences.contains("Preferences_Version")) {
                String temp = preferences.getString(key, "");
                // A decryption or parse failure leaves the result at 0.
                Integer ret = 0;
                try {
                    ret = Integer.valueOf(CryptoUtils2.decrypt(appContext, temp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ret.intValue();
            }
            return preferences.getInt(key, 0);
        }
        // A missing key also reads as 0.
        return 0;
    }

    public int getIntOrDefault(String key, int defaultVal) {
        int val = getInt(key);
        // A stored 0 cannot be told apart from a missing key, so it also yields defaultVal.
        return val != 0 ? val : defaultVal;
    }

    /**
     * 数据解密
     */
    public String getString(String key) {
        SharedPreferences preferences = getPrefs();
        if (preferences.contains(key)) {
            if (preferences.contains("Preferences_Version")) {
                String temp = preferences.getString(key, "");
                String ret = CryptoUtils2.decrypt(appContext, temp);
                return String.valueOf(ret);
            }
            return preferences.getString(key, "");
        }
        // A missing key reads as the empty string.
        return "";
    }

    public void putInt(String key, int value) {
        SharedPreferences preferences = getPrefs();
        // Whether to encrypt is decided on each write from the Preferences_Version marker, which
        // these setters never write themselves.
        if (preferences.contains("Preferences_Version")) {
            putEncrypted(key, value);
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    public void putString(String key, String value) {
        SharedPreferences preferences = getPrefs();
        if (preferences.contains("Preferences_Version")) {
            putEncrypted(key, value);
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences preferences = getPrefs();
        if (preferences.contains("Preferences_Version")) {
            putEncrypted(key, value);
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    /**
     * 读取存储的IMEI值并交给加密工具与设备信息缓存
     */
    private SpUtils() {
        SharedPreferences preferences = getPrefs();
        // Both reads use the same key and default, so CryptoUtils2 and DeviceInfo receive the same
        // value.
        CryptoUtils2.cacheImei(preferences.getString("Phone_IMEI", "11:22:33:44:55:66"));
        DeviceInfo.setImei(preferences.getString("Phone_IMEI", "11:22:33:44:55:66"));


    }
}
