/*
 * Re-fetches the occlusion region through fetchOcclusionRegion when the page refreshes.
 */
package com.ralrevel.play.ui.video.occlusion

/**
 * 刷新页面重新获取铺点区域
 */
suspend fun VideoOcclusionActivity.refreshPageGetOcclusionRegion() {
    fetchOcclusionRegion()
}
