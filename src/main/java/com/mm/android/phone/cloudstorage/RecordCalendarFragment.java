/*
 * Shows a month calendar for picking a recording date and marks the days that have recordings by
 * merging up to three per-day masks (public cloud, private cloud, local) fetched asynchronously.
 * Showing a month (onViewCreated, or shiftMonth via updateCalendar) calls startQuery, which clears
 * the masks, arms the pendingQueries counter at 3, and starts only the queries the record type and
 * authority flags allow. Each query callback, and each skipped branch, counts the counter down,
 * and the last one runs onSearchCompleted to merge the masks into the adapter. The loadingLayout
 * tag acts as a busy flag that blocks month switching while queries are outstanding. Tapping a
 * selectable day pops the back stack and hands the date to the DateSelectListener.
 */
package com.mm.android.phone.cloudstorage;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.CalendarAdapterItemBean;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import session.AppManager2;

import pe.CalendarAdapter;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

/**
 * Holds the shown month in calendarAdapter, and every query and callback reads its year and month
 * from that shared calendar.
 */
public class RecordCalendarFragment extends BaseFragment implements CalendarAdapter.OnDateClickListener, View.OnClickListener {
    public static final String TAG = "RecordCalendarFragment";
    private ImageView titleBack;
    private TextView titleText;

    private ImageView lastMonthView;
    private ImageView nextMonthView;
    private DateSelectListener dateSelectListener;
    private View rootView;

    private GridView gridDate;
    private LinearLayout loadingLayout;

    /***********加载布局自传进来的参数**********************/
    private RecordInfo.RecordEventType recordType;
    private String channelIndex;
    private String deviceSnCode;
    /**
     * The three authority flags default to true when the arguments omit them, so a missing key
     * never hides any query.
     */
    private boolean hasLocalVideoAuthority = true;
    private boolean hasVideoAuthority = true;
    private boolean hasCloudManageAuthority = true;

    /***********加载GridView的数据**********************/
    private CalendarAdapter calendarAdapter;
    /**
     * Per-day record flags, one array per source, plus their union. startQuery sets them to null,
     * and a failed or skipped query leaves its array null.
     */
    private boolean[] mergedMasks = null;
    private boolean[] publicCloudMask = null;
    private boolean[] privateCloudMask = null;
    private boolean[] localMask = null;
    /**
     * Holds the year and month a request was made for, so a callback can tell whether the calendar
     * has since moved to another month. The year and month here are 1-based calendar months, not
     * Calendar.MONTH indexes.
     */
    private abstract static class MaskQueryHandler extends LCBusinessHandler {
        protected final String deviceSnCode;
        protected final String channelIndex;
        protected final int year;
        protected final int month;
        public MaskQueryHandler(String deviceSnCode, String channelIndex, int year, int month, Context context) {
            super(context);
            this.deviceSnCode = deviceSnCode;
            this.channelIndex = channelIndex;
            this.year = year;
            this.month = month;
        }
    }

    public static RecordCalendarFragment newInstance(Bundle initData) {
        RecordCalendarFragment fragment = new RecordCalendarFragment();
        fragment.setArguments(initData);
        return fragment;
    }

    /**尚未回调的查询数量*/
    private final AtomicInteger pendingQueries = new AtomicInteger(0);
    /**当全部查询回调后执行此方法*/
    private void onSearchCompleted() {
        // Each finished or skipped query calls this once, and only the call that takes the counter
        // to zero or below goes on. Example: CloudAlarmMsg with authority starts at 3. Starting
        // the public query leaves it at 3, the DeviceAll else branch takes it to 2 and then to 1
        // through its own call here, and the public callback finally takes it to 0.
        if (pendingQueries.decrementAndGet() > 0) {
            return;
        }
        LogHelper.d(TAG, "searchCountsDown: isAdded ==" + isAdded() + " isVisible ==" + isVisible(), null);
        mergeMasks(publicCloudMask, privateCloudMask, localMask);
        if (calendarAdapter != null) {
            calendarAdapter.setRecordMasks(mergedMasks);
            if (!calendarAdapter.hasRecord()) {
                // With no marked day, a permission message is chosen over "no record" when the
                // type's needed authority is missing. That covers cloud types lacking both video
                // and cloud-manage authority, and DeviceAll lacking local video authority.
                if (((recordType == RecordInfo.RecordEventType.CloudAlarmMsg
                        || recordType == RecordInfo.RecordEventType.CloudHeaderDetect)
                        && !hasVideoAuthority && !hasCloudManageAuthority) ||
                        (recordType == RecordInfo.RecordEventType.DeviceAll && !hasLocalVideoAuthority)) {
                    toast(StringResourceIds.mobile_common_bec_common_forbidden);
                }
                else{
                    toast(StringResourceIds.play_module_media_play_no_record_here);
                }
            }
        }
        // Clearing the tag to 0 lets shiftMonth respond again.
        titleText.setEnabled(true);
        loadingLayout.setTag(0);
        dismissProgressDialog();
    }
    private void mergeMasks(boolean [] masks0, boolean []masks1, boolean []masks2) {
        LogUtil.d(TAG, "getRecordPublicCloudMasks clound get mark: " + (masks0 == null ? null : Arrays.toString(masks0)));
        LogUtil.d(TAG, "getRecordPrivateCloudMasks clound get mark: " + (masks1 == null ? null : Arrays.toString(masks1)));
        LogUtil.d(TAG, "getRecordlocalMarks clound get mark: " + (masks2 == null ? null : Arrays.toString(masks2)));
        /**公有云、私有云和本地的录像标记取并集*/
        int len = Math.max(masks0 == null ? 0 : masks0.length, Math.max(masks1 == null ? 0 : masks1.length,masks2 == null ? 0 : masks2.length));
        // If every source is null or empty, the adapter gets a null mask instead of an empty
        // array.
        if (len == 0) {
            mergedMasks = null;
            return;
        }
        if (mergedMasks != null) {
            mergedMasks = null;
        }
        mergedMasks = new boolean[len];
        if (masks0 != null) {
            for (int i = 0; i < masks0.length; i ++) {
                mergedMasks[i] = masks0[i];
            }
        }
        if (masks1 != null) {
            for (int i = 0; i < masks1.length; i ++) {
                if (!mergedMasks[i] && masks1[i]) {
                    mergedMasks[i] = true;
                }
            }
        }
        if (masks2 != null) {
            for (int i = 0; i < masks2.length; i ++) {
                if (!mergedMasks[i] && masks2[i]) {
                    mergedMasks[i] = true;
                }
            }
        }
    }
    private void clearMasks() {
        mergedMasks = null;
        publicCloudMask = null;
        privateCloudMask = null;
        localMask = null;
    }

    private void startQuery() {
        // Tag 1 marks a query round as in progress, and shiftMonth ignores month changes until
        // onSearchCompleted sets it back to 0.
        loadingLayout.setTag(1);
        showProgressDialog(LayoutIds.common_progressdialog_layout);
        /**创建日历的时候将查询到的结果清空*/
        clearMasks();
        titleText.setEnabled(true);
        // Three slots match the three sources. Every branch below either starts a query whose
        // callback counts down or counts the slot down itself, so the counter always reaches zero.
        pendingQueries.set(3);
        // The public cloud mask is fetched only for the cloud event types and only with video or
        // cloud-manage authority.
        if ((recordType == RecordInfo.RecordEventType.CloudAlarmMsg
                || recordType == RecordInfo.RecordEventType.CloudHeaderDetect)
                && (hasVideoAuthority || hasCloudManageAuthority)) {
            queryPublicCloudMask(deviceSnCode, channelIndex);
        } else {
            pendingQueries.decrementAndGet();
        }
        // Private cloud and local masks are fetched only for DeviceAll with local video authority,
        // and they take two slots. The else branch gives up both slots: one by decrementing here
        // and one through onSearchCompleted, which also finishes the round at once when nothing
        // was started.
        if (recordType == RecordInfo.RecordEventType.DeviceAll && hasLocalVideoAuthority) {
            queryPrivateCloudMask(deviceSnCode, channelIndex);
            queryLocalMask(deviceSnCode, channelIndex);
        }else {
            pendingQueries.decrementAndGet();
            onSearchCompleted();
        }
    }

    private void updateCalendar(int year, int month, int day) {
        // Queries always use day 1 of the month. The next-month arrow is enabled per
        // TimeUtils.isCurrentMonthOrBefore on the new month, and the title is set before the
        // queries start.
        calendarAdapter.setDate(year, month, day);
        if (null != nextMonthView) {
            nextMonthView.setEnabled(TimeUtils.isCurrentMonthOrBefore(calendarAdapter.getCalendar()));
        }
        titleText.setText(formatTitle(calendarAdapter.getCalendar()));
        startQuery();
    }

    /**
     * 格式化输出一个日期
     * 格式是 yyyy/M
     */
    private StringBuffer formatTitle(Calendar calendar) {
        StringBuffer result = new StringBuffer();
        // Calendar.MONTH is zero-based, so 1 is added: month index 0 prints as "/1" after the
        // year.
        result.append(calendar.get(Calendar.YEAR))
                .append("/")
                .append((calendar.get(Calendar.MONTH) + 1));
        return result;
    }

    @Override
    public void onDateClick(int position) {
        // Cells with no item or no date, and dates the adapter does not mark selectable, are
        // ignored.
        Object object = calendarAdapter.getItem(position);
        if(object == null) {
            return;
        }
        CalendarAdapterItemBean adapterItemBean = (CalendarAdapterItemBean) object;
        Calendar date = adapterItemBean.getCalendar();
        if (date == null || !calendarAdapter.isSelectable(date)) {
            return;
        }
        // 回退到上个fragment
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // The calendar is closed before the listener runs, so the listener sees the screen
            // that was under it.
            getFragmentManager().popBackStack();
        }
        if (dateSelectListener != null) {
            dateSelectListener.onDateSelected(date);
        }
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    @Override
    public boolean onBackPressed() {
        // Pops this fragment's back stack entry, then still defers to the base class for the
        // return value.
        int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            getFragmentManager().popBackStack();
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title text also has this listener, but no branch handles its id, so its taps fall
        // through to the final return.
        if (id == ViewIds.title_back || id == ViewIds.btn_bg) {
            int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
            LogUtil.d("alarmrecord_.fragment", "backStackEntryCount = " + backStackEntryCount);
            if (backStackEntryCount > 0) {
                getFragmentManager().popBackStack();
            }
        } else if (id == ViewIds.iv_last_month) {
            shiftMonth(-1);
        } else if (id == ViewIds.iv_next_month) {
            shiftMonth(1);
        } else {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are re-read on every view creation, even when the cached rootView is returned.
        loadArguments();
        // The inflated view is kept across view re-creation and returned as is, so views are bound
        // only once.
        if (null != rootView) {
            return rootView;
        }
        // Without an attached activity nothing is inflated and null is returned.
        if (null != getActivity()) {
            rootView = inflater.inflate(LayoutIds.play_module_view_calendar_recorder, container, false);
            bindViews(rootView);
            rootView.findViewById(ViewIds.btn_bg).setVisibility(View.VISIBLE);
            gridDate = (GridView) rootView.findViewById(ViewIds.grid_date);
            loadingLayout = (LinearLayout) rootView.findViewById(ViewIds.loading_layout);
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Uses the same keys as loadArguments, but loadArguments reads only getArguments(), not
        // this saved bundle.
        savedInstanceState.putSerializable("TYPE", recordType);
        savedInstanceState.putString("DEVICE_SNCODE", deviceSnCode);
        savedInstanceState.putString("CHANNEL_INDEX", channelIndex);
        savedInstanceState.putBoolean("CHANNEL_HAS_LOCAL_VIDEO_RECORD_AUTHORITY", hasLocalVideoAuthority);
        savedInstanceState.putBoolean("CHANNEL_HAS_VIDEO_RECORD_AUTHORITY", hasVideoAuthority);
        savedInstanceState.putBoolean("CHANNEL_HAS_CLOUD_RECORD_MANAGE_AUTHORITY", hasCloudManageAuthority);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Consumes every touch so that taps on empty parts of the calendar do not reach views
        // underneath it.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        // The starting month comes from the "calendar" argument. Without it the adapter picks its
        // own calendar for the title, and no query runs until the user changes month.
        Calendar calendar = getArguments() == null ? null : (Calendar) getArguments().getSerializable("calendar");
        calendarAdapter = new CalendarAdapter(getActivity(), calendar);
        // The title stays disabled until startQuery runs. If no calendar argument is given, it
        // stays disabled until a month change.
        titleText.setEnabled(false);
        titleText.setText(formatTitle(calendarAdapter.getCalendar()));
        bindListeners();
        if (calendar != null) {
            // This runs before setAdapter, so the first query round starts while the grid is not
            // yet attached to the adapter.
            updateCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        }
        gridDate.setAdapter(calendarAdapter);
    }

    /*页面可见时才向用户弹出提示*/
    @Override
    protected void toast(int resId) {
        // Record messages arrive from async callbacks and may fire after the fragment is hidden or
        // detached, so they are dropped unless it is added and visible.
        if (isAdded() && isVisible()) {
            super.toast(resId);
        }
    }
    private void bindViews(View rootView) {
        titleBack = (ImageView) rootView.findViewById(ViewIds.title_back);
        titleText = (TextView) rootView.findViewById(ViewIds.title_center);
        lastMonthView = (ImageView) rootView.findViewById(ViewIds.iv_last_month);
        nextMonthView = (ImageView) rootView.findViewById(ViewIds.iv_next_month);
        // The title back, title text and month arrows get their listeners later in bindListeners,
        // once calendarAdapter exists.
        rootView.findViewById(ViewIds.btn_bg).setOnClickListener(this);
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        recordType = (RecordInfo.RecordEventType) bundle.getSerializable("TYPE");
        channelIndex = bundle.getString("CHANNEL_INDEX");
        deviceSnCode = bundle.getString("DEVICE_SNCODE");
        hasLocalVideoAuthority = bundle.getBoolean("CHANNEL_HAS_LOCAL_VIDEO_RECORD_AUTHORITY", true);
        hasVideoAuthority = bundle.getBoolean("CHANNEL_HAS_VIDEO_RECORD_AUTHORITY", true);
        hasCloudManageAuthority = bundle.getBoolean("CHANNEL_HAS_CLOUD_RECORD_MANAGE_AUTHORITY", true);
    }

    private void bindListeners() {
        calendarAdapter.setOnDateClickListener(this);
        titleBack.setOnClickListener(this);
        lastMonthView.setOnClickListener(this);
        nextMonthView.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    private void shiftMonth(int amount) {
        // Month changes are ignored while the fragment is detached or hidden, while a query round
        // is running (tag 1), and on rapid repeat clicks.
        if (!isAdded() || !isVisible() || getActivity() == null) {
            return;
        }
        // 正在加载时不响应切换
        if (loadingLayout.getTag() != null && ((Integer)loadingLayout.getTag()) == 1) {
            return;
        }

        if (UIUtils.isFastDoubleClick()) {
            return;
        }

        if (calendarAdapter != null) {
            // A clone is shifted so the adapter's calendar changes only through setDate. Adding -1
            // month to a January clone rolls YEAR back by one and gives MONTH 11.
            Calendar tempCalendar = (Calendar) calendarAdapter.getCalendar().clone();
            tempCalendar.add(Calendar.MONTH, amount);
            updateCalendar(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), 1);
        }
    }

    private void queryPrivateCloudMask(String deviceSnCode, String channelIndex) {
        // When the config turns the private cloud mask off, its slot is given up at once and no
        // request is made.
        if (AppManager2.getConfigProvider().isPrivateCloudMaskDisabled()) {
            onSearchCompleted();
            return;
        }
        // 根据显示的日历确定查询的年月
        int year = calendarAdapter.getCalendar().get(Calendar.YEAR);
        // Requests use 1-based months, unlike Calendar.MONTH.
        int month = calendarAdapter.getCalendar().get(Calendar.MONTH) + 1;
        LogUtil.d(TAG, "deviceSnCode:" + deviceSnCode + ", year:" + year + ", month:" + month);
        MaskQueryHandler getDevMediaMask = new MaskQueryHandler(deviceSnCode, channelIndex, year, month, getActivity()) {
            @Override
            public void handleBusiness(Message msg) {
                // A callback after the activity is gone returns without counting down. The next
                // startQuery resets the counter anyway.
                if (RecordCalendarFragment.this.getActivity() == null) {
                    LogUtil.w(TAG, "queryPrivateCloudMask Activity detached");
                    return;
                }
                // 只处理当前显示月份的查询结果
                int year = calendarAdapter.getCalendar().get(Calendar.YEAR);
                int month = calendarAdapter.getCalendar().get(Calendar.MONTH) + 1;
                LogUtil.d(TAG, "getRecordPrivateCloudMask old year:" + this.year + ",old month:" + this.month + ", new year:" + year + ", new month:" + month);
                // A result for a month no longer shown is dropped completely: nothing is stored
                // and nothing is counted down. Because shiftMonth waits for the busy tag to clear,
                // this mostly covers rounds that updateCalendar restarts in other ways.
                if (this.year == year && this.month == month) {
                    // A what of 1 carries the boolean[] in obj. Any other value is logged with
                    // arg1, leaves the mask null, and still counts as done.
                    if (msg.what == 1) {
                        boolean[] mask = (boolean[]) msg.obj;
                        LogUtil.d(TAG, "getRecordPrivateCloudMask clound get mark: " + (mask ==null ? null : Arrays.toString(mask)));
                        privateCloudMask = mask;
                    } else {
                        LogUtil.d(TAG, "getRecordPrivateCloudMask: msg.arg1:" + msg.arg1);
                    }
                    onSearchCompleted();
                }
            }
        };
        AppManager2.getRecordProvider().getRecordPrivateCloudMask(deviceSnCode, year, month, getDevMediaMask);
    }

    private void queryPublicCloudMask(String deviceSnCode, String channelIndex) {
        // 根据显示的日历确定查询的年月
        int year = calendarAdapter.getCalendar().get(Calendar.YEAR);
        int month = calendarAdapter.getCalendar().get(Calendar.MONTH) + 1;
        LogUtil.d(TAG, "deviceSnCode:" + deviceSnCode + "channelIndex:" + channelIndex + ", year:" + year + ", month:" + month);
        // Works the same way as the private-cloud handler: it checks the activity is attached,
        // drops results for a month no longer shown, stores the mask only when what is 1, and
        // counts down once.
        MaskQueryHandler getDevMediaMask = new MaskQueryHandler(deviceSnCode, channelIndex, year, month, getActivity()) {
            @Override
            public void handleBusiness(Message msg) {
                if (RecordCalendarFragment.this.getActivity() == null) {
                    LogUtil.w(TAG, "getRecordPublicCloudMask Activity detached");
                    return;
                }
                // 只处理当前显示月份的查询结果
                int year = calendarAdapter.getCalendar().get(Calendar.YEAR);
                int month = calendarAdapter.getCalendar().get(Calendar.MONTH) + 1;
                LogUtil.d(TAG, "getRecordPublicCloudMask year:" + this.year + ",old month:" + this.month + ", new year:" + year + ", new month:" + month);
                if (this.year == year && this.month == month) {
                    if (msg.what == 1) {
                        boolean[] mask = (boolean[]) msg.obj;
                        LogUtil.d(TAG, "getRecordPublicCloudMask get mark: " + (mask ==null ? null : Arrays.toString(mask)));
                        publicCloudMask = mask;
                    } else {
                        LogUtil.d(TAG, "getRecordPublicCloudMask: msg.arg1:" + msg.arg1);
                    }
                    onSearchCompleted();
                }
            }
        };
        // Unlike the private request, this one also passes the channel and the record type.
        AppManager2.getRecordProvider().getRecordPublicCloudMask(deviceSnCode, channelIndex, year, month, recordType, getDevMediaMask);
    }

    /**
     * Gets the tapped date after the calendar has popped itself off the back stack.
     */
    public interface DateSelectListener {
        void onDateSelected(Calendar date);
    }

    private void queryLocalMask(String deviceSnCode, String channelIndex) {
        int year = calendarAdapter.getCalendar().get(Calendar.YEAR);
        int month = calendarAdapter.getCalendar().get(Calendar.MONTH) + 1;

        LogUtil.d(TAG, "deviceSnCode:" + deviceSnCode + "channelIndex:" + channelIndex + ", year:" + year + ", month:" + month);

        MaskQueryHandler handler = new MaskQueryHandler(deviceSnCode, channelIndex, year, month, getActivity()) {
            @Override
            public void handleBusiness(Message msg) {
                if (RecordCalendarFragment.this.getActivity() == null) {
                    LogUtil.w(TAG, "getRecordLocalMask Activity detached");
                    return;
                }
                int year = calendarAdapter.getCalendar().get(Calendar.YEAR);
                int month = calendarAdapter.getCalendar().get(Calendar.MONTH) + 1;
                LogUtil.d(TAG, "getRecordLocalMask old year:" + this.year + ",old month:" + this.month + ", new year:" + year + ", new month:" + month);
                // Only a result for the month still shown is stored and counted down. A successful
                // result may carry a null mask, which the merge treats as having no records.
                if (this.year == year && this.month == month) {
                    if (msg.what == 1) {
                        boolean[] mask = (boolean[]) msg.obj;
                        LogUtil.d(TAG, "getRecordLocalMask get mark: " + (mask ==null ? null : Arrays.toString(mask)));
                        RecordCalendarFragment.this.localMask = mask;
                    } else {
                        LogUtil.d(TAG, "getRecordLocalMask: msg.arg1:" + msg.arg1);
                    }
                    onSearchCompleted();
                }
            }
        };
        AppManager2.getRecordProvider().getRecordLocalMask(deviceSnCode, channelIndex, year, month, handler);
    }
}
