/*
 * Preparation screen with close and more toolbar icons whose next button tells the device-state
 * flow that preparation was confirmed, then finishes the activity.
 */
package com.ralrevel.add_device.ui.soundwave

import android.content.Context
import android.content.Intent
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.databinding.SmbAddDeviceSendSoundWaveActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.galtedex.core.utils.clickWithTrigger

class SoundWavePrepareActivity : AddBaseActivity<SmbAddDeviceSendSoundWaveActivityBinding>(SmbAddDeviceSendSoundWaveActivityBinding::inflate) {

    companion object {
        fun start(context: Context) {
            // Plain intent with no extras, so the screen is started without arguments.
            context.startActivity(Intent(context, SoundWavePrepareActivity::class.java))
        }
    }


    override fun getLeftIconRes(): Int? {
        return DrawableIds.smb_icon_common_close_24_n
    }
    override fun getRightIconRes(): Int? {
        return DrawableIds.smb_icon_homepage_more_24_n
    }

    /**
     * Left empty because the screen loads no data before showing.
     */
    override fun initData() {

    }

    override fun initView() {
        actViewBinding.btnNext.clickWithTrigger {
            AddDeviceFlowProvider.asDeviceStateFlow()
                .onPrepareConfirmed()
            // Closes only after the flow has been told of the confirmation.
            finish()
        }
    }
}
