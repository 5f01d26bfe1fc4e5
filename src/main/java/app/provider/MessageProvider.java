/*
 * The message module's jobs other modules reach through AppManager2.getMessageProvider(): the
 * unread and new-message state behind the main screen's message tab, the alarm message queries
 * and read marks, the event list shown beside playback, the alarm inputs a device's push settings
 * keep on the phone, and the texts for error codes and detector sense methods.
 */
package app.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.ralrevel.bean.EventSettingTimeBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Subscriber;

public interface MessageProvider extends IBaseProvider {

    boolean hasUnreadMessage();

    /**
     * True once the unread count has grown since the flag was last cleared.
     */
    boolean hasNewMessage();

    void setHasNewMessage(boolean hasNewMessage);

    /**
     * Counts the unread messages again and has the main screen redraw its message tab.
     */
    void refreshUnreadCount();

    /**
     * Drops the messages kept for the account, on logout.
     */
    void clearMessages();

    void initMessageData();

    void refreshMessageData();

    void deleteLocalDeviceMessages(String uid);

    void deleteCloudDeviceMessages(String sn);

    void markMessagesRead(int messageType, List<Long> messageIds);

    /**
     * Deletes the channel's alarm messages with these ids at the cloud; true when it accepted.
     */
    boolean deleteChannelMessagesByIds(String deviceId, String channelId, List<Long> ids, int source, String requestTime) throws BusinessException;

    /**
     * Deletes the access point's alarm messages with these ids at the cloud; true when it accepted.
     */
    boolean deleteApMessagesByIds(String deviceId, String apId, List<Long> ids, int source) throws BusinessException;

    /**
     * Deletes the access point's alarm messages between the two request times at the cloud; true
     * when it accepted.
     */
    boolean queryApMessagesInRange(String deviceId, String apId, String beginTime, String endTime, int source) throws BusinessException;

    /**
     * Deletes the channel's alarm messages between the two request times at the cloud; true when it
     * accepted.
     */
    boolean queryDeviceMessagesInRange(String deviceId, String channelId, String beginTime, String endTime, int source) throws BusinessException;

    /**
     * The channels whose recording the device links to the alarm input with this index.
     */
    List<Integer> queryRecordChannels(String sn, String userName, String password, int index, int timeout) throws BusinessException;

    /**
     * Sets the talk-back mode of the alarm hub's channel; true when the cloud accepted.
     */
    boolean setChannelTalkMode(String sn, String talkMode, int channel, int timeout) throws BusinessException;

    /**
     * Hands the alarm messages of the channel kept in the alarm message cache (AlarmMessageCache)
     * between startTime and endTime ("yyyy-MM-dd HH:mm:ss"), newest first, to the subscriber.
     */
    void loadCachedMessages(int childType, String deviceId, String channelId, String startTime, String endTime,
                            Subscriber<List<UniAlarmMessageInfo>> subscriber);

    List<UniAlarmMessageInfo> queryApAlarmMessages(String deviceId, String channelId, String beginTime, String endTime,
                                                   long startId, long queryId, int count, int queryType) throws BusinessException;

    List<UniAlarmMessageInfo> queryAlarmMessages(String deviceId, String channelId, int isMulti, String beginTime, String endTime,
                                                 long startId, long queryId, int count, int queryType, String eventTypes,
                                                 String catalog) throws BusinessException;

    /**
     * Opens the detail of the pushed alarm message the bundle carries ("msg", "pushType").
     */
    void openAlarmMessageDetail(Bundle bundle);

    /**
     * The event list shown beside playback, for the device and channel of queryParam.
     */
    Fragment getMessageFragment(MessageQueryParam queryParam, EventSettingTimeBean eventSettingTime, boolean initialLoad,
                                boolean isLand, boolean showMessage, boolean showPlayback);

    /**
     * Hands a new "message_query_param" and "key_play_mode" to an event list from getMessageFragment.
     */
    void updateEventFragment(Fragment fragment, Bundle bundle);

    Fragment createMessageFragment(Bundle bundle);

    Fragment createPlaybackFragment(Bundle bundle);

    /**
     * The record of the latest pushed message, "id::...", with "::read" added once it is read;
     * null when none is kept.
     */
    String getNewMessageFlag();

    void setNewMessageFlag(String newMessageFlag);

    String getSenseMethodName(String senseMethod);

    String getStringRes(int errorCode, Context context);

    /**
     * The phone's push token, null when there is none yet.
     */
    String getImei(Context context);

    /**
     * Keeps the device's checked local alarm inputs (loadFavoriteSet reads them back).
     */
    void sendDownloads(Context context, String deviceName, List<Integer> alarmInputs);

    /**
     * Keeps the device's checked network alarm inputs (loadHistorySet reads them back).
     */
    void deleteDownloads(Context context, String deviceName, List<Integer> alarmInputs);

    HashSet<String> loadFavoriteSet(Context context, String deviceName);

    HashSet<String> loadHistorySet(Context context, String deviceName);

    /**
     * Keeps the channel count of each of the device's alarm boxes (getSavedIds reads them back).
     */
    void queueDownloads(String deviceName, Context context, List<Integer> channelCounts);

    ArrayList<Integer> getSavedIds(String deviceName, Context context);
}
