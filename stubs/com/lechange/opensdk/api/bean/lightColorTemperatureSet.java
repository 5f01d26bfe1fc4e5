/*
 * Stand-in for the open-platform request bean lightColorTemperatureSet
 * (com.lechange.opensdk.api.bean): a request for setting the light colour temperature of a channel.
 * RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class lightColorTemperatureSet extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String colorTemperature;
    }

    public static class Response extends BaseResponse {
    }
}
