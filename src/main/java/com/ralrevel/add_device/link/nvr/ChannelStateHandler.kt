/*
 * The steps the channel-adding screens drive on the running link flow.
 */
package com.ralrevel.add_device.link.nvr

import com.galtedex.core.base.BaseActivity
import com.ralrevel.bean.LinkedChanelEntity

interface ChannelStateHandler {
    fun search()
    fun retryAdd(context: BaseActivity<*>, selectedChannelEntities: List<LinkedChanelEntity>?)
    fun onChannelsLinked(list: List<LinkedChanelEntity>)
    fun notifyChannelsLinked(list: List<LinkedChanelEntity>)
    fun finishFlow()
    fun release()
}
