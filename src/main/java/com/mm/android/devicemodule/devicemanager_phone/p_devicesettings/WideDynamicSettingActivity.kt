/*
 * Hosts the wide dynamic setting screen on the shared multi-channel settings activity. The base
 * class asks createChannelFragment for each channel's page, this class sets the title text and
 * click handling, and onCreate restyles the content pager once the base setup has run.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import app.resources2.DimenRes as Dimen
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel.MultipleChannelUnionSettingActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import utils.DimenUtils

class WideDynamicSettingActivity : MultipleChannelUnionSettingActivity() {
    override fun createChannelFragment(): Fragment {
        return WideDynamicSettingFragment()
    }

    override fun setupTitle(title: CommonTitle) {
        super.setupTitle(title)
        title.setText(StringRes2.device_setting_wide_dynamic)
        title.setOnTitleClickListener(::handleTitleClick)
    }

    /**
     * Only position 0 finishes the activity; every other title position is ignored.
     */
    private fun handleTitleClick(position: Int) {
        when (position) {
            0 -> {
                finish()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The top margin becomes 16dp converted to pixels and the side margins drop to zero, then
        // the pager's background is cleared.
        binding.viewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = DimenUtils.dimenToPx(Dimen.dp_16)
            leftMargin = 0
            rightMargin = 0
        }
        ViewCompat.setBackground(binding.viewPager, null)
    }

}
