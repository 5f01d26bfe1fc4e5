/*
 * Collects the Wi-Fi name and password used to bind a device, then passes them on to the
 * add-device flow. It keeps the name field in sync with the phone's current Wi-Fi: the view model
 * emits network info, which fills the SSID and frequency and restores a saved password. When the
 * flow cannot take every band and the network is outside 2.4 GHz, a warning shows, and pressing
 * Next first asks for confirmation in a dialog that suspends until the user picks an option.
 * Leaving for location or Wi-Fi settings sets a flag so that the next resume fetches the current
 * network again.
 */
package com.ralrevel.add_device.ui.guide

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.popup.PopupListenerAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceInputWifiAndPasswordActivityBinding
import com.ralrevel.add_device.ext.ensureWifiConnected
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.help.SmbAddDeviceHelpActivity
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.PasswordHelper
import com.ralrevel.add_device.utils.SmbWifiHelper
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.AppUtil as AppUtils
import views.setVisible as visible
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SmbInputWifiPwdActivity(
) : BaseVMActivity<SmbAddDeviceInputWifiAndPasswordActivityBinding, SmbInputWifiPwdViewModel>(
    SmbAddDeviceInputWifiAndPasswordActivityBinding::inflate,
) {
    /**
     * The same instance is returned from createViewModel, so the base class and this activity
     * share one view model.
     */
    private val viewModel by viewModels<SmbInputWifiPwdViewModel>()
    /**
     * Starts true so the first onResume reads the current network, and is set again before opening
     * settings so that returning refreshes the name.
     */
    private var needRefresh = true
    /**
     * Frequency in MHz of the last reported network; -1 or null means unknown, and is24GHz then
     * treats it as not 2.4 GHz.
     */
    private var frequency: Int? = -1
    override fun getRightIconRes(): Int {
        return DrawableIds.smb_icon_homepage_more_24_n
    }

    override fun createViewModel(): SmbInputWifiPwdViewModel {
        return viewModel
    }

    override fun initView() {
        // Clearing the name also clears the known frequency, so a typed name is never judged by
        // the old network's band.
        actViewBinding.etWifiName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    frequency = -1
                }
                refreshButtons()
            }
        })
        actViewBinding.btnSwitchWifi.setOnClickListener {
            onLocationGuideClick(it)
        }
        actViewBinding.tvHelp.setOnClickListener {
            SmbAddDeviceHelpActivity.start(this)
        }
        // Flows that take any band get the all-bands icon; the others get the 2.4 GHz icon and the
        // clickable hint below.
        if (viewModel.isFlowSupported()) {
            actViewBinding.ivWifiIcon.setBackgroundResource(DrawableIds.smb_img_adddevice_allwifi_n)
        } else {
            actViewBinding.ivWifiIcon.setBackgroundResource(DrawableIds.smb_img_adddevice_24gwifi_n)
        }
        if (viewModel.isFlowSupported()) {
            actViewBinding.tvHint.text = ""
        } else {
            val hintText = getString(com.ralrevel.add_device.StringResourceIds.Device_Add_DoNot_Connect5GWIFI_Help)
            val tipText = getString(com.ralrevel.add_device.StringResourceIds.Device_Add_DoNot_Connect5GWIFI_Tip)
            // The span covers only the trailing hint. With a 3-character tip and a 4-character
            // hint the text is 9 long, so the span runs from 5 to 9, past the two spaces.
            val s2 = SpannableString("$tipText  $hintText")
            // 末尾的帮助文字可点击，跳转到帮助页
            s2.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    SmbAddDeviceHelpActivity.start(this@SmbInputWifiPwdActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(ColorRes.brand_fg_2_normal)
                    ds.drawableState = IntArray(1)
                }
            }, s2.length - hintText.length, s2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            actViewBinding.tvHint.text = s2
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            actViewBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        }
        actViewBinding.btnNext.setOnClickListener {
           onWarningNextClick(it)
        }
        // Runs after the watcher is attached, so the buttons reflect any name that is already
        // present.
        fillSavedPassword()
    }

    /**
     * 填充上一次的WiFi密码
     */
    private fun fillSavedPassword() {
        var wifiName = actViewBinding.etWifiName.text.toString()
        // The password is looked up only for a non-empty name, and refreshButtons still runs
        // either way.
        if (wifiName.isNotEmpty()) {
            val savedPassword = PasswordHelper.getPassword(wifiName)
            actViewBinding.inputPassword.inputEditText.setText(savedPassword)
        }
        refreshButtons()
    }

    /**
     * 更新5G警告和下一步按钮的状态
     */
    private fun refreshButtons() {
        // The warning shows only when the flow is 2.4 GHz-only and the frequency is not known to
        // be 2.4 GHz, so an unknown frequency also shows it.
        actViewBinding.ll5gWifiWarning.visible(!viewModel.isFlowSupported() && !is24GHz())
        // Next needs only a Wi-Fi name, because an empty password is accepted.
        actViewBinding.btnNext.isEnabled = actViewBinding.etWifiName.text.toString().isNotEmpty()
    }

    /**
     * 进入绑定流程
     */
    private fun next() {
        val ssid = actViewBinding.etWifiName.text?.toString()
        val password = actViewBinding.inputPassword.inputEditText.text.toString()
        // The password is saved per SSID before the flow is told, so the same network is prefilled
        // next time.
        PasswordHelper.save(ssid!!, password)
        lifecycleScope.launch {
            AddDeviceFlowProvider.asDeviceStateFlow().onWifiSubmitted(ssid, password)
        }
    }

    /**
     * 展示5G网络的警告弹窗，返回是否继续
     */
    private suspend fun showFiveGWarning(): Boolean = suspendCancellableCoroutine { ct ->
        val content = getString(StringResourceIds.add_device_wifi_config_view_help)
        // The help text is appended last so the span range, computed from the end, covers exactly
        // it.
        val warning = getString(StringResourceIds.Device_Add_Wifi_Set_5G_Tip2) + "  $content"
        val s2 = SpannableString(warning)
        s2.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                SmbAddDeviceHelpActivity.start(this@SmbInputWifiPwdActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(ColorRes.brand_fg_2_normal)
                ds.drawableState = IntArray(1)
            }
        }, s2.length - content.length, s2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The coroutine resumes with true from the continue button, meaning go on binding. The
        // switch-Wi-Fi button resumes with false and then triggers the same action as the switch
        // button.
        popupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupCallback(object : PopupListenerAdapter() {
                // Closing it without a button resumes with false, so binding does not go on.
                override fun onAfterDismiss(popupView: BasePopupView?) {
                    super.onAfterDismiss(popupView)
                    if (!ct.isCompleted) ct.resume(false)
                }
            }).asCustom(
                DialogPopup(
                    context = this,
                    title = "",
                    content = s2,
                    cancel = getString(StringResourceIds.device_add_continue),
                    ok = getString(StringResourceIds.SON_SwitchWiFi),
                    okColorRes = ColorRes.brand_fg_1_normal,
                    cancelListener = {
                        ct.resume(true)
                    },
                    confirmListener = {
                        popupView?.dismiss()
                        ct.resume(false)
                        actViewBinding.btnSwitchWifi.performClick()
                    }
                ).also {
                    it.setTitleVisible(false)
                }
            )
        if (popupView?.isShow() != true) {
            popupView?.show()
        }
    }

    /**
     * 当前频率是否处于2.4GHz频段
     */
    private fun is24GHz(): Boolean {
        // Example: 2437 MHz gives true, while 5180 MHz or null gives false.
        return frequency?.let {
            it in 2401..2499
        } ?: false
    }

    private val wifiListener = object : SmbWifiHelper.WifiEventListener {

        // Any Wi-Fi change asks the view model for the current network, which reaches the UI
        // through pwdFlow.
        override fun onWifiStateChanged(state: Boolean?) {
            viewModel.getCurrentWifi()
        }

        override fun onSsidChanged(currentSsid: String?) {
            viewModel.getCurrentWifi()
        }
    }

    private fun onLocationGuideClick(view: View?) {
        lifecycleScope.launch {
            // Location services are checked first. If they are off, a dialog offers to open
            // location settings, and Wi-Fi settings are not opened.
            if (!SmbWifiHelper.isLocationEnabledSynced(this@SmbInputWifiPwdActivity)) {
                this@SmbInputWifiPwdActivity.showCommonDialog(
                    title = getString(
                        com.ralrevel.common.StringResourceIds.Device_Add_Need_Location_Service,
                        AppUtils.getAppName()
                    ),
                    content = getString(StringResourceIds.device_add_location_guide_tip),
                    cancelInvoked = {},
                    confirmInvoked = {
                        AddDeviceUtil.openLocationSettings(this@SmbInputWifiPwdActivity)
                    }
                )
            } else {
                // If isWifiEnabled4 fails, ensureWifiConnected must succeed before Wi-Fi settings
                // open. In both cases needRefresh is set so the name updates on return.
                if (SmbWifiHelper.isWifiEnabled4(this@SmbInputWifiPwdActivity)) {
                    needRefresh = true
                    SmbWifiHelper.openWifiSettings(this@SmbInputWifiPwdActivity)
                } else {
                    val flag = this@SmbInputWifiPwdActivity.ensureWifiConnected()
                    if (flag) {
                        needRefresh = true
                        SmbWifiHelper.openWifiSettings(this@SmbInputWifiPwdActivity)
                    }
                }
            }
        }
    }

    private fun onWarningNextClick(view: View) {
        lifecycleScope.launch {
            // The visible warning stands for the band check, so Next only asks for confirmation
            // when refreshButtons has shown it.
            if (actViewBinding.ll5gWifiWarning.visibility != View.VISIBLE) {
                next()
            } else {
                val shown = showFiveGWarning()
                // On false the dialog has already started the Wi-Fi switch, so binding does not
                // proceed.
                if (shown) {
                    next()
                    return@launch
                }
            }
        }
    }

    override fun initData() {
        // Saved passwords are loaded before the receiver and listener are registered, so lookups
        // triggered by network events can find them.
        PasswordHelper.load(applicationContext)
        SmbWifiHelper.registerWifiReceiver(this)
        SmbWifiHelper.addEventListener(wifiListener)
    }

    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            viewModel.pwdFlow.collect {
                frequency = it.frequency
                // The placeholder SSID is skipped so it never overwrites the field. The frequency
                // and password refresh still run.
                if (it.ssid != "<unknown ssid>") {
                    actViewBinding.etWifiName.setText(it.ssid)
                }
                fillSavedPassword()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The helper is set up on every resume because onPause stops location listening.
        viewModel.initWifiHelper(this)
        lifecycleScope.launch {
            // If Wi-Fi cannot be made available, the refresh is skipped and needRefresh stays set
            // for a later resume.
            if (!SmbWifiHelper.isWifiEnabled4(this@SmbInputWifiPwdActivity)) {
                val flag = this@SmbInputWifiPwdActivity.ensureWifiConnected()
                if (!flag) {
                    return@launch
                }
            }
            if (needRefresh) {
                needRefresh = false
                viewModel.getCurrentWifi()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from unregistering are printed rather than allowed to crash teardown.
        try {
            SmbWifiHelper.removeEventListener(wifiListener)
            SmbWifiHelper.stopWifiListening(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        SmbWifiHelper.stopLocationListening(this)
    }

    companion object {
        /**
         * This is a plain launch with no extras, because the activity reads all its data from the
         * current network and the saved passwords.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SmbInputWifiPwdActivity::class.java))
        }
    }
}
