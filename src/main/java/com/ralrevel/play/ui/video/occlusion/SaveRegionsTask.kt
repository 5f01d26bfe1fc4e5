/*
 * Saves the occlusion regions drawn in the view for the current device and channel, then refreshes
 * local state and reports the outcome.
 */
package com.ralrevel.play.ui.video.occlusion

import com.ralrevel.play.databinding.LayoutActivityVideoOcclusionBinding
import com.galtedex.core.utils.launchCatchFlow

import app.resources4.StringIds

internal class SaveRegionsTask(private val activity: VideoOcclusionActivity) {
  suspend fun run() {
    // Reads the regions at call time, so edits made after this line are not part of the save.
    val pList = (activity.actViewBinding as LayoutActivityVideoOcclusionBinding).occlusionView.configPointList
    val points = pList.map { entry -> entry.regions }
    launchCatchFlow(
      requestBlock = {
        activity.viewModel.setOcclusionRegion(
          devId = activity.deviceID!!,
          channelID = activity.currentChannelId!!,
          points = ArrayList(points)
        )
      },
      startCallback = { activity.showLoading() },
      completeCallback = { activity.hideLoading() },
      onCatch = { _ ->
        activity.getString(StringIds.mobile_common_bec_account_save_icon_fail).run(activity::toast)
      }
    ).collect {
      // Runs for each value the flow emits: it first stores the regions locally, then clears the
      // editing state, reloads the regions, and finally shows the success toast.
      activity.saveRegions()
      activity.resetState()
      activity.fetchBlanketRegion()
      activity.getString(StringIds.emap_save_success).run(activity::toast)
    }
  }
}
