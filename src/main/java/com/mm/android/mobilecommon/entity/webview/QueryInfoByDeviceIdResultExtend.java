/*
 * Holds a user and passwd pair, fixed by the constructor; the class offers no accessors for
 * either.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class QueryInfoByDeviceIdResultExtend implements Serializable {
    private String user;
    private String passwd;

    public QueryInfoByDeviceIdResultExtend(String user, String passwd) {
        this.user = user;
        this.passwd = passwd;
    }
}
