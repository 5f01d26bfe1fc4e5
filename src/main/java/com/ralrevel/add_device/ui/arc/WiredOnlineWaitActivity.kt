/*
 * Shows a waiting screen with a countdown while a wired device is expected to come online. The
 * activity and its base class share one WiredOnlineWaitViewModel. initView starts that view
 * model's loadConfig, and once config reports true, a WiredOnlineSuccessEvent is posted on
 * FlowEventBus and the screen closes. The countdown runs only while the activity is resumed.
 */
package com.ralrevel.add_device.ui.arc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.fendarel.FlowEventBus
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceWiredOnlineWaitActivityBinding
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.view.CirclePercentView
import event.WiredOnlineSuccessEvent

class WiredOnlineWaitActivity : BaseVMActivity<SmbAddDeviceWiredOnlineWaitActivityBinding, BaseAddViewModel>(
    SmbAddDeviceWiredOnlineWaitActivityBinding::inflate
) {

    private val viewModel by viewModels<WiredOnlineWaitViewModel>()

    override fun initObserver() {
        super.initObserver()
        // Only a true value acts; false leaves the screen open and the countdown running.
        viewModel.online.observe(this) {
            if (it) {
                FlowEventBus.post(WiredOnlineSuccessEvent())
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        actViewBinding.apply {
            tvConnecting.text = "${getString(StringResourceIds.Device_Add_Network_Connecting)}...."
            circlePercentProgressView.setOnCountDownProgressListener(object : CirclePercentView.OnProgressListener {
                override fun onProgress(seconds: Int) {
                    // Shows the seconds left out of 60; for example, 15 elapsed seconds displays
                    // "45s".
                    tvProcess.text = "${60 - seconds}s"
                }
            })
            viewModel.startWaitOnline()
        }
    }

    /**
     * Returns the same instance that viewModels created, so the base class and this activity work
     * on one view model.
     */
    override fun createViewModel(): WiredOnlineWaitViewModel = viewModel

    override fun finish() {
        // Releases the progress view before finishing, whichever path calls finish.
        actViewBinding.circlePercentProgressView.release()
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the countdown halts while the screen is hidden and starts again
        // on return.
        actViewBinding.circlePercentProgressView.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        actViewBinding.circlePercentProgressView.startCountDown()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WiredOnlineWaitActivity::class.java))
        }
    }
}
