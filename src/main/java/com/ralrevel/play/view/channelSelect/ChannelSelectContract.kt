/*
 * What the channel-picker sections ask their owner before they check something new: whether one
 * more item, or every unchecked item of a group, still fits under the picker's selection limit.
 * PlayChannelSelectDelegate answers (and tells the user when the limit is reached).
 */
package com.ralrevel.play.view.channelSelect

import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.ChannelSelectItem

interface ChannelSelectContract {

    fun canSelectItem(item: ChannelSelectItem): Boolean

    fun canSelectGroup(item: ChannelSelectGroup): Boolean
}
