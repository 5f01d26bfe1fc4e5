/*
 * Runs the fourth soft-AP step, which has three outcomes depending on device type and state: a
 * network-type chooser, a direct device initialisation, or Wi-Fi configuration. Initialisation
 * reports back through messageHandler on the main thread; its what-1 branch stores the SC as the
 * password and reconnects through the presenter. Wi-Fi configuration either fetches the device's
 * WLAN list by IP and port through SCCodeViewModel or asks the ConnectionPresenter to reconnect.
 * Success leads to step 5 through goToNextStep and failure to onConfigFailed. Every place that
 * switches connectingView, errorPwdView, errorTryAgainView and arcView leaves exactly one of them
 * visible.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adddevice.contract.ConnectionPresenter;
import app.adddevice.contract.ProgressView;
import app.deviceadd.navigation.DeviceAddNavigator;
import presenter.ArcSensorPresenterImpl;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.helper.ErrorCodeMapper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.deviceaddbase.viewmodel.ARCCellularViewModel;
import com.mm.android.deviceaddbase.viewmodel.SCCodeViewModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.ext.BottomDialogExtKt;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;

import devicepopup.BluetoothPopupSelector;
import devicesetup.DeviceInitializer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import session.AppManager2;

public class SoftAPStep4WifiConfigFragment<T extends ConnectionPresenter> extends SoftAPBaseFragment<T> implements ProgressView, View.OnClickListener {
    /**
     * Static, so it outlives any one instance. When true, initData takes the configuration path
     * even for DVR/XVR and door devices; startConfig resets it to false at its end.
     */
    public static boolean isSkipNetworkConfig = false;
    private View connectingView;
    private View errorPwdView;
    private View errorTryAgainView;
    private View arcView;

    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The progress dialog is hidden for every message, whatever its what value.
            hideProgressDialog();
            switch (msg.what) {
                // what 1 records the device as initialised with user name admin and the SC as the
                // password, then reconnects through the presenter.
                case 1:
                    DeviceAddModel.getDeviceInfo().setPwd(DeviceAddModel.getDeviceInfo().getSc());
                    DeviceAddModel.getDeviceInfo().setUserName("admin");
                    DeviceAddModel.getDeviceInfo().setInit(true);
                    ((ConnectionPresenter) mPresenter).reconnect();
                    break;
                // what -1 only shows a toast. The disconnect message is chosen when softap_init is
                // set and the current SSID does not contain getSn(), for example while still
                // joined to a different network; otherwise the generic init error is shown.
                case -1:
                    WifiInfo wifiInfo = DeviceAddHelper.getCurrentWifiInfo();
                    if (DeviceAddModel.getDeviceInfo().getSoftap_init() && !wifiInfo.getSSID().contains(DeviceAddModel.getDeviceInfo().getSn())) {
                        showToastInfo(StringResourceIds.device_init_failed_by_ap_disconnect, Toast.LENGTH_SHORT);
                    } else {
                        showToastInfo(StringResourceIds.mobile_common_bec_discovery_live_activity_un_init_error, Toast.LENGTH_SHORT);
                    }
                    break;
            }
        }
    };

    public static Fragment newInstance() {
        return new SoftAPStep4WifiConfigFragment();
    }

    @Override // ProgressView
    public void onConfigFailed(int code) {
        showToastInfo(ErrorCodeMapper.getErrorMessage(code, getActivity()));
        connectingView.setVisibility(View.GONE);
        errorPwdView.setVisibility(View.GONE);
        errorTryAgainView.setVisibility(View.VISIBLE);
        arcView.setVisibility(View.GONE);
        // Gateway devices leave this screen on failure by popping the back stack; other devices
        // stay on it with the try-again view shown.
        if (getFragmentManager() != null && DeviceAddModel.getDeviceInfo().getIsGateway()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override // ProgressView
    public void goToNextStep() {
        // Navigates only while the fragment is visible; a result arriving after it is hidden or
        // detached is dropped.
        if (isVisible()) {
            DeviceAddNavigator.showSoftApStep5WifiList(this);
        }
    }

    /**
     * Assigned in initData before any startConfig call, since startConfig reads it.
     */
    private SCCodeViewModel scCodeViewModel;

    @Override
    protected void initData() {
        // Both view models are scoped to this fragment through ViewModelProvider(this), so onClick
        // later receives the same ARCCellularViewModel instance. The observers are bound to the
        // view lifecycle owner and stop when the view is destroyed.
        ARCCellularViewModel cellularViewModel = new ViewModelProvider(this).get(ARCCellularViewModel.class);
        scCodeViewModel = new ViewModelProvider(this).get(SCCodeViewModel.class);
        cellularViewModel.getShowLoading().observe(getViewLifecycleOwner(), this::updateLoading);
        cellularViewModel.getToastTip().observe(getViewLifecycleOwner(), this::showToastInfo);
        // DVR/XVR and door device types stop at the network-type chooser unless
        // isSkipNetworkConfig is set; all other types configure straight away.
        if (isSkipNetworkConfig || (!DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_DVR_XVR) && !DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_DOOR_DEVICES))) {
            LogUtil.i("blue", "SoftAPStep4WifiConfigFragment getSoftap_init = " + DeviceAddModel.getDeviceInfo().getSoftap_init());
            LogUtil.d("blue", "SoftAPStep4WifiConfigFragment isInit = " + DeviceAddModel.getDeviceInfo().isInit());
            LogUtil.d("blue", "SoftAPStep4WifiConfigFragment sc is empty = " + TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc()));
            LogUtil.d("blue", "SoftAPStep4WifiConfigFragment deviceNetInfoEx = " + DeviceAddModel.getDeviceInfo().getDeviceNetInfoEx());
            String userId = AppManager2.getUserService().getUserId();
            // Direct initialisation happens only for a forced-old-init device in soft-AP init
            // state that is not yet initialised, with a logged-in user id. Its result arrives as a
            // message on messageHandler.
            if (DeviceAddModel.getDeviceInfo().getIsForceOldInitDevice() && DeviceAddModel.getDeviceInfo().getSoftap_init() && !DeviceAddModel.getDeviceInfo().isInit() && !TextUtils.isEmpty(userId)) {
                String sc = DeviceAddModel.getDeviceInfo().getSc();
                String email = AppManager2.getAccountService().getAccountEmail();
                DeviceInitializer.getInstance().startInitDevice(messageHandler, DeviceAddModel.getDeviceInfo().getDeviceNetInfoEx(), sc, email);
            } else {
                startConfig();
            }
        } else {
            connectingView.setVisibility(View.GONE);
            errorPwdView.setVisibility(View.GONE);
            errorTryAgainView.setVisibility(View.GONE);
            arcView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observer for the view model's loading flag; true shows the wait dialog and false hides it.
     */
    private void updateLoading(boolean show) {
        if (show) {
            showProgressDialog(StringResourceIds.common_msg_wait);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new ArcSensorPresenterImpl<>(this, getActivity());
    }

    @Override
    protected void initView(View view) {
        View titleView = view.findViewById(ViewIds.deivce_soft_ap_step4_wificonifg_title);
        ((TextView) titleView.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        ImageView leftImage = titleView.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        ImageView rightImage = titleView.findViewById(ViewIds.title_right_image);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        connectingView = view.findViewById(ViewIds.deivce_soft_ap_step4_wificonifg_connecting);
        errorPwdView = view.findViewById(ViewIds.deivce_soft_ap_step4_wificonifg_error_pwd);
        errorTryAgainView = view.findViewById(ViewIds.deivce_soft_ap_step4_wificonifg_error_tryagain);
        arcView = view.findViewById(ViewIds.deivce_soft_ap_step4_wificonifg_arc);
        view.findViewById(ViewIds.deivce_soft_ap_step4_wificonifg_change_pwd).setOnClickListener(this);
        view.findViewById(ViewIds.deivce_soft_ap_step4_wificonifg_try_again).setOnClickListener(this);
        view.findViewById(ViewIds.tv_select_config).setOnClickListener(this);
        view.findViewById(ViewIds.enter_code_next).setOnClickListener(this);
    }

    private void startConfig() {
        // Type 0 is set on the Wi-Fi path; the chooser dialog sets 1 for wired and 2 for cellular
        // before leaving this screen.
        DeviceAddModel.getDeviceInfo().setSoftAPNetworkConfigType(0);
        connectingView.setVisibility(View.VISIBLE);
        errorPwdView.setVisibility(View.GONE);
        errorTryAgainView.setVisibility(View.GONE);
        arcView.setVisibility(View.GONE);
        String userId = AppManager2.getUserService().getUserId();
        // The WLAN list is read directly from the device only for SC-capable devices that are not
        // forced to old init, are in soft-AP init state, and have a user id. Every other case
        // falls back to the presenter's reconnect.
        if (DeviceAddModel.getDeviceInfo().hasSCCodeAbility() && !DeviceAddModel.getDeviceInfo().getIsForceOldInitDevice()
                && DeviceAddModel.getDeviceInfo().getSoftap_init() && !TextUtils.isEmpty(userId)) {
            String ip = DeviceAddModel.getDeviceInfo().getSoftap_ip();
            int port = DeviceAddModel.getDeviceInfo().getSoftap_port();
            scCodeViewModel.getDevWifiListByIp(ip, port, this::onWlanInfosReceived);
        } else {
            ((ConnectionPresenter) mPresenter).reconnect();
        }
        // Cleared even while the list request may still be pending, so a later initData applies
        // the device-type check again.
        isSkipNetworkConfig = false;
    }

    @Override
    public void onClick(View v) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            // While the presenter reports a connection, back asks for confirmation: add way 104
            // finishes the activity, and any other add way returns to scan. Without a connection,
            // back pops one screen and posts the password-error event, the same as the
            // change-password button.
            if (((ConnectionPresenter) mPresenter).isConnected()) {
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                    builder.setMessage(StringResourceIds.device_add_exit_net_config);
                    builder.setPositiveButton(StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            getActivity().finish();
                        }
                    });
                    builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                        }
                    });
                    builder.show();
                } else {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                    builder.setMessage(StringResourceIds.device_add_exit_tips);
                    builder.setPositiveButton(StringResourceIds.common_button_done, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            DeviceAddNavigator.returnToScan(getFragmentManager());
                        }
                    });
                    builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                        }
                    });
                    builder.show();
                }
            } else {
                getFragmentManager().popBackStack();
                new MessageCenterEvent("message_add_device_password_error").notifyEvent();
            }
        } else if (id == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.deivce_soft_ap_step4_wificonifg_change_pwd) {
            getFragmentManager().popBackStack();
            new MessageCenterEvent("message_add_device_password_error").notifyEvent();
        } else if (id == ViewIds.deivce_soft_ap_step4_wificonifg_try_again) {
            // Try again and the enter-code next button both rerun the whole configuration from the
            // connecting view.
            startConfig();
        } else if (id == ViewIds.tv_select_config) {
            if (getActivity() == null) {
                return;
            }
            // The provider owner is this fragment, so this is the same instance created in
            // initData. Cellular status calls showNetworkTypeDialog on success and showErrorCode
            // on failure.
            ARCCellularViewModel cellularViewModel = new ViewModelProvider(this).get(ARCCellularViewModel.class);
            cellularViewModel.getCellularStatus(this::showNetworkTypeDialog, this::showErrorCode);
        } else if (id == ViewIds.enter_code_next) {
            startConfig();
        }
    }

    /**
     * Maps the code to a toast message and returns null for the Kotlin Unit callback type.
     */
    private Unit showErrorCode(Integer code) {
        showToastInfo(ErrorCodeMapper.getErrorMessage(code, getActivity()));
        return null;
    }

    /**
     * The list always holds wired and Wi-Fi, with cellular between them only when simCount is
     * non-zero. The handler matches the chosen label, not the position, because positions shift:
     * with simCount 0 the list is [wired, Wi-Fi] and position 1 is Wi-Fi, while with simCount 2
     * position 1 is cellular.
     */
    private Unit showNetworkTypeDialog(Integer simCount, Boolean hasSim1, Boolean hasSim2) {
        List<String> configList = new ArrayList<>();
        configList.add(getString(StringResourceIds.text_wired_network));
        if (simCount != 0) configList.add(getString(StringResourceIds.text_wired_network_setting_cellular));
        configList.add(getString(StringResourceIds.text_wifi));
        BottomDialogExtKt.showBottomDialog(getActivity(), configList, (pos, item) -> {
            if (configList.get(pos).equals(getString(StringResourceIds.text_wired_network))) {
                DeviceAddModel.getDeviceInfo().setSoftAPNetworkConfigType(1);
                DeviceAddNavigator.showArcWiredNetworkConfig(this);
            } else if (configList.get(pos).equals(getString(StringResourceIds.text_wired_network_setting_cellular))) {
                // Cellular needs a SIM in at least one slot; otherwise a toast is shown and
                // nothing is stored. When one is present, both slot flags are stored before
                // navigating.
                if (!hasSim1 && !hasSim2) {
                    showToastInfo(StringResourceIds.device_add_sim_not_exit_tip);
                    return;
                }
                DeviceAddModel.getDeviceInfo().setHasSIM1(hasSim1);
                DeviceAddModel.getDeviceInfo().setHasSIM2(hasSim2);
                DeviceAddModel.getDeviceInfo().setSoftAPNetworkConfigType(2);
                DeviceAddNavigator.showArcCellularNetworkConfig(this);
            } else if (configList.get(pos).equals(getString(StringResourceIds.text_wifi))) {
                startConfig();
            }
        });
        return null;
    }

    /**
     * resultCode 0 stores the list on the shared device info and moves to step 5. Any other code
     * goes to onConfigFailed, which shows the mapped error and the try-again view.
     */
    private Unit onWlanInfosReceived(Integer resultCode, List wlanInfos) {
        if (resultCode == 0) {
            DeviceAddModel.getDeviceInfo().setSoftap_wlaninfos(wlanInfos);
            goToNextStep();
        } else {
            onConfigFailed(resultCode);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step4_wificonfig_phone, container, false);
    }
}
