/*
 * Runs the white-light settings screen by giving the inherited multi-channel layout a
 * WhiteLightSettingFragment. It sets its own title text and back icon, and title button 0 closes
 * the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel.MultipleChannelUnionSettingActivity
import com.mm.android.mobilecommon.widget.CommonTitle

class WhiteLightSettingActivity : MultipleChannelUnionSettingActivity() {
    override fun createChannelFragment() = WhiteLightSettingFragment()

    /**
     * Reads the dual-eye flag from the launching intent; if the extra is missing, it is false.
     */
    override val isDualEyeEnabled get() = intent.getBooleanExtra("IS_DUAL_EYE_CHANNEL_ABILITY",false)

    override fun setupTitle(title: CommonTitle) {
        super.setupTitle(title)
        title.run {
            setText(StringRes2.device_function_whitelight_setting)
            setIconLeft(DrawableRes2.title_manage_back_btn)
            setOnTitleClickListener { button ->
                when (button) {
                    // Only button 0 is handled; other button values do nothing.
                    0 -> finish()
                }
            }
        }
    }
}
