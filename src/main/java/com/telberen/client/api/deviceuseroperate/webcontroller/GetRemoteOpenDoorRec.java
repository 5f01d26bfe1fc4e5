/*
 * Sends the deviceuseroperate.webcontroller.GetRemoteOpenDoorRec request and parses the returned
 * records. The caller fills data with the device, a query date and an offset, build() serializes
 * it with Gson for buildSaasApi, and Response.parseData maps the reply onto a list of entries.
 * Each entry carries the user, a timestamp, card data and integer status, method and error codes.
 */
package com.telberen.client.api.deviceuseroperate.webcontroller;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetRemoteOpenDoorRec extends SaasApiRequest {

	public RequestData data;

	public GetRemoteOpenDoorRec() {
		data = new RequestData();
	}
	@Override
	public boolean build() {
		return buildSaasApi("deviceuseroperate.webcontroller.GetRemoteOpenDoorRec", new Gson().toJson(data), "227422");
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
				// Parse failures are printed only, leaving data null on a fresh Response.
				e.printStackTrace();
			}
		}
	}
	public static class RequestData {
		public String devName;
		public String devPassword;
		public String deviceId;
		public String queryDate;
		/**
		 * Always written to the JSON, as 0 when the caller leaves it unset.
		 */
		public long offset;

	}
	public static class ResponseData {
		/**
		 * Stays empty if the reply has no result key.
		 */
		public List<ResultElement> result = new ArrayList<>();

		public static class ResultElement {
			public String userId;
			public long createTime; // 时间戳
			public String cardName;
			public int status; // 开关门状态
			public int method; // 开关门方式
			public int errorCode; // 错误码
			public String cardNo;
		}

	}
}
