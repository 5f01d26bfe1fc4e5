/*
 * Forwards siren-light pushes as a SIREN_LIGHT_MSG_RECEIVED common event. The event's Bundle holds
 * the message type and device id read from the JSON payload, and the handler is reached through a
 * lazily created singleton.
 */
package app.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.utils.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SirenLightHandler {

    private static volatile SirenLightHandler instance = null;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized SirenLightHandler getInstance() {
        if(instance == null) {
            instance = new SirenLightHandler();
        }

        return instance;
    }

    public void notifySirenLight(Context context, String payload, int ... pType) {
        try {
            // Invalid JSON throws here, so no event is posted for it.
            JSONObject jsonObject = new JSONObject(payload);
            String msgType = "";
            if (jsonObject.has("msgType")) {
                msgType = jsonObject.getString("msgType");
            }
            // did is read first, and msgDeviceId is the fallback only when did is missing or
            // empty. If neither exists, the event still goes out with an empty did, and a missing
            // msgType likewise sends an empty string.
            String did = "";
            if (jsonObject.has("did")) {
                did = jsonObject.getString("did");
            }
            if (TextUtils.isEmpty(did) && jsonObject.has("msgDeviceId")) {
                did = jsonObject.getString("msgDeviceId");
            }
            Bundle bundle = new Bundle();
            bundle.putString("msgType", msgType);
            bundle.putString("did", did);
            CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.SIREN_LIGHT_MSG_RECEIVED, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
