/*
 * Lets the user pick one of two open-door ways, shown as a check mark on one of two rows, and
 * saves the choice as 0 or 1 under the SPUtils key "openDoorSelectWay". onCreate binds the layout,
 * wires the title and rows, then restores the saved way. Tapping a row saves that way, returns it
 * in the "openDoorSelectWay" extra with result code 1001, and finishes. Back, or title index 0,
 * returns 1001 with no extra.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.databinding.DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.SPUtils

class BlueCardSelectOpenWayActivity : BaseActivity() {
    private lateinit var binding: DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding

    private fun onTitleClick(index: Int) {
        when (index) {
            0 -> {
                setResult(1001)
                finish()
            }
        }
    }

    private fun onAutoWayClick(v: View) {
        setOpenWay(0)
        val intent = Intent()
        intent.putExtra("openDoorSelectWay", 0)
        setResult(1001, intent)
        finish()
    }

    private fun onManualWayClick(v: View) {
        setOpenWay(1)
        val intent = Intent()
        intent.putExtra("openDoorSelectWay", 1)
        setResult(1001, intent)
        finish()
    }

    // Stores the way whose check mark is currently shown
    private fun saveOpenWay() {
        SPUtils.put(
            "openDoorSelectWay",
            if (binding.autoWayCheck.visibility == View.VISIBLE) 0 else 1
        )
    }

    private fun initData() {
        // -1 marks that nothing has been saved yet. It becomes 0, so a first visit shows the first
        // way checked, and setOpenWay writes 0 straight back.
        var openWay = SPUtils.get("openDoorSelectWay", -1) as Int
        if (openWay == -1) {
            openWay = 0
        }
        setOpenWay(openWay)
    }

    private fun initTitle() {
        binding.titleBar.setIconLeft(DrawableRes2.title_back_btn_s)
        binding.titleBar.setTitleCenter(StringRes2.device_module_blue_card_open_way)
        binding.titleBar.setOnTitleClickListener { index ->
            onTitleClick(index)
        }
    }

    private fun initView() {
        binding.autoWayLayout.setOnClickListener {
            onAutoWayClick(it)
        }
        binding.manualWayLayout.setOnClickListener {
            onManualWayClick(it)
        }
    }

    /**
     * Only 0 and 1 change the check marks. saveOpenWay still runs for any value and stores what
     * the marks then show: 0 if the first mark is visible, else 1. Because initData calls this,
     * opening the screen always writes a value.
     */
    fun setOpenWay(way: Int) {
        when (way) {
            0 -> {
                binding.autoWayCheck.visibility = View.VISIBLE
                binding.manualWayCheck.visibility = View.GONE
            }
            1 -> {
                binding.autoWayCheck.visibility = View.GONE
                binding.manualWayCheck.visibility = View.VISIBLE
            }
        }
        saveOpenWay()
    }

    override fun onBackPressed() {
        setResult(1001)
        finish()
    }

    companion object {
        // Title string of each open way, indexed by the stored way
        private val openWayIds= intArrayOf(
                StringRes2.device_module_blue_card_open_way_auto,
                StringRes2.device_module_blue_card_open_way_swag,
        )

        /**
         * Returns the shared array itself rather than a copy, so a caller that writes into it
         * changes it for every reader.
         */
        fun getOpenWayIds(): IntArray {
            return openWayIds
        }

    }

    /**
     * initData must run after binding is assigned, because setOpenWay and saveOpenWay read the
     * binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle()
        initView()
        initData()
    }

}
