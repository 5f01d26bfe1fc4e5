/*
 * Shows a channel's video records for one chosen day in a two-column pull-to-refresh grid, and
 * handles playback, selection and deletion. A day change or refresh starts a chain of queries:
 * public cloud records first, then private cloud records, then local device records. Each step
 * moves on when the previous source is filtered out, empty or exhausted. Subclasses supply the
 * layout, the adapter and setHasMoreRecords. The methods share the selected calendar, the
 * queryStartTime/queryEndTime window, the isRefreshing/isFromRefresh flags and one live
 * queryHandler. Every new query cancels that handler first, so late replies to an old query are
 * ignored.
 */
package com.mm.android.phone.storage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mm.android.base.devicemain.MainNativationHelper;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.LCAlertDialog;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.AdapterRecordDataInfo;
import com.mm.android.mobilecommon.entity.download.DownloadTask;
import com.mm.android.mobilecommon.eventbus.event.RemoveCloudRecordCacheEvent;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.NetWorkHelper;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.PullToRefreshStickyListHeadersGridView;
import com.mm.android.phone.cloudstorage.RecordCalendarFragment;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.phone.push.PushEventsTabActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import listener.RecordViewListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.RecordListAdapter;
import adapters.StateListener;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.layoutids.AnimResources;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import events.RecordEvent;

import session.AppManager2;

/**
 * Serves as its own refresh, click, adapter-state and record-view listener. Every callback
 * therefore lands here and reads or changes the shared query window, flags and handlers declared
 * below.
 */
public abstract class BaseRecordQueryFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2<GridView>,
        View.OnClickListener,
        StateListener,
        RecordViewListener {

    /**
     * Channel identity and permission flags are loaded by readArguments. channelIndex is later
     * passed to Integer.valueOf, so it must be a decimal integer string or the query methods throw
     * NumberFormatException.
     */
    protected String channelUuid;
    protected String channelIndex;
    protected String deviceSn;
    protected boolean isShareFrom = false;
    /**
     * The three authority flags default to true when the argument is absent. They decide which
     * sources are queried and whether the download and delete buttons can be enabled.
     */
    protected boolean hasLocalRecordAuthority = true;
    protected boolean hasVideoRecordAuthority = true;
    protected boolean hasCloudManageAuthority = true;
    protected boolean isCloudStorageNotOpen = false;
    /**
     * Selects what handleBack does: 0 or 1 finishes the activity, 2 switches a
     * PushEventsTabActivity back to its video fragment, and any other value does nothing.
     */
    protected int parentIndex;
    private final String tag = getClass().getSimpleName();

    /**
     * The day whose records are listed. The constructor starts it at the current time, and
     * onDateSelected replaces it with the picked date.
     */
    protected Calendar calendar;
    protected ImageView lastDayView;
    protected ImageView nextDayView;
    protected TextView chooseDateView;
    protected LinearLayout dateSelectLayout;
    protected LinearLayout bottomBarLayout;
    protected LinearLayout shareLayout;
    protected LinearLayout downloadLayout;
    protected LinearLayout deleteLayout;
    private View rootView;
    protected PullToRefreshStickyListHeadersGridView refreshView;
    protected GridView gridView;
    protected TextView emptyText;
    protected LinearLayout emptyLayout;
    protected String playbackParam;
    /**
     * queryHandler is shared by the public, private and local queries, so only one of them is
     * active at a time. deleteHandler is likewise replaced by every delete request.
     */
    protected LCBusinessHandler queryHandler;
    protected LCBusinessHandler deleteHandler;
    protected RecordInfo.RecordType recordType;
    protected RecordInfo.RecordEventType eventType;
    protected RecordListAdapter recordAdapter;
    protected LCAlertDialog dialog;
    /**
     * Millisecond bounds of the current query. setCalendarDayRange resets them to the whole day,
     * and updateQueryEndTime/updateQueryStartTime narrow them as batches arrive, so the next
     * request continues where the last one stopped.
     */
    protected long queryStartTime;
    protected long queryEndTime;
    /**
     * Snapshot of the selected records, taken when a delete starts and read later by the delete
     * dialog callbacks.
     */
    protected ArrayList<RecordInfo> records = null;

    /**
     * isRefreshing tells each query handler to clear its section of old data on the first reply
     * after a refresh; finishRefresh resets it. isFromRefresh tells loadMoreRecords, while still
     * on the first page, to query public records again; loadMorePublicRecords clears it once
     * public results run out.
     */
    protected boolean isRefreshing = false;
    protected boolean isFromRefresh = false;

    /**
     * Offset captured from TimeUtils at construction. onResume compares it with the current value
     * and reloads when it has changed.
     */
    private int timeOffset;//时间偏移量

    public BaseRecordQueryFragment() {
        calendar = Calendar.getInstance();
        timeOffset = TimeUtils.getTimeOffset();
    }

    /**
     * Returns early and keeps the field defaults when the fragment has no arguments. Boolean flags
     * fall back to the defaults given here, and parentIndex falls back to 0.
     */
    protected void readArguments() {
        BaseBundle args = this.getArguments();
        if (null == args) {
            return;
        }
        channelUuid = args.getString("CHANNEL_UUID");
        channelIndex = args.getString("CHANNEL_INDEX");
        deviceSn = args.getString("DEVICE_SNCODE");
        isShareFrom = args.getBoolean("issharefrom", false);
        hasLocalRecordAuthority = args.getBoolean("CHANNEL_HAS_LOCAL_VIDEO_RECORD_AUTHORITY", true);
        hasVideoRecordAuthority = args.getBoolean("CHANNEL_HAS_VIDEO_RECORD_AUTHORITY", true);
        hasCloudManageAuthority = args.getBoolean("CHANNEL_HAS_CLOUD_RECORD_MANAGE_AUTHORITY", true);
        isCloudStorageNotOpen = getArguments().getBoolean("cloud_storage_not_open", false);

        parentIndex = args.getInt("CLOUD_STORAGE_PARENT_INDEX", 0);
    }

    /**
     * Writes identity and permission values under the same keys readArguments looks up.
     */
    protected void saveState(Bundle outState) {
        outState.putString("DEVICE_SNCODE", deviceSn);
        outState.putString("CHANNEL_INDEX", channelIndex);
        outState.putString("CHANNEL_UUID", channelUuid);
        outState.putBoolean("issharefrom", isShareFrom);
        outState.putBoolean("CHANNEL_HAS_LOCAL_VIDEO_RECORD_AUTHORITY", hasLocalRecordAuthority);
        outState.putBoolean("CHANNEL_HAS_VIDEO_RECORD_AUTHORITY", hasVideoRecordAuthority);
        outState.putBoolean("CHANNEL_HAS_CLOUD_RECORD_MANAGE_AUTHORITY", hasCloudManageAuthority);
        outState.putBoolean("cloud_storage_not_open", isCloudStorageNotOpen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers itself with a PushEventsTabActivity host; other hosts are left alone.
        if (getActivity() != null && getActivity() instanceof PushEventsTabActivity)
            ((PushEventsTabActivity) getActivity()).setCurrentFragment(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are re-read on every view creation, before the cached-view check, so the
        // fields reflect the current bundle.
        readArguments();
        // The view tree is built once and kept in rootView. A later onCreateView returns the same
        // tree without reloading. With no activity yet, it returns null.
        if (rootView == null) {
            if (getActivity() == null) {
                return rootView;
            }
            rootView = createRootView(inflater, container);
            emptyText = (TextView) rootView.findViewById(ViewIds.video_null);
            emptyLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_video_null);
            refreshView = (PullToRefreshStickyListHeadersGridView) rootView.findViewById(ViewIds.pull_to_refresh_record_grid_view);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setOnRefreshListener(this);
            gridView = (GridView) refreshView.getRefreshableView();
            // Two columns, 1 dp gaps, a transparent selector and a zero cache colour hint.
            gridView.setNumColumns(2);
            gridView.setCacheColorHint(0);
            gridView.setSelector(new ColorDrawable(0));
            gridView.setHorizontalSpacing(DisplayUtil.dp2px(getActivity(), 1));
            gridView.setVerticalSpacing(DisplayUtil.dp2px(getActivity(), 1));
            lastDayView = (ImageView) rootView.findViewById(ViewIds.tv_last_day);
            nextDayView = (ImageView) rootView.findViewById(ViewIds.tv_next_day);
            chooseDateView = (TextView) rootView.findViewById(ViewIds.tv_choose_date);
            dateSelectLayout = (LinearLayout) rootView.findViewById(ViewIds.rll_date_select_title);
            shareLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_video_record_social_share);
            downloadLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_video_record_down_load);
            deleteLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_video_record_delete);
            bottomBarLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_video_record_bottom_bar);
            // The adapter must exist before bindAdapter and setAdapter. The final onDateSelected
            // then loads the calendar's day, which is the current day on first display.
            recordAdapter = createAdapter();
            bindAdapter();
            gridView.setAdapter(recordAdapter);
            bindClickListeners();
            onDateSelected(calendar);
        }
        return rootView;
    }

    public abstract View createRootView(LayoutInflater inflater, ViewGroup container);

    public abstract RecordListAdapter createAdapter();

    /**
     * Registers this fragment as the adapter's listener, so selection counts and empty-state
     * changes reach updateButtonsState and onEmptyStateChanged. A null adapter from createAdapter
     * is skipped here.
     */
    private void bindAdapter() {
        if (recordAdapter != null) {
            recordAdapter.setListener(this);
        }
    }

    private void bindClickListeners() {
        dateSelectLayout.setClickable(true);
        dateSelectLayout.setOnClickListener(this);
        gridView.setOnItemClickListener(itemClickListener);
        lastDayView.setOnClickListener(this);
        nextDayView.setOnClickListener(this);
        chooseDateView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    /**
     * Rapid repeat taps are dropped. In edit mode a tap toggles selection, and only on public
     * cloud record rows. Otherwise the record and playbackParam go into a bundle passed both to
     * MainNativationHelper as cloud playback parameters and to ContainActivity as extras.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (UIUtils.isFastDoubleClick()) {
                return;
            }
            RecordListAdapter adapter = recordAdapter;
            if (adapter.isEditMode()) {
                if (adapter.getItemViewType(position) == AdapterRecordDataInfo.AdapterRecordDataType.PublicCloudRecord.ordinal()) {
                    adapter.toggleSelection(position);
                }
            } else {
                RecordInfo info = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("record_param", info);
                bundle.putString("string_param", playbackParam);
                MainNativationHelper.setFunctionParams(MainNativationHelper.FunctionMode.cloud_playback, bundle);

                Intent intent = new Intent(getActivity(), ContainActivity.class);
                intent.putExtra("index_type", 13);
                intent.putExtra("index_params", bundle);
                getActivity().startActivity(intent);
            }
        }
    };

    /**
     * Cancels both handlers so replies that arrive after destruction are discarded, and closes any
     * open alert dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPendingQueries();
        dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }

    public void handleBack() {
        if (parentIndex == 0)
            getActivity().finish();
        else if (parentIndex == 1)
            getActivity().finish();
        else if (parentIndex == 2 && getActivity() instanceof PushEventsTabActivity)
            ((PushEventsTabActivity) getActivity()).showVideoFragment();
    }

    /**
     * Any cache-removal event reloads the current day with the progress dialog rather than the
     * pull header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveCloudRecordCache(RemoveCloudRecordCacheEvent event) {
        refreshRecords(false);
    }

    /**
     * Subscribed to RecordEvent, but the body takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnUI(RecordEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Portrait orientation is forced on every resume.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // When TimeUtils reports a different offset than the stored one, the day is reloaded with
        // the pull header and the new offset is stored. Without this, times built under the old
        // offset would stay on screen.
        if (timeOffset != TimeUtils.getTimeOffset()) {
            refreshRecords(true);
            timeOffset = TimeUtils.getTimeOffset();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * Every async handler checks this first, so a reply arriving after the fragment is detached or
     * before the adapter exists touches no views.
     */
    protected boolean isViewReady() {
        return getActivity() != null && isAdded() && recordAdapter != null;
    }

    protected void cancelHandler(LCBusinessHandler handler) {
        if (handler != null) {
            // cancle marks the handler so its isCanceled check makes later replies return without
            // effect.
            handler.cancle();
        }
    }

    protected void cancelPendingQueries() {
        cancelHandler(deleteHandler);
        cancelHandler(queryHandler);
    }

    protected void dismissDialog() {
        // Dismisses only a visible dialog. dismissAllowingStateLoss also works after the host
        // state has been saved.
        if (null != dialog && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    /**
     * Chooses the confirmation dialog from the selection and any download tasks for it. One record
     * with a task gets the single dialog titled with the task's file name. Several records with
     * any task get the conflict dialog. With no task, the batch dialog is shown. An empty
     * selection shows nothing.
     */
    protected void deleteSelectedRecordsAction() {
        ArrayList<RecordInfo> selected = getSelectedRecords();
        records = selected;
        if (selected != null && selected.size() != 0) {
            if (records.size() == 1) {
                List<DownloadTask> tasks = AppManager2.getDownloadProvider().findDownloadTasks(records);
                if (tasks != null && tasks.size() != 0) {
                    showSingleDeleteDialog(tasks.get(0));
                } else {
                    showBatchDeleteDialog(records);
                }
            } else {
                List<DownloadTask> tasks = AppManager2.getDownloadProvider().findDownloadTasks(records);
                if (tasks != null && tasks.size() != 0) {
                    showDeleteConflictDialog(records);
                } else {
                    showBatchDeleteDialog(records);
                }
            }
        }
    }

    /**
     * Replaces any open dialog. Confirm deletes every record in records. Cancel first removes the
     * record whose id matches the task's record id, then deletes whatever is left. With only one
     * record selected, cancel leaves an empty list and nothing is deleted.
     */
    private void showSingleDeleteDialog(final DownloadTask task) {
        dismissDialog();
        dialog = new LCAlertDialog.Builder(getActivity())
                .setTitle(task.getmFileName())
                .setMessage(getResources().getString(StringResourceIds.play_module_alarm_video_record_delete_msg))
                .setCancelButton(StringResourceIds.common_cancel, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean isChecked) {
                        // Cancel keeps the record of the download task and deletes the rest
                        List<RecordInfo> list = removeRecordOf(task, records);
                        if (list.size() >= 1) {
                            deleteSelectedRecords(list);
                        }
                    }
                })
                .setConfirmButton(StringResourceIds.common_title_del, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean isChecked) {
                        deleteSelectedRecords(records);
                    }
                }).create();
        dialog.show(getFragmentManager(), null);
    }

    /**
     * Confirm deletes by list when the adapter is missing, not everything is selected, or only one
     * record is selected. When the adapter reports all selected and there are at least two, it
     * deletes the whole day's range on the server through deleteAllCloudRecords.
     */
    protected void showBatchDeleteDialog(final ArrayList<RecordInfo> selected) {
        dismissDialog();
        dialog = new LCAlertDialog.Builder(getActivity())
                .setTitle(StringResourceIds.play_module_alarm_video_records_delete_tip)
                .setConfirmButton(StringResourceIds.common_title_del, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean isChecked) {
                        RecordListAdapter adapter = recordAdapter;
                        if (adapter == null || !adapter.isAllSelected() || selected.size() == 1) {
                            deleteSelectedRecords(selected);
                        } else {
                            deleteAllCloudRecords();
                        }
                    }
                })
                .setCancelButton(StringResourceIds.common_cancel, null).create();
        dialog.show(getFragmentManager(), null);
    }

    /**
     * Deletes every cloud record of the current eventType between startOfDayMillis and
     * endOfDayMillis for this device and channel. what 1 carries a Boolean success flag in obj.
     * Any other what turns arg1 into an error tip through UniBusinessErrorTip.
     */
    @SuppressLint("HandlerLeak")
    private void deleteAllCloudRecords() {
        cancelHandler(deleteHandler);
        deleteHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isViewReady() || isCanceled()) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    boolean isDeleted = (Boolean) msg.obj;
                    if (isDeleted) {
                        // The broadcast receives a clone of the calendar, so receivers cannot
                        // change this fragment's selected day.
                        SendBroadcastActionUtil.sendRemovePublicRecordAction((Calendar) calendar.clone());
                        toast(getResources().getString(StringResourceIds.play_module_delete_success));
                    } else {
                        toast(StringResourceIds.play_module_delete_failed);
                    }
                } else {
                    String errorTip = UniBusinessErrorTip.getErrorTip(msg.arg1, getActivity());
                    toast(errorTip);
                }
            }
        };
        showProgressDialog(LayoutIds.common_progressdialog_layout);
        AppManager2.getRecordProvider().deleteCloudRecordsInRange(deviceSn, channelIndex, eventType, startOfDayMillis(), endOfDayMillis(), deleteHandler);
    }

    /**
     * Replaces any pending delete handler. The reply handling matches deleteAllCloudRecords, but
     * this path calls finishRefresh instead of only dismissing the progress dialog. On success it
     * broadcasts the calendar object itself.
     */
    private void deleteSelectedRecords(List<RecordInfo> list) {
        List<Long> ids = new ArrayList<>();
        for (RecordInfo info : list) {
            ids.add(info.getId());
        }
        cancelHandler(deleteHandler);
        deleteHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isViewReady() || isCanceled()) {
                    return;
                }
                finishRefresh();
                if (msg.what == 1) {
                    boolean isDeleted = (Boolean) msg.obj;
                    if (isDeleted) {
                        LogUtil.d(tag, "deleteCloudRecordBatchisDeleted");
                        toast(getResources().getString(StringResourceIds.play_module_delete_success));
                        SendBroadcastActionUtil.sendRemovePublicRecordAction(calendar);
                    } else {
                        toast(StringResourceIds.play_module_delete_failed);
                    }
                } else {
                    String errorTip = UniBusinessErrorTip.getErrorTip(msg.arg1, getActivity());
                    toast(errorTip);
                }
            }
        };
        showProgressDialog(LayoutIds.common_progressdialog_layout);
        AppManager2.getRecordProvider().deleteCloudRecords(list, deviceSn, channelIndex, eventType, deleteHandler);
    }

    /**
     * Changes the passed list in place and returns it. If several entries carry the task's record
     * id, the last one found is the one removed.
     */
    private List<RecordInfo> removeRecordOf(DownloadTask task, List<RecordInfo> list) {
        RecordInfo rm = new RecordInfo();
        for (RecordInfo ri : list) {
            if (task.getmRecordId() == ri.getId()) {
                rm = ri;
            }
        }
        list.remove(rm);
        return list;
    }

    /**
     * Guard used before any query. It returns true, so the caller stops, when the adapter or
     * activity is missing. In that case it clears whatever adapter exists and puts the no-record
     * text and placeholder picture on emptyText.
     */
    protected boolean handleEmptyState() {
        if (recordAdapter == null || getActivity() == null) {
            if (recordAdapter != null) {
                recordAdapter.clearAll();
            }
            Drawable drawable = getResources().getDrawable(DrawableRes2.cloudstorage_body_picture_bg);
            drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 145));
            emptyText.setCompoundDrawables(null, drawable, null, null);
            emptyText.setText(StringResourceIds.play_module_media_play_no_record_here);
            emptyText.setText(StringResourceIds.play_module_media_play_no_record_here);
            return true;
        }
        return false;
    }

    /**
     * Subclass hook. Called with false when a new query chain starts, and with true when a batch
     * fills or the public results end with data on screen.
     */
    protected abstract void setHasMoreRecords(boolean hasMore);

    /**
     * With refreshPullHeader true the pull header shows the progress, so only an open progress
     * dialog is dismissed instead of showing a new one. Either way, pending queries are cancelled,
     * the window is reset to the whole day, the paging flags are reset, and the chain restarts at
     * queryPublicRecords.
     */
    protected void refreshRecords(boolean refreshPullHeader) {
        if (handleEmptyState()) return;
        refreshView.setRefreshing(refreshPullHeader);
        if (refreshPullHeader) {
            dismissProgressDialog();
        } else {
            showProgressDialog(LayoutIds.common_progressdialog_layout);
        }
        cancelPendingQueries();
        if (calendar != null) {
            setCalendarDayRange(calendar);
        }
        recordAdapter.setHasMore(true);
        isRefreshing = true;
        setHasMoreRecords(false);
        isFromRefresh = true;
        queryPublicRecords(queryStartTime, queryEndTime, deviceSn, channelIndex, eventType);
    }

    /**
     * Ends both progress indicators together: the pull header animation and the progress dialog.
     */
    protected void finishRefresh() {
        isRefreshing = false;
        refreshView.onRefreshComplete();
        dismissProgressDialog();
    }

    /**
     * 查询公有云录像
     */
    public void queryPublicRecords(long start, long end, String puuid, String channelIndex, RecordInfo.RecordEventType type) {
        // The branch is chosen from the eventType field and the authority flags; the type
        // parameter only fills the request. Event types other than CloudAlarmMsg and
        // CloudHeaderDetect, or missing both video and cloud-manage authority, skip public records
        // and go straight to refreshPrivateRecords.
        cancelHandler(queryHandler);

        if ((eventType != RecordInfo.RecordEventType.CloudAlarmMsg &&
                eventType != RecordInfo.RecordEventType.CloudHeaderDetect) || (!hasVideoRecordAuthority && !hasCloudManageAuthority)) {
            refreshPrivateRecords();
        } else {
            queryHandler = new LCBusinessHandler() {
                @Override
                public void handleBusiness(Message msg) {
                    if (!isViewReady() || isCanceled())
                        return;
                    //当刷新时，清除之前的老数据
                    if (refreshView != null) {
                        // On the first reply after a refresh, old public rows are dropped once.
                        // isPublicCleared stops later batches from wiping what the first one
                        // added.
                        if (isRefreshing) {
                            if (recordAdapter != null && !recordAdapter.isPublicCleared()) {
                                recordAdapter.clearPublicRecords();
                            }
                        }
                    }
                    switch (msg.what) {
                        case 3:
                        case 1: {
                            // what 1 and 3 both deliver a list in obj. A batch of exactly 30 is
                            // treated as possibly followed by more: queryEndTime moves back to
                            // 1000 ms before the last record's start, and paging is re-enabled.
                            // Any other size, including an empty list, ends the public stage
                            // through loadMorePublicRecords.
                            List<RecordInfo> list = (List<RecordInfo>) msg.obj;
                            if (list != null && !list.isEmpty()) {
                                if (recordAdapter != null) {
                                    recordAdapter.addRecords(list,
                                            AdapterRecordDataInfo.AdapterRecordDataType.PublicCloudRecord);
                                }
                                // Scrolls one pixel and back over 10 ms each, so the grid's net
                                // position is unchanged after the rows are added.
                                gridView.smoothScrollBy(1, 10);
                                gridView.smoothScrollBy(-1, 10);
                                if (list.size() != 30) {
                                    loadMorePublicRecords();
                                } else {
                                    finishRefresh();
                                    updateQueryStartTime(list);
                                    setHasMoreRecords(true);
                                }
                            } else {
                                loadMorePublicRecords();
                            }
                            // If the adapter is still empty after this reply, the empty state is
                            // raised and the no-record text and picture are shown.
                            if (recordAdapter != null && recordAdapter.isEmpty()) {
                                recordAdapter.notifyEmpty();
                                Drawable drawable = getResources().getDrawable(DrawableRes2.cloudstorage_body_picture_bg);
                                drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 145));
                                emptyText.setCompoundDrawables(null, drawable, null, null);
                                emptyText.setText(StringResourceIds.play_module_media_play_no_record_here);
                            }
                        }
                        break;
                        // what 2 is a failure. It ends the refresh, shows the empty state or
                        // re-enables paging when rows exist, and picks the empty-view message from
                        // arg1. Three codes have their own message resources, and any other code
                        // shows the no-record text and placeholder picture.
                        case 2: {
                            finishRefresh();
                            if (recordAdapter != null && recordAdapter.isEmpty()) {
                                recordAdapter.notifyEmpty();
                            } else {
                                setHasMoreRecords(true);
                            }
                            int errorCode = msg.arg1;
                            if (12 == errorCode) {
                                emptyText.setText(StringResourceIds.networkErrorAndCheck);
                            } else if (11 == errorCode) {
                                emptyText.setText(StringResourceIds.mobile_common_bec_common_timeout);
                            } else if (4 == errorCode) {
                                emptyText.setText(StringResourceIds.mobile_common_bec_common_forbidden);
                            } else {
                                emptyText.setText(StringResourceIds.play_module_alarm_video_record_query_failed);
                                Drawable drawable = getResources().getDrawable(DrawableRes2.cloudstorage_body_picture_bg);
                                drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 145));
                                emptyText.setCompoundDrawables(null, drawable, null, null);
                                emptyText.setText(StringResourceIds.play_module_media_play_no_record_here);
                            }
                            LogUtil.d(tag, "querypublicEXCEPT" + recordAdapter.getPublicCount());
                        }
                        break;
                    }
                }
            };
            // Builds a request for the whole current window. Integer.valueOf throws if
            // channelIndex is null or not numeric.
            RecReqParams params = new RecReqParams();
            params.setDeviceSn(puuid);
            params.setChannelNum(Integer.valueOf(channelIndex));
            params.setStartTime(start);
            params.setEndTime(end);
            params.setRecordId(-1L);
            params.setType(type.getDescription());
            params.setRecordEventType(type.getDescription());
            AppManager2.getRecordProvider().queryPublicRecords(params, queryHandler);
        }
    }

    /**
     * Outside a pull refresh, it shows the progress dialog and clears the private section here.
     * During a pull refresh the handler clears it on the first reply instead, so the old rows stay
     * visible until new data arrives.
     */
    private void refreshPrivateRecords() {
        if (handleEmptyState()) return;
        if (refreshView != null && !refreshView.isRefreshing()) {
            showProgressDialog(LayoutIds.common_progressdialog_layout);
            if (recordAdapter != null) {
                recordAdapter.clearPrivateRecords();
            }
        }
        if (calendar != null) {
            setCalendarDayRange(calendar);
        }
        if (recordAdapter != null) {
            recordAdapter.setHasMore(true);
        }
        queryPrivateRecords(queryStartTime, queryEndTime, deviceSn, channelIndex, eventType);
    }

    /**
     * Replaces any pending query. Non-empty batches are appended as private cloud rows, and
     * queryStartTime moves to 1000 ms after the last record's end. An empty reply ends paging past
     * the first page, and on the first page falls through to local records.
     */
    private void queryPrivateRecords(long start, long end, String puuid, String channelIndex, RecordInfo.RecordEventType type) {
        cancelHandler(queryHandler);
        queryHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isViewReady() || isCanceled())
                    return;
                //当刷新时，清除之前的老数据
                if (refreshView != null) {
                    if (isRefreshing) {
                        // Unlike the public and local handlers, this path dereferences
                        // recordAdapter without a null check, relying on isViewReady having
                        // confirmed it.
                        if (!recordAdapter.isPrivateCleared()) {
                            recordAdapter.clearPrivateRecords();
                        }
                    }
                }
                switch (msg.what) {
                    case 3:
                    case 1: {
                        List<RecordInfo> list = (List<RecordInfo>) msg.obj;
                        if (list != null && !list.isEmpty()) {
                            recordAdapter.addRecords(list,
                                    AdapterRecordDataInfo.AdapterRecordDataType.PrivateCloudRecord);
                            gridView.smoothScrollBy(1, 10);
                            gridView.smoothScrollBy(-1, 10);
                            updateQueryEndTime(list);
                            finishRefresh();
                        } else if (!recordAdapter.isFirstPage()) {
                            recordAdapter.setHasMore(false);
                            finishRefresh();
                        } else {
                            refreshLocalRecords();
                        }
                    }
                    break;
                    case 2: {
                        // A failure while the private section is still cleared moves on to local
                        // records without a toast. Otherwise a toast picks one of several message
                        // resources by arg1.
                        if (recordAdapter != null && recordAdapter.isPrivateCleared()) {
                            refreshLocalRecords();
                        } else {
                            finishRefresh();
                            int errorCode = msg.arg1;
                            if (12 == errorCode) {
                                toast(StringResourceIds.networkErrorAndCheck);
                            } else if (4 == errorCode) {
                                toast(StringResourceIds.mobile_common_bec_common_forbidden);
                            } else if (11 == errorCode) {
                                toast(StringResourceIds.mobile_common_bec_common_timeout);
                            } else if (14700 == errorCode) {
                                toast(StringResourceIds.mobile_common_bec_no_such_medium_error);
                            } else if (3009 == errorCode) {
                                toast(StringResourceIds.mobile_common_bec_device_offline);
                            } else {
                                toast(StringResourceIds.play_module_alarm_video_record_query_failed);
                            }
                        }
                        LogUtil.d(tag, "queryprivateEXCEPT" + recordAdapter.getPrivateCount());
                    }
                    // Both the failure branch and unknown codes return here, so the batch log line
                    // below runs only after a what 1 or 3 reply.
                    return;
                    default:
                        return;
                }
                LogUtil.d(tag, "queryprivateBATCH" + recordAdapter.getPrivateCount());
            }
        };
        // Unlike the public request, no record id or type is set; only the device, channel, window
        // and event type description are sent.
        RecReqParams params = new RecReqParams();
        params.setDeviceSn(puuid);
        params.setChannelNum(Integer.valueOf(channelIndex));
        params.setStartTime(start);
        params.setEndTime(end);
        params.setRecordEventType(type.getDescription());
        AppManager2.getRecordProvider().queryPrivateRecords(params, queryHandler);
    }

    /**
     * Same pattern as refreshPrivateRecords, applied to the local section, with the window reset
     * to the whole day before the request.
     */
    private void refreshLocalRecords() {
        if (handleEmptyState()) return;
        if (refreshView != null && !refreshView.isRefreshing()) {
            showProgressDialog(LayoutIds.common_progressdialog_layout);
            if (recordAdapter != null) {
                recordAdapter.clearLocalRecords();
            }
        }
        if (calendar != null) {
            setCalendarDayRange(calendar);
        }
        queryLocalRecords(queryStartTime, queryEndTime, deviceSn, channelIndex, eventType);
    }

    /**
     * 查询本地录像
     */
    private void queryLocalRecords(long start, long end, String puuid,
                                   String channelIndex, RecordInfo.RecordEventType type) {

        // Holds a string resource id for the empty message, not a server code. It is forbidden
        // when the cloud-only event types lack both authorities or DeviceAll lacks local
        // authority, and no-record otherwise. Only DeviceAll with local authority actually queries
        // the device.
        int errorCode = StringResourceIds.play_module_media_play_no_record_here;
        cancelHandler(queryHandler);
        if ((eventType == RecordInfo.RecordEventType.CloudAlarmMsg ||
                eventType == RecordInfo.RecordEventType.CloudHeaderDetect) && (!hasVideoRecordAuthority && !hasCloudManageAuthority)) {
            errorCode = StringResourceIds.mobile_common_bec_common_forbidden;
        } else if (eventType == RecordInfo.RecordEventType.DeviceAll && !hasLocalRecordAuthority) {
            errorCode = StringResourceIds.mobile_common_bec_common_forbidden;
        } else if (eventType == RecordInfo.RecordEventType.DeviceAll) {
            // Local reply handling. Non-empty batches are appended as local rows, and
            // queryStartTime moves to 1000 ms after the last record's end. An empty batch past the
            // first page ends paging. A failure on the first page picks the empty-view text from
            // arg1.
            queryHandler = new LCBusinessHandler() {
                @Override
                public void handleBusiness(Message msg) {
                    if (!isViewReady() || isCanceled()) {
                        return;
                    }
                    if ((refreshView != null) && isRefreshing) {
                        if (recordAdapter != null && !recordAdapter.isLocalCleared()) {
                            recordAdapter.clearLocalRecords();
                        }
                    }

                    // Set when the first non-empty batch lands on the first page. With config
                    // query mode 1, that triggers loadMoreRecords at once instead of waiting for
                    // the user to pull.
                    boolean needShowLoadMore = false;
                    switch (msg.what) {
                        case 1:
                        case 3: {
                            List<RecordInfo> list = (List<RecordInfo>) msg.obj;
                            if (list != null && !list.isEmpty()) {
                                if (recordAdapter != null) {
                                    needShowLoadMore = recordAdapter.isFirstPage();
                                    recordAdapter.addRecords(list,
                                            AdapterRecordDataInfo.AdapterRecordDataType.LocalRecord);
                                }
                                gridView.smoothScrollBy(1, 10);
                                gridView.smoothScrollBy(-1, 10);
                                updateQueryEndTime(list);
                            } else if (recordAdapter != null && !recordAdapter.isFirstPage()) {
                                recordAdapter.setHasMore(false);
                            }

                            if (recordAdapter != null && recordAdapter.isFirstPage() && recordAdapter.isEmpty()) {
                                recordAdapter.notifyEmpty();
                                emptyText.setText(StringResourceIds.play_module_media_play_no_record_here);
                            }
                            if (recordAdapter != null) {
                                LogUtil.d(tag, "queryLocalBATCH" + recordAdapter.getLocalCount());
                            }
                            finishRefresh();
                        }
                        break;
                        case 2: {
                            finishRefresh();
                            if (recordAdapter != null && recordAdapter.isFirstPage()) {
                                if (recordAdapter.isEmpty()) {
                                    recordAdapter.notifyEmpty();
                                }
                                int errorCode = msg.arg1;
                                if (12 == errorCode) {
                                    emptyText.setText(StringResourceIds.networkErrorAndCheck);
                                } else if (11 == errorCode) {
                                    emptyText.setText(StringResourceIds.mobile_common_bec_common_timeout);
                                } else if (4 == errorCode) {
                                    emptyText.setText(StringResourceIds.mobile_common_bec_common_forbidden);
                                } else if (14700 == errorCode) {
                                    emptyText.setText(StringResourceIds.mobile_common_bec_no_such_medium_error);
                                } else if (3009 == errorCode) {
                                    emptyText.setText(StringResourceIds.mobile_common_bec_device_offline);
                                } else {
                                    emptyText.setText(StringResourceIds.play_module_alarm_video_record_query_failed);
                                    Drawable drawable = getResources().getDrawable(DrawableRes2.cloudstorage_body_picture_bg);
                                    drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 145));
                                    emptyText.setCompoundDrawables(null, drawable, null, null);
                                    emptyText.setText(StringResourceIds.play_module_media_play_no_record_here);
                                }
                            }
                            if (recordAdapter != null) {
                                LogUtil.d(tag, "querylocalEXCEPT" + recordAdapter.getLocalCount());
                            }
                        }
                        break;
                    }
                    if (needShowLoadMore && AppManager2.getConfigProvider().getQueryMode() == 1) {
                        loadMoreRecords(true);
                    }
                }
            };
            RecReqParams params = new RecReqParams();
            params.setDeviceSn(puuid);
            params.setChannelNum(Integer.valueOf(channelIndex));
            params.setStartTime(start);
            params.setEndTime(end);
            params.setRecordEventType(type.getDescription());
            AppManager2.getRecordProvider().queryLocalRecords(params, queryHandler);
            // Returns here so that the shared empty-state handling below runs only for the
            // branches that send no request.
            return;
        } else {
            errorCode = StringResourceIds.play_module_media_play_no_record_here;
        }
        // Reached without any request. On an empty first page it raises the empty state with the
        // placeholder picture, then always ends the refresh.
        if (recordAdapter.isFirstPage()) {
            if (recordAdapter.isEmpty()) {
                recordAdapter.notifyEmpty();
                emptyText.setText(errorCode);
                Drawable drawable = getResources().getDrawable(DrawableRes2.cloudstorage_body_picture_bg);
                drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 145));
                emptyText.setCompoundDrawables(null, drawable, null, null);
            }
        }
        LogUtil.d(tag, "queryLocalBATCH" + recordAdapter.getLocalCount());
        finishRefresh();
    }

    /**
     * Sets queryStartTime, despite the method name: the next request begins 1000 ms after the last
     * record ends. A last record ending at T gives a window starting at T + 1000. The list must be
     * non-empty.
     */
    protected void updateQueryEndTime(List<RecordInfo> list) {
        queryStartTime = list.get(list.size() - 1).getEndTime() + 1000;
    }

    /**
     * Sets queryEndTime, despite the method name, to 1000 ms before the last record's start, so
     * the next public request covers earlier records. The list must be non-empty.
     */
    protected void updateQueryStartTime(List<RecordInfo> list) {
        queryEndTime = list.get(list.size() - 1).getStartTime() - 1000;
    }

    /**
     * Offline: a toast and the pull animation stops. No more data: the "no more" pull label shows
     * briefly when showToast is set, then the normal label is restored. On the first page it
     * re-queries public records only while isFromRefresh is set. Past the first page it continues
     * whichever of the private or local sections is not cleared.
     */
    private void loadMoreRecords(boolean showToast) {

        if (!NetWorkHelper.isConnected(getActivity())) {
            toast(StringResourceIds.networkErrorAndCheck, Toast.LENGTH_SHORT);
            refreshView.onRefreshComplete();
            return;
        }
        if (recordAdapter != null && !recordAdapter.hasMore()) {
            if (showToast) {
                refreshView.getLoadingLayoutProxy(false, true).setPullLabel(getString(StringResourceIds.play_module_record_query_alarm_record_no_more));
            }
            refreshView.onRefreshComplete();
            refreshView.getLoadingLayoutProxy(false, true).setPullLabel(getString(StringResourceIds.pull_to_refresh_from_bottom_pull_label));
            return;
        }
        cancelHandler(queryHandler);

        if (recordAdapter != null && recordAdapter.isFirstPage()) {
            if (isFromRefresh) {
                setHasMoreRecords(false);
                queryPublicRecords(queryStartTime, queryEndTime, deviceSn, channelIndex, eventType);
            } else {
                if (showToast) {
                    refreshView.getLoadingLayoutProxy(false, true).setPullLabel(getString(StringResourceIds.play_module_record_query_alarm_record_no_more));
                }
                refreshView.onRefreshComplete();
                refreshView.getLoadingLayoutProxy(false, true).setPullLabel(getString(StringResourceIds.pull_to_refresh_from_bottom_pull_label));
            }
        } else if (recordAdapter != null && recordAdapter.isLocalCleared() && !recordAdapter.isPrivateCleared()) {
            queryPrivateRecords(queryStartTime, queryEndTime, deviceSn, channelIndex, eventType);
        } else if (recordAdapter != null && recordAdapter.isPrivateCleared() && !recordAdapter.isLocalCleared()) {
            queryLocalRecords(queryStartTime, queryEndTime, deviceSn, channelIndex, eventType);
        }
    }

    /**
     * Both overrides default to a short toast.
     */
    @Override
    protected void toast(int res) {
        this.toast(res, Toast.LENGTH_SHORT);
    }

    @Override
    protected void toast(String res) {
        this.toast(res, Toast.LENGTH_SHORT);
    }

    /**
     * Called when a public batch comes back short or empty. An empty adapter shows the empty view.
     * Otherwise the public stage ends: isFromRefresh is cleared, the adapter's hasMore is turned
     * off and the refresh is finished.
     */
    private void loadMorePublicRecords() {
        boolean b = recordAdapter.isEmpty();
        if (b) {
            setEmptyVisible(true);
        } else {
            isFromRefresh = false;
            recordAdapter.setHasMore(false);
            finishRefresh();
            setHasMoreRecords(true);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        loadMoreRecords(true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        isRefreshing = true;
        refreshRecords(true);
    }

    protected boolean isInSelectionMode() {
        return recordAdapter != null && recordAdapter.isEditMode();
    }

    @Override
    public void onSelectionModeChanged(boolean showSelectButton) {
    }

    /**
     * Ignored when no adapter exists.
     */
    protected void setAllSelected(boolean checked) {
        if (recordAdapter != null) {
            recordAdapter.selectAll(checked);
        }
    }

    @Override
    public void updateButtonsState(int count) {
        UIUtils.setEnabledEX(count == 1, shareLayout);
        UIUtils.setEnabledEX(count != 0 && hasCloudManageAuthority, downloadLayout, deleteLayout);
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        setEmptyVisible(isEmpty);
    }

    @Override
    public void onVideoAuthorityChanged(boolean hasPerm) {
        // do nothing
    }

    @Override
    public void onLocalRecordAuthorityChanged(boolean hasPerm) {
        // do nothing
    }

    /**
     * Always returns a new list, empty when nothing is selected, so callers can change it without
     * altering the adapter's own collection.
     */
    protected ArrayList<RecordInfo> getSelectedRecords() {
        ArrayList<RecordInfo> result = new ArrayList<>();
        if (recordAdapter != null && recordAdapter.hasSelected()) {
            result.addAll(recordAdapter.getSelected());
        }
        return result;
    }

    /**
     * Switches between the empty layout, with its placeholder picture, and the grid. The two are
     * never both visible, and any progress dialog is closed either way.
     */
    protected void setEmptyVisible(boolean visible) {
        dismissProgressDialog();
        if (visible) {
            emptyText.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(DrawableRes2.cloudstorage_body_picture_bg);
            drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 145));
            emptyText.setCompoundDrawables(null, drawable, null, null);
            emptyLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
            dismissProgressDialog();
        } else {
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works on a clone so the selected calendar is not changed. For a day at 14:30:12, start
     * becomes that day at 00:00:00.000 and end becomes 23:59:59.000, so the last second's
     * milliseconds fall outside the window.
     */
    protected void setCalendarDayRange(Calendar calendar) {
        Calendar from = (Calendar) calendar.clone();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        queryStartTime = from.getTimeInMillis();
        from.set(Calendar.HOUR_OF_DAY, 23);
        from.set(Calendar.MINUTE, 59);
        from.set(Calendar.SECOND, 59);
        from.set(Calendar.MILLISECOND, 0);
        queryEndTime = from.getTimeInMillis();
    }

    /**
     * Lazily recreates the calendar with the current time if it was cleared.
     */
    protected Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Ignores rapid repeat taps. It writes the current day, event type, identity and authorities
     * into this fragment's own argument bundle and hands that same bundle to the calendar. An
     * existing calendar fragment found by tag is reused; a new one is added to root_layout on the
     * back stack.
     */
    protected void showCalendar() {
        if (UIUtils.isFastDoubleClick()) return;
        if (getActivity() == null) {
            return;
        }
        RecordCalendarFragment calendarFragment = (RecordCalendarFragment) getChildFragmentManager()
                .findFragmentByTag(RecordCalendarFragment.class.getSimpleName());
        Bundle args = getArguments();
        args.putSerializable("calendar", getCalendar());
        args.putSerializable("TYPE", eventType);
        args.putString("DEVICE_SNCODE", deviceSn);
        args.putString("CHANNEL_INDEX", channelIndex);
        args.putBoolean("CHANNEL_HAS_LOCAL_VIDEO_RECORD_AUTHORITY", hasLocalRecordAuthority);
        args.putBoolean("CHANNEL_HAS_VIDEO_RECORD_AUTHORITY", hasVideoRecordAuthority);
        args.putBoolean("CHANNEL_HAS_CLOUD_RECORD_MANAGE_AUTHORITY", hasCloudManageAuthority);
        if (calendarFragment == null) {
            calendarFragment = RecordCalendarFragment.newInstance(args);
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimResources.play_module_popup_window_enter, AnimResources.play_module_popup_window_exit)
                    .add(ViewIds.root_layout, calendarFragment,
                    RecordCalendarFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(calendarFragment).commitAllowingStateLoss();
        }
        // The listener is set again on every open, so a reused calendar fragment also reports
        // picks back to onDateSelected.
        calendarFragment.setOnDateSelectListener(new RecordCalendarFragment.DateSelectListener() {
            @Override
            public void onDateSelected(Calendar date) {
                BaseRecordQueryFragment.this.onDateSelected(date);
            }
        });
    }

    /**
     * Ignores a null date. It stores the date, enables the next-day arrow only for dates before
     * today, shows the date as yyyy/MM/dd, clears all rows and restarts the chain with public
     * records for that day.
     */
    protected void onDateSelected(Calendar date) {
        if (handleEmptyState()) return;
        if (date == null) {
            return;
        }
        this.calendar = date;
        LogUtil.d(tag, "Calendar" + date.get(Calendar.DAY_OF_MONTH));
        UIUtils.setEnabledEX(TimeUtils.isBeforeToday(date), nextDayView);
        String dateStr = formatDate(date);
        chooseDateView.setText(dateStr);
        if (recordAdapter != null) {
            recordAdapter.clearAll();
        }
        showProgressDialog(LayoutIds.common_progressdialog_layout);
        if (calendar != null) {
            setCalendarDayRange(calendar);
        }
        recordAdapter.setHasMore(true);
        cancelPendingQueries();
        setHasMoreRecords(false);
        isFromRefresh = true;
        queryPublicRecords(queryStartTime, queryEndTime, deviceSn, channelIndex, eventType);
    }

    /**
     * A new formatter is built on every call in the default locale, so no SimpleDateFormat
     * instance is shared between calls.
     */
    private String formatDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date date = calendar.getTime();
        return sdf.format(date);
    }

    /**
     * Shown when several selected records have download tasks. Cancel does nothing, and confirm
     * deletes the whole passed list, including the records with tasks.
     */
    private void showDeleteConflictDialog(final List<RecordInfo> records) {
        dismissDialog();
        dialog = new LCAlertDialog.Builder(getActivity())
                .setTitle(StringResourceIds.common_alert_hint)
                .setMessage(getResources().getString(StringResourceIds.play_module_delete_all_conflict))
                .setCancelButton(StringResourceIds.common_cancel, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean isChecked) {
                    }
                })
                .setConfirmButton(StringResourceIds.common_title_del, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean isChecked) {
                        deleteSelectedRecords(records);
                    }
                }).create();
        dialog.show(getFragmentManager(), null);
    }

    /**
     * Same day bounds as setCalendarDayRange, computed on a clone of getCalendar and returned
     * without touching the query window fields. Used by deleteAllCloudRecords.
     */
    private long startOfDayMillis() {
        Calendar calendar = (Calendar) getCalendar().clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long endOfDayMillis() {
        Calendar calendar = (Calendar) getCalendar().clone();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

}
