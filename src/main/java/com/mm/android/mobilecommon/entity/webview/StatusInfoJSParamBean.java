/*
 * Wraps a single StatusInfoBean as its statusInfo field, nesting it one level down in any
 * serialized form.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class StatusInfoJSParamBean implements Serializable {
    private StatusInfoBean statusInfo;

    public StatusInfoJSParamBean(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }
}
