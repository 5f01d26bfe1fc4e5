/*
 * Stand-in for the open-platform request bean DeleteDeviceAlarmMessage
 * (com.lechange.opensdk.api.bean): a request for deleting alarm messages by id. RequestData holds
 * what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class DeleteDeviceAlarmMessage extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public List<Long> alarmId;
    }

    public static class Response extends BaseResponse {
    }
}
