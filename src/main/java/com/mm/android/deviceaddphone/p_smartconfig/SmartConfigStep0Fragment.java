/*
 * The first step of Wi-Fi (smart) configuration: get the device ready for configuration, then
 * enter the Wi-Fi network. The link leads to help when the device does not get ready.
 */
package com.mm.android.deviceaddphone.p_smartconfig;

import androidx.fragment.app.Fragment;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;

public class SmartConfigStep0Fragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new SmartConfigStep0Fragment();
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.device_add_smartconfig_arc_tip;
    }

    @Override
    protected int getLinkRes() {
        return StringResourceIds.device_add_smartconfig_step0_error_connect_wifi;
    }

    @Override
    protected void onLinkClick() {
        DeviceAddNavigator.showSmartConfigStep0Error(this);
    }

    @Override
    protected void onNextClick() {
        DeviceAddNavigator.showSmartConfigStep1(this);
    }
}
