/*
 * Stand-in for the open-platform request bean SearchLightTimeSectionSet
 * (com.lechange.opensdk.api.bean): a request for setting the light time sections of channels.
 * RequestData holds what the app sends.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class SearchLightTimeSectionSet extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public List<ChannelsElement> channels;

        public static class ChannelsElement {
            public String channelId;
            public List<ChannelsElement.RulesElement> rules;

            public static class RulesElement {
                public String beginTime;
                public String endTime;
                public String period;
            }
        }
    }

    public static class Response extends BaseResponse {
    }
}
