/*
 * Shows the signed-in user's push messages in a pull-to-refresh list and routes a tapped message
 * to its detail screen. A pull, autoRefresh(), reloadMessages() or a refresh event sets refreshing
 * to true before calling the presenter, so the page that comes back replaces the adapter data.
 * Load-more sets refreshing to false, so the page is appended instead. newMessageCount feeds the
 * "new messages" banner and is reset on every refresh. initView must run before initData, because
 * the adapter is attached to listView there. A tap first queries the message service and only then
 * picks a screen from the message's type and subtype.
 */
package com.mm.android.messagemodule.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import session.AppManager2;

import com.mm.android.messagemodulebase.mvp.presenter.MessagePresenter;
import com.mm.android.messagemodulebase.viewmodel.MessageCenterViewModel;
import com.mm.android.messagemodulebase.viewmodel.MessageReadResult;
import com.mm.android.messagemodulephone.p_detail.ApplyPermissionDetailActivity;
import com.mm.android.messagemodulephone.p_detail.DepositMessageDetailActivity;
import com.mm.android.messagemodulephone.p_detail.DeviceWebJumpActivity;
import com.mm.android.messagemodulephone.p_detail.UnBindDeviceMessageDetailActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import alarm.PersonalMessageAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import mark.AlarmMarkHelper;

import app.message.view.PushSettingPresenter;
import app.message.view.SystemMessageView;

public class PersonalMessageFragment2 extends BaseMvpFragment<PushSettingPresenter> implements SystemMessageView, AdapterView.OnItemClickListener, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Backing list given to the adapter in initData; later pages change the list only through the
     * adapter's replaceData and addData.
     */
    private final List<UniUserPushMessageInfo> messageList = new ArrayList<>();

    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private PersonalMessageAdapter adapter;
    private LinearLayout nullMessageLayout;
    private ImageView errorTipImage;
    private TextView errorTipText;
    private TextView errorTipText2;
    private TextView unknownMessageNum;
    private View unknownNewLayout;
    /**
     * Counts new-message events since the last refresh; for example, three events with no refresh
     * show 3 in the banner text.
     */
    private int newMessageCount;
    /**
     * True means the next page replaces the list, false means it is appended. It starts true so
     * the first autoRefresh reply in initData replaces the empty list.
     */
    private boolean refreshing = true;

    private MessageCenterViewModel viewModel;

    private void resetNewMessageTip() {
        // The banner is hidden before the count is zeroed, so its text still shows the old count
        // while it is invisible; addNewMessage rewrites the text before showing it again.
        setNewMessageTipVisibility(View.GONE);
        newMessageCount = 0;
    }

    /**
     * 解析出消息的msgSubType
     */
    private String parseMsgSubType(String content) {
        // Returns "" when content is not valid JSON or lacks the key, so the callers'
        // equalsIgnoreCase checks simply fail and routing falls through to later branches.
        String type = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            type = jsonObject.optString("msgSubType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 解析出消息的msgType
     */
    private String parseMsgType(String content) {
        // Same fallback to "" as parseMsgSubType; each call parses the content again.
        String type = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            type = jsonObject.optString("msgType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    private void addNewMessage() {
        // The count is raised before the text is formatted, so the first event shows 1.
        newMessageCount++;
        setNewMessageTipVisibility(View.VISIBLE);
    }

    private void setNewMessageTipVisibility(int status) {
        // getString needs an attached fragment, so the update is skipped while the activity is
        // missing or finishing; the views are null-checked because events can arrive before
        // initView.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (null != unknownMessageNum) {
            unknownMessageNum.setText(String.format(getString(StringResourceIds.message_message_list_newmsgandclickedupdate), newMessageCount));
        }
        if (null != unknownNewLayout) {
            unknownNewLayout.setVisibility(status);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        //加载更多
        refreshing = false;
        // The flag is cleared before the request so that showUserMessages appends the reply rather
        // than replacing the list.
        mPresenter.loadPushSetting();
    }

    @Override
    public void showUserMessages(List<UniUserPushMessageInfo> messages) {
        // Both indicators are ended whichever gesture started the load; the refresh header closes
        // after a 200 ms delay.
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore();
        listView.setVisibility(View.VISIBLE);
        nullMessageLayout.setVisibility(View.GONE);
        // A non-empty page replaces or extends the list; a null or empty page goes to
        // stopRefreshing, which shows the empty layout only in refresh mode, so an empty load-more
        // keeps the current rows.
        if (messages != null && messages.size() > 0) {
            if (refreshing) {
                adapter.replaceData(messages);
            } else
                adapter.addData(messages);
            adapter.notifyDataSetChanged();
            //标记最新一条消息为已读
            if (messages.size() > 0) {
                // The first entry of the received page is marked read, not the head of the whole
                // list, even when this page was appended.
                UniMessageInfo messageInfo = messages.get(0);
                AlarmMarkHelper.markRead(UniMessageInfo.MsgType.UserPushMessage.name(), messageInfo.getId(), AppManager2.accountService().getUserId());
            }
        } else {
            stopRefreshing();
        }
    }

    @Override
    protected void initData() {
        adapter = new PersonalMessageAdapter(LayoutResources.message_module_listitem_person_msg, messageList, getActivity());
        listView.setAdapter(adapter);
        // autoRefresh fires onRefresh, which resets the banner and asks the presenter for the
        // first page.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initPresenter() {
        // The presenter is built with this fragment as its view, so its replies come back through
        // showUserMessages, showMessageCount and stopRefreshing.
        mPresenter = new MessagePresenter<>(this);
    }

    @Override
    protected void initView(View view) {
        nullMessageLayout = (LinearLayout) view.findViewById(ViewIds.null_message_lv);
        errorTipImage = (ImageView) view.findViewById(ViewIds.error_tip_iv);
        errorTipText = (TextView) view.findViewById(ViewIds.error_tip_tv);
        errorTipText2 = (TextView) view.findViewById(ViewIds.error_tip_tv2);
        // The second error line is made visible from the start; stopRefreshing shows it again each
        // time the empty layout appears.
        if (null != errorTipText2) {
            errorTipText2.setVisibility(View.VISIBLE);
        }
        refreshLayout = (SmartRefreshLayout) view.findViewById(ViewIds.refresh_layout);
        listView = (ListView) view.findViewById(ViewIds.list_view);
        unknownMessageNum = (TextView) view.findViewById(ViewIds.unknow_message_num);
        unknownNewLayout = view.findViewById(ViewIds.unknow_new_layout);
        // A cache colour hint of 0 keeps the list from drawing a solid colour behind rows while
        // scrolling.
        listView.setCacheColorHint(0);
        listView.setDivider(new ColorDrawable());
        listView.setOnItemClickListener(this);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), DrawableRes2.common_dividerline, null);
        listView.setDivider(drawable);
        // The height is set after setDivider because ListView takes the divider height from the
        // drawable when a divider is set.
        listView.setDividerHeight(1);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setReboundDuration(100);

        // The dismiss button and the banner both use this fragment as their click listener;
        // onClick tells them apart by view id.
        view.findViewById(ViewIds.dissmiss).setOnClickListener(this);
        unknownNewLayout.setOnClickListener(this);
    }

    @Override
    public void showMessageCount(int count) {
        // Switches to the empty layout and puts count into errorTipText, ending both refresh
        // indicators first.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh(200);
        listView.setVisibility(View.GONE);
        nullMessageLayout.setVisibility(View.VISIBLE);
        errorTipText.setText(count);
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefreshing() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh(200);
        // Only a failed or empty refresh hides the list; a failed load-more leaves the rows that
        // are already shown.
        if (refreshing) {
            listView.setVisibility(View.GONE);
            nullMessageLayout.setVisibility(View.VISIBLE);
            errorTipText2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        resetNewMessageTip();
        // The flag is set before the presenter call so that the reply replaces the list instead of
        // being appended.
        refreshing = true;
        mPresenter.savePushSetting();
    }

    public void reloadMessages(boolean force) {
        // Takes the same steps as onRefresh, but without the pull-to-refresh header animation.
        resetNewMessageTip();
        refreshing = true;
        mPresenter.savePushSetting();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.unknow_new_layout) {
            // Tapping the banner goes through AlarmMarkHelper and then autoRefresh; autoRefresh
            // runs onRefresh, which hides the banner and zeroes the count.
            AlarmMarkHelper.handleNewMessageTip(getActivity());
            refreshLayout.autoRefresh();

        } else if (i == ViewIds.dissmiss) {
            // Dismiss only hides the banner and keeps newMessageCount; after two events, a dismiss
            // and one more event, the banner shows 3.
            unknownNewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the host activity, so read results posted in onItemClick
        // reach every observer in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MessageCenterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.message_module_fragment_personal_message2, container, false);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Rapid repeat taps are dropped so that overlapping queries and duplicate detail screens
        // are not started.
        if (UIUtils.isFastClick()) {
            return;
        }
        final UniUserPushMessageInfo selectedMessage = adapter.getItem(position);
        if (null == selectedMessage) {
            return;
        }
        String eventId = "1001";
        // The read result is built before the query but posted only when the tapped item's
        // readStatus is 2.
        final MessageReadResult readResult = new MessageReadResult(eventId, String.valueOf(selectedMessage.getMsgId()));
        showProgressDialog(LayoutResources.common_progressdialog_layout);
        // The handler is bound to the looper of the calling thread, which is the UI thread for
        // item clicks, so the navigation below runs there.
        AppManager2.getInstance().getPersonalMessageDetail(selectedMessage.getId(), new LCBusinessHandler(getContext(), Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // The dialog is closed before the visibility check, so it also disappears when the
                // reply is ignored.
                PersonalMessageFragment2.this.dismissProgressDialog();
                //界面不可见，点击事件没必要再响应
                if (!PersonalMessageFragment2.this.isVisible() || isCanceled()) {
                    return;
                }
                // Navigation happens only when what is 1 and arg1 is 0; any other reply ends with
                // just the dialog closed.
                if (msg.what == 1 && msg.arg1 == 0) {
                    if (selectedMessage.getReadStatus() == 2) {
                        viewModel.getReadEventLiveData().postValue(readResult);

                    }
                    // Routing reads the queried message in msg.obj, while the detail screens also
                    // receive the list row fetched again by position.
                    UniUserPushMessageInfo msgInfo = (UniUserPushMessageInfo) msg.obj;
                    final UniUserPushMessageInfo msgItemInfo = adapter.getItem(position);
                    // In DMSS mode, every message goes to one common event with the list row, and
                    // all the type checks below are skipped.
                    if (AppManager2.getAppService().isDmssMode()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(PersonalMessageContentFragment.userPushMessageInfoArg, msgItemInfo);
                        bundle.putBoolean("personal_message_detail", true);
                        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.PERSONAL_DETAIL_ACTION, bundle);
                        return;
                    }
                    // The checks run in order and the first match opens its screen and returns;
                    // for example, content {"msgType":"equipmentEntrusting"} opens
                    // DepositMessageDetailActivity with the raw content.
                    if ("equipmentEntrusting".equalsIgnoreCase(parseMsgType(msgInfo.getContent()))) {
                        Intent intent = new Intent();
                        intent.putExtra("detailContent", msgInfo.getContent());
                        intent.setClass(requireActivity(), DepositMessageDetailActivity.class);
                        goToActivity(intent);
                        return;
                    }
                    if ("transferDevice".equalsIgnoreCase(parseMsgSubType(msgInfo.getContent()))) {
                        Intent intent = new Intent();
                        intent.putExtra("detailContent", msgInfo.getContent());
                        intent.setClass(requireActivity(), DepositMessageDetailActivity.class);
                        goToActivity(intent);
                        return;
                    }
                    if ("unbindAffirm".equalsIgnoreCase(parseMsgSubType(msgInfo.getContent()))) {
                        Intent intent = new Intent();
                        intent.putExtra("detail", msgInfo);
                        intent.setClass(requireActivity(), UnBindDeviceMessageDetailActivity.class);
                        goToActivity(intent);
                        return;
                    }
                    if ("deviceWebJump".equalsIgnoreCase(parseMsgSubType(msgInfo.getContent()))) {
                        Intent intent = new Intent();
                        intent.putExtra("detail", msgInfo);
                        intent.setClass(requireActivity(), DeviceWebJumpActivity.class);
                        goToActivity(intent);
                        return;
                    }

                    // companyDeleteDeviceShare goes here only when contentExt is empty; with
                    // contentExt it falls through to the Flutter branch, whose last condition
                    // matches it.
                    if ("storageFormatNotice".equalsIgnoreCase(parseMsgSubType(msgInfo.getContent())) || "ePayApplyPermission".equalsIgnoreCase(parseMsgSubType(msgInfo.getContent())) ||
                            ("companyDeleteDeviceShare".equalsIgnoreCase(msgInfo.getType()) && TextUtils.isEmpty(msgInfo.getContentExt()))) {
                        Intent intent = new Intent();
                        intent.setClass(requireActivity(), ApplyPermissionDetailActivity.class);
                        intent.putExtra("detail", msgInfo);
                        goToActivity(intent);
                        return;
                    }
                    // equipmentTransfer goes to Flutter only when contentExt is present; otherwise
                    // it reaches the generic DetailActivity branch at the end.
                    if ("reverseDepositRenewal".equalsIgnoreCase(msgInfo.getType()) ||
                            "applyPermission".equalsIgnoreCase(msgInfo.getType()) ||
                            "companyApplyConfirm".equalsIgnoreCase(msgInfo.getType()) ||
                            "companyApplyPermission".equalsIgnoreCase(msgInfo.getType()) ||
                            "browToClientDeviceShare".equalsIgnoreCase(msgInfo.getType()) ||
                            "reverseShareDevice".equalsIgnoreCase(msgInfo.getType()) ||
                            ("equipmentTransfer".equalsIgnoreCase(msgInfo.getType()) && !TextUtils.isEmpty(msgInfo.getContentExt())) ||
                            "deviceTransfer".equalsIgnoreCase(msgInfo.getType()) ||
                            "depositRenewal".equalsIgnoreCase(msgInfo.getType()) ||
                            "careResetDevicePwd".equalsIgnoreCase(msgInfo.getType()) ||
                            "loanExpirationNotice".equalsIgnoreCase(parseMsgSubType(msgInfo.getContent())) ||
                            "deleteB2CDevice".equalsIgnoreCase(parseMsgSubType(msgInfo.getContent())) ||
                            "companyDeleteDeviceShare".equalsIgnoreCase(msgInfo.getType())) {
                        // The map is serialized with JsonUtil and passed as one string under
                        // "json_param"; the event asks for a new task with single-top.
                        Map<String, Object> map = new HashMap<>();
                        map.put("msgId", msgInfo.getId());
                        map.put("title", msgInfo.getTitle());
                        // For these two types the payload is contentExt rather than content, so
                        // for example equipmentTransfer sends its extension text as "content".
                        if ("equipmentTransfer".equalsIgnoreCase(msgInfo.getType()) || "companyDeleteDeviceShare".equalsIgnoreCase(msgInfo.getType())) {
                            map.put("content", msgInfo.getContentExt());
                        } else {
                            map.put("content", msgInfo.getContent());
                        }
                        map.put("type", msgInfo.getType());
                        map.put("time", msgInfo.getTime());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("json_param", JsonUtil.toJson(map));
                        EventBus.getDefault().post(new FlutterExEvent("personalMessageDetail", bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    } else if ("deviceShare".equalsIgnoreCase(msgInfo.getType()) || "deviceShareCancel".equalsIgnoreCase(msgInfo.getType()) || "deviceShareUpdate".equalsIgnoreCase(msgInfo.getType())) {
                        // Share messages open DetailActivity with the share flag and carry both
                        // the queried message and the list row.
                        Intent intent = new Intent();
                        intent.setClass(requireActivity(), DetailActivity.class);
                        intent.putExtra("share_message_detail", true);
                        intent.putExtra("message_detail", msgInfo);
                        intent.putExtra(PersonalMessageContentFragment.userPushMessageInfoArg, msgItemInfo);
                        intent.putExtra("dontShowLoading", true);
                        goToActivity(intent);
                    } else {
                        if (msgItemInfo.getSpecialShow()) {
                            // This overwrites the content of the adapter's own row object, so the
                            // list keeps the not-supported text after returning.
                            msgItemInfo.setContent(requireActivity().getString(StringResourceIds.Message_NotSupport_UpgradeApp));
                            Intent intent = new Intent();
                            intent.setClass(requireActivity(), DetailActivity.class);
                            intent.putExtra("personal_message_detail", true);
                            intent.putExtra("message_need_upgrade", true);
                            intent.putExtra(PersonalMessageContentFragment.userPushMessageInfoArg, msgItemInfo);
                            intent.putExtra("dontShowLoading", true);
                            goToActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(requireActivity(), DetailActivity.class);
                            intent.putExtra("personal_message_detail", true);
                            intent.putExtra(PersonalMessageContentFragment.userPushMessageInfoArg, msgItemInfo);
                            intent.putExtra("dontShowLoading", true);
                            goToActivity(intent);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onMessageEvent(BaseEvent eventBus) {
        super.onMessageEvent(eventBus);
        // Events are dispatched first by class and then by code; codes that are not recognized are
        // ignored.
        if (eventBus instanceof UniMessageEvent) {
            if ("event_message_new_personal_message".equals(eventBus.getCode())) {
                addNewMessage();

            } else if ("event_message_personal_reverse_share_device".equals(eventBus.getCode())) {//反向分享设备
                // A status event that arrives before initData has created the adapter is dropped.
                if (null == adapter) {
                    return;
                }
                Bundle bundle = ((UniMessageEvent) eventBus).getBundle();
                // Bundle.getLong returns 0 when "msgId" is missing; only the first row with a
                // matching id is updated, and the list is redrawn even when none matched.
                long msgId = bundle.getLong("msgId");
                for (UniUserPushMessageInfo item : adapter.getData()) {
                    if (item.getId() == msgId) {
                        boolean reverseStatus = bundle.getBoolean("reverseStatus");
                        item.setMessageStatus(reverseStatus ? "01" : "02");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();


            } else if ("event_message_personal_unbind_device".equals(eventBus.getCode())) {//解绑设备
                if (null == adapter) {
                    return;
                }
                Bundle bundle = ((UniMessageEvent) eventBus).getBundle();
                long msgId = bundle.getLong("msgId");
                for (UniUserPushMessageInfo item : adapter.getData()) {
                    if (item.getId() == msgId) {
                        // Same lookup as the reverse-share case, but the flag is read from
                        // "messageStatus".
                        boolean reverseStatus = bundle.getBoolean("messageStatus");
                        item.setMessageStatus(reverseStatus ? "01" : "02");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();

            } else if ("event_message_personal_apply_permission".equals(eventBus.getCode())) {//申请权限
                if (null == adapter) {
                    return;
                }
                Bundle bundle = ((UniMessageEvent) eventBus).getBundle();
                long msgId = bundle.getLong("msgId");
                for (UniUserPushMessageInfo item : adapter.getData()) {
                    if (item.getId() == msgId) {
                        // This branch updates applyStatus rather than messageStatus, using the
                        // "applyPermissionStatus" flag.
                        boolean reverseStatus = bundle.getBoolean("applyPermissionStatus");
                        item.setApplyStatus(reverseStatus ? "01" : "02");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();

            } else if ("event_message_flutter_handle_message".equals(eventBus.getCode())) {
                if (null == adapter) {
                    return;
                }
                Bundle bundle = ((UniMessageEvent) eventBus).getBundle();
                long msgId = bundle.getLong("msgId");
                for (UniUserPushMessageInfo item : adapter.getData()) {
                    if (item.getId() == msgId) {
                        String status = bundle.getString("msgStatus");
                        // Objects.equals tolerates a null status on either side; the list is
                        // redrawn only when the value actually changes.
                        if (!Objects.equals(item.getMessageStatus(), status)) {
                            item.setMessageStatus(status);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }


        } else if (eventBus instanceof MessageCenterEvent) {
            if ("message_center_person_msg_refresh".equals(eventBus.getCode())) {
                // The null check covers events that arrive before initView has found the refresh
                // layout.
                if (null != refreshLayout) {
                    refreshLayout.autoRefresh();
                }
            }

        } else if (eventBus instanceof LoginSuccessEvent) {
            // A login success event reloads the list through onRefresh.
            if (null != refreshLayout) {
                refreshLayout.autoRefresh();
            }

        }
    }
}
