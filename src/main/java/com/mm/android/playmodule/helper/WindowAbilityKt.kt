@file:JvmName("WindowAbilityKt")

package com.mm.android.playmodule.helper

/**
 * Ability checks that are null-tolerant: a null receiver, a null ability or any missing link in
 * the chain gives false.
 */
fun WindowInfo?.hasDeviceAbility(ability: String?): Boolean {
    if (ability == null) return false
    return this?.device?.cloudDevice?.hasAbility(ability) ?: false
}

fun WindowInfo?.hasChannelAbility(ability: String?): Boolean {
    if (ability == null) return false
    return this?.channel?.channelEntity?.hasAbility(ability) ?: false
}
