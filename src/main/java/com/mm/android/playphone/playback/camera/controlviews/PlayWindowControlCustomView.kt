/*
 * Provides an in-window overlay with back, play/pause and forward buttons, built lazily from a
 * ViewStub the first time it is needed. The player window framework calls its lifecycle hooks.
 * Each hook that concerns this view's window, as judged by checkWinIndexHit, inflates the overlay
 * if needed and syncs enablement and the play button's selected state from the presenter. The view
 * is registered with AutoHideController on construction and removed on detach. One custom message
 * hides the overlay and sets pendingShow, so that the next play start shows it again and restarts
 * the auto-hide timer.
 */
package com.mm.android.playphone.playback.camera.controlviews

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.helper.MessageCodes
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2
import com.mm.android.playphone.views.AutoHideController
import com.galtedex.core.utils.lazyNone as unsafeLazy

@SuppressLint("ViewConstructor")
class PlayWindowControlCustomView(
    context: Context,
    private val presenter: PlaybackPresenter2<*, *>,
    private val controlManager: AutoHideController,
) : SimpleCustomBaseView(context), View.OnClickListener {
    private var previousButton: View? = null
    private var playButton: View? = null
    private var nextButton: View? = null

    /**
     * Set when the 1010/"1010003" message hides the overlay and cleared by show(). onPlayBegan
     * reads it to decide whether to show the overlay again.
     */
    private var pendingShow = false

    override fun getKey(): String = "custom_view_play_window_control"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_PLAY_WINDOW

    private var inflatedView: View? = null

    /**
     * The stub is added as a full-size child in init, so inflating it replaces it in place with
     * the control layout.
     */
    private val viewStub by unsafeLazy {
        ViewStub(context, ResourceIds.play_window_custom_view_play_control).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun ensureInflated() {
        // Reading the lazy property is enough to trigger inflation, and every later call does
        // nothing.
        inflateView
    }

    /**
     * Runs only once. It inflates the stub, wires the three buttons to onClick and the root to
     * onInflatedViewClick, and stores the view. If inflatedView is already set, that view is
     * returned and the stub is left alone, which matters because a ViewStub can be inflated only
     * once.
     */
    private val inflateView by unsafeLazy {
        (inflatedView ?: let {
            val view = viewStub.inflate()
            previousButton = view.findViewById(IdRes2.iv_previous_10s)
            playButton = view.findViewById(IdRes2.iv_play)
            nextButton = view.findViewById(IdRes2.iv_next_10s)
            previousButton?.setOnClickListener(this)
            playButton?.setOnClickListener(this)
            nextButton?.setOnClickListener(this)
            view.setOnClickListener { onInflatedViewClick() }
            inflatedView = view
            view
        })!!
    }

    init {
        addView(viewStub)
        registerView(this)
        // The overlay starts disabled. It becomes enabled only through window selection or a ready
        // or played status callback.
        isEnabled = false
        layoutTransition = LayoutTransition()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes2.iv_previous_10s -> {
                presenter.seekForward()
            }

            IdRes2.iv_play -> {
                // With a split number of 0 the tap is dropped: no event is reported and play is
                // not toggled.
                if (presenter.getSplitNumber() == 0) return
                DHPerformanceEngine.uploadEventReport(
                    context,
                    DHPerformanceEngine.EventID.playback_stop_start.toString()
                )
                presenter.togglePlay()
            }

            IdRes2.iv_next_10s -> {
                presenter.seekBackward()
            }
        }
    }

    override fun checkWinIndexHit(winIndex: Int, subIndex: Int): Boolean {
        val currentWindow = presenter.getCurrentWindow()
        if (winIndex != currentWindow) return false
        val windowInfo = presenter.getPlayerWindowInfo(winIndex)
        if (windowInfo == null) return false
        // A window matches only if it is the presenter's current window and has player info. The
        // expected sub-index is 1 for a child view and 0 otherwise, so window 2 with subIndex 0
        // hits only when isChild is false.
        val hit = if (isChild) {
            winIndex == windowInfo.winIndex && subIndex == 1
        } else {
            winIndex == windowInfo.winIndex && subIndex == 0
        }
        return hit
    }

    override fun onInflatedViewClick() {
        controlManager.toggle()
    }

    override fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?) {
        super.onCustomMessage(winIndex, subIndex, customMessage)
        if (checkWinIndexHit(winIndex, subIndex)) {
            // The code is parsed to an int, giving -1 for non-numeric text and null for a missing
            // message or code. Any value found in DISABLE_CODES disables the overlay and removes
            // it from layout.
            if (MessageCodes.DISABLE_CODES.contains(customMessage?.code?.parseCodeOrDefault())) {
                isEnabled = false
                visibility = GONE
            }
        }
        // This check does not depend on the window hit, so the message hides a visible overlay
        // whichever window it names.
        if (customMessage?.type == 1010
            && isVisible
            && customMessage.code == "1010003"
        ) {
            hide()
            pendingShow = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Deregistering on detach stops AutoHideController from keeping this view after it leaves
        // the window.
        unregisterView(this)
    }

    override fun registerView(view: View) {
        controlManager.addView(view)
    }

    override fun unregisterView(view: View) {
        controlManager.removeView(view)
    }

    private fun String.parseCodeOrDefault(default: Int = -1): Int {
        return try {
            toInt()
        } catch (e: NumberFormatException) {
            default
        }
    }

    override fun show() {
        super.show()
        // Showing goes through inflateView, so it inflates on first use, and it clears any pending
        // re-show.
        inflateView.visibility = VISIBLE
        pendingShow = false
    }

    override fun onPlayPause(winIndex: Int, subIndex: Int) {
        super.onPlayPause(winIndex, subIndex)
        LogUtil.d(
            "PlayWindowControlCustomView",
            "onPlayPause: [$winIndex, $subIndex], ${presenter.getCurrentWindow()}"
        )
        if (checkWinIndexHit(winIndex, subIndex)) {
            ensureInflated()
            // A paused window shows an unselected play button, and onPlayResume sets it selected.
            playButton?.isSelected = false
        }
    }

    private fun showAfterPlay() {
        show()
        controlManager.scheduleAutoHide()
    }

    override fun onPlayBegan(
        winIndex: Int,
        subIndex: Int,
        playerWindowInfo: PlayerWindowInfo?
    ) {
        super.onPlayBegan(winIndex, subIndex, playerWindowInfo)
        if (pendingShow) {
            // The show is posted so that it runs after the current callback returns. showAfterPlay
            // then starts the auto-hide timer.
            post {
                showAfterPlay()
            }
        }
    }

    override fun onRequestPlay(winIndex: Int, subIndex: Int) {
        super.onRequestPlay(winIndex, subIndex)
        // A play request disables and hides the overlay without any window hit check.
        isEnabled = false
        hide()
    }

    override fun onPlayResume(winIndex: Int, subIndex: Int) {
        super.onPlayResume(winIndex, subIndex)
        LogUtil.d(
            "PlayWindowControlCustomView",
            "onPlayResume: [$winIndex, $subIndex], ${presenter.getCurrentWindow()}"
        )
        if (checkWinIndexHit(winIndex, subIndex)) {
            ensureInflated()
            playButton?.isSelected = true
        }
    }

    override fun onWindowSelected(nWinIndex: Int) {
        super.onWindowSelected(nWinIndex)
        val s = presenter.getPlayStateOfCurrent()
        // If the overlay was never inflated, playButton is still null and only enablement changes.
        // The play state s is read here only for logging.
        isEnabled = presenter.isStreamPlayed(nWinIndex)
        playButton?.isSelected = presenter.isPlaying()
        LogUtil.d(
            "PlayWindowControlCustomView",
            "onWindowSelected -> status: $s, playing: ${presenter.isPlaying()}"
        )
    }

    override fun onPlayStatusCallback(
        winIndex: Int,
        subIndex: Int,
        playStatusType: PlayStatusType?
    ) {
        super.onPlayStatusCallback(winIndex, subIndex, playStatusType)
        LogUtil.d(
            "PlayWindowControlCustomView",
            "onPlayStatusCallback: [$winIndex, $subIndex], ${presenter.getCurrentWindow()} >> $playStatusType"
        )
        if (checkWinIndexHit(winIndex, subIndex)) {
            ensureInflated()
            // Only play-ready, pause-ready and stream-played enable the overlay. Any other status,
            // including null, disables it.
            isEnabled = playStatusType == PlayStatusType.eStatusPlayReady
                    || playStatusType == PlayStatusType.eStatusPauseReady
                    || playStatusType == PlayStatusType.eStreamPlayed
            playButton?.isSelected = presenter.isPlaying()
        }
    }
}
