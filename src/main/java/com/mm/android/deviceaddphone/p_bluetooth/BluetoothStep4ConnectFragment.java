/*
 * Runs the Bluetooth connect step. A circular progress view shows a percentage label, and each
 * value it reports is passed back to the presenter through ProgressUpdateTask. initPresenter
 * installs a SearchDevicePresenter, and initData then either sets guide progress to 80 or cancels
 * the guide, depending on the device's Bluetooth and Wi-Fi state. Presenter callbacks drive the
 * screen: showUpgradeProgress animates the view, showUpgradeStart opens step 5 and
 * showUpgradeFinish opens the password step. The callbacks use view fields bound in initView, so
 * they assume the view already exists.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.widget.CircleProgressView;

import app.adddevice.contract.GuidePresenter;
import app.adddevice.contract.UpgradeView;

import app.deviceadd.presenter.SearchDevicePresenter;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

public class BluetoothStep4ConnectFragment<T extends GuidePresenter> extends BaseMvpFragment<T> implements UpgradeView, View.OnClickListener {
    private ImageView titleRightImage;
    private CircleProgressView progressContainer;
    private TextView processTextView;
    private TextView mNextText;
    private View tipImage;
    private TextView tipText;
    /**
     * Fires each time the progress view reports a new value, including values it reports while
     * animating toward the target given in setProgressAnimated.
     */
    private CircleProgressView.OnSeekBarChangeListener mOnSeekBarChangeListener = (progress) -> {
        updateProgressText(progress);
    };

    private void updateProgressText(int progress) {
        // Always posts a new ProgressUpdateTask with runOnUiThread, so the label update and any
        // presenter call it makes happen on the UI thread whatever thread reported the value.
        mActivity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }

    /**
     * Restyles the second tip to show the connected state, then moves on to step 5;
     * showUpgradeStart posts it to the UI thread.
     */
    private void showConnectedState() {
        tipImage.setBackgroundResource(DrawableRes2.bluetooth_tip_circle_bg);
        tipText.setTextColor(getResources().getColor(ColorRes.text_color));
        DeviceAddNavigator.showBluetoothStep5(this);
    }

    /**
     * Sets the start value at once, then animates to percent over 2000 ms; for example, (40, 80)
     * jumps to 40 and then animates up to 80.
     */
    private void setProgressAnimated(int progress, int percent) {
        progressContainer.setProgress(progress);
        progressContainer.setProgress(percent, 2000L);
    }

    /**
     * Static accessor that lets ProgressUpdateTask, a separate class in this package, reach the
     * private percentage label.
     */
    static TextView getProgressText(BluetoothStep4ConnectFragment fragment) {
        return fragment.processTextView;
    }

    /**
     * Static accessor that lets ProgressUpdateTask reach the presenter, which BaseMvpFragment keeps
     * protected.
     */
    static GuidePresenter getGuidePresenter(BluetoothStep4ConnectFragment fragment) {
        return (GuidePresenter) fragment.mPresenter;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void showUpgradeStart() {
        // Posted to the UI thread because showConnectedState changes views and starts navigation.
        mActivity.runOnUiThread(()->{
            showConnectedState();
        });
    }

    @Override
    public void showUpgradeFinish() {
        // Unlike the other two callbacks, this one is not posted through runOnUiThread and
        // navigates on whatever thread calls it.
        DeviceAddNavigator.showBluetoothStep4Pwd(this);
    }

    @Override
    public void showUpgradeProgress(int upgradeNum, int percent) {
        mActivity.runOnUiThread(()->{
            setProgressAnimated(upgradeNum, percent);
        });
    }

    @Override
    protected void initData() {
        // Both flags must be true; if either is false, the guide is cancelled instead of being
        // started at 80.
        if(DeviceAddModel.getDeviceInfo().isBluetoothConnected() && DeviceAddModel.getDeviceInfo().isWifiConfiged()) {
            mPresenter.setGuideProgress(80, 80);
        }else{
            mPresenter.cancelGuide();
        }
    }

    @Override
    protected void initPresenter() {
        // At run time the cast is checked only against GuidePresenter, the erasure of T, so
        // SearchDevicePresenter has to implement it.
        mPresenter = (T) new SearchDevicePresenter(this);
    }

    @Override
    protected void initView(View view) {
        TextView titileText = view.findViewById(ViewIds.title_center);
        titileText.setText(StringResourceIds.device_add_title);
        ImageView titileImageLeft = view.findViewById(ViewIds.title_left_image);
        titileImageLeft.setOnClickListener(this);
        titileImageLeft.setBackgroundResource(DrawableRes2.title_btn_back);
        titleRightImage = view.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.GONE);
        titleRightImage.setOnClickListener(this);
        titleRightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        mNextText = view.findViewById(ViewIds.bluetooth_step4_next);
        mNextText.setOnClickListener(this);
        progressContainer = view.findViewById(ViewIds.bluetooth_progress_pv);
        processTextView = view.findViewById(ViewIds.bluetooth_progress_tv);
        tipImage = view.findViewById(ViewIds.bluetooth_step4_tip2_iv);
        tipText = view.findViewById(ViewIds.bluetooth_step4_tip2_tv);

        // Registered only after processTextView is bound, because the task the listener posts
        // writes to that label.
        progressContainer.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back arrow: the presenter returns to the guide step and the progress view is cleared
        // before popping back to step 3.
        if (id == ViewIds.title_left_image) {
            mPresenter.showGuideStep();
            progressContainer.clear();
            DeviceAddNavigator.returnToBluetoothStep3(getFragmentManager());
        }else if(id == ViewIds.bluetooth_step4_next){
            // The next button ends the whole activity rather than going on to another step.
            mActivity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bluetooth_step4_connect_tip, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the progress view whenever the view hierarchy is torn down, just as the back
        // arrow does.
        progressContainer.clear();
    }

    @Override
    protected void unInitView() {
        super.unInitView();
        // Releases the presenter when the views are torn down.
        mPresenter.onDestroy();
    }
}
