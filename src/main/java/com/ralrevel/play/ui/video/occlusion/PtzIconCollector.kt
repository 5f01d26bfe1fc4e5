/*
 * Swaps the PTZ icon between its open and closed drawables to mirror a Boolean flow.
 */
package com.ralrevel.play.ui.video.occlusion

import com.ralrevel.play.databinding.LayoutActivityVideoOcclusionBinding

import app.resources2.DrawableRes2 as CredentialEncoder

import kotlinx.coroutines.flow.FlowCollector

internal class PtzIconCollector(
  private val activity: VideoOcclusionActivity
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    // The cast assumes the activity's binding is the occlusion layout; any other binding type
    // throws `ClassCastException`.
    if (value) {
      (activity.actViewBinding as LayoutActivityVideoOcclusionBinding).ivPtz.setImageResource(
        CredentialEncoder.selector_play_multi_window_ptz_open_n
      )
    } else {
      (activity.actViewBinding as LayoutActivityVideoOcclusionBinding).ivPtz.setImageResource(
        CredentialEncoder.selector_play_multi_window_ptz_close_n
      )
    }
  }
}
