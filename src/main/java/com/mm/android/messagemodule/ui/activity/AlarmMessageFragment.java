/*
 * Shows one device channel's alarm messages for a single day in a pull-to-refresh list. The list
 * is backed by AlarmMessageCache and by remote queries through the business provider. Every load
 * or delete runs as a BaseRxOnSubscribe task on rxThread and reports to an LCBusinessHandler on
 * the calling looper, where what 1 is the success case and the handler updates the adapter. Newer
 * pages, older pages and deletes first go to the server, then mark page boundaries with
 * AlarmMarkHelper, write to the cache and reload the day's range through messageProvider. initData
 * must read the arguments before any load, because every query uses deviceId, childId, deviceType
 * and the startTime/endTime strings. Edit mode, selection, deletion and push notices arrive as
 * EventBus events in onMessageEvent.
 */
package com.mm.android.messagemodule.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.alarm2.AlarmMessageAdapter;

import messagemark.AlarmMarkHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mm.android.messagemodule.phone.FaceDetectStrangerDetail;
import com.mm.android.messagemodulephone.p_detail.GateMessageDetailActivity;
import com.mm.android.messagemodulephone.p_local.AnatomyTempDetectActivity;
import com.mm.android.messagemodulephone.p_local.TrafficJunctionActivity;
import com.mm.android.mobilecommon.base.adapter.CommonSwipeAdapter;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcButtonLinkVideoInfo;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.PushMsgHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import alarm.AlarmMessageCache;
import alarm.ChannelTypeHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import router.RouteNavigator;

import rx.Subscriber;

import session.AppManager2;

import talk.TalkCallback;

/**
 * The class is its own listener for list clicks, long clicks, swipe-menu buttons, banner clicks
 * and row actions, so all user input for the list ends up in the methods below.
 */
public class AlarmMessageFragment extends BaseMessageFragment<UniAlarmMessageInfo> implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        CommonSwipeAdapter.OnMenuItemClickListener, View.OnClickListener,
        AlarmMessageAdapter.OnItemActionListener {
    private String childId;
    private String deviceId;
    private String deviceType;
    /**
     * Read from the arguments with a default of -1 and copied onto every message by
     * fillMessageInfo, so rows carry it whatever the server returned.
     */
    private int cloudDeviceType;
    private String childName;
    /**
     * Start of the shown range. When no argument supplies it, initData sets it to midnight of the
     * current day. It is also passed to the playback pages under "alarmTime".
     */
    private Date alarmTime;
    /**
     * startTime and endTime are "yyyy-MM-dd HH:mm:ss" strings running from alarmTime to 23:59:59
     * of the same date. Remote calls reparse them and convert them with
     * TimeUtils.getNewRequestTime, while cache calls take the strings as they are.
     */
    private String startTime = null;
    private String endTime = null;
    private TextView unknownMessageNumView;
    protected TextView errorTipView;// no messages error tip
    private View unknownNewLayout;
    /**
     * Set in onDestroy. Background tasks check it after each remote call so nothing is cached or
     * posted for a dead view, and isUnavailable checks it before handlers touch views.
     */
    private boolean destroyed;
    /**
     * Counts matching push messages since the last reset. The new-message banner shows this count,
     * and resetNewMessageCount sets it back to zero.
     */
    private int newMessageCount;
    /**
     * When true, item clicks post DMSSCommonEvent events to an enclosing playback screen instead
     * of opening pages, and long-press delete is refused.
     */
    private boolean fromPlaybackView;
    private boolean needTopMargin;
    /**
     * loadHandler and loadMoreHandler are created on first use and then reused. onDestroy cancels
     * and nulls all three handlers, and the async subscribers check for null before posting.
     */
    private LCBusinessHandler loadHandler;
    private LCBusinessHandler loadMoreHandler;
    private LCBusinessHandler initHandler;
    /**
     * Created in initData and released and nulled in onDestroy. Most start points test it for
     * null, so no new task starts once the fragment is destroyed.
     */
    private RxThread rxThread;
    /**
     * Flips between "Listen" and "Speak" on each change-mode tap. Every new fragment instance
     * starts at "Listen".
     */
    private String talkMode = "Listen";

    /**
     * True only when an adapter exists and holds at least one row. The adapter can still be null
     * while the cache was empty at start.
     */
    public boolean hasMessages() {
        return adapter != null && adapter.getCount() > 0;
    }

    /**
     * Looks up the stored channel by device serial and numeric child id and reports whether it has
     * the "NCMT" ability. The result is false for a null message or when no channel is stored. The
     * child id must be a numeric string because it goes through Integer.parseInt.
     */
    private boolean hasNcmtAbility(UniAlarmMessageInfo messageInfo) {
        boolean hasNCMTAbility = false;
        if (messageInfo != null) {
            ChannelEntity channelEntity = ChannelDao.getInstance(mContext, AppManager2.getUserProvider().getUsername(3))
                    .getChannelBySNAndNum(messageInfo.getDeviceId(), Integer.parseInt(messageInfo.getChildId()));
            if (channelEntity != null && channelEntity.hasAbility("NCMT")) {
                hasNCMTAbility = true;
            }
            LogUtil.i("V1.99.100", "AlarmMessageFragment checkChannelNCMTAbility channelId: +" + messageInfo.getChildId() + " ,hasNCMTAbility: " + hasNCMTAbility);
        }
        return hasNCMTAbility;
    }

    /**
     * Wires the list listeners and the banner views, then starts in the empty state. Rows appear
     * only when loadInitialMessages or a refresh brings data. The top view becomes visible only
     * when the needTopMargin argument was true.
     */
    private void setupViews(View container) {
        setupListView();
        initUnknownViews(container);
        showEmptyView();
        if (needTopMargin) {
            container.findViewById(ViewIds.top_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs before every newest-data load and when the banner is tapped, so the banner only counts
     * pushes that arrived after the last refresh.
     */
    private void resetNewMessageCount() {
        updateNewMessageTip(View.GONE);
        newMessageCount = 0;
    }

    /**
     * Deletes either every message in the day's range (all true) or just the given messages by id.
     * The server is changed first, then the cache, and the list is updated on the handler's
     * thread. The remote call used depends on whether the child type is Ap. When the provider
     * returns false, what 2 is posted, only a failure toast follows, and the cache keeps the
     * messages.
     */
    private void deleteMessages(final boolean all, final List<UniAlarmMessageInfo> messageInfos) {
        showProgressDialog(LayoutResources.common_progressdialog_layout);
        // The handler is bound to the caller's looper. Callers are clicks and EventBus events, so
        // the view updates in handleBusiness run on the main thread.
        LCBusinessHandler handler = new LCBusinessHandler(mActivity, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // Once the fragment is destroyed, detached or hidden, the result is dropped and no
                // view is touched.
                if (isUnavailable()) {
                    return;
                }

                cancleProgressDialog();
                if (msg.what == 1) {
                    // update views
                    ((AlarmMessageAdapter) adapter).deleteSelected();
                    // On success the selected rows leave the adapter, listeners hear that data
                    // changed and edit mode ended, and the list itself leaves edit mode, so the
                    // shared toolbar and the list stay in step.
                    EventBus.getDefault().post(new UniMessageEvent("event_message_delete_change"));
                    EventBus.getDefault().post(new UniMessageEvent("event_message_exit_editmode"));
                    updateEditMode(false);

                    // Delete-all empties the adapter. Otherwise the passed messages are removed
                    // from the adapter's data list by equality.
                    if (all) {
                        // delete all
                        adapter.clearData();
                    } else {
                        // delete some
                        adapter.getData().removeAll(messageInfos);
                    }

                    if (adapter.getCount() == 0) {
                        // show empty view
                        showEmptyView();
                        // When the list is now empty, the empty layout shows and a pull refresh is
                        // scheduled, so the range is queried again from the server.
                        startDelayedRefresh();
                    } else {
                        // show adapter
                        adapter.notifyDataSetChanged();
                    }
                    // After any successful delete the message center is told to refresh its cloud
                    // data.
                    new MessageCenterEvent("message_center_refresh_cloud_action").notifyEvent();
                } else {
                    // Every result other than what 1 ends here, including what 2 from a false
                    // provider result, which carries arg1 0. It logs the error tip and shows a
                    // generic delete-failed toast.
                    LogUtil.d("Message", "error code:" + UniBusinessErrorTip.getErrorTip(msg.arg1, getActivity()));
                    toast(StringResourceIds.play_module_delete_failed, 0);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean deleted = false;
                if (all) {
                    // Delete-all sends the whole day as request times, built from startTime and
                    // endTime the same way the query methods build them. The provider's boolean
                    // return is taken as the outcome.
                    deleted = UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == ChannelTypeHelper.getChildType(deviceType).ordinal()
                            ? AppManager2.getBusinessProvider().queryApMessagesInRange(deviceId, childId,
                            TimeUtils.getNewRequestTime(TimeUtils.stringToDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime()),
                            TimeUtils.getNewRequestTime(TimeUtils.stringToDate(endTime, "yyyy-MM-dd HH:mm:ss").getTime()),
                            ChannelTypeHelper.DEFAULT_SOURCE)
                            : AppManager2.getBusinessProvider().queryDeviceMessagesInRange(deviceId, childId,
                            TimeUtils.getNewRequestTime(TimeUtils.stringToDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime()),
                            TimeUtils.getNewRequestTime(TimeUtils.stringToDate(endTime, "yyyy-MM-dd HH:mm:ss").getTime()),
                            ChannelTypeHelper.DEFAULT_SOURCE);
                } else {
                    // A selective delete sends only message ids. The non-Ap call also takes the
                    // range start as a request time.
                    List<Long> ids = new ArrayList<>();
                    for (UniAlarmMessageInfo messageInfo : messageInfos) {
                        ids.add(messageInfo.getId());
                    }

                    deleted = UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == ChannelTypeHelper.getChildType(deviceType).ordinal()
                            ? AppManager2.getBusinessProvider().deleteApMessagesByIds(deviceId, childId, ids, ChannelTypeHelper.DEFAULT_SOURCE)
                            : AppManager2.getBusinessProvider().deleteChannelMessagesByIds(deviceId, childId, ids, ChannelTypeHelper.DEFAULT_SOURCE,
                            TimeUtils.getNewRequestTime(TimeUtils.stringToDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime()));
                }
                // Stops on a remote failure, so the cache keeps the messages the server still
                // holds.
                if (!deleted) {
                    handler.obtainMessage(2).sendToTarget();
                    return;
                }
                // Mirrors the remote delete in the cache: the whole range for delete-all,
                // otherwise the listed messages.
                if (all) {
                    AlarmMessageCache.getInstance().deleteMessagesInRange(ChannelTypeHelper.getChildType(deviceType).ordinal(),
                            deviceId, childId, startTime, endTime);
                } else {
                    AlarmMessageCache.getInstance().removeMessages(ChannelTypeHelper.getChildType(deviceType).ordinal(), messageInfos);
                    // After single messages are removed, the pending list returned for true gets
                    // new query flags. A single pending message gets flag 3. With several, the
                    // first gets 2 and the last gets 1; for example, pending [a, b, c] sets a to 2
                    // and c to 1 and leaves b alone.
                    List<UniAlarmMessageInfo> selfMessageInfos = AlarmMessageCache.getInstance().getMessages(true);
                    if (selfMessageInfos != null && !selfMessageInfos.isEmpty()) {
                        if (selfMessageInfos.size() == 1) {
                            AlarmMessageCache.getInstance().updateQueryFlag(ChannelTypeHelper.getChildType(deviceType).ordinal(),
                                    selfMessageInfos.get(0).getId(), 3);
                        } else {
                            AlarmMessageCache.getInstance().updateQueryFlag(ChannelTypeHelper.getChildType(deviceType).ordinal(),
                                    selfMessageInfos.get(0).getId(), 2);
                            AlarmMessageCache.getInstance().updateQueryFlag(ChannelTypeHelper.getChildType(deviceType).ordinal(),
                                    selfMessageInfos.get(selfMessageInfos.size() - 1).getId(), 1);
                        }
                    }
                }
                // Success is posted only after both the server and the cache have changed, so the
                // list never drops rows the cache still holds.
                handler.obtainMessage(1).sendToTarget();
            }
        };

        if (rxThread != null) {
            rxThread.createThread(task);
        }
    }

    /**
     * Fetches the newest page of the day from the server and saves it to the cache with newest and
     * oldest marks. It then applies a pending read mark from the new-message flag and reloads the
     * whole day from the cache. The reload is posted to loadHandler, which passes it to
     * handleNewestData.
     */
    private void loadLatestMessages() {
        if (loadHandler == null) {
            loadHandler = new LCBusinessHandler(mActivity, Looper.myLooper()){

                @Override
                public void handleBusiness(Message msg) {
                    if (isUnavailable()) {
                        return;
                    }
                    handleNewestData(msg);
                }
            };
        }

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(loadHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Anchors of -1 ask for the latest page. queryMessages passes 100 to the provider
                // as its count argument, and the save methods compare page sizes with the same
                // 100.
                List<UniAlarmMessageInfo> messageInfos = queryMessages(ChannelTypeHelper.getChildType(deviceType).ordinal(),
                        deviceId, childId, TimeUtils.getNewRequestTime(TimeUtils.stringToDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime()),
                        TimeUtils.getNewRequestTime(TimeUtils.stringToDate(endTime, "yyyy-MM-dd HH:mm:ss").getTime()), -1, -1);
                // If the fragment was destroyed during the remote call, the task stops here and
                // nothing is written to the cache for a dead view.
                if (destroyed) {
                    return;
                }
                if (messageInfos != null && !messageInfos.isEmpty()) {
                    // An oldestId of -1 makes saveNewerMessages mark the last fetched item as
                    // oldest, so the page starts a fresh cached range.
                    saveNewerMessages(messageInfos, ChannelTypeHelper.getChildType(deviceType).ordinal(), -1);
                }

                List<Long> ids = new ArrayList<>();
                // The stored new-message flag is a "::"-joined string whose first field is parsed
                // as a message id. If the flag also contains "read", that id is marked read before
                // the reload; for example, "123::read" marks id 123. The first field must be
                // numeric for Long.valueOf.
                String newMessageFlag = AppManager2.getMessageConfig().getNewMessageFlag();
                if (newMessageFlag != null && newMessageFlag.length() > 0) {
                    if (newMessageFlag.contains("read")) {
                        ids.add(Long.valueOf(newMessageFlag.split("::")[0]));
                        messageProvider.markMessagesRead(ChannelTypeHelper.getChildType(deviceType).ordinal(), ids);
                    }
                }
                // The list is always rebuilt from the cache, which now holds both older cached
                // items and the page just saved. The result comes back through the subscriber.
                messageProvider.loadCachedMessages(ChannelTypeHelper.getChildType(deviceType).ordinal(),
                        deviceId, childId, startTime, endTime, new Subscriber<List<UniAlarmMessageInfo>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Each post checks loadHandler for null, because onDestroy may
                                // clear it while the load is still running.
                                if (loadHandler != null) {
                                    loadHandler.obtainMessage(2).sendToTarget();
                                }
                            }

                            @Override
                            public void onNext(List<UniAlarmMessageInfo> uniAlarmMessageInfos) {
                                if (loadHandler == null) {
                                    return;
                                }
                                // An empty reload is posted as what 2 with 4003 in both arg
                                // fields, not as what 1, so handleNewestData gets it on its
                                // failure path.
                                if (uniAlarmMessageInfos != null && !uniAlarmMessageInfos.isEmpty()) {
                                    loadHandler.obtainMessage(1, 0, 0, uniAlarmMessageInfos).sendToTarget();
                                } else {
                                    loadHandler.obtainMessage(2, 4003,
                                            4003, uniAlarmMessageInfos).sendToTarget();
                                }
                            }
                        });


            }
        };

        if (rxThread != null) {
            rxThread.createThread(task);
        }
    }

    /**
     * Uses the cloud alarm query for Ap children and the device alarm query otherwise, then stamps
     * every result with this fragment's ids and name. For devices, multiFlag is 1 when the stored
     * device has the "MultiFlag" ability and 0 otherwise. devType is the stored catalog, or ""
     * when the device is not in the local database. id1 and id2 go through unchanged; callers pass
     * -1 when they have no anchor.
     */
    private List<UniAlarmMessageInfo> queryMessages(int childType, String deviceId, String channelId,
                                                    String startTime, String endTime, long id1, long id2) throws BusinessException {

        List<UniAlarmMessageInfo> messageInfos;

        if (UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == childType) {
            messageInfos = AppManager2.getBusinessProvider().queryApAlarmMessages(deviceId, channelId, startTime, endTime, id1, id2,
                    100, ChannelTypeHelper.DEFAULT_SOURCE);
        } else {
            DeviceDao mDeviceDao = DeviceDao.getInstance(AppManager2.getStore().getContext(),
                    AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = mDeviceDao.getDeviceBySN(deviceId);
            boolean hasMultiFlagAbility = deviceEntity != null ? deviceEntity.hasAbility("MultiFlag") : false;
            int multiFlag = hasMultiFlagAbility ? 1 : 0;
            String devType = deviceEntity != null ? deviceEntity.getCatalog() : "";
            messageInfos = AppManager2.getBusinessProvider().queryAlarmMessages(deviceId, channelId, multiFlag, startTime, endTime, id1, id2,
                    100, ChannelTypeHelper.DEFAULT_SOURCE, "", devType);
        }
        // The channelId parameter, not the childId field, is written onto the messages. Every
        // caller passes the field's value, so both are the same.
        fillMessageInfo(deviceId, channelId, childName, messageInfos);

        return messageInfos;
    }

    /**
     * Returns whether the share state equals 4. The device record is used when mDeviceType is
     * non-empty, the channel record otherwise. A missing device gives false but a missing channel
     * gives true. A NumberFormatException or BusinessException leaves the initial true.
     */
    private boolean isShareDisabled(String mDeviceType, String mDeviceId, String mChildId) {
        boolean isShareDisabled = true;
        try {
            if (!TextUtils.isEmpty(mDeviceType)) {
                UniDeviceInfo deviceInfo = AppManager2.getDeviceInfoProvider().getDeviceInfoBySnCode(mDeviceId);
                isShareDisabled = deviceInfo != null && deviceInfo.getShareState() == 4;
            } else {
                UniChannelInfo channelInfo = AppManager2.getChannelProvider().getChannelInfo(mDeviceId, mChildId);
                isShareDisabled = channelInfo == null || channelInfo.getShareState() == 4;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (BusinessException e) {
            e.printStackTrace();
        }

        return isShareDisabled;
    }

    /**
     * Opens the peripheral detail page with the message, this fragment's deviceType, and
     * message-switch support turned on.
     */
    private void openPeripheralMessage(UniAlarmMessageInfo messageInfo) {
        Intent intent = new Intent(getActivity(), AlarmPeripheralMessageActivity.class);
        intent.putExtra("MESSAGE_INFO", messageInfo);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("is_message_switch_support", true);
        startActivity(intent);
    }

    /**
     * Finds which channels recorded the alarm, then plays them back, either in the enclosing
     * playback screen through an event or on the playback page. The channels come from the JSON in
     * the message's desc. When desc lists none, they are queried from the device with its stored
     * serial, user name and password.
     */
    private void playLinkedChannels(final UniAlarmMessageInfo alarmInfo) {
        showProgressDialog(LayoutResources.common_progressdialog_layout);
        final LCBusinessHandler handler = new LCBusinessHandler(mActivity, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                cancleProgressDialog();

                // Success carries an int[] of channel numbers. It may be empty when desc lists no
                // channels and the device is not stored locally.
                if (msg.what == 1) {
                    final int[] recordChannelList = (int[]) msg.obj;

                    LogHelper.d("blue", "int[] = " + recordChannelList.toString(), null);

                    // Inside a playback screen, the message string and the linked channel numbers
                    // are posted as ALARM_MESSAGE_ITEM_CLICK instead of opening a new page.
                    if (fromPlaybackView) {
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", alarmInfo.getName() + "::" +
                                AppManager2.getDeviceProvider().getDeviceNameBySn(alarmInfo.getDeviceId()) +
                                "::" + alarmInfo.getChildId() + "::" + alarmInfo.getAlarmMessageType() + "::" +
                                alarmInfo.getTimeStr());
                        bundle.putIntArray("linkChannelNums", recordChannelList);
                        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                    } else {
                        openPlayback(alarmInfo, recordChannelList);
                    }
                } else {
                    // Any other result must carry a BusinessException in obj, because it is cast
                    // before the error tip is looked up.
                    BusinessException exception = (BusinessException) msg.obj;
                    toast(UniBusinessErrorTip.getErrorTip(exception, mActivity), 0);
                }

            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                LogUtil.i("blue", "AlarmMessage desc = " + alarmInfo.getDesc());
                // These defaults stand when desc is empty or cannot be parsed: realIndex -1 and an
                // empty recorded-channel list.
                String realType = "";
                int realIndex = -1;
                boolean recordEnable = false;
                List<Integer> recordChannelList = new ArrayList<>();
                // Any parse error is caught and printed, so a malformed desc simply falls back to
                // the defaults above.
                try {
                    if (!TextUtils.isEmpty(alarmInfo.getDesc())) {
                        JSONObject jsonObject = new JSONObject(alarmInfo.getDesc());
                        realType = jsonObject.optString("realType", "");
                        realIndex = jsonObject.optInt("realIndex", -1);
                        recordEnable = jsonObject.optBoolean("RecordEnable", false);
                        JSONArray reordChannelArray = jsonObject.optJSONArray("RecordChannels");
                        if (reordChannelArray != null) {
                            for (int i = 0; i < reordChannelArray.length(); i++) {
                                recordChannelList.add(reordChannelArray.optInt(i));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A realIndex in desc overrides the child id. For example, desc {"realIndex":3}
                // with child id "0" queries index 3; with no realIndex it queries 0. The child id
                // must be numeric for the fallback.
                int alarmMsgRealIndex = realIndex == -1 ? Integer.parseInt(alarmInfo.getChildId()) : realIndex;
                LogUtil.i("blue", "handleCloudLinkAlarmChannels realIndex = " + alarmMsgRealIndex);
                // The device is asked only when desc listed no channels and only when the device
                // is stored locally. Otherwise the list stays empty.
                if (recordChannelList.size() == 0) {
                    DeviceDao deviceDao = DeviceDao.getInstance(mActivity, AppManager2.getUserProvider().getUsername(3));
                    DeviceEntity deviceEntity = deviceDao.getDeviceBySN(alarmInfo.getDeviceId());
                    if (deviceEntity != null) {
                        String serialNo = deviceEntity.getSN();
                        String userName = deviceEntity.getUserName();
                        String password = deviceEntity.getRealPwd();
                        recordChannelList = AppManager2.getBusinessProvider().queryRecordChannels(serialNo, userName, password, alarmMsgRealIndex, 1000 * 15);
                    }
                }

                LogUtil.d("blue", "recordChannelList = " + recordChannelList.toString());
                // Unboxed into an int[] because both the handler and Bundle.putIntArray take a
                // primitive array.
                int[] recordChannels = new int[recordChannelList.size()];
                for (int i = 0; i < recordChannelList.size(); i++) {
                    recordChannels[i] = recordChannelList.get(i).intValue();
                }
                handler.obtainMessage(1, recordChannels).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    /**
     * Sends a read mark only when the message is not already Readed, then updates the object in
     * memory so the row redraws as read. markMessagesRead also ends edit mode as a side effect.
     */
    private void markAsRead(UniAlarmMessageInfo messageInfo) {
        if (messageInfo.getReadType() != UniMessageInfo.ReadType.Readed) {
            List<UniAlarmMessageInfo> readMessages = new ArrayList<>();
            readMessages.add(messageInfo);
            markMessagesRead(readMessages);
            messageInfo.setReadType(UniMessageInfo.ReadType.Readed);
        }

        //标记本地消息
        String newMessageFlag = AppManager2.getMessageConfig().getNewMessageFlag();
        // If the stored new-message flag contains this message's id and lacks "read", "::read" is
        // appended. The next loadLatestMessages then marks that id read as well.
        if (newMessageFlag != null) {
            if (newMessageFlag.contains(String.valueOf(messageInfo.getId()))) {
                if (!newMessageFlag.contains("read")) {
                    newMessageFlag += "::read";
                    AppManager2.getMessageConfig().setNewMessageFlag(newMessageFlag);
                }
            }
        }

    }

    /**
     * The row click and long-click handlers are this fragment, and a cache colour hint of 0 keeps
     * the list transparent behind rows while scrolling.
     */
    private void setupListView() {
        ListView publicListView = pullToRefreshView.getRefreshableView();
        publicListView.setOnItemLongClickListener(this);
        publicListView.setCacheColorHint(0);
        publicListView.setOnItemClickListener(this);
    }

    /**
     * Shows whatever the cache already holds for the day before any network call, then always
     * schedules a pull refresh to fetch the newest page. The adapter is created here only when the
     * cache returns items. With an empty cache the empty view stays up.
     */
    private void loadInitialMessages() {
        initHandler = new LCBusinessHandler(mActivity, Looper.myLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                // Checks only getActivity, not isUnavailable, so the first result is applied even
                // before the fragment reports itself visible.
                if (getActivity() == null) {
                    return;
                }

                dismissProgressDialog();
                if (msg.what == 1) {
                    List<UniAlarmMessageInfo> messages = (List<UniAlarmMessageInfo>) msg.obj;
                    if (messages != null && !messages.isEmpty()) {
                        onLoadFinished();
                        // The list is copied into a new ArrayList, so later adapter edits do not
                        // change the list the cache returned.
                        adapter = createAdapter(new ArrayList<UniAlarmMessageInfo>(messages));
                        pullToRefreshView.setAdapter(adapter);
                    }
                    // Runs whether or not the cache had items, so the newest page is always
                    // fetched after the first display.
                    startDelayedRefresh();
                } else {
                    toast(StringResourceIds.message_message_initfailed, 0);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(initHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Reads the cache with the same child type ordinal and day range that every remote
                // load uses.
                List<UniAlarmMessageInfo> list = AlarmMessageCache.getInstance().queryMessages(
                        ChannelTypeHelper.getChildType(deviceType).ordinal(),
                        deviceId, childId, startTime, endTime);

                fillMessageInfo(deviceId, childId, childName, list);
                if (initHandler != null) {
                    initHandler.obtainMessage(1, list).sendToTarget();
                }

            }
        };

        if (rxThread != null) {
            rxThread.createThread(task);
        }

    }

    /**
     * Both the dismiss control and the banner send clicks to onClick. Dismiss only hides the
     * banner; tapping the banner refreshes the list.
     */
    private void initUnknownViews(View container) {
        unknownMessageNumView = (TextView) container.findViewById(ViewIds.unknow_message_num);
        unknownNewLayout = container.findViewById(ViewIds.unknow_new_layout);
        container.findViewById(ViewIds.dissmiss).setOnClickListener(this);
        unknownNewLayout.setOnClickListener(this);

        errorTipView = (TextView) container.findViewById(ViewIds.error_tip_tv2);
    }

    /**
     * Guard used by handlers and event code: a destroyed fragment, one with no activity, or one
     * whose isVisible is false ignores results.
     */
    private boolean isUnavailable() {
        return destroyed || getActivity() == null || !isVisible();
    }

    /**
     * Collects the ids and marks them read for the current child type. It then ends edit mode in
     * both places: the toolbar through an event and the list through updateEditMode.
     */
    private void markMessagesRead(List<UniAlarmMessageInfo> messageInfos) {
        List<Long> ids = new ArrayList<>();
        for (UniAlarmMessageInfo messageInfo : messageInfos) {
            ids.add(messageInfo.getId());
        }
        messageProvider.markMessagesRead(ChannelTypeHelper.getChildType(deviceType).ordinal(), ids);
        EventBus.getDefault().post(new UniMessageEvent("event_message_exit_editmode"));
        updateEditMode(false);
    }

    /**
     * Checks for null because onDestroy and updateEditMode both call it.
     */
    private void finishRefresh() {
        if (pullToRefreshView != null) {
            pullToRefreshView.onRefreshComplete();
        }
    }

    /**
     * Builds the "::"-joined string that the playback page reads. Its fields are name, device
     * name, child id, alarm type, time, child id again, the fixed fields 2, 0, 0 and true, and the
     * pre-record time. It also passes the linked channel numbers and a deviceType of 1 for cloud
     * devices, 0 otherwise.
     */
    private void openPlayback(UniAlarmMessageInfo alarmInfo, int[] preChannels) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", alarmInfo.getName() + "::" +
                AppManager2.getDeviceProvider().getDeviceNameBySn(alarmInfo.getDeviceId()) +
                "::" + alarmInfo.getChildId() + "::" + alarmInfo.getAlarmMessageType() + "::" + alarmInfo.getTimeStr()
                + "::" + alarmInfo.getChildId() + "::2::0::0::true::" + alarmInfo.getPreRecordTime());
        bundle.putSerializable("alarmTime", alarmTime);
        bundle.putString("childId", childId);
        bundle.putString("devSN", deviceId);
        bundle.putBoolean("from_message_playback_view", fromPlaybackView);
        bundle.putInt("deviceType", AppManager2.getDeviceProvider().isCloudDevice(alarmInfo.getDeviceId()) ? 1 : 0);
        bundle.putIntArray("linkChannelNums", preChannels);
        RouteNavigator.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity")
                .with(bundle).navigation();
    }

    /**
     * Used when an older-page query meets items already in the cache. The cached item at id2 is
     * marked as the newer boundary and the one at id1 as the older boundary, and each has its
     * query flag written back before the fetched page is saved. Either item may be missing, in
     * which case its flag is left alone. It always returns true.
     */
    private boolean replaceMessagesInRange(List<UniAlarmMessageInfo> messages, int deviceType, String deviceId, String childId,
                                           String startTime, String endTime, long id1, long id2) {
        final AlarmMessageCache messageCache = AlarmMessageCache.getInstance();

        UniAlarmMessageInfo showedItem = messageCache.queryById(deviceType, id2);
        if (showedItem != null) {
            // 上一次显示的第一项
            AlarmMarkHelper.clearFirstMark(showedItem);
            AlarmMessageCache.getInstance().updateQueryFlag(deviceType, showedItem.getId(), showedItem.getQueryFlag());
        }
        UniAlarmMessageInfo lastItem = messageCache.queryById(deviceType, id1);
        if (lastItem != null) {
            AlarmMarkHelper.clearLastMark(lastItem);
            AlarmMessageCache.getInstance().updateQueryFlag(deviceType, lastItem.getId(), lastItem.getQueryFlag());
        }
        if (messages != null && !messages.isEmpty()) {
            messageCache.saveMessages(deviceType, messages);
        }
        messageCache.queryMessages(deviceType, deviceId, childId, startTime, endTime);
        return true;
    }

    /**
     * Marks the first fetched item as newest, then decides how the page joins the cache. An
     * oldestId of -1 marks the last item as oldest. A page under 100 items marks the cached item
     * at oldestId as the newer boundary. A page of 100 or more is marked newest and oldest and the
     * cache is cleared before saving. For example, oldestId 7 with 40 items flags item 7; 100
     * items wipes the cache. The list must be non-empty because get(0) is read first.
     */
    private boolean saveNewerMessages(List<UniAlarmMessageInfo> messages, int deviceType, long oldestId) {
        final AlarmMessageCache messageCache = AlarmMessageCache.getInstance();
        UniAlarmMessageInfo firstItem = messages.get(0);
        UniAlarmMessageInfo lastItem = messages.get(messages.size() - 1);
        AlarmMarkHelper.markFirst(firstItem);
        if (oldestId == -1) {
            AlarmMarkHelper.markLast(lastItem);
        } else if (messages.size() < 100) {
            UniAlarmMessageInfo olderItem = messageCache.queryById(deviceType, oldestId);
            if (olderItem != null) {
                AlarmMarkHelper.clearFirstMark(olderItem);
                AlarmMessageCache.getInstance().updateQueryFlag(deviceType, olderItem.getId(), olderItem.getQueryFlag());
            }
        } else {
            // a full page may leave a gap, so the cached range starts over
            AlarmMarkHelper.markFirst(firstItem);
            AlarmMarkHelper.markLast(lastItem);
            // The cache is cleared before saveMessages, so the page just fetched is what remains.
            messageCache.clear();
        }
        messageCache.saveMessages(deviceType, messages);
        return true;
    }

    /**
     * Marks the last fetched item as oldest and the cached item at newestId as the older boundary,
     * then saves the page. loadOlderMessages passes id1, the oldest row now shown, as newestId, so
     * the point where the shown list and the new page meet is flagged. The list must be non-empty.
     */
    private boolean saveOlderMessages(List<UniAlarmMessageInfo> messages, int deviceType, long newestId) {
        final AlarmMessageCache messageCache = AlarmMessageCache.getInstance();
        AlarmMarkHelper.markLast(messages.get(messages.size() - 1));
        UniAlarmMessageInfo newerItem = messageCache.queryById(deviceType, newestId);
        if (newerItem != null) {
            AlarmMarkHelper.clearLastMark(newerItem);
            AlarmMessageCache.getInstance().updateQueryFlag(deviceType, newerItem.getId(), newerItem.getQueryFlag());
        }
        messageCache.saveMessages(deviceType, messages);
        return true;
    }


    /**
     * Passes the arguments on unchanged. initData reads childId, deviceId, deviceType, childName,
     * cloudDeviceType, alarmTime, from_message_playback_view and needTopMargin from them.
     */
    public static AlarmMessageFragment newInstance(Bundle args) {
        AlarmMessageFragment fragment = new AlarmMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the values under the same keys initData reads. from_message_playback_view and
     * needTopMargin are left unset, so both read as false.
     */
    public static AlarmMessageFragment newInstanceWithAlarmTime(Date alarmTime, String channelId, String devSN, String deviceType, String channelName, int cloudDeviceType) {
        AlarmMessageFragment fragment = new AlarmMessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("alarmTime", alarmTime);
        args.putString("childId", channelId);
        args.putString("deviceId", devSN);
        args.putString("childName", channelName);
        args.putString("deviceType", deviceType);
        args.putInt("cloudDeviceType", cloudDeviceType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the playback page with the same message string as openPlayback but without linked
     * channels. Nothing happens for a null message or when the channel has the NCMT ability.
     */
    private void openPlaybackPage(UniAlarmMessageInfo messageInfo) {
        if (messageInfo != null && !hasNcmtAbility(messageInfo)) {
            RouteNavigator.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity")
                    .withString("msg", messageInfo.getName() + "::" +
                            AppManager2.getDeviceProvider().getDeviceNameBySn(messageInfo.getDeviceId()) +
                            "::" + messageInfo.getChildId() + "::" + messageInfo.getAlarmMessageType() + "::" +
                            messageInfo.getTimeStr() + "::" + messageInfo.getChildId() + "::2::0::0::true::" + messageInfo.getPreRecordTime())
                    .withSerializable("alarmTime", alarmTime)
                    .withString("childId", childId)
                    .withString("devSN", deviceId)
                    .withBoolean("from_message_playback_view", fromPlaybackView)
                    .withInt("deviceType", AppManager2.getDeviceProvider().isCloudDevice(messageInfo.getDeviceId()) ? 1 : 0)
                    .navigation();
        }
    }

    /**
     * Ends any running refresh, then 200 ms later switches to pull-from-start and sets the view
     * refreshing, which fires its refresh listener as a start-side pull. The mode then goes back
     * to BOTH so older pages can still be pulled from the end.
     */
    private void startDelayedRefresh() {
        finishRefresh();
        if(pullToRefreshView != null) {
            // A Handler made without a looper binds to the calling thread's looper, so this must
            // be called from the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    pullToRefreshView.setRefreshing(true);
                    pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }, 200);
        }

    }

    /**
     * Loads the page below the oldest row shown. id1 is that row's id and preOldTime is one second
     * before its time; id2 is the newest cached item up to preOldTime, if there is one. The
     * fetched page is saved as a plain older page when nothing newer is cached or the page is
     * full. A short page next to cached items is merged with replaceMessagesInRange. The day's
     * range is then reloaded through messageProvider.
     */
    private void loadOlderMessages() {
        if (loadMoreHandler == null) {
            loadMoreHandler = new LCBusinessHandler(mActivity, Looper.myLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    if (isUnavailable()) {
                        return;
                    }
                    handleOlderData(msg);
                }
            };
        }


        BaseRxOnSubscribe task = new BaseRxOnSubscribe(loadMoreHandler) {
            @Override
            public void doTask() throws BusinessException {

                final String newTime = endTime;
                long id1 = -1;
                String preOldTime;
                if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
                    UniMessageInfo preOldMessageInfo = adapter.getData().get(adapter.getData().size() - 1);
                    // For example, an oldest row at 10:15:30 gives a preOldTime of 10:15:29, so
                    // the cache lookup leaves that row out.
                    preOldTime = TimeUtils.long2String(TimeUtils.stringToDate(preOldMessageInfo.getTimeStr(), "yyyy-MM-dd HH:mm:ss").getTime() - 1000, "yyyy-MM-dd HH:mm:ss");
                    id1 = preOldMessageInfo.getId();
                } else {
                    // With an empty list, id1 stays -1 and the cache is searched up to endTime.
                    preOldTime = newTime;
                }

                UniMessageInfo cacheNewerMessageInfo = AlarmMessageCache.getInstance().queryLatestMessage(ChannelTypeHelper.getChildType(deviceType).ordinal()
                        , deviceId, childId, startTime, preOldTime);
                long id2 = -1;
                if (cacheNewerMessageInfo != null) {
                    id2 = cacheNewerMessageInfo.getId();
                }

                // The remote query gets the whole day's range together with the anchors id1 and
                // id2.
                List<UniAlarmMessageInfo> remoteMessageInfos = queryMessages(ChannelTypeHelper.getChildType(deviceType).ordinal(), deviceId, childId,
                        TimeUtils.getNewRequestTime(TimeUtils.stringToDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime()),
                        TimeUtils.getNewRequestTime(TimeUtils.stringToDate(endTime, "yyyy-MM-dd HH:mm:ss").getTime()), id1, id2);
                if (destroyed) {
                    return;
                }

                if (remoteMessageInfos != null && !remoteMessageInfos.isEmpty()) {
                    // For example, 30 results with id2 5 go to replaceMessagesInRange, while 100
                    // results with id2 5, or any results with id2 -1, go to saveOlderMessages.
                    if (id2 == -1) {
                        saveOlderMessages(remoteMessageInfos, ChannelTypeHelper.getChildType(deviceType).ordinal(), id1);
                    } else if (remoteMessageInfos.size() < 100) {
                        //保存查询的
                        replaceMessagesInRange(remoteMessageInfos, ChannelTypeHelper.getChildType(deviceType).ordinal(), deviceId, childId,
                                startTime, endTime, id1, id2);
                    } else {
                        saveOlderMessages(remoteMessageInfos, ChannelTypeHelper.getChildType(deviceType).ordinal(), id1);
                    }
                } else {
                    // With nothing fetched and nothing cached below, the task posts what 2 with
                    // 4003 and skips the reload.
                    if (id2 == -1) {
                        if (loadMoreHandler != null) {
                            loadMoreHandler.obtainMessage(2, 4003, 4003,
                                    remoteMessageInfos).sendToTarget();
                        }
                        return;
                    } else {
                        // With nothing fetched but cached items below, the boundaries at id1 and
                        // id2 are still marked so the two ranges join, and the reload goes ahead.
                        replaceMessagesInRange(remoteMessageInfos, ChannelTypeHelper.getChildType(deviceType).ordinal(), deviceId,
                                childId, startTime, endTime, id1, id2);
                    }

                }

                messageProvider.loadCachedMessages(ChannelTypeHelper.getChildType(deviceType).ordinal(), deviceId, childId, startTime,
                        endTime, new Subscriber<List<UniAlarmMessageInfo>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (loadMoreHandler != null) {
                                    loadMoreHandler.obtainMessage(2).sendToTarget();
                                }
                            }

                            @Override
                            public void onNext(List<UniAlarmMessageInfo> messageInfos) {
                                // The reloaded list is stamped here because it does not come from
                                // queryMessages, which stamps only its own results.
                                fillMessageInfo(deviceId, childId, childName, messageInfos);

                                if (loadMoreHandler != null) {
                                    // Success posts the whole reloaded list, and handleOlderData
                                    // receives it as msg.obj.
                                    loadMoreHandler.obtainMessage(1, 0, 0, messageInfos).sendToTarget();
                                }
                            }
                        });


            }
        };

        if (rxThread != null) {
            rxThread.createThread(task);
        }

    }

    /**
     * Overwrites device id, child id, name, child type and cloud device type on every message with
     * this fragment's values, so each row refers to this channel. A null or empty list is ignored.
     */
    private void fillMessageInfo(String deviceId, String channelId, String channelName, List<UniAlarmMessageInfo> messageInfos) {
        if (messageInfos == null || messageInfos.isEmpty()) {
            return;
        }
        for (UniAlarmMessageInfo messageInfo : messageInfos) {
            messageInfo.setDeviceId(deviceId);
            messageInfo.setChildId(channelId);
            messageInfo.setName(channelName);
            messageInfo.setChildType(deviceType);
            messageInfo.setCloudDeviceType(cloudDeviceType);
        }
    }

    /**
     * Posts isShareDisabled's result as "enable". createAdapter uses the same value to turn row
     * swiping on.
     */
    private void postSweepEnable(String deviceType, String deviceId, String channelId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("enable", isShareDisabled(deviceType, deviceId, channelId));
        EventBus.getDefault().post(new UniMessageEvent("event_message_sweep_enable", bundle));
    }

    /**
     * Entering edit mode limits pulling to the end side and hides the banner. Leaving it restores
     * both directions and shows the banner again if pushes arrived in the meantime.
     * pullToRefreshView must already exist because it is used without a null check.
     */
    private void updateEditMode(boolean edit) {
        if (adapter != null) {
            AlarmMessageAdapter messageAdapter = (AlarmMessageAdapter) adapter;
            messageAdapter.setEditMode(edit);
            adapter.notifyDataSetChanged();
        }
        finishRefresh();
        if (edit) {
            pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            updateNewMessageTip(View.GONE);
        } else {
            pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            if (newMessageCount > 0) {
                updateNewMessageTip(View.VISIBLE);
            }
        }
    }

    /**
     * Formats the banner text with newMessageCount even when hiding it. It does nothing while the
     * activity is missing or finishing.
     */
    private void updateNewMessageTip(int visibility) {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (unknownMessageNumView != null) {
            unknownMessageNumView.setText(String.format(getString(StringResourceIds.message_message_list_newmsgandclickedupdate), newMessageCount));
        }
        if (unknownNewLayout != null) {
            unknownNewLayout.setVisibility(visibility);
        }
    }

    /**
     * Ignored until an adapter has been created.
     */
    private void selectAll(boolean selected) {
        if (adapter == null) {
            return;
        }

        ((AlarmMessageAdapter) adapter).selectAll(selected);
    }

    /**
     * Counts only cloud pushes whose UID and channel number equal this fragment's deviceId and
     * childId. deviceId and childId must be non-null because equals is called on them.
     */
    private void onPushMessageReceived(PushMsgHolder mPushMsg) {
        if (mPushMsg.ismIsCloud() && deviceId.equals(mPushMsg.getmStrUID()) && childId.equals(mPushMsg.getmStrChnNum())) {
            newMessageCount += 1;

            LogHelper.d("blue", "cloud mNewMsgNum = " + newMessageCount, null);

            // With no adapter yet the banner is still shown, since there is no edit mode to hide
            // it.
            if (adapter == null || adapter != null && !((AlarmMessageAdapter) adapter).editMode) {
                updateNewMessageTip(View.VISIBLE);
            }
        }
    }

    /**
     * Argument keys shared by newInstanceWithAlarmTime and initData.
     */
    private static final String ALARM_TIME = "alarmTime";
    private static final String CHANNEL_ID = "childId";
    private static final String CHANNEL_NAME = "childName";
    private static final String DEVICE_ID = "deviceId";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String CLOUD_DEVICE_TYPE = "cloudDeviceType";

    @Override
    protected int getLayoutId() {
        return LayoutResources.message_module_alarm_message_layout;
    }

    /**
     * Forbids edit mode through an event and limits pulling to the start, since an empty list has
     * no older page to fetch. errorTipView must already be set, which setupViews does before it
     * first calls this.
     */
    @Override
    protected void showEmptyView() {
        EventBus.getDefault().post(new UniMessageEvent("event_message_forbid_editmode"));

        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyIconView.setBackgroundResource(DrawableRes2.emptypage_nomessage);
        emptyTextView.setText(StringResourceIds.message_no_alarm_message_tip);
        errorTipView.setVisibility(View.VISIBLE);
        errorTipView.setText(StringResourceIds.message_no_alarm_message_tip2);
    }

    /**
     * Ends the refresh at once when the fragment cannot show results. Otherwise it clears the
     * banner count and starts loadLatestMessages.
     */
    @Override
    protected void loadNewestData() {
        if (isUnavailable()) {
            finishRefresh();
            return;
        }

        resetNewMessageCount();

        loadLatestMessages();
    }

    /**
     * Uses the same guard as loadNewestData, so an older-page pull on a hidden fragment only stops
     * the spinner.
     */
    @Override
    protected void loadOlderData() {
        if (isUnavailable()) {
            finishRefresh();
            return;
        }

        loadOlderMessages();
    }


    /**
     * Tapping the banner resets the list and count, refreshes, and posts
     * event_message_new_alarm_message_refresh, which this fragment's own onMessageEvent also
     * answers with startDelayedRefresh.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.unknow_new_layout) {
            resetListState();
            resetNewMessageCount();
            refreshList();

            EventBus.getDefault().post(new UniMessageEvent("event_message_new_alarm_message_refresh"));
        } else if (id == ViewIds.dissmiss) {
            unknownNewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * initData must run before setupViews, which reads needTopMargin, and before onViewCreated
     * starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        setupViews(rootView);
        return rootView;
    }

    /**
     * Reads the arguments and derives the day range, from alarmTime (or midnight today) to
     * 23:59:59 of the same date. For example, an alarmTime of 14:20:00 gives a startTime at
     * 14:20:00 and an endTime at 23:59:59 that day. Without arguments it returns early, rxThread
     * stays null and no load runs.
     */
    private void initData() {
        if (getArguments() == null)
            return;

        destroyed = false;
        childId = getArguments().getString(CHANNEL_ID);
        deviceId = getArguments().getString(DEVICE_ID);
        deviceType = getArguments().getString(DEVICE_TYPE);
        cloudDeviceType = getArguments().getInt(CLOUD_DEVICE_TYPE, -1);
        childName = getArguments().getString(CHANNEL_NAME);
        fromPlaybackView = getArguments().getBoolean("from_message_playback_view");
        alarmTime = (Date) getArguments().getSerializable(ALARM_TIME);
        Calendar calendar = Calendar.getInstance();
        if (alarmTime != null) {
            calendar.setTime(alarmTime);
        } else {
            // Midnight of the current day becomes alarmTime, so the default range covers the whole
            // day.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                    0, 0, 0);
            alarmTime = calendar.getTime();
        }

        // The calendar still holds alarmTime's date, so the end is the last second of that same
        // day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                23, 59, 59);
        Date endDate = calendar.getTime();

        startTime = TimeUtils.date2String(alarmTime, "yyyy-MM-dd HH:mm:ss");
        endTime = TimeUtils.date2String(endDate, "yyyy-MM-dd HH:mm:ss");

        needTopMargin = getArguments().getBoolean("needTopMargin");

        rxThread = new RxThread();

        // The sweep setting is posted once each time the view is created, after the ids are known.
        postSweepEnable(deviceType, deviceId, childId);

    }

    /**
     * destroyed is set first so tasks already running drop their results. Then the worker is
     * released and each handler cancelled and nulled, which the async subscribers check before
     * posting.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;

        if (rxThread != null) {
            rxThread.uninit();
            rxThread = null;
        }

        if (loadHandler != null) {
            loadHandler.cancle();
            loadHandler = null;
        }

        if (loadMoreHandler != null) {
            loadMoreHandler.cancle();
            loadMoreHandler = null;
        }

        if (initHandler != null) {
            initHandler.cancle();
            initHandler = null;
        }

        finishRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // List positions are one ahead of adapter indices, so position 1 is the first message.
        int index = position - 1;
        // In edit mode a tap only toggles the row's checkbox and reports the selected and total
        // counts. Outside edit mode, a tap that closes an open swipe menu or comes as a fast
        // double click does nothing.
        if (((AlarmMessageAdapter) adapter).editMode) {
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.delete_checkbox);
            if (checkBox != null) {
                checkBox.toggle();
            }

            int selectedItemSize = ((AlarmMessageAdapter) adapter).getSelectedMessages().size();
            int totalSize = adapter.getCount();
            EventBus.getDefault().post(new UniMessageEvent("event_message_selectcount_change", selectedItemSize, totalSize));
        } else if (adapter.resetSwipes()) {

        } else if (UIUtils.isFastDoubleClick()) {

        } else {
            // The item is marked read before any routing, whichever page it leads to.
            final UniAlarmMessageInfo messageInfo = adapter.getItem(index);
            markAsRead(messageInfo);
            // Ap and BoxChild messages open the peripheral page only when they have a linkage, and
            // nothing else is tried.
            if (ChannelTypeHelper.getChildType(deviceType) == UniChannelLatestMessageInfo.ChildType.Ap ||
                    ChannelTypeHelper.getChildType(deviceType) == UniChannelLatestMessageInfo.ChildType.BoxChild) {
                if (messageInfo.hasLinkage()) {
                    openPeripheralMessage(messageInfo);
                }
                return;
            }

            // Unsupported alarm types are ignored. Detail types open DetailActivity with the
            // general-detail flag and the message.
            if (!AlarmMarkHelper.isSupportedType(messageInfo.getAlarmMessageType())) {

                return;
            }

            if (AlarmMarkHelper.isDetailType(messageInfo.getAlarmMessageType())) {
                Intent detailIntent = new Intent();
                detailIntent.setClass(getActivity(), DetailActivity.class);
                detailIntent.putExtra("general_message_detail", true);
                detailIntent.putExtra("MESSAGE_INFO", messageInfo);
                startActivity(detailIntent);
                return;
            }
            // The device record decides the rest of the routing. A missing record only logs and
            // continues. Child id "-1" on a device whose type is not 11 stops here unless the type
            // is alarmLocal, and device type 20 always stops.
            DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getStore().getContext(), AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = deviceDao.getDeviceBySN(messageInfo.getDeviceId());
            if (deviceEntity == null) {
                LogHelper.d("blue", "device not exist", null);
            } else {
                if ("-1".equals(messageInfo.getChildId()) && deviceEntity.getDeviceType() != 11 &&
                        !messageInfo.getAlarmMessageType().equalsIgnoreCase("alarmLocal")) {
                    return;
                } else if (deviceEntity.getDeviceType() == 20) {
                    return;
                }
            }

            //人脸侦测跳转界面
            if (messageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_FaceRecognition") && !fromPlaybackView) {
                if (deviceEntity == null) {
                    LogHelper.d("blue", "device not exist", null);
                } else {
                    // Face recognition builds the detail string from the imageInfo JSON. An empty
                    // imageInfo only logs, and a JSON error is printed without opening anything.
                    String imageInfo = messageInfo.getImageInfo();
                    if (TextUtils.isEmpty(imageInfo)) {
                        LogHelper.d("blue", "imageInfo is null", null);
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(imageInfo);

                            String sex = "";
                            if (jsonObj.has("Sex")) {
                                sex = jsonObj.getString("Sex");
                            }

                            String age = "";
                            if (jsonObj.has("Age")) {
                                age = jsonObj.getString("Age");
                            }

                            String mask = "";
                            if (jsonObj.has("Mask")) {
                                mask = jsonObj.getString("Mask");
                            }

                            String beard = "";
                            if (jsonObj.has("Beard")) {
                                beard = jsonObj.getString("Beard");
                            }

                            String glasses = "";
                            // name and groupName default to the text "null" so their fields still
                            // hold a value in the joined string.
                            String name = "null";
                            if (jsonObj.has("name")) {
                                name = jsonObj.getString("name");
                            }

                            // isMode becomes "1" when a Mode key exists. A true candidates flag
                            // sets it back to "0" and supplies groupName and similarity.
                            String isMode = "0";
                            if (jsonObj.has("Mode")) {
                                isMode = "1";
                            }

                            String groupName = "null";
                            String similarity = "";
                            if (jsonObj.has("candidates")) {
                                if (jsonObj.getBoolean("candidates")) {
                                    if (jsonObj.has("groupName")) {
                                        groupName = jsonObj.getString("groupName");
                                    }
                                    if (jsonObj.has("similarity")) {
                                        similarity = jsonObj.getString("similarity");
                                    }
                                    isMode = "0";
                                }
                            }

                            String expression = "";
                            if (jsonObj.has("Feature")) {
                                // A WearGlasses entry sets glasses; the other known entries set
                                // the expression. When several expressions are listed, the last
                                // one recognised wins.
                                JSONArray jsonArray = jsonObj.getJSONArray("Feature");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if ("WearGlasses".equals(jsonArray.getString(i))) {
                                        glasses = "WearGlasses";
                                    } else if ("Smile".equals(jsonArray.getString(i))) {
                                        expression = "Smile";
                                    } else if ("Anger".equals(jsonArray.getString(i))) {
                                        expression = "Anger";
                                    } else if ("Sadness".equals(jsonArray.getString(i))) {
                                        expression = "Sadness";
                                    } else if ("Disgust".equals(jsonArray.getString(i))) {
                                        expression = "Disgust";
                                    } else if ("Fear".equals(jsonArray.getString(i))) {
                                        expression = "Fear";
                                    } else if ("Surprise".equals(jsonArray.getString(i))) {
                                        expression = "Surprise";
                                    } else if ("Calmness".equals(jsonArray.getString(i))) {
                                        expression = "Calmness";
                                    } else if ("Happy".equals(jsonArray.getString(i))) {
                                        expression = "Happy";
                                    } else if ("Confused".equals(jsonArray.getString(i))) {
                                        expression = "Confused";
                                    } else if ("Neutral".equals(jsonArray.getString(i))) {
                                        expression = "Neutral";
                                    }
                                }
                            }

                            // The child id must be numeric for Integer.parseInt. channelName falls
                            // back to the text "null" when the channel is not stored.
                            ChannelEntity channelEntity = ChannelDao.getInstance(mActivity, AppManager2.getUserProvider().getUsername(3))
                                    .getChannelBySNAndNum(deviceEntity.getSN(), Integer.parseInt(messageInfo.getChildId()));
                            String channelName = "null";
                            if (channelEntity != null) {
                                channelName = channelEntity.getName();
                            }

                            // The second field is the device's database id plus 1000000; for
                            // example, id 5 gives 1000005. Sex, age, glasses, expression, mask and
                            // beard follow in that order at the end.
                            String msg = deviceEntity.getDeviceName() + "::" + (deviceEntity.getId() + 1000000) + "::"
                                    + messageInfo.getChildId() + "::" + messageInfo.getAlarmMessageType() + "::"
                                    + messageInfo.getTimeStr() + "::" + "0::0::0::" + groupName + "::" + similarity
                                    + "::#blue_ObjPath::#blue_CandPath::#blue_OriPath::" + name
                                    + "::" + channelName + "::0::true::" + isMode
                                    + "::" + sex + "::" + age + "::" + glasses + "::" + expression
                                    + "::" + mask + "::" + beard;

                            Intent faceDetectIntent = new Intent();
                            faceDetectIntent.putExtra("msg", msg);
                            faceDetectIntent.putExtra("messageInfo", messageInfo);
                            faceDetectIntent.putExtra("listFaceType", true);
                            faceDetectIntent.setClass(getActivity(), FaceDetectStrangerDetail.class);
                            goToActivity(faceDetectIntent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (messageInfo.getAlarmMessageType().equalsIgnoreCase("aiFaceDetect") && !fromPlaybackView) {
                if (deviceEntity == null) {
                    LogHelper.d("blue", "device not exist", null);
                } else {
                    // aiFaceDetect starts from fixed defaults, so the detail page gets every field
                    // even when imageInfo is empty or lacks a key. The type gets "&FaceDetection"
                    // appended in the string.
                    String sex = "Man";
                    String age = "20";
                    String glasses = "0";
                    String isMask = "0";
                    String beard = "0";
                    String feature = "0";

                    String imageInfo = messageInfo.getImageInfo();
                    try {
                        if (!TextUtils.isEmpty(imageInfo)) {
                            JSONObject jsonObject = new JSONObject(imageInfo);
                            if (jsonObject.has("Sex")) {
                                sex = jsonObject.getString("Sex");
                            }

                            if (jsonObject.has("Age")) {
                                age = jsonObject.getString("Age");
                            }

                            if (jsonObject.has("Mask")) {
                                isMask = jsonObject.getString("Mask");
                            }

                            if (jsonObject.has("Beard")) {
                                beard = jsonObject.getString("Beard");
                            }

                            if (jsonObject.has("Feature")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("Feature");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if ("WearGlasses".equals(jsonArray.getString(i))) {
                                        glasses = "WearGlasses";
                                    } else if ("Smile".equals(jsonArray.getString(i))) {
                                        feature = "Smile";
                                    } else if ("Anger".equals(jsonArray.getString(i))) {
                                        feature = "Anger";
                                    } else if ("Sadness".equals(jsonArray.getString(i))) {
                                        feature = "Sadness";
                                    } else if ("Disgust".equals(jsonArray.getString(i))) {
                                        feature = "Disgust";
                                    } else if ("Fear".equals(jsonArray.getString(i))) {
                                        feature = "Fear";
                                    } else if ("Surprise".equals(jsonArray.getString(i))) {
                                        feature = "Surprise";
                                    } else if ("Calmness".equals(jsonArray.getString(i))) {
                                        feature = "Calmness";
                                    } else if ("Happy".equals(jsonArray.getString(i))) {
                                        feature = "Happy";
                                    } else if ("Confused".equals(jsonArray.getString(i))) {
                                        feature = "Confused";
                                    } else if ("Neutral".equals(jsonArray.getString(i))) {
                                        feature = "Neutral";
                                    }
                                }
                            }
                        }
                        // The same channel-name lookup as the face recognition branch. Here the
                        // parse step and this lookup share one try block.
                        ChannelEntity channelEntity = ChannelDao.getInstance(mActivity, AppManager2.getUserProvider().getUsername(3))
                                .getChannelBySNAndNum(deviceEntity.getSN(), Integer.parseInt(messageInfo.getChildId()));
                        String channelName = "null";
                        if (channelEntity != null) {
                            channelName = channelEntity.getName();
                        }
                        String msg = deviceEntity.getDeviceName() + "::" + (deviceEntity.getId() + 1000000) + "::"
                                + messageInfo.getChildId() + "::" + messageInfo.getAlarmMessageType() + "&FaceDetection::"
                                + messageInfo.getTimeStr() + "::" + "0::0::0::#blue_mDataBaseName::#blue_similarity::#blue_ObjPath::#blue_CandPath::#blue_OriPath::" + null
                                + "::" + channelName + "::0::true::0::" + sex + "::" + age + "::" + glasses
                                + "::" + feature + "::" + isMask + "::" + beard;

                        Intent aiFaceDetectIntent = new Intent();
                        aiFaceDetectIntent.putExtra("msg", msg);
                        aiFaceDetectIntent.putExtra("FaceDetection", true);
                        aiFaceDetectIntent.putExtra("messageInfo", messageInfo);
                        aiFaceDetectIntent.putExtra("listFaceType", true);
                        aiFaceDetectIntent.setClass(getActivity(), FaceDetectStrangerDetail.class);
                        goToActivity(aiFaceDetectIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else if (messageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_TrafficJunction") && !fromPlaybackView) {
                // 交通卡口
                if (deviceEntity == null) {
                    LogHelper.d("blue", "device not exist", null);
                } else {
                    // Traffic junction and anatomy temperature use the same string layout ending
                    // in 2, 0, 0 and true. They differ only in the extra flag and the target
                    // activity.
                    String msg = deviceEntity.getDeviceName() + "::" + (deviceEntity.getId() + 1000000) + "::"
                            + messageInfo.getChildId() + "::" + messageInfo.getAlarmMessageType() + "::"
                            + messageInfo.getTimeStr() + "::" + messageInfo.getChildId() + "::2::0::0::true";

                    Intent faceDetectIntent = new Intent();
                    faceDetectIntent.putExtra("msg", msg);
                    faceDetectIntent.putExtra("messageInfo", messageInfo);
                    faceDetectIntent.putExtra("listTrafficJunction", true);
                    faceDetectIntent.setClass(getActivity(), TrafficJunctionActivity.class);
                    goToActivity(faceDetectIntent);
                }
            } else if (messageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_AnatomyTempDetect") && !fromPlaybackView) {
                // 人体测温
                if (deviceEntity == null) {
                    LogHelper.d("blue", "device not exist", null);
                } else {
                    String msg = deviceEntity.getDeviceName() + "::" + (deviceEntity.getId() + 1000000) + "::"
                            + messageInfo.getChildId() + "::" + messageInfo.getAlarmMessageType() + "::"
                            + messageInfo.getTimeStr() + "::" + messageInfo.getChildId() + "::2::0::0::true";

                    Intent faceDetectIntent = new Intent();
                    faceDetectIntent.putExtra("msg", msg);
                    faceDetectIntent.putExtra("messageInfo", messageInfo);
                    faceDetectIntent.putExtra("listTempException", true);
                    faceDetectIntent.setClass(getActivity(), AnatomyTempDetectActivity.class);
                    goToActivity(faceDetectIntent);
                }
            } else {
                // For device type 11, a message with both a source image array and an upload
                // status opens the snapshot viewer. Otherwise the linked video channel is looked
                // up through the alarm accessory record.
                if (deviceEntity != null && deviceEntity.getDeviceType() == 11) {
                    if (!TextUtils.isEmpty(messageInfo.getSrcImageArray()) && !TextUtils.isEmpty(messageInfo.getSnapUploadStatus())) {
                        AppManager2.getSnapProvider().showSnapImage(requireActivity(),String.valueOf(messageInfo.getId()), messageInfo.getEventId(), messageInfo.getAlarmMessageType(),
                                deviceEntity.getDeviceName(), messageInfo.getAreaName(), messageInfo.getTime(),
                                messageInfo.getFileAddrExtensionType(), messageInfo.getSrcImageArray(), messageInfo.getSnapUploadStatus());
                    } else {
                        ChannelEntity channelEntity = null;
                        String code = "";
                        int channelId = 0;

                        // The accessory is found by the message's sensor serial. Without it no
                        // channel is found and the tap does nothing.
                        AlarmPartEntity alarmPartEntity = AlarmPartDao.getInstance(mActivity, AppManager2.getUserProvider().getUsername(3))
                                .getAlarmPartBySn(messageInfo.getSensorSN());

                        if (alarmPartEntity != null) {
                            ChannelDao channelDao = ChannelDao.getInstance(mActivity, AppManager2.getUserProvider().getUsername(3));
                            // The first guess is the channel whose id is the accessory's channel
                            // id minus 1000000. The linkage branches below replace it only when
                            // that lookup found nothing, except the button branch, which always
                            // replaces it.
                            channelEntity = channelDao.getChannelEntityById(alarmPartEntity.getChannelId() - 1000000);

                            ArcExternalInfo arcExternalInfo = alarmPartEntity.getArcExternalInfo();
                            ArcButtonLinkVideoInfo buttonVideoInfo = alarmPartEntity.getButtonLinkVideoInfo();
                            LogUtil.d("hsv", "buttonVideoInfo ==  " + alarmPartEntity.getButtonVideoInfo());
                            // Linkage sources are tried in order: external channel 1 when
                            // exChannel is 1 and that channel is open, external channel 2 when
                            // exChannel is 2 and open, the accessory's own linkage, then the first
                            // button's linkage.
                            if (arcExternalInfo != null && messageInfo.getExChannel() == 1 && arcExternalInfo.getChannelIdOpen1()) {
                                channelId = arcExternalInfo.getDeviceLinkageChannelId1();
                                code = arcExternalInfo.getDeviceLinkageDeviceID1();
                                if (channelEntity != null) {
                                } else {
                                    channelEntity = channelDao.getChannelEntityByNumAndDevSn(channelId, code);
                                }
                            } else if (arcExternalInfo != null && messageInfo.getExChannel() == 2 && alarmPartEntity.getArcExternalInfo().getChannelIdOpen2()) {
                                channelId = arcExternalInfo.getDeviceLinkageChannelId2();
                                code = arcExternalInfo.getDeviceLinkageDeviceID2();
                                if (channelEntity != null) {
                                } else {
                                    channelEntity = channelDao.getChannelEntityByNumAndDevSn(channelId, code);
                                }
                            } else if (alarmPartEntity.isChannelIdOpen()) {
                                channelId = alarmPartEntity.getDeviceLinkageChannelId();
                                code = alarmPartEntity.getDeviceLinkageDeviceID();
                                if (channelEntity != null) {
                                } else {
                                    channelEntity = channelDao.getChannelEntityByNumAndDevSn(channelId, code);
                                }
                            } else if (buttonVideoInfo != null && buttonVideoInfo.getButtonList().size() > 0 && buttonVideoInfo.getButtonList().get(0).getChannelIdOpen()){
                                channelId = buttonVideoInfo.getButtonList().get(0).getDeviceLinkageChannelId();
                                code = buttonVideoInfo.getButtonList().get(0).getDeviceLinkageDeviceID();
                                channelEntity = channelDao.getChannelEntityByNumAndDevSn(channelId, code);
                            }
                        }

                        String msg;
                        // Plays the linked channel's own device. Device type 5 uses channel "0" in
                        // the string and, on the playback page, a deviceType of 1. The belong
                        // fields carry the alarm's device serial and child id.
                        if (channelEntity != null) {
                            DeviceEntity deviceEntity1 = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
                            if (fromPlaybackView) {
                                if (deviceEntity1 != null && deviceEntity1.getDeviceType() != 5) {
                                    msg = deviceEntity1.getDeviceName() + "::" + (deviceEntity1.getId() + 1000000) + "::"
                                            + channelEntity.getNum() + "::" + messageInfo.getAlarmMessageType() + "::"
                                            + messageInfo.getTimeStr();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", msg);
                                    bundle.putString("belongDeviceSN", deviceEntity.getSN());
                                    bundle.putString("belongChannelNum", messageInfo.getChildId());
                                    EventBus.getDefault().post(new DMSSCommonEvent(
                                            DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                                } else if (deviceEntity1 != null && deviceEntity1.getDeviceType() == 5) {
                                    msg = deviceEntity1.getDeviceName() + "::" + (deviceEntity1.getId() + 1000000) + "::"
                                            + "0" + "::" + messageInfo.getAlarmMessageType() + "::"
                                            + messageInfo.getTimeStr();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", msg);
                                    bundle.putString("belongDeviceSN", deviceEntity.getSN());
                                    bundle.putString("belongChannelNum", messageInfo.getChildId());
                                    EventBus.getDefault().post(new DMSSCommonEvent(
                                            DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                                }
                            } else {
                                if (deviceEntity1 != null && deviceEntity1.getDeviceType() != 5) {
                                    msg = deviceEntity1.getDeviceName() + "::" + (deviceEntity1.getId() + 1000000) + "::"
                                            + channelEntity.getNum() + "::" + messageInfo.getAlarmMessageType() + "::"
                                            + messageInfo.getTimeStr();
                                    RouteNavigator.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity")
                                            .withString("msg", msg)
                                            .withString("belongDeviceSN", deviceEntity.getSN())
                                            .withString("belongChannelNum", messageInfo.getChildId())
                                            .navigation();
                                } else if (deviceEntity1 != null && deviceEntity1.getDeviceType() == 5) {
                                    msg = deviceEntity1.getDeviceName() + "::" + (deviceEntity1.getId() + 1000000) + "::"
                                            + "0" + "::" + messageInfo.getAlarmMessageType() + "::"
                                            + messageInfo.getTimeStr();
                                    RouteNavigator.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity")
                                            .withString("msg", msg)
                                            .withInt("deviceType", 1)
                                            .withString("belongDeviceSN", deviceEntity.getSN())
                                            .withString("belongChannelNum", messageInfo.getChildId())
                                            .navigation();
                                }
                            }
                        }
                    }
                } else if (messageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_AlarmNet") || messageInfo.getAlarmMessageType().equalsIgnoreCase("alarmLocal")) {
                    // Net and local alarms first look up their recorded channels, then play them
                    // back.
                    playLinkedChannels(messageInfo);
                } else {
                    // Other types go to the playback screen by event, after first telling it to
                    // exit privacy, or they open the playback page.
                    if (fromPlaybackView) {
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", messageInfo.getName() + "::" +
                                AppManager2.getDeviceProvider().getDeviceNameBySn(messageInfo.getDeviceId()) +
                                "::" + messageInfo.getChildId() + "::" + messageInfo.getAlarmMessageType() + "::" +
                                messageInfo.getTimeStr() + "::" + messageInfo.getChildId() + "::2::0::0::true::" + messageInfo.getPreRecordTime());
                        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.FILE_ALARM_MESSAGE_EXIT_PRIVACY, bundle));
                        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                    } else {
                        openPlaybackPage(messageInfo);
                    }
                }
            }
        }

    }


    /**
     * A long press offers a single-message delete after confirmation. It is declined, returning
     * false, for null items, locked devices and inside a playback screen.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Uses the same one-row offset as onItemClick.
        final UniAlarmMessageInfo messageInfo = adapter.getItem(position - 1);
        if (messageInfo == null) {
            return false;
        }

        if (AppManager2.getDeviceProvider().isLockedDevice(messageInfo.getDeviceId())) {
            return false;
        }

        if (fromPlaybackView) {
            return false;
        }


        new CommonAlertDialog.Builder(getContext())
                .setMessage(StringResourceIds.common_msg_del_confirm)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                        List<UniAlarmMessageInfo> messageInfos = new ArrayList<>();
                        messageInfos.add(messageInfo);
                        deleteMessages(false, messageInfos);
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel, null)
                .setCancelable(false)
                .show();

        // Returning true consumes the long press, so the list does not also deliver a click.
        return true;
    }


    /**
     * Allows edit mode again and restores both pull directions once data exists, undoing the
     * limits set by showEmptyView.
     */
    @Override
    protected void onLoadFinished() {
        EventBus.getDefault().post(new UniMessageEvent("event_message_allow_editmode"));
        pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        super.onLoadFinished();
    }

    /**
     * Swiping is enabled exactly when isShareDisabled returns true, the same value postSweepEnable
     * sends. The fragment serves as both the menu listener and the row action listener.
     */
    @Override
    protected CommonSwipeAdapter<UniAlarmMessageInfo> createAdapter(ArrayList<UniAlarmMessageInfo> list) {
        AlarmMessageAdapter alarmMessageAdapter = new AlarmMessageAdapter(LayoutResources.message_module_listitem_alarm_msg, list,
                deviceType, getActivity(), this);
        alarmMessageAdapter.setSwipeEnabled(isShareDisabled(deviceType, deviceId, childId));
        alarmMessageAdapter.setActionListener(this);
        return alarmMessageAdapter;
    }

    /**
     * Unlike showEmptyView, uses the no-network image and hides the secondary tip.
     */
    @Override
    protected void showLoadError(int errorMsg) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyIconView.setBackgroundResource(DrawableRes2.emptypage_nonetwork);
        emptyTextView.setText(errorMsg);
        errorTipView.setVisibility(View.GONE);
    }

    /**
     * Replaces the adapter's data with the list in msg.obj and refreshes the rows' device id. It
     * is ignored until an adapter exists.
     */
    @Override
    protected void onDataLoaded(Message msg) {
        if (adapter == null) {
            return;
        }
        adapter.replaceData((List<UniAlarmMessageInfo>) msg.obj);
        ((AlarmMessageAdapter) adapter).updateDeviceId();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuItemClick(int position, int itemId, int buttonId) {
        // The row index comes from buttonId, not position, and the swipe menu deletes that one
        // message.
        UniAlarmMessageInfo messageInfo = adapter.getItem(buttonId);

        List<UniAlarmMessageInfo> messageInfos = new ArrayList<>();
        messageInfos.add(messageInfo);

        deleteMessages(false, messageInfos);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // Base handling always runs first. The rest is skipped when the fragment cannot show
        // results.
        super.onMessageEvent(event);
        if (isUnavailable()) {
            return;
        }

        if (event instanceof UniMessageEvent) {
            String eventCode = event.getCode();
            switch (eventCode) {
                case "event_message_editmode":
                    // The edit-mode state comes in the bundle under "edit". Without a bundle
                    // nothing changes.
                    BaseBundle bundle = ((UniMessageEvent) event).getBundle();
                    if (bundle != null) {
                        boolean editMode = bundle.getBoolean("edit", false);
                        updateEditMode(editMode);
                    }
                    break;

                case "event_message_new_alarm_message_refresh":
                    startDelayedRefresh();
                    break;

                case "event_message_select_all":
                    BaseBundle allBundle = ((UniMessageEvent) event).getBundle();
                    if (allBundle != null) {
                        boolean selectAll = allBundle.getBoolean("selectAll", false);
                        selectAll(selectAll);
                    }
                    break;
                // When the adapter reports every row selected, the delete-all path is used, so the
                // whole day's range is deleted rather than the listed ids.
                case "event_message_delete":
                    if (adapter == null) {
                        return;
                    }
                    List<UniAlarmMessageInfo> messageInfos = ((AlarmMessageAdapter) adapter).getSelectedMessages();
                    if (messageInfos == null || messageInfos.size() == 0) {
                        return;
                    }
                    deleteMessages(((AlarmMessageAdapter) adapter).isAllSelected(), messageInfos);
                    break;
                case "event_message_mark":
                    if (adapter == null) {
                        return;
                    }
                    List<UniAlarmMessageInfo> readMessages = ((AlarmMessageAdapter) adapter).getSelectedMessages();
                    if (readMessages == null || readMessages.isEmpty()) {
                        return;
                    }

                    // Marking the selection read also ends edit mode. Then the first selected id
                    // found in the new-message flag gets "::read" appended, and the loop stops.
                    markMessagesRead(readMessages);

                    //标记本地消息
                    String newMessageFlag = AppManager2.getMessageConfig().getNewMessageFlag();
                    for (int i = 0; i < readMessages.size(); i++) {
                        if (newMessageFlag != null) {
                            if (newMessageFlag.contains(String.valueOf(readMessages.get(i).getId()))) {
                                if (!newMessageFlag.contains("read")) {
                                    newMessageFlag += "::read";
                                    AppManager2.getMessageConfig().setNewMessageFlag(newMessageFlag);
                                    break;
                                }
                            }
                        }
                    }

                    break;
                // Both shade events expect the host activity to be AlarmMessageActivity, and this
                // one also expects the bundle to be present.
                case "event_message_play_local_video_show_shade_bg":
                    BaseBundle bundle1 = ((UniMessageEvent) event).getBundle();
                    int locationX = bundle1.getInt("locationX");
                    int locationY = bundle1.getInt("locationY");
                    ((AlarmMessageActivity) this.mActivity).showPlayShadeBg(locationX, locationY);
                    break;

                case "event_message_play_local_video_hide_shade_bg":
                    ((AlarmMessageActivity) this.mActivity).setPlayShadeVisible(false);
                    break;
            }
        } else if (event instanceof MessageCenterEvent) {
            // Push events carry a PushMsgHolder under "msgHolder".
            if ("message_center_receive_action".equals(event.getCode())) {
                Bundle bundle1 = ((MessageCenterEvent) event).getBundle();
                onPushMessageReceived((PushMsgHolder) bundle1.getSerializable("msgHolder"));
            } else if ("message_pircam_snap_upload_status".equalsIgnoreCase(event.getCode())) {
                // An upload-status notice updates the first row whose event id matches, ignoring
                // case, and redraws the list. Any later matches are not updated.
                Bundle bundle1 = ((MessageCenterEvent) event).getBundle();
                AppNotificationBean appNotificationBean = (AppNotificationBean) bundle1.getSerializable("appNotificationBean");
                if (adapter != null && appNotificationBean != null) {
                    LogHelper.d("blue", "AlarmMessageFragment eventId = " + appNotificationBean.getEventId(), null);
                    List<UniAlarmMessageInfo> dataList = ((AlarmMessageAdapter) adapter).getData();
                    for (int i = 0; i < dataList.size(); i++) {
                        UniAlarmMessageInfo messageInfo = dataList.get(i);
                        if (appNotificationBean.getEventId().equalsIgnoreCase(messageInfo.getEventId())) {
                            messageInfo.setSnapUploadStatus(appNotificationBean.getSnapUploadStatus());
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            } else if ("message_pircam_refresh_image_status".equalsIgnoreCase(event.getCode())) {
                // A refresh notice only redraws the rows, so their image state is read again.
                LogUtil.i("blue", "AlarmMessageFragment MESSAGE_PIRCAM_REFRESH_IMAGE_STATUS");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Refreshes the adapter's device id and redraws before the base onResume, so the rows show
        // the current device id when the screen comes back.
        if (adapter != null) {
            ((AlarmMessageAdapter) adapter).updateDeviceId();
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the cache-first load once the view exists. rxThread from initData must already be
        // set, or nothing loads.
        loadInitialMessages();
    }

    @Override
    public void onItemAction(int id, int position, UniAlarmMessageInfo messageInfo) {
        // Dispatches the buttons inside a row. Detail and more open GateMessageDetailActivity
        // after marking the message read. Listen starts a talk on the arc talk-back channel,
        // change mode flips talkMode and sends it, and hang up stops the talk. The device record
        // is looked up first, and the talk branches use it without a null check, so it must exist
        // for them.
        DeviceEntity deviceEntity = DeviceDao.getInstance(AppManager2.getStore().getContext(), AppManager2.getUserProvider().getUsername(3)).getDeviceBySN(messageInfo.getDeviceId());
        if (id == ViewIds.msg_detail || id == ViewIds.iv_more) {
            markAsRead(messageInfo);
            Intent intent = new Intent();
            intent.setClass(requireActivity(), GateMessageDetailActivity.class);
            intent.putExtra("cloudMessage", messageInfo);
            requireActivity().startActivity(intent);
        } else if (id == ViewIds.ll_listen) {
            // A talk starts only when the message has both talk info and arc talk-back info.
            if (messageInfo.getTalkInfo() != null && messageInfo.getArcTalkBackInfo() != null) {
                LogUtil.d("hsv", "channel = " + messageInfo.getArcTalkBackInfo().getChannel() + "limit = " + messageInfo.getArcTalkBackInfo().getTimeLimit());
                AppManager2.getTalkProvider().startTalk(mActivity, deviceEntity.toDevice(), messageInfo.getArcTalkBackInfo().getChannel(), new TalkCallback() {
                    @Override
                    public void onTalkSuccess() {
                        LogUtil.d("hsv,", "onTalkSuccess");                    }

                    @Override
                    public void onTalkFail() {
                        LogUtil.d("hsv,", "onTalkFail");
                    }

                    @Override
                    public void onNoTalkAbility() {
                        LogUtil.d("hsv,", "onNoTalkAbility");                    }

                    @Override
                    public void onTalkStop() {
                        LogUtil.d("hsv,", "onTalkStop");                    }

                    @Override
                    public void onTalkBusyLine() {
                        LogUtil.d("hsv,", "onTalkBusyLine");                    }

                    @Override
                    public void onTalkResult(String code, int extraCode) {
                        // Codes "1001" to "1012" map to user messages. Any other code leaves the
                        // string empty, and no toast is shown.
                        String resultString = "";
                        switch (code) {
                            case "1001":
                                resultString = getString(StringResourceIds.channel_no_bind_siren);
                                break;
                            case "1002":
                                resultString = getString(StringResourceIds.out_of_time_limit);
                                break;
                            case "1003":
                                resultString = getString(StringResourceIds.hub_talk_back_disabled);
                                break;
                            case "1004":
                                resultString = getString(StringResourceIds.hub_lccall_disabled);
                                break;
                            case "1005":
                                resultString = getString(StringResourceIds.siren_no_bind_room);
                                break;
                            case "1006":
                                resultString = getString(StringResourceIds.siren_talk_disabled);
                                break;
                            case "1007":
                                resultString = getString(StringResourceIds.siren_disabled);
                                break;
                            case "1008":
                                resultString = getString(StringResourceIds.siren_offilne);
                                break;
                            case "1009":
                                resultString = getString(StringResourceIds.siren_no_exist);
                                break;
                            case "1010":
                                resultString = getString(StringResourceIds.gateway_channel_using_toast);
                                break;
                            case "1011":
                                resultString = getString(StringResourceIds.talk_fail_signal_interference);
                                break;
                            case "1012":
                                resultString = getString(StringResourceIds.mobile_common_bec_operate_fail);
                                break;
                        }
                        if (!resultString.isEmpty()) {
                            toast(resultString);
                        }
                    }
                });
            }
        } else if (id == ViewIds.ll_change_mode) {
            // The field flips before the request is sent, so the next tap sends the opposite mode.
            if (TextUtils.equals(talkMode, "Listen")) {
                talkMode = "Speak";
            } else {
                talkMode = "Listen";
            }
            switchTalkMode(deviceEntity, talkMode, messageInfo);
        } else if (id == ViewIds.ll_hang_up) {
            AppManager2.getTalkProvider().stopTalk();
        }
    }

    /**
     * Sends the chosen talk mode for the message's arc talk-back channel on the worker thread. A
     * true provider result posts what 1, which needs no view change; a false result posts what 2
     * and shows a generic failure toast, and an error result toasts the BusinessException in msg.obj.
     */
    public void switchTalkMode(DeviceEntity deviceEntity, String talkMode, UniAlarmMessageInfo messageInfo) {
        showProgressDialog(LayoutResources.common_progressdialog_layout);
        LCBusinessHandler handler = new LCBusinessHandler(mActivity, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (isUnavailable()) {
                    return;
                }

                cancleProgressDialog();
                if (msg.what == 1) {

                } else {
                    if (msg.obj instanceof BusinessException) {
                        toast(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    } else {
                        toast(StringResourceIds.mobile_common_bec_operate_fail, 0);
                    }
                }

            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (AppManager2.getBusinessProvider().setChannelTalkMode(deviceEntity.getSN(), talkMode, messageInfo.getArcTalkBackInfo().getChannel(), 15 * 1000))
                    handler.obtainMessage(1).sendToTarget();
                else
                    handler.obtainMessage(2).sendToTarget();
            }
        };

        if (rxThread != null) {
            rxThread.createThread(task);
        }
    }
}
