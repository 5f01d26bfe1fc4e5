/*
 * Stand-in for the open-platform request bean DoorbellLinkageDelete
 * (com.lechange.opensdk.api.bean): a request for unlinking chimes from a door. RequestData holds
 * what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class DoorbellLinkageDelete extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String doorId;
        public List<String> bellIds;
    }

    public static class Response extends BaseResponse {
    }
}
