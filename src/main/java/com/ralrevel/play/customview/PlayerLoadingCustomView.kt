/*
 * Shows a loading overlay over a player cell: a cover image, a Lottie spinner and an optional
 * percentage text, inflated lazily from a ViewStub. Player callbacks inherited from
 * SimpleCustomBaseView drive it. Request-play, request-seek, attach and add call showSnapshot,
 * which sets the cover and background and then calls show(). Play began, pause, failure and stop
 * call hide(). onCellWindowBound loads a snapshot or channel image into the cover with Glide and
 * caches a local path in coverPath for loadCoverImage. While loading, a runnable that reposts
 * itself on tvLoading raises a simulated percentage by random steps up to 99; hide() and
 * resetLoadingState cancel it.
 */
package com.ralrevel.play.customview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.uiless.PlayerUILessManager
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.android.dhsdk.play.windowcomponent.window.DHPlayerRecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fendarel.RouterProviders
import com.ralrevel.play.R
import com.ralrevel.play.util.SMBPlayUtil
import java.io.File
import logging.AppLogger

/**
 * 播放窗口加载视图：显示快照封面与加载进度
 */
open class PlayerLoadingCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    val playerAbility: PlayerAbility,
    val showLoadingTip: Boolean = false,
    val showLoadingCount: Boolean = false,
    val autoShowWhenPlayback: Boolean = true,
    val showAlphaCover: Boolean = false
) : SimpleCustomBaseView(context) {

    /**
     * Filled by loadCoverImage only while empty, and by onCellWindowBound only when the snapshot
     * file exists locally; once non-empty it is reused as is and never recomputed.
     */
    var coverPath: String? = ""

    private val defaultBackgroundDrawable by lazy {
        SMBPlayUtil.getDefaultIcon()
    }

    /**
     * Background shown behind the cover for a fresh play request; the seek path clears the
     * background instead.
     */
    private val backgroundColor = Color.parseColor("#595959")

    /**
     * Set by the inflate listener registered in init. parentView reuses it, and onScaleChange
     * treats non-null as "layout already inflated".
     */
    private var inflatedView: View? = null

    /**
     * -1 is MATCH_PARENT for both sides, so the inflated layout takes the stub's place and fills
     * this view.
     */
    private val viewStub by lazy {
        ViewStub(context, R.layout.layout_custom_view_player_loading).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The first access inflates the stub, so reading any child view below inflates the layout. The
     * layout root must be a ConstraintLayout or this cast throws.
     */
    private val parentView by lazy {
        (inflatedView ?: viewStub.inflate()) as ConstraintLayout
    }

    private val ivSnapshot by lazy {
        parentView.findViewById<ImageView>(R.id.iv_snapshot)
    }

    private val viewAlphaCover by lazy {
        parentView.findViewById<View>(R.id.view_snapshot_cover)
    }

    private val tvLoading by lazy {
        parentView.findViewById<TextView>(R.id.tv_loading)
    }

    /**
     * Lottie 加载动画
     */
    private val lttViewLoading by lazy {
        parentView.findViewById<LottieAnimationView>(R.id.lottie_loading)
    }

    /**
     * Created once inside loadingProgressRunnable and reused by resetting its int values on each
     * step.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Holds 0 to 99. show() reads a value above 0 as "counter already running" so it does not post
     * a second chain of the runnable.
     */
    private var loadingProgress = 0

    /**
     * The stub must be a child of this view before anything inflates it, because ViewStub.inflate
     * needs a parent to replace itself in.
     */
    init {
        addView(viewStub)
        viewStub.setOnInflateListener { _, inflated ->
            inflatedView = inflated
        }
    }

    /**
     * Text size is 14sp times scale, and the spinner is a square of dp_30 times scale; for
     * example, scale 0.5 gives 7sp text. The layout params are changed in place.
     */
    private fun applyScale(scale: Float) {
        tvLoading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f * scale)
        lttViewLoading.layoutParams?.apply {
            width = (context.resources.getDimensionPixelSize(R.dimen.dp_30) * scale).toInt()
            height = (context.resources.getDimensionPixelSize(R.dimen.dp_30) * scale).toInt()
        }
    }

    private fun isActivityGone(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Loading applies when the window can play, or when auto-show is enabled, the window is not
     * auto-play and its camera is in playback.
     */
    private fun shouldShowLoading(info: PlayerWindowInfo): Boolean {
        return info.canPlay() || (autoShowWhenPlayback && !info.isAutoPlay && info.camera.isPlayback)
    }

    /**
     * Restores the tip visibility for the next show(). With the counter enabled, it also removes
     * any pending step and sets the text back to 0%, so the counter restarts from zero.
     */
    private fun resetLoadingState() {
        tvLoading.visibility = if (showLoadingTip) VISIBLE else GONE
        if (showLoadingCount) {
            tvLoading.removeCallbacks(loadingProgressRunnable)
            progressAnimator?.cancel()
            loadingProgress = 0
            tvLoading.text = "0%"
        }
    }

    /**
     * With isSeek, the background is cleared and the cover and alpha layer appear only while the
     * window (or the child window when isChild) has not played yet, so seeking after playback
     * keeps the video visible. Otherwise the grey background and the cover always show. Both paths
     * end in show().
     */
    private fun showSnapshot(isSeek: Boolean) {
        if (isSeek) {
            background = null
            if (isChild) {
                ivSnapshot.visibility = if (!playerWindowInfo.isChildPlayed) VISIBLE else GONE
                viewAlphaCover.visibility = if (showAlphaCover && !playerWindowInfo.isChildPlayed) VISIBLE else GONE
            } else {
                ivSnapshot.visibility = if (!playerWindowInfo.isPlayed) VISIBLE else GONE
                viewAlphaCover.visibility = if (showAlphaCover && !playerWindowInfo.isPlayed) VISIBLE else GONE
            }
        } else {
            setBackgroundColor(backgroundColor)
            ivSnapshot.visibility = VISIBLE
            viewAlphaCover.visibility = if (showAlphaCover) VISIBLE else GONE
        }
        show()
    }

    /**
     * Runs after playback begins. It fills coverPath only when it is empty, then loads it only if
     * the context is an Activity that is not destroyed.
     */
    private fun loadCoverImage() {
        // 加载封面
        if (coverPath.isNullOrEmpty() && playerWindowInfo != null) {
            val playEntity = playerAbility.getDevicePlayEntity(playerWindowInfo.winIndex)
            if (playEntity != null) {
                var channel = playEntity.currentChannel
                // For a double camera, a child view uses anotherChannel when present; every other
                // case falls back to currentChannel.
                if (playEntity.deviceEntity.isDoubleCamera) {
                    channel = if (isChild && playEntity.anotherChannel != null) {
                        playEntity.anotherChannel
                    } else {
                        playEntity.currentChannel
                    }
                }
                coverPath = RouterProviders.appBridge.getChannelTitle(
                    playEntity.deviceEntity, channel
                )
            }
        }
        val activity = context
        if (activity is Activity && !activity.isDestroyed && !coverPath.isNullOrEmpty()) {
            Glide.with(context)
                .load(coverPath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(defaultBackgroundDrawable)
                .into(ivSnapshot)
        }
    }

    override fun getCustomViewType(): CustomViewType {
        return CustomViewType.IN_SURFACE_WINDOW
    }

    override fun getKey(): String {
        return "player_loading"
    }

    /**
     * Also resets the tip and counter, so every hide leaves the counter at 0% for the next show().
     */
    override fun hide() {
        super.hide()
        resetLoadingState()
    }

    /**
     * Sets the first visibility: the cover shows when loading applies, and the overlay hides
     * otherwise or when no window info is bound.
     */
    override fun onAdded() {
        super.onAdded()
        playerWindowInfo?.also {
            if (shouldShowLoading(it)) {
                showSnapshot(false)
            } else {
                hide()
            }
        }

        if (playerWindowInfo == null) {
            hide()
        }
    }

    /**
     * Only re-shows on attach and never hides here, so a hidden overlay stays hidden when loading
     * does not apply.
     */
    override fun onCellWindowAttachedToWindow(cellWindow: CellWindow?) {
        super.onCellWindowAttachedToWindow(cellWindow)
        playerWindowInfo?.also {
            if (shouldShowLoading(it)) {
                showSnapshot(false)
            }
        }
    }

    /**
     * Ignores info for any window other than this view's current one. The snapshot index is 1 for
     * a child and 0 otherwise, and the fallback is the path returned by getChannelTitle for the
     * chosen channel. Glide loads any non-empty path, but coverPath caches it only when it is an
     * existing local file; an empty path loads the default drawable.
     */
    override fun onCellWindowBound(cellWindow: CellWindow?, info: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, info)
        info?.also {
            if (it != playerWindowInfo) return@also
            var snapshotPath = playerAbility.getSnapshotPath(it.winIndex, if (isChild) 1 else 0)
            if (snapshotPath.isNullOrEmpty()) {
                val playEntity = playerAbility.getDevicePlayEntity(it.winIndex)
                if (playEntity != null) {
                    var channel = playEntity.currentChannel
                    if (playEntity.deviceEntity.isDoubleCamera) {
                        channel = if (isChild && playEntity.anotherChannel != null) playEntity.anotherChannel else playEntity.currentChannel
                    }
                    snapshotPath = RouterProviders.appBridge.getChannelTitle(playEntity.deviceEntity, channel)
                }
            }

            if (!snapshotPath.isNullOrEmpty()) {
                val snapshotFile = File(snapshotPath)
                if (snapshotFile.exists()) {
                    // 缓存 本地快照路径
                    coverPath = snapshotPath
                }

                Glide.with(context)
                    .load(snapshotPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(defaultBackgroundDrawable)
                    .into(ivSnapshot)
            } else {
                Glide.with(context)
                    .load(defaultBackgroundDrawable)
                    .skipMemoryCache(true)
                    .into(ivSnapshot)
            }
        }
    }

    /**
     * Calls super.show() directly, skipping this class's show(), so the cover layer appears
     * without turning the spinner on or starting the counter; the spinner and text are then hidden
     * explicitly.
     */
    override fun onCellWindowShowBG(cellWindow: CellWindow?) {
        super.onCellWindowShowBG(cellWindow)
        playerWindowInfo?.also {
            if (shouldShowLoading(it)) {
                super.show()
                parentView.visibility = VISIBLE
                tvLoading.visibility = GONE
                lttViewLoading.visibility = GONE
            }
        }
    }

    /**
     * 解绑后恢复默认封面
     */
    override fun onCellWindowUnbound(cellWindow: CellWindow?) {
        // Puts back the default image only when no window info is bound after unbinding.
        super.onCellWindowUnbound(cellWindow)
        if (playerWindowInfo == null && !isActivityGone(context as Activity)) {
            Glide.with(context)
                .load(defaultBackgroundDrawable)
                .into(ivSnapshot)
        }
    }

    /**
     * 开始播放
     */
    override fun onPlayBegan(winIndex: Int, subIndex: Int, playerWindowInfo: PlayerWindowInfo?) {
        // Acts only while the overlay is visible. The hide and the cover reload are posted to the
        // view's message queue rather than run inside the callback.
        super.onPlayBegan(winIndex, subIndex, playerWindowInfo)
        if (checkWinIndexHit(winIndex, subIndex) && isVisible) {
            post {
                AppLogger.Logger.log("SMBPlay", "winIndex=$winIndex subIndex=$subIndex DMSSLoadingCustomView hide onPlayBegan")
                hide()
                loadCoverImage()
            }
        }
    }

    /**
     * Only hides, never shows: the overlay closes once the changed info for this window no longer
     * qualifies for loading.
     */
    override fun onPlayInfoBeanChange(info: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(info)
        info?.also {
            if (!checkWinIndexHit(it.winIndex)) return@also
            if (!shouldShowLoading(it)) {
                AppLogger.Logger.log("SMBPlay", "winIndex=${it.winIndex} isChild=$isChild DMSSLoadingCustomView hide onPlayBegan")
                hide()
            }
        }
    }

    /**
     * Hides without checking visibility, unlike onPlayBegan.
     */
    override fun onPlayPause(winIndex: Int, subIndex: Int) {
        super.onPlayPause(winIndex, subIndex)
        if (checkWinIndexHit(winIndex, subIndex)) {
            AppLogger.Logger.log("SMBPlay", "winIndex=$winIndex subIndex=$subIndex DMSSLoadingCustomView hide onPlayPause")
            hide()
        }
    }

    /**
     * Only a failed play or a network abort hides the overlay; other statuses leave it as it is.
     */
    override fun onPlayStatusCallback(winIndex: Int, subIndex: Int, playStatusType: PlayStatusType?) {
        super.onPlayStatusCallback(winIndex, subIndex, playStatusType)
        if (checkWinIndexHit(winIndex, subIndex) && isVisible) {
            if (playStatusType == PlayStatusType.ePlayFailed || playStatusType == PlayStatusType.eNetworkAbort) {
                post {
                    AppLogger.Logger.log("SMBPlay", "winIndex=$winIndex subIndex=$subIndex DMSSLoadingCustomView hide playStatusType=$playStatusType")
                    hide()
                }
            }
        }
    }

    /**
     * Keeps the mode read by onScaleChange in sync; a null mode is ignored.
     */
    override fun onPlayWindowModeChange(playWindowMode: PlayWindowMode?, recyclerView: DHPlayerRecyclerView?) {
        super.onPlayWindowModeChange(playWindowMode, recyclerView)
        playWindowMode?.apply {
            this@PlayerLoadingCustomView.playWindowMode = this
        }
    }

    override fun onRequestPlay(winIndex: Int, subIndex: Int) {
        super.onRequestPlay(winIndex, subIndex)
        if (checkWinIndexHit(winIndex, subIndex)) {
            // A new play request always shows the full cover with the grey background.
            showSnapshot(false)
        }
    }

    override fun onRequestSeek(winIndex: Int) {
        super.onRequestSeek(winIndex)
        if (checkWinIndexHit(winIndex)) {
            // A seek shows the cover only if the window has not played yet; see showSnapshot.
            showSnapshot(true)
        }
    }

    override fun onRequestStop(winIndex: Int, subIndex: Int, showLastFrame: Boolean) {
        super.onRequestStop(winIndex, subIndex, showLastFrame)
        if (checkWinIndexHit(winIndex, subIndex)) {
            AppLogger.Logger.log("SMBPlay", "winIndex=$winIndex subIndex=$subIndex DMSSLoadingCustomView hide onRequestStop")
            // With showLastFrame the overlay keeps its visibility and only the tip and counter
            // reset; otherwise it hides, which resets them as well.
            if (showLastFrame) {
                resetLoadingState()
            } else {
                hide()
            }
        }
    }

    override fun onScaleChange(scale: Float, pageCellNumber: Int, isInit: Boolean, isShowAction: Boolean) {
        super.onScaleChange(scale, pageCellNumber, isInit, isShowAction)
        // Scales only in mode 4, and only when the layout exists or isShowAction is set. In the
        // isShowAction case, touching tvLoading in applyScale inflates the layout.
        if (playWindowMode.mode == 4 && (inflatedView != null || isShowAction)) {
            applyScale(scale)
        }
    }

    override fun onShowPlayView(winIndex: Int, subIndex: Int) {
        super.onShowPlayView(winIndex, subIndex)
        if (checkWinIndexHit(winIndex, subIndex)) {
            // A subIndex of 1 selects the child camera. A successful UI-less play result hides the
            // spinner and text but leaves the cover in place.
            val camera = if (subIndex == 1) playerWindowInfo?.camera?.childCamera else playerWindowInfo?.camera
            if (camera?.uiLessPlayResult?.isSuccess == true) {
                lttViewLoading.visibility = GONE
                tvLoading.visibility = GONE
            }
        }
    }


    /**
     * Makes the inflated layout visible, then decides on the spinner. When PlayerUILessManager
     * already holds a play result for this window and child, the spinner and text stay hidden.
     * Otherwise the spinner shows, and the counter starts only when both the tip and the count are
     * enabled and the counter is not already running.
     */
    override fun show() {
        super.show()
        parentView.visibility = VISIBLE
        val isPreloaded = PlayerUILessManager.getInstance().hasPlayResult(playerWindowInfo.winIndex, isChild)
        AppLogger.Logger.log("SMBPlay", "PlayerLoadingCustomView winIndex=${playerWindowInfo.winIndex} isChild=$isChild preload=$isPreloaded")
        if (!isPreloaded) {
            lttViewLoading.visibility = VISIBLE
            if (showLoadingTip) {
                tvLoading.visibility = VISIBLE
                if (showLoadingCount) {
                    if (loadingProgress > 0) return
                    resetLoadingState()
                    tvLoading.post(loadingProgressRunnable)
                }
            }
        } else {
            lttViewLoading.visibility = GONE
            tvLoading.visibility = GONE
        }
    }

    /**
     * Each run adds a random whole step from 0 to 9, animates the text from the old value to the
     * new one over random×100 ms, and reposts itself after step×100 ms. For example, 40 with
     * random 6.7 gives a step of 6, so the value goes to 46, animates for 670 ms and runs again
     * after 600 ms. A step of 0 reposts with no delay.
     */
    private val loadingProgressRunnable: Runnable by lazy {
        Runnable {
            // At the cap the text stays at 99% and the runnable stops reposting, so the counter
            // never shows 100.
            if (loadingProgress >= 99) {
                loadingProgress = 99
                tvLoading.text = "99%"
            } else {
                val random = Math.random() * 10
                val temp = loadingProgress
                val ms = random.toInt()
                loadingProgress += ms
                if (loadingProgress >= 99) {
                    progressAnimator?.cancel()
                    loadingProgress = 99
                    tvLoading.text = "99%"
                } else {
                    if (progressAnimator == null) {
                        progressAnimator = ValueAnimator().apply {
                            addUpdateListener {
                                tvLoading.text = "${it.animatedValue as Int}%"
                            }
                        }
                    }
                    progressAnimator?.setIntValues(temp, loadingProgress)
                    progressAnimator?.duration = (random * 100).toLong()
                    progressAnimator?.start()
                    tvLoading.postDelayed(loadingProgressRunnable, ms * 100L)
                }
            }
        }
    }

    companion object
}
