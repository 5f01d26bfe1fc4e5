/*
 * Stand-in for the open-platform request bean ConfigDeviceAlarmThreshold
 * (com.lechange.opensdk.api.bean): a request for setting an alarm threshold of a device.
 * RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class ConfigDeviceAlarmThreshold extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String type;
        public int threshold;
    }

    public static class Response extends BaseResponse {
    }
}
