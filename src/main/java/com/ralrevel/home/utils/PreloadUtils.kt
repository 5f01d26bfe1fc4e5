/*
 * Filters the RecyclerView's on-screen holders down to preview elements worth preloading, then
 * keeps the successful preload play results and stops the rest. getVisiblePreloadHolders walks the
 * visible children. It adds every element of a group holder as is, and checks each single element
 * for device eligibility (isPreloadable) and vertical position (isViewInPreloadArea).
 * collectPreloadResults takes that list and updates the shared preloading flag. Callers can also
 * read or override the flag through isPreloading and setPreloading.
 */
package com.ralrevel.home.utils

import com.mm.android.mobilecommon.utils.UIUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceStatus
import com.ralrevel.common.DeviceType
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadElement
import com.ralrevel.home.ui.preload.PreloadGroup
import com.galtedex.core.utils.AbilityUtils
import com.galtedex.core.utils.ActivityUtils

/**
 * 预加载工具类
 * 处理设备预加载相关逻辑
 */
object PreloadUtils {

    /**
     * 是否正在预加载
     */
    private var preloading = false

    /**
     * 判断设备是否满足预加载条件
     *
     * @param deviceEntity 设备实体
     * @return 是否满足预加载条件
     */
    private fun isPreloadable(deviceEntity: IDeviceEntity?): Boolean {
        // A missing entity is never preloadable.
        if (deviceEntity == null) {
            return false
        } else {
            // Only a channel of an NVR is judged by its own channel ability; every other entity,
            // including channels of other device types, uses the device ability.
            val ability = if (deviceEntity.deviceType == DeviceType.NVR && deviceEntity is ChannelEntity) {
                deviceEntity.channelAbility
            } else {
                deviceEntity.deviceAbility
            }

            // Cloud zero channels skip the ability and device-type checks, so only a NORMAL status
            // matters for them.
            if (deviceEntity is ChannelEntity && deviceEntity.isCloudZeroChannel) {
                return deviceEntity.deviceStatusEnum == DeviceStatus.NORMAL
            }

            // Disabled preview or play, or any of the four listed device types, rules the entity
            // out whatever its status.
            if (AbilityUtils.isPreviewDisabled(ability) || AbilityUtils.isPlayDisabled(ability) ||
                deviceEntity.deviceType == DeviceType.ARC_DEVICE ||
                deviceEntity.deviceType == DeviceType.DOORWAY ||
                deviceEntity.deviceType == DeviceType.ONE_DOOR ||
                deviceEntity.deviceType == DeviceType.INDOOR_DEVICE
            ) {
                return false
            }
            return deviceEntity.deviceStatusEnum == DeviceStatus.NORMAL
        }
    }


    /**
     * 判断视图是否在预加载区域
     *
     * @param locationOnView 视图在屏幕中的位置
     * @param view 视图
     * @param weight 权重
     * @return 是否在预加载区域
     */
    private fun isViewInPreloadArea(locationOnView: IntArray, view: View, weight: Float): Boolean {
        // Index 1 of getLocationOnScreen's output is the top Y; subtracting the status bar height
        // measures from just below it.
        val locationOnScreen = locationOnView.get(1) - UIUtils.getStatusBarHeight(ActivityUtils.getApplication())
        // Two probe points inside the view, offset by weight and by 1 - weight of its height; e.g.
        // top 300, height 200, weight 0.25 gives start 350 and end 450.
        val startPos = locationOnScreen + (view.height * weight).toInt()
        val endPos = locationOnScreen + (view.height * (1 - weight)).toInt()
        //二次预览区间的起始预加载位置
        val smallableAutoPreview = HomePreloadController.smallPreloadSize
        val smallableAutoPreviewLimit = HomePreloadController.smallPreloadSize + HomePreloadController.largePreloadSize

        // True if either probe falls in the range. With small 100 and large 800, start 350 lies in
        // 100..900, so the view qualifies.
        return (startPos in smallableAutoPreview..smallableAutoPreviewLimit
                || endPos in smallableAutoPreview..smallableAutoPreviewLimit)
    }

    fun getVisiblePreloadHolders(recyclerView: RecyclerView): List<PreloadElement> {
        val result = ArrayList<PreloadElement>()
        // Without a layout manager there is nothing to scan, so the result is empty.
        val lm = recyclerView.layoutManager ?: return result
        // 使用Adapter的visiblePosition计算
        val firstVisibleItem =
            if (lm is LinearLayoutManager) lm.findFirstVisibleItemPosition() else if (lm is GridLayoutManager) lm.findFirstVisibleItemPosition() else 0
        // GridLayoutManager is a LinearLayoutManager, so the first branch serves both; any other
        // manager gives 0..0 and only child 0 is examined.
        val lastVisibleItem =
            if (lm is LinearLayoutManager) lm.findLastVisibleItemPosition() else if (lm is GridLayoutManager) lm.findLastVisibleItemPosition() else 0

        // 处理PreloadGroup
        if (firstVisibleItem <= lastVisibleItem) {
            // The child index is the adapter position minus the first visible position; a missing
            // child is skipped.
            for (i in firstVisibleItem..lastVisibleItem) {
                val item = recyclerView.getChildAt(i - firstVisibleItem) ?: continue
                val holder = recyclerView.getChildViewHolder(item)
                // Group holders add all their elements with no eligibility or area check.
                if (holder is PreloadGroup) {
                    // 收集所有PreloadElement.
                    result += holder.elements
                } else if (holder is PreloadElement) {
                    // Elements without a preview view or a device entity are left out.
                    val previewView = holder.previewView ?: continue
                    val deviceEntity = holder.deviceEntity ?: continue

                    val locationOnView = IntArray(2)
                    previewView.getLocationOnScreen(locationOnView)
                    if (isPreloadable(deviceEntity)
                        && isViewInPreloadArea(locationOnView, previewView, holder.visibleRatio)) {
                        result.add(holder)
                    }
                }
            }
        }
        return result
    }

    /**
     * 在判断一次预加载状态 不符合的就需要手动关闭
     */
    fun collectPreloadResults(recyclerView: RecyclerView): Map<PreloadChannelInfo, UILessPlayResult> {
        // An element's results count only if it has at least one result and every one succeeded.
        // Elements with no results or any failure go to needStopList.
        val results = HashMap<PreloadChannelInfo, UILessPlayResult>()
        val needStopList = ArrayList<PreloadElement>()
        getVisiblePreloadHolders(recyclerView).forEach {
            val playResults = it.playResults
            if (playResults.isNotEmpty() && playResults.values.all { result -> result.isSuccess }) {
                // Results are keyed by channel info, so a key repeated in a later element
                // overwrites the earlier value.
                results.putAll(it.playResults)
            } else {
                needStopList.add(it)
            }
        }
        // 播放失败的预加载预览需要手动停止
        if (needStopList.isNotEmpty()) {
            // Failed or empty elements are stopped here so that they do not keep running outside
            // the returned map.
            needStopList.forEach { it.tryStop(false) }
        }
        // The flag is true only when at least one successful result was collected.
        preloading = results.isNotEmpty()
        return results
    }

    fun isPreloading(): Boolean = preloading

    fun setPreloading(preloading: Boolean) {
        this.preloading = preloading
    }
}
