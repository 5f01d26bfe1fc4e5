/*
 * Stand-in for the open SDK's holder of the REST settings
 * (com.open.opensdk.LCOpenSDK_RestApiParameter): getConfig gives the settings in use, setConfig
 * puts new ones in use.
 */
package com.open.opensdk;

import com.open.opensdk.api.RestApiConfig;

public class LCOpenSDK_RestApiParameter {
    private static volatile RestApiConfig config = new RestApiConfig();

    public static RestApiConfig getConfig() {
        return config;
    }

    public static void setConfig(RestApiConfig restApiConfig) {
        config = restApiConfig;
    }
}
