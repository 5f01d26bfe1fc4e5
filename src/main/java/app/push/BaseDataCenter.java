/*
 * Defines the common path for incoming push messages. handleMessage has the subclass parse the
 * string, extracts display text with parsePushBean, and drops messages that do not belong or that
 * are call-control messages. It then notifies or dispatches, saves the message and broadcasts a
 * message-center event. State lives in instance fields: msgHolder is replaced for each message,
 * while notificationBean and pushMsg come from setters and must be set before handleMessage for
 * cloud messages.
 */
package app.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import alarm.AlarmKeyManager;

import session.AppManager2;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.common.ReceivePushMsgBean;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.db.PushMsgHolder;

import app.res5.ActivityStack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息数据处理中心抽象类
 * 
 */
public abstract class BaseDataCenter {
	/**
	 * This starting holder is replaced by the first handleMessage call.
	 */
	protected PushMsgHolder msgHolder = new PushMsgHolder();
	protected AppNotificationBean notificationBean;
	/**
	 * Holds the title and content that parsePushBean found for the current message. Subclasses may
	 * prefer these over their own text.
	 */
	protected ReceivePushMsgBean receiveMsgBean;
	/**
	 * The raw cloud push JSON. For cloud devices it is parsed in place of msg and saved as is.
	 */
	protected String pushMsg;

	/**
	 * 处理呼叫挂断、接听的消息：发送呼叫事件并取消铃声通知
	 * 
	 * @param context
	 * @return 已作为呼叫消息处理时返回true
	 */
	private boolean handleCallMsg(Context context) {
		LogHelper.i("nxw_type", msgHolder.mStrAlarmType, null);
		// "CallNoAnswered" only records flags keyed by UID. It then falls through to return false,
		// so a normal notification follows.
		if (msgHolder.mStrAlarmType.equals("CallNoAnswered")) {
			ActivityStack.getInstance().getCallAnsweredMap().put(msgHolder.mStrUID, false);
			ActivityStack.getInstance().getCallHangupMap().put(msgHolder.mStrUID, true);
		}
		// "IgnoreInvite" is matched case-sensitively; the other two types ignore case.
		if (msgHolder.mStrAlarmType.equals("IgnoreInvite") || msgHolder.mStrAlarmType.equalsIgnoreCase("callhangup")
				|| msgHolder.mStrAlarmType.equalsIgnoreCase("transfer_IgnoreInvite")) {
			ActivityStack.getInstance().getCallHangupMap().put(msgHolder.mStrUID, false);
			Bundle bundle = new Bundle();
			bundle.putString("deviceId", msgHolder.mStrUID);
			bundle.putBoolean("isCloud", msgHolder.ismIsCloud());
			bundle.putString("alarmType", msgHolder.mStrAlarmType);
			if (!TextUtils.isEmpty(msgHolder.mVTHCallId)) {
				bundle.putString("vthCallId", msgHolder.mVTHCallId);
			}
			CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.CALLING_HUNGUP_MSG_RECEIVED, bundle);
			// With a null context the notification is not cancelled, but the method still returns
			// true and handling stops.
			if (context != null) {
				LogUtil.d("blue", "cancel notification, msgType = " + msgHolder.mStrAlarmType);
				NotificationExtKt.cancelRingNotification(context);
			}
			return true;
		} else if (msgHolder.mStrAlarmType.equalsIgnoreCase("callAnswer")) {
			Bundle bundle = new Bundle();
			bundle.putString("deviceId", msgHolder.mStrUID);
			bundle.putBoolean("isCloud", msgHolder.ismIsCloud());
			bundle.putString("alarmType", msgHolder.mStrAlarmType);
			if (!TextUtils.isEmpty(msgHolder.mVTHCallId)) {
				bundle.putString("vthCallId", msgHolder.mVTHCallId);
			}
			CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.CALLING_ANSWERED, bundle);
			if (context != null) {
				LogUtil.d("blue", "cancel notification, msgType = " + msgHolder.mStrAlarmType);
				NotificationExtKt.cancelRingNotification(context);
			}
			return true;
		}
		return false;
	}

	/**
	 * 解析推送消息串中的标题和内容：优先使用customKey中的多语言key，否则使用alert中的明文字段
	 * @param cloudPush：平台推送的未解析的消息串
	 *
	 * @return 解析得到的标题和内容
	 */
	public static ReceivePushMsgBean parsePushBean(String cloudPush, Context mContext) {
		ReceivePushMsgBean receivePushMsgBean = new ReceivePushMsgBean();
		try {
			JSONObject jsonObject = new JSONObject(cloudPush);
			// This flag becomes true only when the i18nContent key resolves to a non-zero string
			// resource. Once true, it blocks both alert fallbacks below.
			boolean isUseCustomKey = false;
			if(jsonObject.has("customKey")) {
				String customKey = jsonObject.getString("customKey");
				// customKey holds JSON encoded as a string, so it is parsed a second time.
				JSONObject jsonObject1 = new JSONObject(customKey);
				if (jsonObject1.has("i18nContent")) {
					JSONObject i18nContent = jsonObject1.getJSONObject("i18nContent");
					String content = "";
					if(i18nContent.has("key")) {
						String key = i18nContent.getString("key");
						int stringId = StringUtility.getStringResource(mContext, key);
						if(stringId != 0) {
							isUseCustomKey = true;
							content = mContext.getString(stringId);
							receivePushMsgBean.setContent(content);
						}
					}

					if(i18nContent.has("params")) {
						JSONObject params = i18nContent.getJSONObject("params");
						Map<String, String> paramMap = StringUtility.traverseJSONObject(params);
						// Params apply only when the key resolved. With a timestamp, the filled
						// template becomes the title and the content becomes the formatted time. A
						// non-numeric timestamp throws NumberFormatException, which ends parsing
						// and is logged like a JSON error.
						if(isUseCustomKey) {
							String handle = StringUtility.replaceTemplateJsonObj(content, paramMap);
							if(params.has("timestamp")) {
								receivePushMsgBean.setTitle(handle);
								String timeStamp = params.getString("timestamp");
								String shortTime = TimeUtils.long2String4Local(Long.parseLong(timeStamp), "dd/MMM/yyyy HH:mm:ss");
								receivePushMsgBean.setContent(shortTime);
							} else {
								receivePushMsgBean.setContent(handle);
							}
						}
					}
				}

				// i18nTitle runs after i18nContent, so it overrides the timestamp title. If the
				// content key did not resolve, the alert title below overrides it in turn.
				if (jsonObject1.has("i18nTitle")) {
					JSONObject i18nTitle = jsonObject1.getJSONObject("i18nTitle");
					if (i18nTitle.has("key")) {
						String key = i18nTitle.getString("key");
						int strID = StringUtility.getStringResource(mContext, key);
						if (strID != 0) {
							receivePushMsgBean.setTitle(mContext.getString(strID));
						}
					}
				}
			}

			if (jsonObject.has("alert")) {
				JSONObject alert = jsonObject.getJSONObject("alert");
				if (alert.has("body")) {
					String body = alert.getString("body");
					if(!isUseCustomKey) { //没有可用的多语言内容时，采用明文字段
						receivePushMsgBean.setContent(body);
					}
				}

				if (alert.has("title")) {
					String body = alert.getString("title");
					if(!isUseCustomKey) { //没有可用的多语言内容时，采用明文字段
						receivePushMsgBean.setTitle(body);
					}
				}
			}
		} catch (JSONException | NumberFormatException e) {
			LogHelper.e("c2dm", "parseBean error=" + e.getMessage(), null);
		}
		return receivePushMsgBean;
	}

	/**
	 * 消息中心统一消息处理
	 * @param context
	 * @param msg
	 * @param type type[0]为1时调用dispatchMessage，否则调用showNotification
	 */
	public void handleMessage(Context context, String msg, int... type) {
		LogUtil.i("msg", "BaseDataCenter msg = " + msg);
		// The subclass builds a new holder, which replaces the shared field.
		msgHolder = parseMessage(msg);
		// Local messages parse msg itself, so a "::"-format string gives an empty bean. Cloud
		// messages parse pushMsg instead.
		if (!msgHolder.ismIsCloud()) { //非云设备
			receiveMsgBean = parsePushBean(msg, context);
		} else {
			receiveMsgBean = parsePushBean(pushMsg, context);
		}

		LogUtil.i("msg", "BaseDataCenter msgHolder.mIsBelong = " + msgHolder.mIsBelong);

		// 如果消息接收的设备不属于本APP，则不对消息做任何处理
		if (!msgHolder.mIsBelong) {
			return;
		}

		// 呼叫相关的消息已处理，不再继续
		if (handleCallMsg(context)) {
			return;
		}

		String msgStr = buildMsgString(context);

		// Missing varargs or a type[0] other than 1 both lead to showNotification.
		if (type != null && type.length > 0 && type[0] == 1) {
			dispatchMessage(context, msgStr);
		} else {
			showNotification(context, msgStr);
		}

		if (!msgHolder.ismIsCloud()) {
			msgHolder.setmOriginalMsg(msg);
			msgHolder.setmParseMsg(msgStr);

			msgHolder.setmBelongType(DeviceManager.instance().getDeviceType(msgHolder.getmStrUID()));

			LogHelper.d("blue", "PushMsgManager channelEventsCount = " + AlarmKeyManager.getInstance().getChannelEventsCount(
					msgHolder.getmStrUID(), msgHolder.getmStrChnNum()) + "StrUID = " + msgHolder.getmStrUID() + "StrChnNum = " + msgHolder.getmStrChnNum(), null);

			// These alarm types, and devices of belong type 2 or 3, are recorded and saved under
			// channel "-10000" instead of their own channel.
			if (msgHolder.getmStrAlarmType().equals("StorageNotExist")
					|| msgHolder.getmStrAlarmType().equals("StorageLowSpace")
					|| msgHolder.getmStrAlarmType().equals("StorageFailure")
					|| msgHolder.getmStrAlarmType().equals("BatteryLowPower")
					|| msgHolder.getmStrAlarmType().equals("AlarmBoxAlarm")
					|| msgHolder.getmStrAlarmType().contains("ProfileAlarmTransmit")
					|| msgHolder.getmStrAlarmType().equals("AlarmLocal")
					|| msgHolder.getmBelongType() == 2
					|| msgHolder.getmBelongType() == 3) {
				msgHolder.setmStrChnNum("-10000");
			}
			AlarmKeyManager.getInstance().record(msgHolder);

			// A failed save is logged and ignored, so the broadcast below still happens.
			try {
				AppManager2.getPushMsgManager().saveHolder(msgHolder);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				// 设备上下线的消息不保存
				if (!isDeviceStatusMsg(msgHolder.getmStrAlarmType())) {
					AppManager2.getPushMsgManager().savePushMsg(pushMsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Both local and cloud messages reach this broadcast, which carries the final holder.
		Bundle bundle = new Bundle();
		bundle.putSerializable("msgHolder", msgHolder);
		new MessageCenterEvent("message_center_receive_action", bundle).notifyEvent();
	}

	/**
	 * judge if the msgType is device online or offline
	 * 
	 * @param msgType
	 * @return
	 */
	protected boolean isDeviceStatusMsg(String msgType) {
		// Matches "online" and "offline" ignoring case; null returns false.
		return "online".equalsIgnoreCase(msgType) || "offline".equalsIgnoreCase(msgType);
	}

	/**
	 * 判断是否为呼叫类型的消息
	 * 
	 * @param msgType
	 * @return
	 */
	protected boolean isCallMsgType(String msgType) {
		// Null or empty types are not call messages.
		if (TextUtils.isEmpty(msgType)) {
			return false;
		}

		return (msgType.equalsIgnoreCase("CallEvent")
				|| msgType.equalsIgnoreCase("CallBellEvent")
				|| msgType.equalsIgnoreCase("IgnoreInvite")
				|| msgType.equalsIgnoreCase("transfer_IgnoreInvite")
				|| msgType.equalsIgnoreCase("callAnswer")
				|| msgType.equalsIgnoreCase("callhangup")
				|| msgType.equalsIgnoreCase("CallNoAnswered")
				|| msgType.equalsIgnoreCase("NoAnswerCall"));
	}

	public void setNotificationBean(AppNotificationBean notificationBean) {
		this.notificationBean = notificationBean;
	}

	public void setPushMsg(String pushMsg) {
		this.pushMsg = pushMsg;
	}

	protected abstract void dispatchMessage(Context context, String msgStr);
	protected abstract String buildMsgString(Context context);
	protected abstract PushMsgHolder parseMessage(String message);
	protected abstract void showNotification(Context context, String msgStr);
}
