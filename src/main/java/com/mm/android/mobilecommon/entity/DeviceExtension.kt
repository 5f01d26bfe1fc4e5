/*
 * Capability questions asked about a Device (and its channels) all over the play and settings
 * screens: dual-eye cameras (the MultiFlag ability), PTZ, VQS streams, zero channels, abilities
 * of the device or of one of its channels, and the model picture URLs in the cloud record.
 */
package com.mm.android.mobilecommon.entity

import android.text.TextUtils
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import org.json.JSONObject

/**
 * A dual-eye camera is a cloud device whose record or channels report the MultiFlag ability.
 */
fun Device?.isDualEye(): Boolean {
    return isDualEye(this?.cloudDevice)
}

fun Device?.isPtzDevice(): Boolean {
    val device = this ?: return false
    if (device.cloudDevice?.hasAbility("PTZ") == true) {
        return true
    }
    return device.channelEntities().any { it.supportPTZ() }
}

fun Device?.isDeviceWithVQS(): Boolean {
    return this?.cloudDevice?.hasAbility("VQS") == true
}

fun Channel?.hasVQSAbility(): Boolean {
    return this?.channelEntity?.hasAbility("VQS") == true
}

/**
 * VQS on the device or the channel, and a resolution list stored on the channel to choose from.
 */
fun Device?.isVQSWithResolution(channel: Channel?): Boolean {
    val hasVqs = isDeviceWithVQS() || channel.hasVQSAbility()
    return hasVqs && !TextUtils.isEmpty(channel?.channelEntity?.resolutions)
}

fun Channel?.isZeroChannel(): Boolean {
    return this?.channelEntity?.isCloudZeroChannel == true
}

/**
 * The ability on the device record, or on the channel whose number is channelId.
 */
fun Device?.hasAbilityEx(ability: String, channelId: String?): Boolean {
    val device = this ?: return false
    if (device.cloudDevice?.hasAbility(ability) == true) {
        return true
    }
    return device.channelEntities().any { it.num.toString() == channelId && it.hasAbility(ability) }
}

fun Device?.hasAbilityEx(ability: String, channelNum: Int): Boolean {
    return hasAbilityEx(ability, channelNum.toString())
}

/**
 * A dual-eye camera with at least one lens reporting the channel ability.
 */
fun Device?.isDualEyeAndSupportChannelAbility(ability: String): Boolean {
    return isDualEye() && atLeastOneChannelSupport(ability)
}

fun Device?.isChannelSupportAbility(ability: String, channelId: Int): Boolean {
    return this?.channelEntities()?.any { it.num == channelId && it.hasAbility(ability) } == true
}

/**
 * Every channel of the device reports the ability (for a dual-eye camera: both lenses).
 */
fun Device?.multipleChannelSupport(ability: String): Boolean {
    val channels = this?.channelEntities() ?: return false
    return channels.isNotEmpty() && channels.all { it.hasAbility(ability) }
}

fun Device?.atLeastOneChannelSupport(ability: String): Boolean {
    return this?.channelEntities()?.any { it.hasAbility(ability) } == true
}

fun Device?.getDeviceImageUrlByType(type: DeviceModelImageType): String {
    return getDeviceImageUrlByType(this?.cloudDevice?.deviceModelImageJson, type)
}

/**
 * Reads the URL stored under the type's name in a model image JSON object; "" when the JSON is
 * missing, malformed or has no such entry.
 */
fun getDeviceImageUrlByType(deviceModelImageJson: String?, type: DeviceModelImageType): String {
    if (TextUtils.isEmpty(deviceModelImageJson)) {
        return ""
    }
    return try {
        JSONObject(deviceModelImageJson!!).optString(type.name, "")
    } catch (e: Exception) {
        ""
    }
}

private fun Device.channelEntities(): List<ChannelEntity> {
    val fromChannels = channelList?.mapNotNull { it?.channelEntity } ?: emptyList()
    if (fromChannels.isNotEmpty()) {
        return fromChannels
    }
    return cloudDevice?.channelEntityList?.filterNotNull() ?: emptyList()
}
