/*
 * The second wired step: the phone must be on the router's network. The button searches the
 * network for the device; the link explains what to do when it is not found.
 */
package com.mm.android.deviceaddphone.p_wired;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

public class WiredStep2SameNetTipFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new WiredStep2SameNetTipFragment();
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.device_add_wired_step2_tip;
    }

    @Override
    protected int getLinkRes() {
        return StringResourceIds.device_add_wired_step2_error;
    }

    @Override
    protected void onLinkClick() {
        DeviceAddNavigator.showWiredStep2Error(this);
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.AddOnlineSearch(getFragmentManager());
    }
}
