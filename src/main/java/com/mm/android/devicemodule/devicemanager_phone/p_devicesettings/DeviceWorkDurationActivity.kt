/*
 * Edits a device's dormant time on a seek scale shown in minutes and stores the value in seconds.
 * `onCreate` reads the device and a `GetDormantTimeInfoResp.DataBean` from the intent, sets up the
 * bar from the bean's range and time, then creates the view model and observes its loading and
 * toast data. Releasing the bar sends the new value to the view model. Only a success callback
 * writes that value back into the bean. `finish` always returns the bean's time string under
 * "dormantInfo" with `RESULT_OK`.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.talberel.autonet.dhcorecommon.bean.GetDormantTimeInfoResp
import com.mm.android.devicemodule.databinding.DeviceModuleDormantTimeInfoBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.seekbar.IndicatorSeekBar
import com.mm.android.mobilecommon.widget.seekbar.OnSeekChangeListener
import com.mm.android.mobilecommon.widget.seekbar.SeekParams
import com.mm.android.mobilecommon.widget.CommonTitle

class DeviceWorkDurationActivity : BaseActivity() {

    private var device: Device? = null

    /**
     * Holds the last confirmed value. It is updated only after a successful save.
     */
    private var dormantTimeInfo: GetDormantTimeInfoResp.DataBean? = null

    private lateinit var viewModel: DeviceFunctionCombineViewModel

    private lateinit var binding: DeviceModuleDormantTimeInfoBinding

    private fun subscribeUI() {
        viewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        viewModel.toastTip.observe(this) {
            showToast(it)
        }
        viewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }

    private fun initView() {
        val title: CommonTitle? = findViewById<CommonTitle>(ViewIds.title)
        title?.setOnTitleClickListener { index ->
            if (index == 0) {
                finish()
            }
        }
        // The seek bar works in minutes, the device value is in seconds
        binding.b.max = (dormantTimeInfo!!.range[1] as Number).toFloat() / 60f
        binding.b.min = (dormantTimeInfo!!.range[0] as Number).toFloat() / 60f
        binding.b.tickCount = (dormantTimeInfo!!.range[1] as Number).toInt() / 60
        binding.b.setProgress(dormantTimeInfo!!.time.toFloat() / 60f)

        binding.b.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Converts minutes back to seconds, so a progress of 5 sends 300.
                viewModel.setDormantTime(device, seekBar!!.progress * 60) { success ->
                    if (success) {
                        // The bean keeps its old time when the save fails, so `finish` never
                        // reports an unsaved value.
                        dormantTimeInfo!!.time = (seekBar.progress * 60).toString()
                    }
                }
            }

            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }
        })
    }

    override fun finish() {
        val intent: Intent = Intent()
        // Runs for the title back button too, because that path calls `finish()`.
        intent.putExtra("dormantInfo", dormantTimeInfo!!.time)
        setResult(Activity.RESULT_OK, intent);

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleDormantTimeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        device = intent.getSerializableExtra("device") as Device?
        dormantTimeInfo = intent.getSerializableExtra("DEVICE_DORMANT_TIME_INFO") as? GetDormantTimeInfoResp.DataBean
        initView()
        // Created after `initView`, which is safe because the listener reads `viewModel` only when
        // a touch ends, after `onCreate` has returned.
        viewModel = ViewModelProvider(this).get(DeviceFunctionCombineViewModel::class.java)
        subscribeUI()
    }
}
