/*
 * Runs the smart-config transmission and shows a countdown while the device tries to join the
 * network. initData passes the SSID and password arguments to a WifiConfigPresenter, then starts
 * configuration together with the CircleCountDownView. The presenter moves on through
 * goToNextStep. If the countdown ends first, countDownFinished stops configuration and swaps in
 * the error layout. The root view is built once and kept, so setup runs only on the first
 * onCreateView.
 */
package com.mm.android.deviceaddphone.p_smartconfig;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adddevice.contract.PlayerControlPresenter;
import app.adddevice.contract.PreviewView2;
import app.deviceadd.presenter.WifiConfigPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import devicepopup.ArcPopupSelector;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.CircleCountDownView;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;

import event.DeviceAddEvent;

import session.AppManager2;

import router.RouteNavigator;

import app.deviceadd.navigation.DeviceAddNavigator;

public class SmartConfigStep2Fragment<T extends PlayerControlPresenter> extends BaseMvpFragment<T> implements PreviewView2, View.OnClickListener, CircleCountDownView.CountDownListener {
    private View rootView;
    private View configLayout;
    private View errorLayout;
    private TextView retryButton;
    private TextView restartButton;
    private ImageView loadingImage;
    private CircleCountDownView countDownView;
    private View normalTips;
    private View arcTips;

    /**
     * The values are stored under the keys ssid and ssidPassword and handed to the presenter
     * unchanged in initData.
     */
    public static Fragment newInstance(String ssid, String password) {
        Fragment fragment = new SmartConfigStep2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("ssid", ssid);
        bundle.putString("ssidPassword", password);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void goToNextStep() {
        DeviceAddNavigator.showSmartConfigStep3(this);
    }

    @Override
    public void showConfigFailed() {
        configLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // Devices whose type contains either the ARC3000H or the ARC3800H model string get the
        // arc-specific tips instead of the normal ones.
        String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
        if (deviceType.contains(DeviceAddModel.MODEL_ARC3000H) || deviceType.contains(DeviceAddModel.MODEL_ARC3800H)) {
            normalTips.setVisibility(View.GONE);
            arcTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void countDownFinished() {
        LogHelper.d("blue", "countDownFinished", null);
        // Configuration is stopped before the error layout appears, so transmission is not left
        // running behind the failure screen.
        mPresenter.stopConfig();
        showConfigFailed();
    }

    @Override
    protected void initData() {
        mPresenter.dispatchBundleData(this.getArguments());
        AnimationDrawable loadingAnim = (AnimationDrawable) loadingImage.getBackground();
        // AnimationDrawable.start does nothing while the animation is already running, so stop is
        // called first to restart it from its first frame.
        loadingAnim.stop();
        loadingAnim.start();
        // Configuration and the countdown start together, so the countdown limits how long
        // configuration runs before countDownFinished reports failure.
        mPresenter.startConfig();
        countDownView.startCountDown();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new WifiConfigPresenter<>(this, this.getActivity());
    }

    @Override
    public void onConfigDone() {
    }

    @Override
    protected void initView(View rootView) {
        ImageView leftButton = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        leftButton.setBackgroundResource(DrawableRes2.title_btn_back);
        leftButton.setOnClickListener(this);
        TextView title = (TextView) rootView.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.device_add_title);
        ImageView imgright = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        imgright.setVisibility(View.VISIBLE);
        imgright.setOnClickListener(this);
        imgright.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        configLayout = rootView.findViewById(ViewIds.config_layout);
        errorLayout = rootView.findViewById(ViewIds.error_layout);

        retryButton = (TextView) rootView.findViewById(ViewIds.retry);
        restartButton = (TextView) rootView.findViewById(ViewIds.restart);
        loadingImage = (ImageView) rootView.findViewById(ViewIds.loading_image);

        retryButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);

        countDownView = (CircleCountDownView) rootView.findViewById(ViewIds.countdown_view);
        countDownView.setCountDownListener(this);
        rootView.findViewById(ViewIds.check_help).setOnClickListener(this);
        String model = Build.MANUFACTURER;
        // The loading image's margins are zeroed only when isButtonMarginAdjustEnabled is true and the
        // manufacturer string is exactly huawei or HUAWEI; other casings don't match. The cast
        // requires the image's layout params to be RelativeLayout params.
        if (AppManager2.getInstance().isButtonMarginAdjustEnabled() && ("huawei".equals(model) ||
                "HUAWEI".equals(model))) {
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) loadingImage.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            loadingImage.setLayoutParams(params);
        }
        normalTips = rootView.findViewById(ViewIds.normal_tips);
        arcTips = rootView.findViewById(ViewIds.arc_tips);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Retry returns to the config layout and restarts configuration and the countdown,
        // registering this fragment as the countdown listener again first.
        if (id == ViewIds.retry) {
            configLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            mPresenter.startConfig();
            countDownView.setCountDownListener(this);
            countDownView.startCountDown();
        } else if (id == ViewIds.restart) {
            // Unlike the back arrow, restart pops the back stack without calling stopConfig first.
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.title_left_image) {
            mPresenter.stopConfig();
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.title_right_image) {
            ArcPopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.check_help) {
            // Opens the routed activity with directP set to 11.
            RouteNavigator.getInstance().build("/MainModule/activity/ FagActivity").withInt("directP", 11).navigation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root view is reused whenever the fragment's view is re-created. It is first
        // removed from its old parent, because an Android view can have only one parent.
        // Presenter, views and data are set up only on the first inflation, so configuration is
        // not restarted when the view comes back.
        isDestoryView = false;
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.smartconfig_step2_phone, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Configuration and the player are released when the fragment itself is destroyed rather
        // than when its view is, matching the cached view.
        mPresenter.stopConfig();
        mPresenter.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Deliberately skips the base implementation; the view is set up in onCreateView.
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        // A CONFIG_EXIT device-add event stops configuration and leaves this step.
        if (baseEvent instanceof DeviceAddEvent && DeviceAddEvent.CONFIG_EXIT.equals(baseEvent.getCode())) {
            mPresenter.stopConfig();
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is paused on every pause but re-enabled on resume only while the config layout is
        // showing, so it stays off on the error screen.
        mPresenter.pauseAudio();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (configLayout.getVisibility() == View.VISIBLE) {
            mPresenter.enableAudio(true);
        }
    }

    @Override
    public void stopCountDown() {
        countDownView.stopCountDown();
    }

    @Override
    public ImageView getLoadingImage() {
        return loadingImage;
    }
}
