/*
 * Reads the channel names of a logged-in device through the device SDK's "ChannelTitle"
 * configuration, a JSON object whose "table" lists one {"Name": ..} per channel (channel -1
 * asks for all channels), and sets one channel's name there ({"Name": ..} of that channel).
 */
package com.mm.android.mobilecommon.channelname;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ChannelNameModule {

    private static final ChannelNameModule INSTANCE = new ChannelNameModule();
    private static final int BUFFER_SIZE = 64 * 1024;

    private ChannelNameModule() {
    }

    public static ChannelNameModule instance() {
        return INSTANCE;
    }

    /**
     * Sets the channel's name on the device; false (with the SDK's last error) when it didn't take it.
     */
    public boolean setChannelName(long loginHandle, int channel, String name) {
        char[] buffer;
        try {
            buffer = new JSONObject().put("Name", name).toString().toCharArray();
        } catch (JSONException e) {
            return false;
        }
        return INetSDK.SetNewDevConfig(loginHandle, "ChannelTitle", channel, buffer, buffer.length, 0, 0, 5000);
    }

    /**
     * Adds the names to the list; 0 when they were read, -1 otherwise.
     */
    public int getChannelNames(long loginHandle, int channel, List<String> names) {
        char[] buffer = new char[BUFFER_SIZE];
        if (!INetSDK.GetNewDevConfig(loginHandle, "ChannelTitle", channel, buffer, BUFFER_SIZE, 0, 5000)) {
            return -1;
        }
        String json = new String(buffer).trim();
        int end = json.indexOf('\0');
        if (end >= 0) {
            json = json.substring(0, end);
        }
        if (json.isEmpty()) {
            return -1;
        }
        try {
            JSONObject object = new JSONObject(json);
            JSONObject params = object.optJSONObject("params");
            JSONArray table = (params != null ? params : object).optJSONArray("table");
            if (table == null) {
                return -1;
            }
            for (int i = 0; i < table.length(); i++) {
                JSONObject item = table.optJSONObject(i);
                names.add(item == null ? "" : item.optString("Name"));
            }
            return 0;
        } catch (JSONException e) {
            LogUtil.d("ChannelNameModule", "ChannelTitle unreadable: " + e);
            return -1;
        }
    }
}
