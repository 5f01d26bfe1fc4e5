/*
 * Drives the home device list. Device lists arrive from the presenter through the view callbacks.
 * Each list is filtered by the selected group tab, copied into devices and handed to
 * HomeDeviceAdapter, whose action listener turns taps on a card into play, door, privacy, arming
 * and detail flows. An activity-scoped HomeFrameViewModel carries the display mode and section
 * events between this fragment and its host, while a fragment-scoped HomeDeviceViewModel receives
 * every list before filtering. EventBus messages handled on the main thread either start a new
 * presenter query, patch one card in place, or pass push updates such as online state and alarms
 * to the presenter. selectedDevice is shared state: a card action must set it before the popup,
 * door confirmation, deposit flow or privacy result reads it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import router.RouteNavigator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import session.AppManager2;

import com.talberel.huadesign.popup.HDCommonPopup;
import com.talberel.huadesign.popup.ListPopup;
import com.google.gson.reflect.TypeToken;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceListPresenter2;
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeDeviceAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeMenuAdapterNew;
import com.mm.android.devicemodule.devicemanager_phone.dialog.DeviceAttributeInfoDialog;
import com.mm.android.devicemodule.devicemanager_phone.dialog.SimCardSignalDialog;
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlOpenRecordActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.GatewayPartActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.ChangeVTHDefenceStateResult;
import com.mm.android.devicemodule.devicemanager_phone.utils.HomePopupManager;
import com.mm.android.devicemodule.devicemanager_phone.utils.PopupMenuItem;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceStatusManager;
import com.mm.android.devicemodule.devicemanager_phone.utils.ClickGuardUtils;
import com.mm.android.devicemodule.devicemanager_phone.widget.HomeCardItemDecoration;
import com.mm.android.devicemodule.devicemanager_phone.widget.RecyclViewWrap;
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.commonmodule.LoginSAASModule;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.alarmbox.GatewayInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.HomeRefreshEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.flutter.FlutterRoutes;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.EncryptUtil;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.MemoryChannel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import ui.popup.Dismissible;

import app.layoutids.ArrayResources;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.DeviceListView2;

import converter.DeviceJsonMapper;

import flags.UpgradeFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表的首页。
 */
public class HomeFragmentNew extends BaseMvpFragment<DeviceListPresenter2> implements DeviceListView2, View.OnClickListener, OnRefreshListener {
    /**
     * The device menu popup that is currently shown, kept so dismissPopup can close it when the
     * fragment is hidden or loses user visibility.
     */
    private HDCommonPopup popup;
    private HomeDeviceAdapter deviceAdapter;
    private RecyclViewWrap deviceListView;
    /**
     * Card chosen by onMoreClick or onPrivacyModeSwitch; the menu popup, the door confirmation,
     * the deposit flow and showChannelState all read it afterwards and dereference it without a
     * null check.
     */
    private Device selectedDevice;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set only by the CHECKUPGRADERESULT_ACTION2 event and false until then, which sends app type
     * 100 users to the guide page in the deposit, share and multi-deposit flows.
     */
    private boolean isImouAccount;
    /**
     * List for the current tab as last shown; showDevices and showGroupedDevices replace it with a
     * new ArrayList, and the status handlers edit its Device objects in place and then ask the
     * adapter to redraw.
     */
    private List<Device> devices = new ArrayList();
    private HomeMenuAdapterNew menuAdapter;
    private int cardLimit = 32;
    /**
     * Time of the last accepted logout event, compared and advanced by isRepeatClick.
     */
    private long lastClickTime = 0;
    /**
     * Stamped when a cloud refresh starts or the refresh animation is requested; showDevices logs
     * the time elapsed since this stamp when it ends a refresh.
     */
    private long lastRefreshTime;
    /**
     * Channel delivered through showMemoryChannel; openPreviewPage attaches it only once one has
     * arrived.
     */
    private MemoryChannel previewChannel = null;
    /**
     * Raw menu entries from the index_menu_items array, loaded in initData and turned into menu
     * data by the presenter on every resume.
     */
    private String[] menuItems;
    /**
     * Devices read from WeakDataHolder under "topDevices" on first entry and shown at once, before
     * the full list arrives.
     */
    private List<Device> topDevices;
    private boolean hasLoaded = false;
    private HomeFrameViewModel frameViewModel;
    private HomeDeviceViewModel deviceViewModel;
    /**
     * Group tab taken from the "groupIndex" argument; 0 turns off filtering and is the only value
     * for which the list is posted to the host.
     */
    private int groupIndex;


    /**
     * Opens the index activity with index_type 3. When the first extra is 0, as the intercom menu
     * entry passes, a fresh bundle is sent; otherwise the host activity's extras are sent.
     * NoAnswerCall is read with a default of true and then written back as false, so only the
     * first call sees it as true. from_home_page is added to whichever bundle is sent.
     */
    private void openIndexPageWithParams(boolean fromHome, int... extras) {
        if (mActivity == null) return;
        Intent intent;
        Bundle bundle;
        Boolean isNoAnswerCall = mActivity.getIntent().getBooleanExtra("NoAnswerCall", true);
        if (extras != null && extras.length > 0 && extras[0] == 0) {
            bundle = new Bundle();
        } else {
            bundle = mActivity.getIntent().getExtras();
        }
        if (isNoAnswerCall) {
            mActivity.getIntent().putExtra("NoAnswerCall", false);
        }

        bundle.putBoolean("from_home_page", fromHome);
        intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
        intent.putExtra("index_type", 3);
        intent.putExtra("index_params", bundle);

        goToActivity(intent);
    }

    /**
     * Opens the favourites tab (index_type 8), with from_home_page placed directly on the intent
     * rather than inside index_params.
     */
    private void openFavoritePage(boolean showHome) {
        if (mActivity == null) return;
        Intent intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
        intent.putExtra("index_type", 8);
        intent.putExtra("from_home_page", showHome);
        goToActivity(intent);
    }

    /**
     * Opens the file manager tab (index_type 6) and returns early once the fragment is detached
     * from its activity.
     */
    private void openFileManagerPage(boolean fromPlay) {
        if (this.getActivity() == null) return;
        Bundle extraBundle = new Bundle();
        extraBundle.putBoolean("is_from_play_page", fromPlay);
        Intent intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
        intent.putExtra("index_type", 6);
        intent.putExtra("index_params", extraBundle);
        intent.putExtra("is_from_play_page", true);
        goToActivity(intent);
    }

    /**
     * Builds a shared-element name from a string resource plus the device key: the cloud SN for
     * ids of 1000000 or more, the IP otherwise. The name is set on the tapped image and in the
     * bundle, and playback starts with that image as the animated view. A null device starts
     * nothing. mContext is cast to BaseActivity, so any other host type throws ClassCastException.
     */
    private void playWithTransition(Device dev, View imageView, Bundle bundle, int realVideoType) {
        String transitionName;
        if (dev != null) {
            if (dev.getId() >= 1000000) {
                transitionName = getString(StringResourceIds.make_scene_transition_animation_play_image) + dev.getCloudDevice().getSN();
            } else {
                transitionName = getString(StringResourceIds.make_scene_transition_animation_play_image) + dev.getIp();
            }

            imageView.setTransitionName(transitionName);
            bundle.putString("transitionName", transitionName);
            bundle.putSerializable("device", dev);

            AppManager2.playModule().startPlayWithTransition((BaseActivity) mContext, bundle, realVideoType, imageView, transitionName);
        }

    }

    /**
     * Returns false without navigating when the fragment is detached, or when
     * SDCardUtil.checkSDCard fails, in which case the storage-full toast is also shown. Otherwise
     * it opens the playback tab (index_type 1) with fromIndex set and returns true.
     */
    private boolean openPlaybackPage(boolean showHome) {
        if (this.getActivity() == null) {
            return false;
        } else if (!SDCardUtil.checkSDCard()) {
            this.showToastInfo(StringResourceIds.common_msg_sdcard_full);
            return false;
        } else {
            Bundle extraBundle = new Bundle();
            extraBundle.putBoolean("fromIndex", true);
            extraBundle.putBoolean("from_home_page", showHome);
            Intent intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
            intent.putExtra("index_type", 1);
            intent.putExtra("index_params", extraBundle);
            this.goToActivity(intent);
            return true;
        }
    }

    /**
     * Opens search for the current group tab. The device list is serialized to JSON and stored in
     * WeakDataHolder under "devicesJson" rather than in the intent, and it is saved before the
     * activity is started.
     */
    private void openDeviceSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("drawer_group_index", groupIndex);
        Intent intent = new Intent(mActivity, HomeDeviceSearchActivity.class);
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        String devicesJson = JsonUtil.toJson(devices);
        WeakDataHolder.getInstance().saveData("devicesJson", devicesJson);
        goToActivity(intent);

    }

    private void initExtraViews(View rootView) {
    }

    /**
     * Finds the list view and adds the card spacing decoration; the layout manager and adapter are
     * attached later, in initData.
     */
    private void initDeviceList(View rootView) {
        deviceListView = (RecyclViewWrap) rootView.findViewById(ViewIds.rv_devices_list);
        HomeCardItemDecoration dividerVertical = new HomeCardItemDecoration();
        deviceListView.addItemDecoration(dividerVertical);
    }

    /**
     * Pull-to-refresh only: load-more and auto load-more are off, and each pull reaches onRefresh
     * through this fragment as listener.
     */
    private void initRefreshLayout(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(ViewIds.srl);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setReboundDuration(100);
    }

    /**
     * Lets through at most one call per 500 ms. A rejected call leaves lastClickTime unchanged:
     * with lastClickTime 10000, a call at 10300 returns true, and a call at 10600 returns false
     * and stores 10600.
     */
    private boolean isRepeatClick() {
        long currTime = System.currentTimeMillis();
        if (currTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currTime;

        return false;
    }

    /**
     * Plays only the refresh animation and does not fire onRefresh. It then reloads from the cloud
     * when the OEM setup needs a cloud account and a token is present, and queries all devices
     * otherwise. Nothing here stops the animation; finishRefresh in showDevices,
     * showGroupedDevices or setEnabled2 does.
     */
    private void refreshDevices() {
        refreshLayout.autoRefreshAnimationOnly();
        if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.accountModule().getCloudToken())) {
            mPresenter.refreshCloudDevices();
        } else {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        }
    }

    /**
     * Handles sections posted on the shared frame view model: alarm asks for storage permission
     * and then opens preview, visual opens playback, record opens search, and me reloads
     * everything. The device and message sections this fragment posts itself match no branch and
     * do nothing here.
     */
    private void handleFrameEvent(HomeSection section) {
        if (section instanceof HomeSection.AlarmSection) {
            requestPreviewPermission();
        } else if (section instanceof HomeSection.VisualSection) {
            onReplayMenuClick();
        } else if (section instanceof HomeSection.RecordSection) {
            openDeviceSearch();
        } else if (section instanceof HomeSection.MeSection) {
            onRefreshAll();
        }
    }

    private static boolean onIdleCheck() {
        // reads TimeUtils so that the class is loaded while the main thread is idle
        int totalSeconds = TimeUtils.TOTAL_SECONDS;
        // Returning false makes MessageQueue drop this idle handler after its first run.
        return false;
    }

    /**
     * Posts refreshDevices to the refresh layout's queue so it runs on the main thread after
     * pending layout work, then announces the device section to the frame view model.
     */
    private void refreshHomeFrame() {
        if (refreshLayout != null) {
            refreshLayout.post(this::refreshDevices);
        }
        getFrameViewModel().postHomeEvent(HomeSection.DeviceSection.INSTANCE);
    }

    /**
     * Runs on a DMSSThreadPool thread, once for each file listed in a record-failure event.
     */
    private static void scanMediaFile(String s) {
        ClickGuardUtils.scanFile(s);
    }

    /**
     * Dismisses the popup before acting. An item of type 4 goes to onDeviceMoreClick, which works
     * on selectedDevice; every other item runs its own action.
     */
    private void onPopupItemClick(int pos, PopupMenuItem item, Dismissible dialog) {
        dialog.dismiss();
        if (item.getType() == 4) {
            onDeviceMoreClick();
        } else {
            item.getAction().invoke();
        }
    }

    /**
     * Positive button of the door confirmation. It opens channel 0 of selectedDevice behind a wait
     * dialog, which stays up until a callback such as setLoading or setShowing calls
     * hideProgressDialog.
     */
    private void onDoorOpenConfirm(CommonAlertDialog dialog, int which) {
        showProgressDialog(StringResourceIds.common_msg_wait, true);
        mPresenter.openDoor(selectedDevice, 0);
    }

    /**
     * Called by the home mode observer. After reporting the switch it clears list focus, then
     * hands the new mode string to the adapter.
     */
    private void onHomeModeChanged(String mode) {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_mode_switch.toString());
        deviceListView.clearFocus();
        deviceAdapter.setHomeMode(mode);

    }

    /**
     * Negative button of the door confirmation; closes the dialog without opening anything.
     */
    private static void onDialogCancel(CommonAlertDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Restores full window opacity. It runs whenever the lock popup is dismissed, whether by a
     * lock button or by an outside touch.
     */
    private void restoreWindowAlpha() {
        setWindowAlpha(1.0F);
    }

    /**
     * The two lock buttons differ only in the channel index passed to openDoor: 0 for the first
     * lock, 1 for the second. Each closes the picker first, then shows the wait dialog.
     */
    private void onLock1Click(PopupWindow popupWindow, Device device, View v) {
        popupWindow.dismiss();
        showProgressDialog(StringResourceIds.common_msg_wait, true);
        mPresenter.openDoor(device, 0);
    }

    private void onLock2Click(PopupWindow popupWindow, Device device, View v) {
        popupWindow.dismiss();
        showProgressDialog(StringResourceIds.common_msg_wait, true);
        mPresenter.openDoor(device, 1);
    }

    /**
     * Idle callback queued by onDeviceMoreClick. It reloads the devices once the main queue is
     * idle and returns false, so it runs only once.
     */
    private boolean onIdleDone() {
        mPresenter.reloadDevices();
        return false;
    }

    /**
     * Reports the replay menu event, then opens playback; the boolean result of openPlaybackPage
     * is ignored.
     */
    private void onReplayMenuClick() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_replay.toString());
        openPlaybackPage(true);
    }

    /**
     * Requests storage permission with a message built from the app name. The callback reports the
     * event and opens the preview page whether or not permission was granted, and adds a refusal
     * toast when it was denied.
     */
    private void requestPreviewPermission() {
        String  s = String.format(this.getString(StringResourceIds.permission_storage_device_message_picture_tips), UIUtils.getAppName(this.getActivity()));
        PermissionExtKt.requestStoragePermissionQ(requireActivity(), s, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                DHPerformanceEngine.uploadEventReport(HomeFragmentNew.this.getContext(), DHPerformanceEngine.EventID.home_menu_preview.toString());
                HomeFragmentNew.this.openPreviewPage(true, false);
                if (!aBoolean.booleanValue()) {
                    HomeFragmentNew.this.showToastInfo(StringResourceIds.permission_refused_tips);
                }

                return null;
            }
        });

    }

    /**
     * Opens the preview tab (index_type 0) with the home and history flags. The remembered preview
     * channel is attached only once showMemoryChannel has supplied one.
     */
    private void openPreviewPage(boolean showHome, boolean fromHistoryPlay) {
        Intent intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
        intent.putExtra("index_type", 0);
        intent.putExtra("from_home_page", showHome);
        intent.putExtra("from_home_history_play", fromHistoryPlay);
        if (previewChannel != null) {
            intent.putExtra("preview_memory_channel", previewChannel);
        }
        goToActivity(intent);
    }

    /**
     * Passes the current group tab to the adapter; initData calls it once, right after the adapter
     * is built.
     */
    private void applyGroupFilter() {
        deviceAdapter.setGroupIndex(groupIndex);
    }

    /**
     * Forwards empty-state visibility and device count to the shared frame view model; the list
     * callbacks pass GONE with the list size, or VISIBLE with 0.
     */
    private void updateEmptyView(int visibility, int count){
        getFrameViewModel().setVisibility(visibility, count);
    }
    /**
     * The presenter turns the raw menu strings into menu data, which then replaces the menu
     * adapter's contents. This runs on every resume, using the strings loaded in initData.
     */
    private void refreshMenuData() {
        List newMenuItems = ((DeviceListPresenter2) mPresenter).getMenuItems(menuItems);
        menuAdapter.refreshDatas(newMenuItems);
    }

    /**
     * Builds the menu for the card at this position from selectedDevice and the account flag,
     * anchors it to the tapped view, and keeps the popup so dismissPopup can close it later.
     */
    private void showHomePopup(View anchor, int position) {
        List<PopupMenuItem> popupMenuItems = HomePopupManager.buildDeviceMenu(this, requireContext(), position, selectedDevice, isImouAccount);
        popup = ListPopup.create(requireContext(), popupMenuItems, (i, item, dialog) -> {
            onPopupItemClick(i, item, dialog);
        }).showAtAnchor(anchor);
    }

    /**
     * Shows a two-lock picker centred over the whole window. A size of -2 is
     * ViewGroup.LayoutParams.WRAP_CONTENT, and the transparent background plus outside touch let a
     * tap elsewhere close it. The window is dimmed to 0.7 while the picker is open and set back to
     * 1.0 by the dismiss listener, which also fires when a lock button dismisses it.
     */
    private void showLockPopup(Device device) {
        PopupWindow popupWindow = new PopupWindow(-2, -2);
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.play_door_lock_select, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            restoreWindowAlpha();
        });
        setWindowAlpha(0.7f);
        ImageView lockButton1 = view.findViewById(ViewIds.lock1);
        ImageView lockButton2 = view.findViewById(ViewIds.lock2);
        lockButton1.setOnClickListener(v -> {
            onLock1Click(popupWindow, device, v);
        });

        lockButton2.setOnClickListener(v -> {
            onLock2Click(popupWindow, device, v);
        });
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * For app type 100 without the account flag, this goes to the guide page. Otherwise a device
     * already Entrusted, UnderReview or Rejected opens the trusteeship details with its status and
     * share flag. Any other status opens the batch trusteeship page for this one device, with
     * isBatch false. Both pages get their parameters as a single JSON string under json_param,
     * posted as a FlutterExEvent.
     */
    private void onDeviceDepositClick() {
        DHPerformanceEngine.uploadEventReport(this.getContext(), DHPerformanceEngine.EventID.home_device_host.toString());
        if (AppManager2.appModule().getAppType() == 100 && !this.isImouAccount) {
            this.goToActivity(AppManager2.pageModule().getAccountUpgradeActivity());
        } else {
            int maintenanceStatus = this.selectedDevice.getMaintenanceStatus();
            Map<String, Object> params = new HashMap<>();
            if (maintenanceStatus != Device.MaintenanceStatus.Entrusted.getValue() && maintenanceStatus != Device.MaintenanceStatus.UnderReview.getValue() && maintenanceStatus != Device.MaintenanceStatus.Rejected.getValue()) {
                params.put("deviceId", this.selectedDevice.getIp());
                params.put("deviceType", this.selectedDevice.getCloudDevice().getCatalog());
                params.put("deviceName", this.selectedDevice.getDeviceName());
                params.put("isBatch", false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("json_param", JsonUtil.toJson(params));

                EventBus.getDefault().post(new FlutterExEvent("BatchDeviceTrusteeshipPage", bundle));
            } else {
                params.put("deviceId", this.selectedDevice.getIp());
                params.put("trusteeshipStatus", this.selectedDevice.getMaintenanceStatus());
                params.put("isShared", this.selectedDevice.getCloudDevice().getIsShared());

                Bundle bundle = new Bundle();
                bundle.putSerializable("json_param", JsonUtil.toJson(params));

                EventBus.getDefault().post(new FlutterExEvent("TrusteeshipDetailsPage", bundle));

            }
        }
    }

    /**
     * Does nothing when the gateway info is missing or its type is -1. The part SN is parsed with
     * Integer.parseInt into the chn extra, so an SN that is not a decimal integer throws
     * NumberFormatException.
     */
    private void openGatewayPage(Device device, GatewayInfo gatewayInfo) {
        if (gatewayInfo == null || gatewayInfo.getType() == -1) {
            return;
        }
        Intent intent = new Intent(getContext(), GatewayPartActivity.class);
        intent.putExtra("type", gatewayInfo.getType());
        intent.putExtra("dev", device);
        intent.putExtra("chn", Integer.parseInt(gatewayInfo.getSn()));
        goToActivity(intent);

    }

    /**
     * Asks the presenter to pin selectedDevice, then queues an idle handler so reloadDevices runs
     * once the main thread has no pending messages. Without a presenter nothing is reported back
     * and nothing reloads.
     */
    private void onDeviceMoreClick() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_more_top.toString());
        if (mPresenter != null) {
            mPresenter.setDeviceTop(selectedDevice);
            Looper.myQueue().addIdleHandler(() -> {
                return onIdleDone();
            });
        }
    }

    /**
     * Serializes the list and posts it on a pool thread. groupIndex is checked when the task runs,
     * not when it is queued, and a list is posted only while it is 0, so filtered tab lists never
     * reach the host.
     */
    private void saveDevicesToHost(List<Device> devices) {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (groupIndex == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("string_param", JsonUtil.toJson(devices));
                    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_save_in_host_activity", bundle));
                }
            }
        });
    }

    /**
     * Writes settings-shown true and play_show_none false into the caller's bundle, then starts
     * playback with the given play type ordinal.
     */
    public void openPlayPage(Bundle bundle, int realVideoType) {
        bundle.putBoolean("play_show_settings", true);
        bundle.putBoolean("play_show_none", false);
        AppManager2.playModule().startPlay(bundle, realVideoType, getContext());
    }

    /**
     * 点击通道弹窗进入 播放界面
     * 各种不同的设备类型
     */
    public void onPlayChannelEntry(int id, String name, Device device, View imageView) {
        // Cloud devices of type 5, 12 or 15 open the door player, keyed by the device IP. Every
        // other device plays the tapped channel alone in a single window.
        if (device != null && device.getCloudDevice() != null && (device.getCloudDevice().getDeviceType() == 5 || device.getCloudDevice().getDeviceType() == 12 || device.getCloudDevice().getDeviceType() == 15)) {
            Bundle bundle = new Bundle();
            bundle.putString("previewType", "cloud");
            bundle.putString("deviceSN", device.getIp());
            bundle.putSerializable("device", device);
            openPlayPage(bundle, AppDefine.PlayType.door.ordinal());
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("play_with_single_window", true);
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(id);
            bundle.putIntegerArrayList("gIds", ids);
            bundle.putString("channelNames", name);
            bundle.putBoolean("play_show_settings", true);
            bundle.putBoolean("play_show_none", false);
            bundle.putSerializable("device", device);
            // The transition is used only in home_mode_picture mode and when
            // OSHelper.isNotPadModeAndSDKGteLollipopAndNotO holds; a null mode always takes the
            // direct start.
            String mode = getFrameViewModel().getHomeMode().getValue();
            // Local type 1 devices use the door play type through launchPlay; all others use
            // preview through startPlay.
            if (device != null && device.getType() == 1) {
                if (mode != null && mode.equals("home_mode_picture")
                        && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
                    playWithTransition(device, imageView, bundle, AppDefine.PlayType.door.ordinal());
                } else {
                    AppManager2.playModule().startPlay(bundle, AppDefine.PlayType.door.ordinal());
                }
            } else if (mode != null && mode.equals("home_mode_picture")
                    && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
                playWithTransition(device, imageView, bundle, AppDefine.PlayType.preview.ordinal());
            } else {
                AppManager2.playModule().startPlay(bundle, AppDefine.PlayType.preview.ordinal(), getContext());
            }
        }
        // Every path, including a null device, is recorded in play history.
        AppManager2.playHistoryModule().recordPlayedDevice(device);
    }

    /**
     * Sets the new share state on each list entry whose IP matches and redraws the whole list once
     * per match; a null list is ignored.
     */
    private void updateShareState(Device device, String shareState) {
        if (devices != null) {
            for (Device item : devices) {
                if (item.getIp() != null && item.getIp().equals(device.getIp())) {
                    item.getCloudDevice().setShareState(shareState);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Alarm part events carry one updated device. It is wrapped in a one-item list so that
     * showDeviceList can merge it into the current list by IP.
     */
    private void onDeviceAddedEvent(DeviceManagerCommonEvent event) {
        Bundle bundleData = event.getBundle();
        Device currentDevice = (Device) bundleData.getSerializable(AppConstant.DEVICE);
        List<Device> currentDeviceToList = new ArrayList<>();
        currentDeviceToList.add(currentDevice);

        showDeviceList(currentDeviceToList);
    }

    /**
     * Gives the list entry the fresh cloud entity of the second argument and writes it through the
     * DeviceDao opened for the current user name.
     */
    private void updateDeviceInDb(Device device, Device item1) {
        device.setCloudDevice(item1.getCloudDevice());
        DeviceDao.getInstance(AppManager2.appModule().getAppContext(),
                AppManager2.userModule().getUsername(3))
                .updateDevice(device.getCloudDevice());
    }

    /**
     * Matches entries by SN, ignoring case. vthAllDefence becomes 0 when alarms are enabled and 1
     * when they are not, the current profile is stored as the defence status, and the adapter
     * redraws once per match.
     */
    private void updateVthDefence(ChangeVTHDefenceStateResult result) {
        if (devices != null && result != null) {
            for (Device item : devices) {
                if (result.getDeviceSn().equalsIgnoreCase(item.getIp())) {
                    DeviceEntity entity = item.getCloudDevice();
                    if (entity != null) {
                        entity.setVthAllDefence(result.getAlarmEnable() ? 0 : 1);
                        entity.setDefenceStatus(result.getCurrentProfile());
                        item.setCloudDevice(entity);
                    }
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Group 0 returns the source list itself. For other tabs, a device is kept only if its id is
     * at least 1000000 and its cloud device type appears in the tab's ResourceIds.typesByTab
     * array; a tab with no array gives an empty list. With an array of {5, 12}, a device with id
     * 1000003 and type 12 is kept, and a device with id 42 is dropped whatever its type.
     */
    private List<Device> filterByGroup(List<Device> source) {
        List<Device> devices = new ArrayList<>();
        int[] dev;
        if (groupIndex == 0) {
            return source;
        }
        dev = ResourceIds.typesByTab.get(groupIndex);
        for (Device device : source) {
            if (device.getId() >= 1000000) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (dev != null) {
                    for (int deviceType : dev) {
                        if (deviceEntity.getDeviceType() == deviceType) {
                            devices.add(device);
                            break;
                        }
                    }
                }
            }
        }
        return devices;
    }

    /**
     * Full reload used by pull-to-refresh, the me section and upgrade success. It resets
     * DeviceStatusManager and posts the device section. It then takes the cloud path when a cloud
     * account is required and a token exists, stamping lastRefreshTime, and queries all devices
     * otherwise.
     */
    private void onRefreshAll() {
        DeviceStatusManager.getInstance().reset();
        HomeFrameViewModel frameViewModel = getFrameViewModel();
        frameViewModel.postHomeEvent(HomeSection.DeviceSection.INSTANCE);
        if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.accountModule().getCloudToken())) {
            mPresenter.refreshCloudDevices();
            lastRefreshTime = System.currentTimeMillis();
            LogUtil.d("V1.98", "onRefresh: " + lastRefreshTime);
        } else {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        }
    }

    /**
     * Created on first use and scoped to the hosting activity, so every fragment in that activity
     * gets the same instance and sees the same home mode and section events.
     */
    private HomeFrameViewModel getFrameViewModel() {
        if (frameViewModel == null) {
            frameViewModel = new ViewModelProvider(requireActivity()).get(HomeFrameViewModel.class);
        }
        return frameViewModel;
    }

    /**
     * Scoped to this fragment rather than the activity; showDevices hands it every list before
     * group filtering.
     */
    private HomeDeviceViewModel getDeviceViewModel() {
        if (deviceViewModel == null) {
            deviceViewModel = new ViewModelProvider(this).get(HomeDeviceViewModel.class);
        }
        return deviceViewModel;
    }

    /**
     * Opens the detail tab (index_type 14) for a device; the access-control menu entry calls it
     * with a null device.
     */
    private void openDeviceDetailPage(Device device, boolean fromHome) {
        if (this.mActivity == null) return;
        Bundle deviceBundle = new Bundle();
        deviceBundle.putSerializable("device", device);
        deviceBundle.putBoolean("from_home_page", fromHome);
        Intent intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
        intent.putExtra("index_type", 14);
        intent.putExtra("index_params", deviceBundle);
        super.goToActivity(intent);
    }

    /**
     * When a defence device SN is configured and the list holds a type 11 cloud device with that
     * IP, that device's cloud entity opens the alarm control screen directly. In every other case
     * the alarm tab (index_type 4) of the index activity opens.
     */
    private void openAlarmControl(boolean isFromHome) {
        if(mActivity == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_home_page",isFromHome);
        String defenceDeviceSN = AppManager2.configModule().getDefenceDeviceSn();
        boolean isJustEnterSinglePage = false;
        if (StringUtils.notNullNorEmpty(defenceDeviceSN)) {
            if (devices != null && devices.size() > 0) {
                for (Device device : devices) {
                    if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
                        if (defenceDeviceSN.equals(device.getIp())) {
                            bundle.putSerializable(AppConstant.DEVICE,device.getCloudDevice());
                            goToActivity(AppManager2.deviceModule().getAlarmControlActivityClass(),bundle);
                            isJustEnterSinglePage = true;
                            break;
                        }
                    }
                }
            }
        }
        if (!isJustEnterSinglePage) {
            Intent intent = new Intent(mContext,AppManager2.pageModule().getIndexActivityClass());
            intent.putExtra("index_type",4);
            intent.putExtra("index_params",bundle);
            super.goToActivity(intent);
        }

    }

    /**
     * Without a cloud token this goes to the index page with from set to 3 instead of cloud
     * storage; with a token it opens the cloud storage tab (index_type 5).
     */
    private void openCloudStoragePage(boolean isFromHome) {
        if (TextUtils.isEmpty(AppManager2.accountModule().getCloudToken())) {
            openIndexPage(3,isFromHome);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_home_page",isFromHome);
            Intent intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
            intent.putExtra("index_type",5);
            intent.putExtra("index_params",bundle);
            super.goToActivity(intent);
        }
    }

    /**
     * Opens index_type 10, passing the caller's fragment id under from.
     */
    private void openIndexPage(int fragmentId, boolean isFromHome) {
        Bundle datainfo = new Bundle();
        datainfo.putInt("from", fragmentId);
        datainfo.putBoolean("from_home_page",isFromHome);
        Intent intent = new Intent(mContext, AppManager2.pageModule().getIndexActivityClass());
        intent.putExtra("index_type",10);
        intent.putExtra("index_params",datainfo);
        goToActivity(intent);
    }

    /**
     * Passes the add-device flow the mode code chosen in onClick.
     */
    private void startAddDevice(int addType) {
        AppManager2.addDeviceModule().startAddDevice(getActivity(), addType);
    }

    /**
     * Logs the time since the previous delivery and moves LogUtil.currentTime forward, so each log
     * line shows the gap between two consecutive list deliveries.
     */
    @Override
    public void showDevices(List<Device> devices, boolean isLocal, boolean needRefreshUI) {
        long currentTime = System.currentTimeMillis();
        LogUtil.d("V1.98", "showDeviceData = " + (currentTime - LogUtil.currentTime));
        LogUtil.currentTime = currentTime;
        // The view model gets the list before group filtering, so it always sees every device.
        getDeviceViewModel().updateDevices(devices);
        LogHelper.d("yizhou", "showDeviceData is enter", null);
        // The pull-to-refresh animation ends only when the caller asks for a UI refresh.
        if (needRefreshUI) {
            this.refreshLayout.finishRefresh();
            LogUtil.d("DeviceListTask", "showDeviceData finish refresh time = " + (System.currentTimeMillis() - lastRefreshTime));
        }

        LogUtil.i("check home devices showDeviceData: " + devices);
        // Filtering happens after the view model update, so the adapter and the devices field only
        // ever hold devices for the current tab.
        if (devices != null) {
            devices = filterByGroup(devices);
        }
        // A non-empty list replaces devices with a copy, is posted to the host when on tab 0,
        // hides the empty view, refreshes the cards, and updates the status and P2P memo
        // registries. Adapter errors are caught and printed, so the registry updates still run.
        if (devices != null && devices.size() > 0) {
            this.devices = new ArrayList<Device>(devices);
            saveDevicesToHost(devices);
            updateEmptyView(View.GONE,devices.size());
            LogUtil.d("V1.99.500", "showDeviceData showEmptyDeviceView(View.GONE)");
            try {

                this.deviceAdapter.refreshDatas(devices);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DeviceStatusManager.getInstance().setDevices(devices);
            LoginSAASModule.instance().addP2PDeviceMemo(devices);

        } else {
            // An empty or null list still reaches the adapter. devices keeps its old contents when
            // the list is null, and the empty view is shown with a count of 0.
            try {
                this.deviceAdapter.refreshDatas(devices);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (devices != null) {
                this.devices = new ArrayList<Device>(devices);
            }

            updateEmptyView(View.VISIBLE,0);
            LogUtil.d("V1.99.500", "showDeviceData showEmptyDeviceView(View.VISIBLE)");
        }

    }

    /**
     * Closes the wait dialog. On success, access type 2 opens the two-lock picker, and any other
     * type asks for confirmation before opening channel 0. On failure only a toast is shown.
     */
    @Override
    public void showDeviceStatus(boolean ok, int accessType, Device device) {
        this.hideProgressDialog();
        if (ok) {
            if (accessType == 2) {
                showLockPopup(device);
            } else {
                selectedDevice = device;
                new CommonAlertDialog.Builder(this.getActivity()).setMessage(StringResourceIds.door_open_makesure).setCancelable(false).setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> onDoorOpenConfirm(dialog, which)).setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> onDialogCancel(dialog, which)).show();
            }
        } else {
            showToastInfo(StringResourceIds.open_access_failed);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    /**
     * Grouped form of showDevices. It does no group filtering, no view model update and no status
     * registry update, and passes rooms and homes to the adapter along with the list. An empty
     * result falls back to a plain refreshDatas call and shows the empty view.
     */
    @Override
    public void showGroupedDevices(List<Device> devices, List<ListElement> logicRooms, List<ListElement> homes, boolean isAll, boolean needRefreshUI) {
        LogHelper.d("yizhou", "showDeviceData is enter", null);
        if (needRefreshUI) {
            this.refreshLayout.finishRefresh();
            LogUtil.d("DeviceListTask", "showDeviceData more mRefreshLayout.finishRefresh()");
        }

        LogUtil.i("check home devices showDeviceData: " + devices);
        if (devices != null && devices.size() > 0) {
            this.devices = new ArrayList<Device>(devices);
            saveDevicesToHost(devices);
            updateEmptyView(View.GONE,devices.size());
            LogUtil.d("V1.99.500", "showDeviceData1 showEmptyDeviceView(View.GONE)");
            try {
                this.deviceAdapter.refreshGroupedDatas(this.devices, logicRooms, homes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                deviceAdapter.refreshDatas(devices);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (devices != null) {
                this.devices = new ArrayList<Device>(devices);
            }
            updateEmptyView(View.VISIBLE,0);
            LogUtil.d("V1.99.500", "showDeviceData1 showEmptyDeviceView(View.VISIBLE)");
        }
    }

    /**
     * Closes the wait dialog and reports door-open success or failure; setShowing does the same.
     */
    @Override
    public void setLoading(boolean loading) {
        hideProgressDialog();
        if (loading) {
            showToastInfo(StringResourceIds.open_access_success);
        } else {
            showToastInfo(StringResourceIds.open_access_failed);
        }
    }

    /**
     * Redraws the channel in the adapter; calls before the adapter exists are dropped.
     */
    @Override
    public void showChannel(ChannelEntity channel) {
        if (deviceAdapter != null) {
            deviceAdapter.updateChannel(channel);
        }
    }

    @Override
    public void showMemoryChannel(MemoryChannel memoryChannel) {
        previewChannel = memoryChannel;
    }

    @Override
    public void showSites(List<UserSiteInfo> userSiteInfos) {

    }

    /**
     * Applies an alpha to the whole activity window. For one manufacturer value it also adds the
     * dim-behind flag below 1 and clears it at exactly 1. Once the fragment is detached it does
     * nothing.
     */
    public void setWindowAlpha(float bgAlpha) {
        Activity activity = getActivity();
        if (activity == null)
            return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        String manufacturer = Build.MANUFACTURER;
        if ("huawei".equals(manufacturer) || "HUAWEI".equals(manufacturer)) {
            if (bgAlpha == 1) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showDeviceDiff(List<Device> devices, List<Device> needDeleteDevs) {

    }

    /**
     * Passes the stream configurations straight back to the presenter to start them.
     */
    @Override
    public void showStreams(List<DeviceStreamConfig> streamConfigList) {
        mPresenter.startStreams(this.mContext, streamConfigList);
    }

    /**
     * On success, the matching cards are updated through updateVthDefence before the success toast
     * is shown.
     */
    @Override
    public void showDefenceResult(ChangeVTHDefenceStateResult changeVTHDefenceStateResult) {
        this.hideProgressDialog();
        if (changeVTHDefenceStateResult.getSuccess()) {
            updateVthDefence(changeVTHDefenceStateResult);
            showToastInfo(getString(StringResourceIds.common_msg_save_cfg_success));
        } else {
            showToastInfo(StringResourceIds.device_function_setmode_fail);
        }
    }

    /**
     * Merges freshly fetched devices into the current list, matching by IP; a null current list
     * leaves everything unchanged.
     */
    @Override
    public void showDeviceList(List<Device> deviceList) {

        if (devices != null) {
            boolean isUpdate = false;
            for (Device device : devices) {
                for (int i = 0; i < deviceList.size(); i++) {
                    // An incoming type 2 entry copies its child devices onto a matching type 2
                    // entry, which is cast to AlarmBoxDevice, and the list redraws at once.
                    if (deviceList.get(i).getType() == 2) {
                        if (device.getType() == 2) {
                            if (device.getIp() != null && device.getIp().equals(deviceList.get(i).getIp())) {
                                ((AlarmBoxDevice) device).setChildDevices(((AlarmBoxDevice) deviceList.get(i)).getChildDevices());
                                if (deviceAdapter != null) {
                                    deviceAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // For type 11 cloud devices a match only triggers a redraw; no data is
                        // copied.
                        if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
                            if (device.getIp() != null && device.getIp().equals(deviceList.get(i).getIp())) {
                                if (deviceAdapter != null) {
                                    deviceAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any other match copies the gateway USB and camera part infos and
                            // sets a flag, so only one refreshDatas call follows the loop.
                            if (device.getIp() != null && device.getIp().equals(deviceList.get(i).getIp())) {
                                device.setGatewayUsbPartInfos(deviceList.get(i).getGatewayUsbPartInfos());
                                device.setGatewayCameraPartInfos(deviceList.get(i).getGatewayCameraPartInfos());
                                isUpdate = true;
                            }
                        }

                    }
                }
            }

            if (isUpdate) {
                try {
                    if (deviceAdapter != null) {
                        deviceAdapter.refreshDatas(devices);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Builds the cloud preview bundle, with the IP under both deviceSN and devSN and the id as
     * text. Types 5, 12 and 15 open the door player. Others use preview, in a single window when
     * the device has at most one channel or reports the MultiFlag ability. The device is recorded
     * in play history in both cases.
     */
    protected void playCloudDevice(Device device) {

        Bundle bundle = new Bundle();
        bundle.putString("previewType", "cloud");
        bundle.putString("deviceSN", device.getIp());
        bundle.putString("devSN", device.getIp());
        bundle.putString("deviceId", String.valueOf(device.getId()));
        bundle.putSerializable("device", device);
        bundle.putBoolean("play_hide_0_channel", true);
        if (device.getCloudDevice().getDeviceType() == 5 || device.getCloudDevice().getDeviceType() == 12 || device.getCloudDevice().getDeviceType() == 15) {
            openPlayPage(bundle, AppDefine.PlayType.door.ordinal());
        } else {
            if (device.getChannelCount() <= 1 || device.getCloudDevice().hasAbility("MultiFlag")) {
                bundle.putBoolean("play_with_single_window", true);
            }
            openPlayPage(bundle, AppDefine.PlayType.preview.ordinal());
        }
        AppManager2.playHistoryModule().recordPlayedDevice(device);
    }

    @Override
    protected void initData() {
        // Order matters here: arguments are read first, the view model observers are bound next,
        // and the adapter must exist before the list view receives it and before the first list is
        // shown.
        Bundle bundle = getArguments();
        // On first entry the pinned devices and the original list left in WeakDataHolder go to the
        // presenter; when there is no original list, a full query runs instead.
        if (bundle != null && bundle.getBoolean("firstEnter", false)) {
            topDevices = (List<Device>) WeakDataHolder.getInstance().getData("topDevices");
            if (topDevices != null && topDevices.size() > 0) {
                ((DeviceListPresenter2) mPresenter).showSelected(topDevices);
            }
        }
        if (bundle != null && bundle.getBoolean("firstEnter", false)) {
            List<Device> originDevices = (List<Device>) WeakDataHolder.getInstance().getData("originalDevices");
            if (originDevices != null) {
                ((DeviceListPresenter2) mPresenter).showDevices(originDevices);
            } else {
                mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
            }
        }
        if (bundle != null && bundle.containsKey("groupIndex")) {
            groupIndex = bundle.getInt("groupIndex");
        }
        HomeFrameViewModel frameViewModel = getFrameViewModel();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // get the latest value again when re-attached.
        frameViewModel.getHomeMode().observe(getViewLifecycleOwner(), mode -> {
            onHomeModeChanged(mode);
        });

        frameViewModel.getHomeEvent().observe(getViewLifecycleOwner(), section -> {
            handleFrameEvent(section);
        });
        // The adapter starts from the devices field and the current mode value, which is null if
        // no mode has been posted yet.
        this.deviceAdapter = new HomeDeviceAdapter(getContext(), this.devices, frameViewModel.getHomeMode().getValue(), getActivity());
        applyGroupFilter();
        this.deviceAdapter.setDeviceActionListener(new HomeDeviceAdapter.DeviceActionListener() {
            // Ignored for devices without a cloud entity; the device is passed on under
            // AppConstant.DEVICE.
            @Override
            public void onAscClick(Device device) {
                if (device != null && device.getCloudDevice() != null) {

                    Bundle navigationExtras = new Bundle();
                    navigationExtras.putSerializable(AppConstant.DEVICE, device);
                    RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(navigationExtras).navigation();
                }
            }

            // Gateways whose isOnline is exactly "true" open the care page with the mapped device
            // info under json_param. Other gateways post the overview page event with it under
            // deviceInfo.
            @Override
            public void onGatewayCareClick(Device device) {
                if (device != null && device.getCloudDevice() != null) {
                    Bundle bundle = new Bundle();
                    DeviceJsonMapper mapper = DeviceJsonMapper.INSTANCE;
                    LogUtil.d("flutter", "deviceInfo == " + mapper.toDeviceInfo(device));
                    if (device.getCloudDevice().getIsOnline().equals("true")) {
                        bundle.putSerializable("json_param", mapper.toDeviceInfo(device));
                        FlutterRoutes.launchGatewayCarePage(device.getCloudDevice().getSN(), bundle);
                    } else {
                        bundle.putSerializable("deviceInfo", mapper.toDeviceInfo(device));
                        EventBus.getDefault().post(new FlutterExEvent("GatewayCareOverviewPage", bundle));
                    }
                }
            }

            // Shows the cloud entity's net type and SIM strength in a child dialog.
            @Override
            public void onSimSignalClick(View anchor, Device device) {
                if (device != null && device.getCloudDevice() != null) {
                    SimCardSignalDialog simCardSignalDialog = new SimCardSignalDialog();
                    simCardSignalDialog.setNetType(device.getCloudDevice().getNetType()).setSimIntensity(device.getCloudDevice().getSimIntensity())
                            .show(getChildFragmentManager(), "signal_dialog");
                }
            }

            // Stores the device for showChannelState. The request goes out only for online devices
            // with at least one channel, using the first channel. Offline devices get a failure
            // toast, and an online device with no channels is silently ignored.
            @Override
            public void onPrivacyModeSwitch(Device device, boolean isOpen) {
                if (device != null && device.getCloudDevice() != null) {
                    DeviceEntity deviceEntity = device.getCloudDevice();

                    selectedDevice = device;
                    if (device.getChannelList() != null && device.getChannelList().size() > 0 && "true".equals(deviceEntity.getIsOnline())) {
                        ChannelEntity par = device.getChannelList().get(0).getChannelEntity();
                        mPresenter.setPrivacyMode(deviceEntity, par, isOpen);
                    } else {
                        if (!"true".equals(deviceEntity.getIsOnline())) {
                            showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                        }
                    }

                }
            }

            // Types 0 and 3 both start cloud playback, type 2 opens the cloud door behind a wait
            // dialog, and type 1 does nothing.
            @Override
            public void onCloudDeviceAction(Device device, int type) {
                if (type == 0) {
                    playCloudDevice(device);
                } else if (type == 1) {

                } else if (type == 2) {
                    showProgressDialog(StringResourceIds.common_msg_wait, true);
                    mPresenter.openCloudDoor(device);
                } else if (type == 3) {
                    playCloudDevice(device);
                }
            }

            // Ignored once the fragment is detached from its activity.
            @Override
            public void onPlayChannel(int id, String name, Device device, View imageView) {
                if (getActivity() == null) return;

                LogUtil.d("V1.99.700 DFX", "onPlayChannel = " + System.currentTimeMillis());
                onPlayChannelEntry(id, name, device, imageView);
            }

            @Override
            public void onVthClick(Device device) {
                if (device != null && device.getCloudDevice() != null) {
                    Bundle navigationExtras = new Bundle();
                    navigationExtras.putSerializable(AppConstant.DEVICE, device);

                    RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity").with(navigationExtras).navigation();
                }
            }

            @Override
            public void onAttributeClick(View view, String attributeValue, String attributeType) {
                DeviceAttributeInfoDialog dialog = new DeviceAttributeInfoDialog();
                dialog.setAttributeType(attributeType).setAttributeValue(attributeValue)
                        .show(getChildFragmentManager(), "device_attribute_dialog");

            }

            @Override
            public void onGatewayPartClick(Device device, GatewayInfo gatewayInfo) {
                openGatewayPage(device, gatewayInfo);
            }

            // Offline cloud devices are ignored, while a device with no cloud entity goes through
            // with a null entity. DisArm sends false; any other type sends true together with that
            // type.
            @Override
            public void onArmModeChange(Device device, String type, boolean isSceneProfile) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity == null || "true".equals(deviceEntity.getIsOnline())) {
                    showProgressDialog(StringResourceIds.common_msg_wait, true);
                    if("DisArm".equals(type)){
                        mPresenter.setArmMode(false,"DisArm",false,deviceEntity);
                    }else {
                        mPresenter.setArmMode(true,type,true,deviceEntity);
                    }
                }
            }

            // Type 0 opens the door behind a wait dialog, type 1 opens the open-record screen, and
            // other values do nothing.
            @Override
            public void onAccessControlAction(Device device, int type) {
                if (type == 0) {
                    showProgressDialog(StringResourceIds.common_msg_wait, true);
                    mPresenter.openAccessDoor(device);
                } else {
                    if (type == 1) {
                        Intent intent = new Intent(getActivity(), AccessControlOpenRecordActivity.class);
                        intent.putExtra("device", device);
                        goToActivity(intent);
                    }
                }
            }

            // After the storage permission prompt, routes by device kind whatever the answer. Ids
            // of 1000000 or more go by cloud type: 17 opens the detail page, 19 and 20 act only
            // when online, 23 builds bluetooth card data, 24 and 6 only log, and anything else
            // starts cloud playback. Local type 4 opens the detail page, other local devices play,
            // and a denial adds a toast.
            @Override
            public void onPlayAll(Device device) {
                if (device == null || getActivity() == null) {
                    return;
                }
                String tip = String.format(
                        getString(StringResourceIds.permission_storage_device_message_picture_tips), UIUtils.getAppName(getActivity()));
                PermissionExtKt.requestStoragePermissionQ(requireActivity(), tip, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        if (device.getId() >= 1000000) {
                            if (device.getCloudDevice().getDeviceType() == 17) {
                                openDeviceDetailPage(device, false);
                            } else if (device.getCloudDevice().getDeviceType() == 19) {
                                if ("true".equalsIgnoreCase(device.getCloudDevice().getIsOnline())) {
                                    Bundle navigationExtras = new Bundle();
                                    navigationExtras.putSerializable(AppConstant.DEVICE, device);

                                    RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity").with(navigationExtras).navigation();
                                }
                            } else if (device.getCloudDevice().getDeviceType() == 20) {
                                if ("true".equalsIgnoreCase(device.getCloudDevice().getIsOnline())) {

                                    Bundle navigationExtras = new Bundle();
                                    navigationExtras.putSerializable(AppConstant.DEVICE, device);

                                    RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(navigationExtras).navigation();
                                }
                            } else if (device.getCloudDevice().getDeviceType() == 23) {
                                DeviceEntity cloudDevice = device.getCloudDevice();
                                BlueCardInfo blueCardInfo = new BlueCardInfo();
                                blueCardInfo.setCardName(cloudDevice.getDeviceName());
                                blueCardInfo.setCardId(cloudDevice.getBluetoothCardId());
                                // The card number is the part of the SN before the first
                                // underscore, or empty when there is no underscore: "AB_7" gives
                                // "AB".
                                blueCardInfo.setCardNo(!TextUtils.isEmpty(cloudDevice.getSN()) && cloudDevice.getSN().contains("_") ? cloudDevice.getSN().split("_")[0] : "");
                                Bundle navigationExtras = new Bundle();
                                navigationExtras.putParcelable("bluetooth_card_data", blueCardInfo);

                                RouteNavigator.getInstance().build("/DeviceModule/activity/BlueCardHomeActivity").with(navigationExtras).navigation();
                            } else if (device.getCloudDevice().getDeviceType() == 24 || device.getCloudDevice().getDeviceType() == 6) {
                                LogUtil.d("v1.99.500", "JsonUtil.DS21_TYPE");
                            } else {
                                LogUtil.d("V1.99.700 DFX", "onPlayAll = " + System.currentTimeMillis());
                                playCloudDevice(device);
                            }

                        } else if (device.getType() == 4) {
                            openDeviceDetailPage(device, false);
                        } else {

                            LogUtil.d("V1.99.700 DFX", "onPlayAll = " + System.currentTimeMillis());
                            playDevice(device);
                        }
                        if (!aBoolean.booleanValue()) {
                            showToastInfo(StringResourceIds.permission_refused_tips);
                        }

                        return null;
                    }
                });


            }

            // Builds the same card data as type 23 in onPlayAll, but without the permission
            // prompt.
            @Override
            public void onBlueCardClick(Device device) {
                if (device != null && device.getCloudDevice() != null) {
                    DeviceEntity deviceEntity = device.getCloudDevice();
                    BlueCardInfo blueCardInfo = new BlueCardInfo();

                    blueCardInfo.setCardName(deviceEntity.getDeviceName());
                    blueCardInfo.setCardId(deviceEntity.getBluetoothCardId());
                    blueCardInfo.setCardNo(!TextUtils.isEmpty(deviceEntity.getSN()) && deviceEntity.getSN().contains("_") ? deviceEntity.getSN().split("_")[0] : "");
                    Bundle navigationExtras = new Bundle();
                    navigationExtras.putParcelable("bluetooth_card_data", blueCardInfo);
                    RouteNavigator.getInstance().build("/DeviceModule/activity/BlueCardHomeActivity").with(navigationExtras).navigation();
                }
            }

            // Stores the device before building the popup, because both the menu and its type 4
            // item read selectedDevice.
            @Override
            public void onMoreClick(View anchor, Device device, int position) {
                selectedDevice = device;
                showHomePopup(anchor, position);
            }
        });
        // Menu cells are sized from the screen width; the raw strings are kept for
        // refreshMenuData.
        this.menuItems = this.mContext.getResources().getStringArray(ArrayResources.index_menu_items);
        this.menuAdapter = new HomeMenuAdapterNew(LayoutIds.item_home_model, this.menuItems, DisplayUtil.getScreenWidth(this.mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());

        this.deviceListView.setLayoutManager(layoutManager);
        // Stable ids must be set before setAdapter, because RecyclerView throws
        // IllegalStateException once an adapter has observers.
        this.deviceAdapter.setHasStableIds(true);
        this.deviceListView.setAdapter(this.deviceAdapter);
        // First list: the pinned devices on first entry, the cached allDevicesJson when not
        // arriving from logout, and a presenter query otherwise, which is also the path taken with
        // no arguments at all.
        if (bundle != null && bundle.getBoolean("firstEnter", false)) {
            this.showDevices(this.topDevices, false, true);
        } else if (bundle != null && !bundle.getBoolean("isLoginOut", false)) {
            String allDevices = (String) WeakDataHolder.getInstance().getData("allDevicesJson");
            LogUtil.d("V1.99.500", "allDeviceJson = " + allDevices);
            // The parsed JSON replaces the devices field before showDevices, which filters and
            // copies it again.
            this.devices = (List) JsonUtil.formJson(allDevices, new TypeToken<List<Device>>() {
            }.getType());
            this.showDevices(this.devices, false, true);
        } else {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        }

        this.menuAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Switches on the menu entry's own index rather than its position in the list.
                switch (HomeFragmentNew.this.menuAdapter.getData(position).getIndex()) {
                    case 0:
                        if (HomeFragmentNew.this.getActivity() == null) {
                            return;
                        } else {
                            HomeFragmentNew.this.requestPreviewPermission();
                            return;
                        }

                    case 1:
                        HomeFragmentNew.this.onReplayMenuClick();
                        return;
                    case 2:
                        DHPerformanceEngine.uploadEventReport(HomeFragmentNew.this.getContext(), DHPerformanceEngine.EventID.home_menu_intercom.toString());
                        // Passing 0 makes openIndexPageWithParams start from an empty bundle
                        // instead of the activity's extras.
                        HomeFragmentNew.this.openIndexPageWithParams(true, new int[]{0});
                        return;
                    case 3:
                        DHPerformanceEngine.uploadEventReport(HomeFragmentNew.this.getContext(), DHPerformanceEngine.EventID.home_menu_favorite.toString());
                        HomeFragmentNew.this.openFavoritePage(true);
                        return;
                    case 4:
                        DHPerformanceEngine.uploadEventReport(HomeFragmentNew.this.getContext(), DHPerformanceEngine.EventID.home_menu_cloud_storage.toString());
                        HomeFragmentNew.this.openCloudStoragePage(true);
                        return;
                    case 5:
                        DHPerformanceEngine.uploadEventReport(HomeFragmentNew.this.getContext(), DHPerformanceEngine.EventID.home_menu_file_manager.toString());
                        HomeFragmentNew.this.openFileManagerPage(true);
                        return;
                    case 6:
                        DHPerformanceEngine.uploadEventReport(HomeFragmentNew.this.getContext(), DHPerformanceEngine.EventID.home_menu_alarm_control.toString());
                        HomeFragmentNew.this.openAlarmControl(true);
                        return;
                    case 7:
                        DHPerformanceEngine.uploadEventReport(HomeFragmentNew.this.getContext(), DHPerformanceEngine.EventID.home_menu_access_control.toString());

                        // The access-control entry opens the detail page with no device.
                        HomeFragmentNew.this.openDeviceDetailPage(null, true);
                        return;

                    default:
                }
            }
        });
        // Queues onIdleCheck to run once, when the main queue is next idle.
        Looper.myQueue().addIdleHandler(() -> {
            return onIdleCheck();
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceListPresenter2<>(this);
    }

    /**
     * Only binds the views; adapters and data are set up in initData.
     */
    @Override
    protected void initView(View view) {
        initDeviceList(view);
        initRefreshLayout(view);
        initExtraViews(view);
    }

    /**
     * Type 3, or type 2 when the device is an AlarmBoxDevice, opens alarm box playback with
     * settings only. Type 1 plays the door by id, and type 4 uses the access player. Type 0 plays
     * all normal channels of the device, in one window when it has at most one. Any other type
     * starts nothing but is still recorded in play history.
     */
    protected void playDevice(Device device) {
        if ((device.getType() == 2 && device instanceof AlarmBoxDevice) || device.getType() == 3) {
            Bundle params = new Bundle();
            params.putSerializable("alarmBoxInfo", device);
            params.putBoolean("play_show_settings", true);
            params.putBoolean("play_show_none", false);
            params.putBoolean("only_play_show_settings", true);
            AppManager2.alarmBoxModule().openAlarmBox(getActivity(), params, 4);
        } else if (device.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            openPlayPage(bundle, AppDefine.PlayType.door.ordinal());
        } else if (device.getType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            bundle.putSerializable("device", device);
            openPlayPage(bundle, AppDefine.PlayType.access.ordinal());
        } else if (device.getType() == 0) {
            LogHelper.d("blue", "update channel name start", null);
            LogHelper.d("blue", "update channel name over", null);
            List<Channel> chls = ChannelManager.instance().getNormalChannelsByDid(device.getId());
            ArrayList<Integer> ids = new ArrayList<>();
            for (Channel c : chls) {
                ids.add(c.getId());
            }
            Bundle bundle = new Bundle();
            if (ids.size() <= 1) {
                bundle.putBoolean("play_with_single_window", true);
            }

            bundle.putIntegerArrayList("gIds", ids);
            openPlayPage(bundle, AppDefine.PlayType.preview.ordinal());
        }
        AppManager2.playHistoryModule().recordPlayedDevice(device);
    }

    /**
     * Ends the pull refresh and posts the message section to the frame view model.
     */
    @Override
    public void setEnabled2(boolean enabled) {
        LogUtil.d("DeviceListTask", "mRefreshLayout.finishRefresh()");
        refreshLayout.finishRefresh();
        HomeFrameViewModel frameViewModel = getFrameViewModel();
        frameViewModel.postHomeEvent(HomeSection.MessageSection.INSTANCE);
    }

    @Override
    public void showAppUpgrade(AppUpgradeInfo info) {

    }

    @Override
    public void setBusy(boolean active) {

    }

    /**
     * Drops a pull when UIUtils.isFastDoubleClick(20L) reports a repeat; otherwise reloads
     * everything.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (UIUtils.isFastDoubleClick(20L)) {
            return;
        } else {
            onRefreshAll();
        }
    }

    @Override
    public void setShowing(boolean showing) {
        hideProgressDialog();
        if (showing) {
            showToastInfo(StringResourceIds.open_access_success);
        } else {
            showToastInfo(StringResourceIds.open_access_failed);
        }
    }

    /**
     * Debounced by UIUtils.isFastDoubleClick. The add buttons map to codes 100 for scan, 106
     * manual, 101 IP, 102 online and 103 import.
     */
    @Override
    public void onClick(View v) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        } else {
            if (v.getId() == ViewIds.device_manager_add_natavetoFlutter) {
                EventBus.getDefault().post(new FlutterExEvent("natavetoFlutter"));
            } else if (v.getId() == ViewIds.device_manager_flutterHttp) {
                EventBus.getDefault().post(new FlutterExEvent("flutterHttp"));
            } else if (v.getId() == ViewIds.device_manager_add_device_type_scan) {
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_scan.toString());
                startAddDevice(100);
            } else if (v.getId() == ViewIds.device_manager_add_device_type_manual) {
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_manual.toString());
                startAddDevice(106);
            } else if (v.getId() == ViewIds.device_manager_add_device_type_ip) {
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_ip.toString());
                startAddDevice(101);
            } else if (v.getId() == ViewIds.device_manager_add_device_type_online) {
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_online.toString());
                startAddDevice(102);
            } else if (v.getId() == ViewIds.device_manager_add_device_type_import) {
                startAddDevice(103);
            } else if (v.getId() == ViewIds.device_manager_device_deposit) {
                onDeviceDepositClick();
            } else if (v.getId() == ViewIds.ll_search_head) {
                openDeviceSearch();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.home_fragment_new, container, false);
    }

    /**
     * Closes the device menu whenever the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dismissPopup();
        }
    }

    /**
     * Clears the field after dismissing, so a second call does nothing.
     */
    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    /**
     * Checks run in a fixed order: AuthErrorEvent first, then code strings that match any event
     * class, then the class-specific branches. An event whose code matches an earlier string never
     * reaches its class branch.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseEvent event) {
        LogUtil.d("yizhou", "HomeFragmentNew onMessageEvent code:" + event.getCode() + ", event = " + event);
        if (event instanceof AuthErrorEvent) {
            if (deviceListView != null) {
                deviceListView.clearFocus();
            }
        } else if ("device_delete_local_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("device_delete_cloud_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("cloud_import_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("import_device_card_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("device_add_over_refresh_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("device_refresh_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("device_refresh_home".equalsIgnoreCase(event.getCode())) {
            // Casts to DeviceManagerCommonEvent and redraws the single card named by
            // refreshDeviceSn.
            String ip = ((DeviceManagerCommonEvent) event).getBundle().getString("refreshDeviceSn");
            showMessage(ip);

        } else if ("device_arc_part_modify_relay_enable".equals(event.getCode())) {
            mPresenter.refreshCloudDevices();
        } else if ("mofify_channel_name_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("device_snapshot_action".equalsIgnoreCase(event.getCode())) {
            // Waits 200 ms on a Handler for the current looper before touching the capture files.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {//截图成功
                    Bundle b = ((DeviceManagerCommonEvent) event).getBundle();
                    String sn = b.getString("ip");
                    String filePath = b.getString("captureFile");
                    String brFilePath = b.getString("captureFileBro");

                    // When OSHelper.isLessSDK_INT_R holds, the temp capture is encrypted into
                    // filePath and the temp file is then deleted.
                    if (OSHelper.isLessSDK_INT_R()) {
                        String tempCapture = b.getString("captureTempFile");
                        EncryptUtil.encryptImageFile(tempCapture, filePath);
                        FileUtils.deleteFile(tempCapture);
                    }

                    // Both capture files go to Picasso before showMessage redraws the card for
                    // this SN.
                    Picasso.u(HomeFragmentNew.this.mContext).j(new File(filePath));
                    if (brFilePath != null) {
                        File brFile = new File(brFilePath);
                        if (brFile.exists()) {
                            Picasso.u(HomeFragmentNew.this.mContext).j(brFile);
                        }
                    }
                    showMessage(sn);
                }
            }, 200);

        } else if ("device_list_smooth_scroll_top".equalsIgnoreCase(event.getCode())) {
            // Refreshes the cards from devices when it is non-empty, then starts scrolling to the
            // top.
            if (null != deviceAdapter && devices != null && devices.size() > 0) {
                deviceAdapter.refreshDatas(devices);
            }
            deviceListView.smoothScrollToPosition(0);
            // N is the negated adapter position of the first attached child. At the top that
            // position is 0, so N is 0 and the list also scrolls by that child's top offset. When
            // the first child is at position 3, N is -3 and the extra scroll is skipped.
            int N = -deviceListView.getChildLayoutPosition(
                    deviceListView.getChildAt(0));
            if (N >= 0 && N < deviceListView.getChildCount()) {
                int top = deviceListView.getChildAt(N).getTop();
                deviceListView.smoothScrollBy(0, top);
            }
        } else if ("device_update_deposit_state".equalsIgnoreCase(event.getCode())) {
            Bundle b = (Bundle) ((DeviceManagerCommonEvent) event).getBundle();
            Device this_device = (Device) b.getSerializable("device");
            // A missing share state is passed on as an empty string.
            updateShareState(this_device, b.getString("shareState", ""));
        } else if ("device_refresh_home_list".equalsIgnoreCase(event.getCode())) {
            refreshHomeFrame();
        } else if ("device_vth_update_defence_status".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if ("cloud_upgrade_success_event".equalsIgnoreCase(event.getCode())) {
            Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
            String sn = bundle.getString("devSN");
            boolean upgradeSuccess = bundle.getBoolean("device_upgrade_success");
            // For the first card whose SN matches ignoring case, the upgrade flag becomes 0 on
            // success and 1 otherwise, and only that item redraws.
            if (deviceAdapter == null) {
                return;
            }
            for (int i = 0; i < deviceAdapter.getDataList().size(); i++) {
                Device device = (Device) deviceAdapter.getDataList().get(i);
                if (device.getCloudDevice() != null && device.getCloudDevice().getSN().equalsIgnoreCase(sn)) {
                    device.getCloudDevice().setCanBeUpgrade(upgradeSuccess ? 0 : 1);
                    deviceAdapter.notifyItemChanged(i);
                    break;
                }
            }

        } else if ("message_subscribe_success".equalsIgnoreCase(event.getCode())
                || "message_cancel_subscribe_success".equalsIgnoreCase(event.getCode())) {
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
        } else if (event instanceof DMSSCommonEvent) {
            String code = event.getCode();
            if (DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION.equalsIgnoreCase(code)) {
                Bundle b = ((DMSSCommonEvent) event).getBundle();
                if (b == null) return;
                String type = (String) b.get("deviceId");
                String deviceStatus = (String) b.get("isOnlineStr");
                String alarmPartSn = (String) b.get("alarmPartSN");
                String offlineTime = b.getString("offline_time", "");
                mPresenter.updateOnlineStatus(type, deviceStatus, alarmPartSn, offlineTime);
            } else if (DMSSCommonEvent.ARC_DOOR_STATE.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                if (bundle == null) return;
                String deviceSn = (String) bundle.get("deviceId");
                String doorState = (String) bundle.get("door_state");
                String alarmPartSn = (String) bundle.get("alarmPartSN");
                mPresenter.updateDoorState(deviceSn, doorState, alarmPartSn);
            } else if (DMSSCommonEvent.ARC_TAMPER.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                if (bundle == null) return;
                String deviceSN = (String) bundle.get("deviceId");
                String tamperMode = (String) bundle.get("external_tamper_enable_1");
                String alarmPartSn = (String) bundle.get("alarmPartSN");
                mPresenter.updateTamperState(deviceSN, tamperMode, alarmPartSn);
            } else if (DMSSCommonEvent.ARC_CAMERA_STATUS.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                if (bundle == null) return;
                String deviceSN = (String) bundle.get("deviceId");
                int cameraStatus = (int) bundle.get("camera_status");
                String alarmPartSn = (String) bundle.get("alarmPartSN");
                mPresenter.updateCameraStatus(deviceSN, cameraStatus, alarmPartSn);
            } else if (DMSSCommonEvent.UPGRADE_SUCCESS.equalsIgnoreCase(code)) {
                onRefreshAll();
                // Sets the shared UpgradeFlags.upgraded after the reload has started.
                UpgradeFlags.upgraded = true;
            } else if (DMSSCommonEvent.ARC_ALARM_STATE.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                if (bundle == null) return;
                String deviceSN = bundle.getString("deviceId");
                String alarmType = bundle.getString("msg_type");
                String alarmPartSn = bundle.getString("alarmPartSN");
                // extChannel defaults to 0 when the key is absent.
                int extChannel = bundle.containsKey("external_sensor_ex_channel") ? bundle.getInt("external_sensor_ex_channel") : 0;
                mPresenter.updateAlarmState(deviceSN, alarmType, alarmPartSn, extChannel);
            } else if (DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                if (bundle == null) return;
                String deviceSN = (String) bundle.get("deviceId");
                String work_mode = (String) bundle.get("device_work_mode");
                String alarmPartSn = (String) bundle.get("alarmPartSN");
                mPresenter.updateWorkMode(deviceSN, work_mode, alarmPartSn);
                LogUtil.d("v1.99.100", "休眠消息通知 -> " + work_mode);
            } else if (DMSSCommonEvent.DEVICE_NAME_MODITY.equalsIgnoreCase(event.getCode()) ||
                    DMSSCommonEvent.DEVICE_PWD_MODIFY.equalsIgnoreCase(event.getCode()) ||
                    DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(event.getCode())) {
                mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
            } else if (DMSSCommonEvent.CREATE_DEVICE_CARD.equalsIgnoreCase(event.getCode())) {
                // The list travels through WeakDataHolder under "devicesJson", as it does for
                // search and multi-deposit.
                Intent intent = new Intent(getContext(), GenerateDevicecardActivity.class);
                String devicesJson = JsonUtil.toJson(devices);
                WeakDataHolder.getInstance().saveData("devicesJson", devicesJson);
                goToActivity(intent);
            } else if (DMSSCommonEvent.MULTI_DEPOSIT.equalsIgnoreCase(event.getCode())) {
                // App type 100 shows a non-cancelable update dialog for accounts with
                // isImouAccount set and the guide page otherwise. Other apps open multi-deposit
                // with the list in WeakDataHolder.
                if (AppManager2.appModule().getAppType() == 100) {
                    if (isImouAccount) {
                        UpdateTipDialog dialog = new UpdateTipDialog(getActivity());
                        dialog.setCancelable(false);
                        dialog.show(getActivity().getSupportFragmentManager(), "UpdateTipDialog");
                    } else {
                        goToActivity(AppManager2.pageModule().getAccountUpgradeActivity());
                    }
                } else {
                    Intent intent = new Intent(getContext(), MultiDepositActivity.class);
                    String devicesJson = JsonUtil.toJson(devices);
                    WeakDataHolder.getInstance().saveData("devicesJson", devicesJson);
                    goToActivity(intent);
                }
            } else if (DMSSCommonEvent.HOME_DEVICE_SHARE.equalsIgnoreCase(event.getCode())) {
                // Sharing is sent to the guide page only when all three hold: app type 100, the
                // account flag unset, and sharing restricted in config.
                if (AppManager2.appModule().getAppType() == 100 && !isImouAccount && AppManager2.configModule().isShareRestricted()) {
                    goToActivity(AppManager2.pageModule().getAccountUpgradeActivity());
                } else {
                    Intent intent = new Intent(getContext(), HomeDeviceShareActivity.class);
                    goToActivity(intent);
                }
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equalsIgnoreCase(event.getCode())) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                // The only place isImouAccount is assigned; a missing key sets it to false.
                isImouAccount = bundle.getBoolean("isImouLC", false);
            } else if (DMSSCommonEvent.EXIT_DEPOSIT_LIST_PAGE.equals(event.getCode())) {
                refreshHomeFrame();
            } else if (code.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_CARD_MODIFY_RESULT)) {
                mPresenter.queryDevices(DeviceConstantHelper.DeviceType.all);
            } else if (DMSSCommonEvent.PRIVACY_MODE_UPDATE.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                String privacy_mode_status = bundle.getString("privacy_mode_status");
                String devSn = bundle.getString("devSN");
                String channelNumber = bundle.getString("channelNum");
                mPresenter.updatePrivacyMode(devSn, channelNumber, privacy_mode_status);
            } else if (DMSSCommonEvent.PREVIEW_PRIVACY_MODE_CHANGE.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                // Updates one channel entry in the adapter without a new query.
                ChannelEntity channelEntity = (ChannelEntity) bundle.getSerializable("privacy_preview_channel");
                if (deviceAdapter != null) {
                    deviceAdapter.updateChannel(channelEntity);
                }
            }

        } else if (event instanceof DeviceManagerCommonEvent) {
            // Alarm part changes carry the updated device and are merged through showDeviceList.
            if ("add_alarm_part_action".equalsIgnoreCase(event.getCode())
                    || "device_arc_part_delete".equalsIgnoreCase(event.getCode())
                    || "device_arc_part_modifyname".equals(event.getCode())
                    || "device_arc_part_delete_only_refresh_home".equals(event.getCode())
                    || "device_arc_part_modify_enable_config".equals(event.getCode())
                    || "device_arc_update_arc_part_info".equals(event.getCode())
                    || "device_arc_update_home_status".equals(event.getCode())) {
                onDeviceAddedEvent((DeviceManagerCommonEvent) event);
            } else if ("refresh_arc_area_from_net_action".equalsIgnoreCase(event.getCode())) {
                LogUtil.i("blue", "HomeFragment REFRESH_ARC_AREA_FROM_NET_ACTION");
                Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                if (bundle == null) return;
                Device dev = (Device) bundle.getSerializable(AppConstant.DEVICE);
                if (dev == null) return;

                // The single refreshed device is passed to the presenter as a one-item selection.
                List<Device> devs = new ArrayList<>();
                devs.add(dev);
                mPresenter.showSelected(devs);

            } else if ("update_arc_device_arm_status".equalsIgnoreCase(event.getCode())) {
                Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                String deviceId = bundle.getString("deviceId");
                int arm = bundle.getInt("room_mode");
                // Only the first card whose SN matches ignoring case changes; that item redraws
                // and the presenter gets the SN and the new room mode.
                for (int i = 0; i < deviceAdapter.getDataList().size(); i++) {
                    Device device = (Device) deviceAdapter.getDataList().get(i);
                    if (device.getCloudDevice() != null && device.getCloudDevice().getSN().equalsIgnoreCase(deviceId)) {
                        device.getCloudDevice().setRoomMode(arm);
                        deviceAdapter.notifyItemChanged(i);
                        mPresenter.updateRoomMode(device.getCloudDevice().getSN(), arm);
                        break;
                    }
                }
            } else if ("flutter_update_arc_device_name".equalsIgnoreCase(event.getCode())) {
                Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                String deviceId = bundle.getString("deviceId");
                String deviceName = bundle.getString("deviceName");
                // Renames the first card whose SN matches ignoring case and redraws only that
                // item.
                for (int i = 0; i < deviceAdapter.getDataList().size(); i++) {
                    Device device = (Device) deviceAdapter.getDataList().get(i);
                    if (device.getCloudDevice() != null && device.getCloudDevice().getSN().equalsIgnoreCase(deviceId)) {
                        device.setDeviceName(deviceName);
                        deviceAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        } else if (event instanceof QueryDeviceListEvent) {
            if ("CODE_QUERY_DEVICE_OVER".equals(event.getCode())) {
                Bundle bd = ((QueryDeviceListEvent) event).getBundle();
                if (bd != null) {
                    // Passes the query result code and the manual-refresh flag to the presenter;
                    // an event with no bundle is dropped.
                    mPresenter.onQueryDeviceOver(bd.getInt("CODE_QUERY_DEVICE_RESULT_INTEGER"),
                            ((QueryDeviceListEvent) event).ismIsManualRefresh());
                }
            }
        } else if (event instanceof LogoutSuccessEvent) {
            // A logout within 500 ms of the last accepted one is dropped; an accepted one reloads
            // local devices only.
            if (isRepeatClick()) return;
            mPresenter.queryDevices(DeviceConstantHelper.DeviceType.local_device);
        } else if (event instanceof HomeRefreshEvent) {
            if (refreshLayout == null) return;

            // Stamps lastRefreshTime and plays only the animation; no query starts here.
            if ("home_refresh_action".equalsIgnoreCase(event.getCode())) {
                lastRefreshTime = System.currentTimeMillis();
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.autoRefreshAnimationOnly();
                    }
                });
            }
        } else if (event instanceof CommonPlayEvent) {
            if (CommonPlayEvent.STOP_RECORD_FAIL_BACK.equalsIgnoreCase(event.getCode())) {
                showToastInfo(StringResourceIds.text_video_time_length_tips);
                Bundle b = ((CommonPlayEvent) event).getBundle();
                String[] files = b.getStringArray("files");
                // Each file is scanned in its own pool task after the duration toast.
                for (String file : files) {
                    LogUtil.d("V1.99.700", "file = " + file);
                    DMSSThreadPool.getInstance().execute(() -> scanMediaFile(file));
                }
            }
        }
    }


    /**
     * Rebuilds the menu and lets the presenter refresh on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshMenuData();
        mPresenter.refreshOnResume(false);
    }

    /**
     * Scrolls the list back to the first card when checked.
     */
    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            deviceListView.moveToPosition(deviceListView, 0);
        }
    }

    /**
     * Matches by exact IP, unlike the case-insensitive match in updateVthDefence, and also stores
     * the room id; every match redraws the list.
     */
    @Override
    public void showDefenceStatus(List<VTHDefenceStatusInfo> vthDefenceStatusInfos) {
        if (devices != null && vthDefenceStatusInfos != null) {
            for (Device item : devices) {
                for (VTHDefenceStatusInfo status : vthDefenceStatusInfos) {
                    if (item.getIp() != null && item.getIp().equals(status.getDeviceId())) {
                        DeviceEntity entity = item.getCloudDevice();
                        if (entity != null) {
                            entity.setVthAllDefence(status.isAlarmEnable() ? 0 : 1);
                            entity.setRoomId(status.getRoomId());
                            entity.setDefenceStatus(status.getCurrentDeferenceStatus());
                            item.setCloudDevice(entity);
                        }
                        if (deviceAdapter != null) {
                            deviceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads selectedDevice, which onPrivacyModeSwitch set. Devices with the CCS ability get a
     * general tip; others get a tip naming the new state. The channel redraws only on success.
     */
    @Override
    public void showChannelState(boolean ok, boolean cctOn, ChannelEntity channel) {
        if (ok) {
            if (selectedDevice.getCloudDevice().hasAbility("CCS")) {
                showToastInfo(StringResourceIds.start_privacy_mode_tip);
            } else if (cctOn) {
                showToastInfo(StringResourceIds.device_privacy_mode_open);
            } else {
                showToastInfo(StringResourceIds.device_privacy_mode_close);
            }
            if (deviceAdapter != null) {
                deviceAdapter.updateChannel(channel);
            }
        } else {
            showToastInfo(StringResourceIds.device_function_setmode_fail);
        }
    }



    /**
     * Closes the device menu as soon as the fragment is no longer visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            dismissPopup();
        }
    }

    /**
     * Redraws only the card for this SN, if the adapter exists.
     */
    @Override
    public void showMessage(String deviceSn) {
        if (deviceAdapter != null) {
            deviceAdapter.refreshDevice(deviceSn);
        }
    }

    /**
     * Applies only to cloud type 18. Every list entry with the same IP takes the fresh cloud
     * entity, which is written through DeviceDao, and the list redraws.
     */
    @Override
    public void showDeviceDetail(Device dev) {
        if (devices != null && dev.getCloudDevice() != null && dev.getCloudDevice().getDeviceType() == 18) {
            for (Device item : devices) {
                if (dev.getIp() != null && dev.getIp().equals(item.getIp())) {
                    updateDeviceInDb(item, dev);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Shows the current list again without ending a refresh; showDevices filters it by the same
     * tab, which leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoLoginSuccessEvent event) {
        LogUtil.d("login success event");
        if (devices != null) {
            showDevices(devices, false, false);
        }
    }

}
