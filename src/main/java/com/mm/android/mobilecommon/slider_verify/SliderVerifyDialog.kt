/*
 * The slider check shown before a verification code is sent: the user drags the slider to the
 * end, the dialog closes and the activity's SliderVerifyViewModel requests the code with the
 * check's token. The check runs in the app (no captcha service is reached here); the token names
 * the moment the slider was completed.
 */
package com.mm.android.mobilecommon.slider_verify

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.resources4.StringIds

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
        val activity = requireActivity()
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        val padding = (24 * resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        val hint = TextView(activity)
        hint.setText(StringIds.captcha_verify_tip)
        hint.gravity = Gravity.CENTER
        layout.addView(hint)
        val slider = SeekBar(activity)
        slider.max = 100
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.progress >= seekBar.max) {
                    onSliderCompleted()
                } else {
                    seekBar.progress = 0
                }
            }
        })
        layout.addView(slider)
        return AlertDialog.Builder(activity)
            .setTitle(StringIds.captcha_verify_title)
            .setView(layout)
            .setNegativeButton(StringIds.common_cancel, null)
            .create()
    }

    private fun onSliderCompleted() {
        val activity = activity ?: return
        dismissAllowingStateLoss()
        ViewModelProvider(activity).get(SliderVerifyViewModel::class.java)
            .getValidCode("slider_" + System.currentTimeMillis())
    }
}
