/*
 * The white-light page of one channel inside WhiteLightSettingActivity: the siren and white-light
 * fragment, given the device and channel number that the multi-channel page puts in its arguments
 * under the names that fragment reads.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.os.Bundle;

public class WhiteLightSettingFragment extends SirenAndWhiteLightFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().putSerializable("mDevice", getArguments().getSerializable("device"));
            getArguments().putSerializable("mChannelNum", getArguments().getInt("channelNum"));
        }
        super.onCreate(savedInstanceState);
    }
}
