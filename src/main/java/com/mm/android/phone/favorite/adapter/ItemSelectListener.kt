/*
 * Told when the user taps a channel of a favourite group's channel list (outside selection mode).
 */
package com.mm.android.phone.favorite.adapter

import com.mm.android.mobilecommon.mm.db.Group

interface ItemSelectListener {
    fun onChannelSelected(channelInfo: Group.FavoriteChannel)
}
