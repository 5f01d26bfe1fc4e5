/*
 * Shown when the wired device is not found on the network: what to check, and the way back to the
 * first wired step.
 */
package com.mm.android.deviceaddphone.p_wired;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

public class WiredStep2ErrorFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new WiredStep2ErrorFragment();
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.device_add_wired_step2_error1;
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.returnToWiredStep1(getFragmentManager());
    }
}
