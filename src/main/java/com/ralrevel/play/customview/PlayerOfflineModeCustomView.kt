/*
 * Shows an offline card over a player window whose device is reported offline, with the time it
 * went offline and a help link that opens a popup. The layout sits in a ViewStub and is inflated
 * only when parentView is first read; onInflated then sets the background, the click handler and
 * the mode-specific layout. Window callbacks (info change, page change, cell binding, mode change)
 * lead into refreshOfflineStatus, which picks the offline text and shows or hides the card.
 * onScaleChange and applyWindowModeLayout size the text and decide whether help is visible.
 * playWindowMode is shared state that mode changes and cell binding update and that every layout
 * decision reads.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.devicecontrol.RouterServices
import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.android.dhsdk.play.windowcomponent.window.DHPlayerRecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.util.SMBPlayUtil
import com.ralrevel.play.view.OfflineHelpPopupView
import com.ralrevel.play.view.PlayerAutoOrientationPopupView
import logging.AppLogger
import feature.FeatureSwitch
import res.R

class PlayerOfflineModeCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    val playerAbility: PlayerAbility,
    val playManagerProxy: PlayManagerProxy
) : SimpleCustomBaseView(context) {
    /**
     * Offline time used as the format argument by updateOfflineText and onSizeChanged. It is reset
     * to null on each refresh.
     */
    private var displayOffTime: String? = null
    /**
     * Added to this view in init, so the card layout is not inflated until first needed. The
     * full-size params make the inflated card cover the whole window.
     */
    private val viewStub: ViewStub by lazy {
        ViewStub(context, R.layout.layout_custom_view_player_offline).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    /**
     * Set when the stub inflates. While it is null, the mode and scale callbacks skip their layout
     * work.
     */
    private var offlineView: View? = null
    /**
     * The first read inflates the stub, which fires onInflated; later reads return offlineView.
     * Reading tvHelp or tvOffline therefore also forces inflation.
     */
    private val parentView: ConstraintLayout by lazy { (offlineView ?: viewStub.inflate()) as ConstraintLayout }

    private val tvHelp: TextView by lazy { parentView.findViewById(R.id.tv_help) }
    private val tvOffline: TextView by lazy { parentView.findViewById(R.id.tv_offline) }

    init {
        addView(viewStub)
        viewStub.setOnInflateListener { stub, inflated -> onInflated(stub, inflated) }
    }

    /**
     * Runs inside the first parentView read, before that read returns. offlineView is assigned
     * first because tvHelp below reads parentView again during its lazy initialization; with
     * offlineView set, that nested read returns the inflated view instead of inflating the stub a
     * second time.
     */
    private fun onInflated(stub: ViewStub, inflated: View) {
        offlineView = inflated

        setBackgroundResource(SMBPlayUtil.getCardBackgroundRes())

        tvHelp.setOnClickListener { showAutoOrientationPopup() }

        applyWindowModeLayout(playWindowMode)
    }

    private fun showAutoOrientationPopup() {
        // The view's context must be a FragmentActivity or the cast below throws. Landscape
        // anchors the popup on the right and portrait at the bottom, and the same flag is passed
        // to both popup views.
        val isLandscape = context.resources.configuration.orientation == 2
        val activity = context as FragmentActivity
        val helpView = OfflineHelpPopupView(isLandscape)
        val popupView = PlayerAutoOrientationPopupView(activity, helpView, isLandscape)
        popupView.setLandscapeMode(isLandscape)
        val position = if (isLandscape) PopupPosition.Right else PopupPosition.Bottom
        XPopup.Builder(context).popupPosition(position).hasStatusBarShadow(false).hasStatusBar(!isLandscape).asCustom(popupView).show()
    }

    /**
     * Mode 2 with two columns and mode 3 with four columns get a compact 12sp text and a 4dp help
     * margin. Mode 4 is left to onScaleChange. Every other mode goes through applyScaleAndHelp at
     * scale 1 as a one-cell page, which gives 14sp text and lets that method settle help
     * visibility.
     */
    private fun applyWindowModeLayout(playWindowMode: PlayWindowMode) {
        when {
            playWindowMode.mode == 2 && playWindowMode.spanCount == 2 || playWindowMode.mode == 3 && playWindowMode.spanCount == 4 -> {
                tvHelp.visibility = if (RouterServices.getProjectConfig().isOfflineHelpEnabled()) VISIBLE else GONE
                tvOffline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tvHelp.layoutParams?.let {
                    (it as? LinearLayout.LayoutParams)?.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_4)
                }
            }

            playWindowMode.mode == 4 -> {
                // onScaleChange 已处理
            }

            else -> {
                tvHelp.visibility = if (RouterServices.getProjectConfig().isOfflineHelpEnabled()) VISIBLE else GONE
                applyScaleAndHelp(1f, 1)
            }
        }
    }

    private fun applyScaleAndHelp(scale: Float, pageCellNumber: Int) {
        // A zero scale or a page cell count of -1 leaves the views untouched.
        if (scale == 0f || pageCellNumber == -1) {
            return
        }

        val isMax = isPicInPicMode()
        // Text scales from a 14sp base; for example, scale 0.5 gives 7sp.
        tvOffline.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale * 14)
        // Maximized or single-cell windows hide the help in picture-in-picture; otherwise only a non-child four-cell page shows it
        val hideHelp = if (!playManagerProxy.isWindowMax() && pageCellNumber != 1) pageCellNumber != 4 || isChild else isMax
        // For example, an unmaximized nine-cell page hides help, a four-cell page shows it unless
        // isChild, and a maximized window shows it unless isPicInPicMode.
        tvHelp.visibility = if (hideHelp) GONE else VISIBLE
    }

    /**
     * True for a child view in PicInPic or a non-child view in ReversePicInPic. Missing window
     * info gives false.
     */
    private fun isPicInPicMode(): Boolean {
        return if (isChild && playerWindowInfo?.cellWindowMode == CellWindowMode.PicInPic) {
            true
        } else if (!isChild && playerWindowInfo?.cellWindowMode == CellWindowMode.ReversePicInPic) {
            true
        } else {
            false
        }
    }

    override fun getKey(): String {
        return "player_offline"
    }

    override fun getCustomViewType(): CustomViewType {
        return CustomViewType.IN_SURFACE_WINDOW
    }

    override fun onPageChange(newPage: Int, prePage: Int, type: Int) {
        super.onPageChange(newPage, prePage, type)
        // Only page change types 1 and 2 re-run the layout and the offline status.
        if (type == 1 || type == 2) {
            applyWindowModeLayout(playWindowMode)
            refreshOfflineStatus()
        }
    }

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        if (playerWindowInfo == null) return
        if (checkWinIndexHit(playerWindowInfo.winIndex)) {
            refreshOfflineStatus()
        }
    }

    override fun onPlayWindowModeChange(mode: PlayWindowMode?, recyclerView: DHPlayerRecyclerView?) {
        super.onPlayWindowModeChange(mode, recyclerView)
        // The new mode is stored even before inflation, so the first inflation lays out with it.
        // Layout and refresh run only once the card exists.
        if (mode == null) return
        playWindowMode = mode
        if (offlineView != null) {
            applyWindowModeLayout(mode)
            refreshOfflineStatus()
        }
    }

    override fun onScaleChange(scale: Float, pageCellNumber: Int, isInit: Boolean, isShowAction: Boolean) {
        super.onScaleChange(scale, pageCellNumber, isInit, isShowAction)
        // Runs in mode 4 only. With isShowAction it can run before inflation, and the tvOffline
        // access then inflates the layout.
        if (playWindowMode.mode == 4 && (offlineView != null || isShowAction)) {
            applyScaleAndHelp(scale, pageCellNumber)
            updateOfflineText()
        }
    }

    override fun onCellWindowBound(cellWindow: CellWindow?, info: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, info)
        if (info == null) {
            return
        }
        if (checkWinIndexHit(info.winIndex)) {
            // Resyncs playWindowMode from the proxy before refreshing, so the status text follows
            // the mode under which the cell was bound.
            val currentPlayWindowMode = playManagerProxy.currentPlayWindowMode
            playWindowMode = currentPlayWindowMode
            refreshOfflineStatus()
        }
    }

    override fun onCellWindowUnbound(cellWindow: CellWindow?) {
        super.onCellWindowUnbound(cellWindow)
        // Any unbind hides the card, without checking which window it was.
        hide()
    }

    override fun onRequestPlay(winIndex: Int, subIndex: Int) {
        super.onRequestPlay(winIndex, subIndex)
        // A play request for this window and sub-index hides the card until a later refresh finds
        // the device offline again.
        if (checkWinIndexHit(winIndex, subIndex)) {
            hide()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!isVisible) {
            return
        }

        playerWindowInfo?.let {
            // Only the TopBottom layout switches text by width. For example, a 700px view on a
            // 1000px-wide screen gives 0.7 and the long text, while 600px gives 0.6 and the short
            // text.
            if (it.cellWindowMode == CellWindowMode.TopBottom && displayOffTime != null && displayOffTime != context.getString(R.string.device_module_setting_device_offline)) {
                val factor: Float = w.toFloat() / context.resources.displayMetrics.widthPixels.toFloat()
                if (factor > 0.65) {
                    tvOffline.text = String.format(context.getString(R.string.Video_Device_Offline_Time_Long), displayOffTime)
                } else {
                    tvOffline.text = String.format(context.getString(R.string.Video_Device_Offline_Time_Short), displayOffTime)
                }
            }
        }
    }

    override fun show() {
        super.show()
        parentView.visibility = VISIBLE
    }

    private fun refreshOfflineStatus() {
        val playerWindowInfo = playerWindowInfo
        AppLogger.Logger.info("SMBPlay", "PlayerOfflineModeCustomView updateOnlineStatus isOfflineDevice= " + playerWindowInfo?.isOfflineDevice)

        // Cleared first so a time from an earlier device is not carried into this refresh.
        displayOffTime = null

        // Missing info or an online device hides the card and ends the refresh.
        if (playerWindowInfo == null || !playerWindowInfo.isOfflineDevice) {
            hide()
            return
        }

        val entity: DevicePlayEntity? = playerAbility.getDevicePlayEntity(playerWindowInfo.winIndex)
        var displayOff: String? = null

        val currentChannel: ChannelEntity? = entity?.currentChannel
        // The channel's displayOffTimeV2 takes precedence; a missing or empty one falls back to
        // the entity's displayOffTime.
        if (currentChannel != null) {
            displayOff = currentChannel.displayOffTimeV2
        }

        if (displayOff == null || displayOff.isEmpty()) {
            displayOff = entity?.displayOffTime
        }

        // A found time is formatted by updateOfflineText. Without one, the feature switch selects
        // a generic offline-setting string that is also kept in displayOffTime. Otherwise the
        // plain offline message is shown and displayOffTime stays null.
        if (displayOff != null && displayOff.isNotEmpty()) {
            displayOffTime = displayOff
            updateOfflineText()
        } else if (FeatureSwitch.isOfflineTimeEnabled()) {
            displayOffTime = context.getString(R.string.device_module_setting_device_offline)
            tvOffline.text = displayOffTime
        } else {
            tvOffline.text = context.getString(R.string.mobile_flutter_msg_offline)
        }

        // show() also reaches parentView, so the card is inflated before it is made visible.
        show()
        bringToFront()
    }

    private fun updateOfflineText() {
        // Without a time (null, or the generic offline sentence) the current text is kept as it
        // is.
        if (displayOffTime == null || displayOffTime == context.getString(R.string.device_module_setting_device_offline)) {
            return
        }

        // Checked in order. Mode 2 with more than one column and the switch on gives the short
        // format. With the switch off, that case falls to the plain offline message. Mode 3 with
        // more than two columns, unmaximized mode 4 with more than one window, and
        // picture-in-picture also get the plain message. Everything else gets the long format.
        if (FeatureSwitch.isOfflineTimeEnabled() && playWindowMode.mode == 2 && playWindowMode.spanCount > 1) {
            tvOffline.text = String.format(context.getString(R.string.Video_Device_Offline_Time_Short), displayOffTime)
        } else if (!(playWindowMode.mode != 2 || playWindowMode.spanCount <= 1) || !(playWindowMode.mode != 3 || playWindowMode.spanCount <= 2) || !(playWindowMode.mode != 4 || playWindowMode.winCount <= 1 || playManagerProxy.isWindowMax) || isPicInPicMode()) {
            tvOffline.text = context.getString(R.string.mobile_flutter_msg_offline)
        } else {
            tvOffline.text = String.format(context.getString(R.string.Video_Device_Offline_Time_Long), displayOffTime)
        }
    }

    companion object
}
