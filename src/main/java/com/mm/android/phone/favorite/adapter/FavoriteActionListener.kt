/*
 * Callbacks a favorites list raises when a group is edited, gets channels added, is tapped with
 * its view, a channel is checked, or add is pressed.
 */
package com.mm.android.phone.favorite.adapter

import android.view.View
import com.mm.android.mobilecommon.mm.db.Group

interface FavoriteActionListener {
    fun onGroupEdit(group: Group)
    fun onAddChannel(group: Group)
    fun onGroupClick(group:Group,targetView: View)
    fun onChannelChecked(channel: Group.FavoriteChannel,parentGroup:Group)
    fun onAddClick()

}
