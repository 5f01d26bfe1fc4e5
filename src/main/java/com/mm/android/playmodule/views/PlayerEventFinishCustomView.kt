/*
 * Overlay shown inside one play window when a matching custom message arrives, offering replay of
 * that window and buttons to move to the previous or next video. Its layout lives in a ViewStub
 * that is inflated during construction, because the init block reads ivReplay, which forces
 * parentView and therefore inflate(). Replay calls the play proxy directly, while previous and
 * next are broadcast as CommonPlayEvents on the default EventBus. The view hides itself when a new
 * play is requested for its window, or when the play info reports an offline, sleeping or
 * privacy-mode device, or when the player ability disables it.
 */
package com.mm.android.playmodule.views

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import app.ids.ViewIds as IdRes
import app.ui.res.ResourceIds
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.DHPlayerRecyclerView
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent
import com.ralrevel.play.customview.PlayerAbility
import org.greenrobot.eventbus.EventBus

class PlayerEventFinishCustomView(
    context: Context,
    val proxy: PlayManagerProxy,
    val playerAbility: PlayerAbility
) : SimpleCustomBaseView(context) {

    companion object

    private var inflatedView: View? = null

    private val viewStub by lazy {
        ViewStub(context, ResourceIds.layout_custom_view_player_event_finish).apply {
            setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * Reuses the view recorded by the inflate listener if the stub was already inflated; otherwise
     * it inflates now. A ViewStub can be inflated only once, so this lazy must stay the single
     * place that calls inflate().
     */
    private val parentView: FrameLayout by lazy {
        inflatedView?.let { it as FrameLayout } ?: viewStub.inflate() as FrameLayout
    }

    private val ivReplay: ImageView by lazy {
        parentView.findViewById(IdRes.replay_iv)
    }

    private val ivPrevious: ImageView by lazy {
        parentView.findViewById(IdRes.playback_previous_iv)
    }

    private val ivNext: ImageView by lazy {
        parentView.findViewById(IdRes.playback_next_iv)
    }

    override fun getCustomViewType() = CustomViewType.IN_CELL_WINDOW

    override fun getKey() = "player_event_finish"

    init {
        addView(viewStub)
        // The listener has to be set before the ivReplay lookup below, since that lookup is what
        // triggers inflation.
        viewStub.setOnInflateListener(::onViewStubInflated)
        // 关键点2：重播
        ivReplay.setOnClickListener(::onReplayClicked)
        // 关键点3：上一路视频
        ivPrevious.setOnClickListener(::onPreviousClicked)
        // 关键点4：下一路视频
        ivNext.setOnClickListener(::onNextClicked)
    }

    private fun onViewStubInflated(stub: ViewStub, view: View) {
        inflatedView = view
    }

    /**
     * Replays in the window this overlay is bound to, using the index from its current
     * playerWindowInfo.
     */
    private fun onReplayClicked(view: View) {
        // 关键点2：重播
        proxy.playSingle(playerWindowInfo.winIndex)
    }

    private fun onPreviousClicked(view: View) {
        // 关键点3：上一路视频
        EventBus.getDefault().post(CommonPlayEvent(CommonPlayEvent.PLAY_COVER_PREVIOUS_FLOAT_WINDOW))
    }

    private fun onNextClicked(view: View) {
        // 关键点4：下一路视频
        EventBus.getDefault().post(CommonPlayEvent(CommonPlayEvent.PLAY_COVER_NEXT_FLOAT_WINDOW))
    }

    /**
     * @param previousEnable 上一路
     * @param nextEnable 下一路
     */
    fun setNavigationEnabled(previousEnable: Boolean, nextEnable: Boolean) {
        // Disabled buttons stay visible but ignore taps; previous and next are controlled
        // independently.
        ivPrevious.isEnabled = previousEnable
        ivNext.isEnabled = nextEnable
    }

    override fun onPlayStatusCallback(
        winIndex: Int,
        subIndex: Int,
        playStatusType: PlayStatusType?
    ) {
        super.onPlayStatusCallback(winIndex, subIndex, playStatusType)
    }

    override fun onPlayWindowModeChange(
        playWindowMode: PlayWindowMode?,
        recyclerView: DHPlayerRecyclerView?
    ) {
        super.onPlayWindowModeChange(playWindowMode, recyclerView)
    }

    override fun onRequestPlay(winIndex: Int, subIndex: Int) {
        super.onRequestPlay(winIndex, subIndex)
        // Hides only when both the window index and the sub-window index match this overlay.
        if (checkWinIndexHit(winIndex,subIndex)) {
            hide()
        }
    }

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        playerWindowInfo?.let {
            if (checkWinIndexHit(it.winIndex)) {
                // 关键点：播放信息变化时，判断是否需要隐藏该视图
                if (it.isOfflineDevice || it.isSleeping || it.isPrivacyMode || playerAbility.isEventFinishDisabled()) {
                    hide()
                }
            }
        }
    }


    override fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?) {
        super.onCustomMessage(winIndex, subIndex, customMessage)
        if (!checkWinIndexHit(winIndex)) return
        if (customMessage != null) {
            when (customMessage.type) {
                // Only type 1001001 with code 1014 shows the overlay; all other types and codes
                // are ignored, and nothing is shown while the player ability disables it.
                1001001 -> {
                    when (customMessage.code.toInt()) {
                        1014 -> {
                            if (playerAbility.isEventFinishDisabled()) return
                            show()
                            // Raises the overlay above its sibling views in the cell so it is not
                            // covered.
                            bringToFront()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    override fun show() {
        super.show()
        // Makes the inflated layout's root visible in addition to whatever the base show() does.
        parentView.visibility = VISIBLE
    }
}
