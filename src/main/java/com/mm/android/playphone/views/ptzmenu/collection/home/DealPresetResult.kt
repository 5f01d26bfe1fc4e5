/*
 * Handles the result of deleting a collection point: it hides the progress indicator, then on code
 * 200 toasts success and removes the row at position from the adapter, and otherwise toasts a
 * not-exist or a generic failure message.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.ralrevel.add_device.StringResourceIds as StringRes2

internal fun dealPresetResult(
    fragment: CollectionFragment,
    result: ResultBean?,
    position: Int
) {
    fragment.hideProgressFragmentFor()
    if (result != null) {
        when (result.code) {
            200 -> {
                fragment.showToastInfo(StringRes2.play_module_delete_success)
                fragment.getAdapter()!!.removeData(position)
                fragment.getAdapter()!!.notifyDataSetChanged()
            }

            // 14009: the collection point no longer exists
            14009 -> fragment.showToastInfo(StringRes2.collection_not_exist_tip)
            else -> fragment.showToastInfo(StringRes2.play_module_delete_failed)
        }
    } else {
        // A null result counts as a failed delete.
        fragment.showToastInfo(StringRes2.play_module_delete_failed)
    }
}
