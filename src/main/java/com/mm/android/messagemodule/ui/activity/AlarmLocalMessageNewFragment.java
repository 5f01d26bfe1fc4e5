/*
 * Shows the local alarm messages of one device channel in a refreshable list with a date picker
 * and event-type filter tabs, and opens video playback for a chosen message. initData reads the
 * uid, channel number, channel name, date and notification target from the arguments, builds the
 * list adapter and tabs, then starts a refresh. The getters below (getUid, getChannelName,
 * getChannelList, getBeginDate, getSearchKey) expose the fragment's state to the presenter, and
 * showMessages, showDeletedMessages and showReadMessages take its results. The needReset flag, the
 * filters list, alarmTime and selectedIndex are shared between these callbacks, so every filter or
 * date change sets them before asking the presenter again. Alarm-in and alarm-box messages first
 * fetch the device configuration in a task and store the linked recording channels before playback
 * opens, and the all-read button and notification jump run on delayed main-thread posts.
 */
package com.mm.android.messagemodule.ui.activity;

import router.RouteNavigator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.CFG_LOCAL_EXT_ALARME_INFO;
import com.mm.android.messagemodule.common.FilterType;
import com.mm.android.messagemodule.ui.adapter.AlarmLocalMessageNewAdapter;
import com.mm.android.messagemodule.ui.adapter.BaseAlarmMessageNewAdapter;
import com.mm.android.messagemodule.ui.adapter.MessageTabAdapter;
import com.mm.android.messagemodule.widget.CenterLinearLayoutManager;
import com.mm.android.messagemodule.widget.SimpleDividerItemDecoration;
import com.mm.android.messagemodule.widget.TopLinearLayoutManager;
import com.mm.android.messagemodulebase.mvp.presenter.PushMessagePresenterImpl;
import com.mm.android.messagemodulephone.dialog.MessageFilterDialog;
import com.mm.android.messagemodulephone.dialog.FaceInfoDialog;
import com.mm.android.messagemodulephone.dialog.ImagePreviewDialog;
import com.mm.android.messagemodulephone.dialog.LocalMessageSelectedDialog;
import com.mm.android.messagemodulephone.dialog.MessageCalenderDialog;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.PushItem;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.Messages;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.message.filter.MessageFilters;
import app.message.view.PushMessagePresenter;
import app.message.view.PushMessageView;

import alarmin.AlarmInInfoTask;
import alarmbox.AlarmBoxInfoTask;
import alarm.AlarmPartManager;
import session.AppManager2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import model.ChannelMessage;
import model.FaceAttributes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, refresh listener and adapter item, long-press and child
 * listener: initView and initData register this instance, so y3, J4, Jd, X9 and ne are reached
 * through those registrations rather than called directly.
 */
public class AlarmLocalMessageNewFragment<T extends PushMessagePresenter> extends BaseMvpFragment<T> implements PushMessageView, View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemLongClickListener {

    /**
     * Resolved from the uid argument in initData and handed to the list adapter and to the
     * multi-select dialog.
     */
    private Device device;

    // title
    private TextView titleCenterText;
    private ImageView rightImage;
    private ImageView rightImage2;
    private TextView allReadText;
    private ImageView allReadImage;
    private RecyclerView tabRecyclerView;
    private MessageTabAdapter tabAdapter;
    private TextView currentTimeText;
    private TextView currentTimeFloatText;
    private View currentTimeFloatLayout;

    // reminder
    private View reminderLayout;
    // new message count
    protected int newMsgNum;

    // list
    private AlarmLocalMessageNewAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyLayout;
    private ImageView errorTipImage;
    private TextView errorTipText;
    private TextView errorTipText2;


    private LocalMessageSelectedDialog selectedDialog;

    /**
     * Filled by handleLocalAlarm or handleBoxAlarm just before openPlayback puts it in the bundle;
     * other playback paths send whatever value it last held, or null if neither has run.
     */
    private int[] linkedChannels; // 联动录像通道

    /**
     * While true, pushed messages for this channel are dropped instead of being counted in the
     * reminder.
     */
    private boolean isPaused;

    /**
     * Starts as an empty string and is replaced from the arguments in initData; compared against
     * each pushed message in onNewMessage.
     */
    private String deviceUid = "";

    /**
     * Kept as text; parsed to an int only where a numeric channel id is needed, falling back to -1
     * when it is not a number.
     */
    private String channelNum = "";

    private String channelName = "";

    /**
     * Day whose messages are requested; returned by getBeginDate and replaced when the calendar
     * dialog picks a date.
     */
    private Date alarmTime = new Date();// 当前时间

    /**
     * Posts to the main thread, so the delayed all-read and notification-jump updates may touch
     * views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True means the next empty result clears the rows and shows the empty page; X9 sets it false
     * so an empty result there keeps the rows already shown.
     */
    private boolean needReset = true;// 是否需要重置

    /**
     * Index of the row expanded last, or -1; used to collapse that row before another is expanded.
     */
    private int selectedIndex = -1; // 最后一次点击的消息索引

    /**
     * Live filter list returned by getChannelList; selectEventFilter keeps at most one event-type
     * entry in it.
     */
    private ArrayList<ChannelMessage> filters = new ArrayList<>();

    private boolean fromNotification = false;
    /**
     * Message id as text, matched once against the loaded rows by handleNotificationJump when
     * fromNotification is set.
     */
    private String alarmId = "";

    /**
     * Arguments are read only later, in initData, so the keys used there must be present in args.
     */
    public static AlarmLocalMessageNewFragment newInstance(Bundle args) {
        AlarmLocalMessageNewFragment fragment = new AlarmLocalMessageNewFragment<>();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        deviceUid = getArguments().getString("uid");
        channelNum = getArguments().getString("channelNum");
        channelName = getArguments().getString("channelName");

        fromNotification = getArguments().getBoolean("from_message_notification", false);
        alarmId = getArguments().getString("alarm_id", "");

        // A missing or non-Date value gives null here, which falls back to the current time.
        alarmTime = (Date) getArguments().getSerializable("alarmTime");
        if (alarmTime == null) {
            alarmTime = new Date();
        }
        LogUtil.i("blue", "mUid = " + deviceUid);

        // The adapter is built only after this lookup because it takes the device for its rows.
        device = DeviceManager.instance().getDeviceByUID(deviceUid);

        adapter = new AlarmLocalMessageNewAdapter(device);
        adapter.setOnImageClickListener(new BaseAlarmMessageNewAdapter.OnImageClickListener() {

            @Override
            public void onImageClick(int position, ArrayList<String> images) {
                showImagePreviewDialog(position, images);
            }
        });
        // recyclerView comes from initView, so that must have run before this line.
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);

        titleCenterText.setText(channelName);
        updateDateText(alarmTime);
        initTabs();

        // Runs last so the date text, tabs and listeners are in place before the first refresh
        // callback fires.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast of the concrete presenter to the type parameter T.
        mPresenter = (T) new PushMessagePresenterImpl<>(this);
    }

    @Override
    protected void initView(View view) {
        emptyLayout = view.findViewById(ViewIds.empty_message_lv);
        errorTipImage = (ImageView)  view.findViewById(ViewIds.error_tip_iv);
        errorTipText = (TextView)  view.findViewById(ViewIds.error_tip_tv);
        errorTipText2 = (TextView)  view.findViewById(ViewIds.error_tip_tv2);
        // The second tip line is shown from the start, telling the user to pull to fetch more
        // messages.
        errorTipText2.setVisibility(View.VISIBLE);
        errorTipText2.setText(StringResourceIds.message_refresh_get_more_msg_tip);

        titleCenterText = (TextView)  view.findViewById(ViewIds.tv_title_center);
        currentTimeText = (TextView)  view.findViewById(ViewIds.tv_current_time);
        currentTimeFloatText = (TextView)  view.findViewById(ViewIds.tv_current_time_float);
        currentTimeFloatLayout = view.findViewById(ViewIds.ll_current_time_float);
        currentTimeFloatLayout.setOnClickListener(this);

        reminderLayout = view.findViewById(ViewIds.ll_message_reminder);
        reminderLayout.setOnClickListener(this);
        view.findViewById(ViewIds.iv_reminder_close).setOnClickListener(this);

        refreshLayout = (SmartRefreshLayout)  view.findViewById(ViewIds.refresh_layout);
        refreshLayout.setOnRefreshListener(this);// 刷新
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView)  view.findViewById(ViewIds.rv_alarm_message);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Rows use TopLinearLayoutManager while the tab strip uses CenterLinearLayoutManager, so
        // their smooth scrolls end at different places.
        recyclerView.setLayoutManager(new TopLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        view.findViewById(ViewIds.iv_title_left).setOnClickListener(this);
        rightImage = (ImageView) view.findViewById(ViewIds.iv_title_right);
        rightImage.setOnClickListener(this);
        rightImage2 = (ImageView)  view.findViewById(ViewIds.iv_title_right2);
        rightImage2.setOnClickListener(this);
        allReadText = (TextView)  view.findViewById(ViewIds.all_read_tv);
        allReadText.setOnClickListener(this);
        allReadImage = (ImageView)  view.findViewById(ViewIds.all_read_iv);
        allReadImage.setOnClickListener(this);

        tabRecyclerView = (RecyclerView)  view.findViewById(ViewIds.rv_message_tab);
        tabRecyclerView.setLayoutManager(new CenterLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        tabAdapter = new MessageTabAdapter();
        tabRecyclerView.setAdapter(tabAdapter);
    }

    /**
     * Always stops both refresh and load-more animations; the list is cleared and the empty page
     * shown only when needReset is true, so an empty page after rows already exist leaves those
     * rows in place.
     */
    public void showEmptyState() {
        refreshLayout.finishRefresh();// 注意调用刷新完成关闭动画
        refreshLayout.finishLoadMore();
        if (needReset) {
            getMessageList().clear();
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorTipImage.setBackgroundResource(DrawableRes2.emptypage_nomessage);
            errorTipText.setText(StringResourceIds.message_message_emptymsg);
            errorTipText2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (!isViewActive()) {
            return;
        }
        // A received push is only counted, never inserted; the user must tap the reminder to
        // reload.
        if (event instanceof MessageCenterEvent) {
            MessageCenterEvent myEvent = (MessageCenterEvent) event;
            if ("message_center_receive_action".equals(myEvent.getCode())) {
                if (!isPaused) {
                    Bundle bundle = myEvent.getBundle();
                    PushMsgHolder msgHolder = (PushMsgHolder) bundle.getSerializable("msgHolder");
                    onNewMessage(msgHolder);
                }
            }
        } else if ("device_snapshot_action".equalsIgnoreCase(event.getCode()) && adapter != null) {
            LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION", null);
            // Only the newest row's device is checked: if its IP equals the event's IP, both image
            // caches are cleared and the list redrawn so snapshots are fetched again.
            PushMsgHolder latestMsgHolder = adapter.getItem(0);
            if (latestMsgHolder != null) {
                LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION1", null);
                Device device = DeviceManager.instance().getDeviceByUID(latestMsgHolder.getmStrUID());
                if (device != null) {
                    LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION2", null);
                    // Casts to DeviceManagerCommonEvent to read the ip from its bundle, so this
                    // event code is expected with that event type.
                    String ip = ((DeviceManagerCommonEvent) event).getBundle().getString("ip");
                    if (device.getIp().equalsIgnoreCase(ip)) {
                        LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION3", null);
                        ImageLoader.getInstance().clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 读取有线防区关联的IPC通道ID
     */
    public int getWiredZoneChannel(String ip, int num) {
        int channel = -1;
        SharedPreferences sp = getActivity().getSharedPreferences("WIRED_ALARM_DEVICE_ZONE_" + ip,
                Context.MODE_PRIVATE);
        if (sp != null) {
            channel = sp.getInt("WIRED_ALARM_DEVICE_ZONE_IPC_CHANNELID_" + num, -1);
        }
        return channel;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (getActivity() == null) {
            return false;
        }
        final PushMsgHolder holder = this.adapter.getItem(position);
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.common_msg_del_confirm)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> deleteOne(holder, dialog, which))
                .setNegativeButton(StringResourceIds.common_cancel, null)
                .setCancelable(false)
                .show();

        return false;
    }

    @Override
    public String getSearchKey() {
        String startTime = "";
        if (adapter != null && adapter.getData().size() > 0) {
            PushMsgHolder item = adapter.getItem(adapter.getData().size() - 1);
            startTime = item.mStrDateTime;
        }
        return startTime;
    }

    @Override
    public void showDeletedMessages(List<PushMsgHolder> list) {
        if (list != null && list.size() > 0) {
            refreshLayout.finishRefresh();// 注意调用刷新完成关闭动画
            refreshLayout.finishLoadMore();
            adapter.addData(list);
        } else {
            showEmptyState();
        }
        scheduleAllReadUpdate();
    }

    /**
     * Returns the adapter's own data list, so removing or clearing through it changes what the
     * adapter holds; callers then notify the adapter themselves.
     */
    public List<PushMsgHolder> getMessageList() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    @Override
    public void showReadMessages(List<PushMsgHolder> list) {
        getMessageList().removeAll(list);
        adapter.notifyDataSetChanged();
        scheduleAllReadUpdate();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        PushMsgHolder message = this.adapter.getItem(position);
        if (id == ViewIds.iv_arrow_top) {
            message.setExpand(false);
            this.adapter.notifyItemChanged(position);
        } else if (id == ViewIds.ll_playback_btn) {
            onPlaybackClick(message);
        } else if (id == ViewIds.ll_speak_btn) {
            // 对讲按钮不在此处理
        } else if (id == ViewIds.ll_face_detect_result) {
            if (getActivity() == null) {
                return;
            }
            FaceAttributes faceAttributes = this.adapter.buildFaceInfo(message);
            FaceInfoDialog.show(getActivity(), faceAttributes);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PushMsgHolder message = this.adapter.getItem(position);
        if (message.isExpand()) {
            return;
        }
        if (!message.ismMsgRead()) {
            List<PushMsgHolder> readList = new ArrayList<>();
            readList.add(message);
            mPresenter.markMessagesRead(readList);
            scheduleAllReadUpdate();
        }
        // 上次点击过的item置为未展开
        if ((selectedIndex != -1) && (selectedIndex < this.adapter.getData().size())) {
            PushMsgHolder lastMessage = this.adapter.getItem(
                    selectedIndex);
            lastMessage.setExpand(false);
            this.adapter.notifyItemChanged(selectedIndex);
        }
        // 点击的是第几条item
        message.setExpand(true);
        this.adapter.notifyItemChanged(position);
        selectedIndex = position;
    }

    @Override
    public Date getBeginDate() {
        return alarmTime;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        needReset = false;
        mPresenter.requestMessageList();
    }

    @Override
    public ArrayList<ChannelMessage> getChannelList() {
        return filters;
    }

    @Override
    public String getChannelName() {
        return channelNum;
    }

    @Override
    public void showMessages(List<PushMsgHolder> list) {
        if (list != null && list.size() > 0) {
            refreshLayout.finishRefresh();
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adapter.setList(list);
            // 从通知跳转过来
            scheduleNotificationJump();
        } else {
            showEmptyState();
        }
        scheduleAllReadUpdate();
    }

    @Override
    public String getUid() {
        return deviceUid;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        needReset = true;
        getChannelList().clear();
        reminderLayout.setVisibility(View.GONE);
        mPresenter.deleteAllMessages();
    }

    @Override
    public void onClick(View view) {
        if (UIUtils.isFastClick()) {
            return;
        }
        int i = view.getId();
        if (i == ViewIds.iv_title_left) {
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        } else if (i == ViewIds.iv_title_right) {
            // 筛选
            if (getActivity() == null) {
                return;
            }
            // A non-numeric channelNum leaves -1, which is passed on to the filter dialog as the
            // channel id.
            int currentChannelId = -1;
            try {
                currentChannelId = Integer.parseInt(channelNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MessageFilterDialog.show(getActivity(), -1, currentChannelId, alarmTime, filters,  this::onEventFilterSelected);
        } else if (i == ViewIds.iv_title_right2) {
            if (getActivity() == null) {
                return;
            }
            // The dialog receives the live row list; its mark callback marks chosen rows read and
            // its delete callback deletes them through the presenter.
            selectedDialog = new LocalMessageSelectedDialog(getActivity(), device, getMessageList())
                    .setMarkCallback(this::onMessagesSelected)
                    .setDeleteCallback(this::deleteSelected);
            selectedDialog.show(getChildFragmentManager(), "local_dialog");
        } else if (i == ViewIds.ll_current_time_float) {
            showCalendar();
        } else if (i == ViewIds.all_read_tv || i == ViewIds.all_read_iv) {
            // all read
            new CommonAlertDialog.Builder(getActivity())
                    .setMessage(StringResourceIds.msg_all_read_tip)
                    .setPositiveButton(StringResourceIds.mobile_common_confirm, this::markAllRead)
                    .setNegativeBtnTextColor(getResources().getColor(ColorRes.color_common_level2_text))
                    .setNegativeButton(StringResourceIds.common_cancel, null)
                    .setCancelable(false)
                    .show();
        } else if (i == ViewIds.iv_reminder_close) {
            reminderLayout.setVisibility(View.GONE);
        } else if (i == ViewIds.ll_message_reminder) {
            // Scrolls to the top only when rows exist, then starts a refresh so the newly pushed
            // messages are loaded.
            if (getMessageList().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.autoRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.message_module_fragment_alarm_message_new, container, false);
    }

    /**
     * Only entries of TIME_TYPE get the new date; event filters are left unchanged.
     */
    private void updateTimeFilter(Date time) {
        // 更新时间筛选
        List<ChannelMessage> list = getChannelList();
        for (int i = 0; i < list.size(); i++) {
            ChannelMessage channel = list.get(i);
            if (channel.getFilterType() == FilterType.TIME_TYPE) {
                MessageFilters.applyTimeRange(time, channel);
            }
        }
    }

    /**
     * Posted with a delay, so it may run after the fragment is detached; the context check skips
     * that case. Scans until the first unread row: any unread row makes the button clickable with
     * the highlighted look, otherwise it is greyed and not clickable.
     */
    private void updateAllReadButton() {
        if (getContext() == null) {
            return;
        }
        boolean hasUnreadMsg = false;
        List<PushMsgHolder> list = getMessageList();
        for (int i = 0; i < list.size(); i++) {
            PushMsgHolder msg = list.get(i);
            if (!msg.ismMsgRead()) {
                hasUnreadMsg = true;
                break;
            }
        }
        LogUtil.i("blue", "Local updateAllReadBtn hasUnreadMsg = " + hasUnreadMsg);
        if (hasUnreadMsg) {
            allReadText.setClickable(true);
            allReadText.setTextColor(getResources().getColor(ColorRes.color_common_btn_message_text3_n));
            allReadText.setText(getString(StringResourceIds.msg_all_read));
            allReadImage.setImageResource(DrawableRes2.message_list_clear_h);
        } else {
            allReadText.setClickable(false);
            allReadText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
            allReadText.setText(getString(StringResourceIds.msg_all_read));
            allReadImage.setImageResource(DrawableRes2.message_list_clear_n);
        }
    }

    /**
     * Shows a progress dialog, then reads the alarm-box configuration for the message's channel in
     * a task; on success the linked record channels are saved and playback opens with push type 2,
     * on failure an error toast is shown and nothing opens.
     */
    private void handleBoxAlarm(String msg, PushMsgHolder msgHolder) {
        // 判断联动录像通道
        showProgressDialog(LayoutResources.common_progressdialog_layout);
        Device device = DeviceManager.instance().getDeviceByID(msgHolder.getmDeviceId());
        new AlarmBoxInfoTask(device, msgHolder.getmRealChannelNum(), new AlarmBoxInfoTask.Callback() {

            @Override
            public void onResult(int ret, LoginHandle loginHandle, CFG_LOCAL_EXT_ALARME_INFO alarmInfo) {
                cancleProgressDialog();
                if (ret != 0) {
                    toast(AppManager2.getAppProvider().getErrorMessage(ret, mActivity), 0);
                } else {
                    // Channels are taken from the record mask of the event handler in the returned
                    // configuration.
                    linkedChannels = StringUtility.getUseFulChns(alarmInfo.stuEventHandler.dwRecordMask);
                    for (int i = 0; i < linkedChannels.length; i++) {
                        LogHelper.i("blue", "alarm channelNum:" + linkedChannels[i], null);
                    }
                    // When the mask yields no channel, one channel is chosen: with 4 channels on
                    // the device, alarm channel 6 gives 3 (count - 1) and alarm channel 2 gives 2.
                    if (linkedChannels.length == 0) {
                        linkedChannels = new int[1];
                        int count = ChannelManager.instance().getChannelCountByDid(device.getId());
                        if (msgHolder.getmRealChannelNum() > count) {
                            linkedChannels[0] = count - 1;
                        } else {
                            linkedChannels[0] = msgHolder.getmRealChannelNum();
                        }
                    }
                    // 保存关联的通道
                    saveLinkAlarmChannel(linkedChannels, device, msgHolder.getmRealChannelNum(), "AlarmBoxAlarm");
                    openPlayback(msg, 2);
                }
            }
        }).execute();
    }

    /**
     * Same flow as handleBoxAlarm, but reads the alarm-input configuration and saves the mapping
     * under "AlarmLocal".
     */
    private void handleLocalAlarm(String msg, PushMsgHolder msgHolder) {
        // 判断联动录像通道
        showProgressDialog(LayoutResources.common_progressdialog_layout);
        Device device = DeviceManager.instance().getDeviceByID(msgHolder.getmDeviceId());
        new AlarmInInfoTask(device, msgHolder.getmRealChannelNum(), new AlarmInInfoTask.Callback() {

            @Override
            public void onResult(int ret, CFG_ALARMIN_INFO info) {
                cancleProgressDialog();
                if (ret != 0) {
                    toast(AppManager2.getAppProvider().getErrorMessage(ret, mActivity), 0);
                } else {
                    linkedChannels = StringUtility.getUseFulChns(info.stuEventHandler.dwRecordMask);
                    for (int i = 0; i < linkedChannels.length; i++) {
                        LogHelper.i("blue", "alarm channelNum:" + linkedChannels[i], null);
                    }
                    // With no channel from the mask, the same fallback picks one channel: an alarm
                    // number above the channel count gives count - 1, otherwise the alarm number
                    // itself.
                    if (linkedChannels.length == 0) {
                        linkedChannels = new int[1];
                        int count = ChannelManager.instance().getChannelCountByDid(device.getId());
                        if (msgHolder.getmRealChannelNum() > count) {
                            linkedChannels[0] = count - 1;
                        } else {
                            linkedChannels[0] = msgHolder.getmRealChannelNum();
                        }
                    }
                    // 保存关联的通道
                    saveLinkAlarmChannel(linkedChannels, device, msgHolder.getmRealChannelNum(), "AlarmLocal");
                    openPlayback(msg, 2);
                }
            }
        }).execute();
    }

    /**
     * 保存关联通道
     */
    private void saveLinkAlarmChannel(int[] linkAlarmChannel, Device device, int alarmNum, String alarmInType) {
        try {
            JSONArray channelArray = new JSONArray();
            for (int channel : linkAlarmChannel) {
                channelArray.put(channel);
            }
            String linkAlarm = DeviceManager.instance().getLinkAlarmChannel(device.getId());
            // An empty stored value starts a fresh object in the else branch instead of being
            // parsed.
            if (!TextUtils.isEmpty(linkAlarm)) {
                JSONObject jsonObject = new JSONObject(linkAlarm);
                if (jsonObject.has(alarmInType)) {
                    JSONObject oldAlarmInJO = jsonObject.getJSONObject(alarmInType);
                    // 告警号和关联通道映射
                    oldAlarmInJO.put(String.valueOf(alarmNum), channelArray);
                    jsonObject.put(alarmInType, oldAlarmInJO);
                } else {
                    JSONObject newAlarmJO = new JSONObject();
                    // 告警号和关联通道映射
                    newAlarmJO.put(String.valueOf(alarmNum), channelArray);
                    jsonObject.put(alarmInType, newAlarmJO);
                }
                DeviceManager.instance().setLinkAlarmChannel(device.getId(), jsonObject.toString());
                LogHelper.d("blue", "no old ,new alarmNum = " + alarmNum+", saveLinkAlarm = "+jsonObject.toString(), null);
            } else {
                JSONObject alarmInJO = new JSONObject();
                // 告警号和关联通道映射
                alarmInJO.put(String.valueOf(alarmNum), channelArray);
                JSONObject object = new JSONObject();
                object.put(alarmInType, alarmInJO);
                DeviceManager.instance().setLinkAlarmChannel(device.getId(), object.toString());
                LogHelper.d("blue", "no old, alarmNum = " + alarmNum+", saveLinkAlarm = "+object.toString(), null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the message text, push type, linked channels, selected day, uid and channel number
     * into one bundle; the path string chooses the V2 playback screen when
     * AlarmMessageNewActivity.useV2Playback is set.
     */
    private void openPlayback(String msg, int pushType) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putInt("pushType", pushType);
        bundle.putIntArray("linkChannelNums", linkedChannels);
        bundle.putSerializable("alarmDay", getBeginDate());
        bundle.putString("uid", deviceUid);
        bundle.putString("channelNum", channelNum);

        String url = "/playModule/activity/MessagePlayBackAndPreviewActivity";
        if (AlarmMessageNewActivity.useV2Playback) {
            url = "/playModule/activity/MessagePlayBackAndPreviewActivityV2";
        }
        RouteNavigator.getInstance()
                .build(url)
                .with(bundle)
                .navigation();
    }

    /**
     * Closes the confirm dialog first, then deletes the single row through the presenter, which
     * answers through the show callbacks.
     */
    private void deleteOne(PushMsgHolder message, CommonAlertDialog dialog, int which) {
        dialog.dismiss();
        List<PushMsgHolder> list = new ArrayList<>();
        list.add(message);
        mPresenter.deleteMessages(list);
    }

    /**
     * Waits 500 ms so the rows just set by showMessages are laid out before handleNotificationJump
     * scrolls to one.
     */
    private void scheduleNotificationJump() {
        LogUtil.i("blue", "Local dataSize1111 = " + getMessageList().size());
        handler.postDelayed(() -> handleNotificationJump(), 500);
    }

    /**
     * Runs only once per notification: the flag is cleared at the end whether or not a match was
     * found.
     */
    private void handleNotificationJump() {
        LogUtil.i("blue", "Local dataSize2222 = " + getMessageList().size());
        LogUtil.i("blue", "Local handleMessageFromNotification = " + fromNotification);
        if (!fromNotification) {
            return;
        }
        // An alarm id that is not a number stays -1, so normally no row matches and nothing is
        // expanded.
        long msgId = -1;
        try {
            msgId = Long.parseLong(alarmId);
        }catch (Exception e){
            e.printStackTrace();
        }
        int selectedMsgIndex = -1;
        for (int i = 0; i < getMessageList().size(); i++) {
            PushMsgHolder item = getMessageList().get(i);
            if (item.getmMessageID() == msgId) {
                selectedMsgIndex = i;
                break;
            }
        }
        LogUtil.i("blue", "Local selectedMsgIndex = " + selectedMsgIndex);
        // Collapses the previously expanded row, with the same bounds check as Jd, before
        // expanding the matched one.
        if (selectedIndex != -1 && selectedIndex < getMessageList().size()) {
            PushMsgHolder lastMessage = this.adapter.getItem(selectedIndex);
            lastMessage.setExpand(false);
            this.adapter.notifyItemChanged(selectedIndex);
        }
        // The matched row is scrolled to, expanded and marked read, and becomes selectedIndex so
        // the next tap collapses it.
        if ((selectedMsgIndex != -1) && (selectedMsgIndex < getMessageList().size())) {
            recyclerView.smoothScrollToPosition(selectedMsgIndex);
            PushMsgHolder message = this.adapter.getItem(
                    selectedMsgIndex);
            message.setExpand(true);
            this.adapter.notifyItemChanged(selectedMsgIndex);
            List<PushMsgHolder> readList = new ArrayList<>();
            readList.add(message);
            mPresenter.markMessagesRead(readList);

            selectedIndex = selectedMsgIndex;
        }
        fromNotification = false;
    }

    private void showImagePreviewDialog(int position, ArrayList<String> images) {
        // Skipped when the fragment has no activity, since the dialog needs the child fragment
        // manager.
        if (mActivity == null) {
            return;
        }
        new ImagePreviewDialog()
                .setPreviewData(position, images)
                .show(getChildFragmentManager(), "image_preview");
    }

    /**
     * Passed as a Kotlin callback, so it returns null in place of Unit.
     */
    private Unit deleteSelected(List<PushMsgHolder> list) {
        mPresenter.deleteMessages(list);
        return null;
    }

    /**
     * Marks every loaded row read by passing the live list, then redraws and updates the all-read
     * button after its delay.
     */
    private void markAllRead(CommonAlertDialog commonAlertDialog, int i) {
        mPresenter.markMessagesRead(getMessageList());
        adapter.notifyDataSetChanged();
        scheduleAllReadUpdate();
    }

    /**
     * Callback from the multi-select dialog; like deleteSelected it returns null for Unit.
     */
    private Unit onMessagesSelected(List<PushMsgHolder> list) {
        mPresenter.markMessagesRead(list);
        adapter.notifyDataSetChanged();
        scheduleAllReadUpdate();
        return null;
    }

    /**
     * Routes by belong type. Type 0 is handled on the device itself, 1 always shows the no-video
     * toast, 2 and 3 go through the linked alarm part or wired zone, and 4 plays only temperature
     * alarms; any other type does nothing.
     */
    private void onPlaybackClick(PushMsgHolder item) {
        if (item.getmBelongType() == 0) {
            // 判断磁盘,防盗报警/SD卡异常不跳转视频
            if (item.getmStrAlarmType().equals("StorageNotExist")
                    || item.getmStrAlarmType().equals("StorageLowSpace")
                    || item.getmStrAlarmType().equals("StorageFailure")
                    || item.getmStrAlarmType().equals("BatteryLowPower")) {
                toast(StringResourceIds.message_no_video_tip, 0);
                return;
            }
            // A local alarm with no part name needs the linked-channel lookup first; with a part
            // name it falls through to the plain channel lookup below.
            if (item.getmStrAlarmType().equals("AlarmLocal") && TextUtils.isEmpty(item.getmPartName())) {
                handleLocalAlarm(item.getmParseMsg(), item);
                return;
            } else if (item.getmStrAlarmType().equals("AlarmBoxAlarm")) {
                handleBoxAlarm(item.getmParseMsg(), item);
                return;
            } else {
                // When the device has no channel with this number, the tap does nothing and shows
                // no message.
                Channel assChn = ChannelManager.instance().getChannelByDIDAndNum(item.getmDeviceId(),
                        item.getmRealChannelNum());//回放报警消息,是用报警消息设备通道号处理
                if (assChn != null) {

                    if ("TrafficJunction".equals(item.getmStrAlarmType())
                            || "AnatomyTempDetectToPhone".equals(item.getmStrAlarmType())) {
                        openPlayback(item.getmParseMsg(), resolvePushType(item, assChn.getId()));
                    } else {
                        openPlayback(item.getmParseMsg(), resolvePushType(item, assChn.getId()));
                    }
                }
            }
        }
        else if (item.getmBelongType() == 1) {
            toast(StringResourceIds.message_no_video_tip, 0);
        } // 报警主机关联的IPC
        else if (item.getmBelongType() == 2 || item.getmBelongType() == 3) {
            Device dev = DeviceManager.instance().getDeviceByUID(item.getmStrUID());
            if (dev != null) {
                // The alarm part is found from the device IP and the message channel number, and
                // its associated channel id gives the device to play from.
                AlarmPart alarmPart = AlarmPartManager.getInstance().getAlarmPart(dev.getIp(), item.getmRealChannelNum());

                Device assDev = DeviceManager.instance().getDeviceByChannelID(alarmPart.getAssDeviceChannelId());

                Messages msgObj = new Messages();
                msgObj.setDeviceName(item.getmStrDevName());
                msgObj.setAlarmTime(item.mStrDateTime);
                msgObj.setZoneNo(item.getmZoneNo());

                String url = "/playModule/activity/MessagePlayBackAndPreviewActivityV2";
                String msg = "";
                if (assDev != null) {
                    Channel assChn = ChannelManager.instance().getChannelByID(alarmPart.getAssDeviceChannelId());
                    int channelNum = 0;
                    if (assChn != null) {
                        channelNum = assChn.getNum();
                    }
                    // Message text has the form name::deviceId::channelNum::alarmType::dateTime;
                    // channelNum stays 0 when the associated channel is not found.
                    msg = assDev.getDeviceName() + "::" + assDev.getId() + "::" + channelNum + "::" +
                            item.getmStrAlarmType() + "::" + item.getmStrDateTime();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", msg);
                    bundle.putInt("deviceType", assDev.getType());
                    bundle.putString("belongDeviceUid", dev.getUid());
                    bundle.putString("belongChannelNum", String.valueOf(item.getmStrChnNum()));

                    // The default path here is V2, and the older screen is chosen only when
                    // isPlaybackV2 is false.
                    if (!AlarmMessageNewActivity.useV2Playback) {
                        url = "/playModule/activity/MessagePlayBackAndPreviewActivity";
                    }
                    RouteNavigator.getInstance()
                            .build(url)
                            .with(bundle)
                            .navigation();
                } else {
                    // 处理有线防区对应IPC的消息
                    if ("AreaAlarm".equals(item.getmStrAlarmType()) ||
                            "SystemTamper".equals(item.getmStrAlarmType()) ||
                            "ZoneModuleLost".equals(item.getmStrAlarmType()) ||
                            "ACLoss".equals(item.getmStrAlarmType())) {

                        int chnId = getWiredZoneChannel(dev.getIp(), msgObj.getZoneNo());
                        // With no stored channel for the zone (-1), nothing opens and no toast is
                        // shown.
                        if (chnId != -1) {
                            Channel device = ChannelManager.instance().getChannelByID(chnId);
                            int channelNum = 0;
                            int channel = 0;
                            if (device != null) {
                                channelNum = device.getNum();
                                channel = device.getdId();
                            }
                            // Here the second field is the channel's device id and the third its
                            // number, both 0 when the channel id is not found.
                            msg = dev.getDeviceName() + "::" + channel + "::" + channelNum + "::" +
                                    item.getmStrAlarmType() + "::" + item.getmStrDateTime();
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", msg);
                            bundle.putString("belongDeviceUid", dev.getUid());
                            bundle.putString("belongChannelNum", String.valueOf(item.getmStrChnNum()));

                            if (!AlarmMessageNewActivity.useV2Playback) {
                                url = "/playModule/activity/MessagePlayBackAndPreviewActivity";
                            }
                            RouteNavigator.getInstance()
                                    .build(url)
                                    .with(bundle)
                                    .navigation();
                        }
                    } else {
                        toast(StringResourceIds.message_no_video_tip, 0);
                    }
                }
            }
        }
        // 超温告警
        else if (item.getmBelongType() == 4) {
            // Other alarm types of belong type 4 are ignored.
            if ("AnatomyTempDetectToPhone".equals(item.getmStrAlarmType())) {
                openPlayback(item.getmParseMsg(), 0);
            }
        }
    }

    /**
     * Selecting a tab replaces the event filter in filters, then reloads from scratch with
     * needReset set.
     */
    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelMessage item = tabAdapter.getItem(position);
        selectEventFilter(item);
        needReset = true;
        mPresenter.deleteAllMessages();
    }

    private void onNewMessage(PushMsgHolder newMsg) {
        // Counts only non-cloud pushes for this exact uid and channel number string; the reminder
        // stays visible until closed or tapped.
        if (!newMsg.ismIsCloud()
                && deviceUid.equals(newMsg.getmStrUID())
                && channelNum.equals(newMsg.getmStrChnNum())) {
            newMsgNum++;
            LogHelper.d("blue", "mNewMsgNum = " + newMsgNum, null);
            if (reminderLayout != null) {
                reminderLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Human and vehicle motion alarms are looked up under the VideoMotion type, others under their
     * own type, with a SceneChange-only lookup when the first lookup fails and the type name
     * contains SceneChange.
     */
    public int resolvePushType(PushMsgHolder message, int channelId) {
        PushItem pushInfo = new PushItem();
        if (message.mStrAlarmType.equals("SmartMotionHuman") || message.mStrAlarmType.equals("SmartMotionVehicle")) {
            pushInfo = PushManager.instance().getPushItemByChannelIDAndType(channelId, "VideoMotion");
        } else {
            pushInfo = PushManager.instance().getPushItemByChannelIDAndType(channelId, message.mStrAlarmType);
            if (pushInfo == null && message.mStrAlarmType.contains("SceneChange")) {
                pushInfo = PushManager.instance().getPushItemByChannelIDAndTypeOnlySceneChange(channelId, "SceneChange");
            }
        }
        int pushType = 0;
        return pushType;
    }

    /**
     * The order matters: alarmTime and the time filter are updated before deleteAllMessages so the
     * new request uses the chosen day. Returns null for Unit.
     */
    private Unit onDateSelected(Date date) {
        alarmTime = date;
        updateDateText(date);
        updateTimeFilter(date);
        if (getMessageList().size() > 0) {
            recyclerView.scrollToPosition(0);
        }
        needReset = true;
        mPresenter.deleteAllMessages();
        return null;
    }

    /**
     * Replaces all filters with the dialog's choice; when several event-type entries come back,
     * the last one is taken as the tab to select.
     */
    private Unit onEventFilterSelected(List<ChannelMessage> list) {
        filters.clear();
        filters.addAll(list);
        ChannelMessage select = null;
        for (ChannelMessage message : filters) {
            if (message.getFilterType() == FilterType.EVENT_TYPE) {
                select = message;
            }
        }
        // With no event-type entry, select is null and selectEventFilter returns at once, leaving
        // the tabs as they were.
        selectEventFilter(select);
        needReset = true;
        mPresenter.deleteAllMessages();
        return null;
    }

    /**
     * Clears the selected flag on every tab, marks and scrolls to the tab whose key equals the
     * chosen filter, and then keeps only that one event-type entry in filters. For filters [time,
     * eventA, eventB] with eventB matching a tab, the result is [time, eventB].
     */
    private void selectEventFilter(ChannelMessage select) {
        if (select == null) {
            return;
        }
        List<ChannelMessage> lists = tabAdapter.getData();
        int selectIndex = -1;
        for (int i = 0; i < lists.size(); i++) {
            ChannelMessage cha = lists.get(i);
            cha.setSelected(false);
            if (Objects.equals(cha.getKey(), select.getKey())) {
                selectIndex = i;
            }
        }
        // Without a matching tab, filters are left unchanged and the adapter is not notified.
        if (selectIndex != -1) {
            ChannelMessage eventFilter = lists.get(selectIndex);
            eventFilter.setSelected(true);
            tabAdapter.notifyDataSetChanged();
            tabRecyclerView.smoothScrollToPosition(selectIndex);

            Iterator<ChannelMessage> iterator = filters.iterator();
            while (iterator.hasNext()) {
                ChannelMessage next = iterator.next();
                if (next.getFilterType() == FilterType.EVENT_TYPE) {
                    iterator.remove();// 删除事件筛选
                }
            }
            filters.add(select);
        }
    }

    /**
     * Builds the tabs for the current channel; an empty list hides the strip but still sets the
     * data and click listener.
     */
    private void initTabs() {
        if (getActivity() == null) {
            return;
        }
        int currentChannelId = -1;
        // A non-numeric channel number leaves -1 for the filter list lookup.
        try {
            currentChannelId = Integer.parseInt(channelNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ChannelMessage> list = MessageFilters.buildEventFilters(getActivity(), -1, currentChannelId, true);
        if (list.isEmpty()) {
            tabRecyclerView.setVisibility(View.GONE);
        } else {
            tabRecyclerView.setVisibility(View.VISIBLE);
        }
        tabAdapter.setList(list);
        tabAdapter.setOnItemClickListener(this::onTabClick);
    }

    /**
     * The dialog opens on the current alarmTime and reports the chosen day to onDateSelected.
     */
    private void showCalendar() {
        new MessageCalenderDialog()
                .setInitialDate(alarmTime)
                .setDateCallback(this::onDateSelected)
                .show(getChildFragmentManager(), "calender_dialog");
    }

    /**
     * Writes a full day/month/year text and a shorter day/month text for the floating label, both
     * in local format.
     */
    private void updateDateText(Date date) {
        if (date == null) {
            return;
        }
        String toDay = TimeUtils.date2String4Local(date, "dd/MMM/yyyy");
        currentTimeText.setText(toDay);
        String shortDay = TimeUtils.date2String4Local(date, "dd/MMM");
        currentTimeFloatText.setText(shortDay);
    }

    /**
     * Delays the button update by 100 ms so it reads the rows after the current changes and
     * adapter notifications; each call posts a separate update.
     */
    public void scheduleAllReadUpdate() {
        handler.postDelayed(() -> updateAllReadButton(), 100);
    }
}
