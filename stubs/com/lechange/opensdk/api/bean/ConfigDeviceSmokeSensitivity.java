/*
 * Stand-in for the open-platform request bean ConfigDeviceSmokeSensitivity
 * (com.lechange.opensdk.api.bean): a request for setting the smoke sensitivity gear of a device.
 * RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class ConfigDeviceSmokeSensitivity extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String gear;
    }

    public static class Response extends BaseResponse {
    }
}
