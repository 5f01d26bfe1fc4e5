/*
 * Sends the dclouduser.share.SetShareDevice request and parses its reply. The caller fills data
 * with the device, the target account and the share settings, build() serializes it with Gson for
 * buildSaasApi, and Response.parseData maps the reply onto ResponseData, which describes the
 * target user.
 */
package com.telberen.client.api.dclouduser.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

public class SetShareDevice extends SaasApiRequest {

	public RequestData data;

	public SetShareDevice() {
		data = new RequestData();
	}
	@Override
	public boolean build() {
		// Snapshots data at this moment. Unset strings are left out of the JSON, while manager and
		// linkageShare are always sent, as false by default.
		return buildSaasApi("dclouduser.share.SetShareDevice", new Gson().toJson(data), "228562");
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
				// Only printed; data stays null on a fresh Response.
				e.printStackTrace();
			}
		}
	}
	public static class RequestData {
		public String devPassword;

		public String project;
		public String functions;
		public String account; // 子账号
		public String areaCode; // 区号
		public String operateType; // 操作类型
		public String endTime; // 结束时间
		public String devName;
		public String deviceCode; //设备code
		public String deviceName; //设备名字
		public String arcAuth;
		public boolean manager;
		public boolean linkageShare;

	}
	public static class ResponseData {
		public String userId;
		public String targetAccount;
		public String permission; // 被设置的权限
		public String targetUserName; // 被设置的用户名
		public String targetAvatar; // 被设置的用户头像
		public String targetOpenUserId; //被设置用户的openId


	}
}
