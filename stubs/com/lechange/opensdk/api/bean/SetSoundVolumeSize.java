/*
 * Stand-in for the open-platform request bean SetSoundVolumeSize (com.lechange.opensdk.api.bean): a
 * request for setting a sound setting of a device. RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class SetSoundVolumeSize extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String type;
        public String value;
    }

    public static class Response extends BaseResponse {
    }
}
