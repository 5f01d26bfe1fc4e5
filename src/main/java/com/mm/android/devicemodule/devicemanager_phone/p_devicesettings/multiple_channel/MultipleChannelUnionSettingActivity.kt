/*
 * Hosts one settings page per channel of the device passed in the intent, inside a ViewPager2 with
 * tabs. onCreate inflates the layout, lets a subclass style the title, then builds one fragment
 * per sorted channel from createChannelFragment, or a single one when the dual-eye path is off.
 * Each fragment gets the device, its channel number and a flag in its arguments. The fragments go
 * to CommonFragmentAdapter, and TabLayoutMediator labels the tabs through configureTab.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mm.android.devicemodule.databinding.DeviceModuleMultipleChannelUnionSettingBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.supportPTZ
import com.mm.android.mobilecommon.extensions.showByFlag
import com.mm.android.mobilecommon.widget.CommonTitle
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

/**
 * Labels tab 0 with the fixed-lens string and every later tab with the rotating-lens string, which
 * matches getSortedChannels putting PTZ channels last. With one channel or none, the tab keeps its
 * default view.
 */
private fun configureTab(activity: MultipleChannelUnionSettingActivity, tab: TabLayout.Tab, i: Int) {
    if (activity.getSortedChannels().size > 1) {
        val tabView = LayoutInflater.from(activity)
            .inflate(LayoutIds.common_tab_custom_view, null)
        tabView.findViewById<TextView>(ViewIds.content_tv).also {
            it.text = activity.getString(
                if (i == 0) StringRes2.device_fixed_lens_name
                else StringRes2.device_rotating_lens_name
            )
        }
        tab.customView = tabView
    }
}

/**
 * 此Activity为独眼获取多通道设备实例的基类，子类需实现具体业务
 */
abstract class MultipleChannelUnionSettingActivity : BaseActivity() {
    lateinit var binding: DeviceModuleMultipleChannelUnionSettingBinding
    /**
     * A subclass sets this to false to get a single fragment with channelNum 0, however many
     * channels the device has.
     */
    open val isDualEyeEnabled = true

    /**
     * @描述 对 CommonTitle 进行配置的模版方法
     */
    protected open fun setupTitle(title: CommonTitle) {}

    /**
     * @描述 创建对应的 Fragment 的方法
     */
    open fun createChannelFragment() = Fragment()

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 1.title样式和背景需要子类定制，此处让子类继承setupTitle
         * 2.子类需实现创建相应的fragment逻辑
         */
        binding = DataBindingUtil.setContentView(this, LayoutIds.device_module_multiple_channel_union_setting)
        binding.lifecycleOwner = this
        val title = binding.title
        setupTitle(title)
        /**
         * 判断是否为独眼
         * 另外设备为独眼时，需要给fragment在bundle中添加独眼标记
         * 设备为非独眼时，只创建一个fragment，独眼标记为false
         */
        val fragments = if (isDualEyeEnabled) {
            getSortedChannels().map {
                createChannelFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("device", getDevice())
                        putInt("channelNum", it.channelEntity.num)
                        putBoolean("IS_DUAL_EYE_CHANNEL_ABILITY", true)
                    }
                }
            }
        } else {
            mutableListOf(createChannelFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("device", getDevice())
                    putInt("channelNum", 0)
                    putBoolean("IS_DUAL_EYE_CHANNEL_ABILITY", false)
                }
            })
        }
        // Tabs show only when there is more than one page. Swiping is turned off, so pages change
        // through the tabs alone, and every page is kept alive off screen.
        binding.tabLayout.showByFlag(fragments.size > 1)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        binding.viewPager.adapter = CommonFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            configureTab(this, tab, i)
        }.attach()
    }

    // 按通道号排序，支持云台的通道排在最后
    open fun getSortedChannels() = ArrayList<Channel>().apply {
        addAll(getDevice()?.channelList ?: arrayListOf())
    }.sortedWith { c1, c2 ->
        val num1 = if (c1.channelEntity.supportPTZ()) Int.MAX_VALUE else c1.channelEntity.num
        val num2 = if (c2.channelEntity.supportPTZ()) Int.MAX_VALUE else c2.channelEntity.num
        num1.compareTo(num2)
    }

    open fun getDevice() = intent.getSerializableExtra("device") as Device?
}
