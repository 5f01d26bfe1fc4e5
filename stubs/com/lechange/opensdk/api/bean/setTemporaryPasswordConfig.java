/*
 * Stand-in for the open-platform request bean setTemporaryPasswordConfig
 * (com.lechange.opensdk.api.bean): a request for adding temporary door passwords to a channel.
 * RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class setTemporaryPasswordConfig extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public List<TemporarypasswordElement> temporarypassword;

        public static class TemporarypasswordElement {
            public String beginTime;
            public String endTime;
            public int effectCount;
            public String password;
        }
    }

    public static class Response extends BaseResponse {
    }
}
