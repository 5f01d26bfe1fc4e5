/*
 * Stand-in for the open-platform request bean QueryLocalRecords (com.lechange.opensdk.api.bean): a
 * request for a page of the recordings on the device. RequestData holds what the app sends;
 * Response.data holds what the app reads from a reply.
 */
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.List;

public class QueryLocalRecords extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String type;
        public String beginTime;
        public String endTime;
        public String queryRange;
        public String sessionId;
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
    }

    public static class ResponseData {
        public List<RecordsElement> records;
        public String sessionId;

        /** One entry; the app hands the list on without reading an entry. */
        public static class RecordsElement {
        }
    }
}
