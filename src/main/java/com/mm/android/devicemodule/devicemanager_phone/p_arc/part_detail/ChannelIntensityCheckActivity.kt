/*
 * Runs a timed intensity check on one channel of an alarm part. A button click asks
 * ChannelEditDetailModel to start or stop the check, and only the model's callback flips the
 * checking flag, resets the countdown and updates the views. While checking, timerHandler posts
 * itself a tick every second and redraws the remaining mm:ss time; when the count reaches zero, it
 * asks the model to stop. The part, the device and an optional input sensor come from the launch
 * bundle, and both view models feed their loading and toast events into the activity's dialogs and
 * toasts.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityChannelIntensityCheckBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.utils.AppConstant
import android.view.View

class ChannelIntensityCheckActivity : BaseActivity(), View.OnClickListener {

    // Message id of the once-per-second countdown tick
    private val tickMessage = 10000
    lateinit var alarmPart: AlarmPartEntity
    lateinit var arcPartInfo: ArcPartInfo
    private var device: DeviceEntity? = null

    private var type: String? = null
    private var inputDevice: ExternalSensorBean? = null

    /**
     * Counts down from duration and is reset to duration each time the model confirms a start or
     * stop, so a new check always begins at full length.
     */
    private var remainingSeconds: Int = 3 * 60
    // Length of one check in seconds
    private var duration = 3 * 60
    private var checking = false
    private var seconds = 0
    private var minutes = 0

    private lateinit var binding: ActivityChannelIntensityCheckBinding
    private lateinit var channelEditModel: ChannelEditDetailModel
    private lateinit var messagePushViewModel: MessagePushViewModel

    private val timerHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                tickMessage -> {
                    // updateButtons sends the first tick with no delay, so a fresh check shows
                    // 02:59 at once rather than 03:00.
                    remainingSeconds -= 1
                    if (remainingSeconds <= 0) {
                        // At zero no further tick is queued, and the stop request's callback
                        // restores the start state.
                        setCheckState(false)
                    } else {
                        sendEmptyMessageDelayed(tickMessage, 1000)
                        // Splits the count into minutes and seconds: 125 gives minutes 2 and
                        // seconds 5, shown as 02:05 inside the colored markup.
                        minutes = remainingSeconds / 60
                        seconds = remainingSeconds - minutes * 60
                        binding.k.visibility = View.VISIBLE
                        binding.k.text = Html.fromHtml(String.format(getString(StringRes2.single_check_tv_time),
                            "<font color='#2590ff'><big><big>" + String.format("%02d:%02d", minutes, seconds) + "</big></big></font>"))
                    }
                }
            }
        }
    }

    private fun setCheckState(state: Boolean) {
        // Zones of type Fullday only get a tip toast, so no request is sent and the checking state
        // stays as it was.
        if (inputDevice?.defenceAreaType == "Fullday") {
            showToast(StringRes2.web_cos_gateway_defenseZoneTestTip)
            return
        }
        // inputDevice is only read for type "input", so otherwise a null channel is passed. State
        // changes only inside the callback, so a request that never calls back leaves the screen
        // unchanged.
        channelEditModel.setIntensityCheck(device?.getSN(), arcPartInfo.sn, inputDevice?.channel, state) {
            checking = state
            remainingSeconds = duration
            updateButtons(checking)
        }
    }

    private fun subscribeUI() {
        messagePushViewModel.apply {
            showLoading.observe(this@ChannelIntensityCheckActivity) {
                if (it) showProgressDialog(StringRes2.common_msg_wait, false) else hideProgressDialogFragment()
            }
            toastTip.observe(this@ChannelIntensityCheckActivity) {
                showToast(it)
            }
            toastTipStr.observe(this@ChannelIntensityCheckActivity) {
                showToast(it)
            }
        }

        channelEditModel.apply {
            showLoading.observe(this@ChannelIntensityCheckActivity) {
                if (it) showProgressDialog(StringRes2.common_msg_wait, false) else hideProgressDialogFragment()
            }
            toastTip.observe(this@ChannelIntensityCheckActivity) {
                showToast(it)
            }
            toastTipStr.observe(this@ChannelIntensityCheckActivity) {
                showToast(it)
            }
        }
    }

    /**
     * Starting sends an immediate tick, and stopping drops any pending one, so the countdown
     * cannot keep running after a stop.
     */
    private fun updateButtons(state: Boolean) {
        if (state) {
            binding.c.text = getText(StringRes2.stop_check)
            binding.k.visibility = View.VISIBLE
            timerHandler.sendEmptyMessage(tickMessage)
        } else {
            binding.c.text = getText(StringRes2.start_check)
            binding.k.visibility = View.GONE
            timerHandler.removeMessages(tickMessage)
        }
    }

    private fun initData() {
        // Throws if the activity was started without a bundle (the opener, ArcPartChannelView, puts
        // it under AppConstant.BUNDLE_KEY), and "device_part" and "ArcPartInfo" must be present
        // because their casts are non-null.
        intent.getBundleExtra(AppConstant.BUNDLE_KEY)!!.apply {
            alarmPart = getSerializable("device_part") as AlarmPartEntity
            arcPartInfo = getSerializable("ArcPartInfo") as ArcPartInfo
            device = getSerializable("device") as DeviceEntity?
            type = getString("type")
            if (type == "input") {
                inputDevice = getSerializable("inputDevice") as ExternalSensorBean?
            }
        }
    }

    private fun initView() {
        binding.q.g.apply {
            setImageResource(DrawableRes2.title_manage_back_btn)
            setOnClickListener(this@ChannelIntensityCheckActivity)
        }
        binding.q.b.text = resources.getString(StringRes2.detector_test)
        binding.q.q.visibility = View.GONE
        binding.b.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.q.g.id -> finish()
            // Asks to start when idle and to stop while checking.
            binding.b.id -> setCheckState(!checking)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelIntensityCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both view models must exist before subscribeUI observes them.
        messagePushViewModel = ViewModelProvider(this).get(MessagePushViewModel::class.java)
        channelEditModel = ViewModelProvider(this).get(ChannelEditDetailModel::class.java)
        subscribeUI()
        initView()
        initData()
    }

    override fun onDestroy() {
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
