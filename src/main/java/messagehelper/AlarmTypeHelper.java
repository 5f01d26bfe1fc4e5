/*
 * The alarm type name under which the message lists look up an alarm message's text
 * (StringUtility.getAlarmStringByType reads "Message_Push_<name>"). A type that has a text of its
 * own keeps its name; the cloud's short names of the common events are turned into the names the
 * texts are kept under (videoMotion -> VideoMotion, human -> HumanDetection, the call events ->
 * DoorbellCall ...), and a door-opening record reads DoorOpenSuccess or DoorOpenFail by its status.
 */
package messagehelper;

import android.content.Context;
import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;

public class AlarmTypeHelper {

    private AlarmTypeHelper() {
    }

    public static String getAlarmType(Context context, UniAlarmMessageInfo info) {
        String type = info.getAlarmMessageType();
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        if (UniAlarmMessageType.transfer_AccessControl_VTO.name().equalsIgnoreCase(type)) {
            return info.getStatus() == 1 ? "DoorOpenSuccess" : "DoorOpenFail";
        }
        if (context.getResources().getIdentifier("Message_Push_" + type, "string", context.getPackageName()) != 0) {
            return type;
        }
        if (UniAlarmMessageType.videoMotion.name().equalsIgnoreCase(type)
                || UniAlarmMessageType.mobileDetect.name().equalsIgnoreCase(type)) {
            return "VideoMotion";
        } else if (UniAlarmMessageType.human.name().equalsIgnoreCase(type)) {
            return "HumanDetection";
        } else if (UniAlarmMessageType.callBellEvent.name().equalsIgnoreCase(type)
                || UniAlarmMessageType.callEvent.name().equalsIgnoreCase(type)
                || UniAlarmMessageType.callNoAnswered.name().equalsIgnoreCase(type)) {
            return "DoorbellCall";
        } else if (UniAlarmMessageType.electricity.name().equalsIgnoreCase(type)) {
            return "LowBattery";
        } else if (UniAlarmMessageType.magnetomerAlarm.name().equalsIgnoreCase(type)) {
            return "IntrusionAlarm";
        } else if (UniAlarmMessageType.videoBlind.name().equalsIgnoreCase(type)) {
            return "VideoBlind";
        } else if (UniAlarmMessageType.alarmPIR.name().equalsIgnoreCase(type)) {
            return "AlarmPIR";
        }
        return type;
    }
}
