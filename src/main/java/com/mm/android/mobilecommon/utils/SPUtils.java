/*
 * Small key-value store over SharedPreferences for the app's loose settings (third-party login
 * type, cached device configs as JSON, dialog shown flags ...). The application calls init once
 * with its context; values go to the default file, or to the named file in the forms that take a
 * file name. put stores by the value's type (String, Integer, Boolean, Float, Long; anything else
 * as its toString), get returns the stored value typed like the default it is given, or the
 * default when the key is absent.
 */
package com.mm.android.mobilecommon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static final String FILE_NAME = "share_data";

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private SPUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The application context given to init, for the other utilities of the common library that keep
     * files or settings; null before init.
     */
    public static Context getContext() {
        return appContext;
    }

    private static SharedPreferences preferences(String fileName) {
        if (appContext == null) {
            throw new IllegalStateException("SPUtils.init must be called first");
        }
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(FILE_NAME, key, value);
    }

    public static void put(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = preferences(fileName).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        return get(FILE_NAME, key, defaultValue);
    }

    public static Object get(String fileName, String key, Object defaultValue) {
        SharedPreferences sp = preferences(fileName);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
            return sp.getAll().get(key);
        } catch (ClassCastException e) {
            // Stored under another type than the default asks for.
            return defaultValue;
        }
    }

    public static boolean contains(String key) {
        return preferences(FILE_NAME).contains(key);
    }

    public static void remove(String key) {
        preferences(FILE_NAME).edit().remove(key).apply();
    }

    /**
     * Empties the named preferences file.
     */
    public static void clear(String fileName) {
        preferences(fileName).edit().clear().apply();
    }
}
