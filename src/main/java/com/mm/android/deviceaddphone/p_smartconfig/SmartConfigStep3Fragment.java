/*
 * Waits for the newly configured device to appear on the network and routes the user on from
 * there. initData starts a delayed search on a DeviceSearchPresenter, which reports back through
 * onDeviceFound, exitConfig and dismissDialog. Both navigation callbacks act only while this page
 * is visible, so results that arrive after the user has left are ignored. The add way stored in
 * DeviceAddModel decides whether leaving finishes the whole activity or stays within the
 * device-add flow.
 */
package com.mm.android.deviceaddphone.p_smartconfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adddevice.contract.NetInfoView;
import app.adddevice.contract.RetryPresenter;
import app.deviceadd.presenter.DeviceSearchPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import devicepopup.ArcPopupSelector;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

public class SmartConfigStep3Fragment<T extends RetryPresenter> extends BaseMvpFragment<T> implements NetInfoView, View.OnClickListener {
    private CommonAlertDialog alertDialog;

    public static Fragment newInstance() {
        return new SmartConfigStep3Fragment();
    }

    @Override
    public boolean isPageVisible() {
        return isVisible();
    }

    @Override
    public void exitConfig() {
        if (isVisible()) {
            // For add way 104, the device password is sent, the activity result is set to 301 and
            // the activity finishes. Any other add way goes on to the device detail page.
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                mPresenter.sendDevicePassword();
                getActivity().setResult(301);
                getActivity().finish();
            } else {
                DeviceAddNavigator.showDeviceDetail(this);
            }
        }
    }

    @Override
    protected void initData() {
        // The search starts as soon as the page's data is initialised, with no user action needed.
        mPresenter.startDelayedSearch();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceSearchPresenter<>(this);
    }

    @Override
    protected void initView(View rootView) {
        ImageView imgleft = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        imgleft.setBackgroundResource(DrawableRes2.title_btn_back);
        imgleft.setOnClickListener(this);
        TextView title = (TextView) rootView.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.device_add_title);
        ImageView imgright = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        imgright.setVisibility(View.VISIBLE);
        imgright.setOnClickListener(this);
        imgright.setBackgroundResource(DrawableRes2.common_nav_more_selector);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                // Back asks for confirmation first. For add way 104, confirming finishes the
                // activity; otherwise confirming returns to the scan page.
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                builder.setMessage(StringResourceIds.device_add_exit_net_config);
                builder.setPositiveButton(StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        getActivity().finish();
                    }
                });
                // Cancel has no action of its own.
                builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {

                    }
                });
                builder.show();
            } else {
                CommonAlertDialog.Builder alertBuilder = new CommonAlertDialog.Builder(getActivity());
                alertBuilder.setMessage(StringResourceIds.device_add_exit_tips);
                alertBuilder.setPositiveButton(StringResourceIds.common_button_done, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        DeviceAddNavigator.returnToScan(getFragmentManager());
                    }
                });
                alertBuilder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {

                    }
                });
                // Only this dialog is kept in alertDialog, so it is the only one dismissDialog can
                // close; the add-way-104 dialog is never stored.
                alertDialog = alertBuilder.show();
            }
        } else if (id == ViewIds.title_right_image) {
            ArcPopupSelector.showPopup(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.smartconfig_step3_phone, container, false);
    }

    @Override
    public void onDeviceFound(DEVICE_NET_INFO_EX devInfo) {
        // A found device leads to the initial-password page only while this page is visible.
        if (isVisible()) {
            DeviceAddNavigator.showInitPwd(this, devInfo);
        }
    }

    @Override
    public void dismissDialog() {
        // alertDialog stays null until back has been pressed with an add way other than 104, so
        // the null check covers every other case.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
