/*
 * Releases the login held for a device, given the device's local id as text.
 */
package com.mm.android.mobilecommon.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager instance() {
        return INSTANCE;
    }

    public void release(String deviceId) {
        try {
            LoginModule.instance().logOut(Integer.parseInt(deviceId));
        } catch (NumberFormatException e) {
            // Not a device id: no login is held under it.
        }
    }
}
