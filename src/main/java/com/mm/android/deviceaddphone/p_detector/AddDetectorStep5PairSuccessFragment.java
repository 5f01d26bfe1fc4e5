/*
 * Shown when the gateway has paired the detector; the button ends device adding.
 */
package com.mm.android.deviceaddphone.p_detector;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

/**
 * Last page of a successful pairing: its Done button closes the hosting activity, which ends
 * device adding.
 */
public class AddDetectorStep5PairSuccessFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new AddDetectorStep5PairSuccessFragment();
    }

    @Override
    protected int getTitleRes() {
        return StringResourceIds.add_detector;
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.Device_Add_Device_Link_Bind_Success;
    }

    @Override
    protected int getNextRes() {
        // Replaces the default confirm text with the done text.
        return StringResourceIds.common_button_done;
    }

    @Override
    protected void onNextClick() {
        // getActivity is null when the fragment is not attached, so finish is called only when
        // there is an activity to close.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
