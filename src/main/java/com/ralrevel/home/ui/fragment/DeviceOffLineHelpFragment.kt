/*
 * Bottom sheet that explains what to check when a device shows as offline: the device's name as
 * the title and the offline help steps below it. Opened from the home card's help text through
 * DeviceOffLineHelpFragment.helper.show when the project has no offline-help page of its own.
 */
package com.ralrevel.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.resources2.StringResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.databinding.FragmentDeviceOfflineHelperBinding

class DeviceOffLineHelpFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeviceOfflineHelperBinding.inflate(inflater, container, false)
        binding.titleText.text = arguments?.getString(KEY_DEVICE_NAME).orEmpty()
        binding.helpText.text = listOf(
            StringResourceIds.Video_Device_Offline_Help_Tip1,
            StringResourceIds.Video_Device_Offline_Help_Tip2,
            StringResourceIds.Video_Device_Offline_Help_Tip3
        ).joinToString("\n") { getString(it) }
        return binding.root
    }

    class Helper {
        /** Does nothing without a fragment manager (the context was not a FragmentActivity). */
        fun show(fragmentManager: FragmentManager?, data: IDeviceEntity) {
            if (fragmentManager == null) return
            DeviceOffLineHelpFragment().apply {
                arguments = Bundle().apply { putString(KEY_DEVICE_NAME, data.deviceName) }
            }.show(fragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "DeviceOffLineHelpFragment"
        private const val KEY_DEVICE_NAME = "device_name"

        @JvmField
        val helper = Helper()
    }
}
