/*
 * Shows a single help step of the add-device guide on its own screen. start packs the step into
 * the launching intent, initData reads it back, and initView fills a title, a list of content
 * entries and a bottom button that closes the screen. The view model is held in this activity's
 * own store, so it is a separate instance from the one the step fragments share through their host
 * activity.
 */
package com.ralrevel.add_device.ui.guide

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.AddDeviceGuideStep
import com.ralrevel.add_device.databinding.SmbAddDeviceGuideHelpActivityBinding
import com.ralrevel.add_device.ext.resolveDisplayString
import com.ralrevel.add_device.ui.adapter.DeviceGuideStepAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity

class SmbAddDeviceGuideHelpActivity :
    BaseVMActivity<SmbAddDeviceGuideHelpActivityBinding, AddDeviceGuideViewViewModel>(SmbAddDeviceGuideHelpActivityBinding::inflate) {

    companion object {

        /**
         * Puts the step under the "step" key, which initData reads with getSerializableExtra, so
         * the step must stay Serializable for the cast there to succeed.
         */
        fun start(
            context: Context,
            step: AddDeviceGuideStep,
        ) {
            val intent = Intent(context, SmbAddDeviceGuideHelpActivity::class.java).apply {
                putExtra("step", step)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: DeviceGuideStepAdapter
    private var step: AddDeviceGuideStep? = null

    private val viewModelLazy = ViewModelLazy(
        AddDeviceGuideViewViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override fun initView() {

        // If initData read no step, nothing is bound and the button gets no click listener.
        if (step == null) return

        actViewBinding.layoutContent.tvBottomButton.setOnClickListener { onCloseClicked(it) }
        adapter = DeviceGuideStepAdapter()
        actViewBinding.layoutContent.recyclerView.adapter = adapter
        actViewBinding.layoutContent.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter.submitList(step!!.docContentInfos)
        // When resolveDisplayString yields null for the step's button text, the label falls back
        // to the device_module_i_know string.
        actViewBinding.layoutContent.tvBottomButton.text =
            resolveDisplayString(step?.bottomButtonText) ?: getString(StringResourceIds.device_module_i_know)
        actViewBinding.layoutContent.tvBottomButton.setOnClickListener { onBackClicked(it) }
        actViewBinding.layoutContent.tvTitle.text = resolveDisplayString(step?.title)
    }

    override fun initData() {
        // The safe cast leaves step null when the extra is missing or of another type, and
        // initView then treats that as nothing to show.
        step = intent?.getSerializableExtra("step") as? AddDeviceGuideStep
    }

    override fun initObserver() {
        super.initObserver()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun createViewModel(): AddDeviceGuideViewViewModel {
        return requireViewModel()
    }

    private fun requireViewModel(): AddDeviceGuideViewViewModel {
        return viewModelLazy.value
    }

}
