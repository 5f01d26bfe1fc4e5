/*
 * The single channel DmssAddBridge.getChannelList hands out: a device being added has one default
 * channel.
 */
package addchannel

import channel.ChannelItem

class DefaultChannelItem : ChannelItem
