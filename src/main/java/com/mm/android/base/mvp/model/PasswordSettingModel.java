/*
 * Keeps the app-lock settings in the app's "password_setting" preferences: the password (null
 * until one is set), whether it is stored AES-encrypted, and the protection state, which the
 * settings page saves as the password mode and reads back as the password length (0 off, any
 * other value on).
 */
package com.mm.android.base.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;

import model.PasswordSettingModelContract;

public class PasswordSettingModel implements PasswordSettingModelContract {

    private static final String FILE_NAME = "password_setting";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PASSWORD_ENABLED = "password_enabled";
    private static final String KEY_PASSWORD_MODE = "password_mode";

    private final SharedPreferences preferences;

    public PasswordSettingModel(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setPasswordEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_PASSWORD_ENABLED, enabled).apply();
    }

    @Override
    public void setPasswordMode(int mode) {
        preferences.edit().putInt(KEY_PASSWORD_MODE, mode).apply();
    }

    @Override
    public void setPassword(String password) {
        preferences.edit().putString(KEY_PASSWORD, password).apply();
    }

    @Override
    public int getPasswordLength() {
        return preferences.getInt(KEY_PASSWORD_MODE, 0);
    }

    @Override
    public boolean isPasswordEnabled() {
        return preferences.getBoolean(KEY_PASSWORD_ENABLED, false);
    }

    @Override
    public int getPasswordMode() {
        return preferences.getInt(KEY_PASSWORD_MODE, 0);
    }

    @Override
    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, null);
    }
}
