/*
 * Shows the saved open-door way and opens the picker screen when its row is tapped. It reads the
 * same "openDoorSelectWay" preference the picker writes and maps it to a label through the
 * picker's getOpenWayIds array. initData runs in both onCreate and onResume, so the label is
 * refreshed on return from the picker without any result handling.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.os.Bundle
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.databinding.DeviceModuleDeviceBluetoothCardOpenWayBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.SPUtils
import router.RouteNavigator

class BlueCardSettingActivity : BaseActivity() {

    private lateinit var binding: DeviceModuleDeviceBluetoothCardOpenWayBinding

    private fun onTitleClick(index: Int) {
        when (index) {
            0 -> {
                finish()
            }
        }
    }

    private fun onOpenWayClick(v: View) {
        // The picker is started by route path, not for a result. Its new value is read from the
        // preference in onResume.
        RouteNavigator
            .getInstance()
            .build("/DeviceModule/activity/BlueCardSelectOpenWayActivity")
            .navigation()
    }

    private fun initData() {
        val openWay = SPUtils.get(
            "openDoorSelectWay",
            -1
        ) as Int
        // A stored -1 shows the first way's label, matching the picker's default of 0. For
        // example, a stored 1 selects the second entry of getOpenWayIds.
        binding.openWayText.text =
            if (openWay == -1) getString(StringRes2.device_module_blue_card_open_way_auto) else getString(
                BlueCardSelectOpenWayActivity.getOpenWayIds()[openWay]
            )
    }

    private fun initTitle() {
        binding.titleBar.setIconLeft(DrawableRes2.title_back_btn_s)
        binding.titleBar.setTitleCenter(StringRes2.device_module_blue_card_setting)
        binding.titleBar.setOnTitleClickListener { index ->
            onTitleClick(index)
        }
    }

    private fun initView() {
        binding.openWayLayout.setOnClickListener {
            onOpenWayClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleDeviceBluetoothCardOpenWayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

}
