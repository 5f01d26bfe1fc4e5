/*
 * Runs the device-details screen for a cloud device. initData reads the device, channel number,
 * defence state and version info from the launching intent, then shows, hides, enables or disables
 * each row based on device type, sharing state, online state, platform and ability strings. Share
 * text, firmware state and function permissions arrive later through
 * DeviceFunctionCombineViewModel callbacks. Share and firmware results are cached per device id in
 * SPUtils as JSON, so a reopened screen shows the last values before fresh loads arrive. Row
 * clicks open the name, label, password, time-zone, upgrade, share and trusteeship screens. The
 * linked-channel swipe menu edits or deletes NVR linked channels through the device SDK on an IO
 * thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import session.AppManager2;

import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDestEnum;
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.GuideSceneEnum;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceDeletePresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceManagerListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceNvrIpEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.lens.LensNameActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceStateChecker;
import com.mm.android.devicemodule.devicemanager_phone.utils.ChannelEntityFactory;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.ralrevel.bean.LinkedChanelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.CommonItemExtKt;
import com.mm.android.mobilecommon.ext.CopyExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel;
import com.mm.android.mobilecommon.slider_verify.ToastInfo;
import com.mm.android.mobilecommon.utils.AccountFunctionSpec;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.ralrevel.bean.ChannelEntity;
import com.ralrevel.bean.LinkedChanelEntity;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.layoutids.AnimResources;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.contract.DeviceManagePresenter;
import app.contract.DeviceVersionView;

import device.cache.DeviceFunctionCache;

import com.galtedex.core.utils.AbilityUtils;

import callback.DefenceCallback;

import router.RouteNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Screen class, generic over a DeviceManagePresenter, though initPresenter always installs a
 * DeviceDeletePresenter. It implements DeviceVersionView so the presenter can call back into
 * showVersionInfo, showVersionLoading and hideVersion. It is also the View.OnClickListener for the
 * rows that register with `this` (password, name, lens name, label, firmware, install guide), and
 * onClick dispatches on the view id. initData reads the view fields and hideableViews that
 * initView fills, so initView has to run first.
 */
public class CloudDeviceEditActivityNew<T extends DeviceManagePresenter> extends BaseMvpActivity<T> implements DeviceVersionView, View.OnClickListener {
    /**
     * Cloud-side entity taken from the "device" extra; initData reads its SN without a null check,
     * so the extra must be present.
     */
    private DeviceEntity deviceEntity;
    /**
     * Channel number from the "channelNum" extra, or -1 when none was passed; most checks treat a
     * value other than -1 as "this screen shows a single NVR or VTH channel".
     */
    private int channelNum;
    /**
     * Holds the name of an AppConstant.Defence constant; onClick compares it against defence,
     * unDefence and unKnown to decide whether the password can be changed.
     */
    private String defenceStatus;
    /**
     * Starts from the "firmware" extra and is replaced by a non-empty SWVersion from any later
     * version response.
     */
    private String firmwareVersion;

    private CommonItemView nameItem;
    private CommonItemView lensNameItem;
    private CommonItemView modelItem;
    private CommonItemView snItem;
    private CommonItemView labelItem;
    private CommonItemView depositItem;
    private CommonItemView firmwareItem;
    private CommonItemView installGuideItem;
    private CommonItemView modifyPwdItem;

    private RelativeLayout devicePwdLayout;
    private View pirAreaView;
    private CommonItemView shareItem;
    private LinearLayout deleteLayout;
    private LinearLayout restartLayout;
    private TextView titleCenterView;
    private TextView titleRightView;
    private ImageView titleLeftImage;
    private TextView linkChannelTitle;
    private SwipeRecyclerView linkChannelList;
    private LinearLayout passwordLayout;
    private TextView linkChannelNumView;
    private DeviceManagerLinedChannelAdapter linkedChannelAdapter;
    /**
     * Stays null until showLinkedChannels gets a non-empty result; the add-channel click does
     * nothing while it is null. Later loads clear and refill the same list.
     */
    private ArrayList<LinkedChanelEntity> unlinkedChannels;
    private TextView addChannelView;
    private Device device;
    private ChannelEntity channelEntity;
    private CloudUpgradeViewModel upgradeViewModel;
    private DeviceVersion deviceVersion;
    /**
     * Used only for the modify-password path when the defence state passed in is unKnown.
     */
    private DefenceStateChecker defenceChecker;
    /**
     * Count of enabled linked channels from the last load; returned to the caller under
     * "linkChannelNum" when the screen closes.
     */
    private int linkedChannelNum;
    private View startView;

    private LinearLayout passwordHideLayout;
    private ImageView passwordEyeIcon;
    private TextView passwordText;
    /**
     * True while the real password text is on screen; onActivityResult for request 10002 only
     * updates the text when this is set.
     */
    private boolean passwordVisible = false;

    /**
     * Assigned only for cloud devices of type 3, which is the same case in which initData hands
     * the add-channel view and the channel list to it; loadLinkedChannels also queries through it.
     */
    private CloudChannelHelper channelHelper;
    private DefenceStateChecker firmwareChecker = new DefenceStateChecker();
    private DeviceFunctionCombineViewModel functionViewModel;
    /**
     * Replaced by restoreCache with the stored copy for this device id; saveShareInfo and
     * saveFirmwareInfo each update one part and write the whole object back.
     */
    private DeviceFunctionCache deviceCache = new DeviceFunctionCache();
    private Gson gson = new Gson();
    /**
     * Filled in initView with the password, restart, deposit, share and label views.
     * resolveVisibility and initData use this list to hide those views on shared devices.
     */
    private final List<View> hideableViews = new ArrayList<>();

    /**
     * Returns GONE only when three things hold: the device id is at least 1000000, the device is
     * not owned (isShared is not 0), and the view is in hideableViews. In every other case it
     * returns the default it was given. For example, labelItem on a shared device with id 1000005
     * gives GONE, while restartLayout on an owned device with the same id keeps VISIBLE.
     */
    private int resolveVisibility(int defaultVisibility, View view) {
        if (device != null && device.getId() >= 1000000) {
            if (!isNotSharedDevice()) {
                if (hideableViews != null && hideableViews.contains(view)) {
                    return View.GONE;
                }
            }
        }
        return defaultVisibility;
    }

    /**
     * Opens sharing for the current device. It sends the user to the login screen only when the
     * app type is 100, the account feature is enabled and nobody is logged in. With a null device
     * or a null cloud device nothing opens.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (AppManager2.getAppConfig().getAppType() != 100
                    || !(AppManager2.getAccountConfig().isAccountFeatureEnabled())
                    || AppManager2.getAppConfig().isLogin()) {
                Intent intent = new Intent();
                Device device = CloudDeviceEditActivityNew.this.device;
                // Type 11 devices use the share activity supplied by the share provider; they get
                // the whole Device and its IP as "deviceSN".
                if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
                    intent.setClass(CloudDeviceEditActivityNew.this, AppManager2.getShareProvider().getShareActivityClass());
                    intent.putExtra("device", device);
                    intent.putExtra("deviceSN", device.getIp());
                    goToActivity(intent);
                } else if (device != null && device.getCloudDevice() != null) {
                    DeviceEntity deviceEntity = device.getCloudDevice();
                    String sn = deviceEntity.getRealSN();
                    // An empty real SN falls back to the plain SN, so ShareHomeActivity always
                    // gets one of the two.
                    if (TextUtils.isEmpty(sn)) {
                        sn = deviceEntity.getSN();
                    }
                    RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
                            .withString("device_id", sn)
                            .withTransition(AnimResources.activity_right, AnimResources.activity_left)
                            .navigation(CloudDeviceEditActivityNew.this);
                }
            } else {
                goToActivity(AppManager2.getLoginProvider().getLoginIntent());
            }
        }
    };

    /**
     * Opens the trusteeship flow as a Flutter page, posted on EventBus with the parameters
     * serialized to JSON under "json_param". As with sharing, app type 100 without a login goes to
     * the login screen first. This path reads the device without a null check.
     */
    private View.OnClickListener depositClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (AppManager2.getAppConfig().getAppType() != 100 || AppManager2.getAppConfig().isLogin()) {
                Device device = CloudDeviceEditActivityNew.this.device;
                int maintenanceStatus = device.getMaintenanceStatus();
                Map<String, Object> map = new HashMap<>();
                // Devices that are Entrusted, UnderReview or Rejected open the details page with
                // their sharing and trusteeship status. Any other status opens the single-device
                // (isBatch false) trusteeship page with the device id, catalog and name.
                if (maintenanceStatus != Device.MaintenanceStatus.Entrusted.getValue()
                        && maintenanceStatus != Device.MaintenanceStatus.UnderReview.getValue()
                        && maintenanceStatus != Device.MaintenanceStatus.Rejected.getValue()) {
                    map.put("deviceId", device.getIp());
                    map.put("deviceType", device.getCloudDevice().getCatalog());
                    map.put("deviceName", device.getDeviceName());
                    map.put("isBatch", false);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("json_param", JsonUtil.toJson(map));
                    EventBus.getDefault().post(new FlutterExEvent("BatchDeviceTrusteeshipPage", bundle));
                } else {
                    map.put("deviceId", device.getIp());
                    map.put("isShared", device.getCloudDevice().getIsShared());
                    map.put("trusteeshipStatus", device.getMaintenanceStatus());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("json_param", JsonUtil.toJson(map));
                    EventBus.getDefault().post(new FlutterExEvent("TrusteeshipDetailsPage", bundle));
                }
            } else {
                goToActivity(AppManager2.getLoginProvider().getLoginIntent());
            }
        }
    };

    /**
     * Handles taps on the swipe menu of a linked-channel row. Only direction -1 is acted on. Menu
     * position 0 is edit and 1 is delete, matching the order in which swipeMenuCreator adds the
     * items.
     */
    private OnItemMenuClickListener channelMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            if (direction == -1) {
                // adapterPosition indexes the adapter's current data, which showLinkedChannels
                // sets to the enabled channels only.
                final LinkedChanelEntity chanelBeans = linkedChannelAdapter.getData().get(adapterPosition);
                if (menuPosition == 0) {
                    // A channel that is both enabled and PoE cannot be edited; the same check
                    // blocks deletion below, and each case shows its own toast.
                    if (chanelBeans.DeviceInfo.Enable && chanelBeans.DeviceInfo.PoE) {
                        showToast(getResources().getString(StringResourceIds.lock_nvr_edit_tips));
                        return;
                    }

                    Intent intent = new Intent(CloudDeviceEditActivityNew.this, DeviceNvrIpEditActivity.class);
                    intent.putExtra("data", chanelBeans);
                    intent.putExtra("deviceEntity", deviceEntity);
                    startActivity(intent);
                } else if (menuPosition == 1) {
                    if (chanelBeans.DeviceInfo.Enable && chanelBeans.DeviceInfo.PoE) {
                        showToast(getResources().getString(StringResourceIds.lock_nvr_delete));
                        return;
                    }
                    // Deletion asks for confirmation in a non-cancelable dialog; cancel only
                    // dismisses it.
                    final AlertDialog dialog = new AlertDialog.Builder(CloudDeviceEditActivityNew.this)
                            .setWidthAndHeight(-2, -2)
                            .setContentView(LayoutIds.common_alertdialog_add_delete_layout)
                            .setCancelable(false).create();
                    dialog.setText(ViewIds.common_alertdialog_msg, getResources().getString(StringResourceIds.dev_msg_delete));
                    dialog.setText(ViewIds.common_alertdialog_title, getResources().getString(StringResourceIds.common_title_del));
                    dialog.getView(ViewIds.common_alertdialog_title).setVisibility(View.VISIBLE);
                    dialog.setOnClickListener(ViewIds.common_alertdialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnClickListener(ViewIds.common_alertdialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showProgressDialog(StringResourceIds.common_msg_wait, false);
                            // The SDK delete runs on an IO thread with the device's stored
                            // credentials, its SN, the channel's UniqueChannel and 30000 as the
                            // timeout argument. A BusinessException leaves status false, so the
                            // main-thread subscriber shows the delete-failed toast. A true result
                            // reloads the whole list rather than removing the row locally.
                            Observable.just(chanelBeans.UniqueChannel).map(new Func1<Integer, Boolean>() {
                                @Override
                                public Boolean call(Integer unqueChannel) {
                                    boolean status = false;
                                    try {
                                        status = AppManager2.getDeviceSdkProvider().deleteLinkedChannel(
                                                device.getUserName(),
                                                device.getPassWord(),
                                                device.getCloudDevice().getSN(),
                                                unqueChannel, 30000);
                                    } catch (BusinessException e) {
                                        e.printStackTrace();
                                    } finally {
                                        hindProgressDialog();
                                    }
                                    return status;
                                }
                            }).subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                                    .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean status) {
                                            // Runs on the main thread because of observeOn, so the
                                            // reload and the toast touch views safely.
                                            if (status) {
                                                loadLinkedChannels();
                                            } else {
                                                Toast.makeText(CloudDeviceEditActivityNew.this, StringResourceIds.play_module_delete_failed, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    });
                    dialog.show();
                }
            }
        }
    };

    /**
     * Builds two menu items for every row, each 70dp wide and full height, with white text. The
     * edit item is added before the delete item so they land at menu positions 0 and 1, which
     * channelMenuClickListener relies on.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu closeMenu, SwipeMenu menu, int position) {
            int width = UIUtils.dip2px(CloudDeviceEditActivityNew.this, 70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(CloudDeviceEditActivityNew.this)
                    .setBackground(ColorRes.color_common_btn_delete_bg_h)
                    .setImage(DrawableRes2.common_body_leftslide_delete_n)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            SwipeMenuItem editItem = new SwipeMenuItem(CloudDeviceEditActivityNew.this)
                    .setBackground(ColorRes.permissionBgColorBlue)
                    .setImage(DrawableRes2.devicemanager_body_leftslide_dedit_n)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            menu.addMenuItem(editItem);
            menu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_cloud_device_edit_new);
    }

    @Override
    protected void initData() {
        // Order matters in this method. Extras are read first, then the rows are toggled by device
        // traits, and later steps override earlier ones for the same view. Then the function-state
        // load is started, cached values are restored, fresh share and firmware loads are started,
        // and the VTH channel rules and container adjustments run last.
        mPresenter.dispatchIntentData(getIntent());
        // Both ViewModels are created before observeViewModels so their LiveData observers are
        // attached before any load is started.
        functionViewModel = new ViewModelProvider(this).get(DeviceFunctionCombineViewModel.class);
        upgradeViewModel = new ViewModelProvider(this).get(CloudUpgradeViewModel.class);
        observeViewModels();
        defenceChecker = new DefenceStateChecker();
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("device");
        device = (Device) getIntent().getSerializableExtra("device_arc");
        defenceStatus = getIntent().getStringExtra("defence");
        firmwareVersion = getIntent().getStringExtra("firmware");
        channelNum = getIntent().getIntExtra("channelNum", -1);
        deviceVersion = (DeviceVersion) getIntent().getSerializableExtra("deviceVersion");
        // The channel entity is always built, even when channelNum is -1, in which case "-1" is
        // passed as the channel string. The device extra is dereferenced here, so it must be
        // present too.
        channelEntity = ChannelEntityFactory.create(deviceEntity.getSN(),
                device.isFromCloud(), String.valueOf(channelNum));
        String ability = deviceEntity.getAbility();
        // The install guide row appears when the ability string has BatteryInfo, AlarmPIRV2 or
        // both; onClick picks the guide scene from the same two abilities.
        boolean hasGuide = AbilityUtils.containsAbility(ability, "BatteryInfo")
                || AbilityUtils.containsAbility(ability, "AlarmPIRV2");
        if (hasGuide) {
            installGuideItem.setVisibility(View.VISIBLE);
        } else {
            installGuideItem.setVisibility(View.GONE);
        }

        // Shared devices with id at least 1000000 hide every view in hideableViews. For a single
        // NVR channel, the delete row stays visible only when the share type is "channelShare".
        if (device != null && device.getId() >= 1000000
                && !isNotSharedDevice()) {
            if (hideableViews != null) {
                for (int i = 0; i < hideableViews.size(); i++) {
                    hideableViews.get(i).setVisibility(View.GONE);
                }
            }
            if (device.getCloudDevice().isNVRDevice()
                    && channelNum != -1) {
                if (isChannelShareDevice()) {
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    deleteLayout.setVisibility(View.GONE);
                }
            }
        }
        // For an NVR channel, the firmware row follows the channel's ChnUpgrade ability. The check
        // that follows then overrides it for ids at least 1000000: platform 0 hides the row and
        // any other platform shows it. For example, an NVR channel with ChnUpgrade on device id
        // 1000001 with platform 0 ends up hidden.
        if (device.getCloudDevice().isNVRDevice() && channelNum != -1) {
            if (channelEntity.hasAbility("ChnUpgrade")) {
                firmwareItem.setVisibility(View.VISIBLE);
            } else {
                firmwareItem.setVisibility(View.GONE);
            }
        }
        if (device.getId() >= 1000000) {
            if (device.getCloudDevice().getDevPlatform() == 0)
                firmwareItem.setVisibility(View.GONE);
            else
                firmwareItem.setVisibility(View.VISIBLE);
        }
        // Chooses the channel strategy for type 3 devices from the isShared flag and the
        // DHPenetrate ability. Not shared with DHPenetrate gives CloudChannelWithAddStrategy. Not
        // shared without it gives LocalChannelStrategy. Shared with isShared 1 and DHPenetrate
        // gives CloudChannelStrategy. Every other combination gives CloudChannelHelperImpl.
        if (device != null && device.getCloudDevice() != null
                && device.getCloudDevice().getDeviceType() == 3) {
            if (device.getCloudDevice().getIsShared() == 0
                    && device.getCloudDevice().hasAbility("DHPenetrate")) {
                channelHelper = new CloudChannelWithAddStrategy();
            } else if (device.getCloudDevice().getIsShared() == 0
                    && !device.getCloudDevice().hasAbility("DHPenetrate")) {
                channelHelper = new LocalChannelStrategy();
            } else if (device.getCloudDevice().getIsShared() == 1
                    && device.getCloudDevice().hasAbility("DHPenetrate")) {
                channelHelper = new CloudChannelStrategy();
            } else {
                channelHelper = new CloudChannelHelperImpl();
            }
        }
        // Platform 0 hides both the time-zone and PIR rows. A PaaS-supporting device whose type is
        // not 5 hides only the PIR row.
        if (deviceEntity != null && deviceEntity.getDevPlatform() == 0) {
            findViewById(ViewIds.cloud_device_timearea_setting).setVisibility(View.GONE);
            pirAreaView.setVisibility(View.GONE);
        } else if (deviceEntity != null && deviceEntity.isPaasSupport()
                && deviceEntity.getDeviceType() != 5) {
            pirAreaView.setVisibility(View.GONE);
        }
        // Devices that are not type 3 lose the whole linked-channel section. Otherwise the chosen
        // strategy wires the add button and the list with the swipe menu and its click handler.
        if (device != null && device.getCloudDevice() != null
                && device.getCloudDevice().getDeviceType() != 3) {
            linkChannelTitle.setVisibility(View.GONE);
            linkChannelNumView.setVisibility(View.GONE);
            addChannelView.setVisibility(View.GONE);
            linkChannelList.setVisibility(View.GONE);
        } else {
            channelHelper.setupAddChannelView(addChannelView);
            channelHelper.setupChannelList(linkChannelList, linkedChannelAdapter, swipeMenuCreator, channelMenuClickListener);
        }

        // isOnline is a string here; a case-insensitive "false" marks the device offline. An
        // offline device has name, lens name, password change and save disabled or dimmed, and its
        // password is forced into the masked offline state.
        if (deviceEntity != null && "false".equalsIgnoreCase(deviceEntity.getIsOnline())) {
            nameItem.showViewEnable(false);
            lensNameItem.setEnabled(false);
            lensNameItem.setAlpha(0.5f);
            modifyPwdItem.setEnabled(false);
            modifyPwdItem.setAlpha(0.5f);
            titleRightView.setEnabled(false);
            titleRightView.setAlpha(0.5f);
            updatePasswordView(false, false);
        }

        // For devices whose type is not 11, a shared entity (isShared 1) has its name and password
        // change locked.
        if (device != null && device.getCloudDevice().getDeviceType() != 11) {
            if (deviceEntity != null && deviceEntity.getIsShared() == 1) {
                nameItem.showViewEnable(false);
                modifyPwdItem.setEnabled(false);
                modifyPwdItem.setAlpha(0.5f);
            }
        }

        // Runs after the offline and shared steps, so shareEnable 0 turns lens name and password
        // change back on even for an offline or shared device.
        if (deviceEntity != null && deviceEntity.getShareEnable() == 0) {
            lensNameItem.setEnabled(true);
            lensNameItem.setAlpha(1);
            modifyPwdItem.setEnabled(true);
            modifyPwdItem.setAlpha(1);
        }
        if (deviceEntity != null &&  deviceEntity.hasAbility("MultiFlag")) {
            lensNameItem.setVisibility(View.VISIBLE);
        } else {
            lensNameItem.setVisibility(View.GONE);
        }
        // Devices that are not owned show the name as read-only without an arrow; the alpha is
        // reset to 1 so the row does not look dimmed.
        if (!isNotSharedDevice()) {
            nameItem.showViewEnable(false);
            nameItem.showRightArrow(false);
            nameItem.setAlpha(1);
        }

        // Only unshared entities can show the label row, and even then resolveVisibility may hide
        // it.
        if (deviceEntity != null && deviceEntity.getIsShared() != 1) {
            labelItem.setVisibility(resolveVisibility(View.VISIBLE, labelItem));
        } else {
            labelItem.setVisibility(View.GONE);
        }

        // In single-channel mode for NVR or VTH devices, the SN, name and model rows show the
        // channel's values from channelEntity instead of the device's.
        if (deviceEntity != null && (deviceEntity.isNVRDevice() || deviceEntity.isVTHDevice())
                && channelNum != -1) {
            snItem.showRightContent(deviceEntity == null ? "" : channelEntity.getChannelSn());
            nameItem.showRightContent(channelEntity == null ? "" : channelEntity.getChannelName());
            modelItem.showRightContent(deviceEntity == null ? "" : channelEntity.getChannelModel());
        } else {
            snItem.showRightContent(deviceEntity == null ? "" : deviceEntity.getSN());
            nameItem.showRightContent(deviceEntity == null ? "" : deviceEntity.getDeviceName());
            modelItem.showRightContent(deviceEntity == null ? "" : deviceEntity.getDeviceModel());
        }

        // Seeds the firmware row from the version passed by the caller; fresh results replace it
        // later.
        if (deviceVersion != null) {
            updateFirmwareStatus(deviceVersion.isCanBeUpgrade());
        }

        // Sharing is offered only for ids at least 1000000 and never for PaaS or LC devices of
        // type 6 or 24. In the remaining cases resolveVisibility still applies.
        if (device.getId() >= 1000000) {
            if ((device.getCloudDevice().isPaasDevice() &&
                    (device.getCloudDevice().getDeviceType() == 6
                            || device.getCloudDevice().getDeviceType() == 24))
                    || (device.getCloudDevice().isLcDevice()
                    && (device.getCloudDevice().getDeviceType() == 6
                    || device.getCloudDevice().getDeviceType() == 24)))
                shareItem.setVisibility(View.GONE);
            else
                shareItem.setVisibility(resolveVisibility(View.VISIBLE, shareItem));
        } else {
            shareItem.setVisibility(View.GONE);
        }

        if (AppManager2.getAccountConfig().isAccountFeatureEnabled()
                && !AppManager2.getAppConfig().isLogin() && device.getId() >= 1000000 &&
                device.getCloudDevice() != null && device.getCloudDevice().getIsShared() != 1
                && device.getCloudDevice().getDeviceType() != 6
                && device.getCloudDevice().getDeviceType() != 24
                && device.getCloudDevice().getDeviceType() != 17
                && device.getCloudDevice().getDeviceType() != 12
                && device.getCloudDevice().getDeviceType() != 19
                && device.getCloudDevice().getDeviceType() != 5
                && device.getCloudDevice().getDeviceType() != 15
                && device.getCloudDevice().supportDeposit()
                && (boolean) SPUtils.get("select_country_support_deposit", "is_support_deposit", true)
                && channelNum != -1) {
            device.getCloudDevice().getDeviceType();
        }

        // The restart row is decided only for app type 101, and only devices with the Reboot
        // ability and id at least 1000000 can show it. MultiFlag devices and type 12 always
        // qualify. A device with more than one channel that is opened on a single channel hides
        // it; for example, Reboot without MultiFlag, type 4, 4 channels and channelNum 2 gives
        // GONE.
        if (AppManager2.getAppConfig().getAppType() == 101) {
            if (device.getId() >= 1000000 && device.getCloudDevice().hasAbility("Reboot")) {
                if (device.getCloudDevice().hasAbility("MultiFlag")) {
                    restartLayout.setVisibility(resolveVisibility(View.VISIBLE, restartLayout));
                } else if (device.getCloudDevice().getDeviceType() == 12) {
                    restartLayout.setVisibility(resolveVisibility(View.VISIBLE, restartLayout));
                } else if (device.getChannelCount() > 1 && channelNum != -1) {
                    restartLayout.setVisibility(View.GONE);
                } else {
                    restartLayout.setVisibility(resolveVisibility(View.VISIBLE, restartLayout));
                }
            } else {
                restartLayout.setVisibility(View.GONE);
            }
        }

        passwordLayout.setVisibility(resolveVisibility(View.VISIBLE, passwordLayout));
        // A single NVR channel never shows label, password, share or deposit, whatever the earlier
        // steps decided.
        if (device.getCloudDevice() != null && device.getCloudDevice().isNVRDevice() && channelNum != -1) {
            labelItem.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            shareItem.setVisibility(View.GONE);
            depositItem.setVisibility(View.GONE);
        }
        // The result arrives through onFunctionStateChanged, which applies the permission-based
        // enabling in updateButtonStates.
        functionViewModel.loadFunctionState(device, (
                (disableAll, hideLayout, isExport) -> onFunctionStateChanged(disableAll, hideLayout, isExport)));
        // Cached share and firmware values are shown first; refreshAllInfo then starts loads whose
        // callbacks overwrite them and write the cache again.
        restoreCache();
        refreshAllInfo();
        if (deviceEntity != null && deviceEntity.isNVRDevice() && channelNum != -1) {
            // A missing version counts as "not upgradable", so the row shows the no-new-version
            // text.
            boolean canBeUpgrade = deviceVersion != null && deviceVersion.isCanBeUpgrade();
            updateFirmwareStatus(canBeUpgrade);
        }
        // Runs after all other visibility steps, so a VTH channel ends up with these rows hidden
        // regardless of earlier decisions.
        hideForVthDevice();
        // Each container is adjusted after all visibility decisions so it can react to which of
        // its rows ended up shown.
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.deivce_edit_container1));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.deivce_edit_container2));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.deivce_edit_container3));
    }

    /**
     * Connects both ViewModels to the screen. Loading from the function ViewModel uses the
     * progress dialog, while loading from the upgrade ViewModel uses showLoading and hideLoading.
     * Toast tips from both are shown as they arrive, as a string resource or as plain text.
     */
    private void observeViewModels() {
        functionViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
                } else {
                    hideProgressDialogFragment();
                }
            }
        });
        functionViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tipRes) {
                showToast(tipRes.intValue());
            }
        });
        functionViewModel.getToastTipStr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tip) {
                showToast(tip);
            }
        });
        upgradeViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        upgradeViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tipRes) {
                showToast(tipRes.intValue());
            }
        });
    }

    /**
     * Adapts the Kotlin callback, which expects Unit, to updateButtonStates; returning null is
     * accepted for a Java method typed Unit.
     */
    private Unit onFunctionStateChanged(Boolean disableAll, Boolean hideLayout, Boolean isExportedDevice) {
        updateButtonStates(disableAll, hideLayout, isExportedDevice);
        return null;
    }

    /**
     * In single-channel mode on a VTH device, every row except name and the channel section is
     * hidden, including the password parts, delete and restart.
     */
    private void hideForVthDevice() {
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        if (device.getCloudDevice().isVTHDevice() && channelNum != -1) {
            lensNameItem.setVisibility(View.GONE);
            modelItem.setVisibility(View.GONE);
            snItem.setVisibility(View.GONE);
            labelItem.setVisibility(View.GONE);
            passwordText.setVisibility(View.GONE);
            passwordHideLayout.setVisibility(View.GONE);
            passwordEyeIcon.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            devicePwdLayout.setVisibility(View.GONE);
            depositItem.setVisibility(View.GONE);
            firmwareItem.setVisibility(View.GONE);
            shareItem.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
            restartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A local channel on an NVR hides SN, model and delete; this runs at the end of every
     * updateButtonStates call.
     */
    private void hideForNvrLocalChannel() {
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        if (device.getCloudDevice().isNVRDevice() && channelEntity != null && channelEntity.isLocalChannel()) {
            snItem.setVisibility(View.GONE);
            modelItem.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The first flag disables deposit, restart and password actions while keeping firmware
     * enabled. The second hides the password layout and the name arrow and disables password and
     * share. When only the second flag is set, deposit and restart come back if
     * checkOperatePermission allows it. For example, (false, true) with permission granted enables
     * share, deposit and restart, then disables share again.
     */
    private void updateButtonStates(boolean isDatePermissionCheckFailed,
                                    boolean isData2CloudLog, boolean isExportedDevice) {
        if (isDatePermissionCheckFailed || isData2CloudLog) {
            if (isDatePermissionCheckFailed) {
                depositItem.showViewEnable(false);
                restartLayout.setEnabled(false);
                restartLayout.setAlpha(0.5f);
                firmwareItem.showViewEnable(true);
                devicePwdLayout.setEnabled(false);
                devicePwdLayout.setAlpha(0.5f);
                modifyPwdItem.showViewEnable(false);
            }
            // Share, deposit and restart are re-enabled only when the operate-permission check
            // passes and the first flag is clear; otherwise deposit and restart stay disabled.
            if (functionViewModel.checkOperatePermission(device, channelNum).getFirst()
                    && !isDatePermissionCheckFailed) {
                shareItem.showViewEnable(true);
                depositItem.showViewEnable(true);
                restartLayout.setEnabled(true);
                restartLayout.setAlpha(1f);
            } else {
                depositItem.showViewEnable(false);
                restartLayout.setEnabled(false);
                restartLayout.setAlpha(0.5f);
            }
            if (isData2CloudLog) {
                devicePwdLayout.setEnabled(false);
                devicePwdLayout.setAlpha(0.5f);
                shareItem.showViewEnable(false);
            }
        }
        if (isData2CloudLog) {
            passwordLayout.setVisibility(View.GONE);
            nameItem.showRightArrow(false);
        }
        hideForNvrLocalChannel();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceDeletePresenter<>(this);
    }

    @Override
    protected void initView() {
        // Back arrow returns result code 403 with the enabled linked-channel count and the device
        // name. In channel mode it also returns the channel number, with the channel name taken
        // from the entity's device name. onBackPressed builds the same result.
        titleLeftImage = findViewById(ViewIds.title_left_image);
        titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("linkChannelNum", linkedChannelNum);
                if (deviceEntity != null) {
                    intent.putExtra("deviceName", deviceEntity.getDeviceName());
                    if (deviceEntity != null &&
                            (deviceEntity.isNVRDevice() || deviceEntity.isVTHDevice())
                            && channelNum != -1
                            && channelEntity != null) {
                        intent.putExtra("channelName", deviceEntity.getDeviceName());
                        intent.putExtra("channelNum", channelNum);
                    }
                }
                setResult(403, intent);
                finish();
            }
        });
        titleCenterView = findViewById(ViewIds.title_center);
        titleCenterView.setText(StringResourceIds.web_cos_error_device_info);
        linkChannelNumView = findViewById(ViewIds.link_channel_num);
        // The save button starts hidden; when shown, tapping it only closes the screen.
        titleRightView = findViewById(ViewIds.title_right_text);
        titleRightView.setText(getResources().getString(StringResourceIds.common_save));
        titleRightView.setVisibility(View.GONE);
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the time-zone screen with the entity and type 1.
        findViewById(ViewIds.cloud_device_timearea_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("deviceEntity", deviceEntity);
                intent.putExtra("type", 1);
                intent.setClass(CloudDeviceEditActivityNew.this, CloudDeviceTimeZoneActivity.class);
                goToActivity(intent);
            }
        });
        devicePwdLayout = findViewById(ViewIds.layout_device_pwd);
        modifyPwdItem = findViewById(ViewIds.modify_pwd_new);
        modifyPwdItem.setOnClickListener(this);

        startView = findViewById(ViewIds.start);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pirAreaView = findViewById(ViewIds.pir_area);
        // Opens the motion screen with the entity's SN, or an empty string when there is no
        // entity.
        pirAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("sn", deviceEntity == null ? "" : deviceEntity.getSN());
                intent.setClass(CloudDeviceEditActivityNew.this, VTOMotionActivity.class);
                goToActivity(intent);
            }
        });
        passwordLayout = findViewById(ViewIds.layout_pwd);
        // Each view added here can be hidden for shared devices through resolveVisibility and the
        // loop in initData.
        hideableViews.add(passwordLayout);
        linkChannelTitle = findViewById(ViewIds.link_channel_title);
        linkChannelList = findViewById(ViewIds.link_channel_list);
        linkedChannelAdapter = new DeviceManagerLinedChannelAdapter(
                linkChannelList, LayoutIds.device_manager_link_channel);
        linkChannelList.setLayoutManager(new LinearLayoutManager(this));
        addChannelView = findViewById(ViewIds.add_channel);
        // Opens channel linking only after a non-empty channel load has filled unlinkedChannels.
        // It passes the currently linked channels only when there are any, plus the unlinked ones.
        addChannelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlinkedChannels != null) {
                    Intent intent = new Intent(CloudDeviceEditActivityNew.this, DeviceManagerListActivity.class);
                    intent.putExtra("device", deviceEntity);
                    ArrayList<LinkedChanelEntity> data = (ArrayList<LinkedChanelEntity>) linkedChannelAdapter.getData();
                    if (data != null && data.size() > 0) {
                        intent.putExtra("data", data);
                    }
                    intent.putExtra("unLinked", unlinkedChannels);
                    startActivity(intent);
                }
            }
        });

        deleteLayout = findViewById(ViewIds.delete_ll);
        restartLayout = findViewById(ViewIds.restart_ll);
        hideableViews.add(restartLayout);

        // The delete row has four cases. A shared "channelShare" device calls searchDevices with
        // the SN, the user's open id and a channel list holding channelNum when on an NVR channel.
        // Any other shared device calls addDevice with an empty second argument. An owned NVR
        // channel calls updateDevice, and an owned device otherwise calls refreshDeviceList.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNotSharedDevice()) {
                    List<String> channelList = new ArrayList<>();
                    UniUserInfo userInfo = AppManager2.getAccountProvider().getUserInfo();
                    if (device.getCloudDevice().isNVRDevice()
                            && channelNum != -1) {
                        channelList.add(String.valueOf(channelNum));
                    }
                    if (isChannelShareDevice()) {
                        mPresenter.searchDevices(device.getCloudDevice().getSN(),
                                userInfo.getOpenUserId(), channelList);
                    } else {
                        mPresenter.addDevice(device.getCloudDevice().getSN(), "",
                                userInfo.getOpenUserId());
                    }
                } else if (deviceEntity != null && deviceEntity.isNVRDevice()
                        && channelNum != -1) {
                    mPresenter.updateDevice(device, channelNum);
                } else {
                    mPresenter.refreshDeviceList();
                }
            }
        });
        restartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart is delegated entirely to the presenter's clearDeviceList.
                mPresenter.clearDeviceList();
            }
        });

        depositItem = findViewById(ViewIds.device_function_deposit);
        hideableViews.add(depositItem);
        depositItem.setOnClickListener(depositClickListener);

        shareItem = findViewById(ViewIds.device_function_share);
        hideableViews.add(shareItem);
        shareItem.setOnClickListener(shareClickListener);
        // Tapping the share row's error state shows its loading state and repeats the share load.
        shareItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                CloudDeviceEditActivityNew.this.shareItem.showLoading(true);
                refreshShareInfo();
            }
        });

        firmwareItem = findViewById(ViewIds.device_function_firmware);
        firmwareItem.setOnClickListener(this);
        // Tapping the firmware row's error state shows its loading state and repeats the firmware
        // load.
        firmwareItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                firmwareItem.showLoading(true);
                refreshFirmwareInfo();
            }
        });

        nameItem = findViewById(ViewIds.device_function_name);
        nameItem.setOnClickListener(this);
        lensNameItem = findViewById(ViewIds.device_function_lens_name);
        lensNameItem.setOnClickListener(this);
        modelItem = findViewById(ViewIds.device_function_model);

        snItem = findViewById(ViewIds.device_function_sn);
        // Copies the shown SN, trimmed, and confirms with a toast; an empty value copies nothing.
        snItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onRightIconClick() {
                String copyString = snItem.getRightContent().trim();
                if (StringUtils.notNullNorEmpty(copyString)) {
                    CopyExtKt.copyStr(CloudDeviceEditActivityNew.this, copyString);
                    showToast(StringResourceIds.mobile_flutter_switch_sn_copy_success);
                }
            }
        });

        labelItem = findViewById(ViewIds.device_function_label);
        hideableViews.add(labelItem);
        labelItem.setOnClickListener(this);
        // The label icon opens the same label screen as a row tap, with double taps ignored.
        labelItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onRightIconClick() {
                if (UIUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("device", device);
                intent.setClass(CloudDeviceEditActivityNew.this, DeviceLabelActivity.class);
                goToActivity(intent);
            }
        });

        passwordHideLayout = findViewById(ViewIds.layout_password_hide);
        passwordEyeIcon = findViewById(ViewIds.iv_pwd_hide_copy);
        passwordText = findViewById(ViewIds.tv_device_pwd_content);
        // Starts in the masked, online state; initData switches to the offline state for offline
        // devices.
        updatePasswordView(false, true);
        installGuideItem = findViewById(ViewIds.device_function_install_guide);
        installGuideItem.setOnClickListener(this);
    }

    /**
     * Sets up the password display and its eye icon. When offline, the text is masked and the eye
     * only shows an offline toast; it returns before the hidden-layout listener is set. When
     * shown, the text is filled from mPresenter.getDeviceName(deviceEntity) and the eye copies it.
     * When masked, both the eye and the hidden layout ask for account verification, whose success
     * reaches onActivityResult as request 10001.
     */
    private void updatePasswordView(boolean showPassword, boolean isOnline) {
        passwordVisible = showPassword;
        if (!isOnline) {
            passwordText.setVisibility(View.GONE);
            passwordHideLayout.setVisibility(View.VISIBLE);
            passwordEyeIcon.setImageResource(DrawableRes2.smb_icon_detail_eyesclosed_24grey_n);
            passwordEyeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(StringResourceIds.mobile_common_bec_device_offline);
                }
            });
            return;
        }

        if (showPassword) {
            passwordText.setVisibility(View.VISIBLE);
            passwordText.setText(mPresenter.getDeviceName(deviceEntity));
            passwordHideLayout.setVisibility(View.GONE);
            passwordEyeIcon.setImageResource(DrawableRes2.smb_icon_detail_copy_24grey_n);
            passwordEyeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String copyString = passwordText.getText().toString().trim();
                    if (StringUtils.notNullNorEmpty(copyString)) {
                        CopyExtKt.copyStr(CloudDeviceEditActivityNew.this, copyString);
                        showToast(StringResourceIds.mobile_flutter_switch_sn_copy_success);
                    }
                }
            });
        } else {
            passwordText.setVisibility(View.GONE);
            passwordHideLayout.setVisibility(View.VISIBLE);
            passwordEyeIcon.setImageResource(DrawableRes2.smb_icon_detail_eyesclosed_24grey_n);
            passwordEyeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommonAlertDialog.Builder(CloudDeviceEditActivityNew.this)
                            .setMessageTitle(StringResourceIds.common_alert_hint)
                            .setMessage(StringResourceIds.device_show_password_tips)
                            .showTitle(true).setCancelable(false)
                            .setPositiveButton(StringResourceIds.user_account_bind_terminal_verify,
                                    (dialog, which) -> {
                                        // Starts verification for GetDevicePassword with function
                                        // value 10 and request code 10001; a successful
                                        // verification returns to onActivityResult, which shows
                                        // the password.
                                        startAccountVerify(UniAccountUniversalInfo.Usage.GetDevicePassword,
                                                10, 10001);
                                        dialog.dismiss();
                                    }).setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> dialog.dismiss()).show();
                }
            });

            passwordHideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommonAlertDialog.Builder(CloudDeviceEditActivityNew.this)
                            .setMessageTitle(StringResourceIds.common_alert_hint)
                            .setMessage(StringResourceIds.device_show_password_tips)
                            .showTitle(true).setCancelable(false)
                            .setPositiveButton(StringResourceIds.user_account_bind_terminal_verify,
                                    (dialog, which) -> {
                                        startAccountVerify(UniAccountUniversalInfo.Usage.GetDevicePassword,
                                                10, 10001);
                                        dialog.dismiss();
                                    }).setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> dialog.dismiss()).show();
                }
            });
        }
    }

    /**
     * Builds the account info from the login phone when one exists, or from the login email
     * otherwise. The function spec is combined with a different leading value in each branch. The
     * method observes the slider ViewModel's loading, result and error data, then shows the slider
     * dialog; passing the slider leads to account verification.
     */
    private void startAccountVerify(UniAccountUniversalInfo.Usage usage, int functionSpec, int requestCode) {
        UniUserInfo userInfo = AppManager2.getAccountProvider().getUserInfo();
        final UniAccountUniversalInfo accountInfo;
        if (!TextUtils.isEmpty(userInfo.getLoginPhone())) {
            accountInfo = UniAccountUniversalInfo.createChangePhoneInfo(userInfo.getLoginPhone(), usage);
            accountInfo.setAreaCode(userInfo.getLoginAreaCode());
            accountInfo.setSelectPhone(true);
            accountInfo.setCountry(AreaCodeManager.INSTANCE.getCountry());
            functionSpec = AccountFunctionSpec.makeAccountFunctionSpec(0, functionSpec);
        } else {
            accountInfo = UniAccountUniversalInfo.createChangeEmailInfo(userInfo.getLoginEmail(), usage);
            functionSpec = AccountFunctionSpec.makeAccountFunctionSpec(1073741824, functionSpec);
        }
        SliderVerifyViewModel model = new ViewModelProvider(this).get(SliderVerifyViewModel.class);
        model.removeObservers(this);
        model.getLoading().observe(this, this::showLoadingState);
        // functionSpec is reassigned above, so the lambda needs this effectively final copy.
        final int finalFunctionSpec = functionSpec;
        model.getVerifyResult().observe(this, (SliderVerifyViewModel.VerifyResult verifyResult) -> onVerifyResult(accountInfo, finalFunctionSpec, requestCode, verifyResult));
        model.getToastData().observe(this, this::showVerifyError);
        model.setAccountInfo(accountInfo);
        SliderVerifyDialog sliderVerifyDialog = new SliderVerifyDialog();
        sliderVerifyDialog.show(getSupportFragmentManager(), SliderVerifyDialog.class.getSimpleName());
    }

    private void showLoadingState(Boolean isLoading) {
        if (isLoading) {
            showProgressDialog(LayoutIds.common_progressdialog_layout);
        } else {
            hideProgressDialog();
        }
    }

    /**
     * Only a successful slider result moves on to account verification with the same request code;
     * a failure does nothing here, and errors arrive through showVerifyError.
     */
    private static void onVerifyResult(UniAccountUniversalInfo accountInfo, int functionSpec,
                                       int requestCode, SliderVerifyViewModel.VerifyResult verifyResult) {
        if (verifyResult.getSuccess()) {
            AppManager2.getAccountProvider().goAccountVerify(accountInfo, functionSpec, requestCode);
        }
    }

    /**
     * Shows the server's message when the toast carries one; otherwise it maps the error code to a
     * message.
     */
    private void showVerifyError(ToastInfo toastInfo) {
        if (SliderVerifyViewModel.hasDMSSErrorMessage(toastInfo)) {
            showToastInfo(toastInfo.getErrorMessage());
        } else {
            showToastInfo(UniBusinessErrorTip.getErrorTip(toastInfo.getErrorCode(),
                    AppManager2.getAppConfig().getAppContext()), 0);
        }
    }

    /**
     * Queries the linked channels on an IO thread through the chosen strategy. A BusinessException
     * returns null, so showLinkedChannels disables the add button.
     */
    private void loadLinkedChannels() {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        Observable.just(1).map(new Func1<Integer, List<LinkedChanelEntity>>() {
            @Override
            public List<LinkedChanelEntity> call(Integer integer) {
                try {
                    return channelHelper.queryLinkedChannels(
                            device);
                } catch (BusinessException e) {
                    e.printStackTrace();
                } finally {
                    hindProgressDialog();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LinkedChanelEntity>>() {
                    @Override
                    public void call(List<LinkedChanelEntity> linkedChanelBeans) {
                        hindProgressDialog();
                        showLinkedChannels(linkedChanelBeans);
                    }
                });
    }

    /**
     * Splits the result into enabled (linked) and disabled (unlinked) channels. For example, 5
     * channels with 3 enabled give "(3 / 5)", a linkedChannelNum of 3, the adapter showing those
     * 3, and an "access_channel_num" event carrying 3. A null or empty result disables the add
     * button and leaves the previous list and counts unchanged.
     */
    private void showLinkedChannels(List<LinkedChanelEntity> linkedChanelBeens) {
        if (linkedChanelBeens != null && linkedChanelBeens.size() > 0) {
            List<LinkedChanelEntity> linkedbeanList = new ArrayList<>();
            if (unlinkedChannels == null) {
                unlinkedChannels = new ArrayList<>();
            } else {
                unlinkedChannels.clear();
            }

            for (LinkedChanelEntity beans : linkedChanelBeens) {
                if (beans.DeviceInfo.Enable) {
                    linkedbeanList.add(beans);
                } else {
                    unlinkedChannels.add(beans);
                }
            }

            String linkedNum = "(" + linkedbeanList.size() + " / " + linkedChanelBeens.size() + ")";
            linkedChannelNum = linkedbeanList.size();
            linkChannelNumView.setText(linkedNum);
            linkedChannelAdapter.setData(linkedbeanList);
            Bundle bundle = new Bundle();
            bundle.putInt("accessChannelNum", linkedbeanList.size());
            DeviceManagerCommonEvent managerCommonEvent =
                    new DeviceManagerCommonEvent("access_channel_num", bundle);
            managerCommonEvent.notifyEvent();
        } else {
            findViewById(ViewIds.add_channel).setEnabled(false);
        }
    }

    /**
     * Starts both asynchronous loads; each callback updates its own row and cache entry.
     */
    private void refreshAllInfo() {
        refreshShareInfo();
        refreshFirmwareInfo();
    }

    private void refreshShareInfo() {
        // Hidden share rows skip the network load entirely.
        if (shareItem.getVisibility() == View.GONE) return;
        functionViewModel.loadShareInfo(device, (success, shareInfo) -> onShareInfoLoaded(success, shareInfo));
    }

    /**
     * A failed load clears the share text. Whatever text the row then shows is cached under the
     * device id, so a failure also replaces the cached value with an empty one.
     */
    private Unit onShareInfoLoaded(Boolean success, String shareInfo) {
        if (success) {
            shareItem.showRightContent(shareInfo);
        } else {
            shareItem.showRightContent("");
        }
        saveShareInfo(String.valueOf(device.getId()), shareItem.getRightContent());
        return null;
    }

    /**
     * Updates only the share field of the cache object, then writes the whole object, so the
     * stored firmware fields are kept.
     */
    private void saveShareInfo(String cacheKey, String shareInfo) {
        if (deviceCache != null) {
            deviceCache.setShareInfo(shareInfo);
            saveCache(cacheKey, deviceCache);
        }
    }

    private void saveCache(String cacheKey, DeviceFunctionCache cache) {
        // The key is the device id as a string and the value is the cache object as JSON;
        // restoreCache reads the same key.
        SPUtils.put(cacheKey, gson.toJson(cache));
    }

    private void refreshFirmwareInfo() {
        functionViewModel.loadFirmwareInfo(device, channelNum,
                (success, firmwareVer, upgradeRes, deviceVersionInfo) -> onFirmwareInfoLoaded(success, firmwareVer, upgradeRes, deviceVersionInfo));
    }

    /**
     * The field is overwritten with whatever version arrived, even null after a failed load.
     */
    private Unit onFirmwareInfoLoaded(Boolean success, String firmwareVer,
                                      String upgradeRes, DeviceVersion deviceVersion) {
        applyFirmwareInfo(success, firmwareVer, upgradeRes, deviceVersion);
        this.deviceVersion = deviceVersion;
        return null;
    }

    /**
     * Ignores results once the activity is finishing. Success with a response updates the upgrade
     * state and, if the response carries a non-empty SWVersion, the stored firmware version. A
     * failure or a missing response shows the error view without a red point. In every case the
     * row's current text and the failure flag are cached.
     */
    private void applyFirmwareInfo(boolean isSuccess, String firmwareVer,
                                   String upgradeRes, DeviceVersion response) {
        if (this.isFinishing()) {
            return;
        }
        if (isSuccess) {
            if (response != null) {
                boolean canBeUpgrade = response.isCanBeUpgrade();
                deviceVersion = response;
                updateFirmwareStatus(canBeUpgrade);
                if (!TextUtils.isEmpty(response.getSWVersion())) {
                    firmwareVersion = response.getSWVersion();
                }
            } else {
                firmwareItem.showErrorView(true);
                firmwareItem.showRightRedPoint(false);
            }
        } else {
            firmwareItem.showErrorView(true);
            firmwareItem.showRightRedPoint(false);
        }
        // The third argument is true when the load failed; restoreCache uses it to show the error
        // view on the next open.
        saveFirmwareInfo(String.valueOf(device.getId()), firmwareItem.getRightContent(), !isSuccess);
    }

    /**
     * The networkEnabled value stored here is the failure flag from applyFirmwareInfo, not a
     * network state.
     */
    private void saveFirmwareInfo(String cacheKey, String serviceDesc, boolean networkEnabled) {
        if (deviceCache != null) {
            deviceCache.setUpgradeInfo(serviceDesc);
            deviceCache.setNetworkEnabled(networkEnabled);
            saveCache(cacheKey, deviceCache);
        }
    }

    /**
     * Loads the cached JSON for this device id; a parse exception falls back to an empty cache.
     * A parse that yields no object also falls back to an empty cache.
     */
    private void restoreCache() {
        try {
            if (SPUtils.get(String.valueOf(device.getId()), "") != null) {
                deviceCache = gson.fromJson(String.valueOf(SPUtils.get(String.valueOf(device.getId()), "")), DeviceFunctionCache.class);
            } else {
                deviceCache = new DeviceFunctionCache();
            }
        } catch (Exception e) {
            deviceCache = new DeviceFunctionCache();
        }
        if (deviceCache == null) {
            deviceCache = new DeviceFunctionCache();
        }

        if (!TextUtils.isEmpty(deviceCache.getShareInfo())) {
            shareItem.showRightContent(deviceCache.getShareInfo());
        }
        // A stored flag of false means the last firmware load did not fail, so the row uses the
        // cloud device's canBeUpgrade (1 means upgradable). True shows the error view until a new
        // load succeeds.
        if (!deviceCache.getNetworkEnabled()) {
            updateFirmwareStatus(device.getCloudDevice().getCanBeUpgrade() == 1);
        } else {
            firmwareItem.showErrorView(true);
        }
    }

    /**
     * An upgradable device gets a red point only when owned or legacy, and its text is cleared.
     * Without the red point, the loading state is also turned off. A device that cannot be
     * upgraded shows the no-new-version text without a red point.
     */
    private void updateFirmwareStatus(boolean isUpgradeEnabled) {
        if (isUpgradeEnabled) {
            boolean isHighlight = isNotSharedDevice() || isLegacyDevice();
            firmwareItem.showRightRedPoint(isHighlight);
            firmwareItem.showRightContent(false, "");
            if (!isHighlight) {
                firmwareItem.showLoading(false);
            }
        } else {
            firmwareItem.showRightRedPoint(false);
            firmwareItem.showRightContent(getString(StringResourceIds.device_function_upgrade_no_new));
        }
    }

    private boolean isChannelShareDevice() {
        // Reads the share type without checking the cloud device for null.
        return device != null && Objects.equals(device.getCloudDevice().getShareType(),
                "channelShare");
    }

    /**
     * Only an isShared value of exactly 0 counts as not shared; a null device or cloud device
     * counts as shared.
     */
    private boolean isNotSharedDevice() {
        return device != null && device.getCloudDevice() != null
                && device.getCloudDevice().getIsShared() == 0;
    }

    private boolean isLegacyDevice() {
        return device != null && device.getId() < 1000000;
    }

    /**
     * Request 111 (name edit) shows the channel name in channel mode; otherwise it copies the
     * returned name into deviceEntity, so the result sent back on close carries it. Request 10001
     * (verification) reveals the password. Request 10002 (password change) shows the new password
     * only if the password is already visible and the new value is non-empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111
                && resultCode == Activity.RESULT_OK) {
            if (deviceEntity != null && (deviceEntity.isNVRDevice() || deviceEntity.isVTHDevice())
                    && channelNum != -1) {
                nameItem.showRightContent(channelEntity.getChannelName());
            } else if (data != null && data.hasExtra("deviceName")) {
                String deviceName = data.getStringExtra("deviceName");
                deviceEntity.setDeviceName(deviceName);
                nameItem.showRightContent(deviceName);
            }
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            updatePasswordView(true, true);
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            String passwd = data.getStringExtra("NEW_DEVICE_PASSWORD");
            if (passwordVisible && !TextUtils.isEmpty(passwd)) {
                passwordText.setText(passwd);
            }
        }
    }

    /**
     * Returns result 403 with the same extras as the title back arrow, then closes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("linkChannelNum", linkedChannelNum);
        if (deviceEntity != null) {
            intent.putExtra("deviceName", deviceEntity.getDeviceName());
            if ((deviceEntity.isNVRDevice() || deviceEntity.isVTHDevice())
                    && channelNum != -1
                    && channelEntity != null) {
                intent.putExtra("channelName", deviceEntity.getDeviceName());
                intent.putExtra("channelNum", channelNum);
            }
        }
        setResult(403, intent);
        finish();
    }

    /**
     * Password change depends on the defence state. Armed shows a toast, unarmed opens the change
     * screen for request 10002, and unknown checks the state live and then applies the same two
     * outcomes. Any other value, including null, does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.modify_pwd_new) {
            if (AppConstant.Defence.defence.name().equals(defenceStatus)) {
                showToast(StringResourceIds.web_cos_gateway_tip_xii, 0);
            } else if (AppConstant.Defence.unDefence.name().equals(defenceStatus)) {
                Intent intent = new Intent();
                intent.putExtra("device", deviceEntity);
                intent.setClass(CloudDeviceEditActivityNew.this, CloudDeviceModifyPwdActivity.class);
                goToActivityForResult(intent, 10002);
            } else if (AppConstant.Defence.unKnown.name().equals(defenceStatus)) {
                defenceChecker.checkDefence(device, null, new DefenceCallback() {
                    @Override
                    public void onDefenceResult(AppConstant.Defence defenceInfo) {
                        if (AppConstant.Defence.defence.equals(defenceInfo)) {
                            showToast(StringResourceIds.web_cos_gateway_tip_xii, 0);
                        } else if (AppConstant.Defence.unDefence.equals(defenceInfo)) {
                            Intent intent = new Intent();
                            intent.putExtra("device", deviceEntity);
                            intent.setClass(CloudDeviceEditActivityNew.this, CloudDeviceModifyPwdActivity.class);
                            goToActivityForResult(intent, 10002);
                        } else if (AppConstant.Defence.unKnown.equals(defenceInfo)) {
                            showToast(StringResourceIds.Service_Error_DC10020339, 0);
                        }
                    }

                });
            }
        } else if (v.getId() == ViewIds.device_function_name) {
            Intent intent = new Intent();
            intent.putExtra("deviceEntity", deviceEntity);
            intent.putExtra("device", device);
            intent.putExtra("channelNum", channelNum);
            intent.setClass(CloudDeviceEditActivityNew.this, CloudDeviceNameActivity.class);
            goToActivityForResult(intent, 111);
        } else if (v.getId() == ViewIds.device_function_lens_name) {
            if (UIUtils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("deviceId", device != null ? device.getId() : 0);
            intent.putExtra("device", deviceEntity);
            intent.setClass(CloudDeviceEditActivityNew.this, LensNameActivity.class);
            goToActivity(intent);
        } else if (v.getId() == ViewIds.device_function_label) {
            if (UIUtils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("device", device);
            intent.setClass(CloudDeviceEditActivityNew.this, DeviceLabelActivity.class);
            goToActivity(intent);
        } else if (v.getId() == ViewIds.device_function_firmware) {
            // Checks the defence state with a fresh checker before upgrading. When unarmed, an NVR
            // channel queries the channel's status, and any other device queries the device's.
            // Both callbacks open the upgrade screen even if the query failed, passing whatever
            // version came back.
            new DefenceStateChecker().checkDefence(device, null, new DefenceCallback() {
                @Override
                public void onDefenceResult(AppConstant.Defence defence) {
                    switch (defence) {
                        case defence:
                            showToast(StringResourceIds.web_cos_gateway_tip_xii, 0);
                            break;
                        case unDefence:
                            if (channelEntity != null && device.getCloudDevice().isNVRDevice()
                                    && channelNum != -1) {
                                upgradeViewModel.queryChannelDeviceStatus(device.getCloudDevice(), channelNum,
                                        (success, deviceVersion) -> onUnDefenceWithVersion(success, deviceVersion));
                            } else {
                                upgradeViewModel.queryDeviceStatus(device.getCloudDevice(),
                                        (success, deviceVersion) -> onUnDefenceNoChannel(success, deviceVersion));
                            }
                            break;
                        case unKnown:
                            showToast(StringResourceIds.Service_Error_DC10020339, 0);
                            break;
                        default:
                            break;
                    }
                }

                private Unit onUnDefenceWithVersion(Boolean success, DeviceVersion deviceVersion) {
                    if (success && deviceVersion != null) {
                        // A successful query refreshes the row first so the red point matches the
                        // version handed to the upgrade screen.
                        updateFirmwareStatus(deviceVersion.isCanBeUpgrade());
                    }
                    Intent intent = new Intent(CloudDeviceEditActivityNew.this, CloudUpgradeActivityV2.class);
                    intent.putExtra("devSN", device.getCloudDevice().getSN());
                    intent.putExtra("deviceVersion", deviceVersion);
                    intent.putExtra("channelSN", channelEntity.getChannelSn());
                    intent.putExtra("channelNum", channelNum);
                    startActivity(intent);
                    return null;
                }

                private Unit onUnDefenceNoChannel(Boolean success, DeviceVersion deviceVersion) {
                    if (success && deviceVersion != null) {
                        updateFirmwareStatus(deviceVersion.isCanBeUpgrade());
                    }
                    Intent intent = new Intent(CloudDeviceEditActivityNew.this, CloudUpgradeActivityV2.class);
                    intent.putExtra("devSN", device.getCloudDevice().getSN());
                    intent.putExtra("deviceVersion", deviceVersion);
                    startActivity(intent);
                    return null;
                }
            });
        } else if (v.getId() == ViewIds.device_function_install_guide) {
            // Picks the guide scene from the abilities. BatteryInfo alone gives SolarAndBattery,
            // AlarmPIRV2 alone gives Pir, and both give All. Neither ability keeps the
            // SolarAndBattery default, though initData hides the row in that case. SolarAndBattery
            // and All open the solar guide, and Pir opens the PIR guide.
            String ability = deviceEntity.getAbility();
            GuideSceneEnum scene = GuideSceneEnum.SolarAndBattery;
            if (!AbilityUtils.containsAbility(ability, "BatteryInfo")
                    && AbilityUtils.containsAbility(ability, "AlarmPIRV2")) {
                scene = GuideSceneEnum.Pir;
            } else if (AbilityUtils.containsAbility(ability, "BatteryInfo")
                    && AbilityUtils.containsAbility(ability, "AlarmPIRV2")) {
                scene = GuideSceneEnum.All;
            }
            if (scene == GuideSceneEnum.SolarAndBattery || scene == GuideSceneEnum.All) {
                RouteNavigator.getInstance().build("/deviceaddmodule/activity/SolarEnergyGuideActivity")
                        .withSerializable("GuideScene", scene)
                        .withSerializable("Dest", DeviceDestEnum.Home)
                        .withSerializable("DeviceEntity", deviceEntity)
                        .withBoolean("FromDeviceSetting", true)
                        .navigation();
            } else {
                RouteNavigator.getInstance().build("/deviceaddmodule/activity/PirGuideActivity")
                        .withSerializable("GuideScene", scene)
                        .withSerializable("Dest", DeviceDestEnum.Home)
                        .withSerializable("DeviceEntity", deviceEntity)
                        .withBoolean("FromDeviceSetting", true)
                        .navigation();
            }
        }
    }

    @Override
    public void showVersionInfo(boolean isSuccess, String firmwareVer, String upgradeRes, DeviceVersion response) {
        if (this.isFinishing()) return;
        if (isSuccess && response != null) {
            if (response.getSWVersion() != null) {
                firmwareVersion = response.getSWVersion();
                updateFirmwareStatus(response.isCanBeUpgrade());
            }
        }
    }

    @Override
    public void showVersionLoading() {
        if (this.isFinishing()) return;
        new CommonAlertDialog.Builder(this)
                .setMessage(StringResourceIds.device_module_local_device_cancel_push_alarm_tip)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.cancel();
                    }
                }).setNegativeButton(StringResourceIds.device_module_common_ignore, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                mPresenter.deleteDevice(device);
            }
        }).show();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void hideVersion() {
        RouteNavigator.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DeviceManagerCommonEvent &&
                "cloud_upgrade_success_event".equals(event.getCode())) {
            Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
            bundle.getString("devSN");
            bundle.getString("channelSN");
            boolean result = bundle.getBoolean("device_upgrade_success");
            LogUtil.d("blue", "CloudDeviceEditActivityNew upgradeSuccessToRefreshLocalData upgradeSuccess = " + result);
            updateFirmwareStatus(!result);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (device != null && device.getCloudDevice() != null
                && device.getCloudDevice().getDeviceType() == 3 && channelHelper != null) {
            loadLinkedChannels();
        }
    }
}
