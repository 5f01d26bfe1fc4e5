/*
 * The tip PlayTimeTracker shows when a stream has played too long: the user keeps watching or
 * stops. Keeping on replays the window (the callback's onStop replays it); stopping stops all play
 * and shows the failure card (the callback's onContinue does that).
 */
package com.ralrevel.play.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.resources4.StringIds

class PlayTooLongTipDialog : DialogFragment() {

    private var listener: PlayTimeTracker.TrackerCallback? = null

    fun setListener(listener: PlayTimeTracker.TrackerCallback?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(StringIds.playback_time_too_long)
            .setPositiveButton(StringIds.mobile_common_confirm) { _, _ -> listener?.onStop() }
            .setNegativeButton(StringIds.common_cancel) { _, _ -> listener?.onContinue() }
            .create()
    }
}
