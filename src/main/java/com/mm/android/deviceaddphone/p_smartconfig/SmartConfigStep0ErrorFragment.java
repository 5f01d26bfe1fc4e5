/*
 * Help for a device that does not get ready for Wi-Fi configuration, and the way back to the first
 * smart-config step.
 */
package com.mm.android.deviceaddphone.p_smartconfig;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

public class SmartConfigStep0ErrorFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new SmartConfigStep0ErrorFragment();
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.device_add_smartconfig_step0_error_tips;
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.returnToSmartConfigStep0(getFragmentManager());
    }
}
