/*
 * Stand-in for the open-platform request bean LightWorkModeSet (com.lechange.opensdk.api.bean): a
 * request for setting the light work mode of a device. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class LightWorkModeSet extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String index;
    }

    public static class Response extends BaseResponse {
    }
}
