/*
 * Shows progress while the gateway joins a chosen Wi-Fi network, and an error panel with retry and
 * restart buttons if that fails. The SSID and password come in the arguments. initData passes the
 * SSID to the presenter and starts the loading animation and a circular countdown, and onResume
 * asks the presenter to connect whenever both values are present. A presenter error, or the
 * countdown running out, stops progress and swaps the config panel for the error panel;
 * onConnectTimeout instead moves on to area selection. Back, or an EVENT_EXIT_CONNECT event, stops
 * progress, pops the screen and clears the presenter.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.view.CircleCountDownView;
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.adddevice.contract.UpdateView;
import app.adddevice.contract.WifiPresenter;

import app.deviceadd.presenter.WifiConnectPresenter2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

import event.DeviceAddEvent;

public class GateWayWifiConnectFragment<T extends WifiPresenter> extends BaseMvpFragment<T> implements
        UpdateView, View.OnClickListener, CircleCountDownView.CountDownListener {

    private View rootView;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private CircleCountDownView countDownView;
    private RelativeLayout errorLayout;
    private RelativeLayout configLayout;
    private WifiInfo wifiInfo;
    private String wifiPassword;

    /**
     * The password is stored with putSerializable, which a String satisfies, and initData reads it
     * back with a plain get and a cast.
     */
    public static Fragment newInstance(WifiInfo wifiInfo, String password){
        Bundle bundle = new Bundle();
        bundle.putSerializable("wifiInfo", wifiInfo);
        bundle.putSerializable("wifiPassword", password);
        GateWayWifiConnectFragment fragment = new GateWayWifiConnectFragment();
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
        rootView.findViewById(ViewIds.retry).setOnClickListener(this);
        rootView.findViewById(ViewIds.restart).setOnClickListener(this);
        errorLayout = rootView.findViewById(ViewIds.error_layout);
        configLayout = rootView.findViewById(ViewIds.config_layout);
        countDownView = rootView.findViewById(ViewIds.countdown_view);
        loadingImage = rootView.findViewById(ViewIds.loading_image);
    }

    @Override
    public void onConnectStart() {

    }

    @Override
    public void onConnectTimeout() {
        stopLoading();
        try {
            DeviceAddNavigator.showAddDetectorSelectArea(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void showConnectError() {
        stopLoading();
        configLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void countDownFinished() {
        loadingAnimation.stop();
        countDownView.stopCountDown();
        configLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Without arguments, wifiInfo and wifiPassword stay null, and the check in onResume
            // then never starts a connection.
            wifiInfo = (WifiInfo) getArguments().get("wifiInfo");
            wifiPassword = (String) getArguments().get("wifiPassword");
            mPresenter.setTargetSsid(wifiInfo.getSSID());
        }
        // The loading image's background must be an AnimationDrawable or this cast fails. start
        // does nothing on an animation that is already running, so it is stopped first so that the
        // call takes effect.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.stop();
        loadingAnimation.start();
        countDownView.startCountDown();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new WifiConnectPresenter2(this, getActivity());
    }

    private void closeAndClear() {
        // Progress is stopped before the pop, and the presenter is cleared last, after the screen
        // has been removed.
        loadingAnimation.stop();
        countDownView.stopCountDown();
        getFragmentManager().popBackStack();
        mPresenter.clear();
    }

    private void stopLoading(){
        loadingAnimation.stop();
        countDownView.stopCountDown();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            closeAndClear();
        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION4);
            }
        } else if (id == ViewIds.retry) {
            // A retry starts a new connection and resets the screen to the progress state, with a
            // fresh animation, a restarted countdown and the config panel shown again.
            mPresenter.connectWifi(wifiInfo, wifiPassword);
            loadingAnimation.stop();
            loadingAnimation.start();
            countDownView.startCountDown();
            configLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.restart) {
            // Goes back to the gateway Wi-Fi list through the navigator instead of a single
            // back-stack pop.
            DeviceAddNavigator.returnToGateWayWifiList(getFragmentManager());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isDestoryView = false;
        // Because initData runs only when the view is first inflated, coming back to a cached view
        // does not restart the animation or the countdown.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_gataway_wifi_result, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DeviceAddEvent) {
            if (DeviceAddEvent.EVENT_EXIT_CONNECT.equalsIgnoreCase(event.getCode())) {
                closeAndClear();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreateView, so each return to
        // this screen starts another connection attempt; an empty password skips it.
        if (wifiInfo != null && !TextUtils.isEmpty(wifiPassword)) {
            mPresenter.connectWifi(wifiInfo, wifiPassword);
        }
    }
}
