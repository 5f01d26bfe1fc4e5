/*
 * Shows the alarm message list of the message center, with a row of type tabs, pull-to-refresh, an
 * "all read" action and a popup for cancelling device alarms. The presenter loads and refreshes
 * messages and calls back into the view methods here, which filter the list, fill the adapter,
 * toggle the empty and login layouts and post mailbox red-point events. Tab changes and refreshes
 * are tied together through two tab ids: a tab tap starts a refresh whose listener records that
 * tab, and a tap made while a refresh runs is reverted to the recorded tab. Bus events reload
 * data, reset the tab on login changes, and set a pending refresh that applyGroupIndex consumes.
 */
package com.mm.android.messagemodulephone.p_center;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.AppManager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mm.android.messagemodule.phone.DevicePushActivity;
import com.mm.android.messagemodule.ui.activity.AlarmMessageActivity;
import com.mm.android.messagemodule.ui.activity.AlarmMessageNewActivity;
import com.mm.android.messagemodule.widget.SimpleDividerItemDecoration;
import com.mm.android.messagemodulebase.mvp.presenter.DeviceMessagePresenterImpl;
import com.mm.android.messagemodulephone.adapter.MessageAlarmAdapter;
import com.mm.android.messagemodulephone.p_local.MessageLocalChannelTimeActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.ralrevel.extensions.RouteBuilder;

import java.util.ArrayList;
import java.util.List;

import app.resources.R;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import message.MessageManager;

import app.message.view.PushCenterView;
import app.message.view.DeviceMessagePresenter;

import wj.MessageCancelAdapter;

/**
 * Acts as the AlarmMessageView the presenter reports to, and as the click and refresh listener for
 * its own views; every presenter call casts mPresenter to DeviceMessagePresenter.
 */
public class MessageAlarmFragment<T extends DeviceMessagePresenter> extends BaseMvpFragment<T> implements PushCenterView, View.OnClickListener, OnRefreshListener {

    private View cancelView;
    private View contentView;
    private View emptyMessageView;
    private ImageView allReadImage;
    private RecyclerView recyclerView;
    private PopupWindow cancelPopup;
    private TextView errorTipText,errorTipText2, allReadText;
    private LinearLayout noLoginLayout, contentLayout;
    private SmartRefreshLayout refreshLayout;
    private RadioGroup typeRadioGroup;
    private HorizontalScrollView typeScrollView;
    private RadioButton allRadio;
    private RadioButton cameraRadio;
    private RadioButton doorRadio;
    private RadioButton alarmRadio;
    private RadioButton accessRadio;
    private View allReadLayout;
    private MessageAlarmAdapter messageAdapter;
    private MessageCancelAdapter cancelAdapter;
    /**
     * Static, so one switch serves all instances; it picks the detail screen opened by
     * showChannelLatest and showPushMessage.
     */
    public static boolean useNewAlarmActivity = true;
    /**
     * Set through setFilterAlarmType. initView reads it once to hide the tab row and the all-read
     * bar, and filterMessages reads it to keep only call messages (true) or only non-call messages
     * (false).
     */
    private boolean filterAlarmType = false;
    /**
     * Set by a cloud refresh event or a login event, and consumed by the next applyGroupIndex,
     * which clears it and starts one auto refresh.
     */
    private boolean needRefresh = false;
    // Tab chosen last by the user, and the tab that was active when the last refresh started
    private int pendingCheckedId;
    /**
     * The chained assignment starts both ids on the all tab, so a tap during the first refresh
     * falls back to it.
     */
    private int lastCheckedId = pendingCheckedId = R.id.message_all_rb;
    /**
     * The stored index defaults to 0, so the first applyGroupIndex applies its tab unless -1
     * itself was stored.
     */
    private int lastGroupIndex = -1;

    /**
     * Starts any pending refresh first, then syncs the type tab with the drawer group index stored
     * in preferences. Index 0 checks all and scrolls to the left end, 1 checks access and scrolls
     * to the right end, 2 checks door and 3 checks alarm; any other value only records the index.
     * Checking a radio fires onTypeChecked, which loads that type.
     */
    public void applyGroupIndex() {
        if (needRefresh) {
            needRefresh = false;
            refreshLayout.autoRefresh();
        }

        int selectGroupIndex = (int) SPUtils.get("select_drawer_group_index", "drawerGroupIndex", 0);
        LogHelper.i("blue", "MessageAlarmFragment selectGroupIndex = " + selectGroupIndex, null);
        if (selectGroupIndex == lastGroupIndex) {
            return;
        }
        // The index is recorded before the null check, so a call made before initView marks it
        // applied, and a later call with the same index returns early without checking a tab.
        lastGroupIndex = selectGroupIndex;
        if (typeRadioGroup == null) {
            return;
        }
        if (selectGroupIndex == 0) {
            typeRadioGroup.check(R.id.message_all_rb);
            typeScrollView.fullScroll(View.FOCUS_LEFT);
            return;
        }
        if (selectGroupIndex == 1) {
            typeRadioGroup.check(R.id.message_access_rb);
            typeScrollView.fullScroll(View.FOCUS_RIGHT);
            return;
        }
        if (selectGroupIndex == 2) {
            typeRadioGroup.check(R.id.message_door_rb);
            return;
        }
        if (selectGroupIndex == 3) {
            typeRadioGroup.check(R.id.message_alarm_rb);
        }
    }

    /**
     * Main-thread handler that defers tab loads, runs the delayed reload after login changes and
     * stops the refresh from showEmptyState.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The isViewActive check keeps the reload posted 500 ms after a login change from reaching the
     * presenter once the view is no longer active.
     */
    private void loadDataIfActive() {
        if (isViewActive()) {
            ((DeviceMessagePresenter) this.mPresenter).loadDeviceMessages();
        }
    }

    /**
     * Maps a checked radio id to a presenter message type: all 0, camera 1, door 2, alarm 3,
     * access 4, and reports one analytics event per tab. The auto refresh starts first, and its
     * refresh callback is what copies the pending id into lastCheckedId. An unknown id only starts
     * the refresh and leaves the type unchanged.
     */
    private void loadMessagesByType(int pendingCheckedId) {
        refreshLayout.autoRefresh();
        if (pendingCheckedId == R.id.message_all_rb) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.message_alarm_all.toString());
            ((DeviceMessagePresenter) this.mPresenter).setFilterType(0);
            return;
        }
        if (pendingCheckedId == R.id.message_camera_rb) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.message_alarm_camera.toString());
            ((DeviceMessagePresenter) this.mPresenter).setFilterType(1);
            return;
        }
        if (pendingCheckedId == R.id.message_door_rb) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.message_alarm_door.toString());
            ((DeviceMessagePresenter) this.mPresenter).setFilterType(2);
            return;
        }
        if (pendingCheckedId == R.id.message_alarm_rb) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.message_alarm_gateway.toString());
            ((DeviceMessagePresenter) this.mPresenter).setFilterType(3);
        } else if (pendingCheckedId == R.id.message_access_rb) {
            ((DeviceMessagePresenter) this.mPresenter).setFilterType(4);
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.message_alarm_access.toString());
        }
    }

    /**
     * Matches the two call-related alarm types without regard to case; a null or empty type counts
     * as not a call.
     */
    private boolean isCallMessageType(String alarmType) {
        if (TextUtils.isEmpty(alarmType)) {
            return false;
        }
        return alarmType.equalsIgnoreCase("transfer_VideoTalkLog") || alarmType.equalsIgnoreCase("callBellEvent");
    }

    // On the door tab, keeps either only call messages or everything but call messages
    private List<Object> filterMessages(List<Object> allMessage) {
        // Filtering applies when the stored drawer group is 2 or the door radio is checked;
        // otherwise the list, even a null one, passes through untouched.
        int selectGroupIndex = (int) SPUtils.get("select_drawer_group_index", "drawerGroupIndex", 0);
        LogHelper.i("blue", "filterCallMessage selectGroupIndex = " + selectGroupIndex, null);
        if (selectGroupIndex != 2 && !doorRadio.isChecked()) {
            return allMessage;
        }
        List<Object> result = new ArrayList<>();
        // Past that check a null list yields an empty list, so the door path never returns null.
        if (allMessage == null) {
            return result;
        }
        boolean callMessage = filterAlarmType;
        for (int i = 0; i < allMessage.size(); i++) {
            Object message = allMessage.get(i);
            // Items of neither kind keep the empty type and so count as non-call. Example: with
            // one callBellEvent item and one item of another type, filterAlarmType true keeps only
            // the first and false keeps only the second.
            String alarmType = "";
            if (message instanceof UniChannelLatestMessageInfo) {
                alarmType = ((UniChannelLatestMessageInfo) message).getAlarmMessageType();
            } else if (message instanceof PushMsgHolder) {
                alarmType = ((PushMsgHolder) message).mStrAlarmType;
            }
            if (callMessage) {
                if (isCallMessageType(alarmType)) {
                    result.add(message);
                }
            } else if (!isCallMessageType(alarmType)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * Null-checked because refreshLayout is only assigned in initView.
     */
    private void finishRefresh() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Does the same as finishRefresh; it is reached through the runnable that showEmptyState
     * posts.
     */
    private void stopRefresh() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Built once from initData, so mPresenter must already exist. The adapter starts with the
     * presenter's device list, and onClick reloads that list each time the popup opens.
     */
    private void initCancelPopup() {
        View localAlarmCancelView = View.inflate(getActivity(), R.layout.message_module_menu_alarm_cancle, null);
        ListView cancelListView = (ListView) localAlarmCancelView.findViewById(R.id.alarmcancel_list);
        // Tapping the popup's root view, outside the list rows, closes it.
        localAlarmCancelView.findViewById(R.id.alarmcancel_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageAlarmFragment.this.dismissCancelPopup(view);
            }
        });
        this.cancelAdapter = new MessageCancelAdapter(getActivity(), ((DeviceMessagePresenter) this.mPresenter).getDeviceList());
        cancelListView.setAdapter(this.cancelAdapter);
        cancelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                MessageAlarmFragment.this.onCancelItemClick(adapterView, view, position, id);
            }
        });
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.cancelPopup = new PopupWindow(localAlarmCancelView, -1, -2);
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it; focusable lets the popup take key events such as back.
        this.cancelPopup.setBackgroundDrawable(new BitmapDrawable());
        this.cancelPopup.setOutsideTouchable(true);
        this.cancelPopup.setFocusable(true);
    }

    /**
     * Only ends the refresh animation, on the UI thread, and leaves the adapter data as it is;
     * returns quietly when the fragment is detached.
     */
    @Override
    public void clearList() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageAlarmFragment.this.finishRefresh();
            }
        });
    }

    @Override
    public void showChannelCount(int nCount) {
    }

    /**
     * Opens the channel alarm detail for a latest-message entry. The device is looked up by serial
     * in the current user's DeviceDao. For device type 11 the channel and child names come from
     * the stored device name, otherwise from the message name. cloudDeviceType is added only when
     * the device is found.
     */
    @Override
    public void showChannelLatest(UniChannelLatestMessageInfo messageInfo) {
        Intent intent = new Intent();
        if (useNewAlarmActivity) {
            intent.setClass(getActivity(), AlarmMessageNewActivity.class);
        } else {
            intent.setClass(getActivity(), AlarmMessageActivity.class);
        }
        intent.putExtra("childId", messageInfo.getChildId());
        intent.putExtra("deviceId", messageInfo.getDeviceId());
        intent.putExtra("time", messageInfo.getTime());
        DeviceEntity deviceEntity = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getUserProvider().getUsername(3)).getDeviceBySN(messageInfo.getDeviceId());
        if (deviceEntity == null || deviceEntity.getDeviceType() != 11) {
            intent.putExtra("channelName", messageInfo.getName());
            intent.putExtra("childName", messageInfo.getName());
        } else {
            intent.putExtra("channelName", deviceEntity.getDeviceName());
            intent.putExtra("childName", deviceEntity.getDeviceName());
        }
        if (deviceEntity != null) {
            intent.putExtra("cloudDeviceType", deviceEntity.getDeviceType());
        }
        // deviceType defaults to the message's apType and becomes BoxChild when the device
        // provider reports a BOX device and the child id is not "0"; a BusinessException from the
        // lookup is printed and leaves apType in place.
        String deviceType = messageInfo.getApType();
        try {
            UniDeviceInfo deviceInfo = AppManager2.getDeviceProvider().getDeviceInfoBySnCode(messageInfo.getDeviceId());
            if (deviceInfo != null && UniDeviceInfo.DeviceType.BOX == deviceInfo.getType() && !messageInfo.getChildId().equals("0")) {
                deviceType = UniChannelLatestMessageInfo.ChildType.BoxChild.name();
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
    }

    @Override
    public void showTotalCount(int nCount) {
        this.cancelView.setVisibility(nCount);
    }

    /**
     * The flag means the list has messages: true hides the empty view and false shows it.
     */
    public void setEmptyVisible(boolean hasMessages) {
        this.emptyMessageView.setVisibility(hasMessages ? View.GONE : View.VISIBLE);
    }

    public void setHasFilteredMessages(boolean hasFilteredMessages) {
    }

    public void setFilterAlarmType(boolean filterAlarmType) {
        this.filterAlarmType = filterAlarmType;
    }

    /**
     * Expects at least four entries, in the order camera, door, alarm, access; a shorter array
     * throws ArrayIndexOutOfBoundsException. The all tab is never hidden here.
     */
    public void updateTypeTabVisibility(boolean[] tabVisibility) {
        boolean show0 = tabVisibility[0];
        boolean show1 = tabVisibility[1];
        boolean show2 = tabVisibility[2];
        boolean show3 = tabVisibility[3];
        this.cameraRadio.setVisibility(show0 ? View.VISIBLE : View.GONE);
        this.doorRadio.setVisibility(show1 ? View.VISIBLE : View.GONE);
        this.alarmRadio.setVisibility(show2 ? View.VISIBLE : View.GONE);
        this.accessRadio.setVisibility(show3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the presenter type directly, without checking a radio or starting a refresh; does
     * nothing before initPresenter.
     */
    public void selectMessageType(int type) {
        if (this.mPresenter != null) {
            ((DeviceMessagePresenter) this.mPresenter).setFilterType(type);
        }
    }

    private void dismissCancelPopup(View v) {
        this.cancelPopup.dismiss();
    }

    /**
     * The adapter item at the tapped position is handed to the presenter unchanged, and the popup
     * stays open.
     */
    private void onCancelItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object device = this.cancelAdapter.getItem(position);
        ((DeviceMessagePresenter) this.mPresenter).cancelDeviceAlarm(device);
    }

    /**
     * Ignores a fast double tap, then passes only the position; the presenter resolves which item
     * it is.
     */
    private void onMessageItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LogHelper.d("blue", "click item = " + position, null);
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        ((DeviceMessagePresenter) this.mPresenter).onItemClick(position);
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    private boolean onMessageItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LogHelper.d("blue", "long click item = " + position, null);
        ((DeviceMessagePresenter) this.mPresenter).onItemLongClick(position);
        return false;
    }

    /**
     * A tap made while a refresh runs is reverted by re-checking lastCheckedId. That re-check
     * fires this listener once more with lastCheckedId, and after that the group already holds the
     * id and stays quiet. Example: all tab active, refresh running, user taps camera;
     * pendingCheckedId becomes camera, then the re-check sets it back to all. Otherwise the load
     * is posted, so it runs after the check-change dispatch has finished.
     */
    private void onTypeChecked(RadioGroup group, int checkedId) {
        LogHelper.i("blue", "refresh state = " + this.refreshLayout.getState().name(), null);
        this.pendingCheckedId = checkedId;
        if (this.refreshLayout.getState() == RefreshState.Refreshing) {
            this.typeRadioGroup.check(this.lastCheckedId);
        } else {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageAlarmFragment.this.loadMessagesByType(checkedId);
                }
            }, 0L);
        }
    }

    @Override
    public void showPushCenterMessage(UniPushCenterMessageInfo messageInfo, boolean hasMessage) {
        // Maps each message kind to a badge method, passing 0 when there are messages and 8
        // otherwise; those methods treat 0 as show. Example: SystemMessage with hasMessage true
        // calls showTabIndex(0), which posts is_show true for system_msg.
        switch (messageInfo.mMsgType) {
            case UserPushMessage:
                showUnreadBadge(hasMessage ? 0 : 8);
                break;
            case SystemMessage:
                showTabIndex(hasMessage ? 0 : 8);
                break;
            case FaultOperateMessage:
                int nCount = hasMessage ? 0 : 8;
                setUnreadCount(nCount);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPushCenterCount(int nCount) {
    }

    /**
     * Posts a mailbox red-point event for personal messages, and any value other than 0 hides the
     * dot. showTabIndex and setUnreadCount post the same event code and differ only in msg_type.
     */
    @Override
    public void showUnreadBadge(int unReadMail) {
        Bundle messageBundle = new Bundle();
        messageBundle.putString("msg_type", "person_msg");
        messageBundle.putBoolean("is_show", unReadMail == 0);
        new MessageCenterEvent("message_center_mailbox_red_point", messageBundle).notifyEvent(true);
    }

    @Override
    public void showTabIndex(int unReadMsg) {
        Bundle messageBundle = new Bundle();
        messageBundle.putString("msg_type", "system_msg");
        messageBundle.putBoolean("is_show", unReadMsg == 0);
        new MessageCenterEvent("message_center_mailbox_red_point", messageBundle).notifyEvent(true);
    }

    @Override
    public void setUnreadCount(int count) {
        Bundle messageBundle = new Bundle();
        messageBundle.putString("msg_type", "break_msg");
        messageBundle.putBoolean("is_show", count == 0);
        new MessageCenterEvent("message_center_mailbox_red_point", messageBundle).notifyEvent(true);
    }

    /**
     * Always reports tab 0.
     */
    @Override
    public int getSelectedTab() {
        return 0;
    }

    /**
     * The index is ignored; this only reapplies tab visibility from MessageManager.
     */
    @Override
    public void selectTab(int index) {
        boolean[] config = MessageManager.getInstance().getTabVisibility();
        updateTypeTabVisibility(config);
    }

    @Override
    public void showPushMessage(PushMsgHolder pushMsg, String deviceName) {
        String strUID = pushMsg.getmStrUID();
        String strChannel = pushMsg.getmStrChnNum();
        // Stays -1 when the date string does not parse in the yyyy-MM-dd HH:mm:ss pattern, and the
        // screen opens anyway.
        long time = -1;
        try {
            time = TimeUtils.stringToDate(pushMsg.mStrDateTime, "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        if (useNewAlarmActivity) {
            intent.setClass(getActivity(), AlarmMessageNewActivity.class);
        } else {
            intent.setClass(getActivity(), MessageLocalChannelTimeActivity.class);
        }
        intent.putExtra("uid", strUID);
        intent.putExtra("channelNum", strChannel);
        intent.putExtra("channelName", deviceName);
        intent.putExtra("time", time);
        startActivity(intent);
    }

    /**
     * filterMessages runs first, so the empty view, the all-read bar and the adapter all see the
     * filtered list. A null result from the pass-through path leaves the adapter's old data and
     * shows the empty view.
     */
    @Override
    public void showPushList(List<Object> listMsg) {
        hideProgressDialog();
        List<Object> messages = filterMessages(listMsg);
        setHasFilteredMessages(messages != null && messages.size() > 0);
        setEmptyVisible(messages != null && messages.size() > 0);
        updateAllReadState();
        if (messages != null) {
            this.messageAdapter.setList(messages);
            // Scrolls back to the top after each new list.
            this.recyclerView.smoothScrollToPosition(0);
        }
        updateLoginState();
    }

    /**
     * With zero unread messages, the all-read text is greyed, made unclickable and shown with the
     * cleared icon; otherwise it is clickable with the normal icon. The getContext check covers
     * getResources, which throws while the fragment is detached.
     */
    public void updateAllReadState() {
        if (getContext() == null) {
            return;
        }
        if (MessageManager.getInstance().getUnreadCount() == 0) {
            this.allReadText.setClickable(false);
            this.allReadText.setTextColor(getResources().getColor(R.color.color_common_level2_text));
            this.allReadText.setText(getString(R.string.msg_all_read));
            this.allReadImage.setImageResource(R.drawable.message_list_clear_n);
            return;
        }
        this.allReadText.setClickable(true);
        this.allReadText.setTextColor(getResources().getColor(R.color.color_common_btn_message_text3_n));
        this.allReadText.setText(getString(R.string.msg_all_read));
        this.allReadImage.setImageResource(R.drawable.icon_mark_all_read_normal);
    }

    /**
     * The presenter keeps this fragment as its view; every later call casts mPresenter to
     * DeviceMessagePresenter.
     */
    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new DeviceMessagePresenterImpl<>(this, getActivity());
    }

    /**
     * Uses recyclerView, so initView must have run first. Order matters: bundle arguments reach
     * the presenter before its initData, the adapter is attached before bindAdapter hands it to
     * the presenter, and initCancelPopup reads the presenter's device list.
     */
    @Override
    protected void initData() {
        ((DeviceMessagePresenter) this.mPresenter).dispatchBundleData(getArguments());
        this.messageAdapter = new MessageAlarmAdapter();
        this.messageAdapter.setOnItemClickListener((adapter, view, position) -> onMessageItemClick(adapter, view, position));
        this.messageAdapter.setOnItemLongClickListener((adapter, view, position) -> onMessageItemLongClick(adapter, view, position));
        this.recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.messageAdapter);
        ((DeviceMessagePresenter) this.mPresenter).initData();
        ((DeviceMessagePresenter) this.mPresenter).setAlarmAdapter(this.messageAdapter);
        initCancelPopup();
        updateAllReadState();
    }

    /**
     * Binds views and listeners. filterAlarmType is read only here, so setFilterAlarmType changes
     * the tab row and the all-read bar only if it is called before the view is created.
     */
    @Override
    protected void initView(View view) {
        this.cancelView = view.findViewById(R.id.alarm_cancle);
        this.cancelView.setOnClickListener(this);
        view.findViewById(R.id.title_left_image).setOnClickListener(this);
        this.contentView = view.findViewById(R.id.content);
        this.emptyMessageView = view.findViewById(R.id.empty_message_lv);
        this.errorTipText = (TextView) view.findViewById(R.id.error_tip_tv);
        this.errorTipText2 = (TextView) view.findViewById(R.id.error_tip_tv2);
        this.noLoginLayout = (LinearLayout) view.findViewById(R.id.no_login_ll);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.content_ll);
        this.allReadLayout = view.findViewById(R.id.all_read_ll);
        this.allReadText = (TextView) view.findViewById(R.id.all_read_tv);
        this.allReadText.setOnClickListener(this);
        this.allReadImage = (ImageView) view.findViewById(R.id.all_read_iv);
        view.findViewById(R.id.login_now_tv).setOnClickListener(this);
        view.findViewById(R.id.sign_in_tv).setOnClickListener(this);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        this.refreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, so only the pull-down refresh is used.
        this.refreshLayout.setEnableAutoLoadMore(false);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setReboundInterpolator(new LinearInterpolator());
        this.typeScrollView = (HorizontalScrollView) view.findViewById(R.id.message_type_scroll_view);
        this.allRadio = (RadioButton) view.findViewById(R.id.message_all_rb);
        this.cameraRadio = (RadioButton) view.findViewById(R.id.message_camera_rb);
        this.doorRadio = (RadioButton) view.findViewById(R.id.message_door_rb);
        this.alarmRadio = (RadioButton) view.findViewById(R.id.message_alarm_rb);
        this.accessRadio = (RadioButton) view.findViewById(R.id.message_access_rb);
        this.typeRadioGroup = (RadioGroup) view.findViewById(R.id.message_type_rg);
        this.typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                MessageAlarmFragment.this.onTypeChecked(radioGroup, i);
            }
        });
        if (this.filterAlarmType) {
            this.typeScrollView.setVisibility(View.GONE);
            this.allReadLayout.setVisibility(View.GONE);
        } else {
            this.typeScrollView.setVisibility(View.VISIBLE);
            this.allReadLayout.setVisibility(View.VISIBLE);
        }
        // The first error tip is hidden, and the second always shows the pull-to-load hint.
        this.errorTipText.setVisibility(View.GONE);
        this.errorTipText2.setVisibility(View.VISIBLE);
        this.errorTipText2.setText(R.string.message_refresh_get_more_msg_tip);
    }

    /**
     * Called by the refresh layout for a pull or an autoRefresh. Copying pendingCheckedId here
     * makes the tab active when the refresh started the one onTypeChecked falls back to.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        LogHelper.d("blue", "smart onRefresh", null);
        this.lastCheckedId = this.pendingCheckedId;
        ((DeviceMessagePresenter) this.mPresenter).refreshDevices();
    }

    /**
     * Ignores fast double taps. The cancel button shows the popup at the bottom of contentView
     * (gravity 80 is BOTTOM) and then reloads its device list; the sign-up route needs a live
     * activity.
     */
    @Override
    public void onClick(View view) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.title_left_image) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DevicePushActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
            return;
        }
        if (id == R.id.alarm_cancle) {
            this.cancelPopup.showAtLocation(this.contentView, Gravity.BOTTOM, 0, 0);
            this.cancelAdapter.updateDevices(((DeviceMessagePresenter) this.mPresenter).getDeviceList());
            return;
        }
        if (id == R.id.login_now_tv) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.message_center_login.toString());
            openLoginOrSignUp();
        } else if (id == R.id.sign_in_tv) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                RouteBuilder.build("/UserModule/activity/SignUpActivity").navigation(activity);
            }
        } else if (id == R.id.all_read_tv) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.message_all_read.toString());
            new CommonAlertDialog.Builder(getActivity()).setMessage(R.string.msg_all_read_tip).setPositiveButton(R.string.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dlg, int which) {
                    ((DeviceMessagePresenter) MessageAlarmFragment.this.mPresenter).markAllRead();
                }
            }).setNegativeBtnTextColor(getResources().getColor(R.color.color_common_level2_text)).setNegativeButton(R.string.common_cancel, null).setCancelable(false).show();
        }
    }

    /**
     * The login mode is set before the activity check, so it changes even when navigation is
     * skipped; 101 is chosen when the config provider reports alternate login, 100 otherwise.
     */
    private void openLoginOrSignUp() {
        if (AppManager2.getConfigProvider().isAlternateLogin()) {
            AppManager2.getAppProvider().setLoginMode(101);
        } else {
            AppManager2.getAppProvider().setLoginMode(100);
        }
        if (this.mActivity == null) {
            return;
        }
        RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(this.mActivity);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_module_message_alarm_fragment, container, false);
    }

    /**
     * Only logs, and only when the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogHelper.d("blue", "onHiddenChanged hidden = " + hidden, null);
        }
    }

    /**
     * refreshLayout is assigned in initView; when it is present, autoRefresh triggers onRefresh
     * and so the first load.
     */
    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Events are dropped while the view is inactive. The refresh and receive codes re-run the
     * presenter's initData; the cloud code refreshes and sets needRefresh, so the next
     * applyGroupIndex pulls once more.
     */
    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        if (!isViewActive()) {
            return;
        }
        if (baseEvent instanceof MessageCenterEvent) {
            if ("message_center_refresh_action".equals(baseEvent.getCode())) {
                LogHelper.d("blue", "MESSAGE_CENTER_REFRESH_ACTION", null);
                ((DeviceMessagePresenter) this.mPresenter).initData();
                return;
            } else if ("message_center_receive_action".equals(baseEvent.getCode())) {
                LogHelper.d("blue", "MESSAGE_CENTER_RECEIVE_ACTION", null);
                ((DeviceMessagePresenter) this.mPresenter).initData();
                return;
            } else {
                if ("message_center_refresh_cloud_action".equals(baseEvent.getCode())) {
                    LogHelper.d("blue", "MESSAGE_CENTER_REFRESH_CLOUD_ACTOIN", null);
                    ((DeviceMessagePresenter) this.mPresenter).refreshDevices();
                    this.needRefresh = true;
                    return;
                }
                return;
            }
        }
        // On login, logout or auth error, the refresh stops, the fallback tab resets to all, and
        // the all radio is clicked, which checks it and goes through onTypeChecked; after 500 ms
        // data reloads if the view is still active. Only a login also sets needRefresh.
        if ((baseEvent instanceof LogoutSuccessEvent) || (baseEvent instanceof LoginSuccessEvent) || (baseEvent instanceof AuthErrorEvent)) {
            showEmptyState();
            this.lastCheckedId = R.id.message_all_rb;
            this.allRadio.performClick();
            if (baseEvent instanceof LoginSuccessEvent) {
                this.needRefresh = true;
            }
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageAlarmFragment.this.loadDataIfActive();
                }
            }, 500L);
            return;
        }
        // Any of the listed new-message codes refreshes the push-center counts when logged in;
        // other codes of this event class are ignored.
        if (baseEvent instanceof UniMessageEvent) {
            switch (baseEvent.getCode()) {
                case "event_message_new_break_message":
                case "event_message_new_nice_day":
                case "event_message_new_system_message":
                case "event_message_new_personal_message":
                case "event_message_new_lechange_message":
                case "event_message_new_video_message":
                    if (AppManager2.getAccountProvider().isLogin()) {
                        ((DeviceMessagePresenter) this.mPresenter).refreshPushCenterMessages();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
        // Any remaining event with the device_snapshot_action code is cast to
        // DeviceManagerCommonEvent and must carry an ip string.
        if (!"device_snapshot_action".equalsIgnoreCase(baseEvent.getCode()) || this.messageAdapter == null) {
            return;
        }
        LogHelper.d("blue", "MessageCenterFragment DEVICE_SNAPSHOT_ACTION", null);
        // Clears both image caches and redraws the list for each push message whose device IP
        // matches the event's, so several matches repeat the clear.
        for (Object item : this.messageAdapter.getData()) {
            if (item instanceof PushMsgHolder) {
                Device device = DeviceManager.instance().getDeviceByUID(((PushMsgHolder) item).getmStrUID());
                if (device != null) {
                    LogHelper.d("blue", "MessageCenterFragment DEVICE_SNAPSHOT_ACTION2", null);
                    DeviceManagerCommonEvent deviceCommonEvent = (DeviceManagerCommonEvent) baseEvent;
                    Bundle date = deviceCommonEvent.getBundle();
                    String ip = date.getString("ip");
                    if (device.getIp().equalsIgnoreCase(ip)) {
                        LogHelper.d("blue", "MessageCenterFragment DEVICE_SNAPSHOT_ACTION3", null);
                        ImageLoader.getInstance().clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        this.messageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Posted to the main handler so the presenter can call it from any thread; it only stops the
     * refresh indicator.
     */
    @Override
    public void showEmptyState() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                MessageAlarmFragment.this.stopRefresh();
            }
        });
    }

    /**
     * Re-checks the login state on each resume and lets the adapter refresh its items; the two log
     * lines print needRefresh without changing it.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogHelper.d("blue", "onResume1 = " + this.needRefresh, null);
        LogHelper.d("blue", "onResume2 = " + this.needRefresh, null);
        updateLoginState();
        if (this.messageAdapter != null) {
            this.messageAdapter.reloadDaos();
        }
    }

    /**
     * When logged in, the content shows. When logged out, the content still shows if
     * MessageManager holds cached messages, and the login prompt shows only when that cache is
     * empty.
     */
    private void updateLoginState() {
        LogHelper.d("blue", "ProviderManager.getAccountProvider().isLogin() = " + AppManager2.getAccountProvider().isLogin(), null);
        if (AppManager2.getAccountProvider().isLogin()) {
            this.contentLayout.setVisibility(View.VISIBLE);
            LogHelper.d("blue", "contentLLView visible = " + this.contentLayout.getVisibility(), null);
            this.noLoginLayout.setVisibility(View.GONE);
            return;
        }
        LogHelper.d("blue", "MessageShowCache.newInstance().getMessageList().size() = " + MessageManager.getInstance().getMessageList().size(), null);
        if (MessageManager.getInstance().getMessageList().size() == 0) {
            this.contentLayout.setVisibility(View.GONE);
            this.noLoginLayout.setVisibility(View.VISIBLE);
        } else {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.noLoginLayout.setVisibility(View.GONE);
        }
    }
}
