/*
 * Renders a large doorbell card that pairs a live play card with a collapsible list of
 * sub-devices. bind decides whether the nested list shows, and bindSubItems feeds it through a
 * lazily created adapter. The preload hooks (isPreloadable, onPreloadStart, getPlayResults,
 * getPreviewView) all route playback through the one BigPlayCardView. The preloadHolder status is
 * shared with the preload flow: reset only lowers COMPLETE back to INIT, while stopAndReset always
 * forces INIT and stops playback.
 */
package com.ralrevel.home.ui.viewholder.big

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.ui.subDevicesOf as getDisplaySubDevices
import com.ralrevel.home.ui.halfFrameAroundMargins
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as isSubItemsExpanded
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadStatus
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.ComplexHomeViewHolder
import com.ralrevel.home.ui.widget.BigPlayCardView
import logging.AppLogger as AppLog
import app.ids.ViewIds as ResIds

class BigDoorBellViewHolder(itemView: View) : ComplexHomeViewHolder(itemView) {
    private val subItemAdapter by lazy { BigDSSubItemAdapter() }
    /**
     * Resolved on first use, so the play card is looked up once and reused by every playback hook.
     */
    private val playCard by lazy { getView<BigPlayCardView>(ResIds.bpcv) }

    init {
        subDeviceList.adapter = subItemAdapter
        subDeviceList.layoutManager = LinearLayoutManager(itemView.context)
        // Gives each sub-item half the frame margin on the left, right and bottom with no top gap,
        // so stacked rows are separated only by the bottom margin.
        subDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(
                    halfFrameAroundMargins,
                    0,
                    halfFrameAroundMargins,
                    halfFrameAroundMargins
                )
            }
        })
    }

    override fun getSubDevices(item: IDeviceEntity): List<IDeviceEntity> {
        return getDisplaySubDevices(item)
    }

    override fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>) {
        subItemAdapter.submitList(subItems)
        // With the override below, the collapse control appears only for two or more sub-devices;
        // a single sub-device leaves it hidden.
        val show = this.isRetractable(subItems.size)
        retractContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun isRetractable(subItemSize: Int): Boolean {
        return subItemSize > 1
    }

    override fun reset() {
        super.reset()
        // Only a finished preload is rewound, so a status that is not COMPLETE is kept across a
        // reset.
        if (preloadHolder.status == PreloadStatus.COMPLETE) {
            preloadHolder.status = PreloadStatus.INIT
        }
    }

    override val playResults: Map<PreloadChannelInfo, UILessPlayResult> get() = playCard.uILessPlayResult

    override val previewView: View get() = playCard.snap_shot_container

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
        // The source tag scopes the expanded state; a null adapter gives a null tag, which is
        // passed as is to the expansion lookup.
        val contextSource = (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag
        val show = isSubItemsExpanded(item, contextSource)
        // A single sub-device is always shown even when collapsed: one sub-device with expansion
        // off stays VISIBLE, while two with expansion off become GONE.
        if (show || getSubDevices(item).size == 1) {
            subDeviceList.visibility = View.VISIBLE
        } else {
            subDeviceList.visibility = View.GONE
        }
        holder.getView<BigPlayCardView>(ResIds.bpcv).bindDevice(item)
    }

    override fun stopAndReset() {
        super.stopAndReset()
        // Unlike reset, the status is forced to INIT whatever it was, and playback stops without
        // animation.
        preloadHolder.status = PreloadStatus.INIT
        playCard.stopPlay(false)
    }
}
