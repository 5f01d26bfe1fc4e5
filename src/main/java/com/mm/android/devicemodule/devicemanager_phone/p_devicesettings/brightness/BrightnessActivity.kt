/*
 * Lets the user pick a device brightness level on a seek bar and hands the saved level back to the
 * caller. onCreate inflates the binding, gets BrightnessViewModel, registers its observers, sets
 * up the title bar and then reads the intent extras, so loading, error and success updates are
 * watched before any save can start. Tapping the right title text sends the seek bar's progress
 * through the view model. Only when lightGear is posted does the activity return RESULT_OK. The
 * back button finishes with no result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.brightness

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityBrightnessBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device

class BrightnessActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityBrightnessBinding

    private lateinit var viewModel: BrightnessViewModel

    private lateinit var device: Device

    /**
     * Starts from the "brightness_value" extra (0 when absent) and is overwritten with the
     * confirmed value just before it is returned.
     */
    private var brightnessValue: Int = 0

    private fun initObserve() {
        viewModel.showLoading.observe(this) { showLoadingState(it) }
        viewModel.errorTip.observe(this) { showToastResult(it) }
        // lightGear is posted only after the device call reports success, so the result the caller
        // gets is a level the device accepted.
        viewModel.lightGear.observe(this) { finishWithBrightness(it) }
    }

    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showProgressDialog(StringRes2.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun showToastResult(errorTipId: Int) {
        showToast(errorTipId)
    }

    private fun finishWithBrightness(value: Int) {
        brightnessValue = value
        val intent = Intent()
        // Uses the same "brightness_value" key that initData reads, so a caller can pass the
        // returned level straight back in on the next launch.
        intent.putExtra("brightness_value", brightnessValue)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initData() {
        // A missing extra, or one that is not a Device, makes this cast throw, so the launching
        // intent must carry a serializable Device under "device".
        device = intent.getSerializableExtra("device") as Device
        brightnessValue = intent.getIntExtra("brightness_value", 0)
        binding.seekBar.progress = brightnessValue
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // keep the brightness at 1 at least
                if(progress == 0) {
                    // Setting progress here calls onProgressChanged again with 1, which passes the
                    // check, so it does not loop. fromUser is not checked, so a 0 set from code is
                    // raised to 1 as well.
                    binding.seekBar.progress = 1
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun initView() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightImage.visibility = View.INVISIBLE
        binding.title.titleRightText.text = binding.title.titleRightText.resources.getString(
            StringRes2.common_save
        )
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener(this)
        binding.title.titleCenter.text = resources.getString(StringRes2.device_function_brightness)
    }

    override fun onClick(v: View?) {
        when (v ?.id) {
            ViewIds.title_left_image -> finish()
            ViewIds.title_right_text -> {
                // Sends the bar's current progress, not brightnessValue. The outcome arrives later
                // through the three observers.
                viewModel.setLightGear(device, binding.seekBar.progress)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrightnessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider returns the same BrightnessViewModel for this activity across
        // configuration changes, so a save in flight still reaches the observers.
        viewModel = ViewModelProvider(this).get(BrightnessViewModel::class.java)
        initObserve()
        initView()
        initData()
    }
}
