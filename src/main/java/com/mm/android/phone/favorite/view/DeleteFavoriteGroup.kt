/*
 * Deletes a favorite group by its id on the IO dispatcher, then asks the view model to refresh once
 * the deletion has returned.
 */
package com.mm.android.phone.favorite.view

import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFavoriteFragment.deleteFavoriteGroup(favoriteGroup: Group) {
    withContext(Dispatchers.IO) {
        GroupManager.instance().delGroupById(favoriteGroup.groupId)
    }
    viewModel.refresh()
}
