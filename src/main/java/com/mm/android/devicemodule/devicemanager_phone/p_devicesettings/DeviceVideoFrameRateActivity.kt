/*
 * Lets the user choose one of two frame rate rows for a device channel and saves the choice
 * through the presenter. `initData` reads the device, the current type and the channel from the
 * intent. Tapping a row sets `frameRateType` to 1 or 2, and `updateSelection` moves the check
 * mark. The confirm text in the title passes device, type and channel to `queryChannel`.
 * `showOperationResult` then either returns the saved type and finishes, or shows a save-failed
 * toast and keeps the screen open.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.contract.ChannelPresenter3
import app.contract.OperationResultView
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.DeviceModuleDeviceFunctionVideoFrameRateBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.CloudDevicePresenter
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BaseMvpActivity

class DeviceVideoFrameRateActivity<T : ChannelPresenter3> : BaseMvpActivity<T>(), OperationResultView,
    View.OnClickListener {
    companion object {
    }

    lateinit var device: Device
    /**
     * 0 means no row is chosen, 1 is the 25fps row and 2 is the 30fps row.
     */
    private var frameRateType = 0
    /**
     * Changes only when a save succeeds, so the value returned to the caller is always one the
     * presenter reported as saved.
     */
    private var savedFrameRateType = 0
    /**
     * Stays -1 when the intent carries no "channelNum" extra.
     */
    private var channelNum = -1
    private lateinit var binding: DeviceModuleDeviceFunctionVideoFrameRateBinding

    /**
     * The caller has to match result code 402 and the key "frameRateTypeSave" to read the saved
     * type.
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("frameRateTypeSave", savedFrameRateType)
        this.setResult(402, intent)
        this.finish()
    }

    /**
     * Any type other than 1 or 2, such as the default 0, hides both marks. INVISIBLE keeps the
     * rows' layout space, so the rows do not shift.
     */
    private fun updateSelection(type: Int) {
        when (type) {
            1 -> {
                this.frameRate25fpsSelect.visibility = View.VISIBLE
                this.frameRate30fpsSelect.visibility = View.INVISIBLE
            }

            2 -> {
                this.frameRate25fpsSelect.visibility = View.INVISIBLE
                this.frameRate30fpsSelect.visibility = View.VISIBLE
            }

            else -> {
                this.frameRate25fpsSelect.visibility = View.INVISIBLE
                this.frameRate30fpsSelect.visibility = View.INVISIBLE
            }
        }
    }

    override fun initData() {
        device = this.intent.getSerializableExtra("device") as Device
        frameRateType = this.intent.getIntExtra("frameRateType", 0)
        channelNum = this.intent.getIntExtra("channelNum", -1)
        // Touches the lateinit select views, so `initView` must already have assigned them or this
        // call throws.
        updateSelection(frameRateType)
    }

    override fun initLayout() {
        binding =
            DeviceModuleDeviceFunctionVideoFrameRateBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)
    }

    override fun initPresenter() {
        // The cast to T is unchecked, so a presenter that does not match T fails only when a
        // T-specific call is made.
        mPresenter = CloudDevicePresenter(this, this) as T?
    }

    fun initTitle() {
        val titleContent = findViewById<View>(ViewIds.title_center) as TextView
        titleContent.setText(StringRes2.device_module_video_frame_rate)
        val left = findViewById<View>(ViewIds.title_left_image) as ImageView
        left.setBackgroundResource(DrawableRes2.title_back_btn_s)
        left.setOnClickListener(this)
        val tvRight = findViewById<TextView>(ViewIds.title_right_text)
        tvRight.setText(StringRes2.confirm)
        tvRight.visibility = View.VISIBLE
        tvRight.setOnClickListener(this)
    }

    override fun initView() {
        this.initTitle()
        frameRate25fpsItem = findViewById<RelativeLayout>(ViewIds.frame_rate_25fps_item)
        frameRate25fpsItem.setOnClickListener(this)
        frameRate30fpsItem = findViewById<RelativeLayout>(ViewIds.frame_rate_30fps_item)
        frameRate30fpsItem.setOnClickListener(this)
        frameRate25fpsSelect = findViewById<ImageView>(ViewIds.frame_rate_25fps_select)
        frameRate30fpsSelect = findViewById<ImageView>(ViewIds.frame_rate_30fps_select)
        binding.d.text = "PAL"
        binding.g.text = "NTSC"
    }

    override fun showOperationResult(isSuccess: Boolean, msg: String?) {
        if (isSuccess) {
            // Copy before `returnResult`, because `returnResult` sends `savedFrameRateType`, not
            // the pending `frameRateType`.
            savedFrameRateType = frameRateType
            returnResult()
        } else {
            // On failure the activity stays open with the user's pick still selected, so confirm
            // can be retried.
            Toast.makeText(this, this.getResources()
                .getString(StringRes2.emap_save_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.title_right_text -> {
                // Sends the current type even if the user never changed it. The outcome arrives
                // later in `showOperationResult`.
                mPresenter?.queryChannel(device, frameRateType, channelNum)
            }

            // Finishes without `setResult`, so the caller receives no frame rate data.
            ViewIds.title_left_image -> finish()
            ViewIds.frame_rate_25fps_item -> {
                frameRateType = 1
                updateSelection(1)
            }

            ViewIds.frame_rate_30fps_item -> {
                frameRateType = 2
                updateSelection(2)
            }
        }
    }

    /**
     * Assigned in `initView`. Both rows route their taps to `onClick`.
     */
    lateinit var frameRate25fpsItem: RelativeLayout
    lateinit var frameRate30fpsItem: RelativeLayout

    lateinit var frameRate25fpsSelect: ImageView
    lateinit var frameRate30fpsSelect: ImageView
}
