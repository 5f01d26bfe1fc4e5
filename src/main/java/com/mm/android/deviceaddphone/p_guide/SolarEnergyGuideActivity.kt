/*
 * The opening screen for solar devices: two animated pages about placement and panel angle,
 * followed by a button that continues the chain.
 */
package com.mm.android.deviceaddphone.p_guide

import android.view.View
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.GuideSceneEnum
import com.ralrevel.add_device.StringResourceIds as StringRes2

class SolarEnergyGuideActivity : BaseGuideActivity() {

    /**
     * The button text is left as the layout's default, because this screen always leads to another
     * one.
     */
    override fun initData() {
        binding.tvNext.setOnClickListener(this@SolarEnergyGuideActivity::onNextClick)
    }

    override fun initGuideBeans() {
        guideBeans.add(
            GuideBean(
                "smb_illu_sunbattery_intro1.json",
                null,
                true,
                 StringRes2.Device_Installation_Guide_Solar_Location_Title,
                 StringRes2.Device_Installation_Guide_Solar_Location_Tip,
                GuideEnum.SOLAR_ENERGY
            )
        )
        guideBeans.add(
            GuideBean(
                "smb_illu_sunbattery_intro2.json",
                null,
                true,
                 StringRes2.Device_Installation_Guide_Solar_Angle_Title,
                 StringRes2.Device_Installation_Guide_Solar_Angle_Tip,
                GuideEnum.SOLAR_ENERGY
            )
        )

        for (i in guideBeans.indices) {
            fragments.add(GuideFragment(guideBeans[i]))
        }
    }

    /**
     * The All scene continues through PirGuideActivity and then BatteryGuideActivity. Any other
     * scene skips the PIR pages and goes straight to BatteryGuideActivity.
     */
    private fun onNextClick(view: View) {
        if (guideScene == GuideSceneEnum.All) {
            startGuideActivity(PirGuideActivity::class.java)
        } else {
            startGuideActivity(BatteryGuideActivity::class.java)
        }
    }
}
