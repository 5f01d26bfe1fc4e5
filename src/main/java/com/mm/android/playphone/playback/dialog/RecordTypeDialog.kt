/*
 * Shows a bottom sheet listing the record types available for a device channel and reports the one
 * the user taps. Callers build it with newInstance, which packs the device, channel, current
 * selection and event flag into arguments; onCreate unpacks them before any view exists.
 * onViewCreated wires an adapter whose tap callback notifies listener and closes the sheet, then
 * fills the list from RecordHelper on the IO dispatcher. The listener is a plain field rather than
 * an argument, so a recreated fragment starts without one.
 */
package com.mm.android.playphone.playback.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.entity.PBRecordType
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.playmodule.databinding.DialogChooseRecordTypeBinding
import com.mm.android.playphone.playback.RecordHelper
import com.mm.android.playphone.playback.RecordTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralrevel.add_device.StringResourceIds as StringRes2

class RecordTypeDialog : BaseBottomSheetDialogFragment() {

    private var channel: Channel? = null
    private var device: Device? = null
    /**
     * Switches the title text, and is passed both to RecordHelper and back to the listener with
     * the chosen type.
     */
    private var isEvent = false
    /**
     * The type currently in use, handed to the adapter so it can mark that entry as selected.
     */
    private var selectedRecordType: PBRecordType? = null

    /**
     * Must be set by the caller after newInstance; while it is null, a tap only closes the sheet.
     */
    var listener: RecordTypeSelectListener? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is only shown in portrait; close it when rotated to landscape
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was built without newInstance, so creating it
        // through that factory is required.
        requireArguments().apply {
            device = getSerializable(KEY_DEVICE) as? Device
            channel = getSerializable(KEY_CHANNEL) as? Channel
            selectedRecordType = getSerializable(KEY_SELECTED) as? PBRecordType
            isEvent = getBoolean(KEY_IS_EVENT)
        }
    }

    private lateinit var binding: DialogChooseRecordTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseRecordTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap reports the type together with isEvent first, and only then dismisses.
        val adapter = RecordTypeAdapter {
            listener?.onRecordTypeSelected(it, isEvent)
            dismiss()
        }.apply { selectedType = selectedRecordType }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setAdapter(adapter)
        }
        binding.btnClose.setOnClickListener { dismiss() }

        // Load the available record types off the main thread
        lifecycleScope.launch {
            val types = withContext(Dispatchers.IO) {
                RecordHelper.getRecordTypes(requireContext(), device, channel, isEvent)
            }
            adapter.setItems(types)
        }

        // Only event mode overrides the title; otherwise the text from the layout stays.
        if (isEvent) {
            binding.tvTitle.run {
                text = resources.getString(StringRes2.message_event_type)
            }
        }
    }

    companion object {
        private const val KEY_DEVICE = "key_device"
        private const val KEY_CHANNEL = "key_channel"
        private const val KEY_SELECTED = "key_selected"
        private const val KEY_IS_EVENT = "key_is_event"

        @JvmStatic
        fun newInstance(
            device: Device?, channel: Channel?, selectedType: PBRecordType?, isEvent: Boolean?
        ): RecordTypeDialog {
            val args = Bundle().apply {
                putSerializable(KEY_DEVICE, device)
                putSerializable(KEY_CHANNEL, channel)
                putSerializable(KEY_SELECTED, selectedType)
                // The nullable flag is stored as a Serializable, but onCreate reads it with
                // getBoolean, so a null flag becomes false.
                putSerializable(KEY_IS_EVENT, isEvent)
            }

            return RecordTypeDialog().apply {
                // The arguments are set before the fragment is attached, which lets onCreate read
                // them.
                arguments = args
            }
        }
    }
}
