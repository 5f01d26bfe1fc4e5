/*
 * Lets the user rename the two lens channels of one device and save both names together. onCreate
 * inflates the layout, gets the LensNameViewModel, observes its loading and toast LiveData, sets
 * up the title bar and input limits, then initData loads both channels from ChannelDao by the
 * device serial number into the two edit fields. Saving sends both names through the view model;
 * only on success does it update the channel entities and the local database, post an EventBus
 * event and close. Back navigation compares the fields with the stored names and asks before
 * discarding edits.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.lens

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import session.AppManager2
import com.mm.android.devicemodule.databinding.ActivityLensNameBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import org.greenrobot.eventbus.EventBus

class LensNameActivity : BaseActivity(), View.OnClickListener {

    override fun onBackPressed() {
        // If either field differs from its channel name, a non-cancelable dialog appears; its
        // positive button leaves without saving and its negative button only closes the dialog.
        if (isNameChanged()) {
            val builder = CommonAlertDialog.Builder(this)
                .setMessageTitle(StringRes2.common_alert_hint)
                .setMessage(StringRes2.motion_area_not_saved_tip)
                .setCancelable(false)
                .setPositiveBtnTextColor(resources.getColor(ColorRes.color_common_btn_delete_bg_h))
                .setPositiveButton(StringRes2.cancel_wait) { _, _ ->
                    super.onBackPressed()
                }
                .setNegativeButton(StringRes2.common_cancel) { _, _ ->

                }
            builder.showTitle(false)
            builder.show()
        } else {
            super.onBackPressed()
        }
    }

    private lateinit var binding: ActivityLensNameBinding
    /**
     * Read from the intent with a default of 0, which getSaveButtonVisibility treats like any
     * value below 1000000.
     */
    private var deviceId: Int? = null
    private var device: DeviceEntity? = null
    /**
     * Holds the channel with num 1; fixedLensChannel and rotatingLensChannel stay null when the
     * serial number has no such channel.
     */
    private var fixedLensChannel: ChannelEntity? = null
    private var rotatingLensChannel: ChannelEntity? = null

    private lateinit var viewModel: LensNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLensNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(LensNameViewModel::class.java)
        subscribeUI()
        initView()
        initData()
    }

    private fun isNameChanged(): Boolean {
        // A missing channel has a null name, and TextUtils.equals never matches null with the
        // field text, so in that case this reports a change.
        if (TextUtils.equals(binding.etFixedLensName.text.toString(), fixedLensChannel?.name) &&
            TextUtils.equals(binding.etRotatingLensName.text.toString(), rotatingLensChannel?.name)) {
            return false
        }
        return true
    }

    private fun isDeviceNotShared(): Boolean {
        // A null device or null isShared compares unequal to 0, so it counts as shared.
        return device?.isShared == 0
    }

    /**
     * For example, deviceId 1000005 on a shared device returns GONE for tv_save, while deviceId 5
     * always returns the passed visibility.
     */
    private fun getSaveButtonVisibility(visible: Int, idView: Int): Int {
        deviceId?.let {
            if (it >= 1000000) {
                if (isDeviceNotShared()) {
                    return visible
                }
                if (idView == ViewIds.tv_save) {
                    return View.GONE
                }
            }
        }
        return visible
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> {
                onBackPressed()
            }
            ViewIds.tv_save -> {
                saveLensNames()
            }
        }
    }

    private fun saveLensNames() {
        // Whitespace-only names are rejected, but accepted names are sent untrimmed.
        if (TextUtils.isEmpty(binding.etFixedLensName.text.toString().trim()) ||
            TextUtils.isEmpty(binding.etRotatingLensName.text.toString().trim())) {
            showToast(StringRes2.device_lens_name_is_null_tip)
            return
        }
        val fixedName = binding.etFixedLensName.text.toString()
        val rotatingName = binding.etRotatingLensName.text.toString()
        // The fixed name goes to channel 1 and the rotating name to channel 0, and the callback
        // gets a success flag.
        viewModel.updateDoubleChannelName(device, 1, fixedName, 0, rotatingName) {
            if (it) {
                showToast(StringRes2.emap_save_success)
                fixedLensChannel?.name = fixedName
                rotatingLensChannel?.name = rotatingName
                // The cached channels and database are changed only after the update succeeds, so
                // a failure leaves the stored names as they were.
                ChannelDao.getInstance(this, AppManager2.getInstance().getUsername(3)).run {
                    updateChannel(fixedLensChannel)
                    updateChannel(rotatingLensChannel)
                }
                val bundle = Bundle().apply {
                    putString("deviceFixLenName", fixedName)
                    putString("devicePTLenName", rotatingName)
                }
                // Other screens receive both new names under these bundle keys.
                EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.DEVICE_LEN_NAME_CHANGE, bundle))
                finish()
            } else {
                showToast(StringRes2.emap_save_failed)
            }
        }
    }

    private fun subscribeUI() {
        with(viewModel) {
            showLoading.observe(this@LensNameActivity, Observer {
                if (it) {
                    // The progress dialog cannot be cancelled and stays up until showLoading emits
                    // false.
                    showProgressDialog(StringRes2.common_msg_wait, false)
                } else {
                    hideProgressDialogFragment()
                }
            })

            toastTip.observe(this@LensNameActivity, Observer {
                showToast(it)
            })
        }
    }

    private fun initData() {
        deviceId = intent.getIntExtra("deviceId", 0)
        device = intent.getSerializableExtra("device") as DeviceEntity?
        // Channel 0 is the rotating lens, channel 1 the fixed lens
        ChannelDao.getInstance(this, AppManager2.getInstance().getUsername(3))
            .getChannelListBySN(device?.sn ?: "")
            .forEach {
                // Channels with other numbers are ignored, and if two share a number the later one
                // in the list is kept.
                if (it.num == 0) {
                    rotatingLensChannel = it
                } else if (it.num == 1) {
                    fixedLensChannel = it
                }
        }
        binding.etFixedLensName.setText(fixedLensChannel?.name ?: "")
        binding.etRotatingLensName.setText(rotatingLensChannel?.name ?: "")
        binding.tvSave.visibility = getSaveButtonVisibility(View.VISIBLE, ViewIds.tv_save)
        // Editing is allowed only for devices that are not shared, which also disables both fields
        // when the device is null.
        if (isDeviceNotShared()) {
            binding.etFixedLensName.isEnabled = true
            binding.etRotatingLensName.isEnabled = true
        } else {
            binding.etFixedLensName.isEnabled = false
            binding.etRotatingLensName.isEnabled = false
        }
        LogUtil.d("blue", "${fixedLensChannel?.name}, ${rotatingLensChannel?.name}")
    }

    private fun initView() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightImage.visibility = View.INVISIBLE

        binding.title.titleRightText.run {
            text = resources.getString(StringRes2.common_save)
            // The title bar's save text stays hidden because tvSave is the save control.
            visibility = View.GONE
        }
        binding.title.titleCenter.text = resources.getString(StringRes2.device_lens_name)
        binding.tvSave.setOnClickListener(this)
        // Each name is limited to 63 characters as it is typed.
        binding.etFixedLensName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(63))
        binding.etRotatingLensName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(63))
    }

}
