/*
 * Drives the home screen: a horizontal strip of shortcut menus above a device list, each entry
 * opening another page or a playback screen. It is the view half of an MVP pair:
 * DeviceListPresenter2 pushes lists through showDevices and showGroupedDevices, and the fragment
 * keeps the last non-empty list in the devices field, which item clicks, popups and event handlers
 * all read. Reloads go back to the presenter through setDeviceType(all) or clearSelection,
 * triggered by pull-to-refresh, EventBus events and upgrade results. initView must run before
 * initData and bindEvent, because both use views it looks up and the viewMode it loads.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import router.RouteNavigator;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway;
import com.mm.android.devicemodule.devicemanager_phone.utils.HomeConfigUtils;
import com.mm.android.devicemodule.devicemanager_phone.widget.RecyclViewWrap;
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.NewMenuItem;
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
import com.mm.android.mobilecommon.eventbus.event.AfterForceUpgradeEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.HomeRefreshEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.OpenDrawerEvent;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.ext.AppMarketExtKt;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.ext.ThirdLoginExtKt;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.EncryptUtil;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.contract.DeviceListPresenter;
import app.contract.DeviceListView2;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function1;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The presenter field is typed by the base class, so every use casts mPresenter to
 * DeviceListPresenter first. The fragment also registers itself as click listener for inline views
 * and popup rows, as title-bar listener, and as refreshLayout's refresh listener, so one onClick
 * and one onCommonTitleClick receive events from several different layouts.
 */
public class HomeFragment<T extends DeviceListPresenter> extends BaseMvpFragment<T> implements DeviceListView2, View.OnClickListener, CommonTitle.OnTitleClickListener, OnRefreshListener {
    /**
     * Log tag for the refresh timing lines written by refreshDevices and showDevices.
     */
    private static final String TAG = "V1.98";



    // --------------------------------------------
    //                                view
    // --------------------------------------------
    private SmartRefreshLayout refreshLayout;
    /**
     * Both lists are looked up in initDeviceViews, but their adapters and layout managers are only
     * set in initData.
     */
    private RecyclViewWrap menuListView;
    private RecyclViewWrap deviceListView;
    private HomeMenuAdapter menuAdapter;
    private HomeDeviceAdapter deviceAdapter;
    /**
     * Built once, inside the runnable that showAddDevicePopup posts with a 100 ms delay, so it
     * stays null until that runnable has run. It is shown by the title-bar add action and
     * dismissed by openAddDeviceType or by a tap on its background layout.
     */
    private PopupWindow addDevicePopup;
    /**
     * Replaced by a new PopupWindow on every "more" click in showMoreMenuPopup; the onClick
     * branches only dismiss it when it is non-null.
     */
    private PopupWindow moreMenuPopup;
    private View upgradeTipsView;
    private View upgradeTipCloseView;
    private TextView upgradeTipText;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private NestedScrollView noDeviceScrollView;
    private View noDeviceTipView;
    private RelativeLayout noLoginTipLayout;
    private View noLoginEmptyView;
    private View loggedInEmptyView;
    private ImageView viewModeIcon;
    private CommonTitle titleBar;
    private ImageView devicesSloganView;
    /**
     * A single instance is reused so onClick can add it when switching to picture mode and remove
     * the same object when switching back to list mode.
     */
    private DeviceSpacingDecoration itemDecoration;

    // --------------------------------------------
    //                                status
    // --------------------------------------------
    private int itemPosition;
    /**
     * The device whose more menu is open; the detail, top, share, deposit and alarm-operation
     * branches of onClick all act on it.
     */
    private Device selectedDevice;
    /**
     * Holds "home_mode_list" or "home_mode_picture"; loaded in initTitleBar and saved again
     * through HomeConfigUtils whenever the mode icon is tapped. Any other value, including null,
     * is treated as picture mode by updateViewModeIcon.
     */
    private String viewMode;

    /**
     * Starts false and is only set from the isImouLC flag of a CHECKUPGRADERESULT_ACTION2 event;
     * share, deposit and add-device gating read it.
     */
    private boolean isImouLc;
    /**
     * Stamped when a refresh starts on the cloud path or through a HomeRefreshEvent; showDevices
     * logs the time elapsed since it.
     */
    private long lastRefreshTime;


    /**
     * Starts as an empty list that the device adapter is built on; showDevices and
     * showGroupedDevices replace it only with a non-empty presenter list, so it never becomes null
     * in the shown code.
     */
    private List<Device> devices = new ArrayList<>();
    /**
     * Filled from WeakDataHolder only on a first entry; it may be null, and initData passes it to
     * showDevices either way.
     */
    private List<Device> topDevices;

    /**
     * Resource strings handed to the presenter on every onResume to rebuild the menu strip.
     */
    private String[] menuItems;


    //----------------------------------view------------------------------------//

    protected void initTitleBar(View rootView) {
        titleBar = rootView.findViewById(ViewIds.title);
        titleBar.setTitleCenter(StringResourceIds.bottom_bar_index);
        titleBar.setIconRight(DrawableRes2.selector_home_menu_add_device);
        titleBar.setIconLeft(DrawableRes2.common_pop_n);
        titleBar.setOnTitleClickListener(this);
        // Loading the saved mode here is why initTitleBar must run before updateViewModeIcon and
        // before the device adapter is created in initData.
        viewMode = HomeConfigUtils.getHomeMode(mContext);
    }

    private void initDeviceViews(View rootView) {
        upgradeTipsView = rootView.findViewById(ViewIds.rl_upgrade_tips);
        upgradeTipsView.setOnClickListener(this);
        upgradeTipCloseView = rootView.findViewById(ViewIds.ll_upgrade_tip_close);
        upgradeTipText = (TextView) rootView.findViewById(ViewIds.tv_account_upgrade_home_tip1);
        // The search header opens HomeDeviceSearchActivity with the current devices list.
        rootView.findViewById(ViewIds.ll_search_head).setOnClickListener(this);
        viewModeIcon = (ImageView) rootView.findViewById(ViewIds.select_device_show_mode);
        viewModeIcon.setOnClickListener(this);
        this.noLoginTipLayout = (RelativeLayout) rootView.findViewById(ViewIds.no_login_has_device_tip_ll);
        this.noLoginEmptyView = rootView.findViewById(ViewIds.ll_no_login_device_empty);
        this.noDeviceTipView = rootView.findViewById(ViewIds.no_device_tip);
        this.noDeviceScrollView = (NestedScrollView) rootView.findViewById(ViewIds.no_device_tip_ncl);
        this.loggedInEmptyView = rootView.findViewById(ViewIds.ll_logined_empty_devices);
        rootView.findViewById(ViewIds.rtv_goto_login).setOnClickListener(this);
        rootView.findViewById(ViewIds.login_tip_tv).setOnClickListener(this);
        this.menuListView = (RecyclViewWrap) rootView.findViewById(ViewIds.rv_menus);
        this.appBarLayout = (AppBarLayout) rootView.findViewById(ViewIds.abl_appbar);

        // A single entry with an empty state set matches every view state, so the app bar's
        // elevation is held at 0.1f whatever state the bar is in.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.1f));
        appBarLayout.setStateListAnimator(stateListAnimator);
        this.deviceListView = (RecyclViewWrap) rootView.findViewById(ViewIds.rv_devices_list);
        this.devicesSloganView = rootView.findViewById(ViewIds.devices_list_slogan);
        this.coordinatorLayout = (CoordinatorLayout) rootView.findViewById(ViewIds.coordinator_layout);
    }

    private void initExtraViews(View rootView) {
    }

    /**
     * Only pull-to-refresh is enabled; load-more and auto load-more are switched off, and the
     * fragment is the refresh listener.
     */
    private void initRefreshLayout(View rootView) {
        refreshLayout = rootView.findViewById(ViewIds.srl);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    private void updateViewModeIcon() {
        // The list-mode icon is shown only for an exact "home_mode_list"; null or any other value
        // falls to the picture-mode icon.
        if (viewMode != null && viewMode.equals("home_mode_list")) {
            viewModeIcon.setImageDrawable(getContext().getDrawable(DrawableRes2.selector_home_menu_list_mode));
        } else {
            viewModeIcon.setImageDrawable(getContext().getDrawable(DrawableRes2.selector_home_menu_picture_mode));
        }
    }

    private void showAddDevicePopup() {
        // The popup is built in a runnable posted on titleBar with a 100 ms delay, and the title
        // bar's on-screen position is read inside that runnable.
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeFragment.this.addDevicePopup = new PopupWindow();
                View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.device_module_device_manager_device_add_type_pop, null);
                HomeFragment.this.addDevicePopup.setContentView(contentView);
                //设置宽
                addDevicePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                //设置高
                addDevicePopup.setHeight(DisplayUtil.getScreenHeight(mContext) + StatusBarUtils.getStatusBarHeight(mActivity) + StatusBarUtils.getNavigationBarHeight(mActivity));
                addDevicePopup.setClippingEnabled(false);
                View rootView = contentView.findViewById(ViewIds.pop_add_root_view);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
                int[] location = new int[2];
                titleBar.getLocationOnScreen(location);
                // The card's top margin is the bottom edge of the title bar on screen: with the
                // bar at y 72 px and measured height 132 px, the card starts at 204 px, with 14 dp
                // margins left and right.
                int y = location[1] + titleBar.getMeasuredHeight();
                layoutParams.setMargins(UIUtils.dp2px(mContext, 14), y, UIUtils.dp2px(mContext, 14), 0);
                rootView.setLayoutParams(layoutParams);
                //动画效果
                addDevicePopup.setAnimationStyle(0);
                //for Dismiss when touching outside
                addDevicePopup.setBackgroundDrawable(new ColorDrawable(0x80000000));
                addDevicePopup.setOutsideTouchable(true);
                // The outer layout also gets this fragment as listener, so a tap on the dimmed
                // area around the card reaches onClick and dismisses the popup.
                View scan = contentView.findViewById(ViewIds.device_manager_add_device_type_layout);
                scan.setOnClickListener(HomeFragment.this);
                View scan2 = contentView.findViewById(ViewIds.device_manager_add_device_type_scan);
                scan2.setOnClickListener(HomeFragment.this);
                View ip = contentView.findViewById(ViewIds.device_manager_add_device_type_ip);
                ip.setOnClickListener(HomeFragment.this);
                View online = contentView.findViewById(ViewIds.device_manager_add_device_type_online);
                online.setOnClickListener(HomeFragment.this);
                View natavetoFlutter = contentView.findViewById(ViewIds.device_manager_add_natavetoFlutter);
                natavetoFlutter.setOnClickListener(HomeFragment.this);

                View flutterHttp = contentView.findViewById(ViewIds.device_manager_flutterHttp);
                flutterHttp.setOnClickListener(HomeFragment.this);

                natavetoFlutter.setVisibility(View.GONE);
                flutterHttp.setVisibility(View.GONE);
                // The import row is shown when either cloud import or card import is supported;
                // the online row then switches to the middle-item background selector and the
                // import divider line is made visible.
                if (AppManager2.getConfigProvider().isSupportCloudImport() || AppManager2.getConfigProvider().isSupportCardImport()) {
                    View cloudImport = contentView.findViewById(ViewIds.device_manager_add_device_type_import);
                    cloudImport.setOnClickListener(HomeFragment.this);
                    cloudImport.setVisibility(View.VISIBLE);
                    contentView.findViewById(ViewIds.device_manager_add_device_type_online).setBackgroundResource(DrawableRes2.color_livepreview_pop_item_middle_selector);

                    contentView.findViewById(ViewIds.cloud_import_line).setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    // --------------------------------------------
    //                                view updates
    // --------------------------------------------
    private void setEmptyViewVisibility(int visibility) {
        this.noDeviceTipView.setVisibility(visibility);
        this.noDeviceScrollView.setVisibility(visibility);
        this.devicesSloganView.setVisibility(View.VISIBLE);
        if (visibility == View.VISIBLE) {
            this.loggedInEmptyView.setVisibility(AppManager2.getUserProvider().isLogin() ? View.VISIBLE : View.GONE);
            this.noLoginEmptyView.setVisibility(AppManager2.getUserProvider().isLogin() ? View.GONE : View.VISIBLE);
            this.devicesSloganView.setVisibility(View.GONE);
        }
        // Both branches of the login check give GONE, so the tip layout ends hidden in either
        // login state.
        this.noLoginTipLayout.setVisibility(AppManager2.getUserProvider().isLogin() ? View.GONE : View.GONE);
    }

    /**
     * The presenter turns the resource strings into NewMenuItem entries; because this runs from
     * onResume, menuAdapter must already exist, which initData ensures.
     */
    private void refreshMenuItems() {
        List<NewMenuItem> items = ((DeviceListPresenter) mPresenter).getMenuItems(menuItems);
        menuAdapter.refreshDatas(items);
    }

    /**
     * The tip is shown only when the presenter reports a selection.
     */
    private void updateUpgradeTipVisibility() {
        if (((DeviceListPresenter) mPresenter).hasSelection()) {
            upgradeTipsView.setVisibility(View.VISIBLE);
            // Paint.setFlags replaces all paint flags with the underline flag alone, which is why
            // anti-aliasing is switched back on in the next step.
            upgradeTipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            upgradeTipText.getPaint().setAntiAlias(true);
        } else {
            upgradeTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Null check because logout, login and close-tip handlers can call this independently of the
     * upgrade check.
     */
    private void hideUpgradeTips() {
        if (this.upgradeTipsView != null) {
            this.upgradeTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * With a cloud account and a non-empty token the presenter's selection is cleared and the
     * start time recorded for showDevices' timing log; otherwise a full reload of every device
     * type is requested and no time is recorded.
     */
    private void refreshDevices() {
        if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
            ((DeviceListPresenter) mPresenter).clearSelection();
            lastRefreshTime = System.currentTimeMillis();
            LogUtil.d(TAG, "onRefresh: " + lastRefreshTime);
        } else {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        }
    }

    /**
     * The tip is considered only when the account is logged in, the new account system is on and
     * the account type is 100; in every other case it is hidden.
     */
    private void refreshUpgradeTips() {
        if (AppManager2.getAccountProvider().isAccountLogin() && AppManager2.getConfigProvider().isNewAccountSystem() && AppManager2.getAccountProvider().getAccountType() == 100) {
            updateUpgradeTipVisibility();
        } else {
            hideUpgradeTips();
        }
    }

    // --------------------------------------------
    //                                utilities
    // --------------------------------------------
    private int[] getViewLocation(View view) {
        // Coordinates are relative to the window here, unlike showAddDevicePopup which uses screen
        // coordinates.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**
     * measure(0, 0) passes unspecified specs, so the popup is measured at its natural size before
     * being shown. With a 2000 px screen, anchor top at 1700 px and height 60 px, 240 px remain; a
     * 400 px popup returns true and is placed above the anchor.
     */
    private boolean shouldShowPopupAbove(View anchor, View popupView) {
        int[] location = getViewLocation(anchor);
        int anchorHeight = anchor.getHeight();
        int screenHeight = DisplayUtil.getScreenHeight(getContext());
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int remainingSpace = screenHeight - location[1] - anchorHeight;
        return remainingSpace < popupHeight;
    }

    /**
     * Dims the whole host window while the more menu is open; a missing activity makes this a
     * no-op.
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = alpha;
            String brand = Build.MANUFACTURER;
            // Only the exact manufacturer strings "huawei" and "HUAWEI" match; on those devices
            // FLAG_DIM_BEHIND is cleared at full opacity and added for any other alpha.
            if ("huawei".equals(brand) || "HUAWEI".equals(brand)) {
                if (alpha == 1.0f) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            activity.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * The whole list travels as one JSON string under "string_param" in a
     * DeviceManagerCommonEvent, posted after every non-empty device update.
     */
    private void saveDevicesToHost(List<Device> devices) {
        Bundle data = new Bundle();
        data.putString("string_param", JsonUtil.toJson(devices));
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_save_in_host_activity", data));
    }

    private void updateCloudDevice(Device oldDevice, Device newDevice) {
        DeviceDao dao = DeviceDao.getInstance(AppManager2.getAccountProvider().getAppContext(), AppManager2.getUserInfoProvider().getUsername(3));
        oldDevice.setCloudDevice(newDevice.getCloudDevice());
        dao.updateDevice(oldDevice.getCloudDevice());
    }




    /**
     * The event carries one updated device; wrapping it in a list lets showDeviceList merge it
     * into the current list.
     */
    private void handleDeviceArcEvent(DeviceManagerCommonEvent event) {
        Device updatedDevice = (Device) event.getBundle().getSerializable(AppConstant.DEVICE);
        List<Device> list = new ArrayList<>();
        list.add(updatedDevice);
        showDeviceList(list);
    }

    /**
     * Devices are matched by getIp; every matching item gets the new share state and its row is
     * redrawn by the index indexOf returns.
     */
    private void updateShareState(Device device, String shareState) {
        if (devices != null) {
            for (Device item : devices) {
                if (item.getIp() != null && item.getIp().equals(device.getIp())) {
                    item.getCloudDevice().setShareState(shareState);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyItemChanged(devices.indexOf(item));
                    }
                }
            }
        }
    }

    // --------------------------------------------
    //                                navigation
    // --------------------------------------------
    private void openDeviceSettings(Device device) {
        Intent intent = new Intent();
        intent.putExtra("device", device);
        intent.putExtra("deposit", device.getDeposit());
        intent.setClass(getActivity(), DeviceFunctionCombineActivity.class);
        if (device.getId() >= 1000000) {
            if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 23) {
                DeviceEntity cloudDevice = device.getCloudDevice();
                BlueCardInfo info = new BlueCardInfo();
                info.setCardName(cloudDevice.getDeviceName());
                info.setCardId(cloudDevice.getBluetoothCardId());
                // The card number is the part of the SN before the first underscore: "ABC123_01"
                // gives "ABC123", while an empty SN or one with no underscore gives "".
                String sn = !TextUtils.isEmpty(cloudDevice.getSN()) && cloudDevice.getSN().contains("_") ? cloudDevice.getSN().split("_")[0] : "";
                info.setCardNo(sn);

                Bundle bundle = new Bundle();
                bundle.putParcelable("bluetooth_card_data", info);
                RouteNavigator.getInstance().build("/DeviceModule/activity/BlueCardHomeActivity").with(bundle).navigation();

            } else {
                goToActivityForResult(intent, 201);
            }
        } else {
            goToActivityForResult(intent, 200);
        }
    }

    /**
     * The type codes 100 to 103 come from the scan, IP, online and import rows in onClick; the
     * popup is dismissed after the add flow starts.
     */
    private void openAddDeviceType(int addDeviceType) {
        AppManager2.getAddDeviceProvider().startAddDevice(getActivity(), addDeviceType);
        addDevicePopup.dismiss();
    }

    /**
     * Every page reached from the home menu goes through the app's index activity, chosen by
     * "index_type" with arguments in the "index_params" bundle.
     */
    private void openPageWithSource(int from, boolean fromHomePage) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putBoolean("from_home_page", fromHomePage);
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 10);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
    }

    /**
     * Without a token the index activity is opened with type 10 and source 3 instead of the
     * cloud-storage page type 5.
     */
    private void openCloudStoragePage(boolean fromHomePage) {
        if (TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
            openPageWithSource(3, fromHomePage);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_home_page", fromHomePage);
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 5);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
    }

    private void openAlarmControlPage(boolean fromHomePage) {
        if (mActivity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_home_page", fromHomePage);
        // The serial saved by onAlarmHostClick is looked up in the current list; a match on a
        // type-11 cloud device with the same getIp opens the alarm-host page directly with its
        // cloud record, and otherwise the index activity opens with type 4.
        String alarmPanelId = AppManager2.getConfigProvider().getLastAlarmHostSn();
        if (StringUtils.notNullNorEmpty(alarmPanelId) && devices != null && devices.size() > 0) {
            for (Device device : devices) {
                if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11 && alarmPanelId.equals(device.getIp())) {
                    bundle.putSerializable(AppConstant.DEVICE, device.getCloudDevice());
                    this.goToActivity(AppManager2.getAlarmProvider().getAlarmHostActivity(), bundle);
                    return;
                }
            }
        }
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 4);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
    }

    /**
     * The account type is set before the login route starts: 101 under the new account system, 100
     * otherwise.
     */
    private void openLoginPage() {
        if (AppManager2.getConfigProvider().isNewAccountSystem()) {
            AppManager2.getAccountProvider().setAccountType(101);
        } else {
            AppManager2.getAccountProvider().setAccountType(100);
        }
        if (getActivity() != null) {
            RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(getActivity());
        }
    }

    /**
     * Menu index 7 calls this with a null device, so the index page gets a null "device" entry.
     */
    private void openDeviceDetail(Device device, boolean fromHomePage) {
        if (mActivity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        bundle.putBoolean("from_home_page", fromHomePage);
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 14);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
    }

    private void openPlayPage(boolean isFromPlayPage) {
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_play_page", isFromPlayPage);
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 6);
        intent.putExtra("index_params", bundle);
        // The flag goes both into the bundle, with the caller's value, and straight onto the
        // intent, where it is always true.
        intent.putExtra("is_from_play_page", true);
        goToActivity(intent);
    }

    /**
     * Returns false without navigating when there is no activity or SDCardUtil.checkSDCard fails,
     * in which case a storage-full toast is shown.
     */
    private boolean openReplayPage(boolean fromHomePage) {
        if (getActivity() == null) {
            return false;
        }
        if (!SDCardUtil.checkSDCard()) {
            showToastInfo(StringResourceIds.common_msg_sdcard_full);
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromIndex", true);
        bundle.putBoolean("from_home_page", fromHomePage);
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 1);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
        return true;
    }

    /**
     * When the first vararg is 0 a fresh bundle is used; otherwise the host activity's launch
     * extras are forwarded and modified in place. The only caller passes 0.
     */
    private void openIndexWithParams(boolean fromHomePage, int... type) {
        if (mActivity == null) {
            return;
        }
        // "NoAnswerCall" defaults to true when absent and is set to false on the host intent after
        // the first call, so only the first call sees it as true.
        boolean isFromAnswerCall = mActivity.getIntent().getBooleanExtra("NoAnswerCall", true);
        Bundle bundle = (type != null && type.length > 0 && type[0] == 0) ? new Bundle() : mActivity.getIntent().getExtras();
        if (isFromAnswerCall) {
            mActivity.getIntent().putExtra("NoAnswerCall", false);
        }
        bundle.putBoolean("from_home_page", fromHomePage);
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 3);
        intent.putExtra("index_params", bundle);
        goToActivity(intent);
    }

    /**
     * Unlike the other index pages, "from_home_page" is put directly on the intent rather than
     * inside "index_params".
     */
    private void openHomeSubPage(boolean fromHomePage) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 8);
        intent.putExtra("from_home_page", fromHomePage);
        goToActivity(intent);
    }

    private void openGatewayPart(Device device, GatewayInfo gatewayInfo) {
        // A null gateway or a type of -1 opens nothing.
        if (gatewayInfo == null || gatewayInfo.getType() == -1) {
            return;
        }
        Intent gatewayPartIntent = new Intent(this.getContext(), GatewayPartActivity.class);
        gatewayPartIntent.putExtra("type", gatewayInfo.getType());
        gatewayPartIntent.putExtra("dev", device);
        // The gateway SN is parsed as the channel number, so a non-numeric SN throws
        // NumberFormatException here.
        gatewayPartIntent.putExtra("chn", Integer.parseInt(gatewayInfo.getSn()));
        goToActivity(gatewayPartIntent);
    }

    /**
     * Menu index 0 reaches this, again passing the flags directly on the intent with index type 0.
     */
    private void openHistoryPlayPage(boolean fromHomePage, boolean isFromHomeHistoryPlay) {
        Intent intent = new Intent(mContext, AppManager2.getAppProvider().getIndexActivity());
        intent.putExtra("index_type", 0);
        intent.putExtra("from_home_page", fromHomePage);
        intent.putExtra("from_home_history_play", isFromHomeHistoryPlay);
        goToActivity(intent);
    }

    /**
     * Adds a 20 px top gap above every item except adapter position 0; the value is raw pixels,
     * not dp. It is attached only in picture mode.
     */
    class DeviceSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != 0)
                outRect.top = 20;
        }
    }


    // --------------------------------------------
    //                                upgrade&version
    // --------------------------------------------
    private void checkAppUpdate(boolean isFormMsg) {
        if (this.getActivity() != null && HomeConfigUtils.isNeedCheckUpgrade(getActivity())) {
            Bundle bundle = getActivity().getIntent().getExtras();
            boolean containsKey = bundle.containsKey("source");
            LogUtil.d("V1.99.400", "isFormMsg = " + containsKey + ", isConsiderFormMsg = " + isFormMsg);
            if (isFormMsg) {
                // When the launch extras contain "source" nothing happens at all, neither a check
                // nor showUpgrade.
                if (!containsKey) {
                    ((DeviceListPresenter) mPresenter).checkAppUpgrade("Android", UIUtils.getAppVersionName(getActivity()));
                    HomeConfigUtils.setNeedCheckUpgrade(getActivity(), false);
                }
            } else {
                ((DeviceListPresenter) mPresenter).checkAppUpgrade("Android", UIUtils.getAppVersionName(getActivity()));
                HomeConfigUtils.setNeedCheckUpgrade(getActivity(), false);
            }
        } else {
            // No pending check, or no activity, goes straight to the non-forced upgrade path:
            // guidance popup, tip refresh and evaluation prompt.
            showUpgrade(null);
        }
    }

    // --------------------------------------------------------------------------------------------

    @Override
    protected void initPresenter() {
        // The presenter is built with this fragment as its view.
        mPresenter = new DeviceListPresenter2<>(this);
    }

    @Override
    protected void initView(View rootView) {
        initTitleBar(rootView);
        initDeviceViews(rootView);
        updateViewModeIcon();
        initRefreshLayout(rootView);
        showAddDevicePopup();
        initExtraViews(rootView);
        checkAppUpdate(true);
    }

    @Override
    protected void initData() {
        // Cached data is used only when the arguments carry "firstEnter"; WeakDataHolder can
        // return null, in which case that cached list is skipped.
        Bundle args = getArguments();
        if (args != null && args.getBoolean("firstEnter", false)) {
            topDevices = (ArrayList<Device>) WeakDataHolder.getInstance().getData("topDevices");
            if (topDevices != null && topDevices.size() > 0) {
                ((DeviceListPresenter) mPresenter).showSelected(topDevices);
            }
        }


        // With cached original devices the presenter shows them directly; without them a full
        // reload of every device type is requested.
        if (args != null && args.getBoolean("firstEnter", false)) {
            List<Device> deviceSpares = (ArrayList<Device>) WeakDataHolder.getInstance().getData("originalDevices");
            if (deviceSpares != null) {
                ((DeviceListPresenter) mPresenter).showDevices(deviceSpares);
            } else {
                ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
            }
        }

        // The adapter receives the current list object; later updates reassign the field and pass
        // the new list through refreshDatas.
        deviceAdapter = new HomeDeviceAdapter(this.getContext(), devices, viewMode, getActivity());
        deviceAdapter.setOnDeviceItemListener(new HomeDeviceAdapter.OnDeviceItemListener() {
            @Override
            public void onMoreClick(View v, Device device, int position) {
                // Position and device are stored before the menu is built, since showMoreMenuPopup
                // and the later onClick branches read these fields.
                itemPosition = position;
                selectedDevice = device;
                showMoreMenuPopup(v);
            }

            @Override
            public void onDeviceClick(Device device) {
                if (device == null || getActivity() == null) {
                    return;
                }
                String message = String.format(getString(StringResourceIds.permission_storage_device_message_picture_tips), UIUtils.getAppName(getActivity()));
                // The callback navigates whether or not storage access was granted; a refusal only
                // adds a toast after navigation starts.
                PermissionExtKt.requestStoragePermissionQ(requireActivity(), message, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean agreed) {
                        // Ids of 1000000 or more take the cloud branch, which reads getCloudDevice
                        // and dispatches on its type; type 4 records below that go to the detail
                        // page and the rest to local playback.
                        if (device.getId() >= 1000000) {
                            if (device.getCloudDevice().getDeviceType() == 17) {
                                openDeviceDetail(device, false);
                            } else if (device.getCloudDevice().getDeviceType() == 19) {
                                // getIsOnline is compared with "true" ignoring case; an offline
                                // device of this type does nothing on click.
                                if ("true".equalsIgnoreCase(device.getCloudDevice().getIsOnline())) {
                                    Bundle b = new Bundle();
                                    b.putSerializable(AppConstant.DEVICE, device);
                                    RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity").with(b).navigation();
                                }

                            } else if (device.getCloudDevice().getDeviceType() == 20) {
                                if ("true".equalsIgnoreCase(device.getCloudDevice().getIsOnline())) {
                                    Bundle b = new Bundle();
                                    b.putSerializable(AppConstant.DEVICE, device);
                                    RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(b).navigation();
                                }
                            } else if (device.getCloudDevice().getDeviceType() == 23) {

                                DeviceEntity cloudDevice = device.getCloudDevice();
                                BlueCardInfo info = new BlueCardInfo();
                                info.setCardName(cloudDevice.getDeviceName());
                                info.setCardId(cloudDevice.getBluetoothCardId());
                                // Same card-number rule as openDeviceSettings: the SN text before
                                // the first underscore, or "" if there is none.
                                String sn = !TextUtils.isEmpty(cloudDevice.getSN()) && cloudDevice.getSN().contains("_") ? cloudDevice.getSN().split("_")[0] : "";
                                info.setCardNo(sn);

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("bluetooth_card_data", info);
                                RouteNavigator.getInstance().build("/DeviceModule/activity/BlueCardHomeActivity").with(bundle).navigation();

                            } else {
                                playCloudDevice(device);
                            }
                        } else if (device.getType() == 4) {
                            openDeviceDetail(device, false);
                        } else {
                            playLocalDevice(device);
                        }

                        if (!agreed) {
                            showToastInfo(StringResourceIds.permission_refused_tips);
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onDeviceUrlResult(Device device, String url, boolean b) {

            }

            @Override
            public void onAscClick(Device device) {
                if (device == null || device.getCloudDevice() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstant.DEVICE, device);
                RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(bundle).navigation();
            }

            @Override
            public void onAlarmHostClick(Device device) {
                if (device == null || device.getCloudDevice() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_home_page", false);
                bundle.putSerializable(AppConstant.DEVICE, device.getCloudDevice());
                goToActivity(AppManager2.getAlarmProvider().getAlarmHostActivity(), bundle);
                // The device's getIp value is saved as the last alarm host, which
                // openAlarmControlPage later uses to jump straight back to this host.
                AppManager2.getConfigProvider().setLastAlarmHostSn(device.getIp());
            }

            @Override
            public void onSignalClick(View v, Device device) {
                if (device == null || device.getCloudDevice() == null) {
                    return;
                }
                // The dialog gets the network type and SIM strength from the cloud record and is
                // shown as a child fragment.
                SimCardSignalDialog simCardSignalDialog = new SimCardSignalDialog();
                simCardSignalDialog.setNetType(device.getCloudDevice().getNetType())
                        .setSimIntensity(device.getCloudDevice().getSimIntensity())
                        .show(getChildFragmentManager(), "signal_dialog");
            }

            @Override
            public void onDeviceChecked(Device device, boolean isChecked) {

            }

            @Override
            public void onAttributeClick(View v, String attValue, String attType) {
                DeviceAttributeInfoDialog informationFragiment = new DeviceAttributeInfoDialog();
                informationFragiment.setAttributeType(attType)
                        .setAttributeValue(attValue)
                        .show(getChildFragmentManager(), "device_attribute_dialog");
            }

            @Override
            public void onDeviceViewClick(Device device, int viewIndex) {

            }

            @Override
            public void onVthClick(Device device) {
                if (device == null || device.getCloudDevice() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstant.DEVICE, device);
                RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity").with(bundle).navigation();
            }

            @Override
            public void onDeviceViewSelected(Device device, int viewIndex) {

            }

            @Override
            public void onChannelPlay(int channel, String channelName, Device device, View picture) {

                if (getActivity() == null) {
                    return;
                }
                String message = String.format(getString(StringResourceIds.permission_storage_device_message_picture_tips), UIUtils.getAppName(getActivity()));
                // As with device clicks, playback starts even if storage access is refused; only
                // the toast differs.
                PermissionExtKt.requestStoragePermissionQ(requireActivity(), message, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean agreed) {
                        playDevice(channel, channelName, device, picture);
                        if (!agreed) {
                            showToastInfo(StringResourceIds.permission_refused_tips);
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onGatewayPartClick(Device device, GatewayInfo gatewayInfo) {
                openGatewayPart(device, gatewayInfo);
            }

            @Override
            public void onBlueCardClick(Device device) {
                if (device == null || device.getCloudDevice() == null) {
                    return;
                }
                DeviceEntity cloudDevice = device.getCloudDevice();
                BlueCardInfo info = new BlueCardInfo();
                info.setCardName(cloudDevice.getDeviceName());
                info.setCardId(cloudDevice.getBluetoothCardId());
                String sn = !TextUtils.isEmpty(cloudDevice.getSN()) && cloudDevice.getSN().contains("_") ? cloudDevice.getSN().split("_")[0] : "";
                info.setCardNo(sn);

                Bundle bundle = new Bundle();
                bundle.putParcelable("bluetooth_card_data", info);
                RouteNavigator.getInstance().build("/DeviceModule/activity/BlueCardHomeActivity").with(bundle).navigation();
            }
        });

        // The menu strip scrolls horizontally, gets items by resource string array and uses the
        // screen width to size them.
        menuItems = mContext.getResources().getStringArray(ArrayResources.index_menu_items);
        menuAdapter = new HomeMenuAdapter(LayoutIds.item_home_model, menuItems, DisplayUtil.getScreenWidth(mContext));
        menuListView.setHasFixedSize(true);
        menuListView.setAdapter(menuAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(this.getContext());
        lm.setOrientation(RecyclerView.HORIZONTAL);
        menuListView.setLayoutManager(lm);
        // 让RecyclerView和ItemTouchHelper关联
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(menuAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(menuListView);

        LinearLayoutManager dll = new LinearLayoutManager(this.getContext());
        // Child views are returned to the recycled pool when the list is detached from its window.
        dll.setRecycleChildrenOnDetach(true);
        deviceListView.setLayoutManager(dll);
        // Stable ids must be set before setAdapter, because RecyclerView refuses the change once
        // the adapter has observers.
        deviceAdapter.setHasStableIds(true);
        deviceListView.setAdapter(deviceAdapter);
        itemDecoration = new DeviceSpacingDecoration();
        // The spacing decoration is added only in picture mode; onClick adds or removes it when
        // the mode changes.
        if (viewMode != null && viewMode.equals("home_mode_picture")) {
            deviceListView.addItemDecoration(itemDecoration);
        }
        // Passing true for manual refresh also finishes any refresh animation; a null or empty
        // topDevices keeps the current list and shows the empty views.
        showDevices(topDevices, false, true);

        menuAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Dispatch uses the item's own index rather than its adapter position, so an item
                // maps to the same page wherever it sits in the strip.
                switch (menuAdapter.getData(position).getIndex()) {
                    case 0:
                        if (getActivity() == null) {
                            return;
                        }
                        String message = String.format(getString(StringResourceIds.permission_storage_device_message_picture_tips), UIUtils.getAppName(getActivity()));
                        PermissionExtKt.requestStoragePermissionQ(requireActivity(), message, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean agreed) {
                                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_preview.toString());
                                openHistoryPlayPage(true, false);
                                if (!agreed) {
                                    showToastInfo(StringResourceIds.permission_refused_tips);
                                }
                                return null;
                            }
                        });
                        break;
                    case 1:
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_replay.toString());
                        openReplayPage(true);
                        break;
                    case 2:
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_intercom.toString());
                        // Passing 0 makes openIndexWithParams use a fresh bundle instead of the
                        // host's launch extras.
                        openIndexWithParams(true, 0);
                        break;
                    case 3:
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_favorite.toString());
                        openHomeSubPage(true);
                        break;
                    case 4:
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_cloud_storage.toString());
                        openCloudStoragePage(true);
                        break;
                    case 5:
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_file_manager.toString());
                        openPlayPage(true);
                        break;
                    case 6:
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_alarm_control.toString());
                        openAlarmControlPage(true);
                        break;
                    case 7:
                        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_menu_access_control.toString());
                        openDeviceDetail(null, true);
                        break;
                }
            }
        });
    }

    @Override
    protected void bindEvent() {
        // Pull-to-refresh is allowed only while the app bar is fully expanded; any collapse gives
        // a negative offset and disables it, so the list can scroll without triggering a refresh.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //如果appBarLayout完全展开
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
        upgradeTipCloseView.setOnClickListener(this);
    }

    @Override
    public void showStreams(List<DeviceStreamConfig> streamConfigs) {
        ((DeviceListPresenter) mPresenter).startStreams(mContext, streamConfigs);
    }

    @Override
    public void showDevices(List<Device> devs, boolean isCache, boolean isManualRefresh) {
        // LogUtil.currentTime is a shared timestamp, so each call logs the interval since the
        // previous timed step and then resets it.
        long current = System.currentTimeMillis();
        LogUtil.d(TAG, "showDeviceData = " + (current - LogUtil.currentTime));
        LogUtil.currentTime = current;
        LogHelper.d("yizhou", "showDeviceData is enter", null);
        if (isManualRefresh) {
            refreshLayout.finishRefresh();
            LogUtil.d("DeviceListTask", "showDeviceData finish refresh time = " + (System.currentTimeMillis() - lastRefreshTime));
        }
        LogUtil.i("check home devices showDeviceData: " + devs);
        // A non-empty list replaces devices, is posted to the host and hides the empty views. An
        // empty or null list leaves the field as it was, redraws the adapter with it and shows the
        // empty views.
        if (devs != null && devs.size() > 0) {
            this.devices = devs;
            saveDevicesToHost(devs);
            setEmptyViewVisibility(View.GONE);
            // The adapter is redrawn only while the list is idle and not mid-layout; otherwise
            // this update is dropped for the call rather than deferred.
            if (deviceListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !deviceListView.isComputingLayout()) {
                deviceAdapter.refreshDatas(this.devices);
            }
        } else {
            if (deviceListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !deviceListView.isComputingLayout()) {
                deviceAdapter.refreshDatas(this.devices);
            }
            setEmptyViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGroupedDevices(List<Device> list, List<ListElement> localGroup, List<ListElement> cloudGroup, boolean isCache, boolean isManualRefresh) {
        LogHelper.d("yizhou", "showDeviceData is enter", null);
        if (isManualRefresh) {
            refreshLayout.finishRefresh();
            LogUtil.d("DeviceListTask", "showDeviceData more mRefreshLayout.finishRefresh()");
        }
        LogUtil.i("check home devices showDeviceData: " + list);
        if (list != null && list.size() > 0) {
            this.devices = list;
            saveDevicesToHost(list);
            setEmptyViewVisibility(View.GONE);
            if (deviceListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !deviceListView.isComputingLayout()) {
                deviceAdapter.refreshGroupDatas(this.devices, localGroup, cloudGroup);
            }
        } else {
            if (deviceListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !deviceListView.isComputingLayout()) {
                deviceAdapter.refreshDatas(this.devices);
            }
            setEmptyViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeviceStatus(boolean isConnected, int deviceDatabaseId, Device device) {

    }

    /**
     * Each device is matched to status entries by getIp against getDeviceId. An entry with alarm
     * enabled stores 0 as the all-defence value and a disabled one stores 1, together with its
     * room id and current status, and the matching row is redrawn.
     */
    @Override
    public void showDefenceStatus(List<VTHDefenceStatusInfo> mVTHDefenceStatusInfos) {
        if (devices != null && mVTHDefenceStatusInfos != null) {
            for (Device item : devices) {
                for (VTHDefenceStatusInfo vTHDefenceStatusInfo : mVTHDefenceStatusInfos) {
                    if (item.getIp() != null && item.getIp().equals(vTHDefenceStatusInfo.getDeviceId())) {
                        DeviceEntity cloudDevice = item.getCloudDevice();
                        if (cloudDevice != null) {
                            cloudDevice.setVthAllDefence(vTHDefenceStatusInfo.isAlarmEnable() ? 0 : 1);
                            cloudDevice.setRoomId(vTHDefenceStatusInfo.getRoomId());
                            cloudDevice.setDefenceStatus(vTHDefenceStatusInfo.getCurrentDeferenceStatus());
                            item.setCloudDevice(cloudDevice);
                        }
                        if (deviceAdapter != null) {
                            deviceAdapter.notifyItemChanged(devices.indexOf(item));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(String deviceHandle) {
        // The adapter finds the row by the device handle and redraws only it.
        if (deviceAdapter != null) {
            deviceAdapter.refreshDevice(deviceHandle);
        }
    }

    @Override
    public void showDefenceResult(ChangeVTHDefenceStateResult modifyStatusResult) {

    }

    @Override
    public void showDeviceDetail(Device device) {
        if (devices != null) {
            // Only detail updates for cloud type 18 are applied; every list item with the same
            // getIp is written through updateCloudDevice and redrawn.
            if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 18) {
                for (Device item : devices) {
                    if (device.getIp() != null && device.getIp().equals(item.getIp())) {
                        updateCloudDevice(item, device);
                        if (deviceAdapter != null) {
                            deviceAdapter.notifyItemChanged(devices.indexOf(item));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showUpgrade(final AppUpgradeInfo upgradeInfo) {
        // A forced upgrade (flag 1) only shows the upgrade dialog; anything else, including a null
        // info, posts AfterForceUpgradeEvent, then runs the first-time guidance, the tip refresh
        // and the evaluation prompt in that order.
        if (upgradeInfo != null && upgradeInfo.getForceUpgrade() == 1) {
            AppMarketExtKt.showAppUpgradeDialog(getActivity());
            LogUtil.d("V1.99.400", "弹出升级弹窗");
        } else {
            EventBus.getDefault().post(new AfterForceUpgradeEvent(null));
            showFirstTimeGuidance();
            refreshUpgradeTips();

            if(getActivity() != null) {
                AppMarketExtKt.showAppEvaluateDialogWithIdleHandler(getActivity());
            }
        }
    }

    /**
     * 弹出第一次进入app的操作指引
     */
    private void showFirstTimeGuidance() {
        // The guidance is shown while the stored flag is set; it is cleared in the dismiss
        // listener, so the guidance keeps coming back until it has been dismissed once.
        if (DssConfigPreferencesUtils.getInstance(mContext).getFirstTimeGuidance()) {
            titleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final PopupWindow popupWindow = new PopupWindow();
                    View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.home_guidancd_pop, null);
                    popupWindow.setContentView(contentView);
                    //设置宽
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    //设置高
                    int height = DisplayUtil.dp2px(mContext, 44) + DisplayUtil.getScreenHeight(mContext) + StatusBarUtils.getStatusBarHeight(mActivity) + StatusBarUtils.getNavigationBarHeight(mActivity);
                    popupWindow.setHeight(height);
                    popupWindow.setClippingEnabled(false);

                    ImageView rootView = (ImageView) contentView.findViewById(ViewIds.pop_drag_root_view);
                    // The image's drawable must be an AnimationDrawable, since it is cast
                    // directly; it is started here and stopped when the popup closes.
                    AnimationDrawable animationDrawable = (AnimationDrawable) rootView.getDrawable();
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    // The hint is placed below the title area and app bar: at density 3 with a 72
                    // px status bar and a 600 px app bar, 132 + 72 + 600 + 42 gives a 846 px top
                    // margin.
                    int y = UIUtils.dp2px(mContext, 44)
                            + StatusBarUtils.getStatusBarHeight(mActivity)
                            + appBarLayout.getHeight()
                            + UIUtils.dp2px(mContext, 14);
                    layoutParams.setMargins(0, y, 0, 0);
                    rootView.setLayoutParams(layoutParams);
                    //动画效果
                    popupWindow.setAnimationStyle(0);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
                    // Outside touches do not close this popup; a tap on the inner
                    // pop_add_root_view dismisses it.
                    popupWindow.setOutsideTouchable(false);

                    View popupView = contentView.findViewById(ViewIds.pop_add_root_view);
                    popupView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            DssConfigPreferencesUtils.getInstance(mContext).setFirstTimeGuidance(false);
                            animationDrawable.stop();
                        }
                    });
                    popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
                }
            }, 100);
        }
    }

    @Override
    public void showChannelState(boolean isFirstLoad, boolean isExpandChildChannel, ChannelEntity channel) {

    }

    @Override
    public void showChannel(ChannelEntity channel) {

    }

    @Override
    public void showMemoryChannel(MemoryChannel channel) {

    }

    @Override
    public void showSites(List<UserSiteInfo> list) {

    }

    /**
     * Every playback started here has the settings button shown and "play_show_none" off before
     * the play provider gets the bundle.
     */
    public void startPlayWithBundle(Bundle bundle, int playType) {
        bundle.putBoolean("play_show_settings", true);
        bundle.putBoolean("play_show_none", false);
        AppManager2.getPlayProvider().startPlay(bundle, playType, getContext());
    }

    private void startPlayTransition(Device device, View picture, Bundle bundle, int playType) {
        // The transition name is a fixed resource prefix plus the cloud SN for ids of 1000000 or
        // more, or getIp for other devices; the same name goes on the thumbnail and into the
        // bundle so the play page can match the shared element.
        String name = device.getId() >= 1000000 ? getString(StringResourceIds.make_scene_transition_animation_play_image) + device.getCloudDevice().getSN() : getString(StringResourceIds.make_scene_transition_animation_play_image) + device.getIp();
        picture.setTransitionName(name);
        bundle.putString("transitionName", name);
        bundle.putSerializable("device", device);
        // mContext is cast to BaseActivity, so this path needs the host to be a BaseActivity.
        AppManager2.getPlayProvider().startPlayWithTransition((BaseActivity) mContext, bundle, playType, picture, name);
    }

    protected void playLocalDevice(Device device) {
        // && binds tighter than ||, so this reads as (type 2 and an AlarmBoxDevice) or type 3. A
        // type-2 device that is not an AlarmBoxDevice falls through every branch and nothing
        // plays; types outside 0 to 4 likewise do nothing.
        if (device.getType() == 2 && device instanceof AlarmBoxDevice || device.getType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("alarmBoxInfo", device);
            bundle.putBoolean("play_show_settings", true);
            bundle.putBoolean("play_show_none", false);
            bundle.putBoolean("only_play_show_settings", true);
            AppManager2.getAlarmBoxProvider().openAlarmBox(this.getActivity(), bundle, 4);
        } else if (device.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            startPlayWithBundle(bundle, AppDefine.PlayType.door.ordinal());
        } else if (device.getType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            bundle.putSerializable("device", device);
            startPlayWithBundle(bundle, AppDefine.PlayType.access.ordinal());
        } else if (device.getType() == 0) {
            LogHelper.d("blue", "update channel name start", null);
            LogHelper.d("blue", "update channel name over", null);
            // Channel ids come from ChannelManager for this device; with zero or one channel the
            // player opens in single-window mode.
            List<Channel> ls = ChannelManager.instance().getNormalChannelsByDid(device.getId());
            ArrayList<Integer> gId = new ArrayList<>();
            for (Channel mChannel : ls
            ) {
                gId.add(mChannel.getId());
            }
            Bundle bundle = new Bundle();
            if (gId.size() <= 1) {
                bundle.putBoolean("play_with_single_window", true);
            }
            bundle.putIntegerArrayList("gIds", gId);
            startPlayWithBundle(bundle, AppDefine.PlayType.preview.ordinal());
        }
    }

    protected void playCloudDevice(Device device) {
        Bundle bundle = new Bundle();
        bundle.putString("previewType", "cloud");
        bundle.putString("deviceSN", device.getIp());
        // Cloud types 5, 12 and 15 use the door player; every other type opens preview, in
        // single-window mode when the channel count is 1 or less.
        if (device.getCloudDevice().getDeviceType() == 5 || device.getCloudDevice().getDeviceType() == 12 || device.getCloudDevice().getDeviceType() == 15) {
            startPlayWithBundle(bundle, AppDefine.PlayType.door.ordinal());
        } else {
            if (device.getChannelCount() <= 1) {
                bundle.putBoolean("play_with_single_window", true);
            }
            startPlayWithBundle(bundle, AppDefine.PlayType.preview.ordinal());
        }
    }

    public void playDevice(int channel, String channelName, Device device, View picture) {
        // Door-type cloud devices ignore the requested channel and open by SN; all other cases
        // play just the given channel in a single window.
        if (device != null && device.getCloudDevice() != null && (device.getCloudDevice().getDeviceType() == 5 || device.getCloudDevice().getDeviceType() == 12 || device.getCloudDevice().getDeviceType() == 15)) {
            Bundle bundle = new Bundle();
            bundle.putString("previewType", "cloud");
            bundle.putString("deviceSN", device.getIp());
            startPlayWithBundle(bundle, AppDefine.PlayType.door.ordinal());
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("play_with_single_window", true);
            ArrayList<Integer> gId = new ArrayList<>();
            gId.add(channel);
            bundle.putIntegerArrayList("gIds", gId);
            bundle.putString("channelNames", channelName);
            bundle.putBoolean("play_show_settings", true);
            bundle.putBoolean("play_show_none", false);
            if (device != null && device.getType() == 1) {
                // The shared-element transition is used only in picture mode and when
                // OSHelper.isNotPadModeAndSDKGteLollipopAndNotO holds; otherwise the plain door or
                // preview player starts.
                if (viewMode != null && viewMode.equals("home_mode_picture")
                        && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
                    startPlayTransition(device, picture, bundle, AppDefine.PlayType.door.ordinal());
                } else {
                    AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.door.ordinal());
                }
            } else {

                if (viewMode != null && viewMode.equals("home_mode_picture")
                        && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
                    // In picture mode a null device starts nothing, since the transition needs the
                    // device's id and serial.
                    if (device != null) {
                        startPlayTransition(device, picture, bundle, AppDefine.PlayType.preview.ordinal());
                    }
                } else {
                    AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.preview.ordinal(), getContext());
                }
            }
        }
    }

    @Override
    public void showDeviceList(List<Device> changeDevices) {
        // Each current item is compared with every changed device by getIp. A changed device of
        // type 2 copies its child devices into the matching type-2 item; a type-11 cloud item is
        // only redrawn; any other match copies gateway USB and camera part lists and marks the
        // list for one full redraw at the end.
        if (devices != null) {
            boolean substitute = false;
            for (Device item : devices) {
                for (int i = 0; i < changeDevices.size(); i++) {
                    if (changeDevices.get(i).getType() == 2) {//报警主机
                        if (item.getType() == 2 && item.getIp() != null && item.getIp().equals(changeDevices.get(i).getIp())) {
                            ((AlarmBoxDevice) item).setChildDevices(((AlarmBoxDevice) changeDevices.get(i)).getChildDevices());
                            if (deviceAdapter != null) {
                                deviceAdapter.notifyItemChanged(devices.indexOf(item));
                            }
                        }
                    } else if (item.getCloudDevice() != null && item.getCloudDevice().getDeviceType() == 11) {//报警主机
                        if (item.getIp() != null && item.getIp().equals(changeDevices.get(i).getIp())) {
                            if (deviceAdapter != null) {
                                deviceAdapter.notifyItemChanged(devices.indexOf(item));
                            }
                        }
                    } else {
                        if (item.getIp() != null && item.getIp().equals(changeDevices.get(i).getIp())) {
                            substitute = true;
                            ((Device) item).setGatewayUsbPartInfos(changeDevices.get(i).getGatewayUsbPartInfos());
                            ((Device) item).setGatewayCameraPartInfos(changeDevices.get(i).getGatewayCameraPartInfos());
                        }
                    }
                }
            }
            // The full redraw runs once after all merges, and only while the list is idle and not
            // computing layout.
            if (substitute && deviceAdapter != null) {
                if (deviceListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !deviceListView.isComputingLayout()) {
                    deviceAdapter.refreshDatas(this.devices);
                }
            }

        }
    }

    @Override
    public void showDeviceDiff(List<Device> adddevs, List<Device> deletedevs) {

    }

    @Override
    public void setBusy(boolean isBusy) {

    }

    @Override
    public void setLoading(boolean isInit) {
    }

    @Override
    public void setRefreshing(boolean isRefresh) {

    }

    @Override
    public void setShowing(boolean isEmpty) {

    }

    @Override
    public void setEnabled2(boolean canRun) {
        // The presenter uses this only to end the pull-to-refresh animation.
        LogUtil.d("DeviceListTask", "mRefreshLayout.finishRefresh()");
        refreshLayout.finishRefresh();
    }

    @Override
    public void setChecked(boolean isRefresh) {
        // A true value scrolls the list back to the first item and fully expands the app bar,
        // which also re-enables pull-to-refresh.
        if(isRefresh){
            deviceListView.smoothMoveToPosition(deviceListView, 0);
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.home_fragment, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment becomes visible again the upgrade check runs without the
            // "source" filter used at startup.
            checkAppUpdate(false);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseEvent event) {
        // Exact code strings are tested first and type checks last, so an event whose code matches
        // an earlier string never reaches the DMSSCommonEvent, DeviceManagerCommonEvent,
        // QueryDeviceListEvent, LogoutSuccessEvent or HomeRefreshEvent branches.
        LogUtil.d("V1.99.420", "HomeFragment onMessageEvent code:" + event.getCode());
        if ("device_delete_local_action".equalsIgnoreCase(event.getCode())) {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("device_delete_cloud_action".equalsIgnoreCase(event.getCode())) {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("cloud_import_action".equalsIgnoreCase(event.getCode())) {//云导入设备
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("import_device_card_action".equalsIgnoreCase(event.getCode())) {//导入卡设备
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("device_add_over_refresh_action".equalsIgnoreCase(event.getCode())) {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("account_upgrade_tips_action".equalsIgnoreCase(event.getCode())) {//账号升级
            refreshUpgradeTips();
        } else if ("device_refresh_home".equalsIgnoreCase(event.getCode())) {
            // This code is assumed to arrive as a DeviceManagerCommonEvent; the bundle's
            // "refreshDeviceSn" selects the row to redraw.
            String deviceHandle = ((DeviceManagerCommonEvent) event).getBundle().getString("refreshDeviceSn");
            showMessage(deviceHandle);
        } else if ("device_arc_part_modify_relay_enable".equals(event.getCode())) {
            ((DeviceListPresenter) mPresenter).clearSelection();
        } else if ("mofify_channel_name_action".equalsIgnoreCase(event.getCode())) {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("device_snapshot_action".equalsIgnoreCase(event.getCode())) {
            // The 200 ms delay runs the snapshot handling after the event. Below Android R the
            // temporary capture is encrypted into the final capture file and then deleted, before
            // the image is passed to Picasso and the device row redrawn.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                    String deviceHandle = bundle.getString("ip");
                    String mCapturePicFailed = bundle.getString("captureFile");
                    if (OSHelper.isLessSDK_INT_R()) {
                        String mCaptureTempFile = bundle.getString("captureTempFile");
                        EncryptUtil.encryptImageFile(mCaptureTempFile, mCapturePicFailed);
                        FileUtils.deleteFile(mCaptureTempFile);
                    }
                    Picasso.with(mContext).j(new File(mCapturePicFailed));
                    showMessage(deviceHandle);
                }
            }, 200);
        } else if ("device_list_smooth_scroll_top".equalsIgnoreCase(event.getCode())) {
            deviceListView.smoothScrollToPosition(0);
            // The first child's layout position is negated, so index is 0 only when item 0 is on
            // screen and negative otherwise. For example, if item 0 is the first child with top
            // -150 px, the list scrolls by -150 px so that item sits flush at the top.
            int index = -deviceListView.getChildLayoutPosition(deviceListView.getChildAt(0));
            if (index >= 0 && index < deviceListView.getChildCount()) {
                View view = deviceListView.getChildAt(index);
                int top = view.getTop();
                deviceListView.smoothScrollBy(0, top);
            }
            appBarLayout.setExpanded(true);
        } else if ("device_update_deposit_state".equalsIgnoreCase(event.getCode())) {
            Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
            // The share state defaults to an empty string when absent; the device in the bundle is
            // matched by getIp in updateShareState.
            String string = bundle.getString("shareState", "");
            Device device = (Device) bundle.getSerializable("device");
            updateShareState(device, string);
        } else if ("device_refresh_home_list".equalsIgnoreCase(event.getCode())) {
            if (refreshLayout != null) {
                // Posting runs after the current event, and autoRefreshAnimationOnly only plays
                // the refresh animation, so the reload is requested explicitly: selection clear on
                // the cloud path, full reload otherwise.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.autoRefreshAnimationOnly();
                        if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
                            ((DeviceListPresenter) mPresenter).clearSelection();
                        } else {
                            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
                        }
                    }
                });
            }
        } else if ("device_vth_update_defence_status".equalsIgnoreCase(event.getCode())) {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if ("message_subscribe_success".equalsIgnoreCase(event.getCode())
                || "message_cancel_subscribe_success".equalsIgnoreCase(event.getCode())) {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
        } else if (event instanceof DMSSCommonEvent) {
            // Handle DMSS common events
            String code = event.getCode();
            // Each DMSS sub-event reads its own bundle keys and hands them to the presenter; a
            // missing bundle makes that event a no-op.
            if (DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION.equalsIgnoreCase(code)) {
                Bundle mBundle = ((DMSSCommonEvent) event).getBundle();
                if (mBundle != null) {
                    final String deviceId = (String) mBundle.get("deviceId");
                    final String online = (String) mBundle.get("isOnlineStr");
                    final String alarm_part_sn = (String) mBundle.get("alarmPartSN");
                    String offlineTime = mBundle.getString("offline_time", "");
                    ((DeviceListPresenter) mPresenter).updateOnlineState(deviceId, online, alarm_part_sn, offlineTime);
                }
            } else if (DMSSCommonEvent.ARC_DOOR_STATE.equalsIgnoreCase(code)) {
                Bundle mBundle = ((DMSSCommonEvent) event).getBundle();
                if (mBundle != null) {
                    final String deviceId = (String) mBundle.get("deviceId");
                    final String door_state = (String) mBundle.get("door_state");
                    final String alarm_part_sn = (String) mBundle.get("alarmPartSN");
                    //更新报警主机状态
                    ((DeviceListPresenter) mPresenter).updateDoorState(deviceId, door_state, alarm_part_sn);
                }
            } else if (DMSSCommonEvent.UPGRADE_SUCCESS.equalsIgnoreCase(code)) {
                refreshDevices();
            } else if (DMSSCommonEvent.ARC_ALARM_STATE.equalsIgnoreCase(code)) {
                Bundle mBundle = ((DMSSCommonEvent) event).getBundle();
                if (mBundle != null) {
                    final String deviceId = (String) mBundle.get("deviceId");
                    final String action = mBundle.getString("msg_type");
                    final String alarm_part_sn = (String) mBundle.get("alarmPartSN");
                    // The external sensor channel is 0 when the bundle has no such key.
                    int channelID = mBundle.containsKey("external_sensor_ex_channel") ? mBundle.getInt("external_sensor_ex_channel") : 0;
                    ((DeviceListPresenter) mPresenter).addDevice(deviceId, action, alarm_part_sn, channelID);
                }
            } else if (DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION.equalsIgnoreCase(code)) {
                Bundle mBundle = ((DMSSCommonEvent) event).getBundle();
                if (mBundle != null) {
                    final String deviceId = (String) mBundle.get("deviceId");
                    final String action = (String) mBundle.get("device_work_mode");
                    final String alarm_part_sn = (String) mBundle.get("alarmPartSN");
                    ((DeviceListPresenter) mPresenter).showSearchHint(deviceId, action, alarm_part_sn);
                    LogUtil.d("v1.99.100", "休眠消息通知 -> " + action);
                }
            } else if (DMSSCommonEvent.DEVICE_NAME_MODITY.equalsIgnoreCase(event.getCode())
                    || DMSSCommonEvent.DEVICE_PWD_MODIFY.equalsIgnoreCase(event.getCode())
                    || DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(event.getCode())) {
                ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
            } else if (DMSSCommonEvent.CREATE_DEVICE_CARD.equalsIgnoreCase(event.getCode())) {
                Intent intent = new Intent(getContext(), GenerateDevicecardActivity.class);
                intent.putExtra("devices", (ArrayList) devices);
                goToActivity(intent);
            } else if (DMSSCommonEvent.MULTI_DEPOSIT.equalsIgnoreCase(event.getCode())) {
                // For account type 100 the Imou LC case shows a non-cancelable update dialog and
                // others go to account upgrade; other account types open the multi-deposit page
                // with the whole device list.
                if (AppManager2.getAccountProvider().getAccountType() == 100) {
                    if (isImouLc) {
                        UpdateTipDialog dialog = new UpdateTipDialog(getActivity());
                        dialog.setCancelable(false);
                        dialog.show(getActivity().getSupportFragmentManager(), "UpdateTipDialog");
                    } else {
                        goToActivity(AppManager2.getAppProvider().getAccountUpgradeActivity());
                    }
                } else {
                    Intent intent = new Intent(getContext(), MultiDepositActivity.class);
                    intent.putExtra("devices", (ArrayList) devices);
                    goToActivity(intent);
                }
            } else if (DMSSCommonEvent.HOME_DEVICE_SHARE.equalsIgnoreCase(event.getCode())) {
                // Sharing is gated to the account-upgrade page only when the type is 100, the app
                // is not Imou LC and the new account system is on.
                if (AppManager2.getAccountProvider().getAccountType() == 100 && !isImouLc && AppManager2.getConfigProvider().isNewAccountSystem()) {
                    goToActivity(AppManager2.getAppProvider().getAccountUpgradeActivity());
                } else {
                    goToActivity(new Intent(getContext(), HomeDeviceShareActivity.class));
                }
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equalsIgnoreCase(event.getCode())) {
                // This is the only place isImouLc changes; it defaults to false when the bundle
                // lacks the key.
                isImouLc = ((DMSSCommonEvent) event).getBundle().getBoolean("isImouLC", false);
            } else if (DMSSCommonEvent.EXIT_DEPOSIT_LIST_PAGE.equals(event.getCode())) {
                if (refreshLayout != null) {
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.autoRefreshAnimationOnly();
                            if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
                                ((DeviceListPresenter) mPresenter).clearSelection();
                            } else {
                                ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
                            }
                        }
                    });

                }
            }
            // This check sits outside the else-if chain, so it runs for every DMSS event after the
            // chain, and a bluetooth-card modify result triggers a full reload.
            if (code.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_CARD_MODIFY_RESULT)) {
                ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
            }
        } else if (event instanceof DeviceManagerCommonEvent) {
            // All of these arc part codes carry one updated device and are merged into the list by
            // handleDeviceArcEvent.
            if ("add_alarm_part_action".equalsIgnoreCase(event.getCode()) || "device_arc_part_delete".equalsIgnoreCase(event.getCode())
                    || "device_arc_part_modifyname".equals(event.getCode())
                    || "device_arc_part_delete_only_refresh_home".equals(event.getCode())
                    || "device_arc_part_modify_enable_config".equals(event.getCode())
                    || "device_arc_update_arc_part_info".equals(event.getCode())
                    || "device_arc_update_home_status".equals(event.getCode())) {
                handleDeviceArcEvent((DeviceManagerCommonEvent) event);
            }
        } else if (event instanceof QueryDeviceListEvent) {
            // The presenter gets the query result count together with whether the query was a
            // manual refresh.
            if ("CODE_QUERY_DEVICE_OVER".equals(event.getCode())) {
                //获取查询到的设备
                ((DeviceListPresenter) mPresenter).setFilterState(
                        ((QueryDeviceListEvent) event).getBundle().getInt("CODE_QUERY_DEVICE_RESULT_INTEGER"),
                        ((QueryDeviceListEvent) event).ismIsManualRefresh()
                );
            }
        } else if (event instanceof LogoutSuccessEvent) {
            ((DeviceListPresenter) mPresenter).setDeviceType(DeviceConstantHelper.DeviceType.all);
            // Logout reloads all devices and hides the account-upgrade tip.
            hideUpgradeTips();
        } else if (event instanceof HomeRefreshEvent) {
            if (refreshLayout != null) {
                if ("home_refresh_action".equalsIgnoreCase(event.getCode())) {
                    // Only the start time and the refresh animation are set here; no reload is
                    // requested from this branch.
                    lastRefreshTime = System.currentTimeMillis();
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.autoRefreshAnimationOnly();
                        }
                    });

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu strip is rebuilt on every resume from the presenter's current items.
        refreshMenuItems();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored for every view routed through this listener, including
        // popup rows.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == ViewIds.device_manager_device_detail) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_more_detail.toString());
            openDeviceSettings(selectedDevice);
            if (moreMenuPopup != null) {
                moreMenuPopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_add_natavetoFlutter) {
            EventBus.getDefault().post(new FlutterExEvent("natavetoFlutter"));
        } else if (v.getId() == ViewIds.device_manager_flutterHttp) {
            EventBus.getDefault().post(new FlutterExEvent("flutterHttp"));
        } else if (v.getId() == ViewIds.device_manager_add_device_type_scan) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_scan.toString());
            openAddDeviceType(100);
        } else if (v.getId() == ViewIds.device_manager_add_device_type_ip) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_ip.toString());
            openAddDeviceType(101);
        } else if (v.getId() == ViewIds.device_manager_add_device_type_online) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add_type_online.toString());
            openAddDeviceType(102);
        } else if (v.getId() == ViewIds.device_manager_add_device_type_import) {
            openAddDeviceType(103);
        } else if (v.getId() == ViewIds.device_manager_device_top) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_more_top.toString());
            // The device is pinned through the presenter, then an idle handler refreshes the list
            // once the main queue has nothing else to do; returning false removes the handler
            // after that single run.
            if (mPresenter != null) {
                ((DeviceListPresenter) mPresenter).openDevice(selectedDevice);
                // 在主线程空闲时刷新设备列表
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        ((DeviceListPresenter) mPresenter).refreshList();
                        return false;
                    }
                });
            }
            if (moreMenuPopup != null) {
                moreMenuPopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_add_device_type_layout) {
            if (addDevicePopup != null) {
                addDevicePopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_device_share) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_share.toString());
            // Account type 100 under the new account system, when not Imou LC, is sent to account
            // upgrade; otherwise type-11 cloud devices use the alarm-host share page and all
            // others DeviceAddShareActivity.
            if (AppManager2.getAccountProvider().getAccountType() == 100 && !isImouLc && AppManager2.getConfigProvider().isNewAccountSystem()) {
                goToActivity(AppManager2.getAppProvider().getAccountUpgradeActivity());
            } else {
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
            if (moreMenuPopup != null) {
                moreMenuPopup.dismiss();
            }
        } else if (v.getId() == ViewIds.device_manager_device_deposit) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_device_host.toString());
            // Deposit is gated on account type 100 and not Imou LC, without the new-account-system
            // condition that sharing uses.
            if (AppManager2.getAccountProvider().getAccountType() == 100 && !isImouLc) {
                goToActivity(AppManager2.getAppProvider().getAccountUpgradeActivity());
            } else {
                Intent intent = new Intent(getContext(), DeviceDepositListActivity.class);
                intent.putExtra("shareDevice", selectedDevice);
                goToActivity(intent);
            }

            if (moreMenuPopup != null) {
                moreMenuPopup.dismiss();
            }
        } else if (v.getId() == ViewIds.rl_upgrade_tips) {
            goToActivity(AppManager2.getAppProvider().getAccountUpgradeActivity());
        } else if (v.getId() == ViewIds.ll_upgrade_tip_close) {
            hideUpgradeTips();
        } else if (v.getId() == ViewIds.rtv_goto_login || v.getId() == ViewIds.login_tip_tv) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_login.toString());
            openLoginPage();
        } else if (v.getId() == ViewIds.ll_search_head) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("DEVICES_LIST",(ArrayList)devices);
            Intent intent = new Intent(mActivity, HomeDeviceSearchActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY,bundle);
            goToActivity(intent);
        }else if (v.getId() == ViewIds.device_manager_device_alarm_operation) {
            Bundle bundle = new Bundle();
            List<HomeAlarmOperationGateway> list = new ArrayList<>();
            // 被分享用户
            boolean isSharedUser = selectedDevice.getCloudDevice().getIsShared() == 1 && selectedDevice.getCloudDevice().getShareEnable() == 0;
            list.add(new HomeAlarmOperationGateway(selectedDevice.getCloudDevice().getSN(), selectedDevice.getCloudDevice().getDeviceName(), isSharedUser));
            bundle.putString("gatewayList", JsonUtil.toJson(list));
            EventBus.getDefault().post(new FlutterExEvent("gatewayAlarmOperation", bundle));
            if (moreMenuPopup != null) {
                moreMenuPopup.dismiss();
            }
        } else if (v.getId() == ViewIds.select_device_show_mode) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_mode_switch.toString());
            // Toggling also moves the spacing decoration with the mode, saves the new mode and
            // tells the adapter to redraw in it.
            if (viewMode != null && viewMode.equals("home_mode_list")) {
                viewMode = "home_mode_picture";
                deviceListView.addItemDecoration(itemDecoration);
            } else {
                viewMode = "home_mode_list";
                deviceListView.removeItemDecoration(itemDecoration);
            }
            HomeConfigUtils.saveHomeMode(getContext(), viewMode);
            updateViewModeIcon();
            deviceListView.clearFocus();
            deviceAdapter.setShowMode(viewMode);
        }
    }

    @Override
    public void onCommonTitleClick(int id) {
        // Index 0 posts an OpenDrawerEvent for the host; index 2 starts the add-device flow. Other
        // indexes do nothing.
        if (id == 0) {
            EventBus.getDefault().post(new OpenDrawerEvent(null));
        } else if (id == 2) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.home_add.toString());
            // Third-party accounts in a supporting country are asked to bind an account before
            // adding devices; the positive button opens the bind page.
            if (ThirdLoginExtKt.isThirdAccount() && ThirdLoginExtKt.isSelectedCountrySupportThirdLogin(getContext())) {
                new CommonAlertDialogWithTitle.Builder(getContext())
                        .setTile(StringResourceIds.third_account_login_add_account_msg_title)
                        .setMessage(StringResourceIds.third_account_login_add_account_msg_tip)
                        .setPositiveButton(StringResourceIds.third_account_login_bind_title, new CommonAlertDialogWithTitle.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialogWithTitle dialog, int witch) {
                                RouteNavigator.getInstance().build("/UserModule/activity/ThirdAccountBindActivity").navigation();
                            }
                        }).setNegativeButton(StringResourceIds.common_cancel, null).show();
            } else {
                // The add popup opens unless all upgrade conditions hold: not Imou LC, new account
                // system, account type 100 and a non-empty token. In that case only country code
                // "TH", ignoring case, still gets the popup and others go to account upgrade.
                if (isImouLc || !AppManager2.getConfigProvider().isNewAccountSystem() || AppManager2.getAccountProvider().getAccountType() != 100 || TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
                    addDevicePopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
                } else {
                    if ("TH".equalsIgnoreCase(HomeConfigUtils.getCountryCode(mContext))) {
                        addDevicePopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
                    } else {
                        goToActivity(AppManager2.getAppProvider().getAccountUpgradeActivity());
                    }
                }
            }


        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Delegates to refreshDevices, the same path an UPGRADE_SUCCESS event takes.
        refreshDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoLoginSuccessEvent event) {
        // After login the tip is re-evaluated and the current list redrawn without finishing a
        // refresh, which also re-runs the login-dependent empty views.
        LogUtil.d("login success event");
        refreshUpgradeTips();
        if (devices != null) {
            showDevices(devices, false, false);
        }
    }

    private void showMoreMenuPopup(View v) {
        // A new popup and view are made each time, so all visibility rules below start from the
        // layout's defaults. Later blocks override earlier ones, so their order decides the final
        // menu.
        moreMenuPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View moreMenuView = LayoutInflater.from(getContext()).inflate(LayoutIds.device_module_device_manager_device_more_pop, null);
        moreMenuPopup.setContentView(moreMenuView);
        // 设置透明背景
        moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击外部可关闭
        moreMenuPopup.setOutsideTouchable(true);

        // Dismissal restores full window opacity after setWindowAlpha(0.7f) dimmed it below.
        moreMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        // 找到菜单项并设置点击事件
        moreMenuView.findViewById(ViewIds.device_manager_device_detail).setOnClickListener(this);
        View detailLine = moreMenuView.findViewById(ViewIds.more_device_detail_line);
        LinearLayout deviceTop = moreMenuView.findViewById(ViewIds.device_manager_device_top);
        TextView topText = moreMenuView.findViewById(ViewIds.device_manager_tv_device_top);
        deviceTop.setOnClickListener(this);
        topText.setText(getResources().getString(StringResourceIds.device_top));
        // 顶部是第一个的隐藏
        if (itemPosition == 0) {
            deviceTop.setVisibility(View.GONE);
        }
        View lineShare = moreMenuView.findViewById(ViewIds.more_share_line);
        View deviceShare = moreMenuView.findViewById(ViewIds.device_manager_device_share);
        deviceShare.setOnClickListener(this);
        View lineDeposit = moreMenuView.findViewById(ViewIds.more_deposit_line);
        View deviceDeposit = moreMenuView.findViewById(ViewIds.device_manager_device_deposit);
        deviceDeposit.setOnClickListener(this);
        //添加报警主机操作的按钮
        View alarmOperationLine = moreMenuView.findViewById(ViewIds.more_alarm_operation_line);
        View alarm_operation = moreMenuView.findViewById(ViewIds.device_manager_device_alarm_operation);
        // The alarm-operation row appears only for type-11 cloud devices that are not shared to
        // this user, or shared with shareEnable 0.
        if (selectedDevice != null && selectedDevice.getId() >= 1000000 && selectedDevice.getCloudDevice() != null) {
            if (selectedDevice.getCloudDevice().getIsShared() != 1
                    || (selectedDevice.getCloudDevice().getIsShared() == 1 && selectedDevice.getCloudDevice().getShareEnable() == 0)) {// 被分享用户
                if (selectedDevice.getCloudDevice().getDeviceType() == 11) {
                    alarmOperationLine.setVisibility(View.VISIBLE);
                    alarm_operation.setVisibility(View.VISIBLE);
                    alarm_operation.setOnClickListener(this);
                }
            }
        }

        // 根据点击位置调整PopupMenu的位置
        int[] location = getViewLocation(v);
        int itemX = location[0];
        int itemY = location[1];

        setWindowAlpha(0.7f);

        // Share rows are considered only for cloud devices that are online, not shared to this
        // user and not of types 6 or 24. Under the new account system an Imou LC account of type
        // 100 shows share only; otherwise deposit stays hidden, with only its divider depending on
        // the DHPenetrate ability and position.
        if (AppManager2.getConfigProvider().isNewAccountSystem() && selectedDevice.getId() >= 1000000 && selectedDevice.getCloudDevice() != null && selectedDevice.getCloudDevice().getIsShared() != 1 &&
                selectedDevice.getCloudDevice().getDeviceType() != 6 && selectedDevice.getCloudDevice().getDeviceType() != 24
                && "true".equalsIgnoreCase(selectedDevice.getCloudDevice().getIsOnline())) {
            if (isImouLc && AppManager2.getAccountProvider().getAccountType() == 100) {
                lineShare.setVisibility(View.VISIBLE);
                deviceShare.setVisibility(View.VISIBLE);
                lineDeposit.setVisibility(View.GONE);
                deviceDeposit.setVisibility(View.GONE);
                deviceTop.setBackgroundResource(DrawableRes2.color_livepreview_pop_item_down_selector);
            } else {
                if (selectedDevice.getCloudDevice().hasAbility("DHPenetrate")) {
                    if (itemPosition == 0) {
                        lineDeposit.setVisibility(View.GONE);
                    } else {
                        lineDeposit.setVisibility(View.VISIBLE);
                    }
                    deviceDeposit.setVisibility(View.GONE);
                } else {
                    lineDeposit.setVisibility(View.GONE);
                    deviceDeposit.setVisibility(View.GONE);
                }
                lineShare.setVisibility(View.VISIBLE);
                deviceShare.setVisibility(View.VISIBLE);
                deviceTop.setBackgroundResource(DrawableRes2.color_livepreview_pop_item_middle_selector);
            }
        } else if (!AppManager2.getConfigProvider().isNewAccountSystem() && selectedDevice.getId() >= 1000000 && selectedDevice.getCloudDevice() != null && selectedDevice.getCloudDevice().getIsShared() != 1 &&
                selectedDevice.getCloudDevice().getDeviceType() != 6 && selectedDevice.getCloudDevice().getDeviceType() != 24
                && "true".equalsIgnoreCase(selectedDevice.getCloudDevice().getIsOnline())) {
            lineShare.setVisibility(View.VISIBLE);
            deviceShare.setVisibility(View.VISIBLE);
            lineDeposit.setVisibility(View.GONE);
            deviceDeposit.setVisibility(View.GONE);
            deviceTop.setBackgroundResource(DrawableRes2.color_livepreview_pop_item_down_selector);
        } else {
            // Local, offline, shared-to-user and type 6 or 24 devices get neither share nor
            // deposit at this stage.
            lineShare.setVisibility(View.GONE);
            deviceShare.setVisibility(View.GONE);
            lineDeposit.setVisibility(View.GONE);
            deviceDeposit.setVisibility(View.GONE);
            deviceTop.setBackgroundResource(DrawableRes2.color_livepreview_pop_item_down_selector);
        }

        //分享关闭状态不显示存放
        if (selectedDevice != null && selectedDevice.getCloudDevice() != null && selectedDevice.getCloudDevice().getShareEnable() == 0) {
            lineDeposit.setVisibility(View.GONE);
            deviceDeposit.setVisibility(View.GONE);
            lineShare.setVisibility(View.VISIBLE);
            deviceShare.setVisibility(View.VISIBLE);
        }

        //被分享用户不支持存放
        if (selectedDevice != null && selectedDevice.getId() >= 1000000 && selectedDevice.getCloudDevice() != null && selectedDevice.getCloudDevice().getShareEnable() != 0) {
            // An online type-11 device shared to this user with sharing still enabled hides both
            // share and deposit.
            if (selectedDevice.getCloudDevice().getIsShared() == 1 && selectedDevice.getCloudDevice().getDeviceType() == 11) {// 是被分享用户，将存放和分享隐藏
                if ("true".equalsIgnoreCase(selectedDevice.getCloudDevice().getIsOnline())) {
                    lineDeposit.setVisibility(View.GONE);
                    deviceDeposit.setVisibility(View.GONE);
                    lineShare.setVisibility(View.GONE);
                    deviceShare.setVisibility(View.GONE);
                }
            }
        }

        //部分设备类型不显示存放
        if (selectedDevice != null && selectedDevice.getId() >= 1000000 && selectedDevice.getCloudDevice() != null) {
            // Cloud types 17, 12, 5 and 15 never show deposit; when shared to this user and
            // online, share is hidden too.
            if (selectedDevice.getCloudDevice().getDeviceType() == 17
                    || selectedDevice.getCloudDevice().getDeviceType() == 12
                    || selectedDevice.getCloudDevice().getDeviceType() == 5
                    || selectedDevice.getCloudDevice().getDeviceType() == 15) {
                lineDeposit.setVisibility(View.GONE);
                deviceDeposit.setVisibility(View.GONE);

                if (selectedDevice.getCloudDevice().getIsShared() == 1) {
                    if ("true".equalsIgnoreCase(selectedDevice.getCloudDevice().getIsOnline())) {
                        lineShare.setVisibility(View.GONE);
                        deviceShare.setVisibility(View.GONE);
                    }
                }
            }
        }

        //部分国家不显示存放
        if (!(Boolean) SPUtils.get("select_country_support_deposit", "is_support_deposit", true)) {
            lineDeposit.setVisibility(View.GONE);
            deviceDeposit.setVisibility(View.GONE);
            if (deviceShare.getVisibility() == View.VISIBLE && deviceTop.getVisibility() != View.VISIBLE && alarm_operation.getVisibility() != View.VISIBLE) {
                lineShare.setVisibility(View.GONE);
            }

        }

        // 下方空间不足时在上方显示
        if (shouldShowPopupAbove(v, moreMenuView)) {
            moreMenuView.findViewById(ViewIds.pop_bg_arrow).setVisibility(View.GONE);
            moreMenuView.findViewById(ViewIds.pop_bg_arrow_down).setVisibility(View.VISIBLE);
            moreMenuPopup.showAtLocation(v, Gravity.START | Gravity.TOP, itemX, itemY - moreMenuView.getMeasuredHeight());
        } else {
            // 下方空间足够，在下方显示
            moreMenuPopup.showAsDropDown(v, 0, -UIUtils.dip2px(mContext, 7));
            moreMenuView.findViewById(ViewIds.pop_bg_arrow).setVisibility(View.VISIBLE);
            moreMenuView.findViewById(ViewIds.pop_bg_arrow_down).setVisibility(View.GONE);
        }

        // The detail divider is always hidden once the popup is shown.
        detailLine.setVisibility(View.GONE);

        //置顶、分享、存放按钮后面才添加线
        alarmOperationLine.setVisibility(deviceTop.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
