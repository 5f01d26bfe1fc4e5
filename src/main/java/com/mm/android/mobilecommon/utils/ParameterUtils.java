/*
 * Reads how the login page was opened from its arguments: from a message notification
 * ("isMessageLogin"), or when the app is entered again from its start page ("isReEntry"); after
 * logging in, both go straight on to the main page with the same arguments.
 */
package com.mm.android.mobilecommon.utils;

import android.os.Bundle;

public class ParameterUtils {

    private ParameterUtils() {
    }

    public static boolean checkIsMessageLogin(Bundle bundle) {
        return bundle != null && bundle.getBoolean("isMessageLogin", false);
    }

    public static boolean checkIsReEntry(Bundle bundle) {
        return bundle != null && bundle.getBoolean("isReEntry", false);
    }
}
