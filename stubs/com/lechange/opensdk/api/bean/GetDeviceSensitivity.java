/*
 * Stand-in for the open-platform request bean GetDeviceSensitivity (com.lechange.opensdk.api.bean):
 * a request for a sensitivity of a channel. RequestData holds what the app sends; Response.data
 * holds what the app reads from a reply.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class GetDeviceSensitivity extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String type;
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
    }

    public static class ResponseData {
        public String sensitivity;
    }
}
