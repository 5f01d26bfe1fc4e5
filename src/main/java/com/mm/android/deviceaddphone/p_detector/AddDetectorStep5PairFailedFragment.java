/*
 * Shown when the gateway could not pair the detector; the button starts adding the detector again.
 */
package com.mm.android.deviceaddphone.p_detector;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

public class AddDetectorStep5PairFailedFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new AddDetectorStep5PairFailedFragment();
    }

    @Override
    protected int getTitleRes() {
        return StringResourceIds.add_detector;
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.start_pair_failed;
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.returnToAddDetectorStep1(getFragmentManager());
    }
}
