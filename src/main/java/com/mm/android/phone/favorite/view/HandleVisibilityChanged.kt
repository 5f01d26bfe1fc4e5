/*
 * Preloads the event's channels only while the favorites list shows at least partly on screen,
 * and stops preloading when the event reports the page hidden.
 */
package com.mm.android.phone.favorite.view

import android.graphics.Rect
import com.fendarel.RouterEvent

internal fun HomeFavoriteFragment.handleVisibilityChanged(event: RouterEvent) {
    if (event is RouterEvent.VisibilityChangedEvent) {
        val rect = Rect()
        if (!event.visible) {
            preloadController?.stop()
            return
        }
        if (!rvFavorites.getGlobalVisibleRect(rect)) return
        preloadController?.preload(event.visible)
    }
}
