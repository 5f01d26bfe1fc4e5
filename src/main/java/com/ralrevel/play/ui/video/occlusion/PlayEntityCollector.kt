/*
 * Refreshes the activity's view from the view model's current entity whenever the play status
 * changes.
 */
package com.ralrevel.play.ui.video.occlusion

import com.android.dhsdk.play.common.PlayStatusType

import kotlinx.coroutines.flow.FlowCollector

internal class PlayEntityCollector(
  private val activity: VideoOcclusionActivity
) : FlowCollector<PlayStatusType> {
  override suspend fun emit(value: PlayStatusType) {
    // The emitted status itself is ignored; if there is no current entity, nothing is updated.
    activity.viewModel.currentEntity?.let(activity::updateViewState)
  }
}
