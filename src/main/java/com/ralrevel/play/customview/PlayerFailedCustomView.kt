/*
 * Covers a window whose stream failed with a "load failed" tip; a tap hides it and plays the page
 * again. A status interceptor can claim a failure first (an offline device shows its own overlay),
 * and a message interceptor decides which custom messages raise the tip. A new play request or a
 * started stream hides it.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import app.resources4.StringIds
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode

/**
 * Shows a white "load failed" tip on black, and only onPlayStatusCallback ever shows it. The three
 * failure statuses show it, unless the status interceptor returns true, in which case they hide it
 * instead. Played or ready statuses hide it, as do a new play request and the start of play.
 * Custom messages are only passed to the message interceptor. A tap hides the tip and then asks
 * the proxy to play the current page.
 */
class PlayerFailedCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    private val playManagerProxy: PlayManagerProxy?
) : SimpleCustomBaseView(context) {

    /**
     * While this is null, every failure status that reaches the card shows it. Passing null to
     * either setter clears it again.
     */
    private var customInterceptor: PlayStatusInterceptor? = null
    private var customMessageInterceptor: CustomMessageInterceptor? = null

    init {
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setText(StringIds.Video_Load_Failed)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setBackgroundColor(Color.BLACK)
        visibility = GONE
        // Hiding happens first, so the tip goes away even when playManagerProxy is null and
        // nothing is replayed.
        setOnClickListener {
            hide()
            playManagerProxy?.playCurpage()
        }
    }

    fun setCustomInterceptor(interceptor: PlayStatusInterceptor?) {
        customInterceptor = interceptor
    }

    fun setCustomMessageInterceptor(interceptor: CustomMessageInterceptor?) {
        customMessageInterceptor = interceptor
    }

    override fun getKey(): String = "player_failed"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_SURFACE_WINDOW

    override fun onPlayStatusCallback(winIndex: Int, subIndex: Int, playStatusType: PlayStatusType?) {
        super.onPlayStatusCallback(winIndex, subIndex, playStatusType)
        // This check passes both the window and the sub window index, unlike the one in
        // onCustomMessage.
        if (!checkWinIndexHit(winIndex, subIndex)) return
        when (playStatusType) {
            PlayStatusType.ePlayFailed, PlayStatusType.eStatusTimeOut, PlayStatusType.eNetworkAbort -> {
                // For example, an interceptor that returns true for an offline device keeps this
                // tip hidden, leaving that window to its own overlay. A false or null result shows
                // the tip.
                if (customInterceptor?.onPlayStatusCallback(winIndex, subIndex, playStatusType) == true) {
                    hide()
                } else {
                    show()
                }
            }
            PlayStatusType.eStreamPlayed, PlayStatusType.eStatusPlayReady -> hide()
            else -> {}
        }
    }

    /**
     * The interceptor's Boolean result is not read here, and this method never changes the card's
     * visibility. Only the window index is passed to checkWinIndexHit.
     */
    override fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?) {
        super.onCustomMessage(winIndex, subIndex, customMessage)
        if (checkWinIndexHit(winIndex)) {
            customMessageInterceptor?.onCustomMessage(winIndex, subIndex, customMessage)
        }
    }

    /**
     * A new play request clears a tip left from an earlier failure, before any status arrives.
     */
    override fun onRequestPlay(winIndex: Int, subIndex: Int) {
        super.onRequestPlay(winIndex, subIndex)
        if (checkWinIndexHit(winIndex, subIndex)) hide()
    }

    override fun onPlayBegan(winIndex: Int, subIndex: Int, playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayBegan(winIndex, subIndex, playerWindowInfo)
        if (checkWinIndexHit(winIndex, subIndex)) hide()
    }
}
