/*
 * Questions asked about a cloud channel record.
 */
package com.mm.android.mobilecommon.entity

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity

/**
 * Null gives false; otherwise either the PTZ or the PT ability counts.
 */
fun ChannelEntity?.supportPTZ(): Boolean {
    val channel = this ?: return false
    return channel.hasAbility("PTZ") || channel.hasAbility("PT")
}

/**
 * Null-safe hasAbility: false for a null channel.
 */
fun ChannelEntity?.hasAbilityEx(ability: String): Boolean {
    return this?.hasAbility(ability) == true
}
