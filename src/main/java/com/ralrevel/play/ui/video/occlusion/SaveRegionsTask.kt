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
    val pList = (activity.actViewBinding as LayoutActivityVideoOcclusionBinding).chooseAreaLayout.configPointList
    val points = pList.map { entry -> entry.regions }
    launchCatchFlow(
      requestBlock = {
        RegionSaveAction(activity, ArrayList(points))()
      },
      startCallback = { activity.showLoading() },
      completeCallback = { activity.hideLoading() },
      catchCallback = { _ ->
        activity.getString(StringIds.mobile_common_bec_account_save_icon_fail).run(activity::toast)
      }
    ).collect {
      // Runs for each value the flow emits: it clears the editing state, reloads the regions,
      // and then shows the success toast.
      activity.saveRegionsConfirmed()
      activity.getString(StringIds.emap_save_success).run(activity::toast)
    }
  }
}
