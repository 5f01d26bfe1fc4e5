/*
 * The gateway step of adding a detector: the detector is added to the alarm gateway the add flow
 * was started from (the device info's gateway); without one it says that there is no gateway.
 */
package com.mm.android.deviceaddphone.p_detector;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class AddDetectorStep2GateSelectFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new AddDetectorStep2GateSelectFragment();
    }

    @Override
    protected int getTitleRes() {
        return StringResourceIds.add_detector;
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.add_detector_select_gate;
    }

    @Override
    protected void onNextClick() {
        if (DeviceAddModel.getDeviceInfo().getAboutGateDevice() == null) {
            toast(StringResourceIds.add_detector_no_gate);
            return;
        }
        DeviceAddNavigator.showAddDetectorStep3UnPair(this);
    }
}
