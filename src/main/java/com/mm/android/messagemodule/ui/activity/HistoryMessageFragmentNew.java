/*
 * Shows one device channel's event messages for a chosen day and time window, lets the user step
 * through them, and turns a tapped row into playback requests posted on EventBus. The presenter
 * holds the query (device, channel, date, start and end strings, record type) and reports results
 * through the MessageListView callbacks. Those callbacks insert hour-label rows and re-select the
 * remembered message before auto-play. Cloud devices yield UniAlarmMessageInfo rows and others
 * PushMsgHolder rows, so most branches split on presenter.isCloudDeviceId(). Filter state
 * (calendarPosition, time beans, currentMessageId) is shared by clicks, bus events and pickers,
 * and is re-posted after each change.
 */
package com.mm.android.messagemodule.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import session.AppManager2;

import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateParam;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.mm.android.messagemodule.adapter.HistoryMessageAdapterNew;
import com.mm.android.messagemodule.ui.widget.EventEditBottomPopupView;
import com.mm.android.messagemodulebase.mvp.presenter.HistoryMessagePresenter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.entity.message.UpdateChannelPermission;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.ChannelDeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.eventbus.event.DeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.mm.db.PushMsgHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrevel.bean.EventSettingTimeBean;
import com.ralrevel.bean.OneDayTimeBean;
import com.ralrevel.widget.LandOneWeekPopup;
import com.ralrevel.widget.OneWeekPopup;
import com.galtedex.core.utils.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Consumer;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.qrscan.ColorRes;
import app.resources.LayoutResources;

import org.greenrobot.eventbus.EventBus;

import alarm.AlarmMessageCache;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.message.view.MessageListView;

import alarm.AlarmKeyManager;


/**
 * Acts as the list view for the presenter, as the listener passed to the refresh layout in
 * initRefreshViews, and as the click listener of every control wired in initClickViews.
 */
public class HistoryMessageFragmentNew extends BaseMvpFragment implements MessageListView, OnRefreshListener, OnLoadMoreListener, View.OnClickListener{
    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HistoryMessageAdapterNew adapter;
    private View emptyView;
    private RelativeLayout topView, containerView;
    private HistoryMessagePresenter presenter;
    /**
     * Shows the new-message text only; showNewMessageTip fills it from a string resource and never
     * puts a count in it.
     */
    private TextView newMsgCountView;//有多少条新消息
    private View newMsgLayout;
    /**
     * Id of the row being played or to be re-selected after a reload; 0 means none, and
     * clearItemSelection resets it to 0 whenever the old row is cleared.
     */
    private long currentMessageId;
    private AppCompatTextView dateText;
    private AppCompatImageView eventTypeFilterView, previousView, nextView, handleMessageView;
    /**
     * Kept from onCreateView so initData can hand the same bundle to presenter.dispatchBundleData.
     */
    private Bundle args;
    /**
     * Landscape mode picks another layout and the side popup, hides the handle button, clears
     * backgrounds, ignores pendingBundle and turns off auto-play after a refresh-list reload.
     */
    private boolean isLand = false;
    /**
     * With a null bundle no arguments are set, so onCreateView keeps every field default:
     * portrait, both permissions on, position 6.
     */
    public static HistoryMessageFragmentNew newInstance(Bundle bundle) {
        HistoryMessageFragmentNew historyMessageFragmentNew = new HistoryMessageFragmentNew();
        if (bundle != null){
            historyMessageFragmentNew.setArguments(bundle);
        }
        return historyMessageFragmentNew;
    }

    /**
     * Adapter index of the highlighted row, or -1 when none; rows include hour labels, so it
     * counts them too.
     */
    private int selectedIndex = -1;
    /**
     * Day slot 0..6 in the week picker; previous and next step it by one and change the alarm date
     * by one day, with 6 as the default and the last slot.
     */
    private int calendarPosition = 6;
    /**
     * Each bean uses -1 for an unset hour, minute or second; start fields then default to 0 and
     * end fields to 23, 59, 59 when query strings are built.
     */
    private OneDayTimeBean startTimeBean, endTimeBean;
    /**
     * Set by every loadMessages call and read later, when results arrive, by autoPlayEventMessage.
     */
    private boolean autoPlayEnabled = true;
    /**
     * Starts at fragment creation time and is replaced by each matching push's time; the
     * new-message tip jumps to this day.
     */
    private Date lastPushDate = new Date();
    /**
     * Overwritten by permission events from comma-separated function lists; showPlayback decides
     * in openMessageAt whether a tap plays or only marks read.
     */
    private boolean showMessage = true, showPlayback = true;
    /**
     * Holds a query-param bundle that arrived before the presenter existed, for initPresenter to
     * apply.
     */
    private Bundle pendingBundle;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a transparent window enabled the activity background is cleared before inflation,
        // so whatever lies beneath shows through the parts of this layout that have no background.
        if (AppManager2.getAppProvider().isTransparentWindowEnabled()) {
            getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.args = getArguments();
        if (args != null && args.containsKey("isLand")) {
            isLand = args.getBoolean("isLand");
        }
        if (args != null && args.containsKey("showMessage")){
            showMessage = args.getBoolean("showMessage");
        }
        if (args != null && args.containsKey("showPlayback")){
            showPlayback = args.getBoolean("showPlayback");
        }
        // Restores the filter a caller saved earlier, so the date slot, time window and
        // highlighted message survive re-creation; a missing or null bean keeps the defaults.
        if (args != null && args.containsKey("message_filter_param")) {
            EventSettingTimeBean eventSettingTimeBean = (EventSettingTimeBean) args.getSerializable("message_filter_param");
            if (eventSettingTimeBean != null) {
                this.calendarPosition = eventSettingTimeBean.getSelectCalendarPosition();
                this.startTimeBean = eventSettingTimeBean.getEventSetStartTime();
                this.endTimeBean = eventSettingTimeBean.getEventSetEndTime();
                this.currentMessageId = eventSettingTimeBean.getCurrentPlayingMsgId();
            }
        }
        return inflater.inflate(isLand ? LayoutResources.land_event_message : LayoutResources.message_module_history_message_layout_new, container, false);
    }

    @Override
    protected void initPresenter() {
        HistoryMessagePresenter historyMessagePresenter = new HistoryMessagePresenter(this, getActivity());
        this.presenter = historyMessagePresenter;
        // The bundle is applied only in portrait; in landscape a stored bundle is dropped and the
        // presenter keeps the arguments dispatched in initData.
        if (pendingBundle != null && !isLand){
            historyMessagePresenter.updateEventQueryParam(pendingBundle);
        }
    }

    @Override
    protected void initView(View view) {
        this.emptyView = view.findViewById(ViewIds.empty_message_lv);
        this.topView = view.findViewById(ViewIds.drag_view);
        this.containerView = view.findViewById(ViewIds.container_rv);
        // Previous and next are looked up here, before initClickViews attaches listeners to them,
        // so this order must stay.
        previousView = view.findViewById(ViewIds.previous_img);
        nextView = view.findViewById(ViewIds.next_img);
        // Set from the start to match calendarPosition, which may be restored from arguments.
        updateDateArrows();
        initRefreshViews(view);
        initClickViews(view);
    }

    /**
     * Enables the arrows for calendarPosition: stepping back is not allowed at 0, nor stepping
     * forward at 6, the last slot.
     */
    private void updateDateArrows() {
        UIUtils.setEnabledWithAlpha(calendarPosition != 0, previousView);
        UIUtils.setEnabledWithAlpha(calendarPosition != 6, nextView);
    }

    @Override
    protected void initData() {
        // Null beans become (-1,-1,-1), so the query later covers the whole day, 00:00:00 to
        // 23:59:59, and the date helpers never read a null bean.
        if (this.startTimeBean == null) {
            this.startTimeBean = new OneDayTimeBean(-1, -1, -1);
        }
        if (this.endTimeBean == null) {
            this.endTimeBean = new OneDayTimeBean(-1, -1, -1);
        }
        if (isLand) {
            containerView.setBackgroundResource(ColorRes.color_transparent);
            refreshLayout.setBackgroundResource(ColorRes.color_transparent);
            recyclerView.setBackgroundResource(ColorRes.color_transparent);
        }
        // The presenter must get the landscape flag and the arguments before getAlarmDate is read
        // for the date label.
        presenter.setUseQueryParam(isLand);
        presenter.dispatchBundleData(args);
        dateText.setText(DateFormatUtil.formatDate(presenter.getAlarmDate()));

        // The adapter is created before the first load, because the result callbacks skip filling
        // the list while adapter is null.
        setupRecyclerView();
        loadInitialData();
    }

    @Override
    public void unInitView() {
        this.emptyView = null;
        this.recyclerView = null;
        this.adapter = null;
        this.newMsgLayout = null;
        this.newMsgCountView = null;
        if (refreshLayout != null) {
            this.refreshLayout.setOnRefreshListener(null);
            this.refreshLayout.setEnableAutoLoadMore(false);
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.setOnLoadMoreListener(null);
        }
        this.refreshLayout = null;
    }

    @Override
    public void onDestroyView() {
        unInitView();
        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof MessageCenterEvent) {
            // Only push events for the same device and channel raise the tip; the check is done in
            // onPushMessageReceived.
            if ("message_center_receive_action".equals(event.getCode())) {
                onPushMessageReceived((PushMsgHolder) ((MessageCenterEvent) event).getBundle().getSerializable("msgHolder"));
            }
        } else if (event instanceof CommonPlayEvent) {
            if (CommonPlayEvent.EVENT_FILTER_TYPE.equals(event.getCode())) { // 选择了事件类型
                // A missing filter value falls back to ALL, which leaves the filter icon
                // unselected and lists every type with auto-play.
                PBRecordType result = PBRecordType.ALL; // ALL
                PBRecordType value = (PBRecordType) ((CommonPlayEvent) event).getBundle().getSerializable(CommonPlayEvent.EVENT_FILTER_TYPE);
                if (value != null) {
                    result = value;
                }
                eventTypeFilterView.setSelected(!result.isAll()); // 是全部_未选中；否则_选中
                presenter.setRecordType(result); // 过滤事件类型
                loadMessages(true);
            } else if (CommonPlayEvent.POST_EVENT_FILTER_PARAM.equals(event.getCode())) { // 选择了时间
                // Applies a filter chosen elsewhere: presenter date first, then start and end
                // strings from the new beans, then the label; the reload does not auto-play.
                EventSettingTimeBean eventSettingTimeBean = (EventSettingTimeBean) ((CommonPlayEvent) event).getBundle().getSerializable("message_filter_param");
                this.startTimeBean = eventSettingTimeBean.getEventSetStartTime();
                this.endTimeBean = eventSettingTimeBean.getEventSetEndTime();
                presenter.setAlarmDate(eventSettingTimeBean.getSelectDate());
                this.applyDateFilter(eventSettingTimeBean.getSelectDate()); // 过滤对应的小时时间段
                dateText.setText(TimeUtils.Date2String(presenter.getAlarmDate(), "MM-dd")); // 显示日期
                this.currentMessageId = eventSettingTimeBean.getCurrentPlayingMsgId();
                this.calendarPosition = eventSettingTimeBean.getSelectCalendarPosition();
                updateDateArrows();

                loadMessages(false);
            } else if (CommonPlayEvent.PLAY_COVER_PREVIOUS_FLOAT_WINDOW.equals(event.getCode())) { // 上一个事件
                // Index 1 or 0 has nothing before it, since row 0 is normally an hour label.
                // Example with rows [L10, a, b, L09, c]: from c at 4, row 3 is a label, so b at 2
                // opens.
                if (selectedIndex > 1) {
                    Object prevItem = adapter.getData(selectedIndex - 1);
                    if (isHourLabel(prevItem)) {
                        openMessageAt(selectedIndex - 2);
                    } else {
                        openMessageAt(selectedIndex - 1);
                    }
                }
            } else if (CommonPlayEvent.PLAY_COVER_NEXT_FLOAT_WINDOW.equals(event.getCode())) { // 下一个事件
                // Labels always precede their messages, so the last row is a message and opens
                // directly. Otherwise a label at the next index is skipped: from b at 2 in [L10,
                // a, b, L09, c], row 3 is a label, so c at 4 opens.
                if (selectedIndex < adapter.getDataSize() - 1) {
                    if (selectedIndex + 1 == adapter.getDataSize() - 1) {
                        openMessageAt(selectedIndex + 1);
                    } else {
                        Object nextItem = adapter.getData(selectedIndex + 1);
                        if (nextItem instanceof UniAlarmMessageInfo) {
                            if (ALARM_LABEL_HOURLY.equals(((UniAlarmMessageInfo) nextItem).getDesc())) {
                                openMessageAt(selectedIndex + 2);
                            } else {
                                openMessageAt(selectedIndex + 1);
                            }
                        } else if (nextItem instanceof PushMsgHolder) {
                            openMessageAt(selectedIndex + 1);
                        }
                    }
                }
            } else if (CommonPlayEvent.SWITCH_TO_EVENT_TAB.equalsIgnoreCase(event.getCode())) { // 切换到事件
                loadMessages(true);
            } else if (CommonPlayEvent.SWITCH_TO_NOT_EVENT_TAB.equalsIgnoreCase(event.getCode())) { // 切换到非事件
                // Leaving the event tab drops the highlight and the remembered id, so a later
                // reload auto-plays from the first row rather than this message.
                if (currentMessageId != 0L) {
                    currentMessageId = 0L;
                    clearSelection();
                    adapter.notifyDataSetChanged();
                }
            } else if (CommonPlayEvent.UPDATE_EVENT_QUERY_PARAM.equals(event.getCode())){
                if (this.presenter != null){
                    this.presenter.updateEventQueryParam(((CommonPlayEvent) event).getBundle());
                    loadMessages(true);
                } else {
                    this.pendingBundle = ((CommonPlayEvent) event).getBundle();
                }
            }
        } else if (event instanceof DeviceUpdatePermissionEvent) {
            // requireNonNull throws NullPointerException when the event carries no list. Entries
            // for other devices are ignored; for this device both flags are reset from the list,
            // so a function absent from it turns its flag off.
            Objects.requireNonNull(((DeviceUpdatePermissionEvent) event).getPermissionObj()).forEach(new Consumer<AppNotificationBean.PermissionBean>() {
                @Override
                public void accept(AppNotificationBean.PermissionBean permissionBean) {
                    if (presenter != null && permissionBean != null && permissionBean.getPermissionFunctions() != null) {
                        if (permissionBean.getDeviceId().equals(presenter.getDevice().getUid())) {
                            showPlayback = Arrays.asList(permissionBean.getPermissionFunctions().split(",")).contains("localRecord");
                            showMessage = Arrays.asList(permissionBean.getPermissionFunctions().split(",")).contains("message");
                        }
                    }
                }
            });
        } else if (event instanceof ChannelDeviceUpdatePermissionEvent){
            // Same rule per channel: only the entry whose device id equals presenter.getDeviceSn()
            // and whose channel id equals presenter.getChannelId() changes the flags, each from
            // its comma-separated list.
            Objects.requireNonNull(((ChannelDeviceUpdatePermissionEvent) event).getChannelPermissionObj().getChannelPermissionList()).forEach(new Consumer<UpdateChannelPermission.ChannelPermissionObj.ChannelPermission>() {
                @Override
                public void accept(UpdateChannelPermission.ChannelPermissionObj.ChannelPermission permission) {
                    if (presenter != null && permission != null) {
                        if (((ChannelDeviceUpdatePermissionEvent) event).getChannelPermissionObj().getDeviceId().equals(presenter.getDeviceSn()) && permission.getChannelId().equals(presenter.getChannelId())) {
                            showPlayback = Arrays.asList(permission.getPermission().split(",")).contains("localRecord");
                            showMessage = Arrays.asList(permission.getPermission().split(",")).contains("message");
                        }
                    }
                }
            });
        }
    }

    private void onPushMessageReceived(PushMsgHolder holder) {
        // Cloud pushes are matched by device serial and channel and skipped for cloud device type
        // 19; other pushes are matched by device UID and channel. Either match records the push
        // time and shows the tip.
        if (holder.ismIsCloud()) {
            LogUtil.d("V1.99.850", "receive msg, deviceId = " + holder.getmStrUID() + ", channelNum = " + holder.getmStrChnNum());

            if (this.presenter.getDeviceSn().equals(holder.getmStrUID()) && this.presenter.getChannelId().equals(holder.getmStrChnNum())
                    && this.presenter.getDevice() != null && this.presenter.getDevice().getCloudDevice() != null
                    && this.presenter.getDevice().getCloudDevice().getDeviceType() != 19) {
                parseLastPushDate(holder);
                // The tip is set visible only when hidden, so a burst of pushes just updates
                // lastPushDate.
                if (newMsgLayout.getVisibility() != View.VISIBLE) {
                    showNewMessageTip(View.VISIBLE);
                }
            }
        } else {
            if (this.presenter.getDeviceUid().equals(holder.mStrUID) && this.presenter.getChannelId().equals(holder.getmStrChnNum())) {
                parseLastPushDate(holder);
                if (newMsgLayout.getVisibility() != View.VISIBLE) {
                    showNewMessageTip(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only cloud lists refresh the adapter's device serial on resume, then re-bind every row.
        if (adapter != null && presenter.isCloudDeviceId()) {
            adapter.refreshDeviceSn();
            adapter.notifyDataSetChanged();
        }
    }

    private void initRefreshViews(View view) {
        this.recyclerView = view.findViewById(ViewIds.refresh_layout);
        this.refreshLayout = view.findViewById(ViewIds.message_module_srl);

        // Load-more starts disabled and is enabled by hideEmptyLayout once a non-empty result
        // arrives, so X9 is not reached on an empty list.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initClickViews(View view) {
        this.newMsgCountView = view.findViewById(ViewIds.unknow_message_num);
        this.newMsgLayout = view.findViewById(ViewIds.unknow_new_layout);
        this.dateText = view.findViewById(ViewIds.date_txt);
        handleMessageView = view.findViewById(ViewIds.handle_message_iv);
        eventTypeFilterView = view.findViewById(ViewIds.event_type_filter);
        newMsgLayout.setOnClickListener(this);
        dateText.setOnClickListener(this);
        handleMessageView.setOnClickListener(this);
        previousView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        view.findViewById(ViewIds.dissmiss).setOnClickListener(this);
        view.findViewById(ViewIds.event_type_filter).setOnClickListener(this);
        if (isLand){
            handleMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the tip hides it and resets every filter, moving the list to the day of the
        // latest matching push.
        if (id == ViewIds.unknow_new_layout) {
            hideNewMsgTip();
            resetEventFilter();
        } else if (id == ViewIds.previous_img) { // 前一天
            // Both arrows re-enable the opposite arrow first, then move one slot and disable
            // themselves at the end of 0..6; example: at 1, previous gives 0 and disables
            // previous.
            UIUtils.setEnabledWithAlpha(true, nextView);
            --this.calendarPosition;
            changeDate(false);
            if (this.calendarPosition == 0) {
                UIUtils.setEnabledWithAlpha(false, previousView);
            }
        } else if (id == ViewIds.next_img) { // 后一天
            UIUtils.setEnabledWithAlpha(true, previousView);
            ++this.calendarPosition;
            changeDate(true);
            if (this.calendarPosition == 6) {
                UIUtils.setEnabledWithAlpha(false, nextView);
            }
        } else if (id == ViewIds.date_txt) {
            showDatePicker();
        } else if (id == ViewIds.event_type_filter) { // 选择事件类型
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.SELECT_EVENT_TYPE));

        } else if (id == ViewIds.handle_message_iv) { // "报警消息处理"按钮
            // Hour labels are left out of the edit list; the rows passed on have their selected
            // flag cleared first, which is separate from the playback highlight.
            List<Object> data = adapter.getDatas();
            List<Object> dataChecked = new ArrayList<>();
            Object item;
            for (int i = 0; i < data.size(); i++){
                item = data.get(i);
                if (item instanceof UniAlarmMessageInfo){
                    if (!ALARM_LABEL_HOURLY.equals(((UniAlarmMessageInfo) item).getDesc())){
                        ((UniAlarmMessageInfo) item).setSelected(false);
                        dataChecked.add(item);
                    }
                } else if (item instanceof PushMsgHolder){
                    ((PushMsgHolder) item).setSelected(false);
                    dataChecked.add(item);
                }
            }
            // The shared flag is true only for a cloud device whose getIsShared() is 1; after an
            // edit the callback reloads without auto-play.
            new XPopup.Builder(requireContext())
                    .enableDrag(true)
                    .asCustom(new EventEditBottomPopupView(requireActivity(), presenter.isCloudDeviceId(), presenter.isCloudDeviceId() && presenter.getDevice().getCloudDevice().getIsShared() == 1, dataChecked, presenter.getDeviceSn(), presenter.getChannelId(), presenter.getStartTime(), () -> refreshAfterEdit()))
                    .show();
        }
    }
    /**
     * Looks up the row's channel in the local channel table by device serial and child id. A
     * non-numeric child id throws NumberFormatException, which openMessageAt catches. A missing
     * channel gives false.
     */
    private boolean hasNcmtAbility(UniAlarmMessageInfo uniAlarmMessageInfo){
        boolean hasNCMTAbility = false;
        if (uniAlarmMessageInfo != null){
            ChannelEntity channelEntity = ChannelDao.getInstance(mContext, AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(uniAlarmMessageInfo.getDeviceId(), Integer.parseInt(uniAlarmMessageInfo.getChildId()));
            if (channelEntity != null) {
                if (channelEntity.hasAbility("NCMT")) {
                    hasNCMTAbility = true;
                }
            }
            LogUtil.i("V1.99.100", "HistoryMessageFragment checkChannelNCMTAbility channelId: " + uniAlarmMessageInfo.getChildId() + " ,hasNCMTAbility: " + hasNCMTAbility);
        }
        return hasNCMTAbility;
    }
    private void refreshAfterEdit() {
        loadMessages(false);
    }

    /**
     * Sentinel desc value that marks rows made by addHourLabels; isHourLabel and the loops in this
     * class compare it with equals, so a real message whose desc equaled it would be treated as a
     * label.
     */
    static private final String ALARM_LABEL_HOURLY = "**!!!LABEL_HOURLY&%*$##"; // 按小时分段

    /**
     * Returns a copy with a label row before each run of messages sharing an hour. Example: hours
     * 10, 10, 09 give [L10, a, b, L09, c]. Empty or null input gives null.
     */
    private List<Object> addHourLabels(List<Object> data) {
        if (data == null || data.size() < 1) {
            return null;
        }

        List<Object> newData = new ArrayList<>(data);
        String time = "";
        // Push rows read their hour from their date-time string; rows of any other type keep the
        // previous hour and never start a new label.
        UniAlarmMessageInfo time_temp = new UniAlarmMessageInfo();
        String newTime = "";

        for (int i = 0, index = 0; i < data.size(); i++) {
            if (data.get(i) instanceof UniAlarmMessageInfo) {
                time_temp = (UniAlarmMessageInfo) data.get(i);
                newTime = TimeUtils.long2String(time_temp.getTime(), "HH"); // 只保留小时
            } else if (data.get(i) instanceof PushMsgHolder){
                newTime = TimeUtils.long2String(TimeUtils.stringToDate(((PushMsgHolder) data.get(i)).getmStrDateTime(), "yyyy-MM-dd HH:mm:ss").getTime(), "HH");
            }
            // The first row always differs from the empty start value, so a list that parses
            // normally begins with a label at index 0.
            if (!time.equals(newTime)) { // 小时变了_重新加标签
                UniAlarmMessageInfo tempData = new UniAlarmMessageInfo();
                try {
                    // The label stores the bare hour number, e.g. 9 for "09", not a timestamp. If
                    // parsing fails the exception is swallowed before index is bumped or time
                    // updated, so no label is added.
                    tempData.setTime(Integer.parseInt(newTime));//时间
                    tempData.setTimeStr("");
                    tempData.setDesc(ALARM_LABEL_HOURLY);//事件显示时间
                    // index counts labels already inserted, so i + index is where original row i
                    // now sits; inserting there puts the label right before it. In the example c
                    // is at 2 plus one label, so L09 goes to 3.
                    newData.add(i + (index++), tempData);
                    time = newTime;
                }catch (Exception ignore){

                }
            }
        }

        return newData;
    }

    private void loadInitialData() {
        // First load: cloud devices load history messages, others load push messages; both answer
        // through the show...List callbacks.
        if (presenter.isCloudDeviceId()) {
            presenter.loadHistoryMessages();//查询云设备消息
        } else {
            presenter.loadPushMessages(); //查询离线设备消息
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new HistoryMessageAdapterNew(mContext, LayoutResources.message_module_listitem_alarm_msg_new, presenter.isCloudDeviceId(), false, isLand);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openMessageAt(position);
            }
        });
    }

    /**
     * Both branches keep the same order: mark read, move the highlight, then store the new index
     * and id, because clearing the old row zeroes currentMessageId. The filter is saved after the
     * id is set, so the saved bean carries it.
     */
    private void openMessageAt(int position) { // 点击播放某一条
        try {
            // Posted on every tap, before the permission check, so listeners hear of each attempt
            // even when playback is denied.
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.NOTIFY_VIDEO_PERMISSION));
            // Without playback permission the row is only marked read; push rows go to
            // markPushMessageRead and other rows to markEventRead.
            if (!showPlayback){
                // 没有录像回放权限，只标记已读
                if (adapter.getData(position) instanceof PushMsgHolder) {
                    markPushMessageRead(position);
                } else {
                    markEventRead(position);
                }
                return;
            }
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.EVENT_PLAY_LOADING));
            Object item = adapter.getData(position);
            // Hour labels match neither branch, so tapping one does nothing beyond the events
            // already posted.
            if (item instanceof UniAlarmMessageInfo && !ALARM_LABEL_HOURLY.equals(((UniAlarmMessageInfo) item).getDesc())) { // 云设备
                markEventRead(position); // 先标记已读
                updateSelection(selectedIndex, position, false); // 根据索引切换点击前后item的“报警消息选中”的展示样式
                selectedIndex = position;
                currentMessageId = ((UniAlarmMessageInfo) item).getId();
                saveFilterParam(presenter.getAlarmDate()); // 保存“事件过滤条件”
                updatePlaybackState(position); // 更新“上一个”、“下一个”按钮可用状态
                openAlarmPlayback(selectedIndex); // 播放事件录像
            } else if (item instanceof PushMsgHolder) { // 离线设备
                markPushMessageRead(position); // 先标记已读
                updateSelection(selectedIndex, position, true); // 根据索引切换点击前后item的“报警消息选中”的展示样式
                selectedIndex = position;
                currentMessageId = ((PushMsgHolder) item).getmMessageID();
                saveFilterParam(presenter.getAlarmDate()); // 保存“事件过滤条件”
                updatePlaybackState(position); // 更新“上一个”、“下一个”按钮可用状态
                playPushMessage(selectedIndex); // 播放事件录像
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateSelection(int preIndex, int curIndex, boolean isPushMessage) {
        // A -1 index leaves both rows unchanged.
        if (curIndex == -1) {
            return;
        }
        //清空以前选中Item
        clearItemSelection(preIndex, isPushMessage);
        if (isPushMessage) {
            ((PushMsgHolder) adapter.getData(curIndex)).setSelectPosition(true);
        } else {
            ((UniAlarmMessageInfo) adapter.getData(curIndex)).setSelectPosition(true);
        }
        adapter.notifyItemChanged(curIndex);
    }

    /**
     * Packs the date with the current window, slot and id, so the bean must be built after those
     * fields are updated.
     */
    private void saveFilterParam(Date selectedDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("message_filter_param", new EventSettingTimeBean(selectedDate, startTimeBean, endTimeBean, calendarPosition, currentMessageId));
        // 保存“事件过滤条件”
        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.SAVE_EVENT_FILTER_PARAM, bundle));
    }

    /**
     * 播放指定item的事件对应的录像片段
     */
    private void openAlarmPlayback(int currentPosition) {
        UniAlarmMessageInfo alarmMessageInfo;
        alarmMessageInfo = (UniAlarmMessageInfo) adapter.getData(currentPosition);
        if (alarmMessageInfo != null) {
            // A channel with the "NCMT" ability returns here with no playback request and no
            // no-record notice.
            if (hasNcmtAbility(alarmMessageInfo)){
                return;
            }
            boolean canPlay = canPlayRecord(alarmMessageInfo);
            if (!canPlay){
                EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.NOTIFY_NO_RECORD));
                return;
            }
            Bundle alarmData = new Bundle();
            // Fields are joined with "::" by position, so adding or dropping one shifts every
            // later field; the child id appears twice.
            alarmData.putString("msg", alarmMessageInfo.getName() + "::" + AppManager2.getDeviceProvider().getDeviceNameBySn(alarmMessageInfo.getDeviceId()) + "::" + alarmMessageInfo.getChildId() + "::" + alarmMessageInfo.getAlarmMessageType() + "::"
                    + alarmMessageInfo.getTimeStr() + "::" + alarmMessageInfo.getChildId() + "::2::" + "0" + "::0::true::" + alarmMessageInfo.getPreRecordTime());
            alarmData.putSerializable("alarmTime", presenter.getAlarmDate());
            alarmData.putString("childId", alarmMessageInfo.getChildId());
            alarmData.putString("devSN", alarmMessageInfo.getDeviceId());
            alarmData.putBoolean("from_message_playback_view", true);
            // 1 when the device provider reports a type-one device for this serial, else 0.
            alarmData.putInt("deviceType", AppManager2.getDeviceProvider().isCloudDevice(alarmMessageInfo.getDeviceId()) ? 1 : 0);
            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.PLAY_CLOUD_DEVICE_MESSAGE_PLAYBACK, alarmData));
        }
    }

    /**
     * Returns false for a fixed set of alarm types, compared without case; other objects, and push
     * rows with a null type, return true. A cloud row with a null type would throw instead.
     */
    private boolean canPlayRecord(Object object) {
        if (object instanceof UniAlarmMessageInfo) {
            return !((UniAlarmMessageInfo) object).getAlarmMessageType().equalsIgnoreCase("transfer_AccessControl_VTO")
                    && !((UniAlarmMessageInfo) object).getAlarmMessageType().equalsIgnoreCase("diskCheckFail")
                    && !((UniAlarmMessageInfo) object).getAlarmMessageType().equalsIgnoreCase("diskCheckSuccess")
                    && !((UniAlarmMessageInfo) object).getAlarmMessageType().equalsIgnoreCase("transfer_StorageFileSystemCheckSuccess")
                    && !((UniAlarmMessageInfo) object).getAlarmMessageType().equalsIgnoreCase("transfer_StorageFileSystemCheckFailed")
                    && !((UniAlarmMessageInfo) object).getAlarmMessageType().equalsIgnoreCase("storageCard")
                    && !((UniAlarmMessageInfo) object).getAlarmMessageType().equalsIgnoreCase("transfer_StorageNeedFileSystemCheck");
        } else if (object instanceof PushMsgHolder) {
            if (((PushMsgHolder) object).getmAlarmType() == null) {
                return true;
            }
            return !((PushMsgHolder) object).getmAlarmType().equalsIgnoreCase("transfer_AccessControl_VTO")
                    && !((PushMsgHolder) object).getmAlarmType().equalsIgnoreCase("diskCheckFail")
                    && !((PushMsgHolder) object).getmAlarmType().equalsIgnoreCase("diskCheckSuccess")
                    && !((PushMsgHolder) object).getmAlarmType().equalsIgnoreCase("transfer_StorageFileSystemCheckSuccess")
                    && !((PushMsgHolder) object).getmAlarmType().equalsIgnoreCase("transfer_StorageFileSystemCheckFailed")
                    && !((PushMsgHolder) object).getmAlarmType().equalsIgnoreCase("storageCard")
                    && !((PushMsgHolder) object).getmAlarmType().equalsIgnoreCase("transfer_StorageNeedFileSystemCheck");
        } else {
            return true;
        }
    }

    private void playPushMessage(int currentPosition) {
        PushMsgHolder pushMsgHolder;
        pushMsgHolder = (PushMsgHolder) adapter.getData(currentPosition);
        if (pushMsgHolder == null) {
            return;
        }
        // Push rows whose belong type is 1 return before the record check, with no notice posted.
        if (pushMsgHolder.getmBelongType() == 1){
            // mBelongType 为 1 的消息不播放
            return;
        }
        boolean canPlay = canPlayRecord(pushMsgHolder);
        if (!canPlay){
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.NOTIFY_NO_RECORD));
            return;
        }
        // The push's parsed message string is sent as is.
        String msg = pushMsgHolder.getmParseMsg();
        Bundle alarmData = new Bundle();
        alarmData.putString("msg", msg);
        alarmData.putInt("pushType", 0);
        alarmData.putSerializable("alarmDay", presenter.getAlarmDate());
        alarmData.putString("uid", pushMsgHolder.getmStrUID());
        alarmData.putString("channelNum", pushMsgHolder.getmStrChnNum());
        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.PLAY_LOCAL_DEVICE_MESSAGE_PLAYBACK, alarmData));
    }
    /**
     * The read flag is set locally first so the row re-binds at once; the provider is then sent a
     * one-element id list.
     */
    private void markEventRead(int position) {
        UniAlarmMessageInfo alarmMessageInfo = (UniAlarmMessageInfo) adapter.getData(position);
        alarmMessageInfo.setReadType(UniMessageInfo.ReadType.Readed); // 标记“已读”
        adapter.notifyItemChanged(position);
        List<Long> markedList = new ArrayList<>();
        markedList.add(alarmMessageInfo.getId());
        AppManager2.getMessageProvider().markMessagesRead(0, markedList);
    }

    /**
     * Push rows are marked read locally and through AlarmKeyManager by message id.
     */
    private void markPushMessageRead(int position) {
        PushMsgHolder pushMsgHolder;
        pushMsgHolder = (PushMsgHolder) adapter.getData(position);
        pushMsgHolder.setmMsgRead(true);
        adapter.notifyItemChanged(position);
        AlarmKeyManager.getInstance().removeNotifyId(pushMsgHolder.getmMessageID());
    }

    private void showDatePicker() {
        GetUserMessageDateParam param = new GetUserMessageDateParam();
        param.deviceId = this.presenter.getDeviceSn();
        param.channelId = this.presenter.getChannelId();
        // The multi flag goes as the string "1" or "0", depending on presenter support.
        param.multiFlag = this.presenter.isMultiFlagSupported() ? "1" : "0";
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Keeps today's year, month and day and zeroes hour, minute and second, so nowDate starts
        // from local midnight.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        param.nowDate = TimeUtils.getNewRequestTime(calendar.getTime().getTime());
        // Landscape shows the side popup anchored right; both popups get the current slot, window
        // and cloud flag, and send their choice to applyTimeFilter.
        if (isLand){
            LandOneWeekPopup.OnTimeSelectedListener listener = (selectDate, selectPos, startTime, endTime) ->
                    onLandTimeSelected(selectDate, selectPos, startTime, endTime);
            LandOneWeekPopup weekPopup = new LandOneWeekPopup(requireContext(),
                    getActivity().getSupportFragmentManager(),
                    calendarPosition, listener,
                    param, startTimeBean, endTimeBean, presenter.isCloudDeviceId());
            new XPopup.Builder(requireContext())
                    .popupPosition(PopupPosition.Right)
                    .hasStatusBar(false)
                    .asCustom(weekPopup)
                    .show();
        } else {
            OneWeekPopup.OnTimeSelectedListener listener = (selectDate, selectPos, startTime, endTime) -> onOneWeekTimeSelected(selectDate, selectPos, startTime, endTime);
            OneWeekPopup weekPopup = new OneWeekPopup(requireContext(),
                    getActivity().getSupportFragmentManager(),
                    calendarPosition, listener,
                    param, startTimeBean, endTimeBean, presenter.isCloudDeviceId());
            new XPopup.Builder(requireContext()).asCustom(weekPopup).show();
        }
    }

    private void onOneWeekTimeSelected(long selectDate, int selectedIndex, OneDayTimeBean startBean, OneDayTimeBean endBean) {
        applyTimeFilter(selectedIndex, startBean, endBean, selectDate);
    }

    private void onLandTimeSelected(long selectDate, int selectedIndex, OneDayTimeBean startBean, OneDayTimeBean endBean) {
        applyTimeFilter(selectedIndex, startBean, endBean, selectDate);
    }

    /**
     * Stores slot and window before setDateAndReload, which reads the beans to build the start and
     * end strings. Example: slot 3 enables both arrows; slot 0 disables previous; slot 6 disables
     * next.
     */
    private void applyTimeFilter(int selectedIndex, OneDayTimeBean startBean, OneDayTimeBean endBean, long selectDate) {
        this.calendarPosition = selectedIndex;
        this.startTimeBean = startBean;
        this.endTimeBean = endBean;
        Date date = new Date(selectDate);
        this.setDateAndReload(date);
        updateDateArrows();
        this.saveFilterParam(date); // 保存筛选参数（保存日期、事件开始、结束时刻、选择的日期位置、当前播放的消息id
    }

    /**
     * Display, presenter date and both query strings are set before the refresh is started, so the
     * reload queries the new day. Example: start (8,-1,-1), end unset give 08:00:00 to 23:59:59.
     */
    private void setDateAndReload(Date date) { // 设置新的日期和刷新列表
        Bundle bundle = new Bundle();
        bundle.putSerializable("string_param", date);
        dateText.setText(DateFormatUtil.formatDate(date)); // 显示日期
        presenter.setAlarmDate(date); // 保存日期到presenter里
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 重新设置时分秒（开始时间和过滤的一致）
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), startTimeBean.getHour() == -1 ? 0 : startTimeBean.getHour(),
                startTimeBean.getMinute() == -1 ? 0 : startTimeBean.getMinute(), startTimeBean.getSecond() == -1 ? 0 : startTimeBean.getSecond());
        Date startDate = calendar.getTime();
        presenter.setStartTime(TimeUtils.date2String(startDate, "yyyy-MM-dd HH:mm:ss")); // 设置开始日期
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), endTimeBean.getHour() == -1 ? 23 : endTimeBean.getHour(),
                endTimeBean.getMinute() == -1 ? 59 : endTimeBean.getMinute(), endTimeBean.getSecond() == -1 ? 59 : endTimeBean.getSecond());
        Date endDate = calendar.getTime();
        presenter.setEndTime(TimeUtils.date2String(endDate, "yyyy-MM-dd HH:mm:ss")); // 设置结束日期
        refreshLayout.autoRefresh(); // 刷新列表》最终调用到loadMessages
    }

    /**
     * Moves the presenter's date by one day, rebuilds the start and end strings from the current
     * window, reloads with auto-play, then saves the filter.
     */
    private void changeDate(boolean isNextDay) { // 前后切换日期
        Date date = presenter.getAlarmDate();
        Calendar calendar = Calendar.getInstance();
        if (isNextDay) {
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            date = calendar.getTime();
        } else {
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            date = calendar.getTime();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("string_param", date);
        dateText.setText(DateFormatUtil.formatDate(date)); // 显示日期
        presenter.setAlarmDate(date); // 保存日期到presenter里
        calendar.setTime(date);
        // 重新设置时分秒（开始时间和过滤的一致）
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), startTimeBean.getHour() == -1 ? 0 : startTimeBean.getHour(),
                startTimeBean.getMinute() == -1 ? 0 : startTimeBean.getMinute(), startTimeBean.getSecond() == -1 ? 0 : startTimeBean.getSecond());
        Date startDate = calendar.getTime();
        presenter.setStartTime(TimeUtils.date2String(startDate, "yyyy-MM-dd HH:mm:ss")); // 设置开始日期
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), endTimeBean.getHour() == -1 ? 23 : endTimeBean.getHour(),
                endTimeBean.getMinute() == -1 ? 59 : endTimeBean.getMinute(), endTimeBean.getSecond() == -1 ? 59 : endTimeBean.getSecond());
        Date endDate = calendar.getTime();
        presenter.setEndTime(TimeUtils.date2String(endDate, "yyyy-MM-dd HH:mm:ss")); // 设置结束日期
        loadMessages(true);
        this.saveFilterParam(date); // 保存筛选参数（保存日期、事件开始、结束时刻、选择的日期位置、当前播放的消息id
    }

    /**
     * Marks the row whose id equals currentMessageId and records its index. Alarm rows stop at the
     * first match and skip labels; push rows keep scanning, so the last matching push row wins.
     */
    private void selectMessageInList(List<Object> messageInfoList) { // 设置item选中
        if (messageInfoList != null) {
            for (int i = 0; i < messageInfoList.size(); i++) {
                Object data = messageInfoList.get(i);
                if (data instanceof UniAlarmMessageInfo) {
                    if (((UniAlarmMessageInfo) data).getId() == currentMessageId) {
                        if (!ALARM_LABEL_HOURLY.equals(((UniAlarmMessageInfo) data).getDesc())) {
                            selectedIndex = i;
                            ((UniAlarmMessageInfo) data).setSelectPosition(true);
                            return;
                        }
                    }
                } else if (data instanceof PushMsgHolder) {
                    if (((PushMsgHolder) data).getmMessageID() == currentMessageId) {
                        selectedIndex = i;
                        ((PushMsgHolder) data).setSelectPosition(true);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the list is empty or auto-play is off. With no highlighted row it opens
     * row 0, or row 1 when row 0 is a label.
     */
    private void autoPlayEventMessage() {
        LogUtil.d("V1.99.850", "HistoryMessageFragmentNew autoPlayEventMessage");
        if (adapter.getDataSize() == 0) {
            return;
        }
        if (!autoPlayEnabled) {
            return;
        }
        this.selectedIndex = findSelectedIndex();
        if (this.selectedIndex == -1) {
            if (isHourLabel(this.adapter.getData(0))) {
                openMessageAt(1);
            } else {
                openMessageAt(0);
            }
        } else {
            openMessageAt(this.selectedIndex);
        }
    }

    /**
     * Alarm rows count when flagged; push rows count when their id equals currentMessageId. When
     * several rows match, the last index wins.
     */
    private int findSelectedIndex() {
        int selectPosition = -1;
        for (int i = 0; i < this.adapter.getDatas().size(); i++) {
            Object alarmMessageInfo = this.adapter.getData(i); // 依次从adapter获取每一个item
            if (!isHourLabel(alarmMessageInfo) && alarmMessageInfo instanceof UniAlarmMessageInfo && ((UniAlarmMessageInfo) alarmMessageInfo).isSelectPosition()
                    || alarmMessageInfo instanceof PushMsgHolder && currentMessageId != 0 && ((PushMsgHolder) alarmMessageInfo).getmMessageID() == currentMessageId) {
                selectPosition = i;
            }
        }
        return selectPosition;
    }

    private boolean isHourLabel(Object info) {
        return info instanceof UniAlarmMessageInfo && ALARM_LABEL_HOURLY.equals(((UniAlarmMessageInfo) info).getDesc());
    }

    /**
     * Posts the reset, clears the type filter and icon, and applies slot 6 with a full-day window
     * on lastPushDate's day through applyTimeFilter.
     */
    private void resetEventFilter() { // 重置时间段
        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.RESET_EVENT_FILTER_TYPE));
        eventTypeFilterView.setSelected(false);
        this.presenter.setRecordType(PBRecordType.ALL); // 显示全部事件类型
        this.applyTimeFilter(6,new OneDayTimeBean(0, 0, 0), new OneDayTimeBean(23, 59, 59), this.lastPushDate.getTime()); // 日期恢复到最近推送消息的日期；并显示全天（00:00:00~23:59:59）
    }

    /**
     * Clears the highlight flag on every message row but leaves selectedIndex unchanged.
     */
    private void clearSelection() {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            Object item = adapter.getData(i);
            if (!isHourLabel(item)) {
                if (item instanceof UniAlarmMessageInfo) {
                    ((UniAlarmMessageInfo) item).setSelectPosition(false);
                } else if (item instanceof PushMsgHolder) {
                    ((PushMsgHolder) item).setSelectPosition(false);
                }
            }
        }
    }

    /**
     * The list and AlarmMessageCache are emptied before the query starts, so the result callbacks
     * always fill an empty list. Cloud queries start with -1.
     */
    private void loadMessages(boolean autoPlay) {
        clearAdapter();
        this.selectedIndex = -1;
        this.autoPlayEnabled = autoPlay;
        if (presenter.isCloudDeviceId()) {//查询云设备消息
            this.presenter.refreshHistoryMessages(-1L);
        } else {//查询离线设备消息
            this.presenter.loadPushMessages();
        }
    }

    /**
     * Paging for push lists: the last row's date-time string is passed to the presenter; a last
     * row of any other type starts no search.
     */
    private void loadMoreFromLastPush() {
        int lastPos = adapter.getDataSize() - 1;
        Object lastItem = adapter.getData(lastPos);
        if (lastItem != null && lastItem instanceof PushMsgHolder) {
            String pushTime = ((PushMsgHolder) lastItem).getmStrDateTime();
            presenter.searchPushMessages(pushTime);
        }
    }

    private void reloadMessages() { // 隐藏新消息提示并重新加载
        hideNewMsgTip();
        // Portrait reloads auto-play; landscape reloads do not.
        loadMessages(!isLand);
    }

    private void showEmptyView() {
        setEmptyViewVisible(false);
    }

    /**
     * Shows the empty view and hides the handle button; only a false argument posts the
     * no-event-record notice.
     */
    private void setEmptyViewVisible(boolean isEventEmpty) {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
            handleMessageView.setVisibility(View.GONE);
            if (!isEventEmpty){
                EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.NOTIFY_NO_EVENT_RECORD));
            }
        }
    }

    private void hideEmptyLayout() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
            // The handle button returns only in portrait, since landscape hides it in
            // initClickViews.
            if (!isLand){
                this.handleMessageView.setVisibility(View.VISIBLE);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    // 通知“上一个”、“下一个”按钮状态
    private void updatePlaybackState(int selectedIndex) {
        Bundle data = new Bundle();
        // 第一条，且播放的是时间分段item
        boolean hasPrevEvent = !(selectedIndex == 1 && isHourLabel(this.adapter.getData(0)));
        // 最后一条
        boolean hasNextEvent = !(selectedIndex == this.adapter.getDataSize() - 1);
        data.putBoolean("playback_finish_previous_state_param", hasPrevEvent);
        data.putBoolean("playback_finish_next_state_param", hasNextEvent);
        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.PLAY_COVER_PREVIOUS_AND_NEXT_STATE, data));
    }

    // 清空列表
    private void clearAdapter() {
        if (adapter == null) {
            return;
        }
        // The message cache is cleared along with the rows, so cached entries do not outlive the
        // list.
        adapter.getDatas().clear();
        AlarmMessageCache.getInstance().clear();
        adapter.notifyDataSetChanged();
    }

    private void clearItemSelection(int itemIndex, boolean isPushMessage) {
        if (itemIndex == -1) {
            return;
        }
        // The cast follows the new row's kind, so the old index is read as that same kind; a null
        // row is skipped and currentMessageId stays.
        if (isPushMessage){
            PushMsgHolder item = (PushMsgHolder) adapter.getData(itemIndex);
            if (item != null) {
                item.setSelectPosition(false);
                currentMessageId = 0;
                adapter.notifyItemChanged(itemIndex);
            }
        } else {
            UniAlarmMessageInfo item = (UniAlarmMessageInfo) adapter.getData(itemIndex);
            if (item != null) {
                item.setSelectPosition(false);
                currentMessageId = 0;
                adapter.notifyItemChanged(itemIndex);
            }
        }
    }

    private void hideNewMsgTip() {
        showNewMessageTip(View.GONE);
    }


    @Override
    public void showMessageList(List<Object> messageInfoList) {
        // Ends the pull-to-refresh first, then replaces the rows with hour-labeled data; selection
        // is restored before refreshDatas so the flag is in place when rows bind.
        onLoadEmpty();
        LogUtil.d("V1.99.850", "HistoryMessageFragmentNew refreshMessageData");
        if (messageInfoList != null && messageInfoList.size() > 0) {
            hideEmptyLayout();
            if (adapter != null && presenter.isCloudDeviceId()) {
                adapter.refreshDeviceSn();
            }
            if (adapter != null) {
                LogUtil.d("V1.99.850", "HistoryMessageFragmentNew refreshMessageData addBeginTimeMessage");

                List<Object> data = addHourLabels(messageInfoList);

                if (currentMessageId != 0) {
                    selectMessageInList(data);
                }
                adapter.refreshDatas(data);
                LogUtil.d("V1.99.850", "HistoryMessageFragmentNew refreshMessageData autoPlayEventMessage");
                autoPlayEventMessage();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showHistoryList(List<Object> messageInfoList) {
        // Ends load-more and appends the rows as given, without hour labels; an empty result
        // leaves the list and empty view as they are.
        hideLoadingView();
        if (messageInfoList != null && messageInfoList.size() > 0) {
            hideEmptyLayout();
            if (adapter != null && presenter.isCloudDeviceId()) {
                adapter.refreshDeviceSn();
            }
            if (adapter != null) {
                adapter.appendDatas(messageInfoList);
                if (currentMessageId != 0) {
                    selectMessageInList(adapter.getDatas());
                }
                autoPlayEventMessage();
            }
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
    public void showRefreshList(List<Object> messageInfoList) {
        // A non-empty result is shown labeled; the empty view is then shown without the notice,
        // and reloadMessages hides the tip and starts a fresh load that clears the list.
        if (messageInfoList != null && messageInfoList.size() > 0 && adapter != null) {
            List<Object> data = addHourLabels(messageInfoList);
            adapter.refreshDatas(data);
        }
        setEmptyViewVisible(true);
        reloadMessages();
    }

    @Override
    public void showLoadMoreList(List<Object> messageInfoList) {
        // Replaces, not appends, with labeled data; an empty result shows the empty view and posts
        // the no-record notice.
        hideLoadingView();
        if (messageInfoList != null && messageInfoList.size() > 0) {
            hideEmptyLayout();
            if (adapter != null && presenter.isCloudDeviceId()) {
                adapter.refreshDeviceSn();
            }
            if (adapter != null) {
                List<Object> data = addHourLabels(messageInfoList);

                if (currentMessageId != 0) {
                    selectMessageInList(data);
                }
                adapter.refreshDatas(data);
                autoPlayEventMessage();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void setRefreshEnabled(boolean flag) {

    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Cloud paging casts the last row to UniAlarmMessageInfo and asks the presenter for
        // messages around it; nothing happens on an empty list.
        if (presenter.isCloudDeviceId()) {
            if (adapter != null && adapter.getDataSize() > 0) {
                UniAlarmMessageInfo lastItem = (UniAlarmMessageInfo) adapter.getData(adapter.getDataSize() - 1);
                presenter.loadMessagesAroundAlarm(lastItem);
            }
        } else {
            loadMoreFromLastPush();
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Hides the tip and reloads the current filter without auto-play; setDateAndReload starts
        // it through autoRefresh.
        hideNewMsgTip();
        loadMessages(false);
    }

    @Override
    public void onLoadEmpty() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void hideEmptyView() {
        // Ends the refresh and shows the empty view with the no-record notice.
        onLoadEmpty();
        showEmptyView();
    }

    @Override
    public int getCurrentPage() {
        // Counts rows including hour labels; example: three messages in two hours give 5.
        if (adapter != null && adapter.getDataSize() > 0) {
            return adapter.getDataSize();
        }
        return 0;
    }

    private void showNewMessageTip(int show) {
        // Skipped once the activity is gone or finishing, as pushes can arrive after that.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (newMsgCountView != null) {
                newMsgCountView.setText(String.format(getString(StringResourceIds.Video_Have_New_Message)));
            }
            if (newMsgLayout != null) {
                newMsgLayout.setVisibility(show);
            }
        }
    }

    /**
     * Sets only the presenter's start and end strings for the date's day with the same -1 defaults
     * as changeDate; callers set the date label and reload themselves.
     */
    private void applyDateFilter(Date date) { // 选择了日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), startTimeBean.getHour() == -1 ? 0 : startTimeBean.getHour(),
                startTimeBean.getMinute() == -1 ? 0 : startTimeBean.getMinute(), startTimeBean.getSecond() == -1 ? 0 : startTimeBean.getSecond());
        Date startDate = calendar.getTime();
        presenter.setStartTime(TimeUtils.date2String(startDate, "yyyy-MM-dd HH:mm:ss"));
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), endTimeBean.getHour() == -1 ? 23 : endTimeBean.getHour(),
                endTimeBean.getMinute() == -1 ? 59 : endTimeBean.getMinute(), endTimeBean.getSecond() == -1 ? 59 : endTimeBean.getSecond());
        Date endDate = calendar.getTime();
        presenter.setEndTime(TimeUtils.date2String(endDate, "yyyy-MM-dd HH:mm:ss"));
    }

    private void parseLastPushDate(PushMsgHolder pushMsgHolder) {
        try {
            String pushTime = pushMsgHolder.getmStrDateTime();
            // Parses with the default locale and time zone; a failed parse or null time is logged
            // and lastPushDate keeps its last value.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            lastPushDate = simpleDateFormat.parse(pushTime);
        } catch (Exception e) {
            LogUtil.e("HistoryMessageFragmentNew", "exception:" + e);
        }
    }
}
