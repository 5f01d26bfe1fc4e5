/*
 * Shows a centred, cancelable dialog with close, tvHighSetting and tvDhcp buttons. The last two
 * run the highSetting or dhcp callback first and then dismiss. Close only dismisses, and tapping
 * outside also cancels. A dialog that the fragment manager re-creates (rotation, process restore)
 * comes back through the no-argument constructor without the callbacks, so its two buttons only
 * dismiss.
 */
package com.ralrevel.add_device.ui.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralrevel.add_device.databinding.SmbAddDeviceIpAbnormalDialogFragmentBinding
import com.galtedex.core.utils.dp
import com.galtedex.core.utils.clickWithTrigger

class IpAbnormalDialog(
    private val dhcp: () -> Unit = {},
    private val highSetting: () -> Unit = {}) : DialogFragment() {
    private var dialog: Dialog? = null
    private var binding: SmbAddDeviceIpAbnormalDialogFragmentBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept so onStart can style its window. onCreateDialog runs before onStart, so the field
        // is set by then.
        dialog = super.onCreateDialog(savedInstanceState)
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)

        return dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmbAddDeviceIpAbnormalDialogFragmentBinding.inflate(inflater, container, false)
        binding?.tvClose?.clickWithTrigger {
            dismiss()
        }

        binding?.tvHighSetting?.clickWithTrigger {
            highSetting.invoke()
            dismiss()
        }

        binding?.tvDhcp?.clickWithTrigger {
            dhcp.invoke()
            dismiss()
        }

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.run {
            setGravity(Gravity.CENTER)
            // A fully transparent window background lets the layout's own background show, and the
            // 0.4 dim darkens the screen behind it.
            setBackgroundDrawable(ColorDrawable(0))
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setDimAmount(0.4f)

            attributes = attributes.apply {
                // The width is the full screen width minus 35.dp on each side, and the height
                // wraps the content.
                val width = resources.displayMetrics.widthPixels - 35.dp * 2
                this.width = width
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    companion object {
        fun show(fragmentActivity: FragmentActivity, dhcp: () -> Unit, highSetting: () -> Unit) {
            val dialog = IpAbnormalDialog(dhcp, highSetting)
            // Creates a fresh instance on each call, and the tag lets the fragment manager find
            // it.
            dialog.show(fragmentActivity.supportFragmentManager, "IpAbnormalDialog")
        }
    }
}
