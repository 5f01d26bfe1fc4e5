/*
 * Shows the automatic Wi-Fi connection page of SoftAP device adding while a SoftApConnectPresenter
 * works in the background. On start the presenter loads the network config, unbinds a service from
 * the activity and saves the config. onDestroy binds that service again, so the unbind lasts
 * exactly as long as this fragment lives. Through NetInfoView2 the presenter puts the address into
 * the device-type text. Its loading and result callbacks navigate to the error page, the edit-info
 * page, the init-password page or back to step 1.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adddevice.contract.NetInfoView2;
import app.adddevice.contract.NetworkConfigPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.SoftApConnectPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import devicepopup.BluetoothPopupSelector;

public class SoftAPStep2AutoWifiFragment<T extends NetworkConfigPresenter> extends BaseMvpFragment<T> implements NetInfoView2, View.OnClickListener {

    private TextView deviceTypeText;
    private TextView tipsText;

    public static Fragment newInstance() {
        return new SoftAPStep2AutoWifiFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoftApConnectPresenter<>(this, getActivity());
    }

    @Override
    protected void initData() {
        // The presenter is driven in the order load, unbind, save. onDestroy undoes only the
        // unbind.
        mPresenter.loadNetworkConfig();
        mPresenter.unbindService(getActivity());
        mPresenter.saveNetworkConfig();
    }

    @Override
    protected void initView(View v) {
        View title = v.findViewById(ViewIds.deivce_soft_ap_step2_autowifi_title);
        TextView tv = (TextView) title.findViewById(ViewIds.title_center);
        tv.setText(StringResourceIds.device_add_title);
        ImageView back = (ImageView) title.findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);
        ImageView more = (ImageView) v.findViewById(ViewIds.title_right_image);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);
        more.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        deviceTypeText = (TextView) v.findViewById(ViewIds.softap_step2_device_type);
        tipsText = (TextView) v.findViewById(ViewIds.ex_tips);
    }

    @Override
    public void showIpAddress(String address) {
        // The null check covers a callback that arrives before initView has set the field.
        if (deviceTypeText != null) {
            deviceTypeText.setText(address);
        }
    }

    @Override
    public void showPort(int port) {
        if (tipsText != null) {
            tipsText.setVisibility(port);
        }
    }

    @Override
    public void showNetInfo(DEVICE_NET_INFO_EX deviceNet) {
        DeviceAddNavigator.showInitPwd(this, deviceNet);
    }

    @Override
    public boolean isNetInfoValid() {
        // Returns isVisible directly. It is true only while the fragment is added, not hidden and
        // its view is attached and visible, so a detached or hidden page reports the info as not
        // valid.
        if (isVisible()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Showing network loading opens the automatic Wi-Fi error page. Hiding it moves on to the
     * step-3 edit-info page.
     */
    @Override
    public void showNetLoading() {
        DeviceAddNavigator.showSoftApStep2AutoWifiError(this);
    }

    @Override
    public void hideNetLoading() {
        DeviceAddNavigator.showSoftApStep3EditInfo(this);
    }

    @Override
    public void showNetInfoEmpty() {
        DeviceAddNavigator.showOrReturnSoftApStep1(getFragmentManager());
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (i == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step2_autowifi_phone, container, false);
    }

    @Override
    public void onDestroy() {
        // The helper is released before the service is rebound. The presenter and the activity are
        // both checked because either may be null by the time onDestroy runs, and the rebind is
        // skipped in that case.
        DeviceAddHelper.release();
        if (mPresenter != null && getActivity() != null) {
            mPresenter.bindService(getActivity());
        }
        super.onDestroy();
    }
}
