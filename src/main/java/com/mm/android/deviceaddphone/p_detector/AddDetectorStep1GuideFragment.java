/*
 * The first step of adding a detector to an alarm gateway: what the detector needs, then the
 * choice of gateway.
 */
package com.mm.android.deviceaddphone.p_detector;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

public class AddDetectorStep1GuideFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new AddDetectorStep1GuideFragment();
    }

    @Override
    protected int getTitleRes() {
        return StringResourceIds.add_detector;
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.add_detector_to_gateway;
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.showAddDetectorStep2GateSelect(this);
    }
}
