/*
 * Stand-in for the open-platform client settings (com.lechange.opensdk.api.client): the tokens,
 * account and user-agent text the app hands the SDK, the system version, and the application
 * context (the running Application when the app has not set one).
 */
package com.lechange.opensdk.api.client;

import android.content.Context;
import android.os.Build;

public class ClientEnvironment {
    private static volatile String dolynkToken;
    private static volatile String authorization;
    private static volatile String dcloudUser;
    private static volatile String dcloudPwd;
    private static volatile String clientUaInfo;

    public static void setDolynkToken(String token) {
        dolynkToken = token;
    }

    public static void setAuthorization(String value) {
        authorization = value;
    }

    public static void setDcloudUser(String user) {
        dcloudUser = user;
    }

    public static void setDclouPwd(String pwd) {
        dcloudPwd = pwd;
    }

    public static String getClientUaInfo() {
        return clientUaInfo;
    }

    public static void setClientUaInfo(String uaInfo) {
        clientUaInfo = uaInfo;
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The running Application, found through the framework's ActivityThread. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
