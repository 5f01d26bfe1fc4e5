/*
 * What a channel-linking run for an NVR needs: the NVR's serial and login, how many channels it
 * has in use and at most, the channels already linked (as the JSON list of LinkedChanelEntity),
 * whether it is a WiFi NVR and whether found cameras are bound without asking. Built with Builder.
 */
package com.ralrevel.bean

class SmbChannelLinkConfig private constructor(builder: Builder) {

    val sn: String = builder.sn
    val devUserName: String = builder.devUserName
    val devPwd: String = builder.devPwd
    var channelNum: Int = builder.channelNum
    val maxChannelCount: Int = builder.maxChannelCount
    var linkedChanelEntities: String? = builder.linkedChanelEntities
    val isWifiNvr: Boolean = builder.wifiNvr
    val autoBind: Boolean = builder.autoBind

    class Builder {
        internal var sn: String = ""
        internal var devUserName: String = ""
        internal var devPwd: String = ""
        internal var channelNum: Int = 0
        internal var maxChannelCount: Int = 0
        internal var linkedChanelEntities: String? = null
        internal var wifiNvr: Boolean = false
        internal var autoBind: Boolean = true

        fun sn(sn: String) = apply { this.sn = sn }

        fun devUserName(devUserName: String) = apply { this.devUserName = devUserName }

        fun devPwd(devPwd: String) = apply { this.devPwd = devPwd }

        fun channelNum(channelNum: Int) = apply { this.channelNum = channelNum }

        fun maxChannelCount(maxChannelCount: Int) = apply { this.maxChannelCount = maxChannelCount }

        fun linkedChanelEntities(linkedChanelEntities: String?) = apply { this.linkedChanelEntities = linkedChanelEntities }

        fun wifiNvr(wifiNvr: Boolean) = apply { this.wifiNvr = wifiNvr }

        fun autoBind(autoBind: Boolean) = apply { this.autoBind = autoBind }

        fun build(): SmbChannelLinkConfig = SmbChannelLinkConfig(this)
    }
}
