/*
 * Stand-in for the open-platform request bean wakeUpDevice (com.lechange.opensdk.api.bean): a
 * request for waking a battery device. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class wakeUpDevice extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
    }

    public static class Response extends BaseResponse {
    }
}
