/*
 * Counts all items and selected items, then maps the two counts to none, all or half selected.
 */
package com.mm.android.phone.favorite.view

import com.mm.android.mobilecommon.entity.ListElement

class SelectionCounter {
    private var totalCount = 0
    private var selectedCount = 0

    fun incrementTotal() {
        totalCount++
    }

    fun incrementSelected() {
        selectedCount++
    }

    fun getSelectState(): ListElement.SELECT_STATE {
        return when {
            // This check comes first, so when both counts are zero the state is NO_SELECTED, not
            // ALL_SELECTED.
            selectedCount == 0 -> ListElement.SELECT_STATE.NO_SELECTED
            selectedCount == totalCount -> ListElement.SELECT_STATE.ALL_SELECTED
            else -> ListElement.SELECT_STATE.HALF_SELECTED
        }
    }
}
