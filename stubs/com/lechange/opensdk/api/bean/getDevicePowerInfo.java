/*
 * Stand-in for the open-platform request bean getDevicePowerInfo (com.lechange.opensdk.api.bean): a
 * request for the battery state of a device. RequestData holds what the app sends; Response.data
 * holds what the app reads from a reply.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class getDevicePowerInfo extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
    }

    public static class ResponseData {
        public List<ElectricitysElement> electricitys;

        /** One power source (type) and its charge (electric), which the app reads by name. */
        public static class ElectricitysElement {
            public String electric;
            public String type;
        }
    }
}
