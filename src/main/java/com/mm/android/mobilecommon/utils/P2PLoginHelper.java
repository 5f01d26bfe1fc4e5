/*
 * Meaning of the device SDK's login error codes for the players: 1 is a wrong password, 5 a user
 * locked after too many wrong passwords. Both are password errors (the cached login is dropped);
 * only the plain wrong password can be fixed by entering it again.
 */
package com.mm.android.mobilecommon.utils;

public class P2PLoginHelper {

    private static final int LOGIN_ERROR_PASSWORD = 1;
    private static final int LOGIN_ERROR_LOCKED = 5;

    private P2PLoginHelper() {
    }

    public static boolean isDevPwdError(int code) {
        return code == LOGIN_ERROR_PASSWORD || code == LOGIN_ERROR_LOCKED;
    }

    public static boolean isDevPwdErrorWithoutUnlock(int code) {
        return code == LOGIN_ERROR_PASSWORD;
    }

    public static boolean isUserLockedError(int code) {
        return code == LOGIN_ERROR_LOCKED;
    }
}
