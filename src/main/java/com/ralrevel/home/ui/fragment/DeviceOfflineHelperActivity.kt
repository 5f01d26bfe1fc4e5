/*
 * Screen that helps with an offline device: it makes the title text bold and shows the serial
 * number from the device-add provider in the help text view; it loads no other data.
 */
package com.ralrevel.home.ui.fragment

import android.graphics.Typeface
import android.widget.TextView
import app.ids.ViewIds as ResIds
import com.fendarel.RouterProviders
import com.ralrevel.home.databinding.ActivityDeviceOfflineHelperBinding
import com.galtedex.core.base.BaseActivity
import com.mm.android.mobilecommon.widget.CommonTitle

class DeviceOfflineHelperActivity :
    BaseActivity<ActivityDeviceOfflineHelperBinding>({
        ActivityDeviceOfflineHelperBinding.inflate(it)
    }) {

    override fun initViewSMB() {
        // titleTextView may be null, and in that case the bold typeface is not applied.
        findViewById<CommonTitle>(ResIds.common_title).textViewCenter?.setTypeface(Typeface.DEFAULT_BOLD)
        val serialNumber = RouterProviders.deviceAddProvider.getSerialNumber()
        findViewById<TextView>(ResIds.tv_help).text = serialNumber
    }


    override fun initDataSMB() {
    }
}
