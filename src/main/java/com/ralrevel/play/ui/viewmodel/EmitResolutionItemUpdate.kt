/*
 * Sends the updated resolution menu item to bottomMenuEvents, paired with the bottom bar index
 * looked up for the RESOLUTION key.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.MultiWindowBottomMenuItem

internal suspend fun MultiWindowPreviewViewModel.emitResolutionItemUpdate(
    updateItem: MultiWindowBottomMenuItem,
) {
    bottomMenuEvents.emit(
        Pair(
            getBottomBarItemIndex(key = MultiWindowBottomBarItemKey.RESOLUTION),
            updateItem
        )
    )
}
