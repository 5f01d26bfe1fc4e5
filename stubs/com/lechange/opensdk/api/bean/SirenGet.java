/*
 * Stand-in for the open-platform request bean SirenGet (com.lechange.opensdk.api.bean): a request
 * for the siren and light state of a device. RequestData holds what the app sends; Response.data
 * holds what the app reads from a reply.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class SirenGet extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String clientLocalTime;
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
    }

    public static class ResponseData {
        public String time;
        public String clientLocalTime;
        public String whiteLight;
        public String searchLight;
    }
}
