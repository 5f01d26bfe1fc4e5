/*
 * Stand-in for the open SDK's platform address (com.open.opensdk.LCOpenSDK_Api): the "host:port"
 * the SDK's requests go to and whether they use HTTPS.
 */
package com.open.opensdk;

public class LCOpenSDK_Api {
    private static volatile String host;
    private static volatile boolean https;

    public static void setHost(String hostAndPort, int httpsFlag) {
        setHost(hostAndPort, httpsFlag == 1);
    }

    public static void setHost(String hostAndPort, boolean useHttps) {
        host = hostAndPort;
        https = useHttps;
    }
}
