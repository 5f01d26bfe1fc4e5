/*
 * Lets the user pick NVR channels found by a search and bind them, using the base fragment's
 * search and add view models and its adapter. Tapping a channel does one of two things: if the
 * channel's IP is abnormal, it offers to restart the search; otherwise it asks for confirmation
 * before binding that channel alone. Checkbox toggles build a multi-selection capped by the
 * remaining channel slots. Bind progress from the add view model goes to ChannelListCollector,
 * which shows loading and toasts and removes bound channels from the list.
 */
package com.ralrevel.add_device.ui.nvr.search

import android.os.Bundle
import androidx.lifecycle.lifecycleScope

import com.lxj.xpopup.XPopup
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.galtedex.core.ui.pop.DialogPopup

import kotlinx.coroutines.launch

class SmbChannelSearchFragment : BaseSmbChannelSearchFragment() {

    companion object {
        fun newInstance(bundle: Bundle): SmbChannelSearchFragment {
            val fragment = SmbChannelSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Confirming binds only this one channel, while cancelling does nothing.
     */
    private fun showAddOrNotDialog(info: NvrChannelSearchInfo) {
        XPopup.Builder(requireContext())
            .asCustom(
                DialogPopup(
                    requireContext(), title = "", content = getString(R.string.dialog_add_or_not),
                    cancel = getString(R.string.common_cancel),
                    ok = getString(R.string.mobile_common_confirm),
                    okColorRes = R.color.brand_fg_2_normal,
                    confirmListener = { addChannelsToBind(info) }
                )
            )
            .show()
    }

    private fun addChannelsToBind(info: NvrChannelSearchInfo) {
        addChannelViewModel.startInitAndBind(sn, listOf(info))
    }

    override fun onItemClick(position: Int, info: NvrChannelSearchInfo) {
        // Taps are ignored while a bind is in progress, so no second add request can start.
        if (!addChannelViewModel.isAllBindFinished) {
            return
        }

        if (info.ipCrashOrAbnormal()) {
            showIpAbnormalDialog(info) {
                searchViewModel.restartSearch()
            }
        } else {
            showAddOrNotDialog(info)
        }
    }

    override fun showChannelList(list: List<NvrChannelSearchInfo>) {
        super.showChannelList(list)
        // The add view model is notified only after the base class has rendered the list.
        addChannelViewModel.postDefaultMode()
    }

    override fun initData() {
        super.initData()
        searchViewModel.setDeviceSn(sn)
        searchViewModel.setLinkedEntities(linkedChannelEntities)
        // The device SN and already linked channels are set before searching is marked as off.
        searchViewModel.setSearching(false)
    }

    override fun initView() {
        super.initView()
        getBinding()?.countdownTipsText?.text = getString(R.string.Device_Add_WIFINVR_SearchCountDown, "")
    }

    override fun onChannelToggled(itemPosition: Int, channelIndex: Int, info: NvrChannelSearchInfo) {
        if (!adapter.multiSelect) return

        if (info.hasSelectedByIndex(channelIndex)) {
            searchViewModel.deselectChannelIndex(info, channelIndex)
            info.removeSelectedChannel(channelIndex)
            adapter.notifyItemChanged(itemPosition, 1)
        } else if (searchViewModel.selectedTotal < maxChannelNum - channelNum) {
            searchViewModel.selectChannelIndex(info, channelIndex)
            adapter.notifyItemChanged(itemPosition, 1)
        } else {
            toast(R.string.Device_Add_WIFINVR_MaxCountTipToast)
        }
    }

    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            // Collection lasts as long as the fragment's lifecycleScope, and every emitted list
            // goes to a ChannelListCollector bound to this fragment.
            addChannelViewModel.channelFlowView.collect(ChannelListCollector(this@SmbChannelSearchFragment))
        }
    }
}
