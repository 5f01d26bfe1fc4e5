/*
 * Shows the Wi-Fi networks found during soft-AP setup and sends the chosen network's settings to
 * the device. initData creates the view models and asks the presenter to load the list. The
 * presenter answers through showWifiList or showEmptyView. A row tap goes to the presenter as a
 * position and comes back as onWlanSelected. That call pushes Wi-Fi settings through
 * SCCodeViewModel, and the result runs through onDevWifiInfoResult, then proceedAfterSetup, then
 * goToNextStep, which picks the next screen from the session and device type. The device info from
 * DeviceAddModel.getDeviceInfo() supplies the soft-AP address, credentials and add way, and it
 * holds the soft-AP login handle.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.company.NetSDK.INetSDK;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.deviceaddbase.viewmodel.ARCExitApViewModel;
import com.mm.android.deviceaddbase.viewmodel.SCCodeViewModel;
import com.mm.android.deviceaddphone.adapter.SSIDSAdapter;
import com.mm.android.deviceaddphone.adapter.WlanInfosAdapter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.buss.commonmodule.device.WlanInfo;

import app.adddevice.contract.WlanPresenter;
import app.adddevice.contract.WlanView;

import app.deviceadd.navigation.DeviceAddNavigator;
import presenter.SoftAPStep5Presenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import devicepopup.BluetoothPopupSelector;

import session.AppManager2;

/**
 * mPresenter comes from the base class and is assigned a SoftAPStep5Presenter in initPresenter,
 * with this fragment as its view.
 */
public class SoftAPStep5ShowWifiListFragment<T extends WlanPresenter> extends SoftAPBaseFragment<T> implements WlanView, View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView wifiListView;

    private View emptyView;

    /**
     * Only one of the two adapters is built per showWifiList call, chosen by the band flag.
     */
    private SSIDSAdapter ssidsAdapter;

    private WlanInfosAdapter wlanInfosAdapter;

    private View wifiStateLayout;

    /**
     * The two band icons are set once in initData: 2.4G always shows complete, and 5G depends on
     * support5GWifi.
     */
    private ImageView image24gState;

    private ImageView image5gState;

    private SCCodeViewModel scCodeViewModel;

    private ARCExitApViewModel arcExitApViewModel;

    /**
     * Uses the fragment itself as lifecycle owner, so these observers live as long as the
     * fragment, not its view. This must run after initData assigns arcExitApViewModel, or it
     * throws a NullPointerException.
     */
    private void observeViewModels(){

        arcExitApViewModel.getShowLoading().observe(this, show -> {
           updateLoading(show);
        });

        arcExitApViewModel.getToastTip().observe(this, stringId -> {
            toast(stringId);
        });
    }

    /**
     * Fed by the exit-AP view model's loading flag: true shows the wait dialog and false hides it.
     */
    private void updateLoading(boolean show){
        if (show) {
            showProgressDialog(StringResourceIds.common_msg_wait);
        } else {
            hideProgressDialogFragment();
        }
    }

    /**
     * Takes no arguments; all state comes from DeviceAddModel and the presenter.
     */
    public static Fragment newInstance() {
        SoftAPStep5ShowWifiListFragment fragment = new SoftAPStep5ShowWifiListFragment();
        return fragment;
    }

    @Override
    protected void initView(View contentView) {
        View title = contentView.findViewById(ViewIds.deivce_soft_ap_step5_show_wifi_list_title);
        ((TextView) title.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        View leftImage = title.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        ImageView rightImage = title.findViewById(ViewIds.title_right_image);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        // The second right icon is hidden yet wired to refreshWifiList, so that branch in onClick
        // is reachable only if something makes it visible.
        ImageView rightImage2 = title.findViewById(ViewIds.title_right_image2);
        rightImage2.setVisibility(View.GONE);
        rightImage2.setBackgroundResource(DrawableRes2.common_nav_refresh_n);
        rightImage2.setOnClickListener(this);

        contentView.findViewById(ViewIds.tv_refresh).setOnClickListener(this);
        wifiStateLayout = contentView.findViewById(ViewIds.ll_wifi_state);
        image24gState = contentView.findViewById(ViewIds.iv_24g_state);
        image5gState = contentView.findViewById(ViewIds.iv_5g_state);

        wifiListView = contentView.findViewById(ViewIds.deivce_soft_ap_step5_show_wifi_list_list);
        emptyView = contentView.findViewById(ViewIds.device_soft_ap_step5_show_wifi_list_none);
        TextView emptyText = contentView.findViewById(ViewIds.device_soft_ap_step5_show_wifi_list_none_text);
        emptyText.setOnClickListener(this);

        // The footer is added before any adapter is set, because ListView before API 19 rejects
        // addFooterView once an adapter is attached.
        LinearLayout footerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(LayoutIds.device_soft_ap_step5_list_footer, null);
        View otherWifi = footerView.findViewById(ViewIds.device_soft_ap_step5_list_other);
        otherWifi.setOnClickListener(this);
        wifiListView.addFooterView(footerView);
    }

    @Override
    public void showWifiList(boolean isSingleBand) {
        wifiListView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // List and empty view visibility are switched even when detached; only adapter creation,
        // which needs a context, is skipped.
        if (getActivity() == null) {
            return;
        }
        // Dual-band lists use SSID entries from getSsidList, while single-band lists use WlanInfo
        // entries from getWlanInfoList.
        if (!isSingleBand) {
            ssidsAdapter = new SSIDSAdapter(getActivity());
            ssidsAdapter.setData(mPresenter.getSsidList());
            wifiListView.setAdapter(ssidsAdapter);
        } else {
            wlanInfosAdapter = new WlanInfosAdapter(getContext());
            wlanInfosAdapter.setData(mPresenter.getWlanInfoList());
            wifiListView.setAdapter(wlanInfosAdapter);
        }
        // There is no header view, so a tapped position is the index into the presenter's list.
        wifiListView.setOnItemClickListener(this);
    }

    @Override
    public void showEmptyView() {
        wifiListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoftAPStep5Presenter<>(this);
    }

    @Override
    protected void initData() {
        LogHelper.d("blue", "isVisible = " + isVisible(), null);
        scCodeViewModel = new ViewModelProvider(this).get(SCCodeViewModel.class);
        arcExitApViewModel = new ViewModelProvider(this).get(ARCExitApViewModel.class);

        // The view models are created first, since loading can call back into code that uses
        // scCodeViewModel.
        mPresenter.loadWifiList();

        image24gState.setImageResource(DrawableRes2.detection_push_complete);
        if (DeviceAddModel.getDeviceInfo().support5GWifi()) {
            image5gState.setImageResource(DrawableRes2.detection_push_complete);
        } else {
            image5gState.setImageResource(DrawableRes2.detection_push_failure);
        }

        observeViewModels();
    }

    @Override
    public void onClick(View view) {
        // Returns early when a second tap arrives too quickly, so dialogs and navigation are not
        // triggered twice.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            if (mPresenter.isSoftApMode()) {
                // Add way 104 gets the exit-network-config dialog and finishes the whole activity.
                // Every other add way gets the exit tips dialog and returns to the scan screen.
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                    builder.setMessage(StringResourceIds.device_add_exit_net_config);
                    builder.setPositiveButton(StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            // -1 marks "no soft-AP login". Resetting it after Logout keeps a later
                            // back press from logging out the same handle again.
                            long handle = DeviceAddModel.getDeviceInfo().getSoftap_loginhandle();
                            LogHelper.d("blue", "Softap5 getSoftap_loginhandle = " + handle, null);
                            if (handle != -1) {
                                INetSDK.Logout(handle);
                                LogHelper.d("blue", "Softap5 setSoftap_loginhandle = -1", null);
                                DeviceAddModel.getDeviceInfo().setSoftap_loginhandle(-1);
                            }
                            // Qualified with the outer class because plain this here is the
                            // anonymous listener.
                            SoftAPStep5ShowWifiListFragment.this.getActivity().finish();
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
                            long handle = DeviceAddModel.getDeviceInfo().getSoftap_loginhandle();
                            LogHelper.d("blue", "Softap5 getSoftap_loginhandle = " + handle, null);
                            if (handle != -1) {
                                INetSDK.Logout(handle);
                                LogHelper.d("blue", "Softap5 setSoftap_loginhandle = -1", null);
                                DeviceAddModel.getDeviceInfo().setSoftap_loginhandle(-1);
                            }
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
                // Outside soft-AP mode, back pops straight to step 3 with no confirmation.
                DeviceAddNavigator.returnToSoftApStep3(getFragmentManager());
            }
        } else if (id == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.device_soft_ap_step5_show_wifi_list_none_text) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.title_right_image2){
            mPresenter.refreshWifiList();
        } else if (id == ViewIds.tv_refresh) {
            // The static flag is set before the pop, so it is already in place when step 4 is
            // shown again.
            SoftAPStep4WifiConfigFragment.isSkipNetworkConfig = true;
            DeviceAddNavigator.returnToSoftApStep4(getFragmentManager());
        } else if (id == ViewIds.device_soft_ap_step5_list_other){
            DeviceAddNavigator.showOtherWifi(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; unlike step 6, the view is not cached.
        View contentView = inflater.inflate(LayoutIds.device_soft_ap_step5_show_wifi_list, container, false);
        return contentView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        mPresenter.selectWlan(position);
    }

    @Override
    public void onWlanSelected(WlanInfo wlanInfo) {
        // With a selection, only its encryption comes from wlanInfo; the SSID and password sent
        // are the ones already stored in device info.
        if (wlanInfo != null) {
            String ip = DeviceAddModel.getDeviceInfo().getSoftap_ip();
            int port = DeviceAddModel.getDeviceInfo().getSoftap_port();
            String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
            String pwd = DeviceAddModel.getDeviceInfo().getSsidPwd();
            scCodeViewModel.setDevWifiInfo(ip, port, ssid, pwd, wlanInfo.getWlanEncry(), (code, success) -> {
                LogUtil.i("blue", "SoftAPStep5ShowWifiListFragment setDevWifiInfo success = " + success);
                onDevWifiInfoResult(success);
                return null;
            });
        } else {
            // A null selection goes straight to the network-error step.
            goBackIfAttached();
        }
    }

    /**
     * Despite the name, this opens the step 7 network-error screen. It does nothing once the
     * fragment is detached, because the navigator needs an attached fragment.
     */
    public void goBackIfAttached() {
        if (getActivity() == null) {
            return;
        }
        DeviceAddNavigator.showSoftApStep7ConfirmNetError(this);
    }

    @Override
    public void onNetConfigStart() {
        DeviceAddNavigator.showSoftApStep6EditSsid(this);
    }

    @Override
    public void goToNextStep() {
        // The gate tip needs both a non-empty session ID and an alarm-box or MODEL_ARC3000H type.
        // For example, an alarm box with an empty session ID skips the gate tip and goes straight
        // to step 7.
        if (!TextUtils.isEmpty(AppManager2.getCurrentSession().getSessionId()) &&
                (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_ALARM_BOX)
                        || DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3000H))) {
            DeviceAddNavigator.showSoftApStep6GateTip(this);
        } else if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3800H)) {
            // The ARC3800H path exits AP mode first, then opens step 7 whatever success value
            // comes back.
            arcExitApViewModel.exitApMode((Boolean success) -> {
                DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
                return null;
            });
        } else {
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
        }
    }

    public void onDevWifiInfoResult(boolean result) {
        // Marked as initialised on both success and failure.
        DeviceAddModel.getDeviceInfo().setInit(true);
        if (result) {
            DeviceAddHelper.notifyWifiConfigured();
            // Waits 1000 ms after notifying before moving on, and the progress dialog stays up
            // until then.
            handler.postDelayed(() -> {
                proceedAfterSetup();
            },1000);
        } else {
            hideProgressDialog();
            goBackIfAttached();
        }
    }

    private void proceedAfterSetup() {
        hideProgressDialog();
        // Add way 104 always goes to goToNextStep and never checks the SC-code ability. Other add
        // ways with that ability open the device detail screen instead.
        if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
            goToNextStep();
        } else {
            if (DeviceAddModel.getDeviceInfo().hasSCCodeAbility()) {
                DeviceAddNavigator.showDeviceDetail(this);
            } else {
                goToNextStep();
            }
        }
    }
}
