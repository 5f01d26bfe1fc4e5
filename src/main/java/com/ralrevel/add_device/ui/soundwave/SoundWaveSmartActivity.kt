/*
 * Shows the sound-wave pairing screen: resuming asks the view model to start pairing, and pausing
 * stops it. Two coroutines observe the view model. The countdown updates a progress label and, on
 * reaching zero, opens the result screen with a cloud-link failure. The result flow advances the
 * add-device flow and closes this screen.
 */
package com.ralrevel.add_device.ui.soundwave

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceSoundWaveConnectingActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.link.DeviceLinkResult
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.ui.result.SmbLinkResultActivity
import com.galtedex.core.utils.launchOnMainSafe

class SoundWaveSmartActivity : AddBaseActivity<SmbAddDeviceSoundWaveConnectingActivityBinding>(
    SmbAddDeviceSoundWaveConnectingActivityBinding::inflate
) {
    private val viewModel: SoundWaveSmartViewViewModel by viewModels()

    override fun getRightIconRes(): Int? {
        return DrawableIds.smb_icon_homepage_more_24_n
    }

    override fun getLeftIconRes(): Int? {
        return DrawableIds.smb_icon_common_close_24_n
    }

    override fun initData() {

    }

    override fun initView() {

    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        super.initObserver()
        launchOnMainSafe {
            viewModel.getCountdown().collect {
                // The countdown emits from 100 down to 0 once a second, so zero means the whole
                // wait ran out.
                if(it == 0){
                    SmbLinkResultActivity.start(this,
                        5,
                        DeviceLinkResult.LinkCloudFail(5),
                        null)
                }else{
                    // Progress is 100 minus the remaining count, so 70 remaining shows the prefix
                    // followed by "30%".
                    actViewBinding.tvProgress.text = getString(StringResourceIds.Device_Add_Soundwave_Pair_) +
                            (100 - it) +
                            "%"
                }
            }
        }

        launchOnMainSafe {
            // Any emitted value, true or false, advances to the next step, because the boolean is
            // never inspected here.
            viewModel.getPublicResultFlow().collect{
                AddDeviceFlowProvider.asDeviceStateFlow().onNextStep()
                finish()
            }
        }
    }

    /**
     * 生命周期处理
     */
    override fun onPause() {
        super.onPause()
        // Stopping on pause halts pairing while the screen is hidden, and onResume starts it
        // again.
        viewModel.stop()
    }

    override fun onResume() {
        super.onResume()
        // start() suspends until pairing finishes, so it runs inside a coroutine rather than
        // blocking onResume.
        launchOnMainSafe {
            viewModel.start()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SoundWaveSmartActivity::class.java))
        }
    }
}
