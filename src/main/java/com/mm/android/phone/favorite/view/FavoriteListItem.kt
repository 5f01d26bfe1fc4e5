/*
 * Marker objects that tell an add entry from a group entry.
 */
package com.mm.android.phone.favorite.view

sealed class FavoriteListItem {
    object AddItem : FavoriteListItem()

    object GroupItem : FavoriteListItem()
}
