/*
 * Typed key-value settings of the account and the test tools (first login, the cloud token,
 * talk request ids, debug switches ...) in one SharedPreferences file. Missing keys read as
 * false, 0 or "" unless a default is given.
 */
package com.mm.android.mobilecommon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    private static final String FILE_NAME = "preferences_helper";

    @SuppressLint("StaticFieldLeak")
    private static PreferencesHelper instance;

    private final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesHelper(context);
        }
        return instance;
    }

    public void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void set(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }
}
