/*
 * Groups a channel ID with its sync play mode and message query parameter.
 */
package app.playback

import com.mm.android.mobilecommon.entity.message.MessageQueryParam
import com.ralrevel.common.SyncPlayMode

data class PlayChannelInfo(
    val channelId: String,
    val syncPlayMode: SyncPlayMode,
    val param: MessageQueryParam
)
