/*
 * Hosts the custom ringtone recording: CustomRingRecordFragment gets the launch extras as its
 * arguments and later adds the rename step into the same frame. Back on the first step closes the
 * page, as the fragments' own back arrows do.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound

import android.os.Bundle
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.base.BaseFragmentActivity

class CustomRingRecordActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.device_module_custom_ring)
        if (savedInstanceState == null) {
            val record = CustomRingRecordFragment<Nothing>().apply { arguments = intent.extras ?: Bundle() }
            supportFragmentManager.beginTransaction().add(ViewIds.comment, record).addToBackStack(null).commit()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
}
