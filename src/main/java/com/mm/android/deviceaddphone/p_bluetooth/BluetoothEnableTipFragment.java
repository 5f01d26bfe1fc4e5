/*
 * Gate screen for adding a Bluetooth device: it checks that the Bluetooth permissions are granted
 * and the adapter is on, and moves to the device detail step once both hold. refreshState
 * recomputes the flags permissionGranted and bluetoothEnabled on start, on every resume and after
 * a permission result. It navigates forward when both flags are true and the page is resumed, and
 * then updates the tip views. Pressing next while something is missing opens a bottom sheet whose
 * two texts lead to app settings and to the Bluetooth enable prompt. The presenter can also push
 * the adapter state through setSwitchState.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.adddevice.contract.SimplePresenter;
import app.adddevice.contract.SwitchView2;

import app.deviceadd.presenter.BluetoothStatePresenter;

import app.resources2.DrawableRes2;
import app.ui.res.StyleRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

public class BluetoothEnableTipFragment<T extends SimplePresenter> extends BaseMvpFragment<T> implements SwitchView2, View.OnClickListener {
    private TextView nextButton;
    private ImageView moreImage;
    private TextView scanEnableText;
    private TextView bluetoothEnableText;
    private ImageView closeImage;
    /**
     * Rebuilt on each showTipDialog call. The tip text fields stay null until the sheet first
     * opens, which is why refreshTipViews checks them.
     */
    private BottomSheetDialog tipDialog;

    private boolean permissionGranted = false;
    private boolean bluetoothEnabled = false;

    /**
     * Asks the system to turn Bluetooth on. If that intent cannot start, the code falls back to
     * the Bluetooth settings screen only for a user tap; otherwise it just logs the failure.
     */
    private void showBluetoothGuide(boolean fromUserClick) {
        try {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.d("ftc", "showBluetoothGuide fail: " + e.getMessage());
            if (fromUserClick) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the system details page for this app, addressed by a package: URI built from the app's
     * package name.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void refreshTipViews() {
        if (scanEnableText != null) {
            // The permission text is tappable only while permission is missing; once granted it
            // shows the "on" text and is disabled. The Bluetooth text is hidden while the adapter
            // is on.
            scanEnableText.setEnabled(!permissionGranted);
            scanEnableText.setText(permissionGranted ? StringResourceIds.device_add_author_on_tip : StringResourceIds.device_add_author_open_tip);
        }
        if (bluetoothEnableText != null) {
            bluetoothEnableText.setVisibility(bluetoothEnabled ? View.GONE : View.VISIBLE);
        }
    }

    private boolean checkPermissions(boolean showGuide) {
        if (BluetoothScanManager.hasBluetoothPermissions(mContext)) {
            return true;
        }
        // The runtime request is made only when a guide is wanted and no rationale is due for
        // either BLUETOOTH_CONNECT or BLUETOOTH_SCAN. In every other case the method just returns
        // false.
        if (showGuide && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.BLUETOOTH_CONNECT)
                && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.BLUETOOTH_SCAN)) {
            BluetoothScanManager.requestBluetoothPermissions(mActivity, mContext);
        }
        return false;
    }

    private void refreshState(boolean showGuide) {
        // Initialize bluetooth status
        permissionGranted = false;
        bluetoothEnabled = false;

        // Both flags are cleared and read again on every refresh, so a permission revoked or an
        // adapter switched off since the last check is picked up.
        bluetoothEnabled = BluetoothScanManager.isBluetoothEnabled();

        if(checkPermissions(showGuide)){
            permissionGranted = true;
        }
        // With both conditions met the fragment moves on, but only once it is resumed: the check
        // from initData runs before the first onResume, whose own refresh moves on, so the page
        // moves on once. Because this runs on every resume, coming back from settings with
        // everything enabled advances automatically.
        if (bluetoothEnabled && permissionGranted && isResumed()) {
            DeviceAddNavigator.showDeviceDetail(this);
        }
        refreshTipViews();
    }

    public static Fragment newInstance() {
        return new BluetoothEnableTipFragment();
    }

    @Override
    protected void initData() {
        // Only this first check may trigger the permission request; all later refreshes pass
        // false.
        refreshState(true);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new BluetoothStatePresenter(this);
    }

    @Override
    protected void initView(View view) {
        ((TextView)view.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        ImageView leftImage = (ImageView) view.findViewById(ViewIds.title_left_image);
        leftImage.setOnClickListener(this);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        moreImage = (ImageView) view.findViewById(ViewIds.title_right_image);
        // The more button gets a listener and an icon but stays hidden.
        moreImage.setVisibility(View.GONE);
        moreImage.setOnClickListener(this);
        moreImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        nextButton = (TextView) view.findViewById(ViewIds.bluetooth_step0_next);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void setSwitchState(boolean enabled) {
        // Update the tip views according to the bluetooth state
        bluetoothEnabled = enabled;
        refreshTipViews();
    }

    @Override
    public void onClick(View v) {
        com.mm.android.deviceaddbase.model.DeviceAddModel.getDeviceInfo().getSsidName();
        if (v.getId() == ViewIds.title_left_image) {
            // The back arrow goes to Bluetooth step 3 through the navigator instead of closing the
            // activity.
            DeviceAddNavigator.showOrReturnBluetoothStep3(getFragmentManager());
        } else if (v.getId() == ViewIds.bluetooth_step0_next) {
            refreshState(false); // 先刷新状态
            // The adapter state is read from BluetoothScanManager here, not from the
            // bluetoothEnabled flag.
            if (!permissionGranted || !BluetoothScanManager.isBluetoothEnabled()) {
                // 权限未开启或蓝牙未开启时才显示弹窗
                showTipDialog();
            } else if (!bluetoothEnabled) {
                // 权限和蓝牙都已开启，直接去下一步
                DeviceAddNavigator.showDeviceDetail(this);
            }
        } else if (v.getId() == ViewIds.scan_enable_tv) {
            openAppSettings();
        } else if (v.getId() == ViewIds.bluetooth_enable_tv) {
            showBluetoothGuide(true);
        } else if (v.getId() == ViewIds.close_iv) {
            // The close icon dismisses the sheet only when one is showing.
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bluetooth_step0_confirm_tip, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 1001, any denied entry ends handling without a refresh. Any other request
        // code, or all entries granted, falls through to refreshState(false). For example, results
        // [GRANTED, DENIED] return early.
        if (1001 == requestCode) {
            // check all allowed
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
        }
        // 权限发生变化后刷新状态
        refreshState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState(false); // 每次回到页面都刷新状态
    }

    @Override
    protected void unInitView() {
        super.unInitView();
        // Teardown also ends the presenter and closes any sheet still showing.
        mPresenter.onDestroy();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    private void showTipDialog() {
        tipDialog = new BottomSheetDialog(mActivity, StyleRes.BottomSheetDialog);
        View dialogView = LayoutInflater.from(mActivity).inflate(LayoutIds.add_device_bluetooth_step0_dialog, null);

        // The fields now point at this sheet's views, so later setSwitchState or refreshState
        // calls update the sheet on screen.
        scanEnableText = dialogView.findViewById(ViewIds.scan_enable_tv);
        bluetoothEnableText = dialogView.findViewById(ViewIds.bluetooth_enable_tv);
        closeImage = dialogView.findViewById(ViewIds.close_iv);
        // 初始化状态
        refreshTipViews();

        // 设置点击事件
        scanEnableText.setOnClickListener(this);
        bluetoothEnableText.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        tipDialog.setContentView(dialogView);
        // Touching outside also dismisses the sheet, in addition to the close icon.
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }
}
