/*
 * Turns door-station push messages into stored records, call screens or notifications.
 * parseMessage splits the raw "::"-separated text and optional JSON tail into a PushMsgHolder,
 * looks up the device and sets the shared callEvent and hasExtendedInfo flags. buildMsgString
 * appends a record to the "door_pushMessages" preferences. showNotification reads those flags and
 * the inherited msgHolder, notificationBean, receiveMsgBean and pushMsg fields. It then picks a
 * call screen, an in-app call or a system notification from the app's process state, the keyguard
 * and the overlay permission, so parsing must come before showing for the same message.
 */
package app.push;

import router.RouteNavigator;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.ralbera.AppResourceHelper;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.playmodule.preview.door.DoorCallingActivity;
import com.mm.db.PushMsgHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import session.AppManager2;

/**
 * One process-wide handler whose callEvent and hasExtendedInfo fields carry state from parsing a
 * message to building and showing it.
 */
public class DoorPushHandler extends BaseDataCenter {
    private static DoorPushHandler instance;
    private boolean callEvent = false;
    private boolean hasExtendedInfo = false;

    /**
     * Lazy singleton; the method is synchronized, so concurrent first calls still create only one
     * instance.
     */
    public static synchronized DoorPushHandler getInstance() {
        if (instance == null) {
            instance = new DoorPushHandler();
        }
        return instance;
    }

    /**
     * True while the keyguard is shown, so a call has to be surfaced over the lock screen rather
     * than inside the app.
     */
    public static boolean isKeyguardLocked2(Context context) {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    // 1: process not found, 2: foreground and unlocked, 3: background or service and unlocked, 4: keyguard locked
    private int getForegroundState(Context context) {
        // Only the first running process whose name ends with this package name is judged; if none
        // matches, the result is 1.
        String packageName = context.getPackageName();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // A null process list is treated the same as the app not running.
        if (appProcesses == null) return 1;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.endsWith(packageName)) {
                LogHelper.d("C2DM", "Door processName=" + appProcess.processName + ",importance=" + appProcess.importance, null);
                // Background, service, foreground-service and visible importance with an unlocked
                // screen give 3. Foreground importance with an unlocked screen gives 2. A locked
                // keyguard gives 4 at any importance. Example: IMPORTANCE_VISIBLE and unlocked
                // gives 3, while IMPORTANCE_FOREGROUND and locked gives 4.
                if ((appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND ||
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE ||
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE ||
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) && !isKeyguardLocked2(context)) {
                    return 3;
                } else if (isKeyguardLocked2(context)) {
                    return 4;
                } else {
                    return 2;
                }

            }
        }
        return 1;
    }

    /**
     * Reads "roomNo" from a JSON description. Empty input returns null. Malformed JSON also
     * returns null. A missing key gives "" because optString is used, so callers may receive null,
     * "" or a room number.
     */
    private String parseRoomNo(String msgDesc) {
        String roomNo = null;
        if (!TextUtils.isEmpty(msgDesc)) {
            try {
                JSONObject jsonObj = new JSONObject(msgDesc);
                roomNo = jsonObj.optString("roomNo");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        LogUtil.d("1.99.400", "roomNo = " + roomNo);
        return roomNo;
    }

    /**
     * Opens DoorCallingActivity directly as a launcher-style entry in a new task. The room number
     * comes from the notification bean when there is one and is "" otherwise.
     */
    private void startCallingActivity(Context context, String msg) {
        String roomNo = "";
        if (notificationBean != null) {
            roomNo = parseRoomNo(notificationBean.getMsgDesc());
        }
        Intent i = new Intent(context, DoorCallingActivity.class);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setAction(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        i.putExtra("source", 8);
        i.putExtra("type", true);
        i.putExtra("msg", msg);
        i.putExtra("NoAnswerCall", true);//是否未接来电
        i.putExtra("roomNo", roomNo);
        // The VTH call id is put even when empty or null, unlike the notification paths, which
        // only add it when non-empty.
        i.putExtra("vth_call_id", msgHolder.mVTHCallId);
        context.startActivity(i);
    }

    /**
     * Overlay-permission callback for the unlocked case. With permission the call screen opens at
     * once; without it the prepared main-activity intent is posted as a VTO notification.
     */
    private Unit onFloatPermissionForCall(Context context, String msg, String title, Intent intent, Boolean hasFloatPermission) {
        if (hasFloatPermission) {
            startCallingActivity(context, msg);
        } else {
            showNotification(context, title, intent, true, msg);
        }
        return null;
    }

    /**
     * Overlay-permission callback for the locked-screen case; without permission it falls back to
     * building a background notification.
     */
    private Unit onFloatPermissionForBackground(Context context, String msg, Boolean hasFloatPermission) {
        if (hasFloatPermission) {
            startCallingActivity(context, msg);
        } else {
            showBackgroundNotification(context, msg);
        }
        return null;
    }

    /**
     * Builds the same main-activity intent as the unlocked call path, marked with
     * status_background and the current time. For ProfileAlarmTransmit types the title comes from
     * the sense method instead of the alarm type.
     */
    private void showBackgroundNotification(Context context, String msg) {
        String msgType = msgHolder.mStrAlarmType;
        String title = StringUtility.getAlarmStringByType(context, msgType.contains("ProfileAlarmTransmit") ? msgHolder.mSenseMethod : msgType);

        String roomNo = "";
        if (notificationBean != null) {
            roomNo = parseRoomNo(notificationBean.getMsgDesc());
        }
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("appNotificationBean", notificationBean);
        intent.putExtra("from_message_notification", true);

        intent.putExtra("source", 8);
        intent.putExtra("type", true);
        intent.putExtra("msg", msg);
        intent.putExtra("NoAnswerCall", true);//是否未接来电
        intent.putExtra("status_background", true);
        intent.putExtra("msg_notify_time", System.currentTimeMillis());
        intent.putExtra("vto_push_flag", true);
        intent.putExtra("roomNo", roomNo);
        if (!TextUtils.isEmpty(msgHolder.mVTHCallId)) {
            intent.putExtra("vth_call_id", msgHolder.mVTHCallId);
        }
        intent.setClass(context, AppManager2.getAppProvider().getMainActivityClass());
        showNotification(context, title, intent, true, msg);
    }

    /**
     * Builds the notification title from the device name plus, when allowed, the channel name. The
     * body is the alarm text and the time. A receive-message bean that has both title and content
     * replaces both.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showNotification(Context context, String alarmString, Intent intent, boolean isVto, String msg) {

        String content;
        if (msgHolder.mStrAlarmType.contains("ProfileAlarmTransmit")) {
            StringUtility.getAlarmStringByType(context, msgHolder.mSenseMethod);
        } else {
            StringUtility.getAlarmStringByType(context, msgHolder.mStrAlarmType);
        }
        StringUtility.handleOnOfflineMsg(msgHolder.mStrAlarmType, String.valueOf(msgHolder.mDeviceId), msgHolder.getmStrChnNum(), "", "");
        StringUtility.handleSleepMsg(msgHolder.mStrAlarmType, String.valueOf(msgHolder.mDeviceId), "");

        // A channel number that does not parse leaves chnId at -1, so the type-19 rule below
        // cannot add the channel name.
        int chnId = -1;
        try {
            chnId = Integer.parseInt(msgHolder.mStrChnNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The channel name is appended for type-19 devices on a channel above 0, or for type-12
        // VTO access-control alarms. Example: name "Gate", channel "Front", type 19, channel "2"
        // gives the title "Gate Front".
        boolean appendChannelName = false;
        if (msgHolder.mDevType == 19 && chnId > 0) {
            appendChannelName = true;
        } else if (msgHolder.mDevType == 12 && msgHolder.mStrAlarmType.contains("transfer_AccessControl_VTO")) {
            appendChannelName = true;
        }

        // A cloud device with the MultiFlag ability always gets the channel name, whatever its
        // type.
        if (msgHolder.mDevice != null && msgHolder.mDevice.getCloudDevice() != null) {
            if (msgHolder.mDevice.getCloudDevice().hasAbility("MultiFlag")) {
                appendChannelName = true;
            }
        }

        String title = msgHolder.mStrDevName + ((!TextUtils.isEmpty(msgHolder.mChannelName) && appendChannelName) ? " " + msgHolder.mChannelName : "");
        content = alarmString + "\n" + msgHolder.mStrDateTime;
        // The channel id and channel name are the same string: the app prefix plus "VTO" for door
        // calls or "Alarm" otherwise.
        String channelId = isVto ? AppResourceHelper.getChannelPrefix(context) + "VTO" : AppResourceHelper.getChannelPrefix(context) + "Alarm";
        String channelName = isVto ? AppResourceHelper.getChannelPrefix(context) + "VTO" : AppResourceHelper.getChannelPrefix(context) + "Alarm";
        int icon = AppResourceHelper.getNotificationIcon(context);

        if (receiveMsgBean != null && !TextUtils.isEmpty(receiveMsgBean.getTitle()) && !TextUtils.isEmpty(receiveMsgBean.getContent())) {
            title = receiveMsgBean.getTitle();
            content = receiveMsgBean.getContent();
        }
        NotificationExtKt.showNotification(context, title, content, intent, icon, channelId, channelName, isVto);
    }

    /**
     * Dispatching a message only shows it; storage happens separately in buildMsgString.
     */
    @Override
    protected void dispatchMessage(Context context, String msg) {
        showNotification(context, msg);
    }

    /**
     * Appends one "::"-joined record under the key equal to the current "last" counter, then moves
     * the counter on. Example: with last 0 the record is stored under "0", last becomes 1 and
     * "first" is set to 0.
     */
    @Override
    protected String buildMsgString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("door_pushMessages", Context.MODE_PRIVATE);
        int last = sp.getInt("last", 0);
        SharedPreferences.Editor editor = sp.edit();
        String msgString;
        String alarmType;
        // The third field is the readable sense-method text for ProfileAlarmTransmit alarms and
        // the literal "call" for everything else.
        if (msgHolder.mStrAlarmType.contains("ProfileAlarmTransmit")) {
            alarmType = StringUtility.getAlarmStringByType(context, msgHolder.mSenseMethod);
        } else {
            alarmType = "call";
        }
        // Cloud records end with "true" and the channel number. Local records end with "0", "0",
        // "0". Both have ten fields, so a reader can split them the same way.
        if (msgHolder.mIsCloud) {
            msgString = last + "::" + msgHolder.mStrAlarmType + "::" + alarmType + "::" + msgHolder.mDeviceId + "::" + msgHolder.mCallID + "::" + msgHolder.mTarget + "::" + msgHolder.mStrDateTime + "::" + "0" + "::" + (msgHolder.mIsCloud ? "true" : "false") + "::" + msgHolder.mStrChnNum;
        } else {
            msgString = last + "::" + msgHolder.mStrAlarmType + "::" + alarmType
                    + "::" + msgHolder.mDeviceId
                    + "::" + msgHolder.mCallID
                    + "::" + msgHolder.mTarget + "::" + msgHolder.mStrDateTime + "::"
                    + "0" + "::" + "0" + "::" + "0";
        }
        LogUtil.i("V1.99.000", "DoorDataCenter msg：" + msgString);
        // Four more fields (pass support, lock count, TCP port, encrypted stream) are added only
        // for local devices whose parsed EventDetail had one of those keys.
        if (hasExtendedInfo && !msgHolder.mIsCloud) {
            msgString = msgString + "::"
                    + (msgHolder.supportPass ? "true" : "false") + "::"
                    + msgHolder.mLockNum + "::"
                    + msgHolder.mTcpPort + "::"
                    + (msgHolder.isEncryptedStream ? "true" : "false");
            // A reported port that is not -1 is written back to a device whose id is below
            // 1000000.
            if (msgHolder.mTcpPort != -1 && msgHolder.mDeviceId < 1000000) {
                DeviceManager.instance().updateDevicePort(msgHolder.mDeviceId, msgHolder.mTcpPort);
            }
        }
        editor.putString(String.valueOf(last), msgString);
        ++last;
        if (last == 1) {
            editor.putInt("first", 0);
        }
        editor.putInt("last", last);
        // The editor changes are only saved through commit, so the record and counter are kept
        // only while the app is active and the device id is below 1000000.
        if (AppManager2.getAppProvider().isAppActive() && msgHolder.mDeviceId < 1000000) {
            editor.commit();
        }
        return msgString;
    }

    @Override
    protected PushMsgHolder parseMessage(String rawMsg) {
        callEvent = false;
        hasExtendedInfo = false;
        PushMsgHolder msgHolder = new PushMsgHolder();
        String[] tokens = rawMsg.split("::\\|\\|");
        String[] firstLineTokens = tokens[0].split("::");
        msgHolder.mStrDevName = firstLineTokens[0];
        msgHolder.mStrUID = firstLineTokens[1];
        msgHolder.mStrChnNum = firstLineTokens[2];
        msgHolder.mStrAlarmType = firstLineTokens[3];
        msgHolder.mStrDateTime = firstLineTokens[4];
        // Local devices are looked up by UID first. Otherwise the bound cloud devices stored for
        // the current user are searched by serial number.
        Device device = DeviceManager.instance().getDeviceByUID(msgHolder.mStrUID);
        if (null == device) {
            //获取绑定过的云相关设备
            DeviceEntity remoteDevice = DeviceDao.getInstance(AppManager2.getAccountProvider().getContext(), AppManager2.getUserProvider().getUsername(3)).getDeviceBySN(msgHolder.mStrUID);
            if (null != remoteDevice) {
                // For type-19 cloud devices the VTH call id is taken from the push JSON's
                // "callId"; a parse failure is only logged.
                if (!TextUtils.isEmpty(pushMsg) && remoteDevice.getDeviceType() == 19) {
                    // parse the VTH call id
                    try {
                        JSONObject jsonObject = new JSONObject(pushMsg);
                        if (jsonObject.has("callId")) {
                            msgHolder.mVTHCallId = jsonObject.getString("callId");
                        }
                    } catch (Exception e) {
                        LogUtil.e("V1.99.500", "parsePushMsg vth callId");
                    }
                }
                device = remoteDevice.toDevice();
                msgHolder.mDevType = device.getCloudDevice().getDeviceType();
            }
        }
        msgHolder.mDevice = device;
        // A device that is missing, or of a type other than 1 or 4, is dropped as not belonging.
        // A found device of another type is kept if its type is 27 or 33, the alarm is a call
        // type, or the device is dual-eye.
        if (device == null || (device.getType() != 1 && device.getType() != 4)) {
            if (device == null || msgHolder.mDevType != 27 && msgHolder.mDevType != 33
                    && !isCallMsgType(msgHolder.mStrAlarmType)
                    && !DeviceExtensionKt.isDualEye(device)) {
                msgHolder.mIsBelong = false;
                return msgHolder;
            }
        }
        msgHolder.mIsBelong = true;
        // From here on the device is used as found, and the stored name replaces the name in the
        // message header.
        msgHolder.mDeviceId = device.getId();
        msgHolder.mStrDevName = device.getDeviceName();
        if (!TextUtils.isEmpty(pushMsg)) {
            try {
                JSONObject jsonObject = new JSONObject(pushMsg);
                msgHolder.mChannelName = jsonObject.optString("msgChannelName");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Exactly two parts means a JSON tail is present. Its EventDetail supplies call ids, the
        // sense method and extended lock or stream info. A missing EventDetail or a bad value
        // throws JSONException, which marks the message as not belonging.
        if (2 == tokens.length) {
            JSONObject eventDetail;
            try {
                JSONObject jsonObject = new JSONObject(tokens[1]);
                eventDetail = jsonObject.getJSONObject("EventDetail");
                if (eventDetail != null) {
                    if (msgHolder.mStrAlarmType.equals("NoAnswerCall")) {
                        callEvent = true;
                        msgHolder.mTarget = firstLineTokens[5];
                        // Either spelling of the call id key is accepted, with "CallId" checked
                        // first.
                        if (eventDetail.has("CallId")) {
                            msgHolder.mCallID = eventDetail.getString("CallId");
                        } else if (eventDetail.has("CallID")) {
                            msgHolder.mCallID = eventDetail.getString("CallID");
                        }
                    } else if (msgHolder.mStrAlarmType.equals("CallNoAnswered")) {
                        callEvent = true;
                        // Missed-call messages of this type have no target, so the text "NULL" is
                        // stored and later written into the record.
                        msgHolder.mTarget = "NULL";
                        if (eventDetail.has("CallId")) {
                            msgHolder.mCallID = eventDetail.getString("CallId");
                        } else if (eventDetail.has("CallID")) {
                            msgHolder.mCallID = eventDetail.getString("CallID");
                        }
                    } else if (msgHolder.mStrAlarmType.contains("ProfileAlarmTransmit")) {
                        msgHolder.mSenseMethod = eventDetail.getString("SenseMethod");
                    }
                    if (eventDetail.has("SupportPaas")) {
                        hasExtendedInfo = true;
                        msgHolder.supportPass = eventDetail.getBoolean("SupportPaas");
                    }
                    if (eventDetail.has("LockNum")) {
                        hasExtendedInfo = true;
                        msgHolder.mLockNum = eventDetail.getInt("LockNum");
                    }
                    if (eventDetail.has("TCPPort")) {
                        hasExtendedInfo = true;
                        msgHolder.mTcpPort = eventDetail.getInt("TCPPort");
                    }
                    if (eventDetail.has("IsEncryptedStream")) {
                        hasExtendedInfo = true;
                        msgHolder.isEncryptedStream = eventDetail.getBoolean("IsEncryptedStream");
                    }
                    // Body-temperature alarms keep the whole EventDetail text for later display.
                    if ("AnatomyTempDetectToPhone".equals(msgHolder.mStrAlarmType) && jsonObject.has("EventDetail")) {
                        msgHolder.mEventDetail = jsonObject.getString("EventDetail");
                    }
                }
            } catch (JSONException e) {
                msgHolder.mIsBelong = false;
                e.printStackTrace();
            }

        } else {
            // Without JSON the call id comes from the header. Example:
            // "n::u::1::CallNoAnswered::t::c7" gives target "NULL" and call id "c7".
            if (msgHolder.mStrAlarmType.equals("NoAnswerCall")) {//未接来电
                callEvent = true;
                msgHolder.mTarget = firstLineTokens[5];
                msgHolder.mCallID = firstLineTokens[6];
            } else if (msgHolder.mStrAlarmType.equals("CallNoAnswered")) {//未接来电
                callEvent = true;
                msgHolder.mTarget = "NULL";
                msgHolder.mCallID = firstLineTokens[5];
            } else if (msgHolder.mStrAlarmType.startsWith("transfer_ProfileAlarmTransmit")) {
                msgHolder.mSenseMethod = msgHolder.mStrAlarmType;
            }
        }

        String cloudToken = AppManager2.getCloudProvider().getCloudToken();
        // Cloud devices belong only while a cloud token exists. This also overrides a
        // not-belonging result from a JSON failure. Bell and call events, matched
        // case-insensitively, count as calls here.
        if (device.isFromCloud()) {
            if (!TextUtils.isEmpty(cloudToken)) {
                if (msgHolder.mStrAlarmType.equalsIgnoreCase("CallBellEvent") || msgHolder.mStrAlarmType.equalsIgnoreCase("CallEvent")) {
                    callEvent = true;
                }
                msgHolder.mIsBelong = true;
                msgHolder.mIsCloud = true;
            } else {
                msgHolder.mIsBelong = false;
            }
        }
        return msgHolder;
    }

    @Override
    protected void showNotification(Context context, String msg) {
        String msgType = msgHolder.mStrAlarmType;
        if (msgHolder.mStrAlarmType.contains("ProfileAlarmTransmit")) {
            msgType = msgHolder.mSenseMethod;
        }
        // For VTO access-control alarms the title shows the door-open result: a bean status of 1
        // means success and anything else means failure.
        if (msgHolder.mStrAlarmType.contains("transfer_AccessControl_VTO")) {
            if (null != notificationBean) {
                msgType = (notificationBean.getStatus() == 1 ? "DoorOpenSuccess" : "DoorOpenFail");
            }
        }
        String title = StringUtility.getAlarmStringByType(context, msgType);
        String roomNo = "";
        if (notificationBean != null) {
            roomNo = parseRoomNo(notificationBean.getMsgDesc());
        }
        if (callEvent) {
            switch (getForegroundState(context)) {
                // Locked screen: the overlay permission decides between opening the call screen
                // directly and posting a background notification.
                case 4:
                    PermissionExtKt.checkFloatPermission(context, (granted) -> onFloatPermissionForBackground(context, msg, granted));
                    break;
                case 2:
                    // App in the foreground and unlocked: if in-app calls are allowed and the app
                    // is active, the main screen is opened at position "5" with the call data.
                    if (AppManager2.getAppProvider().canShowInAppCall() && AppManager2.getAppProvider().isAppActive()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("position", "5");
                        bundle.putString("msg", msg);
                        bundle.putBoolean("vto_push_flag", true);
                        bundle.putString("roomNo", roomNo);
                        if (!TextUtils.isEmpty(msgHolder.mVTHCallId)) {
                            bundle.putString("vth_call_id", msgHolder.mVTHCallId);
                        }
                        AppManager2.getAppProvider().goToMain(null, bundle);
                    } else {
                        // Otherwise the same source, type, msg, NoAnswerCall, roomNo and
                        // vth_call_id values as startCallingActivity are passed with a route
                        // string and the new-task flag.
                        RouteNavigator.getInstance()
                                .build("/DMSSPlayModule/activity/ DoorCallingActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withInt("source", 8)
                                .withBoolean("type", true)
                                .withString("msg", msg)
                                .withBoolean("NoAnswerCall", true)
                                .withString("roomNo", roomNo)
                                .withString("vth_call_id", msgHolder.mVTHCallId)
                                .navigation();
                    }
                    break;
                // App not running, or in the background while unlocked: a main-activity intent is
                // prepared first, so the permission callback can fall back to a notification that
                // uses it.
                case 1:
                case 3:
                    final Intent in = new Intent();
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.putExtra("appNotificationBean", notificationBean);
                    in.putExtra("from_message_notification", true);
                    in.putExtra("source", 8);
                    in.putExtra("type", true);
                    in.putExtra("msg", msg);
                    in.putExtra("NoAnswerCall", true);//是否未接来电
                    in.putExtra("status_background", true);
                    in.putExtra("msg_notify_time", System.currentTimeMillis());
                    in.putExtra("vto_push_flag", true);
                    in.putExtra("roomNo", roomNo);
                    if (!TextUtils.isEmpty(msgHolder.mVTHCallId)) {
                        in.putExtra("vth_call_id", msgHolder.mVTHCallId);
                    }
                    in.setClass(context, AppManager2.getAppProvider().getMainActivityClass());
                    PermissionExtKt.checkFloatPermission(context, (granted) -> onFloatPermissionForCall(context, msg, title, in, granted));
                    break;
            }
        } else {
            final Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("appNotificationBean", notificationBean);
            intent.putExtra("from_message_notification", true);
            intent.putExtra("source", 8);
            intent.putExtra("type", true);
            intent.putExtra("msg", msg);
            intent.putExtra("NoAnswerCall", false);//是否未接来电
            intent.putExtra("roomNo", roomNo);
            if (!TextUtils.isEmpty(msgHolder.mVTHCallId)) {
                intent.putExtra("vth_call_id", msgHolder.mVTHCallId);
            }
            intent.putExtra("open", true);
            intent.setClass(context, AppManager2.getAppProvider().getMainActivityClass());
            showNotification(context, title, intent, false, msg);
        }
        // After any message, a login state other than 0 or 2 is reset to 0, and states 0 and 2 are
        // left as they are.
        int loginState = AppManager2.getAccountProvider().getLoginState();
        if (loginState != 0) {
            if (loginState != 2) {
                AppManager2.getAccountProvider().setLoginState(0);
            }
        }
    }
}
