/*
 * Renders one numbered step of the add-device guide inside a host activity. Each fragment takes
 * its index from its arguments and reads the matching step from a view model held in the
 * activity's store, so every step fragment sees the same loaded guide. It fills a title, a content
 * list, a next button and an optional help link. The first step waits for the view model's ready
 * signal before binding, and any step whose data is absent asks the view model to load the guide.
 */
package com.ralrevel.add_device.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceGuideStepFragmentBinding
import com.ralrevel.add_device.ext.resolveDisplayString
import com.ralrevel.add_device.ui.adapter.DeviceGuideStepAdapter
import com.ralrevel.add_device.ui.base.AddBaseFragment
import utils.DimenUtils

class SmbAddDeviceGuideStepFragment :
    AddBaseFragment<SmbAddDeviceGuideStepFragmentBinding, AddDeviceGuideViewViewModel>() {

    private var index: Int = 0
    private lateinit var adapter: DeviceGuideStepAdapter

    override fun initData() {
        // Missing arguments fall back to 0, which makes the fragment behave as the first step.
        index = arguments?.getInt("index") ?: 0
    }

    override fun initView() {
        if (activity == null) return
        adapter = DeviceGuideStepAdapter()
        getBinding()?.recyclerView?.adapter = adapter
        getBinding()?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onNextClicked(view: View) {
        // The view model receives this fragment's index, and the stepping itself happens there.
        requireViewModel().goToNextStep(index)
    }

    override fun onFirstCreated() {
        super.onFirstCreated()
        // The first step observes the ready data and rebinds on each emission. Later steps bind
        // once, straight away, and also rebind on the ready data, because bindStep returns
        // without doing anything if their step is not there yet.
        if (index != 0) {
            bindStep()
        }
        requireViewModel().readyData.observe(this, Observer {
            bindStep()
        })
        // This runs after the binding attempt, so a step that is still missing at this point
        // triggers loadGuide on the shared view model.
        if (requireViewModel().getStep(index) == null) {
            requireViewModel().loadGuide()
        }
    }

    private fun bindStep() {
        val step = requireViewModel().getStep(index) ?: return
        getBinding()?.tvBottomButton?.let {
            it.setOnClickListener { onNextClicked(it) }
        }
        step.docContentInfos?.let {
            adapter.submitList(it)
        }
        getBinding()?.tvBottomButton?.text =
            requireContext().resolveDisplayString(step.bottomButtonText) ?: getString(StringResourceIds.nextToCouse)
        getBinding()?.tvTitle?.text = requireContext().resolveDisplayString(step.title)
        // The help link is shown only when helpText is non-empty. Tapping it opens the help
        // activity with the first help page, and does nothing when there are no help pages.
        DimenUtils.showIf(getBinding()?.tvHelp, !step.helpText.isNullOrEmpty()) { helpView ->
            helpView?.text = requireContext().resolveDisplayString(step.helpText)
            helpView?.setOnClickListener {
                val helpPages = step.helpPage
                if (!helpPages.isNullOrEmpty()) {
                    val firstPage = helpPages.first()
                    SmbAddDeviceGuideHelpActivity.start(
                        requireContext(),
                        firstPage
                    )
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SmbAddDeviceGuideStepFragmentBinding {
        val binding = SmbAddDeviceGuideStepFragmentBinding.inflate(inflater, container, false)
        return binding
    }

    private val viewModelLazy = createViewModelLazy(
        AddDeviceGuideViewViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun getViewModel(): AddDeviceGuideViewViewModel {
        return requireViewModel()
    }

    private fun requireViewModel(): AddDeviceGuideViewViewModel {
        return viewModelLazy.value
    }

    companion object {
        fun newInstance(index: Int): SmbAddDeviceGuideStepFragment {
            return SmbAddDeviceGuideStepFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                }
            }
        }
    }
}
