/*
 * Stand-in for the open-platform request bean ControlDeviceWifi (com.lechange.opensdk.api.bean): a
 * request for connecting a device to a Wi-Fi network. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class ControlDeviceWifi extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String ssid;
        public String bssid;
        public boolean linkEnable;
        public String password;
    }

    public static class Response extends BaseResponse {
    }
}
