/*
 * The slider check shown before a verification code is sent: the block puzzle
 * (BlockPuzzleDialog) loads a puzzle from the account gateway and sends the point the user slid
 * the block to; once the gateway passes it, the dialog closes and the activity's
 * SliderVerifyViewModel requests the code with the check's captcha verification.
 */
package com.mm.android.mobilecommon.slider_verify

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.mm.android.usermodule.widget.captcha.BlockPuzzleDialog

class SliderVerifyDialog : DialogFragment() {

    private var dismissCallback: (() -> Unit)? = null

    /**
     * Runs whenever the dialog closes, whether or not the slider was completed.
     */
    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BlockPuzzleDialog(requireActivity())
        dialog.onCaptchaSuccess = { captchaVerification -> onSliderCompleted(captchaVerification) }
        return dialog
    }

    private fun onSliderCompleted(captchaVerification: String) {
        val activity = activity ?: return
        dismissAllowingStateLoss()
        ViewModelProvider(activity).get(SliderVerifyViewModel::class.java)
            .getValidCode(captchaVerification)
    }
}
