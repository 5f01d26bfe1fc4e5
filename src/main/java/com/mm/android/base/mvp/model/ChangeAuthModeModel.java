/*
 * Keeps the chosen authorization mode (0 safe, 1 compatible) in the app's "password_setting"
 * preferences, beside the app-lock settings.
 */
package com.mm.android.base.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;

import model.AuthModeModel;

public class ChangeAuthModeModel implements AuthModeModel {

    private static final String FILE_NAME = "password_setting";
    private static final String KEY_AUTH_MODE = "auth_mode";

    private final SharedPreferences preferences;

    public ChangeAuthModeModel(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setAuthMode(int type) {
        preferences.edit().putInt(KEY_AUTH_MODE, type).apply();
    }
}
