/*
 * Stand-in for the open-platform request bean ControlMovePTZ (com.lechange.opensdk.api.bean): a
 * request for a PTZ move of a channel. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class ControlMovePTZ extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String operation;
        public String duration;
    }

    public static class Response extends BaseResponse {
    }
}
