/*
 * Tracker callback that acts on the cached play entity's window, using window 0 when no entity is
 * cached. Continuing stops all streams and sends a custom message to that window. Stopping replays
 * the window. The timeout check combines the current stream mode with the SDK's link type for the
 * device.
 */
package com.ralrevel.play.view

import android.text.TextUtils
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.common.StreamMode
import com.open.opensdk.LCOpenSDK_LoginManager
import logging.AppLogger as AppLog
import kotlin.text.toIntOrNull

internal class PlayTimeTrackerListener(private val view: SimpleStatusPlayerView) : PlayTimeTracker.TrackerCallback {
    override fun onContinue() {
        view.playerManager.stopAll()
        val customMessage = CustomMessage(1010, "1010005")
        view.playerManager.dispatchCustomMessage(view.cachedPlayEntity?.winIndex ?: 0, customMessage)
    }

    override fun onStop() {
        view.playerManager.playSingle(view.cachedPlayEntity?.winIndex ?: 0)
    }

    override fun isTimeout(winIndex: Int): Boolean {
        val deviceId = view.cachedPlayEntity?.deviceId ?: ""
        // With no device id there is no timeout, and false is returned before the SDK is queried.
        if (TextUtils.isEmpty(deviceId)) return false
        val linkType = LCOpenSDK_LoginManager.getInstance()
            .getLinkType(
                view.cachedPlayEntity?.deviceId,
                view.cachedPlayEntity?.deviceEntity?.devPort ?: 0
            )
        AppLog.info("PlayTimeTracker", "timeout linkType: $linkType")
        val streamMode = view.playerManager.getCurrentStreamMode(winIndex)
        // A P2P stream counts as timed out only for link types 2 or 3. Any other stream mode times
        // out when it is MTS, MTS_TCP or MTS_LHTS.
        val isTimeout = if (streamMode == StreamMode.P2P) linkType == 2 || linkType == 3 else streamMode == StreamMode.MTS
                || streamMode == StreamMode.MTS_TCP || streamMode == StreamMode.MTS_LHTS
        return isTimeout
    }
}
