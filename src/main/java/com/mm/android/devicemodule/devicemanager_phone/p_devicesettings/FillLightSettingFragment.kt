/*
 * Shows and edits a channel's fill-light setting on a single settings row. On view creation it
 * asks the view model to query the config, with the row in its loading state. observeViewModel
 * collects the config state and writes a "mode-operation" label into the row, or shows the row's
 * error view when the state is null. Tapping the row passes the current config to
 * chooseFillLightConfig, and a non-negative mode and operation pair is sent back through
 * configFillLight, again under loading. Arguments are loaded into the view model in onCreate,
 * before the first query runs.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.devicemodule.databinding.DeviceModuleFillLightSettingBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel.SingleChannelSettingFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.FillLightSettingVM
import com.mm.android.mobilecommon.extensions.chooseFillLightConfig
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonItemView
import kotlinx.coroutines.launch

class FillLightSettingFragment: SingleChannelSettingFragment<FillLightSettingVM>() {
    lateinit var binding: DeviceModuleFillLightSettingBinding

    /**
     * Maps an operation code to its label: 1 is open, 5 is close and 4 is automatic trigger. Any
     * other code gives an empty string, and the row then gets no label.
     */
    private fun describeOperation(currentSelectOperation: Int): String {
        return when(currentSelectOperation) {
            1-> {
                getString(StringRes.common_button_open)
            }
            5-> {
                getString(StringRes.common_button_close)
            }
            4-> {
                getString(StringRes.fun_alarm_trigger_auto)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Maps a mode code to its label: 4 is infrared, 5 is intelligent and 2 is white light. Other
     * codes give an empty string.
     */
    private fun describeMode(currentSelectedSchemaMode: Int): String {
        return when(currentSelectedSchemaMode) {
            4-> {
                getString(StringRes.infrared_mode)
            }
            5-> {
                getString(StringRes.intelligent_mode)
            }
            2-> {
                getString(StringRes.white_light_mode)
            }
            else -> {
                ""
            }
        }
    }

    private fun onItemClick(itemView: CommonItemView) {
        // Without a config from the view model the tap is ignored and no chooser opens.
        val model = viewModel.fillLightConfig?: return
        lifecycleScope.launch {
            val (fillLightMode, operation) = chooseFillLightConfig(this@FillLightSettingFragment, model)
            // If either value is negative, for example (-1, 2), nothing is sent to the view model.
            if (fillLightMode < 0 || operation < 0) {
                return@launch
            }
            itemView.runWithLoading {
                viewModel.configFillLight(fillLightMode, operation, model)
            }
        }
    }

    override val viewModelClass = FillLightSettingVM::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
           viewModel.configState.collect {
               binding.fillLightItem.apply {
                   showLoading(false)
                   // A null state shows the error view, and clicking it re-runs the query set up
                   // in onViewCreated.
                   if (it == null) {
                       showErrorView(true)
                       return@apply
                   }
                   val mode = describeMode(it.currentSelectMode)
                   val operation = describeOperation(it.currentSelectOperation)
                   // Both labels must be non-empty. Mode 4 with operation 1 shows the infrared and
                   // open labels joined by a dash, while operation 3 leaves the previous right
                   // content as it was.
                   if (StringUtils.notNullNorEmpty(mode) && StringUtils.notNullNorEmpty(operation)) {
                       showRightContent("$mode-$operation".trim { it <= ' ' })
                   }
               }
           }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments reach the view model here, before onViewCreated starts the first queryConfig.
        viewModel.loadArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceModuleFillLightSettingBinding.inflate(inflater).apply {
            // Makes the fragment the lifecycle owner for the binding.
            lifecycleOwner = this@FillLightSettingFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fillLightItem.apply {
            setOnClickListener {
                this@FillLightSettingFragment.onItemClick(this)
            }

            setOnCommonItemClickListener(object: CommonItemView.OnCommonItemClickListener {
                override fun onErrorClick() {
                    this@apply.runWithLoading {
                        viewModel.queryConfig()
                    }
                }
            })
            // Initial load. The collector in observeViewModel turns the loading indicator off when
            // a state arrives.
            runWithLoading {
                viewModel.queryConfig()
            }
        }
    }
}
