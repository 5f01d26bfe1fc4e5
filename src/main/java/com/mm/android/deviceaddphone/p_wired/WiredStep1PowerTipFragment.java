/*
 * The first step of adding a device over a network cable: power the device and plug it into the
 * router, then go on to the same-network tip.
 */
package com.mm.android.deviceaddphone.p_wired;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

public class WiredStep1PowerTipFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new WiredStep1PowerTipFragment();
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.device_add_wired_step1_tip;
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.showWiredStep2SameNetTip(this);
    }
}
