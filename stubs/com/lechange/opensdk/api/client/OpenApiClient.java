/*
 * Stand-in for the open-platform client (com.lechange.opensdk.api.client): the open platform is the
 * same cloud as the app's other clients reach, so each request goes to the in-process cloud
 * stand-in (com.telberen.client.TelberenService; no network, no host) under its method name (the
 * request class's name, such as setDeviceWakeupParam) with the fields of its data, the token that
 * signs it left out. The answer fills the request's Response: its data as the data type that
 * Response declares, the cloud's success as the platform's result code "0" (any other code as
 * its number), and the answer as the body.
 */
package com.lechange.opensdk.api.client;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenService;

public class OpenApiClient {
    private static final Gson GSON = new Gson();

    private OpenApiClient() {
    }

    /** Sends request and answers its Response (the timeout is not needed in this process). */
    public static BaseResponse request(BaseRequest request, int timeout) {
        try {
            Class<?> replyType = Class.forName(request.getClass().getName() + "$Response");
            Class<?> dataType = null;
            try {
                dataType = replyType.getField("data").getType();
            } catch (NoSuchFieldException e) {
                // a reply without data
            }
            JsonObject params = GSON.toJsonTree(request.getClass().getField("data").get(request)).getAsJsonObject();
            params.remove("token");
            String body = TelberenService.getInstance().answer(request.getClass().getSimpleName(), params.toString(), dataType);
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            JsonObject fields = new JsonObject();
            JsonElement data = answer.get("data");
            if (data != null && dataType != null) {
                fields.add("data", data);
            }
            BaseResponse response = (BaseResponse) GSON.fromJson(fields, replyType);
            int code = answer.get("code").getAsInt();
            response.setApiRetCode(code == SaasApiResponse.SUCCESS ? "0" : String.valueOf(code));
            response.setBody(body);
            return response;
        } catch (ReflectiveOperationException e) {
            // not a request of the open platform (no data, no Response): no reply
            return null;
        }
    }
}
