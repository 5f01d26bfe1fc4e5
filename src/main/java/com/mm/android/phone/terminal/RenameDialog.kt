/*
 * Asks for a terminal's new name: the title given, a text field holding the current name, and
 * cancel / confirm. Confirm hands the trimmed text to the listener; an empty text keeps the
 * dialog open.
 */
package com.mm.android.phone.terminal

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.ralrevel.add_device.StringResourceIds as StringRes2

class RenameDialog(
    private val listener: OnConfirmListener,
    private val name: String,
    private val titleRes: Int
) : DialogFragment() {

    interface OnConfirmListener {
        fun onClickConfirm(reName: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            setText(name)
            setSelection(name.length)
            setSingleLine()
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setView(input)
            .setNegativeButton(StringRes2.common_cancel, null)
            .setPositiveButton(StringRes2.mobile_common_confirm, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val newName = input.text.toString().trim()
                if (newName.isNotEmpty()) {
                    listener.onClickConfirm(newName)
                    dismiss()
                }
            }
        }
        return dialog
    }
}
