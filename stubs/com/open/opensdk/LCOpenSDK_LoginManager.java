/*
 * Stand-in for the open SDK's device-login and network helper
 * (com.open.opensdk.LCOpenSDK_LoginManager). No device is reachable through it: a device has no
 * link, and an MTU test finds no server. A domain is resolved by the system resolver; a custom DNS
 * server cannot be used, so it is reported as not valid.
 */
package com.open.opensdk;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class LCOpenSDK_LoginManager {
    /** Link type of a device the SDK has no link to. */
    private static final int NO_LINK = 0;
    private static final LCOpenSDK_LoginManager INSTANCE = new LCOpenSDK_LoginManager();

    public static LCOpenSDK_LoginManager getInstance() {
        return INSTANCE;
    }

    public int getLinkType(String deviceId, int port) {
        return NO_LINK;
    }

    public static int testMtu(String domainName, int port, int timeout) {
        return -1;
    }

    /** The address of the domain, or null when it cannot be resolved. */
    public static String address2IpEx(String domain, boolean allowCustomDns, String dnsServer, int timeout) {
        try {
            return InetAddress.getByName(domain).getHostAddress();
        } catch (UnknownHostException | SecurityException e) {
            return null;
        }
    }

    public static boolean setCustomDNS(String dnsServer, int timeout) {
        return false;
    }
}
