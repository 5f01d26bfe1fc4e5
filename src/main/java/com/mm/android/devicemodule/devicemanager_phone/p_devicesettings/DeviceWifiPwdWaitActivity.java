/*
 * Shows a waiting screen with an animated image and a circular countdown while the device tries a
 * network. initData starts both and calls the presenter's stopLoading. If the presenter calls
 * showProgress, the screen closes with result 308, which both callers read as a linked network.
 * When the countdown ends, startLoading is called, the animation stops, and the error panel and
 * try-again button appear. Try again restores the countdown and calls stopLoading again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.WifiConnectPresenter;
import com.mm.android.devicemodule.devicemanager_phone.widget.CircleCountDownView;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import app.contract.LoadPresenter;
import app.contract.ProgressView3;

public class DeviceWifiPwdWaitActivity<T extends LoadPresenter> extends BaseMvpActivity<T> implements ProgressView3, View.OnClickListener, CircleCountDownView.CountDownListener {
    private View countdownArea;
    private View tryAgainButton;
    private View errorArea;
    private CircleCountDownView countDownView;
    private AnimationDrawable loadingAnimation;
    private ImageView loadingImage;

    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        // Reads loadingImage, which initView assigns, so initView must run first; the image
        // background must be an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        // AnimationDrawable.start does nothing while the animation is already running, so stopping
        // first restarts it from the first frame.
        loadingAnimation.stop();
        loadingAnimation.start();
        countDownView.startCountDown();
        mPresenter.stopLoading();
    }

    protected void initLayout() {
        setContentView(LayoutIds.device_module_wifi_pwd_wait);
    }

    protected void initPresenter() {
        mPresenter = (T) new WifiConnectPresenter<>(this, this);
    }

    protected void initView() {
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.web_cos_network_setting_network);
        View leftImage = (ImageView) findViewById(ViewIds.title_left_image);
        leftImage.setOnClickListener(this);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);

        tryAgainButton = findViewById(ViewIds.wifi_pwd_try_again);
        tryAgainButton.setOnClickListener(this);

        countdownArea = findViewById(ViewIds.countdown_area);
        countDownView = (CircleCountDownView) findViewById(ViewIds.countdown_view);
        countDownView.setCountDownListener(this);

        loadingImage = (ImageView) findViewById(ViewIds.loading_image);

        errorArea = findViewById(ViewIds.error_area);
    }

    public void showProgress() {
        // Result 308 with no data; each caller builds the network details itself.
        setResult(308);
        finish();
    }

    public void hideProgress() {
        // Only stops the countdown, leaving the panels and animation as they are.
        countDownView.stopCountDown();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.wifi_pwd_try_again) {
            countdownArea.setVisibility(View.VISIBLE);
            tryAgainButton.setVisibility(View.GONE);
            errorArea.setVisibility(View.GONE);
            // The listener is set again before the countdown restarts, so countDownFinished fires
            // for the new run.
            countDownView.setCountDownListener(this);
            countDownView.startCountDown();

            loadingAnimation.start();

            mPresenter.stopLoading();
        }
    }

    public void onWaitStart() {

    }

    public void countDownFinished() {
        mPresenter.startLoading();
        countdownArea.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.VISIBLE);
        errorArea.setVisibility(View.VISIBLE);
        loadingAnimation.stop();
    }

    protected void onDestroy() {
        // startLoading is called on every destroy, including after the countdown already ended or
        // showProgress closed the screen.
        mPresenter.startLoading();
        super.onDestroy();
    }
}
