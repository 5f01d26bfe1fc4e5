/*
 * Stand-in for the open-platform request bean AlarmMessageList (com.lechange.opensdk.api.bean): a
 * request for the alarm messages of a channel. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class AlarmMessageList extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String beginTime;
        public String endTime;
        public long beginAlarmId;
        public long endAlarmId;
        public int count;
        public String alarmType;
    }

    public static class Response extends BaseResponse {
    }
}
