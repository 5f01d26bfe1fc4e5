/*
 * The light strip's default (preset) mode page that VeldeRixSettingActivity opens with the device,
 * the channel and the preset mode read from the cloud ("device", "channelNum",
 * "veldeRixModeConfig"). The preset mode bean carries no fields, so the page shows its title and
 * goes back.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.ids.LayoutIds
import app.ids.ViewIds
import app.resources2.DrawableRes2 as DrawableRes
import com.mm.android.mobilecommon.base.BaseActivity
import com.ralrevel.add_device.StringResourceIds as StringRes

class VeldeRixPresetModeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_light_strip_preset_mode)
        findViewById<ImageView>(ViewIds.title_left_image).also {
            it.setBackgroundResource(DrawableRes.title_manage_back_btn)
            it.setOnClickListener { finish() }
        }
        findViewById<TextView>(ViewIds.title_center).setText(StringRes.light_strip_default_mode_label)
    }
}
