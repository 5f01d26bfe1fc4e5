/*
 * The only state the ViewModel publishes: a group list plus a reset flag.
 */
package com.mm.android.phone.favorite.view

import com.mm.android.mobilecommon.mm.db.Group

sealed class FavoriteState {
    class Data(val groupList: List<Group>, val reset: Boolean) : FavoriteState()
}
