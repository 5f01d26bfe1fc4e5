/*
 * Stand-in for the open-platform request bean PaaSFixedballPositionConfig
 * (com.lechange.opensdk.api.bean): a request for pointing a fixed camera at a position of a PTZ
 * camera. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class PaaSFixedballPositionConfig extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public int remoteChannel;
        public String point;
    }

    public static class Response extends BaseResponse {
    }
}
