/*
 * Per-user switches and facts: the country an account belongs to (kept per account, else the
 * country chosen for the app), whether the improvement-plan reminder is still wanted, and the
 * privacy (data sharing) switch of the privacy page.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceEngine {

    private static final String FILE_NAME = "share_preference_engine";
    private static final String KEY_REMIND = "remind_status";
    private static final String KEY_PRIVACY = "privacy_status";

    private SharePreferenceEngine() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The country stored for the account, else the country chosen for the app.
     */
    public static String getCountry(String account) {
        Context context = SPUtils.getContext();
        if (context == null) {
            return "";
        }
        String country = preferences(context).getString("country_" + account, "");
        return country.isEmpty() ? SharedPreferUtility.getIsFirstSelectCountry(context) : country;
    }

    public static void setRemindStatus(Context context, boolean remind) {
        preferences(context).edit().putBoolean(KEY_REMIND, remind).apply();
    }

    public static void setPrivacyStatus(Context context, boolean on) {
        preferences(context).edit().putBoolean(KEY_PRIVACY, on).apply();
    }

    public static boolean getPrivacyStatus(Context context) {
        return preferences(context).getBoolean(KEY_PRIVACY, false);
    }
}
