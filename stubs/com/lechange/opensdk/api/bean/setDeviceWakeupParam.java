/*
 * Stand-in for the open-platform request bean setDeviceWakeupParam (com.lechange.opensdk.api.bean):
 * a request for setting the wake-up schedule of a battery device. RequestData holds what the app
 * sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class setDeviceWakeupParam extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String workMode;
        public boolean enable;
        public String mode;
        public List<PeriodicWakeupElement> periodicWakeup;
        public String dayInterval;
        public String nightInterval;

        public static class PeriodicWakeupElement {
            public String beginTime;
            public String endTime;
            public String period;
        }
    }

    public static class Response extends BaseResponse {
    }
}
