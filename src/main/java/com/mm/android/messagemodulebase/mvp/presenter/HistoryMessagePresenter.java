/*
 * Presenter that loads alarm and push messages for one device channel within a time window and
 * hands them to a MessageListView on the main thread. dispatchBundleData and updateEventQueryParam
 * fill the shared state: device ids, channel, start and end time strings, record type and play
 * mode. Every loader later reads that state from a background task run on mRxThread. Devices whose
 * numeric id is at least 1000000 go through the alarm cache and message provider, and the others
 * go through the push store. Results come back as Messages to one of the nested weak-reference
 * handlers, which pick the view method to call, and the package-private static accessors expose
 * this state to RefreshCloudMessageTask.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import session.AppManager2;
import messagemark.AlarmMarkHelper;
import alarm.AlarmMessageCache;
import alarm.ChannelTypeHelper;
import app.message.view.MessageListView;
import alarm.AlarmKeyManager;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.db.PushMsgHolder;
import com.ralrevel.bean.EventSettingTimeBean;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class HistoryMessagePresenter<T extends MessageListView> extends BasePresenter<T> implements IBasePresenter {
    /**
     * Window bounds are kept as "yyyy-MM-dd HH:mm:ss" strings; several loaders parse them back, so
     * they must stay in that format and be set before any load that reads them.
     */
    private String mStartTime;
    private String mEndTime;
    private String mUID;
    private String mChannelId;
    private Device mDevice;
    private String mDeviceId;
    private String mDeviceSN;
    /**
     * Day used by the push queries, formatted as yyyy-MM-dd on the background thread; it is
     * normalised to midnight when taken from the alarmTime extra.
     */
    private Date mAlarmDate;
    /**
     * Read from the bool_param extra, default true, and passed straight to setRefreshEnabled.
     */
    private boolean mInitialLoad;
    /**
     * Once held, it takes precedence over the plain bundle keys in dispatchBundleData.
     */
    private MessageQueryParam mQueryParam;
    private String mChannelNum;
    @NonNull
    private PBRecordType mRecordType = PBRecordType.ALL;
    /**
     * When true, every bundle carrying message_query_param replaces the current query parameters;
     * when false, only the first one received is adopted.
     */
    private boolean mUseQueryParam = false;
    // 暂存的Activity
    private Activity mActivity;
    /**
     * Runs every background task of this presenter; each loader checks it for null before
     * scheduling.
     */
    private RxThread mRxThread;

    public HistoryMessagePresenter(T view, Activity activity) {
        super(view);
        mActivity = activity;
        mRxThread = new RxThread();
    }

    // 供刷新任务读取的状态与方法
    static String peekDeviceSn(HistoryMessagePresenter<?> presenter) {
        // These static helpers let RefreshCloudMessageTask and its subscriber, in the same
        // package, read private fields and call private methods of a given presenter without
        // making them public.
        return presenter.mDeviceSN;
    }

    static PBRecordType peekRecordType(HistoryMessagePresenter<?> presenter) {
        return presenter.mRecordType;
    }

    static String peekStartTime(HistoryMessagePresenter<?> presenter) {
        return presenter.mStartTime;
    }

    static String peekChannelNum(HistoryMessagePresenter<?> presenter) {
        return presenter.mChannelNum;
    }

    static String peekEndTime(HistoryMessagePresenter<?> presenter) {
        return presenter.mEndTime;
    }

    static boolean saveLatestAlarmsOf(HistoryMessagePresenter<?> presenter, List<UniAlarmMessageInfo> devices, int childType, long start) {
        return presenter.saveLatestAlarms(devices, childType, start);
    }

    static String buildEventTypesOf(HistoryMessagePresenter<?> presenter, PBRecordType type) {
        return presenter.buildEventTypes(type);
    }

    static List<UniAlarmMessageInfo> filterAlarmsByTypeOf(HistoryMessagePresenter<?> presenter, List<UniAlarmMessageInfo> messages) {
        return presenter.filterAlarmsByType(messages);
    }

    static List<UniAlarmMessageInfo> queryAlarmMessagesOf(HistoryMessagePresenter<?> presenter, int childType, String deviceId, String channel,
                                                          String begin, String end, long start, long query, String eventTypes) throws BusinessException {
        return presenter.queryAlarmMessages(childType, deviceId, channel, begin, end, start, query, eventTypes);
    }

    static boolean isAllRecordTypeOf(HistoryMessagePresenter<?> presenter) {
        return presenter.isAllRecordType();
    }

    /**
     * Values are applied in a fixed order, each later step overriding the earlier one: first the
     * plain keys, where deviceId and devSN keep their old value when absent, then the query
     * parameter, then the device lookup, then the alarmTime day, and last message_filter_param,
     * whose window wins over the alarmTime one.
     */
    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);
        if (data != null) {
            mUID = data.getString("uid");
            mChannelNum = mChannelId = data.getString("channelNum");
            mDeviceId = data.getString("deviceId", mDeviceId);
            mDeviceSN = data.getString("devSN", mDeviceSN);
            // A query parameter kept from an earlier call overrides the plain keys, so with
            // dynamic updates off, later bundles cannot move the presenter to another device.
            if (mQueryParam != null) {
                mUID = mQueryParam.getDeviceUid();
                mChannelNum = mChannelId = mQueryParam.getChannelNum();
                mDeviceId = mQueryParam.getDeviceId();
                mDeviceSN = mQueryParam.getDeviceIp();
            } else if (!mUseQueryParam && data.containsKey("message_query_param")) {
                mQueryParam = (MessageQueryParam) data.getSerializable("message_query_param");
                if (mQueryParam != null) {
                    mUID = mQueryParam.getDeviceUid();
                    mChannelNum = mChannelId = mQueryParam.getChannelNum();
                    if (TextUtils.isEmpty(mChannelNum)) {
                        mChannelNum = mQueryParam.getChannelNum();
                    }
                    mDeviceId = mQueryParam.getDeviceId();
                    mDeviceSN = mQueryParam.getDeviceIp();
                }
            }
            // 需要动态更新消息的参数
            if (mUseQueryParam && data.containsKey("message_query_param")) {
                mQueryParam = (MessageQueryParam) data.getSerializable("message_query_param");
                if (mQueryParam != null) {
                    mUID = mQueryParam.getDeviceUid();
                    mChannelNum = mChannelId = mQueryParam.getChannelNum();
                    mDeviceId = mQueryParam.getDeviceId();
                    mDeviceSN = mQueryParam.getDeviceIp();
                }
            }
            mInitialLoad = data.getBoolean("bool_param", true);
            // mDevice is looked up only when both channel and serial are known; otherwise it keeps
            // any earlier value, which isMultiFlagSupported then uses.
            if (!TextUtils.isEmpty(mChannelId) && !TextUtils.isEmpty(mDeviceSN)) {
                DeviceEntity entity = DeviceDao.getInstance(mActivity, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(mDeviceSN);
                if (entity != null) {
                    mDevice = entity.toDevice();
                }
            }
            if (data.containsKey("alarmTime")) {
                mAlarmDate = (Date) data.getSerializable("alarmTime");
                Calendar cal = Calendar.getInstance();
                if (mAlarmDate != null) {
                    cal.setTime(mAlarmDate);
                    // Truncates the given time to midnight so the window covers the whole calendar
                    // day, from 00:00:00 to 23:59:59; a null alarmTime uses the current day.
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    mAlarmDate = cal.getTime();
                } else {
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    mAlarmDate = cal.getTime();
                }
                mStartTime = TimeUtils.date2String(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                mEndTime = TimeUtils.date2String(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
            }
            // 带有 message_filter_param 时需要重新更新拉取历史消息的时间
            if (data.containsKey("message_filter_param")) {
                EventSettingTimeBean eventSettingTimeBean = (EventSettingTimeBean) data.getSerializable("message_filter_param");
                Calendar cal = Calendar.getInstance();
                if (eventSettingTimeBean != null) {
                    mAlarmDate = eventSettingTimeBean.getSelectDate();
                    cal.setTime(mAlarmDate);
                    // A -1 field in the start time falls back to the start of the day, and in the
                    // end time to its last second. For example, start hour -1, minute 30, second
                    // -1 gives 00:30:00, and an end time of all -1 gives 23:59:59.
                    cal.set(
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH),
                            eventSettingTimeBean.getEventSetStartTime().getHour() == -1 ? 0 : eventSettingTimeBean.getEventSetStartTime().getHour(),
                            eventSettingTimeBean.getEventSetStartTime().getMinute() == -1 ? 0 : eventSettingTimeBean.getEventSetStartTime().getMinute(),
                            eventSettingTimeBean.getEventSetStartTime().getSecond() == -1 ? 0 : eventSettingTimeBean.getEventSetStartTime().getSecond()
                    );
                    mStartTime = TimeUtils.date2String(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                    cal.set(
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH),
                            eventSettingTimeBean.getEventSetEndTime().getHour() == -1 ? 23 : eventSettingTimeBean.getEventSetEndTime().getHour(),
                            eventSettingTimeBean.getEventSetEndTime().getMinute() == -1 ? 59 : eventSettingTimeBean.getEventSetEndTime().getMinute(),
                            eventSettingTimeBean.getEventSetEndTime().getSecond() == -1 ? 59 : eventSettingTimeBean.getEventSetEndTime().getSecond()
                    );
                    mEndTime = TimeUtils.date2String(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                } else {
                    // A null filter bean resets the window to the whole current day.
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    mAlarmDate = cal.getTime();
                    mStartTime = TimeUtils.date2String(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                    mEndTime = TimeUtils.date2String(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                }
            }
            mView.get().setRefreshEnabled(mInitialLoad);
        }
    }

    public String getDeviceSn() {
        // Returns an empty string instead of null, so callers can compare or concatenate without
        // checks.
        return mDeviceSN == null ? "" : mDeviceSN;
    }

    public String getChannelId() {
        return mChannelId == null ? "" : mChannelId;
    }

    public Device getDevice() {
        return mDevice;
    }

    /**
     * Alarm-cache path: only ids of at least 1000000 are handled here, and the rest go through
     * loadPushMessages; an empty id just hides the empty view. Cached messages for the window are
     * posted to HistoryListHandler as what 1, which calls showRefreshList.
     */
    public void loadHistoryMessages() {
        if (TextUtils.isEmpty(mDeviceId)) {
            mView.get().hideEmptyView();
            return;
        }
        // 仅处理 deviceId 不小于 1000000 的设备
        if (Integer.valueOf(mDeviceId) < 1000000) {
            return;
        }
        if (mView != null && mView.get() != null) {
            final HistoryListHandler businessHandler = new com.mm.android.messagemodulebase.mvp.presenter.HistoryMessagePresenter.HistoryListHandler(mView.get());
            BaseRxOnSubscribe thread = new BaseRxOnSubscribe(businessHandler) {
                @Override
                public void doTask() throws BusinessException {
                    List<UniAlarmMessageInfo> historyList = AlarmMessageCache.getInstance().queryMessages(0, mDeviceSN, mChannelNum, mStartTime, mEndTime);
                    // A fresh list is posted to the main thread rather than the one returned by
                    // the cache.
                    List<UniAlarmMessageInfo> tempList = new ArrayList<>();
                    tempList.addAll(historyList);
                    businessHandler.obtainMessage(1, 0, 0, tempList).sendToTarget();
                }
            };
            if (mRxThread != null) {
                mRxThread.createThread(thread);
            }
        }
    }

    public Date getAlarmDate() {
        return mAlarmDate;
    }

    /**
     * Push path for ids below 1000000, the opposite split to loadHistoryMessages. It reads up to
     * 100 push records for the day in mAlarmDate, drops those outside the record type or time
     * window, and posts the rest. mAlarmDate must have been set by a bundle extra or setAlarmDate
     * before this runs.
     */
    public void loadPushMessages() {
        if (TextUtils.isEmpty(mDeviceId)) {
            mView.get().hideEmptyView();
            return;
        }
        // 获取消息Alarm
        if (Integer.valueOf(mDeviceId) >= 1000000) {
            return;
        }
        // This anonymous handler reaches the view through the presenter's mView and checks it
        // before each use; any message other than what 1 shows an empty list.
        LCBusinessHandler businessHandler = new com.mm.android.mobilecommon.base.handler.LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (mView != null && mView.get() != null) {
                    if (msg.what == 1) {
                        List msgs = (List) msg.obj;
                        mView.get().showMessageList(msgs);
                    } else {
                        mView.get().showMessageList(new ArrayList<>());
                    }
                }
            }
        };
        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String selectTime = new SimpleDateFormat("yyyy-MM-dd").format(mAlarmDate);
                List<PushMsgHolder> msgList = AlarmKeyManager.getInstance().queryPushMessages(mUID, mChannelNum, null, 100, selectTime);
                List<PushMsgHolder> tempList = new ArrayList<>();
                tempList.addAll(filterPushMessages(msgList));
                businessHandler.obtainMessage(1, 0, 0, tempList).sendToTarget();
            }
        };
        if (mRxThread != null) {
            mRxThread.createThread(thread);
        }
    }

    public String getDeviceUid() {
        return mUID;
    }

    public String getStartTime() {
        return mStartTime;
    }

    /**
     * True only when the looked-up Device exists, has a cloud device and reports the MultiFlag
     * ability. It decides both the isMulti query flag and whether fillMessageInfo overwrites the
     * child id.
     */
    public boolean isMultiFlagSupported() {
        return mDevice != null && mDevice.getCloudDevice() != null
                && mDevice.getCloudDevice().hasAbility("MultiFlag");
    }

    public boolean isCloudDeviceId() {
        // Uses the same 1000000 threshold that routes loads between the alarm cache and the push
        // store.
        return StringUtils.notNullNorEmpty(mDeviceId) && Integer.valueOf(mDeviceId) >= 1000000;
    }

    /**
     * Fetches the messages between alarmInfo, or the window end when it is null, and the newest
     * cached message older than it. It adjusts the cache's first and last marks to join the runs.
     * It then reloads the cached window and sends it to AlarmMsgHandler as what 1.
     */
    public void loadMessagesAroundAlarm(final UniAlarmMessageInfo alarmInfo) {
        if (mView == null || mView.get() == null) {
            return;
        }
        final AlarmMsgHandler alarmHandler = new com.mm.android.messagemodulebase.mvp.presenter.HistoryMessagePresenter.AlarmMsgHandler(mView.get());
        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(alarmHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<UniAlarmMessageInfo> msgList;
                String queryEndTime = mEndTime;
                long start = -1;
                if (alarmInfo != null) {
                    // The lookup ends one second before the alarm so it excludes the alarm itself:
                    // an alarm at 12:00:05 searches up to 12:00:04.
                    queryEndTime = TimeUtils.long2String(TimeUtils.stringToDate(alarmInfo.getTimeStr(), "yyyy-MM-dd HH:mm:ss").getTime() - 1000, "yyyy-MM-dd HH:mm:ss");
                    start = alarmInfo.getId();
                }
                UniMessageInfo firstAlarm = AlarmMessageCache.getInstance().queryLatestMessage(0, mDeviceSN, mChannelNum, mStartTime, queryEndTime);
                long end = -1;
                if (firstAlarm != null) {
                    end = firstAlarm.getId();
                }
                msgList = queryAlarmMessages(0, mDeviceSN, mChannelNum, TimeUtils.getNewRequestTime(TimeUtils.stringToDate(mStartTime, "yyyy-MM-dd HH:mm:ss").getTime()),
                        TimeUtils.getNewRequestTime(TimeUtils.stringToDate(mEndTime, "yyyy-MM-dd HH:mm:ss").getTime()), start, end, buildEventTypes(mRecordType));
                // 100 is the page size the providers are asked for. When nothing is fetched and no
                // cached neighbour exists, arg1 4003 is posted and the reload is skipped. When
                // nothing is fetched but a neighbour exists, or fewer than 100 are fetched with a
                // neighbour, the gap is treated as closed and both boundary marks are cleared.
                // With a full page or no neighbour, only the new last mark is set.
                if (msgList == null || msgList.isEmpty()) {
                    if (end == -1) {
                        if (alarmHandler != null) {
                            alarmHandler.obtainMessage(2, 4003, 4003, msgList).sendToTarget();
                        }
                        return;
                    }
                    refreshAlarmMessages(msgList, 0, mDeviceSN, mChannelNum, mStartTime, mEndTime, start, end);
                } else if (end == -1) {
                    saveOlderAlarms(msgList, 0, start);
                } else if (msgList.size() < 100) {
                    refreshAlarmMessages(msgList, 0, mDeviceSN, mChannelNum, mStartTime, mEndTime, start, end);
                } else {
                    saveOlderAlarms(msgList, 0, start);
                }
                // The view is filled from the cache rather than from msgList, so it receives the
                // whole window with the new page merged in. Errors arrive as a bare what 2, which
                // AlarmMsgHandler reports with a toast.
                AppManager2.getMessageCacheProvider().loadCachedMessages(0, mDeviceSN, mChannelNum, mStartTime, mEndTime, new Subscriber<List<UniAlarmMessageInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alarmHandler != null) {
                            alarmHandler.obtainMessage(2).sendToTarget();
                        }
                    }

                    @Override
                    public void onNext(List<UniAlarmMessageInfo> uniAlarmMessageInfos) {
                        // Cached entries get the same device, channel and child type fields as
                        // fresh server results.
                        fillMessageInfo(mDeviceSN, mChannelNum, "", uniAlarmMessageInfos);
                        if (alarmHandler != null) {
                            alarmHandler.obtainMessage(1, 0, 0, uniAlarmMessageInfos).sendToTarget();
                        }
                    }
                });
            }
        };
        if (mRxThread != null) {
            mRxThread.createThread(thread);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Activity reference; dispatchBundleData passes it to the device lookup, so it
        // must not run after this.
        mActivity = null;
    }

    /**
     * Works like loadPushMessages but passes keyword to the push store. It posts the unfiltered
     * result, skipping the type and time checks, to PushMsgHandler, which calls showHistoryList.
     */
    public void searchPushMessages(String keyword) {
        if (TextUtils.isEmpty(mDeviceId)) {
            mView.get().hideLoadingView();
            return;
        }
        // 获取消息Alarm
        if (Integer.valueOf(mDeviceId) >= 1000000) {
            return;
        }
        if (mView == null || mView.get() == null) {
            return;
        }
        PushMsgHandler alarmHandler = new PushMsgHandler(mView.get());
        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(alarmHandler) {
            @Override
            public void doTask() throws BusinessException {
                String selectTime = new SimpleDateFormat("yyyy-MM-dd").format(mAlarmDate);
                List<PushMsgHolder> msgList = AlarmKeyManager.getInstance().queryPushMessages(mUID, mChannelNum, keyword, 100, selectTime);
                List<PushMsgHolder> tempList = new ArrayList<>();
                tempList.addAll(msgList);
                alarmHandler.obtainMessage(1, 0, 0, tempList).sendToTarget();
            }
        };
        if (mRxThread != null) {
            mRxThread.createThread(thread);
        }

    }

    /**
     * Fetches the newest server messages through RefreshCloudMessageTask. The same
     * HistoryMsgHandler serves as the task's base handler and as the one its subscriber posts to,
     * and maxId is passed both to the server query and to saveLatestAlarms.
     */
    public void refreshHistoryMessages(long maxId) {
        if (mView == null || mView.get() == null) {
            return;
        }
        HistoryMsgHandler alarmHandler = new HistoryMsgHandler(mView.get());
        RefreshCloudMessageTask refreshMessageTask = new RefreshCloudMessageTask(this, alarmHandler, maxId, alarmHandler);
        if (mRxThread != null) {
            mRxThread.createThread(refreshMessageTask);
        }
    }

    /**
     * Stores a batch of newer alarms and sets the first and last marks that bound the cached run;
     * devices must be non-empty, which the caller checks. With start -1 the cache is cleared and
     * the batch becomes the whole run. Fewer than 100 means the batch reaches the message with id
     * start, so that message loses its first mark. A full page of 100 clears the cache and marks
     * the batch at both ends.
     */
    private boolean saveLatestAlarms(List<UniAlarmMessageInfo> devices, int childType, long start) {
        AlarmMessageCache cache = AlarmMessageCache.getInstance();
        UniAlarmMessageInfo begin = devices.get(0);
        UniAlarmMessageInfo end = devices.get(devices.size() - 1);
        AlarmMarkHelper.markFirst(begin);
        if (start == -1) {
            cache.clear();
            AlarmMarkHelper.markLast(end);
        } else {
            if (devices.size() < 100) {
                UniAlarmMessageInfo old = cache.queryById(childType, start);
                if (old != null) {
                    AlarmMarkHelper.clearFirstMark(old);
                    // A mark change lives only on the in-memory object until its query flag is
                    // written back here.
                    AlarmMessageCache.getInstance().updateQueryFlag(childType, old.getId(), old.getQueryFlag());
                }
            } else {
                AlarmMarkHelper.markFirst(begin);
                AlarmMarkHelper.markLast(end);
                cache.clear();
            }
        }
        // Runs after any clearAll, so the new batch is what remains in the cache.
        cache.saveMessages(childType, devices);
        return true;
    }

    /**
     * Appends a page of older alarms. The last element gets the last mark, and the cached message
     * whose id is passed as end loses its own, which moves the boundary down to the new page;
     * loadMessagesAroundAlarm passes alarmInfo's id here. devices must not be empty.
     */
    private boolean saveOlderAlarms(List<UniAlarmMessageInfo> devices, int childType, long end) {
        AlarmMessageCache cache = AlarmMessageCache.getInstance();
        UniAlarmMessageInfo b = devices.get(devices.size() - 1);
        AlarmMarkHelper.markLast(b);
        UniAlarmMessageInfo old = cache.queryById(childType, end);
        if (old != null) {
            AlarmMarkHelper.clearLastMark(old);
            AlarmMessageCache.getInstance().updateQueryFlag(childType, old.getId(), old.getQueryFlag());
        }

        cache.saveMessages(childType, devices);

        return true;
    }

    /**
     * Joins two cached runs once a fetched page reaches the message with id end. That message
     * loses its first mark and the one with id start loses its last mark, and any fetched messages
     * are then stored. An id with no cached message skips its step.
     */
    private boolean refreshAlarmMessages(List<UniAlarmMessageInfo> devices, int childType, String deviceSn, String channel,
                                         String startTime, String endTime, long start, long end) {
        AlarmMessageCache cache = AlarmMessageCache.getInstance();
        UniAlarmMessageInfo newer = cache.queryById(childType, end);
        if (newer != null) {
            AlarmMarkHelper.clearFirstMark(newer);
            AlarmMessageCache.getInstance().updateQueryFlag(childType, newer.getId(), newer.getQueryFlag());
        }
        UniAlarmMessageInfo older = cache.queryById(childType, start);
        if (older != null) {
            AlarmMarkHelper.clearLastMark(older);
            AlarmMessageCache.getInstance().updateQueryFlag(childType, older.getId(), older.getQueryFlag());
        }
        if (devices != null && !devices.isEmpty()) {
            cache.saveMessages(childType, devices);
        }
        AlarmMessageCache.getInstance().queryMessages(childType, deviceSn, channel, startTime, endTime);
        return true;
    }

    public void setRecordType(PBRecordType type) {
        // Null falls back to ALL, which keeps mRecordType non-null as isAllRecordType and
        // buildEventTypes need.
        mRecordType = type == null ? PBRecordType.ALL : type;
    }

    /**
     * Asks the message provider for at most 100 alarms between the times begin and end and the ids
     * start and query, filtered by eventTypes. Every caller passes the serial number as deviceId,
     * which is used both as the provider key and for the DAO lookup. The Ap child type uses a
     * separate query, and all results are stamped by fillMessageInfo.
     */
    private List<UniAlarmMessageInfo> queryAlarmMessages(int childType, String deviceId, String channel,
                                                         String begin, String end, long start, long query, String eventTypes) throws BusinessException {
        List<UniAlarmMessageInfo> messages;
        if (UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == childType) {
            messages = AppManager2.getMessageProvider().queryApAlarmMessages(deviceId, channel, begin, end, start, query, 100, ChannelTypeHelper.DEFAULT_SOURCE);

        } else {
            // isMulti is 1 only in SYNC_PLAY play mode on a device with MultiFlag; the catalog
            // stays empty when no device is found by serial.
            boolean multiFlagSupport = "SYNC_PLAY".equals(mPlayMode) && isMultiFlagSupported();
            int isMulti = 0;
            if (multiFlagSupport) {
                isMulti = 1;
            }
            DeviceEntity entity = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(deviceId);
            String drvCatalog = "";
            if (entity != null) {
                drvCatalog = entity.getCatalog();
            }
            messages = AppManager2.getMessageProvider().queryAlarmMessages(deviceId, channel, isMulti, begin, end, start, query, 100, ChannelTypeHelper.DEFAULT_SOURCE, eventTypes, drvCatalog);
        }
        fillMessageInfo(deviceId, channel, "", messages);
        return messages;
    }

    /**
     * Overwrites device id, name and child type on every message in place. The channel goes into
     * the child id only when the device lacks MultiFlag; otherwise each message keeps its own
     * child id. Null or empty lists are left untouched.
     */
    private void fillMessageInfo(String deviceId, String channel, String deviceName, List<UniAlarmMessageInfo> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (UniAlarmMessageInfo info : messages) {
            info.setDeviceId(deviceId);
            if (!isMultiFlagSupported()) {
                info.setChildId(channel);
            }
            info.setName(deviceName);
            info.setChildType(String.valueOf(0));
        }
    }

    private boolean isAllRecordType() {
        return mRecordType.isAll();
    }

    private boolean isInTimeRange(String time) {
        // Both ends are inclusive, comparing parsed timestamps, so a record at exactly mEndTime is
        // kept.
        return TimeUtils.getStampTime(time, "yyyy-MM-dd HH:mm:ss") >= TimeUtils.getStampTime(mStartTime, "yyyy-MM-dd HH:mm:ss")
                && TimeUtils.getStampTime(time, "yyyy-MM-dd HH:mm:ss") <= TimeUtils.getStampTime(mEndTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Keeps a push record only if its alarm type is selected, a check skipped for ALL, and its
     * time lies inside the window; the input order is preserved.
     */
    private List<PushMsgHolder> filterPushMessages(List<PushMsgHolder> holders) {
        List<PushMsgHolder> ret = new ArrayList<>();
        for (int i = 0; i < holders.size(); i++) {
            if (!isAllRecordType() && !isEventTypeSelected(holders.get(i).getmStrAlarmType())) {
                continue;
            }
            if (!isInTimeRange(holders.get(i).getmStrDateTime())) {
                continue;
            }
            ret.add(holders.get(i));
        }
        return ret;
    }

    /**
     * Unlike filterPushMessages, this always checks the type, so callers skip it for ALL; time is
     * not checked here.
     */
    private List<UniAlarmMessageInfo> filterAlarmsByType(List<UniAlarmMessageInfo> messages) {
        List<UniAlarmMessageInfo> ret = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            if (!isEventTypeSelected(messages.get(i).getAlarmMessageType())) {
                continue;
            }
            ret.add(messages.get(i));
        }
        return ret;
    }

    /**
     * Builds the comma-separated eventTypes string used for server queries and by
     * isEventTypeSelected. A type with a category joins its event list and turns "all" into an
     * empty entry, so ["videoMotion","all"] gives "videoMotion,". Without a category, the numeric
     * record type picks a fixed list, and any unlisted value gives an empty string.
     */
    private String buildEventTypes(PBRecordType type) {
        String eventTypes = "";
        if (!TextUtils.isEmpty(type.getCategory())) {
            List<String> events = type.getEvents();
            if (events != null && !events.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < events.size(); ++i) {
                    String event = events.get(i);
                    if ("all".equals(event)) {
                        event = "";
                    }
                    if (i == events.size() - 1) {
                        builder.append(event);
                    } else {
                        builder.append(event);
                        builder.append(",");
                    }
                }
                eventTypes = builder.toString();
            }
        } else {
            int recordType = type.getRecordType();
            if (recordType == 1) {
                eventTypes = "alarmLocal,videoBlind";
            } else if (recordType == 2) {
                eventTypes = "videoMotion,human";
            } else if (recordType == 3) {
                eventTypes = "crosslinedetection,CrossRegionDetection,aiPerArea,aiPerLine,aiVehArea,aiVehLine,SceneChange";
            } else if (recordType == 4) {
                eventTypes = "SmartMotionVehicle,smdVehicle";
            } else if (recordType == 5) {
                eventTypes = "SmartMotionHuman,smdHuman";
            } else if (recordType == 9) {
                eventTypes = "smdAnimal";
            } else if (recordType == 10) {
                eventTypes = "abAlarmSound";
            } else if (recordType == 12) {
                eventTypes = "audioMutation";
            } else if (recordType == 11) {
                eventTypes = "callNoAnswered,callEvent,callBellEvent,NoAnswerCall,transfer_VideoTalkLog,DoorbellCall";
            }
        }
        return eventTypes;
    }

    private boolean isEventTypeSelected(String type) {
        // The list is rebuilt on every call and compared case-insensitively, so a type absent from
        // it, including any type when the list is empty, is rejected.
        String events = buildEventTypes(mRecordType);
        String strs[] = events.split(",");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value must use the "yyyy-MM-dd HH:mm:ss" format that dispatchBundleData writes, because
     * the loaders parse it.
     */
    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public void setAlarmDate(Date alarmDate) {
        mAlarmDate = alarmDate;
    }

    /**
     * Call this before dispatchBundleData to let later bundles replace the query parameters.
     */
    public void setUseQueryParam(boolean useQueryParam) {
        mUseQueryParam = useQueryParam;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    /**
     * Handles refresh results from RefreshCloudMessageSubscriber. what 1 with arg1 0 shows the
     * list. arg1 4003, posted for an empty cache result, only hides the empty view. Other failures
     * call onLoadEmpty and show an error toast after the first page, and on the first page just
     * hide the empty view.
     */
    static class HistoryMsgHandler<T extends MessageListView> extends LCBusinessHandler {
        /**
         * A weak reference, so a pending task does not keep the view alive.
         */
        WeakReference<T> viewRef;

        public HistoryMsgHandler(T view) {
            viewRef = new WeakReference<T>(view);
        }

        @Override
        public void handleBusiness(Message msg) {
            LogUtil.d("V1.99.850", "HistoryMsgBusinessHandler handleBusiness what:" + msg.what + " arg1:" + msg.arg1);
            if (viewRef != null && viewRef.get() != null) {
                if (msg.what == 1 && msg.arg1 == 0) {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().showMessageList((List) msg.obj);
                    }
                } else {
                    if (msg.arg1 == 4003) {
                        viewRef.get().hideEmptyView();
                    } else if (viewRef.get().getCurrentPage() > 0) {
                        viewRef.get().onLoadEmpty();
                        viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1), Toast.LENGTH_SHORT);
                    } else {
                        viewRef.get().hideEmptyView();
                    }
                }
            }
        }

    }

    /**
     * Receives pages from loadMessagesAroundAlarm, and success appends them through
     * showLoadMoreList. A real error hides the loading view and shows a toast. arg1 4003, posted
     * when nothing was fetched and nothing older is cached, shows the loading view on page 0 and
     * hides it otherwise.
     */
    static class AlarmMsgHandler<T extends MessageListView> extends LCBusinessHandler {
        WeakReference<T> viewRef;

        public AlarmMsgHandler(T view) {
            viewRef = new WeakReference<T>(view);
        }

        @Override
        public void handleBusiness(Message msg) {
            if (viewRef != null && viewRef.get() != null) {
                if (msg.what == 1) {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().showLoadMoreList((List) msg.obj);
                    }
                } else {
                    if (msg.arg1 != 4003) {
                        viewRef.get().hideLoadingView();
                        viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1), Toast.LENGTH_SHORT);
                    } else {
                        if (viewRef.get().getCurrentPage() == 0) {
                            viewRef.get().showLoadingView();
                        } else {
                            viewRef.get().hideLoadingView();
                        }
                    }
                }
            }
        }
    }

    /**
     * Result handler for searchPushMessages; any message other than what 1 shows an empty list in
     * place of the old content.
     */
    static class PushMsgHandler<T extends MessageListView> extends LCBusinessHandler {

        WeakReference<T> viewRef;

        public PushMsgHandler(T view) {
            viewRef = new WeakReference<T>(view);
        }
        @Override
        public void handleBusiness(Message msg) {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            if (msg.what == 1) {
                List<PushMsgHolder> msgs = (List<PushMsgHolder>) msg.obj;
                viewRef.get().showHistoryList((List) msgs);
            } else{
                viewRef.get().showHistoryList(new ArrayList<>());
            }
        }
    }

    /**
     * Result handler for loadHistoryMessages; it routes to showRefreshList, with an empty list for
     * anything other than what 1.
     */
    static class HistoryListHandler<T extends MessageListView> extends com.mm.android.mobilecommon.base.handler.LCBusinessHandler {

        WeakReference<T> viewRef;

        public HistoryListHandler(T view) {
            viewRef = new WeakReference<T>(view);
        }

        @Override
        public void handleBusiness(Message msg) {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            if (msg.what == 1) {
                List<UniAlarmMessageInfo> msgs = (List<UniAlarmMessageInfo>) msg.obj;
                viewRef.get().showRefreshList((List) msgs);
            } else {
                viewRef.get().showRefreshList(new ArrayList<>());
            }
        }
    }

    /**
     * Unlike dispatchBundleData, this always replaces the query parameters when present,
     * regardless of mUseQueryParam, and it refreshes neither mDevice nor the time window. The play
     * mode stored here decides the isMulti flag in queryAlarmMessages.
     */
    public void updateEventQueryParam(Bundle data) {
        if (data.containsKey("message_query_param")) {
            mQueryParam = (MessageQueryParam) data.getSerializable("message_query_param");
            if (mQueryParam != null) {
                mUID = mQueryParam.getDeviceUid();
                mChannelNum = mChannelId = mQueryParam.getChannelNum();
                mDeviceId = mQueryParam.getDeviceId();
                mDeviceSN = mQueryParam.getDeviceIp();
            }
            LogUtil.d("V1.99.850", "updateEventQueryParam mUID:" + mUID + " mChannelId:" + mChannelId + " deviceId:" + mDeviceId + " deviceSN:" + mDeviceSN);
        }
        if (data.containsKey("key_play_mode")) {
            mPlayMode = data.getString("key_play_mode");
        }
    }

    /**
     * Stays null until updateEventQueryParam supplies key_play_mode, in which case isMulti stays
     * 0.
     */
    private String mPlayMode;

}
