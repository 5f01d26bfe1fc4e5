/*
 * Turns "::"-separated alarm-box push strings into a PushMsgHolder, stores them as message records
 * and shows a system notification. BaseDataCenter.handleMessage drives the calls in a fixed order:
 * parseMessage fills the inherited msgHolder, then buildMsgString and showNotification read that
 * same holder. They also read the notificationBean and receiveMsgBean held in the base class. A
 * single instance from getInstance is shared, so these fields carry over from one message to the
 * next. A UID with no local device is looked up as a cloud device by serial and rebuilt as a
 * Device.
 */
package app.push;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.ralbera.AppResourceHelper;

import app.res5.ActivityStack;
import com.ralrevel.add_device.StringResourceIds;

import session.AppManager2;

import alarm.AlarmPartManager;
import alarm.MessageStore;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.phone.push.PretreatmentMessageActivity;
import com.mm.db.Messages;
import com.mm.db.PushMsgHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AlarmBox数据处理中心
 * 
 */
public class AlarmBoxDataCenter extends BaseDataCenter {
	private Object lock = new Object();

	private static AlarmBoxDataCenter instance;

	private AlarmBoxDataCenter() {
		LogHelper.d("C2DM", "AlarmBoxDataCenter()", null);
	}

	/**
	 * Creates the shared instance on first use. The method is synchronized on the class, so two
	 * threads calling it at once still get one object.
	 */
	public synchronized static AlarmBoxDataCenter getInstance() {
		if (instance == null) {
			instance = new AlarmBoxDataCenter();
		}

		return instance;
	}

	@Override
	protected void dispatchMessage(Context context, String msg) {
		showNotification(context, msg);
	}

	@Override
	protected String buildMsgString(Context context) {
		// 格式"设备名::uid::通道号::消息类型::接受时间::消息ID"
		String msg = msgHolder.mStrDevName + "::" + msgHolder.mStrUID + "::" + msgHolder.mStrChnNum + "::" + msgHolder.mStrAlarmType + "::" + msgHolder.mStrDateTime + "::" + msgHolder.mMessageID;
		return msg;
	}

	@Override
	protected PushMsgHolder parseMessage(String message) {
		PushMsgHolder msgHolder = new PushMsgHolder();
		// The regex matches the literal "::||" that comes before the JSON tail. For
		// "Hub::ABC::0::AlarmLocal::t::||{...}", content[0] is "Hub::ABC::0::AlarmLocal::t" and
		// content[1] is "{...}". The next split yields name, UID, channel, type and time at
		// indexes 0 to 4.
		String[] content = message.split("::\\|\\|");
		String[] msgFragment = content[0].split("::");
		//数据格式:设备名称::UID::通道号::消息类型::接受时间::||json字段

		Device device = DeviceManager.instance().getDeviceByUID(msgFragment[1]);
		// The same second fragment serves as the local UID and as the cloud serial number.
		if (device == null) { //如果没有找到，是不是cloud类型的设备
			DeviceDao vdpDao = DeviceDao.getInstance(AppManager2.getEnvironment().getContext(),
					AppManager2.getAccountProvider().getUsername(3));
			DeviceEntity vdpEntity = vdpDao.getDeviceBySN(msgFragment[1]);
			// Only cloud entries of device type 11 become a Device. Any other entry just lends its
			// type to mDevType, leaves device null and ends in the not-belonging branch.
			if (vdpEntity != null && vdpEntity.getDeviceType() == 11) {

				device = vdpEntity.toDevice();

				// The serial is stored as the ip. The ip later becomes the message's device SN and
				// the key for alarm-part lookups.
				device.setIp(vdpEntity.getSN());
				device.setType(2);
				// Cloud ids are moved up by 1000000 in mDeviceId; for example, cloud id 42 becomes
				// 1000042.
				device.setId(vdpEntity.getId() + 1000000);
				device.setAlarm(true);
				device.setFromCloud(true);
				msgHolder.mIsCloud = true;
			}
			if (vdpEntity != null) {
				msgHolder.mDevType = vdpEntity.getDeviceType();
			}
		}

		msgHolder.mDevice = device;
		// Only device types 2 and 3 are processed. A null device or any other type falls through
		// with mIsBelong false.
		if (device != null && (device.getType() == 2 || device.getType() == 3)) {
			// A device with alarms turned off returns early: mDevice is set, but nothing is stored
			// and no other fields are filled.
			if (!device.isAlarm()) {
				msgHolder.mIsBelong = false;
				return msgHolder;
			}
			LogHelper.i("alarmbox", message, null);
			Messages messagesBean = new Messages();
			messagesBean.setDeviceSN(device.getIp());
			messagesBean.setDeviceName(msgFragment[0]);
			messagesBean.setUid(msgFragment[1]);

			if (device.getType() == 3) {
				// The JSON tail is read only for type 3. If EventDetail, Means or Index is
				// missing, a JSONException marks the message as not belonging and parsing stops
				// without storing it.
				if (content.length == 2) {
					try {
						JSONObject jsonObject = new JSONObject(content[1]);
						JSONObject eventDetail = jsonObject.getJSONObject("EventDetail");
						if (eventDetail != null) {
							msgHolder.mMeans = eventDetail.getString("Means");
							msgHolder.mZoneNo = eventDetail.getInt("Index");
						}
					} catch (JSONException e) {
						msgHolder.mIsBelong = false;
						e.printStackTrace();
						LogHelper.d("C2DM", "json error", null);
						return msgHolder;
					}
				}
				// Areas are stored one-based: channel fragment "0" becomes area 1. The nested
				// assignment also copies the value into mAreaNo for the title. A non-numeric
				// channel throws NumberFormatException out of parseMessage.
				messagesBean.setAreaNo((msgHolder.mAreaNo = Integer.valueOf(msgFragment[2]) + 1));
				messagesBean.setZoneNo(msgHolder.mZoneNo);
				messagesBean.setMeans(msgHolder.mMeans);
			} else if (device.getType() == 2) {
				// For type 2 the channel stays zero-based and no area or zone is set.
				messagesBean.setChannelNum(Integer.valueOf(msgFragment[2]));
			}
			messagesBean.setAlarmType(msgFragment[3]);
			messagesBean.setAlarmTime(msgFragment[4]);

			// The insert and the sequence read happen only while logged in. The id is read right
			// after the insert.
			if (AppManager2.getAppProvider().isLoggedIn()) {
				MessageStore.getInstance().insert(messagesBean);
				msgHolder.mMessageID = DBHelper.instance().getSequence("messages");
			}
			msgHolder.mStrDevName = msgFragment[0];
			msgHolder.mStrUID = msgFragment[1];
			msgHolder.mStrChnNum = msgFragment[2];
			msgHolder.mDeviceId = device.getId();
			msgHolder.mRealChannelNum = Integer.valueOf(msgFragment[2]);
			msgHolder.mStrAlarmType = msgFragment[3];
			msgHolder.mStrDateTime = msgFragment[4];
			msgHolder.mIsBelong = true;

			// A cloud device counts as belonging only while a cloud token exists. An empty token
			// makes handleMessage drop the message.
			if (device.isFromCloud()) {
				if (!TextUtils.isEmpty(AppManager2.getCloudProvider().getCloudToken())) {
					msgHolder.mIsBelong = true;
				} else {
					msgHolder.mIsBelong = false;
				}
			}
		} else {
			LogHelper.i("info", "message is null or not belong", null);
			msgHolder.mIsBelong = false;
		}
		return msgHolder;
	}

	@TargetApi(16)
	@Override
	protected void showNotification(Context context, String message) {
		String title;
		String content;
		// mIsCloud is set only for type-11 cloud entries. This branch calls getMsgType on
		// notificationBean without a null check, so setNotificationBean must run first.
		if (msgHolder.mIsCloud) { // 云设备的消息
			title = StringUtility.arcMsgStr(context, super.notificationBean, true);

			String messageID = notificationBean.getMsgType();
			// Remote or remote-control arm and disarm changes, including the forced variants, fire
			// an area refresh event.
			if (messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_RemoteControl_Arm_T") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_RemoteControl_DisArm") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_RemoteControl_Arm_p1") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_Remote_Arm_T") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_Remote_Arm_p1") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_Remote_DisArm") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_Remote_Arm_p1_Force") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_Remote_Arm_T_Force") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_RemoteControl_Arm_p1_Force") ||
					messageID.equalsIgnoreCase("gwMsg_AreaArmModeChange_RemoteControl_Arm_T_Force")) {
				new DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent();
			}

			// Local sensor and emergency-call alarms post a room alarm icon event that carries the
			// whole notification bean.
			if (messageID.equalsIgnoreCase("gwMsg_AlarmLocal_PassiveInfrared")
					|| messageID.equalsIgnoreCase("gwMsg_AlarmLocal_DoorMagnetism_Start")
					|| messageID.equalsIgnoreCase("gwMsg_AlarmLocal_ExAlarmIn_Start")
					|| messageID.equalsIgnoreCase("gwMsg_RCEmergencyCall_Start")
					|| messageID.equalsIgnoreCase("gwMsg_ModuleLost_DisableTamperRestored")
					|| messageID.equalsIgnoreCase("gwMsg_RCEmergencyCall_Intrusion_Start")
					|| messageID.equalsIgnoreCase("gwMsg_RCEmergencyCall_Panic_Start")
					|| messageID.equalsIgnoreCase("gwMsg_RCEmergencyCall_Gas_Start")) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("notification_bean", notificationBean);
				new DeviceManagerCommonEvent("device_alarm_box_room_alarm_icon", bundle).notifyEvent();
			}
			// Both bypass reset types fire the same reset event.
			if (messageID.equalsIgnoreCase("gwMsg_BypassModeChange_Reset")
					|| messageID.equalsIgnoreCase("gwMsg_BypassModeChange_Tamper_Reset")) {
				new DeviceManagerCommonEvent("by_passed_mode_reset").notifyEvent();
			}
			// For cloud messages the body is only the time; arcMsgStr builds the title.
			content = msgHolder.mStrDateTime;

			//flutter消息处理，针对云设备的消息
			StringUtility.handleFlutterMsg(messageID, super.notificationBean);

			// Every handler gets the message type and the ids, and all of them run for every cloud
			// message.
			StringUtility.handleOnOfflineMsg(messageID, notificationBean.getMsgDeviceId(), notificationBean.getMsgChannelId(),
					notificationBean.getMsgSensorSN(), "");
			StringUtility.handleSleepMsg(messageID, notificationBean.getMsgDeviceId(), notificationBean.getMsgSensorSN());
			StringUtility.handleOnAlarmState(messageID, notificationBean.getMsgDeviceId(), notificationBean.getMsgSensorSN(), notificationBean.getExChannel());

			StringUtility.handleOnDoorState(messageID, notificationBean.getMsgDeviceId(), notificationBean.getMsgSensorSN());
			StringUtility.handleOnCameraStatus(messageID, notificationBean.getMsgDeviceId(), notificationBean.getMsgSensorSN());
			StringUtility.handleAddOrRemoveMsg(messageID, notificationBean.getMsgDeviceId(), notificationBean.getMsgSensorSN());
			StringUtility.handleChassisIntruded(messageID, notificationBean.getMsgDeviceId(), notificationBean.getMsgSensorSN());
		} else { // 本地设备的消息
			String deviceName;
			// mMeans is non-null only when the type-3 JSON tail parsed. The title then reads like
			// "Hub Area1 Zone3".
			if (msgHolder.mMeans != null) {
				deviceName = StringUtility.getAlarmStringByType(context, msgHolder.mStrAlarmType);
				String alarmZoneName = msgHolder.mStrDevName + " Area" + msgHolder.mAreaNo + " Zone" + msgHolder.mZoneNo;
				title = alarmZoneName;
			} else {
				// "AlarmLocal" without Means uses the fixed intrusion text instead of looking the
				// string up by type.
				if ("AlarmLocal".equals(msgHolder.mStrAlarmType)) {
					deviceName = context.getString(StringResourceIds.push_type_intrusion_alarm);
					title = msgHolder.mStrDevName;
				} else {
					deviceName = StringUtility.getAlarmStringByType(context, msgHolder.mStrAlarmType);
					title = msgHolder.mStrDevName;
				}
			}

			String channelName = "";
			Device device = DeviceManager.instance().getDeviceByUID(msgHolder.mStrUID);
			// Only type-2 devices get a part name, looked up by SN (the ip) and channel number.
			if (device != null && device.getType() == 2) {
				AlarmPart part = AlarmPartManager.getInstance().getAlarmPart(device.getIp(), Integer.valueOf(msgHolder.mStrChnNum));
				if (part != null) {
					channelName = part.getName();
				}
			}

			// Skips an empty name, the literal "null" and null. The equals calls are made on
			// literals, so a null name does not throw.
			if (!"".equals(channelName) && !"null".equals(channelName) && channelName != null) {
				title += " " + channelName;
			}
			content = deviceName + "\n" + msgHolder.mStrDateTime;

			// 在线离线的消息处理
			StringUtility.handleOnOfflineMsg(msgHolder.mStrAlarmType, String.valueOf(msgHolder.getmDeviceId()),
					msgHolder.getmStrChnNum(), "", "");

			// 休眠的消息处理
			StringUtility.handleSleepMsg(msgHolder.mStrAlarmType, String.valueOf(msgHolder.getmDeviceId()), "");
		}

		// The extras carry the bean and the built string so that tapping the notification can
		// reopen this message.
		Intent intent = new Intent();
		intent.putExtra("from_message_notification", true);
		intent.putExtra("appNotificationBean", notificationBean);

		intent.putExtra("type", true);
		intent.putExtra("msg", message);
		intent.putExtra("source", 10);

		// If an activity is open, the tap goes through PretreatmentMessageActivity. Otherwise it
		// starts the main activity in a cleared, new task.
		Activity topActivity = ActivityStack.getInstance().getTopActivity();
		LogHelper.d("C2DM", "activity =" + topActivity);
		if (topActivity != null) {
			intent.setClass(context, PretreatmentMessageActivity.class);
		} else {
			// 没有打开的Activity时，从通知栏启动主界面
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, AppManager2.getAppProvider().getMainActivityClass());
		}

		// Ticker and header are the app name with "Alarm" added directly after it, with no space.
		String tickerText = AppResourceHelper.getAppName(context) + "Alarm";
		String notifyTitle = AppResourceHelper.getAppName(context) + "Alarm";
		int smallIcon = AppResourceHelper.getNotificationIcon(context);
		// Title and content from parsePushBean replace the built ones only when both are
		// non-empty.
		if (receiveMsgBean != null && !TextUtils.isEmpty(receiveMsgBean.getTitle()) && !TextUtils.isEmpty(receiveMsgBean.getContent())) {
			title = receiveMsgBean.getTitle();
			content = receiveMsgBean.getContent();
		}

		// A custom sound is used only when the bean exists and names one.
		if (notificationBean == null || TextUtils.isEmpty(notificationBean.getSound())) {
			NotificationExtKt.showNotification(context, title, content, intent, smallIcon, tickerText, notifyTitle);
		} else {
			String sound = notificationBean.getSound();
			NotificationExtKt.showNotification(context, title, content, intent, smallIcon, tickerText, notifyTitle, sound, true);
		}

		// The unread count is reset to 0 unless it is already 0 or equals 3.
		int unReadCount = AppManager2.getEnvironment().getUnreadCount();
		if (!(unReadCount == 0 || unReadCount == 3)) {
			AppManager2.getEnvironment().setUnreadCount(0);
		}
	}
}
