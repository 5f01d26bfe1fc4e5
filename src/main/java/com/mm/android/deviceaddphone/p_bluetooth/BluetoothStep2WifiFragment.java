/*
 * Shows the "connect the phone to Wi-Fi" tip page of the Bluetooth add flow. The user advances to
 * the Wi-Fi password step either with the Next button or when WifiPermissionPresenter reports
 * through SwitchStateView. setEnabledState(true) navigates to step 3, and showSwitchLoading opens
 * the Bluetooth error page. The presenter gets the context attached in initPresenter, detached in
 * initData and is destroyed in onDestroyView. Back unwinds to the earliest step whose condition no
 * longer holds.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.adddevice.contract.ContextPresenter2;
import app.adddevice.contract.SwitchStateView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.WifiPermissionPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import devicepopup.PopupSelector;

/**
 * 连接手机WiFi
 */
public class BluetoothStep2WifiFragment<T extends ContextPresenter2> extends BaseMvpFragment<T>
        implements SwitchStateView, View.OnClickListener {

    private ImageView titleRightImage;

    public static Fragment newInstance() {
        return new BluetoothStep2WifiFragment<>();
    }

    /**
     * Posted to the UI thread because fragment navigation must run there and the presenter
     * callback is not bound to it. A false value does nothing.
     */
    @Override
    public void setEnabledState(boolean isEnabled) {
        if (isEnabled) {
            mActivity.runOnUiThread(() -> navigateToStep3());
        }
    }

    private void navigateToStep3() {
        DeviceAddNavigator.showBluetoothStep3Wifi(this);
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast to T; the context is attached right after construction because the
        // presenter is built from the view alone.
        mPresenter = (T) new WifiPermissionPresenter<>(this);
        mPresenter.attachContext(mContext);
    }

    @Override
    protected void initData() {
        mPresenter.detachContext();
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

        View mNextBt = rootView.findViewById(ViewIds.bluetooth_step2_next);
        mNextBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Conditions are tested in flow order. Adapter off pops to step 0, and device not
        // connected pops to step 1. With both satisfied, addWay 104 finishes the activity and
        // anything else returns to edit.
        if (id == ViewIds.title_left_image) {
            boolean isBluetoothEnabled = BluetoothScanManager.isBluetoothEnabled();
            boolean isBluetoothConnected = DeviceAddModel.getDeviceInfo().isBluetoothConnected();
            if (!isBluetoothEnabled) {
                DeviceAddNavigator.returnToBluetoothStep0(getFragmentManager());
            } else if (!isBluetoothConnected) {
                DeviceAddNavigator.returnToBluetoothStep1(getFragmentManager());
            } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                getActivity().finish();
            } else {
                DeviceAddNavigator.returnToEdit(getFragmentManager());
            }
        } else if (id == ViewIds.bluetooth_step2_next) {
            // Next skips the presenter check and goes straight to the password step.
            DeviceAddNavigator.showBluetoothStep3Wifi(this);
        } else if (id == ViewIds.title_right_image) {
            PopupSelector.showPopup(getActivity());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bluetooth_step2_wifi_tip, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // Its receiver is gone now; without the presenter, onDestroy does not unregister it again.
        mPresenter = null;
    }

    @Override
    public void showSwitchLoading() {
        // A fragment no longer attached has no fragment manager, so the error page is shown only
        // while attached.
        if (this.getFragmentManager() != null) {
            DeviceAddNavigator.showBluetoothError(getFragmentManager());
        }
    }
}
