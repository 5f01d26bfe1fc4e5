/*
 * Stands in for FlutterBoost's route options (FlutterBoostRouteOptions): the page name, its
 * arguments, the page's unique id and the request code of one route request.
 */
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String route;
    private final Map<String, Object> params;
    private final String uniqueId;
    private final int requestCode;

    public FlutterBoostRouteOptions(String route, Map<String, Object> params, String uniqueId, int requestCode) {
        this.route = route;
        this.params = params;
        this.uniqueId = uniqueId;
        this.requestCode = requestCode;
    }

    public String getRoute() {
        return route;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
