/*
 * The outcome of logging in to a device: the SDK's login handle (0 when the login failed), the
 * local id of the device it belongs to, the SDK's error code of a failed login with the attempts
 * left before the device locks the user, and the device's DVR type code as the login reports it.
 */
package com.mm.android.mobilecommon.login;

public class LoginHandle {
    public long handle;
    public int deviceId;
    public int errorCode;
    public int leftLogTimes;
    public int dvrType;
}
