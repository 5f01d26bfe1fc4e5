/*
 * Screen for viewing and editing two alarm-bell linkage switches through a presenter. initData
 * passes the launching intent to the presenter and asks it to load the config; the presenter then
 * calls showDeviceCaps and showLinkWarn to fill the screen. Each switch keeps its on/off value in
 * the ImageView's selected flag. The save action in the title sends both flags to setTamperConfig.
 * The disarm-status row is visible only while the main switch is on and supportsDisarmLinkage, set
 * from the device caps, is true.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.TamperPresenterImpl
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle

import app.contract.LinkWarnView
import app.contract.TamperPresenter

import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class ArcLinkWarnActivity<T : TamperPresenter> :
    BaseMvpActivity<T>(), LinkWarnView {

    private var title: CommonTitle? = null
    private var linkWarnSwitch: ImageView?=null
    private var disarmStatusLayout: RelativeLayout?=null
    private var disarmStatusSwitch: ImageView?=null
    /**
     * Null until showDeviceCaps runs; updateDisarmLayout and showLinkWarn unwrap it with !!, so
     * both expect the caps to have arrived first.
     */
    private var supportsDisarmLinkage:Boolean? = null

    override fun initData() {
        mPresenter.dispatchIntentData(intent)
        mPresenter.loadTamperConfig()
    }

    override fun initLayout() {
        setContentView(ResourceIds2.activity_link_warn)
    }

    override fun initPresenter() {
        mPresenter = TamperPresenterImpl(this, this) as T
    }

    override fun initView() {
        title = findViewById(IdRes2.title)
        initTitle()

        linkWarnSwitch = findViewById(IdRes2.protect_link_warning_switch)
        linkWarnSwitch?.setOnClickListener(::onLinkSwitchClicked)

        disarmStatusLayout = findViewById(IdRes2.rl_disarm_status_link)
        disarmStatusSwitch = findViewById(IdRes2.disarm_status_link_switch)
        disarmStatusSwitch?.setOnClickListener(::onDisarmSwitchClicked)
    }

    private fun onDisarmSwitchClicked(view: View) {
        // Flips the selected flag: true becomes false and false becomes true.
        disarmStatusSwitch?.isSelected = disarmStatusSwitch?.isSelected != true
    }

    private fun onLinkSwitchClicked(view: View) {
        linkWarnSwitch?.isSelected = linkWarnSwitch?.isSelected != true
        // Re-applies the row rule right away, so turning the main switch off hides the disarm row
        // at once.
        updateDisarmLayout(linkWarnSwitch!!.isSelected)
    }

    private fun updateDisarmLayout(enable: Boolean) {
        // The main switch decides visibility first; the support check below can then only force
        // the row hidden, never show it.
        disarmStatusLayout?.visibility = if (enable) View.VISIBLE else View.GONE
        // 设备不支持撤防状态报警联动时，始终隐藏 disarmStatusLayout
        if (!supportsDisarmLinkage!!) {
            disarmStatusLayout?.visibility = View.GONE
        }
    }

    private fun initTitle() {
        title?.initView(
            DrawableRes2.mobile_common_title_back,
            StringRes2.common_save,
            0
        )

        title?.setTitleTextCenter(getString(StringRes2.protect_link_warning))
        title?.setTextColorRight(ColorRes.color_common_default_main_bg)

        // The listener's index picks the action handled in onTitleClicked.
        title?.setOnTitleClickListener { id -> onTitleClicked(id) }
    }

    private fun onTitleClicked(id: Int) {
        // Index 0 closes without saving, so unsaved toggles are lost; index 2 saves the switches'
        // current selected flags; any other index is ignored.
        when (id) {
            0 -> finish()
            2 -> mPresenter.setTamperConfig(
                linkWarnSwitch!!.isSelected,
                disarmStatusSwitch!!.isSelected
            )
        }
    }

    /**
     * The presenter closes the screen through this callback.
     */
    override fun hideLinkWarn() {
        finish()
    }

    override fun showLinkWarn(linkWarnBean: LinkWarnBean) {
        linkWarnSwitch?.isSelected = linkWarnBean.alarmBellEnable
        disarmStatusSwitch?.isSelected = linkWarnBean.disarmLinkageAlarmBellEnable

        // Same rule as updateDisarmLayout, applied to the loaded values instead of a click.
        if (linkWarnBean.alarmBellEnable) {
            disarmStatusLayout?.visibility = View.VISIBLE
        } else {
            disarmStatusLayout?.visibility = View.GONE
        }
        if (!supportsDisarmLinkage!!) {
            disarmStatusLayout?.visibility = View.GONE
        }
    }

    override fun showDeviceCaps(deviceCaps: DeviceCaps) {
        // Only a true capability flag enables the disarm row; false hides it at once, even if
        // showLinkWarn already made it visible.
        if (deviceCaps?.supDisarmLinkageAlarmBellEnable!!) {
            // 支持卸防状态链接报警灯开关配置
            supportsDisarmLinkage = true
        } else {
            // 不支持卸防状态链接报警灯开关配置
            supportsDisarmLinkage = false
            disarmStatusLayout?.visibility = View.GONE
        }
    }
}
