/*
 * Synchronous configuration requests to a logged-in device through the device SDK: reading a named
 * config into the caller's structure, and asking the device whether one of its users holds any of
 * the given rights. The device answers the user list ("userManager.getUserInfoAll") as JSON:
 * {"params":{"users":[{"Name":..,"AuthorityList":[..]}]}}.
 */
package com.mm.android.mobilecommon.mm.commonconfig;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.mm.params.IN_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.IN_QueryRights;
import com.mm.android.mobilecommon.mm.params.OUT_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_QueryRights;
import com.mm.android.mobilecommon.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonConfigServer {

    /** nErrorCode of a rights query that got no readable answer from the device. */
    private static final int QUERY_RIGHTS_FAILED = -7777;
    private static final int BUFFER_SIZE = 64 * 1024;
    private static final int WAIT_TIME = 10000;

    private static final CommonConfigServer INSTANCE = new CommonConfigServer();

    private CommonConfigServer() {
    }

    public static CommonConfigServer instance() {
        return INSTANCE;
    }

    /** Reads the config named in in for its channel into out.outData; false when either step fails. */
    public boolean getNewDevConfig(long loginHandle, IN_GetNewDevConfig in, OUT_GetNewDevConfig out) {
        char[] buffer = new char[BUFFER_SIZE];
        Integer error = 0;
        if (!INetSDK.GetNewDevConfig(loginHandle, in.nStrCommand, in.nChannelID, buffer, BUFFER_SIZE, error, WAIT_TIME)) {
            return false;
        }
        return INetSDK.ParseData(in.nStrCommand, buffer, out.outData, null);
    }

    /**
     * True when the device's user in.nUserName holds one of in.rights. out.nErrorCode is 0 when the
     * device answered, else QUERY_RIGHTS_FAILED; out.nHasRight repeats the answer.
     */
    public boolean queryRightList(long loginHandle, IN_QueryRights in, OUT_QueryRights out) {
        out.nHasRight = false;
        char[] buffer = new char[BUFFER_SIZE];
        Integer error = 0;
        if (!INetSDK.QueryNewSystemInfo(loginHandle, "userManager.getUserInfoAll", -1, buffer, error, WAIT_TIME)) {
            out.nErrorCode = QUERY_RIGHTS_FAILED;
            return false;
        }
        String json = new String(buffer);
        int end = json.indexOf('\0');
        if (end >= 0) {
            json = json.substring(0, end);
        }
        json = json.trim();
        if (json.isEmpty()) {
            out.nErrorCode = QUERY_RIGHTS_FAILED;
            return false;
        }
        try {
            JSONObject answer = new JSONObject(json);
            JSONObject params = answer.optJSONObject("params");
            JSONArray users = (params != null ? params : answer).optJSONArray("users");
            out.nErrorCode = 0;
            if (users == null) {
                return false;
            }
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.optJSONObject(i);
                if (user == null || !user.optString("Name").equals(in.nUserName)) {
                    continue;
                }
                JSONArray authorities = user.optJSONArray("AuthorityList");
                for (int j = 0; authorities != null && j < authorities.length(); j++) {
                    String authority = authorities.optString(j);
                    for (String right : in.rights) {
                        if (authority.equals(right)) {
                            out.nHasRight = true;
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (JSONException e) {
            LogUtil.d("CommonConfigServer", "user list unreadable: " + e);
            out.nErrorCode = QUERY_RIGHTS_FAILED;
            return false;
        }
    }
}
