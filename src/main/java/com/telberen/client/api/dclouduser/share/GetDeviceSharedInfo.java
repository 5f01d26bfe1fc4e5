/*
 * Sends the dclouduser.share.GetDeviceSharedInfo request and parses its reply. The caller fills
 * data, build() serializes it with Gson and passes it to buildSaasApi with the method name and a
 * fixed code, and createResponse() supplies a Response whose parseData maps the reply JSON onto
 * ResponseData: share counts for the device plus one entry per share, each of which may list
 * per-channel shares.
 */
package com.telberen.client.api.dclouduser.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetDeviceSharedInfo extends SaasApiRequest {

	/**
	 * Serialized only inside build(), so fields must be set before it runs. Gson leaves out null
	 * strings but always writes withAllShareList, as false when unset.
	 */
	public RequestData data;

	public GetDeviceSharedInfo() {
		data = new RequestData();
	}
	@Override
	public boolean build() {
		return buildSaasApi("dclouduser.share.GetDeviceSharedInfo", new Gson().toJson(data), "228606");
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
		public String deviceCode;
		public boolean withAllShareList;

	}
	public static class ResponseData {
		public int shareCount;
		public String ownerAccount;
		public int leftShareCount;
		public int allowShareCount;
		/**
		 * Stays an empty list when the reply has no shareInfoList key, since Gson creates these
		 * classes through their no-arg constructors.
		 */
		public List<ShareInfoListElement> shareInfoList = new ArrayList<>();

		public static class ShareInfoListElement {
			public String status;
			public String arcEndTime;
			public String date;
			public String companyAddress;
			public String isChannelShare;
			public List<ChannelShareListElement> channelShareList = new ArrayList<>();
			public String reason;
			public String companyName;
			public String configureTime;
			public String functions;
			public int depositPeriod;
			public String companyEmail;
			public String targetUserName; // 共享用户userName
			public String companyId;
			public long shareTime; // 时间戳
			public String arcAuth;
			public String targetAvatar; // 用户头像
			public String beginDate;
			public String accountStatus;
			public String userId;
			public String account;
			public String areaCode;
			public String picPath;
			public String shareType;

			public static class ChannelShareListElement {
				public String permission;
				public String channelName;
				public String channelId;
				public long shareTime; // 共享时间
				public String deviceId;

			}

		}

	}
}
