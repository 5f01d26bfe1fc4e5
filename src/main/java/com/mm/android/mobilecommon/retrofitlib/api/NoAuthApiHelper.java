/*
 * The access key pair the requests made before any login (country list, registration) are
 * signed with.
 */
package com.mm.android.mobilecommon.retrofitlib.api;

public class NoAuthApiHelper {

    private static volatile String accessKey = "";
    private static volatile String secretKey = "";

    private NoAuthApiHelper() {
    }

    public static void setAkSk(String ak, String sk) {
        accessKey = ak == null ? "" : ak;
        secretKey = sk == null ? "" : sk;
    }
}
