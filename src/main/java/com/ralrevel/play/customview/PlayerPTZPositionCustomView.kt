/*
 * Draws pan-tilt feedback over a video cell: edge shadows with arrows, plus horizontal and
 * vertical position bars, all inflated lazily from a ViewStub on first use. Data arrives through
 * onIVSInfo as a byte buffer holding JSON. Payloads containing 0x21 are parsed as PTZPositionInfo
 * and drive the position bars, while PtzLimitStatus payloads drive the arrows; both are posted to
 * a main-looper Handler. Every element shown is hidden again by a delayed Handler message whose
 * what code names it, so a fresh update cancels and reschedules that message. showPtzDirection
 * hides arrows early or reschedules their hiding, using the last arrow remembered on each axis.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources4.LayoutIds
import app.ids.ViewIds
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.google.gson.Gson
import com.ralrevel.bean.play.PtzMoveInfo
import com.ralrevel.play.bean.PTZPositionInfo
import com.ralrevel.play.view.PTZPositionView
import com.galtedex.core.utils.dp
import logging.AppLogger

class PlayerPTZPositionCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    var playAbility: PlayerAbility
) : SimpleCustomBaseView(context) {
    private var inflatedView: View? = null
    /**
     * Set when a 0x21 payload arrives and cleared in onCellWindowUnbound; while it is set,
     * PtzLimitStatus payloads are ignored.
     */
    private var ptzInfoReceived = false// 是否收到过含0x21的云台位置数据

    /**
     * Last scale applied to the position bars. It starts at 0, so the first updateIconScale call
     * always resizes; later calls resize only when the cell count crosses 4.
     */
    private var cellScale = 0f

    /**
     * Created once and added as a child in init. A ViewStub can be inflated only once, and
     * parentView's lazy delegate makes sure that happens a single time.
     */
    private val viewStub: ViewStub by lazy {
        ViewStub(context, LayoutIds.layout_custom_view_player_ptz_position).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * First access inflates the stub, so touching any child view below, or calling show, builds
     * the layout. The inflated root must be a ConstraintLayout or the cast throws.
     */
    private val parentView: ConstraintLayout by lazy {
        (inflatedView ?: viewStub.inflate()) as ConstraintLayout
    }

    /**
     * Runs on the main looper, and each what code hides one element. Codes 0 to 3 hide a
     * direction's shadow and arrow, 100 hides the horizontal bar and 200 hides the vertical bar.
     */
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                DIRECTION_TOP -> setDirectionVisible(DIRECTION_TOP, false)
                DIRECTION_BOTTOM -> setDirectionVisible(DIRECTION_BOTTOM, false)
                DIRECTION_LEFT -> setDirectionVisible(DIRECTION_LEFT, false)
                DIRECTION_RIGHT -> setDirectionVisible(DIRECTION_RIGHT, false)
                DIRECTION_TO_VIEW -> ptzPositionBottom.visibility = View.GONE
                DIRECTION_VERTICAL_VIEW -> ptzPositionLeft.visibility = View.GONE
            }
        }
    }

    // 左阴影
    private val ivSideLeft: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_side_left)
    }

    // 右阴影
    private val ivSideRight: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_side_right)
    }

    // 上阴影
    private val ivSideTop: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_side_top)
    }

    // 下阴影
    private val ivSideBottom: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_side_bottom)
    }

    // 上箭头
    private val ivArrowTop: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_arrow_top)
    }

    // 右箭头
    private val ivArrowRight: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_arrow_right)
    }

    // 左箭头
    private val ivArrowLeft: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_arrow_left)
    }

    // 下箭头
    private val ivArrowBottom: ImageView by lazy {
        parentView.findViewById(ViewIds.iv_arrow_bottom)
    }

    // IVSInfo垂直位置
    private val ptzPositionLeft: PTZPositionView by lazy {
        parentView.findViewById(ViewIds.ptz_position_left)
    }

    // IVSInfo水平位置
    private val ptzPositionBottom: PTZPositionView by lazy {
        parentView.findViewById(ViewIds.ptz_position_bottom)
    }

    /**
     * Maps a direction code to the views toggled together. The diagonal codes reuse the side
     * shadows of the straight ones, so showing one diagonal reveals two shadows and no arrow.
     */
    private val directionViewMap: Map<Int, Array<View>> by lazy {
        mapOf(
            DIRECTION_TOP to arrayOf(ivSideTop, ivArrowTop),
            DIRECTION_BOTTOM to arrayOf(ivSideBottom, ivArrowBottom),
            DIRECTION_LEFT to arrayOf(ivSideLeft, ivArrowLeft),
            DIRECTION_RIGHT to arrayOf(ivSideRight, ivArrowRight),
            DIRECTION_LEFT_TOP to arrayOf(ivSideTop, ivSideLeft),
            DIRECTION_RIGHT_TOP to arrayOf(ivSideTop, ivSideRight),
            DIRECTION_LEFT_BOTTOM to arrayOf(ivSideBottom, ivSideLeft),
            DIRECTION_RIGHT_BOTTOM to arrayOf(ivSideBottom, ivSideRight),
        )
    }

    /**
     * The listener records the inflated root; parentView reads it only if it is already set.
     */
    init {
        addView(viewStub)
        viewStub.setOnInflateListener { stub, inflated ->
            inflatedView = inflated
        }
    }

    /**
     * Example: with 6 cells on the page, cellScale becomes 0.5, so the vertical bar gets half of
     * 5.dp in width and half of 73.dp in height, truncated to whole pixels. With 4
     * or fewer cells it returns to full size. Layout params are changed in place.
     */
    private fun updateIconScale() {
        val pageCellNumber = playWindowMode.pageCellNumber
        if (pageCellNumber <= 4 && cellScale != 1f) {
            cellScale = 1f
            ptzPositionLeft.layoutParams.apply {
                width = (5.dp * cellScale).toInt()
                height = (73.dp * cellScale).toInt()
            }
            ptzPositionBottom.layoutParams.apply {
                height = (5.dp * cellScale).toInt()
                width = (73.dp * cellScale).toInt()
            }
        } else if (pageCellNumber > 4 && cellScale != 0.5f) {
            cellScale = 0.5f
            ptzPositionLeft.layoutParams.apply {
                width = (5.dp * cellScale).toInt()
                height = (73.dp * cellScale).toInt()
            }
            ptzPositionBottom.layoutParams.apply {
                height = (5.dp * cellScale).toInt()
                width = (73.dp * cellScale).toInt()
            }
        }
    }

    /**
     * Hides all arrows first, so this path never leaves arrows showing next to a bar. A missing
     * steeringPos yields position 0. steeringType 1 updates the bottom (horizontal) bar, 2 updates
     * the left (vertical) bar, and any other value shows nothing. Removing the pending hide before
     * queuing a new one keeps the bar visible for 2 seconds after the latest update.
     */
    private fun setIVSInfo(ptzPositionContainer: PTZPositionInfo.PTZPositionContainer) {
        show()
        hideAllDirections()
        var steeringType = ptzPositionContainer.steeringType
        var horizontalPosition = ptzPositionContainer.steeringPos?.horizontalPosition ?: 0f
        var verticalPosition = ptzPositionContainer.steeringPos?.verticalPosition ?: 0f
        updateIconScale()
        when (steeringType) {
            1 -> {
                messageHandler.removeMessages(DIRECTION_TO_VIEW)
                ptzPositionBottom.visibility = View.VISIBLE
                ptzPositionBottom.setPTZPosition(horizontalPosition)
                messageHandler.sendEmptyMessageDelayed(DIRECTION_TO_VIEW, 2000)
            }

            2 -> {
                messageHandler.removeMessages(DIRECTION_VERTICAL_VIEW)
                ptzPositionLeft.visibility = View.VISIBLE
                ptzPositionLeft.setPTZPosition(verticalPosition)
                messageHandler.sendEmptyMessageDelayed(DIRECTION_VERTICAL_VIEW, 2000)
            }
        }
    }

    /**
     * Last arrow shown on each axis, or -1 when none. setIVSInfo(List) sets these, and
     * showPtzDirection clears one when it hides that arrow.
     */
    private var horizontalIndicator = -1
    private var verticalIndicator = -1

    /**
     * Codes 0, 4 and 5 hide the bottom arrow; 1, 6 and 7 hide the top; 2, 4 and 6 hide the right;
     * 3, 5 and 7 hide the left. For example, code 4 hides bottom and right and forgets them if
     * they were the remembered arrows. Code 9 queues another hide after 1 second for each
     * remembered arrow, without removing hides already queued. Other codes do nothing.
     */
    fun showPtzDirection(direction: Int) {
        AppLogger.d(msg = "PlayerPTZPositionCustomView=showPtzDirection=$direction")
        if (direction == 0 || direction == 4 || direction == 5) {
            if (verticalIndicator == DIRECTION_BOTTOM) verticalIndicator = -1
            setDirectionVisible(DIRECTION_BOTTOM, false)
        }
        if (direction == 1 || direction == 6 || direction == 7) {
            if (verticalIndicator == DIRECTION_TOP) verticalIndicator = -1
            setDirectionVisible(DIRECTION_TOP, false)
        }
        if (direction == 2 || direction == 4 || direction == 6) {
            if (horizontalIndicator == DIRECTION_RIGHT) horizontalIndicator = -1
            setDirectionVisible(DIRECTION_RIGHT, false)
        }
        if (direction == 3 || direction == 5 || direction == 7) {
            if (horizontalIndicator == DIRECTION_LEFT) horizontalIndicator = -1
            setDirectionVisible(DIRECTION_LEFT, false)
        }
        if (direction == 9) {
            if (horizontalIndicator != -1) messageHandler.sendEmptyMessageDelayed(horizontalIndicator, 1000)
            if (verticalIndicator != -1) messageHandler.sendEmptyMessageDelayed(verticalIndicator, 1000)
        }
    }

    /**
     * Needs exactly two entries; otherwise only show runs. The first entry selects the horizontal
     * arrow (1 left, -1 right) and the second the vertical arrow (1 bottom, -1 top); other values
     * leave that axis alone. For example, [1, -1] shows the left and top arrows, each hidden 1
     * second later unless a newer update reschedules it.
     */
    fun setIVSInfo(info: List<Int>) {
        show()
        AppLogger.d(msg = "PlayerPTZPositionCustomView=setIVSInfo=$info")
        if (info.size == 2) {
            if (info[0] == 1) {
                horizontalIndicator = DIRECTION_LEFT
                messageHandler.removeMessages(DIRECTION_LEFT)
                setDirectionVisible(DIRECTION_LEFT, true)
                messageHandler.sendEmptyMessageDelayed(DIRECTION_LEFT, 1000)
            } else if (info[0] == -1) {
                horizontalIndicator = DIRECTION_RIGHT
                messageHandler.removeMessages(DIRECTION_RIGHT)
                setDirectionVisible(DIRECTION_RIGHT, true)
                messageHandler.sendEmptyMessageDelayed(DIRECTION_RIGHT, 1000)
            }
            if (info[1] == 1) {
                verticalIndicator = DIRECTION_BOTTOM
                messageHandler.removeMessages(DIRECTION_BOTTOM)
                setDirectionVisible(DIRECTION_BOTTOM, true)
                messageHandler.sendEmptyMessageDelayed(DIRECTION_BOTTOM, 1000)
            } else if (info[1] == -1) {
                verticalIndicator = DIRECTION_TOP
                messageHandler.removeMessages(DIRECTION_TOP)
                setDirectionVisible(DIRECTION_TOP, true)
                messageHandler.sendEmptyMessageDelayed(DIRECTION_TOP, 1000)
            }
        }
    }

    /**
     * Covers only the four straight directions. The diagonal entries reuse the same shadows, so
     * these calls reach every view in the map.
     */
    private fun hideAllDirections() {
        setDirectionVisible(DIRECTION_TOP, false)
        setDirectionVisible(DIRECTION_BOTTOM, false)
        setDirectionVisible(DIRECTION_LEFT, false)
        setDirectionVisible(DIRECTION_RIGHT, false)
    }

    /**
     * A code with no entry in the map matches nothing and changes nothing.
     */
    private fun setDirectionVisible(direction: Int, isVisible: Boolean) {
        directionViewMap[direction]?.forEach {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_SURFACE_WINDOW

    override fun getKey(): String = "player_ptz_position"

    /**
     * Dropping all queued messages and posted runnables stops pending hides and updates from
     * running after the cell window is unbound. Resetting the flag lets PtzLimitStatus data be
     * handled again after the next binding.
     */
    override fun onCellWindowUnbound(cellWindow: CellWindow) {
        super.onCellWindowUnbound(cellWindow)
        ptzInfoReceived = false
        messageHandler.removeCallbacksAndMessages(null)
    }

    override fun onIVSInfo(
        winIndex: Int,
        subIndex: Int,
        context: String?,
        pBuf: ByteArray?,
        lType: Long,
        lLen: Long,
        lReallen: Long
    ) {
        super.onIVSInfo(winIndex, subIndex, context, pBuf, lType, lLen, lReallen)
        // Ignores events for other windows and for channels without pan-tilt support; subIndex 1
        // reads the entity's other channel.
        if (!checkWinIndexHit(winIndex, subIndex)) return
        val item = playAbility.getDevicePlayEntity(winIndex) ?: return
        val channel = if (subIndex == 1) {
            item.getAnotherChannel()
        } else {
            item.getCurrentChannel()
        }
        if (channel == null || !channel.supportPTAndPTZ()) return
        // Parsing runs on the calling thread, while view updates are posted to the main-looper
        // Handler. Any exception from decoding or Gson is caught and printed, so a bad payload is
        // dropped.
        if (pBuf != null && pBuf.isNotEmpty()) {
            try {
                val data = String(pBuf, Charsets.UTF_8)
                if (!TextUtils.isEmpty(data)) {
                    // The 0x21 check comes first, so a payload containing both markers is parsed
                    // as PTZPositionInfo.
                    if (data.contains("0x21")) {
                        ptzInfoReceived = true
                        val ptzPositionInfo = Gson().fromJson(data, PTZPositionInfo::class.java)
                        val ptz = ptzPositionInfo?.ptz
                        if (ptz != null) messageHandler.post {
                            setIVSInfo(
                                ptz
                            )
                        }
                    } else if (data.contains("PtzLimitStatus")) {
                        // 已收到0x21云台位置数据时不再处理该数据
                        if (ptzInfoReceived) return
                        // Arrows update only when ptzLimitStatus has exactly two entries, the same
                        // size that setIVSInfo(List) checks for.
                        val ptzMoveInfo = Gson().fromJson(data, PtzMoveInfo::class.java)
                        val ptzLimitStatus = ptzMoveInfo.ptz?.ptzLimitStatus
                        if (ptzLimitStatus?.size == 2)
                            messageHandler.post {
                                setIVSInfo(ptzLimitStatus)
                            }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reaching parentView here also inflates the layout on the first call.
     */
    override fun show() {
        super.show()
        parentView.visibility = View.VISIBLE
    }

    /**
     * Direction codes 0 to 3 double as Handler what codes. The bar codes 100 and 200 lie outside 0
     * to 7, so they never clash with them.
     */
    companion object {
        private const val DIRECTION_TOP = 0
        private const val DIRECTION_BOTTOM = 1
        private const val DIRECTION_LEFT = 2
        private const val DIRECTION_RIGHT = 3
        private const val DIRECTION_LEFT_TOP = 4
        private const val DIRECTION_RIGHT_TOP = 5
        private const val DIRECTION_LEFT_BOTTOM = 6
        private const val DIRECTION_RIGHT_BOTTOM = 7

        // IVSInfo 水平位置指示
        private const val DIRECTION_TO_VIEW = 100

        // IVSInfo 垂直位置指示
        private const val DIRECTION_VERTICAL_VIEW = 200
    }
}
