/*
 * Runs the add-channel flow for an NVR by swapping fragments in one content container as the view
 * model's LiveData changes. initView reads the device config from
 * AddChannelFlowProvider.linkConfig and opens either the Wi-Fi search fragment or the standard
 * search fragment. A channelList emission swaps in the bind fragment, and a bundle emission swaps
 * back to search. mode drives the title's right-hand control, and the bound channels are reported
 * to the flow callback on back.
 */
package com.ralrevel.add_device.ui.nvr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.popup.CancelListener
import app.popup.ConfirmListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.add_device.AddDeviceViewIds
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceAddChannelActivityBinding
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.nvr.search.SmbChannelSearchFragment
import com.ralrevel.add_device.ui.nvr.search.SmbWifiChannelSearchFragment
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.galtedex.core.ui.pop.DialogPopup

class SmbAddChannelActivity :
    BaseVMActivity<SmbAddDeviceAddChannelActivityBinding, SmbAddChannelViewModel>(
        SmbAddDeviceAddChannelActivityBinding::inflate
    ) {

    companion object {
        /**
         * Launches with no extras; all input comes from AddChannelFlowProvider.linkConfig, which
         * initView reads.
         */
        fun start(context: Context) { context.startActivity(Intent(context, SmbAddChannelActivity::class.java)) }
    }

    private val viewModelDelegate: SmbAddChannelViewModel by viewModels()

    private var wifiNvr = false
    private lateinit var sn: String
    private var maxChannelNum = 0
    private var channelNum = 0
    private var autoBind = false

    /**
     * Kept so the Failure branch of the mode observer can act on the stop-search dialog after it
     * has been shown.
     */
    private var popupView2: BasePopupView? = null

    override fun titleRightClick() {
        // While a search is Loading, the right control asks for confirmation first; in any other
        // state it goes back at once.
        if (requireViewModel().mode.value == NvrAddState.Loading) {
            showStopSearchDialog()
        } else {
            requireViewModel().goBackMode()
        }
    }

    override fun onBackRequested() {
        // The flow callback is told about linkedChannels only when hasBindSuccess is true, before
        // the normal back handling runs.
        if (requireViewModel().hasBindSuccess) AddChannelFlowProvider.asStateCallback().onChannelsLinked(requireViewModel().linkedChannelList)
        super.onBackRequested()
    }

    override fun getTitleResId(): Int? = StringResourceIds.device_add_add_channel

    /**
     * Returns the same viewModels() instance, so the base class and this activity share one view
     * model.
     */
    override fun createViewModel(): SmbAddChannelViewModel = requireViewModel()

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // These observers are tied to this activity's lifecycle; each emitted list builds a
        // new bind fragment from the field values current at that moment.
        requireViewModel().channelList.observe(this) { list ->
            replaceFragment(SmbChannelBindFragment.newInstance(Bundle().apply {
                putInt("maxChannelNum", maxChannelNum)
                putInt("channelNum", channelNum)
                putString("sn", sn)
                putBoolean("isWifiNvr", wifiNvr)
                putSerializable("searchInfos", ArrayList(list))
            }))
        }
        requireViewModel().count.observe(this) {
            // Counts are added as deltas; with channelNum 3 and an emission of 2, the next
            // fragment built receives 5.
            channelNum += it
        }
        requireViewModel().bundle.observe(this) { bundle ->
            val fragment = if (wifiNvr) {
                SmbWifiChannelSearchFragment.newInstance(sn, maxChannelNum, channelNum, "", autoBind)
            } else {
                SmbChannelSearchFragment.newInstance(bundle)
            }
            replaceFragment(fragment)
        }
        requireViewModel().mode.observe(this) { state ->
            when (state) {
                NvrAddState.Idle -> clearRightTitle()

                NvrAddState.Failure -> {
                    if (wifiNvr) {
                        // On a Wi-Fi NVR, a stored dialog for which isShow() is true gets dismiss() called on
                        // it; the right-hand area is then cleared.
                        if (popupView2 != null && popupView2!!.isShow()) popupView2!!.dismiss()
                        clearRightTitle()
                    } else {
                        commonTitleView?.setRightText("")
                        commonTitleView?.setRightTextVisible(View.GONE)
                        commonTitleView?.setRightIcon(DrawableIds.smb_icon_common_selectall_24_n)
                    }
                }

                NvrAddState.Loading -> updateRightTitle()
                NvrAddState.Success -> {
                    if (wifiNvr) {
                        clearRightTitle()
                    } else {
                        commonTitleView?.setRightText("")
                        commonTitleView?.setRightTextVisible(View.GONE)
                        commonTitleView?.setRightIcon(DrawableIds.smb_icon_common_selectall_24_s)
                    }
                }
            }

        }
    }

    override fun initView() {
        // Set before any fragment is created, so the view model can start activity-result calls
        // bound to this activity.
        requireViewModel().activityResultHelper = CoroutineActivityResultHelper(this)
        commonTitleView?.setRightTextVisible(View.VISIBLE)
        commonTitleView?.setRightText("")
        commonTitleView?.setRightTextVisible(View.GONE)
        // The right text ends empty and hidden; its colour is set now so updateRightTitle can
        // simply show it later.
        commonTitleView?.setRightTextColor(ContextCompat.getColor(this, ColorRes.brand_fg_1_normal))

        val flow = AddChannelFlowProvider
        sn = flow.linkConfig.sn
        maxChannelNum = flow.linkConfig.maxChannelCount
        channelNum = flow.linkConfig.channelNum
        wifiNvr = flow.linkConfig.isWifiNvr
        autoBind = flow.linkConfig.autoBind
        val linkedChannels = flow.linkConfig.linkedChanelEntities

        val bundle = Bundle().apply {
            putInt("maxChannelNum", maxChannelNum)
            putInt("channelNum", channelNum)
            putString("sn", sn)
            putString("linkedChanelEntities", linkedChannels)
            putBoolean("isWifiNvr", wifiNvr)
        }
        // A null linkedChannels becomes "" for the Wi-Fi fragment, while the standard fragment
        // receives it, possibly null, inside the bundle.
        val fragment = if (wifiNvr) {
            SmbWifiChannelSearchFragment.newInstance(sn, maxChannelNum, channelNum, linkedChannels ?: "", autoBind)
        } else {
            SmbChannelSearchFragment.newInstance(bundle)
        }
        replaceFragment(fragment)
        // A search starts at once, so the right-hand label is shown immediately.
        updateRightTitle()
    }

    private fun requireViewModel(): SmbAddChannelViewModel = viewModelDelegate

    private fun showStopSearchDialog() {
        popupView2 = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(DialogPopup(
                this@SmbAddChannelActivity, "",
                getString(StringResourceIds.Device_Add_WIFINVR_StopSearchTip),
                getString(StringResourceIds.common_cancel),
                getString(StringResourceIds.mobile_common_confirm),
                null, ColorRes.brand_fg_2_normal, false,
                CancelListener { onCancelStop() },
                ConfirmListener { requireViewModel().goBackMode() }
            ))
            .show()
    }

    private fun onCancelStop() {
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(AddDeviceViewIds.content, fragment)
            .commitAllowingStateLoss()
    }

    private fun clearRightTitle() {
        commonTitleView?.setRightText("")
        commonTitleView?.setRightTextVisible(View.GONE)
        // Hides both the text and the whole right-hand area, unlike the Failure and Success
        // branches for non-Wi-Fi devices, which show an icon.
        commonTitleView?.setRightVisible(View.GONE)
    }

    private fun updateRightTitle() {
        // The two branches differ only in the label shown.
        if (wifiNvr) {
            commonTitleView?.setRightText(StringResourceIds.Device_Add_WIFINVR_StopSearch)
            commonTitleView?.setRightTextVisible(View.VISIBLE)
            commonTitleView?.setRightVisible(View.GONE)
        } else {
            commonTitleView?.setRightText(StringResourceIds.multi_device_list)
            commonTitleView?.setRightTextVisible(View.VISIBLE)
            commonTitleView?.setRightVisible(View.GONE)
        }
    }
}
