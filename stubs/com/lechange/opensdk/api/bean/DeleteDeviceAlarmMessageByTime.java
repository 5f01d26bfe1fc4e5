/*
 * Stand-in for the open-platform request bean DeleteDeviceAlarmMessageByTime
 * (com.lechange.opensdk.api.bean): a request for deleting the alarm messages of a time range.
 * RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class DeleteDeviceAlarmMessageByTime extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String beginTime;
        public String endTime;
    }

    public static class Response extends BaseResponse {
    }
}
