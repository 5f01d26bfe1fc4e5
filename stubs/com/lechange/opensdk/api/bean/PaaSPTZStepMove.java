/*
 * Stand-in for the open-platform request bean PaaSPTZStepMove (com.lechange.opensdk.api.bean): a
 * request for a PTZ move by steps. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class PaaSPTZStepMove extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String position;
        public List<Integer> steps;
    }

    public static class Response extends BaseResponse {
    }
}
