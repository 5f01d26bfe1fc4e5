/*
 * Stand-in for the open-platform request bean PirSensitivitySet (com.lechange.opensdk.api.bean): a
 * request for setting the PIR sensitivity of a device. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class PirSensitivitySet extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public int sensitivity;
        public List<ShapedEnableElement> shapedEnable;

        public static class ShapedEnableElement {
            public int index;
            public String enable;
        }
    }

    public static class Response extends BaseResponse {
    }
}
