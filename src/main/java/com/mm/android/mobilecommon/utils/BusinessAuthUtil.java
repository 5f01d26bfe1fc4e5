/*
 * Which business error codes mean the login session is gone: 2027 is the cloud's "token
 * invalid", after which callers broadcast a logout. An automatic login also has to end in the
 * login page when the account was forbidden (2026).
 */
package com.mm.android.mobilecommon.utils;

public class BusinessAuthUtil {

    public static final int TOKEN_INVALID = 2027;
    public static final int ACCOUNT_FORBIDDEN = 2026;

    private BusinessAuthUtil() {
    }

    public static boolean isAuthFailed(int errorCode) {
        return errorCode == TOKEN_INVALID;
    }

    public static boolean isAutoLoginFailNeedLogout(int errorCode) {
        return errorCode == TOKEN_INVALID || errorCode == ACCOUNT_FORBIDDEN;
    }
}
