/*
 * Asks for the location permission that reading the Wi-Fi name needs, then goes on to Wi-Fi
 * auto-connect. It reuses the guide help layout: the title explains the need and the bottom button
 * asks for the permission.
 */
package com.ralrevel.add_device.ui.guide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import com.galtedex.core.utils.launchOnMainSafe
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceGuideHelpActivityBinding
import com.ralrevel.add_device.ui.ap.SmbAutoConnectWifiActivity
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.utils.AddDeviceUtil

class SmbAddDeviceLocationPermissionActivity :
    AddBaseActivity<SmbAddDeviceGuideHelpActivityBinding>(SmbAddDeviceGuideHelpActivityBinding::inflate) {

    companion object {
        /**
         * isFromArcDhcp defaults to false and travels as an intent extra so it can be handed on to
         * the auto-connect screen.
         */
        fun start(context: Context, isFromArcDhcp: Boolean = false) {
            context.startActivity(
                Intent(context, SmbAddDeviceLocationPermissionActivity::class.java)
                    .putExtra("isFromArcDhcp", isFromArcDhcp)
            )
        }
    }

    /**
     * Set from the intent in initData before the button can be tapped.
     */
    private var isFromArcDhcp = false

    override fun getTitleResId(): Int? = StringResourceIds.Device_Add_Permission_Location_Title

    override fun initData() {
        // An intent without the extra gives false.
        isFromArcDhcp = intent.getBooleanExtra("isFromArcDhcp", false)
    }

    override fun initView() {
        // The list of the shared help layout is hidden; only the title and the bottom button are
        // used here.
        actViewBinding.layoutContent.recyclerView.visibility = View.GONE
        actViewBinding.layoutContent.tvTitle.text = getString(StringResourceIds.Device_Add_App_Need_Location_Permission)
        actViewBinding.layoutContent.tvBottomButton.text = getString(StringResourceIds.ps_go_setting)
        actViewBinding.layoutContent.tvBottomButton.setOnClickListener {
            // The permission request runs in a coroutine on the main thread; when it returns false
            // nothing happens, the screen stays and the button can be tapped again.
            launchOnMainSafe {
                if (AddDeviceUtil.requestPermission(
                        this@SmbAddDeviceLocationPermissionActivity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                ) {
                    // The ARC DHCP flag read in initData is passed on unchanged.
                    SmbAutoConnectWifiActivity.start(this@SmbAddDeviceLocationPermissionActivity, 0, isFromArcDhcp)
                    // Closing after the start means backing out of the auto-connect screen does
                    // not return to this one.
                    finish()
                }
            }
        }
    }
}
