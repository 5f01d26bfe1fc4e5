/*
 * Shows the manual Wi-Fi step of SoftAP device adding: the user joins a network in the system
 * settings and the presenter then checks the result. initData asks the SoftApManualWifiPresenter
 * to load the previous page and then start paging. Its DeviceLoginView callbacks either write the
 * address and user into two text fields or navigate to the error page, the edit-info page, the
 * init-password page or back to step 1. Returning from the Wi-Fi settings screen calls the
 * presenter's next, and onDestroy releases DeviceAddHelper.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adddevice.contract.DeviceLoginView;
import app.adddevice.contract.PagingPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.SoftapInitPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;

import devicepopup.BluetoothPopupSelector;

public class SoftAPStep2ManualWifiFragment<T extends PagingPresenter> extends BaseMvpFragment<T> implements DeviceLoginView, View.OnClickListener {
    /**
     * These fields are set in initView and written by presenter callbacks without null checks.
     * Those callbacks depend on the view already existing.
     */
    private TextView deviceTypeText;
    private TextView errorText;
    private TextView tipsText;

    public static Fragment newInstance() {
        return new SoftAPStep2ManualWifiFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoftapInitPresenter<>(this, getActivity());
    }

    @Override
    protected void initData() {
        // loadPreviousPage is always called before startPaging, each time the view is set up.
        mPresenter.loadPreviousPage();
        mPresenter.startPaging();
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
        goWifiConfig.setOnClickListener(this);
        deviceTypeText = (TextView) v.findViewById(ViewIds.softap_step2_device_type);
        errorText = (TextView) v.findViewById(ViewIds.softap_step2_error_txt);
        tipsText = (TextView) v.findViewById(ViewIds.ex_tips);
    }

    @Override
    public void showLoginAddress(String user) {
        deviceTypeText.setText(user);
    }

    @Override
    public void showLoginUser(String user) {
        errorText.setText(user);
    }

    @Override
    public void hideLoginLoading() {
        DeviceAddNavigator.showOrReturnSoftApStep1(getFragmentManager());
    }

    /**
     * Showing the login loading opens the manual Wi-Fi error page. Hiding it returns to the step-1
     * Wi-Fi page, and a login error moves to the step-3 edit-info page.
     */
    @Override
    public void showLoginLoading() {
        DeviceAddNavigator.showSoftApStep2ManualWifiError(this);
    }


    @Override
    public void showLoginError() {
        DeviceAddNavigator.showSoftApStep3EditInfo(this);
    }

    @Override
    public void showLoginPort(int port) {
        tipsText.setVisibility(port);
    }

    @Override
    public void showLoginNetInfo(DEVICE_NET_INFO_EX netinfo) {
        // The SDK network info is handed unchanged to the init-password page.
        DeviceAddNavigator.showInitPwd(this, netinfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 99 matches the request code used for the settings screen in onClick. next runs whatever
        // the result code is, so any return from the settings screen moves the presenter on.
        if (requestCode == 99) {
            LogHelper.d("blue", "wifi setting return", null);
            mPresenter.next();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The id is read before the double-click check. A tap that the check drops changes nothing
        // else.
        int resId = view.getId();
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (resId == ViewIds.title_left_image) {
            // Back returns to step 1 of the SoftAP flow through the navigator rather than popping
            // just this page.
            DeviceAddNavigator.returnToSoftApStep1(getFragmentManager());
        } else if (resId == ViewIds.deivce_soft_ap_step2_setwifi_go_wifi_config) {
            // Opens the system Wi-Fi settings. The return arrives in onActivityResult with code
            // 99.
            goToActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 99);
        } else if (resId == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step2_manual_wifi_phone, container, false);
    }

    @Override
    public void onDestroy() {
        // Releases the shared helper each time this page is destroyed. Unlike the automatic Wi-Fi
        // page, this page rebinds no service.
        DeviceAddHelper.release();
        super.onDestroy();
    }
}
