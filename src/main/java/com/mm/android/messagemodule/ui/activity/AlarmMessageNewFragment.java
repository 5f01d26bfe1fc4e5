/*
 * Shows the alarm messages of one device channel, taken from the fragment arguments, in a
 * pull-to-refresh list with event filter tabs, a date picker, read and delete actions and a talk
 * dialog. initView binds the views and creates the tab adapter and talk dialog. initData then
 * reads the arguments, finds the Device, builds the message adapter and asks the presenter for the
 * first page. The presenter reports back through the AlarmDetailView callbacks such as
 * appendAlarms, showLoadedAlarms, finishRefresh and showEmptyView, and reads its query inputs from
 * getters such as getChannelList, getDeviceId3 and getAlarmType. refreshMode decides whether an
 * empty answer wipes the list, and selectedFilter with filterList carries the chosen event tab
 * into every reload.
 */
package com.mm.android.messagemodule.ui.activity;

import router.RouteNavigator;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.mm.android.messagemodule.common.FilterEventType;
import com.mm.android.messagemodule.common.FilterType;
import com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter;
import com.mm.android.messagemodule.ui.adapter.BaseAlarmMessageNewAdapter;
import com.mm.android.messagemodule.ui.adapter.MessageTabAdapter;
import com.mm.android.messagemodule.widget.CenterLinearLayoutManager;
import com.mm.android.messagemodule.widget.SimpleDividerItemDecoration;
import com.mm.android.messagemodule.widget.TopLinearLayoutManager;
import com.mm.android.messagemodulebase.mvp.presenter.AlarmMessagePresenter;
import com.mm.android.messagemodulephone.dialog.CloudMessageSelectedDialog;
import com.mm.android.messagemodulephone.dialog.ImagePreviewDialog;
import com.mm.android.messagemodulephone.dialog.MessageCalenderDialog;
import com.mm.android.messagemodulephone.dialog.MessageFilterDialog;
import com.mm.android.messagemodulephone.dialog.FaceInfoDialog;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.dmss.permission.PermissionExCallback;
import com.mm.android.mobilecommon.dmss.permission.Permissionser;
import com.mm.android.mobilecommon.entity.arc.ArcButtonLinkVideoInfo;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.DHHelper;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.PathUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.PushMsgHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import kotlin.Unit;

import model.ChannelMessage;
import model.FaceAttributes;

import app.message.filter.MessageFilters;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.message.view.AlarmDetailPresenter;
import app.message.view.AlarmDetailView;

/**
 * T lets BaseMvpFragment expose mPresenter as an AlarmDetailPresenter subtype; initPresenter casts
 * a new AlarmMessagePresenter to it, so T must be a type that presenter really is.
 */
public class AlarmMessageNewFragment<T extends AlarmDetailPresenter> extends BaseMvpFragment<T> implements
        AlarmDetailView, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemLongClickListener {
    /**
     * Read from the from_message_playback_view argument. When true, playback of a linked channel
     * posts an EventBus event instead of opening a page, and isAlarmEnabled returns this value.
     */
    private boolean fromMessagePlaybackView;

    /**
     * Taken from the cloudDeviceType argument, -1 when absent; it feeds the event filter builders
     * and is what getPageIndex returns.
     */
    private int cloudDeviceType;
    private AlarmMessageNewAdapter alarmAdapter;
    private TextView titleCenterText;
    private String alarmId = "";
    private MessageTabAdapter tabAdapter;
    private TextView currentTimeText;
    private RecyclerView tabRecyclerView;
    /**
     * Query window kept as yyyy-MM-dd HH:mm:ss strings by updateTimeFilter; getStartTime returns
     * beginTime and getAlarmType returns endTime, so the presenter reads the window through those
     * getters.
     */
    private String beginTime = "";
    private String endTime = "";

    /**
     * Live list handed out by getChannelList. After selectFilter runs with event filtering on, it
     * holds at most one EVENT_TYPE entry plus whatever else the filter dialog returned;
     * pull-to-refresh clears it before re-adding the selected tab.
     */
    private ArrayList<ChannelMessage> filterList = new ArrayList<>();
    private String deviceType;
    /**
     * Event tab that is re-applied by selectFilter on every refresh and appended page;
     * initFilterTabs defaults it to the first tab, and onFilterSelected can set it to null.
     */
    private ChannelMessage selectedFilter;

    /**
     * Compared with the channel of incoming pushes and parsed to an int for the filter builders,
     * where a non-numeric value falls back to -1; getDeviceName returns it.
     */
    private String childId;
    private String deviceId;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView messageRecyclerView;
    private View emptyLayout;
    private ImageView errorTipImage;
    private TextView errorTipText;
    private TextView errorTipText2;

    /**
     * True means an empty answer, or finishRefresh, clears the list and shows the empty page.
     * Load-more (X9) sets it false, so an empty further page keeps the items already shown.
     */
    private boolean refreshMode = true;

    /**
     * Built in initData from the DeviceEntity stored for deviceId; stays null when the database
     * has no such entry.
     */
    private Device device;

    /**
     * Adapter position of the one expanded item, -1 for none. Expanding another item first
     * collapses this one, so at most one item stays open.
     */
    private int selectedIndex = -1;
    // talk
    private AlertDialog talkDialog;
    /**
     * Either "Listen" or "Speak". It starts as "Listen", is reset to "Listen" whenever the talk
     * dialog closes, and is changed only by showTitle.
     */
    private String talkMode = "Listen";

    /**
     * True while a mode switch is pending, so further taps on the mode button are ignored;
     * showTitle or showDeviceName clear it.
     */
    private boolean modeChanging = false;

    private ImageView rightImage;
    private ImageView rightImage2;
    private TextView currentTimeFloatText;
    private CloudMessageSelectedDialog selectedDialog;
    private View currentTimeFloatLayout;
    private APNGDrawable animDrawable;
    /**
     * Start value of the countdown. The handler takes one off per one-second tick, so 1200 gives a
     * talk session of 20 minutes before stopTalk is called.
     */
    private final int talkTimeout = 1200;
    private int talkCountdown;
    private View reminderLayout;
    private TextView allReadText;
    private ImageView allReadImage;
    /**
     * When set from the arguments, the first page load looks for the message whose id matches
     * appNotificationBean and expands it; handleNotificationSelection then clears the flag so this
     * happens once.
     */
    private boolean fromNotification = false;

    /**
     * Counts pushes for this device and channel received while the page is open; it is only ever
     * incremented.
     */
    private int newMsgNum;
    private boolean needTopMargin;
    private String childName;
    private AppNotificationBean appNotificationBean;
    /**
     * Cleared by showEmptyView and set again by appendAlarms. While false, selectFilter finishes
     * the refresh instead of putting the tab into filterList, and tab changes skip setTalkEnabled.
     */
    private boolean eventFilterEnabled = true;

    /**
     * Uses the Handler(Callback) constructor, which binds to the looper of the constructing
     * thread, so the ticks run on that thread.
     */
    public AlarmMessageNewFragment() {
        countdownHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                LogUtil.d("hsv", "mTime ==" + talkCountdown);
                // Each message 1000 is one tick. The low-power tip is redrawn, and while the count
                // is positive the next tick is queued only if the dialog is still showing; if the
                // dialog has closed, the chain stops and the count is reset.
                if (msg.what == 1000) {
                    updateLowPowerTip(talkCountdown);
                    if ((talkCountdown > 0)) {
                        if (talkDialog != null && talkDialog.isShowing()) {
                            countdownHandler.sendEmptyMessageDelayed(1000, 1000);
                        } else {
                            talkCountdown = talkTimeout;
                        }
                    } else {
                        // At zero the talk is stopped and hideEmptyView closes the dialog and
                        // resets the talk state.
                        mPresenter.stopTalk();
                        hideEmptyView();
                        talkCountdown = talkTimeout;
                    }
                    // This also runs after either reset, so the next session starts one lower, for
                    // example 1200 becomes 1199.
                    talkCountdown--;
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    /**
     * Listeners are bound again on every show so that the mode button captures the message being
     * talked on; the dialog itself is created once in initView.
     */
    private void showTalkDialog(final UniAlarmMessageInfo info) {
        if (talkDialog != null) {
            talkDialog.setOnClickListener(ViewIds.talk_dialog_close, this::onTalkDialogClose);
            talkDialog.setOnClickListener(ViewIds.change_mode_text, v -> onChangeModeClick(info, v));
            talkDialog.show();
        }
    }

    private Handler countdownHandler;


    /**
     * Callback from requestStoragePermission. With permission granted, the copy runs on ThreadPool
     * because saveMediaToAlbum does file I/O; a path with no file is skipped without feedback.
     * Returns null to satisfy the Kotlin Unit callback.
     */
    private Unit onStoragePermissionResult(String filePath, UniAlarmMessageInfo info, Boolean granted) {
        if (granted) {
            File file = new File(filePath);
            if (file.exists()) {
                ThreadPool.submit(() -> saveMediaToAlbum(info, file));
            }
        } else {
            Toast.makeText(getActivity(), StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    /**
     * Chooses the animation asset by mode. Listen and Speak each have their own, and any other
     * value, such as ChangeMode, gets the downloading asset. Every call replaces animDrawable, so
     * stopTalkAnimation only reaches the newest drawable.
     */
    private void updateTalkStatusIcon(ImageView iv, String mode) {
        String name = "common_downloading.png";
        if (TextUtils.equals(mode, "Listen")) {
            name = "common_listenning.png";
        } else if (TextUtils.equals(mode, "Speak")) {
            name = "common_speak.png";
        }
        AssetStreamLoader source = new AssetStreamLoader(mContext, name);
        animDrawable = new APNGDrawable(source);
        iv.setImageDrawable(animDrawable);
        animDrawable.setAutoPlay(false);
        animDrawable.setLoopLimit(Integer.MAX_VALUE);
        animDrawable.start();
    }

    /**
     * Day being viewed and queried. It defaults to now, can be replaced by the alarmTime argument
     * or a calendar pick, and is passed on to the playback page.
     */
    private Date alarmTime = new Date();
    /**
     * Main-looper handler used for delayed UI updates and to return from ThreadPool work to the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks RECORD_AUDIO first. Only after it is granted does the presenter open playback on the
     * channel from the message's ArcTalkBackInfo; a denial only shows a toast.
     */
    private void requestSpeak(final UniAlarmMessageInfo messageInfo) {
        Permissionser.getInstance().checkSinglePermission(getContext(), Manifest.permission.RECORD_AUDIO, new PermissionExCallback() {
            @Override
            public void onDeny(String permission, int i) {
                showToastInfo(StringResourceIds.permission_refused_tips);
            }

            @Override
            public void onGuarantee(String s, int i) {
                mPresenter.openPlayback(device, messageInfo.getArcTalkBackInfo().getChannel(), messageInfo);
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Does nothing before the first animation has been created.
     */
    private void stopTalkAnimation() {
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable.reset();
        }
    }

    /**
     * The list is emptied first so the previous tab's results vanish while the new query runs.
     * refreshMode is set to true so that an empty answer shows the empty page.
     */
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        alarmAdapter.setList(null);
        alarmAdapter.notifyDataSetChanged();
        ChannelMessage filter = tabAdapter.getItem(position);
        // Reports the chosen tab's filter type name through DHHelper before the tab is applied.
        DHHelper.uploadAlarmFilter(filter.getFilterType().name());
        selectedFilter = filter;
        selectFilter(filter);
        refreshMode = true;
        if (eventFilterEnabled) {
            mPresenter.setTalkEnabled(true);
        }
    }

    private void showSaveSuccess() {
        Toast.makeText(getActivity(), StringResourceIds.emap_save_success, Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing unless the dialog is showing. Listen and Speak set the tip, the opposite-mode
     * button label and the button colors. Any other mode means a switch is pending, and the wait
     * text is picked from the current tip.
     */
    private void updateTalkDialog(String mode) {
        if (talkDialog == null || !talkDialog.isShowing()) return;
        TextView txt = (TextView) talkDialog.getView(ViewIds.talk_tip_text);
        TextView changeText = (TextView) talkDialog.getView(ViewIds.change_mode_text);
        RelativeLayout changeLayout = (RelativeLayout) talkDialog.getView(ViewIds.rl_change_mode);
        if (TextUtils.equals(mode, "Listen")) {
            txt.setText(StringResourceIds.listen_text);
            changeText.setText(StringResourceIds.click_to_talk);
            changeText.setTextColor(getResources().getColor(ColorRes.black));
            changeLayout.setBackgroundResource(DrawableRes2.message_list_details_speakbg_n);
        } else if (TextUtils.equals(mode, "Speak")) {
            txt.setText(StringResourceIds.speak_text);
            changeText.setText(StringResourceIds.click_to_listen);
            changeText.setTextColor(getResources().getColor(ColorRes.white));
            changeLayout.setBackgroundResource(DrawableRes2.message_list_details_speakbg_h);
        } else {
            // If the tip still reads the listen text, the switch is toward speaking, so the
            // speak-wait text is shown; otherwise the listen-wait text is shown.
            if (TextUtils.equals(txt.getText(), getString(StringResourceIds.listen_text))) {
                txt.setText(StringResourceIds.connect_speak_wait);
            } else {
                txt.setText(StringResourceIds.connect_listen_wait);
            }
        }
        ImageView iv = (ImageView) talkDialog.getView(ViewIds.iv_talk_status);
        updateTalkStatusIcon(iv, mode);
    }

    /**
     * The line becomes visible only in the last 30 seconds (talkCountdown at or below 30). i, the
     * same count the handler passes, is put into the localized format string.
     */
    private void updateLowPowerTip(int i) {
        if (talkDialog != null && talkDialog.isShowing()) {
            if (getContext() == null) return;
            TextView tvLowPowerTip = (TextView) talkDialog.getView(ViewIds.tv_low_power_tip);
            if (talkCountdown <= 30) {
                tvLowPowerTip.setVisibility(View.VISIBLE);
            } else {
                tvLowPowerTip.setVisibility(View.GONE);
            }
            String strLocal = getContext().getString(StringResourceIds.talk_siren_low_power_tip);
            String strLowPowerTip = String.format(strLocal, String.valueOf(i));
            tvLowPowerTip.setText(strLowPowerTip);
        }
    }

    /**
     * setList replaces the adapter's data rather than adding to it; when isMore is true the list
     * also scrolls smoothly back to the top.
     */
    private void setListAndScroll(List<UniAlarmMessageInfo> alarmMessageInfos, boolean isMore) {
        alarmAdapter.setList(alarmMessageInfos);
        if (isMore) {
            messageRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Wraps the one message in a list and passes it to onAlarmListLoaded with false, the same call
     * onSelectedDelete uses for a multi-select delete.
     */
    private void deleteAlarmMessage(UniAlarmMessageInfo info, CommonAlertDialog dialog, int which) {
        dialog.dismiss();
        List<UniAlarmMessageInfo> infos = new ArrayList<>();
        infos.add(info);
        mPresenter.onAlarmListLoaded(false, infos);
    }

    /**
     * Passes every loaded message to onAlarmMessagesLoaded, the call also used to mark single and
     * selected messages read, then redraws and queues the all-read button update.
     */
    private void markAllRead(CommonAlertDialog dialog, int which) {
        mPresenter.onAlarmMessagesLoaded(getAlarmList());
        alarmAdapter.notifyDataSetChanged();
        scheduleAllReadUpdate();
    }

    /**
     * alarmTime and the query window are updated before refreshAlarmList so the presenter reads
     * the new beginTime and endTime through the getters. Returns null for the Kotlin Unit
     * callback.
     */
    private Unit onDateSelected(Date date) {
        alarmTime = date;
        updateDateLabels(date);
        updateTimeFilter(date);
        if (getAlarmList().size() > 0) {
            messageRecyclerView.scrollToPosition(0);
        }
        refreshMode = true;
        mPresenter.refreshAlarmList();
        return null;
    }

    /**
     * appendAlarms calls this just before showLoadedAlarms, so the 500 ms post runs after the new
     * page has been set and handleNotificationSelection can search it.
     */
    private void refreshAfterDelay() {
        LogUtil.i("blue", "Cloud dataSize1111 = " + getAlarmList().size());
        mainHandler.postDelayed(() -> handleNotificationSelection(), 500);
    }

    /**
     * Replaces filterList with the dialog's result, and the last EVENT_TYPE entry becomes the
     * selected tab. With none, selectedFilter becomes null and selectFilter returns at once, so
     * the highlighted tab is left as it was.
     */
    private Unit onFilterSelected(List<ChannelMessage> list) {
        filterList.clear();
        filterList.addAll(list);
        ChannelMessage selected = null;
        for (ChannelMessage filter : filterList) {
            if (filter.getFilterType() == FilterType.EVENT_TYPE) {
                selected = filter;
            }
        }
        selectedFilter = selected;
        selectFilter(selected);
        refreshMode = true;
        if (eventFilterEnabled) {
            mPresenter.setTalkEnabled(true);
        }
        return null;
    }

    /**
     * Stops the talk before dismissing. Unlike hideEmptyView it runs without checking whether the
     * dialog is showing; the countdown handler sees the closed dialog on its next tick and resets.
     */
    private void onTalkDialogClose(View v) {
        mPresenter.stopTalk();
        talkDialog.dismiss();
        stopTalkAnimation();
        alarmAdapter.setTalkState(false);
        talkMode = "Listen";
    }

    /**
     * Builds event tabs for cloudDeviceType and the numeric childId and hides the tab strip when
     * there are none. The first tab becomes selectedFilter but is not marked; the later
     * selectFilter call from appendAlarms or ne does the marking.
     */
    private void initFilterTabs() {
        if (getActivity() == null) {
            return;
        }

        int devId = -1;
        try {
            devId = Integer.parseInt(childId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<ChannelMessage> eventFilters = MessageFilters.buildEventFilters(getActivity(), cloudDeviceType, devId, true);
        if (eventFilters.isEmpty()) {
            tabRecyclerView.setVisibility(View.GONE);
        } else {
            tabRecyclerView.setVisibility(View.VISIBLE);
        }
        tabAdapter.setList(eventFilters);
        if (!tabAdapter.getData().isEmpty()) {
            selectedFilter = tabAdapter.getData().get(0);
        }
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onFilterItemClick(adapter, view, position));
    }


    /**
     * Runs on a ThreadPool thread. Type "01" is copied to a new .mp4 and type "02" to a new .png
     * under DCIM, each named after the current millisecond time; any other type copies nothing,
     * yet the toast is still posted.
     */
    private void saveMediaToAlbum(UniAlarmMessageInfo info, File file) {
        if (info.getFileAddrExtensionType().equalsIgnoreCase("01")) {
            String destFilePath = PathUtil.getSDcardDCIMFile(".mp4", String.valueOf(System.currentTimeMillis()));
            PathUtil.copyFile(file.getAbsolutePath(), destFilePath);
            FileUtils.saveVideoToSystemAlbum(destFilePath, getActivity());
        } else if (info.getFileAddrExtensionType().equalsIgnoreCase("02")) {
            String destFilePath = PathUtil.getSDcardDCIMFile(".png", String.valueOf(System.currentTimeMillis()));
            PathUtil.copyFile(file.getAbsolutePath(), destFilePath);
            FileUtils.saveImgToSystemAlbum(destFilePath, getActivity());
        }
        // Posted to the main handler because a Toast has to be shown from the UI thread.
        mainHandler.post(() -> showSaveSuccess());
    }

    /**
     * Flips Listen to Speak or Speak to Listen and asks the presenter to reopen live video in that
     * mode. The dialog shows the pending state until showTitle or showDeviceName clears
     * modeChanging. With any other talkMode, the requested mode is an empty string.
     */
    private void onChangeModeClick(UniAlarmMessageInfo info, View view) {
        if (modeChanging) return;
        String mode = "";
        if (TextUtils.equals(talkMode, "Listen")) {
            mode = "Speak";
        } else if (TextUtils.equals(talkMode, "Speak")) {
            mode = "Listen";
        }
        mPresenter.openLiveVideo(device.getCloudDevice(), mode, info);
        modeChanging = true;
        ImageView iv = (ImageView) talkDialog.getView(ViewIds.iv_talk_status);
        updateTalkStatusIcon(iv, "ChangeMode");
        updateTalkDialog("ChangeMode");
    }

    /**
     * Acts only once after opening from a notification. msgId stays -1 when there is no bean or
     * its id is not a number; then no item matches unless one carries id -1.
     */
    private void handleNotificationSelection() {
        LogUtil.i("blue", "Cloud dataSize2222 = " + getAlarmList().size());
        LogUtil.i("blue", "Cloud handleMessageFromNotification = " + fromNotification);
        if (!fromNotification) return;
        int selectedMsgIndex = -1;
        long msgId = -1;
        try {
            if (appNotificationBean != null) {
                msgId = Long.parseLong(appNotificationBean.getMsgId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < getAlarmList().size(); i++) {
            if (getAlarmList().get(i).getId() == msgId) {
                selectedMsgIndex = i;
                break;
            }
        }
        LogUtil.i("blue", "Cloud selectedMsgIndex = " + selectedMsgIndex);


        // The bounds check guards against a selectedIndex left over from a longer list that has
        // since been replaced.
        if (selectedIndex != -1 && selectedIndex < getAlarmList().size()) {
            //1、如果上一次选择item不为空。*
            alarmAdapter.getItem(selectedIndex).setExpand(false);
            //2、刷新上次选择的item
            alarmAdapter.notifyItemChanged(selectedIndex);
        }

        if (selectedMsgIndex != -1 && selectedMsgIndex < getAlarmList().size()) {
            //1、选择新的item,并刷视图数据、*
            messageRecyclerView.smoothScrollToPosition(selectedMsgIndex);
            // The scroll is only requested before the item is expanded and redrawn, so the list
            // moves to the item and shows it opened.
            UniAlarmMessageInfo selectItem = alarmAdapter.getItem(selectedMsgIndex);
            selectItem.setExpand(true);
            //2、刷新新的item
            alarmAdapter.notifyItemChanged(selectedMsgIndex);

            List<UniAlarmMessageInfo> infos = new ArrayList<>();
            infos.add(selectItem);
            // The opened message also goes through onAlarmMessagesLoaded, the same call Jd makes
            // when it opens an unread item.
            mPresenter.onAlarmMessagesLoaded(infos);

            //3、刷新当前选择item。
            selectedIndex = selectedMsgIndex;
        }
        // Cleared whether or not a match was found, so a later page load never jumps to the item
        // again.
        fromNotification = false;
    }

    /**
     * Callback from the selection dialog: marks the chosen messages through the presenter, redraws
     * everything and refreshes the all-read button. Returns null for Kotlin Unit.
     */
    private Unit onSelectedMarkRead(List<UniAlarmMessageInfo> data) {
        mPresenter.onAlarmMessagesLoaded(data);
        alarmAdapter.notifyDataSetChanged();
        scheduleAllReadUpdate();
        return null;
    }

    /**
     * Enabled as soon as one loaded message is not Readed, and disabled for an empty list. The
     * label is the same in both states; only clickability, text color and icon change.
     */
    private void updateAllReadButton() {
        if (getContext() == null) return;
        boolean hasUnreadMsg = false;
        for (UniAlarmMessageInfo info : getAlarmList()) {
            if (info.getReadType() != UniMessageInfo.ReadType.Readed) {
                hasUnreadMsg = true;
                break;
            }
        }
        LogUtil.i("blue", "Cloud updateAllReadBtn hasUnreadMsg = " + hasUnreadMsg);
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
     * Stores the bundle as arguments, which initData reads later; the raw type is returned, so
     * callers get no type parameter.
     */
    public static AlarmMessageNewFragment newInstance(Bundle bundle) {
        AlarmMessageNewFragment fragment = new AlarmMessageNewFragment<>();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the selected messages to the presenter's delete path with false, as deleteAlarmMessage
     * does for a single one.
     */
    private Unit onSelectedDelete(List<UniAlarmMessageInfo> data) {
        mPresenter.onAlarmListLoaded(false, data);
        return null;
    }

    /**
     * Skipped once the fragment has no activity; the dialog is attached to the child fragment
     * manager so it follows this fragment.
     */
    private void openImagePreviewPage(int position, ArrayList<String> filePath) {
        LogUtil.d("blue", "AlarmMessageNewFragment openImagePreviewPage filePath = " + filePath);
        if (mActivity == null) return;
        new ImagePreviewDialog().setPreviewData(position, filePath).show(getChildFragmentManager(), "image_preview");
    }

    /**
     * Joins name, device name, childId twice, message type, time, fixed fields and preRecordTime
     * with "::" into the same string that showAlarmDetail builds. The route is chosen by
     * useV2Playback, and deviceType is 1 for a device of the account cloud (isCloudDevice).
     */
    private void openPlaybackPage(UniAlarmMessageInfo info) {
        String tag = AlarmMessageNewActivity.useV2Playback ? "/playModule/activity/MessagePlayBackAndPreviewActivityV2" : "/playModule/activity/MessagePlayBackAndPreviewActivity";
        RouteNavigator.getInstance().build(tag).withString("msg",
                info.getName() + "::" + session.AppManager2.getDeviceManager().getMappedDeviceId(info.getDeviceId()) + "::" + info.getChildId() + "::" + info.getAlarmMessageType() + "::" + info.getTimeStr() + "::" + info.getChildId() + "::" + "2::0::0::" + "true::" + info.getPreRecordTime())
                .withSerializable("alarmTime", alarmTime)
                .withString("childId", childId)
                .withString("devSN", deviceId)
                .withBoolean("from_message_playback_view", fromMessagePlaybackView)
                .withInt("deviceType", session.AppManager2.getDeviceManager().isCloudDevice(info.getDeviceId()) ? 1 : 0)
                .navigation();
    }

    /**
     * For a cloud device of type 11 a linked channel is worked out from the alarm part of the
     * message. transfer_AlarmNet and alarmLocal messages go to the presenter, and every other
     * message opens playback for its own channel.
     */
    private void onPlaybackClick(UniAlarmMessageInfo info) {
        if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
            DeviceDao deviceDao = DeviceDao.getInstance(session.AppManager2.getAppHolder().getContext(), session.AppManager2.getUserInfo().getUsername(3));
            DeviceEntity devEntity = deviceDao.getDeviceBySN(info.getDeviceId());
            AlarmPartDao alarmPartDao = AlarmPartDao.getInstance(mActivity, session.AppManager2.getUserInfo().getUsername(3));
            AlarmPartEntity alarmPartEntity = alarmPartDao.getAlarmPartBySn(info.getSensorSN());
            if (alarmPartEntity != null) {
                ChannelDao channelDao = ChannelDao.getInstance(mActivity, session.AppManager2.getUserInfo().getUsername(3));
                // First guess, by channel id minus 1000000; the branches below keep it or replace
                // it.
                ChannelEntity chEntity = channelDao.getChannelEntityById(alarmPartEntity.getChannelId() - 1000000);
                ArcExternalInfo arcExternalInfo = alarmPartEntity.getArcExternalInfo();
                ArcButtonLinkVideoInfo buttonVideoInfo = alarmPartEntity.getButtonLinkVideoInfo();
                LogUtil.d("hsv", "buttonVideoInfo ==  " + alarmPartEntity.getButtonVideoInfo());
                ArcPartInfo arcPartInfo = alarmPartEntity.getArcPart();
                // Only the first matching branch runs: external input 1, external input 2, a first
                // button whose type equals the message type, the two named models with external
                // sensors, then the part's own linkage. The external input branches and the last
                // one look up only when the guess found nothing; the button branch always replaces
                // it.
                if (arcExternalInfo != null && info.getExChannel() == 1 && arcExternalInfo.getChannelIdOpen1()) { //外接设备一路
                    if (chEntity == null) {
                        chEntity = channelDao.getChannelEntityByNumAndDevSn(arcExternalInfo.getDeviceLinkageChannelId1(), arcExternalInfo.getDeviceLinkageDeviceID1());
                    }
                } else if (arcExternalInfo != null && info.getExChannel() == 2 && alarmPartEntity.getArcExternalInfo().getChannelIdOpen2()) {    //外接设备二路
                    if (chEntity == null) {
                        chEntity = channelDao.getChannelEntityByNumAndDevSn(arcExternalInfo.getDeviceLinkageChannelId2(), arcExternalInfo.getDeviceLinkageDeviceID2());
                    }
                } else if (buttonVideoInfo != null && buttonVideoInfo.getButtonList().size() > 0 && buttonVideoInfo.getButtonList().get(0).getChannelIdOpen() && TextUtils.equals(buttonVideoInfo.getButtonList().get(0).getType(), info.getMsgAlarmType())) {    //alarmType相同
                    chEntity = channelDao.getChannelEntityByNumAndDevSn(buttonVideoInfo.getButtonList().get(0).getDeviceLinkageChannelId(), buttonVideoInfo.getButtonList().get(0).getDeviceLinkageDeviceID());
                } else if (arcPartInfo != null && (TextUtils.equals("ARM9A4-P-W2", arcPartInfo.getModel()) || TextUtils.equals("ARM9A4-W2", arcPartInfo.getModel()))) {
                    //门磁外接设备--startChannelNoFrom1
                    int chanNo = info.getExChannel() - 1;
                    // ExChannel counts from 1, so 1 picks sensor index 0, while 0 or less makes
                    // chanNo negative and skips the lookup. The sensor must also have recording on
                    // and a non-empty linked device id.
                    if (chanNo >= 0 && arcPartInfo.getExternalSensorList().size() > chanNo && arcPartInfo.getExternalSensorList().get(chanNo).getRecordEnable() && !TextUtils.isEmpty(arcPartInfo.getExternalSensorList().get(chanNo).getDeviceLinkage().getDeviceId())) {
                        chEntity = channelDao.getChannelEntityByNumAndDevSn(arcPartInfo.getExternalSensorList().get(chanNo).getDeviceLinkage().getChannelId(), arcPartInfo.getExternalSensorList().get(chanNo).getDeviceLinkage().getDeviceId());
                    }
                } else if (alarmPartEntity.isChannelIdOpen() && chEntity == null) {
                    chEntity = channelDao.getChannelEntityByNumAndDevSn(alarmPartEntity.getDeviceLinkageChannelId(), alarmPartEntity.getDeviceLinkageDeviceID());
                }

                // Nothing happens when no channel was found or its device is missing from the
                // database.
                if (chEntity != null) {
                    DeviceEntity devLinkEntity = deviceDao.getDeviceBySN(chEntity.getDeviceSN());
                    // Inside the playback view an ALARM_MESSAGE_ITEM_CLICK event carries the
                    // target. Devices of type 5 get channel "0" in the string, others the channel
                    // number, and the device id is offset by 1000000 in both.
                    if (fromMessagePlaybackView) {
                        if ((devLinkEntity != null) && (devLinkEntity.getDeviceType() != 5)) {
                            String msg = devLinkEntity.getDeviceName() + "::" + (devLinkEntity.getId() + 1000000) + "::" + chEntity.getNum() + "::" + info.getAlarmMessageType() + "::" + info.getTimeStr();
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", msg);
                            bundle.putString("belongDeviceSN", devEntity.getSN());
                            bundle.putString("belongChannelNum", info.getChildId());
                            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                        } else if ((devLinkEntity != null) && devLinkEntity.getDeviceType() == 5) {
                            String msg = devLinkEntity.getDeviceName() + "::" + (devLinkEntity.getId() + 1000000) + "::" + "0" + "::" + info.getAlarmMessageType() + "::" + info.getTimeStr();
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", msg);
                            bundle.putString("belongDeviceSN", devEntity.getSN());
                            bundle.putString("belongChannelNum", info.getChildId());
                            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                        }
                    } else {
                        // Outside the playback view the same strings open the playback route
                        // instead; the type 5 case also passes deviceType 1.
                        if ((devLinkEntity != null) && (devLinkEntity.getDeviceType() != 5)) {
                            String msg = devLinkEntity.getDeviceName() + "::" + (devLinkEntity.getId() + 1000000) + "::" + chEntity.getNum() + "::" + info.getAlarmMessageType() + "::" + info.getTimeStr();
                            String tag = AlarmMessageNewActivity.useV2Playback ? "/playModule/activity/MessagePlayBackAndPreviewActivityV2" : "/playModule/activity/MessagePlayBackAndPreviewActivity";
                            RouteNavigator.getInstance().build(tag).withString("msg", msg)
                                    .withString("belongDeviceSN", devEntity.getSN())
                                    .withString("belongChannelNum", info.getChildId())
                                    .navigation();
                        } else if ((devLinkEntity != null) && devLinkEntity.getDeviceType() == 5) {
                            String msg = devLinkEntity.getDeviceName() + "::" + (devLinkEntity.getId() + 1000000) + "::" + "0" + "::" + info.getAlarmMessageType() + "::" + info.getTimeStr();
                            String tag = AlarmMessageNewActivity.useV2Playback ? "/playModule/activity/MessagePlayBackAndPreviewActivityV2" : "/playModule/activity/MessagePlayBackAndPreviewActivity";
                            RouteNavigator.getInstance().build(tag).withString("msg", msg)
                                    .withInt("deviceType", 1)
                                    .withString("belongDeviceSN", devEntity.getSN())
                                    .withString("belongChannelNum", info.getChildId())
                                    .navigation();
                        }
                    }
                }
            }
        } else if (info.getAlarmMessageType().equalsIgnoreCase("transfer_AlarmNet") || info.getAlarmMessageType().equalsIgnoreCase("alarmLocal")) {
            mPresenter.handleAlarmClick(info);
        } else {
            openPlaybackPage(info);
        }
    }

    private void onCloudMessageReceived(PushMsgHolder obj) {
        // Only cloud pushes whose UID and channel equal deviceId and childId are counted. The
        // banner that appears refreshes the list when tapped.
        if (obj.ismIsCloud()
                && deviceId.equals(obj.getmStrUID())
                && childId.equals(obj.getmStrChnNum())) {
            newMsgNum++;

            LogHelper.d("blue", "cloud mNewMsgNum = " + newMsgNum, null);
            if (reminderLayout != null) {
                reminderLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Sets the window from 00:00:00 to 23:59:59 of the given day; a pick at 14:30:00 still gives a
     * begin of 00:00:00. With null, the window covers today.
     */
    private void updateTimeFilter(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        date = calendar.getTime();
        // Calendar.set leaves the millisecond field as it was; the end string still reads 23:59:59
        // because the format has no milliseconds.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        Date endDate = calendar.getTime();
        beginTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
        endTime = TimeUtils.date2String(endDate, "yyyy-MM-dd HH:mm:ss");
        LogUtil.i("blue", "mBeginTime = " + beginTime + ", mEndTime = " + endTime);
        List<ChannelMessage> list = getChannelList();
        // The day is also applied to every TIME_TYPE entry in filterList so those filters match
        // the new window.
        for (ChannelMessage filter : list) {
            if (filter.getFilterType() == FilterType.TIME_TYPE) {
                MessageFilters.applyTimeRange(date, filter);
            }
        }
    }

    /**
     * Tabs are matched by key rather than identity, so a filter object from the dialog selects the
     * equal tab. All tabs are unselected first; if no key matches, nothing is highlighted and
     * filterList is left alone.
     */
    private void selectFilter(ChannelMessage filter) {
        if (filter == null) return;
        List<ChannelMessage> list = tabAdapter.getData();
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            ChannelMessage tab = list.get(i);
            tab.setSelected(false);
            if (Objects.equals(tab.getKey(), filter.getKey())) {
                position = i;
            }
        }
        if (position != -1) {
            list.get(position).setSelected(true);
            tabAdapter.notifyDataSetChanged();
            tabRecyclerView.smoothScrollToPosition(position);

            // With event filtering on, every EVENT_TYPE entry is removed before this one is added,
            // keeping one event filter. With it off, finishRefresh shows the empty page when
            // refreshMode is true.
            if (eventFilterEnabled) {
                Iterator<ChannelMessage> iterator = filterList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getFilterType() == FilterType.EVENT_TYPE) {
                        iterator.remove();
                    }
                }
                filterList.add(filter);
            } else {
                finishRefresh();
            }
        }
    }

    /**
     * Opens on alarmTime; the picked date comes back through onDateSelected.
     */
    private void showCalendarDialog() {
        new MessageCalenderDialog()
                .setInitialDate(alarmTime)
                .setDateCallback(this::onDateSelected)
                .show(getChildFragmentManager(), "calender_dialog");
    }

    /**
     * Puts the full date in the header and day with month on the floating chip, both in local
     * format; null leaves both labels unchanged.
     */
    private void updateDateLabels(Date date) {
        if (date == null) return;
        String text = TimeUtils.date2String4Local(date, "dd/MMM/yyyy");
        currentTimeText.setText(text);
        String time = TimeUtils.date2String4Local(date, "dd/MMM");
        currentTimeFloatText.setText(time);
    }

    /**
     * Returns the adapter's live list, so removeAll or clear on the result changes the adapter
     * data directly and needs a notify. Before the adapter exists, a new empty list is returned.
     */
    @Override
    public List<UniAlarmMessageInfo> getAlarmList() {
        if (alarmAdapter == null) {
            return new ArrayList<>();
        }
        return alarmAdapter.getData();
    }

    /**
     * Ends both the refresh and load-more spinners, whichever is running.
     */
    public void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Runs 100 ms later on the main thread; every call posts its own update, and each one counts
     * the current list again.
     */
    public void scheduleAllReadUpdate() {
        mainHandler.postDelayed(() -> updateAllReadButton(), 100);
    }

    /**
     * Dispatches child-view clicks by view id; the message at position is looked up up front for
     * every branch.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        UniAlarmMessageInfo alarmInfo = alarmAdapter.getItem(position);
        if (id == ViewIds.iv_arrow_top) {
            //点击展开的顶部按钮，即点击关闭展开，并且使刷新数据。
            alarmInfo.setExpand(false);
            alarmAdapter.notifyItemChanged(position);
        } else if (id == ViewIds.ll_playback_btn) {
            //播放按钮
            onPlaybackClick(alarmInfo);
        } else if (id == ViewIds.ll_speak_btn) {
            // Messages outside the time limit checked by devTimeDiff get a toast instead of the
            // permission request.
            if (TimeUtils.devTimeDiff(alarmInfo)) {
                showToastInfo(getString(StringResourceIds.out_of_time_limit));
                return;
            }
            requestSpeak(alarmInfo);
        } else if (id == ViewIds.iv_download) {
            String filePath = alarmInfo.getSaveFilePath();
            // Needs a saved local file; with an empty path the tap is ignored, and the storage
            // permission is asked before copying.
            if (getActivity() == null || TextUtils.isEmpty(filePath)) return;
            String content = String.format(getString(StringResourceIds.permission_storage_tips), UIUtils.getAppName(getActivity()));
            PermissionExtKt.requestStoragePermission(getActivity(), content, granted -> onStoragePermissionResult(filePath, alarmInfo, granted));
        } else if (id == ViewIds.ll_face_detect_result) {
            if (getActivity() == null) return;
            // Face attributes are parsed from the message type and image info, then shown through
            // FaceInfoDialog.
            FaceAttributes attributes = alarmAdapter.parseFaceAttributes(alarmInfo.getAlarmMessageType(), alarmInfo.getImageInfo());
            FaceInfoDialog.show(getActivity(), attributes);
        } else if (id == ViewIds.iv_play) {
            onPlaybackClick(alarmInfo);
        }
    }

    /**
     * A tap on an expanded item only collapses it. Otherwise an unread item is marked through the
     * presenter, the previous selection collapses, and this one expands.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        UniAlarmMessageInfo alarmInfo = alarmAdapter.getItem(position);
        if (alarmInfo.isExpand()) {  //处理点击已经展开部分
            alarmInfo.setExpand(false);
            alarmAdapter.notifyItemChanged(position);
            return;
        }

        if (alarmInfo.getReadType() != UniMessageInfo.ReadType.Readed) {
            List<UniAlarmMessageInfo> infoList = new ArrayList<>();
            infoList.add(alarmInfo);
            mPresenter.onAlarmMessagesLoaded(infoList);
            scheduleAllReadUpdate();
        }

        if (selectedIndex != -1 && selectedIndex < alarmAdapter.getData().size()) {
            //1、如果上一次选择item不为空。
            alarmAdapter.getItem(selectedIndex).setExpand(false);
            //2、刷新上次选择的item
            alarmAdapter.notifyItemChanged(selectedIndex);
        }
        //1、选择新的item,并刷视图数据、
        alarmInfo.setExpand(true);
        //2、刷新新的item
        alarmAdapter.notifyItemChanged(position);
        //3、刷新当前选择item。
        selectedIndex = position;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * A non-empty page replaces the list, shows it and allows edit mode. An empty or null page
     * goes to finishRefresh, which wipes the list only when refreshMode is true.
     */
    @Override
    public void showLoadedAlarms(List<UniAlarmMessageInfo> alarmMessageInfos, boolean isMore) {
        if ((alarmMessageInfos != null) && (alarmMessageInfos.size() > 0)) {
            messageRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new UniMessageEvent("event_message_allow_editmode"));
            setListAndScroll(alarmMessageInfos, isMore);
        } else {
            finishRefresh();
        }

        scheduleAllReadUpdate();
    }

    /**
     * Returns beginTime, the start of the query window.
     */
    @Override
    public String getStartTime() {
        return beginTime;
    }

    @Override
    public void showAlarmDetail(UniAlarmMessageInfo info,int[] linkChannelNums) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", info.getName() + "::" + session.AppManager2.getDeviceManager().getMappedDeviceId(info.getDeviceId()) + "::" + info.getChildId() + "::" + info.getAlarmMessageType() + "::" + info.getTimeStr() + "::" + info.getChildId() + "::" + "2::0::0::" + "true::" + info.getPreRecordTime());
        bundle.putSerializable("alarmTime", alarmTime);
        bundle.putString("childId", childId);
        bundle.putString("devSN", deviceId);
        bundle.putBoolean("from_message_playback_view", fromMessagePlaybackView);
        bundle.putInt("deviceType", session.AppManager2.getDeviceManager().isCloudDevice(info.getDeviceId()) ? 1 : 0);
        bundle.putIntArray("linkChannelNums", linkChannelNums);
        String tag = AlarmMessageNewActivity.useV2Playback ? "/playModule/activity/MessagePlayBackAndPreviewActivityV2" : "/playModule/activity/MessagePlayBackAndPreviewActivity";
        RouteNavigator.getInstance().build(tag)
                .with(bundle)
                .navigation();
    }

    /**
     * Same as showLoadedAlarms for a non-empty page, but an empty page leaves the list and
     * spinners untouched.
     */
    @Override
    public void showAlarmPage(List<UniAlarmMessageInfo> alarmMessageInfos, boolean isMore) {
        if ((alarmMessageInfos != null) && (alarmMessageInfos.size() > 0)) {
            messageRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new UniMessageEvent("event_message_allow_editmode"));
            setListAndScroll(alarmMessageInfos, isMore);
        }
        scheduleAllReadUpdate();
    }

    /**
     * Returns childId.
     */
    @Override
    public String getDeviceName() {
        return childId;
    }

    /**
     * Returns the live filterList, so ne clears the real filters through this getter.
     */
    @Override
    public List<ChannelMessage> getChannelList() {
        if (filterList == null) {
            return new ArrayList<>();
        }
        return filterList;
    }

    @Override
    public String getDeviceSn() {
        return deviceId;
    }

    /**
     * refreshMode false makes an empty further page keep the loaded items.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshMode = false;
        mPresenter.requestAlarmList();
    }

    /**
     * talkCountdown is not reset here, so it continues from the value set by initData or the last
     * reset; the first tick comes one second later.
     */
    @Override
    public void showAlarmDetailDialog(UniAlarmMessageInfo info) {
        showTalkDialog(info);
        updateTalkDialog(talkMode);
        alarmAdapter.setTalkState(true);
        countdownHandler.sendEmptyMessageDelayed(1000, 1000);
        updateLowPowerTip(talkCountdown);
    }

    /**
     * removeAll removes items equal to the given ones from the adapter's list. When the list ends
     * up empty, refreshMode is forced true so the empty page appears. A message center refresh is
     * then raised either way.
     */
    @Override
    public void showAlarmList(boolean succeed, List<UniAlarmMessageInfo> alarmMessageInfoList) {
        getAlarmList().removeAll(alarmMessageInfoList);
        if (getAlarmList().size() == 0) {
            refreshMode = true;
            finishRefresh();
        } else {
            alarmAdapter.notifyDataSetChanged();
            scheduleAllReadUpdate();
        }
        // 通知云消息，删除通知通知
        new MessageCenterEvent("message_center_refresh_cloud_action").notifyEvent();
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Uses views bound in initView, such as messageRecyclerView and titleCenterText, so initView
     * must already have run; without arguments nothing is set up.
     */
    @Override
    protected void initData() {
        if (getArguments() == null) return;
        // The countdown starts full for the first talk session.
        talkCountdown = talkTimeout;
        childId = getArguments().getString("childId");
        deviceId = getArguments().getString("deviceId");
        deviceType = getArguments().getString("deviceType");
        childName = getArguments().getString("childName");
        cloudDeviceType = getArguments().getInt("cloudDeviceType", -1);
        fromMessagePlaybackView = getArguments().getBoolean("from_message_playback_view");
        needTopMargin = getArguments().getBoolean("needTopMargin");
        fromNotification = getArguments().getBoolean("from_message_notification", false);
        appNotificationBean = (AppNotificationBean) getArguments().getSerializable("appNotificationBean");
        alarmId = getArguments().getString("alarm_id");
        // An alarmTime argument overrides now; a null value stored under that key falls back to
        // now.
        if (getArguments().containsKey("alarmTime")) {
            alarmTime = (Date) getArguments().getSerializable("alarmTime");
        }
        if (alarmTime == null) {
            alarmTime = new Date();
        }
        DeviceDao dao = DeviceDao.getInstance(getContext(), session.AppManager2.getUserInfo().getUsername(3));
        DeviceEntity entity = dao.getDeviceBySN(deviceId);
        if (entity != null) {
            device = entity.toDevice();
        }

        // The adapter is built with device, which is null when no database entry was found.
        alarmAdapter = new AlarmMessageNewAdapter(device);
        alarmAdapter.setOnImageClickListener(new BaseAlarmMessageNewAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int index, ArrayList<String> images) {
                openImagePreviewPage(index, images);
            }
        });

        // This fragment is registered for item, long-click and child-click callbacks on the
        // message list.
        messageRecyclerView.setAdapter(alarmAdapter);
        alarmAdapter.setOnItemClickListener(this);
        alarmAdapter.setOnItemLongClickListener(this);
        alarmAdapter.setOnItemChildClickListener(this);

        titleCenterText.setText(childName);
        // The window and filters are set before initFilterTabs and refreshAlarmList so the first
        // request reads the right beginTime, endTime and tabs.
        updateTimeFilter(alarmTime);
        updateDateLabels(alarmTime);
        initFilterTabs();

        mPresenter.refreshAlarmList();

        // Reports the All filter type for the initial unfiltered view.
        DHHelper.uploadAlarmFilter(FilterEventType.All.name());
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast to T; it only holds when T is a type AlarmMessagePresenter really is.
        mPresenter = (T) new AlarmMessagePresenter<>(this);
    }

    @Override
    protected void initView(View content) {
        emptyLayout = content.findViewById(ViewIds.empty_message_lv);
        errorTipImage = (ImageView) content.findViewById(ViewIds.error_tip_iv);
        errorTipText = (TextView) content.findViewById(ViewIds.error_tip_tv);
        errorTipText2 = (TextView) content.findViewById(ViewIds.error_tip_tv2);
        // The second tip line starts visible with the pull-to-load hint; showAlarmCount hides it
        // and the empty paths show it again.
        errorTipText2.setVisibility(View.VISIBLE);
        errorTipText2.setText(StringResourceIds.message_refresh_get_more_msg_tip);
        titleCenterText = (TextView) content.findViewById(ViewIds.tv_title_center);
        currentTimeText = (TextView) content.findViewById(ViewIds.tv_current_time);
        currentTimeFloatText = content.findViewById(ViewIds.tv_current_time_float);
        currentTimeFloatLayout = content.findViewById(ViewIds.ll_current_time_float);
        currentTimeFloatLayout.setOnClickListener(this);
        reminderLayout = content.findViewById(ViewIds.ll_message_reminder);
        reminderLayout.setOnClickListener(this);
        content.findViewById(ViewIds.iv_reminder_close).setOnClickListener(this);

        refreshLayout = (SmartRefreshLayout) content.findViewById(ViewIds.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        messageRecyclerView = (RecyclerView) content.findViewById(ViewIds.rv_alarm_message);
        messageRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Vertical list using TopLinearLayoutManager; the tabs below use CenterLinearLayoutManager
        // horizontally, which selectFilter scrolls to the chosen tab.
        messageRecyclerView.setLayoutManager(new TopLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        content.findViewById(ViewIds.iv_title_left).setOnClickListener(this);
        rightImage = (ImageView) content.findViewById(ViewIds.iv_title_right);
        rightImage.setOnClickListener(this);

        rightImage2 = (ImageView) content.findViewById(ViewIds.iv_title_right2);
        rightImage2.setOnClickListener(this);
        allReadText = content.findViewById(ViewIds.all_read_tv);
        allReadText.setOnClickListener(this);
        allReadImage = content.findViewById(ViewIds.all_read_iv);
        allReadImage.setOnClickListener(this);

        tabRecyclerView = content.findViewById(ViewIds.rv_message_tab);
        tabRecyclerView.setLayoutManager(new CenterLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        tabAdapter = new MessageTabAdapter();
        tabRecyclerView.setAdapter(tabAdapter);

        // The talk dialog is built once, full width, from the bottom and not cancelable, so it
        // closes only through the close button, hideEmptyView or the countdown.
        View view = LayoutInflater.from(mContext).inflate(LayoutResources.message_talk_dialog, null);
        talkDialog = new AlertDialog.Builder(getContext()).setContentView(view)
                .fullWidth()
                .fromBottom(true)
                .setCancelable(false)
                .create();
    }

    /**
     * Shows the no-network image with the given text only when nothing is loaded; items already
     * shown stay. Edit mode is still allowed and the spinners stop.
     */
    @Override
    public void showAlarmCount(int stringResID) {
        EventBus.getDefault().post(new UniMessageEvent("event_message_allow_editmode"));
        finishRefreshing();
        if (getAlarmList().size() == 0) {
            messageRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorTipImage.setBackgroundResource(DrawableRes2.emptypage_nonetwork);
            errorTipText.setText(stringResID);
            errorTipText2.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the spinners and forbids edit mode. Only with refreshMode true are the list cleared
     * and the empty page shown, so a failed or empty load-more keeps the items.
     */
    @Override
    public void finishRefresh() {
        finishRefreshing();
        EventBus.getDefault().post(new UniMessageEvent("event_message_forbid_editmode"));
        if (refreshMode) {
            getAlarmList().clear();
            messageRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorTipImage.setBackgroundResource(DrawableRes2.emptypage_nomessage);
            errorTipText.setText(StringResourceIds.message_message_emptymsg);
            errorTipText2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as finishRefresh, except it first turns event filtering off until appendAlarms turns it
     * back on.
     */
    @Override
    public void showEmptyView() {
        eventFilterEnabled = false;
        finishRefreshing();
        EventBus.getDefault().post(new UniMessageEvent("event_message_forbid_editmode"));
        if (refreshMode) {
            getAlarmList().clear();
            messageRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorTipImage.setBackgroundResource(DrawableRes2.emptypage_nomessage);
            errorTipText.setText(StringResourceIds.message_message_emptymsg);
            errorTipText2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns endTime, the end of the query window.
     */
    @Override
    public String getAlarmType() {
        return endTime;
    }

    /**
     * Pull-to-refresh: clears the filters, puts the selected tab back through selectFilter, hides
     * the new-message banner and loads the newest messages.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshMode = true;
        getChannelList().clear();
        selectFilter(selectedFilter);
        reminderLayout.setVisibility(View.GONE);
        mPresenter.loadMoreAlarms();
    }

    /**
     * Returns fromMessagePlaybackView.
     */
    @Override
    public boolean isAlarmEnabled() {
        return fromMessagePlaybackView;
    }

    @Override
    public void onClick(View view) {
        // Taps that UIUtils.isFastClick rejects are ignored for every button here.
        if (UIUtils.isFastClick()) return;
        int id = view.getId();
        if (id == ViewIds.iv_title_left) {
            if (getActivity() == null) return;
            getActivity().finish();
        } else if (id == ViewIds.iv_title_right) {
            if (getActivity() == null) return;
            int devId = -1;
            try {
                devId = Integer.parseInt(childId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog gets the live filterList and answers through onFilterSelected; childId is
            // parsed the same way as in initFilterTabs.
            MessageFilterDialog.show(getActivity(), cloudDeviceType,devId, alarmTime, filterList, this::onFilterSelected);
        } else if (id == ViewIds.iv_title_right2) {
            if (getActivity() == null) return;
            // The selection dialog gets the live message list; mark and delete come back through
            // onSelectedMarkRead and onSelectedDelete.
            selectedDialog = new CloudMessageSelectedDialog(getActivity(), device, getAlarmList())
                    .setMarkCallback(this::onSelectedMarkRead)
                    .setDeleteCallback(this::onSelectedDelete);
            selectedDialog.show(getChildFragmentManager(), "cloud_dialog");
        } else if (id == ViewIds.ll_current_time_float) {
            showCalendarDialog();
        } else if (id == ViewIds.all_read_tv || id == ViewIds.all_read_iv) {
            // Marking all read needs confirmation; the positive button calls markAllRead, and
            // cancel only closes the dialog.
            new CommonAlertDialog.Builder(getActivity())
                    .setMessage(StringResourceIds.msg_all_read_tip)
                    .setPositiveButton(StringResourceIds.mobile_common_confirm, this::markAllRead)
                    .setNegativeBtnTextColor(getResources().getColor(ColorRes.color_common_level2_text))
                    .setNegativeButton(StringResourceIds.common_cancel, null)
                    .setCancelable(false)
                    .show();
        } else if (id == ViewIds.iv_reminder_close) {
            reminderLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.ll_message_reminder) {
            // Scrolls to the top before autoRefresh runs the same refresh a pull would.
            if (getAlarmList().size() > 0) {
                messageRecyclerView.scrollToPosition(0);
            }
            refreshLayout.autoRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.message_module_fragment_alarm_message_new, container, false);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Events arriving while the view is not active are dropped after the base class has
        // handled them.
        if (!isViewActive()) return;
        if (event instanceof MessageCenterEvent) {
            if ("message_center_receive_action".equals(event.getCode())) {
                // The push in the bundle is handed on to onCloudMessageReceived.
                PushMsgHolder obj = (PushMsgHolder) ((MessageCenterEvent) event).getBundle().getSerializable("msgHolder");
                onCloudMessageReceived(obj);
            } else if ("message_pircam_snap_upload_status".equalsIgnoreCase(event.getCode())) {
                // Finds the first loaded message with the same event id, ignoring case, updates
                // its snap upload status and redraws only that row.
                AppNotificationBean appNotificationBean = (AppNotificationBean) ((MessageCenterEvent) event).getBundle().getSerializable("appNotificationBean");
                if (alarmAdapter != null && appNotificationBean != null) {
                    LogHelper.d("blue", "AlarmMessageFragment eventId = " + appNotificationBean.getEventId(), null);
                    List<UniAlarmMessageInfo> list = getAlarmList();
                    for (int i = 0; i < list.size(); i++) {
                        UniAlarmMessageInfo info = list.get(i);
                        if (appNotificationBean.getEventId().equalsIgnoreCase(info.getEventId())) {
                            info.setSnapUploadStatus(appNotificationBean.getSnapUploadStatus());
                            alarmAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } else if ("message_pircam_refresh_image_status".equalsIgnoreCase(event.getCode())) {
                LogUtil.i("blue", "AlarmMessageFragment MESSAGE_PIRCAM_REFRESH_IMAGE_STATUS");
                // Redraws all rows without reloading data.
                alarmAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        // Before the base onResume the adapter refreshes the device ids from its data and redraws,
        // so device changes made elsewhere show on return.
        if (alarmAdapter != null) {
            alarmAdapter.updateDeviceIdFromData();
            alarmAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Ends a mode switch without changing talkMode, redrawing the dialog for the mode already in
     * use.
     */
    @Override
    public void showDeviceName(String data) {
        updateTalkDialog(talkMode);
        modeChanging = false;
    }

    @Override
    public String getSearchText() {
        return childName;
    }

    /**
     * Closes the talk dialog and resets the talk state only if it is showing, so it is safe to
     * call when no talk is open.
     */
    @Override
    public void hideEmptyView() {
        if (talkDialog != null && talkDialog.isShowing()) {
            talkDialog.dismiss();
            stopTalkAnimation();
            alarmAdapter.setTalkState(false);
            talkMode = "Listen";
        }
    }

    /**
     * Returns cloudDeviceType.
     */
    @Override
    public int getPageIndex() {
        return cloudDeviceType;
    }

    /**
     * Commits the new talk mode, ends the pending switch and redraws the dialog for it.
     */
    @Override
    public void showTitle(String model) {
        talkMode = model;
        modeChanging = false;
        updateTalkDialog(model);
    }

    /**
     * Turns event filtering back on, stops the spinners and queues the notification jump. It then
     * re-marks the selected tab and shows the page with refreshMode true, so an empty page shows
     * the empty view.
     */
    @Override
    public void appendAlarms(List<UniAlarmMessageInfo> alarmMessageInfos, boolean isMore) {
        eventFilterEnabled = true;
        finishRefreshing();
        refreshAfterDelay();
        selectFilter(selectedFilter);
        refreshMode = true;
        showLoadedAlarms(alarmMessageInfos, isMore);
    }


    /**
     * Long-click delete, offered only when the cloud device is known and not shared (getIsShared()
     * equal to 1 blocks it). Always returns false.
     */
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (getActivity() == null) return false;
        if (device != null && device.getCloudDevice() != null) {
            if (device.getCloudDevice().getIsShared() == 1) {
                return false;
            }
            UniAlarmMessageInfo info = alarmAdapter.getItem(position);
            new CommonAlertDialog.Builder(getActivity())
                    .setMessage(StringResourceIds.common_msg_del_confirm)
                    .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> deleteAlarmMessage(info, dialog, which))
                    .setNegativeButton(StringResourceIds.common_cancel, null)
                    .setCancelable(false)
                    .show();
        }
        return false;
    }
}
