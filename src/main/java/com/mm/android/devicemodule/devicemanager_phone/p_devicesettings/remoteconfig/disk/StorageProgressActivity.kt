/*
 * Shows a spinning indicator and a percentage while a device's storage card is being formatted,
 * polling the view model until the card reports success or failure, then posting a single result
 * event and closing. onCreate wires the LiveData observers before reading the intent, so progress
 * posted by the first query reaches updateProgress. In real mode the card's own progress drives
 * the display; otherwise a one-second timer raises the percentage from its starting value and
 * gives up at 100. Every outcome goes through postResultAndFinish on the UI thread, where a flag
 * keeps the event from being posted twice.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk

import android.app.Activity
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2 as DrawableIds
import com.ralrevel.add_device.StringResourceIds as StringIds
import com.mm.android.devicemodule.databinding.ActivityStorageProgressBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.StorageFromatResultEvent
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

class StorageProgressActivity : BaseActivity() {

    private lateinit var viewModel: StorageManagerViewModel
    private var device: Device? = null
    private lateinit var binding: ActivityStorageProgressBinding
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Set from the "isReal" extra: true polls the reported init progress, while false polls the
     * card status and also runs the timer.
     */
    private var isReal = false
    private var timer: Timer? = null
    /**
     * Set once the result event is posted. finishWithEvent reads it only on the UI thread, so a
     * timer failure and a query result arriving together still yield one event.
     */
    private var finished = false
    /**
     * Displayed percentage held as a string. The "percent" extra overwrites it and must parse as
     * an Int, or toInt throws. The timer thread also increments it.
     */
    private var percent = "40"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStorageProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(StorageManagerViewModel::class.java)
        subscribeUI()
        initView()
        initData()
    }

    private fun stopTimer() {
        try {
            timer?.cancel()
            timer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        binding.titleBar.titleText.text = resources.getString(StringIds.remote_record)
        binding.titleBar.backButton.setBackgroundResource(DrawableIds.title_manage_back_btn)
        binding.titleBar.backButton.setOnClickListener {
            finishWithResultOk()
        }

        rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation?.duration = 1500
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.repeatCount = RotateAnimation.INFINITE
        binding.loadingView.startAnimation(rotateAnimation)
    }

    private fun queryFormatProgress() {
        // Without a device nothing is polled, so no result comes from here; only the timer, in
        // non-real mode, can end the screen.
        val queryDevice = device ?: return
        if (isReal) {
            val sn = queryDevice.cloudDevice.sn
            viewModel.getSdCardInitProgress(sn) { success, status, progress ->
                //这里要根据progress值判断，手动设置进度coo
                if (success && status == "initting") {
                    // Posting to the state LiveData fires the observer in subscribeUI, which
                    // redraws the progress and calls this method again; that is the polling loop
                    // for real mode.
                    viewModel.sdCardState.postValue(progress!!.toInt())
                } else if (success && status == "init-success") {
                    postResultAndFinish(true)
                } else {
                    postResultAndFinish(false)
                }
            }
        } else {
            val sn = queryDevice.cloudDevice.sn
            viewModel.getSDCardStatusInFormat(sn) { success, status ->
                if (success) {
                    when (status) {
                        "normal" -> {
                            postResultAndFinish(true)
                        }
                        "recover-start" -> {
                            // Still recovering, so the next request is issued from inside this
                            // callback.
                            queryFormatProgress()
                        }
                        "recover-ok" -> {
                            postResultAndFinish(true)
                        }
                        else -> {
                            postResultAndFinish(false)
                        }
                    }
                } else {
                    // A failed request is retried, so during a run of failures only the timer can
                    // end the screen.
                    if (!isFinishing && !isDestroyed) {
                        queryFormatProgress()
                    }
                }
            }
        }
    }

    private fun startTimer() {
        binding.progressView.setProgress(100, 60*1000)
        if (timer == null) {
            timer = Timer()
        }
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Starting from the default 40, the ticks at 0 through 59 seconds raise it to 100,
                // and the tick at about 60 seconds ends the run as a failure. A start of 100 fails
                // on the first tick.
                if (percent.toInt() > 99) {
                    stopTimer()
                    postResultAndFinish(false)
                } else {
                    percent = (percent.toInt() + 1).toString()
                    // The task runs on the Timer's background thread, so the view is touched only
                    // through runOnUiThread.
                    this@StorageProgressActivity.runOnUiThread {
                        binding.percentText.text = percent
                    }
                }
            }
        }, 0L, 1000L)
    }

    private fun subscribeUI() {
        viewModel.errorTip.observe(this, {
            showToast(it)
        })
        viewModel.sdCardState.observe(this, {
            updateProgress(it)
            queryFormatProgress()
        })
        viewModel.initDone.observe(this, {
            if (it) {
                showToast(getString(StringIds.dev_sdcard_format_success))
            }else{
                showToast(getString(StringIds.Device_Storage_Format_Fail_Tip))
            }
        })
    }

    //用进度百分比判断 成功和失败
    private fun initData() {
        device = intent.getSerializableExtra("device") as Device?
        isReal = intent.getBooleanExtra("isReal", false)
        if (intent.hasExtra("percent")) {
            percent = intent.getStringExtra("percent")!!
        }
        updateProgress(percent.toInt())
        if (!isReal){
            startTimer()
        }

        queryFormatProgress()
    }

    /**
     * Back-button path: it returns RESULT_OK without posting the result event.
     */
    private fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun postResultAndFinish(success: Boolean) {
        runOnUiThread {
            finishWithEvent(success)
        }
    }

    private fun finishWithEvent(success: Boolean) {
        if (!finished) {
            EventBus.getDefault().post(StorageFromatResultEvent("", success))
            finished = true
        }
        stopTimer()
        // finish is still called when the event was already posted, so a repeated outcome only
        // closes the screen again.
        finish()
    }

    private fun updateProgress(progress: Int) {
        runOnUiThread {
            binding.progressView.setProgress(progress)
            binding.percentText.text = progress.toString()
        }
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }
}
