/*
 * Stand-in for the open-platform request bean PaaSPTZMove (com.lechange.opensdk.api.bean): a
 * request for a PTZ move by speed. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class PaaSPTZMove extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public double horizontal;
        public double vertical;
        public double zoom;
        public int duration;
    }

    public static class Response extends BaseResponse {
    }
}
