/*
 * Shows an error page for the automatic Wi-Fi step of SoftAP device adding and lets the user
 * retry. initPresenter builds a SoftApInitPresenterImpl bound to this view, and initData starts
 * its steps. The presenter answers through the DeviceInfoView callbacks, which either fill the two
 * text fields or navigate to another page. The try-again button and a return from the system Wi-Fi
 * settings screen both call the presenter's next, so every retry path goes through the same
 * presenter logic.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adddevice.contract.DeviceInfoView;
import app.adddevice.contract.StepNextPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.SoftApInitPresenterImpl;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;

import devicepopup.BluetoothPopupSelector;

public class SoftAPStep2AutoWifiErrorFragment<T extends StepNextPresenter> extends SoftAPBaseFragment<T> implements DeviceInfoView, View.OnClickListener {

    /**
     * These fields are assigned in initView and written by showSerial and showMac without null
     * checks. Those callbacks must therefore arrive only after the view is built.
     */
    private TextView deviceTypeText;
    private TextView errorText;
    private TextView tryAgainButton;

    public static Fragment newInstance() {
        return new SoftAPStep2AutoWifiErrorFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoftApInitPresenterImpl<>(this, getActivity());
    }

    @Override
    protected void initData() {
        mPresenter.startSteps();
    }

    @Override
    protected void initView(View v) {
        View title = v.findViewById(ViewIds.deivce_soft_ap_step2_setwifi_title);
        TextView tv = (TextView) title.findViewById(ViewIds.title_center);
        tv.setText(StringResourceIds.device_add_title);
        ImageView back = (ImageView) title.findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);

        ImageView more = (ImageView) v.findViewById(ViewIds.title_right_image);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);
        more.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        TextView goWifiConfig = (TextView) v.findViewById(ViewIds.deivce_soft_ap_step2_setwifi_go_wifi_config);
        goWifiConfig.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView nextBtn = (TextView) v.findViewById(ViewIds.deivce_soft_ap_step2_setwifi_wifi_connected_next);
        goWifiConfig.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        deviceTypeText = (TextView) v.findViewById(ViewIds.softap_step2_device_type);
        errorText = (TextView) v.findViewById(ViewIds.softap_step2_error_txt);

        tryAgainButton = (TextView) v.findViewById(ViewIds.deivce_soft_ap_step2_try_again);
        tryAgainButton.setOnClickListener(this);
    }

    @Override
    public void showSerial(String serial) {
        deviceTypeText.setText(serial);
    }

    @Override
    public void showModel(String model) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void showMac(String mac) {
        errorText.setText(mac);
    }

    @Override
    public void showInfoLoading() {
        // The presenter's loading callbacks act as navigation signals here. Showing loading sends
        // the user back to the step-1 Wi-Fi page, and hiding it moves on to the step-3 edit-info
        // page.
        DeviceAddNavigator.showOrReturnSoftApStep1(getFragmentManager());
    }

    @Override
    public void hideInfoLoading() {
        DeviceAddNavigator.showSoftApStep3EditInfo(this);
    }

    @Override
    public void showNetDetail(DEVICE_NET_INFO_EX detail) {
        // The network detail from the SDK is handed unchanged to the init-password page.
        DeviceAddNavigator.showInitPwd(this, detail);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 99 is the request code used when onClick opens the system Wi-Fi settings. next runs
        // whatever resultCode is, so simply backing out of the settings screen also triggers a
        // retry.
        if (requestCode == 99) {
            LogHelper.d("blue", "wifi setting return", null);
            mPresenter.next();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // A second tap that comes too soon after the previous one is dropped before any branch
        // runs. One double tap therefore cannot start two presenter steps or two navigations.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == ViewIds.title_left_image) {
            // Back returns to step 1 of the SoftAP flow through the navigator, rather than popping
            // only this page.
            DeviceAddNavigator.returnToSoftApStep1(getFragmentManager());
        } else if (view.getId() == ViewIds.deivce_soft_ap_step2_setwifi_go_wifi_config) {
            // Opens the system Wi-Fi settings with request code 99, the code that onActivityResult
            // checks for.
            goToActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 99);
        } else if (view.getId() == ViewIds.deivce_soft_ap_step2_setwifi_wifi_connected_next) {
            // no action for this button
        } else if (view.getId() == ViewIds.title_right_image) {
            // The right title image opens the shared popup menu for the current activity.
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (view.getId() == ViewIds.deivce_soft_ap_step2_try_again) {
            mPresenter.next();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step2_setwifi_phone, container, false);
    }
}
