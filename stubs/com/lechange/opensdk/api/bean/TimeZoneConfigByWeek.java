/*
 * Stand-in for the open-platform request bean TimeZoneConfigByWeek (com.lechange.opensdk.api.bean):
 * a request for setting the time zone and daylight saving of a device by week. RequestData holds
 * what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

public class TimeZoneConfigByWeek extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String areaIndex;
        public String timeZone;
        public String beginSunTime;
        public String endSunTime;
        public String sourceType;
    }

    public static class Response extends BaseResponse {
    }
}
