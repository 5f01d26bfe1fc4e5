/*
 * Wraps a QueryInfoByDeviceIdResultBean in a field named data, set once by the constructor.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class QueryInfoByDeviceIdResultData implements Serializable {
    private QueryInfoByDeviceIdResultBean data;

    public QueryInfoByDeviceIdResultData(QueryInfoByDeviceIdResultBean data) {
        this.data = data;
    }
}
