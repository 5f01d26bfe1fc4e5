/*
 * Runnable that asks UIUtils to show the soft keyboard for the given edit text.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound

import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText

internal class ShowSoftInputRunnable(private val text: ClearPasswordEditText) : Runnable {
    override fun run() {
        UIUtils.showSoftInput(text)
    }
}
