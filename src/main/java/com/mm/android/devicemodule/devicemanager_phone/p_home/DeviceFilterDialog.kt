/*
 * Bottom sheet for picking one device type as a filter. The caller sets a start position and a
 * listener. initData then loads the type names from a string-array resource into filterSelector.
 * Confirm reports the chosen index with its name and dismisses. The dialog can't be cancelled, so
 * only the confirm button closes it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.layoutids.AnimResources as AnimRes
import app.layoutids.ArrayResources as ArrayRes
import com.mm.android.devicemodule.databinding.DeviceModuleFragmentFilterBinding
import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.mobilecommon.utils.DisplayUtil

class DeviceFilterDialog : BaseDialogFragment() {

    private lateinit var binding: DeviceModuleFragmentFilterBinding
    private lateinit var mDialog: Dialog

    /**
     * Receives the selected index and the name at that index in deviceTypes.
     */
    private var filterListener: ((deviceTypeCode: Int, deviceType: String) -> Unit)? = null

    private lateinit var deviceTypes: List<String>

    /**
     * Read once, in initData, so it must be set before the view is created to take effect.
     */
    private var filterPosition = 0

    fun setDeviceTypes(types: List<String>) {
        deviceTypes = types
    }

    fun setMDialog(dialog: Dialog) {
        mDialog = dialog
    }

    fun setFilterListener(listener: ((deviceTypeCode: Int, deviceType: String) -> Unit)?) {
        filterListener = listener
    }

    fun setFilterPosition(position: Int) {
        filterPosition = position
    }

    fun getDeviceTypes() = deviceTypes

    fun getMDialog() = mDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stored so that getMDialog returns the same dialog whose window is configured below.
        setMDialog(super.onCreateDialog(savedInstanceState))
        val win = getMDialog().window
        win?.setGravity(Gravity.BOTTOM)
        // Not cancelable, so the back key and outside taps don't close it.
        isCancelable = false
        val lp = win?.attributes
        lp?.windowAnimations = AnimRes.dialog_anim_translate
        return getMDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceModuleFragmentFilterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, making it full screen width and 500dp
        // tall.
        dialog!!.window!!.run {
            attributes = attributes.apply {
                width = DisplayUtil.getScreenWidth(this@DeviceFilterDialog.context)
                height = DisplayUtil.dip2px(this@DeviceFilterDialog.context, 500f)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        bindListeners()
    }

    private fun initData() {
        // Replaces any list given through setDeviceTypes with the resource array.
        deviceTypes = resources.getStringArray(ArrayRes.device_type_app).toList()
        binding.filterSelector.setFilterData(filterPosition, deviceTypes)
    }

    private fun bindListeners() {
        binding.apply {
            btnReset.setOnClickListener {
                // Reset only moves the selector back to the first entry. The listener isn't called
                // until confirm.
                filterSelector.setFilterPosition(0)
            }

            btnSure.setOnClickListener {
                // The same index is both the code and the lookup key, so selection 2 reports (2,
                // deviceTypes[2]).
                filterListener?.invoke(binding.filterSelector.getSelectData(), deviceTypes[binding.filterSelector.getSelectData()])
                dismiss()
            }
        }
    }
}
