/*
 * What the common library needs to know of the app and its account without reaching back into the
 * app's providers: the account's user name (which keys the per-user device database) and the
 * country that was chosen at first start ("TM" marks the TM region). The app hands the values in
 * through setCommonProviderData (of which the common library keeps the context and the user name);
 * the country is read from the app's settings.
 */
package com.mm.android.mobilecommon.login;

import android.content.Context;

import com.mm.android.mobilecommon.utils.SPUtils;

public class GlobalCommonProviderData {

    private static final GlobalCommonProviderData INSTANCE = new GlobalCommonProviderData();

    private Context context;
    private String username = "";

    private GlobalCommonProviderData() {
    }

    public static GlobalCommonProviderData getInstance() {
        return INSTANCE;
    }

    public synchronized void setCommonProviderData(Context context, String macAddress, String username,
                                                   String userToken, boolean hasPasswordPermission) {
        this.context = context == null ? null : context.getApplicationContext();
        this.username = username == null ? "" : username;
    }

    public synchronized String getUsername() {
        return username;
    }

    /** The country chosen at first start, "" when none was chosen yet. */
    public String getCountryInfo() {
        Context appContext = context != null ? context : SPUtils.getContext();
        if (appContext == null) {
            return "";
        }
        return appContext.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE)
                .getString("isFirstSelectCountry", "");
    }
}
