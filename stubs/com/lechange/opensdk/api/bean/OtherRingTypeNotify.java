/*
 * Stand-in for the open-platform request bean OtherRingTypeNotify (com.lechange.opensdk.api.bean):
 * a request for setting the ring type of a device. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class OtherRingTypeNotify extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public int type;
        public String ringtime;
    }

    public static class Response extends BaseResponse {
    }
}
