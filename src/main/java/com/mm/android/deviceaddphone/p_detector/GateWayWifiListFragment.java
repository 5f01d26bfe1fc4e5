/*
 * Lists the Wi-Fi networks the gateway can join and opens the password screen for the one the user
 * taps. The presenter fills the list through showWifiList. A fresh list is requested on every
 * onResume and when the refresh text in the title bar is tapped. The adapter's select listener,
 * set once in initData, passes the tapped WifiInfo to the navigator.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mm.android.deviceaddphone.adapter.GatewayWifiListAdapter;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import app.adddevice.contract.RefreshPresenter;
import app.adddevice.contract.WifiListView;

import java.util.List;

import app.deviceadd.presenter.WifiListPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

public class GateWayWifiListFragment<T extends RefreshPresenter> extends BaseMvpFragment<T> implements
        WifiListView, View.OnClickListener {

    private View rootView;
    private GatewayWifiListAdapter wifiListAdapter;

    /**
     * Takes no arguments; the list comes entirely from the presenter.
     */
    public static Fragment newInstance(){
        return new GateWayWifiListFragment();
    }

    @Override
    protected void initView(View rootView) {
        TextView title = rootView.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.device_wifi_network);
        ImageView left = rootView.findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setOnClickListener(this);

        TextView rightText = rootView.findViewById(ViewIds.title_right_text);
        rightText.setText(StringResourceIds.device_add_onlien_no_wifi_refresh);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);

        SwipeRecyclerView wifiListRecycler = rootView.findViewById(ViewIds.recycler_gateway_wifi_list);
        wifiListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created and attached in initView, so it already exists when initData sets
        // its listener and when showWifiList fills it.
        wifiListAdapter = new GatewayWifiListAdapter(getContext());
        wifiListRecycler.setAdapter(wifiListAdapter);
    }

    @Override
    protected void initData() {
        // Set only once, because initData does not run again when the cached view is reused.
        wifiListAdapter.setListener(new GatewayWifiListAdapter.OnWifiSelectListener() {
            @Override
            public void onWifiSelected(WifiInfo wifiInfo) {
                connectWifi(wifiInfo);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new WifiListPresenter(this, getActivity());
    }

    @Override
    public void showWifiList(List<WifiInfo> wifiInfos) {
        // Each call replaces the shown list with the presenter's latest result.
        wifiListAdapter.setData(wifiInfos);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.title_right_text) {
            // A manual refresh makes the same call as onResume.
            mPresenter.loadWifiList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and only detached from its old parent when reused, so the
        // adapter and its listener are created once.
        isDestoryView = false;
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_gateway_wifi_list, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the list reloads on every resume, coming back from the password or connect
        // screens shows a fresh scan.
        mPresenter.loadWifiList();
    }

    /**
     * The tapped WifiInfo is handed to the navigator unchanged, with this fragment as the starting
     * point.
     */
    private void connectWifi(WifiInfo wifiInfo) {
        DeviceAddNavigator.showGateWayWifiPwd(this, wifiInfo);
    }
}
