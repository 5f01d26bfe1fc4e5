/*
 * Shows the cellular setting screen: onCreate inflates the layout, then sets up the title and the
 * item's click handling. Tapping the cellular item's right icon flips that view's selected state,
 * which is the screen's only state, and title position 0 closes it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.os.Bundle
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcCellularBinding
import com.mm.android.mobilecommon.base.BaseActivity

class ArcCellularActivity : BaseActivity() {
    private lateinit var binding: ActivityArcCellularBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityArcCellularBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindEvent()
        initData()
    }

    private fun initData() {
    }

    private fun initView() {
        initTitle()
    }

    private fun bindEvent() {
        binding.cellularItem.setRightIconClickListener { view -> onRightIconClick(view) }
    }

    private fun initTitle() {
        binding.title.initView(
            DrawableRes2.mobile_common_title_back,
            0,
            StringRes2.text_wired_network_setting_cellular,
        )
        binding.title.setOnTitleClickListener { position -> onTitleClick(position) }
    }

    private fun onTitleClick(position: Int) {
        if (position == 0) finish()
    }

    /**
     * Each tap inverts the current state, so two taps restore it.
     */
    private fun onRightIconClick(view: View) {
        view.setSelected(!view.isSelected())
    }
}
