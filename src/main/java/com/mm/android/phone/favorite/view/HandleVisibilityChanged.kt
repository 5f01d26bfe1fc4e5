/*
 * Preloads the event's channels only while the favorites list shows at least partly on screen.
 */
package com.mm.android.phone.favorite.view

import android.graphics.Rect
import com.fendarel.RouterEvent

internal fun HomeFavoriteFragment.handleVisibilityChanged(event: RouterEvent) {
    if (event is RouterEvent.VisibilityChangedEvent) {
        val rect = Rect()
        if (!rvFavorites.getGlobalVisibleRect(rect)) return
        preloadController?.preload(event.visible)
    }
}
