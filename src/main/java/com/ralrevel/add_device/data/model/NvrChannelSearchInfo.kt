/*
 * A camera found while searching for channels to add to an NVR: what the search reports about it
 * (serial, model, addresses, video inputs, whether it needs initialising or is joined over the
 * NVR's WiFi), the check results (status: 1 IP conflict, 2 not initialised, 3 IP outside the
 * NVR's subnet; already linked; IP fixed by the user), the video inputs the user picked, and the
 * progress of binding it (bindProgressStatus) to the channel slots channelID and channelID2.
 */
package com.ralrevel.add_device.data.model

import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitStatusBean

class NvrChannelSearchInfo : java.io.Serializable {
    var sn: String? = null
    var name: String? = null
    var key: String? = null
    var deviceType: String? = null
    var devSubType: String? = null
    var detailType: String? = null
    var ip: String? = null
    var oldIp: String? = null
    var szGateway: String? = null
    var szSubmask: String? = null
    var deviceMac: String? = null
    var port: Int = 0
    var httpPort: Int = 0
    var videoInputChannels: Int = 1
    var needInt: Boolean? = null
    var isWifiConnect: Boolean = false
    var status: Int = 0
    var isRepetition: Boolean = false
    var isFixed: Boolean = false
    /** 0 bound, 1 failed, 3 binding, 4 init timed out. */
    var bindProgressStatus: Int = 0
    var channelID: Int = -1
    var channelID2: Int = -1

    /** Indices of the video inputs picked for adding. */
    private val selectedChannels = sortedSetOf<Int>()

    val selectedCount: Int get() = selectedChannels.size

    /** The picked video inputs as the remote channel numbers the bind request sends. */
    val channelSelectList: List<String>? get() = selectedChannels.map { it.toString() }

    val isMulti: Boolean get() = videoInputChannels > 1

    val isBindSuccess: Boolean get() = bindProgressStatus == 0

    val isBindLoading: Boolean get() = bindProgressStatus == 3

    val isBindFinish: Boolean get() = bindProgressStatus != 3

    fun addSelectedChannel(index: Int) {
        selectedChannels.add(index)
    }

    fun removeSelectedChannel(index: Int) {
        selectedChannels.remove(index)
    }

    /** Clears the picked video inputs. */
    fun recoverSelectedChannel() {
        selectedChannels.clear()
    }

    fun hasSelectedByIndex(index: Int): Boolean = selectedChannels.contains(index)

    fun ipCrash(): Boolean = status == 1

    fun ipAbnormal(): Boolean = status == 3

    fun ipCrashOrAbnormal(): Boolean = ipCrash() || ipAbnormal()

    /** Takes the init state and address a later LAN search reports; true when either changed. */
    fun updateSearchInfoWithNetSdk(info: NvrChannelSearchInfo): Boolean {
        val changed = needInt != info.needInt || ip != info.ip
        needInt = info.needInt
        ip = info.ip
        return changed
    }

    /** Takes the init state the cloud's init task reports for this camera ("0": not initialised). */
    fun updateSearchInfoWithRemote(item: SmbChannelInitStatusBean.ListBean) {
        needInt = item.init == "0"
    }
}
