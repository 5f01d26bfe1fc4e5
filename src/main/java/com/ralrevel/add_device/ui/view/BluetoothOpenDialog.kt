/*
 * Presents a bottom-anchored DialogFragment telling the user the app needs Bluetooth, with the app
 * name filled into its tip texts. onCreateDialog keeps the created Dialog so that onStart can
 * restyle its window: full width, at the bottom, with a transparent background and a dimmed
 * backdrop. While the view is built, refreshState picks the settings button label from the
 * adapter's enabled state; with Bluetooth off, tapping it opens Bluetooth settings through
 * WifiUtil. show is the entry point and attaches the fragment under a fixed tag.
 */
package com.ralrevel.add_device.ui.view

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralrevel.add_device.R
import com.ralrevel.add_device.databinding.SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding
import com.ralrevel.add_device.utils.WifiUtil
import com.galtedex.core.utils.AppUtil
import com.galtedex.core.utils.clickWithTrigger

class BluetoothOpenDialog : DialogFragment() {
    private var binding: SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding? = null
    private var dialog: Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        // The dialog can be dismissed by back press or by touching outside it.
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        return dialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding.inflate(inflater, container, false).apply {
                this@BluetoothOpenDialog.binding = this
            }
        binding?.ivClose?.clickWithTrigger { dismiss() }
        binding?.tvPermissionTip?.text =
            getString(R.string.Device_Add_Permission_BLE_AppTip_, AppUtil.getAppName())
        binding?.tvNeedBluetooth?.text =
            getString(R.string.Device_Add_App_Need_Bluetooth_, AppUtil.getAppName())
        refreshState()
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // dialog was stored by onCreateDialog, which runs before onStart, so the non-null
        // assertions hold here.
        val window = dialog!!.window
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            // Dim amount runs from 0 (no dimming) to 1 (fully dark) for the content behind the
            // window.
            setDimAmount(0.4f)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun refreshState() {
        // The label reads device_add_author_on_tip when Bluetooth is already on, and
        // common_button_setting otherwise, whose tap opens Bluetooth settings.
        if (isBluetoothEnabled()) {
            binding?.tvSetting?.setText(R.string.device_add_author_on_tip)
            binding?.tvSetting?.apply {
                clickWithTrigger {
                }
            }
        } else {
            binding?.tvSetting?.setText(R.string.common_button_setting)
            binding?.tvSetting?.apply {
                clickWithTrigger {
                    openSettings()
                }
            }
        }
    }

    /**
     * Always returns false, whether or not settings were opened; with no attached context, nothing
     * is launched.
     */
    fun openSettings(): Boolean {
        context?.let { WifiUtil.openBluetoothSettings(it) }
        return false
    }

    companion object {
        fun show(activity: FragmentActivity) {
            val fragment = BluetoothOpenDialog()
            fragment.show(activity.supportFragmentManager, "BluetoothOpenDialog")
        }
    }

    fun isBluetoothEnabled(): Boolean {
        // getDefaultAdapter returns null on devices without Bluetooth, and that case is reported
        // as disabled.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter?.isEnabled ?: false
    }
}
