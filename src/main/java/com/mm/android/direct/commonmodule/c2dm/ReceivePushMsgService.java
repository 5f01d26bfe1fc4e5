/*
 * Receives Firebase Cloud Messaging traffic for the app and routes each push to the handler that
 * owns its kind of message. onNewToken saves a refreshed token and, when a user is logged in,
 * sends the push id to the server; the outcome comes back through onSendPushIdResult.
 * onMessageReceived reads the payload from the collapse key or the data map, then tries its routes
 * in a fixed order and stops at the first match. Light and siren pushes go to
 * handleLightOrSirenMessage, and alarm and state pushes go to dispatchAlarmMessage. Whatever is
 * left is passed to CredentialEncoder, DoorPushHandler and AlarmBoxDataCenter, with a bean built
 * by parseNotificationBean.
 */
package com.mm.android.direct.commonmodule.c2dm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ralbera.ConfigPrefs;
import app.ralbera.PhoneIdPrefs;

import session.AppManager2;

import com.cloud.buss.task.SendPushIdTask;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.event.SdcardCheckEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;
import com.mm.android.mobilecommon.entity.message.UpdateChannelPermission;
import com.mm.android.mobilecommon.eventbus.event.ChannelDeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.eventbus.event.DeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.eventbus.event.LogOutEvent;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.utils.AppBridgeUtilsKt;
import com.fendarel.RouterProviders;
import com.ralrevel.home.manager.DeviceManager;
import com.galtedex.core.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import snap.SortMenuItem;

import app.push.CredentialEncoder;
import app.push.DeviceStateMessageCenter;
import app.push.AlarmBoxDataCenter;
import app.push.DoorPushHandler;
import app.push.PushNotifier;
import app.push.SirenLightHandler;
import app.push.SystemMessageHandler;
import app.push.SystemMessageHelper;
import app.push.UpgradeMessageHandler;

import push.PushIdProvider;

/**
 * Implements SendPushIdListener so that it can receive the result of the SendPushIdTask started in
 * onNewToken.
 */
public class ReceivePushMsgService extends FirebaseMessagingService implements SendPushIdTask.SendPushIdListener {
    /**
     * Handler on the main looper, made when the service is built. It is given to
     * PushNotifier.handlePush so that personal-message work can be posted to the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Always stores the new token. The push id is re-sent only when the account provider holds a
     * non-empty login token, so a token refresh while logged out is saved but not uploaded. The
     * task gets the OEM sender id, the push id, the client info and the time offset, and reports
     * back to onSendPushIdResult because this service is passed as the listener.
     */
    @SuppressLint("WrongThread")
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        ConfigPrefs.setFcmToken(AppManager2.getAppProvider().getAppContext(), token);
        LogHelper.i("FcmToken", "ReceivePushMsgService onNewToken = " + token, null);
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getLoginToken())) {
            new SendPushIdTask(OEMMoudle.instance().getSenderID(), PushIdProvider.getInstance().getPushId(this),AppManager2.getAppProvider().getClientInfo(),
                    TimeUtils.getTimeOffset(), this).execute("");
        }
    }

    /**
     * Only a result of exactly 1 marks the phone id as sent. Any other value, for example 0 or -1,
     * stores false.
     */
    @Override
    public void onSendPushIdResult(int result) {
        if (result == 1) {
            PhoneIdPrefs.setPhoneIdSent(true);
        } else {
            PhoneIdPrefs.setPhoneIdSent(false);
        }
    }

    /**
     * Picks the path by the collapse key. An empty or null key means the payload is read from the
     * data map. Otherwise the key itself is parsed as a JSON object and checked against each route
     * in order. Every route returns at its first match, so the order of the checks decides which
     * handler wins when a message could fit more than one.
     */
    @Override
    @TargetApi(16)
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogHelper.i("C2DM", "onMessageReceived: ", null);
        if (remoteMessage == null)
            return;
        // The collapse key is used as the JSON body for the second path, not only as a grouping
        // key.
        String msg_toDeal = remoteMessage.getCollapseKey();
        if (msg_toDeal == null || "".equals(msg_toDeal)) {
            // A data message recognised by SystemMessageHandler is handled whole, as the Gson JSON
            // of the data map, and does not reach the "msg" handling below.
            if (SystemMessageHandler.isSystemMessage(remoteMessage)) {
                LogHelper.i("C2DM", "remoteMessage.getData() -> " + new Gson().toJson(remoteMessage.getData()), null);
                SystemMessageHandler.showSystemMessage(getApplicationContext(), new Gson().toJson(remoteMessage.getData()));
                return;
            }
            // Data-map path: the "msg" entry is passed unchanged to the three handlers. A missing
            // or empty entry ends processing without doing anything.
            String msg_push = remoteMessage.getData().get("msg");
            if (msg_push == null || "".equals(msg_push)) {
                return;
            } else {
                try {
                    LogHelper.i("C2DM", "C2DMReceiver message : " + msg_push, null);
                    // The three handlers are always called in this order with the same string. An
                    // exception from one of them skips the ones after it, and the exception is
                    // only logged.
                    CredentialEncoder.getInstance().handleMessage(getApplicationContext(), msg_push);
                    DoorPushHandler.getInstance().handleMessage(getApplicationContext(), msg_push);
                    AlarmBoxDataCenter.getInstance().handleMessage(getApplicationContext(), msg_push);
                } catch (Exception e) {
                    LogHelper.i("C2DM", "deal push message error", null);
                    e.printStackTrace();
                } finally {
                    // Runs on both success and failure of this path, so the DBHelper instance is
                    // always closed after the data-map path is handled.
                    DBHelper.instance().close();
                }
                return;
            }
        }
        try {
            LogHelper.i("C2DM", "C2DMReceiver message 2: " + msg_toDeal, null);
            JSONObject obj = null;
            String upgradeType;
            try {
                obj = new JSONObject(msg_toDeal);
                // A payload marked as coming from "google" (the case of the value is ignored)
                // carries a pre-formatted "msg" string. It goes straight to the handlers only when
                // splitting on "::" gives more than one part. For example, "a::b" splits into 2
                // parts and is handled here, while "a::" splits into 1 part (trailing empty
                // strings are dropped) and falls through to the checks below.
                if (obj.has("msg") && obj.has("from") && "google".equalsIgnoreCase(obj.getString("from"))) {
                    String msg = obj.getString("msg");
                    String[] parts = msg.split("::");
                    if (parts.length > 1) {
                        try {
                            CredentialEncoder.getInstance().handleMessage(getApplicationContext(), msg);
                            DoorPushHandler.getInstance().handleMessage(getApplicationContext(), msg);
                            AlarmBoxDataCenter.getInstance().handleMessage(getApplicationContext(), msg);
                        } catch (Exception e) {
                            LogHelper.i("C2DM", "deal push message error", null);
                            e.printStackTrace();
                        } finally {
                            DBHelper.instance().close();
                        }
                        return;
                    }
                }
                // System messages are handled only while logged in. SystemMessageHelper is asked
                // before SystemMessageHandler. When the user is logged out, a system message is
                // not dropped here: it continues to the msgType checks.
                if (SystemMessageHelper.isFaultMessage(msg_toDeal) && !TextUtils.isEmpty(AppManager2.getAccountProvider().getLoginToken())) {
                    SystemMessageHelper.showSystemNotification(getApplicationContext(), msg_toDeal);
                    return;
                }
                if (SystemMessageHandler.isSystemMessageType(msg_toDeal) && !TextUtils.isEmpty(AppManager2.getAccountProvider().getLoginToken())) {
                    SystemMessageHandler.showSystemMessage(getApplicationContext(), msg_toDeal);
                    return;
                }
                // Exact-match checks on msgType. Upgrade-complete types go to
                // UpgradeMessageHandler. Online, offline, sleep and channel state types (case
                // ignored) and sleepCountdown go to DeviceStateMessageCenter. "Storage" is
                // ignored. Each of these returns at once.
                if (obj.has("msgType")) {
                    upgradeType = obj.getString("msgType");
                    if ("upgrade_complete".equals(upgradeType) || "access_upgrade_complete".equals(upgradeType)) {
                        UpgradeMessageHandler.getInstance().handleUpgradeMessage(getApplicationContext(), msg_toDeal);
                        return;
                    } else if ("online".equalsIgnoreCase(upgradeType) || "offline".equalsIgnoreCase(upgradeType)
                            || "sleep".equalsIgnoreCase(upgradeType) || "channelOnline".equalsIgnoreCase(upgradeType)
                            || "channelOffline".equalsIgnoreCase(upgradeType)) {
                        DeviceStateMessageCenter.getInstance().handleMessage(getApplicationContext(), msg_toDeal);
                        return;
                    } else if ("sleepCountdown".equals(upgradeType)) {
                        DeviceStateMessageCenter.getInstance().handleMessage(getApplicationContext(), msg_toDeal);
                        return;
                    } else if ("Storage".equals(upgradeType)) {
                        return;
                    } else if ("terminalAuthentication".equals(upgradeType)) {
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new LogOutEvent(bundle));
                    }
                    // The raw JSON is sent as an UPDATE_CHANNEL_PERMISSION event and processing
                    // goes on. The same message then also reaches the updateChannelPermission
                    // branch of dispatchAlarmMessage, which updates the channel database.
                    if ("updateChannelPermission".equalsIgnoreCase(upgradeType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(DMSSCommonEvent.UPDATE_CHANNEL_PERMISSION, msg_toDeal);
                        new DMSSCommonEvent(DMSSCommonEvent.UPDATE_CHANNEL_PERMISSION, bundle).notifyEvent();
                    }
                }
                // Personal messages are handled only while logged in and are given the main-thread
                // handler.
                if (PushNotifier.isPersonalMessage(msg_toDeal) && !TextUtils.isEmpty(AppManager2.getAccountProvider().getLoginToken())) {
                    PushNotifier.handlePush(getApplicationContext(), msg_toDeal, handler);
                    return;
                }
                // Builds the "::" string the fallback handlers take. optString gives "" for
                // missing keys, and optLong gives 0. For example, name "Cam", id "D1", channel
                // "0", type "motion" and time t give "Cam::D1::0::motion::" followed by
                // TimeUtils.stringFormat(t * 1000). If the time is missing, 0 is what gets
                // formatted.
                StringBuilder sb = new StringBuilder();
                sb.append(obj.optString("msgDeviceName")).append("::")
                        .append(obj.optString("msgDeviceId")).append("::")
                        .append(obj.optString("msgChannelId")).append("::")
                        .append(obj.optString("msgType")).append("::")
                        .append(TimeUtils.stringFormat(obj.optLong("msgDeviceTime") * 1000));
                String msg = sb.toString();
                LogHelper.i("blue", "receive msgId =" + obj.optString("msgId"), null);
                // The msgId is stored for every message that gets this far, even when it is empty.
                DssConfigPreferencesUtils.getInstance(getApplicationContext()).setCloudMsgID(obj.optString("msgId"));
                // A key of the wrong type, such as a non-numeric alarmCode, makes
                // parseNotificationBean throw JSONException. That exception is caught below, and
                // the message is dropped without reaching any handler.
                AppNotificationBean bean = this.parseNotificationBean(obj);

                // Light and siren messages return after SirenLightHandler has been notified, so
                // they never reach dispatchAlarmMessage or the fallback handlers. Only the four
                // white-light and siren types also post a MessageCenterEvent keyed by the device
                // serial. The searchLight types post nothing further.
                if (handleLightOrSirenMessage(obj, msg_toDeal)) {
                    String upDoorMsgType = obj.optString("msgType");
                    String upDoorDeviceId = obj.optString("msgDeviceId");
                    if (UniAlarmMessageType.whiteLightOff.name().equalsIgnoreCase(upDoorMsgType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConstant.DEVICE_SN, upDoorDeviceId);
                        new MessageCenterEvent("message_door_close_flir_light", bundle).notifyEvent();
                    }
                    if (UniAlarmMessageType.whiteLightOn.name().equalsIgnoreCase(upDoorMsgType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConstant.DEVICE_SN, upDoorDeviceId);
                        new MessageCenterEvent("message_door_lighting_flir_light", bundle).notifyEvent();
                    }
                    if (UniAlarmMessageType.sirenOn.name().equalsIgnoreCase(upDoorMsgType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConstant.DEVICE_SN, upDoorDeviceId);
                        new MessageCenterEvent("message_door_siren_on", bundle).notifyEvent();
                    }
                    if (UniAlarmMessageType.sirenOff.name().equalsIgnoreCase(upDoorMsgType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConstant.DEVICE_SN, upDoorDeviceId);
                        new MessageCenterEvent("message_door_siren_off", bundle).notifyEvent();
                    }
                    return;
                }
                // Fallback for messages that dispatchAlarmMessage did not consume (it returned
                // false). Each handler gets its raw JSON and bean through the setters before its
                // handleMessage call receives the "::" string. The handlers run in the same order
                // as on the other paths.
                if (!dispatchAlarmMessage(bean, obj, msg_toDeal)) {
                    CredentialEncoder.getInstance().setPushMsg(msg_toDeal);
                    CredentialEncoder.getInstance().setNotificationBean(bean);
                    CredentialEncoder.getInstance().handleMessage(getApplicationContext(), msg);
                    DoorPushHandler.getInstance().setPushMsg(msg_toDeal);
                    DoorPushHandler.getInstance().setNotificationBean(bean);
                    DoorPushHandler.getInstance().handleMessage(getApplicationContext(), msg);
                    AlarmBoxDataCenter.getInstance().setPushMsg(msg_toDeal);
                    AlarmBoxDataCenter.getInstance().setNotificationBean(bean);
                    AlarmBoxDataCenter.getInstance().handleMessage(getApplicationContext(), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            LogHelper.i("C2DM", "deal push message error2", null);
            e.printStackTrace();
        } finally {
            DBHelper.instance().close();
        }
    }

    /**
     * 检测是否为白光灯、警笛、探照灯开关消息
     */
    private boolean handleLightOrSirenMessage(JSONObject msgJson, String mMsg) {
        // Returns true, after notifying SirenLightHandler with the raw message, for the six light
        // and siren types (case ignored). When msgType is absent it is compared as "", which
        // matches none of them.
        String msgType = "";
        if (msgJson.has("msgType")) {
            msgType = msgJson.optString("msgType");
        }
        if (UniAlarmMessageType.whiteLightOn.name().equalsIgnoreCase(msgType)
                || UniAlarmMessageType.whiteLightOff.name().equalsIgnoreCase(msgType)
                || UniAlarmMessageType.sirenOn.name().equalsIgnoreCase(msgType)
                || UniAlarmMessageType.sirenOff.name().equalsIgnoreCase(msgType)
                || UniAlarmMessageType.searchLightOn.name().equalsIgnoreCase(msgType)
                || UniAlarmMessageType.searchLightOff.name().equalsIgnoreCase(msgType)) {
            SirenLightHandler.getInstance().notifySirenLight(getApplicationContext(), mMsg);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the message is fully handled here and false when the caller should also
     * pass it to the fallback handlers. Every message, whatever its type, first goes through
     * StringUtility.handleFlutterMsg. alarmBundle is filled with the device id and sensor serial
     * in advance for the alarm branches.
     */
    private boolean dispatchAlarmMessage(AppNotificationBean bean, JSONObject msgJson, String mMsg) {
        Bundle alarmBundle = new Bundle();
        alarmBundle.putString("deviceId", bean.getMsgDeviceId());
        alarmBundle.putString("alarmPartSN", bean.getMsgSensorSN());
        String msgType = bean.getMsgType();
        LogHelper.d("C2DM", "处理报警状态: messageType = " + msgType
                + " , deviceId = " + bean.getMsgDeviceId() + " , sensorSN = " + bean.getMsgSensorSN(), null);
        LogHelper.d("C2DM", "msgJson: " + msgJson);
        StringUtility.handleFlutterMsg(msgType, bean);
        // Snapshot upload status is posted as a serializable bean and also given to
        // SortMenuItem.onSnapUpload.
        if ("gwMsg_SnapUpload".equalsIgnoreCase(msgType)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("appNotificationBean", bean);
            new MessageCenterEvent("message_pircam_snap_upload_status", bundle).notifyEvent();
            SortMenuItem.onSnapUpload(bean);
            return true;
        } else if ("gwMsg_AlarmInputSourceSignal_Start".equalsIgnoreCase(msgType)) {
            // A second type, read from msgJson by AppBridgeUtilsKt.getMsgType, refines the start
            // signal. With AreaArmModeChange, only the defence status is updated, both on the
            // queried device entity and in DeviceDao.
            if ("AreaArmModeChange".equalsIgnoreCase(AppBridgeUtilsKt.getMsgType(msgJson))) {
                RouterProviders.getDeviceAddProvider().queryDevice(bean.getMsgDeviceId(), true, (deviceEntity) -> {
                    deviceEntity.changeAlarmDefenceStatus(bean.getAlarmDefenceStatus());
                    DeviceDao.getCurrentUserInstance().updateDefenceStatus(deviceEntity.getSn(), bean.getAlarmDefenceStatus());
                    return null;
                });
                return true;
            }
            try {
                if ("gwMsg_AlarmInputSourceSignal_Start".equalsIgnoreCase(AppBridgeUtilsKt.getMsgType(msgJson))) {
                    // statusChangeObj is read as a string and parsed again. If the key is missing,
                    // optString gives "", the constructor throws JSONException, and that is
                    // rethrown as a RuntimeException that leaves this method.
                    JSONObject statusChangeObj = new JSONObject(msgJson.optString("statusChangeObj"));
                    JSONObject status = statusChangeObj.optJSONObject("status");
                    if (status != null) {
                        String key = status.optString("key");
                        String value = "";
                        // Only the "electric" and "wifiIntensity" keys give a value. Any other key
                        // leaves value empty, so no event or update carries data, and the code
                        // goes on to the defence-status update below.
                        if (key.equals("electric")) {
                            value = status.optString("value");
                        } else if (key.equals("wifiIntensity")) {
                            value = status.optString("value");
                        }
                        // A device unknown to DeviceManager gets only an EventBus event carrying
                        // the value. A known device has its entity and its DeviceDao row updated
                        // inside the queryDevice callback instead.
                        if (DeviceManager.instance.findDevice(bean.getMsgDeviceId()) == null) {
                            Bundle bundle = new Bundle();
                            if (key.equals("electric")) {
                                bundle.putString("electric", value);
                                bundle.putString("deviceId", bean.getMsgDeviceId());
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("push_status_key_electric", bundle));
                            } else if (key.equals("wifiIntensity")) {
                                bundle.putString("wifiintensity", value);
                                bundle.putString("deviceId", bean.getMsgDeviceId());
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("push_status_key_wifiintensity", bundle));
                            }
                        } else {
                            // The lambda needs an effectively final copy because value is assigned
                            // more than once above.
                            String finalValue = value;
                            RouterProviders.getDeviceAddProvider().queryDevice(bean.getMsgDeviceId(), true, (deviceEntity) -> {
                                if (key.equals("electric")) {
                                    deviceEntity.setElectricQuantity(Integer.parseInt(finalValue));
                                    DeviceDao.getCurrentUserInstance().updateElectric(deviceEntity.getSn(), finalValue);
                                } else if (key.equals("wifiIntensity")) {
                                    deviceEntity.setSignalIntensity(Integer.parseInt(finalValue));
                                    DeviceDao.getCurrentUserInstance().updateSignalIntensity(deviceEntity.getSn(), finalValue);
                                }
                                return null;
                            });
                        }
                        // A non-empty value means the status push is consumed. With an empty
                        // value, or with no "status" object, execution reaches the defence-status
                        // update below.
                        if (!TextUtils.isEmpty(value)) {
                            return true;
                        }
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Same test as above, so whenever the refined type is the start signal, the method
            // returns true here and never reaches the door-state event. The door branch runs only
            // when the refined type is something else.
            if ("gwMsg_AlarmInputSourceSignal_Start".equalsIgnoreCase(AppBridgeUtilsKt.getMsgType(msgJson))) {
                RouterProviders.getDeviceAddProvider().queryDevice(bean.getMsgDeviceId(), true, (deviceEntity) -> {
                    deviceEntity.changeAlarmDefenceStatus(bean.getAlarmDefenceStatus());
                    DeviceDao.getCurrentUserInstance().updateDefenceStatus(deviceEntity.getSn(), bean.getAlarmDefenceStatus());
                    return null;
                });
                return true;
            }
            // Plain start signal: the door is reported as on, together with the room id and door
            // status, as an ARC_DOOR_STATE event.
            alarmBundle.putString("door_state", "on");
            alarmBundle.putString("room_id", bean.getRoomId());
            alarmBundle.putString("room_door_status", bean.getDoorStatus());
            new DMSSCommonEvent(DMSSCommonEvent.ARC_DOOR_STATE, alarmBundle).notifyEvent();
            return true;
        } else if ("gwMsg_AlarmInputSourceSignal_Stop".equalsIgnoreCase(msgType)) {
            // Stop signal mirrors the start case and reports the door as off.
            alarmBundle.putString("door_state", "off");
            alarmBundle.putString("room_id", bean.getRoomId());
            alarmBundle.putString("room_door_status", bean.getDoorStatus());
            new DMSSCommonEvent(DMSSCommonEvent.ARC_DOOR_STATE, alarmBundle).notifyEvent();
            return true;
        } else if ("gwMsg_InputSilentSignal_Start".equalsIgnoreCase(msgType) || "gwMsg_InputSilentSignal_Stop".equalsIgnoreCase(msgType)) {
            // The silent-input event also carries the message type, so that one event can tell
            // start from stop, and the external sensor channel.
            alarmBundle.putString("deviceId", bean.getMsgDeviceId());
            alarmBundle.putString("alarmPartSN", bean.getMsgSensorSN());
            alarmBundle.putString("msg_type", msgType);
            alarmBundle.putInt("external_sensor_ex_channel", bean.getExChannel());
            new DMSSCommonEvent(DMSSCommonEvent.ARC_ALARM_STATE, alarmBundle).notifyEvent();
            return true;
        } else if ("gwMsg_AlarmInputSourceSignalDoorStatus_open".equalsIgnoreCase(msgType) || "gwMsg_AlarmInputSourceSignalDoorStatus_closed".equalsIgnoreCase(msgType)) {
            alarmBundle.putString("room_id", bean.getRoomId());
            alarmBundle.putString("room_door_status", bean.getDoorStatus());
            new DMSSCommonEvent(DMSSCommonEvent.ARC_ROOM_DOOR_STATE, alarmBundle).notifyEvent();
            return true;
        } else if ("gwMsg_Capability_Updated".equalsIgnoreCase(msgType)) {
            new DMSSCommonEvent(DMSSCommonEvent.UPGRADE_SUCCESS).notifyEvent();
            return true;
        } else if ("closeCamera".equalsIgnoreCase(msgType) || "openCamera".equalsIgnoreCase(msgType)) {
            Bundle bundle = new Bundle();
            bundle.putString("privacy_mode_status", msgType);
            bundle.putString("devSN", bean.getMsgDeviceId());
            bundle.putString("channelNum", bean.getMsgChannelId());
            new DMSSCommonEvent(DMSSCommonEvent.PRIVACY_MODE_UPDATE, bundle).notifyEvent();
            return true;
        } else if ("realstreamResolution".equalsIgnoreCase(msgType)) {
            return true;
        } else if ("sleepCountdown".equalsIgnoreCase(msgType)) {
            return true;
        } else if ("diskCheckSuccess".equalsIgnoreCase(msgType) || "transfer_StorageFileSystemCheckSuccess".equalsIgnoreCase(msgType)) {
            Bundle bundle = new Bundle();
            bundle.putString("sdcard_check_result", "1");
            bundle.putString("devSN", bean.getMsgDeviceId());
            new SdcardCheckEvent(bundle).notifyEvent();
            return false;
        } else if ("diskCheckFail".equalsIgnoreCase(msgType) || "transfer_StorageFileSystemCheckFailed".equalsIgnoreCase(msgType)) {
            Bundle bundle = new Bundle();
            bundle.putString("sdcard_check_result", "0");
            bundle.putString("devSN", bean.getMsgDeviceId());
            new SdcardCheckEvent(bundle).notifyEvent();
            clearStorageRemindTag();
            return false;
        } else if ("greyConfig".equalsIgnoreCase(msgType)) {
            new DMSSCommonEvent(DMSSCommonEvent.GREY_CONFIG).notifyEvent();
            return true;
        } else if ("updatePermission".equalsIgnoreCase(msgType)) {
            if (bean.getPermissionObj() != null) {
                for (int i = 0; i < bean.getPermissionObj().size(); i++) {
                    AppNotificationBean.PermissionBean permissionBean = bean.getPermissionObj().get(i);
                    if (permissionBean != null && permissionBean.getDeviceId() != null && !"".equals(permissionBean.getDeviceId())) {
                        RouterProviders.getDeviceAddProvider().queryDevice(permissionBean.getDeviceId(), true, (deviceEntity) -> {
                            if (deviceEntity != null && deviceEntity.getDeviceStatus() != null && deviceEntity.getDeviceStatus().getReceiveShare() != null) {
                                LogUtil.d("SharerFactory", "查看权限变化.id:" + deviceEntity.getDeviceId());
                                deviceEntity.getDeviceStatus().getReceiveShare().setSharePermission(permissionBean.getPermissionFunctions());
                            }
                            return null;
                        });
                    }
                }
                ThreadPool.getInstance().execute(() -> {
                    for (int i = 0; i < bean.getPermissionObj().size(); i++) {
                        AppNotificationBean.PermissionBean permissionBean = bean.getPermissionObj().get(i);
                        if (permissionBean != null && permissionBean.getDeviceId() != null && !"".equals(permissionBean.getDeviceId())) {
                            DeviceDao dbDevice = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(),
                                    AppManager2.getUserProvider().getUsername(3));
                            if (dbDevice != null) {
                                dbDevice.updateSharePermission(permissionBean.getDeviceId(), permissionBean.getPermissionFunctions());
                            }
                            ChannelDao dbChannel = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(),
                                    AppManager2.getUserProvider().getUsername(3));
                            if (dbChannel != null) {
                                dbChannel.updateDeviceShareFunction(permissionBean.getDeviceId(), permissionBean.getPermissionFunctions());
                            }
                        }
                    }
                    ThreadPool.getInstance().getMainHandler().post(() -> {
                        EventBus.getDefault().post(new DeviceUpdatePermissionEvent("", bean.getPermissionObj()));
                    });
                });
            }
            return true;
        } else if ("updateChannelPermission".equalsIgnoreCase(msgType)) {
            // All work runs on the thread pool. The channel permission JSON string is parsed with
            // GsonUtils, and each channel with a non-null id is updated in ChannelDao. The event
            // is posted whenever the string is non-null, even if parsing gave null. Exceptions are
            // only printed. true is returned before the background work finishes.
            ThreadPool.getInstance().execute(() -> {
                try {
                    if (bean.getChannelPermissionObj() != null) {
                        UpdateChannelPermission.ChannelPermissionObj channelPermissionObj = GsonUtils.INSTANCE.fromJson(bean.getChannelPermissionObj(), UpdateChannelPermission.ChannelPermissionObj.class);
                        if (channelPermissionObj != null && channelPermissionObj.getDeviceId() != null) {
                            if (channelPermissionObj.getChannelPermissionList() != null) {
                                for (int i = 0; i < channelPermissionObj.getChannelPermissionList().size(); i++) {
                                    UpdateChannelPermission.ChannelPermissionObj.ChannelPermission channelPermission = channelPermissionObj.getChannelPermissionList().get(i);
                                    if (channelPermission != null && channelPermission.getChannelId() != null) {
                                        ChannelDao channelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getUserProvider().getUsername(3));
                                        if (channelDao != null) {
                                            LogUtil.d("SharerFactory", "查看权限变化.getChannelId:" + channelPermission.getChannelId());
                                            channelDao.updateChanneSharePermission(channelPermissionObj.getDeviceId(), channelPermission.getChannelId(), channelPermission.getPermission());
                                        }
                                    }
                                }
                            }
                        }
                        UpdateChannelPermission.ChannelPermissionObj finalChannelPermissionObj = channelPermissionObj;
                        ThreadPool.getInstance().getMainHandler().post(() -> {
                            EventBus.getDefault().post(new ChannelDeviceUpdatePermissionEvent("", finalChannelPermissionObj));
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Copies only the keys that are present, so absent fields keep the bean's defaults. getString
     * turns numbers into text, but getInt and getLong throw JSONException on non-numeric values,
     * and the caller treats that as an unreadable message. msgDeviceTime is multiplied by 1000
     * before formatting, just as when the "::" string is built.
     */
    private AppNotificationBean parseNotificationBean(JSONObject obj) throws JSONException {
        AppNotificationBean bean = new AppNotificationBean();
        if (obj.has("msgId")) {
            bean.setMsgId(obj.getString("msgId"));
        }
        if (obj.has("msgDeviceName")) {
            bean.setMsgDeviceName(obj.getString("msgDeviceName"));
        }
        if (obj.has("msgChannelName")) {
            bean.setMsgChannelName(obj.getString("msgChannelName"));
        }
        if (obj.has("msgDeviceId")) {
            bean.setMsgDeviceId(obj.getString("msgDeviceId"));
        }
        if (obj.has("msgChannelId")) {
            bean.setMsgChannelId(obj.getString("msgChannelId"));
        }
        if (obj.has("msgType")) {
            bean.setMsgType(obj.getString("msgType"));
        }
        if (obj.has("msgDeviceTime")) {
            bean.setMsgDeviceTime(TimeUtils.stringFormat(obj.getLong("msgDeviceTime") * 1000));
        }
        if (obj.has("msgNickName")) {
            bean.setMsgNickName(obj.getString("msgNickName"));
        }
        if (obj.has("msgSensorName")) {
            bean.setMsgSensorName(obj.getString("msgSensorName"));
        }
        if (obj.has("msgAreaName")) {
            bean.setMsgAreaName(obj.getString("msgAreaName"));
        }
        if (obj.has("msgSensorSN")) {
            bean.setMsgSensorSN(obj.getString("msgSensorSN"));
        }
        if (obj.has("fileAddrExtensionType")) {
            bean.setFileAddrExtensionType(obj.getString("fileAddrExtensionType"));
        }
        if (obj.has("srcImageArray")) {
            bean.setSrcImageArray(obj.getString("srcImageArray"));
        }
        if (obj.has("snapUploadStatus")) {
            bean.setSnapUploadStatus(obj.getString("snapUploadStatus"));
        }
        if (obj.has("eventId")) {
            bean.setEventId(obj.getString("eventId"));
        }
        if (obj.has("sound")) {
            bean.setSound(obj.getString("sound"));
        }
        if (obj.has("msgDesc")) {
            bean.setMsgDesc(obj.getString("msgDesc"));
        }
        if (obj.has("alarmType")) {
            bean.setAlarmType(obj.getString("alarmType"));
        }
        if (obj.has("alarmCode")) {
            bean.setAlarmCode(obj.getInt("alarmCode"));
        }
        if (obj.has("doorStatus")) {
            bean.setDoorStatus(obj.getString("doorStatus"));
        }
        if (obj.has("roomId")) {
            bean.setRoomId(obj.getString("roomId"));
        }
        if (obj.has("remark")) {
            bean.setRemark(obj.getString("remark"));
        }
        if (obj.has("exChannel")) {
            bean.setExChannel(obj.getInt("exChannel"));
        }
        if (obj.has("status")) {
            bean.setStatus(obj.getInt("status"));
        }
        if (obj.has("statusChangeObj")) {
            // The defence status is taken from statusChangeObj by AppBridgeUtilsKt rather than
            // read directly here.
            AppBridgeUtilsKt.updateAlarmDefenceStatus(obj, bean);
        }
        if (obj.has("messageId")) {
            bean.setMessageId(obj.getString("messageId"));
        }
        if (obj.has("deviceCatalog")) {
            bean.setDeviceCatalog(obj.getString("deviceCatalog"));
        }
        if (obj.has("filePath")) {
            bean.setFilePath(obj.getString("filePath"));
        }
        // Each array entry is cast to JSONObject. Any failure, such as an entry that is not an
        // object, is caught here and leaves permissionObj unset, while the other fields are kept.
        if (obj.has("permissionObj")) {
            try {
                JSONArray jsonArray = obj.getJSONArray("permissionObj");
                List<AppNotificationBean.PermissionBean> permissionBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.get(i) != null) {
                        AppNotificationBean.PermissionBean permissionBean = new AppNotificationBean.PermissionBean();
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        if (jsonObject.has("functions")) {
                            permissionBean.setPermissionFunctions(jsonObject.getString("functions"));
                        }
                        if (jsonObject.has("deviceId")) {
                            permissionBean.setDeviceId(jsonObject.getString("deviceId"));
                        }
                        permissionBeans.add(permissionBean);
                    }
                }
                bean.setPermissionObj(permissionBeans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obj.has("channelPermissionObj")) {
            bean.setChannelPermissionObj(obj.getString("channelPermissionObj"));
        }

        // Keeps the full source JSON on the bean so that consumers can read fields not copied
        // above.
        bean.setMsgJsonStr(obj.toString());
        return bean;
    }

    /**
     * Resets the storage reminder flag to an empty string. It is called only when an SD card check
     * fails.
     */
    private void clearStorageRemindTag() {
        SPUtils.put("storage_remind_tag", "");
    }
}
