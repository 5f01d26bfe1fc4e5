/*
 * Shows the first guide screen for adding a device through its own hotspot. It draws a picture and
 * tip texts matched to the device type, and on Next checks Wi-Fi, the location service and
 * location permission before moving to the automatic or manual second step. The inflated view is
 * cached in rootView and reused when the fragment's view is rebuilt, so view setup runs only once,
 * while onViewCreated repeats the presenter's check and the first-time guide popup each time.
 * State is shared through DeviceAddModel's device info: the add way, the model image JSON and the
 * first-configuration flag that the popup clears.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.adddevice.contract.DeviceNameView;
import app.adddevice.contract.ScanCheckPresenter;

import app.deviceadd.presenter.DeviceTypeHintPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import devicepopup.BluetoothPopupSelector;

import app.deviceadd.navigation.DeviceAddNavigator;

import event.DeviceAddEvent;

import com.ralrevel.extensions.ImageExtensionsKt;

import kotlin.Unit;

/**
 * Generic over the presenter so the base fragment's mPresenter is typed as a ScanCheckPresenter,
 * though initPresenter always sets a DeviceTypeHintPresenter. The device type arrives through the
 * DeviceNameView callback showDeviceName. Every click on this screen is handled here, dispatched
 * on the view id.
 */
public class SoftAPStep1GuideFragment<T extends ScanCheckPresenter> extends SoftAPBaseFragment<T> implements DeviceNameView, View.OnClickListener {

    private TextView tipText2;
    private TextView tipText3;
    private TextView tipText4;
    /**
     * Inflated once and kept for the fragment's lifetime; onCreateView returns this same instance
     * when the view is rebuilt, so changes made to its children (texts, visibility, image sizes,
     * backgrounds) stay in place.
     */
    private View rootView;
    private ImageView rightImage;
    private TextView instructionText;
    private TextView changeNetTips;
    /**
     * Created only when the first-time guide is actually shown and stays null otherwise, which
     * dismissPopWindow checks for.
     */
    private PopupWindow popupWindow;
    /**
     * Frame behind the device picture; only the P3AE/P5AE PV 4G branch of showDeviceName touches
     * it, clearing its background.
     */
    private LinearLayout coverLayout;
        private TextView tipText1;
    private ImageView hotspotImage;
    /**
     * Holds either a loading animation with a remotely loaded image over it, or a static drawable
     * picked by device type in showDeviceName.
     */
    private LottieAnimationView lottieView;

    /**
     * Takes no arguments because everything this screen needs is read from DeviceAddModel and the
     * presenter.
     */
    public static Fragment newInstance() {
        return new SoftAPStep1GuideFragment<>();
    }

    /**
     * Button callback for the Wi-Fi-off dialog; both arguments are unused, and the system Wi-Fi
     * settings screen is started through mContext.
     */
    private void openWifiSettings(CommonAlertDialog dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
        mContext.startActivity(intent);
    }

    /**
     * Taken only when location permission was granted and the presenter reports its check as
     * passed.
     */
    private void openSoftApConfig() {
        DeviceAddNavigator.showSoftApStep2AutoWifi(this);
    }

    /**
     * Result of the location permission request started in onClick. When granted, the flow goes to
     * step 2: the automatic Wi-Fi screen if isCheckPassed is true, the manual one otherwise. When
     * refused, only a toast is shown and the user stays here. Returns null to fit the Unit result
     * the Kotlin callback expects.
     */
    private Unit onLocationPermissionResult(Boolean aBoolean) {
        if (aBoolean ) {
            if (mPresenter.isCheckPassed()) {
                openSoftApConfig();
            } else {
                DeviceAddNavigator.showSoftApStep2ManualWifi(this);
            }
        } else {
            showToastInfo(StringResourceIds.permission_refused_tips);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // A second tap inside UIUtils' fast-double-click window is dropped, so a quick double tap
        // on Next cannot start two permission requests or two navigations.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        // Back always clears the add-device state first. Add way 104 then closes the whole
        // activity, while any other way returns to the edit screen in the fragment stack.
        if (i == ViewIds.title_left_image) {
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                DeviceAddHelper.clearNetwork(getActivity());
                getActivity().finish();
            } else {
                DeviceAddHelper.clearNetwork(getActivity());
                DeviceAddNavigator.returnToEdit(getFragmentManager());
            }
        } else if (i == ViewIds.deivce_soft_ap_step_prepare_next) {
            if (getActivity() == null) {
                return;
            }
            if (!DeviceAddHelper.isWifiEnabled()) {
                // The dialog's only button opens Wi-Fi settings; nothing resumes the flow
                // afterwards, so the user must come back and tap Next again.
                new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.common_open_wifi_tip).setNegativeButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> openWifiSettings(dialog, which)).show();
                return;
            }

            // LocationManager is consulted only from API 27 on; older versions skip this gate and
            // go straight to the permission request.
            if (Build.VERSION.SDK_INT >= 27) {
                if (getActivity() == null) {
                    return;
                }
                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                // Only the GPS provider is tested, so a phone with network location alone still
                // gets the GPS toast.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showToastInfo(StringResourceIds.add_device_gps_tips, Toast.LENGTH_SHORT);
                    return;
                }
            }

            // Inserts the app's name into the localized GPS permission text, which the permission
            // helper shows to explain the request.
            String permissionTips = String.format(getString(StringResourceIds.permission_gps_tips), UIUtils.getAppName(getActivity()));

            // The answer arrives later, in onLocationPermissionResult.
            PermissionExtKt.requestLocationPermission(getActivity(),permissionTips,aBoolean -> onLocationPermissionResult(aBoolean));
        } else if (i == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (i == ViewIds.device_soft_ap_step_prepare_instruction) {
            DeviceAddNavigator.showSoftApStep1Exception(this);
        }
    }

    @Override
    protected void initPresenter() {
        // Passes this fragment as the view, so the presenter can report the device type back
        // through showDeviceName.
        mPresenter = (T) new DeviceTypeHintPresenter<>(this);
    }

    @Override
    protected void initView(View rootView) {
        // Back and title are looked up inside the included title layout, while the right image is
        // found from the root; that lookup depends on its id being unique in the inflated tree.
        View titleLayout = rootView.findViewById(ViewIds.deivce_soft_ap_step_prepare_title);
        ((TextView) titleLayout.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        ImageView back = (ImageView) titleLayout.findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);

        rightImage = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        TextView nextButton = (TextView) rootView.findViewById(ViewIds.deivce_soft_ap_step_prepare_next);
        nextButton.setOnClickListener(this);

        // Kept as fields because updateTips and showDeviceName change these views after the device
        // type is known.
        hotspotImage = rootView.findViewById(ViewIds.softap_step1_hotspot);
        tipText1 = rootView.findViewById(ViewIds.softap_step1_tip1);
        tipText2 = rootView.findViewById(ViewIds.softap_step1_tip2);
        tipText3 = rootView.findViewById(ViewIds.softap_step1_tip3);
        tipText4 = rootView.findViewById(ViewIds.softap_step1_tip4);
        instructionText = rootView.findViewById(ViewIds.device_soft_ap_step_prepare_instruction);
        changeNetTips = rootView.findViewById(ViewIds.change_net_tips);
        coverLayout = rootView.findViewById(ViewIds.ll_image_cover);
        lottieView = rootView.findViewById(ViewIds.softap_lottie_view);
    }

    @Override
    protected void initData() {
        // Runs once, on first inflation; onViewCreated also calls startCheck on every view
        // creation.
        mPresenter.startCheck();
        PopWindowFactory.PopWindowType selectPopupType = BluetoothPopupSelector.selectPopupType(getActivity());
        // When the selector picks OPTION4 the change-network tip is hidden; any other popup type
        // shows it.
        if (selectPopupType == PopWindowFactory.PopWindowType.OPTION4) {
            changeNetTips.setVisibility(View.GONE);
        } else {
            changeNetTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isDestoryView belongs to the base fragment and is reset here so it reads false again
        // when the cached view is handed back.
        isDestoryView = false;
        // A View can have only one parent, so the cached root is detached from its previous
        // container before being returned; attaching it to the new container while it still had a
        // parent would throw IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // First creation only: inflate without attaching, because the fragment manager
            // attaches the returned view. Then create the presenter, bind views and load data, in
            // that order, since initData uses both mPresenter and views bound in initView.
            rootView = inflater.inflate(LayoutIds.device_soft_ap_step1_guide_phone, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        // Base handling runs first. Then a DeviceAddEvent whose code matches the close code,
        // compared case-insensitively, dismisses the guide popup so it does not outlive the flow.
        super.onMessageEvent(baseEvent);
        if (baseEvent instanceof DeviceAddEvent && DeviceAddEvent.EVENT_CODE_CLOSE.equalsIgnoreCase(baseEvent.getCode())) {

            dismissPopWindow();
        }
    }

    private void dismissPopWindow() {
        // Does nothing when the guide was never created or is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showDeviceName(String deviceType) {
        // Returns at once if the fragment is detached, since the sizing and image loading below
        // need getActivity.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("jdoe", "updateHotSpot showDeviceType:" + deviceType, null);
        // An image URL found in the device model's image JSON takes precedence over every
        // type-based drawable below; the type branches run only when no URL is found and the type
        // is non-empty.
        String url = DeviceExtensionKt.getDeviceImageUrlByType(DeviceAddModel.getDeviceInfo().getDeviceModelImageJson(), DeviceModelImageType.deviceManagerAddDevice);
        if (!TextUtils.isEmpty(url)) {
            // A loading animation is set first, then both loaders draw the URL into the same view.
            // ImageExtensionsKt.loadImage requests a 70 × 70 dp image and calls showAbnormalImage
            // if loading fails.
            lottieView.setAnimation("device_add_cover_loading.json");
            ImageLoaderExtKt.loadDeviceImage(getActivity(), lottieView, url);
            ImageExtensionsKt.loadImage(mContext,lottieView,url,UIUtils.dip2px(mContext, 70), UIUtils.dip2px(mContext, 70), () -> showAbnormalImage());
        } else if (!TextUtils.isEmpty(deviceType)) {
            // The match on "DB" is the only exact test; every other key is a substring match.
            if (deviceType.equals("DB") || deviceType.contains(DeviceAddModel.MODEL_DB6I)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 160);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_2kdoorbell_troubleshooting_n);
            } else if (deviceType.contains("L26") || deviceType.contains(DeviceAddModel.MODEL_IPC_WL46)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 190);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 157);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.l26_light_loading);
            } else if (deviceType.contains("C26")) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 157);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 124);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.c26_light_loading);
            } else if (deviceType.contains("VTO")) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_vto);
            } else if (deviceType.contains(DeviceAddModel.TYPE_DH_DS21)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 240);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 160);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_ds21_n);
            } else if (deviceType.contains("DS") || deviceType.contains(DeviceAddModel.TYPE_BELL_RING)) {
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_ds11_n);
            } else if (deviceType.contains(DeviceAddModel.TYPE_WIRELESS_CAMERA)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_generalipc_wireless_n);
            } else if (deviceType.contains(DeviceAddModel.TYPE_WIRED_CAMERA)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_generalipc_wired_n);
            } else if (deviceType.contains(DeviceAddModel.TYPE_NVR)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_xvr);
            } else if (deviceType.contains(DeviceAddModel.TYPE_DVR_XVR)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_xvr);
            } else if (deviceType.contains(DeviceAddModel.TYPE_DOOR_DEVICES)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_vto);
            } else if (deviceType.contains(DeviceAddModel.TYPE_DOORBELL)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 160);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_2kdoorbell_troubleshooting_n);
            } else if (deviceType.contains(DeviceAddModel.TYPE_ALARM_HOST)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_alarmcp);
            } else if (deviceType.contains(DeviceAddModel.TYPE_IVSS)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_xvr);
            } else if (deviceType.contains(DeviceAddModel.TYPE_DOOR_ACCESS)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 350);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_access);
            } else if (deviceType.contains(DeviceAddModel.TYPE_ASC)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 350);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_asc);
            } else if (deviceType.contains("ALARMBOX")) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_alarmbox_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_ARC3000H)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_gateway_switch_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_ARC3800H)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_gateway2_switch_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_IPC_F26F) || deviceType.contains(DeviceAddModel.MODEL_IPC_F46FP)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_generalipc_wired_n);
            } else if (deviceType.contains(DeviceAddModel.TYPE_BALL)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_ball);
            } else if (deviceType.contains(DeviceAddModel.TYPE_VTH)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 375);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 285);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_power_supply_n_vth);
            } else if (deviceType.contains(DeviceAddModel.MODEL_IPC_E4AP)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_a42_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_H3A)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_a42_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_H2C)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_h2c_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_H3B)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_h3b_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_P3B)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_p3b_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_C3A)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_c3a_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_T3D)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_t3d_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_H3D)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_h3d_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_P3D)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_work_p3d_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_C2K)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 210);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 210);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_c2k_c4k_n);
            } else if (deviceType.contains(DeviceAddModel.MODEL_DH_P3AE_PV_4G) || deviceType.contains(DeviceAddModel.MODEL_DH_P5AE_PV_4G)) {
                coverLayout.setBackground(null);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 300);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 200);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_work_p2ae_p4ae_n);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(getActivity(), 114);
                layoutParams.height = DisplayUtil.dip2px(getActivity(), 160);
                lottieView.setLayoutParams(layoutParams);
                lottieView.setImageResource(DrawableRes2.devicemanager_adddevice_generalipc_n);
            }
        }
        // Tips are updated on every path, including when the picture came from the URL.
        updateTips(deviceType);
    }

    /**
     * Failure callback for ImageExtensionsKt.loadImage. It replaces whatever was showing with the
     * abnormal-picture placeholder and returns null for the Kotlin Unit callback.
     */
    private Unit showAbnormalImage() {
        lottieView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
        return null;
    }

    /**
     * Follows the same key order as showDeviceName, so each type gets the tips that match its
     * picture. Types with no branch keep the layout's default texts. Tips 3 and 4 are made visible
     * only by the DB and DS21 branches, and since the view is cached those changes persist.
     */
    private void updateTips(String deviceType) {
        if (deviceType.equals("DB") || deviceType.contains(DeviceAddModel.MODEL_DB6I)) {
            tipText1.setText(StringResourceIds.add_device_db_softap_tip1_new);
            tipText2.setText(StringResourceIds.add_device_db_softap_tip2_new);
            tipText3.setText(StringResourceIds.add_device_db_softap_tip3_new);
            tipText4.setText(StringResourceIds.add_device_db_softap_tip4_new);
            tipText3.setVisibility(View.VISIBLE);
            tipText4.setVisibility(View.VISIBLE);
        } else if (deviceType.contains("L26") || deviceType.contains(DeviceAddModel.MODEL_IPC_WL46)) {
            tipText2.setText(StringResourceIds.add_device_l26_softap_tip2);
        } else if (deviceType.contains("C26")) {
            tipText2.setText(StringResourceIds.add_device_l26_softap_tip2);
        } else if (deviceType.contains(DeviceAddModel.TYPE_DH_DS21)) {
            tipText1.setText(StringResourceIds.add_device_softap_auto_ds21_tip1);
            tipText2.setText(StringResourceIds.add_device_softap_auto_ds21_tip2);
            tipText3.setText(StringResourceIds.add_device_softap_auto_ds21_tip3);
            tipText3.setVisibility(View.VISIBLE);
            instructionText.setVisibility(View.GONE);
            instructionText.setText(StringResourceIds.green_light_not_light);
            instructionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            instructionText.getPaint().setAntiAlias(true); // 抗锯齿
            instructionText.setOnClickListener(this);
        } else if (deviceType.contains("DS") || deviceType.contains(DeviceAddModel.TYPE_BELL_RING)) {
            tipText1.setText(StringResourceIds.add_device_softap_auto_ds11_tip1);
            tipText2.setText(StringResourceIds.add_device_softap_auto_ds11_tip2_ex);
            instructionText.setVisibility(View.VISIBLE);
            instructionText.setText(StringResourceIds.green_light_not_light);
            instructionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            instructionText.getPaint().setAntiAlias(true); // 抗锯齿
            instructionText.setOnClickListener(this);
        } else if (deviceType.contains(DeviceAddModel.MODEL_ARC3000H)) {
            tipText1.setText(StringResourceIds.dev_alarmbox_tip1);
            tipText2.setText(StringResourceIds.dev_alarmbox_tip2);
        } else if (deviceType.contains(DeviceAddModel.MODEL_ARC3800H)) {
            tipText1.setText(StringResourceIds.add_device_softap_arc2_tip1);
            tipText2.setText(StringResourceIds.add_device_softap_arc2_tip2);
        }
    }

    /**
     * Shows the full-screen first-time network guide over this screen. It needs three conditions:
     * the device info is still marked as a first configuration, the stored preference is still
     * true, and the popup type is not OPTION4. If any one fails, it returns without creating
     * popupWindow.
     */
    private void showFirstConfigGuide() {
        boolean isFirstTimeShowNetworkConfigGuidePop = DssConfigPreferencesUtils.getInstance(mContext).getFirstTimeConfigNetwork();
        if (!DeviceAddModel.getDeviceInfo().isFirstConfigNet() || !isFirstTimeShowNetworkConfigGuidePop) {
            return;
        }
        PopWindowFactory.PopWindowType selectPopupType = BluetoothPopupSelector.selectPopupType(getActivity());
        if (selectPopupType == PopWindowFactory.PopWindowType.OPTION4) {
            return;
        }
        // Deferred 100 ms through rightImage's message queue, so the popup is built and shown
        // after onViewCreated has returned and the view hierarchy is attached.
        rightImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // -1 is MATCH_PARENT for both width and height, so the popup covers the whole
                // window as a dimming layer.
                popupWindow = new PopupWindow(-1, -1);
                View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.config_guide_pop, null);
                popupWindow.setContentView(contentView);
                View rootView = contentView.findViewById(ViewIds.pop_add_root_view);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
                // The top margin is 6 dp, plus the status bar height when the OSHelper device
                // check is true. At density 3 with a 72 px status bar, that is 18 + 72 = 90 px,
                // assuming dp2px uses the usual scaling.
                int margin6dp = UIUtils.dp2px(mContext, 6) + (OSHelper.isHUAWEIGRATL00() ? UIUtils.getStatusBarHeight(mContext) : 0);
                layoutParams.setMargins(0, margin6dp, UIUtils.dp2px(mContext, 6), 0);
                rootView.setLayoutParams(layoutParams);
                // 0 means no window animation when the guide shows or closes.
                popupWindow.setAnimationStyle(0);
                // Integer.MIN_VALUE is 0x80000000 read as an ARGB colour: black at alpha 128, a
                // half-transparent dim behind the guide.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));

                // Touches outside the content do not close the guide; it closes on a tap on its
                // root view, or through dismissPopWindow on a close event.
                popupWindow.setOutsideTouchable(false);

                final CheckBox checkBox = (CheckBox) rootView.findViewById(ViewIds.checkbox);

                // A tap anywhere on the guide's root closes it.
                contentView.findViewById(ViewIds.pop_add_root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Every dismissal, however triggered, clears the first-configuration flag on the
                // device info, so the guide appears at most once in this add flow. The stored
                // preference is cleared only when the checkbox is ticked, which also keeps the
                // guide away in later flows.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DeviceAddModel.getDeviceInfo().setFirstConfigNet(false);
                        if (checkBox.isChecked()) {
                            DssConfigPreferencesUtils.getInstance(mContext).setFirstTimeConfigNetwork(false);
                        }
                    }
                });
                // Placed at 0,0 with no gravity; with MATCH_PARENT size it fills the window.
                popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
            }
        }, 100);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, including when the cached view is returned again, so the
        // guide check and startCheck repeat each time; the null check keeps startCheck from
        // running if the presenter was never created.
        showFirstConfigGuide();
        if (mPresenter != null) {
            mPresenter.startCheck();
        }
    }
}
