/*
 * Holds a prepared list of regions and, when invoked, sends them to the view model as the
 * occlusion regions for the activity's device and channel.
 */
package com.ralrevel.play.ui.video.occlusion

import com.entity.RegionInfoBean

internal class RegionSaveAction(
  private val activity: VideoOcclusionActivity,
  private val points: ArrayList<MutableList<RegionInfoBean.RegionBean>>
) {
  /**
   * Both `deviceId` and `channelId` must be non-null at invocation time, or the non-null
   * assertion throws.
   */
  suspend operator fun invoke() {
    activity.viewModel.setOcclusionRegion(
      deviceId = activity.deviceId!!,
      channelId = activity.channelId!!,
      points = points
    )
  }
}
