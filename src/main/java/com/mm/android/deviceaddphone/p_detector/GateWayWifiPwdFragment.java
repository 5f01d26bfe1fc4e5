/*
 * Asks for the password of the network picked on the list screen and passes the network and
 * password on to the connect step. The WifiInfo arrives in the arguments, and initData shows its
 * SSID in a name field that is then disabled. Nothing in this class calls the presenter; the
 * screen's logic is the password check and the navigator call under the next button.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.adddevice.contract.WifiConnectView;

import app.deviceadd.presenter.ContextOnlyPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

public class GateWayWifiPwdFragment<T> extends BaseMvpFragment<T> implements
        WifiConnectView, View.OnClickListener {

    private View rootView;
    private ClearPasswordEditText wifiNameEdit;
    private ClearPasswordEditText wifiPwdEdit;
    private WifiInfo wifiInfo;

    /**
     * The chosen network is stored under wifiInfo; initData reads it back with the same key.
     */
    public static Fragment newInstance(WifiInfo wifiInfo){
        Bundle bundle = new Bundle();
        bundle.putSerializable("wifiInfo", wifiInfo);
        GateWayWifiPwdFragment fragment = new GateWayWifiPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        TextView title = rootView.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.device_wifi_network);
        ImageView left = rootView.findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setOnClickListener(this);
        ImageView right = rootView.findViewById(ViewIds.title_right_image);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);
        right.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        rootView.findViewById(ViewIds.tv_next).setOnClickListener(this);
        wifiNameEdit = rootView.findViewById(ViewIds.wifi_name_et);
        wifiPwdEdit = rootView.findViewById(ViewIds.wifi_pwd_et);
        wifiPwdEdit.setNeedEye(true);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // If there are no arguments or no wifiInfo, the name field stays empty and editable,
            // and wifiInfo stays null for the next step.
            wifiInfo = (WifiInfo) getArguments().get("wifiInfo");
            if (wifiInfo != null) {
                wifiNameEdit.setText(wifiInfo.getSSID());
                wifiNameEdit.setEnabled(false);
            }
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new ContextOnlyPresenter(this, getActivity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.tv_next) {
            String pwdStr = wifiPwdEdit.getText().toString();
            // An empty password stops here with a toast, and the connect step is not opened.
            if (TextUtils.isEmpty(pwdStr)) {
                showToastInfo(StringResourceIds.cloud_disk_password_null);
                return;
            }
            DeviceAddNavigator.showGateWayWifiConnect(this, wifiInfo, pwdStr);
        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                // The options popup needs an Activity, so a tap while the fragment is detached
                // does nothing.
                new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION4);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached and reused after being detached from its old parent, so the SSID is
        // filled in only once.
        isDestoryView = false;
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_gateway_wifi_pwd, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }
}
