/*
 * Lists one day's locally stored alarm messages for a single device UID and channel in a
 * pull-to-refresh list, and sends a tapped message to the matching detail or playback screen.
 * initData reads the day, UID and channel from the arguments. onViewCreated then starts
 * loadMessages on the RxThread, whose LCBusinessHandler installs a fresh adapter on the main
 * thread; pulling from the end appends the next page, starting after the last shown time. EventBus
 * events drive edit mode, select-all, bulk delete and mark-as-read, and incoming push messages
 * raise a new-message counter shown in a banner. When hosted by playback, item taps are posted as
 * DMSSCommonEvent instead of starting activities, and onDestroy cancels the thread and handlers so
 * late background results are dropped.
 */
package com.mm.android.messagemodulephone.p_local;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import alarmin.AlarmInInfoTask;

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.CFG_LOCAL_EXT_ALARME_INFO;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mm.android.messagemodule.phone.FaceDetectDetail;
import com.mm.android.messagemodule.phone.FaceDetectStrangerDetail;
import com.mm.android.messagemodule.phone.PerimeterDetailActivity;
import com.mm.android.messagemodule.ui.activity.BaseMessageFragment;
import com.mm.android.mobilecommon.base.adapter.CommonSwipeAdapter;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.PushItem;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.Messages;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import message.MessageManager;

import adapter.MessageListAdapter;

import alarm.AlarmKeyManager;
import alarm.AlarmPartManager;

import session.AppManager2;

public class MessageLocalChannelTimeFragment extends BaseMessageFragment<PushMsgHolder>
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		CommonSwipeAdapter.OnMenuItemClickListener, View.OnClickListener {

	/**
	 * Set in onDestroy; isUnavailable checks it so events and background results that arrive after
	 * destruction are ignored.
	 */
	private boolean mDestroyed = false;

	private String mUid;

	/**
	 * Channel filter for queries and for incoming push messages. It is replaced by the
	 * "channelClassify" argument whenever that argument is present and not "-1".
	 */
	private String mChannelNum;

	/**
	 * Day whose messages are listed; every query formats it as yyyy-MM-dd.
	 */
	private Date mAlarmDay;

	/**
	 * Backing list shared by the background query tasks and deleteMessages. loadMessages replaces
	 * it with each query result and loadMoreMessages appends pages to it.
	 */
	private List<PushMsgHolder> mMsgList;

	private boolean mNeedTopMargin;

	/**
	 * Number of matching push messages received since the last refresh. It is shown in the banner
	 * text and cleared by resetNewMsgCount.
	 */
	protected int mNewMsgNum;

	protected TextView mNewMsgCountView;

	protected View mNewMsgLayout;

	private LCBusinessHandler mBaseHandler;

	private RxThread mRxThread;

	/**
	 * Result handler for a full reload, recreated on every reload and cancelled in onDestroy.
	 */
	private LCBusinessHandler mRefreshHandler;

	/**
	 * Result handler for load-more pages, created on the first page and reused afterwards.
	 */
	private LCBusinessHandler mDayHandler;

	/**
	 * Linked channels found by the last alarm-in or alarm-box request. openAlarmDetail puts them
	 * into its bundle, so for those alarm types they must be filled before it is called.
	 */
	private int[] mLinkChannelNums;

	/**
	 * True when the list is hosted by the message playback view. Taps then post events instead of
	 * navigating, and long-press delete and new-message counting are disabled.
	 */
	private boolean mFromPlayback;

	/**
	 * initData must run before setupViews because setupViews reads mNeedTopMargin; the first load
	 * is started later, in onViewCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		initData();
		setupViews(rootView);
		return rootView;

	}

	private void setupViews(View rootView) {
		setupListView();
		initHeaderViews(rootView);
		// The list starts in the empty state, which forbids edit mode until a load returns data.
		showEmptyView();
		if (mNeedTopMargin) {
			rootView.findViewById(ViewIds.top_view).setVisibility(View.VISIBLE);
		}
	}

	private void initData() {
		// Without arguments nothing is initialised, and mMsgList and mRxThread stay null.
		if (getArguments() == null) {
			return;
		}
		mMsgList = new ArrayList<PushMsgHolder>();
		mDestroyed = false;

		mRxThread = new RxThread();
		// Every initialisation posts a sweep-enable event to other listeners.
		enableSweepMode();

		mFromPlayback = getArguments().getBoolean("from_message_playback_view");
		mUid = getArguments().getString("uid");
		mChannelNum = getArguments().getString("channelNum");
		mAlarmDay = (Date) getArguments().getSerializable("alarmDay");
		mNeedTopMargin = getArguments().getBoolean("needTopMargin");

		// The default "-1" stands for an absent classification, so mChannelNum then keeps the
		// "channelNum" argument.
		String channelClassify = getArguments().getString("channelClassify", "-1");
		if (!"-1".equals(channelClassify)) {
			mChannelNum = channelClassify;
		}
	}

	@Override
	public void onMessageEvent(BaseEvent event) {
		super.onMessageEvent(event);
		// Events are ignored while destroyed, detached or not visible, so a hidden list does not
		// act on shared edit, delete or mark events.
		if (isUnavailable()) {
			return;
		}

		if (event instanceof UniMessageEvent) {
			String code = event.getCode();
			UniMessageEvent uniMsgEvent = (UniMessageEvent) event;
			BaseBundle bundle = uniMsgEvent.getBundle();
			switch (code) {
			case "event_message_editmode":
				if (null != bundle) {
					setEditMode(bundle.getBoolean("edit", false));
				}
				break;
			// Delete acts only on rows checked in the adapter. isAllSelected decides whether the
			// whole list is cleared afterwards or only the checked rows are removed.
			case "event_message_delete": {
				if (adapter == null) {
					return;
				}
				List<PushMsgHolder> checkedData = ((MessageListAdapter) adapter).getCheckedData();
				if (checkedData == null || checkedData.size() == 0) {
					return;
				}
				deleteMessages(((MessageListAdapter) adapter).isAllSelected(), checkedData);

			}
				break;
			case "event_message_mark": {
				if (adapter == null) {
					return;
				}
				List<PushMsgHolder> checkedData = ((MessageListAdapter) adapter).getCheckedData();

				if (checkedData == null || checkedData.isEmpty()) {
					return;
				}
				markAsRead(checkedData);
			}
				break;
			case "event_message_new_alarm_message_refresh":
				refreshWithDelay();
				break;
			case "event_message_select_all": {
				BaseBundle selectBundle = ((UniMessageEvent) event).getBundle();
				if (selectBundle != null) {
					selectAllMessages(selectBundle.getBoolean("selectAll", false));
				}
				break;
			}
			default:
				break;
			}
		} else if (event instanceof MessageCenterEvent) {
			String code = event.getCode();
			if ("message_center_receive_action".equals(code)) {
				// Lists hosted by playback do not count new pushes.
				if (!mFromPlayback) {
					Bundle bundle = ((MessageCenterEvent) event).getBundle();
					PushMsgHolder msgHolder = (PushMsgHolder) bundle.getSerializable("msgHolder");
					onNewMessageReceived(msgHolder);
				}
			}
		} else if ("device_snapshot_action".equalsIgnoreCase(event.getCode())) {
			if (adapter != null) {
				LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION", null);
				PushMsgHolder firstHolder = adapter.getItem(0);
				if (firstHolder != null) {
					LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION1", null);
					Device device = DeviceManager.instance().getDeviceByUID(firstHolder.getmStrUID());
					if (device != null) {
						LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION2", null);
						String previewUrl = ((DeviceManagerCommonEvent) event).getBundle().getString("ip");
						if (device.getIp().equalsIgnoreCase(previewUrl)) {
							LogHelper.d("blue", "MessageLocalChannelTimeFragment DEVICE_SNAPSHOT_ACTION3", null);
							ImageLoader.getInstance().clearDiskCache();
							ImageLoader.getInstance().clearMemoryCache();
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
		}

	}

	private void onNewMessageReceived(PushMsgHolder msgHolder) {
		// Only local (non-cloud) messages for this fragment's UID and channel are counted; mUid
		// and mChannelNum must be non-null here.
		if (!msgHolder.ismIsCloud() && mUid.equals(msgHolder.getmStrUID()) && mChannelNum.equals(msgHolder.getmStrChnNum())) {
			mNewMsgNum++;
			LogHelper.d("blue", "mNewMsgNum = " + mNewMsgNum, null);
			// The banner stays hidden during edit mode; setEditMode(false) shows it later if the
			// count is positive.
			if (adapter == null || adapter != null && !((MessageListAdapter) adapter).editMode) {
				updateNewMsgLayout(View.VISIBLE);
			}
		}
	}

	private void enableSweepMode() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("enable", true);
		EventBus.getDefault().post(new UniMessageEvent("event_message_sweep_enable", bundle));
	}

	/**
	 * Entering edit mode allows only pulling from the end, so a reload cannot replace the list
	 * while rows are checked. Leaving edit mode restores both directions and shows the banner
	 * again if messages are pending.
	 */
	private void setEditMode(boolean enable) {
		if (adapter != null) {
			((MessageListAdapter) adapter).setEditMode(enable);
			adapter.notifyDataSetChanged();
		}
		stopRefresh();
		if (enable) {
			pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			updateNewMsgLayout(View.GONE);
		} else {
			pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
			if (mNewMsgNum > 0) {
				updateNewMsgLayout(View.VISIBLE);
			}
		}
	}

	private void selectAllMessages(boolean selectAll) {
		if (adapter == null) {
			return;
		}
		((MessageListAdapter) adapter).setSelectAll(selectAll);
	}

	/**
	 * After 200 ms the mode is switched to PULL_FROM_START so that setRefreshing starts a top
	 * refresh, and then it is set back to BOTH.
	 */
	private void refreshWithDelay() {
		stopRefresh();
		if (pullToRefreshView != null) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					pullToRefreshView.setRefreshing(true);
					pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}, 200);
		}
	}
	
	private void stopRefresh() {
		if (pullToRefreshView != null) {
			pullToRefreshView.onRefreshComplete();
		}
	}

	/**
	 * A pull from the start clears the new-message counter and reloads the day from its first
	 * message.
	 */
	@Override
	protected void loadNewestData() {
		if (isUnavailable()) {
			stopRefresh();
			return;
		}
		resetNewMsgCount();
		reloadMessages();
	}

	@Override
	protected void loadOlderData() {
		if (isUnavailable()) {
			stopRefresh();
			return;
		}
		loadMoreMessages();
	}
	
	private void setupListView() {
		// Listeners are attached to the inner ListView, so the positions they receive include the
		// header row.
		ListView listView = pullToRefreshView.getRefreshableView();
		listView.setOnItemLongClickListener(this);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * Binds the banner's count text and its close button; a tap on the banner itself refreshes
	 * through onClick.
	 */
	protected void initHeaderViews(View rootView) {
		mNewMsgCountView = (TextView) rootView.findViewById(ViewIds.unknow_message_num);
		mNewMsgLayout = rootView.findViewById(ViewIds.unknow_new_layout);
		rootView.findViewById(ViewIds.dissmiss).setOnClickListener(this);
		mNewMsgLayout.setOnClickListener(this);
	}
	
	protected void updateNewMsgLayout(int visibility) {
		// Returns early without an activity or while it is finishing, because getString needs an
		// attached fragment.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (mNewMsgCountView != null) {
			mNewMsgCountView.setText(
					String.format(getString(StringResourceIds.message_message_list_newmsgandclickedupdate), mNewMsgNum));
		}
		if (mNewMsgLayout != null) {
			mNewMsgLayout.setVisibility(visibility);
		}
	}

	/**
	 * Marks messages as read.
	 */
	private void markAsRead(List<PushMsgHolder> msgList) {
		// Each holder is updated in memory and in the store by its message ID. Then exit-editmode
		// is posted and edit mode is left; single taps call this too, so they post the same event.
		for (PushMsgHolder msg : msgList) {
			msg.setmMsgRead(true);
			AlarmKeyManager.getInstance().removeNotifyId(msg.getmMessageID());
		}
		EventBus.getDefault().post(new UniMessageEvent("event_message_exit_editmode"));
		setEditMode(false);
	}

	protected void resetNewMsgCount() {
		updateNewMsgLayout(View.GONE);
		mNewMsgNum = 0;
	}
	
	/**
	 * Shared guard for event handling, refreshes and background results: the list counts as
	 * unavailable once destroyed, detached or not visible.
	 */
	private boolean isUnavailable() {
		return mDestroyed || getActivity() == null || !isVisible();
	}
	
	@Override
	protected int getLayoutId() {
		return LayoutResources.message_module_alarm_message_layout;
	}

	/**
	 * With nothing listed there is nothing to load more after, so only pull from the start is
	 * allowed and edit mode is forbidden.
	 */
	@Override
	protected void showEmptyView() {
		EventBus.getDefault().post(new UniMessageEvent("event_message_forbid_editmode"));
		pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		super.showEmptyView();
	}

	@Override
	protected void onLoadFinished() {
		EventBus.getDefault().post(new UniMessageEvent("event_message_allow_editmode"));
		pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
		super.onLoadFinished();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The refreshable list view counts its header row at position 0, so the adapter index is
		// the position minus one; onItemLongClick applies the same shift.
		position -= 1;
		if (((MessageListAdapter) adapter).editMode) {
			CheckBox cb = (CheckBox) view.findViewById(ViewIds.delete_checkbox);
			if (cb != null) {
				cb.toggle();
			}
			// Posts the checked count and the total row count so listeners can update their
			// selection display.
			int selected = ((MessageListAdapter) adapter).getCheckedData().size();
			int count = adapter.getCount();
			EventBus.getDefault().post(new UniMessageEvent("event_message_selectcount_change", selected, count));
		} else {
			// A true result from resetSwipes consumes the tap, and fast double taps are dropped as
			// well.
			if (adapter.resetSwipes()) {
				return;
			}
			if (UIUtils.isFastDoubleClick()) {
				return;
			}
			final PushMsgHolder holder = adapter.getItem(position);
			// An unread message is marked read before it is opened.
			if (!holder.ismMsgRead()) {
				List<PushMsgHolder> msgList = new ArrayList<PushMsgHolder>();
				msgList.add(holder);
				markAsRead(msgList);
			}
			openMessage(holder);
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A null holder or a playback host means no dialog is shown and the long press is not
		// consumed.
		final PushMsgHolder holder = adapter.getItem(position - 1);
		if (holder == null) {
			return false;
		}
		if (mFromPlayback) {
			return false;
		}
		new CommonAlertDialog.Builder(getContext())
				.setMessage(StringResourceIds.common_msg_del_confirm)
				.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {

					@Override
					public void onClick(CommonAlertDialog dialog, int which) {
						dialog.dismiss();
						List<PushMsgHolder> holderList = new ArrayList<PushMsgHolder>();
						holderList.add(holder);
						// After confirmation, only this one message is deleted, with clearAll
						// false, so just its row is removed.
						deleteMessages(false, holderList);
					}
				}).setNegativeButton(StringResourceIds.common_cancel, null).setCancelable(false).show();
		return true;
	}

	public boolean hasMessages() {
		// True only when an adapter exists and holds at least one row.
		return adapter != null && adapter.getCount() > 0;
	}

	private void openMessage(PushMsgHolder holder) {
		// Chooses the screen by belong type and alarm-type string. The four storage and battery
		// types show a no-video toast only. AlarmLocal without a part name and AlarmBoxAlarm need
		// a device request first to learn their linked channels.
		if (holder.getmBelongType() == 0) {
			if (holder.getmStrAlarmType().equals("StorageNotExist") || holder.getmStrAlarmType().equals("StorageLowSpace")
					|| holder.getmStrAlarmType().equals("StorageFailure")
					|| holder.getmStrAlarmType().equals("BatteryLowPower")) {
				toast(StringResourceIds.message_no_video_tip,0);
				return;
			}

			if (holder.getmStrAlarmType().equals("AlarmLocal") && TextUtils.isEmpty(holder.getmPartName())) {
				requestAlarmInInfo(holder.getmParseMsg(), holder);
			} else if (holder.getmStrAlarmType().equals("AlarmBoxAlarm")) {
				requestAlarmBoxInfo(holder.getmParseMsg(), holder);
			} else {
				// The channel is looked up by device ID and real channel number; when it is not
				// stored locally the tap does nothing.
				Channel chn = ChannelManager.instance().getChannelByDIDAndNum(holder.getmDeviceId(),
						holder.getmRealChannelNum());
				if (chn != null) {
					if ("TrafficJunction".equals(holder.getmStrAlarmType())
							|| "AnatomyTempDetectToPhone".equals(holder.getmStrAlarmType())) {
						openAlarmActivity(holder);
					} else {
						openAlarmDetail(holder.getmParseMsg(), checkPushItem(holder, chn.getId()));
					}
				}
			}

		} else if (holder.getmBelongType() == 1) {
			toast(StringResourceIds.message_no_video_tip,0);
		} else if (holder.getmBelongType() == 2
				|| holder.getmBelongType() == 3) {
			// For belong types 2 and 3, the alarm part is resolved by device IP and channel, and
			// then the device bound to its associated channel.
			Device device = DeviceManager.instance().getDeviceByUID(holder.getmStrUID());
			if (device != null) {
				AlarmPart ap = AlarmPartManager.getInstance().getAlarmPart(device.getIp(), holder.getmRealChannelNum());

				Device assDevice = DeviceManager.instance().getDeviceByChannelID(ap.getAssDeviceChannelId());

				Messages msg = new Messages();
				msg.setDeviceName(holder.getmStrDevName());
				msg.setAlarmTime(holder.mStrDateTime);
				msg.setZoneNo(holder.getmZoneNo());

				if (assDevice != null) {
					Channel channel = ChannelManager.instance().getChannelByID(ap.getAssDeviceChannelId());
					int realChannelNum = 0;
					if (channel != null) {
						realChannelNum = channel.getNum();
					}

					// Builds "deviceName::deviceId::channelNum::alarmType::dateTime"; the channel
					// number stays 0 when the associated channel is not stored.
					StringBuffer sb = new StringBuffer();
					sb.append(assDevice.getDeviceName()).append("::").append(assDevice.getId()).append("::").append(realChannelNum).append("::")
							.append(holder.getmStrAlarmType()).append("::").append(holder.getmStrDateTime());

					Bundle bundle = new Bundle();
					bundle.putString("msg", sb.toString());
					bundle.putInt("deviceType", assDevice.getType());
					bundle.putString("belongDeviceUid", device.getUid());
					bundle.putString("belongChannelNum", String.valueOf(holder.getmStrChnNum()));
					if (mFromPlayback) {
						EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
						return;
					}
					router.RouteNavigator.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity").with(bundle).navigation();
				} else if ("AreaAlarm".equals(holder.getmStrAlarmType()) || "SystemTamper".equals(holder.getmStrAlarmType())
						|| "ZoneModuleLost".equals(holder.getmStrAlarmType()) || "ACLoss".equals(holder.getmStrAlarmType())) {
					int channelId = getWiredAlarmZoneChannel(device.getIp(), msg.getZoneNo());
					if (channelId != -1) {
						Channel channel = ChannelManager.instance().getChannelByID(channelId);
						int channelNum = 0;
						int deviceId  = 0;
						if (channel != null) {
							channelNum = channel.getNum();
							deviceId = channel.getdId();
						}

						StringBuffer sb = new StringBuffer();
						sb.append(device.getDeviceName()).append("::").append(deviceId).append("::").append(channelNum).append("::")
								.append(holder.getmStrAlarmType()).append("::").append(holder.getmStrDateTime());
						Bundle bundle = new Bundle();
						bundle.putString("msg", sb.toString());
						bundle.putString("belongDeviceUid", device.getUid());
						bundle.putString("belongChannelNum", String.valueOf(holder.getmStrChnNum()));
						if (mFromPlayback) {
							EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
							return;
						}
						router.RouteNavigator.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity").with(bundle).navigation();
					}

				} else {
					// Any other alarm type without an associated device has no video and only
					// shows a toast.
					toast(StringResourceIds.message_no_video_tip,0);
				}

			}
		} else if (holder.getmBelongType() == 4) {
			// For belong type 4, only AnatomyTempDetectToPhone opens a screen; other types are
			// ignored.
			if ("AnatomyTempDetectToPhone".equals(holder.getmStrAlarmType())) {
				openAlarmActivity(holder);
			}
		}
	}

	private void openAlarmDetail(String msg, int pushType) {
		// msg is a "::"-separated record whose alarm type is at index 3. When the app provider
		// delegates alarm details, the whole record goes to the message provider and none of the
		// branches below run.
		String[] msgs = msg.split("::");
		if (AppManager2.getAppProvider().isAlarmDetailDelegated()) {
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			bundle.putInt("pushType", pushType);
			bundle.putSerializable("linkChannelNums", mLinkChannelNums);
			bundle.putBoolean("is_from_notify", true);
			AppManager2.getMessageProvider().openAlarmMessageDetail(bundle);
			return;
		}
		String alarmType = msgs[3];
		// Face comparison records open a face detail screen. The number of fields decides between
		// the plain screen and the stranger screen.
		if (alarmType.equals("FaceComparision")) {
			if (mFromPlayback) {
				Bundle bundle = new Bundle();
				bundle.putString("msg", msg);
				EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
			} else {
				Intent intent = new Intent();
				intent.putExtra("msg", msg);
				intent.putExtra("pushType", pushType);
				intent.putExtra("isFromNotification", true);
				// longer messages carry stranger face data
				if (msgs.length > 17) {
					intent.setClass(getActivity(), FaceDetectStrangerDetail.class);
				} else {
					intent.setClass(getActivity(), FaceDetectDetail.class);
				}
				getActivity().startActivity(intent);
			}
		} else if (alarmType.equals("FaceComparision&FaceDetection")) {
			if (mFromPlayback) {
				Bundle bundle = new Bundle();
				bundle.putString("msg", msg);
				EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
			} else {
				Intent intent = new Intent();
				intent.putExtra("msg", msg);
				intent.putExtra("pushType", pushType);
				intent.putExtra("isFromNotification", true);
				intent.putExtra("FaceDetection", true);
				intent.setClass(getActivity(), FaceDetectStrangerDetail.class);
				getActivity().startActivity(intent);
			}
		} else if (alarmType.equals("CrossLineDetection") && !"null".equals(msgs[12])) {
			if (mFromPlayback) {
				Bundle bundle = new Bundle();
				bundle.putString("msg", msg);
				EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
			} else {
				Intent intent = new Intent();
				intent.putExtra("msg", msg);
				intent.putExtra("pushType", pushType);
				intent.setClass(getActivity(), PerimeterDetailActivity.class);
				getActivity().startActivity(intent);
			}
		} else if (alarmType.equals("CrossRegionDetection") && !"null".equals(msgs[12])) {
			if (mFromPlayback) {
				Bundle bundle = new Bundle();
				bundle.putString("msg", msg);
				EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
			} else {
				Intent intent = new Intent();
				intent.putExtra("msg", msg);
				intent.putExtra("pushType", pushType);
				intent.setClass(getActivity(), PerimeterDetailActivity.class);
				getActivity().startActivity(intent);
			}
		} else {
			// The generic path passes this list's day, UID, channel and linked channels, so the
			// playback-and-preview screen works on the same context.
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			bundle.putInt("pushType", pushType);
			bundle.putIntArray("linkChannelNums", mLinkChannelNums);
			bundle.putSerializable("alarmDay", mAlarmDay);
			bundle.putString("uid", mUid);
			bundle.putString("channelNum", mChannelNum);
			// Every branch posts to the playback host instead of navigating when mFromPlayback is
			// set.
			if (mFromPlayback) {
				EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
			} else {
				router.RouteNavigator.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity").with(bundle).navigation();
			}
		}
	}

	public int checkPushItem(PushMsgHolder holder, int chnId) {
		PushItem item = new PushItem();
		// Smart motion human and vehicle alarms are looked up under the VideoMotion push type. Any
		// type containing SceneChange without an exact match is looked up through the
		// SceneChange-only query.
		if (holder.mStrAlarmType.equals("SmartMotionHuman") || holder.mStrAlarmType.equals("SmartMotionVehicle")) {
			item = PushManager.instance().getPushItemByChannelIDAndType(chnId, "VideoMotion");
		} else {
			item = PushManager.instance().getPushItemByChannelIDAndType(chnId, holder.mStrAlarmType);
			if (item == null) {
				if (holder.mStrAlarmType.contains("SceneChange")) {
					item = PushManager.instance().getPushItemByChannelIDAndTypeOnlySceneChange(chnId, "SceneChange");
				}
			}
		}
		return 0;
	}


	public int getWiredAlarmZoneChannel(String sIP, int zoneId) {
		// Mappings live in one preferences file per device IP, under one key per zone. Zone 5, for
		// example, is read from key "WIRED_ALARM_DEVICE_ZONE_IPC_CHANNELID_5", and -1 is returned
		// when it is absent.
		SharedPreferences pre = getActivity().getSharedPreferences("WIRED_ALARM_DEVICE_ZONE_" + sIP, Context.MODE_PRIVATE);
		if (pre == null) {
			return -1;
		}

		return pre.getInt("WIRED_ALARM_DEVICE_ZONE_IPC_CHANNELID_" + zoneId, -1);
	}

	private void requestAlarmInInfo(final String msg, final PushMsgHolder holder) {
		// A progress dialog is shown while AlarmInInfoTask reads the alarm-in configuration for
		// the message's real channel. On error, the error tip for the code is shown; on success,
		// the record mask is turned into a list of channel numbers.
		showProgressDialog(LayoutResources.common_progressdialog_layout);
		final Device device = DeviceManager.instance().getDeviceByID(holder.getmDeviceId());
		new AlarmInInfoTask(device, holder.getmRealChannelNum(), new AlarmInInfoTask.Callback() {

			@Override
			public void onResult(int iErrorCode, CFG_ALARMIN_INFO alarmIn) {
				cancleProgressDialog();
				if (iErrorCode != 0) {
					toast(AppManager2.getErrorTipProvider().getErrorDescription(mActivity, iErrorCode, ""), 0);
				} else {
					mLinkChannelNums = StringUtility.getUseFulChns(alarmIn.stuEventHandler.dwRecordMask);
					for (int i = 0; i < mLinkChannelNums.length; i++) {
						LogHelper.i("blue", "alarm channelNum:" + mLinkChannelNums[i], null);
					}
					// An empty mask falls back to a single channel: the message's channel, or the
					// channel count minus one when the number exceeds the count. With 4 channels,
					// channel 6 gives 3 and channel 2 gives 2.
					if (mLinkChannelNums.length == 0) {
						mLinkChannelNums = new int[1];
						int deviceChannelCount = ChannelManager.instance().getChannelCountByDid(device.getId());
						if (holder.getmRealChannelNum() > deviceChannelCount) {
							mLinkChannelNums[0] = deviceChannelCount - 1;
						} else {
							mLinkChannelNums[0] = holder.getmRealChannelNum();
						}
					}
					// The channels are stored under "AlarmLocal" before the detail is opened with
					// push type 2, so mLinkChannelNums is already set when the bundle is built.
					saveLinkAlarmChannel(mLinkChannelNums, device, holder.getmRealChannelNum(),
							"AlarmLocal");
					openAlarmDetail(msg, 2);
				}
			}
		}).execute();
	}

	private void requestAlarmBoxInfo(final String msg, final PushMsgHolder holder) {
		// Follows the same flow as requestAlarmInInfo but reads the alarm-box configuration; the
		// result is stored under "AlarmBoxAlarm".
		showProgressDialog(LayoutResources.common_progressdialog_layout);
		final Device device = DeviceManager.instance().getDeviceByID(holder.getmDeviceId());
		new alarmbox.AlarmBoxInfoTask(device, holder.getmRealChannelNum(), new alarmbox.AlarmBoxInfoTask.Callback() {

			@Override
			public void onResult(int iErrorCode, LoginHandle loginHandle, CFG_LOCAL_EXT_ALARME_INFO pInfo) {
				cancleProgressDialog();
				if (iErrorCode != 0) {
					toast(AppManager2.getErrorTipProvider().getErrorDescription(mActivity, iErrorCode, ""), 0);
				} else {
					mLinkChannelNums = StringUtility.getUseFulChns(pInfo.stuEventHandler.dwRecordMask);
					for (int i = 0; i < mLinkChannelNums.length; i++) {
						LogHelper.i("blue", "alarm channelNum:" + mLinkChannelNums[i], null);
					}
					if (mLinkChannelNums.length == 0) {
						mLinkChannelNums = new int[1];
						int deviceChannelCount = ChannelManager.instance().getChannelCountByDid(device.getId());
						if (holder.getmRealChannelNum() > deviceChannelCount) {
							mLinkChannelNums[0] = deviceChannelCount - 1;
						} else {
							mLinkChannelNums[0] = holder.getmRealChannelNum();
						}
					}
					saveLinkAlarmChannel(mLinkChannelNums, device, holder.getmRealChannelNum(),
							"AlarmBoxAlarm");
					openAlarmDetail(msg, 2);
				}

			}
		}).execute();
	}

	private void saveLinkAlarmChannel(int[] linkNums, Device device, final int channel, String alarmType) {
		try {
			// Merges the link into the device's stored JSON, shaped {alarmType: {channel: [linked
			// channels]}}. With no stored value, links {0,2} for channel 3 of AlarmLocal give
			// {"AlarmLocal":{"3":[0,2]}}; a later save for channel 3 replaces that array and keeps
			// the other channels and types. On a JSON error the trace is printed and nothing is
			// stored.
			JSONArray array = new JSONArray();
			for (int num : linkNums) {
				array.put(num);
			}
			String linkAlarm = DeviceManager.instance().getLinkAlarmChannel(device.getId());
			if (!TextUtils.isEmpty(linkAlarm)) {
				JSONObject jsonObject = new JSONObject(linkAlarm);
				if (jsonObject.has(alarmType)) {
					JSONObject alarmObject = jsonObject.getJSONObject(alarmType);
					alarmObject.put(String.valueOf(channel), array);
					jsonObject.put(alarmType, alarmObject);
				} else {
					JSONObject alarmObject = new JSONObject();
					alarmObject.put(String.valueOf(channel), array);
					jsonObject.put(alarmType, alarmObject);
				}
				DeviceManager.instance().setLinkAlarmChannel(device.getId(), jsonObject.toString());
				LogHelper.d("blue", "no old ,new alarmNum = " + channel + ", saveLinkAlarm = " + jsonObject.toString(),
						null);
			} else {
				JSONObject alarmObject = new JSONObject();
				alarmObject.put(String.valueOf(channel), array);

				JSONObject jsonObject = new JSONObject();
				jsonObject.put(alarmType, alarmObject);

				DeviceManager.instance().setLinkAlarmChannel(device.getId(), jsonObject.toString());
				LogHelper.d("blue", "no old, alarmNum = " + channel + ", saveLinkAlarm = " + jsonObject.toString(),
						null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void openAlarmActivity(PushMsgHolder holder) {
		// In playback, the parsed record is posted for the three handled types; in other hosts,
		// the type's own activity is started with the holder. Any other alarm type does nothing.
		if (mFromPlayback) {
			if (holder.getmStrAlarmType().equals("TrafficJunction")) {
				Bundle bundle = new Bundle();
				bundle.putString("msg", holder.getmParseMsg());
				EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
			} else if ("AnatomyTempDetectToPhone".equals(holder.getmStrAlarmType())) {
				Device alarmDevice = DeviceManager.instance().getDeviceByUID(holder.getmStrUID());
                if (alarmDevice != null && alarmDevice.getType() == 4) {
                    // The record is re-encoded as "devName::field3::0::field1::field6" from the
                    // split record, with the channel fixed at 0; this needs at least seven fields.
                    String[] msgs = holder.getmParseMsg().split("::");

                    StringBuffer sb = new StringBuffer();
                    sb.append(holder.getmStrDevName()).append("::").append(msgs[3]).append("::").append(0).append("::")
                            .append(msgs[1]).append("::").append(msgs[6]);
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", sb.toString());
                    EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", holder.getmParseMsg());
                    EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
                }
			} else if ("ParkingDetection".equals(holder.getmStrAlarmType())) {
				Bundle bundle = new Bundle();
				bundle.putString("msg", holder.getmParseMsg());
				EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
			}
		} else {
			if (holder.getmStrAlarmType().equals("TrafficJunction")) {
				Intent intent = new Intent();
				intent.putExtra("msgHolder", holder);
				intent.putExtra("msg", holder.getmParseMsg());
				intent.setClass(getActivity(), TrafficJunctionActivity.class);
				getActivity().startActivity(intent);
			} else if ("AnatomyTempDetectToPhone".equals(holder.getmStrAlarmType())) {
				Intent intent = new Intent();
				intent.putExtra("msgHolder", holder);
				intent.putExtra("msg", holder.getmParseMsg());
				intent.setClass(getActivity(), AnatomyTempDetectActivity.class);
				getActivity().startActivity(intent);
			} else if ("ParkingDetection".equals(holder.getmStrAlarmType())) {
				Intent intent = new Intent();
				intent.putExtra("msgHolder", holder);
				intent.setClass(getActivity(), OnePicDetailActivity.class);
				getActivity().startActivity(intent);
			}
		}
	}

	@Override
	public void onMenuItemClick(int position, int menu, int index) {

	}

	@Override
	protected void onDataLoaded(Message msg) {
		// Replaces the adapter rows with the list carried in msg.obj; nothing happens before an
		// adapter exists.
		if (adapter == null) {
			return;
		}
		adapter.replaceData((List<PushMsgHolder>) msg.obj);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The close button only hides the banner and keeps the count. A tap on the banner scrolls
		// up, clears the count, shows loading and posts the refresh event, which this fragment
		// handles itself through refreshWithDelay.
		int viewId = v.getId();
		if (viewId == ViewIds.dissmiss) {
			mNewMsgLayout.setVisibility(View.GONE);
		} else if (viewId == ViewIds.unknow_new_layout) {
			scrollToTop();
			resetNewMsgCount();
			showLoadingView();
			EventBus.getDefault().post(new UniMessageEvent("event_message_new_alarm_message_refresh"));
		}
	}

	@Override
	protected CommonSwipeAdapter<PushMsgHolder> createAdapter(ArrayList<PushMsgHolder> msgList) {
		MessageListAdapter adapter = new MessageListAdapter(LayoutResources.message_module_listitem_alarm_msg,
				msgList, getActivity(), this);
		// Local mode is set on every adapter this fragment creates.
		adapter.setLocalMode(true);
		return adapter;
	}

	private void reloadMessages() {
		loadMessages();
	}

	private void loadMessages() {
		// A background query fetches up to 100 messages for the day, starting from the beginning
		// because the time cursor is null. The result arrives with what 1; any other what shows a
		// failure toast unless hosted by playback.
		mRefreshHandler = new LCBusinessHandler() {

			@Override
			public void handleBusiness(Message msg) {
				if (getActivity() == null) {
					return;
				}
				dismissProgressDialog();
				if (msg.what == 1) {
					List<PushMsgHolder> tempList = (List<PushMsgHolder>) msg.obj;
					// A null or empty result leaves the current view and adapter unchanged, and
					// only the refresh indicator is stopped.
					if (tempList != null && !tempList.isEmpty()) {
						onLoadFinished();
						// Each reload builds a new adapter, which drops checked rows and
						// previously loaded pages.
						adapter = createAdapter(new ArrayList<>(tempList));
						pullToRefreshView.setAdapter(adapter);
					}
					stopRefresh();
				} else {
					stopRefresh();
					if (!mFromPlayback) {
						toast(StringResourceIds.message_message_initfailed,0);
					}
				}
			}
		};

		BaseRxOnSubscribe ro = new BaseRxOnSubscribe(mRefreshHandler) {

			@Override
			public void doTask() throws BusinessException {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String curDayStr = format.format(mAlarmDay);
				LogHelper.d("blue", "curDayStr = " + curDayStr, null);
				// The list is cleared and then replaced by the query result, so the handler and
				// later pages share that new list.
				mMsgList.clear();
				mMsgList = AlarmKeyManager.getInstance().queryMessages(mUid, mChannelNum, null, 100, curDayStr);

				if (mRefreshHandler != null) {
					mRefreshHandler.obtainMessage(1, mMsgList).sendToTarget();
				}

			}
		};

		if (mRxThread != null) {
			mRxThread.createThread(ro);
		}
	}

	private void loadMoreMessages() {
		// The date-time of the last row is the cursor for the next 100 messages of the same day.
		// The adapter must hold at least one row, because the background task reads it. The page
		// is appended to mMsgList on the main thread, and the whole list goes to handleOlderData.
		if (mDayHandler == null) {
			mDayHandler = new LCBusinessHandler() {

				@Override
				public void handleBusiness(Message msg) {
					if (isUnavailable()) {
						return;
					}
					if (msg.what == 1) {
						mMsgList.addAll((List<PushMsgHolder>) msg.obj);
						msg.obj = mMsgList;
					}
					handleOlderData(msg);
				}
			};
		}

		BaseRxOnSubscribe ro = new BaseRxOnSubscribe(mDayHandler) {

			@Override
			public void doTask() throws BusinessException {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String curDayStr = format.format(mAlarmDay);
				LogHelper.d("blue", "curDayStr = " + curDayStr, null);
				String lastTime = adapter.getItem(adapter.getCount() - 1).getmStrDateTime();
				LogHelper.d("blue", "last time = " + lastTime, null);
				List<PushMsgHolder> list = AlarmKeyManager.getInstance().queryMessages(mUid, mChannelNum, lastTime, 100, curDayStr);

				if (mDayHandler != null) {
					mDayHandler.obtainMessage(1, list).sendToTarget();
				}

			}
		};

		if (mRxThread != null) {
			mRxThread.createThread(ro);
		}
	}

	private void deleteMessages(final boolean clearAll, final List<PushMsgHolder> messages) {
		// Each message is deleted by ID on the RxThread, and then what 1 is sent to the handler.
		showProgressDialog(LayoutResources.common_progressdialog_layout);

		final Handler handler = new LCBusinessHandler() {
			@Override
			public void handleBusiness(Message msg) {
				if (isUnavailable()) {
					return;
				}
				cancleProgressDialog();
				// On success the selection is cleared, delete-change and exit-editmode are posted,
				// and edit mode is left before the rows are removed.
				if (msg.what == 1) {
					((MessageListAdapter) adapter).clearSelection();
					EventBus.getDefault().post(new UniMessageEvent("event_message_delete_change"));
					EventBus.getDefault().post(new UniMessageEvent("event_message_exit_editmode"));
					setEditMode(false);

					// clearAll drops every row; otherwise the given holders are removed from the
					// adapter data and from mMsgList by equality.
					if (clearAll) {
						adapter.clearData();
						mMsgList.clear();
					} else {
						adapter.getData().removeAll(messages);
						mMsgList.removeAll(messages);
					}
					// When no rows remain, the empty view is shown and a delayed refresh reloads
					// the day. The unread count is refreshed in both cases.
					if (adapter.getCount() == 0) {
						showEmptyView();
						refreshWithDelay();
					} else {
						adapter.notifyDataSetChanged();
					}
					MessageManager.getInstance().refreshUnreadCount();
				} else {
					// Any result other than 1 logs the error tip for arg1 and shows a
					// delete-failed toast.
					LogUtil.d("Message", "error code:" + UniBusinessErrorTip.getErrorTip(msg.arg1,getActivity()));
					toast(StringResourceIds.play_module_delete_failed,0);
				}
			}
		};

		BaseRxOnSubscribe ro = new BaseRxOnSubscribe(handler) {

			@Override
			public void doTask() throws BusinessException {
				for (int i = 0; i < messages.size(); i++) {
					AlarmKeyManager.getInstance().removeByMessageId(messages.get(i).getmMessageID());
				}
				handler.obtainMessage(1).sendToTarget();
			}
		};


		if (mRxThread != null) {
			mRxThread.createThread(ro);
		}
	}

	public static MessageLocalChannelTimeFragment newInstance(Bundle data) {
		// The bundle is used as the arguments unchanged; initData reads its keys.
		MessageLocalChannelTimeFragment fragment = new MessageLocalChannelTimeFragment();
		fragment.setArguments(data);
		return fragment;
	}

	public static MessageLocalChannelTimeFragment newInstance(Date alarmDay, String uid, String channelNum) {
		// The playback flag, top margin and channelClassify are not set, so they take their
		// defaults.
		MessageLocalChannelTimeFragment fragment = new MessageLocalChannelTimeFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("alarmDay", alarmDay);
		bundle.putString("uid", uid);
		bundle.putString("channelNum", channelNum);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onResume() {
		// Redraws the rows on resume so that changes made on other screens, such as read state,
		// show.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The destroyed flag is set before the thread and handlers are released, so any result
		// still arriving is ignored.
		mDestroyed = true;

		if (mRxThread != null) {
			mRxThread.uninit();
			mRxThread = null;
		}
		if (mBaseHandler != null) {
			mBaseHandler.cancle();
			mBaseHandler = null;
		}
		if (mDayHandler != null) {
			mDayHandler.cancle();
			mDayHandler = null;
		}
		if (mRefreshHandler != null) {
			mRefreshHandler.cancle();
			mRefreshHandler = null;
		}

		stopRefresh();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The first load starts here, once the view exists, because the result handler uses
		// pullToRefreshView.
		reloadMessages();
	}
}
