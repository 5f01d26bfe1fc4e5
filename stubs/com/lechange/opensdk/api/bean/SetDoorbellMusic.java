/*
 * Stand-in for the open-platform request bean SetDoorbellMusic (com.lechange.opensdk.api.bean): a
 * request for choosing the chime tune of a device. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class SetDoorbellMusic extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public int index;
        public String relateType;
    }

    public static class Response extends BaseResponse {
    }
}
