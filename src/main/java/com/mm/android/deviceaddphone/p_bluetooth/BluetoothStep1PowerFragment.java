/*
 * Drives the Bluetooth flow's device power-on page and decides when the user can move on. The
 * device picture comes from showName, the NameView callback, which uses a cloud image URL or else
 * a drawable picked by model name. On every resume, and after a permission result,
 * updateBluetoothStep runs. If the device already reports a Bluetooth connection, it forwards to
 * the Wi-Fi step or to the GPS prompt. Otherwise it starts the presenter task and cancels it once
 * Bluetooth permissions, fine location and GPS are all available. The Next button needs Bluetooth
 * permissions and a non-empty serial number. The DeviceMatchPresenter is created in initPresenter
 * and destroyed in onDestroyView.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.dialog.CommonVerticalDialog;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.ralrevel.extensions.ImageExtensionsKt;

import app.adddevice.contract.CancelablePresenter;
import app.adddevice.contract.NameView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.DeviceMatchPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import devicepopup.PopupSelector;
import kotlin.Unit;

/**
 * 设备上电页，之后还有设备连接手机蓝牙流程
 */
public class BluetoothStep1PowerFragment<T extends CancelablePresenter> extends BaseMvpFragment<T>
        implements NameView, View.OnClickListener {

    private ImageView titleRightImage;
    private ImageView deviceImageView;
    private LottieAnimationView lottieView;

    /**
     * Returns true only when BluetoothScanManager reports the permissions as held; otherwise
     * returns false, and prompts only if showGuide is set. When Android says no rationale is
     * needed for either BLUETOOTH_CONNECT or BLUETOOTH_SCAN, a dialog is shown whose positive
     * button requests the permissions. That is the case before the first request or after the user
     * chose not to be asked again. Otherwise the shared Bluetooth guide is shown.
     */
    private boolean ensureBluetoothReady(boolean showGuide) {
        if (BluetoothScanManager.hasBluetoothPermissions(mContext)) {
            return true;
        }
        if (showGuide) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity, Manifest.permission.BLUETOOTH_CONNECT)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity, Manifest.permission.BLUETOOTH_SCAN)) {
                new CommonVerticalDialog.Builder(mContext)
                        .showTitle(true)
                        .setMessageTitle(StringResourceIds.device_add_bluetooth_title)
                        .setMessage(StringResourceIds.device_add_bluetooth_guide_tip)
                        .setPositiveButton(StringResourceIds.device_add_author_bluetooth_open, new CommonVerticalDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonVerticalDialog dialog, int which) {
                                BluetoothScanManager.requestBluetoothPermissions(mActivity, mContext);
                            }
                        })
                        .setNegativeButton(StringResourceIds.common_cancel, new CommonVerticalDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonVerticalDialog dialog, int which) {
                            }
                        })
                        .show();
            } else {
                PermissionExtKt.showBluetoothGuide(mActivity, (granted) -> onBluetoothGuideResult(granted));
            }
        }
        return false;
    }

    /**
     * Checks only the GPS provider in secure settings, so a phone with network location on but GPS
     * off counts as disabled.
     */
    private boolean isGpsEnabled() {
        if (Settings.Secure.isLocationProviderEnabled(mActivity.getContentResolver(), LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * Shared by onResume and onRequestPermissionsResult. For an already connected device, the next
     * screen is chosen by fine-location permission plus GPS. For a device that is not connected,
     * it controls whether the presenter task keeps running.
     */
    private void updateBluetoothStep(boolean showGuide) {
        if (DeviceAddModel.getDeviceInfo().isBluetoothConnected()) {
            if (PermissionExtKt.checkSinglePermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    && isGpsEnabled()) {
                DeviceAddNavigator.showBluetoothStep2Wifi(this);
            } else {
                //提示开启安卓手机位置权限
                DeviceAddNavigator.showBluetoothGps(this);
            }
        } else {
            ((CancelablePresenter) mPresenter).startTask();
            // The task is always started first and cancelled straight away when Bluetooth
            // permission, fine location and GPS are all present. It therefore keeps running only
            // while one of them is missing.
            if (ensureBluetoothReady(showGuide)) {
                if (PermissionExtKt.checkSinglePermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                        && isGpsEnabled()) {
                    ((CancelablePresenter) mPresenter).cancelTask();
                }
            }
        }
    }

    /**
     * Callback for the Bluetooth guide; the result is not acted on, and null is returned as the
     * Kotlin Unit value.
     */
    private static Unit onBluetoothGuideResult(Boolean granted) {
        return null;
    }

    /**
     * Fallback for loadImageWithFallback in showName; shows the generic abnormal picture and
     * returns null as Unit.
     */
    private Unit showDefaultImage() {
        lottieView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
        return null;
    }

    public static Fragment newInstance() {
        return new BluetoothStep1PowerFragment<>();
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast: T must be satisfied by DeviceMatchPresenter, since the rest of the class
        // treats mPresenter as a CancelablePresenter.
        mPresenter = (T) new DeviceMatchPresenter<>(this, mContext);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView) {
        TextView centerTV = (TextView) rootView.findViewById(ViewIds.title_center);
        centerTV.setText(StringResourceIds.device_add_title);
        ImageView leftIV = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        leftIV.setOnClickListener(this);
        leftIV.setBackgroundResource(DrawableRes2.title_btn_back);
        titleRightImage = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setOnClickListener(this);
        titleRightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        View mNextBt = rootView.findViewById(ViewIds.bluetooth_step1_next);
        mNextBt.setOnClickListener(this);

        deviceImageView = rootView.findViewById(ViewIds.bluetooth_step1_iv);
        lottieView = rootView.findViewById(ViewIds.bluetooth_lottie_view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back goes to step 0 when the Bluetooth adapter is off. With the adapter on, it finishes
        // the activity when addWay is 104, and otherwise returns to the edit screen.
        if (id == ViewIds.title_left_image) {
            if (!BluetoothScanManager.isBluetoothEnabled()) {
                DeviceAddNavigator.returnToBluetoothStep0(getFragmentManager());
            } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                getActivity().finish();
            } else {
                DeviceAddNavigator.returnToEdit(getFragmentManager());
            }
        } else if (id == ViewIds.bluetooth_step1_next) {

            // Missing Bluetooth permission stops here after showing the guide, so the serial and
            // location checks run only with permission held.
            if (!ensureBluetoothReady(true)) {
                return;
            }
            // An empty serial number goes to the Bluetooth error page before any location check,
            // so the Wi-Fi step is never reached without a serial.
            if (StringUtils.isNullOrEmpty(DeviceAddModel.getDeviceInfo().getSn())) {
                LogUtil.d("ftc", "sn is empty");
                DeviceAddNavigator.showBluetoothError(getFragmentManager());
            } else {
                if (PermissionExtKt.checkSinglePermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                        && isGpsEnabled()) {
                    DeviceAddNavigator.showBluetoothStep2Wifi(this);
                } else {
                    //提示开启安卓手机位置权限
                    DeviceAddNavigator.showBluetoothGps(this);
                }

            }
        } else if (id == ViewIds.title_right_image) {
            PopupSelector.showPopup(getActivity());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bluetooth_step1_power_tip, container, false);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released after the base class tears down the view, so any running task
        // is dropped with the page.
        super.onDestroyView();
        ((CancelablePresenter) mPresenter).onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is inspected. Any denied entry returns without updating. An empty
        // results array skips the loop and falls through to the update, as do all other request
        // codes.
        if (1001 == requestCode) {
            int index = 0;
            while (index < grantResults.length) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    return;
                }
                index++;
            }
        }
        updateBluetoothStep(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated without the guide, so coming back to this page moves it forward silently
        // without reopening the permission dialog.
        updateBluetoothStep(false);
    }

    @Override
    public void showName(String deviceName) {
        // Guards against a callback arriving after the fragment is detached, since the image
        // loaders below need the activity.
        if (getActivity() == null) {
            return;
        }
        String url = DeviceExtensionKt.getDeviceImageUrlByType(DeviceAddModel.getDeviceInfo().getDeviceModelImageJson(),
                DeviceModelImageType.deviceManagerWork);
        // With a cloud image URL, a loading animation is set first, then the URL is handed to both
        // loaders. The second loader loads at 70 dp square and falls back to showDefaultImage on
        // failure.
        if (!TextUtils.isEmpty(url)) {
            lottieView.setAnimation("device_add_cover_loading.json");
            ImageLoaderExtKt.loadDeviceImage(getActivity(), lottieView, url);
            ImageExtensionsKt.loadImageWithFallback(mContext, lottieView, url, UIUtils.dip2px(mContext, 70.0F), UIUtils.dip2px(mContext, 70.0F), () -> showDefaultImage());
        } else if (!TextUtils.isEmpty(deviceName)) {
            // Checks are substring matches in order, so the first model found in the name wins.
            // E4AP reuses the H3A picture, and any other non-empty name gets the H3B picture. If
            // both the URL and the name are empty, the view is left unchanged.
            if (deviceName.contains(DeviceAddModel.MODEL_DH_H3B)) {
                lottieView.setImageResource(DrawableRes2.devicemanager_work_h3b_n);
            } else if (deviceName.contains(DeviceAddModel.MODEL_DH_C3A)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_c3a_n);
            }else if (deviceName.contains(DeviceAddModel.MODEL_DH_P3B)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_p3b_n);
            }else if (deviceName.contains(DeviceAddModel.MODEL_DH_T3D)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_t3d_n);
            }else if (deviceName.contains(DeviceAddModel.MODEL_DH_H3A)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_h3a_n);
            }else if (deviceName.contains(DeviceAddModel.MODEL_IPC_E4AP)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_h3a_n);
            }else if (deviceName.contains(DeviceAddModel.MODEL_DH_H3D)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_h3d_n);
            } else if (deviceName.contains(DeviceAddModel.MODEL_DH_P3D)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_p3d_n);
            }else if (deviceName.contains(DeviceAddModel.MODEL_DH_C2K)){
                lottieView.setImageResource(DrawableRes2.devicemanager_work_c2k_c4k_n);
            } else {
                lottieView.setImageResource(DrawableRes2.devicemanager_work_h3b_n);
            }
        }
    }
}
