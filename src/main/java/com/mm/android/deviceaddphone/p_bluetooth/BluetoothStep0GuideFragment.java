/*
 * Guides the user through the Bluetooth preconditions before device setup. It checks the Bluetooth
 * permissions and whether Bluetooth is on, and moves to step 1 as soon as both hold. refreshState
 * recomputes the permissionGranted and hideTip flags, can auto-navigate, and then updates the
 * views in the bottom dialog; it runs on first creation (which also asks for permissions), on
 * resume, after a permission result and when the next button is pressed. If the conditions are not
 * met, next opens a bottom sheet whose rows open the app settings or the Bluetooth enable screen.
 * On first network configuration, a one-time guide overlay can also be shown over the screen.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.adddevice.contract.SimplePresenter;
import app.adddevice.contract.SwitchView2;

import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.BluetoothStatePresenter;

import app.resources2.DrawableRes2;
import app.ui.res.StyleRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import devicepopup.BluetoothPopupSelector;
import devicepopup.PopupSelector;

public class BluetoothStep0GuideFragment<T extends SimplePresenter> extends BaseMvpFragment<T> implements SwitchView2, View.OnClickListener {

    public static Fragment newInstance() {
        return new BluetoothStep0GuideFragment();
    }

    /**
     * Recomputed from scratch by every refreshState call; it is never kept across calls.
     */
    private boolean permissionGranted = false;
    /**
     * True when Bluetooth is enabled; it hides the "enable Bluetooth" row in the bottom dialog.
     */
    private boolean hideTip = false;
    private View rootView;
    private TextView nextButton;
    private ImageView titleRightImage;
    private PopupWindow guidePopup;

    /**
     * A new dialog is built on each showBottomDialog, and the three view fields below always point
     * at the latest dialog's views.
     */
    private BottomSheetDialog bottomDialog;
    private TextView scanEnableTv;
    private TextView bluetoothEnableTv;
    private ImageView closeIv;

    @Override
    protected void initPresenter() {
        mPresenter = (T) new BluetoothStatePresenter<>((SwitchView2) this);
    }


    @Override
    protected void initView(final View view) {
        TextView mTitleTv = (TextView) view.findViewById(ViewIds.title_center);
        mTitleTv.setText(StringResourceIds.device_add_title);
        ImageView leftImage = (ImageView) view.findViewById(ViewIds.title_left_image);
        leftImage.setOnClickListener(this);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        titleRightImage = (ImageView) view.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setOnClickListener(this);
        titleRightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        nextButton = (TextView) view.findViewById(ViewIds.bluetooth_step0_next);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Called by the presenter with the Bluetooth state; this updates only the tip row and does not
     * re-check permissions or navigate.
     */
    @Override
    public void setSwitchState(boolean isChecked) {
        this.hideTip = isChecked;
        refreshViews();
    }

    @Override
    public void onClick(View view) {

        int i = view.getId();
        String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
        if (i == ViewIds.title_left_image) {

            // For add way 104, back closes the whole activity instead of returning to the edit
            // page.
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                getActivity().finish();

            } else {
                DeviceAddNavigator.returnToEdit(getFragmentManager());
            }

        } else if (i == ViewIds.bluetooth_step0_next) {
            // The state is re-read first so the decision below reflects any change since the last
            // resume, without asking for permissions again.
            refreshState(false);
            if (permissionGranted && hideTip) {
                if (DeviceAddModel.getDeviceInfo().isInit()) {
                    DeviceAddNavigator.showBluetoothStep1Power(this);
                }
            } else {
                showBottomDialog();
            }


        } else if (i == ViewIds.title_right_image) {
            PopupSelector.showPopup(getActivity());

        } else if (i == ViewIds.scan_enable_tv) {
            // The dialog's rows and close icon share this click listener, so their ids are handled
            // here too.
            openAppSettings();

        } else if (i == ViewIds.bluetooth_enable_tv) {
            openBluetoothSettings(true);

        } else if (i == ViewIds.close_iv) {
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }

        }
    }


    /**
     * The dialog views are null until showBottomDialog has run once, so each update is guarded.
     */
    private void refreshViews() {
        if (scanEnableTv != null) {
            // Once permission is granted, the authorize row is disabled and shows the "on" text
            // instead of the prompt.
            scanEnableTv.setEnabled(!permissionGranted);
            scanEnableTv.setText(permissionGranted ? StringResourceIds.device_add_author_on_tip : StringResourceIds.device_add_author_open_tip);
        }

        if (bluetoothEnableTv != null) {
            bluetoothEnableTv.setVisibility(hideTip ? View.GONE : View.VISIBLE);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation; it is detached from its old parent
        // and returned as is, so the init sequence below runs only once per fragment instance.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.bluetooth_step0_confirm_tip, container, false);

            initPresenter();
            initView(rootView);
            initData();
            // Only this first pass passes true, so the runtime permission request is made at most
            // once from here.
            refreshState(true);
        }

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1001, any denied permission stops the method without a refresh; other
        // codes, empty results or all-granted results fall through to refreshState.
        if (1001 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }

        }

        refreshState(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the settings screens lands here, so a permission or Bluetooth change
        // can trigger the automatic advance.
        refreshState(false);
    }

    private void refreshState(boolean request) {
        permissionGranted = false;
        hideTip = false;
        hideTip = BluetoothScanManager.isBluetoothEnabled();
        if (checkBluetoothPermission(request)) {
            permissionGranted = true;
        }

        // Advances automatically only when Bluetooth is on, permission is granted and the device
        // info is not marked as init.
        if (hideTip && permissionGranted && !DeviceAddModel.getDeviceInfo().isInit()) {
            DeviceAddNavigator.showBluetoothStep1Power(this);
        }

        refreshViews();
    }

    private boolean checkBluetoothPermission(boolean request) {

        // This local shadows the field; the field is set by refreshState from the return value.
        boolean permissionGranted = BluetoothScanManager.hasBluetoothPermissions(mContext);
        if (permissionGranted) {
            return true;
        }
        if (request) {
            // The request is sent only when the system would show a rationale for neither
            // permission; if either would, no request is made and the user must use the settings
            // row.
            boolean hasReqBluetooth = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.BLUETOOTH_CONNECT);
            boolean hasReqLocation = ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.BLUETOOTH_SCAN);
            if (!hasReqBluetooth && !hasReqLocation) {
                BluetoothScanManager.requestBluetoothPermissions(mActivity, mContext);
            }
        }
        // Returns false even when a request was just made; the outcome arrives later through
        // onRequestPermissionsResult.
        return false;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        showGuidePopup();
    }

    @Override
    protected void unInitView() {
        super.unInitView();
        // The presenter is destroyed and any open bottom sheet or guide overlay is dismissed so it
        // does not outlive the fragment's window.
        mPresenter.onDestroy();
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
    }

    private void showGuidePopup() {
        boolean firstConfig = DssConfigPreferencesUtils.getInstance(mContext).getFirstTimeConfigNetwork();

        // The guide is shown only if the device info and the stored preference both flag a first
        // network configuration, and the popup type is not OPTION4.
        if (DeviceAddModel.getDeviceInfo().isFirstConfigNet()
                && firstConfig
                && BluetoothPopupSelector.selectPopupType(getActivity()) != PopWindowFactory.PopWindowType.OPTION4) {
            // Posting through the title image with a 100 ms delay defers creating the window until
            // the view hierarchy is attached.
            titleRightImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    guidePopup = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.config_guide_pop, null);
                    guidePopup.setContentView(view);
                    View guidePopupView = view.findViewById(ViewIds.pop_add_root_view);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) guidePopupView.getLayoutParams();
                    int margin = UIUtils.dp2px(mContext, 6.0F);
                    // The panel is inset 6 dp from the top and right; when
                    // OSHelper.isHUAWEIGRATL00() is true, the status bar height is added to the
                    // top margin.
                    layoutParams.setMargins(0, OSHelper.isHUAWEIGRATL00() ? margin + UIUtils.getStatusBarHeight(mContext) : margin, UIUtils.dp2px(mContext, 6.0F), 0);
                    guidePopupView.setLayoutParams(layoutParams);
                    guidePopup.setAnimationStyle(0);
                    guidePopup.setBackgroundDrawable(new ColorDrawable(0x80000000));
                    guidePopup.setOutsideTouchable(false);

                    final CheckBox checkBox = (CheckBox) guidePopupView.findViewById(ViewIds.checkbox);
                    // Any tap on the panel closes the overlay, and outside touches are not used to
                    // dismiss it.
                    view.findViewById(ViewIds.pop_add_root_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guidePopup.dismiss();
                        }
                    });
                    guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Dismissal always clears the in-memory first-config flag, but the
                            // stored preference is cleared only if the checkbox was ticked, so an
                            // unticked dismissal lets the guide show again later.
                            DeviceAddModel.getDeviceInfo().setFirstConfigNet(false);
                            if (checkBox.isChecked()) {
                                DssConfigPreferencesUtils.getInstance(mContext).setFirstTimeConfigNetwork(false);
                            }
                        }
                    });

                    guidePopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
                }
            }, 100);

        }
    }


    /**
     * 底部弹窗展示
     */
    private void showBottomDialog() {
        bottomDialog = new BottomSheetDialog(mActivity, StyleRes.BottomSheetDialog);
        View dialogView = LayoutInflater.from(mActivity).inflate(LayoutIds.add_device_bluetooth_step0_dialog, null);
        scanEnableTv = (TextView) dialogView.findViewById(ViewIds.scan_enable_tv);
        bluetoothEnableTv = (TextView) dialogView.findViewById(ViewIds.bluetooth_enable_tv);
        closeIv = (ImageView) dialogView.findViewById(ViewIds.close_iv);
        // Runs before show so the new rows reflect the current permission and Bluetooth flags.
        refreshViews();
        scanEnableTv.setOnClickListener(this);
        bluetoothEnableTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        bottomDialog.setContentView(dialogView);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    private void openBluetoothSettings(boolean fail) {
        try {
            // First tries the system dialog that asks to turn Bluetooth on.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.d("ftc", "showBluetoothGuide fail: " + e.getMessage());
            // If that intent cannot be started and fail is true, the general Bluetooth settings
            // page is opened instead.
            if (fail) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI opens this app's details page, where the user can grant permissions by
        // hand.
        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
