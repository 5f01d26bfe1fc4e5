/*
 * Stand-in for the open-platform request bean SetDoorbellMusicVolume
 * (com.lechange.opensdk.api.bean): a request for setting the chime volume of a device. RequestData
 * holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class SetDoorbellMusicVolume extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public int percent;
    }

    public static class Response extends BaseResponse {
    }
}
