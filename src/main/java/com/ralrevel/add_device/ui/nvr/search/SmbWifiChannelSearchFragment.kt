/*
 * Runs a timed search for channels on a Wi-Fi NVR, shows the devices it finds, and lets the user
 * add one device through a confirm dialog or pick channels across several devices. Fragment
 * arguments feed the fragment-scoped search view model. onFirstCreated then subscribes to its
 * result, countdown and change streams, and to the mode streams of the activity-scoped add-channel
 * view model. When the countdown reaches 0, onSearchFinished chooses one of three paths: the
 * not-found screen, leaving the list as it is, or multi-select mode through refreshSelectionState,
 * which may also bind automatically. Free slots are always maxChannelNum minus channelNum, and
 * channelNum changes both on a confirmed add and on every channelFlow emission. The search pauses
 * and resumes with the fragment unless the add view model is busy.
 */
package com.ralrevel.add_device.ui.nvr.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.popup.ConfirmListener
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.databinding.SmbAddDeviceChannelWifiSearchFragmentBinding
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.ui.adapter.SmbChannelErrorAdapter
import com.ralrevel.add_device.ui.adapter.SmbChannelSearchAdapter
import com.ralrevel.add_device.ui.base.AddBaseFragment
import com.ralrevel.add_device.ui.nvr.NvrAddState
import com.ralrevel.add_device.ui.nvr.SmbAddChannelViewModel
import com.ralrevel.add_device.ui.nvr.SmbChannelNotFoundActivity
import com.ralrevel.add_device.ui.nvr.setting.SmbChannelDhcpActivity
import com.ralrevel.add_device.ui.nvr.setting.SmbChannelHighSetActivity
import com.ralrevel.add_device.ui.view.IpAbnormalDialog
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.LogTags
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.clickWithTrigger
import views.setVisible
import kotlinx.coroutines.launch

class SmbWifiChannelSearchFragment : AddBaseFragment<SmbAddDeviceChannelWifiSearchFragmentBinding, SmbChannelSearchViewModel>() {

    /**
     * Owns the search, its results, the countdown and the per-channel selection, and is also what
     * the base class receives as viewModel.
     */
    private val searchViewModel: SmbChannelSearchViewModel by viewModels()
    /**
     * Shared with the host activity: holds the add flow's mode and busy state, starts binding and
     * emits the current channel count.
     */
    private val addChannelViewModel: SmbAddChannelViewModel by activityViewModels()

    private lateinit var ipErrorAdapter: SmbChannelErrorAdapter
    private lateinit var adapter: SmbChannelSearchAdapter
    /**
     * Capacity, paired with channelNum as the count already in use; free slots are recomputed as
     * maxChannelNum - channelNum at every use, e.g. 16 and 12 leave 4.
     */
    private var maxChannelNum = 0
    private var channelNum = 0
    /**
     * When true and every found channel fits in the free slots, the end of the search selects and
     * posts everything without the Go button.
     */
    private var autoBind = false
    /**
     * The single confirm dialog is kept so that a new one replaces an open one and
     * refreshSelectionState can close it.
     */
    private var popupView: BasePopupView? = null
    private lateinit var sn: String
    private lateinit var linkedChannelEntities: String

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = SmbAddDeviceChannelWifiSearchFragmentBinding.inflate(inflater)

    override fun getViewModel(): SmbChannelSearchViewModel = this.searchViewModel

    /**
     * Reads the keys written by newInstance and passes the serial number, the Wi-Fi NVR flag and
     * the linked-entity string to the search view model; missing strings become empty strings.
     */
    override fun initData() {
        arguments?.let {
            maxChannelNum = it.getInt("maxChannelNum")
            channelNum = it.getInt("channelNum")
            autoBind = it.getBoolean("autoBind")
            sn = it.getString("sn") ?: ""
            linkedChannelEntities = it.getString("linkedChannelEntities") ?: ""
        } ?: activity?.finish()
        this.searchViewModel.setDeviceSn(sn)
        this.searchViewModel.setWifiNvr(true)
        this.searchViewModel.setLinkedEntities(linkedChannelEntities)
    }

    override fun initView() {
        // Starts at 60 seconds, the same text that changeSearchMode resets to.
        getBinding()?.countdownTipsText?.text = getString(R.string.Device_Add_WIFINVR_SearchCountDown, "${60}s")
        // Tapping an IP error row opens the network settings path, and the callback receives the
        // Boolean result from that screen.
        ipErrorAdapter = SmbChannelErrorAdapter {
            checkAndShowIpAbnormalDialog(it) { success ->
                // A fixed channel no longer belongs to the IP error list
                if (success) {
                    ipErrorAdapter.submitList(ipErrorAdapter.items.filter { item -> item != it })
                }
            }
        }

        // Discards the current search and restarts the add-channel flow; the cast requires the
        // host activity to be a BaseActivity.
        getBinding()?.retryText?.clickWithTrigger {
            searchViewModel.resetSearch()
            AddChannelFlowProvider.asStateCallback().retryAdd(requireActivity() as BaseActivity<*>, null)
        }

        getBinding()?.errorDevicesList?.adapter = ipErrorAdapter

        // The first callback is a tap on a whole row, which is a single-device add; the second is
        // a tap on one channel of a row. Both find the row position by equality in the current
        // list, which gives -1 if the item is gone.
        adapter = SmbChannelSearchAdapter({
            val index = adapter.items.indexOf(it)
            tryAddChannel(index, it)
        }, { channelIndex: Int, info: NvrChannelSearchInfo ->
            val position = adapter.items.indexOf(info)
            toggleChannelSelection(position, channelIndex, info)
        })
        getBinding()?.devicesList?.adapter = adapter

        getBinding()?.goText?.clickWithTrigger {
            saveSelectedChannels()
        }

        // The button label doubles as state: "unselect all" means everything is selected, so a tap
        // clears the selection through refreshSelectionState; any other label selects all.
        getBinding()?.selectAllText?.clickWithTrigger {
            val text = getBinding()?.selectAllText?.text
            if (text.toString() == getString(R.string.device_module_unselect_all)) {
                getBinding()?.selectAllText?.setText(R.string.device_module_select_all)
                this.refreshSelectionState()
            } else {
                getBinding()?.selectAllText?.setText(R.string.device_module_unselect_all)
                this.selectAllChannels()
            }
        }
    }

    /**
     * Skipped while the add view model is busy, so a bind in progress, even with another screen
     * covering this one, does not stop the search.
     */
    override fun onPause() {
        super.onPause()
        if (addChannelViewModel.isBusyMode()) {
            return
        }
        this.searchViewModel.stopSearch()
    }

    /**
     * Mirrors onPause: the search restarts on every resume unless a bind is in progress.
     */
    override fun onResume() {
        super.onResume()
        if (addChannelViewModel.isBusyMode()) {
            return
        }
        AddDeviceLog.debug(LogTags.tagOf(this), "mViewModel.search onResume")
        this.searchViewModel.startSearch()
    }

    /**
     * Runs on each countdown emission. At 30 seconds left, the shared view model starts
     * search-open for this serial number; at 0 the search counts as finished; any other value only
     * updates the text. pendingMode Failure also calls this with 0 directly.
     */
    private fun updateCountDown(time: Int) {
        getBinding()?.countdownTipsText?.text = getString(R.string.Device_Add_WIFINVR_SearchCountDown, "${time}s")
        when (time) {
            30 -> addChannelViewModel.startSearchOpen(this.sn)
            0 -> this.onSearchFinished()
            else -> Unit
        }
    }

    /**
     * Ignored while busy, while the device is already being bound, or when its IP has a problem.
     * Otherwise it preselects as many channels as fit and asks for confirmation; the position
     * argument does not affect the outcome.
     */
    private fun tryAddChannel(position: Int, info: NvrChannelSearchInfo) {
        if (addChannelViewModel.isBusyMode()) {
            return
        } else if (searchViewModel.bindingChannels.contains(info)) {
            return
        } else if (info.ipCrashOrAbnormal()) {
            return
        }

        // For example, 16 max and 16 used gives 0 free slots, so the user sees the limit toast and
        // no dialog opens.
        val available = maxChannelNum - channelNum
        if (available <= 0) {
            toast(R.string.Device_Add_WIFINVR_MaxCountTipToast)
            return
        }

        // Indices always start at 0. A device with 4 inputs and 3 free slots gets take(3), which
        // is channels 0, 1 and 2; with 4 or more free slots all four are chosen.
        if (info.videoInputChannels <= available) {
            info.recoverSelectedChannel()
            repeat(info.videoInputChannels) { info.addSelectedChannel(it) }
            showAddConfirmDialog(info)
        } else {
            val indices = (0 until info.videoInputChannels).take(available)
            info.recoverSelectedChannel()
            indices.forEach { info.addSelectedChannel(it) }
            showAddConfirmDialog(info)
        }
    }

    /**
     * Posts a new ArrayList, so later changes to the view model's selection list do not alter what
     * was sent.
     */
    private fun saveSelectedChannels() {
        addChannelViewModel.postSearchResults(ArrayList(searchViewModel.selectedChannels))
    }

    /**
     * Called when the countdown hits 0. An empty list stops the search, opens the not-found screen
     * and finishes the host. In the initial mode with binding not yet done, it only enables the
     * search view model. Otherwise it moves to selection mode.
     */
    private fun onSearchFinished() {
        if (adapter.items.isEmpty()) {
            searchViewModel.stopSearch()
            SmbChannelNotFoundActivity.start(requireContext())
            activity?.finish()
        } else if (addChannelViewModel.isInitialMode() && !searchViewModel.isBindDone) {
            searchViewModel.enabled = true
        } else {
            // Any device with an IP problem rules out auto binding, so the user picks channels by
            // hand.
            val hasIpCrashOrAbnormal = adapter.items.firstOrNull { it.ipCrashOrAbnormal() }
            if (hasIpCrashOrAbnormal != null) {
                this.refreshSelectionState()
            } else {
                // Auto binding only when every found channel still fits into the free slots
                val total = adapter.items.sumOf { it.videoInputChannels }
                // Example: two devices with 2 and 4 inputs total 6; with 16 max and 12 used only 4
                // slots are free, so the user must choose.
                if (total > maxChannelNum - channelNum) {
                    this.refreshSelectionState()
                } else {
                    // The auto path resets, selects all that fits and posts the result in one
                    // step.
                    if (autoBind) {
                        this.refreshSelectionState()
                        this.selectAllChannels()
                        this.saveSelectedChannels()
                    } else {
                        this.refreshSelectionState()
                    }
                }
            }
        }
    }

    /**
     * Each emitted batch is appended to the rows already shown, and the combined list is re-sorted
     * with sortByWifi before it is submitted.
     */
    private fun updateDeviceList(list: List<NvrChannelSearchInfo>) {
        val recyclerView = getBinding()?.devicesList
        // The list is hidden only before the first results arrive, so the switch from the empty
        // state happens once.
        if (recyclerView?.visibility == View.GONE) {
            recyclerView.visibility = View.VISIBLE
            getBinding()?.emptyLayout?.visibility = View.GONE
            getBinding()?.searchingTipsLayout?.setVisible(true)
        }

        val items = ArrayList(adapter.items)
        items.addAll(list)
        adapter.submitList(searchViewModel.sortByWifi(items))
    }

    /**
     * Any open dialog is closed first, so only one confirmation is ever on screen. Cancel leaves
     * the preselected channels on the device, and confirm starts the bind.
     */
    private fun showAddConfirmDialog(info: NvrChannelSearchInfo) {
        popupView?.let {
            if (it.isShow()) {
                it.dismiss()
            }
        }

        popupView = XPopup.Builder(requireContext()).asCustom(
            DialogPopup(
                requireContext(),
                "",
                getString(R.string.dialog_add_or_not),
                getString(R.string.common_cancel),
                getString(R.string.mobile_common_confirm),
                okColorRes = R.color.brand_fg_2_normal,
                confirmListener = ConfirmListener {
                    confirmAddChannel(info)
                })
        ).show()
    }

    /**
     * Runs when the shared mode becomes Loading. It resets the text to 60 seconds, restarts the
     * search, hides the selection controls and leaves multi-select, then redraws all rows with
     * payload 1 so they show the single-add form.
     */
    private fun changeSearchMode() {
        AddDeviceLog.debug(LogTags.tagOf(this), "mViewModel.search changeSearchMode")
        getBinding()?.goText?.setVisible(false)
        getBinding()?.retrySearchText?.setVisible(false)
        getBinding()?.countdownTipsText?.text = getString(R.string.Device_Add_WIFINVR_SearchCountDown, "${60}s")
        searchViewModel.startSearch()
        getBinding()?.goText?.isEnabled = false
        getBinding()?.selectTipsLayout?.setVisible(false)
        getBinding()?.emptyLayout?.setVisible(false)
        getBinding()?.searchingTipsLayout?.setVisible(true)
        adapter.multiSelect = false
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 1)
    }

    /**
     * Each path ends in a settings screen started for result inside lifecycleScope, and its
     * Boolean result goes to callback. When ipAbnormal is true the settings screen opens directly;
     * otherwise IpAbnormalDialog appears first: its DHCP action opens SmbChannelDhcpActivity and
     * its other action the same settings screen. With no activity or no activityResultHelper,
     * nothing opens and callback is not called.
     */
    private fun checkAndShowIpAbnormalDialog(info: NvrChannelSearchInfo, callback: ((Boolean) -> Unit)) {
        if (info.ipAbnormal()) {
            lifecycleScope.launch {
                getActivity()?.also {
                    callback(addChannelViewModel.activityResultHelper?.let { helper ->
                        SmbChannelHighSetActivity.launch(it, sn, info, R.string.setting_network_config, helper)
                    } ?: return@launch)
                }
            }
        } else {
            getActivity()?.also {
                IpAbnormalDialog.show(it, {
                    lifecycleScope.launch {
                        addChannelViewModel.activityResultHelper?.let { helper ->
                            callback(SmbChannelDhcpActivity.launch(it, sn, info, R.string.nvr_open_dhcp, helper))
                        }
                    }
                }, {
                    lifecycleScope.launch {
                        addChannelViewModel.activityResultHelper?.let { helper ->
                            callback(SmbChannelHighSetActivity.launch(it, sn, info, R.string.setting_network_config, helper))
                        }
                    }
                })
            }
        }
    }

    /**
     * channelNum grows at once by the device's selectedCount, so the next free-slot check already
     * counts it; channelFlow may later overwrite the value with the shared view model's count.
     */
    private fun confirmAddChannel(info: NvrChannelSearchInfo) {
        searchViewModel.selectChannel(info)
        this.channelNum += info.selectedCount
        addChannelViewModel.startInitAndBind(this.sn, listOf(info))
    }

    /**
     * Switches to multi-select result mode. It closes the dialog, stops the search, clears every
     * row's selection and reports finished mode. It then rebuilds the lists from discovered
     * results that are not yet bound, putting devices with IP problems in their own adapter.
     */
    private fun refreshSelectionState() {
        popupView?.dismiss()
        searchViewModel.stopSearch()
        adapter.multiSelect = true
        adapter.items.forEach { searchViewModel.deselectChannel(it) }
        addChannelViewModel.postFinishedMode()

        // Unbound results split into channels with an IP problem and normal ones
        val dataList = ArrayList(searchViewModel.getDiscoveredResults().filter { !it.isBindSuccess })
        val ipErrorList = dataList.filter { it.ipCrashOrAbnormal() }
        val newList = ArrayList(dataList.filterNot { it.ipCrashOrAbnormal() })

        // With no IP problems there are no tabs, only select-all.
        if (ipErrorList.isEmpty()) {
            getBinding()?.selectAllText?.setVisible(true)
            getBinding()?.channelErrorCountLayout?.setVisible(false)
        } else {
            // When every unbound device has an IP problem, the error layout is shown without the
            // tab switch; tabs appear only when both groups have rows.
            if (newList.isEmpty()) {
                getBinding()?.channelErrorCountLayout?.setVisible(false)
                getBinding()?.normalBtn?.isSelected = false
                getBinding()?.ipErrorBtn?.isSelected = true
                getBinding()?.normalLayout?.setVisible(false)
                getBinding()?.ipErrorLayout?.setVisible(true)
            } else {
                getBinding()?.channelErrorCountLayout?.setVisible(true)
                getBinding()?.normalBtn?.isSelected = true
                getBinding()?.ipErrorBtn?.isSelected = false
                getBinding()?.normalLayout?.setVisible(true)
                getBinding()?.ipErrorLayout?.setVisible(false)
            }

            getBinding()?.retryText?.isEnabled = false
            getBinding()?.selectAllText?.setVisible(true)

            // Tab counts: normal devices on one side and IP-problem devices on the other, e.g. 3
            // and 1.
            getBinding()?.bindCountText?.text = newList.size.toString()
            getBinding()?.unbindCountText?.text = ipErrorList.size.toString()
            getBinding()?.bindCountTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_fg_1_normal))
            getBinding()?.unbindCountTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_fg_4_normal))

            ipErrorAdapter.submitList(ipErrorList)
            // A tap on the tab that is already selected does nothing; otherwise the two layouts
            // and the highlight colours swap.
            getBinding()?.normalBtn?.clickWithTrigger {
                if (getBinding()?.normalBtn?.isSelected == true) return@clickWithTrigger
                getBinding()?.normalBtn?.isSelected = true
                getBinding()?.ipErrorBtn?.isSelected = false
                getBinding()?.normalLayout?.setVisible(true)
                getBinding()?.ipErrorLayout?.setVisible(false)
                getBinding()?.bindCountTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_fg_1_normal))
                getBinding()?.unbindCountTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_fg_4_normal))
            }

            getBinding()?.ipErrorBtn?.clickWithTrigger {
                if (getBinding()?.ipErrorBtn?.isSelected == true) return@clickWithTrigger
                getBinding()?.bindCountTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_fg_4_normal))
                getBinding()?.unbindCountTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_fg_1_normal))
                getBinding()?.normalBtn?.isSelected = false
                getBinding()?.ipErrorBtn?.isSelected = true
                getBinding()?.normalLayout?.setVisible(false)
                getBinding()?.ipErrorLayout?.setVisible(true)
            }
        }

        // Same restart as retryText: clears the search and starts the add-channel flow again.
        getBinding()?.retrySearchText?.clickWithTrigger {
            searchViewModel.resetSearch()
            AddChannelFlowProvider.asStateCallback().retryAdd(requireActivity() as BaseActivity<*>, null)
        }

        // Only normal devices go to the main list. Go becomes visible but stays disabled until
        // hasSelection turns it on.
        adapter.submitList(searchViewModel.sortByWifi(newList))
        getBinding()?.goText?.setVisible(true)
        getBinding()?.goText?.isEnabled = false
        getBinding()?.retrySearchText?.setVisible(true)
        getBinding()?.selectTipsLayout?.setVisible(true)
        getBinding()?.searchingTipsLayout?.setVisible(false)
    }

    /**
     * Reports second mode, then walks the rows in list order and skips devices with IP problems.
     * Example: with 3 free slots and rows of 2 and 2 inputs, the first gets channels 0 and 1, the
     * second gets only channel 0 (1 slot remaining), and any later normal rows are deselected.
     */
    private fun selectAllChannels() {
        addChannelViewModel.postSecondMode()
        adapter.multiSelect = true

        // Fill the free slots in list order, leaving the rest unselected
        val available = maxChannelNum - channelNum
        var selectedCount = 0
        adapter.items.forEach {
            if (!it.ipCrashOrAbnormal()) {
                val remaining = available - selectedCount
                if (remaining <= 0) {
                    searchViewModel.deselectChannel(it)
                    return@forEach
                }

                if (it.videoInputChannels <= remaining) {
                    it.recoverSelectedChannel()
                    repeat(it.videoInputChannels) { idx -> it.addSelectedChannel(idx) }
                    selectedCount += it.videoInputChannels
                    searchViewModel.selectChannel(it)
                } else {
                    val indices = (0 until it.videoInputChannels).take(remaining)
                    it.recoverSelectedChannel()
                    indices.forEach { idx -> it.addSelectedChannel(idx) }
                    selectedCount += indices.size
                    searchViewModel.selectChannel(it)
                }
            }
        }

        // Payload 1 redraws every row so the new selections appear.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 1)
    }

    /**
     * Works only in multi-select. On an isMulti device, indices 0 and 1 act as a pair: deselecting
     * one also deselects the other, and selecting one also selects the other if a slot is still
     * free. With exactly one free slot, only the tapped index is selected. Any index other than 0
     * pairs with 0.
     */
    private fun toggleChannelSelection(itemPosition: Int, channelIndex: Int, info: NvrChannelSearchInfo) {
        if (!adapter.multiSelect) return

        if (info.hasSelectedByIndex(channelIndex)) {
            searchViewModel.deselectChannelIndex(info, channelIndex)
            if (info.isMulti) {
                val otherIndex = if (channelIndex == 0) 1 else 0
                if (info.hasSelectedByIndex(otherIndex)) {
                    searchViewModel.deselectChannelIndex(info, otherIndex)
                }
            }

            adapter.notifyItemChanged(itemPosition, 1)
        } else {
            // Compares the selected total with the free slots; when they are equal, the tap only
            // shows the limit toast.
            if (searchViewModel.selectedTotal < maxChannelNum - channelNum) {
                searchViewModel.selectChannelIndex(info, channelIndex)
                if (info.isMulti && searchViewModel.selectedTotal < maxChannelNum - channelNum) {
                    val otherIndex = if (channelIndex == 0) 1 else 0
                    searchViewModel.selectChannelIndex(info, otherIndex)
                }

                adapter.notifyItemChanged(itemPosition, 1)
            } else {
                toast(R.string.Device_Add_WIFINVR_MaxCountTipToast)
            }
        }
    }

    /**
     * These subscriptions are registered once. The callbacks are not tied to the view lifecycle,
     * so each one reads binding through a null check.
     */
    override fun onFirstCreated() {
        super.onFirstCreated()
        // While searching and before the list has been shown, the empty layout and searching tips
        // are visible; when searching stops, the list stays visible if it has results and the
        // other two are hidden.
        searchViewModel.searching.observeForever {
            getBinding()?.let { ui ->
                if (it) {
                    if (ui.devicesList.visibility != View.VISIBLE) {
                        ui.devicesList.setVisible(false)
                        ui.emptyLayout.setVisible(true)
                        ui.searchingTipsLayout.setVisible(true)
                    }
                } else {
                    ui.devicesList.setVisible(adapter.items.isNotEmpty())
                    ui.emptyLayout.setVisible(false)
                    ui.searchingTipsLayout.setVisible(false)
                }
            }
        }

        lifecycleScope.launch {
            searchViewModel.searchResults.collect { updateDeviceList(it) }
        }

        lifecycleScope.launch {
            // Redraws only the changed device, and only if it is still in the list.
            searchViewModel.channelChanges.collect { info ->
                val index = adapter.items.indexOf(info)
                if (index >= 0) {
                    adapter.notifyItemChanged(index, 1)
                }
            }
        }

        lifecycleScope.launch {
            // Each tick goes through updateCountDown, which drives the search-open call at 30 and
            // the finish at 0.
            searchViewModel.countdown.collect { updateCountDown(it) }
        }

        searchViewModel.hasSelection.observeForever {
            getBinding()?.goText?.isEnabled = it
        }

        // The text uses the fields, not the emitted value; e.g. 12 used of 16 shows "12/16" and 4
        // free.
        searchViewModel.selectedCount.observeForever {
            getBinding()?.selectTipsText?.text = getString(
                R.string.Device_Add_WIFINVR_MaxCountTip,
                "$channelNum/$maxChannelNum",
                (maxChannelNum - channelNum).toString()
            )
        }

        // Success and Failure only set the select-all label; Loading clears it and restarts the
        // search through changeSearchMode.
        addChannelViewModel.mode.observe(this) {
            when (it) {
                NvrAddState.Success -> getBinding()?.selectAllText?.setText(R.string.device_module_unselect_all)
                NvrAddState.Failure -> getBinding()?.selectAllText?.setText(R.string.device_module_select_all)
                NvrAddState.Loading -> {
                    getBinding()?.selectAllText?.setText("")
                    this.changeSearchMode()
                }
                else -> {}
            }
        }

        // Success selects all that fits. On Failure, a busy flow switches to selection mode;
        // otherwise the search stops and a forced countdown of 0 runs onSearchFinished.
        addChannelViewModel.pendingMode.observe(this) {
            when (it) {
                NvrAddState.Success -> this.selectAllChannels()
                NvrAddState.Failure -> {
                    if (addChannelViewModel.isBusyMode()) {
                        this.refreshSelectionState()
                    } else {
                        searchViewModel.stopSearch()
                        this.updateCountDown(0)
                    }
                }
                else -> Unit
            }
        }

        lifecycleScope.launch {
            // Keeps channelNum in step with the shared count, replacing any value set locally by
            // confirmAddChannel.
            addChannelViewModel.count.observe(viewLifecycleOwner) { channelNum = it }
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read in initData.
         */
        fun newInstance(
            sn: String,
            maxChannelNum: Int,
            channelNum: Int,
            linkedChannelEntities: String,
            autoBind: Boolean
        ): SmbWifiChannelSearchFragment {
            val fragment = SmbWifiChannelSearchFragment()
            fragment.arguments = Bundle().apply {
                putString("sn", sn)
                putString("linkedChannelEntities", linkedChannelEntities)
                putInt("maxChannelNum", maxChannelNum)
                putInt("channelNum", channelNum)
                putBoolean("autoBind", autoBind)
            }
            return fragment
        }
    }
}
