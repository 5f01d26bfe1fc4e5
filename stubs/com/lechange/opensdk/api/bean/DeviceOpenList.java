/*
 * Stand-in for the open-platform request bean DeviceOpenList (com.lechange.opensdk.api.bean): a
 * request for a page of the account's devices. RequestData holds what the app sends; Response.data
 * holds what the app reads from a reply.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class DeviceOpenList extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String bindId;
        public String limit;
        public String type;
        public String needApInfo;
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
    }

    public static class ResponseData {
    }
}
