/*
 * Base fragment that searches for NVR channels and lets the user pick which ones to add. It reads
 * its limits and device serial from the arguments and builds the list adapter. The search runs
 * while the fragment is resumed, unless the activity's shared ViewModel is in busy mode. The
 * fragment-scoped search ViewModel supplies scanning state, results, per-item changes, a countdown
 * and the selection, and the fragment turns these into list and tip updates. The activity
 * ViewModel's pendingMode switches the list between normal search, manual selection and automatic
 * selection, and the go button posts the selected channels back to the activity ViewModel.
 */
package com.ralrevel.add_device.ui.nvr.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.databinding.SmbAddDeviceChannelSearchFragmentBinding
import com.ralrevel.add_device.ui.adapter.SmbChannelSearchAdapter
import com.ralrevel.add_device.ui.base.AddBaseFragment
import com.ralrevel.add_device.ui.nvr.NvrAddState
import com.ralrevel.add_device.ui.nvr.SmbAddChannelViewModel
import com.ralrevel.add_device.ui.nvr.setting.SmbChannelHighSetActivity
import com.ralrevel.add_device.ui.view.IpAbnormalDialog
import com.galtedex.core.utils.clickWithTrigger
import kotlinx.coroutines.launch
import com.mm.android.mobilecommon.extensions.showByFlag as visibility

abstract class BaseSmbChannelSearchFragment : AddBaseFragment<SmbAddDeviceChannelSearchFragmentBinding, SmbChannelSearchViewModel>() {

    /**
     * Scoped to this fragment, so each fragment instance gets its own search state, separate from
     * the activity-scoped addChannelViewModel below.
     */
    protected val searchViewModel: SmbChannelSearchViewModel by viewModels()

    /** 父Activity的 ViewModel，用于状态共享与事件通信 */
    protected val addChannelViewModel: SmbAddChannelViewModel by activityViewModels()

    // 业务参数
    protected var maxChannelNum: Int = 0
        private set
    protected var channelNum: Int = 0
        private set
    /**
     * Assigned only when arguments exist. If the bundle is null the activity is finished and these
     * stay uninitialized, so reading them would throw.
     */
    protected lateinit var sn: String
    protected lateinit var linkedChannelEntities: String

    lateinit var adapter: SmbChannelSearchAdapter

    /**
     * Routes the base class's viewModel to the same fragment-scoped instance, so the base class
     * and subclasses share one search state.
     */
    override fun getViewModel(): SmbChannelSearchViewModel = searchViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SmbAddDeviceChannelSearchFragmentBinding {
        return SmbAddDeviceChannelSearchFragmentBinding.inflate(inflater)
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            maxChannelNum = bundle.getInt("maxChannelNum")
            channelNum = bundle.getInt("channelNum")
            sn = bundle.getString("sn") ?: ""
            // The argument key is read with its own spelling, "linkedChanelEntities", which
            // differs from the property name.
            linkedChannelEntities =
                bundle.getString("linkedChanelEntities") ?: ""
        } else {
            activity?.finish()
        }
    }

    override fun initView() {
        // Positions are resolved with indexOf on the adapter's current items at callback time, so
        // a subclass receives -1 if the item is no longer listed.
        adapter = SmbChannelSearchAdapter({ info ->
            val index = adapter.items.indexOf(info)
            onItemClick(index, info)
        }, { channelIndex, info ->
            onChannelToggled(
                adapter.items.indexOf(info),
                channelIndex,
                info
            )
        })

        getBinding()?.devicesList?.adapter = adapter
        getBinding()?.goText?.clickWithTrigger {
            // Posts a new ArrayList copy, so later changes to selectedChannels do not alter what
            // the activity ViewModel received.
            syncSelectedChannels()
        }
    }

    private fun syncSelectedChannels() {
        addChannelViewModel.postSearchResults(ArrayList(searchViewModel.selectedChannels))
    }

    override fun onPause() {
        super.onPause()
        // While the activity ViewModel is busy, pausing and resuming leave the search state
        // untouched.
        if (!addChannelViewModel.isBusyMode()) {
            searchViewModel.stopSearch()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!addChannelViewModel.isBusyMode()) {
            searchViewModel.startSearch()
        }
    }


    /**
     * 设备列表项点击事件回调
     */
    protected open fun onItemClick(position: Int, info: NvrChannelSearchInfo) {

    }

    /**
     * 通道选择切换回调
     */
    protected open fun onChannelToggled(position: Int, channelIndex: Int, info: NvrChannelSearchInfo) {

    }

    override fun initObserver() {
        super.initObserver()
        // ======================== 以下为数据监听 ========================
        // 监听搜索进行状态（驱动loading UI）
        searchViewModel.searching.observeForever { isScanning ->
            getBinding()?.apply {
                if (isScanning) {
                    // Once results are visible, a new scan does not hide them. The empty layout
                    // and searching tips show only before the first results arrive.
                    if (devicesList.visibility == View.VISIBLE) return@observeForever
                    devicesList.visibility(false)
                    emptyLayout.visibility(true)
                    searchingTipsLayout.visibility(true)
                } else {
                    // When scanning ends, the list stays visible if it has results, and the empty
                    // layout and tips are hidden.
                    devicesList.visibility(adapter.items.isNotEmpty())
                    emptyLayout.visibility(false)
                    searchingTipsLayout.visibility(false)
                }
            }
        }

        // 监听搜索结果列表（驱动List UI更新）
        lifecycleScope.launch {
            // Collected in lifecycleScope, so it keeps running for the fragment's lifetime rather
            // than the view's.
            searchViewModel.searchResults.collect { list ->
                showChannelList(list)
            }
        }

        // 监听单条通道变化（驱动局部刷新）
        lifecycleScope.launch {
            searchViewModel.channelChanges.collect { changed ->
                val pos = adapter.items.indexOf(changed)
                // Payload 2 asks the adapter for a partial rebind of the changed row. Items no
                // longer in the list are ignored.
                if (pos != -1) adapter.notifyItemChanged(pos, 2)
            }
        }

        // 监听倒计时
        lifecycleScope.launch {
            searchViewModel.countdown.collect { seconds ->
                onTick(seconds)
            }
        }

        // 监听按钮是否可用
        searchViewModel.hasSelection.observeForever { hasSelection ->
            getBinding()?.goText?.isEnabled = hasSelection
        }

        // 监听选择数量变化
        searchViewModel.selectedCount.observeForever { selectSize ->
            // ======================== 以下为UI更新 ========================
            getBinding()?.selectTipsText?.text = getString(R.string.Device_Add_WIFINVR_MaxCountTip, "${channelNum}/${maxChannelNum}", (maxChannelNum - channelNum - selectSize).toString())
        }

        // Success auto-selects, Loading returns to searching, Failure lets the user select by
        // hand, and Idle changes nothing.
        addChannelViewModel.pendingMode.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                NvrAddState.Success -> autoSelectChannels()
                NvrAddState.Loading -> changeToNormalMode()
                NvrAddState.Failure -> changeToSelectMode()
                NvrAddState.Idle -> {}
            }
        }

    }

    // 子类可重写以更新倒计时UI
    protected open fun onTick(seconds: Int) {}

    /**
     * 显示设备列表
     */
    protected open fun showChannelList(list: List<NvrChannelSearchInfo>) {
        getBinding()?.apply {
            // The first result batch swaps the empty layout for the list while the searching tips
            // stay visible.
            if (devicesList.visibility == View.GONE) {
                devicesList.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
                searchingTipsLayout.visibility(true)
            }
        }

        // The first emission becomes the list. Later emissions are appended, so results accumulate
        // across emissions rather than replacing the list.
        if(adapter.items.isEmpty()) {
            adapter.submitList(list)
        }else {
            adapter.addAll(list)
        }

    }

    /**
     * 切换普通模式：禁用选择，启用搜索
     */
    protected open fun changeToNormalMode() {
        // 隐藏选择按钮
        getBinding()?.goText?.visibility(false)

        // Retry is hidden and disabled while a search is already running.
        getBinding()?.retrySearchText?.visibility(false)
        getBinding()?.retrySearchText?.isEnabled = false

        // 重新搜索
        searchViewModel.startSearch()
        // 1. 禁用选择按钮
        getBinding()?.goText?.isEnabled = false

        // 2. 显示搜索提示
        getBinding()?.selectTipsLayout.visibility(false)
        getBinding()?.emptyLayout.visibility(false)
        getBinding()?.searchingTipsLayout.visibility(true)

        // 3. 切换列表到禁用模式
        adapter.multiSelect = false
        // Payload 1 refreshes every row for the selection-mode change instead of fully rebinding
        // it.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1)
    }

    /**
     * 切换选择模式：显示选择按钮，显示选择提示
     */
    protected open fun changeToSelectMode() {

        searchViewModel.stopSearch()
        // 切换列表项为多选模式

        adapter.multiSelect = true
        // Clears every item's selection on entering select mode, so the go button stays disabled
        // until hasSelection reports true.
        for (item in adapter.items) {
            searchViewModel.deselectChannel(item)
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1)


        // 1. 显示选择按钮（暂不可用）
        getBinding()?.goText?.visibility(true)
        getBinding()?.goText?.isEnabled = false
        getBinding()?.retrySearchText?.visibility(true)
        getBinding()?.retrySearchText?.isEnabled = true
        // The click handler is set again on every entry into select mode, and it restarts the
        // search through changeToNormalMode.
        getBinding()?.retrySearchText?.clickWithTrigger {
            changeToNormalMode()
        }

        // 2. 显示选择提示，隐藏搜索提示
        getBinding()?.selectTipsLayout.visibility(true)
        getBinding()?.searchingTipsLayout.visibility(false)


    }

    /**
     * 根据最大通道数和已用通道数，自动选择通道
     */
    protected open fun autoSelectChannels() {
        // Fills the free slots in list order. Example: max 8 and used 3 give 5 slots. With items
        // of 4, 4 and 2 input channels, the first gets channels 0–3 (4 used), the second gets only
        // channel 0 (5 used), and the third is deselected.
        adapter.multiSelect = true
        // 计算可自动选择的通道数量
        val max = maxChannelNum
        val used = channelNum
        // 已经选择的通道数
        var selectedCount = 0

        val selectSize = max - used
        // 遍历所有通道，自动选中最大数量范围内的通道
        for (item in adapter.items) {
            // Items with a crashed or abnormal IP are skipped entirely, keeping whatever selection
            // state they had.
            if (item.ipCrashOrAbnormal()) continue

            val count = selectSize - selectedCount
            if (count <= 0) {
                searchViewModel.deselectChannel(item)
                continue
            }

            // The whole device fits, so its channel list is cleared and rebuilt with every input
            // index.
            if (item.videoInputChannels <= count) {
                // 清空已选通道
                item.recoverSelectedChannel()

                // 选中视频输入的所有通道
                repeat(item.videoInputChannels) { index ->
                    item.addSelectedChannel(index)
                }

                selectedCount += item.videoInputChannels
                // 通知 ViewModel 选择
                searchViewModel.selectChannel(item)
            } else {
                // Takes the lowest-numbered indices up to the remaining count. For example, count
                // 1 on a 4-channel device selects only index 0.
                val selectedChannelIndices =
                    (0 until item.videoInputChannels).take(count)
                item.recoverSelectedChannel()
                // 超出可选数量，只选中剩余可选数量的通道
                selectedChannelIndices.forEach { index ->
                    item.addSelectedChannel(index)
                }
                selectedCount += selectedChannelIndices.size
                searchViewModel.selectChannel(item)
            }

        }
        // Selection is done before this single refresh of every row, using the mode payload.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1)

    }

    // --------------------------------------------------------------------
    // 弹窗
    // --------------------------------------------------------------------

    protected open fun showIpAbnormalDialog(
        info: NvrChannelSearchInfo,
        callback: (Boolean) -> Unit
    ) {
        // Nothing is shown if the fragment has no activity. The first dialog action asks the
        // search ViewModel to enable DHCP and forwards its result. The second opens the
        // high-setting screen from a coroutine and forwards the value startHighSet returns, but
        // only when both the host activity and the result helper are available.
        activity?.let { activity ->
            IpAbnormalDialog.show(activity, {
                searchViewModel.enableDhcp(info) { callback(it) }
            }, {
                lifecycleScope.launch {
                    this@BaseSmbChannelSearchFragment.activity?.let { hostActivity ->
                        addChannelViewModel.activityResultHelper?.let { helper ->
                            callback(
                                SmbChannelHighSetActivity.launch(
                                    hostActivity,
                                    sn,
                                    info,
                                    R.string.setting_network_config,
                                    helper
                                )
                            )
                        }
                    }
                }
            })
        }
    }


}
