/*
 * Shows a device as a large card that can switch from still snapshots to live video. bindDevice
 * fills in the name, the status icons and one or two snapshot images. play then starts the stream
 * in the embedded PlayableCardView. When the stream starts, the snapshots and the status overlay
 * fade out, and stopPlay fades them back in. A PreloadStateHolder passed to play is told when
 * preloading must stop and when playback has started, so bindDevice is expected to run before
 * play.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.talberel.huadesign.widgets.PointImageView
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.ui.cardHeight
import com.ralrevel.home.ui.getLightIcon
import com.ralrevel.home.ui.usableWidth
import com.ralrevel.home.ui.getBatteryIcon
import com.ralrevel.home.ui.getSignalIcon
import com.ralrevel.home.ui.getShareIcon
import com.ralrevel.home.ui.getDepositIcon
import com.ralrevel.home.ui.getDeviceSnapshotPath
import com.ralrevel.home.ui.isShareable
import com.ralrevel.home.ui.isDepositVisible
import com.ralrevel.home.ui.adapter.loadImage
import com.ralrevel.home.ui.preload.PreloadStateHolder
import com.ralrevel.widget.RoundRectOutlineProvider
import com.galtedex.core.utils.PlayUrlBuilder
import ext.dimen
import ext.setIconWithState
import ext.setRedPointVisible
import logging.AppLogger
import resources.R

class BigPlayCardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * These lazy lookups first resolve on access, which always comes after init has inflated the
     * layout, so they never see a missing child.
     */
    val pcv by lazy { findViewById<PlayableCardView>(R.id.pcv) }

    val snap_shot_container by lazy { findViewById<View>(R.id.rrll_snap_shot_container) }

    val hdsv by lazy { findViewById<HomeDeviceStatusView>(R.id.hdsv) }

    private val loading by lazy { findViewById<LottieAnimationView>(R.id.lav_preload) }
    
    init {
        // Passing this as the root attaches the inflated children to the card, and every
        // findViewById below depends on that.
        LayoutInflater.from(context).inflate(R.layout.view_big_play_card, this)
        findViewById<HomeDeviceStatusView>(R.id.hdsv).apply {
            // 使用 RoundRectOutlineProvider 为状态视图设置圆角
            outlineProvider = RoundRectOutlineProvider(R.dimen.corner_normal_container.dimen())
            // Without clipToOutline the rounded outline would only shape the shadow and would not
            // clip the status view's content.
            clipToOutline = true
        }
    }


    /**
     * Picks one of two paths. A channel entity or a single camera gets one full-width image. A
     * double camera gets one image per channel, up to two.
     */
    private fun showSnapShots(item: IDeviceEntity) {
        val aciv1 = findViewById<AppCompatImageView>(R.id.aciv_device_snapshot_1)
        val aciv2 = findViewById<AppCompatImageView>(R.id.aciv_device_snapshot_2)
        val v_snapshot_divider = findViewById<View>(R.id.v_snapshot_divider)

        // The early return keeps the double-camera logic below from overriding this single-image
        // layout.
        if (item.isChannelEntity() || !item.isDoubleCamera()) {
            v_snapshot_divider.isVisible = false
            aciv1.isVisible = true
            loadImage(
                url = getDeviceSnapshotPath(item, item.sn, item.channelId) ?: "",
                width = usableWidth,
                height = cardHeight,
                imageView = aciv1
            )
            aciv2.isVisible = false
            return
        }
        /*
        * BigCard上的快照有以下4种情况：
        * 1. 双目单通道: 展示第一个通道的快照
        * 2. 双目双通道: 展示第一个通道的快照 + 第二个通道的快照
        * 3. 单目主设备: 展示主设备的快照
        * 4. 单目子通道: 展示子通道的快照
        */
        aciv1.visibility = View.VISIBLE.takeIf { (item as? DeviceEntity)?.channels.orEmpty().size >= 1 } ?: View.GONE
        aciv2.visibility = View.VISIBLE.takeIf { (item as? DeviceEntity)?.channels.orEmpty().size >= 2 } ?: View.GONE
        // 判断快照容器是否需要分割线
        val hasSeparator = aciv2.visibility == View.VISIBLE
        v_snapshot_divider.visibility = View.VISIBLE.takeIf { hasSeparator } ?: View.GONE
        // URLs are built from the first channel's id, falling back to "0" when the list is empty.
        // Entries are read below only for images made visible.
        val snapShotUrls = PlayUrlBuilder.buildPlayUrls(
            item,
            item.sn,
            (item as? DeviceEntity)?.channels.orEmpty().firstOrNull()?.channelId ?: "0"
        )

        if (aciv1.visibility == View.VISIBLE) {
            AppLogger.info("SMB_HOME_PRELOAD", "BigPlayCardView showSnapShot snapShot1=${snapShotUrls[0]}")
            loadImage(
                url = snapShotUrls[0],
                width = usableWidth.div(2).takeIf { hasSeparator } ?: usableWidth,
                height = cardHeight,
                imageView = aciv1
            )
        }

        if (aciv2.visibility == View.VISIBLE) {
            AppLogger.info("SMB_HOME_PRELOAD", "BigPlayCardView showSnapShot snapShot2=${snapShotUrls[1]}")
            loadImage(
                url = snapShotUrls[1],
                width = usableWidth.div(2),
                height = cardHeight,
                imageView = aciv2,
                isDoubleRightIPC = true
            )
        }
    }

    /**
     * The name is bold and disabled while offline. The light, battery and signal icons take the
     * offline state, the deposit icon takes non-ownership instead, and the snapshots are refreshed
     * last.
     */
    fun bindDevice(item: IDeviceEntity) {
        findViewById<TextView>(R.id.actv_device_name).apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = item.deviceName
            isEnabled = !item.isOffline()
        }
        hdsv.updateStatus(item)
        findViewById<AppCompatImageView>(R.id.aciv_light).setIconWithState(getLightIcon(item), item.isOffline())
        findViewById<AppCompatImageView>(R.id.aciv_battery).setIconWithState(getBatteryIcon(item), item.isOffline())
        findViewById<AppCompatImageView>(R.id.aciv_signal).setIconWithState(getSignalIcon(item), item.isOffline())
        findViewById<AppCompatImageView>(R.id.aciv_share).isVisible = isShareable(item)
        findViewById<AppCompatImageView>(R.id.aciv_export).isVisible = !item.fromCloud()
        // The share icon resource is set even when the view was just hidden.
        findViewById<AppCompatImageView>(R.id.aciv_share).setImageResource(getShareIcon(item))
        findViewById<PointImageView>(R.id.aciv_more).showRedPoint(item.showMoreIconRedPoint())
        findViewById<AppCompatImageView>(R.id.aciv_deposit).isVisible = isDepositVisible(item)
        // The deposit icon is assigned only when it is shown, so a hidden deposit view keeps its
        // last icon.
        if (isDepositVisible(item)) {
            val depositIcon = getDepositIcon(item)
            findViewById<AppCompatImageView>(R.id.aciv_deposit).setIconWithState(depositIcon,  !item.isOwnerDevice())
        }
        // 更新快照
        showSnapShots(item)
    }

    /**
     * Does nothing for a null device. Otherwise the loading animation runs until the stream
     * reports that it started.
     */
    fun play(
        device: IDeviceEntity?,
        preloadElementHandler: PreloadStateHolder
    ) {
        if (device != null) {
            loading.isVisible = true
            loading.playAnimation()

            // successCallback cancels pending fades and resets the snapshot alpha to 1, so the 500 ms
            // linear fade-out always starts from fully opaque, and then reports the channel to the
            // play provider. failedCallback stops the preload, and completeCallback marks it complete.
            pcv.startPlay(
                device,
                callback = { _, _ ->

                },
                successCallback = {
                    hdsv.apply {
                        animate().cancel()
                        animate().alpha(0f).setInterpolator(LinearInterpolator()).setDuration(500L).start()
                    }
                    loading.isVisible = false
                    loading.cancelAnimation()

                    snap_shot_container.alpha = 1f
                    snap_shot_container.animate().cancel()
                    snap_shot_container.animate().alpha(0f).setInterpolator(LinearInterpolator()).setDuration(500L).start()

                    RouterProviders.playProvider.playChannel(device.sn, device.channelId, device.fromCloud())
                },
                failedCallback = {
                    preloadElementHandler.stopPreload()
                },
                completeCallback = {
                    preloadElementHandler.markComplete()
                }
            )
        }
    }

    /**
     * Undoes what play's onStartPlay did. With withAnim the overlays fade back over 500 ms,
     * otherwise they snap to opaque, and then the stream is stopped.
     */
    fun stopPlay(withAnim: Boolean) {
        loading.isVisible = false
        loading.cancelAnimation()

        // Cancelling first keeps an unfinished fade-out from onStartPlay from running against the
        // restore below.
        snap_shot_container.animate().cancel()
        hdsv.animate().cancel()
        if (withAnim) {
            snap_shot_container.animate().alpha(1f).setInterpolator(LinearInterpolator()).setDuration(500L).start()
            hdsv.animate().alpha(1f).setInterpolator(LinearInterpolator()).setDuration(500L).start()
        } else {
            snap_shot_container.alpha = 1f
            hdsv.alpha = 1f
        }

        pcv.stopPlay(withAnim)
    }

    /**
     * Delegates to the PlayableCardView and returns its map of per-channel play results.
     */
    val uILessPlayResult: Map<PreloadChannelInfo, UILessPlayResult>
        get() = pcv.uILessPlayResult
}
