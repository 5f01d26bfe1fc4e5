/*
 * Resumes a suspended popup pick with the add type at the chosen position in list. Popup entries
 * must line up, index by index, with list.
 */
package com.ralrevel.add_device.ui.base

import kotlinx.coroutines.CancellableContinuation
import app.popup.PopupResultCallback
import kotlin.coroutines.resume

internal class ItemSelectListener(
    private val list: List<Int>,
    private val cont: CancellableContinuation<Int>
) : PopupResultCallback {
    override fun onResult(position: Int, text: String) {
        // A position right after the add types resumes with -1
        if (position == list.size) {
            cont.resume(-1)
        } else {
            cont.resume(list[position])
        }
    }
}
