/*
 * Home page of a web access controller (cloud device type 20), opened by route with the Device
 * under AppConstant.DEVICE: it shows the controller's doors in ASCDoorFragment.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.os.Bundle
import app.ids.LayoutIds
import app.ids.ViewIds
import app.resources2.DrawableRes2
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.ralrevel.add_device.StringResourceIds as StringRes2

class AscHomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_device_asc_home)
        val title = findViewById<CommonTitle>(ViewIds.title)
        title.setIconLeft(DrawableRes2.title_back_btn_s)
        title.setTitleCenter(StringRes2.device_module_web_asc_door)
        title.setOnTitleClickListener { index -> if (index == 0) finish() }
        if (savedInstanceState == null) {
            val device = intent.getSerializableExtra(AppConstant.DEVICE) as Device?
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fl_content, ASCDoorFragment.newInstance(device?.cloudDevice))
                .commit()
        }
    }
}
