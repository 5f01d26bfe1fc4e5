/*
 * Sends the deviceuseroperate.video.search request and parses the list of matching recordings. The
 * caller fills data with device, channel, time range, paging and filters. build() serializes it
 * with Gson for buildSaasApi, and Response.parseData turns the reply into a list of results, each
 * holding a file path, its start and end times, a type and a stream.
 */
package com.telberen.client.api.deviceuseroperate.video;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 视频文件查询
 */
public class search extends SaasApiRequest {

	public RequestData data;

	public search() {
		data = new RequestData();
	}



	@Override
	public boolean build() {
		// The JSON is taken now, so later changes to data are not sent.
		return buildSaasApi("deviceuseroperate.video.search", new Gson().toJson(data), "227740");
	}

	@Override
	public TelberenResponse createResponse() {
		return new Response();
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject jsonData) {
			Gson gson = new Gson();
			try{
				data = gson.fromJson(jsonData.toString(),
						ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}
	public static class RequestData {
		public String deviceId;
		public String channelId;
		public String startTime;//查询时间
		public String endTime;//查询时间
        /**
         * Always serialized, so unset paging goes out as page 0 and pageSize 0.
         */
        public int pageSize;
        public int page;
        public boolean filterLFR;
        /**
         * Empty lists are sent as [] rather than left out, unlike null strings.
         */
        public List<String> videoType = new ArrayList<>();
        public List<String> objectType = new ArrayList<>();
        public String streamType;
	}
	public static class ResponseData {
		/**
		 * Remains empty when the reply lacks a results key.
		 */
		public List<ResultsElement> results = new ArrayList<>();

		public static class ResultsElement {
            public String filePath;
            public String endTime;
            public String startTime;
            public String type;
            public String videoStream;
		}

	}
}
