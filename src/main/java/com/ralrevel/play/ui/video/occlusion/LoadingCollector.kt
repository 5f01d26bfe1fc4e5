/*
 * Turns a Boolean loading flow into calls that show or hide the activity's loading indicator.
 */
package com.ralrevel.play.ui.video.occlusion

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
  private val activity: VideoOcclusionActivity
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      activity.showLoading()
    } else {
      activity.hideLoading()
    }
  }
}
