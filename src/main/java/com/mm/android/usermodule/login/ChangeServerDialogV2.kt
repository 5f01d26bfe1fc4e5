/*
 * A dialog that only inflates the dialog_change_server_v2 layout; it binds no views and adds
 * nothing beyond the DialogFragment defaults.
 */
package com.mm.android.usermodule.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.res2.LayoutResourceIds

class ChangeServerDialogV2 : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResourceIds.dialog_change_server_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
