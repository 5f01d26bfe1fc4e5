/*
 * Fill light settings screen built on the multi-channel union settings base, supplying
 * FillLightSettingFragment as the channel fragment and setting its own title.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import androidx.fragment.app.Fragment
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel.MultipleChannelUnionSettingActivity
import com.mm.android.mobilecommon.widget.CommonTitle

class FillLightSettingActivity : MultipleChannelUnionSettingActivity() {
    override fun createChannelFragment(): Fragment {
        return FillLightSettingFragment()
    }

    override fun setupTitle(title: CommonTitle) {
        super.setupTitle(title)
        title.setText(StringRes.device_module_fill_light_config)
        // Registered after super.setupTitle, so it is the last listener set; index 0 closes the
        // screen.
        title.setOnTitleClickListener {
            if (it == 0) {
                finish()
            }
        }
    }
}
