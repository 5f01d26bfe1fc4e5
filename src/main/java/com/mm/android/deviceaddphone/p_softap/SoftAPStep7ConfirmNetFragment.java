/*
 * Drives the SoftAP connection wait screen: it starts the presenter's connection attempt, shows a
 * loading image and a countdown, and moves on to success or the error page. initData sets up the
 * image by SoftAP config type, calls DeviceAddHelper.prepareNetwork and then startConnect, and
 * starts the countdown. onConnectSuccess saves the Wi-Fi password and shows a success tip, and
 * exitConfig leaves two seconds later. countDownFinished runs on timeout or from the cancel
 * button; it stops the connection and opens the error fragment. onDestroyView clears the network
 * and onDestroy stops the connection, so tearing the page down ends the attempt.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.CircleCountDownView;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.ralrevel.extensions.ImageExtensionsKt;

import session.AppManager2;

import app.adddevice.contract.DialogView;
import app.adddevice.contract.PermissionPresenter2;

import app.deviceadd.presenter.DeviceAddPresenter;

import kotlin.Unit;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

import devicepopup.ArcPopupSelector;
import devicepopup.BluetoothPopupSelector;
import devicepopup.SoftApPopupSelector;

/**
 * T must be a PermissionPresenter2, and mPresenter is cast to that type before each connection
 * call.
 */
public class SoftAPStep7ConfirmNetFragment<T extends PermissionPresenter2> extends SoftAPBaseFragment<T> implements DialogView, View.OnClickListener, CircleCountDownView.CountDownListener {

    private ImageView hotspotImage;
    private TextView confirmText;
    private TextView confirmTipsText;

    private TextView tips3Text;
    private TextView tips4Text;
    private TextView lightStateText;
    private TextView connectNetworkTipText;

    private View countdownArea;
    private CircleCountDownView countDownView;
    private TextView connectSuccessTip;
    private View tryAgainArea;
    private View readdArea;
    private View errorArea;
    private LottieAnimationView loadingImage;

    /**
     * Bound to the main looper, so the view changes in showConnectSuccess and the delayed
     * exitConfig run on the main thread whatever thread onConnectSuccess is called on.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper());

    public static Fragment newInstance() {
        return new SoftAPStep7ConfirmNetFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceAddPresenter<>(this);
    }

    @Override
    protected void initView(View view) {
        View titleView = view.findViewById(ViewIds.deivce_soft_ap_step7_confirm_net_title);
        TextView centerTv = titleView.findViewById(ViewIds.title_center);
        centerTv.setText(StringResourceIds.device_add_title);

        ImageView leftImage = titleView.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);

        ImageView rightImage = titleView.findViewById(ViewIds.title_right_image);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);

        view.findViewById(ViewIds.tv_cancel_configure).setOnClickListener(this);

        hotspotImage = view.findViewById(ViewIds.alarmbox_step7_hotspot);
        confirmText = view.findViewById(ViewIds.deivce_soft_ap_step7_confirm_net_confirm);
        confirmTipsText = view.findViewById(ViewIds.deivce_soft_ap_step7_confirm_net_confirm_tips);
        tips3Text = view.findViewById(ViewIds.confirm_tips3);
        tips4Text = view.findViewById(ViewIds.confirm_tips4);
        lightStateText = view.findViewById(ViewIds.light_state_text_tips);
        tryAgainArea = view.findViewById(ViewIds.deivce_soft_ap_step7_confirm_try_again);
        readdArea = view.findViewById(ViewIds.deivce_soft_ap_step7_confirm_net_readd);
        tryAgainArea.setOnClickListener(this);
        readdArea.setOnClickListener(this);

        // On pads the light-state, confirm and confirm-tips texts are fixed at 700 dp wide through
        // UIUtils.dip2px; the casts need each parent to be a LinearLayout.
        if (AppManager2.getInstance().isPad()) {
            LinearLayout.LayoutParams lightStateLayoutParams = (LinearLayout.LayoutParams) lightStateText.getLayoutParams();
            lightStateLayoutParams.width = UIUtils.dip2px(getActivity(), 700);
            lightStateText.setLayoutParams(lightStateLayoutParams);

            LinearLayout.LayoutParams confirmTextParams = (LinearLayout.LayoutParams) confirmText.getLayoutParams();
            confirmTextParams.width = UIUtils.dip2px(getActivity(), 700);
            confirmText.setLayoutParams(confirmTextParams);

            LinearLayout.LayoutParams confirmTipsTextParams = (LinearLayout.LayoutParams) confirmTipsText.getLayoutParams();
            confirmTipsTextParams.width = UIUtils.dip2px(getActivity(), 700);
            confirmTipsText.setLayoutParams(confirmTipsTextParams);
        }

        connectSuccessTip = view.findViewById(ViewIds.connect_net_success_tip);
        countdownArea = view.findViewById(ViewIds.countdown_area);
        countDownView = view.findViewById(ViewIds.countdown_view);
        // The countdown ending is routed to countDownFinished, which opens the error page.
        countDownView.setCountDownListener(this);

        errorArea = view.findViewById(ViewIds.error_area);

        loadingImage = view.findViewById(ViewIds.loading_image);

        connectNetworkTipText = view.findViewById(ViewIds.connect_network_tip_tv);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step7_confirm_net_phone, container, false);
    }

    private void saveWifiPassword() {
        // Stores the configured password with the SSID name as key; it is only called from
        // onConnectSuccess, so a failed attempt never saves a password.
        SPUtils.put(DeviceAddModel.getDeviceInfo().getSsidName(), DeviceAddModel.getDeviceInfo().getSsidPwd());
    }

    @Override
    protected void initData() {
        ((PermissionPresenter2) mPresenter).initConfig(getActivity());

        // Config type 2 shows a device picture when the model JSON has one for deviceManagerWork,
        // and a fixed drawable otherwise; other types play the frame-by-frame loading animation.
        if (DeviceAddModel.getDeviceInfo().getSoftAPNetworkConfigType() == 2) {
            String deviceImage = DeviceExtensionKt.getDeviceImageUrlByType(
                    DeviceAddModel.getDeviceInfo().getDeviceModelImageJson(),
                    DeviceModelImageType.deviceManagerWork);
            if (!TextUtils.isEmpty(deviceImage)) {
                loadingImage.setBackground(null);
                // The Lottie cover animation is set, then the device image is loaded twice: once
                // by ImageLoaderExtKt and once by ImageExtensions at 210 dp square, whose trailing
                // callback puts in the abnormal placeholder.
                loadingImage.setAnimation("device_add_cover_loading.json");
                ImageLoaderExtKt.loadDeviceImage(getActivity(), loadingImage, deviceImage);
                Context context = mContext;
                ImageExtensionsKt.loadImage(context, loadingImage, deviceImage, UIUtils.dip2px(context, 210), UIUtils.dip2px(mContext, 210), ()-> showAbnormalImage());
            } else {
                loadingImage.setBackground(null);
                loadingImage.setImageResource(DrawableRes2.adddevice_alarm5g);
            }
        } else {
            loadingImage.setImageDrawable(null);
            loadingImage.setBackgroundResource(DrawableRes2.smarconfig_loading);
            // The cast needs smarconfig_loading to be an animation-list drawable. Calling stop
            // before start restarts the animation from its first frame, because
            // AnimationDrawable.start does nothing while it is already running.
            AnimationDrawable loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
            loadingAnimation.stop();
            loadingAnimation.start();
        }

        // The network is prepared before startConnect, and the countdown starts only after the
        // attempt has been started.
        DeviceAddHelper.prepareNetwork();
        ((PermissionPresenter2) mPresenter).startConnect();
        int cdTime;
        // Config network type 1 gets a countdown of 60 with the smart-config tip; every other type
        // gets 180 with the generic connect tip.
        if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 1) {
            connectNetworkTipText.setText(StringResourceIds.device_add_smartconfig_step2_connting);
            cdTime = 60;
        } else {
            connectNetworkTipText.setText(StringResourceIds.device_add_connect_network_tip);
            cdTime = 180;
        }
        countDownView.setCountdownTime(cdTime);
        countDownView.startCountDown();
    }

    /**
     * Returns kotlin.Unit so it fits the Kotlin function type that ImageExtensions.loadImage
     * takes; returning null is accepted from Java.
     */
    private Unit showAbnormalImage() {
        loadingImage.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
        return null;
    }

    @Override
    public void onClick(View view) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            // Add way 104 offers to finish the activity. Any other way goes back to scan, while
            // the error page sends add way 102 to online search instead.
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                builder.setMessage(StringResourceIds.device_add_exit_net_config);
                builder.setPositiveButton(
                        StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                getActivity().finish();
                            }
                        });
                builder.setNegativeButton(
                        StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                            }
                        });
                builder.show();
            } else {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                builder.setMessage(StringResourceIds.device_add_exit_tips);
                builder.setPositiveButton(
                        StringResourceIds.common_button_done, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                DeviceAddNavigator.returnToScan(getFragmentManager());
                            }
                        });
                builder.setNegativeButton(
                        StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                            }
                        });
                builder.show();
            }
        } else if (id == ViewIds.title_right_image) {
            // The more popup follows the config network type: 1 Bluetooth, 2 SoftAP, 3 Arc; any
            // other value shows nothing.
            int configNetType = DeviceAddModel.getDeviceInfo().getConfigNetworkType();
            if (configNetType == 1) {
                BluetoothPopupSelector.showPopup(getActivity());
            } else if (configNetType == 2) {
                SoftApPopupSelector.showPopup(getActivity());
            } else if (configNetType == 3) {
                ArcPopupSelector.showPopup(getActivity());
            }
        } else if (id == ViewIds.deivce_soft_ap_step7_confirm_try_again) {
            // Try again switches the screen back to the countdown, restarts the connection and
            // restarts the countdown; no new countdown time is set here.
            countdownArea.setVisibility(View.VISIBLE);
            tryAgainArea.setVisibility(View.GONE);
            readdArea.setVisibility(View.GONE);

            ((PermissionPresenter2) mPresenter).startConnect();
            countDownView.setCountDownListener(this);
            countDownView.startCountDown();
        } else if (id == ViewIds.deivce_soft_ap_step7_confirm_net_readd) {
            DeviceAddNavigator.returnToSoftApStep1(getFragmentManager());
        } else if (id == ViewIds.tv_cancel_configure) {
            // Cancel takes the same path as a timeout: the connection is stopped and the error
            // page opens.
            countDownFinished();
        }
    }

    /**
     * Hides the countdown, shows the success tip and waits 2000 ms, so the tip stays visible
     * before exitConfig navigates away.
     */
    private void showConnectSuccess() {
        countdownArea.setVisibility(View.GONE);
        connectSuccessTip.setVisibility(View.VISIBLE);

        handler2.postDelayed(() -> exitConfig(), 2000);
    }

    private void exitConfig() {
        LogUtil.d("client", "AddDeviceModel.getAddDeviceInfo().getAddWay() == " + DeviceAddModel.getDeviceInfo().getAddWay());
        // Add way 104 finishes the add through the presenter, then ends the activity with result
        // code 301. Other ways open the device detail page, but only while a fragment manager is
        // still attached.
        if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
            if (mPresenter != null) {
                ((PermissionPresenter2) mPresenter).finishAdd();
            }
            if (getActivity() != null) {
                getActivity().setResult(301);
                getActivity().finish();
            }
        } else {
            if (getFragmentManager() != null) {
                DeviceAddNavigator.showDeviceDetail(SoftAPStep7ConfirmNetFragment.this);
            }
        }
    }

    @Override
    public void cancelCountDown() {
        countDownView.stopCountDown();
    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void countDownFinished() {
        ((PermissionPresenter2) mPresenter).stopConnect();
        openErrorPage();
    }

    public void openErrorPage() {
        if (getActivity() != null) {
            // runOnUiThread lets the countdown callback open the error page from any thread; if no
            // activity is attached, nothing happens.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceAddNavigator.showSoftApStep7ConfirmNetError(SoftAPStep7ConfirmNetFragment.this);
                }
            });
        }
    }

    @Override
    public void onConnectSuccess() {
        saveWifiPassword();
        handler2.post(() -> showConnectSuccess());
    }

    @Override
    public void onDestroyView() {
        // Clears the network set up by prepareNetwork before the view is torn down, but only while
        // an activity is still attached.
        if (getActivity() != null) {
            LogHelper.d("blue", "SoftAPStep7ConfirmNetFragment clearnetwork", null);
            DeviceAddHelper.clearNetwork(getActivity());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ((PermissionPresenter2) mPresenter).stopConnect();
        super.onDestroy();
    }

}
