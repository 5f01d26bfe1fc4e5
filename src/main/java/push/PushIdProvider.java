/*
 * The push id this phone registers with the cloud so alarms reach it: the token of the push
 * channel in use, which the start-up stores once Firebase hands it out (ConfigPrefs).
 */
package push;

import android.content.Context;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDK_TSECT;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;

import app.ralbera.ConfigPrefs;

import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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

    /**
     * Writes this phone's push subscription into the device (its MobilePushNotification config):
     * the push id, the alarm types with their channels, when it expires (now plus expireOffset
     * ms), the phone's uid and the device name, and, when given, the weekly schedule and the face
     * libraries per channel. An empty type map leaves the phone subscribed to nothing.
     */
    public boolean subscribe(long loginHandle, String deviceToken, long expireOffset, HashMap<String, ArrayList<Integer>> sub,
                             String uid, String deviceName, SDK_TSECT[][] schedule, HashMap<Integer, ArrayList<FaceDBInfo>> faceDbMap) {
        char[] buffer;
        try {
            JSONObject config = new JSONObject();
            config.put("RegisterID", deviceToken);
            config.put("DeviceUID", uid);
            config.put("DeviceName", deviceName);
            config.put("ExpireTime", System.currentTimeMillis() + expireOffset);
            JSONObject subscribes = new JSONObject();
            for (Map.Entry<String, ArrayList<Integer>> entry : sub.entrySet()) {
                subscribes.put(entry.getKey(), new JSONArray(entry.getValue()));
            }
            config.put("Subscribes", subscribes);
            if (schedule != null) {
                config.put("EventSchedule", CloudPushManager.eventSchedule(schedule));
            }
            if (faceDbMap != null) {
                JSONObject faceDbs = new JSONObject();
                for (Map.Entry<Integer, ArrayList<FaceDBInfo>> entry : faceDbMap.entrySet()) {
                    JSONArray groups = new JSONArray();
                    for (FaceDBInfo info : entry.getValue()) {
                        groups.put(info.getGroupId());
                    }
                    faceDbs.put(String.valueOf(entry.getKey()), groups);
                }
                config.put("FaceDB", faceDbs);
            }
            buffer = config.toString().toCharArray();
        } catch (JSONException e) {
            return false;
        }
        return INetSDK.SetNewDevConfig(loginHandle, "MobilePushNotification", -1, buffer, buffer.length, 0, 0, 5000);
    }
}
