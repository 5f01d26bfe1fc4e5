/*
 * The final screen of the guide chain: one battery-life page whose Done button either returns to
 * device settings or runs the base class's password check before finishing toward the chosen
 * destination.
 */
package com.mm.android.deviceaddphone.p_guide

import android.view.View
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDestEnum
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class BatteryGuideActivity : BaseGuideActivity() {

    override fun initData() {
        // Hidden because this screen has only one page.
        binding.rectIndicator.visibility = View.GONE
        binding.tvNext.setText(StringRes2.common_button_done)
        binding.tvNext.setOnClickListener(this@BatteryGuideActivity::onDoneClick)
    }

    override fun initGuideBeans() {
        guideBeans.add(GuideBean(null, DrawableRes2.smb_illu_battery_intro, false, StringRes2.Device_Installation_Guide_Battery_Life_Title, StringRes2.Device_Installation_Guide_Battery_Life_Tip, GuideEnum.BATTERY))

        for (i in guideBeans.indices) {
            fragments.add(GuideFragment(guideBeans[i]))
        }
    }

    /**
     * When opened from settings, posting the close code also finishes any earlier guide screens.
     * Otherwise a Preview destination takes checkPwdAndFinish, and every other destination takes
     * checkPwdAndFinishAboutDs.
     */
    private fun onDoneClick(view: View) {
        if (fromDeviceSetting) {
            DeviceManagerCommonEvent("finish_device_guide_preview").notifyEvent()
            finish()
        } else {
            if (dest == DeviceDestEnum.Preview) {
                checkPwdAndFinish()
            } else {
                checkPwdAndFinishAboutDs()
            }
        }
    }

}
