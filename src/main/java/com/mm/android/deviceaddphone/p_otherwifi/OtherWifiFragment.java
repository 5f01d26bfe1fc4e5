/*
 * Collects the SSID and password of a Wi-Fi network typed by hand, plus a security type chosen on
 * another screen, for a device in soft-AP mode. The Join button in the title bar stays disabled
 * until both fields are non-empty after trimming; pressing it calls refreshData on
 * SoftApWlanPresenter, which answers through the WlanInfoView callbacks. showWlanInfo sends the
 * device address, port, stored SSID, password and the reported encryption to SCCodeViewModel. On
 * success the next step runs one second later, and on failure an error dialog appears. The next
 * screen depends on add way, SC code ability, login session and device type, and for one model
 * ARCExitApViewModel must first leave AP mode; this fragment observes that view model's loading
 * and toast state.
 */
package com.mm.android.deviceaddphone.p_otherwifi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.deviceaddbase.viewmodel.ARCExitApViewModel;
import com.mm.android.deviceaddbase.viewmodel.SCCodeViewModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.buss.commonmodule.device.WlanInfo;

import app.adddevice.contract.RefreshPresenter2;
import app.adddevice.contract.WlanInfoView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.SoftApWlanPresenter;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import kotlin.Unit;

public  class OtherWifiFragment<T extends RefreshPresenter2> extends SoftAPBaseFragment<T> implements WlanInfoView, View.OnClickListener, TextWatcher {

    /**
     * Shows the security name stored in DeviceAddModel, which WifiSecurityFragment sets when the
     * user picks one.
     */
    private TextView securityText;
    private ClearPasswordEditText wifiNameEdit;
    private ClearPasswordEditText wifiPwdEdit;
    private TextView joinButton;
    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this), so they live
     * exactly as long as it does.
     */
    private SCCodeViewModel scCodeViewModel;
    private ARCExitApViewModel arcExitApViewModel;

    /**
     * Observes with the fragment as lifecycle owner, so updates arrive only while it is started
     * and stop when it is destroyed.
     */
    private void observeViewModels() {
        arcExitApViewModel.getShowLoading().observe(
                this,
                loading -> updateLoading(loading)
        );
        arcExitApViewModel.getToastTip().observe(
                this,
                tip -> toastFromTip(this, tip)
        );

    }

    private static void toastFromTip(OtherWifiFragment fragment, int tip) {
        fragment.toast(tip);
    }

    /**
     * Shows or hides the wait dialog while the exit-AP request is running.
     */
    private void updateLoading(Boolean isShowLoading) {
                if (isShowLoading){
                    showProgressDialog(StringResourceIds.common_msg_wait);
                }else{
                    hideProgressDialogFragment();
                }
    }

    /**
     * Returns null as the Kotlin Unit result; the boolean is ignored, so the flow moves on to the
     * confirm-network step whatever the device answered.
     */
    private Unit onExitApModeResult(Boolean result){
        DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
        return null;
    }

    public static Fragment newInstance() {
        return new OtherWifiFragment();
    }

    /**
     * Runs after initView, so the edit fields, join button and security label exist; the button
     * state is set before the listeners are added so the first frame is already correct.
     */
    @Override
    protected void initData(){
        scCodeViewModel = new ViewModelProvider(this).get(SCCodeViewModel.class);
        arcExitApViewModel = new ViewModelProvider(this).get(ARCExitApViewModel.class);
        updateConfirmButton();
        wifiNameEdit.addTextChangedListener(this);
        wifiPwdEdit.addTextChangedListener(this);
        TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSecurityName());
        // Refreshed each time initData runs, which picks up a value just chosen on the security
        // screen.
        securityText.setText(DeviceAddModel.getDeviceInfo().getSecurityName());

        observeViewModels();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoftApWlanPresenter<>(this);
    }

    @Override
    protected void initView(View parent) {
        View title = parent.findViewById(ViewIds.device_soft_ap_step5_other_wifi_title);
        TextView tv_title = title.findViewById(ViewIds.title_center);
        tv_title.setText(StringResourceIds.device_add_other_wifi);
        ImageView imageBack = title.findViewById(ViewIds.title_left_image);
        imageBack.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        imageBack.setOnClickListener(this);
        // The Join action is the title bar's right-hand text, not a separate button in the form.
        joinButton = title.findViewById(ViewIds.title_right_text);
        joinButton.setText(StringResourceIds.device_module_setting_join_wifi);
        joinButton.setVisibility(View.VISIBLE);
        joinButton.setOnClickListener(this);
        wifiNameEdit = parent.findViewById(ViewIds.wifi_name_et);
        // Only the password field gets the show/hide eye toggle.
        wifiNameEdit.setNeedEye(false);
        wifiPwdEdit = parent.findViewById(ViewIds.wifi_pwd_et);
        wifiPwdEdit.setNeedEye(true);
        securityText = parent.findViewById(ViewIds.wifi_security_tv);
        parent.findViewById(ViewIds.wifi_security_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the double-click window are dropped, so Join cannot send two
        // refresh requests at once.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.wifi_security_ll) {
            DeviceAddNavigator.showWifiSecurity(this);
        }else if (id == ViewIds.title_right_text){
                mPresenter.refreshData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_other_wifi, container, false);
    }

    @Override
    public void showWlanLoading() {
        // A logged-in session with an alarm box or ARC3000H device type goes to the gateway tip
        // step and stops here; both checks use substring matching on the device type.
        if (!TextUtils.isEmpty(session.AppManager2.getCurrentSession().getSessionId()) &&
              (    DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_ALARM_BOX)||
                    DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3000H)
              )
        ){
            DeviceAddNavigator.showSoftApStep6GateTip(this);
            return;
        }

        // ARC3800H devices must leave AP mode first; the next screen opens from the callback,
        // after the view model reports back.
        if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3800H)) {
            //发送exitap
            arcExitApViewModel.exitApMode(result -> onExitApModeResult(result));

        }else{
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
        }
    }

    @Override
    public void hideWlanLoading() {
        // Goes back to the scanned Wi-Fi list step.
        DeviceAddNavigator.showSoftApStep5WifiList(this);
    }

    @Override
    public void showWlanEmpty() {
        // The confirm listener does nothing of its own; the dialog is only a notice.
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.device_add_soft_ap_wifi_error_tip)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public void showWlanInfo(WlanInfo info) {
        // A null info is ignored with no message, so the user stays on this screen.
        if (info != null) {
            String deviceIp = DeviceAddModel.getDeviceInfo().getSoftap_ip();
            int tcpPort = DeviceAddModel.getDeviceInfo().getSoftap_port();
            String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
            String pwd = DeviceAddModel.getDeviceInfo().getSsidPwd();
            // The SSID and password come from the shared device info, not directly from the edit
            // fields; only the encryption type comes from info.
            scCodeViewModel.setDevWifiInfo(deviceIp, tcpPort, ssid, pwd, info.getWlanEncry(),
                    (code, result) ->
                            onSetDevWifiInfoResult(code, result));
        }
    }

    /**
     * The result code is only passed along to the log; only the boolean decides the next step.
     */
    private Unit onSetDevWifiInfoResult(Integer code, Boolean result){
        LogUtil.i("blue", "SoftAPStep6EditSSIDFragment setDevWifiInfo success = " + result);
        onWifiInfoSet(result);
        return null;
    }

    public void onWifiInfoSet(boolean result) {
        // The device is marked initialised whether the Wi-Fi settings were accepted or not.
        DeviceAddModel.getDeviceInfo().setInit(true);
        if (result) {
            DeviceAddHelper.notifyWifiConfigured();
            // The next step runs 1000 ms later on the base class handler, and the progress dialog
            // stays up until then.
            handler.postDelayed(this::checkSoftApNextStep, 1000L);
        } else {
            hideProgressDialog();
            showWlanEmpty();
        }
    }

    private void checkSoftApNextStep() {
        hideProgressDialog();
        // Add way 104 goes straight on to showWlanLoading, without checking SC code ability.
        if (DeviceAddModel.getDeviceInfo().getAddWay() == 104){
            showWlanLoading();
        }
        else if (DeviceAddModel.getDeviceInfo().hasSCCodeAbility()){
            DeviceAddNavigator.showDeviceDetail(this);
        }else {
            showWlanLoading();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        // Both values are trimmed, so whitespace-only input counts as empty; for example, an SSID
        // of "  " with any password keeps Join disabled.
        if (TextUtils.isEmpty(getWlanSsid()) || TextUtils.isEmpty(getWlanPassword().trim())) {
            joinButton.setEnabled(false);
            joinButton.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
        } else {
            joinButton.setEnabled(true);
            joinButton.setTextColor(getResources().getColor(ColorRes.color_common_btn_main_bg_h));
        }
    }

    @Override
    public String getWlanSsid() {
        // Trimmed, so any spaces the user typed at either end are not sent.
        return wifiNameEdit.getText().toString().trim();
    }

    @Override
    public String getWlanPassword() {
        return wifiPwdEdit.getText().toString();
    }
}
