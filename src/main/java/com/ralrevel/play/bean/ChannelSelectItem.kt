/*
 * One row of the channel picker: the channel (device, channel number, names, local or cloud), the
 * groups it appears in, the key it plays under, whether it is picked, and for a dual-lens camera
 * the channel of its other lens. filePath is the channel's last snapshot, shown as its thumbnail.
 */
package com.ralrevel.play.bean

class ChannelSelectItem(
    val groupId: MutableList<String>,
    val deviceId: String,
    val deviceName: String,
    val channelId: Int,
    val channelName: String,
    val isLocalDev: Boolean,
    val playKey: String?,
    var isChecked: Boolean,
    var itemType: ChannelSelectItemType,
    val anotherChannelId: Int? = null
) : java.io.Serializable {
    var filePath: String? = null
}

/** The name a row shows: the channel's name, or the device's when the channel has none. */
fun ChannelSelectItem.displayName(): String = channelName.ifEmpty { deviceName }
