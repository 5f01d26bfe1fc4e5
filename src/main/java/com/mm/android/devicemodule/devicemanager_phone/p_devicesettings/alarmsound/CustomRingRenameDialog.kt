/*
 * Bottom-sheet dialog for entering a new custom ring name. The caller registers a callback with
 * setOnConfirmClickListener before showing it. onCreateView inflates the binding, onViewCreated
 * configures the title and input, and the title click handler either dismisses the sheet or hands
 * the trimmed text to the callback. The keyboard is requested shortly after setup and hidden on
 * either title action.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.devicemodule.databinding.DialogCustomRingRenameBinding
import com.mm.android.mobilecommon.utils.NameLengthUTFFilter
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class CustomRingRenameDialog : BottomSheetDialogFragment() {
    /**
     * Null until setOnConfirmClickListener runs; a confirm tap with no callback only hides the
     * keyboard.
     */
    private var confirmCallback: ((String) -> Unit)? = null
    private lateinit var binding: DialogCustomRingRenameBinding

    private fun initView(view: View): Unit = with(view) {
        findViewById<CommonTitle>(ViewIds.title).apply {
            setTitleTextLeft(StringRes2.common_cancel)
            setTitleCenter(StringRes2.device_manager_ring_name)
            setTitleTextRight(StringRes2.mobile_common_confirm)
            setTextColorRight(ColorRes.color_common_default_main_bg)
            setOnTitleClickListener(::handleTitleClick)
        }
        binding.nameInput.apply {
            filters = arrayOf(
                WordInputFilter("[^a-zA-Z0-9\\-\\u4e00-\\u9fa5\\_]"),
                NameLengthUTFFilter(32)
            )
            // Queues the keyboard request 50 ms later instead of showing it during setup.
            postDelayed(ShowSoftInputRunnable(this), 50)
        }
    }

    /**
     * Returns the same dialog so the call can be chained before showing it.
     */
    fun setOnConfirmClickListener(onConfirmClick: (String) -> Unit): CustomRingRenameDialog {
        confirmCallback = onConfirmClick
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // ADJUST_RESIZE lets the window shrink for the keyboard so the input stays visible.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCustomRingRenameBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun handleTitleClick(position: Int) {
        when (position) {
            0 -> {
                UIUtils.hideSoftInput(binding.nameInput)
                dismiss()
            }

            // Confirm does not dismiss the sheet: the trimmed text, possibly empty, goes to the
            // callback, and position 1 is ignored.
            2 -> {
                UIUtils.hideSoftInput(binding.nameInput)
                val value = binding.nameInput.text.toString().trim()
                confirmCallback?.invoke(value)
            }
        }
    }
}
