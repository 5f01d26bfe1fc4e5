/*
 * Opens the player for a device channel when the play icon is clicked.
 */
package com.ralrevel.home.ui.widget

import android.view.View
import com.fendarel.RouterProviders
import com.ralrevel.bean.IDeviceEntity

private class PlayIconClickListener(private val favorite: HomeDeviceStatusViewFavorite, private val item: IDeviceEntity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // User info is read on each click, so the company id belongs to whoever is logged in at
        // that moment.
        val userInfo = RouterProviders.loginProvider.getUserInfo()
        RouterProviders.playProvider.jumpToPlayer(favorite.context, item.sn, item.channelId, userInfo.getCompanyId() ?: "",
            false
        )
    }
}
