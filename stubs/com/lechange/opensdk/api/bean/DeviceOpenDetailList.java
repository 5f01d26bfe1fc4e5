/*
 * Stand-in for the open-platform request bean DeviceOpenDetailList (com.lechange.opensdk.api.bean):
 * a request for the details of devices and channels. RequestData holds what the app sends;
 * Response.data holds what the app reads from a reply.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class DeviceOpenDetailList extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public List<DeviceListElement> deviceList;

        public static class DeviceListElement {
            public String deviceId;
            public java.util.List<String> channelList;
        }
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
    }

    public static class ResponseData {
    }
}
