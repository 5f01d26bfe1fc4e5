/*
 * Shows a privacy-masking switch and an entry to the masking area page for one channel, backed by
 * OcclusionSettingVM. The view model gets the fragment arguments in onCreate, before any query
 * runs. Its result flow is collected into OcclusionSettingCollector, which alone updates both
 * rows. The state is queried when the view is created, again on every resume, and after a tap on
 * the error view, so on first display the query runs twice.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.mm.android.devicemodule.databinding.DeviceModuleOcclusionSettingBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel.SingleChannelSettingFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.OcclusionSettingVM
import com.mm.android.mobilecommon.widget.CommonItemView
import kotlinx.coroutines.launch

class OcclusionSettingFragment : SingleChannelSettingFragment<OcclusionSettingVM>() {

    override val viewModelClass = OcclusionSettingVM::class.java

    /**
     * Set in onCreateView; the collector reads it, so nothing may touch it before the view is
     * inflated.
     */
    lateinit var binding: DeviceModuleOcclusionSettingBinding

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Collection stays tied to the fragment's lifecycleScope, so it stops when the
            // fragment is destroyed.
            lifecycleScope.launch {
                result.collect(OcclusionSettingCollector(this@OcclusionSettingFragment))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any query, since the queries in onViewCreated and onResume depend on the
        // view model being set up.
        viewModel.readArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceModuleOcclusionSettingBinding.inflate(inflater).apply { lifecycleOwner = this@OcclusionSettingFragment }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-querying on resume shows changes made on the occlusion area page when the user
        // returns.
        viewModel.queryOcclusionRegion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val occlusionItem = binding.itemOcclusionSwitch.apply {
            setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
                override fun onErrorClick() {
                    // The error view appears when the collector gets a null state, so this is the
                    // retry path.
                    this@apply.runWithLoading {
                        viewModel.queryOcclusionRegion()
                    }
                }

                override fun onSwitchClick(isOpen: Boolean) {
                    // The opposite of isOpen is sent, and the switch is not updated here; the
                    // displayed state changes only when the collector receives a new value.
                    viewModel.configPrivacyMasking(!isOpen)
                }
            })
        }
        occlusionItem.runWithLoading {
            viewModel.queryOcclusionRegion()
        }
        binding.itemOcclusionArea.setOnClickListener {
            viewModel.openOcclusionPage(mContext)
        }
    }
}
