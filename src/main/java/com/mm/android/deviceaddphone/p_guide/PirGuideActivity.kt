/*
 * Three PIR placement pages: two animations loaded from assets and one static image. If the scene
 * is Pir alone, the button ends the guide the same way the battery screen does. In any other scene
 * it moves on to BatteryGuideActivity.
 */
package com.mm.android.deviceaddphone.p_guide

import android.view.View
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDestEnum
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.GuideSceneEnum
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class PirGuideActivity : BaseGuideActivity() {

    override fun initData() {
        // The label matches what the button will do: "Done" when this screen ends the guide, and
        // "next" when the battery screen follows.
        if (guideScene == GuideSceneEnum.Pir) {
            binding.tvNext.setText(StringRes2.common_button_done)
        } else {
            binding.tvNext.setText(StringRes2.nextToCouse)
        }
        binding.tvNext.setOnClickListener(this@PirGuideActivity::onDoneClick)
    }

    override fun initGuideBeans() {
        guideBeans.add(
            GuideBean(
                "smb_illu_pir_intro1.json", 
                null, 
                true, 
                StringRes2.Device_Installation_Guide_Pir_Location_Title, 
                StringRes2.Device_Installation_Guide_Pir_Location_Tip, 
                GuideEnum.PIR
            )
        )
        guideBeans.add(
            GuideBean(
                "smb_illu_pir_intro2.json", 
                null, 
                true, 
                StringRes2.Device_Installation_Guide_Pir_Height_Title, 
                StringRes2.Device_Installation_Guide_Pir_Height_Tip, 
                GuideEnum.PIR
            )
        )
        guideBeans.add(
            GuideBean(
                null, 
                DrawableRes2.smb_illu_pir_intro3, 
                false, 
                StringRes2.Device_Installation_Guide_Pir_Horizontal_Title, 
                StringRes2.Device_Installation_Guide_Pir_Horizontal_Tip, 
                GuideEnum.PIR
            )
        )
        
        for (index in guideBeans.indices) {
            fragments.add(GuideFragment(guideBeans[index]))
        }
    }

    /**
     * Within the Pir scene, the settings flag wins over the destination, and a Preview destination
     * takes the checkPwdAndFinish path. In any other scene, such as All reached from the solar
     * screen, the same extras are forwarded to BatteryGuideActivity.
     */
    private fun onDoneClick(view: View) {
        if (guideScene == GuideSceneEnum.Pir) {
            if (fromDeviceSetting) {
                DeviceManagerCommonEvent("finish_device_guide_preview").notifyEvent()
                finish()
            } else if (dest == DeviceDestEnum.Preview) {
                checkPwdAndFinish()
            } else {
                checkPwdAndFinishAboutDs()
            }
        } else {
            startGuideActivity(BatteryGuideActivity::class.java)
        }
    }

}
