/*
 * Stand-in for the open-platform request bean DeviceRingtoneSet (com.lechange.opensdk.api.bean): a
 * request for adding a ringtone to a device. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class DeviceRingtoneSet extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String name;
        public String type;
        public String url;
        public String relateType;
    }

    public static class Response extends BaseResponse {
    }
}
