/*
 * Shows a screen where the user types a device serial number and starts the add-device flow with
 * it. initView wires up the input: the go button is enabled only while the field has text, the
 * keyboard's done action clicks that button, and typed input passes through the view model's
 * filters. A click checks the number through the view model inside a loading wrapper. It then
 * passes a valid number to the add-device flow or shows an invalid-input hint, and any thrown
 * error is logged and toasted.
 */
package com.ralrevel.add_device.ui

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.talberel.huadesign.edittext.HDClearEditText
import com.ralrevel.add_device.databinding.SmbAddDeviceManualAddActivityBinding
import com.ralrevel.add_device.ext.postDelayShowKeyboard
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.help.SmbAddDeviceHelpActivity
import com.ralrevel.add_device.ui.viewmodel.SmbDeviceAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.extensions.tagOf as tag
import com.galtedex.core.utils.launchWithLoading

class SmbManuallyAddActivity : BaseVMActivity<SmbAddDeviceManualAddActivityBinding, SmbDeviceAddViewModel>(
	SmbAddDeviceManualAddActivityBinding::inflate
) {

	/**
	 * createViewModel returns this same instance, so the base class and this screen share one view
	 * model.
	 */
	private val viewModel: SmbDeviceAddViewModel by viewModels()

	private fun onAddClick(view: View) {
		launchWithLoading(
			{
				val serialNumber = actViewBinding.serialInput.text.toString()
				val isValid = viewModel.isValidSerialNumber(serialNumber)
				if (isValid) {
					// Only the serial number is supplied; the two trailing arguments are passed as
					// null.
					AddDeviceFlowProvider.asDeviceAddFlow()
						.addDevicePreData(this, serialNumber, null, null)
				} else {
					toast(StringResourceIds.Device_Add_Manual_Input_Sn_Illegal_Hint_)
				}
			},
			{ error: Throwable ->
				AddDeviceLog.error(tag(), "addDevicePreData error", error)
				error.toToast()
			},
			{}
		)
	}

	// Submits the serial number when the keyboard's send or done action is pressed
	private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
		return if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
			// Clicking the button sends the keyboard action down the same validation path as a
			// tap.
			actViewBinding.goText.performClick()
			true
		} else {
			false
		}
	}

	private fun onHelpClick(view: View) {
		SmbAddDeviceHelpActivity.Companion.launch(this)
	}

	override fun initData() {

	}

	override fun initObserver() {
		super.initObserver()
		viewModel
			.updateFlow.collectOnLifecycleScope { action ->

			}
	}

	override fun createViewModel(): SmbDeviceAddViewModel {
		return viewModel
	}

	override fun initView() {
		actViewBinding.goText.setOnClickListener(::onAddClick)
		// Setting done here makes the keyboard emit an action that onEditorAction accepts.
		actViewBinding.serialInput.imeOptions = EditorInfo.IME_ACTION_DONE
		actViewBinding.serialInput.setOnEditorActionListener(::onEditorAction)
		actViewBinding.notFoundLabel.setOnClickListener(::onHelpClick)
		actViewBinding.serialInput.setContentLengthCallback(
			object : HDClearEditText.ContentLengthCallback {
				override fun onContentLengthChanged(length: Int) {
					// Clearing the field gives a length of 0, which disables the button; typing
					// one character gives 1, which enables it.
					actViewBinding.goText.isEnabled = length > 0
				}
			}
		)
		actViewBinding.serialInput.filters = viewModel.typeInputFilters()
		actViewBinding.serialInput.postDelayShowKeyboard()
	}

	companion object {
		fun launch(context: Context) {
			context.startActivity(Intent(context, SmbManuallyAddActivity::class.java))
		}
	}
}
