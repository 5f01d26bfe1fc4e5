/*
 * Shows the SSID picked for soft-AP setup with a password field, and sends Wi-Fi settings to the
 * device. The view is inflated once and cached. On first creation onCreateView runs initPresenter,
 * initView and initData in that order, since initData reads views bound by initView and calls the
 * presenter built by initPresenter. This fragment is handed to SoftAPStep6Presenter as its
 * PasswordView, and the overridden view methods are the hooks for it. connectWifi's result path
 * mirrors the Wi-Fi list step but branches on hasTCMAbility instead of the SC-code ability.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.deviceaddbase.viewmodel.ARCExitApViewModel;
import com.mm.android.deviceaddbase.viewmodel.SCCodeViewModel;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.buss.commonmodule.device.WlanInfo;

import app.adddevice.contract.PasswordView;
import app.adddevice.contract.WlanDetailPresenter;

import app.deviceadd.navigation.DeviceAddNavigator;
import presenter.SoftAPStep6Presenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import devicepopup.BluetoothPopupSelector;

import session.AppManager2;

import java.io.UnsupportedEncodingException;

public class SoftAPStep6EditSSIDFragment<T extends WlanDetailPresenter> extends SoftAPBaseFragment<T> implements PasswordView, View.OnClickListener {

    private TextView ssidNameView;
    private ClearPasswordEditText passwordEdit;
    /**
     * Holds the inflated layout across view re-creation, so fields and presenter state survive a
     * trip through the back stack.
     */
    private View cachedRootView;
    /**
     * Shown or hidden only through setHelpAreaVisibility.
     */
    private View helpArea;
    /**
     * Visible only when a saved value was found for the current SSID.
     */
    private TextView wifiTipsView;
    private SCCodeViewModel scCodeViewModel;
    private ARCExitApViewModel arcExitApViewModel;

    /**
     * Tied to the view lifecycle owner, so these observers are registered again each time the
     * view is created, including reuse of the cached view.
     */
    private void observeViewModels(){

        arcExitApViewModel.getShowLoading().observe(getViewLifecycleOwner(), show -> {
            updateLoading(show);
        });

        arcExitApViewModel.getToastTip().observe(getViewLifecycleOwner(), stringId -> {
            toast(stringId);
        });
    }

    private void updateLoading(boolean show){
        if (show) {
            showProgressDialog(StringResourceIds.common_msg_wait);
        } else {
            hideProgressDialogFragment();
        }
    }

    public static Fragment newInstance() {
        SoftAPStep6EditSSIDFragment fragment = new SoftAPStep6EditSSIDFragment();
        return fragment;
    }

    /**
     * The empty body overrides whatever the superclass does here; all setup happens in
     * onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View contentView) {
        View title = contentView.findViewById(ViewIds.deivce_soft_ap_step6_edit_ssid_title);
        ((TextView) title.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        View leftImage = title.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        ImageView rightImage = title.findViewById(ViewIds.title_right_image);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        ssidNameView = contentView.findViewById(ViewIds.deivce_soft_ap_step6_edit_ssid_name);
        passwordEdit = contentView.findViewById(ViewIds.deivce_soft_ap_step6_edit_ssid_password);
        passwordEdit.setNeedEye(true);
        View nextButton = contentView.findViewById(ViewIds.deivce_soft_ap_step6_edit_ssid_next_btn);
        nextButton.setOnClickListener(this);
        contentView.findViewById(ViewIds.softap_step6_help).setOnClickListener(this);

        // Focus goes to the password field, since the SSID is only displayed.
        passwordEdit.setFocusable(true);
        passwordEdit.setFocusableInTouchMode(true);
        passwordEdit.requestFocus();

        helpArea = contentView.findViewById(ViewIds.help_area);

        wifiTipsView = contentView.findViewById(ViewIds.device_softap_step6_wifi_tips);
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    @Override
    public void setHelpAreaVisibility(int visibility) {
        helpArea.setVisibility(visibility);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoftAPStep6Presenter<>(this);
    }

    @Override
    protected void initData() {
        scCodeViewModel = new ViewModelProvider(this).get(SCCodeViewModel.class);
        arcExitApViewModel = new ViewModelProvider(this).get(ARCExitApViewModel.class);

        // For VTO devices, the SSID comes from the presenter's VTO info bytes decoded as UTF-8.
        // Java platforms must support UTF-8, so the catch is not expected to run.
        if (DeviceAddModel.getDeviceInfo().getIsVto()){
            try {
                ssidNameView.setText(new String(mPresenter.getVtoInfo().szSSID, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // With no selection, the SSID text keeps its layout default.
            if (mPresenter.getSelectedWlanInfo() != null){
                ssidNameView.setText(mPresenter.getSelectedWlanInfo().getWlanSSID());
            }
        }
        mPresenter.loadWlanInfo();

        // The lookup key is the trimmed SSID text, so this must come after the SSID is set. For
        // example, SSID "Home" with a stored value fills the password field and shows the tips
        // view.
        String chooseWifi = (String) SPUtils.get(getSsidText(), "");
        if (!"".equals(chooseWifi)) {
            passwordEdit.setText(chooseWifi);
            wifiTipsView.setVisibility(View.VISIBLE);
        } else {
            wifiTipsView.setVisibility(View.GONE);
        }

        observeViewModels();
    }

    @Override
    public String getSsidText() {
        return this.ssidNameView.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        // Trimmed, so leading and trailing spaces in the typed password are dropped.
        return this.passwordEdit.getText().toString().trim();
    }

    @Override
    public void connectWifi() {
        WlanInfo mSelectedWlanInfo = mPresenter.getSelectedWlanInfo();
        // Does nothing with no selection. As in step 5, the SSID and password sent are the ones
        // stored in device info, and only the encryption comes from the selection.
        if (mSelectedWlanInfo != null) {
            String ip = DeviceAddModel.getDeviceInfo().getSoftap_ip();
            int port = DeviceAddModel.getDeviceInfo().getSoftap_port();
            String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
            String pwd = DeviceAddModel.getDeviceInfo().getSsidPwd();
            scCodeViewModel.setDevWifiInfo(ip, port, ssid, pwd, mSelectedWlanInfo.getWlanEncry(), (code, success) -> {
                LogUtil.i("blue", "SoftAPStep6EditSSIDFragment setDevWifiInfo success = " + success);
                onDevWifiInfoResult(success);
                return null;
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.deivce_soft_ap_step6_edit_ssid_next_btn) {
            mPresenter.onNextClick();
        } else if (id == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.softap_step6_help) {
            DeviceAddNavigator.showSoftApStep6EditSsidTip(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resets the base-class flag on every creation, including reuse of the cached view.
        isDestoryView = false;
        View rootView = this.cachedRootView;
        // A cached view skips initialisation except observer registration. It must be detached
        // from its old parent first, because a View can have only one parent.
        if (rootView != null) {
            // Reuse the already inflated view; detach it from its previous parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(this.cachedRootView);
            }
            observeViewModels();
        } else {
            // First creation: the presenter must exist before initView and initData use it.
            this.cachedRootView = inflater.inflate(LayoutIds.device_soft_ap_step6_edit_ssid_phone, container, false);
            initPresenter();
            initView(this.cachedRootView);
            initData();
        }
        return this.cachedRootView;
    }

    /**
     * Shows the step 7 network-error screen; does nothing once detached.
     */
    public void goBackIfAttached() {
        if (getActivity() == null) {
            return;
        }
        DeviceAddNavigator.showSoftApStep7ConfirmNetError(this);
    }

    @Override
    public void goToNextStep() {
        // Guards against navigating after detachment, since the delayed post in
        // onDevWifiInfoResult may fire late.
        if (getActivity() == null) {
            return;
        }
        // The same routing as step 5: gate tip only with a session ID and an alarm-box or
        // MODEL_ARC3000H type; ARC3800H exits AP mode first; everything else goes to step 7.
        if (!TextUtils.isEmpty(AppManager2.getCurrentSession().getSessionId()) &&
                (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_ALARM_BOX)
                || DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3000H))) {
            DeviceAddNavigator.showSoftApStep6GateTip(this);
        } else if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3800H)) {
            arcExitApViewModel.exitApMode((Boolean success) -> {
                DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
                return null;
            });
        } else {
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
        }
    }

    @Override
    public void onDevWifiInfoResult(boolean result){
        // Set whether or not the device accepted the settings.
        DeviceAddModel.getDeviceInfo().setInit(true);
        if (result) {
            DeviceAddHelper.notifyWifiConfigured();
            handler.postDelayed(() -> {
                proceedAfterSetup();
            },1000);
        } else {
            hideProgressDialog();
            goBackIfAttached();
        }
    }

    private void proceedAfterSetup(){
        hideProgressDialog();
        if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
            goToNextStep();
        } else {
            // Here the device detail branch depends on the TCM ability, where step 5 checks the
            // SC-code ability.
            if (DeviceAddModel.getDeviceInfo().hasTCMAbility()) {
                DeviceAddNavigator.showDeviceDetail(this);
            } else {
                goToNextStep();
            }
        }
    }

    @Override
    public void goToGateTip() {
        DeviceAddNavigator.showSoftApStep5WifiList(this);
    }
}
