/*
 * Binds the channels picked on the search page to the NVR and shows the progress: rows still
 * binding or bound in the main list, failed ones in the error list. Once every row has finished,
 * the buttons show: add goes back to searching, finish hands the linked channels to the flow.
 */
package com.ralrevel.add_device.ui.nvr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.clickWithTrigger
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.databinding.SmbAddDeviceChannelBindFragmentBinding
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.ui.adapter.SmbNvrChannelBindAdapter
import com.ralrevel.add_device.ui.adapter.SmbNvrChannelBindErrorAdapter
import com.ralrevel.add_device.ui.base.AddBaseFragment
import kotlinx.coroutines.launch
import views.setVisible

class SmbChannelBindFragment : AddBaseFragment<SmbAddDeviceChannelBindFragmentBinding, SmbAddChannelViewModel>() {

    /**
     * Scoped to the activity, so this fragment shares linkedChannelList, isAllBindFinished and
     * channelFlowView with the other channel screens.
     */
    private val addChannelViewModel: SmbAddChannelViewModel by activityViewModels()

    /**
     * Set in initData; the row callback and initObserver both read it, so they rely on initData
     * having run. A missing argument gives an empty string.
     */
    private lateinit var sn: String
    /**
     * These are the same objects the view model updates while binding; showProgress reads their
     * bindProgressStatus to sort them.
     */
    private var searchInfos: List<NvrChannelSearchInfo> = emptyList()

    /**
     * A tapped row is bound again on its own, with the same serial number.
     */
    private val adapter = SmbNvrChannelBindAdapter { _, info ->
        addChannelViewModel.startInitAndBind(sn, listOf(info))
    }
    private val errorAdapter = SmbNvrChannelBindErrorAdapter()

    override fun getViewModel(): SmbAddChannelViewModel = addChannelViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SmbAddDeviceChannelBindFragmentBinding =
        SmbAddDeviceChannelBindFragmentBinding.inflate(inflater, container, false)

    override fun initData() {
        val bundle = requireArguments()
        sn = bundle.getString("sn") ?: ""
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        searchInfos = (bundle.getSerializable("searchInfos") as? ArrayList<NvrChannelSearchInfo>) ?: emptyList()
    }

    override fun initView() {
        val binding = getBinding() ?: return
        binding.devicesList.adapter = adapter
        binding.errorDevicesList.adapter = errorAdapter
        // The buttons stay hidden until showProgress sees every bind finished.
        binding.bottomBtnLayout.setVisible(false)
        binding.addText.clickWithTrigger {
            // Passing null means no channels are preselected for the new search.
            AddChannelFlowProvider.asStateCallback().retryAdd(requireActivity() as BaseActivity<*>, null)
        }
        binding.finishText.clickWithTrigger {
            // Hands whatever the view model has collected as linked so far to the flow.
            AddChannelFlowProvider.asStateCallback().onChannelsLinked(addChannelViewModel.linkedChannelList)
        }
        adapter.submitList(searchInfos)
    }

    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            // The emitted value is ignored; any emission only triggers a redraw from the shared
            // items.
            addChannelViewModel.channelFlowView.collect { showProgress() }
        }
        // Starts binding every picked channel at once; progress then reaches showProgress through
        // channelFlowView.
        addChannelViewModel.startInitAndBind(sn, searchInfos)
    }

    // The view model updates the shared items in place; each emission redraws both lists.
    private fun showProgress() {
        // Emissions that arrive after the view is destroyed are skipped.
        val binding = getBinding() ?: return
        // Statuses 1 and 4 count as failed; e.g. items with statuses 2, 1 and 4 leave one row in
        // the main list and two in the error list, which together with the tip text then shows.
        val failed = searchInfos.filter { it.bindProgressStatus == 1 || it.bindProgressStatus == 4 }
        // Each item lands in exactly one of the two lists.
        adapter.submitList(searchInfos.filter { it !in failed })
        errorAdapter.submitList(failed)
        binding.errorDevicesList.setVisible(failed.isNotEmpty())
        binding.errorTipsText.setVisible(failed.isNotEmpty())
        binding.bottomBtnLayout.setVisible(addChannelViewModel.isAllBindFinished)
    }

    companion object {
        fun newInstance(bundle: Bundle): SmbChannelBindFragment =
            SmbChannelBindFragment().apply { arguments = bundle }
    }
}
