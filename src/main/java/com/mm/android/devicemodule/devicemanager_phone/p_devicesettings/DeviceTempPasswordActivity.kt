/*
 * Lets the user pick a start and end time for a device's temporary password, generates a six-digit
 * numeric password and hands both to the presenter to save. initData reads the Device from the
 * intent extras and asks the presenter for the current schedule, and the presenter answers through
 * showPasswordState. That call switches the screen between a read-only view of the existing
 * password and an editable view with time pickers. Picking times fills the value text views, and
 * the title's confirm action is enabled only while both are filled. Confirm checks the interval,
 * then formats the times according to whether the cloud device reports the
 * "SupportTemporaryPassword" ability.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huadesign.picker.internal.OnPickerCancelListener
import com.talberel.huadesign.picker.internal.OnTimeSelectedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePasswordPresenter
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import app.contract.PasswordPresenter
import app.contract.PasswordView
import picker.AddDeviceMenuItem
import res.R
import java.security.SecureRandom
import java.text.SimpleDateFormat

/**
 * Acts as the PasswordView for its presenter and as the click listener for the two time rows and
 * the recreate text; T is satisfied by casting a DevicePasswordPresenter in initPresenter.
 */
class DeviceTempPasswordActivity<T : PasswordPresenter> : BaseMvpFragmentActivity<T>(),
    PasswordView, View.OnClickListener {

    lateinit var tempPassword: String
    lateinit var commonTitle: CommonTitle
    lateinit var selectStartTimeTitle: TextView
    lateinit var selectEndTimeTitle: TextView
    /**
     * Both bounds are epoch milliseconds, written only by the picker callbacks and read by the two
     * request methods when confirm is pressed.
     */
    var tempPasswordStartTime = Long.MIN_VALUE // 临时密码的开始时间
    var tempPasswordEndTime = Long.MAX_VALUE
    lateinit var startTimeValue: TextView
    lateinit var endTimeValue: TextView

    lateinit var tempPasswordRL: RelativeLayout
    lateinit var tempPasswordTv: TextView
    lateinit var timeExpiredTv: TextView
    lateinit var tempPasswordStartTimeLl: LinearLayout
    lateinit var tempPswStartTimeValueTv: TextView
    lateinit var tempPswStartTimeArrowIv: ImageView
    lateinit var tempPasswordEndTimeLl: LinearLayout
    lateinit var tempPswEndTimeValueTv: TextView
    lateinit var tempPswEndTimeArrowIv: ImageView
    lateinit var tip: TextView
    lateinit var recreateTempPasswordRl: RelativeLayout
    lateinit var recreateTempPasswordTv: TextView

    private var device: Device? = null

    /**
     * Inclusive limits for end minus start, in seconds; the upper one is 30 days, 30 × 24 × 60 ×
     * 60 = 2,592,000 seconds.
     */
    private val minIntervalSeconds = 60
    private val maxIntervalSeconds = 30 * 24 * 60 * 60

    private val dateTimePattern = "yyyy-MM-dd HH:mm:ss"
    /**
     * Parses the picker's output and formats both the displayed and the requested times, so the
     * picker must return strings in exactly this pattern.
     */
    val simpleDateFormat = SimpleDateFormat(dateTimePattern)

    override fun initData() {
        // device stays null if the extra is missing; it is passed to the presenter unchanged
        // either way.
        device = intent.extras?.getSerializable("device") as Device?
        mPresenter!!.loadPasswordSchedule(device)
    }

    override fun initLayout() {
        setContentView(R.layout.device_module_device_function_temp_password)
    }

    override fun initPresenter() {
        // The activity is passed twice, once as the context and once as the view that receives
        // showPasswordState and hidePasswordDialog.
        mPresenter = DevicePasswordPresenter(this, this) as T
    }

    override fun initView() {
        initTitle()

        tempPasswordStartTimeLl =
            findViewById<View>(R.id.device_function_temp_password_start_time) as LinearLayout
        tempPasswordStartTimeLl.setOnClickListener(this)

        tempPasswordEndTimeLl =
            findViewById<View>(R.id.device_function_temp_password_end_time) as LinearLayout
        tempPasswordEndTimeLl.setOnClickListener(this)

        // These resolve the same view ids as tempPswStartTimeValueTv and tempPswEndTimeValueTv
        // below; only the latter pair is read or written in this class.
        startTimeValue = findViewById<View>(R.id.device_function_temp_password_start_time_value) as TextView
        endTimeValue = findViewById<View>(R.id.device_function_temp_password_end_time_value) as TextView

        tempPasswordRL = findViewById<View>(R.id.temp_password_rl) as RelativeLayout
        tempPasswordTv = findViewById<View>(R.id.temp_password_tv) as TextView
        timeExpiredTv = findViewById<View>(R.id.time_expired_tv) as TextView
        tempPswStartTimeValueTv =
            findViewById<View>(R.id.device_function_temp_password_start_time_value) as TextView
        tempPswStartTimeArrowIv =
            findViewById<View>(R.id.device_function_temp_password_start_time_arrow) as ImageView
        tempPswEndTimeValueTv =
            findViewById<View>(R.id.device_function_temp_password_end_time_value) as TextView
        tempPswEndTimeArrowIv =
            findViewById<View>(R.id.device_function_temp_password_end_time_arrow) as ImageView
        recreateTempPasswordRl = findViewById<View>(R.id.recreate_temp_password_rl) as RelativeLayout
        recreateTempPasswordTv = findViewById<View>(R.id.recreate_temp_password) as TextView
        // Only the text view gets the listener, so taps elsewhere in recreateTempPasswordRl do
        // nothing.
        recreateTempPasswordTv.setOnClickListener(this)

        tip = findViewById<View>(R.id.tip) as TextView
        selectStartTimeTitle = findViewById<View>(R.id.select_start_time_tv) as TextView
        selectEndTimeTitle = findViewById<View>(R.id.select_end_time_tv) as TextView
    }

    override fun hidePasswordDialog() {
        // Reloads the schedule so that showPasswordState redraws the screen with whatever the
        // presenter now reports.
        mPresenter!!.loadPasswordSchedule(device)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.device_function_temp_password_start_time -> {
                val dialog = BottomSheetDialog(this)
                dialog.setDismissWithAnimation(true)

                /**
                 * 开始时间
                 */
                val items = AddDeviceMenuItem.Companion.builder(this)
                    .setType(3)
                    .setOnTimeSelectedListener(object : OnTimeSelectedListener {
                        override fun onTimeSelected(time: String) {
                            val date = simpleDateFormat.parse(time)
                            // Both sides are cut to whole minutes by integer division, so a start
                            // in the current minute passes even if its seconds are already past;
                            // if now is 10:05:40, 10:05:00 is accepted and 10:04:59 is refused.
                            // On refusal tempPasswordStartTime keeps the start shown and the
                            // dialog stays open.
                            if (date.time / 1000 / 60 < System.currentTimeMillis() / 1000 / 60) {
                                showToast(R.string.device_module_time_pick_start_date_tips)
                                return
                            }
                            tempPasswordStartTime = date.time
                            // Formatting the stored milliseconds back through the same pattern
                            // keeps the displayed text consistent with what confirm will send.
                            tempPswStartTimeValueTv.text =
                                simpleDateFormat.format(tempPasswordStartTime)
                            updateConfirmEnabled()
                            dialog.dismiss()
                        }
                    }).setOnCancelListener(object : OnPickerCancelListener {
                        override fun onCancel() {
                            dialog.dismiss()
                        }
                    })
                    .setTitle(getString(R.string.device_module_door_access_select_start_time))
                    .setDateText(getString(R.string.common_title_date))
                    .setTimeText(getString(R.string.gate_msg_time))
                    .setConfirmText(getString(R.string.mobile_common_confirm))
                    .setCancelText(getString(R.string.common_cancel))
                    .build()

                dialog.setContentView(items)
                dialog.show()
            }

            R.id.device_function_temp_password_end_time -> {
                val dialog = BottomSheetDialog(this)
                dialog.setDismissWithAnimation(true)

                /**
                 * 结束时间
                 */
                val items = AddDeviceMenuItem.Companion.builder(this)
                    .setType(3)
                    .setOnTimeSelectedListener(object : OnTimeSelectedListener {
                        override fun onTimeSelected(time: String) {
                            val date = simpleDateFormat.parse(time)
                            // The end time is not compared with now or with the start here; the
                            // interval check on confirm is the only test of it.
                            tempPasswordEndTime = date.time
                            tempPswEndTimeValueTv.text =
                                simpleDateFormat.format(tempPasswordEndTime)
                            updateConfirmEnabled()
                            dialog.dismiss()
                        }
                    }).setOnCancelListener(object : OnPickerCancelListener {
                        override fun onCancel() {
                            dialog.dismiss()
                        }
                    })
                    .setTitle(getString(R.string.device_module_door_access_select_end_time))
                    .setDateText(getString(R.string.common_title_date))
                    .setTimeText(getString(R.string.gate_msg_time))
                    .setConfirmText(getString(R.string.mobile_common_confirm))
                    .setCancelText(getString(R.string.common_cancel))
                    .build()

                dialog.setContentView(items)
                dialog.show()
            }

            R.id.recreate_temp_password -> {
                // Switching to the editable state clears both value texts, so the following
                // updateConfirmEnabled always disables confirm until both times are picked again.
                showTempPasswordState(false)
                updateConfirmEnabled()
            }
        }
    }

    /**
     * Uses the value texts rather than the millisecond fields, because showPasswordState and
     * showTempPasswordState also write or clear those texts.
     */
    private fun updateConfirmEnabled() {
        if (tempPswEndTimeValueTv.text.isNullOrEmpty() || tempPswStartTimeValueTv.text.isNullOrEmpty()) {
            setConfirmEnabled(false)
        } else {
            setConfirmEnabled(true)
        }
    }

    private fun initTitle() {
        commonTitle = findViewById(R.id.title)
        commonTitle.initView(
            R.drawable.mobile_common_title_back,
            R.string.mobile_common_confirm,
            R.string.device_module_door_access_temporary_password
        )
        commonTitle.setVisibleBottom(View.VISIBLE)
        commonTitle.setTextColorRight(R.drawable.selector_mobile_title_right_pwd)
        // The confirm action stays hidden until showTempPasswordState(false) reveals it, and it
        // also starts out disabled.
        commonTitle.setVisibleRight(View.GONE)
        setConfirmEnabled(false)
        // 0: back, 2: confirm on the right
        commonTitle.setOnTitleClickListener { clickPosition ->
            when (clickPosition) {
                0 -> {
                    finish()
                }
                2 -> {
                    // Devices reporting the ability get the compact time format from
                    // requestTempPasswordIso; a null device or cloud device falls through to the
                    // dashed format.
                    if (device != null && device?.getCloudDevice() != null && device?.getCloudDevice()
                            ?.hasAbility("SupportTemporaryPassword") == true
                    ) {
                        requestTempPasswordIso()
                    } else {
                        requestTempPassword()
                    }
                }
            }
        }
    }

    private fun requestTempPassword() {
        // Integer division drops the milliseconds before the limits are checked; start 10:00:00
        // and end 10:00:59 give 59 seconds, which is below 60 and refused, while exactly 60 or
        // 2,592,000 seconds pass.
        val timeInterval = (tempPasswordEndTime - tempPasswordStartTime) / 1000
        if (timeInterval < minIntervalSeconds) {
            showToast(R.string.device_module_door_access_temp_password_time_interval_mim_tip)
            return
        } else if (timeInterval > maxIntervalSeconds) {
            showToast(R.string.device_module_door_access_temp_password_time_interval_max_30_tip)
            return
        }

        val startTime = simpleDateFormat.format(tempPasswordStartTime)
        val endTime = simpleDateFormat.format(tempPasswordEndTime)
        // The password is kept in the field as well as sent to the presenter.
        tempPassword = generateTempPassword()
        mPresenter?.savePasswordSchedule(device, tempPassword, startTime, endTime)
    }

    private fun requestTempPasswordIso() {
        // Same interval rules as requestTempPassword; only the string format of the times differs.
        val timeInterval = (tempPasswordEndTime - tempPasswordStartTime) / 1000
        if (timeInterval < minIntervalSeconds) {
            showToast(R.string.device_module_door_access_temp_password_time_interval_mim_tip)
            return
        } else if (timeInterval > maxIntervalSeconds) {
            showToast(R.string.device_module_door_access_temp_password_time_interval_max_30_tip)
            return
        }

        // Removing '-' and ':' and turning the space into 'T' changes "yyyy-MM-dd HH:mm:ss" into
        // the compact "yyyyMMdd'T'HHmmss" layout.
        val startTime: String =
            simpleDateFormat.format(tempPasswordStartTime).replace("-", "").replace(":", "")
                .replace(" ", "T")
        val endTime: String =
            simpleDateFormat.format(tempPasswordEndTime).replace("-", "").replace(":", "")
                .replace(" ", "T")
        tempPassword = generateTempPassword()
        mPresenter?.savePasswordSchedule(device, tempPassword, startTime, endTime)
    }

    override fun showPasswordState(
        showTempPwd: Boolean,
        isTimeExpired: Boolean,
        password: String?, startTime: String?, endTime: String?
    ) {
        // The visibility switch runs first, so that in the read-only case the texts set below are
        // not cleared by it.
        showTempPasswordState(showTempPwd)
        if (showTempPwd) {
            // An expired password is still shown, but with the expiry label visible and a
            // different text color.
            if (!isTimeExpired) {
                timeExpiredTv.visibility = View.GONE
                tempPasswordTv.setTextColor(resources.getColor(R.color.color_common_btn_message_text3_n))
            } else {
                timeExpiredTv.visibility = View.VISIBLE
                tempPasswordTv.setTextColor(resources.getColor(R.color.color_common_level2_text))
            }
            tempPasswordTv.text = password
            // The presenter's start and end strings are displayed as given; tempPasswordStartTime
            // and tempPasswordEndTime are not updated from them.
            tempPswStartTimeValueTv.text = startTime
            tempPswEndTimeValueTv.text = endTime
        }
    }

    private fun showTempPasswordState(showTempPwd: Boolean) {
        // Both time rows are shown in either state; only their clickability and arrows change.
        tempPasswordStartTimeLl.visibility = View.VISIBLE
        tempPasswordEndTimeLl.visibility = View.VISIBLE
        // The right-hand confirm is hidden while an existing password is on screen and shown while
        // times are being edited.
        commonTitle.setVisibleRight(if (showTempPwd) View.GONE else View.VISIBLE)
        if (showTempPwd) {
            tempPasswordRL.visibility = View.VISIBLE
            tip.visibility = View.GONE

            // 变成静态文字
            tempPswStartTimeArrowIv.visibility = View.GONE
            tempPswEndTimeArrowIv.visibility = View.GONE
            recreateTempPasswordRl.visibility = View.VISIBLE
            tempPasswordStartTimeLl.isClickable = false
            tempPasswordEndTimeLl.isClickable = false

            selectStartTimeTitle.text = getString(R.string.pb_start_time)
            selectEndTimeTitle.text = getString(R.string.pb_end_time)

            // Called after the arrows and clicks are switched off, so a read-only screen never
            // offers confirm even though its value texts may be filled.
            setConfirmEnabled(false)
        } else {
            tempPasswordRL.visibility = View.GONE
            tip.visibility = View.VISIBLE

            // 变成可以编辑状态
            tempPswStartTimeArrowIv.visibility = View.VISIBLE
            tempPswEndTimeArrowIv.visibility = View.VISIBLE
            recreateTempPasswordRl.visibility = View.GONE
            tempPasswordStartTimeLl.isClickable = true
            tempPasswordEndTimeLl.isClickable = true

            // Clearing here is what makes updateConfirmEnabled report "not ready" after a
            // recreate.
            tempPswStartTimeValueTv.text = ""
            tempPswEndTimeValueTv.text = ""

            selectStartTimeTitle.text = getString(R.string.device_module_door_access_select_start_time)
            selectEndTimeTitle.text = getString(R.string.device_module_door_access_select_end_time)
        }
    }

    fun setConfirmEnabled(enable: Boolean) {
        // Index 2 is the right-hand confirm position, the same code handled by the title click
        // listener.
        commonTitle.setTitleEnabled(enable, 2)
        commonTitle.setTitleSelected(enable, 2)
    }

    /**
     * 6位随机数密码
     */
    private fun generateTempPassword(): String {
        // Six passes over 0..5 each append one digit from 0 to 9, so the result is always six
        // characters long and may begin with zeros, such as "047381", out of 1,000,000 possible
        // values.
        val random = SecureRandom()
        val stringBuffer = StringBuffer()
        for (i in 0..5) {
            stringBuffer.append(random.nextInt(10))
        }
        return stringBuffer.toString()
    }
}
