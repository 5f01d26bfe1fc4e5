/*
 * Drives a home screen that lists the user's devices with paging and pull-to-refresh, a horizontal
 * shortcut menu, filter and site pickers, and an add-device popup. A DeviceListPresenter2 runs the
 * queries and answers through the view methods (showDevices, showFilteredDevices,
 * showGroupedDevices, showDeviceList), which replace the shared devices list and push it into
 * HomeDeviceAdapter. Paging state lives in deviceFilter.pageNum and the isRefreshing flag, which
 * refreshDevices and X9 set before each query so the reply knows whether it is a first page or a
 * further one. Most navigation goes through the main activity with an "index_type" extra, and
 * EventBus events from other screens trigger reloads, row redraws or redirects.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.AppManager2;

import com.google.android.material.appbar.AppBarLayout;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceListPresenter2;
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeDeviceAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeMenuAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.base.SimpleItemTouchHelperCallback;
import com.mm.android.devicemodule.devicemanager_phone.dialog.DeviceAttributeInfoDialog;
import com.mm.android.devicemodule.devicemanager_phone.dialog.SimCardSignalDialog;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceAddShareActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.GatewayPartActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.sharedeposit.DeviceDepositListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.ChangeVTHDefenceStateResult;
import com.mm.android.devicemodule.devicemanager_phone.utils.HomeModeUtils;
import com.mm.android.devicemodule.devicemanager_phone.widget.RecyclViewWrap;
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.dialog.ListSelectDialog;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.entity.alarmbox.GatewayInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.DeviceFilter;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.ChangeHomeEvent;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.HomeRefreshEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.eventbus.event.account.CompanySwitchEvent;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StatusBarUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.db.MemoryChannel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrevel.extensions.RouteBuilder;
import com.squareup.picasso.Picasso;

import app.resources2.DrawableRes2;
import app.layoutids.ArrayResources;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.contract.DeviceListPresenter;
import app.contract.DeviceListView2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProFragment extends BaseMvpFragment<DeviceListPresenter> implements DeviceListView2, View.OnClickListener, CommonTitle.OnTitleClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * The list on screen. Each non-empty query result replaces this reference rather than filling
     * it, and the same object is handed to the search, device-card and multi-deposit screens.
     */
    private List<Device> devices = new ArrayList<>();
    /**
     * Query parameters shared with the presenter through applyFilter; page number, device type and
     * site id are all written on this object before a query starts.
     */
    private DeviceFilter deviceFilter = new DeviceFilter();
    private RelativeLayout titleLayout;
    private TextView titleText;
    private ImageView searchImage;
    private ImageView addImage;
    private RecyclViewWrap menuRecyclerView;
    private RecyclViewWrap devicesRecyclerView;
    private ImageView deviceListSlogan;
    private SmartRefreshLayout refreshLayout;
    private TextView addDeviceText;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBar;
    private BottomSpaceDecoration decoration;
    private View upgradeTipsView;
    private View upgradeTipCloseView;
    private TextView accountUpgradeTipText;
    private NestedScrollView noDeviceScrollView;
    private View noDeviceTip;
    private RelativeLayout noLoginDeviceTipLayout;
    private View noLoginEmptyView;
    private View loggedInEmptyView;

    private HomeMenuAdapter menuAdapter;
    private HomeDeviceAdapter deviceAdapter;
    private PopupWindow addTypePopup;
    private PopupWindow morePopup;

    /**
     * Set by onMoreClick and read later by the detail, top, share and deposit branches of onClick,
     * so those branches act on the last device whose more entry was tapped.
     */
    private Device selectedDevice;

    /**
     * Loaded once in initData and passed again on every resume to rebuild the menu items.
     */
    private String[] menuItemNames;
    /**
     * Stays null until the first mode switch in onCommonTitleClick; playChannel only uses the
     * transition animation when it equals "home_mode_picture".
     */
    private String homeMode;
    /**
     * Starts true so the very first reply is treated as a refresh; refreshDevices sets it true and
     * X9 sets it false, and the show methods read it to choose between finishRefresh and
     * finishLoadMore.
     */
    private boolean isRefreshing = true;
    /**
     * Changed only by the CHECKUPGRADERESULT_ACTION2 event; while false, several share, deposit
     * and add actions in login mode 100 open the account-upgrade screen instead.
     */
    private boolean isImouLc;

    /**
     * Built on first use in showSiteSelectDialog and reused; showSites only touches it while it is
     * visible.
     */
    private ListSelectDialog siteSelectDialog;
    private TextView allSiteText;
    private TextView filterText;
    private ImageView upImage;
    /**
     * Position last picked in DeviceFilterDialog, fed back through setFilterPosition so the dialog
     * reopens on the same entry; reset to 0 on a company switch.
     */
    private int filterType = 0;
    private DeviceFilterDialog filterDialog;

    /**
     * Creates the presenter with this fragment as its view, so every query result comes back
     * through the view methods below.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new DeviceListPresenter2<>(this);
    }

    /**
     * Order matters: the title bar and common views are bound first because initAddPopup reads
     * titleLayout and updateUpgradeTips touches upgradeTipsView.
     */
    @Override
    protected void initView(View view) {
        initTitleBar(view);
        initCommonViews(view);
        initRefreshLayout(view);
        initAddPopup();
        updateUpgradeTips();
    }


    @Override
    protected void initData() {
        // Builds the shortcut menu from the string array, sized to the screen width, and lays it
        // out horizontally.
        menuItemNames = mContext.getResources().getStringArray(ArrayResources.index_menu_items);
        menuAdapter = new HomeMenuAdapter(LayoutIds.item_home_model, menuItemNames, DisplayUtil.getScreenWidth(mContext));
        menuRecyclerView.setHasFixedSize(true);
        menuRecyclerView.setAdapter(menuAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuRecyclerView.setLayoutManager(mLayoutManager);
        // An ItemTouchHelper driven by a callback on the menu adapter handles touch gestures on
        // the menu; the click handler switches on each item's own getIndex() rather than its
        // adapter position, so positions and actions need not line up.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(menuAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(menuRecyclerView);
        // Handed to the presenter before refreshDevices(true) at the end of this method, so the
        // first query already uses this filter object.
        mPresenter.applyFilter(deviceFilter);


        initDeviceList();
        menuAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                // Each recognised index first sends a usage report, then opens its page with
                // from_home_page set; indexes outside 0 to 7 do nothing.
                switch (menuAdapter.getData(Position).getIndex()) {
                    case 0: //播放
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_preview.toString());
                        openPreviewPage(true, false);
                        break;
                    case 1: //回放
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_replay.toString());
                        openReplay(true);
                        break;
                    case 2: //对讲
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_intercom.toString());
                        openIntercomPage(true, 0);
                        break;
                    case 3: //收藏
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_favorite.toString());
                        openFavorite(true);
                        break;
                    case 4: //云存储
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_cloud_storage.toString());
                        openCloudStorage(true);
                        break;
                    case 5: //文件中心
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_file_manager.toString());
                        openFileManager(true);
                        break;
                    case 6: //报警
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_alarm_control.toString());
                        openAlarmPage(true);
                        break;
                    case 7: //门禁
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_access_control.toString());
                        openDoorAccess(null, true);
                        break;
                }
            }
        });
        // May leave for another page at once; the first device query below is still started either
        // way.
        applyDefaultView();
        // The first load is a forced refresh from page 1.
        refreshDevices(true);
    }

    private void initRefreshLayout(View view) {
        // Both refresh and load-more are turned on, and the fragment itself receives both kinds of
        // callback.
        refreshLayout = view.findViewById(ViewIds.srl);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void applyDefaultView() {
        // Reads the saved start-view setting; it only acts in login mode 101 with a non-empty
        // token, and a value matching none of the four cases keeps the user on this screen.
        String startView = DssConfigPreferencesUtils.getInstance(mContext).getStartDefaultViewSetting();
        if (StringUtils.notNullNorEmpty(startView)) {
            if (AppManager2.getLoginService().getLoginMode() == 101 && !TextUtils.isEmpty(AppManager2.getUserService().getToken())) {
                switch (startView) {
                    case "default_view_preview":
                        openPreviewPage(true, false);
                        break;
                    case "default_view_door":
                        openIntercomPage(true, 0);
                        break;
                    case "default_view_alarm":
                        openAlarmPage(true);
                        break;
                    case "default_view_door_access":
                        openDoorAccess(null, true);
                        break;
                }
            }
        }
    }

    /**
     * Opens the main activity on index 0; the two flags tell it whether the request came from the
     * home page and whether history play was asked for.
     */
    private void openPreviewPage(boolean isRefresh, boolean isHistoryPlay) {
        Intent intent = null;
        intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
        intent.putExtra("index_type", 0);
        intent.putExtra("from_home_page", isRefresh);
        intent.putExtra("from_home_history_play", isHistoryPlay);
        goToActivity(intent);
    }

    /**
     * 打开收藏
     */
    private void openFavorite(boolean refresh) {
        // Returns silently when the fragment has no host activity, so a menu tap that lands after
        // detach does nothing.
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
        intent.putExtra("index_type", 8);
        intent.putExtra("from_home_page", refresh);
        goToActivity(intent);
    }

    /**
     * 打开全局回放页面
     */
    private boolean openReplay(boolean refresh) {
        // Stops early when there is no activity, and shows a toast when SDCardUtil.checkSDCard()
        // reports false; the return value says whether the replay page was opened, though the menu
        // handler does not read it.
        if (getActivity() == null) {
            return false;
        }
        if (!SDCardUtil.checkSDCard()) {
            showToastInfo(StringResourceIds.common_msg_sdcard_full);
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromIndex", true);
        bundle.putBoolean("from_home_page", refresh);
        Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
        intent.putExtra("index_type", 1);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
        return true;
    }

    private void openAlarmPage(boolean refresh) {
        if (mActivity == null) {
            return;
        }
        boolean isOpenDetail = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_home_page", refresh);

        // The stored SN is written by onAlarmEntryClick from device.getIp(), so a menu tap reopens
        // that device's detail page directly while a device with cloud type 11 and the same IP is
        // still in the list.
        String gkDeviceSn = AppManager2.getAppConfigService().getAlarmDeviceSn();
        if (StringUtils.notNullNorEmpty(gkDeviceSn) && devices != null && devices.size() > 0) {
            for (Device device : devices) {
                if (device.getCloudDevice() != null &&
                        device.getCloudDevice().getDeviceType() == 11 &&
                        gkDeviceSn.equals(device.getIp())) {
                    isOpenDetail = true;
                    bundle.putSerializable(AppConstant.DEVICE, device.getCloudDevice());
                    goToActivity(AppManager2.getAlarmProvider().getAlarmHostActivity(), bundle);
                    break;
                }
            }
        }

        // Falls back to the main activity's index 4 only when no held device matched; the same
        // bundle carrying from_home_page serves either path.
        if (!isOpenDetail) {
            Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
            intent.putExtra("index_type", 4);
            intent.putExtra("index_params", bundle);
            goToActivity(intent);
        }
    }

    private void openFileManager(boolean refresh) {
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Inside the bundle the caller's flag goes under "is_from_play_page", while the top-level
        // extra of the same name is always true.
        bundle.putBoolean("is_from_play_page", refresh);
        Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
        intent.putExtra("index_type", 6);
        intent.putExtra("index_params", bundle);
        intent.putExtra("is_from_play_page", true);
        goToActivity(intent);
    }

    private void openCloudStorage(boolean refresh) {
        // Without a token the user goes to the add-device flow with from=3 instead of the cloud
        // storage page.
        if (TextUtils.isEmpty(AppManager2.getUserService().getToken())) {
            startAddDevice(3, refresh);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_home_page", refresh);
            Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
            intent.putExtra("index_type", 5);
            intent.putExtra("index_params", bundle);
            goToActivity(intent);
        }
    }

    private void showAddDeviceMenu() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add.toString());
        // The popup opens unless all four hold: isImouLc false, cloud account mode on, login mode
        // 100 and a non-empty token; only in that case does the account-upgrade screen open.
        // onCommonTitleClick case 2 repeats the same test.
        if(isImouLc ||  !AppManager2.getAppConfigService().isCloudAccountMode() || AppManager2.getLoginService().getLoginMode() != 100 || TextUtils.isEmpty(AppManager2.getUserService().getToken())) {
            addTypePopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
        }else {
            goToActivity(AppManager2.getMainService().getAccountUpgradeActivity());
        }

    }

    private void openDoorAccess(Device device, boolean from_home_page) {
        if (mActivity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The device may be null; the menu shortcut and the default-view path both pass null.
        bundle.putSerializable("device", device);
        bundle.putBoolean("from_home_page", from_home_page);
        Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
        intent.putExtra("index_type", 14);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
    }

    private void openIntercomPage(boolean refresh, int... targetChannel) {
        if (mActivity == null) {
            return;
        }
        // "NoAnswerCall" defaults to true when absent and is written back as false after being
        // read as true, so it is seen as true at most once per host intent unless something sets
        // it again.
        boolean isNoAnswerCall = mActivity.getIntent().getBooleanExtra("NoAnswerCall", true);
        Bundle bundle = null;
        // When targetChannel[0] is 0, as both callers pass, a fresh bundle is used; any other
        // value forwards the host activity's own extras, which then have to exist for the
        // putBoolean below.
        if (targetChannel != null && targetChannel.length > 0 && targetChannel[0] == 0) {
            bundle = new Bundle();
        } else {
            bundle = mActivity.getIntent().getExtras();
        }
        if (isNoAnswerCall) {
            mActivity.getIntent().putExtra("NoAnswerCall", false);
        }
        bundle.putBoolean("from_home_page", refresh);
        Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
        intent.putExtra("index_type", 3);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
    }

    /**
     * Restarts paging: page 1, isRefreshing true and load-more turned back on, since the show
     * methods turn load-more off once a further page comes back empty.
     */
    private void refreshDevices(boolean refresh) {
        isRefreshing = true;
        deviceFilter.pageNum = 1;
        refreshLayout.setEnableLoadMore(true);
        mPresenter.queryDevices(true, refresh);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The dialog is closed again either by setRefreshing(false) or by the
        // CODE_QUERY_DEVICE_OVER event.
        if (isRefreshing) {
            showProgressDialog(LayoutIds.common_progressdialog_layout);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void showChannel(ChannelEntity channelEntity) {

    }

    @Override
    public void showMemoryChannel(MemoryChannel channel) {

    }

    @Override
    public void showSites(List<UserSiteInfo> userSites) {
        // Updates the site dialog only while it is on screen; "all sites" is put first so entry n
        // maps to userSites[n-1], the same mapping the selection callback in showSiteSelectDialog
        // uses.
        if (siteSelectDialog != null && siteSelectDialog.isVisible()) {
            List<String> siteProvider = new ArrayList<>();
            siteProvider.add(getString(StringResourceIds.mobile_native_device_all_sites));

            for (UserSiteInfo site : userSites) {
                siteProvider.add(site.getOrgName());
            }

            siteSelectDialog.setData(requireActivity(), siteProvider);
        }
    }

    @Override
    public void showDeviceStatus(boolean isOnline, int channelCount, Device bean) {

    }

    @Override
    public void showMessage(String msg) {
        // The message is used as a device identifier and passed to the adapter to redraw that
        // device; the device_refresh_home and device_snapshot_action events both route through
        // here.
        if (deviceAdapter != null) {
            deviceAdapter.refreshDevice(msg);

        }
    }

    @Override
    public void showDeviceDetail(Device device) {
    }

    @Override
    protected void bindEvent() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the app bar fully expanded and negative as it
                // collapses, so pull-to-refresh is allowed only at full expansion; an offset of
                // -40, for example, turns it off.
                refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        upgradeTipCloseView.setOnClickListener(this);
    }

    private void initCommonViews(View view) {
        upgradeTipsView = view.findViewById(ViewIds.rl_upgrade_tips);
        upgradeTipsView.setOnClickListener(this);
        upgradeTipCloseView = view.findViewById(ViewIds.ll_upgrade_tip_close);
        accountUpgradeTipText = view.findViewById(ViewIds.tv_account_upgrade_home_tip1);
        // The search header and the search icon both lead to the same search screen in onClick.
        view.findViewById(ViewIds.ll_search_head).setOnClickListener(this);
        noLoginDeviceTipLayout = view.findViewById(ViewIds.no_login_has_device_tip_ll);
        noLoginEmptyView = view.findViewById(ViewIds.ll_no_login_device_empty);
        noDeviceTip = view.findViewById(ViewIds.no_device_tip);
        noDeviceScrollView = view.findViewById(ViewIds.no_device_tip_ncl);
        loggedInEmptyView = view.findViewById(ViewIds.ll_logined_empty_devices);
        view.findViewById(ViewIds.rtv_goto_login).setOnClickListener(this);
        view.findViewById(ViewIds.login_tip_tv).setOnClickListener(this);
        menuRecyclerView = (RecyclViewWrap) view.findViewById(ViewIds.rv_menus);

        appBar = view.findViewById(ViewIds.abl_appbar);
        // One animator keyed on the empty state set matches every state, holding the app bar's
        // elevation at 0.1 whatever state the bar is in.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0],
                ObjectAnimator.ofFloat(appBar, "elevation", 0.1f));
        appBar.setStateListAnimator(stateListAnimator);
        devicesRecyclerView = (RecyclViewWrap) view.findViewById(ViewIds.rv_devices_list);
        deviceListSlogan = view.findViewById(ViewIds.devices_list_slogan);
        coordinatorLayout = view.findViewById(ViewIds.coordinator_layout);
        addDeviceText = view.findViewById(ViewIds.tv_add_device);
        addDeviceText.setOnClickListener(this);
    }

    protected void initTitleBar(View view) {
        titleLayout = view.findViewById(ViewIds.rly_title);
        searchImage = view.findViewById(ViewIds.img_search);
        addImage = view.findViewById(ViewIds.img_add);
        searchImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        titleText = view.findViewById(ViewIds.tv_title);
        titleText.setOnClickListener(this);
        filterText = view.findViewById(ViewIds.tv_filter);
        filterText.setOnClickListener(this);
        allSiteText = view.findViewById(ViewIds.tv_all_site);
        allSiteText.setOnClickListener(this);
        upImage = view.findViewById(ViewIds.img_up);
        upImage.setOnClickListener(this);
    }

    private void initAddPopup() {
        // Deferred by 100 ms so the title bar has been laid out and its screen position and
        // measured height are real; until this runs addTypePopup is null.
        titleLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                addTypePopup = new PopupWindow();
                View view = LayoutInflater.from(getActivity()).inflate(
                        LayoutIds.device_module_device_manager_device_add_type_pop, null);
                addTypePopup.setContentView(view);
                addTypePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

                // Height covers the screen plus the status and navigation bars, and clipping is
                // off, so the dimmed backdrop can reach over the system bars.
                addTypePopup.setHeight(DisplayUtil.getScreenHeight(mContext)
                        + StatusBarUtils.getStatusBarHeight(mActivity)
                        + StatusBarUtils.getNavigationBarHeight(mActivity));
                addTypePopup.setClippingEnabled(false);

                View rootView = view.findViewById(ViewIds.pop_add_root_view);
                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) rootView.getLayoutParams());
                int[] locations = new int[2];
                titleLayout.getLocationOnScreen(locations);
                // The menu card's top margin is the title bar's bottom edge on screen; a bar at
                // y=72 with a measured height of 56 gives a margin of 128 px, with 14 dp at each
                // side.
                int y = locations[1] + titleLayout.getMeasuredHeight();

                layoutParams.setMargins(UIUtils.dp2px(mContext, 14), y, UIUtils.dp2px(mContext, 14), 0);
                rootView.setLayoutParams(layoutParams);

                addTypePopup.setAnimationStyle(0);
                // Alpha 0x80 makes the backdrop about half-opaque black.
                addTypePopup.setBackgroundDrawable(new ColorDrawable(
                        Color.argb(0x80, 0, 0, 0)));
                addTypePopup.setOutsideTouchable(true);
                // The outer layout dismisses the popup in onClick; the scan, IP and online entries
                // start the add flow with codes 100, 101 and 102.
                view.findViewById(ViewIds.device_manager_add_device_type_layout)
                        .setOnClickListener(HomeProFragment.this);
                view.findViewById(ViewIds.device_manager_add_device_type_scan)
                        .setOnClickListener(HomeProFragment.this);
                view.findViewById(ViewIds.device_manager_add_device_type_ip)
                        .setOnClickListener(HomeProFragment.this);
                view.findViewById(ViewIds.device_manager_add_device_type_online)
                        .setOnClickListener(HomeProFragment.this);

                // The import entry and its divider show when either cloud or card import is
                // enabled, and the online entry then takes the middle-item selector background.
                if (AppManager2.getAppConfigService().isCloudImportEnabled() || AppManager2.getAppConfigService().isCardImportEnabled()) {
                    View importView = view.findViewById(ViewIds.device_manager_add_device_type_import);
                    importView.setOnClickListener(HomeProFragment.this);
                    importView.setVisibility(View.VISIBLE);
                    view.findViewById(ViewIds.device_manager_add_device_type_online).setBackgroundResource(DrawableRes2.color_livepreview_pop_item_middle_selector);
                    view.findViewById(ViewIds.cloud_import_line).setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    /**
     * The int goes into the bundle as "from"; openCloudStorage is the caller and passes 3.
     */
    private void startAddDevice(int addTypeCloud, boolean refresh) {
        Bundle b = new Bundle();
        b.putInt("from", addTypeCloud);
        b.putBoolean("from_home_page", refresh);
        Intent intent = new Intent(mContext, AppManager2.getMainService().getIndexActivityClass());
        intent.putExtra("index_type", 10);
        intent.putExtra("index_params", b);
        goToActivity(intent);
    }


    /**
     * Wraps the event's single device in a list and runs it through showDeviceList, which merges
     * child or gateway part data into the held device with the same IP.
     */
    private void updateDeviceFromEvent(DeviceManagerCommonEvent event) {
        Bundle bundle = event.getBundle();
        Device mDevice = (Device) bundle.getSerializable(AppConstant.DEVICE);
        List<Device> showList = new ArrayList<>();
        showList.add(mDevice);
        showDeviceList(showList);
    }


    private void startAddDeviceFromPopup(final int addType) {
        // Codes 100 to 103 come from onClick; the popup is dismissed after the service starts the
        // flow.
        AppManager2.getAddDeviceService().startAddDevice(getActivity(), addType);
        addTypePopup.dismiss();
    }

    /**
     * Turns the whole list into JSON and posts it as "device_save_in_host_activity" for any
     * subscriber; every non-empty result passes through here.
     */
    private void saveDevicesToHost(final List<Device> devices) {
        Bundle bundle = new Bundle();
        bundle.putString("string_param", JsonUtil.toJson(devices));
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_save_in_host_activity", bundle));
    }

    /**
     * The outer tip and scroll view take the given visibility on both calls.
     */
    private void setEmptyViewVisibility(int visibility) {
        noDeviceTip.setVisibility(visibility);
        noDeviceScrollView.setVisibility(visibility);
        // When shown, exactly one of the logged-in and logged-out empty views is visible according
        // to the current login; when hidden, those inner views keep their last state under the
        // hidden parent.
        if (visibility == View.VISIBLE) {
            loggedInEmptyView.setVisibility(AppManager2.getUserService().isLogin() ? View.VISIBLE : View.GONE);
            noLoginEmptyView.setVisibility(AppManager2.getUserService().isLogin() ? View.GONE : View.VISIBLE);
        }
        // The logged-out tip bar is hidden whatever the visibility argument.
        noLoginDeviceTipLayout.setVisibility(View.GONE);
    }

    private void updateUpgradeTips() {
        // The tip needs upgrade tips enabled, cloud account mode and login mode 100;
        // showAccountUpgradeTip then also requires the presenter to report a selection.
        if (AppManager2.getLoginService().isUpgradeTipsEnabled() && AppManager2.getAppConfigService().isCloudAccountMode() && AppManager2.getLoginService().getLoginMode() == 100) {
            showAccountUpgradeTip();
        } else {
            hideUpgradeTips();
        }
    }

    private void hideUpgradeTips() {
        if (upgradeTipsView != null) {
            upgradeTipsView.setVisibility(View.GONE);
        }
    }

    private void updateDepositState(Device device, String isShared) {
        if (devices != null) {
            for (Device de : devices) {
                // Matches by getIp(); every matching entry takes the new share state and its row
                // is redrawn on its own.
                if (de.getIp() != null && de.getIp().equals(device.getIp())) {
                    de.getCloudDevice().setShareState(isShared);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyItemChanged(devices.indexOf(de));
                    }
                }
            }
        }
    }

    @Override
    public void showStreams(List<DeviceStreamConfig> deviceMobileConfig) {
        // Hands the stream configs straight to the presenter with this fragment's context.
        mPresenter.startStreams(mContext, deviceMobileConfig);
    }

    private void showAccountUpgradeTip() {
        if (mPresenter.hasSelection()) {
            upgradeTipsView.setVisibility(View.VISIBLE);
            // Paint.setFlags replaces all flags and so clears anti-aliasing, which is why
            // anti-aliasing is switched back on right after the underline.
            accountUpgradeTipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            accountUpgradeTipText.getPaint().setAntiAlias(true);
        } else {
            upgradeTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGroupedDevices(List<Device> newDevices, List<ListElement> listElements, List<ListElement> allChannelList, boolean state, boolean isForceQuery) {
        LogHelper.d("kestrel", "showDeviceData is enter", null);
        // Only a forced query ends the refresh animation here; unlike showDevices, this path never
        // touches load-more or isRefreshing.
        if (isForceQuery) {
            refreshLayout.finishRefresh(200);
        }
        LogUtil.i("check home devices showDeviceData: " + newDevices);
        // An empty result keeps and redraws the held list under the empty views; a non-empty one
        // replaces the list, is posted to the host and drawn with its grouping data.
        if (newDevices == null || newDevices.isEmpty()) {
            deviceAdapter.refreshDatas(devices);
            setEmptyViewVisibility(View.VISIBLE);
        } else {
            devices = newDevices;
            saveDevicesToHost(newDevices);
            setEmptyViewVisibility(View.GONE);
            deviceAdapter.refreshGroupedDatas(devices, listElements, allChannelList);
        }
    }


    @Override
    public void showUpgrade(AppUpgradeInfo appUpgradeInfo) {

    }

    @Override
    public void showDefenceResult(ChangeVTHDefenceStateResult result) {

    }

    @Override
    public void showDefenceStatus(List<VTHDefenceStatusInfo> result) {

    }

    @Override
    public void showChannelState(boolean b, boolean b1, ChannelEntity channelEntity) {

    }

    private void initDeviceList() {
        // setRecycleChildrenOnDetach returns item views to the pool when the list is detached from
        // its window.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setRecycleChildrenOnDetach(true);
        devicesRecyclerView.setLayoutManager(manager);
        // The adapter starts with the current devices reference and homeMode, which is still null
        // at this point.
        deviceAdapter = new HomeDeviceAdapter(getContext(), devices, homeMode, getActivity());
        deviceAdapter.setHasStableIds(true);
        deviceAdapter.setOnDeviceItemListener(deviceItemListener);
        devicesRecyclerView.setAdapter(deviceAdapter);
        // Added here whatever the mode; onCommonTitleClick later removes it for list mode and adds
        // it back for picture mode.
        decoration = new BottomSpaceDecoration();
        devicesRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void showDeviceList(List<Device> deviceList) {
        // Merges part data from deviceList into the held devices by IP with a nested scan, so cost
        // grows with held times incoming devices.
        if (devices != null) {
            boolean isUpdate = false;
            for (Device device : devices) {
                for (int i = 0; i < deviceList.size(); i++) {
                    // Incoming type 2 entries copy their child devices into a held type 2 device
                    // with the same IP and redraw just that row; both objects have to be
                    // AlarmBoxDevice for the casts.
                    if (deviceList.get(i).getType() == 2) {
                        if (device.getType() == 2 &&
                                device.getIp() != null &&
                                device.getIp().equals(deviceList.get(i).getIp())) {
                            ((AlarmBoxDevice) device).setChildDevices(((AlarmBoxDevice) deviceList.get(i)).getChildDevices());
                            if (deviceAdapter != null) {
                                deviceAdapter.notifyItemChanged(devices.indexOf(device));
                            }
                        }
                    } else if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
                        if (device.getIp() != null && device.getIp().equals(deviceList.get(i).getIp())) {
                            if (deviceAdapter != null) {
                                deviceAdapter.notifyItemChanged(devices.indexOf(device));
                            }
                        }
                    } else {
                        // Any other match copies the USB and camera gateway parts and marks the
                        // list for one full refresh after the loops.
                        if (device.getIp() != null && device.getIp().equals(deviceList.get(i).getIp())) {
                            device.setGatewayUsbPartInfos(deviceList.get(i).getGatewayUsbPartInfos());
                            device.setGatewayCameraPartInfos(deviceList.get(i).getGatewayCameraPartInfos());
                            isUpdate = true;
                        }
                    }
                }
            }
            if (deviceAdapter != null && isUpdate) {
                deviceAdapter.refreshDatas(devices);
            }
        }
    }

    @Override
    public void showDevices(List<Device> newDevices, boolean state, boolean isForceQuery) {
        LogHelper.d("kestrel", "showDeviceData is enter", null);
        // A refresh ends the pull animation after 200 ms; a further page ends load-more and turns
        // it off once a page comes back empty, until refreshDevices turns it on again.
        if (isRefreshing) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
            if (newDevices == null || newDevices.size() == 0) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
        LogUtil.i("check home devices showDeviceData: " + newDevices);
        // An empty result keeps and redraws the held list, under the empty views on a refresh or
        // when nothing is held; otherwise newDevices becomes the whole displayed list, not a page
        // appended to it.
        if (newDevices == null || newDevices.size() <= 0) {
            deviceAdapter.refreshDatas(devices);
            if (isRefreshing || devices == null || devices.isEmpty()) {
                setEmptyViewVisibility(View.VISIBLE);
            }
        } else {
            devices = newDevices;
            saveDevicesToHost(newDevices);
            setEmptyViewVisibility(View.GONE);
            deviceAdapter.refreshDatas(newDevices);
        }
    }

    @Override
    public void showFilteredDevices(List<Device> newDevices, List<Device> pageDevices) {
        // The empty views are decided on pageDevices and only during a refresh; after a further
        // page they stay as they were.
        if (isRefreshing) {
            refreshLayout.finishRefresh(200);
            if (pageDevices != null && pageDevices.size() != 0) {
                setEmptyViewVisibility(View.GONE);
            } else {
                setEmptyViewVisibility(View.VISIBLE);
            }
        } else {
            refreshLayout.finishLoadMore();
            if (pageDevices == null || pageDevices.size() == 0) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // newDevices always becomes the held and displayed list, even when it is empty.
        devices = newDevices;
        deviceAdapter.refreshDatas(newDevices);
    }

    /**
     * Adapter callbacks; those with empty bodies ignore the action, and the rest open dialogs,
     * detail pages or playback.
     */
    private final HomeDeviceAdapter.OnDeviceItemListener deviceItemListener = new HomeDeviceAdapter.OnDeviceItemListener() {
        @Override
        public void onChannelClick(Device device, int channelid) {

        }

        @Override
        public void onChannelPlay(int channelId, String channelName, Device device, View view) {
            // Drops the tap when the fragment is detached, since playback needs a context.
            if (getActivity() == null) {
                return;
            }
            playChannel(channelId, channelName, device, view);
        }

        @Override
        public void onDeviceLongClick(Device device) {

        }

        @Override
        public void onAttributeClick(View view, String value, String title) {
            new DeviceAttributeInfoDialog().setAttributeType(title).setAttributeValue(value).show(getChildFragmentManager(), "device_attribute_dialog");
        }

        @Override
        public void onMoreClick(View view, Device device, int position) {
            // Records the device for the onClick branches and goes straight to its detail page.
            selectedDevice = device;
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_more_detail.toString());
            openDeviceDetail(selectedDevice);
        }

        @Override
        public void onAlarmEntryClick(Device device) {
            // Opens cloud device detail and stores the device's getIp() as the alarm SN, which
            // openAlarmPage later matches against.
            if (device != null && device.getCloudDevice() != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_home_page", false);
                bundle.putSerializable(AppConstant.DEVICE, device.getCloudDevice());
                goToActivity(AppManager2.getAlarmProvider().getAlarmHostActivity(), bundle);
                AppManager2.getAppConfigService().setAlarmDeviceSn(device.getIp());
            }
        }

        @Override
        public void onChannelLongClick(Device device, int channelid) {

        }

        @Override
        public void onChannelChecked(Device device, String channelName, boolean isChannel) {

        }

        @Override
        public void onGatewayPartClick(Device device, GatewayInfo gatewayInfo) {
            openGatewayPart(device, gatewayInfo);
        }

        @Override
        public void onDeviceSettingsClick(Device device) {

        }

        @Override
        public void onDevicePlay(Device device) {
            if (device != null) {
                // Ids at or above 1000000 go to playCloudDevice and lower ids to playLocalDevice;
                // id 1000005 takes the cloud path and id 42 the local one.
                if (device.getId() >= 1000000) {
                    playCloudDevice(device);
                } else {
                    playLocalDevice(device);
                }
            }
        }

        @Override
        public void onDeviceClick(Device device) {

        }

        @Override
        public void onDeviceExpand(Device device, boolean isChannel) {

        }

        @Override
        public void onSignalClick(View view, Device device) {
            // The signal dialog shows the cloud device's network type and SIM strength; devices
            // without a cloud device ignore the tap.
            if (device != null && device.getCloudDevice() != null) {
                new SimCardSignalDialog()
                        .setNetType(device.getCloudDevice().getNetType())
                        .setSimIntensity(device.getCloudDevice().getSimIntensity())
                        .show(getChildFragmentManager(), "signal_dialog");
            }
        }
    };

    private void openGatewayPart(Device dev, GatewayInfo gatewayInfo) {
        // A type of -1 is ignored; getSn() has to be a decimal string, because Integer.parseInt
        // throws NumberFormatException otherwise, and the parsed value is sent as "chn".
        if (gatewayInfo != null && gatewayInfo.getType() != -1) {
            Intent intent = new Intent(getContext(), GatewayPartActivity.class);
            intent.putExtra("type", gatewayInfo.getType());
            intent.putExtra("dev", dev);
            intent.putExtra("chn", Integer.parseInt(gatewayInfo.getSn()));
            goToActivity(intent);
        }
    }

    private void openDeviceDetail(Device device) {
        Intent intent = new Intent();
        intent.putExtra("device", device);
        // The device must be non-null, since getDeposit() is read from it.
        intent.putExtra("deposit", device.getDeposit());
        intent.setClass(getActivity(), DeviceFunctionCombineActivity.class);
        // Request code 201 is used for ids at or above 1000000 and 200 for the rest.
        if (device.getId() >= 1000000) {
            goToActivityForResult(intent, 201);
        } else {
            goToActivityForResult(intent, 200);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefreshing = false;
        deviceFilter.pageNum += 1;
        mPresenter.queryDevices(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshDevices(false);
    }


    @Override
    public void setEnabled(boolean enabled) {
        refreshLayout.finishRefresh(200);
    }

    @Override
    public void setBusy(boolean isBusy) {

    }

    @Override
    public void setShowing(boolean showing) {

    }

    @Override
    public void setActive(boolean active) {

    }

    public void playChannel(int channelID, final String name, Device device, View target) {
        // Cloud devices of type 5, 12 or 15 play as a door stream keyed by SN, and channelID and
        // name are not used; everything else opens a single window on the given channel.
        if (device != null && device.getCloudDevice() != null && (
                device.getCloudDevice().getDeviceType() == 5 ||
                        device.getCloudDevice().getDeviceType() == 12 ||
                        device.getCloudDevice().getDeviceType() == 15))  {
            Bundle b = new Bundle();
            b.putString("previewType", "cloud");
            b.putString("deviceSN", device.getIp());
            startPlay(b, AppDefine.PlayType.door.ordinal());
        } else {
            Bundle b = new Bundle();
            b.putBoolean("play_with_single_window", true);
            ArrayList<Integer> mlist = new ArrayList<>();
            mlist.add(channelID);
            b.putIntegerArrayList("gIds", mlist);
            b.putString("channelNames", name);
            b.putBoolean("play_show_settings", true);
            b.putBoolean("play_show_none", false);
            // Local type 1 uses door playback and all others preview; either way the
            // shared-element transition is used only in "home_mode_picture" mode and when the
            // OSHelper check passes.
            if (device != null && device.getType() == 1) {
                if (homeMode != null && homeMode.equals("home_mode_picture") && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {

                    playWithTransition(device, target, b, AppDefine.PlayType.door.ordinal());
                } else {
                    AppManager2.getPlayService().startPlay(b, AppDefine.PlayType.door.ordinal());
                }

            } else {
                if (homeMode != null && homeMode.equals("home_mode_picture") && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
                    playWithTransition(device, target, b, AppDefine.PlayType.preview.ordinal());
                } else {
                    AppManager2.getPlayService().startPlay(b, AppDefine.PlayType.preview.ordinal(), getContext());
                }
            }
        }
    }

    protected void playCloudDevice(Device device) {
        Bundle b = new Bundle();
        b.putString("previewType", "cloud");
        b.putString("deviceSN", device.getIp());
        // Requires getCloudDevice() to be non-null. Types other than 5, 12 and 15 open preview, in
        // a single window when the device has at most one channel.
        if (device.getCloudDevice().getDeviceType() != 5
                && device.getCloudDevice().getDeviceType() != 12
                && device.getCloudDevice().getDeviceType() != 15) {
            if (device.getChannelCount() <= 1) {
                b.putBoolean("play_with_single_window", true);
            }
            startPlay(b, AppDefine.PlayType.preview.ordinal());
        } else {
            // The three door types open door playback unless getVtoService() is 3 or 4, which each
            // show a toast and stop.
            if (device.getCloudDevice().getVtoService() == 3) {
                toast(StringResourceIds.mobile_native_play_video_noservice);
                return;
            }
            if (device.getCloudDevice().getVtoService() == 4) {
                toast(StringResourceIds.mobile_native_play_video_noconfig);
                return;
            }
            startPlay(b, AppDefine.PlayType.door.ordinal());
        }
    }

    protected void playLocalDevice(Device device) {
        // Java precedence reads this as (type 2 and an AlarmBoxDevice) or type 3; both open the
        // alarm box page with the whole device. A type 2 device that is not an AlarmBoxDevice, or
        // any type outside 0 to 4, does nothing.
        if (device.getType() == 2 && device instanceof AlarmBoxDevice || device.getType() == 3) {
            Bundle b = new Bundle();
            b.putSerializable("alarmBoxInfo", device);
            b.putBoolean("play_show_settings", true);
            b.putBoolean("play_show_none", false);
            b.putBoolean("only_play_show_settings", true);
            AppManager2.getAlarmBoxService().openAlarmBox(getActivity(), b, 4);
        } else if (device.getType() == 1) {
            Bundle b = new Bundle();
            // Types 1 and 4 pass the device id itself as a single int under "gIds", whereas type 0
            // passes a list of channel ids.
            b.putInt("gIds", device.getId());
            startPlay(b, AppDefine.PlayType.door.ordinal());
        } else if (device.getType() == 4) {
            Bundle b = new Bundle();
            b.putInt("gIds", device.getId());
            b.putSerializable("device", device);
            startPlay(b, AppDefine.PlayType.access.ordinal());
        } else if (device.getType() == 0) {
            LogHelper.d("blue", "update channel name start", null);
            LogHelper.d("blue", "update channel name over", null);
            // Collects the ids of the device's normal channels; zero or one channel sets
            // single-window mode, so a device with 4 channels passes a list of 4 and no
            // single-window flag.
            ArrayList<Integer> channelIds = new ArrayList<>();
            for (Channel channel : ChannelManager.instance().getNormalChannelsByDid(device.getId())) {
                channelIds.add(channel.getId());
            }
            Bundle b = new Bundle();
            if (channelIds.size() <= 1) {
                b.putBoolean("play_with_single_window", true);
            }
            b.putIntegerArrayList("gIds", channelIds);
            startPlay(b, AppDefine.PlayType.preview.ordinal());
        }
    }

    private void playWithTransition(Device mDevice, View target, Bundle b, int playType) {
        if (mDevice != null) {
            String transationName;
            // The name is a fixed string resource plus the cloud SN for ids at or above 1000000,
            // or the IP otherwise; it goes on the tapped view and into the bundle so both ends of
            // the animation share one name.
            if (mDevice.getId() >= 1000000) {
                transationName = getString(StringResourceIds.make_scene_transition_animation_play_image)
                        + mDevice.getCloudDevice().getSN();
            } else {
                transationName = getString(StringResourceIds.make_scene_transition_animation_play_image)
                        + mDevice.getIp();
            }
            target.setTransitionName(transationName);
            b.putString("transitionName", transationName);
            b.putSerializable("device", mDevice);
            // Requires mContext to be a BaseActivity, or the cast throws ClassCastException.
            AppManager2.getPlayService().startPlayWithTransition((BaseActivity) mContext, b, playType, target, transationName);
        }
    }

    public void startPlay(Bundle b, int playType) {
        // Every caller gets the settings button on and the "none" view off before the play page
        // opens.
        b.putBoolean("play_show_settings", true);
        b.putBoolean("play_show_none", false);
        AppManager2.getPlayService().startPlay(b, playType, getContext());
    }

    @Override
    public void onClick(View v) {
        // Drops a click that UIUtils treats as a fast repeat, so a double tap opens a page only
        // once.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == ViewIds.device_manager_device_detail) {//查看详情
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_more_detail.toString());
            openDeviceDetail(selectedDevice);
            if (morePopup != null) {
                morePopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_add_device_type_scan) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_scan.toString());
            // The add-type entries map to codes 100 to 103 for the add service; only the import
            // entry sends no usage report.
            startAddDeviceFromPopup(100);
        } else if (v.getId() == ViewIds.device_manager_add_device_type_ip) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_ip.toString());
            startAddDeviceFromPopup(101);
        } else if (v.getId() == ViewIds.device_manager_add_device_type_online) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_online.toString());
            startAddDeviceFromPopup(102);
        } else if (v.getId() == ViewIds.device_manager_add_device_type_import) {
            startAddDeviceFromPopup(103);
        } else if (v.getId() == ViewIds.device_manager_device_top) {//置顶
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_more_top.toString());
            if (mPresenter != null) {
                mPresenter.openDevice(selectedDevice);
                // The idle handler runs refreshList once the main thread's queue has drained,
                // after openDevice; returning false removes it after that one run.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        mPresenter.refreshList();
                        return false;
                    }
                });
            }
            if (morePopup != null) {
                morePopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_add_device_type_layout) {
            if (addTypePopup != null) {
                addTypePopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_device_share) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_share.toString());
            // Login mode 100 in cloud account mode with isImouLc false leads to the upgrade
            // screen; otherwise cloud type 11 devices use the cloud share screen and all others
            // DeviceAddShareActivity, both for selectedDevice.
            if(AppManager2.getLoginService().getLoginMode() == 100 && !isImouLc && AppManager2.getAppConfigService().isCloudAccountMode()) {
                goToActivity(AppManager2.getMainService().getAccountUpgradeActivity());
            }else {
                Intent intent;
                if (selectedDevice.getCloudDevice() != null && selectedDevice.getCloudDevice().getDeviceType() == 11) {
                    intent = new Intent(getContext(), AppManager2.getAlarmProvider().getAlarmHostShareActivity());
                } else {
                    intent = new Intent(getContext(), DeviceAddShareActivity.class);
                }
                intent.putExtra("device", selectedDevice);
                intent.putExtra("deviceSN", selectedDevice.getIp());
                goToActivity(intent);
            }
            if (morePopup != null) {
                morePopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_device_deposit) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_host.toString());
            // Unlike the share branch, this test does not look at cloud account mode.
            if(AppManager2.getLoginService().getLoginMode() == 100 && !isImouLc) {
                goToActivity(AppManager2.getMainService().getAccountUpgradeActivity());
            }else {
                Intent intent = new Intent(getContext(), DeviceDepositListActivity.class);
                intent.putExtra("shareDevice", selectedDevice);
                goToActivity(intent);
            }
            if (morePopup != null) {
                morePopup.dismiss();
            }
        } else if (v.getId() == ViewIds.rl_upgrade_tips) {
            goToActivity(AppManager2.getMainService().getAccountUpgradeActivity());
        } else if (v.getId() == ViewIds.ll_upgrade_tip_close) {
            hideUpgradeTips();
        } else if(v.getId() == ViewIds.rtv_goto_login || v.getId() == ViewIds.login_tip_tv) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_login.toString());
            gotoLogin();
        } else if (v.getId() == ViewIds.ll_search_head) {
            Bundle deviceBundle = new Bundle();
            // The cast requires the held list to be an ArrayList at runtime; the same list object
            // is placed in the bundle for the search screen.
            deviceBundle.putSerializable("DEVICES_LIST", (ArrayList) devices);
            Intent deviceIntent = new Intent(mActivity, HomeDeviceSearchActivity.class);
            deviceIntent.putExtra(AppConstant.BUNDLE_KEY, deviceBundle);
            goToActivity(deviceIntent);
        } else if (v.getId() == ViewIds.img_search) {
            Bundle deviceBundle = new Bundle();
            deviceBundle.putSerializable("DEVICES_LIST", (ArrayList) devices);
            Intent deviceIntent = new Intent(mActivity, HomeDeviceSearchActivity.class);
            deviceIntent.putExtra(AppConstant.BUNDLE_KEY, deviceBundle);
            goToActivity(deviceIntent);
        } else if (v.getId() == ViewIds.img_add) {
            showAddDeviceMenu();
        } else if (v.getId() == ViewIds.tv_title) {
            // Posts a ChangeHomeEvent with "CODE_MENU_HOME" for whichever component handles home
            // switching.
            EventBus.getDefault().post(new ChangeHomeEvent("CODE_MENU_HOME"));
        } else if (v.getId() == ViewIds.tv_filter) {
            showFilterDialog();
        } else if (v.getId() == ViewIds.tv_all_site || v.getId() == ViewIds.img_up) {
            showSiteSelectDialog();
        } else if(v.getId() == ViewIds.tv_add_device){
            showAddDeviceMenu();
        }
    }

    private void showFilterDialog() {
        // The dialog and its listener are created once and reused; the listener stores the chosen
        // position and device type string in the shared filter and restarts paging from page 1.
        if (filterDialog == null) {
            filterDialog = new DeviceFilterDialog();

            filterDialog.setFilterListener(new Function2<Integer, String, Unit>() {
                @Override
                public Unit invoke(Integer integer, String s) {
                    filterType = integer;
                    deviceFilter.setDeviceType(s);
                    refreshDevices(true);
                    return null;
                }
            });
        }

        // Restores the last chosen position each time the dialog opens.
        filterDialog.setFilterPosition(filterType);
        filterDialog.show(requireFragmentManager(), DeviceFilterDialog.class.getSimpleName());
    }

    private void showSiteSelectDialog() {
        UniUserInfo user = AppManager2.getUserService().getUserInfo();
        // The presenter is asked for sites while the dialog is built from the cached user sites;
        // showSites can replace the entries while it is visible. Nothing opens when the user has
        // no sites.
        mPresenter.showMore();


        if (user.getCurrentUserSites() != null && !user.getCurrentUserSites().isEmpty()) {
            List<String> siteProvider = new ArrayList<>();
            siteProvider.add(getString(StringResourceIds.mobile_native_device_all_sites));

            for (UserSiteInfo site : user.getCurrentUserSites()) {
                siteProvider.add(site.getOrgName());
            }

            if (siteSelectDialog == null) {
                // Built only once, so its callback keeps reading the site list of the user object
                // fetched on that first call.
                siteSelectDialog = new ListSelectDialog.Builder(requireActivity(), siteProvider, new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer position, String site) {
                        // Position 0 is the "all sites" entry and clears the site id; position n
                        // picks site n-1, so position 2 selects the second site.
                        if (position == 0) {
                            deviceFilter.setSiteId("");
                        } else {
                            deviceFilter.setSiteId(user.getCurrentUserSites().get(position - 1).getId());
                        }
                        allSiteText.setText(site);
                        refreshDevices(true);
                        return null;
                    }
                }).build();
            }

            siteSelectDialog.setData(requireActivity(), siteProvider);
            siteSelectDialog.show(requireFragmentManager(), ListSelectDialog.class.getSimpleName());
        }
    }

    private void gotoLogin() {
        // Login mode becomes 101 in cloud account mode and 100 otherwise; the mode change applies
        // even when the route is skipped for lack of an activity.
        if (AppManager2.getAppConfigService().isCloudAccountMode()) {
            AppManager2.getLoginService().setLoginMode(101);
        } else {
            AppManager2.getLoginService().setLoginMode(100);
        }
        if (getActivity() != null) {
            RouteBuilder.build("/UserModule/activity/LoginActivity")
                    .withInt("from", 0).prepare().navigation(getActivity());
        }
    }

    @Override
    public void onCommonTitleClick(int index) {
        // Index 0 toggles the display mode and index 2 repeats the add-menu test from
        // showAddDeviceMenu; other indexes are ignored.
        switch (index) {
            case 0:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_mode_switch.toString());
                //切换模式
                if (homeMode != null && homeMode.equals("home_mode_list")) {
                    homeMode = "home_mode_picture";
                    devicesRecyclerView.addItemDecoration(decoration);
                } else {
                    homeMode = "home_mode_list";
                    devicesRecyclerView.removeItemDecoration(decoration);
                }
                HomeModeUtils.saveHomeMode(getContext(), homeMode);
                devicesRecyclerView.clearFocus();
                deviceAdapter.setHomeMode(homeMode);
                break;
            case 2:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add.toString());
                if(isImouLc || !AppManager2.getAppConfigService().isCloudAccountMode() || AppManager2.getLoginService().getLoginMode() != 100 || TextUtils.isEmpty(AppManager2.getUserService().getToken())) {
                    addTypePopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
                }else {
                    goToActivity(AppManager2.getMainService().getAccountUpgradeActivity());
                }
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.home_pro_fragment, container, false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        LogUtil.d("kestrel", "HomeFragment onMessageEvent code:" + event.getCode());
        // Codes are tested top to bottom with the string checks before the instanceof branches, so
        // an event whose code matches an earlier check never reaches a type-specific branch. Many
        // codes only ask the presenter to show all device types.
        if ("device_delete_local_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("device_delete_cloud_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("cloud_import_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("import_device_card_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("device_add_over_refresh_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("account_upgrade_tips_action".equalsIgnoreCase(event.getCode())) {
            updateUpgradeTips();
        } else if ("device_refresh_home".equalsIgnoreCase(event.getCode())) {
            // Casts to DeviceManagerCommonEvent, so an event of another class carrying this code
            // would throw ClassCastException.
            BaseBundle baseBundle = ((DeviceManagerCommonEvent) event).getBundle();
            showMessage(baseBundle.getString("refreshDeviceSn"));
        } else if ("mofify_channel_name_action".equalsIgnoreCase(event.getCode())) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("device_snapshot_action".equalsIgnoreCase(event.getCode())) {
            // After 200 ms the capture file named in the bundle is handed to Picasso and the row
            // whose identifier is under "ip" is redrawn.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseBundle baseBundle = ((DeviceManagerCommonEvent) event).getBundle();
                    String devSn = baseBundle.getString("ip");
                    String captureFile = baseBundle.getString("captureFile");
                    Picasso.u(mContext).j(new File(captureFile));
                    showMessage(devSn);
                }
            }, 200);
        } else if ("device_list_smooth_scroll_top".equalsIgnoreCase(event.getCode())) {
            devicesRecyclerView.smoothScrollToPosition(0);
            // first is the layout position of the first attached child, so targetIndex is valid
            // only when first is 0; then the list also scrolls by that child's top, so a top of
            // -30 scrolls by -30, while a first position of 5 gives -5 and skips this step.
            int first = devicesRecyclerView.getChildLayoutPosition(devicesRecyclerView.getChildAt(0));
            int targetIndex = -first;
            if (targetIndex >= 0 && targetIndex < devicesRecyclerView.getChildCount()) {
                final View view = devicesRecyclerView.getChildAt(targetIndex);
                int top = view.getTop();
                devicesRecyclerView.smoothScrollBy(0, top);
            }
            appBar.setExpanded(true);
        } else if ("device_update_deposit_state".equalsIgnoreCase(event.getCode())) {
            Device bundleDevice = (Device) ((DeviceManagerCommonEvent) event).getBundle().getSerializable("device");
            BaseBundle baseBundle = ((DeviceManagerCommonEvent) event).getBundle();
            updateDepositState(bundleDevice, baseBundle.getString("shareState", ""));
        } else if ("device_refresh_home_list".equalsIgnoreCase(event.getCode())) {
            if (refreshLayout != null) {
                // Posted to the refresh layout's queue rather than run inside the event dispatch;
                // it plays only the refresh animation, then restarts paging when cloud accounts
                // are needed and a token exists, or asks for all device types otherwise.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.autoRefreshAnimationOnly();
                        if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.getUserService().getToken())) {
                            refreshDevices(false);
                        } else {
                            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
                        }
                    }
                });
            }
        } else if ("message_subscribe_success".equalsIgnoreCase(event.getCode()) ||
                "message_cancel_subscribe_success".equalsIgnoreCase(event.getCode())) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if (event instanceof DMSSCommonEvent) {
            if (DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION.equalsIgnoreCase(event.getCode())) {
                BaseBundle dmssBundle = ((DMSSCommonEvent) event).getBundle();
                if (dmssBundle != null) {
                    // Both values are cast to String, so a value of another type under these keys
                    // throws ClassCastException.
                    String deviceId = (String) dmssBundle.get("deviceId");
                    String isOnline = (String) dmssBundle.get("isOnlineStr");
                    mPresenter.showDeviceInfo(deviceId, isOnline);
                }
            } else if (DMSSCommonEvent.DEVICE_NAME_MODITY.equalsIgnoreCase(event.getCode()) ||
                    DMSSCommonEvent.DEVICE_PWD_MODIFY.equalsIgnoreCase(event.getCode()) ||
                    DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(event.getCode())) {
                mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
            } else if (DMSSCommonEvent.CREATE_DEVICE_CARD.equalsIgnoreCase(event.getCode())) {
                Intent createCard = new Intent(getContext(), GenerateDevicecardActivity.class);
                createCard.putExtra("devices", (ArrayList) devices);
                goToActivity(createCard);
            } else if (DMSSCommonEvent.MULTI_DEPOSIT.equalsIgnoreCase(event.getCode())) {
                // In login mode 100, isImouLc shows a non-cancelable UpdateTipDialog and otherwise
                // opens the upgrade screen; other modes open multi-deposit with the held list.
                if(AppManager2.getLoginService().getLoginMode() == 100) {
                    if (isImouLc) {
                        UpdateTipDialog dialog = new UpdateTipDialog(getActivity());
                        dialog.setCancelable(false);
                        dialog.show(getActivity().getSupportFragmentManager(), "UpdateTipDialog");
                    } else {
                        goToActivity(AppManager2.getMainService().getAccountUpgradeActivity());
                    }
                }else {
                    Intent multiDeposit = new Intent(getContext(), MultiDepositActivity.class);
                    multiDeposit.putExtra("devices", (ArrayList) devices);
                    goToActivity(multiDeposit);
                }
            } else if (DMSSCommonEvent.HOME_DEVICE_SHARE.equalsIgnoreCase(event.getCode())) {
                if(AppManager2.getLoginService().getLoginMode() == 100 && !isImouLc&& AppManager2.getAppConfigService().isCloudAccountMode()) {
                    goToActivity(AppManager2.getMainService().getAccountUpgradeActivity());
                }else {
                    goToActivity(new Intent(getContext(), HomeDeviceShareActivity.class));
                }
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equalsIgnoreCase(event.getCode())) {
                // Defaults to false when the bundle lacks the key.
                isImouLc = ((DMSSCommonEvent) event).getBundle().getBoolean("isImouLC", false);
            }
        } else if (event instanceof DeviceManagerCommonEvent) {
            // The first two codes ignore case, while the last three part codes have to match
            // exactly.
            if ("add_alarm_part_action".equalsIgnoreCase(event.getCode()) ||
                    "device_arc_part_delete".equalsIgnoreCase(event.getCode()) ||
                    "device_arc_part_modifyname".equals(event.getCode()) ||
                    "device_arc_part_delete_only_refresh_home".equals(event.getCode()) ||
                    "device_arc_part_modify_enable_config".equals(event.getCode())) {
                updateDeviceFromEvent((DeviceManagerCommonEvent) event);
            }
        } else if (event instanceof QueryDeviceListEvent) {
            if ("CODE_QUERY_DEVICE_OVER".equals(event.getCode())) {
                // Forwards the query result code and the manual-refresh flag, then closes the
                // progress dialog opened by setRefreshing(true).
                mPresenter.setFilterState(((QueryDeviceListEvent) event).getBundle().getInt("CODE_QUERY_DEVICE_RESULT_INTEGER"),
                        ((QueryDeviceListEvent) event).ismIsManualRefresh());
                dismissProgressDialog();
            }
        } else if (event instanceof LogoutSuccessEvent) {
            mPresenter.setDeviceType(DeviceConstantHelper.DeviceType.all);
            hideUpgradeTips();
        } else if (event instanceof HomeRefreshEvent) {
            if (refreshLayout != null) {
                if ("home_refresh_action".equalsIgnoreCase(event.getCode())) {
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.autoRefreshAnimationOnly();
                        }
                    });
                }
            }
        } else if (event instanceof CompanySwitchEvent) {
            // Resets the filter position, replaces the filter object and the site label, hands the
            // new filter to the presenter because page, type and site are written on whatever
            // object the fragment holds, and reloads from page 1.
            filterType = 0;
            deviceFilter = new DeviceFilter();
            allSiteText.setText(StringResourceIds.mobile_native_device_all_sites);
            mPresenter.applyFilter(deviceFilter);
            refreshDevices(false);
        }
    }

    @Override
    public void onResume() {
        // Rebuilds the shortcut menu on every resume from the presenter's current items for the
        // stored names.
        super.onResume();
        updateMenuItems();
    }

    private void updateMenuItems() {
        List<NewMenuItem> list = mPresenter.getMenuItems(menuItemNames);
        menuAdapter.refreshDatas(list);
    }


    /**
     * Adds a fixed bottom gap of 48 under every item; the value is in pixels, not dp, so its
     * visible size varies with screen density.
     */
    static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = 48;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoLoginSuccessEvent event) {
        LogUtil.d("login success event");
        updateUpgradeTips();
        if (devices != null) {
            showDevices(devices, false, false);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            devicesRecyclerView.smoothMoveToPosition(devicesRecyclerView, 0);
            appBar.setExpanded(true);
        }
    }

}
