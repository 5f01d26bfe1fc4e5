/*
 * Stand-in for the open-platform request bean DoorbellsTestRing (com.lechange.opensdk.api.bean): a
 * request for a test ring of chimes. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class DoorbellsTestRing extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String index;
        public List<String> bellIds;
        public int ringTimes;
    }

    public static class Response extends BaseResponse {
    }
}
