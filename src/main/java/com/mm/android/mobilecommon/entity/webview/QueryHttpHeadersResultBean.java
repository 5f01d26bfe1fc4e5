/*
 * Holds a user-agent string set once in the constructor; callJsHandlertoResut wraps it under
 * "data".
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class QueryHttpHeadersResultBean implements Serializable {
    private String userAgent;

    public QueryHttpHeadersResultBean(String userAgent) {
        this.userAgent = userAgent;
    }
}
