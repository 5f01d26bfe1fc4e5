/*
 * Bottom dialog telling the user no device was found, closed by its close button or by tapping
 * outside. onCreateDialog keeps the dialog it creates in a field, and onStart later uses that
 * field to style the window, so onStart depends on onCreateDialog having run. onCreateView
 * inflates the layout and wires the close button to dismiss.
 */
package com.ralrevel.add_device.ui.view

import android.app.Dialog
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
import com.ralrevel.add_device.databinding.SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding
import com.galtedex.core.utils.clickWithTrigger

class NoDeviceSearchDialog: DialogFragment() {

    private var binding: SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding?  = null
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
        binding = SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding?.btnClose?.clickWithTrigger {
            dismiss()
        }
        // Non-null here because binding was assigned just above.
        return binding!!.root
    }


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        // Pins the window to the bottom at full width and content height. The background is made
        // transparent so only the layout's own background shows, and the content behind is dimmed
        // by 40%.
        window!!.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setDimAmount(0.4f)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Reassigning attributes is what makes the window apply the edited width and height.
        window.attributes = layoutParams
    }

    companion object{
        fun show(fragmentActivity: FragmentActivity){
            val dialog = NoDeviceSearchDialog()
            dialog.show(
                fragmentActivity.supportFragmentManager,
                SearchPermissionDialog::class.java.simpleName
            )
        }
    }
}
