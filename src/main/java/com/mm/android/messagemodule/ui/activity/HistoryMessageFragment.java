/*
 * Shows a device channel's message history, either alarm messages or push messages depending on
 * the presenter's mode, in a pull-to-refresh list. The presenter owns the data and mode and calls
 * back into the MessageListView methods, which fill or replace the adapter and toggle the empty
 * view. initData relies on initPresenter and initView having already run: it hands the arguments
 * to the presenter, then builds the adapter and requests the first page. Event-bus messages for
 * the same device and channel increase a new-message counter shown in a badge. Tapping the badge
 * clears the counter and triggers a delayed refresh.
 */
package com.mm.android.messagemodule.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import session.AppManager2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import com.mm.android.messagemodule.adapter.HistoryMessageAdapterNew;
import com.mm.android.messagemodulebase.mvp.presenter.HistoryMessagePresenter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.mm.db.PushMsgHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.message.view.MessageListView;

import alarm.AlarmKeyManager;

import router.RouteNavigator;

public class HistoryMessageFragment extends BaseMvpFragment
        implements MessageListView, OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener {

    /**
     * Created in initPresenter; holds the alarm/push mode, device serial, channel, and alarm date
     * used by every request and navigation.
     */
    private HistoryMessagePresenter presenter;
    /**
     * Built in setupRecyclerView and set to null in unInitView, which is why the view callbacks
     * check it for null.
     */
    private HistoryMessageAdapterNew adapter;

    private View topView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    private SwipeRecyclerView recyclerView;

    // 新消息
    private TextView newMsgNumView;
    private View newMsgLayout;
    /**
     * Counts cloud pushes for this device and channel since the last reset; the badge text shows
     * this value.
     */
    private int newMsgCount;

    /**
     * A null bundle leaves the fragment without arguments, so the presenter later receives null in
     * dispatchBundleData.
     */
    public static HistoryMessageFragment newInstance(Bundle bundle) {
        HistoryMessageFragment fragment = new HistoryMessageFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void initNewMsgViews(View rootView) {
        newMsgNumView = rootView.findViewById(ViewIds.unknow_message_num);
        newMsgLayout = rootView.findViewById(ViewIds.unknow_new_layout);
        View dismissMsgLayout = rootView.findViewById(ViewIds.dissmiss);
        dismissMsgLayout.setOnClickListener(this);
        newMsgLayout.setOnClickListener(this);
    }

    private void initTopAndRefreshViews(View rootView) {
        topView = rootView.findViewById(ViewIds.top_view);
        recyclerView = rootView.findViewById(ViewIds.refresh_layout);
        refreshLayout = rootView.findViewById(ViewIds.message_module_srl);
        refreshLayout.setOnRefreshListener(this);
        // Load more stays off until showListContent turns it on once the list has data.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);    // disable load more first
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Looks up the channel for the current account by device id and child id, and returns false
     * when the message is null or the channel is unknown. The child id must parse as a decimal
     * int.
     */
    private boolean hasNcmtAbility(UniAlarmMessageInfo alarmMsgInfo) {
        boolean isHasNCMTAbility = false;
        if (null != alarmMsgInfo) {
            ChannelDao channelDao = ChannelDao.getInstance(mContext,
                    AppManager2.getAccountProvider().getUsername(3));
            ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(
                    alarmMsgInfo.getDeviceId(),
                    Integer.parseInt(alarmMsgInfo.getChildId()));
            if (null != channelEntity) {
                isHasNCMTAbility = channelEntity.hasAbility("NCMT");
            }

            LogUtil.i("V1.99.100",
                    "HistoryMessageFragment checkChannelNCMTAbility channelId: "
                            + alarmMsgInfo.getChildId()
                            + " ,hasNCMTAbility: " + isHasNCMTAbility);
        }

        return isHasNCMTAbility;
    }

    /**
     * Navigation happens only when the channel lacks the checked ability. The "msg" value joins
     * the alarm name, the device name, the child id, the alarm type, the time string, the child id
     * again, fixed literal segments and the pre-record time with "::". deviceType is 1 for cloud
     * devices and 0 otherwise.
     */
    private void openPlaybackForAlarm(int position) {
        UniAlarmMessageInfo alarmMsgInfo = (UniAlarmMessageInfo) adapter.getData(position);
        if (null != alarmMsgInfo && !hasNcmtAbility(alarmMsgInfo)) {
            RouteNavigator.getInstance()
                    .build("/playModule/activity/MessagePlayBackAndPreviewActivity")
                    .withString("msg", alarmMsgInfo.getName() + "::"
                            + AppManager2.getDeviceProvider().getDeviceNameBySn(alarmMsgInfo.getDeviceId())
                            + "::" + alarmMsgInfo.getChildId() + "::"
                            + alarmMsgInfo.getAlarmMessageType() + "::"
                            + alarmMsgInfo.getTimeStr() + "::"
                            + alarmMsgInfo.getChildId() + "::2::0::0"
                            + "::true::" + alarmMsgInfo.getPreRecordTime())
                    .withSerializable("alarmTime", presenter.getAlarmDate())
                    .withString("childId", alarmMsgInfo.getChildId())
                    .withString("devSN", alarmMsgInfo.getDeviceId())
                    .withBoolean("from_message_playback_view", true)
                    .withInt("deviceType",
                            AppManager2.getDeviceProvider().isCloudDevice(alarmMsgInfo.getDeviceId()) ? 1
                                    : 0)
                    .navigation();
        }
    }

    /* Mark alarm message read. */
    private void markAlarmRead(int position) {
        // The cast is valid only because the click handler checks the item type first. The local
        // read flag and the row redraw happen before the provider is told, so the row updates at
        // once.
        UniMessageInfo unReadAlarmMsg = (UniAlarmMessageInfo) adapter.getData(position);
        unReadAlarmMsg.setReadType(UniMessageInfo.ReadType.Readed);
        adapter.notifyItemChanged(position);

        // set alarm read
        List<Long> param = new ArrayList<>();
        param.add(unReadAlarmMsg.getId());
        AppManager2.getMessageProvider().markMessagesRead(0, param);
    }

    /**
     * Items whose belong type is 1 are skipped. Otherwise the stored parsed JSON is forwarded
     * together with the presenter's alarm date and the push's uid and channel.
     */
    private void openPushMessage(int position) {
        PushMsgHolder pushMsgHolder = (PushMsgHolder) adapter.getData(position);
        if (null != pushMsgHolder
                && pushMsgHolder.getmBelongType() != 1) {
            String pushJson = pushMsgHolder.getmParseMsg();

            Bundle parseMsgBundle = new Bundle();
            parseMsgBundle.putString("msg", pushJson);
            parseMsgBundle.putInt("pushType", 0);
            parseMsgBundle.putSerializable("alarmDay", presenter.getAlarmDate());
            parseMsgBundle.putString("uid", pushMsgHolder.getmStrUID());
            parseMsgBundle.putString("channelNum", pushMsgHolder.getmStrChnNum());

            RouteNavigator.getInstance()
                    .build("/playModule/activity/MessagePlayBackAndPreviewActivity")
                    .with(parseMsgBundle).navigation();
        }
    }

    /**
     * The row is marked read locally, and the message id is also recorded in AlarmKeyManager.
     */
    private void markPushRead(int position) {
        PushMsgHolder pushMsg = (PushMsgHolder) adapter.getData(position);
        pushMsg.setmMsgRead(true);
        adapter.notifyItemChanged(position);
        AlarmKeyManager.getInstance().removeNotifyId(pushMsg.getmMessageID());
    }

    /**
     * The badge is hidden before the counter is zeroed, so its text still shows the old count
     * while it is gone.
     */
    private void resetNewMsgBadge() {
        updateNewMsgBadge(View.GONE);
        newMsgCount = 0;
    }

    /**
     * Waits 200 ms before refreshing. The runnable checks the field again because unInitView may
     * have cleared it in the meantime.
     */
    private void autoRefreshDelayed() {
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }, 200L);
    }

    /**
     * Only cloud pushes whose uid and channel equal the presenter's device serial and channel id
     * are counted, and never when the cloud device type is 19 or the device is unknown. The holder
     * and the presenter's serial and channel must be non-null.
     */
    private void onCloudMessageReceived(PushMsgHolder pushMsgHolder) {
        if (pushMsgHolder.ismIsCloud()) {
            LogUtil.d("blue",
                    "cloud receive msg, deviceId = "
                            + pushMsgHolder.getmStrUID() + ", channelNum = "
                            + pushMsgHolder.getmStrChnNum());
            if (presenter.getDeviceSn().equals(pushMsgHolder.getmStrUID())
                    && presenter.getChannelId()
                    .equals(pushMsgHolder.getmStrChnNum())) {
                if (presenter.getDevice() != null
                        && presenter.getDevice().getCloudDevice() != null
                        && presenter.getDevice().getCloudDevice()
                        .getDeviceType() != 19) {
                    // Each match adds one, for example three matching pushes show 3 in the badge.
                    newMsgCount = newMsgCount + 1;
                    LogUtil.d("blue", "cloud mNewMsgNum = " + newMsgCount);
                    updateNewMsgBadge(View.VISIBLE);
                }
            }

        }
    }

    private void updateNewMsgBadge(int visibility) {
        // Does nothing while the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The text is refreshed for every visibility, including when the badge is being hidden.
        if (newMsgNumView != null) {
            newMsgNumView.setText(String.format(
                    getString(StringResourceIds.message_message_list_newmsgandclickedupdate),
                    newMsgCount));
        }
        if (newMsgLayout != null) {
            newMsgLayout.setVisibility(visibility);
        }
    }

    private void showListContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (refreshLayout != null) {
            // The first non-empty result turns load more on; nothing here turns it back off.
            refreshLayout.setEnableLoadMore(true); // data exist,enable load more
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void requestInitialData() {
        // In alarm mode the first page comes from loadAlarmMessages; push mode uses
        // loadPushMessages for both the first and later requests.
        if (presenter.isCloudDeviceId()) {
            presenter.loadHistoryMessages();
        } else {
            presenter.loadPushMessages();
        }
    }

    private void requestMoreData() {
        if (presenter.isCloudDeviceId()) {
            presenter.refreshHistoryMessages(-1);
        } else {
            presenter.loadPushMessages();
        }
    }

    private void loadPushMessagesBefore() {
        // The date-time of the last loaded push is the anchor passed to searchPushMessages;
        // nothing is requested when the last item is not a push.
        Object lastData = adapter.getData(adapter.getDataSize() - 1);
        if (null != lastData
                && lastData instanceof PushMsgHolder) {
            String alarmDate = ((PushMsgHolder) lastData).getmStrDateTime();
            presenter.searchPushMessages(alarmDate);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter captures isAlarmMode at construction, so dispatchBundleData must already
        // have set the mode.
        adapter = new HistoryMessageAdapterNew(mContext,
                LayoutResources.message_module_listitem_alarm_msg_new,
                presenter.isCloudDeviceId(), false, false);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(),
                DrawableRes2.shape_divier_line));
        recyclerView.addItemDecoration(divider);

        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item type picks the handler. Each handler opens the message first and then
                // marks it read.
                if (adapter.getData(position) instanceof UniAlarmMessageInfo) {
                    openPlaybackForAlarm(position);
                    markAlarmRead(position);
                } else if (adapter.getData(position) instanceof PushMsgHolder) {
                    openPushMessage(position);
                    markPushRead(position);
                }
            }
        });
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Only message-center receive events are handled; their bundle must carry a PushMsgHolder
        // under "msgHolder".
        if (event instanceof MessageCenterEvent && "message_center_receive_action".equals(event.getCode())) {
            PushMsgHolder pushMsg = (PushMsgHolder) ((MessageCenterEvent) event).getBundle().getSerializable("msgHolder");
            onCloudMessageReceived(pushMsg);
        }
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // The arguments reach the presenter before the adapter is built and data is requested,
        // because both depend on the mode it sets.
        presenter.dispatchBundleData(arguments);
        setupRecyclerView();
        requestInitialData();
    }

    @Override
    protected void initPresenter() {
        presenter = new HistoryMessagePresenter<>(this, getActivity());
    }

    @Override
    protected void initView(View rootView) {
        initTopAndRefreshViews(rootView);
        emptyView = rootView.findViewById(ViewIds.empty_message_lv);
        initNewMsgViews(rootView);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter.isCloudDeviceId()) {
            if (adapter != null && adapter.getDataSize() > 0) {
                UniAlarmMessageInfo alarmMsgInfo = (UniAlarmMessageInfo) adapter.getData(adapter.getDataSize() - 1);
                presenter.loadMessagesAroundAlarm(alarmMsgInfo);
            }
        } else {
            loadPushMessagesBefore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        resetNewMsgBadge();
        requestMoreData();
    }

    @Override
    public void onClick(View v) {
        // Tapping the badge clears the counter and refreshes after 200 ms. Dismissing only hides
        // the badge and keeps the counter, so the next matching push continues from the old count.
        if (v.getId() == ViewIds.unknow_new_layout) {
            resetNewMsgBadge();
            autoRefreshDelayed();
        } else if (v.getId() == ViewIds.dissmiss) {
            newMsgLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This replaces the window background that HistoryMessageActivity set, using either a
        // transparent color or the rounded-top drawable.
        if (AppManager2.getAppearanceProvider().isTransparentBackground()) {
            getActivity().getWindow()
                    .setBackgroundDrawable(new ColorDrawable(0));
        } else {
            getActivity().getWindow()
                    .setBackgroundDrawable(
                            getContext().getDrawable(DrawableRes2.shape_corner_up_white_15dp));
        }

        return inflater.inflate(LayoutResources.message_module_history_message_layout,
                container, false);
    }

    @Override
    public void onDestroyView() {
        // The views and listeners are released before the base class tears down the view.
        unInitView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In alarm mode the adapter reloads its alarm state on every return to the screen and
        // redraws all rows.
        if (adapter != null && presenter.isCloudDeviceId()) {
            adapter.refreshDeviceSn();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingView() {
        hideLoadingView();
        showEmptyView();
    }

    @Override
    public void hideLoadingView() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showRefreshList(List<Object> messageList) {
        // A non-empty list replaces the adapter contents, and an empty one shows the empty view.
        // Either way an automatic refresh follows 200 ms later.
        if (null != messageList && messageList.size() > 0 && null != adapter) {
            adapter.refreshDatas(messageList);
        } else {
            showEmptyView();
        }

        autoRefreshDelayed();
    }

    @Override
    public void onLoadEmpty() {
        // Only ends the refresh animation; the list contents stay unchanged.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showHistoryList(List<Object> messageList) {
        hideLoadingView();
        // Appends to the existing rows; an empty result changes neither the list nor the empty
        // view.
        if (null != messageList && messageList.size() > 0) {
            showListContent();
            if (null != adapter && presenter.isCloudDeviceId()) {
                adapter.refreshDeviceSn();
            }
            if (null != adapter) {
                adapter.appendDatas(messageList);
            }
        }
    }

    @Override
    public void showLoadMoreList(List<Object> messageList) {
        hideLoadingView();
        // Replaces the adapter contents rather than appending them.
        if (null != messageList && messageList.size() > 0) {
            showListContent();
            if (null != adapter && presenter.isCloudDeviceId()) {
                adapter.refreshDeviceSn();
            }
            if (null != adapter) {
                adapter.refreshDatas(messageList);
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showMessageList(List<Object> messageList) {
        // The refresh animation is ended first, then the list is replaced or the empty view shown.
        onLoadEmpty();

        if (null != messageList && messageList.size() > 0) {
            showListContent();
            if (null != adapter && presenter.isCloudDeviceId()) {
                adapter.refreshDeviceSn();
            }
            if (null != adapter) {
                adapter.refreshDatas(messageList);
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public int getCurrentPage() {
        // Returns the number of loaded items rather than a page index, for example 40 rows give
        // 40, and 0 when the adapter is null.
        if (adapter != null && adapter.getDataSize() > 0) {
            return adapter.getDataSize();
        }
        return 0;
    }

    @Override
    public void hideEmptyView() {
        onLoadEmpty();
        showEmptyView();
    }

    @Override
    public void setRefreshEnabled(boolean enable) {
        if (topView == null) {
            return;
        }

        // Only the top view's visibility changes; the refresh layout itself stays enabled.
        if (enable) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
    }

    @Override
    public void unInitView() {
        // The badge views are kept, while the other views and the adapter are dropped, so the
        // later callbacks find nulls.
        emptyView = null;
        topView = null;
        recyclerView = null;
        adapter = null;
        // Listeners are detached so the refresh layout no longer calls back into this fragment.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnLoadMoreListener(null);
        }
        refreshLayout = null;
    }
}
