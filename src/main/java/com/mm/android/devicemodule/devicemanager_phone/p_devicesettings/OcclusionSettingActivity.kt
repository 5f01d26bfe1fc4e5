/*
 * Runs the occlusion (privacy cover) settings screen by giving the inherited multi-channel layout
 * an OcclusionSettingFragment for each channel. The title text is looked up at runtime by resource
 * name, and title button 0 closes the screen. Once the base onCreate has run, the content pager
 * loses its side margins and background and keeps only a top margin.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.resources2.DimenRes as Dimen
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel.MultipleChannelUnionSettingActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import ext.dimenPx as dp

class OcclusionSettingActivity : MultipleChannelUnionSettingActivity() {
    override fun createChannelFragment(): Fragment = OcclusionSettingFragment()

    override fun setupTitle(title: CommonTitle) {
        super.setupTitle(title)
        title.run {
            setText(this@OcclusionSettingActivity.resources.getIdentifier("med.PrivateCover", "string", packageName))
            setOnTitleClickListener { button ->
                if (button == 0) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content spans the full width and has no background
        binding.viewPager.layoutParams = (binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams).
                apply { topMargin= Dimen.dp_16.dp(); rightMargin=0; leftMargin=0 }
        ViewCompat.setBackground(binding.viewPager,null)
    }
}
