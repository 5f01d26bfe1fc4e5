package com.ralrevel.add_device.ui.guide

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.ralrevel.add_device.R
import com.ralrevel.add_device.databinding.SmbAddDeviceSwitchWifiActivityBinding
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.ralrevel.add_device.utils.SmbWifiHelper
import com.ralrevel.add_device.utils.SmbWifiHelper.WifiEventListener as WifiListener
import com.galtedex.core.utils.clickWithTrigger
import views.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmbWifiConfirmActivity : AddBaseActivity<SmbAddDeviceSwitchWifiActivityBinding>(SmbAddDeviceSwitchWifiActivityBinding::inflate),
    WifiListener {

    // Set after opening the wifi settings, so the next successful check confirms automatically
    private var autoConfirm = false

    /**
     * Reads the wifi state off the main thread, then rebuilds the screen for one of two cases. It
     * runs on every resume and on every wifi or SSID change, so it can run many times while the
     * screen is open.
     */
    private fun refresh() {
        lifecycleScope.launch {
            showLoading()
            var ssid: String? = null

            // Counts as connected only when the isWifiEnabled3 check passes and the SSID is
            // non-empty. The SSID is kept in the outer variable so the main thread can show it.
            val isWifiConnected = withContext(Dispatchers.IO) {
                ssid = AddDeviceUtil.getWifiSsid(this@SmbWifiConfirmActivity)
                AddDeviceUtil.isWifiEnabled3(this@SmbWifiConfirmActivity) && !ssid.isNullOrEmpty()
            }

            if (isWifiConnected) {
                actViewBinding.connect.setVisible(true)
                actViewBinding.dragWifi.setVisible(false)

                // The !! cannot fail here, because the connected case already required a non-empty
                // SSID.
                actViewBinding.wifiName.setText(ssid!!.trim())
                actViewBinding.btnConfirm.clickWithTrigger {
                    AddDeviceUtil.openSettings(this@SmbWifiConfirmActivity)
                }
                actViewBinding.close.setText(R.string.nextToCouse)
                actViewBinding.close.clickWithTrigger {
                    // The companion launch reads this extra to report to its caller that wifi is
                    // on.
                    intent.putExtra("wifi_is_enable", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                // If the user left for settings from the disconnected case and came back
                // connected, the screen finishes at once instead of waiting for a tap.
                if (autoConfirm) {
                    actViewBinding.close.performClick()
                    autoConfirm = false
                    hideLoading()
                    return@launch
                }
            } else {
                actViewBinding.connect.setVisible(false)
                actViewBinding.dragWifi.setVisible(true)

                actViewBinding.close.setText(R.string.common_button_setting)
                // Opening settings arms autoConfirm, so the onResume refresh after the user
                // returns can confirm without a tap.
                actViewBinding.close.clickWithTrigger {
                    AddDeviceUtil.openSettings(this@SmbWifiConfirmActivity)
                    autoConfirm = true
                }
            }
            // A connected refresh that did not auto-confirm clears the flag; a disconnected one
            // keeps it armed until the user comes back connected.
            if (isWifiConnected) autoConfirm = false
            hideLoading()
        }
    }

    override fun getTitleResId(): Int? = R.string.device_add_title

    override fun initView() {
        // Both registrations are undone in onDestroy.
        SmbWifiHelper.addEventListener(this)
        SmbWifiHelper.registerWifiReceiver(this)
    }

    override fun initData() {

    }
    companion object {
        suspend fun launch(
            context: Context,
            helper: CoroutineActivityResultHelper,
        ): Boolean {
            val intent = Intent(context, SmbWifiConfirmActivity::class.java).apply {
                putExtra(
                    "COROUTINE_LAUNCH_KEY",
                    true
                )
            }
            // Suspends until the launched screen returns a result.
            val result = helper.startActivityForResult(intent)

            // Returns true only for RESULT_OK with the extra present. Backing out, or any other
            // result, gives false.
            if (result.resultCode == RESULT_OK) {
                result.data?.takeIf { it.hasExtra("wifi_is_enable") }?.let {
                    return it.getBooleanExtra("wifi_is_enable", false)
                }
            }

            return false // 默认 false
        }

    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onWifiStateChanged(state: Boolean?) {
        refresh()
    }

    override fun onSsidChanged(ssid: String?) {
        refresh()
    }

    override fun onDestroy() {
        // Undoes the listener and receiver registrations made in initView, before the superclass
        // teardown.
        SmbWifiHelper.stopWifiListening(this)
        SmbWifiHelper.removeEventListener(this)
        super.onDestroy()
    }
}
