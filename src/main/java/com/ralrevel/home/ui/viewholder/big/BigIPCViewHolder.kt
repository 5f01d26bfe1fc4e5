/*
 * Renders a large camera card whose only content is a BigPlayCardView; bind hands the device to
 * the card, and the preload hooks start, stop and report its playback. The class is open. reset
 * rewinds only a COMPLETE preload status, while stopAndReset always sets INIT and halts playback
 * without animation.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadStatus
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.BigPlayCardView
import logging.AppLogger as AppLog
import app.ids.ViewIds as ResIds

open class BigIPCViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {
    private val playCard by lazy { getView<BigPlayCardView>(ResIds.bpcv) }

    override fun reset() {
        super.reset()
        if (preloadHolder.status == PreloadStatus.COMPLETE) {
            preloadHolder.status = PreloadStatus.INIT
        }
    }

    override val playResults: Map<PreloadChannelInfo, UILessPlayResult> get() = playCard.uILessPlayResult

    /**
     * Looks the card up again instead of going through playCard, though both resolve the same view
     * id.
     */
    override val previewView: View get() = getView<BigPlayCardView>(ResIds.bpcv).snap_shot_container

    override fun onPreloadStart() {
        playCard.play(deviceEntity, preloadHolder)
        AppLog.log(HomePreloadController.logTag, "${deviceEntity?.deviceName} play", null)
    }

    override fun stopPlay(withAnim: Boolean) {
        playCard.stopPlay(withAnim)
    }

    override fun isPreloadable() = true

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        holder.getView<BigPlayCardView>(ResIds.bpcv).bindDevice(item)
    }

    override fun stopAndReset() {
        super.stopAndReset()
        preloadHolder.status = PreloadStatus.INIT
        playCard.stopPlay(false)
    }
}
