/*
 * Stand-in for the open-platform request bean VerifyPassword (com.lechange.opensdk.api.bean): a
 * request for checking a device account. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class VerifyPassword extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String username;
        public String password;
    }

    public static class Response extends BaseResponse {
    }
}
