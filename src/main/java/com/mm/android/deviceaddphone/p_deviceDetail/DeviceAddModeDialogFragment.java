/*
 * Shows a dialog that lets the user pick one of four ways to add a device and passes the choice to
 * a presenter. initPresenter binds an AddModePresenter to this view and the activity, and initView
 * finds the four buttons and routes their clicks to onClick. initData then calls
 * updateModeVisibility, which reads the presenter's add type and the button fields, so it works
 * only after both initPresenter and initView have run. Each click hands a mode constant to
 * selectAddMode and closes the dialog.
 */
package com.mm.android.deviceaddphone.p_deviceDetail;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.adddevice.contract.CountPresenter;
import app.adddevice.contract.EmptyStateView;
import app.deviceadd.presenter.AddModePresenter;
import app.ids.ViewIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment;

import session.AppManager2;

public class DeviceAddModeDialogFragment<T extends CountPresenter> extends BaseMvpDialogFragment<T> implements EmptyStateView, View.OnClickListener {

    private View vendorButton;

    private View quickButton;

    private View p2pButton;

    public static DialogFragment newInstance() {
        return new DeviceAddModeDialogFragment();
    }

    /**
     * Add type 101 shows the vendor and quick buttons and hides P2P, and 102 does the reverse. Any
     * other value leaves the layout's defaults as they are, and the IP button is never touched
     * here. The config check runs last so it overrides the first branch: with type 101 and vendor
     * add disabled, only quick and IP stay visible.
     */
    public void updateModeVisibility() {
        if (mPresenter.getCount() == 101) {
            vendorButton.setVisibility(View.VISIBLE);
            quickButton.setVisibility(View.VISIBLE);
            p2pButton.setVisibility(View.GONE);
        } else if (mPresenter.getCount() == 102) {
            vendorButton.setVisibility(View.GONE);
            quickButton.setVisibility(View.GONE);
            p2pButton.setVisibility(View.VISIBLE);
        }

        if (AppManager2.getAppConfigProvider().isVendorAddDisabled() || AppManager2.getAppConfigProvider().isVendorAddUnsupported()) {
            vendorButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        updateModeVisibility();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new AddModePresenter<>(this, this.getActivity());
    }

    @Override
    protected void initView(View view) {
        view.findViewById(ViewIds.addmode_ip).setOnClickListener(this);
        vendorButton = view.findViewById(ViewIds.addmode_dahua);
        vendorButton.setOnClickListener(this);
        quickButton = view.findViewById(ViewIds.addmode_quick);
        quickButton.setOnClickListener(this);
        p2pButton = view.findViewById(ViewIds.addmode_p2p);
        p2pButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses only after selectAddMode returns, and an id that matches none of
        // the four leaves the dialog open.
        int id = view.getId();
        if (id == ViewIds.addmode_ip) {
            mPresenter.setCount(DeviceAddModel.ADD_MODE_IP);
            this.dismiss();
        }else if (id == ViewIds.addmode_dahua) {
            mPresenter.setCount(DeviceAddModel.ADD_MODE_VENDOR);
            this.dismiss();
        }else if (id == ViewIds.addmode_quick) {
            mPresenter.setCount(DeviceAddModel.ADD_MODE_QUICK);
            this.dismiss();
        }else if (id == ViewIds.addmode_p2p) {
            mPresenter.setCount(DeviceAddModel.ADD_MODE_P2P);
            this.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colour 0 has zero alpha, so the dialog window's own background is transparent and only
        // the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(LayoutIds.device_addmode_dailog_fragment, container, false);
    }
}
