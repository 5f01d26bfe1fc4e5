/*
 * Passes the event's vk to LCOpenSDK_Download as the key for the event's task index.
 */
package com.mm.android.playphone.playback.download

import com.mm.android.mobilecommon.dmss.event.VKEvent
import com.open.opensdk.LCOpenSDK_Download

internal fun setDownloadKey(event: VKEvent) {
    LCOpenSDK_Download.setKey(event.taskIndex, event.vk)
}
