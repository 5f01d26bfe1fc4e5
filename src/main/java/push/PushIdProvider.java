/*
 * The push id this phone registers with the cloud so alarms reach it: the token of the push
 * channel in use, which the start-up stores once Firebase hands it out (ConfigPrefs).
 */
package push;

import android.content.Context;

import app.ralbera.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class PushIdProvider {

    private static final PushIdProvider INSTANCE = new PushIdProvider();

    public static PushIdProvider getInstance() {
        return INSTANCE;
    }

    // getUrl, getChannelMap, getAllChannelMap and saveRecord: MainNavigationProvider's calls; no
    // such state is in the build: empty, nothing saved.
    public String getUrl(Context context) {
        return "";
    }

    public HashMap<String, ArrayList<Integer>> getChannelMap(String deviceId) {
        return new HashMap<>();
    }

    public HashMap<String, ArrayList<Integer>> getAllChannelMap() {
        return new HashMap<>();
    }

    public boolean saveRecord(long deviceId, String rankId, String rankName, long recordId, HashMap<String, ArrayList<Integer>> channelMap, String picPath, String hasRead, int panelId) {
        return false;
    }

    /**
     * Empty until a token has been received.
     */
    public String getPushId(Context context) {
        return ConfigPrefs.getFcmToken(context);
    }

    /**
     * The push id and the push channel it belongs to, as a JSON object {"token": ..., "way": ...}.
     */
    public String getPushIdJson(Context context) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getPushId(context));
            object.put("way", ConfigPrefs.getPushWay(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
