/*
 * The message provider. The unread count comes from the message store (MessageManager); a count
 * that has grown since the last look raises the new-message flag, and each recount tells the main
 * screen to redraw its message tab. Alarm message queries and read marks go to the device cloud
 * API, the playback event list is the message module's HistoryMessageFragmentNew, and the alarm
 * inputs of a device's push settings (by device name) and the latest pushed message's record are
 * kept in this provider's preferences.
 */
package com.mm.android.provider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.provider.MessageProvider;
import app.ralbera.ConfigPrefs;
import app.ralbera.ErrorMessages;

import com.mm.android.messagemodule.ui.activity.AlarmMessageNewFragment;
import com.mm.android.messagemodule.ui.activity.HistoryMessageFragmentNew;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.playphone.playback.camera.PlaybackFragment;
import com.ralrevel.bean.EventSettingTimeBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import alarm.AlarmMessageCache;
import message.MessageManager;
import rx.Subscriber;
import session.AppManager2;

public class DmssMessageProvider implements MessageProvider {

    private static final String TAG = "DmssMessageProvider";

    /**
     * The main screen redraws its message tab on this MessageCenterEvent.
     */
    private static final String MESSAGE_TAB_POINT_ACTION = "messag_tab_point_action";

    private static final String PREFERENCES = "message_provider";
    private static final String LOCAL_INPUTS = "local_alarm_inputs_";
    private static final String NET_INPUTS = "net_alarm_inputs_";
    private static final String ALARM_BOX_COUNTS = "alarm_box_channel_counts_";
    private static final String NEW_MESSAGE_FLAG = "new_message_flag";

    private static final int TIMEOUT = 15 * 1000;

    private Context context;

    private volatile int unreadCount;

    private volatile boolean hasNewMessage;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasUnreadMessage() {
        return unreadCount > 0;
    }

    @Override
    public boolean hasNewMessage() {
        return hasNewMessage;
    }

    @Override
    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    @Override
    public void refreshUnreadCount() {
        MessageManager.getInstance().refreshUnreadCount();
        int count = MessageManager.getInstance().getUnreadCount();
        if (count > unreadCount) {
            hasNewMessage = true;
        }
        unreadCount = count;
        new MessageCenterEvent(MESSAGE_TAB_POINT_ACTION).notifyEvent();
    }

    @Override
    public void clearMessages() {
        MessageManager.getInstance().clear();
        unreadCount = 0;
        hasNewMessage = false;
    }

    @Override
    public void initMessageData() {
        unreadCount = MessageManager.getInstance().getUnreadCount();
    }

    @Override
    public void refreshMessageData() {
        MessageManager.getInstance().syncMessages();
    }

    @Override
    public void deleteLocalDeviceMessages(String uid) {
        MessageManager.getInstance().deleteDeviceMessages(uid);
        refreshUnreadCount();
    }

    @Override
    public void deleteCloudDeviceMessages(String sn) {
        MessageManager.getInstance().deleteDeviceMessages(sn);
        refreshUnreadCount();
    }

    /**
     * The cloud API has no read mark for messages (setMessageRead is the blue card rename: it sends
     * ModifyCardInfoName), so the pages mark their rows read and only the unread count is refreshed,
     * on a worker thread.
     */
    @Override
    public void markMessagesRead(final int messageType, final List<Long> messageIds) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshUnreadCount();
            }
        }).start();
    }

    /**
     * The cloud takes the ids; the message source is the cloud's default one.
     */
    @Override
    public boolean deleteChannelMessagesByIds(String deviceId, String channelId, List<Long> ids, int source, String requestTime)
            throws BusinessException {
        return AppManager2.getDeviceCloudApi().deleteMessages(ids, TIMEOUT);
    }

    @Override
    public boolean deleteApMessagesByIds(String deviceId, String apId, List<Long> ids, int source) throws BusinessException {
        return AppManager2.getDeviceCloudApi().setSubscribeChannels(deviceId, apId, ids, TIMEOUT);
    }

    @Override
    public boolean queryApMessagesInRange(String deviceId, String apId, String beginTime, String endTime, int source)
            throws BusinessException {
        return AppManager2.getDeviceCloudApi().setDeviceMuted(deviceId, apId, beginTime, endTime, TIMEOUT);
    }

    @Override
    public boolean queryDeviceMessagesInRange(String deviceId, String channelId, String beginTime, String endTime, int source)
            throws BusinessException {
        return AppManager2.getDeviceCloudApi().setVtoPassword(deviceId, channelId, beginTime, endTime, TIMEOUT);
    }

    /**
     * An empty list when the device names none.
     */
    @Override
    public List<Integer> queryRecordChannels(String sn, String userName, String password, int index, int timeout)
            throws BusinessException {
        List<Integer> channels = AppManager2.getDeviceCloudApi().listChannelIds(sn, userName, password, index, timeout);
        return channels == null ? new ArrayList<Integer>() : channels;
    }

    @Override
    public boolean setChannelTalkMode(String sn, String talkMode, int channel, int timeout) throws BusinessException {
        return AppManager2.getDeviceCloudApi().setVideoFrame(sn, talkMode, channel, timeout);
    }

    /**
     * The messages are read from the alarm message cache on the caller's thread.
     */
    @Override
    public void loadCachedMessages(int childType, String deviceId, String channelId, String startTime, String endTime,
                                   Subscriber<List<UniAlarmMessageInfo>> subscriber) {
        try {
            subscriber.onNext(AlarmMessageCache.getInstance().queryMessages(childType, deviceId, channelId, startTime, endTime));
            subscriber.onCompleted();
        } catch (RuntimeException e) {
            subscriber.onError(e);
        }
    }

    @Override
    public List<UniAlarmMessageInfo> queryApAlarmMessages(String deviceId, String channelId, String beginTime, String endTime,
                                                          long startId, long queryId, int count, int queryType) throws BusinessException {
        return AppManager2.getDeviceCloudApi().listAlarmMessages(deviceId, channelId, beginTime, endTime, startId, queryId, count, queryType);
    }

    @Override
    public List<UniAlarmMessageInfo> queryAlarmMessages(String deviceId, String channelId, int isMulti, String beginTime, String endTime,
                                                        long startId, long queryId, int count, int queryType, String eventTypes,
                                                        String catalog) throws BusinessException {
        return AppManager2.getDeviceCloudApi().queryAlarmMessages(deviceId, channelId, isMulti, beginTime, endTime, startId, queryId,
                count, queryType, eventTypes, catalog);
    }

    /**
     * The main screen opens a pushed alarm message it is started with.
     */
    @Override
    public void openAlarmMessageDetail(Bundle bundle) {
        Intent intent = new Intent(context, AppManager2.getFragmentProvider().getPreviewClass());
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public Fragment getMessageFragment(MessageQueryParam queryParam, EventSettingTimeBean eventSettingTime, boolean initialLoad,
                                       boolean isLand, boolean showMessage, boolean showPlayback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("message_query_param", queryParam);
        bundle.putSerializable("message_filter_param", eventSettingTime);
        bundle.putBoolean("bool_param", initialLoad);
        bundle.putBoolean("isLand", isLand);
        bundle.putBoolean("showMessage", showMessage);
        bundle.putBoolean("showPlayback", showPlayback);
        return HistoryMessageFragmentNew.newInstance(bundle);
    }

    /**
     * The event list takes the new query from this event, also before its presenter exists.
     */
    @Override
    public void updateEventFragment(Fragment fragment, Bundle bundle) {
        if (fragment instanceof HistoryMessageFragmentNew) {
            new CommonPlayEvent(CommonPlayEvent.UPDATE_EVENT_QUERY_PARAM, bundle).notifyEvent();
        }
    }

    @Override
    public Fragment createMessageFragment(Bundle bundle) {
        return AlarmMessageNewFragment.newInstance(bundle);
    }

    @Override
    public Fragment createPlaybackFragment(Bundle bundle) {
        return PlaybackFragment.newInstance(bundle);
    }

    @Override
    public String getNewMessageFlag() {
        return preferences(context).getString(NEW_MESSAGE_FLAG, null);
    }

    @Override
    public void setNewMessageFlag(String newMessageFlag) {
        preferences(context).edit().putString(NEW_MESSAGE_FLAG, newMessageFlag).apply();
    }

    @Override
    public String getSenseMethodName(String senseMethod) {
        return AppManager2.getAppProvider().getSenseMethodString(senseMethod);
    }

    @Override
    public String getStringRes(int errorCode, Context context) {
        return ErrorMessages.getErrorMessage(errorCode, context);
    }

    @Override
    public String getImei(Context context) {
        String token = ConfigPrefs.getFcmToken(context);
        return TextUtils.isEmpty(token) ? null : token;
    }

    @Override
    public void sendDownloads(Context context, String deviceName, List<Integer> alarmInputs) {
        saveInts(context, LOCAL_INPUTS + deviceName, alarmInputs);
    }

    @Override
    public void deleteDownloads(Context context, String deviceName, List<Integer> alarmInputs) {
        saveInts(context, NET_INPUTS + deviceName, alarmInputs);
    }

    @Override
    public HashSet<String> loadFavoriteSet(Context context, String deviceName) {
        return loadSet(context, LOCAL_INPUTS + deviceName);
    }

    @Override
    public HashSet<String> loadHistorySet(Context context, String deviceName) {
        return loadSet(context, NET_INPUTS + deviceName);
    }

    @Override
    public void queueDownloads(String deviceName, Context context, List<Integer> channelCounts) {
        StringBuilder text = new StringBuilder();
        for (Integer count : channelCounts) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(count);
        }
        preferences(context).edit().putString(ALARM_BOX_COUNTS + deviceName, text.toString()).apply();
    }

    /**
     * The saved counts in their order, or null when none were saved for the device.
     */
    @Override
    public ArrayList<Integer> getSavedIds(String deviceName, Context context) {
        String text = preferences(context).getString(ALARM_BOX_COUNTS + deviceName, null);
        if (text == null) {
            return null;
        }
        ArrayList<Integer> counts = new ArrayList<>();
        for (String count : TextUtils.split(text, ",")) {
            counts.add(Integer.valueOf(count));
        }
        return counts;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void saveInts(Context context, String key, List<Integer> values) {
        HashSet<String> set = new HashSet<>();
        for (Integer value : values) {
            set.add(String.valueOf(value));
        }
        preferences(context).edit().putStringSet(key, set).apply();
    }

    private static HashSet<String> loadSet(Context context, String key) {
        return new HashSet<>(preferences(context).getStringSet(key, new HashSet<String>()));
    }
}
