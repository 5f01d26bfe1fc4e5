/*
 * Stand-in for the open-platform request bean GetDeviceAlarmParam (com.lechange.opensdk.api.bean):
 * a request for the motion-detect region of a channel. RequestData holds what the app sends;
 * Response.data holds what the app reads from a reply.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class GetDeviceAlarmParam extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String sourceType;
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
    }

    public static class ResponseData {
        public int row;
        public int column;
        public String region;
        public int sensitive;
        public int stall;
        public int threshold;
    }
}
