/*
 * Shows one channel's wide dynamic switch and preview image, driven by WideDynamicSettingVM.
 * onCreate passes the fragment arguments to the view model, and onCreateView inflates the binding.
 * onViewCreated wires the item's clicks, loads cached data and queries the ability under a loading
 * state. Results come back through openState, which observeViewModel collects with
 * SwitchStateCollector.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.mm.android.devicemodule.databinding.DeviceModuleWideDynamicSettingBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel.SingleChannelSettingFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.WideDynamicSettingVM
import com.mm.android.mobilecommon.widget.CommonItemView
import kotlinx.coroutines.launch

class WideDynamicSettingFragment : SingleChannelSettingFragment<WideDynamicSettingVM>() {
    /**
     * Set in onCreateView and read by SwitchStateCollector, so reading it before the view is
     * inflated throws.
     */
    lateinit var binding: DeviceModuleWideDynamicSettingBinding
    private val gson = Gson()

    override val viewModelClass: Class<WideDynamicSettingVM>
        get() = WideDynamicSettingVM::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        // Collection runs in the fragment's lifecycleScope, so it is cancelled when that scope
        // ends.
        lifecycleScope.launch {
            viewModel.openState.collect(SwitchStateCollector(this@WideDynamicSettingFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initFromBundle(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceModuleWideDynamicSettingBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commonItemView.apply {
            setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
                // Retry path after a failed query: the item shows loading again while the ability
                // query repeats.
                override fun onErrorClick() {
                    runWithLoading {
                        viewModel.query()
                    }
                }

                override fun onSwitchClick(isOpen: Boolean) {
                    // Sends the negation of isOpen, so the request is the opposite of the state
                    // the item reports. For example, a tap while isOpen is true sends false.
                    viewModel.config(!isOpen)
                }
            })
        }
        // The cache load runs before the ability query, and the query is wrapped in the item's
        // loading display.
        viewModel.initCacheData()
        binding.commonItemView.runWithLoading {
            viewModel.query()
        }
    }
}
