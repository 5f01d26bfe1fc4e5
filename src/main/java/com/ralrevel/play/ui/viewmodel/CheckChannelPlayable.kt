/*
 * Asks the player API whether the entity's current channel on its device is playable, and writes
 * the answer into the caller's BooleanRef.
 */
package com.ralrevel.play.ui.viewmodel

import com.fendarel.RouterManager
import com.ralrevel.play.bean.DevicePlayEntity
import kotlin.jvm.internal.Ref

private suspend fun checkChannelPlayable(result: Ref.BooleanRef, entity: DevicePlayEntity) {
    result.element = RouterManager.smbPlayerApi.isChannelPlayable(
        deviceEntity = entity.deviceEntity, channelEntity = entity.currentChannel
    )
}
