/*
 * What a device is logged in with over P2P: its serial number, its port and the user name and
 * password of its login.
 */
package com.mm.android.mobilecommon.cloud.commonmodule;

public class DeviceLoginParams {

    final String sn;
    final int port;
    final String userName;
    final String password;

    DeviceLoginParams(String sn, int port, String userName, String password) {
        this.sn = sn;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }
}
