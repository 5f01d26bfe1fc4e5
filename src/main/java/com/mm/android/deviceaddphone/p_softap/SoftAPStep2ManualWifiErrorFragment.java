/*
 * Shows the error page for the manual Wi-Fi step of SoftAP device adding and offers ways to retry.
 * initPresenter creates a SoftApInitPresenter bound to this view, and initData starts it with
 * startFlow. The presenter reports back through the DeviceAddressView callbacks, which either fill
 * the text fields or navigate to another page. A tap on try-again and a return from the system
 * Wi-Fi settings screen both lead to the presenter's next, while back returns to step 1 of the
 * SoftAP flow.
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

import app.adddevice.contract.DeviceAddressView;
import app.adddevice.contract.FlowPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.SoftApInitPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;

import devicepopup.BluetoothPopupSelector;

public class SoftAPStep2ManualWifiErrorFragment<T extends FlowPresenter> extends SoftAPBaseFragment<T> implements DeviceAddressView, View.OnClickListener {
    /**
     * These fields are assigned in initView and used by presenter callbacks without null checks.
     * Those callbacks must therefore arrive after the view is built.
     */
    private TextView deviceTypeText;
    private TextView errorText;
    private TextView secondErrorText;

    public static Fragment newInstance() {
        return new SoftAPStep2ManualWifiErrorFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoftApInitPresenter<>(this, getActivity());
    }

    @Override
    protected void initData() {
        mPresenter.startFlow();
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
        goWifiConfig.setOnClickListener(this);
        deviceTypeText = (TextView) v.findViewById(ViewIds.softap_step2_device_type);
        errorText = (TextView) v.findViewById(ViewIds.softap_step2_error_txt);
        secondErrorText = (TextView) v.findViewById(ViewIds.softap_step2_error_txt2);

        // Try-again is only given the click listener and no field keeps it, because only its click
        // is needed.
        v.findViewById(ViewIds.deivce_soft_ap_step2_try_again).setOnClickListener(this);
    }

    @Override
    public void showAddressUser(String user) {
        deviceTypeText.setText(user);
    }

    @Override
    public void showAddressMac(String mac) {
        errorText.setText(mac);
    }

    /**
     * These callbacks act as navigation signals rather than display changes. Hiding the address
     * loading returns to the step-1 Wi-Fi page, and an address error moves forward to the step-3
     * edit-info page.
     */
    @Override
    public void hideAddressLoading() {
        DeviceAddNavigator.showOrReturnSoftApStep1(getFragmentManager());
    }

    @Override
    public void showAddressError() {
        DeviceAddNavigator.showSoftApStep3EditInfo(this);
    }

    @Override
    public void showAddressNetInfo(DEVICE_NET_INFO_EX netinfo) {
        // The SDK network info is passed unchanged to the init-password page.
        DeviceAddNavigator.showInitPwd(this, netinfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 99 is the request code used for the Wi-Fi settings screen in onClick. next runs on any
        // result code, so leaving the settings screen without changes still retries.
        if (requestCode == 99) {
            LogHelper.d("blue", "wifi setting return", null);
            mPresenter.next();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Repeat taps that come too fast are dropped before any branch runs. One double tap
        // therefore cannot call next twice or stack two navigations.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == ViewIds.title_left_image) {
            // Back returns to step 1 of the SoftAP flow through the navigator instead of popping
            // only this page.
            DeviceAddNavigator.returnToSoftApStep1(getFragmentManager());
        } else if (view.getId() == ViewIds.deivce_soft_ap_step2_setwifi_go_wifi_config) {
            goToActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 99);
        } else if (view.getId() == ViewIds.deivce_soft_ap_step2_try_again) {
            mPresenter.next();
        } else if (view.getId() == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step2_manual_wifi_error_phone, container, false);
    }
}
