/*
 * Runs a timed network search for a detector while a circular countdown is shown. onCreateView
 * creates a DeviceSearchPresenter2 and wires the views. initData then starts the presenter's step
 * with nextStep and starts a countdown of 60. The DeviceDetailView2 callbacks decide where to go
 * next: a found device cancels the step and opens AddDetectorNetFragment with the response. An
 * empty result only stops the countdown, and a finished countdown cancels the step and opens the
 * search-failed screen. cancelStep also runs on back and in onDestroy, and a CLOSE_ADD_FLOW event
 * pops this screen.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.mm.android.deviceaddbase.view.CircleCountDownView;
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.ValueAnimatorUtil;

import app.adddevice.contract.ConnectStepPresenter;
import app.adddevice.contract.DeviceDetailView2;

import app.deviceadd.presenter.DeviceSearchPresenter2;

import app.deviceadd.navigation.DeviceAddNavigator;

import event.DeviceAddEvent;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

public class AddDetectorNetSearchFragment<T extends ConnectStepPresenter> extends BaseMvpFragment<T> implements DeviceDetailView2,
        View.OnClickListener, CircleCountDownView.CountDownListener {

    private View rootView;
    private CircleCountDownView countDownView;

    public static Fragment newInstance() {
        AddDetectorNetSearchFragment fragment = new AddDetectorNetSearchFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // The presenter step starts before the countdown begins. Both run only on first inflation,
        // because initData is called only when rootView was null.
        mPresenter.nextStep();
        countDownView.setNeedResetAfterEnd(false);
        countDownView.setCountdownTime(60);
        ValueAnimatorUtil.resetDurationScale();
        // Starts after the end-reset flag, the time of 60 and the animator scale reset have been
        // applied, so those settings take effect for this run.
        countDownView.startCountDown();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceSearchPresenter2(this, getActivity());
    }

    private void goBack() {
        if (this.getFragmentManager() != null) {
            this.getFragmentManager().popBackStack();
        }
    }

    @Override
    protected void initView(View rootView) {

        final TextView titleView = (TextView) rootView.findViewById(ViewIds.title_center);
        titleView.setText(StringResourceIds.add_detector);

        final ImageView backBtn = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        backBtn.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        backBtn.setOnClickListener(this);

        ImageView moreBtn = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setOnClickListener(this);
        moreBtn.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        rootView.findViewById(ViewIds.net_search_cancel).setOnClickListener(this);

        countDownView = (CircleCountDownView) rootView.findViewById(ViewIds.countdown_view);
        // This fragment is the countdown listener, so countDownFinished below is called when the
        // countdown ends.
        countDownView.setCountDownListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            // Back cancels the presenter step before popping. The cancel button only pops and
            // relies on onDestroy to cancel the step.
            mPresenter.cancelStep();
            goBack();

        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                PopWindowFactory winFactory = new PopWindowFactory();
                winFactory.createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION26);
            }
        } else if (id == ViewIds.net_search_cancel) {
            goBack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isDestoryView = false;
        if (rootView != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (null != group) {
                group.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_net_search, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // cancelStep can run several times for one search: in showDeviceDetail, in
        // countDownFinished or on back, and again here. The presenter must tolerate repeated
        // calls.
        mPresenter.cancelStep();
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // Base event handling runs first. Only a DeviceAddEvent with code CLOSE_ADD_FLOW, as
        // posted by AddDetectorNetFragment's back button, pops this screen.
        super.onMessageEvent(event);
        if (event instanceof DeviceAddEvent) {
            if (DeviceAddEvent.CLOSE_ADD_FLOW.equals(event.getCode())) {
                goBack();
            }
        }
    }

    public void onSearchStart() {

    }

    @Override
    public void showDeviceDetail(ArcSearchSpecificDeviceResp specificDeviceResp) {
        // Cancels the search before navigating so it does not keep running behind the device form;
        // the response is handed to the new screen unchanged.
        mPresenter.cancelStep();

        DeviceAddNavigator.showAddDetectorNet(this,specificDeviceResp);
    }

    @Override
    public void showDetailEmpty() {
        // Stops the countdown without cancelling the presenter step or navigating, so the user
        // stays on this screen.
        countDownView.stopCountDown();

    }

    @Override
    public void countDownFinished() {
        // On timeout the step is cancelled first, then the search-failed screen is pushed, and its
        // restart button posts RESTART.
        mPresenter.cancelStep();
        DeviceAddNavigator.showAddDetectorNetSearchFailed(this);
    }
}
