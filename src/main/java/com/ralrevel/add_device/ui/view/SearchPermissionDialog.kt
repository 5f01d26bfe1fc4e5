/*
 * Bottom dialog showing Bluetooth, location and Wi-Fi rows, each with an action label.
 * onCreateView inflates the layout, fills two tips with the app name and calls refreshState,
 * which reads each state and sets the matching label and click handler. onCreateDialog makes the
 * dialog cancellable and saves it in a field. onStart reads that field to style the window as a
 * full-width bottom sheet.
 */
package com.ralrevel.add_device.ui.view

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceBottomDialogPermissionTipsFragmentBinding
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.galtedex.core.utils.clickWithTrigger

class SearchPermissionDialog: DialogFragment() {

    private var binding: SmbAddDeviceBottomDialogPermissionTipsFragmentBinding?  = null
    private var dialog: Dialog? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        return dialog!!
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SmbAddDeviceBottomDialogPermissionTipsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding?.ivClose?.clickWithTrigger {
            dismiss()
        }

        // Both tips are format strings whose argument is the app name from AddDeviceUtil.
        binding?.tvBleTip?.text = getString(
            StringResourceIds.Device_Add_Permission_BLE_AppTip_,
            AddDeviceUtil.getAppName()
        )
        binding?.tvWifiTip?.text = getString(
            StringResourceIds.Device_Add_Permission_WIFI_AppTip_,
            AddDeviceUtil.getAppName()
        )

        refreshState()
        return binding!!.root
    }

    private fun openWifiSettings(): Boolean {
        // Returns whether location is on, or false when the fragment has no context. Only reads
        // the state: refreshState runs on every onResume, so opening settings here would loop.
        return context?.let {
            AddDeviceUtil.isLocationEnabled(it)
        } ?: false
    }

    private fun refreshState() {
        // Each row follows one pattern. When the feature is on, it shows the on tip and an empty
        // click handler. Otherwise it shows the settings label and a handler that opens settings.
        // States are read when this runs from onCreateView and again on each onResume.
        if (isBluetoothEnabled()) {
            binding?.tvBluetoothAction?.setText(StringResourceIds.device_add_author_on_tip)
            binding?.tvBluetoothAction?.clickWithTrigger {}
        } else {
            binding?.tvBluetoothAction?.setText(StringResourceIds.common_button_setting)
            binding?.tvBluetoothAction?.clickWithTrigger {
                // open this app's details settings
                startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package URI for this app makes the system open its application details
                    // page.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                })
            }
        }
        if (openWifiSettings()) {
            binding?.tvLocationAction?.setText(StringResourceIds.device_add_author_on_tip)
            binding?.tvLocationAction?.clickWithTrigger {}
        } else {
            binding?.tvLocationAction?.setText(StringResourceIds.common_button_setting)
            binding?.tvLocationAction?.clickWithTrigger {
                AddDeviceUtil.openSettings(requireContext())
            }
        }

        if (isWifiEnabled2()) {
            binding?.tvWifiAction?.setText(StringResourceIds.device_add_author_on_tip)
            binding?.tvWifiAction?.clickWithTrigger {
            }
        } else {
            binding?.tvWifiAction?.setText(StringResourceIds.common_button_setting)
            binding?.tvWifiAction?.clickWithTrigger {
                AddDeviceUtil.openSettings(
                    requireContext()
                )
            }
        }

    }


    fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter returns null on devices without Bluetooth, which counts as disabled
        // here.
        return bluetoothAdapter?.isEnabled ?: false
    }

    private fun isWifiEnabled2(): Boolean {
        // Returns false when the fragment has no context, for example after detach.
        context?.let {
            val wifiManager = it.getSystemService(Context.WIFI_SERVICE) as WifiManager
            return wifiManager.isWifiEnabled
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        // Same window setup as NoDeviceSearchDialog: bottom gravity, transparent background, 40%
        // dim, full width and content height. The final assignment applies the edited params.
        window!!.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setDimAmount(0.4f)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    override fun onResume() {
        super.onResume()
        refreshState()
    }

    companion object{
        fun show(fragmentActivity: FragmentActivity){
            val dialog = SearchPermissionDialog()
            dialog.show(
                fragmentActivity.supportFragmentManager,
                SearchPermissionDialog::class.java.simpleName
            )
        }
    }
}
