/*
 * Shows a device upgrade prompt with upgrade and cancel buttons. The Device comes from the
 * "device" intent extra. The upgrade button passes it to ForceUpgradeModel.startUpgrade, which
 * calls back with the next screen, and that screen is started for a result. Each exit posts a
 * DeviceManagerCommonEvent and then finishes: "force_upgrade_start" only when the result reports
 * the upgrade started, and "force_upgrade_over" otherwise. A cloud-upgrade event for the same
 * device id also closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityDeviceForceUpgradeBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.ForceUpgradeModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.StatusBarUtils

class ForceUpgradeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityDeviceForceUpgradeBinding
    private lateinit var viewModel: ForceUpgradeModel
    private var device: Device? = null

    fun startTargetActivity(intent: Intent, targetClass: Class<*>?) {
        // Once the activity is finishing, a late callback from the view model starts nothing. The
        // result comes back to onActivityResult under REQUEST_CODE_UPGRADE.
        if (!isFinishing) {
            intent.setClass(this, targetClass!!)
            goToActivityForResult(intent, REQUEST_CODE_UPGRADE)
        }
    }

    private fun subscribeUI() {
        // A true value shows the wait dialog and false hides it.
        viewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.toastTip.observe(this) { message ->
            showToast(message)
        }

        viewModel.toastTipStr.observe(this) { string ->
            showToast(string)
        }
    }

    protected fun applyStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(ColorRes.color_me_top_bg_n))
    }

    protected fun initData() {
        // Stays null when the extra is absent.
        device = intent.getSerializableExtra("device") as Device?
    }

    protected fun initLayout() {
        binding = ActivityDeviceForceUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    protected fun initView() {
        binding.upgradeTv.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than OK, leaves the screen open.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_UPGRADE) {
            // Only an explicit true isUpgradeStart counts as a start. Null data or a missing extra
            // reports the upgrade as over.
            if (data != null && data.hasExtra("isUpgradeStart") && data.getBooleanExtra("isUpgradeStart", false)) {
                DeviceManagerCommonEvent("force_upgrade_start").notifyEvent()
            } else {
                DeviceManagerCommonEvent("force_upgrade_over").notifyEvent()
            }
            finish()
        }
    }

    /**
     * Does not call super. Like cancel, it reports the prompt as over and then finishes.
     */
    override fun onBackPressed() {
        DeviceManagerCommonEvent("force_upgrade_over").notifyEvent()
        finish()
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val id = v.id
        if (id == ViewIds.upgrade_tv) {
            // The view model picks the target screen and hands back the intent and class through
            // this callback.
            viewModel.startUpgrade(device) { targetIntent: Intent, targetClass: Class<*>? ->
                startTargetActivity(targetIntent, targetClass)
            }
        } else if (id == ViewIds.cancel_tv) {
            DeviceManagerCommonEvent("force_upgrade_over").notifyEvent()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes first so the binding exists before initView attaches listeners. The
        // view model is created before subscribeUI observes its LiveData.
        this.initLayout()
        viewModel = ViewModelProvider(this).get(ForceUpgradeModel::class.java)
        this.subscribeUI()
        this.initView()
        this.initData()
        this.applyStatusBarColor()
    }

    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        if (event is DMSSCommonEvent) {
            // Only cloud-upgrade events that carry a bundle are handled, and the bundle's
            // "deviceId" int must equal this device's id.
            if (DMSSCommonEvent.DEVICE_CLOUD_UPGRAD == event.code && event.bundle != null) {
                if (device!!.id == event.bundle.getInt("deviceId")) {
                    DeviceManagerCommonEvent("force_upgrade_over").notifyEvent()
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Marks the upgrade screen's result so onActivityResult can recognise it.
         */
        private const val REQUEST_CODE_UPGRADE = 224
    }
}
