/*
 * Builds the JSON bodies the device-add model sends to the cloud when it changes a device's
 * stored information.
 */
package com.mm.android.deviceaddbase.helper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJsonHelper {

    /**
     * The body of a password change: the already encrypted password under "password".
     */
    public static JSONObject buildPasswordJson(String encryptedPassword) {
        JSONObject json = new JSONObject();
        try {
            json.put("password", encryptedPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
