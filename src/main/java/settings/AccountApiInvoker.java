/*
 * The account's stored values that the settings provider reads and writes: named preferences,
 * time zone, language, theme, server address and the sign-in name and password, kept in the
 * private "account_settings" SharedPreferences. A value never written reads as an empty text
 * (a preference as null). Writes use apply.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountApiInvoker {

    private static final String PREFS_NAME = "account_settings";
    private static volatile AccountApiInvoker instance;

    private final SharedPreferences preferences;

    private AccountApiInvoker(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AccountApiInvoker getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountApiInvoker.class) {
                if (instance == null) {
                    instance = new AccountApiInvoker(context);
                }
            }
        }
        return instance;
    }

    public String getPreferenceValue(String key) {
        return preferences.getString("pref_" + key, null);
    }

    public void setPreference(String key, String value) {
        preferences.edit().putString("pref_" + key, value).apply();
    }

    public String findPreference(String key) {
        return getPreferenceValue(key);
    }

    public String getTimeZone() {
        return preferences.getString("time_zone", "");
    }

    public String getLanguageCode() {
        return preferences.getString("language_code", "");
    }

    public void setTheme(String theme) {
        preferences.edit().putString("theme", theme).apply();
    }

    public void setServerAddress(String address) {
        preferences.edit().putString("server_address", address).apply();
    }

    public void setCredentials(String username, String password) {
        preferences.edit().putString("username", username).putString("password", password).apply();
    }
}
