/*
 * The address and credentials of the cloud's REST API for the old request layer: the server
 * (host, port, HTTPS) set at start and again when the user's site changes, the session token
 * (the cloud token the login stored) and the company the account belongs to.
 */
package com.mm.android.mobilecommon.retrofitlib.api;

import android.content.Context;

import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SPUtils;

public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private String baseUrl = "";
    private String companyId = "";

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * The server's address and port; the base URL uses https or http as asked.
     */
    public synchronized void initEnvironment(String address, String port, boolean https) {
        String host = address == null ? "" : address.replaceFirst("^https?://", "");
        baseUrl = (https ? "https://" : "http://") + host + (port == null || port.isEmpty() || host.contains(":") ? "" : ":" + port);
        LogUtil.d("ApiClient", "base url " + baseUrl);
    }

    /**
     * A full site address ("https://host:port") replaces the base URL.
     */
    public synchronized void reInitNet(String siteUrl) {
        baseUrl = siteUrl == null ? "" : siteUrl;
        LogUtil.d("ApiClient", "base url " + baseUrl);
    }

    public synchronized String getToken() {
        Context context = SPUtils.getContext();
        return context == null ? "" : PreferencesHelper.getInstance(context).getString("user_dcloud_token");
    }

    public synchronized String getCompanyId() {
        return companyId;
    }
}
