/*
 * Drives one small camera card in the home device list. bind fills in the status view, the
 * snapshot image and the more-icon state. onPreloadStart shows a loading animation and starts
 * playback through the playable card, whose callbacks then hide the loading view, fade out the
 * snapshot and status, open the play page, stop the preload or mark it complete. stopPlay and
 * stopAndReset undo this by hiding the loading view and restoring both overlays to full opacity
 * before stopping the card's playback. Preload state is shared through preloadHolder: reset
 * rewinds only COMPLETE to INIT, while stopAndReset always forces INIT.
 */
package com.ralrevel.home.ui.viewholder.small

import ext.setRedPointVisible
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.talberel.huadesign.widgets.PointImageView
import com.fendarel.RouterProviders
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.R
import com.ralrevel.home.ui.cardWidth
import com.ralrevel.home.ui.getDeviceSnapshotPath
import com.ralrevel.home.ui.imageHeight
import com.ralrevel.home.ui.adapter.loadImage
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadStatus
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.HomeDeviceStatusView
import com.ralrevel.home.ui.widget.PlayableCardView
import utils.DimenUtils
import logging.AppLogger as AppLog

class SmallIPCViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    /**
     * The apply block runs once, on first access, so showPlayIcon is called only when this lazy
     * value is first created.
     */
    private val playableCard by lazy {
        getView<PlayableCardView>(R.id.pcv).apply { showPlayIcon() }
    }
    private val topContainer by lazy { getView<View>(R.id.rrcl_top_container) }
    private val snapshotView by lazy { getView<View>(R.id.aciv_device_snapshot) }
    private val deviceStatusView by lazy { getView<HomeDeviceStatusView>(R.id.hdsv) }
    private val preloadLoading by lazy { getView<LottieAnimationView>(R.id.lav_preload) }
    private val moreIcon by lazy { getView<PointImageView>(R.id.aciv_more) }


    init {
        // This first access of playableCard forces the lazy lookup at construction, so the play
        // icon is set before any bind.
        playableCard.play_tv.setImageResource(R.drawable.smb_icon_card_play_24_n)
    }

    override fun isPreloadable(): Boolean = true

    override fun reset() {
        super.reset()
        // Only a finished preload is rewound to INIT; any other status is left as the base reset
        // leaves it.
        if (preloadHolder.status == PreloadStatus.COMPLETE) {
            preloadHolder.status = PreloadStatus.INIT
        }
    }

    override val playResults: Map<PreloadChannelInfo, UILessPlayResult>
        get() = playableCard.uILessPlayResult

    override val previewView: View
        get() = topContainer

    override fun onPreloadStart() {
        // With no bound entity, nothing is shown or started.
        deviceEntity?.let { entity ->
            preloadLoading.visibility = View.VISIBLE
            preloadLoading.playAnimation()
            // The callbacks are positional: the first is ignored, the second reveals playback and
            // opens the play page, the third stops the preload, and the fourth marks it complete.
            playableCard.startPlay(
                device = entity,
                { _, _ -> },
                {
                    //加载动画隐藏
                    preloadLoading.visibility = View.GONE
                    preloadLoading.cancelAnimation()

                    // Cancelling first keeps a fade-in still running from stopPlay from fighting
                    // this 500 ms linear fade to alpha 0.
                    deviceStatusView.animate().cancel()
                    deviceStatusView.animate().alpha(0f).setInterpolator(LinearInterpolator())
                        .setDuration(500).start()
                    snapshotView.animate().cancel()
                    snapshotView.animate().alpha(0f).setInterpolator(LinearInterpolator())
                        .setDuration(500).start()
                    // The play page is opened for the same serial number and channel that the card
                    // just started playing.
                    RouterProviders.playProvider.openPlayPage(
                        sn = entity.sn,
                        channel = entity.channelId,
                        fromCloud = entity.fromCloud()
                    )
                },
                {
                    preloadHolder.stopPreload()
                },
                {
                    preloadHolder.markComplete()
                })
            AppLog.log(
                HomePreloadController.logTag,
                "${deviceEntity?.deviceName} play",
                null
            )
        }
    }

    override fun stopPlay(withAnim: Boolean) {
        preloadLoading.visibility = View.GONE
        preloadLoading.cancelAnimation()
        // Pending fades are cancelled first so that a fade-out started in onPreloadStart cannot
        // finish after the overlays are restored.
        snapshotView.animate().cancel()
        deviceStatusView.animate().cancel()
        // With withAnim, the overlays fade back in over 500 ms; without it, their alpha jumps
        // straight to 1.
        if (withAnim) {
            snapshotView.animate().alpha(1f).setInterpolator(LinearInterpolator())
                .setDuration(500).start()
            deviceStatusView.animate().alpha(1f).setInterpolator(LinearInterpolator())
                .setDuration(500).start()
        } else {
            snapshotView.alpha = 1f
            deviceStatusView.alpha = 1f
        }
        playableCard.stopPlay(withAnim)
    }

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        // Status is taken from the bound item on every bind, because holders are reused for other
        // items.
        holder.getView<HomeDeviceStatusView>(R.id.hdsv).updateStatus(item, true)
        // The snapshot path is derived from the item, its serial number and its channel, then
        // loaded at the card's width and image height.
        val snapshotPath = getDeviceSnapshotPath(item, item.sn, item.channelId)
        val ivDeviceSnapShot = holder.getView<AppCompatImageView>(R.id.aciv_device_snapshot)
        loadImage(
            url = snapshotPath ?: "",
            width = cardWidth,
            height = imageHeight,
            ivDeviceSnapShot
        )
        setRedPointVisible(moreIcon,  item.showMoreIconRedPoint())
        moreIcon.isVisible = item.showHomeMoreIcon()

    }

    override fun stopAndReset() {
        super.stopAndReset()
        // Unlike reset, this forces INIT whatever the current preload status is.
        preloadHolder.status = PreloadStatus.INIT
        preloadLoading.visibility = View.GONE
        preloadLoading.cancelAnimation()
        snapshotView.animate().cancel()
        snapshotView.alpha = 1f
        deviceStatusView.animate().cancel()
        deviceStatusView.alpha = 1f
        // Playback always stops here without animation, matching the overlays that were just set
        // to full opacity.
        playableCard.stopPlay(false)
    }
}
