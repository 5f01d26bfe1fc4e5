/*
 * Start-up state of the phone device module: the application context it works with and whether
 * the app runs in its phone layout. The application sets both once in onCreate.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils;

import android.content.Context;

public final class PhoneDeviceUtils {

    private static Context appContext;
    private static boolean phoneLayout;

    private PhoneDeviceUtils() {
    }

    public static void init(Context context, boolean isPhone) {
        appContext = context.getApplicationContext();
        phoneLayout = isPhone;
    }
}
