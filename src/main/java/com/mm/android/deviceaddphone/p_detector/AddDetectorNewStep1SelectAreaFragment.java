/*
 * The area step of the newer detector flow: the detector gets its area on the area list page,
 * which starts empty.
 */
package com.mm.android.deviceaddphone.p_detector;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import java.util.ArrayList;

public class AddDetectorNewStep1SelectAreaFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new AddDetectorNewStep1SelectAreaFragment();
    }

    @Override
    protected int getTitleRes() {
        return StringResourceIds.add_detector;
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.allocation_area;
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.showAddDetectorStep6DistributionArea(this, new ArrayList<AreaRoomBean>());
    }
}
