/*
 * The data center of the alarm pushes of cameras and recorders (the push handlers' CCTV part, next
 * to DoorPushHandler and AlarmBoxDataCenter). parseMessage reads "name::uid::channel::type::time"
 * (an optional "::||" JSON tail is not needed here) and finds the device: a local one by uid, else
 * a bound cloud one by serial. Doors (types 1, 4) and alarm boxes (2, 3) belong to the other
 * centers. A held message is stored in the messages table, which gives its id.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import alarm.MessageStore;
import app.ralbera.AppResourceHelper;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.db.Messages;
import com.mm.db.PushMsgHolder;

import session.AppManager2;

public class CredentialEncoder extends BaseDataCenter {

    private static CredentialEncoder instance;

    public static synchronized CredentialEncoder getInstance() {
        if (instance == null) {
            instance = new CredentialEncoder();
        }
        return instance;
    }

    @Override
    protected void dispatchMessage(Context context, String msgStr) {
        showNotification(context, msgStr);
    }

    /**
     * "name::deviceId::channel::type::time::uid::realChannel::messageId::read::devType": the record
     * the main screen and the push event page read (device id at 1, type at 3, message id at 7,
     * read flag "0" second from the end). Cloud device ids are moved up by 1000000.
     */
    @Override
    protected String buildMsgString(Context context) {
        return msgHolder.mStrDevName + "::" + msgHolder.mDeviceId + "::" + msgHolder.mStrChnNum + "::"
                + msgHolder.mStrAlarmType + "::" + msgHolder.mStrDateTime + "::" + msgHolder.mStrUID + "::"
                + msgHolder.mRealChannelNum + "::" + msgHolder.mMessageID + "::" + "0" + "::" + msgHolder.mDevType;
    }

    @Override
    protected PushMsgHolder parseMessage(String message) {
        PushMsgHolder msgHolder = new PushMsgHolder();
        String[] content = message.split("::\\|\\|");
        String[] msgFragment = content[0].split("::");
        if (msgFragment.length < 5) {
            msgHolder.mIsBelong = false;
            return msgHolder;
        }
        Device device = DeviceManager.instance().getDeviceByUID(msgFragment[1]);
        if (device == null) {
            DeviceEntity entity = DeviceDao.getInstance(AppManager2.getAccountProvider().getContext(),
                    AppManager2.getUserProvider().getUsername(3)).getDeviceBySN(msgFragment[1]);
            if (entity != null) {
                msgHolder.mDevType = entity.getDeviceType();
                device = entity.toDevice();
                device.setId(entity.getId() + 1000000);
                device.setFromCloud(true);
            }
        }
        msgHolder.mDevice = device;
        if (device == null || (!device.isFromCloud() && device.getType() >= 1 && device.getType() <= 4)
                || (device.isFromCloud() && (msgHolder.mDevType == 11 || isCallMsgType(msgFragment[3])))) {
            msgHolder.mIsBelong = false;
            return msgHolder;
        }
        msgHolder.mStrDevName = TextUtils.isEmpty(device.getDeviceName()) ? msgFragment[0] : device.getDeviceName();
        msgHolder.mStrUID = msgFragment[1];
        msgHolder.mStrChnNum = msgFragment[2];
        msgHolder.mStrAlarmType = msgFragment[3];
        msgHolder.mStrDateTime = msgFragment[4];
        msgHolder.mDeviceId = device.getId();
        try {
            msgHolder.mRealChannelNum = Integer.parseInt(msgFragment[2]);
        } catch (NumberFormatException e) {
            msgHolder.mRealChannelNum = 0;
        }
        msgHolder.mIsBelong = true;
        // Cloud devices belong only while a cloud token exists; their messages stay in the cloud.
        if (device.isFromCloud()) {
            msgHolder.mIsCloud = true;
            msgHolder.mIsBelong = !TextUtils.isEmpty(AppManager2.getCloudProvider().getCloudToken());
            return msgHolder;
        }
        Messages messagesBean = new Messages();
        messagesBean.setDeviceName(msgHolder.mStrDevName);
        messagesBean.setUid(msgHolder.mStrUID);
        messagesBean.setDeviceSN(device.getIp());
        messagesBean.setChannelNum(msgHolder.mRealChannelNum);
        messagesBean.setAlarmType(msgHolder.mStrAlarmType);
        messagesBean.setAlarmTime(msgHolder.mStrDateTime);
        MessageStore.getInstance().insert(messagesBean);
        msgHolder.mMessageID = DBHelper.instance().getSequence("messages");
        return msgHolder;
    }

    /**
     * Title: the device name; body: the alarm text and the time. A tap opens the main screen with
     * the record (typed push).
     */
    @Override
    protected void showNotification(Context context, String msgStr) {
        String title = msgHolder.mStrDevName;
        String content = StringUtility.getAlarmStringByType(context, msgHolder.mStrAlarmType) + "\n" + msgHolder.mStrDateTime;
        StringUtility.handleOnOfflineMsg(msgHolder.mStrAlarmType, String.valueOf(msgHolder.mDeviceId), msgHolder.getmStrChnNum(), "", "");
        StringUtility.handleSleepMsg(msgHolder.mStrAlarmType, String.valueOf(msgHolder.mDeviceId), "");
        if (receiveMsgBean != null && !TextUtils.isEmpty(receiveMsgBean.getTitle()) && !TextUtils.isEmpty(receiveMsgBean.getContent())) {
            title = receiveMsgBean.getTitle();
            content = receiveMsgBean.getContent();
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from_message_notification", true);
        intent.putExtra("appNotificationBean", notificationBean);
        intent.putExtra("type", true);
        intent.putExtra("msg", msgStr);
        intent.putExtra("pushType", 2);
        intent.setClass(context, AppManager2.getAppProvider().getMainActivityClass());
        String channel = AppResourceHelper.getChannelPrefix(context) + "Alarm";
        NotificationExtKt.showNotification(context, title, content, intent, AppResourceHelper.getNotificationIcon(context), channel, channel);
    }
}
